package io.realm;

/**
 * Every method here is abstract, so any class that implements this interface must supply all of
 * them.
 */
public interface p3 {
    public String N0();
    public long a();
    public void a1(String value);
    public void b(long value);
    public void c(String value);
    public String d();
    public void e(String value);
    public String f();
    public String g();
    public void h(String value);
    public void i(String value);
    public String j();
    public void l(double value);
    public double n();
    public void o(String value);
    public String q();
}
