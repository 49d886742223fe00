/*
 * Starts a marker glide to a target coordinate with Android's property animation, moving along the
 * sphere rather than in a straight screen line. The animator drives the marker's "position"
 * property through an evaluator that defers to the spherical interpolator. When no duration is
 * given, the length is derived from the great-circle distance between the marker and the target.
 * The caller's callback fires once the animation ends, or at once if setup throws.
 */
package com.zalnelin.bluebird.utils.extension

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.util.Property

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.zalnelin.bluebird.utils.LatLngInterpolator

fun Marker.animateMarker(
    targetPosition: LatLng,
    duration: Long,
    onAnimationStop: () -> Unit
): ObjectAnimator? {
    // Any exception while the animator is built or started is caught, so the caller still gets its
    // callback and receives null instead of an animator.
    return try {
        val interpolator: LatLngInterpolator = LatLngInterpolator.Spherical()

        // The property is resolved by name, so the animator reads and writes the marker through
        // its getPosition and setPosition pair.
        val markerAnimator = ObjectAnimator.ofObject(
            this, Property.of(Marker::class.java, LatLng::class.java, "position"),
            TypeEvaluator<LatLng> { fraction, startValue, endValue ->
                interpolator.interpolate(fraction, startValue, endValue)
            }, targetPosition)
        // A zero duration means "derive it": for example, a 500 m hop takes 30000 ms.
        markerAnimator.duration = if (duration == 0L) {
            getDefaultDuration(this.position, targetPosition)
        } else {
            duration
        }
        markerAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Android also reports an end after a cancel, so cancelling the returned animator
            // still runs the callback.
            override fun onAnimationEnd(animation: Animator) {
                onAnimationStop()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        markerAnimator.start()
        markerAnimator
    } catch (e: Exception) {
        onAnimationStop()
        null
    }
}

// Travel time in milliseconds for the distance at 60 km/h
fun Marker.getDefaultDuration(start: LatLng, stop: LatLng): Long {
    val meterDistance = SphericalUtil.computeDistanceBetween(start, stop)
    // Metres become hours at 60 km/h and then milliseconds: 1000 m gives 1/60 h, which is 60000
    // ms.
    return (meterDistance / 1000 / 60 * 3600 * 1000).toLong()
}
