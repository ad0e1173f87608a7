/*
 * Job carrying one quick code string under JSON key "qc".
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

public class QuickCodeJob extends PrintJob {
    @SerializedName("qc")
    private String quickCode;

    protected QuickCodeJob() {
        super(0);
    }
}
