/*
 * Here shouldLoad always answers false, and loadAd ignores both of its arguments.
 */
package com.mivorio.dev48329.app49894;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A plain stand-in for the ad service, which is not rebuilt here. It makes no ad: createAdView
 * gives null, so the screens add no banner.
 */
final class AdHelper {

	static View createAdView(LayoutInflater inflater)
	{
		return null;
	}

	static boolean shouldLoad(Context context)
	{
		return false;
	}

	static void loadAd(View adView, Object request)
	{
	}

	static Object buildRequest()
	{
		return null;
	}
}
