/*
 * Supplies the receiving screen's three tabs to a ViewPager, with titles taken from the given menu
 * items and fragments chosen by fixed position. Page count and titles come from the tabs list,
 * while getItem maps positions 0, 1 and 2 to session info, item list and actions fragments without
 * consulting that list.
 */
package app.receiving.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.receiving.menu.ReceivingMenu;
import app.receiving.model.ReceivingSession;
import app.receiving.receivednote.fragment.ReceivedNoteSessionActionFragment;
import app.receiving.receivednote.fragment.ReceivedNoteSessionItemListFragment;
import app.receiving.receivednote.fragment.SessionInfoFragment;

import java.util.List;

public class ReceivingPagerAdapter extends FragmentPagerAdapter {

  private Context context;
  private List<ReceivingMenu.MenuItem2> tabs;

  public ReceivingPagerAdapter(final Context context, final FragmentManager fm, final ReceivingSession session, final List<ReceivingMenu.MenuItem2> tabs) {
    // With this behaviour only the fragment on screen is resumed; the others stay started. The
    // session argument is not stored.
    super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.context = context;
    this.tabs = tabs;
  }

  @Override
  public int getCount() {
    // A null tab list gives an empty pager.
    return tabs == null ? 0 : tabs.size();
  }

  @Override
  public int getItemPosition(Object object) {
    return super.getItemPosition(object);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Title is the string resource of the tab at the same position.
    return context.getString(tabs.get(position).getTitleRes());
  }

  @Override
  public Fragment getItem(int position) {
    // Fragments depend only on position, so the tabs list must match this order: info, items,
    // actions.
    switch (position) {
      case 0:
        return SessionInfoFragment.newInstance();
      case 1:
        return ReceivedNoteSessionItemListFragment.newInstance();
      case 2:
        return ReceivedNoteSessionActionFragment.newInstance();

      default:
        // Positions beyond 2 yield no fragment.
        return null;
    }
  }

}
