/*
 * Lets the user set the counted quantity, and optionally a cost, for one stock take item in a
 * dialog that cannot be cancelled by back press or an outside tap. newInstance packs the item as
 * JSON, a flag and a quantity limit into the arguments, and onCreate unpacks them. onAttach
 * creates item, location price and stock lookups for the current account, and onCreateDialog
 * builds the views and fills them through bindItem. Apply validates the quantity and hands an item
 * carrying the chosen quantity, the flag and the parsed cost to a QuantityConfirmListener, while
 * Cancel reports onCancel. onDetach clears the listener and closes the lookups.
 */
package app.stocktake.fragment2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.LocationPrice;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.item.StockType;
import app.item.WeightedItemDetails;
import com.google.gson.Gson;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;

import com.google.android.material.textfield.TextInputEditText;
import com.obtevia.design.widget.QuantitySelectorView;

/**
 * Dialog for selecting quantity for stocktake
 */
public class QuantityEditorDialogFragment extends DialogFragment
{
    /**
     * Rebuilt in onCreate from the JSON stored in the arguments.
     */
    private WeightedItemDetails stockItem;
    /**
     * Read from the arguments and only ever passed back to the listener on confirm.
     */
    private boolean serialTracked = false;
    /**
     * Quantity decimal places from the account field "globalQuantityDecimalPoint", defaulting to
     * 0; it is read in onCreateDialog before bindItem uses it.
     */
    private int qtyDecimalPoint;
    /**
     * Zero or a negative value means no upper limit is checked on Apply.
     */
    private double maxQty;

    private ItemDao itemRepository;
    private LocationPriceDao stockLevelRepository;
    private StockRepository priceService;
    private Account settings;

    private TextView itemCodeView;
    private TextView itemNameView;
    private TextView alternateLookupView;
    private TextView onHandQtyView;
    private LinearLayout onHandQtyContainer;
    private LinearLayout salesPriceContainer;
    private TextView salesPriceView;
    private TextView uomView;

    private LinearLayout costContainer;
    private TextInputEditText costInput;
    private TextView totalCostView;

    private QuantitySelectorView quantitySelector;
    /**
     * Can be null, so both buttons check it before calling it.
     */
    private QuantityConfirmListener confirmListener;

    /**
     * Create new instance of this dialog and initialize necessary arguments
     *
     * @param itemDetails item to edit
     * @param serialTrack flag handed back to the listener on confirm
     * @param maxQty      upper limit of the quantity, no limit when not positive
     * @return new instance of dialog
     */
    public static QuantityEditorDialogFragment newInstance(WeightedItemDetails itemDetails, boolean serialTrack, double maxQty)
    {
        QuantityEditorDialogFragment dialogFragment = new QuantityEditorDialogFragment();
        Bundle args = new Bundle();
        // The item travels as JSON in the arguments, so the dialog can rebuild it after being
        // recreated; onCreate reads it back with the same keys.
        args.putString("ars.im.io", new Gson().toJson(itemDetails));
        // These keys must match the ones onCreate reads.
        args.putBoolean("ars.is.rt.sk", serialTrack);
        args.putDouble("ars.qty.mx.ve", maxQty);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Updating cost text view with qty*cost and formatting them
     */
    private void updateTotalCost()
    {
        // A cost of "2.5" with quantity 4 shows a total of 10; an empty or unparsable cost counts
        // as 0, so the total shows 0.
        double cost;
        try
        {
            cost = !TextUtils.isEmpty(costInput.getText()) ? Double.parseDouble(costInput.getText().toString()) : 0;
        } catch (NumberFormatException ex)
        {
            cost = 0;
        }
        // The value shown is cost times the current quantity.
        double margin = cost * quantitySelector.getCurrentValue();
        totalCostView.setText(getString(StringResources.com_obtevia_xilnex_module_stocktake_editor_totalCost, NumberFormatter.format(margin)));
    }

    /**
     * Binding UI views with item details and outlet data
     *
     * @param itemDetails item to show
     */
    private void bindItem(WeightedItemDetails itemDetails)
    {
        // All three lookups use the item id, and two of them also use the account contact id as
        // the outlet.
        ItemSummary outletStock = priceService.findByItemAndOutlet(itemDetails.getItemId(),
                settings.getContact().getId(), false, true);
        LocationPrice locationPrice = stockLevelRepository.findByItemAndOutlet(
                itemDetails.getItemId(), settings.getContact().getId());
        ProductPrice itemDetail = itemRepository.findById(itemDetails.getItemId());
        // Price decimal places from the account field "priceDecimalPoint", defaulting to 0.
        int priceDecimalPoint = settings.getCustomFieldValue("priceDecimalPoint", 0);

        itemNameView.setText(itemDetails.getFullName());
        itemCodeView.setText(itemDetails.getShortName());
        alternateLookupView.setText(itemDetails.getNote());
        // A location price record, when found, takes precedence over the item's default price.
        double selectedSalesPrice = locationPrice != null
                ? locationPrice.getDefaultPriceValue() : itemDetail.getDefaultPrice();
        salesPriceView.setText(NumberFormatter.format(selectedSalesPrice, priceDecimalPoint));
        uomView.setText(itemDetail.getComment());
        // The quantity starts from the item's existing weight value.
        quantitySelector.setCurrentValue(itemDetails.getWeight());
        quantitySelector.setMaximumFractionDigits(qtyDecimalPoint);

        // On-hand stock is shown only when a stock record exists and the account has that access.
        if (outletStock != null && settings.hasAccess("AllowToViewQuantityInQuantityEditor"))
        {
            onHandQtyContainer.setVisibility(View.VISIBLE);
            onHandQtyView.setText(NumberFormatter.format(outletStock.computeOnHandTotal(), qtyDecimalPoint));
        } else onHandQtyContainer.setVisibility(View.GONE);

        // Cost access controls the visibility of the cost and sales price rows and prefills the
        // cost from the location record or the item.
        if (settings.hasAccess("AllowCostView"))
        {
            costContainer.setVisibility(View.VISIBLE);
            salesPriceContainer.setVisibility(View.VISIBLE);
            double customCost = locationPrice != null
                    ? locationPrice.getCustomCostValue() : itemDetail.getCustomCost();
            costInput.setText(NumberFormatter.format(customCost, priceDecimalPoint));
        } else
        {
            costContainer.setVisibility(View.GONE);
            salesPriceContainer.setVisibility(View.GONE);
        }
        costContainer.setVisibility(View.GONE);
        // Serial items get a locked quantity; without cost access there is nothing left to edit,
        // so the dialog confirms at once with the item's custom cost and dismisses itself.
        if (StockType.SERIAL == itemDetails.getItemType())
        {
            quantitySelector.setEnabled(false);
            if (!settings.hasAccess("AllowCostView"))
            {
                confirmListener.onConfirm(itemDetails, serialTracked, itemDetail.getCustomCost());
                dismiss(); // close dialog
            }
        }
    }

    /**
     * Supplies a listener from outside the host context; onAttach replaces it only when the
     * context implements QuantityConfirmListener.
     */
    public void setConfirmListener(QuantityConfirmListener confirmListener)
    {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof QuantityConfirmListener)
        {
            confirmListener = (QuantityConfirmListener) context;
        }
        // The repositories created here are closed again in onDetach.
        settings = SessionManager.getInstance().getCurrentAccount();
        // All three lookups are created for the same current account.
        itemRepository = new ItemDao(settings);
        stockLevelRepository = new LocationPriceDao(settings);
        priceService = new StockRepository(settings);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so stockItem stays null and maxQty
        // stays 0.
        if (getArguments() != null)
        {
            this.serialTracked = getArguments().getBoolean("ars.is.rt.sk");
            this.stockItem = new Gson().fromJson(getArguments().getString("ars.im.io"), WeightedItemDetails.class);
            maxQty = getArguments().getDouble("ars.qty.mx.ve");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clearing the listener stops any callback after detach.
        confirmListener = null;
        itemRepository.close();
        stockLevelRepository.close();
        priceService.close();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with no parent because the view becomes the AlertDialog's content.
        final View view = inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_quantity_editor, null);

        itemCodeView = view.findViewById(R.id.vItemCode);
        itemNameView = view.findViewById(R.id.vItemName);
        alternateLookupView = view.findViewById(R.id.vAlternateLookup);
        onHandQtyView = view.findViewById(R.id.vCurrentOutletQty);
        salesPriceContainer = view.findViewById(R.id.vSalesPriceContainer);
        salesPriceView = view.findViewById(R.id.vSalesPrice);
        uomView = view.findViewById(R.id.vUom);

        costContainer = view.findViewById(R.id.vCostContainer);
        costInput = view.findViewById(R.id.vCost);
        totalCostView = view.findViewById(R.id.vTotalCost);

        quantitySelector = view.findViewById(R.id.vQty);
        onHandQtyContainer = view.findViewById(R.id.vOnHandQtyContainer);
        // Must be set before bindItem, which uses it for the selector and the on-hand quantity.
        qtyDecimalPoint = settings.getCustomFieldValue("globalQuantityDecimalPoint", 0);

        // Quantity changes and cost edits both recompute the total.
        quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener()
        {
            @Override
            public void onValueChanged(QuantitySelectorView view, double oldValue, double newValue)
            {
                updateTotalCost();
            }
        });

        costInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                updateTotalCost();
            }
        });

        // Runs after the listeners are attached, so prefilling the cost fires the watcher and
        // shows a starting total.
        bindItem(stockItem);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(StringResources.com_obtevia_xilnex_module_stocktake_editor_quantityEditor));
        builder.setView(view);
        builder.setCancelable(false);
        // The builder and the DialogFragment are both made non-cancelable, so only the buttons
        // close the dialog.
        setCancelable(false);
        // the apply button gets its own listener once shown, so the dialog stays open on invalid input
        builder.setPositiveButton(StringResources.general_apply, null);
        // The negative button closes the dialog on its own and only notifies the listener.
        builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                if (confirmListener != null)
                {
                    confirmListener.onCancel();
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                // The positive button exists only once the dialog is shown, which is why its
                // listener is set here.
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Negative quantities are rejected and the dialog stays open; zero passes.
                        if (quantitySelector.getCurrentValue() < 0)
                        {
                            DialogHelper.createDialog(requireContext(), null,
                                    getString(StringResources.com_obtevia_xilnex_module_stocktake_editor_zeroQty_msg), true,
                                    getString(StringResources.general_dismiss), null)
                                    .show();
                            return;
                        }
                        // With maxQty 10, a quantity of 12 is rejected; with maxQty 0 this check
                        // is skipped.
                        if (maxQty > 0 && quantitySelector.getCurrentValue() > maxQty)
                        {
                            DialogHelper.createDialog(requireContext(), null,
                                    getString(StringResources.com_obtevia_xilnex_module_stockTake_qtyExceedLimit, NumberFormatter.format(maxQty, qtyDecimalPoint)), true,
                                    getString(StringResources.general_dismiss), null)
                                    .show();
                            return;
                        }

                        if (confirmListener != null)
                        {
                            // Blank or unparsable cost stays null, so the listener can tell "no
                            // cost" apart from a cost of 0.
                            Double customCost = null;
                            if (costInput.getText() != null && !TextUtils.isEmpty(costInput.getText().toString().trim()))
                            {
                                try
                                {
                                    customCost = Double.parseDouble(costInput.getText().toString());
                                } catch (NumberFormatException ex)
                                {
                                    // an unparsable cost leaves the custom cost unset
                                }

                            }
                            // Passes a new WeightedItemDetails built from stockItem and the
                            // selected quantity.
                            confirmListener.onConfirm(new WeightedItemDetails(stockItem, stockItem, quantitySelector.getCurrentValue()), serialTracked, customCost);
                        }

                        // The dialog closes after a valid Apply even when no listener is set.
                        dismiss(); // close dialog
                    }
                });
            }
        });
        // Hides the soft keyboard through DialogHelper2 before the dialog is returned.
        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    /**
     * Interface for returning selected item details outside of dialog
     */
    public interface QuantityConfirmListener
    {
        /**
         * customCost is null when no usable cost was entered.
         */
        void onConfirm(WeightedItemDetails itemDetails, boolean serializeTrack, Double customCost);

        void onCancel();
    }
}
