/*
 * Wraps the fieldSettings JSON array, which is reachable both as a public field and through the
 * getter.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FieldSettingsResponse {

	@SerializedName("fieldSettings") public List<FieldSetting> fieldSettings;
	
	public List<FieldSetting> getFieldSettings() {
		return fieldSettings;
	}
}
