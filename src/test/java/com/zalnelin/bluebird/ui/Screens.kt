package com.zalnelin.bluebird.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.utils.UserUtil
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the job tests of the app's screens look up on MainActivity: the shown page, sheets, dialogs. */
object Screens {
    /**
     * App and MainActivity started signed out, at the onboarding screen. The signed-in user that an
     * earlier test of the run left in UserUtil's memory is dropped first (the run shares the JVM).
     */
    fun startSignedOut(intent: Intent? = null): MainActivity {
        UserUtil.tokenInMemory = ""
        UserUtil.userInMemory = null
        // A device has an ANDROID_ID (the requests' device id); Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d6e7f")
        AppHost.start()
        return AppHost.launch(intent).get().also { reach(it, R.id.onBoardingFragment) }
    }

    /** A user of their own signed up at the stand-in, signed in as the login screens keep it. */
    fun signIn(): standin.User {
        AppHost.awaitStartupCalls()
        val n = System.nanoTime() % 100_000_000
        val (user, token) = AppHost.standIn.store.signUp("+62812$n", "Sari", "sari$n@example.com", "secret123")
        UserUtil.setToken(token)
        return user
    }

    /** Waits until app_navigation shows [id] and gives its fragment. */
    fun reach(activity: MainActivity, id: Int): Fragment = AppHost.await {
        val host = AppHost.navHost(activity)
        host.childFragmentManager.primaryNavigationFragment?.takeIf { host.navController.currentDestination?.id == id && it.isResumed }
    }

    /** Waits for a resumed fragment of type [T] anywhere under [activity] (pages, sheets, dialogs, their contents). */
    inline fun <reified T : Fragment> shown(activity: MainActivity): T = AppHost.await { find(activity.supportFragmentManager, T::class.java) }

    fun <T> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull { f ->
        @Suppress("UNCHECKED_CAST")
        if (type.isInstance(f) && f.isResumed) f as T else find(f.childFragmentManager, type)
    }

    /** Lets a frame pass on the main looper's clock, so new views are laid out (list rows). */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Types [text] into the input field (InputTextViewWidget layout) [field]. */
    fun type(field: View, text: String) {
        field.findViewById<EditText>(R.id.etValue).setText(text)
        AppHost.idle()
    }
}
