/*
 * Lists stock-take segments fetched from the server for the current contact within a chosen date
 * range, using the same chip filters and whole-day ranges as the local list. loadSegmentsRemote
 * cancels any pending request under one fixed tag and sends a new one through StockTakeService. On
 * success the StockIssue results are mapped into Receipt rows for the SegmentAdapter. On failure,
 * RemoteErrorCallback takes over, and its retry calls loadSegmentsRemote again with the same
 * dates. onDestroy cancels that tag as well.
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

import app.api.v2.StockTakeService;
import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stock.mapping.StockTakeMapper;
import app.stock.model.StockIssue;
import app.stocktake.segment.SegmentAdapter;
import app.util.DateUtils;
import net.rentarex.ApiRequestQueue;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockTakeSegmentRemoteListFragment extends BaseFragment implements View.OnClickListener {

    private TextView filterInfo;
    private Chip todayChip, thisWeekChip, thisMonthChip, customChip;
    /**
     * Package-private so that RemoteErrorCallback can switch these views between the list, spinner
     * and error states.
     */
    RecyclerView recyclerView;
    ContentLoadingProgressBar loadingIndicator;
    ErrorRetryView errorRetryView;

    /**
     * Created in onViewCreated, which runs before onResume starts the first load.
     */
    private StockTakeService segmentSource;
    private SegmentAdapter segmentAdapter;

    /**
     * Set once at view creation, so Today keeps meaning the creation day after midnight has
     * passed.
     */
    private long todayMillis;
    /**
     * Raw last range, zero until onViewCreated sets it to the current time; used to select the
     * custom picker's range in advance.
     */
    private long startMillis;
    private long endMillis;

    /**
     * Same whole-day widening as the local list: a 14:30 start becomes 00:00:00.000 and the end
     * becomes 23:59:59.999 of its day. The widened dates are the ones sent to the server.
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
        loadSegmentsRemote(startDate.getTime(), endDate.getTime());
    }

    /**
     * Package-private and final so the retry listener can call it. It shows only the spinner until
     * a callback switches the state. The failure callback receives these exact dates, so a retry
     * repeats this range.
     */
    final void loadSegmentsRemote(Date fromDate, Date toDate) {
        loadingIndicator.setVisibility(View.VISIBLE);
        errorRetryView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // drop any request still pending under the same tag
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.te.st.ss");
        // The same tag is passed here as is cancelled above and in onDestroy, so there is never more than
        // one pending fetch and a stale response cannot overwrite a newer range.
        segmentSource.listSegments(
                fromDate,
                toDate,
                getSettings().getContact().getId(),
                false,
                new com.android.volley.Response.Listener<List<StockIssue>>() {
                    @Override
                    public void onResponse(List<StockIssue> stockIssues) {
                        loadingIndicator.setVisibility(View.GONE);
                        // An empty reply shows the no-result text and leaves the adapter's
                        // previous rows in place, hidden along with the list.
                        if(stockIssues.size() == 0) {
                            errorRetryView.setVisibility(View.VISIBLE);
                            errorRetryView.setErrorDescription(getString(StringResources.search_noResult));
                        } else {
                            // The server returns StockIssue objects, while the adapter takes
                            // Receipt rows, so each successful reply is mapped first.
                            StockTakeMapper stockTakeMapper = new StockTakeMapper();
                            List<Receipt> stockTakes = stockTakeMapper.toModelList(stockIssues);
                            segmentAdapter.updateItems(stockTakes);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new RemoteErrorCallback(this, fromDate, toDate),
                "tg.gt.sk.te.st.ss",
                true);
    }

    public static StockTakeSegmentRemoteListFragment newInstance() {
        return new StockTakeSegmentRemoteListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_listing, container, false);
    }

    /**
     * Uses the single-date label when both ends format to the same day, and the range label
     * otherwise.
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
     * Opens the range picker on the stored raw dates by year, month and day. The confirmed pair is
     * sent back through applyDateRange, which starts a new fetch.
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
     * Cancels whatever is still pending under the load's tag, so no request for this fragment is
     * left in the queue after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.te.st.ss");
    }

    /**
     * Each resume selects Today again and sends a new request, replacing any range chosen earlier.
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
        // Remote rows open the segment activity with null as the first argument and the receipt's
        // local id value as the second, the reverse of the local list.
        segmentAdapter.setOnSegmentClickListener(new SegmentAdapter.SegmentClickListener() {
            @Override
            public void onSegmentClick(Receipt receipt) {
                StockTakeSegmentActivity.start(requireContext(), null, receipt.getLocalIdValue());
            }
        });
        recyclerView.setAdapter(segmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        segmentSource = new StockTakeService();
    }

    /**
     * Each chip works out a raw range; applyDateRange aligns it and starts the fetch, which
     * cancels any request still pending.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.vFilterToday) {
            todayChip.setChecked(true);
            applyDateRange(todayMillis, todayMillis);
        } else if(view.getId() == R.id.vFilterThisWeek) {
            thisWeekChip.setChecked(true);
            Calendar startDate = Calendar.getInstance();
            // Weeks run Sunday to Saturday: on a Wednesday, this moves back to that week's Sunday,
            // and adding 6 days gives Saturday.
            startDate.setFirstDayOfWeek(Calendar.SUNDAY);
            startDate.set(Calendar.DAY_OF_WEEK, startDate.getFirstDayOfWeek());
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(startDate.getTimeInMillis());
            endDate.add(Calendar.DATE, 6);
            applyDateRange(startDate.getTimeInMillis(), endDate.getTimeInMillis());
        } else if(view.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);
            Calendar startDate = Calendar.getInstance();
            // From day 1 to the month's last day, for example February 1 to February 28 in a
            // non-leap year.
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
