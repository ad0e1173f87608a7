package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;

/**
 * Base of the receiving screens. The account is whatever SessionManager holds at the moment of
 * the call, with no caching.
 */
public class ReceivingBaseActivity extends AppCompatActivity {

    protected Account getAccount() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
