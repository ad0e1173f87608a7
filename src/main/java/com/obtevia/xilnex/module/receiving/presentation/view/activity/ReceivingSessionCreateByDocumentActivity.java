/*
 * Builds a receiving session from documents the user looks up by number: purchase orders (type 1),
 * transfer notes (type 2), queue numbers that expand into purchase orders (type 4), or none at all
 * for direct receive (type 3). Each lookup is a Volley callback that checks the document and adds
 * it to a DocumentAdapter list. Network failures go to the sibling error listeners, whose Retry
 * calls the load methods here again. The create button turns the listed documents into
 * ReceivingItems, may pass them through SerialListDialog and then ReceivingBatchDialog, and saves
 * the session and returns its uid. The session field is shared by createSession and the dialog
 * listeners and is retained across configuration changes.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.rentarex.ApiRequestQueue;
import app.api.v2.PurchaseOrderApi;
import app.api.v2.QueueApi;
import app.api.v2.TransferNoteService;
import app.stock.model.ItemLine;
import app.stock.model.QueueEntry;
import app.stock.model.ShipmentDocument;
import app.stock.model.StockLine;
import app.stock.model.StockQueue;
import app.stock.model.StockTransfer;
import app.session.result.Result;
import app.session.feedback.FeedbackPlayer;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import receiving.model.PurchaseOrder;
import receiving.model.PurchaseOrderLine;
import app.retail.core.feature.receiving.domain.model.ShipmentItem;
import receiving.model.TransferDocument;
import app.base.pos.feature.receiving.document.model.TransferItem;
import app.receiving.model.ReceivingTransaction;
import receiving.listing.adapter.DocumentAdapter;
import app.receiving.dialog.PurchaseOrderSelectionDialog;
import app.receiving.receivednote.fragment.ReceivingBatchDialog;
import app.receiving.receivednote.fragment.SerialListDialog;
import app.receiving.convert.PurchaseOrderConverter;
import app.receiving.convert.SalesItemMapper;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import app.util.DateUtils;
import app.common.DialogHelper2;
import app.common.LogTags;

import com.android.volley.Response;

import com.google.android.material.button.MaterialButton;

import io.realm.RealmList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ReceivingSessionCreateByDocumentActivity extends DependencyInjectedActivity implements View.OnClickListener {

    private static final String TAG = LogTags.tag("ReceivingSessionCreateByDocumentActivity");

    /**
     * Package-private so the error listeners in this package can play the error sound when a
     * request fails.
     */
    FeedbackPlayer feedbackPlayer;

    /**
     * Created in onCreate and closed in onDestroy. saveAndFinish writes the finished session
     * through it.
     */
    private ReceivingDao receivingDao;
    /**
     * Holds the documents added so far. It stays null for direct receive (type 3), which is why
     * onCreate and the create button both check it for null.
     */
    private DocumentAdapter adapter;

    /**
     * Read from the intent in onCreate. A value outside 1 to 4 makes onCreate toast and finish
     * before anything else is set up.
     */
    private int creationType;
    /**
     * When true the new session is marked auto-receive. When false the session's flag is left as
     * constructed.
     */
    private boolean autoReceive;
    /**
     * The session being built. createSession replaces it on every create press, the serial and
     * batch dialog listeners read and change it, and onRetainCustomNonConfigurationInstance hands
     * it over when the activity is recreated.
     */
    private ReceivingSession session;

    /**
     * A single progress dialog reused by showProgress. It is null until the first call, so
     * hideProgress checks for null first.
     */
    private ProgressDialog progressDialog;

    /**
     * Request helpers for the three lookup kinds. Every call also passes this activity, and
     * onDestroy cancels requests through ApiRequestQueue with that same activity.
     */
    private final PurchaseOrderApi purchaseOrderApi = new PurchaseOrderApi();
    private final TransferNoteService transferNoteService = new TransferNoteService();
    private final QueueApi queueApi = new QueueApi();

    /**
     * Package-private because the purchase-order and transfer-note error listeners select and
     * focus it after a failure.
     */
    EditText referNoInput;
    private EditText poReferenceInput;
    private EditText remarkInput;
    private TextView totalItemCountText;
    private ImageButton addButton;
    private ImageButton searchButton;

    /**
     * A hardware Enter in the reference number field acts as a tap on the add button. Only the
     * key-down event clicks, so one press triggers one lookup, and returning true consumes the key
     * so the field does not also handle it.
     */
    private View.OnKeyListener referNoKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if(keyEvent.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                addButton.performClick();
                return true;
            }
            return false;
        }
    };

    /**
     * The same Enter handling for the reference PO field, except that it clicks the search button.
     */
    private View.OnKeyListener poReferenceKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if(keyEvent.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                searchButton.performClick();
                return true;
            }
            return false;
        }
    };

    /**
     * The soft-keyboard actions search, done, go and next all trigger the add button. Any other
     * action returns false and gets the default handling.
     */
    private TextView.OnEditorActionListener referNoEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT) {
                addButton.performClick();
                return true;
            }
            return false;
        }
    };

    /**
     * Keyboard actions on the reference PO field run the search button in the same way.
     */
    private TextView.OnEditorActionListener poReferenceEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT) {
                searchButton.performClick();
                return true;
            }
            return false;
        }
    };

    /**
     * The final step of session creation. createSession calls it directly, and the serial and
     * batch dialog listeners call it later. It persists the session, returns the session uid with
     * RESULT_OK and closes the activity.
     */
    private void saveAndFinish(ReceivingSession session) {
        receivingDao.save(session);

        Intent replyIntent = new Intent();
        replyIntent.putExtra("rid", session.getSessionUid());
        setResult(Activity.RESULT_OK, replyIntent);

        finish();
    }

    /**
     * True when any item is marked as batch but still has an empty label. These are exactly the
     * items that buildBatchEntries sends to the batch dialog.
     */
    private boolean needsBatchEntry(ReceivingSession session) {
        for(ReceivingItem ri : session.getItems()) {
            if(ri.isBatch() && TextUtils.isEmpty(ri.getLabel())) return true;
        }
        return false;
    }

    /**
     * True when any item's type is SERIAL. createSession checks this before the batch check.
     */
    private boolean hasSerialItems(ReceivingSession session) {
        for (ReceivingItem ri : session.getItems()) {
            if (StockType.SERIAL == ri.getItemType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Package-private so the error listeners can close the progress dialog. It does nothing before
     * the first showProgress call.
     */
    final void hideProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A null or blank message falls back to the module's loading string. The first call creates an
     * indeterminate dialog that cannot be cancelled, and later calls reuse that dialog with the
     * new message and show it again.
     */
    private void showProgress(String message) {
        if(message == null || TextUtils.isEmpty(message.trim())) {
            message = getString(StringResources.com_obtevia_xilnex_module_receiving_loading);
        }

        if(progressDialog == null) {
            progressDialog = ProgressDialog.show(ReceivingSessionCreateByDocumentActivity.this , null, message, true, false);
        }
        else {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Shows the matching orders so the user can pick one. setCancelable(false) means back and
     * outside touches do not close it. The choice is handled by the listener that onAttachFragment
     * sets.
     */
    private void showPurchaseOrderSelection(ArrayList<PurchaseOrder> purchaseOrders) {
        DialogFragment purchaseOrderSelectionDialog = PurchaseOrderSelectionDialog.newInstance(purchaseOrders);
        purchaseOrderSelectionDialog.setCancelable(false);
        purchaseOrderSelectionDialog.show(getSupportFragmentManager(), "tag.pe.or.lt.sn.dg");
    }

    /**
     * Launches the activity for a result. The creation type and auto-receive flag travel as intent
     * extras, which onCreate reads back under the same keys. A successful result carries the saved
     * session uid.
     */
    public static void start(Activity activity, int requestCode, int creationType, boolean autoReceive) {
        Intent intent = new Intent(activity, ReceivingSessionCreateByDocumentActivity.class);
        intent.putExtra("cn.md" , creationType);
        intent.putExtra("ce.as.st" , autoReceive);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fetches purchase orders one at a time. Each call fetches ids.get(0). When the order passes
     * the checks, the call removes that id, converts the order into the shared list and calls
     * itself again. For example, ids 7 and 8 lead to three calls, the last one with an empty list.
     * That empty-list call hides progress and adds every collected order to the adapter together.
     * ids is changed in place and shared with the error listener.
     */
    final void loadPurchaseOrders(final ArrayList<Long> ids, final ArrayList<PurchaseOrder> purchaseOrdersParam) {
        // End of the chain. Either everything fetched is added in one batch, or a toast is shown
        // when nothing was collected.
        if(ids.size() == 0) {
            hideProgress();

            if(purchaseOrdersParam == null || purchaseOrdersParam.size() == 0) {
                Toast.makeText(ReceivingSessionCreateByDocumentActivity.this, "There are no documents to load", Toast.LENGTH_SHORT).show();
                return;
            }

            // addDocuments returns one Result per document. The documents it refused are
            // summarised below.
            List<Result> results = adapter.addDocuments(purchaseOrdersParam);

            // Clearing and refocusing the field makes it ready for the next id or scan.
            referNoInput.setText(null);
            referNoInput.requestFocus();

            feedbackPlayer.playSuccess();

            // Splits the results so the summary can count both sides. With 3 results of which 1
            // failed, the message starts with "2 document(s) added and 1 skipped", followed by one
            // " - " line for each failure message.
            List<Result> succeesResult = new ArrayList<>();
            List<Result> failedResult = new ArrayList<>();

            for(Result result : results) {
                if(result.isSuccess()) {
                    succeesResult.add(result);
                }
                else {
                    failedResult.add(result);
                }
            }

            // No dialog appears when every document was added; the success sound alone confirms
            // it.
            if(failedResult.size() > 0) {
                StringBuilder sb = new StringBuilder(String.format("%s document(s) added and %s skipped\n\n", succeesResult.size(), failedResult.size()));

                for(Result result : failedResult) {
                    sb.append(" - ");
                    sb.append(result.getMessage());
                    sb.append("\n");
                }

                new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                        .setMessage(sb.toString())
                        .setPositiveButton(StringResources.general_dismiss, null)
                        .setCancelable(true)
                        .show();
            }
            return;
        }

        // Shown for every fetch in the chain. showProgress reuses the same dialog, and each
        // response hides it before the next recursive call shows it again.
        showProgress(getString(StringResources.general_loading));

        // The first call in a chain may pass null. After that the same list is passed down, so
        // orders build up across the recursive calls.
        final ArrayList<PurchaseOrder> purchaseOrders = purchaseOrdersParam == null ? new ArrayList<PurchaseOrder>() : purchaseOrdersParam;
        long poId = ids.get(0);

        purchaseOrderApi.fetchPurchaseOrder(poId, new Response.Listener<app.stock.model.PurchaseOrder>() {
            @Override
            public void onResponse(app.stock.model.PurchaseOrder data) {
                hideProgress();

                // A null body means the id did not resolve. The chain stops here, and orders
                // fetched earlier in the same chain are not added to the adapter.
                if(data == null) {
                    referNoInput.selectAll();
                    referNoInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Purchase Order '%s' not found", ids.get(0)))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }

                // Only orders whose producer outlet equals the current contact id, ignoring case,
                // are accepted. Any other order is reported as not found, the same as a null
                // response.
                if(!TextUtils.isEmpty(data.getProducerOutlet()) && data.getProducerOutlet().equalsIgnoreCase(getAppComponent().getContact().getId()) ) {
                    // Only CONFIRMED and PARTIALLY_RECEIVED orders can be received; any other
                    // status is named in the error.
                    if(app.stock.model.PurchaseOrder.PurchaseOrderStatus.CONFIRMED != data.getStatus() &&
                            app.stock.model.PurchaseOrder.PurchaseOrderStatus.PARTIALLY_RECEIVED != data.getStatus()) {
                        referNoInput.selectAll();
                        referNoInput.requestFocus();
                        feedbackPlayer.playError();

                        new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                                .setMessage(String.format("Cannot receive a purchase order with '%s' status.", data.getStatus().toString()))
                                .setPositiveButton(StringResources.general_dismiss, null)
                                .setCancelable(true)
                                .show();
                        return;
                    }

                    // Expiry is compared against the start of today. An order whose expiry equals
                    // today's start still passes, one that expired yesterday fails, and an order
                    // with no expiry date never expires.
                    Date date = DateUtils.startOfDay(new Date());

                    boolean isNotExpired = data.getPoExpiryDateValue() == null || (data.getPoExpiryDateValue() != null && date.compareTo(data.getPoExpiryDateValue()) <= 0);

                    if(!isNotExpired ) {
                        referNoInput.selectAll();
                        referNoInput.requestFocus();
                        feedbackPlayer.playError();

                        new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                                .setMessage(getString(StringResources.com_obtevia_xilnex_module_receiving_byDocumentType_warning_docIsExpired,
                                        DateUtils.DateFormatter.format(data.getPoExpiryDateValue())))
                                .setPositiveButton(StringResources.general_dismiss, null)
                                .setCancelable(true)
                                .show();
                        return;
                    }

                    // The order needs at least one line with quantity still to receive. A line
                    // with 10 entered and 10 received gives 0 and does not count.
                    boolean hasItem = false;
                    for(StockLine line : data.getPoItems()) {
                        if(line.getEnterQuantity() - line.getTotalReceived() > 0.0d) {
                            hasItem = true;
                            break;
                        }
                    }

                    if(! hasItem) {
                        referNoInput.selectAll();
                        referNoInput.requestFocus();
                        feedbackPlayer.playError();

                        new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                                .setMessage(StringResources.com_obtevia_xilnex_module_receiving_createWithNoReceivableItemError)
                                .setPositiveButton(StringResources.general_dismiss, null)
                                .setCancelable(true)
                                .show();
                        return;
                    }

                    // Removing the processed id before recursing makes the next call fetch the
                    // following id. It also means a retry after a failure resumes at the failed
                    // id.
                    ids.remove(0);
                    purchaseOrders.add(new PurchaseOrderConverter().convert(data));
                    loadPurchaseOrders(ids, purchaseOrders);
                    return;
                }
                else {
                    referNoInput.selectAll();
                    referNoInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Purchase Order '%s' not found", ids.get(0)))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }
            }
        }, new PurchaseOrderErrorListener(this, ids, purchaseOrdersParam), this, true);
    }

    /**
     * Looks up a queue entry. When it is a purchase-order queue with details, it collects the
     * document id of every queue detail and hands them to loadPurchaseOrders, which loads and
     * checks each order in turn. Rejections show a message and return. Network errors go to
     * QueueNumberErrorListener.
     */
    final void loadQueueNumber(final long queueNumber) {
        showProgress(getString(StringResources.com_obtevia_xilnex_module_receiving_getting_queueNumberInfo));

        queueApi.fetchQueueEntry(queueNumber, new Response.Listener<StockQueue>() {
            @Override
            public void onResponse(StockQueue data) {
                hideProgress();

                if(data == null) {
                    referNoInput.selectAll();
                    referNoInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Queue number '%s' nor found", queueNumber))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }

                // The checks run in order: missing queue, then no details, then an unsupported
                // queue type. Only purchase-order queues go further.
                if(data.getQueueDetails().size() <= 0) {
                    referNoInput.selectAll();
                    referNoInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Queue number '%s' does not contains any receivable documents", queueNumber))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }

                if(data.getQueueType() != StockQueue.QueueType.PURCHASE_ORDER) {
                    referNoInput.selectAll();
                    referNoInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Queue number '%s' content's not currently supported for receiving", queueNumber))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }

                // fetch the purchase orders listed in the queue
                ArrayList<Long> ids = new ArrayList<>();

                for(QueueEntry queueItem : data.getQueueDetails()) {
                    ids.add(queueItem.getDocumentId());
                }

                // Passing null starts a fresh accumulator, and loadPurchaseOrders shows its own
                // progress for each order.
                loadPurchaseOrders(ids, null);
            }
        }, new QueueNumberErrorListener(this, queueNumber), this, true);
    }

    /**
     * Fetches one transfer note with its shipments. A note is added only when its status is
     * PARTIALLY_SHIPPED or SHIPPED and it has at least one shipment with a line of positive
     * expected quantity. It is converted by SalesItemMapper and added to the adapter. Unlike
     * loadPurchaseOrders, each lookup adds a single document, and outlet and expiry are not
     * checked.
     */
    final void loadTransferNote(final long transferNoteId) {
        showProgress(getString(StringResources.com_obtevia_xilnex_module_receiving_getting_info));

        transferNoteService.getTransferShipments(transferNoteId, new Response.Listener<StockTransfer>() {
            @Override
            public void onResponse(StockTransfer data) {
                hideProgress();

                if(data == null) {
                    referNoInput.selectAll();
                    referNoInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Transfer Note '%s' not found", transferNoteId))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }

                // Any other status falls to the else branch and is rejected with its name in the
                // message.
                if(StockTransfer.TransferStatus.PARTIALLY_SHIPPED == data.getStatus() || StockTransfer.TransferStatus.SHIPPED == data.getStatus()) {
                    // Becomes true if any line in any shipment expects more than zero. The inner
                    // break only ends the scan of the current shipment.
                    boolean hasItem = false;

                    // A note with a valid status but no shipments is reported separately, because
                    // it has no lines to receive.
                    if(data.getShipments() == null || data.getShipments().size() < 1) {
                        referNoInput.selectAll();
                        referNoInput.requestFocus();
                        feedbackPlayer.playError();

                        new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                                .setMessage(String.format("Transfer Note '%s' shipment item information not found", transferNoteId))
                                .setPositiveButton(StringResources.general_dismiss, null)
                                .setCancelable(true)
                                .show();
                        return;
                    }

                    for(ShipmentDocument shipment : data.getShipments()) {
                        for(ItemLine line : shipment.getShipmentItems()) {
                            if(line.getExpectedQuantity() > 0.0) {
                                hasItem = true;
                                break;
                            }
                        }
                    }

                    if(! hasItem) {
                        referNoInput.selectAll();
                        referNoInput.requestFocus();
                        feedbackPlayer.playError();

                        new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                                .setMessage(StringResources.com_obtevia_xilnex_module_receiving_createWithNoReceivableItemError)
                                .setPositiveButton(StringResources.general_dismiss, null)
                                .setCancelable(true)
                                .show();
                        return;
                    }

                    // The adapter takes a list, so the single converted note is wrapped in one.
                    ArrayList<TransferDocument> transferDocuments = new ArrayList<>();
                    transferDocuments.add(new SalesItemMapper().convert(data));

                    List<Result> results = adapter.addDocuments(transferDocuments);

                    referNoInput.setText(null);
                    referNoInput.requestFocus();

                    feedbackPlayer.playSuccess();

                    // The same success and skip summary as in loadPurchaseOrders, shown only when
                    // the adapter refused the note.
                    List<Result> succeesResult = new ArrayList<>();
                    List<Result> failedResult = new ArrayList<>();

                    for(Result result : results) {
                        if(result.isSuccess()) {
                            succeesResult.add(result);
                        }
                        else {
                            failedResult.add(result);
                        }
                    }

                    if(failedResult.size() > 0) {
                        StringBuilder sb = new StringBuilder(String.format("%s document(s) added and %s skipped\n\n", succeesResult.size(), failedResult.size()));

                        for(Result result : failedResult) {
                            sb.append(" - ");
                            sb.append(result.getMessage());
                            sb.append("\n");
                        }

                        new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                                .setMessage(sb.toString())
                                .setPositiveButton(StringResources.general_dismiss, null)
                                .setCancelable(true)
                                .show();
                    }
                    return;
                }
                else {
                    referNoInput.selectAll();
                    referNoInput.requestFocus();
                    feedbackPlayer.playError();

                    String status = data.getStatus().toString();
                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Unable to add Transfer Note '%s' with '%s' status", transferNoteId, status))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }
            }
        }, new TransferNoteErrorListener(this, transferNoteId), this, true);
    }

    // creation types: 1 purchase order, 2 transfer note, 3 direct receive, 4 queue number
    private void createSession(int creationType, boolean autoReceive, String reason, List documents) {
        // The document-based types 1, 2 and 4 need at least one listed document, while direct
        // receive (3) may proceed with none. When this check fails, nothing is created or saved.
        if((creationType == 1
                || creationType == 2
                || creationType == 4)
                && (documents == null || documents.size() == 0)) {
            new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                    .setMessage("Cannot start receiving session without documents")
                    .setPositiveButton(StringResources.general_dismiss, null)
                    .setCancelable(true)
                    .show();
            return;
        }

        // A new session with a random uid is built on every create press and replaces any retained
        // one. Both the outlet code and the document number take the current contact id, and the
        // remark text becomes the purchase number.
        session = new ReceivingSession(UUID.randomUUID().toString());
        session.setItemCount(1);
        session.setReceivedAt(new Date());
        session.setOutletCode(getAppComponent().getContact().getId());
        session.setDocumentNo(getAppComponent().getContact().getId());
        session.setPurchaseNo(reason);

        // Set only when true. Otherwise the session keeps whatever default its constructor gives.
        if (autoReceive) session.setAutoReceive(true);

        // Types 1 and 4 share the purchase-order path because a queue number resolves to purchase
        // orders.
        switch(creationType) {
            case 1:
            case 4: {
                if(documents != null) {
                    // When this custom field is true, items get no basket entry and totals are not
                    // recalculated here. The default, false, builds both.
                    boolean useZeroQuantity = getAppComponent().getCustomFieldValue("useZeroQuantityAsDefaultReceiveQuantity", Boolean.FALSE).booleanValue();

                    session.setRevision(ReceivingSession.RECEIVING_TYPE_PO);

                    // Comma-separated ids of all orders in list order. For example, orders 101
                    // then 102 give "101,102", which is stored as the session remark.
                    String purchaseOrders = null;

                    // Header values taken from the orders. Each order with a non-empty vendor code
                    // overwrites them, so the last such order in the list wins.
                    String batchNumber = null, courier = null, vendorCode = null, version = null;
                    int rank = 0;

                    for(Object item : documents) {
                        PurchaseOrder po = (PurchaseOrder) item;

                        // One stash record per order. It has a fresh uid, is linked to the session
                        // uid, and holds the order's id, issue date, status, vendor code, vendor
                        // name, vendor sales order and reference id.
                        ReceivingRecord record = new ReceivingRecord(UUID.randomUUID().toString(), session.getSessionUid(), po.getId(), po.getIssueDateValue());
                        record.setStatus(po.getStatus());
                        record.setCode(po.getVendorCode());
                        record.setLabel(po.getVendorName());
                        record.setReference(po.getVendorSalesOrder());
                        record.setSource(po.getReferencePoId());
                        session.getStashItems().add(record);

                        if(! TextUtils.isEmpty(po.getVendorCode())) {
                            batchNumber = po.getVendorCode();
                            courier = po.getVendorName();
                            vendorCode = po.getTermsRemark();

                            // Any exception from getTerms is logged, and rank keeps its previous
                            // value, which is 0 if no earlier order set it.
                            try {
                                rank = po.getTerms();
                            } catch(Exception e) {
                                Log.e(TAG, "createReceivingSession: ", e);
                            }

                            version = po.getVendorId();
                        }

                        for(PurchaseOrderLine line : po.getLines()) {
                            // The remaining quantity is quantity minus received. For example, 10
                            // ordered with 4 received leaves 6, which becomes the item quantity
                            // below, while 10 and 10 leaves 0 and the line is skipped.
                            if(line.getQuantity() - line.getReceived() <= 0.0) {
                                // nothing left to receive on this line
                                continue;
                            }

                            // Adapts the order line to the FullItem interface that the
                            // ReceivingItem constructor and apply methods read. Each getter reads
                            // the line at the moment it is called.
                            FullItem fullItem = new FullItem() {
                                @Override public String getShortName() { return line.getShortName(); }
                                @Override public String getFullName() { return line.getFullName(); }
                                @Override public String getDescription() { return line.getDescription(); }
                                @Override public String getLine1() { return line.getLine1(); }
                                @Override public String getZip() { return line.getZip(); }
                                @Override public String getNote() { return line.getNote(); }
                                @Override public Date getDate2() { return line.getDate2(); }
                                @Override public String getCode() { return line.getCode(); }
                                @Override public String getTag() { return line.getTag(); }

                                @Override public long getItemId() {
                                    return line.getItemId();
                                }

                                @Override public boolean isBatch() {
                                    return line.isBatch();
                                }

                                // Known stock types pass through unchanged. Any other value,
                                // including null, becomes UNKNOWN.
                                @Override public StockType getItemType() {
                                    if(StockType.NORMAL == line.getItemType()) {
                                        return StockType.NORMAL;
                                    }
                                    else if(StockType.MATRIX == line.getItemType()) {
                                        return StockType.MATRIX;
                                    }
                                    else if(StockType.SERIAL == line.getItemType()) {
                                        return StockType.SERIAL;
                                    }
                                    else if(StockType.BUNDLE == line.getItemType()) {
                                        return StockType.BUNDLE;
                                    }
                                    else if(StockType.POSTPACK == line.getItemType()) {
                                        return StockType.POSTPACK;
                                    }
                                    else if(StockType.PREPACK == line.getItemType()) {
                                        return StockType.PREPACK;
                                    }
                                    else if(StockType.SERVICE == line.getItemType()) {
                                        return StockType.SERVICE;
                                    }
                                    else if(StockType.WEIGHTED == line.getItemType()) {
                                        return StockType.WEIGHTED;
                                    }
                                    else if(StockType.VOUCHER == line.getItemType()) {
                                        return StockType.VOUCHER;
                                    }
                                    else if(StockType.RECIPE == line.getItemType()) {
                                        return StockType.RECIPE;
                                    }
                                    else {
                                        return StockType.UNKNOWN;
                                    }
                                }
                                @Override public String getLabel() { return line.getLabel(); }
                                @Override public String getCity() { return line.getCity(); }
                                @Override public String getName() {  return line.getName(); }
                            };

                            // The three apply calls run before the updates below, which then set
                            // the quantity, cost and other values from the line.
                            ReceivingItem receivingItem = new ReceivingItem(session.getSessionUid(), fullItem);
                            receivingItem.applyItem(fullItem);
                            receivingItem.applyPackage(fullItem);
                            receivingItem.applyBatch(fullItem);

                            receivingItem.updateQuantity(line.getQuantity() - line.getReceived());

                            // The order id is stored as the package id only when it is positive.
                            if(po.getId() > 0l) {
                                receivingItem.updatePackageId(po.getId());
                            }

                            // An empty sequence string stores null; otherwise the string is parsed
                            // as a long.
                            receivingItem.updateSequence(TextUtils.isEmpty(line.getSequence()) ? null : Long.valueOf(line.getSequence()));
                            receivingItem.updateRemark(line.getRemark());
                            // Unit costs at or below zero become 1.0, and the next line divides
                            // the quantity by this cost. With quantity 10 and cost 2.5, the value
                            // passed to updateDiscount is 4.0. With cost 0, it becomes 10 ÷ 1.0 =
                            // 10.0.
                            receivingItem.updateUnitCost(line.getUnitCost() <= 0.0d ? 1.0d : line.getUnitCost());
                            receivingItem.updateDiscount(receivingItem.getQuantityValue() / receivingItem.getUnitCostValue());
                            receivingItem.updateUnitPrice(line.getUnitPrice());
                            receivingItem.updateStorageId(line.getStorageId());
                            receivingItem.updateOutletId(line.getOutletId());
                            receivingItem.updateFreightCost(line.getFreightCost());
                            receivingItem.updateTotalValue(line.getTotalValue());
                            // Stores the numeric id of the matching StockType, or UNKNOWN's id for
                            // anything else, matching the adapter's getItemType.
                            receivingItem.updateType(
                                    StockType.NORMAL == line.getItemType() ? StockType.NORMAL.getId() :
                                            StockType.MATRIX == line.getItemType() ? StockType.MATRIX.getId() :
                                                    StockType.SERIAL == line.getItemType() ? StockType.SERIAL.getId() :
                                                        StockType.BUNDLE == line.getItemType() ? StockType.BUNDLE.getId() :
                                                                StockType.POSTPACK == line.getItemType() ? StockType.POSTPACK.getId() :
                                                                        StockType.PREPACK == line.getItemType() ? StockType.PREPACK.getId() :
                                                                                StockType.SERVICE == line.getItemType() ? StockType.SERVICE.getId() :
                                                                                        StockType.WEIGHTED == line.getItemType() ? StockType.WEIGHTED.getId() :
                                                                                                StockType.VOUCHER == line.getItemType() ? StockType.VOUCHER.getId() :
                                                                                                        StockType.RECIPE == line.getItemType() ? StockType.RECIPE.getId() :
                                                                                                                StockType.UNKNOWN.getId()
                            );

                            // Builds one basket entry for the item. In BigDecimal, the total is
                            // price × (discount amount × unit cost). With discount amount 4.0,
                            // unit cost 2.5 and unit price 3.0, that is 3.0 × 10.0 = 30.0. A null
                            // unit price counts as 0, so the total is 0.
                            if (!useZeroQuantity) {
                                double unitCost = receivingItem.getUnitCostValue();
                                double qty = receivingItem.getDiscountAmount();
                                double total = 0d;
                                double price = receivingItem.getUnitPriceValue() == null ? 0d : receivingItem.getUnitPriceValue();

                                BigDecimal totalB = new BigDecimal(price);
                                BigDecimal qtyB = new BigDecimal(qty).multiply(new BigDecimal(unitCost));

                                totalB = qtyB.multiply(totalB);

                                qty = qtyB.doubleValue();
                                total = totalB.doubleValue();

                                // The weight detail and weight value take the item's discount
                                // amount. The tax value takes the unit price (0 if null), the
                                // discount value takes the quantity, and the unit price value
                                // takes the unit cost (1.0 if not positive).
                                WeightedItemDetails weightedItemDetails = new WeightedItemDetails(fullItem, null, receivingItem.getDiscountAmount());
                                BasketItem basketItem = new BasketItem(session.getSessionUid(), UUID.randomUUID().toString(), weightedItemDetails);
                                basketItem.setCurrencyCode(null);
                                basketItem.setTaxValue(receivingItem.getUnitPriceValue() == null ? 0.0 : receivingItem.getUnitPriceValue().doubleValue());
                                basketItem.setStorageId(receivingItem.getStorageIdValue());
                                basketItem.setOutletId(receivingItem.getOutletIdValue());
                                basketItem.setSequence(receivingItem.getSequenceValue() != null ? receivingItem.getSequenceValue() : null);
                                basketItem.setWeightValue(receivingItem.getDiscountAmount());
                                basketItem.setDiscountValue(receivingItem.getQuantityValue());
                                basketItem.setTotalValue(total);
                                basketItem.setSubtotalValue(receivingItem.getTotalValueAmount());
                                basketItem.setRemarkValue(receivingItem.getRemarkValue());
                                basketItem.setUnitPriceValue(receivingItem.getUnitCostValue() <= 0.0 ? 1.0 : receivingItem.getUnitCostValue());

                                receivingItem.getBatches2().add(basketItem);
                            }

                            session.getItems().add(receivingItem);

                            // When basket entries are built, totals are recalculated after each
                            // added item, so the session totals are current after every line.
                            if (!useZeroQuantity)
                            session.recalculateTotals();
                        }

                        // Overwritten for each order, so the session's server id ends up as the
                        // last order's id.
                        session.setServerId(po.getId());

                        if(TextUtils.isEmpty(purchaseOrders)){
                            purchaseOrders = String.valueOf(po.getId());
                        }
                        else {
                            purchaseOrders += "," + String.valueOf(po.getId());
                        }
                    }

                    session.setRemark(purchaseOrders);

                    // The header fields are set only if at least one order had a vendor code. The
                    // vendor id string from that order is parsed as the session version.
                    if(! TextUtils.isEmpty(batchNumber)) {
                        session.setVersion(Long.parseLong(version));
                        session.setBatchNumber(batchNumber);
                        session.setCourier(courier);
                        session.setRank(rank);
                        session.setVendorCode(vendorCode);
                    }

                    // Serial capture comes before batch entry. Saving happens later, in the dialog
                    // listeners set in onAttachFragment, and the session is not saved here.
                    if (hasSerialItems(session)) {
                        // One entry per SERIAL item, each keyed by the item uid so the submit
                        // listener can find and replace that item.
                        ArrayList<SerialListDialog.ReceivingItem> serialItems = buildSerialEntries(session);
                        SerialListDialog.newInstance(serialItems).show(getSupportFragmentManager(), null);
                        return;
                    }

                    if(needsBatchEntry(session)) {
                        // Reached only when there are no serial items. The batch dialog's confirm
                        // listener saves the session.
                        ArrayList<ReceivingBatchDialog.Batch> batches = buildBatchEntries(session);
                        ReceivingBatchDialog.newInstance(batches).show(getSupportFragmentManager(), null);
                        return;
                    }
                }

                // Reached when neither dialog is needed, so the order-based session is saved
                // straight away.
                saveAndFinish(session);
            }
            break;
            // Direct receive saves a session with no items at once, carrying only the header
            // fields set above.
            case 3: {
                session.setRevision(ReceivingSession.RECEIVING_TYPE_DIRECT_RECEIVE);
                saveAndFinish(session);
            }
            break;
            // Transfer notes use their own zero-quantity field and never open the serial or batch
            // dialogs, so their items are saved straight away.
            case 2: {
                session.setRevision(ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE);

                if(documents != null) {
                    boolean useZeroQuantity = getAppComponent().getCustomFieldValue("useZeroQuantityAsDefaultTransferReceiveQuantity", Boolean.FALSE).booleanValue();

                    for(Object item : documents) {
                        TransferDocument document = (TransferDocument) item;

                        // One stash record per note. Its status, remark and comment hold the
                        // note's remarks, transfer-from and transfer-to values.
                        ReceivingRecord receivingRecord = new ReceivingRecord(UUID.randomUUID().toString(), session.getSessionUid(), document.getId(), document.getTransferDate());
                        receivingRecord.setStatus(document.getRemarks());
                        receivingRecord.setRemark(document.getTransferFrom());
                        receivingRecord.setComment(document.getTransferTo());

                        session.getStashItems().add(receivingRecord);
                        // Overwritten for each note, so the last note's id remains.
                        session.setServerId(document.getId());

                        for(ReceivingTransaction shipment : document.getShipments()) {
                            for(final TransferItem transferItem : shipment.getItems()) {
                                // Only lines whose quantity is exactly 0.0 are skipped, and each
                                // remaining line is received at its full quantity.
                                if(transferItem.getQuantity() == 0.0d) {
                                    continue;
                                }

                                FullItem fullItem = new FullItem() {
                                    @Override public String getShortName() { return transferItem.getShortName(); }
                                    @Override public String getFullName() { return transferItem.getFullName(); }
                                    @Override public String getDescription() { return transferItem.getDescription(); }
                                    @Override public String getLine1() { return transferItem.getLine1(); }
                                    @Override public String getZip() { return transferItem.getZip(); }
                                    @Override public String getNote() { return transferItem.getNote(); }
                                    @Override public Date getDate2() { return transferItem.getDate2(); }
                                    @Override public String getCode() { return transferItem.getCode(); }
                                    @Override public String getTag() { return transferItem.getTag(); }
                                    @Override public long getItemId() { return transferItem.getItemId(); }
                                    @Override public boolean isBatch() { return transferItem.isBatch(); }
                                    @Override public StockType getItemType() {
                                        if(StockType.NORMAL == transferItem.getItemType()) {
                                            return StockType.NORMAL;
                                        }
                                        else if(StockType.MATRIX == transferItem.getItemType()) {
                                            return StockType.MATRIX;
                                        }
                                        else if(StockType.SERIAL == transferItem.getItemType()) {
                                            return StockType.SERIAL;
                                        }
                                        else if(StockType.BUNDLE == transferItem.getItemType()) {
                                            return StockType.BUNDLE;
                                        }
                                        else if(StockType.POSTPACK == transferItem.getItemType()) {
                                            return StockType.POSTPACK;
                                        }
                                        else if(StockType.PREPACK == transferItem.getItemType()) {
                                            return StockType.PREPACK;
                                        }
                                        else if(StockType.SERVICE == transferItem.getItemType()) {
                                            return StockType.SERVICE;
                                        }
                                        else if(StockType.WEIGHTED == transferItem.getItemType()) {
                                            return StockType.WEIGHTED;
                                        }
                                        else if(StockType.VOUCHER == transferItem.getItemType()) {
                                            return StockType.VOUCHER;
                                        }
                                        else if(StockType.RECIPE == transferItem.getItemType()) {
                                            return StockType.RECIPE;
                                        }
                                        else {
                                            return StockType.UNKNOWN;
                                        }
                                    }
                                    @Override public String getLabel() { return transferItem.getLabel(); }
                                    @Override public String getCity() { return transferItem.getCity(); }
                                    @Override public String getName() { return transferItem.getName(); }
                                };

                                ReceivingItem receivingItem = new ReceivingItem(session.getSessionUid(), fullItem);
                                receivingItem.applyItem(fullItem);
                                receivingItem.applyPackage(fullItem);
                                receivingItem.applyBatch(fullItem);


                                // The unit price comes from the first transfer item that
                                // findUnitPrice matches. It is null when nothing matches, and a
                                // null price later counts as 0 in the basket total.
                                receivingItem.updateUnitPrice(findUnitPrice(transferItem, document));
                                receivingItem.updateQuantity(transferItem.getQuantity());

                                if(document.getId() > 0l) {
                                    receivingItem.updatePackageId(document.getId());
                                }

                                receivingItem.updateSequence(TextUtils.isEmpty(transferItem.getSequence()) ? null : Long.valueOf(transferItem.getSequence()));
                                receivingItem.updateRemark(transferItem.getRemark());
                                // The same cost fallback and quantity ÷ cost calculation as the
                                // order path. For example, quantity 6 at cost 0 gives 6 ÷ 1.0 =
                                // 6.0.
                                receivingItem.updateUnitCost(transferItem.getUnitCost() <= 0.0d ? 1.0d : transferItem.getUnitCost());
                                receivingItem.updateDiscount(receivingItem.getQuantityValue() / receivingItem.getUnitCostValue());

                                receivingItem.updateStorageId(transferItem.getStorageId());
                                receivingItem.updateOutletId(transferItem.getOutletId());
                                // Item types that match none of the listed StockTypes store 0.
                                receivingItem.updateType(
                                        StockType.NORMAL == transferItem.getItemType() ? StockType.NORMAL.getId() :
                                                StockType.MATRIX == transferItem.getItemType() ? StockType.MATRIX.getId() :
                                                        StockType.SERIAL == transferItem.getItemType() ? StockType.SERIAL.getId() :
                                                                StockType.BUNDLE == transferItem.getItemType() ? StockType.BUNDLE.getId() :
                                                                        StockType.POSTPACK == transferItem.getItemType() ? StockType.POSTPACK.getId() :
                                                                                StockType.PREPACK == transferItem.getItemType() ? StockType.PREPACK.getId() :
                                                                                        StockType.SERVICE == transferItem.getItemType() ? StockType.SERVICE.getId() :
                                                                                                StockType.WEIGHTED == transferItem.getItemType() ? StockType.WEIGHTED.getId() :
                                                                                                        StockType.VOUCHER == transferItem.getItemType() ? StockType.VOUCHER.getId() :
                                                                                                                StockType.RECIPE == transferItem.getItemType() ? StockType.RECIPE.getId() :
                                                                                                                        0
                                );

                                // The basket entry is built the same way as in the order path, but
                                // controlled by the transfer's own zero-quantity setting.
                                if (!useZeroQuantity) {
                                    double unitCost = receivingItem.getUnitCostValue();
                                    double qty = receivingItem.getDiscountAmount();
                                    double total = 0d;
                                    double price = receivingItem.getUnitPriceValue() == null ? 0d : receivingItem.getUnitPriceValue();

                                    BigDecimal totalB = new BigDecimal(price);
                                    BigDecimal qtyB = new BigDecimal(qty).multiply(new BigDecimal(unitCost));

                                    totalB = qtyB.multiply(totalB);

                                    qty = qtyB.doubleValue();
                                    total = totalB.doubleValue();

                                    WeightedItemDetails weightedItemDetails = new WeightedItemDetails(fullItem, null, receivingItem.getDiscountAmount());
                                    BasketItem basketItem = new BasketItem(session.getSessionUid(), UUID.randomUUID().toString(), weightedItemDetails);
                                    basketItem.setCurrencyCode(null);
                                    basketItem.setTaxValue(receivingItem.getUnitPriceValue() == null ? 0.0 : receivingItem.getUnitPriceValue().doubleValue());
                                    basketItem.setStorageId(receivingItem.getStorageIdValue());
                                    basketItem.setOutletId(receivingItem.getOutletIdValue());
                                    basketItem.setSequence(receivingItem.getSequenceValue() != null ? receivingItem.getSequenceValue() : null);
                                    basketItem.setWeightValue(receivingItem.getDiscountAmount());
                                    basketItem.setDiscountValue(receivingItem.getQuantityValue());
                                    basketItem.setTotalValue(total);
                                    basketItem.setSubtotalValue(receivingItem.getTotalValueAmount());
                                    basketItem.setRemarkValue(receivingItem.getRemarkValue());
                                    basketItem.setUnitPriceValue(receivingItem.getUnitCostValue() <= 0.0 ? 1.0 : receivingItem.getUnitCostValue());

                                    receivingItem.getBatches2().add(basketItem);
                                }

                                session.getItems().add(receivingItem);

                                if (!useZeroQuantity)
                                session.recalculateTotals();
                            }
                        }
                    }
                }

                saveAndFinish(session);
            }
            break;
            // Any other type saves the bare session. onCreate already closes the activity for
            // types outside 1 to 4.
            default: {
                saveAndFinish(session);
            }
        }
    }

    /**
     * Builds one dialog batch for each batch item with an empty label, each with an empty item
     * list for the user to fill. The remark carries the item uid, which onConfirm matches to find
     * and replace the original item. The other fields copy the item's short name, item id, full
     * name, quantity, unit price and unit cost.
     */
    private ArrayList<ReceivingBatchDialog.Batch> buildBatchEntries(ReceivingSession session) {
        ArrayList<ReceivingBatchDialog.Batch> batches = new ArrayList<>();

        for(final ReceivingItem item : session.getItems()) {
            if(item.isBatch() && TextUtils.isEmpty(item.getLabel())) {
                double qtt = item.getQuantityValue();

                ReceivingBatchDialog.Batch.BatchBuilder builder = new ReceivingBatchDialog.Batch.BatchBuilder();
                builder.withItems(new ArrayList<ReceivingBatchDialog.BatchItem>());
                builder.withReference(item.getShortName());
                builder.withCreatedTime(item.getItemId());
                builder.withSupplier(item.getFullName());
                builder.withShipping(qtt);
                builder.withDiscount(item.getUnitPriceValue());
                builder.withRemark(item.getUidValue());
                builder.withRate(item.getUnitCostValue());
                batches.add(builder.build());
            }
        }

        return batches;
    }

    /**
     * Builds one dialog entry per SERIAL item, with its short name, id, full name, pending
     * quantity and an empty serial list. The item key is the item uid, which the submit listener
     * uses to find and replace the original. The unit cost is filled from the item's unit price
     * value.
     */
    private ArrayList<SerialListDialog.ReceivingItem> buildSerialEntries(ReceivingSession session) {
        ArrayList<SerialListDialog.ReceivingItem> serialReceivingItems = new ArrayList<>();

        for (final ReceivingItem item : session.getItems()) {
            if (StockType.SERIAL == item.getItemType()) {
                double qtt = item.getQuantityValue();

                SerialListDialog.ReceivingItem.ReceivingItemBuilder builder = new SerialListDialog.ReceivingItem.ReceivingItemBuilder();
                builder.setCode(item.getShortName());
                builder.setId(item.getItemId());
                builder.setName(item.getFullName());
                builder.setQtyPending(qtt);
                builder.setUnitCost(item.getUnitPriceValue());
                builder.setItemKey(item.getUidValue());
                builder.setSerialEntries(new ArrayList<SerialListDialog.SerialEntry>());
                serialReceivingItems.add(builder.build());
            }
        }

        return serialReceivingItems;
    }

    /**
     * Scans the note's transfer items in order and returns the enter cost of the first one that
     * matches. The rules, all case-insensitive and ignoring empty values, compare getName with the
     * serial number, getLine1 with the matrix barcode, getLabel with the batch number and
     * getShortName with the item code. All four rules are tried on each entry in turn, so an
     * earlier entry matching by code beats a later one matching by serial. Returns null when
     * nothing matches or the list is empty.
     */
    private Double findUnitPrice(TransferItem item, TransferDocument document) {
        Double unitPrice = null;

        for(ShipmentItem batch : document.getTransferItems()) {
            if(! TextUtils.isEmpty(item.getName()) && ! TextUtils.isEmpty(batch.getSerialNo()) && item.getName().equalsIgnoreCase(batch.getSerialNo())) {
                unitPrice = batch.getEnterCost();
                break;
            }
            else if(! TextUtils.isEmpty(item.getLine1()) && ! TextUtils.isEmpty(batch.getMatrixBarcode()) && item.getLine1().equalsIgnoreCase(batch.getMatrixBarcode())) {
                unitPrice = batch.getEnterCost();
                break;
            }
            else if(! TextUtils.isEmpty(item.getLabel()) && ! TextUtils.isEmpty(batch.getBatchNo()) && item.getLabel().equalsIgnoreCase(batch.getBatchNo())) {
                unitPrice = batch.getEnterCost();
                break;
            }
            else if(! TextUtils.isEmpty(item.getShortName()) && ! TextUtils.isEmpty(batch.getItemCode()) && item.getShortName().equalsIgnoreCase(batch.getItemCode())) {
                unitPrice = batch.getEnterCost();
                break;
            }
        }

        return unitPrice;
    }

    /**
     * Sets listeners whenever one of the three dialogs attaches, including dialogs the fragment
     * manager restores after recreation, so their results still reach this activity and the
     * retained session.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // An order picked from the reference search is added to the document list the same way as
        // a fetched one, with the same summary when it is refused.
        if(fragment instanceof PurchaseOrderSelectionDialog) {
            ((PurchaseOrderSelectionDialog) fragment).setListener(new PurchaseOrderSelectionDialog.PurchaseOrderSelectedListener() {
                @Override
                public void onPurchaseOrderSelected(PurchaseOrder item) {
                    ArrayList<PurchaseOrder> purchaseOrders = new ArrayList<>();
                    purchaseOrders.add(item);

                    List<Result> results = adapter.addDocuments(purchaseOrders);

                    // Clears the reference field. Focus is not moved, unlike after an id lookup.
                    poReferenceInput.setText(null);

                    feedbackPlayer.playSuccess();

                    List<Result> succeesResult = new ArrayList<>();
                    List<Result> failedResult = new ArrayList<>();

                    for(Result result : results) {
                        if(result.isSuccess()) {
                            succeesResult.add(result);
                        }
                        else {
                            failedResult.add(result);
                        }
                    }

                    if(failedResult.size() > 0) {
                        StringBuilder sb = new StringBuilder(String.format("%s document(s) added and %s skipped\n\n", succeesResult.size(), failedResult.size()));

                        for(Result result : failedResult) {
                            sb.append(" - ");
                            sb.append(result.getMessage());
                            sb.append("\n");
                        }

                        new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                                .setMessage(sb.toString())
                                .setPositiveButton(StringResources.general_dismiss, null)
                                .setCancelable(true)
                                .show();
                    }
                }
            });
        }

        // On confirm, each batch's items replace the original batch item matched by uid, and then
        // the session is saved.
        if(fragment instanceof ReceivingBatchDialog) {
            ((ReceivingBatchDialog) fragment).setListener(new ReceivingBatchDialog.OnBatchConfirmedListener() {
                @Override
                public void onConfirm(List<ReceivingBatchDialog.Batch> batches) {
                    // Reads the purchase-order zero-quantity field, because this dialog only opens
                    // on the order path, either directly or after serial capture.
                    boolean useZeroQuantity = getAppComponent().getCustomFieldValue("useZeroQuantityAsDefaultReceiveQuantity", Boolean.FALSE).booleanValue();

                    // removableUids lists each original uid once. Replacement items are collected
                    // separately and appended only after the originals are removed.
                    List<String> removableUids = new ArrayList<>();
                    RealmList<ReceivingItem> receivingItems = new RealmList<>();

                    for(ReceivingBatchDialog.Batch batch: batches) {
                        boolean skip = false;

                        // skip only stops a uid from being listed twice. A second batch with the
                        // same uid still creates its own items.
                        for(String uid : removableUids) {
                            if(uid.equalsIgnoreCase(batch.getRemark())) {
                                skip = true;
                            }
                        }

                        if(! skip) {
                            removableUids.add(batch.getRemark());
                        }

                        for(final ReceivingItem existing : session.getItems()) {
                            // Creates one new item per batch item. It copies the original's
                            // details, except that the date, tag and label come from the batch
                            // item's date, code and name.
                            if(existing.getUidValue().equalsIgnoreCase(batch.getRemark())) {
                                // found batch
                                for(final ReceivingBatchDialog.BatchItem batchItem : batch.getItems()) {
                                    FullItem fullItem = new FullItem() {
                                        @Override public String getShortName() { return existing.getShortName(); }
                                        @Override public String getFullName() { return existing.getFullName(); }
                                        @Override public String getDescription() { return existing.getDescription(); }
                                        @Override public String getLine1() { return existing.getLine1(); }
                                        @Override public String getZip() { return existing.getZip(); }
                                        @Override public String getNote() { return existing.getNote(); }
                                        @Override public Date getDate2() { return batchItem.getDate(); }
                                        @Override public String getCode() { return existing.getCode(); }
                                        @Override public String getTag() { return batchItem.getCode(); }
                                        @Override public long getItemId() { return existing.getItemId(); }
                                        @Override public boolean isBatch() { return existing.isBatch(); }
                                        @Override public StockType getItemType() { return existing.getItemType(); }
                                        @Override public String getLabel() { return batchItem.getName(); }
                                        @Override public String getCity() { return existing.getCity(); }
                                        @Override public String getName() { return existing.getName(); }
                                    };


                                    ReceivingItem receivingItem = new ReceivingItem(session.getSessionUid(), fullItem);
                                    receivingItem.applyItem(fullItem);
                                    receivingItem.applyPackage(fullItem);
                                    receivingItem.applyBatch(fullItem);

                                    // Each split item keeps the original's full quantity. The
                                    // basket entry below uses the batch item's unit price value as
                                    // its quantity instead.
                                    receivingItem.updateQuantity(existing.getQuantityValue());

                                    // The package id is copied only when the original has a
                                    // storage id.
                                    if(existing.getStorageIdValue() != null) {
                                        receivingItem.updatePackageId(existing.getPackageIdValue());
                                    }

                                    receivingItem.updateSequence(existing.getSequenceValue());
                                    receivingItem.updateRemark(existing.getRemarkValue());
                                    receivingItem.updateUnitCost(existing.getUnitCostValue());
                                    receivingItem.updateDiscount(existing.getDiscountAmount());
                                    // The unit price of the new item is taken from the batch
                                    // item's discount value.
                                    receivingItem.updateUnitPrice(batchItem.getDiscount());
                                    receivingItem.updateStorageId(existing.getStorageIdValue());
                                    receivingItem.updateOutletId(existing.getOutletIdValue());
                                    receivingItem.updateFreightCost(existing.getFreightCostValue());
                                    receivingItem.updateTotalValue(existing.getTotalValueAmount());
                                    receivingItem.updateType(existing.getItemType().getId());

                                    // The total is price × (batch item's unit price value × unit
                                    // cost). For example, 2 × 1.5 with price 4.0 gives 3.0 × 4.0 =
                                    // 12.0.
                                    if (!useZeroQuantity) {
                                        double unitCost = receivingItem.getUnitCostValue();
                                        double qty = batchItem.getUnitPrice();
                                        double total = 0d;
                                        double price = receivingItem.getUnitPriceValue() == null ? 0d : receivingItem.getUnitPriceValue();

                                        BigDecimal totalB = new BigDecimal(price);
                                        BigDecimal qtyB = new BigDecimal(qty).multiply(new BigDecimal(unitCost));

                                        totalB = qtyB.multiply(totalB);

                                        qty = qtyB.doubleValue();
                                        total = totalB.doubleValue();

                                        Long sequence = null;
                                        WeightedItemDetails weightedItemDetails = new WeightedItemDetails(fullItem, null, batchItem.getUnitPrice());
                                        BasketItem basketItem = new BasketItem(session.getSessionUid(), UUID.randomUUID().toString(), weightedItemDetails);
                                        basketItem.setCurrencyCode(null);
                                        basketItem.setTaxValue(receivingItem.getUnitPriceValue() == null ? 0.0 : receivingItem.getUnitPriceValue().doubleValue());
                                        basketItem.setStorageId(receivingItem.getStorageIdValue());
                                        basketItem.setOutletId(receivingItem.getOutletIdValue());
                                        if(receivingItem.getSequenceValue() != null) {
                                            sequence = receivingItem.getSequenceValue();
                                        }
                                        basketItem.setSequence(sequence);
                                        basketItem.setWeightValue(receivingItem.getDiscountAmount());
                                        basketItem.setDiscountValue(receivingItem.getQuantityValue());
                                        basketItem.setTotalValue(total);
                                        basketItem.setSubtotalValue(receivingItem.getTotalValueAmount());
                                        basketItem.setRemarkValue(receivingItem.getRemarkValue());
                                        basketItem.setUnitPriceValue(receivingItem.getUnitCostValue() <= 0.0 ? 1.0 : receivingItem.getUnitCostValue());

                                        receivingItem.getBatches2().add(basketItem);
                                    }

                                    receivingItems.add(receivingItem);
                                }
                            }
                        }
                    }

                    // Walks the indexes backwards so that removing an item does not shift the ones
                    // still to check. When only one item is left, the list is cleared instead of
                    // removing index 0.
                    for(int index = session.getItems().size() - 1; index >= 0; index--) {
                        for(String sb : removableUids) {
                            if(sb.equalsIgnoreCase(session.getItems().get(index).getUidValue())) { // contains
                                if(session.getItems().size() > 1) {
                                    session.getItems().remove(index);
                                    break;
                                }
                                else if(session.getItems().size() == 1) {
                                    session.getItems().clear();
                                    break;
                                }
                            }
                        }
                    }

                    // Replacements are appended at the end, so the split items follow any items
                    // that were not replaced.
                    session.getItems().addAll(receivingItems);

                    if (!useZeroQuantity)
                        session.recalculateTotals();

                    // Unlike serial submit, confirm saves straight away with no further dialog.
                    saveAndFinish(session);
                }
            });
        }

        // On submit, each serial entry becomes its own item of quantity 1, replacing the original
        // serial item with the matching item key. The batch dialog follows if it is still needed.
        if (fragment instanceof SerialListDialog) {
            ((SerialListDialog) fragment).setCompletionListener(new SerialListDialog.CompletionListener() {
                @Override
                public void submit(List<SerialListDialog.ReceivingItem> items) {
                    boolean useZeroQuantity = getAppComponent().getCustomFieldValue("useZeroQuantityAsDefaultReceiveQuantity", Boolean.FALSE).booleanValue();

                    List<String> removableItemKeys = new ArrayList<String>();
                    RealmList<ReceivingItem> receivingItems = new RealmList<ReceivingItem>();

                    for (SerialListDialog.ReceivingItem serialItem : items) {
                        boolean skip = false;

                        // Stops at the first match, so each key is listed only once.
                        for (String itemKey : removableItemKeys) {
                            if (itemKey.equalsIgnoreCase(serialItem.getItemKey())) {
                                skip = true;
                                break;
                            }
                        }

                        if (!skip) {
                            removableItemKeys.add(serialItem.getItemKey());
                        }

                        for (final ReceivingItem existing : session.getItems()) {
                            if (existing.getUidValue().equalsIgnoreCase(serialItem.getItemKey())) {
                                // for each created serial
                                for (final SerialListDialog.SerialEntry serialEntry : serialItem.getSerialEntries()) {
                                    // The adapter copies the original item's details, except that
                                    // getCode returns the entry's getAltSerialNo and getName
                                    // returns its getSerialNo.
                                    FullItem fullItem = new FullItem() {
                                        @Override
                                        public String getShortName() {
                                            return existing.getShortName();
                                        }

                                        @Override
                                        public String getFullName() {
                                            return existing.getFullName();
                                        }

                                        @Override
                                        public String getDescription() {
                                            return existing.getDescription();
                                        }

                                        @Override
                                        public String getLine1() {
                                            return existing.getLine1();
                                        }

                                        @Override
                                        public String getZip() {
                                            return existing.getZip();
                                        }

                                        @Override
                                        public String getNote() {
                                            return existing.getNote();
                                        }

                                        @Override
                                        public Date getDate2() {
                                            return existing.getDate2();
                                        }

                                        @Override
                                        public String getCode() {
                                            return serialEntry.getAltSerialNo();
                                        }

                                        @Override
                                        public String getTag() {
                                            return existing.getTag();
                                        }

                                        @Override
                                        public long getItemId() {
                                            return existing.getItemId();
                                        }

                                        @Override
                                        public boolean isBatch() {
                                            return existing.isBatch();
                                        }

                                        @Override
                                        public StockType getItemType() {
                                            return existing.getItemType();
                                        }

                                        @Override
                                        public String getLabel() {
                                            return existing.getLabel();
                                        }

                                        @Override
                                        public String getCity() {
                                            return existing.getCity();
                                        }

                                        @Override
                                        public String getName() {
                                            return serialEntry.getSerialNo();
                                        }
                                    };

                                    ReceivingItem itemSerial = new ReceivingItem(session.getSessionUid(), fullItem);
                                    itemSerial.applyItem(fullItem);
                                    itemSerial.applyPackage(fullItem);
                                    itemSerial.applyBatch(fullItem);

                                    // Each serial item counts as one unit, with the discount fixed
                                    // at 1 and the unit price taken from the entry's unit cost.
                                    itemSerial.updateQuantity(1d);

                                    // As in the batch listener, the package id is copied only when
                                    // the original has a storage id.
                                    if (existing.getStorageIdValue() != null) {
                                        itemSerial.updatePackageId(existing.getPackageIdValue());
                                    }

                                    itemSerial.updateSequence(existing.getSequenceValue());
                                    itemSerial.updateRemark(existing.getRemarkValue());
                                    itemSerial.updateUnitCost(existing.getUnitCostValue());

                                    itemSerial.updateDiscount(1d);
                                    itemSerial.updateUnitPrice(serialEntry.getUnitCost());
                                    itemSerial.updateStorageId(existing.getStorageIdValue());
                                    itemSerial.updateOutletId(existing.getOutletIdValue());
                                    itemSerial.updateFreightCost(existing.getFreightCostValue());
                                    itemSerial.updateTotalValue(existing.getTotalValueAmount());
                                    itemSerial.updateType(existing.getItemType().getId());

                                    // The total is unit price × (1 × unit cost). With the
                                    // original's unit cost 2.0 and the entry's unit cost 5.0, the
                                    // total is 10.0.
                                    if (!useZeroQuantity) {
                                        double unitCost = itemSerial.getUnitCostValue();
                                        double qty = itemSerial.getDiscountAmount();
                                        double total = 0d;
                                        double price = itemSerial.getUnitPriceValue() == null ? 0d : itemSerial.getUnitPriceValue();

                                        BigDecimal totalB = new BigDecimal(price);
                                        BigDecimal qtyB = new BigDecimal(qty).multiply(new BigDecimal(unitCost));

                                        totalB = qtyB.multiply(totalB);

                                        qty = qtyB.doubleValue();
                                        total = totalB.doubleValue();

                                        WeightedItemDetails weightedItemDetails = new WeightedItemDetails(fullItem, null, 1d);
                                        BasketItem basketItem = new BasketItem(session.getSessionUid(), UUID.randomUUID().toString(), weightedItemDetails);
                                        basketItem.setCurrencyCode(null);
                                        basketItem.setTaxValue(itemSerial.getUnitPriceValue() == null ? 0.0 : itemSerial.getUnitPriceValue().doubleValue());
                                        basketItem.setStorageId(itemSerial.getStorageIdValue());
                                        basketItem.setOutletId(itemSerial.getOutletIdValue());
                                        basketItem.setSequence(itemSerial.getSequenceValue() != null ? itemSerial.getSequenceValue() : null);
                                        basketItem.setWeightValue(itemSerial.getDiscountAmount());
                                        basketItem.setDiscountValue(itemSerial.getQuantityValue());
                                        basketItem.setTotalValue(total);
                                        basketItem.setSubtotalValue(itemSerial.getTotalValueAmount());
                                        basketItem.setRemarkValue(itemSerial.getRemarkValue());
                                        basketItem.setUnitPriceValue(itemSerial.getUnitCostValue() <= 0.0 ? 1.0 : itemSerial.getUnitCostValue());

                                        itemSerial.getBatches2().add(basketItem);
                                    }

                                    receivingItems.add(itemSerial);
                                }
                            }
                        }
                    }

                    // The same backwards removal as in the batch listener, so the index shifts
                    // cannot skip an item.
                    for (int index = session.getItems().size() - 1; index >= 0; index--) {
                        for (String itemKey : removableItemKeys) {
                            if (itemKey.equalsIgnoreCase(session.getItems().get(index).getUidValue())) { // contains
                                if (session.getItems().size() > 1) {
                                    session.getItems().remove(index);
                                    break;
                                }
                                else if (session.getItems().size() == 1) {
                                    session.getItems().clear();
                                    break;
                                }
                            }
                        }
                    }

                    session.getItems().addAll(receivingItems);

                    if (!useZeroQuantity) {
                        session.recalculateTotals();
                    }

                    // Batch items without labels still need the batch dialog, whose confirm
                    // listener then saves. Otherwise the session is saved here.
                    if (needsBatchEntry(session)) {
                        ArrayList<ReceivingBatchDialog.Batch> batches = buildBatchEntries(session);
                        ReceivingBatchDialog.newInstance(batches).show(getSupportFragmentManager(), null);
                        return;
                    }

                    saveAndFinish(session);
                }
            });
        }
    }

    /**
     * Routes the three buttons. Add looks up a number according to the creation type, search
     * queries orders by reference PO number, and create builds and saves the session.
     */
    @Override
    public void onClick(View view) {
        if(R.id.vBtnAdd == view.getId()) {
            // The value stays -1 if parsing fails, so "abc", empty input, 0 and negative numbers
            // all get the invalid error below. An input of " 42 " is trimmed and accepted.
            long queueNumber = -1l;
            try {
                queueNumber = Long.parseLong(referNoInput.getText().toString().trim());
            }
            catch (NumberFormatException e) {
                // not a number; rejected below as invalid
            }

            if(queueNumber <= 0l) {
                referNoInput.setError(getString(StringResources.general_invalid));
                referNoInput.requestFocus();
                feedbackPlayer.playError();
                return;
            }

            // Type 1 fetches one order by id, type 4 resolves a queue and type 2 fetches a
            // transfer note. Type 3 reaching this switch throws.
            switch (creationType) {
                case 1: {
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(queueNumber);
                    loadPurchaseOrders(ids, null);
                }
                break;
                case 4: {
                    loadQueueNumber(queueNumber);
                }
                break;
                case 2: {
                    loadTransferNote(queueNumber);
                }
                break;
                default: throw new IllegalStateException();
            }
        }
        else if(R.id.vBtnSearch == view.getId()) {
            // Only blank input is rejected. The untrimmed text is sent as the reference.
            String poReferenceNo = poReferenceInput.getText().toString();
            if(TextUtils.isEmpty(poReferenceNo.trim())) {
                poReferenceInput.setError(getString(StringResources.com_obtevia_xilnex_module_receiving_warning_emptyReferencePONumber));
                poReferenceInput.requestFocus();
                feedbackPlayer.playError();
                return;
            }

            // Clears any earlier error on the field before searching.
            poReferenceInput.setError(null);

            loadPurchaseOrderByReference(poReferenceNo);
        }
        else if (R.id.vBtnCreate == view.getId()) {
            // save receiving session
            DialogHelper2.hideKeyboard(ReceivingSessionCreateByDocumentActivity.this);

            // The trimmed remark becomes the session's purchase number. The adapter's items are
            // the documents, or null for direct receive.
            createSession(creationType, autoReceive, remarkInput.getText().toString().trim(), adapter != null ? adapter.getItems() : null);
        }
    }

    /**
     * Searches orders by a single reference PO number for the current contact. It keeps the orders
     * that pass the same outlet, expiry and status checks as loadPurchaseOrders, converts them and
     * lets the user pick one in PurchaseOrderSelectionDialog. It does not check for lines still to
     * receive. An empty result and a result where every order fails the checks give the same
     * not-found message.
     */
    final void loadPurchaseOrderByReference(final String poReferenceNo) {
        showProgress(getString(StringResources.general_loading));
        final List<String> references = new ArrayList<>();
        references.add(poReferenceNo);

        purchaseOrderApi.searchPurchaseOrders(null, null, true, getAppComponent().getContact().getId(), null, null, null, references, new Response.Listener<List<app.stock.model.PurchaseOrder>>() {
            @Override
            public void onResponse(List<app.stock.model.PurchaseOrder> data) {
                hideProgress();

                // Nothing came back from the server for this reference.
                if(data == null || data.size() < 1) {
                    poReferenceInput.selectAll();
                    poReferenceInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Purchase Order with reference PO No '%s' not found", poReferenceNo))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }

                List<app.stock.model.PurchaseOrder> poList = new ArrayList<>();

                for(app.stock.model.PurchaseOrder po : data) {
                    boolean validOutlet = false;
                    boolean isNotExpired = false;
                    boolean validPoStatus = false;

                    // The start of today is recomputed for each order. A null expiry passes;
                    // otherwise today's start must not be after the expiry date.
                    Date date = DateUtils.startOfDay(new Date());

                    validOutlet = !TextUtils.isEmpty(po.getProducerOutlet()) && po.getProducerOutlet().equalsIgnoreCase(getAppComponent().getContact().getId());
                    isNotExpired = po.getPoExpiryDateValue() == null || (po.getPoExpiryDateValue() != null && (po.getPoExpiryDateValue() == null || date.compareTo(po.getPoExpiryDateValue()) <= 0));
                    validPoStatus = app.stock.model.PurchaseOrder.PurchaseOrderStatus.CONFIRMED == po.getStatus() || app.stock.model.PurchaseOrder.PurchaseOrderStatus.PARTIALLY_RECEIVED == po.getStatus();

                    // An order is kept only when all three checks pass.
                    if(validOutlet && isNotExpired && validPoStatus) {
                        poList.add(po);
                    }
                }

                if(poList.size() < 1) {
                    poReferenceInput.selectAll();
                    poReferenceInput.requestFocus();
                    feedbackPlayer.playError();

                    new AlertDialog.Builder(ReceivingSessionCreateByDocumentActivity.this)
                            .setMessage(String.format("Purchase Order with reference PO No '%s' not found", poReferenceNo))
                            .setPositiveButton(StringResources.general_dismiss, null)
                            .setCancelable(true)
                            .show();
                    return;
                }

                PurchaseOrderConverter conv = new PurchaseOrderConverter();
                ArrayList<PurchaseOrder> purchaseOrders = new ArrayList<>();

                for(app.stock.model.PurchaseOrder purchaseOrder: poList) {
                    purchaseOrders.add(conv.convert(purchaseOrder));
                }

                // Even a single match goes through the selection dialog, so the user always
                // confirms the order.
                showPurchaseOrderSelection(purchaseOrders);
            }
        }, new PoReferenceErrorListener(this, poReferenceNo), this, true);
    }

    /**
     * Reads and checks the creation type before inflating anything, so an invalid type only shows
     * a toast and finishes. It then sets up the input fields, their key and editor listeners, and
     * the title, remark hint and adapter for the type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores a session retained through onRetainCustomNonConfigurationInstance; it is null
        // on a fresh start.
        session = (ReceivingSession) getLastCustomNonConfigurationInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        creationType = getIntent().getIntExtra("cn.md", 0);
        autoReceive = getIntent().getBooleanExtra("ce.as.st", false);

        // A missing extra reads as 0 and is rejected here, the same as any value above 4.
        if (creationType <= 0 || creationType > 4) {
            Toast.makeText(this, "An error occured. (Unknown creation type)", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // feedbackPlayer and receivingDao are created only after the type check, so onDestroy
        // checks the DAO for null.
        feedbackPlayer = new FeedbackPlayer(this);

        receivingDao = new ReceivingDao(getAppComponent());

        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_session_create_by_document);

        View vInputReferNoView = findViewById(R.id.vInputReferNoView);
        referNoInput = (EditText) findViewById(R.id.vInputReferNo);
        View vInputReferencePONoView = findViewById(R.id.vInputReferencePONoView);
        poReferenceInput = (EditText) findViewById(R.id.vInputReferencePONo);
        remarkInput = (EditText) findViewById(R.id.vInputRemark);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.vRecyclerView);
        totalItemCountText = (TextView) findViewById(R.id.vTotalItemCount);
        addButton = findViewById(R.id.vBtnAdd);
        searchButton = findViewById(R.id.vBtnSearch);
        Button createButton = (MaterialButton) findViewById(R.id.vBtnCreate);

        vInputReferNoView.setVisibility(View.VISIBLE);
        referNoInput.setHint(getString(StringResources.com_obtevia_xilnex_module_receiving_hint_pleaseKeyInReferNo));
        referNoInput.setOnKeyListener(referNoKeyListener);
        referNoInput.setOnEditorActionListener(referNoEditorActionListener);

        poReferenceInput.setHint(getString(StringResources.com_obtevia_xilnex_module_receiving_hint_pleaseKeyInReferencePoNo));
        poReferenceInput.setOnKeyListener(poReferenceKeyListener);
        poReferenceInput.setOnEditorActionListener(poReferenceEditorActionListener);

        // The reference PO row starts hidden and is shown only for type 1 below.
        vInputReferencePONoView.setVisibility(View.GONE);

        createButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        int titleRes = 0;
        int remarkRes = 0;

        // Type 3 hides the id input and creates no adapter. Types 1 and 4 list purchase orders and
        // type 2 lists transfer documents, each with a listener that keeps the count text current.
        switch(creationType) {
            case 3: {
                titleRes = StringResources.com_obtevia_xilnex_module_receiving_directReceive;
                remarkRes = StringResources.com_obtevia_xilnex_module_receiving_remarkDirectReceive;

                vInputReferNoView.setVisibility(View.GONE);
            }
            break;
            case 4: {
                titleRes = StringResources.com_obtevia_xilnex_module_receiving_queueNumber;
                remarkRes = StringResources.com_obtevia_xilnex_module_receiving_remarkQueueNumber;

                referNoInput.setHint(getString(StringResources.com_obtevia_xilnex_module_receiving_pleaseKeyInQueueNumber));
                adapter = new DocumentAdapter<PurchaseOrder>();
                adapter.setListener(purchaseOrderListener);
            }
            break;
            case 1: {
                titleRes = StringResources.com_obtevia_xilnex_module_receiving_purchaseOrder;
                remarkRes = StringResources.com_obtevia_xilnex_module_receiving_remarkPurchaseOrder;

                referNoInput.setHint(getString(StringResources.com_obtevia_xilnex_module_receiving_pleaseKeyInPurchaseOrderId));
                vInputReferencePONoView.setVisibility(View.VISIBLE);
                adapter = new DocumentAdapter<PurchaseOrder>();
                adapter.setListener(purchaseOrderListener);
            }
            break;
            case 2: {
                titleRes = StringResources.com_obtevia_xilnex_module_receiving_transferNote;
                remarkRes = StringResources.com_obtevia_xilnex_module_receiving_remarkTransferNote;

                referNoInput.setHint(getString(StringResources.com_obtevia_xilnex_module_receiving_pleaseKeyInTransferNoteId));
                adapter = new DocumentAdapter<TransferDocument>();
                adapter.setListener(transferNoteListener);
            }
            break;
            default: throw new IllegalStateException();
        }

        getSupportActionBar().setTitle(titleRes);
        remarkInput.setHint(remarkRes);

        // For type 3 the adapter is null, so the list stays empty.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Shows the starting count, which is 0 for a fresh adapter. Skipped for type 3.
        if(adapter != null) {
            String totalItemCount = String.valueOf(adapter.getItemCount());
            totalItemCountText.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_hint_totalAddedDoc, totalItemCount));
        }
    }

    /**
     * Returns the in-progress session so it survives a configuration change; onCreate reads it
     * back.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return session;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests made with this activity so their callbacks do not run after
        // destruction. It then closes the DAO if onCreate got far enough to create it.
        ApiRequestQueue.getInstance().cancelAll(this);

        if(receivingDao != null) {
            receivingDao.close();
        }

        super.onDestroy();
    }

    /**
     * For purchase-order lists, onDataChanged rewrites the total-documents text from the adapter's
     * count, and item clicks do nothing.
     */
    private DocumentAdapter.DocumentListener<PurchaseOrder> purchaseOrderListener = new DocumentAdapter.DocumentListener<PurchaseOrder>() {
        @Override
        public void onDataChanged() {
            String totalItemCount = String.valueOf(adapter.getItemCount());
            totalItemCountText.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_hint_totalAddedDoc, totalItemCount));
        }

        @Override
        public void onItemClick(View v, PurchaseOrder doc) {
        }
    };

    /**
     * The same count refresh for transfer-note lists; item clicks do nothing here either.
     */
    private DocumentAdapter.DocumentListener<TransferDocument> transferNoteListener = new DocumentAdapter.DocumentListener<TransferDocument>() {
        @Override
        public void onDataChanged() {
            String totalItemCount = String.valueOf(adapter.getItemCount());
            totalItemCountText.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_hint_totalAddedDoc, totalItemCount));
        }

        @Override
        public void onItemClick(View v, TransferDocument doc) {
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        if(android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
