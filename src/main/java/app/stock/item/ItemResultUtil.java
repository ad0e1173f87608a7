/*
 * Turns a ProductPrice record into the matching Item subclass and routes a finished item to the
 * right ResultHandler method. Both steps hinge on resolveStockType, which reads the type text from
 * the record; createItem switches on that type, and deliverResult switches on the runtime class of
 * the item it was given.
 */
package app.stock.item;

import app.common.LogTags;
import app.item.StockType;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemVariant;
import app.inventory.model.ProductPrice;

public class ItemResultUtil {

    static {
        // Runs once, when the class is first initialised.
        LogTags.tag("ItemResultUtil");
    }

    /**
     * Create an item matching the record's stock type, or return null if the type is unknown
     */
    public static Item createItem(ItemSession session, ProductPrice stockRecord, ItemVariant itemVariant,
                                  ItemRecord itemRecord, String sku) {
        Item itemResult = null;

        // A null record returns null at once; an UNKNOWN type also ends with null, because no case
        // below matches it and itemResult keeps its initial value.
        if (stockRecord == null) {
            return null;
        }

        var partType = resolveStockType(stockRecord);

        // The Normal, Prepack, Postpack, Matrix and Bundle factories re-check the type they
        // expect, which passes here since the case came from the same resolveStockType call; a
        // POSTPACK record with no package definition still makes its factory return null.
        switch (partType) {
            case NORMAL:
                itemResult = NormalItem.createNormalItem(session, stockRecord, sku);
                break;

            case PREPACK:
                itemResult = PrepackItem.createPrepackItem(session, stockRecord, sku);
                break;

            case POSTPACK:
                itemResult = PostpackItem.createPostpackItem(session, stockRecord, sku);
                break;

            case SERIAL:
                // itemVariant is passed only to the serial factory; the other cases ignore it.
                itemResult = SerialItem.create(session, stockRecord, sku, itemVariant);
                break;

            case MATRIX:
                // Without a variant record the matrix item itself is returned
                if (itemRecord == null) {
                    itemResult = MatrixItem.createMatrixItem(session, stockRecord, sku);
                } else {
                    itemResult = MatrixVariantItem.createMatrixVariant(session, stockRecord, itemRecord, sku);
                }
                break;

            case BUNDLE:
                itemResult = BundleItem.createBundleItem(session, stockRecord, sku);
                break;

            case WEIGHTED:
                itemResult = WeightedItem.create(session, stockRecord, sku);
                break;

            case RECIPE:
                itemResult = RecipeItem.create(session, stockRecord, sku);
                break;
        }
        return itemResult;
    }

    /**
     * Deliver the item to the handler
     *
     * @param item    The item result
     * @param handler the result handler to dispatch the item to
     */
    public static void deliverResult(Item item, ItemSession.ResultHandler handler) {
        // createItem can return null, so its result must be checked before it is delivered.
        if (item == null) {
            throw new NullPointerException("Unable to deliver result with 'null' item");
        }

        // Dispatch the item to the handler
        if (item instanceof NormalItem) {
            // The first matching instanceof decides the handler; WeightedItem and RecipeItem reach
            // handleWeighted and handleRecipe, whose default bodies in ResultHandler forward to
            // handleOther.
            handler.handleNormal((NormalItem) item);

        } else if (item instanceof PrepackItem) {
            handler.handlePrepack((PrepackItem) item);

        } else if (item instanceof PostpackItem) {
            handler.handlePostpack((PostpackItem) item);

        } else if (item instanceof SerialItem) {
            handler.handleSerial((SerialItem) item);

        } else if (item instanceof MatrixItem) {
            handler.handleMatrix((MatrixItem) item);

        } else if (item instanceof MatrixVariantItem) {
            handler.handleMatrixVariant((MatrixVariantItem) item);

        } else if (item instanceof BundleItem) {
            handler.handleBundle((BundleItem) item);

        } else if (item instanceof WeightedItem) {
            handler.handleWeighted((WeightedItem) item);

        } else if (item instanceof RecipeItem) {
            handler.handleRecipe((RecipeItem) item);

        } else {
            // Any other Item implementation lands here.
            handler.handleOther(item);
        }
    }

    /**
     * Returns the stock type of the given record; will return
     * {@link StockType#UNKNOWN} for a null record or an unrecognised stock type.
     * @param stockRecord the stock record
     * @return the stock type
     */
    public static StockType resolveStockType(ProductPrice stockRecord) {
        if (stockRecord == null) {
            return StockType.UNKNOWN;
        }

        // The type name is read from getEmail and matched case-insensitively, so "prepack",
        // "Prepack" and "PREPACK" all give PREPACK; a null or unmatched value gives UNKNOWN.
        var tireTypeString = stockRecord.getEmail();
        if (tireTypeString == null) {
            return StockType.UNKNOWN;
        }

        if (tireTypeString.equalsIgnoreCase("Normal")) {
            return StockType.NORMAL;

        } else if (tireTypeString.equalsIgnoreCase("Matrix")) {
            return StockType.MATRIX;

        } else if (tireTypeString.equalsIgnoreCase("Bundle")) {
            return StockType.BUNDLE;

        } else if (tireTypeString.equalsIgnoreCase("Postpack")) {
            return StockType.POSTPACK;

        } else if (tireTypeString.equalsIgnoreCase("Prepack")) {
            return StockType.PREPACK;

        } else if (tireTypeString.equalsIgnoreCase("Serial")) {
            return StockType.SERIAL;

        } else if (tireTypeString.equalsIgnoreCase("Weighted")) {
            return StockType.WEIGHTED;

        } else if (tireTypeString.equalsIgnoreCase("Recipe")) {
            return StockType.RECIPE;
        }
        return StockType.UNKNOWN;
    }
}
