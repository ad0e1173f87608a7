/*
 * Order print job holding payer metadata, an order contact, a packing ProductEntry and a list of
 * nested item jobs under key "f".
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;
import app.ledger.model.ProductEntry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderJob extends PrintJob {
    @SerializedName("md")
    private PayerInfo metadata;
    @SerializedName("oi")
    private ContactInfo orderInfo;
    @SerializedName("pk")
    private ProductEntry packing;
    @SerializedName("f")
    private List<PrintJob> items;

    protected OrderJob() {
        super(0);
    }
}
