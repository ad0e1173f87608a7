/*
 * Lists item-check transfer sessions whose dates fall in a chosen range, with chips for today,
 * this week, this month or a custom range. onViewCreated builds the DAO, adapter and presenters
 * and sets both range ends to the current time. onResume then loads that range, which means
 * today's records. Every load goes through applyDateRange, which widens the range to whole days,
 * updates the caption, asks the SearchPresenter to search and stores the unwidened bounds. Retry
 * and the custom picker reuse those stored bounds. The presenter reports back through the
 * TransferCheckItemView callbacks, which toggle the progress bar, the list and the error view.
 */
package app.transfer.itemcheck.info;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.v2.TransferItemCheckingService;
import app.cache.model.Contact;
import com.obtevia.xilnex.minventory.R;
import app.resources4.StringResourceIds;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckSession;
import app.stock.error.SearchException;
import app.menu.mapper.MapperStub;
import c.f.f.c.l.k.transfer.presenter.MessageCallback;
import c.f.f.c.l.k.transfer.presenter.TransferListPresenter;
import c.f.f.c.l.k.transfer.ui.TransferListAdapter;
import app.transfercheck.ui.TransferCheckItemView;
import app.search.SearchPresenter;
import app.util.DateUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity.TransferItemCheckActivity;

import java.util.Calendar;
import java.util.Date;

public class ItemCheckListFragment extends BaseDialogFragment implements View.OnClickListener, TransferCheckItemView {


    private TextView infoText;

    private Chip filterTodayChip;

    private Chip filterThisWeekChip;

    private Chip filterThisMonthChip;

    private Chip filterCustomChip;

    private RecyclerView recordsList;

    private ContentLoadingProgressBar loadingBar;

    private ErrorRetryView errorView;

    private SearchPresenter presenter;

    private TransferListAdapter itemAdapter;

    private TransferItemCheckingService checkingService = new TransferItemCheckingService();


    /**
     * Created in onViewCreated and closed in onDetach, so it lives as long as the fragment's
     * attachment.
     */
    private TransferItemCheckDao itemLoader = null;

    private MapperStub mapper = new MapperStub();

    // Reloads the current date range when a retry is requested
    private MessageCallback retryCallback = new MessageCallback() {

        @Override
        public void onMessage(String tag) {
            applyDateRange(buildComponent().getContact(), rangeStartMillis, rangeEndMillis);
        }
    };

    /**
     * Elapsed-realtime timestamp of the last accepted chip click, used by onClick to drop quick
     * repeats.
     */
    private long lastClickTime = 0;

    /**
     * Unwidened bounds of the last applied range. The retry callback, onResume and the custom
     * picker read them.
     */
    private long rangeStartMillis;

    private long rangeEndMillis;

    public static ItemCheckListFragment newInstance() {
        ItemCheckListFragment fragment = new ItemCheckListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_fragment_transfer_item_check_listing, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null checks cover a detach that happens before onViewCreated has created these
        // objects.
        if (presenter != null) {
            presenter.clear();
        }
        if (itemLoader != null) {
            itemLoader.close();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        infoText = view.findViewById(R.id.vFilterInfo);
        filterTodayChip = view.findViewById(R.id.vFilterToday);
        filterThisWeekChip = view.findViewById(R.id.vFilterThisWeek);
        filterThisMonthChip = view.findViewById(R.id.vFilterThisMonth);
        filterCustomChip = view.findViewById(R.id.vFilterCustom);
        recordsList = view.findViewById(R.id.vRecyclerView);
        loadingBar = view.findViewById(R.id.vLoadingProgressBar);
        errorView = view.findViewById(R.id.vErrorRetryView);

        filterTodayChip.setOnClickListener(this);
        filterThisWeekChip.setOnClickListener(this);
        filterThisMonthChip.setOnClickListener(this);
        filterCustomChip.setOnClickListener(this);

        itemLoader = new TransferItemCheckDao(buildComponent());

        itemAdapter = new TransferListAdapter(null, new TransferListAdapter.OnTransferClickListener() {
            @Override
            public void onTransferClick(TransferItemCheckSession transfer) {
                TransferItemCheckActivity.start(getActivity(), transfer.getUidLabel(), transfer.getVersionNo());
            }
        });
        recordsList.setAdapter(itemAdapter);
        recordsList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter feeds the list presenter, which reports back to this fragment through its
        // view callbacks. Both presenters share mapper.
        TransferListPresenter listPresenter = new TransferListPresenter(this, mapper, itemAdapter);
        presenter = new SearchPresenter(checkingService, itemLoader, mapper, listPresenter);

        // Both ends start at the current moment. applyDateRange then widens them to all of today.
        Calendar calendar = Calendar.getInstance();
        rangeStartMillis = calendar.getTimeInMillis();
        rangeEndMillis = calendar.getTimeInMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyDateRange(buildComponent().getContact(), rangeStartMillis, rangeEndMillis);
    }

    /**
     * Midnight to the last millisecond of the end day. For example, a start and an end both taken
     * at 14:30 on the 10th load 00:00:00.000 to 23:59:59.999 on the 10th.
     */
    private void applyDateRange(Contact contact, long start, long end) {
        // Widen the range to cover the whole first and last day
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(start);
        calendarStart.set(Calendar.HOUR_OF_DAY, calendarStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendarStart.set(Calendar.MINUTE, calendarStart.getActualMinimum(Calendar.MINUTE));
        calendarStart.set(Calendar.SECOND, calendarStart.getActualMinimum(Calendar.SECOND));
        calendarStart.set(Calendar.MILLISECOND, calendarStart.getActualMinimum(Calendar.MILLISECOND));

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeInMillis(end);
        // Each end-of-day field takes the largest value the calendar allows: hour 23, minute 59,
        // second 59, millisecond 999.
        calendarEnd.set(Calendar.HOUR_OF_DAY, calendarStart.getActualMaximum(Calendar.HOUR_OF_DAY));
        calendarEnd.set(Calendar.MINUTE, calendarStart.getActualMaximum(Calendar.MINUTE));
        calendarEnd.set(Calendar.SECOND, calendarStart.getActualMaximum(Calendar.SECOND));
        calendarEnd.set(Calendar.MILLISECOND, calendarStart.getActualMaximum(Calendar.MILLISECOND));


        updateFilterInfo(calendarStart.getTime(), calendarEnd.getTime());

        loadRecordsForRange(calendarStart.getTime(), calendarEnd.getTime(), contact, retryCallback);

        // The raw inputs are stored, not the widened values. Widening again on the next call gives
        // the same day bounds.
        rangeStartMillis = start;
        rangeEndMillis = end;
    }

    @Override
    public void hideProgress() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

    }

    /**
     * The single-date wording is used only when both Date objects are equal to the millisecond.
     * Otherwise both ends are shown.
     */
    private void updateFilterInfo(Date from, Date to) {
        if (from.equals(to)) {
            infoText.setText(String.format("Records for %s", DateUtils.formatDate(from)));
        } else {
            infoText.setText(String.format("Records from %s to %s", DateUtils.formatDate(from), DateUtils.formatDate(to)));
        }
    }

    /**
     * This callback, showSaveSuccess and showSaveFailure only change visibility. The message and
     * results are not displayed here.
     */
    @Override
    public void showMessage(String message) {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveSuccess() {
        recordsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveFailure() {
        recordsList.setVisibility(View.GONE);
    }

    @Override
    public void showError(final String tag, Exception error, final MessageCallback messageCallback, boolean hasContent) {
        String reason;

        // A SearchException shows its own message. Any other error shows its cause's toString, or
        // the default error string when there is no cause.
        if (error instanceof SearchException) {
            reason = error.getMessage();
            errorView.show();
            errorView.setErrorDescription(reason);
            // Clears any retry text and click handler left over from an earlier error. A retry is
            // offered again only when a callback is given.
            errorView.setRetryText(null);
            errorView.setOnClickListener(null);
            if (messageCallback != null) {
                errorView.setRetryText(getString(StringResourceIds.general_retry));
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For loads started by this fragment the callback is retryCallback, so a
                        // tap reloads the stored range.
                        messageCallback.onMessage(tag);
                    }
                });

            }
        } else {

            if (error.getCause() != null) {
                reason = error.getCause().toString();
            } else {
                reason = getString(StringResourceIds.volley_error_400_default);
            }

            errorView.show();
            errorView.setErrorDescription(reason);
            errorView.setRetryText(null);
            errorView.setOnClickListener(null);
            if (messageCallback != null) {
                errorView.setRetryText(getString(StringResourceIds.general_retry));
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageCallback.onMessage(tag);
                    }
                });
            }
        }
    }

    private void loadRecordsForRange(Date start, Date end, Contact contact, MessageCallback messageCallback) {
        presenter.search(start, end, contact, messageCallback);
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vFilterToday == view.getId()) {
            Calendar calendarStart = Calendar.getInstance();
            applyDateRange(buildComponent().getContact(), calendarStart.getTimeInMillis(), calendarStart.getTimeInMillis());
        } else if (R.id.vFilterThisWeek == view.getId()) {
            Calendar calendarStart = Calendar.getInstance();
            // The week runs Sunday to Saturday whatever the locale's default. If today is
            // Wednesday the 10th, the start becomes Sunday the 7th and the end Saturday the 13th.
            calendarStart.setFirstDayOfWeek(Calendar.SUNDAY);
            calendarStart.set(Calendar.DAY_OF_WEEK, calendarStart.getFirstDayOfWeek());


            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTimeInMillis(calendarStart.getTimeInMillis());
            calendarEnd.add(Calendar.DAY_OF_MONTH, 6);

            applyDateRange(buildComponent().getContact(), calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis());
        } else if (R.id.vFilterThisMonth == view.getId()) {
            Calendar calendarStart = Calendar.getInstance();
            // From day 1 to the month's actual last day, for example the 1st to the 30th in a
            // 30-day month, or to the 28th or 29th in February. The times of day are widened later
            // by applyDateRange.
            calendarStart.set(Calendar.DAY_OF_MONTH, calendarStart.getActualMinimum(Calendar.DAY_OF_MONTH));

            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

            applyDateRange(buildComponent().getContact(), calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis());
        } else if (R.id.vFilterCustom == view.getId()) {
            showDateRangePicker();
        }
    }


    private void showDateRangePicker() {

        Calendar calendar = Calendar.getInstance();
        // Preselects the stored range by reducing each bound to its year, month and day and
        // converting them with DateConverter.
        calendar.setTimeInMillis(rangeStartMillis);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeInMillis(rangeEndMillis);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                MaterialDatePicker.Builder.dateRangePicker();
        builder.setSelection(new Pair<>(DateUtils.DateConverter.toMillis(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH))));
        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(getActivity().getSupportFragmentManager(), picker.toString());

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> rangeDate) {
                Date startDate = DateUtils.DateConverter.toDate(rangeDate.first);
                Date endDate = DateUtils.DateConverter.toDate(rangeDate.second);
                // The picked start and end go through the same path as the chip filters, so they
                // are widened to whole days and stored.
                applyDateRange(buildComponent().getContact(), startDate.getTime(), endDate.getTime());
            }
        });
    }
}
