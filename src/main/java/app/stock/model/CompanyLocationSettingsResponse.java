/*
 * Wraps the companyLocationSettings JSON array as a list of CompanySetting entries; the getter
 * returns null when that key was absent.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response received when fetching company setting values
 */
public class CompanyLocationSettingsResponse {
	@SerializedName ("companyLocationSettings") List<CompanySetting> companyLocationSettings;

	public List<CompanySetting> getCompanyLocationSettings () {
		return companyLocationSettings;
	}
}
