/*
 * Pager over draft menu tabs, with titles from each tab's label resource and a count from the tabs
 * list, which is 0 when the list is null. Only position 0 has a page. Its ItemCheckListFragment is
 * created once and held in currentFragment, so repeated getItem calls return the same instance.
 * Any other position returns null.
 */
package c.f.f.c.l.k.transfer.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.transfer.itemcheck.info.ItemCheckListFragment;
import app.menu2.DraftMenuCategories;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<DraftMenuCategories.DraftCategory> tabs;
    private Fragment currentFragment;

    public ViewPagerAdapter(Context context, FragmentManager fm, List<DraftMenuCategories.DraftCategory> tabs) {
        super(fm, 1);
        this.context = context;
        this.tabs = tabs;
        this.currentFragment = null;
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }


    @Override
    public int getItemPosition(Object object) {
        // Delegates to the base class, which reports every page as unchanged, so
        // notifyDataSetChanged keeps the existing fragments.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabs.get(position).getLabelRes());
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (currentFragment == null) {
                    currentFragment = ItemCheckListFragment.newInstance();
                }
                return currentFragment;
        }
        return null;
    }
}
