/*
 * Gson-mapped item id and serial number; only the serial number has a getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class ItemSerial {
	@SerializedName("itemId")
	private long itemId;
	@SerializedName("serialNo")
	private String serialNo;

	public String getSerialNo() {
		return serialNo;
	}

}
