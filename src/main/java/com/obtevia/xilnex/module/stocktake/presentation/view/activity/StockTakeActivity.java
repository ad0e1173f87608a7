/*
 * Hosts a single stock take in three swipeable tabs and decides at creation which stock take to
 * show: a local one restored by uuid, a server one fetched by numeric id, or a fresh one saved on
 * the device first. A StockTakeManager built here holds the session, and fragments reach it and
 * the shared stores through the public getters. The manager reports back through the inner
 * StockTakeViews, which builds the tabs once a session exists, refreshes the menu and passes the
 * stock take to each tab. onDestroy releases the manager, the item presenter and the location
 * price store.
 */
package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.api.v2.GeneralSettingApi;
import app.api.v2.StockTakeService;
import app.cache.session.Account;
import app.group.Receipt;
import app.group.SalesOrder;
import app.group.StockTakeDao;
import app.inventory.model.ItemRecordStore;
import app.inventory.model.LocationPriceDao;
import app.inventory.model.PackageItemStore;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.session.result.Result;
import app.stock.item.RealmItemSearcher;
import app.stocktake.StockTakeCallback;
import app.stocktake.StockTakeManager;
import app.stocktake.fragment2.FragmentSwitchListener;
import app.stocktake.fragment2.StockTakeActionFragment;
import app.stocktake.fragment2.StockTakeInfoFragment;
import app.stocktake.fragment2.StockTakeItemListFragment;
import app.stocktake.fragment2.StockTakeNavigator;
import app.stocktake.item.presenter.StockTakeItemContract;
import app.stocktake.item.presenter.StockTakeItemPresenter;
import app.stocktake.presenter.StockTakeViewActions;
import app.stocktake.segment2.StockTakeSegmentImportDialog;
import app.stocktake.view.StockTakeEditView;

/**
 * One stock take: its info, its items and its actions (save, cancel) in three tabs. A stock take
 * of this device is opened by its uuid, one of the server by its id ("code"); with neither a new
 * one is made. Segments are imported into it from the menu.
 */
public class StockTakeActivity extends FragmentHostStockTakeActivity implements FragmentSwitchListener,
        StockTakeNavigator, StockTakeSegmentImportDialog.ImportCallback {

    private static final String EXTRA_UUID = "sk.te.uid";
    private static final String EXTRA_CODE = "sk.te.cd";
    /**
     * Read back with a default of 0, so a stored 0 counts the same as no local id at all.
     */
    private static final String EXTRA_LOCAL_ID = "sk.te.id";
    private static final String EXTRA_NEW = "sk.te.nw";

    private StockTakeManager stockTakeManager;
    private StockTakeDao stockTakeDao;
    private LocationPriceDao locationPriceDao;
    private PackageItemStore packageItemStore;
    /**
     * Made lazily in getSession and disposed in onDestroy only if it was ever made.
     */
    private StockTakeItemContract itemContract;

    private ViewPager viewPager;

    /**
     * When uuid is null, code must be a decimal long, because onCreate parses it; isNew is handed
     * to restoreSession.
     */
    public static void start(Context context, String uuid, String code, boolean isNew) {
        Intent intent = new Intent(context, StockTakeActivity.class);
        intent.putExtra(EXTRA_UUID, uuid);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_NEW, isNew);
        context.startActivity(intent);
    }

    /**
     * The local id is put only when non-null, and no code or new flag is set, so EXTRA_NEW reads
     * as false.
     */
    public static void launch(Context context, String uuid, Long localId) {
        Intent intent = new Intent(context, StockTakeActivity.class);
        intent.putExtra(EXTRA_UUID, uuid);
        if (localId != null) {
            intent.putExtra(EXTRA_LOCAL_ID, localId.longValue());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.com_obtevia_xilnex_module_stocktake_activity_stock_take,
                R.string.com_obtevia_xilnex_module_stockTake_activity_stockTake_title);
        viewPager = findViewById(R.id.vViewPager);

        Account account = getServiceContainer();
        stockTakeDao = new StockTakeDao(account);
        locationPriceDao = new LocationPriceDao(account);
        packageItemStore = new PackageItemStore(account);
        // the manager closes the stores it is given
        stockTakeManager = new StockTakeManager(account, new StockTakeService(), new GeneralSettingApi(), stockTakeDao,
                new StockRepository(account), packageItemStore, new RealmItemSearcher(account), new StockTakeViewActions(new StockTakeViews()));

        String uuid = getIntent().getStringExtra(EXTRA_UUID);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        // Precedence is uuid, then code, then a non-zero local id; e.g. launch(ctx, null, 42L)
        // gives null, null, 42 and ends in loadRemote(42).
        long localId = getIntent().getLongExtra(EXTRA_LOCAL_ID, 0);
        if (uuid == null && code == null && localId == 0) {
            // a new stock take of this outlet, kept on the device until it is sent
            SalesOrder stockTake = new SalesOrder(0, new Date(), account.getUsername(),
                    account.getContact().getId(), account.getContact().getName());
            // the device's stock takes are listed by this outlet
            stockTake.assignOutletId(account.getContact().getId());
            stockTake.assignRelatedIds(new io.realm.RealmList<Long>());
            stockTakeDao.saveStockTakeItem(stockTake);
            // The uuid now comes from the saved record, so the restore branch below runs instead
            // of a fetch.
            uuid = stockTake.fetchUuid();
            // a re-created screen opens this same stock take
            getIntent().putExtra(EXTRA_UUID, uuid);
        }
        if (uuid != null) {
            // A stock take made just above passes false here, since EXTRA_NEW was never set for
            // it.
            stockTakeManager.restoreSession(uuid, getIntent().getBooleanExtra(EXTRA_NEW, false));
            showTabs();
        } else {
            // A code that is not a decimal long makes Long.parseLong throw NumberFormatException
            // here.
            loadRemote(code != null ? Long.parseLong(code) : localId);
        }
    }

    /**
     * No tabs appear until the manager hands the loaded stock take to
     * StockTakeViews.showStockTakeItem; onRetry asks again for the same id and ignores the id it
     * is given.
     */
    private void loadRemote(final long id) {
        stockTakeManager.fetchStockTakeById(id, new StockTakeCallback() {
            @Override
            public void onRetry(String localId) {
                loadRemote(id);
            }
        });
    }

    private void showTabs() {
        // Runs from onCreate and from every showStockTakeItem, so the adapter check builds the
        // tabs only once, and a null session, as while a fetch is pending, builds none.
        if (viewPager.getAdapter() == null && stockTakeManager.getSession() != null) {
            showTabs(new Tabs(R.string.com_obtevia_xilnex_module_stocktake_tab_info,
                    R.string.com_obtevia_xilnex_module_stocktake_tab_items,
                    R.string.com_obtevia_xilnex_module_stocktake_tab_action) {
                @Override
                public Fragment getItem(int position) {
                    // Position 0 is Info, 1 is Items, and any other position gets the action tab.
                    if (position == 0) {
                        return StockTakeInfoFragment.newInstance();
                    } else if (position == 1) {
                        return StockTakeItemListFragment.newInstance();
                    }
                    return StockTakeActionFragment.newInstance();
                }
            });
        }
    }

    public StockTakeManager getStockTakeManager() {
        return stockTakeManager;
    }

    /**
     * The stock take's item contract (its edit dialogs read the stock take through it), made on
     * first use and always set to the current stock take.
     */
    public StockTakeItemContract getSession() {
        if (itemContract == null) {
            Account account = getServiceContainer();
            itemContract = new StockTakeItemPresenter(account, new StockRepository(account),
                    new StockBatchRepository(account), new ItemRecordStore(account));
        }
        // Set again on every call so it follows the manager's current session, which is null until
        // a stock take is loaded.
        itemContract.setView(stockTakeManager.getSession());
        return itemContract;
    }

    public ArrayList<String> getTypeNames() {
        return stockTakeManager.getItemNames();
    }

    public LocationPriceDao getLocationPriceDao() {
        return locationPriceDao;
    }

    public PackageItemStore getPackageItemStore() {
        return packageItemStore;
    }

    /** Each tab calls this as it attaches: the screen stays on its first tab, Info. */
    @Override
    public void switchFragment(String tag, Fragment fragment) {
    }

    @Override
    public void switchTab(String tabName, boolean fromScanner) {
        // "info" maps to 0 and "items" to 1; any other name, null included, opens tab 2, and
        // fromScanner is not used.
        viewPager.setCurrentItem("info".equals(tabName) ? 0 : "items".equals(tabName) ? 1 : 2);
    }

    @Override
    public void openStockTake(SalesOrder salesOrder) {
        // Starts a further instance of this screen for the given uuid with isNew false; this one
        // stays on the back stack.
        start(this, salesOrder.fetchUuid(), null, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_stocktake_menu_activity_stock_take, menu);
        // segments load into a stock take that can still change: a new one, as the action tab submits
        SalesOrder stockTake = stockTakeManager.getSession();
        // Recomputed whenever showStockTakeItem calls invalidateOptionsMenu, so the item appears
        // once a fetched stock take arrives.
        menu.findItem(R.id.vMenuLoadSegment).setVisible(stockTake != null && stockTake.getStatus() == 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.vMenuLoadSegment) {
            StockTakeSegmentImportDialog.newInstance().show(getSupportFragmentManager(), "StockTakeSegmentImportDialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The chosen segments' items go into this stock take; a refused item is told. */
    @Override
    public void addSegments(List<Receipt> segments) {
        // Every result is checked and each failure shows its own long toast, so several refusals
        // queue several toasts; successes show nothing.
        for (Result result : stockTakeManager.importSegmentItems(segments)) {
            if (!result.isSuccess()) {
                Toast.makeText(this, result.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Everything is freed before super.onDestroy; the dao and item store given to the manager
        // are not closed here.
        stockTakeManager.release();
        if (itemContract != null) {
            itemContract.dispose();
        }
        locationPriceDao.close();
        super.onDestroy();
    }

    /**
     * The manager's view: dialogs and messages once, the stock take to every tab.
     */
    private class StockTakeViews extends TabsView<StockTakeEditView> implements StockTakeEditView {

        StockTakeViews() {
            super(StockTakeEditView.class);
        }

        @Override
        public void showWarning(String warning) {
            Toast.makeText(StockTakeActivity.this, warning, Toast.LENGTH_LONG).show();
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void showStockTakeItem(SalesOrder stockTake) {
            // The tabs must exist before the stock take is pushed to them, and the menu is rebuilt
            // so the load-segment item matches the new status.
            showTabs();
            invalidateOptionsMenu();
            // Only the tabs that tabs() returns at this moment get the stock take.
            for (StockTakeEditView tab : tabs()) {
                tab.showStockTakeItem(stockTake);
            }
        }
    }
}
