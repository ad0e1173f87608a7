/*
 * Gson-mapped cell row with the strings l1, l2 and l3, an outlet as an IdNamePair, Dimensions, a
 * unit, owner text and flags for deletion, picking and negative stock. Nested objects are built by
 * Gson from the matching JSON objects and stay null when absent.
 */
package app.api.apps.dto;

import com.google.gson.annotations.SerializedName;

import app.stock.model.Dimensions;
import app.stock.model.IdNamePair;

public class CellItem {
    /**
     * Absent boolean keys read as false, so a cell without allowNegativeStock or pickable reports
     * neither as allowed.
     */
    @SerializedName("allowNegativeStock")
    private boolean allowNegativeStock;

    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("dimension")
    private Dimensions dimension;

    @SerializedName("id")
    private long id;

    @SerializedName("l1")
    private String l1;

    @SerializedName("l2")
    private String l2;

    @SerializedName("l3")
    private String l3;

    @SerializedName("outlet")
    private IdNamePair outlet;

    @SerializedName("ownerInfo")
    private String ownerInfo;

    @SerializedName("pickable")
    private boolean pickable;

    @SerializedName("unit")
    private String unit;

    public Dimensions getDimension() {
        return dimension;
    }

    public long getId() {
        return id;
    }

    public String getL1() {
        return l1;
    }

    public String getL2() {
        return l2;
    }

    public String getL3() {
        return l3;
    }

    public IdNamePair getOutlet() {
        return outlet;
    }

    public String getOwnerInfo() {
        return ownerInfo;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isAllowNegativeStock() {
        return allowNegativeStock;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isPickable() {
        return pickable;
    }
}
