/*
 * Shows the pickup or drop-off "set on map" screen: a map with a fixed pinpoint at its center, and
 * a row of floating back, title and recenter controls. MRTSetOnMapsMapSection keeps the pinpoint
 * label state. MapSection shows a placeholder in preview mode and ActualMapView otherwise.
 * ActualMapView owns a single MapView. setupGoogleMap does the first camera move and draws the
 * first overlays once the map is ready. After that, LaunchedEffects redraw the overlays when state
 * changes, and a camera-idle listener reports the new center, may auto-select and snap to a nearby
 * subplace, and updates the label. A shared skipNextCameraIdle flag stops camera moves started by
 * code from being reported as user drags.
 */
package com.belnolin.my.rent.ui.set_on_map.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.belnolin.my.foundation.components.composite.PinpointLabelOverlay
import com.belnolin.my.foundation.utils.location.LocationConstants
import com.belnolin.my.foundation.utils.location.LocationUtils
import com.belnolin.my.foundation.utils.location.rememberLastLocation
import com.belnolin.my.foundation.utils.map.clearAllOverlays
import com.belnolin.my.foundation.utils.map.configureStandardSettings
import com.belnolin.my.foundation.utils.map.createSubplaceMarkerIcon
import com.belnolin.my.foundation.utils.map.drawCurrentLocationMarker
import com.belnolin.my.foundation.utils.map.drawPolygon
import com.belnolin.my.foundation.utils.map.drawSubplaceMarkers
import com.belnolin.my.foundation.utils.map.findNearestSubplace
import com.belnolin.my.foundation.utils.map.withLabels
import com.belnolin.my.rent.R
import com.belnolin.my.rent.ui.set_on_map.state.MRTSetOnMapsUiState
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.ui.theme.backgroundLight
import com.belnolin.my.ui.theme.graySubtitle
import com.belnolin.my.ui.theme.grayLight
import com.belnolin.my.ui.theme.primary500
import com.belnolin.my.ui.theme.surfaceLight
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions

/**
 * Hosts the map and centers the pinpoint over it. The pinpoint marks the camera target that the
 * idle listener reads.
 */
@Composable
fun MRTSetOnMapsMapSection(
    uiState: MRTSetOnMapsUiState,
    onMapDragged: (MPLCoordinate) -> Unit,
    onSubplaceAutoSelected: (String) -> Unit,
    onMapReady: (MPLCoordinate) -> Unit,
    modifier: Modifier = Modifier
) {
    // Label text for the overlay. Only onNearestSubplaceChanged writes it, from both the label
    // effect and the camera-idle listener.
    var pinpointLabel by remember { mutableStateOf<String?>(null) }
    // Visibility flag that is passed together with the label. Callers set it to false when the
    // label is null, and the idle listener sets it from whether newLabel is null.
    var showPinpointLabel by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        MapSection(
            centerPosition = uiState.centerPosition,
            mplData = uiState.mplData,
            currentLocation = uiState.currentLocation,
            selectedSubplaceId = uiState.selectedSubplaceId,
            shouldResetZoom = uiState.shouldResetZoom,
            onMapDragged = onMapDragged,
            onMapReady = onMapReady,
            onNearestSubplaceChanged = { label, isValid ->
                pinpointLabel = label
                showPinpointLabel = isValid
            },
            onSubplaceAutoSelected = onSubplaceAutoSelected
        )

        // MapSection gets no modifier, and the AndroidView inside it fills the parent. Centering
        // this box places the pinpoint over the map's visual center, which is the point that
        // map.cameraPosition.target reports.
        Box(
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.Center),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.pinpoint),
                contentDescription = "Location Pinpoint",
                modifier = Modifier.size(72.dp),
                tint = Color.Unspecified
            )

            // Drawn after the icon so that it sits on top of the pin, aligned to the top edge of
            // the 72dp box.
            PinpointLabelOverlay(
                label = pinpointLabel,
                visible = showPinpointLabel,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Draws the back button, the screen title and the recenter button in one row, weighted 1:7:1. Both
 * buttons only forward their click lambdas.
 */
@Composable
fun MRTSetOnMapsFloatingControls(
    placeType: MPLPlaceType,
    onBackPressed: () -> Unit,
    onRecenterToCurrentLocation: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onBackPressed)
                .background(backgroundLight)
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.size(24.dp),
                tint = graySubtitle
            )
        }

        // Centered
        Surface(
            modifier = Modifier
                .size(40.dp)
                .padding(horizontal = 4.dp)
                .weight(7f),
            shape = RoundedCornerShape(8.dp),
            color = surfaceLight
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Only MPLPlaceType.PICKUP gets the pickup title. Every other place type falls
                // through to the drop-off string.
                Text(
                    text = if (placeType == MPLPlaceType.PICKUP) {
                        stringResource(R.string.rent_set_on_map_toolbar_gps_pickup)
                    } else {
                        stringResource(R.string.rent_set_on_map_toolbar_gps_drop_off)
                    },
                    fontSize = 14.sp,
                    maxLines = 1
                )
            }
        }

        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onRecenterToCurrentLocation)
                .background(backgroundLight)
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_current_location),
                contentDescription = "Recenter to Current Location",
                modifier = Modifier.size(24.dp),
                tint = primary500
            )
        }
    }
}

/**
 * Map placeholder for preview mode
 */
@Composable
fun MapPlaceholder() {
    // Stands in for the map when LocalInspectionMode is true, so that a preview never creates a
    // MapView.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(grayLight),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "🗺️",
                fontSize = 48.sp
            )
            Text(
                text = "Google Maps",
                modifier = Modifier.padding(top = 8.dp),
                color = graySubtitle,
                fontSize = 16.sp
            )
            Text(
                text = "Preview Mode",
                color = graySubtitle,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Actual Google Maps implementation using MapView
 */
@Composable
fun ActualMapView(
    centerPosition: MPLCoordinate?,
    mplData: MPLData?,
    currentLocation: MPLCoordinate?,
    selectedSubplaceId: String?,
    shouldResetZoom: Boolean,
    onMapDragged: (MPLCoordinate) -> Unit,
    onMapReady: (MPLCoordinate) -> Unit = {},
    onNearestSubplaceChanged: (String?, Boolean) -> Unit = { _, _ -> },
    onSubplaceAutoSelected: (String) -> Unit = {}
) {
    // The Context from here builds the MapView and the marker icons, and it is passed to
    // setupGoogleMap.
    val context = LocalContext.current
    val currentLocationTitle = stringResource(R.string.rent_set_on_map_title_option)
    // Remembered so that the same MapView survives recomposition. The AndroidView factory and the
    // DisposableEffect both act on this one instance.
    val mapView = remember { MapView(context) }
    // Stays null until the getMapAsync callback runs. The effects that read it do nothing before
    // then.
    var googleMap by remember { mutableStateOf<GoogleMap?>(null) }
    var isMapReady by remember { mutableStateOf(false) }
    // The id of the last subplace snapped to by the idle listener. The same id is not
    // auto-selected twice in a row.
    var lastAutoSelectedSubplaceId by remember { mutableStateOf<String?>(null) }
    // Starts at 0, so the first auto-select always passes the 800 ms gap check.
    var lastAutoSelectTime by remember { mutableStateOf(0L) }
    // Set to true just before any camera move started by code. The next idle callback clears it
    // and returns early, so that move is not reported through onMapDragged.
    var skipNextCameraIdle by remember { mutableStateOf(false) }
    // The idle listener is created once inside the factory. These updated-state holders let it
    // read the current parameters instead of the values captured on first composition.
    val latestCenterPosition by rememberUpdatedState(centerPosition)
    val latestMplData by rememberUpdatedState(mplData)
    val latestCurrentLocation by rememberUpdatedState(currentLocation)
    val latestSelectedSubplaceId by rememberUpdatedState(selectedSubplaceId)


    val lastLocation = rememberLastLocation(context = context)
    // Keyed on both values. onMapReady fires once the map is ready and a last location is known,
    // and fires again each time that location changes.
    LaunchedEffect(lastLocation.location, isMapReady) {
        if (isMapReady && lastLocation.location != null) {
            // Uses the first valid coordinate in this order: last known location, then current
            // location, then center position, then the default. For example, if the last location
            // is invalid and currentLocation is null, a valid centerPosition is used.
            val mapCenter = lastLocation.toMPLCoordinate()?.takeIf { it.isValid() }
                ?: currentLocation?.takeIf { it.isValid() }
                ?: centerPosition?.takeIf { it.isValid() }
                ?: LocationConstants.DEFAULT_LOCATION
            onMapReady(mapCenter)
        }
    }

    // Animate the camera back to the center position when a zoom reset is requested
    LaunchedEffect(centerPosition, shouldResetZoom) {
        // Runs only when a reset is requested and there is a center. While googleMap is still
        // null, animateCamera is skipped.
        if (centerPosition != null && shouldResetZoom) {
            // Skip the next camera idle callback so this camera move is not reported as a drag
            skipNextCameraIdle = true

            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(centerPosition.latitude, centerPosition.longitude),
                    18f
                )
            )
        }
    }

    // Update map overlays when data changes or selection changes
    LaunchedEffect(selectedSubplaceId, mplData?.takeSubplaces(), mplData?.polygon, currentLocation) {
        // googleMap is not an effect key, so this effect does not rerun when the map first
        // arrives. setupGoogleMap does that first draw.
        googleMap?.let { map ->
            // Clear all existing overlays and markers
            map.clearAllOverlays()

            // Re-add overlays and markers
            mplData?.let { data ->
                // Add polygon overlay
                data.polygon.takeIf { it.isNotEmpty() }?.let { polygon ->
                    map.drawPolygon(
                        coordinates = polygon,
                        strokeColor = 0xFF0066CC.toInt(),
                        strokeWidth = 3f,
                        fillColor = 0x330066CC
                    )
                }

                // Add subplace markers
                data.takeSubplaces()?.let { subplaces ->
                    map.drawSubplaceMarkers(
                        context = context,
                        subplaces = subplaces,
                        selectedId = selectedSubplaceId
                    )
                }
            }

            // Drawn after the polygon and the subplace markers, so the current location marker is
            // added last on every redraw.
            currentLocation?.let { coord ->
                map.drawCurrentLocationMarker(context, coord, currentLocationTitle)
            }
        }
    }

    // Update pinpoint label when subplace selection or map data changes
    val subplaces = mplData?.takeSubplaces()
    // Keyed on the subplace list computed above. Inside, the list is taken again from mplData.
    LaunchedEffect(selectedSubplaceId, subplaces) {
        val currentSubplaces = mplData?.takeSubplaces()
        // The label is hidden only when there are no subplaces. If the subplaces exist but the
        // selected id has no match, or nothing is selected, no callback is made and the previous
        // label stays.
        if (currentSubplaces?.isNotEmpty() == true) {
            val currentLabel = if (selectedSubplaceId != null) {
                currentSubplaces
                    .withLabels()
                    .find { it.first.id == selectedSubplaceId }
                    ?.second
            } else null

            if (currentLabel != null) {
                onNearestSubplaceChanged(currentLabel, true)
            }
        } else {
            onNearestSubplaceChanged(null, false)
        }
    }

    // The factory runs once per AndroidView. The MapView lifecycle is started here, and the map
    // setup, listener and ready flag are all wired inside getMapAsync.
    AndroidView(
        factory = {
            mapView.apply {
                onCreate(null)
                onResume()
                // The callback can run after composition, so it writes googleMap and isMapReady as
                // state to restart the effects that depend on them.
                getMapAsync { map ->
                    googleMap = map

                    // Reads the latest* holders, so the first draw uses the values current when
                    // the map became ready, not the values from first composition.
                    setupGoogleMap(
                        map = map,
                        centerPosition = latestCenterPosition,
                        mplData = latestMplData,
                        currentLocation = latestCurrentLocation,
                        selectedSubplaceId = latestSelectedSubplaceId,
                        currentLocationTitle = currentLocationTitle,
                        context = context
                    )

                    // Skip first camera idle after initial setup
                    skipNextCameraIdle = true

                    // Set up camera idle listener
                    map.setOnCameraIdleListener {
                        // Handles only one skip. If two code-driven moves overlap, the second idle
                        // event is reported as a drag.
                        if (skipNextCameraIdle) {
                            skipNextCameraIdle = false
                            return@setOnCameraIdleListener
                        }

                        val center = map.cameraPosition.target
                        val mplCoordinate = with(LocationUtils) { center.toMPLCoordinate() }

                        // Reported on every idle that is not skipped, before any auto-select snap.
                        // The caller receives the pre-snap center.
                        onMapDragged(mplCoordinate)

                        // Auto-select and label updates run only when the latest data has at least
                        // one subplace. With no subplaces, only onMapDragged fires.
                        latestMplData?.takeSubplaces()?.takeIf { it.isNotEmpty() }?.let { subplaces ->
                            val nearest = findNearestSubplace(
                                centerCoordinate = mplCoordinate,
                                subplaces = subplaces
                            )

                            // auto select if close enough to subplace center
                            val AUTO_SELECT_DISTANCE = 100

                            // auto select if within range
                            if (nearest != null && nearest.distance <= AUTO_SELECT_DISTANCE) {
                                // Both conditions must hold. For example, after snapping to
                                // subplace A, landing near A again never re-triggers. Landing near
                                // B 500 ms later is also refused, but landing near B after 900 ms
                                // triggers.
                                val now = System.currentTimeMillis()

                                // prevent duplicate triggering for same subplace
                                if (nearest.subplace.id != lastAutoSelectedSubplaceId
                                    && now - lastAutoSelectTime > 800
                                ) {

                                    // Set before animateCamera, so the idle that ends the snap
                                    // animation is swallowed. That keeps the snap from reporting a
                                    // second drag or re-running this logic.
                                    skipNextCameraIdle = true
                                    val lat = nearest.subplace.coordinate.latitude
                                    val lng = nearest.subplace.coordinate.longitude

                                    // Then animate exactly to that subplace (this forces marker onto center)
                                    map.animateCamera(
                                        CameraUpdateFactory.newLatLng(LatLng(lat, lng))
                                    )

                                    // This callback does not update latestSelectedSubplaceId
                                    // during this same idle pass. The label below still uses the
                                    // previous selection until the next recomposition.
                                    onSubplaceAutoSelected(nearest.subplace.id)

                                    lastAutoSelectedSubplaceId = nearest.subplace.id
                                    lastAutoSelectTime = now
                                }
                            }

                            // An explicit selection takes priority. Its label is looked up among
                            // the labeled subplaces by id.
                            val selectedLabel = if (latestSelectedSubplaceId != null) {
                                subplaces.withLabels()
                                    .find { it.first.id == latestSelectedSubplaceId }
                                    ?.second
                            } else null

                            // The fallback is stricter than auto-select. For example, with no
                            // selection and the nearest subplace 70 away, auto-select fires (70 <=
                            // 100) but newLabel is null, so the label is hidden.
                            val newLabel = selectedLabel ?: nearest?.takeIf { it.distance <= 50 }?.label

                            onNearestSubplaceChanged(
                                newLabel,
                                newLabel != null
                            )
                        }
                    }

                    // Set only after the listener is installed, so the onMapReady effect never
                    // fires before drags can be observed.
                    if (!isMapReady) {
                        isMapReady = true
                    }
                }
            }
        },
        modifier = Modifier.fillMaxSize()
    )

    // Clean up MapView lifecycle
    DisposableEffect(mapView) {
        // Pairs with the onCreate and onResume calls in the factory. It runs when this composable
        // leaves composition or when mapView changes.
        onDispose {
            mapView.onPause()
            mapView.onDestroy()
        }
    }
}

/**
 * Map section component that handles Google Maps integration
 */
@Composable
fun MapSection(
    centerPosition: MPLCoordinate?,
    mplData: MPLData?,
    currentLocation: MPLCoordinate?,
    selectedSubplaceId: String?,
    shouldResetZoom: Boolean,
    onMapDragged: (MPLCoordinate) -> Unit,
    onMapReady: (MPLCoordinate) -> Unit = {},
    onNearestSubplaceChanged: (String?, Boolean) -> Unit = { _, _ -> },
    onSubplaceAutoSelected: (String) -> Unit = {}
) {

    // Preview tooling sets this, and then no MapView or Play Services map is created.
    val isPreview = LocalInspectionMode.current
    if (isPreview) {
        // Show placeholder for preview mode
        MapPlaceholder()
    } else {
        // Show actual Google Maps for real usage
        ActualMapView(
            centerPosition = centerPosition,
            mplData = mplData,
            currentLocation = currentLocation,
            selectedSubplaceId = selectedSubplaceId,
            shouldResetZoom = shouldResetZoom,
            onMapDragged = onMapDragged,
            onMapReady = onMapReady,
            onNearestSubplaceChanged = onNearestSubplaceChanged,
            onSubplaceAutoSelected = onSubplaceAutoSelected
        )
    }
}

/**
 * Does the one-time initial draw: it sets the map settings, moves the camera without animation,
 * then clears the map and adds the polygon and one marker per subplace. Later redraws go through
 * the helper functions in ActualMapView.
 */
fun setupGoogleMap(
    map: GoogleMap,
    centerPosition: MPLCoordinate?,
    mplData: MPLData?,
    currentLocation: MPLCoordinate?,
    selectedSubplaceId: String?,
    currentLocationTitle: String,
    context : Context
) {
    // Configure map settings
    map.configureStandardSettings(false, false, false)

    // Move camera to center position
    val targetPosition = centerPosition ?: currentLocation
    // If both centerPosition and currentLocation are null, the camera is left where the map puts
    // it. The zoom level of 18 matches the reset animation.
    targetPosition?.let {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(it.latitude, it.longitude),
                18f
            )
        )
    }

    // Clear existing overlays and markers
    map.clear()

    // Add polygon overlay if available
    mplData?.let { data ->
        data.polygon.takeIf { it.isNotEmpty() }?.let { polygon ->
            val polygonOptions = PolygonOptions()
                .addAll(polygon.map { LatLng(it.latitude, it.longitude) })
                .strokeColor(0xFF0066CC.toInt())
                .strokeWidth(3f)
                .fillColor(0x330066CC) // Semi-transparent blue

            // An empty polygon list adds nothing, and an empty list is treated the same as null
            // data.
            map.addPolygon(polygonOptions)
        }
    }

    // Add markers for subplaces
    mplData?.takeSubplaces()?.forEach { subplace ->
        val isSelected = subplace.id == selectedSubplaceId
        // Each subplace becomes one marker. The selected one gets a different icon from
        // createSubplaceMarkerIcon, chosen by comparing its id with selectedSubplaceId.
        val markerOptions = MarkerOptions()
            .position(LatLng(subplace.coordinate.latitude, subplace.coordinate.longitude))
            .title(subplace.label)
            .snippet(subplace.name)
            .icon(createSubplaceMarkerIcon(context, subplace.label, isSelected))

        map.addMarker(markerOptions)
    }
}
