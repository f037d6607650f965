/*
 * Every download goes to the system as an ACTION_VIEW intent for its URL, so another app opens the
 * file. The user agent, content disposition, MIME type and length are ignored.
 */
package com.mivorio.dev48329.app49894;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download's address to an app that can open it.
 */
final class Website37880DownloadListener implements DownloadListener {

	final Website37880 activity;

	Website37880DownloadListener(Website37880 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
