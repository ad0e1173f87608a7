/*
 * Holds one transfer line as a plain data object. The nested OrderBuilder writes every field into
 * a single instance, and the item itself exposes ten setters for the values screens edit:
 * quantities, batch and serial numbers, price, cost and packing data. Many getters and builder
 * setters are aliases that read or write the same field under a second or third name, so the
 * FullItem names and the transfer names stay in step, and writing one alias overwrites the others.
 * serialize and deserialize turn the whole object, internal id included, into JSON and back with a
 * default Gson.
 */
package app.transfer.model;

import app.item.FullItem;
import app.item.StockType;
import app.transfer.domain.OrderInfo;
import com.google.gson.Gson;

import java.util.Date;

/**
 * One line of a transfer note as the transfer screens show and edit it (OrderMapper builds it from
 * the API's TransferItem; TransferPresenter sends it back). The item names follow the item
 * catalogue: label = batch no, tag = batch outlet, date2 = batch expiry, line1 = matrix barcode,
 * city/zip = matrix variants, name = serial no, code = alternate serial no, note = alternate lookup.
 * Passed between screens as JSON (serialize/deserialize).
 */
public class TransferNoteItem implements FullItem {

    public enum OrderSource { AUTO, EXPRESS, TRANSFER_NOTE }

    public enum OrderCancelState { CANCEL }

    /**
     * Only the constructor or Gson sets this. There is no setter, so a line keeps the id it was
     * built with through edits and JSON round trips.
     */
    private String internalId;
    /**
     * One field backs getId, getLineId and getLineNo, and the builder's setId and setLineNo;
     * whichever setter is called last wins.
     */
    private long id;
    /**
     * The entered quantity, read and written through getQuantity and setQuantity. It is kept apart
     * from the requested quantity in transferQty and the shipping quantity, and nothing here keeps
     * the three in step.
     */
    private double enterQuantity;
    private OrderCancelState cancelState;
    private OrderSource orderSource;
    /**
     * The requested quantity, exposed as getRequestedQuantity and written by the builder's
     * setTransferQty or setRequestedQuantity.
     */
    private double transferQty;
    private boolean batchControl;
    private String batchNo;
    private String batchOutletId;
    private String remark;
    private String matrixBarcode;
    private String valueX;
    private String valueY;
    private String serialNo;
    private String alternateSerialNo;
    private String packageId;
    private String transferredBy;
    private String fromOutlet;
    private String toOutlet;
    private double unitPrice;
    private double carton;
    private String labelNo;
    private String itemRemark;
    /**
     * Starts as UNKNOWN only for lines made by the builder; see deserialize for lines read from
     * JSON.
     */
    private StockType stockType = StockType.UNKNOWN;
    private long itemId;
    private String itemCode;
    private String itemName;
    /**
     * A free-text type name, separate from stockType: getItemType returns stockType, and only
     * getItemTypeName returns this string.
     */
    private String itemType;
    private String altLookup;
    private String fromItemId;
    private String fromItemCode;
    private String fromItemName;
    private String fromIsLocation;
    private String toItemId;
    private String toItemCode;
    private String toItemName;
    private String uniqueItemReceiveId;
    private String toIsLocation;
    /**
     * Null unless the builder's setOrderInfo was called, and getPrices returns it as is, so
     * callers must check it.
     */
    private OrderInfo orderInfo;
    private String uom;
    private double uomQuantity;
    private double unTransferredQty;
    private double shippingQuantity;
    private double enterCost;
    private String requestedBy;
    private String approvedBy;
    private String receivedBy;
    private String receiverStockTransferId;
    private String senderStockTransferId;
    private String transferReturnRefId;
    private boolean deleted;
    /**
     * Stored, not derived: changing quantity or unit price through the setters leaves it as built,
     * so a line built with subtotal 6.0 still reports 6.0 after setQuantity(5).
     */
    private double subtotal;
    private Date dateTime;
    private Date batchExpiryDate;

    /**
     * Private, so code elsewhere obtains lines only through OrderBuilder or Gson.
     */
    private TransferNoteItem(String internalId) {
        this.internalId = internalId;
    }

    /**
     * Gson leaves out null fields by default, so unset strings and dates are absent from the text
     * and come back as null.
     */
    public String serialize() {
        return new Gson().toJson(this);
    }

    /**
     * The class has no no-argument constructor, so Gson allocates the object without running any
     * constructor or field initializer. A JSON text without stockType therefore yields null, not
     * UNKNOWN, while text made by serialize carries the value the line had.
     */
    public static TransferNoteItem deserialize(String json) {
        return new Gson().fromJson(json, TransferNoteItem.class);
    }

    /**
     * A second name for deserialize that does no other work.
     */
    public static TransferNoteItem parse(String json) {
        return deserialize(json);
    }

    public String getInternalId() { return internalId; }
    public long getId() { return id; }
    public long getLineId() { return id; }
    public long getLineNo() { return id; }
    public double getQuantity() { return enterQuantity; }
    public void setQuantity(double quantity) { this.enterQuantity = quantity; }
    public double getRequestedQuantity() { return transferQty; }
    public void setRequestedQuantity(double quantity) { this.transferQty = quantity; }
    public OrderCancelState getCancelState() { return cancelState; }
    public OrderSource getSource() { return orderSource; }
    /**
     * isBatch and isBatchTracked read the same flag.
     */
    public boolean isBatch() { return batchControl; }
    public boolean isBatchTracked() { return batchControl; }
    /**
     * getLabel and getBatchNumber both return batchNo, so setBatchNumber changes what getLabel
     * reports.
     */
    public String getLabel() { return batchNo; }
    public String getBatchNumber() { return batchNo; }
    public void setBatchNumber(String batchNo) { this.batchNo = batchNo; }
    public String getTag() { return batchOutletId; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getLine1() { return matrixBarcode; }
    public String getMatrixBarcode() { return matrixBarcode; }
    public String getMatrixInfo() { return matrixBarcode; }
    public String getCity() { return valueX; }
    public String getMatrixX() { return valueX; }
    public String getZip() { return valueY; }
    public String getMatrixY() { return valueY; }
    /**
     * getName returns the serial number, not the item name; the item name comes from getItemName,
     * getFullName or getDescription.
     */
    public String getName() { return serialNo; }
    public String getSerialNumber() { return serialNo; }
    public void setSerialNumber(String serialNo) { this.serialNo = serialNo; }
    public String getCode() { return alternateSerialNo; }
    public String getAltSerialNumber() { return alternateSerialNo; }
    public String getPackageId() { return packageId; }
    public String getTransferredBy() { return transferredBy; }
    public String getFromOutletId() { return fromOutlet; }
    public String getToOutletId() { return toOutlet; }
    public double getUnitPrice() { return unitPrice; }
    /**
     * getPrice returns the same unit price as getUnitPrice; it is not the subtotal.
     */
    public double getPrice() { return unitPrice; }
    public void setUnitPrice(double unitPrice) { this.unitPrice = unitPrice; }
    public double getCarton() { return carton; }
    public void setCarton(double carton) { this.carton = carton; }
    public String getPackingLabel() { return labelNo; }
    public void setPackingLabel(String labelNo) { this.labelNo = labelNo; }
    public String getItemRemark() { return itemRemark; }
    public StockType getItemType() { return stockType; }
    public StockType getStockType() { return stockType; }
    public String getItemTypeName() { return itemType; }
    public long getItemId() { return itemId; }
    public String getItemCode() { return itemCode; }
    /**
     * getShortName returns the item code, not a shortened name.
     */
    public String getShortName() { return itemCode; }
    public String getItemName() { return itemName; }
    public String getFullName() { return itemName; }
    public String getDescription() { return itemName; }
    public String getAltLookup() { return altLookup; }
    public String getNote() { return altLookup; }
    public String getFromItemId() { return fromItemId; }
    public String getFromItemCode() { return fromItemCode; }
    public String getFromItemName() { return fromItemName; }
    public String getFromIsLocation() { return fromIsLocation; }
    public String getToItemId() { return toItemId; }
    public String getToItemCode() { return toItemCode; }
    public String getToItemName() { return toItemName; }
    public String getUniqueItemReceiveId() { return uniqueItemReceiveId; }
    public String getToIsLocation() { return toIsLocation; }
    public OrderInfo getPrices() { return orderInfo; }
    public String getUom() { return uom; }
    public String getMeasureBasis() { return uom; }
    public double getUomQuantity() { return uomQuantity; }
    /**
     * getRemainingQuantity and getUnTransferredQty are one value, taken from the builder and not
     * recomputed from the other quantities here.
     */
    public double getRemainingQuantity() { return unTransferredQty; }
    public double getUnTransferredQty() { return unTransferredQty; }
    /**
     * getShipQuantity and getQuantityToShip both read shippingQuantity, the third quantity beside
     * enterQuantity and transferQty.
     */
    public double getShipQuantity() { return shippingQuantity; }
    public double getQuantityToShip() { return shippingQuantity; }
    public void setShipQuantity(double quantity) { this.shippingQuantity = quantity; }
    /**
     * getUnitCost and setUnitCost work on enterCost, which the builder fills through setEnterCost
     * or setUnitCost.
     */
    public double getUnitCost() { return enterCost; }
    public void setUnitCost(double cost) { this.enterCost = cost; }
    public String getRequestedBy() { return requestedBy; }
    public String getApprovedBy() { return approvedBy; }
    public String getReceivedBy() { return receivedBy; }
    public String getReceiverStockTransferId() { return receiverStockTransferId; }
    public String getSenderStockTransferId() { return senderStockTransferId; }
    public String getTransferReturnRefId() { return transferReturnRefId; }
    public boolean isDeleted() { return deleted; }
    /**
     * getTotalPrice returns the stored subtotal unchanged; see the subtotal field.
     */
    public double getSubtotal() { return subtotal; }
    public double getTotalPrice() { return subtotal; }
    public Date getDateTime() { return dateTime; }
    public Date getBatchExpiryDate() { return batchExpiryDate; }
    public Date getDate2() { return batchExpiryDate; }

    /** Builds a line under an internal id (a random UUID) that upsert/remove match on. */
    public static class OrderBuilder {
        /**
         * The one instance this builder fills. build returns it itself, so setters called after
         * build still change the built line, and a builder yields only one line.
         */
        private final TransferNoteItem item;

        /**
         * The caller supplies the internal id; nothing here checks it for null or for duplicates.
         */
        public OrderBuilder(String internalId) { item = new TransferNoteItem(internalId); }
        public void setId(long v) { item.id = v; }
        /**
         * Writes the same field as setId.
         */
        public void setLineNo(long v) { item.id = v; }
        public void setEnterQuantity(double v) { item.enterQuantity = v; }
        public void setQuantity(double v) { item.enterQuantity = v; }
        public void setCancelState(OrderCancelState v) { item.cancelState = v; }
        public void setOrderSource(OrderSource v) { item.orderSource = v; }
        public void setTransferQty(double v) { item.transferQty = v; }
        public void setRequestedQuantity(double v) { item.transferQty = v; }
        public void setBatchControl(boolean v) { item.batchControl = v; }
        /**
         * Same flag as setBatchControl; whichever is called last decides isBatch.
         */
        public void setBatch(boolean v) { item.batchControl = v; }
        public void setBatchNo(String v) { item.batchNo = v; }
        public void setLabel(String v) { item.batchNo = v; }
        public void setBatchOutletId(String v) { item.batchOutletId = v; }
        public void setTag(String v) { item.batchOutletId = v; }
        public void setRemark(String v) { item.remark = v; }
        public void setMatrixBarcode(String v) { item.matrixBarcode = v; }
        public void setLine1(String v) { item.matrixBarcode = v; }
        public void setValueX(String v) { item.valueX = v; }
        public void setCity(String v) { item.valueX = v; }
        public void setValueY(String v) { item.valueY = v; }
        public void setZip(String v) { item.valueY = v; }
        public void setSerialNo(String v) { item.serialNo = v; }
        public void setName(String v) { item.serialNo = v; }
        public void setAlternateSerialNo(String v) { item.alternateSerialNo = v; }
        public void setCode(String v) { item.alternateSerialNo = v; }
        public void setPackageId(String v) { item.packageId = v; }
        public void setTransferredBy(String v) { item.transferredBy = v; }
        public void setFromOutlet(String v) { item.fromOutlet = v; }
        public void setToOutlet(String v) { item.toOutlet = v; }
        public void setUnitPrice(double v) { item.unitPrice = v; }
        public void setCarton(double v) { item.carton = v; }
        public void setLabelNo(String v) { item.labelNo = v; }
        public void setItemRemark(String v) { item.itemRemark = v; }
        public void setStockType(StockType v) { item.stockType = v; }
        /**
         * The StockType overload writes stockType, while the String overload below writes
         * itemType, so a null argument needs a cast to pick one.
         */
        public void setItemType(StockType v) { item.stockType = v; }
        public void setItemType(String v) { item.itemType = v; }
        public void setItemId(long v) { item.itemId = v; }
        public void setItemCode(String v) { item.itemCode = v; }
        public void setShortName(String v) { item.itemCode = v; }
        public void setItemName(String v) { item.itemName = v; }
        public void setFullName(String v) { item.itemName = v; }
        public void setAltLookup(String v) { item.altLookup = v; }
        /**
         * setNote fills altLookup, so getNote and getAltLookup both return the value.
         */
        public void setNote(String v) { item.altLookup = v; }
        public void setFromItemId(String v) { item.fromItemId = v; }
        public void setFromItemCode(String v) { item.fromItemCode = v; }
        public void setFromItemName(String v) { item.fromItemName = v; }
        public void setFromIsLocation(String v) { item.fromIsLocation = v; }
        public void setToItemId(String v) { item.toItemId = v; }
        public void setToItemCode(String v) { item.toItemCode = v; }
        public void setToItemName(String v) { item.toItemName = v; }
        public void setUniqueItemReceiveId(String v) { item.uniqueItemReceiveId = v; }
        public void setToIsLocation(String v) { item.toIsLocation = v; }
        public void setOrderInfo(OrderInfo v) { item.orderInfo = v; }
        public void setUom(String v) { item.uom = v; }
        public void setUomQuantity(double v) { item.uomQuantity = v; }
        public void setUnTransferredQty(double v) { item.unTransferredQty = v; }
        public void setShippingQuantity(double v) { item.shippingQuantity = v; }
        public void setEnterCost(double v) { item.enterCost = v; }
        /**
         * Same field as setEnterCost.
         */
        public void setUnitCost(double v) { item.enterCost = v; }
        public void setRequestedBy(String v) { item.requestedBy = v; }
        public void setApprovedBy(String v) { item.approvedBy = v; }
        public void setReceivedBy(String v) { item.receivedBy = v; }
        public void setReceiverStockTransferId(String v) { item.receiverStockTransferId = v; }
        public void setSenderStockTransferId(String v) { item.senderStockTransferId = v; }
        public void setTransferReturnRefId(String v) { item.transferReturnRefId = v; }
        public void setDeleted(boolean v) { item.deleted = v; }
        public void setSubtotal(double v) { item.subtotal = v; }
        public void setDateTime(Date v) { item.dateTime = v; }
        public void setBatchExpiryDate(Date v) { item.batchExpiryDate = v; }
        /**
         * setDate2 and setBatchExpiryDate write the same date.
         */
        public void setDate2(Date v) { item.batchExpiryDate = v; }

        /**
         * Returns the instance itself. No field is checked, so a line may be built with null in
         * every string and zero in every number.
         */
        public TransferNoteItem build() { return item; }
    }
}
