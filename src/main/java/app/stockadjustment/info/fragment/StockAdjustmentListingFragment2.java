/*
 * Lists stock adjustments in a date range and lets the user pick the range with today, this-week,
 * this-month and custom chips. Every range goes through loadAdjustments, which stretches it to
 * whole days, updates the label, asks the AdjustmentListPresenter to load and stores the raw range
 * in startMillis and endMillis. That stored range is reused on resume, by the retry callback and
 * to preselect the custom picker. onViewCreated must run first, since it binds the views and
 * builds the DAO, adapter and presenters; onDetach releases the presenter and closes the DAO. The
 * presenter reports back through ItemView callbacks that drive the error view, progress bar and
 * list.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentMainActivity;

import java.util.Calendar;
import java.util.Date;

import app.api.v2.StockAdjustmentApi;
import app.inventory.convert.StockAdjustmentMapper;
import app.stock.presenter.AdjustmentListPresenter;
import app.stock.error.SearchException;
import app.stock.model3.AdjustmentDetail;
import stockadjustment.presenter.MessageCallback;
import stockadjustment.presenter.StockAdjustmentPresenter;
import app.stockadjustment.session.AdjustmentListingAdapter;
import app.stockadjustment.view.ItemView;
import app.stock.adjustment.StockAdjustmentDao;
import app.cache.model.Contact;
import com.obtevia.xilnex.minventory.R;
import app.resource.ids.ResourceIds;
import app.util.DateUtils;

public class StockAdjustmentListingFragment2 extends StockAdjustmentBaseFragment implements View.OnClickListener, ItemView {

    private TextView filterInfoView;
    private Chip todayChip;
    private Chip thisWeekChip;
    private Chip thisMonthChip;
    private Chip customChip;
    private RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingProgressBar;
    private ErrorRetryView errorRetryView;


    private final StockAdjustmentApi store = new StockAdjustmentApi();
    /**
     * Created in onViewCreated and closed in onDetach. It stays null until then, which the close
     * in onDetach checks for.
     */
    private StockAdjustmentDao loader = null;
    /**
     * The same mapper instance is shared by both presenters built in onViewCreated.
     */
    private final StockAdjustmentMapper cache = new StockAdjustmentMapper();

    private AdjustmentListPresenter presenter;
    private AdjustmentListingAdapter adapter;

    /**
     * Read from the "is.we.me" argument. It is passed to the list presenter and to
     * StockAdjustmentMainActivity when an item is opened.
     */
    private boolean forMe;

    /**
     * These are the raw bounds of the last requested range, in epoch milliseconds. They keep the
     * time of day they were given, because whole-day rounding happens only on the copies made in
     * loadAdjustments.
     */
    private long startMillis;
    private long endMillis;

    /**
     * Given to the presenter as the retry callback. It reads startMillis and endMillis when it
     * runs, so it repeats the latest stored range.
     */
    private MessageCallback adjustmentCallback = new MessageCallback() {

        @Override
        public void accept(String s) {
            loadAdjustments(getComponent().getContact(), startMillis, endMillis);
        }
    };

    /**
     * Starts at 0 so that the one-second guard in onClick lets the first chip tap through.
     */
    private long lastClickMillis = 0L;

    private void loadAdjustments(Contact contact, long start, long end) {

        // Stretch the range from the start of the first day to the end of the last day
        java.util.Calendar startCal = java.util.Calendar.getInstance();

        // For the today chip, start and end are both the current instant, say 14:35. startCal
        // becomes 00:00:00.000 and endCal becomes 23:59:59.999 of that same day.
        startCal.setTimeInMillis(start);
        startCal.set(java.util.Calendar.HOUR_OF_DAY, startCal.getActualMinimum(java.util.Calendar.HOUR_OF_DAY));
        startCal.set(java.util.Calendar.MINUTE, startCal.getActualMinimum(java.util.Calendar.MINUTE));
        startCal.set(java.util.Calendar.SECOND, startCal.getActualMinimum(java.util.Calendar.SECOND));
        startCal.set(java.util.Calendar.MILLISECOND, startCal.getActualMinimum(java.util.Calendar.MILLISECOND));

        java.util.Calendar endCal = java.util.Calendar.getInstance();

        endCal.setTimeInMillis(end);
        // The maxima are read from startCal, not from endCal. These fields have fixed limits, so the result
        // is still 23, 59, 59 and 999.
        endCal.set(java.util.Calendar.HOUR_OF_DAY, startCal.getActualMaximum(java.util.Calendar.HOUR_OF_DAY));
        endCal.set(java.util.Calendar.MINUTE, startCal.getActualMaximum(java.util.Calendar.MINUTE));
        endCal.set(java.util.Calendar.SECOND, startCal.getActualMaximum(java.util.Calendar.SECOND));
        endCal.set(java.util.Calendar.MILLISECOND, startCal.getActualMaximum(java.util.Calendar.MILLISECOND));

        updateFilterInfo(startCal.getTime(), endCal.getTime());

        // The presenter gets the stretched Dates. adjustmentCallback goes with them so that a
        // failure can retry with the stored range.
        fetchAdjustments(startCal.getTime(), endCal.getTime(), contact, adjustmentCallback);

        // The raw values are stored, not the stretched ones. Stretching them again on a later
        // reload gives the same days.
        this.startMillis = start;
        this.endMillis = end;
    }

    private void fetchAdjustments(Date start, Date end, Contact contact, MessageCallback callback) {
        this.presenter.loadAdjustments(start, end, contact, false, callback);
    }

    public static StockAdjustmentListingFragment2 newInstance(boolean forMe) {
        StockAdjustmentListingFragment2 fragment = new StockAdjustmentListingFragment2();
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated.
        bundle.putBoolean("is.we.me", forMe);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateFilterInfo(Date start, Date end) {

        if (start.equals(end)) {
            this.filterInfoView.setText(String.format("Adjustment for %s", DateUtils.formatDate(start)));
        } else {
            this.filterInfoView.setText(String.format("Adjustment from %s to %s", DateUtils.formatDate(start), DateUtils.formatDate(end)));
        }
    }

    private void showCustomDatePicker() {

        // Preselects the current range in the picker, reduced to the year, month and day of each
        // bound. Calendar.MONTH is zero-based and is passed as is to DateConverter.toMillis.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair<>(DateUtils.DateConverter.toMillis(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)), DateUtils.DateConverter.toMillis(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH))));
        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();

        picker.show(getActivity().getSupportFragmentManager(), picker.toString());
        // On confirm, the picked bounds become Dates and go through loadAdjustments, which
        // stretches them to whole days and stores them for later reloads.
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {

            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                Date start = DateUtils.DateConverter.toDate(selection.first);
                Date end = DateUtils.DateConverter.toDate(selection.second);
                loadAdjustments(getComponent().getContact(), start.getTime(), end.getTime());
            }
        });
    }

    @Override
    public void onError(final String s, Exception error, final MessageCallback retryCallback, boolean background) {

        // A SearchException shows its own message. Any other error shows its cause's text, or a
        // default string when there is no cause.
        if (error instanceof SearchException) {

            String message = error.getMessage();

            errorRetryView.show();
            errorRetryView.setErrorDescription(message);

            // The retry text and click handler are cleared first, so a handler from an earlier
            // error cannot stay attached when this error has no retry callback.
            errorRetryView.setRetryText(null);
            errorRetryView.setOnClickListener(null);

            if (null != retryCallback) {
                errorRetryView.setRetryText(getString(((ResourceIds) null).general_retry));
                errorRetryView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The retry is handed the same string s that came with the error.
                        retryCallback.accept(s);
                    }
                });
            }

            return;
        }

        String message = error.getCause() != null ? error.getCause().toString() : getString(((ResourceIds) null).volley_error_400_default);

        errorRetryView.show();
        errorRetryView.setErrorDescription(message);
        errorRetryView.setRetryText(null);
        errorRetryView.setOnClickListener(null);

        if (null != retryCallback) {
            errorRetryView.setRetryText(getString(((ResourceIds) null).general_retry));
            errorRetryView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    retryCallback.accept(s);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_listing, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both null checks cover a detach that happens before onViewCreated has built the
        // presenter and the DAO.
        if (null != this.presenter) {
            this.presenter.release();
        }
        if (null != this.loader) {
            this.loader.close();
        }
    }

    @Override
    public void onComplete() {
        // Also clears the description, retry text and handler, so a later error starts from a
        // blank view.
        this.errorRetryView.hide();
        this.errorRetryView.setErrorDescription(null);
        this.errorRetryView.setRetryText(null);
        this.errorRetryView.setOnClickListener(null);
    }

    @Override
    public void onRetry() {
        // onRetry hides the progress bar and onMessage shows it; neither one touches the error
        // view.
        this.loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String s) {
        this.loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored range on every resume. The first resume after onViewCreated loads
        // today, since both bounds were set to the current instant there.
        loadAdjustments(getComponent().getContact(), startMillis, endMillis);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.filterInfoView = (TextView) view.findViewById(R.id.vFilterInfo);
        this.todayChip = (Chip) view.findViewById(R.id.vFilterToday);
        this.thisWeekChip = (Chip) view.findViewById(R.id.vFilterThisWeek);
        this.thisMonthChip = (Chip) view.findViewById(R.id.vFilterThisMonth);
        this.customChip = (Chip) view.findViewById(R.id.vFilterCustom);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.vRecyclerView);
        this.loadingProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingProgressBar);
        this.errorRetryView = (ErrorRetryView) view.findViewById(R.id.vErrorRetryView);

        // Without arguments, forMe keeps its default of false.
        if (null != getArguments()) {
            this.forMe = getArguments().getBoolean("is.we.me", false);
        }

        this.todayChip.setOnClickListener(this);
        this.thisWeekChip.setOnClickListener(this);
        this.thisMonthChip.setOnClickListener(this);
        this.customChip.setOnClickListener(this);

        this.loader = new StockAdjustmentDao(getComponent());

        // The adapter starts with null data. Tapping a row opens StockAdjustmentMainActivity for
        // that adjustment and outlet, passing forMe and a trailing false.
        this.adapter = new AdjustmentListingAdapter(null, new AdjustmentListingAdapter.OnListingClickListener() {
            @Override
            public void onListingClick(final AdjustmentDetail detail) {
                StockAdjustmentMainActivity
                        .start(
                                getActivity(),
                                detail.getAdjustmentId(),
                                detail.getOutletId(),
                                forMe,
                                false);
            }
        });

        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The child presenter gets this fragment as its ItemView, along with the shared mapper and
        // the adapter. The list presenter drives it using the API, the DAO and the mapper.
        StockAdjustmentPresenter childPresenter = new StockAdjustmentPresenter(this, this.cache, this.adapter);
        this.presenter = new AdjustmentListPresenter(this.store, this.loader, this.cache, childPresenter, this.forMe);

        java.util.Calendar now = java.util.Calendar.getInstance();

        // Both bounds start at the current instant, which loadAdjustments widens to the whole of
        // today.
        this.startMillis = now.getTimeInMillis();
        this.endMillis = now.getTimeInMillis();
    }

    @Override
    public void onAdd() {
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemove() {
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        // Ignore clicks that come within a second of the previous one
        if ((SystemClock.elapsedRealtime() - this.lastClickMillis) < 1000) {
            return;
        }

        // The time is recorded only for taps that get through. A burst of quick taps is therefore
        // measured from the first accepted one.
        this.lastClickMillis = SystemClock.elapsedRealtime();

        if (R.id.vFilterToday == v.getId()) {

            Calendar now = Calendar.getInstance();
            loadAdjustments(getComponent().getContact(), now.getTimeInMillis(), now.getTimeInMillis());

        } else if (R.id.vFilterThisWeek == v.getId()) {

            // The week runs Sunday to Saturday no matter what the locale says. For example, on a
            // Wednesday, startCal moves back to that week's Sunday and endCal is six days later, on Saturday.
            Calendar startCal = Calendar.getInstance();
            startCal.setFirstDayOfWeek(Calendar.SUNDAY);
            startCal.set(Calendar.DAY_OF_WEEK, startCal.getFirstDayOfWeek());

            Calendar endCal = Calendar.getInstance();
            // endCal copies startCal's instant, so adding 6 days lands on the Saturday of the same
            // week. Both keep the current time of day until loadAdjustments stretches them.
            endCal.setTimeInMillis(startCal.getTimeInMillis());
            endCal.add(Calendar.DATE, 6);

            loadAdjustments(getComponent().getContact(), startCal.getTimeInMillis(), endCal.getTimeInMillis());

        } else if (R.id.vFilterThisMonth == v.getId()) {

            Calendar startCal = Calendar.getInstance();
            // The range runs from day 1 to the month's last day, for example 30 in a 30-day month
            // or 28 or 29 in February. Each Calendar keeps the current time of day, which
            // loadAdjustments then widens to 00:00 and 23:59:59.999.
            startCal.set(Calendar.DAY_OF_MONTH, startCal.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar endCal = Calendar.getInstance();
            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));

            loadAdjustments(getComponent().getContact(), startCal.getTimeInMillis(), endCal.getTimeInMillis());

        } else if (R.id.vFilterCustom == v.getId()) {
            showCustomDatePicker();
        }
    }

}
