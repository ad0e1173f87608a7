/*
 * Declares realmGet$ and realmSet$ accessors for a Realm model that owns a RealmList of
 * ApprovalDetail objects, besides String, Date and long fields. Through it, approvalUid and label
 * can only be set, and title and reference can only be read.
 */
package io.realm;

import app.approval.data.ApprovalDetail;

import java.util.Date;

public interface RealmListAccessor {
    public void realmSet$approvalUid(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public long realmGet$localId();
    public void realmSet$localId(long value);
    public void realmSet$uid(String value);
    public String realmGet$uid();
    public void realmSet$group(String value);
    public String realmGet$group();
    public long realmGet$syncVersion();
    public void realmSet$updatedDate(Date value);
    public Date realmGet$updatedDate();
    public String realmGet$title();
    public void realmSet$syncVersion(long value);
    public String realmGet$reference();
    public RealmList<ApprovalDetail> realmGet$items();
    public void realmSet$label(String value);
    public void realmSet$items(RealmList<ApprovalDetail> value);
}
