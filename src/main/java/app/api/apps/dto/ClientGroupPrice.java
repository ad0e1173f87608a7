/*
 * Gson-bound record of one client group's prices for one item, with a validity window kept as raw
 * strings and turned into Date objects on demand. getDateFrom and getDateTo parse through
 * DateUtils.parseDate and cache the result in transient fields, which Gson neither reads nor
 * writes.
 */
package app.api.apps.dto;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class ClientGroupPrice {

    @SerializedName("id")
    private long id;

    @SerializedName("clientGroup")
    private String clientGroup;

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

    /**
     * Cache for getDateFrom; null means either not yet parsed or the last parse failed.
     */
    private transient Date parsedDateFrom;

    private transient Date parsedDateTo;

    public String getClientGroup() {
        return clientGroup;
    }

    public Date getDateFrom() {

        // A failed parse leaves the cache null, so each later call parses the string again rather
        // than remembering the failure.
        if (parsedDateFrom == null) {
            try {
                parsedDateFrom = DateUtils.parseDate(this.dateFrom);
            } catch (ParseException | IllegalArgumentException e) {
                parsedDateFrom = null;
            }
        }

        return parsedDateFrom;
    }

    /**
     * Same lazy parse as getDateFrom, but over dateTo and its own cache.
     */
    public Date getDateTo() {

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
