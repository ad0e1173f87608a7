/*
 * Validates a serial number for an item against variant and brand lookups, with opposite
 * expectations depending on isNew. A new serial fails if a variant with this serial and this item
 * id has a status outside four listed end statuses, or if any brand record matches the serial or
 * alternate serial. An existing serial needs at least one variant, fails if a variant of this item
 * carries one of those statuses, and needs a brand match.
 */
package inventory.validation;

import app.inventory.model.BrandRepository;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.session.result.Result;

import java.util.ArrayList;
import java.util.List;

public class SerialItemValidator {
    public Result validateSerialNo(
            BrandRepository brandRepository,
            ItemVariantRepository itemVariantRepository,
            String serialNo,
            String alternateSerialNo,
            long itemId,
            boolean isNew) {
        // Both lists are replaced by repository results before they are read, so these initial
        // empty lists are never used.
        List<ItemVariant> itemVariants = new ArrayList<>();
        List<?> brands = new ArrayList<>();

        if (isNew) {
            itemVariants = itemVariantRepository.findAllByUniqueId(serialNo);

            if (itemVariants.size() > 0) {
                for (ItemVariant itemVariant : itemVariants){
                    // Status is read from getSize and compared case-insensitively. Variants with
                    // another item id are skipped whatever their status, so only this item's
                    // variants can block a new serial.
                    if (itemVariant.getItemId() == itemId && (!("Adjusted Down".equalsIgnoreCase(itemVariant.getSize()) || "Deleted".equalsIgnoreCase(itemVariant.getSize()) || "Returned".equalsIgnoreCase(itemVariant.getSize()) || "SoldOut".equalsIgnoreCase(itemVariant.getSize())))) {
                        return Result.failure(String.format(
                                "Serial item with serial no '%s' exist with status available '%s'",
                                serialNo, itemVariant.getSize()));
                    }
                }
            }

            // Reached only when no variant blocked the serial. Any brand match at all rejects the
            // new serial, with no item id filter.
            brands = brandRepository.findAllByUniqueIds(alternateSerialNo, serialNo);
            if (brands.size() > 0) {
                return Result.failure(String.format(
                        "Serial item with serial no '%s (Alternate serial no : %s)' already exist",
                        serialNo, alternateSerialNo));
            }

            return Result.success();
        } else {
            itemVariants = itemVariantRepository.findAllByUniqueId(serialNo);

            // With isNew false, a serial unknown to the variant repository fails at once, before
            // any brand lookup.
            if (itemVariants.size() == 0) {
                return Result.failure(String.format(
                        "Serial item with serial no '%s' not exist",
                        serialNo));
            } else {
                for (ItemVariant itemVariant : itemVariants){
                    // Inverse of the new-serial test: only this item's variants that have one of
                    // the four end statuses fail, and the first such variant found is reported.
                    if (itemVariant.getItemId() == itemId && (("Adjusted Down".equalsIgnoreCase(itemVariant.getSize()) || "Deleted".equalsIgnoreCase(itemVariant.getSize()) || "Returned".equalsIgnoreCase(itemVariant.getSize()) || "SoldOut".equalsIgnoreCase(itemVariant.getSize())))) {
                        return Result.failure(String.format(
                                "Serial item with serial no '%s' exist with status not available '%s'",
                                serialNo, itemVariant.getSize()));
                    }
                }
            }

            brands = brandRepository.findAllByUniqueIds(alternateSerialNo, serialNo);

            // An existing serial also needs at least one brand match on the serial or alternate
            // serial before it succeeds.
            if (brands.size() == 0) {
                return Result.failure(String.format(
                        "Serial item with serial no '%s (Alternate serial no : %s)' not exist",
                        serialNo, alternateSerialNo));
            } else {
                return Result.success();
            }
        }
    }
}
