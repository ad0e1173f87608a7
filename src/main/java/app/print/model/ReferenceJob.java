/*
 * Job carrying one reference string under JSON key "rd".
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

public class ReferenceJob extends PrintJob {
    @SerializedName("rd")
    private String reference;

    protected ReferenceJob() {
        super(0);
    }
}
