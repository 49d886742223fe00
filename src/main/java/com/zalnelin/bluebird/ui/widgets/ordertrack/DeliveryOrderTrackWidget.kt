/*
 * Renders a two-stop delivery track (pickup then drop-off) from an order's state, choosing each
 * stop's status text, icon, typeface and colours through small state-to-resource mapping
 * functions. The binding is inflated once in onCreate; onBind then fills the pickup section, the
 * drop-off section and the connecting dots image, in that order. The click setters return the
 * widget for chaining and route clicks on icons and surrounding areas to the address text views,
 * so each stop has one callback holder. Only the on-the-way/arrived states highlight the pickup;
 * only the on-trip states highlight the drop-off.
 */
package com.zalnelin.bluebird.ui.widgets.ordertrack

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.DeliveryOrderTrackWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.extension.isDriverArrivedOrStandBy
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.toFormat

class DeliveryOrderTrackWidget : BaseWidget<DeliveryOrderTrackWidget, WidgetData<OrderTrackWidgetData>, Any>,
    OrderTrackInterface {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Set only by onCreate; onBind, the click setters and setNotesToDriver all read it, so calling
     * any of them first throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeliveryOrderTrackWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = DeliveryOrderTrackWidgetBinding
            .inflate(layoutInflater, this, false)
        // Inflated with attachToParent false and then added explicitly, so the root becomes this
        // widget's single child.
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<OrderTrackWidgetData>): DeliveryOrderTrackWidget {
        onBindPickup(widgetData)
        onBindDropOff(widgetData)
        // The dots image is chosen from the same order state as both stops, so it always matches
        // which stop is highlighted.
        binding.ivDots.setImageResource(getDotsIcon(widgetData.data.orderState))


        return this
    }



    fun onBindPickup(widgetData: WidgetData<OrderTrackWidgetData>) {
        with(widgetData.data) {
            binding.statusPickup.text = getPickupStatus(this)
            binding.statusPickup.setTextColor(
                ContextCompat.getColor(
                    context,
                    getPickupStatusColor(orderState)
                )
            )
            // Bold and dark text while the driver is heading to or waiting at the pickup; normal
            // and grey otherwise.
            with(binding.tvPickup) {
                this.text = getPickupLocation(widgetData.data)
                // Typeface.create derives the bold or normal variant from the view's current
                // typeface, keeping its family and changing only the style.
                getPickupTypeFace(widgetData.data.orderState).let { setTypeface(Typeface.create(this.typeface, it), it) }
                setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        getPickupTextColor(widgetData.data.orderState)
                    )
                )
            }

            setNotesToDriver(notesDriver)

            binding.ivPickup.setImageResource(getPickupIcon(this.orderState))
            binding.textContactSender.text =
                context.getString(
                    R.string.delivery_confirmation_info_contact,
                    senderName.orDash(),
                    senderPhone.orDash()
                )
            // The sender and recipient detail toggles are both applied here in the pickup pass,
            // each driven by its own flag in the data.
            binding.viewDividerSender2.isVisible = showInfoSenderDelivery
            binding.textButtonDetailSender.isVisible = showInfoSenderDelivery
            binding.viewDividerRecipient2.isVisible = showInfoRecipentDelivery
            binding.textButtonDetailRecipient.isVisible = showInfoRecipentDelivery
        }
    }

    fun onBindDropOff(widgetData: WidgetData<OrderTrackWidgetData>) {
        with(widgetData.data) {
            binding.statusDestination.text = getDropOffStatus(widgetData.data)
            binding.statusDestination.setTextColor(
                ContextCompat.getColor(
                    context,
                    getDropOffStatusColor(orderState)
                )
            )
            with(binding.tvDropOff) {
                this.text = getDropOffLocation(widgetData.data)
                // Mirror of the pickup rule: bold only while the order is on trip.
                getDropOffTypeFace(widgetData.data.orderState).let { setTypeface(Typeface.create(this.typeface, it), it) }
                setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        getDropOffTextColor(widgetData.data.orderState)
                    )
                )
            }
            // A missing name or phone is shown through orDash instead of being left blank.
            binding.textContactRecipient.text =
                context.getString(
                    R.string.delivery_confirmation_info_contact,
                    recipientName.orDash(),
                    recipientPhone.orDash()
                )
            binding.ivDropOff.setImageResource(getDropOffIcon(this.orderState))
        }
    }

    /**
     * Arrived shows its own label; either drop-off state shows the pickup time; every other state
     * falls back to the generic sender label.
     */
    fun getPickupStatus(data: OrderTrackWidgetData) =
        when (data.orderState) {
            OrderStateEnum.DRIVER_ARRIVED -> context.getString(R.string.delivery_confirmation_status_arrived)
            // A time that is today is formatted HH:mm and wrapped in the "today" string, e.g.
            // 14:05 today gives that string with "14:05"; other days use "dd MMM, HH:mm", e.g. "03
            // Feb, 09:30". A null pickupAtTime yields a dash through the outer orDash.
            OrderStateEnum.ECV_DROP_OFF, OrderStateEnum.DROP_OFF ->
                context.getString(
                    R.string.order_track_widget_pickup_label,
                    data.pickupAtTime?.let {
                        (
                            if (it.isToday()) context.getString(
                                R.string.ride_confirmation_schedule_button_today,
                                it.toFormat("HH:mm")
                            )
                            else it.toFormat("dd MMM, HH:mm")
                        ).orDash()
                    }.orDash()
                )
            else -> context.getString(R.string.delivery_confirmation_status_sender)
        }

    fun getPickupLocation(data: OrderTrackWidgetData) = data.pickupAddress
    fun getPickupTypeFace(orderState: OrderStateEnum) =
        if (orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy()) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }

    /**
     * The pickup icon switches to its disabled drawable once the trip has started.
     */
    fun getPickupIcon(orderState: OrderStateEnum) =
        if (orderState.isOnTrip()) R.drawable.delivery_order_track_widget_pickup_disabled
        else R.drawable.ic_sender_delivery

    fun getPickupTextColor(orderState: OrderStateEnum) =
        if (orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy()) R.color.blackCardNew
        else R.color.brownishGrey

    /**
     * The pickup status stays in the primary colour until the order is on trip or finished.
     */
    fun getPickupStatusColor(orderState: OrderStateEnum) =
        when {
            orderState.isOnTrip() -> R.color.brownishGrey
            orderState.isFinished() -> R.color.brownishGrey
            else -> R.color.primary
        }

    /**
     * Same time formatting as the pickup status but with dropOffAtTime and the drop label; no
     * arrived case exists for this stop.
     */
    fun getDropOffStatus(data: OrderTrackWidgetData) =
        when (data.orderState) {
            OrderStateEnum.ECV_DROP_OFF, OrderStateEnum.DROP_OFF ->
                context.getString(
                    R.string.order_track_widget_drop_label,
                    data.dropOffAtTime?.let {
                        (
                            if (it.isToday()) context.getString(
                                R.string.ride_confirmation_schedule_button_today,
                                it.toFormat("HH:mm")
                            )
                            else it.toFormat("dd MMM, HH:mm")
                        ).orDash()
                    }.orDash()
                )
            else -> context.getString(R.string.delivery_confirmation_status_recipient)
        }

    /**
     * Only on-trip states turn the drop-off status green; finished and every other state use grey.
     */
    fun getDropOffStatusColor(orderState: OrderStateEnum) =
        when {
            orderState.isOnTrip() -> R.color.greenNew
            orderState.isFinished() -> R.color.brownishGrey
            else -> R.color.brownishGrey
        }

    /**
     * Forces the drop-off status green regardless of state; a later onBind replaces the colour
     * with the state-based one.
     */
    fun setDropOffStatusColor() {
        binding.statusDestination.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.greenNew
            )
        )
    }

    fun getDropOffLocation(data: OrderTrackWidgetData) = data.dropOffAddress
    fun getDropOffTypeFace(orderState: OrderStateEnum) =
        if (orderState.isOnTrip()) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }

    /**
     * The drop-off icon is disabled while the driver has not yet collected the parcel.
     */
    fun getDropOffIcon(orderState: OrderStateEnum) =
        if (orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy()) R.drawable.delivery_order_track_widget_dropoff_disabled
        else R.drawable.ic_recepient_delivery

    fun getDropOffTextColor(orderState: OrderStateEnum) =
        if (orderState.isOnTrip()) R.color.blackCardNew
        else R.color.brownishGrey

    /**
     * Checked in order: on-the-way or arrived picks the pickup dots, then on-trip picks the
     * drop-off dots, and anything else the default. isLongVersion does not affect the result.
     */
    override fun getDotsIcon(orderState: OrderStateEnum, isLongVersion: Boolean) =
        when {
            orderState.isOnTheWay() || orderState.isDriverArrivedOrStandBy() -> {
                R.drawable.delivery_order_track_widget_dots_pickup
            }
            orderState.isOnTrip() -> {
                R.drawable.delivery_order_track_widget_dots_dropoff
            }
            else -> R.drawable.delivery_order_track_widget_dots_default
        }

    /**
     * The callback receives true for the sender's chevron or detail text and false for the
     * recipient's; calling this again replaces all four listeners.
     */
    fun onClickTextButton(onClick: (Boolean) -> Unit): DeliveryOrderTrackWidget {
        binding.apply {
            icChevronSender.setOnClickListener {
                onClick.invoke(true)
            }
            textButtonDetailSender.setOnClickListener {
                onClick.invoke(true)
            }
            icChevronRecipient.setOnClickListener {
                onClick.invoke(false)
            }
            textButtonDetailRecipient.setOnClickListener {
                onClick.invoke(false)
            }
        }
        return this
    }

    /**
     * Only tvPickup holds the callback; the icon and clickable area forward with performClick, so
     * they fire the same action and also trigger the text view's click feedback.
     */
    fun onClickPickup(onClick: () -> Unit): DeliveryOrderTrackWidget {
        binding.tvPickup.setOnClickListener { onClick.invoke() }
        binding.ivPickup.setOnClickListener { binding.tvPickup.performClick() }
        binding.pickupClickableArea.setOnClickListener { binding.tvPickup.performClick() }
        return this
    }

    /**
     * Same forwarding scheme as the pickup, with tvDropOff as the single callback holder.
     */
    fun onClickDropOff(onClick: () -> Unit): DeliveryOrderTrackWidget {
        binding.tvDropOff.setOnClickListener { onClick.invoke() }
        binding.ivDropOff.setOnClickListener { binding.tvDropOff.performClick() }
        binding.dropOffClickableArea.setOnClickListener { binding.tvDropOff.performClick() }
        return this
    }

    fun setNotesToDriver(notesToDriver: String?) {
        // Leading whitespace is trimmed for display, and null becomes an empty string.
        binding.textNotesPickup.text = (notesToDriver.orEmpty()).trimStart()
        // Visibility is decided from the untrimmed input, so a null, empty or whitespace-only note
        // such as "   " hides both the text and its container.
        binding.textNotesPickup.isVisible = !notesToDriver.isNullOrBlank()
        binding.textNotesPickupContainer.isVisible = !notesToDriver.isNullOrBlank()
    }
}
