package com.obtevia.xilnex.module.profile.internal;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the per-account stock-take profile realm, keyed by the account's "mod_profile" cache key.
 */
public class RealmHelper
{
  public static Realm getRealm(Account account)
  {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(account.getCacheKey("mod_profile"));
    return Realm.getInstance(builder.build());
  }
}
