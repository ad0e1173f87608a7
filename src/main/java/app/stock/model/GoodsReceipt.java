/*
 * Holds one goods receipt as it is exchanged in JSON through Gson: header references, vendor and
 * currency data, charges and totals, status and kind enums, and the list of received stock items.
 * Each date is kept twice, as a string field that Gson reads and writes and as a transient Date
 * that Gson skips. Each Date setter writes both forms together. Each Date getter parses the string
 * on first use and caches the result, so after deserialization the caches start empty and fill
 * lazily. The other members are plain accessors and constructors with no checks or derived values.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsReceipt{


	@SerializedName("id")
	private Long id;
	@SerializedName("poNumber")
	private String poNumber;
	@SerializedName("postingDate")
	private String postingDate;
	@SerializedName("type")
	private String type;
	/**
	 * The JSON key "receivedStatus" differs from the field name. The annotation, not the field
	 * name, fixes the wire format, so the field can be renamed but the annotation string cannot
	 * change without breaking exchange.
	 */
	@SerializedName("receivedStatus")
	private ReceiveStatus status;
	@SerializedName("invoiceNo")
	private String invoiceNo;
	/**
	 * This is set directly through setTotalReceivedQuantity and is never computed from
	 * receivedItems, so nothing here keeps the two in step.
	 */
	@SerializedName("totalReceivedQuantity")
	private double totalReceivedQuantity;
	/**
	 * Gson neither writes nor reads this transient field. It only caches postingDate and is filled
	 * by getPostingDate or setPostingDate.
	 */
	private transient Date parsedPostingDate;
	@SerializedName("deliveryOrderNumber")
	private String deliveryOrderNumber;
	@SerializedName("deliveryOrderDate")
	private String deliveryOrderDate;
	private transient Date parsedDeliveryOrderDate;
	@SerializedName("vendorCode")
	private String vendorCode;
	@SerializedName("vendorName")
	private String vendorName;
	@SerializedName("currencyCode")
	private String currencyCode;
	@SerializedName("invoiceDate")
	private String invoiceDate;
	private transient Date parsedInvoiceDate;

	private transient Date parsedCancelDate;
	@SerializedName("terms")
	private int terms;
	@SerializedName("exchangeRate")
	private double exchangeRate;
	@SerializedName("invoiceAmount")
	private double invoiceAmount;
	@SerializedName("serviceCharge")
	private double serviceCharge;
	@SerializedName("discount")
	private double discount;
	/**
	 * The rate is an int while discount is a double. The two are set independently, and nothing
	 * here derives one from the other.
	 */
	@SerializedName("discountRate")
	private int discountRate;
	@SerializedName("forwarderCost1")
	private double forwarderCost1;
	@SerializedName("forwarderCost2")
	private double forwarderCost2;
	/**
	 * The totals from here through subTotal are boxed Double, so they are null when the JSON omits
	 * them. Their getters return that null, and unboxing it into a double throws
	 * NullPointerException.
	 */
	@SerializedName("adjustedGrandTotal")
	private Double adjustedGrandTotal;
	@SerializedName("varianceGrandTotal")
	private Double varianceGrandTotal;
	@SerializedName("grandTotal")
	private Double grandTotal;
	/**
	 * The key spells MGST in capitals while the field uses Mgst. Gson matches on the annotation
	 * string.
	 */
	@SerializedName("adjustedMGSTAmountGrandTotal")
	private Double adjustedMgstAmountGrandTotal;
	@SerializedName("varianceMGSTAmountGrandTotal")
	private Double varianceMgstAmountGrandTotal;
	@SerializedName("grandTotalMGSTAmount")
	private Double grandTotalMgstAmount;
	@SerializedName("adjustedSubTotal")
	private Double adjustedSubTotal;
	@SerializedName("varianceSubTotal")
	private Double varianceSubTotal;
	@SerializedName("subTotal")
	private Double subTotal;
	@SerializedName("cancelDate")
	private String cancelDate;
	@SerializedName("documentId")
	private String documentId;
	@SerializedName("receiveType")
	private ReceiveType receiveType;
	@SerializedName("forwarderInvoiceNumber1")
	private String forwarderInvoiceNumber1;
	@SerializedName("forwarderInvoiceDate1")
	private String forwarderInvoiceDate1;
	private transient Date parsedForwarderInvoiceDate1;
	@SerializedName("forwarderInvoiceNumber2")
	private String forwarderInvoiceNumber2;
	@SerializedName("forwarderInvoiceDate2")
	private String forwarderInvoiceDate2;
	private transient Date parsedForwarderInvoiceDate2;
	@SerializedName("remark")
	private String remark;
	@SerializedName("outlet")
	private String outlet;
	@SerializedName("receiveDate")
	private String receiveDate;
	private transient Date parsedReceiveDate;
	@SerializedName("termsRemark")
	private String termsRemark;
	@SerializedName("receivedBy")
	private String receivedBy;
	/**
	 * The initializer gives an empty list whenever a constructor runs, but setReceivedItems can
	 * later replace it with null or with any caller's list.
	 */
	@SerializedName("receivedItems")
	private List<StockItem> receivedItems = new ArrayList<StockItem>();
	/**
	 * The key is the singular "refId" even though the value is a list of ids.
	 */
	@SerializedName("refId")
	private ArrayList<Long> refIds;

	/**
	 * Gson writes each constant as the string in its annotation, for example COMPLETED as
	 * "Completed", and maps those strings back to constants when reading.
	 */
	public enum ReceiveStatus {
		@SerializedName(value = "New")
		NEW,
		@SerializedName(value = "Saved")
		SAVED,
		@SerializedName(value = "Completed")
		COMPLETED,
		@SerializedName(value = "Cancelled")
		CANCELLED
	}

	public enum ReceiveType {
		/**
		 * The wire value is spelled "ReturntoVendor" with a lowercase "to", and that exact
		 * spelling is what is written and read.
		 */
		@SerializedName(value = "ReturntoVendor")
		RETURN_TO_VENDOR,
		@SerializedName(value = "TransferReceive")
		TRANSFER_RECEIVE,
		@SerializedName(value = "Receive")
		RECEIVE,
		@SerializedName(value = "PurchaseOrder")
		PURCHASE_ORDER,
		@SerializedName(value = "InternalSales")
		INTERNAL_SALES,
		@SerializedName(value = "InternalPurchaseReturn")
		INTERNAL_PURCHASE_RETURN,
		@SerializedName(value = "DeliveryOrderReceive")
		DELIVERY_ORDER_RECEIVE,
		@SerializedName(value = "TransferReceiveInternalPurchase")
		TRANSFER_RECEIVE_INTERNAL_PURCHASE,
		@SerializedName(value = "TransferPurchaseReturn")
		TRANSFER_PURCHASE_RETURN,
		@SerializedName(value = "Consignment")
		CONSIGNMENT,
		@SerializedName(value = "ConsignmentReturn")
		CONSIGNMENT_RETURN
	}

	/**
	 * This builds an empty receipt, for example for Gson. id stays null afterwards because the
	 * class has no setter for it.
	 */
	public GoodsReceipt() {
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setTotalReceivedQuantity(double totalReceivedQuantity) {
		this.totalReceivedQuantity = totalReceivedQuantity;
	}

	/**
	 * The first call parses postingDate through DateUtils and caches the Date, and later calls
	 * return the cache without parsing. On a ParseException or IllegalArgumentException the cache
	 * stays null, so every later call retries the parse and returns null again.
	 */
	public Date getPostingDate() {
		if(this.parsedPostingDate == null) {
			try {
				this.parsedPostingDate = DateUtils.parseDate(this.postingDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedPostingDate = null;
			}
		}
		return parsedPostingDate;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * This uses the same lazy parse and cache as getPostingDate, applied to receiveDate.
	 */
	public Date getReceiveDate() {
		if(this.parsedReceiveDate == null) {
			try {
				this.parsedReceiveDate = DateUtils.parseDate(this.receiveDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedReceiveDate = null;
			}
		}
		return parsedReceiveDate;
	}

	public void setVarianceGrandTotal(Double varianceGrandTotal) {
		this.varianceGrandTotal = varianceGrandTotal;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public void setVarianceMgstAmountGrandTotal(Double varianceMgstAmountGrandTotal) {
		this.varianceMgstAmountGrandTotal = varianceMgstAmountGrandTotal;
	}

	public ReceiveStatus getStatus() {
		return status;
	}

	public void setVarianceSubTotal(Double varianceSubTotal) {
		this.varianceSubTotal = varianceSubTotal;
	}

	public String getRemark() {
		return remark;
	}

	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}

	public double getServiceCharge() {
		return serviceCharge;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public Double getSubTotal() {
		return subTotal;
	}

	public int getTerms() {
		return terms;
	}

	public String getTermsRemark() {
		return termsRemark;
	}

	public double getTotalReceivedQuantity() {
		return totalReceivedQuantity;
	}

	public String getType() {
		return type;
	}

	public Double getVarianceGrandTotal() {
		return varianceGrandTotal;
	}

	public Double getVarianceMgstAmountGrandTotal() {
		return varianceMgstAmountGrandTotal;
	}

	public Double getVarianceSubTotal() {
		return varianceSubTotal;
	}

	public String getVendorCode() {
		return vendorCode;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setAdjustedGrandTotal(Double adjustedGrandTotal) {
		this.adjustedGrandTotal = adjustedGrandTotal;
	}

	public void setAdjustedMgstAmountGrandTotal(Double adjustedMgstAmountGrandTotal) {
		this.adjustedMgstAmountGrandTotal = adjustedMgstAmountGrandTotal;
	}

	public void setAdjustedSubTotal(Double adjustedSubTotal) {
		this.adjustedSubTotal = adjustedSubTotal;
	}

	/**
	 * The cache and the string are written together, so getCancelDate returns this exact Date
	 * without parsing and Gson writes the formatted string. If only the string field were
	 * assigned, the getter would keep returning the older cached Date. Null clears both forms.
	 */
	public void setCancelDate(Date cancelDate) {
		this.parsedCancelDate = cancelDate;
		if(cancelDate == null){
			this.cancelDate = null;
		} else {
			this.cancelDate = DateUtils.formatDate(cancelDate);
		}
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * This is the same dual write as setCancelDate. Null clears both the string and the cache.
	 */
	public void setDeliveryOrderDate(Date deliveryOrderDate) {
		this.parsedDeliveryOrderDate = deliveryOrderDate;
		if(parsedDeliveryOrderDate == null){
			this.deliveryOrderDate = null;
		} else {
			this.deliveryOrderDate = DateUtils.formatDate(parsedDeliveryOrderDate);
		}
	}

	public void setDeliveryOrderNumber(String deliveryOrderNumber) {
		this.deliveryOrderNumber = deliveryOrderNumber;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setDiscountRate(int discountRate) {
		this.discountRate = discountRate;
	}

	public Double getAdjustedGrandTotal() {
		return adjustedGrandTotal;
	}

	public void setReceiveType(ReceiveType receiveType) {
		this.receiveType = receiveType;
	}

	public Double getAdjustedMgstAmountGrandTotal() {
		return adjustedMgstAmountGrandTotal;
	}

	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public Double getAdjustedSubTotal() {
		return adjustedSubTotal;
	}

	public void setForwarderCost1(double forwarderCost1) {
		this.forwarderCost1 = forwarderCost1;
	}

	/**
	 * After setCancelDate(null) the cache is null, so this call passes the null string to
	 * DateUtils.parseDate. A ParseException or IllegalArgumentException from it ends as a null
	 * result.
	 */
	public Date getCancelDate() {
		if(parsedCancelDate == null) {
			try {
				this.parsedCancelDate = DateUtils.parseDate(this.cancelDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedCancelDate = null;
			}
		}
		return parsedCancelDate;
	}

	public void setForwarderCost2(double forwarderCost2) {
		this.forwarderCost2 = forwarderCost2;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * The cache and the string are set together, as in the other Date setters.
	 */
	public void setForwarderInvoiceDate1(Date forwarderInvoiceDate1) {
		this.parsedForwarderInvoiceDate1 = forwarderInvoiceDate1;
		if(parsedForwarderInvoiceDate1 == null){
			this.forwarderInvoiceDate1 = null;
		} else {
			this.forwarderInvoiceDate1 = DateUtils.formatDate(parsedForwarderInvoiceDate1);
		}
	}

	/**
	 * The cache is refilled lazily only while it is null. A Date given to setDeliveryOrderDate is
	 * returned as-is.
	 */
	public Date getDeliveryOrderDate() {
		if(this.parsedDeliveryOrderDate == null) {
			try {
				this.parsedDeliveryOrderDate = DateUtils.parseDate(this.deliveryOrderDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedDeliveryOrderDate = null;
			}
		}
		return parsedDeliveryOrderDate;
	}

	public void setForwarderInvoiceDate2(Date forwarderInvoiceDate2) {
		this.parsedForwarderInvoiceDate2 = forwarderInvoiceDate2;
		if(parsedForwarderInvoiceDate2 == null){
			this.forwarderInvoiceDate2 = null;
		} else {
			this.forwarderInvoiceDate2 = DateUtils.formatDate(parsedForwarderInvoiceDate2);
		}
	}

	public String getDeliveryOrderNumber() {
		return deliveryOrderNumber;
	}

	public void setForwarderInvoiceNumber1(String forwarderInvoiceNumber1) {
		this.forwarderInvoiceNumber1 = forwarderInvoiceNumber1;
	}

	public double getDiscount() {
		return discount;
	}

	public void setForwarderInvoiceNumber2(String forwarderInvoiceNumber2) {
		this.forwarderInvoiceNumber2 = forwarderInvoiceNumber2;
	}

	public int getDiscountRate() {
		return discountRate;
	}

	public void setGrandTotal(Double grandTotal) {
		this.grandTotal = grandTotal;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setGrandTotalMgstAmount(Double grandTotalMgstAmount) {
		this.grandTotalMgstAmount = grandTotalMgstAmount;
	}

	public ReceiveType getReceiveType() {
		return receiveType;
	}

	public void setInvoiceAmount(double invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public double getExchangeRate() {
		return exchangeRate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.parsedInvoiceDate = invoiceDate;
		if(parsedInvoiceDate == null){
			this.invoiceDate = null;
		} else {
			this.invoiceDate = DateUtils.formatDate(parsedInvoiceDate);
		}
	}

	public double getForwarderCost1() {
		return forwarderCost1;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public double getForwarderCost2() {
		return forwarderCost2;
	}

	public void setReceivedItems(List<StockItem> receivedItems) {
		this.receivedItems = receivedItems;
	}

	/**
	 * This is the lazy parse of forwarderInvoiceDate1. A failed parse leaves null and is retried
	 * on the next call.
	 */
	public Date getForwarderInvoiceDate1() {
		if(this.parsedForwarderInvoiceDate1  == null) {
			try {
				this.parsedForwarderInvoiceDate1  = DateUtils.parseDate(this.forwarderInvoiceDate1);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedForwarderInvoiceDate1 = null;
			}
		}
		return parsedForwarderInvoiceDate1;
	}

	public void setOutlet(String outlet) {
		this.outlet = outlet;
	}

	/**
	 * This is the lazy parse of forwarderInvoiceDate2, with the same failure handling as the first
	 * forwarder date.
	 */
	public Date getForwarderInvoiceDate2() {
		if(this.parsedForwarderInvoiceDate2 == null) {
			try {
				this.parsedForwarderInvoiceDate2  = DateUtils.parseDate(this.forwarderInvoiceDate2);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedForwarderInvoiceDate2 = null;
			}
		}
		return parsedForwarderInvoiceDate2;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getForwarderInvoiceNumber1() {
		return forwarderInvoiceNumber1;
	}

	/**
	 * Writing the string here is what makes the given date appear in Gson output. Null removes it
	 * from both forms.
	 */
	public void setPostingDate(Date postingDate) {
		this.parsedPostingDate = postingDate;
		if(parsedPostingDate == null){
			this.postingDate = null;
		} else {
			this.postingDate = DateUtils.formatDate(parsedPostingDate);
		}
	}

	public String getForwarderInvoiceNumber2() {
		return forwarderInvoiceNumber2;
	}

	public void setReceiveDate(Date receiveDate) {
		this.parsedReceiveDate = receiveDate;
		if(parsedReceiveDate == null){
			this.receiveDate = null;
		} else {
			this.receiveDate = DateUtils.formatDate(parsedReceiveDate);
		}
	}

	public Double getGrandTotal() {
		return grandTotal;
	}

	public void setReceivedBy(String receivedBy) {
		this.receivedBy = receivedBy;
	}

	public Double getGrandTotalMgstAmount() {
		return grandTotalMgstAmount;
	}

	public void setStatus(ReceiveStatus status) {
		this.status = status;
	}

	public Long getId() {
		return id;
	}

	public void setRefIds(ArrayList<Long> refIds) {
		this.refIds = refIds;
	}

	public double getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * This is the lazy parse of invoiceDate. Unparsable text yields null on every call.
	 */
	public Date getInvoiceDate() {
		if(this.parsedInvoiceDate == null) {
			try {
				this.parsedInvoiceDate = DateUtils.parseDate(this.invoiceDate);
			} catch (ParseException | IllegalArgumentException pe) {
				this.parsedInvoiceDate = null;
			}
		}
		return parsedInvoiceDate;
	}

	public void setServiceCharge(double serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setSubTotal(Double subTotal) {
		this.subTotal = subTotal;
	}

	public void setTerms(int terms) {
		this.terms = terms;
	}

	/**
	 * This returns the same list object the receipt holds, so adding or removing items through it
	 * changes this receipt. After setReceivedItems(null) it returns null.
	 */
	public List<StockItem> getReceivedItems() {
		return receivedItems;
	}

	public String getOutlet() {
		return outlet;
	}

	public void setTermsRemark(String termsRemark) {
		this.termsRemark = termsRemark;
	}

	/**
	 * Apart from deserialization, this is the only way id gets set. All other fields keep their
	 * defaults: null references, zero numbers and an empty item list.
	 */
	public GoodsReceipt(Long id){
		this.id = id;
	}

}
