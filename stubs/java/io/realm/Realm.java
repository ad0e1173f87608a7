// Stand-in for io.realm.Realm (Realm Java), the entry of the in-memory Realm (Realm's native core
// can't load on a desktop JVM). Each configuration name has one store that outlives close() for the
// process; a write transaction can be cancelled, which puts the stored objects back as they were.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles on a named in-memory store that do only what the files' own comments describe. Unlike
 * Realm, which throws when a Realm is used from a thread other than the one that opened it,
 * checkOpen here only checks whether this handle was closed.
 */
public class Realm implements Closeable {
    private final RealmStore store;
    private boolean closed;

    Realm(RealmStore store) {
        this(store, false);
    }

    Realm(RealmStore store, boolean closed) {
        this.store = store;
        this.closed = closed;
    }

    public static void init(Context context) {
        RealmStore.init(context.getFilesDir().getAbsolutePath());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return RealmStore.forName(configuration.getName()).open();
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && store.isInTransaction();
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        store.closed(this);
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, () -> new ArrayList<>(store.table(clazz)));
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.delete(new ArrayList<>(store.table(clazz)));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        store.checkWrite();
        return store.manage(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        store.checkWrite();
        if (RealmStore.model(object.getClass()).primaryKey == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        return store.manage(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.checkWrite();
        store.manage(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        store.checkWrite();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store.manage(object, true, done);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (!RealmObject.isManaged(realmObject))
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return RealmStore.detach(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) copies.add(RealmStore.detach(object, done));
        return copies;
    }

    /** Runs the transaction at once on a Realm of its own; the callbacks come through the main looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // Unlike Realm, which runs the transaction on a background thread and returns a
        // RealmAsyncTask, this stub runs it at once on the calling thread and returns nothing.
        // Only the success or error callback waits for the main looper, so a test must idle the
        // looper to see it.
        checkOpen();
        Realm bgRealm = store.open();
        Throwable failure = null;
        try {
            bgRealm.beginTransaction();
            transaction.execute(bgRealm);
            bgRealm.commitTransaction();
        } catch (Throwable e) {
            failure = e;
            if (bgRealm.isInTransaction()) bgRealm.cancelTransaction();
        } finally {
            bgRealm.close();
        }
        Throwable error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) onError.onError(error);
        });
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
