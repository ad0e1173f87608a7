/*
 * Shows a dialog for editing the received quantity and unit cost of one item in a receive, with an
 * optional package unit whose amount multiplies both the quantity and the cost. onCreate decodes
 * the item from the fragment arguments. onCreateDialog binds the views, may swap the item for a
 * package's product, loads the package options, looks up an earlier unit cost and fills the
 * fields. The stores are opened in onAttach and closed in onDestroy. The selected package, the
 * quantity selector and the cost input are shared state read by updateTotalCost and by the
 * positive button, which reports through QuantityDialogListener and then dismisses.
 */
package app.receiving.editor;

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
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.core.util.NumberFormatter;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.validation.DecimalInputFilter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obtevia.design.widget.QuantitySelectorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fragment itself handles taps on the package dropdown field and picks from its popup list.
 */
public class ReceivingQuantityDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Captured in onAttach; every store, custom-field read and permission check in the dialog uses
     * this account.
     */
    private Account currentAccount;

    /* Data store */
    private ItemDao itemStore;
    private StockBatchRepository lookupStore;
    /**
     * Supplies per-outlet item summaries: the on-hand quantity shown in the dialog and the review
     * flags used to filter packages.
     */
    private StockRepository priceStore;
    private PackageItemStore uomStore;
    /**
     * Supplies the outlet-specific default price and custom cost, which take precedence over the
     * catalog values in bindReceivingItem.
     */
    private LocationPriceDao stockStore;

    /**
     * Set only when a first package is found for a postpack item; refreshUomDropdown matches it
     * case-insensitively against the option labels to preselect an entry.
     */
    private String selectedUomLabel = null;

    /**
     * The item being edited, and the source of the initial quantity (its weight); onCreateDialog
     * may replace it with an item built from a package's product.
     */
    private WeightedItemDetails receivingItem;
    /**
     * Catalog record for receivingItem's id, loaded in onCreateDialog. Its comment is the base
     * unit label, and its default price and custom cost are fallbacks; several methods dereference
     * it without a null check.
     */
    private ProductPrice catalogItem;
    /**
     * Null means the base unit with a factor of 1; otherwise its amount multiplies the quantity in
     * the info text and the cost in the total.
     */
    private PackageItem selectedUom = null;

    /* Editor views */
    private TextView itemCodeView;
    private TextView itemNameView;
    private TextView alternateLookupView;
    private TextView currentQtyView;
    private LinearLayout salesPriceContainer;
    private TextView salesPriceView;
    private TextView uomView;
    private LinearLayout costContainer;
    private TextInputEditText costInput;
    private TextView totalCostView;
    private QuantitySelectorView quantitySelector;

    private TextInputLayout uomSelectionLayout;
    private AutoCompleteTextView uomDropdown;
    private TextView uomInfoView;
    private View uomSelectionView;

    /**
     * Decimal places read from account custom fields (default 0) and used for the selector, the
     * cost filter and number formatting.
     */
    private int quantityPrecision;
    private int pricePrecision;
    private Date receivedDate;
    /**
     * Comes from the account's allowUomFunction field. When false, the dropdown is disabled and
     * findUnitCost uses its catalog-comment branch instead of the dropdown text.
     */
    private boolean uomEnabled = false;
    /**
     * Identifier of the receive to search for an earlier unit cost; when empty, findUnitCost
     * returns null at once.
     */
    private String serialNumber = null;
    /**
     * Only a positive value enables the vendor price fallback in findUnitCost.
     */
    private long variantId;

    /**
     * Callbacks to the host. onQuantityConfirmed gets the item with its new quantity, the typed
     * cost (or null), the base unit label and the selected package (null for the base unit).
     */
    public interface QuantityDialogListener {
        void onQuantityConfirmed(WeightedItemDetails item, Double price, String uom, PackageItem packageItem);

        void onCancel();
    }

    /**
     * Set from the attaching context when it implements the interface, or through setListener;
     * cleared in onDestroy.
     */
    private QuantityDialogListener listener;
    /**
     * Packages that passed the filter in loadUomOptions; stays null until that method runs.
     */
    private List<PackageItem> uomOptions;

    /**
     * Everything is put into the arguments bundle, with the item serialised by Gson and the date
     * stored as epoch milliseconds; a null receivedDate throws NullPointerException here.
     */
    public static ReceivingQuantityDialog newInstance(WeightedItemDetails item, String Uid, long variantId, Date receivedDate) {
        ReceivingQuantityDialog fragment = new ReceivingQuantityDialog();
        Bundle args = new Bundle();
        Gson jsonHelper = new Gson();
        args.putString("ars.im.io", jsonHelper.toJson(item));
        args.putString("ars.sn.id", Uid);
        args.putLong("ars.vr.id", variantId);

        args.putLong("ars.rg.de", receivedDate.getTime());

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that doesn't implement the interface leaves in place any listener already
        // given through setListener.
        if (context instanceof QuantityDialogListener) {
            listener = (QuantityDialogListener) context;
        }

        // Each store gets the session's current account; the matching close calls are in
        // onDestroy.
        currentAccount = SessionManager.getInstance().getCurrentAccount();
        itemStore = new ItemDao(currentAccount);
        lookupStore = new StockBatchRepository(currentAccount);
        priceStore = new StockRepository(currentAccount);
        uomStore = new PackageItemStore(currentAccount);
        stockStore = new LocationPriceDao(currentAccount);
    }

    /**
     * The listener is a plain field rather than part of the arguments bundle, so only onAttach or
     * another call here can set it on a recreated fragment.
     */
    public void setListener(QuantityDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Gson jsonHelper = new Gson();
            // Reverses the Gson serialisation done in newInstance.
            this.receivingItem = jsonHelper.fromJson(bundle.getString("ars.im.io"), WeightedItemDetails.class);
            this.serialNumber = bundle.getString("ars.sn.id", null);
            // A missing variant id reads as 0, which turns off the vendor price fallback.
            this.variantId = bundle.getLong("ars.vr.id", 0);

            // When the date key is absent, the current time is used instead.
            this.receivedDate = new Date(bundle.getLong("ars.rg.de", new Date().getTime()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first, so no callback can reach the host once the fragment is destroyed.
        listener = null;

        if (itemStore != null) {
            itemStore.close();
        }

        if (lookupStore != null) {
            lookupStore.close();
        }
        if (priceStore != null) {
            priceStore.close();
        }
        if (uomStore != null) {
            uomStore.close();
        }
        if (stockStore != null) {
            stockStore.close();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog provides the container through setView.
        View dialogView = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_quantity_editor, null);

        itemCodeView = dialogView.findViewById(R.id.vItemCode);
        itemNameView = dialogView.findViewById(R.id.vItemName);
        alternateLookupView = dialogView.findViewById(R.id.vAlternateLookup);
        currentQtyView = dialogView.findViewById(R.id.vCurrentOutletQty);
        salesPriceContainer = dialogView.findViewById(R.id.vSalesPriceContainer);
        salesPriceView = dialogView.findViewById(R.id.vSalesPrice);
        uomView = dialogView.findViewById(R.id.vUom);
        costContainer = dialogView.findViewById(R.id.vCostContainer);
        costInput = dialogView.findViewById(R.id.vCost);
        totalCostView = dialogView.findViewById(R.id.vTotalCost);
        quantitySelector = dialogView.findViewById(R.id.vQty);

        uomSelectionView = dialogView.findViewById(R.id.vUomSelectionView);
        uomSelectionLayout = dialogView.findViewById(R.id.vUomSelectionLayout);
        uomDropdown = dialogView.findViewById(R.id.vUomSelection);
        uomInfoView = dialogView.findViewById(R.id.vUomInfoTxt);
        // Defaults to false when the account lacks the custom field.
        uomEnabled = currentAccount.getCustomFieldValue("allowUomFunction", false);

        // Without this permission, the cost stays visible (if cost view is allowed) but can't be
        // edited.
        if (!currentAccount.hasAccess("AllowToModifyReceivingItemsCostInOpenAndSavedReceive")) {
            costInput.setEnabled(false);
        }

        pricePrecision = currentAccount.getCustomFieldValue("receivingPriceDecimalPoint", 0);
        quantityPrecision = currentAccount.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        // The selector then allows only as many fraction digits as the account's receiving
        // quantity setting.
        quantitySelector.setMaximumFractionDigits(quantityPrecision);

        // Every quantity change rewrites the package info text and the total. For example,
        // quantity 3 with a package amount of 12 shows factor 12.0 and Uom Qty 36.0.
        quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double oldValue, double value) {
                double quantity = quantitySelector.getCurrentValue();
                double factor = (selectedUom != null) ? selectedUom.getAmount() : 1;
                double amount = quantity * factor;
                String uomInfo = "(Uom factor : " + factor + " . Uom Qty : " + amount + ")";
                uomInfoView.setText(uomInfo);
                updateTotalCost();
            }
        });

        // Input is limited through DecimalInputFilter using 9 and the price precision. The watcher
        // below then recomputes the total on every edit, including the programmatic setText in
        // bindReceivingItem.
        costInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, pricePrecision)});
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

        // At this point selectedUom is still null and bindReceivingItem has not yet set the
        // quantity, so this text reflects the selector's starting value with a factor of 1.
        double quantity = quantitySelector.getCurrentValue();
        double factor = (selectedUom != null) ? selectedUom.getAmount() : 1;
        double amount = quantity * factor;

        String uomInfo = "(Uom factor : " + factor + " . Uom Qty : " + amount + ")";
        uomInfoView.setText(uomInfo);

        // The selection row is shown in every case; when units are turned off, only the dropdown
        // is disabled further down.
        uomSelectionView.setVisibility(View.VISIBLE);
        uomDropdown.setOnClickListener(this);
        uomDropdown.setOnItemClickListener(this);
        // The end icon loads the options if none are held yet, and otherwise just reopens the
        // popup, the same as tapping the field in onClick.
        uomSelectionLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uomOptions == null) {
                    uomOptions = new ArrayList<>();
                    loadUomOptions();
                } else {
                    uomDropdown.showDropDown();
                }

            }
        });

        // For a postpack item with units on, the first package found by the item's id is
        // preselected. The item is then rebuilt from the catalog record of that package's package
        // id, keeping the current weight as the quantity.
        if (uomEnabled
                && (StockType.POSTPACK == receivingItem.getItemType())) {
            long itemId = receivingItem.getItemId();
            PackageItem firstUom = uomStore.findFirstByPackageId(itemId);

            if (firstUom != null) {
                selectedUomLabel = firstUom.getLabel();
                selectedUom = firstUom;

                long productId = firstUom.getPackageId();
                final ProductPrice uomItem = itemStore.findById(productId);

                final double qty = receivingItem.getWeight();
                if (uomItem != null) {
                    // Adapts the catalog record to the item interface: external id as short name,
                    // group name as note, record id as item id and isApproved as the batch flag.
                    // Members with no source return null.
                    receivingItem = new WeightedItemDetails(new FullItem() {
                        @Override
                        public String getShortName() {
                            return uomItem.getExternalId();
                        }

                        @Override
                        public String getName() {
                            return null;
                        }

                        @Override
                        public String getFullName() {
                            return uomItem.getName();
                        }

                        @Override
                        public String getDescription() {
                            return uomItem.getDescription();
                        }

                        @Override
                        public String getNote() {
                            return uomItem.getGroupName();
                        }

                        @Override
                        public String getCode() {
                            return null;
                        }

                        @Override
                        public String getTag() {
                            return null;
                        }

                        @Override
                        public String getLabel() {
                            return null;
                        }

                        @Override
                        public String getCity() {
                            return null;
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
                        public long getItemId() {
                            return uomItem.getRecordId();
                        }

                        @Override
                        public boolean isBatch() {
                            return uomItem.isApproved();
                        }

                        @Override
                        public StockType getItemType() {
                            // Maps the getEmail text to a StockType without regard to case, so
                            // "postpack" gives POSTPACK. Any other text, null included, gives
                            // UNKNOWN.
                            if ("Normal".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.NORMAL;
                            } else if ("Matrix".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.MATRIX;
                            } else if ("Bundle".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.BUNDLE;
                            } else if ("Postpack".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.POSTPACK;
                            } else if ("Prepack".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.PREPACK;
                            } else if ("Service".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.SERVICE;
                            } else if ("Serial".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.SERIAL;
                            } else if ("Weighted".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.WEIGHTED;
                            } else if ("Voucher".equalsIgnoreCase(uomItem.getEmail())) {
                                return StockType.VOUCHER;
                            } else {
                                return StockType.UNKNOWN;
                            }
                        }
                    }, null, qty);
                }
            }
        }

        // Loaded after any swap, so it describes the item actually being edited. It must come
        // before loadUomOptions, because refreshUomDropdown reads its comment for the base label.
        catalogItem = itemStore.findById(receivingItem.getItemId());
        // Loading eagerly leaves uomOptions non-null and sets the dropdown text before the cost
        // lookup runs.
        loadUomOptions();

        if (!uomEnabled) {
            uomDropdown.setEnabled(false);
        }

        // Must follow loadUomOptions, because case 4 of findUnitCost compares against the dropdown
        // text that refreshUomDropdown sets.
        Double cost = findUnitCost(receivingItem, serialNumber);
        bindReceivingItem(receivingItem, cost);

        // Create an initial AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.com_obtevia_xilnex_module_receiving_editor_quantityEditor));

        builder.setView(dialogView);

        builder.setCancelable(false);
        // No handler is given here; the real one is attached in onShow. AlertDialog's built-in
        // button handling would close the dialog even when the zero-quantity check fails.
        builder.setPositiveButton(R.string.general_add, null);

        builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A zero quantity is refused with a dismissible message, and the editor
                        // stays open for correction.
                        if (quantitySelector.getCurrentValue() == 0) {
                            DialogHelper.createDialog(requireContext(), null,
                                    getString(R.string.com_obtevia_xilnex_module_receiving_editor_zeroQty_msg),
                                    true, getString(R.string.general_dismiss), null)
                                    .show();
                        } else {
                            if (listener != null) {

                                // Stays null if the field is empty or doesn't parse, because
                                // NumberFormatException is swallowed; the listener gets null
                                // rather than 0.
                                Double price = null;
                                if (costInput.getText() != null &&
                                        !TextUtils.isEmpty(costInput.getText().toString().trim())) {
                                    try {
                                        price = Double.parseDouble(costInput.getText().toString());
                                    } catch (NumberFormatException ignored) {

                                    }
                                }
                                // This is the catalog's base unit label, not the dropdown choice;
                                // the chosen package goes to the listener separately.
                                String uom = catalogItem.getComment();

                                // A new item built from the current one, carrying the selector's
                                // quantity.
                                WeightedItemDetails updatedReceivingItem = new WeightedItemDetails(receivingItem, null, quantitySelector.getCurrentValue());

                                listener.onQuantityConfirmed(updatedReceivingItem, price, uom, selectedUom);
                            }
                            // Runs whether or not a listener exists, so without one the input is
                            // simply discarded.
                            dismiss();
                        }
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dropdown field is registered with this listener. The first tap loads the
        // options, and later taps show the popup.
        int id = v.getId();
        if (id == R.id.vUomSelection) {
            if (uomOptions == null) {
                uomOptions = new ArrayList<>();
                loadUomOptions();
            } else {
                uomDropdown.showDropDown();
            }
        }
    }

    /**
     * An entry with id 0 is the base unit: it clears selectedUom and uses factor 1. Other entries
     * reload the package by its local id, so picking a package with amount 6 at quantity 2 shows
     * Uom Qty 12.0 and recomputes the total.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Retrieve the UomOption at the selected position
        ReceivingQuantityDialog.UomOption selectedUomOption = (ReceivingQuantityDialog.UomOption) parent.getItemAtPosition(position);

        if (selectedUomOption != null
                && selectedUomOption.getUomId() != 0) {
            selectedUom = uomStore.findById(selectedUomOption.getUomId());

            double quantity = quantitySelector.getCurrentValue();
            double factor = selectedUom.getAmount();
            double amount = quantity * factor;

            String uomInfo = "(Uom factor : " + factor + " . Uom Qty : " + amount + ")";

            uomInfoView.setText(uomInfo);
            updateTotalCost();
        } else {
            selectedUom = null;
            double quantity = quantitySelector.getCurrentValue();
            double factor = 1;
            double amount = quantity * factor;

            String uomInfo = "(Uom factor : " + factor + " . Uom Qty : " + amount + ")";
            uomInfoView.setText(uomInfo);
            updateTotalCost();
        }

    }

    /**
     * For each package that contains the item, fetches its product plus an outlet summary and a
     * global summary (the global one uses an empty outlet id). A package is kept when the outlet
     * summary exists and needs review, or when there is no outlet summary and the global one needs
     * review.
     */
    private void loadUomOptions() {
        long itemId = receivingItem.getItemId();
        List<PackageItem> items = uomStore.findAllByContentItemId(itemId);

        List<PackageItem> filteredUom = new ArrayList<>();

        if (items != null) {
            for (PackageItem item : items) {
                ProductPrice product = itemStore.findById(item.getRemoteId());
                ItemSummary uomItem = priceStore.findByItemAndOutlet(item.getRemoteId(), currentAccount.getContact().getId(), false, true);
                ItemSummary uomItemFrGlobal = priceStore.findByItemAndOutlet(item.getRemoteId(), "", false, true);

                // Packages whose product is disabled are skipped (isEnabled() reads the disable flag).
                if (product != null && product.isEnabled()) {
                    continue;
                }

                // Despite its name, the first flag only records that an outlet summary exists. So
                // an outlet summary that needs no review drops the package even if the global one
                // needs review.
                boolean uomHasVariantAndReviewNeeded = false;
                boolean uomVariantReviewNeeded = false;
                boolean uomNoVariantReviewNeeded = false;

                if (uomItem != null) {
                    uomHasVariantAndReviewNeeded = true;
                    if (uomItem.checkReviewNeeded()) {
                        uomVariantReviewNeeded = true;
                    }
                }

                if (uomItemFrGlobal != null) {

                    if (uomItemFrGlobal.checkReviewNeeded()) {
                        uomNoVariantReviewNeeded = true;
                    }
                }

                if (uomHasVariantAndReviewNeeded && uomVariantReviewNeeded) {
                    filteredUom.add(item);
                } else if (!uomHasVariantAndReviewNeeded && uomNoVariantReviewNeeded) {
                    filteredUom.add(item);
                }
            }
        }

        // Replaces the held list on every call, then rebuilds the dropdown from it.
        this.uomOptions = filteredUom;
        refreshUomDropdown();
    }

    /**
     * Builds the entries with the base unit first (the catalog comment, or EACH when that is
     * empty), followed by each kept package that has a non-empty label. The local list shadows the
     * field, which is reached through this.
     */
    private void refreshUomDropdown() {
        // Prepare the uomOptions list
        List<UomOption> uomOptions = new ArrayList<>();

        String uomText = "EACH"; // default uom text
        if (catalogItem != null && !TextUtils.isEmpty(catalogItem.getComment())) {
            uomText = catalogItem.getComment();
        }

        // Add the default uomOption with the item that is added
        UomOption defaultUomOption = new UomOption(uomText);
        uomOptions.add(defaultUomOption);

        // If there are packageItems available, add them to the uomOptions list
        if (this.uomOptions != null && this.uomOptions.size() > 0) {
            for (PackageItem packageItem : this.uomOptions) {
                if (!TextUtils.isEmpty(packageItem.getLabel())) {
                    UomOption uomOption = new UomOption(packageItem);
                    uomOptions.add(uomOption);
                }
            }

            // Create an ArrayAdapter with the UomOption objects
            ArrayAdapter<UomOption> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.com_obtevia_xilnex_module_receiving_dropdown_menu_popup_item, uomOptions);
            uomDropdown.setAdapter(arrayAdapter);
            uomDropdown.showDropDown();
        }


        // The first label that matches without regard to case is selected and its factor shown. If
        // no label matches, the field text is left as it was.
        if (!TextUtils.isEmpty(selectedUomLabel)) {
            for (int i = 0; i < uomOptions.size(); i++) {
                UomOption uomOption = uomOptions.get(i);
                String label = uomOption.getLabel();
                if (selectedUomLabel.equalsIgnoreCase(label)) {
                    uomDropdown.setListSelection(i);
                    uomDropdown.setText(label, false);

                    double quantity = quantitySelector.getCurrentValue();
                    double factor = (selectedUom != null) ? selectedUom.getAmount() : 1;
                    double amount = quantity * factor;

                    String uomInfo = "(Uom factor : " + factor + " . Uom Qty : " + amount + ")";
                    uomInfoView.setText(uomInfo);
                    break;
                }
            }
        } else {
            // With no preselected label, the base entry at index 0 is chosen and the info text
            // uses factor 1.
            String label = uomOptions.get(0).getLabel();
            uomDropdown.setListSelection(0);
            uomDropdown.setText(label, false);

            double quantity = quantitySelector.getCurrentValue();
            double factor = 1;
            double amount = quantity * factor;

            String uomInfo = "(Uom factor : " + factor + " . Uom Qty : " + amount + ")";
            uomInfoView.setText(uomInfo);
        }
    }

    /**
     * Scans the lines of the given receive for the first one with a positive package id value and
     * a positive unit price that matches the item under its type's rule, and returns that price.
     * If none matches and variantId is positive, it falls back to the vendor price. It returns
     * null when either argument is missing.
     */
    private Double findUnitCost(WeightedItemDetails receivingItem, String Uid) {
        Double unitCost = null;
        /*
         * Only looked up when the item is not null
         * and Uid is not empty */

        if (receivingItem != null && !TextUtils.isEmpty(Uid)) {
            // A receive store is opened for each call and closed after the scan.
            ReceivingDao receivingStore = new ReceivingDao(currentAccount);
            for (ReceivingItem receivingItems : receivingStore.findByUid(Uid).getItems()) {

                // Lines without a positive package id value are never considered.
                if (receivingItems.getPackageIdValue() != null && receivingItems.getPackageIdValue() > 0) {

                    /*
                     * The unit price of the first matching item
                     * in the receive is reused as the unit cost */

                    if (StockType.SERIAL == receivingItem.getItemType()) {
                        /* CASE 1  :
                         *  item type from weighted item details , if serial.
                         * */

                        if (!TextUtils.isEmpty(receivingItems.getShortName())
                                && !TextUtils.isEmpty(receivingItem.getShortName())
                                && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName())) {


                            if (!TextUtils.isEmpty(receivingItems.getName())
                                    && !TextUtils.isEmpty(receivingItem.getName())
                                    && receivingItems.getName().equalsIgnoreCase(receivingItem.getName())
                                    && receivingItems.getUnitPriceValue() != null &&
                                    receivingItems.getUnitPriceValue() > 0
                            ) {
                                unitCost = receivingItems.getUnitPriceValue();
                                break;
                            }

                        }
                    } else if (StockType.MATRIX == receivingItem.getItemType()) {
                        /* CASE 2  :
                         *  item type from weighted item details , if matrix.
                         * */
                        if (!TextUtils.isEmpty(receivingItems.getShortName()) &&
                                !TextUtils.isEmpty(receivingItem.getShortName())
                                && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName())) {

                            if (!TextUtils.isEmpty(receivingItems.getLine1())
                                    && !TextUtils.isEmpty(receivingItem.getLine1())
                                    && receivingItems.getLine1().equalsIgnoreCase(receivingItem.getLine1())
                                    && receivingItems.getUnitPriceValue() != null &&
                                    receivingItems.getUnitPriceValue() > 0
                            ) {
                                unitCost = receivingItems.getUnitPriceValue();
                                break;
                            }

                        }
                    } else {
                        // Batch lines must match on short name and label. Any line that fails this
                        // goes on to the unit rules below, even a batch line.
                        if (receivingItems.isBatch()
                                && !TextUtils.isEmpty(receivingItems.getShortName())
                                && !TextUtils.isEmpty(receivingItem.getShortName())
                                && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName())
                                && !TextUtils.isEmpty(receivingItems.getLabel())
                                && !TextUtils.isEmpty(receivingItem.getLabel())
                                && receivingItems.getLabel().equalsIgnoreCase(receivingItem.getLabel())
                                && receivingItems.getUnitPriceValue() != null && receivingItems.getUnitPriceValue() > 0) {
                            /* CASE 3  :
                             *  receive item is a batch item with the same label.
                             * */
                            unitCost = receivingItems.getUnitPriceValue();
                            break;
                        } else if (uomEnabled) {


                            String uom = uomDropdown.getText().toString();
                            /* CASE 4  :
                             *  if uom is enabled
                             * */
                            if (!TextUtils.isEmpty(receivingItems.getShortName())
                                    && !TextUtils.isEmpty(receivingItem.getShortName())
                                    && receivingItems.getUnitPriceValue() != null && receivingItems.getUnitPriceValue() > 0
                                    && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName())
                                    && receivingItems.getStorageIdValue() != null && receivingItems.getStorageIdValue() > 0
                                    && selectedUom != null && receivingItems.getStorageIdValue() == selectedUom.getLocalId()
                                    && !TextUtils.isEmpty(receivingItems.getRemarkValue())
                                    && !TextUtils.isEmpty(uom)
                                    && !"EACH".equalsIgnoreCase(receivingItems.getRemarkValue())
                                    && uom.equalsIgnoreCase(receivingItems.getRemarkValue())) {
                                unitCost = receivingItems.getUnitPriceValue();
                                break;
                            } else if (!TextUtils.isEmpty(receivingItems.getShortName()) && !TextUtils.isEmpty(receivingItem.getShortName())
                                    && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName())
                                    && receivingItems.getUnitPriceValue() != null &&
                                    receivingItems.getUnitPriceValue() > 0
                                    && (receivingItems.getStorageIdValue() == null || receivingItems.getStorageIdValue() < 1)
                                    && selectedUom == null
                                    && !TextUtils.isEmpty(receivingItems.getRemarkValue())
                                    && !"EACH".equalsIgnoreCase(receivingItems.getRemarkValue())
                                    && !TextUtils.isEmpty(uom)
                                    && !"EACH".equalsIgnoreCase(uom)
                                    && receivingItems.getRemarkValue().equalsIgnoreCase(uom)) {

                                unitCost = receivingItems.getUnitPriceValue();
                                break;
                            } else if (!TextUtils.isEmpty(receivingItems.getShortName())
                                    && !TextUtils.isEmpty(receivingItem.getShortName())
                                    && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName())
                                    && receivingItems.getUnitPriceValue() != null && receivingItems.getUnitPriceValue() > 0
                                    && (receivingItems.getStorageIdValue() == null || receivingItems.getStorageIdValue() < 1)
                                    && selectedUom == null
                                    && (TextUtils.isEmpty(uom)
                                    || (!TextUtils.isEmpty(uom) && "EACH".equalsIgnoreCase(uom)))
                                    && (TextUtils.isEmpty(receivingItems.getRemarkValue())
                                    || (!TextUtils.isEmpty(receivingItems.getRemarkValue()) && "EACH".equalsIgnoreCase(receivingItems.getRemarkValue())))) {
                                /* No uom or the default uom on both the selection and the receive item */
                                unitCost = receivingItems.getUnitPriceValue();
                                break;
                            }
                        } else {
                            // With units off, the line needs no storage id and no package
                            // selected. Its remark must equal the catalog comment, or both must be
                            // empty or EACH.
                            String uom = catalogItem.getComment();
                             /* CASE 5  :
                             *  if uom is not enabled
                             * */

                            if (!TextUtils.isEmpty(receivingItems.getShortName()) &&
                                    !TextUtils.isEmpty(receivingItem.getShortName())
                                    && receivingItems.getUnitPriceValue() != null && receivingItems.getUnitPriceValue() > 0
                                    && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName())

                                    && selectedUom == null

                                    && (receivingItems.getStorageIdValue() == null || receivingItems.getStorageIdValue() < 1)
                                    && !TextUtils.isEmpty(receivingItems.getRemarkValue()) &&
                                    !TextUtils.isEmpty(uom) && uom.equalsIgnoreCase(receivingItems.getRemarkValue())) {
                                unitCost = receivingItems.getUnitPriceValue();
                                break;
                            } else if (!TextUtils.isEmpty(receivingItems.getShortName()) &&
                                    !TextUtils.isEmpty(receivingItem.getShortName()) &&
                                    receivingItems.getUnitPriceValue() != null &&
                                    receivingItems.getUnitPriceValue() > 0

                                    && receivingItems.getShortName().equalsIgnoreCase(receivingItem.getShortName()) && selectedUom == null
                                    && (receivingItems.getStorageIdValue() == null || receivingItems.getStorageIdValue() < 1)
                                    && ((TextUtils.isEmpty(uom)) || (!TextUtils.isEmpty(uom) && "EACH".equalsIgnoreCase(uom)))
                                    && ((TextUtils.isEmpty(receivingItems.getRemarkValue())) || (!TextUtils.isEmpty(receivingItems.getRemarkValue()) && "EACH".equalsIgnoreCase(receivingItems.getRemarkValue())))) {
                                /* No uom or the default uom on both the item and the receive item */
                                unitCost = receivingItems.getUnitPriceValue();
                                break;
                            }
                        }
                    }
                }
            }

            receivingStore.close();

            // Reached only when no line matched. It asks the catalog record for a vendor price for
            // this outlet contact, variant and received date.
            if (unitCost == null && variantId > 0) {
                unitCost = catalogItem.findVendorPrice(currentAccount.getContact().getId(), variantId, receivedDate);
            }
        }
        return unitCost;
    }

    /**
     * Fills the views from the item. The sales price is the outlet default price when an outlet
     * price exists, and the catalog default price otherwise.
     */
    private void bindReceivingItem(WeightedItemDetails receivingItem, Double cost) {
        ItemSummary priceItem = priceStore.findByItemAndOutlet(receivingItem.getItemId(), currentAccount.getContact().getId(), false, true);
        LocationPrice locationPrice = stockStore.findByItemAndOutlet(receivingItem.getItemId(), currentAccount.getContact().getId());

        itemNameView.setText(receivingItem.getFullName());
        itemCodeView.setText(receivingItem.getShortName());
        alternateLookupView.setText(receivingItem.getNote());

        double unitPrice = (locationPrice != null) ? locationPrice.getDefaultPriceValue() : catalogItem.getDefaultPrice();

        salesPriceView.setText(NumberFormatter.format(unitPrice, pricePrecision));
        String uom = catalogItem.getComment();
        uomView.setText(uom);
        quantitySelector.setCurrentValue(receivingItem.getWeight());

        // The on-hand quantity is written only when an outlet summary exists; otherwise the view
        // keeps its layout text.
        if (priceItem != null) {
            currentQtyView.setText(NumberFormatter.format(priceItem.getOnHandQuantity(), quantityPrecision));
        }

        double unitCost = 0;

        // Cost precedence: outlet custom cost, then catalog custom cost, with a positive looked-up
        // cost overriding both. For example, outlet cost 4.5 and a found cost of 5 show 5, while a
        // found cost of 0 shows 4.5.
        if (locationPrice != null) {
            unitCost = locationPrice.getCustomCostValue();
        } else {
            unitCost = catalogItem.getCustomCost();
        }

        if (cost != null && (cost > 0)) {
            unitCost = cost;
        }

        costInput.setText(NumberFormatter.format(unitCost, pricePrecision));

        // A single permission shows or hides both the cost and the sales price sections.
        if (currentAccount.hasAccess("AllowCostView")) {
            costContainer.setVisibility(View.VISIBLE);
            salesPriceContainer.setVisibility(View.VISIBLE);
        } else {
            costContainer.setVisibility(View.GONE);
            salesPriceContainer.setVisibility(View.GONE);
        }

        // Serial items have their quantity locked. Without cost view, they are confirmed at once
        // with the derived cost and the base unit, and the dialog closes without any input.
        if (StockType.SERIAL == receivingItem.getItemType()) {
            quantitySelector.setEnabled(false);
            if (!currentAccount.hasAccess("AllowCostView")) {
                if (listener != null) {
                    listener.onQuantityConfirmed(receivingItem, unitCost, catalogItem.getComment(), null);
                }
                dismiss();
            }
        }

        // Runs after the permission check, so recipe items hide cost even for accounts allowed to
        // view it.
        if (StockType.RECIPE == receivingItem.getItemType()) {
            costContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Total equals unit cost times package amount times quantity, with an empty field counting as
     * 0. For example, cost 2.50, amount 12 and quantity 3 give 90.00 at two decimals.
     */
    private void updateTotalCost() {
        double unitPrice = (!TextUtils.isEmpty(costInput.getText())) ? Double.parseDouble(costInput.getText().toString()) : 0;
        double factor = (selectedUom != null) ? selectedUom.getAmount() : 1;
        double amount = unitPrice * factor;
        double cost = amount * quantitySelector.getCurrentValue();
        totalCostView.setText(getString(R.string.com_obtevia_xilnex_module_receiving_editor_totalCost, NumberFormatter.format((cost), pricePrecision)));
    }

    /**
     * One dropdown entry; ArrayAdapter displays toString, which is the label.
     */
    public static class UomOption {
        private final long uomId;
        private final String label;

        public UomOption(PackageItem packageItem) {
            this.uomId = packageItem.getLocalId();
            this.label = packageItem.getLabel();
        }

        /**
         * The base-unit entry has id 0, which onItemClick reads as meaning no package.
         */
        public UomOption(String uomText) {
            this.uomId = 0L;
            this.label = uomText;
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
