/*
 * Paints a view with a rectangular background in the given fill color, outlined in the text color,
 * and gives Button views that same text color.
 */
package com.obtevia.widget.k;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import androidx.core.view.ViewCompat;

import core.util.common.DisplayUtils;

public class ViewStyler {

	public static void applyStyle(View view,int backgroundColor, int textColor) {

		//Add background with stroke
		GradientDrawable defaultLabelSelectedGradient = new GradientDrawable();
		defaultLabelSelectedGradient.setShape(GradientDrawable.RECTANGLE);
		defaultLabelSelectedGradient.setColor(backgroundColor);
		// Stroke width and corner radius are set in dp and turned into pixels for this view's
		// display, so the 1 dp outline and 2 dp corners keep their size on any screen density.
		defaultLabelSelectedGradient.setStroke(DisplayUtils.dpToPx(view.getContext(), 1.0F), textColor);
		defaultLabelSelectedGradient.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), 2.0F));

		ViewCompat.setBackground(view, defaultLabelSelectedGradient);

		if (view instanceof Button) {
			((Button) view).setTextColor(textColor);
		}
	}
}
