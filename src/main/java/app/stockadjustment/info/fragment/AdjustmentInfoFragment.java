/*
 * Hosts a tabbed pager of stock-adjustment pages and passes every show call on to one child
 * fragment that acts as the content view. On attach it registers itself with the host's
 * FragmentNavigator under TAG. The content view is picked up as child fragments attach, and the
 * pager is built once the view exists.
 */
package app.stockadjustment.info.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import java.util.List;

import app.stock.model3.AdjustmentDetail;
import app.stock.model3.Reference;
import app.stockadjustment.session.AdjustmentPagerAdapter;
import com.obtevia.xilnex.minventory.R;
import app.common.LogTags;

public class AdjustmentInfoFragment extends StockAdjustmentBottomSheetImpl {

    /**
     * TAG is also the key under which onAttach hands this fragment to the navigator.
     */
    public static final String TAG = LogTags.tag("StockAdjustmentInfoFragment");
    /**
     * Only onAttachFragment sets this field, and every show method dereferences it. A qualifying
     * child must therefore attach before the first show call.
     */
    private StockAdjustmentListingView contentView;

    @Override
    public void showItemCodes(List<String> itemCodes) {
        this.contentView.showItemCodes(itemCodes);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host is not a FragmentNavigator, the ClassCastException is printed and the
        // fragment carries on unregistered.
        try {
            FragmentNavigator navigator = (FragmentNavigator) context;
            navigator.showFragment(TAG, this);
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof StockAdjustmentBottomSheetImpl) {
            this.contentView = (StockAdjustmentListingView) childFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_info, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showItems(List<Reference> references) {
        this.contentView.showItems(references);
    }

    @Override
    public void showItemDetail(AdjustmentDetail item) {
        this.contentView.showItemDetail(item);
    }

    @Override
    public void showErrorMessage(String message, boolean force) {
        this.contentView.showErrorMessage(message, force);
    }

    @Override
    public void showMessage(String message) {
        this.contentView.showMessage(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.vTabLayout);
        NonSwipeableNonPageTransformViewPager viewPager = (NonSwipeableNonPageTransformViewPager) view.findViewById(R.id.vViewPager);
        // The child fragment manager makes the pager's pages children of this fragment, which is
        // what lets onAttachFragment see them.
        AdjustmentPagerAdapter pagerAdapter = new AdjustmentPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Jumps to the first tab without the scroll animation.
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void showAdjustments(List<Reference> references) {
        this.contentView.showAdjustments(references);
    }

}
