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
import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandIn
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): runs the program in its host, Robolectric. It starts the Application
 * and the launcher Activity that src/main/AndroidManifest.xml names, writes a PNG of the screen it
 * reached to target/start/screen.png and prints the texts on it. -Dstart.deeplink=<uri> opens the
 * launcher with that ACTION_VIEW link. Where App or the launcher is not in the build yet, it says so.
 * The app talks to the stand-in servers (stubs/server), started on localhost for the run and
 * named by the setting bluebird.server (ServerSetting).
 */
@RunWith(RobolectricTestRunner::class)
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

    private fun qualified(name: String, pkg: String) = if (name.startsWith(".")) pkg + name else name

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> listOfNotNull(view.contentDescription?.toString()?.takeIf { it.isNotBlank() })
    }
}
