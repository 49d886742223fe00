package com.zalnelin.bluebird.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.belnolin.my.sdk.AndroidKeyStoreStandIn
import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.App
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.user.GetProfileUseCase
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailFragment
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.UserUtil
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import standin.StandIn

/**
 * Runs the program for the tests of its jobs as Android runs it: the stand-in servers (started once
 * for the run, named by the setting bluebird.server), then App, the manifest's Application, in place
 * of the plain one Robolectric sets up, with its own Koin; then MainActivity from the launcher and
 * the screens it navigates to. Tests whose class name ends in JobsTest run in their own JVM (pom).
 */
object AppHost {
    val standIn: StandIn by lazy {
        StandIn().also {
            StandIn.trustThisMachine()
            System.setProperty(ServerSetting.PROPERTY, it.start())
        }
    }

    /** Makes a new App the package's Application, attached to the package context, and calls its onCreate. */
    fun start(): App {
        // The setting is the JVM's: a test of another Robolectric sandbox (another GraphicsMode) points it at that sandbox's stand-in.
        System.setProperty(ServerSetting.PROPERTY, standIn.address)
        // A new process holds no signed-in user and no pre-order in memory (UserUtil's and PreOrderUtil's statics outlive a
        // test in this JVM: a booking test ends once its order is at the stand-in, before its create page drops the pre-order).
        UserUtil.tokenInMemory = ""; UserUtil.userInMemory = null
        PreOrderUtil.delete()
        AndroidKeyStoreStandIn.install()
        if (GlobalContext.getOrNull() != null) stopKoin()
        val base = RuntimeEnvironment.getApplication().baseContext
        val app = App()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(base, "mPackageInfo"), "mApplication", app)
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", app)
        shadowOf(app).callAttach(base)
        RuntimeEnvironment.setApplicationSupplier { app }
        RuntimeEnvironment.application = app
        ReflectionHelpers.setField(InstrumentationRegistry.getInstrumentation(), "mAppContext", app)
        // The manifest's compose-resources provider, which the SDK's translations and images are read through.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "${app.packageName}.resources.AndroidContextProvider")
        // A device has its ANDROID_ID (the requests' device id) from the start; Robolectric's settings have none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d6e7f")
        // Android's runtime always has a default uncaught-exception handler; a test JVM has none, and
        // Crashlytics' handler, finding none to hand on to, ends the JVM (System.exit) at any thread's crash.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { t, e ->
            System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace()
        }
        // The manifest's FirebaseInitProvider, which starts the default FirebaseApp (one per run: it keeps its first context).
        if (FirebaseApp.getApps(app).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        app.onCreate()
        idle()
        // The run shares its JVM: the user an earlier test left in UserUtil's memory is signed out as a logout does.
        UserUtil.signOut()
        check(ApplicationProvider.getApplicationContext<Application>() === app)
        return app
    }

    /**
     * Signs a new user up at the stand-in and keeps its token and profile as the login screens do,
     * after signing out the user an earlier test left in the app's memory.
     */
    fun signIn(): standin.User {
        awaitStartupCalls()
        UserUtil.signOut()
        val n = System.nanoTime() % 100000000
        val (user, token) = standIn.store.signUp("+62812$n", "Sari", "sari$n@example.com", "secret1")
        UserUtil.setToken(token)
        runBlocking { (GlobalContext.get().get<GetProfileUseCase>().invoke() as? NetworkResponse.Success)?.let { UserUtil.update(it.body.data as User) } }
        return user
    }

    /**
     * The app's startup requests, sent signed out, answer 401: a sign-in waits until they have landed, or
     * their expired-token handling (NetworkUtil.onTokenExpired) signs the new user out.
     */
    fun awaitStartupCalls() = await { idle(); (standIn.inFlight.get() == 0 && System.nanoTime() - standIn.lastReplyAt > 300_000_000).takeIf { it } }

    /** Starts MainActivity with [intent] (the launcher's by default) and runs it to its first screen. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val start = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, start).setup().also { idle() }
            .also { c -> await<Any> { navHost(c.get()).navController.currentDestination?.takeIf { it.id != R.id.splashFragment } } }
    }

    /** MainActivity's host of app_navigation. */
    fun navHost(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.contentFragment) as NavHostFragment

    /** Navigates the app graph to [destination] with [args] and gives the fragment shown there. */
    fun open(activity: MainActivity, destination: Int, args: Bundle? = null): Fragment {
        val host = navHost(activity)
        host.navController.navigate(destination, args)
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Waits until the live order page shown (order created or order detail) has handled its state stream's first message
     * and no fetch of it (isOrderDetailProcessing) nor stand-in call is in flight, at two looks in a row. The page drops a
     * refresh its stream asks for during a fetch: a driver update made sooner can leave it showing the state before.
     */
    fun awaitLivePage(activity: MainActivity): Fragment {
        var settled = 0
        return await {
            val page = navHost(activity).childFragmentManager.primaryNavigationFragment
            val model = (page as? OrderCreatedFragment)?.viewModel ?: (page as? OrderDetailFragment)?.viewModel
            settled = if (model?.lastOrderStateResponse != null && !model.isOrderDetailProcessing && standIn.inFlight.get() == 0) settled + 1 else 0
            page.takeIf { settled == 2 }
        }
    }

    /** Runs the main looper until [value] gives something (view models resume there after each call). */
    fun <T> await(value: () -> T?): T = com.belnolin.my.sdk.await(value)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The visible texts under [view], in screen order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> listOfNotNull(view.contentDescription?.toString()?.takeIf { it.isNotBlank() })
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
