/*
 * Maps a sale in the same shape as SaleRecord and shares most of its JSON keys. It carries a
 * charge reference and a customer id in place of customer code, registrant name and email, and
 * holds its lines under the key gci instead of dim. Because the keys overlap, one JSON object can
 * be read into either class, and Gson ignores keys that a class lacks.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SaleRecordSummary {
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
    @SerializedName("chr")
    private String chargeReference;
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
     * An absent key leaves this null; elements use the LineItem mapping, including nested lines.
     */
    @SerializedName("gci")
    private List<LineItem> generalCostItems;
}
