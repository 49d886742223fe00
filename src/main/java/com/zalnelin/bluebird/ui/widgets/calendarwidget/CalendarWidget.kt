package com.zalnelin.bluebird.ui.widgets.calendarwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.ListCalendar
import com.zalnelin.bluebird.databinding.CalendarWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.orZero
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class CalendarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<CalendarWidget, WidgetData<CalendarWidgetParam>, CalendarWidget.Action>(context, attrs) {

    interface Action {
        fun onNextMonth(year: Int, month: Int)
        fun onPrevMonth(year: Int, month: Int)
        fun onSubmitCalendar(selectedData: MutableList<ListCalendar>)
        fun onSkipped(calendar: ListCalendar)
    }

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var binding: CalendarWidgetBinding


    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = CalendarWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    /**
     * Each call creates a new CalendarAdapter, so the current selection is dropped and submit is
     * disabled again.
     */
    override fun onBind(widgetData: WidgetData<CalendarWidgetParam>): CalendarWidget {
        bindCalendar(widgetData.data)
        setOnNextMonth(widgetData)
        setOnPreviousMonth(widgetData)
        binding.btnSubmit.setOnClickListener {
            // A missing or different adapter yields an empty list instead of failing.
            action?.onSubmitCalendar((binding.recyclerView.adapter as? CalendarAdapter)?.getSelectedDates().orEmpty().toMutableList())
        }
        return this
    }

    fun bindCalendar(param: CalendarWidgetParam) = binding.run {
        val calendar = Calendar.getInstance()
        // Start from the first day so that setting the month never rolls over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // param.month runs from 1 to 12, but Calendar.MONTH counts from 0. A null month becomes
        // -1, which the lenient Calendar rolls back to December of the previous year.
        calendar.set(Calendar.MONTH, param.month.orZero() - 1)
        calendar.set(Calendar.YEAR, param.year.orZero())
        // Produces the Indonesian month name, a comma, then the year. The split gives exactly
        // those two parts for the period text.
        val dateFormat = SimpleDateFormat("MMMM,yyyy", Locale("in", "ID"))
        val calend = dateFormat.format(calendar.time)
        val splited = calend.split(",")
        tvPeriod.text = context.getString(R.string.calender_result_date,splited[0], splited[1])
        btnSubmit.isEnabled = false
        // Seven columns, one per weekday.
        recyclerView.layoutManager = GridLayoutManager(context, 7)
        recyclerView.adapter = CalendarAdapter(param.calendarList, {
            binding.btnSubmit.isEnabled = it.isNotEmpty()
        },{
            action?.onSkipped(it)
        })

    }

    private fun setOnNextMonth(widgetData: WidgetData<CalendarWidgetParam>){
        val data = widgetData.data
        binding.cvNextMonth.setOnClickListener{
            val month = data.month.orZero()
            var year = data.year.orZero()
            // Month 12 of year Y wraps to month 1 of year Y+1.
            val nextMonth = if ( month == 12) 1 else (month + 1)
            if( month == 12) year ++
            onBind(widgetData)
            action?.onNextMonth(year, nextMonth)
        }
    }

    private fun setOnPreviousMonth(widgetData: WidgetData<CalendarWidgetParam>){
        val data = widgetData.data
        binding.cvPrevMonth.setOnClickListener{
            val month = data.month.orZero()
            var year = data.year.orZero()
            // Month 1 of year Y wraps to month 12 of year Y-1.
            val prevMonth = if ( month == 1) 12 else (month - 1)
            if( month == 1) year --
            onBind(widgetData)
            action?.onPrevMonth(year, prevMonth)
        }
    }

    object WidgetBindingAdapter {
        @JvmStatic

        @BindingAdapter(value = ["data"], requireAll = true)
        fun bindWidget(view: CalendarWidget, data: WidgetData<CalendarWidgetParam>?) {
            // Null data is ignored, and the current view stays as it is.
            if (data != null) {
                view.onBind(data)
            }
        }
    }
}
