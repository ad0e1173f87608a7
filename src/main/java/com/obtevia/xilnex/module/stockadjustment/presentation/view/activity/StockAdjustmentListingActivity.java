package com.obtevia.xilnex.module.stockadjustment.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.minventory.R;

import app.stock.menu.StockAdjustmentTabs;
import app.stockadjustment.session.DetailTabsAdapter;

/**
 * The stock adjustments of the signed-in outlet in two tabs, the local drafts and the server's
 * list; a new adjustment starts from the menu. "is.we.me" lists wastage adjustments.
 */
public class StockAdjustmentListingActivity extends StockAdjustmentFragmentHostActivity {

    private boolean wastageMode;

    public static void start(Context context, boolean wastageMode) {
        Intent intent = new Intent(context, StockAdjustmentListingActivity.class);
        intent.putExtra(StockAdjustmentActivity.EXTRA_WASTAGE_MODE, wastageMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_stockadjustment_activity_stock_adjustment_listing);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        wastageMode = getIntent().getBooleanExtra(StockAdjustmentActivity.EXTRA_WASTAGE_MODE, false);
        setTitle(getString(wastageMode ? R.string.com_obtevia_xilnex_module_stockadjustment_title_wastage
                : R.string.com_obtevia_xilnex_module_stockadjustment_title));

        ViewPager viewPager = findViewById(R.id.vViewPager);
        TabLayout tabLayout = findViewById(R.id.vTabLayout);
        viewPager.setAdapter(new DetailTabsAdapter(this, getSupportFragmentManager(),
                StockAdjustmentTabs.getInstance().getTabs(), wastageMode));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_stockadjustment_menu_listing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.vMenuNewAdjustment) {
            // No id and no code: the adjustment screen starts a new draft.
            StockAdjustmentMainActivity.start(this, 0, null, wastageMode, true);
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
