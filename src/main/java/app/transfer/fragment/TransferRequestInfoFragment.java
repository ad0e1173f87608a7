/*
 * Hosts the transfer request's tab pager and forwards note, status and message calls to a child
 * page. On attach it registers itself with the activity as a TransferHost. Each attached child
 * that is a TransferFragment becomes the presenter, so when there are several pages the one
 * attached last receives the forwarded calls. onViewCreated builds the pages from
 * TransferRequestMenuCategories sub-categories, gives each tab a custom view and opens on the
 * first tab.
 */
package app.transfer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import app.transfer.adapter.TransferTabsAdapter;
import app.transfer.menu.TransferRequestMenuCategories;
import app.transfer.model.TransferNote;
import app.transfer.widget.NoPageTransformer;
import com.obtevia.xilnex.minventory.R;
import app.common.LogTags;

public class TransferRequestInfoFragment extends TransferFragment {

    public static final String TAG = LogTags.tag("TransferRequestInfoFragment");
    private TransferHost listener;

    private TabLayout tabLayout;
    private NonSwipeableNonPageTransformViewPager viewPager;

    /**
     * Null until a TransferFragment child attaches. showNote, setStatus and showMessage call it
     * directly, so they need a page attached first.
     */
    private TransferView presenter;

    public static TransferRequestInfoFragment newInstance() {
        TransferRequestInfoFragment fragment = new TransferRequestInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNote(TransferNote note) {
        presenter.showNote(note);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not a TransferHost only gets its stack trace printed. listener stays null
        // and the fragment is not registered.
        try {
            listener = (TransferHost) context;
            listener.onFragmentAttached(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof TransferFragment) {
            presenter = (TransferView) childFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_request_info, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setStatus(String message, boolean showProgress) {
        presenter.setStatus(message, showProgress);
    }

    @Override
    public void showMessage(String pMessage) {
        presenter.showMessage(pMessage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View ROOF = view.findViewById(R.id.vRoofView);

        viewPager = (NonSwipeableNonPageTransformViewPager) view.findViewById(R.id.vViewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.vTabLayout);

        // Pages are child fragments of this fragment, which is why onAttachFragment here sees them
        // attach.
        TransferTabsAdapter transferTabsAdapter =
                new TransferTabsAdapter(getContext(),
                        getChildFragmentManager(),
                        TransferRequestMenuCategories.getInstance().getSubCategories());

        viewPager.setPageTransformer(false, new NoPageTransformer());
        viewPager.setAdapter(transferTabsAdapter);

        // setupWithViewPager builds the tabs from the adapter, so custom views can only be set
        // after it runs. The null check skips any missing tab.
        tabLayout.setupWithViewPager(viewPager);
        // setup tabs with view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(transferTabsAdapter.createTabView(i));
            }
        }

        // set default page
        viewPager.setCurrentItem(0, false);

        // Selecting tab 0 as well keeps the tab strip in step with the pager, which was just moved
        // to page 0 without scrolling.
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
        }
    }

}
