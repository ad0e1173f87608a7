/*
 * Realm's generated proxy implements these pairs to read and write the nine stored fields, one
 * getter and one setter each.
 */
package io.realm;

/**
 * Accessor-only contract over String, long, double, int and boolean values, each read or written
 * singly.
 */
public interface app_profile_data_ProfileItemRealmProxyInterface {
    public String realmGet$code();
    public long realmGet$id();
    public void realmSet$id(long value);
    public void realmSet$deleted(boolean value);
    public boolean realmGet$deleted();
    public String realmGet$name();
    public long realmGet$profileId();
    public void realmSet$name(String value);
    public void realmSet$profileId(long value);
    public String realmGet$category();
    public void realmSet$description(String value);
    public void realmSet$price(double value);
    public void realmSet$code(String value);
    public double realmGet$price();
    /**
     * sequence is an int while the ids are long, so a value beyond the int range cannot pass
     * through this pair.
     */
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public void realmSet$category(String value);
    public String realmGet$description();
}
