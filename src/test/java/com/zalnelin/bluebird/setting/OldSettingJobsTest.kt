/*
 * Launches the settings screen and the language page, taps rows of their settings lists, and
 * checks which activity starts, the stored language and the result the page returns. A third test
 * toggles the shadow connectivity and broadcasts each change, checking that the loading dialog
 * shows while offline and hides once back online. The language is stored in AppSettings before
 * launch, so each page starts in a known language.
 */
package com.zalnelin.bluebird.setting

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.changelanguage.ChangeLanguageActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.util.AppSettings
import com.zalnelin.bluebird.dialog.loading.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older version's settings and its language page, started as the drawer and the settings start them. */
@RunWith(RobolectricTestRunner::class)
class OldSettingJobsTest {

    /**
     * Rows exist only after layout, so this waits with the looper running until the holder at
     * position appears. It then idles, so the work the click posts is done before the test reads
     * its effects.
     */
    private fun clickRow(screen: Activity, position: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.rv_setting)
        AppHost.await { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        AppHost.idle()
    }

    @Test
    fun languageRowOpensTheLanguagePageForItsResult() {
        // "en" is stored before launch, so the page opens in a known language.
        AppSettings.setLanguage(OldAppHost.start(), "en")
        val screen = OldAppHost.launch(SettingActivity::class.java).get()

        clickRow(screen, 0)

        // peekNextStartedActivityForResult sees only starts made for a result; a plain
        // startActivity leaves it null and the test fails.
        val next = shadowOf(screen).peekNextStartedActivityForResult()
        assertEquals(ChangeLanguageActivity::class.java.name, next.intent.component?.className)
    }

    @Test
    fun pickingAnotherLanguageKeepsItAndTellsTheCaller() {
        val app = OldAppHost.start()
        // Starting from "en" makes row 1 a different language; the next assertion expects "id".
        AppSettings.setLanguage(app, "en")
        val controller = OldAppHost.launch(ChangeLanguageActivity::class.java)

        clickRow(controller.get(), 1)
        assertEquals("id", AppSettings.getLanguage(app))
        // the page recreated itself in the new language; back hands the change to its caller
        val screen = controller.get()
        // Pressing back is what hands the result to the caller; the extra is read from the result
        // Intent it leaves behind.
        screen.onBackPressed()

        // The default false makes a missing extra fail.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("is_change_language", false))
    }

    @Test
    fun losingTheConnectionHoldsThePageUntilItIsBack() {
        val app = OldAppHost.start()
        val screen = OldAppHost.launch(SettingActivity::class.java).get()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Keeps the connected network info so it can be put back later.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo

        // Only the broadcast makes the screen notice the change; the shadow's state alone triggers
        // nothing.
        connectivity.setActiveNetworkInfo(null)
        screen.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        AppHost.idle()
        // The cast fails if the latest dialog is anything other than the loading dialog.
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)

        connectivity.setActiveNetworkInfo(online)
        screen.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        AppHost.idle()
        // The same dialog object must be hidden, not replaced by a new one.
        assertFalse(dialog.isShowing)
    }
}
