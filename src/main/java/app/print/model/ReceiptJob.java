/*
 * Receipt print job holding payer metadata, a cashier contact, a detailed sales summary and nested
 * item jobs under key "f"; TransactionJob has the same fields.
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;
import app.ledger.model.SummaryRecordDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptJob extends PrintJob {
    @SerializedName("md")
    private PayerInfo metadata;
    @SerializedName("ci")
    private ContactInfo cashierInfo;
    @SerializedName("sr")
    private SummaryRecordDetails salesRecord;
    @SerializedName("f")
    private List<PrintJob> items;

    protected ReceiptJob() {
        super(0);
    }
}
