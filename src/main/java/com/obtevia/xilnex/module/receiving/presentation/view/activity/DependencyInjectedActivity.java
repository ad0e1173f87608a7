package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import app.cache.session.Account;

/**
 * Receiving host whose fragments take the signed-in account from it (ReceivingFragment checks
 * for this type on attach).
 */
public class DependencyInjectedActivity extends ReceivingBaseActivity {

    public Account getAppComponent() {
        return getAccount();
    }
}
