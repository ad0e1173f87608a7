/*
 * Supplies the pages of a tabbed session view: the tab list sets the page count, titles and tab
 * icons, and getItem creates a fresh fragment per position from a fixed order of sub info, general
 * info, documents and cancel info.
 */
package receiving.listing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obtevia.xilnex.minventory.R;
import app.receiving.menu.SubInfoMenu.SubInfoItem;
import app.receiving.editor.GeneralInfoFragment;
import app.receiving.editor.ReceivingSessionSubInfoFragment;
import app.receiving.editor.SessionDocumentFragment;
import app.receiving.editor.SubCancelInfoFragment;

import java.util.List;

public class SessionTabsAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<SubInfoItem> tabs;

    public SessionTabsAdapter(Context context, FragmentManager fm, List<SubInfoItem> tabs) {
        // Behavior flag 1 resumes only the fragment on screen.
        super(fm, 1);

        this.tabs = tabs;
        this.context = context;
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
        // Fragments are chosen by index only, so the tab list order must follow this order.
        switch (i) {
            case 0:
                return ReceivingSessionSubInfoFragment.newInstance();

            case 1:
                return GeneralInfoFragment.newInstance();

            case 2:
                return SessionDocumentFragment.newInstance();

            case 3:
                return SubCancelInfoFragment.newInstance();
        }

        return null;
    }

    public View createTabView(final int position) {
        // Inflated without a parent, then filled with the title and icon resources of the tab at
        // that position, for use as a custom tab view.
        View tabView = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_receiving_custom_tab, null);
        ((TextView)tabView.findViewById(R.id.vCustomTabTxt)).setText(tabs.get(position).getTitleRes());
        ((ImageView)tabView.findViewById(R.id.vCustomTabImg)).setImageResource(tabs.get(position).getIconRes());

        return tabView;
    }
}
