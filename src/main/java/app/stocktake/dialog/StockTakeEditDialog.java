package app.stocktake.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.group.SalesOrder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import app.stocktake.fragment.GeneralInfoFragment;
import app.stocktake.fragment.StockTakeInfoDialogFragment;
import app.stocktake.item.presenter.StockTakeItemContract;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obtevia.xilnex.module.stocktake.newstocktakesegment.presentation.view.activity.StockTakeActivity;

/**
 * Bottom sheet for editing a stock take, with two tabs that share one container: the items tab
 * shows first and the general info tab starts hidden.
 */
public class StockTakeEditDialog extends BottomSheetDialogFragment implements
        View.OnClickListener,
        TabLayout.d_2 {

    private StockTakeInfoDialogFragment itemsFragment;
    private GeneralInfoFragment generalInfoFragment;
    private MaterialButton applyButton;

    private StockTakeItemContract getViewModel() {
        // Assumes the host activity is a StockTakeActivity; any other host fails with a
        // ClassCastException.
        return ((StockTakeActivity) H2()).getSession();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(LayoutIds.com_obtevia_xilnex_module_stocktake_dialog_stock_take, container, false);
        MaterialButton vBtnDismiss = dialog.findViewById(ViewIds.vBtnDismiss);
        applyButton = dialog.findViewById(ViewIds.vBtnApply);

        FrameLayout vInfoLayout = dialog.findViewById(ViewIds.vInfoLayout);
        TabLayout vTabLayout = dialog.findViewById(ViewIds.vTabLayout);

        // Both child fragments are added once and after that only shown or hidden, so field edits
        // in one tab survive a switch to the other.
        itemsFragment = new StockTakeInfoDialogFragment();
        generalInfoFragment = new GeneralInfoFragment();
        FragmentTransaction transaction = R0().i();
        transaction.c(ViewIds.vInfoLayout, itemsFragment, "tg.sk.te.ft");
        transaction.i();

        transaction = R0().i();
        transaction.c(ViewIds.vInfoLayout, generalInfoFragment, "tg.gl.io.ft");
        transaction.i();

        // the general info tab starts hidden
        transaction = R0().i();
        // Without this hide, both fragments would draw over each other in the same container on
        // first display.
        transaction.p(generalInfoFragment);
        transaction.i();

        applyButton.setOnClickListener(this);
        vBtnDismiss.setOnClickListener(this);
        vTabLayout.c(this);

        return dialog;
    }


    private void updateApplyVisibility(SalesOrder salesOrder) {
        // Statuses 3 to 6 hide Apply, matching the statuses for which GeneralInfoFragment disables
        // its fields. Apply is never shown again once hidden.
        if (6 == salesOrder.getStatus()
                || 5 == salesOrder.getStatus()
                || 4 == salesOrder.getStatus()
                || 3 == salesOrder.getStatus()
        ) {
            applyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void d2() {
        super.d2();

        SalesOrder salesOrder = getViewModel().getView();
        updateApplyVisibility(salesOrder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.vBtnApply) {
            // Both tabs are saved, hidden one included, so edits made in the tab not on screen are
            // kept too.
            generalInfoFragment.saveGeneralInfo();
            itemsFragment.saveStockTakeInfo();
            e3();
        } else if (v.getId() == ViewIds.vBtnDismiss) {
            e3();
        }
    }

    @Override
    public void D0(TabLayout.Tab tab) {
        // Tab 0 is the items tab; every other position shows general info, so any added tab would
        // also show general info.
        if (tab.f() == 0) {
            FragmentTransaction transaction = R0().i();
            transaction.v(itemsFragment);
            transaction.i();

            transaction = R0().i();
            transaction.p(generalInfoFragment);
            transaction.i();

        } else {

            FragmentTransaction transaction = R0().i();
            transaction.p(itemsFragment);
            transaction.i();

            transaction = R0().i();
            transaction.v(generalInfoFragment);
            transaction.i();
        }
    }

    @Override
    public void q0(TabLayout.Tab tab) {

    }

    @Override
    public void V(TabLayout.Tab tab) {

    }
}
