/*
 * Gson-mapped storage cell: its outlet, unit, level labels, dimensions, picking and negative-stock
 * flags, and the transfer lines it holds. It only exposes getters, so its values come from
 * deserialization.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Cell {

    /**
     * The JSON key "id" fills cellId.
     */
    @SerializedName("id")
    private long cellId;

    @SerializedName("outlet")
    private IdNamePair outlet;

    @SerializedName("ownerInfo")
    private String ownerInfo;

    @SerializedName("unit")
    private String unit;

    /**
     * The short keys l1, l2 and l3 fill level1 to level3, which have no getters.
     */
    @SerializedName("l1")
    private String level1;

    @SerializedName("l2")
    private String level2;

    @SerializedName("l3")
    private String level3;

    @SerializedName("dimension")
    private Dimensions dimension;

    /**
     * Primitive flags are false when their key is missing, so a missing key cannot be told apart
     * from an explicit false.
     */
    @SerializedName("pickable")
    private boolean pickable;

    @SerializedName("allowNegativeStock")
    private boolean allowNegativeStock;

    /**
     * getContents hands back this list itself, and it is null when the JSON has no "contents" key.
     */
    @SerializedName("contents")
    private List<TransferLine> contents;

    public Dimensions getDimension() {
        return dimension;
    }

    public long getCellId() {
        return cellId;
    }

    public List<TransferLine> getContents() {
        return contents;
    }

    public IdNamePair getOutlet() {
        return outlet;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isAllowNegativeStock() {
        return allowNegativeStock;
    }

    public boolean isPickable() {
        return pickable;
    }
}
