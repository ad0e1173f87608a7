/*
 * Models an approval request as Gson reads it from JSON: the document it covers, the document
 * type, the status, who raised it, when it was issued, and its list of ApprovalDetail steps. The
 * class has no setters, so its values come only from deserialization. The issue time is parsed
 * lazily from its string into a cached Date.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApprovalRequest
{
    /**
     * Also used by ApprovalDetail and by the approval status fields of PurchaseOrder and
     * StockTake; the quoted strings are the wire form.
     */
    public enum ApprovalStatus
    {
        @SerializedName("Pending")
        PENDING,
        @SerializedName("Approved")
        APPROVED,
        @SerializedName("Rejected")
        REJECTED,
        @SerializedName("Cancelled")
        CANCELLED
    }

    public enum ApprovalDocumentType
    {
        @SerializedName("PurchaseOrder")
        PURCHASE_ORDER,
        @SerializedName("StockRequest")
        STOCK_REQUEST,
        @SerializedName("StockAdjustment")
        STOCK_ADJUSTMENT
    }

    @SerializedName("id")
    private Long approvalRequestId;

    @SerializedName("documentId")
    private Long documentId;

    @SerializedName("type")
    private ApprovalDocumentType type;

    @SerializedName("status")
    private ApprovalStatus status;

    @SerializedName("requestBy")
    private String requestBy;

    @SerializedName("issueDateTime")
    private String issueDateTime;

    /**
     * Transient, so it never appears in the JSON and starts out null; getIssueDateTimeValue fills
     * it.
     */
    private transient Date issueDateTimeValue;

    @SerializedName("approvalDetails")
    private List<ApprovalDetail> approvalDetails;

    public ApprovalRequest()
    {
        // Starts empty, so callers can iterate without a null check when the JSON has no
        // "approvalDetails" key. The getter returns this live list, so changes made through it
        // alter this request.
        approvalDetails = new ArrayList<>();
    }

    public List<ApprovalDetail> getApprovalDetails() {
        return approvalDetails;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public Long getApprovalRequestId() {
        return approvalRequestId;
    }

    public Date getIssueDateTimeValue()
    {
        if (issueDateTimeValue == null)
        {
            try
            {
                // Returns null on a ParseException or IllegalArgumentException and leaves the
                // cache null, so the next call tries the parse again.
                issueDateTimeValue = DateUtils.parseDate(issueDateTime);
            }
            catch (ParseException e) {
                issueDateTimeValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                issueDateTimeValue = null;
            }
        }
        return issueDateTimeValue;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public ApprovalStatus getStatus() {
        return status;
    }

    public ApprovalDocumentType getType() {
        return type;
    }

}
