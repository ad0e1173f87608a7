/*
 * Builds a locally saved receiving session from one transfer note that the user picks by number
 * and that the server confirms can be received. On start it wires the date-filter chips, the text
 * search and the reference-number field, then clicks the "this week" chip to load transfer notes
 * for the current contact within a date window; the adapter filters that list by text. A typed
 * number, Enter, an IME action or a confirmed tap on a list row all go through the add button to
 * searchTransferNote, which stores an accepted note in selectedNote. The create button passes
 * selectedNote to createReceivingSession, which turns the note's shipment lines into session
 * items, saves the session through the DAO and returns its uid to the caller. The filter window
 * (filterStartMillis and filterEndMillis) and selectedNote are the state shared across these
 * steps.
 */
package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import app.cache.model.Contact;
import net.rentarex.VolleyConfig;
import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;
import app.api.v2.TransferNoteService;
import app.stock.model.ItemLine;
import app.stock.model.ShipmentDocument;
import app.stock.model.StockTransfer;
import app.stock.model.TransferItem;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.receiving.adapter.TransferNoteAdapter;
import app.receiving.model.BasketItem;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingItem;
import app.receiving.model.ReceivingRecord;
import app.receiving.model.ReceivingSession;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.util.DateUtils;
import app.common.DialogHelper2;

/**
 * The activity is its own click listener for every chip and button and its own query listener for
 * the search view, so onClick dispatches on the clicked view's id.
 */
public class ReceivedNoteSessionCreateByTNActivity extends BasePresenterActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    private SearchView searchView;
    private MaterialButton filterByButton;
    private TextView filterInfoText;
    private Chip filterAllChip;
    private Chip filterTodayChip;
    private Chip filterThisWeekChip;
    private Chip filterThisTwoWeekChip;
    private Chip thisMonthChip;
    private Chip customRangeChip;
    View listInfoView;
    private RecyclerView recyclerView;
    private EditText remarkEditText;
    EditText referNoEditText;
    private ImageButton addButton;
    private MaterialButton createButton;
    ContentLoadingProgressBar loadingProgressBar;
    ErrorRetryView errorRetryView;
    private ProgressDialog progressDialog;
    /**
     * Captured once in onCreate; the Today, week, two-week and month chips use it as their end
     * date, so the end date stays on the day the screen was opened.
     */
    private long todayMillis;
    /**
     * Current filter window in epoch millis as passed to applyDateFilter; 0 and 0 together mean
     * "All" with no date limit. The range picker opens with these as its initial selection.
     */
    private long filterStartMillis, filterEndMillis;
    /**
     * Last note accepted by searchTransferNote; each later accepted note replaces it, so a session
     * is created from at most this one note.
     */
    private StockTransfer selectedNote = null;
    private TransferNoteAdapter adapter;
    private TransferNoteService transferNoteService;
    FeedbackPlayer loadingHelper;

    /**
     * Created from the presenter in onCreate and closed in onDestroy; createReceivingSession saves
     * through it.
     */
    private ReceivingDao receivingDao;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_received_note_session_create_by_tn);

        searchView = findViewById(R.id.vItemFilter);
        filterByButton = findViewById(R.id.vBtnFilterBy);
        filterInfoText = findViewById(R.id.vFilterInfo);
        filterAllChip = findViewById(R.id.vFilterAll);
        filterTodayChip = findViewById(R.id.vFilterToday);
        filterThisWeekChip = findViewById(R.id.vFilterThisWeek);
        filterThisTwoWeekChip = findViewById(R.id.vFilterThisTwoWeek);
        thisMonthChip = findViewById(R.id.vFilterThisMonth);
        customRangeChip = findViewById(R.id.vFilterCustom);
        listInfoView = findViewById(R.id.vListInfoView);
        recyclerView = findViewById(R.id.vRecyclerView);
        remarkEditText = findViewById(R.id.vInputRemark);
        findViewById(R.id.vInputReferNoView);
        referNoEditText = findViewById(R.id.vInputReferNo);
        addButton = findViewById(R.id.vBtnAdd);
        createButton = findViewById(R.id.vBtnCreate);
        loadingProgressBar = findViewById(R.id.vLoadingProgressBar);
        errorRetryView = findViewById(R.id.vErrorRetryView);

        // Plays the success and error sounds used after lookups and selection changes.
        loadingHelper = new FeedbackPlayer(this);
        receivingDao = new ReceivingDao(createPresenter());
        remarkEditText.setHint(StringResources.com_obtevia_xilnex_module_receiving_remarkTransferNote);

        // The local-time "now" is kept as todayMillis; todayUtc is midnight UTC on the same local
        // calendar date, matching the UTC-midnight day values a MaterialDatePicker selection uses.
        Calendar today = Calendar.getInstance();
        todayMillis = today.getTimeInMillis();

        Calendar todayUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        todayUtc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        // On a new instance both fields are still 0 here, so both start at today's UTC midnight;
        // the this-week click at the end of onCreate then overwrites them.
        if (filterStartMillis == 0) {
            filterStartMillis = todayUtc.getTimeInMillis();
        }
        if (filterEndMillis == 0) {
            filterEndMillis = todayUtc.getTimeInMillis();
        }

        searchView.setOnQueryTextListener(this);
        filterByButton.setOnClickListener(this);
        filterAllChip.setOnClickListener(this);
        filterTodayChip.setOnClickListener(this);
        filterThisWeekChip.setOnClickListener(this);
        filterThisTwoWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customRangeChip.setOnClickListener(this);

        addButton.setOnClickListener(this);
        createButton.setOnClickListener(this);

        filterByButton.setVisibility(View.GONE);

        referNoEditText.setHint(getString(StringResources.com_obtevia_xilnex_module_receiving_hint_pleaseKeyInReferNo));
        // Both the hardware Enter key and keyboard IME actions are routed to the add button, so
        // every way of submitting a number runs the same validation in onClick.
        referNoEditText.setOnKeyListener(keyListener);
        referNoEditText.setOnEditorActionListener(editorActionListener);

        adapter = new TransferNoteAdapter();
        // Row taps and selection toggles from the list come back through this listener.
        adapter.setListener(new TransferNoteAdapter.TransferNoteListener() {
            @Override
            public void onNoteClicked(final StockTransfer note) {
                DialogHelper2.hideKeyboard(ReceivedNoteSessionCreateByTNActivity.this);

                AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                builder.setMessage("Try get info from server?");
                builder.setPositiveButton(StringResources.general_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        referNoEditText.setText(String.valueOf(note.getId()));
                        addButton.performClick();
                    }
                });
                builder.setNegativeButton(StringResources.general_cancel, null);
                builder.setCancelable(true);
                builder.show();
            }

            @Override
            public void onSelectionChanged(final StockTransfer note, boolean selected) {
                List<StockTransfer> list = new ArrayList<>();
                list.add(note);

                List<Result> resultList;
                if (selected) {
                    resultList = adapter.addNotes(list);
                } else {
                    resultList = adapter.removeNotes(list);
                }

                // The success sound plays whatever the Results turn out to be; failures are
                // reported only by the dialog below.
                loadingHelper.playSuccess();

                List<Result> successResult = new ArrayList<>(), failedResult = new ArrayList<>();
                for (Result result : resultList) {
                    if (result.isSuccess()) {
                        successResult.add(result);
                    } else {
                        failedResult.add(result);
                    }
                }

                // A dialog appears only when something failed. For example, if one note is
                // selected and the adapter rejects it, the text is "0 document(s) added and 1
                // skipped" followed by one " - " line carrying that Result's message.
                if (failedResult.size() > 0) {
                    StringBuilder messageBuilder;
                    if (selected) {
                        messageBuilder = new StringBuilder(String.format("%s document(s) added and %s skipped\n\n", successResult.size(), failedResult.size()));
                    } else {
                        messageBuilder = new StringBuilder(String.format("%s document(s) removed and %s skipped\n\n", successResult.size(), failedResult.size()));
                    }

                    for (Result result : failedResult) {
                        messageBuilder.append(" - ");
                        messageBuilder.append(result.getMessage());
                        messageBuilder.append("\n");
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                    builder.setMessage(messageBuilder.toString());
                    builder.setPositiveButton(StringResources.general_dismiss, null);
                    builder.setCancelable(true);
                    builder.show();
                }
            }
        });

        // A vertical linear list with divider lines between rows.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        transferNoteService = new TransferNoteService();
        // Checking the chip and then clicking it runs onClick for the week filter, which loads the
        // first list covering the last seven days.
        filterThisWeekChip.setChecked(true);
        filterThisWeekChip.performClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The DAO is released with the activity.
        if (receivingDao != null) {
            receivingDao.close();
        }

        // Cancels any pending list request by the same tag loadTransferNotes attaches, so a reply
        // that arrives late is not delivered to this destroyed screen.
        ApiRequestQueue.getInstance().cancelAll(LOAD_TRANSFER_NOTES_REQUEST);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The action-bar up arrow behaves like the back button.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Widens the start to 00:00:00.000 and the end to 23:59:59.999 in the local time zone, so a
     * window given as any time of day covers whole days. For example, a start and end at 14:30 on
     * the same day query from 00:00:00.000 to 23:59:59.999 of that day.
     */
    private void applyDateFilter(final long startDate, final long endDate) {
        Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.setTimeInMillis(startDate);

        startDateCalendar.set(Calendar.HOUR_OF_DAY, startDateCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        startDateCalendar.set(Calendar.MINUTE, startDateCalendar.getActualMinimum(Calendar.MINUTE));
        startDateCalendar.set(Calendar.SECOND, startDateCalendar.getActualMinimum(Calendar.SECOND));
        startDateCalendar.set(Calendar.MILLISECOND, startDateCalendar.getActualMinimum(Calendar.MILLISECOND));

        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.setTimeInMillis(endDate);

        endDateCalendar.set(Calendar.HOUR_OF_DAY, endDateCalendar.getActualMaximum(Calendar.HOUR_OF_DAY));
        endDateCalendar.set(Calendar.MINUTE, endDateCalendar.getActualMaximum(Calendar.MINUTE));
        endDateCalendar.set(Calendar.SECOND, endDateCalendar.getActualMaximum(Calendar.SECOND));
        endDateCalendar.set(Calendar.MILLISECOND, endDateCalendar.getActualMaximum(Calendar.MILLISECOND));

        // 0 and 0 is the "All" sentinel: the fields are reset and null dates go to the label and
        // the server query, so no date limit applies. The calendars computed above are unused in
        // this branch.
        if (startDate == 0 && endDate == 0) {
            filterStartMillis = 0;
            filterEndMillis = 0;
            updateFilterInfo(null, null);
            loadTransferNotes(null, null);
        } else {
            // The raw inputs are stored, not the widened values, so the range picker reopens on
            // the same days the user chose.
            filterStartMillis = startDate;
            filterEndMillis = endDate;

            updateFilterInfo(startDateCalendar.getTime(), endDateCalendar.getTime());
            loadTransferNotes(startDateCalendar.getTime(), endDateCalendar.getTime());
        }
    }

    @Override
    public boolean onQueryTextChange(final String valueToFilterBy) {
        adapter.filter(valueToFilterBy);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(final String valueToFilterBy) {
        // Runs the same filter on submit; returning true marks the submit as handled by this
        // listener.
        adapter.filter(valueToFilterBy);
        return true;
    }

    /**
     * Shows a blocking progress dialog and fetches the note with its shipments. The reply is
     * checked in this order: missing, status not PARTIALLY_SHIPPED or SHIPPED, no shipments, no
     * line with expected quantity above zero. The first check that matches shows its own error
     * dialog, and only a note passing all four is accepted. Each rejection selects the field's
     * text so the next number typed replaces it.
     */
    final void searchTransferNote(final long transferNoteId) {
        showProgress(getString(StringResources.com_obtevia_xilnex_module_receiving_getting_info));

        transferNoteService.getTransferShipments(transferNoteId, new Response.Listener<StockTransfer>() {
            @Override
            public void onResponse(final StockTransfer responseData) {
                dismissProgress();

                // A null reply means the server has no note with this id.
                if (responseData == null) {
                    referNoEditText.selectAll();
                    referNoEditText.requestFocus();

                    loadingHelper.playError();

                    AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                    builder.setMessage(String.format("Transfer Note '%s' not found", transferNoteId));
                    builder.setPositiveButton(StringResources.general_dismiss, null);
                    builder.setCancelable(true);
                    builder.show();

                } else if (StockTransfer.TransferStatus.PARTIALLY_SHIPPED != responseData.getStatus() && StockTransfer.TransferStatus.SHIPPED != responseData.getStatus()) {
                    referNoEditText.selectAll();
                    referNoEditText.requestFocus();

                    loadingHelper.playError();

                    String status = responseData.getStatus().toString();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                    builder.setMessage(String.format("Unable to add Transfer Note '%s' with '%s' status", transferNoteId, status));
                    builder.setPositiveButton(StringResources.general_dismiss, null);
                    builder.setCancelable(true);
                    builder.show();

                } else if (responseData.getShipments() == null || responseData.getShipments().size() < 1) {
                    referNoEditText.selectAll();
                    referNoEditText.requestFocus();

                    loadingHelper.playError();

                    AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                    builder.setMessage(String.format("Transfer Note '%s' shipment item information not found", transferNoteId));
                    builder.setPositiveButton(StringResources.general_dismiss, null);
                    builder.setCancelable(true);
                    builder.show();

                } else {
                    // Any line with a positive expected quantity in any shipment is enough. The
                    // break leaves only the inner loop, but the flag stays true. For example,
                    // shipments with expected quantities (0, 0) and (0, 3) give true.
                    boolean hasShipmentItem = false;
                    for (ShipmentDocument shipment : responseData.getShipments()) {
                        for (ItemLine itemLine : shipment.getShipmentItems()) {
                            if (itemLine.getExpectedQuantity() > 0) {
                                hasShipmentItem = true;
                                break;
                            }
                        }
                    }

                    if (!hasShipmentItem) {
                        referNoEditText.selectAll();
                        referNoEditText.requestFocus();

                        loadingHelper.playError();

                        AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                        builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_createWithNoReceivableItemError);
                        builder.setPositiveButton(StringResources.general_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                    } else {
                        // Replaces any earlier accepted note, then clears the field and keeps
                        // focus on it so the next number can be entered straight away.
                        selectedNote = responseData;

                        referNoEditText.setText(null);
                        referNoEditText.requestFocus();
                        loadingHelper.playSuccess();

                        StringBuilder messageBuilder = new StringBuilder(String.format("TN document %s added\n\n", selectedNote.getId()));

                        AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                        builder.setMessage(messageBuilder.toString());
                        builder.setPositiveButton(StringResources.general_dismiss, null);
                        builder.setCancelable(true);
                        builder.show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // On a transport or server error the dialog offers a retry that repeats the lookup
                // for the same id, progress dialog included.
                dismissProgress();

                referNoEditText.selectAll();
                referNoEditText.requestFocus();

                loadingHelper.playError();

                AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
                builder.setMessage(VolleyConfig.getErrorMessage(ReceivedNoteSessionCreateByTNActivity.this, error));
                builder.setPositiveButton(StringResources.general_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        searchTransferNote(transferNoteId);
                    }
                });
                builder.setNegativeButton(StringResources.general_dismiss, null);
                builder.setCancelable(true);
                builder.show();
            }
        }, this, true);
    }

    /**
     * The list parameter is raw and is cast to StockTransfer below; create passes a list holding
     * zero or one note. An empty or null list stops here with a dialog and nothing is saved.
     */
    private void createReceivingSession(final String remarks, final List transferItemsParam) {
        if (transferItemsParam == null || transferItemsParam.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ReceivedNoteSessionCreateByTNActivity.this);
            builder.setMessage("Cannot start receiving session without documents");
            builder.setPositiveButton(StringResources.general_dismiss, null);
            builder.setCancelable(true);
            builder.show();
            return;
        }

        // The session gets a random uid, an item count of 1 and the current time. The contact id
        // fills both the outlet code and the document number, the remark text fills the purchase
        // number, and the session starts as not completed.
        ReceivingSession receivingSession = new ReceivingSession(UUID.randomUUID().toString());
        receivingSession.setItemCount(1);
        receivingSession.setReceivedAt(new Date());
        receivingSession.setOutletCode(createPresenter().getContact().getId());
        receivingSession.setDocumentNo(createPresenter().getContact().getId());
        receivingSession.setPurchaseNo(remarks);
        receivingSession.setCompleted(false);

        if (transferItemsParam != null) {
            StockTransfer transferDocument;

            // When this custom field is true, items are added with no basket entries and totals
            // are not recalculated, so the receive quantity is left for the user to enter.
            boolean useZeroQuantityAsDefaultTransferReceiveQuantity = createPresenter().getCustomFieldValue("useZeroQuantityAsDefaultTransferReceiveQuantity", false);

            List<StockTransfer> transferItems = (List<StockTransfer>) transferItemsParam;
            receivingSession.setRevision(ReceivingSession.RECEIVING_TYPE_TRANSFER_RECEIVE);

            for (int documentCount = 0; documentCount < transferItems.size(); documentCount++) {
                transferDocument = transferItems.get(documentCount);

                // One record per note, tied to the session uid, with the note id and transfer
                // date. The note's remarks, source and destination go into the record's status,
                // remark and comment fields.
                ReceivingRecord receivingRecord = new ReceivingRecord(UUID.randomUUID().toString(), receivingSession.getSessionUid(), transferDocument.getId(), transferDocument.getTransferDate());
                receivingRecord.setStatus(transferDocument.getRemarks());
                receivingRecord.setRemark(transferDocument.getTransferFrom());
                receivingRecord.setComment(transferDocument.getTransferTo());

                receivingSession.getStashItems().add(receivingRecord);

                // Only the last document's id is kept on the session
                receivingSession.setServerId(transferDocument.getId());

                // Every shipment line becomes one ReceivingItem, except lines whose expected
                // quantity is exactly zero.
                for (ShipmentDocument shipmentDocument : transferDocument.getShipments()) {
                    for (final ItemLine itemLine : shipmentDocument.getShipmentItems()) {
                        if (itemLine.getExpectedQuantity() == 0F) {
                            continue;
                        }

                        // Adapts an ItemLine to the FullItem getters that the ReceivingItem apply
                        // methods read. Each getter returns the ItemLine field shown, whatever its
                        // name says; for example getCity gives matrix X, getZip gives matrix Y and
                        // getName gives the serial number. Values are read from the captured line
                        // each time a getter is called.
                        FullItem fullItem = new FullItem() {
                            @Override
                            public long getItemId() {
                                return itemLine.getItemId();
                            }

                            @Override
                            public String getShortName() {
                                return itemLine.getItemCode();
                            }

                            @Override
                            public String getFullName() {
                                return itemLine.getItemName();
                            }

                            @Override
                            public Date getDate2() {
                                return itemLine.getExpiryDate();
                            }

                            @Override
                            public String getDescription() {
                                return itemLine.getItemName();
                            }

                            @Override
                            public String getLabel() {
                                return itemLine.getBatchNo();
                            }

                            @Override
                            public String getLine1() {
                                return itemLine.getMatrixBarcode();
                            }

                            @Override
                            public String getCity() {
                                return itemLine.getMatrixX();
                            }

                            @Override
                            public String getName() {
                                return itemLine.getSerialNo();
                            }

                            @Override
                            public StockType getItemType() {
                                // Translates the line's stock type one value at a time; a value
                                // not listed, including null, becomes UNKNOWN.
                                if (ItemLine.StockType.NORMAL == itemLine.getStockType()) {
                                    return StockType.NORMAL;
                                } else if (ItemLine.StockType.MATRIX == itemLine.getStockType()) {
                                    return StockType.MATRIX;
                                } else if (ItemLine.StockType.SERIAL == itemLine.getStockType()) {
                                    return StockType.SERIAL;
                                } else if (ItemLine.StockType.BUNDLE == itemLine.getStockType()) {
                                    return StockType.BUNDLE;
                                } else if (ItemLine.StockType.POSTPACK == itemLine.getStockType()) {
                                    return StockType.POSTPACK;
                                } else if (ItemLine.StockType.PREPACK == itemLine.getStockType()) {
                                    return StockType.PREPACK;
                                } else if (ItemLine.StockType.SERVICE == itemLine.getStockType()) {
                                    return StockType.SERVICE;
                                } else if (ItemLine.StockType.WEIGHTED == itemLine.getStockType()) {
                                    return StockType.WEIGHTED;
                                } else if (ItemLine.StockType.VOUCHER == itemLine.getStockType()) {
                                    return StockType.VOUCHER;
                                } else if (ItemLine.StockType.RECIPE == itemLine.getStockType()) {
                                    return StockType.RECIPE;
                                } else {
                                    return StockType.UNKNOWN;
                                }
                            }

                            @Override
                            public boolean isBatch() {
                                return itemLine.isBatchControl();
                            }

                            @Override
                            public String getNote() {
                                return itemLine.getAlternateLookup();
                            }

                            @Override
                            public String getCode() {
                                return itemLine.getAlternateSerialNo();
                            }

                            @Override
                            public String getTag() {
                                return itemLine.getBatchOutletId();
                            }

                            @Override
                            public String getZip() {
                                return itemLine.getMatrixY();
                            }
                        };

                        // The apply calls copy item, package and batch data from the adapter
                        // above. The unit price comes from findItemPrice and is null when no
                        // transfer item matches. The quantity is the line's expected quantity.
                        ReceivingItem receivingItem = new ReceivingItem(receivingSession.getSessionUid(), fullItem);
                        receivingItem.applyItem(fullItem);
                        receivingItem.applyPackage(fullItem);
                        receivingItem.applyBatch(fullItem);
                        receivingItem.updateUnitPrice(findItemPrice(itemLine, transferDocument));
                        receivingItem.updateQuantity(itemLine.getExpectedQuantity());

                        // The transfer note id is stored as the package id only when it is
                        // positive.
                        if (transferDocument.getId() > 0) {
                            receivingItem.updatePackageId(transferDocument.getId());
                        }

                        // An empty or null package id becomes null; any other value has to parse
                        // as a decimal long.
                        Long packageId = !TextUtils.isEmpty(itemLine.getPackageId()) ? Long.valueOf(itemLine.getPackageId()) : null;
                        receivingItem.updateRemark(itemLine.getUom());
                        // The UOM goes into the remark and the UOM factor into the unit cost, with
                        // any factor of zero or below replaced by 1 so the next division never
                        // divides by zero. The discount then holds quantity divided by factor. For
                        // example, 24 expected with a factor of 12 gives 2.0, and with a factor of
                        // 0 it gives 24.0.
                        receivingItem.updateUnitCost(itemLine.getUomFactor() <= 0 ? 1 : itemLine.getUomFactor());
                        receivingItem.updateDiscount(receivingItem.getQuantityValue() / receivingItem.getUnitCostValue());
                        receivingItem.updateSequence(packageId);
                        String remark = itemLine.getRemark();
                        // Same mapping as getItemType, but to numeric type ids; a value not listed
                        // gives 0.
                        int stockType = ItemLine.StockType.NORMAL == itemLine.getStockType() ? StockType.NORMAL.getId()
                                : ItemLine.StockType.MATRIX == itemLine.getStockType() ? StockType.MATRIX.getId()
                                : ItemLine.StockType.SERIAL == itemLine.getStockType() ? StockType.SERIAL.getId()
                                : ItemLine.StockType.BUNDLE == itemLine.getStockType() ? StockType.BUNDLE.getId()
                                : ItemLine.StockType.POSTPACK == itemLine.getStockType() ? StockType.POSTPACK.getId()
                                : ItemLine.StockType.PREPACK == itemLine.getStockType() ? StockType.PREPACK.getId()
                                : ItemLine.StockType.SERVICE == itemLine.getStockType() ? StockType.SERVICE.getId()
                                : ItemLine.StockType.WEIGHTED == itemLine.getStockType() ? StockType.WEIGHTED.getId()
                                : ItemLine.StockType.VOUCHER == itemLine.getStockType() ? StockType.VOUCHER.getId()
                                : ItemLine.StockType.RECIPE == itemLine.getStockType() ? StockType.RECIPE.getId()
                                : 0;
                        receivingItem.updateType(stockType);

                        if (!useZeroQuantityAsDefaultTransferReceiveQuantity) {
                            // Line total = converted quantity × UOM factor × entry price, computed
                            // with BigDecimal, and a missing price counts as 0. For example, 2.0
                            // converted units with a factor of 12 at a price of 1.50 gives 24 ×
                            // 1.5 = 36.0.
                            double enterCost = receivingItem.getUnitCostValue();
                            double convertQuantity = receivingItem.getDiscountAmount();
                            double entryPrice = receivingItem.getUnitPriceValue() != null ? receivingItem.getUnitPriceValue().doubleValue() : 0f;
                            BigDecimal bigDecimalEntryPrice = new BigDecimal(entryPrice);
                            BigDecimal bigDecimalConvertQuantity = new BigDecimal(convertQuantity);
                            BigDecimal bigDecimalEnterCost = new BigDecimal(enterCost);
                            BigDecimal bigDecimalTotalAmount = bigDecimalConvertQuantity.multiply(bigDecimalEnterCost);
                            BigDecimal bigDecimalAmount = bigDecimalTotalAmount.multiply(bigDecimalEntryPrice);

                            bigDecimalTotalAmount.doubleValue();
                            double totalAmount = bigDecimalAmount.doubleValue();

                            // The basket entry wraps the item adapter with the converted quantity
                            // and gets its own random uid under the session.
                            WeightedItemDetails weightedItemDetails = new WeightedItemDetails(fullItem, null, receivingItem.getDiscountAmount());
                            BasketItem basketItem = new BasketItem(receivingSession.getSessionUid(), UUID.randomUUID().toString(), weightedItemDetails);
                            // The basket entry's fields carry: the short name as brand, the unit
                            // price or 0 as tax value, the UOM remark, the document item id as
                            // sequence, and the package id as serial. Weight holds the converted
                            // quantity, discount the raw quantity, total the amount above, notes
                            // the line remark, status the type id, and unit price the UOM factor
                            // (at least 1).
                            basketItem.realmSet$brand(receivingItem.getShortName());
                            basketItem.setTaxValue(receivingItem.getUnitPriceValue() == null ? 0F : receivingItem.getUnitPriceValue());
                            basketItem.setRemarkValue(receivingItem.getRemarkValue());
                            basketItem.setSequence(itemLine.getDocumentItemId());
                            basketItem.setSerialValue(packageId != null ? packageId : null);
                            basketItem.setWeightValue(receivingItem.getDiscountAmount());
                            basketItem.setDiscountValue(receivingItem.getQuantityValue());
                            basketItem.setTotalValue(totalAmount);
                            basketItem.updateNotes(remark);
                            basketItem.realmSet$status(receivingItem.getItemType().getId());
                            basketItem.setUnitPriceValue(receivingItem.getUnitCostValue() <= 0 ? 1 : receivingItem.getUnitCostValue());

                            receivingItem.getBatches2().add(basketItem);
                        }

                        // The item is added whether or not a basket entry was built; totals are
                        // recalculated after each added item only when basket entries are in use.
                        receivingSession.getItems().add(receivingItem);

                        if (!useZeroQuantityAsDefaultTransferReceiveQuantity) {
                            receivingSession.recalculateTotals();
                        }
                    }
                }
            }
        }

        // The session is saved before the result is set; the caller gets the session uid under
        // "rid" with RESULT_OK, and the screen closes.
        receivingDao.save(receivingSession);

        Intent intent = new Intent();
        intent.putExtra("rid", receivingSession.getSessionUid());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Walks the note's transfer items in order. Each item is tested by serial number, then matrix
     * barcode, then batch number, then item code, case-insensitively and only where both sides are
     * non-empty. The first item matching on any of these gives its enter cost, so an earlier item
     * matching only by code beats a later item matching by serial. Returns null when nothing
     * matches or the list is empty.
     */
    private Double findItemPrice(final ItemLine itemLine, final StockTransfer stockTransferDocument) {
        Double entryPrice = null;

        for (TransferItem transferItem : stockTransferDocument.getTransferItems()) {
            if (!TextUtils.isEmpty(itemLine.getSerialNo()) && !TextUtils.isEmpty(transferItem.getSerialNo()) && itemLine.getSerialNo()
                    .equalsIgnoreCase(transferItem.getSerialNo())) {
                entryPrice = transferItem.getEnterCost();
                break;

            }
            if (!TextUtils.isEmpty(itemLine.getMatrixBarcode()) && !TextUtils.isEmpty(transferItem.getMatrixBarcode()) && itemLine.getMatrixBarcode()
                    .equalsIgnoreCase(transferItem.getMatrixBarcode())) {
                entryPrice = transferItem.getEnterCost();
                break;

            }
            if (!TextUtils.isEmpty(itemLine.getBatchNo()) && !TextUtils.isEmpty(transferItem.getBatchNo()) && itemLine.getBatchNo()
                    .equalsIgnoreCase(transferItem.getBatchNo())) {
                entryPrice = transferItem.getEnterCost();
                break;

            }
            if (!TextUtils.isEmpty(itemLine.getItemCode()) && !TextUtils.isEmpty(transferItem.getItemCode()) && itemLine.getItemCode()
                    .equalsIgnoreCase(transferItem.getItemCode())) {
                entryPrice = transferItem.getEnterCost();
                break;
            }
        }

        return entryPrice;
    }

    /**
     * Load transfer notes
     */
    final void loadTransferNotes(final Date dateStart, final Date dateEnd) {
        // Shows the spinner and hides the error and list views. Any earlier list request is
        // cancelled first, so only the reply for the latest date window is handled.
        loadingProgressBar.setVisibility(View.VISIBLE);
        errorRetryView.setVisibility(View.GONE);
        listInfoView.setVisibility(View.GONE);
        ApiRequestQueue.getInstance().cancelAll(LOAD_TRANSFER_NOTES_REQUEST);

        // The contact's name is the contact filter sent to the server; it is null when there is no
        // contact or the name is empty.
        Contact contact = createPresenter().getContact();
        String contactId = contact != null && !TextUtils.isEmpty(contact.getName()) ? contact.getName() : null;
        transferNoteService.searchTransferNotes(null, contactId, dateStart, dateEnd, new Response.Listener<List<StockTransfer>>() {
            @Override
            public void onResponse(final List<StockTransfer> responseData) {
                loadingProgressBar.setVisibility(View.GONE);
                // An empty reply shows the no-result message while the list view stays hidden; the
                // adapter is not given a new list here.
                if (responseData.size() == 0) {
                    errorRetryView.setVisibility(View.VISIBLE);
                    errorRetryView.setErrorDescription(getString(StringResources.com_obtevia_xilnex_module_receiving_search_noResult));
                } else {
                    List<StockTransfer> activeTransferNotes = new ArrayList<>();
                    for (StockTransfer stockTransferDocument : responseData) {
                        // Notes with COMPLETED status are dropped before display. If every note is
                        // completed the adapter gets an empty list, yet the list view is still
                        // shown.
                        if (StockTransfer.TransferStatus.COMPLETED != stockTransferDocument.getStatus()) {
                            activeTransferNotes.add(stockTransferDocument);
                        }
                    }

                    adapter.setNotes(activeTransferNotes);
                    listInfoView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                loadingProgressBar.setVisibility(View.GONE);
                errorRetryView.setVisibility(View.VISIBLE);
                errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(error));
                // Tapping the error view reloads with the same dates that failed.
                errorRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        loadTransferNotes(dateStart, dateEnd);
                    }
                });
                listInfoView.setVisibility(View.GONE);
            }
        }, LOAD_TRANSFER_NOTES_REQUEST, true);
    }

    final void dismissProgress() {
        // Safe to call before any progress dialog exists; the dialog object is kept for reuse.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgress(String message) {
        // A null or blank message falls back to the generic loading text.
        if (message == null || TextUtils.isEmpty(message.trim())) { message = getString(StringResources.com_obtevia_xilnex_module_receiving_loading); }

        if (progressDialog == null) {
            // Created on first use as indeterminate and not cancelable by the user; later calls
            // update the message and show the same dialog again.
            progressDialog = ProgressDialog.show(ReceivedNoteSessionCreateByTNActivity.this, null, message, true, false);
        } else {
            progressDialog.setMessage(message);
            progressDialog.show();
        }

    }

    private void updateFilterInfo(final Date startDate, final Date endDate) {
        // Both dates null is the "All" case; otherwise one date is shown when the two are equal
        // and a range when they differ.
        if (startDate == null && endDate == null) {
            filterInfoText.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_filter_data_showAll));
        } else {
            filterInfoText.setText(startDate.equals(endDate) ?
                    getString(StringResources.com_obtevia_xilnex_module_receiving_filter_data_dateSpecific, DateUtils.formatDate(startDate)) :
                    getString(StringResources.com_obtevia_xilnex_module_receiving_filter_data_dateRange, DateUtils.formatDate(startDate),
                            DateUtils.formatDate(endDate)));
        }
    }

    private void showDateRangePicker() {
        // Opens the picker on the current window; after "All" that selection is (0, 0). On
        // confirm, the chosen pair goes through applyDateFilter, which widens it to whole local
        // days and reloads.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair<>(filterStartMillis, filterEndMillis));
        MaterialDatePicker materialDatePicker = builder.build();
        materialDatePicker.show(getSupportFragmentManager(), materialDatePicker.toString());
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(final Pair<Long, Long> selection) {
                applyDateFilter(selection.first, selection.second);
            }
        });
    }

    @Override
    public void onClick(final View view) {
        if (R.id.vBtnFilterBy == view.getId()) {
            // No action for the filter-by button

        } else if (R.id.vFilterAll == view.getId()) {
            // Each chip checks itself before applying its window, so the visible chip always
            // matches the last filter chosen.
            filterAllChip.setChecked(true);
            applyDateFilter(0, 0);
        } else if (R.id.vFilterToday == view.getId()) {
            filterTodayChip.setChecked(true);
            // Today passes the same instant twice; applyDateFilter widens it to the whole current
            // day.
            applyDateFilter(todayMillis, todayMillis);
        } else if (R.id.vFilterThisWeek == view.getId()) {
            filterThisWeekChip.setChecked(true);
            // The window starts seven days back from now and ends on todayMillis. For example,
            // opened at 10:00 on the 15th, it runs from the 8th 00:00 to the 15th 23:59:59.999,
            // eight calendar days in all.
            Calendar dateStart = Calendar.getInstance();

            dateStart.setTime(new Date());
            dateStart.add(Calendar.DAY_OF_YEAR, -7);

            applyDateFilter(dateStart.getTimeInMillis(), todayMillis);
        } else if (R.id.vFilterThisTwoWeek == view.getId()) {
            filterThisTwoWeekChip.setChecked(true);
            Calendar dateStart = Calendar.getInstance();

            dateStart.setTime(new Date());
            dateStart.add(Calendar.DAY_OF_YEAR, -14);

            applyDateFilter(dateStart.getTimeInMillis(), todayMillis);
        } else if (R.id.vFilterThisMonth == view.getId()) {
            thisMonthChip.setChecked(true);
            Calendar dateStart = Calendar.getInstance();

            dateStart.setTime(new Date());
            // This month is a rolling 30 days back, not the calendar month.
            dateStart.add(Calendar.DAY_OF_YEAR, -30);

            applyDateFilter(dateStart.getTimeInMillis(), todayMillis);
        } else if (R.id.vFilterCustom == view.getId()) {
            customRangeChip.setChecked(true);
            showDateRangePicker();
        } else if (view.getId() == R.id.vBtnAdd) {
            // Stays -1 when the text is blank or not a number, so parse failures, zero and
            // negatives all land in the invalid branch below.
            long referNo = -1;
            try {
                referNo = Long.parseLong(referNoEditText.getText().toString().trim());
            } catch (NumberFormatException ignore) {
            }
            if (referNo <= 0) {
                referNoEditText.setError(getString(StringResources.general_invalid));
                referNoEditText.requestFocus();
                loadingHelper.playError();
                return;
            }

            searchTransferNote(referNo);

        } else if (R.id.vBtnCreate == view.getId()) {
            // The selection holds zero or one note; with none, createReceivingSession shows its
            // "without documents" dialog and saves nothing.
            DialogHelper2.hideKeyboard(ReceivedNoteSessionCreateByTNActivity.this);

            List<StockTransfer> selectedTransferItems = new ArrayList<>();
            if (selectedNote != null) {
                selectedTransferItems.add(selectedNote);
            }
            createReceivingSession(remarkEditText.getText().toString().trim(), selectedTransferItems);
        }
    }

    /**
     * Launches for a result; on RESULT_OK the caller finds the new session's uid in the "rid"
     * extra.
     */
    public static void start(final Activity activity, final int requestCode) {
        Intent intent = new Intent(activity, ReceivedNoteSessionCreateByTNActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            // Only the key-down of Enter is consumed and acted on, so one press starts a single
            // lookup; every other key falls through to default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        addButton.performClick();
                        return true;
                    default:
                        break;
                }
            }
            return false;
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {

            // Search, done, go and next all submit the number; returning true consumes the action,
            // so "next" does not move focus away from the field.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT) {
                addButton.performClick();
                return true;
            }
            return false;
        }
    };

    /**
     * Tag attached to list requests, so loadTransferNotes and onDestroy can cancel them together.
     */
    private static final String LOAD_TRANSFER_NOTES_REQUEST = "tg.gt.tn.lt";
}
