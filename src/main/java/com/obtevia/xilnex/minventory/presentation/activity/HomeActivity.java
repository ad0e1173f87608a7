package com.obtevia.xilnex.minventory.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.menu.HomeMenu;
import com.obtevia.xilnex.minventory.presentation.fragment.ApplicationSettingFragment;
import com.obtevia.xilnex.minventory.presentation.fragment.CategoryFragment;
import com.obtevia.xilnex.minventory.sync.SyncManifestFragment;
import com.obtevia.xilnex.module.approval.presentation.view.activity.ApprovalListingActivity;
import com.obtevia.xilnex.module.stockadjustment.presentation.view.activity.StockAdjustmentListingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: one tab per home-menu category (a CategoryFragment each), then the application
 * settings and the sync status list. Its app bar's menu opens the approvals and the stock adjustments.
 */
public class HomeActivity extends AuthenticatedActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, HomeActivity.class));
	}

	private final List<Fragment> pages = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSession() == null) {
			return;
		}
		setContentView(R.layout.activity_home);
		setTitle(getSession().getContact().getName());

		TabLayout tabs = findViewById(R.id.vHomeTabs);
		for (HomeMenu.MenuCategory category : HomeMenu.getInstance().getCategories()) {
			tabs.addTab(tabs.newTab().setText(category.getTitleRes()));
			pages.add(CategoryFragment.newInstance(category.getId()));
		}
		tabs.addTab(tabs.newTab().setText(R.string.home_settings));
		pages.add(ApplicationSettingFragment.newInstance());
		tabs.addTab(tabs.newTab().setText(R.string.home_sync));
		pages.add(new SyncManifestFragment());

		tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				show(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		show(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_activity_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.vMenuApprovals) {
			startActivity(new Intent(this, ApprovalListingActivity.class));
			return true;
		} else if (item.getItemId() == R.id.vMenuStockAdjustments) {
			StockAdjustmentListingActivity.start(this, false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void show(int position) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.vHomeContent, pages.get(position))
				.commit();
	}
}
