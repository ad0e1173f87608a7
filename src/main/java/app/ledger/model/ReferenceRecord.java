/*
 * Aggregates one reference record: identifiers, order and grouping codes, and seven nested totals
 * objects from the other model classes, each read and written by Gson as a nested JSON object
 * under its own key. An absent nested key leaves that field null, so a consumer must check each
 * section for null before reading it.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class ReferenceRecord {
    @SerializedName("id")
    private long recordId;
    @SerializedName("ot")
    private String orderType;
    @SerializedName("seid")
    private int sequenceId;
    @SerializedName("crdrid")
    private String creditDebitRecordId;
    @SerializedName("cr")
    private String creditReference;
    @SerializedName("ogde")
    private String originalGroupCode;
    @SerializedName("odby")
    private String originalDeliveredBy;
    @SerializedName("cgde")
    private String currentGroupCode;
    @SerializedName("cdby")
    private String currentDeliveredBy;
    @SerializedName("vdby")
    private String validatedBy;
    @SerializedName("bsde")
    private String baseCode;
    @SerializedName("sssy")
    private GainTotals summaryStats;
    @SerializedName("chdt")
    private ChargeTotals changeDetails;
    @SerializedName("ctsy")
    private CardTotals countSummary;
    @SerializedName("pesc")
    private ExecutionMetrics performanceSummary;
    @SerializedName("dtds")
    private DetailTotals detailSummary;
    @SerializedName("blvdat")
    private LiabilityTotals balanceValues;
    @SerializedName("sstesc")
    private ProcessingTotals statusSummary;
}
