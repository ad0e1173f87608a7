/*
 * Lists stock takes fetched from the server for a chosen date range, with the same today, week,
 * month and custom chips as the local listing. Chip clicks and resumes go through applyDateRange,
 * which stores the raw range, widens it to whole days and starts an asynchronous Volley request
 * through StockTakeService. The response callback maps the results to SalesOrder rows for the
 * adapter, while failures go to a RequestErrorListener that can rerun loadStockTakes for the same
 * dates. All requests share one tag, so starting a new load or destroying the view cancels any
 * that are still pending.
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

import app.api.v2.StockTakeService;
import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stock.mapping.StockTakeMapper2;
import app.stock.model.StockTake;
import app.stocktake.segment.StockTakeAdapter2;

import com.android.volley.Response;
import app.util.DateUtils;
import net.rentarex.ApiRequestQueue;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StockTakeRemoteFilterFragment extends BaseFragment implements View.OnClickListener {
    private TextView filterInfoView;
    private Chip todayChip, thisWeekChip, thisMonthChip, customChip;
    /**
     * recyclerView, loadingProgress and errorRetryView are package-private because
     * RequestErrorListener changes them directly.
     */
    RecyclerView recyclerView;
    private StockTakeAdapter2 adapter;
    private long nowMillis, fromMillis, toMillis;
    ContentLoadingProgressBar loadingProgress;
    ErrorRetryView errorRetryView;
    private StockTakeService stockTakeService;
    /**
     * Tag shared by every listing request so that cancelAll can drop them as a group.
     */
    private String requestTag = "tg.gt.sk.te.lt";

    /**
     * Example: a pick of the 3rd to the 5th is requested as 00:00:00.000 on the 3rd to
     * 23:59:59.999 on the 5th, in the default time zone.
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

        // Stored before the request starts, so onResume and the custom picker see the new range
        // even while it is still loading.
        this.fromMillis = fromMillis;
        this.toMillis = toMillis;

        updateFilterLabel(fromCalendar.getTime(), toCalendar.getTime());
        loadStockTakes(fromCalendar.getTime(), toCalendar.getTime());
    }

    /**
     * Starts from a clean state with only the progress bar showing, then cancels pending requests
     * with the tag so that a slower response for an earlier range can't overwrite the new one.
     */
    final void loadStockTakes(Date fromDate, Date toDate) {
        loadingProgress.setVisibility(View.VISIBLE);
        errorRetryView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiRequestQueue.getInstance().cancelAll(requestTag);

        // The dates passed here are the widened ones, and the error listener keeps them so that a
        // retry repeats this exact request.
        stockTakeService.listStockTakes(fromDate, toDate, getSettings().getContact().getId(), false,
                new Response.Listener<List<StockTake>>() {
                    @Override
                    public void onResponse(List<StockTake> stockTakes) {
                        loadingProgress.hide();
                        // On an empty result the list stays hidden from the reset above and the
                        // adapter keeps its previous rows, so only the no-result message shows.
                        if (stockTakes.size() == 0) {
                            errorRetryView.setVisibility(View.VISIBLE);
                            errorRetryView.setErrorDescription(getString(StringResources.search_noResult));
                            return;
                        }

                        // Server models are converted into SalesOrder rows, the type the shared
                        // adapter displays.
                        List<SalesOrder> list = new StockTakeMapper2().mapToSalesOrders(stockTakes);
                        adapter.updateItems(list);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }, new RequestErrorListener(this, fromDate, toDate), requestTag, true
        );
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
     * into Dates and sent through applyDateRange, which widens it and reloads.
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
     * Cancelling here keeps pending callbacks from touching views of the destroyed view hierarchy.
     */
    @Override
    public void onDestroyView() {
        ApiRequestQueue.getInstance().cancelAll(requestTag);
        super.onDestroyView();
    }

    /**
     * Reloads the last stored range; on the first resume onViewCreated has set both ends to now,
     * so this shows today. Unlike the local listing, a custom range stays in place when the screen
     * comes back.
     */
    @Override
    public void onResume() {
        applyDateRange(fromMillis, toMillis);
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
        // Remote rows open by code, passed as the third argument with null as the second, the
        // reverse of the local listing, which passes the uuid.
        adapter.setOnItemClickListener(new StockTakeAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(SalesOrder salesOrder) {
                StockTakeActivity.start(requireContext(), null, salesOrder.getCode(), false);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        // The service must exist before onResume calls loadStockTakes.
        stockTakeService = new StockTakeService();
        // setChecked fires no click, so the first load comes from onResume.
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
