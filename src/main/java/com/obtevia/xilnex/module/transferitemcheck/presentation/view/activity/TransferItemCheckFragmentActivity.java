package com.obtevia.xilnex.module.transferitemcheck.presentation.view.activity;

import androidx.fragment.app.Fragment;

import app.transfer.itemcheck.info.FragmentRegistry;

/** Base class for the Transfer Item Check activities that host fragments. */
public class TransferItemCheckFragmentActivity
        extends TransferItemCheckBaseActivity
        implements FragmentRegistry {
    /**
     * Tabs are not tracked here, so registering a tab has no effect.
     */
    @Override
    public void registerTab(final String tag, final Fragment fragment) {
    }
}
