/*
 * Captures an activity's window through PixelCopyCapture into a ScreenCapture owner. The owner's
 * latch is counted down once the capture finishes, and its bitmap must match the laid-out window
 * of 320 by 480.
 */
package io.evdezo.screencapture

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PixelCopyCaptureTest {

    @Test
    fun aCaptureOfTheScreenGivesABitmapOfTheWindowsSizeAndWakesTheWaiter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView
        decor.measure(0, 0)
        // The decor view is laid out at an explicit 320x480 so the captured size is known.
        decor.layout(0, 0, 320, 480)
        val owner = ScreenCapture().apply { latch = CountDownLatch(1) }

        PixelCopyCapture.captureActivity(activity, WindowCapture(owner))

        val end = System.currentTimeMillis() + 5000
        // The capture completes through main-looper work, so the loop idles the looper until the
        // latch reaches zero or 5 seconds pass.
        while (owner.latch.count > 0 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertTrue(owner.latch.await(0, TimeUnit.SECONDS))
        assertEquals(320, owner.bitmap.width)
        assertEquals(480, owner.bitmap.height)
    }
}
