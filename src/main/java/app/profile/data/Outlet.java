/*
 * Realm model that ties an outlet identifier to a profile id, with a deleted mark that
 * OutletRepository uses to purge rows. Each public setter forwards to its realmSet$ accessor and
 * reads go through the realmGet$ accessors, so a Realm proxy subclass that overrides those
 * accessors sees every read and write.
 */
package app.profile.data;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_profile_data_OutletRealmProxyInterface;

public class Outlet implements RealmModel, app_profile_data_OutletRealmProxyInterface {
    private long id;
    /**
     * Matched case-insensitively by OutletRepository.findByOutletId, which
     * ProfileSelectionFragment calls with the contact id.
     */
    private String outletId;
    private boolean deleted;
    private long profileId;

    public Outlet() {
        // Only a Realm proxy instance gets its object context here; an instance made with new
        // stays a plain, unmanaged object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$outletId() {
        return outletId;
    }

    public long realmGet$id() {
        return id;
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

    public long realmGet$profileId() {
        return profileId;
    }

    public void realmSet$outletId(String outletId) {
        this.outletId = outletId;
    }

    public void realmSet$profileId(long profileId) {
        this.profileId = profileId;
    }

    /**
     * getProfileId is the only public getter; the id, outletId and deleted fields are read only
     * through the realmGet$/realmSet$ methods.
     */
    public long getProfileId(){ return realmGet$profileId(); }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setOutletId(String outletId) {
        realmSet$outletId(outletId);
    }

    public void setProfileId(long profileId) {
        realmSet$profileId(profileId);
    }
}
