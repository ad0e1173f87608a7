package io.realm;

import java.util.Date;

// Field accessors of the ReceivingRecord model (the interface Realm generates for its proxy).
public interface t2 {
    /**
     * timestamp is a primitive long, kept apart from the receiveDate Date.
     */
    String A();
    void b(String label);
    void c(String uid);
    void f(String comment);
    String i0();
    void j0(String code);
    void l(String source);
    void m(Date receiveDate);
    void n(String remark);
    void o(String status);
    long p();
    void r(String reference);
    void t(long timestamp);
    void x(String outlet);
    String e();
    String d();
    String k();
    String s();
    String q();
    String u();
    String w();
    Date v();
}
