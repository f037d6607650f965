/*
 * Asks the package manager for this package's launcher activities, loads each class by its name,
 * takes it through the full lifecycle with Robolectric, and prints its title with the URL that its
 * WebView last loaded.
 */
package com.mivorio.dev48329.app49894;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on Robolectric, the Android host here: opens each launcher entry of the manifest
 * and prints the screen's title and the address that its WebView loaded. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // asSubclass throws ClassCastException if a manifest entry names a class that is not
            // an Activity.
            Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Every launcher screen is expected to contain webView1; a screen without one would
            // give null here.
            WebView webView = activity.findViewById(R.id.webView1);
            System.out.println(activity.getTitle() + ": " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
