/*
 * Shows two tabbed pages, a stock take page and a general info page, inside a view pager that is
 * built in onViewCreated. The private adapter supplies the page count, the tab titles and the page
 * fragments from one titles array. setupWithViewPager then builds the tabs from those titles, so
 * adding a page means adding a title and a matching case in getItem.
 */
package app.stocktake.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obtevia.xilnex.minventory.R;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

public class StockTakeInfoFragment extends BaseFragment {

    public static StockTakeInfoFragment newInstance() {
        StockTakeInfoFragment fragment = new StockTakeInfoFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_fragment_stock_take_info, container,
                false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        TabLayout tabLayout = v.findViewById(R.id.vTabLayout);
        NonSwipeableNonPageTransformViewPager viewPager = v.findViewById(R.id.vViewPager);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        viewPager.setAdapter(new StockTakeTabsAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private class StockTakeTabsAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[] {"Stock Take", "General Info"};

        public StockTakeTabsAdapter(FragmentManager fm) {
            // With this behavior only the page on screen reaches the resumed state; neighbouring
            // pages are created but stay started.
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
            // Pages are chosen by their title text, so a title with no matching case gives a null
            // fragment.
            switch (titles[position]) {
                case "Stock Take":
                    return InfoFragment.newInstance();
                case "General Info":
                    return GeneralInfoFragment.newInstance();
                default:
                    return null;
            }
        }
    }
}
