/*
 * Base activity whose getComponent looks up the current account from the SessionManager singleton
 * on every call rather than caching it.
 */
package com.obtevia.xilnex.module.approval.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class BaseActivity extends AppCompatActivity {

    public Account getComponent(){
        return SessionManager.getInstance().getCurrentAccount();
    }
}
