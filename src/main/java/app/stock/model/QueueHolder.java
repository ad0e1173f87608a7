/*
 * Gson-mapped wrapper with one stock queue under "queue" and a list under "queues"; only the
 * single queue has a getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QueueHolder {

    @SerializedName("queue")
    private StockQueue queue;

    @SerializedName("queues")
    private List<StockQueue> queues;

    public StockQueue getQueue() {
        return queue;
    }
}
