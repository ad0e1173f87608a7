/*
 * Accessor contract for a model with many scalar and date fields, a Basket reference and two
 * lists, one of ReceivingItem and one of ReceivingRecord. Boxed return types such as Double and
 * Long can yield null, while primitive ones such as double, int and long cannot.
 */
package io.realm;

import app.receiving.model.Basket;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;

import java.util.Date;

public interface z2 {
    double A();

    String A0();

    Date B();

    void B0(Date value);

    void C(Double value);

    void C0(String value);

    String D();

    void D0(boolean value);

    /**
     * Returns a boxed Double, so callers must handle null before unboxing; the methods returning
     * primitive double never return null.
     */
    Double E();

    void E0(Date value);

    Double F();

    void F0(String value);

    Double G();

    double G0();

    void H(int value);

    /**
     * Returns a live RealmList of ReceivingRecord entries; y0 replaces its content.
     */
    RealmList<ReceivingRecord> H0();

    void I(double value);

    void I0(int value);

    void J(String value);

    void J0(double value);

    boolean K();

    Date K0();

    String L();

    String L0();

    double M();

    void M0(String value);

    void N(Date value);

    String N0();

    void O(Long value);

    void O0(double value);

    Double P();

    String P0();

    void Q(Date value);

    Date Q0();

    void R(Double value);

    void R0(String value);

    Double S();

    boolean S0();

    void T(double value);

    void T0(Date value);

    void U(String value);

    void V(double value);

    void W(String value);

    void X(Double value);

    void Y(double value);

    Double Z();

    Long a();

    void a0(Double value);

    void b(String value);

    void b0(Double value);

    void c(String value);

    Double c0();

    String d();

    void d0(Double value);

    String e();

    void e0(int value);

    void f(Double value);

    String f0();

    Double g();

    Double g0();

    int h();

    void h0(Date value);

    String i();

    String i0();

    void j(String value);

    void j0(String value);

    long k();

    void k0(Double value);

    void l(String value);

    int l0();

    void m(long value);

    String m0();

    String n();

    double n0();

    void o(String value);

    void o0(RealmList<ReceivingItem> items);

    Long p();

    void p0(Double value);

    String q();

    void q0(boolean value);

    Double r();

    /**
     * Returns the ReceivingItem list, whose content o0 takes a replacement list for.
     */
    RealmList<ReceivingItem> r0();

    int s();

    void s0(Basket basket);

    void t(int value);

    double t0();

    Date u();

    void u0(Long value);

    void v(Double value);

    /**
     * Returns the Basket reference, which s0 sets; it is the only single-object reference in this
     * interface.
     */
    Basket v0();

    void w(String value);

    void w0(Date value);

    Date x();

    Date x0();

    double y();

    void y0(RealmList<ReceivingRecord> items);

    int z();

    Date z0();
}
