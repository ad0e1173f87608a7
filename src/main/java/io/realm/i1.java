/*
 * Maps the ClientGroupPrice model onto rows of the ItemClientGroupPrice table. The nested a_2
 * holds fourteen column keys, and the i1 proxy reads and writes each field through those keys on
 * the row reached through its ProxyState. Static helpers do the rest. They build the table schema,
 * insert or upsert plain objects by their long id (q for one object, r for an iterator), copy
 * objects into a realm (l picks k to create or t to update), and copy stored objects back out into
 * unmanaged ones (n). r, l and k consult a caller-supplied identity map, so a source object seen
 * twice is not written twice. V2 reads its column info and state from the object context returned
 * by BaseRealm.k.get(), which is why l and s call g on that context before constructing a proxy
 * and a afterwards.
 */
package io.realm;

import app.inventory.model.ClientGroupPrice;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Proxy for ClientGroupPrice: each overridden accessor reads or writes the row reached through q,
 * at a column key taken from p, rather than working on a plain in-memory object.
 */
public class i1 extends ClientGroupPrice
    implements
        RealmObjectProxy,
        j1 {

    /**
     * Holds the column key for each of the fourteen persisted fields, in schema order e through r.
     * e is the primary key column, since q, r and l look rows up by it.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;

        a_2(OsSchemaInfo schemaInfo) {
            // The count 14 matches the number of fields registered below and declared in o.
            super(14);
            // The schema name is ItemClientGroupPrice, not the Java class name, so the same string
            // must be used here and in o.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ItemClientGroupPrice");
            this.e = this.b("id", "id", objectSchemaInfo);
            this.f = this.b("clientGroup", "clientGroup", objectSchemaInfo);
            this.g = this.b("itemId", "itemId", objectSchemaInfo);
            this.h = this.b("dateFrom", "dateFrom", objectSchemaInfo);
            this.i = this.b("dateTo", "dateTo", objectSchemaInfo);
            this.j = this.b("cost", "cost", objectSchemaInfo);
            this.k = this.b("customPrice", "customPrice", objectSchemaInfo);
            this.l = this.b("employeePrice", "employeePrice", objectSchemaInfo);
            this.m = this.b("manufacturerPrice", "manufacturerPrice", objectSchemaInfo);
            this.n = this.b("salePrice", "salePrice", objectSchemaInfo);
            this.o = this.b("webPrice", "webPrice", objectSchemaInfo);
            this.p = this.b("webDealerPrice", "webDealerPrice", objectSchemaInfo);
            this.q = this.b("wholesalePrice", "wholesalePrice", objectSchemaInfo);
            this.r = this.b("deleted", "deleted", objectSchemaInfo);
            // Registers the computed parents property against Item's itemClientGroupPrices, the
            // same triple o adds to the schema; it gets no key field of its own.
            this.a(schemaInfo, "parents", "Item", "itemClientGroupPrices");
        }

        /**
         * Copies every column key from src to dst; both must be a_2 instances or the casts throw
         * ClassCastException. A field added to a_2 must also be copied here, or dst keeps a stale
         * key.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 clientGroupPriceInfo = (a_2) src;
            final a_2 clientGroupPriceInfo2 = (a_2) dst;
            clientGroupPriceInfo2.e = clientGroupPriceInfo.e;
            clientGroupPriceInfo2.f = clientGroupPriceInfo.f;
            clientGroupPriceInfo2.g = clientGroupPriceInfo.g;
            clientGroupPriceInfo2.h = clientGroupPriceInfo.h;
            clientGroupPriceInfo2.i = clientGroupPriceInfo.i;
            clientGroupPriceInfo2.j = clientGroupPriceInfo.j;
            clientGroupPriceInfo2.k = clientGroupPriceInfo.k;
            clientGroupPriceInfo2.l = clientGroupPriceInfo.l;
            clientGroupPriceInfo2.m = clientGroupPriceInfo.m;
            clientGroupPriceInfo2.n = clientGroupPriceInfo.n;
            clientGroupPriceInfo2.o = clientGroupPriceInfo.o;
            clientGroupPriceInfo2.p = clientGroupPriceInfo.p;
            clientGroupPriceInfo2.q = clientGroupPriceInfo.q;
            clientGroupPriceInfo2.r = clientGroupPriceInfo.r;
        }
    }

    /**
     * Schema for this class, built once by o in the static initializer and handed out by p().
     */
    private static final OsObjectSchemaInfo r;
    /**
     * Column keys for this proxy's table, assigned by V2 from the object context.
     */
    private i1.a_2 p;
    /**
     * Per-proxy state. It stays null until V2 runs, and V2 uses that null to run its body only
     * once.
     */
    private ProxyState<ClientGroupPrice> q;

    i1() {
        this.q.k();
    }

    @Override
    public void V2() {
        if (this.q != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.p = (i1.a_2) context.c();
        this.q = new ProxyState<>(this);
        this.q.m(context.e());
        this.q.n(context.f());
        this.q.j(context.b());
        this.q.l(context.d());
    }

    @Override
    public long getId() {
        this.q.e().d();
        return this.q.f().getLong(this.p.e);
    }

    @Override
    public void setId(long value) {
        if (this.q.g()) {
            return;
        }
        this.q.e().d();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getClientGroup() {
        this.q.e().d();
        return this.q.f().getString(this.p.f);
    }

    @Override
    public void setClientGroup(String clientGroup) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            if (clientGroup == null) {
                row.getTable().K(this.p.f, row.getObjectKey(), true);
            } else {
                row.getTable().L(this.p.f, row.getObjectKey(), clientGroup, true);
            }
            return;
        }
        this.q.e().d();
        if (clientGroup == null) {
            this.q.f().setNull(this.p.f);
            return;
        }
        this.q.f().setString(this.p.f, clientGroup);
    }

    @Override
    public long getItemId() {
        this.q.e().d();
        return this.q.f().getLong(this.p.g);
    }

    @Override
    public void setItemId(long value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().J(this.p.g, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setLong(this.p.g, value);
    }

    @Override
    public Date getDateFrom() {
        this.q.e().d();
        if (this.q.f().isNull(this.p.h)) {
            return null;
        }
        return this.q.f().getDate(this.p.h);
    }

    @Override
    public void setDateFrom(Date dateFrom) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            if (dateFrom == null) {
                row.getTable().K(this.p.h, row.getObjectKey(), true);
            } else {
                row.getTable().G(this.p.h, row.getObjectKey(), dateFrom, true);
            }
            return;
        }
        this.q.e().d();
        if (dateFrom == null) {
            this.q.f().setNull(this.p.h);
            return;
        }
        this.q.f().setDate(this.p.h, dateFrom);
    }

    @Override
    public Date getDateTo() {
        this.q.e().d();
        if (this.q.f().isNull(this.p.i)) {
            return null;
        }
        return this.q.f().getDate(this.p.i);
    }

    @Override
    public void setDateTo(Date dateTo) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            if (dateTo == null) {
                row.getTable().K(this.p.i, row.getObjectKey(), true);
            } else {
                row.getTable().G(this.p.i, row.getObjectKey(), dateTo, true);
            }
            return;
        }
        this.q.e().d();
        if (dateTo == null) {
            this.q.f().setNull(this.p.i);
            return;
        }
        this.q.f().setDate(this.p.i, dateTo);
    }

    @Override
    public double getCost() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.j);
    }

    @Override
    public void setCost(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.j, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.j, value);
    }

    @Override
    public double getCustomPrice() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.k);
    }

    @Override
    public void setCustomPrice(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.k, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.k, value);
    }

    @Override
    public double getEmployeePrice() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.l);
    }

    @Override
    public void setEmployeePrice(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.l, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.l, value);
    }

    @Override
    public double getManufacturerPrice() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.m);
    }

    @Override
    public void setManufacturerPrice(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.m, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.m, value);
    }

    @Override
    public double getSalePrice() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.n);
    }

    @Override
    public void setSalePrice(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.n, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.n, value);
    }

    @Override
    public double getWebPrice() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.o);
    }

    @Override
    public void setWebPrice(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.o, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.o, value);
    }

    @Override
    public double getWebDealerPrice() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.p);
    }

    @Override
    public void setWebDealerPrice(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.p, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.p, value);
    }

    @Override
    public double getWholesalePrice() {
        this.q.e().d();
        return this.q.f().getDouble(this.p.q);
    }

    @Override
    public void setWholesalePrice(double value) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().H(this.p.q, row.getObjectKey(), value, true);
            return;
        }
        this.q.e().d();
        this.q.f().setDouble(this.p.q, value);
    }

    @Override
    public boolean getDeleted() {
        this.q.e().d();
        return this.q.f().getBoolean(this.p.r);
    }

    @Override
    public void setDeleted(boolean deleted) {
        if (this.q.g()) {
            if (!this.q.c()) {
                return;
            }
            final io.realm.internal.p row = this.q.f();
            row.getTable().F(this.p.r, row.getObjectKey(), deleted, true);
            return;
        }
        this.q.e().d();
        this.q.f().setBoolean(this.p.r, deleted);
    }

    @Override
    public ProxyState<?> E2() {
        return this.q;
    }

    public static OsObjectSchemaInfo p() {
        return r;
    }

    /**
     * Builds fresh column keys from the given schema; each call returns a new a_2.
     */
    public static i1.a_2 m(OsSchemaInfo schemaInfo) {
        return new i1.a_2(schemaInfo);
    }

    /**
     * Upserts one object and returns its object key. Unless h0.c(object) holds, a proxy attached
     * to a realm with the same path needs no write, and its existing key is returned. Otherwise
     * the row is found by id, created if missing, and every non-key column is overwritten from the
     * object.
     */
    public static long q(Realm realm, ClientGroupPrice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !h0.c(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
                return proxy.E2().f().getObjectKey();
            }
        }
        Table table = realm.V(ClientGroupPrice.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(ClientGroupPrice.class);
        // getId returns a primitive long, so the boxed value is never null and the search by id
        // always runs; -1 is the not-found result.
        Object primaryKeyValue = object.getId();
        long objectKey = -1L;
        if (primaryKeyValue != null) {
            objectKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.getId());
        }

        // A row is created only when the search missed, which keeps one row per id: inserting two
        // objects with id 7 rewrites the same row.
        if (objectKey == -1) {
            objectKey = OsObject.createRowWithPrimaryKey(table, columnInfo.e, object.getId());
        }

        // The key is cached before the fields are written, so callers sharing the map can see that
        // this object maps to objectKey.
        cache.put(object, objectKey);
        String clientGroup = object.getClientGroup();
        if (clientGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, clientGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, object.getItemId(), false);

        Date dateFrom = object.getDateFrom();
        if (dateFrom != null) {
            // Dates are stored as milliseconds from getTime; for example, a Date one second after
            // the epoch is stored as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, objectKey, dateFrom.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
        }
        Date dateTo = object.getDateTo();
        if (dateTo != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, objectKey, dateTo.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
        }
        // The doubles and the boolean have no null case and are always written.
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, objectKey, object.getCost(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.k, objectKey, object.getCustomPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.l, objectKey, object.getEmployeePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.m, objectKey, object.getManufacturerPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.n, objectKey, object.getSalePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.o, objectKey, object.getWebPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.p, objectKey, object.getWebDealerPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.q, objectKey, object.getWholesalePrice(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objectKey, object.getDeleted(), false);
        return objectKey;
    }

    /**
     * Bulk form of q over an iterator. The table, column info and primary key column are fetched
     * once, outside the loop. Objects already in the cache are skipped, so a duplicate entry in
     * the iterator is written only once. Attached proxies from a realm with the same path are
     * cached with their existing key and not rewritten.
     */
    public static void r(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V(ClientGroupPrice.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(ClientGroupPrice.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            ClientGroupPrice object = (ClientGroupPrice) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !h0.c(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.E2().f().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = object.getId();
            long objectKey = -1;
            if (primaryKeyValue != null) {
                objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
            }

            if (objectKey == -1) {
                objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
            }
            // Unlike q, nothing is returned; callers read each object's key from cache.
            cache.put(object, objectKey);
            String clientGroup = object.getClientGroup();
            if (clientGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, clientGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, object.getItemId(), false);

            Date dateFrom = object.getDateFrom();
            if (dateFrom != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, objectKey, dateFrom.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
            }
            Date dateTo = object.getDateTo();
            if (dateTo != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, objectKey, dateTo.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, objectKey, object.getCost(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.k, objectKey, object.getCustomPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.l, objectKey, object.getEmployeePrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.m, objectKey, object.getManufacturerPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.n, objectKey, object.getSalePrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.o, objectKey, object.getWebPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.p, objectKey, object.getWebDealerPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.q, objectKey, object.getWholesalePrice(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objectKey, object.getDeleted(), false);
        }
    }

    /**
     * Builds an unmanaged ClientGroupPrice holding copies of all fourteen field values. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth, for example depth 3 with
     * maxDepth 2. The cache records the depth at which each source object was copied.
     */
    public static ClientGroupPrice n(ClientGroupPrice realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ClientGroupPrice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ClientGroupPrice();
            cache.put(realmObject, new CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ClientGroupPrice) cachedObject.b;
            } else {
                unmanagedObject = (ClientGroupPrice) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // unmanagedObject is a plain ClientGroupPrice rather than an i1, so copying the id here
        // does not reach the proxy's throwing setId.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setClientGroup(realmObject.getClientGroup());
        unmanagedObject.setItemId(realmObject.getItemId());
        unmanagedObject.setDateFrom(realmObject.getDateFrom());
        unmanagedObject.setDateTo(realmObject.getDateTo());
        unmanagedObject.setCost(realmObject.getCost());
        unmanagedObject.setCustomPrice(realmObject.getCustomPrice());
        unmanagedObject.setEmployeePrice(realmObject.getEmployeePrice());
        unmanagedObject.setManufacturerPrice(realmObject.getManufacturerPrice());
        unmanagedObject.setSalePrice(realmObject.getSalePrice());
        unmanagedObject.setWebPrice(realmObject.getWebPrice());
        unmanagedObject.setWebDealerPrice(realmObject.getWebDealerPrice());
        unmanagedObject.setWholesalePrice(realmObject.getWholesalePrice());
        unmanagedObject.setDeleted(realmObject.getDeleted());
        return unmanagedObject;

    }

    /**
     * Copies object into realm, or returns it unchanged when it is already a proxy of a realm with
     * the same path. A proxy whose realm's c differs from this realm's c is rejected with
     * IllegalArgumentException before the path is compared.
     */
    public static ClientGroupPrice l(Realm realm, a_2 columnInfo, ClientGroupPrice object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !h0.c(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.E2().e() != null) {
                BaseRealm otherRealm = proxy.E2().e();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // A source object already copied during this operation returns its proxy, so repeated
        // references to it yield one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClientGroupPrice) cachedRealmObject;
        } else {
            ClientGroupPrice realmObject = null;
            boolean canUpdate = update;
            // With update set, an existing row with the same id is wrapped in a new proxy and then
            // overwritten by t. If no row has that id, canUpdate drops to false and k creates the
            // row.
            if (canUpdate) {
                Table table = realm.V(ClientGroupPrice.class);
                long pkColumnIndex = columnInfo.e;
                long rowIndex = table.f(pkColumnIndex, object.getId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // g fills the object context before new i1(), because V2 reads its column
                        // info and state from that context; a() sits in finally so it runs even
                        // when construction throws.
                        objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new i1();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? t(realm, columnInfo, realmObject, object, cache, flags) : k(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Wraps a freshly created row in a managed proxy.
    static i1 s(BaseRealm realm, io.realm.internal.p row) {
        // Follows the same context sequence as l, with g before constructing the proxy and a
        // after, but takes the column info from the realm's registry rather than from a caller.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.g(realm, row, realm.r().e(ClientGroupPrice.class), false, Collections.<String> emptyList());
        i1 proxyObject = new i1();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Creates a row from newObject. The builder collects all fourteen values keyed by column, r()
     * produces the row, and s wraps it in a proxy.
     */
    public static ClientGroupPrice k(Realm realm, a_2 columnInfo, ClientGroupPrice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClientGroupPrice) cachedRealmObject;
        }
        Table table = realm.V(ClientGroupPrice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.e, newObject.getId());
        builder.p(columnInfo.f, newObject.getClientGroup());
        builder.h(columnInfo.g, newObject.getItemId());
        builder.c(columnInfo.h, newObject.getDateFrom());
        builder.c(columnInfo.i, newObject.getDateTo());
        builder.d(columnInfo.j, newObject.getCost());
        builder.d(columnInfo.k, newObject.getCustomPrice());
        builder.d(columnInfo.l, newObject.getEmployeePrice());
        builder.d(columnInfo.m, newObject.getManufacturerPrice());
        builder.d(columnInfo.n, newObject.getSalePrice());
        builder.d(columnInfo.o, newObject.getWebPrice());
        builder.d(columnInfo.p, newObject.getWebDealerPrice());
        builder.d(columnInfo.q, newObject.getWholesalePrice());
        builder.b(columnInfo.r, newObject.getDeleted());

        i1 x = s(realm, builder.r());
        // Caching the new proxy under the source object lets later references to that source
        // return it from the top of k instead of creating a second row.
        cache.put(newObject, x);
        return x;
    }

    /**
     * Overwrites the row behind realmObject with all fourteen values from newObject, id included,
     * through builder.u(), and returns the existing proxy rather than a new one.
     */
    static ClientGroupPrice t(Realm realm, a_2 columnInfo, ClientGroupPrice realmObject, ClientGroupPrice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(ClientGroupPrice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.e, newObject.getId());
        builder.p(columnInfo.f, newObject.getClientGroup());
        builder.h(columnInfo.g, newObject.getItemId());
        builder.c(columnInfo.h, newObject.getDateFrom());
        builder.c(columnInfo.i, newObject.getDateTo());
        builder.d(columnInfo.j, newObject.getCost());
        builder.d(columnInfo.k, newObject.getCustomPrice());
        builder.d(columnInfo.l, newObject.getEmployeePrice());
        builder.d(columnInfo.m, newObject.getManufacturerPrice());
        builder.d(columnInfo.n, newObject.getSalePrice());
        builder.d(columnInfo.o, newObject.getWebPrice());
        builder.d(columnInfo.p, newObject.getWebDealerPrice());
        builder.d(columnInfo.q, newObject.getWholesalePrice());
        builder.b(columnInfo.r, newObject.getDeleted());
        builder.u();
        return realmObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || i1.class != o.getClass()) return false;

        i1 aClientGroupPrice = (i1) o;

        BaseRealm realm = this.q.e();
        BaseRealm otherRealm = aClientGroupPrice.q.e();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.x() != otherRealm.x()) {
            return false;
        }
        // Because version IDs are compared, proxies of the same row read at different versions are
        // unequal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = this.q.f().getTable().r();
        String otherTableName = aClientGroupPrice.q.f().getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return this.q.f().getObjectKey() == aClientGroupPrice.q.f().getObjectKey();

    }

    @Override
    public int hashCode() {
        String realmName = this.q.e().getPath();
        String tableName = this.q.f().getTable().r();
        long objKey = this.q.f().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, and key 4294967296 gives 1, because its
        // high word 1 is XORed into its all-zero low word.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    static {
        // Builds the schema once, when the class is loaded.
        r = o();}

    /**
     * Declares the ItemClientGroupPrice schema with 14 persisted fields and 1 computed property,
     * matching the counts passed to the builder. Only id sets the third flag, which fits its role
     * as the key column. The fifth flag is false exactly for clientGroup, dateFrom and dateTo, the
     * fields whose setters accept null.
     */
    private static OsObjectSchemaInfo o() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ItemClientGroupPrice", false, 14, 1);

        builder.c("id", RealmFieldType.INTEGER, true, false, true);
        builder.c("clientGroup", RealmFieldType.STRING, false, false, false);
        builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("dateFrom", RealmFieldType.DATE, false, false, false);
        builder.c("dateTo", RealmFieldType.DATE, false, false, false);
        builder.c("cost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("customPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("employeePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("manufacturerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("salePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("webPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("webDealerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("wholesalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("deleted", RealmFieldType.BOOLEAN, false, false, true);
        // The computed parents property links back from Item's itemClientGroupPrices, the same
        // triple that a_2 registers.
        builder.a("parents", "Item", "itemClientGroupPrices");
        return builder.e();
    }
}
