/*
 * Maps drawable names to fixed int ids in one flat table of public static final fields, with no
 * methods, so code elsewhere reads each id by name. Most fields are initialized where declared and
 * so are compile-time constants that javac copies into every class that reads them. Six are blank
 * finals filled by the static block at the end, so readers fetch those from this class at run
 * time. Values rise with declaration order but skip in places, so no id should be derived from
 * another by adding an offset.
 */
package app.resource.ids;

/**
 * Final and holding only static fields, so ids are read as DrawableIds.name. Renaming a field
 * breaks every reference at compile time. Changing the literal of an in-place constant reaches
 * another class only when that class is recompiled, because it holds its own copy. The six fields
 * set in the static block are read from here each time instead.
 */
public final class DrawableIds {
    /**
     * The abc_ names form one unbroken run of 86 fields, from 2131165190 here to 2131165275 at
     * abc_vector_test. Each value is one more than the field before it, so within this run the
     * offset from the first id equals the field's position. For example, abc_ic_ab_back_material
     * is 21 places in and holds 2131165211.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    
    public static final int abc_action_bar_item_background_material = 2131165191;
    
    public static final int abc_btn_borderless_material = 2131165192;
    
    public static final int abc_btn_check_material = 2131165193;
    
    public static final int abc_btn_check_material_anim = 2131165194;
    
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
    
    /**
     * abc_switch_thumb_material and abc_switch_track_mtrl_alpha are adjacent in both order and
     * value (2131165259, 2131165260). Inserting a field between them changes neither value, since
     * every value is a literal and none is computed from its position.
     */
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
    
    /**
     * avd_hide_password (2131165276), avd_show_password and bg_edit_text_white carry the sequence
     * on from abc_vector_test at 2131165275 without a break.
     */
    public static final int avd_hide_password = 2131165276;
    
    public static final int avd_show_password = 2131165277;
    
    public static final int bg_edit_text_white = 2131165278;
    
    /**
     * The values jump here from 2131165278 to 2131165283. A range test from the first value in
     * this table to the last would therefore accept numbers such as 2131165280 that no field
     * holds. The btn_ run then climbs by one through 2131165290.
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
     * The ..._module_approval_ fields run from 2131165291 to 2131165298. The next group starts at
     * 2131165307, skipping eight values.
     */
    public static final int com_obtevia_xilnex_module_approval_bg_toolbar = 2131165291;
    
    public static final int com_obtevia_xilnex_module_approval_ic_baseline_arrow_back_24 = 2131165292;
    
    public static final int com_obtevia_xilnex_module_approval_ic_baseline_info_24 = 2131165293;
    
    public static final int com_obtevia_xilnex_module_approval_ic_baseline_keyboard_arrow_down_24 = 2131165294;
    
    public static final int com_obtevia_xilnex_module_approval_ic_baseline_search_24 = 2131165295;
    
    public static final int com_obtevia_xilnex_module_approval_ic_document_type = 2131165296;
    
    public static final int com_obtevia_xilnex_module_approval_ic_filter = 2131165297;
    
    public static final int com_obtevia_xilnex_module_approval_ic_status = 2131165298;
    
    /**
     * The ..._module_item_ fields are 18 consecutive values, 2131165307 through 2131165324.
     * Several share suffixes with ..._module_stockadjustment_ fields further down, such as ic_cost
     * (2131165311 here, 2131165410 there), but they hold different ids, so the two sets cannot be
     * swapped for each other.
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
     * The ..._module_profile_ run holds five values, 2131165325 to 2131165329. Its arrow_back_24
     * id differs from the approval module's 2131165292 despite the same suffix.
     */
    public static final int com_obtevia_xilnex_module_profile_ic_baseline_arrow_back_24 = 2131165325;
    
    public static final int com_obtevia_xilnex_module_profile_ic_baseline_keyboard_arrow_down_24 = 2131165326;
    
    public static final int com_obtevia_xilnex_module_profile_ic_baseline_keyboard_arrow_up_24 = 2131165327;
    
    public static final int com_obtevia_xilnex_module_profile_ic_baseline_more_vert_24 = 2131165328;
    
    public static final int com_obtevia_xilnex_module_profile_ic_unit_of_measurement = 2131165329;
    
    /**
     * After the profile run the values leap from 2131165329 to 2131165391. This prefix is
     * stock_adjustment with an underscore, while the fields from
     * ..._stockadjustment_ic_add_black_24dp on use stockadjustment. They are separate identifiers,
     * so a search on one spelling misses the other.
     */
    public static final int com_obtevia_xilnex_module_stock_adjustment_ic_baseline_add_24 = 2131165391;
    
    /**
     * The four ..._module_stock_ fields sit in value order, one apart, between the
     * stock_adjustment add icon (2131165391) and the first stockadjustment field (2131165396).
     */
    public static final int com_obtevia_xilnex_module_stock_ic_baseline_arrow_upward_24 = 2131165392;
    
    public static final int com_obtevia_xilnex_module_stock_ic_baseline_clear_24 = 2131165393;
    
    public static final int com_obtevia_xilnex_module_stock_ic_baseline_error_outline_24 = 2131165394;
    
    public static final int com_obtevia_xilnex_module_stock_ic_filter = 2131165395;
    
    /**
     * The ..._module_stockadjustment_ fields span 2131165396 to 2131165427 in one unbroken
     * sequence of 32 values. Three of them get their values in the static block, so reading down
     * this list alone shows gaps that the static block fills.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_add_black_24dp = 2131165396;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_add_item_search = 2131165397;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_alt_serial_number = 2131165398;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_alternate_lookup = 2131165399;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_barcode_scan_black_24dp = 2131165400;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_baseline_check_24 = 2131165401;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_baseline_close_24 = 2131165402;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_baseline_date_range_24 = 2131165403;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_baseline_home_24 = 2131165404;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_baseline_remove_24 = 2131165405;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_baseline_save_24 = 2131165406;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_batch_expiry = 2131165407;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_batch_number = 2131165408;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_complete_adjustment = 2131165409;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_cost = 2131165410;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_discount = 2131165411;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_filter = 2131165412;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_full_item_list = 2131165413;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_item_code = 2131165414;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_item_pack = 2131165415;
    
    /**
     * Blank final that the static block sets to 2131165416, between ..._ic_item_pack (2131165415)
     * above and ..._ic_matrix_x (2131165418) below. Because it is not a constant expression, it
     * cannot serve as a switch case label or an annotation element value, unlike its neighbors.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_item_view_full;
    
    /**
     * Set to 2131165417 in the static block, one after ..._ic_item_view_full. Like that field, it
     * must be assigned exactly once there or the class does not compile.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_item_view_simplify;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_matrix_x = 2131165418;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_matrix_y = 2131165419;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_outline_view_list_24 = 2131165420;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_sales_price = 2131165421;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_scanner = 2131165422;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_serial_number = 2131165423;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_sorting = 2131165424;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_total_quantity_current_outlet = 2131165425;
    
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_unit_of_measurement = 2131165426;
    
    /**
     * Assigned 2131165427 in the static block. That is one past ..._ic_unit_of_measurement at
     * 2131165426, and it closes the stockadjustment run.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_ic_xilnex_logo_grey;
    
    /**
     * The two ..._module_stocktake_ ids are declared next to each other but are not adjacent in
     * value. add_24 holds 2131165453 and remove_24 holds 2131165461, eight apart.
     */
    public static final int com_obtevia_xilnex_module_stocktake_ic_baseline_add_24 = 2131165453;
    
    public static final int com_obtevia_xilnex_module_stocktake_ic_baseline_remove_24 = 2131165461;
    
    /**
     * The design_ run restarts at 2131165507 and climbs by one to 2131165512 at
     * design_snackbar_background.
     */
    public static final int design_bottom_navigation_item_background = 2131165507;
    
    public static final int design_fab_background = 2131165508;
    
    public static final int design_ic_visibility = 2131165509;
    
    public static final int design_ic_visibility_off = 2131165510;
    
    public static final int design_password_eye = 2131165511;
    
    public static final int design_snackbar_background = 2131165512;
    
    /**
     * Blank final set in the static block. It is declared beside ic_action_selected, but only
     * ic_action_selected is a compile-time constant, so the two behave differently in switch
     * labels and when inlined.
     */
    public static final int ic_action_non_selected;
    
    public static final int ic_action_selected = 2131165516;
    
    /**
     * From here the plain ic_ names rise with holes. For example, ic_arrow_upward_black_24dp is
     * 2131165521 and the next field, ic_barcode_scan_black_24dp, is 2131165523.
     */
    public static final int ic_add_black_24dp = 2131165517;
    
    public static final int ic_alt_lookup = 2131165518;
    
    public static final int ic_arrow_down_24dp = 2131165519;
    
    public static final int ic_arrow_downward_black_24dp = 2131165520;
    
    public static final int ic_arrow_upward_black_24dp = 2131165521;
    
    public static final int ic_barcode_scan_black_24dp = 2131165523;
    
    /**
     * ic_baseline_history_24 (2131165527) and ic_history_black_24dp (2131165550) are separate ids
     * despite their similar names, so pick a field by its exact name.
     */
    public static final int ic_baseline_history_24 = 2131165527;
    
    public static final int ic_baseline_print_24 = 2131165529;
    
    public static final int ic_baseline_sort_24 = 2131165530;
    
    public static final int ic_batch_expiry = 2131165531;
    
    public static final int ic_batch_number = 2131165532;
    
    /**
     * Blank final assigned 2131165535 in the static block, one below ic_cart_item_list_selected.
     * It is read from this class at run time rather than copied into callers.
     */
    public static final int ic_cart_item_list_non_selected;
    
    public static final int ic_cart_item_list_selected = 2131165536;
    
    public static final int ic_clear_black_24dp = 2131165537;
    
    public static final int ic_clock_black_24dp = 2131165538;
    
    public static final int ic_date_range_black_24dp = 2131165541;
    
    public static final int ic_error_outline_black_24dp = 2131165542;
    
    public static final int ic_expand_more_black_24dp = 2131165544;
    
    public static final int ic_general_item_icon = 2131165547;
    
    public static final int ic_genertic_matrix = 2131165548;
    
    public static final int ic_history_black_24dp = 2131165550;
    
    /**
     * Blank final assigned 2131165552 in the static block. ic_info_outline_black_24dp at
     * 2131165553 comes next in value, then ic_info_selected at 2131165554, so this pair is two
     * apart rather than one.
     */
    public static final int ic_info_non_selected;
    
    public static final int ic_info_outline_black_24dp = 2131165553;
    
    public static final int ic_info_selected = 2131165554;
    
    public static final int ic_item_code = 2131165555;
    
    public static final int ic_keyboard_black_24dp = 2131165556;
    
    public static final int ic_launch_black_24dp = 2131165557;
    
    /**
     * The four ic_mtrl_ ids run from 2131165560 to 2131165563 in a row, and ic_notification
     * follows at 2131165564.
     */
    public static final int ic_mtrl_checked_circle = 2131165560;
    
    public static final int ic_mtrl_chip_checked_black = 2131165561;
    
    public static final int ic_mtrl_chip_checked_circle = 2131165562;
    
    public static final int ic_mtrl_chip_close_circle = 2131165563;
    
    public static final int ic_notification = 2131165564;
    
    /**
     * Values jump from ic_notification's 2131165564 to 2131165572 for ic_remove_black_24dp.
     */
    public static final int ic_remove_black_24dp = 2131165572;
    
    public static final int ic_search_black_24dp = 2131165573;
    
    public static final int ic_serial_number_fill = 2131165574;
    
    public static final int ic_serial_number_linear = 2131165575;
    
    public static final int ic_stock_location_black_24dp = 2131165579;
    
    public static final int ic_stock_restriction_bad_stock = 2131165580;
    
    public static final int ic_stock_restriction_good_stock = 2131165581;
    
    /**
     * The five ic_sub_topic_ ids are consecutive, 2131165585 through 2131165589.
     */
    public static final int ic_sub_topic_addresses = 2131165585;
    
    public static final int ic_sub_topic_cancellation = 2131165586;
    
    public static final int ic_sub_topic_custom = 2131165587;
    
    public static final int ic_sub_topic_general_info = 2131165588;
    
    public static final int ic_sub_topic_info = 2131165589;
    
    /**
     * The material_ run holds seven consecutive values, 2131165597 to 2131165603. The mtrl_ run
     * below continues straight on, with nine values from 2131165604 to 2131165612.
     */
    public static final int material_ic_calendar_black_24dp = 2131165597;
    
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
    
    /**
     * navigation_empty_icon at 2131165613 bridges the mtrl_ run and the notification_ run. That
     * run goes on by one up to notify_panel_notification_icon_bg at 2131165625.
     */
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
     * The value skips from 2131165626 to 2131165628 here.
     */
    public static final int test_custom_background = 2131165628;
    
    /**
     * The two tooltip_frame_ fields end the list at 2131165630, the largest value in this table.
     * Duplicate values compile without error and nothing here checks for them, so keeping the
     * numbers distinct depends entirely on the literals written.
     */
    public static final int tooltip_frame_dark = 2131165629;
    
    public static final int tooltip_frame_light = 2131165630;

    static {
        // Runs once, in textual order, when the class is first initialized. Each of the six blank
        // finals above must be assigned exactly once, here, or compilation fails. Reading any of
        // them from another class triggers this initialization first, so callers see the assigned
        // value.
        com_obtevia_xilnex_module_stockadjustment_ic_item_view_full = 2131165416;
        com_obtevia_xilnex_module_stockadjustment_ic_item_view_simplify = 2131165417;
        com_obtevia_xilnex_module_stockadjustment_ic_xilnex_logo_grey = 2131165427;
        // These three pair with _selected fields whose values are declared in place.
        // ic_action_non_selected takes 2131165515 against ic_action_selected's 2131165516.
        // ic_cart_item_list_non_selected takes 2131165535 against 2131165536.
        ic_action_non_selected = 2131165515;
        ic_cart_item_list_non_selected = 2131165535;
        ic_info_non_selected = 2131165552;
    }
}
