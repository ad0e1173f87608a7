/*
 * Turns API-side records into Realm model records. The API package is app.stock.model and the
 * Realm package is app.inventory.model. toAttribute rewrites the two enum selections as display
 * strings and copies the other fields into a Builder keyed by a fresh random UUID. toAttributes
 * applies toAttribute to each element of a list and collects the results in a new RealmList.
 * Because the key is regenerated on every call, mapping the same API record twice yields two
 * records with different keys.
 */
package app.mapping.model;

import app.inventory.model.ItemSegmentChecking;
import app.stock.model.ItemSegmentChecking.ItemGroupSelection;
import app.stock.model.ItemSegmentChecking.OutletGroupSelection;

import io.realm.RealmList;

import java.util.List;
import java.util.UUID;

public class AttributeMapper {
    // map ItemSegmentChecking api type to realm type
    public ItemSegmentChecking toAttribute(app.stock.model.ItemSegmentChecking entity) {
        // A null input maps to null, so callers must expect a null record.
        if (entity == null) return null;
        // Each enum constant maps to its display label, compared by reference with ==. For
        // example, CF3 becomes "CF3" and DEPARTMENT becomes "Department". A null selection, or any
        // constant not listed, matches no branch and yields null without throwing.
        final String itemGroupSelection = ItemGroupSelection.BRAND == entity.getItemGroupSelection() ? "Brand" :
                ItemGroupSelection.CATEGORY == entity.getItemGroupSelection() ? "Category" :
                        ItemGroupSelection.CF1 == entity.getItemGroupSelection() ? "CF1" :
                                ItemGroupSelection.CF2 == entity.getItemGroupSelection() ? "CF2" :
                                        ItemGroupSelection.CF3 == entity.getItemGroupSelection() ? "CF3" :
                                                ItemGroupSelection.CF4 == entity.getItemGroupSelection() ? "CF4" :
                                                        ItemGroupSelection.CF5 == entity.getItemGroupSelection() ? "CF5" :
                                                                ItemGroupSelection.CF6 == entity.getItemGroupSelection() ? "CF6" :
                                                                        ItemGroupSelection.CF7 == entity.getItemGroupSelection() ? "CF7" :
                                                                                ItemGroupSelection.CF8 == entity.getItemGroupSelection() ? "CF8" :
                                                                                        ItemGroupSelection.CF9 == entity.getItemGroupSelection() ? "CF9" :
                                                                                                ItemGroupSelection.CF10 == entity.getItemGroupSelection() ? "CF10" :
                                                                                                        ItemGroupSelection.CF11 == entity.getItemGroupSelection() ? "CF11" :
                                                                                                                ItemGroupSelection.CF12 == entity.getItemGroupSelection() ? "CF12" :
                                                                                                                        ItemGroupSelection.CF13 == entity.getItemGroupSelection() ? "CF13" :
                                                                                                                                ItemGroupSelection.CF14 == entity.getItemGroupSelection() ? "CF14" :
                                                                                                                                        ItemGroupSelection.CF15 == entity.getItemGroupSelection() ? "CF15" :
                                                                                                                                                ItemGroupSelection.DEPARTMENT == entity.getItemGroupSelection() ? "Department" :
                                                                                                                                                        ItemGroupSelection.DIVISION == entity.getItemGroupSelection() ? "Division" :
                                                                                                                                                                ItemGroupSelection.GROUP == entity.getItemGroupSelection() ? "Group" :
                                                                                                                                                                        ItemGroupSelection.MODEL == entity.getItemGroupSelection() ? "Model" :
                                                                                                                                                                                ItemGroupSelection.TYPE == entity.getItemGroupSelection() ? "Type" :
                                                                                                                                                                                        null;

        // Only GROUP, OWNERSHIP and TYPE have labels here. Any other value, including null, gives
        // a null type.
        final String outletGroupSelection = OutletGroupSelection.GROUP == entity.getOutletGroupSelection() ? "Group" :
                OutletGroupSelection.OWNERSHIP == entity.getOutletGroupSelection() ? "Ownership" :
                        OutletGroupSelection.TYPE == entity.getOutletGroupSelection() ? "Type" : null;

        // The fields land in differently named slots. itemSegmentId goes to id, the item group
        // label to group, and its value to description. The outlet id goes to notes, the outlet
        // group label to type, and its value to category.
        final ItemSegmentChecking.Builder attribute = new ItemSegmentChecking.Builder(UUID.randomUUID().toString())
                .withId(entity.getItemSegmentId())
                .withGroup(itemGroupSelection)
                .withDescription(entity.getItemGroupSelectionValue())
                .withNotes(entity.getOutletId())
                .withType(outletGroupSelection)
                .withCategory(entity.getOutletGroupSelectionValue());
        return attribute.build();
    }

    // map ItemSegmentChecking list api type to realm type
    public RealmList<ItemSegmentChecking> toAttributes(List<app.stock.model.ItemSegmentChecking> attributes) {
        final RealmList<ItemSegmentChecking> entityList = new RealmList<>();
        for (app.stock.model.ItemSegmentChecking attribute : attributes) {
            entityList.add(toAttribute(attribute));
        }
        return entityList;
    }
}
