package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of barcode lookups, together with the timestamp of the page.
 */
public class BarcodeLookupsResponse {
    /**
     * Null when the key is absent, so check before iterating.
     */
    @c_2("barcodeLookups")
    private List<BarcodeItem> barcodeLookups;

    @c_2("lastTimestamp")
    private String lastTimestamp;

    public List<BarcodeItem> getBarcodeLookups() {
        return barcodeLookups;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
