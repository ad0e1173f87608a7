/*
 * Carries one purchase order for the receiving screens: a converter fills it through setters, the
 * screens read it through getters, and it moves between components as a Parcelable. Only a subset
 * of fields is written to the parcel and read back from it. writeToParcel and the Parcel
 * constructor must share one fixed order for that subset. Fields outside it come back as 0, false
 * or null. Nullable dates are sent as their millisecond time, with -1 standing for null, and the
 * lines travel as a typed list of PurchaseOrderLine.
 */
package receiving.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * A purchase order on the receiving side, built from the server's order by
 * PurchaseOrderConverter. The status is kept as its name ("CONFIRMED", ...).
 */
public class PurchaseOrder implements Parcelable {

    /**
     * Server id of the order, parcelled first and returned by getId.
     */
    private long purchaseOrderId;
    private String status;
    private Date issueDateValue;
    private String issueBy;
    private String referencePONo;
    private String vendorId;
    private String vendorCode;
    private String vendorName;
    private String vendorSalesOrder;
    private Date expectedDateOfArrivalValue;
    private Date poCurrentDateTimeValue;
    private Date poExpiryDateValue;
    private String lastReceivedNo;
    private String transferTo;
    private String department;
    private double discountRate;
    private boolean inclusive;
    private double exchangeRate;
    private String currencyCode;
    private int terms;
    private String termsRemark;
    private String remarks;
    /**
     * Lines in order; null until setPoItems, the only setter for this field, is called.
     */
    private List<PurchaseOrderLine> lines;
    private Date cancelDateValue;
    private String lastReceivedBy;
    private Date lastReceivedDateValue;
    private String submitterOutlet;
    private String producerOutlet;
    private double serviceCharge;
    private double mgstTaxAmount;
    private double taxFreeAmount;
    private double localAmountExcrate;
    private double foreignAmountExcrate;
    private double foreignGrandTotal;

    /**
     * Empty constructor for building through the setters.
     */
    public PurchaseOrder() {
    }

    // Only what the receiving screens read travels in the parcel.
    protected PurchaseOrder(Parcel in) {
        // Reads in exactly the order writeToParcel writes; reordering either side shifts every
        // later value into the wrong field.
        purchaseOrderId = in.readLong();
        status = in.readString();
        // The issue date and the expiry date are the only dates that travel; the expected arrival,
        // cancel and last-received dates are left null in the copy.
        issueDateValue = readDate(in);
        vendorId = in.readString();
        vendorCode = in.readString();
        vendorName = in.readString();
        vendorSalesOrder = in.readString();
        referencePONo = in.readString();
        poExpiryDateValue = readDate(in);
        terms = in.readInt();
        termsRemark = in.readString();
        remarks = in.readString();
        // Rebuilds each line through PurchaseOrderLine.CREATOR, so the lines carry only the subset
        // that class parcels.
        lines = in.createTypedArrayList(PurchaseOrderLine.CREATOR);
    }

    /**
     * Reverses the -1 marker used when writing; any negative time reads back as null.
     */
    private static Date readDate(Parcel in) {
        long time = in.readLong();
        // A stored time of 0 reads back as the epoch date, not null; only -1 and other negative
        // values read back as null.
        return time < 0 ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(purchaseOrderId);
        dest.writeString(status);
        // -1 marks a null date, and readDate turns it back into null.
        dest.writeLong(issueDateValue == null ? -1 : issueDateValue.getTime());
        dest.writeString(vendorId);
        dest.writeString(vendorCode);
        dest.writeString(vendorName);
        dest.writeString(vendorSalesOrder);
        dest.writeString(referencePONo);
        dest.writeLong(poExpiryDateValue == null ? -1 : poExpiryDateValue.getTime());
        dest.writeInt(terms);
        dest.writeString(termsRemark);
        dest.writeString(remarks);
        // Written last, to match the constructor reading the lines last.
        dest.writeTypedList(lines);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Android uses this to rebuild orders, and arrays of orders, from a parcel.
     */
    public static final Creator<PurchaseOrder> CREATOR = new Creator<PurchaseOrder>() {
        @Override
        public PurchaseOrder createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new PurchaseOrder(in);
        }

        @Override
        public PurchaseOrder[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new PurchaseOrder[size];
        }
    };

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIssueDateValue(Date issueDateValue) {
        this.issueDateValue = issueDateValue;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    public void setReferencePONo(String referencePONo) {
        this.referencePONo = referencePONo;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorSalesOrder(String vendorSalesOrder) {
        this.vendorSalesOrder = vendorSalesOrder;
    }

    public void setExpectedDateOfArrivalValue(Date expectedDateOfArrivalValue) {
        this.expectedDateOfArrivalValue = expectedDateOfArrivalValue;
    }

    public void setPoCurrentDateTimeValue(Date poCurrentDateTimeValue) {
        this.poCurrentDateTimeValue = poCurrentDateTimeValue;
    }

    public void setPoExpiryDateValue(Date poExpiryDateValue) {
        this.poExpiryDateValue = poExpiryDateValue;
    }

    public void setLastReceivedNo(String lastReceivedNo) {
        this.lastReceivedNo = lastReceivedNo;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public void setInclusive(boolean inclusive) {
        this.inclusive = inclusive;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setTerms(int terms) {
        this.terms = terms;
    }

    public void setTermsRemark(String termsRemark) {
        this.termsRemark = termsRemark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Stores the given list itself, so getLines returns the same reference.
     */
    public void setPoItems(List<PurchaseOrderLine> lines) {
        this.lines = lines;
    }

    public void setCancelDateValue(Date cancelDateValue) {
        this.cancelDateValue = cancelDateValue;
    }

    public void setLastReceivedBy(String lastReceivedBy) {
        this.lastReceivedBy = lastReceivedBy;
    }

    public void setLastReceivedDateValue(Date lastReceivedDateValue) {
        this.lastReceivedDateValue = lastReceivedDateValue;
    }

    public void setSubmitterOutlet(String submitterOutlet) {
        this.submitterOutlet = submitterOutlet;
    }

    public void setProducerOutlet(String producerOutlet) {
        this.producerOutlet = producerOutlet;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setMgstTaxAmount(double mgstTaxAmount) {
        this.mgstTaxAmount = mgstTaxAmount;
    }

    public void setTaxFreeAmount(double taxFreeAmount) {
        this.taxFreeAmount = taxFreeAmount;
    }

    public void setLocalAmountExcrate(double localAmountExcrate) {
        this.localAmountExcrate = localAmountExcrate;
    }

    public void setForeignAmountExcrate(double foreignAmountExcrate) {
        this.foreignAmountExcrate = foreignAmountExcrate;
    }

    public void setForeignGrandTotal(double foreignGrandTotal) {
        this.foreignGrandTotal = foreignGrandTotal;
    }

    public long getId() {
        return purchaseOrderId;
    }

    /**
     * Status name as set by the converter; it is parcelled as a plain string, so a null status
     * survives.
     */
    public String getStatus() {
        return status;
    }

    public Date getIssueDateValue() {
        return issueDateValue;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorSalesOrder() {
        return vendorSalesOrder;
    }

    /**
     * Returns referencePONo as stored.
     */
    public String getReferencePoId() {
        return referencePONo;
    }

    /**
     * Returns poExpiryDateValue, which survives parcelling; other dates, such as the expected
     * arrival date, do not.
     */
    public Date getExpiryDate() {
        return poExpiryDateValue;
    }

    public int getTerms() {
        return terms;
    }

    public String getTermsRemark() {
        return termsRemark;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Same list reference as was set, or the rebuilt list after unparcelling.
     */
    public List<PurchaseOrderLine> getLines() {
        return lines;
    }
}
