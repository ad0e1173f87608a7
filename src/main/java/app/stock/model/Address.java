/*
 * Read-only postal address filled by Gson from the city, country, state, street and zipcode keys.
 * With no setters, its values come only from deserialization, and a missing key leaves that getter
 * returning null.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class Address {
	@SerializedName("city")
	private String city;

	@SerializedName("country")
	private String country;

	@SerializedName("state")
	private String state;

	@SerializedName("street")
	private String street;

	@SerializedName("zipcode")
	private String zipcode;

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getState() {
		return state;
	}

	public String getStreet() {
		return street;
	}

	public String getZipcode() {
		return zipcode;
	}
}
