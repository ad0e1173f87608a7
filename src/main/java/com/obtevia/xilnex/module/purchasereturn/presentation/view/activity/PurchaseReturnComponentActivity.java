/*
 * Looks up the session manager's current account on every getComponent call instead of holding one
 * read at creation.
 */
package com.obtevia.xilnex.module.purchasereturn.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class PurchaseReturnComponentActivity extends AppCompatActivity {

    public Account getComponent() {
        return SessionManager.getInstance().getCurrentAccount();
    }
}
