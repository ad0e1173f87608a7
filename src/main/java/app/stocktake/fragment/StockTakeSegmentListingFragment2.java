/*
 * Lists stock-take segments for a chosen date range and opens a segment when tapped. Four chips
 * pick the range: today, this calendar week, this calendar month, or a custom range from a
 * date-range picker. Each choice goes through `applyDateRange`, which widens the range to whole
 * days, updates the label and calls `loadSegments`. `loadSegments` cancels pending tagged
 * requests, shows the progress bar and fills the adapter on success. On failure it hands off to
 * `SegmentErrorListener`, whose retry handler calls `loadSegments` again. The views must be bound
 * in `onViewCreated` before `onResume` triggers the first load.
 */
package app.stocktake.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.api.v2.StockTakeService;
import app.stocktake.fragment2.BaseFragment;
import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stock.mapping.StockTakeMapper;
import app.stock.model.StockIssue;
import app.stocktake.segment.SegmentAdapter;
import androidx.core.util.Pair;
import com.android.volley.Response;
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

public class StockTakeSegmentListingFragment2 extends BaseFragment implements View.OnClickListener {
    private TextView filterInfoView;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    /**
     * These three views are package-private because `SegmentErrorListener` toggles their
     * visibility directly when a request fails.
     */
    RecyclerView recyclerView;
    ContentLoadingProgressBar loadingBar;
    ErrorRetryView errorView;

    /**
     * `todayMillis` is the moment the view was created. `startMillis` and `endMillis` hold the
     * last applied range before widening and only serve to preselect the custom picker.
     */
    private long todayMillis;
    private long startMillis;
    private long endMillis;

    private SegmentAdapter segmentAdapter;
    private StockTakeService stockTakeService;

    public static StockTakeSegmentListingFragment2 newInstance() {
        return new StockTakeSegmentListingFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_listing, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests carrying the same tag `loadSegments` uses, so no list
        // callback arrives for this fragment after it is destroyed.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.te.st.ss");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-selects the today chip, which reloads today's segments and replaces
        // whatever range was shown before.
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
        errorView = view.findViewById(R.id.vErrorRetryView);

        Calendar calendar = Calendar.getInstance();
        todayMillis = calendar.getTimeInMillis();
        // A zero value means no range has been applied yet on this instance, so both ends default
        // to now. Values already set on the instance are kept.
        if (startMillis == 0L) {
            startMillis = calendar.getTimeInMillis();
        }
        if (endMillis == 0L) {
            endMillis = calendar.getTimeInMillis();
        }

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        segmentAdapter = new SegmentAdapter();
        segmentAdapter.setOnSegmentClickListener(new SegmentAdapter.SegmentClickListener() {
            @Override
            public void onSegmentClick(Receipt receipt) {
                // Opens the segment screen for the tapped receipt, identified only by its local
                // id.
                StockTakeSegmentActivity.start(requireContext(), null, receipt.getLocalIdValue());
            }
        });
        recyclerView.setAdapter(segmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        stockTakeService = new StockTakeService();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.vFilterToday) {
            todayChip.setChecked(true);
            applyDateRange(todayMillis, todayMillis);

        } else if (view.getId() == R.id.vFilterThisWeek) {
            thisWeekChip.setChecked(true);

            // With Sunday as the first day, setting the day-of-week moves to this week's Sunday at
            // the current time of day. For example, a Wednesday the 10th gives Sunday the 7th.
            Calendar startOfWeek = Calendar.getInstance();
            startOfWeek.setFirstDayOfWeek(Calendar.SUNDAY);
            startOfWeek.set(Calendar.DAY_OF_WEEK, startOfWeek.getFirstDayOfWeek());

            Calendar endOfWeek = Calendar.getInstance();
            endOfWeek.setTimeInMillis(startOfWeek.getTimeInMillis());
            // Six days after Sunday is Saturday, so the example range becomes the 7th through the
            // 13th. Times of day are still the current ones until `applyDateRange` widens them.
            endOfWeek.add(Calendar.DAY_OF_MONTH, 6);

            applyDateRange(startOfWeek.getTimeInMillis(), endOfWeek.getTimeInMillis());

        } else if (view.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);

            Calendar startOfMonth = Calendar.getInstance();
            // The actual minimum is day 1 and the actual maximum is the month's length, for
            // example 30 in a 30-day month. Both calendars keep the current time of day.
            startOfMonth.set(Calendar.DAY_OF_MONTH, startOfMonth.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar endOfMonth = Calendar.getInstance();
            endOfMonth.set(Calendar.DAY_OF_MONTH, endOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(startOfMonth.getTimeInMillis(), endOfMonth.getTimeInMillis());
        } else if (view.getId() == R.id.vFilterCustom) {
            customChip.setChecked(true);
            showCustomDatePicker();
        }
    }

    private void applyDateRange(long startTime, long endTime) {
        // Widen the range to cover the whole first and last day
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startTime);
        startDate.set(Calendar.HOUR_OF_DAY, startDate.getActualMinimum(Calendar.HOUR_OF_DAY));
        startDate.set(Calendar.MINUTE, startDate.getActualMinimum(Calendar.MINUTE));
        startDate.set(Calendar.SECOND, startDate.getActualMinimum(Calendar.SECOND));
        startDate.set(Calendar.MILLISECOND, startDate.getActualMinimum(Calendar.MILLISECOND));

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endTime);
        // The end is pushed to 23:59:59.999 of its day, so a request for the 13th covers every
        // record on the 13th.
        endDate.set(Calendar.HOUR_OF_DAY, endDate.getActualMaximum(Calendar.HOUR_OF_DAY));
        endDate.set(Calendar.MINUTE, endDate.getActualMaximum(Calendar.MINUTE));
        endDate.set(Calendar.SECOND, endDate.getActualMaximum(Calendar.SECOND));
        endDate.set(Calendar.MILLISECOND, endDate.getActualMaximum(Calendar.MILLISECOND));

        // The unwidened inputs are stored, but only their calendar day is read back, in
        // `showCustomDatePicker`.
        this.startMillis = startTime;
        this.endMillis = endTime;

        // Both the label and the request use the widened dates.
        updateFilterLabel(startDate.getTime(), endDate.getTime());

        loadSegments(startDate.getTime(), endDate.getTime());
    }

    private void updateFilterLabel(Date startDate, Date endDate) {
        // Compares the formatted strings rather than the instants, so a range whose ends fall on
        // the same formatted day, such as any "today" range, gets the single-date label.
        if (DateUtils.formatDate(startDate).equalsIgnoreCase(DateUtils.formatDate(endDate))) {
            filterInfoView.setText(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateSpecific, DateUtils.formatDate(startDate)));
        } else {
            filterInfoView.setText(getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_listing_filter_dateRange, DateUtils.formatDate(startDate), DateUtils.formatDate(endDate)));
        }
    }

    private void showCustomDatePicker() {
        // Rebuilds calendars from the stored range so the picker opens on the days last applied.
        final Calendar startDate = Calendar.getInstance(); startDate.setTimeInMillis(this.startMillis);
        final Calendar endDate = Calendar.getInstance(); endDate.setTimeInMillis(this.endMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // Only year, month and day are passed to `DateUtils.DateConverter.toMillis`, dropping the
        // time of day from the preselection.
        builder.setSelection(new Pair<Long, Long>(
                DateUtils.DateConverter.toMillis(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE)),
                DateUtils.DateConverter.toMillis(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE))));

        final MaterialDatePicker picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());
        // The listener is attached after `show`. It runs only on confirmation, and cancelling
        // leaves the previous range and list unchanged.
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date startDate = DateUtils.DateConverter.toDate(selection.first.longValue());
                Date endDate = DateUtils.DateConverter.toDate(selection.second.longValue());
                // The picker's day values go back through `applyDateRange`, so custom ranges are
                // widened to whole days exactly like the chip ranges.
                applyDateRange(startDate.getTime(), endDate.getTime());
            }
        });
    }

    /**
     * Package-private and non-private so `RetryClickListener` can repeat a load with the dates
     * kept by `SegmentErrorListener`.
     */
    final void loadSegments(final Date startDate, final Date endDate) {
        loadingBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Cancels any earlier list request with the same tag before issuing a new one, so a slow
        // response for a previous range cannot fill the list after a newer range was chosen.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.te.st.ss");

        // Segments are fetched for the current contact's id. The same tag is passed here so the
        // cancel calls above and in `onDestroy` apply to this request.
        stockTakeService.listSegments(startDate, endDate, getSettings().getContact().getId(), false,
                new Response.Listener<List<StockIssue>>() {
                    @Override
                    public void onResponse(List<StockIssue> objects) {
                        loadingBar.setVisibility(View.GONE);

                        // An empty result reuses the error view to show a no-result message, while
                        // the list stays hidden.
                        if (objects.size() == 0) {

                            errorView.setVisibility(View.VISIBLE);
                            errorView.setErrorDescription(getString(StringResources.search_noResult));
                        } else {
                            // Service records are mapped into `Receipt` models before the adapter
                            // receives them, and the adapter's click callback works on those
                            // receipts.
                            List<Receipt> receipts = new StockTakeMapper().toModelList(objects);

                            segmentAdapter.updateItems(receipts);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new SegmentErrorListener(this, startDate, endDate),
                "tg.gt.sk.te.st.ss", true);
    }
}
