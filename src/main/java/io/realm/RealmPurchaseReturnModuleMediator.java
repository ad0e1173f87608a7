/*
 * Routes Realm's per-class operations for a module of two model classes, PurchaseReturn and
 * PurchaseReturnItem, to the proxy class paired with each (q2 and o2). Each method first works out
 * the model class, then chooses a branch through an equals chain. A class outside the pair ends in
 * the missing-proxy exception. Where an object is passed in, the RealmObjectProxy check tells a
 * managed proxy from a plain instance, and a proxy's superclass is taken as its model class. The
 * class set, the schema map and the embedded answers all list the same two classes, so a new model
 * needs a branch in every method.
 */
package io.realm;

import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.data.PurchaseReturnItem;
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
class RealmPurchaseReturnModuleMediator extends RealmProxyMediator {

  /**
   * Filled once in the static block and wrapped unmodifiable, so getModelClasses can hand the same
   * instance to every caller and none of them can change it.
   */
  private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
  static {
    Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(2);
    modelClasses.add(PurchaseReturn.class);
    modelClasses.add(PurchaseReturnItem.class);
    MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
  }

  @Override
  public ColumnInfo createColumnInfo(
      Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    // The base check runs before any routing; a class it lets through that is neither model still
    // ends in the else branch and throws.
    RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(PurchaseReturn.class)) {
      return q2.createColumnInfo(schemaInfo);
    } else if (clazz.equals(PurchaseReturnItem.class)) {
      return o2.createColumnInfo(schemaInfo);
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
    RealmProxyMediator.checkClass(clazz);

    // The name returned here is the class's name in the schema, which for this module matches the
    // Java simple name.
    if (clazz.equals(PurchaseReturn.class)) {
      return "PurchaseReturn";
    } else if (clazz.equals(PurchaseReturnItem.class)) {
      return "PurchaseReturnItem";
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void k(
      Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
    // A managed object is a subclass of its model, so its superclass is the model class; an
    // unmanaged one is the model class itself. For example, an unmanaged PurchaseReturnItem
    // resolves to PurchaseReturnItem and goes to o2.d1. A null object fails at getClass with a
    // NullPointerException, since instanceof is false for null.
    Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

    if (clazz.equals(PurchaseReturn.class)) {
      q2.Y1(realm, (PurchaseReturn) object, cache);
    } else if (clazz.equals(PurchaseReturnItem.class)) {
      o2.d1(realm, (PurchaseReturnItem) object, cache);
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void l(
      Realm realm, Collection<? extends RealmModel> objects) {
    Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object = null;
    // One cache is shared by the call for the first element and the call for the rest, so both
    // calls see the same map. An empty collection skips the whole block and nothing is written.
    Map<RealmModel, Long> cache = new HashMap<>(objects.size());
    if (iterator.hasNext()) {
      //  access the first element to figure out the clazz for the routing below
      object = iterator.next();
      // Only the first element's class picks the route. The remaining elements are passed on
      // through the iterator as that same type, so the collection is expected to hold a single
      // model class.
      Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

      if (clazz.equals(PurchaseReturn.class)) {
        q2.Y1(realm, (PurchaseReturn) object, cache);
      } else if (clazz.equals(PurchaseReturnItem.class)) {
        o2.d1(realm, (PurchaseReturnItem) object, cache);
      } else {
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
      }

      // the rest of the collection goes to the proxy in one call
      if (iterator.hasNext()) {
        if (clazz.equals(PurchaseReturn.class)) {
          q2.Z1(realm, iterator, cache);
        } else if (clazz.equals(PurchaseReturnItem.class)) {
          o2.e1(realm, iterator, cache);
        } else {
          throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
      }
    }
  }

  @Override
  public <E extends RealmModel> void updateEmbeddedObject(
      Realm realm, E realmObject, E newValue,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The superclass is taken without the proxy check, so newValue is expected to be a managed
    // proxy. Neither model is embedded, so every path here throws.
    Class clazz = newValue.getClass().getSuperclass();
    if (clazz.equals(PurchaseReturn.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.purchasereturn.repository.PurchaseReturn");
    } else if (clazz.equals(PurchaseReturnItem.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.purchasereturn.repository.PurchaseReturnItem");
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E copyOrUpdate(
      Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // This cast is correct because obj is either
    // generated by RealmProxy or the original type extending directly from RealmObject
    @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

    // Column info for the resolved class is read from the realm's schema and cast to the proxy's
    // own info type. The update flag, cache and import flags pass through unchanged.
    if (clazz.equals(PurchaseReturn.class)) {
      return clazz.cast(q2.copyOrUpdate(realm, (q2.PurchaseReturnColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturn.class), (PurchaseReturn) obj, update, cache, flags));
    } else if (clazz.equals(PurchaseReturnItem.class)) {
      return clazz.cast(o2.copyOrUpdate(realm, (o2.PurchaseReturnItemColumnInfo) realm.getSchema().getColumnInfo(PurchaseReturnItem.class), (PurchaseReturnItem) obj, update, cache, flags));
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E createDetachedCopy(
      E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel> > cache) {
    // realmObject is a managed proxy, so its superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

    if (clazz.equals(PurchaseReturn.class)) {
      // The copy starts at depth 0, with maxDepth as the limit handed on. The cast is unchecked,
      // so a plain unmanaged object resolves to RealmObject or Object and ends in the
      // missing-proxy exception.
      return clazz.cast(q2.createDetachedCopy((PurchaseReturn)realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(PurchaseReturnItem.class)) {
      return clazz.cast(o2.createDetachedCopy((PurchaseReturnItem)realmObject, 0, maxDepth, cache));
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E newInstance(
      Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    try {
      // The shared context is filled before the proxy is constructed. The finally block clears it,
      // so it is emptied even when checkClass or the missing-proxy branch throws.
      objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
      RealmProxyMediator.checkClass(clazz);

      if (clazz.equals(PurchaseReturn.class)) {
        return clazz.cast(new q2());
      } else if (clazz.equals(PurchaseReturnItem.class)) {
        return clazz.cast(new o2());
      } else {
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
      }
    } finally {
      objectContext.clear();
    }
  }

  @Override
  public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
    // A fresh map is built on every call, sized for the two classes, so callers may change it
    // without touching later results.
    Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(2);
    map.put(PurchaseReturn.class, q2.getExpectedObjectSchemaInfo());
    map.put(PurchaseReturnItem.class, o2.getExpectedObjectSchemaInfo());
    return map;
  }

  @Override
  public Set<Class<? extends RealmModel>> getModelClasses() {
    return MODEL_CLASSES;
  }

  @Override
  public boolean transformerApplied() {
    // Always true for this module.
    return true;
  }

  @Override
  public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
    // Both models report not embedded. Any other class throws rather than returning false.
    if (clazz.equals(PurchaseReturn.class)) {
      return false;
    } else if (clazz.equals(PurchaseReturnItem.class)) {
      return false;
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }
}
