/*
 * Holds one brand's id, code, name and active flag as a Realm model object. Each field is read and
 * written through a realmGet$/realmSet$ pair of the proxy interface. The plain getters, the
 * setters and toString all go through those pairs rather than the fields, so they report the same
 * values that BrandRepository queries on.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.app_inventory_model_BrandRealmProxyInterface;

/**
 * Persisted brand record. The getName, getCode and set* methods below simply delegate to the app_inventory_model_BrandRealmProxyInterface
 * accessors.
 */
public class Brand implements RealmModel, app_inventory_model_BrandRealmProxyInterface {
    private long id;
    private String code;
    private String name;
    /**
     * Flag that BrandRepository.deleteMarked selects on.
     */
    private boolean active;

    public Brand() {
    }

    /**
     * Joins id, code, name and active with commas and no surrounding text; a null code or name
     * prints as the word null, e.g. 7,B01,null,true.
     */
    @Override
    public String toString() {
        return "" +
                "" + realmGet$id() + "," +
                "" + realmGet$code() + "," +
                "" + realmGet$name() + "," +
                "" + realmGet$active() +
                "";
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    /**
     * Goes through realmGet$name() rather than reading the field, so a caller sees the same value as the
     * interface accessor.
     */
    public String getName() {
        return realmGet$name();
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setActive(boolean active){
        realmSet$active(active);
    }

    public void setName(String name){
        realmSet$name(name);
    }

    public void setCode(String code){
        realmSet$code(code);
    }

    public void setId(long id){
        realmSet$id(id);
    }
}
