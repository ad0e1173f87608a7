/*
 * Builds a tabbed pager with one page per SubInfoMenu item, served through child fragments, and
 * opens it on the first tab. setupWithViewPager creates the tabs from the adapter, and each tab
 * then gets the adapter's custom view.
 */
package app.receiving.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.receiving.menu.SubInfoMenu;
import com.obtevia.xilnex.minventory.R;
import app.validation.ParallaxPageTransformer;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import receiving.listing.adapter.SessionTabsAdapter;

public class SessionInfoFragment extends ReceivingFragment {

	public static SessionInfoFragment newInstance() {
	    return new SessionInfoFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_receiving_session_info, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		NonSwipeableNonPageTransformViewPager viewPager = view.findViewById(R.id.vViewPager);
		TabLayout tabLayout = view.findViewById(R.id.vTabLayout);

		SubInfoMenu subInfoMenu = SubInfoMenu.getInstance();

		SessionTabsAdapter tabsAdapter = new SessionTabsAdapter(requireContext(), getChildFragmentManager(), subInfoMenu.getItems());

		viewPager.setPageTransformer(false, new ParallaxPageTransformer());
		viewPager.setAdapter(tabsAdapter);

		// setupWithViewPager rebuilds the tabs from the adapter, so custom views must be set after
		// this call or they would be replaced.
		tabLayout.setupWithViewPager(viewPager);

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			// getTabAt returns null for an index with no tab, so such indexes are skipped.
			if (null != tab) {
				View tabView = tabsAdapter.createTabView(i);
				tab.setCustomView(tabView);
			}
		}

		// Jumps to page 0 without animation and also selects its tab, so the pager and the tab
		// strip agree at the start.
		viewPager.setCurrentItem(0, false);

		if (null != tabLayout.getTabAt(0))
			tabLayout.getTabAt(0).select();

	}

}
