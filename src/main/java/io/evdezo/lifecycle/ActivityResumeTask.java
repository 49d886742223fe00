/*
 * Performs the deferred part of an activity resume, posted by ActivityLifecycleTracker onto the
 * activity's view queue. It reports the activity name through the core executor. When the tracker
 * says the app was in the background, it also emits foreground and app-state events. After a
 * recreated activity, it publishes a rotation event once.
 */
package io.evdezo.lifecycle;

import android.app.Activity;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.runtime.EvdezoCore;
import io.evdezo.basemodule.ActivityNameEvent;
import io.evdezo.basemodule.AppForegroundEvent;
import io.evdezo.basemodule.AppStateEvent;
import io.evdezo.basemodule.EvdezoModule;

public final class ActivityResumeTask implements Runnable {
    public final ActivityLifecycleTracker callbacks;
    public final Activity activity;

    public ActivityResumeTask(ActivityLifecycleTracker cb, Activity act) {
        this.callbacks = cb;
        this.activity = act;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker tracker = callbacks;
        String localClassName = activity.getLocalClassName();
        // The tracker must also be a EvdezoModule, or this cast throws.
        EvdezoModule module = (EvdezoModule) tracker;
        EvdezoCore core = EvdezoCore.instance;
        core.execute(new ActivityNameEvent(module, localClassName));

        HSLLogger.d("onActivityResumedInternal: isInBackground = " + tracker.inBackground);

        if (tracker.inBackground) {
            Boolean firstActivity = tracker.firstActivity;
            core.execute(new AppForegroundEvent(module, firstActivity));
            HSLLogger.i("App did move to foreground called");
            core.execute(new AppStateEvent(module));
            // Reset so that only the first foreground event after a fresh start receives true.
            tracker.firstActivity = Boolean.FALSE;
        }
        HSLLogger.d("onActivityResumedInternal: isRotate = " + tracker.restoredState);
        if (tracker.restoredState) {
            module.baseModule.getLinkedMessageBroker().publishBlockingEvent("ACTIVITY_ROTATED", null);
            // Cleared so that one recreation yields exactly one ACTIVITY_ROTATED event.
            tracker.restoredState = false;
        }
    }
}
