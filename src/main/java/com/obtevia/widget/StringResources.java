/*
 * Holds one int constant per named string, all beginning with 0x7f10. No two fields share a value.
 * Most fields are compile-time constants laid out alphabetically, and their values mostly rise
 * with that order. Six fields are blank finals that the static block at the end assigns when the
 * class is first initialized. Those six are read at run time rather than copied into callers, and
 * cannot serve as switch case labels. Their values still fit into the numeric gaps between the
 * alphabetically adjacent constants, so the whole set remains a single interleaved sequence.
 */
package com.obtevia.widget;

/**
 * final prevents subclassing. Every member is static, so callers use StringResources.name without
 * an instance.
 */
public final class StringResources {
    /**
     * The lowest value in the class, 0x7f100000. The abc_ entries after it rise by one per line to
     * 0x7f10001b.
     */
    public static final int EMPTY_BLANK = 0x7f100000;
    public static final int abc_action_bar_home_description = 0x7f100001;
    public static final int abc_action_bar_up_description = 0x7f100002;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    public static final int abc_activity_chooser_view_see_all = 0x7f100005;
    public static final int abc_activitychooserview_choose_application = 0x7f100006;
    public static final int abc_capital_off = 0x7f100007;
    public static final int abc_capital_on = 0x7f100008;
    public static final int abc_menu_alt_shortcut_label = 0x7f100009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000c;
    public static final int abc_menu_function_shortcut_label = 0x7f10000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f10000f;
    public static final int abc_menu_space_shortcut_label = 0x7f100010;
    public static final int abc_menu_sym_shortcut_label = 0x7f100011;
    public static final int abc_prepend_shortcut_label = 0x7f100012;
    public static final int abc_search_hint = 0x7f100013;
    public static final int abc_searchview_description_clear = 0x7f100014;
    public static final int abc_searchview_description_query = 0x7f100015;
    public static final int abc_searchview_description_search = 0x7f100016;
    public static final int abc_searchview_description_submit = 0x7f100017;
    public static final int abc_searchview_description_voice = 0x7f100018;
    public static final int abc_shareactionprovider_share_with = 0x7f100019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;
    public static final int abc_toolbar_collapse_description = 0x7f10001b;
    /**
     * The sequence jumps from 0x7f10001b to 0x7f100034. The next two lines are 0x7f100035 and then
     * 0x7f10003c, so identifiers cannot be computed by incrementing from a neighbour.
     */
    public static final int app_name = 0x7f100034;
    public static final int appbar_scrolling_view_behavior = 0x7f100035;
    public static final int bottom_sheet_behavior = 0x7f10003c;
    /**
     * Five consecutive values, 0x7f100087 to 0x7f10008b, followed by a jump to 0x7f100669.
     */
    public static final int character_counter_content_description = 0x7f100087;
    public static final int character_counter_overflowed_content_description = 0x7f100088;
    public static final int character_counter_pattern = 0x7f100089;
    public static final int chip_text = 0x7f10008a;
    public static final int clear_text_end_icon_content_description = 0x7f10008b;
    public static final int copy_toast_msg = 0x7f100669;
    /**
     * 0x7f10066e and 0x7f10066f, the next two values after this one, belong to
     * event_log_dialog_empty_message and event_log_dialog_title. Those are assigned in the static
     * block, not declared in line here.
     */
    public static final int error_icon_content_description = 0x7f10066d;
    public static final int exposed_dropdown_menu_content_description = 0x7f100671;
    public static final int fab_transformation_scrim_behavior = 0x7f100672;
    public static final int fab_transformation_sheet_behavior = 0x7f100673;
    public static final int fallback_menu_item_copy_link = 0x7f100674;
    public static final int fallback_menu_item_open_in_browser = 0x7f100675;
    public static final int fallback_menu_item_share_link = 0x7f100676;
    /**
     * The general_ names are alphabetical, but their values are not one per line. Slots such as
     * 0x7f10067d, 0x7f10067f and 0x7f10068d are taken by general_apply, general_cancel and
     * general_dismiss from the static block.
     */
    public static final int general_abandon = 0x7f100679;
    public static final int general_add = 0x7f10067a;
    public static final int general_addAll = 0x7f10067b;
    public static final int general_allow = 0x7f10067c;
    public static final int general_back = 0x7f10067e;
    public static final int general_cancelAll = 0x7f100680;
    public static final int general_change = 0x7f100681;
    public static final int general_clear = 0x7f100682;
    public static final int general_clearAll = 0x7f100683;
    public static final int general_clientError = 0x7f100684;
    public static final int general_close = 0x7f100685;
    public static final int general_confirm = 0x7f100686;
    public static final int general_continue = 0x7f100687;
    public static final int general_continueWith = 0x7f100688;
    public static final int general_create = 0x7f100689;
    public static final int general_delete = 0x7f10068a;
    public static final int general_deleteAll = 0x7f10068b;
    public static final int general_disallow = 0x7f10068c;
    public static final int general_done = 0x7f10068e;
    public static final int general_edit = 0x7f10068f;
    public static final int general_fail = 0x7f100690;
    public static final int general_fail_operation = 0x7f100691;
    public static final int general_filter = 0x7f100692;
    public static final int general_from = 0x7f100693;
    public static final int general_hint = 0x7f100694;
    public static final int general_invalid = 0x7f100695;
    public static final int general_invalidOperation = 0x7f100696;
    public static final int general_invalidUrl = 0x7f100697;
    public static final int general_leave = 0x7f100698;
    public static final int general_loading = 0x7f100699;
    /**
     * Textual order and numeric order part ways here. general_login is 0x7f100745 and
     * general_logout is 0x7f100746, while general_loading just above is 0x7f100699 and
     * general_more just below is 0x7f10069a. Sorting these fields by value would move these lines
     * out of the general_ block.
     */
    public static final int general_login = 0x7f100745;
    public static final int general_logout = 0x7f100746;
    public static final int general_more = 0x7f10069a;
    public static final int general_new = 0x7f10069b;
    public static final int general_next = 0x7f10069c;
    public static final int general_no = 0x7f10069d;
    public static final int general_noChangesHasBeenMade = 0x7f10069e;
    public static final int general_ok = 0x7f10069f;
    public static final int general_open = 0x7f1006a0;
    /**
     * Also from the 0x7f10074x range: 0x7f100747 follows general_logout's 0x7f100746, although the
     * two lines sit apart.
     */
    public static final int general_placeholder_notSet = 0x7f100747;
    public static final int general_pleaseWait = 0x7f1006a1;
    public static final int general_proceed = 0x7f1006a2;
    public static final int general_remove = 0x7f1006a3;
    public static final int general_retry = 0x7f1006a4;
    public static final int general_return = 0x7f1006a5;
    public static final int general_save = 0x7f1006a6;
    public static final int general_saved = 0x7f1006a7;
    public static final int general_search = 0x7f1006a8;
    public static final int general_search_itemNotFound = 0x7f1006a9;
    public static final int general_search_itemNotFound_withQuery = 0x7f1006aa;
    public static final int general_search_notFound = 0x7f1006ab;
    public static final int general_search_resultNotFound = 0x7f1006ac;
    public static final int general_search_resultNotFound_withQuery = 0x7f1006ad;
    public static final int general_search_tooManyResults = 0x7f1006ae;
    public static final int general_select = 0x7f1006af;
    public static final int general_serverError = 0x7f1006b0;
    /**
     * general_signIn, general_signOut and general_start are 0x7f100757 to 0x7f100759, and
     * general_stop is 0x7f10075c. All four sit above every other general_ value, which end at
     * 0x7f1006b8.
     */
    public static final int general_signIn = 0x7f100757;
    public static final int general_signOut = 0x7f100758;
    public static final int general_skip = 0x7f1006b1;
    public static final int general_start = 0x7f100759;
    public static final int general_stop = 0x7f10075c;
    public static final int general_submit = 0x7f1006b2;
    public static final int general_success = 0x7f1006b3;
    public static final int general_to = 0x7f1006b4;
    public static final int general_underDevelopment = 0x7f1006b5;
    public static final int general_undo = 0x7f1006b6;
    public static final int general_update = 0x7f1006b7;
    public static final int general_yes = 0x7f1006b8;
    /**
     * 0x7f100776, the highest value above the general_ group.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f100776;
    public static final int icon_content_description = 0x7f100795;
    public static final int item_view_role_description = 0x7f100798;
    /**
     * The material_ entries run consecutively from 0x7f10079a to 0x7f1007a6. The slot just below,
     * 0x7f100799, is log_default_message from the static block.
     */
    public static final int material_clock_display_divider = 0x7f10079a;
    public static final int material_clock_toggle_content_description = 0x7f10079b;
    public static final int material_hour_selection = 0x7f10079c;
    public static final int material_hour_suffix = 0x7f10079d;
    public static final int material_minute_selection = 0x7f10079e;
    public static final int material_minute_suffix = 0x7f10079f;
    public static final int material_slider_range_end = 0x7f1007a0;
    public static final int material_slider_range_start = 0x7f1007a1;
    public static final int material_timepicker_am = 0x7f1007a2;
    public static final int material_timepicker_hour = 0x7f1007a3;
    public static final int material_timepicker_minute = 0x7f1007a4;
    public static final int material_timepicker_pm = 0x7f1007a5;
    public static final int material_timepicker_select_time = 0x7f1007a6;
    /**
     * The mtrl_ entries run one per line from 0x7f1007b6 to 0x7f1007d8 without a break.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1007b6;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1007b7;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1007b8;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1007b9;
    public static final int mtrl_picker_a11y_next_month = 0x7f1007ba;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1007bb;
    public static final int mtrl_picker_announce_current_selection = 0x7f1007bc;
    public static final int mtrl_picker_cancel = 0x7f1007bd;
    public static final int mtrl_picker_confirm = 0x7f1007be;
    public static final int mtrl_picker_date_header_selected = 0x7f1007bf;
    public static final int mtrl_picker_date_header_title = 0x7f1007c0;
    public static final int mtrl_picker_date_header_unselected = 0x7f1007c1;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1007c2;
    public static final int mtrl_picker_invalid_format = 0x7f1007c3;
    public static final int mtrl_picker_invalid_format_example = 0x7f1007c4;
    public static final int mtrl_picker_invalid_format_use = 0x7f1007c5;
    public static final int mtrl_picker_invalid_range = 0x7f1007c6;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1007c7;
    public static final int mtrl_picker_out_of_range = 0x7f1007c8;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1007c9;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1007ca;
    public static final int mtrl_picker_range_header_selected = 0x7f1007cb;
    public static final int mtrl_picker_range_header_title = 0x7f1007cc;
    public static final int mtrl_picker_range_header_unselected = 0x7f1007cd;
    public static final int mtrl_picker_save = 0x7f1007ce;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1007cf;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1007d0;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1007d1;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1007d2;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1007d3;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1007d4;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1007d5;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1007d6;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1007d7;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1007d8;
    /**
     * After a gap from 0x7f1007d8, these five run 0x7f1007db to 0x7f1007df.
     */
    public static final int password_toggle_content_description = 0x7f1007db;
    public static final int path_password_eye = 0x7f1007dc;
    public static final int path_password_eye_mask_strike_through = 0x7f1007dd;
    public static final int path_password_eye_mask_visible = 0x7f1007de;
    public static final int path_password_strike_through = 0x7f1007df;
    /**
     * The last two values, 0x7f100845 and 0x7f100855, are both outside any run.
     */
    public static final int search_menu_title = 0x7f100845;
    public static final int status_bar_notification_info_overflow = 0x7f100855;

    /**
     * The first three blank finals; none has an initializer, so each must receive exactly one
     * assignment in the static block below or the class fails to compile.
     */
    public static final int event_log_dialog_title;
    public static final int event_log_dialog_empty_message;
    public static final int log_default_message;

    /**
     * Three more blank finals whose names fall alphabetically inside the general_ list. Being
     * non-constant, they cannot be case labels where the in-line general_ constants can.
     */
    public static final int general_apply;
    public static final int general_cancel;
    public static final int general_dismiss;

    // Assigned at class initialization rather than as compile-time constants
    static {
        // Assignment order here need not match declaration order. Each field only has to be
        // assigned once before initialization ends. Other classes see these values once the class
        // has finished initializing.
        event_log_dialog_empty_message = 0x7f10066e;
        event_log_dialog_title = 0x7f10066f;
        // 0x7f10067d falls between general_allow at 0x7f10067c and general_back at 0x7f10067e.
        // general_cancel and general_dismiss on the next lines fill 0x7f10067f and 0x7f10068d the
        // same way.
        general_apply = 0x7f10067d;
        general_cancel = 0x7f10067f;
        general_dismiss = 0x7f10068d;
        // 0x7f100799 sits between item_view_role_description at 0x7f100798 and
        // material_clock_display_divider at 0x7f10079a, so no value in the class is repeated.
        log_default_message = 0x7f100799;
    }
}
