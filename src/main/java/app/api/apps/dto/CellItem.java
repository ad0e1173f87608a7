package app.api.apps.dto;

import c.e.c.x.c_2;

import app.stock.model.Dimensions;
import app.stock.model.IdNamePair;

/**
 * A storage cell at an outlet, addressed by three location levels.
 */
public class CellItem {
    /**
     * Defaults to false when the key is missing, so negative stock is then not allowed.
     */
    @c_2("allowNegativeStock")
    private boolean allowNegativeStock;

    @c_2("deleted")
    private boolean deleted;

    /**
     * Null when the payload has no dimension object.
     */
    @c_2("dimension")
    private Dimensions dimension;

    @c_2("id")
    private long id;

    /**
     * l1 to l3 are read as the JSON keys of the same names, each possibly null.
     */
    @c_2("l1")
    private String l1;

    @c_2("l2")
    private String l2;

    @c_2("l3")
    private String l3;

    @c_2("outlet")
    private IdNamePair outlet;

    @c_2("ownerInfo")
    private String ownerInfo;

    /**
     * Defaults to false when the key is missing, so the cell then reads as not pickable.
     */
    @c_2("pickable")
    private boolean pickable;

    @c_2("unit")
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
