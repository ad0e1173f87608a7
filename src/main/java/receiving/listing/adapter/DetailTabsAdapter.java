/*
 * Supplies the pages of a tabbed detail screen: the tab list passed in sets the page count and
 * titles, while getItem builds a fresh fragment for each position from a fixed order of session
 * info, item list and actions.
 */
package receiving.listing.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.receiving.menu.ReceivingMenu.MenuItem2;
import app.receiving.model.ReceivingSession;
import app.receiving.editor.ReceivingSessionActionFragment;
import app.receiving.editor.ReceivingSessionItemListFragment;
import app.receiving.editor.SessionInfoFragment;

import java.util.List;

public class DetailTabsAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<MenuItem2> tabs;

    public DetailTabsAdapter(Context context, FragmentManager fm, ReceivingSession session, List<MenuItem2> tabs) {
        // Behavior flag 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // page on screen reaches the resumed state.
        super(fm, 1);

        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabs.get(position).getTitleRes());
    }

    @Override
    public Fragment getItem(int i) {
        // Positions map to fragments by index alone and the tab entries only supply titles, so the
        // tab list order has to match 0, 1, 2 here.
        switch (i) {
            case 0:
                return SessionInfoFragment.newInstance();

            case 1:
                return ReceivingSessionItemListFragment.newInstance();
                
            case 2:
                return ReceivingSessionActionFragment.newInstance();
        }

        return null;
    }
}
