package com.zalnelin.bluebird.ui.pages.subscription

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveFragment
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveFragmentArgs
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.MySubscriptionHistoryFragment
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter.HistoryVH
import com.zalnelin.bluebird.ui.pages.promov2.findFragment
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionFragmentArgs
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragmentArgs
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.utils.PaymentUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription jobs (detail and its payments, my subscriptions, history) run from MainActivity against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private lateinit var user: standin.User
    private lateinit var activity: MainActivity
    private val store get() = AppHost.standIn.store

    @Before
    fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
    }

    /** The user's card, added at the gateway and chosen as their payment method. */
    private fun card() {
        store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "tok-1", "display" to "481111******1114", "available" to true,
            "status" to "active", "category" to "personal", "is_deletable" to true))
        PaymentUtil.setSelected(PaymentMethod(type = "cc", identifier = "tok-1", display = "481111******1114", available = true))
    }

    @Test
    fun detailOffersThePaymentsForTheSubscription() {
        card()
        val page = AppHost.open(activity, R.id.subscriptionDetailFragment,
            SubscriptionDetailFragmentArgs(SubscriptionDetailParam(subscriptionId = "S1", responseAvailable = null)).toBundle()) as SubscriptionDetailFragment
        assertEquals(listOf("tok-1"), AppHost.await { page.viewModel.paymentMethods.value }.map { it.identifier })
        assertTrue(AppHost.texts(page.requireView()).contains("Ride saver"))
    }

    @Test
    fun mySubscriptionsShowThePaidOnes() {
        val paid = store.checkout(user, "S2", 29000.0, "cc")
        store.checkout(user, "S1", 49000.0, "cc")
        store.setSubscriptionPaid(paid["subscription_order_id"] as Long)
        val page = AppHost.open(activity, R.id.mySubscriptionActiveFragment,
            MySubscriptionActiveFragmentArgs(MySubscriptionActiveParam(isFromConfirmationPage = false)).toBundle()) as MySubscriptionActiveFragment
        val mine = AppHost.await { page.viewModel.mySubscriptionsLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Package saver"), mine.map { it.titleEn })
    }

    @Test
    fun historyListsEveryOrder() {
        store.checkout(user, "S2", 29000.0, "cc")
        store.checkout(user, "S1", 49000.0, "cc")
        val page = AppHost.open(activity, R.id.mySubscriptionActiveFragment,
            MySubscriptionActiveFragmentArgs(MySubscriptionActiveParam(isFromConfirmationPage = false)).toBundle()) as MySubscriptionActiveFragment
        page.actionToHistory()
        val history = AppHost.await { findFragment(activity.supportFragmentManager, MySubscriptionHistoryFragment::class.java) }
        val rows = AppHost.await { history.viewModel.subscriptionHistoriesLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Ride saver", "Package saver"), rows.filterIsInstance<HistoryVH.HistoryItem>().map { it.data.titleEn })
    }

    @Test
    fun packagesListShowsTheSubscriptionsOnOffer() {
        val page = SubscriptionFragment.newInstance(SubscriptionParam())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val offered = Views.await { page.viewModel.subscriptionDataLiveData.value?.availableSubscriptions?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Ride saver", "Package saver"), offered.map { it.titleEn })
    }

    @Test
    fun receiptShowsThePaidOrder() {
        val id = store.checkout(user, "S1", 49000.0, "cc")["subscription_order_id"] as Long
        store.setSubscriptionPaid(id)
        val page = AppHost.open(activity, R.id.receiptSubscriptionFragment,
            ReceiptSubscriptionFragmentArgs(ReceiptSubscriptionParam(subsOrderId = id)).toBundle()) as ReceiptSubscriptionFragment
        Views.await { page.binding.textOrderId.text.toString().takeIf { it == "$id" } }
        assertEquals(activity.getString(R.string.receipt_status_success), page.binding.statusReceipt.text.toString())
    }
}
