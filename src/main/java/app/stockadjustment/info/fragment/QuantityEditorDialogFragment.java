/*
 * A non-cancelable dialog for editing one item's stock quantities and cost, returning the values
 * to the hosting activity. The item travels as a Gson JSON string in the arguments and is read
 * back before the dialog is built. onAttach opens an item DAO and a stock repository with the
 * current account, and onDestroy closes them. populateItemDetails fills the read-only price, unit
 * and outlet-quantity labels. The Apply click handler collects the selector and cost values into
 * QuantityEditListener.onQuantityConfirmed; Cancel calls onCancelled.
 */
package app.stockadjustment.info.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.item.WeightedItemDetails;
import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;
import app.validation.DecimalInputFilter;
import app.common.DialogHelper2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obtevia.design.widget.QuantitySelectorView;

public class QuantityEditorDialogFragment extends DialogFragment {

    /**
     * Both repositories are created in onAttach with the session account and closed in onDestroy.
     */
    private ItemDao itemRepo;
    private StockRepository stockBalanceLoader;
    /**
     * When true, the available and restricted selectors are hidden and on-hand is reported as the
     * available quantity.
     */
    private boolean isWeMode = false;
    /**
     * Captured in onAttach; onCreateDialog reads the quantity decimal setting from it.
     */
    private Account session;

    private TextView itemCodeView;
    private TextView itemNameView;
    private TextView currentOutletQtyView;
    private TextView salesPriceView;
    private TextView uomView;
    private TextInputEditText costInput;
    private QuantitySelectorView onHandQtySelector;
    private QuantitySelectorView availableQtySelector;
    private QuantitySelectorView restrictedQtySelector;
    private View availableQtyContainer;
    private View restrictedQtyContainer;

    /**
     * Rebuilt from the JSON argument, then handed back unchanged to the listener on Apply.
     */
    private WeightedItemDetails selectedItem;

    /**
     * Set only when the host context implements QuantityEditListener; while null, Apply just
     * dismisses and Cancel does nothing extra.
     */
    private QuantityEditListener listener;

    /**
     * Fills the labels from the price record found by item id and from the stock summary for the
     * current account's contact. With no current account nothing is filled; with no summary, every
     * label except the outlet quantity is filled.
     */
    private void populateItemDetails(WeightedItemDetails itemDetails) {
        Account currentAccount = SessionManager.getInstance().getCurrentAccount();
        if (currentAccount == null) {
            return;
        }

        ProductPrice item = itemRepo.findById(itemDetails.getItemId());
        itemNameView.setText(itemDetails.getFullName());
        itemCodeView.setText(itemDetails.getShortName());
        salesPriceView.setText(String.format("RM %s", item.getDefaultPrice()));
        costInput.setText(String.format("%s", item.getCustomCost()));
        uomView.setText(item.getComment());

        // The outlet is the current account's contact id.
        ItemSummary itemSummary = stockBalanceLoader.findByItemAndOutlet(itemDetails.getItemId(), currentAccount.getContact().getId(), false, true);
        if (itemSummary == null) {
            return;
        }

        currentOutletQtyView.setText(String.format("%s", itemSummary.getGrossQuantity()));
    }

    public static QuantityEditorDialogFragment newInstance(WeightedItemDetails selectedItem, boolean isWeMode) {
        QuantityEditorDialogFragment fragment = new QuantityEditorDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg.is.we.me", isWeMode);
        // The item is stored as JSON because the Bundle keeps only a string here; both keys must
        // match those read in onCreate and onCreateDialog.
        args.putString("arg.im.io", new Gson().toJson(selectedItem));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is taken from the host context, so the dialog must be shown from an
        // activity implementing QuantityEditListener to get results.
        if (context instanceof QuantityEditListener) {
            listener = (QuantityEditListener) context;
        }

        session = SessionManager.getInstance().getCurrentAccount();
        itemRepo = new ItemDao(session);
        stockBalanceLoader = new StockRepository(session);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isWeMode = getArguments().getBoolean("arg.is.we.me", false);
            selectedItem = new Gson().fromJson(getArguments().getString("arg.im.io"), WeightedItemDetails.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps later button callbacks from reaching the host once the
        // fragment is destroyed.
        listener = null;
        itemRepo.close();
        stockBalanceLoader.close();
    }

    /**
     * Builds the view, fills it, and wires the buttons; the positive button gets its handler only
     * after the dialog is shown.
     */
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {

        //here we are instantiating out layout file
        View view = getActivity().getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_dialog_stock_adjustment_quantity_editor, null);

        itemCodeView = (TextView) view.findViewById(R.id.vItemCode);
        itemNameView = (TextView) view.findViewById(R.id.vItemName);
        salesPriceView = (TextView) view.findViewById(R.id.vSalesPrice);
        currentOutletQtyView = (TextView) view.findViewById(R.id.vCurrentOutletQty);
        uomView = (TextView) view.findViewById(R.id.vUom);

        TextInputLayout costLayout = (TextInputLayout) view.findViewById(R.id.vCostLayout);

        costInput = (TextInputEditText) view.findViewById(R.id.vCost);

        availableQtyContainer = view.findViewById(R.id.vAvailableQtyView);
        availableQtySelector = (QuantitySelectorView) view.findViewById(R.id.vAvailableQty);
        onHandQtySelector = (QuantitySelectorView) view.findViewById(R.id.vOnHandQty);
        restrictedQtyContainer = view.findViewById(R.id.vRestrictedQtyView);
        restrictedQtySelector = (QuantitySelectorView) view.findViewById(R.id.vRestrictedQty);

        if (getArguments() != null) {
            isWeMode = getArguments().getBoolean("arg.is.we.me", false);
            selectedItem = new Gson().fromJson(getArguments().getString("arg.im.io"), WeightedItemDetails.class);
        }

        // Cost text is restricted by a DecimalInputFilter with limits 9 and 2.
        costInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2)});

        // The number of fraction digits comes from the account's "globalQuantityDecimalPoint"
        // custom field, with 0 passed as the fallback, and is applied to all three selectors.
        int decimalPlaces = session.getCustomFieldValue("globalQuantityDecimalPoint", 0);
        onHandQtySelector.setMaximumFractionDigits(decimalPlaces);
        availableQtySelector.setMaximumFractionDigits(decimalPlaces);
        restrictedQtySelector.setMaximumFractionDigits(decimalPlaces);

        // All selectors start at zero, so a hidden selector reports 0.0 on Apply.
        onHandQtySelector.setCurrentValue(0.0);
        availableQtySelector.setCurrentValue(0.0);
        restrictedQtySelector.setCurrentValue(0.0);

        availableQtyContainer.setVisibility(View.VISIBLE);
        restrictedQtyContainer.setVisibility(View.VISIBLE);

        if (isWeMode) {
            availableQtyContainer.setVisibility(View.GONE);
            restrictedQtyContainer.setVisibility(View.GONE);
        }

        // Runs after the views are bound and the arguments are parsed, because it writes into
        // those views using selectedItem.
        populateItemDetails(selectedItem);


        //here we will create an alert dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(ResourceIds.com_obtevia_xilnex_module_stockadjustment_quantityEditor));
        builder.setView(view);
        // Both the builder and the fragment are made non-cancelable, so back presses and outside
        // taps do not close it; only Apply or Cancel does.
        builder.setCancelable(false);
        setCancelable(false);


        // A null handler here is replaced in onShow, so the click goes to the custom handler,
        // which calls dismiss itself.
        builder.setPositiveButton(ResourceIds.general_apply, null);

        builder.setNegativeButton(ResourceIds.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The positive button exists only once the dialog is shown, which is why it is
                // looked up inside the show listener.
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Double availableQty = availableQtySelector.getCurrentValue();
                            Double onHandQty = onHandQtySelector.getCurrentValue();
                            Double restrictedQty = restrictedQtySelector.getCurrentValue();
                            Double cost = null;

                            // A blank or whitespace-only cost is sent as null rather than parsed.
                            if (!TextUtils.isEmpty(costInput.getText().toString().trim())) {
                                cost = Double.parseDouble(costInput.getText().toString());
                            }

                            // For example, in WE mode with on-hand set to 5, the listener receives
                            // available 5, on-hand 5 and restricted 0.0 from the hidden selector.
                            Double availableQtyToReturn = isWeMode ? onHandQty : availableQty;

                            listener.onQuantityConfirmed(selectedItem, availableQtyToReturn, onHandQty, restrictedQty, cost);
                        }

                        // Dismisses whether or not a listener was registered.
                        dismiss();
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(getActivity());
        return dialog;
    }


    /**
     * Implemented by the host activity; cost is null when the field was left blank.
     */
    public interface QuantityEditListener {
        void onQuantityConfirmed(WeightedItemDetails selectedItem, Double availableQty, Double oh, Double restrictedQty, Double cost);

        void onCancelled();
    }
}
