/*
 * Renders one order as a home-screen card with a category label, a status line, driver photo and
 * name, drop-off time and a rating bar. bind reads the Order and fills each view, and getStatus
 * chooses the status text from the order state, then from category or order type. Callers attach
 * tap callbacks through setters that return the widget so calls can be chained. The driver-rating
 * row visibility is set by both bind and setRatingVisibility, so whichever runs last wins.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.databinding.HomeRatingOrderCardWidgetBinding
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.clearRating
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setOnRatingClicked
import com.zalnelin.bluebird.utils.extension.toFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeRatingOrderCardWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    var binding: HomeRatingOrderCardWidgetBinding
    /**
     * Built once in init with the device default locale and used only by getPickupTime for
     * scheduled pickup times.
     */
    private val dateTimeFormat: SimpleDateFormat

    init {
        orientation = VERTICAL
        // Inflated without attaching and then added explicitly, so the layout root becomes the
        // single child of this vertical LinearLayout.
        binding = HomeRatingOrderCardWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        dateTimeFormat = SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault())
    }

    fun setLabel(value: String) = apply {
        binding.label.text = value
    }

    fun setStatus(value: String) = apply {
        binding.status.text = value
    }

    /**
     * The callback receives both values from setOnRatingClicked and runs first; clearRating is
     * applied to the bar only after it returns.
     */
    fun setOnTapRatingListener(onTapListener: (rating: Float, changedRating: Float)->Unit)= apply {
        binding.ratingBar.setOnRatingClicked { rating, changedRating ->
            onTapListener(rating, changedRating)
            binding.ratingBar.clearRating()
        }
    }

    fun setOnTapRatingDriverListener(onTapListener: ()->Unit)= apply {
        binding.ratingDriverWidget.setOnClickListener {
            onTapListener()
        }
    }

    fun setOnTapCloseListener(onTapListener: ()->Unit)= apply {
        binding.closePicture.setOnClickListener {
            onTapListener()
        }
    }

    fun setRatingVisibility(isVisible: Boolean) = apply {
        binding.ratingDriverWidget.isVisible = isVisible
    }

    fun setCloseVisibility(isVisible: Boolean) = apply {
        binding.closePicture.isVisible = isVisible
    }

    /**
     * Setters called earlier for the label, status or rating row are overwritten here; returns
     * this widget.
     */
    fun bind(order: Order) : HomeRatingOrderCardWidget {
        val label = binding.root.context.getString(order.category_2.displayName)
        setLabel(label)
        setStatus(getStatus(order))
        // A null result from isFinishedButNotRated counts as false, which hides the rating row.
        binding.ratingDriverWidget.isVisible = order.isFinishedButNotRated().orFalse()
        bindRatingOrderWidget(order)
        binding.ratingBar.setRating(order.takeDriverRating())
        return this
    }

    private fun bindRatingOrderWidget(order: Order) {
        binding.driverPhoto.loadImage(order.driverPhoto.orEmpty(),
            RequestOptions()
                .centerInside()
                .circleCrop()
                .placeholder(R.drawable.ic_48dp_avatar_placeholder)
        )
        binding.driverName.text = order.driverName
        // A drop-off on the current day uses the "today" string with only HH:mm, any other day
        // shows day, month and time, and a missing drop-off date yields an empty string.
        binding.endTime.text = order.getDropOffDate()?.run {
            if (isToday()) {
                context.getString(
                    R.string.ride_confirmation_schedule_button_today,
                    this.toFormat("HH:mm")
                )
            } else toFormat(
                "dd MMM, HH:mm"
            )
        } ?: ""
        // Visibility follows the text just assigned, so an order without a drop-off date hides the
        // time view.
        binding.endTime.isVisible = !binding.endTime.text.isEmpty()
    }

    /**
     * For the three driver-assigned states, the car number (or orDash's fallback) replaces the
     * %TAXI_NUMBER% placeholder, matched case-sensitively.
     */
    private fun getStatus(order: Order): String {
        return when (order.orderState) {
            OrderStateEnum.ASSIGNED ->
                context.getString(R.string.active_order_widget_card_assigned_status)
                    .replace(
                        "%TAXI_NUMBER%",
                        order.carNumber.orDash(),
                        false
                    )
            OrderStateEnum.EN_ROUTE -> context.getString(R.string.active_order_widget_card_on_the_way_status)
                .replace(
                    "%TAXI_NUMBER%",
                    order.carNumber.orDash(),
                    false
                )
            OrderStateEnum.DRIVER_ARRIVED, OrderStateEnum.STANDBY -> context.getString(R.string.active_order_widget_card_arrived_status)
                .replace(
                    "%TAXI_NUMBER%",
                    order.carNumber.orDash(),
                    false
                )
            // Before a driver is found, advance orders show the scheduled pickup time in place of
            // %DATE%, while every other order type gets the finding string formatted with the
            // product's finding display name.
            OrderStateEnum.INITIAL_STATE, OrderStateEnum.ORDER_FAILED,
            OrderStateEnum.LOOKING_FOR_DRIVER, OrderStateEnum.ORDER_TIMEOUT ->
                when (order.orderType_2) {
            OrderTypeEnum.ADVANCE -> {
                var pickUp = ""
                // With no request time, pickUp stays empty and %DATE% is replaced by nothing.
                order.getRequestTimeDate()?.let {
                    pickUp = getPickupTime(it)
                }

                context.getString(R.string.active_order_widget_card_schedule_status)
                    .replace("%DATE%", pickUp, false)
            }
            else -> context.getString(R.string.active_order_widget_card_finding_status, ProductEnum.getDisplayNameForFinding(order.takeProduct()))
        }
            OrderStateEnum.TRACKING -> {
                when (order.category_2) {
            CategoryEnum.DELIVERY -> context.getString(R.string.active_order_widget_card_on_trip_status_delivery)
            else -> context.getString(R.string.active_order_widget_card_on_trip_status)
        }
            }
            // Ride drop-offs show the drop-off address when one exists, otherwise the generic
            // completion string, and delivery has its own text; states not listed fall back to
            // general_empty_string through orDash.
            OrderStateEnum.DROP_OFF, OrderStateEnum.ECV_DROP_OFF -> {
                when (order.category_2) {
            CategoryEnum.DELIVERY -> {
                context.getString(R.string.active_order_widget_card_complete_status_delivery)
            }
            CategoryEnum.RIDE -> {
                if (order.takeDropOffAddress().isNullOrEmpty()){
                    context.getString(R.string.active_order_widget_card_complete_status)
                } else {
                    order.takeDropOffAddress().orDash()
                }
            }
            else -> {
                context.getString(R.string.active_order_widget_card_complete_status)
            }
        }
            }
            else -> context.getString(R.string.general_empty_string).orDash()
        }
    }

    /**
     * Formats the date's epoch milliseconds with the shared dd MMM, HH:mm pattern.
     */
    private fun getPickupTime(pickupTimeDate: Date): String {
        return dateTimeFormat.format(pickupTimeDate.time)
    }
}
