/*
 * Opens two receiving Realm databases for an account: a disposable cache and the main receiving
 * store. Both use schema version 11 and the receiving module's classes. Both configurations take a
 * SchemaMigration from a static map keyed by the account's "mod_receiving" cache key, so the two
 * files of one account share one migration object. The migration walks a file forward one version
 * at a time, adding the fields each version introduced and filling values into rows that already
 * exist.
 */
package com.obtevia.xilnex.module.receiving.internal;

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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ReceivingRealmFactory {
    // One migration instance per receiving database key
    private static final Map<String, RealmMigration> realmCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * Opens the cache database with the same classes, version and migration as the receiving
     * database. deleteRealmIfMigrationNeeded lets Realm drop and recreate this file when its
     * schema needs migrating, so nothing stored here should be counted on across schema changes.
     */
    public static Realm openCacheRealm(Account account) {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.name(account.getCacheKey("mod_receiving_cache"));

        configBuilder.modules(new RealmReceivingModule());

        // Must equal the version that the last step in SchemaMigration.migrate reaches. Raising it
        // needs a matching step there to bring old files to the new schema.
        configBuilder.schemaVersion(11);

        configBuilder.migration(getOrCreateMigration(account));

        configBuilder.deleteRealmIfMigrationNeeded();

        return Realm.getInstance(configBuilder.build());
    }

    /**
     * Opens the main receiving database; with no deleteRealmIfMigrationNeeded, an older file goes
     * through SchemaMigration and keeps its records.
     */
    public static Realm openReceivingRealm(Account account) {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.name(account.getCacheKey("mod_receiving"));

        configBuilder.modules(new RealmReceivingModule());

        configBuilder.schemaVersion(11);

        configBuilder.migration(getOrCreateMigration(account));

        return Realm.getInstance(configBuilder.build());
    }

    /**
     * Synchronized on the class so the lookup and the put happen as one step. Two threads opening
     * realms for the same account therefore get the same migration object rather than each storing
     * its own.
     */
    private static synchronized RealmMigration getOrCreateMigration(Account account) {
        String key = account.getCacheKey("mod_receiving");
        RealmMigration migration = realmCache.get(key);
        if (migration == null) {
            migration = new SchemaMigration(account);
            realmCache.put(key, migration);
        }
        return migration;
    }

    private static class SchemaMigration implements RealmMigration {
        private final Account account;

        private SchemaMigration(Account account) {
            // A null account fails here at construction rather than later inside migrate.
            this.account = Objects.requireNonNull(account);
        }

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            new SyncRepository(account);

            RealmSchema schema = realm.getSchema();

            // Each step adds the fields introduced by the next schema version
            long currentVersion = oldVersion;
            // The steps are separate ifs, not else-ifs, so one call runs every step above the
            // file's version in order. A file at version 8 runs the 9, 10 and 11 steps and ends at
            // 11. newVersion is not read; the last step sets the target.
            if (currentVersion < 2) {
                schema.get("ReceivingSession")
                        .addField("isVendorSupplyAllItem", boolean.class);
                currentVersion = 2;
            }
            if (currentVersion < 3) {
                schema.get("ReceivingSession")
                        .addField("invoiceAmount", Double.class);
                currentVersion = 3;
            }
            if (currentVersion < 4) {
                schema.get("ReceivingReceivedItem")
                        .addField("enterCost", double.class);
                currentVersion = 4;
            }
            if (currentVersion < 5) {
                schema.get("ReceivingReceivedItem")
                        .addField("uom", String.class);
                currentVersion = 5;
            }
            if (currentVersion < 6) {
                schema.get("ReceivingReceivedItem")
                        .addField("packageId", Long.class)
                        .addField("uomQuantity", double.class)
                        .addField("quantityReceived", double.class)
                        .addField("totalCost", double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Existing received rows carry their old quantity into
                                // quantityReceived and get a unit quantity of 1.0, so a row with
                                // quantity 5 becomes quantityReceived 5 and uomQuantity 1.0.
                                obj.setDouble("quantityReceived", obj.getDouble("quantity"));
                                obj.setDouble("uomQuantity", 1.0);
                            }
                        });

                schema.get("ReceivingManifestItem")
                        .addField("uom", String.class)
                        .addField("uomFactor", double.class)
                        .addField("uomQuantity", double.class)
                        .addField("enterCost", Double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Existing manifest rows take expectedQuantity as their unit
                                // quantity with a factor of 1.0; for example, expectedQuantity 12
                                // gives uomQuantity 12 and uomFactor 1.0.
                                obj.setDouble("uomQuantity", obj.getDouble("expectedQuantity"));
                                obj.setDouble("uomFactor", 1.0);
                            }
                        });
                currentVersion = 6;
            }
            if (currentVersion < 7) {
                schema.get("ReceivingManifestItem")
                        .addField("packageId", Long.class);
                currentVersion = 7;
            }
            if (currentVersion < 8) {
                schema.get("ReceivingSession")
                        .addField("adjustedGrandTotal", Double.class)
                        .addField("adjustedSubTotal", Double.class)
                        .addField("adjustedMGSTAmountGrandTotal", Double.class)
                        .addField("currencyCode", String.class)
                        .addField("discount", double.class)
                        .addField("discountRate", int.class)
                        .addField("exchangeRate", double.class)
                        .addField("grandTotal", Double.class)
                        .addField("grandTotalMGSTAmount", Double.class)
                        .addField("serviceCharge", double.class)
                        .addField("subTotal", Double.class)
                        .addField("totalReceivedQuantity", double.class)
                        .addField("varianceGrandTotal", Double.class)
                        .addField("varianceMGSTAmountGrandTotal", Double.class)
                        .addField("varianceSubTotal", Double.class)
                        .addField("vendorId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Only primitive fields are set here. The boxed Double and String
                                // fields added above are nullable and stay null on rows that
                                // existed before version 8.
                                obj.setDouble("discount", 0.0);
                                obj.setInt("discountRate", 0);
                                obj.setDouble("exchangeRate", 0.0);
                                obj.setDouble("totalReceivedQuantity", 0.0);
                                obj.setDouble("serviceCharge", 0.0);
                            }
                        });

                currentVersion = 8;
            }
            if (currentVersion < 9) {
                schema.get("ReceivingManifestItem")
                        .addField("totalDiscountAmount", double.class)
                        .addField("discountPercentage", double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Manifest rows from before version 9 start with no discount, with
                                // both amount and percentage at zero.
                                obj.setDouble("totalDiscountAmount", 0.0);
                                obj.setDouble("discountPercentage", 0.0);
                            }
                        });

                schema.get("ReceivingReceivedItem")
                        .addField("totalDiscountAmount", double.class)
                        .addField("discountPercentage", double.class)
                        .addField("itemRemark", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // itemRemark is not set here, so it stays null on received rows
                                // from before version 9.
                                obj.setDouble("totalDiscountAmount", 0.0);
                                obj.setDouble("discountPercentage", 0.0);
                            }
                        });
                currentVersion = 9;
            }

            if (currentVersion < 10) {
                // Both new ids are boxed Long with no transform, so rows created before version 10
                // hold null for them.
                schema.get("ReceivingSession")
                        .addField("documentId", Long.class);
                schema.get("ReceivingReceivedItem")
                        .addField("referenceItemId", Long.class);
                currentVersion = 10;
            }

            if (currentVersion < 11) {
                // documentDate is a nullable Date with no transform, so documents saved before
                // version 11 have no date.
                schema.get("ReceivingDocument")
                        .addField("documentDate", Date.class);
                currentVersion = 11;
            }
        }
    }
}
