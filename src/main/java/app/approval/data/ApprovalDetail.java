/*
 * Holds one persisted line of an approval: the uid of the approval it belongs to, the user it is
 * assigned to, a status and group, and quantity and amount figures. Realm stores it with uid as
 * the key. The no-arg constructor creates an instance with a random UUID uid and the current time
 * in updatedDate. The nested builder instead collects values through chained calls and passes them
 * all to the full constructor. Outside the builder the fields are only read through getters, and
 * ApprovalValidator reads username, status, group and detailId to decide whether an account may
 * act.
 */
package app.approval.data;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

@RealmClass
public class ApprovalDetail implements RealmModel {

    /**
     * Realm keeps at most one stored object per uid value.
     */
    @PrimaryKey
    private String uid;
    /**
     * Copied in as given; nothing in this class checks that it matches an existing ApprovalEntity
     * uid.
     */
    private String approvalUid;
    private long detailId;
    private long syncVersion;
    private String title;
    private String reference;
    private String label;
    private String category;
    private int quantity;
    /**
     * ApprovalValidator compares this case-insensitively with the account username, both to limit
     * who may reject an approved approval and to find details the user has already decided.
     */
    private String username;
    /**
     * ApprovalValidator compares this case-insensitively with "Approved" and "Rejected"; any other
     * text counts as undecided there.
     */
    private String status;
    /**
     * A null or empty group makes ApprovalValidator skip its group-membership check for this
     * detail.
     */
    private String group;
    private double amount;
    private Date createdDate;
    private Date updatedDate;

    /**
     * All other fields keep their defaults: null for strings and createdDate, and 0 for numbers.
     */
    public ApprovalDetail() {
        this.uid = UUID.randomUUID().toString();
        this.updatedDate = new Date();
    }

    /**
     * Stores each argument unchanged, with no checks or defaults, so unlike the no-arg constructor
     * it generates neither a uid nor an updatedDate.
     */
    public ApprovalDetail(String uid, String approvalUid, long detailId, long syncVersion, String title, String reference,
                          String label, String category, int quantity,
                          String username, String status, String group, double amount, Date createdDate, Date updatedDate) {
        this.uid = uid;
        this.approvalUid = approvalUid;
        this.detailId = detailId;
        this.syncVersion = syncVersion;
        this.title = title;
        this.reference = reference;
        this.label = label;
        this.category = category;
        this.quantity = quantity;
        this.username = username;
        this.status = status;
        this.group = group;
        this.amount = amount;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
    }

    public long getSyncVersion() {
        return syncVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getReference() {
        return reference;
    }

    public String getLabel() {
        return label;
    }

    public String getCategory() {
        return category;
    }

    public long getDetailId() {
        return detailId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUsername() {
        return username;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getGroup() {
        return group;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Only uid is required; any field never set reaches build() as null or 0, and calling a
     * with-method twice keeps the last value. For example, new
     * ApprovalDetailBuilder("d1").withStatus("Approved").build() gives a detail with quantity 0,
     * amount 0.0 and null dates.
     */
    public static class ApprovalDetailBuilder {
        private String uid;
        private String approvalUid;
        private long detailId;
        private long syncVersion;
        private String title;
        private String reference;
        private String label;
        private String category;
        private int quantity;
        private String username;
        private String status;
        private String group;
        private double amount;
        private Date createdDate;
        private Date updatedDate;

        public ApprovalDetailBuilder(String uid) {
            this.uid = uid;
        }
        public ApprovalDetailBuilder withDetailId (long detailId) {
            this.detailId = detailId;
            return this;
        }

        public ApprovalDetailBuilder withTitle (String title) {
            this.title = title;
            return this;
        }

        public ApprovalDetailBuilder withReference (String reference) {
            this.reference = reference;
            return this;
        }

        public ApprovalDetailBuilder withLabel (String label) {
            this.label = label;
            return this;
        }

        public ApprovalDetailBuilder withCategory (String category) {
            this.category = category;
            return this;
        }

        public ApprovalDetailBuilder withSyncVersion (long syncVersion) {
            this.syncVersion = syncVersion;
            return this;
        }

        public ApprovalDetailBuilder withQuantity (int quantity) {
            this.quantity = quantity;
            return this;
        }

        public ApprovalDetailBuilder withUsername (String username) {
            this.username = username;
            return this;
        }

        public ApprovalDetailBuilder withCreatedDate (Date createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public ApprovalDetailBuilder withApprovalUid (String approvalUid) {
            this.approvalUid = approvalUid;
            return this;
        }

        public ApprovalDetailBuilder withStatus (String status) {
            this.status = status;
            return this;
        }

        public ApprovalDetailBuilder withUpdatedDate(Date updatedDate) {
            this.updatedDate = updatedDate;
            return this;
        }

        public ApprovalDetailBuilder withGroup (String group) {
            this.group = group;
            return this;
        }

        public ApprovalDetailBuilder withAmount (double amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Each call creates a new object from the current values, so two calls give two details
         * that share the same primary key uid.
         */
        public ApprovalDetail build() {
            return new ApprovalDetail(uid, approvalUid, detailId, syncVersion, title, reference, label, category,
                    quantity, username, status, group, amount,
                    createdDate, updatedDate);
        }
    }
}
