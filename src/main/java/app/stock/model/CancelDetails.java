/*
 * Holds the outlet name, outlet id and remark of a cancellation under fixed JSON keys; the
 * three-argument constructor fills all of them, while the empty one leaves them null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class CancelDetails {
	@SerializedName ("cancelOutlet") private String cancelOutlet;
	@SerializedName ("cancelOutletId") private String cancelOutletId;
	@SerializedName ("cancelRemark") private String cancelRemark;


	public CancelDetails () {
	}

	public CancelDetails (String cancelOutlet, String cancelOutletId, String cancelRemark) {
		this.cancelOutlet = cancelOutlet;
		this.cancelOutletId = cancelOutletId;
		this.cancelRemark = cancelRemark;
	}
}
