/*
 * Abstract MaterialButton base for storage pickers: subclasses hold the selected Item, show it or
 * an empty-state text, and report user changes through OnStorageChangeListener, so callers can use
 * any picker through these methods alone.
 */
package com.obtevia.xilnex.module.item.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.item.Item;

import com.google.android.material.button.MaterialButton;

public abstract class StorageInputView extends MaterialButton {
  public StorageInputView( Context ctx, AttributeSet attrs ) {
    super( ctx, attrs );
  }

  public abstract void setStorage( Item item );

  public abstract Item getStorage();

  public abstract void setEmptyDisplayText( int resString );

  public abstract void setEmptyDisplayText( String text );

  public abstract String getEmptyDisplayText();

  public abstract void setOnChangeListener( OnStorageChangeListener listener );

  public interface OnStorageChangeListener {
    public void onStorageChanged( Item item );
  }
}
