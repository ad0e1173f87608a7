/*
 * Hosts two child fragments in one container and switches between them with tabs: the items view
 * at position 0 and the general info form at any other position. Both are added once, looked up
 * again by tag when the view is recreated, and toggled with show and hide so each keeps its own
 * view state. Apply asks both to save and then closes. The apply button is hidden when the
 * session's order has status 3, 4, 5 or 6.
 */
package app.stocktake.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.group.SalesOrder;
import com.obtevia.xilnex.minventory.R;
import app.stocktake.fragment.GeneralInfoFragment;
import app.stocktake.fragment.StockTakeInfoDialogFragment;
import app.stocktake.item.presenter.StockTakeItemContract;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.stocktake.presentation.view.activity.StockTakeActivity;

public class StockTakeEditDialog extends BottomSheetDialogFragment implements
        View.OnClickListener,
        TabLayout.OnTabSelectedListener {

    private StockTakeInfoDialogFragment itemsFragment;
    private GeneralInfoFragment generalInfoFragment;
    private MaterialButton applyButton;

    /**
     * Requires the host activity to be StockTakeActivity; any other host throws
     * ClassCastException.
     */
    private StockTakeItemContract getViewModel() {
        return ((StockTakeActivity) requireActivity()).getSession();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.com_obtevia_xilnex_module_stocktake_dialog_stock_take, container, false);
        MaterialButton vBtnDismiss = dialog.findViewById(R.id.vBtnDismiss);
        applyButton = dialog.findViewById(R.id.vBtnApply);

        FrameLayout vInfoLayout = dialog.findViewById(R.id.vInfoLayout);
        TabLayout vTabLayout = dialog.findViewById(R.id.vTabLayout);

        // Looking up by tag first stops a second copy from being added when the child fragment
        // manager has already restored the fragments after recreation.
        itemsFragment = (StockTakeInfoDialogFragment) getChildFragmentManager().findFragmentByTag("tg.sk.te.ft");
        generalInfoFragment = (GeneralInfoFragment) getChildFragmentManager().findFragmentByTag("tg.gl.io.ft");
        FragmentTransaction transaction;
        if (itemsFragment == null) {
            itemsFragment = new StockTakeInfoDialogFragment();
            transaction = getChildFragmentManager().beginTransaction();
            // Both fragments are added to the same vInfoLayout and overlap there, so which one is
            // seen depends only on show and hide.
            transaction.add(R.id.vInfoLayout, itemsFragment, "tg.sk.te.ft");
            transaction.commit();
        }

        if (generalInfoFragment == null) {
            generalInfoFragment = new GeneralInfoFragment();
            transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.vInfoLayout, generalInfoFragment, "tg.gl.io.ft");
            transaction.commit();

            // the general info tab starts hidden
            transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(generalInfoFragment);
            transaction.commit();
        }

        applyButton.setOnClickListener(this);
        vBtnDismiss.setOnClickListener(this);
        vTabLayout.addOnTabSelectedListener(this);

        return dialog;
    }


    /**
     * Statuses 3, 4, 5 and 6 hide apply; any other status leaves the button as it is, and nothing
     * here makes it visible again.
     */
    private void updateApplyVisibility(SalesOrder salesOrder) {
        if (6 == salesOrder.getStatus()
                || 5 == salesOrder.getStatus()
                || 4 == salesOrder.getStatus()
                || 3 == salesOrder.getStatus()
        ) {
            applyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so a status change made while the dialog was in the background
        // hides apply on return.
        SalesOrder salesOrder = getViewModel().getView();
        updateApplyVisibility(salesOrder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vBtnApply) {
            // General info is saved before the items, and both run before dismiss so they still
            // read their attached views.
            generalInfoFragment.saveGeneralInfo();
            itemsFragment.saveChanges();
            dismiss();
        } else if (v.getId() == R.id.vBtnDismiss) {
            dismiss();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows items and hides general info; every other position does the reverse.
        // Each show or hide is its own commit.
        if (tab.getPosition() == 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(itemsFragment);
            transaction.commit();

            transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(generalInfoFragment);
            transaction.commit();

        } else {

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(itemsFragment);
            transaction.commit();

            transaction = getChildFragmentManager().beginTransaction();
            transaction.show(generalInfoFragment);
            transaction.commit();
        }
    }

    /**
     * Nothing to undo here because onTabSelected sets the visibility of both fragments itself.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
