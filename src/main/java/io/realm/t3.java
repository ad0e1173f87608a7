package io.realm;

import java.util.Date;

// Field accessors of the ReceiptEntry model (the interface Realm generates for its proxy).
public interface t3 {
    /**
     * The parameter names here (str, j, d, z, i) do not name fields. Only the types tell the
     * setters apart: long, double, int, boolean, Date and String.
     */
    String A();
    void C(long j);
    void D(String str);
    long E();
    String F();
    String G();
    void H(String str);
    String I();
    String J();
    void K(String str);
    String L();
    void P(String str);
    void S(boolean z);
    boolean U();
    void V(Date date);
    String Z();
    long a();
    void a0(String str);
    void b(long j);
    void b0(String str);
    void c(String str);
    Date c0();
    String d();
    void d0(String str);
    void e(long j);
    String e0();
    long f();
    String f0();
    String g();
    void h(String str);
    void i(String str);
    String j();
    void k(String str);
    void l(double d);
    void m(String str);
    double n();
    void n0(Date date);
    int o();
    String p();
    void q(int i);
    String r();
    Date r0();
    void s(String str);
    void t(String str);
    int u();
    String v();
    void w(int i);
    void x(String str);
    String y();
    void z(String str);
}
