/*
 * Lists purchase returns fetched from the server for the current contact, filtered by the same
 * date chips and range picker as the local listing. applyDateRange snaps the range to whole days,
 * updates the label and calls loadRemoteReturns, which answers asynchronously through a success
 * listener or a RemoteErrorListener. Each request carries one tag, and both a new load and
 * onDestroy call cancelAll on that tag first. RemoteErrorListener and RetryClickListener use the
 * package-visible views and loadRemoteReturns to show errors and retry the range that failed.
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
import app.purchasereturn.mapper.PurchaseReturnMapper;
import c.f.f.c.e.k.ui.adapters.PurchaseReturnListingAdapter;
import app.api.v2.GoodsReceiveApi;
import app.stock.model.GoodsReceipt;
import net.rentarex.ApiRequestQueue;
import app.util.DateUtils;
import com.android.volley.Response;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PurchaseReturnRemoteListFragment extends ComponentFragment implements View.OnClickListener {

    private TextView filterInfo;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;

    /**
     * Package-visible so RemoteErrorListener can switch them when a request fails.
     */
    RecyclerView recyclerView;
    ContentLoadingProgressBar loadingIndicator;
    ErrorRetryView errorView;
    private PurchaseReturnListingAdapter adapter;
    private GoodsReceiveApi remoteRepository;


    /**
     * Time the view was created and the day the Today chip filters on; it changes only when the
     * view is recreated.
     */
    private long todayMillis;
    /**
     * Last range given to applyDateRange before snapping, read by showDatePicker for its
     * preselection; zero means not yet set.
     */
    private long startMillis, endMillis;


    /**
     * Snaps the start to 00:00:00.000 and the end to 23:59:59.999 of their days in the default
     * time zone, so a range whose ends share a day covers that whole day.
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

        // The unsnapped values are kept; later only their day parts are used.
        this.startMillis = startMillis;
        this.endMillis = endMillis;

        updateFilterLabel(cal.getTime(), calE.getTime());

        loadRemoteReturns(cal.getTime(), calE.getTime());
    }

    /**
     * Package-visible and final because RetryClickListener calls it again with the dates that
     * failed. All three views are reset first, so only the spinner shows while the request is
     * pending.
     */
    final void loadRemoteReturns(Date from, Date to) {
        loadingIndicator.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Cancels whatever is still queued under this tag before issuing the new request under the
        // same tag.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.pe.rn.lt");
        remoteRepository.fetchReturnReceives(from,
                to,
                getComponent().getContact().getId(),
                false,
                new Response.Listener<List<GoodsReceipt>>() {
                    @Override
                    public void onResponse(List<GoodsReceipt> receipts) {
                        // On an empty reply the list stays hidden and the adapter keeps its old
                        // items; otherwise the receipts are mapped to PurchaseReturn models before
                        // display.
                        loadingIndicator.setVisibility(View.GONE);
                        if (receipts.size() == 0) {
                            errorView.setVisibility(View.VISIBLE);
                            errorView.setErrorDescription(getString(StringResources
                                    .com_obtevia_xilnex_module_purchasereturn_search_noResult));
                        } else {
                            PurchaseReturnMapper returnMapper = new PurchaseReturnMapper();
                            List<PurchaseReturn> purchaseReturns = returnMapper
                                    .toPurchaseReturnModelList(receipts);
                            adapter.updateItems(purchaseReturns);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, new RemoteErrorListener(this, from, to), "tg.gt.pe.rn.lt", true);
    }


    /**
     * Picks the single-date text when both dates are equal and the range text otherwise.
     */
    private void updateFilterLabel(Date from, Date to) {
        filterInfo.setText(from.equals(to) ?
                getString(StringResources
                        .com_obtevia_xilnex_module_purchasereturn_filter_dateSpecific, DateUtils.formatDate(from))
                : getString(StringResources.
                com_obtevia_xilnex_module_purchasereturn_filter_dateRange, DateUtils.formatDate(from), DateUtils.formatDate(to)));
    }

    /**
     * Preselects the picker with the year, month and day of the last applied range.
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

        // Only a confirmed selection reloads; a dismissed picker leaves the range unchanged.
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
        // Cancels the tagged request so no reply comes back to this fragment after onDestroy.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.pe.rn.lt");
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
        // Only a zero field is replaced, so a range kept by this instance across view recreation
        // survives; on first creation both ends become now.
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
                // Opens the return by its local id with no uid value, the reverse of the local
                // listing.
                PurchaseReturnActivity.start(requireContext(), null, pReturn.getLocalId());
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // Must exist before the first chip click, which happens in onResume.
        remoteRepository = new GoodsReceiveApi();
        // Only marks the chip; the first load comes from the Today click in onResume.
        todayChip.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vFilterToday) {
            todayChip.setChecked(true);
            // Both ends are the same moment, so after snapping the range is one whole day.
            applyDateRange(todayMillis, todayMillis);
        } else if (v.getId() == R.id.vFilterThisWeek) {
            thisWeekChip.setChecked(true);

            // Sunday is set as first day before DAY_OF_WEEK moves, so the range runs Sunday to
            // Saturday: on a Wednesday the start is three days back and the end six days after the
            // start.
            Calendar cStart = Calendar.getInstance();
            cStart.setFirstDayOfWeek(Calendar.SUNDAY);
            cStart.set(Calendar.DAY_OF_WEEK, cStart.getFirstDayOfWeek());

            Calendar cEnd = Calendar.getInstance();
            cEnd.setTimeInMillis(cStart.getTimeInMillis());
            cEnd.add(Calendar.DAY_OF_MONTH, 6);

            applyDateRange(cStart.getTimeInMillis(), cEnd.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);

            // Covers day 1 through the month's actual last day, such as 31 in a 31-day month; the
            // times are fixed by applyDateRange.
            Calendar cStart = Calendar.getInstance();
            cStart.set(Calendar.DAY_OF_MONTH, cStart.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar cEnd = Calendar.getInstance();
            cEnd.set(Calendar.DAY_OF_MONTH, cEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(cStart.getTimeInMillis(), cEnd.getTimeInMillis());
        } else if (v.getId() == R.id.vFilterCustom) {
            customChip.setChecked(true);
            // The load waits for the picker's confirmation.
            showDatePicker();
        }
    }
}
