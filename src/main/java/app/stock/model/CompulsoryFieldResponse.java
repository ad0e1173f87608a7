/*
 * Maps a response that lists FieldDefinition entries under compulsoryFields; getCompulsoryFields
 * returns that list as decoded, or null when the key is absent.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CompulsoryFieldResponse {
	@SerializedName ("compulsoryField") private FieldDefinition compulsoryField;
	@SerializedName ("compulsoryFields") private List<FieldDefinition> compulsoryFields;


	public List<FieldDefinition> getCompulsoryFields () {
		return compulsoryFields;
	}
}
