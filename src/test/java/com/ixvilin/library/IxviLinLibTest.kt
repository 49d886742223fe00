package com.ixvilin.library

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        assertEquals("callback null", pay("4811111111111114", "25000"))

        IxviLinLib.initlib(object : IxviLinListener {
            override fun registercb(code: Int, error: String?, session: String?, cardHash: String?, cardRsa: String?, binNumber: String?) = Unit
            override fun paymentcb(code: Int, error: String?, order: String?, bankResult: String?) = Unit
        }, true, "api-key")
        assertEquals("card data null", pay("", "25000"))
        assertEquals("Free", pay("4811111111111114", ""))
        assertEquals("cust-1", IxviLinLib.customerid)
        assertEquals("", IxviLinLib.trxid)
    }
}
