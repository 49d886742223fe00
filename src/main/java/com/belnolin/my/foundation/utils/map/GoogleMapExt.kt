/*
 * Draws subplace and current-location markers, polygons and UI settings on a GoogleMap, and
 * measures distances between coordinates. For subplaces, drawSubplaceMarkers gives each entry a
 * letter by its list position and calls the MPLSubplace overload. That overload forwards to the
 * coordinate overload, which renders a circle icon with createSubplaceMarkerIcon and adds the
 * marker. findNearestSubplace and withLabels use the same position-to-letter rule, so their labels
 * match the drawn markers. Distances from calculateDistance are great-circle meters on a sphere.
 */
package com.belnolin.my.foundation.utils.map

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.ui.IconGenerator
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Create a custom marker icon for current location
 */
fun createCurrentLocationMarkerIcon(
    context: Context,
    color: Int
): BitmapDescriptor {
    // Converts the 20 dp size to pixels, truncating; at density 2.0, sizePx is 40.
    val density = context.resources.displayMetrics.density
    val sizeDp = 20f
    val sizePx = (sizeDp * density).toInt()
    
    val iconGenerator = IconGenerator(context)
    val capContainer = View(context)
    
    // Create circle background
    val circleDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        // The white ring is 3 dp wide, e.g. 6 px at density 2.0, and is drawn inside the oval's
        // sizePx bounds.
        setStroke((3 * density).toInt(), Color.WHITE)
        setSize(sizePx, sizePx)
    }
    
    capContainer.background = circleDrawable
    // Sets the plain View to sizePx by sizePx, since it has no content of its own to size it.
    capContainer.layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
    
    iconGenerator.setContentView(capContainer)
    // Clearing IconGenerator's background removes its default speech-bubble frame, so the bitmap
    // shows only the circle.
    iconGenerator.setBackground(null)
    
    // makeIcon renders the content view into a new bitmap, and a fresh generator and bitmap are
    // built on every call.
    return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
}

/**
 * Create a custom marker icon for MPL subplace
 */
fun createSubplaceMarkerIcon(
    context: Context,
    label: String,
    isSelected: Boolean
): BitmapDescriptor {
    val density = context.resources.displayMetrics.density
    val baseSizeDp = 24f
    // 24 dp at density 3.0 gives sizePx 72.
    val sizePx = (baseSizeDp * density).toInt()
    
    val iconGenerator = IconGenerator(context)
    val capContainer = TextView(context).apply {
        text = label
        setTextColor(Color.WHITE)
        // textSize is in sp, so the label scales with the user's font setting as well as density.
        textSize = 14f
        setGravity(android.view.Gravity.CENTER)
        setTypeface(Typeface.DEFAULT_BOLD)
    }
    
    // Create circle background
    val circleDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        val color = if (isSelected) {
            // Blue color for selected state
            Color.parseColor("#005EB8")
        } else {
            // Gray color for unselected state
            Color.parseColor("#444444")
        }
        setColor(color)
        setSize(sizePx, sizePx)
    }
    
    capContainer.background = circleDrawable
    
    // Padding is 20% of sizePx on each side; for 72 px that is 14 px (14.4 truncated), which
    // leaves 44 px for the centered label.
    val padding = (sizePx * 0.2).toInt()
    capContainer.setPadding(padding, padding, padding, padding)
    
    // Set layout params for content view
    val layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
    capContainer.layoutParams = layoutParams
    
    iconGenerator.setContentView(capContainer)
    iconGenerator.setBackground(null)
    
    return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
}

/**
 * Draw a subplace marker on GoogleMap
 * @param label Label to display on marker (e.g., "A", "B", "C")
 * @param isSelected true for blue (selected), false for gray (unselected)
 */
fun GoogleMap.drawSubplaceMarker(
    context: Context,
    coordinate: MPLCoordinate,
    label: String,
    isSelected: Boolean,
    title: String?,
    snippet: String?,
    tag: Any?
): Marker? {
    val icon = createSubplaceMarkerIcon(context, label, isSelected)
    val markerOptions = MarkerOptions()
        .position(LatLng(coordinate.latitude, coordinate.longitude))
        .icon(icon)
        .anchor(0.5f, 0.5f) // Center the marker icon at the coordinate
        .draggable(false)
        .apply {
            // Title and snippet are set only when non-null; otherwise the MarkerOptions defaults
            // remain.
            title?.let { title(it) }
            snippet?.let { snippet(it) }
        }
    
    // addMarker can return null; the tag is then not set and null is returned.
    val marker = addMarker(markerOptions)
    marker?.tag = tag
    return marker
}

/**
 * Draw a subplace marker from MPLSubplace
 */
fun GoogleMap.drawSubplaceMarker(
    context: Context,
    subplace: MPLSubplace,
    label: String,
    isSelected: Boolean
): Marker? {
    // The subplace's label becomes the marker title and its name the snippet. The whole subplace
    // object is stored as the tag.
    return drawSubplaceMarker(
        context = context,
        coordinate = subplace.coordinate,
        label = label,
        isSelected = isSelected,
        title = subplace.label,
        snippet = subplace.name,
        tag = subplace
    )
}

/**
 * Draw multiple subplace markers
 */
fun GoogleMap.drawSubplaceMarkers(
    context: Context,
    subplaces: List<MPLSubplace>,
    selectedId: String?
): List<Marker> {
    val markers = mutableListOf<Marker>()
    
    // The letter comes from list position, not from the subplace: index 0 gives "A" and index 2
    // gives "C". Reordering the list changes the labels.
    subplaces.forEachIndexed { index, subplace ->
        val label = (65 + index).toChar().toString() // A, B, C, D, ...
        // Each subplace whose id equals selectedId is drawn blue, so repeated ids give several
        // selected markers.
        val isSelected = subplace.id == selectedId
        val marker = drawSubplaceMarker(
            context = context,
            subplace = subplace,
            label = label,
            isSelected = isSelected
        )
        // Null markers are skipped, so the result can be shorter than subplaces and its indexes
        // then no longer match the letters.
        marker?.let { markers.add(it) }
    }
    
    return markers
}

/**
 * Draw current location marker
 */
fun GoogleMap.drawCurrentLocationMarker(
    context: Context,
    coordinate: MPLCoordinate,
    title: String? = "Lokasi Saat Ini",
    color: Int = Color.parseColor("#0066CC")
): Marker? {
    val icon = createCurrentLocationMarkerIcon(context, color)
    // flat(true) lays the icon on the map plane, so it rotates and tilts with the map instead of
    // facing the camera.
    val markerOptions = MarkerOptions()
        .position(LatLng(coordinate.latitude, coordinate.longitude))
        .icon(icon)
        .anchor(0.5f, 0.5f)
        .flat(true)
        .apply {
            title?.let { title(it) }
        }
    
    return addMarker(markerOptions)
}

/**
 * Draw polygon on GoogleMap
 */
fun GoogleMap.drawPolygon(
    coordinates: List<MPLCoordinate>,
    strokeColor: Int,
    strokeWidth: Float,
    fillColor: Int
): Polygon? {
    // An empty list returns null without touching the map; any non-empty list, even a single
    // point, is passed to addPolygon.
    if (coordinates.isEmpty()) return null
    
    val latLngList = coordinates.map { coord ->
        LatLng(coord.latitude, coord.longitude)
    }
    
    val polygonOptions = PolygonOptions()
        .addAll(latLngList)
        .strokeColor(strokeColor)
        .strokeWidth(strokeWidth)
        .fillColor(fillColor)
        .clickable(false)
    
    // The polygon is created non-clickable, so taps pass through it.
    return addPolygon(polygonOptions)
}

/**
 * Configure GoogleMap with standard settings
 */
fun GoogleMap.configureStandardSettings(
    zoomControlsEnabled: Boolean = false,
    myLocationButtonEnabled: Boolean = false,
    mapToolbarEnabled: Boolean = false,
    indoorLevelPickerEnabled: Boolean = false,
    compassEnabled: Boolean = true,
    rotateGesturesEnabled: Boolean = true,
    tiltGesturesEnabled: Boolean = false
) {
    // Every setting is reassigned on each call, so calling with no arguments resets earlier
    // changes to these defaults.
    val uiSettings: UiSettings = this.uiSettings
    uiSettings.isZoomControlsEnabled = zoomControlsEnabled
    uiSettings.isMyLocationButtonEnabled = myLocationButtonEnabled
    uiSettings.isMapToolbarEnabled = mapToolbarEnabled
    uiSettings.isIndoorLevelPickerEnabled = indoorLevelPickerEnabled
    uiSettings.isCompassEnabled = compassEnabled
    uiSettings.isRotateGesturesEnabled = rotateGesturesEnabled
    uiSettings.isTiltGesturesEnabled = tiltGesturesEnabled
}

/**
 * Clear all overlays (markers, polygons, etc.) from the map
 */
fun GoogleMap.clearAllOverlays() {
    // Removes everything on the map, including markers and polygons returned earlier by these
    // helpers.
    clear()
}

/**
 * Calculate distance between two coordinates in meters using Haversine formula
 */
fun calculateDistance(from: MPLCoordinate, to: MPLCoordinate): Float {
    // Mean Earth radius; results ignore the Earth's flattening.
    val earthRadius = 6371000.0 // radius in meters
    
    val dLat = Math.toRadians(to.latitude - from.latitude)
    val dLng = Math.toRadians(to.longitude - from.longitude)
    
    // a is the haversine of the central angle. For 1 degree of latitude with no longitude change,
    // a is about 7.6e-5 and c is about 0.017453 rad, giving roughly 111195 m.
    val a = sin(dLat / 2) * sin(dLat / 2) +
            sin(dLng / 2) * sin(dLng / 2) *
            cos(Math.toRadians(from.latitude)) * cos(Math.toRadians(to.latitude))
    
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    
    // Computed in Double and narrowed to Float only at the end.
    return (earthRadius * c).toFloat()
}

/**
 * Find nearest subplace from list based on center coordinate
 * Returns the subplace with its distance and label, or null if the list is empty
 */
fun findNearestSubplace(
    centerCoordinate: MPLCoordinate,
    subplaces: List<MPLSubplace>
): SubplaceWithDistance? {
    // An empty list gives null; otherwise a result always exists.
    if (subplaces.isEmpty()) return null
    
    // minByOrNull keeps the first of equally distant subplaces, so ties go to the earlier letter.
    return subplaces
        .mapIndexed { index, subplace ->
            val distance = calculateDistance(centerCoordinate, subplace.coordinate)
            // Uses the same letter rule as drawSubplaceMarkers, so the letter here names the same
            // marker, as long as the list order is the same.
            val label = (65 + index).toChar().toString() // A, B, C, D, ...
            SubplaceWithDistance(subplace, distance, label)
        }
        .minByOrNull { it.distance }
}

/**
 * Pair each subplace with its label (A, B, C, ...)
 */
fun List<MPLSubplace>.withLabels(): List<Pair<MPLSubplace, String>> {
    // Pairs each subplace with the letter drawSubplaceMarkers would give it at that index.
    return mapIndexed { index, subplace ->
        subplace to (65 + index).toChar().toString() // A, B, C, D, ...
    }
}
