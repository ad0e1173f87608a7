/*
 * Lets the user set the quantity and cost of one item and hands them to a QuantityEditorListener.
 * onAttach gets the account and three DAOs, onCreate restores the item from its JSON argument, and
 * onCreateDialog reads the precision settings, wires the quantity and cost inputs to a running
 * total, then calls bindItem, which loads prices and stock for the item at the account's contact.
 * Apply is checked in an OnShowListener so a zero quantity keeps the dialog open; cancel only
 * notifies the listener. onDetach closes the DAOs, so onCreateDialog and bindItem must run while
 * attached.
 */
package app.transfer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.validation.DecimalInputFilter;
import app.common.DialogHelper2;
import app.common.DialogHelper;
import app.core.util.NumberFormatter;
import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;

import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.design.widget.QuantitySelectorView;

public class QuantityEditorDialog extends DialogFragment {

    /**
     * onApply gets the edited item and cost; onCancelled is called from the cancel button.
     */
    public interface QuantityEditorListener {
        void onCancelled();
        void onApply(WeightedItemDetails item, Double price);
    }

    /**
     * Set by setListener or, when the host context implements the interface, by onAttach, which
     * replaces any earlier value; cleared in onDetach.
     */
    private QuantityEditorListener listener;

    private WeightedItemDetails item;
    private TextView itemCodeView;
    private TextView itemNameView;
    private TextView alternateLookupView;
    private TextView outletQtyView;
    private TextView salesPriceView;
    private TextView uomView;
    private LinearLayout costContainer;
    private TextInputEditText costInput;
    private TextView totalCostView;

    private QuantitySelectorView quantitySelector;

    private Account settings;
    private StockRepository stockRepository;
    private ItemDao itemRepository;
    private LocationPriceDao priceService;

    /**
     * Decimal digits for prices and quantities, read in onCreateDialog before bindItem formats
     * with them.
     */
    private int pricePrecision;
    private int quantityPrecision;

    public static QuantityEditorDialog newInstance(WeightedItemDetails item) {
        QuantityEditorDialog fragment = new QuantityEditorDialog();

        Bundle args = new Bundle();
        // The item is stored as JSON under this key and read back with the same key in onCreate.
        args.putString("ars.im.io", new Gson().toJson(item));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof QuantityEditorListener) {
            this.listener = (QuantityEditorListener) context;
        }

        // The DAOs opened here are closed in onDetach, so they belong to one attach cycle.
        this.settings = SessionManager.getInstance().getCurrentAccount();
        this.itemRepository = new ItemDao(settings);
        this.stockRepository = new StockRepository(settings);
        this.priceService = new LocationPriceDao(settings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.item = new Gson().fromJson(getArguments().getString("ars.im.io"), WeightedItemDetails.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.listener = null;
        this.itemRepository.close();
        this.stockRepository.close();
        this.priceService.close();
    }

    private void bindItem(WeightedItemDetails item) {

        // productPrice is used without a null check, so the item needs a product price row; the location
        // price overrides it when present.
        ProductPrice productPrice = this.itemRepository.findById(item.getItemId());
        // Stock and location price are looked up with the current account's contact id as the
        // outlet; either may be null.
        ItemSummary stock = this.stockRepository.findByItemAndOutlet(item.getItemId(), settings.getContact().getId(), false, true);
        LocationPrice locationPrice = priceService.findByItemAndOutlet(item.getItemId(), settings.getContact().getId());

        this.itemNameView.setText(item.getFullName());
        this.itemCodeView.setText(item.getShortName());
        this.alternateLookupView.setText(item.getNote());

        // Example: a location price of 12.5 wins over a product default of 10 and is shown with
        // pricePrecision digits; with no location price row, 10 is shown.
        double salesPrice = (locationPrice != null) ? locationPrice.getDefaultPriceValue() : productPrice.getDefaultPrice();
        this.salesPriceView.setText(NumberFormatter.format(salesPrice, pricePrecision));

        this.uomView.setText(productPrice.getComment());

        this.quantitySelector.setCurrentValue(item.getWeight());

        // With no stock row, outletQtyView is left unchanged.
        if (stock != null) {
            String qty = NumberFormatter.format(stock.getOnHandQuantity(), quantityPrecision);
            this.outletQtyView.setText(qty);
        }

        double defaultCost = (locationPrice != null) ? locationPrice.getCustomCostValue() : productPrice.getCustomCost();
        // The TextWatcher added in onCreateDialog is already attached, so this setText also runs
        // updateTotal and the total appears at once.
        this.costInput.setText(NumberFormatter.format(defaultCost, pricePrecision));

        // Serial items keep their quantity fixed. Without cost-view access, the dialog applies
        // straight away with the default cost above and closes, so the user never sees it.
        if (item.getItemType() == StockType.SERIAL) {
            quantitySelector.setEnabled(false);

            if (!settings.hasAccess("AllowCostView")) {
                // The listener is null-checked here, as at every other call site.
                if (listener != null) {
                    listener.onApply(item, defaultCost);
                }
                dismiss();
            }
        }
    }

    /**
     * A blank or unparsable cost counts as 0. Example: cost "2.5" and quantity 4 give 10.0,
     * formatted with pricePrecision digits into the total-cost string.
     */
    private void updateTotal() {
        Double cost = 0d;
        if (this.costInput.getText() != null && !TextUtils.isEmpty(this.costInput.getText().toString().trim())) {
            try {
                cost = Double.parseDouble(this.costInput.getText().toString());
            } catch (NumberFormatException ignored) {}
        }

        this.totalCostView.setText(getString(StringResources.com_obtevia_xilnex_module_transfer_editor_totalCost, NumberFormatter.format(cost * this.quantitySelector.getCurrentValue(), pricePrecision)));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_transfer_dialog_quantity_editor, null);

        this.itemCodeView = view.findViewById(R.id.vItemCode);
        this.itemNameView = view.findViewById(R.id.vItemName);
        this.alternateLookupView = view.findViewById(R.id.vAlternateLookup);
        this.outletQtyView = view.findViewById(R.id.vCurrentOutletQty);
        LinearLayout salesPriceContainer = view.findViewById(R.id.vSalesPriceContainer);
        this.salesPriceView = view.findViewById(R.id.vSalesPrice);
        this.uomView = view.findViewById(R.id.vUom);
        this.costContainer = view.findViewById(R.id.vCostContainer);
        this.costInput = view.findViewById(R.id.vCost);
        this.totalCostView = view.findViewById(R.id.vTotalCost);

        this.quantitySelector = view.findViewById(R.id.vQty);

        // Both default to 0 digits when the account lacks the custom field; settings must already
        // be set by onAttach.
        this.pricePrecision = settings.getCustomFieldValue("transferNotePriceDecimalPoint", 0);
        this.quantityPrecision = settings.getCustomFieldValue("transferNoteQuantityDecimalPoint", 0);
        this.quantitySelector.setMaximumFractionDigits(quantityPrecision);
        this.quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(QuantitySelectorView view, double value1, double value2) {
                updateTotal();
            }
        });

        // Only the cost row is hidden; costInput still holds the default cost that apply sends on.
        if (!settings.hasAccess("AllowCostView")) {
            this.costContainer.setVisibility(View.GONE);
        }

        this.costInput.setFilters(new InputFilter[] { new DecimalInputFilter(9, pricePrecision) });
        this.costInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateTotal();
            }
        });

        // Runs after both listeners and precisions are in place, since it formats with the
        // precisions and its setText calls trigger updateTotal.
        bindItem(item);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(StringResources.com_obtevia_xilnex_module_transfer_editor_quantityEditor));
        builder.setView(view);
        builder.setCancelable(false);
        // No handler here; the real one is attached in onShow so that pressing the button does not
        // dismiss the dialog by itself.
        builder.setPositiveButton(getString(StringResources.general_apply), null);
        builder.setNegativeButton(getString(StringResources.com_obtevia_xilnex_module_transfer_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });

        AlertDialog dialog = builder.create();
        // getButton only returns the button once the dialog exists and is shown, which is why the
        // click handler is attached here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A zero quantity shows a warning and returns, leaving the editor open.
                        if (quantitySelector.getCurrentValue() == 0) {
                            DialogHelper.createDialog(requireContext(),
                                    null,
                                    getString(StringResources.com_obtevia_xilnex_module_transfer_editor_warning_zeroQty_msg),
                                    true,
                                    getString(StringResources.general_dismiss),
                                    null).show();
                            return;
                        }

                        if (listener != null) {
                            // Unlike updateTotal, a blank or unparsable cost is sent as null
                            // rather than 0.
                            Double cost = null;
                            if (costInput.getText() != null && !TextUtils.isEmpty(costInput.getText().toString().trim())) {
                                try {
                                    cost = Double.parseDouble(costInput.getText().toString());
                                } catch (NumberFormatException ignored) {}
                            }

                            // The listener receives a new WeightedItemDetails built from item,
                            // null and the selected quantity, not the item field itself.
                            listener.onApply(new WeightedItemDetails(item, null, quantitySelector.getCurrentValue()), cost);
                        }
                        // Dismisses after apply even when no listener is set.
                        dismiss();
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Takes effect until onAttach replaces it with an implementing host context or onDetach clears
     * it.
     */
    public void setListener(QuantityEditorListener listener) {
        this.listener = listener;
    }

}
