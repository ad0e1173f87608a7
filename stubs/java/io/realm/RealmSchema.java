// Stand-in for io.realm.RealmSchema (Realm Java), as far as the migrations call it (never run).
package io.realm;

public class RealmSchema {
    /**
     * Any name gives a schema here, where Realm gives null for a class it does not hold.
     */
    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
