// Stand-in for io.realm.RealmResults (Realm Java), part of the in-memory Realm: the objects a query
// finds, found again whenever the store changed (live, as Realm's are).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Reruns the query only when the store's version has changed, and keeps the rows between reads.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmStore store;
    private final Supplier<List<E>> query;
    private final boolean async;
    private List<E> rows;
    private int version = -1;

    @SuppressWarnings("unchecked")
    RealmResults(RealmStore store, Supplier<? extends List<?>> query, boolean async) {
        this.store = store;
        this.query = (Supplier<List<E>>) query;
        this.async = async;
    }

    private List<E> rows() {
        if (version != store.version) {
            rows = query.get();
            version = store.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        // Always true in this stub, unlike Realm, where async results give false until they load.
        return true;
    }

    public boolean isValid() {
        // Always true in this stub, unlike Realm, which gives false once its Realm is closed.
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, () -> new ArrayList<>(rows()));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        store.delete(all);
        return !all.isEmpty();
    }

    /** An async query has completed at once; its listener hears of that, as Realm's does. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        store.addListener(this, listener, async);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListener(this, null);
    }
}
