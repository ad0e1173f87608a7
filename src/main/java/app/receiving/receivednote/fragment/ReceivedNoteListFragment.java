/*
 * Lists received notes for a chosen date range. Four chips pick today, this week, this month or a
 * custom range from a date picker, and each path ends in filterByDateRange, which widens the range
 * to whole days, shows it as text and calls loadReceivedNotes. That method cancels pending tagged
 * requests, fetches goods receipts through GoodsReceiveApi, converts them into receiving sessions
 * for the adapter, and sends failures to LoadErrorListener, which works on this fragment's
 * package-visible views. Every resume reloads with today's range, and tapping a note opens its
 * online session by server id.
 */
package app.receiving.receivednote.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.v2.GoodsReceiveApi;
import com.obtevia.xilnex.minventory.R;
import app.receiving.adapter.ReceivedNoteAdapter;
import app.receiving.convert.ReceivingOrderConverter;
import app.receiving.model.ReceivingSession;
import app.stock.model.GoodsReceipt;

import app.util.DateUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.android.volley.Response;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity.ReceivedNoteSessionInfoActivity;

import net.rentarex.ApiRequestQueue;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReceivedNoteListFragment extends ComponentFragment implements View.OnClickListener {

    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    private TextView filterInfoText;
    /**
     * Package-visible so LoadErrorListener can hide it when a load fails.
     */
    RecyclerView recyclerView;
    ContentLoadingProgressBar loadingProgress;
    ErrorRetryView errorRetryView;

    private ReceivedNoteAdapter adapter;
    /**
     * todayMillis is captured once when the view is created. startMillis and endMillis hold the
     * last unclipped range given to filterByDateRange and seed the custom picker.
     */
    private long todayMillis;
    private long startMillis;
    private long endMillis;
    private GoodsReceiveApi receivedNoteService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_listing, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still queued under the tag that loadReceivedNotes uses.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.rg.lt");
    }

    /**
     * Runs after onViewCreated, so the chips and adapter already exist. The click resets any week,
     * month or custom range back to today.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reload the list with today's filter
        todayChip.performClick();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        filterInfoText = view.findViewById(R.id.vFilterInfo);
        todayChip = view.findViewById(R.id.vFilterToday);
        thisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        customChip = view.findViewById(R.id.vFilterCustom);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        loadingProgress = view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);

        // Todays date
        Calendar calendar = Calendar.getInstance();
        this.todayMillis = calendar.getTimeInMillis();

        // Zero means no range has been stored yet; a range kept from an earlier view of this
        // fragment instance is left as it is.
        if (startMillis == 0) {
            startMillis = calendar.getTimeInMillis();
        }

        if (endMillis == 0) {
            endMillis = calendar.getTimeInMillis();
        }

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        adapter = new ReceivedNoteAdapter();
        adapter.setListener(new ReceivedNoteAdapter.ReceivedNoteListener() {
            @Override
            public void onNoteClick(ReceivingSession session) {
                // A session without an alternate server id cannot be opened online, so only a
                // toast is shown.
                if (session.getServerIdAlt() == null) {
                    Toast.makeText(getContext(), "Selected online receiving record was missing id information.", Toast.LENGTH_LONG).show();
                    return;
                }

                long receivingId = session.getServerIdAlt();

                ReceivedNoteSessionInfoActivity.startOnline(getActivity(), receivingId);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        receivedNoteService = new GoodsReceiveApi();

        // Only marks the chip; loading starts when onResume clicks it.
        todayChip.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        if (R.id.vFilterToday == v.getId()) {
            // Select filter
            todayChip.setChecked(true);

            // The same millis for both ends; filterByDateRange turns them into 00:00:00.000
            // through 23:59:59.999 of that day.
            filterByDateRange(todayMillis, todayMillis);
        } else if (R.id.vFilterThisWeek == v.getId()) {
            // Select filter
            thisWeekChip.setChecked(true);

            // Get 1st day of week
            java.util.Calendar calendarStartDate = java.util.Calendar.getInstance();
            // With Sunday as the first day, setting DAY_OF_WEEK to it moves the calendar to this
            // week's Sunday. On Wednesday the 10th, for example, the range becomes Sunday the 7th
            // to Saturday the 13th after six days are added.
            calendarStartDate.setFirstDayOfWeek(Calendar.SUNDAY);

            calendarStartDate.set(Calendar.DAY_OF_WEEK, calendarStartDate.getFirstDayOfWeek()); // first day of this week
            java.util.Calendar calendarEndDate = java.util.Calendar.getInstance();
            // Copies the start instant so the end is exactly six days later; the time of day is
            // clipped afterwards in filterByDateRange.
            calendarEndDate.setTimeInMillis(calendarStartDate.getTimeInMillis());
            calendarEndDate.add(Calendar.DATE, 6);

            filterByDateRange(calendarStartDate.getTimeInMillis(), calendarEndDate.getTimeInMillis());
        } else if (R.id.vFilterThisMonth == v.getId()) {
            // Select filter
            thisMonthChip.setChecked(true);

            // Get 1st day of month
            java.util.Calendar calendarStartDate = java.util.Calendar.getInstance();
            // First and last day of the current month, for example 1 to 29 in a leap-year
            // February. Both calendars keep the current time of day, which filterByDateRange then
            // replaces.
            calendarStartDate.set(java.util.Calendar.DATE, calendarStartDate.getActualMinimum(java.util.Calendar.DATE));

            java.util.Calendar calendarEndDate = java.util.Calendar.getInstance();
            calendarEndDate.set(java.util.Calendar.DATE, calendarEndDate.getActualMaximum(java.util.Calendar.DATE));

            filterByDateRange(calendarStartDate.getTimeInMillis(), calendarEndDate.getTimeInMillis());
        } else if (R.id.vFilterCustom == v.getId()) {
            // Select filter
            customChip.setChecked(true);

            // Loading waits until the picker's positive button is pressed; closing the picker any
            // other way loads nothing.
            showDateRangePicker();
        }
    }

    /**
     * Clips the start to the first millisecond and the end to the last millisecond of their days
     * in the default time zone, since getActualMinimum and getActualMaximum give 00:00:00.000 and
     * 23:59:59.999.
     */
    private void filterByDateRange(long startLong, long endLong) {
        java.util.Calendar calendarStartDate = java.util.Calendar.getInstance();
        calendarStartDate.setTimeInMillis(startLong);
        calendarStartDate.set(java.util.Calendar.HOUR_OF_DAY, calendarStartDate.getActualMinimum(java.util.Calendar.HOUR_OF_DAY));
        calendarStartDate.set(java.util.Calendar.MINUTE, calendarStartDate.getActualMinimum(java.util.Calendar.MINUTE));
        calendarStartDate.set(java.util.Calendar.SECOND, calendarStartDate.getActualMinimum(java.util.Calendar.SECOND));
        calendarStartDate.set(java.util.Calendar.MILLISECOND, calendarStartDate.getActualMinimum(java.util.Calendar.MILLISECOND));

        java.util.Calendar calendarEndDate = java.util.Calendar.getInstance();
        calendarEndDate.setTimeInMillis(endLong);
        calendarEndDate.set(java.util.Calendar.HOUR_OF_DAY, calendarEndDate.getActualMaximum(java.util.Calendar.HOUR_OF_DAY));
        calendarEndDate.set(java.util.Calendar.MINUTE, calendarEndDate.getActualMaximum(java.util.Calendar.MINUTE));
        calendarEndDate.set(java.util.Calendar.SECOND, calendarEndDate.getActualMaximum(java.util.Calendar.SECOND));
        calendarEndDate.set(java.util.Calendar.MILLISECOND, calendarEndDate.getActualMaximum(java.util.Calendar.MILLISECOND));

        // Stores the raw inputs, not the clipped values; later only their year, month and day are
        // used by the picker.
        startMillis = startLong;
        endMillis = endLong;

        // View info
        updateFilterInfo(calendarStartDate.getTime(), calendarEndDate.getTime());

        // Load records
        loadReceivedNotes(calendarStartDate.getTime(), calendarEndDate.getTime());
    }

    final void loadReceivedNotes(Date startDate, Date endDate) {
        loadingProgress.setVisibility(View.VISIBLE);
        errorRetryView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Cancels any earlier request queued under the same tag before the new one starts.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.rg.lt");

        // Fetches receipts between the clipped dates for the current account's contact id. The tag
        // matches the one cancelled above and in onDestroy.
        receivedNoteService.fetchReceives(startDate, endDate, getAccount().getContact().getId(), false, new Response.Listener<List<GoodsReceipt>>() {
            @Override
            public void onResponse(List<GoodsReceipt> goodsReceipts) {
                loadingProgress.setVisibility(View.GONE);
                // An empty result reuses the error view for the no-result message, and the list
                // stays hidden.
                if (goodsReceipts.size() == 0) {
                    errorRetryView.setVisibility(View.VISIBLE);
                    errorRetryView.setErrorDescription(getString(R.string.com_obtevia_xilnex_module_receiving_search_noResult));
                    return;
                }

                // Receipts are converted into receiving sessions before they reach the adapter.
                List<ReceivingSession> receivingSessions = new ReceivingOrderConverter().convertAll(goodsReceipts);

                adapter.setNotes(receivingSessions);

                recyclerView.setVisibility(View.VISIBLE);

            }

        }, new LoadErrorListener(this, startDate, endDate), "tg.gt.rg.lt", true);
    }


    private void updateFilterInfo(Date startDate, Date endDate) {
        // Equal dates give the single-date text; otherwise both dates are shown as a range.
        if (startDate.equals(endDate)) {
            filterInfoText.setText(getString(R.string.com_obtevia_xilnex_module_receiving_filter_dateSpecific,
                    DateUtils.formatDate(startDate)));
        } else {
            filterInfoText.setText(getString(R.string.com_obtevia_xilnex_module_receiving_filter_dateRange,
                    DateUtils.formatDate(startDate), DateUtils.formatDate(endDate)));
        }
    }

    private void showDateRangePicker() {
        // Rebuilds the year, month and day of the last range so the picker opens with that range
        // selected.
        java.util.Calendar previousStartDate = java.util.Calendar.getInstance();
        previousStartDate.setTimeInMillis(startMillis);

        java.util.Calendar previousEndDate = java.util.Calendar.getInstance();
        previousEndDate.setTimeInMillis(endMillis);

        // Initialize range picker
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair<Long, Long>(
                DateUtils.DateConverter.toMillis(previousStartDate.get(java.util.Calendar.YEAR), previousStartDate.get(java.util.Calendar.MONTH), previousStartDate.get(java.util.Calendar.DATE)),
                DateUtils.DateConverter.toMillis(previousEndDate.get(java.util.Calendar.YEAR), previousEndDate.get(java.util.Calendar.MONTH), previousEndDate.get(java.util.Calendar.DATE))));
        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        // The listener is added after show, which is enough because it fires only when the user
        // confirms.
        picker.show(getChildFragmentManager(), picker.toString());

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                // The picker's millis are turned back into Dates through DateUtils before being
                // clipped to whole days.
                Date startDate = DateUtils.DateConverter.toDate(selection.first.longValue());
                Date endDate = DateUtils.DateConverter.toDate(selection.second.longValue());

                filterByDateRange(startDate.getTime(), endDate.getTime());
            }
        });
    }
}
