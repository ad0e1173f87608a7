package io.realm;

import java.util.Date;

// Field accessors of the StockBatch model (the interface Realm generates for its proxy).
public interface h1 {
    /**
     * quantity is a double, so fractional quantities are kept. The three matrix fields are
     * strings.
     */
    long a();
    void b(long id);
    long f();
    void e(long itemId);
    String U();
    void S(String batchNo);
    double n();
    void l(double quantity);
    Date o();
    void q(Date expiryDate);
    String g();
    void h(String outletId);
    String j();
    void k(String matrixBarcode);
    String p();
    void i(String matrixX);
    String r();
    void m(String matrixY);
    boolean d();
    void c(boolean deleted);
}
