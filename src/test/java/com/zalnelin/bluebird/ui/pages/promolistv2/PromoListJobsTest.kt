/*
 * Runs the promo list v2 page for a ride order in Robolectric against the standIn store. setUp
 * buys a subscription for a signed-in user and marks it paid, then fills PreOrder and
 * PromoListV2FleetUtil with a trip, cash payment and one REG fleet, and opens the page with a
 * param that matches them. Tests read the list's adapter items and tap a row or its button. They
 * then check that leaving the page leaves the chosen promo in PreOrder.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import androidx.core.os.bundleOf
import android.view.View
import androidx.core.view.isVisible
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.gson.Gson
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.pages.modalpromocompare.ModalPromoCompareFragment
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseFragment
import com.zalnelin.bluebird.ui.pages.promov2.findFragment
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Choosing a promo for a ride order (the promo list v2 page and its detail sheet) from MainActivity against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PromoListJobsTest {
    /**
     * Assigned last in setUp. holder and rows both read its voucher list section.
     */
    private lateinit var page: PromoListV2Fragment
    private lateinit var activity: MainActivity
    /**
     * The checkout's subscription order id, which the list's first row must carry.
     */
    private var subscriptionOrder = 0L

    @Before
    fun setUp() {
        AppHost.start()
        val user = AppHost.signIn()
        // The user's paid ride subscription, which the list joins with the promos.
        subscriptionOrder = AppHost.standIn.store.checkout(user, "S1", 49000.0, "cc")["subscription_order_id"] as Long
        // Marked paid before the activity launches, so the app's first loads already find it paid.
        AppHost.standIn.store.setSubscriptionPaid(subscriptionOrder)
        activity = AppHost.launch().get()
        // The order the confirmation page hands on: its trip, its payment (the home sets it when its methods load, maybe later), and its fleets (the regular taxi's fare) for the promos' prices.
        PreOrder.delete()
        PreOrder.updatePickUp(MPLData("Monas", null, "Monas", MPLCoordinate(-6.1754, 106.8272), "Monas", "", false, "", emptyList(), null, emptyList()))
        PreOrder.updateDropOff(MPLData("Blok M", null, "Blok M", MPLCoordinate(-6.2443, 106.7982), "Blok M", "", false, "", emptyList(), null, emptyList()))
        PreOrder.updatePaymentMethod(PaymentMethod(type = "cash", identifier = "cash", display = "Cash", available = true))
        // One fleet parsed from JSON: car type REG, service type 1, and a fare estimate of 40000
        // to 48000. The same fleet fills both lists of the holder, and the param below asks for
        // the same service type and car type.
        val fleet = Gson().fromJson("""{"car_id":"1","car_type":"REG","service_type":{"id":1},"fare":{"est_min":40000,"est_max":48000}}""", ServiceTypeBundle::class.java)
        PromoListV2FleetUtil.set(PromoListV2FleetHolder(listOf(fleet), listOf(fleet)))
        val param = PromoListV2Param(serviceTypeIdSelected = 1, carType = "REG", categoryEnum = CategoryEnum.RIDE,
            paymentTypeList = listOf(PaymentMethod(type = "cash", identifier = "cash", display = "Cash", available = true)))
        page = AppHost.open(activity, R.id.promoListV2Fragment, bundleOf("param" to param)) as PromoListV2Fragment
    }

    /**
     * Creates and binds a fresh view holder for the position straight through the adapter, outside
     * the RecyclerView. This lets a row's views be clicked without that row being laid out or
     * scrolled into view.
     */
    private fun holder(position: Int) = page.binding.voucherListSection.let { section ->
        section.adapter.createViewHolder(section.binding.rvPromo, section.adapter.getItemViewType(position)).also { section.adapter.bindViewHolder(it, position) }
    }

    /**
     * Polls until the adapter holds at least one item and returns that list, so tests read rows
     * only after the page has loaded them.
     */
    private fun rows() = AppHost.await { page.binding.voucherListSection.adapter.items.takeIf { it.isNotEmpty() } }

    @Test
    fun listShowsTheSubscriptionAndTheRidesPromosBeforeTheOthers() {
        val rows = rows()
        assertEquals(subscriptionOrder, rows.first().subscriptionOrderId)
        // drop(1) skips the subscription row. isDisable != true counts a null flag as enabled, so
        // HEMAT20 must be the only promo not marked disabled.
        assertEquals(listOf("HEMAT20"), rows.drop(1).filter { it.isDisable != true }.map { it.code })
        assertEquals("HEMAT20", rows[1].code)
        // The disabled codes are compared as a set, so their order in the list is not checked.
        assertEquals(setOf("KIRIM10", "VAN25", "SEWA15", "SEWA10"), rows.filter { it.isDisable == true }.map { it.code }.toSet())
    }

    @Test
    fun aPromoIsUsedFromItsDetailPage() {
        rows()
        // The promo's row (after the subscription's), touched where the list draws it.
        val list = page.binding.voucherListSection.binding.rvPromo
        // Unlike holder, this takes the row the RecyclerView actually laid out, and waits until it
        // is shown with a height before touching it.
        Views.touch(Views.await { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isShown && it.height > 0 } })
        // view != null waits until the detail sheet's view exists, before its view model and
        // binding are used.
        val sheet = AppHost.await { findFragment(activity.supportFragmentManager, PromoDetailV2UseFragment::class.java)?.takeIf { it.view != null } }
        assertEquals("HEMAT20", AppHost.await { sheet.viewModel.promoDetail.value }.code)
        Views.touch(sheet.binding.btnApply)
        // Navigating off the list page is taken as the point at which the promo has been written
        // to PreOrder.
        AppHost.await { AppHost.navHost(activity).navController.currentDestination?.takeIf { it.id != R.id.promoListV2Fragment } }
        assertEquals("HEMAT20", PreOrder.get().promotionCodeWithValidation?.promoUsed?.code)
    }

    @Test
    fun usingAPromoInPlaceOfTheSubscriptionComparesThemThenAppliesIt() {
        // The subscription applied on the order before; the promo's "use" is tapped.
        val subscription = rows().first()
        // Puts PreOrder in the state of an applied subscription: the flag set, subsOrderId the
        // test's order, and promoUsed the first row.
        PreOrder.updatePromoCodeWithValidation(PromotionCodeWithValidation("", isPromoSubsApplied = true, subsOrderId = subscriptionOrder, promoUsed = subscription))
        // holder(1) binds the HEMAT20 row off-screen, and its btnAction is clicked directly. Since
        // the subscription is already applied, this opens the compare sheet instead of the detail
        // page.
        holder(1).itemView.findViewById<View>(R.id.btnAction).performClick()
        // isResumed waits until the compare sheet is running before its binding is read.
        val sheet = AppHost.await { findFragment(activity.supportFragmentManager, ModalPromoCompareFragment::class.java)?.takeIf { it.isResumed } }
        // The stand-in's fare after the promo's 20%, set on the fleet, is the new side's price.
        assertTrue(sheet.binding.tvSavingNew.isVisible)
        assertEquals(activity.getString(R.string.promo_change_subs_to_promo_title), sheet.binding.tvTitle.text.toString())
        sheet.binding.btnApply.performClick()
        AppHost.await { AppHost.navHost(activity).navController.currentDestination?.takeIf { it.id != R.id.promoListV2Fragment } }
        // After confirming on the compare sheet, the promo replaces the subscription as PreOrder's
        // promoUsed.
        assertEquals("HEMAT20", PreOrder.get().promotionCodeWithValidation?.promoUsed?.code)
    }
}
