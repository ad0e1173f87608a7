/*
 * LinearLayout that can force a square by measuring with one dimension's spec for both sides,
 * chosen by the basedOn XML attribute read once at construction.
 */
package com.obtevia.xilnex.module.receiving.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obtevia.xilnex.minventory.R;

public class SquareLinearLayout extends LinearLayout {
    /**
     * -1 is the value used when the attribute is absent, and it gives normal measuring.
     */
    private int basedOn = -1;

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SquareLinearLayout);
        basedOn = attributes.getInt(R.styleable.SquareLinearLayout_basedOn, -1);
        // Recycled once the value has been read, as the TypedArray API requires.
        attributes.recycle();
    }

    // 0: square sized by the width, 1: square sized by the height, otherwise measured normally
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (basedOn == 0) {
            // Using the width spec for both sides makes LinearLayout resolve them alike, so an
            // exact width of 120px gives 120x120.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else if (basedOn == 1) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
