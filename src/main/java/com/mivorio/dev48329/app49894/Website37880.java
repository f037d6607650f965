/*
 * Shows one web page, whose address comes from a string resource, in a WebView inside an
 * ActionBarSherlock activity, with a themed action bar, a refresh item and an About dialog.
 * onCreate themes the action bar, builds and configures the WebView, and then either restores the
 * saved history or loads the start address; onSaveInstanceState writes that history out for the
 * next onCreate. The back key walks the WebView's history before leaving. onPause and onResume
 * pause and resume the WebView by reflection and stop or start cookie syncing. showProgress and
 * hideProgress depend on onCreateOptionsMenu having stored the refresh item.
 */
package com.mivorio.dev48329.app49894;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website37880 extends SherlockActivity {

	/**
	 * Set in onCreate; the key handler and onSaveInstanceState use it without a null check, so
	 * they rely on onCreate having run.
	 */
	WebView webView;

	/**
	 * -1 means no theme has been chosen yet; onCreate then reads one from ActivityUtils, and
	 * onStart reapplies it.
	 */
	int themeIndex = -1;
	private int pendingTheme = -1;
	
	private boolean showBanner = false;
    
    boolean pendingReload = false;
    // Boolean: true while WebView is loading a page
    boolean loading = false;
        
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website37880);

        if (themeIndex == -1) {
        	themeIndex = ActivityUtils.getThemeIndex(this);
        }
        
        ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActivityUtils.setupActionBar(actionBar, false);
			ActivityUtils.applyActionBarTheme(actionBar, themeIndex);
		}
		
        // createInstance has to run before the getInstance calls in onPause and onResume.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new Website37880Client(this));
        
        // Configure the WebView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Up to ECLAIR_MR1 (API 7) the boolean plugin switch is used; later levels use
        // setPluginState, which was added in API 8.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
        {
            webView.getSettings().setPluginsEnabled(true);
        }
        else
        {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        
        // Fit the page to the width of the WebView on load
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setDownloadListener(new Website37880DownloadListener(this));
        
        // A recreated activity gets back the history saved in onSaveInstanceState instead of
        // reloading the start address; a fresh start loads that address.
        if (savedInstanceState != null) {
        	webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website37880_webview_content));
        }
		
		// The banner is added only when createAdView returns a view and contentLayout exists, and
		// its ad is requested only if AdHelper.shouldLoad allows it.
		if (showBanner) {
            View banner = AdHelper.createAdView(getLayoutInflater());
            if (banner != null) {
                LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
                if (contentLayout != null) {
                    contentLayout.addView(banner);
                    if (AdHelper.shouldLoad(Website37880.this)) AdHelper.loadAd(banner, AdHelper.buildRequest());
                }
            }
        }
		
		ThemeApplier.apply(Website37880.this, ActivityUtils.getThemeResource(this, themeIndex));
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back and forward history into the same bundle that onCreate later
        // passes to restoreState.
        webView.saveState(outState);
    }
    
	
	/**
	 * Swaps the refresh item for an indeterminate progress view; does nothing until
	 * onCreateOptionsMenu has stored refreshItem.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	boolean result;
    	
		// Back first steps through pages the WebView has visited, and returning true consumes the
		// key; with no history left, the default handling runs, which normally finishes the
		// activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
            result = true;
        } else {
        	result = super.onKeyDown(keyCode, event);
        }
		
		return result;
	}


    @Override
    protected void onStart() {
    	super.onStart();
    	
	    ActionBar actionBar = getSupportActionBar();
    	
	    // onStart runs after onCreate and again on each return from the stopped state, so the
	    // chosen theme is reapplied to the action bar each time.
	    ActivityUtils.refreshActionBarTheme(actionBar, themeIndex);
	}
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
    	
    	// Id 0 is the About dialog; any other id goes to the platform default, which creates no
    	// dialog.
    	switch (id) {
    	case 0:
    		dialog = AboutDialog.createDialog(this);
    		break;
    		
    	default:
    		dialog = super.onCreateDialog(id);
    	}
    	
    	return dialog;
    }
    
	/**
	 * Null before the menu is built, or if the menu has no R.id.refresh item.
	 */
	private MenuItem refreshItem;
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
    	MenuInflater inflater = getSupportMenuInflater();
   		inflater.inflate(R.menu.webview_options_menu, menu);
   		ActivityUtils.inflateCommonMenu(inflater, menu);
        refreshItem = menu.findItem(R.id.refresh);
    	// If a page started loading before the menu existed, the spinner is shown at once so the
    	// menu matches the current state.
    	if (loading) {
    		showProgress();
    	}
    	
    	
    	return super.onCreateOptionsMenu(menu);
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch(item.getItemId()) {
        
        case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
        	break;
        	
        // result stays true when ActivityUtils handles the item; only unhandled items reach the
        // superclass.
        default:
        	// Invoke the generic handler
        	if (!ActivityUtils.handleOptionsItem(this, item)) {
        		// Invoke the super class handler
        		result = super.onOptionsItemSelected(item);
        	}
        	break;
        }
        return result;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
        
        
        // Cookie syncing is stopped while the activity is paused and restarted in onResume.
        CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
                
        CookieSyncManager.getInstance().startSync();
    }
    
    // Calls a no-argument WebView method by name, ignoring it when unavailable
    private void invokeWebViewMethod(String name) {
        if (webView != null)
        {
            // All three reflection failures are ignored, so a missing method, or an exception
            // thrown inside it, never escapes the lifecycle callback.
            try {
                // getMethod finds only public methods, inherited ones included, that take no
                // parameters.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }
}
