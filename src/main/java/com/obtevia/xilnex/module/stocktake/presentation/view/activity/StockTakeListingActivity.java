package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.minventory.R;

import app.stocktake.fragment2.StockTakeLocalFilterFragment;
import app.stocktake.fragment2.StockTakeRemoteFilterFragment;

/**
 * The home menu's "stock take": the stock takes kept on this device and the server's, in two
 * tabs; a new stock take starts from the menu.
 */
public class StockTakeListingActivity extends BaseStockTakeActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, StockTakeListingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_stocktake_activity_stock_take_listing);
        Toolbar toolbar = findViewById(R.id.vToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.com_obtevia_xilnex_module_stockTake_activity_stockTake_title);

        ViewPager viewPager = findViewById(R.id.vViewPager);
        TabLayout tabLayout = findViewById(R.id.vTabLayout);
        viewPager.setAdapter(new ListingTabs(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.vMenuNewStockTake) {
            // No uuid and no code: the stock take screen starts a new one.
            StockTakeActivity.start(this, null, null, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ListingTabs extends FragmentPagerAdapter {

        ListingTabs(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.com_obtevia_xilnex_module_stocktake_tab_local
                    : R.string.com_obtevia_xilnex_module_stocktake_tab_server);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new StockTakeLocalFilterFragment() : new StockTakeRemoteFilterFragment();
        }
    }
}
