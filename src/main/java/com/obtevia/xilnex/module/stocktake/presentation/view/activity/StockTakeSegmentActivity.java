/*
 * Shows one stock take segment in three tabs (info, counted items, actions) run by a
 * SegmentStockTakePresenter. onCreate builds the account's stores and the presenter, then opens a
 * segment by uuid and tries to show the tabs at once, or loads one by server id, in which case the
 * tabs appear when showStockTake reaches SegmentViews. SegmentViews passes each result on to the
 * added tabs that implement the detail or summary views. The menu's profile item entry leads to a
 * selection screen whose OK result reopens the segment and shows it again.
 */
package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtevia.xilnex.minventory.R;

import app.api.v2.CompulsoryFieldApi;
import app.api.v2.StockTakeService;
import app.cache.session.Account;
import app.group.Receipt;
import app.group.StockTakeDao;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemRepository;
import app.profile.data.ProfileItemRepository;
import app.stocktake.SegmentStockTakePresenter;
import app.stocktake.StockTakeCallback;
import app.stocktake.fragment2.StockTakeSegmentActionFragment;
import app.stocktake.fragment2.StockTakeSegmentInfoFragment;
import app.stocktake.fragment2.StockTakeSegmentItemListFragment;
import app.stocktake.presenter.StockTakeListActions;
import app.stocktake.view.FragmentNavigator;
import app.stocktake.view.StockTakeDetailView;
import app.stocktake.view.StockTakeSummaryView;

/**
 * One stock take segment: its info, its counted items and its actions (save, confirm, cancel, post
 * to a stock take) in three tabs. A segment of this device is opened by its uuid, one of the
 * server by its id. The presenter's view is the set of tabs: dialogs are shown once, here.
 */
public class StockTakeSegmentActivity extends FragmentStockTakeActivity implements FragmentNavigator {

    /**
     * The id is stored as a primitive long, so onCreate reads it with getLongExtra, which gives 0
     * when start was called with a null id.
     */
    private static final String EXTRA_UUID = "sk.te.st.uid";
    private static final String EXTRA_SEGMENT_ID = "sk.te.st.id";
    /**
     * onActivityResult acts only on this request code together with RESULT_OK.
     */
    private static final int REQUEST_PROFILE_ITEMS = 1;

    private SegmentStockTakePresenter presenter;
    private StockTakeDao segmentRepository;
    /**
     * Tabs reach this through getItemRepository; onDestroy closes it.
     */
    private ItemRepository itemRepository;
    private ProfileItemRepository profileItemRepository;

    /**
     * Kept so showTabs can tell from its adapter whether the pager was already filled.
     */
    private ViewPager viewPager;

    /**
     * Either argument may be null; with a null uuid the segment is loaded from the server by
     * segmentId.
     */
    public static void start(Context context, String uuid, Long segmentId) {
        Intent intent = new Intent(context, StockTakeSegmentActivity.class);
        intent.putExtra(EXTRA_UUID, uuid);
        if (segmentId != null) {
            intent.putExtra(EXTRA_SEGMENT_ID, segmentId.longValue());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.com_obtevia_xilnex_module_stocktake_activity_stock_take_segment,
                R.string.com_obtevia_xilnex_module_stockTake_activity_stockTakeSegment_title);
        viewPager = findViewById(R.id.vViewPager);

        // The signed-in account is read once and shared by every store and the presenter built
        // below.
        Account account = getServiceContainer();
        segmentRepository = new StockTakeDao(account);
        itemRepository = new ItemRepository(account);
        profileItemRepository = new ProfileItemRepository(account);
        // the presenter closes the stores it is given
        presenter = new SegmentStockTakePresenter(account, new ItemDao(account), segmentRepository, new StockTakeService(),
                new CompulsoryFieldApi(), profileItemRepository, new StockTakeListActions(new SegmentViews()));

        // If opening the uuid leaves getSegment null, showTabs does nothing here and the tabs wait
        // for a later showStockTake.
        String uuid = getIntent().getStringExtra(EXTRA_UUID);
        if (uuid != null) {
            presenter.openSegment(uuid);
            showTabs();
        } else {
            // A missing id reads as 0 and is still passed to the load.
            loadRemote(getIntent().getLongExtra(EXTRA_SEGMENT_ID, 0));
        }
    }

    /**
     * The retry ignores the id argument of onRetry and reloads the captured segmentId with a new
     * callback, so a dialog can offer retry again after each failure.
     */
    private void loadRemote(final long segmentId) {
        presenter.loadSegmentById(segmentId, new StockTakeCallback() {
            @Override
            public void onRetry(String id) {
                loadRemote(segmentId);
            }
        });
    }

    /** The tabs come once the segment is there: each of them binds it when created. */
    private void showTabs() {
        // Runs once: the first call with a segment sets the adapter, and later calls see a
        // non-null adapter and skip. Without a segment, tabs would be created with nothing to
        // bind.
        if (viewPager.getAdapter() == null && presenter.getSegment() != null) {
            showTabs(new Tabs(R.string.com_obtevia_xilnex_module_stocktake_tab_info,
                    R.string.com_obtevia_xilnex_module_stocktake_tab_items,
                    R.string.com_obtevia_xilnex_module_stocktake_tab_action) {
                @Override
                public Fragment getItem(int position) {
                    // There are three titles, so getCount is 3: position 0 is info, 1 is items,
                    // and 2 falls through to actions.
                    if (position == 0) {
                        return StockTakeSegmentInfoFragment.newInstance();
                    } else if (position == 1) {
                        return StockTakeSegmentItemListFragment.newInstance(true);
                    }
                    return StockTakeSegmentActionFragment.newInstance();
                }
            });
            // Rebuilds the menu so the profile item entry is evaluated against the segment that
            // now exists.
            invalidateOptionsMenu();
        }
    }

    /**
     * Returns the same presenter instance as getSegmentPresenter.
     */
    public SegmentStockTakePresenter getPresenter() {
        return presenter;
    }

    public SegmentStockTakePresenter getSegmentPresenter() {
        return presenter;
    }

    public ItemRepository getItemRepository() {
        return itemRepository;
    }

    /** The tabs register here when they attach; they are found again through the fragment manager. */
    @Override
    public void showFragment(String key, Fragment fragment) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment, menu);
        // profile items are counted into a segment of this device that has profiles
        Receipt segment = presenter.getSegment();
        // Visible only for a loaded segment whose local id value is 0 and which has at least one
        // id. For example, ids [5, 7] with local id 0 show the entry, and an empty id list hides
        // it.
        menu.findItem(R.id.vMenuProfileItems).setVisible(segment != null && segment.getLocalIdValue() == 0
                && segment.getIdsValue().size() > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.vMenuProfileItems) {
            Receipt segment = presenter.getSegment();
            // Copies the boxed id list into the long[] that start takes: [5, 7] becomes {5, 7}.
            long[] profileIds = new long[segment.getIdsValue().size()];
            for (int i = 0; i < profileIds.length; i++) {
                profileIds[i] = segment.getIdsValue().get(i);
            }
            StockTakeSegmentProfileItemSelectionActivity.start(this, REQUEST_PROFILE_ITEMS, segment.getUuidValue(), profileIds);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave the segment as it is.
        if (requestCode == REQUEST_PROFILE_ITEMS && resultCode == Activity.RESULT_OK) {
            // the counted profile items were written into the segment: show it again
            presenter.openSegment(presenter.getSegment().getUuidValue());
            // A new SegmentViews works here because it keeps no state besides the tab type and
            // finds the tabs through the fragment manager.
            new SegmentViews().showStockTake(presenter.getSegment());
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, which closes the base class's lazily opened stores and
        // hides the loading dialog.
        presenter.dispose();
        itemRepository.close();
        profileItemRepository.close();
        super.onDestroy();
    }

    /**
     * The presenter's view: dialogs and messages once, the segment to every tab.
     */
    private class SegmentViews extends TabsView<StockTakeDetailView> implements StockTakeDetailView {

        SegmentViews() {
            // The tab type that goBack and tabs() filter on.
            super(StockTakeDetailView.class);
        }

        @Override
        public void showMessage(String message) {
            Toast.makeText(StockTakeSegmentActivity.this, message, Toast.LENGTH_LONG).show();
        }

        @Override
        public void showEmpty() {
            // Unlike showStockTake, this also reaches added tabs whose view has not been created
            // yet.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof StockTakeDetailView && fragment.isAdded()) {
                    ((StockTakeDetailView) fragment).showEmpty();
                }
            }
        }

        @Override
        public void showStockTake(Receipt segment) {
            // Creates the pager on the first segment. Newly made tabs bind the segment themselves,
            // and the loop below only updates tabs that already have a view.
            showTabs();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (!fragment.isAdded() || fragment.getView() == null) {
                    continue;
                }
                if (fragment instanceof StockTakeDetailView) {
                    ((StockTakeDetailView) fragment).showStockTake(segment);
                }
                // A fragment implementing both interfaces gets both calls, the detail one first.
                if (fragment instanceof StockTakeSummaryView) {
                    ((StockTakeSummaryView) fragment).showSummary(segment);
                }
            }
            // Refreshes the profile item entry, whose visibility depends on the segment just
            // shown.
            invalidateOptionsMenu();
        }
    }
}
