/*
 * Status job holding a Quote, nested item jobs and payer metadata. The constructor keeps the list
 * by reference and sets type 589840, which maps back to StatusJob.
 */
package app.print.model;

import app.ledger.model.PayerInfo;
import app.ledger.model.Quote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusJob extends PrintJob {
    @SerializedName("md")
    private PayerInfo metadata;
    @SerializedName("sts")
    private Quote status;
    @SerializedName("f")
    private List<PrintJob> items;

    public StatusJob(Quote quote, List<PrintJob> list, PayerInfo payerInfo) {
        super(589840);
        status = quote;
        items = list;
        metadata = payerInfo;
    }
}
