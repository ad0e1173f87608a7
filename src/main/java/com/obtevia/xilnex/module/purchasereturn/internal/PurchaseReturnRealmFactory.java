package com.obtevia.xilnex.module.purchasereturn.internal;

import app.cache.session.Account;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the per-account purchase return realm, keyed by the account's "mod_purchase_return" cache key.
 */
public class PurchaseReturnRealmFactory
{
  public static Realm getRealm(Account account)
  {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(account.getCacheKey("mod_purchase_return"));
    return Realm.getInstance(builder.build());
  }
}
