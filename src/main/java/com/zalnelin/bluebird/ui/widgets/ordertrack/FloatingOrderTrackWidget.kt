/*
 * Renders an order's pickup and drop-off rows, each styled by the order state. onCreate inflates
 * and attaches the layout. onBind then casts the payload to OrderTrackWidgetData, passes the work
 * to onBindPickup and onBindDropOff, and finally sets the separator and dots between the rows.
 * Each row's weight, colour and icon come from open getters keyed on the order state, so a
 * subclass can override them one at a time. Pickup is emphasised while the driver is on the way,
 * arrived or on standby, and drop-off only while on trip.
 */
package com.zalnelin.bluebird.ui.widgets.ordertrack

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.FloatingOrderTrackWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.extension.isDriverArrivedOrStandBy
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.orDash

/**
 * Widget showing Pickup and Drop off location information
 */

open class FloatingOrderTrackWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        BaseWidget<FloatingOrderTrackWidget, WidgetData<*>, Any>(context, attrs),
        OrderTrackInterface {

    /**
     * Assigned in onCreate, so any onBind that runs before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FloatingOrderTrackWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // attachToParent is false, so the root joins this view only once, through the addView
        // below.
        binding = FloatingOrderTrackWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<*>): FloatingOrderTrackWidget {
        // The cast throws ClassCastException if the payload is any other type.
        val data = widgetData.data as OrderTrackWidgetData

        binding.let {
            onBindPickup(widgetData)
            onBindDropOff(widgetData)

            // The separator and dots follow one rule: they show only with a nonblank drop-off
            // outside the easy-ride case, because that case hides the pickup row and leaves
            // nothing to link.
            it.ivSeparator.visibility = if (isDropOffExist(data) && !isEasyRideWithDropOff(data)) View.VISIBLE else View.GONE

            it.ivDots.apply {
                // Uses the interface default isLongVersion = false.
                setImageResource(getDotsIcon(data.orderState))
                visibility = if (!isDropOffExist(data) || isEasyRideWithDropOff(data)) View.GONE else View.VISIBLE
            }
        }

        return this
    }

    open fun onBindPickup(widgetData: WidgetData<*>) {

        val data = widgetData.data as OrderTrackWidgetData

        binding.tvPickup.apply {

            text = getPickupLocation(data)

            // Builds the new typeface from the current one, so the font family stays and only the
            // weight changes.
            setTypeface(Typeface.create(typeface, getPickupTypeFace(data.orderState)), getPickupTypeFace(data.orderState))

            setTextColor(ContextCompat.getColor(context, getPickupTextColor(data.orderState)))

            // In the easy-ride-with-drop-off case the whole pickup row, both text and icon, is
            // hidden.
            visibility = if (!isEasyRideWithDropOff(data)) View.VISIBLE else View.GONE

        }

        binding.ivPickup.apply {

            setImageResource(getPickupIcon(data.orderState))

            visibility = if (!isEasyRideWithDropOff(data)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Example: an easy ride on trip with drop-off "Mall" gives true, so pickup, separator and dots
     * hide and only drop-off shows. Once the order is finished this gives false and pickup
     * returns.
     */
    open fun isEasyRideWithDropOff(data: OrderTrackWidgetData) =
        data.isEasyRide && !data.orderState.isFinished() && data.dropOffAddress.isNotBlank()

    open fun onBindDropOff(widgetData: WidgetData<*>) {

        val data = widgetData.data as OrderTrackWidgetData

        binding.tvDropOff.apply {

            text = getDropOffLocation(data)

            setTypeface(Typeface.create(typeface, getDropOffTypeFace(data.orderState)), getDropOffTypeFace(data.orderState))

            setTextColor(ContextCompat.getColor(context, getDropOffTextColor(data.orderState)))

            visibility = if (isDropOffExist(data)) View.VISIBLE else View.GONE

        }

        binding.ivDropOff.apply {

            setImageResource(getDropOffIcon(data.orderState))

            visibility = if (isDropOffExist(data)) View.VISIBLE else View.GONE
        }

    }

    /**
     * isLongVersion is ignored. The pickup-side dots show in the same states that bold the pickup,
     * and the drop-off dots show otherwise.
     */
    override fun getDotsIcon(orderState: OrderStateEnum, isLongVersion: Boolean): Int =
        if (orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy()) {
            R.drawable.floating_order_track_widget_dots_pickup
        } else {
            R.drawable.floating_order_track_widgets_dots_dropoff
        }

    open fun getPickupLocation(data: OrderTrackWidgetData): String = data.pickupAddress.orDash()

    // Pickup is highlighted while the driver is heading to or waiting at the pickup point
    open fun getPickupTypeFace(orderState: OrderStateEnum): Int =
        if (orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy()) Typeface.BOLD else Typeface.NORMAL

    open fun getPickupIcon(orderState: OrderStateEnum): Int =
        if (orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy()) {
            R.drawable.floating_order_track_widget_pickup_enable
        } else {
            R.drawable.floating_order_track_widget_pickup_disable
        }

    /**
     * In a state that matches neither the pickup rule nor the on-trip rule, both rows get
     * brownishGrey and disabled icons.
     */
    open fun getPickupTextColor(orderState: OrderStateEnum): Int =
        if (orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy()) {
            R.color.blackCardNew
        } else {
            R.color.brownishGrey
        }

    open fun getDropOffLocation(data: OrderTrackWidgetData): String = data.dropOffAddress.orDash()

    // Drop off is highlighted only during the trip
    open fun getDropOffTypeFace(orderState: OrderStateEnum): Int =
        if (orderState.isOnTrip()) Typeface.BOLD else Typeface.NORMAL

    open fun getDropOffIcon(orderState: OrderStateEnum): Int =
        if (orderState.isOnTrip()) {
            R.drawable.floating_order_track_widget_dropoff_enable
        } else {
            R.drawable.floating_order_track_widget_dropoff_disable
        }

    open fun getDropOffTextColor(orderState: OrderStateEnum): Int =
        if (orderState.isOnTrip()) R.color.blackCardNew else R.color.brownishGrey

    /**
     * isNotBlank is used, so a whitespace-only address counts as no drop-off.
     */
    private fun isDropOffExist(data: OrderTrackWidgetData): Boolean = data.dropOffAddress.isNotBlank()

}
