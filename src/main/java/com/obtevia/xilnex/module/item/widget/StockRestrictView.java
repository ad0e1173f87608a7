/*
 * A MaterialButton that toggles between a bad-stock and a good-stock state, showing a matching
 * icon and a Toast on each tap before calling any external click listener. When a session account
 * exists and a non-blank preference tag is set, the state is read from and written to that
 * account's preferences under a key ending in the tag.
 */
package com.obtevia.xilnex.module.item.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.item.DrawableIds;
import app.item.StringIds;

import com.google.android.material.button.MaterialButton;

public class StockRestrictView extends MaterialButton {
  private boolean restrictStock = false;
  private Account session = null;
  private String preferenceTag = null;
  private boolean changeIconEnabled = true;
  private android.view.View.OnClickListener clickListener;

  public StockRestrictView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // The account is captured once here, and without one nothing is read or stored later.
    // preferenceTag is still null at this point, so stored values are loaded by
    // setUserPreferenceTag.
    if ((session = SessionManager.getInstance().getCurrentAccount()) != null) {
      if (preferenceTag != null && !TextUtils.isEmpty(preferenceTag.trim())) {
        setRestrictStock(session.getPreferences().getBoolean("xilnex.item.module.stock.restriction.view." + preferenceTag, false));
      }
    }
    updateIcon();
    super.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(android.view.View view) {
        // With changes disabled, the tap is ignored completely, and the external listener is not
        // called either.
        if (!isChangeIconEnabled()) {
          return;
        }
        setRestrictStock(!restrictStock);
        if (isRestrictStock()) {
          Toast.makeText(getContext(),getContext().getString(StringIds.stock_badStockSelected),Toast.LENGTH_LONG).show();
        }else {
          Toast.makeText(getContext(),getContext().getString(StringIds.stock_goodStockSelected),Toast.LENGTH_LONG).show();
        }
        if (clickListener != null) {
          clickListener.onClick(view);
        }
      }
    });
  }

  private void updateIcon() {
    if (restrictStock) {
      setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_stock_restriction_bad_stock));
    } else {
      setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_stock_restriction_good_stock));
    }

  }

  public boolean isChangeIconEnabled() {
    return changeIconEnabled;
  }

  /**
   * @return true if the restriction is applied to bad stock.
   */
  public boolean isRestrictStock() {
    return restrictStock;
  }

  /**
   * Disable user from changing the stock icon by tapping on the view.
   */
  public void setAbleChangeIcon(boolean changeIconEnabled) {
    this.changeIconEnabled = changeIconEnabled;
  }

  /**
   * Listener notified after the view has handled a tap.
   */
  @Override
  public void setOnClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Set the restriction to bad stock and store it under the preference tag, if any.
   */
  public void setRestrictStock(boolean restrictStock) {
    // Each change is written back at once with apply(), so the stored value follows every toggle.
    this.restrictStock = restrictStock;
    if (session != null) {
      if (preferenceTag != null && !TextUtils.isEmpty(preferenceTag.trim())) {
        session.getPreferences().edit().putBoolean("xilnex.item.module.stock.restriction.view." + preferenceTag, this.restrictStock).apply();
      }
    }
    updateIcon();
  }

  public void setUserPreferenceTag(String preferenceTag) {
    this.preferenceTag = preferenceTag;
    if (session != null) {
      if (preferenceTag != null && !TextUtils.isEmpty(preferenceTag.trim())) {
        // Reads the stored value for the new tag, defaulting to false, and passes it through
        // setRestrictStock, which updates the icon and writes it back; a blank tag such as "  "
        // leaves the state unchanged.
        setRestrictStock(session.getPreferences().getBoolean("xilnex.item.module.stock.restriction.view." + this.preferenceTag, false));
      }
    }
  }
}
