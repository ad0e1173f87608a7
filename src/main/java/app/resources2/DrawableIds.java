/*
 * Maps drawable names to fixed int ids, each held in a public static final field, so callers can
 * use a field name instead of a bare number. Most fields are compile-time constants, so their
 * values are inlined into the classes that read them. Three purchasereturn fields are blank finals
 * set in the static initializer at the end of the class. Those three are ordinary static reads,
 * and reading one from elsewhere causes this class to initialize. Values rise in declaration
 * order, mostly in steps of one, with skipped numbers between groups.
 */
package app.resources2;

/**
 * Every member is static and the class is final, so it is used only through its fields and cannot
 * be extended.
 */
public final class DrawableIds {
  /**
   * This is the lowest value in the class. The abc_ fields that follow rise by exactly one each,
   * so the 86th, abc_vector_test, holds 2131165190 + 85 = 2131165275.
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

  /**
   * As a check on the run, this is the 49th abc_ field, so it holds 2131165190 + 48 = 2131165238.
   * There is no free number inside the run, so a new field placed here needs a value that no other
   * field uses.
   */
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

  /**
   * This field ends the abc_ run. avd_hide_password continues straight on at 2131165276.
   */
  public static final int abc_vector_test = 2131165275;

  public static final int avd_hide_password = 2131165276;

  public static final int avd_show_password = 2131165277;

  /**
   * This value, 2131165278, ends a run. The next field jumps to 2131165283, so no field here uses
   * 2131165279 through 2131165282.
   */
  public static final int bg_edit_text_white = 2131165278;

  /**
   * The eight btn_ fields take 2131165283 through 2131165290 in declaration order.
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
   * The prefixed groups start here. The quatelor icons take 2131165299 through 2131165306 after
   * eight skipped numbers. They come before the item group even though item sorts first by name,
   * so field order follows the values, not the names.
   */
  public static final int com_obtevia_xilnex_module_quatelor_ic_action_non_selected =
      2131165299;

  public static final int com_obtevia_xilnex_module_quatelor_ic_action_selected =
      2131165300;

  public static final int com_obtevia_xilnex_module_quatelor_ic_add_black_24dp =
      2131165301;

  public static final int com_obtevia_xilnex_module_quatelor_ic_barcode_scan_black_24dp =
      2131165302;

  public static final int com_obtevia_xilnex_module_quatelor_ic_cart_item_list_non_selected =
      2131165303;

  public static final int com_obtevia_xilnex_module_quatelor_ic_cart_item_list_selected =
      2131165304;

  public static final int com_obtevia_xilnex_module_quatelor_ic_info_non_selected =
      2131165305;

  public static final int com_obtevia_xilnex_module_quatelor_ic_info_selected =
      2131165306;

  /**
   * The item group is 18 fields in one run, from 2131165307 to 2131165324, starting right after
   * the last quatelor value.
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

  public static final int com_obtevia_xilnex_module_item_ic_total_quantity_current_outlet =
      2131165323;

  public static final int com_obtevia_xilnex_module_item_ic_unit_of_measurement = 2131165324;

  /**
   * This is a blank final with no initializer, so it is not a compile-time constant. It gets
   * 2131165330 from the static block at the end of the class, just below action_selected at
   * 2131165331. A switch case label cannot use it, and other classes read it at run time instead
   * of inlining the number.
   */
  public static final int com_obtevia_xilnex_module_purchasereturn_ic_action_non_selected;

  /**
   * With the static block applied, the purchasereturn group holds ten fields, 2131165330 through
   * 2131165339, with no gap.
   */
  public static final int com_obtevia_xilnex_module_purchasereturn_ic_action_selected =
      2131165331;

  public static final int com_obtevia_xilnex_module_purchasereturn_ic_add_black_24dp = 2131165332;

  public static final int com_obtevia_xilnex_module_purchasereturn_ic_barcode_scan_black_24dp =
      2131165333;

  public static final int com_obtevia_xilnex_module_purchasereturn_ic_baseline_print_24 =
      2131165334;

  /**
   * This is the second blank final, set to 2131165335 in the static block. That value lies between
   * baseline_print_24 at 2131165334 and cart_item_list_selected at 2131165336.
   */
  public static final int com_obtevia_xilnex_module_purchasereturn_ic_cart_item_list_non_selected;

  public static final int com_obtevia_xilnex_module_purchasereturn_ic_cart_item_list_selected =
      2131165336;

  /**
   * This is the third blank final, set to 2131165337 in the static block. Its neighbours hold
   * 2131165336 and 2131165338, so moving it by one either way would give two fields the same id.
   */
  public static final int com_obtevia_xilnex_module_purchasereturn_ic_info_non_selected;

  public static final int com_obtevia_xilnex_module_purchasereturn_ic_info_selected = 2131165338;

  public static final int com_obtevia_xilnex_module_purchasereturn_ic_outline_view_list_24 =
      2131165339;

  /**
   * The receiving group is 51 fields from 2131165340 to 2131165390, one apart with no gap. It
   * starts right after the last purchasereturn value, 2131165339.
   */
  public static final int com_obtevia_xilnex_module_receiving_ic_add_item_search = 2131165340;

  public static final int com_obtevia_xilnex_module_receiving_ic_alt_serial_number = 2131165341;

  public static final int com_obtevia_xilnex_module_receiving_ic_alternate_lookup = 2131165342;

  /**
   * Four fields share this name ending, and each has its own id. They are quatelor 2131165302,
   * purchasereturn 2131165333, this field 2131165343, and the unprefixed
   * ic_barcode_scan_black_24dp 2131165523.
   */
  public static final int com_obtevia_xilnex_module_receiving_ic_barcode_scan_black_24dp =
      2131165343;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_add_24 = 2131165344;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_arrow_drop_down_24 =
      2131165345;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_check_24 = 2131165346;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_close_24 = 2131165347;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_code_24 = 2131165348;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_date_range_24 =
      2131165349;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_delete_24 = 2131165350;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_done_24 = 2131165351;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_home_24 = 2131165352;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_more_vert_24 =
      2131165353;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_print_24 = 2131165354;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_remove_24 = 2131165355;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_save_24 = 2131165356;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_search_24 = 2131165357;

  public static final int com_obtevia_xilnex_module_receiving_ic_baseline_sync_alt_24 =
      2131165358;

  /**
   * As a check on the run, this is the 20th receiving field, so it holds 2131165340 + 19 =
   * 2131165359.
   */
  public static final int com_obtevia_xilnex_module_receiving_ic_batch_expiry = 2131165359;

  public static final int com_obtevia_xilnex_module_receiving_ic_batch_number = 2131165360;

  public static final int com_obtevia_xilnex_module_receiving_ic_bulk_transfer_receive =
      2131165361;

  public static final int com_obtevia_xilnex_module_receiving_ic_cost = 2131165362;

  public static final int com_obtevia_xilnex_module_receiving_ic_detail_view = 2131165363;

  public static final int com_obtevia_xilnex_module_receiving_ic_direct_receive = 2131165364;

  public static final int com_obtevia_xilnex_module_receiving_ic_discount = 2131165365;

  public static final int com_obtevia_xilnex_module_receiving_ic_discount_amount = 2131165366;

  public static final int com_obtevia_xilnex_module_receiving_ic_edit_input = 2131165367;

  public static final int com_obtevia_xilnex_module_receiving_ic_expected_arrival_date = 2131165368;

  public static final int com_obtevia_xilnex_module_receiving_ic_filter = 2131165369;

  public static final int com_obtevia_xilnex_module_receiving_ic_full_item_list = 2131165370;

  public static final int com_obtevia_xilnex_module_receiving_ic_item_code = 2131165371;

  public static final int com_obtevia_xilnex_module_receiving_ic_item_pack = 2131165372;

  public static final int com_obtevia_xilnex_module_receiving_ic_item_view_full = 2131165373;

  public static final int com_obtevia_xilnex_module_receiving_ic_item_view_simplify = 2131165374;

  public static final int com_obtevia_xilnex_module_receiving_ic_matrix_x = 2131165375;

  public static final int com_obtevia_xilnex_module_receiving_ic_matrix_y = 2131165376;

  public static final int com_obtevia_xilnex_module_receiving_ic_outline_view_list_24 =
      2131165377;

  public static final int com_obtevia_xilnex_module_receiving_ic_po_reference = 2131165378;

  public static final int com_obtevia_xilnex_module_receiving_ic_purchase_order = 2131165379;

  public static final int com_obtevia_xilnex_module_receiving_ic_sales_price = 2131165380;

  public static final int com_obtevia_xilnex_module_receiving_ic_scanner = 2131165381;

  public static final int com_obtevia_xilnex_module_receiving_ic_serial_number = 2131165382;

  public static final int com_obtevia_xilnex_module_receiving_ic_simple_view = 2131165383;

  public static final int com_obtevia_xilnex_module_receiving_ic_sorting = 2131165384;

  public static final int com_obtevia_xilnex_module_receiving_ic_status_po = 2131165385;

  public static final int com_obtevia_xilnex_module_receiving_ic_total_quantity_current_outlet =
      2131165386;

  public static final int com_obtevia_xilnex_module_receiving_ic_transfer_note = 2131165387;

  public static final int com_obtevia_xilnex_module_receiving_ic_unit_of_measurement = 2131165388;

  public static final int com_obtevia_xilnex_module_receiving_ic_vendor = 2131165389;

  /**
   * This field ends the receiving run at 2131165390. The stock group starts at 2131165392, so no
   * field here uses 2131165391.
   */
  public static final int com_obtevia_xilnex_module_receiving_ic_xilnex_logo_grey = 2131165390;

  /**
   * The stock group has four fields, 2131165392 through 2131165395.
   */
  public static final int com_obtevia_xilnex_module_stock_ic_baseline_arrow_upward_24 =
      2131165392;

  public static final int com_obtevia_xilnex_module_stock_ic_baseline_clear_24 = 2131165393;

  public static final int com_obtevia_xilnex_module_stock_ic_baseline_error_outline_24 =
      2131165394;

  public static final int com_obtevia_xilnex_module_stock_ic_filter = 2131165395;

  /**
   * Only two stocktake fields appear, 2131165453 and 2131165461. No field here holds the seven
   * numbers between them, or the 57 numbers from 2131165396 up to 2131165452.
   */
  public static final int com_obtevia_xilnex_module_stocktake_ic_baseline_add_24 = 2131165453;

  public static final int com_obtevia_xilnex_module_stocktake_ic_baseline_remove_24 = 2131165461;

  /**
   * The six design_ fields run from 2131165507 to 2131165512, after a jump of 46 from the last
   * stocktake value.
   */
  public static final int design_bottom_navigation_item_background = 2131165507;

  public static final int design_fab_background = 2131165508;

  public static final int design_ic_visibility = 2131165509;

  public static final int design_ic_visibility_off = 2131165510;

  public static final int design_password_eye = 2131165511;

  public static final int design_snackbar_background = 2131165512;

  /**
   * This unprefixed name shares its ending with the prefixed quatelor and
   * purchasereturn icons, but it has a different id.
   */
  public static final int ic_action_non_selected = 2131165515;

  /**
   * The unprefixed ic_ fields are sparse, climbing from 2131165515 to 2131165592 with frequent
   * skips. For example, 2131165524 falls between ic_barcode_scan_black_24dp and
   * ic_baseline_arrow_upward_24. This add icon is 2131165517, while its quatelor and
   * purchasereturn namesakes are 2131165301 and 2131165332.
   */
  public static final int ic_add_black_24dp = 2131165517;

  public static final int ic_alt_lookup = 2131165518;

  public static final int ic_arrow_down_24dp = 2131165519;

  public static final int ic_arrow_downward_black_24dp = 2131165520;

  public static final int ic_arrow_upward_black_24dp = 2131165521;

  public static final int ic_attach_money_black_24dp = 2131165522;

  public static final int ic_barcode_scan_black_24dp = 2131165523;

  /**
   * This field shares a name ending with the stock icon at 2131165392 but has a separate id,
   * 2131165525. Using one field where the other was meant passes a different number.
   */
  public static final int ic_baseline_arrow_upward_24 = 2131165525;

  public static final int ic_baseline_clear_24 = 2131165526;

  public static final int ic_baseline_history_24 = 2131165527;

  /**
   * Three print fields exist with three distinct ids. They are purchasereturn 2131165334,
   * receiving 2131165354, and this unprefixed one at 2131165529.
   */
  public static final int ic_baseline_print_24 = 2131165529;

  public static final int ic_baseline_sort_24 = 2131165530;

  public static final int ic_batch_expiry = 2131165531;

  public static final int ic_batch_number = 2131165532;

  /**
   * This is a plain constant, unlike the purchasereturn field with the same ending, which is a
   * blank final set to 2131165335. Only this one can appear in a switch case label.
   */
  public static final int ic_cart_item_list_non_selected = 2131165535;

  public static final int ic_clear_black_24dp = 2131165537;

  public static final int ic_clock_black_24dp = 2131165538;

  public static final int ic_close_black_24dp = 2131165539;

  public static final int ic_comment_black_24dp = 2131165540;

  public static final int ic_date_range_black_24dp = 2131165541;

  public static final int ic_error_outline_black_24dp = 2131165542;

  public static final int ic_expand_more_black_24dp = 2131165544;

  public static final int ic_flag_black_24dp = 2131165546;

  public static final int ic_general_item_icon = 2131165547;

  public static final int ic_genertic_matrix = 2131165548;

  public static final int ic_history_black_24dp = 2131165550;

  public static final int ic_info_non_selected = 2131165552;

  public static final int ic_info_outline_black_24dp = 2131165553;

  public static final int ic_item_code = 2131165555;

  public static final int ic_keyboard_black_24dp = 2131165556;

  public static final int ic_launch_black_24dp = 2131165557;

  public static final int ic_mtrl_checked_circle = 2131165560;

  public static final int ic_mtrl_chip_checked_black = 2131165561;

  public static final int ic_mtrl_chip_checked_circle = 2131165562;

  public static final int ic_mtrl_chip_close_circle = 2131165563;

  public static final int ic_notification = 2131165564;

  /**
   * The outline list icon has three ids: purchasereturn 2131165339, receiving 2131165377, and this
   * field at 2131165566.
   */
  public static final int ic_outline_view_list_24 = 2131165566;

  public static final int ic_person_black_24dp = 2131165567;

  public static final int ic_receive_create = 2131165569;

  public static final int ic_receive_list = 2131165570;

  public static final int ic_remove_black_24dp = 2131165572;

  public static final int ic_search_black_24dp = 2131165573;

  public static final int ic_serial_number_fill = 2131165574;

  public static final int ic_serial_number_linear = 2131165575;

  public static final int ic_stock_location_black_24dp = 2131165579;

  public static final int ic_stock_restriction_bad_stock = 2131165580;

  public static final int ic_stock_restriction_good_stock = 2131165581;

  public static final int ic_sub_topic_cancellation = 2131165586;

  public static final int ic_sub_topic_general_info = 2131165588;

  public static final int ic_sub_topic_info = 2131165589;

  /**
   * This is the last unprefixed ic_ value, 2131165592. The material_ic_ fields resume at
   * 2131165597.
   */
  public static final int ic_today_black_24dp = 2131165592;

  /**
   * The seven material_ic_ fields take 2131165597 through 2131165603. The mtrl_ fields then
   * continue at 2131165604 with no gap.
   */
  public static final int material_ic_calendar_black_24dp = 2131165597;

  public static final int material_ic_clear_black_24dp = 2131165598;

  public static final int material_ic_edit_black_24dp = 2131165599;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165600;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165601;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131165602;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131165603;

  /**
   * The nine mtrl_ fields take 2131165604 through 2131165612.
   */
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
   * This field, the twelve notification and notify fields after it, and
   * preference_list_divider_material extend the same unbroken run up to 2131165626.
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
   * 2131165627 is skipped between preference_list_divider_material and this field.
   */
  public static final int test_custom_background = 2131165628;

  public static final int tooltip_frame_dark = 2131165629;

  /**
   * This is the highest drawable value, 2131165630. A new field added after it with a higher
   * number keeps values rising in declaration order.
   */
  public static final int tooltip_frame_light = 2131165630;

  static {
    // The static initializer runs once, when the class initializes. Java requires each blank final
    // to be assigned exactly once, so dropping one of these lines or adding a second assignment
    // fails to compile. Reading one of the three fields from another class runs this block first,
    // so callers see the assigned values.
    com_obtevia_xilnex_module_purchasereturn_ic_action_non_selected = 2131165330;
    com_obtevia_xilnex_module_purchasereturn_ic_cart_item_list_non_selected = 2131165335;
    // The three values, 2131165330, 2131165335 and 2131165337, each fill a slot the purchasereturn
    // constants leave open.
    com_obtevia_xilnex_module_purchasereturn_ic_info_non_selected = 2131165337;
  }
}
