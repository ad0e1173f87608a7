/*
 * Holds one document record of a receive session as a Realm object: a uid, an optional numeric id,
 * a label, a total count, a version, and create and update dates. A document is built either
 * through the Builder, which forwards to the full constructor, or through the no-argument
 * constructor. The full constructor stamps both dates with the same current instant. All reads and
 * writes go through the realmGet$/realmSet$ pairs, which a managed Realm object uses for its
 * columns.
 */
package app.batch.model;

import app.common.LogTags;

import io.realm.RealmModel;
import io.realm.app_batch_model_ReceiveDocumentRealmProxyInterface;

import java.util.Date;

public class ReceiveDocument implements RealmModel, app_batch_model_ReceiveDocumentRealmProxyInterface {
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
         * Only the uid is required. Unset values keep Java defaults: id and label stay null, and
         * totalCount and version stay 0.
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

        /**
         * Arguments are passed in the constructor's order (uid, id, totalCount, version, label),
         * which differs from the order of the builder's fields. Swapping totalCount and version
         * here would compile silently, because both are long.
         */
        public ReceiveDocument build() {
            return new ReceiveDocument(uid,id,totalCount,version,label);
        }
    }

    /**
     * updateDate is read back from createDate, so a fresh document starts with both dates holding
     * the same Date object.
     */
    public ReceiveDocument(String uid, Long id, long totalCount, long version, String label) {
        realmSet$uid(uid);
        realmSet$id(id);
        realmSet$totalCount(totalCount);
        realmSet$version(version);
        realmSet$label(label);
        realmSet$createDate(new Date());
        realmSet$updateDate(realmGet$createDate());
    }

    /**
     * Realm needs a public no-argument constructor to create objects itself. An object made this
     * way has null dates until they are set.
     */
    public ReceiveDocument() {
    }

    /**
     * Returns the version column under the name its callers use.
     */
    public long getVersionCode() {
        return realmGet$version();
    }

    public Long getId() {
        return realmGet$id();
    }

    public long getTotalCount() {
        return realmGet$totalCount();
    }

    // Realm field accessors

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
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public long realmGet$totalCount() {
        return totalCount;
    }

    @Override
    public void realmSet$totalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }

    @Override
    public void realmSet$updateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
