/*
 * Holds one named charge line as mapped from JSON by Gson; quantity, unitCost and totalCost are
 * stored separately and totalCost is never computed from the other two, so 2.0 at 15.0 need not
 * give 30.0. Only totalCost has a getter.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class Charge {
    @SerializedName("id")
    private Long chargeId;

    @SerializedName("in")
    private String chargeName;

    @SerializedName("q")
    private Double quantity;

    @SerializedName("uc")
    private Double unitCost;

    @SerializedName("totalCost")
    private Double totalCost;

    public Double getTotalCost() {
        return totalCost;
    }

    public void setChargeId(Long chargeId) {
        this.chargeId = chargeId;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setUnitCost(Double unitCost) {
        this.unitCost = unitCost;
    }
}
