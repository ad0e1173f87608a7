/*
 * Holds one getter and setter pair for each stored field of a receive document. The id is a boxed
 * Long that can be null, while totalCount and version are primitive longs that read 0 when unset.
 */
package io.realm;

import java.util.Date;

// Field accessors of the ReceiveDocument model (the interface Realm generates for its proxy).
public interface app_batch_model_ReceiveDocumentRealmProxyInterface {
    void realmSet$createDate(Date createDate);
    Date realmGet$updateDate();
    Date realmGet$createDate();
    void realmSet$id(Long id);
    String realmGet$label();
    void realmSet$label(String label);
    long realmGet$totalCount();
    void realmSet$totalCount(long totalCount);
    Long realmGet$id();
    void realmSet$uid(String uid);
    String realmGet$uid();
    long realmGet$version();
    void realmSet$version(long version);
    void realmSet$updateDate(Date updateDate);
}
