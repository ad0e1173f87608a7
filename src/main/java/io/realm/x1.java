package io.realm;

// Field accessors of the PackageItem model (the interface Realm generates for its proxy).
public interface x1 {
    /**
     * remoteId, packageId and localId are three separate long fields.
     */
    String A();
    void B(String name);
    long y();
    void C(long remoteId);
    String D();
    void J(String code);
    double E();
    void z(double price);
    long H();
    void F(long packageId);
    String I();
    void G(String title);
    double n();
    void l(double amount);
    String u1();
    void M0(String label);
    long a();
    void b(long localId);
    void c(boolean active);
    boolean d();
}
