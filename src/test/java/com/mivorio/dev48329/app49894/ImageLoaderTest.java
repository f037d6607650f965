/*
 * Tests ImageLoader's asynchronous contract: load returns null at first, a worker thread produces
 * the drawable, the result reaches the callback on the thread that created the loader, and a later
 * load of the same position returns the cached drawable at once.
 */
package com.mivorio.dev48329.app49894;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * The callback records each drawable it gets and the thread it ran on, so the tests can check
     * the hand-off back to the creating thread.
     */
    private final List<Drawable> delivered = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final DrawableCallback callback = drawable -> {
        delivered.add(drawable);
        threads.add(Thread.currentThread());
    };

    /** Waits for the loader's worker, then runs what it posted to the creating thread. */
    private static void awaitWorker(ImageLoader loader) throws InterruptedException {
        ((Thread) ReflectionHelpers.getField(loader, "thread")).join(10000);
        // Joining the worker only finishes the decoding; idling the main looper then runs the
        // callback that the worker posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLoadIsDeliveredOnTheCreatingThreadThenCached() throws InterruptedException {
        ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
        System.gc();
        // Nothing is cached yet, so the call returns null and the drawable comes only through the
        // callback.
        assertNull(loader.load(1, callback));
        awaitWorker(loader);

        assertEquals(1, delivered.size());
        // The callback ran on the test thread, not on the worker.
        assertSame(Thread.currentThread(), threads.get(0));
        Bitmap icon = ((BitmapDrawable) delivered.get(0)).getBitmap();
        assertEquals(0xFF388E3C, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));

        // The second load of position 1 returns the very drawable that was delivered before.
        assertSame(delivered.get(0), loader.load(1, callback));
    }

    @Test
    public void positionOutsideTheArrayGetsNoCallback() throws InterruptedException {
        ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
        // Position 3 lies past the end of the array, so the worker finishes without ever calling
        // the callback.
        assertNull(loader.load(3, callback));
        awaitWorker(loader);
        assertTrue(delivered.isEmpty());
    }
}
