package com.obtevia.xilnex.module.receiving.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q;
import androidx.viewpager.widget.ViewPager;

import app.res.IdRes;
import app.res.LayoutRes;
import app.shared.feature.receiving.core.presentation.view.fragment.ReceivingList;
import app.shared.feature.receiving.core.presentation.view.fragment.ReceivingSessionList;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Lists receiving work in two tabs, drafts and history, and offers a button to start a new
 * receiving.
 */
public class ReceivingListingActivity extends ReceivingBaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        final Intent starter = new Intent(context, ReceivingListingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View view) {
        if (IdRes.vBtnNewReceiving == view.getId()) {
            // 2001 is the request code passed to the session creation screen.
            ReceivingSessionCreateActivity.start(this, 2001, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.com_obtevia_xilnex_module_receiving_activity_receiving_listing);
        final Toolbar toolbar = findViewById(IdRes.vToolbar);
        TabLayout tabLayout = findViewById(IdRes.vContentTabLayout);
        ViewPager viewPager = findViewById(IdRes.vViewPager);
        ExtendedFloatingActionButton fabNewReceiving = findViewById(IdRes.vBtnNewReceiving);
        fabNewReceiving.setOnClickListener(this);


        toolbar.setTitle("Receiving");
        X0(toolbar);

        // The action bar may be absent, so it is checked before the up button is enabled.
        if (Q0() != null) {
            Q0().t(true);
        }

        viewPager.setAdapter(new TabPagerAdapter(D0()));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    static class TabPagerAdapter extends q {

        /**
         * The order of these titles sets the tab order. The same strings are matched in p(), so
         * renaming a title here also requires changing its case there.
         */
        private String[] tabTitles = new String[]{"Draft", "History"};

        public TabPagerAdapter(FragmentManager fm) {
            // The second argument is passed to the base adapter unchanged.
            super(fm, 1);
        }

        @Override
        public int c() {
            return tabTitles.length;
        }

        @Override
        public CharSequence e(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment p(int position) {
            Fragment fragment;
            // Tabs are chosen by title text, not by position. A title with no matching case falls
            // to default and yields a null fragment.
            switch (tabTitles[position]) {
                case "Draft":
                    fragment = new ReceivingSessionList();
                    break;
                case "History":
                    fragment = new ReceivingList();
                    break;
                default:
                    fragment = null;
            }
            return fragment;
        }
    }

}
