/*
 * A fragment that registers itself with its host activity under TAG and shows a tabbed pager built
 * from the SubMenuCategoryProvider items, with a custom view on each tab. It forwards stock
 * request callbacks (submit result, request changed, message) to the child page captured in
 * onAttachFragment. Those callbacks depend on a page having attached as a child first.
 */
package app.stockrequest.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import app.common.LogTags;
import stockrequest.model.StockRequest;
import com.obtevia.xilnex.minventory.R;
import app.stockrequest.mapper.SubMenuCategoryProvider;
import app.ui.transform.ScrollTransformer;
import stockrequest.adapter.RequestTabsAdapter;

public class StockRequestInfoFragment extends StockRequestDetailFragment {
    /**
     * Key used to register this fragment with the host.
     */
    public static final String TAG = LogTags.tag("StockRequestInfoFragment");

    private StockRequestFragmentHost host;
    private StockRequestActionView contentFragment;

    public static StockRequestInfoFragment newInstance() {
        StockRequestInfoFragment fragment = new StockRequestInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private NonSwipeableNonPageTransformViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the context is not a StockRequestFragmentHost, the stack trace is printed, host stays
        // null, and the fragment is not registered.
        try {
            host = (StockRequestFragmentHost) context;
            host.registerFragment(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof StockRequestDetailFragment) {
            // Each matching child that attaches overwrites this field, so the most recently
            // attached page receives the forwarded calls.
            contentFragment = (StockRequestActionView) childFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_fragment_stock_request_info, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSubmitResult(String result, boolean isSuccess) {
        // The calls in this method and the next two delegate directly and rely on contentFragment
        // having been set in onAttachFragment.
        contentFragment.onSubmitResult(result, isSuccess);
    }

    @Override
    public void onStockRequestChanged(StockRequest stockRequest) {
        contentFragment.onStockRequestChanged(stockRequest);
    }

    @Override
    public void showMessage(String error) {
        contentFragment.showMessage(error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.vRoofView);

        viewPager = view.findViewById(R.id.vViewPager);
        tabLayout = view.findViewById(R.id.vTabLayout);
        // Pages go into the child fragment manager, so they attach as children and pass through
        // onAttachFragment.
        RequestTabsAdapter mPagerAdapter = new RequestTabsAdapter(getContext(), getChildFragmentManager(), SubMenuCategoryProvider.getInstance().getItems());

        viewPager.setPageTransformer(false, new ScrollTransformer());
        viewPager.setAdapter(mPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // give each tab the custom view built by the adapter
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                tab.setCustomView(mPagerAdapter.createTabView(i));
            }
        }

        // Jumps to the first page without animation and selects its tab, so the tab strip and
        // pager start in step.
        viewPager.setCurrentItem(0, false);
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
        }
    }
}
