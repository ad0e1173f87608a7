/*
 * Keeps one lazily created list holding a single sub-menu category for stock request info, built
 * in the private constructor together with a SparseArray indexing it by view id. Each
 * SubMenuCategory stores its view id, title string resource and icon drawable id.
 */
package app.stockrequest.mapper;

import android.util.SparseArray;

import app.res2.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.res2.StringRes;

import java.util.ArrayList;
import java.util.List;

public class SubMenuCategoryProvider {

    private static SubMenuCategoryProvider instance;

    private final List<SubMenuCategory> items = new ArrayList<>();
    private final SparseArray<SubMenuCategory> itemsById;

    /**
     * Synchronized so concurrent first calls still create only one provider.
     */
    public static synchronized SubMenuCategoryProvider getInstance() {
        if (instance == null) {
            instance = new SubMenuCategoryProvider();
        }
        return instance;
    }

    private SubMenuCategoryProvider() {

        items.add(new SubMenuCategory(
                R.id.com_obtevia_xilnex_module_stockRequest_subInfo_menuCategory_requestInfo,
                StringRes.com_obtevia_xilnex_module_stockRequest_menuCategory_stockRequest,
                0,
                DrawableIds.ic_sub_topic_info,
                null));


        itemsById = new SparseArray<>();
        for (SubMenuCategory item : items) {
            itemsById.put(item.getId(), item);
        }
    }

    /**
     * The backing list is returned directly, so it is shared by every caller.
     */
    public List<SubMenuCategory> getItems() {
        return items;
    }


    public class SubMenuCategory {

        private final int id;
        private final int title;
        private final int icon;

        SubMenuCategory(int id, int titleId, int flags, int iconId, List<Object> subCategories) {
            this.id = id;
            // A title id of 0 falls back to StringRes.EMPTY_BLANK, while the icon id is stored
            // exactly as given.
            this.title = titleId == 0 ? StringRes.EMPTY_BLANK : titleId;
            this.icon = iconId;
            List<Object> subCats = subCategories == null ? new ArrayList<>() : subCategories;
        }

        public int getId() {
            return id;
        }

        public int getIcon() {
            return icon;
        }

        public int getTitle() {
            return title;
        }

    }


}
