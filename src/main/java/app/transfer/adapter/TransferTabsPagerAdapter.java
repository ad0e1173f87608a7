/*
 * Supplies two tabs for transfer note details, with titles and icons from the given category list.
 * Position 0 is the sub info fragment and position 1 the general info fragment. Each fragment is
 * created on first request and kept for later ones. createTabView builds a standalone view showing
 * a category's text and icon.
 */
package app.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.transfer.fragment.TransferNoteGeneralInfoFragment;
import app.transfer.fragment.TransferNoteSubInfoFragment;
import app.transfer.menu.SubInfoMenuCategories;
import com.obtevia.xilnex.minventory.R;

import java.util.List;

public class TransferTabsPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<SubInfoMenuCategories.SubInfoCategory> tabs;
    private Fragment firstFragment;
    private Fragment secondFragment;


    public TransferTabsPagerAdapter(Context context, FragmentManager fm, List<SubInfoMenuCategories.SubInfoCategory> tabs) {
        // The one-argument base constructor keeps the base class's default behavior, in which
        // off-screen fragments are resumed and told their visibility through user-visible hints.
        // This differs from the resume-only-current mode used by the request pager.
        super(fm);
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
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
                if (firstFragment == null) {
                    firstFragment = TransferNoteSubInfoFragment.newInstance();
                }
                return firstFragment;
            case 1:
                if (secondFragment == null) {
                    secondFragment = TransferNoteGeneralInfoFragment.newInstance();
                }
                return secondFragment;
            default:
                // Only positions 0 and 1 have a fragment.
                return null;
        }
    }

    public View createTabView(int position) {
        // Inflated without a parent, so the root's layout parameters take effect only once the
        // caller attaches the view. The text is set from the category's string resource id and the
        // image from its icon resource id.
        View tab = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_transfer_view_custom_tab, null);
        TextView textView = (TextView) tab.findViewById(R.id.vCustomTabTxt);
        textView.setText(tabs.get(position).getDescriptionRes());

        ImageView imageView = (ImageView) tab.findViewById(R.id.vCustomTabImg);
        imageView.setImageResource(tabs.get(position).getIconRes());
        return tab;
    }

}
