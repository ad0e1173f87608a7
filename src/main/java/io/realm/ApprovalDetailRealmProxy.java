/*
 * Maps the ApprovalDetail model onto a 15-column ApprovalDetail table. Each instance is a live
 * view of one row: every realmGet$/realmSet$ override reads or writes that row through proxyState,
 * using column indices cached in columnInfo. V2 fills both instance fields from the context object
 * held in BaseRealm.k, so newProxyInstance and copyOrUpdate set that context before constructing a
 * proxy and clear it with a() afterwards. Static helpers declare the expected schema and resolve
 * column indices. They also copy unmanaged objects in (copyOrUpdate chooses update or copy by
 * looking up the uid primary key), upsert rows directly by uid (insertOrUpdate,
 * insertOrUpdateList) and build unmanaged copies back out (createDetachedCopy).
 */
package io.realm;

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

@SuppressWarnings("all")
public class ApprovalDetailRealmProxy extends app.approval.data.ApprovalDetail
    implements RealmObjectProxy, ApprovalDetailRealmProxyInterface {

    /**
     * Holds one column index per persisted field of ApprovalDetail. Every getter, setter and
     * static helper addresses its column through these fields rather than by name, so a field
     * added to the model needs an index here, a line in the constructor, a line in c and a bump of
     * the count passed to super.
     */
    static final class ApprovalDetailColumnInfo extends ColumnInfo {
        /**
         * Index of the uid column, which is the primary key. copyOrUpdate, insertOrUpdate and
         * insertOrUpdateList all search this column to decide between reusing a row and creating
         * one.
         */
        long uidIndex;
        long sessionUidIndex;
        long idIndex;
        long approvalHeaderIDIndex;
        long approvalTypeIndex;
        long criteria1Index;
        long criteria2Index;
        long criteria3Index;
        long levelIndex;
        long performByIndex;
        long statusIndex;
        long userGroupIndex;
        long valueIndex;
        long performedDateTimeIndex;
        long updatedOnIndex;

        /**
         * Looks up each index by its column name in the ApprovalDetail entry of the given schema.
         * The 15 passed to super matches the 15 index fields declared above.
         */
        ApprovalDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            // Every lookup below is made against this single object schema, so all indices refer
            // to the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApprovalDetail");
            this.uidIndex = this.b("uid", "uid", objectSchemaInfo);
            this.sessionUidIndex = this.b("sessionUid", "sessionUid", objectSchemaInfo);
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.approvalHeaderIDIndex = this.b("approvalHeaderID", "approvalHeaderID", objectSchemaInfo);
            this.approvalTypeIndex = this.b("approvalType", "approvalType", objectSchemaInfo);
            this.criteria1Index = this.b("criteria1", "criteria1", objectSchemaInfo);
            this.criteria2Index = this.b("criteria2", "criteria2", objectSchemaInfo);
            this.criteria3Index = this.b("criteria3", "criteria3", objectSchemaInfo);
            this.levelIndex = this.b("level", "level", objectSchemaInfo);
            this.performByIndex = this.b("performBy", "performBy", objectSchemaInfo);
            this.statusIndex = this.b("status", "status", objectSchemaInfo);
            this.userGroupIndex = this.b("userGroup", "userGroup", objectSchemaInfo);
            this.valueIndex = this.b("value", "value", objectSchemaInfo);
            this.performedDateTimeIndex = this.b("performedDateTime", "performedDateTime", objectSchemaInfo);
            this.updatedOnIndex = this.b("updatedOn", "updatedOn", objectSchemaInfo);
        }

        /**
         * Copies every index field from src into dst. Both arguments are cast to
         * ApprovalDetailColumnInfo, so passing any other ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final ApprovalDetailColumnInfo src2 = (ApprovalDetailColumnInfo) src;
            final ApprovalDetailColumnInfo dst2 = (ApprovalDetailColumnInfo) dst;
            dst2.uidIndex = src2.uidIndex;
            dst2.sessionUidIndex = src2.sessionUidIndex;
            dst2.idIndex = src2.idIndex;
            dst2.approvalHeaderIDIndex = src2.approvalHeaderIDIndex;
            dst2.approvalTypeIndex = src2.approvalTypeIndex;
            dst2.criteria1Index = src2.criteria1Index;
            dst2.criteria2Index = src2.criteria2Index;
            dst2.criteria3Index = src2.criteria3Index;
            dst2.levelIndex = src2.levelIndex;
            dst2.performByIndex = src2.performByIndex;
            dst2.statusIndex = src2.statusIndex;
            dst2.userGroupIndex = src2.userGroupIndex;
            dst2.valueIndex = src2.valueIndex;
            dst2.performedDateTimeIndex = src2.performedDateTimeIndex;
            dst2.updatedOnIndex = src2.updatedOnIndex;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = buildSchemaInfo();

    /**
     * Set only by V2; stays null until V2 runs, and every getter and setter dereferences it.
     */
    private ApprovalDetailColumnInfo columnInfo;
    /**
     * Null until V2 runs. After that it supplies the owning realm through e() and the backing Row
     * through f(), both of which the accessors use on every call.
     */
    private ProxyState<app.approval.data.ApprovalDetail> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so V2 has to have filled it from
     * the context set by the caller. Otherwise the call below throws NullPointerException.
     */
    ApprovalDetailRealmProxy() {
        proxyState.k();
    }

    /**
     * Returns at once if proxyState is already set, so repeated calls keep the first context.
     * Otherwise it copies the column info and the four context values into a fresh ProxyState.
     */
    @Override
    public void V2() {
        if (proxyState != null) {
            return;
        }
        // Reads whatever context the caller stored in BaseRealm.k. newProxyInstance and
        // copyOrUpdate store it just before constructing the proxy, which is why that order cannot
        // be swapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        // The cast assumes the context was set up with ApprovalDetailColumnInfo, as
        // newProxyInstance and copyOrUpdate do.
        columnInfo = (ApprovalDetailColumnInfo) context.c();
        proxyState = new ProxyState<app.approval.data.ApprovalDetail>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    /**
     * Static helpers use this to reach the proxy's realm (e(), a BaseRealm) and its Row (f()) when
     * checking whether an object already belongs to a realm.
     */
    @Override
    public ProxyState<?> E2() {
        return proxyState;
    }

    /**
     * Like every getter here, this calls e().d() on the owning realm before reading, then reads
     * the row at the cached column index.
     */
    @Override
    public String realmGet$uid() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.uidIndex);
    }

    /**
     * uid is the primary key. Once g() returns false, any call calls e().d() and then throws
     * RealmException. While g() returns true the value is simply ignored, so the key only ever
     * gets set through copy, update or the insert helpers.
     */
    @Override
    public void realmSet$uid(java.lang.String value) {
        if (!proxyState.g()) {
            proxyState.e().d();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$sessionUid() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.sessionUidIndex);
    }

    /**
     * Two paths, chosen by g(). When g() is true, the write goes through the row's table (K for
     * null, L otherwise) and is skipped entirely if c() is false. When g() is false, e().d() runs
     * first and then the Row is written directly, with setNull used for null. The other nullable
     * String setters follow the same shape.
     */
    @Override
    public void realmSet$sessionUid(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            // A null argument must go through the null-specific call, because L and setString take
            // a non-null String.
            if (value == null) {
                row.getTable().K(columnInfo.sessionUidIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.sessionUidIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.sessionUidIndex);
            return;
        }
        proxyState.f().setString(columnInfo.sessionUidIndex, value);
    }

    @Override
    public long realmGet$id() {
        proxyState.e().d();
        return proxyState.f().getLong(columnInfo.idIndex);
    }

    /**
     * Same two-path shape as the String setters, but a long cannot be null, so there is no null
     * branch and J or setLong is used.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        proxyState.f().setLong(columnInfo.idIndex, value);
    }

    @Override
    public long realmGet$approvalHeaderID() {
        proxyState.e().d();
        return proxyState.f().getLong(columnInfo.approvalHeaderIDIndex);
    }

    /**
     * approvalHeaderID uses the same long path as id. The schema declares both as INTEGER columns.
     */
    @Override
    public void realmSet$approvalHeaderID(long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.approvalHeaderIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        proxyState.f().setLong(columnInfo.approvalHeaderIDIndex, value);
    }

    @Override
    public String realmGet$approvalType() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.approvalTypeIndex);
    }

    /**
     * Same two-path null handling as realmSet$sessionUid, applied to the approvalType column.
     */
    @Override
    public void realmSet$approvalType(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.approvalTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.approvalTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.approvalTypeIndex);
            return;
        }
        proxyState.f().setString(columnInfo.approvalTypeIndex, value);
    }

    @Override
    public String realmGet$criteria1() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.criteria1Index);
    }

    @Override
    public void realmSet$criteria1(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.criteria1Index, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.criteria1Index, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.criteria1Index);
            return;
        }
        proxyState.f().setString(columnInfo.criteria1Index, value);
    }

    @Override
    public String realmGet$criteria2() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.criteria2Index);
    }

    @Override
    public void realmSet$criteria2(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.criteria2Index, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.criteria2Index, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.criteria2Index);
            return;
        }
        proxyState.f().setString(columnInfo.criteria2Index, value);
    }

    @Override
    public String realmGet$criteria3() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.criteria3Index);
    }

    @Override
    public void realmSet$criteria3(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.criteria3Index, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.criteria3Index, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.criteria3Index);
            return;
        }
        proxyState.f().setString(columnInfo.criteria3Index, value);
    }

    /**
     * The column is stored as a long and narrowed here. A stored 4294967297 (2^32 + 1) would read
     * back as 1, because the cast keeps only the low 32 bits.
     */
    @Override
    public int realmGet$level() {
        proxyState.e().d();
        return (int) proxyState.f().getLong(columnInfo.levelIndex);
    }

    /**
     * The int is widened to long for J and setLong, so every int value round-trips unchanged
     * through the getter above.
     */
    @Override
    public void realmSet$level(int value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.levelIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        proxyState.f().setLong(columnInfo.levelIndex, value);
    }

    @Override
    public String realmGet$performBy() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.performByIndex);
    }

    /**
     * Follows the same null-aware two-path pattern as the other String columns, for performBy.
     */
    @Override
    public void realmSet$performBy(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.performByIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.performByIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.performByIndex);
            return;
        }
        proxyState.f().setString(columnInfo.performByIndex, value);
    }

    @Override
    public String realmGet$status() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.statusIndex);
    }

    /**
     * status is written exactly like the other nullable String columns; no values are validated
     * here.
     */
    @Override
    public void realmSet$status(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.statusIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.statusIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.f().setString(columnInfo.statusIndex, value);
    }

    @Override
    public String realmGet$userGroup() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.userGroupIndex);
    }

    /**
     * userGroup uses the same null-aware pattern; empty strings are stored as given, distinct from
     * null.
     */
    @Override
    public void realmSet$userGroup(java.lang.String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.userGroupIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.userGroupIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.userGroupIndex);
            return;
        }
        proxyState.f().setString(columnInfo.userGroupIndex, value);
    }

    /**
     * DOUBLE column read directly; the schema marks it as a non-nullable primitive, so there is no
     * null check.
     */
    @Override
    public double realmGet$value() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.valueIndex);
    }

    /**
     * Uses H on the table path and setDouble on the direct path; like the other primitives it has
     * no null branch.
     */
    @Override
    public void realmSet$value(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.valueIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        proxyState.f().setDouble(columnInfo.valueIndex, value);
    }

    /**
     * Checks isNull first and returns null itself, so getDate is only called on a column that
     * actually holds a value.
     */
    @Override
    public java.util.Date realmGet$performedDateTime() {
        proxyState.e().d();
        if (proxyState.f().isNull(columnInfo.performedDateTimeIndex)) {
            return null;
        }
        return proxyState.f().getDate(columnInfo.performedDateTimeIndex);
    }

    /**
     * Date columns use G on the table path and setDate on the direct path, with the same null
     * branches as the String setters.
     */
    @Override
    public void realmSet$performedDateTime(java.util.Date value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.performedDateTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().G(columnInfo.performedDateTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.performedDateTimeIndex);
            return;
        }
        proxyState.f().setDate(columnInfo.performedDateTimeIndex, value);
    }

    /**
     * Same null-then-read order as realmGet$performedDateTime, for updatedOn.
     */
    @Override
    public java.util.Date realmGet$updatedOn() {
        proxyState.e().d();
        if (proxyState.f().isNull(columnInfo.updatedOnIndex)) {
            return null;
        }
        return proxyState.f().getDate(columnInfo.updatedOnIndex);
    }

    /**
     * Mirrors realmSet$performedDateTime for the updatedOn column.
     */
    @Override
    public void realmSet$updatedOn(java.util.Date value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.updatedOnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().G(columnInfo.updatedOnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.e().d();
        if (value == null) {
            proxyState.f().setNull(columnInfo.updatedOnIndex);
            return;
        }
        proxyState.f().setDate(columnInfo.updatedOnIndex, value);
    }

    /**
     * Declares the table this proxy expects: 15 columns, in the same order and with the same names
     * that ApprovalDetailColumnInfo looks up.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApprovalDetail", false, 15, 0);
        // uid is the only column whose third flag is true, and copyOrUpdate and the insert helpers
        // all search it as the primary key.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        builder.c("sessionUid", RealmFieldType.STRING, false, false, false);
        // The last flag is true for exactly the four columns backed by primitive Java fields (id,
        // approvalHeaderID, level, value) and false for every String and Date column, whose
        // setters accept null.
        builder.c("id", RealmFieldType.INTEGER, false, false, true);
        builder.c("approvalHeaderID", RealmFieldType.INTEGER, false, false, true);
        builder.c("approvalType", RealmFieldType.STRING, false, false, false);
        builder.c("criteria1", RealmFieldType.STRING, false, false, false);
        builder.c("criteria2", RealmFieldType.STRING, false, false, false);
        builder.c("criteria3", RealmFieldType.STRING, false, false, false);
        builder.c("level", RealmFieldType.INTEGER, false, false, true);
        builder.c("performBy", RealmFieldType.STRING, false, false, false);
        builder.c("status", RealmFieldType.STRING, false, false, false);
        builder.c("userGroup", RealmFieldType.STRING, false, false, false);
        builder.c("value", RealmFieldType.DOUBLE, false, false, true);
        builder.c("performedDateTime", RealmFieldType.DATE, false, false, false);
        builder.c("updatedOn", RealmFieldType.DATE, false, false, false);
        return builder.e();
    }

    /**
     * Returns the shared instance built once at class initialisation rather than rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Resolves fresh column indices against the given schema each time; callers keep the result,
     * since the accessors read indices from it rather than by name.
     */
    public static ApprovalDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApprovalDetailColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context must be set before the constructor runs
     * because V2 reads it, and it is cleared with a() right after.
     */
    static ApprovalDetailRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // Column info comes from the realm's own lookup by model class, not from the caller, so
        // the indices match that realm's table.
        objectContext.g(otherRealm, row, otherRealm.r().e(app.approval.data.ApprovalDetail.class), false, Collections.<String> emptyList());
        ApprovalDetailRealmProxy proxyObject = new ApprovalDetailRealmProxy();
        // Unlike copyOrUpdate, there is no try/finally here, so if the constructor throws, a() is
        // not reached.
        objectContext.a();
        return proxyObject;
    }

    /**
     * Brings an object into realm. If it is already a proxy of a realm with the same path it is
     * returned unchanged. If it was already handled in this call it comes from cache. Otherwise,
     * when update is true, an existing row with the same uid is overwritten via update, and in
     * every other case a new row is built via copy.
     */
    public static app.approval.data.ApprovalDetail copyOrUpdate(Realm realm, ApprovalDetailColumnInfo columnInfo, app.approval.data.ApprovalDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which ProxyUtils.c returns false are inspected; any other object falls
        // through to the cache and copy logic.
        if (object instanceof RealmObjectProxy && !ProxyUtils.c(object)) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.E2().e() != null) {
                final BaseRealm otherRealm = cachedRealmObjectProxy.E2().e();
                // Compares the c field of both realms and throws IllegalArgumentException when
                // they differ, before any write is attempted.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy already in a realm at the same path is returned as is, with no copy and
                // no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // The cache maps source objects to their managed result, so the same input object met
        // twice in one operation resolves to one proxy.
        RealmObjectProxy cachedRealmObjectProxy = cache.get(object);
        if (cachedRealmObjectProxy != null) {
            return (app.approval.data.ApprovalDetail) cachedRealmObjectProxy;
        }

        ApprovalDetailRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Only with update requested is the table searched. For example, with update true and a
        // uid of "A1" absent from the table, rowIndex comes back -1, canUpdate becomes false, and
        // the object is copied as a new row.
        if (canUpdate) {
            Table table = realm.V(app.approval.data.ApprovalDetail.class);
            long pkColumnIndex = columnInfo.uidIndex;
            String value = object.realmGet$uid();
            long rowIndex;
            // A null uid is looked up with g, a non-null one with h; both report -1 when nothing
            // matches.
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is set only for constructing the proxy over the found row, and the
                // finally block clears it even if construction throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ApprovalDetailRealmProxy();
                    // The new proxy is cached before update runs, so later lookups of the same
                    // source object within this operation return it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update returns the proxy over the existing row; copy returns a proxy over a newly built
        // row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy over it, or the
     * cached proxy if newObject was already copied in this operation.
     */
    public static app.approval.data.ApprovalDetail copy(Realm realm, ApprovalDetailColumnInfo columnInfo, app.approval.data.ApprovalDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        if (cachedRealmObjectProxy != null) {
            return (app.approval.data.ApprovalDetail) cachedRealmObjectProxy;
        }

        Table table = realm.V(app.approval.data.ApprovalDetail.class);
        // Values are staged in the builder column by column. Strings use p, longs h, the int level
        // g, the double d and dates c, and nothing is written until r() is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.p(columnInfo.uidIndex, newObject.realmGet$uid());
        builder.p(columnInfo.sessionUidIndex, newObject.realmGet$sessionUid());
        builder.h(columnInfo.idIndex, newObject.realmGet$id());
        builder.h(columnInfo.approvalHeaderIDIndex, newObject.realmGet$approvalHeaderID());
        builder.p(columnInfo.approvalTypeIndex, newObject.realmGet$approvalType());
        builder.p(columnInfo.criteria1Index, newObject.realmGet$criteria1());
        builder.p(columnInfo.criteria2Index, newObject.realmGet$criteria2());
        builder.p(columnInfo.criteria3Index, newObject.realmGet$criteria3());
        builder.g(columnInfo.levelIndex, newObject.realmGet$level());
        builder.p(columnInfo.performByIndex, newObject.realmGet$performBy());
        builder.p(columnInfo.statusIndex, newObject.realmGet$status());
        builder.p(columnInfo.userGroupIndex, newObject.realmGet$userGroup());
        builder.d(columnInfo.valueIndex, newObject.realmGet$value());
        builder.c(columnInfo.performedDateTimeIndex, newObject.realmGet$performedDateTime());
        builder.c(columnInfo.updatedOnIndex, newObject.realmGet$updatedOn());

        // r() produces the Row, which newProxyInstance wraps with the realm's ApprovalDetail
        // column info.
        ApprovalDetailRealmProxy managedCopy = newProxyInstance(realm, builder.r());
        // Recording the copy lets copyOrUpdate and later copy calls return this same proxy for
        // newObject.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object straight into the table by uid and returns its row index. An existing row
     * with that uid is overwritten and a missing one is created. A proxy already in a realm at the
     * same path is not written; its object key is returned instead.
     */
    public static long insertOrUpdate(Realm realm, app.approval.data.ApprovalDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !ProxyUtils.c(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // The path match alone decides; no thread comparison is made here, unlike
            // copyOrUpdate.
            if (objectProxy.E2().e() != null && objectProxy.E2().e().getPath().equals(realm.getPath())) {
                return objectProxy.E2().f().getObjectKey();
            }
        }
        final Table table = realm.V(app.approval.data.ApprovalDetail.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is taken from the realm for the ApprovalDetail class, so the caller does not
        // pass it in.
        final ApprovalDetailColumnInfo columnInfo = (ApprovalDetailColumnInfo) realm.r().e(app.approval.data.ApprovalDetail.class);
        long pkColumnIndex = columnInfo.uidIndex;
        String primaryKeyValue = object.realmGet$uid();
        long rowIndex;
        // The search is by primary key value: a null uid matches the first row whose uid is null,
        // and a non-null uid matches the first row with an equal string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match, so a row is created already carrying this uid; the fields below then fill it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before any column is written, so the cache holds the row index even though the
        // field writes have not yet happened.
        cache.put(object, rowIndex);
        // Every column is written unconditionally, so a null field in object clears the stored
        // value rather than leaving the old one in place.
        String realmGet$sessionUid = object.realmGet$sessionUid();
        if (realmGet$sessionUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, realmGet$sessionUid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.approvalHeaderIDIndex, rowIndex, object.realmGet$approvalHeaderID(), false);
        String realmGet$approvalType = object.realmGet$approvalType();
        if (realmGet$approvalType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalTypeIndex, rowIndex, realmGet$approvalType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approvalTypeIndex, rowIndex, false);
        }
        String realmGet$criteria1 = object.realmGet$criteria1();
        if (realmGet$criteria1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.criteria1Index, rowIndex, realmGet$criteria1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.criteria1Index, rowIndex, false);
        }
        String realmGet$criteria2 = object.realmGet$criteria2();
        if (realmGet$criteria2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.criteria2Index, rowIndex, realmGet$criteria2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.criteria2Index, rowIndex, false);
        }
        String realmGet$criteria3 = object.realmGet$criteria3();
        if (realmGet$criteria3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.criteria3Index, rowIndex, realmGet$criteria3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.criteria3Index, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, object.realmGet$level(), false);
        String realmGet$performBy = object.realmGet$performBy();
        if (realmGet$performBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.performByIndex, rowIndex, realmGet$performBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.performByIndex, rowIndex, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$userGroup = object.realmGet$userGroup();
        if (realmGet$userGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGroupIndex, rowIndex, realmGet$userGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userGroupIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, rowIndex, object.realmGet$value(), false);
        // Dates are stored from getTime(), the milliseconds since the epoch; a null Date writes a
        // null instead.
        java.util.Date realmGet$performedDateTime = object.realmGet$performedDateTime();
        if (realmGet$performedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.performedDateTimeIndex, rowIndex, realmGet$performedDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.performedDateTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$updatedOn = object.realmGet$updatedOn();
        if (realmGet$updatedOn != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, realmGet$updatedOn.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, false);
        }
        // This is either the found row or the one just created for this uid.
        return rowIndex;
    }

    /**
     * Upserts every object the iterator yields, using the same per-object steps as insertOrUpdate.
     * The table, native pointer and column info are fetched once for the whole batch, and an empty
     * iterator writes nothing.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.V(app.approval.data.ApprovalDetail.class);
        long tableNativePtr = table.getNativePtr();
        final ApprovalDetailColumnInfo columnInfo = (ApprovalDetailColumnInfo) realm.r().e(app.approval.data.ApprovalDetail.class);
        long pkColumnIndex = columnInfo.uidIndex;
        app.approval.data.ApprovalDetail object = null;
        while (objects.hasNext()) {
            object = (app.approval.data.ApprovalDetail) objects.next();
            // Objects already in cache, including a duplicate seen earlier in this same iterator,
            // are skipped, so each object is written at most once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !ProxyUtils.c(object)) {
                final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // A proxy already in a realm at the same path is only recorded in cache with its
                // object key, and no columns are written for it.
                if (objectProxy.E2().e() != null && objectProxy.E2().e().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.E2().f().getObjectKey());
                    continue;
                }
            }
            // From here on, each object goes through the same find-or-create by uid and full
            // column overwrite as insertOrUpdate.
            String primaryKeyValue = object.realmGet$uid();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$sessionUid = object.realmGet$sessionUid();
            if (realmGet$sessionUid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, realmGet$sessionUid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.approvalHeaderIDIndex, rowIndex, object.realmGet$approvalHeaderID(), false);
            String realmGet$approvalType = object.realmGet$approvalType();
            if (realmGet$approvalType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.approvalTypeIndex, rowIndex, realmGet$approvalType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.approvalTypeIndex, rowIndex, false);
            }
            String realmGet$criteria1 = object.realmGet$criteria1();
            if (realmGet$criteria1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.criteria1Index, rowIndex, realmGet$criteria1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.criteria1Index, rowIndex, false);
            }
            String realmGet$criteria2 = object.realmGet$criteria2();
            if (realmGet$criteria2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.criteria2Index, rowIndex, realmGet$criteria2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.criteria2Index, rowIndex, false);
            }
            String realmGet$criteria3 = object.realmGet$criteria3();
            if (realmGet$criteria3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.criteria3Index, rowIndex, realmGet$criteria3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.criteria3Index, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, object.realmGet$level(), false);
            String realmGet$performBy = object.realmGet$performBy();
            if (realmGet$performBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.performByIndex, rowIndex, realmGet$performBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.performByIndex, rowIndex, false);
            }
            String realmGet$status = object.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            String realmGet$userGroup = object.realmGet$userGroup();
            if (realmGet$userGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userGroupIndex, rowIndex, realmGet$userGroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userGroupIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.valueIndex, rowIndex, object.realmGet$value(), false);
            java.util.Date realmGet$performedDateTime = object.realmGet$performedDateTime();
            if (realmGet$performedDateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.performedDateTimeIndex, rowIndex, realmGet$performedDateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.performedDateTimeIndex, rowIndex, false);
            }
            java.util.Date realmGet$updatedOn = object.realmGet$updatedOn();
            if (realmGet$updatedOn != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, realmGet$updatedOn.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ApprovalDetail holding the values of realmObject. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. cache lets one source object map to
     * one unmanaged copy across repeated visits.
     */
    public static app.approval.data.ApprovalDetail createDetachedCopy(app.approval.data.ApprovalDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry stores the depth the copy was made at together with the copy itself.
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final app.approval.data.ApprovalDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new app.approval.data.ApprovalDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused untouched. For example, if an
            // entry has a of 2, a call at depth 3 returns it directly, while a call at depth 1
            // reuses the object, lowers a to 1 and copies the fields again.
            if (currentDepth >= cachedObject.a) {
                return (app.approval.data.ApprovalDetail) cachedObject.b;
            } else {
                unmanagedObject = (app.approval.data.ApprovalDetail) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Every field is copied through the plain setters of the new unmanaged object, so each
        // value is read once from realmObject.
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$sessionUid(realmObject.realmGet$sessionUid());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$approvalHeaderID(realmObject.realmGet$approvalHeaderID());
        unmanagedObject.realmSet$approvalType(realmObject.realmGet$approvalType());
        unmanagedObject.realmSet$criteria1(realmObject.realmGet$criteria1());
        unmanagedObject.realmSet$criteria2(realmObject.realmGet$criteria2());
        unmanagedObject.realmSet$criteria3(realmObject.realmGet$criteria3());
        unmanagedObject.realmSet$level(realmObject.realmGet$level());
        unmanagedObject.realmSet$performBy(realmObject.realmGet$performBy());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$userGroup(realmObject.realmGet$userGroup());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$performedDateTime(realmObject.realmGet$performedDateTime());
        unmanagedObject.realmSet$updatedOn(realmObject.realmGet$updatedOn());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. The uid is written too, with the value that copyOrUpdate used to find that row.
     */
    static app.approval.data.ApprovalDetail update(Realm realm, ApprovalDetailColumnInfo columnInfo, app.approval.data.ApprovalDetail realmObject, app.approval.data.ApprovalDetail newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        app.approval.data.ApprovalDetail realmObjectSource = newObject;

        Table table = realm.V(app.approval.data.ApprovalDetail.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column is staged, including nullable ones whose null values will replace what the
        // row held.
        builder.p(columnInfo.uidIndex, realmObjectSource.realmGet$uid());
        builder.p(columnInfo.sessionUidIndex, realmObjectSource.realmGet$sessionUid());
        builder.h(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.h(columnInfo.approvalHeaderIDIndex, realmObjectSource.realmGet$approvalHeaderID());
        builder.p(columnInfo.approvalTypeIndex, realmObjectSource.realmGet$approvalType());
        builder.p(columnInfo.criteria1Index, realmObjectSource.realmGet$criteria1());
        builder.p(columnInfo.criteria2Index, realmObjectSource.realmGet$criteria2());
        builder.p(columnInfo.criteria3Index, realmObjectSource.realmGet$criteria3());
        builder.g(columnInfo.levelIndex, realmObjectSource.realmGet$level());
        builder.p(columnInfo.performByIndex, realmObjectSource.realmGet$performBy());
        builder.p(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.p(columnInfo.userGroupIndex, realmObjectSource.realmGet$userGroup());
        builder.d(columnInfo.valueIndex, realmObjectSource.realmGet$value());
        builder.c(columnInfo.performedDateTimeIndex, realmObjectSource.realmGet$performedDateTime());
        builder.c(columnInfo.updatedOnIndex, realmObjectSource.realmGet$updatedOn());
        // u() applies all staged values to the table; the builder and flags are the same kind copy
        // uses, but here they target the existing row.
        builder.u();

        return realmObject;
    }

    /**
     * Lists every field in schema order inside braces, for example "ApprovalDetail =
     * proxy[{uid:A1},{sessionUid:null},...]". Nullable fields print as "null" and primitives print
     * their values.
     */
    @Override
    public String toString() {
        // When ProxyUtils.f returns false, none of the getters are called and a fixed text is
        // returned.
        if (!ProxyUtils.f(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApprovalDetail = proxy[");
        stringBuilder.append("{uid:");
        // Nullable getters are called twice, once for the null test and once for the value, so
        // each goes back to the row both times.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionUid:");
        stringBuilder.append(realmGet$sessionUid() != null ? realmGet$sessionUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvalHeaderID:");
        stringBuilder.append(realmGet$approvalHeaderID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvalType:");
        stringBuilder.append(realmGet$approvalType() != null ? realmGet$approvalType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{criteria1:");
        stringBuilder.append(realmGet$criteria1() != null ? realmGet$criteria1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{criteria2:");
        stringBuilder.append(realmGet$criteria2() != null ? realmGet$criteria2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{criteria3:");
        stringBuilder.append(realmGet$criteria3() != null ? realmGet$criteria3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{performBy:");
        stringBuilder.append(realmGet$performBy() != null ? realmGet$performBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userGroup:");
        stringBuilder.append(realmGet$userGroup() != null ? realmGet$userGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{performedDateTime:");
        stringBuilder.append(realmGet$performedDateTime() != null ? realmGet$performedDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedOn:");
        stringBuilder.append(realmGet$updatedOn() != null ? realmGet$updatedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key, the same values equals compares. Two
     * proxies of one row in one realm therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().getTable().r();
        long rowIndex = proxyState.f().getObjectKey();

        int result = 17;
        // Each part is folded in with the usual 31 multiplier starting from 17, and a null path or
        // table name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves. A key of 5
        // contributes 5, and a key of 4294967299 (2^32 + 3) gives (2^32 + 3) ^ 1 = 2^32 + 2, which
        // casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another ApprovalDetailRealmProxy over the same table and object key, in a
     * realm with the same path, the same x() result and the same version ID.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null)  return false;
        // The exact class must match, so an unmanaged ApprovalDetail or any subclass is never
        // equal to a proxy.
        if (ApprovalDetailRealmProxy.class != o.getClass()) return false;
        ApprovalDetailRealmProxy aApprovalDetail = (ApprovalDetailRealmProxy)o;

        BaseRealm thisRealm = proxyState.e();
        BaseRealm otherRealm = aApprovalDetail.proxyState.e();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Besides the path, both realms must give the same x() result and the same version ID from
        // their f field; otherwise two views of one row still compare unequal.
        if (thisRealm.x() != otherRealm.x()) return false;
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.f().getTable().r();
        String otherTableName = aApprovalDetail.proxyState.f().getTable().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The row identity check comes last, after realm and table have both matched.
        if (proxyState.f().getObjectKey() != aApprovalDetail.proxyState.f().getObjectKey()) return false;

        return true;
    }

}
