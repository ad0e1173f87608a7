/*
 * Shows approval requests fetched from ApprovalApi in a RecyclerView, and lets the user narrow
 * them by date range, status, document type and free filter text, or look one up by ID. The date
 * chips and the custom range picker all lead to applyDateRange, which widens the range to whole
 * local days, stores it in startMillis and endMillis, and calls loadApprovalsByDate. The
 * search-by-ID button calls loadApprovalById instead. Both loaders share the loading flag and the
 * progress, error and list-info views, and after a success both re-run listAdapter.filter with the
 * current filter text. Dialog listeners are attached in onAttachFragment, and the first load is
 * started from the type filter dialog's callbacks through selectDefaultDateChip.
 */
package com.obtevia.xilnex.module.approval.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.obtevia.widget.ErrorRetryView;

import io.realm.RealmList;

import app.api.v2.ApprovalApi;
import app.stock.model.ApprovalRequest;
import com.obtevia.xilnex.minventory.R;
import app.resources.strings.StringResources;
import lib.platform.module.feature.approval.data.mapper.ApprovalMapper;
import app.approval.data.ApprovalEntity;
import app.approval.adapter.ApprovalListAdapter;
import approval.filter.dialog.FilterOptionsDialog;
import approval.filter.dialog.StatusFilterDialog;
import approval.filter.dialog.TypeFilterDialog;
import app.session.feedback.FeedbackPlayer;
import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;
import app.util.DateUtils;
import app.common.DialogHelper;
import app.common.DialogHelper2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Registers itself as the click listener for the chips and buttons, the item listener for the
 * search-by dropdown and the query listener for the filter SearchView, so onClick, onItemClick and
 * onQueryTextChange dispatch on the view id or the chosen option.
 */
public class ApprovalListingActivity extends BaseActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        SearchView.OnQueryTextListener {

    /**
     * Request code used to open ApprovalInfoActivity. onActivityResult reloads the list only for
     * this code, and only when the result is RESULT_OK with non-null data.
     */
    private static final int REQUEST_CODE_APPROVAL_DETAIL = 2004;

    private View listInfoView;
    private RecyclerView recyclerView;
    ContentLoadingProgressBar loadingProgressBar;
    ErrorRetryView errorRetryView;

    /**
     * Holds today's local year, month and day at midnight in UTC. It is used only in onCreate, to
     * seed startMillis and endMillis.
     */
    private Calendar utcCalendar;
    /**
     * Captured once in onCreate and used as the end of every preset range, so it does not advance
     * while the activity stays open.
     */
    private long todayMillis;
    /**
     * The last range given to applyDateRange, stored before it is widened to whole days; 0 and 0
     * mean no date limit. onActivityResult and the search-by reloads reuse it, and the custom
     * picker opens on it.
     */
    private long startMillis;
    private long endMillis;
    private ApprovalApi approvalApi;
    private ApprovalListAdapter listAdapter;
    private List<ApprovalRequest> approvals = new ArrayList<>();

    private View searchView;
    private SearchView searchInput;
    private MaterialButton searchButton;

    private View filterView;
    private SearchView filterSearchView;
    private MaterialButton filterButton;

    private TextView statusFilterInfo;
    private TextView typeFilterInfo;
    private TextView dateFilterInfo;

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

    private TextInputLayout searchByLayout;
    private AutoCompleteTextView searchByInput;
    private List<String> documentTypes = new ArrayList<>();
    private List<String> searchByOptions = new ArrayList<>();

    /**
     * True from the start of a request until its success or error callback. While it is set, the
     * filter button shows a toast instead of opening the filter dialog.
     */
    boolean loading = false;
    /**
     * Preference value read once in onCreate. selectDefaultDateChip maps 1 to 7 to a preset chip
     * and any other value to the one-year chip.
     */
    private int defaultDateRangeIndex = 0;
    /**
     * Stays true until selectDefaultDateChip first runs, so cancelling the type filter dialog
     * starts the default load only before any load has begun.
     */
    private boolean firstLoad = true;



    /**
     * Writes the status summary line. A null or empty list shows ALL; otherwise the codes are
     * joined with commas, so [Pending, Approved] gives "Filtering(Status) : Pending, Approved".
     */
    private void updateStatusFilterLabel(List<String> statusFilters) {
        if(null == statusFilters || statusFilters.size() < 1) {
            statusFilterInfo.setText("Filtering(Status) : ALL");
        } else {
            String typeText = "Filtering(Status) : ";
            for(int i=0; i<statusFilters.size(); i++) {
                String statusCode = statusFilters.get(i);
                if(i < 1) {
                    typeText += statusCode ;
                } else {
                    typeText = typeText+", " + statusCode;
                }
            }

            statusFilterInfo.setText(typeText);
        }
    }

    /**
     * Builds the same comma-joined summary for document types. The view is hidden first and shown
     * only when visible is true, so an empty type selection hides the line even though its text
     * reads ALL.
     */
    private void updateTypeFilterLabel(List<String> typeFilters, boolean visible) {
        typeFilterInfo.setVisibility(View.GONE);
        if(visible){
            typeFilterInfo.setVisibility(View.VISIBLE);
        }

        if(null == typeFilters || typeFilters.size() < 1) {
            typeFilterInfo.setText("Filtering(Type) : ALL");
        } else {
            String typeText = "Filtering(Type) : ";
            for(int i=0; i<typeFilters.size(); i++) {
                String statusCode = typeFilters.get(i);
                if(i < 1) {
                    typeText += statusCode ;
                } else {
                    typeText = typeText+", " + statusCode;
                }
            }
            typeFilterInfo.setText(typeText);
        }
    }

    /**
     * Builds a new ArrayAdapter over searchByOptions on every call and opens the list. onItemClick
     * reads the chosen option from this same list by position.
     */
    private void showSearchByDropdown() {
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(this,
                R.layout.com_obtevia_xilnex_module_approval_dropdown_menu_popup_item,
                searchByOptions);
        searchByInput.setAdapter(languageAdapter);
        searchByInput.showDropDown();

        // AutoCompleteTextView is an EditText, so this puts the text cursor at the start; it does
        // not choose a dropdown item.
        searchByInput.setSelection(0);
    }

    /**
     * Opens a Material date range picker preset to the stored range. On confirmation it clears the
     * search-by query and applies the picked range with the current type filters.
     */
    private void showCustomDatePicker() {
        // startMillis and endMillis are read in the device time zone to get their year, month and
        // day.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // The stored range is in local time; the picker takes the same dates as UTC midnights.
        builder.setSelection(new Pair<>(DateUtils.DateConverter.toMillis(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)),
                DateUtils.DateConverter.toMillis(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH))));
        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(getSupportFragmentManager(), picker.toString());

        // Only the positive button starts a load; dismissing the picker leaves the previous range
        // and list in place.
        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                searchInput.setQuery("", false);
                // The picker returns UTC-midnight millis. They are moved to the same calendar date
                // in local time, and applyDateRange then adjusts them to local day bounds.
                applyDateRange(DateUtils.DateConverter.toDate(selection.first).getTime(), DateUtils.DateConverter.toDate(selection.second).getTime(), listAdapter.getTypeFilters());
            }
        });
    }

    /**
     * Checks the chip that matches defaultDateRangeIndex and calls performClick. The click goes
     * through onClick, which stores the index again and starts the load for that range. Indexes
     * outside 1 to 7, including the 0 stored by the custom chip, fall to the one-year chip.
     */
    private void selectDefaultDateChip() {
        if(1 == defaultDateRangeIndex) {
            // today
            todayChip.setChecked(true);
            todayChip.performClick();
        } else if(2 == defaultDateRangeIndex) {
            // this week
            thisWeekChip.setChecked(true);
            thisWeekChip.performClick();
        } else if(3 == defaultDateRangeIndex) {
            // this 2 week
            thisTwoWeekChip.setChecked(true);
            thisTwoWeekChip.performClick();
        } else if(4 == defaultDateRangeIndex) {
            // this month
            thisMonthChip.setChecked(true);
            thisMonthChip.performClick();
        } else if(5 == defaultDateRangeIndex) {
            // last 2 month
            thisTwoMonthChip.setChecked(true);
            thisTwoMonthChip.performClick();
        } else if(6 == defaultDateRangeIndex) {
            // last 3 month
            thisThreeMonthChip.setChecked(true);
            thisThreeMonthChip.performClick();
        } else if(7 == defaultDateRangeIndex) {
            // last 6 month
            thisSixMonthChip.setChecked(true);
            thisSixMonthChip.performClick();
        } else {
            // default
            oneYearChip.setChecked(true);
            oneYearChip.performClick();
        }

        // Records that a default load has started, so the type dialog's cancel path does not start
        // it a second time.
        if(firstLoad) {
            firstLoad = false;
        }
    }

    /**
     * Turns two instants into whole local days and loads that span. The start moves to
     * 00:00:00.000 of its date and the end to 23:59:59.999 of its date; for example, an end at
     * 14:30 on some day becomes 23:59:59.999 that day. startMillis and endMillis keep the raw
     * inputs, not the widened times.
     */
    private void applyDateRange(long rangeStartTimeMillis, long rangeEndTimeMillis, List<String> typeFilters) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(rangeStartTimeMillis);
        startCal.set(Calendar.HOUR_OF_DAY, startCal.getActualMinimum(Calendar.HOUR_OF_DAY));
        startCal.set(Calendar.MINUTE, startCal.getActualMinimum(Calendar.MINUTE));
        startCal.set(Calendar.SECOND, startCal.getActualMinimum(Calendar.SECOND));
        startCal.set(Calendar.MILLISECOND, startCal.getActualMinimum(Calendar.MILLISECOND));

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(rangeEndTimeMillis);
        endCal.set(Calendar.HOUR_OF_DAY, endCal.getActualMaximum(Calendar.HOUR_OF_DAY));
        endCal.set(Calendar.MINUTE, endCal.getActualMaximum(Calendar.MINUTE));
        endCal.set(Calendar.SECOND, endCal.getActualMaximum(Calendar.SECOND));
        endCal.set(Calendar.MILLISECOND, endCal.getActualMaximum(Calendar.MILLISECOND));

        // Both inputs at 0 is the "all" case. The widened calendars are ignored, the label shows
        // the show-all text, and null dates are passed to the query.
        if(rangeStartTimeMillis == 0 && rangeEndTimeMillis == 0) {
            startMillis = 0;
            endMillis = 0;
            updateDateFilterLabel(null, null);
            loadApprovalsByDate(null, null, typeFilters);
        } else {
            startMillis = rangeStartTimeMillis;
            endMillis = rangeEndTimeMillis;
            updateDateFilterLabel(startCal.getTime(), endCal.getTime());
            loadApprovalsByDate(startCal.getTime(), endCal.getTime(), typeFilters);
        }
    }

    /**
     * Fetches approvals for the range, the user name and the contact id, then hands them to the
     * adapter. Both request tags are cancelled first, so a response from an earlier date or ID
     * query is not delivered once this one starts; Volley does not call back for cancelled
     * requests.
     */
    final void loadApprovalsByDate(final Date rangeStart, final Date rangeEnd, final List<String> typeFilters) {
        // The loading state is set before the request: the progress bar is shown and the error and
        // list-info views are hidden.
        loading = true;
        loadingProgressBar.setVisibility(View.VISIBLE);
        errorRetryView.setVisibility(View.GONE);
        listInfoView.setVisibility(View.GONE);
        ApiRequestQueue.getInstance().cancelAll("tg.gt.al.io");
        ApiRequestQueue.getInstance().cancelAll("tg.gt.al.lt");

        approvalApi.queryApprovals(rangeStart, rangeEnd, getComponent().getUsername(), getComponent().getContact().getId(),
                new Response.Listener<List<ApprovalRequest>>() {
                    @Override
                    public void onResponse(List<ApprovalRequest> response) {
                        loading = false;
                        loadingProgressBar.setVisibility(View.GONE);
                        // An empty result clears the previous adapter items and shows the
                        // no-result message.
                        if (response.size() == 0) {
                            listAdapter.updateItems(null);
                            errorRetryView.setVisibility(View.VISIBLE);
                            errorRetryView.setErrorDescription(getString(StringResources.com_obtevia_xilnex_module_approval_search_noResult));
                            return;
                        }

                        // Responses are mapped to Realm entities before they reach the adapter.
                        // The type filters captured when the call was made are set before the
                        // items.
                        ApprovalMapper mapper = new ApprovalMapper();
                        RealmList<ApprovalEntity> newApprovals = mapper.toEntities(response);

                        listAdapter.setTypeFilters(typeFilters);
                        listAdapter.updateItems(newApprovals);
                        listInfoView.setVisibility(View.VISIBLE);

                        // re-apply the current filter query
                        String inpSearchTxt = String.valueOf(filterSearchView.getQuery());
                        onQueryTextChange(inpSearchTxt);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError requestError) {
                        loading = false;
                        loadingProgressBar.setVisibility(View.GONE);
                        errorRetryView.setVisibility(View.VISIBLE);
                        errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(requestError));
                        // The retry listener is replaced on each failure. It repeats this query
                        // with the same range and type filters that the callback captured.
                        errorRetryView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final Date queryStart = rangeStart;
                                final Date queryEnd = rangeEnd;
                                loadApprovalsByDate(queryStart, queryEnd, typeFilters);
                            }
                        });

                        listInfoView.setVisibility(View.GONE);
                    }
                }, "tg.gt.al.lt", true);
    }

    /**
     * Fetches a single approval by id and shows it as a one-item list. Unlike the date query, it
     * leaves the adapter's type filters unchanged. A null response shows the no-result message and
     * does not call updateItems.
     */
    final void loadApprovalById(final long id) {
        loading = true;
        loadingProgressBar.setVisibility(View.VISIBLE);
        errorRetryView.setVisibility(View.GONE);
        listInfoView.setVisibility(View.GONE);
        ApiRequestQueue.getInstance().cancelAll("tg.gt.al.io");
        ApiRequestQueue.getInstance().cancelAll("tg.gt.al.lt");

        approvalApi.getApprovalDetail(id,
                new Response.Listener<ApprovalRequest>() {
                    @Override
                    public void onResponse(ApprovalRequest response) {
                        loading = false;
                        loadingProgressBar.setVisibility(View.GONE);
                        if (response == null) {
                            errorRetryView.setVisibility(View.VISIBLE);
                            errorRetryView.setErrorDescription(getString(StringResources.com_obtevia_xilnex_module_approval_search_noResult));
                            return;
                        }
                        List<ApprovalEntity> newApprovals = new ArrayList<>();
                        ApprovalMapper mapper = new ApprovalMapper();
                        newApprovals.add(mapper.toEntity(response));

                        listAdapter.updateItems(newApprovals);
                        listInfoView.setVisibility(View.VISIBLE);

                        // re-apply the current filter query
                        String inpSearchTxt = String.valueOf(filterSearchView.getQuery());
                        onQueryTextChange(inpSearchTxt);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError requestError) {
                        loading = false;
                        loadingProgressBar.setVisibility(View.GONE);
                        errorRetryView.setVisibility(View.VISIBLE);
                        errorRetryView.setErrorDescription(RequestHelper.getErrorMessage(requestError));
                        errorRetryView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying repeats the lookup for the same id.
                                final long queryId = id;
                                loadApprovalById(queryId);
                            }
                        });

                        listInfoView.setVisibility(View.GONE);
                    }
                }, "tg.gt.al.io", true);
    }

    /**
     * Fills in the three search-by choices when the list is null or empty, then shows the
     * dropdown. Both callers first replace searchByOptions with a new empty list, so on those
     * paths the choices are always added again.
     */
    private void initSearchByOptions() {
        if(null == searchByOptions || searchByOptions.size() < 1) {
            searchByOptions = new ArrayList<>();
            searchByOptions.add("ID");
            searchByOptions.add("DOC ID");
            searchByOptions.add("Ref. PO No");
        }

        showSearchByDropdown();
    }

    /**
     * Chooses the date label: both dates null gives the show-all text, equal dates give a
     * single-date text, and anything else gives a start-to-end text. applyDateRange passes either
     * both dates null or both set.
     */
    private void updateDateFilterLabel(Date queryStart, Date queryEnd) {
        if(null == queryStart && null == queryEnd) {
            dateFilterInfo.setText(getString(StringResources.com_obtevia_xilnex_module_approval_filter_data_showAll));
        } else {
            String displayVal = null;
            if(queryStart.equals(queryEnd)) {
                displayVal = getString(StringResources.com_obtevia_xilnex_module_approval_filter_data_dateSpecific,
                        DateUtils.formatDate(queryStart));
            } else {
                displayVal = getString(StringResources.com_obtevia_xilnex_module_approval_filter_data_dateRange,
                        DateUtils.formatDate(queryStart),
                        DateUtils.formatDate(queryEnd));
            }

            dateFilterInfo.setText(displayVal);
        }
    }

    /**
     * Listeners are set here, when the dialogs are attached, rather than where they are created,
     * so a dialog that the FragmentManager re-creates also gets a listener.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if(fragment instanceof FilterOptionsDialog) {
            FilterOptionsDialog filterDia = (FilterOptionsDialog)fragment;
            filterDia.setListener(new FilterOptionsDialog.FilterOptionsListener() {
                @Override
                public void onStatusSelected() {
                    // The status choices are fixed. Copies of the options and of the current
                    // selection are passed to the dialog.
                    List<String> selectedFilters = listAdapter.getStatusFilters();
                    // show status filter dialog
                    List<String> options = new ArrayList<>();
                    options.add("Pending");
                    options.add("Approved");
                    options.add("Rejected");
                    options.add("Cancelled");
                    StatusFilterDialog statusDialog = StatusFilterDialog.newInstance(new ArrayList<>(options), new ArrayList<>(selectedFilters));
                    statusDialog.show(getSupportFragmentManager(), null);
                }

                @Override
                public void onDocTypeSelected() {
                    List<String> selectedFilters = listAdapter.getTypeFilters();
                    // show type filter dialog
                    List<String> options = documentTypes;
                    // non-blank types first, blank ones last
                    Collections.sort(options, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            if(TextUtils.isEmpty(o2) || TextUtils.isEmpty(o2.trim())) {
                                if(TextUtils.isEmpty(o1) || TextUtils.isEmpty(o1.trim())) {
                                    return 0;
                                }
                                return -1;
                            } else if(TextUtils.isEmpty(o1) || TextUtils.isEmpty(o1.trim())) {
                                return 1;
                            } else {
                               return o1.compareTo(o2);
                            }
                        }
                    });

                    // When there are no types, a dismissable message is shown instead of an empty
                    // selection dialog.
                    if(options.size() < 1) {
                        DialogHelper.createDialog(ApprovalListingActivity.this, null,
                                "No document type info found in list",
                                true,
                                getString(StringResources.general_dismiss),
                                null).show();
                        return;
                    }

                    TypeFilterDialog typeDialog = TypeFilterDialog.newInstance(new ArrayList<>(options), new ArrayList<>(selectedFilters));
                    typeDialog.show(getSupportFragmentManager(), null);
                }
            });
        }
        else if(fragment instanceof StatusFilterDialog) {
            StatusFilterDialog statusFilterDialog = (StatusFilterDialog) fragment;
            statusFilterDialog.setListener(new StatusFilterDialog.StatusDialogListener() {
                @Override
                public void onApply(List<String> selectedFilters) {
                    // A status change only re-filters the items already loaded; no request is
                    // made.
                    listAdapter.setStatusFilters(selectedFilters);
                    updateStatusFilterLabel(selectedFilters);

                    // search again to update visible list
                    String inpSearchTxt = String.valueOf(filterSearchView.getQuery());
                    onQueryTextChange(inpSearchTxt);
                }

                @Override
                public void onCancel() {

                }
            });

        } else if(fragment instanceof TypeFilterDialog) {
            TypeFilterDialog typeFilterDialog = (TypeFilterDialog) fragment;
            typeFilterDialog.setListener(new TypeFilterDialog.TypeDialogListener() {
                @Override
                public void onApply(List<String> selectedFilters) {
                    DialogHelper2.hideKeyboard(ApprovalListingActivity.this);

                    // The adapter gets the full selection, including empty entries. Only the label
                    // uses the list with null and empty entries removed.
                    listAdapter.setTypeFilters(selectedFilters);
                    List<String>cleanList = new ArrayList<>();
                    for(String item : selectedFilters) {
                        if(!TextUtils.isEmpty(item)) {
                            cleanList.add(item);
                        }
                    }

                    // An empty selection hides the type label. A type change then reloads from the
                    // API through selectDefaultDateChip, so the range returns to the chip for the
                    // index read in onCreate, not the range currently shown.
                    updateTypeFilterLabel(cleanList, cleanList.size() > 0);
                    // load data from api and filter by type
                    selectDefaultDateChip();
                }

                @Override
                public void onCancel() {
                    // Before any load, cancelling still starts the default load so the list is
                    // filled. Later cancels change nothing.
                    DialogHelper2.hideKeyboard(ApprovalListingActivity.this);

                    if(firstLoad) {
                        selectDefaultDateChip();
                    }
                }
            });

        }
    }

    /**
     * Submitting filters the loaded items with the text. Returning false lets SearchView go on
     * with its own submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        listAdapter.filter(query);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The detail screen must return RESULT_OK with a non-null Intent. The current range is
        // then reloaded with the current type filters.
        if(REQUEST_CODE_APPROVAL_DETAIL == requestCode) {
            if(null != data && resultCode == RESULT_OK) {
                applyDateRange(startMillis, endMillis, listAdapter.getTypeFilters());
            }
        }
    }

    /**
     * Dispatches on the view id. Each preset chip stores its index under
     * approval.defaultDateRangeShow, checks itself, clears the search-by query without submitting
     * it, and applies a range that ends at todayMillis.
     */
    @Override
    public void onClick(View v) {
        if(R.id.vBtnFilterBy == v.getId()) {
            // While a request is running, the filter dialog is refused so filters are not changed
            // during a load.
            if(loading) {
                Toast.makeText(this, "Please wait loading data process finish", Toast.LENGTH_SHORT).show();
                return;
            }

            FilterOptionsDialog filterOptionsDia = FilterOptionsDialog.newInstance();
            filterOptionsDia.show(getSupportFragmentManager(), null);
        }
        else if(R.id.vFilterAll == v.getId()) {
            allChip.setChecked(true);
            searchInput.setQuery("", false);

            // 0 and 0 select the unlimited query in applyDateRange. The all chip is hidden in
            // onCreate.
            applyDateRange(0, 0, listAdapter.getTypeFilters());
        } else if(R.id.vFilterToday == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 1).apply();

            todayChip.setChecked(true);
            searchInput.setQuery("", false);

            // Start and end are the same instant; applyDateRange widens them to cover the whole of
            // today.
            applyDateRange(todayMillis, todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterOneYear == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 0).apply();

            searchInput.setQuery("", false);
            oneYearChip.setChecked(true);
            Calendar inst = Calendar.getInstance();
            inst.setTime(new Date());
            // The day-count presets subtract 365, 7, 14 or 30 days from the current time, and
            // applyDateRange then moves the start to that day's midnight. For example, on the 20th
            // the week preset starts at 00:00 on the 13th.
            inst.add(Calendar.DAY_OF_YEAR, -365);

            applyDateRange(inst.getTimeInMillis(), todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterThisWeek == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 2).apply();

            searchInput.setQuery("", false);
            thisWeekChip.setChecked(true);
            Calendar inst = Calendar.getInstance();
            inst.setTime(new Date());
            inst.add(Calendar.DAY_OF_YEAR, -7);

            applyDateRange(inst.getTimeInMillis(), todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterThisTwoWeek == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 3).apply();

            searchInput.setQuery("", false);
            thisTwoWeekChip.setChecked(true);
            Calendar inst = Calendar.getInstance();
            inst.setTime(new Date());
            inst.add(Calendar.DAY_OF_YEAR, -14);

            applyDateRange(inst.getTimeInMillis(), todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterThisMonth == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 4).apply();

            searchInput.setQuery("", false);
            thisMonthChip.setChecked(true);
            Calendar inst = Calendar.getInstance();
            inst.setTime(new Date());
            inst.add(Calendar.DAY_OF_YEAR, -30);

            applyDateRange(inst.getTimeInMillis(), todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterThisTwoMonth == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 5).apply();

            searchInput.setQuery("", false);
            thisTwoMonthChip.setChecked(true);
            Calendar inst = Calendar.getInstance();
            // The month presets use Calendar.MONTH, which clamps the day of the month. Two months
            // before 31 December is 31 October, but two months before 30 April is the last day of
            // February.
            inst.add(Calendar.MONTH, -2);

            applyDateRange(inst.getTimeInMillis(), todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterThisThreeMonth == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 6).apply();

            searchInput.setQuery("", false);
            thisThreeMonthChip.setChecked(true);
            Calendar inst = Calendar.getInstance();
            inst.add(Calendar.MONTH, -3);

            applyDateRange(inst.getTimeInMillis(), todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterThisSixMonth == v.getId()) {
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 7).apply();

            searchInput.setQuery("", false);
            thisSixMonthChip.setChecked(true);
            Calendar inst = Calendar.getInstance();
            inst.add(Calendar.MONTH, -6);

            applyDateRange(inst.getTimeInMillis(), todayMillis, listAdapter.getTypeFilters());
        } else if(R.id.vFilterCustom == v.getId()) {
            // The custom chip stores 0, so the next onCreate defaults to the one-year chip. The
            // load waits for the picker's positive button.
            getComponent().getPreferences().edit().putInt("approval.defaultDateRangeShow", 0).apply();

            searchInput.setQuery("", false);
            customChip.setChecked(true);
            showCustomDatePicker();
        } else if(R.id.vBtnSearchBy == v.getId()) {
            // An empty search-by query shows a warning and makes no request. The dialog cannot be
            // cancelled, so it must be closed with its button.
            if(TextUtils.isEmpty(searchInput.getQuery().toString())) {
                DialogHelper2.hideKeyboard(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(StringResources.com_obtevia_xilnex_module_approval_warning_pleaseKeyInTheSearchTarget);
                builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_approval_dismiss, null);
                builder.setCancelable(false);
                builder.show();
            } else {
                // For Ref. PO No and DOC ID, the current date range is reloaded with the current
                // type filters.
                if("Ref. PO No".equalsIgnoreCase(searchByInput.getText().toString())) {
                    String refPoNum = searchInput.getQuery().toString();
                    List<String> queryRefPoNums = new ArrayList<>();
                    queryRefPoNums.add(refPoNum);
                    applyDateRange(startMillis, endMillis, listAdapter.getTypeFilters());
                } else if("DOC ID".equalsIgnoreCase(searchByInput.getText().toString())) {
                    String docId = searchInput.getQuery().toString();
                    List<String> queryDocIds = new ArrayList<>();
                    queryDocIds.add(docId);
                    applyDateRange(startMillis, endMillis, listAdapter.getTypeFilters());
                } else {
                    // For example, "42" parses to 42 and is loaded, "abc" throws and becomes 0,
                    // and "-3" parses but is below 1.
                    long id;
                    try {
                        id = Long.parseLong(searchInput.getQuery().toString());
                    } catch (NumberFormatException e) {
                        id = 0;
                    }
                    // IDs below 1, or text that is not a number, are refused with a dialog before
                    // any request is made.
                    if(id < 1) {
                        DialogHelper2.hideKeyboard(this);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(StringResources.com_obtevia_xilnex_module_approval_warning_pleaseKeyInAValidID);
                        builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_approval_dismiss, null);
                        builder.setCancelable(false);
                        builder.show();
                        return;
                    }
                    loadApprovalById(id);
                }
            }
        } else if(R.id.vSearchBy == v.getId()) {
            // Reopens the dropdown when options exist; otherwise rebuilds them, which also
            // attaches the adapter before showing it.
            if(null != searchByOptions && searchByOptions.size() >= 1) {
                searchByInput.showDropDown();
            } else {
                searchByOptions = new ArrayList<>();
                initSearchByOptions();
            }
        }
    }

    /**
     * Binds the views, wires the listeners, sets the default status and type filters and opens the
     * filter options dialog. No data request is made here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.com_obtevia_xilnex_module_approval_activity_approval_list);

        // filter information search view
        searchView = findViewById(R.id.vSearchView);
        searchInput = findViewById(R.id.vSearchByInputField);
        searchByLayout = findViewById(R.id.vSearchByLayout);
        searchByInput = findViewById(R.id.vSearchBy);
        searchButton = findViewById(R.id.vBtnSearchBy);

        // actions view
        filterView = findViewById(R.id.vFilterView);
        filterSearchView = findViewById(R.id.vItemFilter);
        filterButton = findViewById(R.id.vBtnFilterBy);

        statusFilterInfo = findViewById(R.id.vFilterStatusInfo);
        typeFilterInfo = findViewById(R.id.vFilterTypeInfo);
        dateFilterInfo = findViewById(R.id.vFilterDateInfo);

        allChip = findViewById(R.id.vFilterAll);
        oneYearChip = findViewById(R.id.vFilterOneYear);
        todayChip = findViewById(R.id.vFilterToday);
        thisWeekChip = findViewById(R.id.vFilterThisWeek);
        thisTwoWeekChip = findViewById(R.id.vFilterThisTwoWeek);
        thisMonthChip = findViewById(R.id.vFilterThisMonth);
        thisTwoMonthChip = findViewById(R.id.vFilterThisTwoMonth);
        thisThreeMonthChip = findViewById(R.id.vFilterThisThreeMonth);
        thisSixMonthChip = findViewById(R.id.vFilterThisSixMonth);
        customChip = findViewById(R.id.vFilterCustom);

        // list info and recycler view
        listInfoView = findViewById(R.id.vListInfoView);
        recyclerView = findViewById(R.id.vRecyclerView);
        loadingProgressBar = findViewById(R.id.vLoadingProgressBar);
        errorRetryView = findViewById(R.id.vErrorRetryView);

        FeedbackPlayer feedbackPlayer = new FeedbackPlayer(this);

        // todayMillis is the current instant, not midnight; applyDateRange widens it whenever it
        // is used.
        Calendar today = Calendar.getInstance();
        todayMillis = today.getTimeInMillis();
        utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        // A new instance has both fields at 0, so the custom picker first opens on today's date.
        if(startMillis == 0) startMillis = utcCalendar.getTimeInMillis();
        if(endMillis == 0) endMillis = utcCalendar.getTimeInMillis();


        // setup input field event listener
        allChip.setVisibility(View.GONE);

        // The filter SearchView filters the loaded items on every change. The search-by field is a
        // separate SearchView used with the search button.
        filterSearchView.setOnQueryTextListener(this);
        searchButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        allChip.setOnClickListener(this);
        oneYearChip.setOnClickListener(this);
        todayChip.setOnClickListener(this);
        thisWeekChip.setOnClickListener(this);
        thisTwoWeekChip.setOnClickListener(this);
        thisMonthChip.setOnClickListener(this);
        thisTwoMonthChip.setOnClickListener(this);
        thisThreeMonthChip.setOnClickListener(this);
        thisSixMonthChip.setOnClickListener(this);
        customChip.setOnClickListener(this);

        // The search-by row starts hidden, but its listeners are still attached.
        searchView.setVisibility(View.GONE);
        searchByInput.setOnClickListener(this);
        searchByInput.setOnItemClickListener(this);

        // Tapping the dropdown's end icon does the same as tapping the field.
        searchByLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != searchByOptions && searchByOptions.size() >= 1) {
                    searchByInput.showDropDown();
                } else {
                    searchByOptions = new ArrayList<>();
                    initSearchByOptions();
                }
            }
        });

        // update selection default display
        searchByInput.setText("ID");

        // set recycle view adapter
        listAdapter = new ApprovalListAdapter();
        // Tapping an item opens the detail screen for its timestamp with
        // REQUEST_CODE_APPROVAL_DETAIL, so a RESULT_OK return reloads the list.
        listAdapter.setOnItemClickListener(new ApprovalListAdapter.OnApprovalClickListener() {
            @Override
            public void onItemClick(ApprovalEntity entity) {
                // open the approval details
                ApprovalInfoActivity.start(ApprovalListingActivity.this, REQUEST_CODE_APPROVAL_DETAIL, entity.getTimestamp());
            }
        });
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // default status filter shows all statuses
        List<String> statusFilter = new ArrayList<>();
        statusFilter.add("Pending");
        statusFilter.add("Approved");
        statusFilter.add("Rejected");
        statusFilter.add("Cancelled");
        listAdapter.setStatusFilters(statusFilter);
        // With all four statuses selected, the label lists them by name rather than ALL, because
        // ALL appears only for an empty list.
        updateStatusFilterLabel(statusFilter);

        // default type filter displays all; changed through the FilterOptionsDialog below
        updateTypeFilterLabel(new ArrayList<>(), false);

        approvalApi = new ApprovalApi();


        // 0 = default (one year), 1 = today, 2 = this week, 3 = this 2 week, 4 = this month, 5 = last 2 month, 6 = last 3 month, 7 = last 6 month
        defaultDateRangeIndex = getComponent().getPreferences().getInt("approval.defaultDateRangeShow", 0);


        // The document types are fixed. The same list object is given to the adapter as its type
        // filters and is later sorted in place by onDocTypeSelected.
        documentTypes.add("Purchase Order");
        documentTypes.add("Stock Adjustment");
        documentTypes.add("Stock Request");

        listAdapter.setTypeFilters(documentTypes);
        // Opens the filter options dialog flagged to show document type first. The first load
        // starts from the type filter dialog's callbacks through selectDefaultDateChip.
        FilterOptionsDialog filterOptionsDia = FilterOptionsDialog.newInstanceShowingDocTypeFirst(true);
        filterOptionsDia.show(getSupportFragmentManager(), null);
    }

    /**
     * Cancelling both tags stops pending callbacks from updating the views after the activity is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ApiRequestQueue.getInstance().cancelAll("tg.gt.al.io");
        ApiRequestQueue.getInstance().cancelAll("tg.gt.al.lt");
    }

    /**
     * Sets the keyboard for the search-by field: text for Ref. PO No, numbers for DOC ID and ID.
     * The query is cleared in every case, so a value typed for one mode is not kept for another.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if("Ref. PO No".equalsIgnoreCase(searchByOptions.get(position))) {
            searchInput.setQuery("", false);
            searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if("DOC ID".equalsIgnoreCase(searchByOptions.get(position))) {
            searchInput.setQuery("", false);
            searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            searchInput.setQuery("", false);
            searchInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

    }

    /**
     * The action bar up arrow acts like back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on every keystroke and is also called directly after each load and each status change,
     * applying the current filter text to the adapter. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        listAdapter.filter(newText);
        return true;
    }
}
