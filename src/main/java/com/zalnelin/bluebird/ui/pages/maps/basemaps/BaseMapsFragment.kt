/*
 * Gives maps fragments a shared way to configure map gestures.
 */
package com.zalnelin.bluebird.ui.pages.maps.basemaps

import com.google.android.gms.maps.UiSettings
import com.zalnelin.bluebird.ui.BaseFragment

abstract class BaseMapsFragment: BaseFragment() {

    /**
     * Scroll and zoom are turned off only while finding a fleet, while compass and rotation stay
     * off in every case.
     */
    open fun setMapGesture(uiSettings: UiSettings, isFindingFleet: Boolean){

        uiSettings.apply {
            isScrollGesturesEnabled = !isFindingFleet
            isZoomGesturesEnabled = !isFindingFleet
            isCompassEnabled = false
            isRotateGesturesEnabled = false
        }
    }


}
