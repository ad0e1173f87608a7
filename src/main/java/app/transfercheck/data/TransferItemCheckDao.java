/*
 * Reads and writes transfer-check sessions and their item lines in one Realm, which is either
 * opened for an account or passed in. A line belongs to a session when its parentUid holds that
 * session's uid, and the delete methods match on that link. Each write method opens and commits
 * its own transaction, so none may run while a transaction is already open on this Realm. Realm
 * instances are confined to the thread that opened them, and returned objects stay usable only
 * until close().
 */
package app.transfercheck.data;

import app.common.LogTags;
import app.cache.session.Account;
import com.obtevia.xilnex.module.transferitemcheck.internal.RealmFactory;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

public class TransferItemCheckDao {
    private static final String TAG = LogTags.tag("TransferItemCheckDao");
    private final Realm realm;

    public TransferItemCheckDao(Account account) {
        this(RealmFactory.openRealm(account));
    }

    /**
     * close() also closes a Realm passed in here, so passing one in hands its lifetime to this
     * DAO.
     */
    public TransferItemCheckDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * The lines are deleted and committed first, then the session in a second transaction. The
     * pair is not atomic: if the second step fails, the lines are already gone.
     */
    public void deleteSessionAndItems(String sessionUid) {
        deleteItemsByParent(sessionUid);
        deleteSession(sessionUid);
    }

    public void deleteItemsByParent(String parentUid) {
        realm.beginTransaction();
        RealmQuery<TransferItemCheckItem> realmQuery = realm.where(TransferItemCheckItem.class);
        realmQuery.equalTo("parentUid", parentUid);
        RealmResults<TransferItemCheckItem> results = realmQuery.findAll();
        // With no matching lines the transaction is still opened and committed, just with nothing
        // deleted.
        if (results.size() > 0) {
            results.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }

    public void deleteSession(String sessionUid) {
        realm.beginTransaction();
        RealmQuery<TransferItemCheckSession> realmQuery = realm.where(TransferItemCheckSession.class);
        // uid is the session's primary key, so at most one row matches.
        realmQuery.equalTo("uid", sessionUid);
        RealmResults<TransferItemCheckSession> results = realmQuery.findAll();
        if (results.size() > 0) {
            results.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }

    public void close() {
        // The isClosed check turns a second close() into a no-op instead of an error.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Always filters on outletId; each date bound is optional, and with both null only the outlet
     * filter applies. The results are live and sorted by modifyDateTime, newest first, so the
     * session changed most recently comes first even when its dateTime is older.
     */
    public RealmResults<TransferItemCheckSession> findSessionsByOutlet(Date fromDate, Date toDate, String outletId) {
        RealmQuery<TransferItemCheckSession> query = realm.where(TransferItemCheckSession.class);

        // filter only by location
        query.equalTo("outletId", outletId);

        // date from...to
        if(fromDate != null && toDate != null) {
            // The group keeps both bounds together as one condition, and both are inclusive: a
            // session stamped exactly at fromDate or toDate is kept.
            query.beginGroup();
            query.greaterThanOrEqualTo("dateTime", fromDate);
            query.lessThanOrEqualTo("dateTime", toDate);
            query.endGroup();

            // only date from
        } else if(fromDate != null) {
            // With only one bound given, the range is left open on the other side.
            query.greaterThanOrEqualTo("dateTime", fromDate);

            // only date to
        } else if(toDate != null) {
            query.lessThanOrEqualTo("dateTime", toDate);
        }

        RealmResults<TransferItemCheckSession> results = query.findAll();
        return results.sort("modifyDateTime", Sort.DESCENDING);
    }

    public TransferItemCheckSession findSession(String uid) {
        // A null uid returns null without querying; otherwise findFirst gives null when no session
        // has that uid.
        if (uid == null) return null;
        RealmQuery<TransferItemCheckSession> realmQuery = realm.where(TransferItemCheckSession.class);
        realmQuery.equalTo("uid", uid);
        return realmQuery.findFirst();
    }

    public TransferItemCheckSession findById(String uid) {
        return findSession(uid);
    }

    public TransferItemCheckItem findItem(String uid) {
        if (uid == null) return null;
        RealmQuery<TransferItemCheckItem> realmQuery = realm.where(TransferItemCheckItem.class);
        realmQuery.equalTo("uid", uid);
        return realmQuery.findFirst();
    }

    public void saveItem(TransferItemCheckItem item) {
        realm.beginTransaction();
        // insertOrUpdate matches on the primary key uid, so saving a line whose uid already exists
        // replaces that row; the object passed in stays unmanaged.
        realm.insertOrUpdate(item);
        realm.commitTransaction();
    }

    public void saveSession(TransferItemCheckSession session) {
        realm.beginTransaction();
        realm.insertOrUpdate(session);
        realm.commitTransaction();
    }

    public Realm getRealm() {
        return realm;
    }
}
