/*
 * Renders a two-stop order tracker, pickup above drop-off, from OrderTrackWidgetData, choosing
 * text, icons, font style, colour and visibility from the order state, category, addresses and
 * flight flags. onCreate must run first because it creates the binding every other method reads.
 * onBind then runs onBindPickup, then onBindDropOff, and finally sets the dots and divider that
 * join the two stops. The open getters map order states to resources and strings, so a subclass
 * can change the look without rewriting the bind steps. onClickPickup and onClickDropOff attach
 * one callback to every view of a stop and return the widget for chaining.
 */
package com.zalnelin.bluebird.ui.widgets.ordertrack

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OrderTrackWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.toFormat
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isCancelled
import com.zalnelin.bluebird.utils.extension.isDriverArrivedOrStandBy
import com.zalnelin.bluebird.utils.extension.isDriverAssigned
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.dp2px

open class OrderTrackWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<OrderTrackWidget, WidgetData<OrderTrackWidgetData>, Any>(context, attrs), OrderTrackInterface {

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderTrackWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        // The layout is inflated with attachToParent false and added by hand on the next line, so
        // the root is attached exactly once.
        binding = OrderTrackWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    /**
     * The stop rows are bound before the connector, and this is returned so callers can chain
     * further calls.
     */
    override fun onBind(widgetData: WidgetData<OrderTrackWidgetData>): OrderTrackWidget {
        val data = widgetData.data
        onBindPickup(widgetData)
        onBindDropOff(widgetData)

        // The long dots drawable is picked whenever driver notes are non-blank, because the pickup
        // note line is shown in that case and the connector has to span the taller pickup block.
        with(binding.ivDots) {
            setImageResource(
                getDotsIcon(
                    data.orderState,
                    !data.notesDriver.isNullOrBlank()
                )
            )
            // The connector is hidden when there is no second stop to link. For example, a ride
            // with a blank drop-off address hides it whatever the state, and an easy ride with a
            // drop-off hides it until finished.
            visibility = if (isEasyRideWithDropOff(data) || isRideOnTheWayNoFixFare(data) ||
                isRideWithoutDestination(data)
            ) GONE else VISIBLE
        }

        // Uses the same condition as the dots, so the divider and dots are always shown or hidden
        // together.
        with(binding.divider) {
            visibility = if (isEasyRideWithDropOff(data) || isRideOnTheWayNoFixFare(data) ||
                isRideWithoutDestination(data)
            ) GONE else VISIBLE
        }

        return this
    }

    /**
     * A ride whose drop-off address is empty or only whitespace counts as having no destination.
     */
    fun isRideWithoutDestination(data: OrderTrackWidgetData) =
        data.isRide && data.dropOffAddress.isBlank()

    /**
     * Narrows the no-destination case to the on-the-way state; it can only be true when
     * isRideWithoutDestination is true.
     */
    fun isRideOnTheWayNoFixFare(data: OrderTrackWidgetData) =
        isRideWithoutDestination(data) && data.orderState.isOnTheWay()

    /**
     * While this holds, every pickup row is hidden and the drop-off block moves to the top, which
     * is why onBindDropOff removes its top padding and margin.
     */
    open fun isEasyRideWithDropOff(data: OrderTrackWidgetData) =
        data.isEasyRide && !data.orderState.isFinished() && !data.dropOffAddress.isBlank()

    /**
     * Sets the status, address, note, icon, chevron, clickability and both flight-number rows.
     */
    open fun onBindPickup(widgetData: WidgetData<OrderTrackWidgetData>) {
        val data = widgetData.data
        with(binding.statusPickup) {
            text = getPickupStatus(data)
            visibility = if (isEasyRideWithDropOff(data)) GONE else VISIBLE
        }

        with(binding.tvPickup) {
            text = getPickupLocation(data)
            // Typeface.create derives a bold or normal style from the view's current typeface, so
            // the font family is kept.
            setTypeface(Typeface.create(typeface, getPickupTypeFace(data.orderState)))
            setTextColor(ContextCompat.getColor(context, getPickupTextColor(data.orderState)))
            visibility = if (isEasyRideWithDropOff(data)) GONE else VISIBLE
        }

        with(binding.textNotesPickup) {
            text = data.notesDriver
            // The note line appears only when notes have visible text and the pickup block is
            // shown at all.
            visibility = if (data.notesDriver.isNullOrBlank() || isEasyRideWithDropOff(data)) GONE else VISIBLE
        }

        with(binding.ivPickup) {
            setImageResource(getPickupIcon(data.orderState))
            visibility = if (isEasyRideWithDropOff(data)) GONE else VISIBLE

            // Runs after the state-based icon is set, so a daily rental always shows the enabled
            // pickup icon, even when on trip or cancelled.
            if (data.isGBRentalDaily) {
                setImageResource(R.drawable.floating_order_track_widget_pickup_enable)
            }
        }

        // The chevron and container clickability follow the same flag, so only the distance modal
        // presents the stops as tappable.
        with(binding.btnChevronPickUp) {
            visibility = if (data.isFromDistanceModal) VISIBLE else GONE
        }

        with (binding.containerPickup){
            isClickable = data.isFromDistanceModal
        }

        // With a non-blank flight number, this row is visible when the confirmation flag and the
        // GoldenBird airport flag are equal. A null confirmation flag counts as false, so null
        // with airport false shows it.
        with(binding.lyFlightNumberPickup) {
            visibility =
                //flight number not null
                (!data.flightNumber.isNullOrBlank()).let {
                    if (it)
                    // jika dari order confirmation
                        when (data.isToOrderConfirmation.orFalse()) {
                            true ->
                                //is goldenbird ambil airport true
                                when (data.isGoldenBirdGoToAirport) {
                                    true -> VISIBLE
                                    else -> GONE
                                }
                            //jika bukan dari order confirmation
                            else -> when (data.isGoldenBirdGoToAirport) {
                                true -> GONE
                                else -> VISIBLE
                            }
                        }
                    else{
                        GONE
                    }
                }
        }

        // The text is set even while the row is hidden, so a later visibility change needs no
        // rebind.
        binding.tvFlightNumberPickup.text = data.flightNumber

        // The reverse of the pickup rule: visible only when the two flags differ. For example,
        // confirmation true and airport false hides the pickup row and shows this one, so a
        // non-blank flight number always appears on exactly one side.
        with(binding.lyFlightNumberDropOff) {
            visibility =
                //flight number not null
                (data.flightNumber.isNullOrBlank().not()).let {
                    if (it)
                    // jika dari order confirmation
                        when (data.isToOrderConfirmation.orFalse()) {
                            true ->
                                //is goldenbird ambil airport true
                                when (data.isGoldenBirdGoToAirport) {
                                    false -> VISIBLE
                                    else -> GONE
                                }
                            //jika bukan dari order confirmation
                            else -> when (data.isGoldenBirdGoToAirport) {
                                false -> GONE
                                else -> VISIBLE
                            }
                        }
                    else{
                        GONE
                    }
                }
        }

        binding.tvFlightNumberDropOff.text = data.flightNumber
    }

    /**
     * Mirrors onBindPickup for the destination. The status, address and icon are all hidden for a
     * ride without a destination.
     */
    open fun onBindDropOff(widgetData: WidgetData<OrderTrackWidgetData>) {

       val data = widgetData.data
        with(binding.statusDestination) {
            text = getDropOffStatus(data)
            visibility = if (isRideOnTheWayNoFixFare(data) || isRideWithoutDestination(data)) GONE else VISIBLE
        }

        // The with block returns tvDropOff. For an easy ride it also zeroes the container's top
        // padding, because nothing sits above the drop-off block then.
        val tvDropOff = with(binding.containerDropOff) {
            if (isEasyRideWithDropOff(data)) setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            binding.tvDropOff
        }

        with(tvDropOff) {
            text = getDropOffLocation(data)
            setTypeface(Typeface.create(typeface, getDropOffTypeFace(data.orderState)))
            setTextColor(ContextCompat.getColor(context, getDropOffTextColor(data.orderState)))

            // When the location came out as a dash for a RENT order, it is replaced by the
            // rental-without-destination string in italic. This runs after the state-based
            // typeface is applied, so the italic style wins.
            if (text == "-" && data.category == CategoryEnum.RENT){
                text = context.getString(R.string.rent_confirmation_without_destination_gb_daily)
                setTypeface(typeface, Typeface.ITALIC)
            }

            // Set last, after any text swap, using the same condition as the status row.
            visibility = if (isRideOnTheWayNoFixFare(data) || isRideWithoutDestination(data)) GONE else VISIBLE
        }

        with(binding.ivDropOff) {
            setImageResource(getDropOffIcon(data.orderState))
            visibility = if (isRideOnTheWayNoFixFare(data) || isRideWithoutDestination(data)) GONE else VISIBLE

            // For an easy ride the icon gets a 24dp width and a zero top margin, and keeps its
            // other margins from the old params when they were margin-aware.
            if (isEasyRideWithDropOff(data)) {
                // New LinearLayout params are built, so this branch expects the icon's parent to
                // be a LinearLayout.
                val params = LinearLayout.LayoutParams(dp2px(24), ViewGroup.LayoutParams.WRAP_CONTENT)
                val oldParams = layoutParams as? ViewGroup.MarginLayoutParams
                params.setMargins(
                    oldParams?.leftMargin ?: 0,
                    dp2px(0),
                    oldParams?.rightMargin ?: 0,
                    oldParams?.bottomMargin ?: 0
                )
                layoutParams = params
            }
        }

        with(binding.btnChevronDropOff){
            visibility = if (data.isFromDistanceModal) VISIBLE else GONE
        }

        with(binding.containerDropOff){
            isClickable = data.isFromDistanceModal
        }
    }

    /**
     * Pickup is emphasised while the driver is heading to, or waiting at, the pickup point.
     */
    open fun getPickupTypeFace(orderState: OrderStateEnum) = when {
        orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy() -> Typeface.BOLD
        else -> Typeface.NORMAL
    }

    /**
     * The pickup icon is greyed once the trip has started or the order is cancelled.
     */
    open fun getPickupIcon(orderState: OrderStateEnum) = when {
        orderState.isOnTrip() || orderState.isCancelled() -> R.drawable.floating_order_track_widget_pickup_disable
        else -> R.drawable.floating_order_track_widget_pickup_enable
    }

    @ColorRes
    open fun getPickupTextColor(orderState: OrderStateEnum) = when {
        // Uses the same states as getPickupTypeFace, so bold pickup text is also dark.
        orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy() -> R.color.blackCardNew
        else -> R.color.brownishGrey
    }

    /**
     * Drop-off is emphasised only while on trip, so at most one stop is bold at a time.
     */
    open fun getDropOffTypeFace(orderState: OrderStateEnum) = when (orderState.isOnTrip()) {
        true -> Typeface.BOLD
        else -> Typeface.NORMAL
    }

    /**
     * The drop-off icon stays greyed until the trip starts, and also when the order is cancelled.
     */
    open fun getDropOffIcon(orderState: OrderStateEnum) = when {
        orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy() || orderState.isCancelled() -> R.drawable.floating_order_track_widget_dropoff_disable
        else -> R.drawable.floating_order_track_widget_dropoff_enable
    }

    @ColorRes
    open fun getDropOffTextColor(orderState: OrderStateEnum) = when (orderState.isOnTrip()) {
        true -> R.color.blackCardNew
        else -> R.color.brownishGrey
    }

    @DrawableRes
    override fun getDotsIcon(orderState: OrderStateEnum, isLongVersion: Boolean) = when {
        orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy() -> {
            if (isLongVersion) R.drawable.order_track_widget_dots_pickup_long
            else R.drawable.order_track_widget_dots_pickup
        }
        orderState.isOnTrip() -> {
            if (isLongVersion) R.drawable.order_track_widget_dots_dropoff_long
            else R.drawable.order_track_widget_dots_dropoff
        }
        else -> {
            if (isLongVersion) R.drawable.order_track_widget_dots_default_long
            else R.drawable.order_track_widget_dots_default
        }
    }

    /**
     * Branches are tried top to bottom and the first match wins. A daily rental or any non-blank
     * flight number gives the plain pickup label before the order state is looked at.
     */
    open fun getPickupStatus(data: OrderTrackWidgetData) = with(context) {
        when {
            data.isGBRentalDaily -> {
                getString(R.string.order_track_widget_pickup_without_fligth_number_label)
            }
            !data.flightNumber.isNullOrBlank() && data.isToOrderConfirmation.orFalse() && data.isGoldenBirdGoToAirport -> {
                getString(R.string.order_track_widget_pickup_without_fligth_number_label)
            }
            !data.flightNumber.isNullOrBlank() && !data.isGoldenBirdGoToAirport && !data.isToOrderConfirmation.orFalse() -> {
                getString(R.string.order_track_widget_pickup_without_fligth_number_label)
            }
            !data.flightNumber.isNullOrBlank() -> {
                getString(R.string.order_track_widget_pickup_without_fligth_number_label)
            }
            data.orderState.isDriverAssigned() -> {
                getString(R.string.order_track_widget_driver_ongoing_pickup_status)
            }
            data.orderState.isOnTheWay() -> {
                getString(R.string.order_track_widget_driver_otw_status)
            }
            data.orderState.isDriverArrivedOrStandBy() -> {
                getString(R.string.order_track_widget_driver_arrived_pickup_status)
            }
            // RENT orders on trip keep the plain label instead of a pickup time.
            data.orderState.isOnTrip() && data.category == CategoryEnum.RENT -> {
                getString(R.string.order_track_widget_pickup_without_fligth_number_label)
            }
            // The time shows as the localized today string with HH:mm when it is today, otherwise
            // as day, short month and time. A missing time falls back through orDash.
            data.orderState.isOnTrip() -> {
                val pickupTime = data.pickupAtTime
                getString(
                    R.string.order_track_widget_pickup_label,
                    pickupTime?.let {
                        when (it.isToday) {
                            true -> getString(
                                R.string.ride_confirmation_schedule_button_today,
                                it.toFormat("HH:mm")
                            )
                            false -> it.toFormat("dd MMM, HH:mm")
                        }.orDash()
                    }.orDash()
                )
            }
            data.orderState.isFinished() -> {
                val pickupTime = data.pickupAtTime
                getString(
                    R.string.order_track_widget_pickup_label,
                    pickupTime?.let {
                        when (it.isToday) {
                            true -> getString(
                                R.string.ride_confirmation_schedule_button_today,
                                it.toFormat("HH:mm")
                            )
                            false -> it.toFormat("dd MMM, HH:mm")
                        }.orDash()
                    }.orDash()
                )
            }
            else -> {
                // Reached for states that no earlier branch covers, such as a cancelled order
                // without a flight number.
                getString(R.string.rent_confirmation_pickup_label).orDash()
            }
        }
    }

    open fun getPickupLocation(data: OrderTrackWidgetData) = data.pickupAddress

    /**
     * Branches are tried top to bottom and the first match wins. The first two cover a non-blank
     * flight number with differing flags, the same case where the drop-off flight row is visible.
     */
    open fun getDropOffStatus(data: OrderTrackWidgetData) = with(context) {
        when {
            // A null confirmation flag counts as false through orFalse, so it can only match the
            // second flight branch.
            !data.flightNumber.isNullOrBlank() && data.isToOrderConfirmation.orFalse() && !data.isGoldenBirdGoToAirport -> {
                getString(R.string.order_track_widget_driver_ongoing_dropoff_status)
            }
            !data.flightNumber.isNullOrBlank() && data.isGoldenBirdGoToAirport && !data.isToOrderConfirmation.orFalse() -> {
                getString(R.string.order_track_widget_driver_ongoing_dropoff_status)
            }
            // RIDE
            (data.orderState.isDriverAssigned() ||
            data.orderState.isOnTheWay()) && data.category != CategoryEnum.RENT -> {
                getString(R.string.order_track_widget_driver_ongoing_dropoff_status)
            }
            // Driver arrived outside rent uses the ongoing status
            (data.orderState.isDriverArrivedOrStandBy() ||
                    data.orderState.isOnTheWay()) && data.category != CategoryEnum.RENT -> {
                // Non-RENT orders before the trip, including driver arrived or standby, all get
                // the ongoing drop-off status.
                getString(R.string.order_track_widget_driver_ongoing_dropoff_status)
            }
            // Any order on trip gets the on-trip status, whatever its category.
            data.orderState.isOnTrip() -> when (data.category == CategoryEnum.RENT) {
                true -> getString(R.string.order_track_widget_ontrip_dropoff_status)
                false -> getString(R.string.order_track_widget_ontrip_dropoff_status)
            }
            // RENT
            data.orderState.isFinished() && data.category == CategoryEnum.RENT -> with(data.dropOffAtTime) {
                getString(
                    R.string.order_track_widget_drop_off_rent_label,
                    this?.let {
                        when (it.isToday) {
                            true -> getString(
                                R.string.ride_confirmation_schedule_button_today,
                                it.toFormat("HH:mm")
                            )
                            false -> it.toFormat("dd MMM, HH:mm")
                        }.orDash()
                    }.orDash()
                )
            }
            // RENT
            data.category == CategoryEnum.RENT -> getString(R.string.order_track_widget_driver_ongoing_dropoff_rent_status)
            // Any other finished order shows the drop-off time in the general drop label,
            // formatted the same way.
            data.orderState.isFinished() -> with(data.dropOffAtTime) {
                getString(
                    R.string.order_track_widget_drop_label,
                    this?.let {
                        when (it.isToday) {
                            true -> getString(
                                R.string.ride_confirmation_schedule_button_today,
                                it.toFormat("HH:mm")
                            )
                            false -> it.toFormat("dd MMM, HH:mm")
                        }.orDash()
                    }.orDash()
                )
            }
            else -> getString(R.string.rent_confirmation_dropoff_label).orDash()
        }
    }

    /**
     * A dash stands in for the address, and onBindDropOff compares against it for RENT orders.
     */
    open fun getDropOffLocation(data: OrderTrackWidgetData) = data.dropOffAddress.orDash()

    /**
     * also returns the widget for chaining. View.setOnClickListener marks each view clickable, so
     * the container's clickability depends on whether this runs before or after onBind.
     */
    fun onClickPickup(onClick: () -> Unit) = also {
        with(binding) {
            btnChevronPickUp.setOnClickListener { onClick() }
            statusPickup.setOnClickListener { onClick() }
            tvPickup.setOnClickListener { onClick() }
            containerPickup.setOnClickListener { onClick() }
        }
    }

    /**
     * Same pattern as onClickPickup for the four drop-off views. The callback is read again on
     * every tap, and calling this again replaces the previous listeners.
     */
    fun onClickDropOff(onClick: () -> Unit) = also {
        with(binding) {
            btnChevronDropOff.setOnClickListener { onClick() }
            statusDestination.setOnClickListener { onClick() }
            tvDropOff.setOnClickListener { onClick() }
            containerDropOff.setOnClickListener { onClick() }
        }
    }
}
