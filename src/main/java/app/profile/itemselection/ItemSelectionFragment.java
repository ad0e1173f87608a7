/*
 * Shows the items behind the chosen profiles so the user can enter quantities, then returns the
 * chosen rows to the host activity. onViewCreated reads the document type, builds Realm-backed
 * repositories from the current account and calls loadItems. loadItems resolves each profile line
 * to ProductPrice records and wraps the matching items as SelectableItems in displayItems.
 * refreshAdapter groups displayItems through groupItems according to groupMode and rebuilds one
 * sectioned list; menu choices change groupMode and rebuild it, and search text filters each
 * section. Quantity edits come back through onQuantityChanged into selectedItems, which the insert
 * button filters and returns as the activity result.
 */
package app.profile.itemselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.item.Address;
import app.item.DatedEntry;
import app.item.ItemLabels;
import app.item.WeightedItemDetails;
import app.inventory.model.ProductPrice;
import app.stock.item.Item;
import app.stock.item.RealmItemSearcher;
import com.obtevia.xilnex.minventory.R;
import app.res.ids.StringResourceIds;
import app.profile.data.Profile;
import app.profile.data.ProfileItem;
import app.profile.data.ProfileItemRepository;
import app.profile.data.ProfileRepository;
import app.profile.data.SelectableItem;
import app.profile.adapter.ProfileItemAdapter;

import com.google.android.material.button.MaterialButton;
import com.obtevia.xilnex.module.item.internal.RealmItemProvider;
import com.obtevia.xilnex.module.profile.presentation.view.activity.ProfileSelectionActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Acts as its own click, search and row listener, so ProfileItemAdapter sections report quantity
 * edits and row duplication straight back to this fragment.
 */
public class ItemSelectionFragment extends BaseSelectionFragment implements View.OnClickListener, SearchView.OnQueryTextListener, ProfileItemAdapter.ItemListener {
    /**
     * Rebuilt from scratch on every refreshAdapter call; onDuplicateRow and onQueryTextChange work
     * on whichever instance is current.
     */
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Assigned in onViewCreated; refreshAdapter needs it, so loadItems must not run before it is
     * set.
     */
    private RecyclerView recyclerView;
    /**
     * Source for grouping: replaced by loadItems when profiles are found and extended in place by
     * onDuplicateRow, so a regroup keeps duplicated rows.
     */
    private List<SelectableItem> displayItems = new ArrayList<>();
    /**
     * Rows the user has given a quantity, kept in step by UUID through onQuantityChanged; it is
     * separate from the sections, so it survives adapter rebuilds.
     */
    private List<SelectableItem> selectedItems = new ArrayList<>();
    /**
     * Looks up the Item for each ProductPrice record id in loadItems.
     */
    private RealmItemSearcher itemStore;
    /**
     * Finds the Profile records for the chosen ids and profile type in loadItems.
     */
    private ProfileRepository stockTakeRepository;

    /**
     * Elapsed-realtime milliseconds of the last accepted click, used by the one-second guard in
     * onClick.
     */
    private long lastClickTime = 0;
    // 0/1: no grouping, 2/3: brand, 4/5: category, 6/7: department; even modes sort ascending, odd descending
    private int groupMode;
    /**
     * Queried directly for ProductPrice rows in loadItems; taken for the current account in
     * onViewCreated.
     */
    private Realm realm;
    /**
     * Supplies the ProfileItem lines of each found profile.
     */
    private ProfileItemRepository lineRepository;
    /**
     * Read from the "extra.doc.te" argument set by newInstance; it decides the profile type in
     * loadItems and the quantity rule in getSelectedItemsForResult.
     */
    private String documentType;

    /**
     * Buckets displayItems by brand, category or department according to groupMode and returns
     * them in a TreeMap ordered by key. Matching is case-insensitive by scanning the existing
     * keys, so the first spelling seen becomes the section title: brands "Acme" then "ACME" land
     * in one group keyed "Acme". A null or empty value goes under the key "", as does every item
     * in modes 0 and 1.
     */
    private Map<String, List<SelectableItem>> groupItems() {

        Map<String, List<SelectableItem>> groups = new HashMap<>();

        for (SelectableItem item : displayItems) {
            // Modes 2 and 3 bucket identically; the pair differs only in the sort order chosen
            // below.
            if (2 == groupMode) {
                // TextUtils.isEmpty also covers null, so a missing brand never reaches
                // equalsIgnoreCase below.
                if (TextUtils.isEmpty(item.getBrand())) {
                    boolean match = false;
                    // A linear scan instead of get() lets keys that differ only in case merge; the
                    // cost grows with the number of groups for each item.
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {

                        if ("".equalsIgnoreCase(entry.getKey())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put("", list);
                    }
                } else {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {
                        if (entry.getKey().equalsIgnoreCase(item.getBrand())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put(item.getBrand(), list);
                    }
                }
            } else if (3 == groupMode) {
                // Same bucketing as mode 2; only the ordering below differs.
                if (TextUtils.isEmpty(item.getBrand())) {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {

                        if ("".equalsIgnoreCase(entry.getKey())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put("", list);
                    }
                } else {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {
                        if (entry.getKey().equalsIgnoreCase(item.getBrand())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put(item.getBrand(), list);
                    }
                }
            } else if (4 == groupMode) {
                // Category buckets, shared with mode 5.
                if (TextUtils.isEmpty(item.getCategory())) {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {

                        if ("".equalsIgnoreCase(entry.getKey())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put("", list);
                    }
                } else {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {
                        if (entry.getKey().equalsIgnoreCase(item.getCategory())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put(item.getCategory(), list);
                    }
                }
            } else if (5 == groupMode) {
                if (TextUtils.isEmpty(item.getCategory())) {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {

                        if ("".equalsIgnoreCase(entry.getKey())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put("", list);
                    }
                } else {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {
                        if (entry.getKey().equalsIgnoreCase(item.getCategory())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put(item.getCategory(), list);
                    }
                }
            } else if (6 == groupMode) {
                // Department buckets, shared with mode 7; department is filled from the
                // ProductPrice notes field in loadItems.
                if (TextUtils.isEmpty(item.getDepartment())) {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {

                        if ("".equalsIgnoreCase(entry.getKey())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put("", list);
                    }
                } else {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {
                        if (entry.getKey().equalsIgnoreCase(item.getDepartment())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put(item.getDepartment(), list);
                    }
                }
            } else if (7 == groupMode) {
                if (TextUtils.isEmpty(item.getDepartment())) {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {

                        if ("".equalsIgnoreCase(entry.getKey())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put("", list);
                    }
                } else {
                    boolean match = false;
                    for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {
                        if (entry.getKey().equalsIgnoreCase(item.getDepartment())) {
                            entry.getValue().add(item);
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        List<SelectableItem> list = new ArrayList<>();
                        list.add(item);
                        groups.put(item.getDepartment(), list);
                    }
                }
            } else {
                // Modes 0 and 1 put everything into one "" group, which refreshAdapter shows as a
                // single untitled section.
                boolean match = false;
                for (Map.Entry<String, List<SelectableItem>> entry : groups.entrySet()) {

                    if ("".equalsIgnoreCase(entry.getKey())) {
                        entry.getValue().add(item);
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    List<SelectableItem> list = new ArrayList<>();
                    list.add(item);
                    groups.put("", list);
                }
            }
        }
        // A groupMode outside 0 to 7 returns this empty map and leaves the list without sections.
        Map<String, List<SelectableItem>> treeMap = new HashMap<>();

        if (2 == groupMode || 4 == groupMode || 6 == groupMode || groupMode == 0) {

            // Natural String order is case-sensitive and puts "" first: keys "", "Apple" and
            // "banana" stay in that order because uppercase sorts before lowercase.
            treeMap = new TreeMap<>(groups);

            treeMap.putAll(groups);
        } else if (3 == groupMode || 5 == groupMode || 7 == groupMode || 1 == groupMode) {

            // Reverse order flips that, so the "" group comes last: "banana", "Apple", "".
            treeMap = new TreeMap<>(Collections.reverseOrder());

            treeMap.putAll(groups);
        }

        return treeMap;
    }

    /**
     * Filters selectedItems for the activity result: a null quantity is always dropped, Adjustment
     * documents (case-insensitive) also drop zero, and other types keep it. Quantities 0, 3 and
     * null give [3] for Adjustment and [0, 3] for any other type.
     */
    private List<SelectableItem> getSelectedItemsForResult() {
        List<SelectableItem> result = new ArrayList<>();
        for (SelectableItem item : selectedItems) {
            // Calling equalsIgnoreCase on the literal keeps this check working when documentType
            // is null.
            if ("Adjustment".equalsIgnoreCase(documentType)) {
                if (item.getQuantity() != null && item.getQuantity() > 0) {
                    result.add(item);
                }
            } else {
                if (item.getQuantity() != null && item.getQuantity() >= 0) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Resolves the chosen profiles into displayable rows: each profile line's description names
     * the ProductPrice field that must equal its code, and every matching price record whose item
     * exists becomes a new SelectableItem. It ends by rebuilding the list through refreshAdapter.
     */
    private void loadItems(List<Long> profileIdList) {

        // documentType must be non-null here, or the first comparison throws; any type other than
        // Segment, PO and Adjustment leaves profileType null for findProfiles.
        String profileType = null;

        if (documentType.equalsIgnoreCase("Segment")) {
            profileType = "StockTakeBySegment";
        } else if (documentType.equalsIgnoreCase("PO")) {
            profileType = "PurchaseOrder";
        } else if (documentType.equalsIgnoreCase("Adjustment")) {
            profileType = "WastageAdjustment";
        }

        List<Profile> profiles = stockTakeRepository.findProfiles(profileIdList, profileType);
        List<ProfileItem> profileItems = new ArrayList<>();
        List<ProductPrice> productPriceList = new ArrayList<>();
        // When no profiles are found, displayItems keeps its previous content and the list is only
        // redrawn.
        if (profiles.size() > 0) {
            for (Profile profile : profiles) {
                profileItems.addAll(lineRepository.findByProfileId(profile.getId()));
            }

            // One Realm query runs per profile line, so a record matched by two lines is added
            // twice and later shows as two rows with separate UUIDs.
            for( int index = 0; index<profileItems.size();index++){

                RealmQuery<ProductPrice> productPriceQuery = realm.where(ProductPrice.class);

                // The string switch throws on a null description. Only the listed descriptions add
                // a condition; any other leaves the query without one, so findAll returns every
                // ProductPrice record.
                switch(profileItems.get(index).getDescription())
                {
                    case "ItemType":
                        productPriceQuery.equalTo("displayName",profileItems.get(index).getCode());
                        break;
                    case "ItemCode":
                        productPriceQuery.equalTo("itemCode",profileItems.get(index).getCode());
                        break;
                    case "ItemCustomField1":
                        productPriceQuery.equalTo("productCode",profileItems.get(index).getCode());
                        break;
                    case "ItemCustomField2":
                        productPriceQuery.equalTo("sku",profileItems.get(index).getCode());
                        break;
                    case "ItemCustomField3":
                        productPriceQuery.equalTo("description",profileItems.get(index).getCode());
                        break;
                    case "ItemCustomField4":
                        productPriceQuery.equalTo("productName",profileItems.get(index).getCode());
                        break;
                    case "ItemCustomField5":
                        productPriceQuery.equalTo("brand",profileItems.get(index).getCode());
                        break;
                    case "ItemCustomField6":
                        productPriceQuery.equalTo("imageUrl",profileItems.get(index).getCode());
                        break;
                    case "ItemModel":
                        productPriceQuery.equalTo("alias",profileItems.get(index).getCode());
                        break;
                    case "ItemGroup":
                        productPriceQuery.equalTo("zone",profileItems.get(index).getCode());
                        break;
                    case "Item_Division":
                        productPriceQuery.equalTo("currency",profileItems.get(index).getCode());
                        break;
                    case "ItemDepartment":
                        productPriceQuery.equalTo("notes",profileItems.get(index).getCode());
                        break;
                    case "Category":
                        productPriceQuery.equalTo("address",profileItems.get(index).getCode());
                        break;
                    case "TariffCode":
                        productPriceQuery.equalTo("location",profileItems.get(index).getCode());
                        break;

                }
                List<ProductPrice> productPrices = productPriceQuery.findAll();

                if(productPrices!=null && productPrices.size()>0){
                    productPriceList.addAll(productPrices);
                }


            }

            // A fresh list, so rows from an earlier load are discarded rather than merged.
            displayItems = new ArrayList<>();
            for (ProductPrice productPrice : productPriceList) {

                // Price records whose record id has no stored Item are skipped without notice.
                Item item = itemStore.getItemById(productPrice.getRecordId());
                if (item != null) {
                    // The optional parts are filled only when the Item also implements ItemLabels,
                    // Address or DatedEntry; otherwise null is passed for that part.
                    WeightedItemDetails weightedItemDetails = new WeightedItemDetails(item,
                            item instanceof ItemLabels ? (ItemLabels) item : null,
                            item instanceof Address ? (Address) item : null,
                            item instanceof DatedEntry ? (DatedEntry) item : null,
                            null, 0.0);
                    // A random UUID gives each row its own identity, which onQuantityChanged and
                    // onDuplicateRow use to find it.
                    SelectableItem.SelectableItemBuilder selectableItemBuilder = new SelectableItem.SelectableItemBuilder(UUID.randomUUID().toString());

                    selectableItemBuilder.setBrand(productPrice.getBrand());
                    selectableItemBuilder.setCategory(productPrice.getCategory());
                    // Zone feeds sub-category and notes feeds department, so grouping by
                    // department sorts on the notes value.
                    selectableItemBuilder.setSubCategory(productPrice.getZone());
                    selectableItemBuilder.setDepartment(productPrice.getNotes());
                    selectableItemBuilder.setItemDetails(weightedItemDetails);
                    // One WeightedItemDetails object serves as the item, stock and price details.
                    selectableItemBuilder.setStockDetails(weightedItemDetails);
                    selectableItemBuilder.setPriceDetails(weightedItemDetails);
                    selectableItemBuilder.setTimestamp(new Date());
                    selectableItemBuilder.setReference(productPrice.getReference());

                    SelectableItem selectableItem = selectableItemBuilder.build();

                    displayItems.add(selectableItem);
                }

            }
        }

        refreshAdapter();
    }

    /**
     * Stores documentType under the key that onViewCreated reads back; creating the fragment
     * through this factory is what sets that argument.
     */
    public static ItemSelectionFragment newInstance(String documentType) {

        ItemSelectionFragment fragment = new ItemSelectionFragment();
        Bundle args = new Bundle();
        args.putString("extra.doc.te", documentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_profile_fragment_profile_item_insertion, container, false);
    }

    /**
     * Recreates the sectioned adapter from groupItems on each call, adding one ProfileItemAdapter
     * section per non-empty group in the map's key order. It uses recyclerView, so it can only run
     * after onViewCreated has found the view.
     */
    private void refreshAdapter() {
        adapter = new SectionedRecyclerViewAdapter();

        for (Map.Entry<String, List<SelectableItem>> entry : groupItems().entrySet()) {
            if (entry.getValue().size() > 0) {
                // Modes 0 and 1 have only the "" group, so the section is built without a title;
                // grouped modes pass the key as the section title.
                if (1 != groupMode && groupMode != 0) {
                    ProfileItemAdapter itemAdapter = new ProfileItemAdapter(entry.getKey(), entry.getValue(), groupMode, this);
                    adapter.addSection(itemAdapter);
                } else {
                    ProfileItemAdapter itemAdapter = new ProfileItemAdapter(entry.getValue(), groupMode, this);
                    adapter.addSection(itemAdapter);
                }

            }
        }

        // setAdapter swaps in the new adapter, and the sections of the previous one are dropped
        // with it.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Each group-by entry toggles its own mode pair: choosing Brand from mode 4 sets 2, choosing
     * it again sets 3, then 2 again. Every change regroups through refreshAdapter and consumes the
     * event; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == R.id.action_groupByNone) {
            if (groupMode == 0) {
                groupMode = 1;
            } else {
                groupMode = 0;
            }
            refreshAdapter();
            return true;
        } else if (item.getItemId() == R.id.action_groupByBrand) {
            if (2 == groupMode) {
                groupMode = 3;
            } else {
                groupMode = 2;
            }
            refreshAdapter();
            return true;
        } else if (item.getItemId() == R.id.action_groupByDepartment) {
            if (6 == groupMode) {
                groupMode = 7;
            } else {
                groupMode = 6;
            }
            refreshAdapter();
            return true;
        } else if (item.getItemId() == R.id.action_groupByCategory) {
            if (4 == groupMode) {
                groupMode = 5;
            } else {
                groupMode = 4;
            }
            refreshAdapter();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Shows the group-by entries that onOptionsItemSelected handles.
        menu.setGroupVisible(R.id.group_filter, true);
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, so the title is applied again each time the fragment comes back to the
        // foreground.
        requireActivity().setTitle(getString(StringResourceIds.com_obtevia_xilnex_module_profile_profileItemSelection));
    }

    /**
     * Order matters: documentType, recyclerView and the four account-backed data sources must all
     * be set before loadItems, which reads them and calls refreshAdapter. The host must be a
     * ProfileSelectionActivity, or the cast throws.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onOptionsItemSelected and onPrepareOptionsMenu of this fragment are
        // not invoked.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            documentType = getArguments().getString("extra.doc.te");
        }
        final SearchView itemFilter = (SearchView) view.findViewById(R.id.vItemFilter);
        recyclerView = (RecyclerView) view.findViewById(R.id.vRecyclerView);
        MaterialButton insert = (MaterialButton) view.findViewById(R.id.vBtnInsert);


        itemFilter.setOnQueryTextListener(this);

        insert.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // Every data source is bound to the same current account from BaseSelectionFragment.
        realm = RealmItemProvider.getRealm(getDataSource());
        itemStore = new RealmItemSearcher(getDataSource());
        stockTakeRepository = new ProfileRepository(getDataSource());
        lineRepository = new ProfileItemRepository(getDataSource());
        loadItems(((ProfileSelectionActivity) requireActivity()).getSelectedProfileIds());
        // loadItems has already refreshed once; this call redraws the same groups.
        refreshAdapter();
    }


    /**
     * Keeps selectedItems in step with edited rows by UUID: a zero or positive quantity replaces
     * the entry, a negative or null one removes it. An unseen row is always appended, even with zero or null
     * quantity.
     */
    @Override
    public void onQuantityChanged(SelectableItem selectableItem) {
        // Matching uses equals on the UUID that was assigned when the row was built or duplicated.
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getUuid().equals(selectableItem.getUuid())) {
                if (selectableItem.getQuantity() != null && selectableItem.getQuantity() >= 0) {
                    selectedItems.set(i, selectableItem);
                } else {
                    selectedItems.remove(i);
                }
                // Returning right after the single change also avoids reading on past the entry
                // that remove shifted into index i.
                return;
            }
        }
        // A row appended here with a null quantity is later dropped by getSelectedItemsForResult.
        selectedItems.add(selectableItem);

    }

    @Override
    public void onItemClick(ProfileItemAdapter adapter, SelectableItem item) {


    }

    /**
     * Inserts a copy of a row just before it, both in its section and in displayItems, so the copy
     * survives regrouping. The copy gets a fresh UUID and timestamp, a null price override and no
     * quantity, so it joins selectedItems only after its own quantity edit. The parameter adapter
     * is the row's section, while this.adapter is the whole sectioned list.
     */
    @Override
    public void onDuplicateRow(ProfileItemAdapter adapter, SelectableItem selectedItem) {

        SelectableItem.SelectableItemBuilder selectableItemBuilder = new SelectableItem.SelectableItemBuilder(UUID.randomUUID().toString());

        selectableItemBuilder.setCode(selectedItem.getCode());
        selectableItemBuilder.setBatch(selectedItem.isBatch());
        selectableItemBuilder.setDate2(selectedItem.getDate2());
        selectableItemBuilder.setLabel(selectedItem.getLabel());
        selectableItemBuilder.setTag(selectedItem.getTag());
        selectableItemBuilder.setBrand(selectedItem.getBrand());
        selectableItemBuilder.setCategory(selectedItem.getCategory());
        selectableItemBuilder.setSubCategory(selectedItem.getSubCategory());
        selectableItemBuilder.setDepartment(selectedItem.getDepartment());
        selectableItemBuilder.setSubDepartment(selectedItem.getSubDepartment());
        selectableItemBuilder.setShortName(selectedItem.getShortName());
        selectableItemBuilder.setItemId(selectedItem.getItemId());
        selectableItemBuilder.setFullName(selectedItem.getFullName());
        selectableItemBuilder.setDescription(selectedItem.getDescription());
        selectableItemBuilder.setLine1(selectedItem.getLine1());
        selectableItemBuilder.setCity(selectedItem.getCity());
        selectableItemBuilder.setZip(selectedItem.getZip());
        selectableItemBuilder.setPriceOverride(null);
        selectableItemBuilder.setName(selectedItem.getName());
        selectableItemBuilder.setRemark(selectedItem.getRemark());
        // Only the id of the item type is copied, so getItemType() must return non-null here or
        // the call throws.
        selectableItemBuilder.setItemTypeId(selectedItem.getItemType().getId());
        selectableItemBuilder.setTimestamp(new Date());
        selectableItemBuilder.setReference(selectedItem.getReference());

        SelectableItem duplicateSelectableItem = selectableItemBuilder.build();
        adapter.insertItemBefore(selectedItem.getUuid(), duplicateSelectableItem);
        // Redraws every row of that section so the rows after the inserted copy show at their new
        // positions.
        this.adapter.getAdapterForSection(adapter).notifyAllItemsChanged();

        // UUIDs are compared case-insensitively here; inserting at i pushes the original down one
        // place, keeping the copy before it.
        for (int i = 0; i < displayItems.size(); i++) {
            SelectableItem selectedItem1 = displayItems.get(i);

            if (selectedItem.getUuid().equalsIgnoreCase(selectedItem1.getUuid())) {
                displayItems.add(i, duplicateSelectableItem);
                // The break is required: after the add, index i + 1 holds the original again, and
                // continuing would insert at each step without end.
                break;
            }
        }

    }

    /**
     * Returning false leaves submission to SearchView's default handling; filtering already
     * happens on each change in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Pushes the text into the filter of every section; the cast holds because refreshAdapter adds
     * only ProfileItemAdapter sections. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        for (Section item : adapter.getCopyOfSectionsMap().values()) {

            ProfileItemAdapter itemAdapter = (ProfileItemAdapter) item;
            itemAdapter.filterItems(newText);
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Handles only the insert button: it returns the filtered selectedItems under "extra.sd.pe.im"
     * and the chosen profile ids under "extra.sd.pe.ids", sets RESULT_OK and finishes the host
     * activity.
     */
    @Override
    public void onClick(View view) {

        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            // A click at 5600 ms after one accepted at 5000 ms is ignored here, since 600 is below
            // 1000.
            return;
        }
        // The time is recorded for any accepted click, even one that does not come from the insert
        // button.
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnInsert == view.getId()) {
            Intent intent = new Intent();
            // Copied into ArrayLists because the Intent extra methods used here take that concrete
            // list type.
            intent.putParcelableArrayListExtra("extra.sd.pe.im", new ArrayList<>(getSelectedItemsForResult()));
            intent.putExtra("extra.sd.pe.ids", new ArrayList<>(((ProfileSelectionActivity) requireActivity()).getSelectedProfileIds()));
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        }

    }

}
