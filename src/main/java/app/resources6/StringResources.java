/*
 * Holds integer identifiers for string resources as public static final fields, each value
 * starting with 0x7f10. Inline constants are copied into their readers at compile time, and blank
 * finals get their values from the static block when the class is initialized.
 */
package app.resources6;

/** String resources
 */
public final class StringResources {
    public static final int abc_action_bar_home_description = 0x7f100001;
    /**
     * Blank final set to 0x7f100002, between the inline 0x7f100001 and 0x7f100003; because it is
     * read at run time, a change to it reaches readers without recompiling them.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    public static final int abc_activity_chooser_view_see_all = 0x7f100005;
    public static final int abc_activitychooserview_choose_application = 0x7f100006;
    public static final int abc_capital_off = 0x7f100007;
    public static final int abc_capital_on = 0x7f100008;
    /**
     * The nine menu shortcut-label fields and abc_prepend_shortcut_label take the consecutive
     * values 0x7f100009 to 0x7f100012 in the static block.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 0x7f100013;
    public static final int abc_searchview_description_clear = 0x7f100014;
    public static final int abc_searchview_description_query = 0x7f100015;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 0x7f100017;
    public static final int abc_searchview_description_voice = 0x7f100018;
    public static final int abc_shareactionprovider_share_with = 0x7f100019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;
    public static final int abc_toolbar_collapse_description = 0x7f10001b;
    /**
     * Values jump from 0x7f10001b to 0x7f100845 here, then to 0x7f100855 for the last field.
     */
    public static final int search_menu_title = 0x7f100845;
    public static final int status_bar_notification_info_overflow = 0x7f100855;

    static {
        abc_action_bar_up_description = 0x7f100002;
        abc_menu_alt_shortcut_label = 0x7f100009;
        abc_menu_ctrl_shortcut_label = 0x7f10000a;
        abc_menu_delete_shortcut_label = 0x7f10000b;
        abc_menu_enter_shortcut_label = 0x7f10000c;
        abc_menu_function_shortcut_label = 0x7f10000d;
        abc_menu_meta_shortcut_label = 0x7f10000e;
        abc_menu_shift_shortcut_label = 0x7f10000f;
        abc_menu_space_shortcut_label = 0x7f100010;
        abc_menu_sym_shortcut_label = 0x7f100011;
        abc_prepend_shortcut_label = 0x7f100012;
        // Last assignment; none of these reads another field, so their order has no effect.
        abc_searchview_description_search = 0x7f100016;
    }
}
