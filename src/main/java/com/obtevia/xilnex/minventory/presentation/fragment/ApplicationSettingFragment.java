/*
 * Preference screen whose values live in a shared-preferences file named by the current session
 * account's preference key, so each account keeps its own settings.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.obtevia.xilnex.minventory.R;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public class ApplicationSettingFragment extends PreferenceFragmentCompat {

  public static ApplicationSettingFragment newInstance() {
    Bundle bundle = new Bundle();
    ApplicationSettingFragment fragment = new ApplicationSettingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreatePreferences(Bundle bundle, String s) {
    Account settings = SessionManager.getInstance().getCurrentAccount();
    // Must run before addPreferencesFromResource so the inflated preferences read and write the
    // account's file instead of the default one.
    getPreferenceManager().setSharedPreferencesName(settings.getPreferenceKey());
    addPreferencesFromResource(R.xml.application_setting);
  }
}
