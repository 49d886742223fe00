package com.zalnelin.bluebird.payment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.payment.wallet.dana.dashboard.DanaDashboardActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import com.zalnelin.bluebird.start.Views
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older payment screens' jobs: a linked wallet's dashboard. */
@RunWith(RobolectricTestRunner::class)
class OldPaymentJobsTest {
    private lateinit var user: standin.User

    @Before
    fun start() {
        OldAppHost.start()
        user = AppHost.signIn()
    }

    @Test
    fun danaDashboardShowsTheWalletsBalance() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "dana", "identifier" to user.phone, "display" to "DANA",
            "available" to true, "status" to "linked", "category" to "ewallet", "remaining_budget" to 0.0, "is_deletable" to true))
        val dashboard = OldAppHost.launch(DanaDashboardActivity::class.java, Intent().putExtras(Bundle().apply { putString("phone", user.phone) })).get()

        val balance = Views.await { dashboard.findViewById<TextView>(R.id.tv_balance).text.toString().takeIf { it.isNotEmpty() } }
        assertTrue(balance, balance.startsWith("0"))
    }
}
