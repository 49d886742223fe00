/*
 * Builds the screen tree for the top activity and queues its upload. It dismisses any prompt
 * through the message broker, fetches the top activity and serializes the decor view into flat
 * JSON. It takes the screen tree from the compose capture reply or the owner's builder, then posts
 * a ScreenImageUploader to the owner's handler.
 */
package io.evdezo.screencapture;

import android.app.Activity;
import android.view.View;

import io.evdezo.media.FragmentViews;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

public final class ScreenJsonTask implements Runnable {
    public final ScreenCapture owner;
    public final boolean composeCapture;

    public ScreenJsonTask(ScreenCapture owner, boolean composeCapture) {
        this.owner = owner;
        this.composeCapture = composeCapture;
    }

    @Override
    public final void run() {
        try {
            owner.evdezo.getLinkedMessageBroker().publishBlockingEvent("DISMISS_PROMPT", null);

            // get the top activity
            Object topActivity = owner.evdezo.getLinkedMessageBroker().returnEventData("GET_TOP_ACTIVITY", null);

            // Stops without uploading when the broker returns anything but an Activity, including
            // null.
            if (!(topActivity instanceof Activity)) {
                HSLLogger.d("ScreenJSONRunnable: Unable to get top Activity.");
                return;
            }

            Activity activity = (Activity) topActivity;

            View rootView = FragmentViews.getWindow(activity).getDecorView();
            CoreJSONObject flatJson = new CoreJSONObject();
            io.evdezo.viewtree.ViewTreeSerializer.serialize(rootView, flatJson);

             // Stays null if the builder throws; the upload is still posted with that null.
             CoreJSONObject screenJson = null;
            // Compose capture sends the activity class name and the flat view JSON. A
            // CoreJSONObject reply is used as is; any other reply falls back to the builder.
            if (composeCapture) {
                final CoreJSONObject json = new CoreJSONObject();
                json.put("activity", activity.getClass().getName());
                json.put("screen", flatJson);

                topActivity = owner.evdezo.getLinkedMessageBroker().returnEventData("START_COMPOSE_SCREEN_CAPTURE", json);

                if (topActivity instanceof CoreJSONObject) {
                    screenJson = (CoreJSONObject) topActivity;
                } else {
                    try {
                        screenJson = owner.screenJsonBuilder.build(owner.screenSource);
                    } catch (Throwable throwable) {
                        HSLLogger.printStackTrace(throwable);
                    }
                }
            } else {
                try {
                    screenJson = owner.screenJsonBuilder.build(owner.screenSource);
                } catch (Throwable throwable) {
                    HSLLogger.printStackTrace(throwable);
                }
            }


            // The flat JSON's w and h are passed in as dp values, which the uploader converts to
            // pixels.
            owner.handler.post(
                    new ScreenImageUploader(
                            owner,
                            activity,
                            screenJson,
                            flatJson.getInt("w"),
                            flatJson.getInt("h"),
                            composeCapture
                    )
            );
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(throwable);
        }
    }
}
