package app.ui.pager.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * For position -1 the scroll is minus the page width and for +1 it is plus the width, so content
 * slides against the swipe.
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer{

    // Scrolls the page content horizontally in proportion to its offset from the centre
    @Override
    public void transformPage(View view, float position) {
        if (position < 0) {
            view.setScrollX((int) (view.getWidth() * position));
        } else if (position > 0) {
            view.setScrollX(-(int) (view.getWidth() * -position));
        } else {
            view.setScrollX(0);
        }
    }
}
