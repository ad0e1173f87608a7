/*
 * Gson-mapped vendor price row: an item, outlet and vendor, a price, a remark, active and deleted
 * flags, and an effective period kept as two raw JSON date strings. getParsedEffectiveFrom and
 * getParsedEffectiveTo parse those strings through DateUtils on first call and cache each result
 * in a transient field that Gson skips.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class VendorPriceSchedule {
    @SerializedName("active")
    private boolean active;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("effectiveDateFrom")
    private String effectiveDateFrom;

    @SerializedName("effectiveDateTo")
    private String effectiveDateTo;

    @SerializedName("id")
    private long id;

    @SerializedName("itemId")
    private long itemId;

    @SerializedName("outletId")
    private String outletId;

    @SerializedName("price")
    private double price;

    @SerializedName("remark")
    private String remark;

    @SerializedName("vendorId")
    private long vendorId;

    /**
     * Each cache is filled on its own, so a bad To string does not stop the From date from being
     * parsed.
     */
    private transient Date parsedEffectiveFrom;
    private transient Date parsedEffectiveTo;

    public boolean isDeleted() {
        return deleted;
    }

    public Date getParsedEffectiveFrom() {
        // An exception leaves the cache null, so the parse is retried on every later call and null
        // is returned each time.
        if (parsedEffectiveFrom == null) {
            try {
                parsedEffectiveFrom = DateUtils.parseDate(effectiveDateFrom);
            } catch (ParseException | IllegalArgumentException e) {}
        }
        return parsedEffectiveFrom;
    }

    public Date getParsedEffectiveTo() {
        if (parsedEffectiveTo == null) {
            try {
                parsedEffectiveTo = DateUtils.parseDate(effectiveDateTo);
            } catch (ParseException | IllegalArgumentException e) {}
        }
        return parsedEffectiveTo;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getOutletId() {
        return outletId;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public long getVendorId() {
        return vendorId;
    }

    public boolean isActive() {
        return active;
    }

}
