/*
 * Scrolls each ViewPager page's content by its width times its position, and resets the centered
 * page to zero scroll.
 */
package app.validation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if(position < 0f)
        {
            view.setScrollX((int) (view.getWidth()*position));
        }else if(position > 0f) {
            // Both non-zero branches give width × position, truncated toward zero. For example,
            // width 400 at position 0.5 gives 200.
            float x = -position;
            view.setScrollX(-(int) (view.getWidth()*x));
        }else{
            view.setScrollX(0);
        }
    }

}
