/*
 * Holds one integer count and five double measurements bound to short JSON keys; an absent key
 * leaves zero, and a fractional JSON number for the int field makes Gson fail.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class ExecutionMetrics {
    @SerializedName("tlss")
    private int statusCount;
    @SerializedName("aeprss")
    private double averageResponseSeconds;
    @SerializedName("mhtode")
    private double maxHandledDelay;
    @SerializedName("mhtodeectx")
    private double maxHandledDelayContext;
    @SerializedName("mhttmx")
    private double maxHandledTime;
    @SerializedName("mysstt")
    private double maxSystemState;
}
