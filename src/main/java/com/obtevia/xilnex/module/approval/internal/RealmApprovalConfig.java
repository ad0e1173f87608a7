/*
 * Opens the approval Realm for one account, restricted to the approval module's classes. Because
 * of schema version 0 and deleteRealmIfMigrationNeeded, a schema change deletes the file instead
 * of migrating it. The migration, cached per account key, does nothing.
 */
package com.obtevia.xilnex.module.approval.internal;

import app.cache.session.Account;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RealmApprovalConfig {

    /**
     * Keyed by the account's "mod_approval" cache key; entries are added but never removed.
     */
    public static final Map<String, RealmMigration> instances = Collections.synchronizedMap(new HashMap<String, RealmMigration>());

    public static Realm openRealm(Account account) {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // The Realm file name comes from the "mod_approval" key, so each account gets its
        // own file.
        String name = account.getCacheKey("mod_approval");
        builder.name(name);
        builder.modules(new RealmApprovalModule());
        builder.schemaVersion(0);
        builder.migration(getMigration(account));
        builder.deleteRealmIfMigrationNeeded();
        // Realm.getInstance hands back an instance the caller must close.
        return Realm.getInstance(builder.build());
    }

    // One migration instance is cached per account cache key
    private static synchronized RealmMigration getMigration(Account account) {
        String key = account.getCacheKey("mod_approval");
        RealmMigration instance = instances.get(key);
        // The method is synchronized, so two threads cannot both create and store an instance for
        // the same key.
        if (instance == null) {
            instance = new NoOpMigration(account);
            instances.put(key, instance);
        }
        return instance;
    }

    public static class NoOpMigration implements RealmMigration {

        private NoOpMigration(Account account){
        }

        @Override
        public void migrate(DynamicRealm realm, long old, long check) {
        }
    }
}
