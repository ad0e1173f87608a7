package com.obtevia.xilnex.module.quatelor.internal;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the per-account bulk transfer receive realm, keyed by the account's "mod_quatelor" cache key.
 */
public class BulkTransferRealmProvider
{
  public static Realm getRealm(Account account)
  {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(account.getCacheKey("mod_quatelor"));
    return Realm.getInstance(builder.build());
  }
}
