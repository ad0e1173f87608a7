/*
 * Lists receiving sessions stored locally together with receive drafts for the current account's
 * contact id, filtered by a date range chosen through four chips. Chip clicks and the range picker
 * compute raw bounds; applyDateRange widens them to whole days, stores them, updates the filter
 * caption and calls loadReceivings. loadReceivings queries both DAOs and hands both lists to one
 * MixedReceivingAdapter. The DAOs are created in onViewCreated and closed in onDestroy, and
 * onResume clicks the today chip, so every resume reloads with today's range.
 */
package app.receiving.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.model.ReceiveDao;
import app.batch.model.ReceiveSession;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.receiving.model.ReceivingDao;
import app.receiving.model.ReceivingSession;
import receiving.listing.adapter.MixedReceivingAdapter;
import app.util.DateUtils;
import app.util.DateUtils.DateConverter;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.quatelor.presentation.view.activity.QuateLorActivity;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReceivingListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Combined row count above which a warning dialog is shown after loading; e.g. 150 sessions
     * plus 60 drafts make 210 and trigger it, while exactly 200 does not.
     */
    private int maxItems = 200;

    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    private TextView filterInfoView;

    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingProgressBar;
    private ErrorRetryView errorRetryView;
    private MixedReceivingAdapter adapter;

    private ReceivingDao receivingDao;
    private ReceiveDao receiveDao;
    /**
     * Raw, unwidened bounds of the last applied range, used to seed the range picker; 0 means not
     * yet set and is replaced with the current time in onViewCreated.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Captured once in onViewCreated and not refreshed on click, so the today filter uses the
     * view-creation time.
     */
    private long todayMillis;

    // Widens the range to whole days before loading.
    private void applyDateRange(long start, long end) {
        // Start moves to the first millisecond of its day and end to the last; e.g. a start at
        // 14:30 and an end at 09:10 two days later become 00:00:00.000 and 23:59:59.999 of those
        // days.
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        startCal.set(Calendar.HOUR_OF_DAY, startCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        startCal.set(Calendar.MINUTE, startCal.getActualMinimum(Calendar.MINUTE));
        startCal.set(Calendar.SECOND, startCal.getActualMinimum(Calendar.SECOND));
        startCal.set(Calendar.MILLISECOND, startCal.getActualMinimum(Calendar.MILLISECOND));

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);
        endCal.set(Calendar.HOUR_OF_DAY, endCal.getActualMaximum(Calendar.HOUR_OF_DAY));
        endCal.set(Calendar.MINUTE, endCal.getActualMaximum(Calendar.MINUTE));
        endCal.set(Calendar.SECOND, endCal.getActualMaximum(Calendar.SECOND));
        endCal.set(Calendar.MILLISECOND, endCal.getActualMaximum(Calendar.MILLISECOND));

        // The raw values are kept rather than the widened ones, so reopening the picker shows the
        // same calendar days.
        startMillis = start;
        endMillis = end;
        showFilterInfo(startCal.getTime(), endCal.getTime());
        loadReceivings(startCal.getTime(), endCal.getTime());
    }

    /**
     * Queries both DAOs directly on the calling thread, then switches between the empty-state view
     * and the list.
     */
    private void loadReceivings(Date start, Date end) {
        loadingProgressBar.setVisibility(View.VISIBLE);
        // Local sessions and drafts are both filtered by the signed-in outlet's id.
        String branchId = this.provideComponent().getContact().getId();
        List<ReceivingSession> localSessions = receivingDao.search(branchId, start, end);
        List drafts = receiveDao.querySessions(
                this.provideComponent().getContact().getId(), start, end);

        // The no-result message appears only when both sources are empty; one non-empty source is
        // enough to show the list.
        if (localSessions.size() == 0 && drafts.size() == 0) {
            errorRetryView.setErrorDescription(getString(StringResources.com_obtevia_xilnex_module_receiving_search_noResult));
            errorRetryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorRetryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Replaced even when both lists are empty, so rows from a previous range are cleared.
        adapter.replaceItems(localSessions, drafts);
        loadingProgressBar.hide();

        // The warning is informational only: every row has already been handed to the adapter.
        if (localSessions.size() + drafts.size() > maxItems) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Alert!");
            builder.setMessage(StringResources.com_obtevia_xilnex_module_receiving_warningReachMaximumNumberOfDrafts);
            builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_receiving_okay, null);
            builder.setCancelable(true);
            builder.show();
        }
    }

    /**
     * Uses the single-date caption when the two dates are equal and the range caption with both
     * formatted dates otherwise.
     */
    private void showFilterInfo(Date startDate, Date endDate) {
        String info;
        if (startDate.equals(endDate)) {
            info = getString(StringResources.com_obtevia_xilnex_module_receiving_filter_dateSpecific, DateUtils.formatDate(startDate));
        } else {
            info = getString(StringResources.com_obtevia_xilnex_module_receiving_filter_dateRange,
                    DateUtils.formatDate(startDate), DateUtils.formatDate(endDate));
        }
        filterInfoView.setText(info);
    }

    /**
     * Builds a new range picker on each call, preselected with the calendar days of the stored
     * bounds passed as year, month and day through DateConverter.toMillis.
     */
    private void showDatePicker() {
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startMillis);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endMillis);

        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair<>(
                DateConverter.toMillis(startCal.get(
                        Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH)),
                DateConverter.toMillis(endCal.get(
                        Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH))));
        MaterialDatePicker picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());
        // Only the positive button applies a range; the selection is converted back with
        // DateConverter.toDate, and dismissing the picker leaves the previous range and data in
        // place.
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date start = DateConverter.toDate(selection.first);
                Date end = DateConverter.toDate(selection.second);
                applyDateRange(start.getTime(), end.getTime());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_listing, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both DAOs are built in onViewCreated from provideComponent and stay open until the
        // fragment is destroyed.
        receivingDao.close();
        receiveDao.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Simulates a tap so onClick runs the today filter; this replaces any custom range on each
        // resume.
        todayChip.performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        filterInfoView = view.findViewById(R.id.vFilterInfo);
        todayChip = view.findViewById(R.id.vFilterToday);
        thisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        customChip = view.findViewById(R.id.vFilterCustom);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);

        Calendar todayCal = Calendar.getInstance();
        todayMillis = todayCal.getTimeInMillis();
        // The zero checks keep bounds already set on this fragment instance when its view is
        // recreated.
        if (startMillis == 0) startMillis = todayCal.getTimeInMillis();
        if (endMillis == 0) endMillis = todayCal.getTimeInMillis();

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        adapter = new MixedReceivingAdapter();
        // Routes clicks by row type: a local session opens by its session uid, a draft document by
        // its id.
        adapter.setOnItemClickListener(new MixedReceivingAdapter.OnMixedItemClickListener() {
            @Override
            public void onReceivingClick(ReceivingSession item) {
                ReceivingSessionActivity.startForLocalSession(requireActivity(),
                        item.getSessionUid());
            }

            @Override
            public void onDocumentClick(ReceiveSession item) {
                QuateLorActivity.start(requireContext(), item.getId(), null);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // Must happen here, before onResume triggers the first load that uses both DAOs.
        receivingDao = new ReceivingDao(provideComponent());
        receiveDao = new ReceiveDao(provideComponent());

        // Only marks the chip; no data loads until onResume clicks it.
        todayChip.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        if (R.id.vFilterToday == v.getId()) {
            todayChip.setChecked(true);
            applyDateRange(todayMillis, todayMillis);
        } else if (R.id.vFilterThisWeek == v.getId()) {
            thisWeekChip.setChecked(true);
            Calendar firstCal = Calendar.getInstance();
            // With Sunday as the first day, setting DAY_OF_WEEK moves to the Sunday of the current
            // week, and six days later is its Saturday; e.g. on a Wednesday the range runs from
            // three days before to three days after.
            firstCal.setFirstDayOfWeek(Calendar.SUNDAY);
            firstCal.set(Calendar.DAY_OF_WEEK, firstCal.getFirstDayOfWeek());
            Calendar lastCal = Calendar.getInstance();
            lastCal.setTimeInMillis(firstCal.getTimeInMillis());
            lastCal.add(Calendar.DAY_OF_MONTH, 6);
            applyDateRange(firstCal.getTimeInMillis(), lastCal.getTimeInMillis());
        } else if (R.id.vFilterThisMonth == v.getId()) {
            thisMonthChip.setChecked(true);
            Calendar firstCal = Calendar.getInstance();
            // Day-of-month minimum and maximum give the first and last day of the current month,
            // e.g. 1 to 30 for a 30-day month or 1 to 29 in a leap-year February.
            firstCal.set(Calendar.DAY_OF_MONTH, firstCal.getActualMinimum(Calendar.DAY_OF_MONTH));
            Calendar lastCal = Calendar.getInstance();
            lastCal.set(Calendar.DAY_OF_MONTH, lastCal.getActualMaximum(Calendar.DAY_OF_MONTH));
            applyDateRange(firstCal.getTimeInMillis(), lastCal.getTimeInMillis());
        } else if (R.id.vFilterCustom == v.getId()) {
            customChip.setChecked(true);
            showDatePicker();
        }
    }
}
