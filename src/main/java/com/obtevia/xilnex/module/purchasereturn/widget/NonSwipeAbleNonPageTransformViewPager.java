package com.obtevia.xilnex.module.purchasereturn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that ignores all touch input, so pages change only through setCurrentItem.
 */
public class NonSwipeAbleNonPageTransformViewPager extends ViewPager {

    public NonSwipeAbleNonPageTransformViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    /**
     * We are using a fixed scroller to control the page transition duration timing manually
     */
    public class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored and every scroll takes 350 ms.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

    /**
     * Replaces the ViewPager's scroller field with the fixed duration scroller
     */
    private void replaceScroller() {
        try {
            // Replaces a private field by reflection; if it isn't found or can't be set, the error
            // is only printed and the default scroller stays.
            Field viewPagerScrollerField = ViewPager.class.getDeclaredField("k");
            viewPagerScrollerField.setAccessible(true);
            viewPagerScrollerField.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param item Item index to select
     * @param smoothScroll True to smoothly scroll to the new item, false to transition immediately
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * @param item Item index to select
     */
    @Override
    public void setCurrentItem(int item) {
        // The single-argument form always jumps without animation, unlike the base class.
        super.setCurrentItem(item, false /* smoothScroll */);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Returning false from both touch handlers keeps swipes from moving pages and passes
        // events on to child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return false;

    }
}
