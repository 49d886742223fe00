/*
 * Tracks activity and app-level transitions by acting as both activity-lifecycle and component
 * callbacks. Activity callbacks keep a weak reference to the latest activity. They also record
 * whether that activity is marked as a Compose screen and start or stop Compose extraction to
 * match. A flag written into the saved-instance bundle lets a recreated activity be recognised.
 * Resume work is deferred to ActivityResumeTask, which reads firstActivity, restoredState and
 * inBackground and resets the first two. Memory-trim callbacks mark the app as backgrounded and
 * publish that through the module's message broker.
 */
package io.evdezo.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import io.evdezo.compose.SmtCompose;
import io.evdezo.core.base.utils.HSLInternalUtils;
import io.evdezo.core.lifecycle.EvdezoActivityLifecycleManager;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.basemodule.EvdezoModule;

import java.lang.ref.WeakReference;

/**
 * Concrete subclasses must also be EvdezoModule, since several callbacks cast this to reach the
 * message broker.
 */
public abstract class ActivityLifecycleTracker
        implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Weak, so the tracker does not keep a finished activity reachable; a cleared reference at
     * creation means no earlier activity is still live.
     */
    public WeakReference activityRef = null;
    /**
     * Set true when an activity is created with no live predecessor; ActivityResumeTask passes it
     * to AppForegroundEvent and then resets it.
     */
    public Boolean firstActivity = false;
    /**
     * True after an activity is recreated from a bundle carrying the flag from
     * onActivitySaveInstanceState; consumed on the next resume.
     */
    public boolean restoredState = false;
    /**
     * Whether the latest created or started activity declared the Compose meta-data flag; the stop
     * and destroy callbacks leave Compose running while it is true.
     */
    public boolean composeActive = false;
    /**
     * Starts true so the first resume counts as moving to the foreground; the trim callback sets
     * it true again.
     */
    public boolean inBackground = true;

    // activity methods

    public static boolean isComposeActivity(Activity activity) {
        // Reads the activity's manifest meta-data; API 33 and later use the ComponentInfoFlags
        // overload, while older levels use the int-flag overload.
        try {

            ActivityInfo activityInfo;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.ComponentInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            }

            Bundle metaData = activityInfo.metaData;

            // An activity with no meta-data at all counts as non-Compose.
            if (metaData == null) {
                return false;
            }

            return metaData.getBoolean("SMT_COMPOSE_ACTIVITY", false);

        } catch (Exception e) {
            // Any lookup failure, such as the component not being found, also yields false.
            HSLLogger.d("Error in checkComposeActivity: " + e.getMessage());
            return false;
        }
    }

    @Override
    public final void onActivityCreated(Activity act, Bundle savedInstanceState) {

        HSLLogger.d("onActivityCreated: " + act.getLocalClassName());

        // A null bundle leaves restoredState as it was; a bundle without the flag sets it false.
        if (savedInstanceState != null) {
            restoredState = savedInstanceState.getBoolean("EvdezoSaveInstanceState", false);
            savedInstanceState.remove("EvdezoSaveInstanceState");
        }

        //check if activityRef is alive
        if (activityRef == null || activityRef.get() == null) {
            firstActivity = true;
        }

        // Replaced on every creation, so it points at the most recently created activity until a
        // resume changes it.
        activityRef = new WeakReference(act);

        if (isComposeActivity(act)) {
            composeActive = true;
            SmtCompose.INSTANCE.startCompose();
        } else {
            composeActive = false;
        }

    }

    @Override
    public final void onActivityPaused(Activity act) {

        HSLLogger.d("onActivityPaused: " + act.getLocalClassName());

        String simpleName = act.getClass().getSimpleName();
        // Throws ClassCastException unless the subclass is a EvdezoModule.
        EvdezoModule module = (EvdezoModule) this;
        HSLLogger.d("HSLBaseModule: onActivityPaused ".concat(simpleName));
        EvdezoActivityLifecycleManager.getInstance().onPause();
        // The blocking event carries the simple class name, not the local class name logged above.
        module.baseModule.getLinkedMessageBroker().publishBlockingEvent("ACTIVITY_PAUSED", simpleName);
    }

    @Override
    public final void onActivityStarted(Activity act) {

        HSLLogger.d("onActivityStarted: " + act.getLocalClassName());

        // Checked again on start, so returning to an existing activity refreshes composeActive for
        // the stop callbacks.
        if (isComposeActivity(act)) {
            composeActive = true;
            SmtCompose.INSTANCE.startCompose();
        } else {
            composeActive = false;
        }

    }

    @Override
    public final void onActivityStopped(Activity act) {

        HSLLogger.d("onActivityStopped: " + act.getLocalClassName());

        //if not compose, then stop compose data extraction
        if (!composeActive) {
            // The incoming activity is normally started before the outgoing one is stopped, so
            // composeActive here usually reflects the incoming screen.
            SmtCompose.INSTANCE.stopCompose();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity act) {

        HSLLogger.d("onActivityDestroyed: " + act.getLocalClassName());

        //if not compose, then stop compose data extraction
        if (!composeActive) {
            SmtCompose.INSTANCE.stopCompose();
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity act, Bundle outState) {

        HSLLogger.d("onActivitySaveInstanceState: " + act.getLocalClassName());

        // Marks the bundle so onActivityCreated can detect the recreation, which
        // ActivityResumeTask then publishes as ACTIVITY_ROTATED.
        outState.putBoolean("EvdezoSaveInstanceState", true);
    }

    @Override
    public final void onActivityResumed(final Activity act) {
        HSLLogger.d("onActivityResumed: " + act.getLocalClassName());
        // A resumed activity need not be the last one created, for example one returned to in the
        // back stack, so the reference is refreshed here.
        if (activityRef == null || activityRef.get() != act) {
            activityRef = new WeakReference(act);
        }
        ViewGroup view = (ViewGroup) act.getWindow().getDecorView().getRootView();
        // Posting to the root view defers the resume work until that view's message queue runs it,
        // after this callback has returned.
        view.post(new ActivityResumeTask(this, act));
    }

    // component callbacks methods

    @Override
    public final void onTrimMemory(int level) {

        // Trim levels other than the two below are ignored.
        switch (level) {

            // these trim levels are treated as the app having moved to the background
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:

                // Failures here, including the cast, are only logged, so the memory callback never
                // throws.
                try {
                    inBackground = true;

                    EvdezoModule module = (EvdezoModule) this;
                    module.baseModule.getLinkedMessageBroker().publishBlockingEvent("APPLICATION_DID_MOVE_TO_BACKGROUND", null);

                    HSLLogger.i("App did move to background");
                    HSLInternalUtils.setLastBackgroundTs(module.baseModule.moduleModel.app.getApplicationContext());
                } catch (Throwable e) {
                    HSLLogger.printStackTraceMin(e, "Error in onTrimMemory");
                }

                break;

        }

    }

    /**
     * Required by ComponentCallbacks2; neither low memory nor configuration changes trigger any
     * work.
     */
    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

}
