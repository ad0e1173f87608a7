/*
 * Flattens a whole sale summary into one object: customer details, the sale fields also found in
 * SaleRecord, lists of sold and refunded items, a block of totals and rates, and payment details.
 * All amounts are nullable Doubles that Gson sets straight from JSON. Nothing here derives the
 * total, tax or grand total from the items, so these figures can differ from the lists if the
 * JSON's figures do.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SummaryRecord {
    @SerializedName("chg")
    private Double charge;
    @SerializedName("dcrg")
    private Double discountChargeAmount;
    @SerializedName("cid")
    private String customerId;
    @SerializedName("cnm")
    private String customerNumber;
    @SerializedName("ccn")
    private String customerName;
    @SerializedName("ca1")
    private String customerAddress1;
    @SerializedName("ca2")
    private String customerAddress2;
    @SerializedName("ca3")
    private String customerAddress3;
    @SerializedName("ca4")
    private String customerAddress4;
    /**
     * Sold and refunded lines are kept in separate lists under different keys, and each is null
     * when its key is absent.
     */
    @SerializedName("sit")
    private List<LineItem> saleItems;
    @SerializedName("srit")
    private List<LineItem> saleRefundItems;
    /**
     * The list is untyped, so Gson fills it with generic maps, lists, strings, numbers or
     * booleans.
     */
    @SerializedName("clt")
    private List<Object> clientList;

    // Sale record fields
    @SerializedName("sid")
    private Long saleId;
    @SerializedName("sdt")
    private String saleDate;
    @SerializedName("sti")
    private String saleTime;
    @SerializedName("sty")
    private String saleType;
    @SerializedName("sst")
    private String saleStatus;
    @SerializedName("sps")
    private String salePaymentStatus;
    @SerializedName("srm")
    private String saleRemark;
    @SerializedName("px")
    private Long parentId;
    @SerializedName("ot")
    private String orderType;
    @SerializedName("on")
    private String orderNumber;
    @SerializedName("pdt")
    private String paymentDate;
    @SerializedName("ddt")
    private String dueDate;

    // Totals
    @SerializedName("tiq")
    private Double totalInvoiceQuantity;
    @SerializedName("tsub")
    private Double totalSubtotal;
    @SerializedName("tdc")
    private Double totalDiscount;
    @SerializedName("tdcr")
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
    @SerializedName("trd")
    private Double totalRounding;
    @SerializedName("gtt")
    private Double grandTotal;

    // Payment details
    @SerializedName("pmmt")
    private String paymentMethod;
    /**
     * The tendered amount is stored as received; no change or balance against the grand total is
     * computed here.
     */
    @SerializedName("atnd")
    private Double amountTendered;
}
