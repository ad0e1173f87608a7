// Stand-in for io.realm.DynamicRealm (Realm Java), as far as the migrations call it. The in-memory
// stand-in never runs migrations, so this is never handed out.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
