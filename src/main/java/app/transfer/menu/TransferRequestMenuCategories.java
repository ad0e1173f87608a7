/*
 * Lazily builds one shared list of two sub-info categories for transfer requests, each with a
 * title id, a description resource and an icon, and indexes them by title id in a SparseArray. The
 * entries reuse the same R.id values as SubInfoMenuCategories but take transfer-request
 * description strings. Order matters during construction: the list is filled before the index loop
 * reads it. getInstance is synchronized, so concurrent first calls share one instance.
 */
package app.transfer.menu;

import android.util.SparseArray;

import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import java.util.ArrayList;
import java.util.List;

public class TransferRequestMenuCategories {

    private static TransferRequestMenuCategories instance;
    private final List<TransferRequestSubInfoCategory> subCategories;
    /**
     * Indexes the categories by title id. Its keys are R.id values shared with
     * SubInfoMenuCategories, but each class keeps its own separate map.
     */
    private final SparseArray<TransferRequestSubInfoCategory> subCategoriesById;

    private TransferRequestMenuCategories() {
        this.subCategories = new ArrayList<>();
        initMenuCategories();

        subCategoriesById = new SparseArray<>();
        for (TransferRequestSubInfoCategory subCategory : subCategories) {
            subCategoriesById.put(subCategory.getTitleRes(), subCategory);
        }
    }

    public static synchronized TransferRequestMenuCategories getInstance() {
        if (instance == null) {
            instance = new TransferRequestMenuCategories();
        }

        return instance;
    }

    private void initMenuCategories() {
        subCategories.add(new TransferRequestSubInfoCategory(R.id.transferNote_subInfo_menuCategory_transferNoteInfo,
                StringResources.com_obtevia_xilnex_module_transfer_transferRequest_subInfo_menuCategory_transferRequestInfo,
                0,
                R.drawable.ic_sub_topic_info,
                null));
        subCategories.add(new TransferRequestSubInfoCategory(R.id.transferNote_subInfo_menuCategory_generalInfo,
                StringResources.com_obtevia_xilnex_module_transfer_transferRequest_subInfo_menuCategory_generalInfo,
                0,
                R.drawable.ic_sub_topic_general_info,
                null));
    }

    /**
     * Returns the shared internal list itself, so edits made by one caller affect every other
     * caller.
     */
    public List<TransferRequestSubInfoCategory> getSubCategories() {
        return subCategories;
    }

    public class TransferRequestSubInfoCategory {

        private final int titleRes;
        private final int iconRes;
        private final int descriptionRes;

        /**
         * A descriptionRes of 0 is replaced by StringResources.EMPTY_BLANK. The icon kept is
         * selectedIconRes, which the entries above set to a drawable, while their 0 lands in
         * originalIconRes.
         */
        TransferRequestSubInfoCategory(int titleRes, int descriptionRes, int originalIconRes, int selectedIconRes, List<Object> subMenuMenuCategories) {
            this.titleRes = titleRes;

            if (descriptionRes == 0) {
                this.descriptionRes = StringResources.EMPTY_BLANK;

            } else {
                this.descriptionRes = descriptionRes;
            }

            this.iconRes = selectedIconRes;
            if (subMenuMenuCategories == null) {
                subMenuMenuCategories = new ArrayList<>();
            }
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getDescriptionRes() {
            return descriptionRes;
        }
    }
}
