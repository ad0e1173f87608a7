/*
 * Feeds a ViewPager with one fragment per menu category tab, using each tab's label resource as
 * the page title. The page count follows the tabs list, and is 0 when the list is null. getItem
 * maps positions 0, 1 and 2 to fixed fragments by position, not by tab, and returns null for any
 * other position. The 1 passed to the superclass selects the resume-only-current-fragment
 * behavior.
 */
package c.f.f.c.l.k.transfer.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.transfer.itemcheck.info.ItemCheckInfoFragment;
import app.transfer.itemcheck.info.TransferItemCheckActionFragment;
import app.transfer.itemcheck.info.TransferItemCheckItemListFragment;
import app.menu2.TransferCheckMenuCategories;

import java.util.List;

public class DetailPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<TransferCheckMenuCategories.MenuCategory> tabs;

    public DetailPagerAdapter(Context context, FragmentManager fm, List<TransferCheckMenuCategories.MenuCategory> tabs) {
        super(fm, 1);
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }


    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabs.get(position).getLabelRes());
    }

    @Override
    public Fragment getItem(int position) {
        // Position decides the fragment, so reordering the tabs list changes the titles but not
        // the pages.
        switch (position){
            case 0:
                return ItemCheckInfoFragment.newInstance();
            case 1:
                return TransferItemCheckItemListFragment.newInstance();
            case 2:
                return TransferItemCheckActionFragment.newInstance();
        }
        return null;
    }
}
