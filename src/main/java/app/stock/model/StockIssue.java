/*
 * Model of a stock issue document: outlet, issuer, date, remark, status, its segment items and any
 * invalid items, exchanged through Gson. The issue date is stored as JSON text and cached as a
 * transient Date, converted through DateUtils in both directions.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import app.util.DateUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class StockIssue {
	@SerializedName("id")
	private long recordId;

	@SerializedName("invalidItems")
	private List<SegmentItem2> invalidItems;

	@SerializedName("issueBy")
	private String issuedBy;

	@SerializedName("issueDate")
	private String issueDateText;

	@SerializedName("outlet")
	private String outletCode;

	@SerializedName("remark")
	private String remark;

	@SerializedName("segmentItems")
	private List<SegmentItem> segmentItems;

	@SerializedName("status")
	private IssueStatus status;

	/**
	 * Transient, so Gson skips it; only getIssueDateText and setIssueDate fill it.
	 */
	private transient Date issueDate;

	public StockIssue() {

	}

	public StockIssue(long recordId) {
		this.recordId = recordId;
	}

	public long getRecordId() {
		return recordId;
	}

	public List<SegmentItem2> getInvalidItems() {
		return invalidItems;
	}

	public String getIssuedBy() {
		return issuedBy;
	}

	public Date getIssueDateText() {
		// getIssueDateText returns the parsed Date, not the text. A failed parse leaves the cache
		// null and is retried on each call.
		if (null == issueDate) {
			try {
				issueDate = DateUtils.parseDate(issueDateText);

			} catch (ParseException ex) {
				issueDate = null;

			} catch (IllegalArgumentException ex) {
				issueDate = null;
			}
		}
		return issueDate;
	}

	public String getOutletCode() {
		return outletCode;
	}

	public String getRemark() {
		return remark;
	}

	public List<SegmentItem> getSegmentItems() {
		return segmentItems;
	}

	public IssueStatus getStatus() {
		return status;
	}

	public void setInvalidItems(List<SegmentItem2> invalidItems) {
		this.invalidItems = invalidItems;
	}

	public void setIssuedBy(String issuedBy) {
		this.issuedBy = issuedBy;
	}

	/**
	 * Sets the cache and rewrites the JSON text from it so both forms agree; null clears both.
	 */
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;

		if (null == issueDate) {
			this.issueDateText = null;

		} else {
			this.issueDateText = DateUtils.formatDate(issueDate);
		}
	}

	public void setOutletCode(String outletCode) {
		this.outletCode = outletCode;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSegmentItems(List<SegmentItem> segmentItems) {
		this.segmentItems = segmentItems;
	}

	public void setStatus(IssueStatus status) {
		this.status = status;
	}

	/**
	 * Gson matches Saved, Confirmed and Cancelled exactly; any other status text deserializes as
	 * null.
	 */
	public enum IssueStatus {
		@SerializedName("Saved")
		SAVED,

		@SerializedName("Confirmed")
		CONFIRMED,

		@SerializedName("Cancelled")
		CANCELLED,
	}
}
