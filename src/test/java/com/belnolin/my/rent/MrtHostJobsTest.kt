package com.belnolin.my.rent

import androidx.core.os.bundleOf
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentAdapter
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitCardType
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDetail
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import org.robolectric.shadows.ShadowChoreographer
import standin.User

/** The rent feature inside the app (jobs.md 3.1): what its host (MainActivity, MRTBridgeHelper) does with the rent pages' callbacks. */
@RunWith(RobolectricTestRunner::class)
class MrtHostJobsTest {
    private lateinit var user: User
    private lateinit var activity: MainActivity
    private lateinit var rent: MRTFragment

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
        // The rent home animates without end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        rent = AppHost.open(activity, R.id.mRTFragment, bundleOf("params" to """{"payload":""}""")) as MRTFragment
    }

    private fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    @Test
    fun aRentOrderMadeInTheRentPagesOpensItsOrderPageInTheApp() {
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "rent", "category" to "RENT", "booking_type" to "advance",
            "payment_method" to "cash", "service_type_id" to 5, "car_type" to "RNT", "pickup_address" to "Monumen Nasional")) { null }
        // As the create-order page hands the new order to its host.
        rent.onOrderCreated!!.invoke(MFDActiveOrderCardData("rent", order["order_id"] as Long, "", "rent"))
        // An advance booking still looking for its car: the order's detail, over the home tab.
        Views.await { destination()?.takeIf { it == R.id.orderDetailFragment } }
        assertEquals(R.id.mainFragment, AppHost.navHost(activity).navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aRentSubscriptionsDetailFromThePromoListHandsItsUseBackToTheList() {
        val store = AppHost.standIn.store
        val subscription = store.checkout(user, "S3", 99000.0, "cc")["subscription_order_id"] as Long
        store.setSubscriptionPaid(subscription)
        val card = MPRBenefitListItemWidget(MPRBenefitListItemDisplay("", "", "Subscription", "Rent saver", "", "", "", "", "SUB$subscription", "Cancel", "Use", "Not available"),
            MPRBenefitListItemProperties(MPRBenefitCardType.SUBSCRIPTION, true, false, MPRBenefitListItemDetail("$subscription", "subscription", "S3", "rent", "$subscription")))
        var used: MPRBenefitListItemWidget? = null
        // As the rent promo list's card asks its host for the subscription's detail; the rider touches its use.
        rent.onOpenBenefitDetail!!.invoke(card, { used = it }, {})
        val detail = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? SubscriptionDetailFragment }
        Views.touch(Views.await { detail.binding.btnAction.takeIf { it.isShown && it.hasOnClickListeners() } })
        // Back on the rent pages, whose list takes the subscription.
        assertEquals(card, Views.await { used })
        assertEquals(R.id.mRTFragment, destination())
    }

    @Test
    fun addingAPaymentFromTheRentPaymentPickerOpensTheAppsPageForTheChosenMethod() {
        // As the payment picker's "add payment" asks its host.
        rent.onOpenAddPayment!!.invoke {}
        val sheet = Views.await { Views.find(activity.supportFragmentManager, AddPaymentFragment::class.java)?.takeIf { it.view != null } }
        // the rider scrolls the list down to GoPay's row
        val list = sheet.binding.listPayment
        list.scrollToPosition(Views.await { (list.adapter as? AddPaymentAdapter)?.items?.indexOfFirst { it.name == "GoPay" }?.takeIf { it >= 0 } })
        Views.tap(list, "GoPay")
        Views.await { destination()?.takeIf { it == R.id.addPaymentGopayFragment } }
    }
}
