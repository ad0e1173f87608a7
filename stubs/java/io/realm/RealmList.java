// Stand-in for io.realm.RealmList (Realm Java), part of the in-memory Realm. Unmanaged when made
// with new; managed once its object is stored, then adding an unmanaged object stores a copy.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final List<E> raw = new ArrayList<>();
    RealmStore store;
    Object owner;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        raw.addAll(Arrays.asList(objects));
    }

    private E managed(E object) {
        if (store == null) return object;
        store.checkWrite();
        store.version++;
        if (!(object instanceof RealmModel)) return object;
        boolean hasKey = RealmStore.model(object.getClass()).primaryKey != null;
        return store.manage(object, hasKey, new IdentityHashMap<>());
    }

    @Override
    public E get(int location) {
        // Reads never check that the Realm is open, where Realm's managed lists throw once it is
        // closed.
        return raw.get(location);
    }

    @Override
    public int size() {
        return raw.size();
    }

    @Override
    public E set(int location, E object) {
        return raw.set(location, managed(object));
    }

    @Override
    public void add(int location, E object) {
        raw.add(location, managed(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkWrite();
            store.version++;
        }
        return raw.remove(location);
    }

    public void move(int oldPos, int newPos) {
        add(newPos, remove(oldPos));
    }

    public boolean isManaged() {
        return store != null;
    }

    public boolean isValid() {
        return store == null || !RealmStore.isDeleted(owner);
    }

    public Realm getRealm() {
        return store == null ? null : store.current();
    }

    public RealmQuery<E> where() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        return new RealmQuery<>(store, () -> new ArrayList<>(raw));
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
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        if (raw.isEmpty()) return false;
        store.delete(new ArrayList<>(raw));
        raw.clear();
        return true;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        store.addListener(this, listener, true);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (store != null) store.removeListener(this, listener);
    }
}
