/*
 * Lists shuttle schedule entries in a RecyclerView and lets one row at a time expand to show
 * facility details fetched on demand. The adapter holds the list, the expanded position and the
 * fetched detail, and passes them into each holder's bind call. A tap on a row's detail button
 * calls onDetailFacilityExpand, which updates the expanded position, redraws the affected rows and
 * starts the detail request. The result is posted back on the main thread and applied only while
 * the requesting row is still expanded.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.schedule.MSTScheduleFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemShuttleScheduleFleetBinding
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.applyImageUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Row taps go to onItemClicked with the item's data. Image taps inside the expanded details go to
 * onPreviewImageClicked with the detail result, the row position and the image index.
 */
class ShuttleFleetListAdapter(
    fleetList: List<MSTScheduleWidget> = emptyList(),
    val onPreviewImageClicked: (result: MSTScheduleDetailResult?, position: Int, imageIndex: Int) -> Unit,
    val onItemClicked: (data: Any?) -> Unit,
) : RecyclerView.Adapter<ShuttleFleetListAdapter.ViewHolderShuttleFleetList>() {

    /**
     * A copy of fleetList, so setData can clear and refill it without changing the caller's list.
     */
    var items: MutableList<MSTScheduleWidget> = fleetList.toMutableList()
    private var oldPositionSelected = -1
    /**
     * Position of the expanded row, or -1 when no row is expanded.
     */
    var expandedPosition = -1
        private set
    /**
     * Detail for the row at expandedPosition. It is null while the request is pending or when no
     * row is expanded.
     */
    private var expandedItemDetails: MSTScheduleDetailResult? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderShuttleFleetList {
        return ViewHolderShuttleFleetList(
            ItemShuttleScheduleFleetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolderShuttleFleetList, position: Int) {
        holder.bind(
            items[position],
            position,
            oldPositionSelected,
            this.expandedPosition,
            onPreviewImageClicked,
            ::onDetailFacilityExpand,
            onItemClicked,
            expandedItemDetails
        )
    }

    override fun getItemCount() = items.size

    /**
     * Resets the expansion along with the list, so a detail request still in flight for the old
     * list fails the check in onDetailFacilityExpand and is dropped.
     */
    fun setData(items: List<MSTScheduleWidget>) {
        this.items.clear()
        this.items.addAll(items)
        expandedPosition = -1
        expandedItemDetails = null
        notifyDataSetChanged()
    }

    /**
     * Receives the tapped row's position and whether that row was already expanded. Example: with
     * row 2 expanded, a tap on row 5 sets expandedPosition to 5, redraws row 2 and requests row
     * 5's details. A second tap on row 5 sets it to -1 and redraws row 5.
     */
    fun onDetailFacilityExpand(oldPositionSelected: Int, isSelected: Boolean) {
        this.oldPositionSelected = oldPositionSelected

        val oldExpanded = expandedPosition
        // A tap on the expanded item collapses it
        expandedPosition = if (isSelected) -1 else oldPositionSelected
        // The previously expanded row is redrawn so it collapses. The newly expanded row is
        // redrawn only when its detail result is applied.
        if (oldExpanded >= 0) notifyItemChanged(oldExpanded)

        if (expandedPosition >= 0) {
            // The item and position are captured now so the callback can check that the same row
            // is still expanded when the result returns.
            val item = items[oldPositionSelected]
            val requestedPosition = expandedPosition
            // Clears the previous row's detail so it cannot be shown under the new row.
            expandedItemDetails = null
            // The request starts off the main thread. Its callback switches to the main thread
            // before reading adapter state or notifying.
            CoroutineScope(Dispatchers.IO).launch {
                MSTScheduleFeature.getScheduleDetail(
                    scheduleId = item.data.serviceId
                ) { result ->
                    CoroutineScope(Dispatchers.Main).launch {
                        // The result is applied only if the same item is still expanded.
                        if (expandedPosition == requestedPosition && items.getOrNull(requestedPosition) === item) {
                            expandedItemDetails = result
                            notifyItemChanged(requestedPosition)
                        }
                    }
                }
            }
        } else {
            expandedItemDetails = null
        }

    }

    /**
     * Keeps no state of its own. Everything it shows comes from the arguments passed to bind.
     */
    class ViewHolderShuttleFleetList(val binding: ItemShuttleScheduleFleetBinding) : ViewHolder(binding.root) {

        fun bind(
            item: MSTScheduleWidget,
            position: Int,
            oldPositionSelected: Int,
            expandedPosition: Int,
            onPreviewImageClicked: (result: MSTScheduleDetailResult?, position: Int, imageIndex: Int) -> Unit,
            onDetailClicked: (position: Int, isSelected: Boolean) -> Unit,
            onItemClicked: (data: Any?) -> Unit,
            result: MSTScheduleDetailResult?
        ) {
            val data = item.data
            val ui = item.ui
            // Bind Container
            val isSelected = position == expandedPosition
            // An expanded row hides the facility summary and shows the detail container instead.
            binding.containerTotalFacility.visibility =
                if (isSelected) View.GONE else View.VISIBLE
            binding.containerShuttleFacility.visibility =
                if (isSelected) View.VISIBLE else View.GONE
            // Bind Facility Image
            ui.listFacilities.getOrNull(0)?.let { binding.iconFacility1.applyImageUI(it) }
            ui.listFacilities.getOrNull(1)?.let { binding.iconFacility2.applyImageUI(it) }
            ui.listFacilities.getOrNull(2)?.let { binding.iconFacility3.applyImageUI(it) }
            // Bind Total Facility
            binding.tvTotalFacility.applyUI(ui.remainingFacilities)
            // Bind Fleet Data
            binding.containerShuttleFleet.onBind(item)
            // BUTTON IMAGE
            refreshButtonDetailImage(!isSelected)
            // DETAILS
            if (isSelected && result != null) {
                // The detail container is filled only when the row is expanded and its result has
                // arrived.
                binding.containerShuttleFacility.apply {
                    this.onBind(WidgetData(data = result))
                    this.onImagePreviewClicked { imageIndex: Int ->
                        onPreviewImageClicked(result, position, imageIndex)
                    }
                }
            }
            // Sends the position and expansion state captured at this bind. The adapter uses them
            // to choose between expanding and collapsing.
            binding.btnDetail.setOnClickListener {
                onDetailClicked(position, isSelected)
            }

            // OnClick Item
            binding.containerShuttleFleet.setOnClickListener {
                onItemClicked(item.data)
            }
        }

        /**
         * bind passes true for a collapsed row, which shows the down chevron, and false for an
         * expanded row, which shows the up chevron. The drawable is placed at the end side.
         */
        fun refreshButtonDetailImage(isSelected: Boolean) {
            binding.btnDetail.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(
                    binding.root.context, if (isSelected) R.drawable.ic_11dp_chevron_down else R.drawable.ic_11dp_chevron_up
                ), null
            )
        }

        /**
         * Fires the detail button's listener as a real tap would, so it has an effect only after
         * bind has set that listener.
         */
        fun clickOnDetail() {
            binding.btnDetail.performClick()
        }

    }
}
