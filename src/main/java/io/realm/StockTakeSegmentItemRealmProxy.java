/*
 * Maps ReceiptEntry objects onto rows of the Realm table StockTakeSegmentItem, keyed by the uid
 * column. The nested column-info class resolves the 25 column names to column keys, and each proxy
 * getter or setter reaches its row through those keys, with a separate write path while the proxy
 * is under construction. copyOrUpdate chooses between copy and update by looking up the uid,
 * insertOrUpdate and insertOrUpdateList write fields straight into the native table, and
 * createDetachedCopy reads a row back into a plain ReceiptEntry. New proxies take their Realm, row
 * and column info from a thread-local object context that is set just before construction and
 * cleared after.
 */
package io.realm;

import app.group.ReceiptEntry;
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
 * Managed view of one StockTakeSegmentItem row, typed as ReceiptEntry. It keeps no field values of
 * its own, so every accessor below goes to the row. Accessor names often differ from the column
 * they touch (getAmount reads quantity, getQuantity reads customStockType), so check the column
 * index in each method before changing one.
 */
public class StockTakeSegmentItemRealmProxy extends ReceiptEntry
    implements RealmObjectProxy, StockTakeSegmentItemRealmProxyInterface {

    /**
     * Caches one column key per field of the StockTakeSegmentItem table, so accessors can index
     * the row without a name lookup on every call. Each proxy of the same schema reads these keys
     * through its columnInfo field.
     */
    static final class StockTakeSegmentItemColumnInfo extends ColumnInfo {
        /**
         * Key of the uid column, read by getUuid. copyOrUpdate, insertOrUpdate and
         * insertOrUpdateList search this column to find an existing row.
         */
        long uidIndex;
        /**
         * Key of the id column, read and written by getLocalId and setLocalId.
         */
        long idIndex;
        /**
         * Key of the sessionUid column, used by getUid and setUid rather than by the uid
         * accessors.
         */
        long sessionUidIndex;
        /**
         * Key of the quantity column, a double reached through getAmount and setAmount.
         */
        long quantityIndex;
        /**
         * Key of the updateOn date column, used by getTimestamp and setTimestamp.
         */
        long updateOnIndex;
        /**
         * Key of the itemId column, reached through getItemIdValue and setItemIdValue.
         */
        long itemIdIndex;
        /**
         * Key of the stockType column, stored as a long but exposed as an int by getKind and
         * setKind.
         */
        long stockTypeIndex;
        /**
         * Key of the itemName column, used by getTitleValue and setTitle.
         */
        long itemNameIndex;
        /**
         * Key of the itemCode column, used by getSubtitleValue and setSubtitle.
         */
        long itemCodeIndex;
        /**
         * Key of the itemType column, used by getCategoryValue and setCategory.
         */
        long itemTypeIndex;
        /**
         * Key of the alternateLookup column, used by getNoteValue and setNote.
         */
        long alternateLookupIndex;
        /**
         * Key of the batchControl boolean column, used by isSelectedValue and setSelected.
         */
        long batchControlIndex;
        /**
         * Key of the batchNumber column, used by getCommentValue and setComment.
         */
        long batchNumberIndex;
        /**
         * Key of the batchOutletId column, used by getCodeValue and setCode.
         */
        long batchOutletIdIndex;
        /**
         * Key of the batchExpiry date column, used by getDueDateValue and setDueDate.
         */
        long batchExpiryIndex;
        /**
         * Key of the matrixBarcode column, used by getSkuValue and setSku.
         */
        long matrixBarcodeIndex;
        /**
         * Key of the matrixX column, used by getBarcodeValue and setBarcode.
         */
        long matrixXIndex;
        /**
         * Key of the matrixY column, used by getLabelValue and setLabel.
         */
        long matrixYIndex;
        /**
         * Key of the serialNumber column, used by getUnitValue and setUnit.
         */
        long serialNumberIndex;
        /**
         * Key of the alternateSerialNumber column, used by getTagValue and setTag.
         */
        long alternateSerialNumberIndex;
        /**
         * Key of the storageId column, a long reached through getRevisionValue and setRevision.
         */
        long storageIdIndex;
        /**
         * Key of the storageName column, used by getGroupValue and setGroup.
         */
        long storageNameIndex;
        /**
         * Key of the storageOutletId column, used by getOwnerValue and setOwner.
         */
        long storageOutletIdIndex;
        /**
         * Key of the customStockType column, stored as a long and exposed as an int by getQuantity
         * and setQuantity.
         */
        long customStockTypeIndex;
        /**
         * Key of the customFieldName column, used by getExtra and setExtra.
         */
        long customFieldNameIndex;

        /**
         * Registers every column by name and keeps its key. For all 25 columns, the Java-side name
         * and the stored name passed to addColumnDetails are identical. Renaming a column
         * therefore means changing both arguments and the matching line in
         * createExpectedObjectSchemaInfo.
         */
        StockTakeSegmentItemColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 is the number of columns registered below. It must stay equal to the field count
            // and to the count given in createExpectedObjectSchemaInfo whenever a column is added
            // or removed.
            super(25);
            // All keys below are resolved against this one object schema, so they hold only for
            // the schema passed in. Another schema needs a new instance from createColumnInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StockTakeSegmentItem");
            this.uidIndex = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.sessionUidIndex = addColumnDetails("sessionUid", "sessionUid", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.updateOnIndex = addColumnDetails("updateOn", "updateOn", objectSchemaInfo);
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.stockTypeIndex = addColumnDetails("stockType", "stockType", objectSchemaInfo);
            this.itemNameIndex = addColumnDetails("itemName", "itemName", objectSchemaInfo);
            this.itemCodeIndex = addColumnDetails("itemCode", "itemCode", objectSchemaInfo);
            this.itemTypeIndex = addColumnDetails("itemType", "itemType", objectSchemaInfo);
            this.alternateLookupIndex = addColumnDetails("alternateLookup", "alternateLookup", objectSchemaInfo);
            this.batchControlIndex = addColumnDetails("batchControl", "batchControl", objectSchemaInfo);
            this.batchNumberIndex = addColumnDetails("batchNumber", "batchNumber", objectSchemaInfo);
            this.batchOutletIdIndex = addColumnDetails("batchOutletId", "batchOutletId", objectSchemaInfo);
            this.batchExpiryIndex = addColumnDetails("batchExpiry", "batchExpiry", objectSchemaInfo);
            this.matrixBarcodeIndex = addColumnDetails("matrixBarcode", "matrixBarcode", objectSchemaInfo);
            this.matrixXIndex = addColumnDetails("matrixX", "matrixX", objectSchemaInfo);
            this.matrixYIndex = addColumnDetails("matrixY", "matrixY", objectSchemaInfo);
            this.serialNumberIndex = addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
            this.alternateSerialNumberIndex = addColumnDetails("alternateSerialNumber", "alternateSerialNumber", objectSchemaInfo);
            this.storageIdIndex = addColumnDetails("storageId", "storageId", objectSchemaInfo);
            this.storageNameIndex = addColumnDetails("storageName", "storageName", objectSchemaInfo);
            this.storageOutletIdIndex = addColumnDetails("storageOutletId", "storageOutletId", objectSchemaInfo);
            this.customStockTypeIndex = addColumnDetails("customStockType", "customStockType", objectSchemaInfo);
            this.customFieldNameIndex = addColumnDetails("customFieldName", "customFieldName", objectSchemaInfo);
        }

        /**
         * Overwrites every column key of dst with the one from src, field by field. A column added
         * to the class must also be added here, or dst would keep its old key for it. Both
         * arguments are cast, so passing another ColumnInfo subclass throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final StockTakeSegmentItemColumnInfo srcInfo = (StockTakeSegmentItemColumnInfo) src;
            final StockTakeSegmentItemColumnInfo dstInfo = (StockTakeSegmentItemColumnInfo) dst;
            dstInfo.uidIndex = srcInfo.uidIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.sessionUidIndex = srcInfo.sessionUidIndex;
            dstInfo.quantityIndex = srcInfo.quantityIndex;
            dstInfo.updateOnIndex = srcInfo.updateOnIndex;
            dstInfo.itemIdIndex = srcInfo.itemIdIndex;
            dstInfo.stockTypeIndex = srcInfo.stockTypeIndex;
            dstInfo.itemNameIndex = srcInfo.itemNameIndex;
            dstInfo.itemCodeIndex = srcInfo.itemCodeIndex;
            dstInfo.itemTypeIndex = srcInfo.itemTypeIndex;
            dstInfo.alternateLookupIndex = srcInfo.alternateLookupIndex;
            dstInfo.batchControlIndex = srcInfo.batchControlIndex;
            dstInfo.batchNumberIndex = srcInfo.batchNumberIndex;
            dstInfo.batchOutletIdIndex = srcInfo.batchOutletIdIndex;
            dstInfo.batchExpiryIndex = srcInfo.batchExpiryIndex;
            dstInfo.matrixBarcodeIndex = srcInfo.matrixBarcodeIndex;
            dstInfo.matrixXIndex = srcInfo.matrixXIndex;
            dstInfo.matrixYIndex = srcInfo.matrixYIndex;
            dstInfo.serialNumberIndex = srcInfo.serialNumberIndex;
            dstInfo.alternateSerialNumberIndex = srcInfo.alternateSerialNumberIndex;
            dstInfo.storageIdIndex = srcInfo.storageIdIndex;
            dstInfo.storageNameIndex = srcInfo.storageNameIndex;
            dstInfo.storageOutletIdIndex = srcInfo.storageOutletIdIndex;
            dstInfo.customStockTypeIndex = srcInfo.customStockTypeIndex;
            dstInfo.customFieldNameIndex = srcInfo.customFieldNameIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so all
     * callers share the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's schema, taken from the object context in
     * realm$injectObjectContext. The field is null until that call.
     */
    private StockTakeSegmentItemColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction state of this proxy. Every accessor dereferences it,
     * so realm$injectObjectContext must set it before any getter or setter runs.
     */
    private ProxyState<ReceiptEntry> proxyState;

    /**
     * Reached through createFromRow or copyOrUpdate after the thread-local object context has been
     * filled. The body dereferences proxyState, so realm$injectObjectContext must already have run
     * when it executes. Marking construction finished moves the setters from their construction
     * branch to the checked row branch.
     */
    StockTakeSegmentItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into this proxy. The context holds whatever the last set call
     * stored, so callers fill it just before constructing a proxy and clear it right after, as
     * createFromRow and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        // Once proxyState exists, the proxy is already bound to its row. A second call therefore
        // keeps that binding instead of rebinding to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the context to carry this schema's column info. A context prepared for
        // another table makes it throw ClassCastException.
        this.columnInfo = (StockTakeSegmentItemColumnInfo) context.getColumnInfo();
        // proxyState has to exist before the following calls record the Realm, row and flags on
        // it.
        this.proxyState = new ProxyState<ReceiptEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Gives library code access to the proxy state. copyOrUpdate, insertOrUpdate and
     * insertOrUpdateList read its Realm path and object key to tell whether an object already
     * lives in the target Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the uid column, the value copyOrUpdate matches rows on. checkIfValid runs first, so a
     * read on a Realm that fails that check throws before the row is touched.
     */
    @Override
    public String getUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidIndex);
    }

    /**
     * uid cannot be changed through a managed proxy. During construction the call is ignored;
     * afterwards it throws. The value is therefore set only when the row is made, by
     * createRowWithPrimaryKey in insertOrUpdate or by the builder in copy.
     */
    @Override
    public void setUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is normal Realm Object, throw Exception if user try to change primary key field value.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs before the throw, so a call on a Realm that fails the check reports
        // that problem instead of the primary-key message.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * Returns the id column as a long. Unlike uid, it is an ordinary column that can be rewritten
     * after the row exists.
     */
    @Override
    public long getLocalId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Follows the pattern shared by every setter below. During construction, the value is written
     * only when the context accepts default values. Otherwise, it goes to the live row after
     * checkIfValid.
     */
    @Override
    public void setLocalId(long value) {
        // While the proxy is being built, the Realm check is skipped and the write goes through
        // the table using the row's object key.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the incoming value is dropped. A value set
            // while the proxy is being built then leaves the row's current content in place.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level write passes the object key and true as its final argument. Once
            // construction has finished, the row-level setter is used instead.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Despite its name, this reads the sessionUid column, not uid; uid is reached through getUuid.
     */
    @Override
    public String getUid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sessionUidIndex);
    }

    /**
     * Writes sessionUid. On both branches a null value goes to setNull, and only a non-null string
     * reaches setString.
     */
    @Override
    public void setUid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionUidIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sessionUidIndex, row.getObjectKey(), value, true);
            return;
        }

        // Past construction, every write is preceded by checkIfValid, just as the getters check
        // before reading.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionUidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sessionUidIndex, value);
    }

    /**
     * Reads the quantity column as a double. Being primitive, it has no null test, unlike the date
     * getters.
     */
    @Override
    public double getAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.quantityIndex);
    }

    /**
     * Writes the quantity column. getAmount returns this value, while setQuantity writes a
     * different column, customStockType.
     */
    @Override
    public void setAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quantityIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.quantityIndex, value);
    }

    /**
     * Reads updateOn, returning null for a null cell instead of calling getDate on it.
     */
    @Override
    public Date getTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updateOnIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.updateOnIndex);
    }

    /**
     * Writes updateOn. null goes to setNull on either branch; any other Date is stored through
     * setDate.
     */
    @Override
    public void setTimestamp(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateOnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.updateOnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateOnIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.updateOnIndex, value);
    }

    /**
     * Reads itemId as a long.
     */
    @Override
    public long getItemIdValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Writes itemId through the shared construction and row branches; no null branch is needed for
     * a primitive.
     */
    @Override
    public void setItemIdValue(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.itemIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
    }

    /**
     * Reads stockType, stored as a long, and narrows it to int. The cast keeps only the low 32
     * bits, so a stored 4294967301 (2^32 + 5) is returned as 5.
     */
    @Override
    public int getKind() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockTypeIndex);
    }

    /**
     * Widens the int to long before storing it in stockType, so any int written here comes back
     * unchanged from getKind.
     */
    @Override
    public void setKind(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stockTypeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stockTypeIndex, value);
    }

    /**
     * Reads itemName. The getter is named getTitleValue, but the setter is setTitle; copy, update
     * and createDetachedCopy use this pair.
     */
    @Override
    public String getTitleValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.itemNameIndex);
    }

    /**
     * Writes itemName; null clears the cell through setNull on both branches.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemNameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemNameIndex, value);
    }

    /**
     * Reads itemCode, the column behind the subtitle accessors.
     */
    @Override
    public String getSubtitleValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.itemCodeIndex);
    }

    /**
     * Writes itemCode; null becomes an explicit null cell.
     */
    @Override
    public void setSubtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemCodeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemCodeIndex, value);
    }

    /**
     * Reads itemType, the column behind the category accessors.
     */
    @Override
    public String getCategoryValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.itemTypeIndex);
    }

    /**
     * Writes itemType; null becomes an explicit null cell.
     */
    @Override
    public void setCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemTypeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemTypeIndex, value);
    }

    /**
     * Reads alternateLookup, the column behind the note accessors.
     */
    @Override
    public String getNoteValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.alternateLookupIndex);
    }

    /**
     * Writes alternateLookup; null becomes an explicit null cell.
     */
    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alternateLookupIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.alternateLookupIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alternateLookupIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alternateLookupIndex, value);
    }

    /**
     * Reads the batchControl boolean, which is exposed as the selected flag.
     */
    @Override
    public boolean isSelectedValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.batchControlIndex);
    }

    /**
     * Writes batchControl. As a primitive boolean, it takes no null branch.
     */
    @Override
    public void setSelected(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.batchControlIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.batchControlIndex, value);
    }

    /**
     * Reads batchNumber, the column behind the comment accessors.
     */
    @Override
    public String getCommentValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.batchNumberIndex);
    }

    /**
     * Writes batchNumber; null becomes an explicit null cell.
     */
    @Override
    public void setComment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.batchNumberIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.batchNumberIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.batchNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.batchNumberIndex, value);
    }

    /**
     * Reads batchOutletId, the column behind the code accessors.
     */
    @Override
    public String getCodeValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.batchOutletIdIndex);
    }

    /**
     * Writes batchOutletId; null becomes an explicit null cell.
     */
    @Override
    public void setCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.batchOutletIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.batchOutletIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.batchOutletIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.batchOutletIdIndex, value);
    }

    /**
     * Reads batchExpiry. A null cell is returned as null before getDate is reached, as in
     * getTimestamp.
     */
    @Override
    public Date getDueDateValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.batchExpiryIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.batchExpiryIndex);
    }

    /**
     * Writes batchExpiry. null goes to setNull; a Date goes through setDate.
     */
    @Override
    public void setDueDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.batchExpiryIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.batchExpiryIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.batchExpiryIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.batchExpiryIndex, value);
    }

    /**
     * Reads matrixBarcode. The barcode accessors use matrixX instead, so the two should not be
     * swapped.
     */
    @Override
    public String getSkuValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.matrixBarcodeIndex);
    }

    /**
     * Writes matrixBarcode; null becomes an explicit null cell.
     */
    @Override
    public void setSku(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matrixBarcodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.matrixBarcodeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matrixBarcodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matrixBarcodeIndex, value);
    }

    /**
     * Reads matrixX, not matrixBarcode, which getSkuValue covers.
     */
    @Override
    public String getBarcodeValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.matrixXIndex);
    }

    /**
     * Writes matrixX; null becomes an explicit null cell.
     */
    @Override
    public void setBarcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matrixXIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.matrixXIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matrixXIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matrixXIndex, value);
    }

    /**
     * Reads matrixY, the column behind the label accessors.
     */
    @Override
    public String getLabelValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.matrixYIndex);
    }

    /**
     * Writes matrixY; null becomes an explicit null cell.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matrixYIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.matrixYIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matrixYIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matrixYIndex, value);
    }

    /**
     * Reads serialNumber, the column behind the unit accessors.
     */
    @Override
    public String getUnitValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serialNumberIndex);
    }

    /**
     * Writes serialNumber; null becomes an explicit null cell.
     */
    @Override
    public void setUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNumberIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serialNumberIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serialNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serialNumberIndex, value);
    }

    /**
     * Reads alternateSerialNumber, the column behind the tag accessors.
     */
    @Override
    public String getTagValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.alternateSerialNumberIndex);
    }

    /**
     * Writes alternateSerialNumber; null becomes an explicit null cell.
     */
    @Override
    public void setTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alternateSerialNumberIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.alternateSerialNumberIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alternateSerialNumberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alternateSerialNumberIndex, value);
    }

    /**
     * Reads storageId as a long, exposed as the revision value.
     */
    @Override
    public long getRevisionValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.storageIdIndex);
    }

    /**
     * Writes storageId as a long; no null branch.
     */
    @Override
    public void setRevision(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.storageIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.storageIdIndex, value);
    }

    /**
     * Reads storageName, the column behind the group accessors.
     */
    @Override
    public String getGroupValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storageNameIndex);
    }

    /**
     * Writes storageName; null becomes an explicit null cell.
     */
    @Override
    public void setGroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storageNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.storageNameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storageNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storageNameIndex, value);
    }

    /**
     * Reads storageOutletId, the column behind the owner accessors.
     */
    @Override
    public String getOwnerValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storageOutletIdIndex);
    }

    /**
     * Writes storageOutletId; null becomes an explicit null cell.
     */
    @Override
    public void setOwner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storageOutletIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.storageOutletIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storageOutletIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storageOutletIdIndex, value);
    }

    /**
     * Reads customStockType, not quantity, and narrows the long to int. Only the low 32 bits
     * survive, exactly as in getKind.
     */
    @Override
    public int getQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.customStockTypeIndex);
    }

    /**
     * Widens the int to long for customStockType. The double quantity column is set by setAmount,
     * not here.
     */
    @Override
    public void setQuantity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.customStockTypeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.customStockTypeIndex, value);
    }

    /**
     * Reads customFieldName, the column behind the extra accessors.
     */
    @Override
    public String getExtra() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customFieldNameIndex);
    }

    /**
     * Writes customFieldName; null becomes an explicit null cell.
     */
    @Override
    public void setExtra(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customFieldNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.customFieldNameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customFieldNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customFieldNameIndex, value);
    }

    /**
     * Describes the table this proxy expects: 25 columns in the same order as the column-info
     * fields, each with a name, a field type and three flags. Comparing the lines shows that the
     * first flag is set only for uid. The last flag is set exactly for the INTEGER, DOUBLE and
     * BOOLEAN columns, and clear for the string and date columns, uid included.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 25 must match the number of column lines below and the count in the column-info
        // constructor.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockTakeSegmentItem", false, 25, 0);
        // uid is the only line with the first flag set. It is also the column the copy and insert
        // helpers search to find an existing row.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        // Like every INTEGER, DOUBLE and BOOLEAN line here, id has its last flag set, and its
        // accessors have no null branch.
        builder.c("id", RealmFieldType.INTEGER, false, false, true);
        builder.c("sessionUid", RealmFieldType.STRING, false, false, false);
        builder.c("quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("updateOn", RealmFieldType.DATE, false, false, false);
        builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("stockType", RealmFieldType.INTEGER, false, false, true);
        builder.c("itemName", RealmFieldType.STRING, false, false, false);
        builder.c("itemCode", RealmFieldType.STRING, false, false, false);
        builder.c("itemType", RealmFieldType.STRING, false, false, false);
        builder.c("alternateLookup", RealmFieldType.STRING, false, false, false);
        builder.c("batchControl", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("batchNumber", RealmFieldType.STRING, false, false, false);
        builder.c("batchOutletId", RealmFieldType.STRING, false, false, false);
        builder.c("batchExpiry", RealmFieldType.DATE, false, false, false);
        builder.c("matrixBarcode", RealmFieldType.STRING, false, false, false);
        builder.c("matrixX", RealmFieldType.STRING, false, false, false);
        builder.c("matrixY", RealmFieldType.STRING, false, false, false);
        builder.c("serialNumber", RealmFieldType.STRING, false, false, false);
        builder.c("alternateSerialNumber", RealmFieldType.STRING, false, false, false);
        builder.c("storageId", RealmFieldType.INTEGER, false, false, true);
        builder.c("storageName", RealmFieldType.STRING, false, false, false);
        builder.c("storageOutletId", RealmFieldType.STRING, false, false, false);
        builder.c("customStockType", RealmFieldType.INTEGER, false, false, true);
        builder.c("customFieldName", RealmFieldType.STRING, false, false, false);
        // The value returned by the builder's final call is the schema kept in
        // expectedObjectSchemaInfo.
        return builder.e();
    }

    /**
     * Returns the shared instance built at class load; no schema is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column-info instance by resolving all 25 columns against the given
     * schema.
     */
    public static StockTakeSegmentItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StockTakeSegmentItemColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed ReceiptEntry for object in realm. A proxy already in a Realm at the same
     * path is returned as is, and one from a Realm on another thread is rejected. With update set,
     * the uid column is searched: a hit gives a proxy on that row whose columns update then
     * overwrites. A miss, or update unset, leads to copy and a new row. cache maps source objects
     * to their managed counterparts so none is copied twice.
     */
    public static ReceiptEntry copyOrUpdate(Realm realm, StockTakeSegmentItemColumnInfo columnInfo, ReceiptEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already belong to a Realm. Unmanaged ReceiptEntry instances skip
        // straight to the cache and lookup steps.
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
            if(proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = proxyState.getRealm$realm();
                // An object owned by a Realm on another thread is not read here; the call throws
                // IllegalArgumentException instead.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path on the same thread means the object is already stored in this
                // Realm, so nothing is copied. A proxy from a Realm at another path falls through
                // and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check because the update branch uses it to build the proxy for
        // a found row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already handled earlier in the same operation, so its
        // managed counterpart is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReceiptEntry) cachedRealmObject;
        }

        // Stays null unless a matching row is found; in that case canUpdate stays true and update
        // receives this proxy.
        ReceiptEntry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ReceiptEntry.class);
            long pkColumnKey = columnInfo.uidIndex;
            long rowIndex = Table.NO_MATCH;
            String value = object.getUuid();
            // A null uid is searched with findFirstNull, which matches the first row whose uid is
            // null. Any other value is searched with findFirstString.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no row holding this uid, update mode is dropped and the object is copied into a
            // new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled just before the proxy is constructed, so its injection
                    // binds to the found row with this realm and column info.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.StockTakeSegmentItemRealmProxy();
                    // The proxy is cached before update runs, so a later reference to the same
                    // source object in this operation reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally block clears the context even if construction throws, so a later
                    // proxy on this thread cannot bind to this row.
                    objectContext.clear();
                }
            }
        }

        // update writes into the found row, while copy creates a new one. The original update flag
        // is passed on to copy unchanged, even when the lookup found nothing.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject and returns a proxy on it, unless newObject
     * is already in cache. All 25 values, uid included, go to an OsObjectBuilder keyed by column,
     * and createFromRow wraps the row it yields. The update parameter is not read in this method.
     */
    public static ReceiptEntry copy(Realm realm, StockTakeSegmentItemColumnInfo columnInfo, ReceiptEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check is repeated here because copy is public and can be called without
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReceiptEntry) cachedRealmObject;
        }

        Table table = realm.getTable(ReceiptEntry.class);
        // flags is handed to the builder and not read anywhere else in this method.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are read through newObject's getters, so the same code serves managed and
        // unmanaged sources.
        builder.p(columnInfo.uidIndex, newObject.getUuid());
        builder.h(columnInfo.idIndex, newObject.getLocalId());
        builder.p(columnInfo.sessionUidIndex, newObject.getUid());
        builder.d(columnInfo.quantityIndex, newObject.getAmount());
        builder.c(columnInfo.updateOnIndex, newObject.getTimestamp());
        builder.h(columnInfo.itemIdIndex, newObject.getItemIdValue());
        builder.g(columnInfo.stockTypeIndex, newObject.getKind());
        builder.p(columnInfo.itemNameIndex, newObject.getTitleValue());
        builder.p(columnInfo.itemCodeIndex, newObject.getSubtitleValue());
        builder.p(columnInfo.itemTypeIndex, newObject.getCategoryValue());
        builder.p(columnInfo.alternateLookupIndex, newObject.getNoteValue());
        builder.b(columnInfo.batchControlIndex, newObject.isSelectedValue());
        builder.p(columnInfo.batchNumberIndex, newObject.getCommentValue());
        builder.p(columnInfo.batchOutletIdIndex, newObject.getCodeValue());
        builder.c(columnInfo.batchExpiryIndex, newObject.getDueDateValue());
        builder.p(columnInfo.matrixBarcodeIndex, newObject.getSkuValue());
        builder.p(columnInfo.matrixXIndex, newObject.getBarcodeValue());
        builder.p(columnInfo.matrixYIndex, newObject.getLabelValue());
        builder.p(columnInfo.serialNumberIndex, newObject.getUnitValue());
        builder.p(columnInfo.alternateSerialNumberIndex, newObject.getTagValue());
        builder.h(columnInfo.storageIdIndex, newObject.getRevisionValue());
        builder.p(columnInfo.storageNameIndex, newObject.getGroupValue());
        builder.p(columnInfo.storageOutletIdIndex, newObject.getOwnerValue());
        builder.g(columnInfo.customStockTypeIndex, newObject.getQuantity());
        builder.p(columnInfo.customFieldNameIndex, newObject.getExtra());
        // The row produced by the builder is wrapped in a new proxy through the thread-local
        // context in createFromRow.
        io.realm.StockTakeSegmentItemRealmProxy realmObject = createFromRow(realm, builder.r());
        // Cached after creation, so later references to newObject in the same operation map to
        // this proxy instead of a second row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes object into realm and returns the object key of its row. A proxy from a Realm at the
     * same path returns its own key without any write. Otherwise the row with the same uid is
     * found or created, and every other column is overwritten from the getters. Unlike
     * copyOrUpdate, no proxy is created, and the writes use the native table pointer directly.
     */
    public static long insertOrUpdate(Realm realm, ReceiptEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A matching path means the row already exists here. Its object key is returned, and
            // none of its columns are rewritten.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ReceiptEntry.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's own schema, not from a caller-supplied column info.
        StockTakeSegmentItemColumnInfo columnInfo = (StockTakeSegmentItemColumnInfo) realm.getSchema().getColumnInfo(ReceiptEntry.class);
        long pkColumnKey = columnInfo.uidIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.getUuid();
        // With a null uid, the first row whose uid is null is reused if there is one.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When no row matches, a new row is created with uid already set, which is why uid is not
        // written again below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the field writes, so the map records it as soon as the row
        // exists.
        cache.put(object, rowIndex);
        // Each write here passes false as its last argument, whereas the construction branch of
        // the proxy setters passes true.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getLocalId(), false);
        // Nullable columns get setString or setNull depending on the getter's value. A null in the
        // source therefore clears any value a reused row held.
        String realmGet$uid = object.getUid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, realmGet$uid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.getAmount(), false);
        Date realmGet$timestamp = object.getTimestamp();
        if (realmGet$timestamp != null) {
            // Dates are stored as getTime(), milliseconds since the epoch; a Date made from 1500
            // is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateOnIndex, rowIndex, realmGet$timestamp.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateOnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getItemIdValue(), false);
        // getKind's int is widened to long, so the stored number equals the int and reads back
        // unchanged.
        Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getKind(), false);
        String realmGet$title = object.getTitleValue();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
        }
        String realmGet$subtitle = object.getSubtitleValue();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
        }
        String realmGet$category = object.getCategoryValue();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
        }
        String realmGet$note = object.getNoteValue();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, false);
        }
        // The boolean is written as is; primitive columns have no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.batchControlIndex, rowIndex, object.isSelectedValue(), false);
        String realmGet$comment = object.getCommentValue();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, false);
        }
        String realmGet$code = object.getCodeValue();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
        }
        Date realmGet$dueDate = object.getDueDateValue();
        if (realmGet$dueDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, realmGet$dueDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, false);
        }
        String realmGet$sku = object.getSkuValue();
        if (realmGet$sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$sku, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
        }
        String realmGet$barcode = object.getBarcodeValue();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixXIndex, rowIndex, realmGet$barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixXIndex, rowIndex, false);
        }
        String realmGet$label = object.getLabelValue();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixYIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixYIndex, rowIndex, false);
        }
        String realmGet$unit = object.getUnitValue();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
        }
        String realmGet$tag = object.getTagValue();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, false);
        }
        // storageId receives getRevisionValue, the same column-to-getter pairing the proxy
        // accessors use.
        Table.nativeSetLong(tableNativePtr, columnInfo.storageIdIndex, rowIndex, object.getRevisionValue(), false);
        String realmGet$group = object.getGroupValue();
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageNameIndex, rowIndex, realmGet$group, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageNameIndex, rowIndex, false);
        }
        String realmGet$owner = object.getOwnerValue();
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, realmGet$owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, false);
        }
        // customStockType receives getQuantity, while the quantity column was filled from
        // getAmount earlier.
        Table.nativeSetLong(tableNativePtr, columnInfo.customStockTypeIndex, rowIndex, object.getQuantity(), false);
        String realmGet$extra = object.getExtra();
        if (realmGet$extra != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customFieldNameIndex, rowIndex, realmGet$extra, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customFieldNameIndex, rowIndex, false);
        }
        // For a new row this is the key from createRowWithPrimaryKey; for a matched row it is the
        // key the search found.
        return rowIndex;
    }

    /**
     * Performs the same writes as insertOrUpdate for each object from the iterator, looking up the
     * table pointer and column info once for the batch. Objects already in cache are skipped,
     * which also keeps a duplicate in the same batch from being written twice. Nothing is
     * returned, so callers read the row keys from cache.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ReceiptEntry.class);
        long tableNativePtr = table.getNativePtr();
        StockTakeSegmentItemColumnInfo columnInfo = (StockTakeSegmentItemColumnInfo) realm.getSchema().getColumnInfo(ReceiptEntry.class);
        long pkColumnKey = columnInfo.uidIndex;
        ReceiptEntry object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            object = (ReceiptEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.c(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // A proxy already in this Realm only has its existing key recorded, and
                    // continue skips every column write for it.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = object.getUuid();
                // The uid lookup and row creation match insertOrUpdate, so a null uid reuses the
                // first row whose uid is null.
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Recorded before the column writes, as in insertOrUpdate.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getLocalId(), false);
                String realmGet$uid = object.getUid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, realmGet$uid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.getAmount(), false);
                Date realmGet$timestamp = object.getTimestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateOnIndex, rowIndex, realmGet$timestamp.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateOnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getItemIdValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getKind(), false);
                String realmGet$title = object.getTitleValue();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
                }
                String realmGet$subtitle = object.getSubtitleValue();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
                }
                String realmGet$category = object.getCategoryValue();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
                }
                String realmGet$note = object.getNoteValue();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.batchControlIndex, rowIndex, object.isSelectedValue(), false);
                String realmGet$comment = object.getCommentValue();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, false);
                }
                String realmGet$code = object.getCodeValue();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
                }
                Date realmGet$dueDate = object.getDueDateValue();
                if (realmGet$dueDate != null) {
                    // Dates again go in as epoch milliseconds from getTime().
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, realmGet$dueDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, false);
                }
                String realmGet$sku = object.getSkuValue();
                if (realmGet$sku != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$sku, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
                }
                String realmGet$barcode = object.getBarcodeValue();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixXIndex, rowIndex, realmGet$barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixXIndex, rowIndex, false);
                }
                String realmGet$label = object.getLabelValue();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixYIndex, rowIndex, realmGet$label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixYIndex, rowIndex, false);
                }
                String realmGet$unit = object.getUnitValue();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
                }
                String realmGet$tag = object.getTagValue();
                if (realmGet$tag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, realmGet$tag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, false);
                }
                // storageId again takes getRevisionValue, following the pairing used throughout.
                Table.nativeSetLong(tableNativePtr, columnInfo.storageIdIndex, rowIndex, object.getRevisionValue(), false);
                String realmGet$group = object.getGroupValue();
                if (realmGet$group != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storageNameIndex, rowIndex, realmGet$group, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storageNameIndex, rowIndex, false);
                }
                String realmGet$owner = object.getOwnerValue();
                if (realmGet$owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, realmGet$owner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, false);
                }
                // customStockType again takes getQuantity's int widened to long.
                Table.nativeSetLong(tableNativePtr, columnInfo.customStockTypeIndex, rowIndex, object.getQuantity(), false);
                String realmGet$extra = object.getExtra();
                if (realmGet$extra != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customFieldNameIndex, rowIndex, realmGet$extra, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customFieldNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ReceiptEntry holding the current values of realmObject. currentDepth and
     * maxDepth bound how deep a walk goes, and cache maps each managed object to the copy made for
     * it so that a revisit reuses the copy. This type has no links to other objects, so the depth
     * only decides whether a copy is made at all.
     */
    public static ReceiptEntry createDetachedCopy(ReceiptEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth; with maxDepth 1, a call at currentDepth 2 yields null. A
        // null realmObject also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReceiptEntry unmanagedObject;
        // On a first visit, a new plain ReceiptEntry is made and cached with the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new ReceiptEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is returned unchanged. If it
            // was cached at 1 and is revisited at 3, then 3 >= 1 and the cached copy comes back.
            // If it was cached at 2 and is revisited at 1, the copy is refilled and its depth
            // lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (ReceiptEntry) cachedObject.b;
            }
            unmanagedObject = (ReceiptEntry) cachedObject.b;
            cachedObject.a = currentDepth; // Remember the shallower depth
        }
        // These are setters of a new plain ReceiptEntry, not of the proxy, so the proxy's throwing
        // setUuid does not apply here.
        unmanagedObject.setUuid(realmObject.getUuid());
        unmanagedObject.setLocalId(realmObject.getLocalId());
        unmanagedObject.setUid(realmObject.getUid());
        unmanagedObject.setAmount(realmObject.getAmount());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setItemIdValue(realmObject.getItemIdValue());
        unmanagedObject.setKind(realmObject.getKind());
        unmanagedObject.setTitle(realmObject.getTitleValue());
        unmanagedObject.setSubtitle(realmObject.getSubtitleValue());
        unmanagedObject.setCategory(realmObject.getCategoryValue());
        unmanagedObject.setNote(realmObject.getNoteValue());
        unmanagedObject.setSelected(realmObject.isSelectedValue());
        unmanagedObject.setComment(realmObject.getCommentValue());
        unmanagedObject.setCode(realmObject.getCodeValue());
        unmanagedObject.setDueDate(realmObject.getDueDateValue());
        unmanagedObject.setSku(realmObject.getSkuValue());
        unmanagedObject.setBarcode(realmObject.getBarcodeValue());
        unmanagedObject.setLabel(realmObject.getLabelValue());
        unmanagedObject.setUnit(realmObject.getUnitValue());
        unmanagedObject.setTag(realmObject.getTagValue());
        unmanagedObject.setRevision(realmObject.getRevisionValue());
        unmanagedObject.setGroup(realmObject.getGroupValue());
        unmanagedObject.setOwner(realmObject.getOwnerValue());
        unmanagedObject.setQuantity(realmObject.getQuantity());
        unmanagedObject.setExtra(realmObject.getExtra());
        // The same instance also sits in cache, so refilling it on a later visit changes the
        // object earlier callers hold.
        return unmanagedObject;
    }

    /**
     * Wraps row in a new proxy. The thread-local context is filled with realm, row and the
     * ReceiptEntry column info from realm's schema. The proxy picks these up through
     * realm$injectObjectContext, and the context is cleared right after.
     */
    static StockTakeSegmentItemRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(ReceiptEntry.class), false, Collections.<String>emptyList());
        io.realm.StockTakeSegmentItemRealmProxy obj = new io.realm.StockTakeSegmentItemRealmProxy();
        // Clearing keeps the next proxy constructed on this thread from binding to this row.
        realmObjectContext.clear();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, uid included, through
     * an OsObjectBuilder, and returns realmObject itself. It is reached from copyOrUpdate after a
     * row with the same uid was found, so realmObject is already a proxy on that row, and no new
     * proxy or cache entry is made here.
     */
    static ReceiptEntry update(Realm realm, StockTakeSegmentItemColumnInfo columnInfo, ReceiptEntry realmObject, ReceiptEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ReceiptEntry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is supplied again. The found row already holds the same value because it was located
        // by that uid.
        builder.p(columnInfo.uidIndex, newObject.getUuid());
        builder.h(columnInfo.idIndex, newObject.getLocalId());
        builder.p(columnInfo.sessionUidIndex, newObject.getUid());
        builder.d(columnInfo.quantityIndex, newObject.getAmount());
        builder.c(columnInfo.updateOnIndex, newObject.getTimestamp());
        builder.h(columnInfo.itemIdIndex, newObject.getItemIdValue());
        builder.g(columnInfo.stockTypeIndex, newObject.getKind());
        builder.p(columnInfo.itemNameIndex, newObject.getTitleValue());
        builder.p(columnInfo.itemCodeIndex, newObject.getSubtitleValue());
        builder.p(columnInfo.itemTypeIndex, newObject.getCategoryValue());
        builder.p(columnInfo.alternateLookupIndex, newObject.getNoteValue());
        builder.b(columnInfo.batchControlIndex, newObject.isSelectedValue());
        builder.p(columnInfo.batchNumberIndex, newObject.getCommentValue());
        builder.p(columnInfo.batchOutletIdIndex, newObject.getCodeValue());
        builder.c(columnInfo.batchExpiryIndex, newObject.getDueDateValue());
        builder.p(columnInfo.matrixBarcodeIndex, newObject.getSkuValue());
        builder.p(columnInfo.matrixXIndex, newObject.getBarcodeValue());
        builder.p(columnInfo.matrixYIndex, newObject.getLabelValue());
        builder.p(columnInfo.serialNumberIndex, newObject.getUnitValue());
        builder.p(columnInfo.alternateSerialNumberIndex, newObject.getTagValue());
        builder.h(columnInfo.storageIdIndex, newObject.getRevisionValue());
        builder.p(columnInfo.storageNameIndex, newObject.getGroupValue());
        builder.p(columnInfo.storageOutletIdIndex, newObject.getOwnerValue());
        builder.g(columnInfo.customStockTypeIndex, newObject.getQuantity());
        builder.p(columnInfo.customFieldNameIndex, newObject.getExtra());
        // The builder's final call comes after all 25 columns are supplied. The method then
        // returns the existing proxy, not anything from the builder.
        builder.u();
        return realmObject;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table, in Realms
     * with the same path, version and version id. An object of any other class, an unmanaged
     * ReceiptEntry included, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a subclass instance is unequal.
        if (o == null || StockTakeSegmentItemRealmProxy.class != o.getClass()) return false;

        io.realm.StockTakeSegmentItemRealmProxy aStockTakeSegmentItem = (io.realm.StockTakeSegmentItemRealmProxy)o;

        // Both proxies must be bound to a Realm for these reads.
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aStockTakeSegmentItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A proxy read at a different Realm version is unequal, even when it points at the same
        // row.
        if (realm.getVersion() != otherRealm.getVersion())
            return false;
        // The version ids are compared after the version numbers, so both must match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        // Table names are compared null-safely, like the paths.
        String tableName = proxyState.getRow$realm().getTable().r();
        String otherTableName = aStockTakeSegmentItem.proxyState.getRow$realm().getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Matching object keys in the same table and Realm mean the same row.
        return proxyState.getRow$realm().getObjectKey() == aStockTakeSegmentItem.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines the Realm path, table name and object key with the 17/31 scheme. The version, which
     * equals does compare, is left out, so proxies that equals accepts still share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().r();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, which the int cast turns into 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Lists every column as {columnName:value} inside "StockTakeSegmentItem = proxy[...]". It uses
     * the stored column names, not the getter names, so {quantity:...} shows getAmount and
     * {customStockType:...} shows getQuantity.
     */
    @Override
    public String toString() {
        // An object that fails RealmObject.isValid is reported with the fixed text and none of its
        // columns are read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockTakeSegmentItem = proxy[");
        stringBuilder.append("{uid:");
        // Nullable columns print the word null when empty. Each such getter is called twice, once
        // for the test and once for the value.
        stringBuilder.append(getUuid() != null ? getUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Primitive columns are appended directly, since they cannot be null.
        stringBuilder.append(getLocalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionUid:");
        stringBuilder.append(getUid() != null ? getUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(getAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateOn:");
        stringBuilder.append(getTimestamp() != null ? getTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(getItemIdValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockType:");
        stringBuilder.append(getKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        stringBuilder.append(getTitleValue() != null ? getTitleValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemCode:");
        stringBuilder.append(getSubtitleValue() != null ? getSubtitleValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemType:");
        stringBuilder.append(getCategoryValue() != null ? getCategoryValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateLookup:");
        stringBuilder.append(getNoteValue() != null ? getNoteValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchControl:");
        stringBuilder.append(isSelectedValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchNumber:");
        stringBuilder.append(getCommentValue() != null ? getCommentValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchOutletId:");
        stringBuilder.append(getCodeValue() != null ? getCodeValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchExpiry:");
        stringBuilder.append(getDueDateValue() != null ? getDueDateValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixBarcode:");
        stringBuilder.append(getSkuValue() != null ? getSkuValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixX:");
        stringBuilder.append(getBarcodeValue() != null ? getBarcodeValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixY:");
        stringBuilder.append(getLabelValue() != null ? getLabelValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNumber:");
        stringBuilder.append(getUnitValue() != null ? getUnitValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateSerialNumber:");
        stringBuilder.append(getTagValue() != null ? getTagValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageId:");
        stringBuilder.append(getRevisionValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageName:");
        stringBuilder.append(getGroupValue() != null ? getGroupValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageOutletId:");
        stringBuilder.append(getOwnerValue() != null ? getOwnerValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customStockType:");
        stringBuilder.append(getQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFieldName:");
        stringBuilder.append(getExtra() != null ? getExtra() : "null");
        stringBuilder.append("}");
        // The bracket closes the list after the last column, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
