/*
 * Bundles a map camera update, padding for each side and the callback that hears when the move
 * finishes or is cancelled.
 */
package com.zalnelin.bluebird.utils

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

data class CameraAnimation(
    val cameraUpdate: CameraUpdate,
    val startPadding: Int,
    val topPadding: Int,
    val endPadding: Int,
    val bottomPadding: Int,
    val callback: GoogleMap.CancelableCallback
)
