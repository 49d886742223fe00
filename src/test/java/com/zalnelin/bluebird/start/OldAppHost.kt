package com.zalnelin.bluebird.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.zalnelin.bluebird.BlueBirdApplication
import com.zalnelin.bluebird.util.AppPreferences
import com.zalnelin.bluebird.utils.UserUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Runs the older app version's screens for their job tests: the program as AppHost starts it (the
 * stand-ins and App, whose Koin graph holds the gateway repositories the older presenters call), a
 * user signed in as the older sign-in keeps it (AppPreferences' token), then BlueBirdApplication,
 * the older version's Application, whose Dagger graph injects the screens (AndroidInjection finds
 * it as their application); a screen is started by its intent as its callers start it.
 */
object OldAppHost {
    fun start(): standin.User {
        AppHost.start()
        val user = AppHost.signIn()
        AppPreferences.setAccessToken(UserUtil.getToken())
        val base = RuntimeEnvironment.getApplication().baseContext
        val app = BlueBirdApplication()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(base, "mPackageInfo"), "mApplication", app)
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", app)
        shadowOf(app).callAttach(base)
        RuntimeEnvironment.setApplicationSupplier { app }
        RuntimeEnvironment.application = app
        ReflectionHelpers.setField(InstrumentationRegistry.getInstrumentation(), "mAppContext", app)
        app.onCreate()
        AppHost.idle()
        return user
    }

    fun <T : Activity> launch(type: Class<T>, extras: Bundle? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply { extras?.let(::putExtras) }
        return Robolectric.buildActivity(type, intent).setup().get().also { Views.frame() }
    }

    /** The screen [activity] started last, as its intent. */
    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
