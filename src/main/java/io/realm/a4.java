/*
 * Binds TransferItemCheckItem objects to rows of a Realm table of the same name, which has 39
 * persisted columns keyed by the nullable string uid. The nested column-info class resolves each
 * property name to a column key once per schema. Each proxy instance then reads and writes its own
 * row through those keys, and its ProxyState holds the realm, the row and the construction flags
 * that every accessor shares. Static helpers build the table schema and copy an unmanaged object
 * into the Realm, either creating a new row or overwriting the one whose uid matches. Others
 * insert objects through direct native table calls or make depth-limited detached copies.
 * Accessors need realm$injectObjectContext to have set the proxy state first, and copying an
 * object that belongs to another thread is refused.
 */
package io.realm;

import app.transfercheck.data.TransferItemCheckItem;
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
 * Managed view of one TransferItemCheckItem row: every realmGet and realmSet override here goes to
 * the backing row through P and O and never calls the superclass's versions.
 */
public class a4 extends TransferItemCheckItem
        implements RealmObjectProxy, b4 {

    /**
     * Maps each persisted property of TransferItemCheckItem to its column key in the open schema;
     * super(39) sizes it for exactly the 39 columns added in the constructor, the same count that
     * y0 declares.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Column keys, one per property, assigned in schema order by the constructor: e holds the
         * uid key, f holds alternateLookup and so on through Q for modifyDateTime. Every accessor
         * and static helper addresses columns only through these.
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

        /**
         * Looks up the TransferItemCheckItem object schema and records one key per property. The
         * Java name and the Realm column name are passed as the same string for every column, so
         * renaming a property means changing both arguments together with the matching y0 entry.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(39);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransferItemCheckItem");
            // e must remain the uid key, because v0, A0 and B0 all use it as the primary-key
            // column for their lookups.
            this.e = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.f = addColumnDetails("alternateLookup", "alternateLookup", objectSchemaInfo);
            this.g = addColumnDetails("alternateSerialNo", "alternateSerialNo", objectSchemaInfo);
            this.h = addColumnDetails("batchExpiryDate", "batchExpiryDate", objectSchemaInfo);
            this.i = addColumnDetails("batchNo", "batchNo", objectSchemaInfo);
            this.j = addColumnDetails("batchOutletId", "batchOutletId", objectSchemaInfo);
            this.k = addColumnDetails("customField1", "customField1", objectSchemaInfo);
            this.l = addColumnDetails("customField2", "customField2", objectSchemaInfo);
            this.m = addColumnDetails("customField3", "customField3", objectSchemaInfo);
            this.n = addColumnDetails("customField4", "customField4", objectSchemaInfo);
            this.o = addColumnDetails("customField5", "customField5", objectSchemaInfo);
            this.p = addColumnDetails("customField6", "customField6", objectSchemaInfo);
            this.q = addColumnDetails("customField7", "customField7", objectSchemaInfo);
            this.r = addColumnDetails("customField8", "customField8", objectSchemaInfo);
            this.s = addColumnDetails("customField9", "customField9", objectSchemaInfo);
            this.t = addColumnDetails("customField10", "customField10", objectSchemaInfo);
            this.u = addColumnDetails("customField11", "customField11", objectSchemaInfo);
            this.v = addColumnDetails("customField12", "customField12", objectSchemaInfo);
            this.w = addColumnDetails("customField13", "customField13", objectSchemaInfo);
            this.x = addColumnDetails("customField14", "customField14", objectSchemaInfo);
            this.y = addColumnDetails("customField15", "customField15", objectSchemaInfo);
            this.z = addColumnDetails("id", "id", objectSchemaInfo);
            this.A = addColumnDetails("isBatchControl", "isBatchControl", objectSchemaInfo);
            this.B = addColumnDetails("isReturnable", "isReturnable", objectSchemaInfo);
            this.C = addColumnDetails("itemBrand", "itemBrand", objectSchemaInfo);
            this.D = addColumnDetails("itemCode", "itemCode", objectSchemaInfo);
            this.E = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.F = addColumnDetails("itemName", "itemName", objectSchemaInfo);
            this.G = addColumnDetails("itemType", "itemType", objectSchemaInfo);
            this.H = addColumnDetails("matrixBarcode", "matrixBarcode", objectSchemaInfo);
            this.I = addColumnDetails("matrixX", "matrixX", objectSchemaInfo);
            this.J = addColumnDetails("matrixY", "matrixY", objectSchemaInfo);
            this.K = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.L = addColumnDetails("serialNo", "serialNo", objectSchemaInfo);
            this.M = addColumnDetails("stockType", "stockType", objectSchemaInfo);
            this.N = addColumnDetails("unitCost", "unitCost", objectSchemaInfo);
            this.O = addColumnDetails("parentUid", "parentUid", objectSchemaInfo);
            this.P = addColumnDetails("createDateTime", "createDateTime", objectSchemaInfo);
            this.Q = addColumnDetails("modifyDateTime", "modifyDateTime", objectSchemaInfo);
        }

        /**
         * Copies every column key from one column-info to another so an existing instance can be
         * refreshed in place. A column added to the constructor also needs a line here, or the
         * destination keeps a stale key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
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
        }
    }

    /**
     * Built once when the class is loaded, so z0 hands the same schema object to every caller.
     */
    private static final OsObjectSchemaInfo Q = y0();

    /**
     * Column keys for this proxy's table, taken from the object context when
     * realm$injectObjectContext runs; null before that. Note that O.O below is a_2's parentUid
     * key, not this field.
     */
    private a_2 O;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy.
     * Every accessor, hashCode and equals dereference it, so it must be set before any of them are
     * called.
     */
    private ProxyState<TransferItemCheckItem> P;

    /**
     * Marks construction finished, after which setters write straight to the row and the uid
     * setter throws. P must already be non-null when this body runs. In this file, C0 and v0 fill
     * the thread's object context immediately before calling new, so realm$injectObjectContext has
     * a row and column info to take.
     */
    a4() {
        P.setConstructionFinished();
    }

    /**
     * Returns early when P is already set, so a second call keeps the first row instead of
     * switching to whatever the context holds now. Otherwise it reads the current object context,
     * which the caller must have filled, and copies its column info, realm, row, default flag and
     * excluded fields into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.P != null) {
            return;
        }
        // The context is held per thread, so this reads the values that C0 or v0 set on this same
        // thread just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to be this type's a_2; a column info for
        // another class would throw ClassCastException here.
        this.O = (a_2) context.getColumnInfo();
        this.P = new ProxyState<TransferItemCheckItem>(this);
        P.setRealm$realm(context.getRealm());
        P.setRow$realm(context.getRow());
        P.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        P.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * uid is the primary key but y0 marks it not required, so a row may hold a null uid and this
     * getter returns it as stored. checkIfValid runs before the read, so a closed or wrong-thread
     * realm is rejected before the row is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.e);
    }

    /**
     * The primary key cannot be reassigned through the proxy. During construction the value is
     * dropped, because the row was already created with its uid by the builder in u0 or by
     * createRowWithPrimaryKey. After construction, every call throws RealmException, even one that
     * passes the current value.
     */
    @Override
    public void realmSet$uid(String value) {
        if (P.isUnderConstruction()) {
            return;
        }

        // Validity is checked first, so a closed or wrong-thread realm reports that error instead
        // of the primary-key message.
        P.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * Nullable STRING read through key f; the getString result is returned without a separate null
     * check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$alternateLookup() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.f);
    }

    /**
     * Has two write paths. During construction, a value is written only when the context accepts
     * defaults; it then goes through the table with the final flag set to true, and otherwise it
     * is dropped, leaving the row as created. After construction, the realm is validated and the
     * value is written through the row. In both paths null goes to setNull, which the nullable
     * column accepts.
     */
    @Override
    public void realmSet$alternateLookup(String value) {
        if (P.isUnderConstruction()) {
            // C0 and v0 always pass false for acceptDefaultValue, so proxies built by this file
            // ignore every setter call made during their construction.
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.f, row.getObjectKey(), true);
                return;
            }
            // Here the table is addressed by column key and object key directly, because the proxy
            // is still being set up.
            row.getTable().setString(O.f, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        // A null value must take setNull, because setString is not given null here.
        if (value == null) {
            P.getRow$realm().setNull(O.f);
            return;
        }
        P.getRow$realm().setString(O.f, value);
    }

    /**
     * Nullable STRING read through key g.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$alternateSerialNo() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.g);
    }

    /**
     * Writes alternateSerialNo through key g, with the same construction and null rules as
     * realmSet$alternateLookup.
     */
    @Override
    public void realmSet$alternateSerialNo(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.g, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.g);
            return;
        }
        P.getRow$realm().setString(O.g, value);
    }

    /**
     * The isNull test comes first because a DATE column may be empty, and getDate is not given the
     * chance to produce a value for an empty column; an empty column yields null.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$batchExpiryDate() {
        P.getRealm$realm().checkIfValid();
        if (P.getRow$realm().isNull(O.h)) {
            return null;
        }
        return (java.util.Date) P.getRow$realm().getDate(O.h);
    }

    /**
     * Same two paths as the string setters, but a non-null value is stored with setDate in the
     * nullable DATE column h; null clears it.
     */
    @Override
    public void realmSet$batchExpiryDate(Date value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(O.h, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.h);
            return;
        }
        P.getRow$realm().setDate(O.h, value);
    }

    /**
     * Nullable STRING read through key i.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$batchNo() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.i);
    }

    /**
     * Writes batchNo through key i. A null clears the column, both during construction (if
     * defaults are accepted) and afterwards.
     */
    @Override
    public void realmSet$batchNo(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.i, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.i);
            return;
        }
        P.getRow$realm().setString(O.i, value);
    }

    /**
     * Nullable STRING read through key j.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$batchOutletId() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.j);
    }

    /**
     * Writes batchOutletId through key j, under the same construction and null rules as the other
     * string setters.
     */
    @Override
    public void realmSet$batchOutletId(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.j, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.j);
            return;
        }
        P.getRow$realm().setString(O.j, value);
    }

    /**
     * customField1 through customField15 are fifteen nullable STRING columns on keys k through y,
     * read in the same way; no getter applies any default in place of null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField1() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.k);
    }

    /**
     * Writes customField1 through key k; the setters for customField2 to customField15 below
     * follow the same pattern, each with its own key.
     */
    @Override
    public void realmSet$customField1(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.k, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.k);
            return;
        }
        P.getRow$realm().setString(O.k, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField2() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.l);
    }

    /**
     * Writes customField2 through key l; a null clears the column instead of storing an empty
     * string.
     */
    @Override
    public void realmSet$customField2(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.l, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.l);
            return;
        }
        P.getRow$realm().setString(O.l, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField3() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.m);
    }

    /**
     * Writes customField3 through key m.
     */
    @Override
    public void realmSet$customField3(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.m, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.m);
            return;
        }
        P.getRow$realm().setString(O.m, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField4() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.n);
    }

    /**
     * Writes customField4 through key n.
     */
    @Override
    public void realmSet$customField4(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.n, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.n, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.n);
            return;
        }
        P.getRow$realm().setString(O.n, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField5() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.o);
    }

    /**
     * Writes customField5 through key o.
     */
    @Override
    public void realmSet$customField5(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.o, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.o, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.o);
            return;
        }
        P.getRow$realm().setString(O.o, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField6() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.p);
    }

    /**
     * Writes customField6 through key p.
     */
    @Override
    public void realmSet$customField6(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.p, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.p, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.p);
            return;
        }
        P.getRow$realm().setString(O.p, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField7() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.q);
    }

    /**
     * Writes customField7 through key q.
     */
    @Override
    public void realmSet$customField7(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.q, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.q, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.q);
            return;
        }
        P.getRow$realm().setString(O.q, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField8() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.r);
    }

    /**
     * Writes customField8 through key r.
     */
    @Override
    public void realmSet$customField8(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.r, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.r, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.r);
            return;
        }
        P.getRow$realm().setString(O.r, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField9() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.s);
    }

    /**
     * Writes customField9 through key s.
     */
    @Override
    public void realmSet$customField9(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.s, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.s, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.s);
            return;
        }
        P.getRow$realm().setString(O.s, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField10() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.t);
    }

    /**
     * Writes customField10 through key t.
     */
    @Override
    public void realmSet$customField10(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.t, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.t, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.t);
            return;
        }
        P.getRow$realm().setString(O.t, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField11() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.u);
    }

    /**
     * Writes customField11 through key u.
     */
    @Override
    public void realmSet$customField11(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.u, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.u, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.u);
            return;
        }
        P.getRow$realm().setString(O.u, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField12() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.v);
    }

    /**
     * Writes customField12 through key v.
     */
    @Override
    public void realmSet$customField12(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.v, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.v, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.v);
            return;
        }
        P.getRow$realm().setString(O.v, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField13() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.w);
    }

    /**
     * Writes customField13 through key w.
     */
    @Override
    public void realmSet$customField13(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.w, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.w, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.w);
            return;
        }
        P.getRow$realm().setString(O.w, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField14() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.x);
    }

    /**
     * Writes customField14 through key x.
     */
    @Override
    public void realmSet$customField14(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.x, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.x, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.x);
            return;
        }
        P.getRow$realm().setString(O.x, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customField15() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.y);
    }

    /**
     * Writes customField15 through key y, the last of the custom string columns.
     */
    @Override
    public void realmSet$customField15(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.y, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.y, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.y);
            return;
        }
        P.getRow$realm().setString(O.y, value);
    }

    /**
     * id is a required INTEGER column and is not the primary key (uid is), so there is no null
     * case and the value comes back as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        P.getRealm$realm().checkIfValid();
        return (long) P.getRow$realm().getLong(O.z);
    }

    /**
     * Has no null branch, because the long parameter cannot be null and the column is required.
     * Unlike uid, id can be changed freely after the object is created.
     */
    @Override
    public void realmSet$id(long value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            row.getTable().setLong(O.z, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        P.getRow$realm().setLong(O.z, value);
    }

    /**
     * Required BOOLEAN in column A, so there is no null state to check.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isBatchControl() {
        P.getRealm$realm().checkIfValid();
        return (boolean) P.getRow$realm().getBoolean(O.A);
    }

    /**
     * Writes isBatchControl to required column A; during construction the value is kept only when
     * defaults are accepted.
     */
    @Override
    public void realmSet$isBatchControl(boolean value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            row.getTable().setBoolean(O.A, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        P.getRow$realm().setBoolean(O.A, value);
    }

    /**
     * Required BOOLEAN in column B.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isReturnable() {
        P.getRealm$realm().checkIfValid();
        return (boolean) P.getRow$realm().getBoolean(O.B);
    }

    /**
     * Writes isReturnable to required column B, following the same construction rule as the other
     * primitive setters.
     */
    @Override
    public void realmSet$isReturnable(boolean value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            row.getTable().setBoolean(O.B, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        P.getRow$realm().setBoolean(O.B, value);
    }

    /**
     * Nullable STRING read through key C.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$itemBrand() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.C);
    }

    /**
     * Writes itemBrand through key C; null clears it.
     */
    @Override
    public void realmSet$itemBrand(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.C, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.C, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.C);
            return;
        }
        P.getRow$realm().setString(O.C, value);
    }

    /**
     * Nullable STRING read through key D.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$itemCode() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.D);
    }

    /**
     * Writes itemCode through key D; null clears it.
     */
    @Override
    public void realmSet$itemCode(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.D, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.D, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.D);
            return;
        }
        P.getRow$realm().setString(O.D, value);
    }

    /**
     * itemId is a required INTEGER in column E, separate from both id and uid.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$itemId() {
        P.getRealm$realm().checkIfValid();
        return (long) P.getRow$realm().getLong(O.E);
    }

    /**
     * Writes itemId to required column E; being primitive, it has no null branch.
     */
    @Override
    public void realmSet$itemId(long value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            row.getTable().setLong(O.E, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        P.getRow$realm().setLong(O.E, value);
    }

    /**
     * Nullable STRING read through key F.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$itemName() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.F);
    }

    /**
     * Writes itemName through key F; null clears it.
     */
    @Override
    public void realmSet$itemName(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.F, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.F, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.F);
            return;
        }
        P.getRow$realm().setString(O.F, value);
    }

    /**
     * Nullable STRING read through key G.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$itemType() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.G);
    }

    /**
     * Writes itemType through key G; null clears it.
     */
    @Override
    public void realmSet$itemType(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.G, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.G, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.G);
            return;
        }
        P.getRow$realm().setString(O.G, value);
    }

    /**
     * Nullable STRING read through key H.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$matrixBarcode() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.H);
    }

    /**
     * Writes matrixBarcode through key H; null clears it.
     */
    @Override
    public void realmSet$matrixBarcode(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.H, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.H, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.H);
            return;
        }
        P.getRow$realm().setString(O.H, value);
    }

    /**
     * matrixX is stored as a STRING, not a number, so any text round-trips unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$matrixX() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.I);
    }

    @Override
    public void realmSet$matrixX(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.I, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.I, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.I);
            return;
        }
        P.getRow$realm().setString(O.I, value);
    }

    /**
     * matrixY is stored as a STRING like matrixX, in column J.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$matrixY() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.J);
    }

    /**
     * Writes matrixY through key J; null clears it.
     */
    @Override
    public void realmSet$matrixY(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.J, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.J, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.J);
            return;
        }
        P.getRow$realm().setString(O.J, value);
    }

    /**
     * quantity is a required DOUBLE in column K, so it always yields a number.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$quantity() {
        P.getRealm$realm().checkIfValid();
        return (double) P.getRow$realm().getDouble(O.K);
    }

    /**
     * Writes quantity to required column K; as a primitive double it has no null branch, unlike
     * unitCost.
     */
    @Override
    public void realmSet$quantity(double value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            row.getTable().setDouble(O.K, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        P.getRow$realm().setDouble(O.K, value);
    }

    /**
     * Nullable STRING read through key L.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$serialNo() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.L);
    }

    /**
     * Writes serialNo through key L; null clears it.
     */
    @Override
    public void realmSet$serialNo(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.L, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.L, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.L);
            return;
        }
        P.getRow$realm().setString(O.L, value);
    }

    /**
     * The column holds a long and the cast narrows it to int. A value written through this proxy
     * always fits, but a stored 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$stockType() {
        P.getRealm$realm().checkIfValid();
        return (int) P.getRow$realm().getLong(O.M);
    }

    /**
     * The int is widened to long for the INTEGER column M, so any int value is stored exactly.
     */
    @Override
    public void realmSet$stockType(int value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            row.getTable().setLong(O.M, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        P.getRow$realm().setLong(O.M, value);
    }

    /**
     * unitCost is a nullable DOUBLE, so isNull is tested first and an empty column returns null
     * rather than a number; a stored 2.5 comes back boxed as 2.5.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$unitCost() {
        P.getRealm$realm().checkIfValid();
        if (P.getRow$realm().isNull(O.N)) {
            return null;
        }
        return (java.lang.Double) P.getRow$realm().getDouble(O.N);
    }

    /**
     * Writes unitCost through key N. A null Double clears the column; any other value is unboxed
     * for setDouble only after the null test.
     */
    @Override
    public void realmSet$unitCost(Double value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.N, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(O.N, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.N);
            return;
        }
        P.getRow$realm().setDouble(O.N, value);
    }

    /**
     * Reads parentUid through a_2's O key; the O on the left of .O is this proxy's column info.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$parentUid() {
        P.getRealm$realm().checkIfValid();
        return (java.lang.String) P.getRow$realm().getString(O.O);
    }

    /**
     * Writes parentUid through key O; null clears it. This is an ordinary string column, with none
     * of the primary-key restrictions of uid.
     */
    @Override
    public void realmSet$parentUid(String value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.O, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(O.O, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.O);
            return;
        }
        P.getRow$realm().setString(O.O, value);
    }

    /**
     * Nullable DATE in column P, null-checked before getDate, like batchExpiryDate.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$createDateTime() {
        P.getRealm$realm().checkIfValid();
        if (P.getRow$realm().isNull(O.P)) {
            return null;
        }
        return (java.util.Date) P.getRow$realm().getDate(O.P);
    }

    /**
     * Writes createDateTime to DATE column P; nothing here fills it automatically, so it holds
     * only what callers set.
     */
    @Override
    public void realmSet$createDateTime(Date value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.P, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(O.P, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.P);
            return;
        }
        P.getRow$realm().setDate(O.P, value);
    }

    /**
     * Nullable DATE in column Q, the last column.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$modifyDateTime() {
        P.getRealm$realm().checkIfValid();
        if (P.getRow$realm().isNull(O.Q)) {
            return null;
        }
        return (java.util.Date) P.getRow$realm().getDate(O.Q);
    }

    /**
     * Writes modifyDateTime to DATE column Q; as with createDateTime, nothing in this class
     * updates it on its own.
     */
    @Override
    public void realmSet$modifyDateTime(Date value) {
        if (P.isUnderConstruction()) {
            if (!P.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = P.getRow$realm();
            if (value == null) {
                row.getTable().setNull(O.Q, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(O.Q, row.getObjectKey(), value, true);
            return;
        }

        P.getRealm$realm().checkIfValid();
        if (value == null) {
            P.getRow$realm().setNull(O.Q);
            return;
        }
        P.getRow$realm().setDate(O.Q, value);
    }

    /**
     * Exposes P so the static helpers v0, A0 and B0 can tell whether an object is managed, by
     * which realm and on which row.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return P;
    }

    /**
     * Declares the TransferItemCheckItem table. Each addPersistedProperty call passes name, type,
     * then the primary-key, indexed and required flags. Only uid is the primary key, no column is
     * marked indexed, and exactly six properties are required: id, isBatchControl, isReturnable,
     * itemId, quantity and stockType, which are the ones with primitive Java types.
     */
    private static OsObjectSchemaInfo y0() {
        // 39 persisted and 0 computed properties; the first count must match the calls below and
        // the super(39) in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TransferItemCheckItem", false, 39, 0);
        // uid is both the primary key and not required, so the table can hold one row whose uid is
        // null, and the lookups in v0, A0 and B0 handle that case.
        builder.addPersistedProperty("uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("alternateLookup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("alternateSerialNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("batchExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("batchNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("batchOutletId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField4", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField5", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField6", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField7", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField8", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField9", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField10", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField11", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField12", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField13", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField14", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customField15", RealmFieldType.STRING, false, false, false);
        // Required columns such as this one cannot hold null, which is why their accessors use
        // primitive types.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isBatchControl", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isReturnable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("itemBrand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("itemName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("matrixBarcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("matrixX", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("matrixY", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("serialNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stockType", RealmFieldType.INTEGER, false, false, true);
        // unitCost is a DOUBLE like quantity but not required, so its accessors use Double and
        // handle null.
        builder.addPersistedProperty("unitCost", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("parentUid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("modifyDateTime", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once by y0 when the class was loaded.
     */
    public static OsObjectSchemaInfo z0() {
        return Q;
    }

    /**
     * Each call resolves the column keys afresh from the given schema, and the result is not
     * cached here.
     */
    public static a_2 w0(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The thread's object context is loaded with the realm,
     * the row, this class's column info, acceptDefaultValue false and no excluded fields, then
     * cleared once the proxy exists, so a later proxy on this thread does not pick up this row.
     * Because defaults are refused, setter calls made during construction leave the row as it is.
     */
    static a4 C0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransferItemCheckItem.class), false, Collections.<String> emptyList());
        a4 proxy = new a4();
        objectContext.clear();
        return proxy;
    }

    /**
     * Stores an object in the realm and returns the managed result. An object already managed by
     * this same realm file is returned unchanged, one from another thread is rejected, and one
     * already handled in this operation comes from cache. With update set, the row with a matching
     * uid gets a proxy that D0 overwrites; with no match, or without update, u0 creates a new row.
     */
    public static TransferItemCheckItem v0(Realm realm, a_2 columnInfo, TransferItemCheckItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones, which have no realm, skip this block and are treated
        // as plain data to copy, even if they come from this same file.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so an object from another thread is refused even
            // when it lives in the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already stored here, so it is
            // returned without writing anything.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The context is taken here but used only if an existing row is found in the update
        // branch.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already made in this operation, so an object
        // met twice yields one managed instance and one row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (TransferItemCheckItem) cachedProxy;
        }

        a4 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TransferItemCheckItem.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$uid();
            // A null uid is a legal key for the nullable primary key, so it is searched with
            // findFirstNull instead of a string lookup.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            }
            // Example: with update true and an existing row whose uid is A1, a proxy is built on
            // that row and cached here, and D0 then writes every field of object onto it.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is filled just for this new a4() and cleared in finally, so it
                    // is emptied even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new a4();
                    // Cached before D0 runs, so a repeat of the same source object during this
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this uid, so the update becomes an insert through u0.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return D0(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return u0(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from every field of newObject and returns a managed proxy for it. All 39
     * values, uid included, are staged in an OsObjectBuilder keyed by column and written together
     * by createNewObject; C0 then wraps the new row and the pair is cached. v0 calls this only
     * when updating is off or no row matched the uid.
     */
    public static TransferItemCheckItem u0(Realm realm, a_2 columnInfo, TransferItemCheckItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransferItemCheckItem) cachedRealmObject;
        }

        Table table = realm.getTable(TransferItemCheckItem.class);
        // The builder only collects values; nothing reaches the table until createNewObject is
        // called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addString(columnInfo.e, newObject.realmGet$uid());

        // Null strings are handed to the builder unchanged; the schema marks every string column
        // nullable.
        builder.addString(columnInfo.f, newObject.realmGet$alternateLookup());

        builder.addString(columnInfo.g, newObject.realmGet$alternateSerialNo());

        // Dates are staged as Date objects and may be null, like the strings.
        builder.addDate(columnInfo.h, newObject.realmGet$batchExpiryDate());

        builder.addString(columnInfo.i, newObject.realmGet$batchNo());

        builder.addString(columnInfo.j, newObject.realmGet$batchOutletId());

        builder.addString(columnInfo.k, newObject.realmGet$customField1());

        builder.addString(columnInfo.l, newObject.realmGet$customField2());

        builder.addString(columnInfo.m, newObject.realmGet$customField3());

        builder.addString(columnInfo.n, newObject.realmGet$customField4());

        builder.addString(columnInfo.o, newObject.realmGet$customField5());

        builder.addString(columnInfo.p, newObject.realmGet$customField6());

        builder.addString(columnInfo.q, newObject.realmGet$customField7());

        builder.addString(columnInfo.r, newObject.realmGet$customField8());

        builder.addString(columnInfo.s, newObject.realmGet$customField9());

        builder.addString(columnInfo.t, newObject.realmGet$customField10());

        builder.addString(columnInfo.u, newObject.realmGet$customField11());

        builder.addString(columnInfo.v, newObject.realmGet$customField12());

        builder.addString(columnInfo.w, newObject.realmGet$customField13());

        builder.addString(columnInfo.x, newObject.realmGet$customField14());

        builder.addString(columnInfo.y, newObject.realmGet$customField15());

        // Primitive getters cannot return null, so the required columns id, isBatchControl,
        // isReturnable, itemId, quantity and stockType always receive a value.
        builder.addInteger(columnInfo.z, newObject.realmGet$id());

        builder.addBoolean(columnInfo.A, newObject.realmGet$isBatchControl());

        builder.addBoolean(columnInfo.B, newObject.realmGet$isReturnable());

        builder.addString(columnInfo.C, newObject.realmGet$itemBrand());

        builder.addString(columnInfo.D, newObject.realmGet$itemCode());

        builder.addInteger(columnInfo.E, newObject.realmGet$itemId());

        builder.addString(columnInfo.F, newObject.realmGet$itemName());

        builder.addString(columnInfo.G, newObject.realmGet$itemType());

        builder.addString(columnInfo.H, newObject.realmGet$matrixBarcode());

        builder.addString(columnInfo.I, newObject.realmGet$matrixX());

        builder.addString(columnInfo.J, newObject.realmGet$matrixY());

        // quantity is staged as a primitive double, so an unset value goes in as 0.0 rather than
        // null.
        builder.addDouble(columnInfo.K, newObject.realmGet$quantity());

        builder.addString(columnInfo.L, newObject.realmGet$serialNo());

        builder.addInteger(columnInfo.M, newObject.realmGet$stockType());

        // unitCost is boxed and may be null, unlike quantity above.
        builder.addDouble(columnInfo.N, newObject.realmGet$unitCost());

        builder.addString(columnInfo.O, newObject.realmGet$parentUid());

        builder.addDate(columnInfo.P, newObject.realmGet$createDateTime());

        builder.addDate(columnInfo.Q, newObject.realmGet$modifyDateTime());

        // Create the underlying object and cache it
        a4 realmObjectCopy = C0(realm, builder.createNewObject());
        // Maps the source object to its managed copy so later visits in this operation, through v0
        // or u0, reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts or overwrites one object through direct native table calls and returns its row key.
     * An object already managed by this realm file only returns its existing key. Otherwise the
     * row with the same uid is found, or created with that uid, its key is cached, and every other
     * column is written from the object's getters, with null values going to nativeSetNull. No
     * proxy is created.
     */
    public static long A0(Realm realm, TransferItemCheckItem object, Map<RealmModel,Long> cache) {
        // Frozen objects, unmanaged objects and managed objects from another file fall through and
        // are written as new data into this realm.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TransferItemCheckItem.class);
        // The native table pointer is fetched once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the realm's schema here rather than from a parameter, so it
        // always matches this realm.
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(TransferItemCheckItem.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$uid();
        if (primaryKeyValue == null) {
            // A null uid is looked up as a null key, the same way as in v0.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // When no row matches, a row holding only the primary key is created, and the calls
            // below fill in the rest; an existing row is overwritten column by column, so either
            // way the row ends up with the object's values.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row key is recorded for the object before its columns are written.
        cache.put(object, rowIndex);
        String realmGet$alternateLookup = object.realmGet$alternateLookup();
        if (realmGet$alternateLookup != null) {
            // The final false marks each write as an ordinary value, not a default, unlike the
            // construction-time path in the setters.
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$alternateLookup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$alternateSerialNo = object.realmGet$alternateSerialNo();
        if (realmGet$alternateSerialNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$alternateSerialNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        java.util.Date realmGet$batchExpiryDate = object.realmGet$batchExpiryDate();
        if (realmGet$batchExpiryDate != null) {
            // A Date is stored by its getTime value in milliseconds through nativeSetTimestamp;
            // null clears the column instead.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$batchExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$batchNo = object.realmGet$batchNo();
        if (realmGet$batchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$batchNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$batchOutletId = object.realmGet$batchOutletId();
        if (realmGet$batchOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$batchOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$customField1 = object.realmGet$customField1();
        if (realmGet$customField1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$customField1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$customField2 = object.realmGet$customField2();
        if (realmGet$customField2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$customField2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$customField3 = object.realmGet$customField3();
        if (realmGet$customField3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$customField3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$customField4 = object.realmGet$customField4();
        if (realmGet$customField4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$customField4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$customField5 = object.realmGet$customField5();
        if (realmGet$customField5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$customField5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$customField6 = object.realmGet$customField6();
        if (realmGet$customField6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$customField6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$customField7 = object.realmGet$customField7();
        if (realmGet$customField7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$customField7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$customField8 = object.realmGet$customField8();
        if (realmGet$customField8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$customField8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGet$customField9 = object.realmGet$customField9();
        if (realmGet$customField9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$customField9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$customField10 = object.realmGet$customField10();
        if (realmGet$customField10 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$customField10, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$customField11 = object.realmGet$customField11();
        if (realmGet$customField11 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$customField11, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String realmGet$customField12 = object.realmGet$customField12();
        if (realmGet$customField12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$customField12, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String realmGet$customField13 = object.realmGet$customField13();
        if (realmGet$customField13 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$customField13, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        String realmGet$customField14 = object.realmGet$customField14();
        if (realmGet$customField14 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$customField14, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String realmGet$customField15 = object.realmGet$customField15();
        if (realmGet$customField15 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$customField15, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        // Required columns take no null branch: id, isBatchControl and isReturnable are written
        // straight from their primitive getters.
        Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$isBatchControl(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$isReturnable(), false);
        String realmGet$itemBrand = object.realmGet$itemBrand();
        if (realmGet$itemBrand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$itemBrand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        String realmGet$itemCode = object.realmGet$itemCode();
        if (realmGet$itemCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$itemCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        // itemId is required and is written directly, like id.
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$itemId(), false);
        String realmGet$itemName = object.realmGet$itemName();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$itemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        String realmGet$itemType = object.realmGet$itemType();
        if (realmGet$itemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$itemType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
        }
        String realmGet$matrixBarcode = object.realmGet$matrixBarcode();
        if (realmGet$matrixBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$matrixBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        String realmGet$matrixX = object.realmGet$matrixX();
        if (realmGet$matrixX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$matrixX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
        }
        String realmGet$matrixY = object.realmGet$matrixY();
        if (realmGet$matrixY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$matrixY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        // quantity is required and written directly; unitCost below gets a null check instead.
        Table.nativeSetDouble(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$quantity(), false);
        String realmGet$serialNo = object.realmGet$serialNo();
        if (realmGet$serialNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$serialNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        // stockType's int is widened to long for the INTEGER column, so every value fits.
        Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$stockType(), false);
        Double realmGet$unitCost = object.realmGet$unitCost();
        if (realmGet$unitCost != null) {
            // The Double is unboxed for nativeSetDouble; the null test above keeps a null from
            // reaching that unboxing.
            Table.nativeSetDouble(tableNativePtr, columnInfo.N, rowIndex, realmGet$unitCost, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
        }
        String realmGet$parentUid = object.realmGet$parentUid();
        if (realmGet$parentUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, realmGet$parentUid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.O, rowIndex, false);
        }
        java.util.Date realmGet$createDateTime = object.realmGet$createDateTime();
        if (realmGet$createDateTime != null) {
            // createDateTime and modifyDateTime follow the same millisecond rule as
            // batchExpiryDate.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.P, rowIndex, realmGet$createDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
        }
        java.util.Date realmGet$modifyDateTime = object.realmGet$modifyDateTime();
        if (realmGet$modifyDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.Q, rowIndex, realmGet$modifyDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
        }
        // The key is returned whether the row was found or newly created.
        return rowIndex;
    }

    /**
     * Batch form of A0. For each object not yet in cache, a managed object from this realm file
     * has its existing key cached and nothing is written; any other has its row found or created
     * by uid and then all of its columns written. The table pointer and the column info are
     * resolved once for the whole batch instead of once per object.
     */
    public static void B0(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TransferItemCheckItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(TransferItemCheckItem.class);
        long pkColumnIndex = columnInfo.e;
        TransferItemCheckItem object = null;
        while (objects.hasNext()) {
            object = (TransferItemCheckItem) objects.next();
            // Objects already in cache, from earlier in this batch or from the caller, are
            // skipped, so an object listed twice is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this same file contributes only its existing key;
                    // continue skips all the writes below.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Same upsert rule as A0. Example: two distinct objects that both have uid A1
                    // map to one row; the first creates it, the second finds it, and the second's
                    // values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // The key is cached before the columns are written, as in A0.
                cache.put(object, rowIndex);
                String realmGet$alternateLookup = object.realmGet$alternateLookup();
                if (realmGet$alternateLookup != null) {
                    // Final flag false, as in A0: these are ordinary writes, not defaults.
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$alternateLookup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$alternateSerialNo = object.realmGet$alternateSerialNo();
                if (realmGet$alternateSerialNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$alternateSerialNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                java.util.Date realmGet$batchExpiryDate = object.realmGet$batchExpiryDate();
                if (realmGet$batchExpiryDate != null) {
                    // Dates go in as getTime milliseconds; null clears the column.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$batchExpiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$batchNo = object.realmGet$batchNo();
                if (realmGet$batchNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$batchNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$batchOutletId = object.realmGet$batchOutletId();
                if (realmGet$batchOutletId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$batchOutletId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$customField1 = object.realmGet$customField1();
                if (realmGet$customField1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$customField1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$customField2 = object.realmGet$customField2();
                if (realmGet$customField2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$customField2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String realmGet$customField3 = object.realmGet$customField3();
                if (realmGet$customField3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$customField3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String realmGet$customField4 = object.realmGet$customField4();
                if (realmGet$customField4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$customField4, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String realmGet$customField5 = object.realmGet$customField5();
                if (realmGet$customField5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$customField5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                String realmGet$customField6 = object.realmGet$customField6();
                if (realmGet$customField6 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$customField6, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                String realmGet$customField7 = object.realmGet$customField7();
                if (realmGet$customField7 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$customField7, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
                String realmGet$customField8 = object.realmGet$customField8();
                if (realmGet$customField8 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$customField8, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                String realmGet$customField9 = object.realmGet$customField9();
                if (realmGet$customField9 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$customField9, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                }
                String realmGet$customField10 = object.realmGet$customField10();
                if (realmGet$customField10 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$customField10, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                String realmGet$customField11 = object.realmGet$customField11();
                if (realmGet$customField11 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$customField11, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                }
                String realmGet$customField12 = object.realmGet$customField12();
                if (realmGet$customField12 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$customField12, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                }
                String realmGet$customField13 = object.realmGet$customField13();
                if (realmGet$customField13 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$customField13, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
                }
                String realmGet$customField14 = object.realmGet$customField14();
                if (realmGet$customField14 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$customField14, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                }
                String realmGet$customField15 = object.realmGet$customField15();
                if (realmGet$customField15 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$customField15, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                }
                // The required primitives id, isBatchControl and isReturnable are written without
                // null checks.
                Table.nativeSetLong(tableNativePtr, columnInfo.z, rowIndex, object.realmGet$id(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.A, rowIndex, object.realmGet$isBatchControl(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.B, rowIndex, object.realmGet$isReturnable(), false);
                String realmGet$itemBrand = object.realmGet$itemBrand();
                if (realmGet$itemBrand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$itemBrand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
                }
                String realmGet$itemCode = object.realmGet$itemCode();
                if (realmGet$itemCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$itemCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
                }
                // itemId is required and written directly.
                Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, object.realmGet$itemId(), false);
                String realmGet$itemName = object.realmGet$itemName();
                if (realmGet$itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$itemName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
                }
                String realmGet$itemType = object.realmGet$itemType();
                if (realmGet$itemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.G, rowIndex, realmGet$itemType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.G, rowIndex, false);
                }
                String realmGet$matrixBarcode = object.realmGet$matrixBarcode();
                if (realmGet$matrixBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, realmGet$matrixBarcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
                }
                String realmGet$matrixX = object.realmGet$matrixX();
                if (realmGet$matrixX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.I, rowIndex, realmGet$matrixX, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.I, rowIndex, false);
                }
                String realmGet$matrixY = object.realmGet$matrixY();
                if (realmGet$matrixY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, realmGet$matrixY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
                }
                // quantity is required; unitCost below is nullable and checked first.
                Table.nativeSetDouble(tableNativePtr, columnInfo.K, rowIndex, object.realmGet$quantity(), false);
                String realmGet$serialNo = object.realmGet$serialNo();
                if (realmGet$serialNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.L, rowIndex, realmGet$serialNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
                }
                // The int is widened to long, so every stockType value fits the INTEGER column.
                Table.nativeSetLong(tableNativePtr, columnInfo.M, rowIndex, object.realmGet$stockType(), false);
                Double realmGet$unitCost = object.realmGet$unitCost();
                if (realmGet$unitCost != null) {
                    // Unboxing happens only after the null test above.
                    Table.nativeSetDouble(tableNativePtr, columnInfo.N, rowIndex, realmGet$unitCost, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.N, rowIndex, false);
                }
                String realmGet$parentUid = object.realmGet$parentUid();
                if (realmGet$parentUid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.O, rowIndex, realmGet$parentUid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.O, rowIndex, false);
                }
                java.util.Date realmGet$createDateTime = object.realmGet$createDateTime();
                if (realmGet$createDateTime != null) {
                    // Same millisecond storage for createDateTime and modifyDateTime.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.P, rowIndex, realmGet$createDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
                }
                java.util.Date realmGet$modifyDateTime = object.realmGet$modifyDateTime();
                if (realmGet$modifyDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.Q, rowIndex, realmGet$modifyDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged TransferItemCheckItem that holds the values of realmObject, limited by
     * depth. It returns null when realmObject is null or currentDepth exceeds maxDepth. cache
     * records, per source object, the copy made and the smallest depth at which it was filled. The
     * copy is a plain TransferItemCheckItem, not an a4, so its realmSet$uid is the superclass
     * version, not the proxy one that throws.
     */
    public static TransferItemCheckItem x0(TransferItemCheckItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a top-level object at depth 0 is copied, while a call at depth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TransferItemCheckItem unmanagedObject;
        if (cachedObject == null) {
            // A new copy is cached before any field is read, so a later visit to the same source
            // finds it.
            unmanagedObject = new TransferItemCheckItem();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refresh it when reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: copied first at depth 2, the object is returned as it is on a later
                // visit at depth 3, while a visit at depth 1 falls through, refills it and records
                // 1.
                return (TransferItemCheckItem)cachedObject.object;
            }
            unmanagedObject = (TransferItemCheckItem)cachedObject.object;
            // Lowering minDepth here means later visits at depth 1 or deeper reuse this copy
            // without refilling it.
            cachedObject.minDepth = currentDepth;
        }
        // Copy all fields
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        // Every value is read through realmObject's getters, so when the source is a proxy its
        // realm must be valid on the calling thread for these reads to succeed.
        unmanagedObject.realmSet$alternateLookup(realmObject.realmGet$alternateLookup());
        unmanagedObject.realmSet$alternateSerialNo(realmObject.realmGet$alternateSerialNo());
        unmanagedObject.realmSet$batchExpiryDate(realmObject.realmGet$batchExpiryDate());
        unmanagedObject.realmSet$batchNo(realmObject.realmGet$batchNo());
        unmanagedObject.realmSet$batchOutletId(realmObject.realmGet$batchOutletId());
        unmanagedObject.realmSet$customField1(realmObject.realmGet$customField1());
        unmanagedObject.realmSet$customField2(realmObject.realmGet$customField2());
        unmanagedObject.realmSet$customField3(realmObject.realmGet$customField3());
        unmanagedObject.realmSet$customField4(realmObject.realmGet$customField4());
        unmanagedObject.realmSet$customField5(realmObject.realmGet$customField5());
        unmanagedObject.realmSet$customField6(realmObject.realmGet$customField6());
        unmanagedObject.realmSet$customField7(realmObject.realmGet$customField7());
        unmanagedObject.realmSet$customField8(realmObject.realmGet$customField8());
        unmanagedObject.realmSet$customField9(realmObject.realmGet$customField9());
        unmanagedObject.realmSet$customField10(realmObject.realmGet$customField10());
        unmanagedObject.realmSet$customField11(realmObject.realmGet$customField11());
        unmanagedObject.realmSet$customField12(realmObject.realmGet$customField12());
        unmanagedObject.realmSet$customField13(realmObject.realmGet$customField13());
        unmanagedObject.realmSet$customField14(realmObject.realmGet$customField14());
        unmanagedObject.realmSet$customField15(realmObject.realmGet$customField15());
        // id goes across as an ordinary value; only uid is the primary key.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$isBatchControl(realmObject.realmGet$isBatchControl());
        unmanagedObject.realmSet$isReturnable(realmObject.realmGet$isReturnable());
        unmanagedObject.realmSet$itemBrand(realmObject.realmGet$itemBrand());
        unmanagedObject.realmSet$itemCode(realmObject.realmGet$itemCode());
        unmanagedObject.realmSet$itemId(realmObject.realmGet$itemId());
        unmanagedObject.realmSet$itemName(realmObject.realmGet$itemName());
        unmanagedObject.realmSet$itemType(realmObject.realmGet$itemType());
        unmanagedObject.realmSet$matrixBarcode(realmObject.realmGet$matrixBarcode());
        unmanagedObject.realmSet$matrixX(realmObject.realmGet$matrixX());
        unmanagedObject.realmSet$matrixY(realmObject.realmGet$matrixY());
        unmanagedObject.realmSet$quantity(realmObject.realmGet$quantity());
        unmanagedObject.realmSet$serialNo(realmObject.realmGet$serialNo());
        unmanagedObject.realmSet$stockType(realmObject.realmGet$stockType());
        // A null unitCost stays null in the copy, while the primitive quantity above always
        // carries a number.
        unmanagedObject.realmSet$unitCost(realmObject.realmGet$unitCost());
        unmanagedObject.realmSet$parentUid(realmObject.realmGet$parentUid());
        unmanagedObject.realmSet$createDateTime(realmObject.realmGet$createDateTime());
        unmanagedObject.realmSet$modifyDateTime(realmObject.realmGet$modifyDateTime());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns that same
     * proxy. All values, including the unchanged uid, are staged in an OsObjectBuilder and applied
     * by updateExistingObject, so every one of the 39 columns is written. Nulls in newObject are
     * staged like any other value instead of keeping the old column contents.
     */
    static TransferItemCheckItem D0(Realm realm, a_2 columnInfo, TransferItemCheckItem realmObject, TransferItemCheckItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(TransferItemCheckItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$uid());
        // Nothing is skipped for being unchanged; every field is staged for the write.
        builder.addString(columnInfo.f, newObject.realmGet$alternateLookup());
        builder.addString(columnInfo.g, newObject.realmGet$alternateSerialNo());
        builder.addDate(columnInfo.h, newObject.realmGet$batchExpiryDate());
        builder.addString(columnInfo.i, newObject.realmGet$batchNo());
        builder.addString(columnInfo.j, newObject.realmGet$batchOutletId());
        builder.addString(columnInfo.k, newObject.realmGet$customField1());
        builder.addString(columnInfo.l, newObject.realmGet$customField2());
        builder.addString(columnInfo.m, newObject.realmGet$customField3());
        builder.addString(columnInfo.n, newObject.realmGet$customField4());
        builder.addString(columnInfo.o, newObject.realmGet$customField5());
        builder.addString(columnInfo.p, newObject.realmGet$customField6());
        builder.addString(columnInfo.q, newObject.realmGet$customField7());
        builder.addString(columnInfo.r, newObject.realmGet$customField8());
        builder.addString(columnInfo.s, newObject.realmGet$customField9());
        builder.addString(columnInfo.t, newObject.realmGet$customField10());
        builder.addString(columnInfo.u, newObject.realmGet$customField11());
        builder.addString(columnInfo.v, newObject.realmGet$customField12());
        builder.addString(columnInfo.w, newObject.realmGet$customField13());
        builder.addString(columnInfo.x, newObject.realmGet$customField14());
        builder.addString(columnInfo.y, newObject.realmGet$customField15());
        // Primitives from newObject are always staged, so an unset 0 or false overwrites whatever
        // the row held.
        builder.addInteger(columnInfo.z, newObject.realmGet$id());
        builder.addBoolean(columnInfo.A, newObject.realmGet$isBatchControl());
        builder.addBoolean(columnInfo.B, newObject.realmGet$isReturnable());
        builder.addString(columnInfo.C, newObject.realmGet$itemBrand());
        builder.addString(columnInfo.D, newObject.realmGet$itemCode());
        builder.addInteger(columnInfo.E, newObject.realmGet$itemId());
        builder.addString(columnInfo.F, newObject.realmGet$itemName());
        builder.addString(columnInfo.G, newObject.realmGet$itemType());
        builder.addString(columnInfo.H, newObject.realmGet$matrixBarcode());
        builder.addString(columnInfo.I, newObject.realmGet$matrixX());
        builder.addString(columnInfo.J, newObject.realmGet$matrixY());
        builder.addDouble(columnInfo.K, newObject.realmGet$quantity());
        builder.addString(columnInfo.L, newObject.realmGet$serialNo());
        builder.addInteger(columnInfo.M, newObject.realmGet$stockType());
        builder.addDouble(columnInfo.N, newObject.realmGet$unitCost());
        builder.addString(columnInfo.O, newObject.realmGet$parentUid());
        builder.addDate(columnInfo.P, newObject.realmGet$createDateTime());
        builder.addDate(columnInfo.Q, newObject.realmGet$modifyDateTime());

        // No value reaches the table until this call, which applies everything staged above.
        builder.updateExistingObject();
        // The proxy built in v0 is returned, so callers see the updated row through it.
        return realmObject;
    }

    /**
     * Builds a one-line dump of every field in schema order, as {name:value} pairs joined by
     * commas inside TransferItemCheckItem = proxy[ and ]. Null values print as the word null.
     * Example: with only uid set to A1, the text begins TransferItemCheckItem =
     * proxy[{uid:A1},{alternateLookup:null}. Each nullable getter is called twice, once for the
     * test and once for the text.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is not valid prints a fixed message instead of reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TransferItemCheckItem = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateLookup:");
        stringBuilder.append(realmGet$alternateLookup() != null ? realmGet$alternateLookup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateSerialNo:");
        stringBuilder.append(realmGet$alternateSerialNo() != null ? realmGet$alternateSerialNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchExpiryDate:");
        stringBuilder.append(realmGet$batchExpiryDate() != null ? realmGet$batchExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchNo:");
        stringBuilder.append(realmGet$batchNo() != null ? realmGet$batchNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchOutletId:");
        stringBuilder.append(realmGet$batchOutletId() != null ? realmGet$batchOutletId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField1:");
        stringBuilder.append(realmGet$customField1() != null ? realmGet$customField1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField2:");
        stringBuilder.append(realmGet$customField2() != null ? realmGet$customField2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField3:");
        stringBuilder.append(realmGet$customField3() != null ? realmGet$customField3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField4:");
        stringBuilder.append(realmGet$customField4() != null ? realmGet$customField4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField5:");
        stringBuilder.append(realmGet$customField5() != null ? realmGet$customField5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField6:");
        stringBuilder.append(realmGet$customField6() != null ? realmGet$customField6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField7:");
        stringBuilder.append(realmGet$customField7() != null ? realmGet$customField7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField8:");
        stringBuilder.append(realmGet$customField8() != null ? realmGet$customField8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField9:");
        stringBuilder.append(realmGet$customField9() != null ? realmGet$customField9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField10:");
        stringBuilder.append(realmGet$customField10() != null ? realmGet$customField10() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField11:");
        stringBuilder.append(realmGet$customField11() != null ? realmGet$customField11() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField12:");
        stringBuilder.append(realmGet$customField12() != null ? realmGet$customField12() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField13:");
        stringBuilder.append(realmGet$customField13() != null ? realmGet$customField13() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField14:");
        stringBuilder.append(realmGet$customField14() != null ? realmGet$customField14() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customField15:");
        stringBuilder.append(realmGet$customField15() != null ? realmGet$customField15() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Primitive fields are appended without a null test, since they always have a value.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBatchControl:");
        stringBuilder.append(realmGet$isBatchControl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isReturnable:");
        stringBuilder.append(realmGet$isReturnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemBrand:");
        stringBuilder.append(realmGet$itemBrand() != null ? realmGet$itemBrand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemCode:");
        stringBuilder.append(realmGet$itemCode() != null ? realmGet$itemCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        stringBuilder.append(realmGet$itemName() != null ? realmGet$itemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemType:");
        stringBuilder.append(realmGet$itemType() != null ? realmGet$itemType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixBarcode:");
        stringBuilder.append(realmGet$matrixBarcode() != null ? realmGet$matrixBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixX:");
        stringBuilder.append(realmGet$matrixX() != null ? realmGet$matrixX() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixY:");
        stringBuilder.append(realmGet$matrixY() != null ? realmGet$matrixY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNo:");
        stringBuilder.append(realmGet$serialNo() != null ? realmGet$serialNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockType:");
        stringBuilder.append(realmGet$stockType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitCost:");
        // unitCost gets the null test because it is boxed, unlike quantity.
        stringBuilder.append(realmGet$unitCost() != null ? realmGet$unitCost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentUid:");
        stringBuilder.append(realmGet$parentUid() != null ? realmGet$parentUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDateTime:");
        stringBuilder.append(realmGet$createDateTime() != null ? realmGet$createDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyDateTime:");
        stringBuilder.append(realmGet$modifyDateTime() != null ? realmGet$modifyDateTime() : "null");
        stringBuilder.append("}");
        // The last pair has no comma after it; the closing bracket ends the list.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm file path, the table name and the object key, which are also compared by
     * equals, so equal proxies always produce equal hashes. The result starts at 17, and each part
     * is folded in by multiplying by 31 and adding.
     */
    @Override
    public int hashCode() {
        // Reads through P like every accessor, so the proxy state must be set before this is
        // called.
        String realmName = P.getRealm$realm().getPath();
        String tableName = P.getRow$realm().getTable().getName();
        long objKey = P.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by XORing its two halves: key 5 gives 5, while key
        // 4294967297, with 1 in each half, gives 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are a4 instances for the same object key in the same
     * table of the same realm file, with the same frozen state and the same realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, not instanceof, so an unmanaged TransferItemCheckItem with
        // identical values never equals a proxy.
        if (o == null || a4.class != o.getClass()) return false;
        a4 aTransferItemCheckItem = (a4) o;

        BaseRealm realm = P.getRealm$realm();
        BaseRealm otherRealm = aTransferItemCheckItem.P.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with a null-tolerant check, so two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match as well, so two snapshots of one row taken at different versions are
        // not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = P.getRow$realm().getTable().getName();
        String otherTableName = aTransferItemCheckItem.P.getRow$realm().getTable().getName();
        // Table names are compared next, so equal object keys in different tables never make two
        // proxies equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once realm, state, version and table all agree, the row's object key alone decides
        // equality.
        return P.getRow$realm().getObjectKey() == aTransferItemCheckItem.P.getRow$realm().getObjectKey();
    }
}
