/*
 * Register report job built directly by callers, holding an order contact, a
 * TransactionRecordSummary, nested item jobs and payer metadata.
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecordSummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterJob extends PrintJob {
    @SerializedName("otio")
    private ContactInfo orderInfo;
    @SerializedName("rg")
    private TransactionRecordSummary register;
    @SerializedName("f")
    private List<PrintJob> items;
    @SerializedName("md")
    private PayerInfo metadata;

    /**
     * Stores the arguments as given, keeping the list by reference, and sets type 1310736, which
     * the deserializer maps back to RegisterJob.
     */
    public RegisterJob(ContactInfo orderInfo, TransactionRecordSummary register, List<PrintJob> items, PayerInfo metadata) {
        super(1310736);
        this.orderInfo = orderInfo;
        this.register = register;
        this.items = items;
        this.metadata = metadata;
    }
}
