/*
 * Position-keyed drawable store shared by the loader, its worker and deliverers.
 */
package com.mivorio.dev48329.app49894;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable get(int position);
    boolean contains(int position);
    void put(int position, Drawable drawable);
}
