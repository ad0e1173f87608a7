/*
 * Gson-mapped pair of optional document ids. They are public Long fields, and each is null when
 * the JSON omits it.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class DocumentRefs {

    @SerializedName("stockAdjustmentId")
    public Long stockAdjustmentId;

    @SerializedName("transferNoteId")
    public Long transferNoteId;

    public Long getStockAdjustmentId() {
        return stockAdjustmentId;
    }

    public Long getTransferNoteId() {
        return transferNoteId;
    }
}
