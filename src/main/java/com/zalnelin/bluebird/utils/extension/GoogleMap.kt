/*
 * Extension functions on GoogleMap that draw the app's markers, route polylines and area polygons,
 * and steer the camera. Most marker builders inflate a layout and render it to a bitmap with
 * IconGenerator on a transparent background. They add the marker centred on its coordinate and put
 * a tag on the returned Marker. Camera moves go through moveCamera, which builds a CameraAnimation
 * (a point zoom or a bounds fit) and passes it to animateCameraAnimation, which sets padding
 * around the animateCamera call. configureGoogleMap sets up a freshly obtained map by centring it
 * on LocationUtil.lastLatLng, turning off toolbar and button controls, wiring the camera listeners
 * and loading the raw map style.
 */
package com.zalnelin.bluebird.utils.extension

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.ui.IconGenerator
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.MultipleRoute
import com.zalnelin.bluebird.data.location.models.Route
import com.zalnelin.bluebird.data.location.models.TaxiWithRotation
import com.zalnelin.bluebird.databinding.MarkerWithInfoOutletBinding
import com.zalnelin.bluebird.utils.BitmapDescriptorUtils
import com.zalnelin.bluebird.utils.CameraAnimation
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum

@SuppressLint("PotentialBehaviorOverride")
fun GoogleMap.drawCurrentLocationMarker(
    context: Context,
    latLng: LatLng,
    tag: Any
): Marker? {
    // A new IconGenerator is created on every call, so markers share no generator state.
    val iconFactory = IconGenerator(context)
    val markerLayout = LayoutInflater.from(context).inflate(com.zalnelin.bluebird.R.layout.choose_location_current_location_icon_layout, null)
    iconFactory.setContentView(markerLayout)

    // Swapping IconGenerator's default bubble background for a transparent drawable leaves only
    // the inflated layout visible. mutate() keeps this instance from changing the drawable state
    // shared with other users of the same resource.
    val colorDrawable = ContextCompat.getDrawable(context, com.zalnelin.bluebird.R.color.transparent)
    iconFactory.setBackground(colorDrawable?.mutate())
    val icon = iconFactory.makeIcon()
    val markerIcon = BitmapDescriptorFactory.fromBitmap(icon)
    // An anchor of (0.5, 0.5) puts the icon's centre on the coordinate. An info window v of -0.5
    // places the window half an icon height above the icon's top edge.
    val markerOptions = MarkerOptions()
        .icon(markerIcon)
        .position(latLng)
        .anchor(.5f, .5f)
        .infoWindowAnchor(.5f, -.5f)
        .draggable(false)
    // addMarker returns a nullable Marker; when it is null no tag is set and null is returned.
    return this.addMarker(markerOptions)?.apply { this.tag = tag }
}

fun GoogleMap.drawPickUpMarker(
    context: Context,
    latLng: LatLng,
    tag: Any,
    flightNumber: String? = null,
    @DrawableRes drawable: Int = R.drawable.ic_pickup_location
): Marker? {
    val iconFactory = IconGenerator(context)

    val markerLayout = LayoutInflater.from(context).inflate(R.layout.marker_pickup_layout, null)
    // For a view inflated without a parent, rootView is the inflated view itself, so this finds
    // the pin image inside the new layout.
    markerLayout.rootView.findViewById<ImageView>(R.id.pickupMarker).apply {
        setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }

    val boxFlight = markerLayout.findViewById<ConstraintLayout>(R.id.boxFlightNumber)
    val boxResizer = markerLayout.findViewById<ConstraintLayout>(R.id.boxResizer)
    val textFlight = markerLayout.findViewById<TextView>(R.id.textFlightNumber)
    val textResizer = markerLayout.findViewById<TextView>(R.id.textResizer)

    // With a null flight number both labels keep the text they have in the layout.
    flightNumber?.let {
        textFlight.text = flightNumber
        textResizer.text = flightNumber
    }

    // The boxes follow isNullOrBlank, not null alone. A value of " " is still written to the
    // labels above, yet both boxes are hidden.
    val view = if (flightNumber.isNullOrBlank()) View.GONE else View.VISIBLE
    boxFlight.visibility = view
    boxResizer.visibility = view

    iconFactory.setContentView(markerLayout)

    val colorDrawable = ContextCompat.getDrawable(context, R.color.transparent)
    iconFactory.setBackground(colorDrawable?.mutate())
    val icon = iconFactory.makeIcon()
    val markerIcon = BitmapDescriptorFactory.fromBitmap(icon)
    val markerOptions = MarkerOptions()
        .icon(markerIcon)
        .position(latLng)
        .anchor(.5f, .5f)
        .infoWindowAnchor(.5f, -.5f)
        .draggable(false)
    return this.addMarker(markerOptions)?.apply { this.tag = tag }
}

fun GoogleMap.drawGeneralMarker(
    context: Context,
    latLng: LatLng,
    tag: Any,
    @DrawableRes drawable: Int = R.drawable.ic_dropoff_location
): Marker? {
    val iconFactory = IconGenerator(context)

    val markerLayout = LayoutInflater.from(context).inflate(R.layout.marker_dropoff_layout, null)
    markerLayout.rootView.findViewById<ImageView>(R.id.dropOffMarker).apply {
        setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }

    iconFactory.setContentView(markerLayout)

    val colorDrawable = ContextCompat.getDrawable(context, R.color.transparent)
    iconFactory.setBackground(colorDrawable?.mutate())
    val icon = iconFactory.makeIcon()
    val markerIcon = BitmapDescriptorFactory.fromBitmap(icon)
    val markerOptions = MarkerOptions()
        .icon(markerIcon)
        .position(latLng)
        .anchor(.5f, .5f)
        .infoWindowAnchor(.5f, -.5f)
        .draggable(false)
    return this.addMarker(markerOptions)?.apply { this.tag = tag }
}

fun GoogleMap.drawTaxiMarker(
    context: Context,
    taxiWithRotation: TaxiWithRotation,
    tag: Any,
    isNearby: Boolean = false
): Marker? {
    val taxi = taxiWithRotation.taxi
    // Nearby taxis pick their icon by category only; other taxis pick it by service type id, with
    // car type also passed to the lookup.
    val markerIcon = if (isNearby) {
        CarTypeEnum.getCarTypeNearby(taxi.category).topIcon
    } else {
        CarTypeEnum.getByServiceTypeIdOrCarType(
            taxi.serviceTypeId,
            taxi.carType
        ).topIcon
    }
    // rotation turns the icon clockwise by the bearing in degrees around the centre anchor, so the
    // car turns in place over its location.
    val markerOption = MarkerOptions()
        .snippet(taxi.number)
        .icon(BitmapDescriptorUtils.bitmapDescriptorFromVector(context, markerIcon))
        .position(LatLng(taxi.location.latitude, taxi.location.longitude))
        .anchor(.5f, .5f)
        .rotation(taxiWithRotation.bearing)
        .draggable(false)
    return this.addMarker(markerOption)?.apply { this.tag = tag }
}

fun GoogleMap.animateCameraAnimation(
    cameraAnimation: CameraAnimation
) {
    // The caller's padding is set just before animateCamera is issued. Afterwards start, top and
    // end are reset to 0 while the bottom inset is kept, so later camera updates and gestures
    // still see the bottom padding.
    this.setPadding(
        cameraAnimation.startPadding,
        cameraAnimation.topPadding,
        cameraAnimation.endPadding,
        cameraAnimation.bottomPadding
    )

    this.animateCamera(
        cameraAnimation.cameraUpdate,
        cameraAnimation.callback
    )

    this.setPadding(
        0,
        0,
        0,
        cameraAnimation.bottomPadding
    )
}

fun GoogleMap.drawInfoOutletMarker(
    context: Context,
    latLng: LatLng,
    location2: LatLng? = null,
    tag: Any,
    flightNumber: String? = null,
    @DrawableRes drawable: Int = R.drawable.ic_pickup_location,
    padding: Float = 0f,
    hasInfoLine: Boolean,
    @StringRes title: Int = R.string.info_outlet_title
): Marker? {

    // A fresh binding is inflated on every call and turned into a bitmap below, so later changes
    // to these views do not reach the marker.
    val markerDrawable = MarkerWithInfoOutletBinding.inflate(LayoutInflater.from(context))

    // With a flight number the flight box shows and the resizer box is INVISIBLE: it keeps its
    // layout space but draws nothing. Without one, both are GONE.
    val visibilityFlightNumber = if (flightNumber.isNullOrBlank()) View.GONE else View.VISIBLE
    markerDrawable.boxFlightNumber.visibility = visibilityFlightNumber
    markerDrawable.boxResizer.visibility = if (flightNumber.isNullOrBlank()) View.GONE else View.INVISIBLE



    flightNumber?.let {
        markerDrawable.textFlightNumber.text = flightNumber
        markerDrawable.textResizer.text = flightNumber
    }

    markerDrawable.pickupMarker.apply {
        setImageDrawable(ContextCompat.getDrawable(context, drawable))
        // padding is given in dp and turned into pixels through dp2px; the default 0 leaves the
        // pin unpadded on all four sides.
        val p = context.dp2px(padding)
        setPadding(p, p, p, p)
    }

    // The same title string goes on both the top and the bottom label.
    markerDrawable.tvTitleTop.text = ContextCompat.getString(context, title)
    markerDrawable.tvTitleBottom.text = ContextCompat.getString(context, title)


    // When hasInfoLine is false both info lines keep the visibility set in the layout.
    if (hasInfoLine) {
        // The top line shows when there is no second location, or when
        // compareCoordinateMoreNorthern(location2) is false. A line that would be GONE is turned
        // INVISIBLE, so its space is still reserved. For example, with location2 set and the
        // comparison true, top ends INVISIBLE and bottom VISIBLE. In every case exactly one line
        // is VISIBLE.
        markerDrawable.vwInfoOutletTop.visibility =
            if (location2 == null || !latLng.compareCoordinateMoreNorthern(
                    location2
                )
            ) View.VISIBLE else View.GONE
        if (markerDrawable.vwInfoOutletTop.visibility != View.VISIBLE)
            markerDrawable.vwInfoOutletTop.visibility = View.INVISIBLE

        markerDrawable.vwInfoOutletBottom.visibility =
            if (location2 != null && latLng.compareCoordinateMoreNorthern(location2)) View.VISIBLE else View.GONE
        if (markerDrawable.vwInfoOutletBottom.visibility != View.VISIBLE)
            markerDrawable.vwInfoOutletBottom.visibility = View.INVISIBLE
    }




    val iconFactory = IconGenerator(context)
    iconFactory.setContentView(markerDrawable.root)
    iconFactory.setBackground(
        ContextCompat.getDrawable(
            context,
            R.color.transparent
        )?.mutate()
    )

    val markerIcon = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
    // zIndex 1 draws this marker above markers left at the default z-index of 0.
    return addMarker(
        MarkerOptions()
            .icon(markerIcon)
            .position(latLng)
            .anchor(.5f, .5f)
            .infoWindowAnchor(.5f, -.5f)
            .draggable(false)
            .zIndex(1f)
    )?.apply {
        this.tag = tag
    }
}

fun GoogleMap.moveCamera(
    context: Context,
    boundLatLngs: List<LatLng>,
    onPadding: Int = 0,
    zoom: Float = 18f,
    onAnimateFinished: (center: LatLng) -> Unit = {},
) {
    // Uses the same padding on all four sides.
    moveCamera(
        context = context,
        boundLatLngs = boundLatLngs,
        startPadding = onPadding,
        topPadding = onPadding,
        endPadding = onPadding,
        bottomPadding = onPadding,
        zoom = zoom,
        onAnimateFinished = onAnimateFinished
    )

}



fun GoogleMap.moveCamera(
    context: Context,
    boundLatLngs: List<LatLng>,
    startPadding: Int,
    topPadding: Int,
    endPadding: Int,
    bottomPadding: Int,
    zoom: Float,
    onAnimateFinished: (center: LatLng) -> Unit,
) {
    // Every exception thrown while building or running the animation is swallowed, so a failed
    // move leaves the camera unchanged. An empty list makes LatLngBounds.Builder.build() throw.
    // newLatLngBounds also throws if the map has not been laid out yet.
    try {
        val callback = object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                // Only a finished animation reports the final camera target; a cancelled one calls
                // nothing back.
                onAnimateFinished(cameraPosition.target)
            }

            override fun onCancel() {

            }
        }

        // A single point uses the zoom value. Two or more points ignore zoom and fit their bounds
        // with a 5 dp margin, plus the caller's padding. For example, pickup and drop-off points
        // frame the box that contains both.
        val cameraAnimation = if (boundLatLngs.size == 1) {
            CameraAnimation(
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    boundLatLngs.first(),
                    zoom
                ),
                startPadding = startPadding,
                topPadding = topPadding,
                endPadding = endPadding,
                bottomPadding = bottomPadding,
                callback = callback
            )
        } else {
            val boundPadding = context.dp2px(5f)
            val bounds = LatLngBounds.Builder()
            for (latLng in boundLatLngs) {
                bounds.include(latLng)
            }

            CameraAnimation(
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    boundPadding
                ),
                startPadding = startPadding,
                topPadding = topPadding,
                endPadding = endPadding,
                bottomPadding = bottomPadding,
                callback = callback
            )
        }



        animateCameraAnimation(cameraAnimation)
    } catch (ignored: Exception) {
    }
}

fun GoogleMap.configureGoogleMap(
    context: Context,
    onCameraIdle: () -> Unit = {},
    onCameraMove: () -> Unit = {},
    zoom: Float = 15f
): GoogleMap =
    apply {
        // This four-argument call resolves to the single-padding overload with a no-op callback.
        // Its one-element list takes the point-and-zoom path.
        this.moveCamera(context, listOf(LocationUtil.lastLatLng), 0, zoom)
        this.uiSettings.isMapToolbarEnabled = false
        this.uiSettings.isMyLocationButtonEnabled = false
        this.uiSettings.isIndoorLevelPickerEnabled = false
        this.setOnCameraMoveListener {
            onCameraMove()
        }
        this.setOnCameraIdleListener {
            onCameraIdle()
        }
        this.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
        )
    }

/**
 * The line is 3.5 dp wide in the primary colour, with round caps at both ends. The polyline is
 * returned with the caller's tag attached.
 */
fun GoogleMap.drawRoute(context: Context, route: Route, tag: Any): Polyline =
    addPolyline(
        PolylineOptions()
            .addAll(route.points)
            .width(context.dp2px(3.5f).toFloat())
            .startCap(RoundCap())
            .endCap(RoundCap())
            .color(ContextCompat.getColor(context, R.color.primary))
    ).apply {
        this.tag = tag
    }


fun GoogleMap.drawMultipleRoute(context: Context, route: MultipleRoute?, tag: Any): Polyline =
    addPolyline(
        PolylineOptions()
            .apply { route?.points?.let { addAll(it) } }
            .width(context.dp2px(3.5f).toFloat())
            .startCap(RoundCap())
            .endCap(RoundCap())
            .color(ContextCompat.getColor(context, R.color.primary))
    ).apply {
        this.tag = tag
    }

fun GoogleMap.drawPolygon(context: Context, polygon: List<MPLCoordinate>, onAdded: (polygon: Polygon) -> Unit){

    val strokeColor = ContextCompat.getColor(context, R.color.primary)
    val fillColor = ContextCompat.getColor(context, R.color.oceanBlue20)
    // Each MPLCoordinate is converted with toLatLng in list order. The polygon is handed to
    // onAdded instead of being returned.
    val polygonOptions = PolygonOptions()
        .addAll(polygon.map { it.toLatLng() })
        .strokeColor(strokeColor)
        .fillColor(fillColor)

    val p = addPolygon(polygonOptions)

    onAdded(p)
}

fun GoogleMap.drawSubPlaceMarkerGray(
    context: Context,
    subplace: MPLSubplace,
    alphabetLabel: String,
    isSelected: (subPlace: MPLSubplace) -> Boolean
): Marker? {
    val iconFactory = IconGenerator(context)
    // A fresh generator and layout are made for each sub place.
    val markerLayout = LayoutInflater.from(context).inflate(R.layout.choose_location_sub_place_icon_layout, null)
    // The selection state does not change the look; every sub place is drawn gray.
    isSelected.invoke(subplace)
    markerLayout.setBackgroundResource(R.drawable.bg_map_sub_place_icon_inactive_gray)

    iconFactory.setContentView(markerLayout)

    val colorDrawable = ContextCompat.getDrawable(context, R.color.transparent)
    iconFactory.setBackground(colorDrawable?.mutate())
    // makeIcon(text) writes the label into the text view that IconGenerator finds in the content
    // view, if the layout has one.
    val icon = iconFactory.makeIcon(alphabetLabel)
    val markerIcon = BitmapDescriptorFactory.fromBitmap(icon)
    val markerOptions = MarkerOptions()
        .snippet(alphabetLabel)
        .icon(markerIcon)
        .position(subplace.coordinate.toLatLng())
        .anchor(.5f, .5f)
        .infoWindowAnchor(.5f, -.2f)
        .draggable(false)
    // The tag is the sub place object itself, so whoever reads the marker gets the MPLSubplace
    // back from its tag.
    return this.addMarker(markerOptions)?.apply { tag = subplace }
}
