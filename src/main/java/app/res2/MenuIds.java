/*
 * Holds named int identifiers as public static final fields with no behaviour. Eight are
 * initialized in their declarations and are constant variables. The last two are blank finals set
 * in static blocks, so they are not constant expressions and are read from the initialized class
 * at run time.
 */
package app.res2;

public final class MenuIds {
    public static final int com_obtevia_xilnex_module_approval_menu_approval = 2131492864;

    public static final int com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter = 2131492875;

    public static final int com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment = 2131492876;

    public static final int com_obtevia_xilnex_module_stockrequest_poupup_menu_quick_item_bottom_sheet_dialog_fragment = 2131492882;

    public static final int menu_activity_base_search = 2131492898;

    public static final int menu_activity_item_local_search = 2131492900;

    public static final int menu_activity_stock_outlet_balance = 2131492901;

    public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;

    /**
     * 2131492881 falls between the declared 2131492876 and 2131492882, and 2131492883 just above
     * them, so both static-block values slot into the rising order of the fields above.
     */
    public static final int com_obtevia_xilnex_module_stockrequest_menu_activity_stock_request_record;
    static {
        com_obtevia_xilnex_module_stockrequest_menu_activity_stock_request_record = 2131492881;
    }

    public static final int com_obtevia_xilnex_module_stockrequest_sort_item_list;
    static {
        com_obtevia_xilnex_module_stockrequest_sort_item_list = 2131492883;
    }
}
