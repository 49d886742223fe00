/*
 * Shows a fixed easy-ride banner on the home screen. The title, description and both drawables
 * come from resources through the context, not from a model. A tap anywhere on the widget calls
 * the optional banner callback, and does nothing when that callback is null.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.HomeEasyrideViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.ui.widgets.HomeActionBarWidget

class HomeEasyRideHolder(private val binding: HomeEasyrideViewBinding): BaseViewHolder(binding.root) {

    fun initialize(context: Context, onTapEasyRideBanner: (() -> Unit)?) {
        binding.easyRideActionWidget.onBind(HomeActionBarWidget.HomeActionBarData(context.getString(R.string.dashboard_easy_ride_widget_title),
        context.getString(R.string.dashboard_easy_ride_widget_description), R.drawable.ic_easy_ride_dashboard, R.drawable.ic_chevron_box_blue))
        binding.easyRideActionWidget.setOnClickListener {
            onTapEasyRideBanner?.invoke()
        }
    }
}
