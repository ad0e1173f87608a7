package com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;

/** Base class for the transfer item check activities. */
public class TransferItemCheckBaseActivity
        extends AppCompatActivity {


    /**
     * Convenience method to retrieve the current {@link Account} session.
     *
     * @return The {@link Account} object that is available via the {@link SessionManager#getCurrentAccount()} method.
     */
    protected Account getSession() {
        // Returns the account currently held by SessionManager; the DAO and the settings read from
        // it.
        return SessionManager.getInstance()
                .getCurrentAccount();
    }
}
