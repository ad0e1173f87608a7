/*
 * Lists locally stored stock-take segments for the current contact within a chosen date range. The
 * four filter chips (today, this week, this month, custom picker) each work out a range in
 * onClick. applyDateRange then widens that range to whole days, updates the label and runs a
 * synchronous query through StockTakeDao. The results go into a SegmentAdapter, whose row taps
 * open StockTakeSegmentActivity. startMillis and endMillis remember the last raw range so the
 * custom picker can open with it already selected.
 */
package app.stocktake.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.group.Receipt;
import app.group.StockTakeDao;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stocktake.segment.SegmentAdapter;
import app.util.DateUtils;

public class StockTakeSegmentListFragment extends BaseFragment implements View.OnClickListener {

    private TextView filterInfo;
    private Chip todayChip, thisWeekChip, thisMonthChip, customChip;
    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingIndicator;
    private ErrorRetryView errorRetryView;

    private SegmentAdapter segmentAdapter;

    /**
     * Set in onViewCreated, so "today" means the day the view was created, even after midnight has
     * passed.
     */
    private long todayMillis;
    /**
     * Last raw range passed to applyDateRange, not aligned to days. Zero means unset and is
     * replaced with the current time in onViewCreated.
     */
    private long startMillis;
    private long endMillis;

    /**
     * Expands the range to full local days: a start at 14:30 becomes 00:00:00.000 of that day, and
     * an end at 09:10 becomes 23:59:59.999 of its day. The raw values are stored, and the widened
     * dates drive both the label and the query.
     */
    private void applyDateRange(long start, long end) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(start);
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
        startMillis = start;
        endMillis = end;
        updateFilterLabel(startDate.getTime(), endDate.getTime());
        loadSegments(startDate.getTime(), endDate.getTime());
    }

    /**
     * Runs the query on the calling thread, so the loading indicator is shown and hidden within
     * this one call. An empty result shows the no-result text in the error view instead of the
     * list.
     */
    private void loadSegments(Date fromDate, Date toDate) {
        loadingIndicator.setVisibility(View.VISIBLE);
        StockTakeDao stockTakeDao = new StockTakeDao(getSettings());
        List stockTakes = stockTakeDao.queryStockTakes(fromDate, toDate, getSettings().getContact().getId());
        if(stockTakes.size() == 0) {
            errorRetryView.setErrorDescription(getString(StringResources.search_noResult));
            errorRetryView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorRetryView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // copyFromRealm gives the adapter unmanaged copies, which stay readable after the DAO's
        // realm is closed two lines below.
        segmentAdapter.updateItems(stockTakeDao.getRealm().copyFromRealm(stockTakes));
        loadingIndicator.hide();
        stockTakeDao.close();
    }

    public static StockTakeSegmentListFragment newInstance() {
        return new StockTakeSegmentListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_listing, container, false);
    }

    /**
     * Uses the single-date text when both ends format to the same day, as with the Today chip, and
     * the range text otherwise.
     */
    private void updateFilterLabel(Date startDate, Date endDate) {
        boolean isSpecificDate = DateUtils.formatDate(startDate)
                .equalsIgnoreCase(DateUtils.formatDate(endDate));

        String title = isSpecificDate
                ? getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateSpecific,
                DateUtils.formatDate(startDate))
                : getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateRange,
                DateUtils.formatDate(startDate), DateUtils.formatDate(endDate));

        filterInfo.setText(title);
    }

    /**
     * Selects the stored range in advance using only its year, month and day. The confirmed pair
     * is sent back through applyDateRange, which widens it to whole days.
     */
    private void showCustomDatePicker() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startMillis);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endMillis);
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair<>(
                DateUtils.DateConverter.toMillis(startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH))));
        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date fromDate = DateUtils.DateConverter.toDate(selection.first);
                Date toDate = DateUtils.DateConverter.toDate(selection.second);
                applyDateRange(fromDate.getTime(), toDate.getTime());
            }
        });
    }

    /**
     * Every resume selects Today again and reloads, so a weekly, monthly or custom range is not
     * kept across a pause and resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        todayChip.performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterInfo = (TextView) view.findViewById(R.id.vFilterInfo);
        todayChip = (Chip) view.findViewById(R.id.vFilterToday);
        thisWeekChip = (Chip) view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = (Chip) view.findViewById(R.id.vFilterThisMonth);
        customChip = (Chip) view.findViewById(R.id.vFilterCustom);

        recyclerView = view.findViewById(R.id.vRecyclerView);
        loadingIndicator = view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);

        // If the fragment instance outlives its view, the start and end keep their earlier values;
        // only unset zeros become the current time.
        Calendar calendar = Calendar.getInstance();
        todayMillis = calendar.getTimeInMillis();
        if(startMillis == 0) {
            startMillis = calendar.getTimeInMillis();
        }
        if(endMillis == 0) {
            endMillis = calendar.getTimeInMillis();
        }

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        segmentAdapter = new SegmentAdapter();
        // Local rows open the segment activity with the receipt's uuid value as the first argument
        // and null as the second.
        segmentAdapter.setOnSegmentClickListener(new SegmentAdapter.SegmentClickListener() {
            @Override
            public void onSegmentClick(Receipt receipt) {
                StockTakeSegmentActivity.start(requireContext(), receipt.getUuidValue(), null);
            }
        });
        recyclerView.setAdapter(segmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
    }

    /**
     * Each chip marks itself checked and works out a raw range; applyDateRange then aligns both
     * ends to whole days.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.vFilterToday) {
            todayChip.setChecked(true);
            applyDateRange(todayMillis, todayMillis);
        } else if(view.getId() == R.id.vFilterThisWeek) {
            thisWeekChip.setChecked(true);
            Calendar startDate = Calendar.getInstance();
            // Weeks run Sunday to Saturday. On a Wednesday, setting DAY_OF_WEEK to Sunday moves
            // back to that week's Sunday, and adding 6 days gives Saturday.
            startDate.setFirstDayOfWeek(Calendar.SUNDAY);
            startDate.set(Calendar.DAY_OF_WEEK, startDate.getFirstDayOfWeek());
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(startDate.getTimeInMillis());
            endDate.add(Calendar.DATE, 6);
            applyDateRange(startDate.getTimeInMillis(), endDate.getTimeInMillis());
        } else if(view.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);
            Calendar startDate = Calendar.getInstance();
            // The month runs from day 1 to its last day, for example April 1 to April 30;
            // applyDateRange aligns the time of day.
            startDate.set(Calendar.DATE, startDate.getActualMinimum(Calendar.DATE));
            Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.DATE, endDate.getActualMaximum(Calendar.DATE));
            applyDateRange(startDate.getTimeInMillis(), endDate.getTimeInMillis());
        } else if(view.getId() == R.id.vFilterCustom) {
            customChip.setChecked(true);
            showCustomDatePicker();
        }
    }
}
