/*
 * Fills one passenger row: the number, seat icon, seat title and name come from the widget's ui
 * fields, and a divider shows below every row except the last.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.zalnelin.bluebird.databinding.ItemCityShuttleOrderDetailPassengerBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class CityShuttleOrderDetailHolder(
    val binding: ItemCityShuttleOrderDetailPassengerBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MSTPassengerWidget, position: Int, isLast: Boolean) {
        binding.tvNumber.applyUI(item.ui.number)
        binding.imgSeat.applyImageUI(item.ui.icon)
        binding.tvSeatNumber.applyUI(item.ui.title)
        binding.tvName.applyUI(item.ui.name)
        // isLast comes from the adapter, so dividers sit between rows and none trails after the
        // final passenger.
        binding.vwDivider.visibility = if (isLast.not()) View.VISIBLE else View.GONE
    }

}
