package app.cache.session;

import c.e.c.x.c_2;

/**
 * Information about the current login. It is serialized to JSON and
 * persisted inside shared preferences.
 */
class LoginRecord {
	@c_2("u")
	private String username;

	/**
	 * Time the login was recorded, in epoch milliseconds.
	 */
	@c_2("t")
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
