/*
 * Holds an item's code, name and category, filled by Gson from the matching JSON keys; it exposes
 * no accessors.
 */
package app.api.v1.model;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class ItemInfo {
	
	@SerializedName("itemCode")
	@SuppressWarnings("unused")
	private String itemCode;
	
	@SerializedName("itemName")
	@SuppressWarnings("unused")
	private String itemName;
	
	@SerializedName("category")
	@SuppressWarnings("unused")
	private String category;

}
