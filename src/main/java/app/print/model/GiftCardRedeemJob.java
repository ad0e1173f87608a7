/*
 * Gift card redemption job carrying a SaleRecordSummary under JSON key "gc".
 */
package app.print.model;

import app.ledger.model.SaleRecordSummary;

import com.google.gson.annotations.SerializedName;

public class GiftCardRedeemJob extends PrintJob {
    @SerializedName("gc")
    private SaleRecordSummary giftCard;

    protected GiftCardRedeemJob() {
        super(0);
    }
}
