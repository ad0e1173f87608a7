/*
 * Lists stock take segments stored locally, using the same chip filters as the remote listing:
 * today, this week from Sunday, this month, or a custom range. applyDateRange expands the bounds
 * to whole days, labels them and calls loadSegments. loadSegments queries Realm through
 * StockTakeDao on the calling thread, copies the results out and closes the DAO. Each resume
 * clicks the Today chip programmatically, so the filter returns to the creation day whenever the
 * fragment comes back. Tapping a segment opens StockTakeSegmentActivity with the segment's uuid.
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

import app.group.Receipt;
import app.group.StockTakeDao;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stocktake.fragment2.BaseFragment;
import app.stocktake.segment.SegmentAdapter;
import app.util.DateUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockTakeSegmentListingFragment extends BaseFragment implements View.OnClickListener {

    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    private TextView filterInfo;
    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingView;
    private ErrorRetryView errorView;


    /**
     * Raw bounds of the last applied range. They seed the custom picker, and 0 is replaced by the
     * creation time in onViewCreated.
     */
    private long startMillis;
    private long endMillis;

    /**
     * Today always means the day this view was created, not the current day at the time of the
     * click.
     */
    private long createdMillis;

    private SegmentAdapter adapter;


    public StockTakeSegmentListingFragment() {
        // Required empty public constructor
    }

    /**
     * Expands the bounds like the remote listing does: the start goes to 00:00:00.000 and the end
     * to 23:59:59.999 of their days, so a segment from anywhere inside the last day still matches.
     */
    private void applyDateRange(long start, long end) {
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

        startMillis = start;
        endMillis = end;

        //update ui
        showDateRangeLabel(startCal.getTime(), endCal.getTime());
        loadSegments(startCal.getTime(), endCal.getTime());
    }

    /**
     * Runs synchronously, so the loading bar is shown and hidden within this one call. No request
     * is started and nothing needs cancelling.
     */
    private void loadSegments(Date start, final Date end) {
        loadingView.setVisibility(View.VISIBLE);

        StockTakeDao stockTakeDao = new StockTakeDao(getSettings());
        // Queries receipts stored locally for the range and the current contact's id.
        List<Receipt> stockTakes = stockTakeDao.queryStockTakes(start, end, getSettings().getContact().getId());
        // The empty and non-empty branches set the error and list visibility together, so a state
        // left over from an earlier range is cleared either way.
        if (stockTakes.size() == 0) {
            errorView.setErrorDescription(getString(StringResources.search_noResult));
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // copyFromRealm detaches the results, so the adapter can still read them after
        // stockTakeDao.close() closes the Realm below. The copy must come before the close. The
        // adapter is updated even for an empty list, which clears the old rows.
        adapter.updateItems(stockTakeDao.getRealm().copyFromRealm(stockTakes));
        loadingView.hide();
        stockTakeDao.close();

    }

    public static StockTakeSegmentListingFragment newInstance() {

        return new StockTakeSegmentListingFragment();
    }

    private void showDateRangeLabel(Date start, Date end) {
        // Compares the formatted day strings, not instants. An expanded single day (00:00 to
        // 23:59:59.999) therefore formats the same on both ends and gets the single-date label.
        String label = DateUtils.formatDate(start).equalsIgnoreCase(DateUtils.formatDate(end)) ?
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateSpecific,
                        DateUtils.formatDate(start)) :
                getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateRange,
                        DateUtils.formatDate(start),
                        DateUtils.formatDate(end));
        filterInfo.setText(label);

    }

    private void showCustomDatePicker() {

        // Starts the range picker on the last applied bounds, reduced to calendar days.
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startMillis);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();

        Pair<Long, Long> datePair = new Pair<>(
                DateUtils.DateConverter.toMillis(startCal.get(Calendar.YEAR),
                        startCal.get(Calendar.MONTH),
                        startCal.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(endCal.get(Calendar.YEAR),
                        endCal.get(Calendar.MONTH),
                        endCal.get(Calendar.DAY_OF_MONTH))
        );
        builder.setSelection(datePair);

        com.google.android.material.datepicker.MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(getFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date startDate = DateUtils.DateConverter.toDate(selection.first);
                Date endDate = DateUtils.DateConverter.toDate(selection.second);

                // A confirmed range is expanded and loaded by applyDateRange like any chip filter.
                applyDateRange(startDate.getTime(), endDate.getTime());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_listing, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // performClick runs onClick for the Today chip. Every resume therefore checks Today and
        // reloads the creation day, and any week, month or custom range chosen earlier is dropped.
        todayChip.performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //views
        filterInfo = view.findViewById(R.id.vFilterInfo);
        todayChip = view.findViewById(R.id.vFilterToday);
        thisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        customChip = view.findViewById(R.id.vFilterCustom);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        loadingView = view.findViewById(R.id.vLoadingProgressBar);
        errorView = view.findViewById(R.id.vErrorRetryView);

        Calendar calendar = Calendar.getInstance();
        createdMillis = calendar.getTimeInMillis();

        // Bounds still at 0 become the creation time, so a custom picker opened before any other
        // filter starts on today.
        if (startMillis == 0) {
            startMillis = calendar.getTimeInMillis();
        }

        if (endMillis == 0) {
            endMillis = calendar.getTimeInMillis();
        }


        //listeners
        this.todayChip.setOnClickListener(this);
        this.thisWeekChip.setOnClickListener(this);
        this.thisMonthChip.setOnClickListener(this);
        this.customChip.setOnClickListener(this);


        this.adapter = new SegmentAdapter();
        this.adapter.setOnSegmentClickListener(new SegmentAdapter.SegmentClickListener() {
            @Override
            public void onSegmentClick(Receipt segment) {
                // Passes the segment's uuid and null to the segment screen.
                StockTakeSegmentActivity.start(requireContext(), segment.getUuidValue(), null);
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));


    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vFilterToday) {

            todayChip.setChecked(true);

            // Uses the creation instant for both ends, which applyDateRange expands to that whole
            // day.
            applyDateRange(createdMillis, createdMillis);

        } else if (view.getId() == R.id.vFilterThisWeek) {

            thisWeekChip.setChecked(true);

            // Setting DAY_OF_WEEK to Sunday moves back to this week's Sunday, and the end adds six
            // days to reach Saturday. For example, a Friday gives the Sunday five days before and
            // the next day, Saturday.
            Calendar start = Calendar.getInstance();
            start.setFirstDayOfWeek(Calendar.SUNDAY);
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());

            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(start.getTimeInMillis());
            end.add(Calendar.DAY_OF_MONTH, 6);

            applyDateRange(start.getTimeInMillis(), end.getTimeInMillis());

        } else if (view.getId() == R.id.vFilterThisMonth) {

            thisMonthChip.setChecked(true);


            Calendar start = Calendar.getInstance();
            // Day 1 and the month's actual last day, such as 30 in a 30-day month. The time of day
            // is normalised later by applyDateRange.
            start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar end = Calendar.getInstance();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(start.getTimeInMillis(), end.getTimeInMillis());

        } else if (view.getId() == R.id.vFilterCustom) {

            customChip.setChecked(true);

            // Nothing loads until the picker is confirmed. A dismissed picker leaves the previous
            // results and label in place.
            showCustomDatePicker();

        }
    }

}
