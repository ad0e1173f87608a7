/*
 * Page changes happen only through code: both touch handlers return false, so swipes never move
 * pages. The one-argument setCurrentItem jumps without animation. The constructor replaces the
 * pager's internal scroller through reflection with one that forces each smooth scroll to take 350
 * ms.
 */
package com.obtevia.xilnex.module.transfer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableNonPageTransformViewPager extends ViewPager {
    public NonSwipeableNonPageTransformViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        replaceScroller();
    }

    private void replaceScroller() {
        try {
            // Replaces ViewPager's declared field "k"; any reflection failure is only printed and
            // leaves the pager's own scroller in place.
            Field scrollerField = ViewPager.class.getDeclaredField("k");
            scrollerField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext());
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Never animates; callers who want a smooth scroll must use the two-argument form.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public class FixedSpeedScroller extends Scroller {
        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignores the requested duration and always uses 350 ms with deceleration.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

}
