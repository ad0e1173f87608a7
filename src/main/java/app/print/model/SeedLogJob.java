/*
 * Print job holding an order contact, payer data under "mada", a ReferenceRecord under "seedlg"
 * and nested item jobs. It has only a protected constructor.
 */
package app.print.model;

import app.ledger.model.ContactInfo;
import app.ledger.model.PayerInfo;
import app.ledger.model.ReferenceRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeedLogJob extends PrintJob {
    @SerializedName("otio")
    private ContactInfo orderInfo;
    @SerializedName("mada")
    private PayerInfo madaData;
    @SerializedName("seedlg")
    private ReferenceRecord seedLog;
    @SerializedName("f")
    private List<PrintJob> items;

    protected SeedLogJob() {
        super(0);
    }
}
