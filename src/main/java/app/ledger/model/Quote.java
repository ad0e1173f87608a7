/*
 * Holds a price quote as Gson maps it from JSON: issue date and time as separate strings, currency
 * and language strings, a reservation key, and two lists of Charge objects split into outbound and
 * inbound. The totals and subtotals for each direction are stored as received and never derived
 * from the lists, so replacing a list through its setter leaves them unchanged. Only setters
 * exist, each assigning one field.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Quote {
    @SerializedName(value = "id")
    private Long quoteId;

    @SerializedName(value = "ss")
    private String status;

    @SerializedName(value = "isde")
    private String issueDate;

    @SerializedName(value = "iste")
    private String issueTime;

    @SerializedName(value = "cy")
    private String currency;

    @SerializedName(value = "ln")
    private String language;

    /**
     * Uses the key rk, as do Booking and TravelPlan.
     */
    @SerializedName(value = "rk")
    private String reservationKey;

    @SerializedName(value = "gss")
    private List<Charge> outboundCharges;

    @SerializedName(value = "bss")
    private List<Charge> inboundCharges;

    @SerializedName(value = "tgsq")
    private Double totalOutboundAmount;

    @SerializedName(value = "tbsq")
    private Double totalInboundAmount;

    @SerializedName(value = "stgs")
    private Double subtotalOutbound;

    @SerializedName(value = "stbs")
    private Double subtotalInbound;

    /**
     * Primitive, so a quote without this key reads as false.
     */
    @SerializedName(value = "prc")
    private boolean priceChanged;

    public void setInboundCharges(List<Charge> inboundCharges) {
        this.inboundCharges = inboundCharges;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores the given list itself, so later edits to it are visible through this quote.
     */
    public void setOutboundCharges(List<Charge> outboundCharges) {
        this.outboundCharges = outboundCharges;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtotalInbound(Double subtotalInbound) {
        this.subtotalInbound = subtotalInbound;
    }

    public void setSubtotalOutbound(Double subtotalOutbound) {
        this.subtotalOutbound = subtotalOutbound;
    }

    public void setTotalInboundAmount(Double totalInboundAmount) {
        this.totalInboundAmount = totalInboundAmount;
    }

    public void setTotalOutboundAmount(Double totalOutboundAmount) {
        this.totalOutboundAmount = totalOutboundAmount;
    }
}
