/*
 * Supplies three fixed pages of a stock adjustment's details to a ViewPager. The titles array
 * drives the page count, the tab titles and, through a switch on the title string, which fragment
 * each position creates. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach
 * the resumed state.
 */
package app.stockadjustment.session;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.stockadjustment.info.fragment.StockAdjustmentGeneralInfoFragment;
import app.stockadjustment.info.fragment.StockAdjustmentInfoSubInfoFragment;
import app.stockadjustment.info.fragment.StockAdjustmentInfoSubOtherInfoFragment;

public class AdjustmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = {"Adjustment", "General Info", "Others"};

    public AdjustmentPagerAdapter(FragmentManager fm) {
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
    public Fragment getItem(int p) {
        String title = titles[p];
        // Because the match is on the title string, an entry renamed in titles must be renamed
        // here too, or getItem returns null for it.
        switch(title) {
            case "Adjustment":
                return new StockAdjustmentInfoSubInfoFragment();
            case "General Info":
                return new StockAdjustmentGeneralInfoFragment();
            case "Others":
                return new StockAdjustmentInfoSubOtherInfoFragment();
            default:
                return null;
        }

    }

}
