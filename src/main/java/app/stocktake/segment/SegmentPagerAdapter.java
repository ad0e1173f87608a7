/*
 * Supplies stock-take segment tabs to a ViewPager, taking the tab count and titles from the given
 * segment list. Only positions 0 and 1 have pages: the good-stock fragment and the bad-stock
 * fragment, each created once and then reused.
 */
package app.stocktake.segment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.stock.menu2.ProfileItemRegistry;
import app.stocktake.fragment2.StockTakeBadStockFragment;
import app.stocktake.fragment2.StockTakeGoodStockFragment;

import java.util.List;

public class SegmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * A null list gives zero pages, and each entry supplies one tab title.
     */
    private List<ProfileItemRegistry.ProfileItemCategory> segments;
    private Context context;
    private Fragment summaryFragment;
    private Fragment itemsFragment;

    public SegmentPagerAdapter(Context context, FragmentManager fm, List<ProfileItemRegistry.ProfileItemCategory> segments) {
        // 1 is the androidx flag BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen
        // reaches the resumed state.
        super(fm, 1);
        this.context = context;
        this.segments = segments;

        summaryFragment = null;
        itemsFragment = null;
    }

    @Override
    public int getCount() {
        return segments == null ? 0 : segments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getTitle yields a string resource id, resolved here with the stored context.
        return context.getString(segments.get(position).getTitle());
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first two positions return a fragment, so the segment list is expected to hold
        // at most two entries.
        switch (position) {
            case 0:
                // Cached so that a repeated call for the same position returns the same fragment
                // instance.
                if(summaryFragment == null) {
                    summaryFragment = StockTakeGoodStockFragment.newInstance();
                }
                return summaryFragment;

            case 1:
                if(itemsFragment == null) {
                    itemsFragment = StockTakeBadStockFragment.newInstance();
                }
                return itemsFragment;

            default:
                return null;
        }
    }
}
