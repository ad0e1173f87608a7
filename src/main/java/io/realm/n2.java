package io.realm;

// Field accessors of the Profile model (the interface Realm generates for its proxy).
public interface n2 {
    /**
     * status is a plain string here, held beside two boolean flags, deleted and defaultFlag.
     */
    long a();
    void b(long id);
    void c(boolean deleted);
    boolean d();
    void e(String code);
    String f();
    String g();
    void h(String remarks);
    void i(boolean defaultFlag);
    String j();
    void k(String documentNo);
    boolean l();
    String l0();
    String m();
    void n(String name);
    void q0(String status);
}
