/*
 * Lists goods receipts for a chosen date range, with chips for today, the current
 * Sunday-to-Saturday week, the current month and a range picked in a dialog. The range lives in
 * rangeStartMillis and rangeEndMillis. applyDateRange widens it to whole days, refreshes the label
 * and calls loadReceivings, which cancels any request still queued under the shared tag before
 * fetching receipts for the current contact. Results are converted to sessions for the adapter. An
 * empty result or an error shows the error view, and an error also gets a retry that reloads the
 * same dates. onViewCreated must run first, since it finds the views and creates the API object,
 * and every onResume reloads the stored range.
 */
package app.receiving.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.v2.GoodsReceiveApi;
import app.receiving.convert.ReceivingOrderConverter;
import app.receiving.model.ReceivingSession;
import com.obtevia.xilnex.minventory.R;
import app.res.StringResources;
import app.stock.model.GoodsReceipt;

import androidx.core.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.DateUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingSessionActivity;

import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import receiving.listing.adapter.ReceivingAdapter;

public class ReceivingListFragment2 extends BaseFragment implements View.OnClickListener {

	RecyclerView recyclerView;
	ContentLoadingProgressBar loadingProgressBar;
	ErrorRetryView errorRetryView;

	private TextView filterInfoView;
	private Chip todayChip;
	private Chip thisWeekChip;
	private Chip thisMonthChip;
	private Chip customChip;

	private ReceivingAdapter receivingAdapter;

	/**
	 * Moment captured when the view was created; the today chip filters on this day, not on the
	 * clock at click time.
	 */
	private long todayMillis;
	/**
	 * Raw chosen instants, not widened to day bounds; 0 means unset and is replaced with now in
	 * onViewCreated. They outlive a view recreation for as long as the fragment instance lives.
	 */
	private long rangeStartMillis, rangeEndMillis;

	private GoodsReceiveApi receivingRepository;

	/**
	 * Widens fDate to 00:00:00.000 of its day and tDate to 23:59:59.999 of its day in the default
	 * time zone, so a pick at 14:30 on both ends still queries the full day. The unwidened values
	 * are what get stored, which is why showDatePicker reads only their year, month and day.
	 */
	private void applyDateRange(long fDate, long tDate) {

		Calendar fStartTime = Calendar.getInstance();
		fStartTime.setTimeInMillis(fDate);
		fStartTime.set(Calendar.HOUR_OF_DAY, fStartTime.getActualMinimum(Calendar.HOUR_OF_DAY));
		fStartTime.set(Calendar.MINUTE, fStartTime.getActualMinimum(Calendar.MINUTE));
		fStartTime.set(Calendar.SECOND, fStartTime.getActualMinimum(Calendar.SECOND));
		fStartTime.set(Calendar.MILLISECOND, fStartTime.getActualMinimum(Calendar.MILLISECOND));

		Calendar fEndTime = Calendar.getInstance();
		fEndTime.setTimeInMillis(tDate);
		fEndTime.set(Calendar.HOUR_OF_DAY, fEndTime.getActualMaximum(Calendar.HOUR_OF_DAY));
		fEndTime.set(Calendar.MINUTE, fEndTime.getActualMaximum(Calendar.MINUTE));
		fEndTime.set(Calendar.SECOND, fEndTime.getActualMaximum(Calendar.SECOND));
		fEndTime.set(Calendar.MILLISECOND, fEndTime.getActualMaximum(Calendar.MILLISECOND));

		// Storing the inputs lets onResume and the date picker restore the same selection later.
		rangeStartMillis = fDate;
		rangeEndMillis = tDate;

		updateFilterLabel(fStartTime.getTime(), fEndTime.getTime());
		loadReceivings(fStartTime.getTime(), fEndTime.getTime());

	}

	/**
	 * Shows only the progress bar while a fetch is in flight; the list or the error view becomes
	 * visible again when the response or error arrives.
	 */
	final void loadReceivings(Date fromDate, Date toDate) {

		loadingProgressBar.setVisibility(View.VISIBLE);
		errorRetryView.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);

		// Cancelling by the same tag used for the fetch drops any earlier range's pending request,
		// so a quick chip change does not show results for the old range.
		ApiRequestQueue.getInstance().cancelAll("tg.gt.rg.lt");

		// Receipts are fetched for the contact supplied by provideComponent, and failures go to
		// FilterErrorListener with these same dates so a retry repeats this exact query.
		receivingRepository.fetchReceives(fromDate, toDate, provideComponent().getContact().getId(), false,
				new Response.Listener<List<GoodsReceipt>>() {
					@Override
					public void onResponse(List<GoodsReceipt> receivings) {

						loadingProgressBar.setVisibility(View.GONE);

						// An empty list is handled like a failed search: the error view shows the
						// no-result text, the list stays hidden, and the adapter keeps its
						// previous items.
						if (receivings.size() == 0) {

							errorRetryView.setVisibility(View.VISIBLE);
							errorRetryView.setErrorDescription(getString(StringResources.com_obtevia_xilnex_module_receiving_search_noResult));

						} else {

							// Each GoodsReceipt is converted to a ReceivingSession, and the
							// adapter's whole item list is replaced, not appended to.
							ReceivingOrderConverter converter = new ReceivingOrderConverter();
							List<ReceivingSession> orders = converter.convertAll(receivings);
							receivingAdapter.replaceItems(orders);
							recyclerView.setVisibility(View.VISIBLE);

						}
					}
				}, new FilterErrorListener(this, fromDate, toDate), "tg.gt.rg.lt", true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_listing, container, false);
	}

	/**
	 * Cancels pending fetches under the list tag so none is left queued once the fragment is
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		ApiRequestQueue.getInstance().cancelAll("tg.gt.rg.lt");
	}

	/**
	 * Reloads the stored range on every resume, which also performs the first load; setChecked on
	 * the today chip in onViewCreated does not fire the click listener.
	 */
	@Override
	public void onResume() {
		super.onResume();
		applyDateRange(rangeStartMillis, rangeEndMillis);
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
		loadingProgressBar = view.findViewById(R.id.vLoadingProgressBar);
		errorRetryView = view.findViewById(R.id.vErrorRetryView);

		/* Filter init */

		Calendar calendar = Calendar.getInstance();
		todayMillis = calendar.getTimeInMillis();

		// The zero checks default an unset range to now, so the first load covers today; a range
		// kept from an earlier view is left alone.
		if (rangeStartMillis == 0) {
			rangeStartMillis = calendar.getTimeInMillis();
		}

		if (rangeEndMillis == 0) {
			rangeEndMillis = calendar.getTimeInMillis();
		}

		/* Filter click init*/

		todayChip.setOnClickListener(this);
		thisWeekChip.setOnClickListener(this);
		thisMonthChip.setOnClickListener(this);
		customChip.setOnClickListener(this);

		// Tapping a row opens the online session by its alternate server id, or shows a toast when
		// that id is null, which also avoids unboxing null into recordId.
		receivingAdapter = new ReceivingAdapter();
		receivingAdapter.setOnItemClickListener(new ReceivingAdapter.OnReceivingClickListener() {
			@Override
			public void onReceivingClick(ReceivingSession session) {

				if (session.getServerIdAlt() == null)
					Toast.makeText(getContext(), "Selected online receiving record was missing id information." , Toast.LENGTH_LONG).show();
				else {
					long recordId = session.getServerIdAlt();
					ReceivingSessionActivity.startForOnlineSession(getActivity(), recordId);
				}
			}
		});

		recyclerView.setAdapter(receivingAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
		recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

		receivingRepository = new GoodsReceiveApi();

		todayChip.setChecked(true);

	}

	/**
	 * Each chip marks itself checked and computes a range whose time of day is left for
	 * applyDateRange to widen.
	 */
	@Override
	public void onClick(View view) {

		if (R.id.vFilterToday == view.getId()) {
			todayChip.setChecked(true);
			applyDateRange(todayMillis, todayMillis);
		} else if (R.id.vFilterThisWeek == view.getId()) {
			thisWeekChip.setChecked(true);

			// With Sunday as first day, setting DAY_OF_WEEK moves to the Sunday that begins the
			// current week; adding 6 days to a copy gives the Saturday that ends it. For example,
			// on a Wednesday the range runs from three days back to three days ahead.
			Calendar week = Calendar.getInstance();
			week.setFirstDayOfWeek(Calendar.SUNDAY);
			week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());

			Calendar sevenDaysAddedCalendar = Calendar.getInstance();
			sevenDaysAddedCalendar.setTimeInMillis(week.getTimeInMillis());
			sevenDaysAddedCalendar.add(Calendar.DAY_OF_MONTH, 6);

			applyDateRange(week.getTimeInMillis(), sevenDaysAddedCalendar.getTimeInMillis());

		} else if (R.id.vFilterThisMonth == view.getId()) {
			thisMonthChip.setChecked(true);

			// Day 1 and the month's actual last day bound the current month, for example day 30 in
			// a 30-day month or day 28 in a non-leap February.
			Calendar startDateCal = Calendar.getInstance();
			startDateCal.set(Calendar.DAY_OF_MONTH, startDateCal.getActualMinimum(Calendar.DAY_OF_MONTH));

			Calendar endDateCal = Calendar.getInstance();
			endDateCal.set(Calendar.DAY_OF_MONTH, endDateCal.getActualMaximum(Calendar.DAY_OF_MONTH));

			applyDateRange(startDateCal.getTimeInMillis(), endDateCal.getTimeInMillis());
		} else if (R.id.vFilterCustom == view.getId()) {
			// The custom chip only opens the picker; the range changes only when the user confirms
			// a selection.
			customChip.setChecked(true);
			showDatePicker();
		}

	}

	/**
	 * Shows one date when both bounds fall on the same calendar day, otherwise a from-to range,
	 * with both dates formatted by DateUtils.formatDate.
	 */
	private void updateFilterLabel(Date fromDate, Date toDate) {

		// The range bounds are start and end of day, so compare calendar days
		Calendar fromCal = Calendar.getInstance();
		fromCal.setTime(fromDate);
		Calendar toCal = Calendar.getInstance();
		toCal.setTime(toDate);
		boolean sameDay = fromCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR)
				&& fromCal.get(Calendar.DAY_OF_YEAR) == toCal.get(Calendar.DAY_OF_YEAR);

		if (sameDay)
			filterInfoView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_filter_dateSpecific, DateUtils.formatDate(fromDate)));
		else
			filterInfoView.setText(getString(StringResources.com_obtevia_xilnex_module_receiving_filter_dateRange, DateUtils.formatDate(fromDate), DateUtils.formatDate(toDate)));

	}

	/**
	 * Opens a date range picker preselected with the stored range, rebuilt from year, month and
	 * day through DateUtils.DateConverter.toMillis, so no time of day is passed to the picker.
	 */
	private void showDatePicker() {

		Calendar fStartTime = Calendar.getInstance();
		fStartTime.setTimeInMillis(rangeStartMillis);

		Calendar fEndTime = Calendar.getInstance();
		fEndTime.setTimeInMillis(rangeEndMillis);

		MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.<Pair<Long, Long>>dateRangePicker();
		{
			long fYear = fStartTime.get(Calendar.YEAR);
			long fMonth = fStartTime.get(Calendar.MONTH);
			long fDay = fStartTime.get(Calendar.DAY_OF_MONTH);

			long tYear = fEndTime.get(Calendar.YEAR);
			long tMonth = fEndTime.get(Calendar.MONTH);
			long tDay = fEndTime.get(Calendar.DAY_OF_MONTH);

			long fromDate = DateUtils.DateConverter.toMillis((int) fYear, (int) fMonth, (int) fDay);
			long toDate = DateUtils.DateConverter.toMillis((int) tYear, (int) tMonth, (int) tDay);
			builder.setSelection(new Pair<>(fromDate, toDate));
		}

		// The picker is shown on the child fragment manager, keyed by its own toString, and
		// confirming a range calls applyDateRange, which loads it.
		MaterialDatePicker<Pair<Long, Long>> datePicker = builder.build();

		datePicker.show(getChildFragmentManager(), datePicker.toString());

		datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
			@Override
			public void onPositiveButtonClick(Pair<Long, Long> selection) {

				// selection.first is the range start and selection.second the end. Both go back through
				// DateUtils before reaching applyDateRange.
				Date fDate = DateUtils.DateConverter.toDate(selection.first);
				Date tDate = DateUtils.DateConverter.toDate(selection.second);
				applyDateRange(fDate.getTime(), tDate.getTime());
			}
		});

	}

	/**
	 * Static class that holds the fragment and the failed range explicitly. On error it hides the
	 * progress bar and the list, shows the request's error message and makes the error view retry.
	 */
	static class FilterErrorListener implements Response.ErrorListener {

		final ReceivingListFragment2 listFragment;
		final Date startDate, endDate;

		FilterErrorListener(ReceivingListFragment2 listFragment, Date startDate, Date endDate) {
			this.listFragment = listFragment;
			this.startDate = startDate;
			this.endDate = endDate;
		}

		@Override
		public void onErrorResponse(VolleyError e) {

			listFragment.loadingProgressBar.setVisibility(View.GONE);
			listFragment.errorRetryView.setVisibility(View.VISIBLE);

			listFragment.errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(e));
			// Each error installs a fresh retry listener carrying this listener's dates, so a tap
			// reloads exactly the range that failed.
			listFragment.errorRetryView.setOnClickListener(new RetryClickListener(this));
			listFragment.recyclerView.setVisibility(View.GONE);

		}

		/**
		 * Retry calls loadReceivings directly, so it skips applyDateRange and leaves the label and
		 * stored range unchanged.
		 */
		private static class RetryClickListener implements View.OnClickListener {

			final FilterErrorListener filterErrorListener;

			RetryClickListener(FilterErrorListener filterErrorListener) {
				this.filterErrorListener = filterErrorListener;
			}

			@Override
			public void onClick(View v) {
				filterErrorListener.listFragment.loadReceivings(filterErrorListener.startDate, filterErrorListener.endDate);
			}
		}

	}

}
