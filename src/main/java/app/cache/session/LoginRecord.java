package app.cache.session;

import com.google.gson.annotations.SerializedName;

/**
 * Information about the current login. It is serialized to JSON and
 * persisted inside shared preferences.
 */
class LoginRecord {
	@SerializedName("u")
	private String username;

	/**
	 * Time the login was recorded, in epoch milliseconds.
	 */
	@SerializedName("t")
	private long timestamp;

	/**
	 * The username is the key used later to look the account up.
	 */
	LoginRecord(String username, long time) {
		this.username = username;
		this.timestamp = time;
	}

	String getUsername() {
		return username;
	}
}
