/*
 * Declares a realmGet$ and realmSet$ pair for each of eight properties: double total and weight,
 * long localId, itemId and count, boolean flag, and String code and name.
 */
package io.realm;

public interface NumericFlagAccessor {
    public double realmGet$total();

    public long realmGet$localId();
    public void realmSet$total(double value);

    public void realmSet$flag(boolean value);
    public long realmGet$itemId();
    public void realmSet$localId(long value);

    public void realmSet$code(String value);

    public boolean realmGet$flag();

    public long realmGet$count();

    public void realmSet$itemId(long value);

    public String realmGet$code();

    public String realmGet$name();

    public double realmGet$weight();
    public void realmSet$name(String value);
    public void realmSet$count(long value);
    public void realmSet$weight(double value);
}
