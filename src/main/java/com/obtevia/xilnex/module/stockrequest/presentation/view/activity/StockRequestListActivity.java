package com.obtevia.xilnex.module.stockrequest.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.stockrequest.actions.StockRequestHistoryFragment;
import com.obtevia.xilnex.minventory.R;

/**
 * The stock request entry of the home menu: the request history, and a new request from the menu.
 */
public class StockRequestListActivity extends BaseStockRequestActivity {

    private static final int REQUEST_CODE_NEW = 33001;

    /** Opened from the home menu. */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StockRequestListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_stockrequest_activity_stock_request_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vContainer, new StockRequestHistoryFragment())
                    .commitNow();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_stockrequest_menu_stock_request_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        if (R.id.action_newStockRequest == item.getItemId()) {
            StockRequestActivity.start(this, REQUEST_CODE_NEW);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
