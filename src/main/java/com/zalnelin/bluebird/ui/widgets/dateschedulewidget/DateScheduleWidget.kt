/*
 * Hosts the date-schedule layout, which is inflated and attached once at construction, and exposes
 * a per-widget formatter for ride times.
 */
package com.zalnelin.bluebird.ui.widgets.dateschedulewidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnelin.bluebird.databinding.DateScheduleWidgetBinding
import java.text.SimpleDateFormat
import java.util.Locale

open class DateScheduleWidget : ConstraintLayout {

    /**
     * Gives text like 05 Mar • 14:30, with month names taken from the device locale at the time
     * the widget is constructed.
     */
    val timeFormatForRide = SimpleDateFormat("dd MMM \u2022 HH:mm", Locale.getDefault())

    /**
     * The one-argument constructor delegates to the two-argument one, so this val is always
     * assigned.
     */
    val binding: DateScheduleWidgetBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = DateScheduleWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
}
