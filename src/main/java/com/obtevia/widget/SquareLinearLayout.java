/*
 * LinearLayout that can measure itself as a square by passing one axis's measure spec for both
 * axes. The axis is chosen by the basedOn styled attribute, which is read once in the constructor.
 */
package com.obtevia.widget;

import com.obtevia.xilnex.minventory.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

    /**
     * Any value other than 0 or 1, including the default -1, means normal measuring.
     */
    private int squareMode = -1;

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet as) {
        final TypedArray a = getContext().obtainStyledAttributes(as, R.styleable.SquareLinearLayout);
        squareMode = a.getInt(R.styleable.SquareLinearLayout_basedOn, -1);
        // Recycling returns the TypedArray to the system, and it must not be read after this.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 0: square based on width, 1: square based on height, otherwise measure normally
        if (squareMode == 0) {
            // Example: an exact width of 300px is also applied as the height spec, giving a 300 by
            // 300 layout.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else if (squareMode == 1) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
