/*
 * Names int constants for menus and works like the drawable constants: each field is a public
 * static final literal that the compiler copies into callers. Values rise strictly from 2131492865
 * to 2131492903, with gaps. Even the smallest is above the largest drawable value, 2131165630, so
 * no menu number equals a drawable number.
 */
package app.res;

public final class MenuIds {
  public static final int com_obtevia_xilnex_module_quatelor_menu_activity_bulk_transfer_receive_item_edit = 2131492865;

  public static final int com_obtevia_xilnex_module_receiving_menu_activity_receiving_report = 2131492870;

  public static final int com_obtevia_xilnex_module_receiving_menu_activity_receiving_session_activity = 2131492871;

  public static final int com_obtevia_xilnex_module_receiving_menu_activity_receiving_session_info_activity = 2131492872;

  public static final int com_obtevia_xilnex_module_receiving_poupup_menu_quick_item_bottom_sheet_dialog_fragment = 2131492873;

  public static final int com_obtevia_xilnex_module_receiving_sort_item_list = 2131492874;

  public static final int com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter = 2131492875;

  public static final int com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment = 2131492876;

  /**
   * After the stock popup menu at 2131492876, the next value is 2131492898, so the ints between
   * them belong to no field here.
   */
  public static final int menu_activity_base_search = 2131492898;

  public static final int menu_activity_item_local_search = 2131492900;

  public static final int menu_activity_stock_outlet_balance = 2131492901;

  public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;
}
