package com.zalnelin.bluebird.ui.pages.maps

import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.maps.nativemaps.NativeMapsFragment
import com.zalnelin.bluebird.ui.pages.maps.nativemaps.NativeSupportMapFragment
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.State

@RunWith(RobolectricTestRunner::class)
class MapsJobsTest {

    /** An assigned ride without a journey-sharing trip is tracked on Google's own map: the way from the driver's car to the pickup. */
    @Test
    fun aRideWithoutATripShowsTheCarsWayToThePickupOnTheNativeMap() {
        AppHost.start()
        val user = AppHost.signIn()
        val activity = AppHost.launch().get()
        Screens.reach(activity, R.id.mainFragment)
        // The lambda assigns a free REG driver, so the ride is assigned, and no trip_id is given.
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "bluebird", "category" to "RIDE",
            "payment_method" to "cash", "service_type_id" to 1, "car_type" to "REG", "pickup_address" to "Monumen Nasional",
            "pickup_latitude" to -6.1754, "pickup_longitude" to 106.8272, "dropoff_address" to "Blok M",
            "dropoff_latitude" to -6.2443, "dropoff_longitude" to 106.7991, "trip_fare" to 42000.0)) { busy ->
            AppHost.standIn.operator.freeDriver("REG", busy)
        }
        val page = AppHost.open(activity, R.id.orderCreatedFragment,
            bundleOf("param" to OrderDetailParam(order["order_id"] as Long, ProductEnum.BLUEBIRD))) as OrderCreatedFragment

        // Polls until the tracking container and its MapsFragment-tagged child exist and the child
        // is the native kind; the lookup yields null until then.
        val map = AppHost.await {
            page.childFragmentManager.findFragmentByTag("MAP_TRACKING_CONTAINER")?.childFragmentManager
                ?.findFragmentByTag(MapsFragment.MAPS_FRAGMENT_TAG) as? NativeMapsFragment
        }
        val googleMap = map.childFragmentManager.findFragmentById(R.id.nativeMaps) as NativeSupportMapFragment
        // Waits until the fragment has pending getMapAsync callbacks, then clears the recorded
        // options and hands each callback an inert map.
        InertMap.ready(googleMap)

        // The position is formatted to four places, as InertMap.lines formats points, so the
        // strings compare exactly.
        val car = "%.4f,%.4f".format(order["car_latitude"], order["car_longitude"])
        assertEquals(listOf(car, "-6.1754,106.8272"), AppHost.await { InertMap.lines().lastOrNull() })

        // A finger on the map hides the page's toolbar; lifting it shows the toolbar again.
        googleMap.mTouchView!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.GONE, page.binding.toolbarWidget.visibility)
        googleMap.mTouchView!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, page.binding.toolbarWidget.visibility)

        // Once the trip starts, the map shows the car's way to the drop-off.
        AppHost.awaitLivePage(activity)
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, State.TRACKING)
        // The pickup-bound line stays last until the map redraws, so the await skips any line that
        // ends at the pickup.
        assertEquals(listOf(car, "-6.2443,106.7991"), AppHost.await { InertMap.lines().lastOrNull()?.takeIf { it.last() != "-6.1754,106.8272" } })
    }
}
