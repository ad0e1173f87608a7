/*
 * Fills ProductLocationFragment's loading bar, error view and cell list fields from its root view
 * by id; this is the binding that ButterKnife.bind uses in onViewCreated.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.minventory.R;

public class ProductLocationFragment_ViewBinding implements Unbinder {

  public ProductLocationFragment_ViewBinding(
      final ProductLocationFragment target, View source) {

    // A missing id or a wrong view type throws with the quoted field name in the message, so a
    // layout mismatch fails at bind time instead of appearing later as null views.
    target.mLoadingProgressBar =
        Utils.findRequiredViewAsType(
            source, R.id.loadingProgressBar, "field 'mLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.vErrorRetryView =
        Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
    target.vCellsRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.vCellsRecyclerView, "field 'vCellsRecyclerView'", RecyclerView.class);
  }

  /**
   * Leaves the fields pointing at their views; nothing is released here.
   */
  @Override
  @CallSuper
  public void unbind() {}
}
