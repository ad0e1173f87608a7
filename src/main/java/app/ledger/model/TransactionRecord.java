/*
 * Represents one transaction with status, order type, invoice entry, voucher and payment fields
 * plus its line items, mapped by Gson from short JSON keys. Besides plain accessors, it offers two
 * derived values, the summed cost and the summed quantity of its LineItems. Both are computed on
 * each call from the current list, so they follow any change made through setItems or to the list
 * itself. Some fields, such as the receipt note and the record year, have setters but no getters
 * and leave the object only through Gson serialization.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransactionRecord {
    @SerializedName("id")
    private Long transactionId;
    @SerializedName("ss")
    private String statusText;
    @SerializedName("ot")
    private String orderType;
    /**
     * The fields ending in _ts are Longs; the code applies no unit or time zone to them, so
     * readers must know the convention of the JSON they come from.
     */
    @SerializedName("rnde_ts")
    private Long receiptDeadlineTs;
    @SerializedName("rnte")
    private String receiptNote;
    @SerializedName("te")
    private String transactionEntry;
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
    @SerializedName("its")
    private List<LineItem> items;
    @SerializedName("ptde_ts")
    private Long paymentDateTs;
    /**
     * A primitive boolean, so an absent key reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("ptct")
    private boolean paymentCompleted;

    // Getters and Setters
	public void setTransactionEntry(String transactionEntry) { this.transactionEntry = transactionEntry; }

	public void setVoucherCode(String voucherCode) { this.voucherCode = voucherCode; }

	public void setVoucherName(String voucherName) { this.voucherName = voucherName; }

	public Long getTransactionId() { return transactionId; }

	public Double getInvoiceEntryAmount() { return invoiceEntryAmount; }

	public Long getInvoiceEntryDateTs() { return invoiceEntryDateTs; }

	public String getInvoiceEntryNo() { return invoiceEntryNo; }

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in later
	 * totals.
	 */
	public List<LineItem> getItems() { return items; }
	
	/**
	 * Sums each top-level line's totalCost and skips lines whose cost is null; nested child lines
	 * are not visited. A null or empty list gives 0, and costs 10.5, null and 4.5 give 15.0.
	 */
	public double getTotalCost() {
	    double totalCost = 0;
	    if (items != null) {
	        for (LineItem item : items) {
	            // Check if totalCost is not null before adding
	            if (item.getTotalCost() != null) {
	                // The sum is binary floating point, so 0.1 + 0.2 gives 0.30000000000000004;
	                // round before display or comparison.
	                totalCost += item.getTotalCost();
	            }
	        }
	    }
	    return totalCost;
	}

	
	/**
	 * Follows the same pattern as getTotalCost, using quantity: null quantities are skipped and a
	 * null or empty list gives 0, so quantities 2, null and 3 give 5.0.
	 */
	public double getTotalQuantity() {
	    double totalQuantity = 0;
	    if (items != null) {
	        for (LineItem item : items) {
	            // Check if quantity is not null before adding
	            if (item.getQuantity() != null) {
	                // Only the top-level list is summed, so quantities on nested child lines do
	                // not count.
	                totalQuantity += item.getQuantity();
	            }
	        }
	    }
	    return totalQuantity;
	}


	public String getOrderType() { return orderType; }

	public Long getPaymentDateTs() { return paymentDateTs; }

	public Long getReceiptDeadlineTs() { return receiptDeadlineTs; }

	public String getStatusText() { return statusText; }

	public String getVoucherCode() { return voucherCode; }

	public String getVoucherName() { return voucherName; }

	public void setTransactionId(Long transactionId) { this.transactionId = transactionId; }

	public void setInvoiceEntryAmount(Double invoiceEntryAmount) { this.invoiceEntryAmount = invoiceEntryAmount; }

	public void setInvoiceEntryDateTs(Long invoiceEntryDateTs) { this.invoiceEntryDateTs = invoiceEntryDateTs; }

	public void setInvoiceEntryNo(String invoiceEntryNo) { this.invoiceEntryNo = invoiceEntryNo; }

	public void setItems(List<LineItem> items) { this.items = items; }

	public void setOrderType(String orderType) { this.orderType = orderType; }

	public void setPaymentYear(String paymentYear) { this.paymentYear = paymentYear; }

	public void setPaymentCompleted(boolean paymentCompleted) { this.paymentCompleted = paymentCompleted; }

	public void setPaymentDateTs(Long paymentDateTs) { this.paymentDateTs = paymentDateTs; }

	public void setRecordYear(String recordYear) { this.recordYear = recordYear; }

	public void setReceiptDeadlineTs(Long receiptDeadlineTs) { this.receiptDeadlineTs = receiptDeadlineTs; }

	public void setReceiptNote(String receiptNote) { this.receiptNote = receiptNote; }

	public void setStatusText(String statusText) { this.statusText = statusText; }

}
