/*
 * Holds four sales figures, each with a count, as doubles bound to short JSON keys, plus a list of
 * statuses. The list is typed as Object, so Gson fills it with generic maps, lists, strings,
 * numbers and booleans rather than instances of a specific class.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProcessingTotals {
    @SerializedName("tlss")
    private double totalSales;
    @SerializedName("tlssct")
    private double totalSalesCount;
    @SerializedName("tliess")
    private double totalInterestExpense;
    @SerializedName("tliessct")
    private double totalInterestExpenseCount;
    @SerializedName("tlrlss")
    private double totalRelatedLossSales;
    @SerializedName("tlrlssct")
    private double totalRelatedLossCount;
    @SerializedName("tlrnss")
    private double totalRelatedNetSales;
    @SerializedName("tlrnssct")
    private double totalRelatedNetCount;
    @SerializedName("csts")
    private List<Object> contractStatuses;
}
