package app.api.v2;

import c.e.c.z.a_2;
import app.stock.model.CellSelection;
import net.rentarex.WbResponse;

/**
 * A named token type for the cell selection response.
 */
class ResultTypeToken extends a_2<WbResponse<CellSelection>> {

}
