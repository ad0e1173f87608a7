/*
 * Gift card sale job carrying a SaleRecord under JSON key "gc".
 */
package app.print.model;

import app.ledger.model.SaleRecord;

import com.google.gson.annotations.SerializedName;

public class GiftCardSaleJob extends PrintJob {
    @SerializedName("gc")
    private SaleRecord giftCard;

    protected GiftCardSaleJob() {
        super(0);
    }
}
