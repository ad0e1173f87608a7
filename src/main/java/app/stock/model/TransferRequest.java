/*
 * Gson-mapped transfer request that callers fill through setters and Gson then serializes. It
 * holds the id, the source and destination outlets, the status, who made the transfer, a type
 * string and the BatchItem lines being checked. Only the item list is guarded against null. The
 * other fields keep whatever is set, including null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class TransferRequest {

    @SerializedName("id")
    private  long id;

    @SerializedName("outlet")
    private String outlet;

    @SerializedName("outletId")
    private String outletId;

    @SerializedName("status")
    private TransferStatus status;

    @SerializedName("transferBy")
    private String transferBy;

    /**
     * The JSON key is lowercase "transfertype", matching setTransfertype.
     */
    @SerializedName("transfertype")
    private String transfertype;

    @SerializedName("transferTo")
    private String transferTo;

    @SerializedName("transferToId")
    private String transferToId;

    /**
     * Starting as an empty list means serialization writes [] even when no items were set. Gson
     * would leave the key out entirely for a null field.
     */
    @SerializedName("checkingItems")
    private List<BatchItem> checkingItems = new ArrayList<>();

    /**
     * Keeps the empty-list default when given null, so checkingItems is never null after this
     * call.
     */
    public void setCheckingItems(List<BatchItem> checkingItems) {
        this.checkingItems = checkingItems == null ? new ArrayList<BatchItem>() : checkingItems;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOutlet(String outlet) {
        this.outlet = outlet;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    /**
     * A null status is stored as it is, and Gson by default leaves null fields out of the output.
     */
    public void setStatus(TransferStatus status) {
        this.status = status;
    }

    public void setTransferBy(String transferBy) {
        this.transferBy = transferBy;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public void setTransferToId(String transferToId) {
        this.transferToId = transferToId;
    }

    public void setTransfertype(String transfertype) {
        this.transfertype = transfertype;
    }

    /**
     * The constant names and their JSON strings are identical; for example, CONFIRMED is written
     * as "CONFIRMED".
     */
    public enum TransferStatus {
        @SerializedName(("SAVED"))
        SAVED,
        @SerializedName(("CONFIRMED"))
        CONFIRMED,
        @SerializedName(("COMPLETED"))
        COMPLETED,
        @SerializedName(("CANCELLED"))
        CANCELLED,
        @SerializedName(("POSTED"))
        POSTED,
        @SerializedName(("NEW"))
        NEW,
    }

}
