package app.ui.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrolls each page's content horizontally by its offset from the current position.
 */
public class ScrollTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < 0) {
            // A page half a width to the left (position -0.5, width 800) scrolls its content to
            // -400.
            view.setScrollX((int) (view.getWidth() * position));
        } else if (position > 0) {
            // The double negation gives the same sign as the left branch: position 0.25, width 800
            // gives 200.
            view.setScrollX(-(int) (view.getWidth() * (-position)));
        } else {
            // The centred page has no offset.
            view.setScrollX(0);
        }
    }
}
