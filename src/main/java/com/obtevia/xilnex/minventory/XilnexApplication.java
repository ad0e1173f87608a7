/*
 * Application class that, on start, sets up networking, the session, version tracking, Realm and
 * licensing. On an upgrade from an old enough version it removes every stored account.
 */
package com.obtevia.xilnex.minventory;

import androidx.multidex.MultiDexApplication;

import com.obtevia.license.LicenseManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import lib.base.context.AppContext;
import net.rentarex.VolleyConfig;
import app.session.Session;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.key.CacheKeys;
import app.version.ApplicationManager;

/**
 * The main custom application class.
 *
 */
public class XilnexApplication extends MultiDexApplication implements ApplicationManager.VersionChangeListener {

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {

        // Version 3000 and below counts as old: an upgrade from 3000 to 3100 clears the accounts,
        // while one from 3001 does not. Downgrades do nothing.
        if (3000 >= oldVersion) {

            SessionManager sessionManager = SessionManager.getInstance();

            List<Account> accounts = sessionManager.getAccounts();

            // Removal is by username, one account at a time, over a copy: removeAccount changes the
            // list getAccounts returned.
            for (Account account : new ArrayList<>(accounts)) {
                sessionManager.removeAccount(account.getUsername());
            }
        }
    }

    @Override
    public void onDowngrade(int oldVersion, int newVersion) {

    }

    @Override
    public void onCreate() {

        super.onCreate();

        VolleyConfig.setDebugEnabled(false);

        AppContext.init(this.getApplicationContext());

        // Initialize the session.
        Session.init(this, "YOUR_APP_KEY", false);
        // Runs after Session.init and receives this application, which implements the version
        // change listener that handles upgrades.
        ApplicationManager.checkVersionChange(this);

        Realm.init(this);
        CacheKeys.setDebug(true);
        LicenseManager.init(this);
        // The license manager is initialized and then switched off.
        LicenseManager.getInstance().setEnabled(false);
    }
}
