package io.realm;

// Field accessors of the Brand model (the interface Realm generates for its proxy).
public interface d1 {
    /**
     * The same short method name stands for different fields in other models' interfaces.
     */
    long a();
    void b(long id);
    String G();
    void K(String code);
    String M();
    void L(String name);
    void c(boolean active);
    boolean d();
}
