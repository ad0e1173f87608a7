/*
 * Groups three debt amounts, each paired with a count, as six doubles bound to short JSON keys; an
 * absent key reads as 0.0.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class DetailTotals {
    @SerializedName("tldt")
    private double totalDebt;
    @SerializedName("tldtct")
    private double totalDebtCount;
    @SerializedName("pldt")
    private double principalDebt;
    @SerializedName("pldtct")
    private double principalDebtCount;
    @SerializedName("ondt")
    private double otherDebt;
    @SerializedName("ondtct")
    private double otherDebtCount;
}
