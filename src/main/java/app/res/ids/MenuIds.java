/*
 * Gives six names fixed int values to use instead of literals; the values rise in list order, no
 * two are equal, and every one lies above the largest in DrawableIds.
 */
package app.res.ids;

public final class MenuIds {
    public static final int com_obtevia_xilnex_module_profile_menu_activity_profile_selection = 2131492866;
    public static final int com_obtevia_xilnex_module_profile_menu_fragment_profile_item_selection_item_option = 2131492867;
    public static final int menu_activity_base_search = 2131492898;
    public static final int menu_activity_item_local_search = 2131492900;
    public static final int menu_activity_stock_outlet_balance = 2131492901;
    public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;
}
