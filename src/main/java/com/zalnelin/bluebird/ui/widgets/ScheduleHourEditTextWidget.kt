/*
 * Shows a duration in hours with a shimmer placeholder while loading. The schedules_data_hour and
 * is_loading binding attributes both go to initialize, which toggles the shimmer, formats the hour
 * through RentDailyLegacyUtils and picks the text color.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ScheduleHourEdittextWidgetBinding
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils

class ScheduleHourEditTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: ScheduleHourEdittextWidgetBinding

    init {
        orientation = VERTICAL
        binding =
            ScheduleHourEdittextWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun initialize(hour: Int?, isLoading: Boolean) {
        with(binding) {
            // The shimmer container is shown only while loading. When loading ends, the shimmer is
            // both stopped and hidden so that no effect remains.
            shimmerContainer.isVisible = isLoading
            if (isLoading) {
                shimmerContainer.showShimmer(true)
            } else {
                shimmerContainer.stopShimmer()
                shimmerContainer.hideShimmer()
            }
            // The text is updated in both states, and a null hour is passed to the formatter
            // unchanged.
            tvDateScheduleHourEdittextWidget.text =
                RentDailyLegacyUtils.getFormattedRentalDuration(context, hour)

            // A null or 0 hour uses blueyGrey, and any other value uses slate.
            tvDateScheduleHourEdittextWidget.setTextColor(
                if (hour == null || hour == 0)
                    ContextCompat.getColor(context, R.color.blueyGrey)
                else ContextCompat.getColor(context, R.color.slate)
            )
        }
    }

    object WidgetBindingAdapter {

        /**
         * Data binding calls this adapter only when both attributes are set on the view.
         */
        @JvmStatic
        @BindingAdapter("schedules_data_hour", "is_loading")
        fun initialize(view: ScheduleHourEditTextWidget, hour: Int?, isLoading: Boolean) {
            view.initialize(hour, isLoading)
        }
    }
}
