/*
 * Stores StockAdjustmentItem records in a Realm table and presents them as live objects. g3
 * subclasses the model, so a managed instance reads and writes its 63 columns through a Row rather
 * than through plain fields. On the way in, s3 either overwrites a row that has the same uid
 * (through A3) or builds a new row (r3), while x3 and y3 write straight through native Table
 * setters as insert-or-update. On the way out, u3 copies a row into a fresh unmanaged
 * StockAdjustmentItem. Column keys live in the nested a_2, resolved from the schema that v3
 * declares. Each proxy keeps one a_2 in m0 and its row binding in n0, and both are filled by
 * realm$injectObjectContext from the context that z3 and s3 load just before they construct a
 * proxy.
 */
package io.realm;

import app.stock.adjustment.StockAdjustmentItem;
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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Within this file, new instances are created only in z3 and s3, each time between
 * objectContext.g(...) and objectContext.a(), so realm$injectObjectContext finds a loaded context
 * when the proxy is built. All data lives in the bound row, not in inherited fields.
 */
public class g3 extends StockAdjustmentItem
        implements RealmObjectProxy, h3 {

    /**
     * Built once, by v3, when the class initialises. w3 returns this same instance on every call,
     * so the schema description is never rebuilt.
     */
    private static final OsObjectSchemaInfo o0 = v3();

    /**
     * Column keys for this proxy's table, assigned once by realm$injectObjectContext. Every getter
     * and setter indexes the row with one of its fields, for example m0.y for instoreLocation.
     */
    private a_2 m0;
    /**
     * Binding between this proxy and its realm and row: n0.e() yields the BaseRealm and n0.f() the
     * Row. It is set by realm$injectObjectContext and never replaced, because that method returns
     * early once n0 is non-null.
     */
    private ProxyState<StockAdjustmentItem> n0;

    g3() {
        // n0 has no initializer, so a value stored while the superclass constructor runs survives
        // into this body. This call relies on n0 already being assigned by that point.
        n0.k();
    }

    /**
     * Writes every field of the given object onto the already managed object.
     */
    static StockAdjustmentItem A3(Realm realm, a_2 columnInfo, StockAdjustmentItem realmObject,
            StockAdjustmentItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The values are gathered from newObject into an OsObjectBuilder for the
        // StockAdjustmentItem table and handed over in one u() call. realmObject is not touched
        // and is returned as is, so any change it shows comes through the row it is bound to.
        Table table = realm.V(StockAdjustmentItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is staged like every other column. The builder method follows the column type
        // declared in v3: p for String, h for long, d for Double and double, g for int, c for Date
        // and b for boolean.
        builder.p(columnInfo.e, newObject.d());
        // Columns appear in the same order as in v3 and a_2, one line each. A new field needs a
        // matching line here, in r3, in x3, in y3 and in u3, or that copy path will skip it.
        builder.h(columnInfo.f, newObject.a());
        builder.d(columnInfo.g, newObject.z1());
        builder.p(columnInfo.h, newObject.F1());
        builder.d(columnInfo.i, newObject.l1());
        builder.g(columnInfo.j, newObject.Z0());
        builder.p(columnInfo.k, newObject.F0());
        builder.p(columnInfo.l, newObject.o0());
        builder.d(columnInfo.m, newObject.C0());
        builder.d(columnInfo.n, newObject.b0());
        builder.p(columnInfo.o, newObject.d0());
        builder.c(columnInfo.p, newObject.i0());
        builder.p(columnInfo.q, newObject.U());
        builder.p(columnInfo.r, newObject.v());
        builder.p(columnInfo.s, newObject.n0());
        builder.p(columnInfo.t, newObject.g0());
        builder.d(columnInfo.u, newObject.u1());
        builder.p(columnInfo.v, newObject.R());
        builder.p(columnInfo.w, newObject.P());
        builder.c(columnInfo.x, newObject.F());
        builder.p(columnInfo.y, newObject.B1());
        builder.p(columnInfo.z, newObject.g());
        builder.h(columnInfo.A, newObject.f());
        builder.p(columnInfo.B, newObject.j());
        builder.p(columnInfo.C, newObject.p());
        builder.p(columnInfo.D, newObject.r());
        builder.d(columnInfo.E, newObject.K0());
        builder.p(columnInfo.F, newObject.a1());
        builder.d(columnInfo.G, newObject.G1());
        builder.p(columnInfo.H, newObject.getSupportFragmentManager());
        builder.d(columnInfo.I, newObject.j1());
        builder.p(columnInfo.J, newObject.y());
        builder.p(columnInfo.K, newObject.x1());
        builder.p(columnInfo.L, newObject.T0());
        builder.d(columnInfo.M, newObject.z0());
        builder.d(columnInfo.N, newObject.R0());
        builder.d(columnInfo.O, newObject.W0());
        builder.d(columnInfo.P, newObject.Q0());
        builder.d(columnInfo.Q, newObject.g1());
        builder.d(columnInfo.R, newObject.Y0());
        builder.d(columnInfo.S, newObject.D1());
        builder.d(columnInfo.T, newObject.O0());
        builder.d(columnInfo.U, newObject.U0());
        builder.p(columnInfo.V, newObject.H1());
        builder.p(columnInfo.W, newObject.q());
        builder.d(columnInfo.X, newObject.S0());
        builder.g(columnInfo.Y, newObject.y1());
        builder.d(columnInfo.Z, newObject.L());
        builder.g(columnInfo.a0, newObject.w0());
        builder.h(columnInfo.b0, newObject.s0());
        builder.g(columnInfo.c0, newObject.u());
        builder.d(columnInfo.d0, newObject.E1());
        builder.p(columnInfo.e0, newObject.n());
        builder.p(columnInfo.f0, newObject.G());
        builder.p(columnInfo.g0, newObject.Y());
        builder.d(columnInfo.h0, newObject.M0());
        builder.d(columnInfo.i0, newObject.X0());
        builder.d(columnInfo.j0, newObject.W());
        builder.p(columnInfo.k0, newObject.m0());
        builder.b(columnInfo.l0, newObject.J0());
        builder.b(columnInfo.m0, newObject.C1());
        builder.c(columnInfo.n0, newObject.N());
        builder.c(columnInfo.o0, newObject.J());
        // The builder is a local, used for this single write and then dropped. The method stages
        // nothing else and returns right after this call.
        builder.u();
        return realmObject;
    }

    /**
     * Copies an unmanaged object into a new managed row.
     */
    public static StockAdjustmentItem r3(Realm realm, a_2 columnInfo, StockAdjustmentItem newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this object was already copied earlier in the same operation. The managed
        // copy made then is returned, and no second row is built for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StockAdjustmentItem) cachedRealmObject;
        }
        Table table = realm.V(StockAdjustmentItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The values are staged exactly as in A3. The difference is the end of the method: here
        // the builder yields a brand-new row instead of applying values to an existing one.
        builder.p(columnInfo.e, newObject.d());
        builder.h(columnInfo.f, newObject.a());
        builder.d(columnInfo.g, newObject.z1());
        builder.p(columnInfo.h, newObject.F1());
        builder.d(columnInfo.i, newObject.l1());
        builder.g(columnInfo.j, newObject.Z0());
        builder.p(columnInfo.k, newObject.F0());
        builder.p(columnInfo.l, newObject.o0());
        builder.d(columnInfo.m, newObject.C0());
        builder.d(columnInfo.n, newObject.b0());
        builder.p(columnInfo.o, newObject.d0());
        builder.c(columnInfo.p, newObject.i0());
        builder.p(columnInfo.q, newObject.U());
        builder.p(columnInfo.r, newObject.v());
        builder.p(columnInfo.s, newObject.n0());
        builder.p(columnInfo.t, newObject.g0());
        builder.d(columnInfo.u, newObject.u1());
        builder.p(columnInfo.v, newObject.R());
        builder.p(columnInfo.w, newObject.P());
        builder.c(columnInfo.x, newObject.F());
        builder.p(columnInfo.y, newObject.B1());
        builder.p(columnInfo.z, newObject.g());
        builder.h(columnInfo.A, newObject.f());
        builder.p(columnInfo.B, newObject.j());
        builder.p(columnInfo.C, newObject.p());
        builder.p(columnInfo.D, newObject.r());
        builder.d(columnInfo.E, newObject.K0());
        builder.p(columnInfo.F, newObject.a1());
        builder.d(columnInfo.G, newObject.G1());
        builder.p(columnInfo.H, newObject.getSupportFragmentManager());
        builder.d(columnInfo.I, newObject.j1());
        builder.p(columnInfo.J, newObject.y());
        builder.p(columnInfo.K, newObject.x1());
        builder.p(columnInfo.L, newObject.T0());
        builder.d(columnInfo.M, newObject.z0());
        builder.d(columnInfo.N, newObject.R0());
        builder.d(columnInfo.O, newObject.W0());
        builder.d(columnInfo.P, newObject.Q0());
        builder.d(columnInfo.Q, newObject.g1());
        builder.d(columnInfo.R, newObject.Y0());
        builder.d(columnInfo.S, newObject.D1());
        builder.d(columnInfo.T, newObject.O0());
        builder.d(columnInfo.U, newObject.U0());
        builder.p(columnInfo.V, newObject.H1());
        builder.p(columnInfo.W, newObject.q());
        builder.d(columnInfo.X, newObject.S0());
        builder.g(columnInfo.Y, newObject.y1());
        builder.d(columnInfo.Z, newObject.L());
        builder.g(columnInfo.a0, newObject.w0());
        builder.h(columnInfo.b0, newObject.s0());
        builder.g(columnInfo.c0, newObject.u());
        builder.d(columnInfo.d0, newObject.E1());
        builder.p(columnInfo.e0, newObject.n());
        builder.p(columnInfo.f0, newObject.G());
        builder.p(columnInfo.g0, newObject.Y());
        builder.d(columnInfo.h0, newObject.M0());
        builder.d(columnInfo.i0, newObject.X0());
        builder.d(columnInfo.j0, newObject.W());
        builder.p(columnInfo.k0, newObject.m0());
        builder.b(columnInfo.l0, newObject.J0());
        builder.b(columnInfo.m0, newObject.C1());
        builder.c(columnInfo.n0, newObject.N());
        builder.c(columnInfo.o0, newObject.J());
        // builder.r() yields the Row of the new object, which z3 wraps in a proxy bound to this
        // realm and to the StockAdjustmentItem column info.
        g3 managedCopy = z3(realm, builder.r());
        // Recorded before returning, so any later reference to newObject within the same copy
        // resolves to this proxy instead of creating another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Copies the object into the Realm; with update set, an existing row with the same uid is overwritten.
     */
    public static StockAdjustmentItem s3(Realm realm, a_2 columnInfo, StockAdjustmentItem object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Proxies are checked first, through RealmObject.c and the realm the proxy reports. This
        // decides whether the object can be returned without any copy.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e();
                // The c fields of the two realms must match. When they differ the copy is refused
                // with IllegalArgumentException, as the message states, because the object belongs
                // to a Realm instance on another thread.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same c and the same file path means the object is already stored here, so it is
                // returned as is and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here but used only on the update path, where it is loaded with the found row
        // before a proxy is constructed.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // A cached entry means this object was already handled in the current copy, and the
        // earlier result is returned as is.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StockAdjustmentItem) cachedRealmObject;
        }
        g3 realmObject = null;
        boolean canUpdate;
        // With update set, the row is looked up by uid in the pkColumnKey column. A null uid and a
        // non-null uid take different lookups, table.g and table.h, and either one reports -1 when
        // nothing matches.
        if (update) {
            Table table = realm.V(StockAdjustmentItem.class);
            long pkColumnKey = columnInfo.e;
            String primaryKeyValue = object.d();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = table.g(pkColumnKey);
            } else {
                objKey = table.h(pkColumnKey, primaryKeyValue);
            }
            // -1 means no row carries this uid. Even with update set, the object then takes the
            // insert path through r3.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is loaded with the found row before the g3 is constructed, so
                    // the new proxy binds to that existing row rather than to a fresh one.
                    objectContext.g(realm, table.u(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new g3();
                    // Cached under the incoming object, so that a repeat visit during this copy
                    // finds the managed proxy.
                    cache.put(object, realmObject);
                } finally {
                    // The finally block pairs the a() call with the g(...) call above, so the
                    // pairing holds even if constructing the proxy throws.
                    objectContext.a();
                }
                // This is the only place canUpdate becomes true: update was requested and a row
                // with this uid exists.
                canUpdate = update;
            }
        } else {
            // Without update, canUpdate is false and every call goes to r3.
            canUpdate = update;
        }
        StockAdjustmentItem result = realmObject;
        // Example: with update true and uid "A1" already stored, A3 overwrites that row's columns
        // and the proxy bound to it is returned. With update true and "A1" absent, or with update
        // false, r3 builds a new row.
        if (canUpdate) {
            A3(realm, columnInfo, result, object, cache, flags);
        } else {
            result = r3(realm, columnInfo, object, update, cache, flags);
        }
        return result;
    }

    public static a_2 t3(OsSchemaInfo schemaInfo) {
        // Each call builds a new a_2, which resolves every column key by name from the given
        // schema. Nothing is cached here.
        return new a_2(schemaInfo);
    }

    /**
     * Creates an unmanaged copy of the object, going no deeper than maxDepth.
     */
    public static StockAdjustmentItem u3(StockAdjustmentItem realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the depth limit is exceeded or the source is null. For example,
        // currentDepth 3 with maxDepth 2 yields null, while currentDepth 2 with maxDepth 2 still
        // copies.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            StockAdjustmentItem unmanagedObject;
            // On a first visit, a fresh unmanaged object is registered together with the depth it
            // was reached at, before its fields are filled, so a repeat visit finds it.
            if (cachedObject == null) {
                unmanagedObject = new StockAdjustmentItem();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Seen before at an equal or shallower depth, the earlier copy is returned
                // untouched. Seen at depth 2 and now reached at depth 1, the test 1 >= 2 fails, so
                // the fields are copied again into the same object and the recorded depth drops to
                // 1.
                if (currentDepth >= cachedObject.a) {
                    return (StockAdjustmentItem) cachedObject.b;
                }
                unmanagedObject = (StockAdjustmentItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // Every column is copied through the model's plain setters, uid included, so the
            // result has no tie to the row. The schema has only scalar, String and Date columns,
            // so maxDepth matters only for the check at the top.
            unmanagedObject.c(realmObject.d());
            unmanagedObject.b(realmObject.a());
            unmanagedObject.J1(realmObject.z1());
            unmanagedObject.N0(realmObject.F1());
            unmanagedObject.N1(realmObject.l1());
            unmanagedObject.M1(realmObject.Z0());
            unmanagedObject.A0(realmObject.F0());
            unmanagedObject.q0(realmObject.o0());
            unmanagedObject.p0(realmObject.C0());
            unmanagedObject.L1(realmObject.b0());
            unmanagedObject.e0(realmObject.d0());
            unmanagedObject.f0(realmObject.i0());
            unmanagedObject.S(realmObject.U());
            unmanagedObject.t(realmObject.v());
            unmanagedObject.t0(realmObject.n0());
            unmanagedObject.k0(realmObject.g0());
            unmanagedObject.t1(realmObject.u1());
            unmanagedObject.Z(realmObject.R());
            unmanagedObject.j0(realmObject.P());
            unmanagedObject.z(realmObject.F());
            unmanagedObject.q1(realmObject.B1());
            unmanagedObject.h(realmObject.g());
            unmanagedObject.e(realmObject.f());
            unmanagedObject.k(realmObject.j());
            unmanagedObject.i(realmObject.p());
            unmanagedObject.m(realmObject.r());
            unmanagedObject.H0(realmObject.K0());
            unmanagedObject.P0(realmObject.a1());
            unmanagedObject.e1(realmObject.G1());
            unmanagedObject.y0(realmObject.getSupportFragmentManager());
            unmanagedObject.d1(realmObject.j1());
            unmanagedObject.E0(realmObject.y());
            unmanagedObject.m1(realmObject.x1());
            unmanagedObject.f1(realmObject.T0());
            unmanagedObject.I0(realmObject.z0());
            unmanagedObject.c1(realmObject.R0());
            unmanagedObject.o1(realmObject.W0());
            unmanagedObject.V0(realmObject.Q0());
            unmanagedObject.h1(realmObject.g1());
            unmanagedObject.w1(realmObject.Y0());
            unmanagedObject.r1(realmObject.D1());
            unmanagedObject.k1(realmObject.O0());
            unmanagedObject.s1(realmObject.U0());
            unmanagedObject.b1(realmObject.H1());
            unmanagedObject.o(realmObject.q());
            unmanagedObject.K1(realmObject.S0());
            unmanagedObject.I1(realmObject.y1());
            unmanagedObject.l0(realmObject.L());
            unmanagedObject.n1(realmObject.w0());
            unmanagedObject.x0(realmObject.s0());
            unmanagedObject.w(realmObject.u());
            unmanagedObject.v1(realmObject.E1());
            unmanagedObject.l(realmObject.n());
            unmanagedObject.K(realmObject.G());
            unmanagedObject.X(realmObject.Y());
            unmanagedObject.i1(realmObject.M0());
            unmanagedObject.A1(realmObject.X0());
            unmanagedObject.Q(realmObject.W());
            unmanagedObject.u0(realmObject.m0());
            unmanagedObject.L0(realmObject.J0());
            unmanagedObject.p1(realmObject.C1());
            unmanagedObject.H(realmObject.N());
            unmanagedObject.x(realmObject.J());
            // The same object that was registered in the cache is returned, so callers holding the
            // cache see identical instances.
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Builds the schema this class expects for 'StockAdjustmentItem'.
     */
    private static OsObjectSchemaInfo v3() {
        // The builder takes the class name, a false flag, 63 and 0. 63 equals the number of
        // property lines below and the size a_2 passes to ColumnInfo, and all three must stay
        // equal.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockAdjustmentItem", false, 63, 0);
        // Only uid has the first flag set, and uid is the column that s3, x3 and y3 search by. The
        // last flag is set for the int, long, double and boolean columns and cleared for the
        // String and Date columns and the four boxed Double ones.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        // INTEGER backs both the long fields (id, itemId, stockTakeId) and the int fields
        // (adjustType and the other type columns). The int getters narrow the stored long with a
        // cast.
        builder.c("id", RealmFieldType.INTEGER, false, false, true);
        // adjustAvailable is one of four nullable DOUBLE columns, along with adjustQuantity,
        // averageCost and restrictedAdjustQuantity. Their model getters return Double, and the
        // copy code writes a null for them when the value is absent.
        builder.c("adjustAvailable", RealmFieldType.DOUBLE, false, false, false);
        builder.c("adjustedBy", RealmFieldType.STRING, false, false, false);
        builder.c("adjustQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.c("adjustType", RealmFieldType.INTEGER, false, false, true);
        builder.c("alternateLookUp", RealmFieldType.STRING, false, false, false);
        builder.c("alternateSerialNo", RealmFieldType.STRING, false, false, false);
        builder.c("availableQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("averageCost", RealmFieldType.DOUBLE, false, false, false);
        builder.c("barcode", RealmFieldType.STRING, false, false, false);
        // DATE columns hold java.util.Date values. x3 and y3 write them as their getTime()
        // milliseconds through nativeSetTimestamp.
        builder.c("batchExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.c("batchNo", RealmFieldType.STRING, false, false, false);
        builder.c("batchOutletId", RealmFieldType.STRING, false, false, false);
        builder.c("branchId", RealmFieldType.STRING, false, false, false);
        builder.c("brand", RealmFieldType.STRING, false, false, false);
        builder.c("calculationPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("category", RealmFieldType.STRING, false, false, false);
        builder.c("confirmedBy", RealmFieldType.STRING, false, false, false);
        builder.c("dateTime", RealmFieldType.DATE, false, false, false);
        builder.c("instoreLocation", RealmFieldType.STRING, false, false, false);
        builder.c("itemCode", RealmFieldType.STRING, false, false, false);
        builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("matrixBarcode", RealmFieldType.STRING, false, false, false);
        builder.c("matrixX", RealmFieldType.STRING, false, false, false);
        builder.c("matrixY", RealmFieldType.STRING, false, false, false);
        builder.c("mgstTaxAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("mgstTaxCode", RealmFieldType.STRING, false, false, false);
        builder.c("mgstTaxPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.c("name", RealmFieldType.STRING, false, false, false);
        builder.c("onhandQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("packageId", RealmFieldType.STRING, false, false, false);
        builder.c("pairId", RealmFieldType.STRING, false, false, false);
        builder.c("parentId", RealmFieldType.STRING, false, false, false);
        builder.c("physicalQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaCustomPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaEmployeePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaManufacturerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaSalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaWebDealerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaWebPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaWholesalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("requestedBy", RealmFieldType.STRING, false, false, false);
        builder.c("remark", RealmFieldType.STRING, false, false, false);
        builder.c("restrictedAdjustQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.c("restrictedAdjustType", RealmFieldType.INTEGER, false, false, true);
        builder.c("restrictedQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("stockAdjustType", RealmFieldType.INTEGER, false, false, true);
        builder.c("stockTakeId", RealmFieldType.INTEGER, false, false, true);
        builder.c("stockType", RealmFieldType.INTEGER, false, false, true);
        builder.c("totalTaxAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("uniqueId", RealmFieldType.STRING, false, false, false);
        builder.c("uom", RealmFieldType.STRING, false, false, false);
        builder.c("uomAvailableQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("uomOnhandQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("uomQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("vendor", RealmFieldType.STRING, false, false, false);
        // The two BOOLEAN columns have the last flag set, so x3 and y3 always write a value to
        // them and never a null.
        builder.c("isBatchControl", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isInclusiveMgst", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("createDateTime", RealmFieldType.DATE, false, false, false);
        builder.c("modifyDateTime", RealmFieldType.DATE, false, false, false);
        // builder.e() produces the finished description that o0 keeps for the life of the class.
        return builder.e();
    }

    public static OsObjectSchemaInfo w3() {
        // Returns the instance held in o0 rather than calling v3 again.
        return o0;
    }

    /**
     * Inserts the object, or updates the row with the same uid, and returns the row key.
     */
    public static long x3(Realm realm, StockAdjustmentItem object, Map<RealmModel, Long> cache) {
        // An object already stored in this realm's file needs no write, and its existing object
        // key is returned at once.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().f().getObjectKey();
            }
        }
        Table table = realm.V(StockAdjustmentItem.class);
        long nativePtr = table.getNativePtr();
        // Column keys come from the realm's own lookup for StockAdjustmentItem rather than from a
        // proxy, because the input may be unmanaged and carry no column info.
        a_2 columnInfo = (a_2) realm.r().e(StockAdjustmentItem.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.d();
        long nativeFindFirstNull;
        // A null uid is matched with nativeFindFirstNull, any other uid with
        // nativeFindFirstString. Either call returns -1 when no row matches.
        if (primaryKeyValue == null) {
            nativeFindFirstNull = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            nativeFindFirstNull = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
        }
        // When nothing is found (-1), a row is created carrying this uid. Otherwise the found key
        // is reused and every other column is overwritten below, which makes this an
        // insert-or-update.
        long objKey = nativeFindFirstNull == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : nativeFindFirstNull;
        // The cache records the key before any column is written, so a later lookup in the same
        // pass sees this object as handled.
        cache.put(object, objKey);
        // uid is not written again, because the row was found or created with it. The trailing
        // false is passed to every native setter here and in y3, whereas the proxy setters pass
        // true in their n0.g() branch.
        Table.nativeSetLong(nativePtr, columnInfo.f, objKey, object.a(), false);
        // Nullable columns follow one pattern: a non-null value goes through the typed setter, and
        // a null clears the cell with nativeSetNull. A null in the input therefore replaces an
        // older value on update.
        Double adjustAvailable = object.z1();
        if (adjustAvailable != null) {
            Table.nativeSetDouble(nativePtr, columnInfo.g, objKey, adjustAvailable, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.g, objKey, false);
        }
        String adjustedBy = object.F1();
        if (adjustedBy != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, objKey, adjustedBy, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.h, objKey, false);
        }
        Double adjustQuantity = object.l1();
        if (adjustQuantity != null) {
            Table.nativeSetDouble(nativePtr, columnInfo.i, objKey, adjustQuantity, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.i, objKey, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.j, objKey, object.Z0(), false);
        String alternateLookUp = object.F0();
        if (alternateLookUp != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, objKey, alternateLookUp, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.k, objKey, false);
        }
        String alternateSerialNo = object.o0();
        if (alternateSerialNo != null) {
            Table.nativeSetString(nativePtr, columnInfo.l, objKey, alternateSerialNo, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.l, objKey, false);
        }
        // Primitive double columns have no null case. The getter's value is written as is, and 0.0
        // is stored like any other number.
        Table.nativeSetDouble(nativePtr, columnInfo.m, objKey, object.C0(), false);
        Double averageCost = object.b0();
        if (averageCost != null) {
            Table.nativeSetDouble(nativePtr, columnInfo.n, objKey, averageCost, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.n, objKey, false);
        }
        String barcode = object.d0();
        if (barcode != null) {
            Table.nativeSetString(nativePtr, columnInfo.o, objKey, barcode, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.o, objKey, false);
        }
        Date batchExpiryDate = object.i0();
        if (batchExpiryDate != null) {
            // Dates are stored as their getTime() value: a Date 1000 ms after the epoch is written
            // as 1000.
            Table.nativeSetTimestamp(nativePtr, columnInfo.p, objKey, batchExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.p, objKey, false);
        }
        String batchNo = object.U();
        if (batchNo != null) {
            Table.nativeSetString(nativePtr, columnInfo.q, objKey, batchNo, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.q, objKey, false);
        }
        String batchOutletId = object.v();
        if (batchOutletId != null) {
            Table.nativeSetString(nativePtr, columnInfo.r, objKey, batchOutletId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.r, objKey, false);
        }
        String branchId = object.n0();
        if (branchId != null) {
            Table.nativeSetString(nativePtr, columnInfo.s, objKey, branchId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.s, objKey, false);
        }
        String brand = object.g0();
        if (brand != null) {
            Table.nativeSetString(nativePtr, columnInfo.t, objKey, brand, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.t, objKey, false);
        }
        // calculationPrice is a primitive double and is always written, so an update replaces the
        // stored value even when the input holds 0.0.
        Table.nativeSetDouble(nativePtr, columnInfo.u, objKey, object.u1(), false);
        String category = object.R();
        if (category != null) {
            Table.nativeSetString(nativePtr, columnInfo.v, objKey, category, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.v, objKey, false);
        }
        String confirmedBy = object.P();
        if (confirmedBy != null) {
            Table.nativeSetString(nativePtr, columnInfo.w, objKey, confirmedBy, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.w, objKey, false);
        }
        Date dateTime = object.F();
        if (dateTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.x, objKey, dateTime.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.x, objKey, false);
        }
        String instoreLocation = object.B1();
        if (instoreLocation != null) {
            Table.nativeSetString(nativePtr, columnInfo.y, objKey, instoreLocation, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.y, objKey, false);
        }
        String itemCode = object.g();
        if (itemCode != null) {
            Table.nativeSetString(nativePtr, columnInfo.z, objKey, itemCode, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.z, objKey, false);
        }
        // itemId is a primitive long, written directly like id, without a null branch.
        Table.nativeSetLong(nativePtr, columnInfo.A, objKey, object.f(), false);
        String matrixBarcode = object.j();
        if (matrixBarcode != null) {
            Table.nativeSetString(nativePtr, columnInfo.B, objKey, matrixBarcode, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.B, objKey, false);
        }
        String matrixX = object.p();
        if (matrixX != null) {
            Table.nativeSetString(nativePtr, columnInfo.C, objKey, matrixX, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.C, objKey, false);
        }
        String matrixY = object.r();
        if (matrixY != null) {
            Table.nativeSetString(nativePtr, columnInfo.D, objKey, matrixY, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.D, objKey, false);
        }
        Table.nativeSetDouble(nativePtr, columnInfo.E, objKey, object.K0(), false);
        String mgstTaxCode = object.a1();
        if (mgstTaxCode != null) {
            Table.nativeSetString(nativePtr, columnInfo.F, objKey, mgstTaxCode, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.F, objKey, false);
        }
        Table.nativeSetDouble(nativePtr, columnInfo.G, objKey, object.G1(), false);
        // The name column H is filled from getSupportFragmentManager(), the same source A3, r3 and
        // u3 use for this column.
        String name = object.getSupportFragmentManager();
        if (name != null) {
            Table.nativeSetString(nativePtr, columnInfo.H, objKey, name, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.H, objKey, false);
        }
        Table.nativeSetDouble(nativePtr, columnInfo.I, objKey, object.j1(), false);
        String packageId = object.y();
        if (packageId != null) {
            Table.nativeSetString(nativePtr, columnInfo.J, objKey, packageId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.J, objKey, false);
        }
        String pairId = object.x1();
        if (pairId != null) {
            Table.nativeSetString(nativePtr, columnInfo.K, objKey, pairId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.K, objKey, false);
        }
        String parentId = object.T0();
        if (parentId != null) {
            Table.nativeSetString(nativePtr, columnInfo.L, objKey, parentId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.L, objKey, false);
        }
        // The nine values from physicalQuantity to priceSchemaWholesalePrice are primitive
        // doubles, written one after another without null checks.
        Table.nativeSetDouble(nativePtr, columnInfo.M, objKey, object.z0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.N, objKey, object.R0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.O, objKey, object.W0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.P, objKey, object.Q0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.Q, objKey, object.g1(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.R, objKey, object.Y0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.S, objKey, object.D1(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.T, objKey, object.O0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.U, objKey, object.U0(), false);
        String requestedBy = object.H1();
        if (requestedBy != null) {
            Table.nativeSetString(nativePtr, columnInfo.V, objKey, requestedBy, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.V, objKey, false);
        }
        String remark = object.q();
        if (remark != null) {
            Table.nativeSetString(nativePtr, columnInfo.W, objKey, remark, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.W, objKey, false);
        }
        Double restrictedAdjustQuantity = object.S0();
        if (restrictedAdjustQuantity != null) {
            Table.nativeSetDouble(nativePtr, columnInfo.X, objKey, restrictedAdjustQuantity, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.X, objKey, false);
        }
        // int values widen to long when written here. Reading back through y1() casts the long to
        // int again.
        Table.nativeSetLong(nativePtr, columnInfo.Y, objKey, object.y1(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.Z, objKey, object.L(), false);
        Table.nativeSetLong(nativePtr, columnInfo.a0, objKey, object.w0(), false);
        Table.nativeSetLong(nativePtr, columnInfo.b0, objKey, object.s0(), false);
        Table.nativeSetLong(nativePtr, columnInfo.c0, objKey, object.u(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.d0, objKey, object.E1(), false);
        String type = object.n();
        if (type != null) {
            Table.nativeSetString(nativePtr, columnInfo.e0, objKey, type, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.e0, objKey, false);
        }
        String uniqueId = object.G();
        if (uniqueId != null) {
            Table.nativeSetString(nativePtr, columnInfo.f0, objKey, uniqueId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.f0, objKey, false);
        }
        String uom = object.Y();
        if (uom != null) {
            Table.nativeSetString(nativePtr, columnInfo.g0, objKey, uom, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.g0, objKey, false);
        }
        Table.nativeSetDouble(nativePtr, columnInfo.h0, objKey, object.M0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.i0, objKey, object.X0(), false);
        Table.nativeSetDouble(nativePtr, columnInfo.j0, objKey, object.W(), false);
        String vendor = object.m0();
        if (vendor != null) {
            Table.nativeSetString(nativePtr, columnInfo.k0, objKey, vendor, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.k0, objKey, false);
        }
        // Booleans go in without a null branch, matching the required flag that v3 sets on both
        // columns.
        Table.nativeSetBoolean(nativePtr, columnInfo.l0, objKey, object.J0(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.m0, objKey, object.C1(), false);
        Date createDateTime = object.N();
        if (createDateTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.n0, objKey, createDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.n0, objKey, false);
        }
        Date modifyDateTime = object.J();
        if (modifyDateTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.o0, objKey, modifyDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.o0, objKey, false);
        }
        // The returned key is the same one placed in the cache above, whether the row was found or
        // newly created.
        return objKey;
    }

    /**
     * Inserts or updates every object of the iterator, keyed by uid.
     */
    public static void y3(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column keys are resolved once before the loop and shared
        // by every object in it.
        Table table = realm.V(StockAdjustmentItem.class);
        long nativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(StockAdjustmentItem.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            // Every element must be a StockAdjustmentItem, since each one is cast to that type.
            StockAdjustmentItem object = (StockAdjustmentItem) objects.next();
            // An object already in the cache was written earlier in this pass or by an enclosing
            // call, so it is skipped. A duplicate in the iterator is therefore written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already stored in this file are not rewritten. Their existing key is
            // recorded in the cache and the loop moves on.
            if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().e() != null && proxy.realmGet$proxyState().e().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().f().getObjectKey());
                    continue;
                }
            }
            // The uid lookup matches x3: null uses nativeFindFirstNull, anything else
            // nativeFindFirstString, and -1 means no match.
            String primaryKeyValue = object.d();
            long nativeFindFirstNull;
            if (primaryKeyValue == null) {
                nativeFindFirstNull = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
            } else {
                nativeFindFirstNull = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
            }
            // A miss creates a row with this uid. A hit reuses the row, and its other columns are
            // overwritten below.
            if (nativeFindFirstNull == -1L) {
                nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // nativeFindFirstNull now holds the row key, found or created, and is the key used for
            // every setter in this iteration.
            cache.put(object, nativeFindFirstNull);
            // From here the loop body repeats x3's column writes column for column. The two must
            // be kept in step whenever a column is added or changed.
            Table.nativeSetLong(nativePtr, columnInfo.f, nativeFindFirstNull, object.a(), false);
            Double adjustAvailable = object.z1();
            if (adjustAvailable != null) {
                Table.nativeSetDouble(nativePtr, columnInfo.g, nativeFindFirstNull, adjustAvailable, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.g, nativeFindFirstNull, false);
            }
            String adjustedBy = object.F1();
            if (adjustedBy != null) {
                Table.nativeSetString(nativePtr, columnInfo.h, nativeFindFirstNull, adjustedBy, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.h, nativeFindFirstNull, false);
            }
            Double adjustQuantity = object.l1();
            if (adjustQuantity != null) {
                Table.nativeSetDouble(nativePtr, columnInfo.i, nativeFindFirstNull, adjustQuantity, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.i, nativeFindFirstNull, false);
            }
            Table.nativeSetLong(nativePtr, columnInfo.j, nativeFindFirstNull, object.Z0(), false);
            String alternateLookUp = object.F0();
            if (alternateLookUp != null) {
                Table.nativeSetString(nativePtr, columnInfo.k, nativeFindFirstNull, alternateLookUp, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.k, nativeFindFirstNull, false);
            }
            String alternateSerialNo = object.o0();
            if (alternateSerialNo != null) {
                Table.nativeSetString(nativePtr, columnInfo.l, nativeFindFirstNull, alternateSerialNo, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.l, nativeFindFirstNull, false);
            }
            Table.nativeSetDouble(nativePtr, columnInfo.m, nativeFindFirstNull, object.C0(), false);
            Double averageCost = object.b0();
            if (averageCost != null) {
                // Boxed Double columns get the same null handling as in x3: a null input clears
                // the cell.
                Table.nativeSetDouble(nativePtr, columnInfo.n, nativeFindFirstNull, averageCost, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.n, nativeFindFirstNull, false);
            }
            String barcode = object.d0();
            if (barcode != null) {
                Table.nativeSetString(nativePtr, columnInfo.o, nativeFindFirstNull, barcode, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.o, nativeFindFirstNull, false);
            }
            Date batchExpiryDate = object.i0();
            if (batchExpiryDate != null) {
                Table.nativeSetTimestamp(nativePtr, columnInfo.p, nativeFindFirstNull, batchExpiryDate.getTime(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.p, nativeFindFirstNull, false);
            }
            String batchNo = object.U();
            if (batchNo != null) {
                Table.nativeSetString(nativePtr, columnInfo.q, nativeFindFirstNull, batchNo, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.q, nativeFindFirstNull, false);
            }
            String batchOutletId = object.v();
            if (batchOutletId != null) {
                Table.nativeSetString(nativePtr, columnInfo.r, nativeFindFirstNull, batchOutletId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.r, nativeFindFirstNull, false);
            }
            String branchId = object.n0();
            if (branchId != null) {
                Table.nativeSetString(nativePtr, columnInfo.s, nativeFindFirstNull, branchId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.s, nativeFindFirstNull, false);
            }
            String brand = object.g0();
            if (brand != null) {
                Table.nativeSetString(nativePtr, columnInfo.t, nativeFindFirstNull, brand, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.t, nativeFindFirstNull, false);
            }
            Table.nativeSetDouble(nativePtr, columnInfo.u, nativeFindFirstNull, object.u1(), false);
            String category = object.R();
            if (category != null) {
                Table.nativeSetString(nativePtr, columnInfo.v, nativeFindFirstNull, category, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.v, nativeFindFirstNull, false);
            }
            String confirmedBy = object.P();
            if (confirmedBy != null) {
                Table.nativeSetString(nativePtr, columnInfo.w, nativeFindFirstNull, confirmedBy, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.w, nativeFindFirstNull, false);
            }
            Date dateTime = object.F();
            if (dateTime != null) {
                Table.nativeSetTimestamp(nativePtr, columnInfo.x, nativeFindFirstNull, dateTime.getTime(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.x, nativeFindFirstNull, false);
            }
            String instoreLocation = object.B1();
            if (instoreLocation != null) {
                Table.nativeSetString(nativePtr, columnInfo.y, nativeFindFirstNull, instoreLocation, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.y, nativeFindFirstNull, false);
            }
            String itemCode = object.g();
            if (itemCode != null) {
                Table.nativeSetString(nativePtr, columnInfo.z, nativeFindFirstNull, itemCode, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.z, nativeFindFirstNull, false);
            }
            Table.nativeSetLong(nativePtr, columnInfo.A, nativeFindFirstNull, object.f(), false);
            String matrixBarcode = object.j();
            if (matrixBarcode != null) {
                Table.nativeSetString(nativePtr, columnInfo.B, nativeFindFirstNull, matrixBarcode, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.B, nativeFindFirstNull, false);
            }
            String matrixX = object.p();
            if (matrixX != null) {
                Table.nativeSetString(nativePtr, columnInfo.C, nativeFindFirstNull, matrixX, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.C, nativeFindFirstNull, false);
            }
            String matrixY = object.r();
            if (matrixY != null) {
                Table.nativeSetString(nativePtr, columnInfo.D, nativeFindFirstNull, matrixY, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.D, nativeFindFirstNull, false);
            }
            Table.nativeSetDouble(nativePtr, columnInfo.E, nativeFindFirstNull, object.K0(), false);
            String mgstTaxCode = object.a1();
            if (mgstTaxCode != null) {
                Table.nativeSetString(nativePtr, columnInfo.F, nativeFindFirstNull, mgstTaxCode, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.F, nativeFindFirstNull, false);
            }
            Table.nativeSetDouble(nativePtr, columnInfo.G, nativeFindFirstNull, object.G1(), false);
            String name = object.getSupportFragmentManager();
            if (name != null) {
                Table.nativeSetString(nativePtr, columnInfo.H, nativeFindFirstNull, name, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.H, nativeFindFirstNull, false);
            }
            Table.nativeSetDouble(nativePtr, columnInfo.I, nativeFindFirstNull, object.j1(), false);
            String packageId = object.y();
            if (packageId != null) {
                Table.nativeSetString(nativePtr, columnInfo.J, nativeFindFirstNull, packageId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.J, nativeFindFirstNull, false);
            }
            String pairId = object.x1();
            if (pairId != null) {
                Table.nativeSetString(nativePtr, columnInfo.K, nativeFindFirstNull, pairId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.K, nativeFindFirstNull, false);
            }
            String parentId = object.T0();
            if (parentId != null) {
                Table.nativeSetString(nativePtr, columnInfo.L, nativeFindFirstNull, parentId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.L, nativeFindFirstNull, false);
            }
            // Primitive doubles again have no null case, so every object in the iterator
            // overwrites these nine columns.
            Table.nativeSetDouble(nativePtr, columnInfo.M, nativeFindFirstNull, object.z0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.N, nativeFindFirstNull, object.R0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.O, nativeFindFirstNull, object.W0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.P, nativeFindFirstNull, object.Q0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.Q, nativeFindFirstNull, object.g1(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.R, nativeFindFirstNull, object.Y0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.S, nativeFindFirstNull, object.D1(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.T, nativeFindFirstNull, object.O0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.U, nativeFindFirstNull, object.U0(), false);
            String requestedBy = object.H1();
            if (requestedBy != null) {
                Table.nativeSetString(nativePtr, columnInfo.V, nativeFindFirstNull, requestedBy, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.V, nativeFindFirstNull, false);
            }
            String remark = object.q();
            if (remark != null) {
                Table.nativeSetString(nativePtr, columnInfo.W, nativeFindFirstNull, remark, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.W, nativeFindFirstNull, false);
            }
            Double restrictedAdjustQuantity = object.S0();
            if (restrictedAdjustQuantity != null) {
                Table.nativeSetDouble(nativePtr, columnInfo.X, nativeFindFirstNull, restrictedAdjustQuantity, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.X, nativeFindFirstNull, false);
            }
            Table.nativeSetLong(nativePtr, columnInfo.Y, nativeFindFirstNull, object.y1(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.Z, nativeFindFirstNull, object.L(), false);
            Table.nativeSetLong(nativePtr, columnInfo.a0, nativeFindFirstNull, object.w0(), false);
            Table.nativeSetLong(nativePtr, columnInfo.b0, nativeFindFirstNull, object.s0(), false);
            Table.nativeSetLong(nativePtr, columnInfo.c0, nativeFindFirstNull, object.u(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.d0, nativeFindFirstNull, object.E1(), false);
            String type = object.n();
            if (type != null) {
                Table.nativeSetString(nativePtr, columnInfo.e0, nativeFindFirstNull, type, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.e0, nativeFindFirstNull, false);
            }
            String uniqueId = object.G();
            if (uniqueId != null) {
                Table.nativeSetString(nativePtr, columnInfo.f0, nativeFindFirstNull, uniqueId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.f0, nativeFindFirstNull, false);
            }
            String uom = object.Y();
            if (uom != null) {
                Table.nativeSetString(nativePtr, columnInfo.g0, nativeFindFirstNull, uom, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.g0, nativeFindFirstNull, false);
            }
            Table.nativeSetDouble(nativePtr, columnInfo.h0, nativeFindFirstNull, object.M0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.i0, nativeFindFirstNull, object.X0(), false);
            Table.nativeSetDouble(nativePtr, columnInfo.j0, nativeFindFirstNull, object.W(), false);
            String vendor = object.m0();
            if (vendor != null) {
                Table.nativeSetString(nativePtr, columnInfo.k0, nativeFindFirstNull, vendor, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.k0, nativeFindFirstNull, false);
            }
            // The two boolean columns are written without a null branch, as in x3.
            Table.nativeSetBoolean(nativePtr, columnInfo.l0, nativeFindFirstNull, object.J0(), false);
            Table.nativeSetBoolean(nativePtr, columnInfo.m0, nativeFindFirstNull, object.C1(), false);
            Date createDateTime = object.N();
            if (createDateTime != null) {
                Table.nativeSetTimestamp(nativePtr, columnInfo.n0, nativeFindFirstNull, createDateTime.getTime(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.n0, nativeFindFirstNull, false);
            }
            // modifyDateTime is the last schema column. After it the loop moves on to the next
            // object, and the cache holds a key for each object visited.
            Date modifyDateTime = object.J();
            if (modifyDateTime != null) {
                Table.nativeSetTimestamp(nativePtr, columnInfo.o0, nativeFindFirstNull, modifyDateTime.getTime(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.o0, nativeFindFirstNull, false);
            }
        }
    }

    /**
     * Wraps the given row in a new proxy bound to the realm.
     */
    static g3 z3(BaseRealm realm, Row row) {
        // The context is loaded with the realm, the row and the StockAdjustmentItem column info
        // before construction. The new proxy's realm$injectObjectContext reads its state from the
        // same BaseRealm.k.get() source.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.g(realm, row, realm.r().e(StockAdjustmentItem.class), false, Collections.emptyList());
        // Construction is what binds the proxy. Once it returns, m0 and n0 are set from the
        // context loaded above.
        g3 proxy = new g3();
        // a() is called right after construction, pairing the g(...) call above. Unlike in s3,
        // there is no finally block around the constructor here.
        objectContext.a();
        return proxy;
    }

    /**
     * Mapped from 'alternateLookUp'
     */
    @Override
    public void A0(String value) {
        // Every setter has two branches. When n0.g() is true, the write goes through the row's
        // Table with the object key and a trailing true, and it is dropped silently if n0.c() is
        // false. Otherwise n0.e().d() runs first and the row is written directly.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                // A null clears the alternateLookUp cell (key m0.k), while a non-null string is
                // stored through L. F0 reads the column back.
                row.getTable().K(m0.k, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.k, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.k);
            } else {
                n0.f().setString(m0.k, value);
            }
        }
    }

    /**
     * Mapped from 'uomOnhandQuantity'
     */
    @Override
    public void A1(double value) {
        // uomOnhandQuantity is a primitive double, so neither branch has a null case. X0 is the
        // matching getter.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.i0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.i0, value);
        }
    }

    /**
     * Mapped from 'instoreLocation'
     */
    @Override
    public String B1() {
        // As in every accessor, n0.e().d() runs before the row is touched. The value comes from
        // the instoreLocation column, key m0.y, and q1 is the setter that writes it.
        n0.e().d();

        return n0.f().getString(m0.y);
    }

    /**
     * Mapped from 'availableQuantity'
     */
    @Override
    public double C0() {
        // Reads availableQuantity (key m0.m) as a primitive double. p0 writes it, and the copy
        // routines read it through this method.
        n0.e().d();

        return n0.f().getDouble(m0.m);
    }

    /**
     * Mapped from 'isInclusiveMgst'
     */
    @Override
    public boolean C1() {
        // Reads the isInclusiveMgst column, key m0.m0, the field of the a_2 held in this proxy. p1
        // is the matching setter.
        n0.e().d();

        return n0.f().getBoolean(m0.m0);
    }

    /**
     * Mapped from 'name'
     */
    @Override
    public String D0() {
        // Reads the name column H. toString uses this method for name, and y0 is the setter for
        // the same column.
        n0.e().d();

        return n0.f().getString(m0.H);
    }

    /**
     * Mapped from 'priceSchemaWebDealerPrice'
     */
    @Override
    public double D1() {
        // Reads priceSchemaWebDealerPrice through key m0.S. r1 writes the same column.
        n0.e().d();

        return n0.f().getDouble(m0.S);
    }

    /**
     * Mapped from 'packageId'
     */
    @Override
    public void E0(String value) {
        // packageId setter for key m0.J: a null clears the cell and a non-null string is stored.
        // y() reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.J, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.J, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.J);
            } else {
                n0.f().setString(m0.J, value);
            }
        }
    }

    /**
     * Mapped from 'totalTaxAmount'
     */
    @Override
    public double E1() {
        // Reads totalTaxAmount through key m0.d0 as a primitive double. v1 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.d0);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the live n0 itself. s3, x3 and y3 use it to read another proxy's realm and row.
        return n0;
    }

    /**
     * Mapped from 'dateTime'
     */
    @Override
    public Date F() {
        // The isNull check comes first, so an empty dateTime cell yields null instead of a Date. z
        // is the matching setter.
        n0.e().d();

        if (n0.f().isNull(m0.x)) {
            return null;
        } else {
            return n0.f().getDate(m0.x);
        }
    }

    /**
     * Mapped from 'alternateLookUp'
     */
    @Override
    public String F0() {
        // Reads alternateLookUp through key m0.k. A0 is the setter for this column.
        n0.e().d();

        return n0.f().getString(m0.k);
    }

    /**
     * Mapped from 'adjustedBy'
     */
    @Override
    public String F1() {
        // Reads adjustedBy through key m0.h. N0 writes it, and the copy routines read it through
        // F1.
        n0.e().d();

        return n0.f().getString(m0.h);
    }

    /**
     * Mapped from 'uniqueId'
     */
    @Override
    public String G() {
        // Reads uniqueId through key m0.f0. This is an ordinary String column, separate from the
        // uid key, and K is its setter.
        n0.e().d();

        return n0.f().getString(m0.f0);
    }

    /**
     * Mapped from 'mgstTaxPercentage'
     */
    @Override
    public double G1() {
        // Reads mgstTaxPercentage through key m0.G. e1 is the matching setter.
        n0.e().d();

        return n0.f().getDouble(m0.G);
    }

    /**
     * Mapped from 'createDateTime'
     */
    @Override
    public void H(Date value) {
        // createDateTime setter. A null clears the cell (key m0.n0), and a non-null Date goes
        // through G on the table or setDate on the row. N reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.n0, row.getObjectKey(), true);
            } else {
                row.getTable().G(m0.n0, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.n0);
            } else {
                n0.f().setDate(m0.n0, value);
            }
        }
    }

    /**
     * Mapped from 'mgstTaxAmount'
     */
    @Override
    public void H0(double value) {
        // mgstTaxAmount is a primitive double written through H on the table or setDouble on the
        // row. K0 is the getter.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.E, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.E, value);
        }
    }

    /**
     * Mapped from 'requestedBy'
     */
    @Override
    public String H1() {
        // Reads requestedBy through key m0.V. b1 writes this column.
        n0.e().d();

        return n0.f().getString(m0.V);
    }

    /**
     * Mapped from 'physicalQuantity'
     */
    @Override
    public void I0(double value) {
        // physicalQuantity setter for key m0.M. It is primitive, so it has no null branch, and z0
        // reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.M, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.M, value);
        }
    }

    /**
     * Mapped from 'restrictedAdjustType'
     */
    @Override
    public void I1(int value) {
        // restrictedAdjustType is an int written into an INTEGER column, widened to long on the
        // way. y1 narrows it back with a cast.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().J(m0.Y, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setLong(m0.Y, value);
        }
    }

    /**
     * Mapped from 'modifyDateTime'
     */
    @Override
    public Date J() {
        // Returns null for an empty modifyDateTime cell (key m0.o0), otherwise the stored Date. x
        // is the setter.
        n0.e().d();

        if (n0.f().isNull(m0.o0)) {
            return null;
        } else {
            return n0.f().getDate(m0.o0);
        }
    }

    /**
     * Mapped from 'isBatchControl'
     */
    @Override
    public boolean J0() {
        // Reads isBatchControl through key m0.l0. L0 writes it.
        n0.e().d();

        return n0.f().getBoolean(m0.l0);
    }

    /**
     * Mapped from 'adjustAvailable'
     */
    @Override
    public void J1(Double value) {
        // adjustAvailable is a boxed Double. A null clears the cell (key m0.g) and any number is
        // stored through H or setDouble. z1 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.g, row.getObjectKey(), true);
            } else {
                row.getTable().H(m0.g, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.g);
            } else {
                n0.f().setDouble(m0.g, value);
            }
        }
    }

    /**
     * Mapped from 'uniqueId'
     */
    @Override
    public void K(String value) {
        // uniqueId setter for key m0.f0. A null clears the cell, and G reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.f0, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.f0, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.f0);
            } else {
                n0.f().setString(m0.f0, value);
            }
        }
    }

    /**
     * Mapped from 'mgstTaxAmount'
     */
    @Override
    public double K0() {
        // Reads mgstTaxAmount through key m0.E. H0 is the setter.
        n0.e().d();

        return n0.f().getDouble(m0.E);
    }

    /**
     * Mapped from 'restrictedAdjustQuantity'
     */
    @Override
    public void K1(Double value) {
        // restrictedAdjustQuantity is a boxed Double, so a null clears the cell at key m0.X. S0 is
        // the getter.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.X, row.getObjectKey(), true);
            } else {
                row.getTable().H(m0.X, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.X);
            } else {
                n0.f().setDouble(m0.X, value);
            }
        }
    }

    /**
     * Mapped from 'restrictedQuantity'
     */
    @Override
    public double L() {
        // Reads restrictedQuantity through key m0.Z as a primitive double. l0 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.Z);
    }

    /**
     * Mapped from 'isBatchControl'
     */
    @Override
    public void L0(boolean value) {
        // isBatchControl setter. Booleans go through F on the table or setBoolean on the row, and
        // J0 reads them back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().F(m0.l0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setBoolean(m0.l0, value);
        }
    }

    /**
     * Mapped from 'averageCost'
     */
    @Override
    public void L1(Double value) {
        // averageCost setter for key m0.n. A null clears the cell and b0 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.n, row.getObjectKey(), true);
            } else {
                row.getTable().H(m0.n, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.n);
            } else {
                n0.f().setDouble(m0.n, value);
            }
        }
    }

    /**
     * Mapped from 'uomAvailableQuantity'
     */
    @Override
    public double M0() {
        // Reads uomAvailableQuantity through key m0.h0. i1 is the setter.
        n0.e().d();

        return n0.f().getDouble(m0.h0);
    }

    /**
     * Mapped from 'adjustType'
     */
    @Override
    public void M1(int value) {
        // adjustType setter. The int widens to long for the INTEGER column at key m0.j, and Z0
        // casts it back to int.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().J(m0.j, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setLong(m0.j, value);
        }
    }

    /**
     * Mapped from 'createDateTime'
     */
    @Override
    public Date N() {
        // Returns null when the createDateTime cell (key m0.n0) is empty. H is the setter.
        n0.e().d();

        if (n0.f().isNull(m0.n0)) {
            return null;
        } else {
            return n0.f().getDate(m0.n0);
        }
    }

    /**
     * Mapped from 'adjustedBy'
     */
    @Override
    public void N0(String value) {
        // adjustedBy setter for key m0.h. A null clears the cell and F1 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.h, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.h, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.h);
            } else {
                n0.f().setString(m0.h, value);
            }
        }
    }

    /**
     * Mapped from 'adjustQuantity'
     */
    @Override
    public void N1(Double value) {
        // adjustQuantity is a boxed Double. A null clears the cell at key m0.i, and l1 reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.i, row.getObjectKey(), true);
            } else {
                row.getTable().H(m0.i, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.i);
            } else {
                n0.f().setDouble(m0.i, value);
            }
        }
    }

    /**
     * Mapped from 'priceSchemaWebPrice'
     */
    @Override
    public double O0() {
        // Reads priceSchemaWebPrice through key m0.T. k1 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.T);
    }

    /**
     * Mapped from 'confirmedBy'
     */
    @Override
    public String P() {
        // Reads confirmedBy through key m0.w. j0 is the setter.
        n0.e().d();

        return n0.f().getString(m0.w);
    }

    /**
     * Mapped from 'mgstTaxCode'
     */
    @Override
    public void P0(String value) {
        // mgstTaxCode setter for key m0.F. A null clears the cell, and a1 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.F, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.F, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.F);
            } else {
                n0.f().setString(m0.F, value);
            }
        }
    }

    /**
     * Mapped from 'uomQuantity'
     */
    @Override
    public void Q(double value) {
        // uomQuantity setter for key m0.j0. It is a primitive double with no null case, and W
        // reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.j0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.j0, value);
        }
    }

    /**
     * Mapped from 'priceSchemaEmployeePrice'
     */
    @Override
    public double Q0() {
        // Reads priceSchemaEmployeePrice through key m0.P. V0 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.P);
    }

    /**
     * Mapped from 'category'
     */
    @Override
    public String R() {
        // Reads category through key m0.v. Z is the setter.
        n0.e().d();

        return n0.f().getString(m0.v);
    }

    /**
     * Mapped from 'priceSchemaCost'
     */
    @Override
    public double R0() {
        // Reads priceSchemaCost through key m0.N. c1 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.N);
    }

    /**
     * Mapped from 'batchNo'
     */
    @Override
    public void S(String value) {
        // batchNo setter for key m0.q. A null clears the cell, and U reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.q, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.q, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.q);
            } else {
                n0.f().setString(m0.q, value);
            }
        }
    }

    /**
     * Mapped from 'restrictedAdjustQuantity'
     */
    @Override
    public Double S0() {
        // The null check comes first because getDouble yields a plain double, which cannot carry
        // null. An empty restrictedAdjustQuantity cell therefore returns null. K1 is the setter.
        n0.e().d();

        if (n0.f().isNull(m0.X)) {
            return null;
        } else {
            return n0.f().getDouble(m0.X);
        }
    }

    /**
     * Mapped from 'parentId'
     */
    @Override
    public String T0() {
        // Reads parentId through key m0.L. f1 writes it.
        n0.e().d();

        return n0.f().getString(m0.L);
    }

    /**
     * Mapped from 'batchNo'
     */
    @Override
    public String U() {
        // Reads batchNo through key m0.q. S is the setter.
        n0.e().d();

        return n0.f().getString(m0.q);
    }

    /**
     * Mapped from 'priceSchemaWholesalePrice'
     */
    @Override
    public double U0() {
        // Reads priceSchemaWholesalePrice through key m0.U. s1 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.U);
    }

    /**
     * Mapped from 'priceSchemaEmployeePrice'
     */
    @Override
    public void V0(double value) {
        // priceSchemaEmployeePrice setter for key m0.P. It is primitive, so it has no null branch,
        // and Q0 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.P, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.P, value);
        }
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once per proxy. A second call finds n0 already set and leaves the existing binding
        // and column info alone.
        if (this.n0 != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        // The column info from the context is cast to a_2. It must be the StockAdjustmentItem
        // entry, which z3 supplies through realm.r().e(StockAdjustmentItem.class) and s3 through
        // its columnInfo argument.
        this.m0 = (a_2) context.c();
        this.n0 = new ProxyState<StockAdjustmentItem>(this);
        // The four values read from the context here (e, f, b, d) complete the ProxyState before
        // any accessor can use it.
        n0.m(context.e());
        n0.n(context.f());
        n0.j(context.b());
        n0.l(context.d());
    }

    /**
     * Mapped from 'uomQuantity'
     */
    @Override
    public double W() {
        // Reads uomQuantity through key m0.j0. Q is the setter.
        n0.e().d();

        return n0.f().getDouble(m0.j0);
    }

    /**
     * Mapped from 'priceSchemaCustomPrice'
     */
    @Override
    public double W0() {
        // Reads priceSchemaCustomPrice through key m0.O. o1 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.O);
    }

    /**
     * Mapped from 'uom'
     */
    @Override
    public void X(String value) {
        // uom setter for key m0.g0. A null clears the cell, and Y reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.g0, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.g0, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.g0);
            } else {
                n0.f().setString(m0.g0, value);
            }
        }
    }

    /**
     * Mapped from 'uomOnhandQuantity'
     */
    @Override
    public double X0() {
        // Reads uomOnhandQuantity through key m0.i0. A1 is the setter.
        n0.e().d();

        return n0.f().getDouble(m0.i0);
    }

    /**
     * Mapped from 'uom'
     */
    @Override
    public String Y() {
        // Reads uom through key m0.g0. X writes it.
        n0.e().d();

        return n0.f().getString(m0.g0);
    }

    /**
     * Mapped from 'priceSchemaSalePrice'
     */
    @Override
    public double Y0() {
        // Reads priceSchemaSalePrice through key m0.R. w1 is the setter.
        n0.e().d();

        return n0.f().getDouble(m0.R);
    }

    /**
     * Mapped from 'category'
     */
    @Override
    public void Z(String value) {
        // category setter for key m0.v. A null clears the cell, and R reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.v, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.v, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.v);
            } else {
                n0.f().setString(m0.v, value);
            }
        }
    }

    /**
     * Mapped from 'adjustType'
     */
    @Override
    public int Z0() {
        n0.e().d();

        // The INTEGER column is read as a long and narrowed to int. A stored 4294967297 would come
        // back as 1, because only the low 32 bits survive the cast. M1 is the setter.
        return (int) n0.f().getLong(m0.j);
    }

    /**
     * Mapped from 'id'
     */
    @Override
    public long a() {
        // Reads id through key m0.f as a full long, with no narrowing. b is the setter.
        n0.e().d();

        return n0.f().getLong(m0.f);
    }

    /**
     * Mapped from 'mgstTaxCode'
     */
    @Override
    public String a1() {
        // Reads mgstTaxCode through key m0.F. P0 writes it.
        n0.e().d();

        return n0.f().getString(m0.F);
    }

    /**
     * Mapped from 'id'
     */
    @Override
    public void b(long value) {
        // id setter. The long goes through J on the table or setLong on the row, and a() reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().J(m0.f, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setLong(m0.f, value);
        }
    }

    /**
     * Mapped from 'averageCost'
     */
    @Override
    public Double b0() {
        // Returns null for an empty averageCost cell, otherwise the stored double boxed as Double.
        // L1 is the setter.
        n0.e().d();

        if (n0.f().isNull(m0.n)) {
            return null;
        } else {
            return n0.f().getDouble(m0.n);
        }
    }

    /**
     * Mapped from 'requestedBy'
     */
    @Override
    public void b1(String value) {
        // requestedBy setter for key m0.V. A null clears the cell, and H1 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.V, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.V, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.V);
            } else {
                n0.f().setString(m0.V, value);
            }
        }
    }

    /**
     * Mapped from 'uid'
     */
    @Override
    public void c(String value) {
        // uid cannot be changed. In the n0.g() branch the call does nothing at all; otherwise it
        // throws RealmException after n0.e().d(), whatever value is passed, null included.
        if (n0.g()) {
            // This is a primary key, and cannot be changed
        }
        else {
            n0.e().d();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * Mapped from 'priceSchemaCost'
     */
    @Override
    public void c1(double value) {
        // priceSchemaCost setter for key m0.N. It is a primitive double, and R0 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.N, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.N, value);
        }
    }

    /**
     * Mapped from 'uid'
     */
    @Override
    public String d() {
        // Reads the uid column, key m0.e. This is the value s3, x3 and y3 search by when deciding
        // between update and insert.
        n0.e().d();

        return n0.f().getString(m0.e);
    }

    /**
     * Mapped from 'barcode'
     */
    @Override
    public String d0() {
        // Reads barcode through key m0.o. e0 writes it.
        n0.e().d();

        return n0.f().getString(m0.o);
    }

    /**
     * Mapped from 'onhandQuantity'
     */
    @Override
    public void d1(double value) {
        // onhandQuantity setter for key m0.I. It is a primitive double, and j1 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.I, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.I, value);
        }
    }

    /**
     * Mapped from 'itemId'
     */
    @Override
    public void e(long value) {
        // itemId setter. The long is written through J or setLong at key m0.A, and f() reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().J(m0.A, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setLong(m0.A, value);
        }
    }

    /**
     * Mapped from 'barcode'
     */
    @Override
    public void e0(String value) {
        // barcode setter for key m0.o. A null clears the cell, and d0 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.o, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.o, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.o);
            } else {
                n0.f().setString(m0.o, value);
            }
        }
    }

    /**
     * Mapped from 'mgstTaxPercentage'
     */
    @Override
    public void e1(double value) {
        // mgstTaxPercentage setter for key m0.G. It is a primitive double, and G1 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.G, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.G, value);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they share the file path, the x() result, the version ID,
        // the table name and the object key. The class check compares exact classes, so a plain
        // StockAdjustmentItem never equals a g3.
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> otherClass = o.getClass();
            if (g3.class == otherClass) {
                g3 other = (g3) o;
                BaseRealm realm = n0.e();
                BaseRealm otherRealm = other.n0.e();
                String path = realm.getPath();
                String otherPath = otherRealm.getPath();
                // The comparison tolerates null: two null paths count as equal, while one null and
                // one non-null path do not.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.x() != otherRealm.x()) {
                    return false;
                }
                // The version IDs taken from the two realms' f fields must match, so the same row
                // seen at two different versions compares unequal.
                if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
                    return false;
                }
                String tableName = n0.f().getTable().r();
                String otherTableName = other.n0.f().getTable().r();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                // After every realm and table check has passed, the row's object key alone decides
                // equality.
                return n0.f().getObjectKey() == other.n0.f().getObjectKey();
            }
        }
        return false;
    }

    /**
     * Mapped from 'itemId'
     */
    @Override
    public long f() {
        // Reads itemId through key m0.A as a long. e is the setter.
        n0.e().d();

        return n0.f().getLong(m0.A);
    }

    /**
     * Mapped from 'batchExpiryDate'
     */
    @Override
    public void f0(Date value) {
        // batchExpiryDate setter. A null clears the cell at key m0.p, and i0 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.p, row.getObjectKey(), true);
            } else {
                row.getTable().G(m0.p, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.p);
            } else {
                n0.f().setDate(m0.p, value);
            }
        }
    }

    /**
     * Mapped from 'parentId'
     */
    @Override
    public void f1(String value) {
        // parentId setter for key m0.L. A null clears the cell, and T0 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.L, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.L, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.L);
            } else {
                n0.f().setString(m0.L, value);
            }
        }
    }

    /**
     * Mapped from 'itemCode'
     */
    @Override
    public String g() {
        // Reads itemCode through key m0.z. h writes it.
        n0.e().d();

        return n0.f().getString(m0.z);
    }

    /**
     * Mapped from 'brand'
     */
    @Override
    public String g0() {
        // Reads brand through key m0.t. k0 writes it.
        n0.e().d();

        return n0.f().getString(m0.t);
    }

    /**
     * Mapped from 'priceSchemaManufacturerPrice'
     */
    @Override
    public double g1() {
        // Reads priceSchemaManufacturerPrice through key m0.Q. h1 is the setter.
        n0.e().d();

        return n0.f().getDouble(m0.Q);
    }

    /**
     * Mapped from 'itemCode'
     */
    @Override
    public void h(String value) {
        // itemCode setter for key m0.z. A null clears the cell, and g reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.z, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.z, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.z);
            } else {
                n0.f().setString(m0.z, value);
            }
        }
    }

    /**
     * Mapped from 'priceSchemaManufacturerPrice'
     */
    @Override
    public void h1(double value) {
        // priceSchemaManufacturerPrice setter for key m0.Q. It is a primitive double, and g1 reads
        // it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.Q, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.Q, value);
        }
    }

    @Override
    public int hashCode() {
        // The hash uses the same path, table name and object key that equals compares, so equal
        // proxies hash alike. Version and x() are left out, which only makes collisions more
        // likely.
        String path = n0.e().getPath();
        String tableName = n0.f().getTable().r();
        long objectKey = n0.f().getObjectKey();
        // Starts at 527 (17 × 31) and multiplies by 31 twice. With a null path, a null table name
        // and key 5, the result is 527 × 961 + 5 = 506452. The key folds high into low bits: key
        // 4294967297 gives (1 ^ 4294967297), cast to int, which is 0.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * Mapped from 'matrixX'
     */
    @Override
    public void i(String value) {
        // matrixX setter for key m0.C. A null clears the cell, and p reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.C, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.C, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.C);
            } else {
                n0.f().setString(m0.C, value);
            }
        }
    }

    /**
     * Mapped from 'batchExpiryDate'
     */
    @Override
    public Date i0() {
        // Returns null when the batchExpiryDate cell (key m0.p) is empty. f0 is the setter.
        n0.e().d();

        if (n0.f().isNull(m0.p)) {
            return null;
        } else {
            return n0.f().getDate(m0.p);
        }
    }

    /**
     * Mapped from 'uomAvailableQuantity'
     */
    @Override
    public void i1(double value) {
        // uomAvailableQuantity setter for key m0.h0. It is a primitive double, and M0 reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.h0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.h0, value);
        }
    }

    /**
     * Mapped from 'matrixBarcode'
     */
    @Override
    public String j() {
        // Reads matrixBarcode through key m0.B. k is the setter.
        n0.e().d();

        return n0.f().getString(m0.B);
    }

    /**
     * Mapped from 'confirmedBy'
     */
    @Override
    public void j0(String value) {
        // confirmedBy setter for key m0.w. A null clears the cell, and P reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.w, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.w, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.w);
            } else {
                n0.f().setString(m0.w, value);
            }
        }
    }

    /**
     * Mapped from 'onhandQuantity'
     */
    @Override
    public double j1() {
        // Reads onhandQuantity through key m0.I. d1 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.I);
    }

    /**
     * Mapped from 'matrixBarcode'
     */
    @Override
    public void k(String value) {
        // matrixBarcode setter for key m0.B. A null clears the cell, and j reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.B, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.B, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.B);
            } else {
                n0.f().setString(m0.B, value);
            }
        }
    }

    /**
     * Mapped from 'brand'
     */
    @Override
    public void k0(String value) {
        // brand setter for key m0.t. A null clears the cell, and g0 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.t, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.t, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.t);
            } else {
                n0.f().setString(m0.t, value);
            }
        }
    }

    /**
     * Mapped from 'priceSchemaWebPrice'
     */
    @Override
    public void k1(double value) {
        // priceSchemaWebPrice setter for key m0.T. It is a primitive double, and O0 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.T, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.T, value);
        }
    }

    /**
     * Mapped from 'type'
     */
    @Override
    public void l(String value) {
        // type setter for key m0.e0. A null clears the cell, and n reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.e0, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.e0, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.e0);
            } else {
                n0.f().setString(m0.e0, value);
            }
        }
    }

    /**
     * Mapped from 'restrictedQuantity'
     */
    @Override
    public void l0(double value) {
        // restrictedQuantity setter for key m0.Z. Unlike restrictedAdjustQuantity it is primitive,
        // so it has no null branch. L reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.Z, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.Z, value);
        }
    }

    /**
     * Mapped from 'adjustQuantity'
     */
    @Override
    public Double l1() {
        // Returns null for an empty adjustQuantity cell (key m0.i), otherwise the stored double.
        // N1 is the setter.
        n0.e().d();

        if (n0.f().isNull(m0.i)) {
            return null;
        } else {
            return n0.f().getDouble(m0.i);
        }
    }

    /**
     * Mapped from 'matrixY'
     */
    @Override
    public void m(String value) {
        // matrixY setter for key m0.D. A null clears the cell, and r reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.D, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.D, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.D);
            } else {
                n0.f().setString(m0.D, value);
            }
        }
    }

    /**
     * Mapped from 'vendor'
     */
    @Override
    public String m0() {
        // This method is named m0 like the field. Java keeps method and field names apart, so
        // m0.k0 below is the field's vendor key. u0 is the setter.
        n0.e().d();

        return n0.f().getString(m0.k0);
    }

    /**
     * Mapped from 'pairId'
     */
    @Override
    public void m1(String value) {
        // pairId setter for key m0.K. A null clears the cell, and x1 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.K, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.K, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.K);
            } else {
                n0.f().setString(m0.K, value);
            }
        }
    }

    /**
     * Mapped from 'type'
     */
    @Override
    public String n() {
        // Reads type through key m0.e0. l is the setter.
        n0.e().d();

        return n0.f().getString(m0.e0);
    }

    /**
     * Mapped from 'branchId'
     */
    @Override
    public String n0() {
        // Here n0() is a method, while the n0 used inside it is the ProxyState field. It reads
        // branchId through key m0.s, and t0 writes it.
        n0.e().d();

        return n0.f().getString(m0.s);
    }

    /**
     * Mapped from 'stockAdjustType'
     */
    @Override
    public void n1(int value) {
        // stockAdjustType setter. The int widens to long at key m0.a0, and w0 narrows it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().J(m0.a0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setLong(m0.a0, value);
        }
    }

    /**
     * Mapped from 'remark'
     */
    @Override
    public void o(String value) {
        // remark setter for key m0.W. A null clears the cell, and q reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.W, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.W, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.W);
            } else {
                n0.f().setString(m0.W, value);
            }
        }
    }

    /**
     * Mapped from 'alternateSerialNo'
     */
    @Override
    public String o0() {
        // Reads alternateSerialNo through key m0.l. q0 is the setter.
        n0.e().d();

        return n0.f().getString(m0.l);
    }

    /**
     * Mapped from 'priceSchemaCustomPrice'
     */
    @Override
    public void o1(double value) {
        // priceSchemaCustomPrice setter for key m0.O. It is a primitive double, and W0 reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.O, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.O, value);
        }
    }

    /**
     * Mapped from 'matrixX'
     */
    @Override
    public String p() {
        // Reads matrixX through key m0.C. i writes it.
        n0.e().d();

        return n0.f().getString(m0.C);
    }

    /**
     * Mapped from 'availableQuantity'
     */
    @Override
    public void p0(double value) {
        // availableQuantity setter for key m0.m. It is a primitive double, and C0 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.m, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.m, value);
        }
    }

    /**
     * Mapped from 'isInclusiveMgst'
     */
    @Override
    public void p1(boolean value) {
        // isInclusiveMgst setter. The boolean goes through F or setBoolean at key m0.m0, and C1
        // reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().F(m0.m0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setBoolean(m0.m0, value);
        }
    }

    /**
     * Mapped from 'remark'
     */
    @Override
    public String q() {
        // Reads remark through key m0.W. o is the setter.
        n0.e().d();

        return n0.f().getString(m0.W);
    }

    /**
     * Mapped from 'alternateSerialNo'
     */
    @Override
    public void q0(String value) {
        // alternateSerialNo setter for key m0.l. A null clears the cell, and o0 reads the value
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.l, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.l, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.l);
            } else {
                n0.f().setString(m0.l, value);
            }
        }
    }

    /**
     * Mapped from 'instoreLocation'
     */
    @Override
    public void q1(String value) {
        // instoreLocation setter for key m0.y. A null clears the cell, and B1 reads the value
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.y, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.y, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.y);
            } else {
                n0.f().setString(m0.y, value);
            }
        }
    }

    /**
     * Mapped from 'matrixY'
     */
    @Override
    public String r() {
        // Reads matrixY through key m0.D. m writes it.
        n0.e().d();

        return n0.f().getString(m0.D);
    }

    /**
     * Mapped from 'priceSchemaWebDealerPrice'
     */
    @Override
    public void r1(double value) {
        // priceSchemaWebDealerPrice setter for key m0.S. It is a primitive double, and D1 reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.S, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.S, value);
        }
    }

    /**
     * Mapped from 'stockTakeId'
     */
    @Override
    public long s0() {
        // Reads stockTakeId as a full long, with no int narrowing, unlike the *Type columns. x0 is
        // the setter.
        n0.e().d();

        return n0.f().getLong(m0.b0);
    }

    /**
     * Mapped from 'priceSchemaWholesalePrice'
     */
    @Override
    public void s1(double value) {
        // priceSchemaWholesalePrice setter for key m0.U. It is a primitive double, and U0 reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.U, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.U, value);
        }
    }

    /**
     * Mapped from 'batchOutletId'
     */
    @Override
    public void t(String value) {
        // batchOutletId setter for key m0.r. A null clears the cell, and v reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.r, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.r, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.r);
            } else {
                n0.f().setString(m0.r, value);
            }
        }
    }

    /**
     * Mapped from 'branchId'
     */
    @Override
    public void t0(String value) {
        // branchId setter for key m0.s. A null clears the cell, and the n0() method reads the
        // value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.s, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.s, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.s);
            } else {
                n0.f().setString(m0.s, value);
            }
        }
    }

    /**
     * Mapped from 'calculationPrice'
     */
    @Override
    public void t1(double value) {
        // calculationPrice setter for key m0.u. It is a primitive double, and u1 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.u, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.u, value);
        }
    }

    @Override
    public String toString() {
        // When RealmObject.f(this) is false, the fixed text "Invalid object" is returned and no
        // column is read.
        if (!RealmObject.f(this)) {
            return "Invalid object";
        }
        // Each column becomes {name:value}, joined by commas in v3 order, for example
        // StockAdjustmentItem = proxy[{uid:A1},{id:7},{adjustAvailable:null},...]. Boxed and Date
        // values are cast to Object so append(Object) is chosen, and a null prints as the word
        // null.
        return new StringBuilder("StockAdjustmentItem = proxy[").append("{uid:").append(d() != null ? d() : "null")
                .append("}").append(",").append("{id:").append(a()).append("}").append(",").append("{adjustAvailable:")
                .append(z1() != null ? (Object) z1() : "null").append("}").append(",").append("{adjustedBy:")
                .append(F1() != null ? F1() : "null").append("}").append(",").append("{adjustQuantity:")
                .append(l1() != null ? (Object) l1() : "null").append("}").append(",").append("{adjustType:")
                .append(Z0()).append("}").append(",").append("{alternateLookUp:").append(F0() != null ? F0() : "null")
                .append("}").append(",").append("{alternateSerialNo:").append(o0() != null ? o0() : "null").append("}")
                .append(",").append("{availableQuantity:").append(C0()).append("}").append(",").append("{averageCost:")
                .append(b0() != null ? (Object) b0() : "null").append("}").append(",").append("{barcode:")
                .append(d0() != null ? d0() : "null").append("}").append(",").append("{batchExpiryDate:")
                .append(i0() != null ? (Object) i0() : "null").append("}").append(",").append("{batchNo:")
                .append(U() != null ? U() : "null").append("}").append(",").append("{batchOutletId:")
                .append(v() != null ? v() : "null").append("}").append(",").append("{branchId:")
                .append(n0() != null ? n0() : "null").append("}").append(",").append("{brand:")
                .append(g0() != null ? g0() : "null").append("}").append(",").append("{calculationPrice:").append(u1())
                .append("}").append(",").append("{category:").append(R() != null ? R() : "null").append("}").append(",")
                .append("{confirmedBy:").append(P() != null ? P() : "null").append("}").append(",").append("{dateTime:")
                .append(F() != null ? (Object) F() : "null").append("}").append(",").append("{instoreLocation:")
                .append(B1() != null ? B1() : "null").append("}").append(",").append("{itemCode:")
                .append(g() != null ? g() : "null").append("}").append(",").append("{itemId:").append(f()).append("}")
                .append(",").append("{matrixBarcode:").append(j() != null ? j() : "null").append("}").append(",")
                .append("{matrixX:").append(p() != null ? p() : "null").append("}").append(",").append("{matrixY:")
                .append(r() != null ? r() : "null").append("}").append(",").append("{mgstTaxAmount:").append(K0())
                .append("}").append(",").append("{mgstTaxCode:").append(a1() != null ? a1() : "null").append("}")
                .append(",").append("{mgstTaxPercentage:").append(G1()).append("}").append(",").append("{name:")
                .append(D0() != null ? D0() : "null").append("}").append(",").append("{onhandQuantity:").append(j1())
                .append("}").append(",").append("{packageId:").append(y() != null ? y() : "null").append("}")
                .append(",").append("{pairId:").append(x1() != null ? x1() : "null").append("}").append(",")
                .append("{parentId:").append(T0() != null ? T0() : "null").append("}").append(",")
                .append("{physicalQuantity:").append(z0()).append("}").append(",").append("{priceSchemaCost:")
                .append(R0()).append("}").append(",").append("{priceSchemaCustomPrice:").append(W0()).append("}")
                .append(",").append("{priceSchemaEmployeePrice:").append(Q0()).append("}").append(",")
                .append("{priceSchemaManufacturerPrice:").append(g1()).append("}").append(",")
                .append("{priceSchemaSalePrice:").append(Y0()).append("}").append(",")
                .append("{priceSchemaWebDealerPrice:").append(D1()).append("}").append(",")
                .append("{priceSchemaWebPrice:").append(O0()).append("}").append(",")
                .append("{priceSchemaWholesalePrice:").append(U0()).append("}").append(",").append("{requestedBy:")
                .append(H1() != null ? H1() : "null").append("}").append(",").append("{remark:")
                .append(q() != null ? q() : "null").append("}").append(",").append("{restrictedAdjustQuantity:")
                .append(S0() != null ? (Object) S0() : "null").append("}").append(",").append("{restrictedAdjustType:")
                .append(y1()).append("}").append(",").append("{restrictedQuantity:").append(L()).append("}").append(",")
                .append("{stockAdjustType:").append(w0()).append("}").append(",").append("{stockTakeId:").append(s0())
                .append("}").append(",").append("{stockType:").append(u()).append("}").append(",")
                .append("{totalTaxAmount:").append(E1()).append("}").append(",").append("{type:")
                .append(n() != null ? n() : "null").append("}").append(",").append("{uniqueId:")
                .append(G() != null ? G() : "null").append("}").append(",").append("{uom:")
                .append(Y() != null ? Y() : "null").append("}").append(",").append("{uomAvailableQuantity:")
                .append(M0()).append("}").append(",").append("{uomOnhandQuantity:").append(X0()).append("}").append(",")
                .append("{uomQuantity:").append(W()).append("}").append(",").append("{vendor:")
                .append(m0() != null ? m0() : "null").append("}").append(",").append("{isBatchControl:").append(J0())
                .append("}").append(",").append("{isInclusiveMgst:").append(C1()).append("}").append(",")
                .append("{createDateTime:").append(N() != null ? (Object) N() : "null").append("}").append(",")
                .append("{modifyDateTime:").append(J() != null ? (Object) J() : "null").append("}").append("]")
                .toString();
    }

    /**
     * Mapped from 'stockType'
     */
    @Override
    public int u() {
        // The stockType INTEGER column is narrowed to int, as in the other *Type getters. w is the
        // setter.
        n0.e().d();

        return (int) n0.f().getLong(m0.c0);
    }

    /**
     * Mapped from 'vendor'
     */
    @Override
    public void u0(String value) {
        // vendor setter for key m0.k0. A null clears the cell, and the m0() method reads the value
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.k0, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.k0, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.k0);
            } else {
                n0.f().setString(m0.k0, value);
            }
        }
    }

    /**
     * Mapped from 'calculationPrice'
     */
    @Override
    public double u1() {
        // Reads calculationPrice through key m0.u. t1 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.u);
    }

    /**
     * Mapped from 'batchOutletId'
     */
    @Override
    public String v() {
        // Reads batchOutletId through key m0.r. t is the setter.
        n0.e().d();

        return n0.f().getString(m0.r);
    }

    /**
     * Mapped from 'totalTaxAmount'
     */
    @Override
    public void v1(double value) {
        // totalTaxAmount setter for key m0.d0. It is a primitive double, and E1 reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.d0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.d0, value);
        }
    }

    /**
     * Mapped from 'stockType'
     */
    @Override
    public void w(int value) {
        // stockType setter. The int widens to long at key m0.c0, and u narrows it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().J(m0.c0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setLong(m0.c0, value);
        }
    }

    /**
     * Mapped from 'stockAdjustType'
     */
    @Override
    public int w0() {
        // Reads stockAdjustType as a long and casts it to int. n1 writes it.
        n0.e().d();

        return (int) n0.f().getLong(m0.a0);
    }

    /**
     * Mapped from 'priceSchemaSalePrice'
     */
    @Override
    public void w1(double value) {
        // priceSchemaSalePrice setter for key m0.R. It is a primitive double, and Y0 reads it
        // back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().H(m0.R, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setDouble(m0.R, value);
        }
    }

    /**
     * Mapped from 'modifyDateTime'
     */
    @Override
    public void x(Date value) {
        // modifyDateTime setter. A null clears the cell at key m0.o0 and a Date is stored through
        // G or setDate. J reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.o0, row.getObjectKey(), true);
            } else {
                row.getTable().G(m0.o0, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.o0);
            } else {
                n0.f().setDate(m0.o0, value);
            }
        }
    }

    /**
     * Mapped from 'stockTakeId'
     */
    @Override
    public void x0(long value) {
        // stockTakeId setter. The long is stored through J or setLong at key m0.b0, and s0 reads
        // it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            row.getTable().J(m0.b0, row.getObjectKey(), value, true);
        }
        else {
            n0.e().d();
            n0.f().setLong(m0.b0, value);
        }
    }

    /**
     * Mapped from 'pairId'
     */
    @Override
    public String x1() {
        // Reads pairId through key m0.K. m1 writes it.
        n0.e().d();

        return n0.f().getString(m0.K);
    }

    /**
     * Mapped from 'packageId'
     */
    @Override
    public String y() {
        // Reads packageId through key m0.J. E0 is the setter.
        n0.e().d();

        return n0.f().getString(m0.J);
    }

    /**
     * Mapped from 'name'
     */
    @Override
    public void y0(String value) {
        // name setter for column H. A null clears the cell, and D0 reads the value back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.H, row.getObjectKey(), true);
            } else {
                row.getTable().L(m0.H, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.H);
            } else {
                n0.f().setString(m0.H, value);
            }
        }
    }

    /**
     * Mapped from 'restrictedAdjustType'
     */
    @Override
    public int y1() {
        // Reads restrictedAdjustType as a long and casts it to int. I1 writes it.
        n0.e().d();

        return (int) n0.f().getLong(m0.Y);
    }

    /**
     * Mapped from 'dateTime'
     */
    @Override
    public void z(Date value) {
        // dateTime setter. A null clears the cell at key m0.x and a Date is stored through G or
        // setDate. F reads it back.
        if (n0.g()) {
            if (!n0.c()) {
                return;
            }
            Row row = n0.f();
            if (value == null) {
                row.getTable().K(m0.x, row.getObjectKey(), true);
            } else {
                row.getTable().G(m0.x, row.getObjectKey(), value, true);
            }
        }
        else {
            n0.e().d();
            if (value == null) {
                n0.f().setNull(m0.x);
            } else {
                n0.f().setDate(m0.x, value);
            }
        }
    }

    /**
     * Mapped from 'physicalQuantity'
     */
    @Override
    public double z0() {
        // Reads physicalQuantity through key m0.M. I0 writes it.
        n0.e().d();

        return n0.f().getDouble(m0.M);
    }

    /**
     * Mapped from 'adjustAvailable'
     */
    @Override
    public Double z1() {
        // Returns null for an empty adjustAvailable cell (key m0.g), otherwise the stored double
        // boxed as Double. J1 is the setter.
        n0.e().d();

        if (n0.f().isNull(m0.g)) {
            return null;
        } else {
            return n0.f().getDouble(m0.g);
        }
    }

    /**
     * Column keys of the 'StockAdjustmentItem' table, in schema order.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * e holds the uid key and is the pkColumnKey in s3, x3 and y3. The fields from e to o0
         * follow v3's column order one for one, so f is id, g is adjustAvailable, and so on up to
         * o0 for modifyDateTime.
         */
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
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;
        long O;
        long P;
        long Q;
        long R;
        long S;
        long T;
        long U;
        long V;
        long W;
        long X;
        long Y;
        long Z;
        /**
         * Past Z the names continue as a0 to o0. a0 is stockAdjustType, b0 stockTakeId and c0
         * stockType, the three columns after restrictedQuantity.
         */
        long a0;
        long b0;
        long c0;
        long d0;
        long e0;
        long f0;
        long g0;
        long h0;
        long i0;
        long j0;
        long k0;
        long l0;
        /**
         * Inside a_2, m0 and n0 are the keys of isInclusiveMgst and createDateTime. They are not
         * the proxy's fields of the same names.
         */
        long m0;
        long n0;
        long o0;

        a_2(OsSchemaInfo schemaInfo) {
            // 63 matches both the field count above and the number of properties declared in v3.
            super(63);
            // Each key is resolved from the StockAdjustmentItem entry of schemaInfo, using the
            // exact property name given in v3, so a renamed column must change in both places.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StockAdjustmentItem");
            this.e = b("uid", "uid", objectSchemaInfo);
            this.f = b("id", "id", objectSchemaInfo);
            this.g = b("adjustAvailable", "adjustAvailable", objectSchemaInfo);
            this.h = b("adjustedBy", "adjustedBy", objectSchemaInfo);
            this.i = b("adjustQuantity", "adjustQuantity", objectSchemaInfo);
            this.j = b("adjustType", "adjustType", objectSchemaInfo);
            this.k = b("alternateLookUp", "alternateLookUp", objectSchemaInfo);
            this.l = b("alternateSerialNo", "alternateSerialNo", objectSchemaInfo);
            this.m = b("availableQuantity", "availableQuantity", objectSchemaInfo);
            this.n = b("averageCost", "averageCost", objectSchemaInfo);
            this.o = b("barcode", "barcode", objectSchemaInfo);
            this.p = b("batchExpiryDate", "batchExpiryDate", objectSchemaInfo);
            this.q = b("batchNo", "batchNo", objectSchemaInfo);
            this.r = b("batchOutletId", "batchOutletId", objectSchemaInfo);
            this.s = b("branchId", "branchId", objectSchemaInfo);
            this.t = b("brand", "brand", objectSchemaInfo);
            this.u = b("calculationPrice", "calculationPrice", objectSchemaInfo);
            this.v = b("category", "category", objectSchemaInfo);
            this.w = b("confirmedBy", "confirmedBy", objectSchemaInfo);
            this.x = b("dateTime", "dateTime", objectSchemaInfo);
            this.y = b("instoreLocation", "instoreLocation", objectSchemaInfo);
            this.z = b("itemCode", "itemCode", objectSchemaInfo);
            this.A = b("itemId", "itemId", objectSchemaInfo);
            this.B = b("matrixBarcode", "matrixBarcode", objectSchemaInfo);
            this.C = b("matrixX", "matrixX", objectSchemaInfo);
            this.D = b("matrixY", "matrixY", objectSchemaInfo);
            this.E = b("mgstTaxAmount", "mgstTaxAmount", objectSchemaInfo);
            this.F = b("mgstTaxCode", "mgstTaxCode", objectSchemaInfo);
            this.G = b("mgstTaxPercentage", "mgstTaxPercentage", objectSchemaInfo);
            this.H = b("name", "name", objectSchemaInfo);
            this.I = b("onhandQuantity", "onhandQuantity", objectSchemaInfo);
            this.J = b("packageId", "packageId", objectSchemaInfo);
            this.K = b("pairId", "pairId", objectSchemaInfo);
            this.L = b("parentId", "parentId", objectSchemaInfo);
            this.M = b("physicalQuantity", "physicalQuantity", objectSchemaInfo);
            this.N = b("priceSchemaCost", "priceSchemaCost", objectSchemaInfo);
            this.O = b("priceSchemaCustomPrice", "priceSchemaCustomPrice", objectSchemaInfo);
            this.P = b("priceSchemaEmployeePrice", "priceSchemaEmployeePrice", objectSchemaInfo);
            this.Q = b("priceSchemaManufacturerPrice", "priceSchemaManufacturerPrice", objectSchemaInfo);
            this.R = b("priceSchemaSalePrice", "priceSchemaSalePrice", objectSchemaInfo);
            this.S = b("priceSchemaWebDealerPrice", "priceSchemaWebDealerPrice", objectSchemaInfo);
            this.T = b("priceSchemaWebPrice", "priceSchemaWebPrice", objectSchemaInfo);
            this.U = b("priceSchemaWholesalePrice", "priceSchemaWholesalePrice", objectSchemaInfo);
            this.V = b("requestedBy", "requestedBy", objectSchemaInfo);
            this.W = b("remark", "remark", objectSchemaInfo);
            this.X = b("restrictedAdjustQuantity", "restrictedAdjustQuantity", objectSchemaInfo);
            this.Y = b("restrictedAdjustType", "restrictedAdjustType", objectSchemaInfo);
            this.Z = b("restrictedQuantity", "restrictedQuantity", objectSchemaInfo);
            this.a0 = b("stockAdjustType", "stockAdjustType", objectSchemaInfo);
            this.b0 = b("stockTakeId", "stockTakeId", objectSchemaInfo);
            this.c0 = b("stockType", "stockType", objectSchemaInfo);
            this.d0 = b("totalTaxAmount", "totalTaxAmount", objectSchemaInfo);
            this.e0 = b("type", "type", objectSchemaInfo);
            this.f0 = b("uniqueId", "uniqueId", objectSchemaInfo);
            this.g0 = b("uom", "uom", objectSchemaInfo);
            this.h0 = b("uomAvailableQuantity", "uomAvailableQuantity", objectSchemaInfo);
            this.i0 = b("uomOnhandQuantity", "uomOnhandQuantity", objectSchemaInfo);
            this.j0 = b("uomQuantity", "uomQuantity", objectSchemaInfo);
            this.k0 = b("vendor", "vendor", objectSchemaInfo);
            this.l0 = b("isBatchControl", "isBatchControl", objectSchemaInfo);
            this.m0 = b("isInclusiveMgst", "isInclusiveMgst", objectSchemaInfo);
            this.n0 = b("createDateTime", "createDateTime", objectSchemaInfo);
            this.o0 = b("modifyDateTime", "modifyDateTime", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies all 63 keys from src into dst, field by field. Both must be a_2, as the casts
            // require, and a new column needs a line here too, or dst keeps a stale key for it.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
            dst.G = src.G;
            dst.H = src.H;
            dst.I = src.I;
            dst.J = src.J;
            dst.K = src.K;
            dst.L = src.L;
            dst.M = src.M;
            dst.N = src.N;
            dst.O = src.O;
            dst.P = src.P;
            dst.Q = src.Q;
            dst.R = src.R;
            dst.S = src.S;
            dst.T = src.T;
            dst.U = src.U;
            dst.V = src.V;
            dst.W = src.W;
            dst.X = src.X;
            dst.Y = src.Y;
            dst.Z = src.Z;
            dst.a0 = src.a0;
            dst.b0 = src.b0;
            dst.c0 = src.c0;
            dst.d0 = src.d0;
            dst.e0 = src.e0;
            dst.f0 = src.f0;
            dst.g0 = src.g0;
            dst.h0 = src.h0;
            dst.i0 = src.i0;
            dst.j0 = src.j0;
            dst.k0 = src.k0;
            dst.l0 = src.l0;
            dst.m0 = src.m0;
            dst.n0 = src.n0;
            dst.o0 = src.o0;
        }
    }
}
