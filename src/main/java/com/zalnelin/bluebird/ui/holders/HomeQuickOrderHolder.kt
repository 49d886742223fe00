/*
 * Fills the home-screen quick-order widget with a fixed title, description and icons from
 * resources, and forwards taps on it to an optional callback.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.HomeQuickOrderViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.ui.widgets.HomeActionBarWidget

class HomeQuickOrderHolder(val binding: HomeQuickOrderViewBinding) :
    BaseViewHolder(binding.root) {

    fun initialize(context: Context, onClick: (() -> Unit)? = null) {
        binding.quickOrderActionWidget.run {
            val title = context.getString(R.string.home_quick_order_widget_title)
            val description = context.getString(R.string.home_quick_order_content)
            onBind(
                    HomeActionBarWidget.HomeActionBarData(
                            title = title,
                            description = description,
                            iconRes = R.drawable.ic_quick_order_dashboard_widget,
                            arrowIconRes = R.drawable.ic_chevron_box_blue
                    )
            )
        }

        // Each call replaces the previous listener, so only the latest onClick runs. A null
        // onClick leaves the widget clickable but doing nothing.
        binding.quickOrderActionWidget.setOnClickListener {
            onClick?.invoke()
        }
    }
}
