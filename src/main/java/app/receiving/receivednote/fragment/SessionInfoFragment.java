/*
 * Embeds the same three-tab session info pager (vendor, DO / invoice, others) as a plain fragment
 * instead of a bottom sheet. onViewCreated builds the adapter, applies the parallax page
 * transformer and links the tab layout, whose tab labels come from the adapter's titles. The
 * adapter creates each page's fragment by matching on its title.
 */
package app.receiving.receivednote.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import com.obtevia.xilnex.minventory.R;
import app.validation.ParallaxPageTransformer;

public class SessionInfoFragment extends BaseReceivedNoteFragment {

    public static SessionInfoFragment newInstance() {
        return new SessionInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_session_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NonSwipeableNonPageTransformViewPager vViewPager = view.findViewById(R.id.vViewPager);
        TabLayout vTabLayout = view.findViewById(R.id.vTabLayout);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the host activity.
        SessionInfoPagerAdapter pagerAdapter = new SessionInfoPagerAdapter(getChildFragmentManager());
        vViewPager.setPageTransformer(false, new ParallaxPageTransformer());

        vViewPager.setAdapter(pagerAdapter);
        vTabLayout.setupWithViewPager(vViewPager);
    }

    private class SessionInfoPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private String[] tabTitles = {
                "Vendor",
                "DO / Invoice",
                "Others"
        };

        public SessionInfoPagerAdapter(FragmentManager fm) {
            // The int is FragmentPagerAdapter's behavior flag for how off-screen pages are
            // handled.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Matches on the title string, so reordering tabTitles reorders the pages. An
            // unmatched title returns null.
            switch (tabTitles[position]) {
                case "Vendor":
                    return ReceivingSessionSubInfoFragment.newInstance();
                case "DO / Invoice":
                    return ReceivedNoteExtraInfoFragment.newInstance();
                case "Others":
                    return ReceivedNoteOthersFragment.newInstance();
            }
            return null;
        }
    }

}
