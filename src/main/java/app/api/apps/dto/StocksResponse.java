/*
 * Gson-mapped page of OutletStock rows plus the lastTimestamp string; the JSON may also carry a
 * single stock object, which is mapped to its own field.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StocksResponse {
    @SerializedName("stocks")
    private List<OutletStock> stocks;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("stock")
    private OutletStock stock;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<OutletStock> getStocks() {
        return stocks;
    }
}
