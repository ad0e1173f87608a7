package app.item;

/**
 * A quantity.
 */
public interface Weighted {

    /**
     * WeightedItemDetails stores any value unchecked, including zero or negative.
     */
    double getWeight();
}
