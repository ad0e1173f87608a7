/*
 * Holds integer menu resource identifiers as constants. Two of them are assigned in the static
 * initializer rather than where they are declared.
 */
package app.resource;

public final class Menus {

    public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;

    /**
     * Declared final without a value, so the static block must assign it exactly once before class
     * initialization completes.
     */
    public static final int com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter;
    public static final int com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment;

    public static final int menu_activity_base_search = 2131492898;
    public static final int menu_activity_item_local_search = 2131492900;
    public static final int menu_activity_stock_outlet_balance = 2131492901;

    static {
        com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter = 2131492875;
        com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment = 2131492876;
    }
}
