/*
 * Maps a response carrying segment rules; getItemSegmentCheckings returns the itemSegmentCheckings
 * list, while the singular itemSegmentChecking is reachable only as a public field.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ItemSegmentCheckingResponse {

	@SerializedName ("itemSegmentChecking") public ItemSegmentChecking itemSegmentChecking;
	@SerializedName ("itemSegmentCheckings") public List<ItemSegmentChecking> itemSegmentCheckings;


	public List<ItemSegmentChecking> getItemSegmentCheckings () {
		return itemSegmentCheckings;
	}
}
