/*
 * Shows shuttle trip summaries as cards in a RecyclerView. setData swaps in a new list,
 * onCreateViewHolder inflates each card with the detail callback, and onBindViewHolder passes the
 * item, list size and last-position flag so the holder can fill each widget section and size the
 * card. Tapping a card's detail button forwards that trip's schedule detail to the optional
 * callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryService.MSTSummaryServiceWidget
import com.zalnelin.bluebird.databinding.FacilityServiceItemBinding
import com.zalnelin.bluebird.databinding.ShuttleConfirmationTripDetailAdapterBinding
import com.zalnelin.bluebird.utils.extension.applyImageUI

/**
 * When openDetail is null, the detail buttons still get click listeners but a tap does nothing.
 */
class ShuttleConfirmationTripDetailAdapter(
    private val openDetail: ((MSTScheduleDetail) -> Unit)? = null
) :
    RecyclerView.Adapter<ShuttleConfirmationTripDetailAdapter.ViewHolder>() {

    /**
     * Readable from outside but replaced only through setData.
     */
    var tripData = listOf<MSTSummaryServiceWidget>()
        private set

    class ViewHolder(
        private val binding: ShuttleConfirmationTripDetailAdapterBinding,
        private val openDetail: ((MSTScheduleDetail) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(data: MSTSummaryServiceWidget, dataSize: Int, isLast: Boolean) {
            data.applyWidgetUI(
                selfUI = { binding.root.applyUI(it) },
                labelUI = {
                    binding.lyTripType.applyUI(it)
                    binding.tvTripType.applyUI(it.text)
                },
                statusUI = { binding.tvDateTime.applyUI(it) },
                iconUI = { binding.icon.applyImageUI(it) },
                titleUI = { binding.titleShelter.applyUI(it) },
                descUI = { binding.tvShuttleClass.applyUI(it) },
                facilitiesUI = {
                    binding.tvShuttleFeature.removeAllViews()
                    it.forEach {
                        // Each facility gets its own inflated item view, added after the container
                        // was emptied so that binding again does not duplicate rows.
                        val view = FacilityServiceItemBinding.inflate(LayoutInflater.from(context))
                        view.icon.applyImageUI(it)
                        binding.tvShuttleFeature.addView(view.root)
                    }
                },
                remainingFacilitiesUI = { binding.tvTotalFacility.applyUI(it) },
                footerUI = {
                    it.applyWidgetUI(
                        selfUI = { binding.lyPrice.applyUI(it) },
                        titleUI = { binding.priceTitle.applyUI(it) },
                        valueUI = { binding.tvPrice.applyUI(it) }
                    )
                }
            )

            binding.btnOpenDetail.setOnClickListener {
                // data.data is the MSTScheduleDetail behind this summary widget, handed to the
                // callback.
                openDetail?.invoke(data.data)
            }

            // With several trips, each card takes 85% of the screen width
            if(dataSize > 1) {
                // For example, a 1080 px wide screen gives cards 918 px wide.
                val widthSize = (binding.root.context.resources.displayMetrics.widthPixels * 0.85).toInt()
                val param = LinearLayout.LayoutParams(widthSize, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Only the right margin is set: 16dp after the last card and 8dp between cards, so
                // at density 2.0 that is 32 px or 16 px.
                param.setMargins(
                    0, 0, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        if (isLast) 16f else 8f,
                        binding.root.context.resources.displayMetrics
                    ).toInt(), 0
                )
                // With a single trip this block is skipped and the card keeps the layout params it
                // was inflated with.
                binding.root.layoutParams = param
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // While this flag is set, RecyclerView does not reuse the holder for another position.
        holder.setIsRecyclable(false)
        // For three trips, only position 2 gets isLast true.
        holder.bind(tripData[position], tripData.size, position == tripData.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ShuttleConfirmationTripDetailAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            { openDetail?.invoke(it) }
        )

    override fun getItemCount(): Int = tripData.size

    fun setData(services: List<MSTSummaryServiceWidget>) {
        tripData = services
        // The whole list is reported as changed, since the new list may be longer or shorter.
        notifyDataSetChanged()
    }
}
