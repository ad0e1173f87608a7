/*
 * Shows a bottom-sheet dialog with three tabs of stock-adjustment info and a dismiss button. When
 * the dialog is shown, the sheet's container is stretched to 90% of the screen height and opened
 * fully. The tab pages come from a private pager adapter, and their fragments live in this sheet's
 * child fragment manager. An OnActionListener is told before the sheet closes. It is taken from
 * the host on attach or set directly, and it is cleared on detach.
 */
package app.stockadjustment.info.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;
import app.ui.transform.ScrollTransformer;

import com.obtevia.xilnex.minventory.R;

public class AdjustmentInfoBottomSheet extends StockAdjustmentBottomSheet implements View.OnClickListener {

    /**
     * Holds either the attaching context, when that context implements OnActionListener, or the
     * value passed to setListener. It is null after onDetach, and every call through it is
     * null-checked.
     */
    private OnActionListener listener;

    // Expands the sheet and sizes it to 90% of the screen height
    private void expandSheet(BottomSheetDialog dialog) {

        // design_bottom_sheet is the id of the container that the Material BottomSheetDialog uses
        // for its sheet. If the view is not found, the method does nothing.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

            int windowHeight = getSheetHeight();
            if (layoutParams != null) {
                // Without a set height the container keeps its own layout height. Setting the
                // height here and re-applying the params makes the sheet take the computed size.
                layoutParams.height = windowHeight;
            }

            bottomSheet.setLayoutParams(layoutParams);
            // Forcing STATE_EXPANDED opens the sheet at full height instead of in the behavior's
            // starting state.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private int getSheetHeight() {
        // Multiplying before dividing means integer math drops only the final fraction. For
        // example, a 2001 px screen gives 180090 / 100 = 1800 px.
        return getScreenHeight() * 90 / 100;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires the sheet to be attached to an Activity. A context of any other kind
        // would throw ClassCastException here.
        Activity activity = (Activity) getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static AdjustmentInfoBottomSheet newInstance() {
        return new AdjustmentInfoBottomSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is adopted as the listener only when it implements OnActionListener. Otherwise
        // a listener set through setListener stays in place.
        if (context instanceof OnActionListener) {
            this.listener = (OnActionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockadjustment_fragment_stock_adjustment_info_bottom_sheet, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This drops the reference to the host, and also drops a listener that was given through
        // setListener.
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NonSwipeableNonPageTransformViewPager viewPager = (NonSwipeableNonPageTransformViewPager) view.findViewById(R.id.vViewPager);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.vTabLayout);
        com.google.android.material.button.MaterialButton btnDismiss = (com.google.android.material.button.MaterialButton) view.findViewById(R.id.vBtnDismiss);
        com.google.android.material.button.MaterialButton btnApply = (com.google.android.material.button.MaterialButton) view.findViewById(R.id.vBtnApply);

        // The child fragment manager ties the page fragments to this sheet rather than to the
        // activity.
        AdjustmentPagerAdapter pagerAdapter = new AdjustmentPagerAdapter(getChildFragmentManager());

        viewPager.setPageTransformer(false, new ScrollTransformer());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        btnDismiss.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        // The apply button is wired like the dismiss button but hidden, so only dismiss can be
        // tapped.
        btnApply.setVisibility(View.GONE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sizing waits for the show callback, when the dialog's views can be found. The cast
        // assumes the superclass returned a BottomSheetDialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                expandSheet(dialog1);
            }
        });
        return dialog;
    }

    @Override
    public void onClick(View v) {

        // Both buttons notify the listener first and then dismiss, so the host hears of the action
        // while the sheet is still showing.
        if (R.id.vBtnDismiss == v.getId()) {
            if (null != this.listener) {
                this.listener.onActionTaken();
            }
            dismiss();
        }

        if (R.id.vBtnApply == v.getId()) {
            if (null != this.listener) {
                this.listener.onActionTaken();
            }
            dismiss();
        }
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public static interface OnActionListener {
        public void onActionTaken();
    }

    private class AdjustmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * This array sets the tab order and the labels that setupWithViewPager reads through
         * getPageTitle. getItem picks each page by matching these exact strings, so a title with
         * no matching case makes it return null.
         */
        private String[] titles = new String[]{"Adjustment", "General Info", "Others"};

        public AdjustmentPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return this.titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            String title = this.titles[position];
            switch (title) {
                case "Adjustment": {
                    return StockAdjustmentInfoSubInfoFragment.newInstance();
                }
                case "General Info": {
                    return StockAdjustmentGeneralInfoFragment.newInstance();
                }
                case "Others": {
                    return StockAdjustmentInfoSubOtherInfoFragment.newInstance();
                }
            }
            return null;
        }
    }
}
