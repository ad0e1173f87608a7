/*
 * Shows one item in a non-cancelable dialog and returns the quantity the user picks, plus a cost,
 * to the host activity. The item travels as Gson JSON in the arguments: newInstance writes it and
 * onCreate reads it back. onAttach opens three repositories for the current account, and onDetach
 * closes them. onCreateDialog reads the decimal settings, calls bindItem to fill price, cost, unit
 * and outlet stock, then wires the Apply button in onShow so a bad quantity keeps the dialog open.
 * Results reach the host only if the host implements QuantityEditorListener.
 */
package app.transfer.itemcheck.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.design.widget.QuantitySelectorView;

import app.common.DialogHelper2;
import app.core.util.NumberFormatter;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.validation.DecimalInputFilter;
import com.google.gson.Gson;

/**
 * Dialog that edits the quantity of an item.
 */
public class QuantityEditorDialogFragment extends DialogFragment {

    /**
     * Notifies the host of the editor's result
     */
    public interface QuantityEditorListener {

        /**
         * Called when a valid quantity was entered by the user
         *
         * @param qty quantity entered by the user
         */
        void onQuantityEntered(WeightedItemDetails item, double qty, Double cost);

        /**
         * Called when user clicks on the cancel button
         */
        void onCancelled();
    }

    // Key for the JSON item argument
    private static final String ARG_ITEM_IO = "arg.im.io";

    private TextView itemNameText;
    private TextView itemCodeText;
    private TextView alternateLookupText;
    private TextView salesPriceText;
    private TextView outletQtyText;
    private TextView errorText;
    private TextInputEditText costInput;
    private QuantityEditorListener listener;
    private QuantitySelectorView quantitySelector;
    private WeightedItemDetails item;

    private TextView uomText;
    private Account session;
    private ItemDao itemRepository;
    private StockRepository priceLookup;
    private LocationPriceDao itemPriceRepository;

    private int priceDecimals;
    private int quantityDecimals;

    /**
     * Fills the views from the item and the repositories. An outlet-specific LocationPrice, when
     * found, overrides both the default price and the custom cost. Without a ProductPrice, the
     * price, cost and unit views keep their layout contents. The outlet quantity is only set when
     * an account and a stock summary are both found; otherwise the method returns early and leaves
     * it unset.
     */
    private void bindItem(WeightedItemDetails item) {
        // Bind UI
        itemNameText.setText(item.getFullName());
        itemCodeText.setText(item.getShortName());
        alternateLookupText.setText(item.getNote());
        quantitySelector.setCurrentValue(item.getWeight());

        ProductPrice price = this.itemRepository.findById(item.getItemId());
        // The current contact's id is passed as the outlet id for the per-outlet price lookup.
        LocationPrice catalogPriceByOutlet = this.itemPriceRepository.findByItemAndOutlet(item.getItemId(), this.session.getContact().getId());
        if (price != null) {
            double priceValue = price.getDefaultPrice();
            if (catalogPriceByOutlet != null) {
                priceValue = catalogPriceByOutlet.getDefaultPriceValue();
            }
            this.salesPriceText.setText(String.format("RM %s", NumberFormatter.format(priceValue, priceDecimals)));

            double defCost = price.getCustomCost();
            if (catalogPriceByOutlet != null) {
                defCost = catalogPriceByOutlet.getCustomCostValue();
            }
            this.costInput.setText(String.format("%s", NumberFormatter.format(defCost, priceDecimals)));
            this.uomText.setText(price.getComment());
        }

        // The stock lookup uses the account fetched again at this point, not the field set in
        // onAttach.
        Account session = SessionManager.getInstance().getCurrentAccount();
        if (session == null) {
            return;
        }
        ItemSummary inv = priceLookup.findByItemAndOutlet(item.getItemId(), session.getContact().getId(), false, true);
        if (inv == null) {
            return;
        }
        this.outletQtyText.setText(String.format("%s", NumberFormatter.format(inv.getGrossQuantity(), quantityDecimals)));
    }

    /**
     * The item is stored as JSON rather than kept as a field, so it can be rebuilt from the
     * arguments when the fragment is recreated.
     */
    public static QuantityEditorDialogFragment newInstance(WeightedItemDetails item) {

        final QuantityEditorDialogFragment editor = new QuantityEditorDialogFragment();

        final Bundle args = new Bundle();
        // Add argument
        args.putString(ARG_ITEM_IO, new Gson().toJson(item));

        editor.setArguments(args);

        return editor;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, Apply only dismisses the dialog and Cancel
        // only closes it.
        if (context instanceof QuantityEditorListener) {
            this.listener = (QuantityEditorListener) context;
        }
        // The repositories are bound to the account current at attach time and must be closed in
        // onDetach.
        this.session = SessionManager.getInstance().getCurrentAccount();
        this.itemRepository = new ItemDao(this.session);
        this.priceLookup = new StockRepository(this.session);
        this.itemPriceRepository = new LocationPriceDao(this.session);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            String itemJson = this.getArguments().getString(ARG_ITEM_IO);
            Gson converter = new Gson();
            this.item = converter.fromJson(itemJson, WeightedItemDetails.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
        this.itemRepository.close();
        this.priceLookup.close();
        this.itemPriceRepository.close();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View dialogView = this.getActivity().getLayoutInflater().inflate(
                R.layout.com_obtevia_xilnex_module_transferitemcheck_dialog_transfer_item_check_quantity_editor, null);

        itemCodeText = (TextView)dialogView.findViewById(R.id.vItemCode);
        itemNameText = (TextView)dialogView.findViewById(R.id.vItemName);
        alternateLookupText = (TextView)dialogView.findViewById(R.id.vAlternateLookup);
        salesPriceText = (TextView)dialogView.findViewById(R.id.vSalesPrice);
        outletQtyText = (TextView)dialogView.findViewById(R.id.vCurrentOutletQty);
        uomText = (TextView)dialogView.findViewById(R.id.vUom);
        TextInputLayout costLayout = (TextInputLayout)dialogView.findViewById(R.id.vCostLayout);
        costInput = (TextInputEditText)dialogView.findViewById(R.id.vCost);
        dialogView.findViewById(R.id.vQtyView);
        quantitySelector = (QuantitySelectorView)dialogView.findViewById(R.id.vQty);
        this.errorText = (TextView) dialogView.findViewById(R.id.vErrorMsg);
        LinearLayout costContainer = (LinearLayout) dialogView.findViewById(R.id.vCostContainer);

        // Both precisions come from account custom fields and default to 0. They must be set
        // before the filter below and before bindItem, which formats values with them.
        this.quantityDecimals = this.session.getCustomFieldValue("receivingQuantityDecimalPoint", 0).intValue();
        this.priceDecimals = this.session.getCustomFieldValue("receivingPriceDecimalPoint", 0).intValue();

        // The cost input is limited to the same priceDecimals used to format the prefilled cost.
        costInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, priceDecimals)});

        // The cost row is hidden, but costInput is still prefilled by bindItem and parsed on
        // Apply, so the host receives the default cost.
        costContainer.setVisibility(View.GONE);
        quantitySelector.setMaximumFractionDigits(this.quantityDecimals);
        errorText.setVisibility(View.GONE);

        // Fill the fields from the item
        bindItem(item);

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                getActivity());
        dialogBuilder.setTitle(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_quantityEditor));
        dialogBuilder.setView(dialogView);
        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // taps are ignored and only the two buttons close the dialog.
        dialogBuilder.setCancelable(false);
        setCancelable(false);
        // A null listener is passed here because AlertDialog's own button handling would dismiss
        // on every click; the real handler is attached in onShow.
        dialogBuilder.setPositiveButton(StringResourceIds.general_apply, null);

        dialogBuilder
                .setNegativeButton(StringResourceIds.general_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.onCancelled();
                        }
                    }
                });

        final AlertDialog dialog = dialogBuilder.create();

        // getButton only returns the button once the dialog is shown, which is why the handler is
        // attached here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                // Own click handler so that the dialog stays open on an invalid quantity
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zero or a negative value shows the error and returns without dismissing,
                        // so the user can correct the quantity.
                        if (quantitySelector.getCurrentValue() <= 0) {
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText("Item cannot have 0 quantity or negative quantity.");
                            return;
                        } else {
                            errorText.setVisibility(View.GONE);
                            errorText.setText(null);
                        }

                        // The cost is only parsed when there is a listener. Empty or blank text
                        // gives null, and text such as "abc" throws, leaving cost null.
                        Double cost = null;
                        if (listener != null) {
                            try {
                                cost = costInput.getText() != null && !TextUtils.isEmpty(costInput.getText().toString().trim()) ? Double.parseDouble(costInput.getText().toString()) : null;
                            } catch (NumberFormatException ex) {
                                // An unparsable cost is passed on as null
                            }
                            listener.onQuantityEntered(item, quantitySelector.getCurrentValue(), cost);
                        }
                        // Dismisses after the listener has been notified, and also when there is
                        // no listener.
                        dismiss();
                    }
                });
            }
        });
        DialogHelper2.hideKeyboard(getActivity());

        return dialog;
    }
}
