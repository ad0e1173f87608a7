/*
 * Wraps one Realm to find returns and items by uid, list returns by outlet and date range, and
 * insert or replace a return. The caller owns its lifetime: query results are live and tied to
 * this realm, so they must be used on the realm's thread and before close.
 */
package app.purchasereturn.data;

import android.text.TextUtils;

import app.cache.session.Account;

import com.obtevia.xilnex.module.purchasereturn.internal.PurchaseReturnRealmFactory;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

public class PurchaseReturnRepository {
    private final Realm realm;

    public PurchaseReturnRepository(Account session) {
        this(PurchaseReturnRealmFactory.getRealm(session));
    }

    public PurchaseReturnRepository(Realm realm) {
        this.realm = realm;
    }

    public void close() {
        if (realm != null) {
            realm.close();
        }
    }

    public PurchaseReturn findPurchaseReturnByUid(String uid) {
        // Returning early keeps a null argument from matching a stored row whose uid is null.
        if (uid == null) return null;
        RealmQuery<PurchaseReturn> query = realm.where(PurchaseReturn.class);
        query.equalTo("uid", uid);
        return query.findFirst();
    }

    public PurchaseReturnItem findItemByUid(String itemUid) {
        if (itemUid == null) return null;
        RealmQuery<PurchaseReturnItem> query = realm.where(PurchaseReturnItem.class);
        query.equalTo("uid", itemUid);
        return query.findFirst();
    }

    public RealmResults<PurchaseReturn> queryReturns(String outlet, Date startDate, Date endDate) {
        RealmQuery<PurchaseReturn> query = realm.where(PurchaseReturn.class);
        // A null or empty outlet adds no filter. The date range is half-open, so midnight of one
        // day up to midnight of the next selects that day alone.
        if (!TextUtils.isEmpty(outlet)) {
            query.equalTo("outlet", outlet);
        }
        if (startDate != null) {
            query.and();
            query.greaterThanOrEqualTo("returnDate", startDate);
        }
        if (endDate != null) {
            query.and();
            query.lessThan("returnDate", endDate);
        }
        return query.findAll();
    }

    public void saveReturn(PurchaseReturn purchaseReturn) {
        // beginTransaction throws if this realm is already in a transaction. The copy then inserts
        // or replaces the row with the same uid.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(purchaseReturn);
        realm.commitTransaction();
    }

    public Realm getRealm() {
        return realm;
    }
}
