/*
 * Captures an activity's window into a bitmap for the ScreenCapture owner. It uses PixelCopy on
 * Android O and later and the decor view's drawing cache below that. PixelCopyListener or
 * WindowCapture counts down the owner's latch when the capture finishes.
 */
package io.evdezo.screencapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.Window;

import io.evdezo.media.FragmentViews;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;

public abstract class PixelCopyCapture {
    public static void captureActivity(Activity activity, WindowCapture capture) {
        Window window = FragmentViews.getWindow(activity);
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 2400 view needs about 10.4 MB. A view
        // not yet laid out has zero size and makes createBitmap throw before the thread starts.
        Bitmap bitmap =
                Bitmap.createBitmap(
                        window.getDecorView().getWidth(),
                        window.getDecorView().getHeight(),
                        Bitmap.Config.ARGB_8888);

        // A dedicated thread receives the PixelCopy callback; the listener quits it when
        // done.
        HandlerThread thread = new HandlerThread(PixelCopyCapture.class.getSimpleName());
        thread.start();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PixelCopy.request(
                    window,
                    bitmap,
                    new PixelCopyListener(capture, bitmap, window, thread),
                    new Handler(thread.getLooper()));
        } else {
            // Below O the bitmap goes unused and the thread stops at once, since no callback will
            // arrive.
            thread.quit();
            try {
                capture.captureWindow(window);
            } catch (Throwable throwable) {
                HSLLogger.printStackTrace(
                        throwable,
                        "Error in handling PixelCopy result during screen capture for Android N and below",
                        LogGroup.PT);
            }
        }
    }
}
