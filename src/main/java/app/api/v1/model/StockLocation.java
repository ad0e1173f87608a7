package app.api.v1.model;

import c.e.c.x.c_2;

public class StockLocation {

	@c_2("locationId")
	private String locationId;

	@c_2("locationName")
	private String locationName;

	@c_2("availableQty")
	private double availableQty;

	@c_2("onHandQty")
	private double onHandQty;

	/**
	 * The serialized name differs from the field name, so the JSON key must match this spelling
	 * exactly.
	 */
	@c_2("salesOrderOty")
	private double salesOrderQty;

	@c_2("netQty")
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
