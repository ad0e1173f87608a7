/*
 * Holds named int constants for menu resources, distinct and ascending, read by name with no
 * logic.
 */
package app.resources5;

public final class MenuIds {
    public static final int com_obtevia_xilnex_module_quatelor_menu_activity_bulk_transfer_receive_item_edit = 2131492865;
    public static final int com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter = 2131492875;
    /**
     * Identifiers here must be referenced exactly as spelled, including the poupup forms. The two
     * stock popup entries sit on adjacent values, 2131492875 and 2131492876.
     */
    public static final int com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment = 2131492876;
    public static final int menu_activity_base_search = 2131492898;
    public static final int menu_activity_item_local_search = 2131492900;
    public static final int menu_activity_stock_outlet_balance = 2131492901;
    public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;
}
