/*
 * Gson-mapped stock queue with its id, generation details, type and the entries it contains; only
 * the entries and type are readable.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StockQueue {

    @SerializedName("id")
    private long id;

    @SerializedName("generateDate")
    private String generateDate;

    @SerializedName("generateBy")
    private String generateBy;

    @SerializedName("queueType")
    private QueueType queueType;

    public List<QueueEntry> getQueueDetails() {
        return queueDetails;
    }

    @SerializedName("queueDetails")
    private List<QueueEntry> queueDetails;

    public QueueType getQueueType() {
        return queueType;
    }

    /**
     * Only "PurchaseOrder" is mapped, so any other queueType string deserializes to null.
     */
    public enum QueueType {
        @SerializedName("PurchaseOrder")
        PURCHASE_ORDER
    }
}
