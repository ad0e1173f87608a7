package app.stock.item;

import android.content.Context;

import app.cache.model.Contact;
import app.session.result.Cancellable;

import java.util.List;

/**
 * Supplies the contact, filter and display flags for item lookups and sends results to a
 * ResultHandler.
 */
public interface ItemSession extends Cancellable {

    Contact getListener();

    /**
     * Set the contact for this session.
     * @param contact the contact that provides the context for the item requests
     */
    void setListener(Contact contact);

    /**
     * @param filter filter for querying names of items
     */
    void setFilter(String filter);

    void setBusy(boolean busy);

    void setRefreshing(boolean refreshing);

    void setCompact(boolean compact);

    /**
     * @param context  the context
     * @param key      the key to start the item session for
     * @param handler  the handler that receives the results
     */
    void openSession(Context context, String key, ResultHandler handler);

    /**
     * @param repositoryId the repository id
     * @param compact whether to load items in compact form
     * @param maxItems the maximum items to return
     * @return the loaded items
     */
    List<Item> loadItems(String repositoryId, boolean compact,
                         int maxItems);

    /**
     * Receives one call per delivered item from ItemResultUtil.deliverResult.
     */
    abstract class ResultHandler {

        /**
         * Deliver a normal item
         * @param normalItem the result of normal type
         */
        public abstract void handleNormal(NormalItem normalItem);

        /**
         * Deliver a prepack item
         * @param prepackItem the result of prepack type
         */
        public abstract void handlePrepack(PrepackItem prepackItem);

        /**
         * Deliver a postpack item
         * @param postpackItem the result of postpack type
         */
        public abstract void handlePostpack(PostpackItem postpackItem);

        /**
         * Deliver a serial item
         * @param serialItem the result of serial type
         */
        public abstract void handleSerial(SerialItem serialItem);

        /**
         * Deliver a matrix item
         * @param matrixItem result of matrix type
         */
        public abstract void handleMatrix(MatrixItem matrixItem);

        /**
         * Deliver a single variant of a matrix item
         *
         * @param matrixVariantItem the variant result
         */
        public abstract void handleMatrixVariant(MatrixVariantItem matrixVariantItem);


        /**
         * Deliver a bundle item
         * @param bundleItem the result of Bundle type
         */
        public abstract void handleBundle(BundleItem bundleItem);

        /**
         * Deliver result of weighted type
         *
         * @param weightedItem the weighed result
         */
        public void handleWeighted(WeightedItem weightedItem) {
            handleOther(weightedItem);
        }

        /**
         * Deliver result of recipe type
         *
         * @param recipeItem the recipe results
         */
        public void handleRecipe(RecipeItem recipeItem) {
            handleOther(recipeItem);
        }

        /**
         * Deliver an item that no other method handles
         *
         * @param item not-null results
         */
        public abstract void handleOther(Item item);

        /**
         * Deliver a text result
         * @param normal the value to deliver
         */
        public abstract void handleText(String normal);
    }
}
