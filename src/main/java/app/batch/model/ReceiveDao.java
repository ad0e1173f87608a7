package app.batch.model;

import android.text.TextUtils;

import app.pos.common.LogTags;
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
        LogTags.get("QuateLorDao");
    }

    public ReceiveDao(Account account) {
        this(BulkTransferRealmProvider.getRealm(account));
    }

    public ReceiveDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * Skips closing a null Realm or one whose v() check is true, so calling close twice does not
     * close it again.
     */
    public void close() {
        if (realm != null && !realm.v()) {
            realm.close();
        }
    }

    /**
     * A null uid returns null without running a query.
     */
    public ReceiveSession findSessionByUid(String uid) {
        if (uid == null) return null;
        RealmQuery<ReceiveSession> query = realm.d0(ReceiveSession.class);
        query.p("uid", uid);
        return query.z();
    }

    /**
     * Each filter is added only when given: an empty outletId or a null date leaves that side
     * open, and all filters given are joined with a() between them.
     */
    public RealmResults<ReceiveSession> querySessions(String outletId, Date from, Date to) {
        RealmQuery<ReceiveSession> query = realm.d0(ReceiveSession.class);
        if (!TextUtils.isEmpty(outletId)) {
            query.p("outletId", outletId);
        }
        if (from != null) {
            query.a();
            query.C("createDate", from);
        }
        if (to != null) {
            query.a();
            query.J("createDate", to);
        }
        return query.x();
    }

    /**
     * Opens and ends its own transaction, so it must not be called while a transaction is already
     * open.
     */
    public void insertSession(ReceiveSession s) {
        realm.beginTransaction();
        realm.Z(s);
        realm.h();
    }

    /**
     * Looks the session up inside the transaction, so the lookup and the delete of its children
     * happen in one write; an unknown uid still ends the transaction.
     */
    public void deleteSession(String uid) {
        realm.beginTransaction();
        ReceiveSession es = findSessionByUid(uid);
        if (es != null) {
            es.deleteWithChildren();
        }
        realm.h();
    }
}
