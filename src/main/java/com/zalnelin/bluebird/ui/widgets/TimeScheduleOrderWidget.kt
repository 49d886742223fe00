/*
 * Shows an order's schedule as a view: the formatted start date, an estimated end time, an
 * overtime section and a line of time-zone terms. bind takes the plain arguments and an optional
 * OrderDetail, and the order's values win where both are present. bind returns the widget itself,
 * so calls can be chained. formatDateTimeWithTimezone builds the date text with a connector word
 * that depends on the device language, and can take an optional zone.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.TimeScheduleOrderWidgetBinding
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.isDriverArrived
import com.zalnelin.bluebird.utils.extension.isDriverArrivedOrStandBy
import com.zalnelin.bluebird.utils.extension.isDriverAssigned
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeScheduleOrderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
)
    : ConstraintLayout(context, attrs) {

    val binding = TimeScheduleOrderWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also { addView(it.root) }

    private val timeFormat = SimpleDateFormat("HH : mm", Locale.getDefault())
    private val timeFormatForRide = SimpleDateFormat("dd MMM • HH:mm", Locale.getDefault())

    fun bind(date: Date, rentEndTime: String, orderCategory: String = "", isGoldenOnDemand: Boolean = false, timezone: String = "", order: OrderDetail? = null, isGoldenBirdRentDaily: Boolean = false): TimeScheduleOrderWidget {
        val timeZone = order?.takeTimeZone()
        val dateStr = formatDateTimeWithTimezone(date, timeZone.orEmpty())
        // Golden Bird daily rent ignores the order's zone and formats in the device default zone.
        val dateString = if(isGoldenBirdRentDaily) formatDateTimeWithTimezone(date) else dateStr
        binding.dateInput.text = context.getString(R.string.rent_confirmation_date_only_input_content, dateString)
        // The estimate is shown only for RENT orders that are not golden on-demand; for every
        // other category it is hidden.
        binding.dateEstimated.isGone = !(orderCategory == CategoryEnum.RENT.value && !isGoldenOnDemand)
        // The order's rent end time is preferred. The rentEndTime argument is used when there is
        // no order or the order returns null.
        binding.dateEstimated.text = order?.takeRentEndTime() ?: rentEndTime
        order?.let {
            // By De Morgan this reads: visible when the order is Golden Bird CC overtime, Golden
            // Bird overtime or rent; its state is on-trip, finding-fleet, arrived, assigned,
            // arrived-or-standby or on-the-way; and it is not legacy daily rent. With a null order
            // the visibility is left unchanged.
            setFieldOvertimeVisibility(
                !(!it.isGoldenBirdRentCCOvertime() && !it.isGoldenBirdRentOvertime() && !it.isRent() ||
                        !(it.orderState.isOnTrip() || it.orderState.isFindingFleet() || it.orderState.isDriverArrived() ||
                                it.orderState.isDriverAssigned() || it.orderState.isDriverArrivedOrStandBy() || it.orderState.isOnTheWay()) ||
                        it.isRentDailyLegacy)
            )
        }
        // Uses the same RENT and not-golden-on-demand test as the estimate, so the terms text and
        // the estimate visibility change together.
        binding.timeZoneTerms.text = if (orderCategory == CategoryEnum.RENT.value && !isGoldenOnDemand) {
            context.getString(R.string.order_detail_schedule_time_zone_terms)
        } else {
            context.getString(R.string.schedule_picker_time_zone_terms_daily)
        }
        return this
    }

    /**
     * Chooses the pattern from the default locale's language. Java may report Indonesian as the
     * old code "in" instead of "id", which is why both are checked. The quoted word is printed
     * literally between the date and the time.
     */
    fun formatDateTimeWithTimezone(dateTime: Date, timezoneId: String = ""): String {
        val locale = Locale.getDefault()
        val lang = locale.language
        val pattern = if (lang == "in" || lang == "id") {
            "EEE, dd MMM yyyy 'pukul' HH:mm"   // Gunakan 'pukul' untuk Bahasa Indonesia
        } else {
            "EEE, dd MMM yyyy 'at' HH:mm"      // Gunakan 'at' untuk English
        }

        // A new formatter is built on each call, so a change to the default locale takes effect on
        // the next call.
        val dateFormat = SimpleDateFormat(pattern, locale)
        // An empty id keeps the device zone. TimeZone.getTimeZone falls back to GMT for an id it
        // does not recognise.
        if (timezoneId.isNotEmpty()) {
            val tz = TimeZone.getTimeZone(timezoneId)
            dateFormat.timeZone = tz
        }
        return dateFormat.format(dateTime)
    }


    fun setFieldOvertimeVisibility(isVisible: Boolean) {
        binding.containerOvertime.isVisible = isVisible
    }

}
