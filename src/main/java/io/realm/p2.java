package io.realm;

import java.util.Date;

/**
 * Declares only abstract no-argument readers and one-argument void writers over String, double,
 * boolean, Date, long, Long and int values; the interface itself does not tie any reader to a
 * writer, so which ones pair up is left to implementations.
 */
public interface p2 {
    public String A();
    public String F();
    public String G();
    public void K(String value);
    public String L();
    public void P(String value);
    public void Q(double value);
    public void S(boolean value);
    public boolean U();
    public void V(Date value);
    public double W();
    public void X(String value);
    public String Y();
    public String Z();
    public void a0(String value);
    public void b0(String value);
    public void c(String value);
    public Date c0();
    public String d();
    public void d0(String value);
    /**
     * Takes a primitive long, so this writer can never receive null, unlike the boxed Long writer
     * i0.
     */
    public void e(long value);
    public String e0();
    public long f();
    public String f0();
    public String g();
    public double g0();
    public void h(String value);
    public void h0(double value);
    public void i(String value);
    /**
     * Takes a boxed Long, so callers may pass null here.
     */
    public void i0(Long value);
    public String j();
    public double j0();
    public void k(String value);
    public void k0(double value);
    public double l0();
    public void m(String value);
    public void m0(String value);
    public void n0(Date value);
    public String o0();
    public String p();
    public double p0();
    public void q0(double value);
    public String r();
    public Date r0();
    public void s0(double value);
    public void t(String value);
    public void t0(double value);
    public int u();
    public double u0();
    public String v();
    public double v0();
    public void w(int value);
    public void w0(double value);
    public void x(String value);
    /**
     * Returns a boxed Long, so callers must check for null before unboxing it into a long, or a
     * NullPointerException is thrown.
     */
    public Long y();
    public void z(String value);
}
