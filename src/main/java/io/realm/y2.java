/*
 * Maps the ReceivingSession model onto a Realm table. y2 is the proxy subclass whose getters and
 * setters read and write a Row instead of Java fields, and a_2 holds one column key for each of
 * the 49 properties, looked up by name from the schema. V2 binds a proxy to the realm, row and
 * column keys waiting in the thread-local BaseRealm.k context, so t3 and m3 fill that context
 * before constructing y2 and release it afterwards. The static methods move whole objects across
 * the boundary: p3 declares the schema, o3 makes unmanaged copies down to a depth limit, m3, l3
 * and u3 create or update rows through OsObjectBuilder, and r3 and s3 write rows with native table
 * calls keyed by the uid column. Each static path passes one identity map through its nested
 * Basket, ReceivingItem and ReceivingRecord work, so an object reached twice maps to a single
 * result.
 */
package io.realm;

import app.receiving.model.Basket;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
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
 * Every override reaches data through the Row held by a0, indexed with the column keys in Z.
 * Adding a property therefore means a getter and setter pair here plus matching entries in a_2,
 * p3, o3, l3, u3, r3 and s3, which all list the properties in the same order.
 */
@SuppressWarnings("all")
public class y2 extends ReceivingSession
    implements RealmObjectProxy, z2 {

    /**
     * Column-key table for ReceivingSession. The constructor resolves each property once from the
     * object schema named "ReceivingSession", and c copies the keys between instances. Fields are
     * declared in schema order, so e is uid, g is stash, h is manifestItems, i is documents and a0
     * is varianceSubTotal.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Key of the uid column, the only one that m3, r3, s3 and u3 search by or pass first when
         * building a row.
         */
        long e;
        /**
         * Key of the nullable id column, read by a() and written by O.
         */
        long f;
        /**
         * Key of the stash link column, which points at a single Basket row.
         */
        long g;
        /**
         * Key of the manifestItems list column; H0, y0, r3 and s3 open an OsList on it.
         */
        long h;
        /**
         * Key of the documents list column; r0, o0, r3 and s3 open an OsList on it.
         */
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

        a_2(OsSchemaInfo schemaInfo) {
            // The 49 passed here counts the properties registered below, and must change together
            // with the field list, with c and with the Builder size in p3.
            super(49);
            // Looks the object schema up by the model name "ReceivingSession", the same name p3
            // registers, so renaming the model means changing both strings.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ReceivingSession");
            // Each b call passes the property name twice and stores the long it returns; a
            // property missing from this list keeps its field at the default 0.
            this.e = this.b("uid", "uid", objectSchemaInfo);
            this.f = this.b("id", "id", objectSchemaInfo);
            this.g = this.b("stash", "stash", objectSchemaInfo);
            this.h = this.b("manifestItems", "manifestItems", objectSchemaInfo);
            this.i = this.b("documents", "documents", objectSchemaInfo);
            this.j = this.b("segmentSession", "segmentSession", objectSchemaInfo);
            this.k = this.b("status", "status", objectSchemaInfo);
            this.l = this.b("documentType", "documentType", objectSchemaInfo);
            this.m = this.b("outlet", "outlet", objectSchemaInfo);
            this.n = this.b("remark", "remark", objectSchemaInfo);
            this.o = this.b("receiveDate", "receiveDate", objectSchemaInfo);
            this.p = this.b("receivedBy", "receivedBy", objectSchemaInfo);
            this.q = this.b("type", "type", objectSchemaInfo);
            this.r = this.b("vendorId", "vendorId", objectSchemaInfo);
            this.s = this.b("totalReceivedQuantity", "totalReceivedQuantity", objectSchemaInfo);
            this.t = this.b("vendorCode", "vendorCode", objectSchemaInfo);
            this.u = this.b("vendorName", "vendorName", objectSchemaInfo);
            this.v = this.b("isVendorSupplyAllItem", "isVendorSupplyAllItem", objectSchemaInfo);
            this.w = this.b("terms", "terms", objectSchemaInfo);
            this.x = this.b("termsRemark", "termsRemark", objectSchemaInfo);
            this.y = this.b("invoiceNo", "invoiceNo", objectSchemaInfo);
            this.z = this.b("invoiceAmount", "invoiceAmount", objectSchemaInfo);
            this.A = this.b("invoiceDate", "invoiceDate", objectSchemaInfo);
            this.B = this.b("deliveryOrderNumber", "deliveryOrderNumber", objectSchemaInfo);
            this.C = this.b("deliveryOrderDate", "deliveryOrderDate", objectSchemaInfo);
            this.D = this.b("documentId", "documentId", objectSchemaInfo);
            this.E = this.b("poNumber", "poNumber", objectSchemaInfo);
            this.F = this.b("postingDate", "postingDate", objectSchemaInfo);
            this.G = this.b("cancelDate", "cancelDate", objectSchemaInfo);
            this.H = this.b("forwarderInvoiceNumber1", "forwarderInvoiceNumber1", objectSchemaInfo);
            this.I = this.b("forwarderInvoiceNumber2", "forwarderInvoiceNumber2", objectSchemaInfo);
            this.J = this.b("forwarderInvoiceDate1", "forwarderInvoiceDate1", objectSchemaInfo);
            this.K = this.b("forwarderInvoiceDate2", "forwarderInvoiceDate2", objectSchemaInfo);
            this.L = this.b("forwarderCost1", "forwarderCost1", objectSchemaInfo);
            this.M = this.b("forwarderCost2", "forwarderCost2", objectSchemaInfo);
            this.N = this.b("adjustedGrandTotal", "adjustedGrandTotal", objectSchemaInfo);
            this.O = this.b("adjustedMGSTAmountGrandTotal", "adjustedMGSTAmountGrandTotal", objectSchemaInfo);
            this.P = this.b("adjustedSubTotal", "adjustedSubTotal", objectSchemaInfo);
            this.Q = this.b("currencyCode", "currencyCode", objectSchemaInfo);
            this.R = this.b("discount", "discount", objectSchemaInfo);
            this.S = this.b("discountRate", "discountRate", objectSchemaInfo);
            this.T = this.b("exchangeRate", "exchangeRate", objectSchemaInfo);
            this.U = this.b("grandTotal", "grandTotal", objectSchemaInfo);
            this.V = this.b("grandTotalMGSTAmount", "grandTotalMGSTAmount", objectSchemaInfo);
            this.W = this.b("serviceCharge", "serviceCharge", objectSchemaInfo);
            this.X = this.b("subTotal", "subTotal", objectSchemaInfo);
            this.Y = this.b("varianceGrandTotal", "varianceGrandTotal", objectSchemaInfo);
            this.Z = this.b("varianceMGSTAmountGrandTotal", "varianceMGSTAmountGrandTotal", objectSchemaInfo);
            this.a0 = this.b("varianceSubTotal", "varianceSubTotal", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 src2 = (a_2) src;
            final a_2 dst2 = (a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.s = src2.s;
            dst2.t = src2.t;
            dst2.u = src2.u;
            dst2.v = src2.v;
            dst2.w = src2.w;
            dst2.x = src2.x;
            dst2.y = src2.y;
            dst2.z = src2.z;
            dst2.A = src2.A;
            dst2.B = src2.B;
            dst2.C = src2.C;
            dst2.D = src2.D;
            dst2.E = src2.E;
            dst2.F = src2.F;
            dst2.G = src2.G;
            dst2.H = src2.H;
            dst2.I = src2.I;
            dst2.J = src2.J;
            dst2.K = src2.K;
            dst2.L = src2.L;
            dst2.M = src2.M;
            dst2.N = src2.N;
            dst2.O = src2.O;
            dst2.P = src2.P;
            dst2.Q = src2.Q;
            dst2.R = src2.R;
            dst2.S = src2.S;
            dst2.T = src2.T;
            dst2.U = src2.U;
            dst2.V = src2.V;
            dst2.W = src2.W;
            dst2.X = src2.X;
            dst2.Y = src2.Y;
            dst2.Z = src2.Z;
            dst2.a0 = src2.a0;
        }
    }

    /**
     * Built once, when y2 is first initialized; q3 returns this same instance on each call instead
     * of running p3 again.
     */
    private static final OsObjectSchemaInfo d0 = p3();

    /**
     * Column keys for this proxy, taken from the object context in V2; every getter and setter
     * indexes the row with them.
     */
    private a_2 Z;
    /**
     * ProxyState holding the realm and the row. It stays null until V2 runs, and V2 tests that
     * null so it binds only once.
     */
    private ProxyState<ReceivingSession> a0;
    /**
     * RealmList wrapper for manifestItems, created by the first H0 call and returned by every
     * later one.
     */
    private RealmList<ReceivingItem> b0;
    /**
     * RealmList wrapper for documents, created by the first r0 call and returned by every later
     * one.
     */
    private RealmList<ReceivingRecord> c0;

    /**
     * The body calls a0.k() directly, and a0 has no initializer, so V2 must already have assigned
     * a0 while the superclass was being constructed; otherwise this line throws
     * NullPointerException.
     */
    y2() {
        a0.k();
    }

    @Override
    public void V2() {
        if (this.a0 != null) {
            return;
        }
        // The context must be filled before this runs; t3 and m3 call g on it just before new y2()
        // and a on it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.Z = (a_2) context.c();
        this.a0 = new ProxyState<ReceivingSession>(this);
        a0.m(context.e());
        a0.n(context.f());
        a0.j(context.b());
        a0.l(context.d());
    }

    @Override
    public String d() {
        a0.e().d();
        return a0.f().getString(Z.e);
    }

    @Override
    public void c(String value) {
        if (a0.g()) {
            // The primary key is only set while the object is being constructed
            return;
        }
        a0.e().d();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    public Long a() {
        a0.e().d();
        if (a0.f().isNull(Z.f)) {
            return null;
        }
        return (long) a0.f().getLong(Z.f);
    }

    @Override
    public void O(Long value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.f, row.getObjectKey(), true);
            } else {
                row.getTable().J(Z.f, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.f);
        } else {
            a0.f().setLong(Z.f, value);
        }
    }

    @Override
    public Basket v0() {
        a0.e().d();
        if (a0.f().isNullLink(Z.g)) {
            return null;
        }
        return a0.e().m(Basket.class, a0.f().getLink(Z.g), false, Collections.<String> emptyList());
    }

    @Override
    public void s0(Basket value) {
        // The cast to Realm runs before any branch, so a0 holding another BaseRealm subtype throws
        // ClassCastException even on calls that would return early.
        final Realm realm = (Realm) a0.e();
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            if (a0.d().contains("stash")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.d(value);
                if (!isManaged) {
                    value = realm.K(value);
                }
            }

            final Row row = a0.f();
            if (value == null) {
                row.nullifyLink(Z.g);
            } else {
                // a0.b receives the target before its object key is read; the cast to
                // RealmObjectProxy throws ClassCastException for any Basket that is not a proxy by
                // this point.
                a0.b(value);
                row.getTable().I(Z.g, row.getObjectKey(), ((RealmObjectProxy) value).E2().f().getObjectKey(), true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            // A null value clears the link on the Row path and returns before a0.b is called.
            a0.f().nullifyLink(Z.g);
            return;
        }
        a0.b(value);
        a0.f().setLink(Z.g, ((RealmObjectProxy) value).E2().f().getObjectKey());
    }

    @Override
    public RealmList<ReceivingItem> H0() {
        a0.e().d();
        if (b0 != null) {
            return b0;
        } else {
            OsList osList = a0.f().getModelList(Z.h);
            b0 = new RealmList<ReceivingItem>(ReceivingItem.class, osList, a0.e());
            return b0;
        }
    }

    @Override
    public void y0(RealmList<ReceivingItem> value) {
        int objects;
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            if (a0.d().contains("manifestItems")) {
                return;
            }
            // Only a list that E() reports false for is rebuilt: each element that RealmObject.d
            // reports false for is replaced by realm.K's result, while other elements and nulls
            // are kept in place, so positions match the input.
            if (value != null && !value.E()) {
                final Realm realm = (Realm) a0.e();
                RealmList<ReceivingItem> original = value;
                value = new RealmList<ReceivingItem>();
                for (ReceivingItem realmObjec : original) {
                    if (realmObjec != null) {
                        final boolean isManaged = RealmObject.d(realmObjec);
                        if (!isManaged) {
                            value.add(realm.K(realmObjec));
                        } else {
                            value.add(realmObjec);
                        }
                    } else {
                        value.add(null);
                    }
                }
            }
        }

        a0.e().d();
        OsList osList = a0.f().getModelList(Z.h);
        // Worked example: with 3 items stored and 3 passed, each slot i is overwritten by U; with
        // 2 passed, J empties the stored list and k appends the 2 keys in order. A null value
        // empties the list and returns.
        if (value != null && value.size() == osList.W()) {
            // For lists of equal lengths, each element is set directly
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceivingItem linkedObject = value.get(i);
                // Each element goes to a0.b before its object key is read, and the
                // RealmObjectProxy cast needs every element to be a proxy at this point.
                a0.b(linkedObject);
                osList.U(i, ((RealmObjectProxy) linkedObject).E2().f().getObjectKey());
            }
        } else {
            osList.J();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceivingItem linkedObject = value.get(i);
                a0.b(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).E2().f().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<ReceivingRecord> r0() {
        a0.e().d();
        if (c0 != null) {
            return c0;
        } else {
            OsList osList = a0.f().getModelList(Z.i);
            c0 = new RealmList<ReceivingRecord>(ReceivingRecord.class, osList, a0.e());
            return c0;
        }
    }

    @Override
    public void o0(RealmList<ReceivingRecord> value) {
        int objects;
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            if (a0.d().contains("documents")) {
                return;
            }
            if (value != null && !value.E()) {
                final Realm realm = (Realm) a0.e();
                RealmList<ReceivingRecord> original = value;
                value = new RealmList<ReceivingRecord>();
                for (ReceivingRecord realmObjec : original) {
                    if (realmObjec != null) {
                        final boolean isManaged = RealmObject.d(realmObjec);
                        if (!isManaged) {
                            value.add(realm.K(realmObjec));
                        } else {
                            value.add(realmObjec);
                        }
                    } else {
                        value.add(null);
                    }
                }
            }
        }

        a0.e().d();
        OsList osList = a0.f().getModelList(Z.i);
        // With equal lengths the stored keys are overwritten slot by slot; with different lengths,
        // or a null value, J empties the list first.
        if (value != null && value.size() == osList.W()) {
            // For lists of equal lengths, each element is set directly
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceivingRecord linkedObject = value.get(i);
                a0.b(linkedObject);
                osList.U(i, ((RealmObjectProxy) linkedObject).E2().f().getObjectKey());
            }
        } else {
            osList.J();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReceivingRecord linkedObject = value.get(i);
                a0.b(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).E2().f().getObjectKey());
            }
        }
    }

    @Override
    public boolean S0() {
        a0.e().d();
        return (boolean) a0.f().getBoolean(Z.j);
    }

    @Override
    public void D0(boolean value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().F(Z.j, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setBoolean(Z.j, value);
    }

    @Override
    public int s() {
        a0.e().d();
        return (int) a0.f().getLong(Z.k);
    }

    @Override
    public void t(int value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().J(Z.k, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setLong(Z.k, value);
    }

    @Override
    public int l0() {
        a0.e().d();
        return (int) a0.f().getLong(Z.l);
    }

    @Override
    public void I0(int value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().J(Z.l, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setLong(Z.l, value);
    }

    @Override
    public String i() {
        a0.e().d();
        return a0.f().getString(Z.m);
    }

    @Override
    public void j(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.m, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.m, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.m);
        } else {
            a0.f().setString(Z.m, value);
        }
    }

    @Override
    public String q() {
        a0.e().d();
        return a0.f().getString(Z.n);
    }

    @Override
    public void o(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.n, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.n, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.n);
        } else {
            a0.f().setString(Z.n, value);
        }
    }

    @Override
    public Date z0() {
        a0.e().d();
        if (a0.f().isNull(Z.o)) {
            return null;
        }
        return a0.f().getDate(Z.o);
    }

    @Override
    public void w0(Date value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.o, row.getObjectKey(), true);
            } else {
                row.getTable().G(Z.o, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.o);
        } else {
            a0.f().setDate(Z.o, value);
        }
    }

    @Override
    public String N0() {
        a0.e().d();
        return a0.f().getString(Z.p);
    }

    @Override
    public void R0(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.p, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.p, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.p);
        } else {
            a0.f().setString(Z.p, value);
        }
    }

    @Override
    public String n() {
        a0.e().d();
        return a0.f().getString(Z.q);
    }

    @Override
    public void l(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.q, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.q, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.q);
        } else {
            a0.f().setString(Z.q, value);
        }
    }

    @Override
    public long k() {
        a0.e().d();
        return (long) a0.f().getLong(Z.r);
    }

    @Override
    public void m(long value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().J(Z.r, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setLong(Z.r, value);
    }

    @Override
    public double y() {
        a0.e().d();
        return (double) a0.f().getDouble(Z.s);
    }

    @Override
    public void T(double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().H(Z.s, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setDouble(Z.s, value);
    }

    @Override
    public String i0() {
        a0.e().d();
        return a0.f().getString(Z.t);
    }

    @Override
    public void j0(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.t, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.t, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.t);
        } else {
            a0.f().setString(Z.t, value);
        }
    }

    @Override
    public String e() {
        a0.e().d();
        return a0.f().getString(Z.u);
    }

    @Override
    public void b(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.u, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.u, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.u);
        } else {
            a0.f().setString(Z.u, value);
        }
    }

    @Override
    public boolean K() {
        a0.e().d();
        return (boolean) a0.f().getBoolean(Z.v);
    }

    @Override
    public void q0(boolean value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().F(Z.v, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setBoolean(Z.v, value);
    }

    @Override
    public int h() {
        a0.e().d();
        return (int) a0.f().getLong(Z.w);
    }

    @Override
    public void e0(int value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().J(Z.w, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setLong(Z.w, value);
    }

    @Override
    public String f0() {
        a0.e().d();
        return a0.f().getString(Z.x);
    }

    @Override
    public void J(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.x, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.x, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.x);
        } else {
            a0.f().setString(Z.x, value);
        }
    }

    @Override
    public String m0() {
        a0.e().d();
        return a0.f().getString(Z.y);
    }

    @Override
    public void w(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.y, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.y, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.y);
        } else {
            a0.f().setString(Z.y, value);
        }
    }

    @Override
    public Double c0() {
        a0.e().d();
        if (a0.f().isNull(Z.z)) {
            return null;
        }
        return a0.f().getDouble(Z.z);
    }

    @Override
    public void C(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.z, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.z, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.z);
        } else {
            a0.f().setDouble(Z.z, value);
        }
    }

    @Override
    public Date u() {
        a0.e().d();
        if (a0.f().isNull(Z.A)) {
            return null;
        }
        return a0.f().getDate(Z.A);
    }

    @Override
    public void N(Date value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.A, row.getObjectKey(), true);
            } else {
                row.getTable().G(Z.A, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.A);
        } else {
            a0.f().setDate(Z.A, value);
        }
    }

    @Override
    public String P0() {
        a0.e().d();
        return a0.f().getString(Z.B);
    }

    @Override
    public void C0(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.B, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.B, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.B);
        } else {
            a0.f().setString(Z.B, value);
        }
    }

    @Override
    public Date Q0() {
        a0.e().d();
        if (a0.f().isNull(Z.C)) {
            return null;
        }
        return a0.f().getDate(Z.C);
    }

    @Override
    public void T0(Date value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.C, row.getObjectKey(), true);
            } else {
                row.getTable().G(Z.C, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.C);
        } else {
            a0.f().setDate(Z.C, value);
        }
    }

    @Override
    public Long p() {
        a0.e().d();
        if (a0.f().isNull(Z.D)) {
            return null;
        }
        return (long) a0.f().getLong(Z.D);
    }

    @Override
    public void u0(Long value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.D, row.getObjectKey(), true);
            } else {
                row.getTable().J(Z.D, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.D);
        } else {
            a0.f().setLong(Z.D, value);
        }
    }

    @Override
    public String L() {
        a0.e().d();
        return a0.f().getString(Z.E);
    }

    @Override
    public void U(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.E, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.E, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.E);
        } else {
            a0.f().setString(Z.E, value);
        }
    }

    @Override
    public Date x() {
        a0.e().d();
        if (a0.f().isNull(Z.F)) {
            return null;
        }
        return a0.f().getDate(Z.F);
    }

    @Override
    public void Q(Date value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.F, row.getObjectKey(), true);
            } else {
                row.getTable().G(Z.F, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.F);
        } else {
            a0.f().setDate(Z.F, value);
        }
    }

    @Override
    public Date B() {
        a0.e().d();
        if (a0.f().isNull(Z.G)) {
            return null;
        }
        return a0.f().getDate(Z.G);
    }

    @Override
    public void h0(Date value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.G, row.getObjectKey(), true);
            } else {
                row.getTable().G(Z.G, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.G);
        } else {
            a0.f().setDate(Z.G, value);
        }
    }

    @Override
    public String A0() {
        a0.e().d();
        return a0.f().getString(Z.H);
    }

    @Override
    public void M0(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.H, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.H, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.H);
        } else {
            a0.f().setString(Z.H, value);
        }
    }

    @Override
    public String L0() {
        a0.e().d();
        return a0.f().getString(Z.I);
    }

    @Override
    public void F0(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.I, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.I, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.I);
        } else {
            a0.f().setString(Z.I, value);
        }
    }

    @Override
    public Date K0() {
        a0.e().d();
        if (a0.f().isNull(Z.J)) {
            return null;
        }
        return a0.f().getDate(Z.J);
    }

    @Override
    public void B0(Date value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.J, row.getObjectKey(), true);
            } else {
                row.getTable().G(Z.J, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.J);
        } else {
            a0.f().setDate(Z.J, value);
        }
    }

    @Override
    public Date x0() {
        a0.e().d();
        if (a0.f().isNull(Z.K)) {
            return null;
        }
        return a0.f().getDate(Z.K);
    }

    @Override
    public void E0(Date value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.K, row.getObjectKey(), true);
            } else {
                row.getTable().G(Z.K, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.K);
        } else {
            a0.f().setDate(Z.K, value);
        }
    }

    @Override
    public double G0() {
        a0.e().d();
        return (double) a0.f().getDouble(Z.L);
    }

    @Override
    public void J0(double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().H(Z.L, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setDouble(Z.L, value);
    }

    @Override
    public double t0() {
        a0.e().d();
        return (double) a0.f().getDouble(Z.M);
    }

    @Override
    public void O0(double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().H(Z.M, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setDouble(Z.M, value);
    }

    @Override
    public Double g0() {
        a0.e().d();
        if (a0.f().isNull(Z.N)) {
            return null;
        }
        return a0.f().getDouble(Z.N);
    }

    @Override
    public void k0(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.N, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.N, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.N);
        } else {
            a0.f().setDouble(Z.N, value);
        }
    }

    @Override
    public Double F() {
        a0.e().d();
        if (a0.f().isNull(Z.O)) {
            return null;
        }
        return a0.f().getDouble(Z.O);
    }

    @Override
    public void b0(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.O, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.O, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.O);
        } else {
            a0.f().setDouble(Z.O, value);
        }
    }

    @Override
    public Double g() {
        a0.e().d();
        if (a0.f().isNull(Z.P)) {
            return null;
        }
        return a0.f().getDouble(Z.P);
    }

    @Override
    public void X(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.P, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.P, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.P);
        } else {
            a0.f().setDouble(Z.P, value);
        }
    }

    @Override
    public String D() {
        a0.e().d();
        return a0.f().getString(Z.Q);
    }

    @Override
    public void W(String value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.Q, row.getObjectKey(), true);
            } else {
                row.getTable().L(Z.Q, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.Q);
        } else {
            a0.f().setString(Z.Q, value);
        }
    }

    @Override
    public double A() {
        a0.e().d();
        return (double) a0.f().getDouble(Z.R);
    }

    @Override
    public void I(double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().H(Z.R, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setDouble(Z.R, value);
    }

    @Override
    public int z() {
        a0.e().d();
        return (int) a0.f().getLong(Z.S);
    }

    @Override
    public void H(int value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().J(Z.S, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setLong(Z.S, value);
    }

    @Override
    public double n0() {
        a0.e().d();
        return (double) a0.f().getDouble(Z.T);
    }

    @Override
    public void V(double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().H(Z.T, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setDouble(Z.T, value);
    }

    @Override
    public Double r() {
        a0.e().d();
        if (a0.f().isNull(Z.U)) {
            return null;
        }
        return a0.f().getDouble(Z.U);
    }

    @Override
    public void p0(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.U, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.U, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.U);
        } else {
            a0.f().setDouble(Z.U, value);
        }
    }

    @Override
    public Double S() {
        a0.e().d();
        if (a0.f().isNull(Z.V)) {
            return null;
        }
        return a0.f().getDouble(Z.V);
    }

    @Override
    public void d0(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.V, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.V, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.V);
        } else {
            a0.f().setDouble(Z.V, value);
        }
    }

    @Override
    public double M() {
        a0.e().d();
        return (double) a0.f().getDouble(Z.W);
    }

    @Override
    public void Y(double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            row.getTable().H(Z.W, row.getObjectKey(), value, true);
            return;
        }
        a0.e().d();
        a0.f().setDouble(Z.W, value);
    }

    @Override
    public Double E() {
        a0.e().d();
        if (a0.f().isNull(Z.X)) {
            return null;
        }
        return a0.f().getDouble(Z.X);
    }

    @Override
    public void f(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.X, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.X, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.X);
        } else {
            a0.f().setDouble(Z.X, value);
        }
    }

    @Override
    public Double Z() {
        a0.e().d();
        if (a0.f().isNull(Z.Y)) {
            return null;
        }
        return a0.f().getDouble(Z.Y);
    }

    @Override
    public void a0(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.Y, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.Y, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.Y);
        } else {
            a0.f().setDouble(Z.Y, value);
        }
    }

    @Override
    public Double G() {
        a0.e().d();
        if (a0.f().isNull(Z.Z)) {
            return null;
        }
        return a0.f().getDouble(Z.Z);
    }

    @Override
    public void R(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.Z, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.Z, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.Z);
        } else {
            a0.f().setDouble(Z.Z, value);
        }
    }

    @Override
    public Double P() {
        a0.e().d();
        if (a0.f().isNull(Z.a0)) {
            return null;
        }
        return a0.f().getDouble(Z.a0);
    }

    @Override
    public void v(Double value) {
        if (a0.g()) {
            if (!a0.c()) {
                return;
            }
            final Row row = a0.f();
            if (value == null) {
                row.getTable().K(Z.a0, row.getObjectKey(), true);
            } else {
                row.getTable().H(Z.a0, row.getObjectKey(), value, true);
            }
            return;
        }
        a0.e().d();
        if (value == null) {
            a0.f().setNull(Z.a0);
        } else {
            a0.f().setDouble(Z.a0, value);
        }
    }

    @Override
    public ProxyState<?> E2() {
        return a0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // getClass rather than instanceof keeps a plain ReceivingSession from ever equalling a
        // proxy and lets the casts to y2 below succeed.
        if (getClass() != o.getClass()) return false;

        final BaseRealm realm = a0.e();
        final BaseRealm otherRealm = ((y2)o).a0.e();
        //noinspection ConstantConditions
        String path = realm.getPath();
        //noinspection ConstantConditions
        String otherPath = otherRealm.getPath();
        // Null paths count as equal only when both are null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.x() != otherRealm.x()) return false;
        // The version IDs are compared with equals, so two realms at the same version match even
        // when the ID objects are distinct.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = a0.f().getTable().r();
        String otherTableName = ((y2)o).a0.f().getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as longs, so this is the final test that both proxies point at
        // the same row.
        if (a0.f().getObjectKey() != ((y2)o).a0.f().getObjectKey()) return false;


        return true;
    }

    @Override
    public int hashCode() {
        String realmName = a0.e().getPath();
        String tableName = a0.f().getTable().r();
        long objKey = a0.f().getObjectKey();

        // Worked example: with both strings null and objKey 5, result is 31 * 17 = 527, then 31 *
        // 527 = 16337, then 31 * 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: objKey 4294967301 (0x100000005) gives 0x100000005 ^
        // 0x1 = 0x100000004, which the int cast turns into 4.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.f reports false, before any getter runs.
        if (!RealmObject.f(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReceivingSession = proxy[");
        // Each nullable getter is called twice, once for the test and once for the value, so each
        // property is read from the row twice.
        stringBuilder.append("{uid:").append(d() != null ? d() : "null").append("}").append(",");
        stringBuilder.append("{id:").append(a() != null ? (Object) a() : "null").append("}").append(",");
        // Links and lists are summarized rather than expanded: stash prints only "ReceivingStash"
        // or "null", and each list prints its size, so the string never includes related objects'
        // fields.
        stringBuilder.append("{stash:").append(v0() != null ? "ReceivingStash" : "null").append("}").append(",");
        stringBuilder.append("{manifestItems:").append("RealmList<ReceivingManifestItem>[").append(H0().size()).append("]").append("}").append(",");
        stringBuilder.append("{documents:").append("RealmList<ReceivingDocument>[").append(r0().size()).append("]").append("}").append(",");
        stringBuilder.append("{segmentSession:").append(S0()).append("}").append(",");
        stringBuilder.append("{status:").append(s()).append("}").append(",");
        stringBuilder.append("{documentType:").append(l0()).append("}").append(",");
        stringBuilder.append("{outlet:").append(i() != null ? i() : "null").append("}").append(",");
        stringBuilder.append("{remark:").append(q() != null ? q() : "null").append("}").append(",");
        stringBuilder.append("{receiveDate:").append(z0() != null ? (Object) z0() : "null").append("}").append(",");
        stringBuilder.append("{receivedBy:").append(N0() != null ? N0() : "null").append("}").append(",");
        stringBuilder.append("{type:").append(n() != null ? n() : "null").append("}").append(",");
        stringBuilder.append("{vendorId:").append(k()).append("}").append(",");
        stringBuilder.append("{totalReceivedQuantity:").append(y()).append("}").append(",");
        stringBuilder.append("{vendorCode:").append(i0() != null ? i0() : "null").append("}").append(",");
        stringBuilder.append("{vendorName:").append(e() != null ? e() : "null").append("}").append(",");
        stringBuilder.append("{isVendorSupplyAllItem:").append(K()).append("}").append(",");
        stringBuilder.append("{terms:").append(h()).append("}").append(",");
        stringBuilder.append("{termsRemark:").append(f0() != null ? f0() : "null").append("}").append(",");
        stringBuilder.append("{invoiceNo:").append(m0() != null ? m0() : "null").append("}").append(",");
        stringBuilder.append("{invoiceAmount:").append(c0() != null ? (Object) c0() : "null").append("}").append(",");
        stringBuilder.append("{invoiceDate:").append(u() != null ? (Object) u() : "null").append("}").append(",");
        stringBuilder.append("{deliveryOrderNumber:").append(P0() != null ? P0() : "null").append("}").append(",");
        stringBuilder.append("{deliveryOrderDate:").append(Q0() != null ? (Object) Q0() : "null").append("}").append(",");
        stringBuilder.append("{documentId:").append(p() != null ? (Object) p() : "null").append("}").append(",");
        stringBuilder.append("{poNumber:").append(L() != null ? L() : "null").append("}").append(",");
        stringBuilder.append("{postingDate:").append(x() != null ? (Object) x() : "null").append("}").append(",");
        stringBuilder.append("{cancelDate:").append(B() != null ? (Object) B() : "null").append("}").append(",");
        stringBuilder.append("{forwarderInvoiceNumber1:").append(A0() != null ? A0() : "null").append("}").append(",");
        stringBuilder.append("{forwarderInvoiceNumber2:").append(L0() != null ? L0() : "null").append("}").append(",");
        stringBuilder.append("{forwarderInvoiceDate1:").append(K0() != null ? (Object) K0() : "null").append("}").append(",");
        stringBuilder.append("{forwarderInvoiceDate2:").append(x0() != null ? (Object) x0() : "null").append("}").append(",");
        stringBuilder.append("{forwarderCost1:").append(G0()).append("}").append(",");
        stringBuilder.append("{forwarderCost2:").append(t0()).append("}").append(",");
        stringBuilder.append("{adjustedGrandTotal:").append(g0() != null ? (Object) g0() : "null").append("}").append(",");
        stringBuilder.append("{adjustedMGSTAmountGrandTotal:").append(F() != null ? (Object) F() : "null").append("}").append(",");
        stringBuilder.append("{adjustedSubTotal:").append(g() != null ? (Object) g() : "null").append("}").append(",");
        stringBuilder.append("{currencyCode:").append(D() != null ? D() : "null").append("}").append(",");
        stringBuilder.append("{discount:").append(A()).append("}").append(",");
        stringBuilder.append("{discountRate:").append(z()).append("}").append(",");
        stringBuilder.append("{exchangeRate:").append(n0()).append("}").append(",");
        stringBuilder.append("{grandTotal:").append(r() != null ? (Object) r() : "null").append("}").append(",");
        stringBuilder.append("{grandTotalMGSTAmount:").append(S() != null ? (Object) S() : "null").append("}").append(",");
        stringBuilder.append("{serviceCharge:").append(M()).append("}").append(",");
        stringBuilder.append("{subTotal:").append(E() != null ? (Object) E() : "null").append("}").append(",");
        stringBuilder.append("{varianceGrandTotal:").append(Z() != null ? (Object) Z() : "null").append("}").append(",");
        stringBuilder.append("{varianceMGSTAmountGrandTotal:").append(G() != null ? (Object) G() : "null").append("}").append(",");
        // The last property has no trailing comma before the closing bracket.
        stringBuilder.append("{varianceSubTotal:").append(P() != null ? (Object) P() : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares the ReceivingSession schema: 49 properties, of which 46 are plain values added with
     * c and 3 are links or lists added with b, each naming its target class.
     */
    private static OsObjectSchemaInfo p3() {
        // The 49 matches super(49) in a_2 and the number of calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReceivingSession", false, 49, 0);
        // uid is the only property whose first flag is true, and it is the column that m3, r3, s3
        // and u3 look rows up by.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        builder.c("id", RealmFieldType.INTEGER, false, false, false);
        // Link targets are named ReceivingStash, ReceivingManifestItem and ReceivingDocument,
        // which differ from the Java types Basket, ReceivingItem and ReceivingRecord used in the
        // accessors.
        builder.b("stash", RealmFieldType.OBJECT, "ReceivingStash");
        builder.b("manifestItems", RealmFieldType.LIST, "ReceivingManifestItem");
        builder.b("documents", RealmFieldType.LIST, "ReceivingDocument");
        // The last flag is true for exactly the 13 boolean, int, long and primitive double
        // properties, matching the getters that read without an isNull test; every String, Date,
        // Long and Double has it false.
        builder.c("segmentSession", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("status", RealmFieldType.INTEGER, false, false, true);
        builder.c("documentType", RealmFieldType.INTEGER, false, false, true);
        builder.c("outlet", RealmFieldType.STRING, false, false, false);
        builder.c("remark", RealmFieldType.STRING, false, false, false);
        builder.c("receiveDate", RealmFieldType.DATE, false, false, false);
        builder.c("receivedBy", RealmFieldType.STRING, false, false, false);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("vendorId", RealmFieldType.INTEGER, false, false, true);
        builder.c("totalReceivedQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("vendorCode", RealmFieldType.STRING, false, false, false);
        builder.c("vendorName", RealmFieldType.STRING, false, false, false);
        builder.c("isVendorSupplyAllItem", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("terms", RealmFieldType.INTEGER, false, false, true);
        builder.c("termsRemark", RealmFieldType.STRING, false, false, false);
        builder.c("invoiceNo", RealmFieldType.STRING, false, false, false);
        builder.c("invoiceAmount", RealmFieldType.DOUBLE, false, false, false);
        builder.c("invoiceDate", RealmFieldType.DATE, false, false, false);
        builder.c("deliveryOrderNumber", RealmFieldType.STRING, false, false, false);
        builder.c("deliveryOrderDate", RealmFieldType.DATE, false, false, false);
        builder.c("documentId", RealmFieldType.INTEGER, false, false, false);
        builder.c("poNumber", RealmFieldType.STRING, false, false, false);
        builder.c("postingDate", RealmFieldType.DATE, false, false, false);
        builder.c("cancelDate", RealmFieldType.DATE, false, false, false);
        builder.c("forwarderInvoiceNumber1", RealmFieldType.STRING, false, false, false);
        builder.c("forwarderInvoiceNumber2", RealmFieldType.STRING, false, false, false);
        builder.c("forwarderInvoiceDate1", RealmFieldType.DATE, false, false, false);
        builder.c("forwarderInvoiceDate2", RealmFieldType.DATE, false, false, false);
        builder.c("forwarderCost1", RealmFieldType.DOUBLE, false, false, true);
        builder.c("forwarderCost2", RealmFieldType.DOUBLE, false, false, true);
        builder.c("adjustedGrandTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.c("adjustedMGSTAmountGrandTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.c("adjustedSubTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.c("currencyCode", RealmFieldType.STRING, false, false, false);
        builder.c("discount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("discountRate", RealmFieldType.INTEGER, false, false, true);
        builder.c("exchangeRate", RealmFieldType.DOUBLE, false, false, true);
        builder.c("grandTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.c("grandTotalMGSTAmount", RealmFieldType.DOUBLE, false, false, false);
        builder.c("serviceCharge", RealmFieldType.DOUBLE, false, false, true);
        builder.c("subTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.c("varianceGrandTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.c("varianceMGSTAmountGrandTotal", RealmFieldType.DOUBLE, false, false, false);
        builder.c("varianceSubTotal", RealmFieldType.DOUBLE, false, false, false);
        // The result is stored once in d0.
        return builder.e();
    }

    public static OsObjectSchemaInfo q3() {
        // Returns the schema cached in d0.
        return d0;
    }

    public static a_2 n3(OsSchemaInfo schemaInfo) {
        // Creates a new a_2 resolved against the given schema on every call; nothing is cached
        // here.
        return new a_2(schemaInfo);
    }

    /**
     * Produces an unmanaged ReceivingSession with the same values, following the stash link and
     * both lists down to maxDepth. cache maps each source to a CacheData built from (depth, copy):
     * its a is compared with the current depth and its b is handed back as the copy.
     */
    public static ReceivingSession o3(ReceivingSession realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth past the limit, yields null; each nested call receives
        // currentDepth + 1, so the recursion ends after maxDepth levels.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        final ReceivingSession unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReceivingSession();
            // The new copy is cached before any field is copied, so a cycle back to realmObject
            // through the nested calls finds this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ReceivingSession) cachedObject.b;
            } else {
                // Worked example: copied first at depth 2 and met again at depth 1, the test 1 >=
                // 2 fails, so the same copy is refilled from depth 1 and can reach one level
                // deeper; met again at depth 3 instead, the cached copy is returned as it stands.
                unmanagedObject = (ReceivingSession) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // unmanagedCopy is a plain ReceivingSession, so these setter calls run the model class's
        // own setters, not y2's overrides.
        final ReceivingSession unmanagedCopy = unmanagedObject;
        final ReceivingSession realmSource = realmObject;
        // uid is copied like any other value here, since the y2 setter that refuses changes is not
        // involved.
        unmanagedCopy.c(realmSource.d());
        unmanagedCopy.O(realmSource.a());

        // Deep copy of stash
        unmanagedCopy.s0(c3.g(realmSource.v0(), currentDepth + 1, maxDepth, cache));

        // Deep copy of manifestItems
        if (currentDepth == maxDepth) {
            // At the depth limit the list setter is passed null rather than an empty list.
            unmanagedCopy.y0(null);
        } else {
            final RealmList<ReceivingItem> managedManifestItemsList = realmSource.H0();
            final RealmList<ReceivingItem> unmanagedManifestItemsList = new RealmList<ReceivingItem>();
            // The empty list is attached before it is filled, so the copy holds the same list
            // object the loop adds to.
            unmanagedCopy.y0(unmanagedManifestItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedManifestItemsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied through u2.X0 at nextDepth with the shared cache, and the
                // result is added in source order.
                ReceivingItem item = u2.X0(managedManifestItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedManifestItemsList.add(item);
            }
        }

        // Deep copy of documents
        if (currentDepth == maxDepth) {
            unmanagedCopy.o0(null);
        } else {
            final RealmList<ReceivingRecord> managedDocumentsList = realmSource.r0();
            final RealmList<ReceivingRecord> unmanagedDocumentsList = new RealmList<ReceivingRecord>();
            unmanagedCopy.o0(unmanagedDocumentsList);
            int nextDepth = currentDepth + 1;
            int size = managedDocumentsList.size();
            for (int i = 0; i < size; i++) {
                // Records are copied through s2.H at nextDepth with the same cache and appended in
                // source order.
                ReceivingRecord item = s2.H(managedDocumentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedDocumentsList.add(item);
            }
        }
        // The remaining scalar properties copy getter to setter in the order p3 declares them.
        unmanagedCopy.D0(realmSource.S0());
        unmanagedCopy.t(realmSource.s());
        unmanagedCopy.I0(realmSource.l0());
        unmanagedCopy.j(realmSource.i());
        unmanagedCopy.o(realmSource.q());
        unmanagedCopy.w0(realmSource.z0());
        unmanagedCopy.R0(realmSource.N0());
        unmanagedCopy.l(realmSource.n());
        unmanagedCopy.m(realmSource.k());
        unmanagedCopy.T(realmSource.y());
        unmanagedCopy.j0(realmSource.i0());
        unmanagedCopy.b(realmSource.e());
        unmanagedCopy.q0(realmSource.K());
        unmanagedCopy.e0(realmSource.h());
        unmanagedCopy.J(realmSource.f0());
        unmanagedCopy.w(realmSource.m0());
        unmanagedCopy.C(realmSource.c0());
        unmanagedCopy.N(realmSource.u());
        unmanagedCopy.C0(realmSource.P0());
        unmanagedCopy.T0(realmSource.Q0());
        unmanagedCopy.u0(realmSource.p());
        unmanagedCopy.U(realmSource.L());
        unmanagedCopy.Q(realmSource.x());
        unmanagedCopy.h0(realmSource.B());
        unmanagedCopy.M0(realmSource.A0());
        unmanagedCopy.F0(realmSource.L0());
        unmanagedCopy.B0(realmSource.K0());
        unmanagedCopy.E0(realmSource.x0());
        unmanagedCopy.J0(realmSource.G0());
        unmanagedCopy.O0(realmSource.t0());
        unmanagedCopy.k0(realmSource.g0());
        unmanagedCopy.b0(realmSource.F());
        unmanagedCopy.X(realmSource.g());
        unmanagedCopy.W(realmSource.D());
        unmanagedCopy.I(realmSource.A());
        unmanagedCopy.H(realmSource.z());
        unmanagedCopy.V(realmSource.n0());
        unmanagedCopy.p0(realmSource.r());
        unmanagedCopy.d0(realmSource.S());
        unmanagedCopy.Y(realmSource.M());
        unmanagedCopy.f(realmSource.E());
        unmanagedCopy.a0(realmSource.Z());
        unmanagedCopy.R(realmSource.G());
        unmanagedCopy.v(realmSource.P());

        // The same object as unmanagedCopy, which is also the value stored in cache.
        return unmanagedObject;
    }

    /**
     * Creates a proxy over an existing row: the thread-local context receives the realm, the row
     * and the ReceivingSession column info first, so the new y2 can take them in V2, and a() is
     * called right after construction.
     */
    static y2 t3(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.g(realm, row, realm.r().e(ReceivingSession.class), false, Collections.<String> emptyList());
        y2 realmObjectProxy = new y2();
        objectContext.a();
        return realmObjectProxy;
    }

    /**
     * Entry point for copying into a realm. Managed proxies from the same path come back
     * unchanged, those whose realm has a different c are refused, and cached sources return their
     * cached result. With update true and a row already holding the same uid, a proxy over that
     * row is built and u3 overwrites it; every other case creates a row with l3.
     */
    public static ReceivingSession m3(Realm realm, a_2 columnInfo, ReceivingSession object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        boolean throwException = false;
        // The realm checks apply only when RealmObject.c returns false and the proxy has a realm;
        // any other object goes straight to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.E2().e() != null) {
                final BaseRealm otherRealm = objProxy.E2().e();
                // The c comparison comes before the path test, so a proxy whose c differs is
                // refused even when both paths match.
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
            return (ReceivingSession) cachedRealmObject;
        }
        ReceivingSession realmObject = null;
        if (update) {
            // Only update mode looks for an existing row: a null uid is searched with g, any other
            // uid with h, and Table.NO_MATCH means no row holds it.
            Table table = realm.V(ReceivingSession.class);
            long pkColumnKey = columnInfo.e;
            String value = object.d();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.g(pkColumnKey);
            } else {
                objKey = table.h(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                throwException = false;
            } else {
                try {
                    // The context is filled just before new y2() and released in finally, so it is
                    // cleared even if construction throws.
                    objectContext.g(realm, table.u(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new y2();
                    // The proxy is cached before u3 runs, so later lookups of the same source in
                    // this cache return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
                // throwException only picks the method below: it ends up true exactly when update
                // is on and a matching row was found, which routes the call to u3.
                throwException = update;
            }
        } else {
            throwException = update;
        }
        return (throwException) ? u3(realm, columnInfo, realmObject, object, cache, flags) : l3(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source object. Every scalar column goes into the builder, r()
     * produces the row and t3 wraps it; the proxy is cached, then stash and both lists are set
     * through the proxy's own setters, with update and flags passed on to the nested copies.
     */
    public static ReceivingSession l3(Realm realm, a_2 columnInfo, ReceivingSession newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReceivingSession) cachedRealmObject;
        }
        ReceivingSession realmObjectSource = newObject;
        Table table = realm.V(ReceivingSession.class);
        // The link columns g, h and i are not given to the builder; they are filled after the row
        // exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is passed as a builder value, so the row is created with its primary key set, which
        // the y2 setter c would refuse to do later.
        builder.p(columnInfo.e, realmObjectSource.d());
        builder.h(columnInfo.f, realmObjectSource.a());
        builder.b(columnInfo.j, realmObjectSource.S0());
        builder.g(columnInfo.k, realmObjectSource.s());
        builder.g(columnInfo.l, realmObjectSource.l0());
        builder.p(columnInfo.m, realmObjectSource.i());
        builder.p(columnInfo.n, realmObjectSource.q());
        builder.c(columnInfo.o, realmObjectSource.z0());
        builder.p(columnInfo.p, realmObjectSource.N0());
        builder.p(columnInfo.q, realmObjectSource.n());
        builder.h(columnInfo.r, realmObjectSource.k());
        builder.d(columnInfo.s, realmObjectSource.y());
        builder.p(columnInfo.t, realmObjectSource.i0());
        builder.p(columnInfo.u, realmObjectSource.e());
        builder.b(columnInfo.v, realmObjectSource.K());
        builder.g(columnInfo.w, realmObjectSource.h());
        builder.p(columnInfo.x, realmObjectSource.f0());
        builder.p(columnInfo.y, realmObjectSource.m0());
        builder.d(columnInfo.z, realmObjectSource.c0());
        builder.c(columnInfo.A, realmObjectSource.u());
        builder.p(columnInfo.B, realmObjectSource.P0());
        builder.c(columnInfo.C, realmObjectSource.Q0());
        builder.h(columnInfo.D, realmObjectSource.p());
        builder.p(columnInfo.E, realmObjectSource.L());
        builder.c(columnInfo.F, realmObjectSource.x());
        builder.c(columnInfo.G, realmObjectSource.B());
        builder.p(columnInfo.H, realmObjectSource.A0());
        builder.p(columnInfo.I, realmObjectSource.L0());
        builder.c(columnInfo.J, realmObjectSource.K0());
        builder.c(columnInfo.K, realmObjectSource.x0());
        builder.d(columnInfo.L, realmObjectSource.G0());
        builder.d(columnInfo.M, realmObjectSource.t0());
        builder.d(columnInfo.N, realmObjectSource.g0());
        builder.d(columnInfo.O, realmObjectSource.F());
        builder.d(columnInfo.P, realmObjectSource.g());
        builder.p(columnInfo.Q, realmObjectSource.D());
        builder.d(columnInfo.R, realmObjectSource.A());
        builder.g(columnInfo.S, realmObjectSource.z());
        builder.d(columnInfo.T, realmObjectSource.n0());
        builder.d(columnInfo.U, realmObjectSource.r());
        builder.d(columnInfo.V, realmObjectSource.S());
        builder.d(columnInfo.W, realmObjectSource.M());
        builder.d(columnInfo.X, realmObjectSource.E());
        builder.d(columnInfo.Y, realmObjectSource.Z());
        builder.d(columnInfo.Z, realmObjectSource.G());
        builder.d(columnInfo.a0, realmObjectSource.P());

        // t3 wraps the row that builder.r() returns, so realmCopy reads and writes that new row.
        y2 realmCopy = t3(realm, builder.r());
        // The entry is made before any nested copy runs, so the nested calls below receive a cache
        // that already maps newObject to this proxy.
        cache.put(newObject, realmCopy);

        Basket stash = realmObjectSource.v0();
        if (stash == null) {
            // A null stash clears the link; otherwise a cached Basket is reused and an uncached
            // one is copied through c3.e with the Basket column info.
            realmCopy.s0(null);
        } else {
            Basket cachestash = (Basket) cache.get(stash);
            if (cachestash != null) {
                realmCopy.s0(cachestash);
            } else {
                realmCopy.s0(c3.e(realm, (c3.a_2) realm.r().e(Basket.class), stash, update, cache, flags));
            }
        }

        RealmList<ReceivingItem> manifestItemsList = realmObjectSource.H0();
        if (manifestItemsList != null) {
            // realmCopy.H0() is the list on the new row; clear() drops anything it holds before
            // the source items are appended in order.
            RealmList<ReceivingItem> manifestItemsRealmList = realmCopy.H0();
            manifestItemsRealmList.clear();
            // Items already in the cache are added directly, so each source item maps to one
            // object in the realm.
            for (int i = 0; i < manifestItemsList.size(); i++) {
                ReceivingItem manifestItemsItem = manifestItemsList.get(i);
                ReceivingItem cachemanifestItems = (ReceivingItem) cache.get(manifestItemsItem);
                if (cachemanifestItems != null) {
                    manifestItemsRealmList.add(cachemanifestItems);
                } else {
                    // An uncached item is copied through u2.V0 with the ReceivingItem column info
                    // and the same update, cache and flags.
                    manifestItemsRealmList.add(u2.V0(realm, (u2.a_2) realm.r().e(ReceivingItem.class), manifestItemsItem, update, cache, flags));
                }
            }
        }

        RealmList<ReceivingRecord> documentsList = realmObjectSource.r0();
        if (documentsList != null) {
            // documents are filled the same way as manifestItems, with uncached records copied
            // through s2.F.
            RealmList<ReceivingRecord> documentsRealmList = realmCopy.r0();
            documentsRealmList.clear();
            for (int i = 0; i < documentsList.size(); i++) {
                ReceivingRecord documentsItem = documentsList.get(i);
                ReceivingRecord cachedocuments = (ReceivingRecord) cache.get(documentsItem);
                if (cachedocuments != null) {
                    documentsRealmList.add(cachedocuments);
                } else {
                    documentsRealmList.add(s2.F(realm, (s2.a_2) realm.r().e(ReceivingRecord.class), documentsItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the one stored in cache for newObject.
        return realmCopy;
    }

    /**
     * Writes one object with native calls and returns its object key, adding the source-to-key
     * pair to cache. The row is found by uid or created with createRowWithPrimaryKey, so a source
     * whose uid already exists overwrites that row's columns.
     */
    public static long r3(Realm realm, ReceivingSession object, Map<RealmModel, Long> cache) {
        // A proxy whose RealmObject.c is false, whose realm is set and whose path equals this
        // realm's path is already stored, so its own key is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object) && ((RealmObjectProxy) object).E2().e() != null && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).E2().f().getObjectKey();
        }
        Table table = realm.V(ReceivingSession.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(ReceivingSession.class);
        long pkColumnKey = columnInfo.e;
        long objKey = Table.NO_MATCH;
        String value = object.d();
        if (value == null) {
            // A null uid is searched with nativeFindFirstNull, any other with
            // nativeFindFirstString.
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (objKey == Table.NO_MATCH) {
            // A missing uid creates the row with its key in one step; a found row is reused and
            // every column below is overwritten.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        // The key is cached before links are followed, so the nested inserts below receive a map
        // that already holds this object's key.
        cache.put(object, objKey);
        Number aIdValue = object.a();
        if (aIdValue != null) {
            // id is nullable: a null source value clears the cell instead of writing 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, aIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }

        Basket stashObj = object.v0();
        if (stashObj != null) {
            // A stash already in the cache reuses its key; otherwise c3.j inserts it and its
            // returned key is linked.
            Long cachestash = cache.get(stashObj);
            if (cachestash == null) {
                cachestash = c3.j(realm, stashObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cachestash, false);
        } else {
            // A null stash clears any link the matched row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
        }

        // The OsList is opened on the row just found or created, so for an existing row it starts
        // with that row's current manifestItems.
        OsList manifestItemsOsList = new OsList(table.u(objKey), columnInfo.h);
        RealmList<ReceivingItem> manifestItemsList = object.H0();
        // Same in-place-or-rebuild rule as y0: equal sizes overwrite each slot with U, otherwise J
        // clears and k appends; a null source list leaves the stored list empty.
        if (manifestItemsList != null && manifestItemsList.size() == manifestItemsOsList.W()) {
            int objectCount = manifestItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                ReceivingItem manifestItemsItem = manifestItemsList.get(i);
                Long cachemanifestItems = cache.get(manifestItemsItem);
                if (cachemanifestItems == null) {
                    // An uncached item is inserted first through u2.b1, and the key it returns
                    // fills the slot.
                    cachemanifestItems = u2.b1(realm, manifestItemsItem, cache);
                }
                manifestItemsOsList.U(i, cachemanifestItems);
            }
        } else {
            manifestItemsOsList.J();
            if (manifestItemsList != null) {
                for (ReceivingItem manifestItemsItem : manifestItemsList) {
                    Long cachemanifestItems = cache.get(manifestItemsItem);
                    if (cachemanifestItems == null) {
                        cachemanifestItems = u2.b1(realm, manifestItemsItem, cache);
                    }
                    manifestItemsOsList.k(cachemanifestItems);
                }
            }
        }

        // documents follow the manifestItems steps, with s2.K inserting uncached records.
        OsList documentsOsList = new OsList(table.u(objKey), columnInfo.i);
        RealmList<ReceivingRecord> documentsList = object.r0();
        if (documentsList != null && documentsList.size() == documentsOsList.W()) {
            int objectCount = documentsList.size();
            for (int i = 0; i < objectCount; i++) {
                ReceivingRecord documentsItem = documentsList.get(i);
                Long cachedocuments = cache.get(documentsItem);
                if (cachedocuments == null) {
                    cachedocuments = s2.K(realm, documentsItem, cache);
                }
                documentsOsList.U(i, cachedocuments);
            }
        } else {
            documentsOsList.J();
            if (documentsList != null) {
                for (ReceivingRecord documentsItem : documentsList) {
                    Long cachedocuments = cache.get(documentsItem);
                    if (cachedocuments == null) {
                        cachedocuments = s2.K(realm, documentsItem, cache);
                    }
                    documentsOsList.k(cachedocuments);
                }
            }
        }
        // Primitive columns are written directly; each nullable String, Date, Long and Double
        // below is tested and cleared with nativeSetNull when null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objKey, object.S0(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.s(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.l0(), false);
        String realmGet$outlet = object.i();
        if (realmGet$outlet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$outlet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        String realmGet$remark = object.q();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        Date realmGet$receiveDate = object.z0();
        if (realmGet$receiveDate != null) {
            // Dates are stored as getTime() milliseconds; a Date 1.5 seconds after the epoch is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.o, objKey, realmGet$receiveDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        String realmGet$receivedBy = object.N0();
        if (realmGet$receivedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$receivedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
        }
        String realmGet$type = object.n();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.k(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.s, objKey, object.y(), false);
        String realmGet$vendorCode = object.i0();
        if (realmGet$vendorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$vendorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
        }
        String realmGet$vendorName = object.e();
        if (realmGet$vendorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, objKey, realmGet$vendorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, object.K(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.h(), false);
        String realmGet$termsRemark = object.f0();
        if (realmGet$termsRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, objKey, realmGet$termsRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, objKey, false);
        }
        String realmGet$invoiceNo = object.m0();
        if (realmGet$invoiceNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$invoiceNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, objKey, false);
        }
        Double realmGet$invoiceAmount = object.c0();
        if (realmGet$invoiceAmount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.z, objKey, realmGet$invoiceAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, objKey, false);
        }
        Date realmGet$invoiceDate = object.u();
        if (realmGet$invoiceDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.A, objKey, realmGet$invoiceDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, objKey, false);
        }
        String realmGet$deliveryOrderNumber = object.P0();
        if (realmGet$deliveryOrderNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$deliveryOrderNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, objKey, false);
        }
        Date realmGet$deliveryOrderDate = object.Q0();
        if (realmGet$deliveryOrderDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.C, objKey, realmGet$deliveryOrderDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, objKey, false);
        }
        Number realmGet$documentId = object.p();
        if (realmGet$documentId != null) {
            // documentId is unboxed with longValue only after the null test, so a null never
            // reaches nativeSetLong.
            Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, realmGet$documentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, objKey, false);
        }
        String realmGet$poNumber = object.L();
        if (realmGet$poNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, objKey, realmGet$poNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, objKey, false);
        }
        Date realmGet$postingDate = object.x();
        if (realmGet$postingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.F, objKey, realmGet$postingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, objKey, false);
        }
        Date realmGet$cancelDate = object.B();
        if (realmGet$cancelDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.G, objKey, realmGet$cancelDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, objKey, false);
        }
        String realmGet$forwarderInvoiceNumber1 = object.A0();
        if (realmGet$forwarderInvoiceNumber1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, objKey, realmGet$forwarderInvoiceNumber1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, objKey, false);
        }
        String realmGet$forwarderInvoiceNumber2 = object.L0();
        if (realmGet$forwarderInvoiceNumber2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, objKey, realmGet$forwarderInvoiceNumber2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, objKey, false);
        }
        Date realmGet$forwarderInvoiceDate1 = object.K0();
        if (realmGet$forwarderInvoiceDate1 != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.J, objKey, realmGet$forwarderInvoiceDate1.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, objKey, false);
        }
        Date realmGet$forwarderInvoiceDate2 = object.x0();
        if (realmGet$forwarderInvoiceDate2 != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.K, objKey, realmGet$forwarderInvoiceDate2.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.L, objKey, object.G0(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.M, objKey, object.t0(), false);
        Double realmGet$adjustedGrandTotal = object.g0();
        if (realmGet$adjustedGrandTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.N, objKey, realmGet$adjustedGrandTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, objKey, false);
        }
        Double realmGet$adjustedMGSTAmountGrandTotal = object.F();
        if (realmGet$adjustedMGSTAmountGrandTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.O, objKey, realmGet$adjustedMGSTAmountGrandTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.O, objKey, false);
        }
        Double realmGet$adjustedSubTotal = object.g();
        if (realmGet$adjustedSubTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.P, objKey, realmGet$adjustedSubTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, objKey, false);
        }
        String realmGet$currencyCode = object.D();
        if (realmGet$currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, objKey, realmGet$currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.R, objKey, object.A(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.S, objKey, object.z(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.T, objKey, object.n0(), false);
        Double realmGet$grandTotal = object.r();
        if (realmGet$grandTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.U, objKey, realmGet$grandTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.U, objKey, false);
        }
        Double realmGet$grandTotalMGSTAmount = object.S();
        if (realmGet$grandTotalMGSTAmount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.V, objKey, realmGet$grandTotalMGSTAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.V, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.W, objKey, object.M(), false);
        Double realmGet$subTotal = object.E();
        if (realmGet$subTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.X, objKey, realmGet$subTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.X, objKey, false);
        }
        Double realmGet$varianceGrandTotal = object.Z();
        if (realmGet$varianceGrandTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.Y, objKey, realmGet$varianceGrandTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Y, objKey, false);
        }
        Double realmGet$varianceMGSTAmountGrandTotal = object.G();
        if (realmGet$varianceMGSTAmountGrandTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.Z, objKey, realmGet$varianceMGSTAmountGrandTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Z, objKey, false);
        }
        Double realmGet$varianceSubTotal = object.P();
        if (realmGet$varianceSubTotal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.a0, objKey, realmGet$varianceSubTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a0, objKey, false);
        }
        // Returns the row key, the same value that was put in cache for object.
        return objKey;
    }

    /**
     * Bulk form of r3 over an iterator. The table, native pointer, column info and uid key are
     * resolved once, then each object goes through r3's steps without a key being returned;
     * objects already in cache are skipped, so each is written at most once per call.
     */
    public static void s3(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V(ReceivingSession.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(ReceivingSession.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            ReceivingSession object = (ReceivingSession) objects.next();
            // An object met earlier, in this loop or by a nested insert that shares the cache, is
            // not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.c(object) && ((RealmObjectProxy) object).E2().e() != null && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
                // A managed proxy from the same path only records its existing key; its columns
                // are not rewritten.
                cache.put(object, ((RealmObjectProxy) object).E2().f().getObjectKey());
                continue;
            }
            long objKey = Table.NO_MATCH;
            String value = object.d();
            if (value == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                // A missing uid creates the row; a matched row is overwritten column by column
                // below.
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            }
            // Cached before nested inserts run, as in r3.
            cache.put(object, objKey);
            Number aIdValue = object.a();
            if (aIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, aIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }

            Basket stashObj = object.v0();
            if (stashObj != null) {
                Long cachestash = cache.get(stashObj);
                if (cachestash == null) {
                    // An uncached stash is inserted through c3.j and its returned key is linked.
                    cachestash = c3.j(realm, stashObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cachestash, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
            }

            // Each pass opens a new OsList on this object's row.
            OsList manifestItemsOsList = new OsList(table.u(objKey), columnInfo.h);
            RealmList<ReceivingItem> manifestItemsList = object.H0();
            // Equal sizes overwrite keys in place with U; otherwise the stored list is emptied and
            // rebuilt with k.
            if (manifestItemsList != null && manifestItemsList.size() == manifestItemsOsList.W()) {
                int objectCount = manifestItemsList.size();
                for (int i = 0; i < objectCount; i++) {
                    ReceivingItem manifestItemsItem = manifestItemsList.get(i);
                    Long cachemanifestItems = cache.get(manifestItemsItem);
                    if (cachemanifestItems == null) {
                        cachemanifestItems = u2.b1(realm, manifestItemsItem, cache);
                    }
                    manifestItemsOsList.U(i, cachemanifestItems);
                }
            } else {
                manifestItemsOsList.J();
                if (manifestItemsList != null) {
                    for (ReceivingItem manifestItemsItem : manifestItemsList) {
                        Long cachemanifestItems = cache.get(manifestItemsItem);
                        if (cachemanifestItems == null) {
                            cachemanifestItems = u2.b1(realm, manifestItemsItem, cache);
                        }
                        manifestItemsOsList.k(cachemanifestItems);
                    }
                }
            }

            // documents repeat the manifestItems steps, with s2.K inserting uncached records.
            OsList documentsOsList = new OsList(table.u(objKey), columnInfo.i);
            RealmList<ReceivingRecord> documentsList = object.r0();
            if (documentsList != null && documentsList.size() == documentsOsList.W()) {
                int objectCount = documentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    ReceivingRecord documentsItem = documentsList.get(i);
                    Long cachedocuments = cache.get(documentsItem);
                    if (cachedocuments == null) {
                        cachedocuments = s2.K(realm, documentsItem, cache);
                    }
                    documentsOsList.U(i, cachedocuments);
                }
            } else {
                documentsOsList.J();
                if (documentsList != null) {
                    for (ReceivingRecord documentsItem : documentsList) {
                        Long cachedocuments = cache.get(documentsItem);
                        if (cachedocuments == null) {
                            cachedocuments = s2.K(realm, documentsItem, cache);
                        }
                        documentsOsList.k(cachedocuments);
                    }
                }
            }
            // Scalar writes follow r3's order and null handling exactly, so a change to one
            // method's column handling has to be made in the other as well.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objKey, object.S0(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.s(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.l, objKey, object.l0(), false);
            String realmGet$outlet = object.i();
            if (realmGet$outlet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$outlet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
            }
            String realmGet$remark = object.q();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
            }
            Date realmGet$receiveDate = object.z0();
            if (realmGet$receiveDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.o, objKey, realmGet$receiveDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
            }
            String realmGet$receivedBy = object.N0();
            if (realmGet$receivedBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$receivedBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
            }
            String realmGet$type = object.n();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.r, objKey, object.k(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.s, objKey, object.y(), false);
            String realmGet$vendorCode = object.i0();
            if (realmGet$vendorCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$vendorCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
            }
            String realmGet$vendorName = object.e();
            if (realmGet$vendorName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, objKey, realmGet$vendorName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, object.K(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.w, objKey, object.h(), false);
            String realmGet$termsRemark = object.f0();
            if (realmGet$termsRemark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.x, objKey, realmGet$termsRemark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.x, objKey, false);
            }
            String realmGet$invoiceNo = object.m0();
            if (realmGet$invoiceNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$invoiceNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.y, objKey, false);
            }
            Double realmGet$invoiceAmount = object.c0();
            if (realmGet$invoiceAmount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.z, objKey, realmGet$invoiceAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.z, objKey, false);
            }
            Date realmGet$invoiceDate = object.u();
            if (realmGet$invoiceDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.A, objKey, realmGet$invoiceDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.A, objKey, false);
            }
            String realmGet$deliveryOrderNumber = object.P0();
            if (realmGet$deliveryOrderNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$deliveryOrderNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.B, objKey, false);
            }
            Date realmGet$deliveryOrderDate = object.Q0();
            if (realmGet$deliveryOrderDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.C, objKey, realmGet$deliveryOrderDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.C, objKey, false);
            }
            Number realmGet$documentId = object.p();
            if (realmGet$documentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.D, objKey, realmGet$documentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.D, objKey, false);
            }
            String realmGet$poNumber = object.L();
            if (realmGet$poNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, objKey, realmGet$poNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.E, objKey, false);
            }
            Date realmGet$postingDate = object.x();
            if (realmGet$postingDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.F, objKey, realmGet$postingDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.F, objKey, false);
            }
            Date realmGet$cancelDate = object.B();
            if (realmGet$cancelDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.G, objKey, realmGet$cancelDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.G, objKey, false);
            }
            String realmGet$forwarderInvoiceNumber1 = object.A0();
            if (realmGet$forwarderInvoiceNumber1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, objKey, realmGet$forwarderInvoiceNumber1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, objKey, false);
            }
            String realmGet$forwarderInvoiceNumber2 = object.L0();
            if (realmGet$forwarderInvoiceNumber2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.I, objKey, realmGet$forwarderInvoiceNumber2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.I, objKey, false);
            }
            Date realmGet$forwarderInvoiceDate1 = object.K0();
            if (realmGet$forwarderInvoiceDate1 != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.J, objKey, realmGet$forwarderInvoiceDate1.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.J, objKey, false);
            }
            Date realmGet$forwarderInvoiceDate2 = object.x0();
            if (realmGet$forwarderInvoiceDate2 != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.K, objKey, realmGet$forwarderInvoiceDate2.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.K, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.L, objKey, object.G0(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.M, objKey, object.t0(), false);
            Double realmGet$adjustedGrandTotal = object.g0();
            if (realmGet$adjustedGrandTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.N, objKey, realmGet$adjustedGrandTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.N, objKey, false);
            }
            Double realmGet$adjustedMGSTAmountGrandTotal = object.F();
            if (realmGet$adjustedMGSTAmountGrandTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.O, objKey, realmGet$adjustedMGSTAmountGrandTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.O, objKey, false);
            }
            Double realmGet$adjustedSubTotal = object.g();
            if (realmGet$adjustedSubTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.P, objKey, realmGet$adjustedSubTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.P, objKey, false);
            }
            String realmGet$currencyCode = object.D();
            if (realmGet$currencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Q, objKey, realmGet$currencyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Q, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.R, objKey, object.A(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.S, objKey, object.z(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.T, objKey, object.n0(), false);
            Double realmGet$grandTotal = object.r();
            if (realmGet$grandTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.U, objKey, realmGet$grandTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.U, objKey, false);
            }
            Double realmGet$grandTotalMGSTAmount = object.S();
            if (realmGet$grandTotalMGSTAmount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.V, objKey, realmGet$grandTotalMGSTAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.V, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.W, objKey, object.M(), false);
            Double realmGet$subTotal = object.E();
            if (realmGet$subTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.X, objKey, realmGet$subTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.X, objKey, false);
            }
            Double realmGet$varianceGrandTotal = object.Z();
            if (realmGet$varianceGrandTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.Y, objKey, realmGet$varianceGrandTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Y, objKey, false);
            }
            Double realmGet$varianceMGSTAmountGrandTotal = object.G();
            if (realmGet$varianceMGSTAmountGrandTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.Z, objKey, realmGet$varianceMGSTAmountGrandTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Z, objKey, false);
            }
            Double realmGet$varianceSubTotal = object.P();
            if (realmGet$varianceSubTotal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.a0, objKey, realmGet$varianceSubTotal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.a0, objKey, false);
            }
        }
    }

    /**
     * Overwrites an existing row with the values of newObject and returns realmObject, the proxy
     * m3 built over that row. Unlike l3, links and lists go into the builder along with the
     * scalars, and builder.u() is called once at the end.
     */
    static ReceivingSession u3(Realm realm, a_2 columnInfo, ReceivingSession realmObject, ReceivingSession newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(ReceivingSession.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        ReceivingSession realmObjectSource = newObject;
        builder.p(columnInfo.e, realmObjectSource.d());
        // uid is passed too; m3 reaches here only after finding a row with this uid, so the value
        // written equals the stored one.
        builder.h(columnInfo.f, realmObjectSource.a());

        Basket stashObj = realmObjectSource.v0();
        if (stashObj == null) {
            // A null stash is recorded with m so the update clears the link; a non-null one is
            // reused from the cache or copied through c3.e with update forced to true.
            builder.m(columnInfo.g);
        } else {
            Basket cachestash = (Basket) cache.get(stashObj);
            if (cachestash != null) {
                builder.n(columnInfo.g, cachestash);
            } else {
                builder.n(columnInfo.g, c3.e(realm, (c3.a_2) realm.r().e(Basket.class), stashObj, true, cache, flags));
            }
        }

        RealmList<ReceivingItem> manifestItemsList = realmObjectSource.H0();
        if (manifestItemsList != null) {
            // The list is assembled as a new RealmList of cached or freshly copied items and
            // handed to the builder whole.
            RealmList<ReceivingItem> manifestItemsRealmList = new RealmList<ReceivingItem>();
            for (int i = 0; i < manifestItemsList.size(); i++) {
                ReceivingItem manifestItemsItem = manifestItemsList.get(i);
                ReceivingItem cachemanifestItems = (ReceivingItem) cache.get(manifestItemsItem);
                if (cachemanifestItems != null) {
                    manifestItemsRealmList.add(cachemanifestItems);
                } else {
                    // Nested copies always receive true for update here, whatever update value m3
                    // was called with.
                    manifestItemsRealmList.add(u2.V0(realm, (u2.a_2) realm.r().e(ReceivingItem.class), manifestItemsItem, true, cache, flags));
                }
            }
            builder.o(columnInfo.h, manifestItemsRealmList);
        } else {
            // A null source list is sent as an empty list rather than skipped, so the column is
            // always part of the update.
            builder.o(columnInfo.h, new RealmList<ReceivingItem>());
        }

        RealmList<ReceivingRecord> documentsList = realmObjectSource.r0();
        if (documentsList != null) {
            RealmList<ReceivingRecord> documentsRealmList = new RealmList<ReceivingRecord>();
            for (int i = 0; i < documentsList.size(); i++) {
                ReceivingRecord documentsItem = documentsList.get(i);
                ReceivingRecord cachedocuments = (ReceivingRecord) cache.get(documentsItem);
                if (cachedocuments != null) {
                    documentsRealmList.add(cachedocuments);
                } else {
                    documentsRealmList.add(s2.F(realm, (s2.a_2) realm.r().e(ReceivingRecord.class), documentsItem, true, cache, flags));
                }
            }
            builder.o(columnInfo.i, documentsRealmList);
        } else {
            // documents get the same empty-list handling when the source list is null.
            builder.o(columnInfo.i, new RealmList<ReceivingRecord>());
        }
        // Scalars go to the builder with the same calls and in the same order as in l3.
        builder.b(columnInfo.j, realmObjectSource.S0());
        builder.g(columnInfo.k, realmObjectSource.s());
        builder.g(columnInfo.l, realmObjectSource.l0());
        builder.p(columnInfo.m, realmObjectSource.i());
        builder.p(columnInfo.n, realmObjectSource.q());
        builder.c(columnInfo.o, realmObjectSource.z0());
        builder.p(columnInfo.p, realmObjectSource.N0());
        builder.p(columnInfo.q, realmObjectSource.n());
        builder.h(columnInfo.r, realmObjectSource.k());
        builder.d(columnInfo.s, realmObjectSource.y());
        builder.p(columnInfo.t, realmObjectSource.i0());
        builder.p(columnInfo.u, realmObjectSource.e());
        builder.b(columnInfo.v, realmObjectSource.K());
        builder.g(columnInfo.w, realmObjectSource.h());
        builder.p(columnInfo.x, realmObjectSource.f0());
        builder.p(columnInfo.y, realmObjectSource.m0());
        builder.d(columnInfo.z, realmObjectSource.c0());
        builder.c(columnInfo.A, realmObjectSource.u());
        builder.p(columnInfo.B, realmObjectSource.P0());
        builder.c(columnInfo.C, realmObjectSource.Q0());
        builder.h(columnInfo.D, realmObjectSource.p());
        builder.p(columnInfo.E, realmObjectSource.L());
        builder.c(columnInfo.F, realmObjectSource.x());
        builder.c(columnInfo.G, realmObjectSource.B());
        builder.p(columnInfo.H, realmObjectSource.A0());
        builder.p(columnInfo.I, realmObjectSource.L0());
        builder.c(columnInfo.J, realmObjectSource.K0());
        builder.c(columnInfo.K, realmObjectSource.x0());
        builder.d(columnInfo.L, realmObjectSource.G0());
        builder.d(columnInfo.M, realmObjectSource.t0());
        builder.d(columnInfo.N, realmObjectSource.g0());
        builder.d(columnInfo.O, realmObjectSource.F());
        builder.d(columnInfo.P, realmObjectSource.g());
        builder.p(columnInfo.Q, realmObjectSource.D());
        builder.d(columnInfo.R, realmObjectSource.A());
        builder.g(columnInfo.S, realmObjectSource.z());
        builder.d(columnInfo.T, realmObjectSource.n0());
        builder.d(columnInfo.U, realmObjectSource.r());
        builder.d(columnInfo.V, realmObjectSource.S());
        builder.d(columnInfo.W, realmObjectSource.M());
        builder.d(columnInfo.X, realmObjectSource.E());
        builder.d(columnInfo.Y, realmObjectSource.Z());
        builder.d(columnInfo.Z, realmObjectSource.G());
        builder.d(columnInfo.a0, realmObjectSource.P());

        // builder.u() is the last step; realmObject is returned unchanged, and since its getters
        // read through the Row, they reflect whatever the builder wrote.
        builder.u();
        return realmObject;
    }

}
