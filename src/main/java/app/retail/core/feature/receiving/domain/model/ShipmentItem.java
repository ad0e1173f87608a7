/*
 * Holds one received item as a plain mutable record. Callers fill it field by field through
 * setters, and only the item code, serial number, matrix barcode, batch number and entered cost
 * can be read back out. No setter checks or derives anything, so each field keeps whatever was
 * last written, and a field never set stays at its Java default of zero, false or null. Nothing
 * ties related values together, such as the several quantity fields or the from and to sides, so
 * keeping them consistent is up to the caller.
 */
package app.retail.core.feature.receiving.domain.model;

import app.item.StockType;

import java.util.Date;

/**
 * One item of a transfer note on the receiving side, built by ShipmentConverter; its entered cost
 * prices the shipment lines that match it.
 */
public class ShipmentItem {

    /**
     * Has a single constant, CANCEL, so cancelStatus is either CANCEL or null, and null is the
     * state of any item whose status was never set.
     */
    public enum ShipmentStatus {
        CANCEL
    }

    /**
     * Values a caller may assign through setCategory; nothing in this class reads or branches on
     * them.
     */
    public enum ShipmentCategory {
        AUTO, EXPRESS, TRANSFER_NOTE
    }

    private long id;
    /**
     * Quantities are doubles, so fractional amounts are allowed, and no setter applies a sign or
     * range check.
     */
    private double enterQuantity;
    private Date dateTime;
    private ShipmentStatus cancelStatus;
    private ShipmentCategory category;
    private double transferQty;
    /**
     * Stored apart from batchNo and batchExpiryDate; setting one neither requires nor clears the
     * others.
     */
    private boolean batchControl;
    private String batchNo;
    private Date batchExpiryDate;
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
    private StockType stockType;
    /**
     * itemId is a long while fromItemId and toItemId are strings, so comparing them needs a
     * conversion.
     */
    private long itemId;
    private String itemCode;
    private String itemName;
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
     * The setter stores the reference as passed, so later changes to that PriceSummary object show
     * through here.
     */
    private PriceSummary priceScheme;
    private String uom;
    private double uomQuantity;
    private double unTransferredQty;
    private double shippingQuantity;
    /**
     * Of the price fields, only this one has a getter; unitPrice and subtotal can be written but
     * not read from outside.
     */
    private double enterCost;
    private String requestedBy;
    private String approvedBy;
    private String receivedBy;
    private String receiverStockTransferId;
    private String senderStockTransferId;
    /**
     * Only a flag; setting it removes nothing and hides the item from none of the getters.
     */
    private boolean deleted;
    /**
     * Stored as given rather than computed, so it can disagree with enterQuantity times unitPrice
     * unless the caller keeps them in step.
     */
    private double subtotal;

    public void setId(long id) {
        this.id = id;
    }

    public void setEnterQuantity(double enterQuantity) {
        this.enterQuantity = enterQuantity;
    }

    /**
     * Keeps the caller's Date reference, and Date is mutable, so if the caller later changes that
     * object the change appears in this item too.
     */
    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setCancelStatus(ShipmentStatus cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setCategory(ShipmentCategory category) {
        this.category = category;
    }

    public void setTransferQty(double transferQty) {
        this.transferQty = transferQty;
    }

    public void setBatchControl(boolean batchControl) {
        this.batchControl = batchControl;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * Same sharing as setDateTime: the expiry Date is held by reference, not copied.
     */
    public void setBatchExpiryDate(Date batchExpiryDate) {
        this.batchExpiryDate = batchExpiryDate;
    }

    public void setBatchOutletId(String batchOutletId) {
        this.batchOutletId = batchOutletId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMatrixBarcode(String matrixBarcode) {
        this.matrixBarcode = matrixBarcode;
    }

    public void setValueX(String valueX) {
        this.valueX = valueX;
    }

    public void setValueY(String valueY) {
        this.valueY = valueY;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setAlternateSerialNo(String alternateSerialNo) {
        this.alternateSerialNo = alternateSerialNo;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setTransferredBy(String transferredBy) {
        this.transferredBy = transferredBy;
    }

    public void setFromOutlet(String fromOutlet) {
        this.fromOutlet = fromOutlet;
    }

    public void setToOutlet(String toOutlet) {
        this.toOutlet = toOutlet;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setCarton(double carton) {
        this.carton = carton;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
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

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setAltLookup(String altLookup) {
        this.altLookup = altLookup;
    }

    public void setFromItemId(String fromItemId) {
        this.fromItemId = fromItemId;
    }

    public void setFromItemCode(String fromItemCode) {
        this.fromItemCode = fromItemCode;
    }

    public void setFromItemName(String fromItemName) {
        this.fromItemName = fromItemName;
    }

    public void setFromIsLocation(String fromIsLocation) {
        this.fromIsLocation = fromIsLocation;
    }

    public void setToItemId(String toItemId) {
        this.toItemId = toItemId;
    }

    public void setToItemCode(String toItemCode) {
        this.toItemCode = toItemCode;
    }

    public void setToItemName(String toItemName) {
        this.toItemName = toItemName;
    }

    public void setUniqueItemReceiveId(String uniqueItemReceiveId) {
        this.uniqueItemReceiveId = uniqueItemReceiveId;
    }

    public void setToIsLocation(String toIsLocation) {
        this.toIsLocation = toIsLocation;
    }

    /**
     * No null check, so a missing price scheme stays null.
     */
    public void setPriceScheme(PriceSummary priceScheme) {
        this.priceScheme = priceScheme;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setUomQuantity(double uomQuantity) {
        this.uomQuantity = uomQuantity;
    }

    public void setUnTransferredQty(double unTransferredQty) {
        this.unTransferredQty = unTransferredQty;
    }

    public void setShippingQuantity(double shippingQuantity) {
        this.shippingQuantity = shippingQuantity;
    }

    public void setEnterCost(double enterCost) {
        this.enterCost = enterCost;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }

    public void setReceiverStockTransferId(String receiverStockTransferId) {
        this.receiverStockTransferId = receiverStockTransferId;
    }

    public void setSenderStockTransferId(String senderStockTransferId) {
        this.senderStockTransferId = senderStockTransferId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * Returns null when setItemCode was never called, so callers matching items by code must
     * handle null.
     */
    public String getItemCode() {
        return itemCode;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getMatrixBarcode() {
        return matrixBarcode;
    }

    /**
     * Returns null for items whose batch number was never set, whatever batchControl holds.
     */
    public String getBatchNo() {
        return batchNo;
    }

    /**
     * Returns 0.0 when setEnterCost was never called, which cannot be told apart from a cost that
     * was really entered as zero.
     */
    public double getEnterCost() {
        return enterCost;
    }
}
