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

/**
 * Opens the per-account receiving realms. Both realms share one schema module, one schema version
 * and one migration object.
 */
public class ReceivingRealmFactory {
    // One migration instance per receiving database key
    private static final Map<String, RealmMigration> realmCache = Collections.synchronizedMap(new HashMap<>());

    public static Realm openCacheRealm(Account account) {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.h(account.getCacheKey("mod_receiving_cache"));

        configBuilder.g(new RealmReceivingModule());

        // Must stay equal to the last step in SchemaMigration, which is currently 11. Adding a
        // step means raising this number in both open methods.
        configBuilder.i(11);

        configBuilder.f(getOrCreateMigration(account));

        configBuilder.d();

        return Realm.U(configBuilder.b());
    }

    public static Realm openReceivingRealm(Account account) {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.h(account.getCacheKey("mod_receiving"));

        configBuilder.g(new RealmReceivingModule());

        configBuilder.i(11);

        configBuilder.f(getOrCreateMigration(account));

        return Realm.U(configBuilder.b());
    }

    /**
     * Synchronized so that two threads opening the same account at once never create two
     * migrations for one key.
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
        private final Account moduleStorage;

        private SchemaMigration(Account moduleStorage) {
            this.moduleStorage = Objects.requireNonNull(moduleStorage);
        }

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            new SyncRepository(moduleStorage);

            RealmSchema schema = realm.r();

            // Each step adds the fields introduced by the next schema version
            long currentVersion = oldVersion;
            if (currentVersion < 2) {
                schema.d("ReceivingSession")
                        .a("isVendorSupplyAllItem", boolean.class);
                currentVersion = 2;
            }
            if (currentVersion < 3) {
                schema.d("ReceivingSession")
                        .a("invoiceAmount", Double.class);
                currentVersion = 3;
            }
            if (currentVersion < 4) {
                schema.d("ReceivingReceivedItem")
                        .a("enterCost", double.class);
                currentVersion = 4;
            }
            if (currentVersion < 5) {
                schema.d("ReceivingReceivedItem")
                        .a("uom", String.class);
                currentVersion = 5;
            }
            if (currentVersion < 6) {
                // Existing received items get their old "quantity" copied into "quantityReceived"
                // with a unit factor of 1.0. For example, a row with quantity 5 becomes
                // quantityReceived 5 and uomQuantity 1.0.
                schema.d("ReceivingReceivedItem")
                        .a("packageId", Long.class)
                        .a("uomQuantity", double.class)
                        .a("quantityReceived", double.class)
                        .a("totalCost", double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.y("quantityReceived", obj.j("quantity"));
                                obj.y("uomQuantity", 1.0);
                            }
                        });

                schema.d("ReceivingManifestItem")
                        .a("uom", String.class)
                        .a("uomFactor", double.class)
                        .a("uomQuantity", double.class)
                        .a("enterCost", Double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // The expected quantity carries over as the UOM quantity at a
                                // factor of 1.0. For example, a row expecting 4 gets uomQuantity 4
                                // and uomFactor 1.0, so the base quantity is unchanged.
                                obj.y("uomQuantity", obj.j("expectedQuantity"));
                                obj.y("uomFactor", 1.0);
                            }
                        });
                currentVersion = 6;
            }
            if (currentVersion < 7) {
                schema.d("ReceivingManifestItem")
                        .a("packageId", Long.class);
                currentVersion = 7;
            }
            if (currentVersion < 8) {
                schema.d("ReceivingSession")
                        .a("adjustedGrandTotal", Double.class)
                        .a("adjustedSubTotal", Double.class)
                        .a("adjustedMGSTAmountGrandTotal", Double.class)
                        .a("currencyCode", String.class)
                        .a("discount", double.class)
                        .a("discountRate", int.class)
                        .a("exchangeRate", double.class)
                        .a("grandTotal", Double.class)
                        .a("grandTotalMGSTAmount", Double.class)
                        .a("serviceCharge", double.class)
                        .a("subTotal", Double.class)
                        .a("totalReceivedQuantity", double.class)
                        .a("varianceGrandTotal", Double.class)
                        .a("varianceMGSTAmountGrandTotal", Double.class)
                        .a("varianceSubTotal", Double.class)
                        .a("vendorId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Older sessions start with zero for the non-nullable numeric
                                // totals. The nullable Double totals are left empty.
                                obj.y("discount", 0.0);
                                obj.A("discountRate", 0);
                                obj.y("exchangeRate", 0.0);
                                obj.y("totalReceivedQuantity", 0.0);
                                obj.y("serviceCharge", 0.0);
                            }
                        });

                currentVersion = 8;
            }
            if (currentVersion < 9) {
                schema.d("ReceivingManifestItem")
                        .a("totalDiscountAmount", double.class)
                        .a("discountPercentage", double.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Old rows start with no discount, so their amounts are unchanged
                                // after the upgrade.
                                obj.y("totalDiscountAmount", 0.0);
                                obj.y("discountPercentage", 0.0);
                            }
                        });

                schema.d("ReceivingReceivedItem")
                        .a("totalDiscountAmount", double.class)
                        .a("discountPercentage", double.class)
                        .a("itemRemark", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.y("totalDiscountAmount", 0.0);
                                obj.y("discountPercentage", 0.0);
                            }
                        });
                currentVersion = 9;
            }

            if (currentVersion < 10) {
                schema.d("ReceivingSession")
                        .a("documentId", Long.class);
                schema.d("ReceivingReceivedItem")
                        .a("referenceItemId", Long.class);
                currentVersion = 10;
            }

            // Only "documentDate" is added here. This step assumes "ReceivingDocument" already
            // exists in the schema at version 10.
            if (currentVersion < 11) {
                schema.d("ReceivingDocument")
                        .a("documentDate", Date.class);
                currentVersion = 11;
            }
        }
    }
}
