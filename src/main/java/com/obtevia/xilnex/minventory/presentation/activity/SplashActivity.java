/*
 * Launch screen that, each time it resumes, asks the version service for version info and then
 * shows a blocking update dialog, offers an optional update, or goes straight to authentication.
 * Volley network errors show a retry-or-close dialog, and any other error proceeds to
 * authentication. Each callback first checks isFinishing, since the reply can arrive after the
 * activity has begun closing.
 */
package com.obtevia.xilnex.minventory.presentation.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import net.rentarex.VolleyConfig;
import com.shared.version.VersionChecker;
import com.shared.version.VersionDialogs;
import com.shared.version.VersionInfo;

import com.obtevia.xilnex.minventory.R;

public class SplashActivity extends AppCompatActivity {
  void checkAppVersion() {
    VersionChecker.getInstance().check(new VersionChecker.VersionCheckListener() {
      @Override
      public void onResult(VersionInfo versionInfo) {
        // A minimum above 3901 wins over everything else: e.g. minimum 3902 with latest 3950 shows
        // the blocking dialog, whose listener only closes the activity.
        if (versionInfo.getMinimumVersion() > 3901 && !isFinishing()) {
          VersionDialogs.blockingUpdate(SplashActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              finish();
            }
          }).show();
        } else if (versionInfo.getLatestVersion() > 3901 && !isFinishing()) {
          VersionDialogs.optionalUpdate(SplashActivity.this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              openAuthentication();
            }
          }).show();
        } else if (!isFinishing()) {
          openAuthentication();
        }
      }

      @Override
      public void onError(Exception error) {
        if (isFinishing()) {
          return;
        }

        if (error instanceof VolleyError) {
          final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SplashActivity.this);
          dialogBuilder.setMessage(VolleyConfig.getErrorMessage(SplashActivity.this, (VolleyError) error))
              .setCancelable(false)
              .setPositiveButton(R.string.general_retry, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // Retry starts a fresh check with a new listener and, on another failure, a new
                  // dialog.
                  checkAppVersion();
                }
              })
              .setNegativeButton(R.string.general_close, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                  finish();
                }
              });
          dialogBuilder.show();
        } else {
          openAuthentication();
        }
      }
    });
  }

  void openAuthentication() {
    AuthenticationActivity.start(SplashActivity.this);
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Running the check in onResume repeats it whenever the activity comes back to the foreground.
    checkAppVersion();
  }
}
