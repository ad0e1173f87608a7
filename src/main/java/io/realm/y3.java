/*
 * Realm proxy that maps OrderAdjustment onto a table named "StorageInfo" with six columns, whose
 * keys a_2 looks up from the schema. A proxy gets its column info and ProxyState lazily through V2
 * from the context held in BaseRealm.k, so the static helpers set that context with g and clear it
 * with a around each construction. Every accessor reads or writes through the Row that the
 * ProxyState returns from f(). The static helpers cover the rest of the lifecycle: m builds the
 * schema, p and q insert or overwrite rows found by the uid key, i chooses between updating a
 * matched row through s and creating a new one through h, and k makes unmanaged copies.
 */
package io.realm;

import app.group.OrderAdjustment;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Accessor names do not match column names: storageKey uses storageName, storageLabel uses
 * storageOutletId, amount uses quantity and applied uses isFromSegment, as the column keys in h
 * show.
 */
public class y3 extends OrderAdjustment
        implements RealmObjectProxy, app_group_OrderAdjustmentRealmProxyInterface {

    // Column keys of the StorageInfo table.
    static final class a_2 extends ColumnInfo {
        long e; // uid
        long f; // storageId
        long g; // storageName
        long h; // storageOutletId
        long i; // quantity
        long j; // isFromSegment

        /**
         * super(6) sizes the info for the six columns, and each key is resolved by column name
         * from the StorageInfo entry of the schema.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StorageInfo");
            this.e = this.b("uid", "uid", objectSchemaInfo);
            this.f = this.b("storageId", "storageId", objectSchemaInfo);
            this.g = this.b("storageName", "storageName", objectSchemaInfo);
            this.h = this.b("storageOutletId", "storageOutletId", objectSchemaInfo);
            this.i = this.b("quantity", "quantity", objectSchemaInfo);
            this.j = this.b("isFromSegment", "isFromSegment", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    /**
     * Both fields stay null until V2 runs, and every accessor, equals and hashCode dereference
     * them.
     */
    private a_2 h;
    private ProxyState<OrderAdjustment> i;

    y3() {
        this.i.k();
    }

    @Override
    public void V2() {
        if (this.i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.h = (a_2) context.c();
        this.i = new ProxyState<>(this);
        i.m(context.e());
        i.n(context.f());
        i.j(context.b());
        i.l(context.d());
    }

    @Override
    public ProxyState<?> E2() {
        return i;
    }

    @Override
    public String realmGet$uuid() {
        i.e().d();
        return i.f().getString(h.e);
    }

    @Override
    public void realmSet$uuid(String value) {
        if(!i.g()) {
            i.e().d();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @Override
    public long realmGet$storageId() {
        i.e().d();
        return i.f().getLong(h.f);
    }

    @Override
    public void realmSet$storageId(long value) {
        if (i.g()) {
            if (i.c()) {
                final Row row = i.f();
                row.getTable().J(h.f, row.getObjectKey(), value, true);
            }
        } else {
            i.e().d();
            i.f().setLong(h.f, value);
        }
    }

    @Override
    public String realmGet$storageKey() {
        i.e().d();
        return i.f().getString(h.g);
    }

    @Override
    public void realmSet$storageKey(String value) {
        if (i.g()) {
            if (i.c()) {
                final Row row = i.f();
                if (value == null) {
                    row.getTable().K(h.g, row.getObjectKey(), true);
                } else {
                    row.getTable().L(h.g, row.getObjectKey(), value, true);
                }
            }
        } else {
            i.e().d();
            if (value == null) {
                i.f().setNull(h.g);
            } else {
                i.f().setString(h.g, value);
            }
        }
    }

    @Override
    public String realmGet$storageLabel() {
        i.e().d();
        return i.f().getString(h.h);
    }

    @Override
    public void realmSet$storageLabel(String value) {
        if (i.g()) {
            if (i.c()) {
                final Row row = i.f();
                if (value == null) {
                    row.getTable().K(h.h, row.getObjectKey(), true);
                } else {
                    row.getTable().L(h.h, row.getObjectKey(), value, true);
                }
            }
        } else {
            i.e().d();
            if (value == null) {
                i.f().setNull(h.h);
            } else {
                i.f().setString(h.h, value);
            }
        }
    }

    @Override
    public double realmGet$amount() {
        i.e().d();
        return i.f().getDouble(h.i);
    }

    @Override
    public void realmSet$amount(double value) {
        if (i.g()) {
            if (i.c()) {
                final Row row = i.f();
                row.getTable().H(h.i, row.getObjectKey(), value, true);
            }
        } else {
            i.e().d();
            i.f().setDouble(h.i, value);
        }
    }

    @Override
    public boolean realmGet$applied() {
        i.e().d();
        return i.f().getBoolean(h.j);
    }

    @Override
    public void realmSet$applied(boolean value) {
        if (i.g()) {
            if (i.c()) {
                final Row row = i.f();
                row.getTable().F(h.j, row.getObjectKey(), value, true);
            }
        } else {
            i.e().d();
            i.f().setBoolean(h.j, value);
        }
    }

    // Builds the expected schema of the StorageInfo table.
    private static OsObjectSchemaInfo m() {
        // Registers the six columns in the order a_2 reads them. uid is the only column whose
        // third argument is true, and p, q and i use its key as the primary key.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("StorageInfo", false, 6, 0);
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        builder.c("storageId", RealmFieldType.INTEGER, false, false, true);
        builder.c("storageName", RealmFieldType.STRING, false, false, false);
        builder.c("storageOutletId", RealmFieldType.STRING, false, false, false);
        builder.c("quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("isFromSegment", RealmFieldType.BOOLEAN, false, false, true);
        return builder.e();
    }

    public static OsObjectSchemaInfo o() {
        // Returns the schema that m built once, when the class was initialized.
        return j;
    }

    public static a_2 j(OsSchemaInfo schemaInfo) {
        // Builds a fresh a_2 on each call, so keys are looked up again from the given schema every
        // time.
        return new a_2(schemaInfo);
    }

    // Writes one object into its row, creating the row by primary key when it does not exist yet.
    public static long p(Realm realm, OrderAdjustment object, Map<RealmModel, Long> cache) {
        // A proxy already managed by a realm with the same path is not rewritten; its existing
        // object key is returned and nothing is added to the cache.
        if (object instanceof RealmObjectProxy && !h0.c(object)) {
            RealmObjectProxy cachedRealm = (RealmObjectProxy) object;
            if (cachedRealm.E2().e() != null && cachedRealm.E2().e().getPath().equals(realm.getPath())) {
                return cachedRealm.E2().f().getObjectKey();
            }
        }

        long rowIndex;
        Table table = realm.V(OrderAdjustment.class);
        long nativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(OrderAdjustment.class);
        long primaryKey = columnInfo.e;
        String value = object.d();
        // The uid comes from d(). A null uid searches for a row whose key column is null instead
        // of doing a string match.
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, primaryKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, primaryKey, value);
        }
        // A result of -1 means no row matched, so a row is created with this key; otherwise the
        // matched row's columns are overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, value);
        }
        // The cache entry is recorded before the column writes, mapping the object to its row key.
        cache.put(object, rowIndex);
        // Every non-key column is overwritten, and null strings are written as explicit nulls, so
        // stale values in a matched row do not survive.
        Table.nativeSetLong(nativePtr, columnInfo.f, rowIndex, object.E(), false);
        String tmpStorageName = object.J();
        if (tmpStorageName != null) {
            Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, tmpStorageName, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.g, rowIndex, false);
        }
        String tmpStorageOutletId = object.I();
        if (tmpStorageOutletId != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, rowIndex, tmpStorageOutletId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetDouble(nativePtr, columnInfo.i, rowIndex, object.n(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.j, rowIndex, object.b(), false);
        return rowIndex;
    }

    // Same as p for every object of the iterator.
    public static void q(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V(OrderAdjustment.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(OrderAdjustment.class);
        long primaryKey = columnInfo.e;
        OrderAdjustment item = null;
        while (objects.hasNext()) {
            item = (OrderAdjustment) objects.next();
            // Items already in the cache are skipped, so an object repeated in the iterator, or
            // already written with the same cache, is written only once.
            if(cache.containsKey(item)) {
                continue;
            }
            if (item instanceof RealmObjectProxy && !h0.c(item)) {
                RealmObjectProxy cachedRealm = (RealmObjectProxy) item;
                if (cachedRealm.E2().e() != null && cachedRealm.E2().e().getPath().equals(realm.getPath())) {
                    // Unlike p, a managed proxy from the same path is recorded in the cache under
                    // its existing key before it is skipped.
                    cache.put(item, cachedRealm.E2().f().getObjectKey());
                    continue;
                }
            }
            long rowIndex;
            String value = item.d();
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKey, value);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, value);
            }
            cache.put(item, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, item.E(), false);
            String tmpStorageName = item.J();
            if (tmpStorageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, tmpStorageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String tmpStorageOutletId = item.I();
            if (tmpStorageOutletId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, tmpStorageOutletId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, item.n(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, item.b(), false);
        }
    }

    // Copies the object into the Realm, updating the existing row with the same uid when update is set.
    public static OrderAdjustment i(Realm realm, a_2 columnInfo, OrderAdjustment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !h0.c(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.E2().e();
            // Realms whose c fields differ cause an IllegalArgumentException, which is checked
            // before the path comparison.
            if (otherRealm != null && otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm with the same path is returned unchanged.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cached proxy for this source object is reused, so a source reached twice is copied
        // once.
        if (cachedRealmObject != null) {
            return (OrderAdjustment) cachedRealmObject;
        }
        y3 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V(OrderAdjustment.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.d();
            long rowIndex;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value);
            }
            // No row holds this uid, so control falls through to h and a new row is created even
            // though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is constructed between g and a, so the context is populated while it
                // is built; the finally block clears it with a() even if construction throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new y3();
                    // The proxy is cached before s copies the values.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? s(realm, columnInfo, realmObject, object, cache, flags) : h(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed row holding the values of the object.
    public static OrderAdjustment h(Realm realm, a_2 columnInfo, OrderAdjustment newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached result is returned first, so the same source object never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderAdjustment) cachedRealmObject;
        }
        Table table = realm.V(OrderAdjustment.class);
        // The builder collects all six values, uid included, then r() produces the new row, which
        // is wrapped by r(realm, row) and cached under the source object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.p(columnInfo.e, newObject.d());
        builder.h(columnInfo.f, newObject.E());
        builder.p(columnInfo.g, newObject.J());
        builder.p(columnInfo.h, newObject.I());
        builder.d(columnInfo.i, newObject.n());
        builder.b(columnInfo.j, newObject.b());
        Row row = builder.r();
        y3 realmObject = r(realm, row);
        cache.put(newObject, realmObject);
        return realmObject;
    }

    // Overwrites the existing row with the values of newObject.
    static OrderAdjustment s(Realm realm, a_2 columnInfo, OrderAdjustment realmObject, OrderAdjustment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(OrderAdjustment.class);
        // The same six values are written, but u() applies them to the table instead of creating a
        // row, and the realmObject passed in is returned unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.p(columnInfo.e, newObject.d());
        builder.h(columnInfo.f, newObject.E());
        builder.p(columnInfo.g, newObject.J());
        builder.p(columnInfo.h, newObject.I());
        builder.d(columnInfo.i, newObject.n());
        builder.b(columnInfo.j, newObject.b());
        builder.u();
        return realmObject;
    }

    // Returns an unmanaged copy of the object, or null past the maximum depth.
    public static OrderAdjustment k(OrderAdjustment realmObVect, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Objects beyond maxDepth become null; for example, with maxDepth 0 a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObVect == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObVect);
        OrderAdjustment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderAdjustment();
            cache.put(realmObVect, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused. If it was cached at depth 3
            // and is now reached at depth 1, the copy is refilled and its recorded depth lowered
            // to 1; reached at depth 5, the cached copy is returned as is.
            if (currentDepth >= cachedObject.a) {
                return (OrderAdjustment) cachedObject.b;
            }
            unmanagedObject = (OrderAdjustment) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.c(realmObVect.d());
        unmanagedObject.C(realmObVect.E());
        unmanagedObject.H(realmObVect.J());
        unmanagedObject.D(realmObVect.I());
        unmanagedObject.l(realmObVect.n());
        unmanagedObject.a(realmObVect.b());
        return unmanagedObject;
    }

    // Creates a proxy bound to the given row.
    static y3 r(BaseRealm realm, Row row) {
        // Sets the context with g, constructs the proxy and clears the context with a; unlike i,
        // there is no finally block, so an exception during construction leaves the context set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.g(realm, row, realm.r().e(OrderAdjustment.class), false, Collections.<String> emptyList());
        final y3 obj = new y3();
        objectContext.a();
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (y3.class != o.getClass()) {
            return false;
        }
        final y3 obj = (y3) o;
        final BaseRealm realm = i.e();
        final BaseRealm otherRealm = obj.i.e();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.x() != otherRealm.x()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }
        String tableName = i.f().getTable().r();
        String otherTableName = obj.i.f().getTable().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (i.f().getObjectKey() != obj.i.f().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = i.e().getPath();
        String tableName = i.f().getTable().r();
        long objKey = i.f().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Initialized by m() during class initialization, so every call to o returns this same schema
     * object.
     */
    private static final OsObjectSchemaInfo j = m();

    @Override
    public String toString() {
        if (!h0.f(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StorageInfo = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageId:");
        stringBuilder.append(E());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageName:");
        stringBuilder.append(J() != null ? J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageOutletId:");
        stringBuilder.append(I() != null ? I() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(n());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFromSegment:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
