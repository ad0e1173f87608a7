/*
 * Shows transfer notes for a chosen date range, filtered by the session contact on either the from
 * side or the to side, and lets the user open a note or start a new request. Every reload goes
 * through applyFilter, which widens the range to whole days, updates the header text, asks the
 * presenter to load, and then stores the range in startMillis and endMillis. This activity is
 * given to the loader as the TransferNoteHistoryView whose callbacks toggle the list, spinner and
 * error panel. onCreate wires views, adapter, loader and presenter and sets the status filter. The
 * first load happens in onResume, and the outlet choice is kept in the account preferences between
 * visits.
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

import app.api.v2.TransferNoteService;
import app.cache.model.Contact;
import app.transfer.mapper.TransferLineMapper;
import app.transfer.exception.TransferException;
import app.transfer.error.ErrorType;
import app.transfer.presenter.TransferNoteLoader;
import app.transfer.model.TransferNote;
import app.transfer.adapter.TransferNoteAdapter;
import app.transfer.view.TransferNoteHistoryView;
import app.transfer.presenter.TransferNotePresenter;
import app.util.DateUtils;
import app.util.DateUtils.DateConverter;
import com.obtevia.xilnex.minventory.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obtevia.widget.ErrorRetryView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransferRequestHistoryActivity extends TransferBaseActivity implements View.OnClickListener, TransferNoteHistoryView {
    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingProgress;
    private ErrorRetryView errorView;
    private RadioButton fromOutletRadio;
    private TextView filterInfoView;
    /**
     * The same mapper instance is shared by the loader and the presenter built in onCreate.
     */
    private TransferNoteService service = new TransferNoteService();
    private TransferLineMapper mapper = new TransferLineMapper();
    private TransferNoteAdapter adapter;
    private TransferNotePresenter presenter;
    /**
     * Retry reloads with the contact on the side chosen by the outlet option.
     */
    private ErrorType retryListener = new ErrorType() {
        // Reads startMillis and endMillis when it runs, not when it is created, so a retry uses
        // the latest range stored by applyFilter.
        @Override
        public void onLoadFailed(String tag) {
            if (fromOutletRadio.isChecked()) {
                applyFilter(getSessionData().getContact(), null, startMillis, endMillis);
            } else {
                applyFilter(null, getSessionData().getContact(), startMillis, endMillis);
            }
        }
    };

    /**
     * Last requested range as raw epoch milliseconds, before day widening; 0 means unset and is
     * replaced by the current time in onCreate.
     */
    private long startMillis, endMillis;

    /**
     * At every call site here exactly one contact is non-null, and that choice decides which
     * outlet side is filtered.
     */
    private void applyFilter(Contact fromContact, Contact toContact, long startMillis, long endMillis) {
        // Widens the start to the first millisecond of its day in the default time zone; for
        // example, 14:30 becomes 00:00:00.000 of the same day.
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startMillis);
        startCal.set(Calendar.HOUR_OF_DAY, startCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        startCal.set(Calendar.MINUTE, startCal.getActualMinimum(Calendar.MINUTE));
        startCal.set(Calendar.SECOND, startCal.getActualMinimum(Calendar.SECOND));
        startCal.set(Calendar.MILLISECOND, startCal.getActualMinimum(Calendar.MILLISECOND));

        // Widens the end to 23:59:59.999 of its day, so a one-day selection still spans the whole
        // day.
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endMillis);
        endCal.set(Calendar.HOUR_OF_DAY, endCal.getActualMaximum(Calendar.HOUR_OF_DAY));
        endCal.set(Calendar.MINUTE, endCal.getActualMaximum(Calendar.MINUTE));
        endCal.set(Calendar.SECOND, endCal.getActualMaximum(Calendar.SECOND));
        endCal.set(Calendar.MILLISECOND, endCal.getActualMaximum(Calendar.MILLISECOND));

        // After widening, the start is midnight and the end is 23:59:59.999, so the two never
        // compare equal and the header uses the from-to wording.
        updateFilterInfo(startCal.getTime(), endCal.getTime());
        loadTransfers(startCal.getTime(), endCal.getTime(), fromContact, toContact, retryListener);

        // Stored unwidened; widening is reapplied on every call, so later reloads give the same
        // range.
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    private void loadTransfers(Date fromDate, Date toDate, Contact fromContact, Contact toContact, ErrorType retryListener) {
        presenter.loadTransferNotes(fromDate, toDate, fromContact, toContact, retryListener);
    }

    private void updateFilterInfo(Date start, Date end) {
        // Only onCreate's call passes the same instant twice, so it is the only one that gets the
        // single-date text.
        if (start.equals(end)) {
            filterInfoView.setText(String.format("Transfer Note for %s", DateUtils.formatDate(start)));
        } else {
            filterInfoView.setText(String.format("Transfer note from %s to %s", DateUtils.formatDate(start), DateUtils.formatDate(end)));
        }
    }

    /**
     * Saves the clicked radio's view id in the account preferences; onCreate passes it back to the
     * radio group on the next visit.
     */
    private void saveOutletSelection(int outletViewId) {
        getSessionData().getPreferences().edit()
                .putInt("tg.tr.qt.hy.ay", outletViewId)
                .apply();
    }

    private void showDatePicker() {
        // Preselects the picker with the stored range, split into year, zero-based Calendar month
        // and day for DateConverter.
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startMillis);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                MaterialDatePicker.Builder.dateRangePicker();

        Pair<Long, Long> selection = new Pair<>(DateConverter.toMillis(startCal.get(Calendar.YEAR),
                startCal.get(Calendar.MONTH),
                startCal.get(Calendar.DATE)),
                DateConverter.toMillis(endCal.get(Calendar.YEAR),
                        endCal.get(Calendar.MONTH),
                        endCal.get(Calendar.DATE)));

        builder.setSelection(selection);
        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(getSupportFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                // Converts the confirmed selection back to dates and reloads for whichever outlet
                // radio is checked now.
                Date fromDate = DateConverter.toDate(selection.first);
                Date toDate = DateConverter.toDate(selection.second);
                if (fromOutletRadio.isChecked()) {
                    applyFilter(getSessionData().getContact(), null, fromDate.getTime(), toDate.getTime());
                } else {
                    applyFilter(null, getSessionData().getContact(), fromDate.getTime(), toDate.getTime());
                }
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TransferRequestHistoryActivity.class);
        context.startActivity(starter);
    }

    /**
     * Filled once in onCreate with seven statuses and handed to the presenter.
     */
    private List<TransferNote.TransferNoteStatus> statusFilters = new ArrayList<>();

    @Override
    public void showError(final String tag, Exception e, final ErrorType retryListener, boolean isExceptionHandled) {

        // A TransferException shows its own message; any other exception shows its cause's
        // toString, or a default string resource when there is no cause.
        if (e instanceof TransferException) {
            final String errorMessage = e.getMessage();
            errorView.show();
            errorView.setErrorDescription(errorMessage);
            // Cleared before being set again so that a retry handler from an earlier error does
            // not survive a call that has no retry listener.
            errorView.setRetryText(null);
            errorView.setOnClickListener(null);
            if (null != retryListener) {
                errorView.setRetryText(getString(R.string.general_retry));
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryListener.onLoadFailed(tag);
                    }
                });
            }
        } else {
            String errorMessage = e.getCause() != null ? e.getCause().toString()
                    : getString(R.string.volley_error_400_default);
            errorView.show();
            errorView.setErrorDescription(errorMessage);
            errorView.setRetryText(null);
            errorView.setOnClickListener(null);
            if (null != retryListener) {
                errorView.setRetryText(getString(R.string.general_retry));
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryListener.onLoadFailed(tag);
                    }
                });
            }
        }
    }

    @Override
    public void hideError() {
        // Also resets the description, retry text and handler, so the next showError starts from
        // an empty panel.
        errorView.hide();
        errorView.setErrorDescription(null);
        errorView.setRetryText(null);
        errorView.setOnClickListener(null);
    }

    @Override
    public void hideLoading() {
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(String tag) {

        loadingProgress.setVisibility(View.VISIBLE);

    }

    @Override
    public void showList() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each outlet radio saves its choice, then reloads for its side with the current range.
        if (R.id.vBtnSelectDate == v.getId()) {
            showDatePicker();
        } else if (R.id.vFromOutlet == v.getId()) {
            saveOutletSelection(v.getId());
            applyFilter(getSessionData().getContact(), null, startMillis, endMillis);
        } else if (R.id.vToOutlet == v.getId()) {
            saveOutletSelection(v.getId());
            applyFilter(null, getSessionData().getContact(), startMillis, endMillis);
        } else if (R.id.vBtnNewTransferRequest == v.getId()) {
            // Opens the request screen with 0L, whereas a note click passes that note's id.
            TransferRequestActivity.start(this, 0L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.com_obtevia_xilnex_module_transfer_activity_transfer_request_history);

        RadioGroup fromOutletOrToOutlet = findViewById(R.id.vRadioGroup);
        RadioButton toOutlet = findViewById(R.id.vToOutlet);
        fromOutletRadio = findViewById(R.id.vFromOutlet);
        filterInfoView = findViewById(R.id.vCurrentFilterInfo);
        recyclerView = findViewById(R.id.vRecyclerView);
        loadingProgress = findViewById(R.id.vLoadingIcon);
        errorView = findViewById(R.id.vErrorRetryView);

        MaterialButton selectDateButton = findViewById(R.id.vBtnSelectDate);
        ExtendedFloatingActionButton newTransferRequest = findViewById(R.id.vBtnNewTransferRequest);


        selectDateButton.setOnClickListener(this);
        // Listeners are set on the radio buttons rather than the group, so the programmatic check
        // below restores the saved choice without starting a load.
        toOutlet.setOnClickListener(this);
        fromOutletRadio.setOnClickListener(this);
        newTransferRequest.setOnClickListener(this);
        toOutlet.setChecked(true);

        adapter = new TransferNoteAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.setListener(new TransferNoteAdapter.OnTransferNoteClickListener() {
            @Override
            public void onTransferNoteClick(TransferNote transferNote) {
                TransferRequestActivity.start(TransferRequestHistoryActivity.this, transferNote.getId());
            }
        });

        // The loader gets this activity as its view plus the adapter; the presenter then wraps the
        // service, mapper and loader.
        TransferNoteLoader loader = new TransferNoteLoader(this, mapper, adapter);

        presenter = new TransferNotePresenter(service, mapper, loader);


        Calendar cal = Calendar.getInstance();

        // Both fields are 0 on a new instance, so the first filter covers today only.
        if (startMillis == 0) {
            startMillis = cal.getTimeInMillis();
        }

        if (endMillis == 0) {
            endMillis = cal.getTimeInMillis();
        }

        // Shows the single-date header until the load in onResume replaces it.
        updateFilterInfo(cal.getTime(), cal.getTime());


        // Falls back to the to-outlet radio when nothing has been saved yet.
        fromOutletOrToOutlet.check(getSessionData().getPreferences().getInt("tg.tr.qt.hy.ay", R.id.vToOutlet));


        statusFilters.add(TransferNote.TransferNoteStatus.CANCELLED);
        statusFilters.add(TransferNote.TransferNoteStatus.COMPLETED);
        statusFilters.add(TransferNote.TransferNoteStatus.CONFIRMED);
        statusFilters.add(TransferNote.TransferNoteStatus.PARTIALLY_SHIPPED);
        statusFilters.add(TransferNote.TransferNoteStatus.RECEIVED);
        statusFilters.add(TransferNote.TransferNoteStatus.SAVED);
        statusFilters.add(TransferNote.TransferNoteStatus.SHIPPED);

        presenter.setStatusFilter(statusFilters);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.release();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate just finishes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every resume, including straight after onCreate and on return from the request
        // screen, so the list is fetched again each time.
        if (fromOutletRadio.isChecked()) {
            applyFilter(getSessionData().getContact(), null, startMillis, endMillis);
        } else {
            applyFilter(null, getSessionData().getContact(), startMillis, endMillis);
        }

    }
}
