package app.transfer.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Leaves every page where the pager puts it: no animation between pages.
 */
public class NoPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
