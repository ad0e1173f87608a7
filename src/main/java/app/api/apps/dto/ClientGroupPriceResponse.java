/*
 * Gson envelope for one batch of ClientGroupPrice records plus the lastTimestamp string sent with
 * it; both getters return the deserialized objects as they are, and a key missing from the JSON
 * leaves its field null.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientGroupPriceResponse {

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("clientGroupPrices")
    private List<ClientGroupPrice> clientGroupPrices;

    public List<ClientGroupPrice> getClientGroupPrices() {
        return clientGroupPrices;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
