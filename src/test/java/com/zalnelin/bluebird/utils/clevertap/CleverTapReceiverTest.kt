package com.zalnelin.bluebird.utils.clevertap

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * The CleverTap push receiver hands the notification on to CleverTap and then, on its own
 * executor, removes the files kept for that push, and only those.
 */
@RunWith(RobolectricTestRunner::class)
class CleverTapReceiverTest {

    @Test
    fun receivedPushRemovesOnlyItsOwnFiles() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val folder = File(context.cacheDir, CleanUpFilesRunnable.FOLDER).apply { mkdirs() }
        val own = File(folder, "push-7_big.png").apply { writeText("x") }
        val other = File(folder, "push-8_big.png").apply { writeText("x") }

        val intent = Intent().putExtra(CleanUpFilesRunnable.PUSH_ID_KEY, "push-7")
        val receiver = CleverTapReceiver()
        receiver.onReceive(context, intent)

        val deadline = System.currentTimeMillis() + 5_000
        while (own.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(own.exists())
        assertTrue(other.exists())

        // The receiver's worker thread ends once its one task is done.
        val helper = CleverTapReceiver::class.java.getDeclaredField("asyncHelper")
            .apply { isAccessible = true }.get(receiver)
        val executor = AsyncHelper::class.java.getDeclaredField("executorService")
            .apply { isAccessible = true }.get(helper) as ExecutorService
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
    }
}
