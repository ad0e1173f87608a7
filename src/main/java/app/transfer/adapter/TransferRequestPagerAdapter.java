/*
 * Supplies the tabs of a transfer request screen, with titles taken from the given category list.
 * Positions 0, 1 and 2 map to the note info, note item list and transfer items fragments. Each
 * fragment is created on first request and kept in a field, so the same position always returns
 * the same instance. The tab count follows the list, so the list's order must match this fixed
 * position mapping.
 */
package app.transfer.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.transfer.fragment.TransferItemsFragment;
import app.transfer.fragment.TransferNoteInfoFragment;
import app.transfer.fragment.TransferNoteItemListFragment;
import app.transfer.menu.TransferNoteMenuCategories;

import java.util.List;

public class TransferRequestPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<TransferNoteMenuCategories.MenuCategory> tabs;
    private Fragment firstFragment;
    private Fragment secondFragment;
    private Fragment thirdFragment;


    public TransferRequestPagerAdapter(Context context, FragmentManager fm, List<TransferNoteMenuCategories.MenuCategory> tabs) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        this.context = context;
        this.tabs = tabs;
        this.firstFragment = null;
        this.secondFragment = null;
        this.thirdFragment = null;
    }

    @Override
    public int getCount() {
        // A null tab list gives no pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Delegates to the base class, whose default reports every page as unchanged, so
        // notifyDataSetChanged keeps the existing fragments.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String tabName = context.getString(tabs.get(position).getDescriptionRes());
        return tabName;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Transfer note info tab
                if (firstFragment == null) {
                    firstFragment = TransferNoteInfoFragment.newInstance();
                }
                return firstFragment;
            case 1:
                // Transfer note item list tab
                if (secondFragment == null) {
                    secondFragment = TransferNoteItemListFragment.newInstance();
                }
                return secondFragment;
            case 2:
                // Transfer item tab
                if (thirdFragment == null) {
                    thirdFragment = TransferItemsFragment.newInstance();
                }
                return thirdFragment;

            default:
                // Positions beyond 2 have no fragment.
                return null;
        }
    }
}
