/*
 * Shows trip purposes in a RecyclerView and reports a tapped item through onItemClicked. setData
 * replaces the whole list and rebinds every row; startShimmer raises the shimmer flag and empties
 * the list, while stopShimmer only lowers the flag. Holders read the flag when bound, so rows
 * leave the shimmer state only when setData rebinds them.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtrippurpose

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnelin.bluebird.data.order.models.LastTripPurpose
import com.zalnelin.bluebird.databinding.LastTripPurposeItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class ModalInputTripPurposeAdapter(
        private val onItemClicked: (LastTripPurpose) -> Unit
) : RecyclerView.Adapter<ModalInputTripPurposeAdapter.Holder>() {

    /**
     * Inner so bind can read the adapter's current isShimmerEnable.
     */
    inner class Holder(val binding: LastTripPurposeItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(value: LastTripPurpose, onItemClicked: (LastTripPurpose) -> Unit, position: Int) {
            binding.apply{
                // Set on every bind, replacing a recycled view's listener so a tap reports the
                // item now shown.
                clContainer.setOnClickListener {
                    onItemClicked(value)
                }

                title.setText(value.takeTripPurpose())

                // Items are disabled while the shimmer placeholder is shown
                this@Holder.onShimmerShine(isShimmerEnable, object : ShimmerListener {
                    // Disabling all children of shimmerContainer keeps the row disabled until it
                    // is bound again with the flag cleared.
                    override fun on() {
                        binding.shimmerContainer.showShimmer(true)
                        binding.shimmerContainer.setAllEnabled(false)
                    }

                    override fun off() {
                        binding.shimmerContainer.stopShimmer()
                        binding.shimmerContainer.hideShimmer()
                        binding.shimmerContainer.setAllEnabled(true)
                    }

                })
            }
        }
    }

    private var listData = mutableListOf<LastTripPurpose>()
    /**
     * Only startShimmer and stopShimmer change it.
     */
    var isShimmerEnable: Boolean = false
        private set

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list stay
     * unseen until setData runs again.
     */
    fun setData(list: List<LastTripPurpose>){
        listData.apply {
            clear()
            addAll(list)
        }

        notifyDataSetChanged()
    }

    fun stopShimmer(){
        // No notify here: bound rows keep their shimmer state until the next setData.
        isShimmerEnable = false
    }

    fun startShimmer(){
        isShimmerEnable = true
        listData.apply {
            clear()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LastTripPurposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = listData[position]
        holder.bind(data, onItemClicked, position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
