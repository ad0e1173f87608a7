/*
 * Gson envelope holding a list of ClientPrice records and the lastTimestamp string; an absent key
 * leaves the matching field null, and the getters return it unchanged.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientPriceResponse {

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    @SerializedName("clientPrices")
    private List<ClientPrice> clientPrices;

    public List<ClientPrice> getClientPrices() {
        return clientPrices;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
