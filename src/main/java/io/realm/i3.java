/*
 * Maps the StockAdjustmentRecordItem model onto a Realm table row. An i3 instance stands for one
 * stored record, and each realmGet$/realmSet$ pair reads or writes one of 58 columns through the
 * row in proxyState, using column keys cached in the nested a_2. The static side works in several
 * directions: it describes the expected table, builds a_2 from a live schema, moves data in
 * through copyOrUpdate, copy, update, insertOrUpdate and insertOrUpdateList, and moves it out
 * through createDetachedCopy. Within this file, proxies are created only in newProxyInstance and
 * copyOrUpdate, between objectContext.g and objectContext.a, and the constructor relies on V2
 * having already set proxyState from that context. equals and hashCode identify a proxy by realm
 * path, table name and object key rather than by field values.
 */
package io.realm;

import app.stock.adjustment.StockAdjustmentRecordItem;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends the model class, so a proxy can be used wherever a StockAdjustmentRecordItem is
 * expected, and overrides every realmGet$/realmSet$ so access goes through proxyState's row.
 * Implementing io.realm.internal.n is what copyOrUpdate, insertOrUpdate and insertOrUpdateList
 * test with instanceof before asking E2 for the proxy's realm and row.
 */
public class i3 extends StockAdjustmentRecordItem
        implements io.realm.internal.n, app_stock_adjustment_StockAdjustmentRecordItemRealmProxyInterface {

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance on every call instead of describing
     * the 58 columns again.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Caches the column key of each of the 58 persisted properties, so accessors and the static
     * copy and insert methods address cells by key instead of by name. Each createColumnInfo call
     * builds a new instance, and V2 stores the one taken from the object context in columnInfo.
     * Adding a column means adding a field here, a lookup in the constructor and a line in c;
     * otherwise c will not carry the new key across.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        /**
         * Key of the uid column. copyOrUpdate, insertOrUpdate and insertOrUpdateList search this
         * column for an existing row before deciding to create one.
         */
        long uidColumn;
        long alternateLookUpColumn;
        long averageCostColumn;
        long barCodeColumn;
        long batchExpiryDateColumn;
        long batchNoColumn;
        long branchIdColumn;
        long brandColumn;
        long categoryColumn;
        long customCostColumn;
        long customPriceColumn;
        long dateTimeColumn;
        long departmentCodeColumn;
        long differencesQtyColumn;
        long employeePriceColumn;
        long gainLossColumn;
        long groupNameColumn;
        long inStoreLocationColumn;
        long itemCodeColumn;
        long itemIdColumn;
        long manufacturerSuggestedRetailPriceColumn;
        long matrixXColumn;
        long matrixYColumn;
        long nameColumn;
        long onHandQuantityColumn;
        /**
         * First of the two double columns declared nullable, so its accessors use Double rather
         * than double. restrictedQuantityColumn is the other one.
         */
        long onhandRestrictedQuantityColumn;
        long packageIdColumn;
        long parentIdColumn;
        long physicalQuantityColumn;
        long restrictedQuantityColumn;
        long salePriceColumn;
        /**
         * stockTakeId sits between salePrice and savedBy here and in every list below. The shared
         * order is not alphabetical, so insert new columns at the same position in each list.
         */
        long stockTakeIdColumn;
        long savedByColumn;
        long shelfNoColumn;
        /**
         * Key of the only BOOLEAN column. The setters write it with setBoolean or F, and
         * insertOrUpdate with nativeSetBoolean.
         */
        long statusColumn;
        /**
         * Key of an INTEGER column that backs an int property. The accessors widen the value to
         * long on the way in and cast it back on the way out.
         */
        long stockAdjustTypeColumn;
        long tariffCodeColumn;
        long tariffDescriptionColumn;
        long typeColumn;
        long uniqueIdColumn;
        long uomColumn;
        long uomEnterQuantityColumn;
        long uomFactorColumn;
        long uomQuantityColumn;
        long vendorColumn;
        long webDealerPriceColumn;
        long webPriceColumn;
        long wholeSalePriceColumn;
        long priceSchemaCostColumn;
        long priceSchemaCustomPriceColumn;
        long priceSchemaEmployeePriceColumn;
        long priceSchemaManufacturerPriceColumn;
        long priceSchemaSalePriceColumn;
        long priceSchemaWebDealerPriceColumn;
        long priceSchemaWebPriceColumn;
        long priceSchemaWholesalePriceColumn;
        long createDateTimeColumn;
        long modifyDateTimeColumn;

        /**
         * Resolves every column key against a live schema. The OsObjectSchemaInfo returned by
         * schemaInfo.b for "StockAdjustmentRecordItem" is passed to each this.b call together with
         * the property name, which appears twice because both string arguments are the same for
         * every field.
         */
        a_2(OsSchemaInfo schemaInfo) {
            // 58 matches the number of column fields assigned below and the count given to the
            // builder in createExpectedObjectSchemaInfo. Keep all three in step when a column is
            // added or removed.
            super(58);
            // This table name must be the same string used in createExpectedObjectSchemaInfo, or
            // the lookups below run against a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StockAdjustmentRecordItem");
            // The assignments follow the same order as the builder calls in
            // createExpectedObjectSchemaInfo, uid first, which makes a missing or extra column
            // easy to spot by comparing the two lists.
            this.uidColumn = this.b("uid", "uid", objectSchemaInfo);
            this.alternateLookUpColumn = this.b("alternateLookUp", "alternateLookUp", objectSchemaInfo);
            this.averageCostColumn = this.b("averageCost", "averageCost", objectSchemaInfo);
            this.barCodeColumn = this.b("barCode", "barCode", objectSchemaInfo);
            this.batchExpiryDateColumn = this.b("batchExpiryDate", "batchExpiryDate", objectSchemaInfo);
            this.batchNoColumn = this.b("batchNo", "batchNo", objectSchemaInfo);
            this.branchIdColumn = this.b("branchId", "branchId", objectSchemaInfo);
            this.brandColumn = this.b("brand", "brand", objectSchemaInfo);
            this.categoryColumn = this.b("category", "category", objectSchemaInfo);
            this.customCostColumn = this.b("customCost", "customCost", objectSchemaInfo);
            this.customPriceColumn = this.b("customPrice", "customPrice", objectSchemaInfo);
            this.dateTimeColumn = this.b("dateTime", "dateTime", objectSchemaInfo);
            this.departmentCodeColumn = this.b("departmentCode", "departmentCode", objectSchemaInfo);
            this.differencesQtyColumn = this.b("differencesQty", "differencesQty", objectSchemaInfo);
            this.employeePriceColumn = this.b("employeePrice", "employeePrice", objectSchemaInfo);
            this.gainLossColumn = this.b("gainLoss", "gainLoss", objectSchemaInfo);
            this.groupNameColumn = this.b("groupName", "groupName", objectSchemaInfo);
            this.inStoreLocationColumn = this.b("inStoreLocation", "inStoreLocation", objectSchemaInfo);
            this.itemCodeColumn = this.b("itemCode", "itemCode", objectSchemaInfo);
            this.itemIdColumn = this.b("itemId", "itemId", objectSchemaInfo);
            this.manufacturerSuggestedRetailPriceColumn = this.b("manufacturerSuggestedRetailPrice", "manufacturerSuggestedRetailPrice", objectSchemaInfo);
            this.matrixXColumn = this.b("matrixX", "matrixX", objectSchemaInfo);
            this.matrixYColumn = this.b("matrixY", "matrixY", objectSchemaInfo);
            this.nameColumn = this.b("name", "name", objectSchemaInfo);
            this.onHandQuantityColumn = this.b("onHandQuantity", "onHandQuantity", objectSchemaInfo);
            this.onhandRestrictedQuantityColumn = this.b("onhandRestrictedQuantity", "onhandRestrictedQuantity", objectSchemaInfo);
            this.packageIdColumn = this.b("packageId", "packageId", objectSchemaInfo);
            this.parentIdColumn = this.b("parentId", "parentId", objectSchemaInfo);
            this.physicalQuantityColumn = this.b("physicalQuantity", "physicalQuantity", objectSchemaInfo);
            this.restrictedQuantityColumn = this.b("restrictedQuantity", "restrictedQuantity", objectSchemaInfo);
            this.salePriceColumn = this.b("salePrice", "salePrice", objectSchemaInfo);
            this.stockTakeIdColumn = this.b("stockTakeId", "stockTakeId", objectSchemaInfo);
            this.savedByColumn = this.b("savedBy", "savedBy", objectSchemaInfo);
            this.shelfNoColumn = this.b("shelfNo", "shelfNo", objectSchemaInfo);
            this.statusColumn = this.b("status", "status", objectSchemaInfo);
            this.stockAdjustTypeColumn = this.b("stockAdjustType", "stockAdjustType", objectSchemaInfo);
            this.tariffCodeColumn = this.b("tariffCode", "tariffCode", objectSchemaInfo);
            this.tariffDescriptionColumn = this.b("tariffDescription", "tariffDescription", objectSchemaInfo);
            this.typeColumn = this.b("type", "type", objectSchemaInfo);
            this.uniqueIdColumn = this.b("uniqueId", "uniqueId", objectSchemaInfo);
            this.uomColumn = this.b("uom", "uom", objectSchemaInfo);
            this.uomEnterQuantityColumn = this.b("uomEnterQuantity", "uomEnterQuantity", objectSchemaInfo);
            this.uomFactorColumn = this.b("uomFactor", "uomFactor", objectSchemaInfo);
            this.uomQuantityColumn = this.b("uomQuantity", "uomQuantity", objectSchemaInfo);
            this.vendorColumn = this.b("vendor", "vendor", objectSchemaInfo);
            this.webDealerPriceColumn = this.b("webDealerPrice", "webDealerPrice", objectSchemaInfo);
            this.webPriceColumn = this.b("webPrice", "webPrice", objectSchemaInfo);
            this.wholeSalePriceColumn = this.b("wholeSalePrice", "wholeSalePrice", objectSchemaInfo);
            // The eight priceSchema columns form one block in every list in this class, always in
            // this order, between wholeSalePrice and createDateTime.
            this.priceSchemaCostColumn = this.b("priceSchemaCost", "priceSchemaCost", objectSchemaInfo);
            this.priceSchemaCustomPriceColumn = this.b("priceSchemaCustomPrice", "priceSchemaCustomPrice", objectSchemaInfo);
            this.priceSchemaEmployeePriceColumn = this.b("priceSchemaEmployeePrice", "priceSchemaEmployeePrice", objectSchemaInfo);
            this.priceSchemaManufacturerPriceColumn = this.b("priceSchemaManufacturerPrice", "priceSchemaManufacturerPrice", objectSchemaInfo);
            this.priceSchemaSalePriceColumn = this.b("priceSchemaSalePrice", "priceSchemaSalePrice", objectSchemaInfo);
            this.priceSchemaWebDealerPriceColumn = this.b("priceSchemaWebDealerPrice", "priceSchemaWebDealerPrice", objectSchemaInfo);
            this.priceSchemaWebPriceColumn = this.b("priceSchemaWebPrice", "priceSchemaWebPrice", objectSchemaInfo);
            this.priceSchemaWholesalePriceColumn = this.b("priceSchemaWholesalePrice", "priceSchemaWholesalePrice", objectSchemaInfo);
            // The two timestamp columns come last here, in the schema, in copy, update and both
            // insert methods.
            this.createDateTimeColumn = this.b("createDateTime", "createDateTime", objectSchemaInfo);
            this.modifyDateTimeColumn = this.b("modifyDateTime", "modifyDateTime", objectSchemaInfo);
        }

        /**
         * Copies every cached column key from src to dst, one field at a time. Both arguments are
         * cast to i3.a_2, so passing column info of another model throws ClassCastException. A
         * field left out of this list keeps whatever value dst already had, which is why a new
         * column needs a line here as well.
         */
        @Override
        protected final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            i3.a_2 srcInfo = (i3.a_2) src;
            i3.a_2 dstInfo = (i3.a_2) dst;
            dstInfo.uidColumn = srcInfo.uidColumn;
            dstInfo.alternateLookUpColumn = srcInfo.alternateLookUpColumn;
            dstInfo.averageCostColumn = srcInfo.averageCostColumn;
            dstInfo.barCodeColumn = srcInfo.barCodeColumn;
            dstInfo.batchExpiryDateColumn = srcInfo.batchExpiryDateColumn;
            dstInfo.batchNoColumn = srcInfo.batchNoColumn;
            dstInfo.branchIdColumn = srcInfo.branchIdColumn;
            dstInfo.brandColumn = srcInfo.brandColumn;
            dstInfo.categoryColumn = srcInfo.categoryColumn;
            dstInfo.customCostColumn = srcInfo.customCostColumn;
            dstInfo.customPriceColumn = srcInfo.customPriceColumn;
            dstInfo.dateTimeColumn = srcInfo.dateTimeColumn;
            dstInfo.departmentCodeColumn = srcInfo.departmentCodeColumn;
            dstInfo.differencesQtyColumn = srcInfo.differencesQtyColumn;
            dstInfo.employeePriceColumn = srcInfo.employeePriceColumn;
            dstInfo.gainLossColumn = srcInfo.gainLossColumn;
            dstInfo.groupNameColumn = srcInfo.groupNameColumn;
            dstInfo.inStoreLocationColumn = srcInfo.inStoreLocationColumn;
            dstInfo.itemCodeColumn = srcInfo.itemCodeColumn;
            dstInfo.itemIdColumn = srcInfo.itemIdColumn;
            dstInfo.manufacturerSuggestedRetailPriceColumn = srcInfo.manufacturerSuggestedRetailPriceColumn;
            dstInfo.matrixXColumn = srcInfo.matrixXColumn;
            dstInfo.matrixYColumn = srcInfo.matrixYColumn;
            dstInfo.nameColumn = srcInfo.nameColumn;
            dstInfo.onHandQuantityColumn = srcInfo.onHandQuantityColumn;
            dstInfo.onhandRestrictedQuantityColumn = srcInfo.onhandRestrictedQuantityColumn;
            dstInfo.packageIdColumn = srcInfo.packageIdColumn;
            dstInfo.parentIdColumn = srcInfo.parentIdColumn;
            dstInfo.physicalQuantityColumn = srcInfo.physicalQuantityColumn;
            dstInfo.restrictedQuantityColumn = srcInfo.restrictedQuantityColumn;
            dstInfo.salePriceColumn = srcInfo.salePriceColumn;
            dstInfo.stockTakeIdColumn = srcInfo.stockTakeIdColumn;
            dstInfo.savedByColumn = srcInfo.savedByColumn;
            dstInfo.shelfNoColumn = srcInfo.shelfNoColumn;
            dstInfo.statusColumn = srcInfo.statusColumn;
            dstInfo.stockAdjustTypeColumn = srcInfo.stockAdjustTypeColumn;
            dstInfo.tariffCodeColumn = srcInfo.tariffCodeColumn;
            dstInfo.tariffDescriptionColumn = srcInfo.tariffDescriptionColumn;
            dstInfo.typeColumn = srcInfo.typeColumn;
            dstInfo.uniqueIdColumn = srcInfo.uniqueIdColumn;
            dstInfo.uomColumn = srcInfo.uomColumn;
            dstInfo.uomEnterQuantityColumn = srcInfo.uomEnterQuantityColumn;
            dstInfo.uomFactorColumn = srcInfo.uomFactorColumn;
            dstInfo.uomQuantityColumn = srcInfo.uomQuantityColumn;
            dstInfo.vendorColumn = srcInfo.vendorColumn;
            dstInfo.webDealerPriceColumn = srcInfo.webDealerPriceColumn;
            dstInfo.webPriceColumn = srcInfo.webPriceColumn;
            dstInfo.wholeSalePriceColumn = srcInfo.wholeSalePriceColumn;
            dstInfo.priceSchemaCostColumn = srcInfo.priceSchemaCostColumn;
            dstInfo.priceSchemaCustomPriceColumn = srcInfo.priceSchemaCustomPriceColumn;
            dstInfo.priceSchemaEmployeePriceColumn = srcInfo.priceSchemaEmployeePriceColumn;
            dstInfo.priceSchemaManufacturerPriceColumn = srcInfo.priceSchemaManufacturerPriceColumn;
            dstInfo.priceSchemaSalePriceColumn = srcInfo.priceSchemaSalePriceColumn;
            dstInfo.priceSchemaWebDealerPriceColumn = srcInfo.priceSchemaWebDealerPriceColumn;
            dstInfo.priceSchemaWebPriceColumn = srcInfo.priceSchemaWebPriceColumn;
            dstInfo.priceSchemaWholesalePriceColumn = srcInfo.priceSchemaWholesalePriceColumn;
            dstInfo.createDateTimeColumn = srcInfo.createDateTimeColumn;
            dstInfo.modifyDateTimeColumn = srcInfo.modifyDateTimeColumn;
        }
    }

    // --- proxy state and column cache ---
    private i3.a_2 columnInfo;
    /**
     * Assigned only in V2 and returned by E2. Every getter reaches the realm instance through e()
     * and the row through f() of this object, so an i3 on which V2 has not run fails with
     * NullPointerException on first access.
     */
    private x<StockAdjustmentRecordItem> proxyState;

    /**
     * Package-private; within this file it is called only from copyOrUpdate and newProxyInstance,
     * each time after objectContext.g. The body dereferences proxyState, which only V2 assigns, so
     * V2 must already have run when this line is reached or construction throws
     * NullPointerException.
     */
    i3() {
        this.proxyState.k();
    }

    /**
     * String columns are nullable, because the schema gives alternateLookUp a false last flag, so
     * null is stored as a null cell rather than rejected. When g() is false the value goes to the
     * row from f() after e().d(). Otherwise the write goes through row.getTable(), keyed by
     * row.getObjectKey().
     */
    @Override
    public void realmSet$alternateLookUp(String value) {
        // Both sub-cases of this block return, so the code after it runs only when g() returns
        // true.
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            // Null is handled before setString is reached. setNull clears the cell, so a later
            // getter returns null rather than an empty string.
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.alternateLookUpColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.alternateLookUpColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        // Fetched once, so that the table and the object key below come from the same row.
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            // K takes no value, only the column, the object key and true; it is the null
            // counterpart of L below. Every table write in these setters passes true as its last
            // argument, whereas insertOrUpdate passes false to its native setters.
            row.getTable().K(this.columnInfo.alternateLookUpColumn, row.getObjectKey(), true);
            return;
        } else {
            // L is the table write used for every non-null String in this branch. Dates use G,
            // doubles H, longs and the int J, and the boolean F.
            row.getTable().L(this.columnInfo.alternateLookUpColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * Reads the cell with getString straight after e().d(). Unlike the Date and boxed Double
     * getters, it makes no isNull test first.
     */
    @Override
    public String realmGet$alternateLookUp() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.alternateLookUpColumn);
    }

    /**
     * averageCost is a primitive double that the schema marks with a true last flag, so there is
     * no null branch. Both paths always write a number: setDouble on the row directly, or H on the
     * table.
     */
    @Override
    public void realmSet$averageCost(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.averageCostColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        // H also serves the boxed Double setters in this branch, after their null test.
        row.getTable().H(this.columnInfo.averageCostColumn, row.getObjectKey(), value, true);
    }

    /**
     * Returns the stored double unchanged. copy, update and both insert methods write every double
     * column, so rows made through them always hold a value here.
     */
    @Override
    public double realmGet$averageCost() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.averageCostColumn);
    }

    /**
     * Same contract as realmSet$alternateLookUp: null clears the cell, and any other String,
     * including an empty one, is stored as given without trimming or validation.
     */
    @Override
    public void realmSet$barCode(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.barCodeColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.barCodeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.barCodeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.barCodeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * No default is substituted. A null cell yields whatever getString returns for it.
     */
    @Override
    public String realmGet$barCode() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.barCodeColumn);
    }

    /**
     * Date column. A non-null value is written with setDate on the direct path and with G on the
     * table path, while null goes through setNull or K exactly as for strings.
     */
    @Override
    public void realmSet$batchExpiryDate(Date value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.batchExpiryDateColumn);
                return;
            }
            this.proxyState.f().setDate(this.columnInfo.batchExpiryDateColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.batchExpiryDateColumn, row.getObjectKey(), true);
            return;
        } else {
            // G is used only for the four Date columns: batchExpiryDate, dateTime, createDateTime
            // and modifyDateTime.
            row.getTable().G(this.columnInfo.batchExpiryDateColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * Tests isNull before calling getDate, so an empty cell yields null instead of reaching
     * getDate.
     */
    @Override
    public Date realmGet$batchExpiryDate() {
        this.proxyState.e().d();
        if (this.proxyState.f().isNull(this.columnInfo.batchExpiryDateColumn)) {
            return null;
        }
        return this.proxyState.f().getDate(this.columnInfo.batchExpiryDateColumn);
    }

    /**
     * Same null-clearing contract as the other String setters. copy and update pass this property
     * to builder.p, and insertOrUpdate to nativeSetString or nativeSetNull, so a null written here
     * is kept on every write path.
     */
    @Override
    public void realmSet$batchNo(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.batchNoColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.batchNoColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.batchNoColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.batchNoColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * Returns the batch number text exactly as stored. Nothing in this class pairs it with
     * batchExpiryDate.
     */
    @Override
    public String realmGet$batchNo() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.batchNoColumn);
    }

    /**
     * Stored as given. No check ties branchId to any other record, and this setter does not turn
     * an empty string into null.
     */
    @Override
    public void realmSet$branchId(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.branchIdColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.branchIdColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.branchIdColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.branchIdColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$branchId() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.branchIdColumn);
    }

    /**
     * brand, category, groupName and vendor are independent optional strings, and this class
     * derives none of them from itemCode or itemId.
     */
    @Override
    public void realmSet$brand(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.brandColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.brandColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.brandColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.brandColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$brand() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.brandColumn);
    }

    /**
     * Null clears the cell. Any other String is written as it is.
     */
    @Override
    public void realmSet$category(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.categoryColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.categoryColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.categoryColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.categoryColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$category() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.categoryColumn);
    }

    /**
     * Required double. This setter does no filtering, so NaN or an infinity reaches the row as
     * passed.
     */
    @Override
    public void realmSet$customCost(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.customCostColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.customCostColumn, row.getObjectKey(), value, true);
    }

    /**
     * Primitive getter with no null state; its value comes straight from getDouble.
     */
    @Override
    public double realmGet$customCost() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.customCostColumn);
    }

    /**
     * Required double written without rounding. A price of 9.99 is stored as the nearest double,
     * not as an exact decimal.
     */
    @Override
    public void realmSet$customPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.customPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.customPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$customPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.customPriceColumn);
    }

    /**
     * Stored as a Date cell here. insertOrUpdate writes the same property as getTime(), in
     * milliseconds since the epoch, so both paths keep millisecond precision.
     */
    @Override
    public void realmSet$dateTime(Date value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.dateTimeColumn);
                return;
            }
            this.proxyState.f().setDate(this.columnInfo.dateTimeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.dateTimeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().G(this.columnInfo.dateTimeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * Returns null for an empty cell, otherwise the Date read from the row. createDetachedCopy and
     * toString depend on this null handling.
     */
    @Override
    public Date realmGet$dateTime() {
        this.proxyState.e().d();
        if (this.proxyState.f().isNull(this.columnInfo.dateTimeColumn)) {
            return null;
        }
        return this.proxyState.f().getDate(this.columnInfo.dateTimeColumn);
    }

    /**
     * Optional string. Unlike uid, no method here searches this column, so this class does nothing
     * to keep its values unique across rows.
     */
    @Override
    public void realmSet$departmentCode(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.departmentCodeColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.departmentCodeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.departmentCodeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.departmentCodeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$departmentCode() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.departmentCodeColumn);
    }

    /**
     * Required double, stored as passed. This class does not compute it from physicalQuantity or
     * onHandQuantity, so any such relation has to be kept by callers.
     */
    @Override
    public void realmSet$differencesQty(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.differencesQtyColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.differencesQtyColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$differencesQty() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.differencesQtyColumn);
    }

    /**
     * Required double with no null state. The direct path writes it with setDouble and the table
     * path with H.
     */
    @Override
    public void realmSet$employeePrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.employeePriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.employeePriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$employeePrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.employeePriceColumn);
    }

    /**
     * Stored as passed, like differencesQty. No arithmetic in this class fills or checks it.
     */
    @Override
    public void realmSet$gainLoss(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.gainLossColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.gainLossColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$gainLoss() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.gainLossColumn);
    }

    /**
     * Optional string. Like every column, it appears in toString, copy, update, createDetachedCopy
     * and both insert methods, so removing it means editing all of them.
     */
    @Override
    public void realmSet$groupName(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.groupNameColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.groupNameColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.groupNameColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.groupNameColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$groupName() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.groupNameColumn);
    }

    /**
     * Null clears the cell. Any other String is written without change on both paths.
     */
    @Override
    public void realmSet$inStoreLocation(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.inStoreLocationColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.inStoreLocationColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.inStoreLocationColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.inStoreLocationColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$inStoreLocation() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.inStoreLocationColumn);
    }

    /**
     * itemCode is an optional string, separate from the long itemId. Neither is used to find rows;
     * only uid is.
     */
    @Override
    public void realmSet$itemCode(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.itemCodeColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.itemCodeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.itemCodeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.itemCodeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$itemCode() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.itemCodeColumn);
    }

    /**
     * long column, written with setLong on the direct path or J on the table path. The schema
     * marks it INTEGER with a true last flag, so these accessors have no null case.
     */
    @Override
    public void realmSet$itemId(long value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setLong(this.columnInfo.itemIdColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().J(this.columnInfo.itemIdColumn, row.getObjectKey(), value, true);
    }

    /**
     * Returns the full 64-bit value, with no narrowing, unlike realmGet$stockAdjustType.
     */
    @Override
    public long realmGet$itemId() {
        this.proxyState.e().d();
        return this.proxyState.f().getLong(this.columnInfo.itemIdColumn);
    }

    /**
     * Required double with the longest column name in the class. The name is written out in full
     * in every list, and the schema, the a_2 lookup and toString must spell it identically.
     */
    @Override
    public void realmSet$manufacturerSuggestedRetailPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.manufacturerSuggestedRetailPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.manufacturerSuggestedRetailPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$manufacturerSuggestedRetailPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.manufacturerSuggestedRetailPriceColumn);
    }

    /**
     * Optional string. matrixX and matrixY are stored independently of each other; setting one
     * never touches the other.
     */
    @Override
    public void realmSet$matrixX(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.matrixXColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.matrixXColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.matrixXColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.matrixXColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$matrixX() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.matrixXColumn);
    }

    /**
     * Same contract as realmSet$matrixX, on its own column key.
     */
    @Override
    public void realmSet$matrixY(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.matrixYColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.matrixYColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.matrixYColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.matrixYColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$matrixY() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.matrixYColumn);
    }

    /**
     * Optional string. An empty name is stored as empty text, and only null produces a null cell.
     */
    @Override
    public void realmSet$name(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.nameColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.nameColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.nameColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.nameColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$name() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.nameColumn);
    }

    /**
     * Required double. Compare realmSet$onhandRestrictedQuantity, which takes a boxed Double and
     * can clear its cell.
     */
    @Override
    public void realmSet$onHandQuantity(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.onHandQuantityColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.onHandQuantityColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$onHandQuantity() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.onHandQuantityColumn);
    }

    /**
     * Boxed Double, unlike onHandQuantity. The schema leaves this column optional, so null becomes
     * a null cell through setNull or K. A non-null value is auto-unboxed when passed to setDouble
     * or H; for example, Double.valueOf(2.5) is written as 2.5.
     */
    @Override
    public void realmSet$onhandRestrictedQuantity(Double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.onhandRestrictedQuantityColumn);
                return;
            }
            this.proxyState.f().setDouble(this.columnInfo.onhandRestrictedQuantityColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.onhandRestrictedQuantityColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().H(this.columnInfo.onhandRestrictedQuantityColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * Tests isNull first, so a null written above comes back as null instead of being unboxed.
     * Otherwise the primitive from getDouble is autoboxed into a new Double.
     */
    @Override
    public Double realmGet$onhandRestrictedQuantity() {
        this.proxyState.e().d();
        if (this.proxyState.f().isNull(this.columnInfo.onhandRestrictedQuantityColumn)) {
            return null;
        } else {
            return this.proxyState.f().getDouble(this.columnInfo.onhandRestrictedQuantityColumn);
        }
    }

    /**
     * Optional string with the usual null-clearing behaviour on both write paths.
     */
    @Override
    public void realmSet$packageId(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.packageIdColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.packageIdColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.packageIdColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.packageIdColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$packageId() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.packageIdColumn);
    }

    /**
     * Stored as plain text and not resolved to another object. This model has no link columns, so
     * copy and detach never follow a relation from it.
     */
    @Override
    public void realmSet$parentId(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.parentIdColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.parentIdColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.parentIdColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.parentIdColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$parentId() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.parentIdColumn);
    }

    /**
     * Required double. This class does not compare it with onHandQuantity; it is written exactly
     * as given.
     */
    @Override
    public void realmSet$physicalQuantity(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.physicalQuantityColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.physicalQuantityColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$physicalQuantity() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.physicalQuantityColumn);
    }

    /**
     * Second nullable double column. It follows the same null-then-unbox order as
     * realmSet$onhandRestrictedQuantity, so a null never reaches setDouble or H.
     */
    @Override
    public void realmSet$restrictedQuantity(Double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.restrictedQuantityColumn);
                return;
            }
            this.proxyState.f().setDouble(this.columnInfo.restrictedQuantityColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.restrictedQuantityColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().H(this.columnInfo.restrictedQuantityColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * Returns null for an empty cell, which lets callers tell a missing value apart from 0.0.
     */
    @Override
    public Double realmGet$restrictedQuantity() {
        this.proxyState.e().d();
        if (this.proxyState.f().isNull(this.columnInfo.restrictedQuantityColumn)) {
            return null;
        } else {
            return this.proxyState.f().getDouble(this.columnInfo.restrictedQuantityColumn);
        }
    }

    /**
     * Required double, written with setDouble or H, with no null case.
     */
    @Override
    public void realmSet$salePrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.salePriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.salePriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$salePrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.salePriceColumn);
    }

    /**
     * long column written with setLong or J. The schema gives it a true last flag, so it has no
     * null state.
     */
    @Override
    public void realmSet$stockTakeId(long value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setLong(this.columnInfo.stockTakeIdColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().J(this.columnInfo.stockTakeIdColumn, row.getObjectKey(), value, true);
    }

    @Override
    public long realmGet$stockTakeId() {
        this.proxyState.e().d();
        return this.proxyState.f().getLong(this.columnInfo.stockTakeIdColumn);
    }

    /**
     * Optional string, set and cleared like the other String columns.
     */
    @Override
    public void realmSet$savedBy(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.savedByColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.savedByColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.savedByColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.savedByColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$savedBy() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.savedByColumn);
    }

    /**
     * Optional string. Null clears the cell and anything else is stored verbatim.
     */
    @Override
    public void realmSet$shelfNo(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.shelfNoColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.shelfNoColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.shelfNoColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.shelfNoColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$shelfNo() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.shelfNoColumn);
    }

    /**
     * The only boolean column: setBoolean on the direct path, F on the table path, and no null
     * state because the schema gives it a true last flag.
     */
    @Override
    public void realmSet$status(boolean value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setBoolean(this.columnInfo.statusColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().F(this.columnInfo.statusColumn, row.getObjectKey(), value, true);
    }

    @Override
    public boolean realmGet$status() {
        this.proxyState.e().d();
        return this.proxyState.f().getBoolean(this.columnInfo.statusColumn);
    }

    /**
     * The int is widened to long for setLong and J, so every int value written here round-trips
     * exactly through realmGet$stockAdjustType.
     */
    @Override
    public void realmSet$stockAdjustType(int value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setLong(this.columnInfo.stockAdjustTypeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().J(this.columnInfo.stockAdjustTypeColumn, row.getObjectKey(), value, true);
    }

    /**
     * Narrows the stored long with a cast. A value written through this class always fits, but a
     * cell holding 4294967297 (2^32 + 1) would come back as 1, because only the low 32 bits
     * survive the cast.
     */
    @Override
    public int realmGet$stockAdjustType() {
        this.proxyState.e().d();
        return (int) this.proxyState.f().getLong(this.columnInfo.stockAdjustTypeColumn);
    }

    /**
     * Optional string, stored as given on both paths.
     */
    @Override
    public void realmSet$tariffCode(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.tariffCodeColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.tariffCodeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.tariffCodeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.tariffCodeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$tariffCode() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.tariffCodeColumn);
    }

    /**
     * Optional string. Its value is not checked against tariffCode.
     */
    @Override
    public void realmSet$tariffDescription(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.tariffDescriptionColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.tariffDescriptionColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.tariffDescriptionColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.tariffDescriptionColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$tariffDescription() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.tariffDescriptionColumn);
    }

    /**
     * type is a String column, separate from the int stockAdjustType; the two are written and read
     * independently.
     */
    @Override
    public void realmSet$type(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.typeColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.typeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.typeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.typeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$type() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.typeColumn);
    }

    /**
     * uniqueId is an ordinary optional string. The primary key is uid, so this setter can change
     * its value on a proxy while realmSet$uid cannot.
     */
    @Override
    public void realmSet$uniqueId(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.uniqueIdColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.uniqueIdColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.uniqueIdColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.uniqueIdColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$uniqueId() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.uniqueIdColumn);
    }

    /**
     * Optional string with the usual null-clearing behaviour.
     */
    @Override
    public void realmSet$uom(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.uomColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.uomColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.uomColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.uomColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$uom() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.uomColumn);
    }

    /**
     * Required double, stored as passed. uomEnterQuantity, uomFactor and uomQuantity are not
     * combined anywhere in this class.
     */
    @Override
    public void realmSet$uomEnterQuantity(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.uomEnterQuantityColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.uomEnterQuantityColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$uomEnterQuantity() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.uomEnterQuantityColumn);
    }

    /**
     * Stored independently. This class never multiplies it with uomEnterQuantity or uomQuantity,
     * so any relation between the three has to be kept by callers.
     */
    @Override
    public void realmSet$uomFactor(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.uomFactorColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.uomFactorColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$uomFactor() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.uomFactorColumn);
    }

    /**
     * Required double written with setDouble or H.
     */
    @Override
    public void realmSet$uomQuantity(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.uomQuantityColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.uomQuantityColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$uomQuantity() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.uomQuantityColumn);
    }

    /**
     * Optional string. Null clears the cell.
     */
    @Override
    public void realmSet$vendor(String value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.vendorColumn);
                return;
            }
            this.proxyState.f().setString(this.columnInfo.vendorColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.vendorColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().L(this.columnInfo.vendorColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public String realmGet$vendor() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.vendorColumn);
    }

    /**
     * Required double with no null state.
     */
    @Override
    public void realmSet$webDealerPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.webDealerPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.webDealerPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$webDealerPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.webDealerPriceColumn);
    }

    /**
     * Required double. It is separate from webDealerPrice and priceSchemaWebPrice, and nothing
     * here copies one into another.
     */
    @Override
    public void realmSet$webPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.webPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.webPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$webPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.webPriceColumn);
    }

    /**
     * Required double, written as given.
     */
    @Override
    public void realmSet$wholeSalePrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.wholeSalePriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.wholeSalePriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$wholeSalePrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.wholeSalePriceColumn);
    }

    /**
     * First of the eight priceSchema doubles. Each is a required column with its own key and no
     * link to the plain price column of the same name, such as salePrice.
     */
    @Override
    public void realmSet$priceSchemaCost(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaCostColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaCostColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaCost() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaCostColumn);
    }

    /**
     * Required double, independent of customPrice.
     */
    @Override
    public void realmSet$priceSchemaCustomPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaCustomPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaCustomPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaCustomPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaCustomPriceColumn);
    }

    /**
     * Required double, independent of employeePrice.
     */
    @Override
    public void realmSet$priceSchemaEmployeePrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaEmployeePriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaEmployeePriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaEmployeePrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaEmployeePriceColumn);
    }

    /**
     * Required double. Note the column is named priceSchemaManufacturerPrice, not after
     * manufacturerSuggestedRetailPrice.
     */
    @Override
    public void realmSet$priceSchemaManufacturerPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaManufacturerPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaManufacturerPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaManufacturerPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaManufacturerPriceColumn);
    }

    /**
     * Required double, independent of salePrice.
     */
    @Override
    public void realmSet$priceSchemaSalePrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaSalePriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaSalePriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaSalePrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaSalePriceColumn);
    }

    /**
     * Required double, independent of webDealerPrice.
     */
    @Override
    public void realmSet$priceSchemaWebDealerPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaWebDealerPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaWebDealerPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaWebDealerPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaWebDealerPriceColumn);
    }

    /**
     * Required double, independent of webPrice.
     */
    @Override
    public void realmSet$priceSchemaWebPrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaWebPriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaWebPriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaWebPrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaWebPriceColumn);
    }

    /**
     * Required double. The column spells Wholesale with a lower-case s, unlike wholeSalePrice, and
     * every list in this class uses that exact spelling.
     */
    @Override
    public void realmSet$priceSchemaWholesalePrice(double value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            this.proxyState.f().setDouble(this.columnInfo.priceSchemaWholesalePriceColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        row.getTable().H(this.columnInfo.priceSchemaWholesalePriceColumn, row.getObjectKey(), value, true);
    }

    @Override
    public double realmGet$priceSchemaWholesalePrice() {
        this.proxyState.e().d();
        return this.proxyState.f().getDouble(this.columnInfo.priceSchemaWholesalePriceColumn);
    }

    /**
     * Not filled automatically on creation. copy and insertOrUpdate write whatever the source
     * object holds, including null.
     */
    @Override
    public void realmSet$createDateTime(Date value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.createDateTimeColumn);
                return;
            }
            this.proxyState.f().setDate(this.columnInfo.createDateTimeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.createDateTimeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().G(this.columnInfo.createDateTimeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    /**
     * Returns null for an empty cell, so rows written without a creation time read back as null.
     */
    @Override
    public Date realmGet$createDateTime() {
        this.proxyState.e().d();
        if (this.proxyState.f().isNull(this.columnInfo.createDateTimeColumn)) {
            return null;
        }
        return this.proxyState.f().getDate(this.columnInfo.createDateTimeColumn);
    }

    /**
     * No setter in this class updates modifyDateTime when another column changes. The caller has
     * to set it explicitly.
     */
    @Override
    public void realmSet$modifyDateTime(Date value) {
        if (!this.proxyState.g()) {
            // set the value on the table row
            this.proxyState.e().d();
            if (value == null) {
                this.proxyState.f().setNull(this.columnInfo.modifyDateTimeColumn);
                return;
            }
            this.proxyState.f().setDate(this.columnInfo.modifyDateTimeColumn, value);
            return;
        }

        // under construction: write only when default values are accepted
        if (!this.proxyState.c()) return;
        final io.realm.internal.p row = this.proxyState.f();
        if (value == null) {
            row.getTable().K(this.columnInfo.modifyDateTimeColumn, row.getObjectKey(), true);
            return;
        } else {
            row.getTable().G(this.columnInfo.modifyDateTimeColumn, row.getObjectKey(), value, true);
            return;
        }
    }

    @Override
    public Date realmGet$modifyDateTime() {
        this.proxyState.e().d();
        if (this.proxyState.f().isNull(this.columnInfo.modifyDateTimeColumn)) {
            return null;
        }
        return this.proxyState.f().getDate(this.columnInfo.modifyDateTimeColumn);
    }

    /**
     * uid cannot be rewritten through a proxy. When g() is false the call throws RealmException
     * after e().d(). When g() is true it returns without writing anything, so the value passed is
     * ignored. New rows get their uid from copy, update or insertOrUpdate instead.
     */
    @Override
    public void realmSet$uid(String value) {
        if (!this.proxyState.g()) {
            this.proxyState.e().d();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the primary key with getString. It is the value copyOrUpdate and the insert methods
     * search on.
     */
    @Override
    public String realmGet$uid() {
        this.proxyState.e().d();
        return this.proxyState.f().getString(this.columnInfo.uidColumn);
    }

    /**
     * Exposes proxyState to the static helpers, which call e() for the io.realm.a_2 whose path
     * they compare and f() for the row whose object key they need.
     */
    @Override
    public x<?> E2() {
        return this.proxyState;
    }

    // binds this proxy to the object context prepared by the realm
    @Override
    public void V2() {
        // Returns early on a second call, so a proxy keeps the first context it was given, and its
        // column info and proxyState are never replaced.
        if (this.proxyState != null) {
            return;
        }
        // The context is only read here. The caller that filled it, copyOrUpdate or
        // newProxyInstance, calls a() on it after the constructor returns.
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.k.get();
        // The cast assumes the context holds an i3.a_2. Both callers in this file pass column info
        // for StockAdjustmentRecordItem; column info of another kind would throw
        // ClassCastException here.
        this.columnInfo = (i3.a_2) objectContext.c();
        // proxyState is created around this proxy and then handed the remaining four context
        // values through m, n, j and l. These calls and the columnInfo assignment are the only
        // writes to the two fields.
        this.proxyState = new x<>(this);
        this.proxyState.m(objectContext.e());
        this.proxyState.n(objectContext.f());
        this.proxyState.j(objectContext.b());
        this.proxyState.l(objectContext.d());
    }

    /**
     * Describes the table this class expects: name "StockAdjustmentRecordItem" and one c call per
     * property. Each call gives the name, a RealmFieldType and three flags. The first flag is true
     * only for uid, the second is false everywhere, and the third is true exactly for the
     * primitive double, long, int and boolean properties and false for the String, Date and boxed
     * Double ones, matching which setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 58 equals the number of c calls that follow, and the name matches the lookup in a_2's
        // constructor.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("StockAdjustmentRecordItem", false, 58, 0);
        // uid alone has the first flag set, which lines up with its role as the search column in
        // copyOrUpdate and the insert methods and with realmSet$uid refusing changes.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        builder.c("alternateLookUp", RealmFieldType.STRING, false, false, false);
        builder.c("averageCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("barCode", RealmFieldType.STRING, false, false, false);
        builder.c("batchExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.c("batchNo", RealmFieldType.STRING, false, false, false);
        builder.c("branchId", RealmFieldType.STRING, false, false, false);
        builder.c("brand", RealmFieldType.STRING, false, false, false);
        builder.c("category", RealmFieldType.STRING, false, false, false);
        builder.c("customCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("customPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("dateTime", RealmFieldType.DATE, false, false, false);
        builder.c("departmentCode", RealmFieldType.STRING, false, false, false);
        builder.c("differencesQty", RealmFieldType.DOUBLE, false, false, true);
        builder.c("employeePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("gainLoss", RealmFieldType.DOUBLE, false, false, true);
        builder.c("groupName", RealmFieldType.STRING, false, false, false);
        builder.c("inStoreLocation", RealmFieldType.STRING, false, false, false);
        builder.c("itemCode", RealmFieldType.STRING, false, false, false);
        builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("manufacturerSuggestedRetailPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("matrixX", RealmFieldType.STRING, false, false, false);
        builder.c("matrixY", RealmFieldType.STRING, false, false, false);
        builder.c("name", RealmFieldType.STRING, false, false, false);
        builder.c("onHandQuantity", RealmFieldType.DOUBLE, false, false, true);
        // DOUBLE with a false last flag, matching the Double rather than double accessors.
        // restrictedQuantity below is the only other double declared this way.
        builder.c("onhandRestrictedQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.c("packageId", RealmFieldType.STRING, false, false, false);
        builder.c("parentId", RealmFieldType.STRING, false, false, false);
        builder.c("physicalQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("restrictedQuantity", RealmFieldType.DOUBLE, false, false, false);
        builder.c("salePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("stockTakeId", RealmFieldType.INTEGER, false, false, true);
        builder.c("savedBy", RealmFieldType.STRING, false, false, false);
        builder.c("shelfNo", RealmFieldType.STRING, false, false, false);
        builder.c("status", RealmFieldType.BOOLEAN, false, false, true);
        // INTEGER, although the Java property is an int. The accessors widen and narrow between
        // int and long.
        builder.c("stockAdjustType", RealmFieldType.INTEGER, false, false, true);
        builder.c("tariffCode", RealmFieldType.STRING, false, false, false);
        builder.c("tariffDescription", RealmFieldType.STRING, false, false, false);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("uniqueId", RealmFieldType.STRING, false, false, false);
        builder.c("uom", RealmFieldType.STRING, false, false, false);
        builder.c("uomEnterQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("uomFactor", RealmFieldType.DOUBLE, false, false, true);
        builder.c("uomQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("vendor", RealmFieldType.STRING, false, false, false);
        builder.c("webDealerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("webPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("wholeSalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaCustomPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaEmployeePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaManufacturerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaSalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaWebDealerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaWebPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("priceSchemaWholesalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("createDateTime", RealmFieldType.DATE, false, false, false);
        builder.c("modifyDateTime", RealmFieldType.DATE, false, false, false);
        // The object built here is what expectedObjectSchemaInfo keeps for the life of the class.
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new a_2 and resolves all 58 keys against the given schema. Nothing is
     * cached by this method.
     */
    public static i3.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new i3.a_2(schemaInfo);
    }

    /**
     * Returns a managed StockAdjustmentRecordItem for object in realm. A proxy already in the same
     * realm file is returned unchanged, and an object already in cache yields its cached result.
     * With update true and a row found by uid, that row is overwritten through update; otherwise
     * copy adds a new row. Example: with update true, uid "A1" present takes the update path,
     * while uid "B2" absent clears canUpdate and runs copy.
     */
    public static StockAdjustmentRecordItem copyOrUpdate(y realm, i3.a_2 columnInfo, StockAdjustmentRecordItem object, boolean update, Map<f0, io.realm.internal.n> cache, Set<n> flags) {
        // Only proxies for which h0.c returns false are compared with the target realm. Plain
        // model instances go straight to the cache lookup.
        if (object instanceof io.realm.internal.n && !h0.c(object)) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            // A proxy whose e() is null has no realm to compare, so it continues to the cache
            // lookup like an unmanaged object.
            if (proxy.E2().e() != null) {
                final io.realm.a_2 otherRealm = proxy.E2().e();
                // The c fields of the two realms must be equal. If they differ, the call fails
                // with IllegalArgumentException before anything is read from the object.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this file, so it is returned
                // as is and no cache entry is added. A proxy from another file with an equal c
                // falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache test but used only on the update branch below.
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.k.get();
        // The cache is keyed by the source object, so an object reached twice in one operation
        // maps to a single managed result instead of producing two rows.
        io.realm.internal.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StockAdjustmentRecordItem) cachedRealmObject;
        } else {
            i3 realmObject = null;
            // Starts as the caller's flag and is cleared when no row has this uid, which sends the
            // call to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.V(StockAdjustmentRecordItem.class);
                long pkColumnKey = columnInfo.uidColumn;
                long objKey;
                String value = object.realmGet$uid();
                // A null uid is looked up with table.g and a non-null one with table.h. In both
                // cases -1 is taken to mean no matching row.
                if (value == null) {
                    objKey = table.g(pkColumnKey);
                } else {
                    objKey = table.h(pkColumnKey, value);
                }
                if (objKey != -1L) {
                    // g is called with this realm, the found row table.u(objKey) and columnInfo
                    // before new i3(), because the constructor needs V2 to have read a filled
                    // context. The finally block makes a() run whether or not construction throws.
                    try {
                        objectContext.g(realm, table.u(objKey), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new i3();
                        // Cached under the source object before update runs, so a repeat of the
                        // same object in this operation reuses this proxy.
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.a();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update overwrites the found row with the values of object and returns the proxy
                // just created.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // copy receives the caller's original update flag, not canUpdate.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding every property of newObject and returns a proxy for it. The values
     * are collected in an OsObjectBuilder in schema order: p for Strings, d for both double and
     * boxed Double, c for Dates, h for longs, g for the int and b for the boolean. builder.r()
     * then yields the row, which newProxyInstance wraps and the cache stores under newObject.
     */
    public static StockAdjustmentRecordItem copy(y realm, i3.a_2 columnInfo, StockAdjustmentRecordItem newObject, boolean update, Map<f0, io.realm.internal.n> cache, Set<n> flags) {
        // Checked again here because copy is public and can be reached without going through
        // copyOrUpdate.
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StockAdjustmentRecordItem) cachedRealmObject;
        } else {
            Table table = realm.V(StockAdjustmentRecordItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // uid goes into the builder like any other column. No existence check is made here;
            // choosing between a new row and an existing one is left to copyOrUpdate.
            builder.p(columnInfo.uidColumn, newObject.realmGet$uid());
            builder.p(columnInfo.alternateLookUpColumn, newObject.realmGet$alternateLookUp());
            builder.d(columnInfo.averageCostColumn, newObject.realmGet$averageCost());
            builder.p(columnInfo.barCodeColumn, newObject.realmGet$barCode());
            builder.c(columnInfo.batchExpiryDateColumn, newObject.realmGet$batchExpiryDate());
            builder.p(columnInfo.batchNoColumn, newObject.realmGet$batchNo());
            builder.p(columnInfo.branchIdColumn, newObject.realmGet$branchId());
            builder.p(columnInfo.brandColumn, newObject.realmGet$brand());
            builder.p(columnInfo.categoryColumn, newObject.realmGet$category());
            builder.d(columnInfo.customCostColumn, newObject.realmGet$customCost());
            builder.d(columnInfo.customPriceColumn, newObject.realmGet$customPrice());
            builder.c(columnInfo.dateTimeColumn, newObject.realmGet$dateTime());
            builder.p(columnInfo.departmentCodeColumn, newObject.realmGet$departmentCode());
            builder.d(columnInfo.differencesQtyColumn, newObject.realmGet$differencesQty());
            builder.d(columnInfo.employeePriceColumn, newObject.realmGet$employeePrice());
            builder.d(columnInfo.gainLossColumn, newObject.realmGet$gainLoss());
            builder.p(columnInfo.groupNameColumn, newObject.realmGet$groupName());
            builder.p(columnInfo.inStoreLocationColumn, newObject.realmGet$inStoreLocation());
            builder.p(columnInfo.itemCodeColumn, newObject.realmGet$itemCode());
            builder.h(columnInfo.itemIdColumn, newObject.realmGet$itemId());
            builder.d(columnInfo.manufacturerSuggestedRetailPriceColumn, newObject.realmGet$manufacturerSuggestedRetailPrice());
            builder.p(columnInfo.matrixXColumn, newObject.realmGet$matrixX());
            builder.p(columnInfo.matrixYColumn, newObject.realmGet$matrixY());
            builder.p(columnInfo.nameColumn, newObject.realmGet$name());
            builder.d(columnInfo.onHandQuantityColumn, newObject.realmGet$onHandQuantity());
            // d also takes the boxed Double getters, which may return null, so
            // onhandRestrictedQuantity and restrictedQuantity pass their null through unchanged.
            builder.d(columnInfo.onhandRestrictedQuantityColumn, newObject.realmGet$onhandRestrictedQuantity());
            builder.p(columnInfo.packageIdColumn, newObject.realmGet$packageId());
            builder.p(columnInfo.parentIdColumn, newObject.realmGet$parentId());
            builder.d(columnInfo.physicalQuantityColumn, newObject.realmGet$physicalQuantity());
            builder.d(columnInfo.restrictedQuantityColumn, newObject.realmGet$restrictedQuantity());
            builder.d(columnInfo.salePriceColumn, newObject.realmGet$salePrice());
            builder.h(columnInfo.stockTakeIdColumn, newObject.realmGet$stockTakeId());
            builder.p(columnInfo.savedByColumn, newObject.realmGet$savedBy());
            builder.p(columnInfo.shelfNoColumn, newObject.realmGet$shelfNo());
            builder.b(columnInfo.statusColumn, newObject.realmGet$status());
            // stockAdjustType is the only property handed to g; the long itemId and stockTakeId go
            // through h.
            builder.g(columnInfo.stockAdjustTypeColumn, newObject.realmGet$stockAdjustType());
            builder.p(columnInfo.tariffCodeColumn, newObject.realmGet$tariffCode());
            builder.p(columnInfo.tariffDescriptionColumn, newObject.realmGet$tariffDescription());
            builder.p(columnInfo.typeColumn, newObject.realmGet$type());
            builder.p(columnInfo.uniqueIdColumn, newObject.realmGet$uniqueId());
            builder.p(columnInfo.uomColumn, newObject.realmGet$uom());
            builder.d(columnInfo.uomEnterQuantityColumn, newObject.realmGet$uomEnterQuantity());
            builder.d(columnInfo.uomFactorColumn, newObject.realmGet$uomFactor());
            builder.d(columnInfo.uomQuantityColumn, newObject.realmGet$uomQuantity());
            builder.p(columnInfo.vendorColumn, newObject.realmGet$vendor());
            builder.d(columnInfo.webDealerPriceColumn, newObject.realmGet$webDealerPrice());
            builder.d(columnInfo.webPriceColumn, newObject.realmGet$webPrice());
            builder.d(columnInfo.wholeSalePriceColumn, newObject.realmGet$wholeSalePrice());
            builder.d(columnInfo.priceSchemaCostColumn, newObject.realmGet$priceSchemaCost());
            builder.d(columnInfo.priceSchemaCustomPriceColumn, newObject.realmGet$priceSchemaCustomPrice());
            builder.d(columnInfo.priceSchemaEmployeePriceColumn, newObject.realmGet$priceSchemaEmployeePrice());
            builder.d(columnInfo.priceSchemaManufacturerPriceColumn, newObject.realmGet$priceSchemaManufacturerPrice());
            builder.d(columnInfo.priceSchemaSalePriceColumn, newObject.realmGet$priceSchemaSalePrice());
            builder.d(columnInfo.priceSchemaWebDealerPriceColumn, newObject.realmGet$priceSchemaWebDealerPrice());
            builder.d(columnInfo.priceSchemaWebPriceColumn, newObject.realmGet$priceSchemaWebPrice());
            builder.d(columnInfo.priceSchemaWholesalePriceColumn, newObject.realmGet$priceSchemaWholesalePrice());
            builder.c(columnInfo.createDateTimeColumn, newObject.realmGet$createDateTime());
            builder.c(columnInfo.modifyDateTimeColumn, newObject.realmGet$modifyDateTime());
            // r() is called once all 58 values are in the builder. Its result is the row that
            // newProxyInstance wraps inside the shared object context.
            i3 realmObject = newProxyInstance(realm, builder.r());
            // Caching under newObject lets later calls in the same operation return this proxy
            // instead of adding another row.
            cache.put(newObject, realmObject);
            return realmObject;
        }
    }

    // overwrites every field of the existing managed object with the values of newObject
    static StockAdjustmentRecordItem update(y realm, i3.a_2 columnInfo, StockAdjustmentRecordItem realmObject, StockAdjustmentRecordItem newObject, Map<f0, io.realm.internal.n> cache, Set<n> flags) {
        // Reads every value from newObject through its getters, so newObject may be a plain
        // instance or another proxy. realmObject itself is not read, only returned.
        Table table = realm.V(StockAdjustmentRecordItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is written as well. copyOrUpdate found realmObject by this same value, so the key is
        // written with what the row already holds.
        builder.p(columnInfo.uidColumn, newObject.realmGet$uid());
        builder.p(columnInfo.alternateLookUpColumn, newObject.realmGet$alternateLookUp());
        builder.d(columnInfo.averageCostColumn, newObject.realmGet$averageCost());
        builder.p(columnInfo.barCodeColumn, newObject.realmGet$barCode());
        builder.c(columnInfo.batchExpiryDateColumn, newObject.realmGet$batchExpiryDate());
        builder.p(columnInfo.batchNoColumn, newObject.realmGet$batchNo());
        builder.p(columnInfo.branchIdColumn, newObject.realmGet$branchId());
        builder.p(columnInfo.brandColumn, newObject.realmGet$brand());
        builder.p(columnInfo.categoryColumn, newObject.realmGet$category());
        builder.d(columnInfo.customCostColumn, newObject.realmGet$customCost());
        builder.d(columnInfo.customPriceColumn, newObject.realmGet$customPrice());
        builder.c(columnInfo.dateTimeColumn, newObject.realmGet$dateTime());
        builder.p(columnInfo.departmentCodeColumn, newObject.realmGet$departmentCode());
        builder.d(columnInfo.differencesQtyColumn, newObject.realmGet$differencesQty());
        builder.d(columnInfo.employeePriceColumn, newObject.realmGet$employeePrice());
        builder.d(columnInfo.gainLossColumn, newObject.realmGet$gainLoss());
        builder.p(columnInfo.groupNameColumn, newObject.realmGet$groupName());
        builder.p(columnInfo.inStoreLocationColumn, newObject.realmGet$inStoreLocation());
        builder.p(columnInfo.itemCodeColumn, newObject.realmGet$itemCode());
        builder.h(columnInfo.itemIdColumn, newObject.realmGet$itemId());
        builder.d(columnInfo.manufacturerSuggestedRetailPriceColumn, newObject.realmGet$manufacturerSuggestedRetailPrice());
        builder.p(columnInfo.matrixXColumn, newObject.realmGet$matrixX());
        builder.p(columnInfo.matrixYColumn, newObject.realmGet$matrixY());
        builder.p(columnInfo.nameColumn, newObject.realmGet$name());
        builder.d(columnInfo.onHandQuantityColumn, newObject.realmGet$onHandQuantity());
        builder.d(columnInfo.onhandRestrictedQuantityColumn, newObject.realmGet$onhandRestrictedQuantity());
        builder.p(columnInfo.packageIdColumn, newObject.realmGet$packageId());
        builder.p(columnInfo.parentIdColumn, newObject.realmGet$parentId());
        builder.d(columnInfo.physicalQuantityColumn, newObject.realmGet$physicalQuantity());
        builder.d(columnInfo.restrictedQuantityColumn, newObject.realmGet$restrictedQuantity());
        builder.d(columnInfo.salePriceColumn, newObject.realmGet$salePrice());
        builder.h(columnInfo.stockTakeIdColumn, newObject.realmGet$stockTakeId());
        builder.p(columnInfo.savedByColumn, newObject.realmGet$savedBy());
        builder.p(columnInfo.shelfNoColumn, newObject.realmGet$shelfNo());
        builder.b(columnInfo.statusColumn, newObject.realmGet$status());
        builder.g(columnInfo.stockAdjustTypeColumn, newObject.realmGet$stockAdjustType());
        builder.p(columnInfo.tariffCodeColumn, newObject.realmGet$tariffCode());
        builder.p(columnInfo.tariffDescriptionColumn, newObject.realmGet$tariffDescription());
        builder.p(columnInfo.typeColumn, newObject.realmGet$type());
        builder.p(columnInfo.uniqueIdColumn, newObject.realmGet$uniqueId());
        builder.p(columnInfo.uomColumn, newObject.realmGet$uom());
        builder.d(columnInfo.uomEnterQuantityColumn, newObject.realmGet$uomEnterQuantity());
        builder.d(columnInfo.uomFactorColumn, newObject.realmGet$uomFactor());
        builder.d(columnInfo.uomQuantityColumn, newObject.realmGet$uomQuantity());
        builder.p(columnInfo.vendorColumn, newObject.realmGet$vendor());
        builder.d(columnInfo.webDealerPriceColumn, newObject.realmGet$webDealerPrice());
        builder.d(columnInfo.webPriceColumn, newObject.realmGet$webPrice());
        builder.d(columnInfo.wholeSalePriceColumn, newObject.realmGet$wholeSalePrice());
        builder.d(columnInfo.priceSchemaCostColumn, newObject.realmGet$priceSchemaCost());
        builder.d(columnInfo.priceSchemaCustomPriceColumn, newObject.realmGet$priceSchemaCustomPrice());
        builder.d(columnInfo.priceSchemaEmployeePriceColumn, newObject.realmGet$priceSchemaEmployeePrice());
        builder.d(columnInfo.priceSchemaManufacturerPriceColumn, newObject.realmGet$priceSchemaManufacturerPrice());
        builder.d(columnInfo.priceSchemaSalePriceColumn, newObject.realmGet$priceSchemaSalePrice());
        builder.d(columnInfo.priceSchemaWebDealerPriceColumn, newObject.realmGet$priceSchemaWebDealerPrice());
        builder.d(columnInfo.priceSchemaWebPriceColumn, newObject.realmGet$priceSchemaWebPrice());
        builder.d(columnInfo.priceSchemaWholesalePriceColumn, newObject.realmGet$priceSchemaWholesalePrice());
        builder.c(columnInfo.createDateTimeColumn, newObject.realmGet$createDateTime());
        builder.c(columnInfo.modifyDateTimeColumn, newObject.realmGet$modifyDateTime());
        // The builder is finished with u() instead of r(), and no new proxy is made, so the caller
        // keeps the proxy created in copyOrUpdate.
        builder.u();
        return realmObject;
    }

    /**
     * Builds a plain StockAdjustmentRecordItem holding the current values of realmObject. The
     * cache maps each managed object to its copy and to the depth at which that copy was filled,
     * so one managed object reached along several paths yields a single copy. Returns null for a
     * null object or when currentDepth exceeds maxDepth; for example, currentDepth 1 with maxDepth
     * 0 gives null.
     */
    public static StockAdjustmentRecordItem createDetachedCopy(StockAdjustmentRecordItem realmObject, int currentDepth, int maxDepth, Map<f0, io.realm.internal.n.a_2<f0>> cache) {
        // All columns are scalar, so this method never recurses. The depth only matters to callers
        // that reach this object from others.
        if (currentDepth <= maxDepth && realmObject != null) {
            io.realm.internal.n.a_2<f0> cachedObject = cache.get(realmObject);
            StockAdjustmentRecordItem unmanagedObject;
            if (cachedObject == null) {
                // A new copy is cached before its fields are filled, together with currentDepth.
                unmanagedObject = new StockAdjustmentRecordItem();
                cache.put(realmObject, new io.realm.internal.n.a_2<>(currentDepth, unmanagedObject));
            } else {
                // already detached at the same or a shallower depth
                if (currentDepth >= cachedObject.a) {
                    // Here the cached copy was filled at the same depth or a shallower one, so it
                    // is returned without reading realmObject again.
                    return (StockAdjustmentRecordItem) cachedObject.b;
                }
                // Reached at a shallower depth than the one recorded. For example, cached at depth
                // 3 and now reached at depth 1: the same instance is reused, its recorded depth is
                // lowered to 1, and every field below is written again. A later visit at depth 2
                // then returns it unchanged, since 2 >= 1.
                unmanagedObject = (StockAdjustmentRecordItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            // unmanagedObject was created with new StockAdjustmentRecordItem(), so this call
            // dispatches to the model's own realmSet$uid, not to the override in this class that
            // throws.
            unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
            unmanagedObject.realmSet$alternateLookUp(realmObject.realmGet$alternateLookUp());
            unmanagedObject.realmSet$averageCost(realmObject.realmGet$averageCost());
            unmanagedObject.realmSet$barCode(realmObject.realmGet$barCode());
            unmanagedObject.realmSet$batchExpiryDate(realmObject.realmGet$batchExpiryDate());
            unmanagedObject.realmSet$batchNo(realmObject.realmGet$batchNo());
            unmanagedObject.realmSet$branchId(realmObject.realmGet$branchId());
            unmanagedObject.realmSet$brand(realmObject.realmGet$brand());
            unmanagedObject.realmSet$category(realmObject.realmGet$category());
            unmanagedObject.realmSet$customCost(realmObject.realmGet$customCost());
            unmanagedObject.realmSet$customPrice(realmObject.realmGet$customPrice());
            unmanagedObject.realmSet$dateTime(realmObject.realmGet$dateTime());
            unmanagedObject.realmSet$departmentCode(realmObject.realmGet$departmentCode());
            unmanagedObject.realmSet$differencesQty(realmObject.realmGet$differencesQty());
            unmanagedObject.realmSet$employeePrice(realmObject.realmGet$employeePrice());
            unmanagedObject.realmSet$gainLoss(realmObject.realmGet$gainLoss());
            unmanagedObject.realmSet$groupName(realmObject.realmGet$groupName());
            unmanagedObject.realmSet$inStoreLocation(realmObject.realmGet$inStoreLocation());
            unmanagedObject.realmSet$itemCode(realmObject.realmGet$itemCode());
            unmanagedObject.realmSet$itemId(realmObject.realmGet$itemId());
            unmanagedObject.realmSet$manufacturerSuggestedRetailPrice(realmObject.realmGet$manufacturerSuggestedRetailPrice());
            unmanagedObject.realmSet$matrixX(realmObject.realmGet$matrixX());
            unmanagedObject.realmSet$matrixY(realmObject.realmGet$matrixY());
            unmanagedObject.realmSet$name(realmObject.realmGet$name());
            unmanagedObject.realmSet$onHandQuantity(realmObject.realmGet$onHandQuantity());
            // Boxed values pass through as Double references, so a null restricted quantity stays
            // null in the copy.
            unmanagedObject.realmSet$onhandRestrictedQuantity(realmObject.realmGet$onhandRestrictedQuantity());
            unmanagedObject.realmSet$packageId(realmObject.realmGet$packageId());
            unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
            unmanagedObject.realmSet$physicalQuantity(realmObject.realmGet$physicalQuantity());
            unmanagedObject.realmSet$restrictedQuantity(realmObject.realmGet$restrictedQuantity());
            unmanagedObject.realmSet$salePrice(realmObject.realmGet$salePrice());
            unmanagedObject.realmSet$stockTakeId(realmObject.realmGet$stockTakeId());
            unmanagedObject.realmSet$savedBy(realmObject.realmGet$savedBy());
            unmanagedObject.realmSet$shelfNo(realmObject.realmGet$shelfNo());
            unmanagedObject.realmSet$status(realmObject.realmGet$status());
            unmanagedObject.realmSet$stockAdjustType(realmObject.realmGet$stockAdjustType());
            unmanagedObject.realmSet$tariffCode(realmObject.realmGet$tariffCode());
            unmanagedObject.realmSet$tariffDescription(realmObject.realmGet$tariffDescription());
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
            unmanagedObject.realmSet$uniqueId(realmObject.realmGet$uniqueId());
            unmanagedObject.realmSet$uom(realmObject.realmGet$uom());
            unmanagedObject.realmSet$uomEnterQuantity(realmObject.realmGet$uomEnterQuantity());
            unmanagedObject.realmSet$uomFactor(realmObject.realmGet$uomFactor());
            unmanagedObject.realmSet$uomQuantity(realmObject.realmGet$uomQuantity());
            unmanagedObject.realmSet$vendor(realmObject.realmGet$vendor());
            unmanagedObject.realmSet$webDealerPrice(realmObject.realmGet$webDealerPrice());
            unmanagedObject.realmSet$webPrice(realmObject.realmGet$webPrice());
            unmanagedObject.realmSet$wholeSalePrice(realmObject.realmGet$wholeSalePrice());
            unmanagedObject.realmSet$priceSchemaCost(realmObject.realmGet$priceSchemaCost());
            unmanagedObject.realmSet$priceSchemaCustomPrice(realmObject.realmGet$priceSchemaCustomPrice());
            unmanagedObject.realmSet$priceSchemaEmployeePrice(realmObject.realmGet$priceSchemaEmployeePrice());
            unmanagedObject.realmSet$priceSchemaManufacturerPrice(realmObject.realmGet$priceSchemaManufacturerPrice());
            unmanagedObject.realmSet$priceSchemaSalePrice(realmObject.realmGet$priceSchemaSalePrice());
            unmanagedObject.realmSet$priceSchemaWebDealerPrice(realmObject.realmGet$priceSchemaWebDealerPrice());
            unmanagedObject.realmSet$priceSchemaWebPrice(realmObject.realmGet$priceSchemaWebPrice());
            unmanagedObject.realmSet$priceSchemaWholesalePrice(realmObject.realmGet$priceSchemaWholesalePrice());
            // The Date getters return null for empty cells, so a missing timestamp stays null in
            // the copy.
            unmanagedObject.realmSet$createDateTime(realmObject.realmGet$createDateTime());
            unmanagedObject.realmSet$modifyDateTime(realmObject.realmGet$modifyDateTime());
            return unmanagedObject;
        }
        // Reached for a null realmObject or when currentDepth > maxDepth. No cache entry is made
        // in either case.
        return null;
    }

    /**
     * Wraps an existing row in a new i3. Column info comes from realm.r().e for
     * StockAdjustmentRecordItem, so callers supply only the realm and the row. copy calls this
     * with the row from builder.r().
     */
    static i3 newProxyInstance(io.realm.a_2 realm, io.realm.internal.p row) {
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.k.get();
        // g must come before new i3(): V2 reads the same context, and the constructor body needs
        // proxyState to be set already.
        objectContext.g(realm, row, realm.r().e(StockAdjustmentRecordItem.class), false, Collections.<String> emptyList());
        i3 obj = new i3();
        objectContext.a();
        return obj;
    }

    /**
     * Writes object into the table without creating a proxy and returns the key of the row
     * written. A proxy already in this realm file is not written at all; its own key is returned.
     * Otherwise the row with the same uid is reused or created with that uid, and every other
     * column is overwritten with object's value, nulls included. The key is also put in cache
     * under object.
     */
    public static long insertOrUpdate(y realm, StockAdjustmentRecordItem object, Map<f0, Long> cache) {
        if (object instanceof io.realm.internal.n && !h0.c(object)) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            // Only the path is compared here. A proxy from another realm file is read through its
            // getters and written like an unmanaged object.
            if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
                return proxy.E2().f().getObjectKey();
            }
        }
        Table table = realm.V(StockAdjustmentRecordItem.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is taken from realm.r().e rather than from a parameter, so the keys used
        // below belong to this realm's schema.
        i3.a_2 columnInfo = (i3.a_2) realm.r().e(StockAdjustmentRecordItem.class);
        long pkColumnKey = columnInfo.uidColumn;
        long rowIndex;
        String primaryKeyValue = object.realmGet$uid();
        // Same lookup as copyOrUpdate: nativeFindFirstNull for a null key and
        // nativeFindFirstString otherwise, with -1 meaning no row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A missing row is created with its primary key already set, which is why none of the
            // writes below touch uid.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the columns are written. The cache maps source objects to row keys for
        // callers that handle several objects.
        cache.put(object, rowIndex);
        // Every nullable column follows this pattern: a non-null value is written and a null one
        // clears the cell with nativeSetNull, so an existing row never keeps an old value the
        // object no longer has.
        String realmGet$alternateLookUp = object.realmGet$alternateLookUp();
        if (realmGet$alternateLookUp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateLookUpColumn, rowIndex, realmGet$alternateLookUp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookUpColumn, rowIndex, false);
        }
        // Primitive columns are written unconditionally, with whatever the getter returns. Every
        // native write in this method passes false as its last argument, unlike the setters' table
        // path, which passes true.
        Table.nativeSetDouble(tableNativePtr, columnInfo.averageCostColumn, rowIndex, object.realmGet$averageCost(), false);
        String realmGet$barCode = object.realmGet$barCode();
        if (realmGet$barCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barCodeColumn, rowIndex, realmGet$barCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barCodeColumn, rowIndex, false);
        }
        java.util.Date realmGet$batchExpiryDate = object.realmGet$batchExpiryDate();
        if (realmGet$batchExpiryDate != null) {
            // Dates are stored as getTime(), in milliseconds since the epoch; a Date 1.5 seconds
            // after the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryDateColumn, rowIndex, realmGet$batchExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryDateColumn, rowIndex, false);
        }
        String realmGet$batchNo = object.realmGet$batchNo();
        if (realmGet$batchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchNoColumn, rowIndex, realmGet$batchNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchNoColumn, rowIndex, false);
        }
        String realmGet$branchId = object.realmGet$branchId();
        if (realmGet$branchId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchIdColumn, rowIndex, realmGet$branchId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchIdColumn, rowIndex, false);
        }
        String realmGet$brand = object.realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
        }
        String realmGet$category = object.realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryColumn, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.customCostColumn, rowIndex, object.realmGet$customCost(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.customPriceColumn, rowIndex, object.realmGet$customPrice(), false);
        java.util.Date realmGet$dateTime = object.realmGet$dateTime();
        if (realmGet$dateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeColumn, rowIndex, realmGet$dateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeColumn, rowIndex, false);
        }
        String realmGet$departmentCode = object.realmGet$departmentCode();
        if (realmGet$departmentCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departmentCodeColumn, rowIndex, realmGet$departmentCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departmentCodeColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.differencesQtyColumn, rowIndex, object.realmGet$differencesQty(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.employeePriceColumn, rowIndex, object.realmGet$employeePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.gainLossColumn, rowIndex, object.realmGet$gainLoss(), false);
        String realmGet$groupName = object.realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColumn, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColumn, rowIndex, false);
        }
        String realmGet$inStoreLocation = object.realmGet$inStoreLocation();
        if (realmGet$inStoreLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inStoreLocationColumn, rowIndex, realmGet$inStoreLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inStoreLocationColumn, rowIndex, false);
        }
        String realmGet$itemCode = object.realmGet$itemCode();
        if (realmGet$itemCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemCodeColumn, rowIndex, realmGet$itemCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeColumn, rowIndex, false);
        }
        // itemId and stockTakeId are longs. stockAdjustType further down is an int widened to long
        // for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColumn, rowIndex, object.realmGet$itemId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.manufacturerSuggestedRetailPriceColumn, rowIndex, object.realmGet$manufacturerSuggestedRetailPrice(), false);
        String realmGet$matrixX = object.realmGet$matrixX();
        if (realmGet$matrixX != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixXColumn, rowIndex, realmGet$matrixX, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixXColumn, rowIndex, false);
        }
        String realmGet$matrixY = object.realmGet$matrixY();
        if (realmGet$matrixY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixYColumn, rowIndex, realmGet$matrixY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixYColumn, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.onHandQuantityColumn, rowIndex, object.realmGet$onHandQuantity(), false);
        Double realmGet$onhandRestrictedQuantity = object.realmGet$onhandRestrictedQuantity();
        if (realmGet$onhandRestrictedQuantity != null) {
            // The Double is unboxed only after the null test, so a null never reaches
            // nativeSetDouble.
            Table.nativeSetDouble(tableNativePtr, columnInfo.onhandRestrictedQuantityColumn, rowIndex, realmGet$onhandRestrictedQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onhandRestrictedQuantityColumn, rowIndex, false);
        }
        String realmGet$packageId = object.realmGet$packageId();
        if (realmGet$packageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageIdColumn, rowIndex, realmGet$packageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageIdColumn, rowIndex, false);
        }
        String realmGet$parentId = object.realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.physicalQuantityColumn, rowIndex, object.realmGet$physicalQuantity(), false);
        Double realmGet$restrictedQuantity = object.realmGet$restrictedQuantity();
        if (realmGet$restrictedQuantity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.restrictedQuantityColumn, rowIndex, realmGet$restrictedQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.restrictedQuantityColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.salePriceColumn, rowIndex, object.realmGet$salePrice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stockTakeIdColumn, rowIndex, object.realmGet$stockTakeId(), false);
        String realmGet$savedBy = object.realmGet$savedBy();
        if (realmGet$savedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savedByColumn, rowIndex, realmGet$savedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savedByColumn, rowIndex, false);
        }
        String realmGet$shelfNo = object.realmGet$shelfNo();
        if (realmGet$shelfNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shelfNoColumn, rowIndex, realmGet$shelfNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shelfNoColumn, rowIndex, false);
        }
        // status has no null state and is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.statusColumn, rowIndex, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stockAdjustTypeColumn, rowIndex, object.realmGet$stockAdjustType(), false);
        String realmGet$tariffCode = object.realmGet$tariffCode();
        if (realmGet$tariffCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tariffCodeColumn, rowIndex, realmGet$tariffCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tariffCodeColumn, rowIndex, false);
        }
        String realmGet$tariffDescription = object.realmGet$tariffDescription();
        if (realmGet$tariffDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tariffDescriptionColumn, rowIndex, realmGet$tariffDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tariffDescriptionColumn, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
        }
        String realmGet$uniqueId = object.realmGet$uniqueId();
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColumn, rowIndex, realmGet$uniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColumn, rowIndex, false);
        }
        String realmGet$uom = object.realmGet$uom();
        if (realmGet$uom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomColumn, rowIndex, realmGet$uom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uomColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomEnterQuantityColumn, rowIndex, object.realmGet$uomEnterQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomFactorColumn, rowIndex, object.realmGet$uomFactor(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomQuantityColumn, rowIndex, object.realmGet$uomQuantity(), false);
        String realmGet$vendor = object.realmGet$vendor();
        if (realmGet$vendor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorColumn, rowIndex, realmGet$vendor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.webDealerPriceColumn, rowIndex, object.realmGet$webDealerPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.webPriceColumn, rowIndex, object.realmGet$webPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wholeSalePriceColumn, rowIndex, object.realmGet$wholeSalePrice(), false);
        // The eight priceSchema doubles are written back to back with no null handling, since
        // their getters return primitives.
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaCostColumn, rowIndex, object.realmGet$priceSchemaCost(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaCustomPriceColumn, rowIndex, object.realmGet$priceSchemaCustomPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaEmployeePriceColumn, rowIndex, object.realmGet$priceSchemaEmployeePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaManufacturerPriceColumn, rowIndex, object.realmGet$priceSchemaManufacturerPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaSalePriceColumn, rowIndex, object.realmGet$priceSchemaSalePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaWebDealerPriceColumn, rowIndex, object.realmGet$priceSchemaWebDealerPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaWebPriceColumn, rowIndex, object.realmGet$priceSchemaWebPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaWholesalePriceColumn, rowIndex, object.realmGet$priceSchemaWholesalePrice(), false);
        java.util.Date realmGet$createDateTime = object.realmGet$createDateTime();
        if (realmGet$createDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateTimeColumn, rowIndex, realmGet$createDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDateTimeColumn, rowIndex, false);
        }
        java.util.Date realmGet$modifyDateTime = object.realmGet$modifyDateTime();
        if (realmGet$modifyDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifyDateTimeColumn, rowIndex, realmGet$modifyDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyDateTimeColumn, rowIndex, false);
        }
        // Returns the key of the found or newly created row, the same value placed in cache.
        return rowIndex;
    }

    /**
     * Does what insertOrUpdate does for each element of objects, but resolves the table, native
     * pointer and column info once, before the loop. Elements already present as keys in cache are
     * skipped, so an object that appears twice is written once. Each element is cast to
     * StockAdjustmentRecordItem, so an iterator that yields another model throws
     * ClassCastException. An empty iterator writes nothing, and the keys are left in cache rather
     * than returned.
     */
    public static void insertOrUpdateList(y realm, Iterator<? extends f0> objects, Map<f0, Long> cache) {
        Table table = realm.V(StockAdjustmentRecordItem.class);
        long tableNativePtr = table.getNativePtr();
        i3.a_2 columnInfo = (i3.a_2) realm.r().e(StockAdjustmentRecordItem.class);
        long pkColumnKey = columnInfo.uidColumn;
        StockAdjustmentRecordItem object = null;
        while (objects.hasNext()) {
            object = (StockAdjustmentRecordItem) objects.next();
            // cache is tested here, whereas insertOrUpdate writes without looking at cache and
            // only adds to it.
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.n && !h0.c(object)) {
                    io.realm.internal.n proxy = (io.realm.internal.n) object;
                    if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
                        // A proxy already in this realm file is recorded under its own object key
                        // and not rewritten; continue moves on to the next element.
                        cache.put(object, proxy.E2().f().getObjectKey());
                        continue;
                    }
                }
                long rowIndex;
                String primaryKeyValue = object.realmGet$uid();
                // Null and non-null uids are searched exactly as in insertOrUpdate, with -1
                // meaning no row.
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // New rows get their uid at creation, and the writes that follow apply to new
                    // and existing rows alike.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Stored before the column writes, so a later duplicate of this object in the same
                // iterator is skipped by the test above.
                cache.put(object, rowIndex);
                // From here on, each column is written as in insertOrUpdate: a nullable value is
                // written or cleared, and a primitive value is always written.
                String realmGet$alternateLookUp = object.realmGet$alternateLookUp();
                if (realmGet$alternateLookUp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateLookUpColumn, rowIndex, realmGet$alternateLookUp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookUpColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.averageCostColumn, rowIndex, object.realmGet$averageCost(), false);
                String realmGet$barCode = object.realmGet$barCode();
                if (realmGet$barCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barCodeColumn, rowIndex, realmGet$barCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barCodeColumn, rowIndex, false);
                }
                java.util.Date realmGet$batchExpiryDate = object.realmGet$batchExpiryDate();
                if (realmGet$batchExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryDateColumn, rowIndex, realmGet$batchExpiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryDateColumn, rowIndex, false);
                }
                String realmGet$batchNo = object.realmGet$batchNo();
                if (realmGet$batchNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchNoColumn, rowIndex, realmGet$batchNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchNoColumn, rowIndex, false);
                }
                String realmGet$branchId = object.realmGet$branchId();
                if (realmGet$branchId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchIdColumn, rowIndex, realmGet$branchId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchIdColumn, rowIndex, false);
                }
                String realmGet$brand = object.realmGet$brand();
                if (realmGet$brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandColumn, rowIndex, realmGet$brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandColumn, rowIndex, false);
                }
                String realmGet$category = object.realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryColumn, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.customCostColumn, rowIndex, object.realmGet$customCost(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.customPriceColumn, rowIndex, object.realmGet$customPrice(), false);
                java.util.Date realmGet$dateTime = object.realmGet$dateTime();
                if (realmGet$dateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeColumn, rowIndex, realmGet$dateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeColumn, rowIndex, false);
                }
                String realmGet$departmentCode = object.realmGet$departmentCode();
                if (realmGet$departmentCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departmentCodeColumn, rowIndex, realmGet$departmentCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.departmentCodeColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.differencesQtyColumn, rowIndex, object.realmGet$differencesQty(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.employeePriceColumn, rowIndex, object.realmGet$employeePrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.gainLossColumn, rowIndex, object.realmGet$gainLoss(), false);
                String realmGet$groupName = object.realmGet$groupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameColumn, rowIndex, realmGet$groupName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColumn, rowIndex, false);
                }
                String realmGet$inStoreLocation = object.realmGet$inStoreLocation();
                if (realmGet$inStoreLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inStoreLocationColumn, rowIndex, realmGet$inStoreLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inStoreLocationColumn, rowIndex, false);
                }
                String realmGet$itemCode = object.realmGet$itemCode();
                if (realmGet$itemCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemCodeColumn, rowIndex, realmGet$itemCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColumn, rowIndex, object.realmGet$itemId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.manufacturerSuggestedRetailPriceColumn, rowIndex, object.realmGet$manufacturerSuggestedRetailPrice(), false);
                String realmGet$matrixX = object.realmGet$matrixX();
                if (realmGet$matrixX != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixXColumn, rowIndex, realmGet$matrixX, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixXColumn, rowIndex, false);
                }
                String realmGet$matrixY = object.realmGet$matrixY();
                if (realmGet$matrixY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixYColumn, rowIndex, realmGet$matrixY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixYColumn, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.onHandQuantityColumn, rowIndex, object.realmGet$onHandQuantity(), false);
                // Boxed Double: the null test comes first, then the value is auto-unboxed for
                // nativeSetDouble.
                Double realmGet$onhandRestrictedQuantity = object.realmGet$onhandRestrictedQuantity();
                if (realmGet$onhandRestrictedQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.onhandRestrictedQuantityColumn, rowIndex, realmGet$onhandRestrictedQuantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onhandRestrictedQuantityColumn, rowIndex, false);
                }
                String realmGet$packageId = object.realmGet$packageId();
                if (realmGet$packageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageIdColumn, rowIndex, realmGet$packageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packageIdColumn, rowIndex, false);
                }
                String realmGet$parentId = object.realmGet$parentId();
                if (realmGet$parentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentIdColumn, rowIndex, realmGet$parentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentIdColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.physicalQuantityColumn, rowIndex, object.realmGet$physicalQuantity(), false);
                Double realmGet$restrictedQuantity = object.realmGet$restrictedQuantity();
                if (realmGet$restrictedQuantity != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.restrictedQuantityColumn, rowIndex, realmGet$restrictedQuantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.restrictedQuantityColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.salePriceColumn, rowIndex, object.realmGet$salePrice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stockTakeIdColumn, rowIndex, object.realmGet$stockTakeId(), false);
                String realmGet$savedBy = object.realmGet$savedBy();
                if (realmGet$savedBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savedByColumn, rowIndex, realmGet$savedBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savedByColumn, rowIndex, false);
                }
                String realmGet$shelfNo = object.realmGet$shelfNo();
                if (realmGet$shelfNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shelfNoColumn, rowIndex, realmGet$shelfNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shelfNoColumn, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.statusColumn, rowIndex, object.realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stockAdjustTypeColumn, rowIndex, object.realmGet$stockAdjustType(), false);
                String realmGet$tariffCode = object.realmGet$tariffCode();
                if (realmGet$tariffCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tariffCodeColumn, rowIndex, realmGet$tariffCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tariffCodeColumn, rowIndex, false);
                }
                String realmGet$tariffDescription = object.realmGet$tariffDescription();
                if (realmGet$tariffDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tariffDescriptionColumn, rowIndex, realmGet$tariffDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tariffDescriptionColumn, rowIndex, false);
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
                }
                String realmGet$uniqueId = object.realmGet$uniqueId();
                if (realmGet$uniqueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColumn, rowIndex, realmGet$uniqueId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColumn, rowIndex, false);
                }
                String realmGet$uom = object.realmGet$uom();
                if (realmGet$uom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uomColumn, rowIndex, realmGet$uom, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uomColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.uomEnterQuantityColumn, rowIndex, object.realmGet$uomEnterQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.uomFactorColumn, rowIndex, object.realmGet$uomFactor(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.uomQuantityColumn, rowIndex, object.realmGet$uomQuantity(), false);
                String realmGet$vendor = object.realmGet$vendor();
                if (realmGet$vendor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendorColumn, rowIndex, realmGet$vendor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vendorColumn, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.webDealerPriceColumn, rowIndex, object.realmGet$webDealerPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.webPriceColumn, rowIndex, object.realmGet$webPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.wholeSalePriceColumn, rowIndex, object.realmGet$wholeSalePrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaCostColumn, rowIndex, object.realmGet$priceSchemaCost(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaCustomPriceColumn, rowIndex, object.realmGet$priceSchemaCustomPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaEmployeePriceColumn, rowIndex, object.realmGet$priceSchemaEmployeePrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaManufacturerPriceColumn, rowIndex, object.realmGet$priceSchemaManufacturerPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaSalePriceColumn, rowIndex, object.realmGet$priceSchemaSalePrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaWebDealerPriceColumn, rowIndex, object.realmGet$priceSchemaWebDealerPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaWebPriceColumn, rowIndex, object.realmGet$priceSchemaWebPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceSchemaWholesalePriceColumn, rowIndex, object.realmGet$priceSchemaWholesalePrice(), false);
                // Timestamps are written in milliseconds through getTime(), or cleared when null,
                // exactly as in insertOrUpdate.
                java.util.Date realmGet$createDateTime = object.realmGet$createDateTime();
                if (realmGet$createDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createDateTimeColumn, rowIndex, realmGet$createDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createDateTimeColumn, rowIndex, false);
                }
                java.util.Date realmGet$modifyDateTime = object.realmGet$modifyDateTime();
                if (realmGet$modifyDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.modifyDateTimeColumn, rowIndex, realmGet$modifyDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyDateTimeColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * For a valid object, lists every property as {name:value}, separated by commas, inside
     * "StockAdjustmentRecordItem = proxy[...]"; for example, "StockAdjustmentRecordItem =
     * proxy[{uid:A1},{alternateLookUp:null},{averageCost:2.5},...]". A nullable property prints
     * the text null, and its getter is called twice, once for the test and once for the value.
     */
    @Override
    public String toString() {
        // When h0.f(this) is false, no getter runs and the fixed text is returned.
        if (!h0.f(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockAdjustmentRecordItem = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateLookUp:");
        stringBuilder.append(realmGet$alternateLookUp() != null ? realmGet$alternateLookUp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{averageCost:");
        // Primitive values are appended directly, so a double prints in Java's default form, such
        // as 2.0 rather than 2.
        stringBuilder.append(realmGet$averageCost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barCode:");
        stringBuilder.append(realmGet$barCode() != null ? realmGet$barCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchExpiryDate:");
        // A Date prints through Date.toString, which uses the JVM's default time zone.
        stringBuilder.append(realmGet$batchExpiryDate() != null ? realmGet$batchExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchNo:");
        stringBuilder.append(realmGet$batchNo() != null ? realmGet$batchNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchId:");
        stringBuilder.append(realmGet$branchId() != null ? realmGet$branchId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append(realmGet$brand() != null ? realmGet$brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customCost:");
        stringBuilder.append(realmGet$customCost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customPrice:");
        stringBuilder.append(realmGet$customPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(realmGet$dateTime() != null ? realmGet$dateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentCode:");
        stringBuilder.append(realmGet$departmentCode() != null ? realmGet$departmentCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{differencesQty:");
        stringBuilder.append(realmGet$differencesQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeePrice:");
        stringBuilder.append(realmGet$employeePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gainLoss:");
        stringBuilder.append(realmGet$gainLoss());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inStoreLocation:");
        stringBuilder.append(realmGet$inStoreLocation() != null ? realmGet$inStoreLocation() : "null");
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
        stringBuilder.append("{manufacturerSuggestedRetailPrice:");
        stringBuilder.append(realmGet$manufacturerSuggestedRetailPrice());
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
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onHandQuantity:");
        stringBuilder.append(realmGet$onHandQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onhandRestrictedQuantity:");
        stringBuilder.append(realmGet$onhandRestrictedQuantity() != null ? realmGet$onhandRestrictedQuantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageId:");
        stringBuilder.append(realmGet$packageId() != null ? realmGet$packageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{physicalQuantity:");
        stringBuilder.append(realmGet$physicalQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedQuantity:");
        stringBuilder.append(realmGet$restrictedQuantity() != null ? realmGet$restrictedQuantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salePrice:");
        stringBuilder.append(realmGet$salePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockTakeId:");
        stringBuilder.append(realmGet$stockTakeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savedBy:");
        stringBuilder.append(realmGet$savedBy() != null ? realmGet$savedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shelfNo:");
        stringBuilder.append(realmGet$shelfNo() != null ? realmGet$shelfNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        // The boolean prints as true or false.
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockAdjustType:");
        stringBuilder.append(realmGet$stockAdjustType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tariffCode:");
        stringBuilder.append(realmGet$tariffCode() != null ? realmGet$tariffCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tariffDescription:");
        stringBuilder.append(realmGet$tariffDescription() != null ? realmGet$tariffDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uom:");
        stringBuilder.append(realmGet$uom() != null ? realmGet$uom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomEnterQuantity:");
        stringBuilder.append(realmGet$uomEnterQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomFactor:");
        stringBuilder.append(realmGet$uomFactor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomQuantity:");
        stringBuilder.append(realmGet$uomQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendor:");
        stringBuilder.append(realmGet$vendor() != null ? realmGet$vendor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webDealerPrice:");
        stringBuilder.append(realmGet$webDealerPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webPrice:");
        stringBuilder.append(realmGet$webPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wholeSalePrice:");
        stringBuilder.append(realmGet$wholeSalePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaCost:");
        stringBuilder.append(realmGet$priceSchemaCost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaCustomPrice:");
        stringBuilder.append(realmGet$priceSchemaCustomPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaEmployeePrice:");
        stringBuilder.append(realmGet$priceSchemaEmployeePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaManufacturerPrice:");
        stringBuilder.append(realmGet$priceSchemaManufacturerPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaSalePrice:");
        stringBuilder.append(realmGet$priceSchemaSalePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaWebDealerPrice:");
        stringBuilder.append(realmGet$priceSchemaWebDealerPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaWebPrice:");
        stringBuilder.append(realmGet$priceSchemaWebPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceSchemaWholesalePrice:");
        stringBuilder.append(realmGet$priceSchemaWholesalePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDateTime:");
        stringBuilder.append(realmGet$createDateTime() != null ? realmGet$createDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyDateTime:");
        stringBuilder.append(realmGet$modifyDateTime() != null ? realmGet$modifyDateTime() : "null");
        stringBuilder.append("}");
        // Closes the list. A comma is appended only between pairs, so there is none after the last
        // one.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Derived from where the row lives, not from field values: realm path, table name and object
     * key are combined with the 17/31 scheme. The key is folded into 32 bits as Long.hashCode
     * does; key 5 contributes 5, while key 4294967297 (2^32 + 1) contributes 0, because its high
     * and low words are both 1 and cancel under XOR.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().getTable().r();
        long rowIndex = proxyState.f().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Shifting right by 32 and XOR-ing mixes the high word into the low one before the cast to
        // int drops the high bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, with equal x() values and version IDs. Field values are never compared, so two rows
     * with identical data but different keys are unequal. Equal proxies agree on path, table name
     * and key, so they also share a hashCode, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class i3, so a plain StockAdjustmentRecordItem holding the same
        // values is never equal to a proxy.
        if (i3.class != o.getClass()) return false;

        i3 aStockAdjustmentRecordItem = (i3) o;

        io.realm.a_2 realm = proxyState.e();
        io.realm.a_2 otherRealm = aStockAdjustmentRecordItem.proxyState.e();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, while one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.x() != otherRealm.x()) return false;
        // Proxies on the same row that were read at different versions compare unequal, even
        // though their hashCode values match.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.f().getTable().r();
        String otherTableName = aStockAdjustmentRecordItem.proxyState.f().getTable().r();
        // Null-safe table-name comparison, in the same form as the path test.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the object keys must match. For example, two proxies for key 12 in the same
        // table, file and version are equal.
        if (proxyState.f().getObjectKey() != aStockAdjustmentRecordItem.proxyState.f().getObjectKey()) return false;

        return true;
    }

}
