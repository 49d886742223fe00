/*
 * Sends one device state message over the owner's socket. It captures the activity's screen image
 * as a string and wraps it with the given screen tree JSON, the size, the app version, and an
 * optional screen name and source tag. It then logs the elapsed time. ScreenJsonTask posts it to
 * the owner's handler.
 */
package io.evdezo.screencapture;

import android.app.Activity;

import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.utils.HSLUtils;

public final class ScreenImageUploader implements Runnable {
    public final ScreenCapture owner;
    public final Activity activity;
    public final CoreJSONObject screenJson;
    public final int widthPx;
    public final int heightPx;
    public final boolean jetpack;

    public ScreenImageUploader(
            ScreenCapture owner, Activity activity, CoreJSONObject screenJson, int widthDp, int heightDp, boolean jetpack) {
        this.owner = owner;
        this.activity = activity;
        this.screenJson = screenJson;
        // Sizes arrive in dp and are stored in pixels, then converted back to dp for the message.
        widthPx = HSLUtils.dpToPx(widthDp);
        heightPx = HSLUtils.dpToPx(heightDp);
        this.jetpack = jetpack;
    }

    @Override
    public final void run() {
        try {
            long time = System.currentTimeMillis();

            HSLLogger.d("Creating and uploading device screen image");
            String base64 = ScreenCapture.captureScreenImage(owner, activity);

            CoreJSONObject deviceJson = new CoreJSONObject();
            // A JSON error is logged, and the message is still sent with the fields set before the
            // failure.
            try {
                deviceJson.put("st", screenJson);

                CoreJSONObject screenInfoJson = new CoreJSONObject();
                screenInfoJson.put("img", base64);
                screenInfoJson.put("w", HSLUtils.pxToDp(widthPx));
                screenInfoJson.put("h", HSLUtils.pxToDp(heightPx));
                deviceJson.put("scr", screenInfoJson);
                deviceJson.put("av", owner.settings.appVersion);

                String screenName = owner.evdezo.getCurrentScreenName();
                if (HSLUtils.isValueSet(screenName)) {
                    deviceJson.put("screen", screenName);
                }

                // This flag is set when ScreenJsonTask ran with compose capture requested.
                if (jetpack) {
                    deviceJson.put("src", "jetpack");
                }
            } catch (CoreJSONException err) {
                HSLLogger.printStackTrace(err);
            }

            owner.socket.send(new io.evdezo.socket.JsonSocketMessage(deviceJson));
            HSLLogger.d("SocketEvent:   ws_device_state", LogGroup.WS);

            HSLLogger.timed(time, "Screen image uploaded");
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(throwable);
        }
    }
}
