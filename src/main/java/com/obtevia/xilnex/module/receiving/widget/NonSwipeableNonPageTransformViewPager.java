/*
 * ViewPager the user cannot swipe: both touch handlers return false, so gestures never move pages
 * and only setCurrentItem calls change the page. At construction it replaces ViewPager's private
 * scroller by reflection with FixedDurationScroller, so animated page changes take the same time
 * whatever distance they cover. setCurrentItem(int) jumps without animation, while
 * setCurrentItem(int, true) animates through that scroller.
 */
package com.obtevia.xilnex.module.receiving.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableNonPageTransformViewPager extends ViewPager {

    public NonSwipeableNonPageTransformViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        try {
            // mScroller is private in ViewPager, so it is reached by reflection; if the field is
            // missing or cannot be set, the exception is printed and the default scroller stays in
            // use.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    // Just pass the call to setCurrentItem(int item, boolean smoothScroll), but with smoothScroll false
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent means the pager neither takes touches away from
        // its children nor acts on them itself.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    // Always scrolls with a fixed duration of 350 ms
    public class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            // DecelerateInterpolator makes each page scroll slow down toward its end.
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
