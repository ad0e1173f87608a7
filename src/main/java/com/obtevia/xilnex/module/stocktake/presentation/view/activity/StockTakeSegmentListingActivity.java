package com.obtevia.xilnex.module.stocktake.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.profile.presentation.view.activity.ProfileSelectionActivity;

import java.util.Date;
import java.util.List;

import app.cache.session.Account;
import app.group.Receipt;
import app.group.StockTakeDao;
import app.stocktake.fragment2.StockTakeSegmentListFragment;
import app.stocktake.fragment2.StockTakeSegmentRemoteListFragment;
import io.realm.RealmList;

/**
 * The home menu's "stock take by segment": the segments kept on this device and the server's, in
 * two tabs. A new segment starts with the choice of its profiles.
 */
public class StockTakeSegmentListingActivity extends BaseStockTakeActivity {

    /**
     * Request code for the profile choice; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_PROFILES = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StockTakeSegmentListingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.com_obtevia_xilnex_module_stocktake_activity_stock_take_segment_listing,
                R.string.com_obtevia_xilnex_module_stockTake_activity_stockTakeSegment_title);
        showTabs(new Tabs(R.string.com_obtevia_xilnex_module_stocktake_tab_local,
                R.string.com_obtevia_xilnex_module_stocktake_tab_server) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the local tab and any other position is the server tab, in the
                // order of the titles given to Tabs.
                return position == 0 ? StockTakeSegmentListFragment.newInstance() : StockTakeSegmentRemoteListFragment.newInstance();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.com_obtevia_xilnex_module_stocktake_menu_activity_stock_take_segment_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.vMenuNewSegment) {
            // The chosen profiles come back to onActivityResult under REQUEST_PROFILES.
            ProfileSelectionActivity.start(this, REQUEST_PROFILES, "Segment");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The profiles chosen (or none, when the choice was skipped) make a new segment of this outlet,
     * opened for counting.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_FIRST_USER create a segment; a cancelled choice or any other
        // result creates nothing.
        if (requestCode != REQUEST_PROFILES || (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_FIRST_USER)) {
            return;
        }
        Account account = getServiceContainer();
        StockTakeDao dao = new StockTakeDao(account);
        try {
            Receipt segment = new Receipt(0, account.getUsername(), account.getContact().getId(),
                    account.getUsername(), new Date(), null, new RealmList<>());
            // the profiles chosen (none when the choice was skipped)
            List<Long> profileIds = data == null ? null : (List<Long>) data.getSerializableExtra("extra.sd.pe.ids");
            if (profileIds != null) {
                for (Long profileId : profileIds) {
                    // Each profile id is kept once, so [3, 3, 5] gives [3, 5].
                    if (!segment.getIdsValue().contains(profileId)) {
                        segment.getIdsValue().add(profileId);
                    }
                }
            }
            // The segment is saved before the counting screen is started with its uuid.
            dao.saveStockTake(segment);
            StockTakeSegmentActivity.start(this, segment.getUuidValue(), null);
        } finally {
            // The dao is closed even when saving or starting the screen throws.
            dao.close();
        }
    }
}
