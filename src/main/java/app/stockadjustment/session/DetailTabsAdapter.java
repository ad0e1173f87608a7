/*
 * Builds the listing tabs of a stock adjustment, taking the tab count and labels from the TabItem
 * list and the fragments from a fixed position switch. Position 0 gets a
 * StockAdjustmentListingFragment and position 1 a StockAdjustmentListingFragment2, each created
 * with the hideDetails flag given to the constructor. Any other position gets null. Created
 * fragments are kept in firstFragment and secondFragment, so a repeated getItem call for a
 * position returns the same instance.
 */
package app.stockadjustment.session;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.stock.menu.StockAdjustmentTabs;
import app.stockadjustment.info.fragment.StockAdjustmentListingFragment;
import app.stockadjustment.info.fragment.StockAdjustmentListingFragment2;

import java.util.List;

public class DetailTabsAdapter extends FragmentPagerAdapter {

    private List<StockAdjustmentTabs.TabItem> items;

    private Context context;

    private boolean hideDetails;

    private Fragment firstFragment, secondFragment;

    public DetailTabsAdapter(Context context, FragmentManager fm, List<StockAdjustmentTabs.TabItem> items, boolean hideDetails) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.items = items;
        this.hideDetails = hideDetails;
        firstFragment = null;
        secondFragment = null;
    }

    @Override
    public int getCount() {
        return items == null? 0 :items.size();
    }


    /**
     * This delegates to the PagerAdapter default, which reports every page as unchanged, so
     * notifyDataSetChanged keeps the existing fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Label resources are resolved through the context given to the constructor.
        return context.getString(items.get(position).getLabelRes());
    }


    @Override
    public Fragment getItem(int p) {
        switch (p) {
            case 0:
                if(firstFragment == null) {
                    firstFragment = StockAdjustmentListingFragment.newInstance(hideDetails);
                }
                return firstFragment;
            case 1:
                if(secondFragment == null) {
                    secondFragment = StockAdjustmentListingFragment2.newInstance(hideDetails);
                }
                return secondFragment;
            default:
                return null;
        }

    }


}
