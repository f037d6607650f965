/*
 * Drains the loader's request queue on the worker thread. A request is answered from the cache
 * while its drawable is still held there; otherwise the drawable is loaded from the icon array,
 * cached, and posted back through the handler.
 */
package com.mivorio.dev48329.app49894;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class QueueRunner implements Runnable
{
	final ImageLoader loader;

	QueueRunner(ImageLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		// ImageLoader.load adds requests while holding this same lock, so an add waits until the
		// current drain finishes.
		synchronized (this)
		{
			while (loader.queue.size() > 0)
			{
				final LoadRequest item = loader.queue.remove(0);
				if (item != null)
				{
					if (loader.cache.contains(item.position))
					{
						Drawable drawable = loader.cache.get(item.position);
						// A cleared soft reference falls through to a fresh load from the icons.
						if (drawable != null) {
							loader.handler.post(new DeliverCachedDrawable(this, item));
							continue;
						}
					}
					Context context = loader.contextRef != null ? loader.contextRef.get() : null;
					TypedArray icons = loader.iconsRef != null ? loader.iconsRef.get() : null;
					
					if (context != null && icons != null) {
						// Out-of-range positions are dropped with no callback; for example, 5 in a
						// five-entry array.
						if (item.position >= 0 && item.position < icons.length()) {
							Drawable drawable = icons.getDrawable(item.position);
							if (drawable != null) {
								loader.cache.put(item.position, drawable);
								loader.handler.post(new DeliverDrawable(this, item, drawable));
							}
						}
					}
				}
			}
		}
	}
}
