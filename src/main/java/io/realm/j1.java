/*
 * Declares accessors for one record: eight setter/getter pairs' worth of double methods, plus
 * methods taking or returning Date, String, long and boolean values. Implementations supply the
 * storage, and the interface itself enforces no order of calls.
 */
package io.realm;

import java.util.Date;

public interface j1 {
    public void A(double value);
    public double B();
    public double B0();
    public void C(double value);
    public double D();
    public double E();
    public void G0(double value);
    public Date H0();
    public void I(double value);
    public void I0(Date value);
    public void J0(Date value);
    public Date K0();
    public String L0();
    public void M(double value);
    public void M0(String value);
    public double O();
    public double T();
    public void V(double value);
    /**
     * The long accessors are a and f as getters and b and e as setters. Nothing here ties a setter
     * to a getter.
     */
    public long a();
    public void a0(double value);
    public void b(long value);
    public void c(boolean value);
    public double c0();
    public boolean d();
    public void e(long value);
    public long f();
    public double r0();
    public void v0(double value);
}
