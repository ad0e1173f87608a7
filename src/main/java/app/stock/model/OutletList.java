/*
 * Gson envelope with an outlets list and a single outlet entry; only the list has a getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutletList {
	@SerializedName("outlets")
	private List<IdNamePair> outlets;

	@SerializedName("outlet")
	private IdNamePair outlet;

	public List<IdNamePair> getOutlets() {
		return outlets;
	}
}
