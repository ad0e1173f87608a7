package app.api.apps.dto;

import c.e.c.x.c_2;

import common.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * A vendor price for one item at one outlet over an effective date range.
 */
public class VendorPriceSchedule {
    @c_2("active")
    private boolean active;

    @c_2("deleted")
    private boolean deleted;

    @c_2("effectiveDateFrom")
    private String effectiveDateFrom;

    @c_2("effectiveDateTo")
    private String effectiveDateTo;

    @c_2("id")
    private long id;

    @c_2("itemId")
    private long itemId;

    @c_2("outletId")
    private String outletId;

    /**
     * A double, so prices can carry binary rounding error.
     */
    @c_2("price")
    private double price;

    @c_2("remark")
    private String remark;

    @c_2("vendorId")
    private long vendorId;

    /**
     * Transient, so the JSON mapper neither reads nor writes the parsed dates; they are filled
     * lazily from the strings.
     */
    private transient Date parsedEffectiveFrom;
    private transient Date parsedEffectiveTo;

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * A null or unparsable date is left null and parsing is retried on every call, since null also
     * means "not yet parsed".
     */
    public Date getParsedEffectiveFrom() {
        if (parsedEffectiveFrom == null) {
            try {
                parsedEffectiveFrom = DateUtils.parseDate(effectiveDateFrom);
            } catch (ParseException | IllegalArgumentException e) {}
        }
        return parsedEffectiveFrom;
    }

    /**
     * Same rule as the start date: failures give null and are re-parsed on the next call.
     */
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
