/*
 * Supplies two tabbed pages, a sub-request page and a general page, with titles and icons taken
 * from a list of TransferRequestSubInfoCategory entries. getItem builds each fragment once and
 * keeps it in a field; createTabView builds a custom tab view for a position from the same list,
 * so the list order must match the fragment positions.
 */
package app.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.transfer.menu.TransferRequestMenuCategories.TransferRequestSubInfoCategory;
import app.transfer.fragment.TransferNoteGeneralFragment;
import app.transfer.fragment.TransferRequestSubFragment;
import com.obtevia.xilnex.minventory.R;

import java.util.List;

public class TransferTabsAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<TransferRequestSubInfoCategory> tabs;

    private Fragment firstFragment;
    private Fragment secondFragment;

    public TransferTabsAdapter(Context context, FragmentManager fm, List<TransferRequestSubInfoCategory> tabs) {
        super(fm);
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // Null tabs give no pages; getItem only answers positions 0 and 1 and returns null for
        // others.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabs.get(position).getDescriptionRes());
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = TransferRequestSubFragment.newInstance();
                }
                return firstFragment;

            case 1:
                if (secondFragment == null) {
                    secondFragment = TransferNoteGeneralFragment.newInstance();
                }
                return secondFragment;
        }
        return null;
    }

    /**
     * Inflated with no parent, so the caller attaches it; text and icon come from the tab entry at
     * that position, which must exist.
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_transfer_view_custom_tab, null);
        ((TextView) view.findViewById(R.id.vCustomTabTxt)).setText(tabs.get(position).getDescriptionRes());
        ((ImageView) view.findViewById(R.id.vCustomTabImg)).setImageResource(tabs.get(position).getIconRes());
        return view;
    }

}
