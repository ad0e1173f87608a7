/*
 * Gson-bound stock figures for one location: its id and name plus the available, on-hand,
 * sales-order and net quantities, each read through a getter. The quantities are primitives, so a
 * key missing from the JSON leaves 0.0.
 */
package app.api.v1.model;

import com.google.gson.annotations.SerializedName;

public class StockLocation {

	@SerializedName("locationId")
	private String locationId;

	@SerializedName("locationName")
	private String locationName;

	@SerializedName("availableQty")
	private double availableQty;

	@SerializedName("onHandQty")
	private double onHandQty;

	@SerializedName("salesOrderOty")
	private double salesOrderQty;

	@SerializedName("netQty")
	private double netQty;

	public double getAvailableQty() {
		return availableQty;
	}

	public String getLocationId() {
		return locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	public double getNetQty() {
		return netQty;
	}

	public double getOnHandQty() {
		return onHandQty;
	}

	public double getSalesOrderQty() {
		return salesOrderQty;
	}

}
