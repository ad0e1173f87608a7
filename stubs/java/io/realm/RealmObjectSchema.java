// Stand-in for io.realm.RealmObjectSchema (Realm Java), as far as the migrations call it (never run).
package io.realm;

public class RealmObjectSchema {
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }

    /**
     * The function is never called here; Realm applies it to each object.
     */
    public RealmObjectSchema transform(Function function) {
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
