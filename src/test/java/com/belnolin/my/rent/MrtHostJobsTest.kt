package com.belnolin.my.rent

import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel
import com.belnolin.my.rent.ui.create_order.MRTCreateOrderViewModel
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel
import com.belnolin.my.rent.ui.fleetlist.state.MRTFleetListSideEffect
import com.belnolin.my.rent.ui.form_daily.MRTFormDailyViewModel
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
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
    fun aDailyRentOrderKeepsItsDropOffOnItsOrderPage() {
        fun place(name: String, lat: Double, lng: Double) = MRTPlace(MPLData(id = name, name = name, coordinate = MPLCoordinate(lat, lng),
            address = name, isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList()))
        val koin = GlobalContext.get()
        // The rent home has stored its own booking (the rider's place, tomorrow for 3 hours) before the rider books.
        Views.await { runCatching { runBlocking { MRTCommonFeature.getPreorder() } }.getOrNull()?.takeIf { it.duration.id.isNotEmpty() } }
        // A day's rent in Jakarta the day after tomorrow, as the rent home hands it to the fleet list; its first car.
        runBlocking { MRTCommonFeature.setPreorder(MRTPreorder(tripId = "t1", area = place("Monas", -6.1754, 106.8272), date = MRTDate("${LocalDate.now().plusDays(2)}", "", true),
            time = MRTTime(MRTHour("09"), MRTMinute("30"), "09:30"), duration = MRTDuration("1d", "daily", "1 days"))) }
        val fleets = koin.get<MRTFleetListViewModel>()
        var daily: MRTFormDailyPageRequest? = null
        CoroutineScope(Dispatchers.Unconfined).launch { fleets.mRTFleetListSideEffect.collect { if (it is MRTFleetListSideEffect.NavigateToFormDaily) daily = it.request } }
        fleets.onPageInit(MRTFleetListPageRequest(orderId = null))
        fleets.onFleetSelected(Views.await { fleets.bodyState.value?.fleetList?.ui?.availableFleets?.firstOrNull() })
        // The daily form: pickup, the drop-off it asks for, the day's package.
        val form = koin.get<MRTFormDailyViewModel> { parametersOf(SavedStateHandle()) }
        form.loadPage(Views.await { daily })
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        Views.await { form.uiState.value.body?.ui?.pickupLocation?.data?.takeIf { it.isSelected } }
        form.onDropoffLocationSelected(place("Kota Tua", -6.1352, 106.8133))
        Views.await { form.uiState.value.body?.ui?.dropOffLocation?.data?.takeIf { it.isSelected } }
        form.onPackageSelected(Views.await { form.uiState.value.body?.ui?.rentalAreaSelector?.ui?.packages?.firstOrNull { it.title == "In town" } })
        Views.await { form.uiState.value.footer?.takeIf { it.isEnabled } }
        var confirmation: MRTConfirmationPageRequest? = null
        form.onContinueToPayment { confirmation = it }
        // Paid on the confirmation; the create-order page orders and hands the order to the app.
        val vm = koin.get<MRTConfirmationViewModel>()
        val effects = mutableListOf<MRTConfirmationViewModel.SideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.sideEffect.collect { effects += it } }
        vm.onPageInit(Views.await { confirmation })
        Views.await { vm.footerState.value?.payButton?.data?.totalAmount?.takeIf { it > 0 } }
        vm.onPayButtonClick(tripPurpose = "Family visit")
        val page = koin.get<MRTCreateOrderViewModel>()
        val done = mutableListOf<MRTCreateOrderViewModel.SideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { page.sideEffect.collect { done += it } }
        page.onPageInit(Views.await { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.NavigateToCreateOrder>().firstOrNull() }.request)
        rent.onOrderCreated!!.invoke(Views.await { done.filterIsInstance<MRTCreateOrderViewModel.SideEffect.NavigateToOrderDetail>().firstOrNull() }.activeOrder)
        // The order page shows where the car goes.
        Views.await { destination()?.takeIf { it == R.id.orderDetailFragment } }
        val detail = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!
        Views.await { Views.all(detail.requireView()).firstOrNull { it is TextView && it.text.toString().contains("Kota Tua") && it.isShown } }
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
