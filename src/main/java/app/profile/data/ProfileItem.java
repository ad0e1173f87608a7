package app.profile.data;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.j2;

/**
 * Realm model for an item inside a profile. profileId links it to its Profile, and sequence sets
 * its display order.
 */
public class ProfileItem implements RealmModel, j2 {
    private long id;
    private String name;
    private String description;
    private String code;
    private String category;
    private double price;
    private int sequence;
    private boolean deleted;
    private long profileId;

    public ProfileItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Values go through the short-named setters rather than straight to the fields, so a Realm
     * proxy subclass still sees each assignment. Setup of the proxy runs first.
     */
    public ProfileItem(long id, String name, String description, String code, String category, double price, int sequence, boolean deleted, long profileId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The order of these calls follows the parameter list; none of the setters depends on
        // another.
        b(id);
        g(name);
        k(description);
        m(code);
        q(category);
        l(price);
        p(sequence);
        c(deleted);
        i(profileId);
    }

    public String K() {
        return code;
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

    public String e() {
        return this.name;
    }

    public long f() {
        return profileId;
    }

    public void g(String name) {
        this.name = name;
    }

    public void i(long profileId) {
        this.profileId = profileId;
    }

    public String j() {
        return category;
    }

    public void k(String description) {
        this.description = description;
    }

    public void l(double price) {
        this.price = price;
    }

    public void m(String code) {
        this.code = code;
    }

    public double n() {
        return price;
    }

    public int o() {
        return sequence;
    }

    public void p(int sequence) {
        this.sequence = sequence;
    }

    public void q(String category) {
        this.category = category;
    }

    public String r() {
        return description;
    }

    // Setters and Getters
    public void setCategory(String category) {
        q(category);
    }

    public void setDeleted(boolean deleted) {
        c(deleted);
    }

    public void setDescription(String description) {
        k(description);
    }

    public void setId(long id) {
        b(id);
    }

    public void setProfileId(long profileId) {
        i(profileId);
    }

    public void setPrice(double price) {
        l(price);
    }

    public void setSequence(int sequence) {
        p(sequence);
    }

    public void setName(String name) {
        g(name);
    }

    public void setCode(String code) {
        m(code);
    }

    public String getCategory(){ return j(); }

    public String getDescription(){ return r(); }

    public long getId(){ return a(); }

    public long getProfileId(){ return f(); }

    public double getPrice(){ return n(); }

    public int getSequence(){ return o(); }

    public String getName(){ return e(); }

    public String getCode(){ return K(); }

    public boolean isDeleted(){ return d(); }


}
