/*
 * Shows a dialog for adding or editing one stock request line. newInstance packs the item as JSON
 * plus flags into the arguments; onCreate unpacks them, reads the current account from the session
 * and opens the repositories; onCreateDialog builds the form, may rebuild the item for a package
 * unit, fills the fields and wires the buttons. A host must call setCallback before onCreate runs,
 * or the dialog shows a toast and dismisses itself. Quantity, cost and unit choices share the
 * fields selectedUom, quantitySelector and requestItem to redraw the unit info line and total
 * cost. The positive button writes the edits into requestItem and reports them through
 * ItemCallback, and onDismiss clears the callback and closes each open repository.
 */
package app.stockrequest.actions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.AddressedItem;
import app.item.BaseItem;
import app.item.ItemDetails;
import app.item.StockType;
import app.item.WeightedItemDetails;
import com.obtevia.xilnex.minventory.R;
import app.res2.StringRes;
import app.session.Session;
import app.stock.item.Item;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.RealmItemSearcher;
import stockrequest.model.StockRequestItem;
import c.f.f.c.c.matrix.dialog.MatrixGroupFilterDialog;
import app.ui.lookup.MatrixQuantityAdapter;
import app.common.DialogHelper2;
import com.google.gson.Gson;
import app.common.LogTags;
import app.core.util.NumberFormatter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.widget.SmartTextInputEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Acts as the click listener for the unit field and the matrix filter button, and as the item
 * click listener for unit dropdown picks. Only the argument bundle is restored when the fragment
 * is recreated; the callback, validator and dismiss listener are plain fields that the host must
 * set again.
 */
public class ItemQuantityEditorDialog extends DialogFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Bundle keys shared by newInstance and onCreate; renaming one on only one side makes the
     * value read back as its default.
     */
    private static final String ARG_IS_EDIT = "ars.is.an.et";
    private static final String ARG_ITEM = "ars.im.io";
    private static final String ARG_REQUEST_ITEM_UID = "ars.rr.im.uid";
    private static final String ARG_REQUEST_BY = "ars.rd.by";
    private static final String ARG_REQUEST_DATE = "ars.rt.de";
    private static final String ARG_SALES_UID = "ars.sn.uid";
    private static final String ARG_IS_MATRIX_ITEM_GROUP = "ars.is.mx.gp.im";
    private static final String ARG_IS_EDITABLE = "ars.is.ee";

    private static final String TAG = LogTags.tag("StockRequestItemQuantityEditorDialog");
    /**
     * View references assigned in onCreateDialog; they stay null until then, so populateFields,
     * refreshUomDropdown and updateTotalCost must not run before the view is inflated.
     */
    private Chip stockTypeChip;
    private TextInputLayout itemNameLayout;
    private SmartTextInputEditText itemNameField;
    private TextInputLayout itemCodeLayout;
    private SmartTextInputEditText itemCodeField;

    private TextInputLayout alternateLookupLayout;
    private SmartTextInputEditText alternateLookupField;

    private View salesPriceView;
    private TextInputLayout salesPriceLayout;
    private SmartTextInputEditText salesPriceField;

    private TextInputLayout onHandLayout;
    private SmartTextInputEditText onHandField;

    private View costView;
    private TextInputLayout costLayout;
    private SmartTextInputEditText costField;
    private TextView totalCostText;
    private TextInputLayout uomLayout;
    private AutoCompleteTextView uomSelection;
    private TextView uomInfoText;

    private View matrixInfoView;
    private TextInputLayout matrixBarcodeLayout;
    private SmartTextInputEditText matrixBarcodeField;
    private TextInputLayout matrixXLayout;
    private SmartTextInputEditText matrixXField;
    private TextInputLayout matrixYLayout;
    private SmartTextInputEditText matrixYField;
    private LinearLayout matrixGroupView;
    /**
     * Created only in matrix group mode, that is when matrixItems is non-null; the filter listener
     * and the matrix branch of the positive button are the only users.
     */
    private MatrixQuantityAdapter matrixAdapter;

    private TextInputLayout remarkLayout;
    private SmartTextInputEditText remarkField;
    private View qtyInfoView;

    /**
     * Must be set before onCreate, which otherwise dismisses the dialog; onDismiss sets it to null
     * so the dialog keeps no reference to its host afterwards.
     */
    private ItemCallback callback;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * isEdit picks update over add and locks the unit dropdown; editable false yields a read-only
     * form with only a dismiss button; isMatrixGroupItem makes onCreate expand the item into its
     * variants.
     */
    private boolean isEdit = false;
    /**
     * Read from the account custom field "allowUomFunction" in onCreateDialog, defaulting to
     * false; it chooses which package rebuild branch can run and whether the unit dropdown stays
     * enabled.
     */
    private boolean allowUomFunction = false;
    private boolean editable = true;
    private boolean isMatrixGroupItem = false;

    /**
     * Each repository is opened in onCreate with the current account and closed in onDismiss when
     * non-null.
     */
    private BrandRepository brandRepository;
    private StockBatchRepository batchRepository;
    private ItemDao itemRepository;
    private LocationPriceDao matrixRepository;
    private PackageItemStore uomRepository;
    private StockRepository priceRepository;
    private ItemVariantRepository balanceRepository;
    private Account settings;

    /**
     * Looked up in onCreateDialog after any package rebuild; it supplies the fallback sales price
     * and cost in populateFields and, through its comment, the base unit name in the dropdown.
     */
    private ProductPrice productPrice;
    /**
     * After onCreate both requestItem and initialItem refer to the same deserialised object; only
     * requestItem is replaced by a package rebuild, and the positive button changes requestItem in
     * place.
     */
    private StockRequestItem requestItem;
    /**
     * Package units offered in the dropdown, excluding the base unit; null means not loaded yet,
     * which the click handlers check before loading.
     */
    private List<PackageItem> uomOptions;
    /**
     * Non-null only when onCreate expanded a matrix group item; its presence switches the form to
     * the variant quantity list and hides the single item quantity panel.
     */
    private List<AddressedItem> matrixItems;
    private String requestUid;
    private String requestedBy;
    private ItemValidator validator;
    private String salesUid;
    private StockRequestItem initialItem;
    private QuantitySelectorView quantitySelector;
    /**
     * Time of the last accepted click in onClick, in elapsedRealtime milliseconds.
     */
    private long lastClickTime = 0;

    /**
     * Distinct variant codes (getCity) and names (getZip) gathered when the filter button is
     * pressed; copies are passed to MatrixGroupFilterDialog.
     */
    private List<String> selectedCodes;
    private List<String> selectedNames;

    /**
     * uomName is the label to preselect in refreshUomDropdown and is set only by the package
     * branches in onCreateDialog. selectedUom supplies the factor for the info line and total;
     * when null the info line falls back to requestItem's stored factor while the total uses 1.
     */
    private String uomName;
    private PackageItem selectedUom;

    /**
     * A public no-argument constructor lets the fragment manager recreate the dialog; all inputs
     * therefore travel through the arguments bundle or the setters.
     */
    public ItemQuantityEditorDialog() {
        this.matrixItems = null;
        this.uomName = null;
        this.selectedUom = null;
        this.selectedCodes = new ArrayList<>();
        this.selectedNames = new ArrayList<>();
    }

    //region Populate fields and operations
    private void populateFields(final StockRequestItem stockRequestItem, Double cost) {
        final ItemSummary stockRecord = priceRepository.findByItemAndOutlet(stockRequestItem.getItemId(), settings.getContact().getId()
                , false, true);
        final LocationPrice locationPrice = matrixRepository.findByItemAndOutlet(stockRequestItem.getItemId(), settings.getContact().getId());
        // Identity, price, on-hand and matrix fields are display-only in every mode; only the
        // matrix barcode is switched back on below, for a single matrix variant.
        itemNameLayout.setEnabled(false);
        itemNameField.setEnabled(false);
        itemCodeLayout.setEnabled(false);
        itemCodeField.setEnabled(false);
        alternateLookupLayout.setEnabled(false);
        alternateLookupField.setEnabled(false);
        salesPriceLayout.setEnabled(false);
        salesPriceField.setEnabled(false);
        onHandLayout.setEnabled(false);
        onHandField.setEnabled(false);
        matrixBarcodeLayout.setEnabled(false);
        matrixBarcodeField.setEnabled(false);
        matrixXLayout.setEnabled(false);
        matrixXField.setEnabled(false);
        matrixYLayout.setEnabled(false);
        matrixYField.setEnabled(false);

        // Decimal places come from account custom fields and default to 0 when unset;
        // requireNonNull throws if the session has no current account.
        int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                .getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        int costDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                .getCustomFieldValue("receivingPriceDecimalPoint", 0);

        // Maps each known stock type to a fixed label; any other value, such as UNKNOWN from a
        // package rebuild with an unmatched type, leaves the chip text empty.
        String type = stockRequestItem.getItemType() == StockType.NORMAL ? "Normal Item" :
                (stockRequestItem.getItemType() == StockType.MATRIX ? "Matrix Item" :
                        (stockRequestItem.getItemType() == StockType.SERIAL ? "Serial Item" :
                                (stockRequestItem.getItemType() == StockType.BUNDLE ? "Bundle Item" :
                                        (stockRequestItem.getItemType() == StockType.POSTPACK ? "Postpack Item" :
                                                (stockRequestItem.getItemType() == StockType.PREPACK ? "Prepack Item" :
                                                        (stockRequestItem.getItemType() == StockType.SERVICE ? "Service Item" :
                                                                ((stockRequestItem.getItemType() == StockType.WEIGHTED) ? "Weighted Item" :
                                                                        ((stockRequestItem.getItemType() == StockType.VOUCHER) ? "Voucher Item" :
                                                                                (stockRequestItem.getItemType() == StockType.RECIPE) ? "Recipe Item" : ""))))))));
        this.stockTypeChip.setText(type);

        itemNameField.setText(stockRequestItem.getFullName());
        itemCodeField.setText(stockRequestItem.getShortName());
        alternateLookupField.setText(stockRequestItem.getNote());

        double price = (locationPrice != null) ? locationPrice.getDefaultPriceValue() :
                (productPrice != null ? productPrice.getDefaultPrice() : 0d);

        salesPriceField.setText(NumberFormatter.format(price, costDecimal));
        // Quantity is written here and again below; the second write turns 0 into 1, and it is
        // skipped for matrix group dialogs whose quantity panel is hidden.
        quantitySelector.setCurrentValue(stockRequestItem.getQuantity());

        if (stockRecord != null) {
            onHandField.setText(NumberFormatter.format(stockRecord.getGrossQuantity(), qtyDecimal));
        }

        double costPrice = (locationPrice != null) ? locationPrice.getCustomCostValue() :
                (productPrice != null ? productPrice.getCustomCost() : 0d);
        // Example: a cost argument of null or 0 with a stored price cost of 12 shows 12, while a
        // cost argument of 9 shows 9.
        double finalCost = (null != cost && cost > 0) ? cost : costPrice;

        costField.setText(NumberFormatter.format(finalCost, costDecimal));

        // In edit mode the stored cost of the line wins even when it is 0, so a re-opened line
        // shows what was saved rather than the current price cost.
        if (isEdit) {
            final double cp = stockRequestItem.getCost();
            costField.setText(NumberFormatter.format(cp, costDecimal));
        }

        // Without the AllowCostView access right both the cost and sales price panels are hidden,
        // although their values are still filled and the total is still computed.
        if (settings.hasAccess("AllowCostView")) {
            this.costView.setVisibility(View.VISIBLE);
            this.salesPriceView.setVisibility(View.VISIBLE);
        } else {
            this.costView.setVisibility(View.GONE);
            this.salesPriceView.setVisibility(View.GONE);
        }


        // The barcode, X and Y panel appears only for a single matrix variant that carries a
        // barcode; matrix group dialogs have matrixItems set and skip it.
        if (stockRequestItem.getItemType() == StockType.MATRIX && !TextUtils.isEmpty(stockRequestItem.getMatrixBarcode()) && this.matrixItems == null) {
            this.matrixInfoView.setVisibility(View.VISIBLE);
            matrixBarcodeLayout.setEnabled(true);
            matrixBarcodeField.setEnabled(true);

            this.matrixBarcodeField.setText(stockRequestItem.getMatrixBarcode());
            this.matrixXField.setText(stockRequestItem.getMatrixX());
            this.matrixYField.setText(stockRequestItem.getMatrixY());
        }

        // Runs after the access check, so recipe items hide the cost panel even for accounts
        // allowed to view cost.
        if (stockRequestItem.getItemType() == StockType.RECIPE) {
            this.costView.setVisibility(View.GONE);
        }

        remarkField.setText(stockRequestItem.getRemark());

        // Matrix group dialogs hide qtyInfoView in onCreateDialog, so they return here without
        // setting the quantity or applying the read-only lock below.
        if (this.qtyInfoView.getVisibility() == View.GONE) {
            return;
        }

        // Example: a stored quantity of 0 shows 1, while 3.5 stays 3.5.
        double qty = stockRequestItem.getQuantity() == 0d ? 1d : stockRequestItem.getQuantity();
        quantitySelector.setCurrentValue(qty);

        // Read-only mode also disables the cost, unit, remark and quantity controls, including the
        // stepper buttons, which stay enabled in every editable mode.
        if (!this.editable) {
            itemNameLayout.setEnabled(false);
            itemNameField.setEnabled(false);
            itemCodeLayout.setEnabled(false);
            itemCodeField.setEnabled(false);
            alternateLookupLayout.setEnabled(false);
            alternateLookupField.setEnabled(false);
            salesPriceLayout.setEnabled(false);
            salesPriceField.setEnabled(false);
            onHandLayout.setEnabled(false);
            onHandField.setEnabled(false);
            costLayout.setEnabled(false);
            costField.setEnabled(false);
            uomLayout.setEnabled(false);
            uomSelection.setEnabled(false);
            matrixBarcodeLayout.setEnabled(false);
            matrixBarcodeField.setEnabled(false);
            matrixXLayout.setEnabled(false);
            matrixXField.setEnabled(false);
            matrixYLayout.setEnabled(false);
            matrixYField.setEnabled(false);
            remarkLayout.setEnabled(false);
            remarkField.setEnabled(false);
            quantitySelector.setTouchEditable(false);
            quantitySelector.getIncrementButton().setClickable(false);
            quantitySelector.getDecrementButton().setClickable(false);
        }
    }

    /**
     * Collects the package units whose content item is this line's item, then redraws the
     * dropdown. Each package costs three lookups: its product, its stock record for this outlet,
     * and its record under an empty outlet id. The result replaces uomOptions even when empty, so
     * later clicks reopen the dropdown instead of reloading.
     */
    private void loadUomOptions() {
        long itemId = this.requestItem.getItemId();
        List<PackageItem> options = uomRepository.findAllByContentItemId(itemId);
        List<PackageItem> tempUom = new ArrayList<>();
        if (options != null) {
            for (PackageItem item : options) {
                ProductPrice packageProduct = itemRepository.findById(item.getRemoteId());
                ItemSummary stockRecord = priceRepository.findByItemAndOutlet(item.getRemoteId(),
                        settings.getContact().getId(), false, true);
                ItemSummary stockRecordAllOutlet = priceRepository.findByItemAndOutlet(item.getRemoteId(),
                        "", false, true);
                // A package is offered only when its product is missing or not disabled (isEnabled()
                // returns the stored disable flag) and it needs review. The outlet's own stock record decides when one exists; the all-outlet
                // record is consulted only when the outlet has none.
                if (packageProduct == null || !packageProduct.isEnabled()) {
                    boolean foundStockRecord = false;
                    boolean reviewNeeded = false;
                    boolean reviewNeededAllOutlets = false;

                    if (stockRecord != null) {
                        foundStockRecord = true;
                        reviewNeeded = stockRecord.checkReviewNeeded();
                    }
                    if (stockRecordAllOutlet != null) {
                        reviewNeededAllOutlets = stockRecordAllOutlet.checkReviewNeeded();
                    }
                    // Example: when the outlet has a record that does not need review, the package
                    // is dropped even if the all-outlet record needs review.
                    if (foundStockRecord && reviewNeeded) {
                        tempUom.add(item);
                    } else if (!foundStockRecord && reviewNeededAllOutlets) {
                        tempUom.add(item);
                    }
                }
            }
        }
        this.uomOptions = tempUom;
        refreshUomDropdown();
    }

    /**
     * Expects a MatrixItem, which onCreate checks with instanceof before calling. Each variant is
     * wrapped in ItemDetails as the first and third constructor arguments. The field is assigned
     * as well as returned, and an empty variant collection still leaves a non-null list, which
     * puts the dialog into matrix group mode.
     */
    private List<AddressedItem> buildMatrixItems(BaseItem baseItem) {
        MatrixItem item = (MatrixItem) baseItem;
        matrixItems = new ArrayList<>();
        Collection<MatrixVariantItem> variants = item.getVariants();
        for (MatrixVariantItem mitem : variants) {
            ItemDetails itemDetails = new ItemDetails(mitem, null, mitem, null, null);
            this.matrixItems.add(itemDetails);
        }
        return matrixItems;
    }

    /**
     * The item is serialised with Gson so the bundle can carry it; onCreate deserialises a new
     * object, so edits in the dialog do not reach the caller's instance until a callback hands it
     * back. requestDate must be non-null because its time is read here.
     */
    public static ItemQuantityEditorDialog newInstance(StockRequestItem item, String salesUid,
                                                       Date requestDate,
                                                       String requestedBy, String requestItemUid,
                                                       boolean isMatrixGroupItem, boolean isEdit,
                                                       boolean isEditable) {
        ItemQuantityEditorDialog dialog = new ItemQuantityEditorDialog();
        Bundle args = new Bundle();
        String itemData = new Gson().toJson(item);
        args.putBoolean(ARG_IS_EDIT, isEdit);
        args.putBoolean(ARG_IS_EDITABLE, isEditable);
        args.putBoolean(ARG_IS_MATRIX_ITEM_GROUP, isMatrixGroupItem);
        args.putString(ARG_ITEM, itemData);
        args.putString(ARG_REQUEST_ITEM_UID, requestItemUid);
        args.putString(ARG_REQUEST_BY, requestedBy);
        args.putLong(ARG_REQUEST_DATE, requestDate.getTime());
        args.putString(ARG_SALES_UID, salesUid);
        dialog.setArguments(args);
        return dialog;
    }
    //endregion

    private void refreshUomDropdown() {
        List<ItemOption> options = new ArrayList<>();
        String baseUomName = (null != this.productPrice && !TextUtils.isEmpty(this.productPrice.getComment())) ?
                this.productPrice.getComment() : "EACH";
        ItemOption baseOption = new ItemOption(baseUomName, 1d);
        options.add(baseOption);
        if (null != this.uomOptions && this.uomOptions.size() > 0) {
            for (PackageItem item : this.uomOptions) {
                options.add(new ItemOption(item));
            }
            ArrayAdapter<ItemOption> adapter = new ArrayAdapter<>(requireContext(),
                    R.layout.com_obtevia_xilnex_module_stockrequest_dropdown_menu_popup_item,
                    options);
            uomSelection.setAdapter(adapter);
            uomSelection.showDropDown();
        }
        if (!TextUtils.isEmpty(uomName)) {
            for (int i = 0; i < options.size(); i++) {
                ItemOption op = options.get(i);
                String opName = op.getUomName();
                if (uomName.equalsIgnoreCase(opName)) {
                    uomSelection.setListSelection(i);
                    uomSelection.setText(opName, false);
                    // Example: quantity 2 with a selected package amount of 12 shows "(Uom factor
                    // : 12.0 . Uom Qty : 24.0)".
                    double qty = quantitySelector.getCurrentValue();
                    double uomFactor = (null != selectedUom) ?
                            selectedUom.getAmount() :
                            (requestItem.getUomFactor() > 0) ? requestItem.getUomFactor() : 1d;
                    String infoTxt = "(Uom factor : " + uomFactor + " . Uom Qty : " + (qty * uomFactor) + ")";
                    uomInfoText.setText(infoTxt);
                    break;
                }
            }
        } else {
            // Without a preset unit the base option is shown with factor 1, whatever factor the
            // line has stored.
            ItemOption first = options.get(0);
            uomSelection.setListSelection(0);
            String uomName = first.getUomName();
            uomSelection.setText(uomName, false);
            String info = "(Uom factor : " + 1d + " . Uom Qty : " + (quantitySelector.getCurrentValue() * 1d) + ")";
            uomInfoText.setText(info);
        }
        // Edit mode locks the unit so an updated line keeps the unit it was saved with.
        if (isEdit) {
            uomSelection.setEnabled(false);
        }
    }

    /**
     * Total cost is cost times unit amount times quantity, each rounded half-up first: cost and
     * total to the price decimals, amount and quantity to the quantity decimals. Example with 2
     * price decimals and 0 quantity decimals: cost 2.50, amount 12 and quantity 2.5 round to 2.50,
     * 12 and 3, giving 90.00.
     */
    private void updateTotalCost() {
        int qtyDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                .getCustomFieldValue("receivingQuantityDecimalPoint", 0);

        int costDecimal = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                .getCustomFieldValue("receivingPriceDecimalPoint", 0);

        double userCostValue;
        try {
            // Empty or unparseable cost text counts as 0, so typing a partial value such as "-"
            // shows a zero total instead of throwing.
            userCostValue = !TextUtils.isEmpty(costField.getText()) ?
                    Double.parseDouble(costField.getText().toString()) : 0;
        } catch (NumberFormatException ex) {
            userCostValue = 0;
        }
        BigDecimal cost = new BigDecimal(userCostValue)
                .setScale(costDecimal, RoundingMode.HALF_UP);

        // Unlike the info line, a missing selectedUom means factor 1 here, with no fallback to
        // requestItem's stored factor.
        double uomQty = (null != selectedUom) ? selectedUom.getAmount() : 1;

        BigDecimal uomQuantity = new BigDecimal(uomQty)
                .setScale(qtyDecimal, RoundingMode.HALF_UP);
        BigDecimal costPrice = cost
                .setScale(costDecimal, RoundingMode.HALF_UP);
        double quantity = quantitySelector.getCurrentValue();
        BigDecimal qty = new BigDecimal(quantity)
                .setScale(qtyDecimal, RoundingMode.HALF_UP);
        BigDecimal totalCost = costPrice.multiply(uomQuantity).multiply(qty)
                .setScale(costDecimal, RoundingMode.HALF_UP);
        double totalCst = totalCost.doubleValue();
        // The total is shown with NumberFormatter's default formatting, not with costDecimal.
        this.totalCostText.setText(
                getString(StringRes.com_obtevia_xilnex_module_stockRequest_editor_totalCost,
                        NumberFormatter.format(totalCst))
        );
    }

    /**
     * Links every MatrixGroupFilterDialog child, including one restored by the fragment manager,
     * to narrow the variant list to the chosen codes and names. That child is opened only by the
     * filter button, which is wired only in matrix group mode where matrixAdapter exists.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof MatrixGroupFilterDialog) {
            MatrixGroupFilterDialog fragment = (MatrixGroupFilterDialog) childFragment;
            fragment.setFilterListener(new MatrixGroupFilterDialog.FilterListener() {
                @Override
                public void onApply(List<String> codes, List<String> names) {
                    matrixAdapter.filter(codes, names);
                }
            });
        }
    }

    /**
     * Reads the arguments and opens the repositories that onCreateDialog needs. The callback check
     * runs first: when it fails, the dialog dismisses and settings stays null, which makes
     * onCreateDialog return a plain dialog.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.callback == null) {
            Log.e(TAG, "Callback is required. To survive configuration changes, best to attach the callback" +
                    " in [Activity|Fragment]#onAttachFragment(fragment) callback" +
                    " by calling #setCallback(...)");
            Toast.makeText(requireContext(), "Callback not attached", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        // Missing arguments mean newInstance was not used, and the dialog fails here rather than
        // building an empty item.
        if (getArguments() == null) {
            throw new IllegalStateException();
        }
        String itemDetails = getArguments().getString(ARG_ITEM);
        Gson converter = new Gson();
        this.requestItem = this.initialItem = converter.fromJson(itemDetails, StockRequestItem.class);
        this.isEdit = getArguments().getBoolean(ARG_IS_EDIT, false);
        this.editable = getArguments().getBoolean(ARG_IS_EDITABLE, true);
        this.isMatrixGroupItem = getArguments().getBoolean(ARG_IS_MATRIX_ITEM_GROUP, false);
        this.requestUid = getArguments().getString(ARG_REQUEST_ITEM_UID);
        this.requestedBy = getArguments().getString(ARG_REQUEST_BY);
        Date requestDate = new Date(getArguments().getLong(ARG_REQUEST_DATE, (new Date()).getTime()));
        this.salesUid = getArguments().getString(ARG_SALES_UID, null);
        this.settings = SessionManager.getInstance().getCurrentAccount();

        // The searcher is used only to resolve the matrix group item below; its listener is the
        // account's contact and refreshing is switched on before the lookup.
        RealmItemSearcher searcher = new RealmItemSearcher(this.settings);
        searcher.setListener(this.settings.getContact());
        searcher.setRefreshing(true);

        this.brandRepository = new BrandRepository(this.settings);
        this.batchRepository = new StockBatchRepository(this.settings);
        this.itemRepository = new ItemDao(this.settings);
        this.matrixRepository = new LocationPriceDao(this.settings);
        this.uomRepository = new PackageItemStore(this.settings);
        this.priceRepository = new StockRepository(this.settings);
        this.balanceRepository = new ItemVariantRepository(this.settings);

        // Only a matrix group item whose id resolves to a MatrixItem gets a variant list; any
        // other result leaves matrixItems null and the single item form is used.
        if (this.isMatrixGroupItem && this.requestItem != null) {
            long itemId = this.requestItem.getItemId();
            Item item = searcher.getItemById(itemId);
            if (item instanceof MatrixItem) {
                buildMatrixItems(item);
            }
        }
    }

    /**
     * Must run before the fragment's onCreate; the host should call it again from its own
     * onAttachFragment so a recreated dialog still has a callback.
     */
    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Optional; when set, a false result from it keeps the dialog open after the positive button.
     */
    public void setValidator(ItemValidator validator) {
        this.validator = validator;
    }

    /**
     * Invoked from onDismiss before the callback is cleared and the repositories are closed.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Builds the form in a fixed order: view references, listeners, an optional package rebuild of
     * requestItem, productPrice from the final item id, unit options, field population and then
     * the buttons. Read-only dialogs get a dismiss button only; editable ones get add or update
     * plus cancel, and in edit mode also a remove button.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // settings is null only when onCreate dismissed early for a missing callback; returning
        // the default dialog avoids touching state that was never set.
        if (this.settings == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        View rootView = requireActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stockrequest_dialog_item_quantity_editor, null);
        // load the view references
        this.stockTypeChip = rootView.findViewById(R.id.vStockType);
        this.itemNameLayout = rootView.findViewById(R.id.vItemNameLayout);
        this.itemNameField = (SmartTextInputEditText) rootView.findViewById(R.id.vItemNameField);
        this.itemCodeLayout = rootView.findViewById(R.id.vItemCodeLayout);
        this.itemCodeField = (SmartTextInputEditText) rootView.findViewById(R.id.vItemCodeField);
        this.alternateLookupLayout = rootView.findViewById(R.id.vAlternateLookupLayout);
        this.alternateLookupField = (SmartTextInputEditText) rootView.findViewById(R.id.vAlternateLookupField);
        this.salesPriceView = rootView.findViewById(R.id.vSalesPriceView);
        this.salesPriceLayout = rootView.findViewById(R.id.vSalesPriceLayout);
        this.salesPriceField = (SmartTextInputEditText) rootView.findViewById(R.id.vSalesPriceField);
        View secondaryInfoContainer = rootView.findViewById(R.id.vSecondaryInfoContainer);
        this.onHandLayout = rootView.findViewById(R.id.vCurrentOnHandLayout);
        this.onHandField = (SmartTextInputEditText) rootView.findViewById(R.id.vCurrentOnHandField);
        this.costView = rootView.findViewById(R.id.vCostView);
        this.costLayout = rootView.findViewById(R.id.vCostLayout);
        this.costField = (SmartTextInputEditText) rootView.findViewById(R.id.vCostField);
        this.totalCostText = rootView.findViewById(R.id.vTotalCostTxt);
        View uomView = rootView.findViewById(R.id.vUomSelectionView);
        this.uomLayout = rootView.findViewById(R.id.vUomSelectionLayout);
        this.uomSelection = rootView.findViewById(R.id.vUomSelection);
        this.uomInfoText = rootView.findViewById(R.id.vUomInfoTxt);
        this.matrixInfoView = rootView.findViewById(R.id.vMatrixInfoView);
        this.matrixBarcodeLayout = rootView.findViewById(R.id.vMatrixBarcodeLayout);
        this.matrixBarcodeField = (SmartTextInputEditText) rootView.findViewById(R.id.vMatrixBarcodeField);
        this.matrixXLayout = rootView.findViewById(R.id.vMatrixXLayout);
        this.matrixXField = (SmartTextInputEditText) rootView.findViewById(R.id.vMatrixXField);
        this.matrixYLayout = rootView.findViewById(R.id.vMatrixYLayout);
        this.matrixYField = (SmartTextInputEditText) rootView.findViewById(R.id.vMatrixYField);
        this.matrixGroupView = rootView.findViewById(R.id.vMatrixGroupSelectionView);
        MaterialButton btnFilter = rootView.findViewById(R.id.vBtnMatrixFilter);
        RecyclerView recyclerView = rootView.findViewById(R.id.vRecyclerView);
        this.remarkLayout = rootView.findViewById(R.id.vItemRemarkLayout);
        this.remarkField = (SmartTextInputEditText) rootView.findViewById(R.id.vItemRemarkField);
        this.qtyInfoView = rootView.findViewById(R.id.vQtyInfoView);
        this.quantitySelector = rootView.findViewById(R.id.vQty);

        remarkField.getBackground();
        this.allowUomFunction = settings.getCustomFieldValue("allowUomFunction", false);
        // Each quantity change redraws the info line and the total. The factor falls back from
        // selectedUom to the line's stored factor to 1; for example quantity 3 with stored factor
        // 6 and no unit picked shows Uom Qty 18.0.
        this.quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double oldValue, double newValue) {
                double qty = quantitySelector.getCurrentValue();
                double uomFactor = (null != selectedUom) ?
                        selectedUom.getAmount() :
                        (requestItem.getUomFactor() > 0) ? requestItem.getUomFactor() : 1d;
                String infoTxt = "(Uom factor : " + uomFactor + " . Uom Qty : " + (qty * uomFactor) + ")";
                uomInfoText.setText(infoTxt);
                updateTotalCost();
            }
        });
        // Recomputes the total after every edit of the cost text; only afterTextChanged does work.
        this.costField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateTotalCost();
            }
        });

        // Computed before the package branches below can set selectedUom, so it reflects the
        // line's stored factor or 1. The same value is written into a rebuilt line's factors and
        // later becomes finalUomFactor for updates.
        double qty = quantitySelector.getCurrentValue();
        double uomFactor = (null != selectedUom) ?
                selectedUom.getAmount() :
                (requestItem.getUomFactor() > 0) ? requestItem.getUomFactor() : 1d;
        String infoTxt = "(Uom factor : " + uomFactor + " . Uom Qty : " + (qty * uomFactor) + ")";
        this.uomInfoText.setText(infoTxt);

        uomView.setVisibility(View.VISIBLE);
        this.uomSelection.setOnClickListener(this);
        this.uomSelection.setOnItemClickListener(this);
        // The end icon and a tap on the field share one rule: load options if none are loaded,
        // otherwise reopen the dropdown.
        this.uomLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == uomOptions) {
                    uomOptions = new ArrayList<>();
                    loadUomOptions();
                } else {
                    uomSelection.showDropDown();
                }
            }
        });
        // For a single matrix item opened from an existing line (requestUid set) the barcode, X
        // and Y fields are disabled here, though populateFields later re-enables the barcode field
        // when the line carries a barcode. Every other case hides the matrix panel.
        if (StockType.MATRIX == requestItem.getItemType() && matrixItems == null) {
            if (this.requestUid != null) {
                this.matrixBarcodeField.setEnabled(false);
                this.matrixXField.setEnabled(false);
                this.matrixYField.setEnabled(false);
            }
        } else {
            this.matrixInfoView.setVisibility(View.GONE);
        }
        // Matrix group mode replaces the quantity and secondary info panels with a divided list of
        // variant quantity rows and a filter button.
        if (this.matrixItems == null) {
            this.matrixGroupView.setVisibility(View.GONE);
        } else {
            this.qtyInfoView.setVisibility(View.GONE);
            secondaryInfoContainer.setVisibility(View.GONE);
            btnFilter.setOnClickListener(this);
            this.matrixAdapter = new MatrixQuantityAdapter(matrixItems);
            recyclerView.setAdapter(matrixAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(),
                    DividerItemDecoration.VERTICAL));
        }
        // With unit support on, a POSTPACK line is replaced by a new line built from the product
        // of its first package. Example: quantity 2, package amount 12 and product custom cost 0.5
        // give a unit quantity of 24 and a total cost of 12.0. When the package or its product is
        // not found, the original line is kept.
        if (allowUomFunction && requestItem.getItemType() == StockType.POSTPACK) {
            long itemId = this.requestItem.getItemId();
            PackageItem packageItem = uomRepository.findFirstByPackageId(itemId);
            if (packageItem != null) {
                uomName = packageItem.getLabel();
                selectedUom = packageItem;
                long productId = packageItem.getPackageId();
                ProductPrice packageProduct = itemRepository.findById(productId);
                double qtyRaw = requestItem.getQuantity();
                double calQty = qtyRaw * packageItem.getAmount();
                if (null != packageProduct) {
                    StockType itemType = StockType.UNKNOWN;
                    // The type comes from the product's getEmail() text, compared ignoring case
                    // against fixed labels; no match leaves UNKNOWN.
                    if ("Normal".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.NORMAL;
                    } else if ("Matrix".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.MATRIX;
                    } else if ("Bundle".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.BUNDLE;
                    } else if ("Postpack".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.POSTPACK;
                    } else if ("Prepack".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.PREPACK;
                    } else if ("Service".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.SERVICE;
                    } else if ("Serial".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.SERIAL;
                    } else if ("Weighted".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.WEIGHTED;
                    } else if ("Voucher".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.VOUCHER;
                    } else if ("Recipe".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.RECIPE;
                    }
                    double itemCost = packageProduct.getCustomCost();
                    double calCost = itemCost * calQty;
                    // The rebuilt line gets a random UUID; barcode, note, serial, batch, lot and
                    // matrix code are cleared, on-hand is set to the requested quantity and the
                    // status is the pending label.
                    StockRequestItem.Builder sb = new StockRequestItem.Builder(UUID.randomUUID().toString());
                    sb.setGroupName(packageProduct.getGroupName());
                    sb.setApproved(packageProduct.isApproved());
                    sb.setQuantity(qtyRaw);
                    sb.setNote(null);
                    sb.setUomQuantity(calQty);
                    sb.setUomLabel(packageItem.getLabel());
                    // These factor setters use uomFactor from before selectedUom was assigned, not
                    // the package's amount.
                    sb.setUomFactor(uomFactor);
                    sb.setUnitPrice(itemCost);
                    sb.setExternalId(packageProduct.getExternalId());
                    sb.setRecordId(packageProduct.getRecordId());
                    sb.setItemName(packageProduct.getName());
                    sb.setBarcode(null);
                    sb.setPriority(packageProduct.getPriority());
                    sb.setSerial(null);
                    sb.setBatch(null);
                    sb.setLot(null);
                    // An empty requestedBy is stored as null.
                    sb.setRequestedBy(!TextUtils.isEmpty(this.requestedBy) ? this.requestedBy : null);
                    sb.setMatrixCode(null);
                    sb.setOnHand(qtyRaw);
                    sb.setUomTotalQuantity(calQty);
                    sb.setUomName(packageItem.getLabel());
                    sb.setBaseFactor(uomFactor);
                    sb.setStatus(Session.getContext().getString(
                            StringRes.com_obtevia_xilnex_module_stockRequest_defaultValue_pending));
                    sb.setType(itemType);
                    sb.setTotalCost(calCost);
                    sb.setLinkedName(packageItem.getLabel());
                    sb.setLinkedFactor(uomFactor);
                    this.requestItem = sb.build();
                }
            }
        } else if (!allowUomFunction && requestItem.getItemType() == StockType.NORMAL &&
                requestItem.getLinkedItemId() != null && requestItem.getLinkedItemId() > 0L &&
                this.isEdit) {
            uomName = requestItem.getLinkedName();
            long itemId = this.requestItem.getLinkedItemId();
            PackageItem packageItem = uomRepository.findFirstByPackageId(itemId);
            if (packageItem != null) {
                uomName = packageItem.getLabel();
                selectedUom = packageItem;
                long productId = packageItem.getPackageId();
                ProductPrice packageProduct = itemRepository.findById(productId);
                double qtyRaw = requestItem.getQuantity();
                double calQty = qtyRaw * packageItem.getAmount();
                if (null != packageProduct) {
                    StockType itemType = StockType.UNKNOWN;
                    if ("Normal".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.NORMAL;
                    } else if ("Matrix".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.MATRIX;
                    } else if ("Bundle".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.BUNDLE;
                    } else if ("Postpack".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.POSTPACK;
                    } else if ("Prepack".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.PREPACK;
                    } else if ("Service".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.SERVICE;
                    } else if ("Serial".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.SERIAL;
                    } else if ("Weighted".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.WEIGHTED;
                    } else if ("Voucher".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.VOUCHER;
                    } else if ("Recipe".equalsIgnoreCase(packageProduct.getEmail())) {
                        itemType = StockType.RECIPE;
                    }
                    double itemCost = packageProduct.getCustomCost();
                    double calCost = itemCost * calQty;
                    StockRequestItem.Builder sb = new StockRequestItem.Builder(UUID.randomUUID().toString());
                    sb.setGroupName(packageProduct.getGroupName());
                    sb.setApproved(packageProduct.isApproved());
                    sb.setQuantity(qtyRaw);
                    sb.setNote(null);
                    sb.setUomQuantity(calQty);
                    sb.setUomLabel(packageItem.getLabel());
                    sb.setUomFactor(uomFactor);
                    sb.setUnitPrice(itemCost);
                    sb.setExternalId(packageProduct.getExternalId());
                    sb.setRecordId(packageProduct.getRecordId());
                    sb.setItemName(packageProduct.getName());
                    sb.setBarcode(null);
                    sb.setPriority(packageProduct.getPriority());
                    sb.setSerial(null);
                    sb.setBatch(null);
                    sb.setLot(null);
                    sb.setRequestedBy(!TextUtils.isEmpty(this.requestedBy) ? this.requestedBy : null);
                    sb.setMatrixCode(null);
                    sb.setOnHand(qtyRaw);
                    sb.setUomTotalQuantity(calQty);
                    sb.setUomName(packageItem.getLabel());
                    sb.setBaseFactor(uomFactor);
                    sb.setStatus(Session.getContext().getString(
                            StringRes.com_obtevia_xilnex_module_stockRequest_defaultValue_pending));
                    sb.setType(itemType);
                    sb.setTotalCost(calCost);
                    sb.setLinkedName(packageItem.getLabel());
                    sb.setLinkedFactor(uomFactor);
                    this.requestItem = sb.build();
                }
            }
        }
        // The lookup runs after any rebuild above, so productPrice matches the id of the item
        // actually being edited.
        this.productPrice = itemRepository.findById(this.requestItem.getItemId());
        // Runs after productPrice is set because refreshUomDropdown takes the base unit name from
        // it.
        loadUomOptions();
        // The unit dropdown is usable only when unit support is on and the dialog is editable.
        if (!allowUomFunction || !this.editable) {
            uomSelection.setEnabled(false);
        }
        // A new line on an editable dialog asks findLastCost; otherwise the line's stored cost is
        // passed on. populateFields treats null or a non-positive value as "use the price cost".
        Double resolvePrice = this.requestItem.getCost();
        if (this.editable && !this.isEdit) {
            resolvePrice = findLastCost(this.requestItem, this.salesUid);
        }
        populateFields(this.requestItem, resolvePrice);
        int btnText = StringRes.com_obtevia_xilnex_module_stockRequest_addToList;
        if (this.isEdit) {
            btnText = StringRes.com_obtevia_xilnex_module_stockRequest_update;
        }
        AlertDialog dialog;
        // Both editable variants pass a null positive listener and attach the real handler in
        // onShow, because AlertDialog's own button handling dismisses the dialog on click; the
        // custom handler can return early and keep it open. setCancelable(false) stops back
        // presses and outside taps from closing it.
        if (this.editable) {
            if (this.isEdit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        requireContext());
                builder.setCustomTitle(null);
                builder.setView(rootView);
                builder.setCancelable(false);
                builder.setPositiveButton(btnText, null);
                builder.setNegativeButton(StringRes.general_cancel, new DialogInterface.
                        OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
                // Reports removal of the line through onItemRemoved with a message naming the item
                // and its matrix barcode or short name, for example "Item 'Blue Shirt (BS-01)'
                // removed".
                builder.setNeutralButton(StringRes.general_clearAll, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (callback != null) {
                            String successMsg = "";
                            if (StockType.MATRIX == requestItem.getItemType()) {
                                successMsg = "Item '" + requestItem.getFullName() + " ("
                                        + requestItem.getMatrixBarcode() + ")' removed";
                            } else {
                                successMsg = "Item '" + requestItem.getFullName() + " ("
                                        + requestItem.getShortName() + ")' removed";
                            }
                            callback.onItemRemoved(requestUid, successMsg);
                        }
                    }
                });
                dialog = builder.create();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        requireContext());
                builder.setCustomTitle(null);
                builder.setView(rootView);
                builder.setCancelable(false);
                builder.setPositiveButton(btnText, null);
                builder.setNegativeButton(StringRes.general_cancel, new DialogInterface.
                        OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
                dialog = builder.create();
            }
            // Effectively final copies so the anonymous listeners below can read them.
            AlertDialog alertDialog = dialog;
            double finalUomFactor = uomFactor;
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                // Matrix group confirm: each adapter entry becomes a
                                // WeightedItemDetails carrying its quantity. The validator is not
                                // consulted, and the callback runs without checking whether any
                                // entries exist.
                                if (matrixGroupView.getVisibility() == View.VISIBLE) {
                                    List<WeightedItemDetails> addedItems = new ArrayList<>();
                                    Map<AddressedItem, Double> selectedItems = matrixAdapter.getQuantities();
                                    for (Map.Entry<AddressedItem, Double> entry : selectedItems.entrySet()) {
                                        AddressedItem mitem = entry.getKey();
                                        WeightedItemDetails det = new WeightedItemDetails(mitem,
                                                null, mitem, null, null, entry.getValue());
                                        addedItems.add(det);
                                    }
                                    callback.onMatrixItemsSelected(addedItems);
                                    dismiss();
                                    return;
                                }
                                // Blank or unparseable cost text gives null; the line then stores
                                // 0 as its cost while onItemUpdated still receives null.
                                Editable ce = costField.getText();
                                final Double costValue;
                                if (null != ce && !TextUtils.isEmpty(costField.getText().toString().trim())) {
                                    Double tmpCost;
                                    try {
                                        tmpCost = Double.parseDouble(costField.getText().toString());
                                    } catch (NumberFormatException ex) {
                                        tmpCost = null;
                                    }
                                    costValue = tmpCost;
                                } else {
                                    costValue = null;
                                }
                                String remarkValue = remarkField.getText() != null ?
                                        remarkField.getText().toString() : null;
                                // Matches the field text to a package label ignoring case, and the
                                // last match wins. The base unit is not in uomOptions, so choosing
                                // it leaves null.
                                PackageItem selectedTmpUom = null;
                                if (!TextUtils.isEmpty(uomSelection.getText())) {
                                    for (int i = 0; i < uomOptions.size(); i++) {
                                        PackageItem uomOp = uomOptions.get(i);
                                        if (uomSelection.getText().toString().equalsIgnoreCase(uomOp.getLabel())) {
                                            selectedTmpUom = uomOp;
                                        }
                                    }
                                }
                                // tmp is requestItem itself, so these setters change the dialog's
                                // line in place, even when validation then fails and the dialog
                                // stays open.
                                StockRequestItem tmp = requestItem;
                                tmp.setQuantity(quantitySelector.getCurrentValue());
                                tmp.setMatrixId(selectedTmpUom != null ? selectedTmpUom.getLocalId() : null);
                                tmp.setCost(costValue != null ? costValue : 0d);
                                tmp.setRemark(remarkValue);
                                tmp.setRequestedQuantity(quantitySelector.getCurrentValue());
                                // In edit mode the total is quantity times finalUomFactor and the
                                // total cost is cost times finalUomFactor, not times quantity.
                                // Example: quantity 4, cost 2.5 and factor 6 give total 24.0 and
                                // total cost 15.0.
                                if (isEdit) {
                                    double qty = tmp.getQuantity();
                                    double uomCost = tmp.getCost() * finalUomFactor;
                                    double tmpQty = qty;
                                    tmp.setRequestedQuantity(tmpQty);
                                    tmp.setTotal(tmpQty * finalUomFactor);
                                    tmp.setUomName(selectedTmpUom != null ? selectedTmpUom.getLabel() : requestItem.getUomName());
                                    tmp.setUomFactor(finalUomFactor);

                                    tmp.setTotalCost(uomCost);
                                }
                                // The base factor prefers the selected package's positive amount,
                                // then the line's positive stored factor, then 1; for example no
                                // package and a stored factor 0 give 1.
                                tmp.setLinkedItemId(selectedTmpUom != null ? selectedTmpUom.getLocalId() : null);
                                tmp.setUomLabel(selectedTmpUom != null ? selectedTmpUom.getLabel() : requestItem.getUomName());
                                tmp.setBaseFactor(selectedTmpUom != null && selectedTmpUom.getAmount() > 0d ? selectedTmpUom.getAmount() :
                                        (requestItem != null && requestItem.getUomFactor() > 0d) ? requestItem.getUomFactor() : 1d);

                                // A false result returns before any callback or dismiss, leaving
                                // the dialog open with the edits already applied to requestItem.
                                if (validator != null) {
                                    boolean valid = validator.validate(ItemQuantityEditorDialog.this,
                                            tmp);
                                    if (!valid) {
                                        return;
                                    }
                                }
                                if (isEdit) {
                                    callback.onItemUpdated(requestUid, tmp, costValue);
                                } else {
                                    callback.onItemAdded(tmp);
                                    DialogHelper2.hideKeyboard(requireActivity());
                                }
                            }
                            // Reached also when callback is null, so the dialog still closes.
                            dismiss();
                        }
                    });
                }
            });
        } else {
            // Read-only form: its single button closes the dialog through AlertDialog's default
            // handling, and no callback method is called.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setCustomTitle(null);
            builder.setView(rootView);
            builder.setCancelable(false);
            builder.setPositiveButton(StringRes.general_dismiss, null);
            dialog = builder.create();
        }
        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Ignores any click that comes less than 2 seconds after the last accepted one, across both
     * views.
     */
    @Override
    public void onClick(View view) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < (2 * 1000)) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (R.id.vUomSelection == view.getId()) {
            if (null == uomOptions) {
                uomOptions = new ArrayList<>();
                loadUomOptions();
            } else {
                uomSelection.showDropDown();
            }
        } else if (R.id.vBtnMatrixFilter == view.getId()) {
            // The filter dialog receives every distinct code and name from all variants as its
            // starting selection.
            for (AddressedItem ai : matrixItems) {
                if (!this.selectedCodes.contains(ai.getCity())) {
                    this.selectedCodes.add(ai.getCity());
                }
                if (!this.selectedNames.contains(ai.getZip())) {
                    this.selectedNames.add(ai.getZip());
                }
            }
            MatrixGroupFilterDialog dialog = MatrixGroupFilterDialog.newInstance(
                    new ArrayList<>(selectedCodes), new ArrayList<>(selectedNames));
            dialog.show(getChildFragmentManager(), null);
        }
    }

    /**
     * Notifies the dismiss listener first, then drops the callback and closes each repository that
     * onCreate opened.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        this.callback = null;
        if (brandRepository != null) {
            brandRepository.close();
        }
        if (batchRepository != null) {
            batchRepository.close();
        }
        if (itemRepository != null) {
            itemRepository.close();
        }
        if (matrixRepository != null) {
            matrixRepository.close();
        }
        if (uomRepository != null) {
            uomRepository.close();
        }
        if (priceRepository != null) {
            priceRepository.close();
        }
        if (balanceRepository != null) {
            balanceRepository.close();
        }
    }

    /**
     * The base option keeps uomId 0, so picking it clears selectedUom and shows factor 1. Any
     * other pick reloads the package by its local id, and its amount drives the info line and the
     * total; for example quantity 2 with amount 12 shows Uom Qty 24.0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemOption uomOption = (ItemOption) parent.getItemAtPosition(position);
        if (null == uomOption || uomOption.uomId == 0) {
            selectedUom = null;
            String info = "(Uom factor : " + 1d + " . Uom Qty : " + (quantitySelector.getCurrentValue() * 1d) + ")";
            uomInfoText.setText(info);
            updateTotalCost();
            return;
        }
        selectedUom = uomRepository.findById(uomOption.getUomId());
        double qty = quantitySelector.getCurrentValue();
        double uomFactor = selectedUom.getAmount();
        String info = "(Uom factor : " + uomFactor + " . Uom Qty : " + (qty * uomFactor) + ")";
        uomInfoText.setText(info);
        updateTotalCost();
    }

    private Double findLastCost(StockRequestItem requestItem, String salesUid) {
        return null;
    }

    /**
     * Host contract: onMatrixItemsSelected for a matrix group confirm, onItemAdded for a new line,
     * onItemUpdated with the parsed cost (possibly null) for an edited line, onItemRemoved from
     * the edit dialog's remove button, and onCancel from the cancel button.
     */
    public interface ItemCallback {
        void onMatrixItemsSelected(List<WeightedItemDetails> items);
        void onItemUpdated(String requestedUid, StockRequestItem item, Double costValue);
        void onItemRemoved(String requestedUid, String successMsg);
        void onCancel();
        void onItemAdded(StockRequestItem item);
    }

    /**
     * Called with the already updated line before the add or update callback; returning false
     * keeps the dialog open.
     */
    public interface ItemValidator {
        boolean validate(ItemQuantityEditorDialog dialog, StockRequestItem item);
    }

    /**
     * Dropdown entry. toString returns the name because ArrayAdapter displays toString, and a
     * package entry carries the package's local id for onItemClick to look up.
     */
    public static class ItemOption {
        private long uomId = 0;
        private String uomName;

        public ItemOption(PackageItem uom) {
            this.uomId = uom.getLocalId();
            this.uomName = uom.getLabel();
        }

        public long getUomId() {
            return uomId;
        }

        public String getUomName() {
            return uomName;
        }

        @Override
        public String toString() {
            return uomName;
        }

        /**
         * Base unit constructor; it leaves uomId at 0, the value onItemClick reads as the base
         * unit.
         */
        public ItemOption(String uomName, double uomFactor) {
            this.uomName = uomName;
        }
    }
}
