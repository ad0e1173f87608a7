/*
 * Base fragment giving subclasses the current session's account through getSettings, looked up
 * again on each call.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;

abstract class AppFragment extends Fragment {

  protected Account getSettings() {
    return SessionManager.getInstance().getCurrentAccount();
  }
}
