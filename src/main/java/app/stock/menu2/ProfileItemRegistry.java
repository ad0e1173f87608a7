/*
 * Keeps one shared instance, created on first request, that holds the good-stock and bad-stock
 * profile item categories in that order, plus an id-keyed SparseArray of them. The session's
 * current account is requested during construction, but its value is not kept, so the categories
 * are the same for every account.
 */
package app.stock.menu2;

import android.util.SparseArray;

import app.cache.session.SessionManager;
import app.resources3.DrawableIds;
import app.resources3.StringResources;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileItemRegistry {

    private static ProfileItemRegistry instance;
    private final List<ProfileItemCategory> categories = new ArrayList<>();
    private final SparseArray<ProfileItemCategory> categoriesById;

    /**
     * Synchronized, so concurrent first calls create only one registry; the constructor, and with
     * it the SessionManager call, runs only on the first call.
     */
    public static synchronized ProfileItemRegistry getInstance() {
        if (instance == null) {
            instance = new ProfileItemRegistry();
        }
        return instance;
    }

    private ProfileItemRegistry() {

        SessionManager.getInstance().getCurrentAccount();

        ProfileItemCategory goodStockMenuCategory   = new ProfileItemCategory(R.id.com_obtevia_xilnex_module_stockTake_menuCategory_stockTakeProfileItemGoodStock,           StringResources.com_obtevia_xilnex_module_stockTake_goodStock,       0, DrawableIds.ic_action_non_selected,           null);
        ProfileItemCategory badStockMenuCategory    = new ProfileItemCategory(R.id.com_obtevia_xilnex_module_stockTake_menuCategory_stockTakeProfileItemBadStock,           StringResources.com_obtevia_xilnex_module_stockTake_badStock,       0, DrawableIds.ic_action_non_selected,           null);

        categories.add(goodStockMenuCategory);
        categories.add(badStockMenuCategory);

        categoriesById = new SparseArray<>();
        for (ProfileItemCategory category : categories) {
            categoriesById.put(category.getId(), category);
        }
    }


    /**
     * Returns the internal mutable list, so changes by a caller affect every later caller.
     */
    public List<ProfileItemCategory> getCategories() {
        return categories;
    }

    public class ProfileItemCategory {

        private final int id;
        private final int titleRes;


        ProfileItemCategory(int id, int titleRes, int count, int iconRes,
                             List<Object> children) {

            this.id = id;
            // A title id of 0 falls back to StringResources.EMPTY_BLANK; count, icon and children
            // are not kept.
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
