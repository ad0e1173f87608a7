/*
 * Gives integer ids to named text entries and holds nothing else: every member is a static final
 * int, with no methods, lookups or mutable state. The values run from 2131755008 up to 2131757406
 * in separate runs, one for each name prefix. The declarations are sorted by name with case
 * ignored, so in some places the declaration order and the value order disagree. Each field is a
 * compile-time constant, so any class that reads one stores its own copy of the number. Changing a
 * value here therefore takes effect in a caller only after that caller is recompiled.
 */
package app.res2;

/**
 * Being final, the class cannot be subclassed to add entries. A caller gets at an id only by
 * naming one of these fields. The number itself tells nothing about the wording, language or
 * arguments of the text.
 */
public final class StringRes {

	/**
	 * Opens a block of 27 entries that all share one prefix. Their values run without a gap from
	 * 2131755009 to 2131755035, and their name order matches their value order. Keep that pairing
	 * if an entry is ever inserted into the block.
	 */
	public static final int abc_action_bar_home_description = 2131755009;

	public static final int abc_action_bar_up_description = 2131755010;

	public static final int abc_action_menu_overflow_description = 2131755011;

	public static final int abc_action_mode_done = 2131755012;

	public static final int abc_activity_chooser_view_see_all = 2131755013;

	public static final int abc_activitychooserview_choose_application = 2131755014;

	/**
	 * The off and on entries sit next to each other as 2131755015 and 2131755016. They are
	 * separate from v7_preference_off and v7_preference_on further down (2131757376 and
	 * 2131757377), so changing one pair leaves the other alone.
	 */
	public static final int abc_capital_off = 2131755015;

	public static final int abc_capital_on = 2131755016;

	/**
	 * Nine shortcut label entries follow, one after another, from 2131755017 to 2131755025. Then
	 * abc_prepend_shortcut_label takes 2131755026. Each modifier name has its own id, so the ids
	 * carry no grouping and none of them can be built from another.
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

	/**
	 * abc_search_hint (2131755027) is one of several search hint ids here. Others are
	 * search_queryHint (2131757122), productSearch_hint (2131757070) and the module searchHint
	 * entries. Each is a distinct number, so picking one is a deliberate choice of text.
	 */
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
	 * The two storage title ids are 2131755036 and 2131755037. The next entry,
	 * activity_stockOutletBalance_title, jumps to 2131755047. Values are not contiguous, so code
	 * must not step from one id to the next by adding one.
	 */
	public static final int activity_storage_storageSearchByCell_title = 2131755036;

	public static final int activity_storage_storageSearchByItem_title = 2131755037;

	public static final int activity_stockOutletBalance_title = 2131755047;

	/**
	 * app_name is 2131755060, and 2131755048 through 2131755059 belong to no entry in this class.
	 * appbar_scrolling_view_behavior then takes 2131755061.
	 */
	public static final int app_name = 2131755060;

	public static final int appbar_scrolling_view_behavior = 2131755061;

	public static final int bottom_sheet_behavior = 2131755068;

	/**
	 * The cardView entries fill 2131755069 to 2131755142. Inside that span each card's labels come
	 * before its title. For example, the commission labels take 2131755070 to 2131755081 and
	 * cardView_commission_title takes 2131755082.
	 */
	public static final int cardView_barcode_title = 2131755069;

	/**
	 * The commission ids come in pairs, an amount label followed by its Rate label. For example,
	 * commission1 is 2131755070 and commission1Rate is 2131755071. Swapping the two names in a
	 * caller would show each field's label on the other field.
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
	 * The driver and installer entries keep the same label then Rate pairing: 2131755078 and
	 * 2131755079, then 2131755080 and 2131755081. They close the commission labels before the
	 * title id.
	 */
	public static final int cardView_commission_label_driverCommission1 = 2131755078;

	public static final int cardView_commission_label_driverCommission1Rate = 2131755079;

	public static final int cardView_commission_label_installerCommission1 = 2131755080;

	public static final int cardView_commission_label_installerCommission1Rate = 2131755081;

	public static final int cardView_commission_title = 2131755082;

	/**
	 * The custom field labels are numbered by text order, not by their field number. customField1
	 * through customField15 take 2131755083 onward in the order 1, 10, 11, 12, 13, 14, 15, 2, 3
	 * and so on. So customFieldN is not 2131755082 plus N.
	 */
	public static final int cardView_customField_label_customField1 = 2131755083;

	public static final int cardView_customField_label_customField10 = 2131755084;

	public static final int cardView_customField_label_customField11 = 2131755085;

	public static final int cardView_customField_label_customField12 = 2131755086;

	public static final int cardView_customField_label_customField13 = 2131755087;

	public static final int cardView_customField_label_customField14 = 2131755088;

	public static final int cardView_customField_label_customField15 = 2131755089;

	/**
	 * Worked case: customField2 is 2131755090, not 2131755084. The value 2131755084 belongs to
	 * customField10. Any code that maps a field number to its label must use an explicit table
	 * that names each constant.
	 */
	public static final int cardView_customField_label_customField2 = 2131755090;

	public static final int cardView_customField_label_customField3 = 2131755091;

	public static final int cardView_customField_label_customField4 = 2131755092;

	public static final int cardView_customField_label_customField5 = 2131755093;

	public static final int cardView_customField_label_customField6 = 2131755094;

	public static final int cardView_customField_label_customField7 = 2131755095;

	public static final int cardView_customField_label_customField8 = 2131755096;

	public static final int cardView_customField_label_customField9 = 2131755097;

	/**
	 * The custom field title is 2131755098, one above customField9 (2131755097), which is the last
	 * label in text order.
	 */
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
	 * tariffCode (2131755140) and tariffDescription (2131755141) are declared among the general
	 * labels. Their values, though, come after cardView_stock_title (2131755139), not next to
	 * cardView_general_label_size (2131755114). So the general card's ids are not one unbroken
	 * span.
	 */
	public static final int cardView_general_label_tariffCode = 2131755140;

	public static final int cardView_general_label_tariffDescription = 2131755141;

	/**
	 * cardView_general_label_type picks up the general run at 2131755115, directly after size's
	 * 2131755114. The tariff entries declared between them break the declaration order but not
	 * this value run.
	 */
	public static final int cardView_general_label_type = 2131755115;

	public static final int cardView_general_label_unitOfMeasurement = 2131755116;

	/**
	 * uomFactor is 2131755142, the highest cardView value. It is separate from unitOfMeasurement
	 * (2131755116) even though both are declared in the general group.
	 */
	public static final int cardView_general_label_uomFactor = 2131755142;

	public static final int cardView_general_label_vendor = 2131755117;

	public static final int cardView_general_label_weight = 2131755118;

	public static final int cardView_general_label_width = 2131755119;

	public static final int cardView_general_title = 2131755120;

	/**
	 * This spelling differs from the cardView_general_ prefix, yet its value 2131755121 comes
	 * right after cardView_general_title (2131755120). A search by the general prefix will miss
	 * it. Refer to it by this exact name.
	 */
	public static final int cardView_gereral_label_department = 2131755121;

	/**
	 * The pricing labels run from 2131755122 to 2131755129 and the pricing title follows at
	 * 2131755130. Adding a price label here means a new value outside this run.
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
	 * The purchase info entries use 2131755131 to 2131755136 for labels and 2131755137 for the
	 * title. The date-from and date-to entries are two distinct ids and cannot stand in for each
	 * other.
	 */
	public static final int cardView_purchaseInfo_label_dayBeforeExpiry = 2131755131;

	public static final int cardView_purchaseInfo_label_expiryCalculation = 2131755132;

	public static final int cardView_purchaseInfo_label_shelfLifeInDays = 2131755133;

	public static final int cardView_purchaseInfo_label_unavailableDateFrom = 2131755134;

	public static final int cardView_purchaseInfo_label_unavailableDateTo = 2131755135;

	public static final int cardView_purchaseInfo_label_unavailableRemark = 2131755136;

	public static final int cardView_purchaseInfo_title = 2131755137;

	/**
	 * The scan code label is 2131755138 and the stock title is 2131755139. These sit between the
	 * purchase info run and the tariff and uomFactor values.
	 */
	public static final int cardView_scanCode_label_scanCode = 2131755138;

	public static final int cardView_stock_title = 2131755139;

	/**
	 * The three character counter ids follow one another, from 2131755143 to 2131755145. The
	 * overflowed variant is its own entry and is not derived from the plain description id.
	 */
	public static final int character_counter_content_description = 2131755143;

	public static final int character_counter_overflowed_content_description = 2131755144;

	public static final int character_counter_pattern = 2131755145;

	public static final int chip_text = 2131755146;

	public static final int clear_text_end_icon_content_description = 2131755147;

	/**
	 * This prefix is spelled differently from the com_obtevia_xilnex_* entries below, and the
	 * value 2131755158 sits outside their run. Refer to it by this exact name.
	 */
	public static final int com_obtevia_xilenx_module_stock_search_queryHint = 2131755158;

	/**
	 * Separate from com_obtevia_xilnex_module_stock_qtyExceedLimit, which holds 2131756187. The
	 * two names are alike but point at different strings. Swapping them shows the wrong message
	 * without any compile error.
	 */
	public static final int com_obtevia_xilnex_item_qtyExceedLimit = 2131755162;

	/**
	 * This is declared after the item-level qtyExceedLimit entry (2131755162), but its value,
	 * 2131755161, is one lower. Declaration order is not value order here.
	 */
	public static final int com_obtevia_xilnex_core_sync_initializing = 2131755161;

	/**
	 * The approval module entries fill 2131755163 to 2131755200 without a gap, 38 values in all,
	 * in the same order as their names. Adding an approval entry would need a value outside this
	 * span.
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

	/**
	 * The approval approve and reject ids are 2131755172 and 2131755187. The stockRequest module
	 * has its own approve entry at 2131755778. The approval module's approve and reject constants
	 * are distinct compile-time constants, so they can serve as separate case labels in a switch.
	 */
	public static final int com_obtevia_xilnex_module_approval_approve = 2131755172;

	/**
	 * Distinct from general_cancel (2131756671) and com_obtevia_xilnex_module_stockRequest_cancel
	 * (2131755780). Each module has its own copy of common words, so a text change in one module's
	 * entry leaves the others unchanged.
	 */
	public static final int com_obtevia_xilnex_module_approval_cancel = 2131755173;

	public static final int com_obtevia_xilnex_module_approval_dismiss = 2131755174;

	public static final int com_obtevia_xilnex_module_approval_documentId = 2131755175;

	public static final int com_obtevia_xilnex_module_approval_documentType = 2131755176;

	public static final int com_obtevia_xilnex_module_approval_field = 2131755177;

	public static final int com_obtevia_xilnex_module_approval_fieldValue = 2131755178;

	public static final int com_obtevia_xilnex_module_approval_filterDocId = 2131755179;

	public static final int com_obtevia_xilnex_module_approval_filterId = 2131755180;

	/**
	 * The three filter_data ids (2131755181 to 2131755183) match three that the stockRequest
	 * module declares for itself (2131755803 to 2131755805). Each module's set changes
	 * independently.
	 */
	public static final int com_obtevia_xilnex_module_approval_filter_data_dateRange = 2131755181;

	public static final int com_obtevia_xilnex_module_approval_filter_data_dateSpecific = 2131755182;

	public static final int com_obtevia_xilnex_module_approval_filter_data_showAll = 2131755183;

	/**
	 * The hint and the two approval warning entries near the end of the run are separate ids. A
	 * caller must choose the hint or the matching warning explicitly, since no id leads to
	 * another.
	 */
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

	/**
	 * This approval search_noResult (2131755195) is a different value from the top-level
	 * search_noResult (2131757119) and from general_search_resultNotFound (2131756716).
	 */
	public static final int com_obtevia_xilnex_module_approval_search_noResult = 2131755195;

	public static final int com_obtevia_xilnex_module_approval_selectAnPermissibleGroupToApproveThisDocument = 2131755196;

	public static final int com_obtevia_xilnex_module_approval_status = 2131755197;

	public static final int com_obtevia_xilnex_module_approval_userGroup = 2131755198;

	public static final int com_obtevia_xilnex_module_approval_warning_pleaseKeyInAValidID = 2131755199;

	public static final int com_obtevia_xilnex_module_approval_warning_pleaseKeyInTheSearchTarget = 2131755200;

	/**
	 * The cell search hint takes 2131755268. That leaves 2131755201 through 2131755267 with no
	 * entry in this class, between the approval run and the item module run.
	 */
	public static final int com_obtevia_xilnex_module_cell_searchHint = 2131755268;

	/**
	 * The item module entries fill 2131755269 to 2131755325 in name order. For example,
	 * altSerialNo is 2131755269 and alternateLookup is 2131755270.
	 */
	public static final int com_obtevia_xilnex_module_item_altSerialNo = 2131755269;

	public static final int com_obtevia_xilnex_module_item_alternateLookup = 2131755270;

	public static final int com_obtevia_xilnex_module_item_alternateSerialNumber = 2131755271;

	public static final int com_obtevia_xilnex_module_item_batchExpiry = 2131755272;

	public static final int com_obtevia_xilnex_module_item_batchExpiryDate = 2131755273;

	public static final int com_obtevia_xilnex_module_item_batchExpiryRequired = 2131755274;

	public static final int com_obtevia_xilnex_module_item_batchItemLookup = 2131755275;

	/**
	 * batchNo (2131755276) and batchNumber (2131755277) are two distinct ids. So are serialNo
	 * (2131755306) and serialNumber (2131755307). The short and long forms cannot be swapped
	 * without changing the text a caller shows.
	 */
	public static final int com_obtevia_xilnex_module_item_batchNo = 2131755276;

	public static final int com_obtevia_xilnex_module_item_batchNumber = 2131755277;

	public static final int com_obtevia_xilnex_module_item_batchNumberRequired = 2131755278;

	public static final int com_obtevia_xilnex_module_item_cost = 2131755279;

	public static final int com_obtevia_xilnex_module_item_currentOnHand = 2131755280;

	public static final int com_obtevia_xilnex_module_item_discount = 2131755281;

	public static final int com_obtevia_xilnex_module_item_discountAmount = 2131755282;

	public static final int com_obtevia_xilnex_module_item_editStorage = 2131755283;

	public static final int com_obtevia_xilnex_module_item_editText_empty_hint_info = 2131755284;

	/**
	 * The item module's own cancel (2131755285) and confirm (2131755286) differ from
	 * general_cancel (2131756671) and general_confirm (2131756678). Editing the general text does
	 * not reach this module.
	 */
	public static final int com_obtevia_xilnex_module_item_general_cancel = 2131755285;

	public static final int com_obtevia_xilnex_module_item_general_confirm = 2131755286;

	public static final int com_obtevia_xilnex_module_item_itemCode = 2131755287;

	public static final int com_obtevia_xilnex_module_item_itemDetail = 2131755288;

	public static final int com_obtevia_xilnex_module_item_itemName = 2131755289;

	public static final int com_obtevia_xilnex_module_item_matrixBarcode = 2131755290;

	public static final int com_obtevia_xilnex_module_item_matrixFilter = 2131755291;

	public static final int com_obtevia_xilnex_module_item_matrixModule = 2131755292;

	/**
	 * The item module's matrixX and matrixY (2131755293 and 2131755294) are separate from the
	 * stockRequest copies (2131755824 and 2131755825). They are also separate from the
	 * matrixGroupItem_selection_dialog_matrix_x and matrix_y ids (2131756969 and 2131756970).
	 */
	public static final int com_obtevia_xilnex_module_item_matrixX = 2131755293;

	public static final int com_obtevia_xilnex_module_item_matrixY = 2131755294;

	public static final int com_obtevia_xilnex_module_item_multipleBarcodeItemConflict = 2131755295;

	public static final int com_obtevia_xilnex_module_item_noItemsFound = 2131755296;

	public static final int com_obtevia_xilnex_module_item_print = 2131755297;

	/**
	 * The three print entries that follow print itself, cost, stock balance and zero-quantity
	 * items, each have their own id, from 2131755298 to 2131755300. The stockRequest module has a
	 * separate printCost at 2131755840.
	 */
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
	 * The eleven stockType entries take 2131755310 to 2131755320 in name order, so the value order
	 * is not tied to any stock type codes. Map a stock type to its label through an explicit
	 * lookup, not by offset from the bundle entry.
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

	/**
	 * The four storage entries run from 2131755321 to 2131755324. The required, not-found and
	 * not-set cases are distinct ids, so a caller shows one message per case.
	 */
	public static final int com_obtevia_xilnex_module_item_storageName = 2131755321;

	public static final int com_obtevia_xilnex_module_item_storageNameRequired = 2131755322;

	public static final int com_obtevia_xilnex_module_item_storageNotFound = 2131755323;

	public static final int com_obtevia_xilnex_module_item_storageNotSet = 2131755324;

	/**
	 * The uom entry, 2131755325, ends the item module run. The next declared value, the stock
	 * module's OH, jumps to 2131756177.
	 */
	public static final int com_obtevia_xilnex_module_item_uom = 2131755325;

	/**
	 * The stock module entries fill 2131756177 to 2131756191. They are declared before the
	 * stockRequest entries but carry higher values, because the names sort with case ignored while
	 * the values follow another order.
	 */
	public static final int com_obtevia_xilnex_module_stock_OH = 2131756177;

	public static final int com_obtevia_xilnex_module_stock_cellName = 2131756178;

	public static final int com_obtevia_xilnex_module_stock_editCell = 2131756179;

	public static final int com_obtevia_xilnex_module_stock_editShelf = 2131756180;

	public static final int com_obtevia_xilnex_module_stock_filter_ItemCategory = 2131756181;

	public static final int com_obtevia_xilnex_module_stock_filter_noValueSelected = 2131756182;

	public static final int com_obtevia_xilnex_module_stock_filter_stockType = 2131756183;

	public static final int com_obtevia_xilnex_module_stock_general_add = 2131756184;

	/**
	 * maxAllowValue, qtyExceedLimit and unableToAddItem_itemQtyExceedLimit are three separate ids
	 * (2131756185, 2131756187, 2131756191). They are also separate from the item-level
	 * qtyExceedLimit described above, so picking the message for a limit case is the caller's job.
	 */
	public static final int com_obtevia_xilnex_module_stock_maxAllowValue = 2131756185;

	public static final int com_obtevia_xilnex_module_stock_notMatchItemPackQtyMultiplier_msg = 2131756186;

	public static final int com_obtevia_xilnex_module_stock_qtyExceedLimit = 2131756187;

	public static final int com_obtevia_xilnex_module_stock_shelfName = 2131756188;

	/**
	 * Both the stock module and the item module declare sortItemCode and sortItemName, at
	 * 2131756189/2131756190 and 2131755308/2131755309. Each module therefore has its own sort
	 * labels.
	 */
	public static final int com_obtevia_xilnex_module_stock_sortItemCode = 2131756189;

	public static final int com_obtevia_xilnex_module_stock_sortItemName = 2131756190;

	public static final int com_obtevia_xilnex_module_stock_unableToAddItem_itemQtyExceedLimit = 2131756191;

	/**
	 * The stockRequest module entries run from 2131755769 to 2131755932, in the same order as
	 * their names. This is the largest single block in the class.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_action_create = 2131755769;

	public static final int com_obtevia_xilnex_module_stockRequest_activity_barcodeScanner_title = 2131755770;

	public static final int com_obtevia_xilnex_module_stockRequest_activity_printPreview_title = 2131755771;

	public static final int com_obtevia_xilnex_module_stockRequest_activity_stockRequestHistory_title = 2131755772;

	public static final int com_obtevia_xilnex_module_stockRequest_activity_stockRequest_title = 2131755773;

	public static final int com_obtevia_xilnex_module_stockRequest_addToList = 2131755774;

	public static final int com_obtevia_xilnex_module_stockRequest_all = 2131755775;

	public static final int com_obtevia_xilnex_module_stockRequest_alternateLookup = 2131755776;

	public static final int com_obtevia_xilnex_module_stockRequest_approvalStatus = 2131755777;

	public static final int com_obtevia_xilnex_module_stockRequest_approve = 2131755778;

	public static final int com_obtevia_xilnex_module_stockRequest_back = 2131755779;

	/**
	 * This stockRequest cancel (2131755780) is one of several cancel ids. The others include
	 * general_cancel, the approval and item module copies and mtrl_picker_cancel (2131756989).
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_cancel = 2131755780;

	public static final int com_obtevia_xilnex_module_stockRequest_cancelBy = 2131755781;

	public static final int com_obtevia_xilnex_module_stockRequest_cancelDate = 2131755782;

	public static final int com_obtevia_xilnex_module_stockRequest_cancelRemark = 2131755783;

	public static final int com_obtevia_xilnex_module_stockRequest_cancelStockRequest = 2131755784;

	public static final int com_obtevia_xilnex_module_stockRequest_confirm = 2131755785;

	public static final int com_obtevia_xilnex_module_stockRequest_confirmStockRequest = 2131755786;

	public static final int com_obtevia_xilnex_module_stockRequest_confirmation = 2131755787;

	public static final int com_obtevia_xilnex_module_stockRequest_cost = 2131755788;

	public static final int com_obtevia_xilnex_module_stockRequest_createStockRequest = 2131755789;

	public static final int com_obtevia_xilnex_module_stockRequest_createStockRequest_msg = 2131755790;

	public static final int com_obtevia_xilnex_module_stockRequest_currentOnHand = 2131755791;

	public static final int com_obtevia_xilnex_module_stockRequest_custom = 2131755792;

	/**
	 * The pending default has its own value, 2131755793, separate from the four status entries
	 * further down (2131755871 to 2131755874). A caller that wants the pending text must name this
	 * entry.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_defaultValue_pending = 2131755793;

	public static final int com_obtevia_xilnex_module_stockRequest_delete = 2131755794;

	public static final int com_obtevia_xilnex_module_stockRequest_edit = 2131755795;

	public static final int com_obtevia_xilnex_module_stockRequest_editRequestItem = 2131755796;

	/**
	 * The _underline entries (2131755797 and 2131755877) each have their own ids next to the plain
	 * edit and stockRequestDetail entries. The plain and underlined texts can differ
	 * independently.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_edit_underline = 2131755797;

	public static final int com_obtevia_xilnex_module_stockRequest_editor_totalCost = 2131755798;

	public static final int com_obtevia_xilnex_module_stockRequest_emptyOutletList = 2131755799;

	public static final int com_obtevia_xilnex_module_stockRequest_enableQtyEditor = 2131755800;

	public static final int com_obtevia_xilnex_module_stockRequest_eta = 2131755801;

	public static final int com_obtevia_xilnex_module_stockRequest_filterStockRequestId = 2131755802;

	/**
	 * These three filter ids repeat the approval module's set under the stockRequest prefix, with
	 * values 2131755803 to 2131755805.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_filter_data_dateRange = 2131755803;

	public static final int com_obtevia_xilnex_module_stockRequest_filter_data_dateSpecific = 2131755804;

	public static final int com_obtevia_xilnex_module_stockRequest_filter_data_showAll = 2131755805;

	public static final int com_obtevia_xilnex_module_stockRequest_fromThisOutlet = 2131755806;

	public static final int com_obtevia_xilnex_module_stockRequest_issueBy = 2131755807;

	public static final int com_obtevia_xilnex_module_stockRequest_issueDate = 2131755808;

	public static final int com_obtevia_xilnex_module_stockRequest_item = 2131755809;

	public static final int com_obtevia_xilnex_module_stockRequest_itemAdded = 2131755810;

	public static final int com_obtevia_xilnex_module_stockRequest_itemCode = 2131755811;

	public static final int com_obtevia_xilnex_module_stockRequest_itemDetail = 2131755812;

	public static final int com_obtevia_xilnex_module_stockRequest_itemName = 2131755813;

	/**
	 * The seven period entries take 2131755814 to 2131755820 in name order, not in order of
	 * length. lastFourteenDays comes first at 2131755814 and lastTwoMonths comes last at
	 * 2131755820, so the values give no sort by period.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_lastFourteenDays = 2131755814;

	public static final int com_obtevia_xilnex_module_stockRequest_lastOneYear = 2131755815;

	public static final int com_obtevia_xilnex_module_stockRequest_lastSevenDays = 2131755816;

	public static final int com_obtevia_xilnex_module_stockRequest_lastSixMonths = 2131755817;

	public static final int com_obtevia_xilnex_module_stockRequest_lastThirtyDays = 2131755818;

	public static final int com_obtevia_xilnex_module_stockRequest_lastThreeMonths = 2131755819;

	public static final int com_obtevia_xilnex_module_stockRequest_lastTwoMonths = 2131755820;

	public static final int com_obtevia_xilnex_module_stockRequest_leave = 2131755821;

	public static final int com_obtevia_xilnex_module_stockRequest_loadingOutletList = 2131755822;

	public static final int com_obtevia_xilnex_module_stockRequest_matrixBarcode = 2131755823;

	public static final int com_obtevia_xilnex_module_stockRequest_matrixX = 2131755824;

	public static final int com_obtevia_xilnex_module_stockRequest_matrixY = 2131755825;

	/**
	 * The five menuCategory ids (2131755826 to 2131755830) are plain constants and hold no nesting
	 * or order of their own.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_menuCategory_actions = 2131755826;

	public static final int com_obtevia_xilnex_module_stockRequest_menuCategory_generalInfo = 2131755827;

	public static final int com_obtevia_xilnex_module_stockRequest_menuCategory_list = 2131755828;

	public static final int com_obtevia_xilnex_module_stockRequest_menuCategory_stockRequest = 2131755829;

	public static final int com_obtevia_xilnex_module_stockRequest_menuCategory_stockRequestInfo = 2131755830;

	public static final int com_obtevia_xilnex_module_stockRequest_na = 2131755831;

	public static final int com_obtevia_xilnex_module_stockRequest_newStockRequest = 2131755832;

	/**
	 * The three noPermission entries are 2131755833 to 2131755835. The seven noPermission warnings
	 * further down are other values, from 2131755918 to 2131755922.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_noPermission = 2131755833;

	public static final int com_obtevia_xilnex_module_stockRequest_noPermission_cancelBackdateRecord = 2131755834;

	public static final int com_obtevia_xilnex_module_stockRequest_noPermission_inStatus = 2131755835;

	public static final int com_obtevia_xilnex_module_stockRequest_pleaseStateYourCancelRemark = 2131755836;

	public static final int com_obtevia_xilnex_module_stockRequest_preview = 2131755837;

	public static final int com_obtevia_xilnex_module_stockRequest_price = 2131755838;

	public static final int com_obtevia_xilnex_module_stockRequest_print = 2131755839;

	public static final int com_obtevia_xilnex_module_stockRequest_printCost = 2131755840;

	public static final int com_obtevia_xilnex_module_stockRequest_printDateTime = 2131755841;

	public static final int com_obtevia_xilnex_module_stockRequest_printPreview = 2131755842;

	public static final int com_obtevia_xilnex_module_stockRequest_printStockRequest = 2131755843;

	public static final int com_obtevia_xilnex_module_stockRequest_proceed = 2131755844;

	public static final int com_obtevia_xilnex_module_stockRequest_qty = 2131755845;

	/**
	 * remark (2131755846) and remarks (2131755847) are different ids, one apart. Callers must keep
	 * to the singular or plural form they mean.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_remark = 2131755846;

	public static final int com_obtevia_xilnex_module_stockRequest_remarks = 2131755847;

	public static final int com_obtevia_xilnex_module_stockRequest_request = 2131755848;

	public static final int com_obtevia_xilnex_module_stockRequest_requestBy = 2131755849;

	public static final int com_obtevia_xilnex_module_stockRequest_requestDate = 2131755850;

	public static final int com_obtevia_xilnex_module_stockRequest_requestFrom = 2131755851;

	public static final int com_obtevia_xilnex_module_stockRequest_requestId = 2131755852;

	public static final int com_obtevia_xilnex_module_stockRequest_requestStatus = 2131755853;

	public static final int com_obtevia_xilnex_module_stockRequest_requestStockFrom = 2131755854;

	public static final int com_obtevia_xilnex_module_stockRequest_retry = 2131755855;

	public static final int com_obtevia_xilnex_module_stockRequest_salesPrice = 2131755856;

	public static final int com_obtevia_xilnex_module_stockRequest_save = 2131755857;

	public static final int com_obtevia_xilnex_module_stockRequest_saveStockRequest = 2131755858;

	public static final int com_obtevia_xilnex_module_stockRequest_scan = 2131755859;

	public static final int com_obtevia_xilnex_module_stockRequest_search_warning_noResultFound = 2131755860;

	public static final int com_obtevia_xilnex_module_stockRequest_selectDate = 2131755861;

	public static final int com_obtevia_xilnex_module_stockRequest_showingDateFrom_dateRange = 2131755862;

	public static final int com_obtevia_xilnex_module_stockRequest_showingDateFrom_dateSpecific = 2131755863;

	/**
	 * The six sort entries take 2131755864 to 2131755869: ascending and descending by item code,
	 * then by item name, then newToOld and oldToNew.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_sort_itemCodeAscending = 2131755864;

	public static final int com_obtevia_xilnex_module_stockRequest_sort_itemCodeDescending = 2131755865;

	public static final int com_obtevia_xilnex_module_stockRequest_sort_itemNameAscending = 2131755866;

	public static final int com_obtevia_xilnex_module_stockRequest_sort_itemNameDescending = 2131755867;

	public static final int com_obtevia_xilnex_module_stockRequest_sort_newToOld = 2131755868;

	public static final int com_obtevia_xilnex_module_stockRequest_sort_oldToNew = 2131755869;

	/**
	 * The status label (2131755870) is followed by the four status values, cancelled, confirmed,
	 * open and saved, at 2131755871 to 2131755874 in name order. The order says nothing about how
	 * a request moves through its states.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_status = 2131755870;

	public static final int com_obtevia_xilnex_module_stockRequest_status_cancelled = 2131755871;

	public static final int com_obtevia_xilnex_module_stockRequest_status_confirmed = 2131755872;

	public static final int com_obtevia_xilnex_module_stockRequest_status_open = 2131755873;

	public static final int com_obtevia_xilnex_module_stockRequest_status_saved = 2131755874;

	public static final int com_obtevia_xilnex_module_stockRequest_stockRequest = 2131755875;

	public static final int com_obtevia_xilnex_module_stockRequest_stockRequestDetail = 2131755876;

	public static final int com_obtevia_xilnex_module_stockRequest_stockRequestDetail_underline = 2131755877;

	public static final int com_obtevia_xilnex_module_stockRequest_stockRequestId = 2131755878;

	/**
	 * stockRequestId_withId (2131755879) is its own entry apart from stockRequestId (2131755878).
	 * The int alone does not show whether the text takes arguments.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_stockRequestId_withId = 2131755879;

	public static final int com_obtevia_xilnex_module_stockRequest_stockRequest_cancelledSuccess_message = 2131755880;

	public static final int com_obtevia_xilnex_module_stockRequest_stockRequest_confirmedSuccess_message = 2131755881;

	public static final int com_obtevia_xilnex_module_stockRequest_stockRequest_createAndSavedSuccess_message = 2131755882;

	public static final int com_obtevia_xilnex_module_stockRequest_stockTypeWithoutSpace = 2131755883;

	/**
	 * The colon gets its own id at 2131755884, apart from every label. Any text built from a label
	 * and this entry needs two lookups.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_symbol_colon = 2131755884;

	public static final int com_obtevia_xilnex_module_stockRequest_syncOutletFilterHint = 2131755885;

	public static final int com_obtevia_xilnex_module_stockRequest_syncOutletSelectCurrentOutlet_prompt = 2131755886;

	public static final int com_obtevia_xilnex_module_stockRequest_toOutlet = 2131755887;

	public static final int com_obtevia_xilnex_module_stockRequest_toThisOutlet = 2131755888;

	public static final int com_obtevia_xilnex_module_stockRequest_today = 2131755889;

	public static final int com_obtevia_xilnex_module_stockRequest_total = 2131755890;

	public static final int com_obtevia_xilnex_module_stockRequest_totalCost = 2131755891;

	public static final int com_obtevia_xilnex_module_stockRequest_totalItem = 2131755892;

	public static final int com_obtevia_xilnex_module_stockRequest_totalItemQty = 2131755893;

	public static final int com_obtevia_xilnex_module_stockRequest_totalQty = 2131755894;

	public static final int com_obtevia_xilnex_module_stockRequest_uom = 2131755895;

	public static final int com_obtevia_xilnex_module_stockRequest_update = 2131755896;

	public static final int com_obtevia_xilnex_module_stockRequest_viewPrintPreviewRequest_msg = 2131755897;

	/**
	 * The warning entries fill 2131755898 to 2131755932, the end of the stockRequest run. Several
	 * come in pairs with and without a _withItemNameCode suffix, each with its own value.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_warning_addItemToProceed = 2131755898;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_addItem_notSupportItemType_desc = 2131755899;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_addItem_toContinue = 2131755900;

	/**
	 * The _withItemNameCode variant (2131755901) and the plain notSupportItemType entry
	 * (2131755899) are separate ids. A caller that has an item name and code must pick this one
	 * explicitly.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_warning_addItem_withItemNameCode_notSupportStockType_desc = 2131755901;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_addStockRequestItem_notAllowAddItemWithSerialNo_desc = 2131755902;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_cancelStockRequest = 2131755903;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_cancelStockRequestWithEmptyObject = 2131755904;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_cancelThisStockRequest = 2131755905;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_cannotAddRecipeItem = 2131755906;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_cannotAddRecipeItem_withItemNameCode = 2131755907;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_confirmThisStockRequest = 2131755908;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_continuePreviousStockRequest = 2131755909;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_emptyEtaDateForStockRequest = 2131755910;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_emptyRequestFromOutlet = 2131755911;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_failToAddPackageItem = 2131755912;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_inputItemType_notSupportItemType_desc = 2131755913;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_inputStockType_withItemNameCode_notSupportStockType_desc = 2131755914;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_inputText_itemNotFound_desc = 2131755915;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_leavingPage = 2131755916;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_missingApprovalDocumentId = 2131755917;

	/**
	 * These noPermission warnings run from 2131755918 to 2131755922. Each one is a separate
	 * message, so a caller has to pick the one that fits the refused action.
	 */
	public static final int com_obtevia_xilnex_module_stockRequest_warning_noPermissionBackdateStockRequestETADate = 2131755918;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_noPermissionChangeIssueDateInStockRequest = 2131755919;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_noPermissionConfirmAStockRequest = 2131755920;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_noPermissionConfirmBackdateStockRequest = 2131755921;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_noPermissionUpdateStockRequestETADate = 2131755922;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_permissionCameraRequired = 2131755923;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_printStockRequest = 2131755924;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_notAllowPerformAction = 2131755925;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_rejectActionAddItem_requestStatus = 2131755926;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_saveStockRequestWithEmptyObject = 2131755927;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_saveThisStockRequest = 2131755928;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_startNewStockRequest = 2131755929;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_stockRequestInStatus = 2131755930;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_unknownItemType_notSupportItemType_desc = 2131755931;

	public static final int com_obtevia_xilnex_module_stockRequest_warning_unknownStockType_withItemNameCode_notSupportItemType_desc = 2131755932;

	/**
	 * copy is 2131756648. That leaves a gap after the stock module's last value, 2131756191, that
	 * no entry here fills.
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
	 * The three fallback menu item ids are 2131756660 to 2131756662, right after the two
	 * fab_transformation entries.
	 */
	public static final int fallback_menu_item_copy_link = 2131756660;

	public static final int fallback_menu_item_open_in_browser = 2131756661;

	public static final int fallback_menu_item_share_link = 2131756662;

	/**
	 * The general entries start at 2131756665 and run through general_yes at 2131756728. Eight
	 * later entries, login, logout, placeholder_notSet, required, signIn, signOut, start and stop,
	 * have values from 2131756869 to 2131756892 while sitting in name order among the rest.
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

	/**
	 * clientError (2131756676) and serverError (2131756720) are two ids. The caller decides which
	 * case applies, since the constants carry no error category.
	 */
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
	 * general_login is 2131756869 and general_logout is 2131756870, well above general_loading's
	 * 2131756697 even though they are declared next to each other.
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
	 * placeholder_notSet (2131756871) and the top-level not_set (2131757017) are two separate
	 * values. Changing one text leaves the other as it was.
	 */
	public static final int general_placeholder_notSet = 2131756871;

	public static final int general_pleaseWait = 2131756705;

	public static final int general_proceed = 2131756706;

	public static final int general_remove = 2131756707;

	/**
	 * general_required is 2131756886. It falls between placeholder_notSet (2131756871) and signIn
	 * (2131756887) in value but is declared among the early general run.
	 */
	public static final int general_required = 2131756886;

	public static final int general_retry = 2131756708;

	public static final int general_return = 2131756709;

	public static final int general_save = 2131756710;

	public static final int general_saved = 2131756711;

	public static final int general_search = 2131756712;

	/**
	 * Each search result message comes as a plain entry and a _withQuery entry on adjacent values.
	 * For example, itemNotFound is 2131756713 and itemNotFound_withQuery is 2131756714.
	 */
	public static final int general_search_itemNotFound = 2131756713;

	public static final int general_search_itemNotFound_withQuery = 2131756714;

	public static final int general_search_notFound = 2131756715;

	public static final int general_search_resultNotFound = 2131756716;

	public static final int general_search_resultNotFound_withQuery = 2131756717;

	public static final int general_search_tooManyResults = 2131756718;

	public static final int general_select = 2131756719;

	public static final int general_serverError = 2131756720;

	/**
	 * signIn and signOut (2131756887 and 2131756888) are distinct from login and logout
	 * (2131756869 and 2131756870). Two sets of entries exist for this wording.
	 */
	public static final int general_signIn = 2131756887;

	public static final int general_signOut = 2131756888;

	public static final int general_skip = 2131756721;

	public static final int general_start = 2131756889;

	/**
	 * general_stop is 2131756892 while general_start is 2131756889, so 2131756890 and 2131756891
	 * have no entry in this class.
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
	 * hide_bottom_view_on_scroll_behavior takes 2131756918, after the general run and below
	 * icon_content_description at 2131756949.
	 */
	public static final int hide_bottom_view_on_scroll_behavior = 2131756918;

	public static final int icon_content_description = 2131756949;

	public static final int item_view_role_description = 2131756952;

	public static final int log_default_message = 2131756953;

	/**
	 * The material entries run without a gap from 2131756954 to 2131756966, 13 values, in name
	 * order. The am and pm ids are 2131756962 and 2131756965, not next to each other.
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
	 * The four matrixGroupItem dialog ids continue straight on from the material run at 2131756967
	 * to 2131756970. They differ from the item module's matrix entries (2131755292 to 2131755294).
	 */
	public static final int matrixGroupItem_selection_dialog_editText_emptyHintInfo = 2131756967;

	public static final int matrixGroupItem_selection_dialog_matrix_module = 2131756968;

	public static final int matrixGroupItem_selection_dialog_matrix_x = 2131756969;

	public static final int matrixGroupItem_selection_dialog_matrix_y = 2131756970;

	/**
	 * The mtrl entries fill 2131756982 to 2131757016 without a gap, 35 values. mtrl_picker_cancel,
	 * confirm and save (2131756989, 2131756990, 2131757006) are distinct from the general cancel,
	 * confirm and save entries.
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
	 * not_set is 2131757017, right after the last mtrl value. The next entry,
	 * password_toggle_content_description, is 2131757019, so 2131757018 has no entry in this
	 * class.
	 */
	public static final int not_set = 2131757017;

	public static final int password_toggle_content_description = 2131757019;

	/**
	 * The four path_password entries take 2131757020 to 2131757023. preference_copied then takes
	 * 2131757025, so 2131757024 has no entry in this class.
	 */
	public static final int path_password_eye = 2131757020;

	public static final int path_password_eye_mask_strike_through = 2131757021;

	public static final int path_password_eye_mask_visible = 2131757022;

	public static final int path_password_strike_through = 2131757023;

	public static final int preference_copied = 2131757025;

	/**
	 * The product entries are 2131757069 to 2131757071, then productSearch_stockType at
	 * 2131757073. Nothing in this class holds 2131757072.
	 */
	public static final int productInfoErrorMessage_retry_button = 2131757069;

	public static final int productSearch_hint = 2131757070;

	public static final int productSearch_notFound = 2131757071;

	public static final int productSearch_stockType = 2131757073;

	/**
	 * search_itemStockTypeInfo_empty is 2131757112. search_menu_title, declared next, is
	 * 2131757125, the highest of the search entries, while the serialNo dialog entries below it
	 * take 2131757113 to 2131757118.
	 */
	public static final int search_itemStockTypeInfo_empty = 2131757112;

	public static final int search_menu_title = 2131757125;

	/**
	 * The six serialNo dialog ids are 2131757113 to 2131757118. The empty-input and not-found
	 * warnings are separate ids, so a caller can tell the two failures apart.
	 */
	public static final int search_missing_serialNo_dialog_serialNo = 2131757113;

	public static final int search_missing_serialNo_dialog_serialNo_hint = 2131757114;

	public static final int search_missing_serialNo_dialog_title = 2131757115;

	public static final int search_missing_serialNo_dialog_warning_emptySerialNo = 2131757116;

	public static final int search_missing_serialNo_dialog_warning_msg = 2131757117;

	public static final int search_missing_serialNo_dialog_warning_serialNoNotFound = 2131757118;

	/**
	 * This top-level noResult (2131757119) and its _withQuery partner (2131757120) are distinct
	 * from both the approval module's search_noResult and general_search_resultNotFound.
	 */
	public static final int search_noResult = 2131757119;

	public static final int search_noResult_withQuery = 2131757120;

	public static final int search_notSupportItemType_selected = 2131757121;

	public static final int search_queryHint = 2131757122;

	public static final int search_queryTooShort = 2131757123;

	/**
	 * search_tooManyResults (2131757124) and general_search_tooManyResults (2131756718) are two
	 * ids. Each one's text can change alone.
	 */
	public static final int search_tooManyResults = 2131757124;

	public static final int status_bar_notification_info_overflow = 2131757141;

	/**
	 * The bad and good stock selection ids are 2131757266 and 2131757267, right after
	 * status_bar_notification_info_overflow (2131757141) with a wide gap between them.
	 */
	public static final int stock_badStockSelected = 2131757266;

	public static final int stock_goodStockSelected = 2131757267;

	public static final int summary_collapsed_preference_list = 2131757268;

	/**
	 * The sync_description entries take 2131757269 to 2131757283 in name order, except
	 * sync_description_cell at 2131757308. The values therefore say nothing about the order in
	 * which syncs happen.
	 */
	public static final int sync_description_alternateUniqueItem = 2131757269;

	public static final int sync_description_barcodeLookup = 2131757270;

	public static final int sync_description_batchItem = 2131757271;

	public static final int sync_description_buildingItemGraph = 2131757272;

	/**
	 * sync_description_cell is 2131757308. It is declared between buildingItemGraph (2131757272)
	 * and item (2131757273) but lies outside their run.
	 */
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
	 * userSession_info_empty is 2131757375, and the two v7 preference entries follow at 2131757376
	 * and 2131757377.
	 */
	public static final int userSession_info_empty = 2131757375;

	public static final int v7_preference_off = 2131757376;

	public static final int v7_preference_on = 2131757377;

	/**
	 * The volley_error entries run without a gap from 2131757386 to 2131757400, fifteen values.
	 * They are one entry per number in the name, plus application, general, network, parse,
	 * signInRequired and timeout.
	 */
	public static final int volley_error_400_default = 2131757386;

	public static final int volley_error_400_parse = 2131757387;

	public static final int volley_error_401_default = 2131757388;

	public static final int volley_error_403_default = 2131757389;

	public static final int volley_error_404_default = 2131757390;

	/**
	 * The 404 number has two entries, _default (2131757390) and _username (2131757391). The 400
	 * number likewise has _default and _parse. volley_error_parse (2131757398) is yet another id.
	 */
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
	 * The wd_eventLogView ids (2131757401 and 2131757402) are separate from event_log_dialog_title
	 * (2131756655) and event_log_dialog_empty_message (2131756654), even though they cover the
	 * same two slots.
	 */
	public static final int wd_eventLogView_dialogTitle = 2131757401;

	public static final int wd_eventLogView_noHistory = 2131757402;

	/**
	 * The four zxing entries take 2131757403 to 2131757406, the highest values in the class.
	 * zxing_button_ok is separate from general_ok at 2131756703.
	 */
	public static final int zxing_app_name = 2131757403;

	public static final int zxing_button_ok = 2131757404;

	public static final int zxing_msg_camera_framework_bug = 2131757405;

	public static final int zxing_msg_default_status = 2131757406;

	/**
	 * EMPTY_BLANK is declared last but holds 2131755008, the lowest value in the class, one below
	 * abc_action_bar_home_description at 2131755009.
	 */
	public static final int EMPTY_BLANK = 2131755008;
}
