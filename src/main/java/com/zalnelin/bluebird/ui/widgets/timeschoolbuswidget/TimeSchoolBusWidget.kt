/*
 * Custom ConstraintLayout that shows a date label and a trip-direction label from a
 * TimeSchoolBusWidgetParam, filled by bind, which data binding also calls through the
 * timeschoolbuswidget_bindWidget attribute. The skipped flag decides whether the date comes from
 * the param's own fields or from the order's manifest date.
 */
package com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.TimeSchoolBusWidgetBinding
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.extension.toFormat

class TimeSchoolBusWidget : ConstraintLayout {
    var binding: TimeSchoolBusWidgetBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this view's child.
        binding =
            TimeSchoolBusWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(param: TimeSchoolBusWidgetParam): TimeSchoolBusWidget {
        binding.apply {
            val date = param.orderDetail?.manifestDate
            // Skipped entries always show the date built from the param's day, month and year;
            // otherwise the manifest date is shown, or an empty label when it is null or empty.
            this.date.text = if (date.isNullOrEmpty()) {
                if (param.isSkipped) {
                    buildDateMonthYear(param.date, param.month, param.year)
                } else {
                    ""
                }
            } else {
                if (param.isSkipped) {
                    buildDateMonthYear(param.date, param.month, param.year)
                } else {
                    // The manifest date is read as yyyy-MM-dd and shown as weekday, day, short
                    // month and year.
                    DateUtils.stringToDate(
                        param.orderDetail?.manifestDate
                            ?: "",
                        "yyyy-MM-dd"
                    )
                        .toFormat("EEE, dd MMM yyyy")
                }
            }
            // Only the exact routeType "AM" picks the to-school title; any other value, or a
            // missing order, picks the to-home title.
            tvStatus.text =
                if (param.orderDetail?.routeType == "AM") context.getString(R.string.history_detail_calendar_title_to_school) else context.getString(
                    R.string.history_detail_calendar_title_to_home
                )
            tvStatus.visibility = if (!param.isSkipped) VISIBLE else GONE
        }
        return this
    }

    fun buildDateMonthYear(date: Int?, month: Int?, year: Int?): String {
        // Parts are joined with hyphens, without padding, then parsed and reformatted like the
        // manifest date.
        val dateString = "$year-$month-$date"
        return DateUtils.stringToDate(dateString, "yyyy-MM-dd")
            .toFormat("EEE, dd MMM yyyy")
    }

    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter(value = ["timeschoolbuswidget_bindWidget"])
        fun bindWidget(view: TimeSchoolBusWidget, param: TimeSchoolBusWidgetParam?) {
            // A null param leaves the view unchanged.
            param?.run { view.bind(this) }
        }
    }
}
