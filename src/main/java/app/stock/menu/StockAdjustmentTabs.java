/*
 * Keeps one lazily built list of two stock adjustment tabs, the draft list first and the full list
 * second, each pairing a view id with a label resource; callers get them in that order from
 * getTabs.
 */
package app.stock.menu;

import android.util.SparseArray;

import app.cache.session.SessionManager;
import app.resource.ids.DrawableIds;
import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class StockAdjustmentTabs {

    private static StockAdjustmentTabs instance = null;

    /**
     * Synchronized lazy init: the first caller builds the tabs, and later callers on any thread
     * get the same instance.
     */
    public static synchronized StockAdjustmentTabs getInstance(){

        if(instance == null){
            instance = new StockAdjustmentTabs();
        }
        return instance;
    }

    private final List<TabItem> tabs = new ArrayList<TabItem>();
    private final SparseArray<TabItem> tabsById;

    private StockAdjustmentTabs() {

        SessionManager.getInstance().getCurrentAccount();

        //Draft tab
        tabs.add(new TabItem(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_stockAdjustmentDraftList,
                ResourceIds.com_obtevia_xilnex_module_stockadjustment_stockAdjustmentList_menuCategory_draftList,
                0, DrawableIds.ic_action_non_selected, null));

        //List tab
        tabs.add(new TabItem(R.id.com_obtevia_xilnex_module_stockAdjustment_menuCategory_stockAdjustmentList,
                ResourceIds.com_obtevia_xilnex_module_stockadjustment_stockAdjustmentList_menuCategory_list,
                0, DrawableIds.ic_action_non_selected, null));

        // Maps each tab by its title id; a repeated title id would leave only the last tab in the
        // map.
        tabsById = new SparseArray<TabItem>();
        for (TabItem mi : tabs) {
            tabsById.put(mi.getTitleRes(), mi);
        }
    }

    /**
     * Returns the shared list itself, so changes made by one caller are seen by every other
     * caller.
     */
    public List<TabItem> getTabs(){
        return tabs;
    }

    /**
     * A tab with its title and label resources
     */
    public class TabItem {
        private final int titleRes;
        private final int labelRes;

        /**
         * A label of 0 is swapped for ResourceIds.EMPTY_BLANK, so getLabelRes never returns 0.
         */
        TabItem(int title, int label, int iconRef, int iconNonSelectedRef,
                List<Object> subItems) {
            titleRes = title;
            labelRes = label != 0 ? label : ResourceIds.EMPTY_BLANK;
            if (subItems == null) {
                subItems = new ArrayList<Object>();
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
