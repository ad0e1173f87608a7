/*
 * Shows a fixed three-page tab view in which each page title both labels its tab and selects which
 * page fragment getItem creates. The pager is handed the child fragment manager, and with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state while the
 * others stop at started.
 */
package app.purchasereturn.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtevia.xilnex.minventory.R;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

public class PurchaseReturnTabsFragment extends PurchaseReturnFragment {

    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Array order sets tab order, and getItem switches on these exact strings, so renaming a
         * title means changing its case label as well.
         */
        private String[] titles = {"Return", "General Info", "Others"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to titles.length - 1, so every position matches a case and the
            // default branch is not reached.
            switch (titles[position]) {
                case "Return":
                    return PurchaseReturnInfoSubInfoFragment.newInstance();
                case "General Info":
                    return PurchaseReturnInfoSubGeneralInfoFragment.newInstance();
                case "Others":
                    return PurchaseReturnInfoSubOthersFragment.newInstance();
                default:
                    return null;
            }
        }
    }

    public static PurchaseReturnTabsFragment createInstance() {
        return new PurchaseReturnTabsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_purchasereturn_fragment_purchase_return_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.vTabLayout);
        ViewPager viewPager = (NonSwipeableNonPageTransformViewPager) view.findViewById(R.id.vViewPager);

        // The adapter is given getChildFragmentManager() to manage the pages.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // Creates one tab per page, labeled from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
