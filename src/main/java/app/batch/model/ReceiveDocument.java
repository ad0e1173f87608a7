package app.batch.model;

import app.common.LogTags;

import io.realm.RealmModel;
import io.realm.x0;

import java.util.Date;

/**
 * A document attached to a receive session, keyed by uid.
 */
public class ReceiveDocument implements RealmModel, x0 {
    private String uid;
    private Long id;
    private String label;
    private long totalCount;
    private long version;
    private Date createDate;
    private Date updateDate;

    static {
        LogTags.tag("QuateLorDocument");
    }

    public static class Builder {
        private String uid;
        private Long id;
        private String label;
        private long totalCount;
        private long version;
        private Date createDate;

        /**
         * The builder stamps a create date, but build() does not pass it, so the constructor sets
         * its own date instead.
         */
        public Builder(String uid) {
            this.uid = uid;
            this.createDate = new Date();
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder totalCount(long totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder version(long version) {
            this.version = version;
            return this;
        }

        public ReceiveDocument build() {
            return new ReceiveDocument(uid,id,totalCount,version,label);
        }
    }

    /**
     * The update date is set from the create date, so a new document starts with both dates equal.
     */
    public ReceiveDocument(String uid, Long id, long totalCount, long version, String label) {
        c(uid);
        O(id);
        W(totalCount);
        t(version);
        R(label);
        H(new Date());
        x(N());
    }

    public ReceiveDocument() {
    }

    public long getVersionCode() {
        return p();
    }

    public Long getId() {
        return a();
    }

    public long getTotalCount() {
        return T();
    }

    // Realm field accessors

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
    public String Q() {
        return label;
    }

    @Override
    public void R(String label) {
        this.label = label;
    }

    @Override
    public long T() {
        return totalCount;
    }

    @Override
    public void W(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public Long a() {
        return id;
    }

    @Override
    public void c(String uid) {
        this.uid = uid;
    }

    @Override
    public String d() {
        return uid;
    }

    @Override
    public long p() {
        return version;
    }

    @Override
    public void t(long version) {
        this.version = version;
    }

    @Override
    public void x(Date updateDate) {
        this.updateDate = updateDate;
    }
}
