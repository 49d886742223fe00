package com.zalnelin.bluebird.ui

import android.content.Intent
import android.net.Uri
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.utils.NetworkUtil
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App-level entry points of the shell: the network layer's maintenance page, the in-app message's link. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    @Test
    fun maintenanceAnswerOpensGlobalMaintenancePageWhichRetriesOrCloses() {
        val app = AppHost.start()
        // the gateway answers with the maintenance header
        val client = NetworkUtil.buildClient(app).newBuilder().addNetworkInterceptor { chain ->
            chain.proceed(chain.request()).newBuilder().header("maintenance_enabled", "TRUE").build()
        }.build()
        client.newCall(Request.Builder().url("https://${AppHost.standIn.address}/production/6.0.0/globalsettings.json").build()).execute().close()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(GlobalMaintenanceActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(GlobalMaintenanceActivity::class.java, opened).setup().get()
        page.binding.refresh.performClick()
        val retry = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, retry.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, retry.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        page.binding.close.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun customHtmlInAppClickOpensItsLinkInMainActivity() {
        val app = AppHost.start()
        app.onCustomHtmlInAppClick("mybb://promo_navbar_page", null)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("mybb://promo_navbar_page"), opened.data)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }
}
