/*
 * Keeps one shared instance, created on first request, that holds the three stock-take menu
 * categories (info, list, actions) in display order, plus an id-keyed SparseArray of the same
 * objects. Each category keeps only its menu item id and title string id.
 */
package app.stock.menu2;

import android.util.SparseArray;

import app.resources3.DrawableIds;
import app.resources3.StringResources;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.List;

public class MenuCategoryRegistry {

    private static MenuCategoryRegistry instance;
    private final List<MenuCategory> categories = new ArrayList<>();
    private final SparseArray<MenuCategory> categoriesById;

    /**
     * Synchronized so that two threads asking at once cannot both see null and create separate
     * registries.
     */
    public static synchronized MenuCategoryRegistry getInstance() {
        if (instance == null) {
            instance = new MenuCategoryRegistry();
        }
        return instance;
    }

    private MenuCategoryRegistry() {

        MenuCategory infoMenuCategory       = new MenuCategory(R.id.stockTake_menuCategory_info,           StringResources.com_obtevia_xilnex_module_stockTake_menuCategory_info,       0, DrawableIds.com_obtevia_xilnex_module_stocktake_ic_info_non_selected,           null);
        MenuCategory cartItemMenuCategory   = new MenuCategory(R.id.stockTake_menuCategory_list,           StringResources.com_obtevia_xilnex_module_stockTake_menuCategory_list,       0, DrawableIds.com_obtevia_xilnex_module_stocktake_ic_cart_item_list_non_selected,  null);
        MenuCategory actionMenuCategory     = new MenuCategory(R.id.stockTake_menuCategory_actions,        StringResources.com_obtevia_xilnex_module_stockTake_menuCategory_actions,    0, DrawableIds.com_obtevia_xilnex_module_stocktake_ic_action_non_selected,          null);

        categories.add(infoMenuCategory);
        categories.add(cartItemMenuCategory);
        categories.add(actionMenuCategory);

        // Built after the list is complete; a repeated id would leave only the last category under
        // that key.
        categoriesById = new SparseArray<>();
        for (MenuCategory category : categories) {
            categoriesById.put(category.getId(), category);
        }
    }


    /**
     * Returns the internal list itself, so any change a caller makes is seen by every other user
     * of the shared registry.
     */
    public List<MenuCategory> getCategories() {
        return categories;
    }

    public class MenuCategory {

        private final int id;
        private final int titleRes;


        /**
         * Count, icon and children are accepted but not stored, so getters exist only for id and
         * title.
         */
        MenuCategory(int id, int titleRes, int count, int iconRes,
                             List<Object> children) {

            this.id = id;
            // A title id of 0 is replaced with StringResources.EMPTY_BLANK.
            this.titleRes = titleRes == 0 ? StringResources.EMPTY_BLANK : titleRes;

            if (children == null) {
                children = new ArrayList<>();
            }


        }

        public int getId() {
            return id;
        }

        public int getTitle() {
            return titleRes;
        }
    }

}
