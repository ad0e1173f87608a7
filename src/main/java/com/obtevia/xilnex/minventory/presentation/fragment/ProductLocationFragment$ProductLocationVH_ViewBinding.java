/*
 * Fills a ProductLocationVH's outlet-name and cell-location TextViews from its item view, using
 * the same ids that its @BindView fields declare.
 */
package com.obtevia.xilnex.minventory.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnex.minventory.R;

public class ProductLocationFragment$ProductLocationVH_ViewBinding implements Unbinder {

  public ProductLocationFragment$ProductLocationVH_ViewBinding(
      final ProductLocationFragment.ProductLocationVH target, View source) {

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.vOutletName = Utils.findRequiredViewAsType(source, R.id.vOutletName, "field 'vOutletName'", TextView.class);
    target.vCellLocation = Utils.findRequiredViewAsType(source, R.id.vCellLocation, "field 'vCellLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {}
}
