/*
 * Shows a rental area card with a caption, an area text, an optional highlighted active-day row
 * and a collapsible list of days drawn by RentalAreaWidgetAdapter. bind fills only the area text
 * from an order. bindScheduleArea fills every part from a ScheduleArea and records the state that
 * toggleExpand reads later: whether an active row exists, and which expand and collapse captions
 * to show. The day list is shown or hidden only by toggleExpand, which flips isExpanded on each
 * tap of tvLess.
 */
package com.zalnelin.bluebird.ui.widgets.rentalareawidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.response.ScheduleArea
import com.zalnelin.bluebird.databinding.RentalAreaWidgetBinding
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orFalse

open class RentalAreaWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Public, so callers can reach the inflated views directly; it is assigned once in init.
     */
    var binding: RentalAreaWidgetBinding
    /**
     * Starts false, so the first toggleExpand call expands the list.
     */
    private var isExpanded = false
    private var hasActiveItem = false
    /**
     * These hold resource defaults until bindScheduleArea replaces them with server captions. Only
     * toggleExpand writes them to tvLess, so a new caption appears after the next tap.
     */
    private var expandText: String = context.getString(R.string.order_detail_rental_area_expand)
    private var collapseText: String = context.getString(R.string.order_detail_rental_area_collapse)

    init {
        orientation = VERTICAL
        // Inflated without attaching and then added with addView, so the binding root becomes this
        // layout's only child.
        binding = RentalAreaWidgetBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
    }

    fun bind(data: OrderDetail) {
        binding.apply {
            textRentArea.text = data.pickupCity
            // The layout manager and adapter are created once and reused across repeated binds;
            // this path submits no rows.
            if (rvRentalDays.adapter == null) {
                rvRentalDays.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvRentalDays.adapter = RentalAreaWidgetAdapter()
            }
            tvLess.setOnClickListener {
                toggleExpand()
            }
        }
    }

    fun bindScheduleArea(scheduleArea: ScheduleArea, orderDetail: OrderDetail? = null) {
        // Null or empty items leave nothing to expand, so the toggle is hidden and the captions
        // and list keep their earlier values.
        val shouldCollapseArea = scheduleArea.items.isNullOrEmpty()
        binding.apply {
            textRentAreaCaption.text = scheduleArea.title ?: ""
            textRentArea.text = scheduleArea.rightText ?: ""
            if (!scheduleArea.icon.isNullOrEmpty()) ivMap.loadImage(scheduleArea.icon)
            val activeItem = scheduleArea.activeItems?.firstOrNull()
            // A finished order hides the active row even when the response has one.
            val isFinished = orderDetail?.orderState.isFinished().orFalse()
            // Only the first active item is used. The flag is kept for toggleExpand, which shows
            // the active row only when one exists.
            hasActiveItem = activeItem != null && !isFinished
            if (activeItem != null && !isFinished) {
                containerActiveItem.visibility = View.VISIBLE
                activeItemView.tvDayDate.text = activeItem.title ?: ""
                activeItemView.tvAreaLabel.text = activeItem.rightText ?: ""
                if (!activeItem.icon.isNullOrEmpty()) {
                    activeItemView.ivAreaIcon.visibility = View.VISIBLE
                    activeItemView.ivAreaIcon.loadImage(activeItem.icon)
                } else {
                    activeItemView.ivAreaIcon.visibility = View.GONE
                }
            } else {
                containerActiveItem.visibility = View.GONE
            }
            tvLess.visibility = if (shouldCollapseArea) View.GONE else View.VISIBLE
            // The listener is set again on every bind; toggleExpand reads the hasActiveItem value
            // stored just above.
            tvLess.setOnClickListener { toggleExpand() }
            if (!shouldCollapseArea) {
                expandText = scheduleArea.collapsableCaption?.expand
                    ?: context.getString(R.string.order_detail_rental_area_expand)
                collapseText = scheduleArea.collapsableCaption?.collapse
                    ?: context.getString(R.string.order_detail_rental_area_collapse)
                if (rvRentalDays.adapter == null) {
                    rvRentalDays.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    rvRentalDays.adapter = RentalAreaWidgetAdapter()
                }
                (rvRentalDays.adapter as? RentalAreaWidgetAdapter)?.submitList(scheduleArea.items)
            }
        }
    }

    fun toggleExpand() {
        isExpanded = !isExpanded
        binding.apply {
            // Example: while collapsed, isExpanded is false, so a tap sets it to true, shows the
            // list and labels tvLess with collapseText and the collapse chevron.
            rvRentalDays.visibility = if (isExpanded) View.VISIBLE else View.GONE
            // The active item stays visible while collapsed so the current day is always shown
            containerActiveItem.visibility = if (hasActiveItem) View.VISIBLE else View.GONE
            if (isExpanded) {
                tvLess.text = collapseText
                // The chevron goes in the right slot; the left, top and bottom drawables are
                // cleared.
                tvLess.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.drawable.ic_chevron_collapse), null
                )
            } else {
                tvLess.text = expandText
                tvLess.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.drawable.ic_chevron_expand), null
                )
            }
        }
    }
}
