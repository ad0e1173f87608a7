/*
 * Realm model for one stock-take line with product identity, quantities, costs, prices, tax, dates
 * and sync bookkeeping, keyed by a String uid primary key. Values enter through the public
 * setters, which forward to realmSet$ overrides, and are read back only through realmGet$
 * overrides, because the class has no get-prefixed getters. No method derives one field from
 * another, so variance, adjustment and the money totals are stored exactly as set. The long
 * constructor is the one path that gives a new record both a recordId and a random uid.
 */
package app.group;

import io.realm.RealmModel;
import io.realm.app_group_StockTakeRecordRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Persisted stock-take data.
 */
public class StockTakeRecord implements RealmModel, app_group_StockTakeRecordRealmProxyInterface {
    /**
     * Every field is read and written only through the app_group_StockTakeRecordRealmProxyInterface accessor overrides below; the public
     * setters delegate to those overrides instead of assigning fields directly.
     */
    @PrimaryKey
    private String uid;
    /**
     * The identity and description strings below stay null until their setters run.
     */
    private String productName;
    private String sku;
    private String barcode;
    private String size;
    private String category;
    /**
     * reorderLevel, minQty and maxQty are separate doubles; nothing checks that minQty is at most
     * maxQty or ties reorderLevel to either, so setMinQty(5) followed by setMaxQty(2) is stored as
     * given.
     */
    private double reorderLevel;
    private String lot;
    private String shelf;
    /**
     * variance is not computed: setting countedQuantity to 12 and systemQuantity to 10 leaves
     * variance at 0.0 until setVariance(2) is called.
     */
    private double variance;
    private double expectedQty;
    private double minQty;
    private String label;
    private double maxQty;
    private double freight;
    private double budget;
    /**
     * version is a plain long; no method here increments it on change.
     */
    private long version;
    private double landedCost;
    private String memo;
    private String pack;
    private String externalRef;
    private double listPrice;
    private String hsnCode;
    private String serialNumber;
    private String location;
    /**
     * issueDate is a java.util.Date that stays null until it is set.
     */
    private Date issueDate;
    /**
     * voided is only a flag; nothing in this class skips or alters other fields when it is true.
     */
    private boolean voided;
    private double priceOverride;
    private String remark;
    private String unit;
    private String batchNumber;
    /**
     * syncedAt is a long, not a Date, and is stored unchanged; the class attaches no unit to it.
     */
    private long syncedAt;
    private double unitCost;
    /**
     * counted is independent of countedQuantity and countedAt; setting one updates neither of the
     * others.
     */
    private boolean counted;
    private double reserve;
    private String checksum;
    private String supplier;
    private double countedQuantity;
    private double systemQuantity;
    private String reference;
    private String department;
    /**
     * recordId is a long separate from uid; only uid is the primary key, so nothing here stops two
     * records from sharing a recordId.
     */
    private long recordId;
    /**
     * countedAt stays null until setCountedAt is called; setCounted(true) does not fill it.
     */
    private Date countedAt;
    private String taxCode;
    private double weight;
    private String internalNote;
    private String deviceId;
    private String state;
    private double lastCost;
    private String description;
    private double adjustment;
    /**
     * lineNumber is an int while recordId and version are longs, so assigned values must fit the
     * int range.
     */
    private int lineNumber;
    private double tax;
    private String gtin;
    private String reasonCode;
    /**
     * discount, tax, grossAmount and netAmount are independent: with grossAmount 100 and discount
     * 10, netAmount remains 0.0 until setNetAmount is called.
     */
    private double discount;
    private String code;
    private double grossAmount;
    /**
     * totalValue is not derived from countedQuantity and unitCost; for example 4 units at 2.5
     * leave it at 0.0 unless setTotalValue(10) is called.
     */
    private double totalValue;
    private double retailPrice;
    private double netAmount;

    /**
     * Leaves uid null and recordId 0; a record built this way needs realmSet$uid and realmSet$recordId called before it
     * can be found by uid.
     */
    public StockTakeRecord() {
    }

    /**
     * Each call draws a new random UUID, so two records built with the same recordId still get
     * different uids and can both be stored under the primary key.
     */
    public StockTakeRecord(long recordId) {
        realmSet$recordId(recordId);
        realmSet$uid(UUID.randomUUID().toString());
    }

    /**
     * The setters from here on each forward to the matching realmSet$ override, so changing an
     * override changes the setter's effect too.
     */
    public void setFreight(double freight) {
        realmSet$freight(freight);
    }

    /**
     * weight is a bare double with no unit attached, and negative values are kept.
     */
    public void setWeight(double weight) {
        realmSet$weight(weight);
    }

    public void setExternalRef(String externalRef) {
        realmSet$externalRef(externalRef);
    }

    public void setLot(String lot) {
        realmSet$lot(lot);
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    /**
     * Writes countedQuantity only; systemQuantity, variance and counted keep the values they had.
     */
    public void setCountedQuantity(double countedQuantity) {
        realmSet$countedQuantity(countedQuantity);
    }

    public void setSystemQuantity(double systemQuantity) {
        realmSet$systemQuantity(systemQuantity);
    }

    public void setCountedAt(Date countedAt) {
        realmSet$countedAt(countedAt);
    }

    /**
     * Updates unitCost only; totalValue and landedCost keep their old values.
     */
    public void setUnitCost(double unitCost) {
        realmSet$unitCost(unitCost);
    }

    /**
     * Sets the flag only; amounts and quantities keep their values when a record is voided.
     */
    public void setVoided(boolean voided) {
        realmSet$voided(voided);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setTaxCode(String taxCode) {
        realmSet$taxCode(taxCode);
    }

    /**
     * Overwrites version with the given value, so a lower number replaces a higher one without any
     * check.
     */
    public void setVersion(long version) {
        realmSet$version(version);
    }

    public void setTotalValue(double totalValue) {
        realmSet$totalValue(totalValue);
    }

    public void setGtin(String gtin) {
        realmSet$gtin(gtin);
    }

    /**
     * barcode, gtin and sku are separate strings; setting one does not fill or check the others.
     */
    public void setBarcode(String barcode) {
        realmSet$barcode(barcode);
    }

    public void setSku(String sku) {
        realmSet$sku(sku);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setMinQty(double minQty) {
        realmSet$minQty(minQty);
    }

    public void setShelf(String shelf) {
        realmSet$shelf(shelf);
    }

    public void setReasonCode(String reasonCode) {
        realmSet$reasonCode(reasonCode);
    }

    /**
     * priceOverride is stored next to listPrice and retailPrice without replacing either, and all
     * three are read back separately.
     */
    public void setPriceOverride(double priceOverride) {
        realmSet$priceOverride(priceOverride);
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    public void setListPrice(double listPrice) {
        realmSet$listPrice(listPrice);
    }

    public void setReference(String reference) {
        realmSet$reference(reference);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setBatchNumber(String batchNumber) {
        realmSet$batchNumber(batchNumber);
    }

    public void setBudget(double budget) {
        realmSet$budget(budget);
    }

    public void setSize(String size) {
        realmSet$size(size);
    }

    public void setRetailPrice(double retailPrice) {
        realmSet$retailPrice(retailPrice);
    }

    public void setUnit(String unit) {
        realmSet$unit(unit);
    }

    public void setExpectedQty(double expectedQty) {
        realmSet$expectedQty(expectedQty);
    }

    public void setReserve(double reserve) {
        realmSet$reserve(reserve);
    }

    public void setPack(String pack) {
        realmSet$pack(pack);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setReorderLevel(double reorderLevel) {
        realmSet$reorderLevel(reorderLevel);
    }

    public void setDiscount(double discount) {
        realmSet$discount(discount);
    }

    /**
     * Does not touch countedAt, which needs its own setCountedAt call.
     */
    public void setCounted(boolean counted) {
        realmSet$counted(counted);
    }

    public void setInternalNote(String internalNote) {
        realmSet$internalNote(internalNote);
    }

    /**
     * Takes a raw long and stores it as is, with no conversion from a Date.
     */
    public void setSyncedAt(long syncedAt) {
        realmSet$syncedAt(syncedAt);
    }

    /**
     * The parameter is an int, so a long value must be narrowed before this call.
     */
    public void setLineNumber(int lineNumber) {
        realmSet$lineNumber(lineNumber);
    }

    /**
     * The override keeps the Date reference passed in, so on an unmanaged record later changes to
     * that Date object show through realmGet$issueDate.
     */
    public void setIssueDate(Date issueDate) {
        realmSet$issueDate(issueDate);
    }

    public void setMaxQty(double maxQty) {
        realmSet$maxQty(maxQty);
    }

    public void setSupplier(String supplier) {
        realmSet$supplier(supplier);
    }

    public void setChecksum(String checksum) {
        realmSet$checksum(checksum);
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setMemo(String memo) {
        realmSet$memo(memo);
    }

    public void setLandedCost(double landedCost) {
        realmSet$landedCost(landedCost);
    }

    /**
     * Accepts any double, negative ones included, and does not compare it with countedQuantity or
     * systemQuantity.
     */
    public void setVariance(double variance) {
        realmSet$variance(variance);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setAdjustment(double adjustment) {
        realmSet$adjustment(adjustment);
    }

    public void setLastCost(double lastCost) {
        realmSet$lastCost(lastCost);
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public void setTax(double tax) {
        realmSet$tax(tax);
    }

    public void setHsnCode(String hsnCode) {
        realmSet$hsnCode(hsnCode);
    }

    /**
     * The netAmount and grossAmount setters each write one field; the pair is never reconciled
     * with tax or discount.
     */
    public void setNetAmount(double netAmount) {
        realmSet$netAmount(netAmount);
    }

    public void setGrossAmount(double grossAmount) {
        realmSet$grossAmount(grossAmount);
    }

    /**
     * The overrides below implement app_group_StockTakeRecordRealmProxyInterface and are the only places that assign or return each field;
     * keep each pair bound to the same field when editing.
     */
    @Override
    public void realmSet$systemQuantity(double systemQuantity) {
        this.systemQuantity = systemQuantity;
    }

    @Override
    public void realmSet$reasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    @Override
    public void realmSet$adjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    /**
     * Returns the stored netAmount, 0.0 if setNetAmount was never called.
     */
    @Override
    public double realmGet$netAmount() {
        return netAmount;
    }

    @Override
    public double realmGet$grossAmount() {
        return grossAmount;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$netAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    @Override
    public double realmGet$retailPrice() {
        return retailPrice;
    }

    /**
     * Returns false for a record whose voided flag was never set.
     */
    @Override
    public boolean realmGet$voided() {
        return voided;
    }

    @Override
    public double realmGet$tax() {
        return tax;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public double realmGet$unitCost() {
        return unitCost;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public double realmGet$maxQty() {
        return maxQty;
    }

    /**
     * May return null, because countedAt has no default Date.
     */
    @Override
    public Date realmGet$countedAt() {
        return countedAt;
    }

    @Override
    public String realmGet$reasonCode() {
        return reasonCode;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public void realmSet$grossAmount(double grossAmount) {
        this.grossAmount = grossAmount;
    }

    /**
     * Returns 0.0 when unset; nothing in the class tells an unset override apart from a real zero
     * override.
     */
    @Override
    public double realmGet$priceOverride() {
        return priceOverride;
    }

    @Override
    public void realmSet$minQty(double minQty) {
        this.minQty = minQty;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$tax(double tax) {
        this.tax = tax;
    }

    @Override
    public void realmSet$budget(double budget) {
        this.budget = budget;
    }

    @Override
    public boolean realmGet$counted() {
        return counted;
    }

    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public double realmGet$minQty() {
        return minQty;
    }

    /**
     * Returns the stored threshold; nothing here compares it with countedQuantity or
     * systemQuantity.
     */
    @Override
    public double realmGet$reorderLevel() {
        return reorderLevel;
    }

    @Override
    public void realmSet$counted(boolean counted) {
        this.counted = counted;
    }

    @Override
    public void realmSet$unitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    @Override
    public double realmGet$landedCost() {
        return landedCost;
    }

    @Override
    public void realmSet$internalNote(String internalNote) {
        this.internalNote = internalNote;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Returns the stored system quantity without any reference to countedQuantity.
     */
    @Override
    public double realmGet$systemQuantity() {
        return systemQuantity;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$shelf(String shelf) {
        this.shelf = shelf;
    }

    @Override
    public void realmSet$lastCost(double lastCost) {
        this.lastCost = lastCost;
    }

    @Override
    public void realmSet$reserve(double reserve) {
        this.reserve = reserve;
    }

    /**
     * Returns null until setExternalRef is called; the value is not validated or formatted.
     */
    @Override
    public String realmGet$externalRef() {
        return externalRef;
    }

    @Override
    public void realmSet$variance(double variance) {
        this.variance = variance;
    }

    @Override
    public void realmSet$supplier(String supplier) {
        this.supplier = supplier;
    }

    @Override
    public double realmGet$reserve() {
        return reserve;
    }

    /**
     * Returns countedQuantity as last set; its default is 0.0, which cannot be told apart from a
     * real count of zero.
     */
    @Override
    public double realmGet$countedQuantity() {
        return countedQuantity;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public String realmGet$supplier() {
        return supplier;
    }

    @Override
    public void realmSet$lot(String lot) {
        this.lot = lot;
    }

    @Override
    public void realmSet$countedQuantity(double countedQuantity) {
        this.countedQuantity = countedQuantity;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.weight = weight;
    }

    /**
     * lastCost, unitCost and landedCost are read back separately; none is updated when another
     * changes.
     */
    @Override
    public double realmGet$lastCost() {
        return lastCost;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public double realmGet$adjustment() {
        return adjustment;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$externalRef(String externalRef) {
        this.externalRef = externalRef;
    }

    @Override
    public String realmGet$lot() {
        return lot;
    }

    /**
     * recordId is read back through realmGet$recordId() and written through realmSet$recordId().
     */
    @Override
    public long realmGet$recordId() {
        return recordId;
    }

    @Override
    public void realmSet$discount(double discount) {
        this.discount = discount;
    }

    @Override
    public String realmGet$shelf() {
        return shelf;
    }

    /**
     * Besides the long constructor, this is the only writer of recordId, since there is no public
     * setRecordId.
     */
    @Override
    public void realmSet$recordId(long recordId) {
        this.recordId = recordId;
    }

    @Override
    public double realmGet$expectedQty() {
        return expectedQty;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    /**
     * uid is read back through realmGet$uid() and written through realmSet$uid(); no setter here forwards to realmSet$uid(), so it
     * is only set by the long constructor or a direct call.
     */
    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$pack() {
        return pack;
    }

    @Override
    public void realmSet$listPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public void realmSet$pack(String pack) {
        this.pack = pack;
    }

    @Override
    public void realmSet$priceOverride(double priceOverride) {
        this.priceOverride = priceOverride;
    }

    /**
     * Returns version as last set, or 0 if it was never set.
     */
    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$issueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    @Override
    public String realmGet$taxCode() {
        return taxCode;
    }

    @Override
    public String realmGet$hsnCode() {
        return hsnCode;
    }

    @Override
    public void realmSet$taxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    @Override
    public void realmSet$expectedQty(double expectedQty) {
        this.expectedQty = expectedQty;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * May return null when no issue date was set.
     */
    @Override
    public Date realmGet$issueDate() {
        return issueDate;
    }

    @Override
    public void realmSet$landedCost(double landedCost) {
        this.landedCost = landedCost;
    }

    /**
     * Returned as stored; this class does no length or check-digit validation.
     */
    @Override
    public String realmGet$gtin() {
        return gtin;
    }

    @Override
    public void realmSet$department(String department) {
        this.department = department;
    }

    @Override
    public double realmGet$listPrice() {
        return listPrice;
    }

    @Override
    public void realmSet$gtin(String gtin) {
        this.gtin = gtin;
    }

    @Override
    public void realmSet$hsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Override
    public void realmSet$checksum(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public void realmSet$reorderLevel(double reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    @Override
    public double realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$sku(String sku) {
        this.sku = sku;
    }

    /**
     * May be null, since neither constructor sets productName.
     */
    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public void realmSet$batchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    /**
     * Returns the stored checksum string; nothing in this class computes it or verifies it against
     * the other fields.
     */
    @Override
    public String realmGet$checksum() {
        return checksum;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public void realmSet$retailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    @Override
    public void realmSet$voided(boolean voided) {
        this.voided = voided;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    /**
     * Returns totalValue as last set; reading it does not recompute anything from quantities or
     * prices.
     */
    @Override
    public double realmGet$totalValue() {
        return totalValue;
    }

    /**
     * Returns 0 until setSyncedAt is called, so a 0 here cannot be told apart from a real stored
     * 0.
     */
    @Override
    public long realmGet$syncedAt() {
        return syncedAt;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$freight(double freight) {
        this.freight = freight;
    }

    /**
     * Returns the int lineNumber, 0 by default.
     */
    @Override
    public int realmGet$lineNumber() {
        return lineNumber;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public double realmGet$freight() {
        return freight;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public void realmSet$totalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public void realmSet$maxQty(double maxQty) {
        this.maxQty = maxQty;
    }

    /**
     * Accepts any int, including zero and negatives; duplicates across records are not checked.
     */
    @Override
    public void realmSet$lineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    /**
     * Returned as stored; internalNote, remark and memo are separate text fields with no shared
     * content.
     */
    @Override
    public String realmGet$internalNote() {
        return internalNote;
    }

    /**
     * code has a writer and a reader (realmGet$code) but no public setter, so it stays null unless realmSet$code() is
     * called directly.
     */
    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$syncedAt(long syncedAt) {
        this.syncedAt = syncedAt;
    }

    @Override
    public String realmGet$batchNumber() {
        return batchNumber;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    /**
     * Keeps the Date reference passed in; passing null clears the timestamp.
     */
    @Override
    public void realmSet$countedAt(Date countedAt) {
        this.countedAt = countedAt;
    }

    @Override
    public double realmGet$budget() {
        return budget;
    }

    /**
     * Reads the stored value only; nothing computes a fallback from the quantities when it was
     * never set.
     */
    @Override
    public double realmGet$variance() {
        return variance;
    }
}
