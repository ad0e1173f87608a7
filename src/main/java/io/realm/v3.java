package io.realm;

import java.util.Date;

// Field accessors of the Receipt model (the interface Realm generates for its proxy).
public interface v3 {
    /**
     * Four setters take raw RealmLists and all name their parameter list, so the types alone do
     * not tell them apart.
     */
    void B(String str);
    void C(long j);
    void D(String str);
    long E();
    void G(RealmList list);
    void H(String str);
    String I();
    String J();
    int N();
    RealmList O();
    void P(Date date);
    void Q(RealmList list);
    Date R();
    long a();
    void b(long j);
    void c(String str);
    String d();
    void e(String str);
    String f();
    String g();
    void h(String str);
    RealmList k();
    void n0(String str);
    void o(String str);
    String p0();
    String q();
    String s();
    void u(int i);
    RealmList v();
    void x(RealmList list);
}
