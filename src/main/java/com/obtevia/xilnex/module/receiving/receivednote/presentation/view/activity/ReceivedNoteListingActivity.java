package com.obtevia.xilnex.module.receiving.receivednote.presentation.view.activity;

import android.app.Activity;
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

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.receiving.presentation.view.activity.ReceivingBaseActivity;

import app.receiving.receivednote.fragment.ReceivedNoteListFragment;
import app.receiving.receivednote.fragment.ReceivedNoteListingFragment;

/**
 * Host of the received-note lists, opened by the new-receiving menu's "view receive list": drafts
 * (local notes and bulk-transfer sessions) and history (the server's goods receives). Its button
 * creates a note from a transfer note and opens the created note in the info screen.
 */
public class ReceivedNoteListingActivity extends ReceivingBaseActivity implements View.OnClickListener {

    private static final int REQUEST_CREATE_BY_TN = 2003;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReceivedNoteListingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_obtevia_xilnex_module_receiving_activity_receiving_listing);
        Toolbar toolbar = findViewById(R.id.vToolbar);
        toolbar.setTitle(R.string.com_obtevia_xilnex_module_receiving_menu_receiving_createReceive_viewReceiveList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.vBtnNewReceiving).setOnClickListener(this);

        ViewPager viewPager = findViewById(R.id.vViewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.vContentTabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        ReceivedNoteSessionCreateByTNActivity.start(this, REQUEST_CREATE_BY_TN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CREATE_BY_TN == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            ReceivedNoteSessionInfoActivity.startLocal(this, data.getStringExtra("rid"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static class TabPagerAdapter extends FragmentPagerAdapter {

        private final String[] tabTitles = new String[]{"Draft", "History"};

        TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
            return position == 0 ? new ReceivedNoteListingFragment() : new ReceivedNoteListFragment();
        }
    }
}
