/*
 * Holds one approval step's level, user group, criteria, value, status, and who performed it and
 * when, in the form Gson reads from and writes to JSON; each annotated field maps to the quoted
 * key, and transient fields are left out of the JSON. The performed time travels as a string.
 * getPerformedDateTimeValue parses it into a cached Date on demand, and setPerformedDateTime
 * writes both the Date and its formatted string so the two stay in step.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;

public class ApprovalDetail
{
    /**
     * A primitive long, so an absent "id" key leaves it 0, while the boxed approvalHeaderId below
     * stays null.
     */
    @SerializedName("id")
    private long approvalDetailId;

    @SerializedName("approvalHeaderId")
    private Long approvalHeaderId;

    /**
     * Reuses the request-level status enum, so the same "Pending", "Approved", "Rejected" and
     * "Cancelled" strings apply to each step.
     */
    @SerializedName("status")
    private ApprovalRequest.ApprovalStatus status;

    @SerializedName("approvalType")
    private ApprovalType approvalType;

    @SerializedName("level")
    private int level;

    @SerializedName("userGroup")
    private String userGroup;

    /**
     * Boxed, so a missing "value" key reads back as null rather than 0.0.
     */
    @SerializedName("value")
    private Double value;

    @SerializedName("criteria1")
    private String criteria1;

    @SerializedName("criteria2")
    private String criteria2;

    @SerializedName("criteria3")
    private String criteria3;

    @SerializedName("performBy")
    private String performBy;

    @SerializedName("performedDateTime")
    private String performedDateTime;
    /**
     * Cache for the parsed performedDateTime. Gson skips transient fields by default, so after
     * deserialization this stays null until the getter first runs.
     */
    private transient Date performedDateTimeValue;
	
    public Long getApprovalHeaderId() {
        return approvalHeaderId;
    }

    public ApprovalType getApprovalType() {
        return approvalType;
    }

    public String getCriteria1() {
        return criteria1;
    }

    public String getCriteria2() {
        return criteria2;
    }

    public String getCriteria3() {
        return criteria3;
    }

    public long getApprovalDetailId() {
        return approvalDetailId;
    }

    public int getLevel() {
        return level;
    }

    public String getPerformBy() {
        return performBy;
    }

    public Date getPerformedDateTimeValue()
    {
        // Null means either not yet parsed or a previous parse failed, so a string that failed
        // once is parsed again on every call.
        if (performedDateTimeValue == null)
        {
            try
            {

                performedDateTimeValue = DateUtils.parseDate(performedDateTime);
            }
            catch (ParseException e) {
                // A ParseException or IllegalArgumentException from DateUtils is swallowed, and
                // the method returns null instead of throwing.
                performedDateTimeValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                performedDateTimeValue = null;
            }
        }
        return performedDateTimeValue;
    }

    public ApprovalRequest.ApprovalStatus getStatus() {
        return status;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public Double getValue() {
        return value;
    }

    public void setApprovalHeaderId(Long approvalHeaderId) {
        this.approvalHeaderId = approvalHeaderId;
    }

    public void setApprovalType(ApprovalType approvalType) {
        this.approvalType = approvalType;
    }

    public void setCriteria1(String criteria1) {
        this.criteria1 = criteria1;
    }

    public void setCriteria2(String criteria2) {
        this.criteria2 = criteria2;
    }

    public void setCriteria3(String criteria3) {
        this.criteria3 = criteria3;
    }

    public void setApprovalDetailId(long approvalDetailId) {
        this.approvalDetailId = approvalDetailId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPerformBy(String performBy) {
        this.performBy = performBy;
    }

    public void setPerformedDateTime(Date performedDateTime) {
        // Caches the given Date directly, so the getter returns this same object without going
        // back through the string.
        this.performedDateTimeValue = performedDateTime;
        // A null Date clears the string too, so neither form keeps an older time.
        if(performedDateTime == null)
        {
            this.performedDateTime = null;
        }
        else
        {
            this.performedDateTime = DateUtils.formatDate(performedDateTime);
        }
    }

    public void setStatus(ApprovalRequest.ApprovalStatus status) {
        this.status = status;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * JSON strings "Compulsory" and "Optional" map to these constants; Gson yields null for any
     * other string.
     */
    public enum ApprovalType
    {
        @SerializedName("Compulsory")
        COMPULSORY,
        @SerializedName("Optional")
        OPTIONAL
    }
}
