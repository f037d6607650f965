/*
 * Runs on the loader's handler thread and hands the callback whatever the cache holds for the
 * position at that moment; a cleared entry gets no callback.
 */
package com.mivorio.dev48329.app49894;

import android.graphics.drawable.Drawable;

final class DeliverCachedDrawable implements Runnable
{

	final QueueRunner runner;	
	final LoadRequest request;

	DeliverCachedDrawable(QueueRunner runner, LoadRequest request)
	{
		this.runner = runner;
		this.request = request;
	}

	@Override
	public final void run()
	{
		if (request.callback != null)
		{
			Drawable drawable = runner.loader.cache.get(this.request.position);
			if (drawable != null)
			{
				request.callback.onLoaded(drawable);
			}
		}
	}
}
