package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of batches, together with the timestamp of the page.
 */
public class BatchesResponse {
    /**
     * Null when the key is missing from the payload.
     */
    @c_2("batches")
    private List<BatchRecord> batches;

    @c_2("lastTimestamp")
    private String lastTimestamp;

    public List<BatchRecord> getBatches() {
        return batches;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
