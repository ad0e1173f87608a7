/*
 * A bottom sheet dialog that shows a one-tab pager holding the stock request record sub-info page
 * and opens fully expanded at 90% of the screen height. The listener comes from the host context
 * in onAttach, or from setListener, and is cleared when the view is destroyed. The dismiss button
 * notifies the listener and then closes the sheet. The apply button has the same handler but is
 * hidden, so only dismissing is reachable.
 */
package app.stockrequest.actions;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.receiving.widget.NonSwipeableNonPageTransformViewPager;

import com.obtevia.xilnex.minventory.R;
import app.ui.transform.ScrollTransformer;

public class StockRequestInfoBottomSheet extends BaseStockRequestBottomSheet implements View.OnClickListener {

    private ActionListener listener;

    public static StockRequestInfoBottomSheet newInstance() {
        return new StockRequestInfoBottomSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ActionListener) {
            // A host activity that implements ActionListener becomes the listener automatically,
            // and a later setListener call replaces it.
            listener = (ActionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        return inflater.inflate(R.layout.com_obtevia_xilnex_module_stockrequest_fragment_stock_request_info_bottom_sheet, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here also drops a listener given through setListener, so it must be set again
        // if the view is recreated.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NonSwipeableNonPageTransformViewPager viewPager = view.findViewById(R.id.vViewPager);
        TabLayout tabLayout = view.findViewById(R.id.vTabLayout);
        MaterialButton btnDismiss = view.findViewById(R.id.vBtnDismiss);
        MaterialButton btnApply = view.findViewById(R.id.vBtnApply);

        // The child fragment manager nests the pager pages inside this sheet's lifecycle.
        StockRequestPagerAdapter adapterPager = new StockRequestPagerAdapter(getChildFragmentManager());

        // view pager
        viewPager.setPageTransformer(false, new ScrollTransformer());
        viewPager.setAdapter(adapterPager);
        tabLayout.setupWithViewPager(viewPager);

        // button click events
        btnDismiss.setOnClickListener(this);
        btnApply.setOnClickListener(this);

        // Apply stays wired to the click handler but is hidden, so the dismiss button is the only
        // visible action.
        btnApply.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The sheet container is resized in onShow, after the dialog has built its layout, so the
        // lookup in expandBottomSheet can find the view.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                expandBottomSheet(d);
            }
        });

        return dialog;
    }

    private void expandBottomSheet(BottomSheetDialog d) {
        // design_bottom_sheet is the Material library's container view inside a BottomSheetDialog;
        // if it is absent, nothing is changed.
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            int windowHeight = getSheetHeight();

            if (layoutParams != null) {
                layoutParams.height = windowHeight;
            }

            // Setting the params back applies the new height to the view.
            bottomSheet.setLayoutParams(layoutParams);
            // STATE_EXPANDED opens the sheet at its full height instead of the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // 90% of the screen height
    private int getSheetHeight() {
        // Multiplying before dividing keeps integer precision, e.g. 2000 px gives 1800 and 1999 px
        // gives 179910 / 100 = 1799.
        return getScreenHeight() * 90 / 100;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // heightPixels is read from the default display's metrics through the hosting activity's
        // window manager.
        return displayMetrics.heightPixels;
    }

    @Override
    public void onClick(View v) {
        // Both buttons behave alike: notify the listener if one is set, then dismiss the sheet.
        if (R.id.vBtnDismiss == v.getId()) {
            if (listener != null) {
                listener.onAction();
            }
            dismiss();
        }

        if (R.id.vBtnApply == v.getId()) {
            if (listener != null) {
                listener.onAction();
            }
            dismiss();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onAction();
    }

    private static class StockRequestPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"Stock Request" };

        public StockRequestPagerAdapter(FragmentManager fm) {
            // With this behaviour, only the visible page is moved to the resumed state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // The titles array drives the page count, currently one page.
            return this.titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // Pages are chosen by title with a case-insensitive match, not by index.
            if ("Stock Request".equalsIgnoreCase(titles[position])) {
                fragment = StockRequestRecordSubInfoFragment.newInstance();
            }

            return fragment;
        }
    }
}
