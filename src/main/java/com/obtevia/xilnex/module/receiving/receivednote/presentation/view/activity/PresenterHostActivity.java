/*
 * Activity that looks up the current account from the SessionManager singleton in onCreate and
 * exposes it through getPresenter, while meeting the FragmentNavigator contract with an empty
 * navigateTo.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.receiving.editor.FragmentNavigator;

/**
 * navigateTo does nothing here. The account stays null until onCreate runs.
 */
public class PresenterHostActivity extends AppCompatActivity implements FragmentNavigator {
    private Account account;

    public Account getPresenter() {
        return account;
    }

    @Override
    public void navigateTo(String tag, Fragment fragment) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only here, so an account set in the session later is not picked up until onCreate
        // runs again.
        account = SessionManager.getInstance().getCurrentAccount();
    }
}
