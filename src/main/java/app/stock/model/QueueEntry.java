/*
 * Gson-mapped entry of a stock queue, linking a queue id to a document with an assignment status;
 * only the document id is exposed.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class QueueEntry {

    @SerializedName("queueId")
    private long queueId;

    @SerializedName("documentId")
    private long documentId;

    @SerializedName("documentRefId")
    private String documentRefId;

    @SerializedName("status")
    private QueueEntryStatus status;

    public long getDocumentId() {
        return documentId;
    }

    /**
     * Only "None" and "Assigned" are mapped, and Gson leaves status null for any other string.
     */
    public enum QueueEntryStatus {
        @SerializedName("None")
        NONE,
        @SerializedName("Assigned")
        ASSIGNED
    }
}
