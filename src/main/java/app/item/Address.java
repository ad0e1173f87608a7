package app.item;

/**
 * Where a matrix item sits in its matrix: the matrix code and the two variant values.
 */
public interface Address {

    /**
     * ItemDetails stores this as the matrix code, and AddressValidator checks only this value.
     */
    String getLine1();

    String getCity();

    String getZip();
}
