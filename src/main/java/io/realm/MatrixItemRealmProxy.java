/*
 * Stores ItemRecord objects as rows of a 17-column "MatrixItem" table keyed by the long id column,
 * and reads and writes each field through the row that a proxy instance is bound to.
 * MatrixItemColumnInfo holds each field's column index, resolved from the schema by name, and the
 * accessors and the copy and insert helpers all address columns through it. Wherever this file
 * constructs a proxy, it first fills a shared object context with objectContext.g, because V2
 * pulls the column info and the proxy's state out of that context; a() is called afterwards. The
 * static copy, copyOrUpdate, insertOrUpdate and createDetachedCopy helpers move values between
 * plain ItemRecord objects and table rows, using caches keyed by the source object so that an
 * object met twice in one operation is handled once.
 */
package io.realm;

import app.inventory.model.ItemRecord;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class MatrixItemRealmProxy extends ItemRecord
  implements RealmObjectProxy, MatrixItemRealmProxyInterface {

  /**
   * Column indexes for the 17 MatrixItem fields, one long per field. The values come from the
   * schema passed to the constructor rather than being fixed, so an instance is only correct for
   * the schema it was read from.
   */
  static final class MatrixItemColumnInfo extends ColumnInfo {
    long idIndex;
    long itemIdIndex;
    long barcodeIndex;
    long outletIndex;
    long instoreOutletIndex;
    long xIndex;
    long yIndex;
    long quantityIndex;
    long costIndex;
    long suggestedPriceIndex;
    long salesPriceIndex;
    long employeePriceIndex;
    long wholesalesPriceIndex;
    long customPriceIndex;
    long webPriceIndex;
    long webDealerPriceIndex;
    long deletedIndex;

    MatrixItemColumnInfo(OsSchemaInfo schemaInfo) {
      // 17 matches the number of addColumnDetails calls below and the column count given to the
      // builder in createExpectedObjectSchemaInfo; adding a field means changing all three places.
      super(17);
      // The table name looked up here must match the name given to the builder in
      // createExpectedObjectSchemaInfo, or the lookup is made against a different table.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MatrixItem");
      // Each call takes the Java field name and the column name, identical here, and returns the
      // index that the getters, setters and static helpers pass for every read and write of that
      // field.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
      this.barcodeIndex = addColumnDetails("barcode", "barcode", objectSchemaInfo);
      this.outletIndex = addColumnDetails("outlet", "outlet", objectSchemaInfo);
      this.instoreOutletIndex = addColumnDetails("instoreOutlet", "instoreOutlet", objectSchemaInfo);
      this.xIndex = addColumnDetails("x", "x", objectSchemaInfo);
      this.yIndex = addColumnDetails("y", "y", objectSchemaInfo);
      this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
      this.costIndex = addColumnDetails("cost", "cost", objectSchemaInfo);
      this.suggestedPriceIndex = addColumnDetails("suggestedPrice", "suggestedPrice", objectSchemaInfo);
      this.salesPriceIndex = addColumnDetails("salesPrice", "salesPrice", objectSchemaInfo);
      this.employeePriceIndex = addColumnDetails("employeePrice", "employeePrice", objectSchemaInfo);
      this.wholesalesPriceIndex = addColumnDetails("wholesalesPrice", "wholesalesPrice", objectSchemaInfo);
      this.customPriceIndex = addColumnDetails("customPrice", "customPrice", objectSchemaInfo);
      this.webPriceIndex = addColumnDetails("webPrice", "webPrice", objectSchemaInfo);
      this.webDealerPriceIndex = addColumnDetails("webDealerPrice", "webDealerPrice", objectSchemaInfo);
      this.deletedIndex = addColumnDetails("deleted", "deleted", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final MatrixItemColumnInfo srcInfo = (MatrixItemColumnInfo) src;
      final MatrixItemColumnInfo dstInfo = (MatrixItemColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.itemIdIndex = srcInfo.itemIdIndex;
      dstInfo.barcodeIndex = srcInfo.barcodeIndex;
      dstInfo.outletIndex = srcInfo.outletIndex;
      dstInfo.instoreOutletIndex = srcInfo.instoreOutletIndex;
      dstInfo.xIndex = srcInfo.xIndex;
      dstInfo.yIndex = srcInfo.yIndex;
      dstInfo.quantityIndex = srcInfo.quantityIndex;
      dstInfo.costIndex = srcInfo.costIndex;
      dstInfo.suggestedPriceIndex = srcInfo.suggestedPriceIndex;
      dstInfo.salesPriceIndex = srcInfo.salesPriceIndex;
      dstInfo.employeePriceIndex = srcInfo.employeePriceIndex;
      dstInfo.wholesalesPriceIndex = srcInfo.wholesalesPriceIndex;
      dstInfo.customPriceIndex = srcInfo.customPriceIndex;
      dstInfo.webPriceIndex = srcInfo.webPriceIndex;
      dstInfo.webDealerPriceIndex = srcInfo.webDealerPriceIndex;
      dstInfo.deletedIndex = srcInfo.deletedIndex;
    }
  }

  /**
   * Built once when the class is loaded, so every call to getExpectedObjectSchemaInfo returns the
   * same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until V2 runs; every getter and setter dereferences them.
   */
  private MatrixItemColumnInfo columnInfo;
  private ProxyState<ItemRecord> proxyState;

  MatrixItemRealmProxy() {
    // The body dereferences proxyState, so V2 must already have set it for this instance,
    // otherwise this line throws NullPointerException.
    this.proxyState.k();
  }

  @Override
  public void V2() {
    if (this.proxyState != null) {
      return;
    }
    // The context read here is the one that newProxyInstance and copyOrUpdate fill with
    // objectContext.g just before they call the constructor.
    final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
    this.columnInfo = (MatrixItemColumnInfo) context.c();
    this.proxyState = new ProxyState<ItemRecord>(this);
    proxyState.m(context.e());
    proxyState.n(context.f());
    proxyState.j(context.b());
    proxyState.l(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public long getId() {
    proxyState.e().d();
    return (long) proxyState.f().getLong(columnInfo.idIndex);
  }

  @Override
  public void setId(long value) {
    if (proxyState.g()) {
      // The primary key is ignored while the object is under construction.
      return;
    }
    // When proxyState.g() is false this runs first, and then the call fails for any value, so a
    // row's id can only be given when the row is made, through createRowWithPrimaryKey or the
    // builder.
    proxyState.e().d();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public long getItemId() {
    proxyState.e().d();
    return (long) proxyState.f().getLong(columnInfo.itemIdIndex);
  }

  @Override
  public void setItemId(long value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().J(columnInfo.itemIdIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setLong(columnInfo.itemIdIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String getBarcode() {
    proxyState.e().d();
    return (java.lang.String) proxyState.f().getString(columnInfo.barcodeIndex);
  }

  @Override
  public void setBarcode(java.lang.String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      if (value == null) {
        proxyState.f().getTable().K(columnInfo.barcodeIndex, proxyState.f().getObjectKey(), true);
      } else {
        proxyState.f().getTable().L(columnInfo.barcodeIndex, proxyState.f().getObjectKey(), value, true);
      }
    } else {
      proxyState.e().d();
      if (value == null) {
        proxyState.f().setNull(columnInfo.barcodeIndex);
      } else {
        proxyState.f().setString(columnInfo.barcodeIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String getOutlet() {
    proxyState.e().d();
    return (java.lang.String) proxyState.f().getString(columnInfo.outletIndex);
  }

  @Override
  public void setOutlet(java.lang.String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      if (value == null) {
        proxyState.f().getTable().K(columnInfo.outletIndex, proxyState.f().getObjectKey(), true);
      } else {
        proxyState.f().getTable().L(columnInfo.outletIndex, proxyState.f().getObjectKey(), value, true);
      }
    } else {
      proxyState.e().d();
      if (value == null) {
        proxyState.f().setNull(columnInfo.outletIndex);
      } else {
        proxyState.f().setString(columnInfo.outletIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String getInstoreOutlet() {
    proxyState.e().d();
    return (java.lang.String) proxyState.f().getString(columnInfo.instoreOutletIndex);
  }

  @Override
  public void setInstoreOutlet(java.lang.String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      if (value == null) {
        proxyState.f().getTable().K(columnInfo.instoreOutletIndex, proxyState.f().getObjectKey(), true);
      } else {
        proxyState.f().getTable().L(columnInfo.instoreOutletIndex, proxyState.f().getObjectKey(), value, true);
      }
    } else {
      proxyState.e().d();
      if (value == null) {
        proxyState.f().setNull(columnInfo.instoreOutletIndex);
      } else {
        proxyState.f().setString(columnInfo.instoreOutletIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String getX() {
    proxyState.e().d();
    return (java.lang.String) proxyState.f().getString(columnInfo.xIndex);
  }

  @Override
  public void setX(java.lang.String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      if (value == null) {
        proxyState.f().getTable().K(columnInfo.xIndex, proxyState.f().getObjectKey(), true);
      } else {
        proxyState.f().getTable().L(columnInfo.xIndex, proxyState.f().getObjectKey(), value, true);
      }
    } else {
      proxyState.e().d();
      if (value == null) {
        proxyState.f().setNull(columnInfo.xIndex);
      } else {
        proxyState.f().setString(columnInfo.xIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String getY() {
    proxyState.e().d();
    return (java.lang.String) proxyState.f().getString(columnInfo.yIndex);
  }

  @Override
  public void setY(java.lang.String value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      if (value == null) {
        proxyState.f().getTable().K(columnInfo.yIndex, proxyState.f().getObjectKey(), true);
      } else {
        proxyState.f().getTable().L(columnInfo.yIndex, proxyState.f().getObjectKey(), value, true);
      }
    } else {
      proxyState.e().d();
      if (value == null) {
        proxyState.f().setNull(columnInfo.yIndex);
      } else {
        proxyState.f().setString(columnInfo.yIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getQuantity() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.quantityIndex);
  }

  @Override
  public void setQuantity(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.quantityIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.quantityIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getCost() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.costIndex);
  }

  @Override
  public void setCost(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.costIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.costIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getSuggestedPrice() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.suggestedPriceIndex);
  }

  @Override
  public void setSuggestedPrice(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.suggestedPriceIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.suggestedPriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getSalesPrice() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.salesPriceIndex);
  }

  @Override
  public void setSalesPrice(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.salesPriceIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.salesPriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getEmployeePrice() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.employeePriceIndex);
  }

  @Override
  public void setEmployeePrice(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.employeePriceIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.employeePriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getWholesalesPrice() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.wholesalesPriceIndex);
  }

  @Override
  public void setWholesalesPrice(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.wholesalesPriceIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.wholesalesPriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getCustomPrice() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.customPriceIndex);
  }

  @Override
  public void setCustomPrice(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.customPriceIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.customPriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getWebPrice() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.webPriceIndex);
  }

  @Override
  public void setWebPrice(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.webPriceIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.webPriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public double getWebDealerPrice() {
    proxyState.e().d();
    return (double) proxyState.f().getDouble(columnInfo.webDealerPriceIndex);
  }

  @Override
  public void setWebDealerPrice(double value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().H(columnInfo.webDealerPriceIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setDouble(columnInfo.webDealerPriceIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean isDeleted() {
    proxyState.e().d();
    return (boolean) proxyState.f().getBoolean(columnInfo.deletedIndex);
  }

  @Override
  public void setDeleted(boolean value) {
    if (proxyState.g()) {
      if (!proxyState.c()) {
        return;
      }
      proxyState.f().getTable().F(columnInfo.deletedIndex, proxyState.f().getObjectKey(), value, true);
    } else {
      proxyState.e().d();
      proxyState.f().setBoolean(columnInfo.deletedIndex, value);
    }
  }

  /**
   * Declares the expected MatrixItem schema: 17 columns, each with a name, a RealmFieldType and
   * three flags. Only id has the first flag set, and the last flag is false on the five STRING
   * columns and true on every INTEGER, DOUBLE and BOOLEAN column. The column names and their order
   * are the same as in MatrixItemColumnInfo.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MatrixItem", false, 17, 0);
    builder.c("id", RealmFieldType.INTEGER, true, false, true);
    builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
    builder.c("barcode", RealmFieldType.STRING, false, false, false);
    builder.c("outlet", RealmFieldType.STRING, false, false, false);
    builder.c("instoreOutlet", RealmFieldType.STRING, false, false, false);
    builder.c("x", RealmFieldType.STRING, false, false, false);
    builder.c("y", RealmFieldType.STRING, false, false, false);
    builder.c("quantity", RealmFieldType.DOUBLE, false, false, true);
    builder.c("cost", RealmFieldType.DOUBLE, false, false, true);
    builder.c("suggestedPrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("salesPrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("employeePrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("wholesalesPrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("customPrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("webPrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("webDealerPrice", RealmFieldType.DOUBLE, false, false, true);
    builder.c("deleted", RealmFieldType.BOOLEAN, false, false, true);
    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static MatrixItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Returns a new column info on each call, resolving every index against the given schema.
    return new MatrixItemColumnInfo(schemaInfo);
  }

  /**
   * Creates a new row from a plain object's 17 values and returns a proxy bound to it. If
   * newObject already has an entry in cache, that proxy is returned and no row is created, so
   * copying the same source twice in one operation yields one row.
   */
  public static ItemRecord copy(Realm realm, MatrixItemColumnInfo columnInfo, ItemRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ItemRecord) cachedRealmObject;
    }
    Table table = realm.V(ItemRecord.class);
    // The builder is given all 17 values keyed by column index, and the result of builder.r() is
    // handed to newProxyInstance to make the managed proxy.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.h(columnInfo.idIndex, newObject.getId());
    builder.h(columnInfo.itemIdIndex, newObject.getItemId());
    builder.p(columnInfo.barcodeIndex, newObject.getBarcode());
    builder.p(columnInfo.outletIndex, newObject.getOutlet());
    builder.p(columnInfo.instoreOutletIndex, newObject.getInstoreOutlet());
    builder.p(columnInfo.xIndex, newObject.getX());
    builder.p(columnInfo.yIndex, newObject.getY());
    builder.d(columnInfo.quantityIndex, newObject.getQuantity());
    builder.d(columnInfo.costIndex, newObject.getCost());
    builder.d(columnInfo.suggestedPriceIndex, newObject.getSuggestedPrice());
    builder.d(columnInfo.salesPriceIndex, newObject.getSalesPrice());
    builder.d(columnInfo.employeePriceIndex, newObject.getEmployeePrice());
    builder.d(columnInfo.wholesalesPriceIndex, newObject.getWholesalesPrice());
    builder.d(columnInfo.customPriceIndex, newObject.getCustomPrice());
    builder.d(columnInfo.webPriceIndex, newObject.getWebPrice());
    builder.d(columnInfo.webDealerPriceIndex, newObject.getWebDealerPrice());
    builder.b(columnInfo.deletedIndex, newObject.isDeleted());
    MatrixItemRealmProxy managedCopy = newProxyInstance(realm, builder.r());
    // The cache entry is added only after the proxy exists, so a failure while building leaves no
    // entry for newObject.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Decides between returning the object unchanged, reusing a cached proxy, updating an existing
   * row and inserting a new one. Example: with update true and object.getId() = 42, a row with id
   * 42 is bound to a new proxy, cached, and overwritten from object by updateUsingBuilder; if no
   * row has id 42 the lookup gives -1 and copy inserts one. With update false the table is never
   * searched and copy runs.
   */
  public static ItemRecord copyOrUpdate(Realm realm, MatrixItemColumnInfo columnInfo, ItemRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // These checks apply only to proxies for which RealmObject.c(object) is false; any other
    // object falls through to the cache and primary key steps.
    if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.E2().e() != null) {
        BaseRealm otherRealm = proxy.E2().e();
        // A mismatch between the two realms' c fields is rejected before the paths are compared,
        // so such an object is never returned as it stands.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
    // The cache is consulted only after the same-realm check, so a proxy already managed by this
    // realm is returned without a cache lookup.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ItemRecord) cachedRealmObject;
    }
    MatrixItemRealmProxy realmObjectCopy = null;
    boolean canUpdate;
    if (update) {
      // Look up an existing row with the same primary key.
      Table table = realm.V(ItemRecord.class);
      // table.f is given the id column and the object's id; a result of -1 is taken to mean that
      // no row has that id.
      long objKey = table.f(columnInfo.idIndex, object.getId());
      if (objKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is filled before the constructor so that V2 binds the new proxy to the
          // found row; the finally block makes a() run even if construction throws.
          objectContext.g(realm, table.u(objKey), columnInfo, false, Collections.emptyList());
          realmObjectCopy = new MatrixItemRealmProxy();
          // Mapping the source object to the existing row's proxy lets later lookups in the same
          // operation reuse it instead of writing the row again.
          cache.put(object, realmObjectCopy);
        } finally {
          objectContext.a();
        }
        canUpdate = update;
      }
    } else {
      canUpdate = update;
    }
    // result is null here unless a matching row was found; in that case canUpdate is true and
    // updateUsingBuilder fills the row, otherwise copy replaces result with a new proxy.
    ItemRecord result = realmObjectCopy;
    if (canUpdate) {
      updateUsingBuilder(realm, columnInfo, result, object, cache, flags);
    } else {
      result = copy(realm, columnInfo, object, update, cache, flags);
    }
    return result;
  }

  /**
   * Makes a plain ItemRecord holding realmObject's values. The cache records, for each source, the
   * copy made and the shallowest depth at which it was met, so each source gets at most one plain
   * copy per call tree. A depth past maxDepth or a null source yields null, e.g. currentDepth 3
   * with maxDepth 2.
   */
  public static ItemRecord createDetachedCopy(ItemRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Reject depths past the limit and null objects.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check the cache.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ItemRecord unmanagedObject;
    if (cachedObject == null) {
      // Create unmanaged copy of the object.
      unmanagedObject = new ItemRecord();
      // Put the new unmanaged copy to cache.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Example: copied at depth 1 and met again at depth 2, 2 >= 1, so the earlier copy is
        // returned without rewriting its fields.
        return (ItemRecord) cachedObject.b;
      }
      // Example: copied at depth 1 and met again at depth 0, the same object is reused, its
      // recorded depth is lowered to 0 and its fields are written again below.
      unmanagedObject = (ItemRecord) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // Copy all fields.
    unmanagedObject.setId(realmObject.getId());
    // Every value is read through realmObject's getters, so for a proxy each read goes to its row;
    // all 17 fields are numbers, booleans or strings, so no nested object needs depth handling.
    unmanagedObject.setItemId(realmObject.getItemId());
    unmanagedObject.setBarcode(realmObject.getBarcode());
    unmanagedObject.setOutlet(realmObject.getOutlet());
    unmanagedObject.setInstoreOutlet(realmObject.getInstoreOutlet());
    unmanagedObject.setX(realmObject.getX());
    unmanagedObject.setY(realmObject.getY());
    unmanagedObject.setQuantity(realmObject.getQuantity());
    unmanagedObject.setCost(realmObject.getCost());
    unmanagedObject.setSuggestedPrice(realmObject.getSuggestedPrice());
    unmanagedObject.setSalesPrice(realmObject.getSalesPrice());
    unmanagedObject.setEmployeePrice(realmObject.getEmployeePrice());
    unmanagedObject.setWholesalesPrice(realmObject.getWholesalesPrice());
    unmanagedObject.setCustomPrice(realmObject.getCustomPrice());
    unmanagedObject.setWebPrice(realmObject.getWebPrice());
    unmanagedObject.setWebDealerPrice(realmObject.getWebDealerPrice());
    unmanagedObject.setDeleted(realmObject.isDeleted());
    return unmanagedObject;
  }

  /**
   * Writes object's values into the row with the same id, creating that row if none exists, and
   * returns the row's object key. A proxy whose realm has this realm's path is not written; its
   * own key is returned. Unlike copyOrUpdate it works through static native table calls on the raw
   * table pointer and returns a key rather than a proxy.
   */
  public static long insertOrUpdate(Realm realm, ItemRecord object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
        return proxy.E2().f().getObjectKey();
      }
    }
    Table table = realm.V(ItemRecord.class);
    long tableNativePtr = table.getNativePtr();
    // The column info comes from realm.r().e(ItemRecord.class) rather than a parameter and is cast
    // to MatrixItemColumnInfo.
    MatrixItemColumnInfo columnInfo = (MatrixItemColumnInfo) realm.r().e(ItemRecord.class);
    long pkColumnKey = columnInfo.idIndex;
    long foundKey;
    if (Long.valueOf(object.getId()) != null) {
      foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    } else {
      foundKey = -1L;
    }
    // Example: if no row has id 7, foundKey is -1 and a row is created with id 7 set at creation;
    // if id 7 is already at key 3, key 3 is reused and that row is overwritten field by field
    // below.
    long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.getId()))
        : foundKey;
    // The key is cached before the field writes; the id column is not written again below because
    // it was either matched or set when the row was created.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, objKey, object.getItemId(), false);
    String barcodeValue = object.getBarcode();
    // A null string is written as a null rather than skipped, so a null in object clears whatever
    // the existing row held.
    if (barcodeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, objKey, barcodeValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, objKey, false);
    }
    String outletValue = object.getOutlet();
    if (outletValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.outletIndex, objKey, outletValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.outletIndex, objKey, false);
    }
    String instoreOutletValue = object.getInstoreOutlet();
    if (instoreOutletValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.instoreOutletIndex, objKey, instoreOutletValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.instoreOutletIndex, objKey, false);
    }
    String xValue = object.getX();
    if (xValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.xIndex, objKey, xValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.xIndex, objKey, false);
    }
    String yValue = object.getY();
    if (yValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.yIndex, objKey, yValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.yIndex, objKey, false);
    }
    // Every numeric and boolean column is overwritten unconditionally, so a zero in object
    // replaces a stored non-zero value.
    Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, objKey, object.getQuantity(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, objKey, object.getCost(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.suggestedPriceIndex, objKey, object.getSuggestedPrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.salesPriceIndex, objKey, object.getSalesPrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.employeePriceIndex, objKey, object.getEmployeePrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.wholesalesPriceIndex, objKey, object.getWholesalesPrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.customPriceIndex, objKey, object.getCustomPrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.webPriceIndex, objKey, object.getWebPrice(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.webDealerPriceIndex, objKey, object.getWebDealerPrice(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, objKey, object.isDeleted(), false);
    return objKey;
  }

  /**
   * Batch form of the method above: the table, pointer and column info are resolved once, then
   * each object from the iterator goes through the same steps. Objects already present in cache
   * are skipped, so a duplicate in the iterator, or one handled earlier with the same map, is
   * written once. Nothing is returned; each key is reported only through cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.V(ItemRecord.class);
    long tableNativePtr = table.getNativePtr();
    MatrixItemColumnInfo columnInfo = (MatrixItemColumnInfo) realm.r().e(ItemRecord.class);
    long pkColumnKey = columnInfo.idIndex;
    while (objects.hasNext()) {
      ItemRecord object = (ItemRecord) objects.next();
      // The map is checked first, so a repeated object costs one lookup and no native calls.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
          // A proxy whose realm has this realm's path is recorded with its own row key and its row
          // is not rewritten.
          cache.put(object, proxy.E2().f().getObjectKey());
          continue;
        }
      }
      long objKey;
      if (Long.valueOf(object.getId()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
      } else {
        objKey = -1L;
      }
      if (objKey == -1L) {
        // A row is created only when the id lookup found nothing; otherwise the found row is
        // reused and overwritten.
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
      }
      // Cached before the writes, as in the single-object version; every column but id is written
      // below for both new and existing rows.
      cache.put(object, objKey);
      Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, objKey, object.getItemId(), false);
      String barcodeValue = object.getBarcode();
      if (barcodeValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, objKey, barcodeValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, objKey, false);
      }
      String outletValue = object.getOutlet();
      if (outletValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.outletIndex, objKey, outletValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.outletIndex, objKey, false);
      }
      String instoreOutletValue = object.getInstoreOutlet();
      if (instoreOutletValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.instoreOutletIndex, objKey, instoreOutletValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.instoreOutletIndex, objKey, false);
      }
      String xValue = object.getX();
      if (xValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.xIndex, objKey, xValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.xIndex, objKey, false);
      }
      String yValue = object.getY();
      if (yValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.yIndex, objKey, yValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.yIndex, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, objKey, object.getQuantity(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, objKey, object.getCost(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.suggestedPriceIndex, objKey, object.getSuggestedPrice(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.salesPriceIndex, objKey, object.getSalesPrice(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.employeePriceIndex, objKey, object.getEmployeePrice(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.wholesalesPriceIndex, objKey, object.getWholesalesPrice(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.customPriceIndex, objKey, object.getCustomPrice(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.webPriceIndex, objKey, object.getWebPrice(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.webDealerPriceIndex, objKey, object.getWebDealerPrice(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, objKey, object.isDeleted(), false);
    }
  }

  /**
   * Fills the shared object context with the realm, the row and this model's column info from
   * realm.r().e, constructs the proxy, whose V2 reads that context, and then calls a().
   * Constructing before the g call would leave V2 reading whatever the context held before.
   */
  static MatrixItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
    objectContext.g(realm, row, realm.r().e(ItemRecord.class), false, Collections.emptyList());
    MatrixItemRealmProxy proxyObject = new MatrixItemRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Writes every column of newObject, id included, into a builder and ends with builder.u(); the
   * return value is realmObject, the proxy of the row, not newObject. In copyOrUpdate it runs only
   * after the row was found by that same id, so the id written matches the row's own.
   */
  static ItemRecord updateUsingBuilder(Realm realm, MatrixItemColumnInfo columnInfo, ItemRecord realmObject, ItemRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.V(ItemRecord.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.h(columnInfo.idIndex, newObject.getId());
    builder.h(columnInfo.itemIdIndex, newObject.getItemId());
    builder.p(columnInfo.barcodeIndex, newObject.getBarcode());
    builder.p(columnInfo.outletIndex, newObject.getOutlet());
    builder.p(columnInfo.instoreOutletIndex, newObject.getInstoreOutlet());
    builder.p(columnInfo.xIndex, newObject.getX());
    builder.p(columnInfo.yIndex, newObject.getY());
    builder.d(columnInfo.quantityIndex, newObject.getQuantity());
    builder.d(columnInfo.costIndex, newObject.getCost());
    builder.d(columnInfo.suggestedPriceIndex, newObject.getSuggestedPrice());
    builder.d(columnInfo.salesPriceIndex, newObject.getSalesPrice());
    builder.d(columnInfo.employeePriceIndex, newObject.getEmployeePrice());
    builder.d(columnInfo.wholesalesPriceIndex, newObject.getWholesalesPrice());
    builder.d(columnInfo.customPriceIndex, newObject.getCustomPrice());
    builder.d(columnInfo.webPriceIndex, newObject.getWebPrice());
    builder.d(columnInfo.webDealerPriceIndex, newObject.getWebDealerPrice());
    builder.b(columnInfo.deletedIndex, newObject.isDeleted());

    builder.u();
    // The result of u() is not used; the caller gets back the proxy it passed in.
    return realmObject;
  }

  @Override
  public ProxyState<?> E2() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.e().getPath();
    String tableName = proxyState.f().getTable().r();
    long rowIndex = proxyState.f().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into 32 bits: key 5 stays 5, while key 4294967297 gives 4294967297
    // ^ 1 = 4294967296, which casts to int 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    Class otherClass = o.getClass();
    if (MatrixItemRealmProxy.class != otherClass) return false;
    MatrixItemRealmProxy aMatrixItem = (MatrixItemRealmProxy)o;

    BaseRealm otherRealm = aMatrixItem.proxyState.e();
    BaseRealm thisRealm = proxyState.e();

    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    // Null paths count as equal only when both are null; the table names below are compared the
    // same way.
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

    if (thisRealm.x() != otherRealm.x()) return false;


    OsSharedRealm sharedRealm1 = thisRealm.f;
    OsSharedRealm sharedRealm2 = otherRealm.f;
    // Two proxies for the same row are unequal when the f fields of their realms report different
    // version IDs.
    if (!sharedRealm1.getVersionID().equals(sharedRealm2.getVersionID())) {
      return false;
    }

    String tableName = proxyState.f().getTable().r();
    String otherTableName = aMatrixItem.proxyState.f().getTable().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row key is compared last, after every realm and table check has passed.
    if (proxyState.f().getObjectKey() != aMatrixItem.proxyState.f().getObjectKey()) return false;

    return true;
  }

}
