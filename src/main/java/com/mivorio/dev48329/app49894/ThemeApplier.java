/*
 * Sets the given style as the activity's theme, then reads windowBackground from that theme and
 * puts the drawable on the window, recycling the attribute array after the read.
 */
package com.mivorio.dev48329.app49894;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Makes a style the activity's theme, together with the window background that the style gives.
 */
final class ThemeApplier {

	static void apply(Activity activity, int theme)
	{
		activity.setTheme(theme);
		TypedArray attributes = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		activity.getWindow().setBackgroundDrawable(attributes.getDrawable(0));
		attributes.recycle();
	}
}
