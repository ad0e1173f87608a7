package com.obtevia.xilnex.module.stockrequest.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.v2.StockRequestApi;
import app.cache.listener.WriteListener;
import app.inventory.model.ItemDao;
import app.inventory.model.StockRepository;
import app.search.presenter.StockRequestPresenter2;
import app.stockrequest.actions.StockRequestActionView;
import app.stockrequest.actions.StockRequestFragmentHost;
import app.stockrequest.mapper.MenuCategoryProvider;
import app.stockrequest.mapper.reverse.ApprovalReverseMapper;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

import stockrequest.adapter.DetailTabsAdapter;
import stockrequest.model.StockRequest;
import stockrequest.model.StockRequestItem;
import stockrequest.presenter.MessageCallback;
import stockrequest.presenter.RequestPresenter;

/**
 * The stock request editor: info, item list and actions tabs over one presenter. The presenter's
 * events go to every tab that listens for them; a tab's message is shown as a toast.
 */
public class StockRequestActivity extends BaseStockRequestActivity implements StockRequestFragmentHost, WriteListener {

    private StockRequestPresenter2 presenter;
    private ItemDao itemDao;
    private StockRepository stockRepository;
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, StockRequestActivity.class), requestCode);
    }

    public StockRequestPresenter2 getPresenter() {
        return presenter;
    }

    public ItemDao getCartService() {
        if (itemDao == null) {
            itemDao = new ItemDao(getAccount());
        }
        return itemDao;
    }

    public StockRepository getStockRequestService() {
        if (stockRepository == null) {
            stockRepository = new StockRepository(getAccount());
        }
        return stockRepository;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_stockrequest_activity_stock_request);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ApprovalReverseMapper mapper = new ApprovalReverseMapper();
        presenter = new StockRequestPresenter2(getAccount().getContact(), new StockRequestApi(), mapper, new RequestPresenter(this, mapper));
        NonSwipeableNonPageTransformViewPager viewPager = findViewById(R.id.vViewPager);
        TabLayout tabLayout = findViewById(R.id.vTabLayout);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new DetailTabsAdapter(this, getSupportFragmentManager(), MenuCategoryProvider.getInstance().getItems()));
        tabLayout.setupWithViewPager(viewPager);
        presenter.getModel();
    }

    /** The camera scanner answers here (IntentIntegrator); the item list takes its code by this broadcast. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null && !TextUtils.isEmpty(scan.getContents())) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.receive.result.scan.barcode")
                    .putExtra("action.receive.result.scan.barcode.result", scan.getContents()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelPendingRequests();
        }
        if (itemDao != null) {
            itemDao.close();
        }
        if (stockRepository != null) {
            stockRepository.close();
        }
    }

    @Override
    public void registerFragment(String fragmentTitle, Fragment fragment) {
        fragments.put(fragmentTitle, fragment);
    }

    /** Adds or replaces a line and tells the tabs. */
    public void addItemFromResult(StockRequestItem item) {
        presenter.addOrReplaceItem(item);
        onClear();
    }

    /** A line was dropped (its key) with a message for the user. */
    public void handleScanResult(String key, String message) {
        presenter.removeItem(key);
        onEntry(message);
        onClear();
    }

    private void notifyTabs(StockRequest request) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StockRequestActionView) {
                ((StockRequestActionView) fragment).onStockRequestChanged(request);
            }
        }
    }

    @Override
    public void onError(String message, Exception exc, MessageCallback messageCallback, boolean canDelete) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WriteListener && fragment.isVisible()) {
                ((WriteListener) fragment).onError(message, exc, messageCallback, canDelete);
                return;
            }
        }
        hideProgress();
        showAlertDialog(false, null, exc != null ? exc.getMessage() : message, getString(android.R.string.ok), null, null, null, null, null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        hideProgress();
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onLoad(String message) {
        showProgressDialog(message);
    }

    @Override
    public void onEntry(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClear() {
        notifyTabs(presenter.getModel());
    }

    @Override
    public void onFlush() {
    }

    @Override
    public void onComplete(StockRequest entityClass) {
        setResult(RESULT_OK);
        notifyTabs(presenter.getModel());
    }
}
