/*
 * Holds one boolean setting for a named field, read from the module, fieldName and settingValue
 * keys; settingValue is false when absent.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class FieldSetting {

	@SerializedName ("module") private String moduleName;
	@SerializedName ("fieldName") private String fieldName;
	@SerializedName ("settingValue") private boolean settingValue;


	public String getFieldName () {
		return fieldName;
	}

	public boolean isSettingValue () {
		return settingValue;
	}

}
