package app.profile.data;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.n2;

/**
 * Realm model for a profile. The short-named accessors read and write the fields, and the get/set
 * pairs forward to them; deleted has a setter but no public getter.
 */
public class Profile implements RealmModel, n2 {
    private long id;
    private String name;
    private String code;
    private String documentNo;
    private String remarks;
    private boolean defaultFlag;
    private String status;
    private boolean deleted;

    public Profile() {
        // A Realm proxy subclass runs its own setup hook here; plain instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long a() {
        return this.id;
    }

    public void b(long id) {
        this.id = id;
    }

    public void c(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean d() {
        return deleted;
    }

    public void e(String code) {
        this.code = code;
    }

    public String f() {
        return documentNo;
    }

    public String g() {
        return remarks;
    }

    public void h(String remarks) {
        this.remarks = remarks;
    }

    public void i(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String j() {
        return name;
    }

    public void k(String documentNo) {
        this.documentNo = documentNo;
    }

    public boolean l() {
        return defaultFlag;
    }

    public String l0() {
        return status;
    }

    public String m() {
        return code;
    }

    public void n(String name) {
        this.name = name;
    }

    public void q0(String status) {
        this.status = status;
    }

    // Setters and Getters
    public void setId(long id) {
        b(id);
    }

    public void setRemarks(String remarks) {
        h(remarks);
    }

    public void setName(String name) {
        n(name);
    }

    public String getDocumentNo(){ return f(); }

    public String getCode(){ return m(); }

    public String getStatus(){ return l0(); }

    public long getId(){ return a(); }

    public String getRemarks(){ return g(); }

    public String getName(){ return j(); }

    public boolean isDefault(){ return l(); }

    public void setDocumentNo(String documentNo) {
        k(documentNo);
    }

    public void setCode(String code) {
        e(code);
    }

    public void setDefault(boolean anDefault) {
        i(anDefault);
    }

    public void setDeleted(boolean deleted) {
        c(deleted);
    }

    public void setStatus(String status){ q0(status); }

}
