/*
 * Holds one shared, lazily created list of the three stock request menu categories (info, list and
 * actions), each pairing an Android view id with a title string resource. The private constructor
 * builds the list and a SparseArray of the same entries keyed by id, once; callers reach them
 * through getInstance() and then getItems().
 */
package app.stockrequest.mapper;

import android.util.SparseArray;

import app.res2.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.res2.StringRes;

import java.util.ArrayList;
import java.util.List;

public class MenuCategoryProvider {

    private static MenuCategoryProvider instance;
    private final List<MenuCategory> items = new ArrayList<>();
    private final SparseArray<MenuCategory> itemsById;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build separate
     * providers.
     */
    public static synchronized MenuCategoryProvider getInstance() {
        if (instance == null) {
            instance = new MenuCategoryProvider();
        }
        return instance;
    }

    private MenuCategoryProvider() {
        items.add(new MenuCategory(
                R.id.com_obtevia_xilnex_module_stockRequest_menuCategory_stockRequestInfo,
                StringRes.com_obtevia_xilnex_module_stockRequest_menuCategory_stockRequestInfo,
                0,
                DrawableIds.ic_info_non_selected,
                null));

        items.add(new MenuCategory(
                R.id.com_obtevia_xilnex_module_stockRequest_menuCategory_list,
                StringRes.com_obtevia_xilnex_module_stockRequest_menuCategory_list,
                0,
                DrawableIds.ic_cart_item_list_non_selected,
                null
        ));

        items.add(new MenuCategory(
                R.id.com_obtevia_xilnex_module_stockRequest_menuCategory_actions,
                StringRes.com_obtevia_xilnex_module_stockRequest_menuCategory_actions,
                0,
                DrawableIds.ic_action_non_selected,
                null
        ));

        itemsById = new SparseArray<>();
        // Each entry is keyed by its R.id value; if two entries shared an id, the later one would
        // replace the earlier in the map.
        for (MenuCategory item : items) {
            itemsById.put(item.getId(), item);
        }
    }

    /**
     * Returns the backing list itself, so any change one caller makes is seen by every other user
     * of the singleton.
     */
    public List<MenuCategory> getItems() {
        return items;
    }


    public class MenuCategory {

        private final int id;
        private final int title;

        MenuCategory(int id, int titleId, int flags, int iconId, List<Object> subCategories) {
            this.id = id;
            this.title = titleId == 0 ? StringRes.EMPTY_BLANK : titleId;
            List<Object> subCats = subCategories == null ? new ArrayList<>() : subCategories;
        }

        public int getId() {
            return id;
        }

        public int getTitle() {
            return title;
        }

    }


}
