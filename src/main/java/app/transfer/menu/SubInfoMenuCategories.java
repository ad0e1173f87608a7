/*
 * Holds a single, lazily created list of two sub-info menu categories, each pairing a title id, a
 * description string resource and an icon. The constructor fills the list first and then indexes
 * it by title id in a SparseArray, so the list must be populated before the index loop runs.
 * getInstance is synchronized, so concurrent first calls still end up sharing one instance.
 */
package app.transfer.menu;

import android.util.SparseArray;

import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import java.util.ArrayList;
import java.util.List;

public class SubInfoMenuCategories {

    private static SubInfoMenuCategories instance;
    private final List<SubInfoCategory> subCategories;
    /**
     * Maps each title id to its category. A second category with the same title id would replace
     * the first in this map, while both would stay in the list.
     */
    private final SparseArray<SubInfoCategory> subCategoriesById;

    private SubInfoMenuCategories() {
        this.subCategories = new ArrayList<>();
        initMenuCategories();

        subCategoriesById = new SparseArray<>();
        for (SubInfoCategory subCategory : subCategories) {
            subCategoriesById.put(subCategory.getTitleRes(), subCategory);
        }
    }

    public static synchronized SubInfoMenuCategories getInstance() {
        if (instance == null) {
            instance = new SubInfoMenuCategories();
        }

        return instance;
    }

    private void initMenuCategories() {
        subCategories.add(new SubInfoCategory(R.id.transferNote_subInfo_menuCategory_transferNoteInfo,
                StringResources.com_obtevia_xilnex_module_transfer_transferNote_subInfo_menuCategory_transferNoteInfo,
                0,
                R.drawable.ic_sub_topic_info,
                null));
        subCategories.add(new SubInfoCategory(R.id.transferNote_subInfo_menuCategory_generalInfo,
                StringResources.com_obtevia_xilnex_module_transfer_transferNote_subInfo_menuCategory_generalInfo,
                0,
                R.drawable.ic_sub_topic_general_info,
                null));
    }

    /**
     * Returns the singleton's own list, not a copy, so changes made by one caller are seen by
     * every later caller.
     */
    public List<SubInfoCategory> getSubCategories() {
        return subCategories;
    }

    public class SubInfoCategory {

        private final int titleRes;
        private final int iconRes;
        private final int descriptionRes;

        /**
         * A descriptionRes of 0 is replaced by StringResources.EMPTY_BLANK. The stored icon is the
         * selectedIconRes argument, which the entries above fill with a drawable; the 0 they pass
         * goes to originalIconRes.
         */
        SubInfoCategory(int titleRes, int descriptionRes, int originalIconRes, int selectedIconRes, List<Object> subMenuMenuCategories) {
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
