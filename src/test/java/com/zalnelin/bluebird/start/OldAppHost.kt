package com.zalnelin.bluebird.start

import android.app.Activity
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import butterknife.internal.DebouncingOnClickListener
import com.zalnelin.bluebird.BlueBirdApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the older app version for the tests of its screens: the stand-in servers and App's Koin
 * graph (whose repositories the older presenters call) as AppHost starts them, then the older
 * version's Application, BlueBirdApplication, in App's place, whose graph injects the screens.
 */
object OldAppHost {
    fun start(): BlueBirdApplication {
        val base = AppHost.start().baseContext
        // A new process has Butter Knife's click debounce open (a click whose reopening post an earlier test's looper dropped keeps it shut).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener::class.java, "enabled", true)
        val app = BlueBirdApplication()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(base, "mPackageInfo"), "mApplication", app)
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", app)
        shadowOf(app).callAttach(base)
        RuntimeEnvironment.setApplicationSupplier { app }
        RuntimeEnvironment.application = app
        ReflectionHelpers.setField(InstrumentationRegistry.getInstrumentation(), "mAppContext", app)
        app.onCreate()
        AppHost.idle()
        return app
    }

    /** Starts [screen] with [intent]'s extras and runs it to resumed. */
    fun <T : Activity> launch(screen: Class<T>, intent: Intent = Intent()): ActivityController<T> =
        Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().also { AppHost.idle() }

    /** The activity [from] started last, once it has. */
    fun next(from: Activity): Intent = AppHost.await { shadowOf(from).peekNextStartedActivity() }
}
