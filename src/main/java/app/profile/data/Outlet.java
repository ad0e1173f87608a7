package app.profile.data;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.l2;

/**
 * Realm model mapping an outlet, matched by its string outletId, to a profile id. One outlet can
 * appear on several rows, one per profile.
 */
public class Outlet implements RealmModel, l2 {
    private long id;
    private String outletId;
    private boolean deleted;
    private long profileId;

    public Outlet() {
        // Realm proxy setup runs only when the instance is a proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String g() {
        return outletId;
    }

    public long a() {
        return id;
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

    public long f() {
        return profileId;
    }

    public void h(String outletId) {
        this.outletId = outletId;
    }

    public void i(long profileId) {
        this.profileId = profileId;
    }

    /**
     * getProfileId is the only public getter; the id, outletId and deleted fields are read only
     * through the short-named methods.
     */
    public long getProfileId(){ return f(); }

    public void setDeleted(boolean deleted) {
        c(deleted);
    }

    public void setId(long id) {
        b(id);
    }

    public void setOutletId(String outletId) {
        h(outletId);
    }

    public void setProfileId(long profileId) {
        i(profileId);
    }
}
