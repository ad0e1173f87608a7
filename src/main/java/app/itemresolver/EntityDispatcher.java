/*
 * Builds an ExplicitItemResolverDialog from a single BaseItem. convert tests the item against five
 * item types and passes a typed reference in each slot it matches, or null in each slot it does
 * not. convertTyped forwards the base item and all five slots unchanged to
 * ExplicitItemResolverDialog.newInstance. Callers that already hold typed references can call
 * convertTyped directly.
 */
package app.itemresolver;

import app.item.Address;
import app.item.BaseItem;
import app.item.DatedEntry;
import app.item.Item;
import app.item.ItemLabels;
import app.item.Weighted;

public class EntityDispatcher {
    public ExplicitItemResolverDialog convert(ExplicitItemResolverDialog.ResolverConfig resolverConfig,
                                              BaseItem result) {
        // An item that implements several of these types fills each slot it matches. A null result
        // makes every instanceof test false, so all five slots arrive as null.
        final Address asAddress = (result instanceof Address) ? (Address) result : null;
        final ItemLabels asItemLabels = (result instanceof ItemLabels) ? (ItemLabels) result : null;
        final DatedEntry asDatedEntry = (result instanceof DatedEntry) ? (DatedEntry) result : null;
        final Item asItem = (result instanceof Item) ? (Item) result : null;
        final Weighted asWeighted = (result instanceof Weighted) ? (Weighted) result : null;

        return convertTyped(resolverConfig, result, asAddress, asItemLabels, asDatedEntry, asItem, asWeighted);
    }

    /**
     * This method does not check whether the typed arguments agree with baseResult. Whatever the
     * caller passes reaches the dialog factory as given.
     */
    public ExplicitItemResolverDialog convertTyped(ExplicitItemResolverDialog.ResolverConfig resolverConfig,
                                                   BaseItem baseResult,
                                                   Address asAddress,
                                                   ItemLabels asItemLabels,
                                                   DatedEntry asDatedEntry,
                                                   Item asItem,
                                                   Weighted asWeighted) {
        return ExplicitItemResolverDialog.newInstance(resolverConfig, baseResult, asAddress, asItemLabels, asDatedEntry, asItem, asWeighted);
    }
}
