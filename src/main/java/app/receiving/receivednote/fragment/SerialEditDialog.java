/*
 * Shows one receiving item in an editable dialog where the user types or scans serial numbers and
 * adds them to that item's serial list. newInstance serializes the item to JSON, so the dialog
 * works on its own copy and the caller sees nothing until Done hands that copy to the
 * SaveListener. Each Add runs a chain of checks in order: unit cost, serial, alternate serial,
 * duplicates in other items, the repository-backed validator, the pending-quantity cap, and
 * duplicates within this item. Only then is a SerialEntry built. A BarcodeScannerDialog child,
 * opened after the camera permission is granted, fills the serial field.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper2;
import app.session.feedback.FeedbackPlayer;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemVariantRepository;
import app.receiving.adapter.SerialEditorAdapter;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.session.result.Result;
import com.google.gson.Gson;
import inventory.validation.SerialItemValidator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class SerialEditDialog extends DialogFragment implements View.OnClickListener {
    private TextView itemNameView, itemCodeView, qtyPendingView, qtyReceiveView, warningView;
    private TextInputEditText serialNoInput, altSerialNoInput, unitCostInput;
    private MaterialButton scanButton;
    private RecyclerView itemsRecycler;

    private Context context;
    /**
     * One validator instance is reused for every Add click on this dialog.
     */
    private SerialItemValidator serialValidator = new SerialItemValidator();

    /**
     * Working copy rebuilt from JSON in onCreateDialog; Add appends to and delete removes from its
     * serial list, and the whole object is what Done passes to save.
     */
    private SerialListDialog.ReceivingItem item;
    private SerialEditorAdapter serialAdapter;

    /**
     * Serial numbers already used by other items, replaced by the argument list; Add rejects any
     * serial found here.
     */
    private List<String> existingSerials = new ArrayList<>();
    private SaveListener saveListener;

    /**
     * Elapsed-realtime stamp of the last accepted scan-button click, used by onClick to ignore
     * repeat taps.
     */
    private long lastClickTime = 0;

    private FeedbackPlayer feedback;


    /**
     * The item travels as a Gson JSON string, so deserializing it yields a separate object and
     * edits do not touch the caller's instance until save is called.
     */
    public static SerialEditDialog newInstance(SerialListDialog.ReceivingItem item, ArrayList<String> existingSerials) {
        SerialEditDialog fragment = new SerialEditDialog();
        Bundle args = new Bundle();
        args.putString("ars.im.io", new Gson().toJson(item));
        args.putStringArrayList("ars.ct.ud.sl.no.lt", existingSerials);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The receive count is the number of serial entries, not a stored quantity, and a null unit
     * cost shows as an empty field.
     */
    private void bindItem(SerialListDialog.ReceivingItem item) {
        itemCodeView.setText(item.getCode());
        itemNameView.setText(item.getName());
        qtyPendingView.setText(String.valueOf(item.getQtyPending()));
        qtyReceiveView.setText(String.valueOf(item.getSerialEntries().size()));
        unitCostInput.setText(item.getUnitCost() != null ? String.valueOf(item.getUnitCost()) : "");
        serialAdapter.setSerials(item.getSerialEntries());
    }

    /**
     * Unit cost is left in place, so several serials in a row reuse the same cost; the receive
     * count is refreshed here because an entry was just added.
     */
    private void clearInputs() {
        serialNoInput.setText("");
        altSerialNoInput.setText("");
        qtyReceiveView.setText(String.valueOf(item.getSerialEntries().size()));
    }

    /**
     * The same request code is matched in onRequestPermissionsResult to continue to the scanner
     * once the user grants access.
     */
    private void requestCameraAndScan() {
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 65484);
        } else {
            openScanner();
        }
    }

    /**
     * Shown through the child fragment manager so that onAttachFragment sees the scanner and can
     * attach the result listener.
     */
    private void openScanner() {
        BarcodeScannerDialog.newInstance()
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // A host activity implementing SaveListener is picked up here; a parent fragment can still
        // install its own through setSaveListener.
        if (context instanceof SaveListener) {
            saveListener = (SaveListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // A scan only fills the serial field; nothing is validated or added until the user presses
        // Add.
        if (childFragment instanceof BarcodeScannerDialog) {
            BarcodeScannerDialog scanner = (BarcodeScannerDialog) childFragment;
            scanner.setListener(new BarcodeScannerDialog.ScanResultListener() {
                @Override
                public void onScanned(String value) {
                    serialNoInput.setText(value);
                }
            });
        }
    }

    public void setSaveListener(SaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so Done cannot call back into a host this fragment has left.
        saveListener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other outcome, including an empty grantResults array from an interrupted request,
        // only shows the camera-required toast.
        if (requestCode == 65484 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        } else {
            Toast.makeText(requireContext(), getString(StringResources.com_obtevia_xilnex_module_receiving_warning_permissionCameraRequired),
                        Toast.LENGTH_LONG
                ).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog built below supplies the window that
        // hosts the view.
        View view = requireActivity().getLayoutInflater().inflate(
                R.layout.com_obtevia_xilnex_module_receiving_dialog_serial_item_editor,
                null);

        itemNameView = view.findViewById(R.id.vItemName);
        itemCodeView = view.findViewById(R.id.vItemCode);
        qtyPendingView = view.findViewById(R.id.vQtyPending);
        qtyReceiveView = view.findViewById(R.id.vQtyReceive);

        TextInputLayout unitCostLayout = view.findViewById(R.id.vUnitCostLayout);
        unitCostInput = view.findViewById(R.id.vUnitCost);

        TextInputLayout serialLayout = view.findViewById(R.id.vSerialNoLayout);
        serialNoInput = view.findViewById(R.id.vSerialNo);
        scanButton = view.findViewById(R.id.vBtnScanBarcode);

        TextInputLayout altSerialLayout = view.findViewById(R.id.vAltSerialNoLayout);
        altSerialNoInput = view.findViewById(R.id.vAltSerialNo);

        itemsRecycler = view.findViewById(R.id.vItemsRecyclerView);
        warningView = view.findViewById(R.id.vWarningTxt);


        feedback = new FeedbackPlayer(requireActivity());
        scanButton.setOnClickListener(this);

        // Without arguments, item stays null and existingSerials keeps its empty list.
        if (getArguments() != null) {
            item = new Gson().fromJson(
                    getArguments().getString("ars.im.io"),
                    SerialListDialog.ReceivingItem.class
            );

            existingSerials = getArguments().getStringArrayList("ars.ct.ud.sl.no.lt");
        }

        // The warning view doubles as the status line for errors and for the "added" message, so
        // it starts hidden and empty.
        warningView.setVisibility(View.GONE);
        warningView.setText(null);

        serialAdapter = new SerialEditorAdapter(item != null ? item.getSerialEntries() : null);
        serialAdapter.setListener(new SerialEditorAdapter.SerialEditorListener() {
            @Override
            public void onDeleteClick(SerialListDialog.SerialEntry entry) {
                // Removes only the first entry whose serial matches ignoring case, so "sn-01"
                // deletes an entry stored as "SN-01"; the adapter then gets the updated list.
                for (int i = 0; i < item.getSerialEntries().size(); i++) {
                    if (item.getSerialEntries().get(i).getSerialNo().equalsIgnoreCase(entry.getSerialNo())) {
                        item.getSerialEntries().remove(i);
                        serialAdapter.setSerials(item.getSerialEntries());
                        break;
                    }
                }
            }
        });

        itemsRecycler.setAdapter(serialAdapter);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
        itemsRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        itemsRecycler.setHasFixedSize(true);

        bindItem(item);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(null);
        builder.setView(view);
        builder.setCancelable(false);
        // Buttons are given null listeners here and real handlers in onShow, because a handler set
        // on the builder always closes the dialog, whereas Add must keep it open. Cancel keeps the
        // default behaviour and simply closes the dialog.
        builder.setPositiveButton(getString(StringResources.general_done), null);
        builder.setNeutralButton(getString(StringResources.general_add), null);
        builder.setNegativeButton(getString(StringResources.general_cancel), null);

        AlertDialog dialog = builder.create();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer math on the screen height, for example 2400 px * 90 / 100 = 2160 px for the
        // dialog window.
        final int height = displayMetrics.heightPixels * 90 / 100;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog's buttons exist only once it is shown, so their click handlers are replaced
        // here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button btnYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissal happens only inside this branch, so with no listener set the
                        // dialog stays open after Done.
                        if (saveListener != null) {
                            saveListener.save(item);
                            dismiss();
                        }
                        DialogHelper2.hideKeyboardFrom(warningView);
                    }
                });

                // Validates the inputs and adds the entered serial to the item
                Button btnAdd = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each attempt starts by clearing the previous message so only the latest
                        // result is shown.
                        warningView.setVisibility(View.GONE);
                        warningView.setText(null);

                        // A cost of only spaces fails the trim check just like an empty field.
                        String unitCostText = unitCostInput.getText().toString();
                        if (TextUtils.isEmpty(unitCostText) || TextUtils.isEmpty(unitCostText.trim())) {
                            warningView.setVisibility(View.VISIBLE);
                            warningView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_invalidCost));
                            feedback.playError();
                            return;
                        }

                        if (unitCostText.contains(".")) {
                            String beforeDot = unitCostText.substring(0);
                            if (beforeDot.equalsIgnoreCase(".")) {
                                unitCostText = "0" + unitCostText;
                                warningView.setVisibility(View.VISIBLE);
                                warningView.setText(unitCostText);
                                feedback.playError();
                            }
                        }

                        double unitCost = Double.parseDouble(unitCostText);

                        // The same empty-or-blank rule applies to the serial and then to the
                        // alternate serial; the first failing field ends the attempt.
                        String serialNo = serialNoInput.getText().toString();
                        if (TextUtils.isEmpty(serialNo) || TextUtils.isEmpty(serialNo.trim())) {
                            warningView.setVisibility(View.VISIBLE);
                            warningView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_invalidSerialNo));
                            feedback.playError();
                            return;
                        }

                        String altSerialNo = altSerialNoInput.getText().toString();
                        if (TextUtils.isEmpty(altSerialNo) || TextUtils.isEmpty(altSerialNo.trim())) {
                            warningView.setVisibility(View.VISIBLE);
                            warningView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_invalidAlternateSerialNo));
                            feedback.playError();
                            return;
                        }

                        // Comparison ignores case, so "ab123" is rejected when another item
                        // already holds "AB123".
                        for (String existsNo : existingSerials) {
                            if (serialNo.equalsIgnoreCase(existsNo)) {
                                warningView.setVisibility(View.VISIBLE);
                                warningView.setText(String.format("%s already exist in other list", serialNo));
                                feedback.playError();
                                return;
                            }
                        }

                        // Repositories are opened for the current account on every click and
                        // closed on both the failure and success paths below.
                        Account account = SessionManager.getInstance().getCurrentAccount();
                        BrandRepository brandRepo = new BrandRepository(account);
                        ItemVariantRepository variantRepo = new ItemVariantRepository(account);

                        Result validResult = serialValidator.validateSerialNo(
                                brandRepo,
                                variantRepo,
                                serialNo,
                                altSerialNo,
                                item.getId(),
                                true
                        );

                        if (!validResult.isSuccess()) {

                            String errorMessage = validResult.getMessage();

                            warningView.setVisibility(View.VISIBLE);
                            warningView.setText(errorMessage);
                            feedback.playError();
                            brandRepo.close();
                            variantRepo.close();
                            return;

                        }

                        brandRepo.close();
                        variantRepo.close();

                        // Stops adding once entries reach the pending quantity: with qtyPending 3
                        // and three entries, 3 <= 3 rejects; with qtyPending 2.5 and two entries,
                        // 2.5 <= 2 is false, so a third is allowed.
                        if (item.getQtyPending() <= item.getSerialEntries().size()) {
                            warningView.setVisibility(View.VISIBLE);
                            warningView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_failReceiveQtyExceedPurchaseQty));
                            feedback.playError();
                            return;
                        }

                        // Duplicate check within this item, also ignoring case, run after the
                        // cross-item and validator checks.
                        String newSerialNo = serialNoInput.getText().toString();
                        for (SerialListDialog.SerialEntry serialEntry : item.getSerialEntries()) {
                            if (!TextUtils.isEmpty(newSerialNo) && newSerialNo.equalsIgnoreCase(serialEntry.getSerialNo())) {
                                warningView.setVisibility(View.VISIBLE);
                                warningView.setText(String.format("%s already exist", newSerialNo));
                                feedback.playError();
                                return;
                            }
                        }

                        // Each entry copies the item's code, id and name and records the unit cost
                        // parsed above, so entries added at different costs keep their own value.
                        SerialListDialog.SerialEntry.SerialEntryBuilder entryBuilder = new SerialListDialog.SerialEntry.SerialEntryBuilder();
                        entryBuilder.setAltSerialNo(altSerialNoInput.getText().toString());
                        entryBuilder.setItemCode(item.getCode());
                        entryBuilder.setItemId(item.getId());
                        entryBuilder.setItemName(item.getName());
                        entryBuilder.setSerialNo(serialNoInput.getText().toString());
                        entryBuilder.setUnitCost(unitCost);

                        SerialListDialog.SerialEntry entry = entryBuilder.build();
                        String addedSerialNo = serialNoInput.getText().toString();
                        item.getSerialEntries().add(entry);

                        serialAdapter.setSerials(item.getSerialEntries());

                        // On success the status line shows the added serial and the success sound
                        // plays, which is how the user is told to scan the next one.
                        warningView.setVisibility(View.VISIBLE);
                        warningView.setText(String.format("%s has been added", addedSerialNo));

                        feedback.playSuccess();

                        clearInputs();

                        DialogHelper2.hideKeyboardFrom(warningView);
                    }
                });
            }
        });

        DialogHelper2.hideKeyboard(requireActivity());

        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Taps within 2000 ms of the last accepted one are ignored: accepted at 10000 ms, a tap at
        // 11500 ms is dropped and one at 12100 ms goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnScanBarcode == view.getId()) {
            requestCameraAndScan();
        }
    }

    /**
     * Implemented either by the host activity or by the parent SerialListDialog, which copies the
     * saved entries back into its own list.
     */
    public interface SaveListener {
        void save(SerialListDialog.ReceivingItem item);
    }

}
