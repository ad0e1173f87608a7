package io.realm;

/**
 * Accessor-only contract over String, long, double, int and boolean values, each read or written
 * singly.
 */
public interface j2 {
    public String K();
    public long a();
    public void b(long value);
    public void c(boolean value);
    public boolean d();
    public String e();
    public long f();
    public void g(String value);
    public void i(long value);
    public String j();
    public void k(String value);
    public void l(double value);
    public void m(String value);
    public double n();
    public int o();
    public void p(int value);
    public void q(String value);
    public String r();
}
