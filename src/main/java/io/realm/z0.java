package io.realm;

import java.util.Date;

public interface z0 {
    String F();

    String G();

    void H(Date value);

    Date J();

    void K(String value);

    String L();

    Date N();

    void O(Long value);

    void P(String value);

    String Q();

    void R(String value);

    void S(boolean value);

    long T();

    boolean U();

    void V(Date value);

    void W(long value);

    String Z();

    Long a();

    void a0(String value);

    void b0(String value);

    void c(String value);

    Date c0();

    String d();

    void d0(String value);

    void e(long value);

    String e0();

    long f();

    String f0();

    String g();

    String g0();

    void h(String value);

    String h0();

    void i(String value);

    void i0(String value);

    String j();

    void j0(String value);

    void k(String value);

    String k0();

    void l(double value);

    String l0();

    void m(String value);

    void m0(String value);

    double n();

    void n0(String value);

    Long o0();

    String p();

    void p0(Long value);

    String r();

    void t(String value);

    int u();

    String v();

    void w(int value);

    void x(Date value);

    void z(String value);
}
