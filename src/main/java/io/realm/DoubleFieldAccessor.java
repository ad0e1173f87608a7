/*
 * Declares realmGet$ and realmSet$ accessors for a Realm model whose properties are mostly double
 * amounts, plus long identifiers, a boolean flag and String text. Not every property is paired:
 * total and weight have only getters here, while markup and discountValue have only setters, so
 * code using this interface can only read the former and only write the latter.
 */
package io.realm;

public interface DoubleFieldAccessor {
    public void realmSet$tax(double value);
    public double realmGet$tax();

    public void realmSet$discount(double value);
    public double realmGet$discount();

    public double realmGet$subtotal();
    public void realmSet$subtotal(double value);

    public void realmSet$shipping(double value);
    public double realmGet$shipping();

    public double realmGet$total();

    public double realmGet$unitPrice();
    public void realmSet$unitPrice(double value);

    public long realmGet$localId();
    public void realmSet$localId(long value);

    public double realmGet$weight();

    /**
     * Has no public modifier, but interface methods are implicitly public, so it is accessible
     * like the others.
     */
    boolean realmGet$active();
    public void realmSet$active(boolean value);

    public void realmSet$rowId(long value);

    public void realmSet$notes(String value);

    public long realmGet$rowId();

    public double realmGet$weightValue();
    public String realmGet$name();

    public void realmSet$weightValue(double value);

    public void realmSet$markup(double value);

    public void realmSet$name(String value);
    public void realmSet$remark(String value);

    public void realmSet$discountValue(double value);

    public void realmSet$taxRate(double value);

    public double realmGet$taxRate();

    public String realmGet$currency();

    public void realmSet$currency(String value);
    public String realmGet$barcode();

    public void realmSet$barcode(String value);

    public String realmGet$notes();
    public String realmGet$remark();
}
