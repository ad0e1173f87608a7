/*
 * Shows a non-cancelable dialog for editing the quantity and unit cost of one receiving item, and
 * reports the result through QuantityEditListener. newInstance packs the arguments into a Bundle,
 * with the item as Gson JSON, and onCreate unpacks them into fields. onAttach opens the
 * repositories with the session account, so it must run before onCreateDialog. onCreateDialog
 * binds views, applies account settings and quantity caps, and may swap a postpack item for its
 * package product. It then loads item details and the UOM list, fills the views and builds the
 * buttons. The shared selectedUomRecord supplies the UOM factor for the info text and the total
 * cost, and onDetach closes the repositories.
 */
package app.receiving.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper2;
import app.common.DialogHelper;
import app.core.util.NumberFormatter;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import com.obtevia.xilnex.minventory.R;
import app.validation.DecimalInputFilter;

import com.google.gson.Gson;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.design.widget.QuantitySelectorView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both click interfaces so that taps on the UOM field go to onClick and picks from its
 * dropdown go to onItemClick.
 */
public class QuantityEditorDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set from the host context in onAttach or through setListener, and cleared in onDetach; every
     * callback site null-checks it, so events after detach are dropped.
     */
    private QuantityEditListener listener;
    /**
     * The repository fields are opened in onAttach and closed in onDetach; the item DAO returns
     * ProductPrice records, the price repository returns outlet ItemSummary rows, and the UOM
     * store returns PackageItem records.
     */
    private ItemDao itemRepository;
    private StockBatchRepository stockRepository;
    private StockRepository priceRepository;
    private PackageItemStore uomRepository;
    private Account account;
    /**
     * Stays null until the UOMs are first loaded; both click handlers treat null as "not loaded
     * yet" and otherwise just open the dropdown.
     */
    private List<PackageItem> uomList;
    private TextView itemCodeView;
    private TextView itemNameView;
    private TextView alternateLookupView;
    private TextView currentOutletQtyView;
    private LinearLayout salesPriceContainer;
    private TextView salesPriceView;
    private TextView uomView;
    private LinearLayout costContainer;
    private TextInputEditText costInput;
    private TextView totalCostView;
    private QuantitySelectorView qtySelector;
    private TextView uomInfoView;
    private View uomSelectionView;
    private TextInputLayout uomSelectionLayout;
    private AutoCompleteTextView uomSelection;
    /**
     * Rebuilt from JSON in onCreate; for postpack items with the UOM function on, onCreateDialog
     * may replace it with the package product.
     */
    private WeightedItemDetails receivingItem;
    /**
     * Looked up by receivingItem's id; its comment is the base UOM label, and it supplies the
     * default price and the fallback cost.
     */
    private ProductPrice itemDetails;
    private int qtyDecimals;
    private int priceDecimals;
    /**
     * Matched case-insensitively against dropdown labels when populateUomDropdown picks the shown
     * entry.
     */
    private String selectedUom = null;
    /**
     * Null means the base unit with factor 1; otherwise getAmount() is the multiplier used for the
     * UOM quantity and the total cost.
     */
    private PackageItem selectedUomRecord = null;
    private boolean uomFunctionEnabled = false;
    /**
     * Read from the arguments; bindItem uses it only when it is greater than zero.
     */
    private Double unitCost = null;
    private Double maxQty = null;
    private Double overReceivePercent = null;
    private Integer overReceiveRounding = null;
    private boolean overReceiveAllowed = true;
    /**
     * Passed back unchanged through onSave and onClearAll.
     */
    private ArrayList<String> selectedUids = new ArrayList<>();

    /**
     * Fills the views from the item and its outlet summary, and sets the starting quantity and
     * cost. For serial items it locks the quantity, and if the account lacks cost-view access it
     * saves at once and dismisses.
     */
    private void bindItem(WeightedItemDetails item, Double cost) {
        // Looks up stock for this item at the account contact's outlet; when nothing is found, the
        // on-hand label keeps its layout text.
        ItemSummary price = priceRepository.findByItemAndOutlet(item.getItemId(), account.getContact().getId(), false, true);

        itemNameView.setText(item.getFullName());
        itemCodeView.setText(item.getShortName());
        alternateLookupView.setText(item.getNote());

        salesPriceView.setText(NumberFormatter.format(itemDetails.getDefaultPrice(), priceDecimals));

        String uom = itemDetails.getComment();
        uomView.setText(uom);

        // The item's weight is the starting quantity in the selector.
        qtySelector.setCurrentValue(item.getWeight());

        if (price != null) {
            currentOutletQtyView.setText(String.format("%s", price.getOnHandQuantity()));
            currentOutletQtyView.setText(NumberFormatter.format(price.getOnHandQuantity(), qtyDecimals));
        }

        // A positive passed cost wins, otherwise the item's custom cost is used: cost 12.5 gives
        // 12.5, while null, 0 or a negative value falls back to getCustomCost().
        final double unitCost = (null != cost && cost > 0) ? cost : itemDetails.getCustomCost();
        costInput.setText(NumberFormatter.format(unitCost, priceDecimals));

        // One permission controls both cost and sales price: without it, both containers are
        // hidden.
        if (account.hasAccess("AllowCostView")) {
            costContainer.setVisibility(View.VISIBLE);
            salesPriceContainer.setVisibility(View.VISIBLE);
        } else {
            costContainer.setVisibility(View.GONE);
            salesPriceContainer.setVisibility(View.GONE);
        }

        // Runs during onCreateDialog, before the dialog is shown. Without cost-view access, a
        // serial item is reported as passed, with the derived cost, the base UOM label and no
        // package record, and the dialog is dismissed.
        if (StockType.SERIAL == item.getItemType()) {
            qtySelector.setEnabled(false);

            if (!account.hasAccess("AllowCostView")) {
                if (listener != null) {
                    listener.onSave(item, unitCost, uom, null, selectedUids);
                }
                dismiss();
            }
        }
    }

    /**
     * Fetches the package items that contain receivingItem and rebuilds the dropdown; itemDetails
     * must already be loaded for the base label.
     */
    private void loadUoms() {
        long itemId = receivingItem.getItemId();
        uomList = uomRepository.findAllByContentItemId(itemId);
        populateUomDropdown();
    }

    /**
     * Stores every argument under the keys that onCreate reads back. unitCost, maxQty,
     * overReceivePercent and overReceiveRounding are unboxed by putDouble and putInt, so they must
     * not be null.
     */
    public static QuantityEditorDialog newInstance(WeightedItemDetails item, String barcodeEntry, Double unitCost, String selectedUom, Double maxQty, Double overReceivePercent, Integer overReceiveRounding, boolean overReceiveAllowed, ArrayList<String> selectedUids) {
        QuantityEditorDialog dialog = new QuantityEditorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ars.im.io", new Gson().toJson(item));
        bundle.putString("ars.sn.id", barcodeEntry);
        bundle.putDouble("ars.ps.ct", unitCost);
        bundle.putString("ars.ps.um", selectedUom);
        bundle.putDouble("ars.ps.mx.ed.qy", maxQty);
        bundle.putDouble("ars.ps.po.re.qy.ed.td.pt", overReceivePercent);
        bundle.putInt("ars.ps.po.re.qy.ed.td.rg", overReceiveRounding);
        bundle.putBoolean("ars.paw.or.lt", overReceiveAllowed);
        bundle.putStringArrayList("ars.rr.mt.im.uid.lt", selectedUids);

        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Builds the dropdown entries: first the base unit with id 0, then one entry per package item.
     * It then shows the preselected or base entry together with its factor text, and finally
     * disables the field.
     */
    private void populateUomDropdown() {
        List<UomItem> items = new ArrayList<>();

        String mainUom;
        // The base label is the item's comment when present, else "EACH".
        if (itemDetails != null && !TextUtils.isEmpty(itemDetails.getComment())) {
            mainUom = itemDetails.getComment();
        } else {
            mainUom = "EACH";
        }
        // Id 0 marks this entry as the base unit; onItemClick maps id 0 to factor 1.
        items.add(new UomItem(mainUom, 1));

        // The adapter is attached and the dropdown opened only when package items exist; otherwise
        // the field shows just the base label set below.
        if (uomList != null && uomList.size() > 0) {
            for (PackageItem uom : uomList) {
                items.add(new UomItem(uom));
            }

            ArrayAdapter<UomItem> customUomAdapter = new ArrayAdapter<>(this.requireContext(), R.layout.com_obtevia_xilnex_module_receiving_dropdown_menu_popup_item, items);
            uomSelection.setAdapter(customUomAdapter);
            uomSelection.showDropDown();
        }

        // Looks for the preset UOM by label, case-insensitively; if no entry matches, the field
        // text and info text stay as they were.
        if (!TextUtils.isEmpty(selectedUom)) {
            for (int i = 0; i < items.size(); i++) {
                UomItem uomItem = items.get(i);
                String uom = uomItem.getName();
                if (selectedUom.equalsIgnoreCase(uom)) {
                    uomSelection.setListSelection(i);
                    uomSelection.setText(uom, false);
                    double uomQty = qtySelector.getCurrentValue();
                    // The factor comes from selectedUomRecord, not from the matched entry: factor
                    // 12 with quantity 3 shows "Uom Qty : 36.0".
                    double uomFactor = selectedUomRecord != null ? selectedUomRecord.getAmount() : 1;
                    String text = "(Uom factor : " + uomFactor + " . Uom Qty : " + (uomFactor * uomQty) + ")";
                    uomInfoView.setText(text);
                    break;
                }
            }
        } else {
            // With no preset UOM, the base entry is shown with factor 1.
            String uom = items.get(0).getName();
            uomSelection.setListSelection(0);
            uomSelection.setText(uom, false);
            double uomQty = qtySelector.getCurrentValue();
            double uomFactor = 1;
            String text = "(Uom factor : " + uomFactor + " . Uom Qty : " + (uomFactor * uomQty) + ")";
            uomInfoView.setText(text);
        }

        uomSelection.setEnabled(false);
    }

    /**
     * Total = cost × UOM factor × quantity; an empty cost counts as 0. For example, 2.50 × 12 × 3
     * = 90, formatted with priceDecimals.
     */
    private void updateTotalCost() {
        double unitCost = 0;
        if (!TextUtils.isEmpty(costInput.getText())) {
            unitCost = Double.parseDouble(costInput.getText().toString());
        }

        double uomFactor = selectedUomRecord != null ? selectedUomRecord.getAmount() : 1;
        double total = unitCost * uomFactor * qtySelector.getCurrentValue();
        totalCostView.setText(getString(R.string.com_obtevia_xilnex_module_receiving_editor_totalCost, NumberFormatter.format(total, priceDecimals)));
    }

    /**
     * Opens all four repositories here, and onDetach closes them. The session account must already
     * exist, because onCreateDialog reads account without a null check.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a host that implements the listener is picked up here; otherwise setListener must
        // supply one.
        if (context instanceof QuantityEditListener) {
            listener = (QuantityEditListener) context;
        }

        account = SessionManager.getInstance().getCurrentAccount();
        itemRepository = new ItemDao(account);
        stockRepository = new StockBatchRepository(account);
        priceRepository = new StockRepository(account);
        uomRepository = new PackageItemStore(account);
    }

    /**
     * onAttach overwrites this only when the context implements the interface, and onDetach clears
     * it.
     */
    public void setListener(QuantityEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing numeric keys come back as 0 and a missing boolean as false, which the later
        // checks treat as no cap, no cost and over-receive not allowed.
        if (getArguments() != null) {
            String jsonItem = getArguments().getString("ars.im.io");
            Gson converter = new Gson();
            receivingItem = converter.fromJson(jsonItem, WeightedItemDetails.class);

            String serialEntry = getArguments().getString("ars.sn.id", null);
            unitCost = getArguments().getDouble("ars.ps.ct");
            selectedUom = getArguments().getString("ars.ps.um", null);

            maxQty = getArguments().getDouble("ars.ps.mx.ed.qy");
            overReceivePercent = getArguments().getDouble("ars.ps.po.re.qy.ed.td.pt");
            overReceiveRounding = getArguments().getInt("ars.ps.po.re.qy.ed.td.rg");
            overReceiveAllowed = getArguments().getBoolean("ars.paw.or.lt");
            selectedUids = getArguments().getStringArrayList("ars.rr.mt.im.uid.lt");
        }
    }

    /**
     * Clears the listener first so no callback reaches a detached host, then closes each
     * repository that was opened.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;

        if (itemRepository != null) {
            itemRepository.close();
        }

        if (stockRepository != null) {
            stockRepository.close();
        }

        if (priceRepository != null) {
            priceRepository.close();
        }

        if (uomRepository != null) {
            uomRepository.close();
        }
    }

    /**
     * Order matters here: views are bound, account settings and quantity caps are applied, a
     * postpack item may be swapped, then itemDetails, UOMs and bindItem run. bindItem may dismiss
     * before the dialog is ever shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = requireActivity().getLayoutInflater();

        // The view is inflated without a parent because AlertDialog.Builder.setView attaches it.
        @SuppressLint("InflateParams") final View contentView = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_quantity_editor, null);

        itemCodeView = contentView.findViewById(R.id.vItemCode);
        itemNameView = contentView.findViewById(R.id.vItemName);
        alternateLookupView = contentView.findViewById(R.id.vAlternateLookup);
        currentOutletQtyView = contentView.findViewById(R.id.vCurrentOutletQty);
        salesPriceContainer = contentView.findViewById(R.id.vSalesPriceContainer);
        salesPriceView = contentView.findViewById(R.id.vSalesPrice);
        uomView = contentView.findViewById(R.id.vUom);
        costContainer = contentView.findViewById(R.id.vCostContainer);
        costInput = contentView.findViewById(R.id.vCost);
        totalCostView = contentView.findViewById(R.id.vTotalCost);
        qtySelector = contentView.findViewById(R.id.vQty);
        uomSelectionView = contentView.findViewById(R.id.vUomSelectionView);
        uomSelectionLayout = contentView.findViewById(R.id.vUomSelectionLayout);
        uomSelection = contentView.findViewById(R.id.vUomSelection);
        uomInfoView = contentView.findViewById(R.id.vUomInfoTxt);

        // Defaults to false, which skips the postpack swap below.
        uomFunctionEnabled = account.getCustomFieldValue("allowUomFunction", Boolean.FALSE);

        // Without this permission the cost is shown but can't be edited.
        if (!account.hasAccess("AllowToModifyReceivingItemsCostInOpenAndSavedReceive")) {
            costInput.setEnabled(false);
        }

        // Both default to 0 decimal places when the account sets no value.
        qtyDecimals = account.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        priceDecimals = account.getCustomFieldValue("receivingPriceDecimalPoint", 0);

        qtySelector.setMaximumFractionDigits(qtyDecimals);

        // Each quantity change refreshes the factor text and the total cost.
        qtySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double oldValue, double newValue) {
                double uomQty = qtySelector.getCurrentValue();
                double uomFactor = selectedUomRecord != null ? selectedUomRecord.getAmount() : 1;
                String text = "(Uom factor : " + uomFactor + " . Uom Qty : " + (uomFactor * uomQty) + ")";
                uomInfoView.setText(text);
                updateTotalCost();
            }
        });
        costInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, priceDecimals)});
        // Every cost edit recomputes the total.
        costInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalCost();
            }
        });

        // Caps the quantity at maxQty only when over-receiving is not allowed; a maxQty of 0, the
        // default for a missing argument, leaves no cap.
        if (!overReceiveAllowed) {
            if (null != maxQty && maxQty > 0) {
                qtySelector.setMaxValue(maxQty);
            }
        }

        if (!overReceiveAllowed) {
            // Raise the limit by the over-receive percentage; rounding 1 rounds up, 2 rounds down
            if (null != maxQty && maxQty > 0 && null != overReceivePercent && overReceivePercent > 0) {
                // Example: maxQty 10 and percent 15 give 10 × 115 / 100 = 11.5; rounding 1 gives
                // 12, rounding 2 gives 11, and any other value keeps 11.5. Dividing by 100 always
                // terminates, so divide without a scale cannot throw.
                BigDecimal maxQuantityDecimal = BigDecimal.valueOf(maxQty).multiply(BigDecimal.valueOf(100 + overReceivePercent)).divide(BigDecimal.valueOf(100));
                double maxQuantity = maxQuantityDecimal.doubleValue();

                if (null != overReceiveRounding && 1 == overReceiveRounding) {
                    maxQuantity = maxQuantityDecimal.setScale(0, RoundingMode.UP).doubleValue();
                } else if (null != overReceiveRounding && 2 == overReceiveRounding) {
                    maxQuantity = maxQuantityDecimal.setScale(0, RoundingMode.DOWN).doubleValue();
                }
                // Replaces the plain maxQty cap set above.
                qtySelector.setMaxValue(maxQuantity);
            }
        }

        // selectedUomRecord is still null at this point, so the factor here is 1;
        // populateUomDropdown and the listeners rewrite this text later.
        double uomQty = qtySelector.getCurrentValue();
        double uomFactor = selectedUomRecord != null ? selectedUomRecord.getAmount() : 1;
        String text = "(Uom factor : " + uomFactor + " . Uom Qty : " + (uomFactor * uomQty) + ")";
        uomInfoView.setText(text);

        uomSelectionView.setVisibility(View.VISIBLE);
        uomSelection.setOnClickListener(this);
        uomSelection.setOnItemClickListener(this);
        // The first tap sets uomList to an empty list and loads the UOMs, which replaces that
        // list; later taps only open the dropdown.
        uomSelectionLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uomList == null) {
                    uomList = new ArrayList<>();
                    loadUoms();
                } else {
                    uomSelection.showDropDown();
                }
            }
        });

        // For postpack items, takes the first package record for this item as the preset UOM and
        // factor. It then rebuilds receivingItem from the package's product while keeping the
        // entered quantity.
        if (uomFunctionEnabled && StockType.POSTPACK == receivingItem.getItemType()) {
            long itemId = receivingItem.getItemId();
            PackageItem pi = uomRepository.findFirstByPackageId(itemId);
            if (pi != null) {
                selectedUom = pi.getLabel();
                selectedUomRecord = pi;
                long packageId = pi.getPackageId();
                final ProductPrice product = itemRepository.findById(packageId);
                double itemQty = receivingItem.getWeight();
                if (product != null) {
                    // Adapts the product to FullItem by mapping its fields; getters with no
                    // mapping return null.
                    receivingItem = new WeightedItemDetails(new FullItem() {
                        @Override
                        public String getShortName() {
                            return product.getExternalId();
                        }

                        @Override
                        public String getFullName() {
                            return product.getName();
                        }

                        @Override
                        public String getDescription() {
                            return product.getDescription();
                        }

                        @Override
                        public String getNote() {
                            return product.getGroupName();
                        }

                        @Override
                        public long getItemId() {
                            return product.getRecordId();
                        }

                        @Override
                        public boolean isBatch() {
                            return product.isApproved();
                        }

                        @Override
                        public StockType getItemType() {
                            // Maps the product's type text case-insensitively to a StockType;
                            // unrecognised text gives UNKNOWN.
                            if ("Normal".equalsIgnoreCase(product.getEmail())) {
                                return StockType.NORMAL;
                            } else if ("Matrix".equalsIgnoreCase(product.getEmail())) {
                                return StockType.MATRIX;
                            } else if ("Bundle".equalsIgnoreCase(product.getEmail())) {
                                return StockType.BUNDLE;
                            } else if ("Postpack".equalsIgnoreCase(product.getEmail())) {
                                return StockType.POSTPACK;
                            } else if ("Prepack".equalsIgnoreCase(product.getEmail())) {
                                return StockType.PREPACK;
                            } else if ("Service".equalsIgnoreCase(product.getEmail())) {
                                return StockType.SERVICE;
                            } else if ("Serial".equalsIgnoreCase(product.getEmail())) {
                                return StockType.SERIAL;
                            } else if ("Weighted".equalsIgnoreCase(product.getEmail())) {
                                return StockType.WEIGHTED;
                            } else if ("Voucher".equalsIgnoreCase(product.getEmail())) {
                                return StockType.VOUCHER;
                            }
                            return StockType.UNKNOWN;
                        }

                        @Override
                        public String getName() {
                            return null;
                        }

                        @Override
                        public String getCode() {
                            return null;
                        }

                        @Override
                        public String getLabel() {
                            return null;
                        }

                        @Override
                        public String getTag() {
                            return null;
                        }

                        @Override
                        public String getLine1() {
                            return null;
                        }

                        @Override
                        public String getCity() {
                            return null;
                        }

                        @Override
                        public String getZip() {
                            return null;
                        }

                        @Override
                        public Date getDate2() {
                            return null;
                        }
                    }, null, itemQty);
                }
            }
        }

        // Uses the possibly swapped item; this must come before loadUoms and bindItem, which both
        // read itemDetails.
        itemDetails = itemRepository.findById(receivingItem.getItemId());
        loadUoms();
        bindItem(receivingItem, unitCost);

        // initialize dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final AlertDialog dialog;
        builder.setTitle(getString(R.string.com_obtevia_xilnex_module_receiving_editor_quantityEditor));
        builder.setView(contentView);
        // The back key can't cancel the dialog, so it ends through one of the three buttons or
        // bindItem's auto-save.
        builder.setCancelable(false);
        // No listener is set here; the real one is attached in onShow, so a click doesn't
        // auto-dismiss and a zero quantity can keep the dialog open.
        builder.setPositiveButton(R.string.general_edit, null);
        // AlertDialog dismisses itself after this handler returns.
        builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        builder.setNeutralButton(R.string.general_clearAll, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClearAll(selectedUids);
                }
            }
        });
        dialog = builder.create();
        // The positive button only exists once the dialog is shown, so its handler is attached
        // here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A zero quantity shows a message and leaves the editor open.
                        if (qtySelector.getCurrentValue() == 0) {
                            DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_receiving_editor_zeroQty_msg), true, getString(R.string.general_dismiss), null).show();
                        } else {
                            if (listener != null) {
                                // An empty or unparsable cost is reported as null.
                                Double unitCost = null;
                                if (null != costInput.getText() && !TextUtils.isEmpty(costInput.getText().toString().trim())) {
                                    try {
                                        unitCost = Double.parseDouble(costInput.getText().toString());
                                    } catch (NumberFormatException ignore) {
                                    }
                                }

                                // The reported UOM is always the base label; the chosen package,
                                // if any, goes separately as selectedUomRecord.
                                String uom = itemDetails.getComment();
                                // Sends a copy of the item that carries the selector's current
                                // quantity.
                                listener.onSave(new WeightedItemDetails(receivingItem, null, qtySelector.getCurrentValue()), unitCost, uom, selectedUomRecord, selectedUids);
                            }
                            dismiss();
                        }
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Same lazy-load-then-show behaviour as the end icon handler.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vUomSelection) {
            if (uomList == null) {
                uomList = new ArrayList<>();
                loadUoms();
            } else {
                uomSelection.showDropDown();
            }
        }
    }

    /**
     * Id 0 (the base entry) or a null item resets to factor 1. Any other id fetches the package
     * record by local id, so its amount becomes the factor; for example, amount 6 with quantity 4
     * shows "Uom Qty : 24.0" and scales the total by 6.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        UomItem uomItem = (UomItem) item;

        if (uomItem == null || uomItem.getId() == 0) {
            selectedUomRecord = null;

            double uomQty = qtySelector.getCurrentValue();
            double uomFactor = 1;
            String text = "(Uom factor : " + uomFactor + " . Uom Qty : " + (uomFactor * uomQty) + ")";
            uomInfoView.setText(text);
            updateTotalCost();

            return;
        }

        selectedUomRecord = uomRepository.findById(uomItem.getId());
        double uomQty = qtySelector.getCurrentValue();
        double uomFactor = selectedUomRecord.getAmount();
        String text = "(Uom factor : " + uomFactor + " . Uom Qty : " + (uomFactor * uomQty) + ")";
        uomInfoView.setText(text);
        updateTotalCost();
    }

    /**
     * onSave gets the item with its new quantity, the cost (or null), the base UOM label, the
     * chosen package record or null, and the selected ids.
     */
    public interface QuantityEditListener {
        void onSave(WeightedItemDetails item, Double unitCost, String unitOfMeasure, @Nullable PackageItem packageItem, ArrayList<String> selectedUids);

        void onCancel();

        void onClearAll(ArrayList<String> selectedUids);
    }

    /**
     * Dropdown entry: toString returns the label, so ArrayAdapter displays it, and the id links
     * the entry back to a package record.
     */
    public static class UomItem {
        private long itemId;
        private String name;

        /**
         * Uses the package item's local id, which onItemClick passes to uomRepository.findById.
         */
        public UomItem(PackageItem item) {
            this.itemId = item.getLocalId();
            this.name = item.getLabel();
        }

        /**
         * Always gets id 0, marking the base entry.
         */
        public UomItem(String name, double factor) {
            this.itemId = 0;
            this.name = name;
        }

        public long getId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
