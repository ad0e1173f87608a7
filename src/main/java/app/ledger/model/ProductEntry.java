/*
 * Describes one product with identifiers, text fields and totals bound to short JSON keys. The
 * billed flag is a string, not a boolean, so it holds whatever text the JSON carries, and the
 * totals are nullable Doubles that stay null when absent.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProductEntry {
    @SerializedName("pcd")
    private String productCode;
    @SerializedName("pcid")
    private Long productId;
    @SerializedName("pcl")
    private String productLabel;
    @SerializedName("isb")
    private String isBilled;
    @SerializedName("cfb")
    private String cashFlowBasis;
    @SerializedName("ss")
    private String serviceStatus;
    @SerializedName("rmk")
    private String remark;
    @SerializedName("tpq")
    private Double totalPriceQuantity;
    @SerializedName("taq")
    private Double totalAmountQuantity;
    @SerializedName("tw")
    private Double totalWeight;
    @SerializedName("tna")
    private Double totalNetAmount;
    /**
     * The list is untyped, so its entries come back from Gson as generic maps and values.
     */
    @SerializedName("ppi")
    private List<Object> productItems;
}
