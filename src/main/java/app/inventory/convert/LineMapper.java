/*
 * Maps ItemAttribute objects to Reference objects: the id goes to the ReferenceBuilder, and
 * category, type and value become name, code and description. convertAll converts a list element
 * by element, so a null list throws NullPointerException and null elements become null entries.
 */
package app.inventory.convert;

import app.stock.model.ItemAttribute;
import app.stock.model3.Reference;

import java.util.ArrayList;
import java.util.List;

public class LineMapper {

    public Reference convert(final ItemAttribute itemAttribute) {
        if (itemAttribute == null) {
            return null;
        }

        final Reference.ReferenceBuilder builder = new Reference.ReferenceBuilder(itemAttribute.getId());

        builder.setName(itemAttribute.getCategory());

        builder.setCode(itemAttribute.getType());

        builder.setDescription(itemAttribute.getValue());

        return builder.build();
    }

    public List<Reference> convertAll(final List<ItemAttribute> itemAttributes) {
        final List<Reference> references = new ArrayList<Reference>();
        for (final ItemAttribute itemAttribute : itemAttributes) {
            references.add(convert(itemAttribute));
        }
        return references;
    }

}
