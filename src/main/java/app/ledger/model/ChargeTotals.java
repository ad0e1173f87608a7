/*
 * Holds six charge-related totals as doubles bound to short JSON keys by Gson; because they are
 * primitives, an absent key and an explicit zero both read as 0.0.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class ChargeTotals {
    @SerializedName("offd")
    private double offsetDiscount;
    @SerializedName("chcn")
    private double chargeCount;
    @SerializedName("chin")
    private double chargeInterest;
    @SerializedName("pyot")
    private double payoutTotal;
    @SerializedName("chot")
    private double chargeOtherTotal;
    @SerializedName("chorst")
    private double chargeOutstanding;
}
