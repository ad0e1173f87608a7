/*
 * Maps a response that holds either a stockRequests list or a single stockRequest; only the single
 * entry can be replaced through a setter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StockRequestResponse {
	@SerializedName ("stockRequests") private List<StockRequest> stockRequests;
	@SerializedName ("stockRequest") private StockRequest stockRequest;


	public StockRequest getStockRequest () {
		return stockRequest;
	}

	public List<StockRequest> getStockRequests () {
		return stockRequests;
	}

	public void setStockRequest (final StockRequest stockRequest) {
		this.stockRequest = stockRequest;
	}
}
