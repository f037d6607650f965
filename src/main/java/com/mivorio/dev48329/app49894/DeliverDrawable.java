/*
 * Posted to the loader's handler so the callback gets a newly loaded drawable on that thread,
 * using the drawable it carries rather than the cache.
 */
package com.mivorio.dev48329.app49894;

import android.graphics.drawable.Drawable;

final class DeliverDrawable implements Runnable
{
	final QueueRunner runner;
	final LoadRequest request;
	final Drawable drawable;

	DeliverDrawable(QueueRunner runner, LoadRequest request, Drawable drawable)
	{
		this.runner = runner;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public final void run()
	{
		if (request.callback != null)
		{
			request.callback.onLoaded(this.drawable);
		}
	}
}
