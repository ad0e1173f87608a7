/*
 * Holds one stored line of a stock adjustment as a Realm model: quantities, cost and value
 * figures, identifying codes, dates, a flag and free-text notes, keyed by uuid. Each public getter
 * reads through its matching realmGet$ accessor instead of the field. The realmGet$/realmSet$
 * pairs implement the generated proxy interface, so a managed proxy subclass serves reads and
 * writes from the database, while an unmanaged instance just uses the plain fields. The class has
 * no public setters, so values change only through the realmSet$ methods. No arithmetic links the
 * quantity and value fields here; each keeps exactly the value last stored.
 */
package app.stock.adjustment;

import app.common.LogTags;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_stock_adjustment_StockAdjustmentRecordItemRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model for a single line of a stock adjustment.
 */
public class StockAdjustmentRecordItem implements RealmModel, app_stock_adjustment_StockAdjustmentRecordItemRealmProxyInterface {
    /**
     * On an unmanaged instance each Date field holds the very object passed to its realmSet$
     * method and returns that same object from the getter, so mutating the Date afterwards changes
     * the stored value too; every Date field starts as null.
     */
    private Date confirmedDate;
    /**
     * This is a boxed Double, unlike the other numeric fields, so null can mean no override; it
     * starts as null, and unboxing getCostOverride() into a double throws NullPointerException
     * while it is null.
     */
    private Double costOverride;
    private String itemCode;
    private String sku;
    private String productName;
    /**
     * Primitive quantities start at 0.0 and can't be null, so an unset quantity reads the same as
     * a real zero; no setter here checks sign, range or NaN.
     */
    private double quantityBefore;
    private double quantityAfter;
    private String reasonCode;
    private String remarks;
    private double postAdjustQty;
    private double unitPrice;
    private double costTotal;
    private double openingQty;
    /**
     * String identifiers such as stockCode, batchCode, lotNumber and batchNumber are independent
     * fields; none is derived from or checked against another.
     */
    private String stockCode;
    private String batchCode;
    private String lotNumber;
    private Date expiryDate;
    private String memo;
    /**
     * Realm does not accept a second stored object with an equal primary key; on a new unmanaged
     * instance this is null until realmSet$uuid runs.
     */
    @PrimaryKey
    private String uuid;
    private double quantityOnHand;
    private double bookQuantity;
    private double countedQty;
    private double varianceQuantity;
    private String location;
    private Date updatedDate;
    private String warehouse;
    private Date created;
    private double targetQuantity;
    private long rowId;
    /**
     * Follows the same nullable pattern as costOverride: null until realmSet$valueOverride stores
     * a value, and passing null there clears it again.
     */
    private Double valueOverride;
    /**
     * Starts false; only realmSet$flagged changes it, and isFlagged reads it back.
     */
    private boolean flagged;
    private String reasonText;
    private double totalValue;
    private String batchNumber;
    private String notes;
    private String category;
    private double lineTotal;
    private String barcode;
    /**
     * varianceValue and varianceQuantity are stored figures and are never computed from counts or
     * prices in this class.
     */
    private double varianceValue;
    private String unitOfMeasure;
    private double finalQuantity;
    private double reservedQty;
    private double systemStock;
    private double physicalCount;
    private double unitsScrapped;
    private String typeName;
    /**
     * A plain int with default 0; nothing here keeps sequence values unique or contiguous across
     * lines.
     */
    private int sequence;
    private double averageCost;
    private double remainingQty;
    private double estimatedQty;
    private double weight;
    private String sessionId;
    private double quantity;
    private String auditor;
    private String scanCode;
    private String transactionId;
    /**
     * Stored as a raw long with default 0; this class fixes no unit or epoch for it.
     */
    private long timestamp;
    private String name;

    static {
        // Runs once, when the JVM initializes the class, and passes the class's simple name to
        // LogTags.tag; it does not run again for each instance.
        LogTags.tag("StockAdjustmentRecordItem");
    }

    /**
     * Realm needs this no-argument constructor. The realm$injectObjectContext call runs only when the
     * instance is a proxy subclass. A plain unmanaged instance skips it and starts with every field at
     * its Java default.
     */
    public StockAdjustmentRecordItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters read through realmGet$ rather than the field, so when a Realm proxy subclass
     * overrides that accessor the value comes from the managed object.
     */
    public double getEstimatedQty() {
        return realmGet$estimatedQty();
    }

    public String getTypeName() {
        return realmGet$typeName();
    }

    public String getSessionId() {
        return realmGet$sessionId();
    }

    public String getAuditor() {
        return realmGet$auditor();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public double getWeight() {
        return realmGet$weight();
    }

    public String getScanCode() {
        return realmGet$scanCode();
    }

    public String getTransactionId() {
        return realmGet$transactionId();
    }

    public Date getUpdatedDate() {
        return realmGet$updatedDate();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * The double getters return the primitive directly, so a quantity that was never set yields
     * 0.0 rather than null.
     */
    public double getQuantity() {
        return realmGet$quantity();
    }

    /**
     * Returns the boxed value unchanged, null included; check for null before unboxing.
     */
    public Double getCostOverride() {
        return realmGet$costOverride();
    }

    public String getItemCode() {
        return realmGet$itemCode();
    }

    public String getSku() {
        return realmGet$sku();
    }

    public double getQuantityBefore() {
        return realmGet$quantityBefore();
    }

    public double getCountedQty() {
        return realmGet$countedQty();
    }

    public double getVarianceQuantity() {
        return realmGet$varianceQuantity();
    }

    public double getTargetQuantity() {
        return realmGet$targetQuantity();
    }

    public double getTotalValue() {
        return realmGet$totalValue();
    }

    public double getLineTotal() {
        return realmGet$lineTotal();
    }

    public double getVarianceValue() {
        return realmGet$varianceValue();
    }

    public double getReservedQty() {
        return realmGet$reservedQty();
    }

    public double getSystemStock() {
        return realmGet$systemStock();
    }

    /**
     * Like getCostOverride, this returns null when no value override was stored.
     */
    public Double getValueOverride() {
        return realmGet$valueOverride();
    }

    public double getQuantityAfter() {
        return realmGet$quantityAfter();
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public String getReasonCode() {
        return realmGet$reasonCode();
    }

    /**
     * Returns 0 for an instance whose sequence was never set.
     */
    public int getSequence() {
        return realmGet$sequence();
    }

    /**
     * The row id starts at 0 on an unmanaged instance until realmSet$rowId assigns it.
     */
    public long getRowId() {
        return realmGet$rowId();
    }

    public String getRemarks() {
        return realmGet$remarks();
    }

    public String getStockCode() {
        return realmGet$stockCode();
    }

    public String getBatchCode() {
        return realmGet$batchCode();
    }

    public String getLotNumber() {
        return realmGet$lotNumber();
    }

    public String getMemo() {
        return realmGet$memo();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getWarehouse() {
        return realmGet$warehouse();
    }

    public double getPostAdjustQty() {
        return realmGet$postAdjustQty();
    }

    public double getFinalQuantity() {
        return realmGet$finalQuantity();
    }

    public double getUnitPrice() {
        return realmGet$unitPrice();
    }

    public double getCostTotal() {
        return realmGet$costTotal();
    }

    public String getCategory() {
        return realmGet$category();
    }

    /**
     * Returns the primary key, which is null on an unmanaged instance until realmSet$uuid assigns
     * one.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public double getOpeningQty() {
        return realmGet$openingQty();
    }

    public String getBatchNumber() {
        return realmGet$batchNumber();
    }

    public double getQuantityOnHand() {
        return realmGet$quantityOnHand();
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    public double getBookQuantity() {
        return realmGet$bookQuantity();
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public Date getExpiryDate() {
        return realmGet$expiryDate();
    }

    /**
     * Returns false until realmSet$flagged(true) has run on this instance.
     */
    public boolean isFlagged() {
        return realmGet$flagged();
    }

    public String getReasonText() {
        return realmGet$reasonText();
    }

    public double getPhysicalCount() {
        return realmGet$physicalCount();
    }

    public double getUnitsScrapped() {
        return realmGet$unitsScrapped();
    }

    public Date getConfirmedDate() {
        return realmGet$confirmedDate();
    }

    public Date getCreated() {
        return realmGet$created();
    }

    public String getUnitOfMeasure() {
        return realmGet$unitOfMeasure();
    }

    public double getAverageCost() {
        return realmGet$averageCost();
    }

    /**
     * The public getters end here; outside Realm, values are changed through the realmSet$ methods
     * below.
     */
    public double getRemainingQty() {
        return realmGet$remainingQty();
    }

    // Realm proxy interface accessors

    @Override
    public void realmSet$unitsScrapped(double unitsScrapped) {
        // Each realmSet$ body is a bare field assignment with no validation: a negative, NaN or
        // infinite double is stored as given.
        this.unitsScrapped = unitsScrapped;
    }

    @Override
    public void realmSet$warehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    @Override
    public double realmGet$quantityOnHand() {
        return quantityOnHand;
    }

    @Override
    public String realmGet$typeName() {
        return typeName;
    }

    @Override
    public void realmSet$quantityOnHand(double v) {
        quantityOnHand = v;
    }

    @Override
    public void realmSet$unitOfMeasure(String s) {
        unitOfMeasure = s;
    }

    @Override
    public double realmGet$openingQty() {
        return openingQty;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public double realmGet$varianceValue() {
        return varianceValue;
    }

    @Override
    public double realmGet$remainingQty() {
        return remainingQty;
    }

    @Override
    public void realmSet$itemCode(String s) {
        itemCode = s;
    }

    @Override
    public Date realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$warehouse() {
        return warehouse;
    }

    @Override
    public String realmGet$lotNumber() {
        return lotNumber;
    }

    /**
     * Stores the string unchanged, with no trimming, length limit or null check.
     */
    @Override
    public void realmSet$remarks(String s) {
        remarks = s;
    }

    /**
     * Keeps the reference passed in; null is accepted and clears the expiry date.
     */
    @Override
    public void realmSet$expiryDate(Date date) {
        expiryDate = date;
    }

    @Override
    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void realmSet$openingQty(double v) {
        openingQty = v;
    }

    @Override
    public void realmSet$quantityBefore(double v) {
        quantityBefore = v;
    }

    @Override
    public Date realmGet$updatedDate() {
        return updatedDate;
    }

    @Override
    public String realmGet$unitOfMeasure() {
        return unitOfMeasure;
    }

    @Override
    public void realmSet$lotNumber(String s) {
        lotNumber = s;
    }

    @Override
    public String realmGet$stockCode() {
        return stockCode;
    }

    @Override
    public Double realmGet$valueOverride() {
        return valueOverride;
    }

    /**
     * String getters return null for any field that was never set, not an empty string.
     */
    @Override
    public String realmGet$remarks() {
        return remarks;
    }

    @Override
    public void realmSet$remainingQty(double remainingQty) {
        this.remainingQty = remainingQty;
    }

    @Override
    public void realmSet$postAdjustQty(double v) {
        postAdjustQty = v;
    }

    @Override
    public Date realmGet$expiryDate() {
        return expiryDate;
    }

    @Override
    public String realmGet$reasonCode() {
        return reasonCode;
    }

    @Override
    public double realmGet$unitsScrapped() {
        return unitsScrapped;
    }

    @Override
    public double realmGet$reservedQty() {
        return reservedQty;
    }

    @Override
    public double realmGet$weight() {
        return weight;
    }

    @Override
    public double realmGet$postAdjustQty() {
        return postAdjustQty;
    }

    @Override
    public void realmSet$costTotal(double v) {
        costTotal = v;
    }

    @Override
    public double realmGet$targetQuantity() {
        return targetQuantity;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public double realmGet$countedQty() {
        return countedQty;
    }

    @Override
    public void realmSet$batchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    @Override
    public void realmSet$bookQuantity(double v) {
        bookQuantity = v;
    }

    @Override
    public void realmSet$estimatedQty(double estimatedQty) {
        this.estimatedQty = estimatedQty;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public String realmGet$batchNumber() {
        return batchNumber;
    }

    @Override
    public double realmGet$systemStock() {
        // systemStock, bookQuantity and quantityOnHand are separate fields; reading one never
        // falls back to another when it is 0.
        return systemStock;
    }

    @Override
    public double realmGet$bookQuantity() {
        return bookQuantity;
    }

    @Override
    public void realmSet$targetQuantity(double v) {
        targetQuantity = v;
    }

    @Override
    public double realmGet$costTotal() {
        return costTotal;
    }

    @Override
    public double realmGet$varianceQuantity() {
        return varianceQuantity;
    }

    @Override
    public void realmSet$memo(String s) {
        memo = s;
    }

    @Override
    public double realmGet$physicalCount() {
        return physicalCount;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public double realmGet$lineTotal() {
        return lineTotal;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public String realmGet$sessionId() {
        return sessionId;
    }

    /**
     * unitPrice is only stored; costTotal and lineTotal are not recalculated when it changes, so
     * callers set them alongside it.
     */
    @Override
    public void realmSet$unitPrice(double v) {
        unitPrice = v;
    }

    @Override
    public void realmSet$quantityAfter(double v) {
        quantityAfter = v;
    }

    @Override
    public void realmSet$reasonCode(String s) {
        reasonCode = s;
    }

    @Override
    public double realmGet$unitPrice() {
        return unitPrice;
    }

    /**
     * finalQuantity and postAdjustQty are likewise stored separately and returned exactly as last
     * set.
     */
    @Override
    public double realmGet$finalQuantity() {
        return finalQuantity;
    }

    @Override
    public void realmSet$valueOverride(Double value) {
        // Accepts null, which is how a stored value override is removed; getValueOverride then
        // returns null again.
        valueOverride = value;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public double realmGet$quantityAfter() {
        return quantityAfter;
    }

    @Override
    public void realmSet$countedQty(double v) {
        countedQty = v;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public double realmGet$estimatedQty() {
        return estimatedQty;
    }

    @Override
    public void realmSet$physicalCount(double physicalCount) {
        this.physicalCount = physicalCount;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$reasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    /**
     * Returns the long exactly as stored, with no conversion to or from the Date fields such as
     * created or updatedDate.
     */
    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$confirmedDate(Date confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    @Override
    public void realmSet$sku(String s) {
        sku = s;
    }

    @Override
    public String realmGet$auditor() {
        return auditor;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public double realmGet$totalValue() {
        return totalValue;
    }

    @Override
    public void realmSet$auditor(String auditor) {
        this.auditor = auditor;
    }

    @Override
    public void realmSet$finalQuantity(double finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    @Override
    public void realmSet$totalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public void realmSet$scanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    @Override
    public Date realmGet$confirmedDate() {
        return confirmedDate;
    }

    @Override
    public void realmSet$flagged(boolean b) {
        // Assigns directly with no toggle, so callers pass the state they want.
        flagged = b;
    }

    /**
     * Accepts null to clear the cost override, matching realmSet$valueOverride.
     */
    @Override
    public void realmSet$costOverride(Double value) {
        costOverride = value;
    }

    @Override
    public double realmGet$averageCost() {
        return averageCost;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$reservedQty(double reservedQty) {
        this.reservedQty = reservedQty;
    }

    @Override
    public void realmSet$batchCode(String s) {
        batchCode = s;
    }

    @Override
    public void realmSet$sessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void realmSet$averageCost(double averageCost) {
        this.averageCost = averageCost;
    }

    @Override
    public void realmSet$transactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public String realmGet$batchCode() {
        return batchCode;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public void realmSet$sequence(int i) {
        // Stores any int, including negative values and duplicates of another line's sequence.
        sequence = i;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public void realmSet$varianceQuantity(double v) {
        varianceQuantity = v;
    }

    @Override
    public String realmGet$scanCode() {
        return scanCode;
    }

    @Override
    public void realmSet$stockCode(String s) {
        stockCode = s;
    }

    @Override
    public String realmGet$reasonText() {
        return reasonText;
    }

    @Override
    public String realmGet$transactionId() {
        return transactionId;
    }

    @Override
    public void realmSet$quantity(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$varianceValue(double varianceValue) {
        this.varianceValue = varianceValue;
    }

    @Override
    public boolean realmGet$flagged() {
        return flagged;
    }

    @Override
    public long realmGet$rowId() {
        return rowId;
    }

    @Override
    public void realmSet$systemStock(double systemStock) {
        this.systemStock = systemStock;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns null rather than 0.0 when no override is stored, so the difference between unset and
     * zero survives.
     */
    @Override
    public Double realmGet$costOverride() {
        return costOverride;
    }

    /**
     * Assigns the primary key without any check; a duplicate uuid is only refused by Realm when
     * the object is written, not here.
     */
    @Override
    public void realmSet$uuid(String s) {
        uuid = s;
    }

    @Override
    public double realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$productName(String s) {
        productName = s;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$lineTotal(double lineTotal) {
        this.lineTotal = lineTotal;
    }

    @Override
    public void realmSet$updatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Sets the value getRowId returns; nothing here derives it from uuid or sequence.
     */
    @Override
    public void realmSet$rowId(long l) {
        rowId = l;
    }

    @Override
    public String realmGet$itemCode() {
        return itemCode;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * Sets created only; updatedDate is a separate field and is not touched here.
     */
    @Override
    public void realmSet$created(Date created) {
        this.created = created;
    }

    @Override
    public double realmGet$quantityBefore() {
        // Returns 0.0 until realmSet$quantityBefore stores a value; since no field is computed
        // from others, quantityBefore, quantityAfter and the variance fields stay consistent only
        // if callers keep them so.
        return quantityBefore;
    }
}
