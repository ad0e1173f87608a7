/*
 * Lists transfer item check sessions in a single-page pager and creates new ones. The floating
 * "new" button builds a session stamped with the current time, the signed-in contact and the
 * user's full name. It stores the session through TransferItemCheckDao and then opens
 * TransferItemCheckActivity for the new uid. Clicks are throttled through lastClickTime, and the
 * up arrow finishes the screen.
 */
package com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obtevia.xilnex.minventory.R;
import app.transfercheck.data.TransferItemCheckDao;
import app.transfercheck.data.TransferItemCheckSession;
import app.menu2.DraftMenuCategories;
import c.f.f.c.l.k.transfer.ui.ViewPagerAdapter;
import app.util.DateUtils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.realm.RealmList;

import java.util.Date;
import java.util.UUID;

public class TransferItemCheckHistoryActivity
        extends TransferItemCheckBaseActivity
        implements View.OnClickListener {

    public static void start(final Context context) {
        context.startActivity(new Intent(context, TransferItemCheckHistoryActivity.class));
    }

    /**
     * Elapsed-realtime timestamp of the last accepted click; it starts at 0 so the first click
     * normally passes the throttle.
     */
    private long lastClickTime = 0;


    @Override
    public void onClick(final View view) {
        // Clicks less than one second after the previous accepted click are dropped. With an
        // accepted click at 5000 ms, a click at 5400 ms returns here and one at 6100 ms goes
        // through. elapsedRealtime keeps wall-clock changes from affecting the gap.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (R.id.vBtnNew == view.getId()) {
            final Date now = new Date();
            DateUtils.formatDate(now);
            // A random UUID string identifies the new session; the same value is passed to
            // TransferItemCheckActivity together with 0L.
            final String sessionUid = UUID.randomUUID().toString();
            TransferItemCheckSession.Builder sessionBuilder = new TransferItemCheckSession.Builder(sessionUid);
            // The created, modified and transfer dates share one timestamp, the item list starts
            // empty and the status begins as "NEW".
            sessionBuilder.setCreatedDate(now);
            sessionBuilder.setModifiedDate(now);
            sessionBuilder.setItems(new RealmList<>());
            sessionBuilder.setTransferDate(now);
            sessionBuilder.setContactId(getSession().getContact().getId());
            sessionBuilder.setContactName(getSession().getContact().getName());
            sessionBuilder.setStatus("NEW");
            sessionBuilder.setCreatedByName(getSession().getExtraInfo().getFirstName() + " " + getSession().getExtraInfo().getLastName());
            final TransferItemCheckSession session = sessionBuilder.build();
            // The session is saved before the next screen is opened.
            new TransferItemCheckDao(getSession())
                    .saveSession(session);
            TransferItemCheckActivity.start(this, sessionUid, 0L);
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_transferitemcheck_activity_transfer_item_check_listing);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final TabLayout tabLayout = findViewById(R.id.vTabLayout);
        final ViewPager viewPager = findViewById(R.id.vViewPager);
        final ExtendedFloatingActionButton vBtnNew = findViewById(R.id.vBtnNew);
        vBtnNew.setOnClickListener(this);

        // Pages come from the DraftMenuCategories singleton. The tab strip is hidden after setup,
        // so the user sees page 0, selected without animation.
        viewPager.setAdapter(new ViewPagerAdapter(this, getSupportFragmentManager(), DraftMenuCategories.getInstance()
                .getCategories()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
        tabLayout.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home (up) arrow simply closes this screen.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
