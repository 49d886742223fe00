package com.zalnelin.bluebird.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message as a toast; with a listener, the listener runs once the message is shown
 * (e.g. to close the screen after a success message).
 */
public final class MessageToaster {
    private MessageToaster() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static Then withListener(Runnable listener) {
        return new Then(listener);
    }

    /** A message followed by an action. */
    public static final class Then {
        private final Runnable listener;

        private Then(Runnable listener) {
            this.listener = listener;
        }

        public void show(Context context, String message) {
            MessageToaster.show(context, message);
            listener.run();
        }
    }
}
