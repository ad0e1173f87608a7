/*
 * Gson envelope for a list of ProductMatrix rows plus the lastTimestamp string, each returned by
 * reference as deserialized; a key absent from the JSON leaves its field null.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductMatrixResponse {

    @SerializedName("productMatrices")
    private List<ProductMatrix> productMatrices;

    @SerializedName("lastTimestamp")
    private String lastTimestamp;

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public List<ProductMatrix> getProductMatrices() {
        return productMatrices;
    }
}
