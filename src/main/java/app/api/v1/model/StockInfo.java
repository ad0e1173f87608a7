/*
 * Gson-bound reply for a stock lookup; getStockInfo returns the per-location list read from the
 * stockInfo key, or null if that key is absent.
 */
package app.api.v1.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class StockInfo {
	
	@SerializedName("stockInfo")
	private List<StockLocation> stockInfoList;
	
	@SuppressWarnings("unused")
	@SerializedName("itemInfo")
	private ItemInfo itemInfo;

	public List<StockLocation> getStockInfo() {
		return stockInfoList;
	}
}
