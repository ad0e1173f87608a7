/*
 * Transaction print job with the same fields and keys as ReceiptJob: payer metadata, a cashier
 * contact, a detailed sales summary and nested item jobs.
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;
import app.ledger.model.SummaryRecordDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionJob extends PrintJob {
    @SerializedName("md")
    private PayerInfo metadata;
    @SerializedName("ci")
    private ContactInfo cashierInfo;
    @SerializedName("sr")
    private SummaryRecordDetails salesRecord;
    @SerializedName("f")
    private List<PrintJob> items;

    protected TransactionJob() {
        super(0);
    }
}
