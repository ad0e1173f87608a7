/*
 * Binds StockTakeRecord objects to rows of a Realm table named "StockAdjust" that has 61 columns,
 * one per property, and moves data between plain objects and those rows. StockAdjustColumnInfo
 * maps each property to a column key. A proxy instance takes that info from the RealmObjectContext
 * in BaseRealm.k and builds its ProxyState from the same context in V2; its getters and setters
 * then read and write the bound row by those keys. The static methods cover the other paths:
 * insertOrUpdate and insertOrUpdateList write fields straight into the table keyed by uid, copy
 * and copyOrUpdate build managed proxies, update overwrites a found row, and createDetachedCopy
 * turns a record back into a plain StockTakeRecord.
 */
package io.realm;

import app.group.StockTakeRecord;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of StockTakeRecord whose overridden accessors go to a table row instead of the fields
 * inherited from the record; none of the overrides call the superclass. An instance can be used
 * only after V2 has set proxyState and columnInfo, because every accessor dereferences both.
 */
public class StockAdjustRealmProxy extends StockTakeRecord
    implements RealmObjectProxy, StockAdjustRealmProxyInterface {

    /**
     * Holds the column key of each of the 61 properties, so accessors index the row by a stored
     * long instead of by name. Instances come from createColumnInfo, and copy lets one instance
     * take over all keys of another.
     */
    static final class StockAdjustColumnInfo extends ColumnInfo {
        /**
         * Key of the uid column. insertOrUpdate, insertOrUpdateList and copyOrUpdate search this
         * column when they look for an existing row, and the setter for uid refuses changes.
         */
        long uidIndex;
        long stockTakeUidIndex;
        /**
         * Key of id, read and written as a Java long through getLong and setLong. The getter has
         * no null check.
         */
        long idIndex;
        long adjustedByIndex;
        long requestedByIndex;
        long confirmedByIndex;
        /**
         * First of the DOUBLE columns. Their setters have no null branch because the Java type is
         * a primitive double.
         */
        long adjustQuantityIndex;
        long adjustTypeIndex;
        long matrixBarcodeIndex;
        long remarkIndex;
        long branchIdIndex;
        long instoreLocationIndex;
        long itemIdIndex;
        long stockTakeIdIndex;
        /**
         * stockType is an int in Java but sits in an INTEGER column. The getter narrows the stored
         * long to int, and the setter widens the int back to long.
         */
        long stockTypeIndex;
        long itemCodeIndex;
        long uniqueIdIndex;
        long barcodeIndex;
        long alternateLookUpIndex;
        long nameIndex;
        long brandIndex;
        long typeIndex;
        long categoryIndex;
        long onhandQuantityIndex;
        long physicalQuantityIndex;
        long costIndex;
        long customPriceIndex;
        long employeePriceIndex;
        long manufacturerPriceIndex;
        long salePriceIndex;
        long webDealerPriceIndex;
        long webPriceIndex;
        long wholesalePriceIndex;
        long stockAdjustTypeIndex;
        long matrixXIndex;
        long matrixYIndex;
        long vendorIndex;
        long availableQuantityIndex;
        long adjustAvailableIndex;
        long averageCostIndex;
        long uomIndex;
        long uomQuantityIndex;
        long packageIdIndex;
        long uomOnhandQuantityIndex;
        long uomAvailableQuantityIndex;
        long alternateSerialNoIndex;
        long pairIdIndex;
        long batchNoIndex;
        /**
         * One of the two DATE columns, together with dateTimeIndex. Both may hold null, and their
         * getters test isNull before reading.
         */
        long batchExpiryDateIndex;
        long batchOutletIdIndex;
        long mgstTaxCodeIndex;
        long mgstTaxPercentageIndex;
        long mgstTaxAmountIndex;
        long totalTaxAmountIndex;
        /**
         * isBatchControlIndex and isInclusiveMgstIndex are the only two BOOLEAN columns in the
         * schema.
         */
        long isBatchControlIndex;
        long isInclusiveMgstIndex;
        long calculationPriceIndex;
        long dateTimeIndex;
        long restrictedQuantityIndex;
        long restrictedAdjustQuantityIndex;
        /**
         * Last of the 61 keys. The constructor, copy and the schema builder all list the columns
         * in this same order, which makes a missing line easy to spot when comparing them.
         */
        long restrictedAdjustTypeIndex;

        /**
         * Resolves every property to its column key within the given schema. Within this class,
         * createColumnInfo is its only caller.
         */
        StockAdjustColumnInfo(OsSchemaInfo schemaInfo) {
            // The 61 passed to the superclass equals the number of index fields assigned below and
            // the number of columns declared in createExpectedObjectSchemaInfo. Adding a column
            // means raising all of these together.
            super(61);
            // Passes the name "StockAdjust" to schemaInfo.b, not the Java class name
            // StockTakeRecord. The same string is given to the schema builder in
            // createExpectedObjectSchemaInfo and printed by toString.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StockAdjust");
            // Each line hands this.b the property name twice, together with the object schema, and
            // keeps the returned long. A column left out here keeps the Java default of 0 in its
            // field, and its getter and setter would then use key 0.
            this.uidIndex = this.b("uid", "uid", objectSchemaInfo);
            this.stockTakeUidIndex = this.b("stockTakeUid", "stockTakeUid", objectSchemaInfo);
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.adjustedByIndex = this.b("adjustedBy", "adjustedBy", objectSchemaInfo);
            this.requestedByIndex = this.b("requestedBy", "requestedBy", objectSchemaInfo);
            this.confirmedByIndex = this.b("confirmedBy", "confirmedBy", objectSchemaInfo);
            this.adjustQuantityIndex = this.b("adjustQuantity", "adjustQuantity", objectSchemaInfo);
            this.adjustTypeIndex = this.b("adjustType", "adjustType", objectSchemaInfo);
            this.matrixBarcodeIndex = this.b("matrixBarcode", "matrixBarcode", objectSchemaInfo);
            this.remarkIndex = this.b("remark", "remark", objectSchemaInfo);
            this.branchIdIndex = this.b("branchId", "branchId", objectSchemaInfo);
            this.instoreLocationIndex = this.b("instoreLocation", "instoreLocation", objectSchemaInfo);
            this.itemIdIndex = this.b("itemId", "itemId", objectSchemaInfo);
            this.stockTakeIdIndex = this.b("stockTakeId", "stockTakeId", objectSchemaInfo);
            this.stockTypeIndex = this.b("stockType", "stockType", objectSchemaInfo);
            this.itemCodeIndex = this.b("itemCode", "itemCode", objectSchemaInfo);
            this.uniqueIdIndex = this.b("uniqueId", "uniqueId", objectSchemaInfo);
            this.barcodeIndex = this.b("barcode", "barcode", objectSchemaInfo);
            this.alternateLookUpIndex = this.b("alternateLookUp", "alternateLookUp", objectSchemaInfo);
            this.nameIndex = this.b("name", "name", objectSchemaInfo);
            this.brandIndex = this.b("brand", "brand", objectSchemaInfo);
            this.typeIndex = this.b("type", "type", objectSchemaInfo);
            this.categoryIndex = this.b("category", "category", objectSchemaInfo);
            this.onhandQuantityIndex = this.b("onhandQuantity", "onhandQuantity", objectSchemaInfo);
            this.physicalQuantityIndex = this.b("physicalQuantity", "physicalQuantity", objectSchemaInfo);
            this.costIndex = this.b("cost", "cost", objectSchemaInfo);
            this.customPriceIndex = this.b("customPrice", "customPrice", objectSchemaInfo);
            this.employeePriceIndex = this.b("employeePrice", "employeePrice", objectSchemaInfo);
            this.manufacturerPriceIndex = this.b("manufacturerPrice", "manufacturerPrice", objectSchemaInfo);
            this.salePriceIndex = this.b("salePrice", "salePrice", objectSchemaInfo);
            this.webDealerPriceIndex = this.b("webDealerPrice", "webDealerPrice", objectSchemaInfo);
            this.webPriceIndex = this.b("webPrice", "webPrice", objectSchemaInfo);
            this.wholesalePriceIndex = this.b("wholesalePrice", "wholesalePrice", objectSchemaInfo);
            this.stockAdjustTypeIndex = this.b("stockAdjustType", "stockAdjustType", objectSchemaInfo);
            this.matrixXIndex = this.b("matrixX", "matrixX", objectSchemaInfo);
            this.matrixYIndex = this.b("matrixY", "matrixY", objectSchemaInfo);
            this.vendorIndex = this.b("vendor", "vendor", objectSchemaInfo);
            this.availableQuantityIndex = this.b("availableQuantity", "availableQuantity", objectSchemaInfo);
            this.adjustAvailableIndex = this.b("adjustAvailable", "adjustAvailable", objectSchemaInfo);
            this.averageCostIndex = this.b("averageCost", "averageCost", objectSchemaInfo);
            this.uomIndex = this.b("uom", "uom", objectSchemaInfo);
            this.uomQuantityIndex = this.b("uomQuantity", "uomQuantity", objectSchemaInfo);
            this.packageIdIndex = this.b("packageId", "packageId", objectSchemaInfo);
            this.uomOnhandQuantityIndex = this.b("uomOnhandQuantity", "uomOnhandQuantity", objectSchemaInfo);
            this.uomAvailableQuantityIndex = this.b("uomAvailableQuantity", "uomAvailableQuantity", objectSchemaInfo);
            this.alternateSerialNoIndex = this.b("alternateSerialNo", "alternateSerialNo", objectSchemaInfo);
            this.pairIdIndex = this.b("pairId", "pairId", objectSchemaInfo);
            this.batchNoIndex = this.b("batchNo", "batchNo", objectSchemaInfo);
            this.batchExpiryDateIndex = this.b("batchExpiryDate", "batchExpiryDate", objectSchemaInfo);
            this.batchOutletIdIndex = this.b("batchOutletId", "batchOutletId", objectSchemaInfo);
            this.mgstTaxCodeIndex = this.b("mgstTaxCode", "mgstTaxCode", objectSchemaInfo);
            this.mgstTaxPercentageIndex = this.b("mgstTaxPercentage", "mgstTaxPercentage", objectSchemaInfo);
            this.mgstTaxAmountIndex = this.b("mgstTaxAmount", "mgstTaxAmount", objectSchemaInfo);
            this.totalTaxAmountIndex = this.b("totalTaxAmount", "totalTaxAmount", objectSchemaInfo);
            this.isBatchControlIndex = this.b("isBatchControl", "isBatchControl", objectSchemaInfo);
            this.isInclusiveMgstIndex = this.b("isInclusiveMgst", "isInclusiveMgst", objectSchemaInfo);
            this.calculationPriceIndex = this.b("calculationPrice", "calculationPrice", objectSchemaInfo);
            this.dateTimeIndex = this.b("dateTime", "dateTime", objectSchemaInfo);
            this.restrictedQuantityIndex = this.b("restrictedQuantity", "restrictedQuantity", objectSchemaInfo);
            this.restrictedAdjustQuantityIndex = this.b("restrictedAdjustQuantity", "restrictedAdjustQuantity", objectSchemaInfo);
            this.restrictedAdjustTypeIndex = this.b("restrictedAdjustType", "restrictedAdjustType", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key in src. Both arguments must be
         * StockAdjustColumnInfo, or the casts below throw ClassCastException before any field
         * changes.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final StockAdjustColumnInfo source = (StockAdjustColumnInfo) src;
            final StockAdjustColumnInfo target = (StockAdjustColumnInfo) dst;
            // A column added to the class needs its own line here. Without it, the target keeps
            // whatever key it held before for that column.
            target.uidIndex = source.uidIndex;
            target.stockTakeUidIndex = source.stockTakeUidIndex;
            target.idIndex = source.idIndex;
            target.adjustedByIndex = source.adjustedByIndex;
            target.requestedByIndex = source.requestedByIndex;
            target.confirmedByIndex = source.confirmedByIndex;
            target.adjustQuantityIndex = source.adjustQuantityIndex;
            target.adjustTypeIndex = source.adjustTypeIndex;
            target.matrixBarcodeIndex = source.matrixBarcodeIndex;
            target.remarkIndex = source.remarkIndex;
            target.branchIdIndex = source.branchIdIndex;
            target.instoreLocationIndex = source.instoreLocationIndex;
            target.itemIdIndex = source.itemIdIndex;
            target.stockTakeIdIndex = source.stockTakeIdIndex;
            target.stockTypeIndex = source.stockTypeIndex;
            target.itemCodeIndex = source.itemCodeIndex;
            target.uniqueIdIndex = source.uniqueIdIndex;
            target.barcodeIndex = source.barcodeIndex;
            target.alternateLookUpIndex = source.alternateLookUpIndex;
            target.nameIndex = source.nameIndex;
            target.brandIndex = source.brandIndex;
            target.typeIndex = source.typeIndex;
            target.categoryIndex = source.categoryIndex;
            target.onhandQuantityIndex = source.onhandQuantityIndex;
            target.physicalQuantityIndex = source.physicalQuantityIndex;
            target.costIndex = source.costIndex;
            target.customPriceIndex = source.customPriceIndex;
            target.employeePriceIndex = source.employeePriceIndex;
            target.manufacturerPriceIndex = source.manufacturerPriceIndex;
            target.salePriceIndex = source.salePriceIndex;
            target.webDealerPriceIndex = source.webDealerPriceIndex;
            target.webPriceIndex = source.webPriceIndex;
            target.wholesalePriceIndex = source.wholesalePriceIndex;
            target.stockAdjustTypeIndex = source.stockAdjustTypeIndex;
            target.matrixXIndex = source.matrixXIndex;
            target.matrixYIndex = source.matrixYIndex;
            target.vendorIndex = source.vendorIndex;
            target.availableQuantityIndex = source.availableQuantityIndex;
            target.adjustAvailableIndex = source.adjustAvailableIndex;
            target.averageCostIndex = source.averageCostIndex;
            target.uomIndex = source.uomIndex;
            target.uomQuantityIndex = source.uomQuantityIndex;
            target.packageIdIndex = source.packageIdIndex;
            target.uomOnhandQuantityIndex = source.uomOnhandQuantityIndex;
            target.uomAvailableQuantityIndex = source.uomAvailableQuantityIndex;
            target.alternateSerialNoIndex = source.alternateSerialNoIndex;
            target.pairIdIndex = source.pairIdIndex;
            target.batchNoIndex = source.batchNoIndex;
            target.batchExpiryDateIndex = source.batchExpiryDateIndex;
            target.batchOutletIdIndex = source.batchOutletIdIndex;
            target.mgstTaxCodeIndex = source.mgstTaxCodeIndex;
            target.mgstTaxPercentageIndex = source.mgstTaxPercentageIndex;
            target.mgstTaxAmountIndex = source.mgstTaxAmountIndex;
            target.totalTaxAmountIndex = source.totalTaxAmountIndex;
            target.isBatchControlIndex = source.isBatchControlIndex;
            target.isInclusiveMgstIndex = source.isInclusiveMgstIndex;
            target.calculationPriceIndex = source.calculationPriceIndex;
            target.dateTimeIndex = source.dateTimeIndex;
            target.restrictedQuantityIndex = source.restrictedQuantityIndex;
            target.restrictedAdjustQuantityIndex = source.restrictedAdjustQuantityIndex;
            target.restrictedAdjustTypeIndex = source.restrictedAdjustTypeIndex;
        }
    }

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo. Every call to
     * getExpectedObjectSchemaInfo then returns this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by every accessor. This field is null until V2 runs, and V2 is the only
     * method that assigns it.
     */
    private StockAdjustColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. V2 leaves it untouched once it is set, so it is
     * assigned at most once per instance.
     */
    private ProxyState<StockTakeRecord> proxyState;

    /**
     * Package-private constructor. newProxyInstance and copyOrUpdate create proxies with it only
     * after filling the RealmObjectContext from BaseRealm.k, and call objectContext.a() after
     * creation.
     */
    StockAdjustRealmProxy() {
        // proxyState must already be non-null when this body runs, or this call throws
        // NullPointerException. Within this class, only V2 assigns proxyState.
        proxyState.k();
    }

    /**
     * Public factory around the package-private StockAdjustColumnInfo constructor. It lets callers
     * outside this class build column info from an OsSchemaInfo.
     */
    public static StockAdjustColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StockAdjustColumnInfo(schemaInfo);
    }

    /**
     * Sets columnInfo and proxyState from the RealmObjectContext held in BaseRealm.k. It creates a
     * new ProxyState and copies four values from that context into it.
     */
    @Override
    public void V2() {
        // Makes repeated calls harmless. The first call builds the state, and later calls return
        // without replacing it.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        // The cast requires the context to carry StockAdjustColumnInfo. Column info for any other
        // class throws ClassCastException here, before proxyState is created.
        this.columnInfo = (StockAdjustColumnInfo) context.c();
        // The new ProxyState is tied to this proxy. The four calls that follow fill it from
        // context.e(), context.f(), context.b() and context.d() before any accessor uses it.
        this.proxyState = new ProxyState<StockTakeRecord>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    /**
     * Reads uid from the bound row by its column key. Like every getter in this class, it calls
     * proxyState.e().d() first, so the read happens only if that call returns normally.
     */
    @Override
    public String getUid() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.uidIndex);
    }

    /**
     * uid cannot be reassigned through a proxy. When proxyState.g() is true the value is dropped;
     * otherwise the call ends in a RealmException after proxyState.e().d().
     */
    @Override
    public void setUid(String value) {
        // Returns before touching the row, so the value passed in is ignored on this path.
        if (proxyState.g()) {
            // Primary Key
            return;
        }
        proxyState.e().d();
        // Every call that reaches this line throws, whatever the value, even one equal to the uid
        // already stored.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * stockTakeUid is a nullable STRING column: its setter can store null, so callers of this
     * getter should be ready for null.
     */
    @Override
    public String getStockTakeUid() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.stockTakeUidIndex);
    }

    /**
     * Writes a nullable string by one of two routes. When proxyState.g() is true, it returns
     * unless proxyState.c() also holds, then writes through the row's table by object key.
     * Otherwise it calls proxyState.e().d() and writes to the row directly. The later string
     * setters repeat this shape with their own key.
     */
    @Override
    public void setStockTakeUid(String value) {
        if (proxyState.g()) {
            // With g() true and c() false the call does nothing: the value is neither stored nor
            // reported back to the caller.
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            // On the table route, null goes to K and a non-null value goes to L. The early return
            // makes the two writes exclusive.
            if (value == null) {
                row.getTable().K(columnInfo.stockTakeUidIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.stockTakeUidIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            // On the direct route, null becomes setNull, so setString is reached only with a
            // non-null value.
            if (value == null) {
                proxyState.f().setNull(columnInfo.stockTakeUidIndex);
                return;
            }
            proxyState.f().setString(columnInfo.stockTakeUidIndex, value);
        }
    }

    /**
     * id is an INTEGER column returned as a long, with no null check. An unset cell therefore
     * comes back as whatever the row stores, not as null.
     */
    @Override
    public long getId() {
        proxyState.e().d();
        return proxyState.f().getLong(columnInfo.idIndex);
    }

    /**
     * Long setters take the same two routes as the string ones but need no null branch: J on the
     * table route and setLong on the direct route.
     */
    @Override
    public void setId(long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.idIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Reads adjustedBy, a nullable STRING column, after the same proxyState.e().d() call as every
     * other getter.
     */
    @Override
    public String getAdjustedBy() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.adjustedByIndex);
    }

    /**
     * Same routing as setStockTakeUid, on adjustedByIndex. A null value clears the cell instead of
     * being skipped.
     */
    @Override
    public void setAdjustedBy(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.adjustedByIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.adjustedByIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.adjustedByIndex);
                return;
            }
            proxyState.f().setString(columnInfo.adjustedByIndex, value);
        }
    }

    /**
     * requestedBy is read as a plain string. The column accepts null, so the result may be null.
     */
    @Override
    public String getRequestedBy() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.requestedByIndex);
    }

    /**
     * requestedBy follows the nullable-string pattern. With g() true and c() false, a new value is
     * dropped without any signal.
     */
    @Override
    public void setRequestedBy(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.requestedByIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.requestedByIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.requestedByIndex);
                return;
            }
            proxyState.f().setString(columnInfo.requestedByIndex, value);
        }
    }

    /**
     * Reads confirmedBy. Nothing here ties it to adjustedBy or requestedBy; the three are separate
     * columns.
     */
    @Override
    public String getConfirmedBy() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.confirmedByIndex);
    }

    /**
     * Stores or clears confirmedBy. The direct route calls proxyState.e().d() before touching the
     * row, while the table route does not make that call.
     */
    @Override
    public void setConfirmedBy(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.confirmedByIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.confirmedByIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.confirmedByIndex);
                return;
            }
            proxyState.f().setString(columnInfo.confirmedByIndex, value);
        }
    }

    /**
     * adjustQuantity is a DOUBLE column. With a primitive return type, a missing value cannot be
     * signalled as null here.
     */
    @Override
    public double getAdjustQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.adjustQuantityIndex);
    }

    /**
     * Double setters use H on the table route and setDouble on the direct route. The value is
     * passed on unchanged, with no range or sign check, so negative quantities are stored as
     * given.
     */
    @Override
    public void setAdjustQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.adjustQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.adjustQuantityIndex, value);
        }
    }

    /**
     * Returns adjustType as stored. No set of allowed values is applied on read.
     */
    @Override
    public String getAdjustType() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.adjustTypeIndex);
    }

    /**
     * adjustType is free text here: no allowed set of values is checked before writing, and null
     * clears it.
     */
    @Override
    public void setAdjustType(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.adjustTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.adjustTypeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.adjustTypeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.adjustTypeIndex, value);
        }
    }

    /**
     * Reads matrixBarcode, a nullable string kept in its own column, apart from barcode.
     */
    @Override
    public String getMatrixBarcode() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.matrixBarcodeIndex);
    }

    /**
     * Writes matrixBarcode on its own. Nothing here keeps it consistent with barcode, matrixX or
     * matrixY.
     */
    @Override
    public void setMatrixBarcode(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.matrixBarcodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.matrixBarcodeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.matrixBarcodeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.matrixBarcodeIndex, value);
        }
    }

    /**
     * Reads remark as stored. The column may be null.
     */
    @Override
    public String getRemark() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.remarkIndex);
    }

    /**
     * remark may be any length or null. No trimming or length limit is applied before the write.
     */
    @Override
    public void setRemark(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.remarkIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.remarkIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.remarkIndex);
                return;
            }
            proxyState.f().setString(columnInfo.remarkIndex, value);
        }
    }

    /**
     * branchId is read as a string, unlike itemId and stockTakeId, which are longs.
     */
    @Override
    public String getBranchId() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.branchIdIndex);
    }

    /**
     * branchId uses the string routes K and L and may be cleared with null.
     */
    @Override
    public void setBranchId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.branchIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.branchIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.branchIdIndex);
                return;
            }
            proxyState.f().setString(columnInfo.branchIdIndex, value);
        }
    }

    /**
     * Reads instoreLocation, a nullable string column.
     */
    @Override
    public String getInstoreLocation() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.instoreLocationIndex);
    }

    /**
     * Stores instoreLocation as given, or clears it on null, by the same two routes as the other
     * string setters.
     */
    @Override
    public void setInstoreLocation(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.instoreLocationIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.instoreLocationIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.instoreLocationIndex);
                return;
            }
            proxyState.f().setString(columnInfo.instoreLocationIndex, value);
        }
    }

    /**
     * itemId is read with getLong. An INTEGER column marked in the schema like the other
     * primitives has no null path here.
     */
    @Override
    public long getItemId() {
        proxyState.e().d();
        return proxyState.f().getLong(columnInfo.itemIdIndex);
    }

    /**
     * itemId goes through J or setLong. Its value is not checked against any other table in this
     * class.
     */
    @Override
    public void setItemId(long value) {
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
     * Reads stockTakeId, the long column that sits beside the string column stockTakeUid.
     */
    @Override
    public long getStockTakeId() {
        proxyState.e().d();
        return proxyState.f().getLong(columnInfo.stockTakeIdIndex);
    }

    /**
     * stockTakeId is written separately from stockTakeUid, and nothing here keeps the two in step.
     */
    @Override
    public void setStockTakeId(long value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().J(columnInfo.stockTakeIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setLong(columnInfo.stockTakeIdIndex, value);
        }
    }

    /**
     * Narrows the stored long to int. For example, a stored 4294967297 becomes 1 and a stored 5
     * stays 5, so only values within the int range survive the round trip.
     */
    @Override
    public int getStockType() {
        proxyState.e().d();
        return (int) proxyState.f().getLong(columnInfo.stockTypeIndex);
    }

    /**
     * Widens the int to long before storing. Through this setter the column can only receive
     * values that fit in an int, such as -1 or 2147483647.
     */
    @Override
    public void setStockType(int value) {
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
     * Reads itemCode, a nullable string column.
     */
    @Override
    public String getItemCode() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.itemCodeIndex);
    }

    /**
     * Stores or clears itemCode. The code is not checked against barcode or uniqueId.
     */
    @Override
    public void setItemCode(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.itemCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.itemCodeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.itemCodeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.itemCodeIndex, value);
        }
    }

    /**
     * Reads uniqueId, an ordinary nullable string column that is not searched by any method here.
     */
    @Override
    public String getUniqueId() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.uniqueIdIndex);
    }

    /**
     * Unlike uid, uniqueId has no guard in its setter and can be changed freely after the row
     * exists.
     */
    @Override
    public void setUniqueId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.uniqueIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.uniqueIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.uniqueIdIndex);
                return;
            }
            proxyState.f().setString(columnInfo.uniqueIdIndex, value);
        }
    }

    /**
     * Reads barcode from its own column.
     */
    @Override
    public String getBarcode() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.barcodeIndex);
    }

    /**
     * Writes barcode. An empty string is stored as an empty string, and only null takes the
     * clearing branch.
     */
    @Override
    public void setBarcode(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.barcodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.barcodeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.barcodeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.barcodeIndex, value);
        }
    }

    /**
     * Reads alternateLookUp, a nullable string column.
     */
    @Override
    public String getAlternateLookUp() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.alternateLookUpIndex);
    }

    /**
     * Stores alternateLookUp or clears it on null, with the same gate on proxyState.g() and
     * proxyState.c() as the other setters.
     */
    @Override
    public void setAlternateLookUp(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.alternateLookUpIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.alternateLookUpIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.alternateLookUpIndex);
                return;
            }
            proxyState.f().setString(columnInfo.alternateLookUpIndex, value);
        }
    }

    /**
     * Reads name as stored. It may be null.
     */
    @Override
    public String getName() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.nameIndex);
    }

    /**
     * name is written by K or L on the table route, and by setNull or setString on the direct
     * route.
     */
    @Override
    public void setName(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.nameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.nameIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.f().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads brand, a nullable string column.
     */
    @Override
    public String getBrand() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.brandIndex);
    }

    /**
     * Stores or clears brand. No lookup of brand values is made here.
     */
    @Override
    public void setBrand(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.brandIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.brandIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.brandIndex);
                return;
            }
            proxyState.f().setString(columnInfo.brandIndex, value);
        }
    }

    /**
     * type is its own STRING column, distinct from stockType (INTEGER) and stockAdjustType
     * (STRING).
     */
    @Override
    public String getType() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.typeIndex);
    }

    /**
     * Stores or clears type. Changing it leaves stockType and stockAdjustType untouched.
     */
    @Override
    public void setType(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.typeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.typeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * Reads category, a nullable string column.
     */
    @Override
    public String getCategory() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.categoryIndex);
    }

    /**
     * Writes category by the nullable-string pattern used throughout this class.
     */
    @Override
    public void setCategory(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.categoryIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.categoryIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.categoryIndex);
                return;
            }
            proxyState.f().setString(columnInfo.categoryIndex, value);
        }
    }

    /**
     * onhandQuantity is a DOUBLE column read with getDouble, with no null case.
     */
    @Override
    public double getOnhandQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.onhandQuantityIndex);
    }

    /**
     * Stores onhandQuantity as given. No difference from physicalQuantity is computed or stored by
     * this class.
     */
    @Override
    public void setOnhandQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.onhandQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.onhandQuantityIndex, value);
        }
    }

    /**
     * Reads physicalQuantity, a double that sits in its own column next to onhandQuantity.
     */
    @Override
    public double getPhysicalQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.physicalQuantityIndex);
    }

    /**
     * physicalQuantity and onhandQuantity are set independently, so a caller that needs both
     * updated must call both setters.
     */
    @Override
    public void setPhysicalQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.physicalQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.physicalQuantityIndex, value);
        }
    }

    /**
     * Reads cost. This is a separate column from averageCost.
     */
    @Override
    public double getCost() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.costIndex);
    }

    /**
     * cost and the seven price columns that follow are independent doubles; none is derived from
     * another in this class.
     */
    @Override
    public void setCost(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.costIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.costIndex, value);
        }
    }

    /**
     * Reads customPrice as a double.
     */
    @Override
    public double getCustomPrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.customPriceIndex);
    }

    /**
     * Stores customPrice. There is no null branch because double is primitive.
     */
    @Override
    public void setCustomPrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.customPriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.customPriceIndex, value);
        }
    }

    /**
     * Reads employeePrice as a double.
     */
    @Override
    public double getEmployeePrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.employeePriceIndex);
    }

    /**
     * Stores employeePrice by H or setDouble, depending on proxyState.g().
     */
    @Override
    public void setEmployeePrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.employeePriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.employeePriceIndex, value);
        }
    }

    /**
     * Reads manufacturerPrice as a double.
     */
    @Override
    public double getManufacturerPrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.manufacturerPriceIndex);
    }

    /**
     * Stores manufacturerPrice unchanged.
     */
    @Override
    public void setManufacturerPrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.manufacturerPriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.manufacturerPriceIndex, value);
        }
    }

    /**
     * Reads salePrice as a double.
     */
    @Override
    public double getSalePrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.salePriceIndex);
    }

    /**
     * Stores salePrice unchanged. calculationPrice is not updated along with it.
     */
    @Override
    public void setSalePrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.salePriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.salePriceIndex, value);
        }
    }

    /**
     * Reads webDealerPrice as a double.
     */
    @Override
    public double getWebDealerPrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.webDealerPriceIndex);
    }

    /**
     * Stores webDealerPrice unchanged.
     */
    @Override
    public void setWebDealerPrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.webDealerPriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.webDealerPriceIndex, value);
        }
    }

    /**
     * Reads webPrice as a double.
     */
    @Override
    public double getWebPrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.webPriceIndex);
    }

    /**
     * Stores webPrice unchanged.
     */
    @Override
    public void setWebPrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.webPriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.webPriceIndex, value);
        }
    }

    /**
     * Reads wholesalePrice as a double.
     */
    @Override
    public double getWholesalePrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.wholesalePriceIndex);
    }

    /**
     * Stores wholesalePrice. It is the last of the price columns in schema order.
     */
    @Override
    public void setWholesalePrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.wholesalePriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.wholesalePriceIndex, value);
        }
    }

    /**
     * Reads stockAdjustType, a nullable string distinct from adjustType.
     */
    @Override
    public String getStockAdjustType() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.stockAdjustTypeIndex);
    }

    /**
     * Stores or clears stockAdjustType. adjustType is left unchanged.
     */
    @Override
    public void setStockAdjustType(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.stockAdjustTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.stockAdjustTypeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.stockAdjustTypeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.stockAdjustTypeIndex, value);
        }
    }

    /**
     * Reads matrixX, held as a string rather than a number.
     */
    @Override
    public String getMatrixX() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.matrixXIndex);
    }

    /**
     * Stores matrixX as text. No numeric parsing takes place, so "01" and "1" stay different.
     */
    @Override
    public void setMatrixX(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.matrixXIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.matrixXIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.matrixXIndex);
                return;
            }
            proxyState.f().setString(columnInfo.matrixXIndex, value);
        }
    }

    /**
     * Reads matrixY, a nullable string.
     */
    @Override
    public String getMatrixY() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.matrixYIndex);
    }

    /**
     * Stores or clears matrixY, independently of matrixX.
     */
    @Override
    public void setMatrixY(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.matrixYIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.matrixYIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.matrixYIndex);
                return;
            }
            proxyState.f().setString(columnInfo.matrixYIndex, value);
        }
    }

    /**
     * Reads vendor, a nullable string column.
     */
    @Override
    public String getVendor() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.vendorIndex);
    }

    /**
     * Stores or clears vendor by the nullable-string routes.
     */
    @Override
    public void setVendor(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.vendorIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.vendorIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.vendorIndex);
                return;
            }
            proxyState.f().setString(columnInfo.vendorIndex, value);
        }
    }

    /**
     * Reads availableQuantity as a double.
     */
    @Override
    public double getAvailableQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.availableQuantityIndex);
    }

    /**
     * Stores availableQuantity. It is not derived from onhandQuantity or restrictedQuantity here.
     */
    @Override
    public void setAvailableQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.availableQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.availableQuantityIndex, value);
        }
    }

    /**
     * Reads adjustAvailable, a double column.
     */
    @Override
    public double getAdjustAvailable() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.adjustAvailableIndex);
    }

    /**
     * Stores adjustAvailable unchanged.
     */
    @Override
    public void setAdjustAvailable(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.adjustAvailableIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.adjustAvailableIndex, value);
        }
    }

    /**
     * Reads averageCost as a double.
     */
    @Override
    public double getAverageCost() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.averageCostIndex);
    }

    /**
     * Stores averageCost. cost is left untouched.
     */
    @Override
    public void setAverageCost(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.averageCostIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.averageCostIndex, value);
        }
    }

    /**
     * Reads uom, a nullable string column.
     */
    @Override
    public String getUom() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.uomIndex);
    }

    /**
     * Stores or clears uom. uomQuantity and the other uom columns are separate and unchanged.
     */
    @Override
    public void setUom(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.uomIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.uomIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.uomIndex);
                return;
            }
            proxyState.f().setString(columnInfo.uomIndex, value);
        }
    }

    /**
     * Reads uomQuantity as a double.
     */
    @Override
    public double getUomQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.uomQuantityIndex);
    }

    /**
     * Stores uomQuantity. No conversion between uom and base quantities is applied by this class.
     */
    @Override
    public void setUomQuantity(double value) {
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
     * packageId is a STRING column, unlike the long id columns.
     */
    @Override
    public String getPackageId() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.packageIdIndex);
    }

    /**
     * Stores or clears packageId.
     */
    @Override
    public void setPackageId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.packageIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.packageIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.packageIdIndex);
                return;
            }
            proxyState.f().setString(columnInfo.packageIdIndex, value);
        }
    }

    /**
     * Reads uomOnhandQuantity as a double.
     */
    @Override
    public double getUomOnhandQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.uomOnhandQuantityIndex);
    }

    /**
     * Stores uomOnhandQuantity. onhandQuantity is not recalculated.
     */
    @Override
    public void setUomOnhandQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.uomOnhandQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.uomOnhandQuantityIndex, value);
        }
    }

    /**
     * Reads uomAvailableQuantity as a double.
     */
    @Override
    public double getUomAvailableQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.uomAvailableQuantityIndex);
    }

    /**
     * Stores uomAvailableQuantity unchanged.
     */
    @Override
    public void setUomAvailableQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.uomAvailableQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.uomAvailableQuantityIndex, value);
        }
    }

    /**
     * Reads alternateSerialNo, a nullable string.
     */
    @Override
    public String getAlternateSerialNo() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.alternateSerialNoIndex);
    }

    /**
     * Stores or clears alternateSerialNo.
     */
    @Override
    public void setAlternateSerialNo(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.alternateSerialNoIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.alternateSerialNoIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.alternateSerialNoIndex);
                return;
            }
            proxyState.f().setString(columnInfo.alternateSerialNoIndex, value);
        }
    }

    /**
     * Reads pairId, a nullable string column.
     */
    @Override
    public String getPairId() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.pairIdIndex);
    }

    /**
     * Stores or clears pairId. No matching row is looked up.
     */
    @Override
    public void setPairId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.pairIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.pairIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.pairIdIndex);
                return;
            }
            proxyState.f().setString(columnInfo.pairIdIndex, value);
        }
    }

    /**
     * Reads batchNo, a nullable string.
     */
    @Override
    public String getBatchNo() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.batchNoIndex);
    }

    /**
     * Stores or clears batchNo. batchExpiryDate and batchOutletId are written by their own
     * setters.
     */
    @Override
    public void setBatchNo(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.batchNoIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.batchNoIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.batchNoIndex);
                return;
            }
            proxyState.f().setString(columnInfo.batchNoIndex, value);
        }
    }

    /**
     * Tests isNull first, so an empty DATE cell comes back as a null Date and getDate is called
     * only for a cell that holds a value.
     */
    @Override
    public Date getBatchExpiryDate() {
        proxyState.e().d();
        if (proxyState.f().isNull(columnInfo.batchExpiryDateIndex)) {
            return null;
        }
        return proxyState.f().getDate(columnInfo.batchExpiryDateIndex);
    }

    /**
     * Date setter: on the table route null goes to K and a value goes to G; on the direct route
     * the calls are setNull or setDate.
     */
    @Override
    public void setBatchExpiryDate(Date value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.batchExpiryDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().G(columnInfo.batchExpiryDateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.batchExpiryDateIndex);
                return;
            }
            proxyState.f().setDate(columnInfo.batchExpiryDateIndex, value);
        }
    }

    /**
     * Reads batchOutletId, a string column.
     */
    @Override
    public String getBatchOutletId() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.batchOutletIdIndex);
    }

    /**
     * Stores or clears batchOutletId.
     */
    @Override
    public void setBatchOutletId(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.batchOutletIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.batchOutletIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.batchOutletIdIndex);
                return;
            }
            proxyState.f().setString(columnInfo.batchOutletIdIndex, value);
        }
    }

    /**
     * Reads mgstTaxCode, a nullable string.
     */
    @Override
    public String getMgstTaxCode() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.mgstTaxCodeIndex);
    }

    /**
     * Stores or clears mgstTaxCode. The tax percentage and amount are not looked up from it.
     */
    @Override
    public void setMgstTaxCode(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.mgstTaxCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.mgstTaxCodeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.mgstTaxCodeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.mgstTaxCodeIndex, value);
        }
    }

    /**
     * Reads mgstTaxPercentage as a double.
     */
    @Override
    public double getMgstTaxPercentage() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.mgstTaxPercentageIndex);
    }

    /**
     * Stores mgstTaxPercentage. mgstTaxAmount is not recomputed from it.
     */
    @Override
    public void setMgstTaxPercentage(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.mgstTaxPercentageIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.mgstTaxPercentageIndex, value);
        }
    }

    /**
     * Reads mgstTaxAmount as a double.
     */
    @Override
    public double getMgstTaxAmount() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.mgstTaxAmountIndex);
    }

    /**
     * Stores mgstTaxAmount as given.
     */
    @Override
    public void setMgstTaxAmount(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.mgstTaxAmountIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.mgstTaxAmountIndex, value);
        }
    }

    /**
     * Reads totalTaxAmount as a double.
     */
    @Override
    public double getTotalTaxAmount() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.totalTaxAmountIndex);
    }

    /**
     * totalTaxAmount is stored as given and is not recomputed from mgstTaxAmount or
     * mgstTaxPercentage.
     */
    @Override
    public void setTotalTaxAmount(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.totalTaxAmountIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.totalTaxAmountIndex, value);
        }
    }

    /**
     * Reads isBatchControl with getBoolean. A primitive boolean has no null case.
     */
    @Override
    public boolean getIsBatchControl() {
        proxyState.e().d();
        return proxyState.f().getBoolean(columnInfo.isBatchControlIndex);
    }

    /**
     * Boolean setters use F on the table route and setBoolean on the direct route.
     */
    @Override
    public void setIsBatchControl(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().F(columnInfo.isBatchControlIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setBoolean(columnInfo.isBatchControlIndex, value);
        }
    }

    /**
     * Reads isInclusiveMgst with getBoolean.
     */
    @Override
    public boolean getIsInclusiveMgst() {
        proxyState.e().d();
        return proxyState.f().getBoolean(columnInfo.isInclusiveMgstIndex);
    }

    /**
     * Stores isInclusiveMgst. No stored tax value is adjusted when it changes.
     */
    @Override
    public void setIsInclusiveMgst(boolean value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().F(columnInfo.isInclusiveMgstIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setBoolean(columnInfo.isInclusiveMgstIndex, value);
        }
    }

    /**
     * Reads calculationPrice as a double.
     */
    @Override
    public double getCalculationPrice() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.calculationPriceIndex);
    }

    /**
     * Stores calculationPrice independently of the other price columns.
     */
    @Override
    public void setCalculationPrice(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.calculationPriceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.calculationPriceIndex, value);
        }
    }

    /**
     * Same null test as getBatchExpiryDate: an empty dateTime cell yields null instead of a Date.
     */
    @Override
    public Date getDateTime() {
        proxyState.e().d();
        if (proxyState.f().isNull(columnInfo.dateTimeIndex)) {
            return null;
        }
        return proxyState.f().getDate(columnInfo.dateTimeIndex);
    }

    /**
     * Stores or clears dateTime through G or setDate, or through K or setNull when the value is
     * null.
     */
    @Override
    public void setDateTime(Date value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.dateTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().G(columnInfo.dateTimeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.dateTimeIndex);
                return;
            }
            proxyState.f().setDate(columnInfo.dateTimeIndex, value);
        }
    }

    /**
     * Reads restrictedQuantity as a double.
     */
    @Override
    public double getRestrictedQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.restrictedQuantityIndex);
    }

    /**
     * Stores restrictedQuantity unchanged.
     */
    @Override
    public void setRestrictedQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.restrictedQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.restrictedQuantityIndex, value);
        }
    }

    /**
     * Reads restrictedAdjustQuantity as a double.
     */
    @Override
    public double getRestrictedAdjustQuantity() {
        proxyState.e().d();
        return proxyState.f().getDouble(columnInfo.restrictedAdjustQuantityIndex);
    }

    /**
     * Stores restrictedAdjustQuantity. adjustQuantity is left unchanged.
     */
    @Override
    public void setRestrictedAdjustQuantity(double value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            row.getTable().H(columnInfo.restrictedAdjustQuantityIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            proxyState.f().setDouble(columnInfo.restrictedAdjustQuantityIndex, value);
        }
    }

    /**
     * Reads restrictedAdjustType, a nullable string and the last column in schema order.
     */
    @Override
    public String getRestrictedAdjustType() {
        proxyState.e().d();
        return proxyState.f().getString(columnInfo.restrictedAdjustTypeIndex);
    }

    /**
     * Stores or clears restrictedAdjustType. It is the last of the setters.
     */
    @Override
    public void setRestrictedAdjustType(String value) {
        if (proxyState.g()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.getTable().K(columnInfo.restrictedAdjustTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().L(columnInfo.restrictedAdjustTypeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.e().d();
            if (value == null) {
                proxyState.f().setNull(columnInfo.restrictedAdjustTypeIndex);
                return;
            }
            proxyState.f().setString(columnInfo.restrictedAdjustTypeIndex, value);
        }
    }

    /**
     * Declares the expected layout of the "StockAdjust" table, one builder.c call per column in
     * the same order as the ColumnInfo fields. It runs once, through the static initialiser of
     * expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 61 here equals the number of builder.c calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockAdjust", false, 61, 0);
        // uid is the only column whose third flag is true, which matches the setter's message
        // naming uid as the primary key.
        builder.c("uid", RealmFieldType.STRING, true, false, false);
        // String and date columns pass false as their last flag, and their setters have null
        // branches to match.
        builder.c("stockTakeUid", RealmFieldType.STRING, false, false, false);
        // Integer, double and boolean columns pass true as their last flag, and their accessors
        // use primitive types with no null path.
        builder.c("id", RealmFieldType.INTEGER, false, false, true);
        builder.c("adjustedBy", RealmFieldType.STRING, false, false, false);
        builder.c("requestedBy", RealmFieldType.STRING, false, false, false);
        builder.c("confirmedBy", RealmFieldType.STRING, false, false, false);
        builder.c("adjustQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("adjustType", RealmFieldType.STRING, false, false, false);
        builder.c("matrixBarcode", RealmFieldType.STRING, false, false, false);
        builder.c("remark", RealmFieldType.STRING, false, false, false);
        builder.c("branchId", RealmFieldType.STRING, false, false, false);
        builder.c("instoreLocation", RealmFieldType.STRING, false, false, false);
        builder.c("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.c("stockTakeId", RealmFieldType.INTEGER, false, false, true);
        builder.c("stockType", RealmFieldType.INTEGER, false, false, true);
        builder.c("itemCode", RealmFieldType.STRING, false, false, false);
        builder.c("uniqueId", RealmFieldType.STRING, false, false, false);
        builder.c("barcode", RealmFieldType.STRING, false, false, false);
        builder.c("alternateLookUp", RealmFieldType.STRING, false, false, false);
        builder.c("name", RealmFieldType.STRING, false, false, false);
        builder.c("brand", RealmFieldType.STRING, false, false, false);
        builder.c("type", RealmFieldType.STRING, false, false, false);
        builder.c("category", RealmFieldType.STRING, false, false, false);
        builder.c("onhandQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("physicalQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("cost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("customPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("employeePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("manufacturerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("salePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("webDealerPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("webPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("wholesalePrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("stockAdjustType", RealmFieldType.STRING, false, false, false);
        builder.c("matrixX", RealmFieldType.STRING, false, false, false);
        builder.c("matrixY", RealmFieldType.STRING, false, false, false);
        builder.c("vendor", RealmFieldType.STRING, false, false, false);
        builder.c("availableQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("adjustAvailable", RealmFieldType.DOUBLE, false, false, true);
        builder.c("averageCost", RealmFieldType.DOUBLE, false, false, true);
        builder.c("uom", RealmFieldType.STRING, false, false, false);
        builder.c("uomQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("packageId", RealmFieldType.STRING, false, false, false);
        builder.c("uomOnhandQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("uomAvailableQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("alternateSerialNo", RealmFieldType.STRING, false, false, false);
        builder.c("pairId", RealmFieldType.STRING, false, false, false);
        builder.c("batchNo", RealmFieldType.STRING, false, false, false);
        // batchExpiryDate and dateTime are declared as DATE. insertOrUpdate stores them as
        // timestamps taken from Date.getTime.
        builder.c("batchExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.c("batchOutletId", RealmFieldType.STRING, false, false, false);
        builder.c("mgstTaxCode", RealmFieldType.STRING, false, false, false);
        builder.c("mgstTaxPercentage", RealmFieldType.DOUBLE, false, false, true);
        builder.c("mgstTaxAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.c("totalTaxAmount", RealmFieldType.DOUBLE, false, false, true);
        // isBatchControl and isInclusiveMgst are the two BOOLEAN columns.
        builder.c("isBatchControl", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isInclusiveMgst", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("calculationPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.c("dateTime", RealmFieldType.DATE, false, false, false);
        builder.c("restrictedQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("restrictedAdjustQuantity", RealmFieldType.DOUBLE, false, false, true);
        builder.c("restrictedAdjustType", RealmFieldType.STRING, false, false, false);
        // The result of builder.e() becomes expectedObjectSchemaInfo.
        return builder.e();
    }

    /**
     * Returns the single schema instance built at class initialisation, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Writes the object into the row with its uid, creating that row first when none exists.
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, StockTakeRecord object, Map<RealmModel, Long> cache) {
        // A proxy whose realm path equals this realm's path, and for which h0.c(object) is false,
        // is not rewritten: its existing object key is returned and no field is written.
        if (object instanceof RealmObjectProxy && !h0.c(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
                return proxy.E2().f().getObjectKey();
            }
        }
        // The Table for StockTakeRecord comes from realm.V, and its native pointer is taken once
        // for the many native writes below.
        Table table = realm.V(StockTakeRecord.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from realm.r().e for StockTakeRecord and must be StockAdjustColumnInfo
        // for the cast to succeed.
        StockAdjustColumnInfo columnInfo = (StockAdjustColumnInfo) realm.r().e(StockTakeRecord.class);
        long pkColumnIndex = columnInfo.uidIndex;
        // The uid of the incoming object decides which row is written. A null uid is looked up as
        // a null key rather than rejected.
        String primaryKeyValue = object.getUid();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // nativeFindFirstString returns -1 when no row has this uid. For example, with no row
            // holding "A1" the result is -1, and the branch below creates one.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            // Creates the row with its uid already set, which is why the field writes below never
            // touch the uid column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Records the row key against the object before the fields are written. insertOrUpdateList
        // uses such entries to skip objects it has already handled.
        cache.put(object, rowIndex);
        // Each nullable string is either written with nativeSetString or cleared with
        // nativeSetNull, so a null field in the object also clears an older value in an existing
        // row.
        String realmGet$stockTakeUid = object.getStockTakeUid();
        if (realmGet$stockTakeUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockTakeUidIndex, rowIndex, realmGet$stockTakeUid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockTakeUidIndex, rowIndex, false);
        }
        // Primitive fields are written unconditionally, so a default 0 in the object overwrites
        // whatever the row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
        String realmGet$adjustedBy = object.getAdjustedBy();
        if (realmGet$adjustedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adjustedByIndex, rowIndex, realmGet$adjustedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adjustedByIndex, rowIndex, false);
        }
        String realmGet$requestedBy = object.getRequestedBy();
        if (realmGet$requestedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestedByIndex, rowIndex, realmGet$requestedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestedByIndex, rowIndex, false);
        }
        String realmGet$confirmedBy = object.getConfirmedBy();
        if (realmGet$confirmedBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmedByIndex, rowIndex, realmGet$confirmedBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmedByIndex, rowIndex, false);
        }
        // Doubles go through nativeSetDouble with the object's value unchanged.
        Table.nativeSetDouble(tableNativePtr, columnInfo.adjustQuantityIndex, rowIndex, object.getAdjustQuantity(), false);
        String realmGet$adjustType = object.getAdjustType();
        if (realmGet$adjustType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adjustTypeIndex, rowIndex, realmGet$adjustType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adjustTypeIndex, rowIndex, false);
        }
        String realmGet$matrixBarcode = object.getMatrixBarcode();
        if (realmGet$matrixBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$matrixBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
        }
        String realmGet$remark = object.getRemark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
        }
        String realmGet$branchId = object.getBranchId();
        if (realmGet$branchId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchIdIndex, rowIndex, realmGet$branchId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchIdIndex, rowIndex, false);
        }
        String realmGet$instoreLocation = object.getInstoreLocation();
        if (realmGet$instoreLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instoreLocationIndex, rowIndex, realmGet$instoreLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instoreLocationIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getItemId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stockTakeIdIndex, rowIndex, object.getStockTakeId(), false);
        // getStockType returns an int, which is widened to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getStockType(), false);
        String realmGet$itemCode = object.getItemCode();
        if (realmGet$itemCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$itemCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
        }
        String realmGet$uniqueId = object.getUniqueId();
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdIndex, rowIndex, realmGet$uniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdIndex, rowIndex, false);
        }
        String realmGet$barcode = object.getBarcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, rowIndex, false);
        }
        String realmGet$alternateLookUp = object.getAlternateLookUp();
        if (realmGet$alternateLookUp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateLookUpIndex, rowIndex, realmGet$alternateLookUp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookUpIndex, rowIndex, false);
        }
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$brand = object.getBrand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, rowIndex, realmGet$brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandIndex, rowIndex, false);
        }
        String realmGet$type = object.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$category = object.getCategory();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.onhandQuantityIndex, rowIndex, object.getOnhandQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.physicalQuantityIndex, rowIndex, object.getPhysicalQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, object.getCost(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.customPriceIndex, rowIndex, object.getCustomPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.employeePriceIndex, rowIndex, object.getEmployeePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.manufacturerPriceIndex, rowIndex, object.getManufacturerPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.salePriceIndex, rowIndex, object.getSalePrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.webDealerPriceIndex, rowIndex, object.getWebDealerPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.webPriceIndex, rowIndex, object.getWebPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wholesalePriceIndex, rowIndex, object.getWholesalePrice(), false);
        String realmGet$stockAdjustType = object.getStockAdjustType();
        if (realmGet$stockAdjustType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockAdjustTypeIndex, rowIndex, realmGet$stockAdjustType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockAdjustTypeIndex, rowIndex, false);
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
        String realmGet$vendor = object.getVendor();
        if (realmGet$vendor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorIndex, rowIndex, realmGet$vendor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, object.getAvailableQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.adjustAvailableIndex, rowIndex, object.getAdjustAvailable(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.averageCostIndex, rowIndex, object.getAverageCost(), false);
        String realmGet$uom = object.getUom();
        if (realmGet$uom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uomIndex, rowIndex, realmGet$uom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uomIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomQuantityIndex, rowIndex, object.getUomQuantity(), false);
        String realmGet$packageId = object.getPackageId();
        if (realmGet$packageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageIdIndex, rowIndex, realmGet$packageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageIdIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomOnhandQuantityIndex, rowIndex, object.getUomOnhandQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomAvailableQuantityIndex, rowIndex, object.getUomAvailableQuantity(), false);
        String realmGet$alternateSerialNo = object.getAlternateSerialNo();
        if (realmGet$alternateSerialNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNoIndex, rowIndex, realmGet$alternateSerialNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNoIndex, rowIndex, false);
        }
        String realmGet$pairId = object.getPairId();
        if (realmGet$pairId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pairIdIndex, rowIndex, realmGet$pairId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pairIdIndex, rowIndex, false);
        }
        String realmGet$batchNo = object.getBatchNo();
        if (realmGet$batchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchNoIndex, rowIndex, realmGet$batchNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchNoIndex, rowIndex, false);
        }
        // A date is stored as its millisecond count from getTime. For example, new Date(1000) is
        // written as 1000; null clears the cell.
        Date realmGet$batchExpiryDate = object.getBatchExpiryDate();
        if (realmGet$batchExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryDateIndex, rowIndex, realmGet$batchExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryDateIndex, rowIndex, false);
        }
        String realmGet$batchOutletId = object.getBatchOutletId();
        if (realmGet$batchOutletId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$batchOutletId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
        }
        String realmGet$mgstTaxCode = object.getMgstTaxCode();
        if (realmGet$mgstTaxCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mgstTaxCodeIndex, rowIndex, realmGet$mgstTaxCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mgstTaxCodeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.mgstTaxPercentageIndex, rowIndex, object.getMgstTaxPercentage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.mgstTaxAmountIndex, rowIndex, object.getMgstTaxAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalTaxAmountIndex, rowIndex, object.getTotalTaxAmount(), false);
        // Booleans go through nativeSetBoolean, with no null path.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBatchControlIndex, rowIndex, object.getIsBatchControl(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInclusiveMgstIndex, rowIndex, object.getIsInclusiveMgst(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.calculationPriceIndex, rowIndex, object.getCalculationPrice(), false);
        Date realmGet$dateTime = object.getDateTime();
        if (realmGet$dateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, realmGet$dateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.restrictedQuantityIndex, rowIndex, object.getRestrictedQuantity(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.restrictedAdjustQuantityIndex, rowIndex, object.getRestrictedAdjustQuantity(), false);
        String realmGet$restrictedAdjustType = object.getRestrictedAdjustType();
        if (realmGet$restrictedAdjustType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restrictedAdjustTypeIndex, rowIndex, realmGet$restrictedAdjustType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.restrictedAdjustTypeIndex, rowIndex, false);
        }
        // Returns the key of the row written, whether it was found by uid or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are fetched once and the same field
     * writes are applied to each element. Nothing is returned; row keys are left in cache.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.V(StockTakeRecord.class);
        long tableNativePtr = table.getNativePtr();
        StockAdjustColumnInfo columnInfo = (StockAdjustColumnInfo) realm.r().e(StockTakeRecord.class);
        long pkColumnIndex = columnInfo.uidIndex;
        // One variable is reused for each element. An empty iterator leaves the table and cache
        // unchanged.
        StockTakeRecord object = null;
        while (objects.hasNext()) {
            // Each element must be a StockTakeRecord, or this cast throws ClassCastException
            // partway through, after earlier elements have been written.
            object = (StockTakeRecord) objects.next();
            // Objects already present in cache are skipped. A record that appears twice in the
            // iterator, or was written earlier with the same map, is written once.
            if(!cache.containsKey(object)) {
                // Same shortcut as in insertOrUpdate: a proxy of this realm's path with
                // h0.c(object) false has its existing key recorded and no fields written.
                if (object instanceof RealmObjectProxy && !h0.c(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.E2().e() != null && proxy.E2().e().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.E2().f().getObjectKey());
                        continue;
                    }
                }
                // The uid lookup matches insertOrUpdate: null uid uses nativeFindFirstNull,
                // otherwise nativeFindFirstString, and -1 leads to row creation.
                String primaryKeyValue = object.getUid();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // The cache entry is made before the field writes, as in the single-object
                // version.
                cache.put(object, rowIndex);
                String realmGet$stockTakeUid = object.getStockTakeUid();
                if (realmGet$stockTakeUid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockTakeUidIndex, rowIndex, realmGet$stockTakeUid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stockTakeUidIndex, rowIndex, false);
                }
                // Primitive columns are written without a check, so zero defaults replace stored
                // values here as well.
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
                String realmGet$adjustedBy = object.getAdjustedBy();
                if (realmGet$adjustedBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adjustedByIndex, rowIndex, realmGet$adjustedBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adjustedByIndex, rowIndex, false);
                }
                String realmGet$requestedBy = object.getRequestedBy();
                if (realmGet$requestedBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestedByIndex, rowIndex, realmGet$requestedBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestedByIndex, rowIndex, false);
                }
                String realmGet$confirmedBy = object.getConfirmedBy();
                if (realmGet$confirmedBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmedByIndex, rowIndex, realmGet$confirmedBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.confirmedByIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.adjustQuantityIndex, rowIndex, object.getAdjustQuantity(), false);
                String realmGet$adjustType = object.getAdjustType();
                if (realmGet$adjustType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adjustTypeIndex, rowIndex, realmGet$adjustType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adjustTypeIndex, rowIndex, false);
                }
                String realmGet$matrixBarcode = object.getMatrixBarcode();
                if (realmGet$matrixBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, realmGet$matrixBarcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matrixBarcodeIndex, rowIndex, false);
                }
                String realmGet$remark = object.getRemark();
                if (realmGet$remark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarkIndex, rowIndex, realmGet$remark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarkIndex, rowIndex, false);
                }
                String realmGet$branchId = object.getBranchId();
                if (realmGet$branchId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchIdIndex, rowIndex, realmGet$branchId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchIdIndex, rowIndex, false);
                }
                String realmGet$instoreLocation = object.getInstoreLocation();
                if (realmGet$instoreLocation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instoreLocationIndex, rowIndex, realmGet$instoreLocation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.instoreLocationIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.getItemId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stockTakeIdIndex, rowIndex, object.getStockTakeId(), false);
                // stockType is widened from int to long for the write.
                Table.nativeSetLong(tableNativePtr, columnInfo.stockTypeIndex, rowIndex, object.getStockType(), false);
                String realmGet$itemCode = object.getItemCode();
                if (realmGet$itemCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, realmGet$itemCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemCodeIndex, rowIndex, false);
                }
                String realmGet$uniqueId = object.getUniqueId();
                if (realmGet$uniqueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdIndex, rowIndex, realmGet$uniqueId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdIndex, rowIndex, false);
                }
                String realmGet$barcode = object.getBarcode();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, rowIndex, false);
                }
                String realmGet$alternateLookUp = object.getAlternateLookUp();
                if (realmGet$alternateLookUp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateLookUpIndex, rowIndex, realmGet$alternateLookUp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateLookUpIndex, rowIndex, false);
                }
                String realmGet$name = object.getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$brand = object.getBrand();
                if (realmGet$brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIndex, rowIndex, realmGet$brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandIndex, rowIndex, false);
                }
                String realmGet$type = object.getType();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$category = object.getCategory();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.onhandQuantityIndex, rowIndex, object.getOnhandQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.physicalQuantityIndex, rowIndex, object.getPhysicalQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.costIndex, rowIndex, object.getCost(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.customPriceIndex, rowIndex, object.getCustomPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.employeePriceIndex, rowIndex, object.getEmployeePrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.manufacturerPriceIndex, rowIndex, object.getManufacturerPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.salePriceIndex, rowIndex, object.getSalePrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.webDealerPriceIndex, rowIndex, object.getWebDealerPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.webPriceIndex, rowIndex, object.getWebPrice(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.wholesalePriceIndex, rowIndex, object.getWholesalePrice(), false);
                String realmGet$stockAdjustType = object.getStockAdjustType();
                if (realmGet$stockAdjustType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockAdjustTypeIndex, rowIndex, realmGet$stockAdjustType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stockAdjustTypeIndex, rowIndex, false);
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
                String realmGet$vendor = object.getVendor();
                if (realmGet$vendor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendorIndex, rowIndex, realmGet$vendor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vendorIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, object.getAvailableQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.adjustAvailableIndex, rowIndex, object.getAdjustAvailable(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.averageCostIndex, rowIndex, object.getAverageCost(), false);
                String realmGet$uom = object.getUom();
                if (realmGet$uom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uomIndex, rowIndex, realmGet$uom, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uomIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.uomQuantityIndex, rowIndex, object.getUomQuantity(), false);
                String realmGet$packageId = object.getPackageId();
                if (realmGet$packageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageIdIndex, rowIndex, realmGet$packageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packageIdIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.uomOnhandQuantityIndex, rowIndex, object.getUomOnhandQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.uomAvailableQuantityIndex, rowIndex, object.getUomAvailableQuantity(), false);
                String realmGet$alternateSerialNo = object.getAlternateSerialNo();
                if (realmGet$alternateSerialNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alternateSerialNoIndex, rowIndex, realmGet$alternateSerialNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alternateSerialNoIndex, rowIndex, false);
                }
                String realmGet$pairId = object.getPairId();
                if (realmGet$pairId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pairIdIndex, rowIndex, realmGet$pairId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pairIdIndex, rowIndex, false);
                }
                String realmGet$batchNo = object.getBatchNo();
                if (realmGet$batchNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchNoIndex, rowIndex, realmGet$batchNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchNoIndex, rowIndex, false);
                }
                // Dates are written as getTime milliseconds, or cleared when the field is null.
                Date realmGet$batchExpiryDate = object.getBatchExpiryDate();
                if (realmGet$batchExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.batchExpiryDateIndex, rowIndex, realmGet$batchExpiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchExpiryDateIndex, rowIndex, false);
                }
                String realmGet$batchOutletId = object.getBatchOutletId();
                if (realmGet$batchOutletId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, realmGet$batchOutletId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batchOutletIdIndex, rowIndex, false);
                }
                String realmGet$mgstTaxCode = object.getMgstTaxCode();
                if (realmGet$mgstTaxCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mgstTaxCodeIndex, rowIndex, realmGet$mgstTaxCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mgstTaxCodeIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.mgstTaxPercentageIndex, rowIndex, object.getMgstTaxPercentage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.mgstTaxAmountIndex, rowIndex, object.getMgstTaxAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.totalTaxAmountIndex, rowIndex, object.getTotalTaxAmount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBatchControlIndex, rowIndex, object.getIsBatchControl(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInclusiveMgstIndex, rowIndex, object.getIsInclusiveMgst(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.calculationPriceIndex, rowIndex, object.getCalculationPrice(), false);
                Date realmGet$dateTime = object.getDateTime();
                if (realmGet$dateTime != null) {
                    // dateTime follows the same timestamp rule as batchExpiryDate.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, realmGet$dateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.restrictedQuantityIndex, rowIndex, object.getRestrictedQuantity(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.restrictedAdjustQuantityIndex, rowIndex, object.getRestrictedAdjustQuantity(), false);
                String realmGet$restrictedAdjustType = object.getRestrictedAdjustType();
                if (realmGet$restrictedAdjustType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.restrictedAdjustTypeIndex, rowIndex, realmGet$restrictedAdjustType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.restrictedAdjustTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a record's fields into a plain StockTakeRecord. cache maps each source to its copy
     * and the shallowest depth it was copied at, so one source yields one copy.
     */
    public static StockTakeRecord createDetachedCopy(StockTakeRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source, or when the depth limit is passed. For example,
        // currentDepth 0 with maxDepth -1 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if it's already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StockTakeRecord unmanagedObject;
        // A source already copied is reused or refreshed depending on depth, so the same copy
        // object is handed out each time.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a source first copied at depth 1 and met again at depth 3 satisfies 3
                // >= 1 and returns the cached copy untouched.
                return (StockTakeRecord)cachedObject.object;
            }
            // Example: a source cached at depth 3 and met at depth 1 falls through here; its
            // existing copy is refilled below and minDepth drops to 1.
            unmanagedObject = (StockTakeRecord)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First sighting: a new plain record is created and cached before its fields are
            // filled.
            unmanagedObject = new StockTakeRecord();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // uid is set on a plain StockTakeRecord, not on a proxy, so the RealmException in setUid
        // does not apply here.
        unmanagedObject.setUid(realmObject.getUid());
        unmanagedObject.setStockTakeUid(realmObject.getStockTakeUid());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setAdjustedBy(realmObject.getAdjustedBy());
        unmanagedObject.setRequestedBy(realmObject.getRequestedBy());
        unmanagedObject.setConfirmedBy(realmObject.getConfirmedBy());
        unmanagedObject.setAdjustQuantity(realmObject.getAdjustQuantity());
        unmanagedObject.setAdjustType(realmObject.getAdjustType());
        unmanagedObject.setMatrixBarcode(realmObject.getMatrixBarcode());
        unmanagedObject.setRemark(realmObject.getRemark());
        unmanagedObject.setBranchId(realmObject.getBranchId());
        unmanagedObject.setInstoreLocation(realmObject.getInstoreLocation());
        unmanagedObject.setItemId(realmObject.getItemId());
        unmanagedObject.setStockTakeId(realmObject.getStockTakeId());
        unmanagedObject.setStockType(realmObject.getStockType());
        unmanagedObject.setItemCode(realmObject.getItemCode());
        unmanagedObject.setUniqueId(realmObject.getUniqueId());
        unmanagedObject.setBarcode(realmObject.getBarcode());
        unmanagedObject.setAlternateLookUp(realmObject.getAlternateLookUp());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setBrand(realmObject.getBrand());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setCategory(realmObject.getCategory());
        unmanagedObject.setOnhandQuantity(realmObject.getOnhandQuantity());
        unmanagedObject.setPhysicalQuantity(realmObject.getPhysicalQuantity());
        unmanagedObject.setCost(realmObject.getCost());
        unmanagedObject.setCustomPrice(realmObject.getCustomPrice());
        unmanagedObject.setEmployeePrice(realmObject.getEmployeePrice());
        unmanagedObject.setManufacturerPrice(realmObject.getManufacturerPrice());
        unmanagedObject.setSalePrice(realmObject.getSalePrice());
        unmanagedObject.setWebDealerPrice(realmObject.getWebDealerPrice());
        unmanagedObject.setWebPrice(realmObject.getWebPrice());
        unmanagedObject.setWholesalePrice(realmObject.getWholesalePrice());
        unmanagedObject.setStockAdjustType(realmObject.getStockAdjustType());
        unmanagedObject.setMatrixX(realmObject.getMatrixX());
        unmanagedObject.setMatrixY(realmObject.getMatrixY());
        unmanagedObject.setVendor(realmObject.getVendor());
        unmanagedObject.setAvailableQuantity(realmObject.getAvailableQuantity());
        unmanagedObject.setAdjustAvailable(realmObject.getAdjustAvailable());
        unmanagedObject.setAverageCost(realmObject.getAverageCost());
        unmanagedObject.setUom(realmObject.getUom());
        unmanagedObject.setUomQuantity(realmObject.getUomQuantity());
        unmanagedObject.setPackageId(realmObject.getPackageId());
        unmanagedObject.setUomOnhandQuantity(realmObject.getUomOnhandQuantity());
        unmanagedObject.setUomAvailableQuantity(realmObject.getUomAvailableQuantity());
        unmanagedObject.setAlternateSerialNo(realmObject.getAlternateSerialNo());
        unmanagedObject.setPairId(realmObject.getPairId());
        unmanagedObject.setBatchNo(realmObject.getBatchNo());
        // Date fields are passed as the same Date objects that the getters return.
        unmanagedObject.setBatchExpiryDate(realmObject.getBatchExpiryDate());
        unmanagedObject.setBatchOutletId(realmObject.getBatchOutletId());
        unmanagedObject.setMgstTaxCode(realmObject.getMgstTaxCode());
        unmanagedObject.setMgstTaxPercentage(realmObject.getMgstTaxPercentage());
        unmanagedObject.setMgstTaxAmount(realmObject.getMgstTaxAmount());
        unmanagedObject.setTotalTaxAmount(realmObject.getTotalTaxAmount());
        unmanagedObject.setIsBatchControl(realmObject.getIsBatchControl());
        unmanagedObject.setIsInclusiveMgst(realmObject.getIsInclusiveMgst());
        unmanagedObject.setCalculationPrice(realmObject.getCalculationPrice());
        unmanagedObject.setDateTime(realmObject.getDateTime());
        unmanagedObject.setRestrictedQuantity(realmObject.getRestrictedQuantity());
        unmanagedObject.setRestrictedAdjustQuantity(realmObject.getRestrictedAdjustQuantity());
        unmanagedObject.setRestrictedAdjustType(realmObject.getRestrictedAdjustType());

        // All 61 properties are scalars, so no nested objects are copied and depth only decides
        // whether this object is copied at all.
        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to row. The context is filled before the constructor runs and
     * objectContext.a() is called afterwards.
     */
    static StockAdjustRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // Passes realm, the row, StockTakeRecord's column info from realm.r().e, false and an
        // empty list to objectContext.g before construction.
        objectContext.g(realm, row, realm.r().e(StockTakeRecord.class), false, Collections.emptyList());
        StockAdjustRealmProxy proxyObject = new StockAdjustRealmProxy();
        // Called right after construction. Unlike copyOrUpdate, there is no finally, so an
        // exception from the constructor skips this call.
        objectContext.a();
        return proxyObject;
    }

    /**
     * Writes every property of newObject, uid included, into the row behind realmObject through an
     * OsObjectBuilder, then returns realmObject itself.
     */
    static StockTakeRecord update(Realm realm, StockAdjustColumnInfo columnInfo, StockTakeRecord realmObject, StockTakeRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.V(StockTakeRecord.class);
        // The builder is tied to the StockTakeRecord table and to the import flags given by the
        // caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is passed to the builder like the other columns; copyOrUpdate reaches this method
        // only after finding a row with this uid.
        builder.p(columnInfo.uidIndex, newObject.getUid());
        builder.p(columnInfo.stockTakeUidIndex, newObject.getStockTakeUid());
        // Long columns use builder.h, strings builder.p, doubles builder.d, dates builder.c and
        // booleans builder.b.
        builder.h(columnInfo.idIndex, newObject.getId());
        builder.p(columnInfo.adjustedByIndex, newObject.getAdjustedBy());
        builder.p(columnInfo.requestedByIndex, newObject.getRequestedBy());
        builder.p(columnInfo.confirmedByIndex, newObject.getConfirmedBy());
        builder.d(columnInfo.adjustQuantityIndex, newObject.getAdjustQuantity());
        builder.p(columnInfo.adjustTypeIndex, newObject.getAdjustType());
        builder.p(columnInfo.matrixBarcodeIndex, newObject.getMatrixBarcode());
        builder.p(columnInfo.remarkIndex, newObject.getRemark());
        builder.p(columnInfo.branchIdIndex, newObject.getBranchId());
        builder.p(columnInfo.instoreLocationIndex, newObject.getInstoreLocation());
        builder.h(columnInfo.itemIdIndex, newObject.getItemId());
        builder.h(columnInfo.stockTakeIdIndex, newObject.getStockTakeId());
        // stockType is the one column sent through builder.g, taking the int from getStockType.
        builder.g(columnInfo.stockTypeIndex, newObject.getStockType());
        builder.p(columnInfo.itemCodeIndex, newObject.getItemCode());
        builder.p(columnInfo.uniqueIdIndex, newObject.getUniqueId());
        builder.p(columnInfo.barcodeIndex, newObject.getBarcode());
        builder.p(columnInfo.alternateLookUpIndex, newObject.getAlternateLookUp());
        builder.p(columnInfo.nameIndex, newObject.getName());
        builder.p(columnInfo.brandIndex, newObject.getBrand());
        builder.p(columnInfo.typeIndex, newObject.getType());
        builder.p(columnInfo.categoryIndex, newObject.getCategory());
        builder.d(columnInfo.onhandQuantityIndex, newObject.getOnhandQuantity());
        builder.d(columnInfo.physicalQuantityIndex, newObject.getPhysicalQuantity());
        builder.d(columnInfo.costIndex, newObject.getCost());
        builder.d(columnInfo.customPriceIndex, newObject.getCustomPrice());
        builder.d(columnInfo.employeePriceIndex, newObject.getEmployeePrice());
        builder.d(columnInfo.manufacturerPriceIndex, newObject.getManufacturerPrice());
        builder.d(columnInfo.salePriceIndex, newObject.getSalePrice());
        builder.d(columnInfo.webDealerPriceIndex, newObject.getWebDealerPrice());
        builder.d(columnInfo.webPriceIndex, newObject.getWebPrice());
        builder.d(columnInfo.wholesalePriceIndex, newObject.getWholesalePrice());
        builder.p(columnInfo.stockAdjustTypeIndex, newObject.getStockAdjustType());
        builder.p(columnInfo.matrixXIndex, newObject.getMatrixX());
        builder.p(columnInfo.matrixYIndex, newObject.getMatrixY());
        builder.p(columnInfo.vendorIndex, newObject.getVendor());
        builder.d(columnInfo.availableQuantityIndex, newObject.getAvailableQuantity());
        builder.d(columnInfo.adjustAvailableIndex, newObject.getAdjustAvailable());
        builder.d(columnInfo.averageCostIndex, newObject.getAverageCost());
        builder.p(columnInfo.uomIndex, newObject.getUom());
        builder.d(columnInfo.uomQuantityIndex, newObject.getUomQuantity());
        builder.p(columnInfo.packageIdIndex, newObject.getPackageId());
        builder.d(columnInfo.uomOnhandQuantityIndex, newObject.getUomOnhandQuantity());
        builder.d(columnInfo.uomAvailableQuantityIndex, newObject.getUomAvailableQuantity());
        builder.p(columnInfo.alternateSerialNoIndex, newObject.getAlternateSerialNo());
        builder.p(columnInfo.pairIdIndex, newObject.getPairId());
        builder.p(columnInfo.batchNoIndex, newObject.getBatchNo());
        // Dates are handed to builder.c as Date objects, null included.
        builder.c(columnInfo.batchExpiryDateIndex, newObject.getBatchExpiryDate());
        builder.p(columnInfo.batchOutletIdIndex, newObject.getBatchOutletId());
        builder.p(columnInfo.mgstTaxCodeIndex, newObject.getMgstTaxCode());
        builder.d(columnInfo.mgstTaxPercentageIndex, newObject.getMgstTaxPercentage());
        builder.d(columnInfo.mgstTaxAmountIndex, newObject.getMgstTaxAmount());
        builder.d(columnInfo.totalTaxAmountIndex, newObject.getTotalTaxAmount());
        builder.b(columnInfo.isBatchControlIndex, newObject.getIsBatchControl());
        builder.b(columnInfo.isInclusiveMgstIndex, newObject.getIsInclusiveMgst());
        builder.d(columnInfo.calculationPriceIndex, newObject.getCalculationPrice());
        builder.c(columnInfo.dateTimeIndex, newObject.getDateTime());
        builder.d(columnInfo.restrictedQuantityIndex, newObject.getRestrictedQuantity());
        builder.d(columnInfo.restrictedAdjustQuantityIndex, newObject.getRestrictedAdjustQuantity());
        builder.p(columnInfo.restrictedAdjustTypeIndex, newObject.getRestrictedAdjustType());
        // builder.u() is called only after all 61 values have been added to the builder.
        builder.u();
        // Returns the proxy passed in, which already points at the row, not a new object.
        return realmObject;
    }

    /**
     * Creates a new managed row from newObject through an OsObjectBuilder and returns a proxy for
     * it, unless cache already holds one for newObject.
     */
    public static StockTakeRecord copy(Realm realm, StockAdjustColumnInfo columnInfo, StockTakeRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached proxy for this same object is returned as is, so copying one object twice in a
        // batch yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StockTakeRecord) cachedRealmObject;
        }
        Table table = realm.V(StockTakeRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are added in schema order, uid first, with the same typed builder calls as in
        // update.
        builder.p(columnInfo.uidIndex, newObject.getUid());
        builder.p(columnInfo.stockTakeUidIndex, newObject.getStockTakeUid());
        builder.h(columnInfo.idIndex, newObject.getId());
        builder.p(columnInfo.adjustedByIndex, newObject.getAdjustedBy());
        builder.p(columnInfo.requestedByIndex, newObject.getRequestedBy());
        builder.p(columnInfo.confirmedByIndex, newObject.getConfirmedBy());
        builder.d(columnInfo.adjustQuantityIndex, newObject.getAdjustQuantity());
        builder.p(columnInfo.adjustTypeIndex, newObject.getAdjustType());
        builder.p(columnInfo.matrixBarcodeIndex, newObject.getMatrixBarcode());
        builder.p(columnInfo.remarkIndex, newObject.getRemark());
        builder.p(columnInfo.branchIdIndex, newObject.getBranchId());
        builder.p(columnInfo.instoreLocationIndex, newObject.getInstoreLocation());
        builder.h(columnInfo.itemIdIndex, newObject.getItemId());
        builder.h(columnInfo.stockTakeIdIndex, newObject.getStockTakeId());
        builder.g(columnInfo.stockTypeIndex, newObject.getStockType());
        builder.p(columnInfo.itemCodeIndex, newObject.getItemCode());
        builder.p(columnInfo.uniqueIdIndex, newObject.getUniqueId());
        builder.p(columnInfo.barcodeIndex, newObject.getBarcode());
        builder.p(columnInfo.alternateLookUpIndex, newObject.getAlternateLookUp());
        builder.p(columnInfo.nameIndex, newObject.getName());
        builder.p(columnInfo.brandIndex, newObject.getBrand());
        builder.p(columnInfo.typeIndex, newObject.getType());
        builder.p(columnInfo.categoryIndex, newObject.getCategory());
        builder.d(columnInfo.onhandQuantityIndex, newObject.getOnhandQuantity());
        builder.d(columnInfo.physicalQuantityIndex, newObject.getPhysicalQuantity());
        builder.d(columnInfo.costIndex, newObject.getCost());
        builder.d(columnInfo.customPriceIndex, newObject.getCustomPrice());
        builder.d(columnInfo.employeePriceIndex, newObject.getEmployeePrice());
        builder.d(columnInfo.manufacturerPriceIndex, newObject.getManufacturerPrice());
        builder.d(columnInfo.salePriceIndex, newObject.getSalePrice());
        builder.d(columnInfo.webDealerPriceIndex, newObject.getWebDealerPrice());
        builder.d(columnInfo.webPriceIndex, newObject.getWebPrice());
        builder.d(columnInfo.wholesalePriceIndex, newObject.getWholesalePrice());
        builder.p(columnInfo.stockAdjustTypeIndex, newObject.getStockAdjustType());
        builder.p(columnInfo.matrixXIndex, newObject.getMatrixX());
        builder.p(columnInfo.matrixYIndex, newObject.getMatrixY());
        builder.p(columnInfo.vendorIndex, newObject.getVendor());
        builder.d(columnInfo.availableQuantityIndex, newObject.getAvailableQuantity());
        builder.d(columnInfo.adjustAvailableIndex, newObject.getAdjustAvailable());
        builder.d(columnInfo.averageCostIndex, newObject.getAverageCost());
        builder.p(columnInfo.uomIndex, newObject.getUom());
        builder.d(columnInfo.uomQuantityIndex, newObject.getUomQuantity());
        builder.p(columnInfo.packageIdIndex, newObject.getPackageId());
        builder.d(columnInfo.uomOnhandQuantityIndex, newObject.getUomOnhandQuantity());
        builder.d(columnInfo.uomAvailableQuantityIndex, newObject.getUomAvailableQuantity());
        builder.p(columnInfo.alternateSerialNoIndex, newObject.getAlternateSerialNo());
        builder.p(columnInfo.pairIdIndex, newObject.getPairId());
        builder.p(columnInfo.batchNoIndex, newObject.getBatchNo());
        builder.c(columnInfo.batchExpiryDateIndex, newObject.getBatchExpiryDate());
        builder.p(columnInfo.batchOutletIdIndex, newObject.getBatchOutletId());
        builder.p(columnInfo.mgstTaxCodeIndex, newObject.getMgstTaxCode());
        builder.d(columnInfo.mgstTaxPercentageIndex, newObject.getMgstTaxPercentage());
        builder.d(columnInfo.mgstTaxAmountIndex, newObject.getMgstTaxAmount());
        builder.d(columnInfo.totalTaxAmountIndex, newObject.getTotalTaxAmount());
        builder.b(columnInfo.isBatchControlIndex, newObject.getIsBatchControl());
        builder.b(columnInfo.isInclusiveMgstIndex, newObject.getIsInclusiveMgst());
        builder.d(columnInfo.calculationPriceIndex, newObject.getCalculationPrice());
        builder.c(columnInfo.dateTimeIndex, newObject.getDateTime());
        builder.d(columnInfo.restrictedQuantityIndex, newObject.getRestrictedQuantity());
        builder.d(columnInfo.restrictedAdjustQuantityIndex, newObject.getRestrictedAdjustQuantity());
        builder.p(columnInfo.restrictedAdjustTypeIndex, newObject.getRestrictedAdjustType());
        // builder.r() yields the row that newProxyInstance binds the new proxy to.
        StockAdjustRealmProxy managedCopy = newProxyInstance(realm, builder.r());
        // Caching the proxy lets later copy calls with the same newObject return it instead of
        // building another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns a managed StockTakeRecord for object: the object itself if it already belongs to
     * this realm's path, an updated existing row when update is true and the uid is found, or a
     * fresh copy otherwise.
     */
    public static StockTakeRecord copyOrUpdate(Realm realm, StockAdjustColumnInfo columnInfo, StockTakeRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The shortcut applies only to proxies for which h0.c(object) is false; any other object
        // goes to the cache and lookup steps below.
        if (object instanceof RealmObjectProxy && !h0.c(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.E2().e() != null) {
                final BaseRealm otherRealm = proxy.E2().e();
                // A proxy from a realm whose c differs from this realm's c is rejected with
                // IllegalArgumentException, before any write.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already in this realm, so it is returned without
                // copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // An object already handled in this call is returned from cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StockTakeRecord) cachedRealmObject;
        }
        StockAdjustRealmProxy realmObject = null;
        boolean canUpdate;
        // update false skips the uid lookup entirely and goes to copy.
        if (update) {
            // Look up an existing row by the uid primary key.
            Table table = realm.V(StockTakeRecord.class);
            long pkColumnIndex = columnInfo.uidIndex;
            String primaryKeyValue = object.getUid();
            long rowIndex;
            // A null uid is searched for with table.g, and a non-null uid with table.h.
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.h(pkColumnIndex, primaryKeyValue);
            }
            // -1 means no row has this uid. Example: update true with uid "B2" absent sets
            // canUpdate false, and copy creates a new row.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // Fills the context with the found row before building the proxy, as
                    // newProxyInstance does.
                    objectContext.g(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new StockAdjustRealmProxy();
                    // The proxy is cached before update runs, so a repeat of the same object in
                    // this call returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    // The finally makes objectContext.a() run even when construction or cache.put
                    // throws.
                    objectContext.a();
                }
                // Here update is true, so the found row will be overwritten. Example: uid "A1" at
                // row key 7 yields a proxy on row 7 with newObject's values.
                canUpdate = update;
            }
        } else {
            // update is false on this path, so canUpdate is false and the copy branch runs.
            canUpdate = update;
        }
        StockTakeRecord result = realmObject;
        // update returns the found proxy itself; copy returns a proxy on a new row.
        if (canUpdate) {
            update(realm, columnInfo, result, object, cache, flags);
        } else {
            result = copy(realm, columnInfo, object, update, cache, flags);
        }
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" when h0.f(this) is false, before any getter is called.
        if (!h0.f(this)) {
            return "Invalid object";
        }
        // Builds text of the form StockAdjust = proxy[{uid:A1},{stockTakeUid:null},{id:0},...]
        // with the fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("StockAdjust = proxy[");
        stringBuilder.append("{uid:");
        // Nullable fields print the word null; each such getter is called twice, once for the test
        // and once for the value.
        stringBuilder.append(getUid() != null ? getUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockTakeUid:");
        stringBuilder.append(getStockTakeUid() != null ? getStockTakeUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Primitive fields are appended directly, so a double prints like 2.5 and a boolean like
        // true.
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjustedBy:");
        stringBuilder.append(getAdjustedBy() != null ? getAdjustedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestedBy:");
        stringBuilder.append(getRequestedBy() != null ? getRequestedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmedBy:");
        stringBuilder.append(getConfirmedBy() != null ? getConfirmedBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjustQuantity:");
        stringBuilder.append(getAdjustQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjustType:");
        stringBuilder.append(getAdjustType() != null ? getAdjustType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrixBarcode:");
        stringBuilder.append(getMatrixBarcode() != null ? getMatrixBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(getRemark() != null ? getRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchId:");
        stringBuilder.append(getBranchId() != null ? getBranchId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instoreLocation:");
        stringBuilder.append(getInstoreLocation() != null ? getInstoreLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(getItemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockTakeId:");
        stringBuilder.append(getStockTakeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockType:");
        stringBuilder.append(getStockType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemCode:");
        stringBuilder.append(getItemCode() != null ? getItemCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(getUniqueId() != null ? getUniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        stringBuilder.append(getBarcode() != null ? getBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateLookUp:");
        stringBuilder.append(getAlternateLookUp() != null ? getAlternateLookUp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand:");
        stringBuilder.append(getBrand() != null ? getBrand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onhandQuantity:");
        stringBuilder.append(getOnhandQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{physicalQuantity:");
        stringBuilder.append(getPhysicalQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost:");
        stringBuilder.append(getCost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customPrice:");
        stringBuilder.append(getCustomPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employeePrice:");
        stringBuilder.append(getEmployeePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manufacturerPrice:");
        stringBuilder.append(getManufacturerPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salePrice:");
        stringBuilder.append(getSalePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webDealerPrice:");
        stringBuilder.append(getWebDealerPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webPrice:");
        stringBuilder.append(getWebPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wholesalePrice:");
        stringBuilder.append(getWholesalePrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockAdjustType:");
        stringBuilder.append(getStockAdjustType() != null ? getStockAdjustType() : "null");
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
        stringBuilder.append("{vendor:");
        stringBuilder.append(getVendor() != null ? getVendor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableQuantity:");
        stringBuilder.append(getAvailableQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adjustAvailable:");
        stringBuilder.append(getAdjustAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{averageCost:");
        stringBuilder.append(getAverageCost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uom:");
        stringBuilder.append(getUom() != null ? getUom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomQuantity:");
        stringBuilder.append(getUomQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageId:");
        stringBuilder.append(getPackageId() != null ? getPackageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomOnhandQuantity:");
        stringBuilder.append(getUomOnhandQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomAvailableQuantity:");
        stringBuilder.append(getUomAvailableQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alternateSerialNo:");
        stringBuilder.append(getAlternateSerialNo() != null ? getAlternateSerialNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pairId:");
        stringBuilder.append(getPairId() != null ? getPairId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchNo:");
        stringBuilder.append(getBatchNo() != null ? getBatchNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchExpiryDate:");
        // Dates are appended through Date.toString unless null.
        stringBuilder.append(getBatchExpiryDate() != null ? getBatchExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchOutletId:");
        stringBuilder.append(getBatchOutletId() != null ? getBatchOutletId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mgstTaxCode:");
        stringBuilder.append(getMgstTaxCode() != null ? getMgstTaxCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mgstTaxPercentage:");
        stringBuilder.append(getMgstTaxPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mgstTaxAmount:");
        stringBuilder.append(getMgstTaxAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalTaxAmount:");
        stringBuilder.append(getTotalTaxAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBatchControl:");
        stringBuilder.append(getIsBatchControl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInclusiveMgst:");
        stringBuilder.append(getIsInclusiveMgst());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calculationPrice:");
        stringBuilder.append(getCalculationPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(getDateTime() != null ? getDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedQuantity:");
        stringBuilder.append(getRestrictedQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedAdjustQuantity:");
        stringBuilder.append(getRestrictedAdjustQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedAdjustType:");
        stringBuilder.append(getRestrictedAdjustType() != null ? getRestrictedAdjustType() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field's brace, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's ProxyState. insertOrUpdate and copyOrUpdate call E2() on other proxies
     * to reach their realm and row.
     */
    @Override
    public ProxyState<?> E2() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, the table name and the object key, a subset of what equals
        // compares, so equal proxies get equal hashes.
        String realmName = proxyState.e().getPath();
        String tableName = proxyState.f().getTable().r();
        long rowIndex = proxyState.f().getObjectKey();

        // Starting from 17, each part is mixed in as result = 31 * result + part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 contributes 5, while key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0, the same as key 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true, null returns false, and any other class returns false, so a plain
        // StockTakeRecord never equals a proxy.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        StockAdjustRealmProxy aStockAdjust = (StockAdjustRealmProxy)o;

        BaseRealm realm = proxyState.e();
        BaseRealm otherRealm = aStockAdjust.proxyState.e();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths must match, with two null paths counted as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both realms must agree on x().
        if (realm.x() != otherRealm.x()) return false;
        // Both realms must report equal version IDs through their f field, so two proxies on the
        // same row but at different versions are not equal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.f().getTable().r();
        String otherTableName = aStockAdjust.proxyState.f().getTable().r();
        // Table names must match, with null treated as in the path test.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the object keys must be equal. With path, x(), version and table name already
        // matched, this identifies the same row.
        if (proxyState.f().getObjectKey() != aStockAdjust.proxyState.f().getObjectKey()) return false;

        return true;
    }
}
