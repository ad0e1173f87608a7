/*
 * Models a stock take, adjustment or revaluation record that Gson maps to and from JSON. It holds
 * the record's status, outlet, reason, approval link, ten integration custom fields, and lists of
 * recorded, adjusted and invalid items. Each timestamp is kept twice: a string field that goes
 * over the wire and a transient Date cache. Date setters write both forms at once by formatting
 * through DateUtils, while Date getters fill the cache lazily by parsing the string and return
 * null when parsing fails.
 */
package app.stock.model;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class StockTake
{
    /**
     * Leaves every field at its default, including stockTakeId at 0 and all lists null; only the
     * long constructor can fix the id, because there is no id setter.
     */
    public StockTake()
    {
    }

    /**
     * The wire strings here are the upper-case constant names themselves, unlike the mixed-case
     * strings of the other status enums.
     */
    public enum StockTakeStatus
    {
        @SerializedName("SAVED")
        SAVED,
        @SerializedName("CONFIRMED")
        CONFIRMED,
        @SerializedName("COMPLETED")
        COMPLETED,
        @SerializedName("CANCELLED")
        CANCELLED,
        @SerializedName("POSTED")
        POSTED,
        @SerializedName("PENDING")
        PENDING
    }

    /**
     * Feeds the stockTakeType field; "StockAdjustment" is the same wire string used by
     * ApprovalDocumentType.STOCK_ADJUSTMENT.
     */
    public enum StockTakeType
    {
        @SerializedName("StockTake")
        STOCK_TAKE,
        @SerializedName("StockAdjustment")
        STOCK_ADJUSTMENT,
        @SerializedName("StockRevaluation")
        STOCK_REVALUATION
        
    }

    public String getOutletId() {
        return outletId;
    }

    public String getProgress() {
        return progress;
    }

    public String getReason() {
        return reason;
    }

    public List<StockTakeItem> getRecordItems() {
        return recordItems;
    }

    public String getRemarks() {
        return remarks;
    }

    public StockTakeStatus getStatus() {
        return status;
    }

    public StockTakeType getStockTakeType() {
        return stockTakeType;
    }

    public String getType() {
        return type;
    }

    public String getVerifiedBy()
    {
        return verifiedBy;
    }
    /**
     * Parses verifiedDateTime on the first call and caches it. A ParseException or
     * IllegalArgumentException yields null, and that null also makes the next call retry the
     * parse.
     */
    public Date getVerifiedDateTimeValue()
    {
        if (verifiedDateTimeValue == null)
        {
            try {
                verifiedDateTimeValue = DateUtils.parseDate(verifiedDateTime);
            } catch (ParseException e) {
                verifiedDateTimeValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                verifiedDateTimeValue = null;
            }
        }
        return verifiedDateTimeValue;
    }

    /**
     * Boxed, so null means the "isWastage" key was absent, as distinct from false.
     */
    public Boolean getWastage() {
        return wastage;
    }

    public void setAdjustItems(List<StockItem2> adjustItems) {
        this.adjustItems = adjustItems;
    }

    /**
     * Takes a value from the shared ApprovalRequest status enum; it is separate from the stock
     * take's own status field.
     */
    public void setApprovalStatus(ApprovalRequest.ApprovalStatus approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApproveDocumentId(long approveDocumentId) {
        this.approveDocumentId = approveDocumentId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConfirmedBy(String confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

    /**
     * Sets the cached Date and the formatted string together, so getConfirmedDateTimeValue returns
     * this exact Date and the JSON carries its text; a null clears both.
     */
    public void setConfirmedDateTimeValue(Date dateTimeValue) {
        this.confirmedDateTimeValue = dateTimeValue;
        if(dateTimeValue == null)
        {
            this.confirmedDateTime = null;
        }
        else
        {
            this.confirmedDateTime = DateUtils.formatDate(dateTimeValue);
        }
    }

    /**
     * The parameter shadows the string field, so this.dateTime is the wire string, while
     * dateTimeValue, written without this, is the cache.
     */
    public void setDateTime(Date dateTime) {
        dateTimeValue = dateTime;
        if(dateTime == null)
        {
            this.dateTime = null;
        }
        else
        {
            this.dateTime = DateUtils.formatDate(dateTime);
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setExternalRefId(String externalRefId) {
        this.externalRefId = externalRefId;
    }

    public void setIntegrationCustomField1(String integrationCustomField1) {
        this.integrationCustomField1 = integrationCustomField1;
    }

    public void setIntegrationCustomField10(String integrationCustomField10) {
        this.integrationCustomField10 = integrationCustomField10;
    }

    public void setIntegrationCustomField2(String integrationCustomField2) {
        this.integrationCustomField2 = integrationCustomField2;
    }

    public void setIntegrationCustomField3(String integrationCustomField3) {
        this.integrationCustomField3 = integrationCustomField3;
    }

    public void setIntegrationCustomField4(String integrationCustomField4) {
        this.integrationCustomField4 = integrationCustomField4;
    }

    public void setIntegrationCustomField5(String integrationCustomField5) {
        this.integrationCustomField5 = integrationCustomField5;
    }

    public void setIntegrationCustomField6(String integrationCustomField6) {
        this.integrationCustomField6 = integrationCustomField6;
    }

    /**
     * Returns the live list or null; nothing in this class creates a default list.
     */
    public List<StockItem2> getAdjustItems() {
        return adjustItems;
    }

    public void setIntegrationCustomField7(String integrationCustomField7) {
        this.integrationCustomField7 = integrationCustomField7;
    }

    public void setIntegrationCustomField8(String integrationCustomField8) {
        this.integrationCustomField8 = integrationCustomField8;
    }

    public ApprovalRequest.ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    public void setIntegrationCustomField9(String integrationCustomField9) {
        this.integrationCustomField9 = integrationCustomField9;
    }

    public long getApproveDocumentId() {
        return approveDocumentId;
    }

    public void setInvalidItems(List<SegmentItem2> invalidItems) {
        this.invalidItems = invalidItems;
    }

    public void setWastage(Boolean wastage) {
        this.wastage = wastage;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    /**
     * As with the other date setters, a null clears both the string and the cache, so the next
     * getIssueDateTimeValue call tries to parse the null string.
     */
    public void setIssueDateTime(Date issueDateTime) {
        this.issueDateTimeValue = issueDateTime;
        if(issueDateTime == null)
        {
            this.issueDateTime = null;
        }
        else
        {
            this.issueDateTime = DateUtils.formatDate(issueDateTime);
        }
    }

    public void setLastUpdateOnhandQuantity(String lastUpdateOnhandQuantity) {
        this.lastUpdateOnhandQuantity = lastUpdateOnhandQuantity;
    }

    public void setMgstTaxAmount(double mgstTaxAmount) {
        this.mgstTaxAmount = mgstTaxAmount;
    }

    public void setOutlet(String outlet) {
        this.outlet = outlet;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here.
     */
    public void setRecordItems(List<StockTakeItem> recordItems) {
        this.recordItems = recordItems;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(StockTakeStatus status) {
        this.status = status;
    }

    public void setStockTakeType(StockTakeType stockTakeType) {
        this.stockTakeType = stockTakeType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerifiedBy(String verifiedBy) {
        this.verifiedBy = verifiedBy;
    }

    /**
     * Keeps verifiedDateTime and its cache in step. Formatting goes through DateUtils.formatDate
     * while the getter uses DateUtils.parseDate, so the two must agree on a format for a value to
     * survive a JSON round trip.
     */
    public void setVerifiedDateTime(Date verifiedDateTime) {
        this.verifiedDateTimeValue = verifiedDateTime;
        if(verifiedDateTime == null)
        {
            this.verifiedDateTime = null;
        }
        else
        {
            this.verifiedDateTime = DateUtils.formatDate(verifiedDateTime);
        }
    }

    public String getIssueBy() {
        return issueBy;
    }

    /**
     * Returns the cached Date if setIssueDateTime ran first; otherwise it parses the issueDateTime
     * string that came from the JSON.
     */
    public Date getIssueDateTimeValue()
    {
        if (issueDateTimeValue == null)
        {
            try {
                issueDateTimeValue = DateUtils.parseDate(issueDateTime);
            } catch (ParseException e) {
                issueDateTimeValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                issueDateTimeValue = null;
            }
        }
        return issueDateTimeValue;
    }

    public String getLastUpdateOnhandQuantity() {
        return lastUpdateOnhandQuantity;
    }

    public double getMgstTaxAmount() {
        return mgstTaxAmount;
    }

    public String getOutlet() {
        return outlet;
    }

    /**
     * A primitive long, set only by the long constructor or by Gson from "id"; there is no setter.
     */
    @SerializedName("id")
    private long stockTakeId;

    @SerializedName("progress")
    private String progress;

    /**
     * A free-text type string, separate from the enum-typed stockTakeType below; the two travel
     * under different keys.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private StockTakeStatus status;
    @SerializedName("outlet")
    private String outlet;
    @SerializedName("outletId")
    private String outletId;
    @SerializedName("category")
    private String category;

    @SerializedName("dateTime")
    private String dateTime;
    /**
     * Transient cache for dateTime, filled by setDateTime or lazily by getDateTimeValue.
     */
    private transient Date dateTimeValue;

    public Date getDateTimeValue()
    {
        // Same lazy parse as the other date getters: a string that DateUtils rejects with a
        // ParseException or IllegalArgumentException gives null rather than an exception.
        if (dateTimeValue == null)
        {
            try {
                dateTimeValue = DateUtils.parseDate(dateTime);
            } catch (ParseException e) {
                dateTimeValue = null;
            }
            catch(IllegalArgumentException ex)
            {
                dateTimeValue = null;
            }
        }
        return dateTimeValue;
    }

    @SerializedName("reason")
    private String reason;
    @SerializedName("remarks")
    private String remarks;

    @SerializedName("issueDateTime")
    private String issueDateTime;
    private transient Date issueDateTimeValue;

    @SerializedName("verifiedDateTime")
    private String verifiedDateTime;
    private transient Date verifiedDateTimeValue;

    @SerializedName("verifiedBy")
    private String verifiedBy;
    @SerializedName("issueBy")
    private String issueBy;

    /**
     * The JSON key is spelled differently from the field name. Gson uses the annotation, so the
     * key text must match what the payload carries.
     */
    @SerializedName("lastUpdateOnhandQuatity")
    private String lastUpdateOnhandQuantity;
    @SerializedName("mgstTaxAmount")
    private double mgstTaxAmount;
    @SerializedName("externalRefId")
    private String externalRefId;
    /**
     * The fields integrationCustomField1 through integrationCustomField10 are plain strings passed
     * through unchanged in both directions.
     */
    @SerializedName("integrationCustomField1")
    private String integrationCustomField1;
    @SerializedName("integrationCustomField2")
    private String integrationCustomField2;
    @SerializedName("integrationCustomField3")
    private String integrationCustomField3;
    @SerializedName("integrationCustomField4")
    private String integrationCustomField4;
    @SerializedName("integrationCustomField5")
    private String integrationCustomField5;
    @SerializedName("integrationCustomField6")
    private String integrationCustomField6;
    @SerializedName("integrationCustomField7")
    private String integrationCustomField7;
    @SerializedName("integrationCustomField8")
    private String integrationCustomField8;
    @SerializedName("integrationCustomField9")
    private String integrationCustomField9;
    @SerializedName("integrationCustomField10")
    private String integrationCustomField10;
    @SerializedName("description")
    private String description;

    /**
     * Links this record to an approval; it is 0 when the key is missing because the field is
     * primitive.
     */
    @SerializedName("approveDocumentId")
    private long approveDocumentId;

    @SerializedName("approvalStatus")
    private ApprovalRequest.ApprovalStatus approvalStatus;

    /**
     * recordItems, adjustItems and invalidItems each hold a different element type, and all three
     * stay null until they are set or deserialized.
     */
    @SerializedName("recordItems")
    private List<StockTakeItem> recordItems;
    @SerializedName("adjustItems")
    private List<StockItem2> adjustItems;
    @SerializedName("invalidItems")
    private List<SegmentItem2> invalidItems;

    @SerializedName("isWastage") private Boolean wastage;

    @SerializedName("confirmedDateTime")
    private String confirmedDateTime;
    private transient Date confirmedDateTimeValue;
    @SerializedName("confirmedBy")
    private String confirmedBy;
    /**
     * Package-private rather than private, so other classes in app.stock.model can read and write
     * it directly without the setter.
     */
    @SerializedName("stockTakeType")
    StockTakeType stockTakeType;

    /**
     * Sets only the id; every other field keeps its default until it is set or deserialized.
     */
    public StockTake(long stockTakeId)
    {
        this.stockTakeId = stockTakeId;
    }

    public String getExternalRefId()
    {
        return externalRefId;
    }

    public long getStockTakeId()
    {
        return stockTakeId;
    }

    public String getIntegrationCustomField1()
    {
        return integrationCustomField1;
    }

    public String getIntegrationCustomField10()
    {
        return integrationCustomField10;
    }

    public String getIntegrationCustomField2()
    {
        return integrationCustomField2;
    }

    public String getIntegrationCustomField3()
    {
        return integrationCustomField3;
    }

    public String getIntegrationCustomField4()
    {
        return integrationCustomField4;
    }

    public String getIntegrationCustomField5()
    {
        return integrationCustomField5;
    }

    public String getIntegrationCustomField6()
    {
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

    public List<SegmentItem2> getInvalidItems() {
        return invalidItems;
    }

    public String getCategory()
    {
        return category;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    /**
     * Lazily parses confirmedDateTime, whether it was written by setConfirmedDateTimeValue or by
     * Gson, with the same null-on-failure rule as the other date getters.
     */
    public java.util.Date getConfirmedDateTimeValue() {
        if (confirmedDateTimeValue == null)
        {
            try {
                confirmedDateTimeValue = DateUtils.parseDate(confirmedDateTime);
            } catch (ParseException e) {
                confirmedDateTimeValue = null;
            } catch(IllegalArgumentException ex)
            {
                confirmedDateTimeValue = null;
            }
        }
        return confirmedDateTimeValue;
    }


}
