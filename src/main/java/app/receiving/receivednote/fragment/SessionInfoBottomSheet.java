/*
 * Shows a bottom sheet whose non-swipeable ViewPager holds three tabbed child fragments: vendor,
 * DO / invoice and others. The dialog comes from the superclass, and an on-show listener resizes
 * the sheet container to 90% of the screen height and sets its behavior state. The apply button is
 * hidden, and both buttons only dismiss the sheet, passing nothing back.
 */
package app.receiving.receivednote.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import com.obtevia.xilnex.minventory.R;
import app.validation.ParallaxPageTransformer;

public class SessionInfoBottomSheet extends ReceivedNoteBottomSheet implements View.OnClickListener {

    public static SessionInfoBottomSheet newInstance() {
        SessionInfoBottomSheet bottomSheet = new SessionInfoBottomSheet();
        // No arguments bundle is set.
        return bottomSheet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_receiving_fragment_received_note_session_info_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NonSwipeableNonPageTransformViewPager vViewPager = view.findViewById(R.id.vViewPager);
        TabLayout vTabLayout = view.findViewById(R.id.vTabLayout);
        // The casts require these views to be MaterialButtons in the layout; any other Button type
        // throws ClassCastException.
        Button vBtnDismiss = (MaterialButton) view.findViewById(R.id.vBtnDismiss);
        Button vBtnApply = (MaterialButton) view.findViewById(R.id.vBtnApply);

        // Uses getChildFragmentManager() for the child fragments, so the pages belong to this sheet rather than to the
        // host.
        ReceivedNotePagerAdapter pagerAdapter = new ReceivedNotePagerAdapter(getChildFragmentManager());
        // false keeps the pager's normal child drawing order while the parallax transformer
        // animates page changes.
        vViewPager.setPageTransformer(false, new ParallaxPageTransformer());

        vViewPager.setAdapter(pagerAdapter);
        // Builds one tab per adapter page, using getPageTitle for each label.
        vTabLayout.setupWithViewPager(vViewPager);

        vBtnDismiss.setOnClickListener(this);
        vBtnApply.setOnClickListener(this);

        // Hidden here, but its click listener stays set, so onClick still handles it if it is made
        // visible.
        vBtnApply.setVisibility(View.GONE);

    }

    private int getSheetHeight() {
        // For example, a 2340 px screen gives (2340 * 90) / 100 = 2106 px.
        return (getScreenHeight() * 90) / 100;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void applySheetHeight(final BottomSheetDialog dialog) {

        // This is bottom sheet parent container
        final FrameLayout parent = dialog.findViewById(R.id.design_bottom_sheet);

        if (parent != null) {
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            int height = getSheetHeight();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            }
            // Setting the params again applies the changed height to the container.
            parent.setLayoutParams(layoutParams);
            behavior.setState(3);
        }

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Sizing happens on show rather than here because the sheet container is looked up from
        // the dialog's view hierarchy, which is in place once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Relies on the superclass's onCreateDialog returning a BottomSheetDialog.
                final BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                applySheetHeight(dialog);
            }
        });

        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the sheet, and neither sends data anywhere.
        if (R.id.vBtnDismiss == view.getId()) {
            dismiss();
        }

        if (R.id.vBtnApply == view.getId()) {
            dismiss();
        }
    }

    private class ReceivedNotePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private String[] tabTitles = {
                "Vendor",
                "DO / Invoice",
                "Others"
        };

        public ReceivedNotePagerAdapter(FragmentManager fm) {
            // The int is FragmentPagerAdapter's behavior flag, which controls how it handles the
            // lifecycle of off-screen pages.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must lie within 0 to 2, the bounds of tabTitles.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Switching on the title string ties tab order to the tabTitles array. A title with no
            // matching case falls through to return null.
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
