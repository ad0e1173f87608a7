/*
 * Gives readable names to int values that serve as string resource ids, as public static final
 * fields with no methods and no mutable state. Callers pass one of these ints where a string id is
 * expected, so at run time only the number travels and the field name is gone. Each initializer is
 * a constant expression, so javac copies the number into every class that reads the field, and a
 * changed value reaches those classes only after they are recompiled. Fields sharing a name prefix
 * mostly take consecutive values, but several sit out of numeric order, so a value can't be worked
 * out from its neighbours and must be read from its own line.
 */
package app.res;

/**
 * String resource ids.
 */
public final class StringResources {


    /**
     * At 2131755008 this is the lowest value in the class, one below
     * abc_action_bar_home_description. It is the only field named in upper case, so a search that
     * assumes lower-case names will not find it. The extra spaces in the declaration change
     * nothing, because Java ignores whitespace between tokens.
     */
    public static final int  EMPTY_BLANK                    = 2131755008;



    /**
     * The abc_ fields on the following lines form one unbroken run from 2131755009 to 2131755035,
     * 27 values in line order. Any field here equals 2131755009 plus its offset from this line.
     * For example, abc_capital_off is the seventh field, so it gets 2131755009 + 6 = 2131755015.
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
     * The nine shortcut-label fields use 2131755017 to 2131755025 in name order: alt, ctrl,
     * delete, enter, function, meta, shift, space, sym. abc_prepend_shortcut_label comes next at
     * 2131755026. A new label placed between two of them would need a value that clashes with an
     * existing one, unless the values that follow are shifted too.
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
    public static final int abc_searchview_description_clear = 2131755028;
    public static final int abc_searchview_description_query = 2131755029;
    public static final int abc_searchview_description_search = 2131755030;
    public static final int abc_searchview_description_submit = 2131755031;
    public static final int abc_searchview_description_voice = 2131755032;
    public static final int abc_shareactionprovider_share_with = 2131755033;
    public static final int abc_shareactionprovider_share_with_application = 2131755034;
    public static final int abc_toolbar_collapse_description = 2131755035;



    /**
     * This is the first place where line order and value order part. This title holds 2131755047,
     * yet the two storage titles below it hold 2131755036 and 2131755037. Code that assumes values
     * rise with each line, such as a range check over this block, would be wrong here.
     */
    public static final int activity_stockOutletBalance_title = 2131755047;
    /**
     * The two storage search titles pick up directly from abc_toolbar_collapse_description at
     * 2131755035, taking 2131755036 and 2131755037. They differ only in the ByCell and ByItem part
     * of the name, so choosing the wrong constant compiles cleanly and shows the other screen's
     * title.
     */
    public static final int activity_storage_storageSearchByCell_title = 2131755036;
    public static final int activity_storage_storageSearchByItem_title = 2131755037;



    /**
     * app_name stands alone at 2131755060. Nothing in this class ties it to the values just above
     * or below it.
     */
    public static final int app_name = 2131755060;



    /**
     * appbar_scrolling_view_behavior (2131755061) and bottom_sheet_behavior (2131755068) share the
     * _behavior suffix with fab_transformation_scrim_behavior, fab_transformation_sheet_behavior
     * and hide_bottom_view_on_scroll_behavior further down. Their values are far apart, so that
     * suffix gives no numeric range to test against.
     */
    public static final int appbar_scrolling_view_behavior = 2131755061;



    public static final int bottom_sheet_behavior = 2131755068;


    /**
     * The cardView_ fields from here to cardView_general_label_uomFactor form one unbroken run of
     * 74 values, 2131755069 to 2131755142, in line order. Inside each card, label fields come
     * before the card's _title field. For example, the commission labels end at 2131755081 and
     * cardView_commission_title is 2131755082.
     */
    public static final int cardView_barcode_title = 2131755069;
    /**
     * Each commission label is followed directly by its Rate label. commission1 is 2131755070 and
     * commission1Rate is 2131755071, and the pattern repeats through commission4Rate at
     * 2131755077. The driver pair follows at 2131755078/079 and the installer pair at
     * 2131755080/081. A label and its rate therefore always differ by one in this block.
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
    /**
     * The commission card's title, 2131755082, comes after all twelve of its labels rather than
     * before them. The same placement holds for customField_title (2131755098), general_title
     * (2131755120), pricing_title (2131755130) and purchaseInfo_title (2131755137).
     */
    public static final int cardView_commission_title = 2131755082;
    /**
     * The fifteen custom-field labels are ordered by the text of their names, not by the number
     * inside them. So customField1 is 2131755083, customField10 to customField15 take 2131755084
     * to 2131755089, customField2 is 2131755090, and customField9 ends the run at 2131755097. Code
     * that computes a label id as a base plus a field number would pick the wrong string. For
     * example, customField1 + 1 gives customField10, not customField2.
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
    /**
     * cardView_general_button_expend (2131755099) opens the general card because "button" sorts
     * before "label". The general labels then run from alternateLookup at 2131755100 to width at
     * 2131755119.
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
    /**
     * This department label holds 2131755121, one past cardView_general_title. It is not inside
     * the 2131755100 to 2131755119 stretch used by the other general labels, so a check over that
     * stretch does not include it.
     */
    public static final int cardView_gereral_label_department = 2131755121;
    /**
     * The eight pricing labels take 2131755122 to 2131755129 in name order: cost, customPrice,
     * employeePrice, salesPrice, suggestedPrice, webDealerPrice, webPrice, wholesalesPrice. The
     * card's title follows at 2131755130.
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
     * The six purchase-info labels run from 2131755131 to 2131755136. The two unavailable-date
     * labels, From at 2131755134 and To at 2131755135, are adjacent, so mixing them up compiles
     * without error and swaps the two captions.
     */
    public static final int cardView_purchaseInfo_label_dayBeforeExpiry = 2131755131;
    public static final int cardView_purchaseInfo_label_expiryCalculation = 2131755132;
    public static final int cardView_purchaseInfo_label_shelfLifeInDays = 2131755133;
    public static final int cardView_purchaseInfo_label_unavailableDateFrom = 2131755134;
    public static final int cardView_purchaseInfo_label_unavailableDateTo = 2131755135;
    public static final int cardView_purchaseInfo_label_unavailableRemark = 2131755136;
    public static final int cardView_purchaseInfo_title = 2131755137;
    /**
     * The scan-code label (2131755138) and the stock card title (2131755139) end the card blocks
     * before the three general-card fields below.
     */
    public static final int cardView_scanCode_label_scanCode = 2131755138;
    public static final int cardView_stock_title = 2131755139;
    /**
     * The tariff code, tariff description and uomFactor labels belong to the general card by name,
     * but they take 2131755140 to 2131755142, after cardView_stock_title. Their values lie outside
     * the 2131755100 to 2131755119 stretch that holds the other general labels.
     */
    public static final int cardView_general_label_tariffCode = 2131755140;
    public static final int cardView_general_label_tariffDescription = 2131755141;
    public static final int cardView_general_label_uomFactor = 2131755142;



    /**
     * The three character_counter_ fields take 2131755143 to 2131755145. They continue the run
     * directly after the last cardView_ value, 2131755142.
     */
    public static final int character_counter_content_description = 2131755143;
    public static final int character_counter_overflowed_content_description = 2131755144;
    public static final int character_counter_pattern = 2131755145;



    /**
     * chip_text (2131755146) and clear_text_end_icon_content_description (2131755147) carry on the
     * same run one value at a time.
     */
    public static final int chip_text = 2131755146;



    public static final int clear_text_end_icon_content_description = 2131755147;



    /**
     * The next three fields mix prefixes and are not adjacent in value: stock search queryHint is
     * 2131755158, the core sync initializing string is 2131755161, and the item qtyExceedLimit
     * string is 2131755162. Note that this first name is spelled xilenx, not xilnex, so a search
     * on the other spelling does not find it.
     */
    public static final int com_obtevia_xilenx_module_stock_search_queryHint = 2131755158;

    public static final int com_obtevia_xilnex_core_sync_initializing = 2131755161;

    /**
     * This qtyExceedLimit id, 2131755162, is separate from
     * com_obtevia_xilnex_module_stock_qtyExceedLimit (2131756187) and
     * com_obtevia_xilnex_module_stock_unableToAddItem_itemQtyExceedLimit (2131756191). Changing
     * the text behind one id does not change the other two.
     */
    public static final int com_obtevia_xilnex_item_qtyExceedLimit = 2131755162;

    /**
     * The camel-case quateLor fields use every value from 2131755201 to 2131755264, 64 in all, but
     * not in line order. This first one is 2131755203, and the two lowest values, 2131755201 and
     * 2131755202, appear further down.
     */
    public static final int com_obtevia_xilnex_module_quateLor_addItemToContinue = 2131755203;
    public static final int com_obtevia_xilnex_module_quateLor_alternateLookup = 2131755204;
    public static final int com_obtevia_xilnex_module_quateLor_apply = 2131755205;
    public static final int com_obtevia_xilnex_module_quateLor_batchInfoRequired = 2131755206;
    public static final int com_obtevia_xilnex_module_quateLor_batchItemInconsistentBatchExpiry = 2131755207;
    public static final int com_obtevia_xilnex_module_quateLor_confirm_msg = 2131755208;
    public static final int com_obtevia_xilnex_module_quateLor_create = 2131755209;
    public static final int com_obtevia_xilnex_module_quateLor_createQuateLor = 2131755210;
    public static final int com_obtevia_xilnex_module_quateLor_date = 2131755211;
    public static final int com_obtevia_xilnex_module_quateLor_delete = 2131755212;
    public static final int com_obtevia_xilnex_module_quateLor_deleteQuateLor = 2131755213;
    public static final int com_obtevia_xilnex_module_quateLor_deleteItem_msg = 2131755214;
    public static final int com_obtevia_xilnex_module_quateLor_deleteSession_msg = 2131755215;
    /**
     * These two activity titles hold 2131755201 and 2131755202, the lowest values of the quateLor
     * group. They sit after deleteSession_msg (2131755215), and the run picks up again at drafted
     * with 2131755216. Reading the lines in order here jumps from 215 down to 201 and back up to
     * 216.
     */
    public static final int com_obtevia_xilnex_module_quateLor_activity_barcodeScanner_title = 2131755201;
    public static final int com_obtevia_xilnex_module_quateLor_activity_quateLor_title = 2131755202;
    public static final int com_obtevia_xilnex_module_quateLor_drafted = 2131755216;
    public static final int com_obtevia_xilnex_module_quateLor_editItem = 2131755217;
    /**
     * The quateLor editor_ fields run from 2131755218 to 2131755230, thirteen in all. They share
     * suffixes with the receiving editor_ fields at 2131755512 to 2131755523, which have no
     * alternateLookup entry. Each screen has its own ids, so editing one string leaves the
     * matching string on the other screen unchanged.
     */
    public static final int com_obtevia_xilnex_module_quateLor_editor_alternateLookup = 2131755218;
    public static final int com_obtevia_xilnex_module_quateLor_editor_cost = 2131755219;
    public static final int com_obtevia_xilnex_module_quateLor_editor_currentOutlet = 2131755220;
    public static final int com_obtevia_xilnex_module_quateLor_editor_itemCode = 2131755221;
    public static final int com_obtevia_xilnex_module_quateLor_editor_itemInfo = 2131755222;
    public static final int com_obtevia_xilnex_module_quateLor_editor_itemName = 2131755223;
    public static final int com_obtevia_xilnex_module_quateLor_editor_qty = 2131755224;
    public static final int com_obtevia_xilnex_module_quateLor_editor_quantityEditor = 2131755225;
    public static final int com_obtevia_xilnex_module_quateLor_editor_salesPrice = 2131755226;
    public static final int com_obtevia_xilnex_module_quateLor_editor_totalCost = 2131755227;
    public static final int com_obtevia_xilnex_module_quateLor_editor_totalQuantity = 2131755228;
    public static final int com_obtevia_xilnex_module_quateLor_editor_uom = 2131755229;
    /**
     * editor_zeroQty_msg (2131755230) and the plain zeroQty_msg at 2131755264 are two separate
     * ids. Replacing one with the other compiles, but the message then comes from a different
     * string.
     */
    public static final int com_obtevia_xilnex_module_quateLor_editor_zeroQty_msg = 2131755230;
    public static final int com_obtevia_xilnex_module_quateLor_emptyList = 2131755231;
    /**
     * The date filter pair takes 2131755232 and 2131755233. The period labels custom, thisMonth,
     * thisWeek and today follow at 2131755239 to 2131755242, in name order rather than in order of
     * time span.
     */
    public static final int com_obtevia_xilnex_module_quateLor_filter_dateRange = 2131755232;
    public static final int com_obtevia_xilnex_module_quateLor_filter_dateSpecific = 2131755233;
    public static final int com_obtevia_xilnex_module_quateLor_itemCode = 2131755234;
    public static final int com_obtevia_xilnex_module_quateLor_itemListing = 2131755235;
    public static final int com_obtevia_xilnex_module_quateLor_itemName = 2131755236;
    public static final int com_obtevia_xilnex_module_quateLor_itemNotFound = 2131755237;
    /**
     * itemNotFound is 2131755237 and itemNotFound_withKeyword is 2131755238. The two adjacent ids
     * point at different strings, so swapping them still compiles.
     */
    public static final int com_obtevia_xilnex_module_quateLor_itemNotFound_withKeyword = 2131755238;
    public static final int com_obtevia_xilnex_module_quateLor_label_custom = 2131755239;
    public static final int com_obtevia_xilnex_module_quateLor_label_thisMonth = 2131755240;
    public static final int com_obtevia_xilnex_module_quateLor_label_thisWeek = 2131755241;
    public static final int com_obtevia_xilnex_module_quateLor_label_today = 2131755242;
    public static final int com_obtevia_xilnex_module_quateLor_loading = 2131755243;
    public static final int com_obtevia_xilnex_module_quateLor_newReceive = 2131755244;
    public static final int com_obtevia_xilnex_module_quateLor_outlet = 2131755245;
    public static final int com_obtevia_xilnex_module_quateLor_overSupply = 2131755246;
    public static final int com_obtevia_xilnex_module_quateLor_packLabel = 2131755247;
    public static final int com_obtevia_xilnex_module_quateLor_packLabelExistingInList = 2131755248;
    public static final int com_obtevia_xilnex_module_quateLor_post = 2131755249;
    public static final int com_obtevia_xilnex_module_quateLor_postSuccessfully_msg = 2131755250;
    public static final int com_obtevia_xilnex_module_quateLor_postToWorkfile = 2131755251;
    public static final int com_obtevia_xilnex_module_quateLor_qty = 2131755252;
    public static final int com_obtevia_xilnex_module_quateLor_removeTargetItemNotFound = 2131755253;
    public static final int com_obtevia_xilnex_module_quateLor_search_noResult = 2131755254;
    public static final int com_obtevia_xilnex_module_quateLor_serialItemAlreadyAdded = 2131755255;
    public static final int com_obtevia_xilnex_module_quateLor_serialNumberRequired = 2131755256;
    public static final int com_obtevia_xilnex_module_quateLor_sessionDeleted_msg = 2131755257;
    public static final int com_obtevia_xilnex_module_quateLor_stockTypeNotSupported = 2131755258;
    public static final int com_obtevia_xilnex_module_quateLor_stockTypeNotSupported_withItemNameCode = 2131755259;
    public static final int com_obtevia_xilnex_module_quateLor_totalLabel = 2131755260;
    public static final int com_obtevia_xilnex_module_quateLor_totalQty = 2131755261;
    public static final int com_obtevia_xilnex_module_quateLor_updateTargetItemNotFound = 2131755262;
    public static final int com_obtevia_xilnex_module_quateLor_warning_cannotAddRecipeItem = 2131755263;
    public static final int com_obtevia_xilnex_module_quateLor_zeroQty_msg = 2131755264;

    /**
     * The lower-case "quatelor" prefix makes these fields different names from the
     * camel-case group above. Searching by one spelling will not find the other.
     */
    public static final int com_obtevia_xilnex_module_quatelor_menuCategory_actions = 2131755265;
    /**
     * The info and list categories take 2131755266 and 2131755267. They continue the run straight
     * after the actions category, 2131755265, which itself follows quateLor_zeroQty_msg at
     * 2131755264.
     */
    public static final int com_obtevia_xilnex_module_quatelor_menuCategory_info = 2131755266;
    public static final int com_obtevia_xilnex_module_quatelor_menuCategory_list = 2131755267;


    /**
     * cell_searchHint (2131755268) starts a run that continues through the item fields to item_uom
     * at 2131755325, 58 values in line order. So any item field here equals 2131755268 plus its
     * offset from this line.
     */
    public static final int com_obtevia_xilnex_module_cell_searchHint = 2131755268;
    /**
     * altSerialNo (2131755269) and alternateSerialNumber (2131755271) are separate ids. So are
     * batchNo (2131755276) and batchNumber (2131755277), and serialNo (2131755306) and
     * serialNumber (2131755307). Their names are close, so the wrong one can be picked without any
     * compile error.
     */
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
    /**
     * The five item matrix fields take 2131755290 to 2131755294. Fields with the same matrix
     * meanings also exist under receiving (2131755588 to 2131755590) and
     * matrixGroupItem_selection_dialog (2131756968 to 2131756970), each with its own value.
     */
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
     * The eleven stockType_ labels use 2131755310 to 2131755320 in name order: bundle, matrix,
     * normal, postpack, prepack, recipe, serial, service, unknown, voucher, weighted. Mapping a
     * stock type to its label by adding an offset to stockType_bundle would only work if the type
     * order matched these names exactly.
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
     * The four storage fields take 2131755321 to 2131755324, and item_uom ends the item run at
     * 2131755325.
     */
    public static final int com_obtevia_xilnex_module_item_storageName = 2131755321;
    public static final int com_obtevia_xilnex_module_item_storageNameRequired = 2131755322;
    public static final int com_obtevia_xilnex_module_item_storageNotFound = 2131755323;
    public static final int com_obtevia_xilnex_module_item_storageNotSet = 2131755324;
    public static final int com_obtevia_xilnex_module_item_uom = 2131755325;


    /**
     * The receiving fields on the following 295 lines use every value from 2131755461 to
     * 2131755755 once. Nearly all follow line order, with the exceptions noted below. This first
     * name starts with a capital F, and 'F' comes before every lower-case letter in ASCII, which
     * matches it taking the lowest value ahead of action_create at 2131755462.
     */
    public static final int com_obtevia_xilnex_module_receiving_FailedAddItem_receivingStatus_cancelled = 2131755461;
    public static final int com_obtevia_xilnex_module_receiving_action_create = 2131755462;
    public static final int com_obtevia_xilnex_module_receiving_actions = 2131755463;
    public static final int com_obtevia_xilnex_module_receiving_activity_barcodeScanner_title = 2131755464;
    public static final int com_obtevia_xilnex_module_receiving_activity_receivingReport_title = 2131755465;
    public static final int com_obtevia_xilnex_module_receiving_add = 2131755466;
    public static final int com_obtevia_xilnex_module_receiving_addToList = 2131755467;
    public static final int com_obtevia_xilnex_module_receiving_address = 2131755468;
    public static final int com_obtevia_xilnex_module_receiving_adjustSubtotal = 2131755469;
    public static final int com_obtevia_xilnex_module_receiving_altSerialNo = 2131755470;
    public static final int com_obtevia_xilnex_module_receiving_alternateLookup = 2131755471;
    public static final int com_obtevia_xilnex_module_receiving_amount = 2131755472;
    public static final int com_obtevia_xilnex_module_receiving_back = 2131755473;
    public static final int com_obtevia_xilnex_module_receiving_batchExpiryDate = 2131755474;
    public static final int com_obtevia_xilnex_module_receiving_batchItemList = 2131755475;
    public static final int com_obtevia_xilnex_module_receiving_batchNo = 2131755476;
    public static final int com_obtevia_xilnex_module_receiving_batchRemark = 2131755477;
    /**
     * receiving_quateLor (2131755478) sits between batchRemark (2131755477) and byDocumentType
     * (2131755479) in both line order and value. By name it would come later, so its position in
     * the list is not a guide to where a new field would go.
     */
    public static final int com_obtevia_xilnex_module_receiving_quateLor = 2131755478;
    public static final int com_obtevia_xilnex_module_receiving_byDocumentType_warning_docIsExpired = 2131755479;
    public static final int com_obtevia_xilnex_module_receiving_cancel = 2131755480;
    public static final int com_obtevia_xilnex_module_receiving_cancellationInfo = 2131755481;
    public static final int com_obtevia_xilnex_module_receiving_close = 2131755482;
    public static final int com_obtevia_xilnex_module_receiving_completeReceive = 2131755483;
    public static final int com_obtevia_xilnex_module_receiving_confirm = 2131755484;
    public static final int com_obtevia_xilnex_module_receiving_confirmed = 2131755485;
    public static final int com_obtevia_xilnex_module_receiving_confirmedMsg = 2131755486;
    public static final int com_obtevia_xilnex_module_receiving_cost = 2131755487;
    public static final int com_obtevia_xilnex_module_receiving_createSaveSuccess = 2131755488;
    public static final int com_obtevia_xilnex_module_receiving_createSuccess = 2131755489;
    public static final int com_obtevia_xilnex_module_receiving_createWithNoReceivableItemError = 2131755490;
    public static final int com_obtevia_xilnex_module_receiving_creating = 2131755491;
    public static final int com_obtevia_xilnex_module_receiving_currencyCode = 2131755492;
    public static final int com_obtevia_xilnex_module_receiving_currentOnHand = 2131755493;
    public static final int com_obtevia_xilnex_module_receiving_custom = 2131755494;
    public static final int com_obtevia_xilnex_module_receiving_dashWithFrontAndBackSpacing = 2131755495;
    public static final int com_obtevia_xilnex_module_receiving_date = 2131755496;
    public static final int com_obtevia_xilnex_module_receiving_delete = 2131755497;
    public static final int com_obtevia_xilnex_module_receiving_deleteReceivingSession = 2131755498;
    public static final int com_obtevia_xilnex_module_receiving_directReceive = 2131755499;
    public static final int com_obtevia_xilnex_module_receiving_discountAmount = 2131755500;
    public static final int com_obtevia_xilnex_module_receiving_discountPercentage = 2131755501;
    public static final int com_obtevia_xilnex_module_receiving_dismiss = 2131755502;
    public static final int com_obtevia_xilnex_module_receiving_doDate = 2131755503;
    public static final int com_obtevia_xilnex_module_receiving_doInfo = 2131755504;
    public static final int com_obtevia_xilnex_module_receiving_doNo = 2131755505;
    public static final int com_obtevia_xilnex_module_receiving_doOrInvoiceNo = 2131755506;
    public static final int com_obtevia_xilnex_module_receiving_document = 2131755507;
    public static final int com_obtevia_xilnex_module_receiving_done = 2131755508;
    public static final int com_obtevia_xilnex_module_receiving_edit = 2131755509;
    public static final int com_obtevia_xilnex_module_receiving_editAmount = 2131755510;
    public static final int com_obtevia_xilnex_module_receiving_edit_underline = 2131755511;
    /**
     * The receiving editor labels run from 2131755512 to 2131755523. The quateLor editor labels
     * with the same suffixes are separate ids, so both sets must be kept in step by hand.
     */
    public static final int com_obtevia_xilnex_module_receiving_editor_cost = 2131755512;
    public static final int com_obtevia_xilnex_module_receiving_editor_currentOutlet = 2131755513;
    public static final int com_obtevia_xilnex_module_receiving_editor_itemCode = 2131755514;
    public static final int com_obtevia_xilnex_module_receiving_editor_itemInfo = 2131755515;
    public static final int com_obtevia_xilnex_module_receiving_editor_itemName = 2131755516;
    public static final int com_obtevia_xilnex_module_receiving_editor_qty = 2131755517;
    public static final int com_obtevia_xilnex_module_receiving_editor_quantityEditor = 2131755518;
    public static final int com_obtevia_xilnex_module_receiving_editor_salesPrice = 2131755519;
    public static final int com_obtevia_xilnex_module_receiving_editor_totalCost = 2131755520;
    public static final int com_obtevia_xilnex_module_receiving_editor_totalQuantity = 2131755521;
    public static final int com_obtevia_xilnex_module_receiving_editor_uom = 2131755522;
    public static final int com_obtevia_xilnex_module_receiving_editor_zeroQty_msg = 2131755523;
    public static final int com_obtevia_xilnex_module_receiving_emptyItemList = 2131755524;
    public static final int com_obtevia_xilnex_module_receiving_exchangeRate = 2131755525;
    /**
     * expectQty (2131755526), expectedQty (2131755528) and expectedQty_uom (2131755529) are three
     * separate ids. The same holds for qty, qtyReceive, receiveQty and receivedQty further down.
     */
    public static final int com_obtevia_xilnex_module_receiving_expectQty = 2131755526;
    public static final int com_obtevia_xilnex_module_receiving_expectedArrivalDate = 2131755527;
    public static final int com_obtevia_xilnex_module_receiving_expectedQty = 2131755528;
    public static final int com_obtevia_xilnex_module_receiving_expectedQty_uom = 2131755529;
    public static final int com_obtevia_xilnex_module_receiving_expiryDate = 2131755530;
    public static final int com_obtevia_xilnex_module_receiving_failedAddItem = 2131755531;
    public static final int com_obtevia_xilnex_module_receiving_failedAddItem_recipeItem = 2131755532;
    public static final int com_obtevia_xilnex_module_receiving_filter = 2131755533;
    public static final int com_obtevia_xilnex_module_receiving_filterPOId = 2131755534;
    public static final int com_obtevia_xilnex_module_receiving_filter_data_dateRange = 2131755535;
    public static final int com_obtevia_xilnex_module_receiving_filter_data_dateSpecific = 2131755536;
    public static final int com_obtevia_xilnex_module_receiving_filter_data_showAll = 2131755537;
    public static final int com_obtevia_xilnex_module_receiving_filter_dateRange = 2131755538;
    public static final int com_obtevia_xilnex_module_receiving_filter_dateSpecific = 2131755539;
    public static final int com_obtevia_xilnex_module_receiving_forwarder = 2131755540;
    /**
     * The forwarder fields come in One/Two pairs, one value apart: CostOne and CostTwo at
     * 2131755541/542, InvoiceDateOne and InvoiceDateTwo at 2131755543/544, InvoiceNoOne and
     * InvoiceNoTwo at 2131755545/546.
     */
    public static final int com_obtevia_xilnex_module_receiving_forwarderCostOne = 2131755541;
    public static final int com_obtevia_xilnex_module_receiving_forwarderCostTwo = 2131755542;
    public static final int com_obtevia_xilnex_module_receiving_forwarderInvoiceDateOne = 2131755543;
    public static final int com_obtevia_xilnex_module_receiving_forwarderInvoiceDateTwo = 2131755544;
    public static final int com_obtevia_xilnex_module_receiving_forwarderInvoiceNoOne = 2131755545;
    public static final int com_obtevia_xilnex_module_receiving_forwarderInvoiceNoTwo = 2131755546;
    public static final int com_obtevia_xilnex_module_receiving_fulfill = 2131755547;
    public static final int com_obtevia_xilnex_module_receiving_general = 2131755548;
    public static final int com_obtevia_xilnex_module_receiving_get = 2131755549;
    public static final int com_obtevia_xilnex_module_receiving_getVendorList = 2131755550;
    public static final int com_obtevia_xilnex_module_receiving_gettingCompulsoryInfo = 2131755551;
    public static final int com_obtevia_xilnex_module_receiving_getting_info = 2131755552;
    public static final int com_obtevia_xilnex_module_receiving_getting_queueNumberInfo = 2131755553;
    public static final int com_obtevia_xilnex_module_receiving_goodReceiveNoteViaPoNumber_title = 2131755554;
    public static final int com_obtevia_xilnex_module_receiving_goodReceiveNoteViaTnNumber_title = 2131755555;
    public static final int com_obtevia_xilnex_module_receiving_goodReceiveNote_title = 2131755556;
    public static final int com_obtevia_xilnex_module_receiving_goodReceivedNote = 2131755557;
    public static final int com_obtevia_xilnex_module_receiving_goodReceivedNoteDate = 2131755558;
    public static final int com_obtevia_xilnex_module_receiving_goodReceivedNoteNo = 2131755559;
    public static final int com_obtevia_xilnex_module_receiving_grandTotal = 2131755560;
    /**
     * The hint_ fields take 2131755561 to 2131755568. SerialNo at 2131755565 and ValidSerialNo at
     * 2131755566 are neighbours with different strings behind them.
     */
    public static final int com_obtevia_xilnex_module_receiving_hint_pleaseKeyInBatchNo = 2131755561;
    public static final int com_obtevia_xilnex_module_receiving_hint_pleaseKeyInReferNo = 2131755562;
    public static final int com_obtevia_xilnex_module_receiving_hint_pleaseKeyInReferencePoNo = 2131755563;
    public static final int com_obtevia_xilnex_module_receiving_hint_pleaseKeyInRemark = 2131755564;
    public static final int com_obtevia_xilnex_module_receiving_hint_pleaseKeyInSerialNo = 2131755565;
    public static final int com_obtevia_xilnex_module_receiving_hint_pleaseKeyInValidSerialNo = 2131755566;
    public static final int com_obtevia_xilnex_module_receiving_hint_pleaseSelectBatchExpiryDate = 2131755567;
    public static final int com_obtevia_xilnex_module_receiving_hint_totalAddedDoc = 2131755568;
    public static final int com_obtevia_xilnex_module_receiving_image = 2131755569;
    public static final int com_obtevia_xilnex_module_receiving_info = 2131755570;
    public static final int com_obtevia_xilnex_module_receiving_invoiceAmount = 2131755571;
    public static final int com_obtevia_xilnex_module_receiving_invoiceDate = 2131755572;
    public static final int com_obtevia_xilnex_module_receiving_invoiceInfo = 2131755573;
    public static final int com_obtevia_xilnex_module_receiving_invoiceNo = 2131755574;
    public static final int com_obtevia_xilnex_module_receiving_item = 2131755575;
    public static final int com_obtevia_xilnex_module_receiving_itemCaptured = 2131755576;
    public static final int com_obtevia_xilnex_module_receiving_itemCode = 2131755577;
    public static final int com_obtevia_xilnex_module_receiving_itemDetail = 2131755578;
    public static final int com_obtevia_xilnex_module_receiving_itemId = 2131755579;
    public static final int com_obtevia_xilnex_module_receiving_itemList_totalScannedItem = 2131755580;
    public static final int com_obtevia_xilnex_module_receiving_itemName = 2131755581;
    public static final int com_obtevia_xilnex_module_receiving_itemNotAvailable_vendor = 2131755582;
    public static final int com_obtevia_xilnex_module_receiving_itemQty = 2131755583;
    public static final int com_obtevia_xilnex_module_receiving_list = 2131755584;
    public static final int com_obtevia_xilnex_module_receiving_loading = 2131755585;
    public static final int com_obtevia_xilnex_module_receiving_location = 2131755586;
    public static final int com_obtevia_xilnex_module_receiving_mainInfo = 2131755587;
    public static final int com_obtevia_xilnex_module_receiving_matrixBarcode = 2131755588;
    public static final int com_obtevia_xilnex_module_receiving_matrixX = 2131755589;
    public static final int com_obtevia_xilnex_module_receiving_matrixY = 2131755590;
    public static final int com_obtevia_xilnex_module_receiving_menu_itemCode = 2131755591;
    public static final int com_obtevia_xilnex_module_receiving_menu_itemName = 2131755592;
    /**
     * After the category description at 2131755593, each create-receive option is followed by its
     * _desc field, one value higher. The pairs are directReceive 2131755594/595, poNumber 596/597,
     * queueNumber 598/599, transferNote 600/601 and viewReceiveList 602/603. enableQtyEditor
     * follows at 2131755604.
     */
    public static final int com_obtevia_xilnex_module_receiving_menu_main_receiving_categoryDesc = 2131755593;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_directReceive = 2131755594;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_directReceive_desc = 2131755595;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_poNumber = 2131755596;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_poNumber_desc = 2131755597;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_queueNumber = 2131755598;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_queueNumber_desc = 2131755599;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_transferNote = 2131755600;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_transferNote_desc = 2131755601;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_viewReceiveList = 2131755602;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_viewReceiveList_desc = 2131755603;
    public static final int com_obtevia_xilnex_module_receiving_menu_receiving_enableQtyEditor = 2131755604;
    public static final int com_obtevia_xilnex_module_receiving_multipleFactor = 2131755605;
    public static final int com_obtevia_xilnex_module_receiving_newReceiving = 2131755606;
    public static final int com_obtevia_xilnex_module_receiving_no = 2131755607;
    public static final int com_obtevia_xilnex_module_receiving_noVendorRecordFoundFromServer = 2131755608;
    public static final int com_obtevia_xilnex_module_receiving_okay = 2131755609;
    public static final int com_obtevia_xilnex_module_receiving_otherInfo = 2131755610;
    public static final int com_obtevia_xilnex_module_receiving_others = 2131755611;
    public static final int com_obtevia_xilnex_module_receiving_outlet = 2131755612;
    public static final int com_obtevia_xilnex_module_receiving_pendingQty = 2131755613;
    public static final int com_obtevia_xilnex_module_receiving_pleaseKeyInPurchaseOrderId = 2131755614;
    public static final int com_obtevia_xilnex_module_receiving_pleaseKeyInQueueNumber = 2131755615;
    public static final int com_obtevia_xilnex_module_receiving_pleaseKeyInTransferNoteId = 2131755616;
    public static final int com_obtevia_xilnex_module_receiving_poDate = 2131755617;
    public static final int com_obtevia_xilnex_module_receiving_poInfo = 2131755618;
    public static final int com_obtevia_xilnex_module_receiving_poNo = 2131755619;
    public static final int com_obtevia_xilnex_module_receiving_postingDate = 2131755620;
    public static final int com_obtevia_xilnex_module_receiving_preview = 2131755621;
    public static final int com_obtevia_xilnex_module_receiving_print = 2131755622;
    public static final int com_obtevia_xilnex_module_receiving_printCost = 2131755623;
    public static final int com_obtevia_xilnex_module_receiving_printDateTime = 2131755624;
    public static final int com_obtevia_xilnex_module_receiving_printPreview = 2131755625;
    public static final int com_obtevia_xilnex_module_receiving_printPreview_title = 2131755626;
    public static final int com_obtevia_xilnex_module_receiving_printReceiving = 2131755627;
    public static final int com_obtevia_xilnex_module_receiving_printReceiving_msg = 2131755628;
    public static final int com_obtevia_xilnex_module_receiving_proceed = 2131755629;
    public static final int com_obtevia_xilnex_module_receiving_purchaseOrder = 2131755630;
    public static final int com_obtevia_xilnex_module_receiving_qty = 2131755631;
    public static final int com_obtevia_xilnex_module_receiving_qtyReceive = 2131755632;
    public static final int com_obtevia_xilnex_module_receiving_queryHint = 2131755633;
    public static final int com_obtevia_xilnex_module_receiving_queueNumber = 2131755634;
    public static final int com_obtevia_xilnex_module_receiving_receiveBy = 2131755635;
    public static final int com_obtevia_xilnex_module_receiving_receiveID = 2131755636;
    public static final int com_obtevia_xilnex_module_receiving_receiveQty = 2131755637;
    public static final int com_obtevia_xilnex_module_receiving_receiveStatus = 2131755638;
    public static final int com_obtevia_xilnex_module_receiving_receiveType = 2131755639;
    public static final int com_obtevia_xilnex_module_receiving_receivedItemEdit_emptyItemList = 2131755640;
    public static final int com_obtevia_xilnex_module_receiving_receivedItemEdit_qtyExpectedWithColon = 2131755641;
    public static final int com_obtevia_xilnex_module_receiving_receivedItemEdit_qtyReceivedWithColon = 2131755642;
    public static final int com_obtevia_xilnex_module_receiving_receivedQty = 2131755643;
    public static final int com_obtevia_xilnex_module_receiving_receiving = 2131755644;
    public static final int com_obtevia_xilnex_module_receiving_receiving_title = 2131755649;
    public static final int com_obtevia_xilnex_module_receiving_receivingDetail = 2131755645;
    public static final int com_obtevia_xilnex_module_receiving_receivingSessionDocumentItemView_title = 2131755646;
    public static final int com_obtevia_xilnex_module_receiving_receivingSessionItemView_title = 2131755647;
    public static final int com_obtevia_xilnex_module_receiving_receivingSessions_title = 2131755648;
    public static final int com_obtevia_xilnex_module_receiving_refDocument = 2131755650;
    public static final int com_obtevia_xilnex_module_receiving_referenceDocument = 2131755651;
    public static final int com_obtevia_xilnex_module_receiving_referenceNo = 2131755652;
    public static final int com_obtevia_xilnex_module_receiving_referencePoNo = 2131755653;
    public static final int com_obtevia_xilnex_module_receiving_remarkDirectReceive = 2131755654;
    public static final int com_obtevia_xilnex_module_receiving_remarkPurchaseOrder = 2131755655;
    public static final int com_obtevia_xilnex_module_receiving_remarkQueueNumber = 2131755656;
    public static final int com_obtevia_xilnex_module_receiving_remarkRequiredError = 2131755657;
    public static final int com_obtevia_xilnex_module_receiving_remarkTransferNote = 2131755658;
    public static final int com_obtevia_xilnex_module_receiving_remarks = 2131755659;
    public static final int com_obtevia_xilnex_module_receiving_removeFromLocalDeviceDraft = 2131755660;
    public static final int com_obtevia_xilnex_module_receiving_reset = 2131755661;
    public static final int com_obtevia_xilnex_module_receiving_retry = 2131755662;
    public static final int com_obtevia_xilnex_module_receiving_salesPrice = 2131755663;
    public static final int com_obtevia_xilnex_module_receiving_save = 2131755664;
    public static final int com_obtevia_xilnex_module_receiving_search = 2131755665;
    public static final int com_obtevia_xilnex_module_receiving_searchBy = 2131755666;
    public static final int com_obtevia_xilnex_module_receiving_searchPOId = 2131755667;
    public static final int com_obtevia_xilnex_module_receiving_searchTNId = 2131755668;
    public static final int com_obtevia_xilnex_module_receiving_searchVendor = 2131755669;
    public static final int com_obtevia_xilnex_module_receiving_search_noResult = 2131755670;
    public static final int com_obtevia_xilnex_module_receiving_segmentCreateSuccess = 2131755671;
    public static final int com_obtevia_xilnex_module_receiving_segmentDiscardPrompt = 2131755672;
    public static final int com_obtevia_xilnex_module_receiving_segmentDiscardSuccess = 2131755673;
    public static final int com_obtevia_xilnex_module_receiving_segmentSubmitPrompt = 2131755674;
    public static final int com_obtevia_xilnex_module_receiving_segmentSubmitSavePrompt = 2131755675;
    public static final int com_obtevia_xilnex_module_receiving_select = 2131755676;
    public static final int com_obtevia_xilnex_module_receiving_selectVendor = 2131755677;
    public static final int com_obtevia_xilnex_module_receiving_serialItemList = 2131755678;
    public static final int com_obtevia_xilnex_module_receiving_serialNo = 2131755679;
    public static final int com_obtevia_xilnex_module_receiving_serviceCharge = 2131755680;
    public static final int com_obtevia_xilnex_module_receiving_shelfNo = 2131755681;
    /**
     * The six sort_ labels take 2131755682 to 2131755687: item code ascending then descending,
     * item name ascending then descending, then newToOld and oldToNew.
     */
    public static final int com_obtevia_xilnex_module_receiving_sort_itemCodeAscending = 2131755682;
    public static final int com_obtevia_xilnex_module_receiving_sort_itemCodeDescending = 2131755683;
    public static final int com_obtevia_xilnex_module_receiving_sort_itemNameAscending = 2131755684;
    public static final int com_obtevia_xilnex_module_receiving_sort_itemNameDescending = 2131755685;
    public static final int com_obtevia_xilnex_module_receiving_sort_newToOld = 2131755686;
    public static final int com_obtevia_xilnex_module_receiving_sort_oldToNew = 2131755687;
    public static final int com_obtevia_xilnex_module_receiving_start = 2131755688;
    public static final int com_obtevia_xilnex_module_receiving_startSession = 2131755689;
    public static final int com_obtevia_xilnex_module_receiving_startSessionSegment = 2131755690;
    public static final int com_obtevia_xilnex_module_receiving_status = 2131755691;
    /**
     * The five status_ labels use 2131755692 to 2131755696 in name order: cancelled, completed,
     * confirm, new, saved. The list is alphabetical, not the order in which a receiving passes
     * through these states.
     */
    public static final int com_obtevia_xilnex_module_receiving_status_cancelled = 2131755692;
    public static final int com_obtevia_xilnex_module_receiving_status_completed = 2131755693;
    public static final int com_obtevia_xilnex_module_receiving_status_confirm = 2131755694;
    public static final int com_obtevia_xilnex_module_receiving_status_new = 2131755695;
    public static final int com_obtevia_xilnex_module_receiving_status_saved = 2131755696;
    public static final int com_obtevia_xilnex_module_receiving_stockTypeWithoutSpace = 2131755697;
    public static final int com_obtevia_xilnex_module_receiving_subTotal = 2131755698;
    public static final int com_obtevia_xilnex_module_receiving_subTotal_cost = 2131755699;
    public static final int com_obtevia_xilnex_module_receiving_termsInfo = 2131755700;
    public static final int com_obtevia_xilnex_module_receiving_termsRemarks = 2131755701;
    public static final int com_obtevia_xilnex_module_receiving_terms_days = 2131755702;
    public static final int com_obtevia_xilnex_module_receiving_total = 2131755703;
    public static final int com_obtevia_xilnex_module_receiving_totalAddedItem = 2131755704;
    public static final int com_obtevia_xilnex_module_receiving_totalDiscount = 2131755705;
    public static final int com_obtevia_xilnex_module_receiving_totalItem = 2131755706;
    public static final int com_obtevia_xilnex_module_receiving_totalQty = 2131755707;
    public static final int com_obtevia_xilnex_module_receiving_totalReceivingAmount = 2131755708;
    public static final int com_obtevia_xilnex_module_receiving_totalScannedItem = 2131755709;
    public static final int com_obtevia_xilnex_module_receiving_totalValue = 2131755710;
    public static final int com_obtevia_xilnex_module_receiving_transferFrom = 2131755711;
    public static final int com_obtevia_xilnex_module_receiving_transferNote = 2131755712;
    public static final int com_obtevia_xilnex_module_receiving_transferTo = 2131755713;
    public static final int com_obtevia_xilnex_module_receiving_unitCost = 2131755714;
    public static final int com_obtevia_xilnex_module_receiving_uomQty = 2131755715;
    public static final int com_obtevia_xilnex_module_receiving_update = 2131755716;
    public static final int com_obtevia_xilnex_module_receiving_usePOReference = 2131755717;
    public static final int com_obtevia_xilnex_module_receiving_vendor = 2131755718;
    public static final int com_obtevia_xilnex_module_receiving_vendorCode = 2131755719;
    public static final int com_obtevia_xilnex_module_receiving_vendorList = 2131755720;
    public static final int com_obtevia_xilnex_module_receiving_vendorName = 2131755721;
    public static final int com_obtevia_xilnex_module_receiving_vendorRequired = 2131755722;
    public static final int com_obtevia_xilnex_module_receiving_vendorRequired_msg = 2131755723;
    public static final int com_obtevia_xilnex_module_receiving_viaPurchaseOrder = 2131755724;
    public static final int com_obtevia_xilnex_module_receiving_viaTransferNote = 2131755725;
    public static final int com_obtevia_xilnex_module_receiving_viewPrintPreviewReceiving_msg = 2131755726;
    /**
     * warningMessage (2131755727) and warningReachMaximumNumberOfDrafts (2131755728) come before
     * the warning_ fields, which run from 2131755729 to 2131755754.
     */
    public static final int com_obtevia_xilnex_module_receiving_warningMessage = 2131755727;
    public static final int com_obtevia_xilnex_module_receiving_warningReachMaximumNumberOfDrafts = 2131755728;
    public static final int com_obtevia_xilnex_module_receiving_warning_addItemToContinue = 2131755729;
    public static final int com_obtevia_xilnex_module_receiving_warning_areYouSureWantToComplete = 2131755730;
    public static final int com_obtevia_xilnex_module_receiving_warning_batchExpiryDateNotSameWithExpected = 2131755731;
    public static final int com_obtevia_xilnex_module_receiving_warning_doNotHaveThePermissionToAccessThisFunction = 2131755732;
    public static final int com_obtevia_xilnex_module_receiving_warning_emptyDoNo = 2131755733;
    public static final int com_obtevia_xilnex_module_receiving_warning_emptyInvoiceAmount = 2131755734;
    public static final int com_obtevia_xilnex_module_receiving_warning_emptyInvoiceDate = 2131755735;
    public static final int com_obtevia_xilnex_module_receiving_warning_emptyInvoiceNo = 2131755736;
    public static final int com_obtevia_xilnex_module_receiving_warning_emptyReferencePONumber = 2131755737;
    public static final int com_obtevia_xilnex_module_receiving_warning_failReceiveQtyExceedPurchaseQty = 2131755738;
    public static final int com_obtevia_xilnex_module_receiving_warning_invalidAlternateSerialNo = 2131755739;
    public static final int com_obtevia_xilnex_module_receiving_warning_invalidBatchNo = 2131755740;
    public static final int com_obtevia_xilnex_module_receiving_warning_invalidCost = 2131755741;
    public static final int com_obtevia_xilnex_module_receiving_warning_invalidSerialNo = 2131755742;
    public static final int com_obtevia_xilnex_module_receiving_warning_invoiceAmtExceedTolerance = 2131755743;
    public static final int com_obtevia_xilnex_module_receiving_warning_noPermissionToConfirmReceive = 2131755744;
    public static final int com_obtevia_xilnex_module_receiving_warning_noPermissionToDirectReceive = 2131755745;
    public static final int com_obtevia_xilnex_module_receiving_warning_noPermissionToSaveReceive = 2131755746;
    public static final int com_obtevia_xilnex_module_receiving_warning_onlineReceivingRecord_missingReceivingIdInfo = 2131755747;
    public static final int com_obtevia_xilnex_module_receiving_warning_permissionCameraRequired = 2131755748;
    public static final int com_obtevia_xilnex_module_receiving_warning_pleaseKeyInAValidPOID = 2131755749;
    public static final int com_obtevia_xilnex_module_receiving_warning_pleaseKeyInTheSearchTarget = 2131755750;
    public static final int com_obtevia_xilnex_module_receiving_warning_withoutBatchExpiryDate = 2131755751;
    public static final int com_obtevia_xilnex_module_receiving_warning_withoutBatchNo = 2131755752;
    public static final int com_obtevia_xilnex_module_receiving_warning_zeroInvoiceAmount = 2131755753;
    public static final int com_obtevia_xilnex_module_receiving_warning_zeroQtyClearReceivedItemInform = 2131755754;
    /**
     * receiving_yes at 2131755755 is the last value of the receiving run. receiving_no is a
     * separate id, 2131755607.
     */
    public static final int com_obtevia_xilnex_module_receiving_yes = 2131755755;



    /**
     * The fifteen stock fields take 2131756177 to 2131756191 in line order. OH is the first
     * because upper-case 'O' comes before every lower-case letter.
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
    /**
     * The space before the equals sign has no effect. This id, 2131756191, is the last value of
     * the stock block.
     */
    public static final int com_obtevia_xilnex_module_stock_unableToAddItem_itemQtyExceedLimit  = 2131756191;



    /**
     * This field stands alone at 2131756637. Nothing else in this class sits near it in value.
     */
    public static final int common_google_play_services_unknown_issue = 2131756637;



    /**
     * copy (2131756648) and copy_toast_msg (2131756649) are adjacent values with different strings
     * behind them.
     */
    public static final int copy = 2131756648;



    public static final int copy_toast_msg = 2131756649;



    public static final int error_icon_content_description = 2131756653;



    /**
     * The event_log_dialog_ pair at 2131756654/655 is separate from wd_eventLogView_dialogTitle
     * and wd_eventLogView_noHistory at 2131757401/402, even though the names are close.
     */
    public static final int event_log_dialog_empty_message = 2131756654;
    public static final int event_log_dialog_title = 2131756655;



    public static final int expand_button_title = 2131756656;



    public static final int exposed_dropdown_menu_content_description = 2131756657;



    public static final int fab_transformation_scrim_behavior = 2131756658;
    public static final int fab_transformation_sheet_behavior = 2131756659;



    /**
     * The three fallback_menu_item_ fields take 2131756660 to 2131756662: copy link, open in
     * browser, share link.
     */
    public static final int fallback_menu_item_copy_link = 2131756660;
    public static final int fallback_menu_item_open_in_browser = 2131756661;
    public static final int fallback_menu_item_share_link = 2131756662;



    /**
     * The general_ fields from here to general_yes mostly run from 2131756665 to 2131756728 in
     * line order. signIn, signOut, start and stop break the run with 2131756887, 2131756888,
     * 2131756889 and 2131756892. The group continues after general_yes with login, logout,
     * placeholder_notSet and required, in a separate range from 2131756869 to 2131756886.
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
    public static final int general_more = 2131756698;
    public static final int general_new = 2131756699;
    public static final int general_next = 2131756700;
    public static final int general_no = 2131756701;
    public static final int general_noChangesHasBeenMade = 2131756702;
    public static final int general_ok = 2131756703;
    public static final int general_open = 2131756704;
    public static final int general_pleaseWait = 2131756705;
    public static final int general_proceed = 2131756706;
    public static final int general_remove = 2131756707;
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
    /**
     * Because these three values are out of sequence, skip continues the main run at 2131756721,
     * directly after serverError at 2131756720. Likewise submit takes 2131756722 after the stop
     * field, which holds 2131756892.
     */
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
     * general_login (2131756869) and general_logout (2131756870) are separate ids from
     * general_signIn and general_signOut (2131756887, 2131756888). Each pair points at its own
     * strings.
     */
    public static final int general_login = 2131756869;
    public static final int general_logout = 2131756870;

    /**
     * general_placeholder_notSet (2131756871) and the top-level not_set (2131757017) are two
     * separate ids.
     */
    public static final int general_placeholder_notSet = 2131756871;

    public static final int general_required = 2131756886;



    public static final int hide_bottom_view_on_scroll_behavior = 2131756918;

    public static final int icon_content_description = 2131756949;



    public static final int item_view_role_description = 2131756952;



    public static final int log_default_message = 2131756953;


    /**
     * The material_ fields from here to material_timepicker_select_time use 2131756954 to
     * 2131756966 in line order, 13 values.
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
     * The four matrixGroupItem_ dialog fields continue directly from the material_ run, taking
     * 2131756967 to 2131756970.
     */
    public static final int matrixGroupItem_selection_dialog_editText_emptyHintInfo = 2131756967;
    public static final int matrixGroupItem_selection_dialog_matrix_module = 2131756968;
    public static final int matrixGroupItem_selection_dialog_matrix_x = 2131756969;
    public static final int matrixGroupItem_selection_dialog_matrix_y = 2131756970;



    /**
     * The mtrl_ fields from here through mtrl_picker_toggle_to_year_selection form one run from
     * 2131756982 to 2131757016, 35 values. The four badge and chip fields take 2131756982 to
     * 2131756985, and the picker fields start at 2131756986.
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
     * not_set (2131757017) follows straight after the last mtrl_ value, 2131757016.
     */
    public static final int not_set = 2131757017;



    public static final int password_toggle_content_description = 2131757019;



    /**
     * The four path_ fields take 2131757020 to 2131757023 in name order.
     */
    public static final int path_password_eye = 2131757020;
    public static final int path_password_eye_mask_strike_through = 2131757021;
    public static final int path_password_eye_mask_visible = 2131757022;
    public static final int path_password_strike_through = 2131757023;



    public static final int preference_copied = 2131757025;



    public static final int productInfoErrorMessage_retry_button = 2131757069;



    /**
     * The productSearch fields take 2131757070 and 2131757071, and then stockType jumps to
     * 2131757073.
     */
    public static final int productSearch_hint = 2131757070;
    public static final int productSearch_notFound = 2131757071;
    public static final int productSearch_stockType = 2131757073;



    /**
     * The search fields use 2131757112 to 2131757125, but menu_title on the next line holds the
     * highest of them, 2131757125. The missing_serialNo dialog fields pick up at 2131757113,
     * straight after itemStockTypeInfo_empty.
     */
    public static final int search_itemStockTypeInfo_empty = 2131757112;
    public static final int search_menu_title = 2131757125;
    /**
     * The six missing-serial-number dialog fields take 2131757113 to 2131757118. Both noResult
     * (2131757119) and noResult_withQuery (2131757120) are separate from
     * general_search_resultNotFound and general_search_resultNotFound_withQuery.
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
     * The bad and good stock selection strings are adjacent ids, 2131757266 and 2131757267.
     * Swapping them compiles and shows the opposite message.
     */
    public static final int stock_badStockSelected = 2131757266;
    public static final int stock_goodStockSelected = 2131757267;



    public static final int summary_collapsed_preference_list = 2131757268;



    /**
     * The sync_description_ fields run from 2131757269 to 2131757283 in line order, except cell,
     * which holds 2131757308. The item field after it continues at 2131757273.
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



    public static final int userSession_info_empty = 2131757375;



    public static final int v7_preference_off = 2131757376;
    public static final int v7_preference_on = 2131757377;



    /**
     * The volley_error_ fields use 2131757386 to 2131757400 in line order. The codes 400 and 404
     * each have two variants (default and parse for 400, default and username for 404), while 401,
     * 403, 409, 500 and 503 have only a default.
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
     * The wd_eventLogView_ pair takes 2131757401 and 2131757402, right after volley_error_timeout
     * at 2131757400.
     */
    public static final int wd_eventLogView_dialogTitle = 2131757401;
    public static final int wd_eventLogView_noHistory = 2131757402;



    /**
     * The four zxing_ fields take 2131757403 to 2131757406, and zxing_msg_default_status at
     * 2131757406 is the highest value in the class.
     */
    public static final int zxing_app_name = 2131757403;
    public static final int zxing_button_ok = 2131757404;
    public static final int zxing_msg_camera_framework_bug = 2131757405;
    public static final int zxing_msg_default_status = 2131757406;

}
