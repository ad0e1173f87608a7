/*
 * Holds one line of a booking as Gson maps it from JSON, each field tied to the key named in its
 * SerializedName annotation. Booking reads only totalCost and refundQuantity from its items,
 * through getTotalCost and getRefundQuantity, to build its totals; the remaining values are
 * carried as received. Quantities, rates, unit factors and costs are boxed Doubles that stay null
 * when their key is absent, while seatCount and refundable fall back to 0 and false. No member
 * combines a quantity with a rate or factor, and dates, limits and statuses stay unparsed strings.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each of the 38 fields has a setter, yet only seven have getters.
 */
public class BookingItem {
    @SerializedName(value = "imid")
    private Long itemId;
    @SerializedName(value = "imne")
    private String itemName;

    /**
     * A primitive int, so an absent key leaves 0 rather than null.
     */
    @SerializedName(value = "skte")
    private int seatCount;

    @SerializedName(value = "imce")
    private String itemCode;

    @SerializedName(value = "imte")
    private String itemType;

    @SerializedName(value = "aelp")
    private String legLabel;

    /**
     * Primitive, so a payload without this key reads as false.
     */
    @SerializedName(value = "bhcl")
    private boolean refundable;

    /**
     * This and the next two limits are Strings, so no numeric comparison or unit handling happens
     * in this class.
     */
    @SerializedName(value = "mxbe")
    private String maxBaggage;

    @SerializedName(value = "mxx")
    private String maxWeight;

    @SerializedName(value = "mxy")
    private String maxDimension;

    /**
     * Uses the same key as Booking's fromLocationName, as toLocationName does with Booking's
     * toLocationName; each object fills its own copy only from its own part of the JSON.
     */
    @SerializedName(value = "fmln")
    private String fromLocationName;

    @SerializedName(value = "fmieln")
    private String fromInternalLocationName;

    @SerializedName(value = "toln")
    private String toLocationName;

    @SerializedName(value = "toieln")
    private String toInternalLocationName;

    /**
     * Summed across items by Booking.getTotalTax; a null here is skipped there, so an absent key
     * adds nothing rather than failing.
     */
    @SerializedName(value = "rtqy")
    private Double refundQuantity;

    /**
     * Grouped with chargeUnit, chargeRate and chargeUnitFactor below, as refundQuantity is with
     * the refund fields; each group is only stored, never multiplied together here.
     */
    @SerializedName(value = "cdqy")
    private Double chargeQuantity;

    @SerializedName(value = "rdby")
    private String reservedBy;

    /**
     * Dates here are plain Strings, so their format is whatever the JSON holds and nothing in this
     * class parses or orders them.
     */
    @SerializedName(value = "rdde")
    private String reservedDate;

    @SerializedName(value = "cdby")
    private String chargedBy;

    @SerializedName(value = "cdde")
    private String chargedDate;

    @SerializedName(value = "trneid")
    private String transactionId;

    /**
     * Uses the same key as status in Booking and Quote.
     */
    @SerializedName(value = "ss")
    private String status;

    @SerializedName(value = "ssrk")
    private String statusKey;


    @SerializedName(value = "imrk")
    private String itemKey;

    /**
     * A Long that stays null when absent; nothing in this class looks up another item by it.
     */
    @SerializedName(value = "poimrfid")
    private Long parentItemId;

    @SerializedName(value = "cdum")
    private String chargeUnit;

    @SerializedName(value = "cderqy")
    private Double chargeRate;

    @SerializedName(value = "cdumfr")
    private Double chargeUnitFactor;

    @SerializedName(value = "cdpeid")
    private Long chargePersonId;

    @SerializedName(value = "rtum")
    private String refundUnit;

    @SerializedName(value = "rterqy")
    private Double refundRate;

    @SerializedName(value = "rtumfr")
    private Double refundUnitFactor;

    @SerializedName(value = "rtpeid")
    private Long refundPersonId;

    @SerializedName(value = "hrid")
    private Long handlerId;

    @SerializedName(value = "erct")
    private Double estimatedCost;

    /**
     * The value Booking.getTotalFare adds up; it is independent of estimatedCost and of any
     * quantity times rate, so changing a rate does not update it.
     */
    @SerializedName(value = "tlct")
    private Double totalCost;

    @SerializedName(value = "um")
    private String unit;

    @SerializedName(value = "umfr")
    private Double unitFactor;

    /**
     * No-argument constructor that Gson can use before filling fields from JSON.
     */
    public BookingItem() {
    }

    public void setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMaxDimension(String maxDimension) {
        this.maxDimension = maxDimension;
    }

    public void setParentItemId(Long parentItemId) {
        this.parentItemId = parentItemId;
    }

    public void setRefundRate(Double refundRate) {
        this.refundRate = refundRate;
    }

    public void setRefundPersonId(Long refundPersonId) {
        this.refundPersonId = refundPersonId;
    }

    public void setRefundQuantity(Double refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public void setRefundUnit(String refundUnit) {
        this.refundUnit = refundUnit;
    }

    public void setRefundUnitFactor(Double refundUnitFactor) {
        this.refundUnitFactor = refundUnitFactor;
    }


    public void setReservedBy(String reservedBy) {
        this.reservedBy = reservedBy;
    }

    public void setReservedDate(String reservedDate) {
        this.reservedDate = reservedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusKey(String statusKey) {
        this.statusKey = statusKey;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setToInternalLocationName(String toInternalLocationName) {
        this.toInternalLocationName = toInternalLocationName;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    /**
     * Booking sums this on every call, so moving an item from 100.0 to 80.0 lowers the next
     * getTotalFare of any booking holding it by 20.0.
     */
    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitFactor(Double unitFactor) {
        this.unitFactor = unitFactor;
    }

    public Double getEstimatedCost() {
        return estimatedCost;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public Double getRefundRate() {
        return refundRate;
    }

    /**
     * Returned boxed so Booking can tell a missing value, null, from zero.
     */
    public Double getRefundQuantity() {
        return refundQuantity;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public String getUnit() {
        return unit;
    }

    public void setLegLabel(String legLabel) {
        this.legLabel = legLabel;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public void setChargedBy(String chargedBy) {
        this.chargedBy = chargedBy;
    }

    public void setChargedDate(String chargedDate) {
        this.chargedDate = chargedDate;
    }

    public void setChargeRate(Double chargeRate) {
        this.chargeRate = chargeRate;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public void setChargeQuantity(Double chargeQuantity) {
        this.chargeQuantity = chargeQuantity;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public void setChargeUnitFactor(Double chargeUnitFactor) {
        this.chargeUnitFactor = chargeUnitFactor;
    }

    public void setEstimatedCost(Double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public void setFromInternalLocationName(String fromInternalLocationName) {
        this.fromInternalLocationName = fromInternalLocationName;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public void setHandlerId(Long handlerId) {
        this.handlerId = handlerId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMaxBaggage(String maxBaggage) {
        this.maxBaggage = maxBaggage;
    }

    /**
     * Parameters follow field declaration order, so a new field must be inserted at its matching
     * position; runs of same-typed parameters, such as refundQuantity and chargeQuantity or
     * chargeRate and chargeUnitFactor, let a swapped argument compile unnoticed.
     */
    public BookingItem(Long itemId, String itemName, int seatCount, String itemCode, String itemType, String legLabel, boolean refundable, String maxBaggage, String maxWeight, String maxDimension, String fromLocationName, String fromInternalLocationName, String toLocationName, String toInternalLocationName, Double refundQuantity, Double chargeQuantity, String reservedBy, String reservedDate, String chargedBy, String chargedDate, String transactionId, String status, String statusKey, String itemKey, Long parentItemId, String chargeUnit, Double chargeRate, Double chargeUnitFactor, Long chargePersonId, String refundUnit, Double refundRate, Double refundUnitFactor, Long refundPersonId, Long handlerId, Double estimatedCost, Double totalCost, String unit, Double unitFactor) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.seatCount = seatCount;
        this.itemCode = itemCode;
        this.itemType = itemType;
        this.legLabel = legLabel;
        this.refundable = refundable;
        this.maxBaggage = maxBaggage;
        this.maxWeight = maxWeight;
        this.maxDimension = maxDimension;
        this.fromLocationName = fromLocationName;
        this.fromInternalLocationName = fromInternalLocationName;
        this.toLocationName = toLocationName;
        this.toInternalLocationName = toInternalLocationName;
        this.refundQuantity = refundQuantity;
        this.chargeQuantity = chargeQuantity;
        this.reservedBy = reservedBy;
        this.reservedDate = reservedDate;
        this.chargedBy = chargedBy;
        this.chargedDate = chargedDate;
        this.transactionId = transactionId;
        this.status = status;
        this.statusKey = statusKey;
        this.itemKey = itemKey;
        this.parentItemId = parentItemId;
        this.chargeUnit = chargeUnit;
        this.chargeRate = chargeRate;
        this.chargeUnitFactor = chargeUnitFactor;
        this.chargePersonId = chargePersonId;
        this.refundUnit = refundUnit;
        this.refundRate = refundRate;
        this.refundUnitFactor = refundUnitFactor;
        this.refundPersonId = refundPersonId;
        this.handlerId = handlerId;
        this.estimatedCost = estimatedCost;
        this.totalCost = totalCost;
        this.unit = unit;
        this.unitFactor = unitFactor;
    }
}
