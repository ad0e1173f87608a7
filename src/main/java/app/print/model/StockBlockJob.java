/*
 * Stock block job holding a RateGroup, nested item jobs and payer metadata. Its constructor stores
 * the arguments as given and sets type 1048592, which reads back as StockBlockJob.
 */
package app.print.model;

import app.ledger.model.PayerInfo;
import app.ledger.model.RateGroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockBlockJob extends PrintJob {
    @SerializedName("sblc")
    private RateGroup stockBlock;
    @SerializedName("f")
    private List<PrintJob> items;
    @SerializedName("md")
    private PayerInfo metadata;

    public StockBlockJob(RateGroup rateGroup, List<PrintJob> list, PayerInfo payerInfo) {
        super(1048592);
        stockBlock = rateGroup;
        items = list;
        metadata = payerInfo;
    }
}
