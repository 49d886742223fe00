/*
 * Checks that the delivery confirmation's toolbar option button opens the route preview and that
 * its map draws the route from pickup to drop-off. The test starts the app, signs in, reaches the
 * main page, then resets PreOrder and fills it with a delivery category and two places before the
 * confirmation page opens, so the page reads them. It waits for a selected fleet, taps the button,
 * hands the preview's map fragment to InertMap.ready, and compares the last line InertMap recorded
 * with the two coordinates in order.
 */
package com.zalnelin.bluebird.ui.pages.routepreview

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.android.gms.maps.SupportMapFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.deliveryconfirmation.DeliveryConfirmationFragment
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutePreviewJobsTest {
    /**
     * Builds a place with the same id string passed in both the first and third slots, a fixed
     * city, and no subplaces or polygon.
     */
    private fun place(id: String, lat: Double, lng: Double) =
        MPLData(id, null, id, MPLCoordinate(lat, lng), "Jakarta", isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList())

    /** The delivery confirmation's map button previews the chosen fleet's way from the sender to the recipient. */
    @Test
    fun theConfirmationsMapButtonShowsTheDeliverysRoute() {
        AppHost.start()
        AppHost.signIn()
        val activity = AppHost.launch().get()
        Screens.reach(activity, R.id.mainFragment)
        // Clears any earlier pre-order so only the category and places set below are in it.
        PreOrder.delete()
        PreOrder.updateCategory(CategoryEnum.DELIVERY)
        PreOrder.updatePickUp(place("Monas", -6.1754, 106.8272))
        PreOrder.updateDropOff(place("Blok M", -6.2443, 106.7982))
        val page = AppHost.open(activity, R.id.deliveryConfirmationFragment) as DeliveryConfirmationFragment
        // The button is pressed only once the view model has a selected fleet, since the preview
        // follows the chosen fleet.
        AppHost.await { page.viewModel.fleetListWidgetParam.value?.selectedFleet }

        page.binding.toolbar.findViewById<android.view.View>(R.id.optionButton).performClick()
        val preview = Screens.reach(activity, R.id.routePreviewFragment) as RoutePreviewFragment
        // The preview's map is the SupportMapFragment under R.id.map in its child fragment
        // manager; the route is drawn on it only after this.
        InertMap.ready(preview.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)

        // Each point reads "lat,lng"; the latest line must hold exactly the pickup and then the
        // drop-off.
        assertEquals(listOf("-6.1754,106.8272", "-6.2443,106.7982"), AppHost.await { InertMap.lines().lastOrNull() })
    }
}
