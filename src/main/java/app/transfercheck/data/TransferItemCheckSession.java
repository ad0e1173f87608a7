/*
 * Holds one transfer check session as a Realm object keyed by uid, with its item lines in a
 * RealmList and dates for when it starts, changes and closes. A session is made through the
 * Builder or the uid-only constructor, after which initDefaults fills any null status and dates.
 * When an account is current, initDefaults also writes the operator, outlet and device from it.
 * Several getters and setters use a field under another name, such as getReference returning
 * outletId, so the field each one touches is noted below.
 */
package app.transfercheck.data;

import app.util.DateUtils;
import app.common.LogTags;
import app.cache.session.Account;
import app.cache.session.SessionManager;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class TransferItemCheckSession implements RealmModel {

    private static final String TAG = LogTags.tag("TransferItemCheckSession");

    @PrimaryKey
    private String uid;
    private long version;
    /**
     * The DAO's findSessionsByOutlet filters its date range on this field; getUpdatedAt and
     * setUpdatedDate use it, and the Builder fills it from startedAt.
     */
    private Date dateTime;
    private RealmList<TransferItemCheckItem> items;
    private String operatorName;
    /**
     * findSessionsByOutlet matches this exactly, and getReference returns it.
     */
    private String outletId;
    private String status;
    private String deviceName;
    private String syncKey;
    private String customer;
    private String note;
    private Date createdAt;
    /**
     * findSessionsByOutlet sorts on this field, newest first; getClosedDate and setClosedDateTime
     * use it.
     */
    private Date modifyDateTime;

    public TransferItemCheckSession() {
    }

    public TransferItemCheckSession(String uid, long version, Date startedAt, RealmList<TransferItemCheckItem> items,
                                    String operatorName, String outletId, String status, String deviceName,
                                    String syncKey, String customer, String note) {
        this.uid = uid;
        this.version = version;
        this.dateTime = startedAt;
        // A null list becomes an empty one, so getTotalQuantity can iterate it.
        this.items = items == null ? new RealmList<>() : items;
        this.operatorName = operatorName;
        this.outletId = outletId;
        this.status = status;
        this.deviceName = deviceName;
        this.syncKey = syncKey;
        this.customer = customer;
        this.note = note;
        this.createdAt = new Date();
        // Shares the Date object with createdAt, so both hold the construction instant.
        this.modifyDateTime = this.createdAt;
    }

    /**
     * Leaves every date null and version at 0; initDefaults fills the dates.
     */
    public TransferItemCheckSession(String uid) {
        this.uid = uid;
        this.status = "NEW";
        this.items = new RealmList<>();
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return dateTime;
    }

    public long getVersionNo() {
        return version;
    }

    public RealmList<TransferItemCheckItem> getItems() {
        // Replaces a null list with an empty one on first use, so callers can add lines without a
        // null check.
        if (this.items == null) {
            this.items = new RealmList<TransferItemCheckItem>();
        }
        return items;
    }

    public Date getClosedDate() {
        return modifyDateTime;
    }

    /**
     * Returns operatorName, not status; getStatus and getReferenceText return status.
     */
    public String getStatusText() {
        return operatorName;
    }

    public String getReference() {
        return this.outletId;
    }

    public double getTotalQuantity() {
        // Adds up each line's quantity: lines of 2 and 3.5 give 5.5, and an empty list gives 0.
        double total = 0;
        for (TransferItemCheckItem item : this.items) {
            total += item.getQuantity();
        }
        return total;
    }

    /**
     * Returns deviceName.
     */
    public String getOperatorLabel() {
        return deviceName;
    }

    /**
     * Returns syncKey, which setReferenceValue writes.
     */
    public String getOutletLabel() {
        return syncKey;
    }

    public String getCustomerLabel() {
        return customer;
    }

    public String getSessionLabel() {
        return note;
    }

    public String getUidLabel() {
        return uid;
    }

    public void setStartedDate(Date startedDate) {
        this.createdAt = startedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.dateTime = updatedDate;
    }

    public void setClosedDateTime(Date closedDate) {
        this.modifyDateTime = closedDate;
    }

    public void setOperatorNameValue(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOutletIdValue(String outletId) {
        this.outletId = outletId;
    }

    public void setStatusValue(String statusValue) {
        this.status = statusValue;
    }

    public void setDeviceNameValue(String deviceNameValue) {
        this.deviceName = deviceNameValue;
    }

    public void setReferenceValue(String references) {
        this.syncKey = references;
    }

    public void setCustomerValue(String customer) {
        this.customer = customer;
    }

    public void setNoteValue(String note) {
        this.note = note;
    }

    /**
     * Fills only the null fields, except the three taken from the account. On a session that Realm
     * manages, it must run inside a write transaction.
     */
    public void initDefaults() {
        // getReferenceText returns status, so "NEW" is set only when status is null.
        if (getReferenceText() == null) {
            setStatusValue("NEW");
        }

        Date now = new Date();
        // dateTime defaults to DateUtils.startOfDay of the current time, while createdAt and
        // modifyDateTime get the exact current time.
        Date today = DateUtils.startOfDay(now);

        if (getUpdatedAt() == null) {
            setUpdatedDate(today);
        }

        // set now
        if (getCreatedAt() == null) {
            setStartedDate(now);
        }

        // set now
        if (getClosedDate() == null) {
            setClosedDateTime(now);
        }

        // With an account present, operator name, outlet id and device are overwritten even when
        // already set. outletId then becomes the contact's id, which findSessionsByOutlet filters
        // on.
        Account account = SessionManager.getInstance().getCurrentAccount();
        if (account != null) {
            setOperatorNameValue(account.getContact().getName());
            setOutletIdValue(account.getContact().getId());
            // Joins manufacturer and model with one space: X and Y give "X Y".
            setDeviceNameValue(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
        }
    }

    public String getReferenceText() {
        return status;
    }

    public String getStatus() {
        return status;
    }

    public static class Builder {
        private String uid;
        private long version;
        private Date startedAt;
        private RealmList<TransferItemCheckItem> items;
        private String operatorName;
        private String outletId;
        private String status;
        private String deviceName;
        private String syncKey;
        private String customer;
        private String note;
        private Date modifiedAt;

        public Builder(String uid) {
            this.uid = uid;
            // Status starts as "NEW" unless status or setStatus replaces it.
            this.status = "NEW";
            this.modifiedAt = new Date();
        }

        public TransferItemCheckSession build() {
            // version, syncKey, customer and note have no setter here, so build() passes 0 and
            // null for them. startedAt becomes the session's dateTime, and modifiedAt is not
            // passed on.
            return new TransferItemCheckSession(this.uid, this.version, this.startedAt, this.items, this.operatorName, this.outletId,
                    this.status, this.deviceName, this.syncKey, this.customer, this.note);
        }

        public Builder modifiedAt(Date modifiedAt) {
            this.modifiedAt = modifiedAt;
            return this;
        }

        public Builder startedAt(Date startedAt) {
            this.startedAt = startedAt;
            return this;
        }

        public Builder items(RealmList<TransferItemCheckItem> items) {
            this.items = items == null ? new RealmList<>() : items;
            return this;
        }

        public Builder operatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }

        public Builder outletId(String outletId) {
            this.outletId = outletId;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder deviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        // has no effect; the session's constructor sets this date itself
        public Builder closedAt(Date closedAt) {
            return this;
        }

        // has no effect, as closedAt: the session's constructor sets its creation date itself
        public Builder setCreatedDate(Date v) {
            return this;
        }

        /**
         * setTransferDate, setDocumentDate and startedAt all write startedAt, so the last call
         * wins.
         */
        public Builder setTransferDate(Date v) {
            this.startedAt = v;
            return this;
        }

        public Builder setDocumentDate(Date v) {
            this.startedAt = v;
            return this;
        }

        public Builder setUpdatedDate(Date v) {
            this.modifiedAt = v;
            return this;
        }

        public Builder setModifiedDate(Date v) {
            this.modifiedAt = v;
            return this;
        }

        public Builder setItems(RealmList<TransferItemCheckItem> v) {
            this.items = v == null ? new RealmList<>() : v;
            return this;
        }

        public Builder setOutletId(String v) {
            this.outletId = v;
            return this;
        }

        /**
         * Writes outletId, as setOutletId and outletId do.
         */
        public Builder setContactId(String v) {
            this.outletId = v;
            return this;
        }

        /**
         * setContactName, setOutletCode and operatorName all write operatorName.
         */
        public Builder setContactName(String v) {
            this.operatorName = v;
            return this;
        }

        public Builder setOutletCode(String v) {
            this.operatorName = v;
            return this;
        }

        public Builder setStatus(String v) {
            this.status = v;
            return this;
        }

        /**
         * Both created-by setters write deviceName, as deviceName(String) does.
         */
        public Builder setCreatedBy(String v) {
            this.deviceName = v;
            return this;
        }

        public Builder setCreatedByName(String v) {
            this.deviceName = v;
            return this;
        }
    }
}
