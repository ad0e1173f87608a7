/*
 * Shows stock-request history for the signed-in account, filtered by a date range and by whether
 * the account's contact is the sending or receiving side. onViewCreated binds the views and builds
 * a LambdaSearchPresenter around the API, a reverse mapper and a HistoryPresenter that gets this
 * fragment and the adapter. It then restores the saved side and date-range choice from account
 * preferences and clicks the matching chip. Chip, radio, retry, resume and picker paths all end in
 * applyDateFilter, which widens the bounds to whole days, stores them in fromDate/toDate and
 * starts presenter.search. The search box only filters the adapter's loaded rows locally.
 */
package app.stockrequest.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.model.Contact;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import app.search.presenter.LambdaSearchPresenter;
import app.stock.error.SearchException;
import stockrequest.presenter.HistoryPresenter;
import stockrequest.presenter.MessageCallback;
import stockrequest.model.StockRequest;
import stockrequest.adapter.HistoryAdapter;
import app.cache.listener.PageLoadListener;
import app.api.v2.StockRequestApi;
import com.obtevia.xilnex.minventory.R;
import app.util.DateUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stockrequest.presentation.view.activity.StockRequestRecordActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Acts as its own click listener for chips and radios, its own query listener for the search box,
 * and the PageLoadListener whose callbacks drive the progress bar, list visibility and error view.
 */
public class StockRequestHistoryFragment extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener, PageLoadListener {

    /**
     * Built in onViewCreated, so it stays null if the fragment detaches before its view was
     * created, which is why onDetach checks it.
     */
    private LambdaSearchPresenter presenter;

    private RadioButton outletFromRadio;
    private SearchView searchView;
    private TextView statusFilterInfo;
    private TextView approvalStatusInfo;
    private TextView etaDateInfo;
    private TextView dateInfo;
    private Chip allChip;
    private Chip oneYearChip;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisTwoWeekChip;
    private Chip thisMonthChip;
    private Chip thisTwoMonthChip;
    private Chip thisThreeMonthChip;
    private Chip thisSixMonthChip;
    private Chip customChip;
    private RecyclerView recyclerView;

    private HistoryAdapter adapter;

    private ContentLoadingProgressBar progressBar;
    private ErrorRetryView errorRetryView;

    /**
     * Last applied range in epoch milliseconds, stored as passed in and not normalized. A value of
     * 0 for both means no date bound. These are instance fields, so a range survives view
     * recreation, and onViewCreated only seeds them when they are 0.
     */
    private long fromDate;
    private long toDate;
    /**
     * Captured once in onViewCreated. Every preset chip ends its range at this instant and counts
     * back from the current time.
     */
    private long nowMillis;
    /**
     * Preset index read from and written to "stockRequest.defaultDateRangeShow": 1 to 7 map to
     * week, two weeks, month, two months, three months, six months and one year, and any other
     * value means today.
     */
    private int defaultDateRange = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Both branches show the error view. A SearchException supplies its own message; any other
     * exception shows its cause's toString, or a default string when there is no cause.
     */
    @Override
    public void onError(final String tag,
                        final Exception exception,
                        final MessageCallback retry,
                        final boolean clearFilter) {
        if (exception instanceof SearchException) {
            final SearchException searchException = (SearchException) exception;
            final String errorDescription = searchException.getMessage();

            errorRetryView.show();
            errorRetryView.setErrorDescription(errorDescription);
            // The retry text and click handler are cleared first, so a handler from an earlier
            // failure cannot stay active when this failure has no retry.
            errorRetryView.setRetryText(null);
            errorRetryView.setOnClickListener(null);

            if (retry != null) {
                errorRetryView.setRetryText(getString(R.string.general_retry));
                errorRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When retry is messageCallback, tapping the error view reruns the search
                        // with the stored range and the current side.
                        retry.showMessage(tag);
                    }
                });
            }
        } else {
            final String errorDescription;

            if (exception.getCause() != null) {
                errorDescription = exception.getCause().toString();
            } else {
                errorDescription = getString(R.string.volley_error_400_default);
            }

            errorRetryView.show();
            errorRetryView.setErrorDescription(errorDescription);
            errorRetryView.setRetryText(null);
            errorRetryView.setOnClickListener(null);

            if (retry != null) {
                errorRetryView.setRetryText(getString(R.string.general_retry));
                errorRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retry.showMessage(tag);
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_fragment_stock_request_history_listing, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != presenter) {
            // Stops the presenter's pending work once the fragment leaves its host.
            presenter.cancel();
        }
    }

    @Override
    public void onDone() {
        // Resets every field set in onError, so a later failure starts from an empty view.
        errorRetryView.hide();
        errorRetryView.setErrorDescription(null);
        errorRetryView.setRetryText(null);
        errorRetryView.setOnClickListener(null);
    }

    @Override
    public void onFinish() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoad(String tag) {
        progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats the search with the stored range each time the fragment resumes, so the list is
        // refreshed after returning from other screens.
        reapplyFilter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RadioGroup outRadioGroup = view.findViewById(R.id.vOutletFromToRadioGroup);
        outletFromRadio = view.findViewById(R.id.vOutletFrom);
        final RadioButton outletToRadio = view.findViewById(R.id.vOutletTo);

        final View filterItemView = view.findViewById(R.id.vItemFilterView);
        searchView = view.findViewById(R.id.vItemFilter);
        final MaterialButton filterByButton = view.findViewById(R.id.vBtnFilterBy);
        statusFilterInfo = view.findViewById(R.id.vFilterStatusInfo);
        approvalStatusInfo = view.findViewById(R.id.vFilterApprovalStatusInfo);
        etaDateInfo = view.findViewById(R.id.vFilterETADateInfo);
        dateInfo = view.findViewById(R.id.vFilterDateInfo);
        view.findViewById(R.id.vFilterDateButtonView);

        final ChipGroup filterGroup = view.findViewById(R.id.vFilterGroup);
        allChip = view.findViewById(R.id.vFilterAll);
        todayChip = view.findViewById(R.id.vFilterToday);
        thisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        thisTwoWeekChip = view.findViewById(R.id.vFilterThisTwoWeek);
        thisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        thisTwoMonthChip = view.findViewById(R.id.vFilterThisTwoMonth);
        thisThreeMonthChip = view.findViewById(R.id.vFilterThisThreeMonth);
        thisSixMonthChip = view.findViewById(R.id.vFilterThisSixMonth);
        oneYearChip = view.findViewById(R.id.vFilterOneYear);
        customChip = view.findViewById(R.id.vFilterCustom);

        recyclerView = view.findViewById(R.id.vRecyclerView);
        progressBar = view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = view.findViewById(R.id.vErrorRetryView);

        //hide item search
        filterItemView.setVisibility(View.GONE);
        // With the chip hidden, the unbounded "all" branch of onClick can only be reached by code
        // calling it.
        allChip.setVisibility(View.GONE);

        allChip.setOnClickListener(this);
        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisTwoWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        thisTwoMonthChip.setOnClickListener(this);
        thisThreeMonthChip.setOnClickListener(this);
        thisSixMonthChip.setOnClickListener(this);
        oneYearChip.setOnClickListener(this);
        customChip.setOnClickListener(this);
        outletFromRadio.setOnClickListener(this);
        outletToRadio.setOnClickListener(this);
        // This default is overridden below by the saved preference. setChecked does not fire the
        // click listeners, so no search starts here.
        outletToRadio.setChecked(true);

        filterByButton.setOnClickListener(this);
        searchView.setOnQueryTextListener(this);

        Calendar calendar = Calendar.getInstance();
        nowMillis = calendar.getTimeInMillis();
        // Builds today's local year, month and day as a UTC calendar at 00:00:00. For example,
        // local date 5 March becomes 5 March 00:00 UTC.
        Calendar calToday = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calToday.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        // Only empty bounds are seeded, so a range kept from an earlier view of the same fragment
        // instance is not reset.
        if (fromDate == 0) {
            fromDate = calToday.getTimeInMillis();
        }
        if(toDate==0){
            toDate = calToday.getTimeInMillis();
        }

        adapter = new HistoryAdapter();
        List<String> statusList = new ArrayList<>();
        statusList.add("SAVED");
        statusList.add("CONFIRMED");
        statusList.add("CANCELLED");
        // Starts with no status filter. The three info lines below are set to their "ALL" text and
        // stay hidden, because isShow is false.
        adapter.setStatusFilters(new ArrayList<String>());
        updateStatusInfo(new ArrayList<String>(), false);
        updateApprovalStatusInfo(new ArrayList<String>(), false);
        updateEtaDateInfo(0, 0, false);

        adapter.setOnItemClickListener(new HistoryAdapter.OnHistoryClickListener() {
            @Override
            public void onItemClick(StockRequest stockRequest) {
                // The request code passed here is the one onActivityResult matches to refresh the
                // list when the record screen returns RESULT_OK.
                StockRequestRecordActivity.launch(requireActivity(), stockRequest.getId(), 33002);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        StockRequestApi stockRequestApi = new StockRequestApi();
        ApprovalReverseMapper approvalReverseMapper = new ApprovalReverseMapper();
        HistoryPresenter historyPresenter = new HistoryPresenter(this, adapter);
        // Search calls go to this presenter. Results and load callbacks reach the adapter and this
        // fragment through the HistoryPresenter built just above.
        presenter = new LambdaSearchPresenter(stockRequestApi, approvalReverseMapper, historyPresenter);

        // A stored true selects the receiving side. False or a missing key selects the sending
        // side.
        if (getAccount().getPreferences().getBoolean("bn.sk.rt.hy.lg.ft.is.to.ot.sd", false)) {
            outletToRadio.setChecked(true);
        } else {
            outletFromRadio.setChecked(true);
        }

        // Must run after the presenter exists, because selectDefaultChip clicks a chip and the
        // click handler starts a search.
        defaultDateRange = getAccount().getPreferences().getInt("stockRequest.defaultDateRangeShow", 0);
        selectDefaultChip();
    }

    /**
     * Each branch checks the chip, then performClick routes through onClick, which saves the
     * preference again and runs the search. Values 0 and any value outside 1 to 7 fall through to
     * today.
     */
    private void selectDefaultChip(){
        if(1 == defaultDateRange){
            thisWeekChip.setChecked(true);
            thisWeekChip.performClick();
        }else if(2 == defaultDateRange){
            thisTwoWeekChip.setChecked(true);
            thisTwoWeekChip.performClick();
        }else if(3 == defaultDateRange){
            thisMonthChip.setChecked(true);
            thisMonthChip.performClick();
        }else if(4 == defaultDateRange){
            thisTwoMonthChip.setChecked(true);
            thisTwoMonthChip.performClick();
        }else if(5 == defaultDateRange){
            thisThreeMonthChip.setChecked(true);
            thisThreeMonthChip.performClick();

        }else if(6 == defaultDateRange){
            thisSixMonthChip.setChecked(true);
            thisSixMonthChip.performClick();
        }else if(7 == defaultDateRange){
            oneYearChip.setChecked(true);
            oneYearChip.performClick();
        }else{
            todayChip.setChecked(true);
            todayChip.performClick();
        }
    }

    /**
     * Every branch first clears the search text without submitting it, so the local adapter filter
     * does not hide rows from the new result. The radio branches save the chosen side and keep the
     * current range. The preset chips save their index and search from a computed start up to
     * nowMillis. The side decides whether the account contact is passed as the from contact or the
     * to contact.
     */
    @Override
    public void onClick(View view) {
        // ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Measured with elapsedRealtime, which only moves forward and ignores wall-clock changes.
        // The click that selectDefaultChip performs also passes through this check.
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vOutletFrom == view.getId()) {
            searchView.setQuery("", false);
            saveOutletToggle(false);
            applyDateFilter(getAccount().getContact(), null, fromDate, toDate);
        } else if (R.id.vOutletTo == view.getId()) {
            searchView.setQuery("", false);
            saveOutletToggle(true);
            applyDateFilter(null, getAccount().getContact(), fromDate, toDate);
        } else if (R.id.vFilterAll == view.getId()) {
            searchView.setQuery("", false);
            allChip.setChecked(true);
            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, 0, 0);
            } else {
                applyDateFilter(null, getAccount().getContact(), 0, 0);
            }
        } else if (R.id.vFilterToday == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 0).apply();
            todayChip.setChecked(true);
            if (outletFromRadio.isChecked()) {
                // Both bounds are the same instant. applyDateFilter widens them to 00:00:00.000
                // and 23:59:59.999 of the local day.
                applyDateFilter(getAccount().getContact(), null, nowMillis, nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), nowMillis, nowMillis);
            }
        } else if (R.id.vFilterOneYear == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 7).apply();
            oneYearChip.setChecked(true);

            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Counts 365 days back, not one calendar year, so across a leap day the start lands
            // one date later than the same date last year.
            calendar.add(Calendar.DAY_OF_YEAR, -365);

            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, calendar.getTimeInMillis(), nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), calendar.getTimeInMillis(), nowMillis);
            }
        } else if (R.id.vFilterThisWeek == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 1).apply();
            thisWeekChip.setChecked(true);

            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // For example, at 10 March 14:00 the start becomes 3 March 14:00. applyDateFilter then
            // widens it to 3 March 00:00, so the search covers eight calendar days inclusive.
            calendar.add(Calendar.DAY_OF_YEAR, -7);

            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, calendar.getTimeInMillis(), nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), calendar.getTimeInMillis(), nowMillis);
            }
        } else if (R.id.vFilterThisTwoWeek == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 2).apply();
            thisTwoWeekChip.setChecked(true);

            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_YEAR, -14);

            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, calendar.getTimeInMillis(), nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), calendar.getTimeInMillis(), nowMillis);
            }
        } else if (R.id.vFilterThisMonth == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 3).apply();
            thisMonthChip.setChecked(true);

            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // A fixed 30 days back, unlike the two-, three- and six-month presets, which step
            // calendar months.
            calendar.add(Calendar.DAY_OF_YEAR, -30);

            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, calendar.getTimeInMillis(), nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), calendar.getTimeInMillis(), nowMillis);
            }
        } else if (R.id.vFilterThisTwoMonth == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 4).apply();
            thisTwoMonthChip.setChecked(true);

            final Calendar calendar = Calendar.getInstance();
            // Calendar.add steps whole months and clamps the day to the target month's length. For
            // example, 31 May goes back to 31 March, and 30 April goes back to 28 or 29 February.
            calendar.add(Calendar.MONTH, -2);

            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, calendar.getTimeInMillis(), nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), calendar.getTimeInMillis(), nowMillis);
            }
        } else if (R.id.vFilterThisThreeMonth == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 5).apply();
            thisThreeMonthChip.setChecked(true);

            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -3);

            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, calendar.getTimeInMillis(), nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), calendar.getTimeInMillis(), nowMillis);
            }
        } else if (R.id.vFilterThisSixMonth == view.getId()) {
            searchView.setQuery("", false);
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 6).apply();
            thisSixMonthChip.setChecked(true);

            final Calendar calendar = Calendar.getInstance();
            // For example, 31 August minus six months gives 28 February, or 29 February in a leap
            // year, because the day is clamped.
            calendar.add(Calendar.MONTH, -6);

            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, calendar.getTimeInMillis(), nowMillis);
            } else {
                applyDateFilter(null, getAccount().getContact(), calendar.getTimeInMillis(), nowMillis);
            }
        } else if (R.id.vFilterCustom == view.getId()) {
            searchView.setQuery("", false);
            // Stores 0, so the next launch selects today instead of a custom range. No search runs
            // unless the picker is confirmed.
            getAccount().getPreferences().edit().putInt("stockRequest.defaultDateRangeShow", 0).apply();
            customChip.setChecked(true);
            showDatePicker();
        }
    }

    private long lastClickTime = 0;

    /**
     * Passed with every search as its retry action. It reads the radio state and stored range when
     * it runs, so a retry uses whatever the user has selected at that moment.
     */
    private MessageCallback messageCallback = new MessageCallback() {
        @Override
        public void showMessage(String tag) {
            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, fromDate, toDate);
            } else {
                applyDateFilter(null, getAccount().getContact(), fromDate, toDate);
            }
        }
    };

    /**
     * Both bounds are read in the device's local zone. The start is set to the first millisecond
     * of its day and the end to the last, using the actual minimum and maximum of each field (0
     * and 23, 59, 59, 999). For example, from 3 March 14:00 and to 10 March 09:30 become 3 March
     * 00:00:00.000 and 10 March 23:59:59.999.
     */
    private void applyDateFilter(final Contact fromContact, final Contact toContact, final long fromMills, final long toMills) {
        final Calendar fromCal = Calendar.getInstance();
        fromCal.setTimeInMillis(fromMills);
        fromCal.set(Calendar.HOUR_OF_DAY, fromCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        fromCal.set(Calendar.MINUTE, fromCal.getActualMinimum(Calendar.MINUTE));
        fromCal.set(Calendar.SECOND, fromCal.getActualMinimum(Calendar.SECOND));
        fromCal.set(Calendar.MILLISECOND, fromCal.getActualMinimum(Calendar.MILLISECOND));
        final Calendar toCal = Calendar.getInstance();
        toCal.setTimeInMillis(toMills);
        toCal.set(Calendar.HOUR_OF_DAY, toCal.getActualMaximum(Calendar.HOUR_OF_DAY));
        toCal.set(Calendar.MINUTE, toCal.getActualMaximum(Calendar.MINUTE));
        toCal.set(Calendar.SECOND, toCal.getActualMaximum(Calendar.SECOND));
        toCal.set(Calendar.MILLISECOND, toCal.getActualMaximum(Calendar.MILLISECOND));
        // The no-date case is decided from the raw arguments. In that case null dates are sent to
        // the presenter instead of the normalized epoch day.
        if (fromMills == 0 && toMills == 0) {
            fromDate = 0;
            toDate = 0;
            updateDateInfo(null, null);
            runSearch(fromContact, toContact, null, null, messageCallback);
        } else {
            // The raw values are stored, not the normalized ones. Normalizing them again on a
            // later retry or resume gives the same day bounds.
            fromDate = fromMills;
            toDate = toMills;
            updateDateInfo(fromCal.getTime(), toCal.getTime());
            runSearch(fromContact, toContact, fromCal.getTime(), toCal.getTime(), messageCallback);
        }
    }

    private void runSearch(Contact fromContact, Contact toContact, Date after, Date before, MessageCallback runSearch) {
        // Reorders the arguments into the presenter's order: dates first, then contacts, then the
        // retry callback.
        presenter.search(after, before, fromContact, toContact, runSearch);
    }

    /**
     * This repeats the last search with the stored range. It is used when the fragment resumes
     * through onResume and after a record screen returns RESULT_OK.
     */
    private void reapplyFilter(){
            if (outletFromRadio.isChecked()) {
                applyDateFilter(getAccount().getContact(), null, fromDate, toDate);
            } else {
                applyDateFilter(null, getAccount().getContact(), fromDate, toDate);
            }
    }

    /**
     * Hides the label unless isShow is true. A null or empty list shows "ALL". Otherwise the items
     * are joined with commas, so ["A", "B"] becomes "Filtering(Approval Status) : A, B".
     */
    private void updateApprovalStatusInfo(List<String> filters, boolean isShow) {
        //hide filter info
        approvalStatusInfo.setVisibility(View.GONE);

        if (isShow) {
            approvalStatusInfo.setVisibility(View.VISIBLE);
        }

        if (null == filters || filters.size() < 1) {
            approvalStatusInfo.setText("Filtering(Approval Status) : ALL");
            return;
        }

        String filterDescription = "Filtering(Approval Status) : ";
        for (int i = 0; i < filters.size(); i++) {
            String filter = filters.get(i);
            if (i < 1) {
                filterDescription += filter;
            } else {
                filterDescription += ", " + filter;
            }
        }
        approvalStatusInfo.setText(filterDescription);
    }

    /**
     * The parameters shadow the fields of the same names. Both null shows the show-all text. Two
     * dates on the same local calendar day, such as today's 00:00 and 23:59:59.999 bounds, use the
     * single-date text. Different days use the range text.
     */
    private void updateDateInfo(Date fromDate, Date toDate) {
        if (null == fromDate && null == toDate) {
            dateInfo.setText(getString(R.string.com_obtevia_xilnex_module_stockRequest_filter_data_showAll));
            return;
        }

        if (null != fromDate && null != toDate) {
            Calendar calFromDate = Calendar.getInstance();
            Calendar calToDate = Calendar.getInstance();
            calFromDate.setTime(fromDate);
            calToDate.setTime(toDate);
            // Compares both day-of-year and year, because the same day number falls in every year.
            boolean sameDay = calFromDate.get(Calendar.DAY_OF_YEAR) == calToDate.get(Calendar.DAY_OF_YEAR) &&
                    calFromDate.get(Calendar.YEAR) == calToDate.get(Calendar.YEAR);

            if (fromDate.equals(toDate)) {
                dateInfo.setText(getString(R.string.com_obtevia_xilnex_module_stockRequest_showingDateFrom_dateSpecific, "Stock Request(s)", DateUtils.formatDate(fromDate)));
            } else if (sameDay) {
                dateInfo.setText(getString(R.string.com_obtevia_xilnex_module_stockRequest_showingDateFrom_dateSpecific, "Stock Request(s)", DateUtils.formatDate(fromDate)));
            } else {
                dateInfo.setText(getString(R.string.com_obtevia_xilnex_module_stockRequest_showingDateFrom_dateRange, "Stock Request(s)", DateUtils.formatDate(fromDate), DateUtils.formatDate(toDate)));
            }
        } else if (null != fromDate) {
            dateInfo.setText(getString(R.string.com_obtevia_xilnex_module_stockRequest_showingDateFrom_dateSpecific, "Stock Request(s)", DateUtils.formatDate(fromDate)));
        } else if (null != toDate) {
            dateInfo.setText(getString(R.string.com_obtevia_xilnex_module_stockRequest_showingDateFrom_dateSpecific, "Stock Request(s)", DateUtils.formatDate(toDate)));
        }
    }

    /**
     * Any bound of 0 or below counts as unset. Both set gives "from to to", and one set gives just
     * that date. For example, (0, 0) shows "ALL".
     */
    private void updateEtaDateInfo(final long fromDate, final long toDate, boolean isShow) {
        etaDateInfo.setVisibility(View.GONE);
        if (isShow) {
            etaDateInfo.setVisibility(View.VISIBLE);
        }

        if (fromDate <= 0 && toDate <= 0) {
            etaDateInfo.setText("Filtering(ETA Date) : ALL");
        } else {
            String filterDescription = "Filtering(ETA Date) : ";
            if (fromDate > 0 && toDate > 0) {
                Date fd = new Date(fromDate);
                Date td = new Date(toDate);
                filterDescription = "Filtering(ETA Date) : " + DateUtils.formatDate(fd) + " to " + DateUtils.formatDate(td);
            } else if (fromDate > 0) {
                Date fd = new Date(fromDate);
                filterDescription = "Filtering(ETA Date) : " + DateUtils.formatDate(fd);
            } else if (toDate > 0) {
                Date td = new Date(toDate);
                filterDescription = "Filtering(ETA Date) : " + DateUtils.formatDate(td);
            }
            etaDateInfo.setText(filterDescription);
        }
    }

    /**
     * Same rules as updateApprovalStatusInfo, applied to the status label.
     */
    private void updateStatusInfo(List<String> filters, boolean isShow) {
        //hide filter info
        statusFilterInfo.setVisibility(View.GONE);

        if (isShow) {
            statusFilterInfo.setVisibility(View.VISIBLE);
        }

        if (null == filters || filters.size() < 1) {
            statusFilterInfo.setText("Filtering(Status) : ALL");
            return;
        }

        String filterDescription = "Filtering(Status) : ";
        for (int i = 0; i < filters.size(); i++) {
            String filter = filters.get(i);
            if (i < 1) {
                filterDescription += filter;
            } else {
                filterDescription += ", " + filter;
            }
        }
        statusFilterInfo.setText(filterDescription);
    }

    private void saveOutletToggle(boolean isToOutlet) {
        // apply() writes asynchronously. onViewCreated reads this key to choose the side the next
        // time the view is built.
        getAccount().getPreferences().edit().putBoolean("bn.sk.rt.hy.lg.ft.is.to.ot.sd", isToOutlet).apply();
    }

    @Override
    public void onReady() {
        // The list is shown once results are ready and hidden when the load is cancelled.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Looks up the session's current account on every call, so the contact used in a search is the
     * one signed in at that moment.
     */
    protected Account getAccount() {
        return SessionManager.getInstance().getCurrentAccount();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filters on every keystroke. Returning false leaves the SearchView's default handling in
        // place.
        adapter.filter(query);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        // Returning true tells the SearchView the submit was handled, so it skips its default
        // action.
        return true;
    }

    private void showDatePicker() {
        final MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // The current stored range preselects the picker, its local dates given as UTC midnights.
        // Before onViewCreated seeds the range, both bounds would be 0.
        final Calendar from = Calendar.getInstance();
        // Each bound is read in the local zone to get its year, month and day.
        from.setTimeInMillis(fromDate);
        final Calendar to = Calendar.getInstance();
        to.setTimeInMillis(toDate);
        builder.setSelection(new Pair<Long, Long>(DateUtils.DateConverter.toMillis(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DATE)),
                DateUtils.DateConverter.toMillis(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DATE))));
        final MaterialDatePicker picker = builder.build();
        picker.show(getChildFragmentManager(), picker.toString());

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(final Pair<Long, Long> selection) {
                // Turns the picker's selected bounds back into Date milliseconds. applyDateFilter
                // then widens them to whole local days and stores them.
                final long from = DateUtils.DateConverter.toDate(selection.first).getTime();
                final long to = DateUtils.DateConverter.toDate(selection.second).getTime();
                if (outletFromRadio.isChecked()) {
                    applyDateFilter(getAccount().getContact(), null, from, to);
                } else {
                    applyDateFilter(null, getAccount().getContact(), from, to);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the record screen launched by an item click refreshes the
        // list. Any other result or request code is ignored.
        if (Activity.RESULT_OK == resultCode){
            if (33002 == requestCode) {
                reapplyFilter();
            }
        }
    }
}
