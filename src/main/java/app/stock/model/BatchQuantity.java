/*
 * Gson-mapped, read-only record of the quantity held for one batch of an item; the item id has no
 * getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class BatchQuantity {

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("batchNo")
    private String batchNo;

    @SerializedName("batchQuantity")
    private double batchQuantity;

    public String getBatchNo() {
        return batchNo;
    }

    public double getBatchQuantity() {
        return batchQuantity;
    }
}
