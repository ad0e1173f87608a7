/*
 * Maps string resource names to fixed int ids, one public static final int per resource, with no
 * behaviour of its own. Code passes these ids wherever a string resource id is expected. Each
 * field is set from an int literal, so each is a compile-time constant. The Java compiler copies
 * the value into every class that reads it, and the field may serve as a switch case label. Each
 * value has to stay equal to the id the resource table gives the same name; if they drift apart,
 * lookups through the id fetch a different entry or none. All values are positive and below
 * Integer.MAX_VALUE, but they are neither contiguous nor sorted in declaration order.
 */
package app.resources4;

/**
 * Final, with only constant fields and no methods, so it holds no state and cannot be subclassed;
 * callers read its fields statically and never need an instance. Declarations run roughly
 * alphabetically by name, but the values do not follow that order. For example, general_login
 * (2131756869) is declared between general_loading (2131756697) and general_more (2131756698), and
 * search_menu_title (2131757125) comes before search_missing_serialNo_dialog_serialNo
 * (2131757113). Code that scans or sorts these values must not assume either order matches the
 * other.
 */
public final class StringResourceIds {

  /**
   * {@code @string/EMPTY_BLANK}
   */
  public static final int EMPTY_BLANK = 2131755008;

  /**
   * {@code @string/abc_action_bar_home_description}
   */
  public static final int abc_action_bar_home_description = 2131755009;

  /**
   * {@code @string/abc_action_bar_up_description}
   */
  public static final int abc_action_bar_up_description = 2131755010;

  /**
   * {@code @string/abc_action_menu_overflow_description}
   */
  public static final int abc_action_menu_overflow_description = 2131755011;

  /**
   * {@code @string/abc_action_mode_done}
   */
  public static final int abc_action_mode_done = 2131755012;

  /**
   * {@code @string/abc_activity_chooser_view_see_all}
   */
  public static final int abc_activity_chooser_view_see_all = 2131755013;

  /**
   * {@code @string/abc_activitychooserview_choose_application}
   */
  public static final int abc_activitychooserview_choose_application = 2131755014;

  /**
   * {@code @string/abc_capital_off}
   */
  public static final int abc_capital_off = 2131755015;

  /**
   * {@code @string/abc_capital_on}
   */
  public static final int abc_capital_on = 2131755016;

  /**
   * {@code @string/abc_menu_alt_shortcut_label}
   */
  public static final int abc_menu_alt_shortcut_label = 2131755017;

  /**
   * {@code @string/abc_menu_ctrl_shortcut_label}
   */
  public static final int abc_menu_ctrl_shortcut_label = 2131755018;

  /**
   * {@code @string/abc_menu_delete_shortcut_label}
   */
  public static final int abc_menu_delete_shortcut_label = 2131755019;

  /**
   * {@code @string/abc_menu_enter_shortcut_label}
   */
  public static final int abc_menu_enter_shortcut_label = 2131755020;

  /**
   * {@code @string/abc_menu_function_shortcut_label}
   */
  public static final int abc_menu_function_shortcut_label = 2131755021;

  /**
   * {@code @string/abc_menu_meta_shortcut_label}
   */
  public static final int abc_menu_meta_shortcut_label = 2131755022;

  /**
   * {@code @string/abc_menu_shift_shortcut_label}
   */
  public static final int abc_menu_shift_shortcut_label = 2131755023;

  /**
   * {@code @string/abc_menu_space_shortcut_label}
   */
  public static final int abc_menu_space_shortcut_label = 2131755024;

  /**
   * {@code @string/abc_menu_sym_shortcut_label}
   */
  public static final int abc_menu_sym_shortcut_label = 2131755025;

  /**
   * {@code @string/abc_prepend_shortcut_label}
   */
  public static final int abc_prepend_shortcut_label = 2131755026;

  /**
   * {@code @string/abc_search_hint}
   */
  public static final int abc_search_hint = 2131755027;

  /**
   * {@code @string/abc_searchview_description_clear}
   */
  public static final int abc_searchview_description_clear = 2131755028;

  /**
   * {@code @string/abc_searchview_description_query}
   */
  public static final int abc_searchview_description_query = 2131755029;

  /**
   * {@code @string/abc_searchview_description_search}
   */
  public static final int abc_searchview_description_search = 2131755030;

  /**
   * {@code @string/abc_searchview_description_submit}
   */
  public static final int abc_searchview_description_submit = 2131755031;

  /**
   * {@code @string/abc_searchview_description_voice}
   */
  public static final int abc_searchview_description_voice = 2131755032;

  /**
   * {@code @string/abc_shareactionprovider_share_with}
   */
  public static final int abc_shareactionprovider_share_with = 2131755033;

  /**
   * {@code @string/abc_shareactionprovider_share_with_application}
   */
  public static final int abc_shareactionprovider_share_with_application = 2131755034;

  /**
   * {@code @string/abc_toolbar_collapse_description}
   */
  public static final int abc_toolbar_collapse_description = 2131755035;

  /**
   * {@code @string/activity_storage_storageSearchByCell_title}
   */
  public static final int activity_storage_storageSearchByCell_title = 2131755036;

  /**
   * {@code @string/activity_storage_storageSearchByItem_title}
   */
  public static final int activity_storage_storageSearchByItem_title = 2131755037;

  /**
   * {@code @string/activity_stockOutletBalance_title}
   */
  public static final int activity_stockOutletBalance_title = 2131755047;

  /**
   * {@code @string/app_name}
   */
  public static final int app_name = 2131755060;

  /**
   * {@code @string/appbar_scrolling_view_behavior}
   */
  public static final int appbar_scrolling_view_behavior = 2131755061;

  /**
   * {@code @string/bottom_sheet_behavior}
   */
  public static final int bottom_sheet_behavior = 2131755068;

  /**
   * {@code @string/cardView_barcode_title}
   */
  public static final int cardView_barcode_title = 2131755069;

  /**
   * {@code @string/cardView_commission_label_commission1}
   */
  public static final int cardView_commission_label_commission1 = 2131755070;

  /**
   * {@code @string/cardView_commission_label_commission1Rate}
   */
  public static final int cardView_commission_label_commission1Rate = 2131755071;

  /**
   * {@code @string/cardView_commission_label_commission2}
   */
  public static final int cardView_commission_label_commission2 = 2131755072;

  /**
   * {@code @string/cardView_commission_label_commission2Rate}
   */
  public static final int cardView_commission_label_commission2Rate = 2131755073;

  /**
   * {@code @string/cardView_commission_label_commission3}
   */
  public static final int cardView_commission_label_commission3 = 2131755074;

  /**
   * {@code @string/cardView_commission_label_commission3Rate}
   */
  public static final int cardView_commission_label_commission3Rate = 2131755075;

  /**
   * {@code @string/cardView_commission_label_commission4}
   */
  public static final int cardView_commission_label_commission4 = 2131755076;

  /**
   * {@code @string/cardView_commission_label_commission4Rate}
   */
  public static final int cardView_commission_label_commission4Rate = 2131755077;

  /**
   * {@code @string/cardView_commission_label_driverCommission1}
   */
  public static final int cardView_commission_label_driverCommission1 = 2131755078;

  /**
   * {@code @string/cardView_commission_label_driverCommission1Rate}
   */
  public static final int cardView_commission_label_driverCommission1Rate = 2131755079;

  /**
   * {@code @string/cardView_commission_label_installerCommission1}
   */
  public static final int cardView_commission_label_installerCommission1 = 2131755080;

  /**
   * {@code @string/cardView_commission_label_installerCommission1Rate}
   */
  public static final int cardView_commission_label_installerCommission1Rate = 2131755081;

  /**
   * {@code @string/cardView_commission_title}
   */
  public static final int cardView_commission_title = 2131755082;

  /**
   * {@code @string/cardView_customField_label_customField1}
   */
  public static final int cardView_customField_label_customField1 = 2131755083;

  /**
   * {@code @string/cardView_customField_label_customField10}
   */
  public static final int cardView_customField_label_customField10 = 2131755084;

  /**
   * {@code @string/cardView_customField_label_customField11}
   */
  public static final int cardView_customField_label_customField11 = 2131755085;

  /**
   * {@code @string/cardView_customField_label_customField12}
   */
  public static final int cardView_customField_label_customField12 = 2131755086;

  /**
   * {@code @string/cardView_customField_label_customField13}
   */
  public static final int cardView_customField_label_customField13 = 2131755087;

  /**
   * {@code @string/cardView_customField_label_customField14}
   */
  public static final int cardView_customField_label_customField14 = 2131755088;

  /**
   * {@code @string/cardView_customField_label_customField15}
   */
  public static final int cardView_customField_label_customField15 = 2131755089;

  /**
   * {@code @string/cardView_customField_label_customField2}
   */
  public static final int cardView_customField_label_customField2 = 2131755090;

  /**
   * {@code @string/cardView_customField_label_customField3}
   */
  public static final int cardView_customField_label_customField3 = 2131755091;

  /**
   * {@code @string/cardView_customField_label_customField4}
   */
  public static final int cardView_customField_label_customField4 = 2131755092;

  /**
   * {@code @string/cardView_customField_label_customField5}
   */
  public static final int cardView_customField_label_customField5 = 2131755093;

  /**
   * {@code @string/cardView_customField_label_customField6}
   */
  public static final int cardView_customField_label_customField6 = 2131755094;

  /**
   * {@code @string/cardView_customField_label_customField7}
   */
  public static final int cardView_customField_label_customField7 = 2131755095;

  /**
   * {@code @string/cardView_customField_label_customField8}
   */
  public static final int cardView_customField_label_customField8 = 2131755096;

  /**
   * {@code @string/cardView_customField_label_customField9}
   */
  public static final int cardView_customField_label_customField9 = 2131755097;

  /**
   * {@code @string/cardView_customField_title}
   */
  public static final int cardView_customField_title = 2131755098;

  /**
   * {@code @string/cardView_general_button_expend}
   */
  public static final int cardView_general_button_expend = 2131755099;

  /**
   * {@code @string/cardView_general_label_alternateLookup}
   */
  public static final int cardView_general_label_alternateLookup = 2131755100;

  /**
   * {@code @string/cardView_general_label_attribute}
   */
  public static final int cardView_general_label_attribute = 2131755101;

  /**
   * {@code @string/cardView_general_label_brand}
   */
  public static final int cardView_general_label_brand = 2131755102;

  /**
   * {@code @string/cardView_general_label_category}
   */
  public static final int cardView_general_label_category = 2131755103;

  /**
   * {@code @string/cardView_general_label_color}
   */
  public static final int cardView_general_label_color = 2131755104;

  /**
   * {@code @string/cardView_general_label_colorTag}
   */
  public static final int cardView_general_label_colorTag = 2131755105;

  /**
   * {@code @string/cardView_general_label_createdBy}
   */
  public static final int cardView_general_label_createdBy = 2131755106;

  /**
   * {@code @string/cardView_general_label_description}
   */
  public static final int cardView_general_label_description = 2131755107;

  /**
   * {@code @string/cardView_general_label_division}
   */
  public static final int cardView_general_label_division = 2131755108;

  /**
   * {@code @string/cardView_general_label_group}
   */
  public static final int cardView_general_label_group = 2131755109;

  /**
   * {@code @string/cardView_general_label_height}
   */
  public static final int cardView_general_label_height = 2131755110;

  /**
   * {@code @string/cardView_general_label_itemCode}
   */
  public static final int cardView_general_label_itemCode = 2131755111;

  /**
   * {@code @string/cardView_general_label_length}
   */
  public static final int cardView_general_label_length = 2131755112;

  /**
   * {@code @string/cardView_general_label_model}
   */
  public static final int cardView_general_label_model = 2131755113;

  /**
   * {@code @string/cardView_general_label_size}
   */
  public static final int cardView_general_label_size = 2131755114;

  /**
   * {@code @string/cardView_general_label_type}
   */
  public static final int cardView_general_label_type = 2131755115;

  /**
   * {@code @string/cardView_general_label_unitOfMeasurement}
   */
  public static final int cardView_general_label_unitOfMeasurement = 2131755116;

  /**
   * {@code @string/cardView_general_label_vendor}
   */
  public static final int cardView_general_label_vendor = 2131755117;

  /**
   * {@code @string/cardView_general_label_weight}
   */
  public static final int cardView_general_label_weight = 2131755118;

  /**
   * {@code @string/cardView_general_label_width}
   */
  public static final int cardView_general_label_width = 2131755119;

  /**
   * {@code @string/cardView_general_title}
   */
  public static final int cardView_general_title = 2131755120;

  /**
   * {@code @string/cardView_gereral_label_department}
   */
  public static final int cardView_gereral_label_department = 2131755121;

  /**
   * {@code @string/cardView_pricing_label_cost}
   */
  public static final int cardView_pricing_label_cost = 2131755122;

  /**
   * {@code @string/cardView_pricing_label_customPrice}
   */
  public static final int cardView_pricing_label_customPrice = 2131755123;

  /**
   * {@code @string/cardView_pricing_label_employeePrice}
   */
  public static final int cardView_pricing_label_employeePrice = 2131755124;

  /**
   * {@code @string/cardView_pricing_label_salesPrice}
   */
  public static final int cardView_pricing_label_salesPrice = 2131755125;

  /**
   * {@code @string/cardView_pricing_label_suggestedPrice}
   */
  public static final int cardView_pricing_label_suggestedPrice = 2131755126;

  /**
   * {@code @string/cardView_pricing_label_webDealerPrice}
   */
  public static final int cardView_pricing_label_webDealerPrice = 2131755127;

  /**
   * {@code @string/cardView_pricing_label_webPrice}
   */
  public static final int cardView_pricing_label_webPrice = 2131755128;

  /**
   * {@code @string/cardView_pricing_label_wholesalesPrice}
   */
  public static final int cardView_pricing_label_wholesalesPrice = 2131755129;

  /**
   * {@code @string/cardView_pricing_title}
   */
  public static final int cardView_pricing_title = 2131755130;

  /**
   * {@code @string/cardView_purchaseInfo_label_dayBeforeExpiry}
   */
  public static final int cardView_purchaseInfo_label_dayBeforeExpiry = 2131755131;

  /**
   * {@code @string/cardView_purchaseInfo_label_expiryCalculation}
   */
  public static final int cardView_purchaseInfo_label_expiryCalculation = 2131755132;

  /**
   * {@code @string/cardView_purchaseInfo_label_shelfLifeInDays}
   */
  public static final int cardView_purchaseInfo_label_shelfLifeInDays = 2131755133;

  /**
   * {@code @string/cardView_purchaseInfo_label_unavailableDateFrom}
   */
  public static final int cardView_purchaseInfo_label_unavailableDateFrom = 2131755134;

  /**
   * {@code @string/cardView_purchaseInfo_label_unavailableDateTo}
   */
  public static final int cardView_purchaseInfo_label_unavailableDateTo = 2131755135;

  /**
   * {@code @string/cardView_purchaseInfo_label_unavailableRemark}
   */
  public static final int cardView_purchaseInfo_label_unavailableRemark = 2131755136;

  /**
   * {@code @string/cardView_purchaseInfo_title}
   */
  public static final int cardView_purchaseInfo_title = 2131755137;

  /**
   * {@code @string/cardView_scanCode_label_scanCode}
   */
  public static final int cardView_scanCode_label_scanCode = 2131755138;

  /**
   * {@code @string/cardView_stock_title}
   */
  public static final int cardView_stock_title = 2131755139;

  /**
   * {@code @string/cardView_general_label_tariffCode}
   */
  public static final int cardView_general_label_tariffCode = 2131755140;

  /**
   * {@code @string/cardView_general_label_tariffDescription}
   */
  public static final int cardView_general_label_tariffDescription = 2131755141;

  /**
   * {@code @string/cardView_general_label_uomFactor}
   */
  public static final int cardView_general_label_uomFactor = 2131755142;

  /**
   * {@code @string/character_counter_content_description}
   */
  public static final int character_counter_content_description = 2131755143;

  /**
   * {@code @string/character_counter_overflowed_content_description}
   */
  public static final int character_counter_overflowed_content_description = 2131755144;

  /**
   * {@code @string/character_counter_pattern}
   */
  public static final int character_counter_pattern = 2131755145;

  /**
   * {@code @string/chip_text}
   */
  public static final int chip_text = 2131755146;

  /**
   * {@code @string/clear_text_end_icon_content_description}
   */
  public static final int clear_text_end_icon_content_description = 2131755147;

  /**
   * The value 2131755158 is 11 above the preceding clear_text_end_icon_content_description
   * (2131755147). The ids here are therefore not a dense sequence, and a neighbouring constant's
   * id cannot be found by adding or subtracting one.
   */
  public static final int com_obtevia_xilenx_module_stock_search_queryHint = 2131755158;

  /**
   * 2131755161, three above the stock search query hint just before it. Like every constant here
   * it is copied into callers at compile time, so a changed value reaches them only after they are
   * rebuilt.
   */
  public static final int com_obtevia_xilnex_core_sync_initializing = 2131755161;

  /**
   * 2131755162, a separate id from stock_qtyExceedLimit (2131756187) further down. The two names
   * resolve to distinct resource entries, so they can carry different text and must not be
   * swapped.
   */
  public static final int com_obtevia_xilnex_item_qtyExceedLimit = 2131755162;

  /**
   * Starts a run of 58 consecutive ids, from 2131755268 to the uom constant at 2131755325. The
   * jump of 106 from the previous value (2131755162) is a gap that callers must not bridge with
   * arithmetic.
   */
  public static final int com_obtevia_xilnex_module_cell_searchHint = 2131755268;

  /**
   * 2131755269, one above the cell search hint. altSerialNo and alternateSerialNumber, two
   * constants below, are distinct ids (2131755269 and 2131755271), so using one in place of the
   * other changes which entry is shown.
   */
  public static final int com_obtevia_xilnex_module_item_altSerialNo = 2131755269;

  /**
   * 2131755270. The alternateLookup suffix also appears under the general card view (2131755100)
   * and the transfer item check group (2131756543), and each of those is a separate entry.
   */
  public static final int com_obtevia_xilnex_module_item_alternateLookup = 2131755270;

  /**
   * 2131755271, distinct from altSerialNo's 2131755269 even though the names overlap. Code must
   * pick the constant whose entry it actually means.
   */
  public static final int com_obtevia_xilnex_module_item_alternateSerialNumber = 2131755271;

  /**
   * 2131755272. batchExpiry and batchExpiryDate, the next constant, are separate ids (2131755272
   * and 2131755273), not two names for one entry.
   */
  public static final int com_obtevia_xilnex_module_item_batchExpiry = 2131755272;

  /**
   * 2131755273, one above batchExpiry. Because it is a constant int, it can serve as a case label
   * when code branches on a resource id.
   */
  public static final int com_obtevia_xilnex_module_item_batchExpiryDate = 2131755273;

  /**
   * 2131755274. The Required variants each have their own id, separate from their base labels:
   * this one, batchNumberRequired at 2131755278 and storageNameRequired at 2131755322.
   */
  public static final int com_obtevia_xilnex_module_item_batchExpiryRequired = 2131755274;

  /**
   * 2131755275, near the start of the 58-id run. The batch lookup label sits here and the serial
   * lookup label sits 30 ids higher, at 2131755305.
   */
  public static final int com_obtevia_xilnex_module_item_batchItemLookup = 2131755275;

  /**
   * 2131755276. batchNo and batchNumber are two distinct constants one apart, not aliases of a
   * single entry.
   */
  public static final int com_obtevia_xilnex_module_item_batchNo = 2131755276;

  /**
   * 2131755277, one above batchNo. Changing either value on its own breaks the match with the
   * resource table for that name only.
   */
  public static final int com_obtevia_xilnex_module_item_batchNumber = 2131755277;

  /**
   * 2131755278, four above batchExpiryRequired within the same unbroken run.
   */
  public static final int com_obtevia_xilnex_module_item_batchNumberRequired = 2131755278;

  /**
   * 2131755279. The cost suffix also appears in the transfer item check group as 2131756546 and
   * under pricing as cardView_pricing_label_cost at 2131755122; all three are separate ids.
   */
  public static final int com_obtevia_xilnex_module_item_cost = 2131755279;

  /**
   * 2131755280. Like every field here it is public static final, so no code can reassign it at run
   * time.
   */
  public static final int com_obtevia_xilnex_module_item_currentOnHand = 2131755280;

  /**
   * 2131755281. discount and discountAmount are adjacent but distinct ids, 2131755281 and
   * 2131755282.
   */
  public static final int com_obtevia_xilnex_module_item_discount = 2131755281;

  /**
   * 2131755282, one above discount, still inside the consecutive item run.
   */
  public static final int com_obtevia_xilnex_module_item_discountAmount = 2131755282;

  /**
   * 2131755283. editStorage belongs to the item group, while the stock group's editCell and
   * editShelf use 2131756179 and 2131756180.
   */
  public static final int com_obtevia_xilnex_module_item_editStorage = 2131755283;

  /**
   * 2131755284. A similar empty-hint name under matrixGroupItem_selection_dialog uses 2131756967,
   * which is a different entry.
   */
  public static final int com_obtevia_xilnex_module_item_editText_empty_hint_info = 2131755284;

  /**
   * 2131755285, distinct from general_cancel (2131756671), so the item group keeps its own cancel
   * entry apart from the shared one.
   */
  public static final int com_obtevia_xilnex_module_item_general_cancel = 2131755285;

  /**
   * 2131755286, distinct from general_confirm (2131756678) and from the transfer group's
   * confirmation (2131756545).
   */
  public static final int com_obtevia_xilnex_module_item_general_confirm = 2131755286;

  /**
   * 2131755287. itemCode also exists in the transfer group at 2131756564 and under the general
   * card view at 2131755111.
   */
  public static final int com_obtevia_xilnex_module_item_itemCode = 2131755287;

  /**
   * 2131755288, which falls between itemCode and itemName both by name and by value.
   */
  public static final int com_obtevia_xilnex_module_item_itemDetail = 2131755288;

  /**
   * 2131755289. The transfer group's itemName is 2131756567, so the two groups can label item
   * names differently.
   */
  public static final int com_obtevia_xilnex_module_item_itemName = 2131755289;

  /**
   * 2131755290 begins five consecutive matrix ids that end at matrixY (2131755294).
   */
  public static final int com_obtevia_xilnex_module_item_matrixBarcode = 2131755290;

  /**
   * 2131755291, the second of the five matrix ids in this group.
   */
  public static final int com_obtevia_xilnex_module_item_matrixFilter = 2131755291;

  /**
   * 2131755292. matrixGroupItem_selection_dialog_matrix_module (2131756968) has a similar name but
   * is a separate entry.
   */
  public static final int com_obtevia_xilnex_module_item_matrixModule = 2131755292;

  /**
   * 2131755293. The dialog's matrix_x is 2131756969, a different id that cannot be substituted for
   * this one.
   */
  public static final int com_obtevia_xilnex_module_item_matrixX = 2131755293;

  /**
   * 2131755294, the last of the five matrix ids. The dialog's matrix_y is 2131756970.
   */
  public static final int com_obtevia_xilnex_module_item_matrixY = 2131755294;

  /**
   * 2131755295, one above matrixY. The run continues without a break into the names that follow.
   */
  public static final int com_obtevia_xilnex_module_item_multipleBarcodeItemConflict = 2131755295;

  /**
   * 2131755296. Similar not-found names elsewhere, such as general_search_itemNotFound
   * (2131756713) and productSearch_notFound (2131757071), each have their own id.
   */
  public static final int com_obtevia_xilnex_module_item_noItemsFound = 2131755296;

  /**
   * 2131755297 begins four print ids that end at printZeroQtyItem (2131755300).
   */
  public static final int com_obtevia_xilnex_module_item_print = 2131755297;

  /**
   * 2131755298, the second of the four print ids.
   */
  public static final int com_obtevia_xilnex_module_item_printCost = 2131755298;

  /**
   * 2131755299, the third of the four print ids.
   */
  public static final int com_obtevia_xilnex_module_item_printStockBalance = 2131755299;

  /**
   * 2131755300, the last print id. The next value, 2131755301, belongs to remarks.
   */
  public static final int com_obtevia_xilnex_module_item_printZeroQtyItem = 2131755300;

  /**
   * 2131755301, one above printZeroQtyItem inside the same run.
   */
  public static final int com_obtevia_xilnex_module_item_remarks = 2131755301;

  /**
   * 2131755302. The transfer group's salesPrice is 2131756583 and the pricing card's salesPrice
   * label is 2131755125.
   */
  public static final int com_obtevia_xilnex_module_item_salesPrice = 2131755302;

  /**
   * 2131755303. Search hints are spread across groups: 2131755268 for cells, 2131755158 for stock
   * search and 2131757070 for product search.
   */
  public static final int com_obtevia_xilnex_module_item_searchHint = 2131755303;

  /**
   * 2131755304, one above this group's search hint.
   */
  public static final int com_obtevia_xilnex_module_item_selectItem = 2131755304;

  /**
   * 2131755305, which pairs with batchItemLookup at 2131755275, thirty ids lower.
   */
  public static final int com_obtevia_xilnex_module_item_serialItemLookup = 2131755305;

  /**
   * 2131755306. serialNo and serialNumber are distinct constants one apart.
   */
  public static final int com_obtevia_xilnex_module_item_serialNo = 2131755306;

  /**
   * 2131755307, one above serialNo.
   */
  public static final int com_obtevia_xilnex_module_item_serialNumber = 2131755307;

  /**
   * 2131755308, separate from the stock group's sortItemCode (2131756189) that has the same
   * suffix.
   */
  public static final int com_obtevia_xilnex_module_item_sortItemCode = 2131755308;

  /**
   * 2131755309, separate from the stock group's sortItemName (2131756190).
   */
  public static final int com_obtevia_xilnex_module_item_sortItemName = 2131755309;

  /**
   * 2131755310 opens eleven consecutive stockType ids, from bundle to weighted (2131755320),
   * declared in alphabetical order of their suffixes.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_bundle = 2131755310;

  /**
   * 2131755311, the second of the eleven stockType ids.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_matrix = 2131755311;

  /**
   * 2131755312, the third of the eleven stockType ids.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_normal = 2131755312;

  /**
   * 2131755313, the fourth stockType id. postpack and prepack are separate entries one apart.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_postpack = 2131755313;

  /**
   * 2131755314, the fifth stockType id.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_prepack = 2131755314;

  /**
   * 2131755315, the sixth stockType id.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_recipe = 2131755315;

  /**
   * 2131755316, the seventh stockType id. It is distinct from serialNo (2131755306) and
   * serialNumber (2131755307).
   */
  public static final int com_obtevia_xilnex_module_item_stockType_serial = 2131755316;

  /**
   * 2131755317, the eighth stockType id.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_service = 2131755317;

  /**
   * 2131755318, the ninth stockType id. Its value follows the same plus-one step as its
   * neighbours.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_unknown = 2131755318;

  /**
   * 2131755319, the tenth stockType id.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_voucher = 2131755319;

  /**
   * 2131755320, the last of the eleven stockType ids.
   */
  public static final int com_obtevia_xilnex_module_item_stockType_weighted = 2131755320;

  /**
   * 2131755321 starts four storage ids that run to storageNotSet at 2131755324.
   */
  public static final int com_obtevia_xilnex_module_item_storageName = 2131755321;

  /**
   * 2131755322, the second storage id, one above storageName.
   */
  public static final int com_obtevia_xilnex_module_item_storageNameRequired = 2131755322;

  /**
   * 2131755323, the third storage id.
   */
  public static final int com_obtevia_xilnex_module_item_storageNotFound = 2131755323;

  /**
   * 2131755324, the fourth and last storage id.
   */
  public static final int com_obtevia_xilnex_module_item_storageNotSet = 2131755324;

  /**
   * 2131755325 closes the 58-id run. The next constant jumps 852, to 2131756177.
   */
  public static final int com_obtevia_xilnex_module_item_uom = 2131755325;

  /**
   * 2131756177 starts 15 consecutive stock ids that end at 2131756191.
   */
  public static final int com_obtevia_xilnex_module_stock_OH = 2131756177;

  /**
   * 2131756178. cellName and shelfName are separate ids, 2131756178 and 2131756188.
   */
  public static final int com_obtevia_xilnex_module_stock_cellName = 2131756178;

  /**
   * 2131756179, the first of the two adjacent edit ids in the stock group.
   */
  public static final int com_obtevia_xilnex_module_stock_editCell = 2131756179;

  /**
   * 2131756180, one above editCell.
   */
  public static final int com_obtevia_xilnex_module_stock_editShelf = 2131756180;

  /**
   * 2131756181 starts three filter ids that run to filter_stockType at 2131756183.
   */
  public static final int com_obtevia_xilnex_module_stock_filter_ItemCategory = 2131756181;

  /**
   * 2131756182, the second of the three filter ids.
   */
  public static final int com_obtevia_xilnex_module_stock_filter_noValueSelected = 2131756182;

  /**
   * 2131756183. The product search group has its own stockType entry at 2131757073.
   */
  public static final int com_obtevia_xilnex_module_stock_filter_stockType = 2131756183;

  /**
   * 2131756184, distinct from general_add (2131756666).
   */
  public static final int com_obtevia_xilnex_module_stock_general_add = 2131756184;

  /**
   * 2131756185, inside the 15-id stock run.
   */
  public static final int com_obtevia_xilnex_module_stock_maxAllowValue = 2131756185;

  /**
   * 2131756186, which sits between maxAllowValue and qtyExceedLimit in the run.
   */
  public static final int com_obtevia_xilnex_module_stock_notMatchItemPackQtyMultiplier_msg = 2131756186;

  /**
   * 2131756187. It is distinct from the qtyExceedLimit id 2131755162 declared near the top of this
   * block and from unableToAddItem_itemQtyExceedLimit at 2131756191.
   */
  public static final int com_obtevia_xilnex_module_stock_qtyExceedLimit = 2131756187;

  /**
   * 2131756188, ten above cellName.
   */
  public static final int com_obtevia_xilnex_module_stock_shelfName = 2131756188;

  /**
   * 2131756189, separate from the item group's sortItemCode (2131755308).
   */
  public static final int com_obtevia_xilnex_module_stock_sortItemCode = 2131756189;

  /**
   * 2131756190, separate from the item group's sortItemName (2131755309).
   */
  public static final int com_obtevia_xilnex_module_stock_sortItemName = 2131756190;

  /**
   * 2131756191 ends the run of 15. The next constant jumps 347, to 2131756538.
   */
  public static final int com_obtevia_xilnex_module_stock_unableToAddItem_itemQtyExceedLimit = 2131756191;

  /**
   * 2131756538 starts 89 consecutive transfer item check ids that end at 2131756626. The four
   * activity titles come first, from 2131756538 to 2131756541.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_activity_barcodeScanner_title = 2131756538;

  /**
   * 2131756539, the second activity title id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_activity_editItem_title = 2131756539;

  /**
   * 2131756540, the third activity title id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_activity_transferItemCheckHistory_title = 2131756540;

  /**
   * 2131756541, the last activity title id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_activity_transferItemCheck_title = 2131756541;

  /**
   * 2131756542. altLookup and alternateLookup are distinct ids one apart, so the group has two
   * separate entries with these names.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_altLookup = 2131756542;

  /**
   * 2131756543, one above altLookup.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_alternateLookup = 2131756543;

  /**
   * 2131756544, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_checkingDetail = 2131756544;

  /**
   * 2131756545, distinct from general_confirm (2131756678).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_confirmation = 2131756545;

  /**
   * 2131756546. editCost, a few lines below, is 2131756556, a different entry.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_cost = 2131756546;

  /**
   * 2131756547, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_createTransferItemCheck_msg = 2131756547;

  /**
   * 2131756548. outlet is 2131756574 and noOutletFound is 2131756573, all separate entries.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_currentOutlet = 2131756548;

  /**
   * 2131756549, one above currentOutlet's id plus one.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_customText = 2131756549;

  /**
   * 2131756550, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_date = 2131756550;

  /**
   * 2131756551. It is separate from removeCheck (2131756581) and from the warning deleteThisCheck
   * (2131756612).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_deleteCheck = 2131756551;

  /**
   * 2131756552, one of two adjacent display ids with displaySecondaryInfo.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_displayCustomField = 2131756552;

  /**
   * 2131756553, one above displayCustomField.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_displaySecondaryInfo = 2131756553;

  /**
   * 2131756554, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_documentsSuccessFullyCreated = 2131756554;

  /**
   * 2131756555, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_drafted = 2131756555;

  /**
   * 2131756556, ten above cost (2131756546).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_editCost = 2131756556;

  /**
   * 2131756557. The related quantityEditor is 2131756580, a separate entry.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_enableQtyEditor = 2131756557;

  /**
   * 2131756558, the last id before the filter ids.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_failToAddItem_subItemNotFound = 2131756558;

  /**
   * 2131756559 starts four filter ids that end at filter_today (2131756562).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_filter_custom = 2131756559;

  /**
   * 2131756560, the second filter id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_filter_thisMonth = 2131756560;

  /**
   * 2131756561, the third filter id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_filter_thisWeek = 2131756561;

  /**
   * 2131756562, the last of the four filter ids.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_filter_today = 2131756562;

  /**
   * 2131756563, distinct from general_done (2131756686) and from the other finishing-style
   * entries.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_finish = 2131756563;

  /**
   * 2131756564. The item group's itemCode is 2131755287.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_itemCode = 2131756564;

  /**
   * 2131756565, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_itemInfo = 2131756565;

  /**
   * 2131756566. Its value sits between itemInfo and itemName.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_itemList = 2131756566;

  /**
   * 2131756567. The item group's itemName is 2131755289.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_itemName = 2131756567;

  /**
   * 2131756568 starts three menuCategory ids that end at 2131756570.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_menuCategory_action = 2131756568;

  /**
   * 2131756569, the second menuCategory id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_menuCategory_info = 2131756569;

  /**
   * 2131756570, the last of the three menuCategory ids.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_menuCategory_list = 2131756570;

  /**
   * 2131756571, distinct from general_new (2131756699).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_new = 2131756571;

  /**
   * 2131756572, one above new.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_newTransferItemCheck = 2131756572;

  /**
   * 2131756573, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_noOutletFound = 2131756573;

  /**
   * 2131756574, one above noOutletFound.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_outlet = 2131756574;

  /**
   * 2131756575, distinct from postToTransaction on the next constant.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_post = 2131756575;

  /**
   * 2131756576, one above post.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_postToTransaction = 2131756576;

  /**
   * 2131756577, the first of two adjacent progress ids.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_progress_getTransferToOutletList = 2131756577;

  /**
   * 2131756578, the second progress id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_progress_getTransferTypeList = 2131756578;

  /**
   * 2131756579. totalQuantity, further down, is 2131756590.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_quantity = 2131756579;

  /**
   * 2131756580, separate from enableQtyEditor (2131756557).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_quantityEditor = 2131756580;

  /**
   * 2131756581, distinct from deleteCheck (2131756551).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_removeCheck = 2131756581;

  /**
   * 2131756582, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_returnable = 2131756582;

  /**
   * 2131756583. The item group's salesPrice is 2131755302.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_salesPrice = 2131756583;

  /**
   * 2131756584, the first of two adjacent search ids.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_searchOutlet = 2131756584;

  /**
   * 2131756585, one above searchOutlet.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_searchTransferType = 2131756585;

  /**
   * 2131756586. sortBy_nextLine is a separate entry one above it.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_sortBy = 2131756586;

  /**
   * 2131756587, distinct from sortBy.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_sortBy_nextLine = 2131756587;

  /**
   * 2131756588, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_status = 2131756588;

  /**
   * 2131756589, distinct from general_submit (2131756722).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_submitItemTransfer = 2131756589;

  /**
   * 2131756590, eleven above quantity.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_totalQuantity = 2131756590;

  /**
   * 2131756591, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferBy = 2131756591;

  /**
   * 2131756592, inside the 89-id run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferItemCheckId_withId = 2131756592;

  /**
   * 2131756593, the last id before the postSuccess group.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferItemCheckList_menuCategory_draftList = 2131756593;

  /**
   * 2131756594 starts five postSuccess ids that end at 2131756598. withId and the plain variant
   * are separate entries.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccessWithId_message = 2131756594;

  /**
   * 2131756595, the second postSuccess id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_message = 2131756595;

  /**
   * 2131756596, the third postSuccess id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_toStockAdjustment_message = 2131756596;

  /**
   * 2131756597, the fourth postSuccess id.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_toTransferNoteAndStockAdjustment_message = 2131756597;

  /**
   * 2131756598, the last of the five postSuccess ids.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferItemCheck_postSuccess_toTransferNote_message = 2131756598;

  /**
   * 2131756599. transferType follows at 2131756600.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferTo = 2131756599;

  /**
   * 2131756600, one above transferTo.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_transferType = 2131756600;

  /**
   * 2131756601, the last id before the warnings.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_uom = 2131756601;

  /**
   * 2131756602 starts 25 warning ids that end at 2131756626. The four addItem warnings come first,
   * up to 2131756605.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_addItem_isNotCurrentlySupported = 2131756602;

  /**
   * 2131756603, the second addItem warning.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_addItem_notSupportItemType_desc = 2131756603;

  /**
   * 2131756604, the third addItem warning.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_addItem_toContinue = 2131756604;

  /**
   * 2131756605, the last addItem warning. It is separate from the variant two constants above that
   * has no withItemNameCode in its name.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_addItem_withItemNameCode_isNotCurrentlySupported = 2131756605;

  /**
   * 2131756606, the first of two addTransferItemCheckItem warnings.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_addTransferItemCheckItem_notAllowAddItemWithSerialNo_desc = 2131756606;

  /**
   * 2131756607, the withItemNameCode form, one above the plain one.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_addTransferItemCheckItem_withItemNameCode_notAllowAddItemWithSerialNo_desc = 2131756607;

  /**
   * 2131756608, the first of two recipe warnings.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_cannotAddRecipeItem = 2131756608;

  /**
   * 2131756609, the withItemNameCode form of the recipe warning.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_cannotAddRecipeItem_withItemNameCode = 2131756609;

  /**
   * 2131756610, distinct from deleteThisCheck (2131756612).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_confirmRemoveThisTransferItemCheck = 2131756610;

  /**
   * 2131756611. It is separate from startNewTransferItemCheck at 2131756623.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_continuePreviousTransferItemCheck = 2131756611;

  /**
   * 2131756612, distinct from deleteCheck (2131756551).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_deleteThisCheck = 2131756612;

  /**
   * 2131756613 starts three empty warnings that end at emptyTransferType (2131756615).
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_emptyTransferItemCheckItem = 2131756613;

  /**
   * 2131756614, the second empty warning.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_emptyTransferTo = 2131756614;

  /**
   * 2131756615, the third empty warning.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_emptyTransferType = 2131756615;

  /**
   * 2131756616 starts three input warnings that end at 2131756618.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_inputItemType_notSupportItemType_desc = 2131756616;

  /**
   * 2131756617, the second input warning.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_inputStockType_withItemNameCode_notSupportStockType_desc = 2131756617;

  /**
   * 2131756618, the last input warning.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_inputText_itemNotFound_desc = 2131756618;

  /**
   * 2131756619, inside the warning run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_leavingPage = 2131756619;

  /**
   * 2131756620, inside the warning run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_rejectActionAddItem_status = 2131756620;

  /**
   * 2131756621, the withName form of the two serial item warnings.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_serialItemWithNameWithSerialNoExistingInList = 2131756621;

  /**
   * 2131756622, one above the withName form.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_serialItemWithSerialNoExistingInList = 2131756622;

  /**
   * 2131756623, inside the warning run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_startNewTransferItemCheck = 2131756623;

  /**
   * 2131756624, inside the warning run.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_submitThisCheck = 2131756624;

  /**
   * 2131756625, the first of two unknown-type warnings.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_unknownItemType_notSupportItemType_desc = 2131756625;

  /**
   * 2131756626 ends the 89-id run. The next constant, common_google_play_services_unknown_issue,
   * is 11 higher at 2131756637.
   */
  public static final int com_obtevia_xilnex_module_transferitemcheck_warning_unknownStockType_withItemNameCode_notSupportStockType_desc = 2131756626;

  /**
   * {@code @string/common_google_play_services_unknown_issue}
   */
  public static final int common_google_play_services_unknown_issue = 2131756637;

  /**
   * {@code @string/copy}
   */
  public static final int copy = 2131756648;

  /**
   * {@code @string/copy_toast_msg}
   */
  public static final int copy_toast_msg = 2131756649;

  /**
   * {@code @string/error_icon_content_description}
   */
  public static final int error_icon_content_description = 2131756653;

  /**
   * {@code @string/event_log_dialog_empty_message}
   */
  public static final int event_log_dialog_empty_message = 2131756654;

  /**
   * {@code @string/event_log_dialog_title}
   */
  public static final int event_log_dialog_title = 2131756655;

  /**
   * {@code @string/expand_button_title}
   */
  public static final int expand_button_title = 2131756656;

  /**
   * {@code @string/exposed_dropdown_menu_content_description}
   */
  public static final int exposed_dropdown_menu_content_description = 2131756657;

  /**
   * {@code @string/fab_transformation_scrim_behavior}
   */
  public static final int fab_transformation_scrim_behavior = 2131756658;

  /**
   * {@code @string/fab_transformation_sheet_behavior}
   */
  public static final int fab_transformation_sheet_behavior = 2131756659;

  /**
   * {@code @string/fallback_menu_item_copy_link}
   */
  public static final int fallback_menu_item_copy_link = 2131756660;

  /**
   * {@code @string/fallback_menu_item_open_in_browser}
   */
  public static final int fallback_menu_item_open_in_browser = 2131756661;

  /**
   * {@code @string/fallback_menu_item_share_link}
   */
  public static final int fallback_menu_item_share_link = 2131756662;

  /**
   * {@code @string/general_abandon}
   */
  public static final int general_abandon = 2131756665;

  /**
   * {@code @string/general_add}
   */
  public static final int general_add = 2131756666;

  /**
   * {@code @string/general_addAll}
   */
  public static final int general_addAll = 2131756667;

  /**
   * {@code @string/general_allow}
   */
  public static final int general_allow = 2131756668;

  /**
   * {@code @string/general_apply}
   */
  public static final int general_apply = 2131756669;

  /**
   * {@code @string/general_back}
   */
  public static final int general_back = 2131756670;

  /**
   * {@code @string/general_cancel}
   */
  public static final int general_cancel = 2131756671;

  /**
   * {@code @string/general_cancelAll}
   */
  public static final int general_cancelAll = 2131756672;

  /**
   * {@code @string/general_change}
   */
  public static final int general_change = 2131756673;

  /**
   * {@code @string/general_clear}
   */
  public static final int general_clear = 2131756674;

  /**
   * {@code @string/general_clearAll}
   */
  public static final int general_clearAll = 2131756675;

  /**
   * {@code @string/general_clientError}
   */
  public static final int general_clientError = 2131756676;

  /**
   * {@code @string/general_close}
   */
  public static final int general_close = 2131756677;

  /**
   * {@code @string/general_confirm}
   */
  public static final int general_confirm = 2131756678;

  /**
   * {@code @string/general_continue}
   */
  public static final int general_continue = 2131756679;

  /**
   * {@code @string/general_continueWith}
   */
  public static final int general_continueWith = 2131756680;

  /**
   * {@code @string/general_create}
   */
  public static final int general_create = 2131756681;

  /**
   * {@code @string/general_delete}
   */
  public static final int general_delete = 2131756682;

  /**
   * {@code @string/general_deleteAll}
   */
  public static final int general_deleteAll = 2131756683;

  /**
   * {@code @string/general_disallow}
   */
  public static final int general_disallow = 2131756684;

  /**
   * {@code @string/general_dismiss}
   */
  public static final int general_dismiss = 2131756685;

  /**
   * {@code @string/general_done}
   */
  public static final int general_done = 2131756686;

  /**
   * {@code @string/general_edit}
   */
  public static final int general_edit = 2131756687;

  /**
   * {@code @string/general_fail}
   */
  public static final int general_fail = 2131756688;

  /**
   * {@code @string/general_fail_operation}
   */
  public static final int general_fail_operation = 2131756689;

  /**
   * {@code @string/general_filter}
   */
  public static final int general_filter = 2131756690;

  /**
   * {@code @string/general_from}
   */
  public static final int general_from = 2131756691;

  /**
   * {@code @string/general_hint}
   */
  public static final int general_hint = 2131756692;

  /**
   * {@code @string/general_invalid}
   */
  public static final int general_invalid = 2131756693;

  /**
   * {@code @string/general_invalidOperation}
   */
  public static final int general_invalidOperation = 2131756694;

  /**
   * {@code @string/general_invalidUrl}
   */
  public static final int general_invalidUrl = 2131756695;

  /**
   * {@code @string/general_leave}
   */
  public static final int general_leave = 2131756696;

  /**
   * {@code @string/general_loading}
   */
  public static final int general_loading = 2131756697;

  /**
   * {@code @string/general_login}
   */
  public static final int general_login = 2131756869;

  /**
   * {@code @string/general_logout}
   */
  public static final int general_logout = 2131756870;

  /**
   * {@code @string/general_more}
   */
  public static final int general_more = 2131756698;

  /**
   * {@code @string/general_new}
   */
  public static final int general_new = 2131756699;

  /**
   * {@code @string/general_next}
   */
  public static final int general_next = 2131756700;

  /**
   * {@code @string/general_no}
   */
  public static final int general_no = 2131756701;

  /**
   * {@code @string/general_noChangesHasBeenMade}
   */
  public static final int general_noChangesHasBeenMade = 2131756702;

  /**
   * {@code @string/general_ok}
   */
  public static final int general_ok = 2131756703;

  /**
   * {@code @string/general_open}
   */
  public static final int general_open = 2131756704;

  /**
   * {@code @string/general_placeholder_notSet}
   */
  public static final int general_placeholder_notSet = 2131756871;

  /**
   * {@code @string/general_pleaseWait}
   */
  public static final int general_pleaseWait = 2131756705;

  /**
   * {@code @string/general_proceed}
   */
  public static final int general_proceed = 2131756706;

  /**
   * {@code @string/general_remove}
   */
  public static final int general_remove = 2131756707;

  /**
   * {@code @string/general_required}
   */
  public static final int general_required = 2131756886;

  /**
   * {@code @string/general_retry}
   */
  public static final int general_retry = 2131756708;

  /**
   * {@code @string/general_return}
   */
  public static final int general_return = 2131756709;

  /**
   * {@code @string/general_save}
   */
  public static final int general_save = 2131756710;

  /**
   * {@code @string/general_saved}
   */
  public static final int general_saved = 2131756711;

  /**
   * {@code @string/general_search}
   */
  public static final int general_search = 2131756712;

  /**
   * {@code @string/general_search_itemNotFound}
   */
  public static final int general_search_itemNotFound = 2131756713;

  /**
   * {@code @string/general_search_itemNotFound_withQuery}
   */
  public static final int general_search_itemNotFound_withQuery = 2131756714;

  /**
   * {@code @string/general_search_notFound}
   */
  public static final int general_search_notFound = 2131756715;

  /**
   * {@code @string/general_search_resultNotFound}
   */
  public static final int general_search_resultNotFound = 2131756716;

  /**
   * {@code @string/general_search_resultNotFound_withQuery}
   */
  public static final int general_search_resultNotFound_withQuery = 2131756717;

  /**
   * {@code @string/general_search_tooManyResults}
   */
  public static final int general_search_tooManyResults = 2131756718;

  /**
   * {@code @string/general_select}
   */
  public static final int general_select = 2131756719;

  /**
   * {@code @string/general_serverError}
   */
  public static final int general_serverError = 2131756720;

  /**
   * {@code @string/general_signIn}
   */
  public static final int general_signIn = 2131756887;

  /**
   * {@code @string/general_signOut}
   */
  public static final int general_signOut = 2131756888;

  /**
   * {@code @string/general_skip}
   */
  public static final int general_skip = 2131756721;

  /**
   * {@code @string/general_start}
   */
  public static final int general_start = 2131756889;

  /**
   * {@code @string/general_stop}
   */
  public static final int general_stop = 2131756892;

  /**
   * {@code @string/general_submit}
   */
  public static final int general_submit = 2131756722;

  /**
   * {@code @string/general_success}
   */
  public static final int general_success = 2131756723;

  /**
   * {@code @string/general_to}
   */
  public static final int general_to = 2131756724;

  /**
   * {@code @string/general_underDevelopment}
   */
  public static final int general_underDevelopment = 2131756725;

  /**
   * {@code @string/general_undo}
   */
  public static final int general_undo = 2131756726;

  /**
   * {@code @string/general_update}
   */
  public static final int general_update = 2131756727;

  /**
   * {@code @string/general_yes}
   */
  public static final int general_yes = 2131756728;

  /**
   * {@code @string/hide_bottom_view_on_scroll_behavior}
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131756918;

  /**
   * {@code @string/icon_content_description}
   */
  public static final int icon_content_description = 2131756949;

  /**
   * {@code @string/item_view_role_description}
   */
  public static final int item_view_role_description = 2131756952;

  /**
   * {@code @string/log_default_message}
   */
  public static final int log_default_message = 2131756953;

  /**
   * {@code @string/material_clock_display_divider}
   */
  public static final int material_clock_display_divider = 2131756954;

  /**
   * {@code @string/material_clock_toggle_content_description}
   */
  public static final int material_clock_toggle_content_description = 2131756955;

  /**
   * {@code @string/material_hour_selection}
   */
  public static final int material_hour_selection = 2131756956;

  /**
   * {@code @string/material_hour_suffix}
   */
  public static final int material_hour_suffix = 2131756957;

  /**
   * {@code @string/material_minute_selection}
   */
  public static final int material_minute_selection = 2131756958;

  /**
   * {@code @string/material_minute_suffix}
   */
  public static final int material_minute_suffix = 2131756959;

  /**
   * {@code @string/material_slider_range_end}
   */
  public static final int material_slider_range_end = 2131756960;

  /**
   * {@code @string/material_slider_range_start}
   */
  public static final int material_slider_range_start = 2131756961;

  /**
   * {@code @string/material_timepicker_am}
   */
  public static final int material_timepicker_am = 2131756962;

  /**
   * {@code @string/material_timepicker_hour}
   */
  public static final int material_timepicker_hour = 2131756963;

  /**
   * {@code @string/material_timepicker_minute}
   */
  public static final int material_timepicker_minute = 2131756964;

  /**
   * {@code @string/material_timepicker_pm}
   */
  public static final int material_timepicker_pm = 2131756965;

  /**
   * {@code @string/material_timepicker_select_time}
   */
  public static final int material_timepicker_select_time = 2131756966;

  /**
   * {@code @string/matrixGroupItem_selection_dialog_editText_emptyHintInfo}
   */
  public static final int matrixGroupItem_selection_dialog_editText_emptyHintInfo = 2131756967;

  /**
   * {@code @string/matrixGroupItem_selection_dialog_matrix_module}
   */
  public static final int matrixGroupItem_selection_dialog_matrix_module = 2131756968;

  /**
   * {@code @string/matrixGroupItem_selection_dialog_matrix_x}
   */
  public static final int matrixGroupItem_selection_dialog_matrix_x = 2131756969;

  /**
   * {@code @string/matrixGroupItem_selection_dialog_matrix_y}
   */
  public static final int matrixGroupItem_selection_dialog_matrix_y = 2131756970;

  /**
   * {@code @string/mtrl_badge_numberless_content_description}
   */
  public static final int mtrl_badge_numberless_content_description = 2131756982;

  /**
   * {@code @string/mtrl_chip_close_icon_content_description}
   */
  public static final int mtrl_chip_close_icon_content_description = 2131756983;

  /**
   * {@code @string/mtrl_exceed_max_badge_number_content_description}
   */
  public static final int mtrl_exceed_max_badge_number_content_description = 2131756984;

  /**
   * {@code @string/mtrl_exceed_max_badge_number_suffix}
   */
  public static final int mtrl_exceed_max_badge_number_suffix = 2131756985;

  /**
   * {@code @string/mtrl_picker_a11y_next_month}
   */
  public static final int mtrl_picker_a11y_next_month = 2131756986;

  /**
   * {@code @string/mtrl_picker_a11y_prev_month}
   */
  public static final int mtrl_picker_a11y_prev_month = 2131756987;

  /**
   * {@code @string/mtrl_picker_announce_current_selection}
   */
  public static final int mtrl_picker_announce_current_selection = 2131756988;

  /**
   * {@code @string/mtrl_picker_cancel}
   */
  public static final int mtrl_picker_cancel = 2131756989;

  /**
   * {@code @string/mtrl_picker_confirm}
   */
  public static final int mtrl_picker_confirm = 2131756990;

  /**
   * {@code @string/mtrl_picker_date_header_selected}
   */
  public static final int mtrl_picker_date_header_selected = 2131756991;

  /**
   * {@code @string/mtrl_picker_date_header_title}
   */
  public static final int mtrl_picker_date_header_title = 2131756992;

  /**
   * {@code @string/mtrl_picker_date_header_unselected}
   */
  public static final int mtrl_picker_date_header_unselected = 2131756993;

  /**
   * {@code @string/mtrl_picker_day_of_week_column_header}
   */
  public static final int mtrl_picker_day_of_week_column_header = 2131756994;

  /**
   * {@code @string/mtrl_picker_invalid_format}
   */
  public static final int mtrl_picker_invalid_format = 2131756995;

  /**
   * {@code @string/mtrl_picker_invalid_format_example}
   */
  public static final int mtrl_picker_invalid_format_example = 2131756996;

  /**
   * {@code @string/mtrl_picker_invalid_format_use}
   */
  public static final int mtrl_picker_invalid_format_use = 2131756997;

  /**
   * {@code @string/mtrl_picker_invalid_range}
   */
  public static final int mtrl_picker_invalid_range = 2131756998;

  /**
   * {@code @string/mtrl_picker_navigate_to_year_description}
   */
  public static final int mtrl_picker_navigate_to_year_description = 2131756999;

  /**
   * {@code @string/mtrl_picker_out_of_range}
   */
  public static final int mtrl_picker_out_of_range = 2131757000;

  /**
   * {@code @string/mtrl_picker_range_header_only_end_selected}
   */
  public static final int mtrl_picker_range_header_only_end_selected = 2131757001;

  /**
   * {@code @string/mtrl_picker_range_header_only_start_selected}
   */
  public static final int mtrl_picker_range_header_only_start_selected = 2131757002;

  /**
   * {@code @string/mtrl_picker_range_header_selected}
   */
  public static final int mtrl_picker_range_header_selected = 2131757003;

  /**
   * {@code @string/mtrl_picker_range_header_title}
   */
  public static final int mtrl_picker_range_header_title = 2131757004;

  /**
   * {@code @string/mtrl_picker_range_header_unselected}
   */
  public static final int mtrl_picker_range_header_unselected = 2131757005;

  /**
   * {@code @string/mtrl_picker_save}
   */
  public static final int mtrl_picker_save = 2131757006;

  /**
   * {@code @string/mtrl_picker_text_input_date_hint}
   */
  public static final int mtrl_picker_text_input_date_hint = 2131757007;

  /**
   * {@code @string/mtrl_picker_text_input_date_range_end_hint}
   */
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131757008;

  /**
   * {@code @string/mtrl_picker_text_input_date_range_start_hint}
   */
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131757009;

  /**
   * {@code @string/mtrl_picker_text_input_day_abbr}
   */
  public static final int mtrl_picker_text_input_day_abbr = 2131757010;

  /**
   * {@code @string/mtrl_picker_text_input_month_abbr}
   */
  public static final int mtrl_picker_text_input_month_abbr = 2131757011;

  /**
   * {@code @string/mtrl_picker_text_input_year_abbr}
   */
  public static final int mtrl_picker_text_input_year_abbr = 2131757012;

  /**
   * {@code @string/mtrl_picker_toggle_to_calendar_input_mode}
   */
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131757013;

  /**
   * {@code @string/mtrl_picker_toggle_to_day_selection}
   */
  public static final int mtrl_picker_toggle_to_day_selection = 2131757014;

  /**
   * {@code @string/mtrl_picker_toggle_to_text_input_mode}
   */
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131757015;

  /**
   * {@code @string/mtrl_picker_toggle_to_year_selection}
   */
  public static final int mtrl_picker_toggle_to_year_selection = 2131757016;

  /**
   * {@code @string/not_set}
   */
  public static final int not_set = 2131757017;

  /**
   * {@code @string/password_toggle_content_description}
   */
  public static final int password_toggle_content_description = 2131757019;

  /**
   * {@code @string/path_password_eye}
   */
  public static final int path_password_eye = 2131757020;

  /**
   * {@code @string/path_password_eye_mask_strike_through}
   */
  public static final int path_password_eye_mask_strike_through = 2131757021;

  /**
   * {@code @string/path_password_eye_mask_visible}
   */
  public static final int path_password_eye_mask_visible = 2131757022;

  /**
   * {@code @string/path_password_strike_through}
   */
  public static final int path_password_strike_through = 2131757023;

  /**
   * {@code @string/preference_copied}
   */
  public static final int preference_copied = 2131757025;

  /**
   * {@code @string/productInfoErrorMessage_retry_button}
   */
  public static final int productInfoErrorMessage_retry_button = 2131757069;

  /**
   * {@code @string/productSearch_hint}
   */
  public static final int productSearch_hint = 2131757070;

  /**
   * {@code @string/productSearch_notFound}
   */
  public static final int productSearch_notFound = 2131757071;

  /**
   * {@code @string/productSearch_stockType}
   */
  public static final int productSearch_stockType = 2131757073;

  /**
   * {@code @string/search_itemStockTypeInfo_empty}
   */
  public static final int search_itemStockTypeInfo_empty = 2131757112;

  /**
   * {@code @string/search_menu_title}
   */
  public static final int search_menu_title = 2131757125;

  /**
   * {@code @string/search_missing_serialNo_dialog_serialNo}
   */
  public static final int search_missing_serialNo_dialog_serialNo = 2131757113;

  /**
   * {@code @string/search_missing_serialNo_dialog_serialNo_hint}
   */
  public static final int search_missing_serialNo_dialog_serialNo_hint = 2131757114;

  /**
   * {@code @string/search_missing_serialNo_dialog_title}
   */
  public static final int search_missing_serialNo_dialog_title = 2131757115;

  /**
   * {@code @string/search_missing_serialNo_dialog_warning_emptySerialNo}
   */
  public static final int search_missing_serialNo_dialog_warning_emptySerialNo = 2131757116;

  /**
   * {@code @string/search_missing_serialNo_dialog_warning_msg}
   */
  public static final int search_missing_serialNo_dialog_warning_msg = 2131757117;

  /**
   * {@code @string/search_missing_serialNo_dialog_warning_serialNoNotFound}
   */
  public static final int search_missing_serialNo_dialog_warning_serialNoNotFound = 2131757118;

  /**
   * {@code @string/search_noResult}
   */
  public static final int search_noResult = 2131757119;

  /**
   * {@code @string/search_noResult_withQuery}
   */
  public static final int search_noResult_withQuery = 2131757120;

  /**
   * {@code @string/search_notSupportItemType_selected}
   */
  public static final int search_notSupportItemType_selected = 2131757121;

  /**
   * {@code @string/search_queryHint}
   */
  public static final int search_queryHint = 2131757122;

  /**
   * {@code @string/search_queryTooShort}
   */
  public static final int search_queryTooShort = 2131757123;

  /**
   * {@code @string/search_tooManyResults}
   */
  public static final int search_tooManyResults = 2131757124;

  /**
   * {@code @string/status_bar_notification_info_overflow}
   */
  public static final int status_bar_notification_info_overflow = 2131757141;

  /**
   * {@code @string/stock_badStockSelected}
   */
  public static final int stock_badStockSelected = 2131757266;

  /**
   * {@code @string/stock_goodStockSelected}
   */
  public static final int stock_goodStockSelected = 2131757267;

  /**
   * {@code @string/summary_collapsed_preference_list}
   */
  public static final int summary_collapsed_preference_list = 2131757268;

  /**
   * {@code @string/sync_description_alternateUniqueItem}
   */
  public static final int sync_description_alternateUniqueItem = 2131757269;

  /**
   * {@code @string/sync_description_barcodeLookup}
   */
  public static final int sync_description_barcodeLookup = 2131757270;

  /**
   * {@code @string/sync_description_batchItem}
   */
  public static final int sync_description_batchItem = 2131757271;

  /**
   * {@code @string/sync_description_buildingItemGraph}
   */
  public static final int sync_description_buildingItemGraph = 2131757272;

  /**
   * {@code @string/sync_description_cell}
   */
  public static final int sync_description_cell = 2131757308;

  /**
   * {@code @string/sync_description_item}
   */
  public static final int sync_description_item = 2131757273;

  /**
   * {@code @string/sync_description_itemClientGroupPrice}
   */
  public static final int sync_description_itemClientGroupPrice = 2131757274;

  /**
   * {@code @string/sync_description_itemClientPrice}
   */
  public static final int sync_description_itemClientPrice = 2131757275;

  /**
   * {@code @string/sync_description_itemLocationPrice}
   */
  public static final int sync_description_itemLocationPrice = 2131757276;

  /**
   * {@code @string/sync_description_itemVendor}
   */
  public static final int sync_description_itemVendor = 2131757277;

  /**
   * {@code @string/sync_description_matrixItem}
   */
  public static final int sync_description_matrixItem = 2131757278;

  /**
   * {@code @string/sync_description_packageItem}
   */
  public static final int sync_description_packageItem = 2131757279;

  /**
   * {@code @string/sync_description_purchasePriceSchedule}
   */
  public static final int sync_description_purchasePriceSchedule = 2131757280;

  /**
   * {@code @string/sync_description_stock}
   */
  public static final int sync_description_stock = 2131757281;

  /**
   * {@code @string/sync_description_taxesCode}
   */
  public static final int sync_description_taxesCode = 2131757282;

  /**
   * {@code @string/sync_description_uniqueItem}
   */
  public static final int sync_description_uniqueItem = 2131757283;

  /**
   * {@code @string/userSession_info_empty}
   */
  public static final int userSession_info_empty = 2131757375;

  /**
   * {@code @string/v7_preference_off}
   */
  public static final int v7_preference_off = 2131757376;

  /**
   * {@code @string/v7_preference_on}
   */
  public static final int v7_preference_on = 2131757377;

  /**
   * {@code @string/volley_error_400_default}
   */
  public static final int volley_error_400_default = 2131757386;

  /**
   * {@code @string/volley_error_400_parse}
   */
  public static final int volley_error_400_parse = 2131757387;

  /**
   * {@code @string/volley_error_401_default}
   */
  public static final int volley_error_401_default = 2131757388;

  /**
   * {@code @string/volley_error_403_default}
   */
  public static final int volley_error_403_default = 2131757389;

  /**
   * {@code @string/volley_error_404_default}
   */
  public static final int volley_error_404_default = 2131757390;

  /**
   * {@code @string/volley_error_404_username}
   */
  public static final int volley_error_404_username = 2131757391;

  /**
   * {@code @string/volley_error_409_default}
   */
  public static final int volley_error_409_default = 2131757392;

  /**
   * {@code @string/volley_error_500_default}
   */
  public static final int volley_error_500_default = 2131757393;

  /**
   * {@code @string/volley_error_503_default}
   */
  public static final int volley_error_503_default = 2131757394;

  /**
   * {@code @string/volley_error_application}
   */
  public static final int volley_error_application = 2131757395;

  /**
   * {@code @string/volley_error_general}
   */
  public static final int volley_error_general = 2131757396;

  /**
   * {@code @string/volley_error_network}
   */
  public static final int volley_error_network = 2131757397;

  /**
   * {@code @string/volley_error_parse}
   */
  public static final int volley_error_parse = 2131757398;

  /**
   * {@code @string/volley_error_signInRequired}
   */
  public static final int volley_error_signInRequired = 2131757399;

  /**
   * {@code @string/volley_error_timeout}
   */
  public static final int volley_error_timeout = 2131757400;

  /**
   * {@code @string/wd_eventLogView_dialogTitle}
   */
  public static final int wd_eventLogView_dialogTitle = 2131757401;

  /**
   * {@code @string/wd_eventLogView_noHistory}
   */
  public static final int wd_eventLogView_noHistory = 2131757402;

  /**
   * {@code @string/zxing_app_name}
   */
  public static final int zxing_app_name = 2131757403;

  /**
   * {@code @string/zxing_button_ok}
   */
  public static final int zxing_button_ok = 2131757404;

  /**
   * {@code @string/zxing_msg_camera_framework_bug}
   */
  public static final int zxing_msg_camera_framework_bug = 2131757405;

  /**
   * {@code @string/zxing_msg_default_status}
   */
  public static final int zxing_msg_default_status = 2131757406;
}
