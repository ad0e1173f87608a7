/*
 * Models a stock request and its lines for Gson: source and target locations, issuer, status,
 * approval, total, cancellation details and a deleted flag. Three dates, issue, ETA and cancelled,
 * travel as text and are cached as transient Date values. Each date getter parses its text once
 * and caches the result, and each date setter writes the Date and its formatted text together. The
 * lines are TransferItem2 objects held in requestItems.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class StockRequest {
	@SerializedName ("id") private long stockRequestId;
	@SerializedName ("remark") private String remark;
	/**
	 * issueDate, etaDate and cancelledDate are the text forms of the three dates; no string
	 * getters exist, so callers see them only as Dates through the parsing getters.
	 */
	@SerializedName ("issueDate") private String issueDate;
	/**
	 * The JSON key is ETADate, with that capitalisation.
	 */
	@SerializedName ("ETADate") private String etaDate;
	@SerializedName ("fromLocation") private String fromLocation;
	@SerializedName ("toLocation") private String toLocation;
	@SerializedName ("issueBy") private String issueBy;
	@SerializedName ("status") private RequestStatus status;
	@SerializedName ("approveDocumentId") private long approveDocumentId;
	@SerializedName ("approvalStatus") private ApprovalRequest.ApprovalStatus approvalStatus;
	@SerializedName ("requestItems") private List<TransferItem2> requestItems;
	/**
	 * Stored as given; nothing here sums the request items into it.
	 */
	@SerializedName ("grantTotal") private double grantTotal;
	@SerializedName ("cancelledBy") private String cancelledBy;
	@SerializedName ("cancelledDate") private String cancelledDate;
	@SerializedName ("cancelledRemark") private String cancelledRemark;
	@SerializedName ("deleted") private boolean deleted;

	/**
	 * These transient caches are left out of JSON; each is null until its setter runs or a parse
	 * succeeds.
	 */
	private transient Date issueDateValue;
	private transient Date etaDateValue;
	private transient Date cancelledDateValue;

	public void setIssueBy (String issueBy) {
		this.issueBy = issueBy;
	}

	/**
	 * Writing the cache and the text together means getIssueDate afterwards returns this same Date
	 * without parsing; null clears both.
	 */
	public void setIssueDate (final Date issueDate) {
		this.issueDateValue = issueDate;
		if (issueDate == null) {
			this.issueDate = null;
		} else {
			this.issueDate = DateUtils.formatDate(issueDate);
		}
	}

	public void setRemark (String remark) {
		this.remark = remark;
	}

	/**
	 * Keeps the caller's list object rather than a copy, so later changes to that list show up in
	 * this request.
	 */
	public void setRequestItems (List<TransferItem2> requestItems) {
		this.requestItems = requestItems;
	}

	public void setStatus (RequestStatus status) {
		this.status = status;
	}

	public void setToLocation (String toLocation) {
		this.toLocation = toLocation;
	}

	public ApprovalRequest.ApprovalStatus getApprovalStatus () {
		return approvalStatus;
	}

	public long getApproveDocumentId () {
		return approveDocumentId;
	}

	public String getCancelledBy () {
		return cancelledBy;
	}

	/**
	 * A failed parse leaves the cache null, so each later call retries it; a successful parse is
	 * reused even if the cancelledDate text is replaced later.
	 */
	public Date getCancelledDate () {
		if (this.cancelledDateValue == null) {
			try {
				this.cancelledDateValue = DateUtils.parseDate(cancelledDate);
			} catch (ParseException | IllegalArgumentException exc) {
				this.cancelledDateValue = null;
			}
		}

		return cancelledDateValue;
	}

	public String getCancelledRemark () {
		return cancelledRemark;
	}

	/**
	 * Follows the same parse-and-cache path as getCancelledDate, applied to the etaDate text.
	 */
	public Date getEtaDate () {
		if (etaDateValue == null) {
			try {
				this.etaDateValue = DateUtils.parseDate(etaDate);
			} catch (ParseException | IllegalArgumentException exc) {
				this.etaDateValue = null;
			}
		}

		return etaDateValue;
	}

	public String getFromLocation () {
		return fromLocation;
	}

	public double getGrantTotal () {
		return grantTotal;
	}

	public long getStockRequestId () {
		return stockRequestId;
	}

	public String getIssueBy () {
		return issueBy;
	}

	/**
	 * Follows the same parse-and-cache path as getCancelledDate, applied to the issueDate text.
	 */
	public Date getIssueDate () {
		if (issueDateValue == null) {
			try {
				this.issueDateValue = DateUtils.parseDate(issueDate);

			} catch (ParseException | IllegalArgumentException exc) {
				this.issueDateValue = null;
			}
		}

		return issueDateValue;
	}

	public String getRemark () {
		return remark;
	}

	public List<TransferItem2> getRequestItems () {
		return requestItems;
	}

	public RequestStatus getStatus () {
		return status;
	}

	public String getToLocation () {
		return toLocation;
	}

	public boolean isDeleted () {
		return deleted;
	}

	public void setApprovalStatus (ApprovalRequest.ApprovalStatus approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public void setApproveDocumentId (long approveDocumentId) {
		this.approveDocumentId = approveDocumentId;
	}

	public void setCancelledBy (String cancelledBy) {
		this.cancelledBy = cancelledBy;
	}

	public void setCancelledDate (Date cancelledDate) {
		this.cancelledDateValue = cancelledDate;
		if (cancelledDate == null) {
			this.cancelledDate = null;
		} else {
			this.cancelledDate = DateUtils.formatDate(cancelledDate);
		}
	}

	public void setCancelledRemark (String cancelledRemark) {
		this.cancelledRemark = cancelledRemark;
	}

	public void setDeleted (boolean deleted) {
		this.deleted = deleted;
	}

	public void setEtaDate (Date etaDate) {
		this.etaDateValue = etaDate;
		if (etaDate == null) {
			this.etaDate = null;
		} else {
			this.etaDate = DateUtils.formatDate(etaDate);
		}
	}

	public void setFromLocation (String fromLocation) {
		this.fromLocation = fromLocation;
	}

	public void setGrantTotal (double grantTotal) {
		this.grantTotal = grantTotal;
	}

	public void setStockRequestId (long stockRequestId) {
		this.stockRequestId = stockRequestId;
	}

	/**
	 * Wire names are the capitalised words, so CANCELLED is sent as Cancelled; an unrecognised
	 * status decodes to null.
	 */
	public static enum RequestStatus{
		@SerializedName ("Saved") SAVED,
		@SerializedName ("Confirmed") CONFIRMED,
		@SerializedName ("Cancelled") CANCELLED;
	}
}
