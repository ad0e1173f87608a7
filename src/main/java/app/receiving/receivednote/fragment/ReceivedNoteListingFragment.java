/*
 * Lists received notes and receive sessions for the account's contact within a chosen date range,
 * picked through four filter chips. onViewCreated binds the views, builds the adapter and the two
 * DAOs, and routes every chip to onClick. onResume then clicks the today chip, so each resume
 * reloads today's data. onClick turns the chosen chip into two millisecond times, either directly
 * or through a range picker, and applyDateRange widens them to whole days, stores the raw times,
 * updates the label and runs loadList. Both DAOs are created in onViewCreated and closed in
 * onDestroy.
 */
package app.receiving.receivednote.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorActivity;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;

import app.batch.model.ReceiveDao;
import app.batch.model.ReceiveSession;
import com.obtevia.xilnex.minventory.R;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;
import app.receiving.adapter.ReceivingListAdapter;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReceivedNoteListingFragment extends ComponentFragment implements View.OnClickListener {

    /**
     * Holds both result lists at once; loadList replaces them on every range change.
     */
    private ReceivingListAdapter adapter;

    // service
    private ReceivingDao receivedNoteService;
    private ReceiveDao bulkTransferService;

    // outlet
    private TextView filterInfoText;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingProgressBar;
    private ErrorRetryView errorRetryView;

    // variable
    private long startTime;
    /**
     * startTime and endTime keep the raw bounds last passed to applyDateRange, not the widened
     * ones; zero means never set, and showDatePicker seeds its initial selection from them.
     */
    private long endTime;
    /**
     * Captured in onViewCreated and reused by every later tap on the today chip.
     */
    private long todayStart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_listing, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Close service
        receivedNoteService.close();
        // Both DAOs were opened in onViewCreated with the account and are released here when the
        // fragment is destroyed.
        bulkTransferService.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // performClick runs onClick for the today chip, so every resume reloads today's range and
        // replaces any week, month or custom range chosen before.
        todayChip.performClick();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init outlet
        filterInfoText = view.findViewById(R.id.vFilterInfo);
        todayChip = view.findViewById(R.id.vFilterToday);
        thisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        customChip = view.findViewById(R.id.vFilterCustom);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);

        final Calendar c = Calendar.getInstance();

        this.todayStart = c.getTimeInMillis();

        // Zero means no range has been applied yet, so a recreated view keeps the range this
        // fragment instance already holds.
        if (this.startTime == 0) {
            this.startTime = c.getTimeInMillis();
        }
        if (this.endTime == 0) {
            this.endTime = c.getTimeInMillis();
        }

        // Init listeners
        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        //recyclerview
        adapter = new ReceivingListAdapter();
        // Note rows open the session info screen by session uid; batch rows start QuateLorActivity
        // with the session id and a null third argument.
        adapter.setListener(new ReceivingListAdapter.ReceivingListener() {
            @Override
            public void onNoteClick(ReceivingSession session) {
                ReceivedNoteSessionInfoActivity.startLocal(requireActivity(), session.getSessionUid());
            }

            @Override
            public void onBatchClick(ReceiveSession session) {
                QuateLorActivity.start(requireContext(), session.getId(), null);
            }
        });

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // Init service
        receivedNoteService = new ReceivingDao(getAccount());
        // Both DAOs are built from the current account and must exist before the first loadList
        // call, which onResume triggers.
        bulkTransferService = new ReceiveDao(getAccount());

        // Select today chip
        todayChip.setChecked(true);

    }

    @Override
    public void onClick(View view) {

        if (R.id.vFilterToday == view.getId()) {
            todayChip.setChecked(true);

            // The same instant is passed as both ends; applyDateRange widens it to the whole day,
            // from 00:00:00.000 to 23:59:59.999.
            applyDateRange(this.todayStart, this.todayStart);
        } else if (R.id.vFilterThisWeek == view.getId()) {
            thisWeekChip.setChecked(true);

            final Calendar startDate = Calendar.getInstance();

            // Weeks start on Sunday here regardless of locale, so setting DAY_OF_WEEK to the first
            // day moves back to this week's Sunday.
            startDate.setFirstDayOfWeek(Calendar.SUNDAY);

            startDate.set(Calendar.DAY_OF_WEEK, startDate.getFirstDayOfWeek());

            final Calendar endDate = Calendar.getInstance();

            endDate.setTimeInMillis(startDate.getTimeInMillis());

            // Adding 6 days to Sunday gives Saturday: a start on day 7 gives an end on day 13,
            // both later widened to whole days.
            endDate.add(Calendar.DATE, 6);

            applyDateRange(startDate.getTimeInMillis(), endDate.getTimeInMillis());

        } else if (R.id.vFilterThisMonth == view.getId()) {
            thisMonthChip.setChecked(true);

            final Calendar startDate = Calendar.getInstance();

            // getActualMinimum gives day 1. getActualMaximum gives the month's real length, e.g.
            // day 30 in a 30-day month or 28 in a non-leap February.
            startDate.set(Calendar.DAY_OF_MONTH, startDate.getActualMinimum(Calendar.DAY_OF_MONTH));

            final Calendar endDate = Calendar.getInstance();

            endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(startDate.getTimeInMillis(), endDate.getTimeInMillis());
        } else if (R.id.vFilterCustom == view.getId()) {
            customChip.setChecked(true);

            // The custom branch only opens the picker; no range is applied until the user confirms
            // a selection.
            showDatePicker();
        }
    }

    /**
     * Widens aTime to the first millisecond of its local day and bTime to the last millisecond of
     * its day. For example, 14:30 on day 10 and 09:00 on day 12 become 00:00:00.000 on day 10 and
     * 23:59:59.999 on day 12, and both ends are included in the query.
     */
    private void applyDateRange(long aTime, long bTime) {
        final Calendar startDate = Calendar.getInstance();

        startDate.setTimeInMillis(aTime);

        startDate.set(Calendar.HOUR_OF_DAY, startDate.getActualMinimum(Calendar.HOUR_OF_DAY));
        startDate.set(Calendar.MINUTE, startDate.getActualMinimum(Calendar.MINUTE));
        startDate.set(Calendar.SECOND, startDate.getActualMinimum(Calendar.SECOND));
        startDate.set(Calendar.MILLISECOND, startDate.getActualMinimum(Calendar.MILLISECOND));

        final Calendar endDate = Calendar.getInstance();

        endDate.setTimeInMillis(bTime);

        endDate.set(Calendar.HOUR_OF_DAY, endDate.getActualMaximum(Calendar.HOUR_OF_DAY));
        endDate.set(Calendar.MINUTE, endDate.getActualMaximum(Calendar.MINUTE));
        endDate.set(Calendar.SECOND, endDate.getActualMaximum(Calendar.SECOND));
        endDate.set(Calendar.MILLISECOND, endDate.getActualMaximum(Calendar.MILLISECOND));

        // The raw inputs are kept instead of the widened bounds, so reopening the picker shows the
        // same days.
        startTime = aTime;
        endTime = bTime;

        updateFilterLabel(startDate.getTime(), endDate.getTime());
        // The label and the query use the same widened bounds, so what is shown matches what is
        // searched.
        loadList(startDate.getTime(), endDate.getTime());
    }

    /**
     * Both DAO calls return their lists directly, so the adapter is filled before this method
     * returns. The empty-result view is shown only when both lists are empty, and the adapter
     * receives both lists either way.
     */
    private void loadList(Date from, Date to) {
        loadingProgressBar.setVisibility(View.VISIBLE);

        // Both queries are scoped to the account's contact id.
        final String userId = getAccount().getContact().getId();

        List<ReceivingSession> notes = receivedNoteService.search(userId, from, to);
        List<ReceiveSession> batches = bulkTransferService.querySessions(userId,from,to);

        if (notes.size() == 0 && batches.size() == 0) {
            // Setup information view
            errorRetryView.setErrorDescription(getString(R.string.com_obtevia_xilnex_module_receiving_search_noResult));
            errorRetryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            //hide error view, show list
            errorRetryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        adapter.updateData(notes, batches);

        loadingProgressBar.hide();
    }

    private void updateFilterLabel(final Date aTime, final Date bTime) {

        String text;

        // The single-date string is used only when both Date values are equal to the millisecond;
        // otherwise both ends are formatted into the range string.
        if (aTime.equals(bTime)) {
            text = getString(R.string.com_obtevia_xilnex_module_receiving_filter_dateSpecific, DateUtils.formatDate(aTime));
        } else {
            text = getString(R.string.com_obtevia_xilnex_module_receiving_filter_dateRange, DateUtils.formatDate(aTime), DateUtils.formatDate(bTime));
        }

        filterInfoText.setText(text);
    }

    /**
     * Rebuilds the picker selection from startTime and endTime. It takes each value's local year,
     * month and day and passes them to DateUtils.DateConverter.toMillis, so only the calendar day
     * carries over.
     */
    private void showDatePicker() {

        final Calendar startDate = Calendar.getInstance();

        startDate.setTimeInMillis(startTime);

        final Calendar endDate = Calendar.getInstance();

        endDate.setTimeInMillis(endTime);

        final MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.dateRangePicker();

        builder.setSelection(new Pair<Long, Long>(
                DateUtils.DateConverter.toMillis(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH))
                )
        );

        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();

        // The picker is shown under the child fragment manager, so it is tied to this fragment
        // rather than to the activity.
        picker.show(getChildFragmentManager(), picker.toString());

        // The listener added after show still fires, because it runs only when the user confirms.
        // It converts both picked values back with DateConverter.toDate and passes them through
        // applyDateRange, which also stores them for the next opening.
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                final Date from = DateUtils.DateConverter.toDate(selection.first);
                final Date to = DateUtils.DateConverter.toDate(selection.second);
                applyDateRange(from.getTime(), to.getTime());
            }
        });

    }
}
