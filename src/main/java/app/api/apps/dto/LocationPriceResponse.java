/*
 * Gson envelope pairing the lastTimestamp string with a list of LocationPrice records;
 * getLocationPrices returns the deserialized list itself, so a caller's changes to it show here
 * too.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationPriceResponse {

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("locationPrices")
    private List<LocationPrice> locationPrices;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<LocationPrice> getLocationPrices() {
        return locationPrices;
    }
}
