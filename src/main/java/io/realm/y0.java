/*
 * Backs the ReceiveItem model with a row in the "QuateLorItem" table. Each overridden getter and
 * setter reads or writes one column of the Row held by proxyState, not a Java field, and finds
 * that column through an index in ReceiveItemColumnInfo. A proxy is wired up by V2, which takes
 * its column info and proxy state from the context returned by BaseRealm.k.get(), so
 * newProxyInstance and copyOrUpdate fill that context before constructing a y0. The static methods
 * move data in: copy builds a new row through OsObjectBuilder, update rewrites an existing one,
 * copyOrUpdate picks between them by looking up the uid column, and insertOrUpdate and
 * insertOrUpdateList write straight to the native table. createDetachedCopy goes the other way,
 * into a plain ReceiveItem, while toString, hashCode and equals describe or identify a proxy by
 * realm path, table name and object key.
 */
package io.realm;

import app.batch.model.ReceiveItem;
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
 * Overrides a getter and a setter for each of the 27 columns so that code holding a ReceiveItem
 * reference reads and writes the row instead of fields. The same 27 columns must stay listed in
 * the column info, the schema builder, copy, update, both insertOrUpdate routines,
 * createDetachedCopy and toString; adding one in only some of these places leaves that column
 * unwritten or unread in the others.
 */
public class y0 extends ReceiveItem
    implements RealmObjectProxy, app_batch_model_ReceiveItemRealmProxyInterface {

    /**
     * Holds one long index per column. The constructor resolves each index by name from a schema,
     * and copy transfers them field by field. The 27 fields here, the 27 passed to super and the
     * 27 columns declared in createExpectedObjectSchema have to agree.
     */
    static final class ReceiveItemColumnInfo extends ColumnInfo {
        /**
         * Index of the uid column. copyOrUpdate, insertOrUpdate and insertOrUpdateList search this
         * column to decide whether a row for an object already exists.
         */
        long uidIndex;
        /**
         * Index of id, a nullable INTEGER column behind a boxed Long accessor.
         */
        long idIndex;
        long sessionIdIndex;
        long itemIdIndex;
        /**
         * Index of the column that the int stockType accessor reads and writes as a long.
         */
        long stockTypeIndex;
        long itemNameIndex;
        long itemCodeIndex;
        long itemTypeIndex;
        long alternateLookupIndex;
        long batchControlIndex;
        long batchNumberIndex;
        long batchOutletIdIndex;
        long batchExpiryIndex;
        /**
         * Index of matrixBarcode, one of the many String columns, all of which are nullable.
         */
        long matrixBarcodeIndex;
        long matrixXIndex;
        long matrixYIndex;
        long serialNumberIndex;
        long alternateSerialNumberIndex;
        long cellIdIndex;
        long cellUnitIndex;
        long cellOutletIdIndex;
        /**
         * Index of quantity, the only DOUBLE column.
         */
        long quantityIndex;
        long scanCodeIndex;
        long scanTypeIndex;
        /**
         * Index of parentUid, which is stored as a plain String and not as a link to another
         * object.
         */
        long parentUidIndex;
        long createDateTimeIndex;
        long modifyDateTimeIndex;

        /**
         * Resolves every index from the object schema fetched under the table name "QuateLorItem",
         * the same name createExpectedObjectSchema declares and toString prints. The strings must
         * match, or the lookup runs against a different schema entry.
         */
        ReceiveItemColumnInfo(OsSchemaInfo schemaInfo) {
            // 27 is the column count. It equals the number of index fields assigned below.
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("QuateLorItem");
            // Each call passes the column name twice and stores the returned long. Adding a column
            // needs one more field, one more call here and a higher count in super.
            this.uidIndex = this.b("uid", "uid", objectSchemaInfo);
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.sessionIdIndex = this.b("sessionId", "sessionId", objectSchemaInfo);
            this.itemIdIndex = this.b("itemId", "itemId", objectSchemaInfo);
            this.stockTypeIndex = this.b("stockType", "stockType", objectSchemaInfo);
            this.itemNameIndex = this.b("itemName", "itemName", objectSchemaInfo);
            this.itemCodeIndex = this.b("itemCode", "itemCode", objectSchemaInfo);
            this.itemTypeIndex = this.b("itemType", "itemType", objectSchemaInfo);
            this.alternateLookupIndex = this.b("alternateLookup", "alternateLookup", objectSchemaInfo);
            this.batchControlIndex = this.b("batchControl", "batchControl", objectSchemaInfo);
            this.batchNumberIndex = this.b("batchNumber", "batchNumber", objectSchemaInfo);
            this.batchOutletIdIndex = this.b("batchOutletId", "batchOutletId", objectSchemaInfo);
            this.batchExpiryIndex = this.b("batchExpiry", "batchExpiry", objectSchemaInfo);
            this.matrixBarcodeIndex = this.b("matrixBarcode", "matrixBarcode", objectSchemaInfo);
            this.matrixXIndex = this.b("matrixX", "matrixX", objectSchemaInfo);
            this.matrixYIndex = this.b("matrixY", "matrixY", objectSchemaInfo);
            this.serialNumberIndex = this.b("serialNumber", "serialNumber", objectSchemaInfo);
            this.alternateSerialNumberIndex = this.b("alternateSerialNumber", "alternateSerialNumber", objectSchemaInfo);
            this.cellIdIndex = this.b("cellId", "cellId", objectSchemaInfo);
            this.cellUnitIndex = this.b("cellUnit", "cellUnit", objectSchemaInfo);
            this.cellOutletIdIndex = this.b("cellOutletId", "cellOutletId", objectSchemaInfo);
            // quantity is resolved like every other column here. Its DOUBLE type matters only to
            // the accessors and builders that use the index.
            this.quantityIndex = this.b("quantity", "quantity", objectSchemaInfo);
            this.scanCodeIndex = this.b("scanCode", "scanCode", objectSchemaInfo);
            this.scanTypeIndex = this.b("scanType", "scanType", objectSchemaInfo);
            this.parentUidIndex = this.b("parentUid", "parentUid", objectSchemaInfo);
            this.createDateTimeIndex = this.b("createDateTime", "createDateTime", objectSchemaInfo);
            this.modifyDateTimeIndex = this.b("modifyDateTime", "modifyDateTime", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the matching one from src. Both arguments are cast,
         * so a ColumnInfo of any other subclass throws ClassCastException. All 27 fields must
         * appear here, or a copied column info keeps a stale index for any field left out.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            ReceiveItemColumnInfo src2 = (ReceiveItemColumnInfo) src;
            ReceiveItemColumnInfo dst2 = (ReceiveItemColumnInfo) dst;
            // The assignments follow the field order, so a new column is easiest to check when it
            // is added at the same position here.
            dst2.uidIndex = src2.uidIndex;
            dst2.idIndex = src2.idIndex;
            dst2.sessionIdIndex = src2.sessionIdIndex;
            dst2.itemIdIndex = src2.itemIdIndex;
            dst2.stockTypeIndex = src2.stockTypeIndex;
            dst2.itemNameIndex = src2.itemNameIndex;
            dst2.itemCodeIndex = src2.itemCodeIndex;
            dst2.itemTypeIndex = src2.itemTypeIndex;
            dst2.alternateLookupIndex = src2.alternateLookupIndex;
            dst2.batchControlIndex = src2.batchControlIndex;
            dst2.batchNumberIndex = src2.batchNumberIndex;
            dst2.batchOutletIdIndex = src2.batchOutletIdIndex;
            dst2.batchExpiryIndex = src2.batchExpiryIndex;
            dst2.matrixBarcodeIndex = src2.matrixBarcodeIndex;
            dst2.matrixXIndex = src2.matrixXIndex;
            dst2.matrixYIndex = src2.matrixYIndex;
            dst2.serialNumberIndex = src2.serialNumberIndex;
            dst2.alternateSerialNumberIndex = src2.alternateSerialNumberIndex;
            dst2.cellIdIndex = src2.cellIdIndex;
            dst2.cellUnitIndex = src2.cellUnitIndex;
            dst2.cellOutletIdIndex = src2.cellOutletIdIndex;
            dst2.quantityIndex = src2.quantityIndex;
            dst2.scanCodeIndex = src2.scanCodeIndex;
            dst2.scanTypeIndex = src2.scanTypeIndex;
            dst2.parentUidIndex = src2.parentUidIndex;
            dst2.createDateTimeIndex = src2.createDateTimeIndex;
            dst2.modifyDateTimeIndex = src2.modifyDateTimeIndex;
        }
    }

    /**
     * Built once at class initialization and handed out unchanged by getExpectedObjectSchemaInfo,
     * so every caller receives the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = y0.createExpectedObjectSchema();

    /**
     * Set by V2 from the shared context. It stays null until V2 has run, and every accessor
     * dereferences it, so no getter or setter can be used before V2.
     */
    private ReceiveItemColumnInfo columnInfo;
    /**
     * Null until V2 runs, and V2 treats that null as the only sign that configuration is still
     * pending. Through e() it yields the BaseRealm (see equals and hashCode), and through f() it
     * yields the Row that the accessors read and write.
     */
    private ProxyState<ReceiveItem> proxyState;

    y0() {
        this.proxyState.k();
    }

    /**
     * Configures the proxy once: a second call finds proxyState set and returns without replacing
     * anything. It stores the column info from the context and passes the context's e(), f(), b()
     * and d() values, in that order, to the new ProxyState's m, n, j and l.
     */
    @Override
    public void V2() {
        // Skip redoing this work, if the proxy has already been configured
        if (this.proxyState != null) {
            return;
        }

        // The context is fetched here, not passed in, so whoever creates the proxy must already
        // have placed this proxy's realm, row and column info in it.
        BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        // The cast expects a ReceiveItemColumnInfo. newProxyInstance supplies one from
        // realm.r().e(ReceiveItem.class), and copyOrUpdate supplies its columnInfo argument.
        this.columnInfo = (ReceiveItemColumnInfo) context.c();

        // The ProxyState is given this proxy, so later calls through it refer back to this object.
        this.proxyState = new ProxyState<ReceiveItem>(this);
        this.proxyState.m(context.e());
        this.proxyState.n(context.f());
        this.proxyState.j(context.b());
        this.proxyState.l(context.d());
    }

    /**
     * Exposes the proxy state so the static routines can reach another proxy's realm through
     * E2().e() and its row through E2().f().
     */
    @Override
    public ProxyState<?> E2() {
        return this.proxyState;
    }

    /**
     * Like every getter here, calls proxyState.e().d() on the realm before touching the row, then
     * reads the uid column as a String.
     */
    @Override
    public String getUid()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.uidIndex);
    }

    /**
     * uid is the lookup key. With proxyState.g() true the method returns without writing;
     * otherwise it calls e().d() and throws. A uid therefore only enters the table when a row is
     * created by copy or insertOrUpdate, and the proxy never changes it.
     */
    @Override
    public void setUid(String value)
    {

            if (!this.proxyState.g()) {
                this.proxyState.e().d();
                throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
            }


    }

    /**
     * id is a nullable INTEGER column, so the getter tests isNull before getLong and returns a
     * boxed Long. A caller that unboxes the result into a long gets a NullPointerException for a
     * null cell.
     */
    @Override
    public Long getId()
    {

        this.proxyState.e().d();

        // Without this test the null state could not be reported, because getLong yields a
        // primitive.
        if (this.proxyState.f().isNull(this.columnInfo.idIndex)) {
            return null;
        }

        return this.proxyState.f().getLong(this.columnInfo.idIndex);
    }

    /**
     * Two write paths. When proxyState.g() is true, the call is dropped if proxyState.c() is
     * false; otherwise the value goes to the row's Table by object key, through K for null or J
     * for a number, each with a trailing true. When g() is false, the realm's d() runs first and
     * the Row itself is written with setNull or setLong. Every nullable setter below has this same
     * shape.
     */
    @Override
    public void setId(Long value)
    {

            {
                // This branch never calls e().d(). Only the g() false branch below does.
                if (this.proxyState.g()) {
                    // When c() is false the new value is discarded silently, and no exception
                    // tells the caller.
                    if (!this.proxyState.c()) {
                        return;
                    }
                    // The Table is reached from the Row and addressed by getObjectKey, so the
                    // write lands on this object's row even though it bypasses the Row setters.
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        // A null Long clears the cell through K instead of J.
                        row.getTable().K(this.columnInfo.idIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().J(this.columnInfo.idIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    // The row path runs the realm's d() before writing, just as the getters do
                    // before reading.
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.idIndex);
                    } else {
                        this.proxyState.f().setLong(this.columnInfo.idIndex, value);
                    }

                }

            }
    }

    /**
     * sessionId uses a primitive long, so there is no isNull test. In the schema its last flag is
     * true, as for the other primitive columns.
     */
    @Override
    public long getSessionId()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getLong(this.columnInfo.sessionIdIndex);
    }

    /**
     * Primitive setter: it has no null branch, and on the table path the long goes straight to J
     * with the column index and object key.
     */
    @Override
    public void setSessionId(long value)
    {

            if (this.proxyState.g()) {
                if (!this.proxyState.c()) {
                    return;
                }
                final Row row = this.proxyState.f();
                {
                    row.getTable().J(this.columnInfo.sessionIdIndex, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.e().d();
                this.proxyState.f().setLong(this.columnInfo.sessionIdIndex, value);
            }
    }

    /**
     * Reads itemId as a primitive long, using the same prelude and no null test as getSessionId.
     */
    @Override
    public long getItemId()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getLong(this.columnInfo.itemIdIndex);
    }

    /**
     * Same shape as setSessionId, writing to itemIdIndex. With g() true and c() false the value is
     * discarded.
     */
    @Override
    public void setItemId(long value)
    {

            if (this.proxyState.g()) {
                if (!this.proxyState.c()) {
                    return;
                }
                final Row row = this.proxyState.f();
                {
                    row.getTable().J(this.columnInfo.itemIdIndex, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.e().d();
                this.proxyState.f().setLong(this.columnInfo.itemIdIndex, value);
            }
    }

    /**
     * The column holds a long that is narrowed with (int). A stored 4294967297 (2^32 + 1) would
     * read back as 1, because only the low 32 bits survive the cast.
     */
    @Override
    public int getStockType()
    {

        this.proxyState.e().d();

        return (int) this.proxyState.f().getLong(this.columnInfo.stockTypeIndex);
    }

    /**
     * The int widens to long for both J and setLong, so any value written here reads back
     * unchanged through getStockType.
     */
    @Override
    public void setStockType(int value)
    {

            if (this.proxyState.g()) {
                if (!this.proxyState.c()) {
                    return;
                }
                final Row row = this.proxyState.f();
                {
                    row.getTable().J(this.columnInfo.stockTypeIndex, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.e().d();
                this.proxyState.f().setLong(this.columnInfo.stockTypeIndex, value);
            }
    }

    /**
     * String getters skip the isNull test that the Long and Date getters make, and return
     * getString's result directly.
     */
    @Override
    public String getItemName()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.itemNameIndex);
    }

    /**
     * String setter: null goes to K on the table path or to setNull on the row path, and any other
     * value goes to L or setString. Both paths address itemNameIndex.
     */
    @Override
    public void setItemName(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    // The null check picks a different Table method, K, because L is handed a
                    // String value.
                    if (value == null) {
                        row.getTable().K(this.columnInfo.itemNameIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.itemNameIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.itemNameIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.itemNameIndex, value);
                    }

                }

            }
    }

    /**
     * Reads itemCode from its own String column, independent of itemName and itemType.
     */
    @Override
    public String getItemCode()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.itemCodeIndex);
    }

    /**
     * Same String-setter pattern as setItemName, targeting itemCodeIndex.
     */
    @Override
    public void setItemCode(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.itemCodeIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.itemCodeIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.itemCodeIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.itemCodeIndex, value);
                    }

                }

            }
    }

    /**
     * itemType is a STRING column, so whatever text was written comes back as is, with no
     * conversion to another type.
     */
    @Override
    public String getItemType()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.itemTypeIndex);
    }

    /**
     * Writes itemType with the shared pattern: K or L on the table path, setNull or setString on
     * the row path.
     */
    @Override
    public void setItemType(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.itemTypeIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.itemTypeIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.itemTypeIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.itemTypeIndex, value);
                    }

                }

            }
    }

    /**
     * Reads alternateLookup, another nullable String column.
     */
    @Override
    public String getAlternateLookup()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.alternateLookupIndex);
    }

    /**
     * Null and non-null values follow the same two paths as every String setter here.
     */
    @Override
    public void setAlternateLookup(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.alternateLookupIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.alternateLookupIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.alternateLookupIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.alternateLookupIndex, value);
                    }

                }

            }
    }

    /**
     * Boolean column with the primitive flag in the schema. It is read with getBoolean and has no
     * null test.
     */
    @Override
    public boolean isBatchControl()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getBoolean(this.columnInfo.batchControlIndex);
    }

    /**
     * Boolean writes use F on the table path and setBoolean on the row path.
     */
    @Override
    public void setBatchControl(boolean value)
    {

            if (this.proxyState.g()) {
                if (!this.proxyState.c()) {
                    return;
                }
                final Row row = this.proxyState.f();
                {
                    row.getTable().F(this.columnInfo.batchControlIndex, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.e().d();
                this.proxyState.f().setBoolean(this.columnInfo.batchControlIndex, value);
            }
    }

    /**
     * Reads batchNumber as a String. The schema gives it the same flags as the other text columns.
     */
    @Override
    public String getBatchNumber()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.batchNumberIndex);
    }

    /**
     * Writes batchNumber through the shared String-setter pattern, so null clears the cell.
     */
    @Override
    public void setBatchNumber(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.batchNumberIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.batchNumberIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.batchNumberIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.batchNumberIndex, value);
                    }

                }

            }
    }

    /**
     * batchOutletId is text despite the Id suffix, and is read with getString.
     */
    @Override
    public String getBatchOutletId()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.batchOutletIdIndex);
    }

    /**
     * Because the column is STRING, the value goes to L or setString, not to J or setLong as
     * numeric ids do.
     */
    @Override
    public void setBatchOutletId(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.batchOutletIdIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.batchOutletIdIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.batchOutletIdIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.batchOutletIdIndex, value);
                    }

                }

            }
    }

    /**
     * Date column that may be null, so isNull is tested before getDate and a null cell returns
     * null.
     */
    @Override
    public Date getBatchExpiry()
    {

        this.proxyState.e().d();

        if (this.proxyState.f().isNull(this.columnInfo.batchExpiryIndex)) {
            return null;
        }

        return this.proxyState.f().getDate(this.columnInfo.batchExpiryIndex);
    }

    /**
     * Date writes use G on the table path and setDate on the row path. Null clears the cell with K
     * or setNull, like the other nullable columns.
     */
    @Override
    public void setBatchExpiry(Date value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.batchExpiryIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().G(this.columnInfo.batchExpiryIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.batchExpiryIndex);
                    } else {
                        this.proxyState.f().setDate(this.columnInfo.batchExpiryIndex, value);
                    }

                }

            }
    }

    /**
     * Reads matrixBarcode as a nullable String.
     */
    @Override
    public String getMatrixBarcode()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.matrixBarcodeIndex);
    }

    /**
     * Writes matrixBarcode with the usual two-path String pattern.
     */
    @Override
    public void setMatrixBarcode(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.matrixBarcodeIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.matrixBarcodeIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.matrixBarcodeIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.matrixBarcodeIndex, value);
                    }

                }

            }
    }

    /**
     * matrixX is a STRING column despite its name, so it carries text, not a number.
     */
    @Override
    public String getMatrixX()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.matrixXIndex);
    }

    /**
     * A numeric coordinate would have to be converted to text by the caller before it reaches L or
     * setString here.
     */
    @Override
    public void setMatrixX(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.matrixXIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.matrixXIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.matrixXIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.matrixXIndex, value);
                    }

                }

            }
    }

    /**
     * matrixY, like matrixX, is stored as text.
     */
    @Override
    public String getMatrixY()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.matrixYIndex);
    }

    /**
     * Same String pattern as setMatrixX, targeting matrixYIndex.
     */
    @Override
    public void setMatrixY(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.matrixYIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.matrixYIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.matrixYIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.matrixYIndex, value);
                    }

                }

            }
    }

    /**
     * Reads serialNumber as a nullable String.
     */
    @Override
    public String getSerialNumber()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.serialNumberIndex);
    }

    /**
     * Writes serialNumber. A null argument clears the cell instead of storing text.
     */
    @Override
    public void setSerialNumber(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.serialNumberIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.serialNumberIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.serialNumberIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.serialNumberIndex, value);
                    }

                }

            }
    }

    /**
     * Reads alternateSerialNumber, which is kept in its own column apart from serialNumber.
     */
    @Override
    public String getAlternateSerialNumber()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.alternateSerialNumberIndex);
    }

    /**
     * Writes alternateSerialNumber through the shared String-setter pattern.
     */
    @Override
    public void setAlternateSerialNumber(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.alternateSerialNumberIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.alternateSerialNumberIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.alternateSerialNumberIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.alternateSerialNumberIndex, value);
                    }

                }

            }
    }

    /**
     * cellId, like id, is a boxed Long on a nullable INTEGER column, with the same isNull guard
     * before getLong.
     */
    @Override
    public Long getCellId()
    {

        this.proxyState.e().d();

        if (this.proxyState.f().isNull(this.columnInfo.cellIdIndex)) {
            return null;
        }

        return this.proxyState.f().getLong(this.columnInfo.cellIdIndex);
    }

    /**
     * Nullable Long setter: K clears and J writes on the table path, while setNull and setLong do
     * the same on the row path.
     */
    @Override
    public void setCellId(Long value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.cellIdIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().J(this.columnInfo.cellIdIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.cellIdIndex);
                    } else {
                        this.proxyState.f().setLong(this.columnInfo.cellIdIndex, value);
                    }

                }

            }
    }

    /**
     * Reads cellUnit as a nullable String.
     */
    @Override
    public String getCellUnit()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.cellUnitIndex);
    }

    /**
     * Writes cellUnit with the usual String pattern.
     */
    @Override
    public void setCellUnit(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.cellUnitIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.cellUnitIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.cellUnitIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.cellUnitIndex, value);
                    }

                }

            }
    }

    /**
     * cellOutletId is text, read with getString like batchOutletId.
     */
    @Override
    public String getCellOutletId()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.cellOutletIdIndex);
    }

    /**
     * Writes cellOutletId. As with batchOutletId, the value is stored as a String.
     */
    @Override
    public void setCellOutletId(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.cellOutletIdIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.cellOutletIdIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.cellOutletIdIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.cellOutletIdIndex, value);
                    }

                }

            }
    }

    /**
     * quantity is the only DOUBLE column. It is read with getDouble and has no null state.
     */
    @Override
    public double getQuantity()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getDouble(this.columnInfo.quantityIndex);
    }

    /**
     * Double writes go through H on the table path and setDouble on the row path. There is no null
     * branch because the parameter is primitive.
     */
    @Override
    public void setQuantity(double value)
    {

            if (this.proxyState.g()) {
                if (!this.proxyState.c()) {
                    return;
                }
                final Row row = this.proxyState.f();
                {
                    row.getTable().H(this.columnInfo.quantityIndex, row.getObjectKey(), value, true);
                }
            } else {
                this.proxyState.e().d();
                this.proxyState.f().setDouble(this.columnInfo.quantityIndex, value);
            }
    }

    /**
     * Reads scanCode as a nullable String.
     */
    @Override
    public String getScanCode()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.scanCodeIndex);
    }

    /**
     * Writes scanCode through the shared String-setter pattern.
     */
    @Override
    public void setScanCode(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.scanCodeIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.scanCodeIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.scanCodeIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.scanCodeIndex, value);
                    }

                }

            }
    }

    /**
     * Reads scanType, a STRING column, so any type code is kept as text.
     */
    @Override
    public String getScanType()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.scanTypeIndex);
    }

    /**
     * Writes scanType. Null clears the cell on both paths.
     */
    @Override
    public void setScanType(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.scanTypeIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.scanTypeIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.scanTypeIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.scanTypeIndex, value);
                    }

                }

            }
    }

    /**
     * parentUid is a plain String column, not a link, so copying this row never follows or copies
     * another object.
     */
    @Override
    public String getParentUid()
    {

        this.proxyState.e().d();

        return this.proxyState.f().getString(this.columnInfo.parentUidIndex);
    }

    /**
     * Writes parentUid as text. Nothing checks that another row carries this uid.
     */
    @Override
    public void setParentUid(String value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.parentUidIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().L(this.columnInfo.parentUidIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.parentUidIndex);
                    } else {
                        this.proxyState.f().setString(this.columnInfo.parentUidIndex, value);
                    }

                }

            }
    }

    /**
     * Nullable Date read, guarded by isNull like getBatchExpiry.
     */
    @Override
    public Date getCreateDateTime()
    {

        this.proxyState.e().d();

        if (this.proxyState.f().isNull(this.columnInfo.createDateTimeIndex)) {
            return null;
        }

        return this.proxyState.f().getDate(this.columnInfo.createDateTimeIndex);
    }

    /**
     * Writes createDateTime with G or setDate, or clears it with K or setNull. The proxy does not
     * fill the value in by itself.
     */
    @Override
    public void setCreateDateTime(Date value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.createDateTimeIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().G(this.columnInfo.createDateTimeIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.createDateTimeIndex);
                    } else {
                        this.proxyState.f().setDate(this.columnInfo.createDateTimeIndex, value);
                    }

                }

            }
    }

    /**
     * Nullable Date read, guarded by isNull like the other Date getters.
     */
    @Override
    public Date getModifyDateTime()
    {

        this.proxyState.e().d();

        if (this.proxyState.f().isNull(this.columnInfo.modifyDateTimeIndex)) {
            return null;
        }

        return this.proxyState.f().getDate(this.columnInfo.modifyDateTimeIndex);
    }

    /**
     * Writes modifyDateTime the same way as setCreateDateTime. Neither setter updates the other
     * column.
     */
    @Override
    public void setModifyDateTime(Date value)
    {

            {
                if (this.proxyState.g()) {
                    if (!this.proxyState.c()) {
                        return;
                    }
                    final Row row = this.proxyState.f();
                    if (value == null) {
                        row.getTable().K(this.columnInfo.modifyDateTimeIndex, row.getObjectKey(), true);
                    } else {
                        row.getTable().G(this.columnInfo.modifyDateTimeIndex, row.getObjectKey(), value, true);
                    }
                } else {
                    this.proxyState.e().d();
                    if (value == null) {
                        this.proxyState.f().setNull(this.columnInfo.modifyDateTimeIndex);
                    } else {
                        this.proxyState.f().setDate(this.columnInfo.modifyDateTimeIndex, value);
                    }

                }

            }
    }

    /**
     * Builds the schema held in expectedObjectSchemaInfo. Each column name here must equal the
     * string that ReceiveItemColumnInfo's constructor looks up, or that lookup asks for a name
     * this schema does not declare.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The table name "QuateLorItem" differs from the Java class name. The same
        // string is used in the column info lookup and in toString, so all three must change
        // together. The 27 here has to match the number of columns added below and the count
        // passed to ColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuateLorItem", false, 27, 0);
        // uid is the only column whose first flag after the type is true. The copy and insert
        // routines search this column to find an existing row.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        // id passes false for its last flag and is read through a boxed Long that may be null.
        builder.c("id", RealmFieldType.INTEGER, false, false, false);
        // The last flag is true for exactly five columns, sessionId, itemId, stockType,
        // batchControl and quantity, which are the ones whose accessors use primitive types.
        // String, Long and Date columns pass false, and their getters can return null.
        builder.c("sessionId", RealmFieldType.INTEGER, false, false, true);
        builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("stockType", RealmFieldType.INTEGER, false, false, true);
        builder.c("itemName", RealmFieldType.STRING, false, false, false);
        builder.c("itemCode", RealmFieldType.STRING, false, false, false);
        builder.c("itemType", RealmFieldType.STRING, false, false, false);
        builder.c("alternateLookup", RealmFieldType.STRING, false, false, false);
        builder.c("batchControl", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("batchNumber", RealmFieldType.STRING, false, false, false);
        builder.c("batchOutletId", RealmFieldType.STRING, false, false, false);
        // DATE columns map to java.util.Date accessors. insertOrUpdate stores them through getTime
        // as milliseconds.
        builder.c("batchExpiry", RealmFieldType.DATE, false, false, false);
        builder.c("matrixBarcode", RealmFieldType.STRING, false, false, false);
        builder.c("matrixX", RealmFieldType.STRING, false, false, false);
        builder.c("matrixY", RealmFieldType.STRING, false, false, false);
        builder.c("serialNumber", RealmFieldType.STRING, false, false, false);
        builder.c("alternateSerialNumber", RealmFieldType.STRING, false, false, false);
        builder.c("cellId", RealmFieldType.INTEGER, false, false, false);
        builder.c("cellUnit", RealmFieldType.STRING, false, false, false);
        builder.c("cellOutletId", RealmFieldType.STRING, false, false, false);
        // quantity is declared DOUBLE to match getDouble and setDouble in its accessors.
        builder.c("quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("scanCode", RealmFieldType.STRING, false, false, false);
        builder.c("scanType", RealmFieldType.STRING, false, false, false);
        // parentUid is declared as STRING, not as a link type, which is why no copy routine
        // recurses into it.
        builder.c("parentUid", RealmFieldType.STRING, false, false, false);
        builder.c("createDateTime", RealmFieldType.DATE, false, false, false);
        builder.c("modifyDateTime", RealmFieldType.DATE, false, false, false);
        // The builder's e() result is what this method returns and what the static field keeps.
        return builder.e();
    }

    /**
     * Returns the instance built at class initialization. No new schema is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a fresh ReceiveItemColumnInfo whose indices are resolved against the given schema.
     */
    public static ReceiveItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReceiveItemColumnInfo(schemaInfo);
    }

    /**
     * Fills the shared context with the realm, the row and the ReceiveItem column info, constructs
     * the proxy, then calls a() on the context. The order matters because V2 takes its column info
     * and proxy state from that context.
     */
    static y0 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // Column info comes from realm.r().e(ReceiveItem.class), so the proxy uses the indices
        // resolved for this realm, not ones passed in by a caller.
        objectContext.g(realm, row, realm.r().e(ReceiveItem.class), false, Collections.<String>emptyList());
        y0 proxyObject = new y0();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns a managed ReceiveItem for object. That is the object itself if it already belongs to
     * a realm at this path, or a cached result, or the existing row with the same uid updated in
     * place when update is true, or otherwise a new row built by copy.
     */
    public static ReceiveItem copyOrUpdate(Realm realm, ReceiveItemColumnInfo columnInfo, ReceiveItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which RealmObject.c is false and which have a realm are checked against
        // this realm. Plain ReceiveItem instances go straight to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.E2().e() != null) {
                final BaseRealm otherRealm = cachedRealmObject.E2().e();
                // The two realms' c fields must be equal, or the copy is refused with
                // IllegalArgumentException before anything is written.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives here, so it is returned as is and no
                // row is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // The cache maps source objects to proxies already produced in this pass, so a source met
        // twice yields the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReceiveItem) cachedRealmObject;
        } else {
            y0 realmObject = null;
            // canUpdate starts as the caller's flag and is cleared when no row carries the uid,
            // which turns the request into a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                // Looks up the table for the model class, the same table copy and insertOrUpdate
                // write to.
                Table table = realm.V(ReceiveItem.class);
                long pkColumnIndex = columnInfo.uidIndex;
                long rowIndex;
                String value = object.getUid();
                // A null uid is searched with g and a non-null uid with h. A result of -1 means no
                // row matched.
                if (value == null) {
                    rowIndex = table.g(pkColumnIndex);
                } else {
                    rowIndex = table.h(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // table.u(rowIndex) yields the row the new proxy will wrap. The context is
                        // filled before construction so that V2 can read it.
                        objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new y0();
                        // The proxy is cached under the source before update runs, so any lookup
                        // during the update already finds it.
                        cache.put(object, realmObject);
                    } finally {
                        // a() sits in finally, so it is reached even if construction throws.
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                // update overwrites the found row's columns with object's values and returns the
                // proxy made above.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // copy receives the caller's original update flag, not canUpdate.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Writes each column of newObject into an OsObjectBuilder for the ReceiveItem table, builds
     * the row with r(), wraps it with newProxyInstance and caches the proxy under newObject. A
     * cache hit returns the earlier proxy without touching the table.
     */
    public static ReceiveItem copy(Realm realm, ReceiveItemColumnInfo columnInfo, ReceiveItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReceiveItem) cachedRealmObject;
        } else {
            Table table = realm.V(ReceiveItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The builder method follows the value type: p for String, h for Long and long, g for
            // the int stockType, b for the boolean, c for Date and d for double. update uses the
            // same pairing.
            builder.p(columnInfo.uidIndex, newObject.getUid());
            builder.h(columnInfo.idIndex, newObject.getId());
            builder.h(columnInfo.sessionIdIndex, newObject.getSessionId());
            builder.h(columnInfo.itemIdIndex, newObject.getItemId());
            // stockType alone goes through g, matching its int accessor, while the other integer
            // columns use h.
            builder.g(columnInfo.stockTypeIndex, newObject.getStockType());
            builder.p(columnInfo.itemNameIndex, newObject.getItemName());
            builder.p(columnInfo.itemCodeIndex, newObject.getItemCode());
            builder.p(columnInfo.itemTypeIndex, newObject.getItemType());
            builder.p(columnInfo.alternateLookupIndex, newObject.getAlternateLookup());
            builder.b(columnInfo.batchControlIndex, newObject.isBatchControl());
            builder.p(columnInfo.batchNumberIndex, newObject.getBatchNumber());
            builder.p(columnInfo.batchOutletIdIndex, newObject.getBatchOutletId());
            // Date values, null or not, go through c. The builder receives the Date object, not
            // its milliseconds.
            builder.c(columnInfo.batchExpiryIndex, newObject.getBatchExpiry());
            builder.p(columnInfo.matrixBarcodeIndex, newObject.getMatrixBarcode());
            builder.p(columnInfo.matrixXIndex, newObject.getMatrixX());
            builder.p(columnInfo.matrixYIndex, newObject.getMatrixY());
            builder.p(columnInfo.serialNumberIndex, newObject.getSerialNumber());
            builder.p(columnInfo.alternateSerialNumberIndex, newObject.getAlternateSerialNumber());
            builder.h(columnInfo.cellIdIndex, newObject.getCellId());
            builder.p(columnInfo.cellUnitIndex, newObject.getCellUnit());
            builder.p(columnInfo.cellOutletIdIndex, newObject.getCellOutletId());
            // quantity is the only value handed to d.
            builder.d(columnInfo.quantityIndex, newObject.getQuantity());
            builder.p(columnInfo.scanCodeIndex, newObject.getScanCode());
            builder.p(columnInfo.scanTypeIndex, newObject.getScanType());
            builder.p(columnInfo.parentUidIndex, newObject.getParentUid());
            builder.c(columnInfo.createDateTimeIndex, newObject.getCreateDateTime());
            builder.c(columnInfo.modifyDateTimeIndex, newObject.getModifyDateTime());
            // newProxyInstance binds the proxy to the row that r() produced, so the returned
            // object reads the stored values, not newObject's fields.
            y0 realmObject = newProxyInstance(realm, builder.r());
            // Caching after creation means a second copy of the same newObject in this pass
            // returns this proxy instead of adding another row.
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    /**
     * Writes object into the table without building a proxy and returns its row index. A proxy
     * already in a realm at this path only returns its object key and writes nothing. Otherwise
     * the row is found by uid or created with that uid, and every other column is overwritten from
     * object.
     */
    public static long insertOrUpdate(Realm realm, ReceiveItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)
            && ((RealmObjectProxy) object).E2().e() != null
            && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
            // Returns the existing row's key without copying, because the object is already stored
            // at this path.
            return ((RealmObjectProxy) object).E2().f().getObjectKey();
        }
        Table table = realm.V(ReceiveItem.class);
        // All writes below go through static native setters on this pointer, skipping Row and
        // ProxyState.
        long tableNativePtr = table.getNativePtr();
        // The column info is taken from the realm, not passed in, unlike copy and update.
        ReceiveItemColumnInfo columnInfo = (ReceiveItemColumnInfo) realm.r().e(ReceiveItem.class);
        long pkColumnIndex = columnInfo.uidIndex;
        long rowIndex;
        String primaryKeyValue = object.getUid();
        // Null and non-null uids use different native finds. With a null uid, the first row whose
        // uid is null is the one reused.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this uid, so a new row is created with it. For a uid "A" absent from
        // the table, one row keyed "A" is added and its remaining columns are filled below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the columns are written. insertOrUpdateList checks this cache to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        // Nullable columns are written as null when the getter returns null, so an update clears
        // old values instead of keeping them.
        Long idValue = object.getId();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        // Primitive columns have no null branch. The getter's value is written every time.
        Table.nativeSetLong(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, object.getSessionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getItemId(), false);
        // The int stockType is widened and stored with nativeSetLong, like the true long columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getStockType(), false);
        String realmGet$itemName = object.getItemName();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
        }
        String realmGet$itemCode = object.getItemCode();
        if (realmGet$itemCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$itemCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
        }
        String realmGet$itemType = object.getItemType();
        if (realmGet$itemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$itemType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
        }
        String realmGet$alternateLookup = object.getAlternateLookup();
        if (realmGet$alternateLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, realmGet$alternateLookup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, false);
        }
        // The boolean is written with nativeSetBoolean, with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.batchControlIndex, rowIndex, object.isBatchControl(), false);
        String realmGet$batchNumber = object.getBatchNumber();
        if (realmGet$batchNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, realmGet$batchNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, false);
        }
        String realmGet$batchOutletId = object.getBatchOutletId();
        if (realmGet$batchOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$batchOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
        }
        Date realmGet$batchExpiry = object.getBatchExpiry();
        if (realmGet$batchExpiry != null) {
            // Dates are stored as getTime() milliseconds. A Date 1500 ms after the epoch is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, realmGet$batchExpiry.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, false);
        }
        String realmGet$matrixBarcode = object.getMatrixBarcode();
        if (realmGet$matrixBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$matrixBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
        }
        String realmGet$matrixX = object.getMatrixX();
        if (realmGet$matrixX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixXIndex, rowIndex, realmGet$matrixX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixXIndex, rowIndex, false);
        }
        String realmGet$matrixY = object.getMatrixY();
        if (realmGet$matrixY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixYIndex, rowIndex, realmGet$matrixY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixYIndex, rowIndex, false);
        }
        String realmGet$serialNumber = object.getSerialNumber();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
        }
        String realmGet$alternateSerialNumber = object.getAlternateSerialNumber();
        if (realmGet$alternateSerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, realmGet$alternateSerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, false);
        }
        // cellId is the second nullable Long. A null clears it with nativeSetNull instead of
        // storing zero.
        Long realmGet$cellId = object.getCellId();
        if (realmGet$cellId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cellIdIndex, rowIndex, realmGet$cellId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cellIdIndex, rowIndex, false);
        }
        String realmGet$cellUnit = object.getCellUnit();
        if (realmGet$cellUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cellUnitIndex, rowIndex, realmGet$cellUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cellUnitIndex, rowIndex, false);
        }
        String realmGet$cellOutletId = object.getCellOutletId();
        if (realmGet$cellOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cellOutletIdIndex, rowIndex, realmGet$cellOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cellOutletIdIndex, rowIndex, false);
        }
        // quantity is written with nativeSetDouble, the only double write in this method.
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.getQuantity(), false);
        String realmGet$scanCode = object.getScanCode();
        if (realmGet$scanCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scanCodeIndex, rowIndex, realmGet$scanCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scanCodeIndex, rowIndex, false);
        }
        String realmGet$scanType = object.getScanType();
        if (realmGet$scanType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scanTypeIndex, rowIndex, realmGet$scanType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scanTypeIndex, rowIndex, false);
        }
        // parentUid is stored as text only. No other row is inserted or looked up for it.
        String realmGet$parentUid = object.getParentUid();
        if (realmGet$parentUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentUidIndex, rowIndex, realmGet$parentUid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentUidIndex, rowIndex, false);
        }
        Date realmGet$createDateTime = object.getCreateDateTime();
        if (realmGet$createDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateTimeIndex, rowIndex, realmGet$createDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDateTimeIndex, rowIndex, false);
        }
        Date realmGet$modifyDateTime = object.getModifyDateTime();
        if (realmGet$modifyDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifyDateTimeIndex, rowIndex, realmGet$modifyDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyDateTimeIndex, rowIndex, false);
        }
        // Returns the row index, whether the row was found or newly created.
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate logic for each ReceiveItem from the iterator, resolving the table
     * pointer and column info once for the whole batch. Objects already in cache are skipped, so a
     * source appearing twice is written once. Every element is cast to ReceiveItem, so any other
     * model type in the iterator throws ClassCastException.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.V(ReceiveItem.class);
        long tableNativePtr = table.getNativePtr();
        ReceiveItemColumnInfo columnInfo = (ReceiveItemColumnInfo) realm.r().e(ReceiveItem.class);
        long pkColumnIndex = columnInfo.uidIndex;
        ReceiveItem object = null;
        while (objects.hasNext()) {
            object = (ReceiveItem) objects.next();
            // A skipped object keeps the row index stored the first time it was seen.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.c(object)
                    && ((RealmObjectProxy) object).E2().e() != null
                    && ((RealmObjectProxy) object).E2().e().getPath().equals(realm.getPath())) {
                    // A proxy already in a realm at this path is cached under its own object key,
                    // and its columns are left as they are.
                    cache.put(object, ((RealmObjectProxy) object).E2().f().getObjectKey());
                    continue;
                }
                // The uid lookup matches insertOrUpdate: native find by null or by string, then
                // row creation on -1.
                String primaryKeyValue = object.getUid();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A missing uid produces a new row keyed by that uid before any other column
                    // is set.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before writing, so a later duplicate of this object in the same iterator
                // is skipped.
                cache.put(object, rowIndex);
                // From here on each column is written exactly as insertOrUpdate writes it, with
                // null clearing the nullable ones.
                Long idValue = object.getId();
                if (idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sessionIdIndex, rowIndex, object.getSessionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getItemId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getStockType(), false);
                String realmGet$itemName = object.getItemName();
                if (realmGet$itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
                }
                String realmGet$itemCode = object.getItemCode();
                if (realmGet$itemCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$itemCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
                }
                String realmGet$itemType = object.getItemType();
                if (realmGet$itemType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$itemType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
                }
                String realmGet$alternateLookup = object.getAlternateLookup();
                if (realmGet$alternateLookup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, realmGet$alternateLookup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.batchControlIndex, rowIndex, object.isBatchControl(), false);
                String realmGet$batchNumber = object.getBatchNumber();
                if (realmGet$batchNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, realmGet$batchNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, false);
                }
                String realmGet$batchOutletId = object.getBatchOutletId();
                if (realmGet$batchOutletId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$batchOutletId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
                }
                Date realmGet$batchExpiry = object.getBatchExpiry();
                if (realmGet$batchExpiry != null) {
                    // Dates again go in as getTime() milliseconds.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, realmGet$batchExpiry.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, false);
                }
                String realmGet$matrixBarcode = object.getMatrixBarcode();
                if (realmGet$matrixBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$matrixBarcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
                }
                String realmGet$matrixX = object.getMatrixX();
                if (realmGet$matrixX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixXIndex, rowIndex, realmGet$matrixX, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixXIndex, rowIndex, false);
                }
                String realmGet$matrixY = object.getMatrixY();
                if (realmGet$matrixY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixYIndex, rowIndex, realmGet$matrixY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixYIndex, rowIndex, false);
                }
                String realmGet$serialNumber = object.getSerialNumber();
                if (realmGet$serialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
                }
                String realmGet$alternateSerialNumber = object.getAlternateSerialNumber();
                if (realmGet$alternateSerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, realmGet$alternateSerialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, false);
                }
                Long realmGet$cellId = object.getCellId();
                if (realmGet$cellId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cellIdIndex, rowIndex, realmGet$cellId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cellIdIndex, rowIndex, false);
                }
                String realmGet$cellUnit = object.getCellUnit();
                if (realmGet$cellUnit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cellUnitIndex, rowIndex, realmGet$cellUnit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cellUnitIndex, rowIndex, false);
                }
                String realmGet$cellOutletId = object.getCellOutletId();
                if (realmGet$cellOutletId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cellOutletIdIndex, rowIndex, realmGet$cellOutletId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cellOutletIdIndex, rowIndex, false);
                }
                // The double quantity is written unconditionally, like the other primitive
                // columns.
                Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.getQuantity(), false);
                String realmGet$scanCode = object.getScanCode();
                if (realmGet$scanCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scanCodeIndex, rowIndex, realmGet$scanCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scanCodeIndex, rowIndex, false);
                }
                String realmGet$scanType = object.getScanType();
                if (realmGet$scanType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scanTypeIndex, rowIndex, realmGet$scanType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scanTypeIndex, rowIndex, false);
                }
                String realmGet$parentUid = object.getParentUid();
                if (realmGet$parentUid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentUidIndex, rowIndex, realmGet$parentUid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentUidIndex, rowIndex, false);
                }
                Date realmGet$createDateTime = object.getCreateDateTime();
                if (realmGet$createDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateTimeIndex, rowIndex, realmGet$createDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createDateTimeIndex, rowIndex, false);
                }
                Date realmGet$modifyDateTime = object.getModifyDateTime();
                if (realmGet$modifyDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifyDateTimeIndex, rowIndex, realmGet$modifyDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyDateTimeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ReceiveItem holding the values of realmObject. Returns null past
     * maxDepth or for a null input. The cache keeps each result with the depth at which it was
     * made, so the same source yields one unmanaged instance.
     */
    public static ReceiveItem createDetachedCopy(ReceiveItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, depth 0 is copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReceiveItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReceiveItem();
            // A new ReceiveItem is cached under the source together with the current depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Found again at the same or a greater depth, so the earlier copy is returned
                // without refilling it.
                return (ReceiveItem) cachedObject.b;
            } else {
                // Found before at depth 2 and now at depth 1: since 1 < 2, the same unmanaged
                // instance is refilled below and its recorded depth lowered to 1.
                unmanagedObject = (ReceiveItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Each column is copied onto the ReceiveItem with its plain setters, with values read
        // through realmObject's getters. The copy has no links to follow, so depth matters only
        // for the cache.
        unmanagedObject.setUid(realmObject.getUid());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setSessionId(realmObject.getSessionId());
        unmanagedObject.setItemId(realmObject.getItemId());
        unmanagedObject.setStockType(realmObject.getStockType());
        unmanagedObject.setItemName(realmObject.getItemName());
        unmanagedObject.setItemCode(realmObject.getItemCode());
        unmanagedObject.setItemType(realmObject.getItemType());
        unmanagedObject.setAlternateLookup(realmObject.getAlternateLookup());
        unmanagedObject.setBatchControl(realmObject.isBatchControl());
        unmanagedObject.setBatchNumber(realmObject.getBatchNumber());
        unmanagedObject.setBatchOutletId(realmObject.getBatchOutletId());
        unmanagedObject.setBatchExpiry(realmObject.getBatchExpiry());
        unmanagedObject.setMatrixBarcode(realmObject.getMatrixBarcode());
        unmanagedObject.setMatrixX(realmObject.getMatrixX());
        unmanagedObject.setMatrixY(realmObject.getMatrixY());
        unmanagedObject.setSerialNumber(realmObject.getSerialNumber());
        unmanagedObject.setAlternateSerialNumber(realmObject.getAlternateSerialNumber());
        unmanagedObject.setCellId(realmObject.getCellId());
        unmanagedObject.setCellUnit(realmObject.getCellUnit());
        unmanagedObject.setCellOutletId(realmObject.getCellOutletId());
        unmanagedObject.setQuantity(realmObject.getQuantity());
        unmanagedObject.setScanCode(realmObject.getScanCode());
        unmanagedObject.setScanType(realmObject.getScanType());
        unmanagedObject.setParentUid(realmObject.getParentUid());
        unmanagedObject.setCreateDateTime(realmObject.getCreateDateTime());
        unmanagedObject.setModifyDateTime(realmObject.getModifyDateTime());
        return unmanagedObject;
    }

    /**
     * Rewrites the row behind realmObject with all 27 values of newObject through an
     * OsObjectBuilder finished by u(), then returns realmObject itself. No new proxy is made.
     */
    static ReceiveItem update(Realm realm, ReceiveItemColumnInfo columnInfo, ReceiveItem realmObject, ReceiveItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(ReceiveItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is supplied as well, so the builder holds the full column set. copyOrUpdate located
        // this row by the same uid.
        builder.p(columnInfo.uidIndex, newObject.getUid());
        builder.h(columnInfo.idIndex, newObject.getId());
        builder.h(columnInfo.sessionIdIndex, newObject.getSessionId());
        builder.h(columnInfo.itemIdIndex, newObject.getItemId());
        builder.g(columnInfo.stockTypeIndex, newObject.getStockType());
        builder.p(columnInfo.itemNameIndex, newObject.getItemName());
        builder.p(columnInfo.itemCodeIndex, newObject.getItemCode());
        builder.p(columnInfo.itemTypeIndex, newObject.getItemType());
        builder.p(columnInfo.alternateLookupIndex, newObject.getAlternateLookup());
        builder.b(columnInfo.batchControlIndex, newObject.isBatchControl());
        builder.p(columnInfo.batchNumberIndex, newObject.getBatchNumber());
        builder.p(columnInfo.batchOutletIdIndex, newObject.getBatchOutletId());
        builder.c(columnInfo.batchExpiryIndex, newObject.getBatchExpiry());
        builder.p(columnInfo.matrixBarcodeIndex, newObject.getMatrixBarcode());
        builder.p(columnInfo.matrixXIndex, newObject.getMatrixX());
        builder.p(columnInfo.matrixYIndex, newObject.getMatrixY());
        builder.p(columnInfo.serialNumberIndex, newObject.getSerialNumber());
        builder.p(columnInfo.alternateSerialNumberIndex, newObject.getAlternateSerialNumber());
        builder.h(columnInfo.cellIdIndex, newObject.getCellId());
        builder.p(columnInfo.cellUnitIndex, newObject.getCellUnit());
        builder.p(columnInfo.cellOutletIdIndex, newObject.getCellOutletId());
        builder.d(columnInfo.quantityIndex, newObject.getQuantity());
        builder.p(columnInfo.scanCodeIndex, newObject.getScanCode());
        builder.p(columnInfo.scanTypeIndex, newObject.getScanType());
        builder.p(columnInfo.parentUidIndex, newObject.getParentUid());
        builder.c(columnInfo.createDateTimeIndex, newObject.getCreateDateTime());
        builder.c(columnInfo.modifyDateTimeIndex, newObject.getModifyDateTime());
        // u() is the final call here, whereas copy ends with r() to obtain a new Row.
        builder.u();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.f(this) is false. Otherwise it lists one
     * {name:value} pair per column, joined by commas inside "QuateLorItem = proxy[...]". For uid
     * "A" and a null id the text begins "QuateLorItem = proxy[{uid:A},{id:null}".
     */
    @Override
    public String toString() {
        if (!RealmObject.f(this)) {
            return "Invalid object";
        }
        // The prefix uses the table name, not the Java class name.
        StringBuilder stringBuilder = new StringBuilder("QuateLorItem = proxy[");
        stringBuilder.append("{uid:");
        // Nullable values are fetched twice, once for the test and once to append, so each such
        // column costs two reads of the row.
        stringBuilder.append(getUid() != null ? getUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        // Primitive columns are appended directly, with no "null" text possible.
        stringBuilder.append(getSessionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(getItemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockType:");
        stringBuilder.append(getStockType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        stringBuilder.append(getItemName() != null ? getItemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemCode:");
        stringBuilder.append(getItemCode() != null ? getItemCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemType:");
        stringBuilder.append(getItemType() != null ? getItemType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateLookup:");
        stringBuilder.append(getAlternateLookup() != null ? getAlternateLookup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchControl:");
        stringBuilder.append(isBatchControl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchNumber:");
        stringBuilder.append(getBatchNumber() != null ? getBatchNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchOutletId:");
        stringBuilder.append(getBatchOutletId() != null ? getBatchOutletId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchExpiry:");
        // Dates are appended through Date.toString, so the text follows the default time zone.
        stringBuilder.append(getBatchExpiry() != null ? getBatchExpiry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixBarcode:");
        stringBuilder.append(getMatrixBarcode() != null ? getMatrixBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixX:");
        stringBuilder.append(getMatrixX() != null ? getMatrixX() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixY:");
        stringBuilder.append(getMatrixY() != null ? getMatrixY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNumber:");
        stringBuilder.append(getSerialNumber() != null ? getSerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateSerialNumber:");
        stringBuilder.append(getAlternateSerialNumber() != null ? getAlternateSerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellId:");
        stringBuilder.append(getCellId() != null ? getCellId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellUnit:");
        stringBuilder.append(getCellUnit() != null ? getCellUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellOutletId:");
        stringBuilder.append(getCellOutletId() != null ? getCellOutletId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        // The double is appended in Java's default double format, such as 2.0 for a quantity of
        // two.
        stringBuilder.append(getQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scanCode:");
        stringBuilder.append(getScanCode() != null ? getScanCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scanType:");
        stringBuilder.append(getScanType() != null ? getScanType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentUid:");
        stringBuilder.append(getParentUid() != null ? getParentUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDateTime:");
        stringBuilder.append(getCreateDateTime() != null ? getCreateDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyDateTime:");
        stringBuilder.append(getModifyDateTime() != null ? getModifyDateTime() : "null");
        stringBuilder.append("}");
        // Only the closing bracket follows the last pair, without a trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name from getTable().r() and the object key with the
     * usual 17/31 scheme. equals compares all three, so proxies that are equal produce the same
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.e().getPath();
        String tableName = this.proxyState.f().getTable().r();
        long objKey = this.proxyState.f().getObjectKey();

        int result = 17;
        // A null path adds 0 instead of calling hashCode.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 0x100000003, the high half 1 is XORed into the
        // low half 3, giving 2.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are exactly this class and share the realm path, the realm's
     * x(), the version ID reached through each realm's f, the table name and the object key.
     * Because getClass must match exactly, a plain ReceiveItem or a subclass is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison rejects plain ReceiveItem instances even when they hold the
        // same values.
        if (o == null || y0.class != o.getClass()) return false;

        y0 aReceiveItem = (y0)o;

        BaseRealm realm = this.proxyState.e();
        BaseRealm otherRealm = aReceiveItem.proxyState.e();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // The path comparison tolerates null: two null paths count as equal, and one null path
        // makes the proxies unequal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The realms' x() values must also be equal, on top of matching paths.
        if (realm.x() != otherRealm.x()) return false;
        // Proxies from realms at different versions are unequal even when path, table and key
        // match.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = this.proxyState.f().getTable().r();
        String otherTableName = aReceiveItem.proxyState.f().getTable().r();
        // Same null-tolerant comparison as for the path, applied to the table names.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The last test compares object keys within the table.
        if (this.proxyState.f().getObjectKey() != aReceiveItem.proxyState.f().getObjectKey()) return false;

        return true;
    }
}
