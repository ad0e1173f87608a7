/*
 * Gson-mapped page of cell rows with the lastTimestamp string returned alongside; fields are null
 * when their keys are absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CellsResponse {
    @SerializedName("cells")
    private List<CellItem> cells;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public List<CellItem> getCells() {
        return cells;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
