package io.realm;

import java.util.Date;

// Field accessors of the StockBalance model (the interface Realm generates for its proxy).
public interface b2 {
    /**
     * The quantities are doubles, while id and itemId are primitive longs.
     */
    long a();
    void b(long id);
    double C0();
    void p0(double availableQuantity);
    double v0();
    long F0();
    void E0(long itemId);
    Date G0();
    void D0(Date updatedAt);
    double L();
    void l0(double restrictedQuantity);
    void r0(double onHandQuantity);
    void c(boolean deleted);
    boolean d();
}
