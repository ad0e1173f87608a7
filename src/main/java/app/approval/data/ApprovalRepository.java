/*
 * Finds and deletes ApprovalEntity rows in the Realm passed in, which it shares with the caller
 * and closes in close().
 */
package app.approval.data;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ApprovalRepository {

    private final Realm realm;

    public ApprovalRepository(Realm realm) {
        this.realm = realm;
    }

    public void close (){
        if (realm != null) {
            realm.close();
        }
    }

    public ApprovalEntity findByUid(String uid) {
        // A null uid returns null without querying; otherwise the result is the first match or
        // null.
        if (uid == null) return null;
        RealmQuery<ApprovalEntity> query = realm.where(ApprovalEntity.class);
        query.equalTo("uid", uid);
        return query.findFirst();
    }

    public void deleteByUid(String uid){
        // The lookup runs inside the transaction so the object deleted is the one found in the
        // same write; an unknown uid commits an empty transaction.
        realm.beginTransaction();
        ApprovalEntity entity = findByUid(uid);
        if (entity != null) {
            entity.delete();
        }
        realm.commitTransaction();
    }

}
