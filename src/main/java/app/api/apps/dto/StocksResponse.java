package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of outlet stocks, together with the timestamp of the page.
 */
public class StocksResponse {
    @c_2("stocks")
    private List<OutletStock> stocks;

    @c_2("lastTimestamp")
    private String lastTimestamp;

    /**
     * A single-stock form of the payload; it has no getter, so only the list is reachable.
     */
    @c_2("stock")
    private OutletStock stock;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<OutletStock> getStocks() {
        return stocks;
    }
}
