package io.realm;

import java.util.Date;

// Field accessors of the ReceiveDocument model (the interface Realm generates for its proxy).
public interface x0 {
    /**
     * id is a boxed Long and may be null. version and totalCount are primitive longs.
     */
    void H(Date createDate);
    Date J();
    Date N();
    void O(Long id);
    String Q();
    void R(String label);
    long T();
    void W(long totalCount);
    Long a();
    void c(String uid);
    String d();
    long p();
    void t(long version);
    void x(Date updateDate);
}
