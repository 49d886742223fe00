/*
 * Draws a route as a chain of two-point polyline segments whose colour steps linearly from a start
 * RGB toward an end RGB. Each segment is styled from one shared template. Segment building runs in
 * the subclass's coroutine scope, and adding segments to the map switches to the main dispatcher.
 * The first polyline added to the map goes to the caller's callback.
 */
package com.zalnelin.bluebird.utils

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the coroutineContext that launch in drawPolyline runs in.
 */
abstract class GradientPolyLine(
    private val map: GoogleMap,
    private val polylineOptions: PolylineOptions
) :CoroutineScope{

    /**
     * Channel values are 0 to 255. gradientPoly is appended to in place, and every entry in it,
     * including any added earlier, is added to the map.
     */
    fun drawPolyline(
        latLngRouteList: List<LatLng>,
        endRed: Int,
        startRed: Int,
        endGreen: Int,
        startGreen: Int,
        endBlue: Int,
        startBlue: Int,
        gradientPoly: ArrayList<PolylineOptions>,
        onDrawFinished: (Polyline) -> Unit) {
        launch {
            val polyOptions : ArrayList<PolylineOptions> = gradientPoly
            val latRng: List<LatLng> = latLngRouteList
            // The colour step is divided by the point count, not the segment count. With red 0 to
            // 255 over 3 points the step is 1/3, so the two segments get red 0 and 85 and never
            // reach 255.
            val partitionSize = latRng.size.toFloat()
            val alphaNumber = 255.0f

            val colorRedValue = (endRed - startRed)
            val colorGreenValue = (endGreen - startGreen)
            val colorBlueValue = (endBlue - startBlue)
            // Per-segment colour step, as a fraction of 255
            val redInterval = (colorRedValue/alphaNumber)/partitionSize
            val greenInterval = (colorGreenValue/alphaNumber)/partitionSize
            val blueInterval = (colorBlueValue/alphaNumber)/partitionSize
            val builder = LatLngBounds.Builder()
            // One segment per consecutive pair; with fewer than two points nothing is drawn and
            // the callback is not invoked unless the caller's list already held entries.
            for (i in 0 until latRng.size - 1) {
                builder.include(latLngRouteList[i])
                val color = getRGBColor((((startRed)/alphaNumber))+(i*redInterval), ((startGreen)/alphaNumber)+(i*greenInterval), (((startBlue)/alphaNumber))+ (i*blueInterval))
                val poly = polylineOptions
                // A new copy for each segment keeps colour and points out of the shared template.
                polyOptions.add(copyPolylineOptions(poly).color(color).add(latRng[i]).add(latRng[i+1]))
            }
            // Polylines must be added to the map on the main thread.
            withContext(Dispatchers.Main){
                val polylines = arrayListOf<Polyline>()
                polyOptions.forEach {
                    val polyline = map.addPolyline(it)
                    polylines.add(polyline!!)
                }
                // Called only when the list produced at least one polyline, and only with the
                // first one.
                polylines.firstOrNull()?.let(onDrawFinished)
            }
        }
    }

    /**
     * Copies style fields only. Colour and points are set by the caller.
     */
    private fun copyPolylineOptions(options: PolylineOptions): PolylineOptions =
        PolylineOptions()
            .width(options.width)
            .zIndex(options.zIndex)
            .geodesic(options.isGeodesic)
            .clickable(options.isClickable)
            .visible(options.isVisible)
            .jointType(options.jointType)
            .startCap(options.startCap)
            .endCap(options.endCap)
            .pattern(options.pattern)

    // Components are in the 0..1 range
    private fun getRGBColor(red: Float, green: Float, blue: Float): Int =
        Color.rgb((red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt())

}
