/*
 * Gives transfer host activities a base whose fragment-attached callback does nothing, so
 * subclasses override it only when needed.
 */
package com.obtevia.xilnex.module.transfer.presentation.view.activity;

import androidx.fragment.app.Fragment;

import app.transfer.fragment.TransferHost;

public abstract class BaseFragmentHostActivity extends TransferBaseActivity implements TransferHost {

    @Override
    public void onFragmentAttached(String identifier, Fragment fragment) {

    }

}
