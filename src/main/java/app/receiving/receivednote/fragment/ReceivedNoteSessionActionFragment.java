/*
 * Drives the action area of a goods-receiving session screen. It shows or hides the save, confirm,
 * print, print-preview and delete controls based on the session's numeric status code and on
 * account flags, and turns each button press into the matching flow. Save and confirm both run
 * submitReceivedNote, which writes custom costs into the session's basket items inside a Realm
 * transaction, fetches the compulsory field list once, checks those fields, and then hands off to
 * createReceivedNote to build a GoodsReceipt and send it. Print and preview build the same three
 * print models (store, record summary, header) from the session and the account. All session data,
 * progress display and session closing go through the host ReceivedNoteSessionActivity, so that
 * activity must be attached.
 */
package app.receiving.receivednote.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.LogTags;
import app.cache.session.Account;
import app.cache.model.CompanyDetails;
import app.api.v2.CompulsoryFieldApi;
import app.api.v2.GoodsReceiveApi;
import app.stock.model.FieldDefinition;
import app.stock.model.GoodsReceipt;
import app.stock.model.StockItem;
import app.item.StockType;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import receiving.session.ReceivingSessionImpl;
import receiving.control.ResultCallback;
import app.receiving.editor.FragmentNavigator;
import app.receiving.view.ReceivingNoteView;
import app.print.PrintManager;
import app.print.model.BatchJob;
import app.print.model.RegisterJob;
import app.ledger.model.ContactInfo;
import app.ledger.model.LineItem;
import app.ledger.model.PayerInfo;
import app.ledger.model.TransactionRecordSummary;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.receiving.internal.ReceivingRealmFactory;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingReportActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNotePrintPreviewActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;

import io.realm.Realm;
import io.realm.RealmObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Acts as both the click listener for its own buttons and the ReceivingNoteView that the session
 * presenter calls back into. Its views, the Realm and the API client are only usable between
 * onViewCreated and the end of the view's life.
 */
public class ReceivedNoteSessionActionFragment extends BaseReceivedNoteFragment
        implements View.OnClickListener, ReceivingNoteView {
    //CONSTANTS
    private static final String TAG = LogTags.tag("ReceivedNoteSessionActionFragment");

    //SERVICES
    private GoodsReceiveApi receivedNoteService;
    /**
     * Read once in onViewCreated from the AllowCostView access right. When it is false, both print
     * dialogs hide the cost checkbox and force it unchecked, so cost columns are never requested.
     */
    private boolean allowCostView;
    /**
     * Stays null until the first submit triggers fetchCompulsoryInfo. After that the fetched list
     * is reused for every later submit in this fragment instance, so a second save or confirm
     * skips the network fetch.
     */
    private List<FieldDefinition> compulsoryFields;

    //DATABASE
    private Realm realm;

    //VIEWS
    private MaterialButton saveButton;
    /**
     * The confirm button enables the confirm action; the surrounding field layouts are what get
     * hidden. Visibility is toggled on the field containers, while enabled state is toggled on the
     * buttons.
     */
    private MaterialButton confirmButton;
    private MaterialButton printButton;
    private MaterialButton deleteButton;
    private LinearLayout infoField;
    private TextView receivingIdText;
    private MaterialButton infoButton;
    private LinearLayout saveField;
    private LinearLayout confirmField;
    private LinearLayout printField;
    private LinearLayout deleteField;
    private MaterialButton printPreviewButton;
    private LinearLayout printPreviewField;


    /**
     * Empty constructor, as required for the framework to recreate the fragment; newInstance only
     * wraps it.
     */
    public ReceivedNoteSessionActionFragment() {
    }

    public static ReceivedNoteSessionActionFragment newInstance() {
        return new ReceivedNoteSessionActionFragment();
    }

    /**
     * Binds the views and listeners, then opens the receiving Realm and creates the API client.
     * Both must exist before any click can reach submitReceivedNote or createReceivedNote.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        saveButton = view.findViewById(R.id.vBtnSave);
        confirmButton = view.findViewById(R.id.vBtnConfirm);
        printButton = view.findViewById(R.id.vBtnPrint);
        printPreviewButton = view.findViewById(R.id.vBtnPrintPreview);
        deleteButton = view.findViewById(R.id.vBtnDeleteRecord);
        infoField = view.findViewById(R.id.vInfoField);
        receivingIdText = view.findViewById(R.id.vReceiveIdInfoTxt);
        infoButton = view.findViewById(R.id.vBtnInfo);

        saveField = view.findViewById(R.id.vSaveField);
        confirmField = view.findViewById(R.id.vConfirmField);
        printField = view.findViewById(R.id.vPrintField);
        printPreviewField = view.findViewById(R.id.vPrintPreviewField);
        deleteField = view.findViewById(R.id.vDeleteField);

        saveButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        printPreviewButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Captured here rather than checked at print time, so a change to this access right only
        // takes effect when the view is created again.
        allowCostView = getAccount().hasAccess("AllowCostView");

        // This Realm is used in submitReceivedNote for the transaction that writes custom costs,
        // and it is closed in onDestroy.
        realm = ReceivingRealmFactory.openReceivingRealm(getAccount());

        receivedNoteService = new GoodsReceiveApi();

    }

    /**
     * Cancels any in-flight requests under the two tags used by createReceivedNote and
     * fetchCompulsoryInfo. Their callbacks call requireContext and requireActivity, so they must
     * not fire after the view is gone.
     */
    @Override
    public void onDestroyView() {
        ApiRequestQueue.getInstance().cancelAll("tg.cm.rg.sn");
        ApiRequestQueue.getInstance().cancelAll("tg.gt.cy.fd");
        super.onDestroyView();
    }

    /**
     * Closes the Realm opened in onViewCreated; the null check covers a fragment destroyed before
     * its view was ever created.
     */
    @Override
    public void onDestroy() {
        if (realm != null)
            realm.close();
        super.onDestroy();
    }

    /**
     * Rebuilds the whole action area from scratch on each call. It first resets everything to a
     * default state, then narrows it by status code, by info mode and finally by per-receive-type
     * account flags. Each step can only hide or disable; none re-shows what an earlier step hid.
     */
    @SuppressLint("WrongConstant")
    private void updateActionVisibility(ReceivingSession sessionData) {
        // With this custom account value set, printing is allowed only for sessions whose status
        // code is 3. The default is false, so printing is unrestricted.
        final boolean isMobilityGoodsReceiveTransferCompletedMode = (boolean) getAccount().getCustomFieldValue("onlyAllowPrintCompletedReceiving", false);

        // Resets to the default state before the status rules apply, because the same views are
        // reused across calls from onResume and addItem.
        infoField.setVisibility(View.GONE);
        receivingIdText.setText(null);

        // Delete starts disabled and is only re-enabled below for status code 1.
        saveButton.setEnabled(true);
        confirmButton.setEnabled(true);
        deleteButton.setEnabled(false);
        printButton.setEnabled(true);
        printPreviewButton.setEnabled(true);

        // With no session, the field containers keep whatever visibility they already had, and
        // only the reset above and the flag rules below apply.
        if (sessionData != null) {
            saveField.setVisibility(View.VISIBLE);
            confirmField.setVisibility(View.VISIBLE);
            deleteField.setVisibility(View.VISIBLE);

            // The session's item count is read as a status code: 1 is new, 2 saved, 3 completed
            // and 4 cancelled. Any other value, including 0, keeps the NEW label.
            String status = GoodsReceipt.ReceiveStatus.NEW.toString();
            if (2 == sessionData.getItemCount())
                status = GoodsReceipt.ReceiveStatus.SAVED.toString();
            else if (3 == sessionData.getItemCount())
                status = GoodsReceipt.ReceiveStatus.COMPLETED.toString();
            else if (4 == sessionData.getItemCount())
                status = GoodsReceipt.ReceiveStatus.CANCELLED.toString();

            infoButton.setText(status);

            // Only a new, never-sent session (code 1) can be discarded from this screen.
            if (1 == sessionData.getItemCount())
                deleteButton.setEnabled(true);

            // Completed (3), cancelled (4) and code 0 are treated as closed. The receiving id row
            // is shown, and save, confirm and delete are both hidden and disabled. A null server
            // id shows as an empty id, for example "Receiving ID : ".
            if ((3 == sessionData.getItemCount()) || (4 == sessionData.getItemCount()) || (sessionData.getItemCount() == 0)) {
                infoField.setVisibility(View.VISIBLE);
                final String infoText = "Receiving ID : "
                        + (getSessionState().getSession().getServerIdAlt() != null ? String.valueOf(getSessionState().getSession().getServerIdAlt()) : "");
                receivingIdText.setText(infoText);

                saveField.setVisibility(View.GONE);
                confirmField.setVisibility(View.GONE);
                deleteField.setVisibility(View.GONE);

                saveButton.setEnabled(false);
                confirmButton.setEnabled(false);
            }

            // For example, with the flag on, a saved session (code 2) keeps its print button
            // visible but disabled, while a completed one (code 3) stays printable.
            if (isMobilityGoodsReceiveTransferCompletedMode) {
                if (3 != sessionData.getItemCount()) {
                    printButton.setEnabled(false);
                }
            }
        }

        // When the host activity's isNewSession reports true, the receiving id row is shown and
        // delete is removed, whatever the status code.
        if (isInfoMode()) {
            infoField.setVisibility(View.VISIBLE);
            final String infoText = "Receiving ID : "
                    + (getSessionState().getSession().getServerIdAlt() != null ? String.valueOf(getSessionState().getSession().getServerIdAlt()) : "");
            receivingIdText.setText(infoText);

            deleteField.setVisibility(View.GONE);
            deleteButton.setEnabled(false);
        }

        // Each receive type has its own set of four account flags. A flag defaults to true, so a
        // missing flag keeps the control. The print flag hides both print and print-preview
        // together.
        if (ReceivingSession.RECEIVING_TYPE_PO == getSessionState().getSession().getRevision()) {
            if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_Save", true)) {
                saveField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_Confirm", true)) {
                confirmField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_Print", true)) {
                printField.setVisibility(View.GONE);
                printPreviewField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_PurchaseReceive_Delete", true)) {
                deleteField.setVisibility(View.GONE);
            }
        } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == getSessionState().getSession().getRevision()) {
            // Transfer-receive sessions use the TransferReceive flag set, with the same four
            // controls and the same defaults.
            if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_Save", true)) {
                saveField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_Confirm", true)) {
                confirmField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_Print", true)) {
                printField.setVisibility(View.GONE);
                printPreviewField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_TransferReceive_Delete", true)) {
                deleteField.setVisibility(View.GONE);
            }
        } else {
            // Any revision other than purchase order or transfer receive falls back to the
            // DirectReceive flag set.
            if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_Save", true)) {
                saveField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_Confirm", true)) {
                confirmField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_Print", true)) {
                printField.setVisibility(View.GONE);
                printPreviewField.setVisibility(View.GONE);
            }
            if (!getAccount().getFlagValue("Mobility_Show_DirectReceive_Delete", true)) {
                deleteField.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Routes each button to its flow. Save and confirm first check an access right and stop with a
     * dismiss-only dialog if it is missing. Otherwise they ask for confirmation before submitting,
     * with false meaning save and true meaning confirm.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vBtnSave) {

            // The save and confirm actions are gated by separate rights (AllowSaveReceive and
            // AllowReceive), so a user may hold one without the other.
            if (!getAccount().hasAccess("AllowSaveReceive")) {
                DialogHelper.createDialog(requireContext(), null,
                        this.getString(R.string.com_obtevia_xilnex_module_receiving_warning_noPermissionToSaveReceive),
                        true, getString(R.string.com_obtevia_xilnex_module_receiving_dismiss), null
                ).show();
                return;
            }

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
            alertBuilder.setMessage(R.string.com_obtevia_xilnex_module_receiving_segmentSubmitSavePrompt);
            alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The session is a Realm object that may have been deleted or closed while the
                    // dialog was open. Submitting is skipped silently if it is no longer valid.
                    // The confirm path has no such check here, but submitReceivedNote checks
                    // validity itself before sending.
                    if (RealmObject.isValid(getSessionState().getSession()))
                        submitReceivedNote(false);
                }
            });
            alertBuilder.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_cancel, null);
            alertBuilder.setCancelable(true);
            alertBuilder.show();
        } else if (v.getId() == R.id.vBtnConfirm) {

            if (!getAccount().hasAccess("AllowReceive")) {
                DialogHelper.createDialog(requireContext(), null,
                        this.getString(R.string.com_obtevia_xilnex_module_receiving_warning_noPermissionToConfirmReceive),
                        true, getString(R.string.com_obtevia_xilnex_module_receiving_dismiss), null
                ).show();
                return;
            }

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
            alertBuilder.setMessage(R.string.com_obtevia_xilnex_module_receiving_segmentSubmitPrompt);
            alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitReceivedNote(true);
                }
            });
            alertBuilder.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_cancel, null);
            alertBuilder.setCancelable(true);
            alertBuilder.show();
        } else if (v.getId() == R.id.vBtnPrint) {
            showPrintDialog();
        } else if (R.id.vBtnPrintPreview == v.getId()) {
            showPrintPreviewDialog();
        } else if (v.getId() == R.id.vBtnDeleteRecord) {
            // Delete asks for confirmation, then asks the host activity to save and finish. The
            // success toast is shown right after that request.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
            alertBuilder.setMessage(R.string.com_obtevia_xilnex_module_receiving_segmentDiscardPrompt);
            alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    closeSession();
                    Toast.makeText(requireContext(), R.string.com_obtevia_xilnex_module_receiving_segmentDiscardSuccess, Toast.LENGTH_LONG).show();
                }
            });
            alertBuilder.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_cancel, null);
            alertBuilder.setCancelable(true);
            alertBuilder.show();
        }
    }

    /**
     * Shares its dialog layout and cost-checkbox rules with showPrintDialog. Instead of queueing a
     * print job, it builds the print models when the user taps preview and opens the preview
     * activity with them, passing the checkbox state as the show-cost flag.
     */
    private void showPrintPreviewDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_confirm_receiving_print, null);
        final CheckBox checkBox = (CheckBox) dialogLayout.findViewById(R.id.vCheckBox);
        checkBox.setText(getString(R.string.com_obtevia_xilnex_module_receiving_printCost));
        // Unchecking as well as hiding guarantees the show-cost flag is false for users without
        // cost access, even if the layout starts the box checked.
        if (!allowCostView) {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(null);
        // Not cancelable, so the user must choose preview or cancel explicitly.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_viewPrintPreviewReceiving_msg));
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setPositiveButton(getString(R.string.com_obtevia_xilnex_module_receiving_preview), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The models are built when preview is tapped, not when the dialog opens, so they
                // reflect the session as it stands at that moment.
                final ContactInfo storeInfo = createPrintStore();
                final TransactionRecordSummary transactionRecord = createPrintModel(getSessionState().getSession(), checkBox.isChecked());
                final PayerInfo payerInfo = createPrintHeader();
                ReceivedNotePrintPreviewActivity.startPreview(requireActivity(), storeInfo, transactionRecord, payerInfo, checkBox.isChecked());
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.com_obtevia_xilnex_module_receiving_cancel), null);
        dialogBuilder.show();
    }

    /**
     * Asks whether to include cost, then sends the current session to printReceivedNote with the
     * checkbox state. The cost checkbox follows the same rules as the preview dialog.
     */
    private void showPrintDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_dialog_confirm_receiving_print, null);
        final CheckBox checkBox = (CheckBox) dialogLayout.findViewById(R.id.vCheckBox);
        checkBox.setText(getString(R.string.com_obtevia_xilnex_module_receiving_printCost));
        if (!allowCostView) {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(null);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_printReceiving_msg));
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setPositiveButton(getString(R.string.com_obtevia_xilnex_module_receiving_print), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                printReceivedNote(getSessionState().getSession(), checkBox.isChecked());
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.general_cancel), null);
        dialogBuilder.show();
    }

    /**
     * Builds the three print models once and queues a batch that repeats the same register job
     * once per copy on the default print queue.
     */
    private void printReceivedNote(final ReceivingSession sessionData, final boolean showCost) {
        final Account account = getAccount();
        // The copy count comes from an account custom value with a default of 1. Values below 1
        // are raised to 1, so for example 0 or -2 prints one copy, while 3 adds the same job three
        // times.
        int copyCount = (int) account.getCustomFieldValue("mobilityGoodsReceiveNotesPrintCopyNumber", 1);
        final ContactInfo storeInfo = createPrintStore();
        final TransactionRecordSummary transactionRecord = createPrintModel(sessionData, showCost);
        final PayerInfo payerInfo = createPrintHeader();

        if (copyCount < 1)
            copyCount = 1;

        // The batch starts with an empty list that the loop below fills with the shared job
        // instance.
        BatchJob batchJob = new BatchJob(new ArrayList<>());
        RegisterJob registerJob = new RegisterJob(storeInfo,
                transactionRecord, null, payerInfo);
        for (int i = 0; i < copyCount; i++) {
            batchJob.getJobs().add(registerJob);
        }

        // PrintManager must already be initialised; onCreateView does that before any button can
        // be pressed.
        PrintManager.getInstance().getDefaultQueue().addJob(requireActivity(), batchJob);
    }

    /**
     * Runs in three stages, each of which can end the call early. It writes custom costs, makes
     * sure the compulsory field list is loaded, and checks the required session fields. Only if
     * all of these pass does it send the session through createReceivedNote under a fresh request
     * id. When the list still has to be fetched, this method returns and is called again from the
     * fetch callback, so the cost stage runs a second time on that pass.
     */
    private void submitReceivedNote(final boolean isCompleted) {
        // Null entries in the item list are skipped, and so are items with no batch list.
        for (int i = 0; i < getSessionState().getSession().getItems().size(); i++) {
            if (getSessionState().getSession().getItems().get(i) == null)
                continue;
            if (getSessionState().getSession().getItems().get(i).getBatches2() != null) {
                ProductPrice productPrice = null;
                // A new ItemDao is opened for each item that has batches, and it is closed after
                // that item's transaction.
                ItemDao itemDao = new ItemDao(getAccount());

                // These hold the last computed values only for the assignments below. They are not
                // accumulated across batches.
                double customCost = 0;
                double customTotal = 0;
                // The basket items are Realm objects, so the setters below must run inside this
                // transaction. Otherwise Realm rejects the writes.
                realm.beginTransaction();
                for (int y = 0; y < getSessionState().getSession().getItems().get(i).getBatches2().size(); y++) {
                    final BasketItem basketItem = getSessionState().getSession().getItems().get(i).getBatches2().get(y);

                    // Reset for each batch, so a price found for one basket item is never applied
                    // to the next.
                    productPrice = null;
                    // A product price is only looked up for basket items whose tax amount is
                    // exactly 0. Items that already carry a value there keep it.
                    if (basketItem != null) {
                        if (basketItem.getTaxAmount() == 0)
                            productPrice = itemDao.findById(basketItem.getItemId());
                    }

                    if (productPrice != null) {
                        // A custom cost of 0 or less leaves the item unchanged. For example, a
                        // custom cost of 2.5 with a weight amount of 4 stores 2.5 as the tax value
                        // and 10.0 as the total value.
                        if (productPrice.getCustomCost() > 0) {
                            customCost = productPrice.getCustomCost();
                            customTotal = (productPrice.getCustomCost() * basketItem.getWeightAmount());
                            getSessionState().getSession().getItems().get(i).getBatches2().get(y).setTaxValue(customCost);
                            getSessionState().getSession().getItems().get(i).getBatches2().get(y).setTotalValue(customTotal);
                        }
                    }
                }
                realm.commitTransaction();
                itemDao.close();
            }
        }

        // The field list is fetched on demand the first time. fetchCompulsoryInfo stores it and
        // calls back into this method with the same isCompleted flag.
        if (compulsoryFields == null) {
            fetchCompulsoryInfo(isCompleted);
            return;
        }

        // Only four field names are recognised, matched case-insensitively. Any other name in the
        // list is ignored. The first missing value shows a dismiss-only warning and stops the
        // submit.
        for (FieldDefinition fieldDefinition : compulsoryFields) {
            if (fieldDefinition == null)
                continue;
            if ("Double_Invoice_Amount".equalsIgnoreCase(fieldDefinition.getFieldName())) {
                // A null fee is reported as empty. A fee of 0 is rejected only when the session's
                // net value is non-zero, so a zero fee on a zero-value receipt passes.
                if (getSessionState().getSession().getFee() == null) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                    alertBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceAmount));
                    alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
                    alertBuilder.setCancelable(true);
                    alertBuilder.show();
                    return;
                } else if ((getSessionState().getSession().getFee() == 0) && getSessionState().getSession().computeNetValue() != 0) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                    alertBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_warning_zeroInvoiceAmount));
                    alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
                    alertBuilder.setCancelable(true);
                    alertBuilder.show();
                    return;
                }
            } else if ("PURCHASE_ID".equalsIgnoreCase(fieldDefinition.getFieldName())) {
                // Each of the remaining rules checks one session value for null only; an empty
                // string would pass.
                if (getSessionState().getSession().getInternalNote() == null) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                    alertBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceNo));
                    alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
                    alertBuilder.setCancelable(true);
                    alertBuilder.show();
                    return;
                }
            } else if ("DO_No".equalsIgnoreCase(fieldDefinition.getFieldName())) {
                if (getSessionState().getSession().getDepartment() == null) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                    alertBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_warning_emptyDoNo));
                    alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
                    alertBuilder.setCancelable(true);
                    alertBuilder.show();
                    return;
                }
            } else if ("Invoice_Date".equalsIgnoreCase(fieldDefinition.getFieldName())) {
                if (getSessionState().getSession().getDueDate() == null) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                    alertBuilder.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_warning_emptyInvoiceDate));
                    alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
                    alertBuilder.setCancelable(true);
                    alertBuilder.show();
                    return;
                }
            }
        }

        // The session may have become invalid during the checks or the fetch. In that case nothing
        // is sent and no message is shown.
        if (RealmObject.isValid(getSessionState().getSession())) {
            // A new id is generated for each submit. Retries after a timeout or conflict reuse it,
            // as handled in createReceivedNote.
            final String requestId = UUID.randomUUID().toString();
            createReceivedNote(requestId, getSessionState().getSession(), isCompleted);
        }
    }

    /**
     * The remaining view callbacks that have empty bodies need no action from this fragment.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showItem(ReceivingSession receivingSession) {

    }

    /**
     * After an item is added, this only refreshes the action area, because the status code may
     * have changed.
     */
    @Override
    public void addItem(ReceivingSession receivingSession) {
        hideLoading();
    }

    /**
     * Hiding the loading state is used as the trigger to recompute the buttons from the current
     * session.
     */
    @Override
    public void hideLoading() {
        updateActionVisibility(getSessionState().getSession());
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Recomputes the buttons each time the screen returns, so changes made elsewhere in the
     * session show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    /**
     * Despite its name, this shows the host activity's progress indicator with the given message.
     * The submit and fetch flows use it as their "working" state, and onSubmit hides it again.
     */
    @Override
    public void showError(String message) {
        // Each of the two host activity types has its own progress method. Any other host is
        // ignored.
        if (getActivity() instanceof ReceivedNoteSessionActivity)
            ((ReceivedNoteSessionActivity) requireActivity()).showProgress(message);
        else if (getActivity() instanceof ReceivedNoteSessionInfoActivity)
            ((ReceivedNoteSessionInfoActivity) requireActivity()).showProgressDialog(message);
    }

    /**
     * Hides the progress shown by showError. Every success and error callback in the network flows
     * calls it before showing its result dialog.
     */
    @Override
    public void onSubmit() {
        if (getActivity() instanceof ReceivedNoteSessionActivity)
            ((ReceivedNoteSessionActivity) requireActivity()).hideProgress();
        else if (getActivity() instanceof ReceivedNoteSessionInfoActivity)
            ((ReceivedNoteSessionInfoActivity) requireActivity()).hideProgressDialog();
    }

    /**
     * Navigation and item search are forwarded to the host activity, which onAttach requires to be
     * a ReceivedNoteSessionActivity.
     */
    @Override
    public void onBack() {
        ((ReceivedNoteSessionActivity) requireActivity()).onBack();
    }

    @Override
    public void searchItem(String param, String message, ResultCallback callback, boolean retry) {
        ((ReceivedNoteSessionActivity) requireActivity()).searchItem(param, message, callback, retry);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Rejects any host other than ReceivedNoteSessionActivity with an IllegalStateException, since
     * every session accessor casts to it. It then registers this fragment with the host as a
     * FragmentNavigator. A host that does not implement that interface only logs the cast failure.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (!(context instanceof ReceivedNoteSessionActivity)) {
            throw new IllegalStateException("base activity is not ReceivedNoteSessionActivity");
        }

        try {
            ((FragmentNavigator) context).navigateTo(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes back to the activity on every call rather than caching the presenter, so it fails with
     * requireActivity's exception if called while detached.
     */
    private ReceivingSessionImpl getSessionState() {
        return ((ReceivedNoteSessionActivity) requireActivity()).getSessionPresenter();
    }

    /**
     * Returns the host's isNewSession result; updateActionVisibility uses it to switch into the
     * receiving id display.
     */
    private boolean isInfoMode() {
        return ((ReceivedNoteSessionActivity) requireActivity()).isNewSession();
    }

    /**
     * Delegates discarding or leaving the session to the host activity's saveAndFinish.
     */
    private void closeSession() {
        ((ReceivedNoteSessionActivity) requireActivity()).saveAndFinish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initialises the print manager with the application context before any print or preview
        // can be requested. printReceivedNote later reaches it through getInstance.
        PrintManager.init(requireContext().getApplicationContext());

        View v = inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_session_action, container, false);

        return v;
    }

    /**
     * Loads the compulsory field definitions for the receive module while showing progress. On
     * success it caches them and resumes submitReceivedNote with the same isCompleted flag. On
     * failure it offers a retry that runs this method again.
     */
    final void fetchCompulsoryInfo(final boolean isCompleted) {
        CompulsoryFieldApi compulsoryFieldApi = new CompulsoryFieldApi();

        showError(getString(R.string.com_obtevia_xilnex_module_receiving_gettingCompulsoryInfo));

        // The request is tagged so onDestroyView can cancel it. That keeps the callbacks from
        // touching a fragment whose view is gone.
        compulsoryFieldApi.fetchCompulsoryFields(FieldDefinition.ModuleType.RECEIVE,
                new Response.Listener<List<FieldDefinition>>() {
                    @Override
                    public void onResponse(List<FieldDefinition> response) {
                        onSubmit();
                        // Caching the response before resubmitting is what stops
                        // submitReceivedNote from fetching again and looping.
                        compulsoryFields = response;
                        submitReceivedNote(isCompleted);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onSubmit();

                        // A timeout or HTTP 409 shows a fixed message with only a retry button and
                        // no way to cancel. Other errors show the server's message with retry and
                        // dismiss options.
                        if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_CONFLICT)) {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                            alertBuilder.setMessage(R.string.volley_error_409_default);
                            alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    fetchCompulsoryInfo(isCompleted);
                                }
                            });
                            alertBuilder.setCancelable(false);
                            alertBuilder.show();
                            return;
                        }
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                        alertBuilder.setMessage(RequestHelper.getErrorMessage(error));
                        alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fetchCompulsoryInfo(isCompleted);
                            }
                        });
                        alertBuilder.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
                        alertBuilder.show();
                    }
                }, "tg.gt.cy.fd", true);
    }

    /**
     * Builds the record summary used by both print and preview. It maps the session's fields into
     * TransactionRecordSummary, joins the stash references, and flattens every basket item into a
     * LineItem. The flag passed in is the dialog's cost checkbox state: it decides whether costs
     * are filled in, and it is also stored as the payment-completed value.
     */
    private TransactionRecordSummary createPrintModel(ReceivingSession sessionData, boolean isCompleted) {
        String status = null;
        // Uses the same status code mapping as updateActionVisibility, except that any other code,
        // including 0, leaves the status null.
        if (1 == sessionData.getItemCount())
            status = "NEW";
        else if (2 == sessionData.getItemCount())
            status = "SAVED";
        else if (3 == sessionData.getItemCount())
            status = "COMPLETED";
        else if (4 == sessionData.getItemCount())
            status = "CANCELLED";

        TransactionRecordSummary transactionRecord = new TransactionRecordSummary();
        transactionRecord.setRecordId(sessionData.getServerIdAlt());
        transactionRecord.setStatusText(status);
        transactionRecord.setOrderType(sessionData.getDocumentNo());
        // Optional dates become epoch milliseconds or null. The payment date is stamped with the
        // time the model is built.
        transactionRecord.setReceiptDeadlineTs((sessionData.getReceivedAt() != null) ? sessionData.getReceivedAt().getTime() : null);
        transactionRecord.setRecordYear(sessionData.getOutletCode() != null ? sessionData.getOutletCode() : null);
        // The username is trimmed; an absent extra-info block or an empty username prints as an
        // empty string.
        transactionRecord.setPaymentYear((getAccount().getExtraInfo() != null && !TextUtils.isEmpty(getAccount().getExtraInfo().getUsername())) ? getAccount().getExtraInfo().getUsername().trim() : "");
        transactionRecord.setInvoiceEntryAmount(sessionData.getFee());
        transactionRecord.setInvoiceEntryDateTs((sessionData.getDueDate() != null) ? sessionData.getDueDate().getTime() : null);
        transactionRecord.setInvoiceEntryNo(sessionData.getInternalNote());
        transactionRecord.setVoucherCode(sessionData.getBatchNumber());
        transactionRecord.setVoucherName(sessionData.getCourier());
        transactionRecord.setPaymentDateTs(new Date().getTime());
        transactionRecord.setPaymentCompleted(isCompleted);

        // Stash record timestamps are joined with commas, skipping null records. For example,
        // timestamps 11 and 12 give "11,12".
        String referenceId = "";
        String referenceAltId = "";
        for (ReceivingRecord stashRecord : getSessionState().getSession().getStashItems()) {
            if (stashRecord == null)
                continue;
            if (!TextUtils.isEmpty(referenceId))
                referenceId += "," + stashRecord.getTimestamp();
            else
                referenceId += stashRecord.getTimestamp();

            // Source values are collected only for purchase-order sessions, and empty ones are
            // skipped. Other receive types keep an empty string.
            if (ReceivingSession.RECEIVING_TYPE_PO == sessionData.getRevision()) {
                if (!TextUtils.isEmpty(stashRecord.getSource())) {
                    if (!TextUtils.isEmpty(referenceAltId))
                        referenceAltId += "," + stashRecord.getSource();
                    else
                        referenceAltId += stashRecord.getSource();
                }
            }
        }
        transactionRecord.setReferenceId(referenceId);
        transactionRecord.setReferencePaymentOrderNo(referenceAltId);

        ArrayList<LineItem> lineItems = new ArrayList<>();
        for (ReceivingItem receivingItem : sessionData.getItems()) {
            if (receivingItem == null)
                continue;
            // Each receiving item may hold several basket items, and every one becomes its own
            // printed line.
            for (BasketItem basketItem : receivingItem.getBatches2()) {
                LineItem lineItem = new LineItem();
                lineItem.setLineId(basketItem.getItemId());
                lineItem.setItemName(basketItem.getFullName());
                lineItem.setItemCode(basketItem.getShortName());
                lineItem.setItemRate(basketItem.getNotesText());
                lineItem.setQuantity(basketItem.getWeightAmount());

                // The stock type is turned into a numeric line status from 1 (normal) to 9
                // (voucher). Any unlisted type, including null, gives 0.
                if (StockType.NORMAL == basketItem.getItemType())
                    lineItem.setStatus(1);
                else if (StockType.MATRIX == basketItem.getItemType())
                    lineItem.setStatus(2);
                else if (StockType.SERIAL == basketItem.getItemType())
                    lineItem.setStatus(3);
                else if (StockType.BUNDLE == basketItem.getItemType())
                    lineItem.setStatus(4);
                else if (StockType.POSTPACK == basketItem.getItemType())
                    lineItem.setStatus(5);
                else if (StockType.PREPACK == basketItem.getItemType())
                    lineItem.setStatus(6);
                else if (StockType.SERVICE == basketItem.getItemType())
                    lineItem.setStatus(7);
                else if (StockType.WEIGHTED == basketItem.getItemType())
                    lineItem.setStatus(8);
                else if (StockType.VOUCHER == basketItem.getItemType())
                    lineItem.setStatus(9);
                else
                    lineItem.setStatus(0);

                lineItem.setMeasureBasis(basketItem.getLine1());
                lineItem.setSerialNumber(basketItem.getName());

                // Cost columns are filled only when the cost flag is on. Otherwise the unit and
                // total cost keep the LineItem defaults.
                if (isCompleted) {
                    lineItem.setUnitCost(basketItem.getTaxAmount());
                    // The total is the discount amount times the tax amount. For example, 3 and
                    // 2.5 give 7.5, while both being 0 gives 0 directly.
                    lineItem.setTotalCost((basketItem.getDiscountAmount() == 0 && basketItem.getTaxAmount() == 0) ? 0 : basketItem.getDiscountAmount() * basketItem.getTaxAmount());
                }
                lineItem.setUnitOfMeasure(basketItem.getRemarkLabel());
                lineItem.setUnitOfMeasureFactor(basketItem.getUnitPriceValue());

                lineItems.add(lineItem);
            }
        }
        transactionRecord.setItems(lineItems);
        return transactionRecord;
    }

    /**
     * Builds the print header: the current date formatted through DateUtils, plus the signed-in
     * username by the same trimmed-or-empty rule as the record summary.
     */
    private PayerInfo createPrintHeader() {
        PayerInfo payerInfo = new PayerInfo();
        payerInfo.setPayerName(DateUtils.DateFormatter.format(new Date()));
        payerInfo.setPaidBy((getAccount().getExtraInfo() != null && !TextUtils.isEmpty(getAccount().getExtraInfo().getUsername())) ? getAccount().getExtraInfo().getUsername().trim() : "");
        return payerInfo;
    }

    /**
     * Copies the company details from the account into the store block. With no company, an empty
     * ContactInfo is returned.
     */
    private ContactInfo createPrintStore() {
        ContactInfo storeInfo = new ContactInfo();
        CompanyDetails companyDetails = getAccount().getCompany();
        if (companyDetails != null) {
            storeInfo.setContactName(companyDetails.getPrimaryName());
            storeInfo.setContactRole(companyDetails.getCompanyRegNumber());
            storeInfo.setOfficeAddress1(companyDetails.getPostalAddress());
            // The tax label and tax id are set only when a tax registration number is present and
            // not blank. Otherwise both stay null, so a blank number such as "  " prints no tax
            // line.
            storeInfo.setTaxRate((companyDetails.getTaxRegNumber() == null || companyDetails.getTaxRegNumber().trim().length() == 0) ? null : "SST");
            storeInfo.setTaxRateId(TextUtils.isEmpty(companyDetails.getTaxRegNumber()) || companyDetails.getTaxRegNumber().trim().length() == 0 ? null : companyDetails.getTaxRegNumber());
            storeInfo.setOfficeContactPerson(companyDetails.getContactPerson());
            storeInfo.setOfficeCity(companyDetails.getContactNumber());
            storeInfo.setFax(companyDetails.getFax());
        }

        return storeInfo;
    }

    /**
     * Checks that the invoice fee lies within plus or minus the configured tolerance of the
     * session's net value. A tolerance of 0 or a net value of 0 skips the check and counts as
     * within tolerance.
     */
    private boolean isInvoiceAmountWithinTolerance() {
        // The default of 0.00 means no tolerance is configured, so the check is skipped unless the
        // account sets a value.
        final double toleranceLevel = (double) getAccount().getCustomFieldValue("toleranceLevelForInvoiceAmount", 0.00d);
        boolean isWithInTolerance = true;
        if (toleranceLevel != 0L && getSessionState().getSession().computeNetValue() != 0L) {
            final double less = getSessionState().getSession().computeNetValue() - toleranceLevel;
            final double more = getSessionState().getSession().computeNetValue() + toleranceLevel;
            // A null fee is checked as 0, the amount that is sent.
            final double fee = getSessionState().getSession().getFee() != null ? getSessionState().getSession().getFee() : 0;
            // For example, a net value of 100 with a tolerance of 5 accepts fees from 95 to 105
            // inclusive, so 103 passes and 94 fails.
            if (fee < less || fee > more)
                isWithInTolerance = false;
        }
        return isWithInTolerance;
    }

    /**
     * Sends the session to the server as a GoodsReceipt. It checks the invoice tolerance, copies
     * the session fields and basket items into the receipt, and forces several totals to zero
     * before saving. The request id is passed in so that retries after a timeout or conflict can
     * send the same id again.
     */
    final void createReceivedNote(final String requestId, final ReceivingSession session, final boolean isCompleted) {
        showError(getString(R.string.com_obtevia_xilnex_module_receiving_creating));
        //check invoice amount with tolerance level
        final boolean isInvoiceAmountWithinTolerance = isInvoiceAmountWithinTolerance();
        // A fee outside tolerance hides the progress and stops with a warning before anything is
        // built or sent.
        if (!isInvoiceAmountWithinTolerance) {
            onSubmit();
            DialogHelper.createDialog(requireContext(), null, getString(R.string.com_obtevia_xilnex_module_receiving_warning_invoiceAmtExceedTolerance), true,
                    getString(R.string.com_obtevia_xilnex_module_receiving_dismiss), null).show();
            return;
        }

        // The receipt is keyed by the session's server id, which may be null for a session that
        // has never been sent.
        GoodsReceipt goodsReceipt = new GoodsReceipt(session.getServerIdAlt());

        goodsReceipt.setAdjustedGrandTotal(session.getUnitPrice());
        goodsReceipt.setAdjustedMgstAmountGrandTotal(session.getTaxRate());
        goodsReceipt.setAdjustedSubTotal(session.getDiscountPercent());
        goodsReceipt.setCancelDate(session.getDeliveryDate());
        goodsReceipt.setCurrencyCode(session.getNotes());
        goodsReceipt.setDeliveryOrderDate(session.getExpiryDate());
        goodsReceipt.setDeliveryOrderNumber(session.getDepartment());
        goodsReceipt.setDiscount(session.getTotalQuantity());
        goodsReceipt.setDiscountRate(session.getStatus());

        // The session revision chooses the receive type. A revision outside the three known
        // constants throws instead of sending an untyped receipt.
        if (ReceivingSession.RECEIVING_TYPE_PO == session.getRevision()) {
            goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.PURCHASE_ORDER);
        } else if (ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE == session.getRevision()) {
            goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.TRANSFER_RECEIVE);
        } else if (ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE == session.getRevision()) {
            goodsReceipt.setReceiveType(GoodsReceipt.ReceiveType.RECEIVE);
        } else
            throw new IllegalStateException("Unexpected document type");
        goodsReceipt.setExchangeRate(session.getTotalValue());
        goodsReceipt.setForwarderCost1(session.getPendingQuantity());
        goodsReceipt.setForwarderCost2(session.getAmount());
        goodsReceipt.setForwarderInvoiceDate1(session.getArrivalDate());
        goodsReceipt.setForwarderInvoiceDate2(session.getReceivedDate());
        goodsReceipt.setForwarderInvoiceNumber1(session.getReference());
        goodsReceipt.setForwarderInvoiceNumber2(session.getCurrencyCode());
        goodsReceipt.setGrandTotal(session.getWeight());
        goodsReceipt.setGrandTotalMgstAmount(session.getStockQuantity());
        // A null fee is sent as 0, the same value the tolerance check used.
        goodsReceipt.setInvoiceAmount((session.getFee() != null) ? session.getFee() : 0L);
        goodsReceipt.setInvoiceDate(session.getDueDate());
        goodsReceipt.setInvoiceNo(session.getInternalNote());
        goodsReceipt.setOutlet(session.getDocumentNo());
        goodsReceipt.setPoNumber(session.getRemark());
        goodsReceipt.setPostingDate(session.getDocumentDate());
        goodsReceipt.setReceivedBy(getAccount().getExtraInfo().getUsername());
        goodsReceipt.setReceiveDate(session.getReceivedAt());
        // The caller's flag picks the status: true from confirm gives COMPLETED, and false from
        // save gives SAVED.
        goodsReceipt.setStatus(isCompleted ? GoodsReceipt.ReceiveStatus.COMPLETED : GoodsReceipt.ReceiveStatus.SAVED);
        goodsReceipt.setRemark(session.getPurchaseNo());
        goodsReceipt.setServiceCharge(session.getGrandTotal());
        goodsReceipt.setSubTotal(session.getSubTotal());
        goodsReceipt.setTerms(session.getRank());
        goodsReceipt.setTermsRemark(session.getVendorCode());
        goodsReceipt.setTotalReceivedQuantity(session.getBalance());

        goodsReceipt.setType(session.getBarcode());
        goodsReceipt.setVarianceGrandTotal(session.getVat());
        goodsReceipt.setVarianceMgstAmountGrandTotal(session.getTax());
        goodsReceipt.setVarianceSubTotal(session.getTotal());
        goodsReceipt.setVendorCode(session.getBatchNumber());
        goodsReceipt.setVendorName(session.getCourier());

        // Every basket item of every receiving item becomes one StockItem, mirroring how
        // createPrintModel flattens lines for printing.
        ArrayList<StockItem> receivingItems = new ArrayList<>();
        for (ReceivingItem receivingItem : session.getItems()) {
            for (BasketItem basketItem : receivingItem.getBatches2()) {
                StockItem item = new StockItem();
                item.setItemId(basketItem.getItemId());
                item.setItemCode(basketItem.getShortName());
                item.setItemName(basketItem.getFullName());
                item.setItemRemark(basketItem.getNotesText());
                item.setCellId(receivingItem.getStorageIdValue2());
                item.setEnterQuantity(basketItem.getWeightAmount());

                item.setEnterCost(basketItem.getTaxAmount());
                item.setUom(basketItem.getRemarkLabel());
                item.setDiscountPercentage(basketItem.getSubtotal());
                item.setTotalDiscountAmount(basketItem.getShippingCost());
                item.setBatchRemark(basketItem.getCurrencyCode());
                item.setTotalCost(basketItem.getTotalCost());
                // The package id is sent only for a positive serial value; null or 0 gives no
                // package id.
                item.setPackageId((basketItem.getSerial() != null && basketItem.getSerial() > 0) ? String.valueOf(basketItem.getSerial()) : null);
                item.setUom(basketItem.getRemarkLabel());
                item.setUomQuantity(basketItem.getUnitPriceValue());
                item.setQuantityReceived(basketItem.getDiscountAmount());
                item.setMatrixBarcode(basketItem.getLine1());
                item.setValueX(basketItem.getCity());
                item.setValueY(basketItem.getZip());

                item.setSerialNo(basketItem.getName());
                item.setAltSerialNo(basketItem.getCode());

                item.setBatchNo(basketItem.getLabel());
                item.setBatchExpiryDate(basketItem.getDate2());
                item.setBatchOutletId(basketItem.getTag());
                item.setCellId(basketItem.getId2());

                receivingItems.add(item);
            }
        }
        goodsReceipt.setReceivedItems(receivingItems);

        // Stash record timestamps are sent as reference ids, in the same order used for the
        // printed reference list.
        ArrayList<Long> stashItems = new ArrayList<>();
        for (ReceivingRecord stashItem : getSessionState().getSession().getStashItems()) {
            stashItems.add(stashItem.getTimestamp());
        }
        goodsReceipt.setRefIds(stashItems);

        // The adjusted subtotal is zeroed when the discount value is missing or equals the
        // subtotal. For example, 50.0 and 50.0 send 0, while 45.0 and 50.0 keep 45.0.
        if (session.getDiscountPercent() == null || ((session.getSubTotal() != null && session.getDiscountPercent() != null) && session.getDiscountPercent().equals(session.getSubTotal()))) {
            goodsReceipt.setAdjustedSubTotal(0D);
        }

        // These totals are set to zero after all the copying above, so the values copied from the
        // session for them earlier are not sent.
        goodsReceipt.setGrandTotal(0D);
        goodsReceipt.setSubTotal(0D);
        goodsReceipt.setVarianceGrandTotal(0D);
        goodsReceipt.setVarianceMgstAmountGrandTotal(0D);
        goodsReceipt.setVarianceSubTotal(0D);

        // The request is tagged so onDestroyView can cancel it. Its callbacks show dialogs through
        // requireContext, so they must only run while the view exists.
        receivedNoteService.saveGoodsReceive(requestId, goodsReceipt, new Response.Listener<GoodsReceipt>() {
            @Override
            public void onResponse(final GoodsReceipt response) {
                // The message depends on the status code before sending and the status returned. A
                // new session (code 1) confirmed as COMPLETED gets the create-success text. A
                // saved session (code 2) that comes back COMPLETED gets the confirmed text. Every
                // other case gets the create-save text.
                String successPrompt = getString(R.string.com_obtevia_xilnex_module_receiving_createSaveSuccess);
                if (session.getItemCount() == 1 && response.getStatus() == GoodsReceipt.ReceiveStatus.COMPLETED) {
                    successPrompt = getString(R.string.com_obtevia_xilnex_module_receiving_createSuccess);
                } else if (session.getItemCount() == 2 && response.getStatus() == GoodsReceipt.ReceiveStatus.COMPLETED) {
                    successPrompt = getString(R.string.com_obtevia_xilnex_module_receiving_confirmedMsg);
                }

                onSubmit();
                // A null id from the server is treated as 0, which leads to the missing-id warning
                // below.
                final long receivingId = (response.getId() != null) ? response.getId() : 0;
                // With a positive id, the success message is formatted with that id. Done opens
                // the receiving report for it and then closes the session. The dialog is not
                // cancelable, so the session is always closed through this button.
                if (receivingId > 0) {
                    final AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(requireContext());
                    alertBuilder2.setMessage(String.format(successPrompt, response.getId()));
                    alertBuilder2.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_done, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReceivingReportActivity.open(getContext(), response.getId());
                            closeSession();
                        }
                    });
                    alertBuilder2.setCancelable(false);
                    alertBuilder2.show();
                } else {
                    // Without an id, the session is still closed on dismiss, since the send itself
                    // succeeded.
                    final AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(requireContext());
                    alertBuilder2.setMessage(getString(R.string.com_obtevia_xilnex_module_receiving_warning_onlineReceivingRecord_missingReceivingIdInfo));
                    alertBuilder2.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            closeSession();
                        }
                    });
                    alertBuilder2.setCancelable(false);
                    alertBuilder2.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Progress is hidden first, so the retry dialog is never shown over a spinner.
                onSubmit();
                // After a timeout or 409 conflict, the retry reuses the original request id, so a
                // resend carries the same id as the attempt whose result was unknown.
                if (error instanceof TimeoutError || (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_CONFLICT)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                    alertBuilder.setMessage(R.string.volley_error_409_default);
                    alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            createReceivedNote(requestId, session, isCompleted);
                        }
                    });
                    alertBuilder.setCancelable(false);
                    alertBuilder.show();
                    return;
                }
                // For any other error, the server's message is shown, and a retry generates a new
                // request id before sending again.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
                alertBuilder.setMessage(RequestHelper.getErrorMessage(error));
                alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_receiving_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String newRequestId = UUID.randomUUID().toString();
                        createReceivedNote(newRequestId, session, isCompleted);
                    }
                });
                alertBuilder.setNegativeButton(R.string.com_obtevia_xilnex_module_receiving_dismiss, null);
                alertBuilder.show();
            }
        }, "tg.cm.rg.sn", true);
    }
}
