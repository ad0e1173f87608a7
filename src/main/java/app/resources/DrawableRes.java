/*
 * Holds the integer ids of drawable resources as compile-time constants, so other code can name a
 * drawable by field rather than by raw number. Every value shares the high half 0x7f07 and no two
 * fields share a value, so mapping an id back to one name is unambiguous. The class has no methods
 * or state beyond these constants. Because each field is a static final int with a literal
 * initializer, Java copies its value into every class that reads it, so a changed id takes effect
 * only where those readers are recompiled.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {

    /**
     * First and lowest entry, 0x7f070006. Across this class only the low half of each id varies
     * while 0x7f07 stays fixed, and a new entry outside that prefix would break the pattern every
     * other field follows.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * The _anim variant has its own id, one above the plain name (0x7f070009 then 0x7f07000a), so
     * the two are distinct values that compare unequal and are never interchangeable.
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * The numeric suffixes (00001, 00012) belong to the names as declared; the ids simply continue
     * the run at 0x7f070013 and 0x7f070014 and bear no relation to those digits.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    /**
     * The three star_ sizes and their star_half_ counterparts are six separate ids (0x7f070027 to
     * 0x7f07002c); the size in a name has no arithmetic link to its value, so picking a size means
     * picking the field, not computing an offset.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    public static final int avd_hide_password = 0x7f07005c;
    public static final int avd_show_password = 0x7f07005d;
    /**
     * Ids jump here from 0x7f07005d to 0x7f070063, so the values are not a dense range: stepping
     * from one id to the next by adding 1 can land on values no field in this class names.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070063;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070064;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070065;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070066;
    public static final int btn_radio_off_mtrl = 0x7f070067;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070068;
    public static final int btn_radio_on_mtrl = 0x7f070069;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006a;
    /**
     * The largest gap in the class, from 0x7f07006a straight to 0x7f070143; the design_ entries
     * that follow are consecutive again up to 0x7f070148.
     */
    public static final int design_bottom_navigation_item_background = 0x7f070143;
    public static final int design_fab_background = 0x7f070144;
    public static final int design_ic_visibility = 0x7f070145;
    public static final int design_ic_visibility_off = 0x7f070146;
    public static final int design_password_eye = 0x7f070147;
    public static final int design_snackbar_background = 0x7f070148;
    /**
     * The ic_ entries are spread out (0x7f07014d, 0x7f070161, then 0x7f070178 onward), so names
     * that sit next to each other in this listing are not next to each other by id.
     */
    public static final int ic_add_black_24dp = 0x7f07014d;
    public static final int ic_clear_black_24dp = 0x7f070161;
    public static final int ic_mtrl_checked_circle = 0x7f070178;
    public static final int ic_mtrl_chip_checked_black = 0x7f070179;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07017a;
    public static final int ic_mtrl_chip_close_circle = 0x7f07017b;
    public static final int ic_remove_black_24dp = 0x7f070184;
    /**
     * From 0x7f0701a4 through 0x7f0701b9 every id is used exactly once, in listing order, across
     * the mtrl_, navigation_, notification_ and notify_ names.
     */
    public static final int mtrl_dialog_background = 0x7f0701a4;
    public static final int mtrl_dropdown_arrow = 0x7f0701a5;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0701a6;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0701a7;
    public static final int mtrl_ic_cancel = 0x7f0701a8;
    public static final int mtrl_ic_error = 0x7f0701a9;
    public static final int mtrl_popupmenu_background = 0x7f0701aa;
    public static final int mtrl_popupmenu_background_dark = 0x7f0701ab;
    public static final int mtrl_tabs_default_indicator = 0x7f0701ac;
    public static final int navigation_empty_icon = 0x7f0701ad;
    public static final int notification_action_background = 0x7f0701ae;
    public static final int notification_bg = 0x7f0701af;
    public static final int notification_bg_low = 0x7f0701b0;
    public static final int notification_bg_low_normal = 0x7f0701b1;
    public static final int notification_bg_low_pressed = 0x7f0701b2;
    public static final int notification_bg_normal = 0x7f0701b3;
    public static final int notification_bg_normal_pressed = 0x7f0701b4;
    public static final int notification_icon_background = 0x7f0701b5;
    public static final int notification_template_icon_bg = 0x7f0701b6;
    public static final int notification_template_icon_low_bg = 0x7f0701b7;
    public static final int notification_tile_bg = 0x7f0701b8;
    public static final int notify_panel_notification_icon_bg = 0x7f0701b9;
    /**
     * Skips 0x7f0701ba and 0x7f0701bb; the two tooltip_ entries after this one continue to
     * 0x7f0701be, the highest id in the class.
     */
    public static final int test_custom_background = 0x7f0701bc;
    public static final int tooltip_frame_dark = 0x7f0701bd;
    public static final int tooltip_frame_light = 0x7f0701be;
    /**
     * Declared last but valued 0x7f070157, between ic_add_black_24dp (0x7f07014d) and
     * ic_clear_black_24dp (0x7f070161), so declaration order is not ascending id order.
     */
    public static final int ic_baseline_history_24 = 0x7f070157;
}
