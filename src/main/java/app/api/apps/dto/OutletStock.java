/*
 * Gson-mapped stock row for one item at one outlet: on-hand, available and restricted quantities,
 * average cost, the outlet strings and a set of per-operation allow flags. Every field is a
 * primitive or string filled by Gson; absent numbers read as 0 and absent flags as false, so a row
 * missing allowToSell reports selling as not allowed.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class OutletStock {
    /**
     * Ten allow flags follow, one per JSON key; each is read straight from its key with no
     * combination or override here.
     */
    @SerializedName("allowInterCompany")
    private boolean allowInterCompany;

    @SerializedName("allowSalesReturn")
    private boolean allowSalesReturn;

    @SerializedName("allowToAdjustment")
    private boolean allowToAdjustment;

    @SerializedName("allowToIssue")
    private boolean allowToIssue;

    @SerializedName("allowToPurchase")
    private boolean allowToPurchase;

    @SerializedName("allowToReceive")
    private boolean allowToReceive;

    @SerializedName("allowToRequest")
    private boolean allowToRequest;

    @SerializedName("allowToSell")
    private boolean allowToSell;

    @SerializedName("allowToTransfer")
    private boolean allowToTransfer;

    @SerializedName("allowToWastage")
    private boolean allowToWastage;

    /**
     * The three quantities are separate server values; no relation between available, on-hand and
     * restricted is computed or checked here.
     */
    @SerializedName("availableQuantity")
    private double availableQuantity;

    @SerializedName("averageCost")
    private double averageCost;

    @SerializedName("deleted")
    private boolean deleted;

    /**
     * id and itemId are separate longs from separate keys; either reads as 0 when absent.
     */
    @SerializedName("id")
    private long id;

    /**
     * instoreOutlet, outlet and outletId are independent strings; none is derived from another.
     */
    @SerializedName("instoreOutlet")
    private String instoreOutlet;

    /**
     * The JSON key isActive maps to this field, and the getter isActive returns it unchanged.
     */
    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("isReturnable")
    private boolean isReturnable;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("onhandQuantity")
    private double onhandQuantity;

    @SerializedName("outlet")
    private String outlet;

    @SerializedName("outletId")
    private String outletId;

    @SerializedName("restrictedQuantity")
    private double restrictedQuantity;

    @SerializedName("vendorCode")
    private String vendorCode;

    public double getAvailableQuantity() {
        return availableQuantity;
    }

    public double getAverageCost() {
        return averageCost;
    }

    public long getId() {
        return id;
    }

    public String getInstoreOutlet() {
        return instoreOutlet;
    }

    public long getItemId() {
        return itemId;
    }

    public double getOnhandQuantity() {
        return onhandQuantity;
    }

    public String getOutlet() {
        return outlet;
    }

    public String getOutletId() {
        return outletId;
    }

    public double getRestrictedQuantity() {
        return restrictedQuantity;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isAllowInterCompany() {
        return allowInterCompany;
    }

    public boolean isAllowSalesReturn() {
        return allowSalesReturn;
    }

    public boolean isAllowToAdjustment() {
        return allowToAdjustment;
    }

    public boolean isAllowToIssue() {
        return allowToIssue;
    }

    public boolean isAllowToPurchase() {
        return allowToPurchase;
    }

    public boolean isAllowToReceive() {
        return allowToReceive;
    }

    public boolean isAllowToRequest() {
        return allowToRequest;
    }

    public boolean isAllowToSell() {
        return allowToSell;
    }

    public boolean isAllowToTransfer() {
        return allowToTransfer;
    }

    public boolean isAllowToWastage() {
        return allowToWastage;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isReturnable() {
        return isReturnable;
    }

}
