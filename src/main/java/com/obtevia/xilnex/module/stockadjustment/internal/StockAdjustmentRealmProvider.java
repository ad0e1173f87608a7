/*
 * Opens a separate Realm file of stock adjustment data for each account, named by the account's
 * cache key and limited to the stock adjustment module. Each open builds a fresh configuration but
 * takes its migration from a shared map, so every open for one file reuses one migration object.
 * The migration upgrades older files step by step up to schema version 6.
 */
package com.obtevia.xilnex.module.stockadjustment.internal;

import app.cache.session.Account;

import com.obtevia.xilnex.core.sync.SyncRepository;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StockAdjustmentRealmProvider {
    private static final String STOCK_ADJUSTMENT_CACHE = "mod_stock_adjustment";
    /**
     * Keyed by the per-account Realm file name. The map is synchronized, and getMigration is also
     * static synchronized, so the lookup and insert happen as one step.
     */
    private static final Map<String, RealmMigration> realmCache = Collections.synchronizedMap(new HashMap<>());

    public static Realm openRealm(final Account account) {
        final RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name(account.getCacheKey(STOCK_ADJUSTMENT_CACHE));
        builder.modules(new RealmStockAdjustmentModule());
        // This must equal the highest step handled in migrate. Raising it needs a matching new
        // oldVersion block.
        builder.schemaVersion(6);
        builder.migration(getMigration(account));
        return Realm.getInstance(builder.build());

    }

    /**
     * The first call for a cache key creates the migration and stores it. Later calls for the same
     * key return that stored instance.
     */
    private static synchronized RealmMigration getMigration(final Account account) {
        final String dbKey = account.getCacheKey(STOCK_ADJUSTMENT_CACHE);
        RealmMigration migration = realmCache.get(dbKey);
        if (migration == null) {
            migration = new StockAdjustmentRealmProvider.StockAdjustmentMigration(account);
            realmCache.put(dbKey, migration);
        }
        return migration;
    }

    private static class StockAdjustmentMigration implements RealmMigration {
        private final Account config;

        private StockAdjustmentMigration(final Account account) {
            this.config = Objects.requireNonNull(account);
        }

        @Override
        public void migrate(final DynamicRealm dynamicRealm, long oldVersion, final long newVersion) {
            final SyncRepository syncRepository = new SyncRepository(this.config);
            final RealmSchema schema = dynamicRealm.getSchema();
            // Each block raises oldVersion once it has run, so later blocks run in order. For
            // example, a file at version 3 skips the first two blocks and applies only the steps
            // for 4, 5 and 6.
            if (oldVersion < 2L) {
                schema.get("StockAdjustmentItem").addField("stockType", Integer.TYPE).addField("batchOutletId", String.class).addField("isBatchControl", Boolean.TYPE);
                oldVersion = 2L;
            }
            if (oldVersion < 3L) {
                schema.get("StockAdjustmentSession").addField("isWastageMode", Boolean.TYPE);
                oldVersion = 3L;
            }
            if (oldVersion < 4L) {
                schema.get("StockAdjustmentItem").addField("parentId", String.class);
                schema.get("StockAdjustmentRecordItem").addField("parentId", String.class);
                oldVersion = 4L;
            }
            if (oldVersion < 5L) {
                // Copy the old wastage mode flag into the new field
                schema.get("StockAdjustmentSession").addField("isWastage", Boolean.TYPE).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject realmObject) {
                        realmObject.setBoolean("isWastage", realmObject.getBoolean("isWastageMode"));
                    }
                });
                oldVersion = 5L;
            }

            // This is the last step. New sessions get Realm's default values for these fields.
            if (oldVersion < 6L) {
                schema.get("StockAdjustmentSession").addField("approveDocumentId", Long.TYPE)
                        .addField("approvalStatus", String.class);

            }


        }
    }
}
