/*
 * Shows past trip-purpose entries as clickable rows, each styled by its own widget data. setData
 * swaps the whole list and redraws every row, while startShimmer and stopShimmer only flip a flag
 * that Holder reads at bind time to pick the loading look. A tap on a row's container hands that
 * row's item to the constructor callback.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose.MSTTripPurposeHistoryWidget
import com.zalnelin.bluebird.databinding.LastShuttleTripPurposeItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class ModalShuttleInputTripPurposeAdapter(
    private val onItemClicked: (MSTTripPurposeHistoryWidget) -> Unit,
) : RecyclerView.Adapter<ModalShuttleInputTripPurposeAdapter.Holder>() {

    private val listData = mutableListOf<MSTTripPurposeHistoryWidget>()
    /**
     * Readable from outside but set only by startShimmer and stopShimmer.
     */
    var isShimmerEnable = false
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<MSTTripPurposeHistoryWidget>) {
        // Copies the items, so later changes to the caller's list do not reach the adapter until
        // setData runs again.
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    fun stopShimmer() {
        isShimmerEnable = false
    }

    /**
     * As stopShimmer, only the flag changes; rows bound after this show the shimmer.
     */
    fun startShimmer() {
        isShimmerEnable = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = LastShuttleTripPurposeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(listData[position], onItemClicked, position)
    }

    override fun getItemCount(): Int = listData.size

    /**
     * Inner so bind reads the adapter's current isShimmerEnable.
     */
    inner class Holder(private val binding: LastShuttleTripPurposeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MSTTripPurposeHistoryWidget,
            onItemClicked: (MSTTripPurposeHistoryWidget) -> Unit,
            i: Int
        ) = with(binding) {

            // The item styles the root and title through applyUI; the middle slot gets an empty
            // action.
            item.applyWidgetUI(root::applyUI, {},
                title::applyUI
            )

            binding.run {
                clContainer.setOnClickListener { onItemClicked(item) }

                // onShimmerShine picks the branch from the flag; on shows the shimmer and disables
                // the container's views, off stops and hides it before re-enabling them.
                onShimmerShine(isShimmerEnable, object : ShimmerListener {
                    override fun on() {
                        shimmerContainer.showShimmer(true)
                        shimmerContainer.setAllEnabled(false)
                    }

                    override fun off() {
                        shimmerContainer.stopShimmer()
                        shimmerContainer.hideShimmer()
                        shimmerContainer.setAllEnabled(true)
                    }
                })
            }
        }
    }
}
