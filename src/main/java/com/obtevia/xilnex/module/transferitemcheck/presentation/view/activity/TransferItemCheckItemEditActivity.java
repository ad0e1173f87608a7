/*
 * Shows one transfer item check item, looked up by uid through TransferItemCheckDao, and lets the
 * user change its quantity and cost. Quantity changes and cost text changes both feed
 * updateTotalCost(), which keeps the "(Total Cost RM ...)" label in step. The cost is edited only
 * through a dialog that writes back into the cost view. Apply and Delete in the options menu call
 * saveItem(), which copies quantity and cost onto the item inside a Realm transaction, then return
 * the item uid with RESULT_OK or RESULT_FIRST_USER. When the passed status is CONFIRMED,
 * CANCELLED, COMPLETED or POSTED, the screen opens read-only and without the menu.
 */
package com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.item.StockType;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckItem;
import app.validation.DecimalInputFilter;
import app.common.DialogHelper;
import app.common.LogTags;
import app.core.util.NumberFormatter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.design.widget.QuantitySelectorView;

/**
 * Allow editing details related to the specified single item.
 *
 * @see TransferItemCheckActivity
 */
public class TransferItemCheckItemEditActivity
        extends TransferItemCheckFragmentActivity
        implements View.OnClickListener {

    /**
     * Extra carrying the message passed back to the caller when the item is removed.
     */
    public static final String EXTRA_RESULT_MESSAGE = LogTags.decode("rn.mg.wn.de.im");

    /**
     * A static invocation-shortcut.
     *
     * @param activity
     *         The originating context
     * @param requestCode
     *         The request code for the result
     * @param status
     *         The status of the session
     */
    public static void start(final Activity activity, final long sessionId, final int requestCode, final String status,
            final String itemUid) {
        // The extras carry the session id, its status and the item uid; onCreate reads only the
        // status and the uid. Starting for a result is what lets the Apply and Delete actions
        // appear.
        final Intent intent = new Intent(activity, TransferItemCheckItemEditActivity.class);
        intent.putExtra("transferItemCheckSession.extra.id", sessionId);
        intent.putExtra("transferItemCheckSession.extra.status", status);
        intent.putExtra("transferItemCheckItem.extra.uid", itemUid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Elapsed-realtime time of the last accepted click, used to drop clicks that arrive within one
     * second of it.
     */
    private long lastClickTime = 0;
    /**
     * Stays null if the intent lacks an item uid; onDestroy checks for that before closing it.
     */
    private TransferItemCheckDao repository = null;
    /**
     * Holds the session status passed in the intent, not the item's own state; it decides whether
     * editing and the menu are allowed.
     */
    private String itemStatus;
    private String itemUid;
    private TransferItemCheckItem item;
    private TextView itemNameView;
    private TextView itemCodeView;
    private TextView alternateLookupView;
    private QuantitySelectorView quantitySelector;
    private TextView costView;
    private TextView totalCostView;
    private MaterialButton editCostButton;
    private TextView returnableView;
    private View customTxtContainer;
    private TextView customTxtLabelView;
    private TextView customTxtView;
    /**
     * Number of digits after the decimal point for costs, read from the account's custom field in
     * onCreate with a default of 0. Every cost and total format uses it, and it also builds the
     * cost dialog's input filter.
     */
    private int priceDecimalPoint;

    /**
     * Recomputes the total label from the selector's quantity and the cost view's text. A blank
     * cost counts as 0, and a zero quantity or zero cost shows a zero total. Otherwise quantity 3
     * and cost "2.50" give 7.5, formatted to priceDecimalPoint digits.
     */
    private void updateTotalCost() {
        double currentQty = quantitySelector.getCurrentValue();
        double currentCost = 0.00;
        if (costView.getText() == null || TextUtils.isEmpty(costView.getText().toString().trim())) {
            // Ignore empty values
        } else {
            currentCost = Double.parseDouble(costView.getText().toString().trim());
        }

        if (currentQty == 0 || currentCost == 0.00) {
            String totalCost = "(Total Cost RM " + NumberFormatter.format(0.00, priceDecimalPoint) + ")";
            totalCostView.setText(totalCost);
        } else {
            double outstandingPayment = currentQty * currentCost;
            String totalCost = "(Total Cost RM " + NumberFormatter.format(outstandingPayment, priceDecimalPoint) + ")";
            totalCostView.setText(totalCost);
        }

    }

    /**
     * Writes the on-screen quantity onto the item, and the cost as well when the cost view is not
     * empty; an empty cost leaves the stored cost unchanged. Returns the same item instance it
     * modified.
     */
    private TransferItemCheckItem saveItem() {

        double quantityText = quantitySelector.getCurrentValue();

        Double costText = null;
        if (!TextUtils.isEmpty(costView.getText().toString())) {
            costText = Double.parseDouble(costView.getText().toString());
        }

        // Realm only accepts changes to managed objects between beginTransaction and
        // commitTransaction, so both setters sit inside this pair.
        repository.getRealm()
                .beginTransaction();

        item.setQuantity(quantityText);
        if (costText != null) {
            item.setCost(costText);
        }
        repository.getRealm()
                .commitTransaction();
        return item;
    }


    /**
     * Opens a dialog prefilled with the current cost, or blank when the cost is null, with a
     * DecimalInputFilter built from priceDecimalPoint on the input. On Apply, a non-blank entry is
     * parsed, reformatted into the cost view and the total recomputed. A blank entry or Cancel
     * changes nothing.
     */
    private void showCostDialog(Double costText) {
        final View dialogView = getLayoutInflater()
                .inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_dialog_transfer_item_check_item_edit, null);

        final TextInputLayout costLayout = dialogView.findViewById(R.id.vDialogCostLayout);
        final TextInputEditText costInput = dialogView.findViewById(R.id.vDialogCost);
        costInput.setFilters(new InputFilter[]{new DecimalInputFilter(9, priceDecimalPoint)});
        costInput.setText(costText == null ? null : NumberFormatter.format(costText, priceDecimalPoint));

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_editCost));
        builder.setView(dialogView);

        builder.setPositiveButton(StringResourceIds.general_apply, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (costInput.getText() == null || TextUtils.isEmpty(costInput.getText().toString().trim())) {
                    // Ignore empty values
                } else {
                    // Text that cannot be parsed falls back to 0, so the cost view then shows zero
                    // formatted to priceDecimalPoint digits.
                    double costText = 0;
                    try {
                        costText = Double.parseDouble(costInput.getText().toString().trim());
                    } catch (NumberFormatException ignored) {
                    }
                    // Setting the cost view also fires its TextWatcher, which recomputes the total
                    // as well.
                    costView.setText(NumberFormatter.format(costText, priceDecimalPoint));
                    updateTotalCost();
                }
            }
        });
        builder.setNegativeButton(StringResourceIds.general_cancel, null);
        builder.show();
    }

    @Override
    public void onClick(final View view) {
        // Clicks within 1000 ms of the last accepted click are ignored; for example, after an
        // accepted click at 5000 ms, a click at 5400 ms is dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnEditCost == view.getId()) {
            // The dialog starts from the number currently in the cost view, or null when the view
            // is empty.
            showCostDialog(TextUtils.isEmpty(costView.getText().toString()) ? null : Double.parseDouble(costView.getText()
                    .toString()));
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both a uid extra and an item found by it are required. If either is missing, item stays
        // null and the AssertionError below aborts creation.
        final Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("transferItemCheckItem.extra.uid") != null) {
            this.itemStatus = extras.getString("transferItemCheckSession.extra.status");
            this.itemUid = extras.getString("transferItemCheckItem.extra.uid");
            this.repository = new TransferItemCheckDao(getSession());
            this.item = this.repository.findItem(this.itemUid);
        }

        if (this.item == null) {
            throw new AssertionError("A valid (non-null) item object is required to be passed from the caller activity.");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The action bar title is the item's name, or the localized edit-item title when the
            // name is empty.
            String fallbackTitle = getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_activity_editItem_title);
            String itemName = TextUtils.isEmpty(this.item.getName()) ? fallbackTitle : this.item.getName();
            getSupportActionBar().setTitle(String.format("%s", itemName));
        }

        setContentView(R.layout.com_obtevia_xilnex_module_transferitemcheck_activity_transfer_item_check_item_edit);
        itemNameView = findViewById(R.id.vItemName);
        itemCodeView = findViewById(R.id.vItemCode);
        alternateLookupView = findViewById(R.id.vAlternateLookup);

        final View quantityInfoContainer = findViewById(R.id.vQtyInfoView);
        quantitySelector = findViewById(R.id.vQty);
        final TextInputLayout costLayout = findViewById(R.id.vCostLayout);
        costView = findViewById(R.id.vCost);
        totalCostView = findViewById(R.id.vTotalCost);
        editCostButton = findViewById(R.id.vBtnEditCost);
        returnableView = findViewById(R.id.vReturnable);
        customTxtContainer = findViewById(R.id.vCustomTxtView);
        customTxtLabelView = findViewById(R.id.vCustomTxtLabel);
        customTxtView = findViewById(R.id.vCustomTxt);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Asks for onCreateOptionsMenu to run again so the menu reflects the status read above.
        invalidateOptionsMenu();

        editCostButton.setOnClickListener(this);

        // Decimal places come from account custom fields and default to 0. Quantities use
        // quantityDecimalPoint through the selector, and costs use priceDecimalPoint.
        int quantityDecimalPoint = getSession().getCustomFieldValue("transferNoteQuantityDecimalPoint", 0);
        priceDecimalPoint = getSession().getCustomFieldValue("transferNotePriceDecimalPoint", 0);

        quantitySelector.setEnabled(true);
        quantitySelector.setMaximumFractionDigits(quantityDecimalPoint);
        editCostButton.setEnabled(true);

        // These four statuses, compared ignoring case, disable quantity and cost editing.
        // onCreateOptionsMenu checks the same set to leave out Apply and Delete.
        if ("CONFIRMED".equalsIgnoreCase(itemStatus) ||
                "CANCELLED".equalsIgnoreCase(itemStatus) ||
                "COMPLETED".equalsIgnoreCase(itemStatus) ||
                "POSTED".equalsIgnoreCase(itemStatus)) {
            quantitySelector.setEnabled(false);
            editCostButton.setEnabled(false);
        }

        String userName = getSession().getUsername();
        SharedPreferences preferences = getSession().getLegacyPreferences();
        // The preference key is the fixed prefix followed by the username, so each user keeps a
        // separate choice of which custom field to show.
        String customTxtPrefKey = "tr.im.ck.sd.dy.cm.fd" + userName;
        String customTxtField = preferences.getString(customTxtPrefKey, null);

        // The container is hidden by default and shown only when a field name is stored. A name
        // from "Custom Field 1" to "Custom Field 15", in any case, selects that item field and
        // sets the label. Any other non-empty name leaves the container visible with the default
        // label and no text set.
        customTxtContainer.setVisibility(View.GONE);
        customTxtLabelView.setText(getString(StringResourceIds.com_obtevia_xilnex_module_transferitemcheck_customText));
        if (!TextUtils.isEmpty(customTxtField)) {
            customTxtContainer.setVisibility(View.VISIBLE);
            if ("Custom Field 1".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField1());
                customTxtLabelView.setText("Custom Field 1");
            } else if ("Custom Field 2".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField2());
                customTxtLabelView.setText("Custom Field 2");
            } else if ("Custom Field 3".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField3());
                customTxtLabelView.setText("Custom Field 3");
            } else if ("Custom Field 4".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField4());
                customTxtLabelView.setText("Custom Field 4");
            } else if ("Custom Field 5".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField5());
                customTxtLabelView.setText("Custom Field 5");
            } else if ("Custom Field 6".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField6());
                customTxtLabelView.setText("Custom Field 6");
            } else if ("Custom Field 7".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField7());
                customTxtLabelView.setText("Custom Field 7");
            } else if ("Custom Field 8".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField8());
                customTxtLabelView.setText("Custom Field 8");
            } else if ("Custom Field 9".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField9());
                customTxtLabelView.setText("Custom Field 9");
            } else if ("Custom Field 10".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField10());
                customTxtLabelView.setText("Custom Field 10");
            } else if ("Custom Field 11".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField11());
                customTxtLabelView.setText("Custom Field 11");
            } else if ("Custom Field 12".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField12());
                customTxtLabelView.setText("Custom Field 12");
            } else if ("Custom Field 13".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField13());
                customTxtLabelView.setText("Custom Field 13");
            } else if ("Custom Field 14".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField14());
                customTxtLabelView.setText("Custom Field 14");
            } else if ("Custom Field 15".equalsIgnoreCase(customTxtField)) {
                customTxtView.setText(this.item.getCustomField15());
                customTxtLabelView.setText("Custom Field 15");
            }
        }

        // Initial values come from the stored item. A null cost leaves the cost view empty and
        // counts as 0 for the first total, so quantity 4 with no cost shows a zero total.
        this.quantitySelector.setCurrentValue(this.item.getQuantity());
        this.costView.setText(this.item.getCost() != null ? NumberFormatter.format(this.item.getCost(), priceDecimalPoint) : null);
        double currentCost = this.item.getCost() == null ? 0 : this.item.getCost();
        double currentQty = this.item.getQuantity();

        double outstandingPayment = currentCost * currentQty;
        String totalCost = "(Total Cost RM " + NumberFormatter.format(outstandingPayment, priceDecimalPoint) + ")";
        totalCostView.setText(totalCost);

        this.itemNameView.setText(this.item.getFullName());
        this.itemCodeView.setText(this.item.getShortName());
        this.alternateLookupView.setText(this.item.getAlternateLookup());
        this.returnableView.setText(this.item.isReturnable() ? "Returnable" : "Non Returnable");

        // The listeners are registered after the initial values are set, so filling the views
        // above does not fire updateTotalCost.
        quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(final QuantitySelectorView newVal, final double oldValue, final double newValue) {
                updateTotalCost();
            }
        });

        costView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (costView.getText() == null || TextUtils.isEmpty(costView.getText().toString().trim())) {
                    // Ignore empty values
                    return;
                }
                // A cost that starts with "." gets a leading zero, so ".5" becomes "0.5". That
                // setText re-enters this watcher, which then recomputes the total from the
                // corrected text.
                if (".".equalsIgnoreCase(costView.getText().toString().substring(0, 1))) {
                    String newText = "0" + costView.getText().toString();
                    costView.setText(newText);
                } else {
                    updateTotalCost();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Uses the same four locked statuses as onCreate, so a locked session never offers Apply
        // or Delete even when started for a result.
        if(getCallingActivity() != null && !"CANCELLED".equalsIgnoreCase(itemStatus) &&
                !"CONFIRMED".equalsIgnoreCase(itemStatus) &&
                !"COMPLETED".equalsIgnoreCase(itemStatus) &&
                !"POSTED".equalsIgnoreCase(itemStatus)) {
            // If this screen was invoked with a "Result Callback" (something to return to), then show the options to Apply or Delete.
            // Otherwise, there is nothing much to do except view and go back.
            getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_transferitemcheck_menu_activity_transfer_item_check_item_edit,
                    menu);
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // repository is null when onCreate stopped before creating it, so it is closed only if it
        // exists, and before the superclass teardown runs.
        if (this.repository != null) {
            this.repository.close();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up finishes without saving or setting a result, so the caller gets RESULT_CANCELED.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        } else if (R.id.vActionDelete == item.getItemId()) {
            // Ask for confirmation before removing the item.
            if (getCallingActivity() != null) {
                final String deletionMessage = "Delete item from item cart?";
                DialogHelper.createDialog(this, null, deletionMessage, true, getString(StringResourceIds.general_delete),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                // The removal message names the item by matrix code for MATRIX
                                // items, by serial number for SERIAL items and by short name
                                // otherwise, for example "Item 'Name (CODE)' removed". Each
                                // saveItem() call here writes the current quantity and cost before
                                // the value is read.
                                String deletionSuccessMessage = StockType.MATRIX == saveItem()
                                        .getItemType() ? "Item '" + saveItem().getFullName() + " (" + saveItem().getMatrixCode() + ")' removed"
                                        : StockType.SERIAL == saveItem()
                                                .getItemType() ? "Item '" + saveItem().getFullName() + " (" + saveItem().getSerialNumber() + ")' removed"
                                                : "Item '" + saveItem().getFullName() + " (" + saveItem().getShortName() + ")' removed";
                                Intent data = new Intent();
                                data.putExtra("transferItemCheckItem.extra.uid", itemUid);
                                data.putExtra(EXTRA_RESULT_MESSAGE, deletionSuccessMessage);
                                // RESULT_FIRST_USER, together with the uid and the message under
                                // EXTRA_RESULT_MESSAGE, marks this item as removed, distinct from
                                // the RESULT_OK returned on Apply.
                                setResult(Activity.RESULT_FIRST_USER, data);
                                finish();
                            }
                        }, getString(StringResourceIds.general_cancel), null).show();
            }
            return true;
        } else if (R.id.vActionApply == item.getItemId()) {
            // Save the changes and return them to the caller.
            if (getCallingActivity() != null) {
                // Zero or negative quantities are refused with a dismiss-only dialog and the
                // screen stays open. For example, quantity 0 stops here, while quantity 0.5 is
                // saved.
                if (quantitySelector.getCurrentValue() <= 0) {
                    final String deletionMessage = "Item cannot have 0 quantity or negative quantity.";
                    DialogHelper.createDialog(this, null, deletionMessage, true, getString(StringResourceIds.general_dismiss), null).show();
                } else {
                    saveItem();
                    Intent data = new Intent();
                    data.putExtra("transferItemCheckItem.extra.uid", itemUid);
                    // saveItem() has already persisted the changes, so the result carries only the
                    // item uid.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
