/*
 * Singleton that lists the transfer-item-check screen's three menu categories (info, list and
 * actions) in insertion order. The constructor builds them and indexes each by its view id in a
 * SparseArray. getInstance creates the single instance on first use.
 */
package app.menu2;

import android.util.SparseArray;

import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class TransferCheckMenuCategories {
    private static TransferCheckMenuCategories instance;
    private final List<MenuCategory> categories = new ArrayList();
    /**
     * Filled only after the list is complete and keyed by each category's id. If two categories
     * shared an id, the last one put would be kept.
     */
    private final SparseArray<MenuCategory> categoriesById;

    private TransferCheckMenuCategories() {
        this.categories.add(new MenuCategory(R.id.com_obtevia_xilnex_module_transferItemCheck_menuCategory_transferItemCheckInfo, StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_menuCategory_info, 0, R.drawable.ic_info_non_selected, null));
        this.categories.add(new MenuCategory(R.id.com_obtevia_xilnex_module_transferItemCheck_menuCategory_list, StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_menuCategory_list, 0, R.drawable.ic_cart_item_list_non_selected, null));
        this.categories.add(new MenuCategory(R.id.com_obtevia_xilnex_module_transferItemCheck_menuCategory_actions, StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_menuCategory_action, 0, R.drawable.ic_action_non_selected, null));
        this.categoriesById = new SparseArray();
        for (MenuCategory category : this.categories) {
            this.categoriesById.put(category.getId(), category);
        }
    }

    public class MenuCategory {
        private final int id;
        private final int labelRes;

        /**
         * Only the id and the label are kept. A label id of 0 is swapped for EMPTY_BLANK, so a
         * missing label still resolves to a string resource.
         */
        MenuCategory(int id, int labelRes, int iconSelectedResId, int iconNonSelectedResId, List<Object> scopesList) {
            this.id = id;
            if (labelRes == 0) {
                labelRes = StringResourceIds.EMPTY_BLANK;
            }
            this.labelRes = labelRes;
            if (scopesList == null) {
                scopesList = new ArrayList();
            }
        }

        public int getId() {
            return this.id;
        }

        public int getLabelRes() {
            return this.labelRes;
        }
    }

    /**
     * The class-object lock is taken twice, by the method modifier and by the block. Creation
     * happens at most once, and all callers share the instance.
     */
    public static synchronized TransferCheckMenuCategories getInstance() {
        TransferCheckMenuCategories transferCheckMenuCategories;
        synchronized (TransferCheckMenuCategories.class) {
            if (instance == null) {
                instance = new TransferCheckMenuCategories();
            }
            transferCheckMenuCategories = instance;
        }
        return transferCheckMenuCategories;
    }

    /**
     * Returns the live list rather than a copy, so edits made by a caller change what every other
     * caller sees.
     */
    public List<MenuCategory> getCategories() {
        return this.categories;
    }
}
