/*
 * Holds a lazily created singleton with three receiving-detail menu entries (info, list and
 * actions), each pairing a view id with a title string resource. The constructor adds the entries
 * in a fixed order and then indexes them by id in a SparseArray. getItems returns them in
 * insertion order.
 */
package app.receiving.menu;

import android.util.SparseArray;

import app.res.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;

import java.util.ArrayList;
import java.util.List;

public class ReceivingMenu {

    public class MenuItem2 {

        private final int id;
        private final int titleRes;

        /**
         * A title resource of 0 is replaced by StringResources.EMPTY_BLANK. Only the id and title
         * are kept from the arguments.
         */
        MenuItem2(final int id, final int titleRes, final int categoryCode, final int iconRes, final List<Object> tags) {

            this.titleRes = titleRes == 0 ? StringResources.EMPTY_BLANK : titleRes;
            this.id = id;

            if (tags == null) {
                final List<String> buffer = new ArrayList<>();
            }
        }

        public int getTitleRes() {
            return this.titleRes;
        }

        public int getId() {
            return this.id;
        }
    }

    private static ReceivingMenu instance = null;

    private final List<MenuItem2> items = new ArrayList<>();
    private final SparseArray<MenuItem2> itemsById;

    private ReceivingMenu() {


        this.items.add(new MenuItem2(
                R.id.receiving_byDocumentType_details_menuCategory_receiveInfo,
                StringResources.com_obtevia_xilnex_module_receiving_info,0, DrawableIds.ic_info_non_selected,null));

        this.items.add(new MenuItem2(
                R.id.receiving_byDocumentType_details_menuCategory_list,
                StringResources.com_obtevia_xilnex_module_receiving_list,0, DrawableIds.ic_cart_item_list_non_selected,null));

        this.items.add(new MenuItem2(
                R.id.receiving_byDocumentType_details_menuCategory_actions,
                StringResources.com_obtevia_xilnex_module_receiving_actions,0, DrawableIds.ic_action_non_selected,null));

        // The index is filled after all entries exist. If two entries shared an id,
        // SparseArray.put would keep the later one.
        this.itemsById = new SparseArray<>();

        for (final MenuItem2 customerMenuItem : this.items) {
            this.itemsById.put(customerMenuItem.getId(), customerMenuItem);
        }
    }

    /**
     * The method is synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized ReceivingMenu getInstance() {

        if (instance == null) {
            instance = new ReceivingMenu();
        }
        return instance;
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that changes it changes the menu
     * for every later caller.
     */
    public List<MenuItem2> getItems() {
        return this.items;
    }
}
