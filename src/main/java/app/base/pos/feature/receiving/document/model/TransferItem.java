/*
 * Collects one received shipment line through setters and hands its values out through getters
 * named after the item interfaces, each getter returning a differently named field. The two matrix
 * values come out as city and zip, the expiry date as date2, the batch outlet as tag and the
 * alternate serial as code. storageId, outletId and unitCost have no setters, so they keep null,
 * null and 0.0.
 */
package app.base.pos.feature.receiving.document.model;

import app.item.StockType;

import java.util.Date;

/**
 * One line of a transfer note shipment on the receiving side, built by TransactionMapper. Readers
 * take it in the item shape (FullItem names: short name = item code, line1 = matrix barcode, label
 * = batch no, name = serial no, ...); the quantity is the shipment's expected quantity.
 */
public class TransferItem {

    private long lineId;
    private long shipmentId;
    private long itemId;
    private String itemCode;
    private String itemName;
    private String itemType;
    /**
     * Read back through getItemType. The String itemType field is separate and is not what that
     * getter returns.
     */
    private StockType stockType;
    /**
     * The matrix values come out through getCity and getZip in this order, and the matrix barcode
     * through getLine1.
     */
    private String matrixX;
    private String matrixY;
    private String matrixBarcode;
    private String serialNo;
    /**
     * Returned by getCode, the getter that ItemDetails uses for the serial code.
     */
    private String alternateSerialNo;
    private boolean batchControl;
    private String batchNo;
    private Date expiryDate;
    /**
     * Returned by getTag, the batch's outlet in the DatedEntry shape.
     */
    private String batchOutletId;
    /**
     * Returned by getNote.
     */
    private String alternateLookup;
    private long documentItemId;
    private String remark;
    private String packageId;
    /**
     * getRemark returns this value, not the remark field above.
     */
    private String uom;
    private double uomQuantity;
    private double uomFactor;
    /**
     * Returned by getQuantity, so readers see the quantity the shipment expects.
     */
    private double expectedQuantity;
    /**
     * These three have no setter and keep their defaults.
     */
    private Long storageId;
    private String outletId;
    private double unitCost;

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public void setShipmentId(long shipmentId) {
        this.shipmentId = shipmentId;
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

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setStockType(StockType stockType) {
        this.stockType = stockType;
    }

    public void setMatrixX(String matrixX) {
        this.matrixX = matrixX;
    }

    public void setMatrixY(String matrixY) {
        this.matrixY = matrixY;
    }

    public void setMatrixBarcode(String matrixBarcode) {
        this.matrixBarcode = matrixBarcode;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setAlternateSerialNo(String alternateSerialNo) {
        this.alternateSerialNo = alternateSerialNo;
    }

    public void setBatchControl(boolean batchControl) {
        this.batchControl = batchControl;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setBatchOutletId(String batchOutletId) {
        this.batchOutletId = batchOutletId;
    }

    public void setAlternateLookup(String alternateLookup) {
        this.alternateLookup = alternateLookup;
    }

    public void setDocumentItemId(long documentItemId) {
        this.documentItemId = documentItemId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setUomQuantity(double uomQuantity) {
        this.uomQuantity = uomQuantity;
    }

    public void setUomFactor(double uomFactor) {
        this.uomFactor = uomFactor;
    }

    public void setExpectedQuantity(double expectedQuantity) {
        this.expectedQuantity = expectedQuantity;
    }

    public long getItemId() {
        return itemId;
    }

    public String getShortName() {
        return itemCode;
    }

    public String getFullName() {
        return itemName;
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
     * Null when no expiry date was set.
     */
    public Date getDate2() {
        return expiryDate;
    }

    public String getCode() {
        return alternateSerialNo;
    }

    public String getTag() {
        return batchOutletId;
    }

    public boolean isBatch() {
        return batchControl;
    }

    public StockType getItemType() {
        return stockType;
    }

    public String getLabel() {
        return batchNo;
    }

    /**
     * The serial number, under the item-label getter name.
     */
    public String getName() {
        return serialNo;
    }

    public double getQuantity() {
        return expectedQuantity;
    }

    // the receiving line's unit (its callers store it with updateRemark)
    public String getRemark() {
        return uom;
    }

    public Long getStorageId() {
        return storageId;
    }

    public String getOutletId() {
        return outletId;
    }

    public double getUnitCost() {
        return unitCost;
    }

    /** The line's unit package id, which the receiving line keeps as its package id. */
    public String getSequence() {
        return packageId;
    }

    /**
     * Returns the same item name as getFullName.
     */
    public String getDescription() {
        return itemName;
    }
}
