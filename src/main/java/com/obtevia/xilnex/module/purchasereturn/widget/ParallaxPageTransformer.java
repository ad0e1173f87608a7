/*
 * Shifts each page's content sideways in proportion to its offset from the centre.
 */
package com.obtevia.xilnex.module.purchasereturn.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float v) {
        // Width 400 with v -0.5 gives scrollX -200, and with v 0.5 gives 200.
        if (v < 0) {
            view.setScrollX((int) (view.getWidth() * v));
        } else if (v > 0) {
            view.setScrollX(-(int) (view.getWidth() * -v));
        } else {
            view.setScrollX(0);
        }
    }
}
