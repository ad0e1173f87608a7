/*
 * Holds four numeric totals as doubles, each read from and written to its own short JSON key by
 * Gson, so a missing key leaves 0.0.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class CardTotals {
    @SerializedName("chcn")
    private double checkCount;
    @SerializedName("cecn")
    private double cashEquivalentCount;
    @SerializedName("cdcn")
    private double cardDebitCount;
    @SerializedName("tlcn")
    private double totalLiabilityCount;
}
