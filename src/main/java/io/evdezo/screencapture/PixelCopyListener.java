/*
 * Receives the PixelCopy result on the capture thread. Success publishes the bitmap to the
 * ScreenCapture owner and releases its latch. Failure falls back to WindowCapture, which releases
 * the latch itself. quitSafely then stops the thread after queued messages run.
 */
package io.evdezo.screencapture;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.Window;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final WindowCapture capture;
    public final Bitmap bitmap;
    public final Window window;
    public final HandlerThread thread;

    public PixelCopyListener(WindowCapture capture, Bitmap bitmap, Window window, HandlerThread thread) {
        this.capture = capture;
        this.bitmap = bitmap;
        this.window = window;
        this.thread = thread;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        if (i == PixelCopy.SUCCESS) {
            capture.owner.bitmap = bitmap;
            if (capture.owner.latch != null) {
                capture.owner.latch.countDown();
            }
        } else {
            // copy failed; fall back to the drawing cache
            capture.captureWindow(window);
        }
        thread.quitSafely();
    }
}
