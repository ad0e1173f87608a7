/*
 * Maps the SampleGroup model onto a stored table named "StockTakeRecord". Each field gets a getter
 * and a setter that read or write one column through per-instance proxy state. The nested a_2 type
 * resolves 53 column indexes from the schema, and the static schema built by P2 declares the same
 * 53 properties in the same order. M2 chooses between L2, which creates a new row, and U2, which
 * overwrites a row found by the "uid" key; R2 and S2 upsert directly with native table calls and
 * return row keys; O2 builds a detached copy down to a depth limit. The copy, insert and detach
 * helpers each take a cache map keyed by source object, so an object met twice is handled once,
 * and each element of the "storages" list is passed on to a y3 helper.
 */
package io.realm;

import app.group.OrderAdjustment;
import app.group.SampleGroup;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Each realmGet$/realmSet$ override reads or writes the stored row through d0, not through a Java
 * field. An instance therefore carries only its proxy state in d0, its column indexes in c0 and
 * its cached storages wrapper in e0.
 */
@SuppressWarnings("all")
public class q3 extends SampleGroup
    implements RealmObjectProxy, app_group_SampleGroupRealmProxyInterface {

    /**
     * Holds one long column index per stored property, 53 in all. The fields map in declaration
     * order to the property names in the constructor, for example f to "stockTakeUid" and c0 to
     * "storages". Adding, removing or reordering a property means changing the field, its b(...)
     * line, its copy in c(...), the count of 53 here and in P2, and P2's declaration, all
     * together.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Index of "uid", the column that M2, R2 and S2 search when matching an object to an
         * existing row.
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
        long a0;
        long b0;
        /**
         * Index of the "storages" list column. From the proxy it is reached as c0.c0, the c0 field
         * of the a_2 held in the outer c0.
         */
        long c0;
        /**
         * Index of "isRestrictStock". It is separate from the outer class's proxy-state field,
         * which shares the name d0.
         */
        long d0;
        /**
         * Index of "updatedOn". It is separate from the outer class's list cache, which shares the
         * name e0.
         */
        long e0;

        /**
         * Looks up the "StockTakeRecord" object schema once. For each property it stores the
         * result of b(name, name, schema), with the same name passed as both arguments. Every
         * accessor and static helper later uses these stored values as column keys.
         */
        a_2(OsSchemaInfo schemaInfo) {
            // 53 must equal the number of index fields assigned below and the property count given
            // to the schema builder in P2.
            super(53);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StockTakeRecord");
            this.e = b("uid", "uid", objectSchemaInfo);
            this.f = b("stockTakeUid", "stockTakeUid", objectSchemaInfo);
            this.g = b("stockTakeId", "stockTakeId", objectSchemaInfo);
            this.h = b("savedBy", "savedBy", objectSchemaInfo);
            this.i = b("branchId", "branchId", objectSchemaInfo);
            this.j = b("inStoreLocation", "inStoreLocation", objectSchemaInfo);
            this.k = b("itemId", "itemId", objectSchemaInfo);
            this.l = b("itemCode", "itemCode", objectSchemaInfo);
            this.m = b("barCode", "barCode", objectSchemaInfo);
            this.n = b("alternateLookUp", "alternateLookUp", objectSchemaInfo);
            this.o = b("name", "name", objectSchemaInfo);
            this.p = b("brand", "brand", objectSchemaInfo);
            this.q = b("type", "type", objectSchemaInfo);
            this.r = b("category", "category", objectSchemaInfo);
            this.s = b("onHandQuantity", "onHandQuantity", objectSchemaInfo);
            this.t = b("physicalQuantity", "physicalQuantity", objectSchemaInfo);
            this.u = b("salePrice", "salePrice", objectSchemaInfo);
            this.v = b("employeePrice", "employeePrice", objectSchemaInfo);
            this.w = b("wholeSalePrice", "wholeSalePrice", objectSchemaInfo);
            this.x = b("customPrice", "customPrice", objectSchemaInfo);
            this.y = b("manufacturerSuggestedRetailPrice", "manufacturerSuggestedRetailPrice", objectSchemaInfo);
            this.z = b("webPrice", "webPrice", objectSchemaInfo);
            this.A = b("webDealerPrice", "webDealerPrice", objectSchemaInfo);
            this.B = b("customCost", "customCost", objectSchemaInfo);
            this.C = b("averageCost", "averageCost", objectSchemaInfo);
            this.D = b("gainLoss", "gainLoss", objectSchemaInfo);
            this.E = b("stockAdjustType", "stockAdjustType", objectSchemaInfo);
            this.F = b("uniqueId", "uniqueId", objectSchemaInfo);
            this.G = b("alternateSerialNo", "alternateSerialNo", objectSchemaInfo);
            this.H = b("matrixBarcode", "matrixBarcode", objectSchemaInfo);
            this.I = b("matrixX", "matrixX", objectSchemaInfo);
            this.J = b("matrixY", "matrixY", objectSchemaInfo);
            this.K = b("status", "status", objectSchemaInfo);
            this.L = b("vendor", "vendor", objectSchemaInfo);
            this.M = b("uom", "uom", objectSchemaInfo);
            this.N = b("uomEnterQuantity", "uomEnterQuantity", objectSchemaInfo);
            this.O = b("uomQuantity", "uomQuantity", objectSchemaInfo);
            this.P = b("packageId", "packageId", objectSchemaInfo);
            this.Q = b("groupName", "groupName", objectSchemaInfo);
            this.R = b("batchNo", "batchNo", objectSchemaInfo);
            this.S = b("batchExpiryDate", "batchExpiryDate", objectSchemaInfo);
            this.T = b("batchOutletId", "batchOutletId", objectSchemaInfo);
            this.U = b("dateTime", "dateTime", objectSchemaInfo);
            this.V = b("restrictedQuantity", "restrictedQuantity", objectSchemaInfo);
            this.W = b("onhandRestrictedQuantity", "onhandRestrictedQuantity", objectSchemaInfo);
            this.X = b("uomFactor", "uomFactor", objectSchemaInfo);
            this.Y = b("tariffCode", "tariffCode", objectSchemaInfo);
            this.Z = b("tariffDescription", "tariffDescription", objectSchemaInfo);
            this.a0 = b("departmentCode", "departmentCode", objectSchemaInfo);
            this.b0 = b("shelf", "shelf", objectSchemaInfo);
            this.c0 = b("storages", "storages", objectSchemaInfo);
            this.d0 = b("isRestrictStock", "isRestrictStock", objectSchemaInfo);
            this.e0 = b("updatedOn", "updatedOn", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the matching one from src, field by field. Both
         * arguments are cast to a_2, so a ColumnInfo of any other type throws ClassCastException.
         * A field left out of this list would keep its old index in dst while the rest take the
         * new values.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 rawSrcColumnInfo = (a_2) src;
            final a_2 rawDstColumnInfo = (a_2) dst;
            rawDstColumnInfo.e = rawSrcColumnInfo.e;
            rawDstColumnInfo.f = rawSrcColumnInfo.f;
            rawDstColumnInfo.g = rawSrcColumnInfo.g;
            rawDstColumnInfo.h = rawSrcColumnInfo.h;
            rawDstColumnInfo.i = rawSrcColumnInfo.i;
            rawDstColumnInfo.j = rawSrcColumnInfo.j;
            rawDstColumnInfo.k = rawSrcColumnInfo.k;
            rawDstColumnInfo.l = rawSrcColumnInfo.l;
            rawDstColumnInfo.m = rawSrcColumnInfo.m;
            rawDstColumnInfo.n = rawSrcColumnInfo.n;
            rawDstColumnInfo.o = rawSrcColumnInfo.o;
            rawDstColumnInfo.p = rawSrcColumnInfo.p;
            rawDstColumnInfo.q = rawSrcColumnInfo.q;
            rawDstColumnInfo.r = rawSrcColumnInfo.r;
            rawDstColumnInfo.s = rawSrcColumnInfo.s;
            rawDstColumnInfo.t = rawSrcColumnInfo.t;
            rawDstColumnInfo.u = rawSrcColumnInfo.u;
            rawDstColumnInfo.v = rawSrcColumnInfo.v;
            rawDstColumnInfo.w = rawSrcColumnInfo.w;
            rawDstColumnInfo.x = rawSrcColumnInfo.x;
            rawDstColumnInfo.y = rawSrcColumnInfo.y;
            rawDstColumnInfo.z = rawSrcColumnInfo.z;
            rawDstColumnInfo.A = rawSrcColumnInfo.A;
            rawDstColumnInfo.B = rawSrcColumnInfo.B;
            rawDstColumnInfo.C = rawSrcColumnInfo.C;
            rawDstColumnInfo.D = rawSrcColumnInfo.D;
            rawDstColumnInfo.E = rawSrcColumnInfo.E;
            rawDstColumnInfo.F = rawSrcColumnInfo.F;
            rawDstColumnInfo.G = rawSrcColumnInfo.G;
            rawDstColumnInfo.H = rawSrcColumnInfo.H;
            rawDstColumnInfo.I = rawSrcColumnInfo.I;
            rawDstColumnInfo.J = rawSrcColumnInfo.J;
            rawDstColumnInfo.K = rawSrcColumnInfo.K;
            rawDstColumnInfo.L = rawSrcColumnInfo.L;
            rawDstColumnInfo.M = rawSrcColumnInfo.M;
            rawDstColumnInfo.N = rawSrcColumnInfo.N;
            rawDstColumnInfo.O = rawSrcColumnInfo.O;
            rawDstColumnInfo.P = rawSrcColumnInfo.P;
            rawDstColumnInfo.Q = rawSrcColumnInfo.Q;
            rawDstColumnInfo.R = rawSrcColumnInfo.R;
            rawDstColumnInfo.S = rawSrcColumnInfo.S;
            rawDstColumnInfo.T = rawSrcColumnInfo.T;
            rawDstColumnInfo.U = rawSrcColumnInfo.U;
            rawDstColumnInfo.V = rawSrcColumnInfo.V;
            rawDstColumnInfo.W = rawSrcColumnInfo.W;
            rawDstColumnInfo.X = rawSrcColumnInfo.X;
            rawDstColumnInfo.Y = rawSrcColumnInfo.Y;
            rawDstColumnInfo.Z = rawSrcColumnInfo.Z;
            rawDstColumnInfo.a0 = rawSrcColumnInfo.a0;
            rawDstColumnInfo.b0 = rawSrcColumnInfo.b0;
            rawDstColumnInfo.c0 = rawSrcColumnInfo.c0;
            rawDstColumnInfo.d0 = rawSrcColumnInfo.d0;
            rawDstColumnInfo.e0 = rawSrcColumnInfo.e0;
        }
    }

    /**
     * Built once, when the class is initialised, by P2. Q2 returns this same instance on every
     * call instead of rebuilding the schema.
     */
    private static final OsObjectSchemaInfo f0 = P2();

    /**
     * Column indexes for this proxy, taken from the thread-local context in V2. Every accessor
     * reads its column key from here, so an accessor used before V2 has set this field has no
     * indexes to work with.
     */
    private a_2 c0;
    /**
     * Per-instance proxy state. It stays null until V2 runs. V2 treats a non-null value as already
     * initialised and returns at once.
     */
    private ProxyState<SampleGroup> d0;
    /**
     * Wrapper around the stored storages list. It is created on the first realmGet$entries call
     * and returned unchanged after that; nothing in this file resets it.
     */
    private RealmList<OrderAdjustment> e0;

    /**
     * Instances are built only by T2 and M2 in this file. Each time, g(...) has just been called
     * on the thread-local BaseRealm.k context with a realm, a row and column info.
     */
    q3() {
        d0.k();
    }

    /**
     * Copies state from the thread-local BaseRealm.k context. The context's c() becomes c0, and
     * four more context values are handed to a new ProxyState that wraps this object. Because of
     * the early return, repeat calls do nothing, and a proxy keeps the context of its first
     * initialisation even if the thread-local later holds a different row.
     */
    @Override
    public void V2() {
        if (d0 != null) {
            return;
        }
        // context.c() is cast to a_2, so the context must carry this class's column info. T2 fills
        // that slot with realm.r().e(SampleGroup.class) and M2 with its columnInfo argument.
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.c0 = (a_2) context.c();
        this.d0 = new ProxyState<SampleGroup>(this);
        d0.m(context.e());
        d0.n(context.f());
        d0.j(context.b());
        d0.l(context.d());
    }

    /**
     * Reads the "uid" column (c0.e), the key that M2, R2 and S2 use to find rows. Like every
     * getter in this class, it calls d0.e().d() before touching d0.f(), and it reads the value
     * from the stored row each time instead of from a Java field.
     */
    @Override
    public String realmGet$uuid() {
        d0.e().d();
        return d0.f().getString(c0.e);
    }

    /**
     * The key column accepts no new value through this setter. When d0.g() is true, the call
     * returns and the value is dropped without error. Otherwise it throws RealmException after
     * d0.e().d(), whatever the value, even one equal to the stored key.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (d0.g()) {
            return;
        }
        // The primary key cannot be changed on a managed object.
        d0.e().d();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * Despite the accessor's name, reads the "stockTakeUid" string column (c0.f). Accessor names
     * in this class do not match the stored property names, so check a_2's constructor for the
     * real column behind each one. The copy helpers fill this column from the source's O0().
     */
    @Override
    public String realmGet$listName() {
        d0.e().d();
        return d0.f().getString(c0.f);
    }

    /**
     * Writes "stockTakeUid" by one of two routes. When d0.g() is true, the write happens only if
     * d0.c() is also true; it then goes through the row's table with this object's key, using
     * K(...) for null or L(...) for a string, each with a trailing true. Otherwise d0.e().d() runs
     * first and the row's own setNull or setString is used. On both routes the null test comes
     * first, because null and non-null take different calls. The setters below repeat this shape
     * for each column type.
     */
    @Override
    public void realmSet$listName(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.f, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.f, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.f);
            return;
        }
        d0.f().setString(c0.f, value);
    }

    /**
     * Reads "stockTakeId" (c0.g) as a primitive long. The column is INTEGER in P2 and this
     * accessor has no null path. The helpers copy it from s0().
     */
    @Override
    public long realmGet$recordId() {
        d0.e().d();
        return d0.f().getLong(c0.g);
    }

    /**
     * Long write to "stockTakeId": the table's J(...) on the d0.g() route, setLong on the other.
     * The parameter is a primitive, so there is no null branch to handle.
     */
    @Override
    public void realmSet$recordId(long value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().J(c0.g, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setLong(c0.g, value);
    }

    /**
     * Reads "savedBy" (c0.h); there is no column named key. R2, S2, L2 and U2 fill this column
     * from the source's o().
     */
    @Override
    public String realmGet$key() {
        d0.e().d();
        return d0.f().getString(c0.h);
    }

    /**
     * String write to "savedBy", with the same two routes and null ordering as the stockTakeUid
     * setter.
     */
    @Override
    public void realmSet$key(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.h, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.h, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.h);
            return;
        }
        d0.f().setString(c0.h, value);
    }

    /**
     * Reads "branchId" (c0.i), which the copy and insert helpers fill from the source's n0().
     */
    @Override
    public String realmGet$groupKey() {
        d0.e().d();
        return d0.f().getString(c0.i);
    }

    /**
     * Writes "branchId". On the d0.g() route nothing is stored while d0.c() is false, so such a
     * call returns with the column unchanged.
     */
    @Override
    public void realmSet$groupKey(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.i, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.i, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.i);
            return;
        }
        d0.f().setString(c0.i, value);
    }

    /**
     * Reads "inStoreLocation" (c0.j), which the helpers fill from Z0().
     */
    @Override
    public String realmGet$prefix() {
        d0.e().d();
        return d0.f().getString(c0.j);
    }

    /**
     * String write to "inStoreLocation". A null value goes to K(...) or setNull, depending on the
     * route, instead of being rejected.
     */
    @Override
    public void realmSet$prefix(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.j, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.j, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.j);
            return;
        }
        d0.f().setString(c0.j, value);
    }

    /**
     * Reads "itemId" (c0.k), one of the two INTEGER columns, so it is returned as a primitive
     * long. The helpers copy it from f().
     */
    @Override
    public long realmGet$itemId() {
        d0.e().d();
        return d0.f().getLong(c0.k);
    }

    /**
     * Long write to "itemId": table J(...) on the first route, setLong on the second, with no null
     * case.
     */
    @Override
    public void realmSet$itemId(long value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().J(c0.k, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setLong(c0.k, value);
    }

    /**
     * Reads "itemCode" (c0.l), filled from g(). In R2 and S2 the local variable for this column is
     * named realmGet$sampleId, but it has nothing to do with the realmGet$sampleId accessor, which
     * reads "uom".
     */
    @Override
    public String realmGet$shortName() {
        d0.e().d();
        return d0.f().getString(c0.l);
    }

    /**
     * String write to "itemCode". On the table route, the object key from d0.f() ties the write to
     * this proxy's row.
     */
    @Override
    public void realmSet$shortName(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.l, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.l, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.l);
            return;
        }
        d0.f().setString(c0.l, value);
    }

    /**
     * Reads "barCode" (c0.m), not the stored "category" column; that one is at c0.r, behind
     * realmGet$rank.
     */
    @Override
    public String realmGet$category() {
        d0.e().d();
        return d0.f().getString(c0.m);
    }

    /**
     * String write to "barCode"; the stored "category" column is written by realmSet$rank.
     */
    @Override
    public void realmSet$category(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.m, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.m, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.m);
            return;
        }
        d0.f().setString(c0.m, value);
    }

    /**
     * Reads "alternateLookUp" (c0.n). The helpers copy it from F0(), and R2 and S2 hold it in a
     * local named realmGet$subtitle.
     */
    @Override
    public String realmGet$note() {
        d0.e().d();
        return d0.f().getString(c0.n);
    }

    /**
     * String write to "alternateLookUp", using the same null-first ordering on both routes.
     */
    @Override
    public void realmSet$note(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.n, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.n, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.n);
            return;
        }
        d0.f().setString(c0.n, value);
    }

    /**
     * Reads the stored "name" column (c0.o). Note that realmGet$name reads "matrixBarcode"
     * instead.
     */
    @Override
    public String realmGet$notation() {
        d0.e().d();
        return d0.f().getString(c0.o);
    }

    /**
     * String write to the stored "name" column. Keep the null branch ahead of L(...) and
     * setString.
     */
    @Override
    public void realmSet$notation(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.o, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.o, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.o);
            return;
        }
        d0.f().setString(c0.o, value);
    }

    /**
     * Reads "brand" (c0.p), which the helpers copy from g0().
     */
    @Override
    public String realmGet$heading() {
        d0.e().d();
        return d0.f().getString(c0.p);
    }

    /**
     * String write to "brand", using the table route or the row route depending on d0.g().
     */
    @Override
    public void realmSet$heading(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.p, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.p, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.p);
            return;
        }
        d0.f().setString(c0.p, value);
    }

    /**
     * Reads the stored "type" column (c0.q), filled from n(). Do not confuse it with
     * realmGet$type, which reads "stockAdjustType".
     */
    @Override
    public String realmGet$subtitle() {
        d0.e().d();
        return d0.f().getString(c0.q);
    }

    /**
     * String write to the stored "type" column (c0.q).
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.q, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.q, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.q);
            return;
        }
        d0.f().setString(c0.q, value);
    }

    /**
     * Reads the stored "category" column (c0.r), filled from R().
     */
    @Override
    public String realmGet$rank() {
        d0.e().d();
        return d0.f().getString(c0.r);
    }

    /**
     * String write to "category" (c0.r). realmSet$category writes "barCode", not this column.
     */
    @Override
    public void realmSet$rank(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.r, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.r, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.r);
            return;
        }
        d0.f().setString(c0.r, value);
    }

    /**
     * Reads "onHandQuantity" (c0.s) as a primitive double. The accessor has no null path, unlike
     * the boxed Double getters further down.
     */
    @Override
    public double realmGet$count() {
        d0.e().d();
        return d0.f().getDouble(c0.s);
    }

    /**
     * Double write to "onHandQuantity": H(...) on the table route, setDouble otherwise. With a
     * primitive parameter there is no null case.
     */
    @Override
    public void realmSet$count(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.s, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.s, value);
    }

    /**
     * Reads the nullable "physicalQuantity" column (c0.t). isNull is checked first, so an empty
     * cell returns null without calling getDouble. The boxed Double return type is what lets this
     * column, unlike onHandQuantity, report a missing value.
     */
    @Override
    public Double realmGet$maxValue() {
        d0.e().d();
        if (d0.f().isNull(c0.t)) {
            return null;
        }
        return d0.f().getDouble(c0.t);
    }

    /**
     * Boxed write to "physicalQuantity". The null test must run before value reaches H(...) or
     * setDouble, because setDouble takes a primitive double and unboxing null would throw
     * NullPointerException. For example, realmSet$maxValue(null) on the row route ends at
     * setNull(c0.t).
     */
    @Override
    public void realmSet$maxValue(Double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.t, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().H(c0.t, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.t);
            return;
        }
        d0.f().setDouble(c0.t, value);
    }

    /**
     * Reads "salePrice" (c0.u) as a primitive double, copied by the helpers from c0().
     */
    @Override
    public double realmGet$scale() {
        d0.e().d();
        return d0.f().getDouble(c0.u);
    }

    /**
     * Primitive double write to "salePrice", through H(...) or setDouble.
     */
    @Override
    public void realmSet$scale(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.u, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.u, value);
    }

    /**
     * Reads "employeePrice" (c0.v), copied by the helpers from E().
     */
    @Override
    public double realmGet$offset() {
        d0.e().d();
        return d0.f().getDouble(c0.v);
    }

    /**
     * Primitive double write to "employeePrice"; both routes write unconditionally once reached.
     */
    @Override
    public void realmSet$offset(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.v, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.v, value);
    }

    /**
     * Reads "wholeSalePrice" (c0.w), copied from V().
     */
    @Override
    public double realmGet$ratio() {
        d0.e().d();
        return d0.f().getDouble(c0.w);
    }

    /**
     * Primitive double write to "wholeSalePrice".
     */
    @Override
    public void realmSet$ratio(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.w, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.w, value);
    }

    /**
     * Reads "customPrice" (c0.x), copied from O(). In R2 and S2 its local variable is named
     * realmGet$sum.
     */
    @Override
    public double realmGet$minimum() {
        d0.e().d();
        return d0.f().getDouble(c0.x);
    }

    /**
     * Primitive double write to "customPrice", with no null branch.
     */
    @Override
    public void realmSet$minimum(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.x, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.x, value);
    }

    /**
     * Reads "manufacturerSuggestedRetailPrice" (c0.y), copied from P().
     */
    @Override
    public double realmGet$factor() {
        d0.e().d();
        return d0.f().getDouble(c0.y);
    }

    /**
     * Primitive double write to "manufacturerSuggestedRetailPrice".
     */
    @Override
    public void realmSet$factor(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.y, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.y, value);
    }

    /**
     * Reads "webPrice" (c0.z), copied from B().
     */
    @Override
    public double realmGet$ceiling() {
        d0.e().d();
        return d0.f().getDouble(c0.z);
    }

    /**
     * Primitive double write to "webPrice".
     */
    @Override
    public void realmSet$ceiling(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.z, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.z, value);
    }

    /**
     * Reads "webDealerPrice" (c0.A), copied from D().
     */
    @Override
    public double realmGet$floor() {
        d0.e().d();
        return d0.f().getDouble(c0.A);
    }

    /**
     * Primitive double write to "webDealerPrice"; on the d0.g() route it is skipped while d0.c()
     * is false.
     */
    @Override
    public void realmSet$floor(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.A, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.A, value);
    }

    /**
     * Reads "customCost" (c0.B), copied from X0(). In R2 and S2 its local variable is named
     * realmGet$bias.
     */
    @Override
    public double realmGet$yieldAmount() {
        d0.e().d();
        return d0.f().getDouble(c0.B);
    }

    /**
     * Primitive double write to "customCost".
     */
    @Override
    public void realmSet$yieldAmount(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.B, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.B, value);
    }

    /**
     * Reads "averageCost" (c0.C), copied from b0().
     */
    @Override
    public double realmGet$skew() {
        d0.e().d();
        return d0.f().getDouble(c0.C);
    }

    /**
     * Primitive double write to "averageCost".
     */
    @Override
    public void realmSet$skew(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.C, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.C, value);
    }

    /**
     * Reads "gainLoss" (c0.D), copied from d0(). In R2 and S2 its local variable is named
     * realmGet$minimum, even though the minimum accessor reads "customPrice".
     */
    @Override
    public double realmGet$minimumRaw() {
        d0.e().d();
        return d0.f().getDouble(c0.D);
    }

    /**
     * Primitive double write to "gainLoss".
     */
    @Override
    public void realmSet$minimumRaw(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.D, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.D, value);
    }

    /**
     * Reads "stockAdjustType" (c0.E), not the stored "type" column. The helpers copy it from w0().
     */
    @Override
    public String realmGet$type() {
        d0.e().d();
        return d0.f().getString(c0.E);
    }

    /**
     * String write to "stockAdjustType", with null routed to K(...) or setNull.
     */
    @Override
    public void realmSet$type(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.E, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.E, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.E);
            return;
        }
        d0.f().setString(c0.E, value);
    }

    /**
     * Reads "uniqueId" (c0.F), copied from G(). Despite the name, this is an ordinary string
     * column, not the key; the key is "uid".
     */
    @Override
    public String realmGet$source() {
        d0.e().d();
        return d0.f().getString(c0.F);
    }

    /**
     * String write to "uniqueId". Because this is not the key column, it can be changed freely
     * after creation.
     */
    @Override
    public void realmSet$source(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.F, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.F, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.F);
            return;
        }
        d0.f().setString(c0.F, value);
    }

    /**
     * Reads "alternateSerialNo" (c0.G), copied from o0().
     */
    @Override
    public String realmGet$unit() {
        d0.e().d();
        return d0.f().getString(c0.G);
    }

    /**
     * String write to "alternateSerialNo".
     */
    @Override
    public void realmSet$unit(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.G, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.G, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.G);
            return;
        }
        d0.f().setString(c0.G, value);
    }

    /**
     * Reads "matrixBarcode" (c0.H), copied from j(). The stored "name" column is behind
     * realmGet$notation.
     */
    @Override
    public String realmGet$name() {
        d0.e().d();
        return d0.f().getString(c0.H);
    }

    /**
     * String write to "matrixBarcode" (c0.H).
     */
    @Override
    public void realmSet$name(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.H, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.H, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.H);
            return;
        }
        d0.f().setString(c0.H, value);
    }

    /**
     * Reads "matrixX" (c0.I), copied from p().
     */
    @Override
    public String realmGet$code() {
        d0.e().d();
        return d0.f().getString(c0.I);
    }

    /**
     * String write to "matrixX".
     */
    @Override
    public void realmSet$code(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.I, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.I, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.I);
            return;
        }
        d0.f().setString(c0.I, value);
    }

    /**
     * Reads "matrixY" (c0.J), copied from r().
     */
    @Override
    public String realmGet$sourceKey() {
        d0.e().d();
        return d0.f().getString(c0.J);
    }

    /**
     * String write to "matrixY".
     */
    @Override
    public void realmSet$sourceKey(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.J, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.J, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.J);
            return;
        }
        d0.f().setString(c0.J, value);
    }

    /**
     * Reads the BOOLEAN "status" column (c0.K) as a primitive, copied from s().
     */
    @Override
    public boolean realmGet$active() {
        d0.e().d();
        return d0.f().getBoolean(c0.K);
    }

    /**
     * Boolean write to "status": the table's F(...) on the d0.g() route, setBoolean otherwise,
     * with no null case.
     */
    @Override
    public void realmSet$active(boolean value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().F(c0.K, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setBoolean(c0.K, value);
    }

    /**
     * Reads "vendor" (c0.L), copied from m0().
     */
    @Override
    public String realmGet$notes() {
        d0.e().d();
        return d0.f().getString(c0.L);
    }

    /**
     * String write to "vendor".
     */
    @Override
    public void realmSet$notes(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.L, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.L, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.L);
            return;
        }
        d0.f().setString(c0.L, value);
    }

    /**
     * Reads "uom" (c0.M), copied from Y(). This accessor is unrelated to the realmGet$sampleId
     * local variable in R2 and S2, which holds "itemCode".
     */
    @Override
    public String realmGet$sampleId() {
        d0.e().d();
        return d0.f().getString(c0.M);
    }

    /**
     * String write to "uom".
     */
    @Override
    public void realmSet$sampleId(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.M, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.M, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.M);
            return;
        }
        d0.f().setString(c0.M, value);
    }

    /**
     * Reads "uomEnterQuantity" (c0.N), copied from P0().
     */
    @Override
    public double realmGet$volume() {
        d0.e().d();
        return d0.f().getDouble(c0.N);
    }

    /**
     * Primitive double write to "uomEnterQuantity".
     */
    @Override
    public void realmSet$volume(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.N, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.N, value);
    }

    /**
     * Reads "uomQuantity" (c0.O), copied from W().
     */
    @Override
    public double realmGet$total() {
        d0.e().d();
        return d0.f().getDouble(c0.O);
    }

    /**
     * Primitive double write to "uomQuantity".
     */
    @Override
    public void realmSet$total(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.O, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.O, value);
    }

    /**
     * Reads "packageId" (c0.P), copied from y().
     */
    @Override
    public String realmGet$summary() {
        d0.e().d();
        return d0.f().getString(c0.P);
    }

    /**
     * String write to "packageId".
     */
    @Override
    public void realmSet$summary(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.P, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.P, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.P);
            return;
        }
        d0.f().setString(c0.P, value);
    }

    /**
     * Reads "groupName" (c0.Q), copied from B0().
     */
    @Override
    public String realmGet$alias() {
        d0.e().d();
        return d0.f().getString(c0.Q);
    }

    /**
     * String write to "groupName".
     */
    @Override
    public void realmSet$alias(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.Q, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.Q, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.Q);
            return;
        }
        d0.f().setString(c0.Q, value);
    }

    /**
     * Reads "batchNo" (c0.R), copied from U().
     */
    @Override
    public String realmGet$label() {
        d0.e().d();
        return d0.f().getString(c0.R);
    }

    /**
     * String write to "batchNo".
     */
    @Override
    public void realmSet$label(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.R, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.R, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.R);
            return;
        }
        d0.f().setString(c0.R, value);
    }

    /**
     * Reads the DATE column "batchExpiryDate" (c0.S). isNull is checked before getDate, so an
     * empty cell comes back as null. The helpers copy it from i0().
     */
    @Override
    public Date realmGet$startDate() {
        d0.e().d();
        if (d0.f().isNull(c0.S)) {
            return null;
        }
        return d0.f().getDate(c0.S);
    }

    /**
     * Date write to "batchExpiryDate": null goes to K(...) or setNull, and any other value goes to
     * the table's G(...) or the row's setDate.
     */
    @Override
    public void realmSet$startDate(Date value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.S, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().G(c0.S, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.S);
            return;
        }
        d0.f().setDate(c0.S, value);
    }

    /**
     * Reads "batchOutletId" (c0.T), copied from v().
     */
    @Override
    public String realmGet$comment() {
        d0.e().d();
        return d0.f().getString(c0.T);
    }

    /**
     * String write to "batchOutletId".
     */
    @Override
    public void realmSet$comment(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.T, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.T, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.T);
            return;
        }
        d0.f().setString(c0.T, value);
    }

    /**
     * Reads the nullable DATE column "dateTime" (c0.U), checking isNull before getDate. The
     * helpers copy it from F().
     */
    @Override
    public Date realmGet$endDate() {
        d0.e().d();
        if (d0.f().isNull(c0.U)) {
            return null;
        }
        return d0.f().getDate(c0.U);
    }

    /**
     * Date write to "dateTime". It takes the same branches as the batchExpiryDate setter, with
     * null tested first.
     */
    @Override
    public void realmSet$endDate(Date value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.U, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().G(c0.U, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.U);
            return;
        }
        d0.f().setDate(c0.U, value);
    }

    /**
     * Reads the nullable "restrictedQuantity" (c0.V) as a boxed Double, returning null for an
     * empty cell. The helpers copy it from L().
     */
    @Override
    public Double realmGet$average() {
        d0.e().d();
        if (d0.f().isNull(c0.V)) {
            return null;
        }
        return d0.f().getDouble(c0.V);
    }

    /**
     * Boxed write to "restrictedQuantity". The null test must stay ahead of H(...) and setDouble,
     * which receive the unboxed value.
     */
    @Override
    public void realmSet$average(Double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.V, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().H(c0.V, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.V);
            return;
        }
        d0.f().setDouble(c0.V, value);
    }

    /**
     * Reads the nullable "onhandRestrictedQuantity" (c0.W) as a boxed Double, copied from u().
     */
    @Override
    public Double realmGet$deviation() {
        d0.e().d();
        if (d0.f().isNull(c0.W)) {
            return null;
        }
        return d0.f().getDouble(c0.W);
    }

    /**
     * Boxed write to "onhandRestrictedQuantity", with the same null-before-unbox ordering.
     */
    @Override
    public void realmSet$deviation(Double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.W, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().H(c0.W, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.W);
            return;
        }
        d0.f().setDouble(c0.W, value);
    }

    /**
     * Reads "uomFactor" (c0.X) as a primitive double, copied from b(). In R2 and S2 its local
     * variable is named realmGet$factor2.
     */
    @Override
    public double realmGet$rate() {
        d0.e().d();
        return d0.f().getDouble(c0.X);
    }

    /**
     * Primitive double write to "uomFactor".
     */
    @Override
    public void realmSet$rate(double value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().H(c0.X, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setDouble(c0.X, value);
    }

    /**
     * Reads "tariffCode" (c0.Y), copied from L0().
     */
    @Override
    public String realmGet$extra() {
        d0.e().d();
        return d0.f().getString(c0.Y);
    }

    /**
     * String write to "tariffCode".
     */
    @Override
    public void realmSet$extra(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.Y, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.Y, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.Y);
            return;
        }
        d0.f().setString(c0.Y, value);
    }

    /**
     * Reads "tariffDescription" (c0.Z), copied from K0(). It is a string column despite the
     * accessor's name.
     */
    @Override
    public String realmGet$number() {
        d0.e().d();
        return d0.f().getString(c0.Z);
    }

    /**
     * String write to "tariffDescription".
     */
    @Override
    public void realmSet$number(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.Z, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.Z, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.Z);
            return;
        }
        d0.f().setString(c0.Z, value);
    }

    /**
     * Reads "departmentCode" (c0.a0), copied from J0().
     */
    @Override
    public String realmGet$memo() {
        d0.e().d();
        return d0.f().getString(c0.a0);
    }

    /**
     * String write to "departmentCode".
     */
    @Override
    public void realmSet$memo(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.a0, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.a0, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.a0);
            return;
        }
        d0.f().setString(c0.a0, value);
    }

    /**
     * Reads "shelf" (c0.b0), the last scalar column before the storages list; the helpers copy it
     * from a1().
     */
    @Override
    public String realmGet$reference() {
        d0.e().d();
        return d0.f().getString(c0.b0);
    }

    /**
     * String write to "shelf".
     */
    @Override
    public void realmSet$reference(String value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.b0, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().L(c0.b0, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.b0);
            return;
        }
        d0.f().setString(c0.b0, value);
    }

    /**
     * Returns the storages list for column c0.c0. It wraps d0.f().getModelList in a RealmList of
     * OrderAdjustment tied to d0.e(). The wrapper is stored in e0, so every later call returns the
     * same instance instead of building a new one.
     */
    @Override
    public RealmList<OrderAdjustment> realmGet$entries() {
        d0.e().d();
        // Use the cached value if available.
        if (e0 != null) {
            return e0;
        } else {
            OsList osList = d0.f().getModelList(c0.c0);
            e0 = new RealmList<OrderAdjustment>(OrderAdjustment.class, osList, d0.e());
            return e0;
        }
    }

    /**
     * Replaces the contents of the stored storages list with the given elements in order. It does
     * not replace the e0 wrapper itself.
     */
    @Override
    public void realmSet$entries(RealmList<OrderAdjustment> value) {
        // On the d0.g() route, the call returns early when d0.c() is false or when d0.d() contains
        // "storages". Otherwise, if value.E() is false, a new list is built in its place: each
        // element that is null or passes RealmObject.d(...) is kept as is, and any other element
        // is replaced by realm.K(item). The list the caller passed is left as it was.
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (d0.d().contains("storages")) {
                return;
            }
            if (value != null && !value.E()) {
                Realm realm = (Realm) d0.e();
                RealmList<OrderAdjustment> original = value;
                value = new RealmList<OrderAdjustment>();
                for (OrderAdjustment item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.K(item));
                    }
                }
            }
        }

        // From here both routes write through osList. If the incoming size equals osList.W(), each
        // slot is overwritten at its index with U(...); otherwise J() runs and every key is
        // appended with k(...) in order. Example: a stored list of 3 and a new list of 3 writes
        // slots 0, 1 and 2, while a new list of 2 takes the second path. Null also takes the
        // second path and returns right after J().
        d0.e().d();
        OsList osList = d0.f().getModelList(c0.c0);
        if (value != null && value.size() == osList.W()) {
            int objs = value.size();
            for (int indx = 0; indx < objs; indx++) {
                RealmModel linkedObject = value.get(indx);
                // d0.b(linkedObject) runs on each element before its key is read. The cast that
                // follows requires every element to be a RealmObjectProxy; any other element fails
                // with ClassCastException.
                d0.b(linkedObject);
                osList.U(indx, ((RealmObjectProxy) linkedObject).E2().f().getObjectKey());
            }
        } else {
            osList.J();
            if (value == null) {
                return;
            }
            int objs = value.size();
            for (int indx = 0; indx < objs; indx++) {
                RealmModel linkedObject = value.get(indx);
                d0.b(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).E2().f().getObjectKey());
            }
        }
    }

    /**
     * Reads "isRestrictStock" from c0.d0, the a_2 index field, not the proxy-state field d0. The
     * helpers copy it from W0().
     */
    @Override
    public boolean realmGet$enabled() {
        d0.e().d();
        return d0.f().getBoolean(c0.d0);
    }

    /**
     * Boolean write to "isRestrictStock" through F(...) or setBoolean.
     */
    @Override
    public void realmSet$enabled(boolean value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            d0.f().getTable().F(c0.d0, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        d0.f().setBoolean(c0.d0, value);
    }

    /**
     * Reads the nullable DATE column "updatedOn" (c0.e0), returning null for an empty cell. The
     * helpers copy it from H().
     */
    @Override
    public Date realmGet$modifiedDate() {
        d0.e().d();
        if (d0.f().isNull(c0.e0)) {
            return null;
        }
        return d0.f().getDate(c0.e0);
    }

    /**
     * Date write to "updatedOn": K(...) or setNull for null, G(...) or setDate otherwise.
     */
    @Override
    public void realmSet$modifiedDate(Date value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            if (value == null) {
                d0.f().getTable().K(c0.e0, d0.f().getObjectKey(), true);
                return;
            }
            d0.f().getTable().G(c0.e0, d0.f().getObjectKey(), value, true);
            return;
        }
        d0.e().d();
        if (value == null) {
            d0.f().setNull(c0.e0);
            return;
        }
        d0.f().setDate(c0.e0, value);
    }

    /**
     * Gives the static helpers access to another object's proxy state. M2, R2 and S2 reach that
     * object's realm and row through E2(), and realmSet$entries reads each element's object key
     * through it.
     */
    @Override
    public ProxyState<?> E2() {
        return d0;
    }

    /**
     * Declares the "StockTakeRecord" schema with 53 properties in exactly the order of the a_2
     * fields, from "uid" to "updatedOn". It runs only to initialise f0.
     */
    private static OsObjectSchemaInfo P2() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockTakeRecord", false, 53, 0);
        // "uid" is the only property whose third flag is true, and it is the column the helpers
        // search by key. The fifth flag is true only on the INTEGER, primitive DOUBLE and BOOLEAN
        // columns whose accessors return primitives.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        builder.c("stockTakeUid", RealmFieldType.STRING, false, false, false);
        builder.c("stockTakeId", RealmFieldType.INTEGER, false, false, true);
        builder.c("savedBy", RealmFieldType.STRING, false, false, false);
        builder.c("branchId", RealmFieldType.STRING, false, false, false);
        builder.c("inStoreLocation", RealmFieldType.STRING, false, false, false);
        builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("itemCode", RealmFieldType.STRING, false, false, false);
        builder.c("barCode", RealmFieldType.STRING, false, false, false);
        builder.c("alternateLookUp", RealmFieldType.STRING, false, false, false);
        builder.c("name", RealmFieldType.STRING, false, false, false);
        builder.c("brand", RealmFieldType.STRING, false, false, false);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("category", RealmFieldType.STRING, false, false, false);
        builder.c("onHandQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("physicalQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.c("salePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("employeePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("wholeSalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("customPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("manufacturerSuggestedRetailPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("webPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("webDealerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("customCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("averageCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("gainLoss", RealmFieldType.DOUBLE, false, false, true);
        builder.c("stockAdjustType", RealmFieldType.STRING, false, false, false);
        builder.c("uniqueId", RealmFieldType.STRING, false, false, false);
        builder.c("alternateSerialNo", RealmFieldType.STRING, false, false, false);
        builder.c("matrixBarcode", RealmFieldType.STRING, false, false, false);
        builder.c("matrixX", RealmFieldType.STRING, false, false, false);
        builder.c("matrixY", RealmFieldType.STRING, false, false, false);
        builder.c("status", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("vendor", RealmFieldType.STRING, false, false, false);
        builder.c("uom", RealmFieldType.STRING, false, false, false);
        builder.c("uomEnterQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("uomQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("packageId", RealmFieldType.STRING, false, false, false);
        builder.c("groupName", RealmFieldType.STRING, false, false, false);
        builder.c("batchNo", RealmFieldType.STRING, false, false, false);
        builder.c("batchExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.c("batchOutletId", RealmFieldType.STRING, false, false, false);
        builder.c("dateTime", RealmFieldType.DATE, false, false, false);
        builder.c("restrictedQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.c("onhandRestrictedQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.c("uomFactor", RealmFieldType.DOUBLE, false, false, true);
        builder.c("tariffCode", RealmFieldType.STRING, false, false, false);
        builder.c("tariffDescription", RealmFieldType.STRING, false, false, false);
        builder.c("departmentCode", RealmFieldType.STRING, false, false, false);
        builder.c("shelf", RealmFieldType.STRING, false, false, false);
        // "storages" is the only property declared through b(...), with the target type name
        // "StorageInfo"; the other 52 go through c(...). Its place between "shelf" and
        // "isRestrictStock" matches c0 in a_2.
        builder.b("storages", RealmFieldType.LIST, "StorageInfo");
        builder.c("isRestrictStock", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("updatedOn", RealmFieldType.DATE, false, false, false);
        return builder.e();
    }

    /**
     * Returns the schema held in f0; every call gets the same object.
     */
    public static OsObjectSchemaInfo Q2() {
        return f0;
    }

    /**
     * Builds a new a_2 against the given schema on each call; the result is not cached here.
     */
    public static a_2 N2(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. It calls g(...) on the thread-local context with the
     * realm, the row and the column info from realm.r().e(SampleGroup.class), builds the proxy,
     * and then calls a() on the context.
     */
    static q3 T2(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.g(realm, row, realm.r().e(SampleGroup.class), false, Collections.emptyList());
        q3 proxy = new q3();
        objectContext.a();
        return proxy;
    }

    /**
     * Creates a new stored object from newObject and returns its proxy. If newObject is already in
     * the cache, the cached proxy is returned and nothing is written.
     */
    public static SampleGroup L2(Realm realm, a_2 columnInfo, SampleGroup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SampleGroup) cachedRealmObject;
        }

        // The builder receives every column except storages, in a_2 order. Each builder call
        // matches the column's schema type: p for strings, h for longs, d for doubles, b for
        // booleans and c for dates.
        Table table = realm.V(SampleGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.p(columnInfo.e, ((app_group_SampleGroupRealmProxyInterface) newObject).d());
        builder.p(columnInfo.f, ((app_group_SampleGroupRealmProxyInterface) newObject).O0());
        builder.h(columnInfo.g, ((app_group_SampleGroupRealmProxyInterface) newObject).s0());
        builder.p(columnInfo.h, ((app_group_SampleGroupRealmProxyInterface) newObject).o());
        builder.p(columnInfo.i, ((app_group_SampleGroupRealmProxyInterface) newObject).n0());
        builder.p(columnInfo.j, ((app_group_SampleGroupRealmProxyInterface) newObject).Z0());
        builder.h(columnInfo.k, ((app_group_SampleGroupRealmProxyInterface) newObject).f());
        builder.p(columnInfo.l, ((app_group_SampleGroupRealmProxyInterface) newObject).g());
        builder.p(columnInfo.m, ((app_group_SampleGroupRealmProxyInterface) newObject).q());
        builder.p(columnInfo.n, ((app_group_SampleGroupRealmProxyInterface) newObject).F0());
        builder.p(columnInfo.o, ((app_group_SampleGroupRealmProxyInterface) newObject).D0());
        builder.p(columnInfo.p, ((app_group_SampleGroupRealmProxyInterface) newObject).g0());
        builder.p(columnInfo.q, ((app_group_SampleGroupRealmProxyInterface) newObject).n());
        builder.p(columnInfo.r, ((app_group_SampleGroupRealmProxyInterface) newObject).R());
        builder.d(columnInfo.s, ((app_group_SampleGroupRealmProxyInterface) newObject).v0());
        builder.d(columnInfo.t, ((app_group_SampleGroupRealmProxyInterface) newObject).z0());
        builder.d(columnInfo.u, ((app_group_SampleGroupRealmProxyInterface) newObject).c0());
        builder.d(columnInfo.v, ((app_group_SampleGroupRealmProxyInterface) newObject).E());
        builder.d(columnInfo.w, ((app_group_SampleGroupRealmProxyInterface) newObject).V());
        builder.d(columnInfo.x, ((app_group_SampleGroupRealmProxyInterface) newObject).O());
        builder.d(columnInfo.y, ((app_group_SampleGroupRealmProxyInterface) newObject).P());
        builder.d(columnInfo.z, ((app_group_SampleGroupRealmProxyInterface) newObject).B());
        builder.d(columnInfo.A, ((app_group_SampleGroupRealmProxyInterface) newObject).D());
        builder.d(columnInfo.B, ((app_group_SampleGroupRealmProxyInterface) newObject).X0());
        builder.d(columnInfo.C, ((app_group_SampleGroupRealmProxyInterface) newObject).b0());
        builder.d(columnInfo.D, ((app_group_SampleGroupRealmProxyInterface) newObject).d0());
        builder.p(columnInfo.E, ((app_group_SampleGroupRealmProxyInterface) newObject).w0());
        builder.p(columnInfo.F, ((app_group_SampleGroupRealmProxyInterface) newObject).G());
        builder.p(columnInfo.G, ((app_group_SampleGroupRealmProxyInterface) newObject).o0());
        builder.p(columnInfo.H, ((app_group_SampleGroupRealmProxyInterface) newObject).j());
        builder.p(columnInfo.I, ((app_group_SampleGroupRealmProxyInterface) newObject).p());
        builder.p(columnInfo.J, ((app_group_SampleGroupRealmProxyInterface) newObject).r());
        builder.b(columnInfo.K, ((app_group_SampleGroupRealmProxyInterface) newObject).s());
        builder.p(columnInfo.L, ((app_group_SampleGroupRealmProxyInterface) newObject).m0());
        builder.p(columnInfo.M, ((app_group_SampleGroupRealmProxyInterface) newObject).Y());
        builder.d(columnInfo.N, ((app_group_SampleGroupRealmProxyInterface) newObject).P0());
        builder.d(columnInfo.O, ((app_group_SampleGroupRealmProxyInterface) newObject).W());
        builder.p(columnInfo.P, ((app_group_SampleGroupRealmProxyInterface) newObject).y());
        builder.p(columnInfo.Q, ((app_group_SampleGroupRealmProxyInterface) newObject).B0());
        builder.p(columnInfo.R, ((app_group_SampleGroupRealmProxyInterface) newObject).U());
        builder.c(columnInfo.S, ((app_group_SampleGroupRealmProxyInterface) newObject).i0());
        builder.p(columnInfo.T, ((app_group_SampleGroupRealmProxyInterface) newObject).v());
        builder.c(columnInfo.U, ((app_group_SampleGroupRealmProxyInterface) newObject).F());
        builder.d(columnInfo.V, ((app_group_SampleGroupRealmProxyInterface) newObject).L());
        builder.d(columnInfo.W, ((app_group_SampleGroupRealmProxyInterface) newObject).u());
        builder.d(columnInfo.X, ((app_group_SampleGroupRealmProxyInterface) newObject).b());
        builder.p(columnInfo.Y, ((app_group_SampleGroupRealmProxyInterface) newObject).L0());
        builder.p(columnInfo.Z, ((app_group_SampleGroupRealmProxyInterface) newObject).K0());
        builder.p(columnInfo.a0, ((app_group_SampleGroupRealmProxyInterface) newObject).J0());
        builder.p(columnInfo.b0, ((app_group_SampleGroupRealmProxyInterface) newObject).a1());
        builder.b(columnInfo.d0, ((app_group_SampleGroupRealmProxyInterface) newObject).W0());
        builder.c(columnInfo.e0, ((app_group_SampleGroupRealmProxyInterface) newObject).H());

        // builder.r() supplies the row that T2 wraps. The new proxy is put in the cache before the
        // list is copied, so any lookup of newObject in the same cache during that copy returns
        // this proxy.
        q3 managedCopy = T2(realm, builder.r());
        cache.put(newObject, managedCopy);

        // Copy the linked objects into the managed list.
        RealmList<OrderAdjustment> storagesList = ((app_group_SampleGroupRealmProxyInterface) newObject).V0();
        // A null source list leaves the new row's list as it was created. Otherwise the managed
        // list is cleared and refilled in source order: an element already in the cache is added
        // as its cached copy, and any other element is added as the result of y3.i with the same
        // realm, update flag, cache and flags.
        if (storagesList != null) {
            RealmList<OrderAdjustment> storagesManagedList = managedCopy.V0();
            storagesManagedList.clear();
            for (int i = 0; i < storagesList.size(); i++) {
                OrderAdjustment storagesItem = storagesList.get(i);
                OrderAdjustment cachestorages = (OrderAdjustment) cache.get(storagesItem);
                if (cachestorages != null) {
                    storagesManagedList.add(cachestorages);
                } else {
                    storagesManagedList.add(y3.i(realm, (y3.a_2) realm.r().e(OrderAdjustment.class), storagesItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Entry point for copying a SampleGroup into realm. It returns the object itself, a cached
     * copy, a proxy updated through U2, or a new object from L2, in that order of checks.
     */
    public static SampleGroup M2(Realm realm, a_2 columnInfo, SampleGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects that are proxies, pass the !RealmObject.c(object) test and have a realm are
        // checked first. If that realm's c field differs from this realm's, it throws
        // IllegalArgumentException. If the two paths match, the object is returned as is, with no
        // copy and no cache entry.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.E2().e() != null) {
                final BaseRealm otherRealm = proxy.E2().e();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SampleGroup) cachedRealmObject;
        }

        q3 realmObject = null;
        // canUpdate starts as update. With update false, the lookup is skipped and L2 always
        // creates a new row. A null uid is looked up with table.g(...) and a non-null one with
        // table.h(...); a result of -1 counts as no match. Example: with update true, a uid found
        // in the table leads to U2 over that row, and a uid not found leads to L2.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V(SampleGroup.class);
            long primaryKeyColumnIndex = columnInfo.e;
            String primaryKeyValue = ((app_group_SampleGroupRealmProxyInterface) object).d();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.g(primaryKeyColumnIndex);
            } else {
                rowIndex = table.h(primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy for the matched row is built while the context holds that row, and it
                // goes into the cache before U2 runs. The finally block makes a() run on the
                // context on both the normal and the exceptional path.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new q3();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? U2(realm, columnInfo, realmObject, object, cache, flags) : L2(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Upserts one object by its "uid" and returns the row key, writing every column with native
     * table calls and no proxy. The cache maps each object to its row key, so the y3.p calls made
     * for storages elements can reuse keys already found.
     */
    public static long R2(Realm realm, SampleGroup object, Map<RealmModel, Long> cache) {
        // An object already stored under this realm's path returns its existing object key with no
        // writes and, unlike in S2, no cache entry.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)
                && ((RealmObjectProxy) object).E2().e() != null && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).E2().f().getObjectKey();
        }
        Table table = realm.V(SampleGroup.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(SampleGroup.class);
        long primaryKeyColumnIndex = columnInfo.e;
        String primaryKeyValue = ((app_group_SampleGroupRealmProxyInterface) object).d();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row first, so everything after this point writes into a row
        // that exists. The key is cached before any field is written.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Every column is written whether it changed or not, and null values are written as
        // explicit nulls, so an existing row ends up matching the object column by column. Local
        // variable names here do not always match their columns; for example, realmGet$note fills
        // columnInfo.q, the stored "type" column. Always go by the columnInfo field.
        String realmGet$listName = ((app_group_SampleGroupRealmProxyInterface) object).O0();
        if (realmGet$listName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$listName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        long realmGet$recordId = ((app_group_SampleGroupRealmProxyInterface) object).s0();
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$recordId, false);
        String realmGet$key = ((app_group_SampleGroupRealmProxyInterface) object).o();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$groupKey = ((app_group_SampleGroupRealmProxyInterface) object).n0();
        if (realmGet$groupKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$groupKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$prefix = ((app_group_SampleGroupRealmProxyInterface) object).Z0();
        if (realmGet$prefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$prefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        long realmGet$itemId = ((app_group_SampleGroupRealmProxyInterface) object).f();
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$itemId, false);
        String realmGet$sampleId = ((app_group_SampleGroupRealmProxyInterface) object).g();
        if (realmGet$sampleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$sampleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$category = ((app_group_SampleGroupRealmProxyInterface) object).q();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$subtitle = ((app_group_SampleGroupRealmProxyInterface) object).F0();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$notation = ((app_group_SampleGroupRealmProxyInterface) object).D0();
        if (realmGet$notation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$notation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$heading = ((app_group_SampleGroupRealmProxyInterface) object).g0();
        if (realmGet$heading != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$heading, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$note = ((app_group_SampleGroupRealmProxyInterface) object).n();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$rank = ((app_group_SampleGroupRealmProxyInterface) object).R();
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$rank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        double realmGet$count = ((app_group_SampleGroupRealmProxyInterface) object).v0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, realmGet$count, false);
        Double realmGet$maxValue = ((app_group_SampleGroupRealmProxyInterface) object).z0();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, realmGet$maxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        double realmGet$scale = ((app_group_SampleGroupRealmProxyInterface) object).c0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, realmGet$scale, false);
        double realmGet$offset = ((app_group_SampleGroupRealmProxyInterface) object).E();
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, realmGet$offset, false);
        double realmGet$ratio = ((app_group_SampleGroupRealmProxyInterface) object).V();
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, realmGet$ratio, false);
        double realmGet$sum = ((app_group_SampleGroupRealmProxyInterface) object).O();
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, realmGet$sum, false);
        double realmGet$factor = ((app_group_SampleGroupRealmProxyInterface) object).P();
        Table.nativeSetDouble(tableNativePtr, columnInfo.y, rowIndex, realmGet$factor, false);
        double realmGet$ceiling = ((app_group_SampleGroupRealmProxyInterface) object).B();
        Table.nativeSetDouble(tableNativePtr, columnInfo.z, rowIndex, realmGet$ceiling, false);
        double realmGet$floor = ((app_group_SampleGroupRealmProxyInterface) object).D();
        Table.nativeSetDouble(tableNativePtr, columnInfo.A, rowIndex, realmGet$floor, false);
        double realmGet$bias = ((app_group_SampleGroupRealmProxyInterface) object).X0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.B, rowIndex, realmGet$bias, false);
        double realmGet$skew = ((app_group_SampleGroupRealmProxyInterface) object).b0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$skew, false);
        double realmGet$minimum = ((app_group_SampleGroupRealmProxyInterface) object).d0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.D, rowIndex, realmGet$minimum, false);
        String realmGet$adjustType = ((app_group_SampleGroupRealmProxyInterface) object).w0();
        if (realmGet$adjustType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$adjustType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String realmGet$uniqueIId = ((app_group_SampleGroupRealmProxyInterface) object).G();
        if (realmGet$uniqueIId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$uniqueIId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String realmGet$serialNumber = ((app_group_SampleGroupRealmProxyInterface) object).o0();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String realmGet$matrixBarcode = ((app_group_SampleGroupRealmProxyInterface) object).j();
        if (realmGet$matrixBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$matrixBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String realmGet$matrixX = ((app_group_SampleGroupRealmProxyInterface) object).p();
        if (realmGet$matrixX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$matrixX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String realmGet$matrixY = ((app_group_SampleGroupRealmProxyInterface) object).r();
        if (realmGet$matrixY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$matrixY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        boolean realmGet$status = ((app_group_SampleGroupRealmProxyInterface) object).s();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, realmGet$status, false);
        String realmGet$vendor = ((app_group_SampleGroupRealmProxyInterface) object).m0();
        if (realmGet$vendor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$vendor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        String realmGet$uom = ((app_group_SampleGroupRealmProxyInterface) object).Y();
        if (realmGet$uom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$uom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
        }
        double realmGet$uomEnterQty = ((app_group_SampleGroupRealmProxyInterface) object).P0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.N, rowIndex, realmGet$uomEnterQty, false);
        double realmGet$uomQty = ((app_group_SampleGroupRealmProxyInterface) object).W();
        Table.nativeSetDouble(tableNativePtr, columnInfo.O, rowIndex, realmGet$uomQty, false);
        String realmGet$packageId = ((app_group_SampleGroupRealmProxyInterface) object).y();
        if (realmGet$packageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$packageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
        }
        String realmGet$groupName = ((app_group_SampleGroupRealmProxyInterface) object).B0();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
        }
        String realmGet$batchNo = ((app_group_SampleGroupRealmProxyInterface) object).U();
        if (realmGet$batchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$batchNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
        }
        // Dates are written as their Date.getTime() milliseconds through nativeSetTimestamp. For
        // example, new Date(1000L) is written as 1000.
        Date realmGet$batchExpiryDate = ((app_group_SampleGroupRealmProxyInterface) object).i0();
        if (realmGet$batchExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.S, rowIndex, realmGet$batchExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.S, rowIndex, false);
        }
        String realmGet$batchOutletId = ((app_group_SampleGroupRealmProxyInterface) object).v();
        if (realmGet$batchOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$batchOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
        }
        Date realmGet$dateTime = ((app_group_SampleGroupRealmProxyInterface) object).F();
        if (realmGet$dateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.U, rowIndex, realmGet$dateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
        }
        Double realmGet$restrictedQuantity = ((app_group_SampleGroupRealmProxyInterface) object).L();
        if (realmGet$restrictedQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.V, rowIndex, realmGet$restrictedQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
        }
        Double realmGet$onhandRestrictedQuantity = ((app_group_SampleGroupRealmProxyInterface) object).u();
        if (realmGet$onhandRestrictedQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.W, rowIndex, realmGet$onhandRestrictedQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.W, rowIndex, false);
        }
        double realmGet$factor2 = ((app_group_SampleGroupRealmProxyInterface) object).b();
        Table.nativeSetDouble(tableNativePtr, columnInfo.X, rowIndex, realmGet$factor2, false);
        String realmGet$tariffCode = ((app_group_SampleGroupRealmProxyInterface) object).L0();
        if (realmGet$tariffCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, realmGet$tariffCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
        }
        String realmGet$tariffDescription = ((app_group_SampleGroupRealmProxyInterface) object).K0();
        if (realmGet$tariffDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$tariffDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
        }
        String realmGet$departmentCode = ((app_group_SampleGroupRealmProxyInterface) object).J0();
        if (realmGet$departmentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$departmentCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
        }
        String realmGet$shelf = ((app_group_SampleGroupRealmProxyInterface) object).a1();
        if (realmGet$shelf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, realmGet$shelf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
        }
        // storages is written in place when the object's list has the same size as the stored one,
        // each index set to the element's row key with U(...). Otherwise J() runs and the keys are
        // appended with k(...), so a null list leaves the stored list with nothing appended. Each
        // key comes from the cache, or, for an element not yet in it, from y3.p(realm, item,
        // cache).
        OsList storagesOsList = new OsList(table.u(rowIndex), columnInfo.c0);
        RealmList<OrderAdjustment> storagesList = ((app_group_SampleGroupRealmProxyInterface) object).V0();
        if (storagesList != null && storagesList.size() == storagesOsList.W()) {
            int objectCount = storagesList.size();
            for (int i = 0; i < objectCount; i++) {
                OrderAdjustment storagesItem = storagesList.get(i);
                Long cacheItemIndexstorages = cache.get(storagesItem);
                if (cacheItemIndexstorages == null) {
                    cacheItemIndexstorages = y3.p(realm, storagesItem, cache);
                }
                storagesOsList.U(i, cacheItemIndexstorages);
            }
        } else {
            storagesOsList.J();
            if (storagesList != null) {
                for (OrderAdjustment storagesItem : storagesList) {
                    Long cacheItemIndexstorages = cache.get(storagesItem);
                    if (cacheItemIndexstorages == null) {
                        cacheItemIndexstorages = y3.p(realm, storagesItem, cache);
                    }
                    storagesOsList.k(cacheItemIndexstorages);
                }
            }
        }
        boolean realmGet$isEnabled = ((app_group_SampleGroupRealmProxyInterface) object).W0();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.d0, rowIndex, realmGet$isEnabled, false);
        Date realmGet$modifiedDate = ((app_group_SampleGroupRealmProxyInterface) object).H();
        if (realmGet$modifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.e0, rowIndex, realmGet$modifiedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
        }
        // The returned value is the row key found or created above, whether the row was new or
        // updated.
        return rowIndex;
    }

    /**
     * Batch version of R2 over an iterator. The table, native pointer and column info are fetched
     * once, then each object is upserted with the same column writes. An object already stored
     * under this realm's path has its key cached with no writes. The cache is shared with the y3.p
     * calls for storages, so an element reached from two objects is resolved once.
     */
    public static void S2(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V(SampleGroup.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(SampleGroup.class);
        long primaryKeyColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            SampleGroup object = (SampleGroup) objects.next();
            // Because of the containsKey test, an object that appears more than once in the
            // iterator is written only the first time; later occurrences are skipped even if its
            // fields changed in between.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.c(object)
                    && ((RealmObjectProxy) object).E2().e() != null
                    && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).E2().f().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((app_group_SampleGroupRealmProxyInterface) object).d();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // As in R2, the row is created when the key is not found, and the object's row key is
            // cached before its columns are written.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$listName = ((app_group_SampleGroupRealmProxyInterface) object).O0();
            if (realmGet$listName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$listName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            long realmGet$recordId = ((app_group_SampleGroupRealmProxyInterface) object).s0();
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$recordId, false);
            String realmGet$key = ((app_group_SampleGroupRealmProxyInterface) object).o();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$groupKey = ((app_group_SampleGroupRealmProxyInterface) object).n0();
            if (realmGet$groupKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$groupKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$prefix = ((app_group_SampleGroupRealmProxyInterface) object).Z0();
            if (realmGet$prefix != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$prefix, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            long realmGet$itemId = ((app_group_SampleGroupRealmProxyInterface) object).f();
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$itemId, false);
            String realmGet$sampleId = ((app_group_SampleGroupRealmProxyInterface) object).g();
            if (realmGet$sampleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$sampleId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$category = ((app_group_SampleGroupRealmProxyInterface) object).q();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String realmGet$subtitle = ((app_group_SampleGroupRealmProxyInterface) object).F0();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            String realmGet$notation = ((app_group_SampleGroupRealmProxyInterface) object).D0();
            if (realmGet$notation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$notation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$heading = ((app_group_SampleGroupRealmProxyInterface) object).g0();
            if (realmGet$heading != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$heading, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            String realmGet$note = ((app_group_SampleGroupRealmProxyInterface) object).n();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$rank = ((app_group_SampleGroupRealmProxyInterface) object).R();
            if (realmGet$rank != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$rank, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            double realmGet$count = ((app_group_SampleGroupRealmProxyInterface) object).v0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, realmGet$count, false);
            Double realmGet$maxValue = ((app_group_SampleGroupRealmProxyInterface) object).z0();
            if (realmGet$maxValue != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, realmGet$maxValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            double realmGet$scale = ((app_group_SampleGroupRealmProxyInterface) object).c0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, realmGet$scale, false);
            double realmGet$offset = ((app_group_SampleGroupRealmProxyInterface) object).E();
            Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, realmGet$offset, false);
            double realmGet$ratio = ((app_group_SampleGroupRealmProxyInterface) object).V();
            Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, realmGet$ratio, false);
            double realmGet$sum = ((app_group_SampleGroupRealmProxyInterface) object).O();
            Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, realmGet$sum, false);
            double realmGet$factor = ((app_group_SampleGroupRealmProxyInterface) object).P();
            Table.nativeSetDouble(tableNativePtr, columnInfo.y, rowIndex, realmGet$factor, false);
            double realmGet$ceiling = ((app_group_SampleGroupRealmProxyInterface) object).B();
            Table.nativeSetDouble(tableNativePtr, columnInfo.z, rowIndex, realmGet$ceiling, false);
            double realmGet$floor = ((app_group_SampleGroupRealmProxyInterface) object).D();
            Table.nativeSetDouble(tableNativePtr, columnInfo.A, rowIndex, realmGet$floor, false);
            double realmGet$bias = ((app_group_SampleGroupRealmProxyInterface) object).X0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.B, rowIndex, realmGet$bias, false);
            double realmGet$skew = ((app_group_SampleGroupRealmProxyInterface) object).b0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$skew, false);
            double realmGet$minimum = ((app_group_SampleGroupRealmProxyInterface) object).d0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.D, rowIndex, realmGet$minimum, false);
            String realmGet$adjustType = ((app_group_SampleGroupRealmProxyInterface) object).w0();
            if (realmGet$adjustType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$adjustType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
            }
            String realmGet$uniqueIId = ((app_group_SampleGroupRealmProxyInterface) object).G();
            if (realmGet$uniqueIId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$uniqueIId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
            }
            String realmGet$serialNumber = ((app_group_SampleGroupRealmProxyInterface) object).o0();
            if (realmGet$serialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$serialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
            }
            String realmGet$matrixBarcode = ((app_group_SampleGroupRealmProxyInterface) object).j();
            if (realmGet$matrixBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$matrixBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
            }
            String realmGet$matrixX = ((app_group_SampleGroupRealmProxyInterface) object).p();
            if (realmGet$matrixX != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$matrixX, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
            }
            String realmGet$matrixY = ((app_group_SampleGroupRealmProxyInterface) object).r();
            if (realmGet$matrixY != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$matrixY, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
            }
            boolean realmGet$status = ((app_group_SampleGroupRealmProxyInterface) object).s();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, realmGet$status, false);
            String realmGet$vendor = ((app_group_SampleGroupRealmProxyInterface) object).m0();
            if (realmGet$vendor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$vendor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
            }
            String realmGet$uom = ((app_group_SampleGroupRealmProxyInterface) object).Y();
            if (realmGet$uom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$uom, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
            }
            double realmGet$uomEnterQty = ((app_group_SampleGroupRealmProxyInterface) object).P0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.N, rowIndex, realmGet$uomEnterQty, false);
            double realmGet$uomQty = ((app_group_SampleGroupRealmProxyInterface) object).W();
            Table.nativeSetDouble(tableNativePtr, columnInfo.O, rowIndex, realmGet$uomQty, false);
            String realmGet$packageId = ((app_group_SampleGroupRealmProxyInterface) object).y();
            if (realmGet$packageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$packageId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
            }
            String realmGet$groupName = ((app_group_SampleGroupRealmProxyInterface) object).B0();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
            }
            String realmGet$batchNo = ((app_group_SampleGroupRealmProxyInterface) object).U();
            if (realmGet$batchNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$batchNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
            }
            Date realmGet$batchExpiryDate = ((app_group_SampleGroupRealmProxyInterface) object).i0();
            if (realmGet$batchExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.S, rowIndex, realmGet$batchExpiryDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.S, rowIndex, false);
            }
            String realmGet$batchOutletId = ((app_group_SampleGroupRealmProxyInterface) object).v();
            if (realmGet$batchOutletId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$batchOutletId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
            }
            Date realmGet$dateTime = ((app_group_SampleGroupRealmProxyInterface) object).F();
            if (realmGet$dateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.U, rowIndex, realmGet$dateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
            }
            Double realmGet$restrictedQuantity = ((app_group_SampleGroupRealmProxyInterface) object).L();
            if (realmGet$restrictedQuantity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.V, rowIndex, realmGet$restrictedQuantity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
            }
            Double realmGet$onhandRestrictedQuantity = ((app_group_SampleGroupRealmProxyInterface) object).u();
            if (realmGet$onhandRestrictedQuantity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.W, rowIndex, realmGet$onhandRestrictedQuantity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.W, rowIndex, false);
            }
            double realmGet$factor2 = ((app_group_SampleGroupRealmProxyInterface) object).b();
            Table.nativeSetDouble(tableNativePtr, columnInfo.X, rowIndex, realmGet$factor2, false);
            String realmGet$tariffCode = ((app_group_SampleGroupRealmProxyInterface) object).L0();
            if (realmGet$tariffCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, realmGet$tariffCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
            }
            String realmGet$tariffDescription = ((app_group_SampleGroupRealmProxyInterface) object).K0();
            if (realmGet$tariffDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$tariffDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
            }
            String realmGet$departmentCode = ((app_group_SampleGroupRealmProxyInterface) object).J0();
            if (realmGet$departmentCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$departmentCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
            }
            String realmGet$shelf = ((app_group_SampleGroupRealmProxyInterface) object).a1();
            if (realmGet$shelf != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, realmGet$shelf, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
            }
            // The storages list follows the same rule as in R2: overwritten index by index when
            // the sizes match, otherwise J() followed by appends. Keys come from the cache shared
            // across the whole batch.
            OsList storagesOsList = new OsList(table.u(rowIndex), columnInfo.c0);
            RealmList<OrderAdjustment> storagesList = ((app_group_SampleGroupRealmProxyInterface) object).V0();
            if (storagesList != null && storagesList.size() == storagesOsList.W()) {
                int objectCount = storagesList.size();
                for (int i = 0; i < objectCount; i++) {
                    OrderAdjustment storagesItem = storagesList.get(i);
                    Long cacheItemIndexstorages = cache.get(storagesItem);
                    if (cacheItemIndexstorages == null) {
                        cacheItemIndexstorages = y3.p(realm, storagesItem, cache);
                    }
                    storagesOsList.U(i, cacheItemIndexstorages);
                }
            } else {
                storagesOsList.J();
                if (storagesList != null) {
                    for (OrderAdjustment storagesItem : storagesList) {
                        Long cacheItemIndexstorages = cache.get(storagesItem);
                        if (cacheItemIndexstorages == null) {
                            cacheItemIndexstorages = y3.p(realm, storagesItem, cache);
                        }
                        storagesOsList.k(cacheItemIndexstorages);
                    }
                }
            }
            boolean realmGet$isEnabled = ((app_group_SampleGroupRealmProxyInterface) object).W0();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.d0, rowIndex, realmGet$isEnabled, false);
            Date realmGet$modifiedDate = ((app_group_SampleGroupRealmProxyInterface) object).H();
            if (realmGet$modifiedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.e0, rowIndex, realmGet$modifiedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
            }
        }
    }

    /**
     * Builds a detached SampleGroup holding the values of realmObject, following the storages list
     * until maxDepth. The cache maps each source object to its copy and the depth at which that
     * copy was filled.
     */
    public static SampleGroup O2(SampleGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null input or past the depth limit. For example, with maxDepth 0 a
        // call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SampleGroup unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SampleGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an object first copied at depth 2 and met again at depth 2 or 3 is
                // returned as it is. Met at depth 1, the same instance is refilled below with its
                // recorded depth lowered to 1, so its list can now reach one level deeper.
                return (SampleGroup) cachedObject.b;
            } else {
                unmanagedObject = (SampleGroup) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Each value is read through realmObject's interface methods and passed to the matching
        // setter on the new SampleGroup, in a_2 column order, with storages handled after "shelf".
        unmanagedObject.c(((app_group_SampleGroupRealmProxyInterface) realmObject).d());
        unmanagedObject.x(((app_group_SampleGroupRealmProxyInterface) realmObject).O0());
        unmanagedObject.x0(((app_group_SampleGroupRealmProxyInterface) realmObject).s0());
        unmanagedObject.w(((app_group_SampleGroupRealmProxyInterface) realmObject).o());
        unmanagedObject.t0(((app_group_SampleGroupRealmProxyInterface) realmObject).n0());
        unmanagedObject.l0(((app_group_SampleGroupRealmProxyInterface) realmObject).Z0());
        unmanagedObject.e(((app_group_SampleGroupRealmProxyInterface) realmObject).f());
        unmanagedObject.h(((app_group_SampleGroupRealmProxyInterface) realmObject).g());
        unmanagedObject.e1(((app_group_SampleGroupRealmProxyInterface) realmObject).q());
        unmanagedObject.A0(((app_group_SampleGroupRealmProxyInterface) realmObject).F0());
        unmanagedObject.y0(((app_group_SampleGroupRealmProxyInterface) realmObject).D0());
        unmanagedObject.k0(((app_group_SampleGroupRealmProxyInterface) realmObject).g0());
        unmanagedObject.l(((app_group_SampleGroupRealmProxyInterface) realmObject).n());
        unmanagedObject.Z(((app_group_SampleGroupRealmProxyInterface) realmObject).R());
        unmanagedObject.r0(((app_group_SampleGroupRealmProxyInterface) realmObject).v0());
        unmanagedObject.T0(((app_group_SampleGroupRealmProxyInterface) realmObject).z0());
        unmanagedObject.a0(((app_group_SampleGroupRealmProxyInterface) realmObject).c0());
        unmanagedObject.M(((app_group_SampleGroupRealmProxyInterface) realmObject).E());
        unmanagedObject.S0(((app_group_SampleGroupRealmProxyInterface) realmObject).V());
        unmanagedObject.A(((app_group_SampleGroupRealmProxyInterface) realmObject).O());
        unmanagedObject.e0(((app_group_SampleGroupRealmProxyInterface) realmObject).P());
        unmanagedObject.C(((app_group_SampleGroupRealmProxyInterface) realmObject).B());
        unmanagedObject.I(((app_group_SampleGroupRealmProxyInterface) realmObject).D());
        unmanagedObject.d1(((app_group_SampleGroupRealmProxyInterface) realmObject).X0());
        unmanagedObject.h0(((app_group_SampleGroupRealmProxyInterface) realmObject).b0());
        unmanagedObject.T(((app_group_SampleGroupRealmProxyInterface) realmObject).d0());
        unmanagedObject.N(((app_group_SampleGroupRealmProxyInterface) realmObject).w0());
        unmanagedObject.K(((app_group_SampleGroupRealmProxyInterface) realmObject).G());
        unmanagedObject.q0(((app_group_SampleGroupRealmProxyInterface) realmObject).o0());
        unmanagedObject.k(((app_group_SampleGroupRealmProxyInterface) realmObject).j());
        unmanagedObject.i(((app_group_SampleGroupRealmProxyInterface) realmObject).p());
        unmanagedObject.m(((app_group_SampleGroupRealmProxyInterface) realmObject).r());
        unmanagedObject.i1(((app_group_SampleGroupRealmProxyInterface) realmObject).s());
        unmanagedObject.u0(((app_group_SampleGroupRealmProxyInterface) realmObject).m0());
        unmanagedObject.X(((app_group_SampleGroupRealmProxyInterface) realmObject).Y());
        unmanagedObject.M0(((app_group_SampleGroupRealmProxyInterface) realmObject).P0());
        unmanagedObject.Q(((app_group_SampleGroupRealmProxyInterface) realmObject).W());
        unmanagedObject.E0(((app_group_SampleGroupRealmProxyInterface) realmObject).y());
        unmanagedObject.H0(((app_group_SampleGroupRealmProxyInterface) realmObject).B0());
        unmanagedObject.S(((app_group_SampleGroupRealmProxyInterface) realmObject).U());
        unmanagedObject.f0(((app_group_SampleGroupRealmProxyInterface) realmObject).i0());
        unmanagedObject.t(((app_group_SampleGroupRealmProxyInterface) realmObject).v());
        unmanagedObject.z(((app_group_SampleGroupRealmProxyInterface) realmObject).F());
        unmanagedObject.b1(((app_group_SampleGroupRealmProxyInterface) realmObject).L());
        unmanagedObject.j0(((app_group_SampleGroupRealmProxyInterface) realmObject).u());
        unmanagedObject.a(((app_group_SampleGroupRealmProxyInterface) realmObject).b());
        unmanagedObject.G0(((app_group_SampleGroupRealmProxyInterface) realmObject).L0());
        unmanagedObject.p0(((app_group_SampleGroupRealmProxyInterface) realmObject).K0());
        unmanagedObject.C0(((app_group_SampleGroupRealmProxyInterface) realmObject).J0());
        unmanagedObject.N0(((app_group_SampleGroupRealmProxyInterface) realmObject).a1());

        // Create unmanaged copy of the linked objects.
        if (currentDepth == maxDepth) {
            // At the limit the copy's list is null, not empty. Example with maxDepth 2: an object
            // copied at depth 2 gets a null list, while one copied at depth 1 gets a list whose
            // items are built at depth 2.
            unmanagedObject.R0(null);
        } else {
            RealmList<OrderAdjustment> storagesList = ((app_group_SampleGroupRealmProxyInterface) realmObject).V0();
            RealmList<OrderAdjustment> unmanagedstoragesList = new RealmList<OrderAdjustment>();
            unmanagedObject.R0(unmanagedstoragesList);
            int nextDepth = currentDepth + 1;
            int size = storagesList.size();
            for (int i = 0; i < size; i++) {
                // Each element goes through y3.k at nextDepth with the same maxDepth and cache,
                // and whatever it returns, including null, is added to the detached list.
                OrderAdjustment item = y3.k(storagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedstoragesList.add(item);
            }
        }

        // "isRestrictStock" and "updatedOn" are copied after the list, matching the schema order
        // in which they follow "storages".
        unmanagedObject.U0(((app_group_SampleGroupRealmProxyInterface) realmObject).W0());
        unmanagedObject.J(((app_group_SampleGroupRealmProxyInterface) realmObject).H());
        return unmanagedObject;
    }

    /**
     * Collects every column value of newObject, including the uid that M2 matched, into a builder
     * for the table. It then calls builder.u() and returns realmObject, the proxy M2 built for the
     * matched row.
     */
    static SampleGroup U2(Realm realm, a_2 columnInfo, SampleGroup realmObject, SampleGroup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(SampleGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.p(columnInfo.e, ((app_group_SampleGroupRealmProxyInterface) newObject).d());
        builder.p(columnInfo.f, ((app_group_SampleGroupRealmProxyInterface) newObject).O0());
        builder.h(columnInfo.g, ((app_group_SampleGroupRealmProxyInterface) newObject).s0());
        builder.p(columnInfo.h, ((app_group_SampleGroupRealmProxyInterface) newObject).o());
        builder.p(columnInfo.i, ((app_group_SampleGroupRealmProxyInterface) newObject).n0());
        builder.p(columnInfo.j, ((app_group_SampleGroupRealmProxyInterface) newObject).Z0());
        builder.h(columnInfo.k, ((app_group_SampleGroupRealmProxyInterface) newObject).f());
        builder.p(columnInfo.l, ((app_group_SampleGroupRealmProxyInterface) newObject).g());
        builder.p(columnInfo.m, ((app_group_SampleGroupRealmProxyInterface) newObject).q());
        builder.p(columnInfo.n, ((app_group_SampleGroupRealmProxyInterface) newObject).F0());
        builder.p(columnInfo.o, ((app_group_SampleGroupRealmProxyInterface) newObject).D0());
        builder.p(columnInfo.p, ((app_group_SampleGroupRealmProxyInterface) newObject).g0());
        builder.p(columnInfo.q, ((app_group_SampleGroupRealmProxyInterface) newObject).n());
        builder.p(columnInfo.r, ((app_group_SampleGroupRealmProxyInterface) newObject).R());
        builder.d(columnInfo.s, ((app_group_SampleGroupRealmProxyInterface) newObject).v0());
        builder.d(columnInfo.t, ((app_group_SampleGroupRealmProxyInterface) newObject).z0());
        builder.d(columnInfo.u, ((app_group_SampleGroupRealmProxyInterface) newObject).c0());
        builder.d(columnInfo.v, ((app_group_SampleGroupRealmProxyInterface) newObject).E());
        builder.d(columnInfo.w, ((app_group_SampleGroupRealmProxyInterface) newObject).V());
        builder.d(columnInfo.x, ((app_group_SampleGroupRealmProxyInterface) newObject).O());
        builder.d(columnInfo.y, ((app_group_SampleGroupRealmProxyInterface) newObject).P());
        builder.d(columnInfo.z, ((app_group_SampleGroupRealmProxyInterface) newObject).B());
        builder.d(columnInfo.A, ((app_group_SampleGroupRealmProxyInterface) newObject).D());
        builder.d(columnInfo.B, ((app_group_SampleGroupRealmProxyInterface) newObject).X0());
        builder.d(columnInfo.C, ((app_group_SampleGroupRealmProxyInterface) newObject).b0());
        builder.d(columnInfo.D, ((app_group_SampleGroupRealmProxyInterface) newObject).d0());
        builder.p(columnInfo.E, ((app_group_SampleGroupRealmProxyInterface) newObject).w0());
        builder.p(columnInfo.F, ((app_group_SampleGroupRealmProxyInterface) newObject).G());
        builder.p(columnInfo.G, ((app_group_SampleGroupRealmProxyInterface) newObject).o0());
        builder.p(columnInfo.H, ((app_group_SampleGroupRealmProxyInterface) newObject).j());
        builder.p(columnInfo.I, ((app_group_SampleGroupRealmProxyInterface) newObject).p());
        builder.p(columnInfo.J, ((app_group_SampleGroupRealmProxyInterface) newObject).r());
        builder.b(columnInfo.K, ((app_group_SampleGroupRealmProxyInterface) newObject).s());
        builder.p(columnInfo.L, ((app_group_SampleGroupRealmProxyInterface) newObject).m0());
        builder.p(columnInfo.M, ((app_group_SampleGroupRealmProxyInterface) newObject).Y());
        builder.d(columnInfo.N, ((app_group_SampleGroupRealmProxyInterface) newObject).P0());
        builder.d(columnInfo.O, ((app_group_SampleGroupRealmProxyInterface) newObject).W());
        builder.p(columnInfo.P, ((app_group_SampleGroupRealmProxyInterface) newObject).y());
        builder.p(columnInfo.Q, ((app_group_SampleGroupRealmProxyInterface) newObject).B0());
        builder.p(columnInfo.R, ((app_group_SampleGroupRealmProxyInterface) newObject).U());
        builder.c(columnInfo.S, ((app_group_SampleGroupRealmProxyInterface) newObject).i0());
        builder.p(columnInfo.T, ((app_group_SampleGroupRealmProxyInterface) newObject).v());
        builder.c(columnInfo.U, ((app_group_SampleGroupRealmProxyInterface) newObject).F());
        builder.d(columnInfo.V, ((app_group_SampleGroupRealmProxyInterface) newObject).L());
        builder.d(columnInfo.W, ((app_group_SampleGroupRealmProxyInterface) newObject).u());
        builder.d(columnInfo.X, ((app_group_SampleGroupRealmProxyInterface) newObject).b());
        builder.p(columnInfo.Y, ((app_group_SampleGroupRealmProxyInterface) newObject).L0());
        builder.p(columnInfo.Z, ((app_group_SampleGroupRealmProxyInterface) newObject).K0());
        builder.p(columnInfo.a0, ((app_group_SampleGroupRealmProxyInterface) newObject).J0());
        builder.p(columnInfo.b0, ((app_group_SampleGroupRealmProxyInterface) newObject).a1());

        // Add 'object reference' field
        RealmList<OrderAdjustment> storagesList = ((app_group_SampleGroupRealmProxyInterface) newObject).V0();
        // Unlike in L2, storages goes to the builder as a complete list. A null source list is
        // replaced by an empty RealmList before builder.o. An element not in the cache goes
        // through y3.i with update fixed to true, so nested elements follow the update path as
        // well.
        if (storagesList != null) {
            RealmList<OrderAdjustment> storagesManagedCopy = new RealmList<OrderAdjustment>();
            for (int i = 0; i < storagesList.size(); i++) {
                OrderAdjustment storagesItem = storagesList.get(i);
                OrderAdjustment cachestorages = (OrderAdjustment) cache.get(storagesItem);
                if (cachestorages != null) {
                    storagesManagedCopy.add(cachestorages);
                } else {
                    storagesManagedCopy.add(y3.i(realm, (y3.a_2) realm.r().e(OrderAdjustment.class), storagesItem, true, cache, flags));
                }
            }
            builder.o(columnInfo.c0, storagesManagedCopy);
        } else {
            builder.o(columnInfo.c0, new RealmList<OrderAdjustment>());
        }
        builder.b(columnInfo.d0, ((app_group_SampleGroupRealmProxyInterface) newObject).W0());
        builder.c(columnInfo.e0, ((app_group_SampleGroupRealmProxyInterface) newObject).H());

        // builder.u() is called only after every column, the list included, has been passed to the
        // builder.
        builder.u();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.f(this) is false. Otherwise it lists every
     * property in schema order as {name:value} pairs joined by commas inside "StockTakeRecord =
     * proxy[...]", with null values shown as the text null. The labels are the stored property
     * names, not the accessor names.
     */
    @Override
    public String toString() {
        if (!RealmObject.f(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockTakeRecord = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(d() != null ? d() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockTakeUid:");
        stringBuilder.append(O0() != null ? O0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockTakeId:");
        stringBuilder.append(s0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savedBy:");
        stringBuilder.append(o() != null ? o() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchId:");
        stringBuilder.append(n0() != null ? n0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inStoreLocation:");
        stringBuilder.append(Z0() != null ? Z0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemCode:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barCode:");
        stringBuilder.append(q() != null ? q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateLookUp:");
        stringBuilder.append(F0() != null ? F0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(D0() != null ? D0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append(g0() != null ? g0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(R() != null ? R() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onHandQuantity:");
        stringBuilder.append(v0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{physicalQuantity:");
        stringBuilder.append(z0() != null ? (Object) z0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salePrice:");
        stringBuilder.append(c0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeePrice:");
        stringBuilder.append(E());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wholeSalePrice:");
        stringBuilder.append(V());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customPrice:");
        stringBuilder.append(O());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manufacturerSuggestedRetailPrice:");
        stringBuilder.append(P());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webPrice:");
        stringBuilder.append(B());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webDealerPrice:");
        stringBuilder.append(D());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customCost:");
        stringBuilder.append(X0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{averageCost:");
        stringBuilder.append(b0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gainLoss:");
        stringBuilder.append(d0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockAdjustType:");
        stringBuilder.append(w0() != null ? w0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(G() != null ? G() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateSerialNo:");
        stringBuilder.append(o0() != null ? o0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixBarcode:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixX:");
        stringBuilder.append(p() != null ? p() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixY:");
        stringBuilder.append(r() != null ? r() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(s());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendor:");
        stringBuilder.append(m0() != null ? m0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uom:");
        stringBuilder.append(Y() != null ? Y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomEnterQuantity:");
        stringBuilder.append(P0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomQuantity:");
        stringBuilder.append(W());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageId:");
        stringBuilder.append(y() != null ? y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(B0() != null ? B0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchNo:");
        stringBuilder.append(U() != null ? U() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchExpiryDate:");
        stringBuilder.append(i0() != null ? (Object) i0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchOutletId:");
        stringBuilder.append(v() != null ? v() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(F() != null ? (Object) F() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedQuantity:");
        stringBuilder.append(L() != null ? (Object) L() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onhandRestrictedQuantity:");
        stringBuilder.append(u() != null ? (Object) u() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomFactor:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tariffCode:");
        stringBuilder.append(L0() != null ? L0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tariffDescription:");
        stringBuilder.append(K0() != null ? K0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentCode:");
        stringBuilder.append(J0() != null ? J0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shelf:");
        stringBuilder.append(a1() != null ? a1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storages:");
        // Only the list size is printed, not its elements. For example, a list of three elements
        // prints {storages:RealmList<StorageInfo>[3]}.
        stringBuilder.append("RealmList<StorageInfo>[").append(V0().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRestrictStock:");
        stringBuilder.append(W0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedOn:");
        stringBuilder.append(H() != null ? (Object) H() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key with the 17/31 scheme, folding the long
     * key to an int by XOR of its two halves. Example: with a null path and a null table name,
     * each contributing 0, and key 5, the result is (17*31+0)*31+0+5 = 16342. Column values play
     * no part, so editing a field never changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = d0.e().getPath();
        String tableName = d0.f().getTable().r();
        long rowIndex = d0.f().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class, their realms share a path, agree
     * on x() and on realm.f.getVersionID(), and their rows share table name and object key. Column
     * values are never compared, so proxies of the same row read at different versions compare
     * unequal. The three values hashCode uses are all among those compared, so equal proxies
     * always have equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        q3 aSampleGroup = (q3) o;

        BaseRealm realm = d0.e();
        BaseRealm otherRealm = aSampleGroup.d0.e();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.x() != otherRealm.x()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = d0.f().getTable().r();
        String otherTableName = aSampleGroup.d0.f().getTable().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (d0.f().getObjectKey() != aSampleGroup.d0.f().getObjectKey()) return false;

        return true;
    }

}
