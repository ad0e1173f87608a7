package com.obtevia.xilnex.module.stocktake.internal;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the per-account stock take realms: the main one, keyed by the account's "mod_stock_take"
 * cache key, and the cache one, keyed by "mod_stock_take_cache".
 */
public class RealmProvider
{
  public static Realm openRealm(Account account)
  {
    return open(account, "mod_stock_take");
  }

  public static Realm openCacheRealm(Account account)
  {
    return open(account, "mod_stock_take_cache");
  }

  private static Realm open(Account account, String key)
  {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(account.getCacheKey(key));
    return Realm.getInstance(builder.build());
  }
}
