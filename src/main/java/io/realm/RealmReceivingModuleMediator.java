/*
 * Routes Realm's per-class operations for a module of six receiving model classes to the proxy
 * class paired with each (a3, u2, c3, y2, s2, w2). Each method resolves the model class and walks
 * an equals chain in a fixed order: BasketLine, ReceivingItem, Basket, ReceivingSession,
 * ReceivingRecord, BasketItem. A class outside the six ends in the missing-proxy exception. The
 * schema names returned for most of these classes differ from their Java names, and the
 * column-info types in copyOrUpdate follow the schema names. The class set, the schema map and the
 * embedded answers list the same six classes, so adding or renaming a model means editing every
 * chain together.
 */
package io.realm;

import app.receiving.model.Basket;
import app.receiving.model.BasketItem;
import app.receiving.model.BasketLine;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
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
class RealmReceivingModuleMediator extends RealmProxyMediator {

  /**
   * Filled once in the static block with all six classes and wrapped unmodifiable, so
   * getModelClasses returns one shared instance that callers cannot change. HashSet order carries
   * no meaning here; routing order comes from the equals chains alone.
   */
  private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
  static {
    Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(6);
    modelClasses.add(BasketLine.class);
    modelClasses.add(ReceivingItem.class);
    modelClasses.add(Basket.class);
    modelClasses.add(ReceivingSession.class);
    modelClasses.add(ReceivingRecord.class);
    modelClasses.add(BasketItem.class);
    MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
  }

  @Override
  public ColumnInfo createColumnInfo(
      Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
    // The base check runs first; a class it lets through that is none of the six still reaches the
    // else branch and throws.
    RealmProxyMediator.checkClass(clazz);

    if (clazz.equals(BasketLine.class)) {
      return a3.createColumnInfo(schemaInfo);
    } else if (clazz.equals(ReceivingItem.class)) {
      return u2.createColumnInfo(schemaInfo);
    } else if (clazz.equals(Basket.class)) {
      return c3.createColumnInfo(schemaInfo);
    } else if (clazz.equals(ReceivingSession.class)) {
      return y2.createColumnInfo(schemaInfo);
    } else if (clazz.equals(ReceivingRecord.class)) {
      return s2.createColumnInfo(schemaInfo);
    } else if (clazz.equals(BasketItem.class)) {
      return w2.createColumnInfo(schemaInfo);
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
    RealmProxyMediator.checkClass(clazz);

    // The schema name is not always the Java name. BasketLine maps to "ReceivingStashItem",
    // ReceivingItem to "ReceivingManifestItem", Basket to "ReceivingStash", ReceivingRecord to
    // "ReceivingDocument" and BasketItem to "ReceivingReceivedItem". Only ReceivingSession keeps
    // its own name. Changing one of these strings changes the name the class is known by in the
    // schema.
    if (clazz.equals(BasketLine.class)) {
      return "ReceivingStashItem";
    } else if (clazz.equals(ReceivingItem.class)) {
      return "ReceivingManifestItem";
    } else if (clazz.equals(Basket.class)) {
      return "ReceivingStash";
    } else if (clazz.equals(ReceivingSession.class)) {
      return "ReceivingSession";
    } else if (clazz.equals(ReceivingRecord.class)) {
      return "ReceivingDocument";
    } else if (clazz.equals(BasketItem.class)) {
      return "ReceivingReceivedItem";
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void k(
      Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
    // A managed object is a subclass of its model, so its superclass is the model class; an
    // unmanaged object is the model class itself. For example, an unmanaged Basket resolves to
    // Basket and goes to c3.j, and an unmanaged BasketItem goes to w2.f1. A null object fails at
    // getClass with a NullPointerException, because instanceof is false for null.
    Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

    if (clazz.equals(BasketLine.class)) {
      a3.T(realm, (BasketLine) object, cache);
    } else if (clazz.equals(ReceivingItem.class)) {
      u2.b1(realm, (ReceivingItem) object, cache);
    } else if (clazz.equals(Basket.class)) {
      c3.j(realm, (Basket) object, cache);
    } else if (clazz.equals(ReceivingSession.class)) {
      y2.r3(realm, (ReceivingSession) object, cache);
    } else if (clazz.equals(ReceivingRecord.class)) {
      s2.K(realm, (ReceivingRecord) object, cache);
    } else if (clazz.equals(BasketItem.class)) {
      w2.f1(realm, (BasketItem) object, cache);
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public void l(
      Realm realm, Collection<? extends RealmModel> objects) {
    Iterator<? extends RealmModel> iterator = objects.iterator();
    RealmModel object = null;
    // One cache, sized by the collection, is shared by the call for the first element and the call
    // for the rest, so both work on the same map. An empty collection skips the block entirely and
    // writes nothing.
    Map<RealmModel, Long> cache = new HashMap<>(objects.size());
    if (iterator.hasNext()) {
      //  access the first element to figure out the clazz for the routing below
      object = iterator.next();
      // Only the first element decides the route. Every later element is handed over through the
      // same iterator as the first element's type, so a mixed collection, such as a Basket
      // followed by a BasketLine, is not supported by this routing.
      Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

      if (clazz.equals(BasketLine.class)) {
        a3.T(realm, (BasketLine) object, cache);
      } else if (clazz.equals(ReceivingItem.class)) {
        u2.b1(realm, (ReceivingItem) object, cache);
      } else if (clazz.equals(Basket.class)) {
        c3.j(realm, (Basket) object, cache);
      } else if (clazz.equals(ReceivingSession.class)) {
        y2.r3(realm, (ReceivingSession) object, cache);
      } else if (clazz.equals(ReceivingRecord.class)) {
        s2.K(realm, (ReceivingRecord) object, cache);
      } else if (clazz.equals(BasketItem.class)) {
        w2.f1(realm, (BasketItem) object, cache);
      } else {
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
      }

      // the rest of the collection goes to the proxy in one call
      if (iterator.hasNext()) {
        if (clazz.equals(BasketLine.class)) {
          a3.W(realm, iterator, cache);
        } else if (clazz.equals(ReceivingItem.class)) {
          u2.c1(realm, iterator, cache);
        } else if (clazz.equals(Basket.class)) {
          c3.k(realm, iterator, cache);
        } else if (clazz.equals(ReceivingSession.class)) {
          y2.s3(realm, iterator, cache);
        } else if (clazz.equals(ReceivingRecord.class)) {
          s2.L(realm, iterator, cache);
        } else if (clazz.equals(BasketItem.class)) {
          w2.g1(realm, iterator, cache);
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
    // proxy. None of the six models is embedded, so each branch throws the not-embedded exception,
    // and an unknown class throws the missing-proxy one.
    Class clazz = newValue.getClass().getSuperclass();
    if (clazz.equals(BasketLine.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.receiving.repository.ReceivingStashItem");
    } else if (clazz.equals(ReceivingItem.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.receiving.repository.ReceivingManifestItem");
    } else if (clazz.equals(Basket.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.receiving.repository.ReceivingStash");
    } else if (clazz.equals(ReceivingSession.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.receiving.repository.ReceivingSession");
    } else if (clazz.equals(ReceivingRecord.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.receiving.repository.ReceivingDocument");
    } else if (clazz.equals(BasketItem.class)) {
      throw RealmProxyMediator.getNotEmbeddedClassException("com.obtevia.xilnex.module.receiving.repository.ReceivingReceivedItem");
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

    // For each class, column info is read from the realm's schema and cast to the info type named
    // after the schema name, for example ReceivingStashItemColumnInfo for BasketLine. The update
    // flag, cache and import flags reach the proxy unchanged.
    if (clazz.equals(BasketLine.class)) {
      return clazz.cast(a3.copyOrUpdate(realm, (io.realm.ReceivingStashItemColumnInfo) realm.getSchema().getColumnInfo(BasketLine.class), (BasketLine) obj, update, cache, flags));
    } else if (clazz.equals(ReceivingItem.class)) {
      return clazz.cast(u2.copyOrUpdate(realm, (io.realm.ReceivingManifestItemColumnInfo) realm.getSchema().getColumnInfo(ReceivingItem.class), (ReceivingItem) obj, update, cache, flags));
    } else if (clazz.equals(Basket.class)) {
      return clazz.cast(c3.copyOrUpdate(realm, (io.realm.ReceivingStashColumnInfo) realm.getSchema().getColumnInfo(Basket.class), (Basket) obj, update, cache, flags));
    } else if (clazz.equals(ReceivingSession.class)) {
      return clazz.cast(y2.copyOrUpdate(realm, (io.realm.ReceivingSessionColumnInfo) realm.getSchema().getColumnInfo(ReceivingSession.class), (ReceivingSession) obj, update, cache, flags));
    } else if (clazz.equals(ReceivingRecord.class)) {
      return clazz.cast(s2.copyOrUpdate(realm, (io.realm.ReceivingDocumentColumnInfo) realm.getSchema().getColumnInfo(ReceivingRecord.class), (ReceivingRecord) obj, update, cache, flags));
    } else if (clazz.equals(BasketItem.class)) {
      return clazz.cast(w2.copyOrUpdate(realm, (io.realm.ReceivingReceivedItemColumnInfo) realm.getSchema().getColumnInfo(BasketItem.class), (BasketItem) obj, update, cache, flags));
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E createDetachedCopy(
      E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel> > cache) {
    // realmObject is a managed proxy, so its superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

    // Each copy starts at depth 0, with maxDepth as the limit and the caller's cache passed
    // through unchanged.
    if (clazz.equals(BasketLine.class)) {
      return clazz.cast(a3.createDetachedCopy((BasketLine)realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(ReceivingItem.class)) {
      return clazz.cast(u2.createDetachedCopy((ReceivingItem)realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(Basket.class)) {
      return clazz.cast(c3.createDetachedCopy((Basket)realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(ReceivingSession.class)) {
      return clazz.cast(y2.createDetachedCopy((ReceivingSession)realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(ReceivingRecord.class)) {
      return clazz.cast(s2.createDetachedCopy((ReceivingRecord)realmObject, 0, maxDepth, cache));
    } else if (clazz.equals(BasketItem.class)) {
      return clazz.cast(w2.createDetachedCopy((BasketItem)realmObject, 0, maxDepth, cache));
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }

  @Override
  public <E extends RealmModel> E newInstance(
      Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
    // The shared context is filled with the realm, row, column info, default-value option and
    // excluded fields before any proxy is constructed.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    try {
      objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
      RealmProxyMediator.checkClass(clazz);

      if (clazz.equals(BasketLine.class)) {
        return clazz.cast(new a3());
      } else if (clazz.equals(ReceivingItem.class)) {
        return clazz.cast(new u2());
      } else if (clazz.equals(Basket.class)) {
        return clazz.cast(new c3());
      } else if (clazz.equals(ReceivingSession.class)) {
        return clazz.cast(new y2());
      } else if (clazz.equals(ReceivingRecord.class)) {
        return clazz.cast(new s2());
      } else if (clazz.equals(BasketItem.class)) {
        return clazz.cast(new w2());
      } else {
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
      }
    } finally {
      // Cleared in finally, so the context is emptied after every call, including calls where
      // checkClass or the missing-proxy branch throws. A later newInstance therefore never starts
      // with values left from this one.
      objectContext.clear();
    }
  }

  @Override
  public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
    // A new map is built on each call, sized for the six classes. Its keys are the Java classes,
    // not the schema names.
    Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(6);
    map.put(BasketLine.class, a3.getExpectedObjectSchemaInfo());
    map.put(ReceivingItem.class, u2.getExpectedObjectSchemaInfo());
    map.put(Basket.class, c3.getExpectedObjectSchemaInfo());
    map.put(ReceivingSession.class, y2.getExpectedObjectSchemaInfo());
    map.put(ReceivingRecord.class, s2.getExpectedObjectSchemaInfo());
    map.put(BasketItem.class, w2.getExpectedObjectSchemaInfo());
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
    // Each of the six models reports not embedded. An unknown class throws instead of returning
    // false, so callers cannot use this method to test whether a class belongs to the module.
    if (clazz.equals(BasketLine.class)) {
      return false;
    } else if (clazz.equals(ReceivingItem.class)) {
      return false;
    } else if (clazz.equals(Basket.class)) {
      return false;
    } else if (clazz.equals(ReceivingSession.class)) {
      return false;
    } else if (clazz.equals(ReceivingRecord.class)) {
      return false;
    } else if (clazz.equals(BasketItem.class)) {
      return false;
    } else {
      throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
  }
}
