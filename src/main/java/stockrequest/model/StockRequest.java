/*
 * Holds one stock request's header values and its list of lines, with a setter for each stored
 * field, extra read-only getters that return the same fields under other names, a copy method and
 * a fluent builder. Getters and setters read and write the fields directly. ApprovalModelBuilder
 * instead fills a private instance that is never handed out: build() returns a copy. That copy
 * gives each line its own object through StockRequestItem.copy, so a built request does not share
 * line objects with the builder. After construction, copy or setRequestItems, the list of lines is
 * never null.
 */
package stockrequest.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A stock request as the screens hold it (the API's is app.stock.model.StockRequest; the
 * app.stockrequest.mapper classes convert between them). The status is the API's text ("SAVED",
 * "CONFIRMED", "CANCELLED", or "OPEN" when never saved); the approval status "Pending",
 * "Approved", "Rejected" or "Cancelled". Its lines are {@link #getItems()}.
 */
public class StockRequest {
    /**
     * Defaults to 0 until set; getId returns this same value.
     */
    private long stockRequestId;
    private long approveDocumentId;
    private String approvalStatus;
    private String cancelledBy;
    private Date cancelledDate;
    private String cancelledRemark;
    private boolean deleted;
    private Date etaDate;
    private String fromLocation;
    /**
     * Stored as given and never summed from the lines here; both getGrantTotal and getGrandTotal
     * return it.
     */
    private double grantTotal;
    private String issueBy;
    private Date issueDate;
    private String remark;
    /**
     * Starts as "OPEN" for a new request, but copy and both status setters overwrite it with
     * whatever they get, including null.
     */
    private String status = "OPEN";
    private String toLocation;
    private String transferNoteId;
    /**
     * getItems and getRequestItems both return this live list rather than a copy, so adding or
     * removing through either changes this request's lines.
     */
    private List<StockRequestItem> requestItems = new ArrayList<>();

    public StockRequest() {
    }

    public long getStockRequestId() {
        return stockRequestId;
    }

    public void setStockRequestId(long stockRequestId) {
        this.stockRequestId = stockRequestId;
    }

    public long getApproveDocumentId() {
        return approveDocumentId;
    }

    public void setApproveDocumentId(long approveDocumentId) {
        this.approveDocumentId = approveDocumentId;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(String cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public Date getCancelledDate() {
        return cancelledDate;
    }

    public void setCancelledDate(Date cancelledDate) {
        this.cancelledDate = cancelledDate;
    }

    public String getCancelledRemark() {
        return cancelledRemark;
    }

    public void setCancelledRemark(String cancelledRemark) {
        this.cancelledRemark = cancelledRemark;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public Date getEtaDate() {
        return etaDate;
    }

    public void setEtaDate(Date etaDate) {
        this.etaDate = etaDate;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public double getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(double grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getIssueBy() {
        return issueBy;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getTransferNoteId() {
        return transferNoteId;
    }

    public void setTransferNoteId(String transferNoteId) {
        this.transferNoteId = transferNoteId;
    }

    /**
     * From here down to getGrandTotal the getters only re-read fields above under other names: id,
     * request date, from outlet (two names), to outlet and grand total. None has a setter, so
     * change them through setStockRequestId, setIssueDate, setFromLocation, setToLocation or
     * setGrantTotal.
     */
    public long getId() {
        return stockRequestId;
    }

    public Date getRequestDate() {
        return issueDate;
    }

    public String getRequestFromOutlet() {
        return fromLocation;
    }

    public String getFromOutlet() {
        return fromLocation;
    }

    public String getToOutlet() {
        return toLocation;
    }

    public double getGrandTotal() {
        return grantTotal;
    }

    public List<StockRequestItem> getItems() {
        return requestItems;
    }

    public List<StockRequestItem> getRequestItems() {
        return requestItems;
    }

    public void setRequestItems(List<StockRequestItem> requestItems) {
        // Keeps the caller's list itself, so later changes to that list show up here. Null is
        // replaced by an empty list so getItems never returns null.
        this.requestItems = requestItems == null ? new ArrayList<StockRequestItem>() : requestItems;
    }

    /** A copy whose lines are copies too, so editing it leaves the original as it was. */
    public static StockRequest copy(StockRequest other) {
        // other must not be null, since the first field read would throw. Dates and strings are
        // assigned by reference, so both requests hold the same Date instances. Only the line
        // objects are new, which is why changing a copied line's quantity does not change the
        // original line.
        StockRequest request = new StockRequest();
        request.stockRequestId = other.stockRequestId;
        request.approveDocumentId = other.approveDocumentId;
        request.approvalStatus = other.approvalStatus;
        request.cancelledBy = other.cancelledBy;
        request.cancelledDate = other.cancelledDate;
        request.cancelledRemark = other.cancelledRemark;
        request.deleted = other.deleted;
        request.etaDate = other.etaDate;
        request.fromLocation = other.fromLocation;
        request.grantTotal = other.grantTotal;
        request.issueBy = other.issueBy;
        request.issueDate = other.issueDate;
        request.remark = other.remark;
        request.status = other.status;
        request.toLocation = other.toLocation;
        request.transferNoteId = other.transferNoteId;
        // Keeps the size and order of the lines: [a, null, b] becomes [copy of a, null, copy of
        // b]. Each copy is added to the new request's own empty list.
        for (StockRequestItem item : other.requestItems) {
            request.requestItems.add(item == null ? null : StockRequestItem.copy(item));
        }
        return request;
    }

    /**
     * Same result as copy, under a second name.
     */
    public static StockRequest copyOf(StockRequest other) {
        return copy(other);
    }

    /**
     * Any field not set through this builder keeps the default of a new StockRequest: status
     * "OPEN", no lines, ids 0. Each setter returns this so calls chain, and a later call for the
     * same field replaces an earlier one.
     */
    public static class ApprovalModelBuilder {
        private final StockRequest request = new StockRequest();

        public ApprovalModelBuilder(long stockRequestId) {
            request.stockRequestId = stockRequestId;
        }

        public StockRequest build() {
            // Returns a new copy on every call, so a builder can be changed and built again
            // without changing requests it already returned. Calling build twice in a row gives
            // two equal but separate requests.
            return StockRequest.copy(request);
        }

        public ApprovalModelBuilder setApproveDocumentId(long approveDocumentId) {
            request.approveDocumentId = approveDocumentId;
            return this;
        }

        public ApprovalModelBuilder setApprovalStatus(String approvalStatus) {
            request.approvalStatus = approvalStatus;
            return this;
        }

        public ApprovalModelBuilder setCancelledBy(String cancelledBy) {
            request.cancelledBy = cancelledBy;
            return this;
        }

        public ApprovalModelBuilder setCancelledDate(Date cancelledDate) {
            request.cancelledDate = cancelledDate;
            return this;
        }

        public ApprovalModelBuilder setCancelledRemark(String cancelledRemark) {
            request.cancelledRemark = cancelledRemark;
            return this;
        }

        public ApprovalModelBuilder setDeleted(boolean deleted) {
            request.deleted = deleted;
            return this;
        }

        public ApprovalModelBuilder setEtaDate(Date etaDate) {
            request.etaDate = etaDate;
            return this;
        }

        public ApprovalModelBuilder setFromLocation(String fromLocation) {
            request.fromLocation = fromLocation;
            return this;
        }

        public ApprovalModelBuilder setGrantTotal(double grantTotal) {
            request.grantTotal = grantTotal;
            return this;
        }

        public ApprovalModelBuilder setIssueBy(String issueBy) {
            request.issueBy = issueBy;
            return this;
        }

        public ApprovalModelBuilder setIssueDate(Date issueDate) {
            request.issueDate = issueDate;
            return this;
        }

        public ApprovalModelBuilder setRemark(String remark) {
            request.remark = remark;
            return this;
        }

        public ApprovalModelBuilder setStatus(String status) {
            request.status = status;
            return this;
        }

        public ApprovalModelBuilder setToLocation(String toLocation) {
            request.toLocation = toLocation;
            return this;
        }

        public ApprovalModelBuilder setRequestItems(List<StockRequestItem> requestItems) {
            // Goes through setRequestItems, so null becomes an empty list. The caller's list is
            // held until build, which copies its lines into the new request's own list.
            request.setRequestItems(requestItems);
            return this;
        }
    }
}
