/*
 * Robolectric tests that drive ActivityUtils through real screens: the About item opens the about
 * dialog, other items fall through to default handling, and the stored theme index picks both the
 * window theme and the action bar colour when a screen is created.
 */
package com.mivorio.dev48329.app49894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void aboutItemShowsTheAboutDialog() {
        Website37880 activity = Robolectric.setupActivity(Website37880.class);
        // clickMenuItem returns true here because handleOptionsItem consumed the About id.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Mivorio Websites", shadowOf(dialog).getTitle().toString());
        TextView version = dialog.findViewById(R.id.app_version);
        assertEquals("Version 1.0", version.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.app_developer).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.mivorio_logo).getVisibility());
    }

    @Test
    public void unknownItemGoesToTheDefaultHandling() {
        Website37881 activity = Robolectric.setupActivity(Website37881.class);
        // The home id is not About, so handleOptionsItem returns false, the activity's default
        // handling runs and no dialog is ever built.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static int actionBarColor(Activity activity) {
        // Finds the framework's internal action bar container by its id and reads its private
        // background field by reflection, which is the ColorDrawable that applyActionBarTheme set.
        int id = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        View container = activity.getWindow().getDecorView().findViewById(id);
        return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
    }

    @Test
    public void nothingStoredTakesTheLightTheme() {
        Website86010 activity = Robolectric.setupActivity(Website86010.class);
        assertEquals(R.style.Theme_Sherlock_Light, activity.getThemeResId());
        // Nothing stored gives index 0, so the theme is entry 0 of the themes array and the colour
        // is entry 0 of action_bar_colors.
        assertEquals(0xFFCFD8DC, actionBarColor(activity));
    }

    @Test
    public void storedIndexOneTakesTheDarkTheme() {
        // The index is written before setupActivity because the theme and colour are read while
        // the screen is created. Writing it later would leave the light theme in place.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt(ActivityUtils.THEME_INDEX_KEY, 1).commit();
        Website86010 activity = Robolectric.setupActivity(Website86010.class);
        assertEquals(R.style.Theme_Sherlock, activity.getThemeResId());
        assertEquals(0xFF607D8B, actionBarColor(activity));
    }
}
