/*
 * Shows the items of one stock adjustment in a list and lets the user add more by typed search,
 * barcode scan or a quick-item dialog, inside a StockAdjustmentActivity host. Every item that is
 * found, whether typed into the search view or scanned, reaches searchResultListener. It checks
 * the adjustment status, runs the wastage or normal validator, checks the outlet stock summary,
 * and then adds the item directly, opens a quantity editor or matrix picker, or logs a rejection.
 * Adjustment state lives in the host's presenter and is read fresh on every call, and
 * onShowLoading redraws the list, footer totals and visibility from it. Outcomes are written to
 * the event log view, and failures also play an error sound through the feedback player. The host
 * must be attached and the view created before any handler runs, because the handlers touch views
 * and cast getActivity().
 */
package app.stockadjustment.info.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnex.minventory.R;
import app.common.DialogHelper;
import app.common.LogTags;
import app.common.DialogHelper2;
import app.cache.session.Account;
import app.session.feedback.FeedbackPlayer;
import app.session.result.Result;
import app.item.DatedEntry;
import app.item.StockType;
import app.item.WeightedItemDetails;
import c.f.f.c.c.matrix.dialog.MatrixGroupItemDialog;
import app.stock.item.BundleItem;
import app.stock.item.ItemSession;
import app.stock.item.MatrixItem;
import app.stock.item.MatrixVariantItem;
import app.stock.item.NormalItem;
import app.stock.item.Item;
import app.stock.item.PostpackItem;
import app.stock.item.PrepackItem;
import app.stock.item.RealmItemSearcher;
import app.stock.item.RecipeItem;
import app.stock.item.SerialItem;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemSummary;
import app.inventory.model.StockRepository;
import inventory.validation.ItemStockValidator;
import app.stock.filter.QuickItemDialogFragment;
import stockadjustment.presenter.MessageCallback;
import app.stock.model3.Adjustment;
import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stockadjustment.session.AdjustmentItemAdapter;
import app.retail.module.feature.stockadjustment.presentation.view.contract.StockAdjustmentView;
import app.stock.presenter.StockAdjustmentPresenter;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.obtevia.design.widget.eventlog.EventLogView;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentBarcodeScannerActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentItemEditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three roles at once: click listener for the scan and quick-item buttons, item-click
 * listener for the sort dropdown, and the StockAdjustmentView the presenter reports to. Most
 * presenter callbacks are deliberately empty here. Only onShowLoading, showItemDetail,
 * showResultMessage, showStatus and onRetry do any work, and each of them either redraws from the
 * presenter or forwards to the host activity.
 */
public class StockAdjustmentItemListFragment extends StockAdjustmentBottomSheetImpl implements View.OnClickListener, AdapterView.OnItemClickListener, StockAdjustmentView {

    /**
     * Serves both as the source tag on every event log entry this fragment writes and as the key
     * under which onAttach announces the fragment to the host through showFragment.
     */
    public static final String logTag = LogTags.tag("StockAdjustmentItemListFragment");

    /**
     * Holds the stock key of the last normal, postpack, prepack, recipe or serial item sent
     * towards startAddItem. It is written before the add runs, and for serial items before the
     * serial check, so it records the attempt even when that item is then rejected. Matrix and
     * matrix-variant paths leave it untouched.
     */
    private String lastItemRef;
    /**
     * Starts false and changes only in onPrepareOptionsMenu (from the saved preference, default
     * true) and when the menu item is toggled. startAddItem reads it only for wastage adjustments:
     * false there means the item is added at once without the quantity dialog. Non-wastage
     * adjustments get the dialog whatever its value.
     */
    private boolean enableQtyEditor;
    /**
     * Suffix for the per-adjustment sort preference key "adjustment.item.sort.<key>". When it is
     * null or only whitespace, both the read in onViewCreated and the write in setSortOption are
     * skipped, so the sort choice is not stored per adjustment.
     */
    private String adjustmentKey = null;

    /**
     * Index of the current sort, 0 to 5, in the same order as the labels matched in onItemClick
     * and setSortOption. The default 0 corresponds to "Item Name (Ascending)".
     */
    private int sortOption;

    private SearchView itemFilterView;
    private RecyclerView itemRecyclerView;
    private AdjustmentItemAdapter itemAdapter;

    private TextView availableQtyLabel;
    private TextView restrictedQtyLabel;
    private View totalAvailableLayout;
    private TextView totalAvailableText;
    private TextView totalOnHandText;
    private View totalRestrictedLayout;
    private TextView totalRestrictedText;

    private View searchViewContainer;
    private ItemSearchView itemSearchView;
    private MaterialButton scanBarcodeButton;
    private MaterialButton quickItemButton;
    private EventLogView eventLogView;
    private FragmentNavigator hostListener;
    /**
     * Source of the SharedPreferences used for the per-adjustment sort key. While it is null,
     * setSortOption does not persist anything and onViewCreated keeps the in-memory sortOption.
     */
    private Account appPreferences;
    /**
     * Created in onAttach from the host activity. Every rejection path calls playError on it, and
     * only addItemDirectly calls playSuccess.
     */
    private FeedbackPlayer progressHelper;
    private AutoCompleteTextView sortByDropdown;

    /**
     * One validator instance shared by every search handler. Each call passes the host's cart and
     * item helpers, the item id, the outlet's contact id and name, and the same two flags, false
     * and true, in every handler.
     */
    private final ItemStockValidator itemRequestBuilder = new ItemStockValidator();

    /**
     * Only dismisses the host's progress indicator. It casts getActivity(), so it is valid only
     * while the fragment is attached.
     */
    @Override
    public void onRetry() {
        ((StockAdjustmentActivity)getActivity()).dismissProgress();
    }

    /**
     * Despite its name, no spinner is shown here. It redraws from the presenter's current detail,
     * and it is the single redraw entry point used after adds, on resume, at view creation and
     * from showItemDetail.
     */
    @Override
    public void onShowLoading() {
        updateAdjustmentViews(getAdjustmentState().getAdjustmentDetail());
    }

    /**
     * First resets every toggled view to VISIBLE and then hides views per case, so each call fully
     * undoes what an earlier call hid. For example, if a wastage adjustment turns into a normal
     * one, the quantity columns come back on the next redraw. The list and footer are bound last,
     * after visibility is settled.
     */
    private void updateAdjustmentViews(AdjustmentDetail detail) {
        availableQtyLabel.setVisibility(View.VISIBLE);
        restrictedQtyLabel.setVisibility(View.VISIBLE);
        totalAvailableLayout.setVisibility(View.VISIBLE);
        totalRestrictedLayout.setVisibility(View.VISIBLE);

        if(getAdjustmentState() != null && getAdjustmentState().isWastageAdjustment()) {
            availableQtyLabel.setVisibility(View.GONE);
            restrictedQtyLabel.setVisibility(View.GONE);
            totalAvailableLayout.setVisibility(View.GONE);
            totalRestrictedLayout.setVisibility(View.GONE);
        }

        searchViewContainer.setVisibility(View.VISIBLE);
        eventLogView.setVisibility(View.VISIBLE);

        // The status test is case-insensitive, so "confirmed" also counts, while a null status
        // leaves the search area open. Each redraw of a closed adjustment appends one more
        // negative log entry naming the status, because this block runs on every call.
        if (getAdjustmentState().getAdjustmentDetail() != null && getAdjustmentState().getAdjustmentDetail().getStatus() != null &&
                ("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                        || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                        || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                )) {
            searchViewContainer.setVisibility(View.GONE);
            eventLogView.setVisibility(View.GONE);
            eventLogView.addEntry(EventLogView.EventType.NEGATIVE, logTag, String.format("Adjustment is '%s'", getAdjustmentState().getAdjustmentDetail().getStatus()), null, null);
        }

        bindAdjustmentTotals(detail);
    }

    /**
     * Fails fast with IllegalStateException when the host is not StockAdjustmentActivity. The
     * helper getters and several callbacks cast getActivity() to that type without checking, so
     * they depend on this guard.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!(context instanceof StockAdjustmentActivity))
            throw new IllegalStateException("base activity is not StockAdjustmentActivity");

        // Listen to barcode scanner events
        IntentFilter intentFilter = new IntentFilter("action.receive.result.scan.barcode");
        // Registered here and removed in onDetach, so scan results are received for the whole time
        // the fragment is attached. This span is longer than the time its view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(barcodeReceiver, intentFilter);

        // progressHelper is assigned before the cast, so it is set even when the host does not
        // implement FragmentNavigator. In that case the ClassCastException is printed,
        // hostListener stays null and showFragment is not called.
        try {
            progressHelper = new FeedbackPlayer(getActivity());
            hostListener = (FragmentNavigator) context;
            hostListener.showFragment(logTag, this);

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself. Passing true would add the view twice.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_item_list, container, false);
    }

    /**
     * Unregisters before calling super, while getContext() still returns the host. This pairs with
     * the registration in onAttach, so re-attaching does not leave two receivers live.
     */
    @Override
    public void onDetach() {
        // Stop listen for barcode scanner events
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(barcodeReceiver);
        super.onDetach();
    }

    @Override
    public void showReferences(List<Reference> results) {
        // Leave this empty
    }

    @Override
    public void updateReferences(List<Reference> results) {
        // Leave this empty
    }

    @Override
    public void showDetail(AdjustmentDetail detail) {
        // Leave this empty
    }

    @Override
    public void showErrors(List<String> messages) {
        // Leave this empty
    }

    @Override
    public void showWarning(String message) {
        // Leave this empty
    }

    /**
     * Ignores the passed detail and redraws from the presenter's own copy through onShowLoading.
     * What is shown therefore always matches the presenter's state, not the argument.
     */
    @Override
    public void showItemDetail(AdjustmentDetail detail) {
        onShowLoading();
    }

    @Override
    public void showMessage(String message) {
        // Leave this empty
    }

    @Override
    public void onFinished() {
        // Leave this empty
    }

    /**
     * Forwards to the host activity, so the status appears in the activity's UI rather than in
     * this fragment's event log.
     */
    @Override
    public void showStatus(String message) {
        ((StockAdjustmentActivity)getActivity()).showStatus(message);
    }

    /**
     * A success only writes a positive log entry, while a failure also plays the error sound. A
     * null or blank message becomes the fallback prompt inside showEventMessage.
     */
    @Override
    public void showResultMessage(String message, boolean isSuccess) {
        showEventMessage(message, isSuccess);
        if(!isSuccess) {
            progressHelper.playError();
        }
    }

    /**
     * Pushes the presenter's items into the adapter together with the wastage flag and writes the
     * three footer totals. String.format("%s", 0d) renders "0.0", so an empty adjustment shows 0.0
     * in all three fields. A detail whose total available is 12.5 shows "12.5".
     */
    private void bindAdjustmentTotals(AdjustmentDetail detail) {
        // A null detail and an empty item list are handled the same way: the adapter is refreshed
        // with null and all totals are zeroed. The early return keeps detail.getTotal...() from
        // being read.
        if(detail == null || detail.getItems().size() < 1) {
            itemAdapter.refreshItems(getAdjustmentState().isWastageAdjustment(), null);

            // bind the totals at the footer
            totalAvailableText.setText(String.format("%s", 0d));
            totalOnHandText.setText(String.format("%s",0d));
            totalRestrictedText.setText(String.format("%s", 0d));

            return;
        }

        itemAdapter.refreshItems(getAdjustmentState().isWastageAdjustment(), detail.getItems());

        // bind the totals at the footer
        totalAvailableText.setText(String.format("%s", detail.getTotalAvailable()));
        totalOnHandText.setText(String.format("%s",detail.getTotalOnHand()));
        totalRestrictedText.setText(String.format("%s", detail.getTotalRestricted()));
    }

    /**
     * Fetches the presenter from the host on every call instead of caching it, so every use,
     * including inside listeners and dialog callbacks, requires getActivity() to be non-null.
     */
    private StockAdjustmentPresenter getAdjustmentState() {
        return ((StockAdjustmentActivity)getActivity()).getPresenter();
    }

    /**
     * Returns the host's cart helper. The search handlers pass it as the first argument to both
     * validator methods.
     */
    private ItemDao getStockContext() {
        return ((StockAdjustmentActivity)getActivity()).getCartHelper();
    }

    /**
     * Returns the host's item helper. It is passed to the validators and used for
     * findByItemAndOutlet, which supplies the countable and printed checks.
     */
    private StockRepository getStockLevelService() {
        return ((StockAdjustmentActivity)getActivity()).getItemHelper();
    }

    @Override
    public void onError(String message, Exception err, MessageCallback messageCallback, boolean hasPrimaryAction) {
        // Leave this empty
    }

    /**
     * Maps the chosen label back to an index by comparing the dropdown's text, not the position
     * argument. The same literal labels appear here, in initSortOptions and in setSortOption, so
     * renaming one means changing all three. Text that matches none of them leaves the sort
     * unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       if(sortByDropdown.getText().toString().equalsIgnoreCase("Item Name (Ascending)")) {
            setSortOption(0);
        } else if(sortByDropdown.getText().toString().equalsIgnoreCase("Item Name (Descending)")) {
            setSortOption(1);
        } else if(sortByDropdown.getText().toString().equalsIgnoreCase("Item Code (Ascending)")) {
            setSortOption(2);
        } else if(sortByDropdown.getText().toString().equalsIgnoreCase("Item Code (Descending)")) {
            setSortOption(3);
        } else if(sortByDropdown.getText().toString().equalsIgnoreCase("Newest to Oldest")) {
            setSortOption(4);
        } else if(sortByDropdown.getText().toString().equalsIgnoreCase("Oldest to Newest")) {
            setSortOption(5);
        }
    }

    /**
     * Android does not flip a checkable menu item by itself, so the state is inverted here. It is
     * then saved with apply(), which writes asynchronously, and copied into enableQtyEditor so the
     * next add uses it at once. Every item, toggled or not, is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_enableQtyEditor) {
            item.setChecked(!item.isChecked());

            // Storing the preference
            final SharedPreferences.Editor prefs = getComponent().getPreferences().edit();
            // This key must match the one read in onPrepareOptionsMenu, otherwise the toggle would
            // reset to its default each time the menu is prepared.
            final String prefsKey = "wastageAdjustment.enableQtyEditor";
            prefs.putBoolean(prefsKey, item.isChecked()).apply();
            this.enableQtyEditor = item.isChecked();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The quantity-editor toggle is shown only for wastage adjustments in NEW or SAVED status.
     * The toggle stays hidden until the detail is loaded.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if(getAdjustmentState().isWastageAdjustment() && getAdjustmentState().getAdjustmentDetail() != null && (getAdjustmentState().getAdjustmentDetail()
                .getStatus().equalsIgnoreCase("NEW")
                || getAdjustmentState().getAdjustmentDetail().getStatus().equalsIgnoreCase("SAVED"))) {
            // Reloads the saved toggle every time the menu is prepared and defaults to true, so on
            // a fresh install a wastage adjustment opens the quantity editor. When the condition
            // above fails, enableQtyEditor keeps whatever value it had before.
            this.enableQtyEditor = getComponent().getPreferences().getBoolean("wastageAdjustment.enableQtyEditor", true);
            menu.findItem(R.id.action_enableQtyEditor).setChecked(this.enableQtyEditor);
            menu.findItem(R.id.action_enableQtyEditor).setVisible(true);
        }
    }

    /**
     * Rebuilds the dropdown's adapter and applies the sort read in initSortOptions, then redraws.
     * Because onResume runs after onViewCreated, the sort applied here is the one that takes
     * effect on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initSortOptions();
        onShowLoading();
    }

    /**
     * The order matters: views are looked up first, the adapter is built before setSortOption
     * (which calls itemAdapter.sort), and the redraw comes last so the list is filled with the
     * sort already applied.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment, and the quantity-editor toggle would not appear.
        setHasOptionsMenu(true);

        searchViewContainer = view.findViewById(R.id.vSearchView);
        itemSearchView = view.findViewById(R.id.vItemSearchView);
        quickItemButton = view.findViewById(R.id.vBtnQuickItem);
        scanBarcodeButton = view.findViewById(R.id.vBtnScanBarcode);
        eventLogView = view.findViewById(R.id.vEventLogView);
        itemFilterView = view.findViewById(R.id.vItemFilter);
        sortByDropdown = view.findViewById(R.id.vSortBy);
        availableQtyLabel = view.findViewById(R.id.vAvailableQtyLabel);
        restrictedQtyLabel = view.findViewById(R.id.vRestrictedQtyLabel);
        itemRecyclerView = view.findViewById(R.id.vItemRecyclerView);
        totalAvailableLayout = view.findViewById(R.id.vTotalAvailableView);
        totalAvailableText = view.findViewById(R.id.vTotalAvailable);
        totalOnHandText = view.findViewById(R.id.vTotalOnHand);
        totalRestrictedLayout = view.findViewById(R.id.vTotalRestrictedView);
        totalRestrictedText = view.findViewById(R.id.vTotalRestricted);

        TypedValue typedValue = new TypedValue();
        // Reads four theme attributes in one call. getColor indices 0 to 3 follow the order of
        // this array, and each falls back to a fixed colour when the theme does not define the
        // attribute.
        TypedArray colors = getContext().obtainStyledAttributes(typedValue.data, new int[] {
                R.attr.colorPositive,
                R.attr.colorOnPositive,
                R.attr.colorNegative,
                R.attr.colorOnNegative,
        });

        int positiveColor = colors.getColor(0, ContextCompat.getColor(getContext(), R.color.green_A400));
        int onPositiveColor = colors.getColor(1, ContextCompat.getColor(getContext(), R.color.black_alpha87));
        int negativeColor = colors.getColor(2, ContextCompat.getColor(getContext(), R.color.red_A400));
        int onNegativeColor = colors.getColor(3, ContextCompat.getColor(getContext(), R.color.white_alpha87));
        // A TypedArray must be recycled once read so the framework can reuse it. The colours have
        // already been copied into ints, so this is safe to do here.
        colors.recycle();

        quickItemButton.setOnClickListener(this);
        scanBarcodeButton.setOnClickListener(this);
        sortByDropdown.setOnItemClickListener(this);

        // Limits the search to the current outlet (the component's contact) and to active items.
        // Search results go to the same searchResultListener that barcode scans use, so typed and
        // scanned items are validated identically.
        itemSearchView.setOutletFilter(getComponent().getContact());
        itemSearchView.setFilterIsActiveItem(true);
        itemSearchView.setResultCallback(searchResultListener);

        itemSearchView.setOutletFilter(getComponent().getContact());

        // Seeds the log with a neutral prompt so it is not empty before any action. Tapping an
        // entry then opens it in a dialog.
        eventLogView.logEntry(EventLogView.EventType.NEUTRAL, logTag, "Perform action to continue");
        eventLogView.setShowDialogOnClick(true);

        // Initialize the adapter for the adjustment items
        itemAdapter = new AdjustmentItemAdapter(getAdjustmentState().isWastageAdjustment(), new AdjustmentItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Adjustment item) {
                StockAdjustmentItemEditActivity.start(getActivity(),
                        getAdjustmentState().getAdjustmentDetail().getReference(),
                        StockAdjustmentActivity.REQUEST_EDIT_ITEM,
                        getAdjustmentState().getAdjustmentDetail().getStatus(),
                        getAdjustmentState().isWastageAdjustment(),
                        item);
            }
        });

        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecyclerView.setAdapter(itemAdapter);
        itemRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        itemFilterView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke through the adapter's Filter, so the list narrows
                // while typing without waiting for submit.
                itemAdapter.getFilter().filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView apply its own default handling on submit.
                // Filtering has already happened in onQueryTextChange.
                return false;
            }
        });

        // Restores the last sort used for this specific adjustment when a key is available.
        // Otherwise the field keeps its current value, which is 0 on first creation.
        if(appPreferences != null && adjustmentKey != null && !TextUtils.isEmpty(adjustmentKey.trim())) {
            this.sortOption = appPreferences.getPreferences().getInt("adjustment.item.sort." + adjustmentKey, 0);
        }

        setSortOption(sortOption);
        onShowLoading();
    }

    @Override
    public void onRefresh() {
        // Leave this blank
    }

    /**
     * Dispatches on the view id. Only the scan and quick-item buttons register this listener, so
     * any other id falls through and does nothing.
     */
    @Override
    public void onClick(View view) {
        if(R.id.vBtnScanBarcode == view.getId()) {
            // A closed adjustment blocks the scanner with a dismissible dialog instead. With no
            // detail loaded, the scanner still opens, and the search handlers then report
            // STOCK_ADJUSTMENT_INFO_NOT_FOUND once a barcode arrives.
            if(getAdjustmentState().getAdjustmentDetail() != null &&("CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                DialogHelper.createDialog(getActivity(),
                        null,
                        String.format("Failed to open scanner. Adjustment status is %s", getAdjustmentState().getAdjustmentDetail().getStatus()),
                        true,
                        getString(R.string.general_dismiss),
                        null).show();
                // Hides the keyboard so it does not stay over the dialog when the scanner is
                // refused.
                DialogHelper2.hideKeyboard(getActivity());

                return;
            }

            launchBarcodeScanner();

        } else if(R.id.vBtnQuickItem == view.getId()) {
            // Reads the global quantity decimal-point setting, falling back to 0 when the custom
            // field is missing, and hands it to the quick-item dialog.
            Integer qtyDecimalPoint = getComponent().getCustomFieldValue("globalQuantityDecimalPoint", 0);
            final QuickItemDialogFragment quickItemDialogFragment = QuickItemDialogFragment.newInstanceWithModule(
                    false,
                    true,
                    false,
                    false,
                    qtyDecimalPoint,
                    0.0d,
                    7);
            // The style must be set before show(), because a DialogFragment applies its style when
            // its dialog is created.
            quickItemDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogFragment);
            quickItemDialogFragment.show(getChildFragmentManager(), null);
            quickItemDialogFragment.setSortKey("tg.sk.at.im.lt.st,at");
        }
    }

    /**
     * Gives the dropdown the four name and code labels and then applies the index saved under the
     * shared key "adjustment.item.sort" in the component's preferences, defaulting to 0. A saved 4
     * or 5 still displays its date label through setSortOption, even though the list does not
     * offer it.
     */
    private void initSortOptions() {
        final List<String> options = new ArrayList<>();
        options.add("Item Name (Ascending)");
        options.add("Item Name (Descending)");
        options.add("Item Code (Ascending)");
        options.add("Item Code (Descending)");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.com_obtevia_xilnex_module_stockadjustment_dropdown_menu_popup_item,
                options);

        sortByDropdown.setAdapter(adapter);

        final SharedPreferences prefs = getComponent().getPreferences();
        final String prefsKey = "adjustment.item.sort";

        setSortOption(prefs.getInt(prefsKey, 0));
    }

    /**
     * Keeps the field, persisted value, visible label and adapter order in step. For example,
     * index 3 stores 3 under "adjustment.item.sort.<key>" when a key exists, shows "Item Code
     * (Descending)" and calls itemAdapter.sort(3). Any index other than 1 to 5 shows the ascending
     * name label, while the adapter receives the index unchanged.
     */
    private void setSortOption(int optionIndex) {
        this.sortOption = optionIndex;

        if(appPreferences != null && adjustmentKey != null && !TextUtils.isEmpty(adjustmentKey.trim())) {
            final SharedPreferences.Editor prefs = appPreferences.getPreferences().edit();
            final String prefsKey = "adjustment.item.sort." + adjustmentKey;
            prefs.putInt(prefsKey, optionIndex).apply();
        }

        if(optionIndex == 1) {
            // The false flag sets the text without triggering AutoCompleteTextView filtering.
            // Otherwise, setting a label would narrow the dropdown's list down to entries matching
            // that label.
            sortByDropdown.setText("Item Name (Descending)", false);
        } else if(optionIndex == 2) {
            sortByDropdown.setText("Item Code (Ascending)", false);
        } else if(optionIndex == 3) {
            sortByDropdown.setText("Item Code (Descending)", false);
        } else if(optionIndex == 4) {
            sortByDropdown.setText("Newest to Oldest", false);
        } else if(optionIndex == 5) {
            sortByDropdown.setText("Oldest to Newest", false);
        } else {
            sortByDropdown.setText("Item Name (Ascending)", false);
        }

        // Needs itemAdapter to exist, which is why setSortOption may only be called after
        // onViewCreated has built it.
        itemAdapter.sort(optionIndex);
    }

    /**
     * Launches the barcode scanner to scan for a barcode
     */
    protected final void launchBarcodeScanner() {
        // The integrator is built on the activity, so the scan result is delivered to the host
        // activity. This fragment learns of a barcode only through the local broadcast that
        // barcodeReceiver listens for.
        final IntentIntegrator builder = new IntentIntegrator(getActivity());

        // Set the capture activity
        builder.setCaptureActivity(StockAdjustmentBarcodeScannerActivity.class);

        // Enable beep on barcode scan
        builder.setBeepEnabled(true);

        // Enable user to scan in any orientation
        builder.setOrientationLocked(false);

        // Start the barcode scan activity
        builder.initiateScan();
    }

    /**
     * Receives the scanned barcode result and searches for the matching item
     */
    private BroadcastReceiver barcodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-checks the action, case-insensitively, before reading the extra, so a broadcast
            // with a different or missing action is ignored even though the filter already selects
            // this action.
            if (intent != null && intent.getAction() != null && "action.receive.result.scan.barcode".equalsIgnoreCase(intent.getAction())) {
                // getStringExtra returns null when the extra is absent, and that null is passed on
                // to the searcher unchanged.
                final String result = intent.getStringExtra("action.receive.result.scan.barcode.result");

                // Builds a new searcher for each scan and reports to the same listener as the
                // search view, so a scanned barcode follows exactly the same checks and add path
                // as a typed search.
                RealmItemSearcher itemSearcher = new RealmItemSearcher(getComponent());
                itemSearcher.openSession(getContext(), result, searchResultListener);
            }
        }
    };

    /**
     * Each handler follows the same order: hide the keyboard, reject when no detail is loaded,
     * reject a CONFIRMED, COMPLETED or CANCELLED status, run the wastage or normal validator, and
     * then check the outlet stock summary. Wastage requires checkCountable and normal adjustments
     * require checkPrinted. A null summary passes both checks.
     */
    private ItemSession.ResultHandler searchResultListener = new ItemSession.ResultHandler() {
        @Override
        public void handleBundle(BundleItem bundleItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // With no detail, neither the status nor the wastage flag can be trusted, so this
            // check comes first and logs a fixed error code.
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {
                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            bundleItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    // The lookup uses the same outlet id and the same false and true flags as the
                    // validator call, so both look at the same item-outlet record.
                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(bundleItem.getItemId(), getComponent().getContact().getId(), false, true);
                    // Written as the negation of the other handlers' test: it rejects only when a
                    // summary exists and is not countable, so a missing summary lets the handler
                    // go on.
                    if (summaryLevel != null && !summaryLevel.checkCountable()) {
                        String itemName = bundleItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                        return;
                    }
                } else {
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            bundleItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(bundleItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel != null && !summaryLevel.checkPrinted()) {
                        String itemName = bundleItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_adjustment);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction,
                                new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                        return;
                    }
                }

                // The bundle's stock type is not supported here
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustnent_warning_addItem_withItemNameCode_notSupportStockType_desc,
                        new Object[] {bundleItem.getFullName(), bundleItem.getShortName(), bundleItem.getItemType().toString()}), false);
                progressHelper.playError();

            } else {
                // The status is passed as a format argument, so the rejection names the exact
                // status, for example "CANCELLED".
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        // Called when the search matched no item. It never adds anything and only picks between
        // the item-not-found message, which carries the typed text, and the closed-status message,
        // after the null-detail check.
        @Override
        public void handleText(String text) {
            DialogHelper2.hideKeyboard(getActivity());
            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_inputText_itemNotFound_desc, text), false);
                progressHelper.playError();

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handleMatrix(MatrixItem retailItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                   final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                   if (summaryLevel == null || summaryLevel.checkCountable()) {
                        // show the screen to choose matrix item attribute(s)
                        MatrixGroupItemDialog matrixGroupItemDialog = MatrixGroupItemDialog.newInstance(
                                retailItem.getStockKey(),
                                retailItem.getItemId(),
                            new MatrixGroupItemDialog.SelectionListener() {
                                @Override
                                public void onSelectionConfirmed(List<WeightedItemDetails> results, String selectionKey) {
                                    // An empty selection does nothing, not even a redraw. For
                                    // example, three chosen variants with one failure give three
                                    // log entries, one error sound and a single redraw after the
                                    // loop. Successes here play no success sound, unlike
                                    // addItemDirectly.
                                    if (results.size() > 0) {
                                        for (WeightedItemDetails item : results) {
                                            String message;

                                            // Outside a wastage adjustment, quantity and weight both take the item's value
                                            Double quantity = null;
                                            // In a wastage adjustment, quantity stays null and
                                            // only the weight is passed to the presenter.
                                            Double weight = item.getWeight();
                                            if (!getAdjustmentState().isWastageAdjustment()) {
                                                quantity = item.getWeight();
                                                weight = item.getWeight();
                                            }

                                            // Uses the same fixed trailing arguments (-1L, null,
                                            // 1d, null, false, false, true) as addItemDirectly, so
                                            // variants picked here are stored the same way as
                                            // directly added items.
                                            final Result result = getAdjustmentState().addItem(item, quantity, weight, null, null, -1L, null, 1d, null, false, false, true);

                                            // Add a success/error message to the event log
                                            if(result.isSuccess()) {
                                                if(item.getItemType() == StockType.MATRIX) {
                                                    message = "Item '" + item.getFullName() + " (" + item.getLine1() + ")' added";
                                                } else {
                                                    message = "Item '" + item.getFullName() + " (" + item.getShortName() + ")' added";
                                                }

                                            } else if(result.getMessage() != null) {
                                                message = result.getMessage();

                                            } else if(result.getError() != null) {
                                                message = result.getError().toString();

                                            } else {
                                                message = null;
                                            }

                                            // A null message is skipped here rather than turned
                                            // into the fallback prompt, as showEventMessage would
                                            // do for addItemDirectly.
                                            if(message != null) publishMessage(message, result.isSuccess());
                                            if(!result.isSuccess()) progressHelper.playError();
                                        }

                                        onShowLoading();
                                    }
                                }

                                @Override
                                public void onSelectionCancelled() {
                                    // Leave this blank
                                }
                            });
                        // The return ends the handler once the dialog is showing. All further work
                        // happens in the listener after the user confirms a selection.
                        matrixGroupItemDialog.show(getChildFragmentManager(), null);
                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }
                } else {
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    // Same shape as the wastage branch but gated by checkPrinted. A rejection
                    // names the type as an adjustment rather than wastage.
                    if (summaryLevel == null || summaryLevel.checkPrinted()) {
                        // show the screen to choose matrix item attribute(s)
                        MatrixGroupItemDialog matrixGroupItemDialog = MatrixGroupItemDialog.newInstance(
                                retailItem.getStockKey(),
                                retailItem.getItemId(),
                                new MatrixGroupItemDialog.SelectionListener() {
                                    @Override
                                    public void onSelectionConfirmed(List<WeightedItemDetails> results, String selectionKey) {
                                        // Same per-variant loop as the wastage branch: one log
                                        // entry per variant that has a message, an error sound per
                                        // failure and one redraw at the end.
                                        if (results.size() > 0) {
                                            for (WeightedItemDetails item : results) {
                                                String message;

                                                // Outside a wastage adjustment, quantity and weight both take the item's value
                                                Double quantity = null;
                                                Double weight = item.getWeight();
                                                if (!getAdjustmentState().isWastageAdjustment()) {
                                                    quantity = item.getWeight();
                                                    weight = item.getWeight();
                                                }

                                                final Result result = getAdjustmentState().addItem(item, quantity, weight, null, null, -1L, null, 1d, null, false, false, true);

                                                // Add a success/error message to the event log
                                                if(result.isSuccess()) {
                                                    if(item.getItemType() == StockType.MATRIX) {
                                                        message = "Item '" + item.getFullName() + " (" + item.getLine1() + ")' added";
                                                    } else {
                                                        message = "Item '" + item.getFullName() + " (" + item.getShortName() + ")' added";
                                                    }

                                                } else if(result.getMessage() != null) {
                                                    message = result.getMessage();

                                                } else if(result.getError() != null) {
                                                    message = result.getError().toString();

                                                } else {
                                                    message = null;
                                                }

                                                if(message != null) publishMessage(message, result.isSuccess());
                                                if(!result.isSuccess()) progressHelper.playError();
                                            }

                                            onShowLoading();
                                        }
                                    }

                                    @Override
                                    public void onSelectionCancelled() {
                                        // Leave this blank
                                    }
                                });
                        matrixGroupItemDialog.show(getChildFragmentManager(), null);
                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_adjustment);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }
                }

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handleMatrixVariant(MatrixVariantItem matrixVariantItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {
                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            matrixVariantItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(matrixVariantItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel == null || summaryLevel.checkCountable()) {
                        final WeightedItemDetails item = new WeightedItemDetails(matrixVariantItem,
                                null,
                                matrixVariantItem,
                                null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = matrixVariantItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }

                } else {
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            matrixVariantItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(matrixVariantItem.getItemId(), getComponent().getContact().getId(), false, true);
                    // Non-wastage variants need checkPrinted, or no summary at all, before they
                    // are wrapped and added.
                    if (summaryLevel == null || summaryLevel.checkPrinted()) {
                        final WeightedItemDetails item = new WeightedItemDetails(matrixVariantItem,
                                null,
                                matrixVariantItem,
                                null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = matrixVariantItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_adjustment);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[]{itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }
                }

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handleNormal(NormalItem normalItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                // Validation
                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            normalItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(normalItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel == null || summaryLevel.checkCountable()) {
                        // Set the last item key
                        lastItemRef = normalItem.getStockKey();

                        // When the item also implements DatedEntry it goes into the fourth slot,
                        // otherwise that slot is null. The last argument is 1d, as in every other
                        // wrap in this listener.
                        final WeightedItemDetails item = new WeightedItemDetails(normalItem,
                                null,
                                null,
                                normalItem instanceof DatedEntry ? (DatedEntry) normalItem : null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = normalItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }

                } else {
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            normalItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(normalItem.getItemId(), getComponent().getContact().getId(), false, true);
                    // Non-wastage branch: identical wrapping, but the summary must pass
                    // checkPrinted instead of checkCountable.
                    if (summaryLevel == null || summaryLevel.checkPrinted()) {
                        // Set the last item key
                        lastItemRef = normalItem.getStockKey();

                        final WeightedItemDetails item = new WeightedItemDetails(normalItem,
                                null,
                                null,
                                normalItem instanceof DatedEntry ? (DatedEntry) normalItem : null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = normalItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_adjustment);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }
                }

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handlePostpack(PostpackItem retailItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel == null || summaryLevel.checkCountable()) {
                        // Set the last item key
                        lastItemRef = retailItem.getStockKey();

                        // Only the item itself and 1d are given to the wrap, and startAddItem then
                        // decides between a direct add and the quantity dialog.
                        final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                                null,
                                null,
                                null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }

                } else {
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel == null || summaryLevel.checkPrinted()) {
                        // Set the last item key
                        lastItemRef = retailItem.getStockKey();

                        final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                                null,
                                null,
                                null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_adjustment);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }
                }

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handlePrepack(PrepackItem retailItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel == null || summaryLevel.checkCountable()) {
                        // Set the last item key
                        lastItemRef = retailItem.getStockKey();

                        // The wrap is built exactly as for postpacks: the item, four null slots
                        // and 1d.
                        final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                                null,
                                null,
                                null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }

                } else {
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel == null || summaryLevel.checkPrinted()) {
                        // Set the last item key
                        lastItemRef = retailItem.getStockKey();

                        final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                                null,
                                null,
                                null,
                                null,
                                1d);
                        startAddItem(item);
                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_adjustment);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }
                }

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handleRecipe(RecipeItem retailItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel != null && !summaryLevel.checkCountable()) {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                        return;
                    }

                    // Set the last item key
                    lastItemRef = retailItem.getStockKey();

                    final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                            null,
                            null,
                            null,
                            null,
                            1d);
                    startAddItem(item);
                    return;

                } else {
                    // On a non-wastage adjustment the general validator runs first, so a
                    // validation failure is reported in place of the recipe rejection that
                    // follows.
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    // Recipe items can only be added to a wastage adjustment
                    if(!getAdjustmentState().isWastageAdjustment()) {
                        String itemName = retailItem.getFullName();
                        String itemCode = retailItem.getShortName();

                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_cannotAddRecipeItem_withItemNameCode, new Object[] {itemName, itemCode});
                        showEventMessage(message, false);
                        progressHelper.playError();
                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel != null && !summaryLevel.checkCountable()) {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                        return;
                    }

                    // Set the last item key
                    lastItemRef = retailItem.getStockKey();

                    final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                            null,
                            null,
                            null,
                            null,
                            1d);
                    startAddItem(item);
                    return;
                }

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handleSerial(SerialItem retailItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                if (getAdjustmentState().isWastageAdjustment()) {
                    Result result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    if (summaryLevel == null || summaryLevel.checkCountable()) {
                        // Set the last item key
                        lastItemRef = retailItem.getStockKey();

                        final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                                retailItem,
                                null,
                                null,
                                null,
                                1d);

                        String message;
                        // TextUtils.isEmpty treats null and "" alike, so both lead to
                        // startAddItem.
                        if(TextUtils.isEmpty(item.getName())) {
                            startAddItem(item);

                        } else {
                            message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_addStockAdjustmentItem_notAllowAddItemWithSerialNo_desc);
                            showEventMessage(message, false);
                            progressHelper.playError();
                        }

                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_wastage);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }

                } else {
                    Result result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                    if(!result.isSuccess()) {
                        String resultMessage = result.getMessage();

                        showEventMessage(resultMessage, false);
                        progressHelper.playError();

                        return;
                    }

                    final ItemSummary summaryLevel = getStockLevelService().findByItemAndOutlet(retailItem.getItemId(), getComponent().getContact().getId(), false, true);
                    // Non-wastage serial branch: the same empty-name rule, gated by checkPrinted
                    // instead of checkCountable.
                    if (summaryLevel == null || summaryLevel.checkPrinted()) {
                        // Set the last item key
                        lastItemRef = retailItem.getStockKey();

                        final WeightedItemDetails item = new WeightedItemDetails(retailItem,
                                retailItem,
                                null,
                                null,
                                null,
                                1d);

                        String message;
                        if(TextUtils.isEmpty(item.getName())) {
                            startAddItem(item);

                        } else {
                            message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_addStockAdjustmentItem_notAllowAddItemWithSerialNo_desc);
                            showEventMessage(message, false);
                            progressHelper.playError();
                        }

                        return;

                    } else {
                        String itemName = retailItem.getFullName();
                        String adjustmentType = getString(R.string.com_obtevia_xilnex_module_stockadjustment_adjustment);
                        String outletName = getComponent().getContact().getName();
                        String message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_notAllowPerformAction, new Object[] {itemName, adjustmentType, outletName});

                        showEventMessage(message, false);
                        progressHelper.playError();
                    }
                }

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }

        @Override
        public void handleOther(Item retailItem) {
            DialogHelper2.hideKeyboard(getActivity());

            // Only proceed while the adjustment is not confirmed, completed or cancelled
            if(getAdjustmentState().getAdjustmentDetail() == null) {
                showEventMessage("An error occurred [STOCK_ADJUSTMENT_INFO_NOT_FOUND]", false);
                progressHelper.playError();
                return;
            }

            if (!("CONFIRMED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "COMPLETED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus())
                    || "CANCELLED".equalsIgnoreCase(getAdjustmentState().getAdjustmentDetail().getStatus()))) {

                Result result;
                if (getAdjustmentState().isWastageAdjustment()) {
                    result = itemRequestBuilder.validateWastageAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                } else {
                    result = itemRequestBuilder.validateAdjustment(getStockContext(),
                            getStockLevelService(),
                            retailItem.getItemId(),
                            getComponent().getContact().getId(),
                            getComponent().getContact().getName(),
                            false,
                            true);
                }
                if(!result.isSuccess()) {
                    String resultMessage = result.getMessage();

                    showEventMessage(resultMessage, false);
                    progressHelper.playError();

                    return;
                }

                // Items of this stock type cannot be added
                String message;
                // Picks the known-type message, with name, code and type text, when the type's
                // text is non-empty, and the unknown-type message with only name and code
                // otherwise.
                if(!TextUtils.isEmpty(retailItem.getItemType().toString())) {
                    String itemName = retailItem.getFullName();
                    String itemCode = retailItem.getShortName();
                    String itemStockType = retailItem.getItemType().toString();
                    message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_inputStockType_withItemNameCode_notSupportStockType_desc, new Object[] {itemName, itemCode, itemStockType});

                } else {
                    String itemName = retailItem.getFullName();
                    String itemCode = retailItem.getShortName();
                    message = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_unknownStockType_withItemNameCode_notSupportStockType_desc, new Object[] {itemName, itemCode});
                }

                showEventMessage(message, false);
                progressHelper.playError();

            } else {
                showEventMessage(getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_rejectActionAddItem_adjustmentStatus,getAdjustmentState().getAdjustmentDetail().getStatus()), false);
                progressHelper.playError();
            }
        }
    };

    /**
     * There are two outcomes. On a wastage adjustment with the editor off, the item is added at
     * once with a null first value and the wrap's weight as the second. On any non-wastage
     * adjustment, or with the editor on, QuantityEditorDialogFragment is shown with the wastage
     * flag and takes over from there.
     */
    private void startAddItem(@NonNull WeightedItemDetails bundleItems) {
        // Wastage adjustment without the quantity editor adds the item directly
        if(!enableQtyEditor && getAdjustmentState().isWastageAdjustment()) {

            // The null goes into addItemDirectly's price parameter and the weight into availRef.
            // Both are passed to the presenter's addItem in those same positions.
            final Double addQuantity = null;
            final Double addInputCapValue = bundleItems.getWeight();
            addItemDirectly(bundleItems, addQuantity, addInputCapValue, null, null);
            return;
        }

        // show the qty editor as dialog
        QuantityEditorDialogFragment.newInstance(bundleItems, getAdjustmentState().isWastageAdjustment())
                .show(getChildFragmentManager(), null);
    }

    /**
     * Forwards the four values to the presenter with the same fixed trailing arguments as the
     * matrix listener, then logs the outcome. The list is redrawn on success and on failure alike;
     * a success plays the success sound after the redraw, and a failure plays the error sound
     * before it.
     */
    private void addItemDirectly(WeightedItemDetails bundleItem, Double price, Double availRef, Double cost, Double discount) {
        // Add the item to the stock adjustment
        Result result = getAdjustmentState().addItem(bundleItem,
                price,
                availRef,
                cost,
                discount,
                -1L,
                null,
                1d,
                null,
                false,
                false,
                true);

        String message;
        if(result.isSuccess()) {
            // The label in parentheses depends on the type: matrix items show getLine1(), serial
            // items show getName(), and all others show the short name. For example, "Item 'Shirt
            // (SH01)' added".
            if(bundleItem.getItemType() == StockType.MATRIX) {
                message = "Item '" + bundleItem.getFullName() + " (" + bundleItem.getLine1() + ")' added";

            } else if(bundleItem.getItemType() == StockType.SERIAL) {
                message = "Item '" + bundleItem.getFullName() + " (" + bundleItem.getName() + ")' added";

            } else {
                message = "Item '" + bundleItem.getFullName() + " (" + bundleItem.getShortName() + ")' added";
            }

            showEventMessage(message, true);
            onShowLoading();
            progressHelper.playSuccess();
            return;

        } else if(result.getMessage() != null) {
            message = result.getMessage();

        } else if(result.getError() != null) {
            message = result.getError().toString();

        } else {
            message = null;
        }

        showEventMessage(message, false);
        progressHelper.playError();
        onShowLoading();
    }

    /**
     * Public entry point for showEventMessage. The matrix selection listener logs each added
     * variant through it.
     */
    public void publishMessage(String message, boolean isSuccess) {
        showEventMessage(message, isSuccess);
    }

    /**
     * Entries always go to eventLogView tagged with logTag, so this must run only after
     * onViewCreated has looked the view up.
     */
    private void showEventMessage(String message, boolean isSuccess) {
        // No message is specified by the publisher
        if( message == null
                || TextUtils.isEmpty(message.trim())) {
            // A null or whitespace-only message, for example "   ", is replaced by the fallback
            // prompt and logged as negative even when isSuccess is true.
            String hardcodedMessage = getString(R.string.com_obtevia_xilnex_module_stockadjustment_warning_addItem_toContinue);
            eventLogView.addEntry(EventLogView.EventType.NEGATIVE, logTag, hardcodedMessage, null, null);
            return;
        }

        // Otherwise the flag alone picks the entry type: true gives a positive entry and false a
        // negative one.
        if(isSuccess) eventLogView.addEntry(EventLogView.EventType.POSITIVE, logTag, message, null, null);
        else eventLogView.addEntry(EventLogView.EventType.NEGATIVE, logTag, message, null, null);
    }
}
