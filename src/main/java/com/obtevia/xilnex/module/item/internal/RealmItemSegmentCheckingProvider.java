package com.obtevia.xilnex.module.item.internal;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the per-account item segment checking realm, keyed by the account's "mod_item_segment_checking" cache key.
 */
public class RealmItemSegmentCheckingProvider
{
  public static Realm getRealm(Account account)
  {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(account.getCacheKey("mod_item_segment_checking"));
    return Realm.getInstance(builder.build());
  }
}
