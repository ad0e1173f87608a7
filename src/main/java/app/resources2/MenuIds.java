/*
 * Maps menu names to int ids held in public static final fields. Two purchasereturn fields are
 * blank finals assigned in the static initializer, so unlike the rest they are not compile-time
 * constants.
 */
package app.resources2;

public final class MenuIds {
  public static final int com_obtevia_xilnex_module_quatelor_menu_activity_bulk_transfer_receive_item_edit =
      2131492865;

  /**
   * This field is set to 2131492868 in the static block. The quatelor field above holds
   * 2131492865, so no field here uses 2131492866 or 2131492867.
   */
  public static final int com_obtevia_xilnex_module_purchasereturn_menu_activity_purchase_return;

  public static final int com_obtevia_xilnex_module_purchasereturn_menu_activity_purchase_return_item_edit;

  public static final int com_obtevia_xilnex_module_receiving_menu_activity_receiving_report =
      2131492870;

  public static final int com_obtevia_xilnex_module_receiving_menu_activity_receiving_session_activity =
      2131492871;

  public static final int com_obtevia_xilnex_module_receiving_menu_activity_receiving_session_info_activity =
      2131492872;

  public static final int com_obtevia_xilnex_module_receiving_poupup_menu_quick_item_bottom_sheet_dialog_fragment =
      2131492873;

  public static final int com_obtevia_xilnex_module_receiving_sort_item_list = 2131492874;

  public static final int com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter =
      2131492875;

  public static final int com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment =
      2131492876;

  public static final int menu_activity_base_search = 2131492898;

  public static final int menu_activity_item_local_search = 2131492900;

  public static final int menu_activity_stock_outlet_balance = 2131492901;

  public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;

  static {
    // Each blank final needs exactly one assignment. Together these two fill 2131492868 and
    // 2131492869, just below the receiving report menu at 2131492870.
    com_obtevia_xilnex_module_purchasereturn_menu_activity_purchase_return = 2131492868;
    com_obtevia_xilnex_module_purchasereturn_menu_activity_purchase_return_item_edit =
        2131492869;
  }
}
