/*
 * Renders one school bus order as a list row and sends every tap on it to one callback.
 * newInstance inflates the row binding without attaching it to the parent, as RecyclerView
 * requires. bind fills the texts, works out a status badge from the manifest status, and sets the
 * click listeners.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorderlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.ItemSchoolBusOrderListBinding
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum

class SchoolBusOrderListViewHolder(
    private val binding: ItemSchoolBusOrderListBinding,
    private val onItemClicked: (SchoolBusOrder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        fun newInstance(
            parent: ViewGroup,
            onItemClicked: (SchoolBusOrder) -> Unit
        ): SchoolBusOrderListViewHolder {
            val binding = ItemSchoolBusOrderListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SchoolBusOrderListViewHolder(binding, onItemClicked)
        }
    }

    /**
     * Listeners are set again on each bind, so a recycled holder reports the order it shows now,
     * not an earlier one.
     */
    fun bind(order: SchoolBusOrder) {
        with(binding) {
            tvName.text = order.takeMemberName()
            tvNameSchool.text = order.takeSchoolName()
            tvClass.text = order.takeMemberClass()
            // The badge shows only for INACTIVE or FINISH. For example, FINISH gives a visible
            // green badge with the FINISH text, while any other status hides the badge and falls
            // back to the grey background and the EMPTY text.
            tvBadge.isVisible = listOf(
                SchoolBusManifestStateEnum.INACTIVE.manifestStatus,
                SchoolBusManifestStateEnum.FINISH.manifestStatus
            ).contains(order.takeManifestStatus())
            tvBadge.setBackgroundResource(
                if (order.takeManifestStatus() == SchoolBusManifestStateEnum.FINISH.manifestStatus) R.drawable.bg_rounded_capsule_green
                else R.drawable.bg_rounded_capsule_grey_dark
            )
            tvBadge.text = root.context.getString(
                when {
                    order.takeManifestStatus() == SchoolBusManifestStateEnum.INACTIVE.manifestStatus -> SchoolBusManifestStateEnum.INACTIVE.displayName
                    order.takeManifestStatus() == SchoolBusManifestStateEnum.FINISH.manifestStatus -> SchoolBusManifestStateEnum.FINISH.displayName
                    else -> SchoolBusManifestStateEnum.EMPTY.displayName
                }
            )
            itemContainer.setOnClickListener { onItemClicked.invoke(order) }
            // Child views pass their taps on to itemContainer, so a tap anywhere in the row makes
            // the same onItemClicked call.
            tvName.setOnClickListener { itemContainer.performClick() }
            imvStudent.setOnClickListener { itemContainer.performClick() }
            tvNameSchool.setOnClickListener { itemContainer.performClick() }
            tvClass.setOnClickListener { itemContainer.performClick() }
            tvSeeMore.setOnClickListener { itemContainer.performClick() }
            tvSeeMore.setOnClickListener { itemContainer.performClick() }
            containerStudent.setOnClickListener { itemContainer.performClick() }
        }
    }

}
