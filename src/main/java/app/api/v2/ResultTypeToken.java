/*
 * Subclassing TypeToken captures the full generic type WbResponse<CellSelection> for Gson.
 */
package app.api.v2;

import com.google.gson.reflect.TypeToken;
import app.stock.model.CellSelection;
import net.rentarex.WbResponse;

class ResultTypeToken extends TypeToken<WbResponse<CellSelection>> {

}
