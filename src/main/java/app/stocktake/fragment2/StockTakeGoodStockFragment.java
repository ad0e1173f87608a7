/*
 * Shows the host activity's stock-take items that have a decimal point of 0 as a sectioned,
 * searchable list, and lets the user change an item's storage location or duplicate it.
 * reloadItems asks groupItems to bucket the activity's list by the activity's group mode. It then
 * builds one SegmentItemAdapter section per non-empty bucket and installs a fresh
 * SectionedRecyclerViewAdapter. This happens when the view is created and again whenever the local
 * broadcast registered between onAttach and onDetach arrives. Search text is pushed into the
 * sections, and the sections call back here for shelf edits, duplication and focus changes. Each
 * edit is applied both to the section and to the matching entry in the activity's list.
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

import app.item.Item;
import app.item.SimpleItem;
import app.group.Receipt;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StringResources;
import app.stocktake.model.StockTakeItem;
import app.stocktake.segment.SegmentItemAdapter;
import app.stocktake.segment.TextListener;
import com.obtevia.xilnex.module.item.widget.StorageInputView;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeSegmentProfileItemSelectionActivity;

import app.common.LogTags;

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
 * Serves as the query listener for its own SearchView and as the item action and focus listener
 * for every section it creates.
 */
public class StockTakeGoodStockFragment extends BaseFragment implements
		SearchView.OnQueryTextListener, SegmentItemAdapter.ItemActionListener, SegmentItemAdapter.ItemFocusListener {
	static {
		LogTags.tag("StockTakeProfileItemGoodStockFragment");
	}

	/**
	 * Lets the owner react just before the list scrolls to a newly focused item;
	 * onItemFocusChanged calls it only when one has been set.
	 */
	public interface ItemScrollCallback {
		void onBeforeScroll();
	}

	private RecyclerView recyclerView;
	private androidx.appcompat.widget.SearchView searchView;
	private SharedPreferences preferences;
	private LinearLayoutManager layoutManager;
	private SectionedRecyclerViewAdapter adapter;
	private StockTakeGoodStockFragment.ItemScrollCallback callback;
	/**
	 * Reloads only while the fragment has a view, because reloadItems uses the search view and
	 * recycler view bound in onViewCreated.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if( null != intent && null != intent.getAction() && null != getView() &&
					"bt.at.ue.gd.sk.ft.vw"
							.equalsIgnoreCase(intent.getAction())) {
				reloadItems();
			}
		}
	};

	/**
	 * The arguments bundle stays empty, since all data is read from the host activity.
	 */
	public static StockTakeGoodStockFragment newInstance() {
		StockTakeGoodStockFragment fragment = new StockTakeGoodStockFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Register for the particular broadcast based on ACTION string
		IntentFilter filter = new IntentFilter("bt.at.ue.gd.sk.ft.vw");
		// The receiver stays registered from attach to detach, so a broadcast can arrive before
		// the view exists or after it is gone; the getView check in onReceive covers those
		// windows.
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_segment_profile_item_good_stock, container, false);
	}

	@Override
	public void onDetach() {
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
		super.onDetach();
	}

	/**
	 * These getters cast the host activity, so they only work while the fragment is attached to a
	 * StockTakeSegmentProfileItemSelectionActivity; otherwise the cast or the null activity
	 * throws.
	 */
	public int getSortMode() {
		return ((StockTakeSegmentProfileItemSelectionActivity)getActivity()).getGroupMode();
	}

	/**
	 * Edits below go through the list this returns, and it is fetched again on every call.
	 */
	public List<StockTakeItem> getItems() {
		return ((StockTakeSegmentProfileItemSelectionActivity)getActivity()).getProfileItems();
	}

	public Receipt getSettings2() {
		return ((StockTakeSegmentProfileItemSelectionActivity)getActivity()).getStockTakeSession();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.findViewById(R.id.vSearchView);
		searchView = view.findViewById(R.id.vItemFilter);
		recyclerView = view.findViewById(R.id.vItemRecyclerView);
		layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(false);
		recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
		preferences = getSettings().getPreferences();
		// Both views must be bound before reloadItems runs, since it clears the query and sets the
		// adapter.
		searchView.setOnQueryTextListener(this);
		reloadItems();
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Forwards the query to each section that can filter itself; sections that do not
		// implement TextListener are left untouched. notifyDataSetChanged then redraws every
		// section together.
		for (Section item : adapter.getCopyOfSectionsMap().values()) {
			if( item instanceof TextListener ) {
				((TextListener) item).onText(query);
			}
		}
		adapter.notifyDataSetChanged();
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String newText) {
		// Returning false leaves submit handling to the SearchView; filtering happens only on text
		// changes.
		return false;
	}

	/**
	 * Item taps are ignored; sections still call this through ItemActionListener.
	 */
	@Override
	public void onItemClicked(SegmentItemAdapter section, StockTakeItem item) {

	}

	public void setCallback(StockTakeGoodStockFragment.ItemScrollCallback callback) {
		this.callback = callback;
	}

	/**
	 * Scrolls the given position to 20 pixels below the top of the list, then gives focus to the
	 * row's vAdjustQty field. The callback fires first so its owner can act before the list moves.
	 * The focus request is posted so that it runs on a later main-thread pass, after the scroll
	 * request.
	 */
	@Override
	public void onItemFocusChanged(View view, int index) {
		if (null != callback)
			callback.onBeforeScroll();
		layoutManager.scrollToPositionWithOffset(index, 20);
		view.post(new Runnable() {
			@Override
			public void run() {
				final View focusedView = view.findViewById(R.id.vAdjustQty);
				focusedView.requestFocus();
			}
		});
	}

	public void reloadItems() {
		// A new adapter is built on every reload. Sections keyed to the old adapter are dropped,
		// so getAdapterForSection only works with sections from the latest build.
		adapter = new SectionedRecyclerViewAdapter();
		for(Map.Entry<String, List<StockTakeItem>> item : groupItems().entrySet()) {
			if( item.getValue().size() > 0 ) {
				// The section type equals the group mode when the mode is between 1 and 7, and any
				// other mode gives type 0. For example, mode 4 yields type 4 sections keyed by lot
				// number.
				int type = 0;
				if (1 == getSortMode()) {
					type = 1;
				} else if (2 == getSortMode()) {
					type = 2;
				} else if (3 == getSortMode()) {
					type = 3;
				} else if (4 == getSortMode()) {
					type = 4;
				} else if (5 == getSortMode()) {
					type = 5;
				} else if (6 == getSortMode()) {
					type = 6;
				} else if (7 == getSortMode()) {
					type = 7;
				}

				// Types 0 and 1 get a section without a header key
				if (type != 0 && type != 1) {
					adapter.addSection(new SegmentItemAdapter(item.getKey(), item.getValue(), type, false, true, this, this));
				} else {
					adapter.addSection(new SegmentItemAdapter(item.getValue(), type, false, true, this, this));
				}
			}
		}
		// Clears any filter typed before the reload. Because the adapter field already holds the
		// new sections, any resulting onQueryTextChange reaches them and not the old ones.
		searchView.setQuery("", true);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDefineShelf(SegmentItemAdapter segmentAdapter, StockTakeItem item) {
		// Picks the input by session and setting. A zero-count session uses a cell input, which is
		// local when the localCellValidation preference is on and remote when it is off or unset.
		// Any other session uses the shelf input. The two unused inputs are hidden.
		final View promptView = getLayoutInflater().inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_take_segment_item_edit_shelf, null);
		final StorageInputView storageInputView;
		if (0 == getSettings2().getCountOrZero()) {
			if( preferences.getBoolean(getString(StringResources.setting_stockTake_segmentScan_localCellValidation), false)) {
				storageInputView = promptView.findViewById(R.id.vCellInputView);
				promptView.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
				promptView.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
			}
			else {
				storageInputView = promptView.findViewById(R.id.vRemoteCellInputView);
				promptView.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
				promptView.findViewById(R.id.vShelfInputView).setVisibility(View.GONE);
			}
		} else {
			storageInputView = promptView.findViewById(R.id.vShelfInputView);
			promptView.findViewById(R.id.vCellInputView).setVisibility(View.GONE);
			promptView.findViewById(R.id.vRemoteCellInputView).setVisibility(View.GONE);
		}

		// An id2 of 0 means the item has no storage yet, so the input starts empty; otherwise it
		// starts from the item's id2, title and code2.
		Item initialStorage = item.getId2() == 0 ? null : new SimpleItem(item.getId2(), item.getTitle(), item.getCode2());
		storageInputView.setStorage(initialStorage);
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		builder.setTitle(getString(StringResources.com_obtevia_xilnex_module_stock_editShelf));
		builder.setView(promptView);
		builder.setPositiveButton(StringResources.com_obtevia_xilnex_module_stockTake_general_apply, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// This compares references, so a storage object that is equal but not the same
				// instance still counts as a change. The second setStorage argument is 0 for a
				// zero-count session and 1 otherwise, matching the input chosen above.
				if(initialStorage != storageInputView.getStorage()) {
					item.setStorage(storageInputView.getStorage(), 0 == getSettings2().getCountOrZero() ? 0 : 1);
					adapter.getAdapterForSection(segmentAdapter).notifyAllItemsChanged();
				}
				// Runs even when the section item was not updated. It writes the storage to the
				// first list entry whose session id matches case-insensitively; if none matches,
				// the list is left unchanged.
				for (int i = 0; i < getItems().size() ; i++) {
					if (getItems().get(i).getSessionId().equalsIgnoreCase(item.getSessionId())) {
						getItems().get(i).setStorage(storageInputView.getStorage(),
								0 == StockTakeGoodStockFragment.this.getSettings2().getCountOrZero() ? 0 : 1);
						break;
					}
				}
			}
		});
		// Cancel has no listener, so it only closes the dialog and nothing is written.
		builder.setNegativeButton(StringResources.com_obtevia_xilnex_module_stockTake_general_cancel, null);
		builder.setCancelable(true);
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		builder.show();
	}

	@Override
	public void onDuplicateItem(SegmentItemAdapter segmentAdapter, StockTakeItem item) {
		// Each duplicate gets a fresh random UUID, so several copies of the same item stay
		// distinct from each other and from the original.
		StockTakeItem.StockTakeItemBuilder builder = new StockTakeItem.StockTakeItemBuilder(UUID.randomUUID().toString());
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
		// Unit price is not carried over, and neither are the storage code and name below; the
		// storage amount comes from id2, and the count date becomes the current time.
		builder.setUnitPrice(null);
		builder.setRemarks(item.getName());
		builder.setSessionId(item.getItemName());
		builder.setDecimalPoint(item.getDecimalPoint());
		builder.setItemType(item.getItemType().getId());
		builder.setStorageAmount(item.getId2());
		builder.setStorageCode(null);
		builder.setStorageName(null);
		builder.setPhysicalQtyType(item.getPhysicalQtyType());
		builder.setCountDate(new Date());
		builder.setBatchNote(item.getBatchNote());

		StockTakeItem duplicated = builder.build();
		// The copy is placed just above the original in its section, and then only that section is
		// refreshed.
		segmentAdapter.insertItemBefore(item.getSessionId(), duplicated);
		adapter.getAdapterForSection(segmentAdapter).notifyAllItemsChanged();
		// Mirrors the insert in the activity's list: adding at i puts the copy before the first
		// entry that has the original's session id. The break is required, because the insert
		// shifts that entry to i + 1 and the loop would match it again and insert endlessly.
		for (int i = 0; i < getItems().size(); i++) {
			StockTakeItem variant = getItems().get(i);
			if (item.getSessionId().equalsIgnoreCase(variant.getSessionId())) {
				getItems().add(i, duplicated);
				break;
			}
		}
	}

	// Groups the items whose decimal point is 0 by the field the sort mode picks;
	// keys are sorted ascending for modes 0, 2, 4 and 6 and descending for modes 1, 3, 5 and 7.
	private Map<String,List<StockTakeItem>> groupItems() {
		// Keys are looked up with equalsIgnoreCase, so the first item's casing becomes the key and
		// later items that differ only in case join that group. An empty or null field goes to the
		// "" group. For example, mode 2 with barcodes "ab1", "AB1" and null gives the key "ab1"
		// with two items and the key "" with one.
		Map<String,List<StockTakeItem>> dict = new HashMap<>();

		for(StockTakeItem stockTakeItem : getItems()) {
			boolean found = false;

			// Items with any other decimal point join no group, so they never appear in this list.
			if( 0 == stockTakeItem.getDecimalPoint() ) {
				if (2 == getSortMode()) {
					if (TextUtils.isEmpty(stockTakeItem.getBarcode())) {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if ("".equalsIgnoreCase(tmp.getKey())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put("", group);
						}
					} else {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if (tmp.getKey().equalsIgnoreCase(stockTakeItem.getBarcode())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put(stockTakeItem.getBarcode(), group);
						}
					}
				} else if (3 == getSortMode()) {
					if (TextUtils.isEmpty(stockTakeItem.getBarcode())) {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if ("".equalsIgnoreCase(tmp.getKey())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put("", group);
						}
					} else {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if (tmp.getKey().equalsIgnoreCase(stockTakeItem.getBarcode())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put(stockTakeItem.getBarcode(), group);
						}
					}
				} else if (4 == getSortMode()) {
					if (TextUtils.isEmpty(stockTakeItem.getLotNumber())) {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if ("".equalsIgnoreCase(tmp.getKey())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put("", group);
						}
					} else {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if (tmp.getKey().equalsIgnoreCase(stockTakeItem.getLotNumber())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put(stockTakeItem.getLotNumber(), group);
						}
					}
				} else if (5 == getSortMode()) {
					if (TextUtils.isEmpty(stockTakeItem.getLotNumber())) {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if ("".equalsIgnoreCase(tmp.getKey())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put("", group);
						}
					} else {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if (tmp.getKey().equalsIgnoreCase(stockTakeItem.getLotNumber())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put(stockTakeItem.getLotNumber(), group);
						}
					}
				} else if (6 == getSortMode()) {
					if (TextUtils.isEmpty(stockTakeItem.getSerialNumber())) {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if ("".equalsIgnoreCase(tmp.getKey())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put("", group);
						}
					} else {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if (tmp.getKey().equalsIgnoreCase(stockTakeItem.getSerialNumber())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put(stockTakeItem.getSerialNumber(), group);
						}
					}
				} else if (7 == getSortMode()) {
					if (TextUtils.isEmpty(stockTakeItem.getSerialNumber())) {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if ("".equalsIgnoreCase(tmp.getKey())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put("", group);
						}
					} else {
						for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
							if (tmp.getKey().equalsIgnoreCase(stockTakeItem.getSerialNumber())) {
								tmp.getValue().add(stockTakeItem);
								found = true;
								break;
							}
						}

						if (!found) {
							List<StockTakeItem> group = new ArrayList<StockTakeItem>();
							group.add(stockTakeItem);
							dict.put(stockTakeItem.getSerialNumber(), group);
						}
					}
				} else {
					// Modes 0 and 1, and any mode outside 0 to 7, put every counted item into the
					// single "" group.
					for (Map.Entry<String, List<StockTakeItem>> tmp : dict.entrySet()) {
						if ("".equalsIgnoreCase(tmp.getKey())) {
							tmp.getValue().add(stockTakeItem);
							found = true;
							break;
						}
					}

					if (!found) {
						List<StockTakeItem> group = new ArrayList<>();
						group.add(stockTakeItem);
						dict.put("", group);
					}
				}
			}

		}

		// A mode outside 0 to 7 leaves this empty HashMap, so no sections are shown. The TreeMaps
		// order keys by case-sensitive String order. Mode 2 with keys "a", "B" and "" lists them
		// as "", "B", "a", and mode 3 lists them as "a", "B", "".
		Map<String, List<StockTakeItem>> orderedMap = new HashMap<String, List<StockTakeItem>>();
		if (2 == getSortMode() || 4 == getSortMode() || 6 == getSortMode() ||
				getSortMode() == 0) {
			orderedMap = new TreeMap<String, List<StockTakeItem>>(dict);
			orderedMap.putAll(dict);
		} else if (3 == getSortMode() || 5 == getSortMode() ||
				7 == getSortMode() || 1 == getSortMode()) {
			orderedMap = new TreeMap<String, List<StockTakeItem>>(Collections.reverseOrder());
			orderedMap.putAll(dict);
		}

		return orderedMap;
	}
}
