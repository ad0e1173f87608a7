/*
 * Binds Test's item search view by id from the given root, throwing if it is absent or not an
 * ItemSearchView; unbind does nothing.
 */
package com.obtevia.xilnex.minventory.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.module.item.widget.ItemSearchView;

public class Test_ViewBinding implements Unbinder {
  public Test_ViewBinding(Test target, View source) {
    target.vItemSearchView = Utils.findRequiredViewAsType(source, R.id.vItemSearchView, "field 'vItemSearchView'", ItemSearchView.class);
  }

  @Override
  public void unbind() {
  }
}
