/*
 * Models one expected line of a receiving document: an item identity copied from a BaseItem, an
 * expected quantity, and the BasketItem lines recording what has actually been received against
 * it. Received amounts enter through addReceiveLine or recordReceiveLine. These check the item id
 * and the pending quantity, then call findDetail to look for a BasketItem with the same batch,
 * pricing, serial, matrix and unit keys, and either add weight to it or append a new one.
 * getReceivedTotal and getPendingQuantity read those lines back to tell how much is still
 * outstanding. The FullItem getters map the interface's generic names onto this class's stored
 * fields.
 */
package app.receiving.model;

import android.text.TextUtils;

import app.inventory.model.PackageItem;
import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemDetails;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.session.result.Result;

import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_receiving_model_ReceivingItemRealmProxyInterface;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

/**
 * Realm model for one received item. It keeps its receive lines as BasketItem entries in the
 * batches list, and each accessor goes through a realmGet$ or realmSet$ interface method
 * shown below.
 */
public class ReceivingItem implements RealmModel, FullItem, app_receiving_model_ReceivingItemRealmProxyInterface {
    /**
     * The main constructor sets this to a new unmanaged list. getReceivedTotal iterates it and
     * findDetail dereferences it, so it must be set before either runs.
     */
    private RealmList<BasketItem> batches;
    private boolean batchTracked;
    private String batchNumber;
    private String batchOutletId;
    private Date batchExpiry;
    private String barcode;
    private String itemName;
    private String itemCode;
    private long itemId;
    /**
     * Holds the StockType id written by copyFromItem; getItemType turns it back into the enum with
     * StockType.getEnum.
     */
    private int itemType;
    /**
     * Read only in addReceiveLine, where it refuses changes to an existing matching line; in this
     * class it is written only through realmSet$locked.
     */
    private boolean locked;
    private String matrixBarcode;
    private String outletId;
    private String packageName;
    private Long referenceDocumentId;
    private String serialNumber;
    private String sku;
    private String matrixX;
    private Double unitPrice;
    private double unitCost;
    private double discount;
    private double freightCost;
    private double totalValue;
    private Long storageId;
    private Long packageId;
    private String uid;
    private String receiptId;
    private String reference;
    private String uom;
    /**
     * The expected quantity. When it is exactly 0, addReceiveLine skips the pending-limit check.
     */
    private double quantity;

    /**
     * Used by Realm when it creates instances. It injects the proxy context when needed and leaves
     * batches null and uid unset, unlike the receipt constructor.
     */
    @Deprecated
    public ReceivingItem() {
        if (this instanceof io.realm.internal.RealmObjectProxy)
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Exact comparison, so a tiny nonzero leftover such as 1e-12 does not count as zero.
     */
    public boolean isQuantityZero() {
        return realmGet$quantity() == 0;
    }

    /**
     * A null entry clears all three batch fields together. Otherwise tag, label and date2 go to
     * batchNumber, batchOutletId and batchExpiry, which getTag, getLabel and getDate2 return, so
     * the values read back unchanged.
     */
    public void applyBatch(DatedEntry place) {
        if (place == null) {
            realmSet$batchNumber(null);
            realmSet$batchOutletId(null);
            realmSet$batchExpiry(null);
        } else {
            realmSet$batchNumber(place.getTag());
            realmSet$batchOutletId(place.getLabel());
            realmSet$batchExpiry(place.getDate2());
        }
    }

    @Override
    public String getShortName() {
        return realmGet$itemCode();
    }

    public double getFreightCostValue() {
        return realmGet$freightCost();
    }

    public void updateFreightCost(double d) {
        realmSet$freightCost(d);
    }

    @Override
    public String getFullName() {
        return realmGet$itemName();
    }

    public Double getUnitPriceValue() {
        return realmGet$unitPrice();
    }

    public void updateUnitPrice(Double number) {
        realmSet$unitPrice(number);
    }

    @Override
    public String getDescription() {
        return realmGet$barcode();
    }

    public double getQuantityValue() {
        return realmGet$quantity();
    }

    public void updateQuantity(double d) {
        realmSet$quantity(d);
    }

    @Override
    public String getLine1() {
        return realmGet$matrixBarcode();
    }

    /**
     * A null address clears matrixBarcode, matrixX and reference together. The mapping is line1 to
     * matrixBarcode, city to matrixX and zip to reference.
     */
    public void applyItem(Address address) {
        if (address == null) {
            realmSet$matrixBarcode(null);
            realmSet$matrixX(null);
            realmSet$reference(null);
        } else {
            realmSet$matrixBarcode(address.getLine1());
            realmSet$matrixX(address.getCity());
            realmSet$reference(address.getZip());
        }
    }

    /**
     * Returns the value applyItem stored from the address zip.
     */
    @Override
    public String getZip() {
        return realmGet$reference();
    }

    public Long getSequenceValue() {
        return realmGet$packageId();
    }

    public double getTotalValueAmount() {
        return realmGet$totalValue();
    }

    public Long getStorageIdValue() {
        return realmGet$packageId();
    }

    public void updateSequence(Long number) {
        realmSet$packageId(number);
    }

    @Override
    public String getNote() {
        return realmGet$sku();
    }

    /**
     * Example: quantity 10 with received lines of 4 and 3 gives 3. The result goes negative when
     * ignorePendingLimit has let more than the expected quantity in.
     */
    public double getPendingQuantity() {
        return getQuantityValue() - getReceivedTotal();
    }

    @Override
    public Date getDate2() {
        return realmGet$batchExpiry();
    }

    @Override
    public String getCode() {
        return realmGet$packageName();
    }

    public void updateBatches(RealmList<BasketItem> list) {
        realmSet$batches(list);
    }

    public void updatePackageId(Long number) {
        realmSet$referenceDocumentId(number);
    }

    public void updateStorageId(Long number) {
        realmSet$storageId(number);
    }

    public void updateOutletId(String s) {
        realmSet$outletId(s);
    }

    /**
     * A null argument clears both fields. Otherwise the name goes to serialNumber and the code to
     * packageName, read back by getName and getCode.
     */
    public void applyPackage(ItemLabels itemLabels) {
        if (itemLabels == null) {
            realmSet$serialNumber(null);
            realmSet$packageName(null);
        } else {
            realmSet$serialNumber(itemLabels.getName());
            realmSet$packageName(itemLabels.getCode());
        }
    }

    public void updateType(int type) {
        realmSet$itemType(type);
    }

    public void updateTotalValue(double d) {
        realmSet$totalValue(d);
    }

    @Override
    public String getTag() {
        return realmGet$batchNumber();
    }

    public void updateRemark(String s) {
        realmSet$uom(s);
    }

    public void updateUnitCost(double d) {
        realmSet$unitCost(d);
    }

    public void updateDiscount(double d) {
        realmSet$discount(d);
    }

    @Override
    public long getItemId() {
        return realmGet$itemId();
    }

    @Override
    public boolean isBatch() {
        return realmGet$batchTracked();
    }

    @Override
    public StockType getItemType() {
        return StockType.getEnum(realmGet$itemType());
    }

    @Override
    public String getLabel() {
        return realmGet$batchOutletId();
    }

    /**
     * The mapping mirrors the FullItem getters: full name to itemName, short name to itemCode,
     * description to barcode and note to sku. Copying from another ReceivingItem therefore
     * reproduces these fields.
     */
    private void copyFromItem(BaseItem baseItem) {
        realmSet$itemId(baseItem.getItemId());
        realmSet$itemType(baseItem.getItemType().getId());
        realmSet$itemName(baseItem.getFullName());
        realmSet$itemCode(baseItem.getShortName());
        realmSet$barcode(baseItem.getDescription());
        realmSet$sku(baseItem.getNote());
        realmSet$batchTracked(baseItem.isBatch());
    }

    /**
     * Adds weight to a matching BasketItem, or appends a new one. It returns a failure Result and
     * leaves the list unchanged when the item id differs, or when the
     * pending limit is exceeded. A locked item is only refused when a matching line exists.
     */
    Result addReceiveLine(WeightedItemDetails weightedItemDetails,
                          Double tax,
                          String uom,
                          PackageItem packageItem,
                          Double subtotal,
                          Double shipping,
                          String notes,
                          boolean matchPackage,
                          boolean ignorePendingLimit) {
        // Both early checks return a failed Result before anything is written, so a refused call
        // leaves the item and its lines untouched.
        if (realmGet$itemId() != weightedItemDetails.getItemId())
            return Result.failure("Cannot add a different item");
        // The limit applies only when ignorePendingLimit is false and quantity is nonzero.
        // Example: quantity 10 with 7 already received leaves 3 pending; adding 4 fails and adding
        // 3 passes, because the test is strictly greater. The weight is compared as given, before
        // any package amount multiplies it.
        if (!(ignorePendingLimit || realmGet$quantity() == 0) && weightedItemDetails.getWeight() > getPendingQuantity()) {
            return Result.failure("Item '" + weightedItemDetails.getFullName() + " (" + weightedItemDetails.getShortName() + ")' quantity to add exceed its pending receive quantity");
        }
        // findDetail returns null whenever the batches list is unmanaged, so on an unsaved item
        // every call appends a new line.
        BasketItem detail = findDetail(weightedItemDetails, uom, packageItem, matchPackage);
        if (detail != null) {
            if (realmGet$locked())
                return Result.failure(String.format("Item '%s' is locked and its content is not modifiable", realmGet$itemName()));
            // These three values are read from the existing line before any of its setters run
            // below.
            BigDecimal taxAmount = new BigDecimal(detail.getTaxAmount());
            BigDecimal weightAmount = new BigDecimal(detail.getWeightAmount());
            BigDecimal weight = new BigDecimal(weightedItemDetails.getWeight());
            // Without a package the multiplier is 1, so the base quantity equals the accumulated
            // weight.
            double packageAmount = 1.0d;
            if (packageItem != null)
                packageAmount = packageItem.getAmount();
            BigDecimal amount = new BigDecimal(packageAmount);
            // Only the weight accumulates. Example: existing weight 2 plus 3 added gives 5; with a
            // package amount of 6 the base quantity is 30, and a line tax amount of 1.5 gives a
            // line total of 45. BigDecimal keeps each product exact until doubleValue converts it
            // back.
            BigDecimal newWeight = weightAmount.add(weight);
            BigDecimal baseQuantity = newWeight.multiply(amount);
            BigDecimal lineTotal = taxAmount.multiply(baseQuantity);
            double newWeightValue = newWeight.doubleValue();
            double baseQuantityValue = baseQuantity.doubleValue();
            double lineTotalValue = lineTotal.doubleValue();
            detail.setWeightValue(newWeightValue);
            // The remaining fields are overwritten with this call's values rather than combined
            // with the old ones. A null tax, subtotal or shipping becomes 0, and a missing package
            // gives serial -1 and the uom as the remark.
            detail.setTaxValue(tax == null ? 0.0d : tax.doubleValue());
            detail.setSerialValue(packageItem != null ? packageItem.getLocalId() : -1L);
            detail.setRemarkValue(packageItem != null ? packageItem.getLabel() : uom);
            // The unit price takes the package amount only when it is above 0; otherwise it stores
            // 1.0.
            detail.setUnitPriceValue(packageItem != null && packageItem.getAmount() > 0 ? packageItem.getAmount() : 1.0);
            detail.setSubtotalValue(subtotal != null ? subtotal : 0.0d);
            detail.setShippingValue(shipping != null ? shipping : 0.0d);
            detail.updateNotes(notes);
            // The base quantity goes into the discount value and the BigDecimal line total into
            // the total value.
            detail.setDiscountValue(baseQuantityValue);
            detail.setTotalValue(lineTotalValue);
        } else {
            // The new line carries this item's receiptId and uid, tying it back to its parent.
            BasketItem basketItem = new BasketItem(realmGet$receiptId(), realmGet$uid(), weightedItemDetails);
            basketItem.setWeightValue(weightedItemDetails.getWeight());
            basketItem.setTaxValue(tax == null ? 0.0d : tax.doubleValue());
            double baseQuantity = weightedItemDetails.getWeight();
            // Without a package the line total stays 0 and the base quantity is the raw weight.
            // With a package, weight 2 and amount 12 give a base quantity of 24, and the total is
            // that times the line's tax amount.
            double lineTotal = 0.0d;
            if (packageItem != null) {
                BigDecimal taxAmount = new BigDecimal(basketItem.getTaxAmount());
                BigDecimal quantityInUnits = new BigDecimal(baseQuantity).multiply(new BigDecimal(packageItem.getAmount()));
                BigDecimal total = quantityInUnits.multiply(taxAmount);
                baseQuantity = quantityInUnits.doubleValue();
                lineTotal = total.doubleValue();
            }
            basketItem.setSerialValue(packageItem != null ? packageItem.getLocalId() : -1L);
            basketItem.setRemarkValue(packageItem != null ? packageItem.getLabel() : uom);
            basketItem.setUnitPriceValue(packageItem != null && packageItem.getAmount() > 0 ? packageItem.getAmount() : 1.0);
            basketItem.setSubtotalValue(subtotal != null ? subtotal : 0.0d);
            basketItem.setShippingValue(shipping != null ? shipping : 0.0d);
            basketItem.updateNotes(notes);
            basketItem.setDiscountValue(baseQuantity);
            basketItem.setTotalValue(lineTotal);
            // On a managed list this append, like the setters above, needs an open Realm write
            // transaction.
            getBatches2().add(basketItem);
        }
        return Result.success();
    }

    /**
     * Builds a Realm query over this item's BasketItem lines and returns the first line whose
     * identifying fields match the incoming details, or null. The field names in the query are
     * BasketItem fields.
     */
    private BasketItem findDetail(ItemDetails itemDetails, String uom, PackageItem packageItem, boolean matchPackage) {
        // Realm can only query a managed list, so an item not yet stored never finds a match.
        if (!realmGet$batches().isManaged()) {
            return null;
        }
        RealmQuery query = realmGet$batches().where();
        query.equalTo("itemId", itemDetails.getItemId());
        // Batch items must match batch number and outlet case-insensitively and expiry exactly;
        // other items match only lines with no batch number.
        if (itemDetails.isBatch()) {
            query.equalTo("batchNumber", itemDetails.getLabel(), Case.INSENSITIVE);
            query.equalTo("batchOutletId", itemDetails.getTag(), Case.INSENSITIVE);
            query.equalTo("batchExpiry", itemDetails.getDate2());
        } else {
            query.isNull("batchNumber");
        }
        // Items with pricing match on getId2. All others match only lines whose storageId is 0.
        if (itemDetails.hasPricing()) {
            query.equalTo("storageId", itemDetails.getId2());
        } else {
            query.equalTo("storageId", 0L);
        }
        // Serial and matrix keys work the same way: they must match case-insensitively for that
        // stock type and must be null for any other.
        if (StockType.SERIAL == itemDetails.getItemType()) {
            query.equalTo("serialNumber", itemDetails.getName(), Case.INSENSITIVE);
        } else {
            query.isNull("serialNumber");
        }
        if (StockType.MATRIX == itemDetails.getItemType()) {
            query.equalTo("matrixBarcode", itemDetails.getLine1(), Case.INSENSITIVE);
        } else {
            query.isNull("matrixBarcode");
        }
        // With matchPackage, a NORMAL item that has a package must match both the package label as
        // uom and its local id as packageId.
        if (matchPackage) {
            if (StockType.NORMAL != itemDetails.getItemType() || packageItem == null) {
                // With a package on a non-NORMAL item, or with no uom given, this falls back to
                // the default unit: a uom that is null, empty or "EACH", and a packageId of 1 or
                // null.
                if (packageItem != null || TextUtils.isEmpty(uom)) {
                    query.beginGroup();
                    query.beginGroup();
                    query.isNull("uom");
                    query.or();
                    query.isEmpty("uom");
                    query.or();
                    query.equalTo("uom", "EACH", Case.INSENSITIVE);
                    query.endGroup();
                    query.and();
                    query.beginGroup();
                    query.equalTo("packageId", 1);
                    query.or();
                    query.isNull("packageId");
                    query.endGroup();
                    query.endGroup();
                } else {
                    // With no package and a named uom, the uom must match case-insensitively and
                    // the packageId must be null or 1.
                    query.beginGroup();
                    query.equalTo("uom", uom, Case.INSENSITIVE);
                    query.and();
                    query.beginGroup();
                    query.isNull("packageId");
                    query.or();
                    query.equalTo("packageId", 1);
                    query.endGroup();
                    query.endGroup();
                }
            } else {
                query.beginGroup();
                query.equalTo("uom", packageItem.getLabel(), Case.INSENSITIVE);
                query.and();
                query.equalTo("packageId", packageItem.getLocalId());
                query.endGroup();
            }
        } else if (!TextUtils.isEmpty(uom)) {
            query.equalTo("uom", uom, Case.INSENSITIVE);
        } else {
            query.beginGroup();
            query.isNull("uom");
            query.or();
            query.isEmpty("uom");
            query.or();
            query.equalTo("uom", "EACH", Case.INSENSITIVE);
            query.endGroup();
        }
        return (BasketItem) query.findFirst();
    }

    /**
     * Passes every argument through unchanged and returns the same Result.
     */
    Result recordReceiveLine(WeightedItemDetails weightedItemDetails, Double tax, String uom, PackageItem packageItem, Double subtotal, Double shipping, String notes, boolean matchPackage, boolean ignorePendingLimit) {
        return addReceiveLine(weightedItemDetails, tax, uom, packageItem, subtotal, shipping, notes, matchPackage, ignorePendingLimit);
    }

    public RealmList<BasketItem> getBatches2() {
        return realmGet$batches();
    }

    /**
     * Sums each line's getDiscountAmount as a plain double; an empty list gives 0.0.
     */
    public double getReceivedTotal() {
        double total = 0.0;
        for (BasketItem basketItem : (RealmList<BasketItem>) realmGet$batches()) {
            total += basketItem.getDiscountAmount();
        }
        return total;
    }

    public Long getPackageIdValue() {
        return realmGet$referenceDocumentId();
    }

    public Long getStorageIdValue2() {
        return realmGet$storageId();
    }

    public String getOutletIdValue() {
        return realmGet$outletId();
    }

    @Override
    public String getCity() {
        return realmGet$matrixX();
    }

    public double getDiscountValue() {
        return realmGet$totalValue();
    }

    @Override
    public String getName() {
        return realmGet$serialNumber();
    }

    public String getUidValue() {
        return realmGet$uid();
    }

    public String getRemarkValue() {
        return realmGet$uom();
    }

    public double getUnitCostValue() {
        return realmGet$unitCost();
    }

    public double getDiscountAmount() {
        return realmGet$discount();
    }

    // The received note's names for the same fields (as the receiving editor reads them).
    public Double getCost() {
        return getUnitPriceValue();
    }

    public String getUom() {
        return getRemarkValue();
    }

    public RealmList<BasketItem> getDetails() {
        return getBatches2();
    }

    public double getExpectedQuantity() {
        return getQuantityValue();
    }

    public double getUomRate() {
        return getUnitCostValue();
    }

    public Long getPackageId() {
        return getSequenceValue();
    }

    public Long getReferenceLineId() {
        return getPackageIdValue();
    }

    public String getLineId() {
        return getUidValue();
    }

    public double getDiscount() {
        return getDiscountValue();
    }

    public double getTaxAmount() {
        return getFreightCostValue();
    }

    public String getRemark() {
        return getOutletIdValue();
    }

    /**
     * Runs the proxy injection before any field write. A fresh random uid is made on each call, so
     * two items built from the same BaseItem still differ.
     */
    public ReceivingItem(String receiptId, BaseItem baseItem) {
        if (this instanceof io.realm.internal.RealmObjectProxy)
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        realmSet$uid(UUID.randomUUID().toString());
        realmSet$receiptId(receiptId);
        realmSet$batches(new RealmList<BasketItem>());
        // A null baseItem throws NullPointerException here, after uid, receiptId and batches are
        // already set on this instance.
        copyFromItem(Objects.requireNonNull(baseItem));
    }

    /**
     * On a managed object, Realm's generated proxy subclass overrides these realmGet$ and
     * realmSet$ methods to read and write the database. These bodies only touch the fields, which
     * is all an unmanaged instance sees.
     */
    @Override
    public String realmGet$receiptId() {
        return receiptId;
    }

    @Override
    public void realmSet$locked(boolean value) {
        locked = value;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public String realmGet$itemName() {
        return itemName;
    }

    @Override
    public void realmSet$itemName(String s) {
        itemName = s;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public Long realmGet$storageId() {
        return storageId;
    }

    @Override
    public boolean realmGet$locked() {
        return locked;
    }

    @Override
    public void realmSet$unitPrice(Double d) {
        unitPrice = d;
    }

    @Override
    public void realmSet$sku(String s) {
        sku = s;
    }

    @Override
    public void realmSet$discount(double d) {
        discount = d;
    }

    @Override
    public void realmSet$batches(RealmList list) {
        batches = list;
    }

    @Override
    public void realmSet$batchTracked(boolean value) {
        batchTracked = value;
    }

    @Override
    public double realmGet$quantity() {
        return quantity;
    }

    @Override
    public boolean realmGet$batchTracked() {
        return batchTracked;
    }

    @Override
    public void realmSet$batchExpiry(Date date) {
        batchExpiry = date;
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    @Override
    public void realmSet$uom(String s) {
        uom = s;
    }

    @Override
    public String realmGet$uom() {
        return uom;
    }

    @Override
    public String realmGet$packageName() {
        return packageName;
    }

    @Override
    public void realmSet$unitCost(double d) {
        unitCost = d;
    }

    @Override
    public void realmSet$serialNumber(String s) {
        serialNumber = s;
    }

    @Override
    public double realmGet$unitCost() {
        return unitCost;
    }

    @Override
    public void realmSet$batchOutletId(String s) {
        batchOutletId = s;
    }

    @Override
    public void realmSet$uid(String s) {
        uid = s;
    }

    @Override
    public Date realmGet$batchExpiry() {
        return batchExpiry;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$packageName(String s) {
        packageName = s;
    }

    @Override
    public void realmSet$itemId(long id) {
        itemId = id;
    }

    @Override
    public String realmGet$batchOutletId() {
        return batchOutletId;
    }

    @Override
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public String realmGet$itemCode() {
        return itemCode;
    }

    @Override
    public double realmGet$freightCost() {
        return freightCost;
    }

    @Override
    public void realmSet$itemCode(String s) {
        itemCode = s;
    }

    @Override
    public void realmSet$totalValue(double d) {
        totalValue = d;
    }

    @Override
    public void realmSet$matrixX(String s) {
        matrixX = s;
    }

    @Override
    public void realmSet$packageId(Long l) {
        packageId = l;
    }

    @Override
    public String realmGet$matrixBarcode() {
        return matrixBarcode;
    }

    @Override
    public Double realmGet$unitPrice() {
        return unitPrice;
    }

    @Override
    public void realmSet$matrixBarcode(String s) {
        matrixBarcode = s;
    }

    @Override
    public void realmSet$freightCost(double d) {
        freightCost = d;
    }

    @Override
    public double realmGet$totalValue() {
        return totalValue;
    }

    @Override
    public void realmSet$reference(String s) {
        reference = s;
    }

    @Override
    public RealmList realmGet$batches() {
        return batches;
    }

    @Override
    public Long realmGet$referenceDocumentId() {
        return referenceDocumentId;
    }

    @Override
    public void realmSet$outletId(String s) {
        outletId = s;
    }

    @Override
    public void realmSet$referenceDocumentId(Long l) {
        referenceDocumentId = l;
    }

    @Override
    public String realmGet$matrixX() {
        return matrixX;
    }

    @Override
    public void realmSet$quantity(double d) {
        quantity = d;
    }

    @Override
    public String realmGet$outletId() {
        return outletId;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$storageId(Long l) {
        storageId = l;
    }

    @Override
    public void realmSet$batchNumber(String s) {
        batchNumber = s;
    }

    @Override
    public int realmGet$itemType() {
        return itemType;
    }

    @Override
    public String realmGet$batchNumber() {
        return batchNumber;
    }

    @Override
    public void realmSet$itemType(int type) {
        itemType = type;
    }

    @Override
    public void realmSet$receiptId(String s) {
        receiptId = s;
    }

    @Override
    public Long realmGet$packageId() {
        return packageId;
    }

    @Override
    public void realmSet$barcode(String s) {
        barcode = s;
    }
}
