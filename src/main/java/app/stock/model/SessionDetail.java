/*
 * Holds one scanned entry in a counting session: what was scanned and how, the item it resolved
 * to, its matrix, serial or batch details, the cell it was counted into, and the quantity. Callers
 * fill it through setters after the no-argument constructor, Gson fills it from JSON, and Android
 * rebuilds it from a Parcel through CREATOR. Two values are stored in wire form and converted at
 * the edges. stockType is kept as the API string and exposed as ItemDetail.ItemType. The expiry
 * date is kept as formatted text alongside a transient Date cache, which the setter updates and
 * the getter fills lazily.
 */
package app.stock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.Date;

import com.google.gson.annotations.SerializedName;
import app.util.DateUtils;

public class SessionDetail implements Parcelable {
    /**
     * Boxed Long so the record id can be null; writeToParcel writes it with writeValue so that
     * null survives the parcel.
     */
    @SerializedName("id")
    private Long recordId;

    @SerializedName("sessionId")
    private long sessionId;

    @SerializedName("scanCode")
    private String scanCode;

    @SerializedName("scanType")
    private ScanType scanType;

    @SerializedName("itemId")
    private long itemId;

    /**
     * Stored as the API string rather than the enum, so JSON carries whatever
     * ItemDetail.ItemType.toApiString produced; the typed setter and getter convert on every call.
     */
    @SerializedName("stockType")
    private String stockType;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("itemCode")
    private String itemCode;

    @SerializedName("itemType")
    private String itemType;

    @SerializedName("alternateLookup")
    private String alternateLookup;

    @SerializedName("batchControl")
    private boolean batchControl;

    @SerializedName("matrixBarcode")
    private String matrixBarcode;

    @SerializedName("matrixX")
    private String matrixX;

    @SerializedName("matrixY")
    private String matrixY;

    @SerializedName("serialNo")
    private String serialNo;

    @SerializedName("altSerialNo")
    private String altSerialNo;

    @SerializedName("batchNo")
    private String batchNo;

    @SerializedName("batchOutletId")
    private String batchOutletId;

    /**
     * Formatted expiry text that Gson and the parcel carry; the Date form lives in expiryDate.
     */
    @SerializedName("batchExpiryDate")
    private String batchExpiryDate;

    /**
     * Nullable like recordId, and parcelled the same way with writeValue.
     */
    @SerializedName("cellId")
    private Long cellId;

    @SerializedName("unit")
    private String unit;

    @SerializedName("cellOutletId")
    private String cellOutletId;

    @SerializedName("quantity")
    private double quantity;

    /**
     * Transient and never written to the parcel, so after either round trip it starts null and
     * getExpiryDate rebuilds it from batchExpiryDate.
     */
    private transient Date expiryDate;

    public SessionDetail() {}

    public void setAltSerialNo(String altSerialNo) {
        this.altSerialNo = altSerialNo;
    }

    public void setBatchControl(boolean batchControl) {
        this.batchControl = batchControl;
    }

    /**
     * Keeps both expiry forms in step: the Date goes into the cache and its DateUtils.formatDate
     * text into batchExpiryDate, while null clears both. Setting only one form would leave JSON
     * and parcels carrying a different date from the getter.
     */
    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;

        if (expiryDate == null) {
            batchExpiryDate = null;
        } else {
            batchExpiryDate = DateUtils.formatDate(expiryDate);
        }
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBatchOutletId(String batchOutletId) {
        this.batchOutletId = batchOutletId;
    }

    public void setCellId(Long cellId) {
        this.cellId = cellId;
    }

    public void setCellOutletId(String cellOutletId) {
        this.cellOutletId = cellOutletId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMatrixBarcode(String matrixBarcode) {
        this.matrixBarcode = matrixBarcode;
    }

    public void setMatrixX(String matrixX) {
        this.matrixX = matrixX;
    }

    public void setMatrixY(String matrixY) {
        this.matrixY = matrixY;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getAlternateLookup() {
        return alternateLookup;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getAltSerialNo() {
        return altSerialNo;
    }

    public void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    /**
     * Parses batchExpiryDate once and caches the result. A parse failure yields null and, since
     * the cache stays null, is retried on the next call.
     */
    public Date getExpiryDate() {
        if (expiryDate == null) {
            try {
                expiryDate = DateUtils.parseDate(batchExpiryDate);
            } catch (ParseException | IllegalArgumentException e) {
                expiryDate = null;
            }
        }

        return expiryDate;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getBatchOutletId() {
        return batchOutletId;
    }

    public Long getCellId() {
        return cellId;
    }

    /**
     * Converts the enum to its API string at once. The getter converts back, so a value comes back
     * unchanged only if toApiString and fromApiString agree on it.
     */
    public void setStockType(ItemDetail.ItemType stockType) {
        this.stockType = ItemDetail.ItemType.toApiString(stockType);
    }

    public String getCellOutletId() {
        return cellOutletId;
    }

    public String getUnit() {
        return unit;
    }

    public Long getRecordId() {
        return recordId;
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

    public double getQuantity() {
        return quantity;
    }

    public String getScanCode() {
        return scanCode;
    }

    public ScanType getScanType() {
        return scanType;
    }

    public long getSessionId() {
        return sessionId;
    }

    public ItemDetail.ItemType getStockType() {
        return ItemDetail.ItemType.fromApiString(stockType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one-for-one. Any field
     * added, removed or reordered here must change there too, or every later value is read from
     * the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.recordId);
        dest.writeLong(this.sessionId);
        dest.writeString(this.scanCode);
        // The enum is written as its ordinal, with -1 standing for null. The reader indexes
        // ScanType.values(), so reordering the constants changes which type a parcelled value
        // comes back as.
        dest.writeInt(this.scanType == null ? -1 : this.scanType.ordinal());
        dest.writeLong(this.itemId);
        dest.writeString(this.stockType);
        dest.writeString(this.itemName);
        dest.writeString(this.itemCode);
        dest.writeString(this.itemType);
        dest.writeString(this.alternateLookup);
        // The boolean is packed as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.batchControl ? (byte) 1 : (byte) 0);
        dest.writeString(this.matrixBarcode);
        dest.writeString(this.matrixX);
        dest.writeString(this.matrixY);
        dest.writeString(this.serialNo);
        dest.writeString(this.altSerialNo);
        dest.writeString(this.batchNo);
        dest.writeString(this.batchOutletId);
        // Only the text form of the expiry crosses the parcel.
        dest.writeString(this.batchExpiryDate);
        dest.writeValue(this.cellId);
        dest.writeString(this.unit);
        dest.writeString(this.cellOutletId);
        dest.writeDouble(this.quantity);
    }

    public boolean isBatchControl() {
        return batchControl;
    }

    public void setAlternateLookup(String alternateLookup) {
        this.alternateLookup = alternateLookup;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected SessionDetail(Parcel in) {
        this.recordId = (Long) in.readValue(Long.class.getClassLoader());
        this.sessionId = in.readLong();
        this.scanCode = in.readString();
        int tmpScanType = in.readInt();
        // -1 restores null. Any other value is used as an index into ScanType.values(), so a
        // number past the last constant throws ArrayIndexOutOfBoundsException.
        this.scanType = tmpScanType == -1 ? null : ScanType.values()[tmpScanType];
        this.itemId = in.readLong();
        this.stockType = in.readString();
        this.itemName = in.readString();
        this.itemCode = in.readString();
        this.itemType = in.readString();
        this.alternateLookup = in.readString();
        this.batchControl = in.readByte() != 0;
        this.matrixBarcode = in.readString();
        this.matrixX = in.readString();
        this.matrixY = in.readString();
        this.serialNo = in.readString();
        this.altSerialNo = in.readString();
        this.batchNo = in.readString();
        this.batchOutletId = in.readString();
        this.batchExpiryDate = in.readString();
        this.cellId = (Long) in.readValue(Long.class.getClassLoader());
        this.unit = in.readString();
        this.cellOutletId = in.readString();
        this.quantity = in.readDouble();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; Parcelable requires it to
     * be a public static field named CREATOR.
     */
    public static final Parcelable.Creator<SessionDetail> CREATOR = new Parcelable.Creator<SessionDetail>() {
        @Override
        public SessionDetail createFromParcel(Parcel source) {
            return new SessionDetail(source);
        }

        @Override
        public SessionDetail[] newArray(int size) {
            return new SessionDetail[size];
        }
    };

    /**
     * The JSON strings ItemCode and PackLabel map to these constants, and their ordinals also
     * serve as the parcel encoding of scanType.
     */
    public enum ScanType {
        @SerializedName("ItemCode") ITEM_CODE,
        @SerializedName ("PackLabel") PACK_LABEL,
    }
}
