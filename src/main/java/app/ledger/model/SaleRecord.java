/*
 * Maps one sale: identifiers, dates and times held as strings, order and customer details, and its
 * line items. Dates and times stay unparsed text, so any format check or comparison happens
 * elsewhere. The class has no accessors, and Gson reads and writes the private fields directly.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SaleRecord {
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
    /**
     * The parent id is a nullable Long, so a missing key stays null.
     */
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
    @SerializedName("ccd")
    private String customerCode;
    @SerializedName("rnm")
    private String registrantName;
    @SerializedName("ccn")
    private String customerName;
    @SerializedName("cnm")
    private String customerNumber;
    @SerializedName("cem")
    private String customerEmail;
    @SerializedName("ca1")
    private String customerAddress1;
    @SerializedName("ca2")
    private String customerAddress2;
    @SerializedName("ca3")
    private String customerAddress3;
    @SerializedName("ca4")
    private String customerAddress4;
    /**
     * Each element is a LineItem, which may hold nested lines of its own; an absent key leaves the
     * list null, not empty.
     */
    @SerializedName("dim")
    private List<LineItem> lineItems;
}
