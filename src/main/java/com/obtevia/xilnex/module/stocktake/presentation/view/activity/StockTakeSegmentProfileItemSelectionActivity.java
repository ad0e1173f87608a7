/*
 * Builds a list of stock-take lines from the profile rules of chosen segments and lets the user
 * add them to an existing stock-take session. Each rule selects ProductPrice records from Realm,
 * and each record that resolves to a cached item becomes a line. The lines, the segments and a
 * group mode are held in fields that the pager's fragments read back through the public getters.
 * Menu actions change the group mode and send two local refresh broadcasts. The insert button
 * checks priced lines against a configured limit and then writes them into the session in one
 * Realm transaction before returning the session uid. onCreate must set up the stores, the Realm,
 * the item cache and the session before segments are loaded, because the build step uses all of
 * them.
 */
package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.obtevia.xilnex.module.item.internal.RealmItemProvider;

import app.item.Address;
import app.item.DatedEntry;
import app.item.FullItem;
import app.item.ItemLabels;
import app.item.StockType;
import app.item.WeightedItemDetails;
import app.inventory.model.ProductPrice;
import app.stock.item.Item;
import app.stock.item.RealmItemSearcher;
import app.profile.data.Profile;
import app.profile.data.ProfileItem;
import app.profile.data.ProfileItemRepository;
import app.profile.data.ProfileRepository;
import com.obtevia.xilnex.minventory.R;
import app.resources3.StockMenuIds;
import app.resources3.StringResources;
import app.group.Receipt;
import app.group.ReceiptEntry;
import app.group.StockTakeDao;
import app.stocktake.model.StockTakeItem;
import app.stocktake.segment.SegmentPagerAdapter;
import app.stocktake.fragment2.StockTakeBadStockFragment;
import app.stocktake.fragment2.StockTakeGoodStockFragment;
import app.stock.menu2.ProfileItemRegistry;
import app.common.DialogHelper;
import app.core.util.NumberFormatter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import io.realm.RealmQuery;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Hosts the two-tab pager and serves as the click listener for the insert button.
 */
public class StockTakeSegmentProfileItemSelectionActivity extends BaseStockTakeActivity implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Replaced as a whole by buildProfileItems rather than changed in place, so a list a fragment
     * got earlier from getProfileItems keeps its old contents.
     */
    private List<StockTakeItem> profileItems = new ArrayList<>();
    private List<Profile> segments = new ArrayList<>();

    /**
     * Holds 0 to 7: each menu group action owns a pair, with the even value on the first press and
     * the odd value on a repeat press.
     */
    private int groupMode = 0;
    /**
     * Resolves a ProductPrice recordId to a cached Item; it is disposed in onDestroy.
     */
    private RealmItemSearcher itemCache;
    /**
     * Used only for the ProductPrice queries; it is closed in onDestroy.
     */
    private Realm realm;

    private ProfileRepository segmentStore;
    private ProfileItemRepository segmentItemStore;
    private StockTakeDao selectionStore;
    /**
     * Time of the last accepted click in elapsed-realtime milliseconds, used to ignore a second
     * click within one second.
     */
    private long lastClickTime = 0;

    /**
     * Gathers every rule of every segment, runs one Realm query per rule, and builds a line for
     * each matching record that has a cached item. It then doubles the list and broadcasts a
     * refresh. When segments is empty the query block is skipped, so the doubling runs on whatever
     * list was already there (empty on first load).
     */
    private void buildProfileItems(final List<Profile> segments) {
        final List<ProfileItem> profileItems = new ArrayList<>();
        if (segments.size() > 0) {
            for (Profile segment : segments) {
                List<ProfileItem> segmentItems = new ArrayList<>();
                long segmentId = segment.getId();
                // Rules from all segments go into one list with no de-duplication, so a rule
                // shared by two segments is queried twice.
                segmentItems.addAll(segmentItemStore.findByProfileId(segmentId));
                profileItems.addAll(segmentItems);
            }

            List<ProductPrice> productPriceList = new ArrayList<>();
            for (int i = 0; i < profileItems.size(); i++) {
                RealmQuery<ProductPrice> query= realm.where(ProductPrice.class);
                // The rule's description picks which ProductPrice field is compared, by equality,
                // with the rule's code; for example, an "ItemGroup" rule with code G1 matches
                // records whose zone is G1.
                switch (profileItems.get(i).getDescription()) {
                    case "ItemCode":
                        query.equalTo("itemCode", profileItems.get(i).getCode());
                        break;
                    case "ItemType":
                        query.equalTo("displayName", profileItems.get(i).getCode());
                        break;
                    case "ItemGroup":
                        query.equalTo("zone", profileItems.get(i).getCode());
                        break;
                    case "Item_Division":
                        query.equalTo("currency", profileItems.get(i).getCode());
                        break;
                    case "Category":
                        query.equalTo("address", profileItems.get(i).getCode());
                        break;
                    case "ItemDepartment":
                        query.equalTo("notes", profileItems.get(i).getCode());
                        break;
                    case "TariffCode":
                        query.equalTo("location", profileItems.get(i).getCode());
                        break;
                    case "ItemModel":
                        query.equalTo("alias", profileItems.get(i).getCode());
                        break;
                    case "ItemCustomField1":
                        query.equalTo("productCode", profileItems.get(i).getCode());
                        break;
                    case "ItemCustomField2":
                        query.equalTo("sku", profileItems.get(i).getCode());
                        break;
                    case "ItemCustomField3":
                        query.equalTo("description", profileItems.get(i).getCode());
                        break;
                    case "ItemCustomField4":
                        query.equalTo("productName", profileItems.get(i).getCode());
                        break;
                    case "ItemCustomField5":
                        query.equalTo("brand", profileItems.get(i).getCode());
                        break;
                    case "ItemCustomField6":
                        query.equalTo("imageUrl", profileItems.get(i).getCode());
                        break;
                }
                // Results are appended without checking for repeats, so a product matched by two
                // rules produces two lines.
                List<ProductPrice> queryResult= query.findAll();
                if (queryResult != null && queryResult.size() > 0) {
                    productPriceList.addAll(queryResult);
                }


            }
            List<StockTakeItem> stockTakeItems = new ArrayList<>();
            for (ProductPrice productPrice : productPriceList) {
                app.item.BaseItem fullItem = null;
                ItemLabels labels = null;
                Address address = null;
                DatedEntry datedEntry = null;
                app.item.Item item = null;
                // A record whose recordId has no cached item is skipped and produces no line.
                final Item tagItem = itemCache.getItemById(productPrice.getRecordId());
                if(tagItem != null) {
                    fullItem = tagItem;
                    if (tagItem instanceof ItemLabels) {
                        labels = (ItemLabels) tagItem;
                    }
                    if (tagItem instanceof Address) {
                        address = (Address) tagItem;
                    }
                    if (tagItem instanceof DatedEntry) {
                        datedEntry = (DatedEntry) tagItem;
                    }
                    // The app.item.Item part stays null and the weight is 0 for these freshly
                    // built lines.
                    WeightedItemDetails weightedItemDetails = new WeightedItemDetails(fullItem, labels, address, datedEntry, item, 0);
                    int stockTakeStorageType;
                    // The storage type is 1 only when the session's count is exactly 1; a count of
                    // 0 or 3, for example, gives 0.
                    if (1 == stockTakeSession.getCountOrZero()) {
                        stockTakeStorageType = 1;
                    } else {
                        stockTakeStorageType = 0;
                    }
                    // A random UUID keeps each line distinct even when the same product appears
                    // more than once.
                    StockTakeItem.StockTakeItemBuilder stockTakeItemBuilder = new StockTakeItem.StockTakeItemBuilder(UUID.randomUUID().toString());
                    stockTakeItemBuilder.setSessionId(sessionUid);
                    stockTakeItemBuilder.setBrand(productPrice.getTypeName());
                    stockTakeItemBuilder.setModel(productPrice.getAddress());
                    stockTakeItemBuilder.setBarcode(productPrice.getNotes());
                    stockTakeItemBuilder.setLotNumber(productPrice.getExternalRef());
                    // A price of 0.0 rather than null lets every line built here pass the
                    // non-negative filter in getQuantifiedItems.
                    stockTakeItemBuilder.setUnitPrice(0.0);
                    stockTakeItemBuilder.fromLine(weightedItemDetails);
                    stockTakeItemBuilder.fromDetails(weightedItemDetails);
                    stockTakeItemBuilder.fromStorage(weightedItemDetails);
                    stockTakeItemBuilder.setStorage(weightedItemDetails, stockTakeStorageType);
                    stockTakeItemBuilder.setPhysicalQtyType(stockTakeStorageType);
                    stockTakeItemBuilder.setDecimalPoint(0);
                    stockTakeItemBuilder.setCountDate(new Date());
                    stockTakeItemBuilder.setBatchNote(productPrice.getComment());
                    StockTakeItem stockTakeItem = stockTakeItemBuilder.build();
                    stockTakeItems.add(stockTakeItem);
                }
            }
            // The list is replaced only in this branch, so with no segments the old list stays in
            // place.
            this.profileItems = stockTakeItems;
            }

        // Every item is listed twice: as built above and as a copy with decimal point 1 and no unit price
        List<StockTakeItem> stockTakeItems = new ArrayList<>();
        for(StockTakeItem original : this.profileItems) {
            // The copy is filled through getters and setters whose names do not pair up (for
            // example getBarcode feeds setBrand), so a change to either side must keep this
            // mapping.
            StockTakeItem.StockTakeItemBuilder stockTakeItemBuilder = new StockTakeItem.StockTakeItemBuilder(UUID.randomUUID().toString());
            stockTakeItemBuilder.setUom(original.getNote());
            stockTakeItemBuilder.setPricingGroup(original.getCode());
            stockTakeItemBuilder.setRestricted(original.isBatch());
            stockTakeItemBuilder.setCountDate2(original.getDate2());
            stockTakeItemBuilder.setCategoryName(original.getLabel());
            stockTakeItemBuilder.setSupplierCode(original.getTag());
            stockTakeItemBuilder.setBrand(original.getBarcode());
            stockTakeItemBuilder.setModel(original.getLotNumber());
            stockTakeItemBuilder.setBarcode(original.getExpiryText());
            stockTakeItemBuilder.setLotNumber(original.getSerialNumber());
            stockTakeItemBuilder.setRecordId(original.getItemRecordId());
            stockTakeItemBuilder.setItemCode(original.getShortName());
            stockTakeItemBuilder.setItemId(original.getItemId());
            stockTakeItemBuilder.setItemCodeAlt(original.getFullName());
            stockTakeItemBuilder.setAlternateCode(original.getDescription());
            stockTakeItemBuilder.setSupplierName(original.getLine1());
            stockTakeItemBuilder.setExpiryText(original.getCity());
            stockTakeItemBuilder.setSerialNumber(original.getZip());
            // A null unit price keeps the copy out of getQuantifiedItems, so the insert button
            // does not write it unless something sets a price later.
            stockTakeItemBuilder.setUnitPrice(null);
            stockTakeItemBuilder.setRemarks(original.getName());
            stockTakeItemBuilder.setSessionId(original.getItemName());
            // On insert, a line with decimal point 1 gets quantity 1 and any other line gets 0.
            stockTakeItemBuilder.setDecimalPoint(1);
            stockTakeItemBuilder.setItemType(original.getItemType().getId());
            stockTakeItemBuilder.setStorageAmount(original.getId2());
            stockTakeItemBuilder.setStorageCode(original.getTitle());
            stockTakeItemBuilder.setStorageName(original.getCode2());
            stockTakeItemBuilder.setPhysicalQtyType(original.getPhysicalQtyType());
            stockTakeItemBuilder.setCountDate(original.getCountDate());
            stockTakeItemBuilder.setBatchNote(original.getBatchNote());
            StockTakeItem stockTakeItem = stockTakeItemBuilder.build();

            // Each original is followed by its copy, so items A and B become A, A copy, B, B copy.
            stockTakeItems.add(original);
            stockTakeItems.add(stockTakeItem);
        }
        this.profileItems = stockTakeItems;
        // The refresh is sent after the final list is assigned, so receivers that reload read the
        // doubled list.
        sendRefreshBroadcasts();
    }

    private void loadSegments(final ArrayList<Long> segmentIds) {
        // Only profiles of type "StockTakeBySegment" with the given ids are kept; the result
        // replaces segments before the lines are built from it.
        segments = segmentStore.findProfiles(segmentIds, "StockTakeBySegment");
        buildProfileItems(segments);
    }

    /**
     * Every change of mode is broadcast, even when the mode is the same, so listeners can regroup
     * at once.
     */
    private void setGroupMode(final int type) {
        groupMode = type;
        sendRefreshBroadcasts();
    }

    /**
     * The caller must pass a non-empty sessionUid and a non-null id array, or onCreate throws. The
     * result comes back to the caller with the given request code.
     */
    public static void start(final Activity context, final int requestCode, final String sessionUid, final long[] segmentIds) {
        Intent intent = new Intent(context, StockTakeSegmentProfileItemSelectionActivity.class);
        intent.putExtra("sessionUid", sessionUid);
        intent.putExtra("ea.sd.pe.id.lt", segmentIds);
        context.startActivityForResult(intent, requestCode);
    }

    private String sessionUid;
    /**
     * Zero or less turns the per-line limit check off; the value is set once in onCreate.
     */
    private double restrictedQuantityLimit;

    /**
     * Two separate actions are broadcast, each on a new Intent, so receivers registered for either
     * one are told to reload. The broadcasts stay inside this app's process.
     */
    private void sendRefreshBroadcasts() {
        Intent intent = new Intent("bt.at.ue.bd.sk.ft.vw");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        intent = new Intent("bt.at.ue.gd.sk.ft.vw");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onAttachFragment(final Fragment f) {
        super.onAttachFragment(f);

        if (f instanceof StockTakeGoodStockFragment) {
            StockTakeGoodStockFragment tab = (StockTakeGoodStockFragment) f;
            tab.setCallback(new StockTakeGoodStockFragment.ItemScrollCallback() {
                @Override
                public void onBeforeScroll() {
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(0);
                        }
                    });
                }
            });
        } else if (f instanceof StockTakeBadStockFragment) {
            StockTakeBadStockFragment tab = (StockTakeBadStockFragment) f;

            tab.setSelectionListener(new StockTakeBadStockFragment.SelectionListener() {
                @Override
                public void onSelectionChanged() {
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(1);
                        }
                    });
                }
            });
        }
    }

    public int getGroupMode() {
        return groupMode;
    }

    public List<StockTakeItem> getProfileItems() {
        return profileItems;
    }

    public List<Profile> getSegments() {
        return segments;
    }

    /**
     * Returns a new list of the lines whose unit price is non-null and at least 0; for example
     * prices 0.0 and 5 are kept, while null and -1 are dropped.
     */
    public List<StockTakeItem> getQuantifiedItems() {


        List<StockTakeItem> filteredList = new ArrayList<>();
        for (StockTakeItem item : profileItems) {
            if (null != item.getUnitPrice() && item.getUnitPrice() >= 0) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    /**
     * Loaded from sessionUid in onCreate; the build step reads its count and the insert step reads
     * its uid and entry list.
     */
    private Receipt stockTakeSession;

    public Receipt getStockTakeSession() {
        return stockTakeSession;
    }



    @Override
    public void onClick(View v) {
        // A click less than 1000 ms after the last accepted click is ignored; elapsedRealtime is
        // not affected by changes to the wall clock.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnInsert == v.getId()) {

            final String uid = stockTakeSession.getUuidValue();
            // The session is fetched again by uid, and its segment ids are replaced with the ids
            // of the currently loaded segments.
            Receipt session = selectionStore.findStockTake(uid);
            RealmList<Long> segments = new RealmList<>();
            for (Profile segment : getSegments()) {
                segments.add(segment.getId());
            }
            // The transaction opens before assignIds because writes to Realm-managed objects need
            // an open transaction.
            selectionStore.getRealm().beginTransaction();
            session.assignIds(segments);
            for (final StockTakeItem item : getQuantifiedItems()) {
                if (null != item) {
                    // The first line above a positive limit stops the whole insert: the dialog is
                    // shown and the transaction is cancelled, so no line from this click is saved.
                    // For example, with a limit of 50, a line priced 60 aborts even if earlier
                    // lines were fine.
                    if (restrictedQuantityLimit > 0 && item.getUnitPrice() > restrictedQuantityLimit) {
                        // Sets the number of decimal places used to show the limit in the message,
                        // with 0 as the default.
                        int globalQuantityDecimalPoint = getServiceContainer().getCustomFieldValue("globalQuantityDecimalPoint", 0).intValue();
                        DialogHelper.createDialog(this, null,
                                getString(StringResources.com_obtevia_xilnex_module_stockTake_itemQtyExceedLimit, item.getFullName(), NumberFormatter.format(restrictedQuantityLimit, globalQuantityDecimalPoint)), true,
                                getString(StringResources.general_dismiss), null).show();
                        selectionStore.getRealm().cancelTransaction();
                        return;
                    }
                    double unitPrice = item.getUnitPrice() != null ? item.getUnitPrice() : 0.00d;
                    // Wraps the line in the FullItem and app.item.Item views that
                    // WeightedItemDetails expects, with the counted price as the weight.
                    WeightedItemDetails weightedItemDetails = new WeightedItemDetails(new FullItem() {
                        @Override
                        public String getShortName() {
                            return item.getShortName();
                        }

                        @Override
                        public String getFullName() {
                            return item.getFullName();
                        }

                        @Override
                        public String getDescription() {
                            return item.getDescription();
                        }

                        @Override
                        public String getLine1() {
                            return item.getLine1();
                        }

                        @Override
                        public String getZip() {
                            return item.getZip();
                        }

                        @Override
                        public String getNote() {
                            return item.getNote();
                        }

                        @Override
                        public Date getDate2() {
                            return item.getDate2();
                        }

                        @Override
                        public String getCode() {
                            return item.getCode();
                        }

                        @Override
                        public String getTag() {
                            return item.getTag();
                        }

                        @Override
                        public long getItemId() {
                            return item.getItemId();
                        }

                        @Override
                        public boolean isBatch() {
                            return item.isBatch();
                        }

                        @Override
                        public StockType getItemType() {
                            return item.getItemType();
                        }

                        @Override
                        public String getLabel() {
                            return item.getLabel();
                        }

                        @Override
                        public String getCity() {
                            return item.getCity();
                        }

                        @Override
                        public String getName() {
                            return item.getName();
                        }
                    }, new app.item.Item() {
                        @Override
                        public String getCode2() {
                            return item.getCode2();
                        }

                        @Override
                        public String getTitle() {
                            return item.getTitle();
                        }

                        @Override
                        public long getId2() {
                            return item.getId2();
                        }
                    }, unitPrice);
                    // The entry is created in the same Realm as the session, under the session's
                    // uid.
                    ReceiptEntry entry = ReceiptEntry.createEntry(RealmObject.getRealm(session), session.getUuidValue(), weightedItemDetails);
                    // The amount stored is the weight, which is the line's unit price as passed to
                    // the wrapper above.
                    entry.assignAmount(weightedItemDetails.getWeight());
                    entry.assignQuantity(item.getDecimalPoint() == 1 ? 1 : 0);
                    entry.updateTimestamp(new Date());
                    // Entries are appended to the session's list inside the open transaction.
                    stockTakeSession.getEntriesValue().add(entry);
                }
            }
            // The session is written and committed only after every line has passed the limit
            // check; the uid then goes back to the caller with RESULT_OK.
            selectionStore.getRealm().insertOrUpdate(session);
            selectionStore.getRealm().commitTransaction();
            Intent intent = new Intent();
            intent.putExtra("uid", stockTakeSession.getUuidValue());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<Long> _segmentIds = new ArrayList<>();
        // A missing or empty session uid, or a missing id array, is a fatal start error.
        if (TextUtils.isEmpty(getIntent().getStringExtra("sessionUid"))) {
            throw new IllegalStateException();
        }
        this.sessionUid = getIntent().getStringExtra("sessionUid");
        if (null == getIntent().getLongArrayExtra("ea.sd.pe.id.lt")) {
            throw new IllegalStateException();
        }
        final long[] segmentIds = getIntent().getLongArrayExtra("ea.sd.pe.id.lt");

        for (int i = 0; i < segmentIds.length; i++) {
            _segmentIds.add(segmentIds[i]);
        }

        setContentView(R.layout.com_obtevia_xilnex_module_stocktake_activity_stock_take_segment_profile_item_selection);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.vTabLayout);
        viewPager = (ViewPager) findViewById(R.id.vViewPager);
        MaterialButton btnAddToSale = (MaterialButton) findViewById(R.id.vBtnInsert);
        btnAddToSale.setOnClickListener(this);


        // The Realm must exist before loadSegments, because the rule queries run on it.
        realm = RealmItemProvider.getRealm(getServiceContainer());

        itemCache = new RealmItemSearcher(getServiceContainer());
        itemCache.setListener(getServiceContainer().getContact());
        // Refreshing is switched on before the first item lookups made by the build step.
        itemCache.setRefreshing(true);
        segmentStore = new ProfileRepository(getServiceContainer());
        segmentItemStore = new ProfileItemRepository(getServiceContainer());
        selectionStore = new StockTakeDao(getServiceContainer());

        // The segment-specific value replaces the general one only when it is above 0; for
        // example, a general value of 100 with an override of 0 stays 100, and with an override of
        // 25 becomes 25.
        restrictedQuantityLimit = getServiceContainer().getCustomFieldValue("inventoryRestrictedValue", 0.0).doubleValue();
        double overrideLimit = getServiceContainer().getCustomFieldValue("inventoryRestrictedValue_StockTakeSegment", 0.00d).doubleValue();
        if (overrideLimit > 0) {
            restrictedQuantityLimit = overrideLimit;
        }
        // The pages and tab titles come from the registry's categories, and tabLayout mirrors the
        // pager.
        final SegmentPagerAdapter adapter = new SegmentPagerAdapter(StockTakeSegmentProfileItemSelectionActivity.this, getSupportFragmentManager(), ProfileItemRegistry.getInstance().getCategories());
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, false);

        // The session is loaded before the segments because the line builder reads its count.
        stockTakeSession = selectionStore.findStockTake(sessionUid);
        segments = new ArrayList<>();
        loadSegments(_segmentIds);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(StockMenuIds.com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_profile_item_selection, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != realm) {
            realm.close();
        }
        if (null != itemCache) {
            itemCache.dispose();
        }

        if (null != segmentStore) {
            segmentStore.close();
        }
        if (null != segmentItemStore) {
            segmentItemStore.close();
        }


        if (null != selectionStore) {
            selectionStore.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }

        if (R.id.vActionGroupByNone == item.getItemId()) {
            if (getGroupMode() == 0) {
                setGroupMode(1);
            } else {
                setGroupMode(0);
            }
        } else if (R.id.vActionGroupByBrand == item.getItemId()) {
            if (2 == getGroupMode()) {
                setGroupMode(3);
            } else {
                setGroupMode(2);
            }
        } else if (R.id.vActionGroupByCategory == item.getItemId()) {
            if (4 == getGroupMode()) {
                setGroupMode(5);
            } else {
                setGroupMode(4);
            }
        } else if (R.id.vActionGroupByDepartment == item.getItemId()) {
            if (6 == getGroupMode()) {
                setGroupMode(7);
            } else {
                setGroupMode(6);
            }
        }

        // The group actions also fall through to the superclass, and its return value is passed
        // back.
        return super.onOptionsItemSelected(item);
    }
}
