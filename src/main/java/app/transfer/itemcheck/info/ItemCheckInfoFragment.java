/*
 * Hosts a tab strip and a pager of child fragments for item-check sessions, and relays selection,
 * loading and error events from those children to a listener. On attach it registers itself with
 * the hosting activity under TAG. Each child attached that is a BaseSelectionFragment becomes the
 * listener, so the last such child attached receives the forwarded events. The pager and tabs are
 * wired in onViewCreated, once the inflated layout exists.
 */
package app.transfer.itemcheck.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtevia.xilnex.minventory.R;
import app.transfercheck.data.TransferItemCheckSession;
import c.f.f.c.l.k.transfer.ui.TransferPagerAdapter;
import app.common.LogTags;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

public class ItemCheckInfoFragment extends BaseSelectionFragment {


    public static final String TAG = LogTags.tag("TransferItemCheckInfoFragment");


    private TransferItemCheckListener listener;

    public static ItemCheckInfoFragment newInstance() {
        ItemCheckInfoFragment fragment = new ItemCheckInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the context is not a FragmentRegistry, the cast throws, the stack trace is printed
        // and the registration is skipped, but attaching still completes.
        try {
            ((FragmentRegistry) context).registerTab(TAG, this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // Each matching attach overwrites the previous listener.
        if (childFragment instanceof BaseSelectionFragment) {
            this.listener = (TransferItemCheckListener) childFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_transferitemcheck_fragment_transfer_item_check_info, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabs = (TabLayout) view.findViewById(R.id.vTabLayout);
        final NonSwipeableNonPageTransformViewPager pager = (NonSwipeableNonPageTransformViewPager) view.findViewById(R.id.vViewPager);
        pager.setAdapter(new TransferPagerAdapter(getChildFragmentManager()));
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        pager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(pager);
        // Opens on the first tab without a scroll animation.
        pager.setCurrentItem(0, false);
    }

    /**
     * Each of these three callbacks passes its arguments unchanged to the child listener chosen in
     * onAttachFragment.
     */
    @Override
    public void onTabLoadingChanged(String selectedTabUid, boolean isLoading) {
        listener.onTabLoadingChanged(selectedTabUid, isLoading);
    }

    @Override
    public void onItemSelected(TransferItemCheckSession item) {
        listener.onItemSelected(item);
    }

    @Override
    public void onTabError(String selectedTabUid) {
        listener.onTabError(selectedTabUid);
    }
}
