package com.zalnelin.bluebird.ui.pages.ordercreated

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.State

@RunWith(RobolectricTestRunner::class)
class OrderCreatedJobsTest {

    private lateinit var activity: MainActivity

    /** A ride booked at the stand-in for a signed-in user, with a free driver or none, and its order-created page. */
    private fun openOrder(withDriver: Boolean): Pair<Long, OrderCreatedFragment> {
        AppHost.start()
        val user = AppHost.signIn()
        activity = AppHost.launch().get()
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "ride", "category" to "RIDE",
            "payment_method" to "cash", "service_type_id" to 1, "car_type" to "REG", "pickup_address" to "Monumen Nasional",
            "pickup_latitude" to -6.1754, "pickup_longitude" to 106.8272, "dropoff_address" to "Blok M", "trip_fare" to 42000.0)) { busy ->
            if (withDriver) AppHost.standIn.operator.freeDriver("REG", busy) else null
        }
        val id = order["order_id"] as Long
        return id to AppHost.open(activity, R.id.orderCreatedFragment, bundleOf("param" to OrderDetailParam(id, ProductEnum.BLUEBIRD))) as OrderCreatedFragment
    }

    private fun OrderCreatedFragment.state() = viewModel.widgetData.data?.orderDetail?.orderState

    @Test
    fun showsTheAssignedDriver() {
        val (_, page) = openOrder(withDriver = true)
        AppHost.await { page.state()?.takeIf { it == OrderStateEnum.ASSIGNED } }
        println("ASSIGNED " + AppHost.texts(page.requireView()))
        assertEquals("Budi Santoso", page.viewModel.widgetData.data?.orderDetail?.driverName)
    }

    @Test
    fun cancelWhileFindingAFleetSendsTheChosenReason() {
        val (id, page) = openOrder(withDriver = false)
        val order = AppHost.await { page.viewModel.widgetData.data?.orderDetail?.takeIf { it.orderState == OrderStateEnum.LOOKING_FOR_DRIVER } }
        println("LOOKING " + AppHost.texts(page.requireView()))
        // What the page does once the cancel asks for a reason (showCancellationReasonModal).
        page.findNavController().navigate(OrderCreatedFragmentDirections.actionToCancelOrderFragment(order))
        AppHost.idle()
        val cancel = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!
        val rows = AppHost.await { cancel.requireView().findViewById<ViewGroup>(R.id.flComponents).takeIf { it.childCount > 1 } }
        val reason = AppHost.texts(rows.getChildAt(1)).first()
        rows.getChildAt(1).performClick()
        AppHost.idle()
        cancel.requireView().findViewById<android.view.View>(R.id.btnSend).performClick()
        AppHost.await { AppHost.standIn.store.orders[id]?.takeIf { it["status"] == State.CANCELED } }
        assertEquals(reason, AppHost.standIn.store.orders[id]!!["cancel_reason"])
    }
}
