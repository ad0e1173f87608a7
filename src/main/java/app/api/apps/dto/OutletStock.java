package app.api.apps.dto;

import c.e.c.x.c_2;

/**
 * Per-outlet stock for one item, with the transactions that outlet allows for it.
 */
public class OutletStock {
    /**
     * Each allow flag defaults to false when its key is missing, so an absent flag blocks the
     * operation.
     */
    @c_2("allowInterCompany")
    private boolean allowInterCompany;

    @c_2("allowSalesReturn")
    private boolean allowSalesReturn;

    @c_2("allowToAdjustment")
    private boolean allowToAdjustment;

    @c_2("allowToIssue")
    private boolean allowToIssue;

    @c_2("allowToPurchase")
    private boolean allowToPurchase;

    @c_2("allowToReceive")
    private boolean allowToReceive;

    @c_2("allowToRequest")
    private boolean allowToRequest;

    @c_2("allowToSell")
    private boolean allowToSell;

    @c_2("allowToTransfer")
    private boolean allowToTransfer;

    @c_2("allowToWastage")
    private boolean allowToWastage;

    /**
     * A missing quantity key reads as 0, which cannot be told apart from a real zero.
     */
    @c_2("availableQuantity")
    private double availableQuantity;

    @c_2("averageCost")
    private double averageCost;

    @c_2("deleted")
    private boolean deleted;

    @c_2("id")
    private long id;

    @c_2("instoreOutlet")
    private String instoreOutlet;

    /**
     * The JSON key is isActive, but the getter is isActive() on a field of the same name.
     */
    @c_2("isActive")
    private boolean isActive;

    /**
     * The getter for this field is isReturnable(), without a second "is".
     */
    @c_2("isReturnable")
    private boolean isReturnable;

    @c_2("itemId")
    private long itemId;

    @c_2("onhandQuantity")
    private double onhandQuantity;

    @c_2("outlet")
    private String outlet;

    @c_2("outletId")
    private String outletId;

    /**
     * Restricted quantity is reported separately here; its relation to on-hand and available
     * quantity is not derived in this class.
     */
    @c_2("restrictedQuantity")
    private double restrictedQuantity;

    @c_2("vendorCode")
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
