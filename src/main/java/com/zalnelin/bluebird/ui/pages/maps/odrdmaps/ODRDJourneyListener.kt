/*
 * Lets the maps view model hand journey sharing to the map host: starting it for an order, moving
 * the vehicle position, and stopping it.
 */
package com.zalnelin.bluebird.ui.pages.maps.odrdmaps

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.zalnelin.bluebird.data.order.models.Order

interface ODRDJourneyListener {

    fun startJourneySharing(order: Order): TripModel?

    fun updateCurrentLocation(location: LatLng)

    fun stopJourneySharing()

}
