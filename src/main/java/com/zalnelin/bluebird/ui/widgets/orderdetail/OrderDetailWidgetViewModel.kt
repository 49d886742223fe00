/*
 * Decides, for an order detail screen, which toolbar icon and title resources to use, which
 * widgets to show, and how to format rent end and pre-pickup times, all from an OrderDetail and a
 * WidgetData<OrderDetailWidgetParam>. The view model keeps no fields, so each method depends only
 * on its arguments and they can be called in any order. Most visibility checks combine the order
 * state, the category, the order type and the payment method, and many are switched off when the
 * widget is in simple mode. The two time helpers shift a Date with Calendar and format only the
 * hour and minute.
 */
package com.zalnelin.bluebird.ui.widgets.orderdetail

import androidx.lifecycle.ViewModel
import com.clevertap.android.sdk.isNotNullAndBlank
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderPaymentStatusEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateFromGBEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isNoTaxi
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.isTrackingAvailable
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OrderDetailWidgetViewModel : ViewModel() {

    fun isButtonCompleteOrderVisible(orderDetail: OrderDetail) = orderDetail.orderState.isFinished()

    /**
     * The branches are checked in order, so swipeable always wins and gives the down arrow, even
     * in simple mode.
     */
    fun getToolbarIcon(widgetData: WidgetData<OrderDetailWidgetParam>): Int {
        return when {
            widgetData.data.isSwipeAble -> R.drawable.ic_arrow_down_black
            !widgetData.data.isSimpleMode && !widgetData.data.hasBackStack -> R.drawable.ic_24dp_close
            // This branch is reached only when a back stack exists, because the line above already
            // covers non-simple mode without one, so an unfinished rent order still gets a close
            // icon instead of back.
            !widgetData.data.isSimpleMode && widgetData.data.orderDetail?.category_2 == CategoryEnum.RENT && !widgetData.data.orderDetail.orderState.isFinished() -> R.drawable.ic_24dp_close
            else -> R.drawable.ic_action_back
        }
    }

    fun getToolbarTitle(orderDetail: OrderDetail) =
        when {
            orderDetail.isFinishedButNotRated() -> R.string.order_detail_fragment_toolbar_title_finished
            else -> R.string.order_detail_fragment_toolbar_title
        }

    /**
     * A reauth user sees the drag handle whatever the mode; otherwise it needs both non-simple
     * mode and swipeable.
     */
    fun isDragToHideWidgetVisible(widgetData: WidgetData<OrderDetailWidgetParam>, isReauthUser: Boolean): Boolean {
        return when {
            !widgetData.data.isSimpleMode && widgetData.data.isSwipeAble -> true
            isReauthUser -> true
            else -> false
        }
    }

    fun isBannerTaxiAvailabilityVisible(widgetData: WidgetData<OrderDetailWidgetParam>, orderDetail: OrderDetail): Boolean {
        return when {
            // Legacy daily rent orders skip the second rule entirely. Finished orders hide the
            // banner, and every other state, finding fleet, timeout and no taxi included, shows
            // it, since the finished case has already returned.
            orderDetail.isRentDailyLegacy -> when {
                orderDetail.orderState.isFinished() -> false
                orderDetail.orderState.isFindingFleet() || orderDetail.orderState.isTimeout() || orderDetail.orderState.isNoTaxi() -> !orderDetail.orderState.isFinished()
                else -> true
            }
            // Category is compared by its value here, not by enum identity as in getToolbarIcon.
            !widgetData.data.isSimpleMode && orderDetail.category_2.value == CategoryEnum.RENT.value && !orderDetail.orderState.isFinished() && !orderDetail.orderState.isTrackingAvailable() && !orderDetail.toServiceTypeBundle().isGoldenBirdOnDemand() && orderDetail.orderType_2 == OrderTypeEnum.ADVANCE -> true
            else -> false
        }
    }

    fun isGetDriverWidgetVisible(orderDetail: OrderDetail): Boolean {
        return !orderDetail.orderState.isFindingFleet() && !orderDetail.orderState.isTimeout() && !orderDetail.orderState.isNoTaxi() && !orderDetail.orderState.isFinished() && !orderDetail.isRentDailyLegacy.orFalse()
    }

    fun isTipWidgetVisible(isSimpleMode: Boolean, showTipWidget: Boolean, orderDetail: OrderDetail): Boolean {
        // The tip widget needs a recorded drop-off time and a non-cash payment, so a finished cash
        // ride never shows it.
        return (orderDetail.dropOffAt != null) && !PaymentMethodUtils.isCash(orderDetail.paymentMethod) && showTipWidget && orderDetail.orderState.isFinished() && !isSimpleMode && !orderDetail.isRentDailyLegacy
    }

    fun isRefreshWidgetVisible(isShowRefreshWidget: Boolean, isSimpleMode: Boolean, orderDetail: OrderDetail): Boolean {
        // The refresh widget appears only while the caller's flag is false, so passing true hides
        // it even for a charging, finished order.
        return !isShowRefreshWidget && !isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.paymentStatus == OrderPaymentStatusEnum.CHARGING.value
    }

    fun isSOIDWidgetVisible(isSimpleMode: Boolean, orderDetail: OrderDetail): Boolean {
        return !isSimpleMode && orderDetail.displayOrderId.isNotNullAndBlank()
    }

    fun isCancelWidgetVisible(isSimpleMode: Boolean, orderDetail: OrderDetail): Boolean {
        return when {
            // A null isDaily counts as not daily, and a null activeDay counts as 0, which falls
            // inside the allowed window.
            orderDetail.isDaily.orFalse() -> {
                // Daily orders can only be cancelled around their active day
                val activeDay = orderDetail.activeDay.orZero()
                (-1 <= activeDay && activeDay < 2) && when (orderDetail.orderState) {
                    OrderStateEnum.INITIAL_STATE, OrderStateEnum.EN_ROUTE, OrderStateEnum.ASSIGNED -> true
                    else -> false
                }
            }
            else -> {
                when (orderDetail.orderState) {
                    OrderStateEnum.INITIAL_STATE -> true
                    OrderStateEnum.ORDER_FAILED -> true
                    // Because && binds tighter than ||, this is true either for a non-simple,
                    // new-flow Golden Bird on-demand ride, or when the ePay flag is non-zero, the
                    // final ePay is zero, and the two match or the payment is not cash.
                    OrderStateEnum.DRIVER_ARRIVED -> !isSimpleMode && orderDetail.isGoldenBird() && orderDetail.isGoldenBirdOnDemand() && orderDetail.takeIsNewGb() && orderDetail.isRide() || (!isSimpleMode && !orderDetail.isEPayFlagZero() && orderDetail.isFinalEPayZero() && (orderDetail.epayFlag == orderDetail.finalEpay || orderDetail.paymentMethod_2 != PaymentMethodEnum.CASH))
                    OrderStateEnum.ASSIGNED -> !isSimpleMode
                    // Non-simple mode is required, and a Golden Bird order additionally needs
                    // takeIsNewGb. Non-Golden Bird orders pass on mode alone.
                    OrderStateEnum.EN_ROUTE -> !isSimpleMode && (orderDetail.isGoldenBird() && orderDetail.takeIsNewGb() || !orderDetail.isGoldenBird())
                    OrderStateEnum.STANDBY -> !isSimpleMode && (orderDetail.isGoldenBird() && orderDetail.takeIsNewGb() || !orderDetail.isGoldenBird())
                    OrderStateEnum.LOOKING_FOR_DRIVER -> true
                    OrderStateEnum.NO_TAXI -> true
                    OrderStateEnum.ORDER_TIMEOUT -> true
                    // This uses the same ePay rule as the second half of the DRIVER_ARRIVED case.
                    OrderStateEnum.TRACKING -> return !isSimpleMode && !orderDetail.isEPayFlagZero() && orderDetail.isFinalEPayZero() && (orderDetail.epayFlag == orderDetail.finalEpay || orderDetail.paymentMethod_2 != PaymentMethodEnum.CASH)
                    else -> false
                }
            }
        }

    }

    fun isBookingCodeWidgetVisible(isSimpleMode: Boolean, orderDetail: OrderDetail): Boolean {
        // Only airport-counter Golden Bird orders that are still initial or looking for a driver,
        // and are immediate or advance, show the booking code.
        return !isSimpleMode && orderDetail.isGoldenBirdAirportCounter() && (orderDetail.orderState == OrderStateEnum.INITIAL_STATE || orderDetail.orderState == OrderStateEnum.LOOKING_FOR_DRIVER) && (orderDetail.orderType_2 == OrderTypeEnum.IMMEDIATE || orderDetail.orderType_2 == OrderTypeEnum.ADVANCE)
    }

    fun isGoldenBirdBannerInfoWidgetVisible(isSimpleMode: Boolean, orderDetail: OrderDetail): Boolean {
        return !isSimpleMode && orderDetail.isGoldenBirdOnDemand() && orderDetail.getOrderStateFromGB() == OrderStateFromGBEnum.REOPEN
    }

    fun isEstimatedMeteredWidgetVisible(orderDetail: OrderDetail): Boolean {
        // The metered estimate applies only to immediate rides without a fixed fare while a fleet
        // is still being searched for.
        return orderDetail.isRide() && !orderDetail.toServiceTypeBundle().isFixedFare && orderDetail.orderState.isFindingFleet() && orderDetail.orderType_2 == OrderTypeEnum.IMMEDIATE
    }

    /**
     * Adds rentHour hours to the start (null counts as 0) and returns a 24-hour time with spaces
     * around the colon. For example, 22:30 plus 3 hours gives "01 : 30", with the date dropped.
     * Any exception yields an empty string.
     */
    fun getRentEndTime(date:Date,orderDetail: OrderDetail): String {
        return try {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.HOUR, orderDetail.rentHour.orZero())
            val localDate: String = SimpleDateFormat("HH : mm", Locale.getDefault()).format(calendar.time)
            localDate
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * Subtracts 30 minutes and uses the same format, so 08:10 gives "07 : 40" and 00:15 gives "23
     * : 45". Errors return an empty string.
     */
    fun get30MinutesBeforePickupTime(date:Date): String {
        return try {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.MINUTE, -30)
            val localDate: String = SimpleDateFormat("HH : mm", Locale.getDefault()).format(calendar.time)
            localDate
        } catch (e: Exception) {
            ""
        }

    }
}
