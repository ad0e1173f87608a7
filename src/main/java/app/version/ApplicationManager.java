/*
 * Detects a version-code change between runs: checkVersionChange compares the code stored in
 * private preferences with the package's current versionCode and, when they differ, calls
 * onUpgrade or onDowngrade on a Context that implements VersionChangeListener, then stores the
 * current code.
 */
package app.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

public class ApplicationManager {

	private static final String PREF_KEY_VERSION_C = "c.w.c.l.i.v";

	public static void checkVersionChange(Context context) {

		SharedPreferences prefManager = context.getSharedPreferences("com.obtevia.application", Context.MODE_PRIVATE);

		int lastVersionC = prefManager.getInt(PREF_KEY_VERSION_C, -1);

		int currentVersionC = -1;

		try {
			currentVersionC = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.wtf("wb_ApplicationManager", e);
		}

		if (currentVersionC != lastVersionC) {

			if (context instanceof VersionChangeListener) {
				// Both codes default to -1, so a first run counts as an upgrade, e.g.
				// onUpgrade(-1, 5).
				if (currentVersionC > lastVersionC) {
					((VersionChangeListener) context).onUpgrade(lastVersionC, currentVersionC);
				} else {
					((VersionChangeListener) context).onDowngrade(lastVersionC, currentVersionC);
				}
			}

			// Written after the callback, so a listener reading this key still sees the old code.
			prefManager.edit().putInt(PREF_KEY_VERSION_C, currentVersionC).apply();
		}

	}

	public interface VersionChangeListener {

		void onUpgrade(int oldVersion, int newVersion);

		void onDowngrade(int oldVersion, int newVersion);
	}

}
