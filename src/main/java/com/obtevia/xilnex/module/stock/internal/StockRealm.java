package com.obtevia.xilnex.module.stock.internal;

import app.cache.session.Account;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Opens the per-account stock realm, keyed by the account's "mod_stock" cache key.
 */
public class StockRealm
{
  private static final Map<String, RealmMigration> migrations = Collections.synchronizedMap(new HashMap<String, RealmMigration>());

  /**
   * CAUTION: If call paths do not provide reliable thread shutdown, 'Realm.close()'
   * MUST be manually raised in order to flush cached data and close related
   * locks/resources/transactions that are bound to that thread instance.
   * @return a new Realm Instance
   */
  public static Realm open(Account account)
  {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(account.getCacheKey("mod_stock"));
    builder.modules(new RealmStockModule());
    // Schema version 1; raising it makes Realm run the migration below on existing files.
    builder.schemaVersion(1);
    // Reuses one migration object per cache key, so every open of the same account passes an equal
    // migration.
    builder.migration(getMigration(account));

    return Realm.getInstance(builder.build());
  }

  /**
   * Synchronized so two threads opening the same account cannot each create and store a different
   * migration.
   */
  private static synchronized RealmMigration getMigration(Account account)
  {
    String cacheKey = account.getCacheKey("mod_stock");
    RealmMigration migration = migrations.get(cacheKey);

    if (migration == null) {
      migration = new StockMigration(account);
      migrations.put(cacheKey, migration);
    }

    return migration;
  }


  /**
   * Migration shared per account cache key.
   */
  private static class StockMigration implements RealmMigration
  {
    private StockMigration(Account account)
    {
      // Fails fast on a null account instead of failing later during migration.
      Objects.requireNonNull(account);
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion)
    {
      realm.getSchema();
    }
  }
}
