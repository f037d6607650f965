/*
 * Maps positions to drawables, each behind a soft reference that the garbage collector may clear
 * under memory pressure. So contains can be true while get returns null. The methods are
 * synchronized because the worker thread and the loader's thread both use the map.
 */
package com.mivorio.dev48329.app49894;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryDrawableCache implements DrawableCache {

    private final HashMap<Integer, SoftReference<Drawable>> drawables = new HashMap<>();

    @Override
    public final synchronized Drawable get(int position) {
        // Precondition: contains(position) is true.
        return drawables.get(position).get();
    }

    @Override
    public final synchronized boolean contains(int position) {
        return drawables.containsKey(position);
    }

    @Override
    public final synchronized void put(int position, Drawable drawable) {
        drawables.put(position, new SoftReference<>(drawable));
    }
}
