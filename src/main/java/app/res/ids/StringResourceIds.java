/*
 * Gathers integer identifiers for string resources into one constant table, so other code can
 * refer to each text by a field name instead of a raw number. Each field is a public static final
 * int. Most get their value in the declaration, while seven are declared blank and are assigned
 * once in the static block at the end. No methods read or combine the values; callers only fetch a
 * field and pass the number on. Fields are listed in name order, and the numbers do not rise in
 * step with that order.
 */
package app.res.ids;

/**
 * Holds only static fields, so no instance is needed to read any of them, and being final it
 * cannot be subclassed to add or shadow entries. A reference such as StringResourceIds.general_ok
 * reads the stored int directly.
 */
public final class StringResourceIds {
    /**
     * Unlike most names here this one is upper case, but it is stored the same way, and its value
     * is the lowest in the table. Because its initializer is a constant expression, Java treats
     * the field as a constant variable and copies the number into each class that uses it at
     * compile time, so changing a value means rebuilding those classes too.
     */
    public static final int EMPTY_BLANK = 2131755008;
    /**
     * The abc_ entries form one consecutive block with one number per name: home description is
     * 2131755009 and toolbar collapse description ends the block at 2131755035, so 27 names cover
     * 27 values.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_menu_alt_shortcut_label = 2131755017;
    public static final int abc_menu_ctrl_shortcut_label = 2131755018;
    public static final int abc_menu_delete_shortcut_label = 2131755019;
    public static final int abc_menu_enter_shortcut_label = 2131755020;
    public static final int abc_menu_function_shortcut_label = 2131755021;
    public static final int abc_menu_meta_shortcut_label = 2131755022;
    public static final int abc_menu_shift_shortcut_label = 2131755023;
    public static final int abc_menu_space_shortcut_label = 2131755024;
    public static final int abc_menu_sym_shortcut_label = 2131755025;
    public static final int abc_prepend_shortcut_label = 2131755026;
    public static final int abc_search_hint = 2131755027;
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * Name order and number order differ here. This title holds 2131755047 but is listed ahead of
     * the two storage titles at 2131755036 and 2131755037, because stock sorts before storage by
     * name; those two titles carry on numerically from the abc_ block.
     */
    public static final int activity_stockOutletBalance_title = 2131755047;
    public static final int activity_storage_storageSearchByCell_title = 2131755036;
    public static final int activity_storage_storageSearchByItem_title = 2131755037;
    /**
     * app_name and the behavior entries after it take separate numbers (2131755060, 2131755061,
     * then 2131755068), so neighbouring names cannot be assumed to hold neighbouring values;
     * reference the field rather than adding an offset to another one.
     */
    public static final int app_name = 2131755060;
    public static final int appbar_scrolling_view_behavior = 2131755061;
    public static final int bottom_sheet_behavior = 2131755068;
    /**
     * The cardView_ names group by card (barcode, commission, customField, general, pricing,
     * purchaseInfo, scanCode, stock), each with label entries and a _title entry. Within a group
     * the title sorts after its labels, so it usually holds the group's largest number; the
     * general group is the exception, shown further down.
     */
    public static final int cardView_barcode_title = 2131755069;
    /**
     * Commission labels come in pairs, a plain name and a matching Rate name, and each pair takes
     * two consecutive numbers: commission1 is 2131755070 and commission1Rate is 2131755071, up
     * through installerCommission1Rate at 2131755081.
     */
    public static final int cardView_commission_label_commission1 = 2131755070;
    public static final int cardView_commission_label_commission1Rate = 2131755071;
    public static final int cardView_commission_label_commission2 = 2131755072;
    public static final int cardView_commission_label_commission2Rate = 2131755073;
    public static final int cardView_commission_label_commission3 = 2131755074;
    public static final int cardView_commission_label_commission3Rate = 2131755075;
    public static final int cardView_commission_label_commission4 = 2131755076;
    public static final int cardView_commission_label_commission4Rate = 2131755077;
    public static final int cardView_commission_label_driverCommission1 = 2131755078;
    public static final int cardView_commission_label_driverCommission1Rate = 2131755079;
    public static final int cardView_commission_label_installerCommission1 = 2131755080;
    public static final int cardView_commission_label_installerCommission1Rate = 2131755081;
    public static final int cardView_commission_title = 2131755082;
    /**
     * Fifteen custom field labels are numbered by text sort, not by the value of their suffix.
     * customField1 is 2131755083, customField10 to customField15 follow at 2131755084 to
     * 2131755089, and only then does customField2 appear at 2131755090, ending with customField9
     * at 2131755097. A lookup from a number n to one of these fields cannot compute 2131755082 +
     * n, because for n = 10 that gives 2131755092, which is customField4.
     */
    public static final int cardView_customField_label_customField1 = 2131755083;
    public static final int cardView_customField_label_customField10 = 2131755084;
    public static final int cardView_customField_label_customField11 = 2131755085;
    public static final int cardView_customField_label_customField12 = 2131755086;
    public static final int cardView_customField_label_customField13 = 2131755087;
    public static final int cardView_customField_label_customField14 = 2131755088;
    public static final int cardView_customField_label_customField15 = 2131755089;
    public static final int cardView_customField_label_customField2 = 2131755090;
    public static final int cardView_customField_label_customField3 = 2131755091;
    public static final int cardView_customField_label_customField4 = 2131755092;
    public static final int cardView_customField_label_customField5 = 2131755093;
    public static final int cardView_customField_label_customField6 = 2131755094;
    public static final int cardView_customField_label_customField7 = 2131755095;
    public static final int cardView_customField_label_customField8 = 2131755096;
    public static final int cardView_customField_label_customField9 = 2131755097;
    public static final int cardView_customField_title = 2131755098;
    public static final int cardView_general_button_expend = 2131755099;
    public static final int cardView_general_label_alternateLookup = 2131755100;
    public static final int cardView_general_label_attribute = 2131755101;
    public static final int cardView_general_label_brand = 2131755102;
    public static final int cardView_general_label_category = 2131755103;
    public static final int cardView_general_label_color = 2131755104;
    public static final int cardView_general_label_colorTag = 2131755105;
    public static final int cardView_general_label_createdBy = 2131755106;
    public static final int cardView_general_label_description = 2131755107;
    public static final int cardView_general_label_division = 2131755108;
    public static final int cardView_general_label_group = 2131755109;
    public static final int cardView_general_label_height = 2131755110;
    public static final int cardView_general_label_itemCode = 2131755111;
    public static final int cardView_general_label_length = 2131755112;
    public static final int cardView_general_label_model = 2131755113;
    public static final int cardView_general_label_size = 2131755114;
    /**
     * These two tariff labels and uomFactor sit in the general label list by name, but they hold
     * 2131755140 to 2131755142, numbers above the stock title at 2131755139. The other general
     * labels stay between 2131755099 and 2131755119.
     */
    public static final int cardView_general_label_tariffCode = 2131755140;
    public static final int cardView_general_label_tariffDescription = 2131755141;
    public static final int cardView_general_label_type = 2131755115;
    public static final int cardView_general_label_unitOfMeasurement = 2131755116;
    public static final int cardView_general_label_uomFactor = 2131755142;
    public static final int cardView_general_label_vendor = 2131755117;
    public static final int cardView_general_label_weight = 2131755118;
    public static final int cardView_general_label_width = 2131755119;
    public static final int cardView_general_title = 2131755120;
    /**
     * This department label is listed after the general title because its group word sorts after
     * general, and its number 2131755121 follows the title's 2131755120.
     */
    public static final int cardView_gereral_label_department = 2131755121;
    /**
     * Eight pricing labels fill 2131755122 to 2131755129 in name order, and the pricing title
     * follows at 2131755130.
     */
    public static final int cardView_pricing_label_cost = 2131755122;
    public static final int cardView_pricing_label_customPrice = 2131755123;
    public static final int cardView_pricing_label_employeePrice = 2131755124;
    public static final int cardView_pricing_label_salesPrice = 2131755125;
    public static final int cardView_pricing_label_suggestedPrice = 2131755126;
    public static final int cardView_pricing_label_webDealerPrice = 2131755127;
    public static final int cardView_pricing_label_webPrice = 2131755128;
    public static final int cardView_pricing_label_wholesalesPrice = 2131755129;
    public static final int cardView_pricing_title = 2131755130;
    /**
     * Purchase info labels take 2131755131 to 2131755136 and the title takes 2131755137. The
     * unavailable date From and To pair are adjacent at 2131755134 and 2131755135.
     */
    public static final int cardView_purchaseInfo_label_dayBeforeExpiry = 2131755131;
    public static final int cardView_purchaseInfo_label_expiryCalculation = 2131755132;
    public static final int cardView_purchaseInfo_label_shelfLifeInDays = 2131755133;
    public static final int cardView_purchaseInfo_label_unavailableDateFrom = 2131755134;
    public static final int cardView_purchaseInfo_label_unavailableDateTo = 2131755135;
    public static final int cardView_purchaseInfo_label_unavailableRemark = 2131755136;
    public static final int cardView_purchaseInfo_title = 2131755137;
    /**
     * The scanCode label at 2131755138 and the stock title at 2131755139 close the run that began
     * with the barcode title at 2131755069, apart from the three general labels numbered after
     * them.
     */
    public static final int cardView_scanCode_label_scanCode = 2131755138;
    public static final int cardView_stock_title = 2131755139;
    /**
     * The character counter, chip and clear text entries continue straight on from uomFactor,
     * holding 2131755143 through 2131755147.
     */
    public static final int character_counter_content_description = 2131755143;
    public static final int character_counter_overflowed_content_description = 2131755144;
    public static final int character_counter_pattern = 2131755145;
    public static final int chip_text = 2131755146;
    public static final int clear_text_end_icon_content_description = 2131755147;
    /**
     * The long com_-prefixed names start a new range. These two hold 2131755161 and 2131755162,
     * and the next name jumps to 2131755268, so this pair does not join up with the numbers before
     * or after it.
     */
    public static final int com_obtevia_xilnex_core_sync_initializing = 2131755161;
    public static final int com_obtevia_xilnex_item_qtyExceedLimit = 2131755162;
    /**
     * The module item entries run without gaps from this cell search hint at 2131755268 to the uom
     * label at 2131755325, 58 names in all. A new entry placed among them by name cannot take the
     * next number without duplicating one already in use.
     */
    public static final int com_obtevia_xilnex_module_cell_searchHint = 2131755268;
    public static final int com_obtevia_xilnex_module_item_altSerialNo = 2131755269;
    public static final int com_obtevia_xilnex_module_item_alternateLookup = 2131755270;
    public static final int com_obtevia_xilnex_module_item_alternateSerialNumber = 2131755271;
    public static final int com_obtevia_xilnex_module_item_batchExpiry = 2131755272;
    public static final int com_obtevia_xilnex_module_item_batchExpiryDate = 2131755273;
    public static final int com_obtevia_xilnex_module_item_batchExpiryRequired = 2131755274;
    public static final int com_obtevia_xilnex_module_item_batchItemLookup = 2131755275;
    public static final int com_obtevia_xilnex_module_item_batchNo = 2131755276;
    public static final int com_obtevia_xilnex_module_item_batchNumber = 2131755277;
    public static final int com_obtevia_xilnex_module_item_batchNumberRequired = 2131755278;
    public static final int com_obtevia_xilnex_module_item_cost = 2131755279;
    public static final int com_obtevia_xilnex_module_item_currentOnHand = 2131755280;
    public static final int com_obtevia_xilnex_module_item_discount = 2131755281;
    public static final int com_obtevia_xilnex_module_item_discountAmount = 2131755282;
    public static final int com_obtevia_xilnex_module_item_editStorage = 2131755283;
    public static final int com_obtevia_xilnex_module_item_editText_empty_hint_info = 2131755284;
    public static final int com_obtevia_xilnex_module_item_general_cancel = 2131755285;
    public static final int com_obtevia_xilnex_module_item_general_confirm = 2131755286;
    public static final int com_obtevia_xilnex_module_item_itemCode = 2131755287;
    public static final int com_obtevia_xilnex_module_item_itemDetail = 2131755288;
    public static final int com_obtevia_xilnex_module_item_itemName = 2131755289;
    public static final int com_obtevia_xilnex_module_item_matrixBarcode = 2131755290;
    public static final int com_obtevia_xilnex_module_item_matrixFilter = 2131755291;
    public static final int com_obtevia_xilnex_module_item_matrixModule = 2131755292;
    public static final int com_obtevia_xilnex_module_item_matrixX = 2131755293;
    public static final int com_obtevia_xilnex_module_item_matrixY = 2131755294;
    public static final int com_obtevia_xilnex_module_item_multipleBarcodeItemConflict = 2131755295;
    public static final int com_obtevia_xilnex_module_item_noItemsFound = 2131755296;
    public static final int com_obtevia_xilnex_module_item_print = 2131755297;
    public static final int com_obtevia_xilnex_module_item_printCost = 2131755298;
    public static final int com_obtevia_xilnex_module_item_printStockBalance = 2131755299;
    public static final int com_obtevia_xilnex_module_item_printZeroQtyItem = 2131755300;
    public static final int com_obtevia_xilnex_module_item_remarks = 2131755301;
    public static final int com_obtevia_xilnex_module_item_salesPrice = 2131755302;
    public static final int com_obtevia_xilnex_module_item_searchHint = 2131755303;
    public static final int com_obtevia_xilnex_module_item_selectItem = 2131755304;
    public static final int com_obtevia_xilnex_module_item_serialItemLookup = 2131755305;
    public static final int com_obtevia_xilnex_module_item_serialNo = 2131755306;
    public static final int com_obtevia_xilnex_module_item_serialNumber = 2131755307;
    public static final int com_obtevia_xilnex_module_item_sortItemCode = 2131755308;
    public static final int com_obtevia_xilnex_module_item_sortItemName = 2131755309;
    /**
     * The eleven stockType entries occupy 2131755310 to 2131755320. They are sorted by name, so
     * unknown falls among them rather than first or last.
     */
    public static final int com_obtevia_xilnex_module_item_stockType_bundle = 2131755310;
    public static final int com_obtevia_xilnex_module_item_stockType_matrix = 2131755311;
    public static final int com_obtevia_xilnex_module_item_stockType_normal = 2131755312;
    public static final int com_obtevia_xilnex_module_item_stockType_postpack = 2131755313;
    public static final int com_obtevia_xilnex_module_item_stockType_prepack = 2131755314;
    public static final int com_obtevia_xilnex_module_item_stockType_recipe = 2131755315;
    public static final int com_obtevia_xilnex_module_item_stockType_serial = 2131755316;
    public static final int com_obtevia_xilnex_module_item_stockType_service = 2131755317;
    public static final int com_obtevia_xilnex_module_item_stockType_unknown = 2131755318;
    public static final int com_obtevia_xilnex_module_item_stockType_voucher = 2131755319;
    public static final int com_obtevia_xilnex_module_item_stockType_weighted = 2131755320;
    public static final int com_obtevia_xilnex_module_item_storageName = 2131755321;
    public static final int com_obtevia_xilnex_module_item_storageNameRequired = 2131755322;
    public static final int com_obtevia_xilnex_module_item_storageNotFound = 2131755323;
    public static final int com_obtevia_xilnex_module_item_storageNotSet = 2131755324;
    public static final int com_obtevia_xilnex_module_item_uom = 2131755325;
    /**
     * Profile entries continue from 2131755326. Seven of them, starting with noProfileFound, are
     * declared without a value and get it in the static block, while the others keep initializers
     * in their declarations.
     */
    public static final int com_obtevia_xilnex_module_profile_addToListing = 2131755326;
    public static final int com_obtevia_xilnex_module_profile_apply = 2131755327;
    public static final int com_obtevia_xilnex_module_profile_duplicateRow = 2131755328;
    public static final int com_obtevia_xilnex_module_profile_filterSearch = 2131755329;
    public static final int com_obtevia_xilnex_module_profile_menu_groupByBrand = 2131755330;
    public static final int com_obtevia_xilnex_module_profile_menu_groupByCategory = 2131755331;
    public static final int com_obtevia_xilnex_module_profile_menu_groupByDepartment = 2131755332;
    public static final int com_obtevia_xilnex_module_profile_menu_groupByNone = 2131755333;
    /**
     * Declared blank, this field is not a constant variable. Its value is read from the class at
     * run time instead of being copied into callers, so it cannot be a case label in a switch or
     * an annotation element value, and the first read triggers class initialization. Java also
     * requires the static block to assign it exactly once.
     */
    public static final int com_obtevia_xilnex_module_profile_noProfileFound;
    public static final int com_obtevia_xilnex_module_profile_openSession = 2131755335;
    public static final int com_obtevia_xilnex_module_profile_option = 2131755336;
    public static final int com_obtevia_xilnex_module_profile_profileActivity = 2131755337;
    /**
     * This is a blank final like noProfileFound. The value set below, 2131755338, fits between
     * profileActivity at 2131755337 and profileSelection at 2131755339.
     */
    public static final int com_obtevia_xilnex_module_profile_profileItemSelection;
    public static final int com_obtevia_xilnex_module_profile_profileSelection;
    /**
     * generalMsg keeps its initializer 2131755340, while its neighbours profileSelection and
     * profileSelection_msg get 2131755339 and 2131755341 from the static block. The numbering
     * therefore stays consecutive across both styles of assignment.
     */
    public static final int com_obtevia_xilnex_module_profile_profileSelection_generalMsg = 2131755340;
    public static final int com_obtevia_xilnex_module_profile_profileSelection_msg;
    public static final int com_obtevia_xilnex_module_profile_skip = 2131755342;
    /**
     * The last three profile sync fields are also blank. Their values, 2131755343 to 2131755345,
     * follow skip at 2131755342.
     */
    public static final int com_obtevia_xilnex_module_profile_syncProfile;
    public static final int com_obtevia_xilnex_module_profile_syncProfileItem;
    public static final int com_obtevia_xilnex_module_profile_syncProfileLocation;
    /**
     * copy starts another distant range at 2131756648, well above the profile block's last value,
     * 2131755345.
     */
    public static final int copy = 2131756648;
    public static final int copy_toast_msg = 2131756649;
    public static final int error_icon_content_description = 2131756653;
    public static final int event_log_dialog_empty_message = 2131756654;
    public static final int event_log_dialog_title = 2131756655;
    public static final int expand_button_title = 2131756656;
    public static final int exposed_dropdown_menu_content_description = 2131756657;
    public static final int fab_transformation_scrim_behavior = 2131756658;
    public static final int fab_transformation_sheet_behavior = 2131756659;
    /**
     * The three fallback menu items take 2131756660 to 2131756662, continuing the run that starts
     * at the error icon description.
     */
    public static final int fallback_menu_item_copy_link = 2131756660;
    public static final int fallback_menu_item_open_in_browser = 2131756661;
    public static final int fallback_menu_item_share_link = 2131756662;
    /**
     * Most general_ action and message names run consecutively from abandon at 2131756665 to yes
     * at 2131756728, but a few hold numbers above that run, as noted below.
     */
    public static final int general_abandon = 2131756665;
    public static final int general_add = 2131756666;
    public static final int general_addAll = 2131756667;
    public static final int general_allow = 2131756668;
    public static final int general_apply = 2131756669;
    public static final int general_back = 2131756670;
    public static final int general_cancel = 2131756671;
    public static final int general_cancelAll = 2131756672;
    public static final int general_change = 2131756673;
    public static final int general_clear = 2131756674;
    public static final int general_clearAll = 2131756675;
    public static final int general_clientError = 2131756676;
    public static final int general_close = 2131756677;
    public static final int general_confirm = 2131756678;
    public static final int general_continue = 2131756679;
    public static final int general_continueWith = 2131756680;
    public static final int general_create = 2131756681;
    public static final int general_delete = 2131756682;
    public static final int general_deleteAll = 2131756683;
    public static final int general_disallow = 2131756684;
    public static final int general_dismiss = 2131756685;
    public static final int general_done = 2131756686;
    public static final int general_edit = 2131756687;
    public static final int general_fail = 2131756688;
    public static final int general_fail_operation = 2131756689;
    public static final int general_filter = 2131756690;
    public static final int general_from = 2131756691;
    public static final int general_hint = 2131756692;
    public static final int general_invalid = 2131756693;
    public static final int general_invalidOperation = 2131756694;
    public static final int general_invalidUrl = 2131756695;
    public static final int general_leave = 2131756696;
    public static final int general_loading = 2131756697;
    /**
     * login and logout break the sequence. They hold 2131756869 and 2131756870, although by name
     * they sit between loading at 2131756697 and more at 2131756698.
     */
    public static final int general_login = 2131756869;
    public static final int general_logout = 2131756870;
    public static final int general_more = 2131756698;
    public static final int general_new = 2131756699;
    public static final int general_next = 2131756700;
    public static final int general_no = 2131756701;
    public static final int general_noChangesHasBeenMade = 2131756702;
    public static final int general_ok = 2131756703;
    public static final int general_open = 2131756704;
    /**
     * placeholder_notSet takes 2131756871, the number after logout, rather than a number between
     * open at 2131756704 and pleaseWait at 2131756705.
     */
    public static final int general_placeholder_notSet = 2131756871;
    public static final int general_pleaseWait = 2131756705;
    public static final int general_proceed = 2131756706;
    public static final int general_remove = 2131756707;
    /**
     * required is another entry outside the run, at 2131756886. signIn, signOut and start follow
     * at 2131756887 to 2131756889, and stop sits at 2131756892.
     */
    public static final int general_required = 2131756886;
    public static final int general_retry = 2131756708;
    public static final int general_return = 2131756709;
    public static final int general_save = 2131756710;
    public static final int general_saved = 2131756711;
    public static final int general_search = 2131756712;
    public static final int general_search_itemNotFound = 2131756713;
    public static final int general_search_itemNotFound_withQuery = 2131756714;
    public static final int general_search_notFound = 2131756715;
    public static final int general_search_resultNotFound = 2131756716;
    public static final int general_search_resultNotFound_withQuery = 2131756717;
    public static final int general_search_tooManyResults = 2131756718;
    public static final int general_select = 2131756719;
    public static final int general_serverError = 2131756720;
    public static final int general_signIn = 2131756887;
    public static final int general_signOut = 2131756888;
    public static final int general_skip = 2131756721;
    public static final int general_start = 2131756889;
    public static final int general_stop = 2131756892;
    public static final int general_submit = 2131756722;
    public static final int general_success = 2131756723;
    public static final int general_to = 2131756724;
    public static final int general_underDevelopment = 2131756725;
    public static final int general_undo = 2131756726;
    public static final int general_update = 2131756727;
    public static final int general_yes = 2131756728;
    /**
     * After the general block the numbering resumes at 2131756918 for this scroll behavior entry,
     * then jumps to 2131756949 for the icon description.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131756918;
    public static final int icon_content_description = 2131756949;
    public static final int item_view_role_description = 2131756952;
    public static final int log_default_message = 2131756953;
    /**
     * The material_ clock, slider and timepicker names fill 2131756954 to 2131756966
     * consecutively, 13 values for 13 names.
     */
    public static final int material_clock_display_divider = 2131756954;
    public static final int material_clock_toggle_content_description = 2131756955;
    public static final int material_hour_selection = 2131756956;
    public static final int material_hour_suffix = 2131756957;
    public static final int material_minute_selection = 2131756958;
    public static final int material_minute_suffix = 2131756959;
    public static final int material_slider_range_end = 2131756960;
    public static final int material_slider_range_start = 2131756961;
    public static final int material_timepicker_am = 2131756962;
    public static final int material_timepicker_hour = 2131756963;
    public static final int material_timepicker_minute = 2131756964;
    public static final int material_timepicker_pm = 2131756965;
    public static final int material_timepicker_select_time = 2131756966;
    /**
     * The four matrix group dialog names take 2131756967 to 2131756970, directly after the
     * timepicker entries.
     */
    public static final int matrixGroupItem_selection_dialog_editText_emptyHintInfo = 2131756967;
    public static final int matrixGroupItem_selection_dialog_matrix_module = 2131756968;
    public static final int matrixGroupItem_selection_dialog_matrix_x = 2131756969;
    public static final int matrixGroupItem_selection_dialog_matrix_y = 2131756970;
    /**
     * The mtrl_ badge, chip and picker entries run without gaps from 2131756982 to 2131757016, 35
     * names in all.
     */
    public static final int mtrl_badge_numberless_content_description = 2131756982;
    public static final int mtrl_chip_close_icon_content_description = 2131756983;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131756984;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131756985;
    public static final int mtrl_picker_a11y_next_month = 2131756986;
    public static final int mtrl_picker_a11y_prev_month = 2131756987;
    public static final int mtrl_picker_announce_current_selection = 2131756988;
    public static final int mtrl_picker_cancel = 2131756989;
    public static final int mtrl_picker_confirm = 2131756990;
    public static final int mtrl_picker_date_header_selected = 2131756991;
    public static final int mtrl_picker_date_header_title = 2131756992;
    public static final int mtrl_picker_date_header_unselected = 2131756993;
    public static final int mtrl_picker_day_of_week_column_header = 2131756994;
    public static final int mtrl_picker_invalid_format = 2131756995;
    public static final int mtrl_picker_invalid_format_example = 2131756996;
    public static final int mtrl_picker_invalid_format_use = 2131756997;
    public static final int mtrl_picker_invalid_range = 2131756998;
    public static final int mtrl_picker_navigate_to_year_description = 2131756999;
    public static final int mtrl_picker_out_of_range = 2131757000;
    public static final int mtrl_picker_range_header_only_end_selected = 2131757001;
    public static final int mtrl_picker_range_header_only_start_selected = 2131757002;
    public static final int mtrl_picker_range_header_selected = 2131757003;
    public static final int mtrl_picker_range_header_title = 2131757004;
    public static final int mtrl_picker_range_header_unselected = 2131757005;
    public static final int mtrl_picker_save = 2131757006;
    public static final int mtrl_picker_text_input_date_hint = 2131757007;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131757008;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131757009;
    public static final int mtrl_picker_text_input_day_abbr = 2131757010;
    public static final int mtrl_picker_text_input_month_abbr = 2131757011;
    public static final int mtrl_picker_text_input_year_abbr = 2131757012;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131757013;
    public static final int mtrl_picker_toggle_to_day_selection = 2131757014;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131757015;
    public static final int mtrl_picker_toggle_to_year_selection = 2131757016;
    /**
     * not_set at 2131757017 follows straight on from the last picker toggle, while the password
     * and path entries skip to 2131757019.
     */
    public static final int not_set = 2131757017;
    public static final int password_toggle_content_description = 2131757019;
    public static final int path_password_eye = 2131757020;
    public static final int path_password_eye_mask_strike_through = 2131757021;
    public static final int path_password_eye_mask_visible = 2131757022;
    public static final int path_password_strike_through = 2131757023;
    public static final int preference_copied = 2131757025;
    /**
     * The productInfo and productSearch entries hold 2131757069 to 2131757073 except 2131757072,
     * which no field in this table uses.
     */
    public static final int productInfoErrorMessage_retry_button = 2131757069;
    public static final int productSearch_hint = 2131757070;
    public static final int productSearch_notFound = 2131757071;
    public static final int productSearch_stockType = 2131757073;
    /**
     * The search_ entries cover 2131757112 to 2131757125 with no gaps, yet menu_title, which comes
     * second by name, holds the last of those numbers, 2131757125.
     */
    public static final int search_itemStockTypeInfo_empty = 2131757112;
    public static final int search_menu_title = 2131757125;
    /**
     * The six missing serial number dialog names share 2131757113 to 2131757118: the field label
     * and its hint, the title, and three warnings.
     */
    public static final int search_missing_serialNo_dialog_serialNo = 2131757113;
    public static final int search_missing_serialNo_dialog_serialNo_hint = 2131757114;
    public static final int search_missing_serialNo_dialog_title = 2131757115;
    public static final int search_missing_serialNo_dialog_warning_emptySerialNo = 2131757116;
    public static final int search_missing_serialNo_dialog_warning_msg = 2131757117;
    public static final int search_missing_serialNo_dialog_warning_serialNoNotFound = 2131757118;
    public static final int search_noResult = 2131757119;
    public static final int search_noResult_withQuery = 2131757120;
    public static final int search_notSupportItemType_selected = 2131757121;
    public static final int search_queryHint = 2131757122;
    public static final int search_queryTooShort = 2131757123;
    public static final int search_tooManyResults = 2131757124;
    public static final int status_bar_notification_info_overflow = 2131757141;
    /**
     * The good and bad stock selection messages and the collapsed preference summary take
     * 2131757266 to 2131757268, and the sync descriptions continue from 2131757269.
     */
    public static final int stock_badStockSelected = 2131757266;
    public static final int stock_goodStockSelected = 2131757267;
    public static final int summary_collapsed_preference_list = 2131757268;
    /**
     * Fifteen sync_description names hold 2131757269 to 2131757283 in name order.
     */
    public static final int sync_description_alternateUniqueItem = 2131757269;
    public static final int sync_description_barcodeLookup = 2131757270;
    public static final int sync_description_batchItem = 2131757271;
    public static final int sync_description_buildingItemGraph = 2131757272;
    public static final int sync_description_item = 2131757273;
    public static final int sync_description_itemClientGroupPrice = 2131757274;
    public static final int sync_description_itemClientPrice = 2131757275;
    public static final int sync_description_itemLocationPrice = 2131757276;
    public static final int sync_description_itemVendor = 2131757277;
    public static final int sync_description_matrixItem = 2131757278;
    public static final int sync_description_packageItem = 2131757279;
    public static final int sync_description_purchasePriceSchedule = 2131757280;
    public static final int sync_description_stock = 2131757281;
    public static final int sync_description_taxesCode = 2131757282;
    public static final int sync_description_uniqueItem = 2131757283;
    /**
     * The userSession entry and the v7 preference off and on entries take 2131757375 to
     * 2131757377.
     */
    public static final int userSession_info_empty = 2131757375;
    public static final int v7_preference_off = 2131757376;
    public static final int v7_preference_on = 2131757377;
    /**
     * The volley_error_ names put either a three-digit number or a word after the prefix, and two
     * of the numbers have a second variant: 400 has default and parse, and 404 has default and
     * username. All fifteen fill 2131757386 to 2131757400 consecutively.
     */
    public static final int volley_error_400_default = 2131757386;
    public static final int volley_error_400_parse = 2131757387;
    public static final int volley_error_401_default = 2131757388;
    public static final int volley_error_403_default = 2131757389;
    public static final int volley_error_404_default = 2131757390;
    public static final int volley_error_404_username = 2131757391;
    public static final int volley_error_409_default = 2131757392;
    public static final int volley_error_500_default = 2131757393;
    public static final int volley_error_503_default = 2131757394;
    public static final int volley_error_application = 2131757395;
    public static final int volley_error_general = 2131757396;
    public static final int volley_error_network = 2131757397;
    public static final int volley_error_parse = 2131757398;
    public static final int volley_error_signInRequired = 2131757399;
    public static final int volley_error_timeout = 2131757400;
    /**
     * The two wd_ entries end the table at 2131757401 and 2131757402, its highest values.
     */
    public static final int wd_eventLogView_dialogTitle = 2131757401;
    public static final int wd_eventLogView_noHistory = 2131757402;

    static {
        // Runs once, when the class is first initialized, and gives each blank final its only
        // value. The compiler rejects the class if any of the seven fields is left unassigned here
        // or is assigned twice. The values 2131755334, 2131755338, 2131755339, 2131755341 and
        // 2131755343 to 2131755345 fill the gaps in the profile run between its declared
        // neighbours.
        com_obtevia_xilnex_module_profile_noProfileFound = 2131755334;
        com_obtevia_xilnex_module_profile_profileItemSelection = 2131755338;
        com_obtevia_xilnex_module_profile_profileSelection = 2131755339;
        com_obtevia_xilnex_module_profile_profileSelection_msg = 2131755341;
        com_obtevia_xilnex_module_profile_syncProfile = 2131755343;
        com_obtevia_xilnex_module_profile_syncProfileItem = 2131755344;
        // 2131755345 closes the profile run; the next value in the table, by number, is copy at
        // 2131756648.
        com_obtevia_xilnex_module_profile_syncProfileLocation = 2131755345;
    }
}
