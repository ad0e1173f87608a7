package io.realm;

import java.util.Date;

// Field accessors of the TaxCode model (the interface Realm generates for its proxy).
public interface f2 {
    /**
     * rate and amount are distinct double fields, and effectiveDate is a Date.
     */
    long a();
    void b(long id);
    Date e();
    void h(Date effectiveDate);
    double m();
    void f(double rate);
    String g();
    void k(String type);
    String i();
    void j(String code);
    double l();
    void n(double amount);
    boolean d();
    void c(boolean active);
    String l0();
    void m0(String name);
}
