/*
 * Base activity whose one protected helper returns the current account from the session manager
 * singleton for subclasses to use.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class TransferBaseActivity extends AppCompatActivity {
    protected Account getSessionData() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
