/*
 * Models one line of a stock transfer as a Gson-mapped record carrying both the requested and the
 * confirmed side of the move. Each side has its own quantities, units of measure with factors,
 * package id, actor and date. The record also holds source and destination locations, costs and
 * status. The requested and confirmed dates each pair a JSON string with a transient Date cache:
 * the Date setters write both, and the Date getters fill the cache lazily by parsing the string.
 * StockType maps the stockType JSON strings onto enum constants.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;

public class TransferItem2
{
    /**
     * The confirmed-side fields mirror the request-side fields: enter quantity, UOM factor,
     * package id and UOM. Each is set on its own, and nothing here keeps the two sides or their
     * factors in step.
     */
    @SerializedName("confirmedEnterQuantity")
    private double confirmedEnterQuantity;
    /**
     * The Java name differs from the JSON key; SerializedName carries the JSON spelling, so
     * renaming the field leaves the wire format unchanged.
     */
    @SerializedName("confirmedUOMFactor")
    private double confirmedUomFactor;
    @SerializedName("confirmedPackageId")
    private String confirmedPackageId;
    /**
     * Like confirmedUomFactor, the Java spelling differs from the JSON key requestUOM, which
     * SerializedName preserves.
     */
    @SerializedName("requestUOM")
    private String requestUom;
    @SerializedName("requestEnterQuantity")
    private double requestEnterQuantity;
    @SerializedName("requestUOMFactor")
    private double requestUomFactor;
    @SerializedName("requestPackageId")
    private String requestPackageId;
    /**
     * A primitive long, so a header id missing from the JSON reads as 0.
     */
    @SerializedName("headerId")
    private long headerId;
    @SerializedName("enterCost")
    private double enterCost;
    /**
     * Stored as given. No code here multiplies enterCost by a quantity to derive it.
     */
    @SerializedName("totalCost")
    private double totalCost;
    @SerializedName("uom")
    private String uom;
    @SerializedName("uomFactor")
    private double uomFactor;
    /**
     * Marked transient, so Gson skips it. It holds the parsed requestedDate and is filled by
     * setRequestedDate or on the first successful getRequestedDate call.
     */
    private transient Date requestedDateCache;
    /**
     * The transient parsed form of confirmedDate, filled by setConfirmedDate or lazily by
     * getConfirmedDate.
     */
    private transient Date confirmedDateCache;
    @SerializedName("itemId")
    private long itemId;
    @SerializedName("itemName")
    private String itemName;
    /**
     * Gson maps strings such as "Prepack" to PREPACK. Text matching no constant's SerializedName
     * leaves this field null, not UNKNOWN.
     */
    @SerializedName("stockType")
    private StockType stockType;
    @SerializedName("itemCode")
    private String itemCode;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("alternateLookup")
    private String alternateLookup;
    /**
     * A primitive boolean, so a value missing from the JSON reads as false.
     */
    @SerializedName("batchControl")
    private boolean batchControl;

    @SerializedName("matrixBarcode")
    private String matrixBarcode;
    @SerializedName("matrixX")
    private String matrixX;
    @SerializedName("matrixY")
    private String matrixY;
    @SerializedName("fromLocation")
    private String fromLocation;
    @SerializedName("fromInstoreLocation")
    private String fromInstoreLocation;
    @SerializedName("toLocation")
    private String toLocation;
    @SerializedName("toInstoreLocation")
    private String toInstoreLocation;
    @SerializedName("requestQuantity")
    private double requestQuantity;
    @SerializedName("confirmedQuantity")
    private double confirmedQuantity;
    @SerializedName("requestedBy")
    private String requestedBy;
    /**
     * The text form written by setRequestedDate through DateUtils.formatDate and parsed back by
     * getRequestedDate; this string is what travels in JSON.
     */
    @SerializedName("requestedDate")
    private String requestedDate;
    @SerializedName("confirmedBy")
    private String confirmedBy;
    /**
     * The text form of the confirmed date, kept in step with confirmedDateCache by
     * setConfirmedDate.
     */
    @SerializedName("confirmedDate")
    private String confirmedDate;

    @SerializedName("transferNoteId")
    private String transferNoteId;
    /**
     * A free-form string rather than an enum, so any value received from JSON is kept as it is.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("statusRemark")
    private String statusRemark;
    @SerializedName("itemRemark")
    private String itemRemark;
    /**
     * A primitive long that reads as 0 when absent from the JSON.
     */
    @SerializedName("poItemRefId")
    private long poItemRefId;
    @SerializedName("confirmedUOM")
    private String confirmedUom;
    
    /**
     * Each SerializedName is the JSON text Gson reads and writes for its constant. UNKNOWN is an
     * ordinary value, separate from the null Gson gives for unmatched text.
     */
    public enum StockType
    {
        @SerializedName("Unknown")
        UNKNOWN,
        @SerializedName("Normal")
        NORMAL,
        @SerializedName("Matrix")
        MATRIX,
        @SerializedName("Serial")
        SERIAL,
        @SerializedName("Bundle")
        BUNDLE,
        @SerializedName("Postpack")
        POSTPACK,
        @SerializedName("Prepack")
        PREPACK,
        @SerializedName("Service")
        SERVICE,
        @SerializedName("Weighted")
        WEIGHTED,
        @SerializedName("Voucher")
        VOUCHER
    }
    
    public String getRequestedBy() {
        return requestedBy;
    }
    
    /**
     * Parses requestedDate only while the cache is null. Objects created by Gson start with an
     * empty cache because the field is transient, so their first call parses the JSON text.
     */
    public Date getRequestedDate() {
        if(requestedDateCache == null) {
            try {
                requestedDateCache = DateUtils.parseDate(requestedDate);
            } catch (ParseException | IllegalArgumentException ex) {
                // invalid date
                requestedDateCache = null;
            }
        }
        return requestedDateCache;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public StockType getStockType() {
        return stockType;
    }

    public String getToInstoreLocation() {
        return toInstoreLocation;
    }
    
    public String getToLocation() {
        return toLocation;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public String getTransferNoteId() {
        return transferNoteId;
    }

    public String getUom() {
        return uom;
    }

    public double getUomFactor() {
        return uomFactor;
    }

    public boolean getBatchControl()
    {
        return batchControl;
    }
    public void setAlternateLookup(String alternateLookup)
    {
        this.alternateLookup = alternateLookup;
    }
    public void setBatchControl(boolean batchControl)
    {
        this.batchControl = batchControl;
    }

    public void setConfirmedBy(String confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

    /**
     * Writes the cache and the string together so that getConfirmedDate returns the same Date and
     * the JSON carries its formatted text. A null date clears both forms.
     */
    public void setConfirmedDate(Date date) {
        confirmedDateCache = date;
        if (date == null)
            confirmedDate = null;
        else
            confirmedDate = DateUtils.formatDate(date);
    }

    public void setConfirmedEnterQuantity(double confirmedEnterQuantity)
    {
        this.confirmedEnterQuantity = confirmedEnterQuantity;
    }

    public void setConfirmedPackageId(String confirmedPackageId)
    {
        this.confirmedPackageId = confirmedPackageId;
    }
    public void setConfirmedQuantity(double confirmedQuantity)
    {
        this.confirmedQuantity = confirmedQuantity;
    }
    public void setConfirmedUom(String confirmedUom)
    {
        this.confirmedUom = confirmedUom;
    }
    public void setConfirmedUomFactor(double confirmedUomFactor)
    {
        this.confirmedUomFactor = confirmedUomFactor;
    }

    public void setEnterCost(double enterCost)
    {
        this.enterCost = enterCost;
    }
    public void setFromInstoreLocation(String fromInstoreLocation)
    {
        this.fromInstoreLocation = fromInstoreLocation;
    }
    public void setFromLocation(String fromLocation)
    {
        this.fromLocation = fromLocation;
    }
    public void setHeaderId(long headerId)
    {
        this.headerId = headerId;
    }
    public void setItemCode(String itemCode)
    {
        this.itemCode = itemCode;
    }
    public String getAlternateLookup()
    {
        return alternateLookup;
    }
    public void setItemId(long itemId)
    {
        this.itemId = itemId;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    /**
     * Lazily parses confirmedDate with the same caching and retry-on-failure rules as
     * getRequestedDate.
     */
    public Date getConfirmedDate() {
        if(confirmedDateCache == null) {
            try {
                confirmedDateCache = DateUtils.parseDate(confirmedDate);
            } catch (ParseException | IllegalArgumentException ex) {
                // invalid date
                confirmedDateCache = null;
            }
        }
        return confirmedDateCache;
    }

    public void setItemRemark(String itemRemark)
    {
        this.itemRemark = itemRemark;
    }

    public double getConfirmedEnterQuantity()
    {
        return confirmedEnterQuantity;
    }

    public void setItemType(String itemType)
    {
        this.itemType = itemType;
    }

    public String getConfirmedPackageId()
    {
        return confirmedPackageId;
    }

    public void setMatrixBarcode(String matrixBarcode)
    {
        this.matrixBarcode = matrixBarcode;
    }

    public double getConfirmedQuantity()
    {
        return confirmedQuantity;
    }

    public void setMatrixX(String matrixX)
    {
        this.matrixX = matrixX;
    }

    public String getConfirmedUom()
    {
        return confirmedUom;
    }

    public void setMatrixY(String matrixY)
    {
        this.matrixY = matrixY;
    }

    public double getConfirmedUomFactor()
    {
        return confirmedUomFactor;
    }

    public void setPoItemRefId(long poItemRefId)
    {
        this.poItemRefId = poItemRefId;
    }

    public double getEnterCost()
    {
        return enterCost;
    }

    public void setRequestEnterQuantity(double requestEnterQuantity)
    {
        this.requestEnterQuantity = requestEnterQuantity;
    }
    public String getFromInstoreLocation()
    {
        return fromInstoreLocation;
    }
   
    public void setRequestPackageId(String requestPackageId)
    {
        this.requestPackageId = requestPackageId;
    }
    public String getFromLocation()
    {
        return fromLocation;
    }

    public void setRequestQuantity(double requestQuantity)
    {
        this.requestQuantity = requestQuantity;
    }

    public long getHeaderId()
    {
        return headerId;
    }

    public void setRequestUom(String requestUom)
    {
        this.requestUom = requestUom;
    }

    public String getItemCode()
    {
        return itemCode;
    }

    public void setRequestUomFactor(double requestUomFactor)
    {
        this.requestUomFactor = requestUomFactor;
    }

    public long getItemId()
    {
        return itemId;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public String getItemName()
    {
        return itemName;
    }

    /**
     * The counterpart of getRequestedDate. Both writes are needed: clearing only the string would
     * leave the old Date cached and still returned by the getter.
     */
    public void setRequestedDate(Date date) {
        requestedDateCache = date;
        if (date == null)
            requestedDate = null;
        else
            requestedDate = DateUtils.formatDate(date);
    }

    public String getItemRemark()
    {
        return itemRemark;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String getItemType()
    {
        return itemType;
    }

    public void setStatusRemark(String statusRemark)
    {
        this.statusRemark = statusRemark;
    }

    public String getMatrixBarcode()
    {
        return matrixBarcode;
    }

    public void setStockType(StockType stockType)
    {
        this.stockType = stockType;
    }

    public String getMatrixX()
    {
        return matrixX;
    }

    public void setToInstoreLocation(String toInstoreLocation)
    {
        this.toInstoreLocation = toInstoreLocation;
    }

    public String getMatrixY()
    {
        return matrixY;
    }

    public void setToLocation(String toLocation)
    {
        this.toLocation = toLocation;
    }

    public long getPoItemRefId()
    {
        return poItemRefId;
    }

    /**
     * Overwrites the stored total; it is not recomputed when enterCost or any quantity changes.
     */
    public void setTotalCost(double totalCost)
    {
        this.totalCost = totalCost;
    }

    public double getRequestEnterQuantity()
    {
        return requestEnterQuantity;
    }

    public void setTransferNoteId(String transferNoteId) {
        this.transferNoteId = transferNoteId;
    }

    public String getRequestPackageId()
    {
        return requestPackageId;
    }

    public void setUom(String uom)
    {
        this.uom = uom;
    }

    public double getRequestQuantity()
    {
        return requestQuantity;
    }

    /**
     * Independent of requestUomFactor and confirmedUomFactor; setting one leaves the other two
     * unchanged.
     */
    public void setUomFactor(double uomFactor)
    {
        this.uomFactor = uomFactor;
    }

    public String getRequestUom()
    {
        return requestUom;
    }

    public double getRequestUomFactor()
    {
        return requestUomFactor;
    }

}
