/*
 * Supplies the three pages of a transfer request pager: info, item list and actions, with each
 * page title taken from the matching MenuCategory's description resource. Each fragment is created
 * on its first request and kept in a field, so later calls for that position return the same
 * instance.
 */
package app.transfer.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.transfer.menu.TransferNoteMenuCategories.MenuCategory;
import app.transfer.fragment.TransferRequestActionFragment;
import app.transfer.fragment.TransferRequestInfoFragment;
import app.transfer.fragment.TransferRequestItemListFragment;

import java.util.List;

public class TransferPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<MenuCategory> items;

    private Fragment infoFragment;
    private Fragment itemListFragment;
    private Fragment actionFragment;

    public TransferPagerAdapter(Context context, FragmentManager fm, List<MenuCategory> items) {
        super(fm);
        this.context = context;
        this.items = items;

        this.infoFragment = null;
        this.itemListFragment = null;
        this.actionFragment = null;
    }

    @Override
    public int getCount() {
        // Page count follows items, while getItem only answers positions 0 to 2 and returns null
        // for any other.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a non-null items list and a position inside it.
        return context.getString(items.get(position).getDescriptionRes());
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (infoFragment == null) {
                    infoFragment = TransferRequestInfoFragment.newInstance();
                }
                return infoFragment;
            case 1:
                if (itemListFragment == null) {
                    itemListFragment = TransferRequestItemListFragment.newInstance();
                }
                return itemListFragment;
            case 2:
                if (actionFragment == null) {
                    actionFragment = TransferRequestActionFragment.newInstance();
                }
                return actionFragment;
        }

        return null;
    }
}
