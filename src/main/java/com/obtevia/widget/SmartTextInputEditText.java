/*
 * Text input field whose focus search does not stop at a disabled view, and which remembers its
 * first background before setBackgroundResource replaces it.
 */
package com.obtevia.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public class SmartTextInputEditText extends TextInputEditText {

    Drawable defaultBackground = null;

    public SmartTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View focusSearch(int direction) {
        View next = super.focusSearch(direction);

        if (next != null) {
            // A disabled result is replaced by a search that starts from that view in the same
            // direction.
            if (next.isEnabled()) return next;
            else return next.focusSearch(direction);
        }

        return null;
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The background is saved only on the first call, so defaultBackground keeps the original
        // rather than a later resource.
        if (defaultBackground == null)
            defaultBackground = getBackground();

        super.setBackgroundResource(resId);
    }
}
