/*
 * Carries a stock take summary reply: a single StockTake under "stocksTakeTitle", a list of them,
 * records not found, and lists of ids and progress strings. Only a few fields have accessors, and
 * the only setters are for segmentHeaderIds and stockTakeTitle.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StockTakeSummary
{
    @SerializedName("salesId")
   private long salesId;

    /**
     * The JSON key differs from the field name, and Gson reads "stocksTakeTitle" into this field.
     */
    @SerializedName("stocksTakeTitle")
    private StockTake stockTakeTitle;

    @SerializedName("stockTakeTitles")
    private List<StockTake> stockTakeTitles;

    @SerializedName("unfoundRecordItems")
    private List<StockTake> unfoundRecordItems;

    @SerializedName("segmentHeaderIds")
    private List<Long> segmentHeaderIds;

    @SerializedName("clientId ")
    private Long clientId;

    @SerializedName("adjustItemIds")
    private List<Long> adjustItemIds;

    @SerializedName("adjustmentProgresses")
    private List<String> adjustmentProgresses;

    public List<String> getAdjustmentProgresses()
    {
        return adjustmentProgresses;
    }

    public StockTake getStockTakeTitle()
    {
        return stockTakeTitle;
    }

    public List<StockTake> getStockTakeTitles()
    {
        return stockTakeTitles;
    }

    /**
     * Returns the same object as getStockTakeTitle.
     */
    public StockTake getPrimaryStockTakeTitle() {
        return stockTakeTitle;
    }

    public void setSegmentHeaderIds(List<Long> segmentHeaderIds) {
        this.segmentHeaderIds = segmentHeaderIds;
    }

    public void setStockTakeTitle(StockTake stockTakeTitle) {
        this.stockTakeTitle = stockTakeTitle;
    }
}
