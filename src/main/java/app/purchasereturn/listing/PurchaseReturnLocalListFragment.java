/*
 * Lists purchase returns stored locally for the current contact, filtered by a date range chosen
 * with four chips. Today, week and month clicks compute a range in onClick, while the custom chip
 * opens a range picker whose confirmed selection follows the same path. applyDateRange snaps the
 * range to whole days, records it, updates the label and queries the repository synchronously.
 * onViewCreated must run before onResume, because onResume clicks the Today chip and that path
 * needs the views, adapter and repository created there; the repository is closed in onDestroy.
 */
package app.purchasereturn.listing;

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

import com.obtevia.xilnex.minventory.R;
import app.resources2.StringResources;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.data.PurchaseReturnRepository;
import c.f.f.c.e.k.ui.adapters.PurchaseReturnListingAdapter;
import app.util.DateUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PurchaseReturnLocalListFragment extends ComponentFragment implements View.OnClickListener {


    private TextView filterInfo;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;

    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingIndicator;
    private ErrorRetryView errorView;
    private PurchaseReturnListingAdapter adapter;
    private PurchaseReturnRepository repository;


    /**
     * Time the view was created, and the day the Today chip filters on; it is only reset when the
     * view is recreated, so it does not follow the clock past midnight while the view stays open.
     */
    private long todayMillis;
    /**
     * Last range passed to applyDateRange, before day snapping; showDatePicker reads their day
     * parts to preselect the picker. Zero means not yet set.
     */
    private long startMillis, endMillis;


    /**
     * Widens the range to whole days in the default time zone: the start becomes 00:00:00.000 of
     * its day and the end 23:59:59.999 of its day, so Today, where both ends are the same moment,
     * covers every record of that one day.
     */
    private void applyDateRange(long startMillis, long endMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startMillis);
        cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));

        Calendar calE = Calendar.getInstance();
        calE.setTimeInMillis(endMillis);
        calE.set(Calendar.HOUR_OF_DAY, calE.getActualMaximum(Calendar.HOUR_OF_DAY));
        calE.set(Calendar.MINUTE, calE.getActualMaximum(Calendar.MINUTE));
        calE.set(Calendar.SECOND, calE.getActualMaximum(Calendar.SECOND));
        calE.set(Calendar.MILLISECOND, calE.getActualMaximum(Calendar.MILLISECOND));

        // The fields keep the unsnapped values; only their year, month and day are read later, by
        // showDatePicker.
        this.startMillis = startMillis;
        this.endMillis = endMillis;

        updateFilterLabel(cal.getTime(), calE.getTime());

        loadReturns(cal.getTime(), calE.getTime());
    }

    /**
     * Runs the query on the calling thread and fills the list before returning, so the loading
     * indicator is shown and hidden within this one call. An empty result shows the no-result
     * message in place of the list.
     */
    private void loadReturns(Date from, Date to) {
        loadingIndicator.setVisibility(View.VISIBLE);
        List<PurchaseReturn> list = repository.queryReturns(getComponent()
                .getContact().getId(), from, to);

        if (list.size() == 0) {
            errorView.setErrorDescription(getString(StringResources
                    .com_obtevia_xilnex_module_purchasereturn_search_noResult));
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Runs for an empty result too, so rows from the previous range are cleared.
        adapter.updateItems(list);

        loadingIndicator.hide();
    }

    /**
     * Picks the single-date text when both dates are equal and the range text otherwise, with each
     * date formatted by DateUtils.formatDate.
     */
    private void updateFilterLabel(Date from, Date to) {
        filterInfo.setText(from.equals(to) ?
                getString(StringResources
                        .com_obtevia_xilnex_module_purchasereturn_filter_dateSpecific, DateUtils.formatDate(from))
                : getString(StringResources.
                com_obtevia_xilnex_module_purchasereturn_filter_dateRange, DateUtils.formatDate(from), DateUtils.formatDate(to)));
    }

    /**
     * Preselects the picker with the last applied range, reduced to year, month and day and
     * rebuilt by DateConverter.toMillis.
     */
    private void showDatePicker() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair(DateUtils.DateConverter.toMillis(start.get(Calendar.YEAR),
                start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(end.get(Calendar.YEAR),
                        end.get(Calendar.MONTH),
                        end.get(Calendar.DAY_OF_MONTH))));

        MaterialDatePicker picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());

        // Only a confirmed selection reapplies the range; dismissing the picker leaves the current
        // range and list as they are.
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date startDate = DateUtils.DateConverter.toDate(selection.first);
                Date endDate = DateUtils.DateConverter.toDate(selection.second);

                applyDateRange(startDate.getTime(), endDate.getTime());
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_fragment_purchase_return_listing, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the repository created in onViewCreated.
        repository.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        //on load trigger "Today" filter
        todayChip.performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterInfo = view.findViewById(R.id.vFilterInfo);
        todayChip = view.findViewById(R.id.vFilterToday);
        thisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        customChip = view.findViewById(R.id.vFilterCustom);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        loadingIndicator = view.findViewById(R.id.vLoadingProgressBar);
        errorView = view.findViewById(R.id.vErrorRetryView);


        Calendar cal = Calendar.getInstance();
        todayMillis = cal.getTimeInMillis();
        // Only a zero field is replaced, so a range kept by this fragment instance across view
        // recreation survives; on first creation both ends become now.
        if (startMillis == 0)
            startMillis = cal.getTimeInMillis();
        if (endMillis == 0)
            endMillis = cal.getTimeInMillis();

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        adapter = new PurchaseReturnListingAdapter();
        adapter.setClickListener(new PurchaseReturnListingAdapter.ListingClickListener() {
            @Override
            public void onItemClicked(PurchaseReturn pReturn) {
                PurchaseReturnActivity.start(requireContext(), pReturn.getUidValue(), null);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // Created after the views are bound and before onResume's Today click, which is the first
        // call that queries it.
        repository = new PurchaseReturnRepository(getComponent());

        // This only marks the chip; the load itself comes from the performClick in onResume.
        todayChip.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vFilterToday) {
            todayChip.setChecked(true);
            // Both ends are todayMillis, so after snapping the range is that single day.
            applyDateRange(todayMillis, todayMillis);
        } else if (v.getId() == R.id.vFilterThisWeek) {
            thisWeekChip.setChecked(true);

            // Setting Sunday as first day before moving DAY_OF_WEEK makes the week run Sunday to
            // Saturday whatever the locale's default. The start keeps the current time of day, and
            // the end is six days later: on a Wednesday the start is the Sunday three days earlier
            // and the end the Saturday after, both widened to whole days by applyDateRange.
            Calendar cStart = Calendar.getInstance();
            cStart.setFirstDayOfWeek(Calendar.SUNDAY);
            cStart.set(Calendar.DAY_OF_WEEK, cStart.getFirstDayOfWeek());

            Calendar cEnd = Calendar.getInstance();
            cEnd.setTimeInMillis(cStart.getTimeInMillis());
            cEnd.add(Calendar.DAY_OF_MONTH, 6);

            applyDateRange(cStart.getTimeInMillis(), cEnd.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);

            // Runs from day 1 to the month's last day, for example 30 in a 30-day month or 28 in a
            // non-leap February; applyDateRange fixes the times of day.
            Calendar cStart = Calendar.getInstance();
            cStart.set(Calendar.DAY_OF_MONTH, cStart.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar cEnd = Calendar.getInstance();
            cEnd.set(Calendar.DAY_OF_MONTH, cEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(cStart.getTimeInMillis(), cEnd.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterCustom) {
            customChip.setChecked(true);
            // No load happens here; it waits for the picker's confirmation.
            showDatePicker();
        }
    }
}
