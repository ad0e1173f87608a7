/*
 * Stores one received line as a Realm row keyed by a random UUID. The row is built from a
 * WeightedItemDetails and then filled in through setters for quantities, costs, batch and storage.
 * Each apply method copies one group of values from an interface view of an item (labels, address,
 * dated entry or item) and clears that whole group when given null. Public getters and setters
 * never use fields directly; they go through realmGet$/realmSet$ pairs whose names differ from the
 * fields behind them, so getShortName reads itemCode and setTaxValue writes enterCost. The
 * FullItem and Item getters return what the copying methods stored, so an instance can be passed
 * where the source item's interfaces are expected.
 */
package app.receiving.model;

import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.Item;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;

import io.realm.RealmModel;
import io.realm.app_receiving_model_BasketItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class BasketItem implements RealmModel, FullItem, Item, app_receiving_model_BasketItemRealmProxyInterface {
    private double uomQuantity;
    private double quantityReceived;
    private double enterCost;
    private double discountPercentage;
    private double totalDiscountAmount;
    private double totalCost;
    private String itemRemark;
    private Long referenceItemId;
    /**
     * Primary key; the full constructor fills it with a random UUID string.
     */
    @PrimaryKey
    private String uid;
    private String sessionUid;
    private String receivingItemUid;
    private double quantity;
    private String batchRemark;
    private long itemId;
    private int stockType;
    private String itemName;
    private String itemCode;
    private String itemType;
    private String alternateLookup;
    private boolean batchControl;
    private String batchNumber;
    private String batchOutletId;
    private Date batchExpiry;
    private String matrixBarcode;
    private String matrixX;
    private String matrixY;
    private String serialNumber;
    private String alternateSerialNumber;
    private long storageId;
    private String storageName;
    private String storageOutletId;
    private Long packageId;
    private String uom;

    /**
     * Leaves uid null, so a row built this way has no key until realmSet$uuid runs.
     */
    @Deprecated
    public BasketItem() {
        // a managed proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The one item argument is also an ItemLabels, Address, DatedEntry and Item, since it is
     * handed to all four apply methods. It is dereferenced first by copyFromItem, so each apply
     * method takes its copying branch. productCode lands in sessionUid and title in
     * receivingItemUid.
     */
    public BasketItem(String productCode, String title, WeightedItemDetails item) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A new random UUID on every construction keeps the primary key distinct even for two
        // lines built from the same item.
        realmSet$uuid(UUID.randomUUID().toString());
        realmSet$productCode(productCode);
        realmSet$title(title);
        copyFromItem(item);
        applyVariant(item);
        applyProductDetails(item);
        // Currency is passed as null, so batchRemark starts null even though the tag, label and
        // date are copied; setCurrencyCode can fill it afterwards.
        applyDelivery(item, null);
        applyVersionInfo(item);
    }

    /**
     * Copies the base identity: itemId, the stock type's int id into stockType, full name into
     * itemName, short name into itemCode, description into itemType, note into alternateLookup and
     * the batch flag into batchControl. item.getItemType() must not be null, because its id is
     * read directly.
     */
    private void copyFromItem(BaseItem item) {
        realmSet$rowId(item.getItemId());
        realmSet$status(item.getItemType().getId());
        realmSet$category(item.getFullName());
        realmSet$brand(item.getShortName());
        realmSet$sku(item.getDescription());
        realmSet$label(item.getNote());
        realmSet$active(item.isBatch());
    }

    /**
     * Reads discountPercentage, which setSubtotalValue writes.
     */
    public double getSubtotal() {
        return realmGet$subtotal();
    }

    public Long getSerial() {
        return realmGet$serialNumber();
    }

    public double getTotalCost() {
        return realmGet$total();
    }

    @Override
    public String getShortName() {
        return realmGet$brand();
    }

    public String getUuidText() {
        return realmGet$uuid();
    }

    @Override
    public String getFullName() {
        return realmGet$category();
    }

    public String getRemarkLabel() {
        return realmGet$remark();
    }

    @Override
    public String getDescription() {
        return realmGet$sku();
    }

    public double getUnitPriceValue() {
        return realmGet$unitPrice();
    }

    @Override
    public String getLine1() {
        return realmGet$color();
    }

    /**
     * Fills the batch group: tag into batchOutletId, label into batchNumber, date into batchExpiry
     * and the separate currency argument into batchRemark. A null entry sets all four to null,
     * including currency even when one was passed.
     */
    public void applyDelivery(DatedEntry deliveryStatus, String currency) {
        if (deliveryStatus == null) {
            realmSet$variant(null);
            realmSet$itemLabel(null);
            realmSet$createdAt(null);
            realmSet$currency(null);
        } else {
            realmSet$variant(deliveryStatus.getTag());
            realmSet$itemLabel(deliveryStatus.getLabel());
            realmSet$createdAt(deliveryStatus.getDate2());
            realmSet$currency(currency);
        }
    }

    /**
     * Writes batchRemark, the same field applyDelivery overwrites, so this must run after
     * applyDelivery for its value to remain.
     */
    public void setCurrencyCode(String currencyRate) {
        realmSet$currency(currencyRate);
    }

    @Override
    public String getZip() {
        return realmGet$zip();
    }

    /**
     * Writes totalDiscountAmount, which getTaxCode, getShippingCost and getDiscount all read back.
     */
    public void setShippingValue(double shipping) {
        realmSet$shipping(shipping);
    }

    @Override
    public String getNote() {
        return realmGet$label();
    }

    @Override
    public Date getDate2() {
        return realmGet$createdAt();
    }

    @Override
    public String getCode() {
        return realmGet$model();
    }

    public void setTaxValue(double tax) {
        realmSet$tax(tax);
    }

    public void updateNotes(String notes) {
        realmSet$notes(notes);
    }

    /**
     * Copies line1 into matrixBarcode, city into matrixX and zip into matrixY; null clears all
     * three.
     */
    public void applyProductDetails(Address itemDetail) {
        if (itemDetail == null) {
            realmSet$color(null);
            realmSet$size(null);
            realmSet$zip(null);
        } else {
            realmSet$color(itemDetail.getLine1());
            realmSet$size(itemDetail.getCity());
            realmSet$zip(itemDetail.getZip());
        }
    }

    /**
     * Writes the Long packageId, which getSerial and getPackageId return.
     */
    public void setSerialValue(Long serial) {
        realmSet$serialNumber(serial);
    }

    @Override
    public String getCode2() {
        return realmGet$supplier();
    }

    /**
     * Writes quantity, returned by both getWeightAmount and getQuantity.
     */
    public void setWeightValue(double weight) {
        realmSet$weight(weight);
    }

    /**
     * Writes quantityReceived, returned by getDiscountAmount and getBaseQuantity.
     */
    public void setDiscountValue(double discount) {
        realmSet$discount(discount);
    }

    @Override
    public String getTag() {
        return realmGet$variant();
    }

    /**
     * Stores the value in referenceItemId, which getBatchLabel returns.
     */
    public void setSequence(Long batchNumber) {
        realmSet$batchNumber(batchNumber);
    }

    /** The storage (cell) the line is received into. */
    public void setStorageId(Long storageId) {
        // A null id is stored as 0, the value applyVersionInfo also uses for no storage. This
        // write replaces storageId but leaves the storageName and storageOutletId set there
        // unchanged.
        realmSet$version(storageId == null ? 0L : storageId);
    }

    /** The outlet of the line's batch. */
    public void setOutletId(String outletId) {
        // Writes batchOutletId, the field applyDelivery fills from the entry's tag, so whichever
        // of the two runs last decides what getTag returns.
        realmSet$variant(outletId);
    }

    /**
     * Copies the name into serialNumber and the code into alternateSerialNumber; null clears both.
     */
    public void applyVariant(ItemLabels variant) {
        if (variant == null) {
            realmSet$name(null);
            realmSet$model(null);
        } else {
            realmSet$name(variant.getName());
            realmSet$model(variant.getCode());
        }
    }

    public void applyVersionInfo(Item item) {
        // A getId2 of zero or below counts as no storage. For example, 0 sets storageId to 0 and
        // the name and outlet to null, the same result as a null item.
        if (item != null && item.getId2() > 0L) {
            realmSet$version(item.getId2());
            realmSet$secondaryCode(item.getTitle());
            realmSet$supplier(item.getCode2());
        } else {
            realmSet$version(0L);
            realmSet$secondaryCode(null);
            realmSet$supplier(null);
        }
    }

    public void setSubtotalValue(double subtotal) {
        realmSet$subtotal(subtotal);
    }

    public void setTotalValue(double total) {
        realmSet$total(total);
    }

    /**
     * Writes uom, returned by getRemarkLabel and getUom.
     */
    public void setRemarkValue(String remark) {
        realmSet$remark(remark);
    }

    public void setUnitPriceValue(double unitPrice) {
        realmSet$unitPrice(unitPrice);
    }

    public String getCurrencyCode() {
        return realmGet$currency();
    }

    /**
     * Returns totalDiscountAmount as set by setShippingValue, not a code.
     */
    public double getTaxCode() {
        return realmGet$shipping();
    }

    @Override
    public long getItemId() {
        return realmGet$rowId();
    }

    @Override
    public boolean isBatch() {
        return realmGet$active();
    }

    @Override
    public StockType getItemType() {
        // Rebuilds the enum from the int id that copyFromItem stored.
        return StockType.getEnum(realmGet$status());
    }

    @Override
    public String getLabel() {
        return realmGet$itemLabel();
    }

    public double getTaxAmount() {
        return realmGet$tax();
    }

    public String getNotesText() {
        return realmGet$notes();
    }

    public double getWeightAmount() {
        return realmGet$weight();
    }

    @Override
    public String getCity() {
        return realmGet$size();
    }

    @Override
    public String getTitle() {
        return realmGet$secondaryCode();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public long getId2() {
        return realmGet$version();
    }

    public double getDiscountAmount() {
        return realmGet$discount();
    }

    // The received note's names for the same fields (as the receiving editor posts them).
    public double getCost() {
        // Returns enterCost, written by setTaxValue.
        return getTaxAmount();
    }

    public String getUom() {
        return getRemarkLabel();
    }

    public double getQuantity() {
        // Returns quantity, written by setWeightValue.
        return getWeightAmount();
    }

    public String getRemark() {
        // Returns itemRemark, written by updateNotes.
        return getNotesText();
    }

    public Long getPackageId() {
        return getSerial();
    }

    public double getUomRate() {
        // Returns uomQuantity, written by setUnitPriceValue.
        return getUnitPriceValue();
    }

    public double getBaseQuantity() {
        return getDiscountAmount();
    }

    public double getDiscount() {
        // Goes through getShippingCost and getTaxCode to totalDiscountAmount.
        return getShippingCost();
    }

    public double getShippingCost() {
        return getTaxCode();
    }

    public String getTitleText() {
        // Returns receivingItemUid, which the constructor fills from its title argument.
        return realmGet$title();
    }

    public Long getBatchLabel() {
        return realmGet$batchNumber();
    }

    /**
     * The productCode pair is backed by sessionUid. This pair, like every realmGet$/realmSet$
     * method below, reads or writes exactly one field, and that field's name need not match the
     * accessor's.
     */
    @Override
    public String realmGet$productCode() {
        return sessionUid;
    }

    /**
     * The version accessors hold storageId, which setStorageId, applyVersionInfo and getId2 share.
     */
    @Override
    public void realmSet$version(long version) {
        this.storageId = version;
    }

    @Override
    public void realmSet$supplier(String supplier) {
        this.storageOutletId = supplier;
    }

    @Override
    public long realmGet$version() {
        return storageId;
    }

    @Override
    public String realmGet$sku() {
        return itemType;
    }

    @Override
    public String realmGet$category() {
        return itemName;
    }

    @Override
    public void realmSet$secondaryCode(String secondaryCode) {
        this.storageName = secondaryCode;
    }

    @Override
    public String realmGet$supplier() {
        return storageOutletId;
    }

    @Override
    public String realmGet$secondaryCode() {
        return storageName;
    }

    @Override
    public void realmSet$category(String category) {
        this.itemName = category;
    }

    @Override
    public String realmGet$label() {
        return alternateLookup;
    }

    @Override
    public Long realmGet$batchNumber() {
        return referenceItemId;
    }

    @Override
    public void realmSet$title(String title) {
        this.receivingItemUid = title;
    }

    @Override
    public void realmSet$label(String label) {
        this.alternateLookup = label;
    }

    /**
     * The unitPrice accessors hold uomQuantity.
     */
    @Override
    public void realmSet$unitPrice(double unitPrice) {
        this.uomQuantity = unitPrice;
    }

    @Override
    public String realmGet$currency() {
        return batchRemark;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.batchControl = active;
    }

    @Override
    public String realmGet$title() {
        return receivingItemUid;
    }

    @Override
    public boolean realmGet$active() {
        return batchControl;
    }

    /**
     * The createdAt accessors hold batchExpiry, the only Date field.
     */
    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.batchExpiry = createdAt;
    }

    @Override
    public double realmGet$unitPrice() {
        return uomQuantity;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.uom = remark;
    }

    @Override
    public String realmGet$remark() {
        return uom;
    }

    @Override
    public String realmGet$model() {
        return alternateSerialNumber;
    }

    @Override
    public void realmSet$name(String name) {
        this.serialNumber = name;
    }

    /**
     * The itemLabel accessors hold the String batchNumber, while the Long batchNumber accessors
     * use referenceItemId.
     */
    @Override
    public void realmSet$itemLabel(String itemLabel) {
        this.batchNumber = itemLabel;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uid = uuid;
    }

    @Override
    public Date realmGet$createdAt() {
        return batchExpiry;
    }

    @Override
    public String realmGet$uuid() {
        return uid;
    }

    @Override
    public void realmSet$model(String model) {
        this.alternateSerialNumber = model;
    }

    @Override
    public void realmSet$rowId(long rowId) {
        this.itemId = rowId;
    }

    @Override
    public String realmGet$itemLabel() {
        return batchNumber;
    }

    @Override
    public long realmGet$rowId() {
        return itemId;
    }

    @Override
    public String realmGet$name() {
        return serialNumber;
    }

    @Override
    public String realmGet$brand() {
        return itemCode;
    }

    @Override
    public double realmGet$shipping() {
        return totalDiscountAmount;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.itemCode = brand;
    }

    @Override
    public void realmSet$total(double total) {
        this.totalCost = total;
    }

    @Override
    public void realmSet$size(String size) {
        this.matrixX = size;
    }

    /**
     * The serialNumber accessors hold the Long packageId; the String serialNumber field is reached
     * through the name accessors instead.
     */
    @Override
    public void realmSet$serialNumber(Long serialNumber) {
        this.packageId = serialNumber;
    }

    @Override
    public String realmGet$color() {
        return matrixBarcode;
    }

    @Override
    public double realmGet$tax() {
        return enterCost;
    }

    @Override
    public void realmSet$color(String color) {
        this.matrixBarcode = color;
    }

    @Override
    public void realmSet$shipping(double shipping) {
        this.totalDiscountAmount = shipping;
    }

    /**
     * The weight accessors hold quantity.
     */
    @Override
    public void realmSet$weight(double weight) {
        this.quantity = weight;
    }

    @Override
    public double realmGet$total() {
        return totalCost;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.matrixY = zip;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.itemRemark = notes;
    }

    @Override
    public double realmGet$weight() {
        return quantity;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.batchRemark = currency;
    }

    @Override
    public String realmGet$notes() {
        return itemRemark;
    }

    @Override
    public String realmGet$size() {
        return matrixX;
    }

    /**
     * The subtotal accessors hold discountPercentage.
     */
    @Override
    public double realmGet$subtotal() {
        return discountPercentage;
    }

    @Override
    public void realmSet$tax(double tax) {
        this.enterCost = tax;
    }

    @Override
    public String realmGet$zip() {
        return matrixY;
    }

    @Override
    public void realmSet$batchNumber(Long batchNumber) {
        this.referenceItemId = batchNumber;
    }

    @Override
    public void realmSet$subtotal(double subtotal) {
        this.discountPercentage = subtotal;
    }

    @Override
    public void realmSet$variant(String variant) {
        this.batchOutletId = variant;
    }

    /**
     * The discount accessors hold quantityReceived.
     */
    @Override
    public void realmSet$discount(double discount) {
        this.quantityReceived = discount;
    }

    @Override
    public int realmGet$status() {
        return stockType;
    }

    @Override
    public double realmGet$discount() {
        return quantityReceived;
    }

    @Override
    public String realmGet$variant() {
        return batchOutletId;
    }

    /**
     * The status accessors hold the stock type's int id as copyFromItem stored it.
     */
    @Override
    public void realmSet$status(int status) {
        this.stockType = status;
    }

    @Override
    public void realmSet$productCode(String productCode) {
        this.sessionUid = productCode;
    }

    @Override
    public Long realmGet$serialNumber() {
        return packageId;
    }

    @Override
    public void realmSet$sku(String sku) {
        this.itemType = sku;
    }
}
