package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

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
        setUpScreen(R.layout.com_obtevia_xilnex_module_stocktake_activity_stock_take_listing,
                R.string.com_obtevia_xilnex_module_stockTake_activity_stockTake_title);
        showTabs(new Tabs(R.string.com_obtevia_xilnex_module_stocktake_tab_local,
                R.string.com_obtevia_xilnex_module_stocktake_tab_server) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new StockTakeLocalFilterFragment() : new StockTakeRemoteFilterFragment();
            }
        });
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
}
