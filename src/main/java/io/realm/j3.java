package io.realm;

import java.util.Date;

/**
 * Accessor-only contract dominated by String and double values, with some Date, long, int and
 * boolean ones.
 */
public interface j3 {

	void A(double value);

	void A0(String value);

	double B();

	String B0();

	void C(double value);

	void C0(String value);

	double D();

	String D0();

	double D1();

	double E();

	void E0(String value);

	Date F();

	String F0();

	String G();

	void G0(String value);

	void H(Date value);

	void H0(String value);

	void I(double value);

	void I0(double value);

	Date J();

	String J0();

	void K(String value);

	String K0();

	/**
	 * This getter returns a boxed Double, unlike the primitive double getters, so it can return
	 * null; u() is the same.
	 */
	Double L();

	String L0();

	void M(double value);

	void M0(double value);

	Date N();

	String N0();

	double O();

	double O0();

	double P();

	double P0();

	void Q(double value);

	double Q0();

	String R();

	double R0();

	void S(String value);

	void S0(double value);

	void T(double value);

	String T0();

	String U();

	double U0();

	double V();

	void V0(double value);

	double W();

	double W0();

	void X(String value);

	double X0();

	String Y();

	double Y0();

	void Z(String value);

	String Z0();

	void a(double value);

	void a0(double value);

	void a1(String value);

	double b();

	double b0();

	/**
	 * This setter takes a boxed Double, so null is a possible argument here and for j0, unlike the
	 * primitive double setters.
	 */
	void b1(Double value);

	void c(String value);

	double c0();

	void c1(double value);

	String d();

	double d0();

	void d1(double value);

	void e(long value);

	void e0(double value);

	void e1(String value);

	long f();

	void f0(Date value);

	void f1(String value);

	String g();

	String g0();

	double g1();

	void h(String value);

	void h0(double value);

	void h1(double value);

	void i(String value);

	Date i0();

	void i1(boolean value);

	void j0(Double value);

	double j1();

	void k0(String value);

	void k1(double value);

	void l(String value);

	void l0(String value);

	void l1(double value);

	void m(String value);

	String m0();

	String n();

	String n0();

	void n1(int value);

	String o();

	void o1(double value);

	String p();

	void p0(String value);

	String q();

	String r();

	void r0(double value);

	void r1(double value);

	boolean s();

	long s0();

	void s1(double value);

	void t0(String value);

	Double u();

	void u0(String value);

	double v0();

	void w(String value);

	int w0();

	void w1(double value);

	void x(Date value);

	void x0(long value);

	String y();

	void y0(String value);

	void z(Date value);

	double z0();
	
}
