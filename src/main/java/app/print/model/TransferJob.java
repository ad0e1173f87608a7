/*
 * Transfer job naming source and destination contacts, with a TravelPlan detail and nested item
 * jobs.
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.TravelPlan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferJob extends PrintJob {
    @SerializedName("tf")
    private ContactInfo transferFrom;
    @SerializedName("tt")
    private ContactInfo transferTo;
    @SerializedName("tn")
    private TravelPlan transferDetail;
    @SerializedName("f")
    private List<PrintJob> items;

    /**
     * The second contact fills transferTo. The list is kept by reference, and type 196624 maps
     * back to TransferJob.
     */
    public TransferJob(ContactInfo source, ContactInfo to, TravelPlan travelPlan, List<PrintJob> list) {
        super(196624);
        transferFrom = source;
        transferTo = to;
        transferDetail = travelPlan;
        items = list;
    }
}
