package com.zalnelin.bluebird.ui.pages.ordercreated

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.cancelorder.CancelOrderFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.State

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderCreatedJobsTest {

    private lateinit var activity: MainActivity
    private var orderId: Long? = null

    /** The test's trip ends, and its driver is free for the next test's order and a failed test's rerun (the stand-in lives for the class's JVM). */
    @After
    fun endOrder() {
        orderId?.let { id -> if (AppHost.standIn.store.orders.getValue(id)["status"] in State.ACTIVE) AppHost.standIn.store.driverUpdate(id, State.DROP_OFF) }
    }

    /** A ride booked at the stand-in for a signed-in user, with a free driver or none, and its order-created page. */
    private fun openOrder(withDriver: Boolean): Pair<Long, OrderCreatedFragment> {
        AppHost.start()
        val user = AppHost.signIn()
        activity = AppHost.launch().get()
        Screens.reach(activity, R.id.mainFragment)
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "bluebird", "category" to "RIDE",
            "payment_method" to "cash", "service_type_id" to 1, "car_type" to "REG", "pickup_address" to "Monumen Nasional",
            "pickup_latitude" to -6.1754, "pickup_longitude" to 106.8272, "dropoff_address" to "Blok M", "trip_fare" to 42000.0)) { busy ->
            if (withDriver) AppHost.standIn.operator.freeDriver("REG", busy) else null
        }
        val id = (order["order_id"] as Long).also { orderId = it }
        return id to AppHost.open(activity, R.id.orderCreatedFragment, bundleOf("param" to OrderDetailParam(id, ProductEnum.BLUEBIRD))) as OrderCreatedFragment
    }

    private fun OrderCreatedFragment.state() = viewModel.widgetData.data?.orderDetail?.orderState

    @Test
    fun showsTheAssignedDriver() {
        val (_, page) = openOrder(withDriver = true)
        AppHost.await { page.state()?.takeIf { it == OrderStateEnum.ASSIGNED } }
        assertEquals("Budi Santoso", page.viewModel.widgetData.data?.orderDetail?.driverName)
    }

    private fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    @Test
    fun showsEachStateTheDriverMovesTheTripTo() {
        val (id, page) = openOrder(withDriver = true)
        AppHost.await { page.state()?.takeIf { it == OrderStateEnum.ASSIGNED } }
        for ((state, shown) in listOf(State.EN_ROUTE to OrderStateEnum.EN_ROUTE, State.ARRIVED to OrderStateEnum.DRIVER_ARRIVED,
                State.TRACKING to OrderStateEnum.TRACKING)) {
            AppHost.awaitLivePage(activity)
            AppHost.standIn.store.driverUpdate(id, state)
            AppHost.await { page.state()?.takeIf { it == shown } }
        }
        // on the trip the sheet's own row offers the call to the driver, and the driver's card does not offer it again
        val call = activity.getString(R.string.call_to_driver_label)
        Views.await { page.binding.orderDetailWidget.binding.callAndChatWidget.takeIf { it.isShown && AppHost.texts(page.requireView()).count { t -> t == call } == 1 } }
        // Dropped off, the trip's page hands on to its order detail.
        AppHost.awaitLivePage(activity)
        AppHost.standIn.store.driverUpdate(id, State.DROP_OFF)
        AppHost.await { destination()?.takeIf { it == R.id.orderDetailFragment } }
    }

    @Test
    fun aMembersFinishedTripShowsTheEzPointsItEarned() {
        val (id, _) = openOrder(withDriver = true)
        // the rider is an EZ point member: the Rp42.000 trip earns 420 points at a point a hundred rupiah
        val store = AppHost.standIn.store
        store.users.getValue(store.orders.getValue(id)["user_id"] as String).loyaltyId = "EZ-$id"
        AppHost.awaitLivePage(activity)
        store.driverUpdate(id, State.DROP_OFF)
        val detail = AppHost.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment?.takeIf { destination() == R.id.orderDetailFragment } }
        val earned = activity.getString(R.string.delivery_handling_fee_ez_point_earned, "420")
        Views.await { Views.all(detail.requireView()).firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString() == earned } }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun cancelSendsTheChosenReason() {
        val (id, page) = openOrder(withDriver = false)
        AppHost.await { page.state()?.takeIf { it == OrderStateEnum.LOOKING_FOR_DRIVER && !page.viewModel.isOrderDetailProcessing } }
        // while a driver is sought, the sheet peeks below the map (where the pickup and drop-off are marked) and Cancel lies in it, on the screen
        fun top(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        Views.await { page.binding.mapContainer.takeIf { it.height > 0 && top(it) + it.height / 2 < top(page.binding.bottomSheetContainer) } }
        // the notification permission's rationale opens over the page first: the rider answers no
        Views.touch(Screens.shown<ModalFragment>(activity).binding.secondaryButton)
        Views.touch(Views.await { page.binding.orderDetailWidget.binding.btnCancel.takeIf { it.isShown && it.height > 0 } })
        val cancel = AppHost.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? CancelOrderFragment }
        val reasons = AppHost.await { cancel.binding.flComponents.takeIf { it.childCount > 1 } }
        // the last chip, Other, opens a sheet for the rider's own reason: typed and saved, the chip shows it and Send sends it
        Views.touch(reasons.getChildAt(reasons.childCount - 1))
        val other = Screens.shown<ModalInputTextFragment>(activity)
        Views.touch(Views.await { other.binding.input.takeIf { it.isShown && it.height > 0 } })
        other.binding.input.onCreateInputConnection(EditorInfo()).commitText("Salah titik jemput", 1)
        Views.touch(Views.await { other.binding.btnSave.takeIf { it.isEnabled } })
        Views.shown(reasons, "Salah titik jemput")
        Views.touch(Views.await { cancel.binding.btnSend.takeIf { it.isEnabled } })
        AppHost.await { AppHost.standIn.store.orders[id]?.takeIf { it["status"] == State.CANCELED } }
        assertEquals("Salah titik jemput", AppHost.standIn.store.orders[id]!!["cancel_reason"])
        AppHost.await { destination()?.takeIf { it == R.id.mainFragment } }
    }
}
