/*
 * Keeps the route preview screen's map state: the camera mid point, a polyline and markers held
 * for the screen, and a live route value. refreshPage reads the first route of the shared
 * pre-order off the main thread and posts it to observers. A distance check between camera and
 * current location picks the icon for the map's right-hand button.
 */
package com.zalnelin.bluebird.ui.pages.routepreview

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.SphericalUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.MultipleRoute
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoutePreviewViewModel: BaseViewModel() {

    var midPointOfBounds: LatLng? = null
        private set
    var polyline: Polyline? = null
    val markers = mutableListOf<Marker>()

    val drawRouteLiveData = ProLiveData<MultipleRoute?>(null)

    fun getRightButtonIcon(cameraPosition: LatLng, currentLocation: LatLng?): Int {
        return if (isCameraOnCurrentLocation(cameraPosition, currentLocation))
            R.drawable.ic_nav_maps_route_active
        else
            R.drawable.ic_nav_maps_route
    }

    fun refreshPage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Null when the pre-order has no service type bundle or no routes, and that null is
            // posted too.
            val route = PreOrder.get().serviceTypeBundle?.routes?.firstOrNull()
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            drawRouteLiveData.postValue(route)
        }
    }

    fun updateMidPointBounds(target: LatLng) {
        midPointOfBounds = target
    }

    fun isCameraOnCurrentLocation(cameraPosition: LatLng?, currentLocation: LatLng?): Boolean {
        // With either position unknown, the camera never counts as on the current location.
        if (null == cameraPosition) return false
        if (null == currentLocation) return false

        // The distance is in metres, so 9.5 m apart gives true and exactly 10.0 m gives false.
        return SphericalUtil.computeDistanceBetween(
            cameraPosition,
            currentLocation
        ) < 10.0
    }

    fun updateNotesToDriver(notesToDriver: String) {
        PreOrder.updateNotesToDriver(notesToDriver)
    }

}
