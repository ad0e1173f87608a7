package app.ledger.model;

import c.e.c.x.c_2;
import java.util.List;

/**
 * Plain holder with setters only. tripTotal and tripQuantity are stored as given, not computed
 * from tripItems.
 */
public class TravelPlan {
    @c_2(value = "tnid")
    private Long tripId;

    @c_2(value = "tns")
    private String tripName;

    @c_2(value = "tbd")
    private String tripBookedDate;

    @c_2(value = "rk")
    private String reservationKey;

    @c_2(value = "tiq")
    private Double tripQuantity;

    @c_2(value = "tt")
    private Double tripTotal;

    /**
     * The element type is Item, not BookingItem, so these lists cannot be passed to
     * Booking.setItems.
     */
    @c_2(value = "tit")
    private List<Item> tripItems;

    public void setTripTotal(Double tripTotal) {
        this.tripTotal = tripTotal;
    }

    public void setTripQuantity(Double tripQuantity) {
        this.tripQuantity = tripQuantity;
    }

    public void setTripBookedDate(String tripBookedDate) {
        this.tripBookedDate = tripBookedDate;
    }

    public void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public void setTripItems(List<Item> tripItems) {
        this.tripItems = tripItems;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }
}
