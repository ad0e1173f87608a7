/*
 * Gathers named int constants, one per drawable name, with no logic at all. The names are in
 * alphabetical order and the values rise strictly with them, so no two names share a number. The
 * values come in runs that climb by exactly one, broken by gaps of varying size. A value therefore
 * can't be worked out from a neighbour across a gap and has to be read from its own declaration.
 */
package app.item;

/**
 * Every field is static final with a literal initializer, which makes it a compile-time constant:
 * Java copies the number into each class that reads it, so a changed value reaches those classes
 * only when they are compiled again.
 */
public final class DrawableIds {
    /**
     * From here through bg_edit_text_white, 89 constants run without a break from 2131165190 to
     * 2131165278, each one above the last by exactly 1 (2131165278 − 2131165190 + 1 = 89).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * The digits at the end of these names have no bearing on the values: _000 and _015 get the
     * adjacent numbers 2131165195 and 2131165196, just as _00001 and _00012 below get 2131165203
     * and 2131165204.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    public static final int bg_edit_text_white = 2131165278;
    /**
     * After 2131165278 the next value is 2131165283, so 2131165279 to 2131165282 are used by no
     * constant here; the eight btn_ constants then run consecutively up to 2131165290.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165283;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165284;
    public static final int btn_checkbox_unchecked_mtrl = 2131165285;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165286;
    public static final int btn_radio_off_mtrl = 2131165287;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165288;
    public static final int btn_radio_on_mtrl = 2131165289;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165290;
    /**
     * The values jump from 2131165290 to 2131165307, skipping sixteen numbers; the eighteen module
     * item icon constants that follow are consecutive and end at 2131165324.
     */
    public static final int com_obtevia_xilnex_module_item_ic_alt_serial_number = 2131165307;
    public static final int com_obtevia_xilnex_module_item_ic_alternate_lookup = 2131165308;
    public static final int com_obtevia_xilnex_module_item_ic_batch_expiry = 2131165309;
    public static final int com_obtevia_xilnex_module_item_ic_batch_number = 2131165310;
    public static final int com_obtevia_xilnex_module_item_ic_cost = 2131165311;
    public static final int com_obtevia_xilnex_module_item_ic_detail_view = 2131165312;
    public static final int com_obtevia_xilnex_module_item_ic_discount = 2131165313;
    public static final int com_obtevia_xilnex_module_item_ic_discount_amount = 2131165314;
    public static final int com_obtevia_xilnex_module_item_ic_filter = 2131165315;
    public static final int com_obtevia_xilnex_module_item_ic_item_code = 2131165316;
    public static final int com_obtevia_xilnex_module_item_ic_item_name = 2131165317;
    public static final int com_obtevia_xilnex_module_item_ic_matrix_x = 2131165318;
    public static final int com_obtevia_xilnex_module_item_ic_matrix_y = 2131165319;
    public static final int com_obtevia_xilnex_module_item_ic_sales_price = 2131165320;
    public static final int com_obtevia_xilnex_module_item_ic_serial_number = 2131165321;
    public static final int com_obtevia_xilnex_module_item_ic_simple_view = 2131165322;
    public static final int com_obtevia_xilnex_module_item_ic_total_quantity_current_outlet = 2131165323;
    public static final int com_obtevia_xilnex_module_item_ic_unit_of_measurement = 2131165324;
    /**
     * The two stocktake constants are 2131165453 and 2131165461, eight apart, with nothing
     * declared between them, so neither can be found from the other by counting.
     */
    public static final int com_obtevia_xilnex_module_stocktake_ic_baseline_add_24 = 2131165453;
    public static final int com_obtevia_xilnex_module_stocktake_ic_baseline_remove_24 = 2131165461;
    /**
     * Six design_ constants run consecutively from 2131165507 to 2131165512.
     */
    public static final int design_bottom_navigation_item_background = 2131165507;
    public static final int design_fab_background = 2131165508;
    public static final int design_ic_visibility = 2131165509;
    public static final int design_ic_visibility_off = 2131165510;
    public static final int design_password_eye = 2131165511;
    public static final int design_snackbar_background = 2131165512;
    /**
     * From here the ic_ values are sparse: 2131165517 to 2131165521 climb by one, then 2131165523
     * skips 2131165522, and later steps between neighbours range from 1 to 8.
     */
    public static final int ic_add_black_24dp = 2131165517;
    public static final int ic_alt_lookup = 2131165518;
    public static final int ic_arrow_down_24dp = 2131165519;
    public static final int ic_arrow_downward_black_24dp = 2131165520;
    public static final int ic_arrow_upward_black_24dp = 2131165521;
    public static final int ic_barcode_scan_black_24dp = 2131165523;
    public static final int ic_baseline_history_24 = 2131165527;
    public static final int ic_baseline_print_24 = 2131165529;
    public static final int ic_baseline_sort_24 = 2131165530;
    /**
     * These differ from the module item constants whose names end in the same words (2131165309
     * and 2131165310 against 2131165531 and 2131165532), so names that end alike don't share a
     * value.
     */
    public static final int ic_batch_expiry = 2131165531;
    public static final int ic_batch_number = 2131165532;
    public static final int ic_clear_black_24dp = 2131165537;
    public static final int ic_clock_black_24dp = 2131165538;
    public static final int ic_error_outline_black_24dp = 2131165542;
    public static final int ic_expand_more_black_24dp = 2131165544;
    public static final int ic_general_item_icon = 2131165547;
    public static final int ic_genertic_matrix = 2131165548;
    public static final int ic_history_black_24dp = 2131165550;
    public static final int ic_info_outline_black_24dp = 2131165553;
    /**
     * ic_item_code is 2131165555, a different number from the module item ic_item_code constant at
     * 2131165316.
     */
    public static final int ic_item_code = 2131165555;
    public static final int ic_keyboard_black_24dp = 2131165556;
    public static final int ic_launch_black_24dp = 2131165557;
    /**
     * Five constants, ic_mtrl_checked_circle through ic_notification, form an unbroken run from
     * 2131165560 to 2131165564.
     */
    public static final int ic_mtrl_checked_circle = 2131165560;
    public static final int ic_mtrl_chip_checked_black = 2131165561;
    public static final int ic_mtrl_chip_checked_circle = 2131165562;
    public static final int ic_mtrl_chip_close_circle = 2131165563;
    public static final int ic_notification = 2131165564;
    /**
     * After 2131165564 the next value is 2131165572, the widest step anywhere in the ic_ block at
     * 8.
     */
    public static final int ic_remove_black_24dp = 2131165572;
    public static final int ic_search_black_24dp = 2131165573;
    public static final int ic_serial_number_fill = 2131165574;
    public static final int ic_serial_number_linear = 2131165575;
    public static final int ic_stock_location_black_24dp = 2131165579;
    public static final int ic_stock_restriction_bad_stock = 2131165580;
    public static final int ic_stock_restriction_good_stock = 2131165581;
    /**
     * From material_ic_calendar_black_24dp through preference_list_divider_material, thirty
     * constants run unbroken from 2131165597 to 2131165626.
     */
    public static final int material_ic_calendar_black_24dp = 2131165597;
    /**
     * This is 2131165598, distinct from ic_clear_black_24dp at 2131165537 despite the shared name
     * ending.
     */
    public static final int material_ic_clear_black_24dp = 2131165598;
    public static final int material_ic_edit_black_24dp = 2131165599;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165600;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165601;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165602;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165603;
    public static final int mtrl_dialog_background = 2131165604;
    public static final int mtrl_dropdown_arrow = 2131165605;
    public static final int mtrl_ic_arrow_drop_down = 2131165606;
    public static final int mtrl_ic_arrow_drop_up = 2131165607;
    public static final int mtrl_ic_cancel = 2131165608;
    public static final int mtrl_ic_error = 2131165609;
    public static final int mtrl_popupmenu_background = 2131165610;
    public static final int mtrl_popupmenu_background_dark = 2131165611;
    public static final int mtrl_tabs_default_indicator = 2131165612;
    public static final int navigation_empty_icon = 2131165613;
    public static final int notification_action_background = 2131165614;
    public static final int notification_bg = 2131165615;
    public static final int notification_bg_low = 2131165616;
    public static final int notification_bg_low_normal = 2131165617;
    public static final int notification_bg_low_pressed = 2131165618;
    public static final int notification_bg_normal = 2131165619;
    public static final int notification_bg_normal_pressed = 2131165620;
    public static final int notification_icon_background = 2131165621;
    public static final int notification_template_icon_bg = 2131165622;
    public static final int notification_template_icon_low_bg = 2131165623;
    public static final int notification_tile_bg = 2131165624;
    public static final int notify_panel_notification_icon_bg = 2131165625;
    public static final int preference_list_divider_material = 2131165626;
    /**
     * 2131165627 is skipped; the last three constants take 2131165628 to 2131165630, the largest
     * value in the class.
     */
    public static final int test_custom_background = 2131165628;
    public static final int tooltip_frame_dark = 2131165629;
    public static final int tooltip_frame_light = 2131165630;
}
