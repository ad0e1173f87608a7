/*
 * Shows the host activity's stock-take items whose decimal point is 1 as sections in a list,
 * grouped by barcode, lot number or serial number according to the activity's group mode, and
 * sorted by group key ascending or descending. Items, group mode and session settings are all read
 * through casts of the host activity, so the fragment only works inside that activity. The item
 * list is shared with the host: duplicating an item and editing its shelf both change it in place.
 * While attached, a local broadcast rebuilds every section. Search text is passed on to each
 * section that accepts it.
 */
package app.stocktake.fragment2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LogTags;
import app.group.Receipt;
import app.item.Item;
import app.item.SimpleItem;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.model.StockTakeItem;
import app.stocktake.segment.SegmentItemAdapter;
import app.stocktake.segment.TextListener;

import com.obtevia.xilnex.module.item.widget.StorageInputView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentProfileItemSelectionActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * One instance serves as both the action listener and the focus listener of every section it
 * creates, and as the query listener of the search box.
 */
public class StockTakeBadStockFragment extends BaseFragment implements SearchView.OnQueryTextListener, SegmentItemAdapter.ItemActionListener, SegmentItemAdapter.ItemFocusListener {

    static {
        // Runs once, when the class is loaded, before any instance exists.
        LogTags.tag("StockTakeSegmentProfileItemBadStockFragment");
    }

    /**
     * Set in onViewCreated and read only by the shelf dialog, so it stays null until the view has
     * been created.
     */
    private SharedPreferences preferences;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced by a new instance on every refreshList; search filtering and the shelf dialog
     * always work on whichever adapter is current.
     */
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Optional; focus changes check for null before calling it.
     */
    private SelectionListener selectionListener;

    // Groups the items with decimal point 1 by the key that belongs to the current segment type.
    private Map<String, List<StockTakeItem>> groupItems() {
        // Despite its name this map also holds lot-number and serial-number keys, depending on the
        // segment type.
        Map<String, List<StockTakeItem>> _barcodeMap = new HashMap<>();
        // Example for type 2: barcodes "AB1", "ab1", "" and null give two groups: "AB1" holds the
        // first two, since the first spelling seen becomes the key, and "" holds the last two.
        // Items whose decimal point is not 1 are left out entirely.
        for (StockTakeItem item : getItems()) {
            if (1 == item.getDecimalPoint()) {
                // Types 2 and 3 group on barcode. An empty or null barcode goes into the "" group,
                // because TextUtils.isEmpty treats null as empty.
                if (2 == getSegmentType()) {
                    if (TextUtils.isEmpty(item.getBarcode())) {
                        boolean result = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if ("".equalsIgnoreCase(entry.getKey())) {
                                entry.getValue().add(item);
                                result = true;
                                break;
                            }

                        }
                        if (!result) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put("", list);
                        }
                    } else {
                        boolean found = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            // Keys are found by scanning every entry with equalsIgnoreCase rather
                            // than by map lookup, so keys that differ only in case merge, and each
                            // item costs one pass over the existing keys.
                            if (entry.getKey().equalsIgnoreCase(item.getBarcode())) {
                                entry.getValue().add(item);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put(item.getBarcode(), list);
                        }
                    }
                } else if (3 == getSegmentType()) {
                    if (TextUtils.isEmpty(item.getBarcode())) {
                        boolean result = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if ("".equalsIgnoreCase(entry.getKey())) {
                                entry.getValue().add(item);
                                result = true;
                                break;
                            }
                        }
                        if (!result) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put("", list);
                        }
                    } else {
                        boolean found = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if (entry.getKey().equalsIgnoreCase(item.getBarcode())) {
                                entry.getValue().add(item);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put(item.getBarcode(), list);
                        }
                    }
                } else if (4 == getSegmentType()) {
                    if (TextUtils.isEmpty(item.getLotNumber())) {
                        boolean result = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if ("".equalsIgnoreCase(entry.getKey())) {
                                entry.getValue().add(item);
                                result = true;
                                break;
                            }

                        }
                        if (!result) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put("", list);
                        }
                    } else {
                        boolean found = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if (entry.getKey().equalsIgnoreCase(item.getLotNumber())) {
                                entry.getValue().add(item);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put(item.getLotNumber(), list);
                        }
                    }
                } else if (5 == getSegmentType()) {
                    if (TextUtils.isEmpty(item.getLotNumber())) {
                        boolean result = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if ("".equalsIgnoreCase(entry.getKey())) {
                                entry.getValue().add(item);
                                result = true;
                                break;
                            }

                        }
                        if (!result) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put("", list);
                        }
                    } else {
                        boolean found = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if (entry.getKey().equalsIgnoreCase(item.getLotNumber())) {
                                entry.getValue().add(item);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put(item.getLotNumber(), list);

                        }
                    }
                } else if (6 == getSegmentType()) {
                    if (TextUtils.isEmpty(item.getSerialNumber())) {
                        boolean result = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if ("".equalsIgnoreCase(entry.getKey())) {
                                entry.getValue().add(item);
                                result = true;
                                break;
                            }

                        }
                        if (!result) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put("", list);
                        }
                    } else {
                        boolean found = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if (entry.getKey().equalsIgnoreCase(item.getSerialNumber())) {
                                entry.getValue().add(item);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put(item.getSerialNumber(), list);
                        }
                    }
                } else if (7 == getSegmentType()) {
                    if (TextUtils.isEmpty(item.getSerialNumber())) {
                        boolean result = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if ("".equalsIgnoreCase(entry.getKey())) {
                                entry.getValue().add(item);
                                result = true;
                                break;
                            }

                        }
                        if (!result) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put("", list);
                        }
                    } else {
                        boolean found = false;
                        for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                            if (entry.getKey().equalsIgnoreCase(item.getSerialNumber())) {
                                entry.getValue().add(item);
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            List<StockTakeItem> list = new ArrayList<>();
                            list.add(item);
                            _barcodeMap.put(item.getSerialNumber(), list);
                        }
                    }
                } else {
                    boolean result = false;
                    for (Map.Entry<String, List<StockTakeItem>> entry : _barcodeMap.entrySet()) {
                        if ("".equalsIgnoreCase(entry.getKey())) {
                            entry.getValue().add(item);
                            result = true;
                            break;
                        }
                    }
                    if (!result) {
                        List<StockTakeItem> list = new ArrayList<>();
                        list.add(item);
                        _barcodeMap.put("", list);
                    }
                }
            }
        }
        // Any type outside 0 to 7 skips both branches and returns this empty map, so refreshList
        // then adds no sections.
        Map<String, List<StockTakeItem>> sortedMap = new HashMap<>();
        // Even types and 0 sort keys in natural String order, which is case-sensitive: "", "B1",
        // "a2" come out in that order, because the empty key sorts first and uppercase letters
        // sort before lowercase ones.
        if (2 == getSegmentType()
                || 4 == getSegmentType()
                || 6 == getSegmentType()
                || getSegmentType() == 0) {
            TreeMap<String, List<StockTakeItem>> treeMap = new TreeMap<>(_barcodeMap);
            treeMap.putAll(_barcodeMap);
            sortedMap = treeMap;
        } else if (3 == getSegmentType() ||
                5 == getSegmentType()
                || 7 == getSegmentType()
                || 1 == getSegmentType()) {
            // Odd types sort keys in reverse natural order, so the same keys come out as "a2",
            // "B1", "", with the empty-key group last.
            TreeMap<String, List<StockTakeItem>> _sortedMap = new TreeMap<>(Collections.reverseOrder());
            _sortedMap.putAll(_barcodeMap);
            sortedMap = _sortedMap;
        }
        return sortedMap;
    }

    /**
     * Attaches an empty argument bundle; the fragment takes all its data from the host activity
     * rather than from its arguments.
     */
    public static StockTakeBadStockFragment newInstance() {
        StockTakeBadStockFragment fragment = new StockTakeBadStockFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The receiver is registered here and unregistered in onDetach; a broadcast with this
        // action rebuilds the list.
        IntentFilter intentFilter = new IntentFilter("bt.at.ue.bd.sk.ft.vw");
        // LocalBroadcastManager.getInstance returns one instance per process, so registering here
        // with getContext matches the unregister call in onDetach, which uses requireActivity.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Opens an edit-shelf dialog for one item, seeded with the item's current storage, and writes
     * the choice back to both the section and the shared item list.
     */
    @Override
    public void onDefineShelf(SegmentItemAdapter segmentAdapter, final StockTakeItem item) {
        final View layout = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_take_segment_item_edit_shelf, null);
        final StorageInputView storageInputView;
        // A count of zero picks a cell input, either the local-validation view or the remote one
        // depending on the preference; any other count picks the shelf input. In each case the
        // other two views are hidden, so exactly one is visible.
        if (getStockTakeSettings().getCountOrZero() == 0) {
            // Uses preferences, which must already have been set in onViewCreated.
            if (preferences.getBoolean(getString(R.string.setting_stockTake_segmentScan_localCellValidation), false)) {
                storageInputView = layout.findViewById(R.id.vCellInputView);
                layout.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
                layout.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
            } else {
                storageInputView = layout.findViewById(R.id.vRemoteCellInputView);
                layout.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
                layout.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
            }
        } else {
            storageInputView = layout.findViewById(R.id.vShelfInputView);
            layout.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
            layout.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);

        }
        // An id2 of 0 means the item has no storage yet, so the input starts empty.
        final Item storage = item.getId2() == 0L ?
                null : new SimpleItem(item.getId2(), item.getTitle(), item.getCode2());

        storageInputView.setStorage(storage);
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity());
        alertBuilder.setTitle(getString(R.string.com_obtevia_xilnex_module_stock_editShelf));
        alertBuilder.setView(layout);
        alertBuilder.setPositiveButton(R.string.com_obtevia_xilnex_module_stockTake_general_apply,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The storage kind is 0 for a cell and 1 for a shelf.
                        if (storage != storageInputView.getStorage()) {
                            // The item is updated only when the input returns a different object
                            // reference from the one it was seeded with, because the comparison is
                            // by identity and not by value. The section is then redrawn.
                            item.setStorage(storageInputView.getStorage(), getStockTakeSettings().getCountOrZero() == 0 ? 0 : 1);
                            adapter.getAdapterForSection(segmentAdapter).notifyAllItemsChanged();
                        }
                        // Independently of the check above, the first entry in the host's list
                        // whose session id matches, ignoring case, receives the input's current
                        // storage. The search stops at that first match.
                        for (int index = 0; index < getItems().size(); index++) {
                            if (getItems().get(index).getSessionId().equalsIgnoreCase(item.getSessionId())) {
                                getItems().get(index).setStorage(storageInputView.getStorage(), getStockTakeSettings().getCountOrZero() == 0 ? 0 : 1);
                                break;
                            }
                        }
                    }
                });
        // Passing a null listener makes Cancel only close the dialog, leaving the item unchanged.
        alertBuilder.setNegativeButton(R.string.com_obtevia_xilnex_module_stockTake_general_cancel, null);
        alertBuilder.setCancelable(true);
        alertBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        alertBuilder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_profile_item_bad_stock, container, false);
    }

    @Override
    public void onDetach() {
        // Unregistering before super.onDetach stops broadcasts from reaching a fragment that has
        // no host activity.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshReceiver);
        super.onDetach();
    }

    /**
     * Casts the host activity, so this throws if the fragment is hosted elsewhere and fails when
     * called while detached. It is called many times per grouping pass, once for each comparison.
     */
    public int getSegmentType() {
        return ((StockTakeSegmentProfileItemSelectionActivity) getActivity()).getGroupMode();
    }

    /**
     * Returns the host's own list, not a copy; duplicates and storage edits made here change the
     * host's data directly.
     */
    public List<StockTakeItem> getItems() {
        return ((StockTakeSegmentProfileItemSelectionActivity) getActivity()).getProfileItems();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.vSearchView);
        // The views have to be found before refreshList, which uses both searchView and
        // recyclerView.
        searchView = view.findViewById(R.id.vItemFilter);
        recyclerView = view.findViewById(R.id.vItemRecyclerView);
        layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        preferences = getSettings().getPreferences();
        // The listener is set before refreshList so that the query reset inside refreshList runs
        // through onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        refreshList();
    }

    /**
     * Also reached through the host cast; its count decides between cell and shelf storage in the
     * shelf dialog.
     */
    public Receipt getStockTakeSettings() {
        return ((StockTakeSegmentProfileItemSelectionActivity) getActivity()).getStockTakeSession();
    }

    /**
     * Returning false leaves submit handling to the SearchView itself; filtering happens only on
     * text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Passes the text to every section that implements TextListener, then redraws the whole list
     * so each section's filtered rows show. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        for (Section sectionAdapter : adapter.getCopyOfSectionsMap().values()) {
            if (sectionAdapter instanceof TextListener) {
                ((TextListener) sectionAdapter).onText(newText);
            }
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Nothing is notified until a listener is set, and setting one replaces the previous listener.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Rebuilds all sections from scratch out of the current host items, so any earlier filter
     * state held by old sections is dropped.
     */
    public void refreshList() {
        adapter = new SectionedRecyclerViewAdapter();
        for (Map.Entry<String, List<StockTakeItem>> entry : groupItems().entrySet()) {
            // Only non-empty groups become sections.
            if (entry.getValue().size() > 0) {
                // Maps the segment type to itself for 1 through 7 and to 0 for anything else. For
                // example type 4 gives group mode 4, and so a keyed section.
                int groupMode = (1 == getSegmentType()) ? 1 :
                        2 == getSegmentType() ? 2 :
                                3 == getSegmentType() ? 3 :
                                        4 == getSegmentType() ? 4 :
                                                5 == getSegmentType() ? 5 :
                                                        6 == getSegmentType() ? 6 :
                                                                7 == getSegmentType() ? 7 : 0;
                // Modes 2 to 7 pass the group key so the section can show it; modes 0 and 1 have
                // only the single "" group and use the constructor without a key.
                if (0 != groupMode && 1 != groupMode) {
                    adapter.addSection(new SegmentItemAdapter(entry.getKey(), entry.getValue(), groupMode, true, false, this, this));
                } else {
                    adapter.addSection(new SegmentItemAdapter(entry.getValue(), groupMode, true, false, this, this));
                }
            }
        }
        // The adapter field already holds the new instance, so any text-change callback caused by
        // clearing the query reaches the new sections rather than the old ones.
        searchView.setQuery("", true);
        // The new adapter is attached only after the query has been reset.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clicking an item does nothing; the method exists only to satisfy the listener interface.
     */
    @Override
    public void onItemClicked(final SegmentItemAdapter segmentAdapter, final StockTakeItem item) {
    }

    /**
     * Builds a copy of an item and inserts it just before the original, both in the section and in
     * the host's list.
     */
    @Override
    public void onDuplicateItem(final SegmentItemAdapter segmentAdapter, final StockTakeItem item) {
        // A fresh random session id keeps the copy from matching the original in session-id
        // searches such as the one below and in the shelf dialog.
        String sessionId = UUID.randomUUID().toString();
        StockTakeItem.StockTakeItemBuilder builder = new StockTakeItem.StockTakeItemBuilder(sessionId);
        builder.setPricingGroup(item.getCode());
        builder.setRestricted(item.isBatch());
        builder.setCountDate2(item.getDate2());
        builder.setCategoryName(item.getLabel());
        builder.setSupplierCode(item.getTag());
        builder.setBrand(item.getBarcode());
        builder.setModel(item.getLotNumber());
        builder.setBarcode(item.getExpiryText());
        builder.setLotNumber(item.getSerialNumber());
        builder.setRecordId(item.getItemRecordId());
        builder.setItemCode(item.getShortName());
        builder.setItemId(item.getItemId());
        builder.setItemCodeAlt(item.getFullName());
        builder.setAlternateCode(item.getDescription());
        builder.setSupplierName(item.getLine1());
        builder.setExpiryText(item.getCity());
        builder.setSerialNumber(item.getZip());
        // Unit price, storage code and storage name start as null, while the storage amount is
        // copied from id2.
        builder.setUnitPrice(null);
        builder.setRemarks(item.getName());
        builder.setSessionId(item.getItemName());
        builder.setDecimalPoint(item.getDecimalPoint());
        builder.setItemType(item.getItemType().getId());
        builder.setStorageAmount(item.getId2());
        builder.setStorageCode(null);
        builder.setStorageName(null);
        builder.setPhysicalQtyType(item.getPhysicalQtyType());
        // The copy's count date is the moment of duplication, not the original's.
        builder.setCountDate(new Date());
        builder.setBatchNote(item.getBatchNote());
        StockTakeItem item1 = builder.build();
        // The section places the copy before the original, found by its session id, and is then
        // redrawn.
        segmentAdapter.insertItemBefore(item.getSessionId(), item1);
        adapter.getAdapterForSection(segmentAdapter).notifyAllItemsChanged();
        // Inserting at the original's index puts the copy before it in the shared list as well, so
        // both orders match. The loop breaks right after the insert, because the list has grown by
        // one and continuing would run into the original again at the next index.
        for (int index = 0; index < getItems().size(); index++) {
            StockTakeItem existing = getItems().get(index);
            if (item.getSessionId().equalsIgnoreCase(existing.getSessionId())) {
                getItems().add(index, item1);
                break;
            }
        }
    }

    /**
     * Called when a row gains focus: tells the selection listener, scrolls that row near the top,
     * then moves focus to its quantity field.
     */
    @Override
    public void onItemFocusChanged(final View itemView, int position) {
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged();
        }
        // Puts the row's top 20 pixels below the top of the list.
        this.layoutManager.scrollToPositionWithOffset(position, 20);
        // The focus request is posted so that it runs after the scroll has been laid out. The row
        // must contain a vAdjustQty view.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                itemView.findViewById(R.id.vAdjustQty).requestFocus();
            }

        });
    }

    /**
     * Implemented by the host to learn that the focused row has changed.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }
    /**
     * Created along with the fragment, so it already exists when onAttach registers it.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no intent or no action, or arriving without a view, are ignored.
            if (intent == null || intent.getAction() == null || getView() == null) {
                return;
            }
            // The action must match the filter string set in onAttach, compared here without
            // regard to case.
            if ("bt.at.ue.bd.sk.ft.vw".equalsIgnoreCase(intent.getAction())) {
                StockTakeBadStockFragment.this.refreshList();
            }
        }
    };
}
