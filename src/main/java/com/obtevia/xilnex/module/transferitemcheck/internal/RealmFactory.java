/*
 * Opens a per-account Realm database that holds only the transfer-item-check data classes. The
 * file name comes from the account's cache key, so each account gets its own file. openRealm
 * builds the configuration at schema version 1 and attaches a migration taken from a shared map,
 * so repeated opens for one cache key reuse the same migration object.
 */
package com.obtevia.xilnex.module.transferitemcheck.internal;

import app.cache.session.Account;

import com.obtevia.xilnex.core.sync.SyncRepository;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RealmFactory
{
    // One migration instance per account-specific realm name
    private static final Map<String, RealmMigration> migrations = Collections.synchronizedMap(new HashMap<>());

    public static Realm openRealm(Account account)
    {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name(account.getCacheKey("mod_transfer_item_check"));
        builder.modules(new RealmTransferItemCheckModule());
        builder.schemaVersion(1L);
        builder.migration(getMigration(account));
        return Realm.getInstance(builder.build());
    }

    /**
     * Synchronized so that two threads opening the same account cannot both miss the lookup and
     * create separate migrations for one cache key.
     */
    private static synchronized RealmMigration getMigration(Account account)
    {
        String cacheKey = account.getCacheKey("mod_transfer_item_check");
        RealmMigration migration = migrations.get(cacheKey);
        if (migration == null)
        {
            migration = new SyncMigration(account);
            migrations.put(cacheKey, migration);
        }

        return migration;
    }

    private static class SyncMigration implements RealmMigration
    {
        private final Account account;

        private SyncMigration(Account account)
        {
            this.account = Objects.requireNonNull(account);
        }

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion)
        {
            new SyncRepository(account);
            realm.getSchema();
        }
    }
}
