/*
 * Holds one tax code as a Realm model object: name, effective date, rate, type, code, amount and
 * active flag. Fields are accessed only through realmGet$/realmSet$ pairs, and there are no plain
 * getters or setters. The full constructor is the only shortcut for filling one in.
 * TaxCodeRepository removes rows by the active flag.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.app_inventory_model_TaxCodeRealmProxyInterface;

import java.util.Date;

public class TaxCode implements RealmModel, app_inventory_model_TaxCodeRealmProxyInterface {
    private long id;
    private String name;
    private Date effectiveDate;
    /**
     * rate and amount are separate doubles with no range check, and nothing here derives one from
     * the other.
     */
    private double rate;
    private String type;
    private String code;
    private double amount;
    private boolean active;

    /**
     * Leaves every field at its Java default of 0, 0.0, false or null; Realm needs this
     * no-argument constructor to create instances.
     */
    public TaxCode() {
    }

    /**
     * Comma-joins the eight fields in declaration order, e.g. 1,Standard,null,6.0,P,S6,0.0,true.
     */
    @Override
    public String toString() {
        return "" +
                "" + realmGet$id() + "," +
                "" + realmGet$name() + "," +
                "" + realmGet$effectiveDate() + "," +
                "" + realmGet$rate() + "," +
                "" + realmGet$type() + "," +
                "" + realmGet$code() + "," +
                "" + realmGet$amount() + "," +
                "" + realmGet$active() +
                "";
    }

    /**
     * Sets every field through the app_inventory_model_TaxCodeRealmProxyInterface setters in the same order as the parameters.
     */
    public TaxCode(long id, String name, Date effectiveDate, double rate, String type, String code, double amount, boolean active) {
        realmSet$id(id);
        realmSet$name(name);
        realmSet$effectiveDate(effectiveDate);
        realmSet$rate(rate);
        realmSet$type(type);
        realmSet$code(code);
        realmSet$amount(amount);
        realmSet$active(active);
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
    public Date realmGet$effectiveDate() {
        return effectiveDate;
    }

    @Override
    public void realmSet$effectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @Override
    public double realmGet$rate() {
        return rate;
    }

    @Override
    public void realmSet$rate(double rate) {
        this.rate = rate;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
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
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
