/*
 * Mirrors TransactionRecord for summary use, sharing most JSON keys and the same cost and quantity
 * sums. It adds a reference id and a reference payment order number, and it has no receipt note or
 * transaction entry. Its receipt deadline uses the key rede_ts where TransactionRecord uses
 * rnde_ts, so JSON meant for one class does not fill that field in the other. The totals are
 * recomputed from the current item list on every call, so they follow setItems and any change to
 * the list itself.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransactionRecordSummary {
    @SerializedName("id")
    private Long recordId;
    @SerializedName("ss")
    private String statusText;
    @SerializedName("ot")
    private String orderType;
    /**
     * The code applies no unit or time zone to these Long timestamps; their meaning follows the
     * JSON they come from.
     */
    @SerializedName("rede_ts")
    private Long receiptDeadlineTs;
    @SerializedName("ry")
    private String recordYear;
    @SerializedName("py")
    private String paymentYear;
    @SerializedName("ieno")
    private String invoiceEntryNo;
    @SerializedName("ieat")
    private Double invoiceEntryAmount;
    @SerializedName("iede_ts")
    private Long invoiceEntryDateTs;
    @SerializedName("vrce")
    private String voucherCode;
    @SerializedName("vrne")
    private String voucherName;
    /**
     * The reference fields are plain strings with getters and setters, and nothing in this code
     * links them to another record.
     */
    @SerializedName("refId")
    private String referenceId;
    @SerializedName("refpon")
    private String referencePaymentOrderNo;
    @SerializedName("its")
    private List<LineItem> items;
    @SerializedName("ptde_ts")
    private Long paymentDateTs;
    /**
     * A primitive boolean, so an absent key reads as false, the same as an explicit false.
     */
    @SerializedName("ptct")
    private boolean paymentCompleted;

    // Getters and Setters
	public void setReferenceId(String referenceId) { this.referenceId = referenceId; }

	public void setReferencePaymentOrderNo(String referencePaymentOrderNo) { this.referencePaymentOrderNo = referencePaymentOrderNo; }

	public void setStatusText(String statusText) { this.statusText = statusText; }

	public void setVoucherCode(String voucherCode) { this.voucherCode = voucherCode; }

	public void setVoucherName(String voucherName) { this.voucherName = voucherName; }

	public Long getRecordId() { return recordId; }

	public Double getInvoiceEntryAmount() { return invoiceEntryAmount; }

	public Long getInvoiceEntryDateTs() { return invoiceEntryDateTs; }

	public String getInvoiceEntryNo() { return invoiceEntryNo; }

	/**
	 * Returns the stored list itself, not a copy, so caller changes affect later totals.
	 */
	public List<LineItem> getItems() { return items; }
	
	/**
	 * Adds up each top-level line's totalCost, skipping nulls; nested child lines are not
	 * included. Costs 7.25, null and 2.75 give 10.0, and a null or empty list gives 0.
	 */
	public double getTotalCost() {
	    double totalCost = 0;
	    if (items != null) {
	        for (LineItem item : items) {
	            // Check if totalCost is not null before adding
	            if (item.getTotalCost() != null) {
	                // The sum is binary floating point, so small rounding errors such as
	                // 0.30000000000000004 for 0.1 + 0.2 can appear; round before display.
	                totalCost += item.getTotalCost();
	            }
	        }
	    }
	    return totalCost;
	}

	
	/**
	 * Sums top-level quantities the same way, skipping nulls: quantities 1.5, null and 2 give 3.5,
	 * and a null or empty list gives 0.
	 */
	public double getTotalQuantity() {
	    double totalQuantity = 0;
	    if (items != null) {
	        for (LineItem item : items) {
	            // Check if quantity is not null before adding
	            if (item.getQuantity() != null) {
	                // Child lines under each item are not visited, so their quantities are left
	                // out.
	                totalQuantity += item.getQuantity();
	            }
	        }
	    }
	    return totalQuantity;
	}


	public String getOrderType() { return orderType; }

	public Long getPaymentDateTs() { return paymentDateTs; }

	public Long getReceiptDeadlineTs() { return receiptDeadlineTs; }

	public String getReferenceId() { return referenceId; }

	public String getReferencePaymentOrderNo() { return referencePaymentOrderNo; }

	public String getStatusText() { return statusText; }

	public String getVoucherCode() { return voucherCode; }

	public String getVoucherName() { return voucherName; }

	public void setRecordId(Long recordId) { this.recordId = recordId; }

	public void setInvoiceEntryAmount(Double invoiceEntryAmount) { this.invoiceEntryAmount = invoiceEntryAmount; }

	public void setInvoiceEntryDateTs(Long invoiceEntryDateTs) { this.invoiceEntryDateTs = invoiceEntryDateTs; }

	public void setInvoiceEntryNo(String invoiceEntryNo) { this.invoiceEntryNo = invoiceEntryNo; }

	public void setItems(List<LineItem> items) { this.items = items; }

	public void setOrderType(String orderType) { this.orderType = orderType; }

	/**
	 * The payment year and record year have setters but no getters, so they are read back only
	 * through Gson serialization.
	 */
	public void setPaymentYear(String paymentYear) { this.paymentYear = paymentYear; }

	public void setPaymentCompleted(boolean paymentCompleted) { this.paymentCompleted = paymentCompleted; }

	public void setPaymentDateTs(Long paymentDateTs) { this.paymentDateTs = paymentDateTs; }

	public void setReceiptDeadlineTs(Long receiptDeadlineTs) { this.receiptDeadlineTs = receiptDeadlineTs; }

	public void setRecordYear(String recordYear) { this.recordYear = recordYear; }

}
