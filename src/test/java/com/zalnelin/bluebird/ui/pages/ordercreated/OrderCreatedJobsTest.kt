package com.zalnelin.bluebird.ui.pages.ordercreated

import androidx.core.os.bundleOf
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
        assertEquals("Budi Santoso", page.viewModel.widgetData.data?.orderDetail?.driverName)
    }
}
