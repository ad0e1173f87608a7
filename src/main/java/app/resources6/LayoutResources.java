/*
 * Holds integer identifiers for layout resources as public static final fields, each value
 * starting with 0x7f0b. Some are compile-time constants set on their declaration, and javac copies
 * them into the classes that read them. The others are blank finals that the static block assigns
 * once when the class is initialized, so they are read at run time and cannot serve as switch case
 * labels.
 */
package app.resources6;

/** Layout resources
 */
public final class LayoutResources {
    /**
     * Blank final, assigned 0x7f0b0000 below; together with abc_action_bar_up_container at
     * 0x7f0b0001 it starts the run of values.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static final int abc_alert_dialog_material = 0x7f0b0009;
    public static final int abc_alert_dialog_title_material = 0x7f0b000a;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 0x7f0b0014;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 0x7f0b001a;
    public static final int abc_tooltip;
    /**
     * Values jump from 0x7f0b001b, assigned to abc_tooltip, to 0x7f0b0156 here.
     */
    public static final int custom_dialog = 0x7f0b0156;
    public static final int notification_action = 0x7f0b01ae;
    public static final int notification_action_tombstone = 0x7f0b01af;
    public static final int notification_template_custom_big = 0x7f0b01b6;
    public static final int notification_template_icon_group = 0x7f0b01b7;
    public static final int notification_template_part_chronometer = 0x7f0b01bb;
    public static final int notification_template_part_time = 0x7f0b01bc;
    public static final int select_dialog_item_material = 0x7f0b01d1;
    public static final int select_dialog_multichoice_material = 0x7f0b01d2;
    public static final int select_dialog_singlechoice_material = 0x7f0b01d3;
    /**
     * Holds the highest value in the class, 0x7f0b01d4, one above the 0x7f0b01d3 of
     * select_dialog_singlechoice_material, but unlike that field it is assigned in the static
     * block.
     */
    public static final int support_simple_spinner_dropdown_item;

    static {
        // Each blank final above must be assigned here exactly once; a field added without an
        // assignment, or assigned twice, fails to compile.
        abc_action_bar_title_item = 0x7f0b0000;
        abc_action_menu_item_layout = 0x7f0b0002;
        abc_action_menu_layout = 0x7f0b0003;
        abc_action_mode_close_item_material = 0x7f0b0005;
        abc_cascading_menu_item_layout = 0x7f0b000b;
        abc_dialog_title_material = 0x7f0b000c;
        abc_expanded_menu_layout = 0x7f0b000d;
        abc_list_menu_item_checkbox = 0x7f0b000e;
        abc_list_menu_item_icon = 0x7f0b000f;
        abc_list_menu_item_layout = 0x7f0b0010;
        abc_list_menu_item_radio = 0x7f0b0011;
        abc_popup_menu_header_item_layout = 0x7f0b0012;
        abc_popup_menu_item_layout = 0x7f0b0013;
        abc_screen_simple = 0x7f0b0015;
        abc_screen_simple_overlay_action_mode = 0x7f0b0016;
        abc_screen_toolbar = 0x7f0b0017;
        abc_search_dropdown_item_icons_2line = 0x7f0b0018;
        abc_search_view = 0x7f0b0019;
        abc_tooltip = 0x7f0b001b;
        support_simple_spinner_dropdown_item = 0x7f0b01d4;
    }
}
