/*
 * One shipped line of a transfer shipment, exposed through getters that use the item catalogue's
 * generic names over transfer-specific fields. Lines are made only through ItemDomainBuilder,
 * which creates the instance first and fills its private fields with setters; build returns that
 * same instance. Unset fields stay null, zero or false, except stockType, which starts as UNKNOWN.
 */
package app.transfer.domain;

import app.item.StockType;

import java.util.Date;

/**
 * A shipped line of a transfer note's shipment (the API's ItemLine), under the item catalogue's
 * names (label = batch no, tag = batch outlet, line1 = matrix barcode, city/zip = matrix variants,
 * name = serial no, code = alternate serial no, note = alternate lookup, date2 = batch expiry).
 */
public class ItemDomain {

    /**
     * The line id is final and fixed in the private constructor; every other field is written only
     * by the builder.
     */
    private final long lineId;
    private long shipmentId;
    private long itemId;
    private String itemCode;
    private String itemName;
    private String itemType;
    /**
     * Starting at UNKNOWN keeps getItemType from returning null, unless setStockType(null) is
     * called.
     */
    private StockType stockType = StockType.UNKNOWN;
    private String matrixX;
    private String matrixY;
    private String matrixBarcode;
    private String serialNo;
    private String alternateSerialNo;
    private boolean batchControl;
    private String batchNo;
    private String batchOutletId;
    private String alternateLookup;
    private long documentItemId;
    private String remark;
    private String packageId;
    private String uom;
    private double uomQuantity;
    private double uomFactor;
    private double expectedQuantity;
    private Date expiryDate;

    private ItemDomain(long lineId) {
        this.lineId = lineId;
    }

    public long getLineId() { return lineId; }
    /**
     * Returns the shipment id; documentItemId is a separate field with its own getter.
     */
    public long getDocumentId() { return shipmentId; }
    public long getItemId() { return itemId; }
    public String getShortName() { return itemCode; }
    public String getFullName() { return itemName; }
    /**
     * Returns the raw item type string; getItemType returns the StockType enum instead.
     */
    public String getDescription() { return itemType; }
    public StockType getItemType() { return stockType; }
    public String getCity() { return matrixX; }
    public String getZip() { return matrixY; }
    public String getLine1() { return matrixBarcode; }
    public String getName() { return serialNo; }
    public String getCode() { return alternateSerialNo; }
    public boolean isBatch() { return batchControl; }
    public String getLabel() { return batchNo; }
    public String getTag() { return batchOutletId; }
    public String getNote() { return alternateLookup; }
    public long getDocumentItemId() { return documentItemId; }
    public String getRemark() { return remark; }
    public String getPackageId() { return packageId; }
    public String getUom() { return uom; }
    public double getUomQuantity() { return uomQuantity; }
    public double getUomFactor() { return uomFactor; }
    /**
     * Returns the expected quantity set through setExpectedQuantity.
     */
    public double getQuantity() { return expectedQuantity; }
    public Date getDate2() { return expiryDate; }

    public static class ItemDomainBuilder {
        /**
         * The builder writes directly into one ItemDomain. build returns that instance without
         * copying, so a setter called after build changes the line already handed out, and a
         * second build returns the same object.
         */
        private final ItemDomain line;

        /**
         * The line id is fixed when the builder is created. Each other setter returns void, so
         * builder calls cannot be chained.
         */
        public ItemDomainBuilder(long lineId) { line = new ItemDomain(lineId); }
        public void setShipmentId(long v) { line.shipmentId = v; }
        public void setItemId(long v) { line.itemId = v; }
        public void setItemCode(String v) { line.itemCode = v; }
        public void setItemName(String v) { line.itemName = v; }
        public void setItemType(String v) { line.itemType = v; }
        public void setStockType(StockType v) { line.stockType = v; }
        public void setMatrixX(String v) { line.matrixX = v; }
        public void setMatrixY(String v) { line.matrixY = v; }
        public void setMatrixBarcode(String v) { line.matrixBarcode = v; }
        public void setSerialNo(String v) { line.serialNo = v; }
        public void setAlternateSerialNo(String v) { line.alternateSerialNo = v; }
        public void setBatchControl(boolean v) { line.batchControl = v; }
        public void setBatchNo(String v) { line.batchNo = v; }
        public void setBatchOutletId(String v) { line.batchOutletId = v; }
        public void setAlternateLookup(String v) { line.alternateLookup = v; }
        public void setDocumentItemId(long v) { line.documentItemId = v; }
        public void setRemark(String v) { line.remark = v; }
        public void setPackageId(String v) { line.packageId = v; }
        public void setUom(String v) { line.uom = v; }
        public void setUomQuantity(double v) { line.uomQuantity = v; }
        public void setUomFactor(double v) { line.uomFactor = v; }
        public void setExpectedQuantity(double v) { line.expectedQuantity = v; }
        public void setExpiryDate(Date v) { line.expiryDate = v; }

        public ItemDomain build() { return line; }
    }
}
