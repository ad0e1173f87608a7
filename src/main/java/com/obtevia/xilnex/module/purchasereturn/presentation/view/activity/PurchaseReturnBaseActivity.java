/*
 * Gives purchase return screens the session account through getComponent and an openFragment hook
 * that does nothing.
 */
package com.obtevia.xilnex.module.purchasereturn.presentation.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.purchasereturn.listing.FragmentNavigator;

public class PurchaseReturnBaseActivity extends AppCompatActivity implements FragmentNavigator {

    private Account account;

    public Account getComponent() {
        return account;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account is read once at creation, so getComponent keeps returning that object even
        // if the session later switches accounts.
        this.account = SessionManager.getInstance().getCurrentAccount();
    }

    @Override
    public void openFragment(String tag, Fragment fragment) {
        // no implementation
    }
}
