/*
 * Gson-mapped line carrying an item quantity with optional batch, serial, cost and barcode data.
 * Callers fill it through setters only, and Gson then serializes the private fields under their
 * annotated keys. The expiry date is kept as text produced by DateUtils rather than as a Date.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class BatchItem {

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("quantity")
    private double quantity;

    @SerializedName("batchNo")
    private String batchNo;

    /**
     * The boxed Double lets the cost stay null. The primitive quantity, by contrast, is 0.0 until
     * it is set.
     */
    @SerializedName("unitCost")
    private Double unitCost;

    @SerializedName("batchExpiryDate")
    private String batchExpiryDate;

    @SerializedName("serialNo")
    private String serialNo;

    @SerializedName("matrixBarcode")
    private String matrixBarcode;

    @SerializedName("itemCode")
    private String itemCode;


    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setUnitCost(Double unitCost) {
        this.unitCost = unitCost;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Stores the text that DateUtils.formatDate produces for the date. A null date clears the
     * field instead of being passed to the formatter.
     */
    public void setBatchExpiryDate(Date batchExpiryDate) {

        if (batchExpiryDate == null) {
            this.batchExpiryDate = null;
        } else {
            this.batchExpiryDate = DateUtils.formatDate(batchExpiryDate);
        }
    }

    public void setQuantity(double quantity) {

        this.quantity = quantity;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setMatrixBarcode(String matrixBarcode) {
        this.matrixBarcode = matrixBarcode;
    }
}
