package io.realm;

import java.util.Date;

// Field accessors of the ReceiveSession model (the interface Realm generates for its proxy).
public interface b1 {
    /**
     * Only the setters' parameter names tie a method to a field. A getter's field cannot be read
     * from its name.
     */
    void B(String outletId);
    void H(Date createDate);
    Date J();
    Date N();
    void O(Long id);
    String P();
    Long a();
    void c(String uid);
    String d();
    String g();
    void h(String outletName);
    void j0(String description);
    void k0(RealmList items);
    String l0();
    RealmList m0();
    void n0(String terminalId);
    void o(String operator);
    void o0(RealmList documents);
    String p0();
    String q();
    void q0(String outletCode);
    RealmList r0();
    String s();
    void s0(String reference);
    Date t0();
    void u0(Date endDate);
    Date v0();
    String w0();
    void x(Date updateDate);
    void x0(Date startDate);
}
