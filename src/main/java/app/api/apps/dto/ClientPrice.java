/*
 * Gson-bound price record for one item and one client id, built like ClientGroupPrice but keyed by
 * clientId. The dateFrom and dateTo strings are parsed lazily through DateUtils.parseDate and kept
 * in transient fields, so Gson skips the cached Dates.
 */
package app.api.apps.dto;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class ClientPrice {

    @SerializedName("id")
    private long id;

    @SerializedName("clientId")
    private long clientId;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("priceScheme")
    private PriceScheme priceScheme;

    @SerializedName("dateFrom")
    private String dateFrom;

    @SerializedName("dateTo")
    private String dateTo;

    @SerializedName("deleted")
    private boolean deleted;

    private transient Date parsedDateFrom;

    private transient Date parsedDateTo;

    public long getClientId() {
        return clientId;
    }

    public Date getDateFrom() {

        // ParseException and IllegalArgumentException both end in a null result; because null is
        // also the not-parsed marker, an unparsable string is parsed again on every call.
        if (parsedDateFrom == null) {
            try {
                parsedDateFrom = DateUtils.parseDate(this.dateFrom);
            } catch (ParseException | IllegalArgumentException e) {
                parsedDateFrom = null;
            }
        }

        return parsedDateFrom;
    }

    public Date getDateTo() {

        // Mirrors getDateFrom for dateTo, with a separate cache.
        if (parsedDateTo == null) {
            try {
                parsedDateTo = DateUtils.parseDate(dateTo);
            } catch (ParseException | IllegalArgumentException e) {
                parsedDateTo = null;
            }
        }

        return parsedDateTo;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public PriceScheme getPriceScheme() {
        return priceScheme;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
