package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.databinding.LiveTrackingWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData

class LiveTrackingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseWidget<LiveTrackingWidget, WidgetData<LiveTrackingWidget.Param>, LiveTrackingWidget.Action>(context, attrs) {
    lateinit var binding: LiveTrackingWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = LiveTrackingWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    /**
     * data is not read. Each bind replaces the share click listener, and when action is null
     * a tap does nothing. Returning this allows chaining.
     */
    override fun onBind(data: WidgetData<Param>): LiveTrackingWidget {
        binding.btnShare.setOnClickListener {
            action?.onShareTrip()
        }
        return this
    }

    data class Param(val id: Int = 0)

    interface Action{
        fun onShareTrip()
    }
}
