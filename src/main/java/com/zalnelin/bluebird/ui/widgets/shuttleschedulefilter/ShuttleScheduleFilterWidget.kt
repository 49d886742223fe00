package com.zalnelin.bluebird.ui.widgets.shuttleschedulefilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort.MSTScheduleFilterAndSortWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ShuttleScheduleFilterWidgetBinding

/**
 * The chips above the shuttle schedule list: the filter chip, then the pick-up and drop-off shelter
 * chips (tagged filter, pickupPoint, dropOffPoint inside containerFilterItem, where the coach marks
 * look for them), styled by the schedule feature's filter widget.
 */
class ShuttleScheduleFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: ShuttleScheduleFilterWidgetBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.shuttle_schedule_filter_widget, this, true)

    fun applyUI(widget: MSTScheduleFilterAndSortWidget?) {
        widget ?: return
        binding.apply {
            widget.applyWidgetUI(
                { containerFilterItem.applyUI(it) },
                { chip -> chip.applyWidgetUI(filter::applyUI, filterIcon::applyUI, filterTitle::applyUI, filterCounter::applyUI) },
                { chip -> chip.applyWidgetUI(pickupPoint::applyUI, pickupPointCounter::applyUI, pickupPointTitle::applyUI, pickupPointIcon::applyUI) },
                { chip -> chip.applyWidgetUI(dropOffPoint::applyUI, dropOffPointCounter::applyUI, dropOffPointTitle::applyUI, dropOffPointIcon::applyUI) }
            )
        }
    }

    /** The filter chip opens the filter; the shelter chips open the departure or arrival shelters. */
    fun setClickListener(onFilterClick: () -> Unit, onShelterAreaClick: (MSTAreaType) -> Unit) {
        binding.filter.setOnClickListener { onFilterClick() }
        binding.pickupPoint.setOnClickListener { onShelterAreaClick(MSTAreaType.DEPARTURE) }
        binding.dropOffPoint.setOnClickListener { onShelterAreaClick(MSTAreaType.ARRIVAL) }
    }

    fun callFilterClick() {
        binding.filter.performClick()
    }
}
