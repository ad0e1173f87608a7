/*
 * Holds a payer name and who paid as two strings bound to short JSON keys, filled by Gson or
 * through the setters.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;

public class PayerInfo {
    @SerializedName("pon")
    private String payerName;
    @SerializedName("pby")
    private String paidBy;

    // Setters

	public void setPaidBy(String paidBy) { this.paidBy = paidBy; }

	public void setPayerName(String payerName) { this.payerName = payerName; }
}
