/*
 * Lists the signed-in contact's stock takes within a date range chosen with four chips: today,
 * this week, this month or a custom range. Each chip works out start and end millis and passes
 * them to setDateRange, which widens them to whole days, updates the caption and queries the DAO
 * on the calling thread. Results are copied out of Realm before the DAO is closed. onResume clicks
 * the today chip, so every return to the screen resets to today's list, and tapping an item opens
 * StockTakeActivity for its uuid.
 */
package app.stocktake.fragment;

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

import app.util.DateUtils;
import app.group.SalesOrder;
import app.group.StockTakeDao;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stocktake.fragment2.BaseFragment;
import app.stocktake.segment.StockTakeAdapter2;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockTakeListFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Captured once in onViewCreated, so the today filter keeps using the day the view was created
     * even if the screen stays open past midnight.
     */
    private long todayMillis;
    /**
     * Raw bounds of the last range, before widening; they preselect the custom picker and are set
     * to now while still 0.
     */
    private long startMillis;
    private long endMillis;

    private TextView filterInfoView;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;

    private RecyclerView recyclerView;
    private ErrorRetryView errorRetryView;
    private ContentLoadingProgressBar loadingBar;
    private StockTakeAdapter2 adapter;

    // widens the range to whole days before loading
    private void setDateRange(long start, long end) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(start);
        // Start moves to 00:00:00.000 of its day and end to 23:59:59.999 of its day in the default
        // time zone; today at 14:30 as both bounds gives today 00:00:00.000 through 23:59:59.999.
        startDate.set(Calendar.HOUR_OF_DAY, startDate.getActualMinimum(Calendar.HOUR_OF_DAY));
        startDate.set(Calendar.MINUTE, startDate.getActualMinimum(Calendar.MINUTE));
        startDate.set(Calendar.SECOND, startDate.getActualMinimum(Calendar.SECOND));
        startDate.set(Calendar.MILLISECOND, startDate.getActualMinimum(Calendar.MILLISECOND));

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(end);
        endDate.set(Calendar.HOUR_OF_DAY, endDate.getActualMaximum(Calendar.HOUR_OF_DAY));
        endDate.set(Calendar.MINUTE, endDate.getActualMaximum(Calendar.MINUTE));
        endDate.set(Calendar.SECOND, endDate.getActualMaximum(Calendar.SECOND));
        endDate.set(Calendar.MILLISECOND, endDate.getActualMaximum(Calendar.MILLISECOND));

        // The unwidened inputs are kept, which is enough for the custom picker because it reads
        // only their calendar days.
        startMillis = start;
        endMillis = end;

        updateFilterInfo(startDate.getTime(), endDate.getTime());
        loadSegments(startDate.getTime(), endDate.getTime());
    }


    /**
     * Runs the query on the calling thread. An empty result shows the no-result message and hides
     * the list; any other result does the reverse.
     */
    private void loadSegments(Date startDate, Date endDate) {
        loadingBar.show();

        StockTakeDao dao = new StockTakeDao(getSettings());
        List<SalesOrder> salesOrders = dao.queryStockTakeItems(
                startDate,
                endDate,
                getSettings().getContact().getId()
        );
        if (salesOrders.size() == 0) {
            errorRetryView.setErrorDescription(getString(StringResources.search_noResult));
            errorRetryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorRetryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // copyFromRealm detaches the results so the adapter can still read them after dao.close;
        // an empty result is passed too, which replaces the previous rows.
        adapter.updateItems(dao.getRealm().copyFromRealm(salesOrders));
        loadingBar.hide();

        dao.close();
    }


    private void updateFilterInfo(Date startDate, Date endDate) {
        // Equal dates use the single-date caption; otherwise the caption names both ends of the
        // range.
        if (startDate.equals(endDate)) {
            filterInfoView.setText(getString(StringResources.com_obtevia_xilnex_module_stockTake_filter_dateSpecific, DateUtils.formatDate(startDate)));
        } else {
            filterInfoView.setText(getString(StringResources.com_obtevia_xilnex_module_stockTake_filter_dateRange, DateUtils.formatDate(startDate), DateUtils.formatDate(endDate)));
        }
    }

    /**
     * Preselects the calendar days of startMillis and endMillis. On confirm, the chosen range goes
     * through setDateRange in the same way as the chip ranges.
     */
    private void showCustomRangePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startMillis);

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(
                new Pair<>(
                DateUtils.DateConverter.toMillis(
                        startDate.get(Calendar.YEAR),
                        startDate.get(Calendar.MONTH),
                        startDate.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(
                        endDate.get(Calendar.YEAR),
                        endDate.get(Calendar.MONTH),
                        endDate.get(Calendar.DAY_OF_MONTH)
                ))
        );

        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> dateRange) {
                Date startDate = DateUtils.DateConverter.toDate(dateRange.first);
                Date endDate = DateUtils.DateConverter.toDate(dateRange.second);

                setDateRange(startDate.getTime(), endDate.getTime());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_listing, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // performClick runs onClick for the today chip, so every resume reloads today's list and
        // drops any earlier filter.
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
        loadingBar = view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);

        Calendar today = Calendar.getInstance();
        todayMillis = today.getTimeInMillis();

        // Values already set are kept, so a recreated view on the same fragment instance
        // preselects the last range in the custom picker.
        if (startMillis == 0) {
            startMillis = today.getTimeInMillis();
        }

        if (endMillis == 0) {
            endMillis = today.getTimeInMillis();
        }

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        adapter = new StockTakeAdapter2();
        adapter.setOnItemClickListener(new StockTakeAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(SalesOrder item) {
                StockTakeActivity.launch(requireContext(), item.getUuid(), null);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));

        // Only marks the chip as checked; the first load happens when onResume clicks it.
        todayChip.setChecked(true);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.vFilterToday) {

            todayChip.setChecked(true);
            setDateRange(todayMillis, todayMillis);

        } else if (v.getId() == R.id.vFilterThisWeek) {

            thisWeekChip.setChecked(true);

            // Setting the first day of the week to Sunday before setting DAY_OF_WEEK moves to this
            // week's Sunday whatever the locale. The range runs to six days later; on Wednesday
            // the 10th it is Sunday the 7th to Saturday the 13th, with times filled in by
            // setDateRange.
            Calendar mondayCalendar = Calendar.getInstance();
            mondayCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
            mondayCalendar.set(Calendar.DAY_OF_WEEK, mondayCalendar.getFirstDayOfWeek());

            Calendar endOfWeekCalendar = Calendar.getInstance();
            endOfWeekCalendar.setTimeInMillis(mondayCalendar.getTimeInMillis());
            endOfWeekCalendar.add(Calendar.DAY_OF_MONTH, 6);

            setDateRange(mondayCalendar.getTimeInMillis(), endOfWeekCalendar.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);

            Calendar firstDateOfMonth = Calendar.getInstance();
            // The range runs from the first to the last day of the current month; February of a
            // leap year gives the 1st to the 29th.
            firstDateOfMonth.set(Calendar.DAY_OF_MONTH, firstDateOfMonth.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar endDateOfMonth = Calendar.getInstance();
            endDateOfMonth.set(Calendar.DAY_OF_MONTH, endDateOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));

            setDateRange(firstDateOfMonth.getTimeInMillis(), endDateOfMonth.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterCustom) {
            // Nothing loads until the picker is confirmed; cancelling leaves the previous list
            // shown while the custom chip stays checked.
            customChip.setChecked(true);
            showCustomRangePicker();
        }
    }
}
