/*
 * Models one receiving record: uid, outlet, timestamp and receiveDate are set by the four-argument
 * constructor, and the text fields code, label, reference, source, status, remark and comment are
 * filled later through setters. Every public getter and setter goes through the matching realmGet$
 * or realmSet$ method, so on a managed instance Realm's proxy subclass can serve the access from
 * the database. The plain field bodies matter only for unmanaged copies.
 */
package app.receiving.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_receiving_model_ReceivingRecordRealmProxyInterface;

import java.util.Date;

public class ReceivingRecord implements RealmModel, app_receiving_model_ReceivingRecordRealmProxyInterface {

    private String code;
    private String comment;
    private String label;
    private String outlet;
    private Date receiveDate;
    private String reference;
    private String remark;
    private String source;
    private String status;
    /**
     * A primitive long, so a record built with the no-argument constructor reads 0 here, while the
     * object fields read null.
     */
    private long timestamp;
    private String uid;

    /**
     * No-argument constructor kept for Realm. When the instance is a RealmObjectProxy it calls
     * realm$injectObjectContext() before any field is touched.
     */
    @Deprecated
    public ReceivingRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each setter writes one field. On a managed instance the write needs an open Realm write
     * transaction.
     */
    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setReference(String reference) {
        realmSet$reference(reference);
    }

    /**
     * Only timestamp, source and reference have plain getters; the other fields are read through
     * their realmGet$ methods.
     */
    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public String getSource() {
        return realmGet$source();
    }

    public String getReference() {
        return realmGet$reference();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    /**
     * Sets the proxy up first and then fills uid, outlet, timestamp and receiveDate through the
     * setters. With the setters called in the other order, a proxy instance would be written to
     * before realm$injectObjectContext() runs.
     */
    public ReceivingRecord(String uid, String outlet, long timestamp, Date receiveDate) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uid(uid);
        realmSet$outlet(outlet);
        realmSet$timestamp(timestamp);
        realmSet$receiveDate(receiveDate);
    }

    /**
     * These methods implement the generated proxy interface. Each one reads or writes exactly one
     * field, and nothing here validates or converts the value.
     */
    @Override
    public String realmGet$outlet() {
        return this.outlet;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$receiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$outlet(String outlet) {
        this.outlet = outlet;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public String realmGet$comment() {
        return this.comment;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public String realmGet$remark() {
        return this.remark;
    }

    @Override
    public String realmGet$source() {
        return this.source;
    }

    @Override
    public Date realmGet$receiveDate() {
        return this.receiveDate;
    }
}
