/*
 * Process-wide store of the known accounts and of which one is logged in, both kept as JSON
 * strings in a private preferences file. initialize must run before getInstance, and any later
 * initialize calls are ignored. Writes commit synchronously and then reload from preferences, so
 * the cached accounts and current login are refreshed from what was just committed. The current
 * account is found by looking up the stored login username among the saved accounts.
 */
package app.cache.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.result.SdkException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "ConstantConditions", "unused"})
public class SessionManager {
	private static SessionManager instance;
	private final SharedPreferences prefs;
	private final Gson gson = new Gson();
	private LoginRecord currentLogin;
	private List<Account> accounts;

	private SessionManager(Context context) {
		// Two older keys are removed on every start, before the stored accounts and login are
		// read.
		this.prefs = context.getSharedPreferences("__session", Context.MODE_PRIVATE);

		prefs.edit()
				.remove("ct_ur")
				.remove("ct_ur_ue_tp")
				.apply();

		loadAccounts();
		loadCurrentLogin();
	}

	private synchronized boolean saveAccounts(List<Account> users) {
		boolean state = prefs.edit()
				.putString("us_sss", gson.toJson(users))
				.commit();

		if(state) {
			// Reloading replaces the cached list with a freshly deserialized copy, so Account
			// objects fetched earlier are no longer the ones held in the list.
			loadAccounts();
		}

		return state;
	}

	public static synchronized SessionManager getInstance() {
		if(instance == null) {
			throw new SdkException("Component is not initialized.");
		}

		return instance;
	}

	public static synchronized void initialize(Context context) {
		if(instance != null) {
			return;
		}

		instance = new SessionManager(context.getApplicationContext());
	}

	private synchronized void loadCurrentLogin() {
		String json = prefs.getString("p_u", null);

		try {
			// A missing key gives a null string, which Gson turns into null and so leaves no
			// current login; malformed JSON has the same result.
			currentLogin = gson.fromJson(json, new TypeToken<LoginRecord>(){}.getType());
		}
		catch (JsonSyntaxException e) {
			currentLogin = null;
		}
	}

	private synchronized void loadAccounts() {
		String json = prefs.getString("us_sss", null);
		List<Account> savedAccounts = null;

		try {
			savedAccounts = gson.fromJson(json, new TypeToken<List<Account>>(){}.getType());
		} catch (JsonSyntaxException e){
			// ignore
		}

		// Missing or malformed stored data yields an empty list rather than null.
		accounts = savedAccounts == null ? new ArrayList<>() : savedAccounts;
	}

	public synchronized boolean saveAccount(Account account) {
		List<Account> users = getAccounts();
		int foundAt = -1;

		for(int i=0; i< users.size(); i++) {
			// Usernames match without regard to case, so saving "USER1" replaces a stored "user1"
			// instead of adding a second entry.
			if(users.get(i).getUsername().equalsIgnoreCase(account.getUsername())) {
				foundAt = i;
				break;
			}
		}

		if(foundAt >= 0) {
			users.set(foundAt, account);
		}
		else {
			users.add(account);
		}

		return saveAccounts(users);
	}

	public Account getCurrentAccount() {
		return currentLogin == null
				? null
				: findAccount(currentLogin.getUsername());
	}

	public synchronized Account findAccount(String username) {
		if(username == null) {
			return null;
		}

		for(Account account : getAccounts()) {
			if(username.equalsIgnoreCase(account.getUsername())) {
				return account;
			}
		}

		return null;
	}

	public synchronized List<Account> getAccounts() {
		if(accounts == null) {
			loadAccounts();
		}

		return accounts;
	}

	public synchronized boolean removeAccount(String username) {
		List<Account> users = getAccounts();
		int foundAt = -1;

		for(int i=0; i< users.size(); i++) {
			if(users.get(i).getUsername().equalsIgnoreCase(username.trim())) {
				foundAt = i;
				break;
			}
		}

		if(foundAt >= 0) {
			// user exists. remove it
			users.remove(foundAt);
			return saveAccounts(users);
		}

		// An unknown username counts as success and writes nothing.
		return true;
	}

	// Passing null logs out by removing the login record. Otherwise the account is saved first,
	// and the login record is written only if that save succeeds.
	public synchronized boolean setCurrentAccount(Account account) {
		if(account == null) {
			// log out logic
			boolean state = prefs.edit()
					.remove("p_u")
					.commit();

			if(state) {
				// refresh cached user
				currentLogin = null;
			}

			return state;
		}
		else if(!saveAccount(account)) {
			return false;
		}

		// save user as the current user
		LoginRecord record = new LoginRecord(account.getUsername(), new Date().getTime());
		boolean state = prefs
				.edit()
				.putString("p_u", gson.toJson(record))
				.commit();

		if(state) {
			// refresh cached user information here
			loadCurrentLogin();
		}

		return state;
	}
}
