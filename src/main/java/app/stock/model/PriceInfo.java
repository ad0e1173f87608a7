/*
 * Holds eight price levels, built either by Gson through the empty constructor or directly through
 * the full one.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class PriceInfo {
	@SerializedName("cost")
	private double cost;

	@SerializedName("customPrice")
	private double customPrice;

	@SerializedName("employeePrice")
	private double employeePrice;

	@SerializedName("manufacturerPrice")
	private double manufacturerPrice;

	/**
	 * The keys salePrice and wholesalePrice differ from salesPrice and wholesalesPrice in
	 * ItemDetail, so one JSON object does not fill both classes.
	 */
	@SerializedName("salePrice")
	private double salePrice;

	@SerializedName("webDealerPrice")
	private double webDealerPrice;

	@SerializedName("webPrice")
	private double webPrice;

	@SerializedName("wholesalePrice")
	private double wholesalePrice;

	public PriceInfo() {

	}

	/**
	 * All eight parameters are doubles, so a wrong order still compiles. The order is cost,
	 * custom, employee, manufacturer, sale, web dealer, web, wholesale.
	 */
	public PriceInfo(double cost, double customPrice, double employeePrice, double manufacturerPrice, double salePrice, double webDealerPrice, double webPrice, double wholesalePrice) {
		this.cost = cost;
		this.customPrice = customPrice;
		this.employeePrice = employeePrice;
		this.manufacturerPrice = manufacturerPrice;
		this.salePrice = salePrice;
		this.webDealerPrice = webDealerPrice;
		this.webPrice = webPrice;
		this.wholesalePrice = wholesalePrice;
	}

	public double getCost() {
		return cost;
	}

	public double getCustomPrice() {
		return customPrice;
	}

	public double getEmployeePrice() {
		return employeePrice;
	}

	public double getManufacturerPrice() {
		return manufacturerPrice;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public double getWebDealerPrice() {
		return webDealerPrice;
	}

	public double getWebPrice() {
		return webPrice;
	}

	public double getWholesalePrice() {
		return wholesalePrice;
	}
}
