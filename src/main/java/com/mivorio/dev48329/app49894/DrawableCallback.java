/*
 * Receives each loaded drawable, called on the loader's handler thread.
 */
package com.mivorio.dev48329.app49894;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onLoaded(Drawable drawable);
}
