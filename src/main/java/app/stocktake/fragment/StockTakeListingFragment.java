/*
 * Lists stock takes fetched from the remote StockTakeService for a date range chosen with filter
 * chips: today, this week (Sunday to Saturday), this month, or a custom range from a Material
 * range picker. Every filter ends in applyDateRange, which widens the bounds to whole days,
 * remembers the raw bounds, updates the label and starts loadStockTakes. Requests share one tag,
 * so a new load or destroying the view cancels the one still pending. Results are mapped to
 * SalesOrder rows, and tapping a row opens StockTakeActivity for that order's local id.
 * startMillis and endMillis persist while the fragment lives, so each resume reloads the last
 * applied range.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;

import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import app.api.v2.StockTakeService;
import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stock.mapping.StockTakeMapper2;
import app.stock.model.StockTake;
import app.stocktake.fragment2.BaseFragment;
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

public class StockTakeListingFragment extends BaseFragment implements View.OnClickListener {

    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    private TextView filterInfo;
    RecyclerView recyclerView;
    ContentLoadingProgressBar loadingView;
    ErrorRetryView errorView;

    /**
     * Raw, unnormalised bounds of the last applied range. A value of 0 means unset and is replaced
     * with the current time in onViewCreated.
     */
    private long startMillis;
    private long endMillis;

    /**
     * Time the view was created. The Today chip uses this value rather than the clock, so after
     * midnight Today still loads the day the view was built.
     */
    private long createdMillis;

    private StockTakeAdapter2 adapter;


    private StockTakeService stockTakeService;


    public StockTakeListingFragment() {
        // Required empty public constructor
    }

    /**
     * Expands the bounds to whole days in the device time zone. A start at 15:20 becomes
     * 00:00:00.000 of that day, and an end at 09:00 becomes 23:59:59.999 of its own day. The query
     * and the label use these expanded values.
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

        // The stored fields keep the original instants, not the expanded ones. The custom picker
        // and onResume read them back, and applyDateRange expands them again each time.
        startMillis = start;
        endMillis = end;

        //update ui
        showDateRangeLabel(startCal.getTime(), endCal.getTime());
        loadStockTakes(startCal.getTime(), endCal.getTime());
    }

    /**
     * Shows only the loading bar, then cancels any request still pending under the same tag so
     * that an older response cannot overwrite this range's result.
     */
    final void loadStockTakes(Date start, final Date end) {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.te.lt");
        // Filters by the current contact's id from the settings. The last two arguments are the
        // cancel tag and a flag passed as true.
        stockTakeService.listStockTakes(start, end, getSettings().getContact().getId(), false, new Response.Listener<List<StockTake>>() {
            @Override
            public void onResponse(List<StockTake> stockTakes) {

                loadingView.hide();

                // An empty result shows the no-result message and leaves the list hidden without
                // touching the adapter's previous items.
                if (stockTakes.size() == 0) {
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setErrorDescription(getString(StringResources.search_noResult));
                } else {
                    // Server StockTake records are mapped to SalesOrder, the type the adapter and
                    // the detail screen work with.
                    StockTakeMapper2 stockTakeMapper2 = new StockTakeMapper2();
                    List<SalesOrder> items = stockTakeMapper2.map(stockTakes);
                    adapter.updateItems(items);
                    recyclerView.setVisibility(View.VISIBLE);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loadingView.hide();

                errorView.setVisibility(View.VISIBLE);
                errorView.setErrorDescription(RequestHelper.getErrorMessage(error));
                // The error view becomes a retry button that reruns the request for the same
                // expanded bounds.
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadStockTakes(start, end);
                    }
                });
                recyclerView.setVisibility(View.GONE);
            }
        }, "tg.gt.sk.te.lt", true);
    }

    private void showDateRangeLabel(Date start, Date end) {

        String label;

        // Compares exact instants: only equal start and end get the single-date label, and any
        // other pair gets the range label with both formatted dates.
        if (start.equals(end)) {
            String date = DateUtils.formatDate(start);
            label = getString(StringResources.com_obtevia_xilnex_module_stockTake_filter_dateSpecific, date);

        } else {
            String startDate = DateUtils.formatDate(start);
            String endDate = DateUtils.formatDate(end);
            label =
                    getString(StringResources.com_obtevia_xilnex_module_stockTake_filter_dateRange, startDate, endDate);
        }
        filterInfo.setText(label);

    }

    private void showCustomDatePicker() {

        // The picker opens on the last applied range, converted to calendar days through the same
        // DateConverter used for the single-date picker.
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

                // The confirmed range goes through applyDateRange, so it is expanded, labelled and
                // loaded the same way as the chip filters.
                applyDateRange(startDate.getTime(), endDate.getTime());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_listing, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels the tagged request before the views go away, so no response callback touches the
        // destroyed loading, error or list views.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.te.lt");
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Reloads the stored range on every resume. On the first resume this is today, because
        // onViewCreated filled both bounds with the current time.
        applyDateRange(startMillis, endMillis);
        super.onResume();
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

        // Only fills bounds that are still 0, so a range chosen earlier survives the view being
        // recreated while the fragment instance lives.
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


        this.adapter = new StockTakeAdapter2();
        // Opens the detail screen with null and the row's local id.
        this.adapter.setOnItemClickListener(new StockTakeAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(SalesOrder stockTake) {
                StockTakeActivity.launch(requireContext(), null, stockTake.getLocalId());
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));


        //init service
        stockTakeService = new StockTakeService();


        // Only marks the chip. It does not trigger onClick, so the first load comes from onResume.
        todayChip.setChecked(true);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vFilterToday) {

            todayChip.setChecked(true);

            // Today uses the creation instant for both bounds, and applyDateRange turns that into
            // one whole day.
            applyDateRange(createdMillis, createdMillis);

        } else if (view.getId() == R.id.vFilterThisWeek) {

            thisWeekChip.setChecked(true);

            // Moves to the Sunday of the current week, and the end is that Sunday plus six days.
            // For example, on a Wednesday the range runs from the Sunday three days earlier to the
            // Saturday three days later.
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
            // Sets the first and the last day of the current month (28 to 31 depending on the
            // month). The time of day is left as is because applyDateRange expands it.
            start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar end = Calendar.getInstance();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(start.getTimeInMillis(), end.getTimeInMillis());

        } else if (view.getId() == R.id.vFilterCustom) {

            customChip.setChecked(true);

            // Only opens the picker. The range changes and loads only after the user confirms, so
            // dismissing it keeps the previous range while this chip stays checked.
            showCustomDatePicker();

        }
    }

}
