package app.batch.model;

import android.text.TextUtils;

import app.common.LogTags;
import app.cache.session.Account;

import com.obtevia.xilnex.module.quatelor.internal.BulkTransferRealmProvider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

/**
 * Data access for receive sessions over one Realm; close it when done so the Realm is released.
 */
public class ReceiveDao {
    private final Realm realm;

    static {
        LogTags.tag("QuateLorDao");
    }

    public ReceiveDao(Account account) {
        this(BulkTransferRealmProvider.getRealm(account));
    }

    public ReceiveDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * Skips closing a null Realm or one whose isClosed() check is true, so calling close twice does not
     * close it again.
     */
    public void close() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * A null uid returns null without running a query.
     */
    public ReceiveSession findSessionByUid(String uid) {
        if (uid == null) return null;
        RealmQuery<ReceiveSession> query = realm.where(ReceiveSession.class);
        query.equalTo("uid", uid);
        return query.findFirst();
    }

    /**
     * Each filter is added only when given: an empty outletId or a null date leaves that side
     * open, and all filters given are joined with and() between them.
     */
    public RealmResults<ReceiveSession> querySessions(String outletId, Date from, Date to) {
        RealmQuery<ReceiveSession> query = realm.where(ReceiveSession.class);
        if (!TextUtils.isEmpty(outletId)) {
            query.equalTo("outletId", outletId);
        }
        if (from != null) {
            query.and();
            query.greaterThanOrEqualTo("createDate", from);
        }
        if (to != null) {
            query.and();
            query.lessThanOrEqualTo("createDate", to);
        }
        return query.findAll();
    }

    /**
     * Opens and ends its own transaction, so it must not be called while a transaction is already
     * open.
     */
    public void insertSession(ReceiveSession session) {
        realm.beginTransaction();
        realm.insertOrUpdate(session);
        realm.commitTransaction();
    }

    /**
     * Looks the session up inside the transaction, so the lookup and the delete of its children
     * happen in one write; an unknown uid still ends the transaction.
     */
    public void deleteSession(String uid) {
        realm.beginTransaction();
        ReceiveSession session = findSessionByUid(uid);
        if (session != null) {
            session.deleteWithChildren();
        }
        realm.commitTransaction();
    }
}
