/*
 * Groups charges under one name as two lists, gross and base, each with a quantity total and a
 * subtotal, plus a priced flag. Nothing here computes the totals from the lists; the setters store
 * whatever the caller passes, so keeping subtotals in step with the lists is the caller's job.
 * There are no getters, so values leave the object only through Gson serialization.
 */
package app.ledger.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RateGroup {
    @SerializedName("ln")
    private String groupName;
    @SerializedName("gss")
    private List<Charge> grossSubgroups;
    @SerializedName("bss")
    private List<Charge> baseSubgroups;
    @SerializedName("tgsq")
    private Double totalGrossQuantity;
    @SerializedName("tbsq")
    private Double totalBaseQuantity;
    @SerializedName("stgs")
    private Double subtotalGross;
    @SerializedName("stbs")
    private Double subtotalBase;
    @SerializedName("prc")
    private boolean pricedFlag;

    // Setters
	public void setBaseSubgroups(List<Charge> baseSubgroups) { this.baseSubgroups = baseSubgroups; }

	public void setGrossSubgroups(List<Charge> grossSubgroups) { this.grossSubgroups = grossSubgroups; }

	public void setGroupName(String groupName) { this.groupName = groupName; }

	/**
	 * Gson writes this field under its annotation's key, so the setter's name has no effect on the
	 * JSON.
	 */
	public void setPriced(boolean pricedFlag) { this.pricedFlag = pricedFlag; }

	public void setSubtotalBase(Double subtotalBase) { this.subtotalBase = subtotalBase; }

	public void setSubtotalGross(Double subtotalGross) { this.subtotalGross = subtotalGross; }

	public void setTotalBaseQuantity(Double totalBaseQuantity) { this.totalBaseQuantity = totalBaseQuantity; }

	public void setTotalGrossQuantity(Double totalGrossQuantity) { this.totalGrossQuantity = totalGrossQuantity; }
}
