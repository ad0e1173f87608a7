package app.item;

/**
 * A resolved item with its quantity.
 */
public class WeightedItemDetails extends ItemDetails implements Weighted {

    private double weight;

    /**
     * weight is stored as given, and every other part may be null, as in ItemDetails.
     */
    public WeightedItemDetails(BaseItem item, ItemLabels serial, Address matrix, DatedEntry batch, Item storage, double weight) {
        super(item, serial, matrix, batch, storage);
        this.weight = weight;
    }

    /**
     * Takes the item, serial, matrix address and batch from the one line, with another storage
     * and quantity.
     */
    public WeightedItemDetails(FullItem item, Item storage, double weight) {
        this(item, item, item, item, storage, weight);
    }

    @Override
    public double getWeight() {
        return weight;
    }
}
