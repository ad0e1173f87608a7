package app.inventory.model;

import io.realm.RealmModel;
import io.realm.f2;

import java.util.Date;

/**
 * Persisted tax code. It holds both a rate and an amount, and the shown code never relates the
 * two.
 */
public class TaxCode implements RealmModel, f2 {
    private long id;
    private String name;
    private Date effectiveDate;
    private double rate;
    private String type;
    private String code;
    private double amount;
    private boolean active;

    public TaxCode() {
    }

    /**
     * Fields are joined in this order: id, name, effectiveDate, rate, type, code, amount, active.
     */
    @Override
    public String toString() {
        return "" +
                "" + a() + "," +
                "" + l0() + "," +
                "" + e() + "," +
                "" + m() + "," +
                "" + g() + "," +
                "" + i() + "," +
                "" + l() + "," +
                "" + d() +
                "";
    }

    /**
     * Sets every field through the f2 setters in the same order as the parameters.
     */
    public TaxCode(long id, String name, Date effectiveDate, double rate, String type, String code, double amount, boolean active) {
        b(id);
        m0(name);
        h(effectiveDate);
        f(rate);
        k(type);
        j(code);
        n(amount);
        c(active);
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public void b(long id) {
        this.id = id;
    }

    @Override
    public Date e() {
        return effectiveDate;
    }

    @Override
    public void h(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @Override
    public double m() {
        return rate;
    }

    @Override
    public void f(double rate) {
        this.rate = rate;
    }

    @Override
    public String g() {
        return type;
    }

    @Override
    public void k(String type) {
        this.type = type;
    }

    @Override
    public String i() {
        return code;
    }

    @Override
    public void j(String code) {
        this.code = code;
    }

    @Override
    public double l() {
        return amount;
    }

    @Override
    public void n(double amount) {
        this.amount = amount;
    }

    @Override
    public boolean d() {
        return active;
    }

    @Override
    public void c(boolean active) {
        this.active = active;
    }

    @Override
    public String l0() {
        return name;
    }

    @Override
    public void m0(String name) {
        this.name = name;
    }
}
