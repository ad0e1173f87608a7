/*
 * Collects menu resource ids for the stock take, stock adjustment, approval, profile and stock
 * outlet balance screens as public int fields. Fields with an initializer are compile-time
 * constants. The stock-take fields left blank here are assigned once in the static block when the
 * class is first initialized.
 */
package app.resources3;

import com.obtevia.xilnex.minventory.R;

public final class StockMenuIds {

    /**
     * Blank final: its value comes from the static block below, so it is not a compile-time
     * constant and cannot be used as a switch case label or annotation value, unlike fields such
     * as the bottom navigation id just below.
     */
    public static final int com_obtevia_xilnex_module_stocktake_menu_activity_stock_take;
    public static final int com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_new;
    public static final int com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment;
    /**
     * Initialized inline even though its stock-take siblings are set in the static block; moving
     * it into the block would make it a non-constant field.
     */
    public static final int com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_bottom_navigation = 2131492887;
    public static final int com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_new;
    public static final int com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_profile_item_selection;
    public static final int com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_profile_item_selection_item_option;
    public static final int com_obtevia_xilnex_module_stocktake_sort_item_list;
    public static final int com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment = 2131492877;
    public static final int com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment_item_edit = 2131492878;
    public static final int com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment_main = 2131492879;
    public static final int com_obtevia_xilnex_module_stockadjustment_sort_item_list = 2131492880;

    public static final int com_obtevia_xilnex_module_approval_menu_approval = 2131492864;

    public static final int com_obtevia_xilnex_module_profile_menu_activity_profile_selection = 2131492866;
    public static final int com_obtevia_xilnex_module_profile_menu_fragment_profile_item_selection_item_option = 2131492867;
    public static final int menu_activity_base_search = 2131492898;              // R.menu.menu_activity_base_search
    public static final int menu_activity_item_local_search = 2131492900;        // R.menu.menu_activity_item_local_search
    public static final int menu_activity_stock_outlet_balance = 2131492901;     // R.menu.menu_activity_stock_outlet_balance

    public static final int com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter = 2131492875;
    public static final int com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment = 2131492876;

    public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;// R.menu.poupup_menu_activity_stock_outlet_balance
    static {
        // Menu ids
        com_obtevia_xilnex_module_stocktake_menu_activity_stock_take = 2131492884;
        // Every blank final above must be assigned exactly once in this block or the class fails
        // to compile, so a new blank menu field needs its assignment added here.
        com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_new = 2131492885;
        com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment = 2131492886;
        com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_new = 2131492888;
        com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_profile_item_selection = 2131492889;
        com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_profile_item_selection_item_option = 2131492890;
        com_obtevia_xilnex_module_stocktake_sort_item_list = 2131492891;
    }
}
