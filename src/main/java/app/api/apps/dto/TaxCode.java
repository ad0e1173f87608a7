/*
 * Gson-bound tax code with a nominal and an effective percentage, a description, an option string
 * and the date it takes effect. getEffectiveDate parses the effectiveDate string through
 * DateUtils.parseDate on first use and caches the Date in a transient field, which Gson leaves
 * out.
 */
package app.api.apps.dto;

import app.util.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class TaxCode {

    @SerializedName("id")
    private long id;

    @SerializedName("description")
    private String description;

    @SerializedName("effectiveTaxPercentage")
    private double effectiveTaxPercentage;

    @SerializedName("option")
    private String option;

    @SerializedName("taxCode")
    private String taxCode;

    /**
     * Both percentages are stored as sent with no conversion here, so a caller cannot assume they
     * are equal.
     */
    @SerializedName("taxPercentage")
    private double taxPercentage;

    @SerializedName("effectiveDate")
    private String effectiveDate;

    @SerializedName("deleted")
    private boolean deleted;

    private transient Date parsedEffectiveDate;

    public String getDescription() {
        return description;
    }

    public Date getEffectiveDate() {

        // Null means both not parsed yet and parse failed, so a bad date string is parsed again on
        // each call and keeps returning null.
        if (parsedEffectiveDate == null) {
            try {
                parsedEffectiveDate = DateUtils.parseDate(effectiveDate);
            } catch (ParseException | IllegalArgumentException e) {
                parsedEffectiveDate = null;
            }
        }

        return parsedEffectiveDate;
    }

    public double getEffectiveTaxPercentage() {
        return effectiveTaxPercentage;
    }

    public long getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
