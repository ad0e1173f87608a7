/*
 * Holds one purchase order line for receiving. The converter fills it through setters, and
 * receiving code reads it through getters named for a generic item shape, so most getter names do
 * not match the field they return. Like the order, it is Parcelable over a fixed subset of fields,
 * which writeToParcel and the Parcel constructor handle in the same sequence. Every other field
 * comes back as 0, false or null. The stock type travels as its enum ordinal and the batch expiry
 * as its millisecond time, each with -1 standing for null.
 */
package receiving.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.item.StockType;
import app.retail.core.feature.receiving.domain.model.PriceSummary;

import java.util.Date;

/**
 * One line of a purchase order on the receiving side, built from the server's stock line by
 * LineItemConverter.
 */
public class PurchaseOrderLine implements Parcelable {

    private double enterQuantity;
    private double discountPercentage;
    private double enterCost;
    private double foreignEnterCost;
    private double foreignTotalCost;
    private String taxCode;
    private boolean inclusiveMgst;
    private String remark;
    private String remarks2;
    private String purchaseUom;
    private double uomEnterQuantity;
    /**
     * The line's own id, parcelled first; distinct from itemId, the id of the item the line
     * orders.
     */
    private long id;
    private StockType stockType;
    private long itemId;
    private String itemCode;
    private String itemName;
    private String itemTypeName;
    private String alternateLookup;
    private String matrixBarcode;
    private String matrixX;
    private String matrixY;
    private String serialNo;
    private String altSerialNo;
    private String packageId;
    private Date expiryDate;
    private String batchNo;
    private Date batchExpiry;
    private String batchOutletId;
    private double price;
    /**
     * Price summary held as an object reference; it is not parcelled, so it is null after
     * unparcelling.
     */
    private PriceSummary priceScheme;
    private double subTotal;
    private double totalDiscountAmount;
    private double taxPercentage;
    private double taxAmount;
    private double totalTaxAmount;
    private double gstPercent;
    private double gstAmount;
    private double totalReceived;
    private double uomFactor;
    private String vatCode;
    private double vatRate;
    /**
     * Three integer extension fields and one string extension field, set by the converter; none of
     * them is parcelled.
     */
    private int intExtend1;
    private int intExtend2;
    private int intExtend3;
    private String stringExtend3;
    private boolean batchControl;
    /**
     * storageId, outletId and freightCost have no setters, so they keep null, null and 0.0.
     */
    private Long storageId;
    private String outletId;
    private double freightCost;

    /**
     * Empty constructor for the converter, which fills the fields through setters.
     */
    public PurchaseOrderLine() {
    }

    // Only what the receiving screens read travels in the parcel.
    protected PurchaseOrderLine(Parcel in) {
        // Reads back in writeToParcel's exact order; inserting a field on one side only misaligns
        // every later read.
        id = in.readLong();
        itemId = in.readLong();
        itemCode = in.readString();
        itemName = in.readString();
        remarks2 = in.readString();
        matrixBarcode = in.readString();
        matrixX = in.readString();
        matrixY = in.readString();
        alternateLookup = in.readString();
        // -1 marks a null batch expiry; any negative time reads back as null.
        long expiry = in.readLong();
        batchExpiry = expiry < 0 ? null : new Date(expiry);
        altSerialNo = in.readString();
        batchOutletId = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false.
        batchControl = in.readByte() != 0;
        int type = in.readInt();
        // The ordinal indexes StockType.values(), so the writer and the reader need the same
        // constant order; -1 gives null. For example, an ordinal of 2 reads back as the third
        // constant.
        stockType = type < 0 ? null : StockType.values()[type];
        batchNo = in.readString();
        serialNo = in.readString();
        // Only uomEnterQuantity travels, not enterQuantity, so getQuantity gives the same value
        // after unparcelling.
        uomEnterQuantity = in.readDouble();
        totalReceived = in.readDouble();
        // remark travels but has no getter here; getRemark returns purchaseUom.
        remark = in.readString();
        enterCost = in.readDouble();
        // Both price and enterCost travel; getUnitPrice returns enterCost.
        price = in.readDouble();
        subTotal = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeLong(id);
        dest.writeLong(itemId);
        dest.writeString(itemCode);
        dest.writeString(itemName);
        dest.writeString(remarks2);
        dest.writeString(matrixBarcode);
        dest.writeString(matrixX);
        dest.writeString(matrixY);
        dest.writeString(alternateLookup);
        // Written as -1 when null, to match the constructor's check.
        dest.writeLong(batchExpiry == null ? -1 : batchExpiry.getTime());
        dest.writeString(altSerialNo);
        dest.writeString(batchOutletId);
        dest.writeByte((byte) (batchControl ? 1 : 0));
        // The enum's ordinal(), or -1 for a null type.
        dest.writeInt(stockType == null ? -1 : stockType.ordinal());
        dest.writeString(batchNo);
        dest.writeString(serialNo);
        dest.writeDouble(uomEnterQuantity);
        dest.writeDouble(totalReceived);
        dest.writeString(remark);
        dest.writeDouble(enterCost);
        dest.writeDouble(price);
        // subTotal is written last, matching the constructor's last read.
        dest.writeDouble(subTotal);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Rebuilds lines for PurchaseOrder's typed list and for any other parcel reader.
     */
    public static final Creator<PurchaseOrderLine> CREATOR = new Creator<PurchaseOrderLine>() {
        @Override
        public PurchaseOrderLine createFromParcel(Parcel in) {
            return new PurchaseOrderLine(in);
        }

        @Override
        public PurchaseOrderLine[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PurchaseOrderLine[size];
        }
    };

    /**
     * Not parcelled; only uomEnterQuantity reaches the receiving screens, through getQuantity.
     */
    public void setEnterQuantity(double enterQuantity) {
        this.enterQuantity = enterQuantity;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setEnterCost(double enterCost) {
        this.enterCost = enterCost;
    }

    public void setForeignEnterCost(double foreignEnterCost) {
        this.foreignEnterCost = foreignEnterCost;
    }

    public void setForeignTotalCost(double foreignTotalCost) {
        this.foreignTotalCost = foreignTotalCost;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setInclusiveMgst(boolean inclusiveMgst) {
        this.inclusiveMgst = inclusiveMgst;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public void setPurchaseUom(String purchaseUom) {
        this.purchaseUom = purchaseUom;
    }

    public void setUomEnterQuantity(double uomEnterQuantity) {
        this.uomEnterQuantity = uomEnterQuantity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStockType(StockType stockType) {
        this.stockType = stockType;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Stores itemTypeName, not stockType; getItemType returns the stock type instead.
     */
    public void setItemType(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public void setAlternateLookup(String alternateLookup) {
        this.alternateLookup = alternateLookup;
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

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setAltSerialNo(String altSerialNo) {
        this.altSerialNo = altSerialNo;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * Sets expiryDate, which is neither parcelled nor returned; getDate2 returns batchExpiry.
     */
    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBatchExpiry(Date batchExpiry) {
        this.batchExpiry = batchExpiry;
    }

    public void setBatchOutletId(String batchOutletId) {
        this.batchOutletId = batchOutletId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceScheme(PriceSummary priceScheme) {
        this.priceScheme = priceScheme;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalDiscountAmount(double totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public void setGstPercent(double gstPercent) {
        this.gstPercent = gstPercent;
    }

    public void setGstAmount(double gstAmount) {
        this.gstAmount = gstAmount;
    }

    public void setTotalReceived(double totalReceived) {
        this.totalReceived = totalReceived;
    }

    public void setUomFactor(double uomFactor) {
        this.uomFactor = uomFactor;
    }

    public void setVatCode(String vatCode) {
        this.vatCode = vatCode;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    public void setIntExtend1(int intExtend1) {
        this.intExtend1 = intExtend1;
    }

    public void setIntExtend2(int intExtend2) {
        this.intExtend2 = intExtend2;
    }

    public void setIntExtend3(int intExtend3) {
        this.intExtend3 = intExtend3;
    }

    public void setStringExtend3(String stringExtend3) {
        this.stringExtend3 = stringExtend3;
    }

    public void setBatchControl(boolean batchControl) {
        this.batchControl = batchControl;
    }

    // Readers take a line in the item shape (FullItem names): short name = item code, full name =
    // item name, line1 = matrix barcode, city/zip = matrix x/y, note = alternate lookup, code =
    // alternate serial no, tag = batch outlet, label = batch no, name = serial no.

    public long getItemId() {
        return itemId;
    }

    public String getShortName() {
        return itemCode;
    }

    public String getFullName() {
        return itemName;
    }

    /**
     * Returns remarks2, not remark.
     */
    public String getDescription() {
        return remarks2;
    }

    public String getLine1() {
        return matrixBarcode;
    }

    public String getCity() {
        return matrixX;
    }

    public String getZip() {
        return matrixY;
    }

    public String getNote() {
        return alternateLookup;
    }

    /**
     * Returns the batch expiry, which may be null, for example after unparcelling a null date.
     */
    public Date getDate2() {
        return batchExpiry;
    }

    public String getCode() {
        return altSerialNo;
    }

    public String getTag() {
        return batchOutletId;
    }

    /**
     * True when the line is batch controlled; parcelled as a byte.
     */
    public boolean isBatch() {
        return batchControl;
    }

    /**
     * Returns stockType, while setItemType sets itemTypeName.
     */
    public StockType getItemType() {
        return stockType;
    }

    public String getLabel() {
        return batchNo;
    }

    /**
     * Returns serialNo; altSerialNo comes from getCode.
     */
    public String getName() {
        return serialNo;
    }

    /** Ordered quantity in the purchase unit. */
    public double getQuantity() {
        return uomEnterQuantity;
    }

    /**
     * Quantity received so far, from totalReceived; it travels in the parcel.
     */
    public double getReceived() {
        return totalReceived;
    }

    /** The line's unit package id, which the receiving line keeps as its package id. */
    public String getSequence() {
        // packageId is not parcelled, so after unparcelling this returns null.
        return packageId;
    }

    /** The line's purchase unit, which the receiving line keeps as its unit of measure. */
    public String getRemark() {
        // purchaseUom is not parcelled, so after unparcelling this returns null.
        return purchaseUom;
    }

    /** The purchase unit's factor, which the receiving line keeps as its unit ratio. */
    public double getUnitCost() {
        // uomFactor is not parcelled, so after unparcelling this returns 0.0.
        return uomFactor;
    }

    /** The line's cost, which the receiving line keeps as its receive price. */
    public Double getUnitPrice() {
        // Boxes enterCost, so the result is never null; a cost that was never set comes back as
        // 0.0.
        return enterCost;
    }

    /**
     * subTotal as set; it is parcelled, so it survives the trip.
     */
    public double getTotalValue() {
        return subTotal;
    }

    /** A purchase order line names no storage, outlet or freight cost: these stay unset. */
    public Long getStorageId() {
        return storageId;
    }

    public String getOutletId() {
        return outletId;
    }

    public double getFreightCost() {
        return freightCost;
    }
}
