package com.zalnelin.bluebird.ui.pages.maps.odrdmaps

import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.ui.pages.maps.MapsFragment
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailParam
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OdrdMapsJobsTest {

    @Test
    fun anAssignedRideWithATripIsSharedOnTheJourneySharingMap() {
        AppHost.start()
        val user = AppHost.signIn()
        val activity = AppHost.launch().get()
        // The main tabs settle first (their active-order check would replace a page opened before).
        Screens.reach(activity, R.id.mainFragment)
        val trip = runBlocking { GlobalContext.get().get<GetTripUseCase>().generateTripIdFromServer(MPLCoordinate(-6.1754, 106.8272)) }!!
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "ride", "category" to "RIDE",
            "payment_method" to "cash", "service_type_id" to 1, "car_type" to "REG", "pickup_address" to "Monumen Nasional",
            "pickup_latitude" to -6.1754, "pickup_longitude" to 106.8272, "dropoff_address" to "Blok M",
            "dropoff_latitude" to -6.2443, "dropoff_longitude" to 106.7991, "trip_fare" to 42000.0, "trip_id" to trip.tripId)) { busy ->
            AppHost.standIn.operator.freeDriver("REG", busy)
        }
        val page = AppHost.open(activity, R.id.orderCreatedFragment,
            bundleOf("param" to OrderDetailParam(order["order_id"] as Long, ProductEnum.BLUEBIRD))) as OrderCreatedFragment

        // The order has a trip and its consumer token, so the page's map is the journey-sharing one.
        val map = AppHost.await {
            (page.childFragmentManager.findFragmentByTag("MAP_TRACKING_CONTAINER")?.childFragmentManager
                ?.findFragmentByTag(MapsFragment.MAPS_FRAGMENT_TAG) as? ODRDMapsFragment)?.takeIf { it.binding.odrdMaps.controller != null }
        }
        // The consumer map is handed on once the map view is laid out (a frame) and its map ready (each order update asks again).
        Screens.frame()
        InertMap.ready(map.binding.odrdMaps.mapView)

        // Once the map is ready the consumer API starts with the app's token factory, and the order's trip
        // model, given the trip's consumer token from the gateway, reports the trip.
        val viewModel = map.binding.viewModelBinding!!
        assertEquals(trip.tripId, AppHost.await { viewModel.tripId.value })
        assertEquals(AppHost.standIn.store.tripName(trip.tripId), viewModel.trip.value!!.tripName)

        // Fleet Engine (not rebuilt) reports the ETA to the pickup to the trip's callback: the page's toolbar shows it.
        val callback = ReflectionHelpers.getField<List<TripModelCallback>>(viewModel.trip.value, "callbacks").single()
        callback.onTripETAToNextWaypointUpdated(TripInfo(viewModel.trip.value!!.tripName, 2), System.currentTimeMillis() + 5 * 60_000)
        AppHost.idle()
        val eta = page.getString(R.string.order_detail_duration_more_then_1min_value, "5")
        assertTrue(AppHost.texts(page.requireView()).toString(), AppHost.texts(page.requireView()).any { eta in it })

        // A finger on the map hides the page's toolbar; lifting it shows the toolbar again.
        map.binding.odrdMaps.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.GONE, page.binding.toolbarWidget.visibility)
        map.binding.odrdMaps.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, page.binding.toolbarWidget.visibility)
    }
}
