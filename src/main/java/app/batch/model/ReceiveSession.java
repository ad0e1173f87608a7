package app.batch.model;

import app.common.LogTags;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.b1;
import io.realm.RealmObject;

import java.util.Date;

/**
 * A receive session that owns its items and documents; deleteWithChildren removes both lists
 * before removing the session itself.
 */
public class ReceiveSession implements RealmModel, b1 {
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
         * Both lists start empty rather than null, so the getters and totals can loop over them
         * without a null check.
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

        /**
         * A null list is replaced by an empty one, keeping the rule that the lists are never null.
         */
        public Builder items(RealmList<ReceiveItem> items) {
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

        public ReceiveSession build() {
            ReceiveSession session = withState(new ReceiveSession(uid, id, outletId, outletCode, outletName, terminalId, operator, items, documents, reference,
                    description, startDate, endDate));
            if (createDate != null) {
                session.H(createDate);
                session.x(createDate);
            }
            return session;
        }

        /**
         * Ignores its argument and changes nothing; use createDate() to set the date.
         */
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
        public Builder sessionId(Long sessionId) { return id(sessionId); }
        public Builder outlet(String outlet) { return outletCode(outlet); }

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
     * Matches the type label ignoring case, so "pack label" counts as a pack entry too.
     */
    public RealmList<ReceiveItem> getNonPackItems() {
        RealmList<ReceiveItem> nonPackItems = new RealmList<>();
        for (ReceiveItem item : (RealmList<ReceiveItem>) m0()) {
            // don't add pack label items
            if (!"Pack Label".equalsIgnoreCase(item.getTypeLabel())) nonPackItems.add(item);
        }
        return nonPackItems;
    }

    public RealmList<ReceiveItem> getPackItems() {
        RealmList<ReceiveItem> packItems = new RealmList<>();
        for (ReceiveItem item : (RealmList<ReceiveItem>) m0()) {
            // don't add non pack label items
            if ("Pack Label".equalsIgnoreCase(item.getTypeLabel())) packItems.add(item);
        }
        return packItems;
    }

    public ReceiveSession() {
    }

    public void setSessionStart(Date date) {
        x0(date);
    }

    /**
     * Clears the child lists first, and only when they exist and are valid, so that removing the
     * session does not leave orphan rows behind.
     */
    public void deleteWithChildren() {
        if (m0() != null && m0().isValid()) m0().deleteAllFromRealm();
        if (r0() != null && r0().isValid()) r0().deleteAllFromRealm();
        RealmObject.deleteFromRealm(this);
    }

    public Date getEndDate() {
        return v0();
    }

    public String getDescription() {
        return P();
    }

    public Date getStartDate() {
        return t0();
    }

    public String getReference() {
        return w0();
    }

    public String getOutletCode() {
        return l0();
    }

    public RealmList<ReceiveDocument> getDocuments() {
        return r0();
    }

    public Long getId() {
        return a();
    }

    public RealmList<ReceiveItem> getItems() {
        return m0();
    }

    public String getOutletName() {
        return g();
    }

    public String getTerminalId() {
        return p0();
    }

    public String getOperator() {
        return q();
    }

    public String getOutletId() {
        return s();
    }

    /**
     * Sums the prices of pack entries only. For example, packs priced 2.5 and 4.0 plus an item
     * code entry priced 1.0 give 6.5.
     */
    public double getPackLabelTotal() {
        double packItemsTotalPrice = 0;
        for (ReceiveItem item : (RealmList<ReceiveItem>) m0()) {
            if ("Pack Label".equalsIgnoreCase(item.getTypeLabel())) packItemsTotalPrice += item.getPrice();
        }

        return packItemsTotalPrice;
    }

    /**
     * Sums the prices of every item, both packs and item code entries; with the same three items
     * this gives 7.5.
     */
    public double getTotal() {
        double totalPrice = 0;
        for (ReceiveItem item : (RealmList<ReceiveItem>) m0()) {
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
        return l0();
    }

    public Date getCreateDate() {
        return N();
    }

    /** The session number ("# 12" in the listings): a draft's local id, then the server's. */
    public String getReferenceNo() {
        return a() == null ? null : String.valueOf(a());
    }

    public String getDocumentNo() {
        return getReferenceNo();
    }

    public Date getDate() {
        return N();
    }

    public Date getDocumentDate() {
        return N();
    }

    public String getDocumentType() {
        return type;
    }

    public String getUid() {
        return d();
    }

    public ReceiveSession(String uid, Long id, String outletId, String outletCode, String outletName,
                          String terminalId, String operator, RealmList<ReceiveItem> items,
                          RealmList<ReceiveDocument> documents, String reference, String description, Date startDate, Date endDate) {
        this.c(uid);
        this.O(id);
        this.B(outletId);
        this.q0(outletCode);
        this.h(outletName);
        this.n0(terminalId);
        this.o(operator);
        // Null lists become empty lists here too, so a session built directly never holds a null
        // list.
        this.k0(items == null ? new RealmList<ReceiveItem>() : items);
        this.o0(documents == null ? new RealmList<ReceiveDocument>() : documents);
        this.s0(reference);
        this.j0(description);
        this.x0(startDate);
        this.u0(endDate);
        // The session takes the current time, and the update date copies it; the builder then
        // applies any createDate given to it.
        this.H(new Date());
        this.x(N());
    }

    // Realm field accessors

    @Override
    public void B(String outletId) {
        this.outletId = outletId;
    }

    @Override
    public void H(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public Date J() {
        return this.updateDate;
    }

    @Override
    public Date N() {
        return this.createDate;
    }

    @Override
    public void O(Long id) {
        this.id = id;
    }

    @Override
    public String P() {
        return this.description;
    }

    @Override
    public Long a() {
        return this.id;
    }

    @Override
    public void c(String uid) {
        this.uid = uid;
    }

    @Override
    public String d() {
        return this.uid;
    }

    @Override
    public String g() {
        return this.outletName;
    }

    @Override
    public void h(String outletName) {
        this.outletName = outletName;
    }

    @Override
    public void j0(String description) {
        this.description = description;
    }

    @Override
    public void k0(RealmList items) {
        this.items = items;
    }

    @Override
    public String l0() {
        return this.outletCode;
    }

    @Override
    public RealmList m0() {
        return this.items;
    }

    @Override
    public void n0(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public void o(String operator) {
        this.operator = operator;
    }

    @Override
    public void o0(RealmList documents) {
        this.documents = documents;
    }

    @Override
    public String p0() {
        return this.terminalId;
    }

    @Override
    public String q() {
        return this.operator;
    }

    @Override
    public void q0(String outletCode) {
        this.outletCode = outletCode;
    }

    @Override
    public RealmList r0() {
        return this.documents;
    }

    @Override
    public String s() {
        return this.outletId;
    }

    @Override
    public void s0(String reference) {
        this.reference = reference;
    }

    @Override
    public Date t0() {
        return this.startDate;
    }

    @Override
    public void u0(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public Date v0() {
        return this.endDate;
    }

    @Override
    public String w0() {
        return this.reference;
    }

    @Override
    public void x(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public void x0(Date startDate) {
        this.startDate = startDate;
    }
}
