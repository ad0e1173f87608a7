package io.realm;

// Field accessors of the BarcodeEntry model (the interface Realm generates for its proxy).
public interface f1 {
    /**
     * supplierId is a boxed Long and may be null, unlike the primitive ids.
     */
    long a();
    void b(long id);
    long f();
    void e(long categoryId);
    String j();
    void k(String sku);
    String d0();
    void e0(String barcode);
    Long f0();
    void g0(Long supplierId);
    String U();
    void S(String description);
    void c(boolean active);
    boolean d();
}
