/*
 * Keeps one lazily built list of three menu categories, named by their resources as info, list and
 * actions, held in insertion order. The constructor must run initMenuCategories before building
 * the title-id SparseArray, because the index loop reads the finished list. getInstance is
 * synchronized and is the only place the private static instance is assigned, so only one instance
 * is created.
 */
package app.transfer.menu;

import android.util.SparseArray;

import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import java.util.ArrayList;
import java.util.List;

public class TransferNoteMenuCategories {

    private static TransferNoteMenuCategories instance;
    private final List<MenuCategory> menuCategories;
    /**
     * Indexes menuCategories by title id. If two categories shared a title id, only the last one
     * added would remain here.
     */
    private final SparseArray<MenuCategory> menuCategoriesById;

    private TransferNoteMenuCategories() {
        this.menuCategories = new ArrayList<>();
        initMenuCategories();

        menuCategoriesById = new SparseArray<>();
        for (MenuCategory menuCategory : menuCategories) {
            menuCategoriesById.put(menuCategory.getTitleRes(), menuCategory);
        }
    }

    public static synchronized TransferNoteMenuCategories getInstance() {
        if (instance == null) {
            instance = new TransferNoteMenuCategories();
        }

        return instance;
    }
    private void initMenuCategories() {
        menuCategories.add(new MenuCategory(R.id.transferNote_menuCategory_transferNoteInfo,
                StringResources.com_obtevia_xilnex_module_transfer_transferNote_menuCategory_transferNoteInfo,
                0,
                R.drawable.ic_info_non_selected,
                null));
        menuCategories.add(new MenuCategory(R.id.transferNote_menuCategory_list,
                StringResources.com_obtevia_xilnex_module_transfer_transferNote_menuCategory_list,
                0,
                R.drawable.ic_cart_item_list_non_selected,
                null));
        menuCategories.add(new MenuCategory(R.id.transferNote_menuCategory_actions,
                StringResources.com_obtevia_xilnex_module_transfer_transferNote_menuCategory_actions,
                0,
                R.drawable.ic_action_non_selected,
                null));
    }

    /**
     * Returns the live shared list rather than a copy, in the order the entries were added in
     * initMenuCategories.
     */
    public List<MenuCategory> getMenuCategories() {
        return menuCategories;
    }

    /**
     * Unlike the sub-info category types, this one keeps no icon. Only the title id and the
     * description resource are stored.
     */
    public class MenuCategory {

        private final int titleRes;
        private final int descriptionRes;

        /**
         * A descriptionRes of 0 falls back to StringResources.EMPTY_BLANK. The entries above pass
         * a string constant here, and their 0 is the originalIconRes argument.
         */
        MenuCategory(int titleRes, int descriptionRes, int originalIconRes, int selectedIconRes, List<Object> subMenuCategories) {
            this.titleRes = titleRes;

            if (descriptionRes == 0) {
                this.descriptionRes = StringResources.EMPTY_BLANK;

            } else {
                this.descriptionRes = descriptionRes;
            }

            if (subMenuCategories == null) {
                subMenuCategories = new ArrayList<>();
            }
        }

        public int getTitleRes() {
            return titleRes;
        }
        public int getDescriptionRes() {
            return descriptionRes;
        }
    }
}
