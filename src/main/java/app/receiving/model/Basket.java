/*
 * Holds one owner's basket as a Realm model: an owner id, an owner name and a RealmList of
 * BasketLine rows. Every read and write goes through a realmGet$/realmSet$ pair, so a managed
 * proxy subclass that overrides those accessors supplies the stored values in place of these
 * fields.
 */
package app.receiving.model;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.app_receiving_model_BasketRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Basket implements RealmModel, app_receiving_model_BasketRealmProxyInterface {
    private String ownerId;
    private String ownerName;
    private RealmList<BasketLine> items;

    @Deprecated
    public Basket() {
        // a managed proxy subclass sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On an unmanaged basket this returns the field itself, so lines added to it go into the
     * basket; after the no-argument constructor it is null.
     */
    public RealmList<BasketLine> getItemList() {
        return realmGet$items();
    }

    public Basket(String ownerId, String ownerName) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ownerId(ownerId);
        realmSet$ownerName(ownerName);
        // Starting with an empty list gives getItemList something to return right after
        // construction.
        realmSet$items(new RealmList<>());
    }

    @Override
    public String realmGet$ownerName() {
        return ownerName;
    }

    @Override
    public void realmSet$ownerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$ownerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
