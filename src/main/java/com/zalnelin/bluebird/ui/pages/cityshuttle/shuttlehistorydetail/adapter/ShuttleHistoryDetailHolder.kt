/*
 * Fills one passenger row from the item's ui data: the passenger number, seat icon, seat title and
 * name.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.zalnelin.bluebird.databinding.ItemShuttleHistoryDetailBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleHistoryDetailHolder(
        val binding: ItemShuttleHistoryDetailBinding,
        val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The divider separates this row from the next one. isLast comes from the adapter and hides
     * the divider on the final row, so the list does not end with a trailing line.
     */
    fun bind(item: MSTPassengerWidget, position: Int, isLast: Boolean) {
        with(binding) {
            tvNumber.applyUI(item.ui.number)
            imgSeat.applyImageUI(item.ui.icon)
            tvSeatNumber.applyUI(item.ui.title)
            tvName.applyUI(item.ui.name)

            //divider
            vwDivider.visibility = if (!isLast) View.VISIBLE else View.GONE
        }
    }
}
