/*
 * Dialog that splits one received line, a Batch, into batch entries, each with a batch number,
 * expiry date, quantity and unit cost. newInstance stores the Batch as JSON in the arguments, and
 * onCreateDialog decodes it, binds the views and wires the buttons. The Add button checks the
 * inputs against the batch and the stock-batch repository, then appends a BatchItem to
 * batch.getItems(), the list the adapter shows. Done passes that same Batch to the OnSaveListener,
 * which comes from the host in onAttach or from setOnSaveListener. The scan and date buttons fill
 * the batch number and expiry date fields.
 */
package app.receiving.receivednote.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obtevia.xilnex.module.receiving.widget.QuantitySelector;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.session.feedback.FeedbackPlayer;
import app.inventory.model.StockBatch;
import app.inventory.model.StockBatchRepository;
import app.receiving.adapter.BatchEditorAdapter;
import app.receiving.receivednote.fragment.ReceivingBatchDialog.Batch;
import app.receiving.receivednote.fragment.ReceivingBatchDialog.BatchItem;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.util.DateUtils;
import app.common.DialogHelper2;

public class BatchItemEditorDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private TextView itemNameText;
    private TextView itemCodeText;
    private TextView qtyPendingText;
    private TextView qtyReceiveText;
    private TextInputEditText unitCostInput;
    private TextInputEditText batchNoInput;
    private TextInputEditText expiryDateInput;
    private QuantitySelector qtySelector;
    private RecyclerView itemsRecyclerView;
    private BatchEditorAdapter adapter;
    /**
     * Decoded from the arguments. Add and delete change its item list in place, and Done hands
     * this object to the listener.
     */
    private Batch batch;
    private TextView warningText;
    private FeedbackPlayer feedbackPlayer;
    /**
     * elapsedRealtime of the last click accepted by onClick; clicks within 2000 ms of it are
     * ignored.
     */
    private long lastClickTime = 0;
    private MaterialButton scanBarcodeButton;
    private MaterialButton selectDateButton;
    /**
     * Start of the chosen expiry day. It is null until the date picker returns and is reset to
     * null after each add, and Add rejects a null value.
     */
    private Date expiryDate = null;
    private TextInputLayout expiryDateLayout;
    private OnSaveListener saveListener;

    /**
     * Copies the batch header into the views: the reference into the code field, the supplier into
     * the name field, shipping as the pending qty and total as the received qty. A null discount
     * leaves the cost field blank. It calls adapter.updateBatches, so it must run after the
     * adapter is created.
     */
    private void bindBatch(Batch batch) {

        itemCodeText.setText(batch.getReference());
        itemNameText.setText(batch.getSupplier());
        qtyPendingText.setText(String.valueOf(batch.getShipping()));
        qtyReceiveText.setText(String.valueOf(batch.getTotal()));
        unitCostInput.setText(null != batch.getDiscount() ? String.valueOf(batch.getDiscount()) : "");
        qtySelector.setValue(0, true);
        adapter.updateBatches(batch.getItems());
    }

    /**
     * The JSON string survives fragment recreation. onCreateDialog reads the same "ars.im.io" key,
     * so the two keys must match. Decoding with Gson builds a new object, so the dialog edits its
     * own Batch, not the caller's.
     */
    public static BatchItemEditorDialog newInstance(Batch batch) {
        BatchItemEditorDialog batchDialog = new BatchItemEditorDialog();
        Bundle state = new Bundle();
        Gson gson = new Gson();
        state.putString("ars.im.io", (gson.toJson(batch)));
        batchDialog.setArguments(state);
        return batchDialog;
    }

    /**
     * Runs after a successful add. The received-qty view then shows the number of batch items,
     * replacing the total that bindBatch showed.
     */
    private void resetInputs() {

        batchNoInput.setText("");
        expiryDateInput.setText("");
        expiryDate = null;
        qtySelector.setValue(0, true);
        qtyReceiveText.setText(String.valueOf(batch.getItems().size()));
    }

    private void requestCameraPermission() {

        // Request code 65484 must match the check in onRequestPermissionsResult. If permission is
        // already granted, the scanner opens at once.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 65484);
        } else {
            showBarcodeScanner();
        }
    }

    private void showDatePicker(Date defaultDate) {

        // MaterialDatePicker selections are UTC-midnight milliseconds. The local calendar day of
        // defaultDate is therefore copied into a cleared UTC calendar, so 10:00 local on a given
        // day becomes 00:00 UTC of that same day, and the picker highlights that day whatever the
        // device offset.
        Calendar localDate = Calendar.getInstance();
        localDate.setTime(defaultDate);
        Calendar dateToShow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        dateToShow.clear();
        dateToShow.set(localDate.get(Calendar.YEAR), localDate.get(Calendar.MONTH), localDate.get(Calendar.DAY_OF_MONTH));
        MaterialDatePicker.Builder<Long> datePicker = MaterialDatePicker.Builder.datePicker();
        datePicker.setSelection(dateToShow.getTimeInMillis());
        MaterialDatePicker<Long> gotDatePicker = datePicker.build();
        gotDatePicker.show(getChildFragmentManager(), gotDatePicker.toString());
        gotDatePicker.addOnPositiveButtonClickListener(new com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long aLong) {

                // Reverse conversion: the UTC year, month and day of the selection are rebuilt as
                // local midnight. A device west of UTC therefore does not land on the previous
                // day.
                Calendar utcPicked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                utcPicked.setTimeInMillis(aLong);
                Calendar pickedDate = Calendar.getInstance();
                pickedDate.clear();
                pickedDate.set(utcPicked.get(Calendar.YEAR), utcPicked.get(Calendar.MONTH), utcPicked.get(Calendar.DAY_OF_MONTH));
                int dayDiff = DateUtils.startOfDay(pickedDate.getTime()).compareTo(DateUtils.startOfDay(new Date()));
                // If today is picked, the current time is used before stripping; any other day
                // uses the picked day.
                Calendar finalPickedDate = dayDiff == 0 ? Calendar.getInstance() : pickedDate;
                expiryDate = DateUtils.startOfDay(finalPickedDate.getTime());
                expiryDateInput.setText(DateUtils.formatDate(expiryDate));
            }
        });
    }

    private void showBarcodeScanner() {
        // Shown as a child fragment so that onAttachFragment can give it the listener that fills
        // the batch number.
        BarcodeScannerDialog.newInstance().show(getChildFragmentManager(), null);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Keeps the context for the layout manager and divider built in onCreateDialog. A host
        // that implements OnSaveListener becomes the listener, and a later setOnSaveListener call
        // replaces it.
        this.context = context;
        if (context instanceof OnSaveListener) {
            this.saveListener = (OnSaveListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // onAttachFragment runs for every child that attaches, so a scanner recreated by the child
        // fragment manager also gets this listener. Each scan overwrites the batch number field
        // with the raw value.
        if (childFragment instanceof BarcodeScannerDialog) {
            ((BarcodeScannerDialog) childFragment).setListener(new BarcodeScannerDialog.ScanResultListener() {
                @Override
                public void onScanned(String rawValue) {
                    batchNoInput.setText(rawValue);
                }
            });
        }
    }

    public void setOnSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onDetach() {

        super.onDetach();
        // Clears the listener so that the detached dialog keeps no reference to the host.
        setOnSaveListener(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled prompt arrives with an empty grantResults array, so it takes the toast
        // branch, just like a denial.
        if (65484 == requestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showBarcodeScanner();
        } else {
            String warning = getString(StringResources.com_obtevia_xilnex_module_receiving_warning_permissionCameraRequired);
            Toast.makeText(requireContext(), warning, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Receives the edited Batch when Done is pressed. The dialog dismisses itself only after this
     * call.
     */
    public interface OnSaveListener {
        void onSave(Batch batch);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Inflated with no parent because AlertDialog provides the container through setView.
        View root = requireActivity().getLayoutInflater().inflate(
                R.layout.com_obtevia_xilnex_module_receiving_dialog_batch_item_editor, null);

        itemNameText = root.findViewById(R.id.vItemName);
        itemCodeText = root.findViewById(R.id.vItemCode);
        qtyPendingText = root.findViewById(R.id.vQtyPending);
        qtyReceiveText = root.findViewById(R.id.vQtyReceive);
        TextInputLayout unitCostInputLayout = root.findViewById(R.id.vUnitCostLayout);
        unitCostInput = root.findViewById(R.id.vUnitCost);
        TextInputLayout batchNoLayout = root.findViewById(R.id.vBatchNoLayout);
        batchNoInput = root.findViewById(R.id.vBatchNo);
        scanBarcodeButton = root.findViewById(R.id.vBtnScanBarcode);
        expiryDateLayout = root.findViewById(R.id.vBatchExpiryDateLayout);
        expiryDateInput = root.findViewById(R.id.vBatchExpiryDate);
        selectDateButton = root.findViewById(R.id.vBtnSelectDate);
        qtySelector = root.findViewById(R.id.vQtyEnter);
        itemsRecyclerView = root.findViewById(R.id.vItemsRecyclerView);
        warningText = root.findViewById(R.id.vWarningTxt);
        feedbackPlayer = new FeedbackPlayer(requireActivity());
        scanBarcodeButton.setOnClickListener(this);
        selectDateButton.setOnClickListener(this);
        // newInstance always sets the arguments, so this is where batch is restored.
        if (null != getArguments()) {
            Gson converter = new Gson();
            this.batch = converter.fromJson(getArguments().getString("ars.im.io"), Batch.class);
        }
        warningText.setVisibility(View.GONE);
        warningText.setText(null);
        // The expiry field is display-only. Its text is set only by the date picker, which keeps
        // it in step with expiryDate.
        expiryDateLayout.setEnabled(false);
        expiryDateInput.setEnabled(false);
        expiryDateInput.setBackgroundResource(android.R.color.transparent);
        adapter = new BatchEditorAdapter(null != batch ? batch.getItems() : null);
        adapter.setOnDeleteListener(new BatchEditorAdapter.OnDeleteListener() {
            @Override
            public void onDelete(BatchItem item) {
                // Matches on getName() ignoring case and removes only the first match. The list is
                // edited in place, so Done sees the deletion.
                for (int i = 0; i < batch.getItems().size(); i++) {
                    final BatchItem batchItem = batch.getItems().get(i);
                    if (batchItem.getName().equalsIgnoreCase(item.getName())) {
                        batch.getItems().remove(i);
                        adapter.updateBatches(batch.getItems());
                        break;
                    }
                }
            }
        });
        itemsRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        itemsRecyclerView.setLayoutManager(layoutManager);
        itemsRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        itemsRecyclerView.setHasFixedSize(true);
        // Allowed decimal places for the quantity come from the account's
        // "receivingQuantityDecimalPoint" custom field, with 0 as the default; for example, a
        // value of 2 allows 1.25. requireNonNull fails at once when there is no current account.
        int precision = Objects.requireNonNull(SessionManager.getInstance().getCurrentAccount())
                .getCustomFieldValue("receivingQuantityDecimalPoint", 0);
        qtySelector.setMaximumFractionDigits(precision);
        qtySelector.setFloatEnabled(true);
        qtySelector.setOnValueChangeListener(new QuantitySelector.ValueChangeListener() {
            @Override
            public void onValueChanged(double oldVal, double newVal) {

            }
        });
        bindBatch(this.batch);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(null);
        dialogBuilder.setView(root);
        dialogBuilder.setCancelable(false);
        // The buttons get null listeners here because AlertDialog would otherwise dismiss on any
        // click. The real handlers are set in onShow, once getButton returns the views, so a
        // failed check leaves the dialog open.
        dialogBuilder.setPositiveButton(getString(StringResources.general_done), null);
        dialogBuilder.setNeutralButton(getString(StringResources.general_add), null);
        dialogBuilder.setNegativeButton(getString(StringResources.general_cancel), null);
        final AlertDialog dialog = dialogBuilder.create();
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 90% of the screen height in pixels; for example, a 1920 px screen gives 1728
        // px. The width fills the screen.
        int height = (metrics.heightPixels * 90) / 100;
        dialog.getWindow().setLayout(width, height);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button saveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Done dismisses only when a listener is set. Without one it just hides
                        // the keyboard and stays open.
                        if (null != saveListener) {
                            saveListener.onSave(batch);
                            dismiss();
                        }
                        DialogHelper2.hideKeyboardFrom(warningText);
                    }
                });
                Button addButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The checks run in order, and each failure shows a warning, plays the
                        // error sound and returns. They reject a blank cost, a blank batch number,
                        // a received total at or above shipping, a batch number already in the
                        // list, a missing expiry date, an expiry date that conflicts with stored
                        // batches, and a zero quantity.
                        Account currentAccount = SessionManager.getInstance().getCurrentAccount();
                        warningText.setVisibility(View.GONE);
                        warningText.setText(null);
                        final String costStr = unitCostInput.getText().toString();
                        if (TextUtils.isEmpty(costStr) || TextUtils.isEmpty(costStr.trim())) {
                            warningText.setVisibility(View.VISIBLE);
                            warningText.setText(getString(
                                    StringResources.com_obtevia_xilnex_module_receiving_warning_invalidCost));
                            feedbackPlayer.playError();
                            return;
                        }
                        String revisedCostStr = costStr;

                        // A bare decimal point gets a leading zero
                        if (revisedCostStr.contains(".") && revisedCostStr.substring(0).equalsIgnoreCase(".")) {
                            revisedCostStr = "0" + revisedCostStr;
                            warningText.setVisibility(View.VISIBLE);
                            warningText.setText(revisedCostStr);
                            feedbackPlayer.playError();
                        }
                        // A lone "." becomes "0." and parses to 0.0. It shows a warning but does
                        // not return, so it is accepted as zero cost.
                        double unitCost = Double.parseDouble(revisedCostStr);
                        String batchNoStr = batchNoInput.getText().toString();
                        if (TextUtils.isEmpty(batchNoStr) || TextUtils.isEmpty(batchNoStr.trim())) {
                            warningText.setVisibility(View.VISIBLE);
                            warningText.setText(getString(
                                    StringResources.com_obtevia_xilnex_module_receiving_warning_invalidBatchNo));
                            feedbackPlayer.playError();
                            return;
                        }
                        // Uses only the batch's current total, not the quantity being added. For
                        // example, with shipping 10 and total 10, no more entries can be added.
                        if (batch.getShipping() <= batch.getTotal()) {
                            warningText.setVisibility(View.VISIBLE);
                            warningText.setText(getString(
                                    StringResources.com_obtevia_xilnex_module_receiving_warning_failReceiveQtyExceedPurchaseQty));
                            feedbackPlayer.playError();
                            return;
                        }
                        String nextNameForReset;
                        String nextNameForWarning = batchNoInput.getText().toString();
                        // Compares the entered batch number with each item's name, ignoring case,
                        // so "ab1" and "AB1" clash.
                        for (BatchItem t : batch.getItems()) {
                            nextNameForReset = t.getName();
                            if (!TextUtils.isEmpty(nextNameForWarning) && nextNameForWarning.equalsIgnoreCase(nextNameForReset)) {
                                warningText.setVisibility(View.VISIBLE);
                                warningText.setText(String.format("%s already exist", nextNameForWarning));
                                feedbackPlayer.playError();
                                return;
                            }
                        }
                        if (null == expiryDate) {
                            warningText.setVisibility(View.VISIBLE);
                            warningText.setText("Please key in batch expiry date");
                            feedbackPlayer.playError();
                            return;
                        }
                        String invoiceNo;
                        boolean expiryDateValid = true;
                        // Opened only after all the checks that need no storage, so the earlier
                        // returns have nothing to close.
                        StockBatchRepository repository = new StockBatchRepository(currentAccount);
                        invoiceNo = batch.getReference();
                        Date currentDate = DateUtils.startOfDay(expiryDate);
                        // Looks up stored stock batches by the entered batch number, together with
                        // the batch's created time and the current contact id.
                        List<StockBatch> items = repository.findBatches(batch.getCreatedTime(), nextNameForWarning, null, currentAccount.getContact().getId(), null, null, null, true);

                        // An existing batch with the same number must have the same expiry date
                        for (StockBatch existingBatch : items) {
                            // Stored batches with no expiry date are skipped. Days are compared
                            // after startOfDay, so different times on the same day still match.
                            // The first stored batch with a different day ends the loop, and its
                            // date is shown as the expected one.
                            Date date = (null != existingBatch.getExpiryDate() ? DateUtils.startOfDay(existingBatch.getExpiryDate()) : null);
                            if (null != date && currentDate.compareTo(date) != 0) {
                                expiryDateValid = false;
                                // The variable is reused here to hold the entered expiry date as
                                // text for the warning.
                                nextNameForReset = DateUtils.formatDate(currentDate);
                                String expectedDate = DateUtils.formatDate(date);
                                warningText.setVisibility(View.VISIBLE);
                                warningText.setText(getString(
                                        StringResources.com_obtevia_xilnex_module_receiving_warning_batchExpiryDateNotSameWithExpected,
                                        nextNameForReset, invoiceNo, nextNameForWarning, expectedDate));
                                feedbackPlayer.playError();
                                break;
                            }
                        }
                        // The repository is closed on this path, on the zero-quantity return below
                        // and after a successful add.
                        if (!expiryDateValid) {
                            repository.close();
                            return;
                        }

                        // The quantity must not be exactly 0; any other value, including a
                        // fraction, passes.
                        if (qtySelector.getCurrentValue() == 0) {
                            warningText.setVisibility(View.VISIBLE);
                            warningText.setText("Please key in qty");
                            feedbackPlayer.playError();
                            repository.close();
                            return;
                        }
                        // Field mapping: batch number into code, expiry into date, contact id into
                        // name, reference into description, created time into id, supplier into
                        // note, the entered quantity into unit price, unit cost into discount and
                        // the batch rate into quantity. Code that reads these items must use the
                        // same mapping.
                        BatchItem.BatchItemBuilder builder = new BatchItem.BatchItemBuilder();

                        builder.withCode(batchNoInput.getText().toString());
                        builder.withDate(expiryDate);
                        builder.withName(currentAccount.getContact().getId());
                        builder.withDescription(batch.getReference());
                        builder.withId(batch.getCreatedTime());
                        builder.withNote(batch.getSupplier());
                        builder.withUnitPrice(qtySelector.getCurrentValue());
                        builder.withDiscount(unitCost);
                        builder.withQuantity(batch.getRate());

                        BatchItem item = builder.build();
                        String batchNo = batchNoInput.getText().toString();
                        // Appends to the list that the adapter and Done share. resetInputs then
                        // clears the fields for the next entry.
                        batch.getItems().add(item);
                        adapter.updateBatches(batch.getItems());
                        warningText.setVisibility(View.VISIBLE);
                        warningText.setText(String.format("%s has been added", batchNo));
                        feedbackPlayer.playSuccess();
                        resetInputs();
                        DialogHelper2.hideKeyboardFrom(warningText);
                        repository.close();
                    }
                });
            }
        });
        DialogHelper2.hideKeyboard(requireActivity());
        return dialog;
    }

    @Override
    public void onClick(View view) {

        // Both buttons share one debounce. A click on either within 2000 ms of the last accepted
        // click is dropped; for example, clicks at 0 ms and 1500 ms open only one picker.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        final int elementId = view.getId();
        if (R.id.vBtnScanBarcode == elementId) {
            requestCameraPermission();
        } else if (R.id.vBtnSelectDate == elementId) {
            Date currentDate = DateUtils.startOfDay(new Date());
            // The picker opens on the chosen expiry day, or on today when none is set.
            Date shownDate = (null == expiryDate ? currentDate : expiryDate);
            showDatePicker(shownDate);
        }
    }
}
