package com.zalnelin.bluebird.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.belnolin.my.sdk.AndroidKeyStoreStandIn
import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import standin.StandIn
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): runs the program in its host, Robolectric. It starts the Application
 * and the launcher Activity that src/main/AndroidManifest.xml names, writes a PNG of the screen it
 * reached to target/start/screen.png and prints the texts on it. -Dstart.deeplink=<uri> opens the
 * launcher with that ACTION_VIEW link. Where App or the launcher is not in the build yet, it says so.
 * The app talks to the stand-in servers (stubs/server), started on localhost for the run and
 * named by the setting bluebird.server (ServerSetting). Robolectric sets up the package on the plain
 * Application; the manifest's Application then takes its place and is started as Android starts it,
 * once the stand-ins it needs on start (servers, key store) are up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val standIn = StandIn()
        StandIn.trustThisMachine()
        System.setProperty(ServerSetting.PROPERTY, standIn.start())
        println("start: stand-in servers on https://${standIn.address}")
        try {
            run()
        } finally {
            standIn.stop()
        }
    }

    private fun run() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val appName = Regex("<application[^>]*android:name=\"([^\"]+)\"").find(manifest)!!.groupValues[1]
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals("${context.packageName}.ui.MainActivity", launcher.component!!.className)

        val missing = listOf(qualified(appName, context.packageName), launcher.component!!.className)
            .filter { runCatching { Class.forName(it) }.isFailure }
        if (missing.isNotEmpty()) {
            missing.forEach { println("start: $it is not in the build yet (tools/excluded-sources.txt)") }
            println("start: nothing started")
            return
        }
        startApplication(qualified(appName, context.packageName))
        val link = System.getProperty("start.deeplink").orEmpty()
        val intent = if (link.isEmpty()) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launcher.component)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launcher.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val out = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(out).use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.name} shown, screen written to $out")
        texts(root).forEach { println("start: text: $it") }
    }

    /**
     * Makes [name] the package's Application (the one that contexts, activities and
     * ApplicationProvider hand out), attached to the package context, and calls its onCreate. App
     * starts Koin and the SDK there, whose encrypted preferences need the AndroidKeyStore.
     */
    private fun startApplication(name: String) {
        AndroidKeyStoreStandIn.install()
        val base = RuntimeEnvironment.getApplication().baseContext
        val app = Class.forName(name).getDeclaredConstructor().newInstance() as Application
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(base, "mPackageInfo"), "mApplication", app)
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", app)
        shadowOf(app).callAttach(base)
        RuntimeEnvironment.setApplicationSupplier { app }
        RuntimeEnvironment.application = app
        ReflectionHelpers.setField(InstrumentationRegistry.getInstrumentation(), "mAppContext", app)
        app.onCreate()
        shadowOf(Looper.getMainLooper()).idle()
        println("start: ${ApplicationProvider.getApplicationContext<Application>().javaClass.name} started")
    }

    private fun qualified(name: String, pkg: String) = if (name.startsWith(".")) pkg + name else name

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> listOfNotNull(view.contentDescription?.toString()?.takeIf { it.isNotBlank() })
    }
}
