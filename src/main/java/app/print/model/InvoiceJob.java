/*
 * Invoice print job with the same fields and JSON keys as CreditNoteJob: a cashier contact, a
 * SummaryRecord, and header, extra header and item job lists.
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.SummaryRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceJob extends PrintJob {
    @SerializedName("ci")
    private ContactInfo cashierInfo;
    @SerializedName("si")
    private SummaryRecord shippingInfo;
    @SerializedName("h")
    private List<PrintJob> header;
    @SerializedName("he")
    private List<PrintJob> headerExtra;
    @SerializedName("f")
    private List<PrintJob> items;

    protected InvoiceJob() {
        super(0);
    }
}
