/*
 * Realm model for one entry of a profile: name, description, code, category, price, an int
 * sequence that ProfileItemRepository.findByProfileId sorts by, a deleted mark purged by
 * deleteMarkedItems, and the profileId linking it to a Profile. Every public getter and setter
 * forwards to the matching realmGet$/realmSet$ accessor. For a managed object, a Realm proxy
 * subclass that overrides those accessors handles storage, while an unmanaged instance uses the
 * plain fields. The full constructor builds an unmanaged item in one call.
 */
package app.profile.data;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_profile_data_ProfileItemRealmProxyInterface;

public class ProfileItem implements RealmModel, app_profile_data_ProfileItemRealmProxyInterface {
    private long id;
    private String name;
    private String description;
    private String code;
    private String category;
    /**
     * Stored as a double, so an amount such as 0.1 is kept as a binary approximation.
     */
    private double price;
    /**
     * Sort key for findByProfileId in ascending order: items with sequence 3, 1 and 2 come back as
     * 1, 2, 3.
     */
    private int sequence;
    private boolean deleted;
    /**
     * Refers to Profile.id and is matched exactly by findByProfileId.
     */
    private long profileId;

    public ProfileItem() {
        // A Realm proxy receives its object context here; an instance made with new skips this and
        // stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Values go through the realmSet$ setters rather than straight to the fields, so a Realm
     * proxy subclass still sees each assignment. Setup of the proxy runs first.
     */
    public ProfileItem(long id, String name, String description, String code, String category, double price, int sequence, boolean deleted, long profileId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$name(name);
        realmSet$description(description);
        realmSet$code(code);
        realmSet$category(category);
        realmSet$price(price);
        realmSet$sequence(sequence);
        realmSet$deleted(deleted);
        realmSet$profileId(profileId);
    }

    public String realmGet$code() {
        return code;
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

    public String realmGet$name() {
        return this.name;
    }

    public long realmGet$profileId() {
        return profileId;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$profileId(long profileId) {
        this.profileId = profileId;
    }

    public String realmGet$category() {
        return category;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$price(double price) {
        this.price = price;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public double realmGet$price() {
        return price;
    }

    public int realmGet$sequence() {
        return sequence;
    }

    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public String realmGet$description() {
        return description;
    }

    // Setters and Getters
    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setProfileId(long profileId) {
        realmSet$profileId(profileId);
    }

    public void setPrice(double price) {
        realmSet$price(price);
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getCategory(){ return realmGet$category(); }

    public String getDescription(){ return realmGet$description(); }

    public long getId(){ return realmGet$id(); }

    /**
     * Returns the id of the owning Profile, the same value findByProfileId filters on.
     */
    public long getProfileId(){ return realmGet$profileId(); }

    public double getPrice(){ return realmGet$price(); }

    /**
     * findByProfileId sorts on this value alone, so items with equal sequence get no further
     * ordering from it.
     */
    public int getSequence(){ return realmGet$sequence(); }

    public String getName(){ return realmGet$name(); }

    public String getCode(){ return realmGet$code(); }

    /**
     * The only public read of deleted; unlike Profile, this model exposes it.
     */
    public boolean isDeleted(){ return realmGet$deleted(); }


}
