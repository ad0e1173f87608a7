/*
 * Holds one lazily built list of three stock adjustment menu entries, info, list and actions, each
 * pairing a view id with a label resource; callers read them in insertion order through getItems.
 */
package app.stock.menu;

import android.util.SparseArray;

import app.resource.ids.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class StockAdjustmentMenu {

    private static StockAdjustmentMenu instance = null;

    /**
     * Synchronized so two threads calling it at once cannot both see null and build separate
     * instances.
     */
    public static synchronized StockAdjustmentMenu getInstance() {

        if (instance == null) {
            instance = new StockAdjustmentMenu();
        }
        return instance;
    }

    private final List<MenuItem> items = new ArrayList<>();
    private final SparseArray<MenuItem> itemsById;

    private StockAdjustmentMenu() {

        //Info
        items.add(new MenuItem(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_stockAdjustmentInfo,
                ResourceIds.com_obtevia_xilnex_module_stockadjustment_menuCategory_info,
                0, DrawableIds.ic_info_non_selected, null));

        //List
        items.add(new MenuItem(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_list,
                ResourceIds.com_obtevia_xilnex_module_stockadjustment_menuCategory_list,
                0, DrawableIds.ic_cart_item_list_non_selected, null));

        //Action
        items.add(new MenuItem(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_actions,
                ResourceIds.com_obtevia_xilnex_module_stockadjustment_menuCategory_action,
                0, DrawableIds.ic_action_non_selected, null));

        // Indexes the same entries by their title id; a duplicate title id would keep only the
        // last entry.
        itemsById = new SparseArray<>();
        for (MenuItem mi : items) {
            itemsById.put(mi.getTitleRes(), mi);
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that modifies it changes the shared
     * singleton.
     */
    public List<MenuItem> getItems() {
        return items;
    }

    /**
     * A menu entry with its title and label resources
     */
    public class MenuItem {
        private final int titleRes;
        private final int labelRes;

        /**
         * A label of 0 is replaced with ResourceIds.EMPTY_BLANK, so getLabelRes never returns 0.
         */
        MenuItem(int title, int label, int iconRef, int iconNonSelectedRef,
                 List<Object> subItems) {
            titleRes = title;
            labelRes = label != 0 ? label : ResourceIds.EMPTY_BLANK;
            if (subItems == null) {
                subItems = new ArrayList<>();
            }
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getLabelRes() {
            return labelRes;
        }
    }
}
