/*
 * Holds the fixed menu categories info, list and actions in a single, lazily created instance,
 * each category pairing a view id with a title string resource. The private constructor builds the
 * list once in display order, then indexes it by category id in a SparseArray. Callers reach the
 * registry through getInstance() and read the list through getCategories().
 */
package app.menu;

import android.util.SparseArray;

import app.resources5.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.resources5.StringResources;

import java.util.ArrayList;
import java.util.List;

public class MenuCategoryRegistry {


    /**
     * Synchronized so that concurrent first calls still create only one registry.
     */
    public static synchronized MenuCategoryRegistry getInstance() {
        if (instance == null) {
            instance = new MenuCategoryRegistry();
        }
        return instance;
    }

    private static MenuCategoryRegistry instance;
    private final List<MenuCategory> categories = new ArrayList<>();
    private final SparseArray<MenuCategory> categoriesById;

    public List<MenuCategory> getCategories() {
        // Returns the internal list itself rather than a copy, so a change made by one caller is
        // seen by every later caller.
        return categories;
    }

    private MenuCategoryRegistry() {
        // Information Category
        categories.add(new MenuCategory(
                R.id.com_obtevia_xilnex_module_quatelor_menuCategory_info,
                StringResources.com_obtevia_xilnex_module_quatelor_menuCategory_info,
                0,
                DrawableIds.com_obtevia_xilnex_module_quatelor_ic_info_non_selected,
                null
        ));

        // List Category
        categories.add(new MenuCategory(
                R.id.com_obtevia_xilnex_module_quatelor_menuCategory_list,
                StringResources.com_obtevia_xilnex_module_quatelor_menuCategory_list,
                0,
                DrawableIds.com_obtevia_xilnex_module_quatelor_ic_cart_item_list_non_selected,
                null
        ));

        // Action Category
        categories.add(new MenuCategory(
                R.id.com_obtevia_xilnex_module_quatelor_menuCategory_actions,
                StringResources.com_obtevia_xilnex_module_quatelor_menuCategory_actions,
                0,
                DrawableIds.com_obtevia_xilnex_module_quatelor_ic_action_non_selected, null
        ));

        // Filled after all the adds; if two categories shared an id, only the last one would stay
        // in the index.
        categoriesById = new SparseArray<>();
        for (MenuCategory category : categories) {
            categoriesById.put(category.getCategoryId(), category);
        }
    }

    /**
     * A non-static inner class, so each category holds a reference to the registry that created
     * it.
     */
    public class MenuCategory {
        private final int categoryId;
        private final int titleResId;

        /**
         * Keeps only categoryId and titleResId from its arguments.
         */
        MenuCategory(int categoryId, int titleResId, int flags, int analysisCardTitle, List<Object> menuItemDataEmpty) {
            this.categoryId = categoryId;
            // A title of 0 falls back to StringResources.EMPTY_BLANK.
            this.titleResId = titleResId == 0 ? StringResources.EMPTY_BLANK : titleResId;

            if (menuItemDataEmpty == null) {
                menuItemDataEmpty = new ArrayList<>();
            }
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }
}
