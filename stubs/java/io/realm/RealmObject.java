// Stand-in for io.realm.RealmObject (Realm Java): its static helpers, over the in-memory Realm.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.ownerOf(object);
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        store.delete(Collections.singletonList(object));
    }

    public static Realm getRealm(RealmModel model) {
        if (RealmStore.isDeleted(model)) throw new IllegalStateException("This object was deleted.");
        RealmStore store = RealmStore.ownerOf(model);
        return store == null ? null : store.current();
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.ownerOf(object) != null;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        // Only deletion makes an object invalid here; in Realm Java an object also stops being
        // valid once its Realm is closed.
        return !RealmStore.isDeleted(object);
    }
}
