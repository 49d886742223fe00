/*
 * Keeps the latest loaded bitmap on the request and shows each new bitmap in the image view,
 * posting to the main looper when called from another thread. When the controller's session is on
 * its final frame, it first shows the stored previous bitmap (if the controller is enabled),
 * clears it, zeroes progress and restarts playback. The new bitmap is then still stored and shown.
 */
package io.evdezo.stepper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import io.evdezo.playback.PlaybackController;
import io.evdezo.playback.PlaybackState;

/** Receives a loaded bitmap and shows it in the image view on the main thread. */
public final class BitmapTarget {
    public final ImageRequest request;
    public final ImageView imageView;

    public BitmapTarget(ImageRequest request, ImageView imageView) {
        this.request = request;
        this.imageView = imageView;
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap returns early, so the stored bitmap and the view stay as they were.
        if (bitmap == null) return;

        PlaybackController runnable = request.controller;
        // On the last index: reset progress and restart
        if (runnable != null && runnable.session.currentIndex == runnable.session.frames.count - 1) {
            if (runnable.enabled && request.currentBitmap != null) {
                ImageView iv = imageView;
                // setImageBitmap has to run on the main thread, so calls from other threads post a
                // setter instead.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(new ImageBitmapSetter(iv, request.currentBitmap));
                } else {
                    iv.setImageBitmap(request.currentBitmap);
                }
            }

            // The new bitmap is still stored and displayed below after the restart, because the
            // method does not return here.
            request.currentBitmap = null;
            PlaybackState session = runnable.session;
            session.progress = 0;
            runnable.restart();
        }

        // Stored so the next wrap on the final frame can show it again.
        request.currentBitmap = bitmap;
        ImageView iv = imageView;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new ImageBitmapSetter(iv, bitmap));
        } else {
            iv.setImageBitmap(bitmap);
        }
    }
}
