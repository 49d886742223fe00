/*
 * Shows a fixed list of facility icons as RecyclerView rows, each with a name text and an icon
 * image. The list is taken once at construction and never changed. New data therefore needs a new
 * adapter, which ShuttleFleetFacilityWidget creates on every bind. The item count, and each
 * position passed to onBindViewHolder, index directly into that list.
 */
package com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailFacilityIcon
import com.zalnelin.bluebird.databinding.ItemShuttleFleetFacilityBinding
import com.zalnelin.bluebird.utils.extension.applyImageUINoCache

class ShuttleFleetFacilityWidgetAdapter(
    private val initialItems: List<MSTScheduleDetailFacilityIcon>
) : RecyclerView.Adapter<ShuttleFleetFacilityWidgetAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ItemShuttleFleetFacilityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(
            binding
        )
    }

    override fun getItemCount(): Int = initialItems.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(initialItems[position])
    }

    class Holder(
        val binding: ItemShuttleFleetFacilityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows are reused for other positions, so both views are set on every bind. This
         * overwrites whatever the row showed before.
         */
        fun bind(data: MSTScheduleDetailFacilityIcon) {
            data.ui.let { ui ->
                binding.tvFacility.applyUI(ui.name)
                binding.imvFacility.applyImageUINoCache(ui.icon)
            }
        }

    }
}
