package io.realm;

// Field accessors of the StorageInfo model.
public interface z3 {
    void C(long value); // storageId

    void D(String value); // storageOutletId

    long E(); // storageId

    void H(String value); // storageName

    String I(); // storageOutletId

    String J(); // storageName

    void a(boolean value); // isFromSegment

    boolean b(); // isFromSegment

    void c(String value); // uid

    String d(); // uid

    void l(double value); // quantity

    double n(); // quantity
}
