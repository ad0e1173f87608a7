/*
 * Holds one transfer note for receiving as a plain mutable bean: a mapper fills it through
 * setters, and receiving code reads a few of its fields back. Unlike the purchase order models it
 * is not Parcelable, so it is passed by reference within the process. Only the id, transfer date,
 * source, destination, remarks, transfer items and shipments have getters. Every other field can
 * be set but is read nowhere in this class.
 */
package receiving.model;

import app.receiving.model.ReceivingTransaction;
import app.retail.core.feature.receiving.domain.model.ShipmentItem;

import java.util.Date;
import java.util.List;

/**
 * A transfer note on the receiving side, built by SalesItemMapper: its items (with prices) and
 * its shipments (with the lines to receive). Status, bill status, type and price scheme index are
 * kept as the mapper's integer codes.
 */
public class TransferDocument {

    /**
     * Eight named price schemes; the class holds one of them as priceScheme, alongside a separate
     * integer priceSchemeIndex.
     */
    public enum PriceScheme {
        SALE_PRICE, EMPLOYEE_PRICE, WHOLESALE_PRICE, CUSTOM_PRICE, MANUFACTURER_SUGGESTED_RETAIL_PRICE, WEB_PRICE,
        WEB_DEALER_PRICE, CUSTOM_COST
    }

    private long id;
    private Date transferDate;
    /**
     * status, billStatus and type are the mapper's integer codes and default to 0 when unset.
     */
    private int status;
    private int billStatus;
    private int type;
    private String transferFrom;
    private String transferTo;
    private String transferType;
    private String transferBy;
    private String remarks;
    private Date etaDate;
    /**
     * Kept apart from priceScheme: setting one never updates the other, so both must be set for
     * them to agree.
     */
    private int priceSchemeIndex;
    private PriceScheme priceScheme;
    private long salesId;
    private String senderTransferId;
    private String receiveBy;
    private String receiverTransferId;
    private Date receiveDate;
    private Date lastUpdateDateTime;
    private Date cancelDate;
    private String branchId;
    private String transferNoteVersion;
    private String transferFromAddress;
    private String transferToAddress;
    /**
     * Totals as set by the mapper; the class does not recompute them from the items.
     */
    private double totalQuantity;
    private double totalPrice;
    private String siteId;
    private String frReceived;
    private String toCompany;
    private String fromCompany;
    /**
     * Items with their prices, stored by reference; null until setTransferItems is called.
     */
    private List<ShipmentItem> transferItems;
    /**
     * Shipments holding the lines to receive; null until setShipments is called.
     */
    private List<ReceivingTransaction> shipments;

    public void setId(long id) {
        this.id = id;
    }

    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTransferFrom(String transferFrom) {
        this.transferFrom = transferFrom;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public void setTransferBy(String transferBy) {
        this.transferBy = transferBy;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setEtaDate(Date etaDate) {
        this.etaDate = etaDate;
    }

    public void setPriceSchemeIndex(int priceSchemeIndex) {
        this.priceSchemeIndex = priceSchemeIndex;
    }

    public void setPriceScheme(PriceScheme priceScheme) {
        this.priceScheme = priceScheme;
    }

    public void setSalesId(long salesId) {
        this.salesId = salesId;
    }

    public void setSenderTransferId(String senderTransferId) {
        this.senderTransferId = senderTransferId;
    }

    public void setReceiveBy(String receiveBy) {
        this.receiveBy = receiveBy;
    }

    public void setReceiverTransferId(String receiverTransferId) {
        this.receiverTransferId = receiverTransferId;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setLastUpdateDateTime(Date lastUpdateDateTime) {
        this.lastUpdateDateTime = lastUpdateDateTime;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setTransferNoteVersion(String transferNoteVersion) {
        this.transferNoteVersion = transferNoteVersion;
    }

    public void setTransferFromAddress(String transferFromAddress) {
        this.transferFromAddress = transferFromAddress;
    }

    public void setTransferToAddress(String transferToAddress) {
        this.transferToAddress = transferToAddress;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setFrReceived(String frReceived) {
        this.frReceived = frReceived;
    }

    public void setToCompany(String toCompany) {
        this.toCompany = toCompany;
    }

    public void setFromCompany(String fromCompany) {
        this.fromCompany = fromCompany;
    }

    /**
     * Keeps the caller's list, so later changes to it show through getTransferItems.
     */
    public void setTransferItems(List<ShipmentItem> transferItems) {
        this.transferItems = transferItems;
    }

    /**
     * Same reference semantics as setTransferItems.
     */
    public void setShipments(List<ReceivingTransaction> shipments) {
        this.shipments = shipments;
    }

    /**
     * Defaults to 0 if setId was never called.
     */
    public long getId() {
        return id;
    }

    /**
     * Returns null until setTransferDate is called; the Date is the one passed in, not a copy.
     */
    public Date getTransferDate() {
        return transferDate;
    }

    public String getTransferFrom() {
        return transferFrom;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ShipmentItem> getTransferItems() {
        return transferItems;
    }

    /**
     * Returns the list given to setShipments, or null.
     */
    public List<ReceivingTransaction> getShipments() {
        return shipments;
    }
}
