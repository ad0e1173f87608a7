/*
 * Maps menu names to int ids through public static final fields and has no methods. Nine are
 * constants fixed where declared. The other four are blank finals set by the static block, so they
 * are read from this class at run time rather than inlined.
 */
package app.resource.ids;

public final class MenuIds {

    public static final int menu_activity_base_search = 2131492898;

    public static final int menu_activity_item_local_search = 2131492900;

    public static final int menu_activity_stock_outlet_balance = 2131492901;

    public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;

    /**
     * Declaration order does not follow value order. These start back at 2131492864, below the
     * 2131492898 above, and the filter menu's 2131492875 comes after 2131492876.
     */
    public static final int com_obtevia_xilnex_module_approval_menu_approval = 2131492864;

    public static final int com_obtevia_xilnex_module_profile_menu_activity_profile_selection = 2131492866;

    public static final int com_obtevia_xilnex_module_profile_menu_fragment_profile_item_selection_item_option = 2131492867;

    public static final int com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment = 2131492876;

    public static final int com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter = 2131492875;

    public static final int com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment;

    public static final int com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment_item_edit;

    public static final int com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment_main;

    public static final int com_obtevia_xilnex_module_stockadjustment_sort_item_list;
    static {
        // Assigns the four blank finals the consecutive values 2131492877 to 2131492880, once at
        // class initialization.
        com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment = 2131492877;
        com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment_item_edit = 2131492878;
        com_obtevia_xilnex_module_stockadjustment_menu_activity_stock_adjustment_main = 2131492879;
        com_obtevia_xilnex_module_stockadjustment_sort_item_list = 2131492880;
    }
}
