/*
 * Holds one receive session as a Realm object. The session has outlet and terminal details, dates,
 * a list of ReceiveItem lines, a list of ReceiveDocument records, and state such as type, status
 * and who created or confirmed it. The Builder runs the full constructor, copies its state fields
 * across, and then applies any create date it was given. Listing and total methods walk the items
 * list and split lines by the "Pack Label" type label that ReceiveItem sets. deleteWithChildren
 * removes both lists and then the session, and it needs an open write transaction, as in
 * ReceiveDao.deleteSession.
 */
package app.batch.model;

import app.common.LogTags;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.app_batch_model_ReceiveSessionRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

public class ReceiveSession implements RealmModel, app_batch_model_ReceiveSessionRealmProxyInterface {
    private String uid;
    private Long id;
    private String outletId;
    private String outletCode;
    private String outletName;
    private String terminalId;
    private String operator;
    private String reference;
    private Date createDate;
    private Date updateDate;
    private String description;
    private Date startDate;
    private Date endDate;

    /**
     * Realm lists of the session's lines and documents. The full constructor and the Builder
     * replace null with an empty list, so the loops below can iterate. An object made with the
     * no-argument constructor starts with both lists null.
     */
    private RealmList<ReceiveItem> items;
    private RealmList<ReceiveDocument> documents;
    // The session's own state, as its mappers and screens name it (type, status, who/when).
    private String type;
    private String status;
    private String createdBy;
    private String confirmedBy;
    private Date confirmDate;
    private String remark;

    static {
        LogTags.tag("QuateLorSession");
    }

    public static class Builder {
        private String uid;
        private Long id;
        private String outletId;
        private String outletCode;
        private String outletName;
        private String terminalId;
        private String operator;
        private RealmList<ReceiveItem> items;
        private RealmList<ReceiveDocument> documents;
        private String reference;
        private Date createDate;
        private String description;
        private Date startDate;
        private Date endDate;

        /**
         * Starts with empty item and document lists and a create date of now. The dates are
         * replaced in build only if createDate is later set to a non-null value.
         */
        public Builder(String uid) {
            this.uid = uid;
            this.createDate = new Date();
            this.documents = new RealmList<>();
            this.items = new RealmList<>();
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder outletId(String outletId) {
            this.outletId = outletId;
            return this;
        }

        public Builder outletCode(String outletCode) {
            this.outletCode = outletCode;
            return this;
        }

        public Builder outletName(String outletName) {
            this.outletName = outletName;
            return this;
        }

        public Builder terminalId(String terminalId) {
            this.terminalId = terminalId;
            return this;
        }

        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder items(RealmList<ReceiveItem> items) {
            // Passing null gives an empty list, so build never hands the constructor a null list
            // from here.
            this.items = items == null ? new RealmList<>() : items;
            return this;
        }

        public Builder documents(RealmList<ReceiveDocument> documents) {
            this.documents = documents == null ? new RealmList<>() : documents;
            return this;
        }

        public Builder reference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder createDate(Date createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        /**
         * Order matters here. The constructor first stamps now on both dates, then withState
         * copies the state fields, and then a non-null createDate overwrites both create and
         * update dates. For example, createDate(d) gives a session whose getCreateDate and update
         * date are both d, while createDate(null) keeps the constructor's time.
         */
        public ReceiveSession build() {
            ReceiveSession session = withState(new ReceiveSession(uid, id, outletId, outletCode, outletName, terminalId, operator, items, documents, reference,
                    description, startDate, endDate));
            if (createDate != null) {
                session.realmSet$createDate(createDate);
                session.realmSet$updateDate(createDate);
            }
            return session;
        }

        private String type;
        private String status;
        private String createdBy;
        private String confirmedBy;
        private Date confirmDate;
        private String remark;

        public Builder type(String type) { this.type = type; return this; }
        public Builder status(String status) { this.status = status; return this; }
        public Builder createdBy(String createdBy) { this.createdBy = createdBy; return this; }
        public Builder confirmedBy(String confirmedBy) { this.confirmedBy = confirmedBy; return this; }
        public Builder confirmDate(Date confirmDate) { this.confirmDate = confirmDate; return this; }
        public Builder remark(String remark) { this.remark = remark; return this; }
        /**
         * An alias for id. getReferenceNo later turns this value into text.
         */
        public Builder sessionId(Long sessionId) { return id(sessionId); }
        /**
         * An alias for outletCode, read back by both getOutlet and getOutletCode.
         */
        public Builder outlet(String outlet) { return outletCode(outlet); }

        /**
         * Copies the builder's type, status, createdBy, confirmedBy, confirmDate and remark onto
         * the given session and returns that same session.
         */
        private ReceiveSession withState(ReceiveSession session) {
            session.type = type;
            session.status = status;
            session.createdBy = createdBy;
            session.confirmedBy = confirmedBy;
            session.confirmDate = confirmDate;
            session.remark = remark;
            return session;
        }

        public Builder withDate(Date createDate) {
            return this;
        }
    }

    /**
     * Builds a new, unmanaged RealmList each call. A line whose type label is null counts as
     * non-pack, because equalsIgnoreCase(null) is false.
     */
    public RealmList<ReceiveItem> getNonPackItems() {
        RealmList<ReceiveItem> nonPackItems = new RealmList<>();
        // realmGet$items returns a raw RealmList, hence the cast. A null list from the no-argument
        // constructor would throw here.
        for (ReceiveItem item : (RealmList<ReceiveItem>) realmGet$items()) {
            // don't add pack label items
            if (!"Pack Label".equalsIgnoreCase(item.getTypeLabel())) nonPackItems.add(item);
        }
        return nonPackItems;
    }

    /**
     * The complement of getNonPackItems: each line lands in exactly one of the two lists.
     */
    public RealmList<ReceiveItem> getPackItems() {
        RealmList<ReceiveItem> packItems = new RealmList<>();
        for (ReceiveItem item : (RealmList<ReceiveItem>) realmGet$items()) {
            // don't add non pack label items
            if ("Pack Label".equalsIgnoreCase(item.getTypeLabel())) packItems.add(item);
        }
        return packItems;
    }

    public ReceiveSession() {
    }

    public void setSessionStart(Date date) {
        realmSet$startDate(date);
    }

    /**
     * Must run inside a write transaction. The child lists are cleared before the session is
     * deleted, because once the session itself is gone its lists can no longer be reached. isValid
     * skips lists that are already detached.
     */
    public void deleteWithChildren() {
        if (realmGet$items() != null && realmGet$items().isValid()) realmGet$items().deleteAllFromRealm();
        if (realmGet$documents() != null && realmGet$documents().isValid()) realmGet$documents().deleteAllFromRealm();
        RealmObject.deleteFromRealm(this);
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public String getReference() {
        return realmGet$reference();
    }

    public String getOutletCode() {
        return realmGet$outletCode();
    }

    public RealmList<ReceiveDocument> getDocuments() {
        return realmGet$documents();
    }

    public Long getId() {
        return realmGet$id();
    }

    public RealmList<ReceiveItem> getItems() {
        return realmGet$items();
    }

    public String getOutletName() {
        return realmGet$outletName();
    }

    public String getTerminalId() {
        return realmGet$terminalId();
    }

    public String getOperator() {
        return realmGet$operator();
    }

    public String getOutletId() {
        return realmGet$outletId();
    }

    /**
     * Adds up the price column, which is the quantity, of pack-label lines only. For example, a
     * pack line of 2.0 and an item-code line of 3.5 give 2.0. An empty list gives 0.
     */
    public double getPackLabelTotal() {
        double packItemsTotalPrice = 0;
        for (ReceiveItem item : (RealmList<ReceiveItem>) realmGet$items()) {
            if ("Pack Label".equalsIgnoreCase(item.getTypeLabel())) packItemsTotalPrice += item.getPrice();
        }

        return packItemsTotalPrice;
    }

    /**
     * Adds up the price column of every line regardless of type. For the same two lines it returns
     * 5.5.
     */
    public double getTotal() {
        double totalPrice = 0;
        for (ReceiveItem item : (RealmList<ReceiveItem>) realmGet$items()) {
            totalPrice += item.getPrice();
        }

        return totalPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getConfirmedBy() {
        return confirmedBy;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getOutlet() {
        return realmGet$outletCode();
    }

    public Date getCreateDate() {
        return realmGet$createDate();
    }

    /** The session number ("# 12" in the listings): a draft's local id, then the server's. */
    public String getReferenceNo() {
        // Converts the numeric id to text, so 42L becomes "42". A null id gives null, not the text
        // "null".
        return realmGet$id() == null ? null : String.valueOf(realmGet$id());
    }

    /**
     * The same value as getReferenceNo.
     */
    public String getDocumentNo() {
        return getReferenceNo();
    }

    /**
     * getDate, getDocumentDate and getCreateDate all return the create date column.
     */
    public Date getDate() {
        return realmGet$createDate();
    }

    public Date getDocumentDate() {
        return realmGet$createDate();
    }

    /**
     * Returns the same type field as getType.
     */
    public String getDocumentType() {
        return type;
    }

    public String getUid() {
        return realmGet$uid();
    }

    /**
     * Lists passed as null are replaced with empty ones. Every other argument is stored as given,
     * including nulls.
     */
    public ReceiveSession(String uid, Long id, String outletId, String outletCode, String outletName,
                          String terminalId, String operator, RealmList<ReceiveItem> items,
                          RealmList<ReceiveDocument> documents, String reference, String description, Date startDate, Date endDate) {
        this.realmSet$uid(uid);
        this.realmSet$id(id);
        this.realmSet$outletId(outletId);
        this.realmSet$outletCode(outletCode);
        this.realmSet$outletName(outletName);
        this.realmSet$terminalId(terminalId);
        this.realmSet$operator(operator);
        this.realmSet$items(items == null ? new RealmList<ReceiveItem>() : items);
        this.realmSet$documents(documents == null ? new RealmList<ReceiveDocument>() : documents);
        this.realmSet$reference(reference);
        this.realmSet$description(description);
        this.realmSet$startDate(startDate);
        this.realmSet$endDate(endDate);
        // The session takes the current time, and the update date copies it; the builder then
        // applies any createDate given to it.
        this.realmSet$createDate(new Date());
        this.realmSet$updateDate(realmGet$createDate());
    }

    // Realm field accessors

    @Override
    public void realmSet$outletId(String outletId) {
        this.outletId = outletId;
    }

    @Override
    public void realmSet$createDate(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public Date realmGet$updateDate() {
        return this.updateDate;
    }

    @Override
    public Date realmGet$createDate() {
        return this.createDate;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public Long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public String realmGet$outletName() {
        return this.outletName;
    }

    @Override
    public void realmSet$outletName(String outletName) {
        this.outletName = outletName;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Takes a raw RealmList. The typed getters cast it back when reading.
     */
    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public String realmGet$outletCode() {
        return this.outletCode;
    }

    @Override
    public RealmList realmGet$items() {
        return this.items;
    }

    @Override
    public void realmSet$terminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public void realmSet$operator(String operator) {
        this.operator = operator;
    }

    @Override
    public void realmSet$documents(RealmList documents) {
        this.documents = documents;
    }

    @Override
    public String realmGet$terminalId() {
        return this.terminalId;
    }

    @Override
    public String realmGet$operator() {
        return this.operator;
    }

    @Override
    public void realmSet$outletCode(String outletCode) {
        this.outletCode = outletCode;
    }

    @Override
    public RealmList realmGet$documents() {
        return this.documents;
    }

    @Override
    public String realmGet$outletId() {
        return this.outletId;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public Date realmGet$startDate() {
        return this.startDate;
    }

    @Override
    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public Date realmGet$endDate() {
        return this.endDate;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public void realmSet$updateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }
}
