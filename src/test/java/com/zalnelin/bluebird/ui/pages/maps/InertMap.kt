package com.zalnelin.bluebird.ui.pages.maps

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zalnelin.bluebird.start.AppHost
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Google's map renderer (a Play services module) does not run under Robolectric: a native side whose
 * every call does nothing but keep what the app handed it (markers', lines' options).
 */
object InertMap {
    private val handed = CopyOnWriteArrayList<Any>()

    /** [type]'s inert side; a marker's answers its [position], a map's its camera: a position of its own until moved. */
    private fun <T> inert(type: Class<T>, position: LatLng? = null): T {
        var camera = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f)
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            args?.filterNotNull()?.let(handed::addAll)
            // moveCamera, animateCamera: the camera goes where the update asks
            (args?.firstOrNull() as? IObjectWrapper)?.let { moved(camera, ObjectWrapper::class.java.getMethod("unwrap", IObjectWrapper::class.java).invoke(null, it)) }?.let { camera = it }
            when (val r = method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Long.TYPE -> 0L
                java.lang.Double.TYPE -> 0.0
                // a camera update keeps what it asks for; the tags kept on markers and lines come back as none
                IObjectWrapper::class.java -> ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, args?.toList()?.takeIf { type == ICameraUpdateFactoryDelegate::class.java })
                LatLng::class.java -> position
                CameraPosition::class.java -> camera
                else -> if (r.isInterface) inert(r, args?.filterIsInstance<MarkerOptions>()?.firstOrNull()?.position) else null
            }
        })
    }

    /** Where a camera at [at] goes for an update that asked [asked] (CameraUpdateFactory's arguments): the position, the place (at the zoom asked), the bounds' centre. */
    private fun moved(at: CameraPosition, asked: Any?): CameraPosition? = (asked as? List<*>)?.let {
        when (val to = it.firstOrNull()) {
            is CameraPosition -> to
            is LatLng -> CameraPosition(to, it.getOrNull(1) as? Float ?: at.zoom, at.tilt, at.bearing)
            is LatLngBounds -> CameraPosition(to.center, at.zoom, at.tilt, at.bearing)
            else -> null
        }
    }

    /** A GoogleMap on the inert side (the markers' icons and the camera's moves too). */
    private fun googleMap(): GoogleMap {
        BitmapDescriptorFactory.zza(inert(zzi::class.java))
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java))
        return GoogleMap(inert(IGoogleMapDelegate::class.java))
    }

    /**
     * Hands the map to all that wait on [map]'s getMapAsync (once something does), as the loaded module
     * would: [map] is a SupportMapFragment or a MapView.
     */
    fun ready(map: Any) = AppHost.await {
        val helper = ReflectionHelpers.getField<Any>(map, "zza")
        ReflectionHelpers.getField<List<OnMapReadyCallback>>(helper, if (map is SupportMapFragment) "zzd" else "zze").takeIf { it.isNotEmpty() }
    }.toList().also { handed.clear() }.forEach { it.onMapReady(googleMap()) }

    /** The lines drawn on the map since it was made ready, each as its points ("latitude,longitude" to 4 places). */
    fun lines() = handed.filterIsInstance<PolylineOptions>().map { o -> o.points.map { "%.4f,%.4f".format(it.latitude, it.longitude) } }
}
