package com.zalnelin.bluebird.ui.pages.promolistv2

import androidx.core.os.bundleOf
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseFragment
import com.zalnelin.bluebird.ui.pages.promov2.findFragment
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing a promo for a ride order (the promo list v2 page and its detail sheet) from MainActivity against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class PromoListJobsTest {
    private lateinit var page: PromoListV2Fragment
    private lateinit var activity: MainActivity
    private var subscriptionOrder = 0L

    @Before
    fun setUp() {
        AppHost.start()
        val user = AppHost.signIn()
        // The user's paid ride subscription, which the list joins with the promos.
        subscriptionOrder = AppHost.standIn.store.checkout(user, "S1", 49000.0, "cc")["subscription_order_id"] as Long
        AppHost.standIn.store.setSubscriptionPaid(subscriptionOrder)
        activity = AppHost.launch().get()
        val param = PromoListV2Param(serviceTypeIdSelected = 1, categoryEnum = CategoryEnum.RIDE,
            paymentTypeList = listOf(PaymentMethod(type = "cash", identifier = "cash", display = "Cash", available = true)))
        page = AppHost.open(activity, R.id.promoListV2Fragment, bundleOf("param" to param)) as PromoListV2Fragment
    }

    private fun rows() = AppHost.await { page.binding.voucherListSection.adapter.items.takeIf { it.isNotEmpty() } }

    @Test
    fun listShowsTheSubscriptionAndTheRidesPromosBeforeTheOthers() {
        val rows = rows()
        assertEquals(subscriptionOrder, rows.first().subscriptionOrderId)
        assertEquals(listOf("HEMAT20"), rows.drop(1).filter { it.isDisable != true }.map { it.code })
        assertEquals("HEMAT20", rows[1].code)
        assertEquals(setOf("KIRIM10", "VAN25", "SEWA15", "SEWA10"), rows.filter { it.isDisable == true }.map { it.code }.toSet())
    }

    @Test
    fun tappingAPromoShowsItsDetailSheet() {
        rows()
        // The promo's row (after the subscription's) as the list binds it (the list may not be laid out yet), tapped.
        val list = page.binding.voucherListSection.binding.rvPromo
        val adapter = page.binding.voucherListSection.adapter
        adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }.itemView.performClick()
        val sheet = AppHost.await { findFragment(activity.supportFragmentManager, PromoDetailV2UseFragment::class.java)?.takeIf { it.view != null } }
        assertEquals("HEMAT20", AppHost.await { sheet.viewModel.promoDetail.value }.code)
    }
}
