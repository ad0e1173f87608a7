/*
 * Activity base that gives subclasses the session's current account through createPresenter, read
 * again from the SessionManager singleton on every call.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class BasePresenterActivity extends AppCompatActivity {

    protected Account createPresenter() {
        return SessionManager.getInstance().getCurrentAccount();
    }

}
