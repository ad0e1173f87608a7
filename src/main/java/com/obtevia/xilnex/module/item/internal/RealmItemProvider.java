package com.obtevia.xilnex.module.item.internal;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the per-account item catalogue realm, keyed by the account's "mod_item" cache key.
 */
public class RealmItemProvider
{
  public static Realm getRealm(Account account)
  {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(account.getCacheKey("mod_item"));
    return Realm.getInstance(builder.build());
  }
}
