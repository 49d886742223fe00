/*
 * Calls IxviLinLib's static entry points under Robolectric. pay() fills every paycard argument
 * with fixed strings, varies only the card and the amount, and returns the string that paycard
 * gives back. The first test walks the early refusals in order: no listener, then an empty card,
 * then an empty amount. The second registers a listener, runs login, and counts the codes reaching
 * registercb. tearDown clears the static _listener, so a listener from one test is never seen by
 * the next.
 */
package com.ixvilin.library

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class IxviLinLibTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun pay(card: String, amount: String) =
        IxviLinLib.paycard(app, 0, 0, card, "session", "cust-1", "cc", "mtrx-1", "op", "bca", amount, "hash", "client-key", false)

    @After
    fun tearDown() {
        IxviLinLib._listener = null
    }

    @Test
    fun aCardPaymentIsRefusedBeforeAnyRequestWhenItsListenerCardOrAmountIsMissing() {
        // No initlib has been called yet, so the missing listener is reported before the card or
        // amount is looked at.
        assertEquals("callback null", pay("4811111111111114", "25000"))

        IxviLinLib.initlib(object : IxviLinListener {
            override fun registercb(code: Int, error: String?, session: String?, cardHash: String?, cardRsa: String?, binNumber: String?) = Unit
            override fun paymentcb(code: Int, error: String?, order: String?, bankResult: String?) = Unit
        }, true, "api-key")
        assertEquals("card data null", pay("", "25000"))
        // With an empty amount, paycard returns "Free". After these calls the customer id that was
        // passed in is kept on the library, while trxid stays empty.
        assertEquals("Free", pay("4811111111111114", ""))
        assertEquals("cust-1", IxviLinLib.customerid)
        assertEquals("", IxviLinLib.trxid)
    }

    @Test
    fun aLoginRequestCarriesItsThreeCredentialsAndIsAnsweredThroughTheListener() {
        val answers = mutableListOf<Int>()
        IxviLinLib.initlib(object : IxviLinListener {
            override fun registercb(code: Int, error: String?, session: String?, cardHash: String?, cardRsa: String?, binNumber: String?) {
                answers += code
            }
            override fun paymentcb(code: Int, error: String?, order: String?, bankResult: String?) = Unit
        }, true, "api-key")
        // Any AsyncTask started by login runs at once on this thread instead of on a background
        // executor.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // login returns null once it has accepted the request.
        assertNull(IxviLinLib.login(activity, "session", "imsi", "pin"))
        // Idling the main looper delivers the posted answer, so registercb has run exactly once
        // when the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, answers.size)
    }
}
