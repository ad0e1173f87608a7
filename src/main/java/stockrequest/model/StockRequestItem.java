/*
 * Holds one stock request line as plain mutable fields. Most fields can be reached under several
 * getter and setter names that all read or write the same storage, so writing through any one name
 * changes what every other name for that field returns. Builder fills a private instance and
 * build() returns a copy of it, so one builder can produce several independent lines.
 * StockRequest.copy uses copy here to give a copied request its own line objects.
 */
package stockrequest.model;

import app.item.AddressedItem;
import app.item.StockType;

import java.util.Date;

/**
 * One line of a stock request as the screens hold it (the API's line is app.stock.model.TransferItem2;
 * app.stockrequest.mapper converts between them). Built with {@link Builder}, keyed by its reference
 * (a random UUID given to the builder, also its line id and stock key). The screens name the same
 * values several ways: short/full name = item code/name; line1/barcode/matrix code, city, zip = the
 * matrix barcode and its two variants; item type/type = the stock type; quantity = the requested
 * quantity, entered/UOM quantity = the request's entered quantity, on hand/approved = the confirmed
 * quantity; UOM name/label/entered unit = the request UOM, its factors = the request UOM factor;
 * cost/unit price = the entered cost; remark(s) = the item remark.
 */
public class StockRequestItem implements AddressedItem {
    /**
     * Returned by getReference, getLineId and getStockKey. There is no setReference, so this is
     * set only through the Builder constructor, setLineId or setStockKey. An item made with the
     * no-arg constructor has null here until one of those is called.
     */
    private String reference;
    private long itemId;
    private String itemCode;
    private String itemName;
    private String alternateLookup;
    private boolean batchControl;
    private String confirmedBy;
    private Date confirmedDate;
    /**
     * The confirmed values below and the request values further on are stored in separate fields.
     * Setting the request side leaves the confirmed side at its default of 0.0 or null, and the
     * reverse.
     */
    private double confirmedEnterQuantity;
    /**
     * Both package ids are Long and default to null. The quantities and factors are double and
     * default to 0.0.
     */
    private Long confirmedPackageId;
    private double confirmedQuantity;
    private String confirmedUom;
    private double confirmedUomFactor;
    private double enterCost;
    private String fromInstoreLocation;
    private String fromLocation;
    private long headerId;
    private String itemRemark;
    /**
     * Text form of the item type, kept apart from stockType. setItemType(String) writes here,
     * while getItemType, getType and setItemType(StockType) use stockType, so the two forms can
     * hold unrelated values.
     */
    private String itemTypeName;
    private String matrixBarcode;
    private String matrixX;
    private String matrixY;
    private long poItemRefId;
    private String requestedBy;
    private Date requestedDate;
    private double requestEnterQuantity;
    private Long requestPackageId;
    private double requestQuantity;
    private String requestUom;
    private double requestUomFactor;
    private String status;
    private String statusRemark;
    private StockType stockType;
    private String toInstoreLocation;
    private String toLocation;
    private double totalCost;
    private String transferNoteId;
    /**
     * uom and uomFactor have no other names. None of the unit-name or factor setters touch them,
     * because those all go to requestUom and requestUomFactor.
     */
    private String uom;
    private double uomFactor;
    private boolean deleted;
    private String note;
    private String description;
    private Long linkedItemId;
    private String linkedName;
    /**
     * Read by getAmount and getEnteredAmount. It is a separate value from totalCost, which
     * getEnteredCost returns, and from enterCost, which getCost returns.
     */
    private double amount;
    /**
     * Also read and written as the entered location id. Being a Long, it is null when unset,
     * unlike the primitive long ids that read 0.
     */
    private Long locationId;
    /**
     * Defaults to 0. Nothing here orders lines by it.
     */
    private int priority;
    private String serial;
    private String batch;
    private String lot;

    public StockRequestItem() {
    }

    public String getReference() {
        return reference;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getAlternateLookup() {
        return alternateLookup;
    }

    public boolean isBatchControl() {
        return batchControl;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public Date getConfirmedDate() {
        return confirmedDate;
    }

    public double getConfirmedEnterQuantity() {
        return confirmedEnterQuantity;
    }

    public Long getConfirmedPackageId() {
        return confirmedPackageId;
    }

    public double getConfirmedQuantity() {
        return confirmedQuantity;
    }

    public String getConfirmedUom() {
        return confirmedUom;
    }

    public double getConfirmedUomFactor() {
        return confirmedUomFactor;
    }

    public double getEnterCost() {
        return enterCost;
    }

    public String getFromInstoreLocation() {
        return fromInstoreLocation;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public long getHeaderId() {
        return headerId;
    }

    public String getItemRemark() {
        return itemRemark;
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

    public long getPoItemRefId() {
        return poItemRefId;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public double getRequestEnterQuantity() {
        return requestEnterQuantity;
    }

    public Long getRequestPackageId() {
        return requestPackageId;
    }

    public double getRequestQuantity() {
        return requestQuantity;
    }

    public String getRequestUom() {
        return requestUom;
    }

    public double getRequestUomFactor() {
        return requestUomFactor;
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

    public boolean isDeleted() {
        return deleted;
    }

    public String getNote() {
        return note;
    }

    public String getDescription() {
        return description;
    }

    public Long getLinkedItemId() {
        return linkedItemId;
    }

    public String getLinkedName() {
        return linkedName;
    }

    public double getAmount() {
        return amount;
    }

    public Long getLocationId() {
        return locationId;
    }

    public int getPriority() {
        return priority;
    }

    public String getSerial() {
        return serial;
    }

    public String getBatch() {
        return batch;
    }

    public String getLot() {
        return lot;
    }

    /**
     * getQuantity and getRequestedQuantity return requestQuantity. The four getters after them
     * return requestEnterQuantity instead. getTotal is one of those four, so it gives a quantity,
     * not a cost or a sum.
     */
    public double getQuantity() {
        return requestQuantity;
    }

    public double getRequestedQuantity() {
        return requestQuantity;
    }

    public double getEnteredQuantity() {
        return requestEnterQuantity;
    }

    public double getUomQuantity() {
        return requestEnterQuantity;
    }

    public double getUomTotalQuantity() {
        return requestEnterQuantity;
    }

    public double getTotal() {
        return requestEnterQuantity;
    }

    /**
     * getOnHand and getApprovedQuantity read confirmedQuantity, while getIssuedQuantity and
     * getReceivedQuantity read confirmedEnterQuantity. A line with confirmedQuantity 12 and
     * confirmedEnterQuantity 1 reports 12 on hand and approved, but 1 issued and received.
     */
    public double getOnHand() {
        return confirmedQuantity;
    }

    public double getApprovedQuantity() {
        return confirmedQuantity;
    }

    public double getIssuedQuantity() {
        return confirmedEnterQuantity;
    }

    public double getReceivedQuantity() {
        return confirmedEnterQuantity;
    }

    /**
     * All four unit-name getters return requestUom. confirmedUom and uom are reached only through
     * their own getters.
     */
    public String getUomLabel() {
        return requestUom;
    }

    public String getUomName() {
        return requestUom;
    }

    public String getEnteredUom() {
        return requestUom;
    }

    public String getEnteredUnit() {
        return requestUom;
    }

    /**
     * Base, linked, entered-UOM and entered factor are one stored value, requestUomFactor. A
     * change through any of their setters shows in all four getters.
     */
    public double getBaseFactor() {
        return requestUomFactor;
    }

    public double getLinkedFactor() {
        return requestUomFactor;
    }

    public double getEnteredUomFactor() {
        return requestUomFactor;
    }

    public double getEnteredFactor() {
        return requestUomFactor;
    }

    public double getUnitPrice() {
        return enterCost;
    }

    public double getCost() {
        return enterCost;
    }

    /**
     * getEnteredAmount reads amount, but getEnteredCost reads totalCost. Entered amount and
     * entered cost are therefore independent values, and setting one leaves the other unchanged.
     */
    public double getEnteredAmount() {
        return amount;
    }

    public double getEnteredCost() {
        return totalCost;
    }

    /**
     * getExternalId returns itemCode, the same value as getShortName and getItemCode. getRecordId
     * returns itemId. Both follow setItemCode and setItemId.
     */
    public String getExternalId() {
        return itemCode;
    }

    public long getRecordId() {
        return itemId;
    }

    /**
     * Returns alternateLookup.
     */
    public String getGroupName() {
        return alternateLookup;
    }

    /**
     * Reads batchControl, the same flag behind isBatchControl and isBatch. Calling
     * setApproved(true) therefore also makes the line report as batch-controlled, and
     * setBatchControl(false) makes it report as not approved.
     */
    public boolean isApproved() {
        return batchControl;
    }

    /**
     * getBarcode, getMatrixCode and getLine1 all return matrixBarcode.
     */
    public String getBarcode() {
        return matrixBarcode;
    }

    public String getMatrixCode() {
        return matrixBarcode;
    }

    public String getLine1() {
        return matrixBarcode;
    }

    /**
     * getType and getItemType return the StockType object, not the itemTypeName text.
     */
    public StockType getType() {
        return stockType;
    }

    public StockType getItemType() {
        return stockType;
    }

    /**
     * Returns locationId, so it is null whenever getLocationId is.
     */
    public Long getEnteredLocationId() {
        return locationId;
    }

    public String getRemark() {
        return itemRemark;
    }

    public String getRemarks() {
        return itemRemark;
    }

    public String getShortName() {
        return itemCode;
    }

    public String getFullName() {
        return itemName;
    }

    /**
     * getCity returns matrixX and getZip returns matrixY. Both are plain strings with no parsing.
     */
    public String getCity() {
        return matrixX;
    }

    public String getZip() {
        return matrixY;
    }

    /**
     * Returns linkedItemId, the same Long that getLinkedItemId returns, and may be null.
     */
    public Long getMatrixId() {
        return linkedItemId;
    }

    /**
     * getLineId and getStockKey both return reference, so a line's id and stock key can never
     * differ.
     */
    public String getLineId() {
        return reference;
    }

    public String getStockKey() {
        return reference;
    }

    @Override
    public boolean isBatch() {
        return batchControl;
    }

    /**
     * The only getter for the text type written by setItemType(String). It is not derived from
     * stockType.
     */
    public String getItemTypeName() {
        return itemTypeName;
    }

    /**
     * Each setter from here to setLot writes one field without any check. Null, zero or negative
     * values are stored as given.
     */
    public void setItemId(long value) {
        this.itemId = value;
    }

    public void setItemCode(String value) {
        this.itemCode = value;
    }

    public void setItemName(String value) {
        this.itemName = value;
    }

    public void setAlternateLookup(String value) {
        this.alternateLookup = value;
    }

    public void setBatchControl(boolean value) {
        this.batchControl = value;
    }

    public void setConfirmedBy(String value) {
        this.confirmedBy = value;
    }

    public void setConfirmedDate(Date value) {
        this.confirmedDate = value;
    }

    public void setConfirmedEnterQuantity(double value) {
        this.confirmedEnterQuantity = value;
    }

    public void setConfirmedPackageId(Long value) {
        this.confirmedPackageId = value;
    }

    public void setConfirmedQuantity(double value) {
        this.confirmedQuantity = value;
    }

    public void setConfirmedUom(String value) {
        this.confirmedUom = value;
    }

    public void setConfirmedUomFactor(double value) {
        this.confirmedUomFactor = value;
    }

    public void setEnterCost(double value) {
        this.enterCost = value;
    }

    public void setFromInstoreLocation(String value) {
        this.fromInstoreLocation = value;
    }

    public void setFromLocation(String value) {
        this.fromLocation = value;
    }

    public void setHeaderId(long value) {
        this.headerId = value;
    }

    public void setItemRemark(String value) {
        this.itemRemark = value;
    }

    public void setMatrixBarcode(String value) {
        this.matrixBarcode = value;
    }

    public void setMatrixX(String value) {
        this.matrixX = value;
    }

    public void setMatrixY(String value) {
        this.matrixY = value;
    }

    public void setPoItemRefId(long value) {
        this.poItemRefId = value;
    }

    public void setRequestedBy(String value) {
        this.requestedBy = value;
    }

    public void setRequestedDate(Date value) {
        this.requestedDate = value;
    }

    public void setRequestEnterQuantity(double value) {
        this.requestEnterQuantity = value;
    }

    public void setRequestPackageId(Long value) {
        this.requestPackageId = value;
    }

    public void setRequestQuantity(double value) {
        this.requestQuantity = value;
    }

    public void setRequestUom(String value) {
        this.requestUom = value;
    }

    public void setRequestUomFactor(double value) {
        this.requestUomFactor = value;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public void setStatusRemark(String value) {
        this.statusRemark = value;
    }

    public void setStockType(StockType value) {
        this.stockType = value;
    }

    public void setToInstoreLocation(String value) {
        this.toInstoreLocation = value;
    }

    public void setToLocation(String value) {
        this.toLocation = value;
    }

    public void setTotalCost(double value) {
        this.totalCost = value;
    }

    public void setTransferNoteId(String value) {
        this.transferNoteId = value;
    }

    public void setUom(String value) {
        this.uom = value;
    }

    public void setUomFactor(double value) {
        this.uomFactor = value;
    }

    public void setDeleted(boolean value) {
        this.deleted = value;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setLinkedItemId(Long value) {
        this.linkedItemId = value;
    }

    public void setLinkedName(String value) {
        this.linkedName = value;
    }

    public void setAmount(double value) {
        this.amount = value;
    }

    public void setLocationId(Long value) {
        this.locationId = value;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    public void setSerial(String value) {
        this.serial = value;
    }

    public void setBatch(String value) {
        this.batch = value;
    }

    public void setLot(String value) {
        this.lot = value;
    }

    /**
     * The setters from here write the same fields as the primary setters, so the last write wins.
     * For example, setQuantity(5) followed by setRequestedQuantity(8) leaves getQuantity()
     * returning 8.
     */
    public void setQuantity(double value) {
        this.requestQuantity = value;
    }

    public void setRequestedQuantity(double value) {
        this.requestQuantity = value;
    }

    public void setEnteredQuantity(double value) {
        this.requestEnterQuantity = value;
    }

    public void setUomQuantity(double value) {
        this.requestEnterQuantity = value;
    }

    public void setUomTotalQuantity(double value) {
        this.requestEnterQuantity = value;
    }

    /**
     * Writes requestEnterQuantity, the entered quantity, not totalCost.
     */
    public void setTotal(double value) {
        this.requestEnterQuantity = value;
    }

    /**
     * setOnHand and setApprovedQuantity change confirmedQuantity. setIssuedQuantity and
     * setReceivedQuantity change confirmedEnterQuantity.
     */
    public void setOnHand(double value) {
        this.confirmedQuantity = value;
    }

    public void setApprovedQuantity(double value) {
        this.confirmedQuantity = value;
    }

    public void setIssuedQuantity(double value) {
        this.confirmedEnterQuantity = value;
    }

    public void setReceivedQuantity(double value) {
        this.confirmedEnterQuantity = value;
    }

    /**
     * Each of the four unit-name setters replaces requestUom. For example, setUomName("BOX") makes
     * getEnteredUnit() and getRequestUom() return "BOX".
     */
    public void setUomLabel(String value) {
        this.requestUom = value;
    }

    public void setUomName(String value) {
        this.requestUom = value;
    }

    public void setEnteredUom(String value) {
        this.requestUom = value;
    }

    public void setEnteredUnit(String value) {
        this.requestUom = value;
    }

    /**
     * Each of the four factor setters replaces requestUomFactor. setBaseFactor(12) followed by
     * setEnteredFactor(6) leaves every factor getter returning 6.
     */
    public void setBaseFactor(double value) {
        this.requestUomFactor = value;
    }

    public void setLinkedFactor(double value) {
        this.requestUomFactor = value;
    }

    public void setEnteredUomFactor(double value) {
        this.requestUomFactor = value;
    }

    public void setEnteredFactor(double value) {
        this.requestUomFactor = value;
    }

    /**
     * setUnitPrice and setCost write enterCost. setEnteredCost, two setters further on, writes
     * totalCost instead.
     */
    public void setUnitPrice(double value) {
        this.enterCost = value;
    }

    public void setCost(double value) {
        this.enterCost = value;
    }

    public void setEnteredAmount(double value) {
        this.amount = value;
    }

    public void setEnteredCost(double value) {
        this.totalCost = value;
    }

    public void setExternalId(String value) {
        this.itemCode = value;
    }

    public void setRecordId(long value) {
        this.itemId = value;
    }

    public void setGroupName(String value) {
        this.alternateLookup = value;
    }

    /**
     * Writes batchControl, so it also changes what isBatch and isBatchControl return.
     */
    public void setApproved(boolean value) {
        this.batchControl = value;
    }

    /**
     * setBarcode, setMatrixCode and setLine1 all replace matrixBarcode.
     */
    public void setBarcode(String value) {
        this.matrixBarcode = value;
    }

    public void setMatrixCode(String value) {
        this.matrixBarcode = value;
    }

    public void setLine1(String value) {
        this.matrixBarcode = value;
    }

    public void setType(StockType value) {
        this.stockType = value;
    }

    public void setItemType(StockType value) {
        this.stockType = value;
    }

    public void setEnteredLocationId(Long value) {
        this.locationId = value;
    }

    public void setRemark(String value) {
        this.itemRemark = value;
    }

    public void setRemarks(String value) {
        this.itemRemark = value;
    }

    public void setShortName(String value) {
        this.itemCode = value;
    }

    public void setFullName(String value) {
        this.itemName = value;
    }

    /**
     * setCity writes matrixX and setZip writes matrixY.
     */
    public void setCity(String value) {
        this.matrixX = value;
    }

    public void setZip(String value) {
        this.matrixY = value;
    }

    public void setMatrixId(Long value) {
        this.linkedItemId = value;
    }

    /**
     * Both of these setters replace reference, changing getReference, getLineId and getStockKey at
     * once.
     */
    public void setLineId(String value) {
        this.reference = value;
    }

    public void setStockKey(String value) {
        this.reference = value;
    }

    /**
     * Text overload of setItemType. It writes itemTypeName and leaves stockType as it was. Both
     * overloads take a reference type, so a bare setItemType(null) does not compile without a cast
     * choosing one.
     */
    public void setItemType(String itemType) {
        this.itemTypeName = itemType;
    }

    /** A copy of every value. */
    public static StockRequestItem copy(StockRequestItem other) {
        // other must not be null, since the first field read would throw. Each field is assigned
        // directly. Strings, Dates, Longs and the StockType are shared by reference, so mutating a
        // Date through one item is seen by the other, while primitives are independent.
        StockRequestItem item = new StockRequestItem();
        item.reference = other.reference;
        item.itemId = other.itemId;
        item.itemCode = other.itemCode;
        item.itemName = other.itemName;
        item.alternateLookup = other.alternateLookup;
        item.batchControl = other.batchControl;
        item.confirmedBy = other.confirmedBy;
        item.confirmedDate = other.confirmedDate;
        item.confirmedEnterQuantity = other.confirmedEnterQuantity;
        item.confirmedPackageId = other.confirmedPackageId;
        item.confirmedQuantity = other.confirmedQuantity;
        item.confirmedUom = other.confirmedUom;
        item.confirmedUomFactor = other.confirmedUomFactor;
        item.enterCost = other.enterCost;
        item.fromInstoreLocation = other.fromInstoreLocation;
        item.fromLocation = other.fromLocation;
        item.headerId = other.headerId;
        item.itemRemark = other.itemRemark;
        // Copied alongside stockType below, so both forms of the item type carry over.
        item.itemTypeName = other.itemTypeName;
        item.matrixBarcode = other.matrixBarcode;
        item.matrixX = other.matrixX;
        item.matrixY = other.matrixY;
        item.poItemRefId = other.poItemRefId;
        item.requestedBy = other.requestedBy;
        item.requestedDate = other.requestedDate;
        item.requestEnterQuantity = other.requestEnterQuantity;
        item.requestPackageId = other.requestPackageId;
        item.requestQuantity = other.requestQuantity;
        item.requestUom = other.requestUom;
        item.requestUomFactor = other.requestUomFactor;
        item.status = other.status;
        item.statusRemark = other.statusRemark;
        item.stockType = other.stockType;
        item.toInstoreLocation = other.toInstoreLocation;
        item.toLocation = other.toLocation;
        item.totalCost = other.totalCost;
        item.transferNoteId = other.transferNoteId;
        item.uom = other.uom;
        item.uomFactor = other.uomFactor;
        item.deleted = other.deleted;
        item.note = other.note;
        item.description = other.description;
        item.linkedItemId = other.linkedItemId;
        item.linkedName = other.linkedName;
        item.amount = other.amount;
        item.locationId = other.locationId;
        item.priority = other.priority;
        item.serial = other.serial;
        item.batch = other.batch;
        item.lot = other.lot;
        // Each field declared above has one assignment here. A field added to the class is not
        // copied, and so does not survive Builder.build or StockRequest.copy, until a line is
        // added here.
        return item;
    }

    /**
     * Each setter writes straight into one private item and returns this so calls chain. Setters
     * that reach the same field overwrite one another in call order, just as on the item.
     */
    public static class Builder {
        private final StockRequestItem item = new StockRequestItem();

        /**
         * setLineId or setStockKey can replace this reference later. Passing null leaves the built
         * line without a key.
         */
        public Builder(String reference) {
            item.reference = reference;
        }

        public StockRequestItem build() {
            // Returns a new copy on every call. Building, changing a setter, then building again
            // gives two items; the first keeps its old value for the field that was changed.
            return StockRequestItem.copy(item);
        }

        /**
         * The setters from here to setLot write the same field as the item's primary setter of the
         * same name, without validation.
         */
        public Builder setItemId(long value) {
            item.itemId = value;
            return this;
        }

        public Builder setItemCode(String value) {
            item.itemCode = value;
            return this;
        }

        public Builder setItemName(String value) {
            item.itemName = value;
            return this;
        }

        public Builder setAlternateLookup(String value) {
            item.alternateLookup = value;
            return this;
        }

        public Builder setBatchControl(boolean value) {
            item.batchControl = value;
            return this;
        }

        public Builder setConfirmedBy(String value) {
            item.confirmedBy = value;
            return this;
        }

        public Builder setConfirmedDate(Date value) {
            item.confirmedDate = value;
            return this;
        }

        public Builder setConfirmedEnterQuantity(double value) {
            item.confirmedEnterQuantity = value;
            return this;
        }

        public Builder setConfirmedPackageId(Long value) {
            item.confirmedPackageId = value;
            return this;
        }

        public Builder setConfirmedQuantity(double value) {
            item.confirmedQuantity = value;
            return this;
        }

        public Builder setConfirmedUom(String value) {
            item.confirmedUom = value;
            return this;
        }

        public Builder setConfirmedUomFactor(double value) {
            item.confirmedUomFactor = value;
            return this;
        }

        public Builder setEnterCost(double value) {
            item.enterCost = value;
            return this;
        }

        public Builder setFromInstoreLocation(String value) {
            item.fromInstoreLocation = value;
            return this;
        }

        public Builder setFromLocation(String value) {
            item.fromLocation = value;
            return this;
        }

        public Builder setHeaderId(long value) {
            item.headerId = value;
            return this;
        }

        public Builder setItemRemark(String value) {
            item.itemRemark = value;
            return this;
        }

        public Builder setMatrixBarcode(String value) {
            item.matrixBarcode = value;
            return this;
        }

        public Builder setMatrixX(String value) {
            item.matrixX = value;
            return this;
        }

        public Builder setMatrixY(String value) {
            item.matrixY = value;
            return this;
        }

        public Builder setPoItemRefId(long value) {
            item.poItemRefId = value;
            return this;
        }

        public Builder setRequestedBy(String value) {
            item.requestedBy = value;
            return this;
        }

        public Builder setRequestedDate(Date value) {
            item.requestedDate = value;
            return this;
        }

        public Builder setRequestEnterQuantity(double value) {
            item.requestEnterQuantity = value;
            return this;
        }

        public Builder setRequestPackageId(Long value) {
            item.requestPackageId = value;
            return this;
        }

        public Builder setRequestQuantity(double value) {
            item.requestQuantity = value;
            return this;
        }

        public Builder setRequestUom(String value) {
            item.requestUom = value;
            return this;
        }

        public Builder setRequestUomFactor(double value) {
            item.requestUomFactor = value;
            return this;
        }

        public Builder setStatus(String value) {
            item.status = value;
            return this;
        }

        public Builder setStatusRemark(String value) {
            item.statusRemark = value;
            return this;
        }

        public Builder setStockType(StockType value) {
            item.stockType = value;
            return this;
        }

        public Builder setToInstoreLocation(String value) {
            item.toInstoreLocation = value;
            return this;
        }

        public Builder setToLocation(String value) {
            item.toLocation = value;
            return this;
        }

        public Builder setTotalCost(double value) {
            item.totalCost = value;
            return this;
        }

        public Builder setTransferNoteId(String value) {
            item.transferNoteId = value;
            return this;
        }

        public Builder setUom(String value) {
            item.uom = value;
            return this;
        }

        public Builder setUomFactor(double value) {
            item.uomFactor = value;
            return this;
        }

        public Builder setDeleted(boolean value) {
            item.deleted = value;
            return this;
        }

        public Builder setNote(String value) {
            item.note = value;
            return this;
        }

        public Builder setDescription(String value) {
            item.description = value;
            return this;
        }

        public Builder setLinkedItemId(Long value) {
            item.linkedItemId = value;
            return this;
        }

        public Builder setLinkedName(String value) {
            item.linkedName = value;
            return this;
        }

        public Builder setAmount(double value) {
            item.amount = value;
            return this;
        }

        public Builder setLocationId(Long value) {
            item.locationId = value;
            return this;
        }

        public Builder setPriority(int value) {
            item.priority = value;
            return this;
        }

        public Builder setSerial(String value) {
            item.serial = value;
            return this;
        }

        public Builder setBatch(String value) {
            item.batch = value;
            return this;
        }

        public Builder setLot(String value) {
            item.lot = value;
            return this;
        }

        /**
         * The setters from here follow the same mapping as the item's other-name setters. For
         * example, setQuantity(3).setUomQuantity(2) gives requestQuantity 3 and
         * requestEnterQuantity 2, because these are different fields.
         */
        public Builder setQuantity(double value) {
            item.requestQuantity = value;
            return this;
        }

        public Builder setRequestedQuantity(double value) {
            item.requestQuantity = value;
            return this;
        }

        public Builder setEnteredQuantity(double value) {
            item.requestEnterQuantity = value;
            return this;
        }

        public Builder setUomQuantity(double value) {
            item.requestEnterQuantity = value;
            return this;
        }

        public Builder setUomTotalQuantity(double value) {
            item.requestEnterQuantity = value;
            return this;
        }

        /**
         * Writes the entered quantity, not a cost.
         */
        public Builder setTotal(double value) {
            item.requestEnterQuantity = value;
            return this;
        }

        public Builder setOnHand(double value) {
            item.confirmedQuantity = value;
            return this;
        }

        public Builder setApprovedQuantity(double value) {
            item.confirmedQuantity = value;
            return this;
        }

        public Builder setIssuedQuantity(double value) {
            item.confirmedEnterQuantity = value;
            return this;
        }

        public Builder setReceivedQuantity(double value) {
            item.confirmedEnterQuantity = value;
            return this;
        }

        public Builder setUomLabel(String value) {
            item.requestUom = value;
            return this;
        }

        public Builder setUomName(String value) {
            item.requestUom = value;
            return this;
        }

        public Builder setEnteredUom(String value) {
            item.requestUom = value;
            return this;
        }

        public Builder setEnteredUnit(String value) {
            item.requestUom = value;
            return this;
        }

        public Builder setBaseFactor(double value) {
            item.requestUomFactor = value;
            return this;
        }

        public Builder setLinkedFactor(double value) {
            item.requestUomFactor = value;
            return this;
        }

        public Builder setEnteredUomFactor(double value) {
            item.requestUomFactor = value;
            return this;
        }

        public Builder setEnteredFactor(double value) {
            item.requestUomFactor = value;
            return this;
        }

        public Builder setUnitPrice(double value) {
            item.enterCost = value;
            return this;
        }

        public Builder setCost(double value) {
            item.enterCost = value;
            return this;
        }

        public Builder setEnteredAmount(double value) {
            item.amount = value;
            return this;
        }

        /**
         * Writes totalCost, not enterCost.
         */
        public Builder setEnteredCost(double value) {
            item.totalCost = value;
            return this;
        }

        public Builder setExternalId(String value) {
            item.itemCode = value;
            return this;
        }

        public Builder setRecordId(long value) {
            item.itemId = value;
            return this;
        }

        public Builder setGroupName(String value) {
            item.alternateLookup = value;
            return this;
        }

        /**
         * Writes batchControl, so the built line also reports isBatch as this value.
         */
        public Builder setApproved(boolean value) {
            item.batchControl = value;
            return this;
        }

        public Builder setBarcode(String value) {
            item.matrixBarcode = value;
            return this;
        }

        public Builder setMatrixCode(String value) {
            item.matrixBarcode = value;
            return this;
        }

        public Builder setLine1(String value) {
            item.matrixBarcode = value;
            return this;
        }

        public Builder setType(StockType value) {
            item.stockType = value;
            return this;
        }

        public Builder setItemType(StockType value) {
            item.stockType = value;
            return this;
        }

        public Builder setEnteredLocationId(Long value) {
            item.locationId = value;
            return this;
        }

        public Builder setRemark(String value) {
            item.itemRemark = value;
            return this;
        }

        public Builder setRemarks(String value) {
            item.itemRemark = value;
            return this;
        }

        public Builder setShortName(String value) {
            item.itemCode = value;
            return this;
        }

        public Builder setFullName(String value) {
            item.itemName = value;
            return this;
        }

        public Builder setCity(String value) {
            item.matrixX = value;
            return this;
        }

        public Builder setZip(String value) {
            item.matrixY = value;
            return this;
        }

        public Builder setMatrixId(Long value) {
            item.linkedItemId = value;
            return this;
        }

        /**
         * Both of these setters replace the reference passed to the constructor.
         */
        public Builder setLineId(String value) {
            item.reference = value;
            return this;
        }

        public Builder setStockKey(String value) {
            item.reference = value;
            return this;
        }

        /**
         * Writes itemTypeName only. A bare null argument is ambiguous between this overload and
         * setItemType(StockType), so it needs a cast.
         */
        public Builder setItemType(String itemType) {
            item.itemTypeName = itemType;
            return this;
        }
    }
}
