/*
 * Edits one received line of a receiving session in a modal dialog. The factory packs the line's
 * ids, quantities, PO tolerance and cost into fragment arguments. onCreate reads them back and
 * loads the session and the line, and onCreateDialog builds the view from that line and the
 * current account's permissions and custom fields. Quantity, cost and unit changes all feed
 * updateTotalCost and the unit info text through the shared fields selectedUom and priceDecimals.
 * Update runs batch and PO checks before passing the edited values to onSave, Remove and Cancel
 * call onRemove and onCancel, and onDestroy closes each repository opened in onCreate.
 */
package app.receiving.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.util.DateUtils;
import app.util.DateUtils.DateFormatter;
import app.common.DialogHelper2;
import app.core.util.NumberFormatter;
import app.inventory.model.ItemDao;
import app.inventory.model.PackageItem;
import app.inventory.model.PackageItemStore;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockBatch;
import app.inventory.model.StockBatchRepository;
import app.item.DatedEntry;
import app.item.SimpleDatedEntry;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.session.result.Result;
import app.validation.ReceiveValidator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.design.widget.QuantitySelectorView;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;

import io.realm.Realm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks on the expiry button and the unit field, and picks from the unit dropdown.
 */
public class ReceivingItemEditDialog extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Receives the dialog's outcome; a button press calls at most one of these methods, and an
     * Update that fails a check calls none.
     */
    public interface ReceivingEditListener {
        /**
         * Receives the edited line once every Update check passes. batch is null when the batch
         * number is empty or no expiry is set, uom is null when the chosen name matches no package
         * label, and unitCost is 0 when the cost field is empty or unparseable.
         */
        void onSave(@NonNull String receivingId, @NonNull String receivedItemId, @NonNull String uuid,
                    @NonNull String itemId, @NonNull String itemCode,
                    double qty, Double unitCost, boolean hasBatch, DatedEntry batch, String remark, PackageItem uom);
        /**
         * Called from the Remove button, with no confirmation step, before the dialog is
         * dismissed.
         */
        void onRemove(@NonNull String receivingId, @NonNull String receivedItemId, @NonNull String uuid);
        /**
         * Called from the Cancel button after the keyboard is hidden.
         */
        void onCancel();
    }

    // initial params
    @Nullable private String receivingId = null;
    @Nullable private String itemId = null;
    @Nullable private String uuid = null;
    /**
     * Filled in onCreate from the factory's originalQty argument. With originalQty and
     * originalReturnedQty it bounds the selector, e.g. 10 - 4 + 1 gives a maximum of 7.
     */
    @Nullable private double poQty = 0;
    /**
     * Read as a percentage added on top of originalQty when computing the maximum quantity; only
     * values above 0 take effect.
     */
    @Nullable private Double poPrice = null;
    /**
     * Chooses how the PO tolerance maximum is rounded: 1 rounds up to a whole number, 2 rounds
     * down, and any other value or null keeps the fraction.
     */
    @Nullable private Integer poRoundingMode = null;
    @Nullable private Double unitCost = null;
    /**
     * Filled in onCreate from the factory's qty argument. When above 0 it turns on the maximum
     * quantity and, for PO sessions, the receive-quantity check.
     */
    @Nullable private double originalQty = 0;
    @Nullable private double originalReturnedQty = 0;
    /**
     * Expiry of the batch, seeded from the line and replaced by the date picker; Update refuses a
     * batched line while this is null.
     */
    @Nullable private Date batchExpiry = null;
    @Nullable private boolean hasBatch = false;
    /**
     * Set from the factory argument. It only picks which ReceivingDao constructor is used; the
     * quantity limit uses the account's AllowToOverReceive access instead.
     */
    @Nullable private boolean overReceiveAllowed = false;
    /**
     * Package unit that scales the quantity in the info text and the total cost; null means a
     * factor of 1.
     */
    @Nullable private PackageItem selectedUom = null;
    // view
    @Nullable private View uomSelectionView;
    @Nullable private TextInputLayout uomSelectionLayout;
    @Nullable private AutoCompleteTextView uomSelection;
    @Nullable private TextView uomInfoText;
    @Nullable private TextView itemCodeText;
    @Nullable private TextView itemIdText;
    @Nullable private LinearLayout batchControlView;
    @Nullable private TextView batchNoText;
    @Nullable private TextView batchExpiryText;
    @Nullable private MaterialButton batchExpiryButton;
    @Nullable private EditText batchRemarkEdit;
    @Nullable private QuantitySelectorView quantitySelector;
    @Nullable private LinearLayout costContainer;
    @Nullable private TextView totalCostText;
    @Nullable private TextInputEditText costEdit;
    @Nullable private TextView warningText;
    /**
     * Package units for the item; while null, a click on the field or the end icon loads them.
     */
    @Nullable private List<PackageItem> uomList;
    // data
    @Nullable private ReceivingDao receivingSessionRepository;
    @Nullable private ItemDao itemRepository;
    @Nullable private StockBatchRepository batchRepository;
    @Nullable private PackageItemStore uomRepository;
    @Nullable private Account userSession;
    /**
     * Resolved in onCreate, which throws if it is missing, so later code uses it without null
     * checks.
     */
    @Nullable private ReceivingSession receivingSession;
    /**
     * The line being edited, found in the session by uuid in onCreate, which throws if it is
     * missing.
     */
    @Nullable private BasketItem receivingItem;
    /**
     * Item record whose comment text names the base unit shown first in the dropdown.
     */
    @Nullable private ProductPrice baseUom;

    /**
     * Applies the PO receive-quantity rule when Update is pressed.
     */
    private ReceiveValidator quantityValidator = new ReceiveValidator();
    /**
     * Decimal places for cost display, read from the account in onCreateDialog before any total is
     * shown.
     */
    private int priceDecimals;
    /**
     * Set only by newInstance2 and not stored in the arguments, so a fragment rebuilt by the
     * system has no listener and its callbacks are skipped; cleared in onDestroy.
     */
    private ReceivingEditListener listener;

    /**
     * Packs the arguments into a Bundle for onCreate. The nullable poPrice, poRoundingMode and
     * unitCost are stored only when non-null, so onCreate can tell an absent value from 0 through
     * containsKey.
     */
    public static ReceivingItemEditDialog newInstance2(@NonNull String receivingId, @NonNull String itemId,
                                                       @NonNull String uuid, double qty, Double poPrice, Integer poRoundingMode,
                                                       Double unitCost, double originalQty, double originalReturnedQty,
                                                       boolean allowedOverReceive, ReceivingEditListener callback) {
        final ReceivingItemEditDialog dialog = new ReceivingItemEditDialog();
        final Bundle args = new Bundle();
        args.putString("tt.sn.id", receivingId);
        args.putString("tt.im.id", itemId);
        args.putString("tt.rd.im.id", uuid);
        args.putDouble("im.tt.ed.qy", qty);
        if (poPrice != null)
            args.putDouble("ps.po.re.qy.ed.td.pt", poPrice);
        if (poRoundingMode != null)
            args.putInt("ps.po.re.qy.ed.td.rg", poRoundingMode);
        if (unitCost != null)
            args.putDouble("im.tt.ct", unitCost);
        args.putDouble("im.tt.ct.rd.qy", originalQty);
        args.putDouble("im.tt.rd.ct.rd.qy", originalReturnedQty);
        args.putBoolean("is.oe.me", allowedOverReceive);
        dialog.setArguments(args);
        dialog.setListener(callback);
        return dialog;
    }

    private void setListener(ReceivingEditListener listener) {
        this.listener = listener;
    }

    /**
     * Shows quantity times unit cost times unit factor, using priceDecimals; an empty or
     * unparseable cost counts as 0. For example, quantity 3, cost 2.50 and a factor of 12 show 90
     * formatted to the configured decimals.
     */
    private void updateTotalCost() {
        double cost = 0;
        if ((costEdit.getText() != null) && !TextUtils.isEmpty(costEdit.getText().toString().trim())) {
            try {
                cost = Double.parseDouble(costEdit.getText().toString().trim());
            } catch (NumberFormatException nf) {
                cost = 0;
            }
        }

        // Without a selected package unit the base unit applies, so the factor is 1.
        double uomFactor = 1;
        if (selectedUom != null) {
            uomFactor = selectedUom.getAmount();
        }
        double qty = quantitySelector.getCurrentValue();
        final String val = String.format(getString(StringResources.com_obtevia_xilnex_module_receiving_editor_totalCost),
                NumberFormatter.format(qty * cost * uomFactor, priceDecimals));
        totalCostText.setText(val);
    }

    /**
     * Builds the dropdown names with the base unit at index 0 (the item's comment, or EACH when it
     * has none), followed by each package unit that has a label. It then selects the line's stored
     * unit or falls back to the base unit.
     */
    private void populateUomDropdown() {
        List<String> uomNames = new ArrayList<>();
        if (baseUom != null && !TextUtils.isEmpty(baseUom.getComment())) {
            uomNames.add(baseUom.getComment()) ;
        } else {
            uomNames.add("EACH");
        }
        // The adapter is set and the popup opened only when package units exist; otherwise the
        // field just shows the base name.
        if (uomList != null && uomList.size() > 0 ) {
            for (PackageItem uom : uomList) {
                if (!TextUtils.isEmpty(uom.getLabel()))
                    uomNames.add(uom.getLabel());
            }
            ArrayAdapter<String> dropdownAdapter = new ArrayAdapter<>(requireContext(),
                    R.layout.com_obtevia_xilnex_module_receiving_dropdown_menu_popup_item, uomNames);
            uomSelection.setAdapter(dropdownAdapter);
            uomSelection.showDropDown();
        }

        // A positive serial on the line is the id of its stored package unit. selectedUom is set
        // from it even when no dropdown name matches; in that case the field text is left
        // unchanged.
        if (receivingItem.getSerial() != null && receivingItem.getSerial() > 0) {
            selectedUom = uomRepository.findById(receivingItem.getSerial());
            if (selectedUom != null) {
                for (int i = 0; i < uomNames.size(); i++) {
                    String uomName = uomNames.get(i);
                    // Names match case-insensitively; the first match is selected and refreshes
                    // the info text and total for that unit's factor.
                    if (selectedUom.getLabel().equalsIgnoreCase(uomName)) {
                        uomSelection.setListSelection(i);
                        uomSelection.setText(uomName , false);
                        double qty = quantitySelector.getCurrentValue();
                        String uomInfo = "(Uom factor : " + (selectedUom != null ? selectedUom.getAmount() : 1) +
                                " . Uom Qty : " + ((qty) * (selectedUom != null ? selectedUom.getAmount() : 1)) + ")";
                        uomInfoText.setText(uomInfo);
                        updateTotalCost();
                        break;
                    }
                }
            }
        } else {
            // With no stored unit, the base unit is shown with factor 1, and selectedUom is left
            // untouched.
            String uomName = uomNames.get(0);
            uomSelection.setListSelection(0);
            uomSelection.setText(uomName , false);
            String uomInfo = "(Uom factor : " + 1.0 +
                    " . Uom Qty : " + ((quantitySelector.getCurrentValue()) * 1.0) + ")";
            uomInfoText.setText(uomInfo);
        }
    }

    /**
     * Loads the package units for the line's item and rebuilds the dropdown; the result replaces
     * any list set before the call.
     */
    private void loadUomList() {
        long itemId = receivingItem.getItemId();
        uomList = uomRepository.findAllByContentItemId(itemId);
        populateUomDropdown();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null)
            throw new IllegalStateException("Use #newInstance() instead");
        // get all essentials data
        receivingId = getArguments().getString("tt.sn.id", null);
        itemId = getArguments().getString("tt.im.id", null);
        uuid = getArguments().getString("tt.rd.im.id", null);
        // The factory's qty argument is read into originalQty here, and its originalQty argument
        // into poQty below.
        originalQty = getArguments().getDouble("im.tt.ed.qy");
        poPrice = getArguments().containsKey("ps.po.re.qy.ed.td.pt") ? getArguments().getDouble("ps.po.re.qy.ed.td.pt") : null;
        poRoundingMode = getArguments().containsKey("ps.po.re.qy.ed.td.rg") ? getArguments().getInt("ps.po.re.qy.ed.td.rg") : null;
        unitCost = getArguments().containsKey("im.tt.ct") ? getArguments().getDouble("im.tt.ct") : null;
        poQty = getArguments().getDouble("im.tt.ct.rd.qy");
        originalReturnedQty = getArguments().getDouble("im.tt.rd.ct.rd.qy");
        overReceiveAllowed = getArguments().getBoolean("is.oe.me", false);
        userSession = SessionManager.getInstance().getCurrentAccount();
        // init data objects
        if (isOverReceiveAllowed()) {
            Realm realm = ReceivingRealmFactory.openCacheRealm(userSession);
            receivingSessionRepository = new ReceivingDao(realm);
        } else {
            receivingSessionRepository = new ReceivingDao(userSession);
        }
        itemRepository = new ItemDao(userSession);
        batchRepository = new StockBatchRepository(userSession);
        uomRepository = new PackageItemStore(userSession);
        // specific for the receiving id and received item id / uuid
        receivingSession = receivingSessionRepository.findByUid(receivingId);
        if (receivingSession == null)
            throw new IllegalStateException("Missing receiving session info");
        // allow the session to over receive according to the user permission
        receivingSession.setAllowOverReceive(userSession.hasAccess("AllowToOverReceive"));
        receivingItem = receivingSession.findReceivedItemByUid(uuid);
        if (receivingItem == null)
            throw new IllegalStateException("Missing receiving received item info");
    }

    @Override
    public void onDestroy() {
        listener = null;
        if (receivingSessionRepository != null)
            receivingSessionRepository.close();
        if (itemRepository != null)
            itemRepository.close();
        if (batchRepository != null)
            batchRepository.close();
        if (uomRepository != null)
            uomRepository.close();
        super.onDestroy();
    }

    /**
     * Reports the factory argument, not the account's access right.
     */
    public boolean isOverReceiveAllowed() {
        return overReceiveAllowed;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // inflate dialog layout
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_receiving_edit_normal_item, null);
        // binding
        itemCodeText = view.findViewById(R.id.vItemCodeTxt);
        itemIdText = view.findViewById(R.id.vItemIdTxt);
        batchControlView = view.findViewById(R.id.vBatchControlView);
        batchNoText = view.findViewById(R.id.vBatchNo);
        batchExpiryText = view.findViewById(R.id.vBatchExpiryDateTxt);
        batchExpiryButton = view.findViewById(R.id.vBtnBatchExpiryDate);
        batchRemarkEdit = view.findViewById(R.id.vBatchRemark);
        quantitySelector = view.findViewById(R.id.vQuantitySelectorView);
        costContainer = view.findViewById(R.id.vCostContainer);
        totalCostText = view.findViewById(R.id.vTotalCost);
        costEdit = view.findViewById(R.id.vCost);
        uomSelectionView = view.findViewById(R.id.vUomSelectionView);
        uomSelectionLayout = view.findViewById(R.id.vUomSelectionLayout);
        uomSelection = view.findViewById(R.id.vUomSelection);
        uomInfoText = view.findViewById(R.id.vUomInfoTxt);
        warningText = view.findViewById(R.id.vWarningTxt);

        batchExpiryButton.setOnClickListener(this);

        // basic info
        warningText.setVisibility(View.GONE);
        batchControlView.setVisibility(View.VISIBLE);

        userSession.getCustomFieldValue("allowUomFunction", Boolean.FALSE).booleanValue();

        // item code handling
        itemCodeText.setText(null);
        if (!TextUtils.isEmpty(receivingItem.getShortName())) {
            itemCodeText.setText(receivingItem.getShortName());
        }

        // item Id handling
        itemIdText.setText(null);
        if (receivingItem.getItemId() > 0) {
            itemIdText.setText(String.valueOf(receivingItem.getItemId()));
        }

        // Batch controls are cleared first, then shown and filled only for batched lines, so a
        // non-batched line carries no batch data into Update.
        hasBatch = receivingItem.isBatch();
        batchControlView.setVisibility(View.GONE);
        batchExpiry = null;
        batchNoText.setText(null);
        batchExpiryText.setText(null);
        batchRemarkEdit.setText(null);
        if (hasBatch) {
            batchControlView.setVisibility(View.VISIBLE);
            batchNoText.setText(receivingItem.getLabel());
            if (receivingItem.getDate2() != null) {
                batchExpiry = receivingItem.getDate2();
                batchExpiryText.setText(DateFormatter.format(receivingItem.getDate2()));
            }
            // The line's currency code field fills the batch remark here.
            if (!TextUtils.isEmpty(receivingItem.getCurrencyCode()))
                batchRemarkEdit.setText(receivingItem.getCurrencyCode());
        }

        // qty handling
        boolean allowedOverReceive = userSession.hasAccess("AllowToOverReceive");
        // Decimal settings come from account custom fields and default to 0.
        priceDecimals = userSession.getCustomFieldValue("receivingPriceDecimalPoint", 0);
        final int quantityDecimals = userSession.getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        quantitySelector.setMaximumFractionDigits(quantityDecimals);
        quantitySelector.setMinValue(1);
        // When originalQty is above 0, the maximum is the absolute value of (originalQty - poQty)
        // + originalReturnedQty; e.g. 10 - 4 + 1 gives 7.
        if (originalQty > 0) {
            double maxQty = (originalQty - poQty) + originalReturnedQty;
            quantitySelector.setMaxValue(Math.abs((maxQty)));
        }
        // Without the over-receive right and with a positive poPrice, the maximum is replaced by
        // originalQty plus poPrice percent. For example, 10 with 5 gives 10.5, which mode 1 rounds
        // up to 11 and mode 2 rounds down to 10.
        if (!allowedOverReceive && originalQty > 0) {
            if (poPrice != null && poPrice > 0) {
                double maxQty = BigDecimal.valueOf(originalQty).multiply(BigDecimal.valueOf(100.0 + poPrice))
                        .divide(BigDecimal.valueOf(100)).doubleValue();
                if (poRoundingMode != null && 1 == poRoundingMode) {
                    // new BigDecimal(double) keeps the double's exact binary value before rounding
                    // to scale 0.
                    BigDecimal m = new BigDecimal(maxQty);
                    m = m.setScale(0, RoundingMode.UP);
                    maxQty = m.doubleValue();
                } else if (poRoundingMode != null && 2 == poRoundingMode) {
                    BigDecimal m = new BigDecimal(maxQty);
                    m = m.setScale(0, RoundingMode.DOWN);
                    maxQty = m.doubleValue();
                }
                quantitySelector.setMaxValue(maxQty);
            }
        }
        // The selector shows the magnitude of the line's stored amount, so -4 shows as 4.
        quantitySelector.setCurrentValue(Math.abs((receivingItem.getWeightAmount())));
        // Each quantity change refreshes the unit info text and the total cost using the current
        // selectedUom.
        quantitySelector.setOnValueChangeListener(new QuantitySelectorView.OnValueChangeListener() {
            @Override
            public void onValueChanged(@NonNull QuantitySelectorView view, double oldValue, double newValue) {
                double qty = quantitySelector.getCurrentValue();
                String uomInfo = "(Uom factor : " + (selectedUom != null ? selectedUom.getAmount() : 1) +
                        " . Uom Qty : " + ((qty) * (selectedUom != null ? selectedUom.getAmount() : 1)) + ")";
                uomInfoText.setText(uomInfo);
                updateTotalCost();
            }
        });

        // cost handling
        final Account acc = SessionManager.getInstance().getCurrentAccount();
        // Without AllowCostView the cost section is hidden and no cost listener is added, so no
        // total is computed.
        boolean allowViewCost = acc.hasAccess("AllowCostView");
        if (!allowViewCost) {
            costContainer.setVisibility(View.GONE);
        } else {
            costContainer.setVisibility(View.VISIBLE);
            costEdit.setText(unitCost != null ? NumberFormatter.format(unitCost, priceDecimals) : null);
            updateTotalCost();
            costEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if ((costEdit.getText() == null) || TextUtils.isEmpty(costEdit.getText().toString().trim())) {
                        return;
                    }
                    updateTotalCost();
                }
            });
        }

        // Editing cost needs a separate access right; without it the field is disabled, even when
        // hidden.
        if (!userSession.hasAccess("AllowToModifyReceivingItemsCostInOpenAndSavedReceive"))
            costEdit.setEnabled(false);

        // The info text is set once before the units are loaded; with no unit selected yet it
        // shows factor 1.
        double qty = quantitySelector.getCurrentValue();
        String uomInfo = "(Uom factor : " + (selectedUom != null ? selectedUom.getAmount() : 1) +
                " . Uom Qty : " + ((qty) * (selectedUom != null ? selectedUom.getAmount() : 1)) + ")";
        uomInfoText.setText(uomInfo);
        //for uom
        uomSelectionView.setVisibility(View.VISIBLE);
        uomSelection.setOnClickListener(this);
        uomSelection.setOnItemClickListener(this);
        // The end icon follows the same rule as a click on the field: it loads the units if they
        // are not loaded, otherwise it opens the popup.
        uomSelectionLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uomList == null) {
                    uomList = new ArrayList<>();
                    loadUomList();
                } else {
                    uomSelection.showDropDown();
                }
            }
        });
        // Looked up before loading the units, because populateUomDropdown takes the first name
        // from it.
        baseUom = itemRepository.findById(receivingItem.getItemId());
        loadUomList();
        // The dropdown is filled and the stored unit applied before the layout is disabled.
        uomSelectionLayout.setEnabled(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(null);
        builder.setView(view);
        builder.setCancelable(false);
        // Update and Remove get null listeners here and real ones in onShow. A builder listener
        // makes the AlertDialog dismiss itself after it runs, while a listener set on the Button
        // lets a failed check return with the dialog still open.
        builder.setPositiveButton(StringResources.general_update, null);
        builder.setNeutralButton(StringResources.general_remove, null);
        builder.setNegativeButton(StringResources.general_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogHelper2.hideKeyboard(getActivity());
                if (listener != null)
                    listener.onCancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // override update button
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Checks run in order, and the first failure shows a message dialog and returns:
                // empty batch number, missing expiry, expiry differing from a stored batch with
                // the same number, then the PO quantity check.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String receivedItemId = receivingItem.getItemId() > 0 ? String.valueOf(receivingItem.getItemId()) : "";
                        String itemCode = receivingItem.getShortName();
                        double qty = quantitySelector.getCurrentValue();
                        // validation
                        String batchNo = batchNoText.getText().toString().trim();
                        if (hasBatch) {
                            String receivingItemId = String.valueOf(receivingItem.getItemId());
                            String receivingItemCode = receivingItem.getShortName();
                            String receivingBatchNo = batchNo;
                            if (TextUtils.isEmpty(receivingBatchNo)) {
                                AlertDialog.Builder confirmDialog = new AlertDialog.Builder(requireContext());
                                confirmDialog.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_withoutBatchNo, receivingItemId));
                                confirmDialog.setPositiveButton(StringResources.general_dismiss, null);
                                confirmDialog.show();
                                return;
                            }
                            if (batchExpiry == null) {
                                AlertDialog.Builder confirmDialog = new AlertDialog.Builder(requireContext());
                                confirmDialog.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_withoutBatchExpiryDate,
                                        receivingItemCode, receivingBatchNo));
                                confirmDialog.setPositiveButton(StringResources.general_dismiss, null);
                                confirmDialog.show();
                                return;
                            }
                            // Existing batches of this item with the same number for the account's
                            // contact; any of them with an expiry on a different calendar day
                            // blocks the save.
                            List<StockBatch> batches = batchRepository.findBatches(receivingItem.getItemId(),
                                    batchNo, null, userSession.getContact().getId(),
                                    null, null, null, true);
                            if (batches.size() > 0) {
                                // Both dates are cut to the start of day, so only the date part is
                                // compared; batches without an expiry are skipped.
                                Date expiryDay = DateUtils.startOfDay(batchExpiry);
                                for (StockBatch existingBatch : batches) {
                                    if (existingBatch.getExpiryDate() != null
                                            && expiryDay.compareTo(DateUtils.startOfDay(existingBatch.getExpiryDate())) != 0 ) {
                                        String batchExpiryDate = DateUtils.formatDate(batchExpiry);
                                        String existingBatchExpiryDate = DateUtils.formatDate(existingBatch.getExpiryDate());
                                        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(requireContext());
                                        confirmDialog.setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_batchExpiryDateNotSameWithExpected,
                                                batchExpiryDate, receivingItemCode, receivingBatchNo,
                                                existingBatchExpiryDate));
                                        confirmDialog.setPositiveButton(StringResources.general_dismiss, null);
                                        confirmDialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                        // A batch object is built only when both a number and an expiry are
                        // present; otherwise null is passed on.
                        DatedEntry batch = null;
                        if (!batchNo.isEmpty()) {
                            if (batchExpiry != null) {
                                batch = new SimpleDatedEntry(batchNo, batchExpiry, userSession.getContact().getId());
                            } else {
                                batch = null;
                            }
                        }

                        String remark = batchRemarkEdit.getText().toString();

                        // The quantity validator runs only for PO-type sessions whose originalQty
                        // is above 0.
                        int receivingPo = receivingSession.getRevision();
                        if (ReceivingSession.RECEIVING_TYPE_PO == receivingPo && originalQty > 0) {
                            Result result = quantityValidator.checkReceiveQuantity(userSession, receivingItem.getFullName(),
                                    originalQty, qty);
                            if (!result.isSuccess()) {
                                String errMsg = result.getMessage();
                                AlertDialog.Builder confirmDialog = new AlertDialog.Builder(requireContext());
                                confirmDialog.setMessage(errMsg);
                                confirmDialog.setPositiveButton(StringResources.general_dismiss, null);
                                confirmDialog.show();
                                return;

                            }
                        }

                        // Parsed again from the field text; empty or unparseable text gives 0,
                        // unlike the nullable value the dialog started with.
                        double unitCost = 0;
                        if (!(costEdit.getText() == null) && !TextUtils.isEmpty(costEdit.getText().toString())) {
                            try {
                                unitCost = Double.parseDouble(costEdit.getText().toString().trim());
                            } catch (NumberFormatException nf) {
                                unitCost = 0;
                            }
                        }

                        // The unit is matched by label against uomList with no break, so the last
                        // matching entry wins. The base unit name yields null unless a package
                        // label equals it.
                        PackageItem uom = null;
                        if (!TextUtils.isEmpty(uomSelection.getText())) {
                            for (PackageItem tempUom : uomList) {
                                if (uomSelection.getText().toString().equalsIgnoreCase(tempUom.getLabel())) {
                                    uom = tempUom;
                                }
                            }
                        }

                        // onSave runs before dismiss(); with no listener the dialog just closes.
                        if (listener != null)
                            listener.onSave(receivingId, itemId, uuid, receivedItemId, itemCode, qty, unitCost, hasBatch, batch, remark, uom);
                        dismiss();
                    }
                });

                Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onRemove(receivingId, itemId, uuid);
                        dismiss();
                    }
                });
            }
        });
        // The keyboard is hidden when the dialog is built, as well as on Cancel.
        DialogHelper2.hideKeyboard(getActivity());
        return dialog;
    }

    /**
     * Opens a date picker that starts on today, or on the current expiry when one is set, and
     * stores the chosen day in batchExpiry.
     */
    private void showExpiryDatePicker() {
        int year = 0, month = 0, day = 0;
        if (batchExpiry != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(batchExpiry);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        final DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // clear() resets the time fields, so the stored expiry is midnight local time on
                // the chosen day.
                calendar.clear();
                calendar.set(year, month, dayOfMonth);
                Date date = calendar.getTime();
                batchExpiry = date;
                batchExpiryText.setText(DateFormatter.format(date));
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Cancel closes the picker without changing batchExpiry; the picker cannot be closed with
        // the back button or an outside touch.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(StringResources.general_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                    }
                });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Moves the picker from today to the existing expiry, using the fields read above.
        if (batchExpiry != null)
            dialog.updateDate(year, month, day);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vBtnBatchExpiryDate) {
            showExpiryDatePicker();
        } else if (view.getId() == R.id.vUomSelection) {
            if (uomList == null) {
                // An empty list is set before loading, and loadUomList then replaces it with the
                // repository result.
                uomList = new ArrayList<>();
                loadUomList();
            } else {
                uomSelection.showDropDown();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (!TextUtils.isEmpty(uomSelection.getText())) {
            for (PackageItem uom : uomList) {
                if (uomSelection.getText().toString().equalsIgnoreCase(uom.getLabel())) {
                    selectedUom = uom;
                    double qty = quantitySelector.getCurrentValue();
                    String uomInfo = "(Uom factor : " + selectedUom.getAmount() +
                            " . Uom Qty : " + ((qty) * selectedUom.getAmount()) + ")";
                    uomInfoText.setText(uomInfo);
                    updateTotalCost();
                    break;
                } else {
                    selectedUom = null;
                    double qty = quantitySelector.getCurrentValue();
                    String uomInfo = "(Uom factor : " + (selectedUom != null ? selectedUom.getAmount() : 1) +
                            " . Uom Qty : " + ((qty) * (selectedUom != null ? selectedUom.getAmount() : 1)) + ")";
                    uomInfoText.setText(uomInfo);
                    updateTotalCost();
                }
            }
        }
    }
}
