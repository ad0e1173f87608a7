package io.realm;

// Field accessors of the Outlet model (the interface Realm generates for its proxy).
public interface l2 {
    /**
     * Ties an outlet id, a string, to a profile id, a long, next to the record's own id.
     */
    String g();
    long a();
    void b(long id);
    void c(boolean deleted);
    boolean d();
    long f();
    void h(String outletId);
    void i(long profileId);
}
