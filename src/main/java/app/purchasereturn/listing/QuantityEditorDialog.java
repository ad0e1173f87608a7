/*
 * Edits the quantity and cost of one purchase return line in a dialog, with an optional package
 * unit. newInstance stores the line as JSON in the arguments and onCreate restores it. onAttach
 * takes the session account and opens four repositories, which onDestroy closes. onCreateDialog
 * builds the views, resolves the item and its unit list, and binds the values. The selected
 * package unit's amount is a factor used by both the info text and the total cost, and both are
 * recomputed when quantity, cost or unit changes. Apply passes the result to the listener, which
 * comes from the host or from setListener.
 */
package app.purchasereturn.listing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.core.util.NumberFormatter;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import com.obtevia.xilnex.minventory.R;
import app.resources2.StringResources;
import app.validation.DecimalInputFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obtevia.design.widget.QuantitySelectorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click handler for the unit field and as the item-click handler for the unit
 * dropdown; onCreateDialog registers both.
 */
public class QuantityEditorDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface QuantityEditorListener {

        /**
         * Receives a new line carrying the chosen quantity, the cost, the item record's own unit
         * label and the selected package unit. The package unit is null when the base unit is in
         * use. The cost is null when the field is empty or cannot be parsed.
         */
        void onQuantityConfirmed(WeightedItemDetails itemLine, Double unitPrice, String uom, PackageItem uomObj);

        /**
         * Fired from the Cancel button only when a listener is set.
         */
        void onCancel();
    }

    /**
     * Set by onAttach when the host implements the interface, or by setListener. Cleared in
     * onDestroy; the Cancel and Apply handlers skip the callback when it is null.
     */
    private QuantityEditorListener listener;
    /**
     * Taken in onAttach. Supplies the outlet id for the stock and location price lookups, the
     * cost-view permission and the decimal and unit settings.
     */
    private Account account;
    private ItemDao itemRepository;
    private StockRepository priceRepository;
    private LocationPriceDao costRepository;
    private PackageItemStore uomRepository;

    /**
     * Restored from the arguments in onCreate. For a postpack parent with units enabled,
     * onCreateDialog replaces it with a line built from the package's product.
     */
    private WeightedItemDetails returnLine;
    /**
     * Record for returnLine, looked up in onCreateDialog after any postpack replacement. Its
     * comment is the base unit label, and its default price and custom cost are used when no
     * location price exists.
     */
    private ProductPrice itemRecord;
    /**
     * Digit counts read from the account's receiving settings in onCreateDialog. priceDecimals
     * limits the cost input and formats prices; quantityDecimals limits the selector and formats
     * on-hand stock.
     */
    private int priceDecimals;
    private int quantityDecimals;

    // Views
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

    // UOM
    private List<PackageItem> uomList;
    private View uomSelectionView;
    private TextInputLayout uomSelectionLayout;
    private AutoCompleteTextView uomAutoComplete;
    /**
     * Read in onCreateDialog. When false, the unit field is disabled and the postpack replacement
     * is skipped, but the unit list is still loaded.
     */
    private boolean allowUomFunction = false;
    private TextView uomInfoView;
    /**
     * Preset only by the postpack setup. When set, populateUomDropdown selects the entry whose
     * label matches it, ignoring case, instead of the first entry.
     */
    private String selectedUomName = null;
    /**
     * Package unit whose amount is the quantity factor; null means the base unit with factor 1.
     * Changed by the postpack setup and by onItemClick.
     */
    private PackageItem selectedUom = null;


    /**
     * Fills the views from returnLine, itemRecord and the outlet's stock and location price rows,
     * then applies the visibility rules. It must run after itemRecord is loaded, because the unit
     * label always comes from it and the prices fall back to it.
     */
    private void bindItem(WeightedItemDetails returnLine) {
        /** Get Details **/
        ItemSummary onHandData = priceRepository.findByItemAndOutlet(
                returnLine.getItemId(),
                account.getContact().getId(),
                false,
                true
        );

        // Location price for the item at the account's outlet. When no row exists, both the sale
        // price and the cost fall back to the item record.
        LocationPrice costData = costRepository.findByItemAndOutlet(returnLine.getItemId(), account.getContact().getId());

        itemNameView.setText(returnLine.getFullName());
        itemCodeView.setText(returnLine.getShortName());
        alternateLookupView.setText(returnLine.getNote());

        double saleprice = costData != null ? costData.getDefaultPriceValue() : itemRecord.getDefaultPrice();
        salesPriceView.setText(NumberFormatter.format(saleprice, priceDecimals));

        // UOM
        String uom = itemRecord.getComment();
        uomView.setText(uom);

        // Quantity
        // On Hand Quantity
        qtySelector.setCurrentValue(returnLine.getWeight());
        // When the outlet has no stock row, the on-hand text is left as the layout defines it.
        if (onHandData != null) {
            currentOutletQtyView.setText(NumberFormatter.format(onHandData.getOnHandQuantity(), quantityDecimals));
        }

        // Cost
        double cost = costData != null ? costData.getCustomCostValue() : itemRecord.getCustomCost();
        costInput.setText(NumberFormatter.format(cost, priceDecimals));

        // Check permission AllowCostView exists
        if (account.hasAccess("AllowCostView")) {
            // The sales price and the cost share this one permission, so both show or both hide
            // together.
            costContainer.setVisibility(View.VISIBLE);
            salesPriceContainer.setVisibility(View.VISIBLE);
        } else {
            costContainer.setVisibility(View.GONE);
            salesPriceContainer.setVisibility(View.GONE);
        }

        // Serialized Item
        if (StockType.SERIAL == returnLine.getItemType()) {
            // Serial items keep the quantity taken from the line, because the selector is
            // disabled.
            qtySelector.setEnabled(false);

            // Without cost access nothing on a serial line is editable. The line is therefore
            // confirmed at once with the item record's custom cost and unit and no package unit,
            // and the dialog is dismissed while it is still being created.
            if (!account.hasAccess("AllowCostView")) {
                listener.onQuantityConfirmed(returnLine, itemRecord.getCustomCost(), itemRecord.getComment(), null);
                dismiss();
            }
        }

        // Exclude Recipe Item
        if (StockType.RECIPE == returnLine.getItemType()) {
            // Runs after the permission step, so recipe items hide cost even for users allowed to
            // see it; the sales price container is not affected.
            costContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the package items that contain this item, keeps those usable at the outlet, then
     * rebuilds the dropdown. Each candidate is checked against its summary at the account's
     * outlet. The default-outlet summary, queried with an empty outlet id, is consulted only when
     * the outlet has none. uomList ends up non-null even when the repository returns null.
     */
    private void loadUomList() {
        long itemId = returnLine.getItemId();
        List<PackageItem> itemList = uomRepository.findAllByContentItemId(itemId);
        List<PackageItem> finalItemList = new ArrayList<>();
        if (itemList != null) {
            for (PackageItem item : itemList) {
                // Each package item costs three lookups: its item record, its stock summary at the
                // outlet and its stock summary at the default outlet.
                ProductPrice packageItemRecord = itemRepository.findById(item.getRemoteId());
                ItemSummary itemSummary = priceRepository.findByItemAndOutlet(
                        item.getRemoteId(),
                        account.getContact().getId(),
                        false,
                        true
                );
                ItemSummary itemSummaryDefaultOutlet = priceRepository.findByItemAndOutlet(
                        item.getRemoteId(),
                        "",
                        false,
                        true
                );
                // Only package items whose item record is missing or not disabled are considered
                // further (isEnabled() returns the stored disable flag); disabled ones are never added.
                if (packageItemRecord == null || !packageItemRecord.isEnabled()) {

                    boolean itemSummaryAv = false;
                    boolean itemSummaryIsEnabled = false;

                    boolean itemSummaryDefaultAv = false;
                    boolean itemSummaryDefaultIsEnabled = false;

                    if (itemSummary != null) {
                        itemSummaryAv = true;
                        itemSummaryIsEnabled = itemSummary.checkReviewNeeded();
                    }

                    if (itemSummaryDefaultOutlet != null) {
                        itemSummaryDefaultAv = true;
                        itemSummaryDefaultIsEnabled = itemSummaryDefaultOutlet.checkReviewNeeded();
                    }

                    // When the outlet summary exists, it decides on its own. For example, an
                    // outlet row with checkReviewNeeded false plus a default row with true
                    // excludes the item; a missing outlet row plus a default row with true
                    // includes it; two missing rows exclude it.
                    if ((itemSummaryAv && itemSummaryIsEnabled)) {
                        finalItemList.add(item);
                    } else if ((!itemSummaryAv && itemSummaryDefaultAv && itemSummaryDefaultIsEnabled)) {
                        finalItemList.add(item);
                    }
                }
            }
        }

        // Assigned before populating, because populateUomDropdown reads this field.
        uomList = finalItemList;
        populateUomDropdown();
    }

    /**
     * Passes the line through the fragment arguments as Gson JSON, so onCreate can restore it,
     * also after the fragment is recreated.
     */
    public static QuantityEditorDialog newInstance(WeightedItemDetails returnLine) {
        QuantityEditorDialog dialog = new QuantityEditorDialog();

        Bundle args = new Bundle();
        args.putString("ars.im.io", new Gson().toJson(returnLine));
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Builds the entries from the base unit plus each loaded package item with a non-empty label,
     * then preselects one and writes the factor info. The base entry is labelled from the item
     * record's comment, or "EACH" when the record or comment is missing. It carries id 0, which
     * onItemClick treats as the base unit.
     */
    private void populateUomDropdown() {
        // This local list shadows the uomList field: the field holds package items, while this
        // list holds dropdown entries.
        List<UomItem> uomList = new ArrayList<>();
        String itemUOM = (itemRecord == null || TextUtils.isEmpty(itemRecord.getComment())) ? "EACH" : itemRecord.getComment();
        uomList.add(new UomItem(
                itemUOM
        ));

        // The adapter is attached, and the dropdown opened, only when package items exist. With
        // none, the field keeps any earlier adapter and only shows the base label.
        if (this.uomList != null && this.uomList.size() > 0) {
            for (PackageItem item : this.uomList) {
                if (TextUtils.isEmpty(item.getLabel()))
                    continue;
                uomList.add(new UomItem(
                        item
                ));
            }

            ArrayAdapter<UomItem> adapter = new ArrayAdapter<>(requireContext(), R.layout.com_obtevia_xilnex_module_purchasereturn_dropdown_menu_popup_item, uomList);
            uomAutoComplete.setAdapter(adapter);
            uomAutoComplete.showDropDown();
        }

        // The first entry whose label matches the preset name, ignoring case, is selected. If none
        // matches, the selection and info text are left unchanged.
        if (!TextUtils.isEmpty(selectedUomName)) {
            for (int i = 0; i < uomList.size(); i++) {
                UomItem uomItem = uomList.get(i);
                String uom = uomItem.getLabel();
                if (selectedUomName.equalsIgnoreCase(uom)) {
                    uomAutoComplete.setListSelection(i);
                    // Passing false sets the label without running the filter, so the list is not
                    // narrowed to the typed text.
                    uomAutoComplete.setText(uom, false);

                    double uomQty = qtySelector.getCurrentValue();
                    double uomValue = selectedUom != null ? selectedUom.getAmount() : 1;

                    // For example, quantity 3 with a package amount of 12 gives "(Uom factor :
                    // 12.0 . Uom Qty : 36.0)"; the double concatenation prints 12.0 rather than
                    // 12.
                    String uomInfo = "(Uom factor : " + uomValue + " . Uom Qty : " + (uomQty * uomValue) + ")";
                    uomInfoView.setText(uomInfo);
                    return;
                }
            }
        } else {
            // Without a preset name, the base unit at index 0 is shown with factor 1.
            String uom = uomList.get(0).getLabel();
            uomAutoComplete.setListSelection(0);
            uomAutoComplete.setText(uom, false);

            double uomValue = 1d;
            double quantity = qtySelector.getCurrentValue();

            String uomInfo = "(Uom factor : " + uomValue + " . Uom Qty : " + (quantity * uomValue) + ")";
            uomInfoView.setText(uomInfo);
        }
    }

    /**
     * The total is cost × unit factor × quantity, with an empty or unparsable cost counting as 0.
     * For example, cost 2.5, package amount 12 and quantity 3 give 90, formatted with
     * priceDecimals fraction digits inside the total-cost string.
     */
    private void updateTotalCost() {
        double cost = 0;
        if (costInput.getText() != null && !TextUtils.isEmpty(costInput.getText().toString().trim())) {
            try {
                cost = Double.parseDouble(costInput.getText().toString());
            }catch (NumberFormatException ignored) {}
        }

        double uomValue = selectedUom != null ? selectedUom.getAmount() : 1d;
        double quantity = qtySelector.getCurrentValue();

        double total = cost * uomValue * quantity;
        totalCostView.setText(getString(StringResources.com_obtevia_xilnex_module_purchasereturn_editor_totalCost, NumberFormatter.format(total, priceDecimals)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener leaves any listener set earlier through
        // setListener in place.
        if (context instanceof QuantityEditorListener) {
            this.listener = (QuantityEditorListener) context;
        }

        // Repositories are created per attach and closed in onDestroy; onCreateDialog depends on
        // account being set here first.
        account = SessionManager.getInstance().getCurrentAccount();
        itemRepository = new ItemDao(account);
        priceRepository = new StockRepository(account);
        uomRepository = new PackageItemStore(account);
        costRepository = new LocationPriceDao(account);
    }

    /**
     * Lets a caller supply the listener when the host does not implement it; onAttach overwrites
     * it only for hosts that do.
     */
    public void setListener(QuantityEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance always supplies the arguments that restore the line here, and onCreateDialog
        // reads returnLine directly.
        if (getArguments() != null) {
            returnLine = new Gson().fromJson(getArguments().getString("ars.im.io"), WeightedItemDetails.class);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener stops later callbacks to the host through the Cancel and Apply
        // handlers, which test for null.
        this.listener = null;

        itemRepository.close();
        priceRepository.close();
        uomRepository.close();
        costRepository.close();
    }

    /**
     * Builds the dialog in a fixed order: bind the views, read the account settings, wire the
     * listeners, resolve the postpack product, load the item record and unit list, then bind the
     * values. itemRecord depends on the possibly replaced returnLine, and both the unit list and
     * bindItem depend on itemRecord, so these steps cannot be reordered.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = requireActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_dialog_quantity_editor, null);

        itemCodeView = v.findViewById(R.id.vItemCode);
        itemNameView = v.findViewById(R.id.vItemName);
        alternateLookupView = v.findViewById(R.id.vAlternateLookup);
        currentOutletQtyView = v.findViewById(R.id.vCurrentOutletQty);
        salesPriceContainer = v.findViewById(R.id.vSalesPriceContainer);
        salesPriceView = v.findViewById(R.id.vSalesPrice);
        uomView = v.findViewById(R.id.vUom);
        costContainer = v.findViewById(R.id.vCostContainer);
        costInput = v.findViewById(R.id.vCost);
        totalCostView = v.findViewById(R.id.vTotalCost);
        qtySelector = v.findViewById(R.id.vQty);

        uomSelectionView = v.findViewById(R.id.vUomSelectionView);
        uomSelectionLayout = v.findViewById(R.id.vUomSelectionLayout);
        uomAutoComplete = v.findViewById(R.id.vUomSelection);
        uomInfoView = v.findViewById(R.id.vUomInfoTxt);


        priceDecimals = account.getCustomFieldValue("receivingPriceDecimalPoint", 0);
        quantityDecimals = account.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        allowUomFunction = account.getCustomFieldValue("allowUomFunction", false);


        qtySelector.setMaximumFractionDigits(quantityDecimals);
        // Each quantity change refreshes the factor info and the total, keeping both in step with
        // selectedUom.
        qtySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double previousValue, double currentValue) {
                double uomQty = qtySelector.getCurrentValue();
                double uomValue = selectedUom != null ? selectedUom.getAmount() : 1;

                String uomInfo = "(Uom factor : " + uomValue + " . Uom Qty : " + (uomQty * uomValue) + ")";
                uomInfoView.setText(uomInfo);

                updateTotalCost();
            }
        });

        // The cost input is limited by a decimal filter built with priceDecimals, and every edit
        // recomputes the total.
        costInput.setFilters(new InputFilter[]{ new DecimalInputFilter(9, priceDecimals) });
        costInput.addTextChangedListener(new TextWatcher() {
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

        /**
         * UOM Handling
         */
        double uomQty = qtySelector.getCurrentValue();
        // Initial info before any value is bound; the factor is 1 unless selectedUom is already
        // set.
        double uomValue = selectedUom != null ? selectedUom.getAmount() : 1;

        String uomInfo = "(Uom factor : " + uomValue + " . Uom Qty : " + (uomQty * uomValue) + ")";
        uomInfoView.setText(uomInfo);

        // The unit row is always shown; allowUomFunction only decides below whether the field
        // stays enabled.
        uomSelectionView.setVisibility(View.VISIBLE);
        uomAutoComplete.setOnClickListener(this);
        uomAutoComplete.setOnItemClickListener(this);
        // The end icon acts like a tap on the field: it loads the list if it was never loaded,
        // otherwise it opens the dropdown.
        uomSelectionLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uomList == null) {
                    uomList = new ArrayList<>();
                    loadUomList();
                } else {
                    uomAutoComplete.showDropDown();
                }
            }
        });

        /**
         * Postpack Parent Item Setup
         */
        if (allowUomFunction && StockType.POSTPACK == returnLine.getItemType()) {
            // For a postpack parent, the first package item found for this item id becomes the
            // preset unit. The line is rebuilt from that package's product, so the lookups below
            // use the product's record id.
            long itemId = returnLine.getItemId();
            PackageItem item = uomRepository.findFirstByPackageId(itemId);
            if (item != null) {
                selectedUomName = item.getLabel();
                selectedUom = item;
                long uomItemId = selectedUom.getPackageId();
                ProductPrice product = itemRepository.findById(uomItemId);

                // The weight is captured before returnLine is replaced and passed into the rebuilt
                // line, in the same slot the Apply handler fills with the selector's value.
                double cacheWeight = returnLine.getWeight();
                if (product != null) {
                    // The short name, full name, note, id and type, which bindItem and the lookups
                    // read, come from the product. The remaining address-like getters return null.
                    returnLine = new WeightedItemDetails(new FullItem() {

                        @Override
                        public String getCode() {
                            return null;
                        }

                        @Override
                        public String getLabel() {
                            return null;
                        }

                        @Override
                        public String getName() {
                            return null;
                        }

                        @Override
                        public String getCity() {
                            return null;
                        }

                        @Override
                        public String getShortName() {
                            return product.getExternalId();
                        }

                        @Override
                        public String getLine1() {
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

                        @Override
                        public String getTag() {
                            return null;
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
                            // The type is derived by comparing the product's email field with each
                            // type name, ignoring case; any other value, including null, yields
                            // UNKNOWN.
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
                            } else {
                                return StockType.UNKNOWN;
                            }
                        }
                    }, null, cacheWeight);
                }
            }
        }

        // Looked up after the possible replacement, so a postpack parent uses its product's
        // record.
        itemRecord = itemRepository.findById(returnLine.getItemId());
        // Loading here also leaves uomList non-null, so later taps on the field only open the
        // dropdown.
        loadUomList();

        // When units are disabled, the list is still loaded and its label shown; only the field
        // itself is disabled.
        if (!allowUomFunction) {
            uomAutoComplete.setEnabled(false);
        }

        // Set details here
        bindItem(returnLine);

        // Setup Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(StringResources.com_obtevia_xilnex_module_purchasereturn_editor_quantityEditor));
        builder.setView(v);
        builder.setCancelable(false);
        // No listener is set here; the real one is attached in onShow, so a rejected zero quantity
        // keeps the dialog open instead of triggering the automatic dismiss that builder buttons
        // perform.
        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_purchasereturn_apply, null);
        builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_purchasereturn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Dialog buttons are available only once the dialog is shown, which is why this
                // runs in the show listener.
                Button confirmBtn = dialog.getButton(Dialog.BUTTON_POSITIVE);
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An exact zero shows the message dialog and returns, leaving the editor
                        // open.
                        if (qtySelector.getCurrentValue() == 0) {
                            DialogHelper.createDialog(
                                    requireContext(),
                                    null,
                                    getString(StringResources.com_obtevia_xilnex_module_purchasereturn_editor_zeroQty_msg),
                                    true,
                                    getString(StringResources.com_obtevia_xilnex_module_purchasereturn_dismiss),
                                    null
                            ).show();
                            return;
                        }

                        if (listener != null) {
                            // Unlike updateTotalCost, an empty or unparsable cost is reported as
                            // null rather than 0.
                            Double cost = null;
                            if ((costInput.getText() != null && !TextUtils.isEmpty(costInput.getText().toString().trim()))) {
                                try {
                                    cost = Double.parseDouble(costInput.getText().toString());
                                }catch (NumberFormatException ignored) {
                                    cost = null;
                                }
                            }

                            String uom = itemRecord.getComment();
                            // Sends a new line copied from returnLine with the selector's
                            // quantity. uom is always the item record's own unit label, while the
                            // chosen package unit travels in the last argument.
                            listener.onQuantityConfirmed(new WeightedItemDetails(returnLine, null, qtySelector.getCurrentValue()), cost, uom, selectedUom);
                        }

                        // Reached only after the quantity check passes, and dismisses even when no
                        // listener is set.
                        dismiss();
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Tapping the field loads the unit list if it was never loaded, otherwise it reopens the
     * dropdown; onCreateDialog fills uomList.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vUomSelection) {
            if (uomList == null) {
                uomList = new ArrayList<>();
                loadUomList();
            } else {
                uomAutoComplete.showDropDown();
            }
        }
    }

    /**
     * Sets the factor from the picked entry. Id 0 marks the base-unit entry, which clears
     * selectedUom so factor 1 applies. Otherwise the package item is re-read and its amount
     * becomes the factor. Both paths recompute the info text and the total.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UomItem selectedItem = (UomItem) adapterView.getItemAtPosition(i);

        if (selectedItem == null || selectedItem.getUomId() == 0) {
            selectedUom = null;
            double uomValue = 1;
            double quantity = qtySelector.getCurrentValue();

            String uomInfo = "(Uom factor : " + uomValue + " . Uom Qty : " + (quantity * uomValue) + ")";
            uomInfoView.setText(uomInfo);
            updateTotalCost();
            return;
        }

        // Looked up by the local id that UomItem stored, not by the remote id used in loadUomList.
        selectedUom = uomRepository.findById(selectedItem.getUomId());

        double uomQty = qtySelector.getCurrentValue();
        double uomValue = selectedUom.getAmount();

        String uomInfo = "(Uom factor : " + uomValue + " . Uom Qty : " + (uomQty * uomValue) + ")";
        uomInfoView.setText(uomInfo);
        updateTotalCost();
    }

    /**
     * Dropdown entry pairing a display label with a package item's local id, where 0 marks the
     * base unit. toString returns the label because ArrayAdapter displays each item's toString.
     */
    public static class UomItem {
        private final String label;
        private final long uomId;

        public UomItem(PackageItem uom) {
            this.uomId = uom.getLocalId();
            this.label = uom.getLabel();
        }

        public UomItem(String uomLabel) {
            this.uomId = 0;
            this.label = uomLabel;
        }

        public long getUomId() {
            return uomId;
        }

        public String getLabel() {
            return label;
        }

        @NonNull
        @Override
        public String toString() {
            return label;
        }
    }

}
