/*
 * Gson-mapped page of barcode lookup rows and the lastTimestamp string sent with them; either
 * field is null when its key is absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BarcodeLookupsResponse {
    @SerializedName("barcodeLookups")
    private List<BarcodeItem> barcodeLookups;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public List<BarcodeItem> getBarcodeLookups() {
        return barcodeLookups;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
