/*
 * Turns the device's last known location into Compose state. A remembered LocationState starts out
 * loading, and an effect keyed on the context asks the fused provider once; requestLastLocation
 * then reports one final state through a callback. When the fix is missing, invalid, fails or
 * lacks permission, the result depends on enableDefaultLocation: either the coordinate from
 * LocationUtils.getLastLocation wrapped in a Location, or a null location.
 */
@file:JvmName("LocationStateKt")

package com.belnolin.my.foundation.utils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

/**
 * Fetches the last known location once per [context] and exposes it as composable state.
 *
 * Usage:
 * ```kotlin
 * val locationState = rememberLastLocation()
 * val coordinate = locationState.toMPLCoordinate()
 * ```
 *
 * @param context Android context (defaults to LocalContext.current).
 * @param enableDefaultLocation If true, falls back to the saved or default location if unavailable.
 * @return A LocationState.
 */
@Composable
fun rememberLastLocation(
    context: Context = LocalContext.current,
    enableDefaultLocation: Boolean = true
): LocationState {
    // The default LocationState has a null location and isLoading true, so callers get a loading
    // state until the callback fires; remember keeps the value across recompositions.
    var state by remember { mutableStateOf(LocationState()) }
    // Keyed on context, so a new context starts a new fetch, while recompositions with the same
    // context do not.
    LaunchedEffect(context) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // The listeners run after this effect body returns; assigning state from the callback
        // triggers the recomposition that delivers the result.
        requestLastLocation(fusedLocationClient, enableDefaultLocation, context) { newState ->
            state = newState
        }
    }
    return state
}

/**
 * The lint check is suppressed because a refused permission is handled by the SecurityException
 * catch below instead of a permission check.
 */
@SuppressLint("MissingPermission")
private fun requestLastLocation(
    fusedLocationClient: FusedLocationProviderClient,
    enableDefaultLocation: Boolean,
    context: Context,
    onStateChanged: (LocationState) -> Unit
) {
        // The catch only covers exceptions thrown when the request is made; a failure reported
        // later by the returned task goes to the failure listener.
        try {
            fusedLocationClient.lastLocation
                .addOnSuccessListener {
                    // A null result (no cached fix) and a coordinate that fails
                    // MPLCoordinate.isValid are both handled by the else branch.
                    if (it != null && MPLCoordinate(it.latitude, it.longitude).isValid()) {
                        onStateChanged(
                            LocationState(
                                it,
                                isLoading = false,
                                error = null
                            )
                        )
                    } else {
                        // Without the fallback, this case reports a null location with a null
                        // error, which tells it apart from a failed request.
                        if (enableDefaultLocation) {
                            // This is the saved coordinate from preferences, or the built-in
                            // default when nothing parseable is stored.
                            val defaultLocation = LocationUtils.getLastLocation(context)
                            onStateChanged(
                                LocationState(
                                    Location("default").apply {
                                        // Only latitude and longitude are copied; the provider
                                        // name "default" marks the Location as a fallback.
                                        latitude = defaultLocation.latitude
                                        longitude = defaultLocation.longitude
                                    },
                                    isLoading = false,
                                    error = null
                                )
                            )
                        } else {
                            onStateChanged(
                                LocationState(
                                    null,
                                    isLoading = false,
                                    error = null
                                )
                            )
                        }
                    }
                }
                .addOnFailureListener { e ->
                    if (enableDefaultLocation) {
                        // With the fallback on, the exception e is dropped and error stays null.
                        val defaultLocation = LocationUtils.getLastLocation(context)
                        onStateChanged(
                            LocationState(
                                Location("default").apply {
                                    latitude = defaultLocation.latitude
                                    longitude = defaultLocation.longitude
                                },
                                isLoading = false,
                                error = null
                            )
                        )
                    } else {
                        // Only when the fallback is off does the caller see the failure.
                        onStateChanged(
                            LocationState(
                                null,
                                isLoading = false,
                                error = e
                            )
                        )
                    }
                }
        } catch (e: SecurityException) {
            // Permission not granted
            if (enableDefaultLocation) {
                // A missing permission follows the same fallback rule as a failed request.
                val defaultLocation = LocationUtils.getLastLocation(context)
                onStateChanged(
                    LocationState(
                        Location("default").apply {
                            latitude = defaultLocation.latitude
                            longitude = defaultLocation.longitude
                        },
                        isLoading = false,
                        error = null
                    )
                )
            } else {
                onStateChanged(
                    LocationState(
                        null,
                        isLoading = false,
                        error = e
                    )
                )
            }
    }
}
