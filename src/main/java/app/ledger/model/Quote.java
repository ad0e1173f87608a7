package app.ledger.model;

import c.e.c.x.c_2;
import java.util.List;

/**
 * Plain holder with setters only. The totals and subtotals are stored as given and never computed
 * from the charge lists here.
 */
public class Quote {
    @c_2(value = "id")
    private Long quoteId;

    @c_2(value = "ss")
    private String status;

    @c_2(value = "isde")
    private String issueDate;

    @c_2(value = "iste")
    private String issueTime;

    @c_2(value = "cy")
    private String currency;

    @c_2(value = "ln")
    private String language;

    @c_2(value = "rk")
    private String reservationKey;

    /**
     * Outbound and inbound charges are separate lists, and each list has its own total and
     * subtotal fields below.
     */
    @c_2(value = "gss")
    private List<Charge> outboundCharges;

    @c_2(value = "bss")
    private List<Charge> inboundCharges;

    @c_2(value = "tgsq")
    private Double totalOutboundAmount;

    @c_2(value = "tbsq")
    private Double totalInboundAmount;

    @c_2(value = "stgs")
    private Double subtotalOutbound;

    @c_2(value = "stbs")
    private Double subtotalInbound;

    /**
     * A primitive, so it is false unless set explicitly.
     */
    @c_2(value = "prc")
    private boolean priceChanged;

    public void setInboundCharges(List<Charge> inboundCharges) {
        this.inboundCharges = inboundCharges;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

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
