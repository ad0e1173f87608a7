/*
 * Ticket job holding an order contact, a TransactionRecord under "sts", nested item jobs and payer
 * metadata.
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketJob extends PrintJob {
    @SerializedName("otio")
    private ContactInfo orderInfo;
    @SerializedName("sts")
    private TransactionRecord status;
    @SerializedName("f")
    private List<PrintJob> items;
    @SerializedName("md")
    private PayerInfo metadata;

    /**
     * Keeps the arguments as given, with the list by reference, and sets type 1245200 so
     * deserialization rebuilds it as TicketJob.
     */
    public TicketJob(ContactInfo contactInfo, TransactionRecord transactionRecord, List<PrintJob> list, PayerInfo payerInfo) {
        super(1245200);
        orderInfo = contactInfo;
        status = transactionRecord;
        items = list;
        metadata = payerInfo;
    }
}
