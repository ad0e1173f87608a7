/*
 * Gives readable names to fixed int values, so other code can pass or compare a name such as
 * general_ok instead of a bare number. No method or mutable field is declared, so the class is
 * used purely by static field access. Names fall into families by prefix, for example abc_,
 * cardView_, general_, mtrl_, search_, sync_description_, volley_error_ and a long module prefix
 * that groups approval, item, profile, stock, stock adjustment and stock take entries. Most
 * families hold consecutive values. Declaration order follows a character-code sort of the names,
 * with uppercase before lowercase and '_' between them, but a few values break out of that
 * sequence. Every initializer is a constant expression, so callers take the numbers in at compile
 * time.
 */
package app.resources3;

/**
 * Declared final, so no subclass can add constants under this class name. There are no instance
 * fields, so an object made through the implicit constructor carries nothing and every member is
 * read as StringResources.name. Java gives field order no meaning, and neither names nor values
 * here can be found by position. In several places the declared order and the numeric order
 * disagree, as the comments below show.
 */
public final class StringResources {

    /**
     * This is the smallest value in the table. Every other constant is larger than 2131755008, and
     * the last one declared, 2131757406, is the largest, so the table spans 2398 numbers. Even the
     * largest is 15726241 below Integer.MAX_VALUE (2147483647). Every constant therefore fits in a
     * signed int and none is negative, so comparisons with < and > follow the numbers exactly as
     * written.
     */
    public static final int EMPTY_BLANK = 2131755008;
    /**
     * From here the abc_ family climbs by exactly one per field, up to
     * abc_toolbar_collapse_description at 2131755035. Each number is a literal, not computed from
     * its neighbour, so editing one value renumbers nothing else. A class compiled against an
     * older value keeps using the old number until that class is itself recompiled.
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    /**
     * The nine menu shortcut labels for alt, ctrl, delete, enter, function, meta, shift, space and
     * sym hold 2131755017 through 2131755025 in that alphabetical order.
     * abc_prepend_shortcut_label follows at 2131755026. Nothing but the names ties a value to a
     * modifier, so a caller choosing a label per modifier needs an explicit mapping to each field.
     */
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
    /**
     * The five search view descriptions run from 2131755028 to 2131755032, sorted clear, query,
     * search, submit, voice. abc_search_hint sits just below at 2131755027. Because values are
     * typed out, not counted, adding a name into the middle of this run must not shift the numbers
     * of its neighbours.
     */
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;

    /**
     * The two activity_storage titles take 2131755036 and 2131755037, continuing straight on from
     * the abc_ run. The next declared constant jumps ten to 2131755047, and no field of this class
     * uses 2131755038 through 2131755046.
     */
    public static final int activity_storage_storageSearchByCell_title = 2131755036;
    public static final int activity_storage_storageSearchByItem_title = 2131755037;

    /**
     * Declared after the storage titles even though "stockOutlet" sorts before "storage" by
     * character code. Here the declaration follows the numbers rather than the names, one reason
     * neither ordering can be used to locate a field. app_name follows 13 higher at 2131755060.
     */
    public static final int activity_stockOutletBalance_title = 2131755047;
    public static final int app_name = 2131755060;
    public static final int appbar_scrolling_view_behavior = 2131755061;

    /**
     * bottom_sheet_behavior, at 2131755068, is followed with no gap by the cardView_ family. That
     * family climbs by one from 2131755069 through cardView_general_label_uomFactor at 2131755142.
     */
    public static final int bottom_sheet_behavior = 2131755068;
    public static final int cardView_barcode_title = 2131755069;
    /**
     * The commission labels alternate name and rate, so with N from 1 to 4 the name is 2131755070
     * + 2·(N−1) and the rate is one more. For N = 3: 2131755070 + 4 = 2131755074, and the rate is
     * 2131755075. This relation comes only from the current literals, so code that computes an ID
     * this way breaks as soon as one value is edited.
     */
    public static final int cardView_commission_label_commission1 = 2131755070;
    public static final int cardView_commission_label_commission1Rate = 2131755071;
    public static final int cardView_commission_label_commission2 = 2131755072;
    public static final int cardView_commission_label_commission2Rate = 2131755073;
    public static final int cardView_commission_label_commission3 = 2131755074;
    public static final int cardView_commission_label_commission3Rate = 2131755075;
    public static final int cardView_commission_label_commission4 = 2131755076;
    public static final int cardView_commission_label_commission4Rate = 2131755077;
    /**
     * The driver and installer pairs keep the name-then-rate pattern at 2131755078/2131755079 and
     * 2131755080/2131755081, and cardView_commission_title closes the group at 2131755082. Pushing
     * the formula above to N = 5 gives 2131755078, which is the driver label, not a fifth
     * commission.
     */
    public static final int cardView_commission_label_driverCommission1 = 2131755078;
    public static final int cardView_commission_label_driverCommission1Rate = 2131755079;
    public static final int cardView_commission_label_installerCommission1 = 2131755080;
    public static final int cardView_commission_label_installerCommission1Rate = 2131755081;
    public static final int cardView_commission_title = 2131755082;
    /**
     * The custom field numbers 1 to 15 are declared in character order (1, 10, 11, …, 15, 2, …,
     * 9), and the values follow that order, not the numeric suffix. Computing base + n − 1 from
     * customField1 (2131755083) for n = 2 gives 2131755084, which is customField10, not
     * customField2. Any index-to-label mapping must list each field by name.
     */
    public static final int cardView_customField_label_customField1 = 2131755083;
    public static final int cardView_customField_label_customField10 = 2131755084;
    public static final int cardView_customField_label_customField11 = 2131755085;
    public static final int cardView_customField_label_customField12 = 2131755086;
    public static final int cardView_customField_label_customField13 = 2131755087;
    public static final int cardView_customField_label_customField14 = 2131755088;
    public static final int cardView_customField_label_customField15 = 2131755089;
    /**
     * customField2 resumes at 2131755090, seven above customField1. For n from 2 to 9 the value
     * equals 2131755088 + n, so n = 9 gives 2131755097. For n from 10 to 15 it equals 2131755074 +
     * n, so n = 15 gives 2131755089. customField_title follows at 2131755098.
     */
    public static final int cardView_customField_label_customField2 = 2131755090;
    public static final int cardView_customField_label_customField3 = 2131755091;
    public static final int cardView_customField_label_customField4 = 2131755092;
    public static final int cardView_customField_label_customField5 = 2131755093;
    public static final int cardView_customField_label_customField6 = 2131755094;
    public static final int cardView_customField_label_customField7 = 2131755095;
    public static final int cardView_customField_label_customField8 = 2131755096;
    public static final int cardView_customField_label_customField9 = 2131755097;
    public static final int cardView_customField_title = 2131755098;
    /**
     * The general card group opens here at 2131755099. Its labels run alphabetically to
     * cardView_general_label_width at 2131755119, with cardView_general_title at 2131755120.
     * expand_button_title, much further down at 2131756656, is a different constant, so the two
     * are never equal.
     */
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
    public static final int cardView_general_label_type = 2131755115;
    public static final int cardView_general_label_unitOfMeasurement = 2131755116;
    public static final int cardView_general_label_vendor = 2131755117;
    public static final int cardView_general_label_weight = 2131755118;
    public static final int cardView_general_label_width = 2131755119;
    public static final int cardView_general_title = 2131755120;
    public static final int cardView_gereral_label_department = 2131755121;
    /**
     * The eight pricing labels take 2131755122 to 2131755129 in character order, cost first and
     * wholesalesPrice last, and cardView_pricing_title is 2131755130. Price kinds have no shared
     * base or stride beyond that alphabetical run, so choosing the label for a price kind needs an
     * explicit table.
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
     * The six purchase-info labels take 2131755131 to 2131755136 and the title takes 2131755137.
     * The unavailable date pair sit at 2131755134 (From) and 2131755135 (To) only because those
     * two suffixes sort next to each other. A new label whose name falls between them would need a
     * number outside this run.
     */
    public static final int cardView_purchaseInfo_label_dayBeforeExpiry = 2131755131;
    public static final int cardView_purchaseInfo_label_expiryCalculation = 2131755132;
    public static final int cardView_purchaseInfo_label_shelfLifeInDays = 2131755133;
    public static final int cardView_purchaseInfo_label_unavailableDateFrom = 2131755134;
    public static final int cardView_purchaseInfo_label_unavailableDateTo = 2131755135;
    public static final int cardView_purchaseInfo_label_unavailableRemark = 2131755136;
    public static final int cardView_purchaseInfo_title = 2131755137;
    public static final int cardView_scanCode_label_scanCode = 2131755138;
    public static final int cardView_stock_title = 2131755139;
    /**
     * These three general labels, tariffCode, tariffDescription and uomFactor, continue the
     * numbering at 2131755140 to 2131755142, after cardView_stock_title (2131755139). They do not
     * sit with the other general labels, which end at 2131755119. Here the declared position
     * follows the value, not the name.
     */
    public static final int cardView_general_label_tariffCode = 2131755140;
    public static final int cardView_general_label_tariffDescription = 2131755141;
    public static final int cardView_general_label_uomFactor = 2131755142;
    /**
     * The three character_counter entries take 2131755143 to 2131755145, then chip_text and
     * clear_text_end_icon_content_description take 2131755146 and 2131755147. The next declared
     * value jumps five to 2131755152.
     */
    public static final int character_counter_content_description = 2131755143;
    public static final int character_counter_overflowed_content_description = 2131755144;
    public static final int character_counter_pattern = 2131755145;
    public static final int chip_text = 2131755146;
    public static final int clear_text_end_icon_content_description = 2131755147;
    /**
     * These six stock-take segment fields (date, issueBy, outlet, remarks, segment id and status)
     * take 2131755152 to 2131755157. They are separate from the later stockTake_segment_ block.
     * This block's status entry is 2131755157, but stockTake_segment_status is 2131756138, so
     * moving a caller from one to the other changes the identifier it passes.
     */
    public static final int com_obtevia_xilenx_module_stockTake_segment_date = 2131755152;
    public static final int com_obtevia_xilenx_module_stockTake_segment_issueBy = 2131755153;
    public static final int com_obtevia_xilenx_module_stockTake_segment_outlet = 2131755154;
    public static final int com_obtevia_xilenx_module_stockTake_segment_remarks = 2131755155;
    public static final int com_obtevia_xilenx_module_stockTake_segment_stockTakeSegmentId = 2131755156;
    public static final int com_obtevia_xilenx_module_stockTake_segment_stockTakeSegmentStatus = 2131755157;
    /**
     * The stock search hint (2131755158) and the stock adjustment loading-session label
     * (2131755159) close this short run. They are distinct from search_queryHint (2131757122) and
     * stockTake_search_queryHint (2131756063), even though the names differ only in prefix.
     */
    public static final int com_obtevia_xilenx_module_stock_search_queryHint = 2131755158;
    public static final int com_obtevia_xilenx_module_stockadjustment_loadingSession = 2131755159;
    /**
     * core_sync_initializing takes 2131755161, skipping 2131755160. That value belongs to
     * stockAdjustment_enableQtyEditor, declared much later among values near 2131755765. A check
     * that scans the table expecting strictly rising values will stop at that constant.
     */
    public static final int com_obtevia_xilnex_core_sync_initializing = 2131755161;
    /**
     * This item-module limit message is 2131755162. Four more constants with qtyExceedLimit in the
     * name have their own values: stockTake_itemQtyExceedLimit 2131756019,
     * stockTake_qtyExceedLimit 2131756055, stock_qtyExceedLimit 2131756187 and
     * stock_unableToAddItem_itemQtyExceedLimit 2131756191. A handler that compares against one
     * will not match the others.
     */
    public static final int com_obtevia_xilnex_item_qtyExceedLimit = 2131755162;
    /**
     * The approval constants run without a gap from 2131755163 (action_create) to 2131755200
     * (warning_pleaseKeyInTheSearchTarget), in character order of their suffixes. Their cancel,
     * dismiss, retry and save entries (2131755173, 2131755174, 2131755191, 2131755192) are
     * separate from general_cancel (2131756671) and the other general_ buttons.
     */
    public static final int com_obtevia_xilnex_module_approval_action_create = 2131755163;
    public static final int com_obtevia_xilnex_module_approval_approval = 2131755164;
    public static final int com_obtevia_xilnex_module_approval_approvalApproveSuccessfully_msg = 2131755165;
    public static final int com_obtevia_xilnex_module_approval_approvalInfo_title = 2131755166;
    public static final int com_obtevia_xilnex_module_approval_approvalList_title = 2131755167;
    public static final int com_obtevia_xilnex_module_approval_approvalRejectSuccessfully_msg = 2131755168;
    public static final int com_obtevia_xilnex_module_approval_approvalStatus = 2131755169;
    public static final int com_obtevia_xilnex_module_approval_approvalType = 2131755170;
    public static final int com_obtevia_xilnex_module_approval_approvalValue = 2131755171;
    public static final int com_obtevia_xilnex_module_approval_approve = 2131755172;
    public static final int com_obtevia_xilnex_module_approval_cancel = 2131755173;
    public static final int com_obtevia_xilnex_module_approval_dismiss = 2131755174;
    public static final int com_obtevia_xilnex_module_approval_documentId = 2131755175;
    public static final int com_obtevia_xilnex_module_approval_documentType = 2131755176;
    public static final int com_obtevia_xilnex_module_approval_field = 2131755177;
    public static final int com_obtevia_xilnex_module_approval_fieldValue = 2131755178;
    public static final int com_obtevia_xilnex_module_approval_filterDocId = 2131755179;
    public static final int com_obtevia_xilnex_module_approval_filterId = 2131755180;
    /**
     * These approval date filters (2131755181 to 2131755183) are one of four parallel filter sets.
     * The others are stockTake_filter_ at 2131755987/2131755988, stockTake_segment_filter_ at
     * 2131756097/2131756098 and stockTake_segment_listing_filter_ at 2131756105/2131756106. Only
     * the approval set has a showAll entry, so shared filter code cannot assume the same members
     * in every set.
     */
    public static final int com_obtevia_xilnex_module_approval_filter_data_dateRange = 2131755181;
    public static final int com_obtevia_xilnex_module_approval_filter_data_dateSpecific = 2131755182;
    public static final int com_obtevia_xilnex_module_approval_filter_data_showAll = 2131755183;
    public static final int com_obtevia_xilnex_module_approval_hint_pleaseKeyInRemark = 2131755184;
    public static final int com_obtevia_xilnex_module_approval_level = 2131755185;
    public static final int com_obtevia_xilnex_module_approval_loading = 2131755186;
    public static final int com_obtevia_xilnex_module_approval_reject = 2131755187;
    public static final int com_obtevia_xilnex_module_approval_requestBy = 2131755188;
    public static final int com_obtevia_xilnex_module_approval_requester = 2131755189;
    public static final int com_obtevia_xilnex_module_approval_reset = 2131755190;
    public static final int com_obtevia_xilnex_module_approval_retry = 2131755191;
    public static final int com_obtevia_xilnex_module_approval_save = 2131755192;
    public static final int com_obtevia_xilnex_module_approval_searchBy = 2131755193;
    public static final int com_obtevia_xilnex_module_approval_searchDocType = 2131755194;
    public static final int com_obtevia_xilnex_module_approval_search_noResult = 2131755195;
    public static final int com_obtevia_xilnex_module_approval_selectAnPermissibleGroupToApproveThisDocument = 2131755196;
    public static final int com_obtevia_xilnex_module_approval_status = 2131755197;
    public static final int com_obtevia_xilnex_module_approval_userGroup = 2131755198;
    public static final int com_obtevia_xilnex_module_approval_warning_pleaseKeyInAValidID = 2131755199;
    public static final int com_obtevia_xilnex_module_approval_warning_pleaseKeyInTheSearchTarget = 2131755200;
    /**
     * The cell search hint starts the item module's neighbourhood at 2131755268, 68 above the last
     * approval value. No field of this class uses 2131755201 through 2131755267. The item fields
     * then climb by one to item_uom at 2131755325.
     */
    public static final int com_obtevia_xilnex_module_cell_searchHint = 2131755268;
    /**
     * Short and long forms of the same idea are separate constants. altSerialNo 2131755269 and
     * alternateSerialNumber 2131755271 differ, as do batchNo 2131755276 and batchNumber
     * 2131755277, and serialNo 2131755306 and serialNumber 2131755307. Each caller gets exactly
     * the identifier it names, with no aliasing between forms.
     */
    public static final int com_obtevia_xilnex_module_item_altSerialNo = 2131755269;
    public static final int com_obtevia_xilnex_module_item_alternateLookup = 2131755270;
    public static final int com_obtevia_xilnex_module_item_alternateSerialNumber = 2131755271;
    /**
     * The three batch expiry entries are consecutive (2131755272, 2131755273, 2131755274) because
     * "batchExpiry", "batchExpiryDate" and "batchExpiryRequired" sort together.
     * stockadjustment_warning_batchExpiryDateNotSameWithExpected, at 2131756317, is a separate
     * constant.
     */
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
    /**
     * An item code label exists in five places with five values: cardView_general_label_itemCode
     * 2131755111, this item-module field 2131755287, stockTake_itemCode 2131756015,
     * stockadjustment_itemCode 2131756235 and stocktake_editor_itemCode 2131756350. Switching a
     * screen between them changes the identifier it passes.
     */
    public static final int com_obtevia_xilnex_module_item_itemCode = 2131755287;
    public static final int com_obtevia_xilnex_module_item_itemDetail = 2131755288;
    public static final int com_obtevia_xilnex_module_item_itemName = 2131755289;
    public static final int com_obtevia_xilnex_module_item_matrixBarcode = 2131755290;
    public static final int com_obtevia_xilnex_module_item_matrixFilter = 2131755291;
    public static final int com_obtevia_xilnex_module_item_matrixModule = 2131755292;
    /**
     * The matrix X/Y pair here (2131755293/2131755294) recurs as separate pairs:
     * stockTake_matrixX/Y at 2131756021/2131756022, stockadjustment_matrixX/Y at
     * 2131756242/2131756243 and matrixGroupItem_selection_dialog_matrix_x/y at
     * 2131756969/2131756970. In every pair Y is X + 1, which holds only because each pair is
     * literally numbered that way.
     */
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
     * The eleven stock type labels run from bundle (2131755310) to weighted (2131755320) in
     * alphabetical order. Mapping a type to its label by alphabetical position works only while
     * that holds: position 6 (counting bundle as 0) gives 2131755310 + 6 = 2131755316, the serial
     * label. A type added between names would break such arithmetic, so an explicit per-type
     * mapping is sturdier.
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

    /**
     * The blank line above groups nothing; weighted still closes the stock type run at 2131755320.
     * The storage fields continue at 2131755321 with storageName, followed by storageNameRequired
     * (2131755322), storageNotFound (2131755323) and storageNotSet (2131755324).
     */
    public static final int com_obtevia_xilnex_module_item_stockType_weighted = 2131755320;
    public static final int com_obtevia_xilnex_module_item_storageName = 2131755321;
    public static final int com_obtevia_xilnex_module_item_storageNameRequired = 2131755322;
    public static final int com_obtevia_xilnex_module_item_storageNotFound = 2131755323;

    public static final int com_obtevia_xilnex_module_item_storageNotSet = 2131755324;
    public static final int com_obtevia_xilnex_module_item_uom = 2131755325;
    /**
     * The profile module runs from addToListing (2131755326) to syncProfileLocation (2131755345)
     * without a gap. Its addToListing is distinct from stockTake_addToListing (2131755951) and
     * stockadjustment_addToList (2131756196).
     */
    public static final int com_obtevia_xilnex_module_profile_addToListing = 2131755326;
    public static final int com_obtevia_xilnex_module_profile_apply = 2131755327;
    public static final int com_obtevia_xilnex_module_profile_duplicateRow = 2131755328;
    public static final int com_obtevia_xilnex_module_profile_filterSearch = 2131755329;
    /**
     * Group-by options appear in three sets with the same Brand, Category, Department, None order.
     * These are profile_menu_groupBy at 2131755330, stockTake_menu_groupBy at 2131756037 and
     * stockTake_general_sortBy at 2131756004. Each option has the same offset from its set's first
     * member, so Department is first + 2 in all three: 2131755332, 2131756039 and 2131756006.
     */
    public static final int com_obtevia_xilnex_module_profile_menu_groupByBrand = 2131755330;
    public static final int com_obtevia_xilnex_module_profile_menu_groupByCategory = 2131755331;
    public static final int com_obtevia_xilnex_module_profile_menu_groupByDepartment = 2131755332;
    public static final int com_obtevia_xilnex_module_profile_menu_groupByNone = 2131755333;
    public static final int com_obtevia_xilnex_module_profile_noProfileFound = 2131755334;
    public static final int com_obtevia_xilnex_module_profile_openSession = 2131755335;
    public static final int com_obtevia_xilnex_module_profile_option = 2131755336;
    public static final int com_obtevia_xilnex_module_profile_profileActivity = 2131755337;
    public static final int com_obtevia_xilnex_module_profile_profileItemSelection = 2131755338;
    public static final int com_obtevia_xilnex_module_profile_profileSelection = 2131755339;
    public static final int com_obtevia_xilnex_module_profile_profileSelection_generalMsg = 2131755340;
    public static final int com_obtevia_xilnex_module_profile_profileSelection_msg = 2131755341;
    public static final int com_obtevia_xilnex_module_profile_skip = 2131755342;
    public static final int com_obtevia_xilnex_module_profile_syncProfile = 2131755343;
    public static final int com_obtevia_xilnex_module_profile_syncProfileItem = 2131755344;

    /**
     * syncProfileLocation, at 2131755345, is the last value below the stock adjustment titles. The
     * next declared constant jumps 411 to 2131755756, and no field here uses the values in
     * between.
     */
    public static final int com_obtevia_xilnex_module_profile_syncProfileLocation = 2131755345;
    /**
     * The capital-A stockAdjustment_ fields sort before stockTake_ and stock_ by character code,
     * since 'A' comes before 'T', which comes before '_'. This is why they appear here rather than
     * next to the lowercase stockadjustment_ block. Their six activity titles take 2131755756 to
     * 2131755761.
     */
    public static final int com_obtevia_xilnex_module_stockAdjustment_activity_barcodeScanner_title = 2131755756;
    public static final int com_obtevia_xilnex_module_stockAdjustment_activity_editItem_title = 2131755757;
    public static final int com_obtevia_xilnex_module_stockAdjustment_activity_stockAdjustmentHistory_title = 2131755758;
    public static final int com_obtevia_xilnex_module_stockAdjustment_activity_stockAdjustment_title = 2131755759;
    public static final int com_obtevia_xilnex_module_stockAdjustment_activity_wastageAdjustmentHistory_title = 2131755760;
    public static final int com_obtevia_xilnex_module_stockAdjustment_activity_wastageAdjustment_title = 2131755761;
    public static final int com_obtevia_xilnex_module_stockAdjustment_confirmation = 2131755762;
    public static final int com_obtevia_xilnex_module_stockAdjustment_createStockAdjustment_msg = 2131755763;
    public static final int com_obtevia_xilnex_module_stockAdjustment_createWastageAdjustment_msg = 2131755764;
    public static final int com_obtevia_xilnex_module_stockAdjustment_currentOnHand = 2131755765;
    /**
     * This is the one constant in this run whose value, 2131755160, lies far below its neighbours
     * (2131755765 and 2131755766). It fills the slot left open between the stock adjustment
     * loading-session and core sync constants. It differs from stockTake_action_enableQtyEditor at
     * 2131755937.
     */
    public static final int com_obtevia_xilnex_module_stockAdjustment_enableQtyEditor = 2131755160;
    /**
     * The run resumes at 2131755766 after the out-of-order entry above, and continues through
     * onHand_underline at 2131755768. onHand here (2131755767) is not the lowercase
     * stockadjustment_onHand (2131756250).
     */
    public static final int com_obtevia_xilnex_module_stockAdjustment_newStockAdjustment = 2131755766;
    public static final int com_obtevia_xilnex_module_stockAdjustment_onHand = 2131755767;
    public static final int com_obtevia_xilnex_module_stockAdjustment_onHand_underline = 2131755768;
    /**
     * The stock take block starts at 2131755933, 165 above the previous value. Diff sorts before
     * the lowercase entries because 'D' precedes 'a'. stockTake_dif, at 2131755975, is a separate
     * constant despite the similar name.
     */
    public static final int com_obtevia_xilnex_module_stockTake_Diff = 2131755933;
    /**
     * The ten stock take action entries take 2131755934 to 2131755943 in character order. The
     * auto-assign action here (2131755934) is separate from the two menu auto-assign good-stock
     * entries at 2131756032 and 2131756033.
     */
    public static final int com_obtevia_xilnex_module_stockTake_action_autoAssignGoodStockZeroQty = 2131755934;
    public static final int com_obtevia_xilnex_module_stockTake_action_deleteSegment = 2131755935;
    public static final int com_obtevia_xilnex_module_stockTake_action_deleteStockTake = 2131755936;
    public static final int com_obtevia_xilnex_module_stockTake_action_enableQtyEditor = 2131755937;
    public static final int com_obtevia_xilnex_module_stockTake_action_goodBadStock = 2131755938;
    public static final int com_obtevia_xilnex_module_stockTake_action_itemListAccess = 2131755939;
    public static final int com_obtevia_xilnex_module_stockTake_action_loadSegment = 2131755940;
    public static final int com_obtevia_xilnex_module_stockTake_action_print = 2131755941;
    public static final int com_obtevia_xilnex_module_stockTake_action_shelfControl = 2131755942;
    public static final int com_obtevia_xilnex_module_stockTake_action_useTextInput = 2131755943;
    /**
     * The six stock take activity titles take 2131755944 to 2131755949, from profileItemSelection
     * to stockTake_title. They are separate from the profile module's profileItemSelection
     * (2131755338) and profileSelection (2131755339).
     */
    public static final int com_obtevia_xilnex_module_stockTake_activity_profileItemSelection_title = 2131755944;
    public static final int com_obtevia_xilnex_module_stockTake_activity_profileSelection_title = 2131755945;
    public static final int com_obtevia_xilnex_module_stockTake_activity_stockTakeSegmentReport_title = 2131755946;
    public static final int com_obtevia_xilnex_module_stockTake_activity_stockTakeSegmentScan_title = 2131755947;
    public static final int com_obtevia_xilnex_module_stockTake_activity_stockTakeSegment_title = 2131755948;
    public static final int com_obtevia_xilnex_module_stockTake_activity_stockTake_title = 2131755949;
    public static final int com_obtevia_xilnex_module_stockTake_addItemToContinue = 2131755950;
    public static final int com_obtevia_xilnex_module_stockTake_addToListing = 2131755951;
    public static final int com_obtevia_xilnex_module_stockTake_adjustment_category = 2131755952;
    public static final int com_obtevia_xilnex_module_stockTake_adjustment_reason = 2131755953;
    public static final int com_obtevia_xilnex_module_stockTake_adjustment_type = 2131755954;
    /**
     * Good and bad stock appear as three separate pairs. Bad is stockTake_badStock 2131755955,
     * segment_badStock 2131756068 and stock_badStockSelected 2131757266. Good is
     * stockTake_goodStock 2131756011, segment_goodStock 2131756100 and stock_goodStockSelected
     * 2131757267. Only the stock_ pair is adjacent, with good = bad + 1.
     */
    public static final int com_obtevia_xilnex_module_stockTake_badStock = 2131755955;
    public static final int com_obtevia_xilnex_module_stockTake_batchInfoRequired = 2131755956;
    public static final int com_obtevia_xilnex_module_stockTake_cancelStockTake = 2131755957;
    public static final int com_obtevia_xilnex_module_stockTake_cancelStockTakeMsg = 2131755958;
    public static final int com_obtevia_xilnex_module_stockTake_categoryRequired_msg = 2131755959;
    public static final int com_obtevia_xilnex_module_stockTake_change = 2131755960;
    public static final int com_obtevia_xilnex_module_stockTake_checkingAdjustmentFields = 2131755961;
    public static final int com_obtevia_xilnex_module_stockTake_completeAdjustment = 2131755962;
    public static final int com_obtevia_xilnex_module_stockTake_completeStockTake = 2131755963;
    public static final int com_obtevia_xilnex_module_stockTake_completeStockTakeAndAdjustment = 2131755964;
    public static final int com_obtevia_xilnex_module_stockTake_completeStockTakeAndAdjustment_msg = 2131755965;
    public static final int com_obtevia_xilnex_module_stockTake_compulsoryAdjustmentFields_msg = 2131755966;
    public static final int com_obtevia_xilnex_module_stockTake_continue = 2131755967;
    public static final int com_obtevia_xilnex_module_stockTake_continueToUpdateAdjustment = 2131755968;
    public static final int com_obtevia_xilnex_module_stockTake_createStockTake = 2131755969;
    public static final int com_obtevia_xilnex_module_stockTake_createStockTake_msg = 2131755970;
    /**
     * The stock take date label is 2131755971 and is separate from the earlier segment date at
     * 2131755152 and from stockadjustment_date at 2131756219.
     */
    public static final int com_obtevia_xilnex_module_stockTake_date = 2131755971;
    public static final int com_obtevia_xilnex_module_stockTake_deleteSessionDescription = 2131755972;
    public static final int com_obtevia_xilnex_module_stockTake_deleteSuccessMsg = 2131755973;
    public static final int com_obtevia_xilnex_module_stockTake_description_hint = 2131755974;
    public static final int com_obtevia_xilnex_module_stockTake_dif = 2131755975;
    public static final int com_obtevia_xilnex_module_stockTake_editStockTakeItem = 2131755976;
    public static final int com_obtevia_xilnex_module_stockTake_editText_empty_hint_info = 2131755977;
    public static final int com_obtevia_xilnex_module_stockTake_emptyItemList = 2131755978;
    /**
     * The stock take empty-shelf warning has four entries (message, proceed, proceedAndDontWarn,
     * title) at 2131755979 to 2131755982. The segment version has three (doNotWarn, msg, title) at
     * 2131756094 to 2131756096, so one dialog builder shared by both cannot assume the same
     * members.
     */
    public static final int com_obtevia_xilnex_module_stockTake_emptyShelfWarning_message = 2131755979;
    public static final int com_obtevia_xilnex_module_stockTake_emptyShelfWarning_proceed = 2131755980;
    public static final int com_obtevia_xilnex_module_stockTake_emptyShelfWarning_proceedAndDontWarn = 2131755981;
    public static final int com_obtevia_xilnex_module_stockTake_emptyShelfWarning_title = 2131755982;
    public static final int com_obtevia_xilnex_module_stockTake_failedAddItem = 2131755983;
    public static final int com_obtevia_xilnex_module_stockTake_failedToAddCertainItems = 2131755984;
    public static final int com_obtevia_xilnex_module_stockTake_failedToAddRecipeItem = 2131755985;
    public static final int com_obtevia_xilnex_module_stockTake_filterItem = 2131755986;
    public static final int com_obtevia_xilnex_module_stockTake_filter_dateRange = 2131755987;
    public static final int com_obtevia_xilnex_module_stockTake_filter_dateSpecific = 2131755988;
    public static final int com_obtevia_xilnex_module_stockTake_generalInfo = 2131755989;
    /**
     * The stock take general_ group runs from action_retry (2131755990) to submit (2131756008)
     * with no gap. Its cancel (2131755994), confirm (2131755996) and delete (2131755998) are
     * separate values from general_cancel (2131756671), general_confirm (2131756678) and
     * general_delete (2131756682).
     */
    public static final int com_obtevia_xilnex_module_stockTake_general_action_retry = 2131755990;
    public static final int com_obtevia_xilnex_module_stockTake_general_add = 2131755991;
    public static final int com_obtevia_xilnex_module_stockTake_general_apply = 2131755992;
    public static final int com_obtevia_xilnex_module_stockTake_general_arrowIcon = 2131755993;
    public static final int com_obtevia_xilnex_module_stockTake_general_cancel = 2131755994;
    public static final int com_obtevia_xilnex_module_stockTake_general_close = 2131755995;
    public static final int com_obtevia_xilnex_module_stockTake_general_confirm = 2131755996;
    public static final int com_obtevia_xilnex_module_stockTake_general_create = 2131755997;
    public static final int com_obtevia_xilnex_module_stockTake_general_delete = 2131755998;
    public static final int com_obtevia_xilnex_module_stockTake_general_dismiss = 2131755999;
    public static final int com_obtevia_xilnex_module_stockTake_general_loading = 2131756000;
    public static final int com_obtevia_xilnex_module_stockTake_general_none = 2131756001;
    public static final int com_obtevia_xilnex_module_stockTake_general_options = 2131756002;
    public static final int com_obtevia_xilnex_module_stockTake_general_sortBy = 2131756003;
    public static final int com_obtevia_xilnex_module_stockTake_general_sortByBrand = 2131756004;
    public static final int com_obtevia_xilnex_module_stockTake_general_sortByCategory = 2131756005;
    public static final int com_obtevia_xilnex_module_stockTake_general_sortByDepartment = 2131756006;
    public static final int com_obtevia_xilnex_module_stockTake_general_sortByNone = 2131756007;
    public static final int com_obtevia_xilnex_module_stockTake_general_submit = 2131756008;
    public static final int com_obtevia_xilnex_module_stockTake_getCategoryList = 2131756009;
    public static final int com_obtevia_xilnex_module_stockTake_getTypeList = 2131756010;
    public static final int com_obtevia_xilnex_module_stockTake_goodStock = 2131756011;
    public static final int com_obtevia_xilnex_module_stockTake_id = 2131756012;
    public static final int com_obtevia_xilnex_module_stockTake_issueBy = 2131756013;
    public static final int com_obtevia_xilnex_module_stockTake_itemAddedMsg = 2131756014;
    public static final int com_obtevia_xilnex_module_stockTake_itemCode = 2131756015;
    public static final int com_obtevia_xilnex_module_stockTake_itemName = 2131756016;
    public static final int com_obtevia_xilnex_module_stockTake_itemNotFound = 2131756017;

    /**
     * The _withKeyword form (2131756018) is a separate constant from the plain
     * stockTake_itemNotFound (2131756017) and from stockTake_segment_itemNotFound_withKeyword
     * (2131756104). Each call site picks one explicitly; nothing here links a plain entry to its
     * keyword form.
     */
    public static final int com_obtevia_xilnex_module_stockTake_itemNotFound_withKeyword = 2131756018;
    public static final int com_obtevia_xilnex_module_stockTake_itemQtyExceedLimit = 2131756019;
    public static final int com_obtevia_xilnex_module_stockTake_matrixModule = 2131756020;
    public static final int com_obtevia_xilnex_module_stockTake_matrixX = 2131756021;
    public static final int com_obtevia_xilnex_module_stockTake_matrixY = 2131756022;
    public static final int com_obtevia_xilnex_module_stockTake_maxAllowValue = 2131756023;
    public static final int com_obtevia_xilnex_module_stockTake_menuCategory_actions = 2131756024;
    public static final int com_obtevia_xilnex_module_stockTake_menuCategory_info = 2131756025;
    public static final int com_obtevia_xilnex_module_stockTake_menuCategory_list = 2131756026;
    public static final int com_obtevia_xilnex_module_stockTake_menuItem_action = 2131756027;
    public static final int com_obtevia_xilnex_module_stockTake_menuItem_defineShelf = 2131756028;
    public static final int com_obtevia_xilnex_module_stockTake_menuItem_duplicateRow = 2131756029;
    public static final int com_obtevia_xilnex_module_stockTake_menuItem_list = 2131756030;
    public static final int com_obtevia_xilnex_module_stockTake_menuItem_segmentInfo = 2131756031;
    /**
     * The four menu auto-assign entries are consecutive at 2131756032 to 2131756035. Because the
     * names sort that way, each WhenFirstTimeLoad variant is its base entry + 1: 2131756032 →
     * 2131756033 and 2131756034 → 2131756035.
     */
    public static final int com_obtevia_xilnex_module_stockTake_menu_autoAssignGoodStockZeroQty = 2131756032;
    public static final int com_obtevia_xilnex_module_stockTake_menu_autoAssignGoodStockZeroQtyWhenFirstTimeLoad = 2131756033;
    public static final int com_obtevia_xilnex_module_stockTake_menu_autoAssignZeroQty = 2131756034;

    public static final int com_obtevia_xilnex_module_stockTake_menu_autoAssignZeroQtyWhenFirstTimeLoad = 2131756035;
    /**
     * The group-by menu has a header at 2131756036, four options at 2131756037 to 2131756040, and
     * then noGrouping at 2131756041. groupByNone (2131756040) and noGrouping (2131756041) are two
     * different values, so a check for "no grouping" must test the one the caller actually used.
     */
    public static final int com_obtevia_xilnex_module_stockTake_menu_groupBy = 2131756036;
    public static final int com_obtevia_xilnex_module_stockTake_menu_groupByBrand = 2131756037;
    public static final int com_obtevia_xilnex_module_stockTake_menu_groupByCategory = 2131756038;
    public static final int com_obtevia_xilnex_module_stockTake_menu_groupByDepartment = 2131756039;
    public static final int com_obtevia_xilnex_module_stockTake_menu_groupByNone = 2131756040;
    public static final int com_obtevia_xilnex_module_stockTake_menu_noGrouping = 2131756041;
    public static final int com_obtevia_xilnex_module_stockTake_newStockTake = 2131756042;
    public static final int com_obtevia_xilnex_module_stockTake_noDifferenceFound_msg = 2131756043;
    /**
     * On-hand labels are scattered. They are stockTake_oh 2131756044, stockTake_onHand 2131756045,
     * stock_OH 2131756177, stockAdjustment_onHand 2131755767, stockadjustment_onHand 2131756250
     * and item_currentOnHand 2131755280. None of them share a value.
     */
    public static final int com_obtevia_xilnex_module_stockTake_oh = 2131756044;
    public static final int com_obtevia_xilnex_module_stockTake_onHand = 2131756045;
    public static final int com_obtevia_xilnex_module_stockTake_outlet = 2131756046;

    public static final int com_obtevia_xilnex_module_stockTake_physical = 2131756047;
    public static final int com_obtevia_xilnex_module_stockTake_pleaseFixQtyError = 2131756048;
    public static final int com_obtevia_xilnex_module_stockTake_post = 2131756049;
    public static final int com_obtevia_xilnex_module_stockTake_postToAdjustment = 2131756050;
    public static final int com_obtevia_xilnex_module_stockTake_profile_createStockTake = 2131756051;
    public static final int com_obtevia_xilnex_module_stockTake_profile_openStockTake = 2131756052;
    public static final int com_obtevia_xilnex_module_stockTake_profile_selectProfile = 2131756053;
    public static final int com_obtevia_xilnex_module_stockTake_profile_useProfile = 2131756054;
    public static final int com_obtevia_xilnex_module_stockTake_qtyExceedLimit = 2131756055;
    public static final int com_obtevia_xilnex_module_stockTake_quantity = 2131756056;
    public static final int com_obtevia_xilnex_module_stockTake_reasonRequired_msg = 2131756057;
    public static final int com_obtevia_xilnex_module_stockTake_remarks_hint = 2131756058;
    public static final int com_obtevia_xilnex_module_stockTake_save = 2131756059;
    public static final int com_obtevia_xilnex_module_stockTake_saveStockTake = 2131756060;
    public static final int com_obtevia_xilnex_module_stockTake_saveSuccessful = 2131756061;
    public static final int com_obtevia_xilnex_module_stockTake_searchNoResult = 2131756062;

    public static final int com_obtevia_xilnex_module_stockTake_search_queryHint = 2131756063;
    /**
     * segmentCreate_title (2131756064) sorts just before the stockTake_segment_ fields, which then
     * run without a gap from 2131756065 to warning_segmentLoaded at 2131756150.
     */
    public static final int com_obtevia_xilnex_module_stockTake_segmentCreate_title = 2131756064;
    public static final int com_obtevia_xilnex_module_stockTake_segment_action_submitSegment = 2131756065;
    public static final int com_obtevia_xilnex_module_stockTake_segment_addWithoutShelf = 2131756066;
    public static final int com_obtevia_xilnex_module_stockTake_segment_apply = 2131756067;
    public static final int com_obtevia_xilnex_module_stockTake_segment_badStock = 2131756068;
    public static final int com_obtevia_xilnex_module_stockTake_segment_batchInfoEmpty = 2131756069;
    public static final int com_obtevia_xilnex_module_stockTake_segment_cancelRemark = 2131756070;
    public static final int com_obtevia_xilnex_module_stockTake_segment_cancelRemark_msg = 2131756071;
    public static final int com_obtevia_xilnex_module_stockTake_segment_cancelSegment_msg = 2131756072;
    public static final int com_obtevia_xilnex_module_stockTake_segment_cancelStockTakeSegment = 2131756073;
    public static final int com_obtevia_xilnex_module_stockTake_segment_commitSegment_msg = 2131756074;
    public static final int com_obtevia_xilnex_module_stockTake_segment_commitSegment_title = 2131756075;
    public static final int com_obtevia_xilnex_module_stockTake_segment_completeStockTakeSegment = 2131756076;
    public static final int com_obtevia_xilnex_module_stockTake_segment_confirm = 2131756077;
    public static final int com_obtevia_xilnex_module_stockTake_segment_confirmSegment_msg = 2131756078;
    public static final int com_obtevia_xilnex_module_stockTake_segment_confirmSegment_title = 2131756079;
    public static final int com_obtevia_xilnex_module_stockTake_segment_confirmStockTakeSegment = 2131756080;
    public static final int com_obtevia_xilnex_module_stockTake_segment_confirmedSuccess_msg = 2131756081;
    public static final int com_obtevia_xilnex_module_stockTake_segment_continue = 2131756082;
    public static final int com_obtevia_xilnex_module_stockTake_segment_continuePostToStockTake = 2131756083;
    /**
     * createSegment (2131756084) and createStockTakeSegment (2131756085) are adjacent but
     * distinct. The same short/long split recurs for delete (2131756086 and 2131756090) and save
     * (2131756122 and 2131756125).
     */
    public static final int com_obtevia_xilnex_module_stockTake_segment_createSegment = 2131756084;
    public static final int com_obtevia_xilnex_module_stockTake_segment_createStockTakeSegment = 2131756085;
    public static final int com_obtevia_xilnex_module_stockTake_segment_delete = 2131756086;

    public static final int com_obtevia_xilnex_module_stockTake_segment_deleteDialogDescription = 2131756087;
    public static final int com_obtevia_xilnex_module_stockTake_segment_deleteSegment_msg = 2131756088;
    public static final int com_obtevia_xilnex_module_stockTake_segment_deleteSegment_title = 2131756089;
    public static final int com_obtevia_xilnex_module_stockTake_segment_deleteStockTakeSegment = 2131756090;
    public static final int com_obtevia_xilnex_module_stockTake_segment_deleteSuccess_msg = 2131756091;
    public static final int com_obtevia_xilnex_module_stockTake_segment_editSegmentItem_title = 2131756092;
    public static final int com_obtevia_xilnex_module_stockTake_segment_emptyItemList = 2131756093;
    public static final int com_obtevia_xilnex_module_stockTake_segment_emptyShelfWarning_doNotWarn = 2131756094;
    public static final int com_obtevia_xilnex_module_stockTake_segment_emptyShelfWarning_msg = 2131756095;
    public static final int com_obtevia_xilnex_module_stockTake_segment_emptyShelfWarning_title = 2131756096;

    public static final int com_obtevia_xilnex_module_stockTake_segment_filter_dateRange = 2131756097;
    public static final int com_obtevia_xilnex_module_stockTake_segment_filter_dateSpecific = 2131756098;
    public static final int com_obtevia_xilnex_module_stockTake_segment_general_delete = 2131756099;
    public static final int com_obtevia_xilnex_module_stockTake_segment_goodStock = 2131756100;
    public static final int com_obtevia_xilnex_module_stockTake_segment_itemAdded_withKeyWord = 2131756101;
    public static final int com_obtevia_xilnex_module_stockTake_segment_itemCount = 2131756102;
    public static final int com_obtevia_xilnex_module_stockTake_segment_itemNotFound = 2131756103;
    public static final int com_obtevia_xilnex_module_stockTake_segment_itemNotFound_withKeyword = 2131756104;
    /**
     * The segment listing filters (2131756105, 2131756106) are a different pair from the segment
     * filters at 2131756097 and 2131756098. In both pairs dateRange sorts first, so the
     * specific-date entry is always range + 1.
     */
    public static final int com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateRange = 2131756105;
    public static final int com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateSpecific = 2131756106;
    public static final int com_obtevia_xilnex_module_stockTake_segment_listing_newSegment = 2131756107;
    public static final int com_obtevia_xilnex_module_stockTake_segment_newStockTakeSegment = 2131756108;
    public static final int com_obtevia_xilnex_module_stockTake_segment_noPermission = 2131756109;
    public static final int com_obtevia_xilnex_module_stockTake_segment_post = 2131756110;
    public static final int com_obtevia_xilnex_module_stockTake_segment_postToStockTake = 2131756111;

    public static final int com_obtevia_xilnex_module_stockTake_segment_postToStockTake_msg = 2131756112;
    public static final int com_obtevia_xilnex_module_stockTake_segment_postToStockTake_title = 2131756113;

    public static final int com_obtevia_xilnex_module_stockTake_segment_print = 2131756114;
    public static final int com_obtevia_xilnex_module_stockTake_segment_printCost = 2131756115;
    public static final int com_obtevia_xilnex_module_stockTake_segment_printMsg = 2131756116;
    public static final int com_obtevia_xilnex_module_stockTake_segment_printStockTakeSegment = 2131756117;

    public static final int com_obtevia_xilnex_module_stockTake_segment_profile_apply = 2131756118;
    public static final int com_obtevia_xilnex_module_stockTake_segment_profile_selectProfile = 2131756119;
    public static final int com_obtevia_xilnex_module_stockTake_segment_profile_selectProfile_msg = 2131756120;
    public static final int com_obtevia_xilnex_module_stockTake_segment_profile_skip = 2131756121;
    public static final int com_obtevia_xilnex_module_stockTake_segment_save = 2131756122;
    public static final int com_obtevia_xilnex_module_stockTake_segment_saveSegment_msg = 2131756123;
    public static final int com_obtevia_xilnex_module_stockTake_segment_saveSegment_title = 2131756124;
    public static final int com_obtevia_xilnex_module_stockTake_segment_saveStockTakeSegment = 2131756125;
    public static final int com_obtevia_xilnex_module_stockTake_segment_saveSuccess_msg = 2131756126;
    public static final int com_obtevia_xilnex_module_stockTake_segment_segmentCancelled_msg = 2131756127;
    public static final int com_obtevia_xilnex_module_stockTake_segment_serialInfoEmpty = 2131756128;
    public static final int com_obtevia_xilnex_module_stockTake_segment_sessionId = 2131756129;
    public static final int com_obtevia_xilnex_module_stockTake_segment_shelfIsCompulsory = 2131756130;
    /**
     * The seven segment sort options take 2131756131 to 2131756137. The six shared with stock
     * adjustment sit exactly 147 lower than theirs: newToOld is 2131756283 − 147 = 2131756136.
     * That offset is only a property of the current literals, so sort code should map each option
     * by name.
     */
    public static final int com_obtevia_xilnex_module_stockTake_segment_sort_default = 2131756131;
    public static final int com_obtevia_xilnex_module_stockTake_segment_sort_itemCodeAscending = 2131756132;
    public static final int com_obtevia_xilnex_module_stockTake_segment_sort_itemCodeDescending = 2131756133;
    public static final int com_obtevia_xilnex_module_stockTake_segment_sort_itemNameAscending = 2131756134;
    public static final int com_obtevia_xilnex_module_stockTake_segment_sort_itemNameDescending = 2131756135;
    public static final int com_obtevia_xilnex_module_stockTake_segment_sort_newToOld = 2131756136;
    public static final int com_obtevia_xilnex_module_stockTake_segment_sort_oldToNew = 2131756137;
    public static final int com_obtevia_xilnex_module_stockTake_segment_status = 2131756138;
    public static final int com_obtevia_xilnex_module_stockTake_segment_stockTakeSegmentConfirmed = 2131756139;
    public static final int com_obtevia_xilnex_module_stockTake_segment_stockTakeSegmentDetails = 2131756140;
    public static final int com_obtevia_xilnex_module_stockTake_segment_storage_title = 2131756141;
    public static final int com_obtevia_xilnex_module_stockTake_segment_submissionSuccess_msg = 2131756142;
    public static final int com_obtevia_xilnex_module_stockTake_segment_submitStockTakeSegment_msg = 2131756143;
    public static final int com_obtevia_xilnex_module_stockTake_segment_totalQty = 2131756144;
    /**
     * The four import warnings take 2131756145 to 2131756148. The postpack and recipe sub-item
     * variants (2131756146, 2131756147) are separate from stockTake_subItemNotFound_postpack and
     * _recipe at 2131756166 and 2131756167.
     */
    public static final int com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem = 2131756145;
    public static final int com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem_subItemNotFound_postpack = 2131756146;
    public static final int com_obtevia_xilnex_module_stockTake_segment_warning_failImportItem_subItemNotFound_recipe = 2131756147;
    public static final int com_obtevia_xilnex_module_stockTake_segment_warning_failImportSegment = 2131756148;
    public static final int com_obtevia_xilnex_module_stockTake_segment_warning_permissionCameraRequired = 2131756149;
    public static final int com_obtevia_xilnex_module_stockTake_segment_warning_segmentLoaded = 2131756150;
    public static final int com_obtevia_xilnex_module_stockTake_serialNumberRequired = 2131756151;
    public static final int com_obtevia_xilnex_module_stockTake_session_bundleTypeNotSupported = 2131756152;
    public static final int com_obtevia_xilnex_module_stockTake_session_serialItemAlreadyAdded = 2131756153;
    public static final int com_obtevia_xilnex_module_stockTake_shelf_title = 2131756154;
    public static final int com_obtevia_xilnex_module_stockTake_status = 2131756155;
    /**
     * The restriction labels alternate long and short. Restricted is 2131756156 with its short
     * form at 2131756157, and unrestricted is 2131756158 with its short form at 2131756159. The
     * short form is the long value + 1 only because "_short" sorts directly after each base name.
     */
    public static final int com_obtevia_xilnex_module_stockTake_stockRestriction_restricted = 2131756156;
    public static final int com_obtevia_xilnex_module_stockTake_stockRestriction_restricted_short = 2131756157;
    public static final int com_obtevia_xilnex_module_stockTake_stockRestriction_unrestricted = 2131756158;
    public static final int com_obtevia_xilnex_module_stockTake_stockRestriction_unrestricted_short = 2131756159;
    /**
     * The stock take run continues from 2131756160 to 2131756176. stockTypeNotSupported
     * (2131756165) and withItemNameCode_stockTypeNotSupported (2131756176) are different
     * constants, and session_bundleTypeNotSupported (2131756152) is a third.
     */
    public static final int com_obtevia_xilnex_module_stockTake_stockTake = 2131756160;
    public static final int com_obtevia_xilnex_module_stockTake_stockTakeCompleted = 2131756161;
    public static final int com_obtevia_xilnex_module_stockTake_stockTakeDetails = 2131756162;
    public static final int com_obtevia_xilnex_module_stockTake_stockTakeListing = 2131756163;
    public static final int com_obtevia_xilnex_module_stockTake_stockTake_batchItemInconsistentBatchExpiry = 2131756164;
    public static final int com_obtevia_xilnex_module_stockTake_stockTypeNotSupported = 2131756165;
    public static final int com_obtevia_xilnex_module_stockTake_subItemNotFound_postpack = 2131756166;

    public static final int com_obtevia_xilnex_module_stockTake_subItemNotFound_recipe = 2131756167;
    public static final int com_obtevia_xilnex_module_stockTake_submitStockTakeMsg = 2131756168;
    public static final int com_obtevia_xilnex_module_stockTake_totalDifferences = 2131756169;
    public static final int com_obtevia_xilnex_module_stockTake_totalOnHand = 2131756170;
    public static final int com_obtevia_xilnex_module_stockTake_totalPhysical = 2131756171;
    public static final int com_obtevia_xilnex_module_stockTake_totalQty = 2131756172;
    public static final int com_obtevia_xilnex_module_stockTake_typeRequired_msg = 2131756173;
    public static final int com_obtevia_xilnex_module_stockTake_type_hint = 2131756174;
    public static final int com_obtevia_xilnex_module_stockTake_uom_title = 2131756175;
    public static final int com_obtevia_xilnex_module_stockTake_withItemNameCode_stockTypeNotSupported = 2131756176;
    /**
     * stock_OH precedes stock_cellName because 'O' sorts before 'c' by character code.
     * stock_filter_ItemCategory likewise precedes stock_filter_noValueSelected. The stock_ run
     * covers 2131756177 to 2131756191 without a gap.
     */
    public static final int com_obtevia_xilnex_module_stock_OH = 2131756177;
    public static final int com_obtevia_xilnex_module_stock_cellName = 2131756178;
    public static final int com_obtevia_xilnex_module_stock_editCell = 2131756179;
    public static final int com_obtevia_xilnex_module_stock_editShelf = 2131756180;
    public static final int com_obtevia_xilnex_module_stock_filter_ItemCategory = 2131756181;
    public static final int com_obtevia_xilnex_module_stock_filter_noValueSelected = 2131756182;
    public static final int com_obtevia_xilnex_module_stock_filter_stockType = 2131756183;
    public static final int com_obtevia_xilnex_module_stock_general_add = 2131756184;

    public static final int com_obtevia_xilnex_module_stock_maxAllowValue = 2131756185;
    public static final int com_obtevia_xilnex_module_stock_notMatchItemPackQtyMultiplier_msg = 2131756186;
    public static final int com_obtevia_xilnex_module_stock_qtyExceedLimit = 2131756187;
    public static final int com_obtevia_xilnex_module_stock_shelfName = 2131756188;
    public static final int com_obtevia_xilnex_module_stock_sortItemCode = 2131756189;
    public static final int com_obtevia_xilnex_module_stock_sortItemName = 2131756190;
    public static final int com_obtevia_xilnex_module_stock_unableToAddItem_itemQtyExceedLimit = 2131756191;
    /**
     * The lowercase stockadjustment_ block runs from 2131756192 to wastageAdjustmentStatus at
     * 2131756344. It sorts after stock_ because 'a' follows '_'. The four actual* fields
     * (Available, OnHand, Qty, Restricted) take 2131756192 to 2131756195.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_actualAvailable = 2131756192;
    public static final int com_obtevia_xilnex_module_stockadjustment_actualOnHand = 2131756193;
    public static final int com_obtevia_xilnex_module_stockadjustment_actualQty = 2131756194;
    public static final int com_obtevia_xilnex_module_stockadjustment_actualRestricted = 2131756195;
    public static final int com_obtevia_xilnex_module_stockadjustment_addToList = 2131756196;
    public static final int com_obtevia_xilnex_module_stockadjustment_adjustQty = 2131756197;
    public static final int com_obtevia_xilnex_module_stockadjustment_adjustType = 2131756198;
    public static final int com_obtevia_xilnex_module_stockadjustment_adjusted = 2131756199;
    public static final int com_obtevia_xilnex_module_stockadjustment_adjusted_underline = 2131756200;
    public static final int com_obtevia_xilnex_module_stockadjustment_adjustment = 2131756201;
    public static final int com_obtevia_xilnex_module_stockadjustment_adjustmentDetails = 2131756202;
    public static final int com_obtevia_xilnex_module_stockadjustment_alternateLookup = 2131756203;
    public static final int com_obtevia_xilnex_module_stockadjustment_approval = 2131756204;
    public static final int com_obtevia_xilnex_module_stockadjustment_arrangement = 2131756205;
    /**
     * Short and Qty-suffixed labels sit in adjacent pairs: available and availableQty at
     * 2131756206/2131756207, onHand and onHandQty at 2131756250/2131756251, and restricted and
     * restrictedQty at 2131756264/2131756265. The matching total* labels are separate constants at
     * 2131756302, 2131756304 and 2131756307.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_available = 2131756206;
    public static final int com_obtevia_xilnex_module_stockadjustment_availableQty = 2131756207;
    public static final int com_obtevia_xilnex_module_stockadjustment_back = 2131756208;
    public static final int com_obtevia_xilnex_module_stockadjustment_cancel = 2131756209;
    public static final int com_obtevia_xilnex_module_stockadjustment_cancelAdjustment = 2131756210;
    public static final int com_obtevia_xilnex_module_stockadjustment_cancelRemarks = 2131756211;
    public static final int com_obtevia_xilnex_module_stockadjustment_category = 2131756212;
    public static final int com_obtevia_xilnex_module_stockadjustment_change = 2131756213;
    public static final int com_obtevia_xilnex_module_stockadjustment_completeAdjustment = 2131756214;
    public static final int com_obtevia_xilnex_module_stockadjustment_confirmAdjustment = 2131756215;
    public static final int com_obtevia_xilnex_module_stockadjustment_cost = 2131756216;
    public static final int com_obtevia_xilnex_module_stockadjustment_createStockAdjustment = 2131756217;

    public static final int com_obtevia_xilnex_module_stockadjustment_currentOutlet = 2131756218;
    public static final int com_obtevia_xilnex_module_stockadjustment_date = 2131756219;
    public static final int com_obtevia_xilnex_module_stockadjustment_defaultAdjustType = 2131756220;

    public static final int com_obtevia_xilnex_module_stockadjustment_delete = 2131756221;
    public static final int com_obtevia_xilnex_module_stockadjustment_description = 2131756222;
    public static final int com_obtevia_xilnex_module_stockadjustment_edit = 2131756223;
    public static final int com_obtevia_xilnex_module_stockadjustment_edit_underline = 2131756224;
    public static final int com_obtevia_xilnex_module_stockadjustment_editor_totalCost = 2131756225;
    public static final int com_obtevia_xilnex_module_stockadjustment_filter = 2131756226;
    /**
     * The date filters sort custom, thisMonth, thisWeek, today (2131756227 to 2131756230), which
     * is alphabetical, not span length. Code that builds a filter menu by sorting on these values
     * would show the options in that alphabetical order.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_filter_custom = 2131756227;
    public static final int com_obtevia_xilnex_module_stockadjustment_filter_thisMonth = 2131756228;
    public static final int com_obtevia_xilnex_module_stockadjustment_filter_thisWeek = 2131756229;
    public static final int com_obtevia_xilnex_module_stockadjustment_filter_today = 2131756230;
    public static final int com_obtevia_xilnex_module_stockadjustment_invalidAlternateSerialNumber = 2131756231;

    public static final int com_obtevia_xilnex_module_stockadjustment_invalidSerialNumber = 2131756232;
    public static final int com_obtevia_xilnex_module_stockadjustment_issueBy = 2131756233;
    public static final int com_obtevia_xilnex_module_stockadjustment_item = 2131756234;
    public static final int com_obtevia_xilnex_module_stockadjustment_itemCode = 2131756235;
    public static final int com_obtevia_xilnex_module_stockadjustment_itemDetail = 2131756236;
    public static final int com_obtevia_xilnex_module_stockadjustment_itemInfo = 2131756237;
    public static final int com_obtevia_xilnex_module_stockadjustment_itemListing = 2131756238;
    public static final int com_obtevia_xilnex_module_stockadjustment_itemName = 2131756239;
    public static final int com_obtevia_xilnex_module_stockadjustment_loading = 2131756240;
    public static final int com_obtevia_xilnex_module_stockadjustment_matrixBarcode = 2131756241;
    public static final int com_obtevia_xilnex_module_stockadjustment_matrixX = 2131756242;
    public static final int com_obtevia_xilnex_module_stockadjustment_matrixY = 2131756243;
    public static final int com_obtevia_xilnex_module_stockadjustment_menuCategory_action = 2131756244;

    public static final int com_obtevia_xilnex_module_stockadjustment_menuCategory_info = 2131756245;
    public static final int com_obtevia_xilnex_module_stockadjustment_menuCategory_list = 2131756246;
    public static final int com_obtevia_xilnex_module_stockadjustment_na = 2131756247;
    public static final int com_obtevia_xilnex_module_stockadjustment_new = 2131756248;
    public static final int com_obtevia_xilnex_module_stockadjustment_noPermission = 2131756249;
    public static final int com_obtevia_xilnex_module_stockadjustment_onHand = 2131756250;
    public static final int com_obtevia_xilnex_module_stockadjustment_onHandQty = 2131756251;
    public static final int com_obtevia_xilnex_module_stockadjustment_outlet = 2131756252;
    public static final int com_obtevia_xilnex_module_stockadjustment_pleaseStateYourCancelRemark = 2131756253;
    public static final int com_obtevia_xilnex_module_stockadjustment_proceed = 2131756254;
    public static final int com_obtevia_xilnex_module_stockadjustment_progress = 2131756255;
    public static final int com_obtevia_xilnex_module_stockadjustment_progress_getCategoryList = 2131756256;
    public static final int com_obtevia_xilnex_module_stockadjustment_progress_getProgressList = 2131756257;
    public static final int com_obtevia_xilnex_module_stockadjustment_progress_getTypeList = 2131756258;
    public static final int com_obtevia_xilnex_module_stockadjustment_quantityEditor = 2131756259;
    public static final int com_obtevia_xilnex_module_stockadjustment_reason = 2131756260;
    public static final int com_obtevia_xilnex_module_stockadjustment_remark = 2131756261;
    public static final int com_obtevia_xilnex_module_stockadjustment_remarks = 2131756262;
    public static final int com_obtevia_xilnex_module_stockadjustment_removeAdjustment = 2131756263;
    public static final int com_obtevia_xilnex_module_stockadjustment_restricted = 2131756264;
    public static final int com_obtevia_xilnex_module_stockadjustment_restrictedQty = 2131756265;
    public static final int com_obtevia_xilnex_module_stockadjustment_retry = 2131756266;
    public static final int com_obtevia_xilnex_module_stockadjustment_salesPrice = 2131756267;
    public static final int com_obtevia_xilnex_module_stockadjustment_save = 2131756268;
    public static final int com_obtevia_xilnex_module_stockadjustment_saveAdjustment = 2131756269;
    public static final int com_obtevia_xilnex_module_stockadjustment_searchAdjustType = 2131756270;

    public static final int com_obtevia_xilnex_module_stockadjustment_searchCategory = 2131756271;
    public static final int com_obtevia_xilnex_module_stockadjustment_searchProgress = 2131756272;
    public static final int com_obtevia_xilnex_module_stockadjustment_searchType = 2131756273;
    public static final int com_obtevia_xilnex_module_stockadjustment_search_warning_noResultFound = 2131756274;
    public static final int com_obtevia_xilnex_module_stockadjustment_selectDate = 2131756275;

    public static final int com_obtevia_xilnex_module_stockadjustment_sessionId = 2131756276;
    public static final int com_obtevia_xilnex_module_stockadjustment_sortBy = 2131756277;
    public static final int com_obtevia_xilnex_module_stockadjustment_sortBy_nextLine = 2131756278;
    /**
     * The six stock adjustment sort options take 2131756279 to 2131756284. Unlike the segment set
     * there is no default entry, so a default option for this screen has no matching constant in
     * this block.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_sort_itemCodeAscending = 2131756279;
    public static final int com_obtevia_xilnex_module_stockadjustment_sort_itemCodeDescending = 2131756280;
    public static final int com_obtevia_xilnex_module_stockadjustment_sort_itemNameAscending = 2131756281;
    public static final int com_obtevia_xilnex_module_stockadjustment_sort_itemNameDescending = 2131756282;
    public static final int com_obtevia_xilnex_module_stockadjustment_sort_newToOld = 2131756283;
    public static final int com_obtevia_xilnex_module_stockadjustment_sort_oldToNew = 2131756284;
    public static final int com_obtevia_xilnex_module_stockadjustment_status = 2131756285;

    /**
     * The seven status labels are numbered alphabetically: cancelled 2131756286, completed
     * 2131756287, confirmed 2131756288, new 2131756289, pending 2131756290, posted 2131756291 and
     * saved 2131756292. So new > completed numerically, and comparing these IDs says nothing about
     * how far a document has progressed.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_status_cancelled = 2131756286;
    public static final int com_obtevia_xilnex_module_stockadjustment_status_completed = 2131756287;
    public static final int com_obtevia_xilnex_module_stockadjustment_status_confirmed = 2131756288;
    public static final int com_obtevia_xilnex_module_stockadjustment_status_new = 2131756289;
    public static final int com_obtevia_xilnex_module_stockadjustment_status_pending = 2131756290;
    public static final int com_obtevia_xilnex_module_stockadjustment_status_posted = 2131756291;
    public static final int com_obtevia_xilnex_module_stockadjustment_status_saved = 2131756292;
    /**
     * stockAdjustmentId_withId (2131756293) is followed by the two list menu categories, draftList
     * (2131756294) and list (2131756295). These are distinct from menuCategory_list at 2131756246.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_stockAdjustmentId_withId = 2131756293;
    public static final int com_obtevia_xilnex_module_stockadjustment_stockAdjustmentList_menuCategory_draftList = 2131756294;
    public static final int com_obtevia_xilnex_module_stockadjustment_stockAdjustmentList_menuCategory_list = 2131756295;

    public static final int com_obtevia_xilnex_module_stockadjustment_stockAdjustmentStatus = 2131756296;
    public static final int com_obtevia_xilnex_module_stockadjustment_stockAdjustment_cancelSuccess_message = 2131756297;
    public static final int com_obtevia_xilnex_module_stockadjustment_stockAdjustment_confirmedSuccess_message = 2131756298;
    public static final int com_obtevia_xilnex_module_stockadjustment_stockAdjustment_createAndSavedSuccess_message = 2131756299;
    public static final int com_obtevia_xilnex_module_stockadjustment_stockType = 2131756300;
    /**
     * symbol_colon has its own value, 2131756301, separate from every label it might be placed
     * next to. The total* fields follow it, from totalAvailable at 2131756302 to totalRestricted
     * at 2131756307.
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_symbol_colon = 2131756301;
    public static final int com_obtevia_xilnex_module_stockadjustment_totalAvailable = 2131756302;
    public static final int com_obtevia_xilnex_module_stockadjustment_totalCost = 2131756303;
    public static final int com_obtevia_xilnex_module_stockadjustment_totalOnHand = 2131756304;
    public static final int com_obtevia_xilnex_module_stockadjustment_totalQty = 2131756305;
    public static final int com_obtevia_xilnex_module_stockadjustment_totalQuantity = 2131756306;
    public static final int com_obtevia_xilnex_module_stockadjustment_totalRestricted = 2131756307;
    public static final int com_obtevia_xilnex_module_stockadjustment_type = 2131756308;
    public static final int com_obtevia_xilnex_module_stockadjustment_uom = 2131756309;
    public static final int com_obtevia_xilnex_module_stockadjustment_update = 2131756310;
    public static final int com_obtevia_xilnex_module_stockadjustment_verifiedBy = 2131756311;
    public static final int com_obtevia_xilnex_module_stockadjustment_verifiedDate = 2131756312;
    public static final int com_obtevia_xilnex_module_stockadjustment_verify = 2131756313;
    /**
     * The warning_ fields run from 2131756314 to 2131756342. addItemToProceed (2131756314) and
     * addItem_toContinue (2131756315) are distinct from each other and from
     * stockTake_addItemToContinue (2131755950).
     */
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_addItemToProceed = 2131756314;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_addItem_toContinue = 2131756315;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_addStockAdjustmentItem_notAllowAddItemWithSerialNo_desc = 2131756316;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_batchExpiryDateNotSameWithExpected = 2131756317;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_batchNoRecordNotFound = 2131756318;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_cancelRemarkRequired = 2131756319;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_cancelStockAdjustmentWithEmptyObject = 2131756320;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_cancelThisAdjustment = 2131756321;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_cannotAddRecipeItem = 2131756322;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_cannotAddRecipeItem_withItemNameCode = 2131756323;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_confirmRemoveThisStockAdjustment = 2131756324;

    public static final int com_obtevia_xilnex_module_stockadjustment_warning_confirmThisStockAdjustment = 2131756325;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_continuePreviousStockAdjustment = 2131756326;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_inputItemType_notSupportItemType_desc = 2131756327;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_inputStockType_withItemNameCode_notSupportStockType_desc = 2131756328;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_inputText_itemNotFound_desc = 2131756329;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_leavingPage = 2131756330;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_missingApprovalDocumentId = 2131756331;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_noPermission = 2131756332;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_permissionCameraRequired = 2131756333;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus = 2131756334;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction = 2131756335;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_saveStockAdjustmentWithEmptyObject = 2131756336;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_saveThisStockAdjustment = 2131756337;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_serialItemWithNameWithSerialNoExistingInList = 2131756338;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_serialItemWithSerialNoExistingInList = 2131756339;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_startNewStockAdjustment = 2131756340;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_unknownItemType_notSupportItemType_desc = 2131756341;
    public static final int com_obtevia_xilnex_module_stockadjustment_warning_unknownStockType_withItemNameCode_notSupportStockType_desc = 2131756342;
    public static final int com_obtevia_xilnex_module_stockadjustment_wastage = 2131756343;
    public static final int com_obtevia_xilnex_module_stockadjustment_wastageAdjustmentStatus = 2131756344;
    /**
     * These two warnings continue the numbering at 2131756345 and 2131756346, right after
     * wastageAdjustmentStatus. Their prefix is not stockadjustment_, so they sort and are declared
     * after that whole block, and a search on the stockadjustment_ prefix does not find them.
     */
    public static final int com_obtevia_xilnex_module_stockadjustnent_warning_addItem_notSupportItemType_desc = 2131756345;
    public static final int com_obtevia_xilnex_module_stockadjustnent_warning_addItem_withItemNameCode_notSupportStockType_desc = 2131756346;
    /**
     * The stocktake_editor_ fields take 2131756347 to 2131756359. They mirror several stock
     * adjustment editor labels under separate values, for example cost 2131756348 against
     * 2131756216, uom 2131756358 against 2131756309 and totalCost 2131756356 against 2131756303
     * (and editor_totalCost at 2131756225).
     */
    public static final int com_obtevia_xilnex_module_stocktake_editor_alternateLookup = 2131756347;
    public static final int com_obtevia_xilnex_module_stocktake_editor_cost = 2131756348;

    public static final int com_obtevia_xilnex_module_stocktake_editor_currentOutlet = 2131756349;
    public static final int com_obtevia_xilnex_module_stocktake_editor_itemCode = 2131756350;
    public static final int com_obtevia_xilnex_module_stocktake_editor_itemInfo = 2131756351;
    public static final int com_obtevia_xilnex_module_stocktake_editor_itemName = 2131756352;
    public static final int com_obtevia_xilnex_module_stocktake_editor_qty = 2131756353;
    public static final int com_obtevia_xilnex_module_stocktake_editor_quantityEditor = 2131756354;
    public static final int com_obtevia_xilnex_module_stocktake_editor_salesPrice = 2131756355;
    public static final int com_obtevia_xilnex_module_stocktake_editor_totalCost = 2131756356;
    public static final int com_obtevia_xilnex_module_stocktake_editor_totalQuantity = 2131756357;
    public static final int com_obtevia_xilnex_module_stocktake_editor_uom = 2131756358;
    public static final int com_obtevia_xilnex_module_stocktake_editor_zeroQty_msg = 2131756359;
    /**
     * itemNotInProfile, noProfileFound and selectProfile take 2131756360 to 2131756362. The last
     * of these is the highest value in the module-prefixed run. noProfileFound differs from
     * profile_noProfileFound (2131755334), and selectProfile differs from
     * stockTake_profile_selectProfile (2131756053).
     */
    public static final int com_obtevia_xilnex_module_stocktake_itemNotInProfile = 2131756360;
    public static final int com_obtevia_xilnex_module_stocktake_noProfileFound = 2131756361;
    public static final int com_obtevia_xilnex_module_stocktake_selectProfile = 2131756362;
    /**
     * Sorting "con" after "com" puts this status field after every module field, at 2131756647,
     * 285 above the previous value. It is distinct from stockTake_status (2131756155) and
     * stockTake_segment_status (2131756138).
     */
    public static final int con_obtevia_xilnex_module_stockTake_stockTakeStatus = 2131756647;
    /**
     * copy (2131756648) and copy_toast_msg (2131756649) are adjacent. preference_copied, at
     * 2131757025, is a separate constant. After copy_toast_msg the next value skips to 2131756653.
     */
    public static final int copy = 2131756648;
    public static final int copy_toast_msg = 2131756649;
    public static final int error_icon_content_description = 2131756653;
    /**
     * The event log dialog entries (empty message 2131756654, title 2131756655) are separate from
     * the wd_eventLogView_ pair at 2131757401 and 2131757402. The two pairs also order title and
     * empty-text differently.
     */
    public static final int event_log_dialog_empty_message = 2131756654;
    public static final int event_log_dialog_title = 2131756655;
    public static final int expand_button_title = 2131756656;
    public static final int exposed_dropdown_menu_content_description = 2131756657;
    public static final int fab_transformation_scrim_behavior = 2131756658;
    public static final int fab_transformation_sheet_behavior = 2131756659;
    public static final int fallback_menu_item_copy_link = 2131756660;
    public static final int fallback_menu_item_open_in_browser = 2131756661;
    public static final int fallback_menu_item_share_link = 2131756662;
    /**
     * The general_ family fills 2131756665 to 2131756728 one by one, from general_abandon to
     * general_yes. Eight members fall outside that range even though they sit among the others by
     * name: login, logout, placeholder_notSet, required, signIn, signOut, start and stop.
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
     * general_login and general_logout (2131756869, 2131756870) sort between general_loading and
     * general_more. Their values are 172 and 173 above loading's 2131756697, so the general_
     * numbers are not ascending in declaration order.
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
     * placeholder_notSet (2131756871) is separate from not_set (2131757017). A check for the "not
     * set" label must compare against whichever of the two constants the caller actually used.
     */
    public static final int general_placeholder_notSet = 2131756871;
    public static final int general_pleaseWait = 2131756705;
    public static final int general_proceed = 2131756706;
    public static final int general_remove = 2131756707;
    /**
     * general_required (2131756886) and the later signIn (2131756887), signOut (2131756888) and
     * start (2131756889) form their own consecutive run, apart from the main general_ range.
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
    /**
     * general_stop is 2131756892, three above general_start at 2131756889. The two are declared
     * next to each other, but their values are not adjacent.
     */
    public static final int general_stop = 2131756892;
    public static final int general_submit = 2131756722;
    public static final int general_success = 2131756723;
    public static final int general_to = 2131756724;
    public static final int general_underDevelopment = 2131756725;
    public static final int general_undo = 2131756726;
    public static final int general_update = 2131756727;
    public static final int general_yes = 2131756728;
    /**
     * hide_bottom_view_on_scroll_behavior takes 2131756918. Then icon_content_description
     * (2131756949), item_view_role_description (2131756952) and log_default_message (2131756953)
     * follow with irregular steps of 31, 3 and 1.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131756918;
    public static final int icon_content_description = 2131756949;
    public static final int item_view_role_description = 2131756952;
    public static final int log_default_message = 2131756953;
    /**
     * The material_ entries run from 2131756954 to 2131756966 in character order. Because of that
     * order the slider range end (2131756960) is below its start (2131756961), and am (2131756962)
     * and pm (2131756965) are not adjacent.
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
     * The four matrixGroupItem_selection_dialog_ entries take 2131756967 to 2131756970. The mtrl_
     * family then starts 12 higher at 2131756982.
     */
    public static final int matrixGroupItem_selection_dialog_editText_emptyHintInfo = 2131756967;
    public static final int matrixGroupItem_selection_dialog_matrix_module = 2131756968;
    public static final int matrixGroupItem_selection_dialog_matrix_x = 2131756969;
    public static final int matrixGroupItem_selection_dialog_matrix_y = 2131756970;
    /**
     * The mtrl_ family runs without a gap from 2131756982 to mtrl_picker_toggle_to_year_selection
     * at 2131757016. Its cancel, confirm and save entries (2131756989, 2131756990, 2131757006) are
     * separate from the general_ buttons of the same words.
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
     * not_set is 2131757017. It is followed by the password toggle entry at 2131757019 and the
     * four path_password_ entries at 2131757020 to 2131757023, all in character order.
     */
    public static final int not_set = 2131757017;
    public static final int password_toggle_content_description = 2131757019;
    public static final int path_password_eye = 2131757020;
    public static final int path_password_eye_mask_strike_through = 2131757021;
    public static final int path_password_eye_mask_visible = 2131757022;
    public static final int path_password_strike_through = 2131757023;
    public static final int preference_copied = 2131757025;
    /**
     * The product entries do not run straight through. productInfoErrorMessage_retry_button is
     * 2131757069, productSearch_hint is 2131757070 and productSearch_notFound is 2131757071, but
     * productSearch_stockType skips to 2131757073.
     */
    public static final int productInfoErrorMessage_retry_button = 2131757069;
    public static final int productSearch_hint = 2131757070;
    public static final int productSearch_notFound = 2131757071;
    public static final int productSearch_stockType = 2131757073;
    /**
     * search_itemStockTypeInfo_empty is 2131757112. The search_missing_serialNo_dialog_ entries
     * follow at 2131757113 to 2131757118, and the run continues through search_tooManyResults at
     * 2131757124.
     */
    public static final int search_itemStockTypeInfo_empty = 2131757112;
    /**
     * search_menu_title sorts second by name but takes 2131757125, one above
     * search_tooManyResults. It is the single out-of-order value in the search_ family, and the
     * fields declared after it count up from 2131757113.
     */
    public static final int search_menu_title = 2131757125;
    public static final int search_missing_serialNo_dialog_serialNo = 2131757113;
    public static final int search_missing_serialNo_dialog_serialNo_hint = 2131757114;
    public static final int search_missing_serialNo_dialog_title = 2131757115;
    public static final int search_missing_serialNo_dialog_warning_emptySerialNo = 2131757116;
    public static final int search_missing_serialNo_dialog_warning_msg = 2131757117;
    public static final int search_missing_serialNo_dialog_warning_serialNoNotFound = 2131757118;
    /**
     * search_noResult (2131757119) and its _withQuery form (2131757120) are separate from
     * general_search_resultNotFound (2131756716) and its _withQuery form (2131756717).
     * search_tooManyResults (2131757124) is likewise separate from general_search_tooManyResults
     * (2131756718).
     */
    public static final int search_noResult = 2131757119;
    public static final int search_noResult_withQuery = 2131757120;
    public static final int search_notSupportItemType_selected = 2131757121;
    public static final int search_queryHint = 2131757122;
    public static final int search_queryTooShort = 2131757123;
    public static final int search_tooManyResults = 2131757124;
    /**
     * The three stock take segment-scan settings step by three: 2131757127, 2131757130 and
     * 2131757133. status_bar_notification_info_overflow follows eight higher, at 2131757141.
     */
    public static final int setting_stockTake_segmentScan_localCellValidation = 2131757127;
    public static final int setting_stockTake_segmentScan_preserveShelfNo = 2131757130;
    public static final int setting_stockTake_segmentScan_useCell = 2131757133;
    public static final int status_bar_notification_info_overflow = 2131757141;
    /**
     * The two stock selection labels (2131757266, 2131757267) and
     * summary_collapsed_preference_list (2131757268) sit directly before the sync_description_
     * run, which starts at 2131757269.
     */
    public static final int stock_badStockSelected = 2131757266;
    public static final int stock_goodStockSelected = 2131757267;
    public static final int summary_collapsed_preference_list = 2131757268;
    /**
     * Fifteen of the sync_description_ entries fill 2131757269 to 2131757283 alphabetically.
     * sync_description_cell sorts among them by name but is 2131757308, 25 above uniqueItem, so
     * code listing sync steps by value would place the cell step last.
     */
    public static final int sync_description_alternateUniqueItem = 2131757269;
    public static final int sync_description_barcodeLookup = 2131757270;
    public static final int sync_description_batchItem = 2131757271;
    public static final int sync_description_buildingItemGraph = 2131757272;
    public static final int sync_description_cell = 2131757308;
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
     * userSession_info_empty is 2131757375. The two v7_preference_ entries follow at 2131757376
     * (off) and 2131757377 (on), so off < on only because of alphabetical numbering.
     */
    public static final int userSession_info_empty = 2131757375;
    public static final int v7_preference_off = 2131757376;
    public static final int v7_preference_on = 2131757377;
    /**
     * The numbers in these error names are not in their values. The 400-series starts at
     * 2131757386 (400 default), 2131757387 (400 parse) and 2131757388 (401). Choosing a message
     * from a numeric status therefore needs an explicit mapping; for example, 404 maps to either
     * 2131757390 or 2131757391, depending on which 404 case applies.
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
     * The wd_eventLogView_ pair (dialog title 2131757401, no history 2131757402) follows the last
     * error entry (2131757400) without a gap.
     */
    public static final int wd_eventLogView_dialogTitle = 2131757401;
    public static final int wd_eventLogView_noHistory = 2131757402;
    /**
     * The last four constants take 2131757403 to 2131757406. The table's largest value is
     * 2131757406, which is the upper bound used in the range figures given at the top.
     */
    public static final int zxing_app_name = 2131757403;
    public static final int zxing_button_ok = 2131757404;
    public static final int zxing_msg_camera_framework_bug = 2131757405;
    public static final int zxing_msg_default_status = 2131757406;

}
