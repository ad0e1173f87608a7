/*
 * Holds six sales-related double totals, including tax and rounding, bound to short JSON keys;
 * nothing here checks that they add up to each other.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class GainTotals {
    @SerializedName("gsss")
    private double grossSalesValue;
    @SerializedName("tldt")
    private double totalDebt;
    @SerializedName("ntss")
    private double netSalesValue;
    @SerializedName("rg")
    private double roundingAmount;
    @SerializedName("tx")
    private double taxValue;
    @SerializedName("tlss")
    private double totalSalesValue;
}
