/*
 * Dialog for editing the counted quantity of one stock-take item and, with cost access, its cost,
 * reporting the result to a QuantityEditorListener. newInstance stores the item as JSON, plus a
 * real-time flag and a quantity cap, in the arguments, and onCreate reads them back. onAttach must
 * run before onCreateDialog: it captures the session account, opens the three repositories and
 * reads the decimal settings that bindItem and the formatters use, and onDetach closes them. The
 * Apply handler validates the quantity, parses the optional cost and hands a new item to the
 * listener before dismissing.
 */
package app.stocktake.fragment2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.item.StockType;
import app.item.WeightedItemDetails;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;

import com.google.gson.Gson;
import app.common.DialogHelper;
import app.common.DialogHelper2;
import app.core.util.NumberFormatter;

import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.design.widget.QuantitySelectorView;

public class QuantityEditorFragment extends DialogFragment {

    /**
     * All three are opened in onAttach and closed in onDetach, so they may be used only while the
     * fragment is attached.
     */
    private ItemDao itemRepository;
    private LocationPriceDao stockLevelRepository;
    private StockRepository pricingRepository;

    /**
     * Never read inside the dialog; it is passed unchanged to the listener with the confirmed or
     * auto-confirmed item.
     */
    private boolean isRealTime = false;
    private WeightedItemDetails stockItem;
    /**
     * Upper bound for the confirmed quantity. A value of 0 or less turns the check in the Apply
     * handler off.
     */
    private double maxQuantity;

    /**
     * Fraction digits for quantities, read from the account's globalQuantityDecimalPoint with 0
     * passed as the default.
     */
    private int quantityDecimals;

    /**
     * Fraction digits for sales price, cost and total cost, read from priceDecimalPoint with 0
     * passed as the default.
     */
    private int priceDecimals;

    private QuantitySelectorView quantitySelector;

    private LinearLayout onHandContainer;

    private TextView outletQtyView;

    private TextInputEditText costInput;

    private TextView uomView;

    private TextView salesPriceView;

    private LinearLayout salesPriceContainer;

    private TextView totalCostView;

    private LinearLayout costContainer;

    private TextView alternateLookupView;

    private TextView itemNameView;

    private TextView itemCodeView;

    /**
     * Session account captured in onAttach. bindItem uses it for the outlet id, the permission
     * checks and the package store.
     */
    private Account settings;

    /**
     * Everything the dialog needs is packed into the fragment arguments, so a re-created fragment
     * gets the same item, flag and cap back in onCreate.
     */
    public static QuantityEditorFragment newInstance(WeightedItemDetails itemDetails, boolean isRealTime, double maxQuantity) {
        QuantityEditorFragment fragment = new QuantityEditorFragment();
        Bundle args = new Bundle();
        Gson convert = new Gson();
        // The item is stored as a serialized string and read back in onCreate with the same converter.
        args.putString("ars.im.io", convert.toJson(itemDetails));
        args.putBoolean("ars.is.rt.sk", isRealTime);
        args.putDouble("ars.qty.mx.ve", maxQuantity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A listener set here stays in place only if the host activity does not implement
     * QuantityEditorListener. Otherwise onAttach replaces it, and onDetach clears it in either
     * case.
     */
    public void setListener(QuantityEditorListener listener) {
        this.listener = listener;
    }

    private QuantityEditorListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface leaves any listener passed to setListener
        // untouched.
        if (context instanceof QuantityEditorListener) {
            listener = (QuantityEditorListener) context;
        }
        settings = SessionManager.getInstance().getCurrentAccount();
        itemRepository = new ItemDao(settings);
        stockLevelRepository = new LocationPriceDao(settings);
        pricingRepository = new StockRepository(settings);
        quantityDecimals = settings.getCustomFieldValue("globalQuantityDecimalPoint", 0).intValue();
        priceDecimals = settings.getCustomFieldValue("priceDecimalPoint", 0).intValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are expected from newInstance; without them stockItem stays null and
        // maxQuantity stays 0.
        if (getArguments() != null) {
            isRealTime = getArguments().getBoolean("ars.is.rt.sk");
            stockItem = new Gson().fromJson(getArguments().getString("ars.im.io"), WeightedItemDetails.class);
            // A missing cap reads as 0, which disables the limit check.
            maxQuantity = getArguments().getDouble("ars.qty.mx.ve", 0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
        // The repositories are closed after the listener is cleared; a later attach opens fresh
        // ones.
        itemRepository.close();
        stockLevelRepository.close();
        pricingRepository.close();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = requireActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_quantity_editor, null);
        itemCodeView = v.findViewById(R.id.vItemCode);
        itemNameView = v.findViewById(R.id.vItemName);
        alternateLookupView = v.findViewById(R.id.vAlternateLookup);
        outletQtyView = v.findViewById(R.id.vCurrentOutletQty);
        salesPriceContainer = v.findViewById(R.id.vSalesPriceContainer);
        salesPriceView = v.findViewById(R.id.vSalesPrice);
        uomView = v.findViewById(R.id.vUom);
        costContainer = v.findViewById(R.id.vCostContainer);
        costInput = v.findViewById(R.id.vCost);
        totalCostView = v.findViewById(R.id.vTotalCost);
        quantitySelector = v.findViewById(R.id.vQty);
        onHandContainer = v.findViewById(R.id.vOnHandQtyContainer);

        // Caps the selector's fraction digits at the account's quantity decimals, so typed
        // quantities match the formatting used elsewhere in the dialog.
        quantitySelector.setMaximumFractionDigits(quantityDecimals);
        // Quantity changes and cost edits both recompute the total, so the total line follows
        // whichever input changed last.
        quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double oldValue, double newValue) {
                updateTotalCost();
            }
        });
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

        // The listeners are added first, so the cost text that bindItem sets also runs
        // updateTotalCost and fills in the total line.
        bindItem(stockItem);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(StringResources.com_obtevia_xilnex_module_stocktake_editor_quantityEditor));
        builder.setView(v);
        // Not cancellable, so outside taps and back presses do not close it; only the buttons, or
        // the serial-item shortcut in bindItem, do.
        builder.setCancelable(false);
        // The positive button gets a null handler here and a real one in onShow; a handler set
        // through the builder would dismiss the dialog even when validation fails.
        builder.setPositiveButton(StringResources.general_apply, null);
        builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onQuantityCancelled();
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (quantitySelector.getCurrentValue() < 0) {
                            //no negative value allowed
                            DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_stocktake_editor_zeroQty_msg), true, getString(StringResources.general_dismiss), null).show();
                            return;
                        } else if (maxQuantity > 0 && quantitySelector.getCurrentValue() > maxQuantity) {
                            DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_item_qtyExceedLimit, NumberFormatter.format(maxQuantity, quantityDecimals)), true, getString(StringResources.general_dismiss), null).show();
                            return;
                        }

                        if (listener != null) {
                            // The cost stays null when the field is empty or holds no number, so
                            // the listener gets null rather than 0. For example, "abc" gives null
                            // and "2.5" gives 2.5.
                            Double customCost = null;
                            if (costInput.getText() != null && !TextUtils.isEmpty(costInput.getText())) {
                                try {
                                    customCost = Double.parseDouble(costInput.getText().toString());
                                } catch (NumberFormatException nfe) {

                                }
                            }
                            // The confirmed item is a new WeightedItemDetails built from stockItem
                            // and the selector's current value.
                            WeightedItemDetails item = new WeightedItemDetails(stockItem, stockItem, quantitySelector.getCurrentValue());
                            listener.onQuantityConfirmed(item, isRealTime, customCost);
                        }
                        // Reached only after validation passes, so Apply closes the dialog even
                        // when no listener is set.
                        dismiss();
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Total is quantity times the typed cost; e.g. 3 × 2.50 shows 7.50 at two price decimals.
     * Empty or unparsable input counts as 0.
     */
    private void updateTotalCost() {
        double customCost = 0;
        if (!TextUtils.isEmpty(costInput.getText())) {
            try {
                customCost = Double.parseDouble(costInput.getText().toString());
            } catch (NumberFormatException nfe) {
                customCost = 0;
            }
        }
        double totalCost = quantitySelector.getCurrentValue() * customCost;
        totalCostView.setText(getString(StringResources.com_obtevia_xilnex_module_stocktake_editor_totalCost, NumberFormatter.format(totalCost, priceDecimals)));
    }

    /**
     * Fills the views from three lookups for the current outlet: the stock level from
     * pricingRepository, the item details from itemRepository, and the outlet price and cost from
     * stockLevelRepository. Permission flags then decide which rows are shown.
     */
    private void bindItem(WeightedItemDetails item) {
        ItemSummary stockLevel = null;
        // POSTPACK items take their stock level through the package found by the item id. If no
        // package matches, stockLevel stays null and the on-hand row is hidden.
        if (item.getItemType() == StockType.POSTPACK) {
            PackageItemStore repository = new PackageItemStore(settings);
            PackageItem pack = repository.findByPackageId(item.getItemId());
            if (pack != null) {
                stockLevel = pricingRepository.findByItemAndOutlet(pack.getPackageId(), settings.getContact().getId(), false, true);
            }
            // The package store is opened for this lookup only and closed right away, unlike the
            // three repositories shared across the dialog.
            repository.close();
        } else {
            stockLevel = pricingRepository.findByItemAndOutlet(item.getItemId(), settings.getContact().getId(), false, true);
        }
        // details is dereferenced below for the fallback price, the unit text and the cost, so the
        // item must exist in the item repository.
        ProductPrice details = itemRepository.findById(item.getItemId());
        LocationPrice levelPriceInfo = stockLevelRepository.findByItemAndOutlet(item.getItemId(), settings.getContact().getId());
        itemNameView.setText(item.getFullName());
        itemCodeView.setText(item.getShortName());
        alternateLookupView.setText(item.getNote());
        // The outlet-level price takes precedence over the item default. For example, an outlet
        // price of 4.5 with a default of 5 shows 4.50 at two price decimals.
        double price = levelPriceInfo != null ? levelPriceInfo.getDefaultPriceValue() : details.getDefaultPrice();
        salesPriceView.setText(NumberFormatter.format(price, priceDecimals));

        uomView.setText(details.getComment());

        quantitySelector.setCurrentValue(item.getWeight());

        // The on-hand row needs a stock level and both view permissions; missing any of the three
        // hides the row.
        if (stockLevel != null && settings.hasAccess("AllowToViewQuantityInQuantityEditor") && settings.hasAccess("AllowToViewOnhandquantityInStocktake")) {
            onHandContainer.setVisibility(View.VISIBLE);
            outletQtyView.setText(NumberFormatter.format(stockLevel.getOnHandQuantity(), quantityDecimals));
        } else {
            onHandContainer.setVisibility(View.GONE);
        }
        // With AllowCostView, the cost field is prefilled from the outlet's custom cost, or from
        // the item's when no outlet entry exists, and the sales price row is shown.
        if (settings.hasAccess("AllowCostView")) {
            costContainer.setVisibility(View.VISIBLE);
            salesPriceContainer.setVisibility(View.VISIBLE);
            double customCost = 0;
            if (levelPriceInfo != null) {
                customCost = levelPriceInfo.getCustomCostValue();
            } else {
                customCost = details.getCustomCost();
            }
            costInput.setText(NumberFormatter.format(customCost, priceDecimals));
        } else {
            costContainer.setVisibility(View.GONE);
            salesPriceContainer.setVisibility(View.GONE);
        }
        costContainer.setVisibility(View.GONE);
        // Serial items keep the quantity they came with because the selector is disabled. Without
        // AllowCostView the item is confirmed at once with the item-level custom cost and the
        // dialog is dismissed.
        if (StockType.SERIAL == item.getItemType()) {
            quantitySelector.setEnabled(false);
            if (!settings.hasAccess("AllowCostView")) {
                listener.onQuantityConfirmed(item, isRealTime, details.getCustomCost());
                dismiss();
            }
        }
    }

    /**
     * Receives the dialog's outcome: the confirmed item with the real-time flag and a typed cost,
     * which may be null, or a cancel from the Cancel button.
     */
    public interface QuantityEditorListener {
        void onQuantityConfirmed(WeightedItemDetails item, boolean isRealTime, Double customCost);

        void onQuantityCancelled();
    }
}
