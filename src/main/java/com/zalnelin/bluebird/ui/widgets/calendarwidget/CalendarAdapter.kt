package com.zalnelin.bluebird.ui.widgets.calendarwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.ListCalendar
import com.zalnelin.bluebird.databinding.ItemCalendarDateBinding

class CalendarAdapter(
    private val items: List<Any>,
    private val onItemSelectedListener: (List<ListCalendar>) -> Unit,
    private val onSkipped: (ListCalendar) -> Unit
    ) : RecyclerView.Adapter<CalendarAdapter.Holder>() {
    /**
     * Shared by all holders and kept in tap order. It lives only as long as this adapter, so a new
     * adapter starts with nothing selected.
     */
    private val selectedItems = mutableListOf<ListCalendar>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemCalendarDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holders are kept out of the recycle pool, so styling applied directly on a click stays
        // with this date's views and never shows up on another date.
        holder.setIsRecyclable(false)
        holder.bind(items[position] as ListCalendar, onItemSelectedListener, onSkipped)
    }

    inner class Holder(private val binding: ItemCalendarDateBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(
            data: ListCalendar,
            onItemSelectedListener: (result: List<ListCalendar>)-> Unit,
            onSkipped: (data: ListCalendar) -> Unit){
            binding.apply {
                tvDate.text = data.absenceDate
                ivDots.visibility = if (data.isToday) View.VISIBLE else View.INVISIBLE
                containerItem.isEnabled = data.absenceDate.isNotEmpty()
                containerDate.setBackgroundResource(
                    if (data.isSkipped) R.drawable.bg_calendar_selected_orange
                    else R.drawable.bg_calendar_rounded
                )
                handleDefaultViewItem(this, data, data.isSkipped)
                containerItem.setOnClickListener {
                    // Taps on today, weekends and past dates are ignored: nothing is toggled and
                    // no callback fires.
                    if(!data.isToday && !data.isSaturday && !data.isSunday && !data.isBeforeCurrentDate){
                        // A skipped date is never added to the selection; the tap goes to
                        // onSkipped instead.
                        if (data.isSkipped) {
                            onSkipped.invoke(data)
                            return@setOnClickListener
                        }
                        when{
                            // A second tap on the same date removes it. contains and remove depend
                            // on ListCalendar equality.
                            selectedItems.contains(data) -> selectedItems.remove(data)
                            else -> selectedItems.add(data)
                        }

                        setSelectedItem(
                            binding,
                            selectedItems.contains(data),
                            data.isSkipped,
                            data
                        )
                        // The same mutable list is passed every time, so a listener that keeps it
                        // sees later toggles.
                        onItemSelectedListener.invoke(selectedItems)
                    }
                }
                containerDate.setOnClickListener {
                    // Taps on the inner views are forwarded, so the whole cell goes through one
                    // toggle path and the same date filter.
                    containerItem.performClick()
                }
                tvDate.setOnClickListener {
                    containerItem.performClick()
                }
            }
        }
    }

    /**
     * Returns a new list without duplicates, so callers cannot change selectedItems through it.
     */
    fun getSelectedDates() = selectedItems.distinct()

    /**
     * A selected skipped date gets the default rounded background and dark text instead of the
     * blue style. An unselected date is coloured by the today, Sunday and other rule.
     */
    fun setSelectedItem(binding: ItemCalendarDateBinding, isSelected: Boolean, isSkipped: Boolean, calendar: ListCalendar) = binding.run {
        val context = binding.root.context
        if (isSelected){
            if(isSkipped){
                setDisplaySelectedItem(this, context = context)
            }else{
                setDisplaySelectedItem(this,R.drawable.bg_calendar_selected_blue, R.color.white, context)
            }
        }else{
            when{
                calendar.isToday -> {
                    setDisplaySelectedItem(this,color = R.color.primary, context = context)
                }
                calendar.isSunday -> {
                    setDisplaySelectedItem(this,color = R.color.redColorOrange, context = context)
                }
                else -> {
                    setDisplaySelectedItem(this, context = context)
                }
            }
        }
    }

    /**
     * Only the text colour is set here. Cells with an empty absenceDate get transparent text.
     * Otherwise the first match wins: today, Sunday, skipped, past, default. For example, a
     * skipped date that is also today is shown in primary.
     */
    fun handleDefaultViewItem(binding: ItemCalendarDateBinding, calendar: ListCalendar, isSkipped: Boolean) = binding.run {
        val context = root.context
        tvDate.setTextColor(
            ContextCompat.getColor(context,
            if (calendar.absenceDate.isNotEmpty()){
                when {
                    calendar.isToday -> R.color.primary
                    calendar.isSunday -> R.color.redNew3
                    isSkipped -> R.color.redColorOrange
                    calendar.isBeforeCurrentDate -> R.color.whiteTwo
                    else -> R.color.blackCardNew
                }
            }else{
                R.color.transparent
            })
        )
    }

    /**
     * The defaults give the plain look: a rounded background with blackCardNew text.
     */
    fun setDisplaySelectedItem(
        binding: ItemCalendarDateBinding,
        @DrawableRes drawable: Int = R.drawable.bg_calendar_rounded,
        @ColorRes color: Int = R.color.blackCardNew,
        context: Context
    ) = binding.run {
        containerDate.setBackgroundResource(drawable)
        tvDate.setTextColor(ContextCompat.getColor(context, color))
    }
}
