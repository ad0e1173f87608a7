/*
 * Describes a storage cell for an outlet with its unit, its size and two flags, and presents it as
 * a storage location through Item. All values are final and set only in the constructor.
 */
package app.item;

import app.cache.model.Contact;

/**
 * A storage cell found for an outlet, with its size and its picking and negative-stock flags.
 */
public class ItemRecord implements Item {

    private final long id;
    private final String unit;
    private final Contact outlet;
    private final Dimensions dimensions;
    private final boolean pickable;
    private final boolean allowNegativeStock;

    public ItemRecord(long id, String unit, Contact outlet, Dimensions dimensions, boolean pickable,
                      boolean allowNegativeStock) {
        this.id = id;
        this.unit = unit;
        this.outlet = outlet;
        this.dimensions = dimensions;
        this.pickable = pickable;
        this.allowNegativeStock = allowNegativeStock;
    }

    @Override
    public long getId2() {
        return id;
    }

    @Override
    public String getCode2() {
        // The unit serves as both the location's code and its title, so getCode2 and getTitle
        // return the same text.
        return unit;
    }

    @Override
    public String getTitle() {
        return unit;
    }

    public Contact getOutlet() {
        return outlet;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public boolean isPickable() {
        return pickable;
    }

    public boolean isAllowNegativeStock() {
        return allowNegativeStock;
    }

    /**
     * The cell's length, width and height, kept exactly as the caller passes them.
     */
    public static class Dimensions {
        private final double length, width, height;

        public Dimensions(double length, double width, double height) {
            this.length = length;
            this.width = width;
            this.height = height;
        }

        public double getLength() {
            return length;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }
}
