/*
 * Holds one line of a purchase return as a Realm model, recording the return's uid in returnUid.
 * It implements FullItem, and each interface getter reads a field under another name: getCity
 * reads barcode and getNote reads unit, for example. Because of that mapping, setItem, setAddress,
 * setLabels and setDatedEntry can fill these fields from any FullItem or Address, and reading them
 * back returns the same values. create stores a fresh item in the realm and then fills the managed
 * copy. The alias methods at the end map the names other code uses onto the same fields.
 */
package app.purchasereturn.data;

import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemDetails;
import app.item.ItemLabels;
import app.item.StockType;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.UUID;

public class PurchaseReturnItem implements RealmModel, FullItem {
    private String uid;
    private String returnUid;
    private String productCode;
    private String productName;
    private String displayName;
    private long itemId;
    private double amount;
    private String unit;
    private double unitPrice;
    private double discountAmount;
    private double costPrice;
    private double taxAmount;
    private double lineTotal;
    private double netPrice;
    private String category;
    private String taxCode;
    private String batchNo;
    private String batch;
    private String barcode;
    private String serial;
    private String warehouse;
    private boolean taxable;
    private Date expiryDate;
    private Date lastUpdated;
    private String discountType;
    private Long stockLevel;
    private int itemType;
    private String description;
    public PurchaseReturnItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setUidField(UUID.randomUUID().toString());
    }

    // Stores a new item in the realm, then fills the managed copy from the given details.
    public static PurchaseReturnItem create(Realm realm, String returnUid, ItemDetails details) {
        PurchaseReturnItem item = new PurchaseReturnItem();
        // Replaces the uid the constructor already generated with another random one.
        item.setUidField(UUID.randomUUID().toString());
        item.setReturnUidField(returnUid);
        // Must run inside a write transaction. The later setters target managedItem because edits
        // to item after the copy would not reach the stored object.
        PurchaseReturnItem managedItem = realm.copyToRealm(item);
        managedItem.setItem(details);
        managedItem.setLabels(details);
        managedItem.setAddress(details);
        managedItem.setDatedEntry(details);
        // details.getItemType() must not be null, since setReturnType calls getId on it.
        managedItem.setReturnType(details.getItemType());
        return managedItem;
    }

    @Override
    public long getItemId() {
        return getItemIdField();
    }

    @Override
    public String getShortName() {
        return getProductCodeField();
    }

    /**
     * Answers from the taxable flag.
     */
    @Override
    public boolean isBatch() {
        return isTaxableField();
    }

    /**
     * Turns the stored int back into a StockType; setReturnType stores the id that getEnum
     * reverses here.
     */
    @Override
    public StockType getItemType() {
        return StockType.getEnum(getItemTypeField());
    }

    /**
     * getCity, getLine1 and getZip read barcode, batch and serial, the same three fields
     * setAddress writes.
     */
    @Override
    public String getCity() {
        return getBarcodeField();
    }

    /**
     * Reads taxCode, which setItem fills from the source's getName.
     */
    @Override
    public String getName() {
        return getTaxCodeField();
    }

    @Override
    public String getLine1() {
        return getBatchField();
    }

    @Override
    public String getZip() {
        return getSerialField();
    }

    @Override
    public String getFullName() {
        return getProductNameField();
    }

    @Override
    public String getDescription() {
        return getDescriptionField();
    }

    /**
     * Reads unit; getDate2 and getLabel read lastUpdated and discountType, the three fields
     * setDatedEntry copies.
     */
    @Override
    public String getNote() {
        return getUnitField();
    }

    @Override
    public Date getDate2() {
        return getLastUpdatedField();
    }

    /**
     * getCode and getTag read category and warehouse, the pair setLabels copies.
     */
    @Override
    public String getCode() {
        return getCategoryField();
    }

    @Override
    public String getTag() {
         return getWarehouseField();
    }

    @Override
    public String getLabel() {
         return getDiscountTypeField();
    }

    /**
     * Copies id, short name, full name and name into itemId, productCode, productName and taxCode.
     * A null argument throws here, whereas the three setters below clear their fields on null.
     */
    public void setItem(FullItem item) {
        setItemIdField(item.getItemId());
        setProductCodeField(item.getShortName());
        setProductNameField(item.getFullName());
        setTaxCodeField(item.getName());
    }

    /**
     * On null, clears barcode, batch and serial rather than keeping their old values.
     */
    public void setAddress(Address address) {
        if (address == null) {
            setBarcodeField(null);
            setBatchField(null);
            setSerialField(null);
        } else {
            setBarcodeField(address.getCity());
            setBatchField(address.getLine1());
            setSerialField(address.getZip());
        }
    }

    public void setLabels(FullItem labels) {
        if (labels == null) {
            setCategoryField(null);
            setWarehouseField(null);
        } else {
            setCategoryField(labels.getCode());
            setWarehouseField(labels.getTag());
        }
    }

    public void setDatedEntry(FullItem entry) {
        if (entry == null) {
            setDiscountTypeField(null);
            setLastUpdatedField(null);
            setUnitField(null);
        } else {
            setDiscountTypeField(entry.getLabel());
            setLastUpdatedField(entry.getDate2());
            setUnitField(entry.getNote());
        }
    }

    public String getUid() {
        return getUidField();
    }

    public void setItemId(long itemId) {
        setItemIdField(itemId);
    }

    public void setProductCode(String productCode) {
        setProductCodeField(productCode);
    }

    public void setProductName(String productName) {
        setProductNameField(productName);
    }

    public void setDisplayName(String displayName) {
        setDisplayNameField(displayName);
    }

    public void setAmount(double quantity) {
        setAmountField(quantity);
    }

    public void setUnit(String unit) {
        setUnitField(unit);
    }

    public void setUnitPrice(double unitPrice) {
        setUnitPriceField(unitPrice);
    }

    /**
     * Writes discountAmount, the value PurchaseReturn sums in calculateTotalQuantity and
     * multiplies by net price in calculateTotalValue.
     */
    public void setDiscountAmount(double discountQuantity) {
        setDiscountAmountField(discountQuantity);
    }

    public void setStockLevel(Long stockLevel) {
        setStockLevelField(stockLevel);
    }

    public void setCostPriceValue(double costPrice) {
        setCostPriceField(costPrice);
    }

    public void setTaxAmount(double taxAmount) {
        setTaxAmountField(taxAmount);
    }

    /**
     * When positive, PurchaseReturn.calculateTotalValue applies lineTotal as a percentage of
     * discount amount times net price.
     */
    public void setLineTotal(double totalAmount) {
        setLineTotalField(totalAmount);
    }

    public void setNetPriceValue(double netPrice) {
        setNetPriceField(netPrice);
    }

    public void setCategory(String category) {
        setCategoryField(category);
    }

    public void setTaxCode(String taxCode) {
        setTaxCodeField(taxCode);
    }

    public void setBatchNo(String batchNo) {
        setBatchNoField(batchNo);
    }

    public void setBatch(String batch) {
        setBatchField(batch);
    }

    public void setBarcode(String barcode) {
        setBarcodeField(barcode);
    }

    public void setSerial(String serial) {
        setSerialField(serial);
    }

    public void setWarehouse(String warehouse) {
        setWarehouseField(warehouse);
    }

    public void setTaxable(boolean taxable) {
        setTaxableField(taxable);
    }

    public void setExpiryDate(Date expiryDate) {
        setExpiryDateField(expiryDate);
    }

    public void setLastUpdated(Date priceLastUpdated) {
        setLastUpdatedField(priceLastUpdated);
    }

    public void setDiscountType(String discountType) {
        setDiscountTypeField(discountType);
    }

    /**
     * Stores only the id, and a null returnType throws.
     */
    public void setReturnType(StockType returnType) {
        setItemTypeField(returnType.getId());
    }

    public double getAmount() {
        return getAmountField();
    }

    public String getDisplayName() {
        return getDisplayNameField();
    }

    public double getUnitPrice() {
        return getUnitPriceField();
    }

    public double getDiscountAmountValue() {
        return getDiscountAmountField();
    }

    public Long getStockLevelValue() {
        return getStockLevelField();
    }

    public double getCostPrice() {
        return getCostPriceField();
    }

    public double getTaxAmountValue() {
        return getTaxAmountField();
    }

      public double getNetPrice() {
        return getNetPriceField();
    }

    public String getBatchNo() {
        return getBatchNoField();
    }

    public double getLineTotal() {
        return getLineTotalField();
    }

    public Date getExpiryDate() {
        return getExpiryDateField();
    }

    /**
     * The ...Field accessors from here on touch the fields directly, and the other methods pass
     * through them.
     */
    public void setDiscountAmountField(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Date getLastUpdatedField() {
        return lastUpdated;
    }

    public double getDiscountAmountField() {
        return discountAmount;
    }

    public boolean isTaxableField() {
        return taxable;
    }

    public void setCostPriceField(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setDescriptionField(String description) {
        this.description = description;
    }

    public String getDescriptionField() {
        return description;
    }

    public int getItemTypeField() {
        return itemType;
    }

    public String getUnitField() {
        return unit;
    }

    public void setAmountField(double amount) {
        this.amount = amount;
    }

    public void setItemTypeField(int itemType) {
        this.itemType = itemType;
    }

    public void setTaxableField(boolean taxable) {
        this.taxable = taxable;
    }

    public void setLastUpdatedField(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setStockLevelField(Long stockLevel) {
        this.stockLevel = stockLevel;
    }

    public Long getStockLevelField() {
        return stockLevel;
    }

    public void setUnitPriceField(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setBatchField(String batch) {
        this.batch = batch;
    }

    public void setBarcodeField(String barcode) {
        this.barcode = barcode;
    }

    public void setUnitField(String unit) {
        this.unit = unit;
    }

    public void setSerialField(String serial) {
        this.serial = serial;
    }

    public double getNetPriceField() {
        return netPrice;
    }

    public double getTaxAmountField() {
        return taxAmount;
    }

    public void setWarehouseField(String warehouse) {
        this.warehouse = warehouse;
    }

    public void setUidField(String uid) {
        this.uid = uid;
    }

    public void setItemIdField(long itemId) {
        this.itemId = itemId;
    }

    public String getProductNameField() {
        return productName;
    }

    public void setNetPriceField(double netPrice) {
        this.netPrice = netPrice;
    }

    public double getCostPriceField() {
        return costPrice;
    }

    /**
     * create sets this to the return uid it receives.
     */
    public void setReturnUidField(String returnUid) {
        this.returnUid = returnUid;
    }

    public String getReturnUidField() {
        return returnUid;
    }

    public String getWarehouseField() {
        return warehouse;
    }

    public void setTaxAmountField(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTaxCodeField() {
        return taxCode;
    }

    public Date getExpiryDateField() {
        return expiryDate;
    }

    public void setExpiryDateField(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getSerialField() {
        return serial;
    }

    public void setProductNameField(String productName) {
        this.productName = productName;
    }

    public void setDisplayNameField(String displayName) {
        this.displayName = displayName;
    }

    public String getBarcodeField() {
        return barcode;
    }

    public void setCategoryField(String category) {
        this.category = category;
    }

    public String getProductCodeField() {
        return productCode;
    }

    public String getCategoryField() {
        return category;
    }

    public String getBatchNoField() {
        return batchNo;
    }

    public double getUnitPriceField() {
        return unitPrice;
    }

    public String getUidField() {
        return uid;
    }

    public void setDiscountTypeField(String discountType) {
        this.discountType = discountType;
    }

    public String getBatchField() {
        return batch;
    }

    public String getDisplayNameField() {
        return displayName;
    }

    public void setBatchNoField(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getDiscountTypeField() {
        return discountType;
    }

    public double getAmountField() {
        return amount;
    }

    public void setTaxCodeField(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setProductCodeField(String productCode) {
        this.productCode = productCode;
    }

    public void setLineTotalField(double lineTotal) {
        this.lineTotal = lineTotal;
    }

    public double getLineTotalField() {
        return lineTotal;
    }

    public long getItemIdField() {
        return itemId;
    }

    // Names the screens, presenter and mappers call (ItemModelMapper pairs each with its field).
    public Long getStockLevel() { return getStockLevelValue(); }
    /**
     * Writes the expiryDate field.
     */
    public void setModifiedDate(Date modifiedDate) { setExpiryDate(modifiedDate); }
    public double getNetPriceValue() { return getNetPrice(); }
    /**
     * Returns unitPrice.
     */
    public double getQuantity() { return getUnitPrice(); }
    /**
     * getBatchNumber and getBatch both read discountType through getLabel.
     */
    public String getBatchNumber() { return getLabel(); }
    /**
     * getLotNumber and getSerial both read warehouse through getTag.
     */
    public String getLotNumber() { return getTag(); }
    public StockType getStockType() { return getItemType(); }
    /**
     * getSerialNumber and getSerialNo read taxCode through getName, and getAltSerialNo reads
     * category.
     */
    public String getSerialNumber() { return getName(); }
    public String getSerialNo() { return getName(); }
    public String getAltSerialNo() { return getCode(); }
    public String getSerial() { return getTag(); }
    public String getBatch() { return getLabel(); }
    /**
     * Reads lastUpdated through getDate2.
     */
    public Date getBatchExpiryDate() { return getDate2(); }
    /**
     * getMatrixBarcode, getValueX and getValueY read batch, barcode and serial in that order.
     */
    public String getMatrixBarcode() { return getLine1(); }
    public String getValueX() { return getCity(); }
    public String getValueY() { return getZip(); }
    /**
     * getProductCode and getItemCode both read productCode, and getItemName reads productName.
     */
    public String getProductCode() { return getShortName(); }
    public String getItemName() { return getFullName(); }
    /**
     * Reads displayName.
     */
    public String getMeasureBasis() { return getDisplayName(); }
    /**
     * Returns the same discountAmount value that PurchaseReturn.calculateTotalQuantity sums.
     */
    public double getFilledQuantity() { return getDiscountAmountValue(); }
    public String getItemCode() { return getShortName(); }
    public static PurchaseReturnItem createItem(Realm realm, String returnUid, ItemDetails details) { return create(realm, returnUid, details); }
    /**
     * setAddress accepts item, so every FullItem is also an Address here. A null item throws in
     * setItem before setAddress runs.
     */
    public void copyFromItem(FullItem item) { setItem(item); setAddress(item); }
    public void copyFromOutlet(FullItem labels) { setLabels(labels); }
    public void copyFromWeighted(FullItem entry) { setDatedEntry(entry); }
}
