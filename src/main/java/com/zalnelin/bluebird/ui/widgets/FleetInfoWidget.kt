/*
 * Fills an order card with fleet and service details, showing either a Golden Bird container or a
 * regular container, never both. `bind` is the entry point: it decides which container is visible,
 * sets the passcode, icon and service text, then fills a duration or service-type line through the
 * first matching case. In the Golden Bird case it returns early, so the regular-container setup is
 * skipped. The helper setters return the widget through `apply` so they can be chained, and all of
 * them write into the single `binding` created in `init`. `setInfoGBClicked` is registered
 * separately and is not called by `bind`.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.FleetInfoWidgetBinding
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.loadImageAutoScale
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Locale

class FleetInfoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var binding: FleetInfoWidgetBinding

    init {
        orientation = VERTICAL

        // Inflated with attachToRoot false and then added explicitly, so the root is attached
        // exactly once.
        binding = FleetInfoWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * A null `fromPage`, or any value other than the literal page argument, counts as not being on
     * the order detail page.
     */
    fun bind(orderDetail: OrderDetail, fromPage: String?) {

        // The app language is passed to `takeServiceName` below, so service names follow the
        // chosen app language.
        val currentLocate = LocaleHelper.retrieveAppLanguage(context, "in")
        val isRent = orderDetail.category_2 == CategoryEnum.RENT
        val isScheduleOrder =
            orderDetail.orderType_2 == com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum.ADVANCE
        val isAirportTransfer = orderDetail.isGoldenBirdAirport()
        val isOnBookingConfirmation =
            fromPage == "ARG_FROM_ORDER_DETAIL_PAGE"

        // Golden Bird layout is used for scheduled orders and for rent orders opened from the order detail page
        binding.widgetContainerGoldenBird.isVisible = (isScheduleOrder ||
            (isRent && isOnBookingConfirmation) ||
            (isScheduleOrder && (orderDetail.isGoldenBird() || orderDetail.takeIsNewGb() || orderDetail.isGoldenBirdOnDemand())))

        // Derived from the Golden Bird flag so exactly one of the two containers is shown.
        binding.widgetContainerNonGoldenBird.isVisible =
            !binding.widgetContainerGoldenBird.isVisible

        // The info icon appears only for legacy daily rent; a null flag hides it through
        // `orFalse`.
        binding.icInfoGbRent.isVisible = orderDetail.isRentDailyLegacy.orFalse()

        // All five conditions must hold. For example, a cash order, or an ADVANCE order already on
        // trip, gives false even when a passcode exists.
        val visibilityPasscode =
            orderDetail.paymentMethod_2 != PaymentMethodEnum.CASH
                    && orderDetail.passCode.orEmpty().isNotEmpty()
                    && !orderDetail.isEasyRide()
                    && !orderDetail.orderState.isOnTrip()
                    && orderDetail.orderType_2 == com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum.ADVANCE


        if (binding.widgetContainerGoldenBird.isVisible) {

            if (orderDetail.isGoldenBirdOnDemand() && !orderDetail.isScheduleOrder()) {
                binding.widgetContainerGoldenBird.setBackgroundColor(
                    context.getColor(com.zalnelin.bluebird.R.color.gb_background_fleet_info)
                )
            }

            // The passcode is bound only when it is non-null. With a null passcode, `passcodeGb`
            // keeps its previous visibility unless a later `setVisibilityPasscode` call changes
            // it.
            orderDetail.passCode?.let { passCode ->
                binding.passcodeGb.bind(passCode)
                binding.passcodeGb.isVisible = visibilityPasscode
            }
            setIconGoldenBird(orderDetail.serviceTypeDetail?.takeIcon(), orderDetail.getPlaceHolderIcon())
            setServiceProductGoldenBird(
                orderDetail.takeServiceName(currentLocate),
                orderDetail.takeProduct().id.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                },
                orderDetail.category_2,
            )

            // The first matching case wins. A time-based rent order therefore gets only the
            // duration and skips `setVisibilityPasscode`. An airport-transfer scheduled order
            // shows the service type name instead of the schedule text.
            when {
                orderDetail.isTimeBased() ->
                    setDurationGoldenBird(orderDetail.rentHour.toString())

                isRent -> {
                    setDurationGoldenBird(orderDetail.rentHour.toString())
                    setVisibilityPasscode(orderDetail)
                }

                isAirportTransfer ->
                    setAirportTransferGoldenBird(orderDetail)

                isScheduleOrder -> {
                    setServiceTypeScheduleOrder(orderDetail)
                    setVisibilityPasscode(orderDetail)
                }

                else ->
                    binding.tvRentTime.text = context.getString(orderDetail.category_2.displayName)
            }

            return
        }

        // Golden Bird on-demand orders that are not scheduled get the gold rounded background;
        // every other order gets the ice-blue one.
        if (orderDetail.isGoldenBirdOnDemand() && !orderDetail.isScheduleOrder()) {
            binding.widgetContainerNonGoldenBird.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.bg_rounded_all_corners_gold,
                null
            )
        } else {
            binding.widgetContainerNonGoldenBird.background = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.bg_rounded_all_corners_ice_blue,
                null
            )
        }

        orderDetail.passCode?.let { passCode ->
            binding.passcodeRide.bind(passCode)
            binding.passcodeRide.isVisible = visibilityPasscode
        }

        setIcon(orderDetail.serviceTypeDetail?.takeIcon(), orderDetail.getPlaceHolderIcon())
        setService(orderDetail.takeServiceName(currentLocate))
        setCapacity(orderDetail)

        setVisibilityPasscode(orderDetail)
    }

    /**
     * The passcode is shown when the order is non-cash, has a non-blank passcode, is not easy
     * ride, and is neither timed out, on trip nor finding a fleet. Otherwise it is shown only for
     * a non-cash ADVANCE order in LOOKING_FOR_DRIVER, or for easy ride whose passcode has not been
     * submitted correctly. `isInvisible` keeps the hidden view's layout space.
     */
    fun setVisibilityPasscode(data: OrderDetail) {
        // True only for easy ride orders whose passcode has not yet been submitted correctly.
        val isEasyRide = data.isEasyRide()
                && !data.isPassCodeSubmittedCorrectly()

        val orderLaterConfirmed =
            data.orderType_2 == com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum.ADVANCE
        val isLookingFleet = data.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
        val isOrderNoCash = data.paymentMethod_2 != PaymentMethodEnum.CASH
        // True only for a non-blank passcode on an order that is not easy ride.
        val hasPassEasyRide = !data.passCode.orEmpty().isBlank() && !data.isEasyRide()
        val isOnTimeOut = data.orderState.isTimeout()
        val isOnGoingRide = data.orderState.isOnTrip()
        val isFindingFleet = data.orderState.isFindingFleet()

        when {
            // A non-cash order with a passcode is always shown once the fleet is found and the trip has not started
            isOrderNoCash && hasPassEasyRide && !isOnTimeOut && !isOnGoingRide && !isFindingFleet -> {
                binding.passcodeGb.isInvisible = false
                // Both branches bind the passcode through `orDash`, so a null passcode shows the
                // dash fallback rather than nothing.
                binding.passcodeGb.bind(data.passCode.orDash())
            }

            else -> {
                val visibility = (isOrderNoCash && orderLaterConfirmed && isLookingFleet) || isEasyRide
                binding.passcodeGb.isInvisible = !visibility
                binding.passcodeGb.bind(data.passCode.orDash())
            }
        }
    }

    /**
     * A null url is turned into a string before loading; the placeholder resource is passed on for
     * the image loader to use.
     */
    fun setIcon(url: String?, placeHolderIcon: Int) = apply {
        binding.icon.loadImageAutoScale(url.toString(), null, placeHolderIcon)
    }

    fun setIconGoldenBird(url: String?, placeHolderIcon: Int) = apply {
        binding.ivCarIcon.loadImageAutoScale(url.toString(), null, placeHolderIcon)
    }

    fun setService(value: String) = apply {
        binding.service.text = value
    }

    /**
     * Only the service name reaches the view; `product` and `category` are accepted but not
     * written.
     */
    fun setServiceProductGoldenBird(
        service: String,
        product: String,
        category: CategoryEnum,
    ) = apply {
        binding.tvCarType.text = service
    }

    /**
     * Replaces any earlier listener on the rent info icon.
     */
    fun setInfoGBClicked(onClick: () -> Unit) = apply {
        binding.icInfoGbRent.setOnClickListener {
            onClick()
        }
    }

    /**
     * The BLUEBIRD_KIRIM service type hides the capacity view. Other types bind the order capacity
     * with the passenger count, which is null when `serviceTypeDetail` is absent.
     */
    fun setCapacity(orderDetail: OrderDetail) = apply {
        if (orderDetail.serviceTypeId == CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId) {
            binding.capacityWidget.isVisible = false
        } else {
            val capacity = orderDetail.capacity
            binding.capacityWidget.bind(capacity, orderDetail.serviceTypeDetail?.passengers)
        }
    }

    /**
     * Text that does not parse as an integer falls back through `orZero` before the daily check.
     * For "24", if `isRentalGBDaily` accepts it, the day count picks the single-day or multi-day
     * string. Otherwise the original text is shown with the hourly string.
     */
    fun setDurationGoldenBird(value: String) = apply {

        val durationInHour = value.toIntOrNull().orZero()

        if (RentDailyLegacyUtils.isRentalGBDaily(durationInHour)) {
            val durationInDay = RentDailyLegacyUtils.getFormatterHourToDay(durationInHour)
            binding.tvRentTime.text = if (durationInDay == 1) {
                context.getString(R.string.rent_confirmation_duration_daily, durationInDay)
            } else {
                context.getString(R.string.rent_confirmation_duration_more_than_one_day, durationInDay)
            }
        } else {
            binding.tvRentTime.text = context.getString(R.string.rent_confirmation_duration, value)
        }
    }

    fun setAirportTransferGoldenBird(orderDetail: OrderDetail) = apply {
        // Shows empty text when the service type detail or its name is missing.
        binding.tvRentTime.text = orderDetail.serviceTypeDetail?.name.orEmpty()
    }

    fun setServiceTypeScheduleOrder(orderDetail: OrderDetail) = apply {
        // The service type name is used only when the order is both Golden Bird on-demand and new
        // Golden Bird; otherwise the category's display name resource is shown.
        binding.tvRentTime.text =
            if (orderDetail.isGoldenBirdOnDemand() && orderDetail.takeIsNewGb()) {
                orderDetail.serviceTypeDetail?.name.orEmpty()
            } else {
                context.getString(orderDetail.category_2.displayName)
            }
    }
}
