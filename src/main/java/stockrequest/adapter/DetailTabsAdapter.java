/*
 * Supplies a view pager with one page per entry in the tabs list, titled from that entry's string
 * resource. The fragments for the first three positions are created on first request and kept in
 * fields, so repeated getItem calls for a position return the same instance.
 */
package stockrequest.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.stockrequest.actions.StockRequestActionFragment;
import app.stockrequest.actions.StockRequestInfoFragment;
import app.stockrequest.actions.StockRequestItemListFragment;
import app.stockrequest.mapper.MenuCategoryProvider;

import java.util.List;

public  class DetailTabsAdapter extends FragmentPagerAdapter {
    private List<MenuCategoryProvider.MenuCategory> tabs;
    private Context context;
    private Fragment summaryFragment;
    private Fragment itemsFragment;
    private Fragment printFragment;

    /**
     * A null tabs list gives zero pages. getPageTitle expects a non-null list with an entry at
     * each requested position.
     */
    public DetailTabsAdapter(Context context,FragmentManager fragmentManager, List<MenuCategoryProvider.MenuCategory> tabs) {
        super(fragmentManager,1);
        this.context = context;
        this.tabs = tabs;

        this.summaryFragment = null;
        this.itemsFragment = null;
        this.printFragment = null;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    /**
     * Keeps the base behaviour, which reports every page as unchanged, so pager refreshes keep the
     * fragments already cached in the fields.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabs.get(position).getTitle());
    }

    @Override
    public Fragment getItem(int position) {
        // Each position maps to a fragment type by index alone, whatever category sits at that
        // index in tabs. Positions past 2 return null.
        switch (position) {
            case 0:
                if (summaryFragment == null) summaryFragment = StockRequestInfoFragment.newInstance();
                return summaryFragment;
            case 1:
                if (itemsFragment == null) itemsFragment = StockRequestItemListFragment.newInstance();
                return itemsFragment;
            case 2:
                if (printFragment == null) printFragment = StockRequestActionFragment.newInstance();
                return printFragment;
        }
        return null;
    }

}
