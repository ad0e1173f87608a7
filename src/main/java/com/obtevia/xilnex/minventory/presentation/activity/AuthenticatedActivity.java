/*
 * Base activity that loads the current account from the SessionManager singleton in onCreate and
 * opens login when none exists.
 */
package com.obtevia.xilnex.minventory.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.session.Account;
import app.cache.session.SessionManager;

public abstract class AuthenticatedActivity extends AppCompatActivity {
  private Account session;

  public Account getSession() {
    return this.session;
  }

  protected void redirectToLogin() {
    AuthenticationActivity.start(this);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.session = SessionManager.getInstance().getCurrentAccount();
    if (this.session == null) {
      // finish() does not end a subclass's onCreate, which still runs afterward with getSession()
      // returning null.
      redirectToLogin();
    }
  }
}
