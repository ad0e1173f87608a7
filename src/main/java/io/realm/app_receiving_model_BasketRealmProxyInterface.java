package io.realm;

// Field accessors of the Basket model (the interface Realm generates for its proxy).
public interface app_receiving_model_BasketRealmProxyInterface {
    /**
     * items is a raw RealmList; its element type is not fixed here.
     */
    String realmGet$ownerName();
    void realmSet$ownerId(String ownerId);
    String realmGet$ownerId();
    void realmSet$items(RealmList items);
    RealmList realmGet$items();
    void realmSet$ownerName(String ownerName);
}
