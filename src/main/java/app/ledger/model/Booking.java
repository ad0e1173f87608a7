/*
 * Holds one booking as Gson maps it from JSON, each field bound to the key in its SerializedName
 * annotation, so renaming a Java field leaves the wire format intact while changing a key does
 * not. A booking owns a list of BookingItem objects, and its two derived totals walk that list
 * adding one boxed value per item and skipping nulls. Every other accessor reads or writes a
 * single field, with no validation or parsing of the date and status strings.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Booking {

    @SerializedName("id")
    private Long bookingId;

    @SerializedName("rk")
    private String reservationKey;

    @SerializedName("iede")
    private String departureDate;

    /**
     * Exposed as getArrivalDate and setArrivalDate rather than under the field's own name.
     */
    @SerializedName("eade")
    private String arrivalDateText;

    @SerializedName("fmln")
    private String fromLocationName;

    @SerializedName("toln")
    private String toLocationName;

    @SerializedName("ieby")
    private String issuedBy;

    @SerializedName("ss")
    private String status;

    @SerializedName("apss")
    private String approvalStatus;

    @SerializedName("apdcid")
    private Long approverId;

    /**
     * Stored as received; getTotalFare does not read it but sums the items instead, so the two
     * values can differ.
     */
    @SerializedName("gttl")
    private Double grandTotal;

    @SerializedName("is")
    private List<BookingItem> items;

    @SerializedName("py")
    private String paymentMethod;

    @SerializedName("ptde_ts")
    private Long paymentTimestamp;

    /**
     * Primitive, so a payload without this key leaves it false, whereas the boxed Long and Double
     * fields stay null.
     */
    @SerializedName("ptct")
    private boolean paymentCompleted;

    /**
     * No-argument constructor that Gson can use to create the object before filling its fields
     * from JSON.
     */
    public Booking() {
    }

    public String getArrivalDate() {
        return arrivalDateText;
    }

    public Long getBookingId() {
        return bookingId;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public List<BookingItem> getItems() {
        return items;
    }

    /**
     * Adds each item's totalCost, returning 0.0 for a null list and skipping items whose totalCost
     * is null; costs of 120.5, null and 30.0 give 150.5. Entries of the list must themselves be
     * non-null, since each one is dereferenced.
     */
    public double getTotalFare() {
        double total = 0.0;
        if (items != null) {
            for (BookingItem item : items) {
                if (item.getTotalCost() != null) {
                    total += item.getTotalCost();
                }
            }
        }
        return total;
    }

    /**
     * Same walk as getTotalFare, but it sums each item's refundQuantity; items holding 2.0, null
     * and 1.5 give 3.5.
     */
    public double getTotalTax() {
        double total = 0.0;
        if (items != null) {
            for (BookingItem item : items) {
                if (item.getRefundQuantity() != null) {
                    total += item.getRefundQuantity();
                }
            }
        }
        return total;
    }

    public Long getPaymentTimestamp() {
        return paymentTimestamp;
    }

    public String getReservationKey() {
        return reservationKey;
    }

    public String getStatus() {
        return status;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public void setApproverId(Long approverId) {
        this.approverId = approverId;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDateText = arrivalDate;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setBookingId(Long bookingId) {
        this.bookingId = bookingId;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in getTotalFare and
     * getTotalTax.
     */
    public void setItems(List<BookingItem> items) {
        this.items = items;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentCompleted(boolean paymentCompleted) {
        this.paymentCompleted = paymentCompleted;
    }

    public void setPaymentTimestamp(Long paymentTimestamp) {
        this.paymentTimestamp = paymentTimestamp;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    /**
     * Parameters follow field declaration order; the run of Strings from departureDate to
     * approvalStatus shares one type, so a swapped argument there compiles without error.
     */
    public Booking(Long bookingId, String reservationKey, String departureDate, String arrivalDateText, String fromLocationName, String toLocationName, String issuedBy, String status, String approvalStatus, Long approverId, Double grandTotal, List<BookingItem> items, String paymentMethod, Long paymentTimestamp, boolean paymentCompleted) {
        this.bookingId = bookingId;
        this.reservationKey = reservationKey;
        this.departureDate = departureDate;
        this.arrivalDateText = arrivalDateText;
        this.fromLocationName = fromLocationName;
        this.toLocationName = toLocationName;
        this.issuedBy = issuedBy;
        this.status = status;
        this.approvalStatus = approvalStatus;
        this.approverId = approverId;
        this.grandTotal = grandTotal;
        this.items = items;
        this.paymentMethod = paymentMethod;
        this.paymentTimestamp = paymentTimestamp;
        this.paymentCompleted = paymentCompleted;
    }
}
