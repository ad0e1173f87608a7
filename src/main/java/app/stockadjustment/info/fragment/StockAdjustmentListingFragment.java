/*
 * Shows stock adjustments for a date range chosen by chips for today, this week, this month, or a
 * custom range picker. onViewCreated binds the views, builds the adapter and the two presenters,
 * and starts the stored range at the current moment. Every chip, resume, retry and picker
 * confirmation goes through applyDateFilter, which widens the range to whole days, updates the
 * label and asks AdjustmentListPresenter to load. The fragment passes itself as ItemView, and its
 * onAdd, onRemove, onMessage, onRetry, onComplete and onError callbacks toggle the list, progress
 * bar and error view. Tapping a row opens StockAdjustmentMainActivity for that adjustment.
 */
package app.stockadjustment.info.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.v2.StockAdjustmentApi;
import app.cache.model.Contact;
import app.inventory.convert.StockAdjustmentMapper;
import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;
import app.stock.adjustment.StockAdjustmentDao;
import app.stock.error.SearchException;
import app.stock.model3.AdjustmentDetail;
import app.stock.presenter.AdjustmentListPresenter;
import app.stockadjustment.session.AdjustmentListingAdapter;
import app.stockadjustment.view.ItemView;
import app.util.DateUtils;
import stockadjustment.presenter.MessageCallback;
import stockadjustment.presenter.StockAdjustmentPresenter;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentMainActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows a list of stock adjustments.
 */
public class StockAdjustmentListingFragment extends StockAdjustmentBaseFragment implements View.OnClickListener, ItemView {

    private StockAdjustmentApi stockAdjustmentApi = new StockAdjustmentApi();
    private StockAdjustmentDao stockRepository = null;
    /**
     * Shared by StockAdjustmentPresenter and AdjustmentListPresenter as their common filter model.
     */
    private StockAdjustmentMapper filterModel = new StockAdjustmentMapper();
    private AdjustmentListPresenter presenter;
    private AdjustmentListingAdapter adapter;

    private RecyclerView adjustmentsRecyclerView;
    private ContentLoadingProgressBar loadingProgressBar;
    private ErrorRetryView errorRetryView;

    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    private TextView filterInfoView;

    /**
     * The raw start and end of the last applied filter, before whole-day widening; reused by
     * onResume, retry and as the picker's preselection.
     */
    private long startMillis;
    private long endMillis;
    private boolean isWeMode;

    /**
     * Create a new instance of this fragment.
     *
     * @return new instance
     */
    public static StockAdjustmentListingFragment newInstance(boolean isWeMode) {
        StockAdjustmentListingFragment fragment = new StockAdjustmentListingFragment();
        Bundle args = new Bundle();
        // Read back in onViewCreated under the same key.
        args.putBoolean("is.we.me", isWeMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads whatever range is stored; the filter string it receives is not used.
     */
    private MessageCallback refreshListener = new MessageCallback() {
        @Override
        public void accept(String filter) {
            applyDateFilter(getComponent().getContact(), startMillis, endMillis);
        }
    };

    /**
     * Moves start to 00:00:00.000 of its day and end to 23:59:59.999 of its day. For example,
     * start and end both at 14:30 on one day load that whole day. The raw millis are stored
     * afterwards for later reloads.
     */
    private void applyDateFilter(Contact currentContact, long startTime, long endTime) {
        final Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTime);
        startCal.set(Calendar.HOUR_OF_DAY, startCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        startCal.set(Calendar.MINUTE, startCal.getActualMinimum(Calendar.MINUTE));
        startCal.set(Calendar.SECOND, startCal.getActualMinimum(Calendar.SECOND));
        startCal.set(Calendar.MILLISECOND, startCal.getActualMinimum(Calendar.MILLISECOND));

        final Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTime);
        endCal.set(Calendar.HOUR_OF_DAY, startCal.getActualMaximum(Calendar.HOUR_OF_DAY));
        endCal.set(Calendar.MINUTE, startCal.getActualMaximum(Calendar.MINUTE));
        endCal.set(Calendar.SECOND, startCal.getActualMaximum(Calendar.SECOND));
        endCal.set(Calendar.MILLISECOND, startCal.getActualMaximum(Calendar.MILLISECOND));

        updateFilterInfo(startCal.getTime(), endCal.getTime());
        loadAdjustments(startCal.getTime(), endCal.getTime(), currentContact, refreshListener);
        // The unwidened values are stored, so widening is repeated on each reload.
        this.startMillis = startTime;
        this.endMillis = endTime;
    }

    private void loadAdjustments(Date startDate, Date endDate, Contact currentContact, MessageCallback refreshCallback) {
        presenter.loadRecords(startDate, endDate, currentContact, false, refreshCallback);
    }

    /**
     * A SearchException shows its own message; any other error shows its cause's text, or a
     * default string when there is no cause. In both cases, the retry text and click handler are
     * cleared first and set again only when a refresh callback exists, so an earlier error's retry
     * handler is not left in place.
     */
    @Override
    public void onError(String filter, Exception e, MessageCallback refreshCallback, boolean error) {
        String errorMessage;
        if (e instanceof SearchException) {
            errorMessage = e.getMessage();
            errorRetryView.show();
            errorRetryView.setErrorDescription(errorMessage);
            errorRetryView.setRetryText(null);
            errorRetryView.setOnClickListener(null);
            if (refreshCallback != null) {
                errorRetryView.setRetryText(getString(ResourceIds.general_retry));
                errorRetryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshCallback.accept(filter);
                    }
                });
            }
            return;
        }

        if (e.getCause() != null) {
            errorMessage = e.getCause().toString();
        } else {
            errorMessage = getString(ResourceIds.volley_error_400_default);
        }

        errorRetryView.show();
        errorRetryView.setErrorDescription(errorMessage);
        errorRetryView.setRetryText(null);
        errorRetryView.setOnClickListener(null);
        if (refreshCallback != null) {
            errorRetryView.setRetryText(getString(ResourceIds.general_retry));
            errorRetryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshCallback.accept(filter);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_listing, container, false);
    }

    /**
     * Both are null-checked because they are created only in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }

        if (stockRepository != null) {
            stockRepository.close();
        }
    }

    /**
     * Hides the error view and clears its text and retry handler after a load.
     */
    @Override
    public void onComplete() {
        errorRetryView.hide();
        errorRetryView.setErrorDescription(null);
        errorRetryView.setRetryText(null);
        errorRetryView.setOnClickListener(null);
    }

    /**
     * Hides the progress bar.
     */
    @Override
    public void onRetry() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the progress bar; the message text is not displayed.
     */
    @Override
    public void onMessage(String message) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads on every resume with the stored range; the first resume uses the current moment set
     * in onViewCreated, which loads today.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyDateFilter(getComponent().getContact(), this.startMillis, this.endMillis);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterInfoView = (TextView) view.findViewById(R.id.vFilterInfo);
        todayChip = (Chip) view.findViewById(R.id.vFilterToday);
        thisWeekChip = (Chip) view.findViewById(R.id.vFilterThisWeek);
        thisMonthChip = (Chip) view.findViewById(R.id.vFilterThisMonth);
        customChip = (Chip) view.findViewById(R.id.vFilterCustom);

        adjustmentsRecyclerView = (RecyclerView) view.findViewById(R.id.vRecyclerView);
        loadingProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingProgressBar);
        errorRetryView = (ErrorRetryView) view.findViewById(R.id.vErrorRetryView);

        // Read before the adapter and presenter are built, since both capture isWeMode.
        if (getArguments() != null) {
            isWeMode = getArguments().getBoolean("is.we.me", false);
        }

        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        // Created before the presenter, which receives it; closed in onDestroy.
        stockRepository = new StockAdjustmentDao(getComponent());
        // The adapter starts with no data; a row click opens the detail activity with that
        // adjustment's id and code and the WE mode flag.
        adapter = new AdjustmentListingAdapter(null, new AdjustmentListingAdapter.OnListingClickListener() {
            @Override
            public void onListingClick(AdjustmentDetail adjustmentDetail) {
                StockAdjustmentMainActivity.start(getActivity(), adjustmentDetail.getAdjustmentId(), adjustmentDetail.getAdjustmentCode(), isWeMode, true);
            }
        });

        adjustmentsRecyclerView.setAdapter(adapter);
        adjustmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        StockAdjustmentPresenter stockPresenter = new StockAdjustmentPresenter(this, filterModel, adapter);
        presenter = new AdjustmentListPresenter(stockAdjustmentApi, stockRepository, filterModel, stockPresenter, isWeMode);

        // The start and end both begin at the current moment, so the initial load covers today.
        final Calendar startCal = Calendar.getInstance();
        startMillis = startCal.getTimeInMillis();
        endMillis = startCal.getTimeInMillis();
    }

    /**
     * Shows the list; onRemove below hides it.
     */
    @Override
    public void onAdd() {
        adjustmentsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemove() {
        adjustmentsRecyclerView.setVisibility(View.GONE);
    }

    private void updateFilterInfo(Date startTime, Date endTime) {
        if (startTime.equals(endTime)) {
            filterInfoView.setText(String.format("Adjustment for %s", DateUtils.formatDate(startTime)));
        } else {
            filterInfoView.setText(String.format("Adjustment from %s to %s",
                    DateUtils.formatDate(startTime), DateUtils.formatDate(endTime)));
        }
    }

    /**
     * Time of the last accepted chip click, on the elapsedRealtime clock, which ignores wall-clock
     * changes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // To avoid calling click listener twice
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        // Clicks within 1000 ms of the last accepted one are ignored; a second tap 400 ms later
        // does nothing.
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vFilterToday == view.getId()) {
            // apply today filter
            Calendar todaysCal = Calendar.getInstance();
            applyDateFilter(getComponent().getContact(), todaysCal.getTimeInMillis(), todaysCal.getTimeInMillis());
        } else if (R.id.vFilterThisWeek == view.getId()) {
            // apply this week filter
            Calendar startDayOfWeek = Calendar.getInstance();
            // With Sunday as the first day, the start moves to this week's Sunday; end is that day
            // plus 6, a Saturday. For example, on a Wednesday the range is the previous Sunday
            // through the following Saturday.
            startDayOfWeek.setFirstDayOfWeek(Calendar.SUNDAY);
            startDayOfWeek.set(Calendar.DAY_OF_WEEK, startDayOfWeek.getFirstDayOfWeek());

            Calendar endDayOfWeek = Calendar.getInstance();
            endDayOfWeek.setTimeInMillis(startDayOfWeek.getTimeInMillis());
            endDayOfWeek.add(Calendar.DATE, 6);
            applyDateFilter(getComponent().getContact(), startDayOfWeek.getTimeInMillis(), endDayOfWeek.getTimeInMillis());
        } else if (R.id.vFilterThisMonth == view.getId()) {
            // apply this month filter
            Calendar startDayOfMonth = Calendar.getInstance();
            // The range runs from day 1 to the month's last day, such as the 1st to the 28th in a
            // non-leap February.
            startDayOfMonth.set(Calendar.DAY_OF_MONTH, startDayOfMonth.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar endDayOfMonth = Calendar.getInstance();
            endDayOfMonth.set(Calendar.DAY_OF_MONTH, endDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
            applyDateFilter(getComponent().getContact(), startDayOfMonth.getTimeInMillis(), endDayOfMonth.getTimeInMillis());
        } else if (R.id.vFilterCustom == view.getId()) {
            // show custom date picker dialog
            showCustomDatePicker();
        }
    }

    /**
     * Preselects the stored range by passing its year, month and day to DateConverter, then on
     * confirmation converts the picked millis to Dates and applies them; applyDateFilter then
     * widens them to whole days.
     */
    private void showCustomDatePicker() {
        final Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startMillis);
        final Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair<>(
                DateUtils.DateConverter.toMillis(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH))));

        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(getActivity().getSupportFragmentManager(), picker.toString());
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date startTime = DateUtils.DateConverter.toDate(selection.first);
                Date endTime = DateUtils.DateConverter.toDate(selection.second);
                applyDateFilter(getComponent().getContact(), startTime.getTime(), endTime.getTime());
            }
        });
    }
}
