/*
 * Turns a component id and a field name into a preferences key after checking both, and switches
 * the separator markers between '!!' and '$$' according to a static debug switch that every caller
 * shares.
 */
package app.cache.key;

import android.text.TextUtils;

import app.cache.session.Account;

import java.util.Locale;

/**
 * Builds SharedPreferences keys namespaced by component id, an optional
 * session id and user name, ending with the lower-cased field name.
 */
@SuppressWarnings("WeakerAccess")
public class CacheKeys {
	private static boolean debug;

	/**
	 * Example with debug off: comId 42 and fn "Token" give "ci!!00042_fn!!token"; on this path the
	 * session and user segments are always left out.
	 */
	public static String buildKey(int comId, String fn) {
		return buildFullKey(comId, null, null, fn);
	}

	public static String buildKeyForRequest(Account account, String fn) {
		return buildKey(account.getComponentId(), fn);
	}

	private static String buildFullKey(int comId, Integer sessionId, String username, String fn) {
		if (comId <= 0) {
			throw new IllegalStateException("Invalid [comId]");
		}
		else if (TextUtils.isEmpty(fn) || fn.trim().length() == 0) {
			throw new IllegalStateException("[fn] cannot be null or empty");
		}

		// %05d pads the id to at least five digits, so 7 becomes 00007; ids with more digits
		// simply make the prefix longer.
		StringBuilder keyBuilder = new StringBuilder(String.format(Locale.US, debug ? "ci$$%05d" : "ci!!%05d", comId));

		if (sessionId != null) {
			keyBuilder
				.append((debug ? "_si$$" : "_si!!"))
				.append(sessionId);
		}

		if(username == null || username.trim().length() <= 0) {
			// ignore
		}
		else {
			keyBuilder
					.append((debug ? "_un$$" : "_un!!"))
					.append(username);
		}

		return keyBuilder
				.append((debug ? "_fn$$" : "_fn!!"))
				.append(fn.toLowerCase())
				.toString();
	}

	public static void setDebug(boolean debug) {
		CacheKeys.debug = debug;
	}

}
