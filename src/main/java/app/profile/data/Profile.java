/*
 * Holds one profile row as stored in Realm: its id, display fields, a status string that
 * ProfileRepository.findProfiles filters on as the document type, a default flag, and a deleted
 * mark that ProfileRepository.deleteMarkedProfiles purges. ProfileSelectionFragment copies managed
 * rows into new instances through the public get/set pairs.
 */
package app.profile.data;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_profile_data_ProfileRealmProxyInterface;

/**
 * Realm model for a profile. The realmGet$/realmSet$ accessors read and write the fields, and the get/set
 * pairs forward to them; deleted has a setter but no public getter.
 */
public class Profile implements RealmModel, app_profile_data_ProfileRealmProxyInterface {
    /**
     * Compared in ProfileRepository.findProfiles against the profile ids taken from outlet rows.
     */
    private long id;
    private String name;
    private String code;
    private String documentNo;
    private String remarks;
    /**
     * Read through isDefault and written through setDefault, whose names differ from the field's
     * name.
     */
    private boolean defaultFlag;
    /**
     * Holds a document type string such as "PurchaseOrder", which ProfileSelectionFragment maps
     * from the screen's type before querying.
     */
    private String status;
    /**
     * Rows with true are removed by deleteMarkedProfiles; the fragment's copies never set it, so
     * they keep false.
     */
    private boolean deleted;

    public Profile() {
        // Only a Realm proxy instance gets its object context here; instances built with new, such
        // as the fragment's copies, stay unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$deleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean realmGet$deleted() {
        return deleted;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public String realmGet$documentNo() {
        return documentNo;
    }

    public String realmGet$remarks() {
        return remarks;
    }

    public void realmSet$remarks(String remarks) {
        this.remarks = remarks;
    }

    public void realmSet$defaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$documentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public boolean realmGet$defaultFlag() {
        return defaultFlag;
    }

    public String realmGet$status() {
        return status;
    }

    public String realmGet$code() {
        return code;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    // Setters and Getters
    public void setId(long id) {
        realmSet$id(id);
    }

    public void setRemarks(String remarks) {
        realmSet$remarks(remarks);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDocumentNo(){ return realmGet$documentNo(); }

    public String getCode(){ return realmGet$code(); }

    public String getStatus(){ return realmGet$status(); }

    public long getId(){ return realmGet$id(); }

    public String getRemarks(){ return realmGet$remarks(); }

    public String getName(){ return realmGet$name(); }

    public boolean isDefault(){ return realmGet$defaultFlag(); }

    public void setDocumentNo(String documentNo) {
        realmSet$documentNo(documentNo);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * anDefault is stored in defaultFlag, which is the field isDefault reads back.
     */
    public void setDefault(boolean anDefault) {
        realmSet$defaultFlag(anDefault);
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public void setStatus(String status){ realmSet$status(status); }

}
