/*
 * Holds refund-oriented summary data: totals, customer details, sale and payment status fields,
 * and two lists of returned line items, all mapped by Gson from short JSON keys. Many keys match
 * those in SummaryRecord, but this class has its own set of fields and uses its own Java types for
 * some of them.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SummaryRecordDetails {
    @SerializedName("trd")
    private Double totalRounding;
    @SerializedName("gtt")
    private Double grandTotal;
    @SerializedName("chg")
    private Double charge;
    @SerializedName("clt")
    private List<Object> clientList;
    @SerializedName("ccd")
    private String customerCode;
    @SerializedName("rnm")
    private String registrantName;
    @SerializedName("cnm")
    private String customerNumber;
    @SerializedName("ca1")
    private String customerAddress1;
    @SerializedName("ca2")
    private String customerAddress2;
    @SerializedName("ca3")
    private String customerAddress3;
    @SerializedName("ca4")
    private String customerAddress4;
    @SerializedName("sps")
    private String salePaymentStatus;
    /**
     * The sale id is a String here, while SaleRecord and SummaryRecord hold it as Long; Gson reads
     * a JSON number into this field as its text, so 12 becomes "12".
     */
    @SerializedName("sid")
    private String saleId;
    @SerializedName("eri")
    private String externalReferenceId;
    @SerializedName("sst")
    private String saleStatus;
    @SerializedName("pst")
    private String paymentStatus;
    @SerializedName("sdt")
    private String saleDate;
    @SerializedName("rim")
    private List<LineItem> refundItems; // List of line items
    @SerializedName("rri")
    private List<LineItem> refundReturnItems; // List of line items
    @SerializedName("tsub")
    private Double totalSubtotal;
    /**
     * Subtotals for sold items and refunded items sit beside the overall subtotal, and nothing
     * here checks that they combine to it.
     */
    @SerializedName("istsub")
    private Double itemSubtotal;
    @SerializedName("ristsub")
    private Double refundItemSubtotal;
    @SerializedName("tdc")
    private Double totalDiscount;
    /**
     * The discount-rate key here differs from the one in SummaryRecord, so JSON written for one
     * class does not fill this field in the other.
     */
    @SerializedName("tdr")
    private Double totalDiscountRate;
    @SerializedName("scrg")
    private Double shippingCharge;
    @SerializedName("scrgr")
    private Double shippingChargeRate;
    @SerializedName("stx")
    private Double salesTax;
    @SerializedName("stxr")
    private Double salesTaxRate;
    @SerializedName("ttx")
    private Double totalTax;
    @SerializedName("tt")
    private Double total;
}
