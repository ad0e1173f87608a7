/*
 * Holds three liability values, each beside a matching count, as doubles bound to short JSON keys;
 * each field is set on its own, and nothing here ties a value to its count.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class LiabilityTotals {
    @SerializedName("tlvd")
    private double liabilityValue;
    @SerializedName("tlvdct")
    private double liabilityValueCount;
    @SerializedName("tlonvd")
    private double liabilityOnValue;
    @SerializedName("tlonvdct")
    private double liabilityOnValueCount;
    @SerializedName("tlrdvd")
    private double liabilityRelValue;
    @SerializedName("tlrdvdct")
    private double liabilityRelValueCount;
}
