/*
 * Gson-mapped barcode lookup row linking a barcode string to an item id, with optional batch and
 * matrix data and a deleted flag.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

public class BarcodeItem {
    @SerializedName("barcode")
    private String barcode;

    @SerializedName("batchNo")
    private String batchNo;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("id")
    private long id;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("matrixBarcode")
    private String matrixBarcode;

    /**
     * A boxed Long, so an absent or null matrixId stays null instead of reading as 0.
     */
    @SerializedName("matrixId")
    private Long matrixId;

    public String getBarcode() {
        return barcode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getMatrixBarcode() {
        return matrixBarcode;
    }

    public Long getMatrixId() {
        return matrixId;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
