/*
 * Routes three batch model classes, ReceiveDocument, ReceiveItem and ReceiveSession, through the
 * RealmProxyMediator contract, pairing them with w0, y0 and a1 respectively. Each method walks the
 * same three-way equals chain and throws getMissingProxyClassException when nothing matches. The
 * unmodifiable set from the static block is what g returns, and c, j and n call checkClass before
 * their chain. n surrounds instance creation with setting and clearing the shared object context.
 * d and p always resolve the class by the runtime class's superclass, while b, k and l do so only
 * for a RealmObjectProxy.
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
class RealmQuateLorModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the three batch classes, sized 3, built in the static block and wrapped
     * unmodifiable so the set returned by g stays fixed.
     */
    private static final Set<Class<? extends RealmModel>> bulkTransferModelClasses;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(app.batch.model.ReceiveDocument.class);
        modelClasses.add(app.batch.model.ReceiveItem.class);
        modelClasses.add(app.batch.model.ReceiveSession.class);
        bulkTransferModelClasses = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * After checkClass, the matching branch passes osSchemaInfo to createColumnInfo on w0, y0 or
     * a1; any other class throws.
     */
    @Override
    public ColumnInfo c(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        checkClass(clazz);

        if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
            return w0.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
            return y0.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
            return a1.createColumnInfo(osSchemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The stored names differ from the Java names: ReceiveDocument yields "QuateLorDocument",
     * ReceiveItem yields "QuateLorItem" and ReceiveSession yields "QuateLorSession", so anything
     * matching on these names must use the strings returned here.
     */
    @Override
    public String j(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
            return "QuateLorDocument";
        } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
            return "QuateLorItem";
        } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
            return "QuateLorSession";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the single shared unmodifiable set on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> g() {
        return bulkTransferModelClasses;
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E n(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is set before checkClass and before w0, y0 or a1 is constructed, so its
        // realm, row, column info, default flag and excluded fields are in place during
        // construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
                return clazz.cast(new w0());
            } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
                return clazz.cast(new y0());
            } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
                return clazz.cast(new a1());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Because this is in finally, the context is cleared even when checkClass fails or no
            // branch matches and the missing-proxy exception propagates.
            objectContext.clear();
        }
    }

    /**
     * A new three-entry map is built per call, each model class keyed to the expected schema info
     * of its paired class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> e() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        infoMap.put(app.batch.model.ReceiveDocument.class, w0.getExpectedObjectSchemaInfo());
        infoMap.put(app.batch.model.ReceiveItem.class, y0.getExpectedObjectSchemaInfo());
        infoMap.put(app.batch.model.ReceiveSession.class, a1.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Each branch throws, so no call completes normally: the three known classes raise the
     * exception built by h with their own name string, and any other class raises the
     * missing-proxy exception. Only obj2's class is consulted.
     */
    @Override
    public <E extends RealmModel> void p(Realm realm, E obj1, E obj2, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // No proxy check is made, so only an obj2 whose class directly extends one of the three
        // model classes reaches a named branch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) obj2.getClass().getSuperclass();

        if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
            throw h("com.example.app.module.quatelor.repository.QuateLorDocument");
        } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
            throw h("com.example.app.module.quatelor.repository.QuateLorItem");
        } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
            throw h("com.example.app.module.quatelor.repository.QuateLorSession");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each branch calls createDetachedCopy on the paired class with the object, 0, maxDepth and
     * the shared cache, then casts the copy back to E.
     */
    @Override
    public <E extends RealmModel> E d(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Like p, this takes the superclass unconditionally, so the argument must be an instance
        // of a class directly extending ReceiveDocument, ReceiveItem or ReceiveSession.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
            return clazz.cast(w0.createDetachedCopy((app.batch.model.ReceiveDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
            return clazz.cast(y0.createDetachedCopy((app.batch.model.ReceiveItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
            return clazz.cast(a1.createDetachedCopy((app.batch.model.ReceiveSession) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E b(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Proxy objects route by their superclass and others by their own class: an unmanaged
        // ReceiveItem hits the second branch directly, and a RealmObjectProxy subclass of
        // ReceiveItem hits it through getSuperclass.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
            // Each branch fetches realm.r().e for its model class, casts it to that paired class's
            // a_2 type, and hands it with obj, update, cache and flags to copyOrUpdate.
            return clazz.cast(w0.copyOrUpdate(realm, (w0.a_2) realm.r().e(app.batch.model.ReceiveDocument.class), (app.batch.model.ReceiveDocument) obj, update, cache, flags));
        } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
            return clazz.cast(y0.copyOrUpdate(realm, (y0.a_2) realm.r().e(app.batch.model.ReceiveItem.class), (app.batch.model.ReceiveItem) obj, update, cache, flags));
        } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
            return clazz.cast(a1.copyOrUpdate(realm, (a1.a_2) realm.r().e(app.batch.model.ReceiveSession.class), (app.batch.model.ReceiveSession) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Single-object insert through the paired insert method, writing into the caller's cache and
     * resolving the class by the same proxy rule as b.
     */
    @Override
    public void k(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
            w0.insert(realm, (app.batch.model.ReceiveDocument) object, cache);
        } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
            y0.insert(realm, (app.batch.model.ReceiveItem) object, cache);
        } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
            a1.insert(realm, (app.batch.model.ReceiveSession) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The class of the first element alone selects the target: for example, a collection starting
     * with a ReceiveSession sends that element to a1.insert and every later element to
     * a1.insertList, whatever their classes. An empty collection leaves the realm untouched.
     */
    @Override
    public void l(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized from the collection and shared between the first insert and the following
        // insertList, so both write into the same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
                w0.insert(realm, (app.batch.model.ReceiveDocument) object, cache);
            } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
                y0.insert(realm, (app.batch.model.ReceiveItem) object, cache);
            } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
                a1.insert(realm, (app.batch.model.ReceiveSession) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // insertList is handed the iterator after the first element has been consumed; a
            // one-element collection stops here.
            if (iterator.hasNext()) {
                // The branch is chosen again from the saved clazz rather than from later elements,
                // so the list goes to the same class's insertList as the first element.
                if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
                    w0.insertList(realm, iterator, cache);
                } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
                    y0.insertList(realm, iterator, cache);
                } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
                    a1.insertList(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Returns true regardless of the model set or any argument.
     */
    @Override
    public boolean o() {
        return true;
    }

    /**
     * Returns false for each of the three model classes and throws for any class outside them,
     * without a prior checkClass call.
     */
    @Override
    public <E extends RealmModel> boolean m(Class<E> clazz) {
        if (clazz.equals(app.batch.model.ReceiveDocument.class)) {
            return false;
        } else if (clazz.equals(app.batch.model.ReceiveItem.class)) {
            return false;
        } else if (clazz.equals(app.batch.model.ReceiveSession.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
