/*
 * Shows the transfer notes of the session's outlet over a chosen day range, with the outlet as
 * either the sending or the receiving side. onCreate binds the views, builds a loader and
 * presenter that share one mapper and the list adapter, restores the saved direction and sets the
 * status filter. onResume, the radio buttons, the date picker and the error retry all go through
 * reloadNotes, which cuts the bounds to the start of the day, updates the header and asks the
 * presenter to load. The presenter reports back through the view methods that toggle the loading
 * icon, the list and the error panel. The raw bounds in fromMillis and toMillis are shared by
 * every reload path and by the picker's initial selection.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.ui.strings.StringResources;
import app.api.v2.TransferNoteService;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.model.TransferNote;
import app.transfer.adapter.TransferNoteListAdapter;
import app.transfer.presenter.TransferNotePresenter;
import app.cache.model.Contact;
import app.transfer.error.ErrorType;
import app.transfer.presenter.TransferNoteLoader;
import app.transfer.exception.TransferException;
import app.transfer.view.TransferNoteHistoryView;
import app.util.DateUtils;
import app.common.DialogHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obtevia.widget.ErrorRetryView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for the date button, both radio buttons and the new-note button,
 * and as the view the presenter drives.
 */
public class TransferNoteHistoryActivity extends TransferBaseActivity implements View.OnClickListener, TransferNoteHistoryView {

    private RadioGroup radioGroup;
    private RadioButton toOutletRadio, fromOutletRadio;

    private TextView filterInfoText;
    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingIcon;
    private ErrorRetryView errorRetryView;
    private MaterialButton selectDateButton;

    /**
     * The service and mapper are created with the activity and handed to the presenter and loader
     * in onCreate. The mapper instance is shared by both.
     */
    private TransferNoteService transferRepository = new TransferNoteService();
    private TransferLineMapper transferNoteStore = new TransferLineMapper();
    private TransferNoteListAdapter adapter;
    private TransferNotePresenter presenter;


    /**
     * The retry reads the radio state when it runs, so it follows the direction checked at that
     * moment, not the one used by the failed call.
     */
    private ErrorType reloadCallback = new ErrorType() {
        @Override
        public void onLoadFailed(String tag) {
            // Retry reloads in the direction of the checked radio button, using the stored raw
            // date bounds.
            if (fromOutletRadio.isChecked()) {
                reloadNotes(getSessionData().getContact(), null, fromMillis, toMillis);
            } else {
                reloadNotes(null, getSessionData().getContact(), fromMillis, toMillis);
            }
        }
    };



    /**
     * Exactly one of fromOutlet and toOutlet is non-null in every call here, and it is always the
     * session contact. That choice picks which side of the transfer the list is filtered on.
     */
    private void reloadNotes(Contact fromOutlet, Contact toOutlet, long fromDate, long toDate) {
        // Truncate both bounds to the start of their day
        Calendar from = java.util.Calendar.getInstance();
        from.setTimeInMillis(fromDate);
        // Calendar.getInstance uses the default time zone, so a bound of 14:35:20.500 becomes
        // 00:00:00.000 of that same local day. The end bound is cut the same way, so it also marks
        // the start of its day.
        from.set(Calendar.HOUR_OF_DAY, from.getActualMinimum(Calendar.HOUR_OF_DAY));
        from.set(Calendar.MINUTE, from.getActualMinimum(Calendar.MINUTE));
        from.set(Calendar.SECOND, from.getActualMinimum(Calendar.SECOND));
        from.set(Calendar.MILLISECOND, from.getActualMinimum(Calendar.MILLISECOND));

        Calendar to = java.util.Calendar.getInstance();
        to.setTimeInMillis(toDate);
        to.set(Calendar.HOUR_OF_DAY, to.getActualMinimum(Calendar.HOUR_OF_DAY));
        to.set(Calendar.MINUTE, to.getActualMinimum(Calendar.MINUTE));
        to.set(Calendar.SECOND, to.getActualMinimum(Calendar.SECOND));
        to.set(Calendar.MILLISECOND, to.getActualMinimum(Calendar.MILLISECOND));

        // The header and the request use the truncated dates, so choosing the same day twice gives
        // equal dates and the single-day text.
        updateFilterInfo(from.getTime(), to.getTime());
        fetchNotes(from.getTime(), to.getTime(), fromOutlet, toOutlet, reloadCallback);
        // The untruncated inputs are stored, so the picker and later reloads start again from the
        // exact values passed in.
        fromMillis = fromDate;
        toMillis = toDate;
    }

    private void fetchNotes(Date fromDate, Date toDate, Contact fromOutlet, Contact toOutlet, ErrorType callback) {
        presenter.loadTransferNotes(fromDate, toDate,fromOutlet,toOutlet, callback);
    }

    /**
     * Equality is checked to the millisecond. Two truncated bounds on one day give "Transfer Note
     * for <date>", and any other pair gives the from/to wording.
     */
    private void updateFilterInfo(Date fromDate, Date toDate) {
        if (fromDate.equals(toDate)) {
            filterInfoText.setText(String.format("Transfer Note for %s", DateUtils.formatDate(fromDate)));
        } else {
            filterInfoText.setText(String.format("Transfer note from %s to %s", DateUtils.formatDate(fromDate), DateUtils.formatDate(toDate)));
        }
    }
    /**
     * Opens a range picker that starts with the stored bounds, reduced to year, month and day, and
     * reloads on confirm with the chosen range.
     */
    private void showDatePicker() {

        Calendar startdate = Calendar.getInstance();
        startdate.setTimeInMillis(fromMillis);
        Calendar enddate = Calendar.getInstance();
        enddate.setTimeInMillis(toMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // Calendar.MONTH is zero-based, and it is passed to DateUtils.DateConverter.toMillis as it
        // is.
        builder.setSelection(new Pair<>(DateUtils.DateConverter.toMillis(startdate.get(Calendar.YEAR), startdate.get(Calendar.MONTH), startdate.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(enddate.get(Calendar.YEAR), enddate.get(Calendar.MONTH), enddate.get(Calendar.DAY_OF_MONTH))));
        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        // The fragment is tagged with the picker's own toString value.
        picker.show(getSupportFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date fromDate = DateUtils.DateConverter.toDate(selection.first);
                Date toDate = DateUtils.DateConverter.toDate(selection.second);
                // Like every other reload path, the direction comes from the checked radio button
                // when the user confirms.
                if (fromOutletRadio.isChecked()) {
                    reloadNotes(getSessionData().getContact(), null, fromDate.getTime(), toDate.getTime());
                } else {
                    reloadNotes(null, getSessionData().getContact(), fromDate.getTime(), toDate.getTime());
                }
            }
        });
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TransferNoteHistoryActivity.class);
        context.startActivity(starter);
    }

    /**
     * The value stored is the resource id of the clicked radio button, and onCreate passes it back
     * to radioGroup.check.
     */
    private void saveOutletFilter(int id) {
        getSessionData().getPreferences().edit().putInt("tg.tr.ne.hy.ay", id).apply();
    }

    @Override
    public void showError(final String tag, Exception exception, final ErrorType retry, boolean isGetNetworkError) {
        if(exception instanceof TransferException){
            String errMessage = exception.getMessage();
            errorRetryView.show();
            errorRetryView.setErrorDescription(errMessage);
            // The retry text and click handler are cleared first, so a retry left over from an
            // earlier error cannot stay active when this error has no callback.
            errorRetryView.setRetryText(null);
            errorRetryView.setOnClickListener(null);
            if(retry!=null){
                errorRetryView.setRetryText(getString(StringResources.general_retry));
                errorRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retry.onLoadFailed(tag);
                    }
                });
            }
        }else {
            // The exception's own message is not used on this path, only its cause.
            String errorDescription = exception.getCause() != null ? exception.getCause().toString() : getString(StringResources.volley_error_400_default);
            errorRetryView.show();
            errorRetryView.setErrorDescription(errorDescription);
            errorRetryView.setRetryText(null);
            errorRetryView.setOnClickListener(null);
            if (retry != null) {
                errorRetryView.setRetryText(getString(StringResources.general_retry));
                errorRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retry.onLoadFailed(tag);
                    }
                });
            }
        }
    }

    /**
     * Resets the panel fully so a later showError starts from an empty state.
     */
    @Override
    public void clearError() {
        errorRetryView.hide();
        errorRetryView.setErrorDescription(null);
        errorRetryView.setRetryText(null);
        errorRetryView.setOnClickListener(null);
    }

    @Override
    public void hideLoading() {
        loadingIcon.setVisibility(View.GONE);
    }



    @Override
    public void showLoading(String message) {
        loadingIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Routes each click by view id. Ids that match none of the branches do nothing.
     */
    @Override
    public void onClick(View v) {
        if (R.id.vBtnSelectDate == v.getId()) {
            showDatePicker();
        } else if (R.id.vFromOutlet == v.getId()) {
            // The direction is saved before the reload, so it is restored the next time the screen
            // is created.
            saveOutletFilter(v.getId());
            reloadNotes(getSessionData().getContact(), null, fromMillis, toMillis);
        } else if (R.id.vToOutlet == v.getId()) {
            saveOutletFilter(v.getId());
            reloadNotes(null, getSessionData().getContact(), fromMillis, toMillis);
        } else if (R.id.vBtnNewTransferNote == v.getId()) {
            // A user without this access sees a dialog and no screen opens. With access,
            // TransferNoteActivity gets 0 in place of an existing note's id.
            if(getSessionData().hasAccess("AllowTransfernote")){
                TransferNoteActivity.start(this, 0L);
            } else {
                DialogHelper.createDialog(this, null, getString(StringResources.com_obtevia_xilnex_module_transfer_warning_noPermission),true,getString(StringResources.general_dismiss),null).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_transfer_activity_transfer_note_history);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        radioGroup = (RadioGroup) findViewById(R.id.vRadioGroup);
        toOutletRadio = (RadioButton) findViewById(R.id.vToOutlet);
        fromOutletRadio = (RadioButton) findViewById(R.id.vFromOutlet);
        filterInfoText = (TextView) findViewById(R.id.vCurrentFilterInfo);
        recyclerView = (RecyclerView) findViewById(R.id.vRecyclerView);
        loadingIcon = (ContentLoadingProgressBar) findViewById(R.id.vLoadingIcon);
        errorRetryView = (ErrorRetryView) findViewById(R.id.vErrorRetryView);
        selectDateButton = (MaterialButton) findViewById(R.id.vBtnSelectDate);
        ExtendedFloatingActionButton actionButton = (ExtendedFloatingActionButton) findViewById(R.id.vBtnNewTransferNote);
        selectDateButton.setOnClickListener(this);
        toOutletRadio.setOnClickListener(this);
        fromOutletRadio.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        // This only sets the starting state. radioGroup.check below replaces it with the saved
        // choice.
        toOutletRadio.setChecked(true);



        // The adapter starts with no data and is filled later through the loader that holds it.
        adapter = new TransferNoteListAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(new TransferNoteListAdapter.OnTransferNoteClickListener() {
            @Override
            public void onNoteClick(TransferNote transferNote) {
                TransferNoteActivity.start(TransferNoteHistoryActivity.this, transferNote.getId());
            }
        });

        // The loader gets this activity, the shared mapper and the adapter. The presenter gets the
        // service, the same mapper and this loader.
        TransferNoteLoader loader = new TransferNoteLoader(this, transferNoteStore, adapter);
        presenter = new TransferNotePresenter(transferRepository, transferNoteStore, loader);

        // The fields are 0 only on a fresh instance, so both bounds start as the current moment.
        // No load happens here, because onResume does the first reload.
        Calendar cal = java.util.Calendar.getInstance();
        if(fromMillis ==0){
            fromMillis = cal.getTimeInMillis();
        }
        if(toMillis ==0){
            toMillis = cal.getTimeInMillis();
        }
        // The same Date is passed twice, so the header starts in its single-day form.
        updateFilterInfo(cal.getTime(), cal.getTime());

        // When nothing is saved yet, the receiving direction is the default.
        int lastSavedOutlet = getSessionData().getPreferences().getInt("tg.tr.ne.hy.ay", R.id.vToOutlet);
        radioGroup.check(lastSavedOutlet);
        // Each of these seven statuses is added to the filter the presenter uses. Any other status
        // value is absent from it.
        statusFilter.add(TransferNote.TransferNoteStatus.CANCELLED);
        statusFilter.add(TransferNote.TransferNoteStatus.COMPLETED);
        statusFilter.add(TransferNote.TransferNoteStatus.CONFIRMED);
        statusFilter.add(TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED);
        statusFilter.add(TransferNote.TransferNoteStatus.RECEIVED);
        statusFilter.add(TransferNote.TransferNoteStatus.SAVED);
        statusFilter.add(TransferNote.TransferNoteStatus.SHIPPED);

        presenter.setStatusFilter(statusFilter);
    }

    /**
     * The presenter is released after super.onDestroy. The null check skips the call when onCreate
     * did not get as far as building it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != this.presenter) {
            this.presenter.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled in onCreate just closes this screen.
        if (android.R.id.home == itemId) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads on every resume, including the first one after onCreate, so the list also refreshes
     * after returning from TransferNoteActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fromOutletRadio.isChecked()) {
            reloadNotes(getSessionData().getContact(), null, fromMillis, toMillis);
        } else {
            reloadNotes(null, getSessionData().getContact(), fromMillis, toMillis);
        }

    }
    /**
     * Declared after the methods but set up on construction, before onCreate fills it.
     */
    private List<TransferNote.TransferNoteStatus> statusFilter = new ArrayList<>();

    /**
     * Raw millisecond bounds of the current range. They are 0 until onCreate sets them and are
     * then updated by each reloadNotes call.
     */
    private long fromMillis, toMillis;

}
