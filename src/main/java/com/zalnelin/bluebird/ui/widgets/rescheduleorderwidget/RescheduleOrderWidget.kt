/*
 * Shows the reschedule-order card in one of three states keyed on isEligible. True shows the offer
 * with the allowed hours and a reschedule button, false shows the expired state, and null shows a
 * load-failure state with a refresh button and warning icon. onCreate must run before onBind,
 * since onBind writes into the binding that onCreate inflates. Button taps are forwarded to the
 * attached action.
 */
package com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.RescheduleOrderWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.orFalse

open class RescheduleOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<RescheduleOrderWidget, WidgetData<RescheduleOrderParam>, RescheduleOrderAction>(context, attrs) {

    lateinit var binding: RescheduleOrderWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = RescheduleOrderWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<RescheduleOrderParam>): RescheduleOrderWidget {
        widgetData.data.apply {
            binding.widgetTitle.text = context.getString(handleTitle(this))
            binding.widgetDescription.setText(handleDescription(this))
            binding.widgetImage.setImageResource(handleImage(this))
            // The image shows for true and false, the reschedule button only for true, and the
            // refresh button and warning icon only for null.
            binding.widgetImage.isVisible = isEligible != null
            binding.llButtonWidget.isVisible = isEligible.orFalse()
            binding.btnRefreshWidget.isVisible = isEligible == null
            binding.widgetImageWarning.isVisible = isEligible == null

            // Listeners are set again on every bind and read action at click time, so taps do
            // nothing while action is null.
            binding.setClickListeners()
        }
        return this
    }


    private fun RescheduleOrderWidgetBinding.setClickListeners() {
        llButtonWidget.setOnClickListener { action?.onTapReschedule() }
        btnRefreshWidget.setOnClickListener { action?.onRefreshReschedule() }
    }

    fun handleTitle(widgetData: RescheduleOrderParam): Int {
        return when (widgetData.isEligible) {
            true -> R.string.reschedule_order_widget_title
            false -> R.string.reschedule_order_widget_title_expired
            else -> R.string.reschedule_order_widget_title_failed_load
        }
    }

    fun handleDescription(widgetData: RescheduleOrderParam): String {
        return when (widgetData.isEligible) {
            true -> context.getString(
                R.string.reschedule_order_widget_desc,
                minutesToHour(widgetData.allowedDuration)
            )
            false -> context.getString(R.string.reschedule_order_widget_desc_expired)
            else -> context.getString(R.string.reschedule_order_widget_desc_failed_load)
        }
    }

    fun handleImage(widgetData: RescheduleOrderParam): Int {
        // Anything but true, including null, falls back to the cannot-schedule illustration.
        return if (widgetData.isEligible == true) R.drawable.illustration_reschedule_order else R.drawable.cannot_schedule_illustration
    }

    fun minutesToHour(minutes: Int?): Int {
        // Integer division truncates, so 150 minutes gives 2, 59 gives 0, and null counts as 0.
        return (minutes ?: 0) / 60
    }

}
