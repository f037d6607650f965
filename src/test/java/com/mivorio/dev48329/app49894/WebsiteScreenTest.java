/*
 * Robolectric tests of the three website screens through ShadowWebView: the start page each one
 * loads, the refresh spinner and reload, back-key history, state kept across recreation, downloads
 * handed to another app, and pause and resume passed on to the WebView.
 */
package com.mivorio.dev48329.app49894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.MenuItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreenTest {

    /**
     * Looks up webView1 in the screen's layout and returns its Robolectric shadow, which records
     * loads, reloads, history and lifecycle calls.
     */
    private static ShadowWebView webOf(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView1));
    }

    @Test
    public void eachScreenLoadsItsConfiguredPage() {
        // Each screen loads its own address during setup, so the last loaded URL is that start
        // page.
        assertEquals("https://example.com/", webOf(Robolectric.setupActivity(Website37880.class)).getLastLoadedUrl());
        assertEquals("https://example.org/", webOf(Robolectric.setupActivity(Website37881.class)).getLastLoadedUrl());
        assertEquals("https://example.net/", webOf(Robolectric.setupActivity(Website86010.class)).getLastLoadedUrl());
    }

    @Test
    public void refreshItemShowsSpinnerOnlyWhileLoading() {
        Website37880 activity = Robolectric.setupActivity(Website37880.class);
        // refreshItem is private, so the test reads it by reflection.
        MenuItem refresh = ReflectionHelpers.getField(activity, "refreshItem");
        WebView webView = activity.webView;

        // The client callbacks are called directly: a page start puts a ProgressBar in as the
        // item's action view, and a finish removes it again, leaving null.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://example.com/", null);
        assertTrue(refresh.getActionView() instanceof ProgressBar);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.com/");
        assertNull(refresh.getActionView());
    }

    @Test
    public void refreshReloadsThePage() {
        Website37881 activity = Robolectric.setupActivity(Website37881.class);
        // Clicking refresh must call reload on the WebView exactly once.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
        assertEquals(1, webOf(activity).getReloadInvocations());
    }

    private static void pressBack(Activity activity) {
        // Sends a down and then an up event, as a real key press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksHistoryThenClosesTheScreen() {
        Website86010 activity = Robolectric.setupActivity(Website86010.class);
        // Two history entries let the first back press go back one page instead of closing the
        // screen.
        webOf(activity).pushEntryToHistory("https://example.net/");
        webOf(activity).pushEntryToHistory("https://example.net/second");
        pressBack(activity);
        assertEquals(1, webOf(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Only one entry is left, so the WebView cannot go back and the press finishes the
        // activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsItsHistory() {
        ActivityController<Website37880> controller = Robolectric.buildActivity(Website37880.class).setup();
        webOf(controller.get()).pushEntryToHistory("https://example.com/");
        webOf(controller.get()).pushEntryToHistory("https://example.com/second");

        // recreate destroys the screen and builds a new one from the saved state; the new WebView
        // must reopen the second page and still be able to go back.
        Website37880 recreated = controller.recreate().get();
        assertEquals("https://example.com/second", webOf(recreated).getLastLoadedUrl());
        assertTrue(recreated.webView.canGoBack());
    }

    @Test
    public void savedStateKeepsTheViewHierarchy() {
        for (Class<? extends Activity> screen : List.of(Website37880.class, Website37881.class, Website86010.class)) {
            Bundle saved = new Bundle();
            Robolectric.buildActivity(screen).setup().saveInstanceState(saved);
            // The view hierarchy bundle is present only if the screen's state saving passed
            // through to the framework's own saving.
            assertNotNull(screen.getSimpleName(), saved.getBundle("android:viewHierarchyState"));
        }
    }

    @Test
    public void downloadOpensTheFileAddressInAnotherApp() {
        Website37881 activity = Robolectric.setupActivity(Website37881.class);
        // The listener is driven directly; only the URL matters, the other arguments are ignored.
        webOf(activity).getDownloadListener().onDownloadStart("https://example.org/file.pdf", "agent", null, "application/pdf", 10);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/file.pdf", intent.getDataString());
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ActivityController<Website86010> controller = Robolectric.buildActivity(Website86010.class).setup();
        // Pausing and resuming the screen must reach the WebView's own onPause and onResume.
        controller.pause();
        assertTrue(webOf(controller.get()).wasOnPauseCalled());
        controller.resume();
        assertTrue(webOf(controller.get()).wasOnResumeCalled());
    }
}
