package app.api.v1.model;

import c.e.c.x.c_2;

import java.util.List;

@Deprecated
public class StockInfo {
	
	/**
	 * May be null when the payload has no stockInfo key; callers get the list as parsed.
	 */
	@c_2("stockInfo")
	private List<StockLocation> stockInfoList;
	
	@SuppressWarnings("unused")
	@c_2("itemInfo")
	private ItemInfo itemInfo;

	public List<StockLocation> getStockInfo() {
		return stockInfoList;
	}
}
