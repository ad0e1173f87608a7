package app.api.apps.dto;

import c.e.c.x.c_2;

import java.util.List;

/**
 * One page of cells, together with the timestamp of the page.
 */
public class CellsResponse {
    /**
     * Null when the key is absent from the payload.
     */
    @c_2("cells")
    private List<CellItem> cells;

    @c_2("lastTimestamp")
    private String lastTimestamp;

    public List<CellItem> getCells() {
        return cells;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
