package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.minventory.R;

import java.util.ArrayList;
import java.util.List;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.common.DialogHelper;
import app.inventory.model.BrandRepository;
import app.inventory.model.ItemDao;
import app.inventory.model.ItemVariantRepository;
import app.inventory.model.StockBatchRepository;
import app.inventory.model.StockRepository;
import app.stocktake.StockTakeCallback;
import app.stocktake.view.StockTakeView;

/**
 * Base of the stock take screens: the signed-in account is their service container, and the
 * loading, error and retry dialogs the stock take views ask for are shown here. The screens are a
 * toolbar over tabs; the item stores their tabs read are opened on first use and closed with the
 * screen.
 */
public class BaseStockTakeActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private ItemDao itemDao;
    private StockRepository stockRepository;
    private BrandRepository brandRepository;
    private ItemVariantRepository itemVariantRepository;
    private StockBatchRepository stockBatchRepository;

    public Account getServiceContainer() {
        return SessionManager.getInstance().getCurrentAccount();
    }

    /** The screen's layout, its toolbar the action bar with a back arrow and the title. */
    protected void setUpScreen(int layoutId, int titleId) {
        setContentView(layoutId);
        Toolbar toolbar = findViewById(R.id.vToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(titleId);
    }

    /** The screen's pages (vViewPager) under its tab bar (vTabLayout). */
    protected void showTabs(Tabs tabs) {
        ViewPager viewPager = findViewById(R.id.vViewPager);
        viewPager.setAdapter(tabs);
        viewPager.setOffscreenPageLimit(2);
        TabLayout tabLayout = findViewById(R.id.vTabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    public ItemDao getItemDao() {
        if (itemDao == null) {
            itemDao = new ItemDao(getServiceContainer());
        }
        return itemDao;
    }

    public StockRepository getStockRepository() {
        if (stockRepository == null) {
            stockRepository = new StockRepository(getServiceContainer());
        }
        return stockRepository;
    }

    public BrandRepository getBrandRepository() {
        if (brandRepository == null) {
            brandRepository = new BrandRepository(getServiceContainer());
        }
        return brandRepository;
    }

    public ItemVariantRepository getItemVariantRepository() {
        if (itemVariantRepository == null) {
            itemVariantRepository = new ItemVariantRepository(getServiceContainer());
        }
        return itemVariantRepository;
    }

    public StockBatchRepository getStockBatchRepository() {
        if (stockBatchRepository == null) {
            stockBatchRepository = new StockBatchRepository(getServiceContainer());
        }
        return stockBatchRepository;
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.general_loading), false, false);
        }
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        hideLoading();
        DialogHelper.createDialog(this, null, message, true, getString(R.string.general_dismiss), null).show();
    }

    /**
     * A failed request: the message with a retry that calls the callback back with the document id.
     */
    public void showDetails(final String id, String message, final StockTakeCallback callback, boolean cancelable) {
        hideLoading();
        DialogHelper.createDialog(this, null, message, cancelable,
                getString(R.string.general_retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onRetry(id);
                        }
                    }
                },
                getString(R.string.general_dismiss), null).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (itemDao != null) {
            itemDao.close();
        }
        if (stockRepository != null) {
            stockRepository.close();
        }
        if (brandRepository != null) {
            brandRepository.close();
        }
        if (itemVariantRepository != null) {
            itemVariantRepository.close();
        }
        if (stockBatchRepository != null) {
            stockBatchRepository.close();
        }
        super.onDestroy();
    }

    /** Tabs titled by the given strings; the screen makes each page. */
    protected abstract class Tabs extends FragmentPagerAdapter {

        private final int[] titles;

        protected Tabs(int... titles) {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }

    /**
     * The view a stock take screen hands its manager or presenter: dialogs are shown once, here;
     * going back is passed to each shown tab of the given view type.
     */
    protected abstract class TabsView<V extends StockTakeView> implements StockTakeView {

        private final Class<V> tabType;

        protected TabsView(Class<V> tabType) {
            this.tabType = tabType;
        }

        @Override
        public void showLoading() {
            BaseStockTakeActivity.this.showLoading();
        }

        @Override
        public void hideLoading() {
            BaseStockTakeActivity.this.hideLoading();
        }

        @Override
        public void showError(String message) {
            BaseStockTakeActivity.this.showError(message);
        }

        @Override
        public void showDetails(String id, String message, StockTakeCallback callback, boolean cancelable) {
            BaseStockTakeActivity.this.showDetails(id, message, callback, cancelable);
        }

        @Override
        public void goBack() {
            for (V tab : tabs()) {
                tab.goBack();
            }
        }

        /** The tabs of the view type that are added and have their views. */
        protected List<V> tabs() {
            List<V> tabs = new ArrayList<>();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (tabType.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                    tabs.add(tabType.cast(fragment));
                }
            }
            return tabs;
        }
    }
}
