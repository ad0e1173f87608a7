/*
 * Keeps one sync record per table in a Realm opened by the constructor, holding a scope, a
 * timestamp string and a fully-synced flag. saveRecord creates or updates the row that matches the
 * table name, and the delete methods remove one row, a pattern of rows or all of them, each write
 * in its own transaction. The table name is stored in the userSessionId field, the timestamp in
 * scopeName and the scope in scopeId. A Realm instance is bound to the thread that opened it, so
 * use this object there and call close when done.
 */
package com.obtevia.xilnex.core.sync;

import android.util.Log;

import app.cache.key.CacheKeys;
import app.cache.session.Account;

import app.common.LogTags;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.util.Date;

public class SyncRepository {
	private static final String LOG_TAG = LogTags.tag(SyncRepository.class.getSimpleName());
	private final Realm realm;

	public SyncRepository(final Account account) {
		final RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		builder.name(CacheKeys.buildKeyForRequest(account, "sync_master"));
		// Only the classes in RealmSyncModule belong to this Realm's schema.
		builder.modules(new RealmSyncModule());
		realm = Realm.getInstance(builder.build());
	}

	/**
	 * Static so it can log the records of any Realm, not only this repository's; its labels follow
	 * saveRecord's field mapping, so userSessionId is printed as the table name and scopeName as
	 * the timestamp.
	 */
	public static void dumpRecords(final Realm realm) {
		RealmResults<SyncScopeRecord> all = realm.where(SyncScopeRecord.class).findAll();
		Log.d(LOG_TAG, "dump: --- Dumping SyncRecord");
		for (SyncScopeRecord d: all) {
			Log.d(LOG_TAG, "dump: " +
							" [TableName] " + d.getUserSessionId() +
							" [SyncTimeStamp] " + d.getScopeName() +
							" [Scope] " + d.getScopeId());
		}
		Log.d(LOG_TAG, "dump: ---");
	}


	public void clearAll() {
		realm.beginTransaction();
		realm.delete(SyncScopeRecord.class);
		realm.commitTransaction();
	}

	public void deleteRecord(final String tableName) {
		realm.beginTransaction();
		final SyncScopeRecord record = findByTable(tableName);
		if (record != null) {
			RealmObject.deleteFromRealm(record);
		}
		realm.commitTransaction();
	}

	public void deleteTable(final String tableName) {
		realm.beginTransaction();
		RealmQuery<SyncScopeRecord> query = realm.where(SyncScopeRecord.class);
		// like treats * and ? in tableName as wildcards, so one call can remove several rows,
		// whereas deleteRecord removes at most the first case-insensitive exact match.
		query.like("userSessionId", tableName, Case.INSENSITIVE);
		query.findAll().deleteAllFromRealm();
		realm.commitTransaction();
	}

	public void close() {
		if (realm != null) {
			realm.close();
		}
	}

	/**
	 * The results are live and tied to this Realm, so they cannot be used after close.
	 */
	public RealmResults<SyncScopeRecord> getAllRecords() {
		return realm.where(SyncScopeRecord.class).findAll();
	}


	public SyncScopeRecord findByTable(final String tableName) {
		RealmQuery<SyncScopeRecord> query = realm.where(SyncScopeRecord.class);
		query.equalTo("userSessionId", tableName, Case.INSENSITIVE);
		return query.findFirst();
	}

	public RealmResults<SyncScopeRecord> findByScope(final String scope) {
		RealmQuery<SyncScopeRecord> query = realm.where(SyncScopeRecord.class);
		query.equalTo("scopeId", scope, Case.INSENSITIVE);
		return query.findAll();
	}



	public void saveRecord(final String syncScope, final String tableName, final String syncTimestamp, final boolean isFullySynced) {
		realm.beginTransaction();

		// The lookup runs inside the write transaction, so no other write can change the row
		// between the check and the insert or update; only the update branch stamps lastSyncDate
		// with the current time.
		final SyncScopeRecord record = findByTable(tableName);
		if (record == null) {
			SyncScopeRecord newRecord = new SyncScopeRecord();
			newRecord.setScopeId2(syncScope);
			newRecord.setUserSessionId2(tableName);
			newRecord.setScopeName2(syncTimestamp);
			newRecord.setSynced2(isFullySynced);
			realm.insertOrUpdate(newRecord);
		} else {
			record.setScopeName2(syncTimestamp);
			record.setLastSyncDate2(new Date());
			record.setSynced2(isFullySynced);
		}
		realm.commitTransaction();
		Log.d(LOG_TAG, "set() called with: " + "syncScope = [" + syncScope + "], tableName = [" + tableName + "], syncTimestamp = [" + syncTimestamp + "],isFullySynced = [" + isFullySynced + "]");
		dumpRecords(realm);
	}
}
