/*
 * Shows the receiving screen: a toolbar with up navigation, a two-tab pager of draft and history
 * lists, and a button that starts a new receiving session. onCreate sets the pager's adapter and
 * then links the pager to the tab layout. The adapter builds each tab's list through the
 * overridable newDraftList and newHistoryList methods, so a subclass can swap either list.
 */
package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtevia.xilnex.minventory.R;
import app.receiving.editor.ReceivingListFragment;
import app.receiving.editor.ReceivingListFragment2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class ReceivingListingActivity extends ReceivingBaseActivity implements View.OnClickListener {

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void start(Context context) {
        final Intent starter = new Intent(context, ReceivingListingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View view) {
        // onCreate registers only the new-receiving button with this listener.
        if (R.id.vBtnNewReceiving == view.getId()) {
            ReceivingSessionCreateActivity.start(this, 2001, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_listing);
        final Toolbar toolbar = findViewById(R.id.vToolbar);
        TabLayout tabLayout = findViewById(R.id.vContentTabLayout);
        ViewPager viewPager = findViewById(R.id.vViewPager);
        ExtendedFloatingActionButton fabNewReceiving = findViewById(R.id.vBtnNewReceiving);
        fabNewReceiving.setOnClickListener(this);


        toolbar.setTitle("Receiving");
        // The title is put on the toolbar first so that the action bar shows it.
        // setSupportActionBar must run before getSupportActionBar, which returns null while no
        // action bar is set.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Called after setAdapter so the tabs are built from the adapter's getPageTitle values,
        // one tab per title.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button instead of going to a parent
        // activity.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /** The Draft tab's list: the receiving drafts on this device. */
    protected Fragment newDraftList() {
        return new ReceivingListFragment();
    }

    /** The History tab's list: the goods receives on the server. */
    protected Fragment newHistoryList() {
        return new ReceivingListFragment2();
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * The order of these titles sets the tab order. The same strings are matched in getItem(), so
         * renaming a title here also requires changing its case there.
         */
        private String[] tabTitles = new String[]{"Draft", "History"};

        public TabPagerAdapter(FragmentManager fm) {
            // The 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
            // shown tab's fragment reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Switching on the title rather than the position keeps each list tied to its name if
            // the array is reordered. The null default is reached only by a title that has no case
            // here.
            switch (tabTitles[position]) {
                case "Draft":
                    fragment = newDraftList();
                    break;
                case "History":
                    fragment = newHistoryList();
                    break;
                default:
                    fragment = null;
            }
            return fragment;
        }
    }

}
