/*
 * Holds a trip record mapped from JSON by Gson, with a name, booked date, reservation key,
 * quantity, total and a list of LineItem entries. tripTotal and tripQuantity are stored as given
 * and are not derived from the item list; each setter assigns one field directly.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TravelPlan {
    @SerializedName(value = "tnid")
    private Long tripId;

    @SerializedName(value = "tns")
    private String tripName;

    @SerializedName(value = "tbd")
    private String tripBookedDate;

    @SerializedName(value = "rk")
    private String reservationKey;

    @SerializedName(value = "tiq")
    private Double tripQuantity;

    @SerializedName(value = "tt")
    private Double tripTotal;

    @SerializedName(value = "tit")
    private List<LineItem> tripItems;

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

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setTripItems(List<LineItem> tripItems) {
        this.tripItems = tripItems;
    }

    public void setReservationKey(String reservationKey) {
        this.reservationKey = reservationKey;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }
}
