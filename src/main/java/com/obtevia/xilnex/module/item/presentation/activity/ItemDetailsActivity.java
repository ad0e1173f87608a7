package com.obtevia.xilnex.module.item.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.activity.ZoomableImageActivity;
import com.obtevia.xilnex.minventory.presentation.fragment.OutletStockInfoFragment;
import com.obtevia.xilnex.minventory.presentation.fragment.ProductLocationFragment;

import app.cache.session.SessionManager;
import app.inventory.model.ItemDao;
import app.inventory.model.ProductPrice;
import itemdetails.ItemDetailsFragment;

/**
 * The item details screen that ItemDetailsLauncher opens (extras "item.id" and "scan.code"): tabs
 * with the item's details and prices, its stock per outlet and its storage cells. The menu shows
 * the item's picture.
 */
public class ItemDetailsActivity extends AppCompatActivity {

    private String imageUrl;
    private String itemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);

        final long itemId = getIntent().getLongExtra("item.id", 0);
        final String scanCode = getIntent().getStringExtra("scan.code");

        ItemDao itemDao = new ItemDao(SessionManager.getInstance().getCurrentAccount());
        ProductPrice item = itemDao.findById(itemId);
        if (item != null) {
            // ItemSync stores the item's image URL in the barcode field.
            imageUrl = item.getBarcode();
            itemName = item.getName();
        }
        itemDao.close();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.com_obtevia_xilnex_module_item_itemDetail);
            getSupportActionBar().setSubtitle(itemName);
        }

        final int[] titles = {R.string.item_details_tab_details, R.string.item_details_tab_stock, R.string.item_details_tab_location};
        ViewPager pager = findViewById(R.id.vViewPager);
        pager.setOffscreenPageLimit(titles.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return ItemDetailsFragment.newInstance(itemId, scanCode);
                }
                return position == 1 ? OutletStockInfoFragment.newInstance(itemId) : ProductLocationFragment.newInstance(itemId);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.vTabLayout)).setupWithViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_item_details, menu);
        menu.findItem(R.id.action_view_image).setVisible(!TextUtils.isEmpty(imageUrl));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_view_image) {
            ZoomableImageActivity.start(this, imageUrl, itemName);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
