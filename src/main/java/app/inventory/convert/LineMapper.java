package app.inventory.convert;

import app.stock.model.ItemAttribute;
import app.stock.model3.Reference;

import java.util.ArrayList;
import java.util.List;

public class LineMapper {

    /**
     * Null input gives null output, so a null list element becomes a null entry in convertAll's
     * result.
     */
    public Reference convert(final ItemAttribute ItemAttribute) {
        if (ItemAttribute == null) {
            return null;
        }

        final Reference.ReferenceBuilder builder = new Reference.ReferenceBuilder(ItemAttribute.getId());

        builder.setName(ItemAttribute.getCategory());

        builder.setCode(ItemAttribute.getType());

        builder.setDescription(ItemAttribute.getValue());

        return builder.build();
    }

    /**
     * The list must not be null; order and size are kept, and null elements map to null.
     */
    public List<Reference> convertAll(final List<ItemAttribute> ItemAttributes) {
        final List<Reference> referencees = new ArrayList<Reference>();
        for (final ItemAttribute ItemAttribute : ItemAttributes) {
            referencees.add(convert(ItemAttribute));
        }
        return referencees;
    }

}
