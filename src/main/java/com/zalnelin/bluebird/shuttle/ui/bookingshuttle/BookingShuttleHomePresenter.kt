/*
 * Asks the shuttle service for the home screen's data in the three steps the screen drives: pickup
 * stops, then the destinations of one pickup, then the routes between both chosen stops. Each
 * failure message goes to the view's showError.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.shuttle.data.ShuttleService
import javax.inject.Inject

/**
 * The shuttle home's stops and routes from the shuttle service.
 */
class BookingShuttleHomePresenter @Inject constructor(
    private val view: BookingShuttleHomeContract.View,
    private val shuttleService: ShuttleService,
) : ScopedPresenter() {

    fun loadPickupPoints() {
        // A null pickup id asks for the pickup stops, and a missing list reaches the view as an
        // empty one.
        call({ shuttleService.getLocations(null) }, view::showError) { view.onPickupPointsLoaded(it.data.orEmpty()) }
    }

    fun loadDestinationPoints(pickupId: Int) {
        call({ shuttleService.getLocations(pickupId) }, view::showError) { view.onDestinationPointsLoaded(it.data.orEmpty()) }
    }

    fun loadRoutes(pickupId: Int, destinationId: Int) {
        call({ shuttleService.getRoutes(pickupId, destinationId) }, view::showError) { view.onRoutesLoaded(it.data.orEmpty()) }
    }
}
