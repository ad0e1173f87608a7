/*
 * Holds four int constants named after menus; as compile-time constants, their values are copied
 * into each class that reads them.
 */
package app.item;

public final class MenuIds {
    public static final int menu_activity_base_search = 2131492898;
    public static final int menu_activity_item_local_search = 2131492900;
    public static final int menu_activity_stock_outlet_balance = 2131492901;
    public static final int poupup_menu_activity_stock_outlet_balance = 2131492903;
}
