/*
 * Assigns the dialog's search field and outlet list from the inflated dialog view by their ids. If
 * a view is missing or of the wrong type, the lookup raises an error that names the field. unbind
 * leaves both references set.
 */
package com.obtevia.xilnex.minventory.presentation.dialog;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnex.minventory.R;

public class FilterableOutletSelectionDialog_ViewBinding implements Unbinder {
  public FilterableOutletSelectionDialog_ViewBinding(FilterableOutletSelectionDialog target,
      View source) {
    target.vFilter = Utils.findRequiredViewAsType(source, R.id.vFilter, "field 'vFilter'", SearchView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
