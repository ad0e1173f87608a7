package app.api.apps.dto;

import c.e.c.x.c_2;

import common.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * A batch of stock for one item at one outlet, with matrix coordinates and an expiry date.
 */
public class BatchRecord {
    @c_2("batchNo")
    private String batchNo;

    @c_2("deleted")
    private boolean deleted;

    @c_2("expiryDate")
    private String expiryDate;

    @c_2("id")
    private long id;

    @c_2("itemId")
    private long itemId;

    @c_2("matrixBarcode")
    private String matrixBarcode;

    @c_2("matrixX")
    private String matrixX;

    @c_2("matrixY")
    private String matrixY;

    @c_2("outletId")
    private String outletId;

    /**
     * A double, so it can hold fractional quantities.
     */
    @c_2("quantity")
    private double quantity;

    /**
     * Transient, so it is never read from or written to JSON; it holds only the lazily parsed
     * expiry.
     */
    private transient Date parsedExpiryDate;

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * Returns null when expiryDate is missing or does not parse. Because null is also the "not
     * parsed" state, a bad value is parsed again on each call.
     */
    public Date getParsedExpiryDate() {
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
