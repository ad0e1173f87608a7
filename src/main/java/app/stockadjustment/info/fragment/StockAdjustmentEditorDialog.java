/*
 * Shows one stock adjustment line in an alert dialog where the user sets available, on-hand and
 * restricted quantities, unit cost, unit of measure, batch, serial and remark, then hands the
 * result to a StockAdjustmentListener. newInstance packs the Adjustment as Gson JSON plus flags
 * into the arguments, onCreate decodes them, and onAttach opens the repositories from the current
 * session account. onCreateDialog then binds the views and wires the listeners. For postpack items
 * it can swap the working item for its SKU item, then it loads the unit-of-measure options and
 * calls bindItem to fill and lock the fields. The positive button runs checks that call
 * collectAdjustment repeatedly, and only then reports an add or update. onDestroy closes every
 * repository opened in onAttach, so the session and repositories exist only between those two
 * callbacks.
 */
package app.stockadjustment.info.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper2;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.core.util.NumberFormatter;
import app.inventory.model.Brand;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemRecord;
import app.inventory.model.ItemRecordStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.ItemVariant;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatch;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.StockType;
import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;
import app.item.BaseItem;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.RealmItemSearcher;
import app.stock.model3.Adjustment;
import app.stock.model3.AdjustmentCostInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.widget.SmartTextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Dialog for editing the quantities and details of a stock adjustment item.
 */
public class StockAdjustmentEditorDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Argument keys that newInstance writes and onCreate reads; a key renamed on one side only
     * makes that value fall back to its default when the dialog is created.
     */
    private static final String ARG_STOCK_ADJUSTMENT_ID = "stockAdjustmentVo.extra.id";
    private static final String ARG_STOCK_ADJUSTMENT_STATUS = "stockAdjustmentVo.extra.status";
    private static final String ARG_STOCK_ADJUSTMENT_ITEM = "stockAdjustmentItemVo.extra";
    /**
     * Holds the wastageMode flag, read into wastageMode in onCreate with a default of false.
     */
    private static final String IS_ME = "arg.is.we.me";
    private static final String IS_MATRIX_GROUP = "ars.is.mx.gp.im";
    private static final String IS_EDIT = "ars.is.an.et";
    private static final String IS_EDITABLE = "ars.is.ee";
    /**
     * Holds the purchase cost; onCreate stores it in overrideUnitCost, and bindItem uses it in the
     * cost field only when it is greater than zero.
     */
    private static final String PURCHASE_COST = "ars.ps.ct";
    private static final String UOM_NAME = "ars.ps.um";

    /**
     * Minimum gap in milliseconds between two handled clicks in onClick; a second tap 1,500 ms
     * after the first is dropped, one at 2,000 ms is handled.
     */
    private static final long MINIMUM_CLICK_INTERVAL = 2_000L;

    /**
     * Receives the add, update, remove and cancel callbacks; set from the host context in onAttach
     * or through setListener, and cleared in onDestroy.
     */
    private StockAdjustmentListener listener;

    /**
     * Elapsed-realtime time of the last click onClick accepted; starting at 0 lets the first click
     * through once the device has been up for more than two seconds.
     */
    private long lastClickTime = 0;
    /**
     * Alpha of the adjust-type button while usable; disabledAlpha is applied instead when bindItem
     * locks a closed or read-only item.
     */
    private float buttonAlpha = 1f;
    private float disabledAlpha = 0.3F;

    private TextView vUomInfoTxt;


    private MaterialButton vBtnBatchExpiry;
    private View vBatchExpiryView;
    private TextInputLayout vBatchExpiryLayout;
    private SmartTextInputEditText vBatchExpiryField;

    private TextInputLayout vSerialNoLayout;
    private SmartTextInputEditText vSerialNoField;
    private View vSerialInfoView;
    private TextInputLayout vAltSerialNoLayout;
    private SmartTextInputEditText vAltSerialNoField;

    private TextInputLayout vMatrixBarcodeLayout;
    private SmartTextInputEditText vMatrixBarcodeField;
    private TextInputLayout vMatrixXLayout;
    private SmartTextInputEditText vMatrixXField;
    private TextInputLayout vMatrixYLayout;
    private SmartTextInputEditText vMatrixYField;
    private ImageView vBtnFilterMatrixXY;

    private View vMatrixGroupInfoView;
    private TextInputLayout vItemRemarkLayout;
    private SmartTextInputEditText vItemRemarkField;
    private TextView vSelectedAdjustType;
    private MaterialButton vBtnAdjustType;

    private View vQtyAvailableInfoView;
    private QuantitySelectorView vQtyAdjustAvailable;
    private TextView vQtyActualAvailableInfo;

    private View vQtyOnHandInfoView;
    private QuantitySelectorView vQtyAdjustOnHand;
    private TextView vQtyActualOnHandInfo;

    private View vQtyRestrictedInfoView;
    private QuantitySelectorView vQtyAdjustRestricted;
    private TextView vQtyActualRestrictedInfo;

    private View vBatchInfoView;
    private TextInputLayout vBatchNoLayout;
    private SmartTextInputEditText vBatchNoField;
    /**
     * Batch expiry date chosen for this line; seeded from the item's getDate2 in bindItem,
     * replaced by the date picker, written back by collectAdjustment, and needed together with a
     * batch number for every batch quantity lookup.
     */
    private Date batchExpiryDate = null;

    private TextInputLayout vItemNameLayout;
    private SmartTextInputEditText vItemNameField;
    private TextInputLayout vItemCodeLayout;
    private SmartTextInputEditText vItemCodeField;
    private TextInputLayout vAlternateLookupLayout;
    private SmartTextInputEditText vAlternateLookupField;
    private TextInputLayout vSalesPriceLayout;
    private SmartTextInputEditText vSalesPriceField;
    private TextInputLayout vCurrentOnHandLayout;
    private SmartTextInputEditText vCurrentOnHandField;
    private Chip vStockType;
    private View vCostView,vSalesPriceView, vMatrixInfoView;
    private TextInputLayout vCostLayout;
    private SmartTextInputEditText vCostField;
    private TextView vTotalCostTxt;

    private View vUomSelectionView;
    private TextInputLayout vUomSelectionLayout;
    private AutoCompleteTextView vUomSelection;


    /**
     * Working copy decoded from the arguments in onCreate; onCreateDialog may replace it with a
     * SKU-based copy, and collectAdjustment writes the view state into this same instance and
     * returns it.
     */
    private Adjustment adjustmentItem;
    /**
     * Product record for the working item, looked up after any postpack swap; may be null, in
     * which case prices and costs fall back to 0 and the UOM factor to 1.
     */
    private ProductPrice inventoryItem;
    /**
     * Status of the adjustment document; CONFIRMED, CANCELLED or COMPLETED, in any letter case,
     * turns the editor read-only.
     */
    private String status;
    /**
     * Read from the session custom field allowUomFunction; when false the postpack swap is skipped
     * and the UOM dropdown is disabled.
     */
    private boolean allowUomFunction = false;
    /**
     * When true, bindItem hides the three quantity sections and the single-variant view and shows
     * the matrix group view instead.
     */
    private boolean matrixMode = false;
    /**
     * Wastage mode hides the available and restricted sections, copies the on-hand quantity into
     * the total quantity, and makes "Wastage" the default adjust type.
     */
    private boolean wastageMode = false;

    /**
     * Edit mode reports onItemUpdated instead of onItemAdded, adds a delete button, shows the unit
     * cost already stored on the item and locks the UOM choice.
     */
    private boolean editMode = false;
    /**
     * False makes every field read-only and leaves only a dismiss button, the same as a closed
     * status.
     */
    private boolean editable = true;

    /**
     * Unit cost passed by the caller; 0 or less means no override and the looked-up cost is shown.
     */
    private double overrideUnitCost = 0;

    /**
     * Name of the unit of measure to preselect, matched case-insensitively by populateUomDropdown;
     * comes from the arguments or from the label of the postpack package.
     */
    private String uomName = null;



    private Account session;
    private ItemDao itemRepository;
    private LocationPriceDao stockInfoRepository;
    private PackageItemStore uomRepository;
    /**
     * Kept in fields so the same listener instances stay registered on the on-hand and restricted
     * selectors.
     */
    private QuantitySelectorView.OnValueChangeListener qtyAdjustOnHandChangeListener;
    private QuantitySelectorView.OnValueChangeListener qtyAdjustRestrictedChangeListener;
    /**
     * Created on the first tap of the adjust-type button and reused on later taps.
     */
    private AdjustTypeSelectionDialog adjustTypeSheet = null;

    /**
     * Decimal places for quantities and prices, read from session custom fields with a default of
     * 0, used for every NumberFormatter call and for the selector fraction digits.
     */
    private int quantityDecimalPoint, priceDecimalPoint;
    private ItemRecordStore matrixRepository;

    /**
     * Package options that passed the filter in loadUomOptions; null means not loaded yet, which
     * the click handlers use to choose between loading and simply showing the dropdown.
     */
    private List<PackageItem> uomOptions;
    private StockBatchRepository batchRepository;

    private StockRepository stockRecordRepository;
    /**
     * Package chosen as the unit of measure; null means the base unit with factor 1 in the UOM
     * info text.
     */
    private PackageItem selectedUom = null;


    /**
     * Empty public constructor so the fragment framework can recreate the dialog; all inputs
     * arrive through the arguments set by newInstance.
     */
    public StockAdjustmentEditorDialog() {
    }


    /**
     * Fills the views from source and sets their visibility and enabled state from the item type,
     * wastage and matrix modes, cost access, edit mode and status. It needs the views bound and
     * inventoryItem loaded, which is why onCreateDialog calls it only after both.
     */
    private void bindItem(final Adjustment source) {

        // Outlet-level price record for this item at the session contact id; when found, its
        // default price and custom cost take precedence over those on inventoryItem.
        LocationPrice stockInfo = stockInfoRepository.findByItemAndOutlet(source.getItemId(), session.getContact().getId());

        // All three quantity sections start visible; wastage mode and matrix mode hide some of
        // them further down.
        vQtyAvailableInfoView.setVisibility(View.VISIBLE);
        vQtyOnHandInfoView.setVisibility(View.VISIBLE);
        vQtyRestrictedInfoView.setVisibility(View.VISIBLE);

        if(wastageMode){
            vQtyAvailableInfoView.setVisibility(View.GONE);
            vQtyRestrictedInfoView.setVisibility(View.GONE);
        }


        // Descriptive fields are locked for every item; the closed-record block below repeats this
        // and also locks the fields that are editable here.
        vItemNameLayout.setEnabled(false);
        vItemNameField.setEnabled(false);
        vItemCodeLayout.setEnabled(false);
        vItemCodeField.setEnabled(false);
        vAlternateLookupLayout.setEnabled(false);
        vAlternateLookupField.setEnabled(false);
        vSalesPriceLayout.setEnabled(false);
        vSalesPriceField.setEnabled(false);
        vCurrentOnHandLayout.setEnabled(false);
        vCurrentOnHandField.setEnabled(false);

        vBatchExpiryLayout.setEnabled(false);
        vBatchExpiryField.setEnabled(false);

        vMatrixBarcodeLayout.setEnabled(false);
        vMatrixBarcodeField.setEnabled(false);
        vMatrixXLayout.setEnabled(false);
        vMatrixXField.setEnabled(false);
        vMatrixYLayout.setEnabled(false);
        vMatrixYField.setEnabled(false);



        // Cost and sales price sections appear only when the session has AllowCostView access.
        if (session.hasAccess("AllowCostView")) {

            vCostView.setVisibility(View.VISIBLE);

            vSalesPriceView.setVisibility(View.VISIBLE);

        } else {
            vCostView.setVisibility(View.GONE);

            vSalesPriceView.setVisibility(View.GONE);

        }


        // Batch section is reset to hidden and locked first so only a batch item ends up showing
        // it.
        vBatchInfoView.setVisibility(View.GONE);
        vBatchNoLayout.setEnabled(false);
        vBatchNoField.setEnabled(false);
        vBtnBatchExpiry.setVisibility(View.GONE);

        if (source.isBatch()) {
            vBatchInfoView.setVisibility(View.VISIBLE);
            vBatchNoLayout.setEnabled(true);
            vBatchNoField.setEnabled(true);
            vBtnBatchExpiry.setVisibility(View.VISIBLE);

            // For batch items the batch number comes from getLabel and the expiry from getDate2;
            // with no expiry the field is cleared and batchExpiryDate stays null.
            batchExpiryDate = source.getDate2();

            vBatchNoField.setText(source.getLabel());
            vBatchExpiryField.setText(source.getDate2() != null ? DateUtils.formatDate(source.getDate2()) : null);
        }


        // Serial fields are hidden, locked and cleared first so no text from another item remains.
        vSerialInfoView.setVisibility(View.GONE);
        vSerialNoLayout.setEnabled(false);
        vSerialNoField.setEnabled(false);
        vAltSerialNoLayout.setEnabled(false);
        vAltSerialNoField.setEnabled(false);

        vSerialNoField.setText(null);
        vAltSerialNoField.setText(null);


        // For serial items getName fills the serial field and getCode the alternate serial field,
        // and each quantity selector is capped at 1.
        if (StockType.SERIAL == source.getItemType()) {
            vSerialInfoView.setVisibility(View.VISIBLE);
            vSerialNoLayout.setEnabled(true);
            vSerialNoField.setEnabled(true);
            vAltSerialNoLayout.setEnabled(true);
            vAltSerialNoField.setEnabled(true);

            vSerialNoField.setText(source.getName());
            vAltSerialNoField.setText(source.getCode());

            vQtyAdjustAvailable.setMaxValue(1.0);
            vQtyAdjustOnHand.setMaxValue(1.0);
            vQtyAdjustRestricted.setMaxValue(1.0);

            // Without cost access, a new serial item on an open record is added straight away
            if (!session.hasAccess("AllowCostView") && !editMode && editable
                    && !"CONFIRMED".equalsIgnoreCase(status) && !"CANCELLED".equalsIgnoreCase(status)
                    && !"COMPLETED".equalsIgnoreCase(status))
            {
                listener.onItemAdded(source);
                dismiss();
            }
        }



        vMatrixInfoView.setVisibility(View.GONE);
        vMatrixGroupInfoView.setVisibility(View.GONE);


        // Matrix mode replaces the quantity sections with the group view and, for a positive item
        // id, turns each non-null variant of the matrix item into a MatrixItemInfo with zero
        // quantities.
        if (matrixMode) {
            vQtyAvailableInfoView.setVisibility(View.GONE);
            vQtyOnHandInfoView.setVisibility(View.GONE);
            vQtyRestrictedInfoView.setVisibility(View.GONE);
            vMatrixInfoView.setVisibility(View.GONE);
            vMatrixGroupInfoView.setVisibility(View.VISIBLE);


            if (source.getItemId() > 0) {
                RealmItemSearcher realmItemSearcher = new RealmItemSearcher(Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount()));
                realmItemSearcher.setListener(SessionManager.getInstance().getCurrentAccount().getContact());
                realmItemSearcher.setRefreshing(true);

                BaseItem baseItem = realmItemSearcher.getItemById(source.getItemId());

                // Both the reported item type and the runtime class must be matrix before the
                // cast.
                if (baseItem != null && StockType.MATRIX == baseItem.getItemType() && baseItem instanceof MatrixItem) {

                    MatrixItem matrixItem = (MatrixItem)baseItem;

                    List<MatrixItemInfo> variants = new ArrayList<>();

                    if(matrixItem.getVariants().size() >0){
                        for(MatrixVariantItem matrixVariantItem : matrixItem.getVariants()){

                            if(matrixVariantItem != null){

                                MatrixItemInfo matrixItemInfo = new MatrixItemInfo.MatrixItemInfoBuilder()
                                        .setBarcode(matrixVariantItem.getLine1())
                                        .setX(matrixVariantItem.getCity())
                                        .setY(matrixVariantItem.getZip())
                                        .setQty(0.0)
                                        .setActualQty(0.0)
                                        .setItemId(matrixVariantItem.getItemId())
                                        .build();


                                variants.add(matrixItemInfo);
                            }
                        }
                    }
                }
            }
        }




        // Single-variant details show only for a matrix item that carries a barcode in getLine1,
        // with getCity as X and getZip as Y.
        if (StockType.MATRIX == source.getItemType() && !TextUtils.isEmpty(source.getLine1())) {
            vMatrixInfoView.setVisibility(View.VISIBLE);

            vMatrixBarcodeField.setText(source.getLine1());
            vMatrixXField.setText(source.getCity());
            vMatrixYField.setText(source.getZip());
        }


        // Recipe items hide the cost section even when cost access granted it above.
        if (StockType.RECIPE == source.getItemType()){
            vCostView.setVisibility(View.GONE);
        }


        // Adjust-type button is reset to usable before the lock check so a rebinding does not keep
        // an earlier locked state.
        vBtnAdjustType.setEnabled(true);
        vBtnAdjustType.setAlpha(buttonAlpha);

        // A read-only dialog or a closed status locks every input, hides the expiry picker button,
        // and stops both typing and the plus and minus buttons on all three quantity selectors.
        if(!editable || "CONFIRMED".equalsIgnoreCase(status) || "CANCELLED".equalsIgnoreCase(status)
                || "COMPLETED".equalsIgnoreCase(status)){

            vItemNameLayout.setEnabled(false);
            vItemNameField.setEnabled(false);
            vItemCodeLayout.setEnabled(false);
            vItemCodeField.setEnabled(false);
            vAlternateLookupLayout.setEnabled(false);
            vAlternateLookupField.setEnabled(false);
            vSalesPriceLayout.setEnabled(false);
            vSalesPriceField.setEnabled(false);
            vCurrentOnHandLayout.setEnabled(false);
            vCurrentOnHandField.setEnabled(false);

            vCostLayout.setEnabled(false);
            vCostField.setEnabled(false);

            vUomSelectionLayout.setEnabled(false);
            vUomSelection.setEnabled(false);


            vBatchNoLayout.setEnabled(false);
            vBatchNoField.setEnabled(false);
            vBatchExpiryLayout.setEnabled(false);
            vBtnBatchExpiry.setVisibility(View.GONE);
            vBatchExpiryField.setEnabled(false);


            vSerialNoLayout.setEnabled(false);
            vSerialNoField.setEnabled(false);
            vAltSerialNoLayout.setEnabled(false);
            vAltSerialNoField.setEnabled(false);

            vMatrixBarcodeLayout.setEnabled(false);
            vMatrixBarcodeField.setEnabled(false);
            vMatrixXLayout.setEnabled(false);
            vMatrixXField.setEnabled(false);
            vMatrixYLayout.setEnabled(false);
            vMatrixYField.setEnabled(false);
            vItemRemarkLayout.setEnabled(false);
            vItemRemarkField.setEnabled(false);
            vBtnAdjustType.setEnabled(false);
            vBtnAdjustType.setAlpha(disabledAlpha);

            vQtyAdjustAvailable.setTouchEditable(false);
            vQtyAdjustAvailable.getIncrementButton().setClickable(false);
            vQtyAdjustAvailable.getDecrementButton().setClickable(false);

            vQtyAdjustOnHand.setTouchEditable(false);
            vQtyAdjustOnHand.getIncrementButton().setClickable(false);
            vQtyAdjustOnHand.getDecrementButton().setClickable(false);

            vQtyAdjustRestricted.setTouchEditable(false);
            vQtyAdjustRestricted.getIncrementButton().setClickable(false);
            vQtyAdjustRestricted.getDecrementButton().setClickable(false);

        }

        // Text for the stock type chip; a type not listed leaves it empty.
        String stockType = "";
        if(StockType.NORMAL == source.getItemType()){
            stockType = "Normal Item";
        }
        else if(StockType.MATRIX == source.getItemType()){
            stockType = "Matrix Item";
        }
        else if(StockType.SERIAL == source.getItemType()){
            stockType = "Serial Item";
        }
        else if(StockType.BUNDLE == source.getItemType()){
            stockType = "Bundle Item";
        }
        else if(StockType.POSTPACK == source.getItemType()){
            stockType = "Postpack Item";
        }
        else if(StockType.PREPACK == source.getItemType()){
            stockType = "Prepack Item";
        }
        else if(StockType.SERVICE == source.getItemType()){
            stockType = "Service Item";
        }
        else if(StockType.WEIGHTED == source.getItemType()){
            stockType = "Weighted Item";
        }
        else if(StockType.VOUCHER == source.getItemType()){
            stockType = "Voucher Item";
        }
        else if(StockType.RECIPE == source.getItemType()){
            stockType = "Recipe Item";
        }

        vStockType.setText(stockType);
        vItemNameField.setText(source.getFullName());
        vItemCodeField.setText(source.getShortName());
        vAlternateLookupField.setText(source.getNote());
        // Sales price precedence: the outlet record's default price, else the product's default
        // price, else 0.
        double salesPrice = inventoryItem != null ? inventoryItem.getDefaultPrice() : 0;
        if (stockInfo != null) {
            salesPrice = stockInfo.getDefaultPriceValue();
        }

        vSalesPriceField.setText(NumberFormatter.format(salesPrice, priceDecimalPoint));

        // Selectors are seeded from getTotalCost for available, getUnitCost for on hand and
        // getTaxRate for restricted, as absolute values; a stored -5 shows as 5 and a null shows
        // as 0.
        vQtyAdjustAvailable.setCurrentValue(source.getTotalCost() != null ? Math.abs(source.getTotalCost()) : 0);
        vQtyAdjustOnHand.setCurrentValue(source.getUnitCost() != null ? Math.abs(source.getUnitCost()) : 0);
        vQtyAdjustRestricted.setCurrentValue(source.getTaxRate() != null ? Math.abs(source.getTaxRate()) : 0);



        // Current on hand is the item's counted quantity, formatted with the quantity decimals.
        vCurrentOnHandField.setText(NumberFormatter.format(source.getCountedQuantity(), quantityDecimalPoint));

        // Cost precedence: a positive overrideUnitCost wins, else the outlet custom cost, else the
        // product custom cost, else 0. With no override and an outlet cost of 4.5 the field shows
        // 4.5; an override of 3 shows 3. Setting the text fires the cost watcher, which updates
        // the total.
        double cost = inventoryItem != null ? inventoryItem.getCustomCost() : 0;
        if (stockInfo != null) {
            cost = stockInfo.getCustomCostValue();
        }
        if (overrideUnitCost > 0) {
            cost = overrideUnitCost;
        }
        vCostField.setText(NumberFormatter.format(cost, priceDecimalPoint));
        if (editMode) {
            // In edit mode, show the unit cost already stored on the item
            double branchPrice = 0;
            if (source.getBranch() != null) {
                branchPrice = source.getBranch().getUnitCost();
            }
            vCostField.setText(NumberFormatter.format(branchPrice, priceDecimalPoint));
        }
        vItemRemarkField.setText(source.getRemark());
        vSelectedAdjustType.setText(source.getAdjustType());

        // Runs last because counted and opening quantities are final only after the fields above
        // are filled.
        refreshQuantityLabels();

    }


    /**
     * Copies the view state into adjustmentItem and returns that same object, so each call
     * overwrites the previous result. Blank text fields become null, and a batch number with an
     * expiry date refreshes the counted and opening quantities from the matching batch record.
     */
    private Adjustment collectAdjustment() {

        String batch = null;
        if (!TextUtils.isEmpty(vBatchNoField.getText().toString())) {
            batch = vBatchNoField.getText().toString();
        }

        String storageBin = null;
        if (!TextUtils.isEmpty(vSerialNoField.getText().toString())) {
            storageBin = vSerialNoField.getText().toString();
        }

        String projectCode = null;
        if (!TextUtils.isEmpty(vAltSerialNoField.getText().toString())) {
            projectCode = vAltSerialNoField.getText().toString();
        }


        // In wastage mode the available section is hidden, so the on-hand value is also used as
        // the total quantity.
        Double onHandQty = vQtyAdjustOnHand.getCurrentValue();

        Double totalQty = vQtyAdjustAvailable.getCurrentValue();

        if(wastageMode){

            totalQty = onHandQty;
        }


        Double restrictedQty = vQtyAdjustRestricted.getCurrentValue();
        Double unitCost = null;

        // Blank cost leaves unitCost null and the stored cost untouched; text that is not a number
        // makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(vCostField.getText().toString())) {

            unitCost = Double.parseDouble(vCostField.getText().toString());
        }


        // Default adjust type follows the mode and is replaced by whatever the selected-type label
        // shows.
        String adjustType = wastageMode ? "Wastage" : "Adjust Up";
        if (!TextUtils.isEmpty(vSelectedAdjustType.getText().toString())) {

            adjustType = vSelectedAdjustType.getText().toString();
        }


        String remark = null;
        if (!TextUtils.isEmpty(vItemRemarkField.getText().toString())) {

            remark = vItemRemarkField.getText().toString();
        }

        // With both batch number and expiry set, the matching batch at the session contact's
        // outlet supplies the counted and opening quantities; with no match they stay as they
        // were.
        if (batch != null && batchExpiryDate != null) {

            StockBatch stockBatch = batchRepository.findBatch(adjustmentItem.getItemId(), batch, batchExpiryDate, session.getContact().getId());
            if (stockBatch != null) {
                adjustmentItem.setCountedQuantity(stockBatch.getQuantity());
                adjustmentItem.setOpeningQuantity(stockBatch.getQuantity());
            }
        }

        // Field mapping: batch number to setNote, expiry to setDate, serial to setStorageBin,
        // alternate serial to setProjectCode, contact id to setReason, available to setTotalCost,
        // on hand to setOnHandQuantity, restricted to setTaxRate, adjust type to both setRemark
        // and setUnit, and remark to setLocation.
        adjustmentItem.setNote(batch);
        adjustmentItem.setDate(batchExpiryDate);
        adjustmentItem.setStorageBin(storageBin);
        adjustmentItem.setProjectCode(projectCode);
        adjustmentItem.setReason(session.getContact().getId());
        adjustmentItem.setTotalCost(totalQty);
        adjustmentItem.setOnHandQuantity(onHandQty);
        adjustmentItem.setTaxRate(restrictedQty);
        adjustmentItem.setRemark(adjustType);
        adjustmentItem.setUnit(adjustType);
        adjustmentItem.setLocation(remark);

        // A given cost updates the existing cost info, or creates one with that unit cost and the
        // other seven values at 0.
        if (unitCost != null) {
            if (adjustmentItem.getBranch() != null) {
                adjustmentItem.getBranch().setUnitCost(unitCost);
            }
            else{
                adjustmentItem.setBranch(new AdjustmentCostInfo(unitCost,0,0,0,0,0,0,0));
            }
        }

        return adjustmentItem;
    }


    /**
     * Finds the packages that contain this item, keeps those that pass the stock review rule
     * below, stores them in uomOptions and rebuilds the dropdown; a null result from the
     * repository leaves an empty list.
     */
    private void loadUomOptions() {
        long itemId = adjustmentItem.getItemId();

        List<PackageItem> options = uomRepository.findAllByContentItemId(itemId);
        List<PackageItem> skuUomOptions = new ArrayList<>();

        if(options != null){
            for(PackageItem option : options){

                boolean isOutlet = false;

                boolean isOutletDisabled = false;
                boolean isWarehouseDisabled = false;

                ProductPrice productPrice = itemRepository.findById(option.getRemoteId());
                // Stock record for the package item at the session contact's outlet, and a second
                // lookup with an empty outlet id used as the warehouse record.
                ItemSummary locationOnHand = stockRecordRepository.findByItemAndOutlet(option.getRemoteId(), session.getContact().getId(), false, true);
                ItemSummary warehouseOnHand = stockRecordRepository.findByItemAndOutlet(option.getRemoteId(), "", false, true);

                // A package whose product record is found and reports isEnabled is skipped.
                if(productPrice != null && productPrice.isEnabled()){

                    continue;

                }

                // A package is kept when its outlet record exists and needs review, or when no
                // outlet record exists and the warehouse record needs review; an outlet record
                // that needs no review drops it even if the warehouse one does.
                if(locationOnHand != null){

                    isOutlet = true;

                    if(locationOnHand.checkReviewNeeded()){

                        isOutletDisabled = true;

                    }

                }
                if(warehouseOnHand != null){

                    if(warehouseOnHand.checkReviewNeeded()){

                        isWarehouseDisabled = true;

                    }
                }

                if(isOutlet && isOutletDisabled){

                    skuUomOptions.add(option);

                }
                else {

                    if(!isOutlet && isWarehouseDisabled){


                        skuUomOptions.add(option);

                    }

                }
            }
        }

        // Replaces any earlier list, so a second load never adds duplicates.
        uomOptions = skuUomOptions;

        populateUomDropdown();
    }

    /**
     * Builds the dialog with everything stored in the arguments; the Adjustment goes in as Gson
     * JSON so the fragment can be recreated from its arguments and decoded again in onCreate.
     */
    public static StockAdjustmentEditorDialog newInstance(long stockAdjustmentId, String status, double purchaseCost,
                                                          String uomName, boolean wastageMode, Adjustment source, boolean matrixMode, boolean editMode, boolean editable) {
        StockAdjustmentEditorDialog frag = new StockAdjustmentEditorDialog();
        Bundle args = new Bundle();

        String json = new Gson().toJson(source);


        args.putLong(ARG_STOCK_ADJUSTMENT_ID, stockAdjustmentId);
        args.putString(ARG_STOCK_ADJUSTMENT_STATUS, status);

        args.putString(ARG_STOCK_ADJUSTMENT_ITEM, json);

        args.putBoolean(IS_ME, wastageMode);
        args.putBoolean(IS_MATRIX_GROUP, matrixMode);
        args.putBoolean(IS_EDIT, editMode);
        args.putBoolean(IS_EDITABLE, editable);
        args.putDouble(PURCHASE_COST, purchaseCost);
        args.putString(UOM_NAME, uomName);


        frag.setArguments(args);
        return frag;
    }

    /**
     * Puts the base unit first with factor 1, named by the product's comment or "EACH" when blank,
     * then one option per stored package. The adapter is installed only when packages exist, and
     * then the list is opened at once.
     */
    private void populateUomDropdown() {
        List<UomOption> options = new ArrayList<>();

        String baseUomName = inventoryItem != null && !TextUtils.isEmpty(inventoryItem.getComment())
                ? inventoryItem.getComment() : "EACH";
        double markUp = 1;
        options.add(new UomOption(baseUomName, 1.0));

        if (uomOptions != null && uomOptions.size() > 0) {
            for (PackageItem option : uomOptions) {
                options.add(new UomOption(option));
            }

            ArrayAdapter<UomOption> adapter = new ArrayAdapter<>(requireContext(),
                    R.layout.com_obtevia_xilnex_module_stockadjustment_dropdown_menu_popup_item, options);
            vUomSelection.setAdapter(adapter);
            vUomSelection.showDropDown();
        }

        // Preselects the option whose name matches uomName in any letter case. The factor comes
        // from selectedUom, else the product discount when above 1, else 1; with 2 on hand and
        // factor 12 the info reads "Uom Qty : 24.0". No match leaves the selection and info text
        // unchanged.
        if (!TextUtils.isEmpty(uomName)) {
            for (int i = 0; i < options.size(); i++) {
                String optionName = options.get(i).getName();
                if (uomName.equalsIgnoreCase(optionName)) {
                    vUomSelection.setListSelection(i);
                    vUomSelection.setText(optionName, false);

                    double onHandValue = vQtyAdjustOnHand.getCurrentValue();
                    if (selectedUom != null) {
                        markUp = selectedUom.getAmount();
                    } else if (inventoryItem != null && inventoryItem.getDiscount() > 1) {
                        markUp = inventoryItem.getDiscount();
                    }

                    String msg = "(Uom factor : "+markUp+" . Uom Qty : "+(onHandValue * markUp)+")";
                    vUomInfoTxt.setText(msg);
                    break;
                }
            }
        } else {
            // Without a requested name the base unit is selected and the info shows factor 1.0.
            String optionName = options.get(0).getName();
            vUomSelection.setListSelection(0);
            vUomSelection.setText(optionName, false);

            String msg = "(Uom factor : "+1.0+" . Uom Qty : "+(vQtyAdjustOnHand.getCurrentValue() * 1.0)+")";
            vUomInfoTxt.setText(msg);
        }

        // In edit mode the UOM choice stays fixed to the one selected above.
        if (editMode) {
            vUomSelection.setEnabled(false);
        }
    }

    /**
     * Holds one matrix variant with its barcode, X and Y values and quantities; instances come
     * only from MatrixItemInfoBuilder because the constructor is private.
     */
    public static class MatrixItemInfo{

        private long itemId;
        private String barcode;
        private String x;
        private String y;
        private double qty;
        private double actualQty;

        @Override
        public String toString() {
            return "MatrixItemInfo{" +
                    "itemId='" + itemId + '\'' +
                    ", \nbarcode='" + barcode + '\'' +
                    ", \nx='" + x + '\'' +
                    ", \ny='" + y + '\'' +
                    ", \nqty='" + qty + '\'' +
                    ", \nactualQty='" + actualQty +
                    '}';
        }

        private MatrixItemInfo(long itemId, String barcode, String x, String y, double qty,double actualQty){

            this.itemId = itemId;
            this.barcode = barcode;
            this.x = x;
            this.y = y;
            this.qty = qty;
            this.actualQty = actualQty;

        }


        /**
         * Fields not set on the builder stay 0 or null in the built MatrixItemInfo.
         */
        public static class MatrixItemInfoBuilder{

            private long itemId;
            private String barcode;
            private String x;
            private String y;
            private double qty;
            private double actualQty;

            public MatrixItemInfoBuilder setActualQty(double actualQty) {
                this.actualQty = actualQty;
                return this;
            }

            public MatrixItemInfoBuilder setBarcode(String barcode) {
                this.barcode = barcode;
                return this;
            }

            public MatrixItemInfoBuilder setItemId(long itemId) {
                this.itemId = itemId;
                return this;
            }

            public MatrixItemInfoBuilder setQty(double qty) {
                this.qty = qty;
                return this;
            }

            public MatrixItemInfoBuilder setX(String x) {
                this.x = x;
                return this;
            }

            public MatrixItemInfoBuilder setY(String y) {
                this.y = y;
                return this;
            }

            public MatrixItemInfo build(){

                return new MatrixItemInfo(itemId, barcode, x, y, qty, actualQty);
            }
        }
    }

    /**
     * Callbacks the host implements: onItemAdded and onItemUpdated from the positive button,
     * onItemRemoved from the delete button with a ready-made message, and onCancelled from the
     * cancel button.
     */
    public interface StockAdjustmentListener {

        void onCancelled();

        void onItemUpdated(Adjustment source);

        void onItemAdded(Adjustment source);

        void onItemRemoved(Adjustment source, String removeTag);
    }

    /**
     * Takes the host context as the listener when it implements the interface; otherwise a caller
     * must use setListener. The repositories opened here share the session account and are closed
     * in onDestroy; onCreateDialog relies on them because onAttach runs first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StockAdjustmentListener) {
            listener = (StockAdjustmentListener) context;
        }

        session = SessionManager.getInstance().getCurrentAccount();
        batchRepository = new StockBatchRepository(session);
        itemRepository = new ItemDao(session);
        stockInfoRepository = new LocationPriceDao(session);
        matrixRepository = new ItemRecordStore(session);
        stockRecordRepository = new StockRepository(session);
        uomRepository = new PackageItemStore(session);

    }

    /**
     * Hooks the callback onto the adjust-type sheet whenever it is attached as a child, including
     * after recreation; a null or empty choice falls back to "Wastage" or "Adjust Up" by mode.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof AdjustTypeSelectionDialog) {
            AdjustTypeSelectionDialog adjustTypeDialog = (AdjustTypeSelectionDialog) childFragment;
            adjustTypeDialog.setCallback(new AdjustTypeSelectionDialog.AdjustTypeSelectionCallback() {
                @Override
                public void onSelect(String type) {
                    if (type == null || TextUtils.isEmpty(type)) {
                        type = wastageMode ? "Wastage" : "Adjust Up";

                        vSelectedAdjustType.setText(type);
                    } else {

                        vSelectedAdjustType.setText(type);
                    }
                }
            });
        }
    }

    /**
     * Reads the arguments; without arguments every field keeps its default and adjustmentItem
     * stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {

            args.getLong(ARG_STOCK_ADJUSTMENT_ID);

            status = args.getString(ARG_STOCK_ADJUSTMENT_STATUS);

            String json = args.getString(ARG_STOCK_ADJUSTMENT_ITEM);

            // JSON that decodes to null, such as a missing argument string, ends in
            // AssertionError.
            adjustmentItem = new Gson().fromJson(json, Adjustment.class);

            if (adjustmentItem == null) {
                throw new AssertionError("A valid (non-null) adjustment item object is required to be passed from the caller activity.");
            }


            overrideUnitCost = args.getDouble(PURCHASE_COST);
            uomName = args.getString(UOM_NAME, null);

            wastageMode = args.getBoolean(IS_ME, false);

            editMode = args.getBoolean(IS_EDIT, false);
            editable = args.getBoolean(IS_EDITABLE, true);

        }

    }

    /**
     * Closes the six repositories opened in onAttach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;


        batchRepository.close();
        itemRepository.close();
        stockInfoRepository.close();
        matrixRepository.close();
        stockRecordRepository.close();
        uomRepository.close();
    }

    public void setListener(StockAdjustmentListener listener) {
        this.listener = listener;
    }

    /**
     * Binds every view, wires the listeners, prepares the item and the UOM options, calls
     * bindItem, then builds one of three dialog shapes and, for an editable item, replaces the
     * positive button's click handling with validation.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_dialog_item_quantity_editor, null);


        vStockType = (Chip)v.findViewById(R.id.vStockType);

        vItemNameLayout = (TextInputLayout)v.findViewById(R.id.vItemNameLayout);
        vItemNameField = (SmartTextInputEditText)v.findViewById(R.id.vItemNameField);
        vItemCodeLayout = (TextInputLayout)v.findViewById(R.id.vItemCodeLayout);
        vItemCodeField = (SmartTextInputEditText)v.findViewById(R.id.vItemCodeField);
        vAlternateLookupLayout = (TextInputLayout)v.findViewById(R.id.vAlternateLookupLayout);
        vAlternateLookupField = (SmartTextInputEditText)v.findViewById(R.id.vAlternateLookupField);

        vSalesPriceView = v.findViewById(R.id.vSalesPriceView);
        vSalesPriceLayout = (TextInputLayout)v.findViewById(R.id.vSalesPriceLayout);
        vSalesPriceField = (SmartTextInputEditText)v.findViewById(R.id.vSalesPriceField);

        vCurrentOnHandLayout = (TextInputLayout)v.findViewById(R.id.vCurrentOnHandLayout);
        vCurrentOnHandField = (SmartTextInputEditText)v.findViewById(R.id.vCurrentOnHandField);

        vCostView = v.findViewById(R.id.vCostView);
        vCostLayout = (TextInputLayout)v.findViewById(R.id.vCostLayout);
        vCostField = (SmartTextInputEditText)v.findViewById(R.id.vCostField);
        vTotalCostTxt = v.findViewById(R.id.vTotalCostTxt);


        vUomSelectionView = v.findViewById(R.id.vUomSelectionView);
        vUomSelectionLayout = (TextInputLayout)v.findViewById(R.id.vUomSelectionLayout);
        vUomSelection = (AutoCompleteTextView)v.findViewById(R.id.vUomSelection);
        vUomInfoTxt = (TextView)v.findViewById(R.id.vUomInfoTxt);


        vBatchInfoView = v.findViewById(R.id.vBatchInfoView);
        vBatchNoLayout = (TextInputLayout)v.findViewById(R.id.vBatchNoLayout);
        vBatchNoField = (SmartTextInputEditText)v.findViewById(R.id.vBatchNoField);
        vBtnBatchExpiry = (MaterialButton)v.findViewById(R.id.vBtnBatchExpiry);

        vBatchExpiryView = v.findViewById(R.id.vBatchExpiryView);
        vBatchExpiryLayout = (TextInputLayout)v.findViewById(R.id.vBatchExpiryLayout);
        vBatchExpiryField = (SmartTextInputEditText)v.findViewById(R.id.vBatchExpiryField);

        vSerialInfoView = v.findViewById(R.id.vSerialInfoView);
        vSerialNoLayout = (TextInputLayout)v.findViewById(R.id.vSerialNoLayout);
        vSerialNoField = (SmartTextInputEditText)v.findViewById(R.id.vSerialNoField);

        vAltSerialNoLayout = (TextInputLayout)v.findViewById(R.id.vAltSerialNoLayout);
        vAltSerialNoField = (SmartTextInputEditText)v.findViewById(R.id.vAltSerialNoField);

        vMatrixInfoView = v.findViewById(R.id.vMatrixInfoView);
        vMatrixBarcodeLayout = (TextInputLayout)v.findViewById(R.id.vMatrixBarcodeLayout);
        vMatrixBarcodeField = (SmartTextInputEditText)v.findViewById(R.id.vMatrixBarcodeField);
        vMatrixXLayout = (TextInputLayout)v.findViewById(R.id.vMatrixXLayout);
        vMatrixXField = (SmartTextInputEditText)v.findViewById(R.id.vMatrixXField);
        vMatrixYLayout = (TextInputLayout)v.findViewById(R.id.vMatrixYLayout);
        vMatrixYField = (SmartTextInputEditText)v.findViewById(R.id.vMatrixYField);

        vItemRemarkLayout = (TextInputLayout)v.findViewById(R.id.vItemRemarkLayout);
        vItemRemarkField = (SmartTextInputEditText)v.findViewById(R.id.vItemRemarkField);

        vSelectedAdjustType = (TextView)v.findViewById(R.id.vSelectedAdjustType);
        vBtnAdjustType = (MaterialButton)v.findViewById(R.id.vBtnAdjustType);


        vQtyAvailableInfoView = v.findViewById(R.id.vQtyAvailableInfoView);
        vQtyAdjustAvailable = (QuantitySelectorView)v.findViewById(R.id.vQtyAdjustAvailable);
        vQtyActualAvailableInfo = (TextView)v.findViewById(R.id.vQtyActualAvailableInfo);

        vQtyOnHandInfoView = v.findViewById(R.id.vQtyOnHandInfoView);
        vQtyAdjustOnHand = (QuantitySelectorView)v.findViewById(R.id.vQtyAdjustOnHand);
        vQtyActualOnHandInfo = (TextView)v.findViewById(R.id.vQtyActualOnHandInfo);

        vQtyRestrictedInfoView = v.findViewById(R.id.vQtyRestrictedInfoView);
        vQtyAdjustRestricted = (QuantitySelectorView)v.findViewById(R.id.vQtyAdjustRestricted);
        vQtyActualRestrictedInfo = (TextView)v.findViewById(R.id.vQtyActualRestrictedInfo);


        vMatrixGroupInfoView = v.findViewById(R.id.vMatrixGroupInfoView);

        View vMatrixGroupFilterView = v.findViewById(R.id.vMatrixGroupFilterView);
        ImageView vMatrixXIcon = (ImageView)v.findViewById(R.id.vMatrixXIcon);
        TextView vSelectedMatrixXList = (TextView)v.findViewById(R.id.vSelectedMatrixXList);
        ImageView vMatrixYIcon = (ImageView)v.findViewById(R.id.vMatrixYIcon);
        TextView vSelectedMatrixYList = (TextView)v.findViewById(R.id.vSelectedMatrixYList);
        vBtnFilterMatrixXY = (ImageView)v.findViewById(R.id.vBtnFilterMatrixXY);

        RecyclerView vMatrixGroupItemsRecyclerView = (RecyclerView)v.findViewById(R.id.vMatrixGroupItemsRecyclerView);



        vItemRemarkField.getBackground();



        vBatchExpiryView.setOnClickListener(this);
        vBtnBatchExpiry.setOnClickListener(this);
        vBtnFilterMatrixXY.setOnClickListener(this);

        vBtnAdjustType.setOnClickListener(this);

        // Each edit of the batch number reruns refreshQuantityLabels so the actual quantities
        // follow the batch being typed.
        vBatchNoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                refreshQuantityLabels();
            }
        });

        allowUomFunction = session.getCustomFieldValue("allowUomFunction", false);
        quantityDecimalPoint = session.getCustomFieldValue("globalQuantityDecimalPoint", 0);
        priceDecimalPoint = session.getCustomFieldValue("priceDecimalPoint", 0);

        // Each quantity selector accepts at most the configured number of quantity decimals.
        vQtyAdjustAvailable.setMaximumFractionDigits(quantityDecimalPoint);
        vQtyAdjustOnHand.setMaximumFractionDigits(quantityDecimalPoint);
        vQtyAdjustRestricted.setMaximumFractionDigits(quantityDecimalPoint);

        vQtyAdjustAvailable.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(final QuantitySelectorView view, final double oldValue, final double newValue) {
            }
        });

        // On-hand changes refresh the UOM info and the total cost. The factor is the selected
        // package amount, else the product discount when above 1, else 1; 3 on hand with a
        // discount of 6 shows "Uom Qty : 18.0".
        qtyAdjustOnHandChangeListener = new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(final QuantitySelectorView view, final double oldValue, final double newValue) {

                double onHandValue = vQtyAdjustOnHand.getCurrentValue();

                double markUp = 1;
                if (selectedUom != null){
                    markUp = selectedUom.getAmount();
                }
                else if(inventoryItem != null && inventoryItem.getDiscount() > 1){
                    markUp = inventoryItem.getDiscount();
                }

                String msg = "(Uom factor : "+markUp+" . Uom Qty : "+(onHandValue * markUp)+")";
                vUomInfoTxt.setText(msg);

                updateTotalCost();
            }
        };

        vQtyAdjustOnHand.setOnValueChangeListener(qtyAdjustOnHandChangeListener);

        qtyAdjustRestrictedChangeListener = new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(final QuantitySelectorView view, final double oldValue, final double newValue) {
            }
        };

        vQtyAdjustRestricted.setOnValueChangeListener(qtyAdjustRestrictedChangeListener);


        vCostField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank cost text leaves the total as it is.
                if (vCostField.getText() != null && !TextUtils.isEmpty(vCostField.getText().toString().trim())) {
                    String resume = ".";
                    // A leading "." gets a "0" prepended; the resulting change triggers this watcher again
                    if (resume.equalsIgnoreCase(vCostField.getText().toString().substring(0, 1))) {
                        resume = "0" + vCostField.getText().toString();
                        vCostField.setText(resume);
                    } else {
                        // For ".5" the first pass rewrites the text to "0.5" and the pass that
                        // rewrite triggers lands here, so the total is computed once, for 0.5.
                        updateTotalCost();
                    }
                }

            }
        });


        // First UOM info text: factor from selectedUom, else the item's stored markup when
        // positive, else 1; populateUomDropdown below may overwrite it.
        double onHandValue = vQtyAdjustOnHand.getCurrentValue();

        double markUp = 1;
        if (selectedUom != null){
            markUp = selectedUom.getAmount();
        }
        else if(adjustmentItem.getMarkup() > 0){
            markUp = adjustmentItem.getMarkup();
        }

        String msg = "(Uom factor : "+markUp+" . Uom Qty : "+(onHandValue * markUp)+")";

        vUomInfoTxt.setText(msg);

        vUomSelection.setOnClickListener(this);
        vUomSelection.setOnItemClickListener(this);
        vUomSelectionView.setVisibility(View.VISIBLE);
        // The end icon follows the same load-or-show rule as tapping the field, without the click
        // interval check.
        vUomSelectionLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uomOptions == null) {
                    uomOptions = new ArrayList<>();
                    loadUomOptions();
                } else {
                    vUomSelection.showDropDown();
                }
            }
        });



        if (allowUomFunction && StockType.POSTPACK == adjustmentItem.getItemType()) {

            // A postpack item is adjusted through its SKU item
            long itemId = adjustmentItem.getItemId();
            // Takes the first package found for this item id; its label becomes the name to
            // preselect and the package becomes the selected unit.
            PackageItem uom = uomRepository.findFirstByPackageId(itemId);
            if (uom != null) {
                uomName = uom.getLabel();
                selectedUom = uom;

                ProductPrice skuUom = itemRepository.findById(uom.getPackageId());

                // Keeps the caller's item so its values can be copied into the SKU-based item
                // built below.
                Adjustment original = adjustmentItem;

                if (skuUom != null){

                    // SKU stock at the session contact's outlet, which supplies the opening,
                    // counted and restricted quantities of the new item.
                    ItemSummary localStockOnHand = stockRecordRepository.findByItemAndOutlet(skuUom.getRecordId(), session.getContact().getId(), false, true);

                    AdjustmentCostInfo stockAdjustmentCost = null;

                    if(skuUom != null){

                        // Cost info for the new item is taken from the SKU's price and cost
                        // fields.
                        AdjustmentCostInfo.StockAdjustmentCostBuilder stockAdjustmentCostBuilder = new AdjustmentCostInfo.StockAdjustmentCostBuilder();
                        stockAdjustmentCostBuilder
                                .setCustomCost(skuUom.getCustomCost())
                                .setCustomPrice(skuUom.getCustomPrice())
                                .setEmployeePrice(skuUom.getEmployeePrice())
                                .setMsrp(skuUom.getMsrp())
                                .setDefaultPrice(skuUom.getDefaultPrice())
                                .setWebDealerPrice(skuUom.getWebDealerPrice())
                                .setWebPrice(skuUom.getWebPrice())
                                .setWholesalePrice(skuUom.getWholesalePrice());

                        stockAdjustmentCost = stockAdjustmentCostBuilder.build();
                    }

                    // Maps the SKU's getEmail text to a stock type in any letter case; text that
                    // matches none leaves UNKNOWN.
                    StockType stockType = StockType.UNKNOWN;
                    if("Normal".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.NORMAL;
                    }
                    else  if("Matrix".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.MATRIX;
                    }
                    else  if("Bundle".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.BUNDLE;
                    }
                    else  if("Postpack".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.POSTPACK;
                    }
                    else  if("Prepack".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.PREPACK;
                    }
                    else  if("Service".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.SERVICE;
                    }
                    else  if("Serial".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.SERIAL;
                    }
                    else  if("Weighted".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.WEIGHTED;
                    }
                    else  if("Voucher".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.VOUCHER;
                    }
                    else  if("Recipe".equalsIgnoreCase(skuUom.getEmail())){
                        stockType = StockType.RECIPE;
                    }


                    // New item under a fresh UUID with the SKU's id, name and flags and the
                    // caller's quantities, batch, matrix and serial values. Opening quantity is
                    // the available total, counted is on hand, and value-before is the restricted
                    // total, each 0 without a stock record.
                    Adjustment.AdjustmentBuilder adjustmentBuilder = new Adjustment.AdjustmentBuilder(UUID.randomUUID().toString())
                            .setTotalCost(original.getTotalCost())
                            .setUnitCost(original.getUnitCost())
                            .setAdjustType(original.getAdjustType())
                            .setGroupName(skuUom.getGroupName())
                            .setCode(original.getCode())
                            .setOpeningQuantity(localStockOnHand != null ? localStockOnHand.computeAvailableTotal() : 0)
                            .setCostCentre(original.getCostCentre())
                            .setDate2(original.getDate2())
                            .setLabel(original.getLabel())
                            .setTag(original.getTag())
                            .setCreatedDate(new Date())
                            .setModifiedDate(new Date())
                            .setSequence(original.getSequence())
                            .setApproved(skuUom.isApproved())
                            .setExternalId(skuUom.getExternalId())
                            .setItemId(skuUom.getRecordId())
                            .setItemName(skuUom.getName())
                            .setPriorityLevel(skuUom.getPriority())
                            .setLine1(original.getLine1())
                            .setCity(original.getCity())
                            .setZip(original.getZip())
                            .setAdjustmentDate(new Date())
                            .setCountedQuantity(localStockOnHand != null ? localStockOnHand.getOnHandQuantity(): 0)
                            .setReference("-1")
                            .setComment(original.getComment())
                            .setCostInfo(stockAdjustmentCost)
                            .setTaxRate(original.getTaxRate())
                            .setUnit(original.getUnit())
                            .setValueBefore(localStockOnHand != null ? localStockOnHand.computeRestrictedTotal(): 0)
                            .setTypeCode(original.getTypeCode())
                            .setItemType(stockType)
                            .setName(original.getName())
                            .setBatchLabel(original.getBatchLabel())
                            .setMarkup(original.getMarkup())
                    ;

                    // For a batch item with label, expiry and tag, the batch found under the
                    // original item id with getTag as the outlet supplies counted and opening
                    // quantities instead.
                    if(original.isBatch() && original.getLabel() != null && original.getDate2() != null
                            && original.getTag() != null){
                        StockBatch stockBatch = batchRepository.findBatch(original.getItemId(), original.getLabel(), original.getDate2(), original.getTag());
                        if (stockBatch != null) {
                            adjustmentBuilder.setCountedQuantity(stockBatch.getQuantity());
                            adjustmentBuilder.setOpeningQuantity(stockBatch.getQuantity());
                        }
                    }

                    // From here on every method works on the SKU-based item; the caller's item is
                    // no longer referenced.
                    adjustmentItem = adjustmentBuilder.build();
                }
            }
        }


        // Loaded after any swap so price, cost, UOM factor and base UOM name belong to the item
        // actually adjusted.
        inventoryItem = itemRepository.findById(adjustmentItem.getItemId());

        // After this call uomOptions is non-null, so a later tap on the field just opens the
        // dropdown.
        loadUomOptions();


        // UOM selection is locked when the feature is off, the record is closed, or the dialog is
        // read-only.
        if (!allowUomFunction || "CONFIRMED".equalsIgnoreCase(status) || "CANCELLED".equalsIgnoreCase(status)
                || "COMPLETED".equalsIgnoreCase(status) || !editable) {

            vUomSelection.setEnabled(false);
        }


        // Needs inventoryItem and the UOM state prepared above.
        bindItem(adjustmentItem);

        // Resource id used as the positive button label: add in new mode, update in edit mode.
        int labelDialogTitle = ResourceIds.com_obtevia_xilnex_module_stockadjustment_addToList;
        if (editMode) {
            labelDialogTitle = ResourceIds.com_obtevia_xilnex_module_stockadjustment_update;
        }

        AlertDialog dialog = null;
        // Read-only shape: only a dismiss button, which closes the dialog with no callback. None
        // of the three shapes can be cancelled by touch outside or back.
        if (!editable || "CONFIRMED".equalsIgnoreCase(status) || "CANCELLED".equalsIgnoreCase(status)
                || "COMPLETED".equalsIgnoreCase(status)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(null);
            builder.setView(v);
            builder.setCancelable(false);
            builder.setPositiveButton(ResourceIds.general_dismiss, null);
            dialog = builder.create();
        } else if (editMode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(null);
            builder.setView(v);
            builder.setCancelable(false);
            // The null listener here is replaced in onShow below, so the button runs the checks
            // instead of closing the dialog by itself.
            builder.setPositiveButton(labelDialogTitle, null);
            builder.setNegativeButton(ResourceIds.general_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                }
            });
            // Delete builds the message from the full name and short name, using the barcode for
            // matrix items and getName for serial items, and passes the collected item to
            // onItemRemoved.
            builder.setNeutralButton(ResourceIds.general_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String message = "Item " + collectAdjustment().getFullName() + "(" + collectAdjustment().getShortName() + ") removed.";

                    if (StockType.MATRIX == collectAdjustment().getItemType()) {

                        message = "Item " + collectAdjustment().getFullName() + "(" + collectAdjustment().getLine1() + ") removed.";
                    } else if (StockType.SERIAL == collectAdjustment().getItemType()) {

                        message = "Item " + collectAdjustment().getFullName() + "(" + collectAdjustment().getName() + ") removed.";
                    }
                    if (listener != null) {
                        listener.onItemRemoved(collectAdjustment(), message);
                    }
                }
            });

            dialog = builder.create();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(null);
            builder.setView(v);
            builder.setCancelable(false);
            builder.setPositiveButton(labelDialogTitle, null);
            builder.setNegativeButton(ResourceIds.general_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                }
            });

            dialog = builder.create();
        }

        // Only an editable item gets the validating positive button handler
        if (editable && !"CONFIRMED".equalsIgnoreCase(status) && !"CANCELLED".equalsIgnoreCase(status)
                && !"COMPLETED".equalsIgnoreCase(status)) {

            // The button can only be fetched after the dialog is shown, hence the OnShowListener.
            final AlertDialog alertDialog = dialog;

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                    Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (listener != null) {

                                // Serial checks in order: getName must be set; with no alternate
                                // code, a variant with that unique id must exist for the item;
                                // with both set, a Brand for the pair must exist and its code must
                                // lead to a variant whose SKU differs from getName. Any failure
                                // shows an error and keeps the dialog open.
                                if(collectAdjustment().getItemType() == StockType.SERIAL){

                                    final ItemVariantRepository itemVariantRepository = new ItemVariantRepository(session);

                                    if(collectAdjustment().getName() == null){
                                        vSerialNoField.setError(getString(ResourceIds.search_missing_serialNo_dialog_warning_emptySerialNo));
                                        return;
                                    }

                                    if(collectAdjustment().getName() != null
                                            && TextUtils.isEmpty(collectAdjustment().getCode())
                                            && itemVariantRepository.findByUniqueIdAndItemId(collectAdjustment().getName(), collectAdjustment().getItemId()) == null
                                    ){

                                        vSerialNoField.setError(getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_invalidSerialNumber));
                                        return;

                                    }

                                    if(collectAdjustment().getName() != null
                                            && collectAdjustment().getCode() != null
                                    ){

                                        final BrandRepository brandRepository = new BrandRepository(session);
                                        Brand brand = brandRepository.findByUniqueIds(collectAdjustment().getCode(), collectAdjustment().getName());

                                        if(brand == null){
                                            vAltSerialNoField.setError(getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_invalidAlternateSerialNumber));
                                            return;
                                        }
                                        else{

                                            ItemVariant variant = itemVariantRepository.findByUniqueIdAndItemId(brand.getCode(), collectAdjustment().getItemId());

                                            if(variant == null
                                                    || variant.getSku().trim().equals(collectAdjustment().getName().trim())
                                            ){

                                                DialogHelper.createDialog(requireContext(), null, getString(ResourceIds.general_search_itemNotFound),
                                                        true, getString(ResourceIds.general_dismiss), null).show();
                                                return;
                                            }

                                        }



                                        brandRepository.close();
                                    }

                                    itemVariantRepository.close();
                                }

                                // Batch checks: label and expiry are required, at least one batch
                                // with that number must exist at the outlet, and every batch with
                                // an expiry must fall on the same day as the chosen expiry.
                                if (collectAdjustment().isBatch()) {
                                    if (collectAdjustment().getLabel() == null) {
                                        vBatchNoField.setError(getString(ResourceIds.com_obtevia_xilnex_module_item_batchNumberRequired));
                                        return;
                                    }

                                    if (collectAdjustment().getDate2() == null) {
                                        vBatchExpiryField.setError(getString(ResourceIds.com_obtevia_xilnex_module_item_batchExpiryRequired));
                                        return;
                                    }


                                    String itemName = collectAdjustment().getShortName();
                                    String batchNo2 = null;
                                    if (!TextUtils.isEmpty(vBatchNoField.getText().toString())) {
                                        batchNo2 = vBatchNoField.getText().toString();
                                    }

                                    List<StockBatch> batches = batchRepository.findBatches(collectAdjustment().getItemId(), batchNo2, null, session.getContact().getId(), null, null, null, true);



                                    if (batches.size() == 0) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

                                        builder.setMessage(getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_warning_batchNoRecordNotFound,
                                                batchNo2,
                                                itemName));
                                        builder.setPositiveButton(ResourceIds.general_dismiss, null);
                                        builder.show();

                                        return;
                                    }

                                    // Comparison is by start of day, so a chosen expiry of 10:00
                                    // and a stored expiry of 00:00 on the same date count as
                                    // equal.
                                    Date expiryDate2 = DateUtils.startOfDay(collectAdjustment().getDate2());

                                    for (StockBatch batchItem : batches) {

                                        if (batchItem.getExpiryDate() != null && expiryDate2.compareTo(DateUtils.startOfDay(batchItem.getExpiryDate())) != 0) {


                                            String expectedExpiryDate = DateUtils.formatDate(collectAdjustment().getDate2());
                                            String actualExpiryDate = DateUtils.formatDate(batchItem.getExpiryDate());


                                            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

                                            builder.setMessage(getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_warning_batchExpiryDateNotSameWithExpected,
                                                    expectedExpiryDate,
                                                    itemName, batchNo2, actualExpiryDate));
                                            builder.setPositiveButton(ResourceIds.general_dismiss, null);
                                            builder.show();

                                            return;
                                        }
                                    }

                                }

                                // Finds the package whose label equals the dropdown text in any
                                // letter case; if several match the last wins, and the base unit
                                // matches none, leaving null.
                                PackageItem packageItem = null;
                                if(!TextUtils.isEmpty(vUomSelection.getText())){

                                    for(PackageItem uomOption : uomOptions){

                                        if(vUomSelection.getText().toString().equalsIgnoreCase(uomOption.getLabel())){
                                            packageItem = uomOption;

                                        }
                                    }

                                }

                                double available = vQtyAdjustAvailable.getCurrentValue();
                                double onHand = vQtyAdjustOnHand.getCurrentValue();
                                double res = vQtyAdjustRestricted.getCurrentValue();

                                // At least one of the three quantities must be above zero; all
                                // three at 0 shows a message and keeps the dialog open.
                                if (available <= 0 && onHand <= 0 && res <= 0 ) {

                                    DialogHelper.createDialog(requireContext(), null,
                                            "Please enter quantity more than 0",
                                            false,
                                            getString(ResourceIds.general_dismiss),
                                            null).show();

                                    return;
                                }

                                if (inventoryItem != null) {
                                    inventoryItem.getComment();
                                }

                                Adjustment stockAdjustmentDto = collectAdjustment();

                                // With a package chosen, department gets its local id as text,
                                // batch label its label and markup its amount; otherwise the
                                // item's own values are kept and a markup of 0 or less becomes 1.
                                stockAdjustmentDto.setDepartment(packageItem != null ? String.valueOf(packageItem.getLocalId()) : null);
                                stockAdjustmentDto.setBatchLabel(packageItem != null ? packageItem.getLabel() : adjustmentItem.getBatchLabel());
                                stockAdjustmentDto.setMarkup(packageItem != null ? packageItem.getAmount() : (adjustmentItem.getMarkup() >0 ? adjustmentItem.getMarkup() : 1));

                                // Edit mode reports an update, otherwise an add, both with the
                                // object collectAdjustment just filled.
                                if (editMode) {
                                    listener.onItemUpdated(stockAdjustmentDto);
                                } else {
                                    listener.onItemAdded(stockAdjustmentDto);
                                }

                            }
                            // dismiss() runs whenever the checks pass, even when listener is null. In
                            // that case the dialog closes and no add or update callback is made.
                            dismiss();
                        }
                    });

                }
            });
        }

        // Hides the soft keyboard of the host activity as the dialog is created.
        DialogHelper2.hideKeyboard(requireActivity());

        return dialog;
    }


    /**
     * One dropdown entry; the adapter shows its name through toString, and an itemId of 0 marks
     * the base unit, which onItemClick treats as factor 1.
     */
    public static class UomOption {
        private long itemId;
        private String name;

        public long getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public UomOption(PackageItem uom) {
            this.itemId = uom.getLocalId();
            this.name = uom.getLabel();
        }

        public UomOption(String name, double markUp) {
            this.itemId = 0;
            this.name = name;

        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Every view registered here shares one click interval, so tapping the expiry button and then
     * the adjust-type button within two seconds drops the second tap.
     */
    @Override
    public void onClick(View v) {

        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MINIMUM_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        if (R.id.vUomSelection == v.getId()) {
            if (uomOptions == null) {
                uomOptions = new ArrayList<>();
                loadUomOptions();
            } else {
                vUomSelection.showDropDown();
            }
        }
        else if (R.id.vBtnBatchExpiry == v.getId()) {

            // Closed records never open the expiry picker.
            if ("CONFIRMED".equalsIgnoreCase(status) || "CANCELLED".equalsIgnoreCase(status)
                    || "COMPLETED".equalsIgnoreCase(status)) {

                return;
            }
            // Picker opens on the current expiry, or on today when none is set, converted to
            // milliseconds from year, month and day.
            final Calendar calendar = Calendar.getInstance();
            if (batchExpiryDate != null) {
                calendar.setTime(batchExpiryDate);
            }
            MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
            datePickerBuilder.setSelection(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
            final MaterialDatePicker<Long> picker = datePickerBuilder.build();
            picker.show(getChildFragmentManager(), picker.toString());
            picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The picked date fills the field and batchExpiryDate, clears the
                    // required-expiry error and reruns refreshQuantityLabels so the batch quantity
                    // is looked up.
                    Date date = DateUtils.DateConverter.toDate(selection);
                    vBatchExpiryField.setText(DateUtils.formatDate(date));
                    batchExpiryDate = date;

                    vBatchExpiryField.setError(null);
                    refreshQuantityLabels();
                }
            });
        }

        else if (R.id.vBtnFilterMatrixXY == v.getId()) {

            // The matrix filter button has no action
        }


        else if (R.id.vBtnAdjustType == v.getId()) {

            // Opens the adjust-type sheet; the choice comes back through the callback set in
            // onAttachFragment.
            showAdjustTypeDialog(wastageMode);
        }



    }



    /**
     * A package entry loads the package by its local id and uses its amount as factor; the base
     * entry clears selectedUom and uses 1.0. Both refresh the UOM info and total cost; 3 on hand
     * with an amount of 6 shows "Uom Qty : 18.0".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        UomOption item = (UomOption) parent.getItemAtPosition(position);

        if(item != null && item.getItemId() != 0){

            selectedUom = uomRepository.findById(item.getItemId());

            double onHandValue = vQtyAdjustOnHand.getCurrentValue();


            double markUp = selectedUom.getAmount();


            String msg = "(Uom factor : "+markUp+" . Uom Qty : "+(onHandValue * markUp)+")";
            vUomInfoTxt.setText(msg);

            updateTotalCost();


        }
        else{

            selectedUom = null;

            double markUp = 1.0;
            String msg = "(Uom factor : "+markUp+" . Uom Qty : "+(vQtyAdjustOnHand.getCurrentValue() * markUp)+")";
            vUomInfoTxt.setText(msg);

            updateTotalCost();


        }
    }

    /**
     * The sheet is built once with the wastage flag given at that time and then reused.
     */
    private void showAdjustTypeDialog(final boolean wastageMode) {
        if (adjustTypeSheet == null) {
            adjustTypeSheet = AdjustTypeSelectionDialog.newInstance(wastageMode);


        }
        adjustTypeSheet.setCancelable(false);
        // Shown through the child fragment manager so onAttachFragment hooks the selection
        // callback onto it.
        adjustTypeSheet.show(getChildFragmentManager(), "tag.sk.at.at.te.sn.dg");
    }

    /**
     * First updates counted and opening quantities from the matrix record found by barcode or from
     * the matching batch, then shows the actual available, on-hand and restricted quantities
     * divided by the product discount.
     */
    private void refreshQuantityLabels() {

            if(adjustmentItem.getItemType() == StockType.MATRIX
            && vMatrixBarcodeField.getText() != null && !TextUtils.isEmpty(vMatrixBarcodeField.getText().toString().trim())){

                // The matrix record's getPrice value is used as both the counted and the opening
                // quantity.
                ItemRecord matrixVariantItem = matrixRepository.findByBarcode(vMatrixBarcodeField.getText().toString());
                if (matrixVariantItem != null) {
                    adjustmentItem.setCountedQuantity(matrixVariantItem.getPrice());
                    adjustmentItem.setOpeningQuantity(matrixVariantItem.getPrice());
                }

            }

            if(adjustmentItem.isBatch() && vBatchNoField.getText() != null && !TextUtils.isEmpty(vBatchNoField.getText().toString().trim())
                            && batchExpiryDate != null
            ){

                StockBatch stockBatch = batchRepository.findBatch(adjustmentItem.getItemId(), vBatchNoField.getText().toString(), batchExpiryDate, session.getContact().getId());
                if (stockBatch != null) {
                    adjustmentItem.setCountedQuantity(stockBatch.getQuantity());
                    adjustmentItem.setOpeningQuantity(stockBatch.getQuantity());
                }

            }


        // Here a discount above 0 divides, while the extra UOM line appears only above 1. With
        // opening 24, discount 12 and 0 decimals the label reads "Actual Available Qty : 2" plus
        // "(UOM) : 24"; with discount 0.5 it reads 48 with no UOM line.
        double markUp = 1;
        if(inventoryItem != null && inventoryItem.getDiscount() > 0){
            markUp = inventoryItem.getDiscount();
        }

            double qtyActual = adjustmentItem.getOpeningQuantity();

            double availableQty = (qtyActual /markUp);

            String msg = "Actual Available Qty : " +NumberFormatter.format(availableQty, quantityDecimalPoint);

            if(inventoryItem != null && inventoryItem.getDiscount() > 1){
                msg+= "\n(UOM) : "+NumberFormatter.format(qtyActual, quantityDecimalPoint);
            }

        vQtyActualAvailableInfo.setText(msg);





        // On-hand label uses the counted quantity with the same factor and UOM line rule.
        qtyActual = adjustmentItem.getCountedQuantity();

        double onHandQty = (qtyActual /markUp);

        msg = "Actual On Hand Qty : " +NumberFormatter.format(onHandQty, quantityDecimalPoint);
        if(inventoryItem != null && inventoryItem.getDiscount() > 1){
            msg+= "\n(UOM) : "+NumberFormatter.format(qtyActual, quantityDecimalPoint);
        }

        vQtyActualOnHandInfo.setText(msg);


        // Restricted label uses getValueBefore with the same factor and UOM line rule.
        qtyActual = adjustmentItem.getValueBefore();

        double restrictedQty = (qtyActual /markUp);

        msg = "Actual Restricted Qty : " +NumberFormatter.format(restrictedQty, quantityDecimalPoint);
        if(inventoryItem != null && inventoryItem.getDiscount() > 1){
            msg+= "\n(UOM) : "+NumberFormatter.format(qtyActual, quantityDecimalPoint);
        }

        vQtyActualRestrictedInfo.setText(msg);

    }

    /**
     * Shows on-hand quantity times unit cost, formatted with the price decimals; 3 on hand at 2.5
     * with 2 decimals shows 7.50, and a zero on either side shows 0.
     */
    private void updateTotalCost() {

        double onHandQty = vQtyAdjustOnHand.getCurrentValue();

        double costPrice2 = 0;

        if (vCostField.getText() != null && !TextUtils.isEmpty(vCostField.getText().toString().trim())) {
            // Cost text that is not a number makes parseDouble throw NumberFormatException.
            costPrice2 = Double.parseDouble(vCostField.getText().toString().trim());
        }

        double totalCost = onHandQty * costPrice2;

        if(onHandQty != 0 && costPrice2 != 0){

            vTotalCostTxt.setText(getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_editor_totalCost,
                    NumberFormatter.format(totalCost, priceDecimalPoint))
            );
        }
        else{
            vTotalCostTxt.setText(getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_editor_totalCost,
                    NumberFormatter.format(0, priceDecimalPoint))
            );
        }

    }
}
