/*
 * Holds one purchase return as a Realm model: header values, money totals and a list of return
 * items, with uid as the primary key. Both argument constructors set the boxed money fields to 0.0
 * and start an empty item list, and only the four-argument one also generates a uid. Most public
 * getters and setters pass through a matching ...Field accessor, and the alias methods at the end
 * map the names other code calls onto those accessors, sometimes onto a field with a different
 * name. Item-based totals are worked out from the item list on every call. deleteWithItems removes
 * the items before the return itself.
 */
package app.purchasereturn.data;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class PurchaseReturn implements RealmModel {
    /**
     * PurchaseReturnRepository looks returns up by this value, and copyToRealmOrUpdate matches an
     * existing row on it.
     */
    @PrimaryKey
    private String uid;
    private String documentNo;
    /**
     * Holds a return type code: typeLabel names 1 to 3 and parseReturnType maps those labels back,
     * giving 0 for any other text.
     */
    private int returnType;
    /**
     * The boxed Double fields stay null under the no-argument constructor and start at 0.0 under
     * the other two; their setters also accept null, so unboxing a getter result can throw.
     */
    private Double paidAmount;
    private String vendor;
    private Date returnDate;
    private String remarks;
    private int quantity;
    private int sequence;
    private String memo;
    private String outlet;
    /**
     * Holds a status code: statusLabel names 1 to 3, and any other value, including the default 0,
     * shows as NEW.
     */
    private int statusCode;
    /**
     * The no-argument constructor leaves this null, while the other two constructors start it as
     * an empty list.
     */
    private RealmList<PurchaseReturnItem> items;
    private String lastAction;
    private String comment;
    private double discount;
    private double totalAmount;
    private double subTotal;
    private Double grandTotal;
    private Double vat;
    private Double freight;
    private Double adjustment;
    private Double tradeDiscount;
    private String receiptNumber;
    private Date createdDate;
    private Double discountValue;
    private double netAmount;
    private Date deliveryDate;
    private Double roundOff;
    private Date modifiedDate;
    private Double cashDiscount;
    private Double taxValue;
    private String note;
    private String articleType;
    /**
     * Only the Long constructor and setLocalIdField write this.
     */
    private Long localId;
    private boolean synced;

    /**
     * Realm model classes need a public no-argument constructor, and this one sets no field, so
     * every field keeps its Java default.
     */
    @Deprecated
    public PurchaseReturn() {
        // For a Realm proxy subclass, this injects the object context before any field is used;
        // for a plain instance the check is false and nothing runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets the money fields to 0.0 and creates an empty item list but leaves uid null; setUidField
     * is the only setter for it.
     */
    public PurchaseReturn(Long localId)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.localId = localId;
        this.paidAmount = 0.0;
        this.vat = 0.0;
        this.tradeDiscount = 0.0;
        this.cashDiscount = 0.0;
        this.freight = 0.0;
        this.adjustment = 0.0;
        this.discountValue = 0.0;
        this.netAmount = 0.0;
        this.taxValue = 0.0;
        this.grandTotal = 0.0;
        this.roundOff = 0.0;
        this.items = new RealmList<>();
    }

    /**
     * Takes a random UUID as uid, and status, creation date, vendor and outlet from the arguments;
     * the money fields start at 0.0 as in the Long constructor.
     */
    public PurchaseReturn(int statusCode, Date createdDate, String vendor, String outlet)
    {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.uid = UUID.randomUUID().toString();
        this.statusCode = statusCode;
        this.createdDate = createdDate;
        this.vendor = vendor;
        this.outlet = outlet;
        this.paidAmount = 0.0;
        this.vat = 0.0;
        this.tradeDiscount = 0.0;
        this.cashDiscount = 0.0;
        this.freight = 0.0;
        this.adjustment = 0.0;
        this.discountValue = 0.0;
        this.netAmount = 0.0;
        this.taxValue = 0.0;
        this.grandTotal = 0.0;
        this.roundOff = 0.0;
        this.items = new RealmList<>();
    }

    /**
     * Maps 1, 2 and 3 to SAVED, COMPLETED and CANCELLED; any other code, such as 0 or 7, yields
     * NEW.
     */
    public static String statusLabel(int statusCode)
    {
        return statusCode == 1? "SAVED": statusCode == 2? "COMPLETED": statusCode == 3? "CANCELLED": "NEW";
    }

    /**
     * Any code outside 1 to 3 yields Unknown, which parseReturnType turns back into 0.
     */
    public static String typeLabel(int returnCode)
    {
        return returnCode == 1? "Return To Vendor":
                returnCode == 2? "Internal Purchase Return":
                returnCode == 3? "Consignment Return": "Unknown";
    }

    /**
     * Works as the case-insensitive inverse of typeLabel: "return to vendor" gives 1. Null,
     * Unknown or any other text gives 0, because equalsIgnoreCase returns false for null.
     */
    public static int parseReturnType(String returnTypeLabel)
    {
        return "Return To Vendor".equalsIgnoreCase(returnTypeLabel)? 1 :
                "Internal Purchase Return".equalsIgnoreCase(returnTypeLabel)? 2:
                "Consignment Return".equalsIgnoreCase(returnTypeLabel)? 3: 0;
    }

    public void setReturnType(int returnType) {
        setReturnTypeField(returnType);
    }

    public void setDiscountValue(Double discountValue) {
        setDiscountValueField(discountValue);
    }

    public RealmList<PurchaseReturnItem> getItemsList() {
        return getItemsField();
    }

    /**
     * Adds up getDiscountAmountValue of every item, so items holding 2.0 and 3.5 give 5.5. An
     * empty list gives 0.0, and a null list throws NullPointerException in the loop.
     */
    public double calculateTotalQuantity() {

        double totalQuantity = 0.0;
        for(PurchaseReturnItem item : getItemsField()) {
            totalQuantity +=  item.getDiscountAmountValue();
        }
        return totalQuantity;
    }

    // A positive line total is applied as a percentage of quantity times net price.
    public double calculateTotalValue() {
        double totalValue = 0.0;

        for(PurchaseReturnItem item : getItemsField()) {
            // With discount amount 4 and net price 2.5, a line total of 0 or less gives 4 * 2.5 =
            // 10.0, and a line total of 80 gives 4 * 2.5 * 0.8 = 8.0.
            double lineTotalValue = item.getLineTotal() > 0? item.getDiscountAmountValue() * item.getNetPrice() * (item.getLineTotal()/100) : item.getDiscountAmountValue() * item.getNetPrice();

            totalValue   +=  lineTotalValue;
        }

        return totalValue;
    }


    public int getSequenceNo()
    {
        return getSequenceField();
    }

    public void setSequence(int sequence) {
        setSequenceField(sequence);
    }

    public String getReceiptNo() {
        return getReceiptNumberField();
    }

    public double getSubTotal() {
        return getSubTotalField();
    }

    public double getDiscount() {
        return getDiscountField();
    }

    public void setDiscount(double discount) {
        setDiscountField(discount);
    }

    public double getTotalAmount() {
        return getTotalAmountField();
    }

    public void setTotalAmount(double totalAmount) {
        setTotalAmountField(totalAmount);
    }

    public Double getDiscountTotal() {
        return getDiscountValueField();
    }

    public void setVendor(String vendor) {
        setVendorField(vendor);
    }

    public String getVendorName() {
        return getVendorField();
    }

    public Date getCreatedDate() {
        return getCreatedDateField();
    }

    public void setCreatedDate(Date createdDate) {
        setCreatedDateField(createdDate);
    }

    public Long getLocalId() {
        return getLocalIdField();
    }

    public Double getVat() {
        return getVatField();
    }

    public void setVat(Double vat) {
        setVatField(vat);
    }

    public Double getAdjustment() {
        return getAdjustmentField();
    }

    public void setAdjustmentValue(Double adjustment) {
        setAdjustmentField(adjustment);
    }

    public Double getPaidAmount() {
        return getPaidAmountField();
    }

    public void setPaidAmount(Double paidAmount) {
        setPaidAmountField(paidAmount);
    }

    public Double getFreight() {
        return getFreightField();
    }

    public void setFreightValue(Double freightValue) {
        setFreightField(freightValue);
    }

    public double getNetAmountValue() {
        return getNetAmountField();
    }

    public void setNetAmount(double netAmount) {
        setNetAmountField(netAmount);
    }

    public String getUidValue() {
        return getUidField();
    }

    public String getOutlet() {
        return getOutletField();
    }

    public void setOutlet(String outlet) {
        setOutletField(outlet);
    }

    public String getLastActionValue() {
        return getLastActionField();
    }

    public void setLastAction(String lastAction) {
        setLastActionField(lastAction);
    }

    public void setSynced(boolean synced) {
        setSyncedField(synced);
    }

    public int getStatusCode() {
        return getStatusCodeField();
    }

    public void setStatusCode(int statusCode) {
        setStatusCodeField(statusCode);
    }

    public Double getTaxValueObject() {
        return getTaxValueField();
    }

    public void setTaxValue(Double taxValue) {
        setTaxValueField(taxValue);
    }

    public Double getGrandTotalValue() {
        return getGrandTotalField();
    }

    public void setGrandTotal(Double grandTotal) {
        setGrandTotalField(grandTotal);
    }

    public Double getRoundOffValue() {
        return getRoundOffField();
    }

    public void setRoundOff(Double roundOff) {
        setRoundOffField(roundOff);
    }

    public Date getReturnDate() {
        return getReturnDateField();
    }

    public void setReturnDate(Date returnDate) {
        setReturnDateField(returnDate);
    }

    public String getMemoValue() {
        return getMemoField();
    }

    public void setMemo(String memo) {
        setMemoField(memo);
    }

    public Date getDeliveryDate() {
        return getDeliveryDateField();
    }

    public void setDeliveryDate(Date deliveryDate) {
        setDeliveryDateField(deliveryDate);
    }

    public String getRemarks() {
        return getRemarksField();
    }

    public void setRemarks(String remarks) {
        setRemarksField(remarks);
    }

    public String getNote() { return getNoteField(); }

    /**
     * Writes only the stored int; calculateTotalQuantity does not read it, and getTotalQuantity
     * returns the computed sum instead.
     */
    public void setQuantity(int quantity) {
        setQuantityField(quantity);
    }

    /**
     * Stored exactly as given: nothing in this class recomputes subTotal, totalAmount, netAmount
     * or grandTotal from the items.
     */
    public void setSubTotal(double subTotal) {
        setSubTotalField(subTotal);
    }

    public Double getTradeDiscount() {
        return getTradeDiscountField();
    }

    public void setTradeDiscount(Double tradeDiscount) {
        setTradeDiscountField(tradeDiscount);
    }

    public Double getCashDiscount() {
        return getCashDiscountField();
    }

    public void setCashDiscount(Double cashDiscount) {
        setCashDiscountField(cashDiscount);
    }

    public Date getModifiedDate() {
        return getModifiedDateField();
    }

    public void setModifiedDate(Date modifiedDate) {
        setModifiedDateField(modifiedDate);
    }

    public boolean isSynced() {
        return isSyncedField();
    }

    /**
     * Returns the value last passed to setQuantity, which can differ from getTotalQuantity.
     */
    public int getQuantity()
    {
        return getQuantityField();
    }

    /**
     * getStatus among the aliases also returns this return type code.
     */
    public int getReturnTypeCode()
    {
        return getReturnTypeField();
    }

    /**
     * After setItems(null), both total calculations throw, and deleteWithItems skips straight to
     * deleting the return.
     */
    public void setItems(RealmList<PurchaseReturnItem> items)
    {
        setItemsField(items);
    }

    public void setComment(String comment)
    {
        setCommentField(comment);
    }

    /**
     * Deletes the items first because a deleted Realm object's list can no longer be read. The
     * null and isValid checks skip a missing or already invalid list. Like any Realm delete, it
     * needs a managed object and an open write transaction.
     */
    public void deleteWithItems() {
        if(getItemsField() != null && getItemsField().isValid()) {
            getItemsField().deleteAllFromRealm();
        }
        RealmObject.deleteFromRealm(this);
    }

    public void setNote(String note) {

        setNoteField(note);
    }

    public void setReceiptNumber(String receiptNumber) {

        setReceiptNumberField(receiptNumber);
    }

    public String getComment() {
        return getCommentField();
    }

    public void setDocumentNo(String documentNo) {
        setDocumentNoField(documentNo);
    }

    public String getDocumentNo() {
        return getDocumentNoField();
    }

    public String getArticleType() {
        return getArticleTypeField();
    }

    public void setArticleType(String articleType) {
        setArticleTypeField(articleType);
    }

    /**
     * The ...Field accessors from here on read and write the fields directly, and the wrappers
     * above pass through them.
     */
    public String getNoteField() {
        return note;
    }

    public double getDiscountField() {
        return  discount;
    }

    public void setDiscountField(double discount) {
        this.discount = discount;
    }

    public Double getFreightField() {
        return freight;
    }

    public void setVatField(Double vat) {
        this.vat = vat;
    }

    public double getNetAmountField() {
        return netAmount;
    }

    public void setFreightField(Double freight) {
        this.freight = freight;
    }

    public Date getDeliveryDateField() {
        return deliveryDate;
    }

    public void setRemarksField(String remarks) {
        this.remarks = remarks;
    }

    public void setModifiedDateField(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Date getModifiedDateField() {
        return modifiedDate;
    }

    public void setRoundOffField(Double roundOff) {
        this.roundOff = roundOff;
    }

    public Double getRoundOffField() {
        return roundOff;
    }

    public Double getVatField() {
        return vat;
    }

    public void setReceiptNumberField(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getReceiptNumberField() {
        return receiptNumber;
    }

    public String getArticleTypeField() {
        return articleType;
    }

    public void setPaidAmountField(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Double getTradeDiscountField() {
        return tradeDiscount;
    }

    public String getRemarksField() {
        return remarks;
    }

    public void setCommentField(String comment) {
        this.comment = comment;
    }

    public String getCommentField() {
        return comment;
    }

    public void setQuantityField(int quantity) {
        this.quantity = quantity;
    }

    public String getMemoField() {
        return memo;
    }

    public void setNoteField(String note) {
        this.note = note;
    }

    public double getTotalAmountField() {
        return totalAmount;
    }

    public Long getLocalIdField() {
        return localId;
    }

    public Double getCashDiscountField() {
        return cashDiscount;
    }

    public int getSequenceField() {
        return sequence;
    }

    public void setSyncedField(boolean synced) {
        this.synced = synced;
    }

    /**
     * This is the only setter for uid, which instances built by the Long constructor start
     * without.
     */
    public void setUidField(String uid) {
        this.uid = uid;
    }

    public Date getReturnDateField() {
        return returnDate;
    }

    public void setCreatedDateField(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setCashDiscountField(Double cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public void setTradeDiscountField(Double tradeDiscount) {
        this.tradeDiscount = tradeDiscount;
    }

    public void setTaxValueField(Double taxValue) {
        this.taxValue = taxValue;
    }

    public Double getTaxValueField() {
        return taxValue;
    }

    public double getSubTotalField() {
        return subTotal;
    }

    public void setGrandTotalField(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Double getDiscountValueField() {
        return discountValue;
    }

    public String getLastActionField() {
        return lastAction;
    }

    public void setLocalIdField(Long localId) {
        this.localId = localId;
    }

    public void setReturnTypeField(int returnType) {
        this.returnType = returnType;
    }

    public void setStatusCodeField(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getReturnTypeField() {
        return returnType;
    }

    public void setAdjustmentField(Double adjustment) {
        this.adjustment = adjustment;
    }

    public Double getGrandTotalField() {
        return grandTotal;
    }

    public String getUidField() {
        return uid;
    }

    public void setOutletField(String outlet) {
        this.outlet = outlet;
    }

    public boolean isSyncedField() {
        return synced;
    }

    public void setVendorField(String vendor) {
        this.vendor = vendor;
    }

    public int getQuantityField() {
        return quantity;
    }

    public void setReturnDateField(Date returnDate) {
        this.returnDate = returnDate;
    }

    public int getStatusCodeField() {
        return statusCode;
    }

    public void setLastActionField(String lastAction) {
        this.lastAction = lastAction;
    }

    public Double getPaidAmountField() {
        return paidAmount;
    }

    public Double getAdjustmentField() {
        return adjustment;
    }

    public String getVendorField() {
        return vendor;
    }

    public Date getCreatedDateField() {
        return createdDate;
    }

    public void setSequenceField(int sequence) {
        this.sequence = sequence;
    }

    public String getOutletField() {
        return outlet;
    }

    public String getDocumentNoField() {
        return documentNo;
    }

    public void setDocumentNoField(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setArticleTypeField(String articleType) {
        this.articleType = articleType;
    }

    public void setSubTotalField(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setItemsField(RealmList<PurchaseReturnItem> items) {
        this.items = items;
    }

    public void setNetAmountField(double netAmount) {
        this.netAmount = netAmount;
    }

    public void setTotalAmountField(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setDiscountValueField(Double discountValue) {
        this.discountValue = discountValue;
    }

    public void setMemoField(String memo) {
        this.memo = memo;
    }

    /**
     * Both total calculations and deleteWithItems read the list through this accessor.
     */
    public RealmList<PurchaseReturnItem> getItemsField() {
        return items;
    }

    public void setDeliveryDateField(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    // Names the screens, presenter and mappers call (the DTO mappers pair each with its field).
    public int getStatus() { return getReturnTypeCode(); }
    /**
     * getStatus above returns the return type code rather than statusCode; this getter and
     * setVendorCode read and write the articleType field.
     */
    public String getVendorCodeValue() { return getArticleType(); }
    public void setVendorCode(String vendorName) { setArticleType(vendorName); }
    /**
     * getVendorCode and getVendorId both return the memo field.
     */
    public String getVendorCode() { return getMemoValue(); }
    public String getVendorId() { return getMemoValue(); }
    public boolean isVendorSync() { return isSynced(); }
    /**
     * getCashDiscountValue reads tradeDiscount, and getTradeDiscountValue below reads
     * cashDiscount.
     */
    public Double getCashDiscountValue() { return getTradeDiscount(); }
    public Double getTradeDiscountValue() { return getCashDiscount(); }
    public Double getVatValue() { return getVat(); }
    /**
     * Returns the comment field; the memo field is read through getMemoValue.
     */
    public String getMemo() { return getComment(); }
    public void setNoteText(String note) { setNote(note); }
    public RealmList<PurchaseReturnItem> getItems() { return getItemsList(); }
    /**
     * Both values are recomputed from the items on every call, and neither reads the stored
     * totalAmount or quantity.
     */
    public double getTotalCost() { return calculateTotalValue(); }
    public double getTotalQuantity() { return calculateTotalQuantity(); }
}
