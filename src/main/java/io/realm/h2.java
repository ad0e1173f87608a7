package io.realm;

// Field accessors of the ItemVariant model (the interface Realm generates for its proxy).
public interface h2 {
    /**
     * reorderLevel, unitCount and maxStock are boxed Longs, so each may be null. weight is a
     * primitive double.
     */
    long a();
    void b(long id);
    long f();
    void e(long itemId);
    Long h();
    void w(Long reorderLevel);
    String m();
    void k(String alternateId);
    String i();
    void j(String uniqueId);
    String s();
    void B(String size);
    String G();
    void K(String sku);
    String u();
    void r(String color);
    String q();
    void o(String matrixCode);
    Long g();
    void p(Long unitCount);
    double n();
    void l(double weight);
    Long v();
    void t(Long maxStock);
    boolean d();
    void c(boolean active);
}
