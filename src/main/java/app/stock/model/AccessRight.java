/*
 * One named permission flag read from JSON; Gson builds it through the empty constructor, and a
 * missing permission key stays false.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class AccessRight {
	@SerializedName("accessName")
	private String accessName;

	@SerializedName("permission")
	private boolean permission;

	public AccessRight() {

	}

	public String getAccessName() {
		return accessName;
	}

	public boolean isPermission() {
		return permission;
	}
}
