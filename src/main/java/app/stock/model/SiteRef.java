/*
 * Reads a numeric siteId from JSON; it stays 0 when the key is absent.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class SiteRef {

    @SerializedName("siteId")
    private int siteId;

    public int getSiteId() {
        return siteId;
    }

}
