/*
 * Joins BaseItem and ItemLabels into one type, declaring nothing of its own.
 */
package app.item;

public interface ExtendedItemLabels extends BaseItem, ItemLabels {
}
