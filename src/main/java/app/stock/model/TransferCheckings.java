/*
 * Gson-mapped wrapper that takes one transfer request through its setter under
 * "transferItemChecking". The "transferItemCheckings" list has no accessor here.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransferCheckings {

    @SerializedName("transferItemChecking")
    private TransferRequest transferItemChecking;

    @SerializedName("transferItemCheckings")
    private List<TransferRequest> transferItemCheckings;

    public void setTransferItemChecking(TransferRequest transferItemChecking) {
        this.transferItemChecking = transferItemChecking;
    }

}
