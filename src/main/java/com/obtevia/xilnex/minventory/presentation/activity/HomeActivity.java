package com.obtevia.xilnex.minventory.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.menu.HomeMenu;
import com.obtevia.xilnex.minventory.presentation.fragment.ApplicationSettingFragment;
import com.obtevia.xilnex.minventory.presentation.fragment.CategoryFragment;
import com.obtevia.xilnex.minventory.sync.SyncManifestFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: one tab per home-menu category (a CategoryFragment each), then the application
 * settings and the sync status list.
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

	private void show(int position) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.vHomeContent, pages.get(position))
				.commit();
	}
}
