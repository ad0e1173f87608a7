/*
 * Gson-mapped reply holding a list of cells under "cells" and one cell under "cell"; only the list
 * is readable.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CellSelection {

    @SerializedName("cells")
    private List<Cell> cells;

    @SerializedName("cell")
    private Cell cell;

    public List<Cell> getCells() {
        return cells;
    }
}
