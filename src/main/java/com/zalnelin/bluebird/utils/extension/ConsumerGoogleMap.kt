/*
 * Extension functions that set up and drive a ConsumerGoogleMap and put a custom pickup marker on
 * it. Both moveCamera overloads wrap a camera update and its padding in a CameraAnimation.
 * animateCameraAnimation then applies that CameraAnimation to the map. infoOutletMarker inflates a
 * layout, shows or hides its parts, renders it to a bitmap with IconGenerator and adds the bitmap
 * as a marker.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.google.maps.android.ui.IconGenerator
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.MarkerWithInfoOutletBinding
import com.zalnelin.bluebird.utils.CameraAnimation
import com.zalnelin.bluebird.utils.LocationUtil

/**
 * Sets all four paddings before starting the animation. Right after the call it resets start, top
 * and end to 0 and keeps the bottom padding on the map.
 */
fun ConsumerGoogleMap.animateCameraAnimation(cameraAnimation: CameraAnimation) {
    with(cameraAnimation) {
        setPadding(startPadding, topPadding, endPadding, bottomPadding)
        animateCamera(cameraUpdate, callback)
        setPadding(0, 0, 0, bottomPadding)
    }
}

/**
 * A null latlng places the marker at (0.0, 0.0) through orZero. The result is null when addMarker
 * returns no marker, and the tag is set only on a non-null marker.
 */
fun ConsumerGoogleMap.infoOutletMarker(
    context: Context,
    latlng: LatLng?,
    latlngPivot: LatLng?,
    flightNumber: String?,
    tag: Any,
    @StringRes titleRes: Int
): Marker? {
    val binding = MarkerWithInfoOutletBinding.inflate(LayoutInflater.from(context))
    val isAirportPickup = !flightNumber.isNullOrBlank()

    with(binding) {
        // A non-blank flight number marks an airport pickup: the flight-number box shows, and
        // boxResizer becomes INVISIBLE, keeping its space, rather than GONE.
        boxFlightNumber.isGone = !isAirportPickup
        boxResizer.visibility = if (isAirportPickup) View.INVISIBLE else View.GONE
        pickupMarker.apply {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_passenger_marker))
            context.dp2px(14.0f).also { padding ->
                setPadding(padding, padding, padding, padding)
            }
        }
        tvTitleTop.text = ContextCompat.getString(context, titleRes)
        tvTitleBottom.text = ContextCompat.getString(context, titleRes)
        // Exactly one of the top and bottom info views shows. With a pivot, the bottom one shows
        // when compareCoordinateMoreNorthern(pivot) is true and the top one shows otherwise. With
        // no pivot the top one shows, and with no latlng the bottom one shows. Each hidden view is
        // made INVISIBLE after isVisible = false set it GONE, so it keeps its layout space.
        latlng?.run {
            vwInfoOutletTop.isVisible =
                latlngPivot?.let { !this.compareCoordinateMoreNorthern(it) } ?: true
            if (!vwInfoOutletTop.isVisible) {
                vwInfoOutletTop.isInvisible = true
            }
            vwInfoOutletBottom.isVisible =
                latlngPivot?.let { this.compareCoordinateMoreNorthern(it) } ?: false
            if (!vwInfoOutletBottom.isVisible) {
                vwInfoOutletBottom.isInvisible = true
            }
        } ?: run {
            vwInfoOutletBottom.isVisible = true
            vwInfoOutletTop.isInvisible = true
        }
    }

    val iconGenerator = IconGenerator(context).apply {
        setContentView(binding.root)
        // A mutated transparent drawable replaces IconGenerator's own background, so the bitmap
        // holds only the inflated layout.
        setBackground(ContextCompat.getDrawable(context, R.color.transparent)?.mutate())
    }

    // Anchor (0.5, 0.5) puts the bitmap's centre on the position, and zIndex 1 draws it above
    // markers left at the default 0.
    return addMarker(
        MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            .position(LatLng(latlng?.latitude.orZero(), latlng?.longitude.orZero()))
            .anchor(0.5f, 0.5f)
            .infoWindowAnchor(0.5f, -0.5f)
            .draggable(false)
            .zIndex(1f)
    ).apply {
        this?.tag = tag
    }
}

fun ConsumerGoogleMap.moveCamera(
    context: Context,
    boundLatLngs: List<LatLng>,
    padding: Int = 0,
    maxZoom: Float = 18f
) {
    moveCamera(context, boundLatLngs, padding, padding, padding, padding, maxZoom)
}

/**
 * onAnimateFinished gets the final camera target whether the animation finishes or is cancelled.
 * Any exception is caught and nothing moves, for example the one LatLngBounds.Builder.build throws
 * for an empty list.
 */
fun ConsumerGoogleMap.moveCamera(
    context: Context,
    boundLatLngs: List<LatLng>,
    startPadding: Int,
    topPadding: Int,
    endPadding: Int,
    bottomPadding: Int,
    maxZoom: Float = 18f,
    onAnimateFinished: (latlng: LatLng) -> Unit = {}
) {
    try {
        val callback = object : GoogleMap.CancelableCallback {
            override fun onCancel() {
                cameraPosition?.target?.run {
                    onAnimateFinished.invoke(this)
                }
            }

            override fun onFinish() {
                cameraPosition?.target?.run {
                    onAnimateFinished.invoke(this)
                }
            }
        }
        // A single point is shown at maxZoom, while two or more points are fitted as bounds with a
        // 5 dp margin.
        if (boundLatLngs.size == 1) {
            CameraAnimation(
                CameraUpdateFactory.newLatLngZoom(boundLatLngs.first(), maxZoom),
                startPadding,
                topPadding,
                endPadding,
                bottomPadding,
                callback
            )
        } else {
            CameraAnimation(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder().also { builder ->
                        boundLatLngs.forEach(builder::include)
                    }.build(),
                    context.dp2px(5f)
                ),
                startPadding,
                topPadding,
                endPadding,
                bottomPadding,
                callback
            )
        }.run {
            animateCameraAnimation(this)
        }
    } catch (e: Exception) {
    }
}

fun ConsumerGoogleMap.configureConsumerGoogleMap(
    context: Context,
    onCameraIdle: () -> Unit = {},
    onCameraMove: () -> Unit = {},
    maxZoom: Float = 15f
): ConsumerGoogleMap {
    // The default maxZoom of 15 becomes the fixed zoom of the single-point branch.
    moveCamera(context, listOf(LocationUtil.lastLatLng), maxZoom = maxZoom)
    with(uiSettings) {
        isMapToolbarEnabled = false
        isMyLocationButtonEnabled = false
        isIndoorLevelPickerEnabled = false
    }
    setOnCameraMoveListener { onCameraMove.invoke() }
    setOnCameraIdleListener { onCameraIdle.invoke() }
    setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
    return this
}
