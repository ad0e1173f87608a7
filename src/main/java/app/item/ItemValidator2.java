/*
 * Tests whether an item label carries a name with visible characters.
 */
package app.item;

public final class ItemValidator2 {

    /**
     * A null item, a null name or a name that trims to empty, such as "  ", all give false.
     */
    public static boolean hasName(ItemLabels item) {
        return item != null && item.getName() != null && !item.getName().trim().isEmpty();
    }

}
