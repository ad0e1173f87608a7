/*
 * Gson-mapped page of batch rows with the lastTimestamp string the server sends alongside.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchesResponse {
    @SerializedName("batches")
    private List<BatchRecord> batches;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public List<BatchRecord> getBatches() {
        return batches;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
