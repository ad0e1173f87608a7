/*
 * Maps a response with vendor and vendors keys; only the vendors list has a getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VendorResponse {
	@SerializedName ("vendor") private Vendor2 vendor;
	@SerializedName ("vendors") private List<Vendor2> vendors;


	public List<Vendor2> getVendors () {
		return vendors;
	}
}
