/*
 * Gson envelope for item replies, carrying one item, a list and a last-timestamp string; only the
 * single item has a getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemResponse {
	@SerializedName("item")
	private ItemDetail item;

	@SerializedName("items")
	private List<ItemDetail> items;

	@SerializedName("lastTimestamp")
	private String lastTimestamp;

	public ItemDetail getItem() {
		return item;
	}

}
