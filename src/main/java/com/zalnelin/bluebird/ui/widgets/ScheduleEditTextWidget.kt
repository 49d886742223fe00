/*
 * Displays a chosen day and time, set from layouts through the schedules_data binding attribute.
 * The adapter fills the inflated binding directly: a non-null Date shows a day prefix with the
 * date and a separate time, and null hides the time views and shows a hint instead.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ScheduleEdittextWidgetBinding
import com.zalnelin.bluebird.utils.extension.dayPrefix
import com.zalnelin.bluebird.utils.extension.toFormat
import java.util.Date

class ScheduleEditTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: ScheduleEdittextWidgetBinding

    init {
        orientation = VERTICAL
        binding = ScheduleEdittextWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    object WidgetBindingAdapter {

        @JvmStatic
        @BindingAdapter("schedules_data")
        fun initialize(view: ScheduleEditTextWidget, date: Date?) {
            with(view.binding) {
                // dayPrefix is read as a string resource id and placed before the date, which the
                // pattern dd MMM yyyy formats as day, short month and four-digit year. The time
                // uses HH:mm, a 24-hour clock.
                date?.let {
                    val dayContext =
                        "${view.context.getString(it.dayPrefix)}, ${it.toFormat("dd MMM yyyy")}"
                    tvTimeScheduleEdittextWidget.isVisible = true
                    viewScheduleEdittextWidget.isVisible = true
                    tvDateScheduleEdittextWidget.text = dayContext
                    tvTimeScheduleEdittextWidget.text = it.toFormat("HH:mm")
                } ?: run {
                    tvTimeScheduleEdittextWidget.isVisible = false
                    viewScheduleEdittextWidget.isVisible = false
                    tvDateScheduleEdittextWidget.text =
                        view.context.getString(R.string.rent_home_date_hint)
                }
            }
        }
    }
}
