/*
 * Holds one stock adjustment line as a flat set of values and exposes them under several
 * vocabularies: its own getters, the FullItem interface, and alias getters and setters used by the
 * adjustment screens. Lines are normally made through AdjustmentBuilder, whose build passes every
 * collected value to the constructor. The constructor also stamps createdDate and modifiedDate
 * with the current time. Many aliases share one field, so a value written under one name is read
 * back under another; getQty1 and setQty1, for instance, both use totalCost. toJson and fromJson
 * convert a line to Gson JSON and back, field by field.
 */
package app.stock.model3;

import app.item.FullItem;
import app.item.StockType;
import com.google.gson.Gson;

import java.util.Date;

/**
 * The FullItem methods are answered from fields whose names differ from the interface's, as the
 * overrides below show; the builder's matching aliases write those same fields.
 */
public class Adjustment implements  FullItem {

    /**
     * The builder's required key, read back through getCode4 and getKey rather than getCode.
     */
    private String code;
    private String uuid;
    private String name;
    private String reference;
    private String remark;
    /**
     * Also exposed as qty2, and written by the line's setOnHandQuantity.
     */
    private Double unitCost;
    /**
     * Also exposed as qty1.
     */
    private Double totalCost;
    private String unit;
    /**
     * Also exposed as qty3; the builder's setRestrictedAdjustQuantity writes it as well.
     */
    private Double taxRate;
    private Double taxAmount;
    /**
     * The builder's setPriorityLevel writes this field too.
     */
    private double quantity;
    private Date date;
    private String location;
    /**
     * The builder's setVersion writes this field too.
     */
    private long sequence;
    private double openingQuantity;
    private double countedQuantity;
    private double differenceQuantity;
    private double valueBefore;
    private long itemId;
    private String sku;
    private String unitLabel;
    private String category;
    /**
     * Returned by the FullItem getItemType.
     */
    private StockType status;
    /**
     * Returned by the FullItem isBatch.
     */
    private boolean active;
    /**
     * Returned by getLabel; the builder's setLabel, setLabel2 and setTag2 all write it.
     */
    private String note;
    /**
     * Returned by the FullItem getTag.
     */
    private String reason;
    private String batchNumber;
    private String lotNumber;
    private String serialNumber;
    private String storageBin;
    private String projectCode;
    private String department;
    private String costCentre;
    /**
     * The FullItem getNote returns this field, not note.
     */
    private String warehouse;
    private String region;
    private String station;
    private String shift;
    private String supplier;
    private double valueAfter;
    private String approver;
    private double approvedQuantity;
    private String reviewer;
    /**
     * The builder's setAdjustmentId writes this field too.
     */
    private String comment;
    /**
     * The builder's setCostInfo writes this field too.
     */
    private AdjustmentCostInfo branch;
    private String typeCode;
    private long lineNumber;
    private double lineValue;
    private String batchLabel;
    private double markup;
    private double discount;
    private double freight;
    private String memo;
    private boolean posted;
    /**
     * No constructor parameter feeds createdDate or modifiedDate; the constructor sets both, and
     * afterwards only modifiedDate has a setter.
     */
    private Date modifiedDate, createdDate, postedDate;

    /**
     * Takes every value by position, in an order that differs from the field order: date follows
     * reason, and comment comes last. Most parameters are Strings or doubles, so swapping two of
     * the same type still compiles, and build must keep this exact order.
     */
    public Adjustment(String code, String uuid, String name, String reference, String remark,
                       Double unitCost, Double totalCost, String unit, Double taxRate,
                       Double taxAmount, double quantity, String location, long sequence,
                       double openingQuantity, double countedQuantity, double differenceQuantity,
                       double valueBefore, long itemId, String sku, String unitLabel, String category,
                       StockType status, boolean active, String note, String reason, Date date,
                       String batchNumber, String lotNumber, String serialNumber, String storageBin,
                       String projectCode, String department, String costCentre, String warehouse,
                       String region, String station, String shift, String supplier, double valueAfter,
                       String approver, double approvedQuantity, String reviewer, AdjustmentCostInfo branch,
                       String typeCode, long lineNumber, double lineValue, String batchLabel, double markup,
                       double discount, double freight, String memo, boolean posted, Date postedDate, String comment) {
        this.code = code;
        this.uuid = uuid;
        this.name = name;
        this.reference = reference;
        this.remark = remark;
        this.unitCost = unitCost;
        this.totalCost = totalCost;
        this.unit = unit;
        this.taxRate = taxRate;
        this.taxAmount = taxAmount;
        this.quantity = quantity;
        this.location = location;
        this.sequence = sequence;
        this.openingQuantity = openingQuantity;
        this.countedQuantity = countedQuantity;
        this.differenceQuantity = differenceQuantity;
        this.valueBefore = valueBefore;
        this.itemId = itemId;
        this.sku = sku;
        this.unitLabel = unitLabel;
        this.category = category;
        this.status = status;
        this.active = active;
        this.note = note;
        this.reason = reason;
        this.date = date;
        this.batchNumber = batchNumber;
        this.lotNumber = lotNumber;
        this.serialNumber = serialNumber;
        this.storageBin = storageBin;
        this.projectCode = projectCode;
        this.department = department;
        this.costCentre = costCentre;
        this.warehouse = warehouse;
        this.region = region;
        this.station = station;
        this.shift = shift;
        this.supplier = supplier;
        this.valueAfter = valueAfter;
        this.approver = approver;
        this.approvedQuantity = approvedQuantity;
        this.reviewer = reviewer;
        this.branch = branch;
        this.typeCode = typeCode;
        this.lineNumber = lineNumber;
        this.lineValue = lineValue;
        this.batchLabel = batchLabel;
        this.markup = markup;
        this.discount = discount;
        this.freight = freight;
        this.memo = memo;
        this.posted = posted;
        this.postedDate = postedDate;
        this.comment = comment;

        // Both dates refer to one Date object, so modifiedDate starts identical to createdDate.
        // setModifiedDate replaces the reference, but until then mutating the Date returned by
        // either getter changes both.
        this.createdDate = new Date();
        this.modifiedDate = this.createdDate;
    }


    /**
     * Gson serializes every non-transient field by reflection, including branch and the three
     * dates, so any new field is written automatically.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    // from json
    public static Adjustment fromJson(String json) {
        // Adjustment has no no-argument constructor, so Gson creates the object without running
        // one. createdDate and modifiedDate are then taken only from the JSON and stay null when
        // it lacks them.
        return new Gson().fromJson(json, Adjustment.class);
    }

    public long getLineNumber() {
        return lineNumber;
    }

    public double getLineValue() {
        return lineValue;
    }

    public AdjustmentCostInfo getBranch() {
        return branch;
    }

    public long getSequence() {
        return sequence;
    }

    public double getFreight() {
        return freight;
    }

    public double getDiscount() {
        return discount;
    }

    public double getMarkup() {
        return markup;
    }

    public String getMemo() {
        return memo;
    }

    public String getDepartment() {
        return department;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getLocation() {
        return location;
    }

    public Date getPostedDate() {
        return postedDate;
    }

    public boolean isPosted() {
        return posted;
    }

    /**
     * Returns the date set through the builder's setDate or setDate2, or through this line's
     * setDate.
     */
    @Override
    public Date getDate2() {
        return date;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The FullItem tag is the reason, set by the builder's setReason or setTag.
     */
    @Override
    public String getTag() {
        return reason;
    }

    /**
     * Set by the builder's setStatus or setItemType.
     */
    @Override
    public StockType getItemType() {
        return status;
    }

    public String getReference() {
        return reference;
    }

    /**
     * The FullItem name is the storage bin, so a value given to the builder's setName does not
     * come back here; getName3 returns it.
     */
    @Override
    public String getName() {
        return storageBin;
    }

    /**
     * Returns the value from the builder's setName.
     */
    public String getName3() {
        return name;
    }

    /**
     * Returns sku, set by the builder's setSku or setShortName.
     */
    @Override
    public String getShortName() {
        return sku;
    }

    /**
     * Returns unitLabel, which setUnitLabel, setFullName and setItemName all write; the last of
     * those calls decides the value.
     */
    @Override
    public String getFullName() {
        return unitLabel;
    }

    /**
     * Returns category, set by the builder's setCategory or setDescription.
     */
    @Override
    public String getDescription() {
        return category;
    }

    /**
     * Returns projectCode, written by the builder's setCode and setProjectCode and by this line's
     * setProjectCode; the builder's constructor key is held in code instead.
     */
    @Override
    public String getCode() {
        return projectCode;
    }

    /**
     * Returns the builder's constructor key, the same value as getKey.
     */
    public String getCode4() {
        return code;
    }

    /**
     * Returns batchNumber, set by the builder's setBatchNumber, setLine1 or setMatrixBarcode.
     */
    @Override
    public String getLine1() {
        return batchNumber;
    }

    /**
     * Returns lotNumber, set by the builder's setLotNumber or setCity.
     */
    @Override
    public String getCity() {
        return lotNumber;
    }

    /**
     * Returns serialNumber, set by the builder's setSerialNumber or setZip.
     */
    @Override
    public String getZip() {
        return serialNumber;
    }

    /**
     * Returns active, set by the builder's setActive or setBatch.
     */
    @Override
    public boolean isBatch() {
        return active;
    }

    /**
     * Returns note, which this line's setNote changes.
     */
    @Override
    public String getLabel() {
        return note;
    }

    /**
     * Returns warehouse, so this line's setNote leaves getNote unchanged and changes getLabel
     * instead.
     */
    @Override
    public String getNote() {
        return warehouse;
    }

    public String getComment() {
        return comment;
    }

    public double getOpeningQuantity() {
        return openingQuantity;
    }

    public double getCountedQuantity() {
        return countedQuantity;
    }

    public double getDifferenceQuantity() {
        return differenceQuantity;
    }

    public double getValueBefore() {
        return valueBefore;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public Double getUnitCost() {
        return unitCost;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public String getUnit() {
        return unit;
    }

    public double getValueAfter() {
        return valueAfter;
    }

    public String getApprover() {
        return approver;
    }

    public double getApprovedQuantity() {
        return approvedQuantity;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getStation() {
        return station;
    }

    public String getShift() {
        return shift;
    }

    public String getRegion() {
        return region;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getCostCentre() {
        return costCentre;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getBatchLabel() {
        return batchLabel;
    }

    /**
     * The line setters below change a built line in place and do not touch modifiedDate, which
     * changes only through setModifiedDate.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Changes what the FullItem getCode returns.
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setBranch(AdjustmentCostInfo branch) {
        this.branch = branch;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Writes note, which getLabel reads; getNote reads warehouse.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public void setBatchLabel(String batchLabel) {
        this.batchLabel = batchLabel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Changes what the FullItem getName returns.
     */
    public void setStorageBin(String storageBin) {
        this.storageBin = storageBin;
    }

    /**
     * Same field as setQty1, so the change shows through getQty1.
     */
    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Same field as setQty3, so the change shows through getQty3.
     */
    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Changes what the FullItem getTag returns.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Same field as setQty2 and setOnHandQuantity, so the change shows through getQty2.
     */
    public void setUnitCost(Double unitCost) {
        this.unitCost = unitCost;
    }

    public void setCountedQuantity(double countedQuantity) {
        this.countedQuantity = countedQuantity;
    }

    public void setOpeningQuantity(double openingQuantity) {
        this.openingQuantity = openingQuantity;
    }

    /**
     * Collects the fields for an Adjustment; everything except code is optional, leaving null,
     * zero or false when not set.
     */
    // ---- the names the adjustment presenter and the mappers use for the same values ----

    /** The line's own key (the builder's code). */
    public String getKey() {
        return code;
    }

    /** The available-quantity adjustment. */
    public Double getQty1() {
        // Stored in totalCost, so setTotalCost and setQty1, on the line or the builder, all change
        // it; it is null if none was called.
        return totalCost;
    }

    public void setQty1(Double qty1) {
        this.totalCost = qty1;
    }

    /** The on-hand adjustment. */
    public Double getQty2() {
        // Stored in unitCost and shared with setUnitCost and setOnHandQuantity.
        return unitCost;
    }

    public void setQty2(Double qty2) {
        this.unitCost = qty2;
    }

    /** The restricted-quantity adjustment. */
    public Double getQty3() {
        // Stored in taxRate; the builder fills it through setQty3, setTaxRate or
        // setRestrictedAdjustQuantity.
        return taxRate;
    }

    public void setQty3(Double qty3) {
        this.taxRate = qty3;
    }

    /** The adjust type of the line. */
    public String getAdjustType() {
        // Returns remark, which the builder's setRemark, setNotes and setAdjustType and this
        // line's setRemark all write.
        return remark;
    }

    /**
     * Writes unitCost, while the builder's method of the same name writes countedQuantity. An
     * on-hand value given at build time is therefore read by getCountedQuantity, and one set here
     * by getQty2.
     */
    public void setOnHandQuantity(Double onHandQuantity) {
        // the on-hand adjust quantity, which the editor reads from the unit cost (qty2)
        this.unitCost = onHandQuantity;
    }

    /** The unit-of-measure package id. */
    public void setCategoryId(String categoryId) {
        // Writes department, which getDepartment returns.
        this.department = categoryId;
    }

    /**
     * Writes markup, which getMarkup returns.
     */
    public void setRatio(double ratio) {
        this.markup = ratio;
    }

    /**
     * Writes batchLabel, which getBatchLabel returns.
     */
    public void setUom(String uom) {
        this.batchLabel = uom;
    }

    /**
     * Collects values in fields that mirror Adjustment's. Each setter returns this builder for
     * chaining. build can be called repeatedly, each call making a new line from the same values
     * with its own creation time.
     */
    public static class AdjustmentBuilder {
        private String code;
        private String uuid;
        private String name;
        private String reference;
        private String remark;
        private Double unitCost;
        private Double totalCost;
        private String unit;
        private Double taxRate;
        private Double taxAmount;
        private double quantity;
        private String location;
        private Date date;
        private long sequence;
        private double openingQuantity;
        private double countedQuantity;
        private double differenceQuantity;
        private double valueBefore;
        private long itemId;
        private String sku;
        private String unitLabel;
        private String category;
        private StockType status;
        private boolean active;
        private String note;
        private String reason;
        private String batchNumber;
        private String lotNumber;
        private String serialNumber;
        private String storageBin;
        private String projectCode;
        private String department;
        private String costCentre;
        private String warehouse;
        private String region;
        private String station;
        private String shift;
        private String supplier;
        private double valueAfter;
        private String approver;
        private double approvedQuantity;
        private String reviewer;
        private String comment;
        private AdjustmentCostInfo branch;
        private String typeCode;
        private long lineNumber;
        private double lineValue;
        private String batchLabel;
        private double markup;
        private double discount;
        private double freight;
        private String memo;
        private boolean posted;
        private Date postedDate;

        /**
         * The code is the only value taken at construction, and getCode4 and getKey return it on
         * the built line.
         */
        public AdjustmentBuilder(String code) {
            this.code = code;
        }

        /**
         * The argument is dropped and the builder returned unchanged, so the built line's
         * createdDate is always the constructor's time.
         */
        public AdjustmentBuilder ignoreDate(Date createdDate) {
            return this;
        }

        /**
         * Likewise drops its argument; modifiedDate comes only from the constructor and any later
         * setModifiedDate.
         */
        public AdjustmentBuilder ignoreModifiedDate(Date createdDate) {
            return this;
        }

        public AdjustmentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public AdjustmentBuilder setCountedQuantity(double countedQuantity) {
            this.countedQuantity = countedQuantity;
            return this;
        }

        public AdjustmentBuilder setLineValue(double lineValue) {
            this.lineValue = lineValue;
            return this;
        }

        public AdjustmentBuilder setStatus(StockType status) {
            this.status = status;
            return this;
        }

        public AdjustmentBuilder setLineNumber(long lineNumber) {
            this.lineNumber = lineNumber;
            return this;
        }

        public AdjustmentBuilder setDate(Date date) {
            this.date = date;
            return this;
        }

        public AdjustmentBuilder setOpeningQuantity(double openingQuantity) {
            this.openingQuantity = openingQuantity;
            return this;
        }

        public AdjustmentBuilder setPosted(boolean posted) {
            this.posted = posted;
            return this;
        }

        public AdjustmentBuilder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public AdjustmentBuilder setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
            return this;
        }

        public AdjustmentBuilder setTypeCode(String typeCode) {
            this.typeCode = typeCode;
            return this;
        }

        public AdjustmentBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public AdjustmentBuilder setStation(String station) {
            this.station = station;
            return this;
        }

        public AdjustmentBuilder setShift(String shift) {
            this.shift = shift;
            return this;
        }

        public AdjustmentBuilder setTaxAmount(Double taxAmount) {
            this.taxAmount = taxAmount;
            return this;
        }

        public AdjustmentBuilder setBranch(AdjustmentCostInfo branch) {
            this.branch = branch;
            return this;
        }

        public AdjustmentBuilder setBatchLabel(String batchLabel) {
            this.batchLabel = batchLabel;
            return this;
        }

        public AdjustmentBuilder setWarehouse(String warehouse) {
            this.warehouse = warehouse;
            return this;
        }

        public AdjustmentBuilder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public AdjustmentBuilder setPostedDate(Date postedDate) {
            this.postedDate = postedDate;
            return this;
        }

        public AdjustmentBuilder setApprover(String approver) {
            this.approver = approver;
            return this;
        }

        public AdjustmentBuilder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public AdjustmentBuilder setUnitCost(Double unitCost) {
            this.unitCost = unitCost;
            return this;
        }

        public AdjustmentBuilder setProjectCode(String projectCode) {
            this.projectCode = projectCode;
            return this;
        }

        public AdjustmentBuilder setDiscount(double discount) {
            this.discount = discount;
            return this;
        }

        public AdjustmentBuilder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public AdjustmentBuilder setCostCentre(String costCentre) {
            this.costCentre = costCentre;
            return this;
        }

        public AdjustmentBuilder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public AdjustmentBuilder setLocation(String location) {
            this.location = location;
            return this;
        }

        public AdjustmentBuilder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public AdjustmentBuilder setDepartment(String department) {
            this.department = department;
            return this;
        }

        public AdjustmentBuilder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public AdjustmentBuilder setQuantity(double quantity) {
            this.quantity = quantity;
            return this;
        }

        public AdjustmentBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public AdjustmentBuilder setLotNumber(String lotNumber) {
            this.lotNumber = lotNumber;
            return this;
        }

        public AdjustmentBuilder setReviewer(String reviewer) {
            this.reviewer = reviewer;
            return this;
        }

        public AdjustmentBuilder setDifferenceQuantity(double differenceQuantity) {
            this.differenceQuantity = differenceQuantity;
            return this;
        }

        public AdjustmentBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public AdjustmentBuilder setTotalCost(Double totalCost) {
            this.totalCost = totalCost;
            return this;
        }

        public AdjustmentBuilder setFreight(double freight) {
            this.freight = freight;
            return this;
        }

        public AdjustmentBuilder setTaxRate(Double taxRate) {
            this.taxRate = taxRate;
            return this;
        }

        public AdjustmentBuilder setApprovedQuantity(double approvedQuantity) {
            this.approvedQuantity = approvedQuantity;
            return this;
        }

        public AdjustmentBuilder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public AdjustmentBuilder setMarkup(double markup) {
            this.markup = markup;
            return this;
        }

        public AdjustmentBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public AdjustmentBuilder setValueBefore(double valueBefore) {
            this.valueBefore = valueBefore;
            return this;
        }

        public AdjustmentBuilder setStorageBin(String storageBin) {
            this.storageBin = storageBin;
            return this;
        }

        public AdjustmentBuilder setSupplier(String supplier) {
            this.supplier = supplier;
            return this;
        }

        public AdjustmentBuilder setValueAfter(double valueAfter) {
            this.valueAfter = valueAfter;
            return this;
        }

        public AdjustmentBuilder setMemo(String memo) {
            this.memo = memo;
            return this;
        }

        public AdjustmentBuilder setSequence(long sequence) {
            this.sequence = sequence;
            return this;
        }

        public AdjustmentBuilder setUnitLabel(String unitLabel) {
            this.unitLabel = unitLabel;
            return this;
        }

        public AdjustmentBuilder setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        // ---- the adjustment presenter's names for the builder's values ----

        public AdjustmentBuilder setQty1(Double qty1) {
            // qty1 lives in totalCost: setQty1(5.0).build() gives a line whose getQty1 and
            // getTotalCost both return 5.0.
            return setTotalCost(qty1);
        }

        public AdjustmentBuilder setQty2(Double qty2) {
            // qty2 lives in unitCost.
            return setUnitCost(qty2);
        }

        public AdjustmentBuilder setQty3(Double qty3) {
            // qty3 lives in taxRate, shared with setRestrictedAdjustQuantity and setTaxRate;
            // whichever of these runs last wins.
            return setTaxRate(qty3);
        }

        /** The adjust type of the line. */
        public AdjustmentBuilder setNotes(String notes) {
            // Writes remark, the field that setAdjustType and setRemark also write and
            // getAdjustType reads.
            return setRemark(notes);
        }

        /** The adjust type of the restricted quantity. */
        public AdjustmentBuilder setUomValue(String uomValue) {
            // Writes unit, which getUnit returns.
            return setUnit(uomValue);
        }

        /** The batch number. */
        public AdjustmentBuilder setLabel2(String label) {
            // Writes note, as setLabel and setTag2 do, so after setLabel("a").setTag2("b") the
            // line's getLabel returns "b".
            return setNote(label);
        }

        /** The batch's outlet. */
        public AdjustmentBuilder setTag(String tag) {
            // Writes reason, which getTag returns.
            return setReason(tag);
        }

        /** The batch number. */
        public AdjustmentBuilder setTag2(String tag) {
            return setNote(tag);
        }

        public AdjustmentBuilder setDate2(Date date) {
            // Writes date, which getDate2 returns.
            return setDate(date);
        }

        public AdjustmentBuilder setAvailableQuantity(double quantity) {
            // Writes openingQuantity, read by getOpeningQuantity.
            return setOpeningQuantity(quantity);
        }

        public AdjustmentBuilder setOnHandQuantity(double quantity) {
            // Writes countedQuantity, unlike the line's own setOnHandQuantity, which writes
            // unitCost.
            return setCountedQuantity(quantity);
        }

        public AdjustmentBuilder setRestrictedQuantity(double quantity) {
            // Writes valueBefore; this field is separate from the taxRate written by
            // setRestrictedAdjustQuantity.
            return setValueBefore(quantity);
        }

        public AdjustmentBuilder setProductGroup(String productGroup) {
            // Writes station, as setGroupName and setStation do.
            return setStation(productGroup);
        }

        /** Like ignoreDate: the constructor stamps the created date. */
        public AdjustmentBuilder setCreatedDate(Date createdDate) {
            return ignoreDate(createdDate);
        }

        /** Like ignoreModifiedDate: the modified date starts equal to the created date. */
        public AdjustmentBuilder setModifiedDate(Date modifiedDate) {
            return ignoreModifiedDate(modifiedDate);
        }

        /** The server's line id; 0 for a new line. */
        public AdjustmentBuilder setVersion(long version) {
            // Stored in sequence and read back by getSequence.
            return setSequence(version);
        }

        public AdjustmentBuilder setBatch(boolean batch) {
            // Writes active, read by isBatch.
            return setActive(batch);
        }

        public AdjustmentBuilder setShortName(String shortName) {
            return setSku(shortName);
        }

        public AdjustmentBuilder setFullName(String fullName) {
            return setUnitLabel(fullName);
        }

        public AdjustmentBuilder setDescription(String description) {
            return setCategory(description);
        }

        public AdjustmentBuilder setMatrixBarcode(String matrixBarcode) {
            // Writes batchNumber, as setLine1 and setBatchNumber do; getLine1 reads it.
            return setBatchNumber(matrixBarcode);
        }

        public AdjustmentBuilder setCity(String city) {
            return setLotNumber(city);
        }

        public AdjustmentBuilder setZip(String zip) {
            return setSerialNumber(zip);
        }

        public AdjustmentBuilder setAdjustDate(Date adjustDate) {
            // Writes postedDate, as setAdjustmentDate does; getPostedDate reads it.
            return setPostedDate(adjustDate);
        }

        /** The unit-of-measure package id. */
        public AdjustmentBuilder setCategoryId(String categoryId) {
            return setDepartment(categoryId);
        }

        /** The local id of the adjustment the line belongs to. */
        public AdjustmentBuilder setAdjustmentId(String adjustmentId) {
            // Stored in comment and read back by getComment.
            return setComment(adjustmentId);
        }

        public AdjustmentBuilder setCostInfo(AdjustmentCostInfo costInfo) {
            // Writes branch, read by getBranch.
            return setBranch(costInfo);
        }

        public AdjustmentBuilder setTypeName(String typeName) {
            // Writes typeCode, read by getTypeCode.
            return setTypeCode(typeName);
        }

        public AdjustmentBuilder setItemType(StockType itemType) {
            return setStatus(itemType);
        }

        public AdjustmentBuilder setUom(String uom) {
            return setBatchLabel(uom);
        }

        // ---- the item editor's names for the builder's values ----

        public AdjustmentBuilder setAdjustType(String adjustType) {
            // Writes remark, read by getAdjustType.
            return setRemark(adjustType);
        }

        public AdjustmentBuilder setGroupName(String groupName) {
            return setStation(groupName);
        }

        public AdjustmentBuilder setCode(String code) {
            // Writes projectCode, not the builder's key: getCode returns this value and getCode4
            // returns the key.
            return setProjectCode(code);
        }

        public AdjustmentBuilder setLabel(String label) {
            return setNote(label);
        }

        public AdjustmentBuilder setApproved(boolean approved) {
            // Writes posted, read by isPosted.
            return setPosted(approved);
        }

        public AdjustmentBuilder setExternalId(String externalId) {
            // Writes reviewer, read by getReviewer.
            return setReviewer(externalId);
        }

        public AdjustmentBuilder setItemName(String itemName) {
            // Writes unitLabel, as setFullName does; getFullName reads it.
            return setUnitLabel(itemName);
        }

        public AdjustmentBuilder setPriorityLevel(double priorityLevel) {
            // Writes quantity, read by getQuantity.
            return setQuantity(priorityLevel);
        }

        public AdjustmentBuilder setLine1(String line1) {
            return setBatchNumber(line1);
        }

        public AdjustmentBuilder setAdjustmentDate(Date adjustmentDate) {
            return setPostedDate(adjustmentDate);
        }

        /** The restricted-quantity adjustment of a server line. */
        public AdjustmentBuilder setRestrictedAdjustQuantity(Double quantity) {
            // Writes taxRate, so getQty3 returns this value.
            return setTaxRate(quantity);
        }

        public AdjustmentBuilder setRatio(double ratio) {
            return setMarkup(ratio);
        }

        public Adjustment build() {
            // Passes every collected value in the constructor's parameter order; no dates other
            // than date and postedDate are carried, since the constructor stamps createdDate and
            // modifiedDate.
            return new Adjustment(this.code, this.uuid, this.name, this.reference, this.remark, this.unitCost,
                    this.totalCost, this.unit, this.taxRate, this.taxAmount, this.quantity, this.location,
                    this.sequence, this.openingQuantity, this.countedQuantity, this.differenceQuantity, this.valueBefore,
                    this.itemId, this.sku, this.unitLabel, this.category, this.status, this.active, this.note,
                    this.reason, this.date, this.batchNumber, this.lotNumber, this.serialNumber, this.storageBin,
                    this.projectCode, this.department, this.costCentre, this.warehouse, this.region, this.station,
                    this.shift, this.supplier, this.valueAfter, this.approver, this.approvedQuantity, this.reviewer,
                    this.branch, this.typeCode, this.lineNumber, this.lineValue, this.batchLabel, this.markup,
                    this.discount, this.freight, this.memo, this.posted, this.postedDate, this.comment);
        }
    }
}
