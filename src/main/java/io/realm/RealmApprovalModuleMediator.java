/*
 * Maps the two approval model classes, ApprovalDetail and ApprovalEntity, onto the
 * RealmProxyMediator contract by testing each incoming class with equals and forwarding to the
 * class paired with it: s0 for ApprovalDetail, u0 for ApprovalEntity. The fixed set built in the
 * static block is what g returns, and c, j and n call checkClass before they route. Every routing
 * chain ends in getMissingProxyClassException, so any class outside the pair throws. d and p
 * always take the superclass of the argument's runtime class, while b, k and l take it only for a
 * RealmObjectProxy.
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
class RealmApprovalModuleMediator extends RealmProxyMediator {

    /**
     * Filled once in the static block and then wrapped as unmodifiable, so the set that g hands
     * out cannot be altered by callers; the capacity of 2 matches the two classes added.
     */
    private static final Set<Class<? extends RealmModel>> approvalModelClasses;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(2);
        modelClasses.add(app.approval.data.ApprovalDetail.class);
        modelClasses.add(app.approval.data.ApprovalEntity.class);
        approvalModelClasses = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Passes the schema info to createColumnInfo on the class paired with clazz; checkClass runs
     * first, and a class that passes it but matches neither branch still throws.
     */
    @Override
    public ColumnInfo c(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        checkClass(clazz);

        if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
            return s0.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
            return u0.createColumnInfo(osSchemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The returned name need not match the Java class name: ApprovalEntity yields "Approval",
     * while ApprovalDetail keeps "ApprovalDetail".
     */
    @Override
    public String j(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
            return "ApprovalDetail";
        } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
            return "Approval";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> g() {
        return approvalModelClasses;
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E n(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before checkClass and the constructor run, so the realm, row,
        // column info, default-value flag and excluded fields are already in place while the new
        // instance is built.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
                return clazz.cast(new s0());
            } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
                return clazz.cast(new u0());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally resets the context both after a normal return and when
            // checkClass or the final branch throws, so the next call never starts with this
            // call's row or realm still set.
            objectContext.clear();
        }
    }

    /**
     * Builds a new map on each call, keying each of the two model classes to the expected schema
     * info from its paired class; unlike c, it takes no class argument and covers both at once.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> e() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(2);
        infoMap.put(app.approval.data.ApprovalDetail.class, s0.getExpectedObjectSchemaInfo());
        infoMap.put(app.approval.data.ApprovalEntity.class, u0.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Every branch throws, so this method never returns normally: a known class raises the
     * exception built by h with that class's name string, and any other class the missing-proxy
     * exception. Only obj2 is examined; obj1, cache and flags are not used.
     */
    @Override
    public <E extends RealmModel> void p(Realm realm, E obj1, E obj2, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // getSuperclass is applied unconditionally, so only an obj2 whose class directly extends
        // one of the two model classes reaches a named branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) obj2.getClass().getSuperclass();

        if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
            throw h("com.example.app.module.approval.repository.ApprovalDetail");
        } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
            throw h("com.example.app.module.approval.repository.Approval");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Hands the object, 0, maxDepth and the caller's cache to createDetachedCopy on the paired
     * class and casts the result back to E.
     */
    @Override
    public <E extends RealmModel> E d(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
            return clazz.cast(s0.createDetachedCopy((app.approval.data.ApprovalDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
            return clazz.cast(u0.createDetachedCopy((app.approval.data.ApprovalEntity) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E b(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A RealmObjectProxy routes by its superclass and any other object by its own class: an
        // unmanaged ApprovalEntity matches the second branch directly, while a proxy whose class
        // extends ApprovalEntity matches it through getSuperclass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
            // The second argument is the value realm.r().e returns for the model class, cast to
            // the paired class's a_2 type; update, cache and flags pass through unchanged.
            return clazz.cast(s0.copyOrUpdate(realm, (s0.a_2) realm.r().e(app.approval.data.ApprovalDetail.class), (app.approval.data.ApprovalDetail) obj, update, cache, flags));
        } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
            return clazz.cast(u0.copyOrUpdate(realm, (u0.a_2) realm.r().e(app.approval.data.ApprovalEntity.class), (app.approval.data.ApprovalEntity) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the paired class's insert, writing into the caller's cache; class
     * resolution follows the same proxy rule as b.
     */
    @Override
    public void k(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
            s0.insert(realm, (app.approval.data.ApprovalDetail) object, cache);
        } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
            u0.insert(realm, (app.approval.data.ApprovalEntity) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Only the first element chooses the target class: it goes through insert, and any remaining
     * elements go to insertList on that same class. An empty collection does nothing, and later
     * elements are never checked against the first one's class.
     */
    @Override
    public void l(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from the collection and shared by the single insert and the insertList call that
        // follows, so both write into one map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
                s0.insert(realm, (app.approval.data.ApprovalDetail) object, cache);
            } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
                u0.insert(realm, (app.approval.data.ApprovalEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // insertList receives the iterator already past the first element; with a one-element
            // collection this test fails and insertList is not called.
            if (iterator.hasNext()) {
                if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
                    s0.insertList(realm, iterator, cache);
                } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
                    u0.insertList(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Constant true, independent of the model set.
     */
    @Override
    public boolean o() {
        return true;
    }

    /**
     * Answers false for each of the two model classes and throws for any other, so an unknown
     * class is rejected rather than reported as false; no checkClass call precedes the branches.
     */
    @Override
    public <E extends RealmModel> boolean m(Class<E> clazz) {
        if (clazz.equals(app.approval.data.ApprovalDetail.class)) {
            return false;
        } else if (clazz.equals(app.approval.data.ApprovalEntity.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
