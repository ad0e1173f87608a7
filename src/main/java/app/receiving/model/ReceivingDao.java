/*
 * Wraps one Realm, opened for an account through ReceivingRealmFactory or passed in directly, and
 * runs the queries and writes on ReceivingSession objects. Results from findAll, search and
 * findByUid are live Realm objects that stay usable only until close() runs on this Realm. save
 * and delete each begin and commit their own write transaction, so neither may be called while a
 * transaction is already open on the same Realm.
 */
package app.receiving.model;

import android.text.TextUtils;

import app.cache.session.Account;
import app.common.LogTags;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.List;

public class ReceivingDao {

    static {
        LogTags.tag("ReceivingDao");
    }

    private final Realm realm;

    public ReceivingDao(Account account) {
        this(ReceivingRealmFactory.openReceivingRealm(account));
    }

    public void close() {
        if (this.realm != null && !this.realm.isClosed()) {
            this.realm.close();
        }
    }

    public List<ReceivingSession> findAll() {
        return this.realm.where(ReceivingSession.class).findAll();
    }

    /**
     * Each filter is applied only when given: with an empty outlet and both dates null, every
     * session is returned. Both date bounds are inclusive.
     */
    public List<ReceivingSession> search(String outlet, Date from, Date to) {
        RealmQuery query = this.realm.where(ReceivingSession.class);
        if (!TextUtils.isEmpty(outlet)) {
            query.equalTo("documentNo", outlet);
        }
        if (from != null) {
            query.and();
            query.greaterThanOrEqualTo("receivedAt", from);
        }
        if (to != null) {
            query.and();
            query.lessThanOrEqualTo("receivedAt", to);
        }
        return query.findAll();
    }

    public ReceivingSession findByUid(String uid) {
        if (uid == null) {
            return null;
        }
        RealmQuery query = this.realm.where(ReceivingSession.class);
        query.equalTo("sessionUid", uid);
        return (ReceivingSession) query.findFirst();
    }

    public void save(ReceivingSession receivingSession) {
        this.realm.beginTransaction();
        this.realm.insertOrUpdate(receivingSession);
        this.realm.commitTransaction();
    }

    public void delete(String uid) {
        this.realm.beginTransaction();
        // The lookup runs inside the transaction, so a null or unknown uid finds nothing and an
        // empty transaction is committed.
        ReceivingSession session = findByUid(uid);
        if (session != null) {
            session.deleteAll();
        }
        this.realm.commitTransaction();
    }

    public ReceivingDao(Realm realm) {
        this.realm = realm;
    }
}
