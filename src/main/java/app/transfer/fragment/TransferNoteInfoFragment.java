/*
 * Hosts a tabbed pager of transfer sub-info pages and relays note, status and message calls to the
 * child TransferFragment that attached last. On attach it reports itself to the hosting activity
 * under TAG. Once its view exists, it builds the pager from the sub-category list, swaps in custom
 * tab views and selects the first tab. The relay methods need a child attached first, since their
 * target is set only in onAttachFragment.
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

import app.common.LogTags;
import app.transfer.adapter.TransferTabsPagerAdapter;
import app.transfer.menu.SubInfoMenuCategories;
import app.transfer.model.TransferNote;
import app.transfer.widget.NoPageTransformer;
import com.obtevia.xilnex.minventory.R;

public class TransferNoteInfoFragment extends TransferFragment {

    public static final String TAG = LogTags.tag("TransferNoteInfoFragment");

    private NonSwipeableNonPageTransformViewPager viewPager;
    private TabLayout tabLayout;


    /**
     * Each new child TransferFragment replaces this, so with several pages the last one attached
     * receives forwarded calls.
     */
    private TransferView view;
    private TransferHost host;

    public static TransferNoteInfoFragment newInstance() {
        TransferNoteInfoFragment fragment = new TransferNoteInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void showNote(TransferNote note) {
        view.showNote(note);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that isn't a TransferHost throws here; the error is only printed and host
            // stays null.
            host = (TransferHost) context;
            host.onFragmentAttached(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // The test is against TransferFragment, which implements TransferView, so the cast below
        // cannot fail.
        if (childFragment instanceof TransferFragment) {
            view = (TransferView) childFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transfer_fragment_transfer_note_info, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setStatus(String text, boolean isSuccess) {
        view.setStatus(text, isSuccess);
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.vRoofView);
        // The parameter named view shadows the forwarding field; these lookups search the inflated
        // layout.
        viewPager = view.findViewById(R.id.vViewPager);
        tabLayout = view.findViewById(R.id.vTabLayout);

        // Builds the adapter from the sub-category list, with the child fragment manager rather
        // than the parent's.
        TransferTabsPagerAdapter adapter = new TransferTabsPagerAdapter(getContext(), getChildFragmentManager(), SubInfoMenuCategories.getInstance().getSubCategories());

        viewPager.setPageTransformer(false, new NoPageTransformer());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        // Runs after setupWithViewPager has made one tab per page, replacing each default tab view
        // with the adapter's view for that position.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(adapter.createTabView(i));
        }

        //highlight first one
        viewPager.setCurrentItem(0, false);
        // Guards an empty sub-category list, where no tab exists at index 0.
        if (tabLayout.getTabAt(0) != null) {
            tabLayout.getTabAt(0).select();
        }
    }

}
