/*
 * Lists a school bus order's tracking entries, one row per ProgressHistory, in list order. The
 * adapter keeps the order it was built with. onBindViewHolder picks the entry for the row's
 * position and flags the last row. ViewHolder.bind then sets the place block, connector dots,
 * status text, colour and icon from that entry.
 */
package com.zalnelin.bluebird.ui.widgets.schoolbus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.SchoolBusProgressListItemBinding
import com.zalnelin.bluebird.utils.constant.type.SchoolBusOrderStateEnum
import com.zalnelin.bluebird.utils.extension.orZero

class SchoolBusProgressAdapter(private var order: SchoolBusOrder?) :
    RecyclerView.Adapter<SchoolBusProgressAdapter.ViewHolder>() {

    class ViewHolder(val dataBinding: SchoolBusProgressListItemBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(order: SchoolBusOrder?, item: ProgressHistory, isLast: Boolean) {
            // The place block shows only when item.isCurrentStatus() says so, and never when both
            // address and description are null or empty.
            val showPlace = when {
                item.address.isNullOrEmpty() && item.description.isNullOrEmpty() -> false
                else -> item.isCurrentStatus()
            }

            dataBinding.clPlace.isVisible = showPlace

            // Long connector dots go with a shown place block, short ones without it.
            if (showPlace) {
                dataBinding.ivDots.setImageResource(R.drawable.long_dots_school_bus_progress_bus_bluewhite)
            } else {
                dataBinding.ivDots.setImageResource(R.drawable.short_dots_school_bus_progress_bus_bluewhite)
            }

            // Arrival time is hidden on every row, whatever the entry holds.
            dataBinding.tvArrivalTime.isVisible = false
            // A skipped entry shows the SKIP string formatted with the order's memberName instead
            // of its own status text, and is coloured blackCardNew instead of greySolidDisabled.
            dataBinding.tvInfoStatus.text = when {
                isSkip(item.getStatus()) -> dataBinding.root.context.getString(
                    SchoolBusOrderStateEnum.SKIP.nameRes,
                    order?.memberName
                )
                else -> item.status
            }
            dataBinding.tvInfoStatus.setTextColor(
                ContextCompat.getColor(
                    dataBinding.root.context,
                    if (isSkip(item.getStatus())) R.color.blackCardNew else R.color.greySolidDisabled
                )
            )
            dataBinding.tvPlaceName.text = item.address
            dataBinding.tvPlaceAddress.text = item.description
            // The last row has no connector below it: with three entries, only position 2 hides
            // ivDots.
            dataBinding.ivDots.isVisible = !isLast
            dataBinding.ivStatus.setImageResource(getStateIconResId(item.statusId.orZero()))
        }

        /**
         * Each listed state id maps to its own enum drawable, and any id outside the list falls
         * back to the skip icon; a null statusId goes through orZero before reaching here.
         */
        fun getStateIconResId(stateId: Int): Int = when (stateId) {
            SchoolBusOrderStateEnum.SKIP.state -> SchoolBusOrderStateEnum.SKIP.drawableId
            SchoolBusOrderStateEnum.ON_THE_WAY_TO_OTHER_PICKUP.state -> SchoolBusOrderStateEnum.ON_THE_WAY_TO_OTHER_PICKUP.drawableId
            SchoolBusOrderStateEnum.ON_THE_WAY_TO_PICKUP.state -> SchoolBusOrderStateEnum.ON_THE_WAY_TO_PICKUP.drawableId
            SchoolBusOrderStateEnum.ARRIVED_AT_PICKUP.state -> SchoolBusOrderStateEnum.ARRIVED_AT_PICKUP.drawableId
            SchoolBusOrderStateEnum.ON_THE_WAY_TO_OTHER_STUDENT.state -> SchoolBusOrderStateEnum.ON_THE_WAY_TO_OTHER_STUDENT.drawableId
            SchoolBusOrderStateEnum.ON_THE_WAY_TO_SCHOOL.state -> SchoolBusOrderStateEnum.ON_THE_WAY_TO_SCHOOL.drawableId
            SchoolBusOrderStateEnum.ARRIVED_AT_SCHOOL.state -> SchoolBusOrderStateEnum.ARRIVED_AT_SCHOOL.drawableId
            SchoolBusOrderStateEnum.STAND_BY_AT_SCHOOL.state -> SchoolBusOrderStateEnum.STAND_BY_AT_SCHOOL.drawableId
            SchoolBusOrderStateEnum.ON_THE_WAY_TO_HOME.state -> SchoolBusOrderStateEnum.ON_THE_WAY_TO_HOME.drawableId
            SchoolBusOrderStateEnum.ARRIVED_AT_HOME.state -> SchoolBusOrderStateEnum.ARRIVED_AT_HOME.drawableId
            SchoolBusOrderStateEnum.NOT_STARTED_TRIP.state -> SchoolBusOrderStateEnum.NOT_STARTED_TRIP.drawableId
            else -> R.drawable.ic_school_bus_order_state_skip
        }

        /**
         * A null status counts as not skipped.
         */
        fun isSkip(state: SchoolBusOrderStateEnum?): Boolean = state == SchoolBusOrderStateEnum.SKIP
    }

    /**
     * Row count is the tracking list's size, or 0 when the order or its tracking is null.
     */
    override fun getItemCount(): Int = (order?.tracking ?: emptyList()).size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            SchoolBusProgressListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isLast is true when position + 1 equals the tracking size, for example position 4 of 5
        // entries.
        return holder.bind(
            order = order,
            item = (order?.tracking ?: emptyList())[position],
            isLast = position.inc().equals((order?.tracking ?: emptyList()).size)
        )
    }
}
