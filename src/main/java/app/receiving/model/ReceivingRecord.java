package app.receiving.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.t2;

import java.util.Date;

/**
 * Realm model whose public accessors go through the interface methods instead of the fields. The
 * fields are read and written only by those overrides.
 */
public class ReceivingRecord implements RealmModel, t2 {

    private String code;
    private String comment;
    private String label;
    private String outlet;
    private Date receiveDate;
    private String reference;
    private String remark;
    private String source;
    private String status;
    private long timestamp;
    private String uid;

    /**
     * No-argument constructor kept for Realm. When the instance is a RealmObjectProxy it calls
     * V2() before any field is touched.
     */
    @Deprecated
    public ReceivingRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setCode(String code) {
        j0(code);
    }

    public void setLabel(String label) {
        b(label);
    }

    public void setReference(String reference) {
        r(reference);
    }

    public long getTimestamp() {
        return p();
    }

    public String getSource() {
        return w();
    }

    public String getReference() {
        return s();
    }

    public void setSource(String source) {
        l(source);
    }

    public void setStatus(String status) {
        o(status);
    }

    public void setRemark(String remark) {
        n(remark);
    }

    public void setComment(String comment) {
        f(comment);
    }

    /**
     * Sets the proxy up first and then fills uid, outlet, timestamp and receiveDate through the
     * setters. With the setters called in the other order, a proxy instance would be written to
     * before V2() runs.
     */
    public ReceivingRecord(String uid, String outlet, long timestamp, Date receiveDate) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        c(uid);
        x(outlet);
        t(timestamp);
        m(receiveDate);
    }

    /**
     * Returns the outlet field.
     */
    @Override
    public String A() {
        return this.outlet;
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public void c(String uid) {
        this.uid = uid;
    }

    @Override
    public void f(String comment) {
        this.comment = comment;
    }

    @Override
    public String i0() {
        return this.code;
    }

    @Override
    public void j0(String code) {
        this.code = code;
    }

    @Override
    public void l(String source) {
        this.source = source;
    }

    @Override
    public void m(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    @Override
    public void n(String remark) {
        this.remark = remark;
    }

    @Override
    public void o(String status) {
        this.status = status;
    }

    /**
     * Returns the timestamp. It is a primitive, so it is 0 when never set.
     */
    @Override
    public long p() {
        return this.timestamp;
    }

    @Override
    public void r(String reference) {
        this.reference = reference;
    }

    @Override
    public void t(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void x(String outlet) {
        this.outlet = outlet;
    }

    /**
     * Returns the label field.
     */
    @Override
    public String e() {
        return this.label;
    }

    /**
     * Returns the uid field.
     */
    @Override
    public String d() {
        return this.uid;
    }

    @Override
    public String k() {
        return this.comment;
    }

    @Override
    public String s() {
        return this.reference;
    }

    @Override
    public String q() {
        return this.status;
    }

    @Override
    public String u() {
        return this.remark;
    }

    @Override
    public String w() {
        return this.source;
    }

    /**
     * Returns the receiveDate field, which can be null.
     */
    @Override
    public Date v() {
        return this.receiveDate;
    }
}
