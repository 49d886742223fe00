package com.zalnelin.bluebird.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.DrawableRes;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zalnelin.bluebird.R;

import java.util.List;

import javax.inject.Inject;

/**
 * The booking screens' map: the camera (on a place, on the default place, fitted to points), the
 * markers of the rider's places, the driver and nearby taxis, the route line, and the map's
 * padding and location layer. Until a map is set every call does nothing.
 */
public class MapController {
    /** Where the camera starts when the rider's position is unknown (central Jakarta). */
    private static final LatLng DEFAULT_LAT_LNG = new LatLng(-6.1753924, 106.8271528);
    private static final float DEFAULT_ZOOM = 16f;

    private final Context context;
    private GoogleMap map;
    private Polyline polyline;

    @Inject
    public MapController(Context context) {
        this.context = context;
    }

    /** Takes the map, its gestures set up; the built-in location button shows when asked. */
    @SuppressLint("MissingPermission")
    public void setMap(GoogleMap map, boolean myLocationButtonEnabled) {
        this.map = map;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(myLocationButtonEnabled);
    }

    public GoogleMap getMap() {
        return map;
    }

    public boolean isMapReady() {
        return map != null;
    }

    public LatLng getDefaultLatLng() {
        return DEFAULT_LAT_LNG;
    }

    /** The map's centre, or the default place before the map is there. */
    public LatLng getCameraTarget() {
        return map == null ? DEFAULT_LAT_LNG : map.getCameraPosition().target;
    }

    /** The point the rider looks at (the map's centre). */
    public LatLng getCurrentLatLng() {
        return getCameraTarget();
    }

    /** Whether the rider's position is shown (the current-location step of the tour needs it). */
    public boolean isMyLocationEnabled() {
        return map != null && map.isMyLocationEnabled();
    }

    @SuppressLint("MissingPermission")
    public void enableMyLocation() {
        if (map != null) map.setMyLocationEnabled(true);
    }

    public void setPadding(int top, int bottom) {
        if (map != null) map.setPadding(0, top, 0, bottom);
    }

    public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
        if (map != null) map.setOnCameraIdleListener(listener);
    }

    public void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
        if (map != null) map.setOnCameraMoveStartedListener(listener);
    }

    public void setOnMyLocationButtonClickListener(GoogleMap.OnMyLocationButtonClickListener listener) {
        if (map != null) map.setOnMyLocationButtonClickListener(listener);
    }

    public void moveCamera(LatLng latLng) {
        if (map != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
    }

    public void moveCameraToDefault() {
        moveCamera(DEFAULT_LAT_LNG);
    }

    /** Fits the camera to the points at once, kept padding away from the edges. */
    public void moveToBounds(int padding, List<LatLng> points) {
        if (map != null && !points.isEmpty()) map.moveCamera(boundsUpdate(padding, points));
    }

    /** Fits the camera to the points with an animation. */
    public void animateToBounds(int padding, List<LatLng> points) {
        if (map != null && !points.isEmpty()) map.animateCamera(boundsUpdate(padding, points));
    }

    /**
     * The camera on the pickup alone when nothing else is shown, else fitted to every point, kept
     * clear of the bottom button's height.
     */
    public void updateCamera(boolean pickupOnly, int bottomOffset, List<LatLng> points) {
        if (map == null || points.isEmpty()) return;
        if (pickupOnly) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), DEFAULT_ZOOM));
        } else {
            map.animateCamera(boundsUpdate(bottomOffset, points));
        }
    }

    private static com.google.android.gms.maps.CameraUpdate boundsUpdate(int padding, List<LatLng> points) {
        if (points.size() == 1) return CameraUpdateFactory.newLatLngZoom(points.get(0), DEFAULT_ZOOM);
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) bounds.include(point);
        return CameraUpdateFactory.newLatLngBounds(bounds.build(), padding);
    }

    public Marker addMarker(LatLng latLng, @DrawableRes int icon) {
        if (map == null) return null;
        return map.addMarker(new MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    /** The driver's car, its arrival time (if known) and car type shown on tapping it. */
    public Marker addDriverMarker(LatLng latLng, String eta, String carType) {
        if (map == null) return null;
        return map.addMarker(new MarkerOptions().position(latLng).title(eta).snippet(carType)
            .flat(true));
    }

    /** A nearby taxi, turned to its bearing. The next point only names where it heads. */
    public Marker addTaxiMarker(LatLng latLng, LatLng next, float bearing) {
        if (map == null) return null;
        return map.addMarker(new MarkerOptions().position(latLng).rotation(bearing).flat(true)
            .anchor(0.5f, 0.5f));
    }

    /** The route line; it takes the place of the one drawn before. */
    public void drawPolyline(List<LatLng> points) {
        clearPolyline();
        if (map == null || points == null || points.isEmpty()) return;
        polyline = map.addPolyline(new PolylineOptions().addAll(points)
            .color(context.getResources().getColor(R.color.colorPrimary))
            .width(context.getResources().getDisplayMetrics().density * 4));
    }

    public void clearPolyline() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    public void clearMap() {
        if (map != null) map.clear();
        polyline = null;
    }
}
