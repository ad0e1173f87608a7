/*
 * Gson envelope for a list of TaxCode records and the lastTimestamp string, returned by reference
 * exactly as deserialized, or null when absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaxCodeResponse {

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("taxCodes")
    private List<TaxCode> taxCodes;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<TaxCode> getTaxCodes() {
        return taxCodes;
    }
}
