/*
 * Holds one transfer note as a mutable bean. TransferLineDomainBuilder fills its fields and
 * build() returns the note; callers then read it through getters, many of which are aliases over
 * the same field, and change a few fields through setters. The item list is held by reference:
 * getItems() returns the live list, and the totals are recomputed from it on each call. copyOf
 * makes a separate copy through a Gson JSON round trip.
 */
package app.transfer.model;

import app.transfer.domain.SalesDocumentDomain;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The transfer note (or transfer request) as the transfer screens show and edit it; built from the
 * API's StockTransfer by TransferLineMapper and sent back by TransferPresenter. The screens put the
 * outlets' names in transferFrom/transferTo; outletId is the outlet the note was started in.
 */
public class TransferNote {

    public enum TransferNoteStatus { OPEN, SAVED, CONFIRMED, SHIPPED, PARTIALLY_SHIPPED, RECEIVED, COMPLETED, CANCELLED }

    public enum LinePriceType { SALE_PRICE, EMPLOYEE_PRICE, WHOLESALE_PRICE, CUSTOM_PRICE, MANUFACTURER_SUGGESTED_RETAIL_PRICE, WEB_PRICE, WEB_DEALER_PRICE, CUSTOM_COST }

    public enum BillingState { BILLED, NON_BILLABLE, UNBILLED }

    public enum LineKind { TRANSFER, REQUEST }

    private long id;
    /**
     * A note made by the constructor starts OPEN; the builder can replace this with any status,
     * null included.
     */
    private TransferNoteStatus status = TransferNoteStatus.OPEN;
    private BillingState billingState;
    private LineKind lineKind;
    private String transferFrom;
    private String transferTo;
    private String transferType;
    private String transferBy;
    private String remarks;
    /**
     * setPriceScheme, setPriceSchemeCode and the builder all store into this one int.
     */
    private int priceSchemeIndex;
    private LinePriceType linePriceType;
    /**
     * Starts empty, so a note made by the constructor totals 0. getItems returns this list itself,
     * not a copy.
     */
    private List<TransferNoteItem> transferItems = new ArrayList<>();
    /**
     * Starts empty like the item list; getSalesDocuments returns it by reference.
     */
    private List<SalesDocumentDomain> shipments = new ArrayList<>();
    private long salesId;
    private String senderTransferId;
    private String receiveBy;
    private String receiverTransferId;
    private String branchId;
    private String transferNoteVersion;
    private String siteId;
    private String frReceived;
    /**
     * Also what getToOutletName and setToOutletName read and write.
     */
    private String toCompany;
    /**
     * Also what getFromOutletName and setFromOutletName read and write.
     */
    private String fromCompany;
    private String transferFromAddress;
    private String transferToAddress;
    private double totalQuantity;
    private double totalPrice;
    private Date cancelDate;
    private Date etaDate;
    private Date lastUpdateDateTime;
    private Date receiveDate;
    private Date transferDate;
    private String createdBy;
    private Date createdDate;
    private String outletId;

    public TransferNote(long id) {
        this.id = id;
    }

    /** A deep copy: edits to the copy's lines leave the original untouched. */
    public static TransferNote copyOf(TransferNote note) {
        // Gson serializes the fields by reflection, private ones and nested lists included. It
        // then builds new objects from that text, so the copy shares no list or list element with
        // the original.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(note), TransferNote.class);
    }

    public long getId() { return id; }
    /**
     * getId, getTransferId and getRequestId all return the same id, whatever kind the note is.
     */
    public long getTransferId() { return id; }
    public long getRequestId() { return id; }
    public TransferNoteStatus getStatus() { return status; }
    public void setStatus(TransferNoteStatus status) { this.status = status; }
    public BillingState getBillingState() { return billingState; }
    /**
     * Alias of getBillingState over the same field.
     */
    public BillingState getBillStatus() { return billingState; }
    public LineKind getLineKind() { return lineKind; }
    /**
     * Alias of getLineKind over the same field.
     */
    public LineKind getKind() { return lineKind; }
    public void setLineKind(LineKind lineKind) { this.lineKind = lineKind; }
    public LinePriceType getLinePriceType() { return linePriceType; }
    /**
     * Alias of getLinePriceType over the same field.
     */
    public LinePriceType getPriceType() { return linePriceType; }
    public void setLinePriceType(LinePriceType linePriceType) { this.linePriceType = linePriceType; }
    public int getPriceSchemeIndex() { return priceSchemeIndex; }
    public void setPriceScheme(int index) { this.priceSchemeIndex = index; }
    /**
     * Same effect as setPriceScheme; both write priceSchemeIndex.
     */
    public void setPriceSchemeCode(int index) { this.priceSchemeIndex = index; }
    public String getTransferFrom() { return transferFrom; }
    public String getFromOutlet() { return transferFrom; }
    /**
     * Returns transferFrom, the same value as getTransferFrom and getFromOutlet. The outletId
     * field is a separate value with its own accessors.
     */
    public String getFromOutletId() { return transferFrom; }
    public void setTransferFrom(String transferFrom) { this.transferFrom = transferFrom; }
    /**
     * Writes transferFrom, like setTransferFrom.
     */
    public void setFromOutlet(String outlet) { this.transferFrom = outlet; }
    public String getOutletId() { return outletId; }
    public void setOutletId(String outletId) { this.outletId = outletId; }
    public String getTransferTo() { return transferTo; }
    public String getToOutlet() { return transferTo; }
    /**
     * Returns transferTo, the same value as getTransferTo and getToOutlet.
     */
    public String getToOutletId() { return transferTo; }
    public void setTransferTo(String transferTo) { this.transferTo = transferTo; }
    public void setToOutlet(String outlet) { this.transferTo = outlet; }
    /**
     * Reads fromCompany, so it always equals getFromCompany.
     */
    public String getFromOutletName() { return fromCompany; }
    public void setFromOutletName(String name) { this.fromCompany = name; }
    public String getToOutletName() { return toCompany; }
    public void setToOutletName(String name) { this.toCompany = name; }
    public String getTransferFromAddress() { return transferFromAddress; }
    public String getTransferToAddress() { return transferToAddress; }
    public String getTransferType() { return transferType; }
    public void setTransferType(String transferType) { this.transferType = transferType; }
    public String getTransferBy() { return transferBy; }
    public void setTransferBy(String transferBy) { this.transferBy = transferBy; }
    public String getRemarks() { return remarks; }
    /**
     * Alias of getRemarks.
     */
    public String getRemark() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    /**
     * The reference shown for a note is its sender transfer id, the same value getSenderTransferId
     * returns.
     */
    public String getReference() { return senderTransferId; }
    /**
     * Adding or removing entries in the returned list changes this note and its totals directly.
     */
    public List<TransferNoteItem> getItems() { return transferItems; }
    public List<SalesDocumentDomain> getSalesDocuments() { return shipments; }
    public long getSalesId() { return salesId; }
    public String getSenderTransferId() { return senderTransferId; }
    public String getReceiveBy() { return receiveBy; }
    public String getReceiverTransferId() { return receiverTransferId; }
    public String getBranchId() { return branchId; }
    public String getTransferNoteVersion() { return transferNoteVersion; }
    public String getSiteId() { return siteId; }
    public String getFrReceived() { return frReceived; }
    public String getToCompany() { return toCompany; }
    public String getFromCompany() { return fromCompany; }
    /** The totals follow the lines (quantity; quantity times unit cost), as the server sums them. */
    public double getTotalQuantity() { double total = 0; for (TransferNoteItem item : transferItems) total += item.getQuantity(); return total; }
    /**
     * Multiplies each line before summing. For example, 3 at 2.50 plus 1 at 4.00 gives 7.5 + 4.0 =
     * 11.5, and an empty list gives 0.
     */
    public double getTotalAmount() { double total = 0; for (TransferNoteItem item : transferItems) total += item.getQuantity() * item.getUnitCost(); return total; }
    public Date getCancelDate() { return cancelDate; }
    public Date getEstimatedDeliveryDate() { return etaDate; }
    public void setEstimatedDeliveryDate(Date etaDate) { this.etaDate = etaDate; }
    public Date getLastUpdateDateTime() { return lastUpdateDateTime; }
    public Date getReceiveDate() { return receiveDate; }
    public Date getTransferDate() { return transferDate; }
    public void setTransferDate(Date transferDate) { this.transferDate = transferDate; }
    /**
     * getDate and setDate read and write transferDate, the same field as getTransferDate and
     * setTransferDate.
     */
    public Date getDate() { return transferDate; }
    public void setDate(Date date) { this.transferDate = date; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }

    /** Fills a note from the API's transfer note, field by field (TransferLineMapper). */
    public static class TransferLineDomainBuilder {
        /**
         * The note under construction. The builder is a nested class, so its setters can write the
         * note's private fields directly, including fields that have no public setter.
         */
        private final TransferNote note;

        public TransferLineDomainBuilder(long id) { note = new TransferNote(id); }
        public void setBillingState(BillingState v) { note.billingState = v; }
        public void setBranchId(String v) { note.branchId = v; }
        public void setCancelDate(Date v) { note.cancelDate = v; }
        public void setEtaDate(Date v) { note.etaDate = v; }
        public void setFrReceived(String v) { note.frReceived = v; }
        public void setFromCompany(String v) { note.fromCompany = v; }
        public void setLastUpdateDateTime(Date v) { note.lastUpdateDateTime = v; }
        public void setLineKind(LineKind v) { note.lineKind = v; }
        public void setLinePriceType(LinePriceType v) { note.linePriceType = v; }
        public void setPriceSchemeIndex(int v) { note.priceSchemeIndex = v; }
        public void setReceiveBy(String v) { note.receiveBy = v; }
        public void setReceiveDate(Date v) { note.receiveDate = v; }
        public void setReceiverTransferId(String v) { note.receiverTransferId = v; }
        public void setRemarks(String v) { note.remarks = v; }
        public void setSalesId(long v) { note.salesId = v; }
        public void setSenderTransferId(String v) { note.senderTransferId = v; }
        /**
         * Stores the given list itself, so later changes made by the caller show in the note. A
         * null is allowed here until build() replaces it.
         */
        public void setShipments(List<SalesDocumentDomain> v) { note.shipments = v; }
        public void setSiteId(String v) { note.siteId = v; }
        public void setToCompany(String v) { note.toCompany = v; }
        public void setTotalPrice(double v) { note.totalPrice = v; }
        public void setTotalQuantity(double v) { note.totalQuantity = v; }
        public void setTransferBy(String v) { note.transferBy = v; }
        public void setTransferDate(Date v) { note.transferDate = v; }
        public void setTransferFrom(String v) { note.transferFrom = v; }
        public void setTransferFromAddress(String v) { note.transferFromAddress = v; }
        /**
         * Keeps the caller's list by reference, as setShipments does. The totals are summed from
         * this list whenever they are read.
         */
        public void setTransferItems(List<TransferNoteItem> v) { note.transferItems = v; }
        /**
         * Unlike the field default, this can leave the status null if the source had none.
         */
        public void setTransferNoteStatus(TransferNoteStatus v) { note.status = v; }
        public void setTransferNoteVersion(String v) { note.transferNoteVersion = v; }
        public void setTransferTo(String v) { note.transferTo = v; }
        public void setTransferToAddress(String v) { note.transferToAddress = v; }
        public void setTransferType(String v) { note.transferType = v; }

        /**
         * Returns the same note object each time, not a copy. A setter called after build() still
         * changes the note already handed out.
         */
        public TransferNote build() {
            // Replaces a null list with an empty one so the total getters, which loop over the
            // items, return 0 instead of failing.
            if (note.transferItems == null) note.transferItems = new ArrayList<>();
            // Replaces a null shipment list with an empty one, so getSalesDocuments on the built
            // note returns an empty list rather than null.
            if (note.shipments == null) note.shipments = new ArrayList<>();
            return note;
        }
    }
}
