/*
 * Once set on the WebView, links open inside it, and each page start or finish flips the
 * activity's loading flag and shows or hides the refresh spinner.
 */
package com.mivorio.dev48329.app49894;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links in the WebView and shows the refresh item's spinner while a page loads.
 */
final class Website37880Client extends WebViewClient {

	/**
	 * The activity owns the loading flag and the refresh item that these callbacks update.
	 */
	final Website37880 activity;

	Website37880Client(Website37880 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		activity.loading = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		activity.loading = false;
		activity.hideProgress();
	}
}
