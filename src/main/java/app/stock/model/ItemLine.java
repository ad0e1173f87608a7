/*
 * Models one line of a stock document, built either by Gson from JSON through the SerializedName
 * keys or directly through the all-fields constructor. Nearly every member is a plain read-only
 * getter. The one derived value is the batch expiry date: JSON carries it as text in batchExpiry,
 * and getExpiryDate turns it into a Date on first use and caches it in a transient field.
 * StockType names the kind of stock the line holds and maps its JSON strings to constants.
 */
package app.stock.model;

import java.text.ParseException;
import java.util.Date;

import com.google.gson.annotations.SerializedName;
import app.util.DateUtils;

public class ItemLine {
    @SerializedName("batchControl")
    private boolean batchControl;
    /**
     * The JSON key is spelled alternateLookUp with a capital U while the field is alternateLookup.
     * Gson matches the key in the annotation, so renaming the field is harmless but changing the
     * annotation stops the value being read.
     */
    @SerializedName("alternateLookUp")
    private String alternateLookup;
    /**
     * Raw expiry text as sent in JSON; within this class it is only consumed by getExpiryDate,
     * which parses it.
     */
    @SerializedName("batchExpiryDate")
    private String batchExpiry;
    @SerializedName("alternateSerialNo")
    private String alternateSerialNo;
    @SerializedName("batchNo")
    private String batchNo;
    @SerializedName("batchOutletId")
    private String batchOutletId;
    @SerializedName("documentItemId")
    private long documentItemId;
    @SerializedName("expectedQuantity")
    private double expectedQuantity;
    /**
     * JSON id lands in lineId and is exposed through getLineId.
     */
    @SerializedName("id")
    private long lineId;
    @SerializedName("itemCode")
    private String itemCode;
    @SerializedName("itemId")
    private long itemId;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("stockType")
    private StockType stockType;

    @SerializedName("matrixBarcode")
    private String matrixBarcode;
    @SerializedName("matrixX")
    private String matrixX;
    @SerializedName("matrixY")
    private String matrixY;

    @SerializedName("packageId")
    private String packageId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("shipmentId")
    private long shipmentId;
    @SerializedName("uom")
    private String uom;
    @SerializedName("uomFactor")
    private double uomFactor;
    @SerializedName("uomQuantity")
    private double uomQuantity;

    /**
     * Parsed expiry cache. Because it is transient, Gson neither reads nor writes it, so after
     * deserialization it starts null and is filled by getExpiryDate; the constructor can seed it
     * directly.
     */
    private transient Date expiryDate;

    /**
     * Copies every argument straight into its field with no validation. The expiry Date goes only
     * into the transient cache, not into batchExpiry, so getExpiryDate returns it as given without
     * parsing.
     */
    public ItemLine(long lineId, long shipmentId, long itemId, String itemCode,
                        String itemName, String itemType, StockType stockType,
                        String matrixX, String matrixY, String matrixBarcode, String serialNo,
                        String alternateSerialNo, boolean batchControl, String batchNo,
                        String batchOutletId, String alternateLookup, long documentItemId,
                        String remark, String packageId, String uom, double uomQuantity,
                        double uomFactor, double expectedQuantity, Date expiryDate) {
        this.lineId = lineId;
        this.shipmentId = shipmentId;
        this.itemId = itemId;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.itemType = itemType;
        this.stockType = stockType;

        this.matrixX = matrixX;
        this.matrixY = matrixY;
        this.matrixBarcode = matrixBarcode;

        this.serialNo = serialNo;
        this.alternateSerialNo = alternateSerialNo;
        this.batchControl = batchControl;
        this.batchNo = batchNo;
        this.batchOutletId = batchOutletId;
        this.alternateLookup = alternateLookup;

        this.documentItemId = documentItemId;
        this.remark = remark;
        this.packageId = packageId;

        this.uom = uom;
        this.uomQuantity = uomQuantity;
        this.uomFactor = uomFactor;

        this.expectedQuantity = expectedQuantity;
        this.expiryDate = expiryDate;
    }

    public String getAlternateLookup() {
        return alternateLookup;
    }

    public String getAlternateSerialNo() {
        return alternateSerialNo;
    }

    /**
     * Lazily converts batchExpiry through DateUtils.parseDate and keeps the result. Any
     * ParseException or IllegalArgumentException is swallowed and yields null. Because a null
     * result leaves the cache empty, each later call attempts the parse again rather than
     * remembering the failure.
     */
    public Date getExpiryDate() {
        if (expiryDate == null) {
            try {
                expiryDate = DateUtils.parseDate(batchExpiry);
            } catch (ParseException | IllegalArgumentException e) {
                expiryDate = null;
            }
        }

        return expiryDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBatchOutletId() {
        return batchOutletId;
    }

    public long getDocumentItemId() {
        return documentItemId;
    }

    public double getExpectedQuantity() {
        return expectedQuantity;
    }

    public long getLineId() {
        return lineId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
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

    public String getPackageId() {
        return packageId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public long getShipmentId() {
        return shipmentId;
    }

    public StockType getStockType() {
        return stockType;
    }

    public String getUom() {
        return uom;
    }

    public double getUomFactor() {
        return uomFactor;
    }

    public double getUomQuantity() {
        return uomQuantity;
    }

    public boolean isBatchControl() {
        return batchControl;
    }

    /**
     * Gson maps the capitalised JSON string in each SerializedName to its constant, so "Matrix"
     * becomes MATRIX. Gson's enum adapter returns null for a string not listed here rather than
     * falling back to UNKNOWN.
     */
    public enum StockType {
        @SerializedName("Unknown") UNKNOWN,
        @SerializedName("Normal") NORMAL,
        @SerializedName("Matrix") MATRIX,
        @SerializedName("Serial") SERIAL,
        @SerializedName("Bundle") BUNDLE,
        @SerializedName("Postpack") POSTPACK,
        @SerializedName("Prepack") PREPACK,
        @SerializedName("Service") SERVICE,
        @SerializedName("Weighted") WEIGHTED,
        @SerializedName("Voucher") VOUCHER,
        @SerializedName("Recipe") RECIPE,
    }
}
