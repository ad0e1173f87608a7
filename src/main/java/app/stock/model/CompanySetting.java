/*
 * Describes one named setting as a name, a text value and a DataType tag that says how the text is
 * typed.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class CompanySetting {
	@SerializedName ("settingName") private String settingName;
	@SerializedName ("settingValue") private String settingValue;
	@SerializedName ("dataType") private DataType dataType;


	/**
	 * Falls back to UNKNOWN when the dataType key was missing or decoded to null, so callers can
	 * switch on the result without a null check.
	 */
	public DataType getDataType () {
		return dataType == null ? DataType.UNKNOWN : dataType;
	}

	public String getSettingValue () {
		return settingValue;
	}

	public String getSettingName () {
		return settingName;
	}

	public enum DataType {
		@SerializedName ("") UNKNOWN,
		@SerializedName ("String") STRING,
		@SerializedName ("Boolean") BOOLEAN,
		@SerializedName ("Decimal") DECIMAL,
		@SerializedName ("Int32") NUMBER
	}
}
