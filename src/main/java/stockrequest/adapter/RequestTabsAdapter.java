/*
 * Supplies a view pager with pages for a list of sub-menu categories, and builds custom tab views
 * showing each category's title and icon. Only position 0 has a fragment, which is created once
 * and kept, and other positions return null.
 */
package stockrequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obtevia.xilnex.minventory.R;
import app.stockrequest.actions.StockRequestSubInfoFragment;
import app.stockrequest.mapper.SubMenuCategoryProvider;

import java.util.List;

public  class RequestTabsAdapter extends FragmentPagerAdapter {
   
    private List<SubMenuCategoryProvider.SubMenuCategory> tabs;
    private Context context;
    private Fragment tabFragment ;

    /**
     * A null tabs list gives zero pages, but getPageTitle and createTabView index into tabs and
     * need a non-null list.
     */
    public RequestTabsAdapter(Context context,FragmentManager fragmentManager,final List<SubMenuCategoryProvider.SubMenuCategory> tabs) {
        super(fragmentManager, 1);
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
        return context.getString(tabs.get(position).getTitle());
    }
    
    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                if(tabFragment == null)
                    tabFragment =  StockRequestSubInfoFragment.newInstance();

                return tabFragment;
        }


        return null;

    }

    public View createTabView(int position){
        // The view is inflated without a parent, so the root element's layout attributes are
        // ignored and the container that later takes the view sets its size.
        View tabView = LayoutInflater.from(context).inflate(R.layout.com_obtevia_xilnex_module_stockrequest_view_custom_tab, null);
        TextView txt_name = (TextView) tabView.findViewById(R.id.vCustomTabTxt);
        // The title is passed as a resource id, just as getPageTitle treats it.
        txt_name.setText(tabs.get(position).getTitle());

        ImageView img = (ImageView) tabView.findViewById(R.id.vCustomTabImg);
        img.setImageResource(tabs.get(position).getIcon());

        return tabView;
    }
}
