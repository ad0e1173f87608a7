/*
 * Assigns the fragment's progress bar, error-retry view and stock list from the inflated fragment
 * view by their ids. If a view is absent or of another type, the lookup raises an error naming the
 * field. unbind clears none of these references.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.minventory.R;

public class OutletStockInfoFragment_ViewBinding implements Unbinder {
  public OutletStockInfoFragment_ViewBinding(OutletStockInfoFragment target, View source) {
    target.vLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'vLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
    target.vContentRootContainer = Utils.findRequiredViewAsType(source, R.id.contentRootContainer, "field 'vContentRootContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
