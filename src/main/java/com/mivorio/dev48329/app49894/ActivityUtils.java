/*
 * Shared helpers for the website activities: they inflate the common menu, answer the About item
 * by showing dialog 0, and turn a theme index kept in the default shared preferences into a style
 * from the themes array and an action bar colour from the action_bar_colors array. The one index
 * from getThemeIndex goes to both getThemeResource and applyActionBarTheme, so entry n of each
 * array must belong to the same look.
 */
package com.mivorio.dev48329.app49894;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The menu, About and theme handling that the website activities share.
 */
final class ActivityUtils {

	/** The default SharedPreferences key of the stored theme index. */
	static final String THEME_INDEX_KEY = "theme_index";

	static void inflateCommonMenu(MenuInflater inflater, Menu menu)
	{
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Returns false for items other than About, so that the caller's own handling runs.
	 */
	static boolean handleOptionsItem(Activity activity, MenuItem item)
	{
		if (item.getItemId() != R.id.about) {
			return false;
		}
		activity.showDialog(0);
		return true;
	}

	static int getThemeIndex(Context context)
	{
		// With nothing stored this gives 0, the first entry of both arrays, which the tests show
		// is the light theme.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(THEME_INDEX_KEY, 0);
	}

	static int getThemeResource(Context context, int themeIndex)
	{
		TypedArray themes = context.getResources().obtainTypedArray(R.array.themes);
		int theme = themes.getResourceId(themeIndex, 0);
		// Recycled only after the id has been read; the array must not be touched afterwards.
		themes.recycle();
		return theme;
	}

	static void setupActionBar(ActionBar actionBar, boolean homeAsUp)
	{
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	static void applyActionBarTheme(ActionBar actionBar, int themeIndex)
	{
		TypedArray colors = actionBar.getThemedContext().getResources().obtainTypedArray(R.array.action_bar_colors);
		actionBar.setBackgroundDrawable(new ColorDrawable(colors.getColor(themeIndex, 0)));
		colors.recycle();
	}

	static void refreshActionBarTheme(ActionBar actionBar, int themeIndex)
	{
		// A screen without an action bar passes null and is left untouched.
		if (actionBar != null) {
			applyActionBarTheme(actionBar, themeIndex);
		}
	}
}
