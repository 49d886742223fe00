/*
 * Fallback capture that copies the decor view's drawing cache into the owner's bitmap.
 */
package io.evdezo.screencapture;

import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;

public final class WindowCapture {
    public final ScreenCapture owner;

    public WindowCapture(ScreenCapture owner) {
        this.owner = owner;
    }

    // Captures the window through the decor view's drawing cache.
    public final void captureWindow(Window window) {
        // Any failure, including a null drawing cache rejected by createBitmap, is only logged.
        // The finally block still counts down the owner's latch, so a waiting thread is released
        // without a bitmap.
        try {
            View view = window.getDecorView();
            view.setDrawingCacheEnabled(true);
            owner.bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(
                    throwable,
                    "Something went wrong while handling SurfaceBitmapError during screen capture.",
                    LogGroup.PT);
        } finally {
            if (owner.latch != null) {
                owner.latch.countDown();
            }
        }
    }
}
