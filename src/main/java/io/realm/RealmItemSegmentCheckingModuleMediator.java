/*
 * Serves a single model class, ItemSegmentChecking, through the RealmProxyMediator contract, with
 * each method testing the class against that one entry and forwarding to q1 or throwing
 * getMissingProxyClassException. The one-element set from the static block backs g, and c, j and n
 * call checkClass before their single branch. n sets the BaseRealm object context before building
 * an instance and clears it in finally. Class resolution depends on the method: d and p always use
 * the superclass of the runtime class, while b, k and l use it only for a RealmObjectProxy.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class RealmItemSegmentCheckingModuleMediator extends RealmProxyMediator {

    /**
     * Created once with capacity 1, holding only ItemSegmentChecking, and made unmodifiable before
     * any method can return it.
     */
    private static final Set<Class<? extends RealmModel>> itemSegmentModelClasses;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(1);
        modelClasses.add(app.inventory.model.ItemSegmentChecking.class);
        itemSegmentModelClasses = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * checkClass runs before the equality test; a class that matches ItemSegmentChecking gets q1's
     * column info built from osSchemaInfo, and anything else throws.
     */
    @Override
    public ColumnInfo c(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        checkClass(clazz);

        if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
            return q1.createColumnInfo(osSchemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The name returned for ItemSegmentChecking is the same text as its Java simple name.
     */
    @Override
    public String j(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
            return "ItemSegmentChecking";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Hands back the shared unmodifiable set, so callers see exactly one class and cannot add to
     * it.
     */
    @Override
    public Set<Class<? extends RealmModel>> g() {
        return itemSegmentModelClasses;
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E n(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The object context is populated before the class check and the q1 constructor, so those
        // values are already set when the instance is created.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
                return clazz.cast(new q1());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs whether the method returns or throws, so a failing checkClass or an unmatched
            // class still leaves the context cleared.
            objectContext.clear();
        }
    }

    /**
     * A fresh map with one entry is built per call; mutating it does not affect later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> e() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(1);
        infoMap.put(app.inventory.model.ItemSegmentChecking.class, q1.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Never returns normally: ItemSegmentChecking leads to throwing the result of h with its name
     * string, and any other class to the missing-proxy exception. obj1, cache and flags are not
     * read.
     */
    @Override
    public <E extends RealmModel> void p(Realm realm, E obj1, E obj2, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The superclass is taken without a proxy check, so an obj2 that is a plain
        // ItemSegmentChecking resolves to whatever that class extends and falls to the exception
        // branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) obj2.getClass().getSuperclass();

        if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
            throw h("com.example.app.module.item.repository.ItemSegmentChecking");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Relies on the same unconditional superclass lookup as p; a matching object is passed with 0,
     * maxDepth and the cache to q1.createDetachedCopy.
     */
    @Override
    public <E extends RealmModel> E d(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
            return clazz.cast(q1.createDetachedCopy((app.inventory.model.ItemSegmentChecking) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E b(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For example, an ItemSegmentChecking that is not a RealmObjectProxy is matched by its own
        // class, while a proxy subclass is matched through getSuperclass; both end up in the same
        // branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
            // The value realm.r().e gives for ItemSegmentChecking is cast to q1.a_2 and passed
            // with obj, update, cache and flags to q1.copyOrUpdate.
            return clazz.cast(q1.copyOrUpdate(realm, (q1.a_2) realm.r().e(app.inventory.model.ItemSegmentChecking.class), (app.inventory.model.ItemSegmentChecking) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Single-object insert through q1.insert, writing into the caller's cache.
     */
    @Override
    public void k(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
            q1.insert(realm, (app.inventory.model.ItemSegmentChecking) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The first element decides routing and is inserted alone; the rest, if any, go to
     * q1.insertList through the same iterator and cache. An empty collection inserts nothing and
     * throws nothing.
     */
    @Override
    public void l(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map sized to the collection is shared across the first insert and the list
        // insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
                q1.insert(realm, (app.inventory.model.ItemSegmentChecking) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element the iterator is exhausted here and insertList is skipped.
            if (iterator.hasNext()) {
                if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
                    q1.insertList(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Always true, whatever the argument-free call context.
     */
    @Override
    public boolean o() {
        return true;
    }

    /**
     * Reports false for ItemSegmentChecking and throws for any other class instead of returning
     * false.
     */
    @Override
    public <E extends RealmModel> boolean m(Class<E> clazz) {
        if (clazz.equals(app.inventory.model.ItemSegmentChecking.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
