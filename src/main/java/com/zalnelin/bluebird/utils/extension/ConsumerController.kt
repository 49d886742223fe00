/*
 * Styles the transportation consumer map by rasterizing drawables into bitmap descriptors and
 * installing them on consumerMapStyle as marker and polyline styles keyed by integer type.
 * setInitialMarkers sets the vehicle, pickup, drop-off and waypoint markers plus the route
 * polyline and its traffic colours. It picks transparent icons or a zero-width line when the order
 * has no pickup or drop-off to show. setVehicleMarker and pickupMarkerVisibility each restyle a
 * single marker and can be called on their own later.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum

/**
 * Draws a drawable resource at its intrinsic size into an ARGB_8888 bitmap. The !! throws if the
 * resource cannot be loaded. Bitmap.createBitmap throws when the drawable has no intrinsic size
 * (-1), so the id must be a vector or bitmap with fixed dimensions.
 */
fun ConsumerController.toBitmapDescriptor(
    context: Context,
    @DrawableRes id: Int
): BitmapDescriptor {
    val vectorDrawable =
        AppCompatResources.getDrawable(context, id)!!

    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    // A drawable's bounds start as an empty rectangle, so without this it would draw nothing into
    // the bitmap.
    vectorDrawable.setBounds(
        0,
        0,
        canvas.width,
        canvas.height
    )
    vectorDrawable.draw(canvas)

    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

fun ConsumerController.setInitialMarkers(
    context: Context,
    isCarWaiting: Boolean,
    orderDetail: OrderDetail
) {
    // While the car is waiting, no styles are set and any existing ones stay as they are.
    if (isCarWaiting) {
        return
    }

    consumerMapStyle.run {
        setVehicleMarker(context, orderDetail.takeCarTypeEnum())

        // During a trip, or for an easy ride without drop-off, the pickup marker gets a
        // transparent icon so it is not seen.
        val pickupMarkerOptions =
            if (orderDetail.orderState.isOnTrip() || orderDetail.isEasyRideWithoutDropOff()) {
                MarkerOptions().icon(
                    toBitmapDescriptor(
                        context,
                        R.drawable.ic_location_transparent
                    )
                )
            } else {
                MarkerOptions().icon(
                    toBitmapDescriptor(
                        context,
                        R.drawable.ic_pickup_location
                    )
                )
            }

        // Pickup marker
        setMarkerStyleOptions(
            2,
            pickupMarkerOptions
        )

        // Orders without a drop-off get a transparent drop-off icon instead of the drop-off pin.
        val dropoffIcon =
            if (orderDetail.isWithoutDropOff()) {
                MarkerOptions().icon(
                    toBitmapDescriptor(
                        context,
                        R.drawable.ic_location_transparent
                    )
                )
            } else {
                MarkerOptions().icon(
                    toBitmapDescriptor(
                        context,
                        R.drawable.ic_dropoff_location
                    )
                )
            }

        // Drop-off marker
        setMarkerStyleOptions(
            3,
            dropoffIcon
        )

        // A trip without a drop-off gets a zero-width route, which hides the line. Otherwise the
        // width is 4.5 dp converted by dp2px.
        val polylineWidth = context.dp2px(
            if (orderDetail.isTripWithoutDropOff())
                0f else 4.5f
        )

        val routeStyle = PolylineOptions().apply {
            width(polylineWidth.toFloat())
            startCap(RoundCap())
            endCap(RoundCap())
            color(
                ContextCompat.getColor(
                    context,
                    when {
                        // The route turns transparent only while on trip with no drop-off. Every
                        // other state draws the primary colour.
                        orderDetail.orderState.isOnTrip() &&
                                orderDetail.isWithoutDropOff() -> R.color.transparent
                        else -> R.color.primary
                    }
                )
            )
        }

        // Route polyline
        setPolylineStyleOptions(
            1,
            routeStyle
        )

        // The waypoint icon is the same in every order state.
        val intermediateWaypointIcon =
            toBitmapDescriptor(context, R.drawable.ic_intermediate_waypoint)

        // Intermediate waypoint marker
        setMarkerStyleOptions(
            4,
            MarkerOptions().icon(intermediateWaypointIcon)
        )

        // Traffic colours, indexed by traffic type
        val trafficStyle = TrafficStyle.builder()
            .setTrafficVisibility(true)
            .setTrafficColor(
                0,
                ContextCompat.getColor(context, R.color.primary)
            )
            .setTrafficColor(
                1,
                ContextCompat.getColor(context, R.color.primary)
            )
            .setTrafficColor(
                2,
                ContextCompat.getColor(context, R.color.pumpkinOrange)
            )
            .setTrafficColor(
                3,
                ContextCompat.getColor(context, R.color.orangeyRed)
            )
            .build()

        // Traffic colours go on polyline type 1, the same type styled as the route above. Indices
        // 0 and 1 share the primary colour, so only 2 and 3 draw in a different colour.
        setPolylineTrafficStyle(
            1,
            trafficStyle
        )
    }
}

/**
 * Sets only marker type 1 from the car type's topIcon. The icon is anchored at its centre, so it
 * sits on the vehicle's position rather than above it as with the default bottom-centre anchor.
 */
fun ConsumerController.setVehicleMarker(
    context: Context,
    carType: CarTypeEnum
) {
    consumerMapStyle.run {
        // Vehicle marker
        setMarkerStyleOptions(
            1,
            MarkerOptions().icon(
                toBitmapDescriptor(
                    context,
                    carType.topIcon
                )
            ).anchor(0.5f, 0.5f)
        )
    }
}

/**
 * Rebuilds the pickup style with the same icon rule as setInitialMarkers, plus a visibility flag.
 * It replaces the whole type 2 style rather than editing it, so its icon branches must stay in
 * step with setInitialMarkers.
 */
fun ConsumerController.pickupMarkerVisibility(
    context: Context,
    orderDetail: OrderDetail,
    visible: Boolean
) {
    consumerMapStyle.run {
        val pickupMarkerOptions =
            if (orderDetail.orderState.isOnTrip() || orderDetail.isEasyRideWithoutDropOff()) {
                MarkerOptions().icon(
                    toBitmapDescriptor(context, R.drawable.ic_location_transparent)
                ).visible(visible)
            } else {
                MarkerOptions().icon(
                    toBitmapDescriptor(context, R.drawable.ic_pickup_location)
                ).visible(visible)
            }

        // Pickup marker
        setMarkerStyleOptions(
            2,
            pickupMarkerOptions
        )
    }
}
