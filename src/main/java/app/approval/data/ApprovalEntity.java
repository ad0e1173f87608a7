/*
 * Models a persisted approval that owns a list of ApprovalDetail rows, along with its sync
 * version, timestamp, expiry, note, status and group name. The no-arg constructor gives a new
 * object a random UUID uid and the current time in lastModified, but leaves details null. The
 * builder instead passes its values through the full constructor, and both the builder and that
 * constructor turn a null detail list into an empty RealmList. delete() removes the details and
 * then the approval, so it needs an open write transaction, such as the one
 * ApprovalRepository.deleteByUid opens.
 */
package app.approval.data;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.UUID;

@RealmClass
public class ApprovalEntity implements RealmModel {

    // Removes the details first, then this approval itself.
    public void delete() {
        // The list goes first because once deleteFromRealm(this) runs, this object is invalid and
        // its fields can no longer be read; the isValid check skips a list that is null or already
        // invalid.
        if (getDetails() != null && getDetails().isValid()) {
            getDetails().deleteAllFromRealm();
        }
        // Requires this to be a managed object, inside a write transaction.
        RealmObject.deleteFromRealm(this);
    }

    private String uid;
    private RealmList<ApprovalDetail> details;
    private long syncVersion;
    private long timestamp;
    private Date expiryDate;
    private String note;
    private String status;
    private String groupName;
    private Date lastModified;


    public ApprovalEntity() {
        this.uid = UUID.randomUUID().toString();
        this.lastModified = new Date();
    }

    /**
     * uid is required up front; any field left unset reaches the constructor as null or 0.
     */
    public static class ApprovalEntityBuilder {
        private String uid;
        private RealmList<ApprovalDetail> details;
        private long syncVersion;
        private long timestamp;
        private Date expiryDate;
        private String note;
        private String status;
        private String groupName;
        private Date lastModified;

        public ApprovalEntityBuilder(String uid) {
            this.uid = uid;
        }

        public ApprovalEntity build() {
            return new ApprovalEntity(uid, details, syncVersion,
                    timestamp, expiryDate, note , status, groupName,
                    lastModified);
        }

        public ApprovalEntityBuilder withDetails (RealmList<ApprovalDetail> details) {
            // A null argument becomes an empty list; if withDetails is never called the field
            // stays null, and the constructor then puts in an empty list.
            this.details = details == null ? new RealmList<>() : details;
            return this;
        }

        public ApprovalEntityBuilder withSyncVersion (long syncVersion) {
            this.syncVersion = syncVersion;
            return this;
        }

        public ApprovalEntityBuilder withTimestamp (long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ApprovalEntityBuilder withExpiryDate (Date expiryDate) {
            this.expiryDate = expiryDate;
            return this;
        }

        public ApprovalEntityBuilder withNote (String note) {
            this.note = note;
            return this;
        }

        public ApprovalEntityBuilder withStatus (String approvalStatus) {
            this.status = approvalStatus;
            return this;
        }

        public ApprovalEntityBuilder withGroupName (String groupName) {
            this.groupName = groupName;
            return this;
        }

        public ApprovalEntityBuilder withLastModified (Date lastModified) {
            this.lastModified = lastModified;
            return this;
        }
    }

    public ApprovalEntity(String uid, RealmList<ApprovalDetail> details, long syncVersion,
                          long timestamp, Date expiryDate, String note, String status, String groupName,
                          Date lastModified) {
        this.uid = uid;
        this.details = details;
        this.syncVersion = syncVersion;
        this.timestamp = timestamp;
        this.expiryDate = expiryDate;
        // Runs after the assignment above, so getDetails() never returns null for objects built
        // through this constructor.
        if (details == null) {
            this.details = new RealmList<>();
        }
        this.note = note;
        this.status = status;
        this.groupName = groupName;
        this.lastModified = lastModified;
    }

    public RealmList<ApprovalDetail> getDetails() {
        return details;
    }

    public long getSyncVersion() {
        return syncVersion;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUid() {
        return uid;
    }
}
