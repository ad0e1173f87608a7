package io.realm;

// Field accessors of the ItemRecord model (the interface Realm generates for its proxy).
public interface v1 {
    /**
     * localId and remoteId are separate longs. The dimensions, price, tax and cost are doubles.
     */
    long a();
    void b(long localId);
    void c(boolean active);
    boolean d();
    double Q0();
    void i1(double height);
    double B();
    void C(double length);
    String d0();
    void e0(String name);
    double n();
    void l(double price);
    long f();
    void e(long remoteId);
    double h1();
    void k1(double weight);
    String i();
    void j(String code);
    String m();
    void k(String barcode);
    double b1();
    void j1(double tax);
    String o();
    void p(String description);
    String q();
    void r(String imageUrl);
    double E();
    void M(double width);
    void I(double volume);
    double D();
    void A(double depth);
    double O();
    double T();
    void V(double cost);
}
