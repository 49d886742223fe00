package com.zalnelin.bluebird.start

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnelin.bluebird.App
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the program in its host, Robolectric. It starts the Application
 * and the launcher Activity that src/main/AndroidManifest.xml names, writes a PNG of the screen it
 * reached to target/start/screen.png and prints the texts on it. -Dstart.deeplink=<uri> opens the
 * launcher with that ACTION_VIEW link. The screen is a phone's (411 x 891 dp at xxhdpi), not
 * Robolectric's default 320 x 470 px.
 * The app talks to the stand-in servers (stubs/server), started on localhost for the run and
 * named by the setting bluebird.server (ServerSetting). Robolectric sets up the package on the plain
 * Application; AppHost then makes the manifest's Application take its place and starts it as Android
 * starts it, once the stand-ins it needs on start (servers, key store) are up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val appName = Regex("<application[^>]*android:name=\"([^\"]+)\"").find(manifest)!!.groupValues[1]
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        assertEquals(App::class.java.name, qualified(appName, context.packageName))

        println("start: stand-in servers on https://${AppHost.standIn.address}")
        AppHost.start()
        println("start: ${ApplicationProvider.getApplicationContext<Application>().javaClass.name} started")
        val link = System.getProperty("start.deeplink").orEmpty()
        val intent = if (link.isEmpty()) launcher else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        // Frames (layout, drawing, animations) run only as the clock moves: a screen that animates
        // without end (a Compose loading indicator) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The splash routes once the stand-in has answered: run frames until it has gone, then a
        // second more for the screen it opened (its requests, entrance animations).
        val nav = AppHost.navHost(activity).navController
        val end = System.currentTimeMillis() + 15_000
        while (nav.currentDestination?.id == R.id.splashFragment && System.currentTimeMillis() < end) frames(100)
        repeat(10) { frames(100) }
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val out = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(out).use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.name} shown at ${nav.currentDestination?.label ?: nav.currentDestination?.displayName}, screen written to $out")
        AppHost.texts(root).forEach { println("start: text: $it") }
    }

    /** Moves the clock [ms] on, running the frames and posts due, and lets the stand-in's answers come in. */
    private fun frames(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(20)
    }

    private fun qualified(name: String, pkg: String) = if (name.startsWith(".")) pkg + name else name
}
