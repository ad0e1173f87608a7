/*
 * Represents a purchase order deserialized by Gson, with vendor, outlet, money, terms and status
 * fields plus its line items as StockLine objects. Dates arrive as strings, and each has a
 * matching transient Date that its getter parses through DateUtils on first use and then caches. A
 * failed parse yields null and is retried on the next call. There are only getters, so an instance
 * reflects what the JSON held, and primitive numbers and flags fall back to 0, 0.0 or false when
 * their keys are missing.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class PurchaseOrder
{
    public int getTerms() {
        return terms;
    }

    public String getTermsRemark() {
        return termsRemark;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorSalesOrder() {
        return vendorSalesOrder;
    }

    /**
     * Wire strings such as "PartiallyReceived" map to these constants; Gson returns null for a
     * status string not listed here.
     */
    public enum PurchaseOrderStatus
    {
        @SerializedName("Saved")
        SAVED,
        @SerializedName("Confirmed")
        CONFIRMED,
        @SerializedName("Completed")
        COMPLETED,
        @SerializedName("Cancelled")
        CANCELLED,
        @SerializedName("PartiallyReceived")
        PARTIALLY_RECEIVED
    }

    /**
     * Backed by the "isInclusive" key, and false when that key is absent.
     */
    public boolean getInclusive()
    {
        return inclusive;
    }

    /**
     * Same lazy pattern as the other date getters: a null cache means parse now, and any
     * ParseException or IllegalArgumentException leaves it null for the caller.
     */
    public java.util.Date getCancelDateValue()
    {
        if (cancelDateValue == null)
        {
            try {
                cancelDateValue = DateUtils.parseDate(cancelDate);
            } catch (ParseException e) {
                cancelDateValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                cancelDateValue = null;
            }
        }
        return cancelDateValue;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public String getDepartment()
    {
        return department;
    }

    public double getDiscountRate()
    {
        return discountRate;
    }

    public double getExchangeRate()
    {
        return exchangeRate;
    }

    /**
     * Parses expectedDateOfArrival once and caches the result. Because Gson skips transient fields
     * by default, a freshly deserialized order starts here with an empty cache.
     */
    public Date getExpectedDateOfArrivalValue()
    {
        if (expectedDateOfArrivalValue == null)
        {
            try {
                expectedDateOfArrivalValue = DateUtils.parseDate(expectedDateOfArrival);
            } catch (ParseException e) {
                expectedDateOfArrivalValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                expectedDateOfArrivalValue = null;
            }
        }
        return expectedDateOfArrivalValue;
    }

    public double getForeignAmountExcrate()
    {
        return foreignAmountExcrate;
    }

    /**
     * Returns the value exactly as sent in the JSON; no total is computed from poItems anywhere in
     * this class.
     */
    public double getForeignGrandTotal() {
        return foreignGrandTotal;
    }

    public long getPurchaseOrderId()
    {
        return purchaseOrderId;
    }

    public String getIssueBy()
    {
        return issueBy;
    }

    public Date getIssueDateValue()
    {
        if (issueDateValue == null)
        {
            try {
                issueDateValue = DateUtils.parseDate(issueDate);
            } catch (ParseException e) {
                issueDateValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                issueDateValue = null;
            }
        }
        return issueDateValue;
    }

    public String getLastReceivedBy()
    {
        return lastReceivedBy;
    }

    public Date getLastReceivedDateValue()
    {
        if (lastReceivedDateValue == null)
        {
            try {
                lastReceivedDateValue = DateUtils.parseDate(lastReceivedDate);
            } catch (ParseException e) {
                lastReceivedDateValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                lastReceivedDateValue = null;
            }
        }
        return lastReceivedDateValue;
    }

    public String getLastReceivedNo()
    {
        return lastReceivedNo;
    }

    public double getLocalAmountExcrate()
    {
        return localAmountExcrate;
    }

    public double getMgstTaxAmount()
    {
        return mgstTaxAmount;
    }

    public java.util.Date getPoCurrentDateTimeValue()
    {
        if (poCurrentDateTimeValue == null)
        {
            try
            {
                poCurrentDateTimeValue = DateUtils.parseDate(poCurrentDateTime);
            }
            catch (ParseException e) {
                poCurrentDateTimeValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                poCurrentDateTimeValue = null;
            }
        }
        return poCurrentDateTimeValue;
    }

    public java.util.Date getPoExpiryDateValue()
    {
        if (poExpiryDateValue == null)
        {
            try {
                poExpiryDateValue = DateUtils.parseDate(poExpiryDate);
            } catch (ParseException e) {
                poExpiryDateValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                poExpiryDateValue = null;
            }
        }
        return poExpiryDateValue;
    }

    /**
     * Returns the live list, or null when the JSON had no "poItems" key, since no default list is
     * created.
     */
    public List<StockLine> getPoItems()
    {
        return poItems;
    }

    public String getProducerOutlet()
    {
        return producerOutlet;
    }

    public String getReferencePONo()
    {
        return referencePONo;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public double getServiceCharge()
    {
        return serviceCharge;
    }

    public PurchaseOrderStatus getStatus()
    {
        return status;
    }

    public String getSubmitterOutlet()
    {
        return submitterOutlet;
    }

    public double getTaxFreeAmount()
    {
        return taxFreeAmount;
    }

    /**
     * A primitive long, so an order without an "id" key reads as 0.
     */
    @SerializedName("id")
    private long purchaseOrderId;

    @SerializedName("status")
    private PurchaseOrderStatus status;

    /**
     * A primitive, so it is 0 when the "approveDocumentId" key is missing.
     */
    @SerializedName("approveDocumentId")
    private long approveDocumentId;

    /**
     * The approval state of the order, expressed with the shared ApprovalRequest status values and
     * separate from the order's own status above.
     */
    @SerializedName("approvalStatus")
    private ApprovalRequest.ApprovalStatus approvalStatus;

    @SerializedName("issueDate")
    private String issueDate;
    /**
     * Transient cache for issueDate; Gson neither fills it nor writes it.
     */
    private transient Date issueDateValue;

    @SerializedName("issueBy")
    private String issueBy;

    @SerializedName("referencePONo")
    private String referencePONo;

    @SerializedName("vendorId")
    private String vendorId;

    @SerializedName("vendorCode")
    private String vendorCode;

    @SerializedName("vendorName")
    private String vendorName;

    @SerializedName("vendorSalesOrder")
    private String vendorSalesOrder;

    @SerializedName("expectedDateOfArrival")
    private String expectedDateOfArrival;
    private transient Date expectedDateOfArrivalValue;

    @SerializedName("poCurrentDateTime")
    private String poCurrentDateTime;
    private transient Date poCurrentDateTimeValue;

    @SerializedName("poExpiryDate")
    private String poExpiryDate;
    private transient Date poExpiryDateValue;

    @SerializedName("lastReceivedNo")
    private String lastReceivedNo;

    @SerializedName("lastReceivedBy")
    private String lastReceivedBy;

    @SerializedName("lastReceivedDate")
    private String lastReceivedDate;
    private transient Date lastReceivedDateValue;

    @SerializedName("transferTo")
    private String transferTo;

    @SerializedName("producerOutlet")
    private String producerOutlet;

    @SerializedName("submitterOutlet")
    private String submitterOutlet;

    @SerializedName("department")
    private String department;

    /**
     * Amounts and rates are primitive doubles, so missing keys read as 0.0 rather than null, and
     * the class applies no rate or discount to any amount.
     */
    @SerializedName("discountRate")
    private double discountRate;

    @SerializedName("serviceCharge")
    private double serviceCharge;

    @SerializedName("mgstTaxAmount")
    private double mgstTaxAmount;

    @SerializedName("isInclusive")
    private boolean inclusive;

    @SerializedName("taxFreeAmount")
    private double taxFreeAmount;

    @SerializedName("localAmountExcrate")
    private double localAmountExcrate;

    @SerializedName("exchangeRate")
    private double exchangeRate;

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("foreignAmountExcrate")
    private double foreignAmountExcrate;

    /**
     * A primitive int, 0 when "terms" is absent; termsRemark carries any accompanying text
     * separately.
     */
    @SerializedName("terms")
    private int terms;

    @SerializedName("termsRemark")
    private String termsRemark;

    @SerializedName("foreignGrandTotal")
    private double foreignGrandTotal;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("poItems")
    private List<StockLine> poItems;

    @SerializedName("cancelDate")
    private String cancelDate;
    /**
     * Cache behind getCancelDateValue; like the other Date caches, it is excluded from the JSON.
     */
    private transient Date cancelDateValue;

    @SerializedName("cancelOutlet")
    private String cancelOutlet;

    @SerializedName("cancelRemark")
    private String cancelRemark;

    @SerializedName("completeRemark")
    private String completeRemark;
}
