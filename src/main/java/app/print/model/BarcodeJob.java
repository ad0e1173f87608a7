/*
 * Print job carrying one barcode string under JSON key "bc".
 */
package app.print.model;

import com.google.gson.annotations.SerializedName;

public class BarcodeJob extends PrintJob {
    @SerializedName("bc")
    private String barcode;

    protected BarcodeJob() {
        super(0);
    }
}
