package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric crash-reporting host (not served by Maven Central): with() starts the kits
 * given to it with the application context.
 */
public final class Fabric {
    private Fabric() {
    }

    public abstract static class Kit {
        private Context context;

        void start(Context context) {
            this.context = context.getApplicationContext();
        }

        public Context getContext() {
            return context;
        }
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) kit.start(context);
    }
}
