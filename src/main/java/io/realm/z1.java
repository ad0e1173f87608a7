package io.realm;

import java.util.Date;

public interface z1 {
    long a();

    void b(long value);

    void c(boolean value);

    boolean d();

    void e(long value);

    long f();

    String g();

    void h(String value);

    long k();

    void l(boolean value);

    void m(long value);

    boolean n();

    void o(String value);

    Date p();

    String q();

    void r(double value);

    double s();

    void t(Date value);

    Date u();

    void v(Date value);
}
