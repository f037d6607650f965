package com.mivorio.dev48329.app49894;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// Loads drawables from the activity_icons array on a background thread and
// delivers them to callbacks on the thread that created the loader.
public class ImageLoader {

	static final String TAG = ImageLoader.class.getName();

	final Handler handler = new Handler();

	private final QueueRunner runner = new QueueRunner(this);
    /**
     * A weak reference keeps the loader from holding the context alive. Once it is cleared, queued
     * requests end without a callback. The icon array is held by icons for the loader's life.
     */
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> iconsRef = null;
    private TypedArray icons = null;
	private Thread thread = new Thread(runner);
	
	final DrawableCache cache;
	final ArrayList<LoadRequest> queue;
	
	private ImageLoader(DrawableCache cache, Context context)
	{
		this.cache = cache;
		queue = new ArrayList<>();
		contextRef = new WeakReference<>(context);
		Resources res = context.getResources();
		if (res != null) {
			// If there are no resources, iconsRef stays null and no icon ever loads.
			icons = res.obtainTypedArray(R.array.activity_icons);
			iconsRef = new WeakReference<>(icons);
		}
		
	}

	public static ImageLoader create(Context context)
	{
		return new ImageLoader(new MemoryDrawableCache(), context);
	}

	public final Drawable load(int position, DrawableCallback callback)
	{
		Drawable result = null;
		
		// A live cached drawable returns at once; otherwise this returns null and the callback
		// fires later.
		if (cache.contains(position)) 
		{
			// The cached reference may have been cleared, so the result can still be null
			result = cache.get(position);
		}
		if (result == null)
		{
			LoadRequest request = new LoadRequest(this);
			request.position = position;
			request.callback = callback;
			synchronized (runner) {
				queue.add(request);
				
				// A Thread starts only once, so a started worker is replaced unless it waits for the
				// runner's lock to drain the queue: one that holds no lock may be past its loop.
				if (thread.getState() == Thread.State.NEW) {
					thread.start();
				} else if (thread.getState() != Thread.State.BLOCKED) {
					thread = new Thread(runner);
					thread.start();
				}
			}
		}
				
		return result;
	}
}
