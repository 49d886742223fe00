/*
 * Robolectric tests of the marketing SDKs' ways into the app. The first launches MainActivity with
 * a VIEW intent carrying a pairing link and checks that Evdezo recorded that exact link. The
 * second invokes the custom-HTML in-app listener that the app registered with Smartech and checks
 * that a VIEW activity was started for the tapped link. Each test calls AppHost.start first.
 */
package com.zalnelin.bluebird.ui

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pritanor.android.Smartech
import com.zalnelin.bluebird.App
import com.zalnelin.bluebird.start.AppHost
import io.evdezo.hanselsdk.Evdezo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The marketing SDKs' entries into the app: nudge test-device pairing links, in-app message links. */
@RunWith(RobolectricTestRunner::class)
class MarketingJobsTest {

    /**
     * A getter, so the context is fetched on every use, each of which comes after AppHost.start
     * has run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun aNudgeTestDevicePairingLinkThatOpensTheAppReachesTheNudgeSdk() {
        AppHost.start()
        val link = "https://mybluebird.example/evdezo/pair?code=4821"
        AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), app, MainActivity::class.java))
        // The recorded link must equal the launch link string exactly, query included.
        assertEquals(link, Evdezo.pairedDeviceLink)
    }

    @Test
    fun aTapOnAnInAppMessagesLinkOpensTheLink() {
        AppHost.start()
        // The app registered itself with Smartech, which hands it the tapped message's link.
        Smartech.getInstance(WeakReference(app)).inAppCustomHTMLListener!!.onCustomHtmlInAppClick("mybluebird://promo?code=HEMAT", null)
        // No looper idling runs between the listener call and this read, so the listener must have
        // started the activity during its own call.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("mybluebird://promo?code=HEMAT", opened.dataString)
    }
}
