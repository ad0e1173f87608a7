/*
 * Lists stock takes stored on the device for a chosen date range, with chips for today, this week,
 * this month and a custom range. Each chip click computes a pair of millisecond instants and
 * passes them to applyDateRange, which widens them to whole days, updates the label and queries
 * the local DAO synchronously. onViewCreated must run before onResume, because onResume clicks the
 * today chip and so relies on the views, the adapter and nowMillis being set. Picking a row opens
 * the stock take activity by the order's uuid.
 */
package app.stocktake.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.group.SalesOrder;
import app.group.StockTakeDao;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stocktake.segment.StockTakeAdapter2;

import app.util.DateUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockTakeLocalFilterFragment extends BaseFragment implements View.OnClickListener {

    private TextView filterInfoView;
    private Chip todayChip, thisWeekChip, thisMonthChip, customChip;
    private RecyclerView recyclerView;
    private StockTakeAdapter2 adapter;
    /**
     * nowMillis is fixed when the view is created and is used by the today chip; fromMillis and
     * toMillis hold the last requested range before widening and seed the custom picker.
     */
    private long nowMillis, fromMillis, toMillis;
    private ContentLoadingProgressBar loadingProgress;
    private ErrorRetryView errorRetryView;

    /**
     * Example: a start of 10:15 on the 3rd and an end of 08:00 on the 5th become 00:00:00.000 on
     * the 3rd and 23:59:59.999 on the 5th, in the device's default time zone.
     */
    private void applyDateRange(long fromMillis, long toMillis) {
        // Stretch the range from the start of the first day to the end of the last day
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(fromMillis);
        fromCalendar.set(Calendar.HOUR_OF_DAY, fromCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        fromCalendar.set(Calendar.MINUTE, fromCalendar.getActualMinimum(Calendar.MINUTE));
        fromCalendar.set(Calendar.SECOND, fromCalendar.getActualMinimum(Calendar.SECOND));
        fromCalendar.set(Calendar.MILLISECOND, fromCalendar.getActualMinimum(Calendar.MILLISECOND));

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(toMillis);
        toCalendar.set(Calendar.HOUR_OF_DAY, toCalendar.getActualMaximum(Calendar.HOUR_OF_DAY));
        toCalendar.set(Calendar.MINUTE, toCalendar.getActualMaximum(Calendar.MINUTE));
        toCalendar.set(Calendar.SECOND, toCalendar.getActualMaximum(Calendar.SECOND));
        toCalendar.set(Calendar.MILLISECOND, toCalendar.getActualMaximum(Calendar.MILLISECOND));

        updateFilterLabel(fromCalendar.getTime(), toCalendar.getTime());
        loadStockTakes(fromCalendar.getTime(), toCalendar.getTime());

        // The raw values, not the widened ones, are stored; the custom picker reads only their
        // year, month and day, so the time of day doesn't matter.
        this.fromMillis = fromMillis;
        this.toMillis = toMillis;
    }

    /**
     * Queries the DAO on the calling thread, filtered by the current contact's id, and switches
     * between the list and the no-result message by the result count.
     */
    private void loadStockTakes(Date from, Date to) {
        loadingProgress.show();
        StockTakeDao stockTakeDao = new StockTakeDao(getSettings());
        List stockTakes = stockTakeDao.queryStockTakeItems(from, to, getSettings().getContact().getId());
        if (stockTakes.size() == 0) {
            errorRetryView.setErrorDescription(getString(StringResources.search_noResult));
            errorRetryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorRetryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The results are copied out with copyFromRealm before the DAO is closed below, so the
        // adapter gets objects that are not tied to the open Realm; an empty list also goes
        // through here and clears any earlier rows.
        adapter.updateItems(stockTakeDao.getRealm().copyFromRealm(stockTakes));
        loadingProgress.hide();
        stockTakeDao.close();
    }

    /**
     * Chooses the single-date text when both Dates are equal, and otherwise the range text with
     * both ends formatted by DateUtils.
     */
    private void updateFilterLabel(Date fromDate, Date toDate) {
        filterInfoView.setText(fromDate.equals(toDate)
                ? getString(StringResources.com_obtevia_xilnex_module_stockTake_filter_dateSpecific,
                DateUtils.formatDate(fromDate))
                : getString(StringResources.com_obtevia_xilnex_module_stockTake_filter_dateRange,
                DateUtils.formatDate(fromDate), DateUtils.formatDate(toDate))
        );
    }

    /**
     * Preselects the stored range in a Material range picker; the confirmed pair is turned back
     * into Dates and sent through applyDateRange, which widens it to whole days.
     */
    private void showDateRangePicker() {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(fromMillis);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(toMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // Each end is rebuilt from its calendar year, month and day through DateConverter, so the
        // time of day in the stored millis is dropped.
        Pair<Long, Long> selection = new Pair<>(
                DateUtils.DateConverter.toMillis(fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                        toCalendar.get(Calendar.DAY_OF_MONTH))
        );
        builder.setSelection(selection);
        MaterialDatePicker<Pair<Long, Long>> materialDatePicker = builder.build();

        materialDatePicker.show(getChildFragmentManager(), materialDatePicker.toString());
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date fromDate = DateUtils.DateConverter.toDate(selection.first);
                Date toDate = DateUtils.DateConverter.toDate(selection.second);

                applyDateRange(fromDate.getTime(), toDate.getTime());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_listing, container,
                false);
    }

    /**
     * Every resume goes through onClick, so a weekly, monthly or custom range chosen earlier is
     * replaced by today; today means the day captured in nowMillis when the view was created, not
     * the current clock.
     */
    @Override
    public void onResume() {
        // Reload with today's range whenever the screen comes back
        todayChip.performClick();
        super.onResume();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        filterInfoView = v.findViewById(R.id.vFilterInfo);
        todayChip = v.findViewById(R.id.vFilterToday);
        thisWeekChip = v.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = v.findViewById(R.id.vFilterThisMonth);
        customChip = v.findViewById(R.id.vFilterCustom);
        recyclerView = v.findViewById(R.id.vRecyclerView);
        loadingProgress = v.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = v.findViewById(R.id.vErrorRetryView);

        Calendar nowCalendar = Calendar.getInstance();
        nowMillis = nowCalendar.getTimeInMillis();

        // Zero means no range yet; the fields live on the fragment instance, so a range chosen
        // before the view was recreated is kept.
        if (fromMillis == 0)
            fromMillis = nowCalendar.getTimeInMillis();

        if (toMillis == 0)
            toMillis = nowCalendar.getTimeInMillis();

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);
        adapter = new StockTakeAdapter2();
        // Local rows open by uuid, passed as the second argument with null as the third, the
        // reverse of the remote listing.
        adapter.setOnItemClickListener(new StockTakeAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(SalesOrder salesOrder) {
                StockTakeActivity.start(requireContext(), salesOrder.getUuid(), null, false);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        // Marking the chip checked does not fire its click listener, so no loading happens here;
        // onResume does the first load.
        todayChip.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vFilterToday) {
            todayChip.setChecked(true);
            applyDateRange(nowMillis, nowMillis);
        } else if (v.getId() == R.id.vFilterThisWeek) {
            thisWeekChip.setChecked(true);
            // Example: on Wednesday the 10th, setting DAY_OF_WEEK to Sunday with Sunday as the
            // week start moves back to the 7th, and adding 6 days gives Saturday the 13th.
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
            fromCalendar.set(Calendar.DAY_OF_WEEK, fromCalendar.getFirstDayOfWeek());
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTimeInMillis(fromCalendar.getTimeInMillis());
            toCalendar.add(Calendar.DAY_OF_MONTH, 6);

            applyDateRange(fromCalendar.getTimeInMillis(), toCalendar.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);
            Calendar fromCalendar = Calendar.getInstance();
            // The first day of the month keeps the current time of day, which applyDateRange later
            // widens; in a 30-day month the end falls on the 30th.
            fromCalendar.set(Calendar.DAY_OF_MONTH, fromCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.set(Calendar.DAY_OF_MONTH, toCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(fromCalendar.getTimeInMillis(), toCalendar.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterCustom) {
            customChip.setChecked(true);
            showDateRangePicker();
        }
    }
}
