/*
 * Declares a realmGet$ and realmSet$ pair for each of fifteen properties of a Realm model, so
 * these fields are read and written through methods. createdDate and updatedDate are
 * java.util.Date, amount is double, status is int, localId and syncVersion are long, and the rest
 * are String.
 */
package io.realm;

import java.util.Date;

public interface ApprovalDetailRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public double realmGet$amount();
    public void realmSet$status(int value);
    public String realmGet$approvalUid();
    public String realmGet$detailId();
    public String realmGet$title();
    public String realmGet$reference();
    public int realmGet$status();
    public void realmSet$label(String value);
    public void realmSet$category(String value);
    public void realmSet$amount(double value);
    /**
     * syncVersion and localId are primitive long, so neither can hold null.
     */
    public long realmGet$syncVersion();
    public void realmSet$title(String value);
    public Date realmGet$updatedDate();
    public void realmSet$updatedDate(Date value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public long realmGet$localId();
    public String realmGet$username();
    public void realmSet$localId(long value);
    public void realmSet$syncVersion(long value);
    public void realmSet$approvalUid(String value);
    public void realmSet$detailId(String value);
    public String realmGet$label();
    public void realmSet$username(String value);
    public String realmGet$category();
    public void realmSet$reference(String value);
}
