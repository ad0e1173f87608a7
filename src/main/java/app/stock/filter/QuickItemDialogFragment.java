/*
 * Shows a picker dialog of the current contact's products and returns the quantities the user
 * enters. onAttach opens the session and repositories; onViewCreated reads the fragment arguments,
 * builds the list adapter, runs loadItems and applies the stored sort order; onDetach closes what
 * onAttach opened. loadItems keeps only products that pass the summary, module-flag and cost
 * checks, wraps each one as a StockItem, and hands the list to the adapter. The adapter reports
 * typed quantities through onQuantityChanged into selectedQuantities. The Add button checks those
 * quantities and passes them to the listener, while the sort and filter popups reorder or narrow
 * the shown list.
 */
package app.stock.filter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.FullItem;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemStockLevel;
import app.inventory.model.ItemStore;
import app.inventory.model.ItemSummary;
import app.inventory.model.ProductPrice;
import app.inventory.model.StockRepository;
import app.stock.item.ItemResultUtil;
import app.stock.item.RealmItemSearcher;
import app.resource.Drawables;
import app.resource.Menus;
import com.obtevia.xilnex.minventory.R;
import app.resource.StringResources;
import app.stock.model2.StockItem;
import app.stock.adapter.StockItemAdapter;
import app.common.DialogHelper;
import app.common.DialogHelper2;

import com.google.android.material.button.MaterialButton;
import com.obtevia.widget.ErrorRetryView;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class QuickItemDialogFragment extends DialogFragment implements SearchView.OnQueryTextListener, StockItemAdapter.OnQuantityChangeListener, View.OnClickListener {

    /**
     * Receives the result. It is taken from the host activity in onAttach or supplied through
     * setCallback, and it must be set before Add or Cancel is pressed, because both call it
     * without a null check.
     */
    private QuickItemDialogListener callback;

    /**
     * Created in onViewCreated, so any method that sorts or replaces items must not run before the
     * view exists.
     */
    private StockItemAdapter itemAdapter;
    private RealmItemSearcher itemSearcher;
    private ItemStore packRepository;
    private ItemDao itemRepository;
    private StockRepository transactionRepository;
    private int quantityDecimals;
    /**
     * The quantity last entered for each item, keyed by item id. A zero entry is kept once the
     * item has been touched, but getSelectedItems leaves it out.
     */
    private LongSparseArray<WeightedItemDetails> selectedQuantities = new LongSparseArray<>();
    /**
     * Largest quantity allowed for one item; a value of 0 or less turns the limit checks off.
     */
    private double quantityLimit;

    private Account session;
    private RecyclerView itemRecyclerView;

    /**
     * Suffix of the preference key "quick.item.sort." + sortKey under which the sort order is
     * stored; a null or blank key means the order is not saved.
     */
    private String sortKey = null;
    private ErrorRetryView errorRetryView;
    /**
     * Read only by loadItems, where it takes part in the code-search path.
     */
    private String searchText = null;

    private ContentLoadingProgressBar loadingProgressBar;
    /**
     * 0 and 1 sort by name, 2 and 3 sort by code; the popup icons treat the first value of each
     * pair as descending and the second as ascending.
     */
    private int sortOrder;
    /**
     * Taken from the "args.module" argument. It picks the per-module flag checked in loadItems and
     * the extra pack check on Add; 0 hides the filter button.
     */
    private int moduleType;
    private boolean allowZeroQuantity;
    /**
     * Every product that passed loadItems. Both filter listeners always start again from this
     * list, so filters narrow it rather than each other's output.
     */
    private List<StockItem> allItems;
    /**
     * The distinct stock-type labels and category paths, built the first time each filter menu is
     * opened and never rebuilt afterwards.
     */
    private ArrayList<String> stockTypeValues, categoryValues;
    /**
     * The current filter selections. Each starts as a copy of all values, so a selection smaller
     * than its value list means that filter is active.
     */
    private ArrayList<String> selectedStockTypes, selectedCategories;
    private List<StockItem> filteredItems;

    private boolean showAllOutlets = false;
    private boolean searchByCode = false;

    /**
     * Builds allItems synchronously from the repository on the calling thread, then shows the
     * result or the not-found error. A product passes when its chosen summary needs review, its
     * flag for the current module is on, and, unless allowZeroQuantity is set, it does not have
     * zero cost on the outlet summary.
     */
    private void loadItems() {
        showLoading();
        errorRetryView.hide();
        allItems = new ArrayList<>();
        // The first argument depends only on whether moduleType is 1; the contact id scopes the
        // lookup to the current session's contact.
        List<ProductPrice> items = itemRepository.findItems(moduleType == 1 ? 513 : 1, session.getContact().getId(), true);
        for (final ProductPrice item : items) {
            // Products whose isEnabled() returns true are left out before any other check runs.
            if (item.isEnabled()) {
                continue;
            }
            // when searching by code, an item whose own value does not match the search text is kept only through a matching linked pack id
            if (searchByCode && !showAllOutlets && (TextUtils.isEmpty(searchText) || !searchText.equalsIgnoreCase(item.getPhone()))) {
                // If the search text is empty in this branch, the product is never added.
                if (!TextUtils.isEmpty(searchText)) {
                    boolean isValidPackage = false;
                    final List<ItemStockLevel> packageItems = packRepository.findByItemId(item.getRecordId());
                    // The loop keeps scanning after a match; one pack with a positive linked id
                    // equal to the text, ignoring case, is enough.
                    for (ItemStockLevel pack : packageItems) {
                        if (pack.getLinkedId() > 0 && searchText.equalsIgnoreCase(String.valueOf(pack.getLinkedId()))) {
                            isValidPackage = true;
                        }
                    }

                    if (isValidPackage) {
                        // Two lookups on the item's adjustments: the first finds the summary whose
                        // name equals the contact id, and the second finds the one with an empty
                        // name, which serves as the fallback.
                        final RealmQuery<ItemSummary> query = item.getAdjustments().where();
                        query.equalTo("name", session.getContact().getId());
                        final ItemSummary summary = query.findFirst();
                        final RealmQuery<ItemSummary> balanceRealmQuery2 = item.getAdjustments().where();
                        balanceRealmQuery2.isEmpty("name");
                        final ItemSummary fbSummary = balanceRealmQuery2.findFirst();
                        // the outlet summary wins; the summary without outlet is the fallback
                        if ((summary != null && summary.isReviewNeeded()) || (summary == null && fbSummary != null && fbSummary.isReviewNeeded())) {
                            // Inside this branch, a null summary implies a non-null fbSummary
                            // because of the check above, so the fbSummary calls cannot throw. The
                            // item is rejected when the flag for moduleType is off; module types
                            // 9, 10 and 11 share one flag, and any other type, such as 0, passes.
                            if (!((1 == moduleType && ((summary != null && !summary.isEnabledForModule1()) ||
                                    (summary == null && !fbSummary.isEnabledForModule1())))
                                    || (3 == moduleType && ((summary != null && !summary.isEnabledForModule3()) ||
                                    (summary == null && !fbSummary.isEnabledForModule3())))
                                    || (2 == moduleType && ((summary != null && !summary.isEnabledForModule2()) ||
                                    (summary == null && !fbSummary.isEnabledForModule2())))
                                    || (4 == moduleType && ((summary != null && !summary.isEnabledForModule4()) ||
                                    (summary == null && !fbSummary.isEnabledForModule4())))
                                    || (5 == moduleType && ((summary != null && !summary.isEnabledForModule5()) ||
                                    (summary == null && !fbSummary.isEnabledForModule5())))
                                    || (6 == moduleType && ((summary != null && !summary.isEnabledForModule6()) ||
                                    (summary == null && !fbSummary.isEnabledForModule6())))
                                    || (7 == moduleType && ((summary != null && !summary.isEnabledForModule7()) ||
                                    (summary == null && !fbSummary.isEnabledForModule7())))
                                    || (8 == moduleType && ((summary != null && !summary.isEnabledForModule8()) ||
                                    (summary == null && !fbSummary.isEnabledForModule8())))
                                    || ((moduleType == 10 || 11 == moduleType || 9 == moduleType) && ((summary != null && !summary.isEnabledForModules9To11()) ||
                                    (summary == null && !fbSummary.isEnabledForModules9To11()))))) {
                                // The cost test only looks at the outlet summary. For example,
                                // with allowZeroQuantity false, lastCost 0 and averageCost 0 drop
                                // the item, while lastCost 0 and averageCost 2.5 keep it; an item
                                // that has only the fallback summary is never dropped here.
                                if (allowZeroQuantity || !(summary != null && summary.getLastCost() <= 0 && summary.getAverageCost() <= 0)) {
                                    // Adapts the product to FullItem so the shared StockItem and
                                    // adapter can show it. The label, tag, second date, name and
                                    // code are reported as null, and the other getters read the
                                    // captured product on each call.
                                    StockItem stockItem = new StockItem(new FullItem() {
                                        @Override
                                        public long getItemId() {
                                            return item.getRecordId();
                                        }

                                        @Override
                                        public String getShortName() {
                                            return item.getExternalId();
                                        }

                                        @Override
                                        public String getFullName() {
                                            return item.getName();
                                        }

                                        @Override
                                        public String getDescription() {
                                            return item.getDescription();
                                        }

                                        @Override
                                        public String getLine1() {
                                            return item.getUnit();
                                        }

                                        @Override
                                        public String getZip() {
                                            return item.getOwner();
                                        }

                                        @Override
                                        public String getNote() {
                                            return item.getGroupName();
                                        }

                                        @Override
                                        public boolean isBatch() {
                                            return item.isApproved();
                                        }

                                        @Override
                                        public StockType getItemType() {
                                            return ItemResultUtil.resolveStockType(item);
                                        }

                                        @Override
                                        public String getLabel() {
                                            return null;
                                        }

                                        @Override
                                        public String getTag() {
                                            return null;
                                        }

                                        @Override
                                        public Date getDate2() {
                                            return null;
                                        }

                                        @Override
                                        public String getName() {
                                            return null;
                                        }

                                        @Override
                                        public String getCode() {
                                            return null;
                                        }

                                        @Override
                                        public String getCity() {
                                            return item.getReference();
                                        }
                                    }, item.getAddress());

                                    allItems.add(stockItem);
                                }
                            }
                        }
                    }
                }
            } else {
                // Same summary selection, module-flag check and cost check as the code-search
                // branch, applied without any pack match.
                final RealmQuery<ItemSummary> query = item.getAdjustments().where();
                query.equalTo("name", session.getContact().getId());
                final ItemSummary summary = query.findFirst();
                final RealmQuery<ItemSummary> balanceRealmQuery2 = item.getAdjustments().where();
                balanceRealmQuery2.isEmpty("name");
                final ItemSummary fbSummary = balanceRealmQuery2.findFirst();
                if ((summary != null && summary.isReviewNeeded()) || (summary == null && fbSummary != null && fbSummary.isReviewNeeded())) {
                    if (!((1 == moduleType && ((summary != null && !summary.isEnabledForModule1()) ||
                            (summary == null && !fbSummary.isEnabledForModule1())))
                            || (3 == moduleType && ((summary != null && !summary.isEnabledForModule3()) ||
                            (summary == null && !fbSummary.isEnabledForModule3())))
                            || (2 == moduleType && ((summary != null && !summary.isEnabledForModule2()) ||
                            (summary == null && !fbSummary.isEnabledForModule2())))
                            || (4 == moduleType && ((summary != null && !summary.isEnabledForModule4()) ||
                            (summary == null && !fbSummary.isEnabledForModule4())))
                            || (5 == moduleType && ((summary != null && !summary.isEnabledForModule5()) ||
                            (summary == null && !fbSummary.isEnabledForModule5())))
                            || (6 == moduleType && ((summary != null && !summary.isEnabledForModule6()) ||
                            (summary == null && !fbSummary.isEnabledForModule6())))
                            || (7 == moduleType && ((summary != null && !summary.isEnabledForModule7()) ||
                            (summary == null && !fbSummary.isEnabledForModule7())))
                            || (8 == moduleType && ((summary != null && !summary.isEnabledForModule8()) ||
                            (summary == null && !fbSummary.isEnabledForModule8())))
                            || ((moduleType == 10 || 11 == moduleType || 9 == moduleType) && ((summary != null && !summary.isEnabledForModules9To11()) ||
                            (summary == null && !fbSummary.isEnabledForModules9To11()))))) {
                        if (allowZeroQuantity || !(summary != null && summary.getLastCost() <= 0 && summary.getAverageCost() <= 0)) {
                            StockItem stockItem = new StockItem(new FullItem() {
                                @Override
                                public long getItemId() {
                                    return item.getRecordId();
                                }

                                @Override
                                public String getShortName() {
                                    return item.getExternalId();
                                }

                                @Override
                                public String getFullName() {
                                    return item.getName();
                                }

                                @Override
                                public String getDescription() {
                                    return item.getDescription();
                                }

                                @Override
                                public String getLine1() {
                                    return item.getUnit();
                                }

                                @Override
                                public String getZip() {
                                    return item.getOwner();
                                }

                                @Override
                                public String getNote() {
                                    return item.getGroupName();
                                }

                                @Override
                                public boolean isBatch() {
                                    return item.isApproved();
                                }

                                @Override
                                public StockType getItemType() {
                                    return ItemResultUtil.resolveStockType(item);
                                }

                                @Override
                                public String getLabel() {
                                    return null;
                                }

                                @Override
                                public String getTag() {
                                    return null;
                                }

                                @Override
                                public Date getDate2() {
                                    return null;
                                }

                                @Override
                                public String getName() {
                                    return null;
                                }

                                @Override
                                public String getCode() {
                                    return null;
                                }

                                @Override
                                public String getCity() {
                                    return item.getReference();
                                }
                            }, item.getAddress());

                            allItems.add(stockItem);
                        }
                    }
                }
            }
        }
        // The not-found message is formatted with an empty string rather than the search text.
        final String sText="";
        showItems(allItems,sText);

    }

    /**
     * Only entries with a weight above zero are returned. They come out in ascending item-id
     * order, because LongSparseArray keeps its keys sorted.
     */
    private List<WeightedItemDetails> getSelectedItems() {
        List<WeightedItemDetails> outputItems = new ArrayList<>();
        for (int i = 0; i < selectedQuantities.size(); i++) {
            if (selectedQuantities.valueAt(i).getWeight() > 0) {
                outputItems.add(selectedQuantities.valueAt(i));
            }
        }

        return outputItems;
    }

    /**
     * Uses module 0, which skips the per-module flag check in loadItems and hides the filter
     * button.
     */
    public static QuickItemDialogFragment newInstance(boolean showQuantityOnHand, boolean allowZeroQuantity, boolean checkPartVariant, boolean isViewSystemAll, int quantityDecimals, double quantityLimit) {

        return newInstanceWithModule(showQuantityOnHand, allowZeroQuantity, checkPartVariant, isViewSystemAll, quantityDecimals, quantityLimit, 0);
    }

    /**
     * The bundle keys must match, character for character, the ones read in onViewCreated, or the
     * values silently fall back to their defaults.
     */
    public static QuickItemDialogFragment newInstanceWithModule(boolean showQuantityOnHand, boolean allowZeroQuantity, boolean checkPartVariant, boolean isViewSystemAll, int quantityDecimals, double quantityLimit, int module) {
        final QuickItemDialogFragment fragment = new QuickItemDialogFragment();
        final Bundle args = new Bundle();
        args.putBoolean("arg.sw.on.hd.qy", showQuantityOnHand);
        args.putBoolean("arg.sw.zo.qy.im", allowZeroQuantity);
        args.putBoolean("arg.ck.pt.vr", checkPartVariant);
        args.putBoolean("arg.is.vr.sy.al.im", isViewSystemAll);
        args.putInt("arg.qty,dl.pt", quantityDecimals);
        args.putDouble("arg.qty.mx.ve", quantityLimit);
        args.putInt("args.module", module);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The listener is cleared, so tapping the error view starts no retry.
     */
    private void showError(String msg) {
        hideLoading();
        itemRecyclerView.setVisibility(View.GONE);
        errorRetryView.setErrorDescription(msg);
        errorRetryView.setOnClickListener(null);
        errorRetryView.show();
    }

    /**
     * An empty list turns into the error view. Otherwise the keyboard is hidden and the adapter's
     * contents are replaced wholesale.
     */
    private void showItems(final List<StockItem> stockItems, final String searchText) {
        if (stockItems.size() == 0) {
            showError(getString(StringResources.productSearch_notFound, searchText));
        } else {
            hideLoading();
            itemRecyclerView.setVisibility(View.VISIBLE);
            errorRetryView.hide();
            DialogHelper2.hideKeyboard(getActivity());
            itemAdapter.replaceItems(stockItems);
        }
    }

    /**
     * Stores the order only when a session exists and the key is not blank, but always re-sorts
     * the adapter, so itemAdapter must already exist.
     */
    private void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        if (session != null && (this.sortKey != null && !TextUtils.isEmpty(this.sortKey.trim()))) {
            session.getPreferences().edit().putInt("quick.item.sort." + this.sortKey, sortOrder).apply();
        }

        itemAdapter.sortItems(sortOrder);
    }

    private void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * The session and the three repositories opened here are used by onViewCreated and the
     * adapter, and they are closed again in onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity becomes the listener only if it implements the interface; otherwise
        // setCallback must provide one.
        if (context instanceof QuickItemDialogFragment.QuickItemDialogListener) {
            callback = (QuickItemDialogListener) context;
        }

        session = SessionManager.getInstance().getCurrentAccount();
        itemRepository = new ItemDao(session);
        packRepository = new ItemStore(session);
        transactionRepository = new StockRepository(session);

        itemSearcher = new RealmItemSearcher(session);
        itemSearcher.setListener(session.getContact());
        itemSearcher.setRefreshing(true);
    }

    /**
     * Connects each QuickFilterDialog shown through the child fragment manager to the filter logic
     * below. This is why both filter dialogs are shown with getChildFragmentManager.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof QuickFilterDialog) {
            ((QuickFilterDialog) childFragment).setListener(new QuickFilterDialog.FilterListener() {
                @Override
                public void onFilterByValues(ArrayList<String> selections) {
                    QuickItemDialogFragment.this.selectedCategories = selections;
                    final List<StockItem> items = new ArrayList<>();
                    for (StockItem item : allItems) {
                        for (String filter : selections) {
                            // A non-null selectedStockTypes implies stockTypeValues was built
                            // first, since both are set only after the stock-type menu has been
                            // opened.
                            if (selectedStockTypes != null && selectedStockTypes.size() < stockTypeValues.size()) {
                                for (String savedSelection : selectedStockTypes) {
                                    if (item.getPath() != null && item.getPath().equalsIgnoreCase(filter) || (filter.equalsIgnoreCase("(Blanks)") && TextUtils.isEmpty(item.getPath()))) {

                                        if (item.getTypeLabel().equalsIgnoreCase(savedSelection)) {
                                            items.add(item);
                                        }
                                    }
                                }
                            } else {
                                if (item.getPath() != null && item.getPath().equalsIgnoreCase(filter) || (filter.equalsIgnoreCase("(Blanks)") && TextUtils.isEmpty(item.getPath()))) {

                                    items.add(item);
                                }
                            }

                        }
                    }
                    filteredItems = items;
                    itemAdapter.replaceItems(filteredItems);
                }

                @Override
                public void onFilterByKeys(ArrayList<String> selections) {
                    QuickItemDialogFragment.this.selectedStockTypes = selections;
                    final List<StockItem> items = new ArrayList<>();
                    for (StockItem item : allItems) {
                        for (String filter : selections) {
                            if (selectedCategories != null && selectedCategories.size() < categoryValues.size()) {
                                for (String savedSelection : selectedCategories) {
                                    if (item.getTypeLabel().equalsIgnoreCase(filter)) {
                                        if ((item.getPath() != null && item.getPath().equalsIgnoreCase(savedSelection) || (savedSelection.equalsIgnoreCase("(Blanks)") && TextUtils.isEmpty(item.getPath())))) {
                                            items.add(item);
                                        }
                                    }
                                }
                            } else {
                                if (item.getTypeLabel().equalsIgnoreCase(filter)) {
                                    items.add(item);
                                }
                            }

                        }
                    }
                    filteredItems = items;
                    itemAdapter.replaceItems(filteredItems);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stock_dialog_quick_item_dialog_fragment, container, false);
    }

    /**
     * Lets a caller that is not the host activity receive results. onAttach replaces this value if
     * the activity itself implements the listener.
     */
    public void setCallback(QuickItemDialogListener callback) {
        this.callback = callback;
    }

    /**
     * After this, the repositories are closed and the callback is null until the next onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
        itemSearcher.dispose();
        itemRepository.close();
        packRepository.close();
        transactionRepository.close();
    }

    /**
     * Loads the stored order at once when a session already exists. That path calls setSortOrder,
     * which needs the adapter, so it works only after onViewCreated. onViewCreated also reads the
     * stored order itself, so setting the key before the dialog is shown is enough.
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
        if (session != null && (sortKey != null && !TextUtils.isEmpty(sortKey.trim()))) {
            setSortOrder(session.getPreferences().getInt("quick.item.sort." + this.sortKey, 0));
        }
    }

    /**
     * Affects only the next loadItems run, which happens in onViewCreated, so it must be called
     * before the dialog is shown.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Called by the adapter whenever a quantity is edited. A quantity over the limit shows a
     * warning but is still stored. For example, with a limit of 10, entering 12 stores 12, and Add
     * then refuses it. Each call replaces the item's entry with a new WeightedItemDetails.
     */
    @Override
    public void onQuantityChanged(StockItem item, double weight) {
        // A zero for an item that was never selected is ignored, so untouched rows never create
        // entries.
        if (weight == 0 && selectedQuantities.get(item.getItemId()) == null) {
            return;
        }

        if (quantityLimit > 0 && weight > quantityLimit) {
            DialogHelper.createDialog(
                    requireContext(),
                    null,
                    getString(StringResources.com_obtevia_xilnex_module_stock_qtyExceedLimit, String.valueOf(quantityLimit)),
                    true,
                    getString(StringResources.general_dismiss),
                    null
            ).show();

        }
        selectedQuantities.put(item.getItemId(), new WeightedItemDetails(item, null, weight));

        // Sends the whole map back so the adapter shows the stored quantities.
        itemAdapter.setQuantities(selectedQuantities);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SearchView searchView = (SearchView) view.findViewById(R.id.vSearchView);
        itemRecyclerView = (RecyclerView) view.findViewById(R.id.vStockRequestItemView);
        errorRetryView = (ErrorRetryView) view.findViewById(R.id.vErrorRetryView);
        loadingProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingProgressBar);
        Button addItem = (MaterialButton) view.findViewById(R.id.vBtnAddItem);
        Button sortBy = (MaterialButton) view.findViewById(R.id.vBtnSortBy);
        Button cancel = (MaterialButton) view.findViewById(R.id.vBtnCancel);
        Button filter = (MaterialButton) view.findViewById(R.id.vBtnFilter);
        // Defaults used when no arguments were set: all flags false, no limit, module 0, and 0
        // quantity decimals.
        boolean showQuantityOnHand = false;
        if (getArguments() != null) {
            showQuantityOnHand = getArguments().getBoolean("arg.sw.on.hd.qy", false);
            allowZeroQuantity = getArguments().getBoolean("arg.sw.zo.qy.im", false);
            searchByCode = getArguments().getBoolean("arg.ck.pt.vr", false);
            showAllOutlets = getArguments().getBoolean("arg.is.vr.sy.al.im", false);
            quantityLimit = getArguments().getDouble("arg.qty.mx.ve", 0);
            moduleType = getArguments().getInt("args.module", 0);
            quantityDecimals = getArguments().getInt("arg.qty,dl.pt", 0);
        } else {
            allowZeroQuantity = false;
        }

        addItem.setOnClickListener(this);
        sortBy.setOnClickListener(this);
        cancel.setOnClickListener(this);
        filter.setOnClickListener(this);
        // Depends on session and transactionRepository from onAttach, so this runs only while the
        // fragment is attached.
        itemAdapter = new StockItemAdapter(transactionRepository, session.getContact().getId(), showQuantityOnHand, quantityDecimals);
        itemRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecyclerView.setHasFixedSize(true);
        itemRecyclerView.setAdapter(itemAdapter);
        searchView.setOnQueryTextListener(this);
        searchView.setIconified(false);
        // Expands the search field without focusing it, so the keyboard does not open at once.
        searchView.clearFocus();
        itemAdapter.setQuantityListener(QuickItemDialogFragment.this);
        itemAdapter.setMaxAllowedQuantity(quantityLimit);

        // Runs before the sort order is applied, so setSortOrder below sorts the loaded items.
        loadItems();

        if (moduleType == 0) {
            filter.setVisibility(View.GONE);
        }

        // If no key or session is present, sortOrder keeps its current value, which is 0 unless
        // setSortKey changed it.
        if (session != null && (this.sortKey != null && !TextUtils.isEmpty(this.sortKey.trim()))) {
            sortOrder = session.getPreferences().getInt("quick.item.sort." + this.sortKey, 0);
        }
        setSortOrder(sortOrder);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        itemAdapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }

    @Override
    public Dialog onCreateDialog(
            Bundle savedInstanceState
    ) {

        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted AppCompat classes, hence the lint
     * suppression.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View v) {
        // Add passes the selection to the callback only when items are loaded and at least one
        // quantity is positive; otherwise it just dismisses. A failed check shows a message and
        // returns before dismiss, so the user can correct the quantity.
        if (v.getId() == R.id.vBtnAddItem) {
            if (allItems != null) {
                final List<WeightedItemDetails> outputItems = getSelectedItems();
                if (outputItems.size() > 0) {
                    if ((3 == moduleType) || (quantityLimit > 0)) {
                        for (WeightedItemDetails outputItem : outputItems) {
                            if (quantityLimit > 0 && outputItem.getWeight() > quantityLimit) {

                                DialogHelper.createDialog(requireContext(), null, getString(StringResources.com_obtevia_xilnex_module_stock_unableToAddItem_itemQtyExceedLimit, String.valueOf(quantityLimit)), true, getString(StringResources.general_dismiss), null).show();

                                return;
                            } else if (3 == moduleType) {
                                // the quantity must be a whole multiple of the item's pack quantity
                                ProductPrice sItem = itemRepository.findById(outputItem.getItemId());
                                double uPrice = 1;
                                String sItemName = "";
                                if (sItem != null && sItem.getBasePrice() >= 1) {
                                    uPrice = sItem.getBasePrice();
                                    sItemName = sItem.getName();
                                }
                                if ((outputItem.getWeight() % uPrice) > 0) {
                                    final String sText = getString(StringResources.com_obtevia_xilnex_module_stock_notMatchItemPackQtyMultiplier_msg, sItemName, String.valueOf(outputItem.getWeight()), String.valueOf(uPrice));
                                    DialogHelper.createDialog(requireContext(), null, sText, false, getString(StringResources.general_dismiss), null).show();
                                    return;
                                }
                            }
                        }
                    }


                    // Reached only when every selected item passed its checks.
                    callback.submitItems(outputItems);

                }
            }
            dismiss();
        } else if (v.getId() == R.id.vBtnSortBy) {
            // The icons only show the current order; the code-sort icon is set for orders 2 and 3,
            // and the name-sort icon for 0 and 1.
            final PopupMenu stockFilterMenu = new PopupMenu(getActivity(), v);
            stockFilterMenu.getMenuInflater().inflate(Menus.com_obtevia_xilnex_module_stock_poupup_menu_quick_item_dialog_fragment, stockFilterMenu.getMenu());
            if (2 == this.sortOrder) { // sorted by item code
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(0);
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(Drawables.ic_arrow_downward_black_24dp);
            } else if (3 == this.sortOrder) { // sorted by item code
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(0);
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(Drawables.ic_arrow_upward_black_24dp);
            } else if (0 == this.sortOrder) { // sorted by item name
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(0);
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(Drawables.ic_arrow_downward_black_24dp);
            } else if (1 == this.sortOrder) { // sorted by item name
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(0);
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(Drawables.ic_arrow_upward_black_24dp);
            } else {
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemName).setIcon(0);
                stockFilterMenu.getMenu().findItem(R.id.vBtnSortByItemCode).setIcon(0);
            }

            // Choosing the same column again flips its direction; switching columns starts at
            // descending, which is 2 for code and 0 for name.
            stockFilterMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.vBtnSortByItemCode) {
                        if (2 == sortOrder) {
                            sortOrder = 3;
                        } else {
                            sortOrder = 2;
                        }
                        setSortOrder(sortOrder);
                        return true;
                    } else if (item.getItemId() == R.id.vBtnSortByItemName) {

                        if (sortOrder == 0) {
                            sortOrder = 1;
                        } else {
                            sortOrder = 0;
                        }
                        setSortOrder(sortOrder);
                        return true;
                    }
                    return false;
                }
            });
            // The popup is shown through MenuPopupHelper so the menu icons can be forced visible;
            // the PopupMenu itself is never shown.
            final MenuPopupHelper menuHelper = new MenuPopupHelper(
                    requireContext(),
                    (MenuBuilder) stockFilterMenu.getMenu(),
                    v
            );
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        } else if (v.getId() == R.id.vBtnFilter) {
            // Each filter's value list is built from allItems on first use, and the selection
            // starts with every value chosen. The dialog's result comes back through the listener
            // set in onAttachFragment.
            final PopupMenu stockFilterMenu = new PopupMenu(requireContext(), v);
            stockFilterMenu.getMenuInflater().inflate(Menus.com_obtevia_xilnex_module_stock_popup_menu_quick_item_dialog_fragment_filter, stockFilterMenu.getMenu());

            stockFilterMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.vFilterStockType) {
                        if (stockTypeValues == null) {
                            showLoading();
                            stockTypeValues = new ArrayList<>();
                            for (StockItem stockItem : allItems) {
                                if (!stockTypeValues.contains(stockItem.getTypeLabel())) {
                                    stockTypeValues.add(stockItem.getTypeLabel());
                                }
                            }
                            selectedStockTypes = new ArrayList<>(stockTypeValues);
                            hideLoading();
                        }

                        // Type 0 marks the stock-type dialog, which is answered through
                        // onFilterByKeys.
                        final QuickFilterDialog filterDialog = QuickFilterDialog.newInstance(stockTypeValues, selectedStockTypes, 0);
                        filterDialog.show(getChildFragmentManager(), null);
                        return true;
                    } else if (item.getItemId() == R.id.vFilterItemCategory) {
                        if (categoryValues == null) {
                            showLoading();
                            categoryValues = new ArrayList<>();
                            for (StockItem stockItem : allItems) {
                                // All items with an empty path share the single "(Blanks)" entry,
                                // which the filter listeners match against empty paths.
                                if (!TextUtils.isEmpty(stockItem.getPath()) && !categoryValues.contains(stockItem.getPath())) {
                                    categoryValues.add(stockItem.getPath());
                                } else if (!categoryValues.contains("(Blanks)") && TextUtils.isEmpty(stockItem.getPath())) {
                                    categoryValues.add("(Blanks)");
                                }
                            }
                            selectedCategories = new ArrayList<>(categoryValues);
                            hideLoading();
                        }

                        // Type 1 marks the category dialog, which is answered through
                        // onFilterByValues.
                        final QuickFilterDialog filterDialog = QuickFilterDialog.newInstance(categoryValues, selectedCategories, 1);
                        filterDialog.show(getChildFragmentManager(), null);
                        return true;
                    }
                    return false;
                }
            });

            final MenuPopupHelper menuHelper = new MenuPopupHelper(
                    requireContext(),
                    (MenuBuilder) stockFilterMenu.getMenu(),
                    v
            );
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        } else if (v.getId() == R.id.vBtnCancel) {
            // In the shown code, this is the only place cancel() is called.
            callback.cancel();
            dismiss();
        }

    }


    /**
     * submitItems receives only positive quantities that passed the limit and pack checks; cancel
     * is called only by the Cancel button.
     */
    public interface QuickItemDialogListener {
        void submitItems(List<WeightedItemDetails> items);

        void cancel();
    }

}
