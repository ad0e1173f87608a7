package app.ledger.model;

import c.e.c.x.c_2;

/**
 * Plain holder. Only totalCost can be read back, and nothing here derives it from quantity and
 * unitCost.
 */
public class Charge {
    @c_2("id")
    private Long chargeId;

    @c_2("in")
    private String chargeName;

    @c_2("q")
    private Double quantity;

    @c_2("uc")
    private Double unitCost;

    @c_2("totalCost")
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
