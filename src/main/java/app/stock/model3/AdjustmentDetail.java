package app.stock.model3;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One stock adjustment as the screens hold it: the server's stock adjustment (a StockTake of type
 * StockAdjustment) or a locally kept draft, under a local id. Its lines are {@link Adjustment}s and
 * its counted record items {@link AdjustmentItem}s.
 */
public class AdjustmentDetail {
    /**
     * This is the only field fixed at construction. copyOf carries it over, so a copy shares its
     * original's local id, and getLocalId, getAdjustmentCode and getReference all return it.
     */
    private final String id;
    /**
     * Starting empty keeps getItems non-null even when the builder's setAdjustItems is never
     * called.
     */
    private List<Adjustment> items = new ArrayList<>();
    private List<AdjustmentItem> recordItems = new ArrayList<>();
    /**
     * This stays 0 unless the builder sets it. getAdjustmentId, getStockTakeId, getRemoteId and
     * getSessionId all read this one field.
     */
    private long stockTakeId;
    private long approveDocumentId;
    /**
     * getApprovalStatus, getLockInfo and getApprovalId all return this value.
     */
    private String approvalStatus;
    private String stockTakeType;
    private String status;
    private String type;
    private String category;
    private String progress;
    private String description;
    private String reason;
    private String remarks;
    /**
     * getOutletName and getOutlet both read this.
     */
    private String outlet;
    private String outletId;
    /**
     * getIssuedBy and getIssueBy both read this.
     */
    private String issueBy;
    /**
     * This backs getAdjustmentDate, getIssueDateTime and getIssueDate, and setAdjustmentDate
     * changes all three.
     */
    private Date issueDateTimeValue;
    private String confirmedBy;
    private Date confirmedDateTime;
    private String verifiedBy;
    /**
     * getVerifiedDate and getVerifiedDateTime both read this, and setVerifiedDate writes it.
     */
    private Date verifiedDateTime;
    private Date dateTime;
    private Date dateTimeValue;
    private String externalRefId;
    private boolean wastage;
    private String lastUpdateOnhandQuantity;
    private double mgstTaxAmount;
    private String integrationCustomField1;
    private String integrationCustomField2;
    private String integrationCustomField3;
    private String integrationCustomField4;
    private String integrationCustomField5;
    private String integrationCustomField6;
    private String integrationCustomField7;
    private String integrationCustomField8;
    private String integrationCustomField9;
    private String integrationCustomField10;

    public AdjustmentDetail(String id) {
        this.id = id;
    }

    /**
     * A copy with its own item lists (the lines themselves are shared), so that adding, replacing
     * or removing lines of the copy leaves the original's lists as they are.
     */
    public static AdjustmentDetail copyOf(AdjustmentDetail from) {
        // from must not be null, since its fields are read directly.
        AdjustmentDetail copy = new AdjustmentDetail(from.id);
        // The new lists hold the same Adjustment and AdjustmentItem objects, so editing a line
        // through the copy also changes it in the original.
        copy.items = new ArrayList<>(from.items);
        copy.recordItems = new ArrayList<>(from.recordItems);
        copy.stockTakeId = from.stockTakeId;
        copy.approveDocumentId = from.approveDocumentId;
        copy.approvalStatus = from.approvalStatus;
        copy.stockTakeType = from.stockTakeType;
        copy.status = from.status;
        copy.type = from.type;
        copy.category = from.category;
        copy.progress = from.progress;
        copy.description = from.description;
        copy.reason = from.reason;
        copy.remarks = from.remarks;
        copy.outlet = from.outlet;
        copy.outletId = from.outletId;
        copy.issueBy = from.issueBy;
        // Date is mutable and only the reference is copied, so changing a Date's time through the
        // copy shows in the original. Assign a new Date instead.
        copy.issueDateTimeValue = from.issueDateTimeValue;
        copy.confirmedBy = from.confirmedBy;
        copy.confirmedDateTime = from.confirmedDateTime;
        copy.verifiedBy = from.verifiedBy;
        copy.verifiedDateTime = from.verifiedDateTime;
        copy.dateTime = from.dateTime;
        copy.dateTimeValue = from.dateTimeValue;
        copy.externalRefId = from.externalRefId;
        copy.wastage = from.wastage;
        copy.lastUpdateOnhandQuantity = from.lastUpdateOnhandQuantity;
        copy.mgstTaxAmount = from.mgstTaxAmount;
        copy.integrationCustomField1 = from.integrationCustomField1;
        copy.integrationCustomField2 = from.integrationCustomField2;
        copy.integrationCustomField3 = from.integrationCustomField3;
        copy.integrationCustomField4 = from.integrationCustomField4;
        copy.integrationCustomField5 = from.integrationCustomField5;
        copy.integrationCustomField6 = from.integrationCustomField6;
        copy.integrationCustomField7 = from.integrationCustomField7;
        copy.integrationCustomField8 = from.integrationCustomField8;
        copy.integrationCustomField9 = from.integrationCustomField9;
        copy.integrationCustomField10 = from.integrationCustomField10;
        return copy;
    }

    /** The local id. */
    public String getId() {
        return id;
    }

    /** The lines, never null. */
    public List<Adjustment> getItems() {
        // This is the live list, not a copy, and getAdjustments returns the same one.
        return items;
    }

    public List<AdjustmentItem> getRecordItems() {
        return recordItems;
    }

    /** The sum of the lines' available quantities. */
    public double getTotalAvailable() {
        // An adjustment without lines totals 0. Each total is a plain double sum, so many
        // fractional quantities can carry rounding error.
        double total = 0;
        for (Adjustment item : items) {
            total += item.getOpeningQuantity();
        }
        return total;
    }

    /** The sum of the lines' on-hand quantities. */
    public double getTotalOnHand() {
        double total = 0;
        for (Adjustment item : items) {
            total += item.getCountedQuantity();
        }
        return total;
    }

    /** The sum of the lines' restricted quantities. */
    public double getTotalRestricted() {
        double total = 0;
        for (Adjustment item : items) {
            total += item.getValueBefore();
        }
        return total;
    }

    public long getAdjustmentId() {
        return stockTakeId;
    }

    public long getApproveDocumentId() {
        return approveDocumentId;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getStockTakeType() {
        return stockTakeType;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * These setters change this detail in place. A copy made earlier by copyOf keeps its own
     * values.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOutletName() {
        return outlet;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getIssuedBy() {
        return issueBy;
    }

    public Date getAdjustmentDate() {
        return issueDateTimeValue;
    }

    public void setAdjustmentDate(Date issueDateTimeValue) {
        this.issueDateTimeValue = issueDateTimeValue;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public Date getConfirmedDateTime() {
        return confirmedDateTime;
    }

    public String getVerifiedBy() {
        return verifiedBy;
    }

    public void setVerifiedBy(String verifiedBy) {
        this.verifiedBy = verifiedBy;
    }

    public Date getVerifiedDate() {
        return verifiedDateTime;
    }

    public void setVerifiedDate(Date verifiedDateTime) {
        this.verifiedDateTime = verifiedDateTime;
    }

    public Date getDateTimeValue() {
        return dateTimeValue;
    }

    public String getExternalRefId() {
        return externalRefId;
    }

    public boolean getWastage() {
        return wastage;
    }

    public String getLastUpdateOnhandQuantity() {
        return lastUpdateOnhandQuantity;
    }

    public double getMgstTaxAmount() {
        return mgstTaxAmount;
    }

    public String getIntegrationCustomField1() {
        return integrationCustomField1;
    }

    public String getIntegrationCustomField2() {
        return integrationCustomField2;
    }

    public String getIntegrationCustomField3() {
        return integrationCustomField3;
    }

    public String getIntegrationCustomField4() {
        return integrationCustomField4;
    }

    public String getIntegrationCustomField5() {
        return integrationCustomField5;
    }

    public String getIntegrationCustomField6() {
        return integrationCustomField6;
    }

    public String getIntegrationCustomField7() {
        return integrationCustomField7;
    }

    public String getIntegrationCustomField8() {
        return integrationCustomField8;
    }

    public String getIntegrationCustomField9() {
        return integrationCustomField9;
    }

    public String getIntegrationCustomField10() {
        return integrationCustomField10;
    }

    // ---- the names other screens and mappers read the same values by ----

    public String getLocalId() {
        return id;
    }

    public String getAdjustmentCode() {
        return id;
    }

    public String getReference() {
        return id;
    }

    public long getStockTakeId() {
        return stockTakeId;
    }

    public long getRemoteId() {
        return stockTakeId;
    }

    public long getSessionId() {
        return stockTakeId;
    }

    public List<Adjustment> getAdjustments() {
        return items;
    }

    public String getIssueBy() {
        return issueBy;
    }

    public Date getIssueDateTime() {
        return issueDateTimeValue;
    }

    public Date getIssueDate() {
        return issueDateTimeValue;
    }

    public String getOutlet() {
        return outlet;
    }

    public Date getVerifiedDateTime() {
        return verifiedDateTime;
    }

    /** Set while the adjustment waits on, or went through, an approval; it is then read only. */
    public String getLockInfo() {
        return approvalStatus;
    }

    public String getApprovalId() {
        return approvalStatus;
    }

    public static class AdjustmentDetailBuilder {
        /**
         * The builder writes the detail's private fields directly, which Java allows because the
         * builder is nested in AdjustmentDetail.
         */
        private final AdjustmentDetail detail;

        /**
         * The id is fixed here, and the builder has no setter for it.
         */
        public AdjustmentDetailBuilder(String id) {
            detail = new AdjustmentDetail(id);
        }

        /** A null list leaves the detail without lines. */
        public AdjustmentDetailBuilder setAdjustItems(List<Adjustment> items) {
            // A non-null list is kept as given and not copied, so later changes by the caller show
            // up in the detail.
            detail.items = items != null ? items : new ArrayList<>();
            return this;
        }

        /** A null list leaves the detail without record items. */
        public AdjustmentDetailBuilder setRecordItems(List<AdjustmentItem> recordItems) {
            // As with setAdjustItems, the given list is kept and not copied.
            detail.recordItems = recordItems != null ? recordItems : new ArrayList<>();
            return this;
        }

        public AdjustmentDetailBuilder setStockTakeId(long stockTakeId) {
            detail.stockTakeId = stockTakeId;
            return this;
        }

        public AdjustmentDetailBuilder setApproveDocumentId(long approveDocumentId) {
            detail.approveDocumentId = approveDocumentId;
            return this;
        }

        public AdjustmentDetailBuilder setApprovalStatus(String approvalStatus) {
            detail.approvalStatus = approvalStatus;
            return this;
        }

        public AdjustmentDetailBuilder setStockTakeType(String stockTakeType) {
            detail.stockTakeType = stockTakeType;
            return this;
        }

        public AdjustmentDetailBuilder setStatus(String status) {
            detail.status = status;
            return this;
        }

        public AdjustmentDetailBuilder setType(String type) {
            detail.type = type;
            return this;
        }

        public AdjustmentDetailBuilder setCategory(String category) {
            detail.category = category;
            return this;
        }

        public AdjustmentDetailBuilder setProgress(String progress) {
            detail.progress = progress;
            return this;
        }

        public AdjustmentDetailBuilder setDescription(String description) {
            detail.description = description;
            return this;
        }

        public AdjustmentDetailBuilder setReason(String reason) {
            detail.reason = reason;
            return this;
        }

        public AdjustmentDetailBuilder setRemarks(String remarks) {
            detail.remarks = remarks;
            return this;
        }

        public AdjustmentDetailBuilder setOutlet(String outlet) {
            detail.outlet = outlet;
            return this;
        }

        public AdjustmentDetailBuilder setOutletId(String outletId) {
            detail.outletId = outletId;
            return this;
        }

        public AdjustmentDetailBuilder setIssueBy(String issueBy) {
            detail.issueBy = issueBy;
            return this;
        }

        public AdjustmentDetailBuilder setIssueDateTimeValue(Date issueDateTimeValue) {
            detail.issueDateTimeValue = issueDateTimeValue;
            return this;
        }

        public AdjustmentDetailBuilder setConfirmedBy(String confirmedBy) {
            detail.confirmedBy = confirmedBy;
            return this;
        }

        public AdjustmentDetailBuilder setConfirmedDateTime(Date confirmedDateTime) {
            detail.confirmedDateTime = confirmedDateTime;
            return this;
        }

        public AdjustmentDetailBuilder setVerifiedBy(String verifiedBy) {
            detail.verifiedBy = verifiedBy;
            return this;
        }

        public AdjustmentDetailBuilder setVerifiedDateTime(Date verifiedDateTime) {
            detail.verifiedDateTime = verifiedDateTime;
            return this;
        }

        /**
         * dateTime and dateTimeValue are separate fields, and this sets only dateTime.
         */
        public AdjustmentDetailBuilder setDateTime(Date dateTime) {
            detail.dateTime = dateTime;
            return this;
        }

        public AdjustmentDetailBuilder setDateTimeValue(Date dateTimeValue) {
            detail.dateTimeValue = dateTimeValue;
            return this;
        }

        public AdjustmentDetailBuilder setExternalRefId(String externalRefId) {
            detail.externalRefId = externalRefId;
            return this;
        }

        public AdjustmentDetailBuilder setWastage(boolean wastage) {
            detail.wastage = wastage;
            return this;
        }

        public AdjustmentDetailBuilder setLastUpdateOnhandQuantity(String lastUpdateOnhandQuantity) {
            detail.lastUpdateOnhandQuantity = lastUpdateOnhandQuantity;
            return this;
        }

        public AdjustmentDetailBuilder setMgstTaxAmount(double mgstTaxAmount) {
            detail.mgstTaxAmount = mgstTaxAmount;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField1(String integrationCustomField1) {
            detail.integrationCustomField1 = integrationCustomField1;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField2(String integrationCustomField2) {
            detail.integrationCustomField2 = integrationCustomField2;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField3(String integrationCustomField3) {
            detail.integrationCustomField3 = integrationCustomField3;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField4(String integrationCustomField4) {
            detail.integrationCustomField4 = integrationCustomField4;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField5(String integrationCustomField5) {
            detail.integrationCustomField5 = integrationCustomField5;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField6(String integrationCustomField6) {
            detail.integrationCustomField6 = integrationCustomField6;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField7(String integrationCustomField7) {
            detail.integrationCustomField7 = integrationCustomField7;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField8(String integrationCustomField8) {
            detail.integrationCustomField8 = integrationCustomField8;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField9(String integrationCustomField9) {
            detail.integrationCustomField9 = integrationCustomField9;
            return this;
        }

        public AdjustmentDetailBuilder setIntegrationCustomField10(String integrationCustomField10) {
            detail.integrationCustomField10 = integrationCustomField10;
            return this;
        }

        public AdjustmentDetail build() {
            // This returns the builder's single instance, not a fresh one. Every build() call
            // yields the same object, and setter calls after build() still change it. copyOf gives
            // an independent detail.
            return detail;
        }
    }
}
