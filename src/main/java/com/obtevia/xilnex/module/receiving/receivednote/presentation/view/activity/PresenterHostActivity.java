package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.receiving.editor.FragmentNavigator;

/**
 * navigateTo does nothing here. The presenter stays null until onCreate runs.
 */
public class PresenterHostActivity extends AppCompatActivity implements FragmentNavigator {
    private Account presenter;

    public Account getPresenter() {
        return presenter;
    }

    @Override
    public void navigateTo(String tag, Fragment fragment) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the account that is current at creation time; a later account change does not
        // update this field.
        presenter = SessionManager.getInstance().getCurrentAccount();
    }
}
