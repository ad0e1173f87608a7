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
 * Proxy for the "StockTakeRecord" schema type. Every accessor reads or writes the row held by d0
 * through the column keys in c0, so both must be set before any accessor runs.
 */
@SuppressWarnings("all")
public class q3 extends SampleGroup
    implements RealmObjectProxy, r3 {

    /**
     * Column keys for each "StockTakeRecord" field, looked up by name from the schema. Field order
     * here must match the order in P2 and in copier c.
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
        long c0;
        long d0;
        long e0;

        a_2(OsSchemaInfo schemaInfo) {
            // 53 is the exact number of fields assigned below, and matches the count given to the
            // schema builder in P2. Adding or removing a field means changing both numbers.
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
     * The schema is built once, when the class loads, and shared by every instance.
     */
    private static final OsObjectSchemaInfo f0 = P2();

    private a_2 c0;
    private ProxyState<SampleGroup> d0;
    /**
     * Lazily built wrapper around the storages list. Once created, it is reused for the life of
     * this proxy.
     */
    private RealmList<OrderAdjustment> e0;

    q3() {
        d0.k();
    }

    @Override
    public void V2() {
        if (d0 != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.c0 = (a_2) context.c();
        this.d0 = new ProxyState<SampleGroup>(this);
        d0.m(context.e());
        d0.n(context.f());
        d0.j(context.b());
        d0.l(context.d());
    }

    @Override
    public String d() {
        d0.e().d();
        return d0.f().getString(c0.e);
    }

    @Override
    public void c(String value) {
        if (d0.g()) {
            return;
        }
        // The primary key cannot be changed on a managed object.
        d0.e().d();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    public String O0() {
        d0.e().d();
        return d0.f().getString(c0.f);
    }

    @Override
    public void x(String value) {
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

    @Override
    public long s0() {
        d0.e().d();
        return d0.f().getLong(c0.g);
    }

    @Override
    public void x0(long value) {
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

    @Override
    public String o() {
        d0.e().d();
        return d0.f().getString(c0.h);
    }

    @Override
    public void w(String value) {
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

    @Override
    public String n0() {
        d0.e().d();
        return d0.f().getString(c0.i);
    }

    @Override
    public void t0(String value) {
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

    @Override
    public String Z0() {
        d0.e().d();
        return d0.f().getString(c0.j);
    }

    @Override
    public void l0(String value) {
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

    @Override
    public long f() {
        d0.e().d();
        return d0.f().getLong(c0.k);
    }

    @Override
    public void e(long value) {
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

    @Override
    public String g() {
        d0.e().d();
        return d0.f().getString(c0.l);
    }

    @Override
    public void h(String value) {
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

    @Override
    public String q() {
        d0.e().d();
        return d0.f().getString(c0.m);
    }

    @Override
    public void e1(String value) {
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

    @Override
    public String F0() {
        d0.e().d();
        return d0.f().getString(c0.n);
    }

    @Override
    public void A0(String value) {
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

    @Override
    public String D0() {
        d0.e().d();
        return d0.f().getString(c0.o);
    }

    @Override
    public void y0(String value) {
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

    @Override
    public String g0() {
        d0.e().d();
        return d0.f().getString(c0.p);
    }

    @Override
    public void k0(String value) {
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

    @Override
    public String n() {
        d0.e().d();
        return d0.f().getString(c0.q);
    }

    @Override
    public void l(String value) {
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

    @Override
    public String R() {
        d0.e().d();
        return d0.f().getString(c0.r);
    }

    @Override
    public void Z(String value) {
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

    @Override
    public double v0() {
        d0.e().d();
        return d0.f().getDouble(c0.s);
    }

    @Override
    public void r0(double value) {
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

    @Override
    public Double z0() {
        d0.e().d();
        if (d0.f().isNull(c0.t)) {
            return null;
        }
        return d0.f().getDouble(c0.t);
    }

    @Override
    public void T0(Double value) {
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

    @Override
    public double c0() {
        d0.e().d();
        return d0.f().getDouble(c0.u);
    }

    @Override
    public void a0(double value) {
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

    @Override
    public double E() {
        d0.e().d();
        return d0.f().getDouble(c0.v);
    }

    @Override
    public void M(double value) {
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

    @Override
    public double V() {
        d0.e().d();
        return d0.f().getDouble(c0.w);
    }

    @Override
    public void S0(double value) {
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

    @Override
    public double O() {
        d0.e().d();
        return d0.f().getDouble(c0.x);
    }

    @Override
    public void A(double value) {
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

    @Override
    public double P() {
        d0.e().d();
        return d0.f().getDouble(c0.y);
    }

    @Override
    public void e0(double value) {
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

    @Override
    public double B() {
        d0.e().d();
        return d0.f().getDouble(c0.z);
    }

    @Override
    public void C(double value) {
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

    @Override
    public double D() {
        d0.e().d();
        return d0.f().getDouble(c0.A);
    }

    @Override
    public void I(double value) {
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

    @Override
    public double X0() {
        d0.e().d();
        return d0.f().getDouble(c0.B);
    }

    @Override
    public void d1(double value) {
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

    @Override
    public double b0() {
        d0.e().d();
        return d0.f().getDouble(c0.C);
    }

    @Override
    public void h0(double value) {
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

    @Override
    public double d0() {
        d0.e().d();
        return d0.f().getDouble(c0.D);
    }

    @Override
    public void T(double value) {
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

    @Override
    public String w0() {
        d0.e().d();
        return d0.f().getString(c0.E);
    }

    @Override
    public void N(String value) {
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

    @Override
    public String G() {
        d0.e().d();
        return d0.f().getString(c0.F);
    }

    @Override
    public void K(String value) {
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

    @Override
    public String o0() {
        d0.e().d();
        return d0.f().getString(c0.G);
    }

    @Override
    public void q0(String value) {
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

    @Override
    public String j() {
        d0.e().d();
        return d0.f().getString(c0.H);
    }

    @Override
    public void k(String value) {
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

    @Override
    public String p() {
        d0.e().d();
        return d0.f().getString(c0.I);
    }

    @Override
    public void i(String value) {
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

    @Override
    public String r() {
        d0.e().d();
        return d0.f().getString(c0.J);
    }

    @Override
    public void m(String value) {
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

    @Override
    public boolean s() {
        d0.e().d();
        return d0.f().getBoolean(c0.K);
    }

    @Override
    public void i1(boolean value) {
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

    @Override
    public String m0() {
        d0.e().d();
        return d0.f().getString(c0.L);
    }

    @Override
    public void u0(String value) {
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

    @Override
    public String Y() {
        d0.e().d();
        return d0.f().getString(c0.M);
    }

    @Override
    public void X(String value) {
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

    @Override
    public double P0() {
        d0.e().d();
        return d0.f().getDouble(c0.N);
    }

    @Override
    public void M0(double value) {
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

    @Override
    public double W() {
        d0.e().d();
        return d0.f().getDouble(c0.O);
    }

    @Override
    public void Q(double value) {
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

    @Override
    public String y() {
        d0.e().d();
        return d0.f().getString(c0.P);
    }

    @Override
    public void E0(String value) {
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

    @Override
    public String B0() {
        d0.e().d();
        return d0.f().getString(c0.Q);
    }

    @Override
    public void H0(String value) {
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

    @Override
    public String U() {
        d0.e().d();
        return d0.f().getString(c0.R);
    }

    @Override
    public void S(String value) {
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

    @Override
    public Date i0() {
        d0.e().d();
        if (d0.f().isNull(c0.S)) {
            return null;
        }
        return d0.f().getDate(c0.S);
    }

    @Override
    public void f0(Date value) {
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

    @Override
    public String v() {
        d0.e().d();
        return d0.f().getString(c0.T);
    }

    @Override
    public void t(String value) {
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

    @Override
    public Date F() {
        d0.e().d();
        if (d0.f().isNull(c0.U)) {
            return null;
        }
        return d0.f().getDate(c0.U);
    }

    @Override
    public void z(Date value) {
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

    @Override
    public Double L() {
        d0.e().d();
        if (d0.f().isNull(c0.V)) {
            return null;
        }
        return d0.f().getDouble(c0.V);
    }

    @Override
    public void b1(Double value) {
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

    @Override
    public Double u() {
        d0.e().d();
        if (d0.f().isNull(c0.W)) {
            return null;
        }
        return d0.f().getDouble(c0.W);
    }

    @Override
    public void j0(Double value) {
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

    @Override
    public double b() {
        d0.e().d();
        return d0.f().getDouble(c0.X);
    }

    @Override
    public void a(double value) {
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

    @Override
    public String L0() {
        d0.e().d();
        return d0.f().getString(c0.Y);
    }

    @Override
    public void G0(String value) {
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

    @Override
    public String K0() {
        d0.e().d();
        return d0.f().getString(c0.Z);
    }

    @Override
    public void p0(String value) {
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

    @Override
    public String J0() {
        d0.e().d();
        return d0.f().getString(c0.a0);
    }

    @Override
    public void C0(String value) {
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

    @Override
    public String a1() {
        d0.e().d();
        return d0.f().getString(c0.b0);
    }

    @Override
    public void N0(String value) {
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

    @Override
    public RealmList<OrderAdjustment> V0() {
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

    @Override
    public void R0(RealmList<OrderAdjustment> value) {
        if (d0.g()) {
            if (!d0.c()) {
                return;
            }
            // Returns without writing when d0.d() lists this field name.
            if (d0.d().contains("storages")) {
                return;
            }
            // Items not yet in a realm are passed through realm.K, so the list only holds objects
            // from this realm. Null items and items for which RealmObject.d is true are kept as
            // they are.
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

        d0.e().d();
        OsList osList = d0.f().getModelList(c0.c0);
        // When the sizes match, each slot is overwritten in place by index. Otherwise the list is
        // cleared and rebuilt in order. For example, 3 stored items and 3 new ones means 3
        // overwrites. 3 stored and 2 new means a clear followed by 2 appends.
        if (value != null && value.size() == osList.W()) {
            int objs = value.size();
            for (int indx = 0; indx < objs; indx++) {
                RealmModel linkedObject = value.get(indx);
                // Each item is passed to d0.b before its key is taken. The cast to
                // RealmObjectProxy fails for any item that is not a proxy.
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

    @Override
    public boolean W0() {
        d0.e().d();
        return d0.f().getBoolean(c0.d0);
    }

    @Override
    public void U0(boolean value) {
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

    @Override
    public Date H() {
        d0.e().d();
        if (d0.f().isNull(c0.e0)) {
            return null;
        }
        return d0.f().getDate(c0.e0);
    }

    @Override
    public void J(Date value) {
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

    @Override
    public ProxyState<?> E2() {
        return d0;
    }

    /**
     * Builds the schema. "uid" is the only primary key. Fields whose last flag is true are the
     * required primitives: longs, non-null doubles and booleans. storages links to the
     * "StorageInfo" type.
     */
    private static OsObjectSchemaInfo P2() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockTakeRecord", false, 53, 0);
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
        builder.b("storages", RealmFieldType.LIST, "StorageInfo");
        builder.c("isRestrictStock", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("updatedOn", RealmFieldType.DATE, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo Q2() {
        return f0;
    }

    public static a_2 N2(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Prepares the shared context for the given row, builds the proxy (whose V2 picks up the
     * context), then clears the context so the next proxy does not see stale values.
     */
    static q3 T2(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.g(realm, row, realm.r().e(SampleGroup.class), false, Collections.emptyList());
        q3 proxy = new q3();
        objectContext.a();
        return proxy;
    }

    /**
     * Creates a new row from an unmanaged object. If newObject is already in cache, the earlier
     * copy is returned, so each source object is copied at most once per call tree.
     */
    public static SampleGroup L2(Realm realm, a_2 columnInfo, SampleGroup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SampleGroup) cachedRealmObject;
        }

        Table table = realm.V(SampleGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.p(columnInfo.e, ((r3) newObject).d());
        builder.p(columnInfo.f, ((r3) newObject).O0());
        builder.h(columnInfo.g, ((r3) newObject).s0());
        builder.p(columnInfo.h, ((r3) newObject).o());
        builder.p(columnInfo.i, ((r3) newObject).n0());
        builder.p(columnInfo.j, ((r3) newObject).Z0());
        builder.h(columnInfo.k, ((r3) newObject).f());
        builder.p(columnInfo.l, ((r3) newObject).g());
        builder.p(columnInfo.m, ((r3) newObject).q());
        builder.p(columnInfo.n, ((r3) newObject).F0());
        builder.p(columnInfo.o, ((r3) newObject).D0());
        builder.p(columnInfo.p, ((r3) newObject).g0());
        builder.p(columnInfo.q, ((r3) newObject).n());
        builder.p(columnInfo.r, ((r3) newObject).R());
        builder.d(columnInfo.s, ((r3) newObject).v0());
        builder.d(columnInfo.t, ((r3) newObject).z0());
        builder.d(columnInfo.u, ((r3) newObject).c0());
        builder.d(columnInfo.v, ((r3) newObject).E());
        builder.d(columnInfo.w, ((r3) newObject).V());
        builder.d(columnInfo.x, ((r3) newObject).O());
        builder.d(columnInfo.y, ((r3) newObject).P());
        builder.d(columnInfo.z, ((r3) newObject).B());
        builder.d(columnInfo.A, ((r3) newObject).D());
        builder.d(columnInfo.B, ((r3) newObject).X0());
        builder.d(columnInfo.C, ((r3) newObject).b0());
        builder.d(columnInfo.D, ((r3) newObject).d0());
        builder.p(columnInfo.E, ((r3) newObject).w0());
        builder.p(columnInfo.F, ((r3) newObject).G());
        builder.p(columnInfo.G, ((r3) newObject).o0());
        builder.p(columnInfo.H, ((r3) newObject).j());
        builder.p(columnInfo.I, ((r3) newObject).p());
        builder.p(columnInfo.J, ((r3) newObject).r());
        builder.b(columnInfo.K, ((r3) newObject).s());
        builder.p(columnInfo.L, ((r3) newObject).m0());
        builder.p(columnInfo.M, ((r3) newObject).Y());
        builder.d(columnInfo.N, ((r3) newObject).P0());
        builder.d(columnInfo.O, ((r3) newObject).W());
        builder.p(columnInfo.P, ((r3) newObject).y());
        builder.p(columnInfo.Q, ((r3) newObject).B0());
        builder.p(columnInfo.R, ((r3) newObject).U());
        builder.c(columnInfo.S, ((r3) newObject).i0());
        builder.p(columnInfo.T, ((r3) newObject).v());
        builder.c(columnInfo.U, ((r3) newObject).F());
        builder.d(columnInfo.V, ((r3) newObject).L());
        builder.d(columnInfo.W, ((r3) newObject).u());
        builder.d(columnInfo.X, ((r3) newObject).b());
        builder.p(columnInfo.Y, ((r3) newObject).L0());
        builder.p(columnInfo.Z, ((r3) newObject).K0());
        builder.p(columnInfo.a0, ((r3) newObject).J0());
        builder.p(columnInfo.b0, ((r3) newObject).a1());
        // storages (column c0) is skipped here. It is filled after the row exists, because links
        // need a managed parent.
        builder.b(columnInfo.d0, ((r3) newObject).W0());
        builder.c(columnInfo.e0, ((r3) newObject).H());

        q3 managedCopy = T2(realm, builder.r());
        // The cache entry is stored before linked items are copied, so an item that refers back to
        // newObject resolves to managedCopy instead of copying it again.
        cache.put(newObject, managedCopy);

        // Copy the linked objects into the managed list.
        RealmList<OrderAdjustment> storagesList = ((r3) newObject).V0();
        if (storagesList != null) {
            RealmList<OrderAdjustment> storagesManagedList = managedCopy.V0();
            // The managed list is cleared before filling, so it ends up holding exactly the source
            // items in source order.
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

    public static SampleGroup M2(Realm realm, a_2 columnInfo, SampleGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed is returned unchanged when it belongs to a realm at
        // the same path. A managed object whose realm has a different c is rejected with an
        // exception.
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
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.V(SampleGroup.class);
            long primaryKeyColumnIndex = columnInfo.e;
            String primaryKeyValue = ((r3) object).d();
            long rowIndex;
            // A null primary key is looked up as a null value, so at most one row can have a null
            // uid. A lookup result of -1 means no match.
            if (primaryKeyValue == null) {
                rowIndex = table.g(primaryKeyColumnIndex);
            } else {
                rowIndex = table.h(primaryKeyColumnIndex, primaryKeyValue);
            }
            // No existing row means there is nothing to update, so the object is inserted through
            // L2 even when update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block clears the shared context even if building the proxy throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new q3();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Both paths end with the result in cache. Callers can rely on cache holding the managed
        // copy afterwards.
        return canUpdate ? U2(realm, columnInfo, realmObject, object, cache, flags) : L2(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Insert-or-update of one object straight through native calls, without building a proxy. It
     * returns the row key. An object already managed at this realm's path gives its existing key
     * and writes nothing.
     */
    public static long R2(Realm realm, SampleGroup object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)
                && ((RealmObjectProxy) object).E2().e() != null && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).E2().f().getObjectKey();
        }
        Table table = realm.V(SampleGroup.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(SampleGroup.class);
        long primaryKeyColumnIndex = columnInfo.e;
        String primaryKeyValue = ((r3) object).d();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A missing row is created with the primary key already set. Every other column is
            // then written below, so stale values from an existing row are overwritten.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // The row is registered in cache before storages is written, so linked items that point
        // back here reuse this row instead of recursing.
        cache.put(object, rowIndex);
        String realmGet$listName = ((r3) object).O0();
        if (realmGet$listName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$listName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        // Non-null columns are written with no null check. The getters return primitives, so an
        // unmanaged default such as 0 is stored as is.
        long realmGet$recordId = ((r3) object).s0();
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$recordId, false);
        String realmGet$key = ((r3) object).o();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$groupKey = ((r3) object).n0();
        if (realmGet$groupKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$groupKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$prefix = ((r3) object).Z0();
        if (realmGet$prefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$prefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        long realmGet$itemId = ((r3) object).f();
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$itemId, false);
        String realmGet$sampleId = ((r3) object).g();
        if (realmGet$sampleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$sampleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$category = ((r3) object).q();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$subtitle = ((r3) object).F0();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$notation = ((r3) object).D0();
        if (realmGet$notation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$notation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$heading = ((r3) object).g0();
        if (realmGet$heading != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$heading, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$note = ((r3) object).n();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$rank = ((r3) object).R();
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$rank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        double realmGet$count = ((r3) object).v0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, realmGet$count, false);
        Double realmGet$maxValue = ((r3) object).z0();
        if (realmGet$maxValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, realmGet$maxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        double realmGet$scale = ((r3) object).c0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, realmGet$scale, false);
        double realmGet$offset = ((r3) object).E();
        Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, realmGet$offset, false);
        double realmGet$ratio = ((r3) object).V();
        Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, realmGet$ratio, false);
        double realmGet$sum = ((r3) object).O();
        Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, realmGet$sum, false);
        double realmGet$factor = ((r3) object).P();
        Table.nativeSetDouble(tableNativePtr, columnInfo.y, rowIndex, realmGet$factor, false);
        double realmGet$ceiling = ((r3) object).B();
        Table.nativeSetDouble(tableNativePtr, columnInfo.z, rowIndex, realmGet$ceiling, false);
        double realmGet$floor = ((r3) object).D();
        Table.nativeSetDouble(tableNativePtr, columnInfo.A, rowIndex, realmGet$floor, false);
        double realmGet$bias = ((r3) object).X0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.B, rowIndex, realmGet$bias, false);
        double realmGet$skew = ((r3) object).b0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$skew, false);
        double realmGet$minimum = ((r3) object).d0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.D, rowIndex, realmGet$minimum, false);
        String realmGet$adjustType = ((r3) object).w0();
        if (realmGet$adjustType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$adjustType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String realmGet$uniqueIId = ((r3) object).G();
        if (realmGet$uniqueIId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$uniqueIId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String realmGet$serialNumber = ((r3) object).o0();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String realmGet$matrixBarcode = ((r3) object).j();
        if (realmGet$matrixBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$matrixBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String realmGet$matrixX = ((r3) object).p();
        if (realmGet$matrixX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$matrixX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String realmGet$matrixY = ((r3) object).r();
        if (realmGet$matrixY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$matrixY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        boolean realmGet$status = ((r3) object).s();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, realmGet$status, false);
        String realmGet$vendor = ((r3) object).m0();
        if (realmGet$vendor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$vendor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        String realmGet$uom = ((r3) object).Y();
        if (realmGet$uom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$uom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
        }
        double realmGet$uomEnterQty = ((r3) object).P0();
        Table.nativeSetDouble(tableNativePtr, columnInfo.N, rowIndex, realmGet$uomEnterQty, false);
        double realmGet$uomQty = ((r3) object).W();
        Table.nativeSetDouble(tableNativePtr, columnInfo.O, rowIndex, realmGet$uomQty, false);
        String realmGet$packageId = ((r3) object).y();
        if (realmGet$packageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$packageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
        }
        String realmGet$groupName = ((r3) object).B0();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
        }
        String realmGet$batchNo = ((r3) object).U();
        if (realmGet$batchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$batchNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
        }
        Date realmGet$batchExpiryDate = ((r3) object).i0();
        if (realmGet$batchExpiryDate != null) {
            // Dates are stored as milliseconds from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.S, rowIndex, realmGet$batchExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.S, rowIndex, false);
        }
        String realmGet$batchOutletId = ((r3) object).v();
        if (realmGet$batchOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$batchOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
        }
        Date realmGet$dateTime = ((r3) object).F();
        if (realmGet$dateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.U, rowIndex, realmGet$dateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
        }
        Double realmGet$restrictedQuantity = ((r3) object).L();
        if (realmGet$restrictedQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.V, rowIndex, realmGet$restrictedQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
        }
        Double realmGet$onhandRestrictedQuantity = ((r3) object).u();
        if (realmGet$onhandRestrictedQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.W, rowIndex, realmGet$onhandRestrictedQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.W, rowIndex, false);
        }
        double realmGet$factor2 = ((r3) object).b();
        Table.nativeSetDouble(tableNativePtr, columnInfo.X, rowIndex, realmGet$factor2, false);
        String realmGet$tariffCode = ((r3) object).L0();
        if (realmGet$tariffCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, realmGet$tariffCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
        }
        String realmGet$tariffDescription = ((r3) object).K0();
        if (realmGet$tariffDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$tariffDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
        }
        String realmGet$departmentCode = ((r3) object).J0();
        if (realmGet$departmentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$departmentCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
        }
        String realmGet$shelf = ((r3) object).a1();
        if (realmGet$shelf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, realmGet$shelf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
        }
        // The same overwrite-or-rebuild rule as in R0 applies. For a new row the list starts
        // empty, so any non-empty source list takes the rebuild branch.
        OsList storagesOsList = new OsList(table.u(rowIndex), columnInfo.c0);
        RealmList<OrderAdjustment> storagesList = ((r3) object).V0();
        if (storagesList != null && storagesList.size() == storagesOsList.W()) {
            int objectCount = storagesList.size();
            for (int i = 0; i < objectCount; i++) {
                OrderAdjustment storagesItem = storagesList.get(i);
                Long cacheItemIndexstorages = cache.get(storagesItem);
                // Items not yet in cache are inserted through y3.p, which returns their row key.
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
        boolean realmGet$isEnabled = ((r3) object).W0();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.d0, rowIndex, realmGet$isEnabled, false);
        Date realmGet$modifiedDate = ((r3) object).H();
        if (realmGet$modifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.e0, rowIndex, realmGet$modifiedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of R2. Objects already in cache are skipped. Managed objects at this realm's path
     * only record their key. Table, pointer and column info are fetched once for the whole batch.
     */
    public static void S2(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V(SampleGroup.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(SampleGroup.class);
        long primaryKeyColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            SampleGroup object = (SampleGroup) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.c(object)
                    && ((RealmObjectProxy) object).E2().e() != null
                    && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).E2().f().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((r3) object).d();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$listName = ((r3) object).O0();
            if (realmGet$listName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$listName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            long realmGet$recordId = ((r3) object).s0();
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$recordId, false);
            String realmGet$key = ((r3) object).o();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$groupKey = ((r3) object).n0();
            if (realmGet$groupKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$groupKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$prefix = ((r3) object).Z0();
            if (realmGet$prefix != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$prefix, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            long realmGet$itemId = ((r3) object).f();
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$itemId, false);
            String realmGet$sampleId = ((r3) object).g();
            if (realmGet$sampleId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$sampleId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$category = ((r3) object).q();
            if (realmGet$category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String realmGet$subtitle = ((r3) object).F0();
            if (realmGet$subtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$subtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            String realmGet$notation = ((r3) object).D0();
            if (realmGet$notation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$notation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$heading = ((r3) object).g0();
            if (realmGet$heading != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$heading, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            String realmGet$note = ((r3) object).n();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$rank = ((r3) object).R();
            if (realmGet$rank != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$rank, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            double realmGet$count = ((r3) object).v0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.s, rowIndex, realmGet$count, false);
            Double realmGet$maxValue = ((r3) object).z0();
            if (realmGet$maxValue != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.t, rowIndex, realmGet$maxValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            double realmGet$scale = ((r3) object).c0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.u, rowIndex, realmGet$scale, false);
            double realmGet$offset = ((r3) object).E();
            Table.nativeSetDouble(tableNativePtr, columnInfo.v, rowIndex, realmGet$offset, false);
            double realmGet$ratio = ((r3) object).V();
            Table.nativeSetDouble(tableNativePtr, columnInfo.w, rowIndex, realmGet$ratio, false);
            double realmGet$sum = ((r3) object).O();
            Table.nativeSetDouble(tableNativePtr, columnInfo.x, rowIndex, realmGet$sum, false);
            double realmGet$factor = ((r3) object).P();
            Table.nativeSetDouble(tableNativePtr, columnInfo.y, rowIndex, realmGet$factor, false);
            double realmGet$ceiling = ((r3) object).B();
            Table.nativeSetDouble(tableNativePtr, columnInfo.z, rowIndex, realmGet$ceiling, false);
            double realmGet$floor = ((r3) object).D();
            Table.nativeSetDouble(tableNativePtr, columnInfo.A, rowIndex, realmGet$floor, false);
            double realmGet$bias = ((r3) object).X0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.B, rowIndex, realmGet$bias, false);
            double realmGet$skew = ((r3) object).b0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.C, rowIndex, realmGet$skew, false);
            double realmGet$minimum = ((r3) object).d0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.D, rowIndex, realmGet$minimum, false);
            String realmGet$adjustType = ((r3) object).w0();
            if (realmGet$adjustType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$adjustType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
            }
            String realmGet$uniqueIId = ((r3) object).G();
            if (realmGet$uniqueIId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$uniqueIId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
            }
            String realmGet$serialNumber = ((r3) object).o0();
            if (realmGet$serialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$serialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
            }
            String realmGet$matrixBarcode = ((r3) object).j();
            if (realmGet$matrixBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$matrixBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
            }
            String realmGet$matrixX = ((r3) object).p();
            if (realmGet$matrixX != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$matrixX, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
            }
            String realmGet$matrixY = ((r3) object).r();
            if (realmGet$matrixY != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$matrixY, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
            }
            boolean realmGet$status = ((r3) object).s();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, realmGet$status, false);
            String realmGet$vendor = ((r3) object).m0();
            if (realmGet$vendor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$vendor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
            }
            String realmGet$uom = ((r3) object).Y();
            if (realmGet$uom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.M, rowIndex, realmGet$uom, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.M, rowIndex, false);
            }
            double realmGet$uomEnterQty = ((r3) object).P0();
            Table.nativeSetDouble(tableNativePtr, columnInfo.N, rowIndex, realmGet$uomEnterQty, false);
            double realmGet$uomQty = ((r3) object).W();
            Table.nativeSetDouble(tableNativePtr, columnInfo.O, rowIndex, realmGet$uomQty, false);
            String realmGet$packageId = ((r3) object).y();
            if (realmGet$packageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, realmGet$packageId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
            }
            String realmGet$groupName = ((r3) object).B0();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
            }
            String realmGet$batchNo = ((r3) object).U();
            if (realmGet$batchNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.R, rowIndex, realmGet$batchNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.R, rowIndex, false);
            }
            Date realmGet$batchExpiryDate = ((r3) object).i0();
            if (realmGet$batchExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.S, rowIndex, realmGet$batchExpiryDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.S, rowIndex, false);
            }
            String realmGet$batchOutletId = ((r3) object).v();
            if (realmGet$batchOutletId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.T, rowIndex, realmGet$batchOutletId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.T, rowIndex, false);
            }
            Date realmGet$dateTime = ((r3) object).F();
            if (realmGet$dateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.U, rowIndex, realmGet$dateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
            }
            Double realmGet$restrictedQuantity = ((r3) object).L();
            if (realmGet$restrictedQuantity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.V, rowIndex, realmGet$restrictedQuantity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
            }
            Double realmGet$onhandRestrictedQuantity = ((r3) object).u();
            if (realmGet$onhandRestrictedQuantity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.W, rowIndex, realmGet$onhandRestrictedQuantity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.W, rowIndex, false);
            }
            double realmGet$factor2 = ((r3) object).b();
            Table.nativeSetDouble(tableNativePtr, columnInfo.X, rowIndex, realmGet$factor2, false);
            String realmGet$tariffCode = ((r3) object).L0();
            if (realmGet$tariffCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Y, rowIndex, realmGet$tariffCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
            }
            String realmGet$tariffDescription = ((r3) object).K0();
            if (realmGet$tariffDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, realmGet$tariffDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
            }
            String realmGet$departmentCode = ((r3) object).J0();
            if (realmGet$departmentCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, realmGet$departmentCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
            }
            String realmGet$shelf = ((r3) object).a1();
            if (realmGet$shelf != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, realmGet$shelf, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
            }
            OsList storagesOsList = new OsList(table.u(rowIndex), columnInfo.c0);
            RealmList<OrderAdjustment> storagesList = ((r3) object).V0();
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
            boolean realmGet$isEnabled = ((r3) object).W0();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.d0, rowIndex, realmGet$isEnabled, false);
            Date realmGet$modifiedDate = ((r3) object).H();
            if (realmGet$modifiedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.e0, rowIndex, realmGet$modifiedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy down to maxDepth. It returns null past maxDepth or for a null input.
     * For example, with maxDepth 1, the copy at depth 0 gets its storages items copied at depth 1,
     * and those items have their own links cut at depth 1.
     */
    public static SampleGroup O2(SampleGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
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
                return (SampleGroup) cachedObject.b;
            } else {
                unmanagedObject = (SampleGroup) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.c(((r3) realmObject).d());
        unmanagedObject.x(((r3) realmObject).O0());
        unmanagedObject.x0(((r3) realmObject).s0());
        unmanagedObject.w(((r3) realmObject).o());
        unmanagedObject.t0(((r3) realmObject).n0());
        unmanagedObject.l0(((r3) realmObject).Z0());
        unmanagedObject.e(((r3) realmObject).f());
        unmanagedObject.h(((r3) realmObject).g());
        unmanagedObject.e1(((r3) realmObject).q());
        unmanagedObject.A0(((r3) realmObject).F0());
        unmanagedObject.y0(((r3) realmObject).D0());
        unmanagedObject.k0(((r3) realmObject).g0());
        unmanagedObject.l(((r3) realmObject).n());
        unmanagedObject.Z(((r3) realmObject).R());
        unmanagedObject.r0(((r3) realmObject).v0());
        unmanagedObject.T0(((r3) realmObject).z0());
        unmanagedObject.a0(((r3) realmObject).c0());
        unmanagedObject.M(((r3) realmObject).E());
        unmanagedObject.S0(((r3) realmObject).V());
        unmanagedObject.A(((r3) realmObject).O());
        unmanagedObject.e0(((r3) realmObject).P());
        unmanagedObject.C(((r3) realmObject).B());
        unmanagedObject.I(((r3) realmObject).D());
        unmanagedObject.d1(((r3) realmObject).X0());
        unmanagedObject.h0(((r3) realmObject).b0());
        unmanagedObject.T(((r3) realmObject).d0());
        unmanagedObject.N(((r3) realmObject).w0());
        unmanagedObject.K(((r3) realmObject).G());
        unmanagedObject.q0(((r3) realmObject).o0());
        unmanagedObject.k(((r3) realmObject).j());
        unmanagedObject.i(((r3) realmObject).p());
        unmanagedObject.m(((r3) realmObject).r());
        unmanagedObject.i1(((r3) realmObject).s());
        unmanagedObject.u0(((r3) realmObject).m0());
        unmanagedObject.X(((r3) realmObject).Y());
        unmanagedObject.M0(((r3) realmObject).P0());
        unmanagedObject.Q(((r3) realmObject).W());
        unmanagedObject.E0(((r3) realmObject).y());
        unmanagedObject.H0(((r3) realmObject).B0());
        unmanagedObject.S(((r3) realmObject).U());
        unmanagedObject.f0(((r3) realmObject).i0());
        unmanagedObject.t(((r3) realmObject).v());
        unmanagedObject.z(((r3) realmObject).F());
        unmanagedObject.b1(((r3) realmObject).L());
        unmanagedObject.j0(((r3) realmObject).u());
        unmanagedObject.a(((r3) realmObject).b());
        unmanagedObject.G0(((r3) realmObject).L0());
        unmanagedObject.p0(((r3) realmObject).K0());
        unmanagedObject.C0(((r3) realmObject).J0());
        unmanagedObject.N0(((r3) realmObject).a1());

        // Create unmanaged copy of the linked objects.
        if (currentDepth == maxDepth) {
            unmanagedObject.R0(null);
        } else {
            RealmList<OrderAdjustment> storagesList = ((r3) realmObject).V0();
            RealmList<OrderAdjustment> unmanagedstoragesList = new RealmList<OrderAdjustment>();
            // The empty list is attached before it is filled, so a cyclic reference through the
            // cache sees the same list instance.
            unmanagedObject.R0(unmanagedstoragesList);
            int nextDepth = currentDepth + 1;
            int size = storagesList.size();
            for (int i = 0; i < size; i++) {
                OrderAdjustment item = y3.k(storagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedstoragesList.add(item);
            }
        }

        unmanagedObject.U0(((r3) realmObject).W0());
        unmanagedObject.J(((r3) realmObject).H());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with values from newObject,
     * then returns realmObject.
     */
    static SampleGroup U2(Realm realm, a_2 columnInfo, SampleGroup realmObject, SampleGroup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(SampleGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.p(columnInfo.e, ((r3) newObject).d());
        builder.p(columnInfo.f, ((r3) newObject).O0());
        builder.h(columnInfo.g, ((r3) newObject).s0());
        builder.p(columnInfo.h, ((r3) newObject).o());
        builder.p(columnInfo.i, ((r3) newObject).n0());
        builder.p(columnInfo.j, ((r3) newObject).Z0());
        builder.h(columnInfo.k, ((r3) newObject).f());
        builder.p(columnInfo.l, ((r3) newObject).g());
        builder.p(columnInfo.m, ((r3) newObject).q());
        builder.p(columnInfo.n, ((r3) newObject).F0());
        builder.p(columnInfo.o, ((r3) newObject).D0());
        builder.p(columnInfo.p, ((r3) newObject).g0());
        builder.p(columnInfo.q, ((r3) newObject).n());
        builder.p(columnInfo.r, ((r3) newObject).R());
        builder.d(columnInfo.s, ((r3) newObject).v0());
        builder.d(columnInfo.t, ((r3) newObject).z0());
        builder.d(columnInfo.u, ((r3) newObject).c0());
        builder.d(columnInfo.v, ((r3) newObject).E());
        builder.d(columnInfo.w, ((r3) newObject).V());
        builder.d(columnInfo.x, ((r3) newObject).O());
        builder.d(columnInfo.y, ((r3) newObject).P());
        builder.d(columnInfo.z, ((r3) newObject).B());
        builder.d(columnInfo.A, ((r3) newObject).D());
        builder.d(columnInfo.B, ((r3) newObject).X0());
        builder.d(columnInfo.C, ((r3) newObject).b0());
        builder.d(columnInfo.D, ((r3) newObject).d0());
        builder.p(columnInfo.E, ((r3) newObject).w0());
        builder.p(columnInfo.F, ((r3) newObject).G());
        builder.p(columnInfo.G, ((r3) newObject).o0());
        builder.p(columnInfo.H, ((r3) newObject).j());
        builder.p(columnInfo.I, ((r3) newObject).p());
        builder.p(columnInfo.J, ((r3) newObject).r());
        builder.b(columnInfo.K, ((r3) newObject).s());
        builder.p(columnInfo.L, ((r3) newObject).m0());
        builder.p(columnInfo.M, ((r3) newObject).Y());
        builder.d(columnInfo.N, ((r3) newObject).P0());
        builder.d(columnInfo.O, ((r3) newObject).W());
        builder.p(columnInfo.P, ((r3) newObject).y());
        builder.p(columnInfo.Q, ((r3) newObject).B0());
        builder.p(columnInfo.R, ((r3) newObject).U());
        builder.c(columnInfo.S, ((r3) newObject).i0());
        builder.p(columnInfo.T, ((r3) newObject).v());
        builder.c(columnInfo.U, ((r3) newObject).F());
        builder.d(columnInfo.V, ((r3) newObject).L());
        builder.d(columnInfo.W, ((r3) newObject).u());
        builder.d(columnInfo.X, ((r3) newObject).b());
        builder.p(columnInfo.Y, ((r3) newObject).L0());
        builder.p(columnInfo.Z, ((r3) newObject).K0());
        builder.p(columnInfo.a0, ((r3) newObject).J0());
        builder.p(columnInfo.b0, ((r3) newObject).a1());

        // Add 'object reference' field
        RealmList<OrderAdjustment> storagesList = ((r3) newObject).V0();
        if (storagesList != null) {
            RealmList<OrderAdjustment> storagesManagedCopy = new RealmList<OrderAdjustment>();
            for (int i = 0; i < storagesList.size(); i++) {
                OrderAdjustment storagesItem = storagesList.get(i);
                OrderAdjustment cachestorages = (OrderAdjustment) cache.get(storagesItem);
                if (cachestorages != null) {
                    storagesManagedCopy.add(cachestorages);
                } else {
                    // Linked items are copied with update set to true, so matching StorageInfo
                    // rows are updated rather than duplicated.
                    storagesManagedCopy.add(y3.i(realm, (y3.a_2) realm.r().e(OrderAdjustment.class), storagesItem, true, cache, flags));
                }
            }
            builder.o(columnInfo.c0, storagesManagedCopy);
        } else {
            // A null source list stores an empty list. After an update, storages never keeps its
            // old items.
            builder.o(columnInfo.c0, new RealmList<OrderAdjustment>());
        }
        builder.b(columnInfo.d0, ((r3) newObject).W0());
        builder.c(columnInfo.e0, ((r3) newObject).H());

        // All values, the list included, are written in this single call. Nothing reaches the row
        // before it.
        builder.u();
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text when RealmObject.f is false, without reading any field.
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
        // Only the list size is printed, not the items, which keeps the text short and avoids
        // following links.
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

    @Override
    public int hashCode() {
        // The hash is built from path, table name and object key, so it matches equals, which
        // compares those same values.
        String realmName = d0.e().getPath();
        String tableName = d0.f().getTable().r();
        long rowIndex = d0.f().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int. For example, a key of 4294967297 (2^32 + 1) gives
        // 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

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
        // Proxies on different versions compare unequal even when they point at the same row.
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
