package com.shared.version;

import com.google.gson.annotations.SerializedName;

/**
 * The app builds the server announces: the lowest build still allowed and the newest one.
 */
public class VersionInfo {
	/**
	 * These are build numbers; a field missing from the reply stays 0.
	 */
	@SerializedName("minimumVersion")
	private int minimumVersion;

	@SerializedName("latestVersion")
	private int latestVersion;

	public int getMinimumVersion() {
		return minimumVersion;
	}

	public int getLatestVersion() {
		return latestVersion;
	}
}
