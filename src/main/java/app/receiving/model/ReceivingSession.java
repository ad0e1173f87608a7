/*
 * A Realm-stored receiving session that tracks expected lines in items, each holding its received
 * entries in getBatches2, plus stash lines kept in the item list of the sessionInfo basket.
 * checkReceivable compares received, stashed and incoming quantities against the expected or
 * tolerance-widened quantity. receiveItem and receiveSerialItem then spread the incoming quantity
 * over matching lines, and can add a new line at the top when over-receiving or a tolerance allows
 * it. Writes to managed objects, copyToRealm and deletes need an open Realm write transaction, and
 * only removeItemsByUid opens one itself.
 */
package app.receiving.model;

import android.text.TextUtils;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.util.DateUtils;
import app.common.LogTags;
import app.item.BaseItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.PackageItem;
import app.session.result.Result;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Live receive-entry session model.
 */
@SuppressWarnings("unused")
@RealmClass
public class ReceivingSession implements RealmModel {
    /**
     * Status codes held in status. There is no constant for 0 or 1, and a fresh session keeps the
     * int default 0.
     */
    public static final int SESSION_SAVE = 2;
    public static final int SESSION_COMPLETE = 3;
    public static final int SESSION_CANCEL = 4;

    /**
     * Receiving type codes; getReceivingTypeName names only these three.
     */
    public static final int RECEIVING_TYPE_PO = 1;
    public static final int RECEIVING_TYPE_DIRECT_RECEIVE = 2;
    public static final int RECEIVING_TYPE_TRANSFER_RECEIVE = 3;

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        LogTags.tag("ReceivingSession");
    }

    public static String getStatusName(int status) {
        if (SESSION_SAVE == status) return "SAVED";
        else if (SESSION_COMPLETE == status) return "COMPLETED";
        else if (SESSION_CANCEL == status) return "CANCELLED";

        // Reached for 0, 1 and every code not listed above, so an unknown status still gets a
        // label instead of failing.
        return "NEW";
    }

    public static String getReceivingTypeName(int type) {
        if (type == RECEIVING_TYPE_PO) return "Purchase Order";
        else if (type == RECEIVING_TYPE_DIRECT_RECEIVE) return "Direct Receive";
        else if (type == RECEIVING_TYPE_TRANSFER_RECEIVE) return "Transfer Receive";

        // Any other type value, including 0, gives this label instead of an error.
        return "Unknown";
    }

    /**
     * Realm primary key. The constructor also passes it to the new basket, new lines get it
     * through their constructor, and queryReceivedItems matches received entries on it. It must
     * therefore be unique per session and must not change after creation.
     */
    @PrimaryKey
    private String sessionUid;
    /**
     * The basket whose item list holds the stash lines (BasketLine). checkReceivable counts these
     * alongside received quantities, and deleteAll removes the basket together with its lines.
     */
    private Basket sessionInfo;
    private boolean completed;
    /**
     * Boxed Double fields stay null on instances built without the main constructor. That
     * constructor sets every one of them to 0.
     */
    private Double fee;

    /**
     * weight, subtotal, tax, vat and total are rewritten on each recalculateTotals call: weight
     * and subtotal get the computed figures, and tax, vat and total get 0.
     */
    private Double weight;
    private Double stockQuantity;
    private Double subtotal;
    private Double tax;
    private Double vat;
    private Double total;
    private double balance;

    private String outletCode;
    private String barcode;
    private String reference;
    private int rank;

    private String purchaseNo;
    private String vendorCode;
    private String documentNo;

    private Date deliveryDate;
    private Date expiryDate;
    private Date receivedAt;
    private Date arrivalDate;
    private Date receivedDate;
    private Date documentDate;

    /**
     * Both identifiers are nullable and are only set by callers. localId is read back through
     * getServerIdAlt and getOnlineId, not through a getter of its own name.
     */
    private Long serverId;
    private Long localId;
    /**
     * A plain long, so it is 0 rather than null when unset; getPriceLevel returns it boxed.
     */
    private long version;
    private int revision;
    /**
     * Holds one of the SESSION_ codes, or 0 for a new session. Nothing in this class changes it
     * apart from setStatus.
     */
    private int status;
    private String notes;
    private String batchNumber;
    private String department;
    private String currencyCode;
    private String remark;
    private String internalNote;
    private String courier;

    /**
     * recalculateTotals overwrites unitPrice with the computed total, taxRate with 0 and
     * discountPercent with the computed subtotal.
     */
    private Double unitPrice;
    private Double taxRate;
    private Double discountPercent;
    /**
     * Only stored and returned here; no calculation in this class reads or writes it.
     */
    private double totalValue;
    private Date dueDate;
    private double amount;
    /**
     * itemCount, amount and grandTotal are set only by callers. recalculateTotals reads grandTotal
     * as a percentage but never writes it.
     */
    private int itemCount;
    private double grandTotal;
    private boolean autoReceive;

    /**
     * Expected lines. Their order matters, because receiving moves every line it fills to index 0
     * and inserts new lines there.
     */
    private RealmList<ReceivingItem> items;
    /**
     * Stash records are only created, replaced and bulk-deleted in this class; nothing here reads
     * their contents.
     */
    private RealmList<ReceivingRecord> stashItems;
    @Ignore
    private boolean allowOverReceive = true;
    /**
     * Stored as callers set them. recalculateTotals reads totalQuantity as the percentage
     * subtracted from the subtotal.
     */
    private double pendingQuantity;
    private double totalQuantity;

    /**
     * Realm needs a public no-argument constructor to build instances. This one sets nothing, so
     * the lists and boxed numbers stay null until a getter or setter fills them.
     */
    @Deprecated
    public ReceivingSession() {
    }

    public ReceivingSession(String sessionUid) {
        this.sessionUid = sessionUid;
        // The basket is created here, not lazily, so checkReceivable and the receive code can call
        // getSessionInfo().getItemList() without a null check on sessions built this way.
        this.sessionInfo = new Basket(UUID.randomUUID().toString(), sessionUid);
        this.setItems(new RealmList<>());
        this.setStashItems(new RealmList<>());
        this.setCompleted(false);
        // Every boxed total starts at 0, so getters return 0 rather than null before
        // recalculateTotals first runs.
        this.setFee(0D);
        this.setUnitPrice(0D);
        this.setTaxRate(0D);
        this.setDiscountPercent(0D);
        this.setWeight(0D);
        this.setStockQuantity(0D);
        this.setSubtotal(0D);
        this.setBalance(0D);
        this.setVat(0D);
        this.setTax(0D);
        this.setTotal(0D);
    }

    public String getSessionUid() {
        return sessionUid;
    }

    public Basket getSessionInfo() {
        return sessionInfo;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Never returns null. A missing list is first replaced by an empty one, which matters for
     * instances built with the no-argument constructor.
     */
    public RealmList<ReceivingItem> getItems() {
        if (this.items == null) this.setItems(new RealmList<>());
        return items;
    }

    public void setItems(RealmList<ReceivingItem> items) {
        // Null becomes an empty list, so this setter never leaves the field null.
        this.items = items == null ? new RealmList<>() : items;
    }

    public RealmList<ReceivingRecord> getStashItems() {
        // Same lazy creation as getItems, applied to the stash records.
        if (this.stashItems == null) this.setStashItems(new RealmList<>());
        return stashItems;
    }

    public void setStashItems(RealmList<ReceivingRecord> stashItems) {
        this.stashItems = stashItems == null ? new RealmList<>() : stashItems;
    }

    public boolean isAllowOverReceive() {
        // When true, normal, postpack, prepack and matrix items skip the expected-quantity limits
        // in checkReceivable, and the receive methods may create new lines for leftovers.
        return allowOverReceive;
    }

    public void setAllowOverReceive(boolean allowOverReceive) {
        this.allowOverReceive = allowOverReceive;
    }

    public double getPendingQuantity() {
        return pendingQuantity;
    }

    public void setPendingQuantity(double pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public Long getServerIdAlt() {
        // Returns localId, the value stored by setLocalId, not serverId; getOnlineId reads it
        // through here.
        return localId;
    }

    public void setLocalId(Long id) {
        this.localId = id;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public void setOutletCode(String outletCode) {
        this.outletCode = outletCode;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Double getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(Double stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getInternalNote() {
        return internalNote;
    }

    public void setInternalNote(String internalNote) {
        this.internalNote = internalNote;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public boolean isAutoReceive() {
        return autoReceive;
    }

    public void setAutoReceive(boolean autoReceive) {
        this.autoReceive = autoReceive;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Date getReceivedAt() {
        return receivedAt;
    }

    public void setReceivedAt(Date receivedAt) {
        this.receivedAt = receivedAt;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date documentDate) {
        this.documentDate = documentDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    // The received note's names for the same fields (as the receiving editor posts them).
    public int getDocumentType() {
        // Returns revision unchanged, so the document type is whatever was stored with
        // setRevision.
        return getRevision();
    }

    public String getId() {
        // The primary key doubles as the note id, so it equals the session uid.
        return getSessionUid();
    }

    public Date getReceiveDate() {
        // Returns receivedAt, not receivedDate; the two fields are set independently.
        return getReceivedAt();
    }

    public Double getSubTotal() {
        return getSubtotal();
    }

    public Double getAdjustSubTotal() {
        // Returns discountPercent. recalculateTotals overwrites it with the computed line
        // subtotal, so after a recalculation it holds the subtotal rather than a percentage.
        return getDiscountPercent();
    }

    public Double getInvoiceAmount() {
        // Returns fee, which the main constructor starts at 0.
        return getFee();
    }

    public Date getInvoiceDate() {
        // Returns dueDate, which stays null until it is set.
        return getDueDate();
    }

    public String getInvoiceNo() {
        return getInternalNote();
    }

    public String getDeliveryOrderNo() {
        return getDepartment();
    }

    public boolean isOverReceiveAllowed() {
        return isAllowOverReceive();
    }

    /**
     * Rebuilds the session totals from every received entry of every line. It needs a current
     * account, since requireNonNull throws NullPointerException otherwise. On a managed session it
     * also needs an open write transaction, because it calls setters.
     */
    public void recalculateTotals() {
        Account currentAccount = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount());
        // Decimal places for the quantity-times-price product and for prices. Both default to 0,
        // which rounds every figure to whole numbers.
        int qtyDp = currentAccount.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        int priceDp = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()).getCustomFieldValue("receivingPriceDecimalPoint", 0);
        // grandTotal is used as a percentage added to the subtotal, and totalQuantity as a
        // percentage taken off it. Each is ignored unless it is positive.
        double discountPercent = this.getGrandTotal();
        double additionalPercent = this.getTotalQuantity();
        BigDecimal subTotal = new BigDecimal(0D).setScale(priceDp, RoundingMode.HALF_UP);
        BigDecimal safeSubTotal = new BigDecimal(0D).setScale(priceDp, RoundingMode.HALF_UP);

        // Walks every line and each of its received entries; a line with no entries adds nothing.
        for (ReceivingItem item : this.getItems()) {
            for (BasketItem lineItem : item.getBatches2()) {
                // Despite its name, unitPrice holds weightAmount times unitPriceValue, for example
                // 3 × 1 = 3. It is rounded to qtyDp, not priceDp.
                double unitPrice = lineItem.getWeightAmount() * lineItem.getUnitPriceValue();
                // taxAmount serves as the per-unit price and the entry's subtotal as a percent
                // discount on it. A subtotal of 10 gives a discountValue of 0.1.
                double taxValue = lineItem.getTaxAmount();
                double discountValue = 0d;

                if (lineItem.getSubtotal() > 0) {
                    discountValue = lineItem.getSubtotal() / (double) 100;
                }

                BigDecimal unitPriceSubTotal = new BigDecimal(unitPrice).setScale(qtyDp, RoundingMode.HALF_UP);
                BigDecimal taxValueSubTotal = new BigDecimal(taxValue).setScale(priceDp, RoundingMode.HALF_UP);
                BigDecimal discountValueSubTotal = new BigDecimal(0D).setScale(priceDp, RoundingMode.HALF_UP);

                if (discountValue > 0D) {
                    // The discount is taken from the already rounded price: 10.00 × 0.1 = 1.00.
                    discountValueSubTotal = taxValueSubTotal.multiply(new BigDecimal(discountValue));
                }

                // The discounted price is rounded to priceDp before multiplying, but the product
                // itself is not rescaled. With qtyDp 0 and priceDp 2, this adds 3 × (10.00 − 1.00)
                // = 27.00.
                subTotal = subTotal.add(unitPriceSubTotal.multiply(taxValueSubTotal.subtract(discountValueSubTotal).setScale(priceDp, RoundingMode.HALF_UP)));
            }
        }
        BigDecimal tempPrice = new BigDecimal(0d);

        BigDecimal taxSubTotal = new BigDecimal(0D).setScale(priceDp, RoundingMode.HALF_UP);
        BigDecimal discountSubTotal = new BigDecimal(0D).setScale(priceDp, RoundingMode.HALF_UP);


        // With grandTotal 5 and a subtotal of 27.00, taxSubTotal becomes 27.00 × 0.05 = 1.35 after
        // rounding to priceDp.
        if (discountPercent > 0) {
            taxSubTotal = subTotal.multiply(new BigDecimal(discountPercent / 100.00)).setScale(priceDp, RoundingMode.HALF_UP);
        }
        tempPrice = new BigDecimal(0D);
        BigDecimal surchargeSubTotal = new BigDecimal(0D).setScale(priceDp, RoundingMode.HALF_UP);
        if (additionalPercent > 0) {
            // This value is not rounded to priceDp, so the surcharge and the total below can carry
            // the long binary expansion of the double percentage.
            surchargeSubTotal = subTotal.multiply(new BigDecimal(additionalPercent / 100.00));
        }

        // The grandTotal percentage is added and the totalQuantity percentage subtracted: 27.00 +
        // 1.35 − 0 = 28.35.
        BigDecimal totalSubTotal = subTotal.add(taxSubTotal).subtract(surchargeSubTotal);

        // The two local doubles are reused for the results: discountPercent now holds the subtotal
        // (27.00) and additionalPercent the total (28.35).
        discountPercent = subTotal.doubleValue();
        additionalPercent = totalSubTotal.doubleValue();

        // The total goes into both unitPrice and weight, and the subtotal into both
        // discountPercent and subtotal. taxRate, vat, tax and total are reset to 0 on every call.
        this.setUnitPrice(additionalPercent);
        this.setTaxRate(0D);
        this.setDiscountPercent(discountPercent);
        this.setVat(0D);
        this.setTax(0D);
        this.setTotal(0D);
        this.setWeight(additionalPercent);
        this.setSubtotal(discountPercent);
    }

    public ReceivingItem findItemByUid(String uid) {
        // A null uid returns null without querying. Otherwise the first line whose uid matches
        // exactly is returned, or null if none does. The query runs on the stored list, so the
        // session must be managed.
        if (null == uid) return null;

        RealmQuery<ReceivingItem> itemRealmQuery = this.getItems().where();
        itemRealmQuery.equalTo("uid", uid);

        return itemRealmQuery.findFirst();
    }

    private RealmResults<BasketItem> queryReceivedItems() {
        // Searches the whole Realm for received entries carrying this session's uid. It matches on
        // sessionUid, not on which line holds the entry, and the session must be managed for
        // getRealm to find its Realm.
        Realm realm = RealmObject.getRealm(this);
        RealmQuery<BasketItem> itemRealmQuery = realm.where(BasketItem.class);
        itemRealmQuery.equalTo("sessionUid", this.getSessionUid());

        return itemRealmQuery.findAll();
    }

    public BasketItem findReceivedItemByUid(String uid) {
        // Looks up one received entry among this session's entries by exact uid; a null uid gives
        // null.
        if (null == uid) return null;

        RealmQuery<BasketItem> itemRealmQuery = this.queryReceivedItems().where();
        itemRealmQuery.equalTo("uid", uid);

        return itemRealmQuery.findFirst();
    }

    public double sumExpectedQuantity(long itemId, String matrixBarcode, String serial) {
        // Sums the expected quantity of lines for itemId. A blank or whitespace-only barcode or
        // serial adds no filter, so passing null for both sums every line of the item: lines of 5
        // and 7 give 12. Barcode and serial must otherwise match exactly, including case.
        RealmQuery<ReceivingItem> realmQuery = this.getItems().where();
        realmQuery.equalTo("itemId", itemId);

        if (matrixBarcode != null && !TextUtils.isEmpty(matrixBarcode.trim()))
            realmQuery.equalTo("matrixBarcode", matrixBarcode);

        if (serial != null && !TextUtils.isEmpty(serial.trim()))
            realmQuery.equalTo("serialNumber", serial);

        // Realm's sum gives 0 on an empty result, so an item id with no lines returns 0.0.
        return realmQuery.findAll().sum("quantity").doubleValue();
    }

    public double sumReceivedQuantity() {
        // Adds weightAmount of every received entry across all lines: entries of 2 and 3 give 5.
        // It reads the field directly, so it expects the list to be set. Null lines and null
        // entries are skipped.
        double receivedTotal = 0D;

        for (ReceivingItem item : this.items) {
            if (null == item) continue; // continue if the object is missing

            for (BasketItem basketItem : item.getBatches2()) {
                if (null == basketItem) continue; // continue if the object is missing

                receivedTotal += basketItem.getWeightAmount();
            }
        }

        return receivedTotal;
    }

    public double sumRejectedQuantity() {
        // Same walk as sumReceivedQuantity, but adds each entry's getTotalCost.
        double rejectedTotal = 0D;

        for (ReceivingItem item : this.items) {
            if (null == item) continue; // continue if the object is missing

            for (BasketItem basketItem : item.getBatches2()) {
                if (null == basketItem) continue; // continue if the object is missing

                rejectedTotal += basketItem.getTotalCost();
            }
        }

        return rejectedTotal;
    }

    public double getTotalQuantityAlt() {
        // Same walk again, adding each entry's getDiscountAmount. computeNetValue uses that same
        // value as its quantity multiplier.
        double afterReceiveTotal = 0D;

        for (ReceivingItem item : this.items) {
            if (null == item) continue; // continue if the object is missing

            for (BasketItem basketItem : item.getBatches2()) {
                if (null == basketItem) continue; // continue if the object is missing

                afterReceiveTotal += basketItem.getDiscountAmount();
            }
        }

        return afterReceiveTotal;
    }

    /**
     * Method to compute the Net Value
     *
     * @return Computed Net Value
     */
    public double computeNetValue() {
        double netValue = 0D; // initialise

        // For each entry: net = (taxAmount − taxAmount × subtotal / 100) × discountAmount. A
        // taxAmount of 10, subtotal of 20 and discountAmount of 3 add (10 − 2) × 3 = 24. Unlike
        // recalculateTotals, nothing is rounded; a null items list returns 0, but null lines or
        // entries are not checked here.
        if (this.items != null) {
            for (ReceivingItem item : this.items) {
                for (BasketItem basketItem : item.getBatches2()) {
                    double discountRate = basketItem.getSubtotal() > 0D ? basketItem.getSubtotal() / 100 : 0D;
                    double discountTotal = discountRate > 0D ? basketItem.getTaxAmount() * discountRate : 0;
                    double priceInclusiveDiscount = basketItem.getTaxAmount() - discountTotal;
                    netValue += priceInclusiveDiscount * basketItem.getDiscountAmount();
                }
            }
        }

        return netValue;
    }

    public double sumFilteredReceived(long itemId, String matrixBarcode, String serial) {
        // Same filters as sumExpectedQuantity, but adds each matching line's getReceivedTotal
        // instead of its expected quantity.
        RealmQuery<ReceivingItem> realmQuery = this.getItems().where();
        realmQuery.equalTo("itemId", itemId);

        if (matrixBarcode != null && !TextUtils.isEmpty(matrixBarcode.trim()))
            realmQuery.equalTo("matrixBarcode", matrixBarcode);

        if (serial != null && !TextUtils.isEmpty(serial.trim()))
            realmQuery.equalTo("serialNumber", serial);

        RealmResults<ReceivingItem> results = realmQuery.findAll();

        double receivedTotal = 0D;

        for (ReceivingItem item : results) {
            // Uses the line's own received total, so the entries themselves are not walked here.
            receivedTotal += item.getReceivedTotal();
        }

        return receivedTotal;
    }

    public double countReceivedLines() {
        // Counts non-null received entries across all lines and returns the count as a double: two
        // lines with 3 and 1 entries give 4.0.
        double receivedTotal = 0D;

        for (ReceivingItem item : this.items) {
            if (null == item) continue; // continue if the object is missing

            for (BasketItem basketItem : item.getBatches2()) {
                if (null == basketItem) continue; // continue if the object is missing

                receivedTotal += 1D;
            }
        }

        return receivedTotal;
    }

    public void deleteAll() {
        // Needs an open write transaction. Realm does not cascade deletes, so each child set is
        // removed explicitly: stash lines before their basket, each line's entries before the
        // lines, and the session last, because once deleted its fields can no longer be read.
        if (this.getSessionInfo() != null) {
            this.getSessionInfo().getItemList().deleteAllFromRealm();
            RealmObject.deleteFromRealm(this.getSessionInfo());
        }
        // Remove receive items
        for (ReceivingItem receivingItem : this.items) {
            receivingItem.getBatches2().deleteAllFromRealm();
        }

        this.items.deleteAllFromRealm();
        this.stashItems.deleteAllFromRealm();
        RealmObject.deleteFromRealm(this);
    }

    /**
     * Checks an incoming quantity against the session before anything is recorded. It writes
     * nothing and returns the first failure found, or success. tolerance is a percentage that
     * widens the expected quantity. roundUpDown 1 rounds each line's widened allowance up, 2
     * rounds it down, and any other value or null leaves it as is.
     */
    public Result checkReceivable(WeightedItemDetails details, Double tolerance, Integer roundUpDown) {
        RealmQuery<ReceivingItem> itemRealmQuery = this.getItems().where();
        itemRealmQuery.equalTo("itemId", details.getItemId());
        // All lines for the item regardless of barcode, serial or unit; later branches narrow this
        // set.
        RealmResults<ReceivingItem> itemLines = itemRealmQuery.findAll();

        switch (details.getItemType()) {
            case NORMAL:
            case POSTPACK:
            case PREPACK:
                // With over-receiving allowed, normal, postpack and prepack items skip every
                // quantity check and go on to the batch-expiry check.
                if (!this.isAllowOverReceive()) {
                    if (tolerance != null && tolerance > 0D) {
                        // expected quantity widened by the tolerance percentage
                        double allowedQuantity = 0D;
                        for (ReceivingItem item : itemLines) {
                            if (item.getQuantityValue() > 0D) {
                                // Each line's allowance is quantity / unitCost (1 when unitCost is
                                // not positive) × (tolerance + 100) / 100. Quantity 24, unitCost
                                // 12 and tolerance 10 give 2 × 110 / 100 = 2.2, which becomes 3
                                // when rounded up, 2 when rounded down, or stays 2.2.
                                double lineAllowance = BigDecimal.valueOf(item.getQuantityValue() / (item.getUnitCostValue() > 0D ? item.getUnitCostValue() : 1D)).multiply(BigDecimal.valueOf(tolerance + 100D)).movePointLeft(2).doubleValue();
                                if (roundUpDown != null && 1 == roundUpDown) {
                                    lineAllowance = new BigDecimal(lineAllowance).setScale(0, RoundingMode.UP).doubleValue();
                                } else if (roundUpDown != null && 2 == roundUpDown) {
                                    lineAllowance = new BigDecimal(lineAllowance).setScale(0, RoundingMode.DOWN).doubleValue();
                                }
                                allowedQuantity += lineAllowance;
                            }
                        }

                        // Lines with zero expected quantity add no allowance, so an item listed
                        // only on such lines is treated as not listed.
                        if (allowedQuantity == 0D) {
                            return Result.failure(String.format("Unable to receive item '%s' as it is not listed", details.getFullName()));
                        }

                        // Stash lines for the same item count toward the limit, so splitting a
                        // quantity between stash and received entries cannot push it past the
                        // allowance.
                        RealmQuery<BasketLine> stashQuery = this.getSessionInfo().getItemList().where();
                        stashQuery.equalTo("itemId", details.getItemId());
                        // Realm's sum gives 0 when no stash line matches, so an empty stash adds
                        // nothing.
                        double stashQuantity = stashQuery.sum("quantity").doubleValue();

                        double receivedQuantity = 0D;
                        for (ReceivingItem item : itemLines) {
                            for (BasketItem basketItem : item.getBatches2()) {
                                // Received entries are counted by weightAmount over every line of
                                // the item, whatever its unit.
                                receivedQuantity += basketItem.getWeightAmount();
                            }
                        }

                        // Received + stashed + incoming is compared with the allowance. Received
                        // 1.5, stash 0.5 and incoming 1 make 3.0, which exceeds 2.2 and fails. The
                        // message adds the stash count only when it is positive.
                        if (receivedQuantity + stashQuantity + details.getWeight() > allowedQuantity) {
                            String message = String.format("Item '%s' will exceed the expected quantity", details.getFullName());
                            return Result.failure(stashQuantity > 0D ? message + "\n\n[" + stashQuantity + " item(s) in stash]" : message);
                        }

                        return Result.success();
                    }

                    // Without a tolerance, the limit is the plain sum of expected quantities, not
                    // divided by unitCost. Expected 10, received 6, stashed 3 and incoming 2 make
                    // 11 and fail, while incoming 1 makes 10 and passes.
                    double expectedQuantity = itemLines.sum("quantity").doubleValue();
                    if (expectedQuantity == 0D) {
                        return Result.failure(String.format("Unable to receive item '%s' as it is not listed", details.getFullName()));
                    }

                    RealmQuery<BasketLine> stashQuery = this.getSessionInfo().getItemList().where();
                    stashQuery.equalTo("itemId", details.getItemId());
                    double stashQuantity = stashQuery.sum("quantity").doubleValue();

                    double receivedQuantity = 0D;
                    for (ReceivingItem item : itemLines) {
                        for (BasketItem basketItem : item.getBatches2()) {
                            receivedQuantity += basketItem.getWeightAmount();
                        }
                    }

                    if (receivedQuantity + stashQuantity + details.getWeight() > expectedQuantity) {
                        String message = String.format("Item '%s' will exceed the expected quantity", details.getFullName());
                        return Result.failure(stashQuantity > 0D ? message + "\n\n[" + stashQuantity + " item(s) in stash]" : message);
                    }
                }
                // A passing normal item falls through to the batch-expiry check below rather than
                // returning here.
                break;
            case MATRIX:
                if (!this.isAllowOverReceive()) {
                    // The barcode match here is case-sensitive, while the stash queries below
                    // ignore case.
                    RealmQuery<ReceivingItem> matrixQuery = itemLines.where();
                    matrixQuery.equalTo("matrixBarcode", details.getLine1());
                    RealmResults<ReceivingItem> matrixLines = matrixQuery.findAll();

                    // An unlisted barcode fails even when other barcodes of the same item are
                    // listed.
                    if (matrixLines.size() == 0) {
                        return Result.failure(String.format("Unable to receive matrix item with barcode: '%s' (%s | %s) as it is not listed", details.getFullName(), details.getCity(), details.getZip()));
                    }

                    if (tolerance != null && tolerance > 0D) {
                        // expected quantity widened by the tolerance percentage
                        double allowedQuantity = 0D;
                        // The allowance is summed over all lines of the item, while the received
                        // and stashed amounts below count only this barcode.
                        for (ReceivingItem item : itemLines) {
                            if (item.getQuantityValue() > 0D) {
                                double lineAllowance = BigDecimal.valueOf(item.getQuantityValue() / (item.getUnitCostValue() > 0D ? item.getUnitCostValue() : 1D)).multiply(BigDecimal.valueOf(tolerance + 100D)).movePointLeft(2).doubleValue();
                                if (roundUpDown != null && 1 == roundUpDown) {
                                    lineAllowance = new BigDecimal(lineAllowance).setScale(0, RoundingMode.UP).doubleValue();
                                } else if (roundUpDown != null && 2 == roundUpDown) {
                                    lineAllowance = new BigDecimal(lineAllowance).setScale(0, RoundingMode.DOWN).doubleValue();
                                }
                                allowedQuantity += lineAllowance;
                            }
                        }

                        double receivedQuantity = 0D;
                        for (ReceivingItem item : matrixLines) {
                            for (BasketItem basketItem : item.getBatches2()) {
                                receivedQuantity += basketItem.getWeightAmount();
                            }
                        }

                        RealmQuery<BasketLine> stashQuery = this.getSessionInfo().getItemList().where();
                        stashQuery.equalTo("itemId", details.getItemId());
                        stashQuery.equalTo("matrixBarcode", details.getLine1(), Case.INSENSITIVE);
                        // Stash lines count only when both the item and, ignoring case, the
                        // barcode match.
                        double stashQuantity = stashQuery.findAll().sum("quantity").doubleValue();

                        if (receivedQuantity + stashQuantity + details.getWeight() > allowedQuantity) {
                            String message = String.format("Matrix item with barcode: '%s' (%s | %s) will exceed the expected quantity", details.getLine1(), details.getCity(), details.getZip());
                            return Result.failure(stashQuantity > 0D ? message + "\n\n[There are '" + stashQuantity + "' item(s) in the stash]" : message);
                        }

                        return Result.success();
                    }

                    // Without a tolerance, the limit is the expected quantity of this barcode's
                    // lines alone.
                    double expectedQuantity = matrixLines.where().sum("quantity").doubleValue();

                    double receivedQuantity = 0D;
                    for (ReceivingItem item : matrixLines) {
                        for (BasketItem basketItem : item.getBatches2()) {
                            receivedQuantity += basketItem.getWeightAmount();
                        }
                    }

                    RealmQuery<BasketLine> stashQuery = this.getSessionInfo().getItemList().where();
                    stashQuery.equalTo("itemId", details.getItemId());
                    stashQuery.equalTo("matrixBarcode", details.getLine1(), Case.INSENSITIVE);
                    double stashQuantity = stashQuery.findAll().sum("quantity").doubleValue();

                    if (receivedQuantity + stashQuantity + details.getWeight() > expectedQuantity) {
                        String message = String.format("Matrix item with barcode: '%s' (%s | %s) will exceed the expected quantity", details.getLine1(), details.getCity(), details.getZip());
                        return Result.failure(stashQuantity > 0D ? message + "\n\n[There are '" + stashQuantity + "' item(s) in the stash]" : message);
                    }
                }
                break;
            case SERIAL: {
                // Serial checks run even when over-receiving is allowed. A serial already received
                // anywhere in this session, or already in the stash, fails regardless of quantity.
                // These lookups ignore case.
                RealmQuery<BasketItem> receivedQuery = this.queryReceivedItems().where();
                receivedQuery.equalTo("itemId", details.getItemId());
                receivedQuery.equalTo("serialNumber", details.getName(), Case.INSENSITIVE);

                if (receivedQuery.findFirst() != null) {
                    return Result.failure(String.format("Serial item (S/N: '%s') has already been received", details.getName()));
                }

                RealmQuery<BasketLine> stashQuery = this.getSessionInfo().getItemList().where();
                stashQuery.equalTo("itemId", details.getItemId());
                stashQuery.equalTo("serialNumber", details.getName(), Case.INSENSITIVE);

                if (stashQuery.findFirst() != null) {
                    return Result.failure(String.format("Serial item (S/N: '%s') has already been received [currently in stash]", details.getName()));
                }

                // A line listing this exact serial (case-sensitive here) caps it at that line's
                // expected quantity. On a line of 1 with 1 already received, any further positive
                // quantity fails.
                RealmQuery<ReceivingItem> serialLineQuery = itemLines.where();
                serialLineQuery.equalTo("itemId", details.getItemId());
                serialLineQuery.equalTo("serialNumber", details.getName());
                ReceivingItem serialLine = serialLineQuery.findFirst();

                if (serialLine != null) {
                    RealmQuery<BasketLine> stashLineQuery = this.getSessionInfo().getItemList().where();
                    stashLineQuery.equalTo("itemId", details.getItemId());
                    stashLineQuery.equalTo("serialNumber", details.getName(), Case.INSENSITIVE);
                    BasketLine stashLine = stashLineQuery.findFirst();

                    double stashQuantity;
                    if (stashLine != null) {
                        stashQuantity = stashLine.getWeightAmount();
                    } else {
                        stashQuantity = 0D;
                    }

                    if (serialLine.getReceivedTotal() + stashQuantity + details.getWeight() > serialLine.getQuantityValue()) {
                        String message = String.format("Serial item (with S/N: '%s') has fully received", details.getName());
                        return Result.failure(stashQuantity > 0D ? message + "\n\n[There are '" + stashQuantity + "' item(s) in the stash]" : message);
                    }
                }

                // With over-receiving off, the lines without a serial must have a positive
                // expected total, or the item counts as not listed.
                if (!this.isAllowOverReceive()) {
                    RealmQuery<ReceivingItem> unserialisedQuery = itemLines.where();
                    unserialisedQuery.isNull("serialNumber");
                    double expectedQuantity = unserialisedQuery.findAll().sum("quantity").doubleValue();

                    if (expectedQuantity == 0D) {
                        return Result.failure(String.format("Unable to receive item '%s' as it is not listed", details.getFullName()));
                    }

                    RealmQuery<ReceivingItem> serialisedQuery = itemLines.where();
                    serialisedQuery.isNotNull("serialNumber");
                    RealmResults<ReceivingItem> serialisedLines = serialisedQuery.findAll();

                    RealmQuery<BasketLine> otherStashQuery = this.getSessionInfo().getItemList().where();
                    otherStashQuery.equalTo("itemId", details.getItemId());
                    for (ReceivingItem item : serialisedLines) {
                        otherStashQuery.notEqualTo("serialNumber", item.getName());
                    }
                    double stashQuantity = otherStashQuery.sum("quantity").doubleValue();

                    RealmQuery<BasketItem> otherReceivedQuery = this.queryReceivedItems().where();
                    otherReceivedQuery.equalTo("itemId", details.getItemId());
                    for (ReceivingItem item : serialisedLines) {
                        otherReceivedQuery.notEqualTo("serialNumber", item.getName());
                    }

                    if (otherStashQuery.sum("quantity").doubleValue() + stashQuantity + details.getWeight() > expectedQuantity) {
                        String message = String.format("Serial item ('%s') has fully received", details.getFullName());
                        return Result.failure(stashQuantity > 0D ? message + "\n\n[There are '" + stashQuantity + "' item(s) in the stash]" : message);
                    }
                }
                break;
            }
            case BUNDLE:
                // Bundles are rejected outright and never reach the batch check.
                return Result.failure("Item '" + details.getFullName() + " (" + details.getShortName() + ")' with 'Bundle' type is not supported at this moment");
            case SERVICE:
            // These types fail whatever the session settings. Types not named in the switch, such
            // as RECIPE, reach default and continue to the batch check.
            case WEIGHTED:
            case VOUCHER:
            case UNKNOWN:
                return Result.failure("Item '" + details.getFullName() + " (" + details.getShortName() + ")' was with unsupported item stock type");
            default:
                break;
        }

        // Runs for every type that did not return above. Only the first stash line and the first
        // received entry with the same item, batch number and batchOutletId (ignoring case) are
        // compared. expiry must not be null when such a match exists, since compareTo is called on
        // it.
        if (details.isBatch()) {
            // the same batch must keep the same expiry date
            Date expiry = details.getDate2();

            RealmQuery<BasketLine> stashBatchQuery = this.getSessionInfo().getItemList().where();
            stashBatchQuery.equalTo("itemId", details.getItemId());
            stashBatchQuery.equalTo("batchNumber", details.getLabel(), Case.INSENSITIVE);
            stashBatchQuery.equalTo("batchOutletId", details.getTag(), Case.INSENSITIVE);
            BasketLine stashBatch = stashBatchQuery.findFirst();

            if (stashBatch != null && expiry.compareTo(stashBatch.getDate2()) != 0) {
                return Result.failure(String.format("Inconsistent batch expiry for item '%s' with batch number '%s'. [attempt '%s'; previously added '%s']", details.getFullName(), details.getLabel(), DateUtils.formatDate(expiry), DateUtils.formatDate(stashBatch.getDate2())));
            }

            RealmQuery<BasketItem> receivedBatchQuery = this.queryReceivedItems().where();
            receivedBatchQuery.equalTo("itemId", details.getItemId());
            receivedBatchQuery.equalTo("batchNumber", details.getLabel(), Case.INSENSITIVE);
            receivedBatchQuery.equalTo("batchOutletId", details.getTag(), Case.INSENSITIVE);
            BasketItem receivedBatch = receivedBatchQuery.findFirst();

            if (receivedBatch != null && expiry.compareTo(receivedBatch.getDate2()) != 0) {
                return Result.failure(String.format("Inconsistent batch expiry for item '%s' with batch number '%s'. [attempt '%s'; previously added '%s']", details.getFullName(), details.getLabel(), DateUtils.formatDate(expiry), DateUtils.formatDate(receivedBatch.getDate2())));
            }
        }

        return Result.success();
    }

    /**
     * Receives onto one chosen line. It skips checkReceivable and the line search, so only
     * validateReceive's pending-quantity checks apply. A uid not found among the lines fails
     * without recording anything.
     */
    public Result receiveByUid(WeightedItemDetails details, String receiveItemUid, Double unitCost, String uom, PackageItem packageItem, Double discount, Double freight, String notes, boolean updatePackageAmount, boolean exactKeying) {
        ReceivingItem receivingItem = this.findItemByUid(receiveItemUid);

        if (null == receivingItem) {
            return Result.failure("Target manifest item not found");
        }

        return this.validateReceive(details, receivingItem, unitCost, uom, packageItem, discount, freight, notes, updatePackageAmount, exactKeying);
    }

    /**
     * Main receive path: checkReceivable first, then the quantity is split over matching lines,
     * then a new line is created for any remainder when allowed. It needs a managed session inside
     * a write transaction, since lines are updated, moved and copied into the Realm.
     */
    public Result receiveItem(WeightedItemDetails details, Double unitCost, String uom, PackageItem packageItem, Double discount, Double freight, String notes, boolean updatePackageAmount, boolean exactKeying, Double tolerance, Integer roundUpDown) {
        // Set when any matched line reports isQuantityZero. Such lines take the whole remainder,
        // and once this flag is set no new line is created at the end.
        boolean positiveQuantityFound = false;
        // Holds the quantity still to place. It shrinks by each line's share, while details keeps
        // the original keyed quantity.
        WeightedItemDetails forReceiving = details;

        Result result = this.checkReceivable(details, tolerance, roundUpDown);

        if (!result.isSuccess()) {
            return result;
        }

        // A zero quantity passes the check and returns success without touching any line.
        if (details.getWeight() == 0D) {
            return Result.success();
        }

        // Uids of the lines that took a share, later moved to the top of items.
        List<String> doneIds = new ArrayList<>();
        //matrix and serial items are matched against their own lines first
        if (StockType.MATRIX == details.getItemType() || StockType.SERIAL == details.getItemType()) {
            // Matrix items match their barcode ignoring case and require a blank serial. Serial
            // items match their serial ignoring case and require a blank barcode.
            RealmQuery<ReceivingItem> realmQueryItems = this.getItems().where();
            realmQueryItems.equalTo("itemId", details.getItemId());

            if (StockType.MATRIX == details.getItemType()) {
                //add the where clause for the matrix barcode
                realmQueryItems.equalTo("matrixBarcode", details.getLine1(), Case.INSENSITIVE);
            } else {
                //match the item types where item is empty
                realmQueryItems.beginGroup();
                realmQueryItems.isNull("matrixBarcode");
                realmQueryItems.or();
                realmQueryItems.isEmpty("matrixBarcode");
                realmQueryItems.endGroup();
            }


            if (StockType.SERIAL == details.getItemType()) {
                //add the where clause for the serial
                realmQueryItems.equalTo("serialNumber", details.getName(), Case.INSENSITIVE);
            } else {
                //match the item types where item is empty
                realmQueryItems.beginGroup();
                realmQueryItems.isNull("serialNumber");
                realmQueryItems.or();
                realmQueryItems.isEmpty("serialNumber");
                realmQueryItems.endGroup();
            }

            RealmResults<ReceivingItem> matchingLines = realmQueryItems.findAll();

            // Lines are visited in query order; unlike the plain pass below, they are not sorted
            // by quantity.
            for (int z = 0; z < matchingLines.size(); z++) {
                ReceivingItem rec = matchingLines.get(z);

                if (!positiveQuantityFound && rec.isQuantityZero()) {
                    positiveQuantityFound = true;
                }

                // A line is skipped only when it has nothing pending, neither over-receiving nor a
                // tolerance is on, and it has a non-zero expected quantity.
                if (rec.getPendingQuantity() <= 0 && !this.isAllowOverReceive() && (tolerance == null || tolerance <= 0D) && !rec.isQuantityZero()) {
                    //already done - check next
                    continue;
                }

                // Each line takes at most its pending amount: pending 4 with 10 to place gives 4,
                // leaving 6 for the next line.
                double availQty = Math.min(rec.getPendingQuantity(), forReceiving.getWeight());

                // With exactKeying, the line is offered the originally keyed quantity from details
                // instead of the capped share.
                if (exactKeying) {
                    availQty = details.getWeight();
                }

                // receiveDetails, built from the remainder with availQty, is what this line is
                // asked to record; no package is passed in this pass.
                WeightedItemDetails receiveDetails = new WeightedItemDetails(forReceiving, forReceiving, availQty);

                result = this.validateReceive(receiveDetails, rec, unitCost, uom, null, discount, freight, notes, updatePackageAmount, exactKeying);

                // The first failing line stops the whole receive and its result is returned.
                // Entries added to earlier lines are not undone here.
                if (!result.isSuccess()) {
                    //already done or an error has occurred - no need to process further
                    return result;
                } else {
                    if (result.isSuccess()) {
                        // Only successful lines reach here, so each line that took a share is
                        // listed once.
                        doneIds.add(matchingLines.get(z).getUidValue());
                    }
                    // The remainder is rebuilt from the previous one with availQty taken off, so
                    // 10 − 4 leaves 6.
                    forReceiving = new WeightedItemDetails(forReceiving, forReceiving, forReceiving.getWeight() - availQty);
                }
            }
        }

        // Second pass, over the item's plain lines: blank barcode and blank serial, narrowed
        // further by unit and package below. Matrix and serial remainders also come here.
        RealmQuery<ReceivingItem> realmQueryItems = this.getItems().where();
        realmQueryItems.equalTo("itemId", forReceiving.getItemId());
        realmQueryItems.beginGroup();
        realmQueryItems.isEmpty("matrixBarcode");
        realmQueryItems.or();
        realmQueryItems.isNull("matrixBarcode");
        realmQueryItems.endGroup();
        realmQueryItems.beginGroup();
        realmQueryItems.isEmpty("serialNumber");
        realmQueryItems.or();
        realmQueryItems.isNull("serialNumber");
        realmQueryItems.endGroup();

        // With updatePackageAmount, a normal item keyed in a package matches lines whose uom is
        // that package's label and whose packageId is its localId. A unit without a package
        // matches that uom on lines with no packageId or packageId 1. Anything else matches the
        // default unit with packageId 1 or null.
        if (updatePackageAmount) {
            //match by package
            if (StockType.NORMAL == forReceiving.getItemType() && packageItem != null) {
                //find for matching package - first
                realmQueryItems.beginGroup();
                //get the items using the unit of measure column
                realmQueryItems.equalTo("uom", packageItem.getLabel(), Case.INSENSITIVE);
                realmQueryItems.and();
                realmQueryItems.equalTo("packageId", packageItem.getLocalId());
                realmQueryItems.endGroup();
            } else if (packageItem == null && !TextUtils.isEmpty(uom)) {
                //get the items using the unit of measure column
                realmQueryItems.beginGroup();

                realmQueryItems.equalTo("uom", uom, Case.INSENSITIVE);
                realmQueryItems.and();

                //filter off any items acting as packages and get the closest units
                realmQueryItems.beginGroup();
                realmQueryItems.isNull("packageId");
                realmQueryItems.or();
                // packageId 1 is treated like no package in this match, alongside null.
                realmQueryItems.equalTo("packageId", 1);
                realmQueryItems.endGroup();
                realmQueryItems.endGroup();
            } else {
                // matches the default unit and base package
                realmQueryItems.beginGroup();

                realmQueryItems.beginGroup();
                realmQueryItems.isNull("uom");
                realmQueryItems.or();
                realmQueryItems.isEmpty("uom");
                realmQueryItems.or();
                // EACH, compared ignoring case, counts as the default unit, just like a null or
                // empty uom.
                realmQueryItems.equalTo("uom", "EACH", Case.INSENSITIVE);
                realmQueryItems.endGroup();

                realmQueryItems.and();

                realmQueryItems.beginGroup();
                realmQueryItems.equalTo("packageId", 1);
                realmQueryItems.or();
                realmQueryItems.isNull("packageId");
                realmQueryItems.endGroup();

                realmQueryItems.endGroup();
            }
        } else if (!TextUtils.isEmpty(uom)) {
            //get the items using the unit of measure column
            realmQueryItems.equalTo("uom", uom, Case.INSENSITIVE);
        } else {
            // matches the default unit
            realmQueryItems.beginGroup();
            realmQueryItems.isNull("uom");
            realmQueryItems.or();
            realmQueryItems.isEmpty("uom");
            realmQueryItems.or();
            realmQueryItems.equalTo("uom", "EACH", Case.INSENSITIVE);
            realmQueryItems.endGroup();
        }

        // Lines with the largest expected quantities are filled first.
        RealmResults<ReceivingItem> plainLines = realmQueryItems.findAll().sort("quantity", Sort.DESCENDING);

        for (int z = 0; z < plainLines.size(); z++) {
            ReceivingItem rec = plainLines.get(z);

            if (!positiveQuantityFound && rec.isQuantityZero()) {
                positiveQuantityFound = true;
            }

            // Same skip rule as the first pass.
            if (rec.getPendingQuantity() <= 0 && !this.isAllowOverReceive() && (tolerance == null || tolerance <= 0D) && !rec.isQuantityZero()) {
                //already done - check next
                continue;
            }

            double availQty = rec.getPendingQuantity();

            // For a normal item keyed in packages, the pending base quantity is converted into
            // packages: pending 24 with a package amount of 12 allows 2.
            if (StockType.NORMAL == forReceiving.getItemType() && packageItem != null) {
                if (packageItem.getAmount() > 0) {
                    availQty = availQty / packageItem.getAmount();
                }
            }

            //zero-quantity lines take the whole remaining quantity
            if (rec.isQuantityZero()) {
                availQty = forReceiving.getWeight();
            } else {
                // Otherwise capped as in the first pass: 2 packages pending with 5 to place gives
                // 2, leaving 3.
                availQty = Math.min(availQty, forReceiving.getWeight());
            }

            // exactKeying again offers the original keyed quantity, overriding both the package
            // conversion and the cap.
            if (exactKeying) {
                availQty = details.getWeight();
            }

            WeightedItemDetails receiveDetails = new WeightedItemDetails(forReceiving, forReceiving, availQty);
            // The package is passed through here, unlike the first pass, which passes null.
            Result lineResult = this.validateReceive(receiveDetails, rec, unitCost, uom, packageItem, discount, freight, notes, updatePackageAmount, exactKeying);

            if (!lineResult.isSuccess()) {
                //already done or an error has occurred - no need to process further
                return lineResult;
            } else {
                if (lineResult.isSuccess()) {
                    doneIds.add(plainLines.get(z).getUidValue());
                }

                // The remainder shrinks by the line's share in the keyed unit.
                forReceiving = new WeightedItemDetails(forReceiving, forReceiving, forReceiving.getWeight() - availQty);
            }
        }

        // Kept as an effectively final copy because forReceiving is reassigned, and the anonymous
        // BaseItem below must read the remainder's values.
        WeightedItemDetails failedItemDetails = forReceiving;

        // Each done line is moved to index 0 in the order it was filled, so the last line filled
        // ends on top: filling A and then B leaves B first and A second. Uids are compared
        // ignoring case.
        if (doneIds.size() > 0) {
            //move the received lines to the top of the list
            for (String uid : doneIds) {
                for (int y = 0; y < this.getItems().size(); y++) {
                    ReceivingItem item = this.getItems().get(y);
                    //check uid
                    if (uid.equalsIgnoreCase(item.getUidValue())) {
                        // The break stops at the first uid match, so each uid moves exactly one
                        // line.
                        this.getItems().move(y, 0);
                        break;
                    }
                }
            }
        }

        // Nothing left over means every share found a line.
        if (failedItemDetails.getWeight() == 0D) {
            // all items received
            return Result.success();
        }

        // A new line is added only when no zero-quantity line matched and either over-receiving or
        // a tolerance permits extra quantity. Otherwise a remainder fails.
        if (!positiveQuantityFound && (this.isAllowOverReceive() || (tolerance != null && tolerance > 0D))) {

            //lets create a new receive item
            ReceivingItem newItem = RealmObject.getRealm(this).copyToRealm(new ReceivingItem(this.getSessionUid(), new BaseItem() {
                @Override
                public String getShortName() {
                    return failedItemDetails.getShortName();
                }

                @Override
                public String getFullName() {
                    return failedItemDetails.getFullName();
                }

                @Override
                public String getDescription() {
                    return failedItemDetails.getDescription();
                }

                @Override
                public String getNote() {
                    return failedItemDetails.getNote();
                }

                @Override
                public long getItemId() {
                    return failedItemDetails.getItemId();
                }

                @Override
                public boolean isBatch() {
                    return failedItemDetails.isBatch();
                }

                @Override
                public StockType getItemType() {
                    return failedItemDetails.getItemType();
                }
            }));

            //set the type
            newItem.updateType(StockType.NORMAL == forReceiving.getItemType() ? StockType.NORMAL.getId() : StockType.MATRIX == forReceiving.getItemType() ? StockType.MATRIX.getId() : StockType.SERIAL == forReceiving.getItemType() ? StockType.SERIAL.getId() : StockType.BUNDLE == forReceiving.getItemType() ? StockType.BUNDLE.getId() : StockType.POSTPACK == forReceiving.getItemType() ? StockType.POSTPACK.getId() : StockType.PREPACK == forReceiving.getItemType() ? StockType.PREPACK.getId() : StockType.SERVICE == forReceiving.getItemType() ? StockType.SERVICE.getId() : StockType.WEIGHTED == forReceiving.getItemType() ? StockType.WEIGHTED.getId() : StockType.VOUCHER == forReceiving.getItemType() ? StockType.VOUCHER.getId() : StockType.RECIPE == forReceiving.getItemType() ? StockType.RECIPE.getId() : StockType.UNKNOWN.getId());

            // The type chain above maps each listed stock type to its id and anything else to
            // UNKNOWN. With a package, the new line gets the package localId and its label.
            if (packageItem != null) {
                //add the package id and all those fun
                newItem.updateSequence(packageItem.getLocalId());
                newItem.updateRemark(packageItem.getLabel());
                // A package amount of 0 or less stores 1 as the unit cost.
                newItem.updateUnitCost(!(packageItem.getAmount() <= 0D) ? packageItem.getAmount() : 1);
                // Every branch passes the originally keyed quantity from details to
                // updateDiscount, not the remainder.
                newItem.updateDiscount(details.getWeight());
            } else if (!TextUtils.isEmpty(uom)) {
                newItem.updateRemark(uom);
                newItem.updateUnitCost(1D);
                newItem.updateDiscount(details.getWeight());
            } else {
                // Without a package or unit, the new line takes unit cost 1 and no remark.
                newItem.updateUnitCost(1D);
                newItem.updateDiscount(details.getWeight());
            }

            // Batch fields come from details, the original input, while matrix fields come from
            // the remainder.
            if (forReceiving.isBatch()) {
                //add the batch
                newItem.applyBatch(details);
            }

            if (StockType.MATRIX == forReceiving.getItemType()) {
                newItem.applyItem(forReceiving);
            }

            // The new line is inserted at the top like filled lines, and the remainder is then
            // recorded on it through validateReceive.
            this.getItems().add(0, newItem);
            //update the new item
            return this.validateReceive(forReceiving, newItem, unitCost, uom, packageItem, discount, freight, notes, updatePackageAmount, exactKeying);
        } else if (forReceiving.getWeight() != 0D) {
            // Reached when a remainder is left and no new line may be made. For example, 10 keyed
            // against lines pending 6 with over-receiving off leaves 4 and fails, while entries
            // already added stay.
            return Result.failure(String.format("Item '%s (%s)' quantity to add exceed its pending receive quantity", forReceiving.getFullName(), forReceiving.getShortName()));
        }

        return Result.success();
    }

    /**
     * The shared last check before a line records an entry. It requires a managed line and throws
     * IllegalStateException otherwise; a zero quantity succeeds with nothing recorded.
     */
    private Result validateReceive(WeightedItemDetails details, ReceivingItem receivingItem, Double unitCost, String uom, PackageItem packageItem, Double discount, Double freight, String notes, boolean updatePackageAmount, boolean exactKeying) {
        if (!RealmObject.isManaged(receivingItem)) {
            throw new IllegalStateException("Managed object is required");
        }

        Result result;

        if (details.getWeight() == 0D) {
            return Result.success();
        }

        // Despite its name, receivedQuantity is the line's pending amount. Without exactKeying, a
        // line with nothing pending fails unless its expected quantity is zero.
        double receivedQuantity = receivingItem.getPendingQuantity();
        if (!exactKeying && receivedQuantity <= 0D && !receivingItem.isQuantityZero()) {
            return Result.failure("Item '" + receivingItem.getFullName() + " (" + receivingItem.getShortName() + ")' has been fully received");
        }

        // Keying more than is pending fails, except on zero-quantity lines or with exactKeying:
        // pending 3 with 4 keyed fails.
        if (!exactKeying && (details.getWeight() > receivedQuantity)) {
            if (!receivingItem.isQuantityZero()) {
                return Result.failure("Item '" + receivingItem.getFullName() + " (" + receivingItem.getShortName() + ")' quantity to add exceed its pending receive quantity");
            }
        }

        // Only here is the entry actually added, and the line's own result is returned as is.
        result = receivingItem.addReceiveLine(details, unitCost, uom, packageItem, discount, freight, notes, updatePackageAmount, exactKeying);
        return result;
    }

    /**
     * Same flow as receiveItem, with three differences. Entries are written through recordLine and
     * recordReceiveLine. A serial that filled any line in the first pass stops there. The
     * plain-line search also matches the serial and the batch number.
     */
    public Result receiveSerialItem(WeightedItemDetails sDetail, Double unitCost, String uom, PackageItem packageItem, Double discount, Double freight, String notes, boolean updatePackageAmount, boolean exactKeying, Double tolerance, Integer roundUpDown) {
        boolean positiveQuantityFound = false;

        WeightedItemDetails forReceiving = sDetail;
        Result result;

        // Same check as receiveItem, with the same tolerance and rounding arguments.
        result = this.checkReceivable(sDetail, tolerance, roundUpDown);

        if (!result.isSuccess()) {
            return result;
        }

        if (sDetail.getWeight() == 0D) {
            return Result.success();
        }

        List<String> doneIds = new ArrayList<>();
        //matrix and serial items are matched against their own lines first
        if (StockType.MATRIX == sDetail.getItemType() || StockType.SERIAL == sDetail.getItemType()) {
            RealmQuery<ReceivingItem> realmQueryItems = this.getItems().where();
            realmQueryItems.equalTo("itemId", sDetail.getItemId());
            if (StockType.MATRIX == sDetail.getItemType()) {
                //add the where clause for the matrix barcode
                realmQueryItems.equalTo("matrixBarcode", sDetail.getLine1(), Case.INSENSITIVE);
            } else {
                //match the item types where item is empty
                realmQueryItems.beginGroup();
                realmQueryItems.isNull("matrixBarcode");
                realmQueryItems.or();
                realmQueryItems.isEmpty("matrixBarcode");
                realmQueryItems.endGroup();
            }
            if (StockType.SERIAL == sDetail.getItemType()) {
                //add the where clause for the serial
                realmQueryItems.equalTo("serialNumber", sDetail.getName(), Case.INSENSITIVE);
            } else {
                //match the item types where item is empty
                realmQueryItems.beginGroup();
                realmQueryItems.isNull("serialNumber");
                realmQueryItems.or();
                realmQueryItems.isEmpty("serialNumber");
                realmQueryItems.endGroup();
            }

            // Unlike the plain pass, these lines keep query order.
            RealmResults<ReceivingItem> matchingLines = realmQueryItems.findAll();
            for (int z = 0; z < matchingLines.size(); z++) {
                ReceivingItem rec = matchingLines.get(z);

                if (!positiveQuantityFound && rec.isQuantityZero()) {
                    positiveQuantityFound = true;
                }

                if (rec.getPendingQuantity() <= 0D && !this.isAllowOverReceive() && (tolerance == null || tolerance <= 0D) && !rec.isQuantityZero()) {
                    //already done - check next
                    continue;
                }

                // Same capped share as in receiveItem: pending 1 with 1 to place gives 1.
                double availQty = Math.min(rec.getPendingQuantity(), forReceiving.getWeight());
                if (exactKeying) {
                    availQty = sDetail.getWeight();
                }
                WeightedItemDetails receiveDetails = new WeightedItemDetails(forReceiving, forReceiving, availQty);
                result = this.recordLine(receiveDetails, rec, unitCost, uom, null, discount, freight, notes, updatePackageAmount, exactKeying);

                if (!result.isSuccess()) {
                    //already done or an error has occured - no need to process further
                    return result;
                } else {
                    if (result.isSuccess()) {
                        doneIds.add(matchingLines.get(z).getUidValue());
                    }
                    forReceiving = new WeightedItemDetails(forReceiving, forReceiving, forReceiving.getWeight() - availQty);
                }
            }
        }

        // A serial that found its own line ends here with success, even if some quantity is left,
        // after its filled lines are moved to the top.
        if (StockType.SERIAL == forReceiving.getItemType() && doneIds.size() > 0) {
            if (doneIds.size() > 0) {
                //move the received lines to the top of the list
                for (String uid : doneIds) {
                    for (int y = 0; y < this.getItems().size(); y++) {
                        ReceivingItem item = this.getItems().get(y);
                        //check uid
                        if (uid.equalsIgnoreCase(item.getUidValue())) {
                            this.getItems().move(y, 0);
                            break;
                        }
                    }
                }
            }

            return Result.success();
        }

        RealmQuery<ReceivingItem> realmQueryItems = this.getItems().where();
        realmQueryItems.equalTo("itemId", forReceiving.getItemId());
        realmQueryItems.beginGroup();
        realmQueryItems.isEmpty("matrixBarcode");
        realmQueryItems.or();
        realmQueryItems.isNull("matrixBarcode");
        realmQueryItems.endGroup();
        realmQueryItems.beginGroup();
        // For a serial item, the plain pass looks only at lines carrying that serial (ignoring
        // case) and no barcode; other types need a blank serial.
        if (StockType.SERIAL == forReceiving.getItemType()) {
            //add the where clause for the serial
            realmQueryItems.equalTo("serialNumber", forReceiving.getName(), Case.INSENSITIVE);
        } else {
            //match the item types where item is empty
            realmQueryItems.beginGroup();
            realmQueryItems.isNull("serialNumber");
            realmQueryItems.or();
            realmQueryItems.isEmpty("serialNumber");
            realmQueryItems.endGroup();
        }
        realmQueryItems.endGroup();

        if (updatePackageAmount) {
            //match by package
            if (StockType.NORMAL == forReceiving.getItemType() && packageItem != null) {
                //find for matching package - first
                realmQueryItems.beginGroup();
                //get the items using the unit of measure column
                realmQueryItems.equalTo("uom", packageItem.getLabel(), Case.INSENSITIVE);
                realmQueryItems.and();
                realmQueryItems.equalTo("packageId", packageItem.getLocalId());
                realmQueryItems.endGroup();
            } else if (packageItem == null && !TextUtils.isEmpty(uom)) {
                //get the items using the unit of measure column
                realmQueryItems.beginGroup();

                realmQueryItems.equalTo("uom", uom, Case.INSENSITIVE);
                realmQueryItems.and();

                //filter off any items acting as packages and get the closest units
                realmQueryItems.beginGroup();
                realmQueryItems.isNull("packageId");
                realmQueryItems.or();
                realmQueryItems.equalTo("packageId", 1);
                realmQueryItems.endGroup();
                realmQueryItems.endGroup();

            } else {
                // matches the default unit and base package
                realmQueryItems.beginGroup();

                realmQueryItems.beginGroup();
                realmQueryItems.isNull("uom");
                realmQueryItems.or();
                realmQueryItems.isEmpty("uom");
                realmQueryItems.or();
                realmQueryItems.equalTo("uom", "EACH", Case.INSENSITIVE);
                realmQueryItems.endGroup();

                realmQueryItems.and();

                realmQueryItems.beginGroup();
                realmQueryItems.equalTo("packageId", 1);
                realmQueryItems.or();
                realmQueryItems.isNull("packageId");
                realmQueryItems.endGroup();

                realmQueryItems.endGroup();
            }
        } else if (!TextUtils.isEmpty(uom)) {
            //get the items using the unit of measure column
            realmQueryItems.equalTo("uom", uom, Case.INSENSITIVE);
        } else {
            // matches the default unit
            realmQueryItems.beginGroup();
            realmQueryItems.isNull("uom");
            realmQueryItems.or();
            realmQueryItems.isEmpty("uom");
            realmQueryItems.or();
            realmQueryItems.equalTo("uom", "EACH", Case.INSENSITIVE);
            realmQueryItems.endGroup();
        }

        //add the where clause for the batch
        if (sDetail.isBatch() && !TextUtils.isEmpty(sDetail.getLabel())) {
            // A batch item with a batch label only matches lines of that batch number, ignoring
            // case; an empty label adds no filter.
            realmQueryItems.equalTo("batchNumber", sDetail.getLabel(), Case.INSENSITIVE);
        }

        RealmResults<ReceivingItem> plainLines = realmQueryItems.findAll().sort("quantity", Sort.DESCENDING);

        for (int z = 0; z < plainLines.size(); z++) {
            ReceivingItem rec = plainLines.get(z);

            if (!positiveQuantityFound && rec.isQuantityZero()) {
                positiveQuantityFound = true;
            }

            // Same skip rule as in receiveItem.
            if (rec.getPendingQuantity() <= 0D && !this.isAllowOverReceive() && (tolerance == null || tolerance <= 0D) && !rec.isQuantityZero()) {
                //already done - check next
                continue;
            }

            // Package conversion, zero-quantity handling and capping below follow receiveItem step
            // for step.
            double availQty = rec.getPendingQuantity();

            if (StockType.NORMAL == forReceiving.getItemType() && packageItem != null) {
                if (packageItem.getAmount() > 0) {
                    availQty = availQty / packageItem.getAmount();
                }
            }

            //zero-quantity lines take the whole remaining quantity
            if (rec.isQuantityZero()) {
                availQty = forReceiving.getWeight();
            } else {
                availQty = Math.min(availQty, forReceiving.getWeight());
            }

            if (exactKeying) {
                availQty = sDetail.getWeight();
            }
            WeightedItemDetails receiveDetails = new WeightedItemDetails(forReceiving, forReceiving, availQty);
            // Unlike receiveItem, entries go through recordLine.
            Result lineResult = this.recordLine(receiveDetails, rec, unitCost, uom, packageItem, discount, freight, notes, updatePackageAmount, exactKeying);

            if (!lineResult.isSuccess()) {
                //already done or an error has occured - no need to process further
                return lineResult;
            } else {
                if (lineResult.isSuccess()) {
                    doneIds.add(plainLines.get(z).getUidValue());
                }
                forReceiving = new WeightedItemDetails(forReceiving, forReceiving, forReceiving.getWeight() - availQty);
            }
        }

        // Effectively final copy, read by the anonymous BaseItem below.
        WeightedItemDetails failedItemDetails = forReceiving;
        if (doneIds.size() > 0) {
            //move the received lines to the top of the list
            for (String uid : doneIds) {
                for (int y = 0; y < this.getItems().size(); y++) {
                    ReceivingItem item = this.getItems().get(y);
                    //check uid
                    if (uid.equalsIgnoreCase(item.getUidValue())) {
                        this.getItems().move(y, 0);
                        break;
                    }
                }
            }
        }

        // As after the first pass, a serial with any filled line reports success whatever remains.
        if (StockType.SERIAL == failedItemDetails.getItemType() && doneIds.size() > 0) {
            return Result.success();
        }

        // Reached for non-serial items, or for serials that filled no line; a zero remainder ends
        // in success.
        if (failedItemDetails.getWeight() == 0D) {
            //all items received - no further actions required at this point
            return Result.success();
        }

        // New lines follow the same rule as in receiveItem: no zero-quantity line matched, and
        // over-receiving or a tolerance is on.
        if (!positiveQuantityFound && (this.isAllowOverReceive() || (tolerance != null && tolerance > 0D))) {
            //lets create a new receive item
            ReceivingItem newItem = RealmObject.getRealm(this).copyToRealm(new ReceivingItem(this.getSessionUid(), new BaseItem() {
                @Override
                public String getShortName() {
                    return failedItemDetails.getShortName();
                }

                @Override
                public String getFullName() {
                    return failedItemDetails.getFullName();
                }

                @Override
                public String getDescription() {
                    return failedItemDetails.getDescription();
                }

                @Override
                public String getNote() {
                    return failedItemDetails.getNote();
                }

                @Override
                public long getItemId() {
                    return failedItemDetails.getItemId();
                }

                @Override
                public boolean isBatch() {
                    return failedItemDetails.isBatch();
                }

                @Override
                public StockType getItemType() {
                    return failedItemDetails.getItemType();
                }
            }));

            //set the type
            newItem.updateType(StockType.NORMAL == failedItemDetails.getItemType() ? StockType.NORMAL.getId() : StockType.MATRIX == failedItemDetails.getItemType() ? StockType.MATRIX.getId() : StockType.SERIAL == failedItemDetails.getItemType() ? StockType.SERIAL.getId() : StockType.BUNDLE == failedItemDetails.getItemType() ? StockType.BUNDLE.getId() : StockType.POSTPACK == failedItemDetails.getItemType() ? StockType.POSTPACK.getId() : StockType.PREPACK == failedItemDetails.getItemType() ? StockType.PREPACK.getId() : StockType.SERVICE == failedItemDetails.getItemType() ? StockType.SERVICE.getId() : StockType.WEIGHTED == failedItemDetails.getItemType() ? StockType.WEIGHTED.getId() : StockType.VOUCHER == failedItemDetails.getItemType() ? StockType.VOUCHER.getId() : StockType.RECIPE == failedItemDetails.getItemType() ? StockType.RECIPE.getId() : StockType.UNKNOWN.getId());
            if (packageItem != null) {
                //add the package id and all those fun

                newItem.updateSequence(packageItem.getLocalId());
                newItem.updateRemark(packageItem.getLabel());

                // Here only a negative package amount falls back to 1, so an amount of 0 is stored
                // as the unit cost.
                newItem.updateUnitCost(!(packageItem.getAmount() < 0D) ? packageItem.getAmount() : 1D);

                // As in receiveItem, the original keyed quantity from sDetail goes to
                // updateDiscount, not the remainder.
                newItem.updateDiscount(sDetail.getWeight());

            } else if (!TextUtils.isEmpty(uom)) {
                newItem.updateRemark(uom);
                newItem.updateUnitCost(1D);
                newItem.updateDiscount(sDetail.getWeight());
            } else {
                newItem.updateUnitCost(1D);
                newItem.updateDiscount(sDetail.getWeight());
            }

            // Batch fields come from sDetail, the original input, while matrix and serial data
            // come from the remainder.
            if (failedItemDetails.isBatch()) {
                //add the batch
                newItem.applyBatch(sDetail);
            }
            if (StockType.MATRIX == failedItemDetails.getItemType()) {
                newItem.applyItem(failedItemDetails);
            }

            // Serial lines also get applyPackage with the remainder's details, which receiveItem
            // does not call.
            if (StockType.SERIAL == failedItemDetails.getItemType()) {
                newItem.applyPackage(failedItemDetails);
            }

            this.getItems().add(0, newItem);
            // The remainder is recorded on the new line through recordLine.
            return this.recordLine(failedItemDetails, newItem, unitCost, uom, packageItem, discount, freight, notes, updatePackageAmount, exactKeying);
        } else if (failedItemDetails.getWeight() != 0D) {
            // forReceiving is the same object as failedItemDetails here, so the message names the
            // remainder's item.
            return Result.failure(String.format("Item '%s (%s)' quantity to add exceed its pending receive quantity", forReceiving.getFullName(), forReceiving.getShortName()));
        }

        return Result.success();
    }

    /**
     * Same checks as validateReceive, but it ends in recordReceiveLine instead of addReceiveLine.
     * It throws IllegalStateException for an unmanaged line.
     */
    private Result recordLine(WeightedItemDetails sDetail, ReceivingItem rec, Double unitCost, String uom, PackageItem packageItem, Double discount, Double freight, String notes, boolean updatePackageAmount, boolean exactKeying) {
        if (!RealmObject.isManaged(rec)) {
            throw new IllegalStateException("Managed object is required");
        }

        // A zero quantity succeeds without recording.
        if (sDetail.getWeight() == 0D) {
            return Result.success();
        }

        double pendingQuantity = rec.getPendingQuantity();
        if (!exactKeying && pendingQuantity <= 0D && !rec.isQuantityZero()) {
            return Result.failure("Item '" + rec.getFullName() + " (" + rec.getShortName() + ")' has been fully received");
        }

        // Pending 3 with 4 keyed fails unless the line's expected quantity is zero; with
        // exactKeying, both checks are skipped.
        if (!exactKeying && sDetail.getWeight() > pendingQuantity && !rec.isQuantityZero()) {
            return Result.failure("Item '" + rec.getFullName() + " (" + rec.getShortName() + ")' quantity to add exceed its pending receive quantity");
        }

        return rec.recordReceiveLine(sDetail, unitCost, uom, packageItem, discount, freight, notes, updatePackageAmount, exactKeying);
    }

    /**
     * Opens and commits its own write transaction, unless the caller already holds one and so commits
     * or cancels the removal with its own work. An empty list does nothing and still returns success.
     */
    public Result removeItemsByUid(List<String> uids) {
        // uids must not be null, since its size is read directly.
        if (uids.size() > 0) {
            // The Realm comes from the items list, so the session must be managed.
            Realm realm = this.getItems().getRealm();

            // Begins a new write transaction unless the caller already holds one
            boolean ownTransaction = !realm.isInTransaction();
            if (ownTransaction) realm.beginTransaction();

            RealmQuery<ReceivingItem> realmQueryItems = this.getItems().where();

            // Builds uid = a OR uid = b and so on, with no or() after the last uid: ['a','b','c']
            // gives three comparisons joined by two ors.
            for (int sv = 0; sv < uids.size(); sv++) {
                realmQueryItems.equalTo("uid", uids.get(sv));
                if (sv < uids.size() - 1) {
                    realmQueryItems.or();
                }
            }

            RealmResults<ReceivingItem> foundUids = realmQueryItems.findAll();

            // Lines to delete are collected first and deleted in a second loop, so the results
            // being iterated are not changed mid-loop.
            RealmList<ReceivingItem> suppItems = new RealmList<>();

            for (ReceivingItem rec : foundUids) {
                // Only lines with no packageId, or one below 1, are deleted; a line with packageId
                // 2 stays in items.
                if (rec.getPackageIdValue() == null || rec.getPackageIdValue() < 1) {
                    suppItems.add(rec);
                }
                // Every found line loses its received entries, including kept package lines; a
                // line without entries needs no delete.
                if (rec.getBatches2() != null && rec.getBatches2().size() > 0) {
                    //remove the current batches
                    rec.getBatches2().deleteAllFromRealm();
                }
            }

            if (suppItems.size() > 0) {
                for (ReceivingItem rec : suppItems) {
                    // Deleting a line from the Realm also removes it from items.
                    RealmObject.deleteFromRealm(rec);
                }
            }

            // Totals are rebuilt inside the same transaction, since recalculateTotals writes
            // session fields; it also needs a current account.
            this.recalculateTotals();

            // Commits the write transaction
            if (ownTransaction) realm.commitTransaction();
        }

        // Returns success for any input that did not throw, including an empty list.
        return Result.success();
    }

    // vendor id, price level (vendor price key) and vendor-item check as ReceivingSessionItemListFragment reads them
    public String getVendorId() {
        // Vendor id reads batchNumber, price level reads version (boxed, so never null), and the
        // vendor-item flag reads completed.
        return getBatchNumber();
    }

    public Long getPriceLevel() {
        return getVersion();
    }

    public boolean isAnyVendorItemAllowed() {
        return isCompleted();
    }

    // as recalculateTotals and ReceivingSessionActionFragment's post use them
    public double getServiceChargePercent() {
        // A grandTotal of 5 means 5% of the subtotal is added in recalculateTotals.
        return getGrandTotal();
    }

    public double getCalculatedSubTotal() {
        // Recomputed on every call rather than read from a stored total, so it reflects entries
        // added since the last recalculateTotals.
        return computeNetValue();
    }

    // the goods receive's own id (the converter stores it with setLocalId); getServerId is the linked transfer note
    public Long getOnlineId() {
        // Returns localId through getServerIdAlt; it stays null until setLocalId is called.
        return getServerIdAlt();
    }
}
