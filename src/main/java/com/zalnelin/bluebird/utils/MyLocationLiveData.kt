/*
 * Publishes the device position as LiveData, feeding value from both fused location updates and
 * the provider's last known fix, with LocationUtil.lastPosition as a fallback. The constructor
 * builds the clients, asks for the cached fix and starts updates at once. onInactive removes
 * updates when the last observer leaves, and onActive registers them again when one returns. Each
 * delivered update also refreshes LocationUtil's stored position and current city. When the cached
 * fix is missing or location access is denied, enableDefaultLocation decides whether value becomes
 * the stored position or null.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.zalnelin.bluebird.utils.extension.toLatLng
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MyLocationLiveData(
    context: Context,
    private val interval: Long = 10L,
    private val fastestInterval: Long = 5L,
    private val enableDefaultLocation: Boolean = true
) : PostLiveData<Location>() {

    private val appContext: Context = context.applicationContext
    private var locationManager: LocationManager? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Runs on the main looper; a batch is applied in order, so its last location ends up as both
     * value and LocationUtil.lastPosition.
     */
    private val locationUpdatesCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.locations.forEach { location ->
                LocationUtil.lastPosition = MPLCoordinate(latitude = location.latitude, longitude = location.longitude)
                LocationUtil.updateCurrentCity(appContext, location.latitude, location.longitude)
                value = location
            }
        }
    }

    init {
        setupLocationClient(context)
    }

    override fun onActive() {
        super.onActive()
        requestLocationUpdates()
    }

    fun setupLocationClient(context: Context) {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // The cached fix is read asynchronously and handled by onComplete, while the call on the
        // next line starts live updates at the same time.
        fusedLocationClient?.lastLocation?.addOnCompleteListener(this::onComplete)
        requestLocationUpdates()
    }

    fun requestLocationUpdates() {
        val locationRequest = LocationRequest.create()
        with(locationRequest) {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = TimeUnit.SECONDS.toMillis(this@MyLocationLiveData.interval)
            fastestInterval = TimeUnit.SECONDS.toMillis(this@MyLocationLiveData.fastestInterval)
        }
        // Removing the callback first means a later call from onActive replaces the earlier
        // registration instead of adding a second one for the same callback.
        fusedLocationClient?.removeLocationUpdates(locationUpdatesCallback)
        fusedLocationClient?.requestLocationUpdates(
            locationRequest, locationUpdatesCallback, Looper.getMainLooper()
        )
    }

    override fun onInactive() {
        super.onInactive()
        fusedLocationClient?.removeLocationUpdates(locationUpdatesCallback)
    }

    /**
     * Reading task.result throws if the task failed. Any failure other than a denied permission
     * with enableDefaultLocation true is only logged, leaving value unchanged.
     */
    fun onComplete(task: Task<Location>) {
        try {
            val result = task.result
            if (result != null) {
                LocationUtil.updateCurrentCity(appContext, result.latitude, result.longitude)
                value = result
            } else {
                handleLastLocationNotFound()
            }
        } catch (e: Throwable) {
            // reading the result fails with a SecurityException cause when location access is denied
            if (e is RuntimeExecutionException && e.cause is SecurityException && enableDefaultLocation) {
                value = LocationUtil.lastPosition.toLocation()
            } else {
                Timber.e(e)
            }
        }
    }

    fun handleLastLocationNotFound() {
        // if GPS provider is enabled, the last location is probably still updating,
        // otherwise fall back to the default last location
        val isGPSProviderEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        // With enableDefaultLocation false the result is null whatever the provider state, and a
        // null locationManager counts as GPS disabled.
        if (isGPSProviderEnabled || !enableDefaultLocation) {
            value = null
        } else {
            value = LocationUtil.lastPosition.toLocation()
        }
    }

    companion object
}
