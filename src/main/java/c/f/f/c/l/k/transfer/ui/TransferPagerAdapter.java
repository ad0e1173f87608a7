/*
 * Two-page pager whose page count and titles come from a fixed titles array. getItem chooses the
 * fragment by title text: position 0, "Transfer", gives StatusInfoFragment, and position 1,
 * "General Info", gives GeneralInfoFragment. Renaming a title without updating the switch makes
 * getItem return null.
 */
package c.f.f.c.l.k.transfer.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.transfer.itemcheck.info.GeneralInfoFragment;
import app.transfer.itemcheck.info.StatusInfoFragment;

public class TransferPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles = new String[]{"Transfer", "General Info"};

    public TransferPagerAdapter(FragmentManager fm) {
        super(fm, 1);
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
        switch (titles[position]) {
            case "General Info":
                return GeneralInfoFragment.newInstance();

            case "Transfer":
                return StatusInfoFragment.newInstance();
        }
        return null;
    }
}
