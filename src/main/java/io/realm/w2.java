/*
 * Maps a BasketItem onto a Realm table named "ReceivingReceivedItem" with 33 columns, using the
 * string column uid as the key for lookups. The nested a_2 resolves each column name to a column
 * index from the schema, and the getters and setters on w2 read or write the Row held by
 * proxyState at those indexes. Several accessor names differ from the columns they touch; for
 * example, getBatchNumber uses referenceItemId and getBarcode uses batchNumber. Static helpers
 * write plain BasketItem objects into the table, either through OsObjectBuilder (copyOrUpdate,
 * insertRow, update) or through native Table setters (insert, insertList). createDetachedCopy
 * copies a managed object back out. V2 must run before any accessor, because proxyState and
 * columnInfo stay null until it assigns them.
 */
package io.realm;

import app.receiving.model.BasketItem;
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
 * Managed proxy for one BasketItem row; it overrides every persisted getter and setter so values
 * come from and go to the stored row instead of the superclass fields.
 */
public class w2 extends BasketItem
    implements RealmObjectProxy, x2 {

    /**
     * Column index table for the "ReceivingReceivedItem" schema; one long per persisted column,
     * filled once from the schema and then shared by every proxy and static helper that receives
     * it.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Each index field is used by exactly one getter/setter pair and by the matching lines in
         * insertRow, update, insert and insertList; adding a column means adding a field here, a
         * lookup in the constructor, a copy in c, and a schema entry in
         * createExpectedObjectSchemaInfo.
         */
        long uidIndex;
        long sessionUidIndex;
        long receivingItemUidIndex;
        long quantityIndex;
        long batchRemarkIndex;
        long itemIdIndex;
        long stockTypeIndex;
        long itemNameIndex;
        long itemCodeIndex;
        long itemTypeIndex;
        long alternateLookupIndex;
        long batchControlIndex;
        long batchNumberIndex;
        long batchOutletIdIndex;
        long batchExpiryIndex;
        long matrixBarcodeIndex;
        long matrixXIndex;
        long matrixYIndex;
        long serialNumberIndex;
        long alternateSerialNumberIndex;
        long storageIdIndex;
        long storageNameIndex;
        long storageOutletIdIndex;
        long packageIdIndex;
        long uomIndex;
        long uomQuantityIndex;
        long quantityReceivedIndex;
        long enterCostIndex;
        long totalCostIndex;
        long discountPercentageIndex;
        long totalDiscountAmountIndex;
        long itemRemarkIndex;
        long referenceItemIdIndex;

        /**
         * Looks up every column by name in the object schema for "ReceivingReceivedItem"; the
         * lookups run once per column info instance, not per accessor call.
         */
        a_2(OsSchemaInfo schemaInfo) {
            // 33 matches the number of index fields below and the column count declared in
            // createExpectedObjectSchemaInfo; keep all three in step when the schema changes.
            super(33);
            // The class name passed here must equal the name used in
            // createExpectedObjectSchemaInfo and toString, or the lookups below cannot resolve the
            // columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ReceivingReceivedItem");
            // Each call passes the column name twice and stores the resolved index; uid is the
            // column the static helpers search and create rows by.
            this.uidIndex = b("uid", "uid", objectSchemaInfo);
            this.sessionUidIndex = b("sessionUid", "sessionUid", objectSchemaInfo);
            this.receivingItemUidIndex = b("receivingItemUid", "receivingItemUid", objectSchemaInfo);
            this.quantityIndex = b("quantity", "quantity", objectSchemaInfo);
            this.batchRemarkIndex = b("batchRemark", "batchRemark", objectSchemaInfo);
            this.itemIdIndex = b("itemId", "itemId", objectSchemaInfo);
            this.stockTypeIndex = b("stockType", "stockType", objectSchemaInfo);
            this.itemNameIndex = b("itemName", "itemName", objectSchemaInfo);
            this.itemCodeIndex = b("itemCode", "itemCode", objectSchemaInfo);
            this.itemTypeIndex = b("itemType", "itemType", objectSchemaInfo);
            this.alternateLookupIndex = b("alternateLookup", "alternateLookup", objectSchemaInfo);
            this.batchControlIndex = b("batchControl", "batchControl", objectSchemaInfo);
            this.batchNumberIndex = b("batchNumber", "batchNumber", objectSchemaInfo);
            this.batchOutletIdIndex = b("batchOutletId", "batchOutletId", objectSchemaInfo);
            this.batchExpiryIndex = b("batchExpiry", "batchExpiry", objectSchemaInfo);
            this.matrixBarcodeIndex = b("matrixBarcode", "matrixBarcode", objectSchemaInfo);
            this.matrixXIndex = b("matrixX", "matrixX", objectSchemaInfo);
            this.matrixYIndex = b("matrixY", "matrixY", objectSchemaInfo);
            this.serialNumberIndex = b("serialNumber", "serialNumber", objectSchemaInfo);
            this.alternateSerialNumberIndex = b("alternateSerialNumber", "alternateSerialNumber", objectSchemaInfo);
            this.storageIdIndex = b("storageId", "storageId", objectSchemaInfo);
            this.storageNameIndex = b("storageName", "storageName", objectSchemaInfo);
            this.storageOutletIdIndex = b("storageOutletId", "storageOutletId", objectSchemaInfo);
            this.packageIdIndex = b("packageId", "packageId", objectSchemaInfo);
            this.uomIndex = b("uom", "uom", objectSchemaInfo);
            this.uomQuantityIndex = b("uomQuantity", "uomQuantity", objectSchemaInfo);
            this.quantityReceivedIndex = b("quantityReceived", "quantityReceived", objectSchemaInfo);
            this.enterCostIndex = b("enterCost", "enterCost", objectSchemaInfo);
            this.totalCostIndex = b("totalCost", "totalCost", objectSchemaInfo);
            this.discountPercentageIndex = b("discountPercentage", "discountPercentage", objectSchemaInfo);
            this.totalDiscountAmountIndex = b("totalDiscountAmount", "totalDiscountAmount", objectSchemaInfo);
            this.itemRemarkIndex = b("itemRemark", "itemRemark", objectSchemaInfo);
            this.referenceItemIdIndex = b("referenceItemId", "referenceItemId", objectSchemaInfo);
        }

        /**
         * Copies every index from one column info to another of the same type; both arguments are
         * cast to a_2, so passing any other ColumnInfo subclass fails with ClassCastException.
         */
        @Override
        protected final void c(final ColumnInfo src, final ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            // The copy is field by field, so a newly added index field that is not listed here
            // keeps its old value in the destination.
            dstInfo.uidIndex = srcInfo.uidIndex;
            dstInfo.sessionUidIndex = srcInfo.sessionUidIndex;
            dstInfo.receivingItemUidIndex = srcInfo.receivingItemUidIndex;
            dstInfo.quantityIndex = srcInfo.quantityIndex;
            dstInfo.batchRemarkIndex = srcInfo.batchRemarkIndex;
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
            dstInfo.packageIdIndex = srcInfo.packageIdIndex;
            dstInfo.uomIndex = srcInfo.uomIndex;
            dstInfo.uomQuantityIndex = srcInfo.uomQuantityIndex;
            dstInfo.quantityReceivedIndex = srcInfo.quantityReceivedIndex;
            dstInfo.enterCostIndex = srcInfo.enterCostIndex;
            dstInfo.totalCostIndex = srcInfo.totalCostIndex;
            dstInfo.discountPercentageIndex = srcInfo.discountPercentageIndex;
            dstInfo.totalDiscountAmountIndex = srcInfo.totalDiscountAmountIndex;
            dstInfo.itemRemarkIndex = srcInfo.itemRemarkIndex;
            dstInfo.referenceItemIdIndex = srcInfo.referenceItemIdIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * describes the columns the a_2 constructor later looks up.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in V2 from the shared object context; all accessors dereference it, so it must
     * be set before the first get or set.
     */
    private a_2 columnInfo;
    /**
     * Holds the Row, the BaseRealm and the flags the setters branch on; null until V2 runs, which
     * is also how V2 detects that it already ran.
     */
    private ProxyState<BasketItem> proxyState;

    w2() {
        proxyState.k();
    }

    /**
     * Binds this proxy to the values currently held by the shared RealmObjectContext: column info,
     * then a new ProxyState filled from four context values in a fixed order.
     */
    @Override
    public void V2() {
        // Early return makes repeated calls harmless; the first call's context values stay in
        // place even if the shared context has changed since.
        if (proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.k, the same object that newProxyInstance and
        // copyOrUpdate pass the realm, row and column info to before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        // The cast assumes the context currently holds column info for this table; any other
        // ColumnInfo type here throws ClassCastException.
        columnInfo = (a_2) context.c();
        // The ProxyState is created with this proxy and then given the remaining context values
        // one by one before any accessor can use it.
        proxyState = new ProxyState<BasketItem>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    /**
     * Reads the sessionUid string column; a stored null comes back as null.
     */
    @Override
    public String getSessionUid() {
        // Every getter first calls d() on the BaseRealm from proxyState.e(), then reads the Row
        // from proxyState.f(); the pattern repeats across all getters.
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.sessionUidIndex);
    }

    /**
     * Writes the sessionUid string column; like every nullable setter in this class, a null value
     * takes a separate null-writing path instead of the string path.
     */
    @Override
    public void setSessionUid(String value) {
        // Every setter branches on proxyState.g(): when true it writes through the Row's Table
        // with the row's object key, otherwise it writes through the Row itself.
        if (proxyState.g()) {
            // In the g() branch, a false c() makes the setter return without storing anything, so
            // the value is dropped silently rather than rejected.
            if (!proxyState.c()) {
                return;
            }
            // The table path uses K for a null, L for a string, J for a long, H for a double, F
            // for a boolean and G for a Date, each with the column index, the object key and a
            // trailing true.
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.sessionUidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.sessionUidIndex, row.getObjectKey(), value, true);
            }
        } else {
            // In the Row path, d() is called on the BaseRealm before writing, matching what every
            // getter does before reading.
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.sessionUidIndex);
            } else {
                proxyState.f().setString(columnInfo.sessionUidIndex, value);
            }
        }
    }

    /**
     * Despite its name, reads the referenceItemId integer column as a nullable Long;
     * getSerialNumber uses packageId in the same way.
     */
    @Override
    public Long getBatchNumber() {
        proxyState.e().d();
        // The isNull check runs first so that a stored null surfaces as Java null instead of a
        // number.
        if (proxyState.f().isNull(columnInfo.referenceItemIdIndex)) {
            return null;
        }
        return proxyState.f().getLong(columnInfo.referenceItemIdIndex);
    }

    /**
     * Writes the referenceItemId column; null clears it and any Long is stored as a long, so 42L
     * stored here reads back as 42 from getBatchNumber.
     */
    @Override
    public void setBatchNumber(Long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.referenceItemIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.referenceItemIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.referenceItemIdIndex);
            } else {
                proxyState.f().setLong(columnInfo.referenceItemIdIndex, value);
            }
        }
    }

    /**
     * Reads the receivingItemUid string column; setTitle writes the same column, so the two names
     * form one pair despite the differing suffix.
     */
    @Override
    public String getTitle2() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.receivingItemUidIndex);
    }

    /**
     * Stores into receivingItemUid, the column getTitle2 reads back, with null handled by the
     * separate null-writing calls.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.receivingItemUidIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.receivingItemUidIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.receivingItemUidIndex);
            } else {
                proxyState.f().setString(columnInfo.receivingItemUidIndex, value);
            }
        }
    }

    /**
     * Reads the quantity column as a double; the column is primitive, so there is no null check
     * here.
     */
    @Override
    public double getWeight() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.quantityIndex);
    }

    /**
     * Writes quantity; a primitive double cannot be null, so both branches have a single write
     * with no null case.
     */
    @Override
    public void setWeight(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.quantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.quantityIndex, value);
        }
    }

    /**
     * Reads the batchRemark string column, named currency on the accessor side.
     */
    @Override
    public String getCurrency() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.batchRemarkIndex);
    }

    /**
     * Writes batchRemark; null takes the K or setNull path and anything else is stored as a
     * string.
     */
    @Override
    public void setCurrency(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.batchRemarkIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.batchRemarkIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.batchRemarkIndex);
            } else {
                proxyState.f().setString(columnInfo.batchRemarkIndex, value);
            }
        }
    }

    /**
     * Reads the itemId integer column as a long; this is the value insert and insertRow copy from
     * getRowId.
     */
    @Override
    public long getRowId() {
        proxyState.e().d();
        return proxyState.f().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Writes itemId through J or setLong; no null branch because the parameter is a primitive
     * long.
     */
    @Override
    public void setRowId(long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.itemIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setLong(columnInfo.itemIdIndex, value);
        }
    }

    /**
     * Reads the stockType integer column and narrows it to int.
     */
    @Override
    public int getStatus() {
        proxyState.e().d();
        // The cast keeps only the low 32 bits, so a stored 4294967297 (2^32 + 1) comes back as 1;
        // values written through setStatus always fit.
        return (int) proxyState.f().getLong(columnInfo.stockTypeIndex);
    }

    /**
     * Writes stockType; the int widens to long for both the table call J and setLong, so negative
     * values keep their sign.
     */
    @Override
    public void setStatus(int value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.stockTypeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setLong(columnInfo.stockTypeIndex, value);
        }
    }

    /**
     * Reads the itemName string column, exposed as category.
     */
    @Override
    public String getCategory() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.itemNameIndex);
    }

    /**
     * Writes itemName; getCategory returns whatever string or null this stores.
     */
    @Override
    public void setCategory(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.itemNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.itemNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.itemNameIndex);
            } else {
                proxyState.f().setString(columnInfo.itemNameIndex, value);
            }
        }
    }

    /**
     * Reads the itemCode string column, exposed as brand.
     */
    @Override
    public String getBrand() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.itemCodeIndex);
    }

    /**
     * Writes itemCode, with null and non-null values routed to different calls in both branches.
     */
    @Override
    public void setBrand(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.itemCodeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.itemCodeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.itemCodeIndex);
            } else {
                proxyState.f().setString(columnInfo.itemCodeIndex, value);
            }
        }
    }

    /**
     * Reads the itemType string column, exposed as sku.
     */
    @Override
    public String getSku() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.itemTypeIndex);
    }

    /**
     * Writes itemType, following the same two-branch pattern as the other string setters.
     */
    @Override
    public void setSku(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.itemTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.itemTypeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.itemTypeIndex);
            } else {
                proxyState.f().setString(columnInfo.itemTypeIndex, value);
            }
        }
    }

    /**
     * Reads the alternateLookup string column; setLabel is its writer.
     */
    @Override
    public String getLabel2() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.alternateLookupIndex);
    }

    /**
     * Writes alternateLookup, the column getLabel2 reads.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.alternateLookupIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.alternateLookupIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.alternateLookupIndex);
            } else {
                proxyState.f().setString(columnInfo.alternateLookupIndex, value);
            }
        }
    }

    /**
     * Reads the batchControl boolean column; non-null, so the result is a primitive boolean.
     */
    @Override
    public boolean isActive() {
        proxyState.e().d();
        return proxyState.f().getBoolean(columnInfo.batchControlIndex);
    }

    /**
     * Writes batchControl through F in the table path or setBoolean in the Row path.
     */
    @Override
    public void setActive(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().F(columnInfo.batchControlIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setBoolean(columnInfo.batchControlIndex, value);
        }
    }

    /**
     * Reads the batchNumber string column even though the accessor is named barcode; the separate
     * getBatchNumber reads referenceItemId instead.
     */
    @Override
    public String getBarcode() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.batchNumberIndex);
    }

    /**
     * Writes batchNumber; keep in mind that setBatchNumber writes a different column,
     * referenceItemId.
     */
    @Override
    public void setBarcode(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.batchNumberIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.batchNumberIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.batchNumberIndex);
            } else {
                proxyState.f().setString(columnInfo.batchNumberIndex, value);
            }
        }
    }

    /**
     * Reads the batchOutletId string column, exposed as thumbnail.
     */
    @Override
    public String getThumbnail() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.batchOutletIdIndex);
    }

    /**
     * Writes batchOutletId with the usual null and non-null split.
     */
    @Override
    public void setThumbnail(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.batchOutletIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.batchOutletIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.batchOutletIdIndex);
            } else {
                proxyState.f().setString(columnInfo.batchOutletIdIndex, value);
            }
        }
    }

    /**
     * Reads the batchExpiry date column, exposed as createdAt; null is checked first and returned
     * as null.
     */
    @Override
    public Date getCreatedAt() {
        proxyState.e().d();
        // Without this check, a null date would reach getDate; returning early keeps the Java
        // null.
        if (proxyState.f().isNull(columnInfo.batchExpiryIndex)) {
            return null;
        }
        return proxyState.f().getDate(columnInfo.batchExpiryIndex);
    }

    /**
     * Writes batchExpiry; G carries the Date in the table path and setDate does so in the Row
     * path.
     */
    @Override
    public void setCreatedAt(Date value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.batchExpiryIndex, row.getObjectKey(), true);
            } else {
                row.getTable().G(columnInfo.batchExpiryIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.batchExpiryIndex);
            } else {
                proxyState.f().setDate(columnInfo.batchExpiryIndex, value);
            }
        }
    }

    /**
     * Reads the matrixBarcode string column, exposed as color.
     */
    @Override
    public String getColor() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.matrixBarcodeIndex);
    }

    /**
     * Writes matrixBarcode with the usual null and non-null split.
     */
    @Override
    public void setColor(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.matrixBarcodeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.matrixBarcodeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.matrixBarcodeIndex);
            } else {
                proxyState.f().setString(columnInfo.matrixBarcodeIndex, value);
            }
        }
    }

    /**
     * Reads the matrixX string column, exposed as size.
     */
    @Override
    public String getSize() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.matrixXIndex);
    }

    /**
     * Writes matrixX; getSize returns the stored value unchanged.
     */
    @Override
    public void setSize(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.matrixXIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.matrixXIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.matrixXIndex);
            } else {
                proxyState.f().setString(columnInfo.matrixXIndex, value);
            }
        }
    }

    /**
     * Reads the matrixY string column, exposed as material.
     */
    @Override
    public String getMaterial() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.matrixYIndex);
    }

    /**
     * Writes matrixY with the usual null and non-null split.
     */
    @Override
    public void setMaterial(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.matrixYIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.matrixYIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.matrixYIndex);
            } else {
                proxyState.f().setString(columnInfo.matrixYIndex, value);
            }
        }
    }

    /**
     * Reads the serialNumber string column through getVariant; getSerialNumber reads the integer
     * packageId column instead.
     */
    @Override
    public String getVariant() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.serialNumberIndex);
    }

    /**
     * Writes the serialNumber string column, not the packageId column that setSerialNumber uses.
     */
    @Override
    public void setVariant(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.serialNumberIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.serialNumberIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.serialNumberIndex);
            } else {
                proxyState.f().setString(columnInfo.serialNumberIndex, value);
            }
        }
    }

    /**
     * Reads the alternateSerialNumber string column, exposed as model.
     */
    @Override
    public String getModel() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.alternateSerialNumberIndex);
    }

    /**
     * Writes alternateSerialNumber with the usual null and non-null split.
     */
    @Override
    public void setModel(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.alternateSerialNumberIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.alternateSerialNumberIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.alternateSerialNumberIndex);
            } else {
                proxyState.f().setString(columnInfo.alternateSerialNumberIndex, value);
            }
        }
    }

    /**
     * Reads the storageId integer column as a long, exposed as version.
     */
    @Override
    public long getVersion() {
        proxyState.e().d();
        return proxyState.f().getLong(columnInfo.storageIdIndex);
    }

    /**
     * Writes storageId; as a primitive long it has no null branch.
     */
    @Override
    public void setVersion(long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.storageIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setLong(columnInfo.storageIdIndex, value);
        }
    }

    /**
     * Reads the storageName string column, exposed as secondaryCode.
     */
    @Override
    public String getSecondaryCode() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.storageNameIndex);
    }

    /**
     * Writes storageName with the usual null and non-null split.
     */
    @Override
    public void setSecondaryCode(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.storageNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.storageNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.storageNameIndex);
            } else {
                proxyState.f().setString(columnInfo.storageNameIndex, value);
            }
        }
    }

    /**
     * Reads the storageOutletId string column, exposed as supplier.
     */
    @Override
    public String getSupplier() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.storageOutletIdIndex);
    }

    /**
     * Writes storageOutletId with the usual null and non-null split.
     */
    @Override
    public void setSupplier(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.storageOutletIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.storageOutletIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.storageOutletIdIndex);
            } else {
                proxyState.f().setString(columnInfo.storageOutletIdIndex, value);
            }
        }
    }

    /**
     * Reads the packageId integer column as a nullable Long; a stored null returns null before
     * getLong is reached.
     */
    @Override
    public Long getSerialNumber() {
        proxyState.e().d();
        if (proxyState.f().isNull(columnInfo.packageIdIndex)) {
            return null;
        }
        return proxyState.f().getLong(columnInfo.packageIdIndex);
    }

    /**
     * Writes packageId; null clears it, and any other Long is unboxed to long for J or setLong.
     */
    @Override
    public void setSerialNumber(Long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.packageIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.packageIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.packageIdIndex);
            } else {
                proxyState.f().setLong(columnInfo.packageIdIndex, value);
            }
        }
    }

    /**
     * Reads the uom string column, exposed as remark.
     */
    @Override
    public String getRemark() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.uomIndex);
    }

    /**
     * Writes uom with the usual null and non-null split.
     */
    @Override
    public void setRemark(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.uomIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.uomIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.uomIndex);
            } else {
                proxyState.f().setString(columnInfo.uomIndex, value);
            }
        }
    }

    /**
     * Reads the uomQuantity double column, exposed as unitPrice.
     */
    @Override
    public double getUnitPrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.uomQuantityIndex);
    }

    /**
     * Writes uomQuantity through H or setDouble.
     */
    @Override
    public void setUnitPrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.uomQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.uomQuantityIndex, value);
        }
    }

    /**
     * Reads the quantityReceived double column, exposed as discount.
     */
    @Override
    public double getDiscount() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.quantityReceivedIndex);
    }

    /**
     * Writes quantityReceived; getDiscount returns what this stores.
     */
    @Override
    public void setDiscount(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.quantityReceivedIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.quantityReceivedIndex, value);
        }
    }

    /**
     * Reads the enterCost double column, exposed as tax.
     */
    @Override
    public double getTax() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.enterCostIndex);
    }

    /**
     * Writes enterCost through H or setDouble.
     */
    @Override
    public void setTax(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.enterCostIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.enterCostIndex, value);
        }
    }

    /**
     * Reads the totalCost double column.
     */
    @Override
    public double getTotal() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.totalCostIndex);
    }

    /**
     * Writes totalCost; both branches store the double directly.
     */
    @Override
    public void setTotal(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.totalCostIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.totalCostIndex, value);
        }
    }

    /**
     * Reads the discountPercentage double column; setSubtotal is its writer.
     */
    @Override
    public double getSubtotalValue() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.discountPercentageIndex);
    }

    /**
     * Writes discountPercentage, the column getSubtotalValue reads.
     */
    @Override
    public void setSubtotal(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.discountPercentageIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.discountPercentageIndex, value);
        }
    }

    /**
     * Reads the totalDiscountAmount double column, exposed as shipping.
     */
    @Override
    public double getShipping() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.totalDiscountAmountIndex);
    }

    /**
     * Writes totalDiscountAmount through H or setDouble.
     */
    @Override
    public void setShipping(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.totalDiscountAmountIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.totalDiscountAmountIndex, value);
        }
    }

    /**
     * Reads the itemRemark string column, exposed as notes.
     */
    @Override
    public String getNotes() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.itemRemarkIndex);
    }

    /**
     * Writes itemRemark with the usual null and non-null split.
     */
    @Override
    public void setNotes(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.itemRemarkIndex, row.getObjectKey(), true);
            } else {
                row.getTable().L(columnInfo.itemRemarkIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.itemRemarkIndex);
            } else {
                proxyState.f().setString(columnInfo.itemRemarkIndex, value);
            }
        }
    }

    /**
     * Reads uid, the column every static helper uses to find or create rows.
     */
    @Override
    public String getUuid() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.uidIndex);
    }

    /**
     * The key column is never written through this setter: when g() is false it throws, and when
     * g() is true the call returns without storing anything.
     */
    @Override
    public void setUuid(String value) {
        if (!proxyState.g()) {
            proxyState.e().d();
            // The exception is raised after d() is called on the BaseRealm, so a changed key on an
            // existing managed object always fails loudly.
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * Exposes proxyState to copyOrUpdate, insert and insertList, which read its BaseRealm path and
     * Row key to tell whether an object is already stored in the target realm.
     */
    @Override
    public ProxyState<?> E2() {
        return proxyState;
    }

    /**
     * Creates a new row from every field of object and returns a managed proxy for it; the cache
     * check makes a second call with the same source object return the first proxy.
     */
    public static BasketItem insertRow(Realm realm, a_2 columnInfo, BasketItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps source objects to proxies already produced during this copy, so the same
        // object met twice yields one row, not two.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (BasketItem) cachedProxy;
        }
        Table table = realm.V(BasketItem.class);
        // The builder collects one value per column and is then turned into a row by r(); the
        // import flags travel with it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.p(columnInfo.uidIndex, object.getUuid());
        // Getter and column pairs follow the accessor mapping above, for example getTitle2 into
        // receivingItemUid and getCurrency into batchRemark; keep this list aligned with update
        // and insert.
        builder.p(columnInfo.sessionUidIndex, object.getSessionUid());
        builder.p(columnInfo.receivingItemUidIndex, object.getTitle2());
        builder.d(columnInfo.quantityIndex, object.getWeight());
        builder.p(columnInfo.batchRemarkIndex, object.getCurrency());
        builder.h(columnInfo.itemIdIndex, object.getRowId());
        builder.g(columnInfo.stockTypeIndex, object.getStatus());
        builder.p(columnInfo.itemNameIndex, object.getCategory());
        builder.p(columnInfo.itemCodeIndex, object.getBrand());
        builder.p(columnInfo.itemTypeIndex, object.getSku());
        builder.p(columnInfo.alternateLookupIndex, object.getLabel2());
        builder.b(columnInfo.batchControlIndex, object.isActive());
        builder.p(columnInfo.batchNumberIndex, object.getBarcode());
        builder.p(columnInfo.batchOutletIdIndex, object.getThumbnail());
        builder.c(columnInfo.batchExpiryIndex, object.getCreatedAt());
        builder.p(columnInfo.matrixBarcodeIndex, object.getColor());
        builder.p(columnInfo.matrixXIndex, object.getSize());
        builder.p(columnInfo.matrixYIndex, object.getMaterial());
        builder.p(columnInfo.serialNumberIndex, object.getVariant());
        builder.p(columnInfo.alternateSerialNumberIndex, object.getModel());
        builder.h(columnInfo.storageIdIndex, object.getVersion());
        builder.p(columnInfo.storageNameIndex, object.getSecondaryCode());
        builder.p(columnInfo.storageOutletIdIndex, object.getSupplier());
        // Nullable Long values such as getSerialNumber and getBatchNumber go through h like the
        // primitive longs; the builder receives the boxed value, null included.
        builder.h(columnInfo.packageIdIndex, object.getSerialNumber());
        builder.p(columnInfo.uomIndex, object.getRemark());
        builder.d(columnInfo.uomQuantityIndex, object.getUnitPrice());
        builder.d(columnInfo.quantityReceivedIndex, object.getDiscount());
        builder.d(columnInfo.enterCostIndex, object.getTax());
        builder.d(columnInfo.totalCostIndex, object.getTotal());
        builder.d(columnInfo.discountPercentageIndex, object.getSubtotalValue());
        builder.d(columnInfo.totalDiscountAmountIndex, object.getShipping());
        builder.p(columnInfo.itemRemarkIndex, object.getNotes());
        builder.h(columnInfo.referenceItemIdIndex, object.getBatchNumber());

        // r() yields the Row that newProxyInstance wraps, so the returned object is a managed w2
        // rather than the input.
        w2 realmObjectCopy = newProxyInstance(realm, builder.r());
        // Recorded after creation so later lookups within the same copy, including nested ones,
        // return this proxy.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns a managed BasketItem for object: the object itself when it is already stored in this
     * realm, an updated existing row when update is set and uid matches, or a newly inserted row
     * otherwise.
     */
    public static BasketItem copyOrUpdate(Realm realm, a_2 columnInfo, BasketItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects that are not proxies skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rowProxy = (RealmObjectProxy) object;
            if (rowProxy.E2().e() != null) {
                final BaseRealm otherRealm = rowProxy.E2().e();
                // A proxy whose BaseRealm has a different c from this realm is refused here with
                // IllegalArgumentException, before any write.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so it is returned as-is
                // with no copying or cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // A cache hit returns the proxy produced earlier in this copy, even when update is set.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (BasketItem) cachedProxy;
        }
        w2 realmObjectCopy = null;
        boolean canUpdate;
        // Only the update path looks for an existing row; with update false the object is always
        // inserted as a new row.
        if (update) {
            Table table = realm.V(BasketItem.class);
            long pkColumnIndex = columnInfo.uidIndex;
            String primaryKeyValue = object.getUuid();
            long rowIndex;
            // A null uid is searched with g and a non-null one with h; either returns -1 when no
            // row matches.
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row has this primary key yet
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // g is called with the realm, the existing row and the column info before the
                    // proxy is built, so the new w2 is created while that context is set.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    // The cached proxy wraps the existing row; update then overwrites that row's
                    // columns in place.
                    realmObjectCopy = new w2();
                    cache.put(object, realmObjectCopy);
                } finally {
                    // a() runs in finally, so it is reached even if building the proxy throws.
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // When no existing row was found, result is still null here and canUpdate is false, so the
        // insert branch replaces it.
        BasketItem result = realmObjectCopy;
        if (canUpdate) {
            update(realm, columnInfo, result, object, cache, flags);
        } else {
            // Example: update true with uid "A" absent gives rowIndex -1, canUpdate false, and
            // insertRow creates the row; with "A" present, update rewrites it instead.
            result = insertRow(realm, columnInfo, object, update, cache, flags);
        }
        return result;
    }

    /**
     * Overwrites every column of the row behind realmObject with newObject's values and returns
     * realmObject itself, not a new proxy.
     */
    static BasketItem update(Realm realm, a_2 columnInfo, BasketItem realmObject, BasketItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(BasketItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The uid value is written too; the row was found by this same uid in copyOrUpdate, so the
        // value matches what the row already holds.
        builder.p(columnInfo.uidIndex, newObject.getUuid());
        builder.p(columnInfo.sessionUidIndex, newObject.getSessionUid());
        builder.p(columnInfo.receivingItemUidIndex, newObject.getTitle2());
        builder.d(columnInfo.quantityIndex, newObject.getWeight());
        builder.p(columnInfo.batchRemarkIndex, newObject.getCurrency());
        builder.h(columnInfo.itemIdIndex, newObject.getRowId());
        builder.g(columnInfo.stockTypeIndex, newObject.getStatus());
        builder.p(columnInfo.itemNameIndex, newObject.getCategory());
        builder.p(columnInfo.itemCodeIndex, newObject.getBrand());
        builder.p(columnInfo.itemTypeIndex, newObject.getSku());
        builder.p(columnInfo.alternateLookupIndex, newObject.getLabel2());
        builder.b(columnInfo.batchControlIndex, newObject.isActive());
        builder.p(columnInfo.batchNumberIndex, newObject.getBarcode());
        builder.p(columnInfo.batchOutletIdIndex, newObject.getThumbnail());
        builder.c(columnInfo.batchExpiryIndex, newObject.getCreatedAt());
        builder.p(columnInfo.matrixBarcodeIndex, newObject.getColor());
        builder.p(columnInfo.matrixXIndex, newObject.getSize());
        builder.p(columnInfo.matrixYIndex, newObject.getMaterial());
        builder.p(columnInfo.serialNumberIndex, newObject.getVariant());
        builder.p(columnInfo.alternateSerialNumberIndex, newObject.getModel());
        builder.h(columnInfo.storageIdIndex, newObject.getVersion());
        builder.p(columnInfo.storageNameIndex, newObject.getSecondaryCode());
        builder.p(columnInfo.storageOutletIdIndex, newObject.getSupplier());
        builder.h(columnInfo.packageIdIndex, newObject.getSerialNumber());
        builder.p(columnInfo.uomIndex, newObject.getRemark());
        builder.d(columnInfo.uomQuantityIndex, newObject.getUnitPrice());
        builder.d(columnInfo.quantityReceivedIndex, newObject.getDiscount());
        builder.d(columnInfo.enterCostIndex, newObject.getTax());
        builder.d(columnInfo.totalCostIndex, newObject.getTotal());
        builder.d(columnInfo.discountPercentageIndex, newObject.getSubtotalValue());
        builder.d(columnInfo.totalDiscountAmountIndex, newObject.getShipping());
        builder.p(columnInfo.itemRemarkIndex, newObject.getNotes());
        builder.h(columnInfo.referenceItemIdIndex, newObject.getBatchNumber());
        // u() is called only after all 33 columns have been added, so the builder holds the full
        // set of values at that point.
        builder.u();
        // The caller's proxy is returned, so copyOrUpdate hands back the object it cached for this
        // source.
        return realmObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Declares the 33 columns with their types and flags; names and order mirror the a_2 lookups,
     * and the same name string must be used in both places.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name, the false flag and the 33 column count go into the builder; 33 must
        // equal the number of c calls below.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ReceivingReceivedItem", false, 33, 0);
        // The third flag is true only for uid, the column every lookup and row creation in this
        // class treats as the key.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        builder.c("sessionUid", RealmFieldType.STRING, false, false, false);
        builder.c("receivingItemUid", RealmFieldType.STRING, false, false, false);
        // The last flag is true exactly for columns whose getters return primitives (double, long,
        // int or boolean); it is false for the String and Date columns and for the Long-typed
        // packageId and referenceItemId.
        builder.c("quantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("batchRemark", RealmFieldType.STRING, false, false, false);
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
        // packageId is INTEGER with the last flag false, matching getSerialNumber's Long return
        // and its null check.
        builder.c("packageId", RealmFieldType.INTEGER, false, false, false);
        builder.c("uom", RealmFieldType.STRING, false, false, false);
        builder.c("uomQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("quantityReceived", RealmFieldType.DOUBLE, false, false, true);
        builder.c("enterCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("totalCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("discountPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.c("totalDiscountAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("itemRemark", RealmFieldType.STRING, false, false, false);
        builder.c("referenceItemId", RealmFieldType.INTEGER, false, false, false);
        // e() produces the finished schema info that the static field keeps for the life of the
        // class.
        return builder.e();
    }

    /**
     * Column info is built from whatever OsSchemaInfo is passed in, so indexes reflect that schema
     * rather than the static one.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Writes object into the table without creating a proxy and returns the row key; an existing
     * row with the same uid is overwritten instead of duplicated.
     */
    public static long insert(Realm realm, BasketItem object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already stored in a realm with the same path is not rewritten; its own
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rowProxy = (RealmObjectProxy) object;
            // Only the path is compared here, unlike copyOrUpdate, which also compares c and
            // throws on a mismatch.
            if (rowProxy.E2().e() != null && rowProxy.E2().e().getPath().equals(realm.getPath())) {
                return rowProxy.E2().f().getObjectKey();
            }
        }
        Table table = realm.V(BasketItem.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the realm's own schema lookup, not from a passed-in a_2 as in
        // insertRow.
        a_2 columnInfo = (a_2) realm.r().e(BasketItem.class);
        long pkColumnIndex = columnInfo.uidIndex;
        long rowIndex;
        String primaryKeyValue = object.getUuid();
        // The key lookup mirrors copyOrUpdate, but through native calls on the raw table pointer.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this primary key yet
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is cached before the columns are filled, so the same object encountered again
        // maps to this row.
        cache.put(object, rowIndex);
        // From here on every column is written unconditionally; a null Java value becomes an
        // explicit null, so stale values from an existing row do not survive.
        String realmGet$sessionUid = object.getSessionUid();
        if (realmGet$sessionUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, realmGet$sessionUid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, false);
        }

        String realmGet$receivingItemUid = object.getTitle2();
        if (realmGet$receivingItemUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receivingItemUidIndex, rowIndex, realmGet$receivingItemUid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receivingItemUidIndex, rowIndex, false);
        }

        // Primitive columns have no null branch; the double from getWeight is written directly.
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.getWeight(), false);

        String realmGet$batchRemark = object.getCurrency();
        if (realmGet$batchRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchRemarkIndex, rowIndex, realmGet$batchRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchRemarkIndex, rowIndex, false);
        }

        // getRowId's long goes into itemId, and getStatus's int widens to long for stockType on
        // the next line.
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getRowId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getStatus(), false);

        String realmGet$itemName = object.getCategory();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
        }

        String realmGet$itemCode = object.getBrand();
        if (realmGet$itemCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$itemCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
        }

        String realmGet$itemType = object.getSku();
        if (realmGet$itemType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$itemType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
        }

        String realmGet$alternateLookup = object.getLabel2();
        if (realmGet$alternateLookup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, realmGet$alternateLookup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.batchControlIndex, rowIndex, object.isActive(), false);

        String realmGet$batchNumber = object.getBarcode();
        if (realmGet$batchNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, realmGet$batchNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, false);
        }

        String realmGet$batchOutletId = object.getThumbnail();
        if (realmGet$batchOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$batchOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
        }

        Date realmGet$batchExpiry = object.getCreatedAt();
        if (realmGet$batchExpiry != null) {
            // Dates are stored from getTime(), the milliseconds since the epoch; for example, a
            // Date of 1000 ms is passed as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, realmGet$batchExpiry.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, false);
        }

        String realmGet$matrixBarcode = object.getColor();
        if (realmGet$matrixBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$matrixBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
        }

        String realmGet$matrixX = object.getSize();
        if (realmGet$matrixX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixXIndex, rowIndex, realmGet$matrixX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixXIndex, rowIndex, false);
        }

        String realmGet$matrixY = object.getMaterial();
        if (realmGet$matrixY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixYIndex, rowIndex, realmGet$matrixY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixYIndex, rowIndex, false);
        }

        String realmGet$serialNumber = object.getVariant();
        if (realmGet$serialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
        }

        String realmGet$alternateSerialNumber = object.getModel();
        if (realmGet$alternateSerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, realmGet$alternateSerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.storageIdIndex, rowIndex, object.getVersion(), false);

        String realmGet$storageName = object.getSecondaryCode();
        if (realmGet$storageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageNameIndex, rowIndex, realmGet$storageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageNameIndex, rowIndex, false);
        }

        String realmGet$storageOutletId = object.getSupplier();
        if (realmGet$storageOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, realmGet$storageOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, false);
        }

        // Read as Number so null can be tested before longValue() unboxes it; without the test a
        // null would throw NullPointerException.
        Number result$packageId = object.getSerialNumber();
        if (result$packageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, rowIndex, result$packageId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageIdIndex, rowIndex, false);
        }

        String realmGet$uom = object.getRemark();
        if (realmGet$uom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomIndex, rowIndex, realmGet$uom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uomIndex, rowIndex, false);
        }

        Table.nativeSetDouble(tableNativePtr, columnInfo.uomQuantityIndex, rowIndex, object.getUnitPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.quantityReceivedIndex, rowIndex, object.getDiscount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.enterCostIndex, rowIndex, object.getTax(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalCostIndex, rowIndex, object.getTotal(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, object.getSubtotalValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalDiscountAmountIndex, rowIndex, object.getShipping(), false);

        String realmGet$itemRemark = object.getNotes();
        if (realmGet$itemRemark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemRemarkIndex, rowIndex, realmGet$itemRemark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemRemarkIndex, rowIndex, false);
        }

        Number result$referenceItemId = object.getBatchNumber();
        if (result$referenceItemId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.referenceItemIdIndex, rowIndex, result$referenceItemId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceItemIdIndex, rowIndex, false);
        }

        // The returned key is the same value placed in the cache, whether the row was found or
        // newly created.
        return rowIndex;
    }

    /**
     * Same per-object logic as insert, applied to each element of the iterator, with the table
     * pointer and column info looked up once for the whole batch.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V(BasketItem.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.r().e(BasketItem.class);
        long pkColumnIndex = columnInfo.uidIndex;
        // An empty iterator writes nothing and leaves the cache untouched.
        while (objects.hasNext()) {
            BasketItem object = (BasketItem) objects.next();
            // Objects already in the cache, from this batch or an earlier call sharing the map,
            // are skipped entirely.
            if (cache.containsKey(object)) {
                continue;
            }
            // Proxies already stored in a realm with the same path are only recorded in the cache,
            // with their existing key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy rowProxy = (RealmObjectProxy) object;
                if (rowProxy.E2().e() != null && rowProxy.E2().e().getPath().equals(realm.getPath())) {
                    cache.put(object, rowProxy.E2().f().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.getUuid();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row has this primary key yet
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Two distinct objects with the same uid resolve to one row; the later object's values
            // overwrite the earlier one's.
            cache.put(object, rowIndex);
            String realmGet$sessionUid = object.getSessionUid();
            if (realmGet$sessionUid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, realmGet$sessionUid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sessionUidIndex, rowIndex, false);
            }

            String realmGet$receivingItemUid = object.getTitle2();
            if (realmGet$receivingItemUid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.receivingItemUidIndex, rowIndex, realmGet$receivingItemUid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.receivingItemUidIndex, rowIndex, false);
            }

            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityIndex, rowIndex, object.getWeight(), false);

            String realmGet$batchRemark = object.getCurrency();
            if (realmGet$batchRemark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batchRemarkIndex, rowIndex, realmGet$batchRemark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.batchRemarkIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getRowId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getStatus(), false);

            String realmGet$itemName = object.getCategory();
            if (realmGet$itemName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
            }

            String realmGet$itemCode = object.getBrand();
            if (realmGet$itemCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$itemCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
            }

            String realmGet$itemType = object.getSku();
            if (realmGet$itemType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$itemType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
            }

            String realmGet$alternateLookup = object.getLabel2();
            if (realmGet$alternateLookup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, realmGet$alternateLookup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookupIndex, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.batchControlIndex, rowIndex, object.isActive(), false);

            String realmGet$batchNumber = object.getBarcode();
            if (realmGet$batchNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, realmGet$batchNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.batchNumberIndex, rowIndex, false);
            }

            String realmGet$batchOutletId = object.getThumbnail();
            if (realmGet$batchOutletId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$batchOutletId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
            }

            Date realmGet$batchExpiry = object.getCreatedAt();
            if (realmGet$batchExpiry != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, realmGet$batchExpiry.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryIndex, rowIndex, false);
            }

            String realmGet$matrixBarcode = object.getColor();
            if (realmGet$matrixBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$matrixBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
            }

            String realmGet$matrixX = object.getSize();
            if (realmGet$matrixX != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matrixXIndex, rowIndex, realmGet$matrixX, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matrixXIndex, rowIndex, false);
            }

            String realmGet$matrixY = object.getMaterial();
            if (realmGet$matrixY != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matrixYIndex, rowIndex, realmGet$matrixY, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matrixYIndex, rowIndex, false);
            }

            String realmGet$serialNumber = object.getVariant();
            if (realmGet$serialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, realmGet$serialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serialNumberIndex, rowIndex, false);
            }

            String realmGet$alternateSerialNumber = object.getModel();
            if (realmGet$alternateSerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, realmGet$alternateSerialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNumberIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.storageIdIndex, rowIndex, object.getVersion(), false);

            String realmGet$storageName = object.getSecondaryCode();
            if (realmGet$storageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storageNameIndex, rowIndex, realmGet$storageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storageNameIndex, rowIndex, false);
            }

            String realmGet$storageOutletId = object.getSupplier();
            if (realmGet$storageOutletId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, realmGet$storageOutletId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storageOutletIdIndex, rowIndex, false);
            }

            Number result$packageId = object.getSerialNumber();
            if (result$packageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.packageIdIndex, rowIndex, result$packageId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packageIdIndex, rowIndex, false);
            }

            String realmGet$uom = object.getRemark();
            if (realmGet$uom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uomIndex, rowIndex, realmGet$uom, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uomIndex, rowIndex, false);
            }

            Table.nativeSetDouble(tableNativePtr, columnInfo.uomQuantityIndex, rowIndex, object.getUnitPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.quantityReceivedIndex, rowIndex, object.getDiscount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.enterCostIndex, rowIndex, object.getTax(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalCostIndex, rowIndex, object.getTotal(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountPercentageIndex, rowIndex, object.getSubtotalValue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalDiscountAmountIndex, rowIndex, object.getShipping(), false);

            String realmGet$itemRemark = object.getNotes();
            if (realmGet$itemRemark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemRemarkIndex, rowIndex, realmGet$itemRemark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemRemarkIndex, rowIndex, false);
            }

            Number result$referenceItemId = object.getBatchNumber();
            if (result$referenceItemId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.referenceItemIdIndex, rowIndex, result$referenceItemId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenceItemIdIndex, rowIndex, false);
            }

        }
    }

    /**
     * Copies a managed BasketItem into a new plain BasketItem; the cache and depth values keep one
     * copy per source object and stop the copy once maxDepth is exceeded.
     */
    public static BasketItem createDetachedCopy(BasketItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: currentDepth 2 with maxDepth 1 returns null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final BasketItem unmanagedObject;
        // The first visit creates the copy and records it with its depth before any field is
        // copied.
        if (cachedObject == null) {
            unmanagedObject = new BasketItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 1 is returned as-is when met again at depth 1 or 3;
            // met at depth 0, it is refilled instead.
            if (currentDepth >= cachedObject.minDepth) {
                return (BasketItem) cachedObject.object;
            }
            // On a shallower revisit the same instance is reused, its fields are rewritten below,
            // and minDepth is lowered to the current depth.
            unmanagedObject = (BasketItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of uuid
        unmanagedObject.setUuid(realmObject.getUuid());
        // Deep copy of sessionUid
        unmanagedObject.setSessionUid(realmObject.getSessionUid());
        // Deep copy of title
        unmanagedObject.setTitle(realmObject.getTitle2());
        // Deep copy of weight
        unmanagedObject.setWeight(realmObject.getWeight());
        // Deep copy of currency
        unmanagedObject.setCurrency(realmObject.getCurrency());
        // Deep copy of rowId
        unmanagedObject.setRowId(realmObject.getRowId());
        // Deep copy of status
        unmanagedObject.setStatus(realmObject.getStatus());
        // Deep copy of category
        unmanagedObject.setCategory(realmObject.getCategory());
        // Deep copy of brand
        unmanagedObject.setBrand(realmObject.getBrand());
        // Deep copy of sku
        unmanagedObject.setSku(realmObject.getSku());
        // Deep copy of label
        unmanagedObject.setLabel(realmObject.getLabel2());
        // Deep copy of active
        unmanagedObject.setActive(realmObject.isActive());
        // Deep copy of barcode
        unmanagedObject.setBarcode(realmObject.getBarcode());
        // Deep copy of thumbnail
        unmanagedObject.setThumbnail(realmObject.getThumbnail());
        // Deep copy of createdAt
        unmanagedObject.setCreatedAt(realmObject.getCreatedAt());
        // Deep copy of color
        unmanagedObject.setColor(realmObject.getColor());
        // Deep copy of size
        unmanagedObject.setSize(realmObject.getSize());
        // Deep copy of material
        unmanagedObject.setMaterial(realmObject.getMaterial());
        // Deep copy of variant
        unmanagedObject.setVariant(realmObject.getVariant());
        // Deep copy of model
        unmanagedObject.setModel(realmObject.getModel());
        // Deep copy of version
        unmanagedObject.setVersion(realmObject.getVersion());
        // Deep copy of secondaryCode
        unmanagedObject.setSecondaryCode(realmObject.getSecondaryCode());
        // Deep copy of supplier
        unmanagedObject.setSupplier(realmObject.getSupplier());
        // Deep copy of serialNumber
        unmanagedObject.setSerialNumber(realmObject.getSerialNumber());
        // Deep copy of remark
        unmanagedObject.setRemark(realmObject.getRemark());
        // Deep copy of unitPrice
        unmanagedObject.setUnitPrice(realmObject.getUnitPrice());
        // Deep copy of discount
        unmanagedObject.setDiscount(realmObject.getDiscount());
        // Deep copy of tax
        unmanagedObject.setTax(realmObject.getTax());
        // Deep copy of total
        unmanagedObject.setTotal(realmObject.getTotal());
        // Deep copy of subtotal
        unmanagedObject.setSubtotal(realmObject.getSubtotalValue());
        // Deep copy of shipping
        unmanagedObject.setShipping(realmObject.getShipping());
        // Deep copy of notes
        unmanagedObject.setNotes(realmObject.getNotes());
        // Deep copy of batchNumber
        unmanagedObject.setBatchNumber(realmObject.getBatchNumber());
        // The result holds plain values only, so it can be changed without touching the stored
        // row.
        return unmanagedObject;
    }

    /**
     * Builds a proxy for row: g is called with the realm, row and that realm's column info for
     * BasketItem, the constructor runs, then a() is called.
     */
    static w2 newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // The column info comes from realm.r() here, while copyOrUpdate passes in its own a_2
        // instead.
        objectContext.g(realm, row, realm.r().e(BasketItem.class), false, Collections.<String>emptyList());
        w2 obj = new w2();
        // Unlike copyOrUpdate, a() is not inside finally here, so an exception from the
        // constructor skips it.
        objectContext.a();
        return obj;
    }

    /**
     * Formats every column as {name:value} separated by commas inside proxy[...]; labels use
     * column names, not accessor names.
     */
    public String toString() {
        // A proxy that is not valid is not read at all; it prints the fixed text "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output starts "ReceivingReceivedItem =
        // proxy[{uid:A},{sessionUid:null},{receivingItemUid:null},{quantity:0.0}" and continues in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("ReceivingReceivedItem = proxy[");
        {
            stringBuilder.append("{uid:");
            stringBuilder.append(getUuid() != null ? getUuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{sessionUid:");
            stringBuilder.append(getSessionUid() != null ? getSessionUid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{receivingItemUid:");
            stringBuilder.append(getTitle2() != null ? getTitle2() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{quantity:");
            stringBuilder.append(getWeight());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{batchRemark:");
            stringBuilder.append(getCurrency() != null ? getCurrency() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{itemId:");
            stringBuilder.append(getRowId());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{stockType:");
            stringBuilder.append(getStatus());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{itemName:");
            stringBuilder.append(getCategory() != null ? getCategory() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{itemCode:");
            stringBuilder.append(getBrand() != null ? getBrand() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{itemType:");
            stringBuilder.append(getSku() != null ? getSku() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{alternateLookup:");
            stringBuilder.append(getLabel2() != null ? getLabel2() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{batchControl:");
            stringBuilder.append(isActive());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{batchNumber:");
            stringBuilder.append(getBarcode() != null ? getBarcode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{batchOutletId:");
            stringBuilder.append(getThumbnail() != null ? getThumbnail() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{batchExpiry:");
            // The Date is appended using its own toString, and a null date becomes the text null.
            stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{matrixBarcode:");
            stringBuilder.append(getColor() != null ? getColor() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{matrixX:");
            stringBuilder.append(getSize() != null ? getSize() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{matrixY:");
            stringBuilder.append(getMaterial() != null ? getMaterial() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{serialNumber:");
            stringBuilder.append(getVariant() != null ? getVariant() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{alternateSerialNumber:");
            stringBuilder.append(getModel() != null ? getModel() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{storageId:");
            stringBuilder.append(getVersion());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{storageName:");
            stringBuilder.append(getSecondaryCode() != null ? getSecondaryCode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{storageOutletId:");
            stringBuilder.append(getSupplier() != null ? getSupplier() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{packageId:");
            stringBuilder.append(getSerialNumber() != null ? getSerialNumber() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{uom:");
            stringBuilder.append(getRemark() != null ? getRemark() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{uomQuantity:");
            stringBuilder.append(getUnitPrice());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{quantityReceived:");
            stringBuilder.append(getDiscount());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{enterCost:");
            stringBuilder.append(getTax());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{totalCost:");
            stringBuilder.append(getTotal());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{discountPercentage:");
            stringBuilder.append(getSubtotalValue());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{totalDiscountAmount:");
            stringBuilder.append(getShipping());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{itemRemark:");
            stringBuilder.append(getNotes() != null ? getNotes() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{referenceItemId:");
            stringBuilder.append(getBatchNumber() != null ? getBatchNumber() : "null");
            stringBuilder.append("}");
        }
        // The closing bracket follows the last column, referenceItemId, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key with the 17 and 31 scheme, so equal
     * proxies as defined by equals give equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().getTable().r();
        long objKey = proxyState.f().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into 32 bits; example: key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the realm path, the same x() result, the same version
     * ID, the table name and the object key; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exact w2 instances can be equal; a plain BasketItem with identical values is never
        // equal to a proxy.
        if (o == null || w2.class != o.getClass()) return false;

        w2 aReceivingReceivedItem = (w2)o;

        final BaseRealm realm = this.proxyState.e();
        final BaseRealm otherRealm = aReceivingReceivedItem.proxyState.e();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as a match, while one null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // x() is compared by value, so a mismatch here alone makes the proxies unequal even when
        // path and key agree.
        if (realm.x() != otherRealm.x()) return false;
        // Proxies read at different version IDs are unequal even when they point at the same row.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.f().getTable().r();
        String otherTableName = aReceivingReceivedItem.proxyState.f().getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is checked last; the table name check just above keeps keys from
        // different tables apart.
        if (proxyState.f().getObjectKey() != aReceivingReceivedItem.proxyState.f().getObjectKey()) return false;

        return true;
    }
}
