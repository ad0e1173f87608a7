/*
 * Binds the four fields of SessionInitializationActivity from the given root view by id, each cast
 * to its declared widget type; unbind does nothing.
 */
package com.obtevia.xilnex.minventory.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnex.minventory.R;

public class SessionInitializationActivity_ViewBinding implements Unbinder {
  public SessionInitializationActivity_ViewBinding(SessionInitializationActivity target, View source) {
    // Each lookup throws if its id is missing under source or the view has another type, naming
    // the field in the message, so the layout must contain all four views.
    target.vBackToLoginButton = Utils.findRequiredViewAsType(source, R.id.vBackToLoginButton, "field 'vBackToLoginButton'", Button.class);
    target.vProgressContainer = Utils.findRequiredViewAsType(source, R.id.vProgressContainer, "field 'vProgressContainer'", LinearLayout.class);
    target.vCurrentExecutingTaskDescription = Utils.findRequiredViewAsType(source, R.id.vCurrentExecutingTaskDescription, "field 'vCurrentExecutingTaskDescription'", TextView.class);
    target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
  }

  @Override
  public void unbind() {
  }
}
