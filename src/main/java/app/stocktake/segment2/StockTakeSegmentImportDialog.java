/*
 * Dialog that lets the user find stock take segments by date range or by numeric ID and passes the
 * chosen ones to the host activity. The chips and a date range picker set startMillis and
 * endMillis. applyDateRange widens them to whole days, updates the filter text and calls
 * loadSegmentsByDate, while a submitted search calls loadSegmentById. Both loads show the progress
 * bar and hide the list until the service answers, then fill the adapter or, through the error
 * listener classes, show an error that retries on click. onAttach must run first so the callback,
 * service and adapter exist, and onViewCreated sets the default range before onResume loads it.
 */
package app.stocktake.segment2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.v2.StockTakeService;
import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stock.mapping.StockTakeMapper;
import app.stock.model.StockIssue;
import app.stocktake.segment.SegmentSessionAdapter;
import app.util.DateUtils;

import com.android.volley.Response;
import net.rentarex.ApiRequestQueue;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StockTakeSegmentImportDialog  extends SessionFragment implements SearchView.OnQueryTextListener, View.OnClickListener{

    public static StockTakeSegmentImportDialog newInstance() {
        StockTakeSegmentImportDialog dialog = new StockTakeSegmentImportDialog();
        return dialog;
    }

    /**
     * Implemented by the host activity, which onAttach checks. It receives the selected segments
     * when Add is pressed with at least one item selected.
     */
    public interface ImportCallback {
        void addSegments(List<Receipt> segments);
    }

    private StockTakeSegmentImportDialog.ImportCallback callback;

    private MaterialButton cancelButton;
    private MaterialButton addSegmentButton;
    private SearchView searchView;
    private TextView filterInfoText;

    private ChipGroup filterChipGroup;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;

    /**
     * Created in onAttach. Its requests are tagged so onDestroy can cancel them.
     */
    private StockTakeService segmentRepository;
    private SegmentSessionAdapter segmentAdapter;

    /**
     * Zero means "not chosen yet"; onViewCreated fills both with today, and onResume reloads with
     * whatever range is stored.
     */
    private long startMillis, endMillis;

    /**
     * Captured once in onViewCreated. The Today chip reuses it, so if the dialog stays open past
     * midnight, Today still selects the day the view was created.
     */
    private long todayMillis;

    private RecyclerView recyclerView;
    /**
     * Package-private so the error listener classes can hide and update these views.
     */
    ErrorRetryView errorRetryView;
    ContentLoadingProgressBar loadingProgressBar;

    private void showFilterInfo(String info) {
        filterInfoText.setText(info);
    }

    /**
     * Presets the picker to the stored range converted to UTC-midnight selections. On confirm, the
     * chosen values go through DateConverter.toDate and then applyDateRange, which stores, widens
     * and loads them.
     */
    private void showCustomDatePicker() {

        MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new androidx.core.util.Pair<>(toSelection(startMillis), toSelection(endMillis)));
        MaterialDatePicker<androidx.core.util.Pair<Long, Long>> picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(androidx.core.util.Pair<Long, Long> selection) {
                applyDateRange(DateUtils.DateConverter.toDate(selection.first).getTime(), DateUtils.DateConverter.toDate(selection.second).getTime());
            }
        });
    }

    // The picker works in UTC midnights, the stored range in local time.
    private static long toSelection(long localMillis) {
        // Only the local year, month and day of the stored value are passed on, so any time of day
        // is dropped before the picker sees it.
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(localMillis);
        return DateUtils.DateConverter.toMillis(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * The fields keep the picker dates as local dates or the chip values, not the widened ones, so
     * a reload widens them again the same way.
     */
    private void applyDateRange(long startMillis, long endMillis) {

        // Widen the range to the start of the first day and the end of the last day
        Calendar start = Calendar.getInstance();
        // getActualMinimum and getActualMaximum give 0 and 23:59:59.999 for these fields. A range
        // from the 3rd to the 5th becomes 00:00:00.000 on the 3rd to 23:59:59.999 on the 5th.
        start.setTimeInMillis(startMillis);
        start.set(Calendar.HOUR_OF_DAY, start.getActualMinimum(Calendar.HOUR_OF_DAY));
        start.set(Calendar.MINUTE, start.getActualMinimum(Calendar.MINUTE));
        start.set(Calendar.SECOND, start.getActualMinimum(Calendar.SECOND));
        start.set(Calendar.MILLISECOND, start.getActualMinimum(Calendar.MILLISECOND));

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);
        end.set(Calendar.HOUR_OF_DAY, end.getActualMaximum(Calendar.HOUR_OF_DAY));
        end.set(Calendar.MINUTE, end.getActualMaximum(Calendar.MINUTE));
        end.set(Calendar.SECOND, end.getActualMaximum(Calendar.SECOND));
        end.set(Calendar.MILLISECOND, end.getActualMaximum(Calendar.MILLISECOND));

        // Stored before loading, so onResume and the custom picker later start from this range.
        this.startMillis = startMillis;
        this.endMillis = endMillis;

        String filterInfoText;
        // Same calendar day, judged by year and day of year, shows the single-date text; any other
        // pair shows the from-to text. Today passes the same millis twice, so it always takes the
        // single-date branch.
        if(start.get(Calendar.YEAR) == end.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR)) {
            filterInfoText = getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_filter_dateSpecific, DateUtils.formatDate(start.getTime()));
        } else {
            filterInfoText = getString(StringResources.com_obtevia_xilnex_module_stockTake_segment_filter_dateRange, DateUtils.formatDate(start.getTime()), DateUtils.formatDate(end.getTime()));
        }
        showFilterInfo(filterInfoText);

        // The query gets the widened bounds, not the stored values.
        loadSegmentsByDate(start.getTime(), end.getTime());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after SessionFragment's host type check, so the host must be an allowed stock take
        // activity that also implements ImportCallback.
        if(!(context instanceof StockTakeSegmentImportDialog.ImportCallback)) {
            throw new IllegalStateException("content need instance of StockTakeSegmentImportDialogCallback");
        }
        this.callback = (StockTakeSegmentImportDialog.ImportCallback) context;
        // Created on each attach, before onViewCreated binds the adapter and before any load can
        // use the service.
        this.segmentRepository = new StockTakeService();
        this.segmentAdapter = new SegmentSessionAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_takesegment_import_dialog_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels in-flight list and single-segment requests by the tags given in
        // loadSegmentsByDate and loadSegmentById, so their responses are not delivered to a
        // destroyed dialog.
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.sts");
        ApiRequestQueue.getInstance().cancelAll("tg.gt.sk.st");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every onResume call using the stored range, including the default set in
        // onViewCreated.
        applyDateRange(startMillis, endMillis);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        cancelButton = view.findViewById(R.id.vBtnCancel);
        addSegmentButton = view.findViewById(R.id.vBtnAddSegment);
        searchView = view.findViewById(R.id.vSearchView);
        filterInfoText = view.findViewById(R.id.vFilterInfo);
        filterChipGroup = view.findViewById(R.id.vFilterGroup);
        todayChip = view.findViewById(R.id.vFilterToday);
        thisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        customChip = view.findViewById(R.id.vFilterCustom);
        recyclerView = view.findViewById(R.id.vRecyclerView);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);
        loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);

        // The dialog handles every button and chip click itself; onClick dispatches on the view
        // ID.
        cancelButton.setOnClickListener(this);
        addSegmentButton.setOnClickListener(this);
        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        recyclerView.setAdapter(segmentAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(),  DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);

        searchView.setOnQueryTextListener(this);
        // Expanding the search field gives it focus, which clearFocus then drops.
        searchView.setIconified(false);
        searchView.clearFocus();
        // Matches the default range set below. No load starts here; onResume triggers it.
        todayChip.setChecked(true);

        Calendar today = Calendar.getInstance();
        todayMillis = today.getTimeInMillis();

        // Default range is today's date, built at midnight UTC and stored as the same local date
        Calendar utcToday = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcToday.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Only zero fields are filled, so a range already chosen on this fragment instance
        // survives a new view.
        if (startMillis == 0) {
            startMillis = DateUtils.DateConverter.toDate(utcToday.getTimeInMillis()).getTime();
        }
        if (endMillis == 0) {
            endMillis = DateUtils.DateConverter.toDate(utcToday.getTimeInMillis()).getTime();
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel just dismisses. Add passes the selection on only when it is non-empty, then
        // dismisses either way.
        if(view.getId() == R.id.vBtnCancel) {
            dismiss();
        } else if(view.getId() == R.id.vBtnAddSegment) {
            if(segmentAdapter.getSelectedItems().size() > 0) {
                callback.addSegments(segmentAdapter.getSelectedItems());
            }
            dismiss();
        } else if(view.getId() == R.id.vFilterToday) {
            todayChip.setChecked(true);
            applyDateRange(todayMillis, todayMillis);
        } else if(view.getId() == R.id.vFilterThisWeek) {
            thisWeekChip.setChecked(true);

            // With Sunday as the first day of the week, setting DAY_OF_WEEK moves to Sunday of the
            // current week, and six more days reach Saturday. On a Wednesday the 10th, this gives
            // Sunday the 7th to Saturday the 13th; applyDateRange fixes the times.
            Calendar startDate = Calendar.getInstance();
            startDate.setFirstDayOfWeek(Calendar.SUNDAY);
            startDate.set(Calendar.DAY_OF_WEEK, startDate.getFirstDayOfWeek());
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(startDate.getTimeInMillis());
            endDate.add(Calendar.DAY_OF_MONTH, 6);
            applyDateRange(startDate.getTimeInMillis(), endDate.getTimeInMillis());

        } else if(view.getId() == R.id.vFilterThisMonth) {
            thisMonthChip.setChecked(true);

            // Uses day 1 and the last day of the current month, for example 29 in a leap-year
            // February or 31 in March, at the current time of day, which applyDateRange widens.
            Calendar startMonth = Calendar.getInstance();
            startMonth.set(Calendar.DATE, startMonth.getActualMinimum(Calendar.DAY_OF_MONTH));
            Calendar endMonth = Calendar.getInstance();
            endMonth.set(Calendar.DATE, endMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
            applyDateRange(startMonth.getTimeInMillis(), endMonth.getTimeInMillis());

        } else if(view.getId() == R.id.vFilterCustom) {
            customChip.setChecked(true);
            showCustomDatePicker();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Unchecks every filter chip, since the list now shows an ID search instead of a date
        // filter.
        filterChipGroup.clearCheck();
        try {
            loadSegmentById(Long.parseLong(query));
        } catch (NumberFormatException nfe) {
            errorRetryView.setErrorDescription("Please enter a valid StockTakeSegment Id.");
            recyclerView.setVisibility(View.GONE);
        }
        // True tells SearchView the submit is handled. onQueryTextChange returns false, so typing
        // alone starts nothing.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Loads the segment with the given ID.
     */
    final void loadSegmentById(long segmentId) {
        // INVISIBLE hides the list but keeps its layout space while the request runs.
        loadingProgressBar.setVisibility(View.VISIBLE);
        errorRetryView.hide();
        recyclerView.setVisibility(View.INVISIBLE);
        // The request is tagged for cancellation in onDestroy.
        segmentRepository.getSegment(segmentId, new Response.Listener<StockIssue>() {
            @Override
            public void onResponse(StockIssue segment) {
                loadingProgressBar.hide();
                // A null segment is shown as "no result" rather than as an error, so no retry is
                // offered.
                if(segment == null) {
                    errorRetryView.setVisibility(View.VISIBLE);
                    errorRetryView.setErrorDescription(getString(StringResources.search_noResult));
                    return;
                }
                List<Receipt> segments = new ArrayList<>();
                // The single match is mapped and shown as a one-item list, replacing any earlier
                // items.
                segments.add(new StockTakeMapper().toModel(segment));
                segmentAdapter.updateItems(segments);
                recyclerView.setVisibility(View.VISIBLE);
                showFilterInfo("Searched for stock take segment ID : " + String.valueOf(segmentId));
            }
        }, new SegmentIdErrorListener(this, segmentId), "tg.gt.sk.st",true);
    }

    /**
     * Loads the segments within the given date range.
     */
    final void loadSegmentsByDate(Date startDate, Date endDate) {
        loadingProgressBar.setVisibility(View.VISIBLE);
        errorRetryView.hide();
        recyclerView.setVisibility(View.INVISIBLE);
        // Queries by the given dates and the session contact's ID. getSessionComponent throws if
        // the fragment is detached when this runs.
        segmentRepository.listSegments(startDate, endDate, getSessionComponent().getContact().getId(),true, new Response.Listener<List<StockIssue>>() {
            @Override
            public void onResponse(List<StockIssue> segmentList) {
                loadingProgressBar.hide();
                // An empty list shows the no-result text without a retry. The adapter keeps its
                // earlier items, but the list stays invisible.
                if(segmentList.size() == 0) {
                    errorRetryView.setVisibility(View.VISIBLE);
                    errorRetryView.setErrorDescription(getString(StringResources.search_noResult));
                    return;
                }

                List<Receipt> segments = new ArrayList<>();
                // The mapped list replaces the adapter contents.
                segments = new StockTakeMapper().toModelList(segmentList);
                segmentAdapter.updateItems(segments);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }, new DateRangeErrorListener(this, startDate, endDate), "tg.gt.sk.sts",true);
    }
}
