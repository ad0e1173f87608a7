/*
 * Gson-mapped stock batch row: batch number, item, outlet, matrix coordinates, quantity and an
 * expiry date kept as the raw JSON string. getParsedExpiryDate turns that string into a Date
 * through DateUtils on first use and caches it in a transient field, which Gson skips.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class BatchRecord {
    @SerializedName("batchNo")
    private String batchNo;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("id")
    private long id;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("matrixBarcode")
    private String matrixBarcode;

    @SerializedName("matrixX")
    private String matrixX;

    @SerializedName("matrixY")
    private String matrixY;

    @SerializedName("outletId")
    private String outletId;

    @SerializedName("quantity")
    private double quantity;

    /**
     * Transient so Gson neither reads nor writes it; null means not parsed yet or not parseable.
     */
    private transient Date parsedExpiryDate;

    public String getBatchNo() {
        return batchNo;
    }

    public Date getParsedExpiryDate() {
        // A failed parse stores null again, so each later call retries the parse and returns null.
        if (parsedExpiryDate == null) {
            try {
                parsedExpiryDate = DateUtils.parseDate(expiryDate);
            } catch (ParseException | IllegalArgumentException e) {
                parsedExpiryDate = null;
            }
        }
        return parsedExpiryDate;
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

    public String getMatrixX() {
        return matrixX;
    }

    public String getMatrixY() {
        return matrixY;
    }

    public String getOutletId() {
        return outletId;
    }

    public double getQuantity() {
        return quantity;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
