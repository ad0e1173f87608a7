/*
 * Gson target that holds access rights either as a list or as a single entry; only the list has a
 * getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessResponse {
	@SerializedName("accesses")
	private List<AccessRight> accesses;

	@SerializedName("access")
	private AccessRight access;

	public List<AccessRight> getAccesses() {
		return accesses;
	}
}
