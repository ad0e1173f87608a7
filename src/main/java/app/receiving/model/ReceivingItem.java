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
import io.realm.v2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

/**
 * Realm model for one received item. It keeps its receive lines as BasketItem entries in the
 * batches list, and each accessor goes through a single-letter or two-letter interface method
 * shown below.
 */
public class ReceivingItem implements RealmModel, FullItem, v2 {
    private RealmList<BasketItem> batches;
    private boolean batchTracked;
    private String batchNumber;
    private String batchOutletId;
    private Date batchExpiry;
    private String barcode;
    private String itemName;
    private String itemCode;
    private long itemId;
    private int itemType;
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
    private double quantity;

    /**
     * No-argument constructor kept for Realm. It only sets up the proxy and leaves batches null.
     */
    @Deprecated
    public ReceivingItem() {
        if (this instanceof io.realm.internal.RealmObjectProxy)
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * Compares the stored quantity exactly with 0. A quantity of 0 also turns off the pending
     * limit in addReceiveLine.
     */
    public boolean isQuantityZero() {
        return T() == 0;
    }

    /**
     * A null entry clears batch number, batch outlet id and batch expiry all together.
     */
    public void applyBatch(DatedEntry place) {
        if (place == null) {
            t(null);
            b0(null);
            V(null);
        } else {
            t(place.getTag());
            b0(place.getLabel());
            V(place.getDate2());
        }
    }

    @Override
    public String getShortName() {
        return g();
    }

    public double getFreightCostValue() {
        return g0();
    }

    public void updateFreightCost(double d) {
        k0(d);
    }

    @Override
    public String getFullName() {
        return G();
    }

    public Double getUnitPriceValue() {
        return j0();
    }

    public void updateUnitPrice(Double number) {
        O(number);
    }

    @Override
    public String getDescription() {
        return F();
    }

    public double getQuantityValue() {
        return T();
    }

    public void updateQuantity(double d) {
        p0(d);
    }

    @Override
    public String getLine1() {
        return j();
    }

    /**
     * A null address clears matrixBarcode, matrixX and reference together. The mapping is line1 to
     * matrixBarcode, city to matrixX and zip to reference.
     */
    public void applyItem(Address address) {
        if (address == null) {
            k(null);
            i(null);
            m(null);
        } else {
            k(address.getLine1());
            i(address.getCity());
            m(address.getZip());
        }
    }

    @Override
    public String getZip() {
        return r();
    }

    public Long getSequenceValue() {
        return y();
    }

    public double getTotalValueAmount() {
        return l0();
    }

    public Long getStorageIdValue() {
        return y();
    }

    public void updateSequence(Long number) {
        i0(number);
    }

    @Override
    public String getNote() {
        return L();
    }

    /**
     * Pending is the ordered quantity minus the received total. For example, 10 - 4 = 6. The
     * result can go negative if more than the quantity was recorded.
     */
    public double getPendingQuantity() {
        return getQuantityValue() - getReceivedTotal();
    }

    @Override
    public Date getDate2() {
        return c0();
    }

    @Override
    public String getCode() {
        return Z();
    }

    public void updateBatches(RealmList<BasketItem> list) {
        R(list);
    }

    public void updatePackageId(Long number) {
        o0(number);
    }

    public void updateStorageId(Long number) {
        s(number);
    }

    public void updateOutletId(String s) {
        o(s);
    }

    /**
     * Name goes to serialNumber and code to packageName, and a null argument clears both.
     */
    public void applyPackage(ItemLabels itemLabels) {
        if (itemLabels == null) {
            a0(null);
            d0(null);
        } else {
            a0(itemLabels.getName());
            d0(itemLabels.getCode());
        }
    }

    public void updateType(int type) {
        w(type);
    }

    public void updateTotalValue(double d) {
        h0(d);
    }

    @Override
    public String getTag() {
        return v();
    }

    public void updateRemark(String s) {
        X(s);
    }

    public void updateUnitCost(double d) {
        a(d);
    }

    public void updateDiscount(double d) {
        Q(d);
    }

    @Override
    public long getItemId() {
        return f();
    }

    @Override
    public boolean isBatch() {
        return U();
    }

    @Override
    public StockType getItemType() {
        return StockType.getEnum(u());
    }

    @Override
    public String getLabel() {
        return e0();
    }

    /**
     * Copies the identity and type fields from the base item. Both itemId and itemType come from
     * this copy.
     */
    private void copyFromItem(BaseItem baseItem) {
        e(baseItem.getItemId());
        w(baseItem.getItemType().getId());
        K(baseItem.getFullName());
        h(baseItem.getShortName());
        z(baseItem.getDescription());
        P(baseItem.getNote());
        S(baseItem.isBatch());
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
        if (f() != weightedItemDetails.getItemId())
            return Result.failure("Cannot add a different item");
        // The pending limit applies only when it is not ignored and the quantity is non-zero. For
        // example, with quantity 10 and 4 received, adding a weight of 7 fails because it is more
        // than the 6 still pending.
        if (!(ignorePendingLimit || T() == 0) && weightedItemDetails.getWeight() > getPendingQuantity()) {
            return Result.failure("Item '" + weightedItemDetails.getFullName() + " (" + weightedItemDetails.getShortName() + ")' quantity to add exceed its pending receive quantity");
        }
        BasketItem detail = findDetail(weightedItemDetails, uom, packageItem, matchPackage);
        if (detail != null) {
            if (N())
                return Result.failure(String.format("Item '%s' is locked and its content is not modifiable", G()));
            // BigDecimal(double) keeps the exact binary value of each double. Rounding happens
            // only in the final doubleValue calls.
            BigDecimal taxAmount = new BigDecimal(detail.getTaxAmount());
            BigDecimal weightAmount = new BigDecimal(detail.getWeightAmount());
            BigDecimal weight = new BigDecimal(weightedItemDetails.getWeight());
            // Without a package, one unit is taken as one base unit.
            double packageAmount = 1.0d;
            if (packageItem != null)
                packageAmount = packageItem.getAmount();
            BigDecimal amount = new BigDecimal(packageAmount);
            // For example, an existing weight of 2 plus 3 gives 5. With a package amount of 12 the
            // base quantity is 60, and the line total is taxAmount × 60.
            BigDecimal newWeight = weightAmount.add(weight);
            BigDecimal baseQuantity = newWeight.multiply(amount);
            BigDecimal lineTotal = taxAmount.multiply(baseQuantity);
            double newWeightValue = newWeight.doubleValue();
            double baseQuantityValue = baseQuantity.doubleValue();
            double lineTotalValue = lineTotal.doubleValue();
            detail.setWeightValue(newWeightValue);
            detail.setTaxValue(tax == null ? 0.0d : tax.doubleValue());
            detail.setSerialValue(packageItem != null ? packageItem.getLocalId() : -1L);
            detail.setRemarkValue(packageItem != null ? packageItem.getLabel() : uom);
            // A package amount of 0 or less falls back to 1.0.
            detail.setUnitPriceValue(packageItem != null && packageItem.getAmount() > 0 ? packageItem.getAmount() : 1.0);
            detail.setSubtotalValue(subtotal != null ? subtotal : 0.0d);
            detail.setShippingValue(shipping != null ? shipping : 0.0d);
            detail.updateNotes(notes);
            // The base quantity is stored with setDiscountValue, and getReceivedTotal sums it back
            // through getDiscountAmount.
            detail.setDiscountValue(baseQuantityValue);
            detail.setTotalValue(lineTotalValue);
        } else {
            // A new line starts at the added weight. The base quantity and line total change only
            // when there is a package, so without a package the line total stays 0.
            BasketItem basketItem = new BasketItem(A(), d(), weightedItemDetails);
            basketItem.setWeightValue(weightedItemDetails.getWeight());
            basketItem.setTaxValue(tax == null ? 0.0d : tax.doubleValue());
            double baseQuantity = weightedItemDetails.getWeight();
            double lineTotal = 0.0d;
            if (packageItem != null) {
                BigDecimal taxAmount = new BigDecimal(basketItem.getTaxAmount());
                // For example, a weight of 3 with a package amount of 12 gives a base quantity of
                // 36.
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
            getBatches2().add(basketItem);
        }
        return Result.success();
    }

    /**
     * Finds the first BasketItem with the same item id, batch, storage, serial, matrix and unit.
     * It returns null when the check on the list fails.
     */
    private BasketItem findDetail(ItemDetails itemDetails, String uom, PackageItem packageItem, boolean matchPackage) {
        if (!m0().isManaged()) {
            return null;
        }
        RealmQuery query = m0().where();
        query.equalTo("itemId", itemDetails.getItemId());
        if (itemDetails.isBatch()) {
            query.equalTo("batchNumber", itemDetails.getLabel(), Case.INSENSITIVE);
            query.equalTo("batchOutletId", itemDetails.getTag(), Case.INSENSITIVE);
            query.equalTo("batchExpiry", itemDetails.getDate2());
        } else {
            // Non-batch items match only lines whose batchNumber is null.
            query.isNull("batchNumber");
        }
        if (itemDetails.hasPricing()) {
            query.equalTo("storageId", itemDetails.getId2());
        } else {
            // Without pricing, only lines with storageId 0 match.
            query.equalTo("storageId", 0L);
        }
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
        // With matchPackage, a NORMAL item that has a package must match uom to the package label
        // and packageId to its local id. Other cases accept either an EACH-style uom, with
        // packageId 1 or null, or the given uom with packageId null or 1.
        if (matchPackage) {
            if (StockType.NORMAL != itemDetails.getItemType() || packageItem == null) {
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
     * Passes every argument through to addReceiveLine unchanged.
     */
    Result recordReceiveLine(WeightedItemDetails weightedItemDetails, Double tax, String uom, PackageItem packageItem, Double subtotal, Double shipping, String notes, boolean matchPackage, boolean ignorePendingLimit) {
        return addReceiveLine(weightedItemDetails, tax, uom, packageItem, subtotal, shipping, notes, matchPackage, ignorePendingLimit);
    }

    public RealmList<BasketItem> getBatches2() {
        return m0();
    }

    /**
     * Sums getDiscountAmount over the batch lines, which is the base quantity set in
     * addReceiveLine. A list with no lines gives 0.
     */
    public double getReceivedTotal() {
        double total = 0.0;
        for (BasketItem basketItem : (RealmList<BasketItem>) m0()) {
            total += basketItem.getDiscountAmount();
        }
        return total;
    }

    public Long getPackageIdValue() {
        return n0();
    }

    public Long getStorageIdValue2() {
        return M();
    }

    public String getOutletIdValue() {
        return q();
    }

    @Override
    public String getCity() {
        return p();
    }

    public double getDiscountValue() {
        return l0();
    }

    @Override
    public String getName() {
        return f0();
    }

    public String getUidValue() {
        return d();
    }

    public String getRemarkValue() {
        return Y();
    }

    public double getUnitCostValue() {
        return b();
    }

    public double getDiscountAmount() {
        return W();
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
     * Gives the item a fresh random uid and an empty batches list, then copies fields from
     * baseItem. A null baseItem throws NullPointerException before any field is copied.
     */
    public ReceivingItem(String receiptId, BaseItem baseItem) {
        if (this instanceof io.realm.internal.RealmObjectProxy)
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        c(UUID.randomUUID().toString());
        x(receiptId);
        R(new RealmList<BasketItem>());
        copyFromItem(Objects.requireNonNull(baseItem));
    }

    @Override
    public String A() {
        return receiptId;
    }

    @Override
    public void B(boolean value) {
        locked = value;
    }

    @Override
    public String F() {
        return barcode;
    }

    @Override
    public String G() {
        return itemName;
    }

    @Override
    public void K(String s) {
        itemName = s;
    }

    @Override
    public String L() {
        return sku;
    }

    @Override
    public Long M() {
        return storageId;
    }

    @Override
    public boolean N() {
        return locked;
    }

    @Override
    public void O(Double d) {
        unitPrice = d;
    }

    @Override
    public void P(String s) {
        sku = s;
    }

    @Override
    public void Q(double d) {
        discount = d;
    }

    @Override
    public void R(RealmList list) {
        batches = list;
    }

    @Override
    public void S(boolean value) {
        batchTracked = value;
    }

    @Override
    public double T() {
        return quantity;
    }

    @Override
    public boolean U() {
        return batchTracked;
    }

    @Override
    public void V(Date date) {
        batchExpiry = date;
    }

    @Override
    public double W() {
        return discount;
    }

    @Override
    public void X(String s) {
        uom = s;
    }

    @Override
    public String Y() {
        return uom;
    }

    @Override
    public String Z() {
        return packageName;
    }

    @Override
    public void a(double d) {
        unitCost = d;
    }

    @Override
    public void a0(String s) {
        serialNumber = s;
    }

    @Override
    public double b() {
        return unitCost;
    }

    @Override
    public void b0(String s) {
        batchOutletId = s;
    }

    @Override
    public void c(String s) {
        uid = s;
    }

    @Override
    public Date c0() {
        return batchExpiry;
    }

    @Override
    public String d() {
        return uid;
    }

    @Override
    public void d0(String s) {
        packageName = s;
    }

    @Override
    public void e(long id) {
        itemId = id;
    }

    @Override
    public String e0() {
        return batchOutletId;
    }

    @Override
    public long f() {
        return itemId;
    }

    @Override
    public String f0() {
        return serialNumber;
    }

    @Override
    public String g() {
        return itemCode;
    }

    @Override
    public double g0() {
        return freightCost;
    }

    @Override
    public void h(String s) {
        itemCode = s;
    }

    @Override
    public void h0(double d) {
        totalValue = d;
    }

    @Override
    public void i(String s) {
        matrixX = s;
    }

    @Override
    public void i0(Long l) {
        packageId = l;
    }

    @Override
    public String j() {
        return matrixBarcode;
    }

    @Override
    public Double j0() {
        return unitPrice;
    }

    @Override
    public void k(String s) {
        matrixBarcode = s;
    }

    @Override
    public void k0(double d) {
        freightCost = d;
    }

    @Override
    public double l0() {
        return totalValue;
    }

    @Override
    public void m(String s) {
        reference = s;
    }

    @Override
    public RealmList m0() {
        return batches;
    }

    @Override
    public Long n0() {
        return referenceDocumentId;
    }

    @Override
    public void o(String s) {
        outletId = s;
    }

    @Override
    public void o0(Long l) {
        referenceDocumentId = l;
    }

    @Override
    public String p() {
        return matrixX;
    }

    @Override
    public void p0(double d) {
        quantity = d;
    }

    @Override
    public String q() {
        return outletId;
    }

    @Override
    public String r() {
        return reference;
    }

    @Override
    public void s(Long l) {
        storageId = l;
    }

    @Override
    public void t(String s) {
        batchNumber = s;
    }

    @Override
    public int u() {
        return itemType;
    }

    @Override
    public String v() {
        return batchNumber;
    }

    @Override
    public void w(int type) {
        itemType = type;
    }

    @Override
    public void x(String s) {
        receiptId = s;
    }

    @Override
    public Long y() {
        return packageId;
    }

    @Override
    public void z(String s) {
        barcode = s;
    }
}
