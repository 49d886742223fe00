/*
 * Shows a check or close icon for today and tomorrow. onBind first draws the check for both days,
 * then switches a day to the close icon when a blacklisted date in the bound data falls on it.
 */
package com.zalnelin.bluebird.ui.widgets.corporateserviceavailablewidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.BlacklistedDate
import com.zalnelin.bluebird.databinding.CorporateServiceAvailableWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.toFormat
import java.util.Date

open class CorporateServiceAvailableWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseWidget<CorporateServiceAvailableWidget, WidgetData<CorporateServiceAvailableParam>, Any>(
    context,
    attrs
) {

    lateinit var binding: CorporateServiceAvailableWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = CorporateServiceAvailableWidgetBinding.inflate(
            layoutInflater,
            this,
            false
        )
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<CorporateServiceAvailableParam>) = apply {
        val open = R.drawable.ic_18dp_check_green
        val close = R.drawable.ic_close_button_red

        // data must be set before binding, because a null data throws here. A null
        // blacklistedDates list simply leaves both icons on the check.
        val payload = widgetData.data!!

        binding.apply {

            // Both icons are reset to the check on every bind, so a widget that is bound again
            // does not keep a close icon from earlier data.
            icToday.loadImage(open)
            icTomorrow.loadImage(open)

            payload.blacklistedDates?.forEach {
                // when takes only the first matching branch, so each date marks at most one day.
                // Dates that are neither today nor tomorrow change nothing, and duplicates just
                // set the same icon again.
                when {
                    it.takeDate().isToday -> {
                        icToday.loadImage(close)
                    }
                    it.takeDate().isTomorrow -> {
                        icTomorrow.loadImage(close)
                    }
                }
            }
        }
    }

    private fun getBlacklistedDates(): MutableList<BlacklistedDate> {
        return mutableListOf(
            BlacklistedDate(Date().toFormat("yyyy-MM-dd"), "", "")
        )
    }
}
