/*
 * Shift report job holding payer metadata, a cashier contact, a Booking record and nested item
 * jobs.
 */
package app.print.model;

import app.ledger.model.Booking;
import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiftJob extends PrintJob {
    @SerializedName("md")
    private PayerInfo metadata;
    @SerializedName("ci")
    private ContactInfo cashierInfo;
    @SerializedName("sr")
    private Booking shiftRecord;
    @SerializedName("f")
    private List<PrintJob> items;

    /**
     * The parameters come in a different order from the fields. The list is kept by reference, and
     * the type is set to 458768, ShiftJob's registry code.
     */
    public ShiftJob(ContactInfo contactInfo, Booking booking, List<PrintJob> list, PayerInfo payerInfo) {
        super(458768);
        cashierInfo = contactInfo;
        shiftRecord = booking;
        items = list;
        metadata = payerInfo;
    }
}
