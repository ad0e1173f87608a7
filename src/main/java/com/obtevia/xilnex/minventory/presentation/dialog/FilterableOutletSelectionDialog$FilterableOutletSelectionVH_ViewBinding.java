/*
 * Binds the outlet-name TextView of a row holder to the view with id vOutletName inside the row.
 * If that view is absent or is not a TextView, the lookup raises an error that names the field.
 * unbind does nothing.
 */
package com.obtevia.xilnex.minventory.presentation.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnex.minventory.R;

public class FilterableOutletSelectionDialog$FilterableOutletSelectionVH_ViewBinding implements Unbinder {
  public FilterableOutletSelectionDialog$FilterableOutletSelectionVH_ViewBinding(
      FilterableOutletSelectionDialog.FilterableOutletSelectionVH holder, View source) {
    holder.vOutletName = Utils.findRequiredViewAsType(source, R.id.vOutletName, "field 'vOutletName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
