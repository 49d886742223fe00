/*
 * Shows a list of place entries as rows with a name, an address, an icon and a bookmark toggle,
 * and can show a shimmer loading state. The adapter owns the row list and two flags, history mode
 * and shimmer, and each bind reads both. Row and bookmark clicks go back to the owner through the
 * three constructor callbacks, together with the bound position. Call startShimmer before loading,
 * then stopShimmer and setData; setData's notify is what rebinds rows without the shimmer.
 */
package com.zalnelin.bluebird.ui.pages.lastuse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.LastUseItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class LastUseAdapter(
    private val isExpanded: Boolean,
    private val initialItems: MutableList<MPLData> = mutableListOf(),
    private val onItemBookmarkListener: (MplData: MPLData, position: Int) -> Unit,
    private val onItemDeleteBookmarkListener: (mplFavorite: MPLFavorite, placeTitle: String, position: Int) -> Unit,
    private val onItemSelectedListener: (MplData: MPLData, position: Int) -> Unit
) : RecyclerView.Adapter<LastUseAdapter.Holder>() {

    /**
     * This is the same list object as initialItems, so the clear and addAll calls in setData and
     * startShimmer also change the caller's list.
     */
    private var items = initialItems
    var isHistoryLastUse = false
        private set
    var isShimmerEnable = false
        private set

    inner class Holder(val binding: LastUseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MPLData,
            onItemSelectedListener: (MPLData, Int) -> Unit,
            onItemBookmarkListener: (MPLData, Int) -> Unit,
            onItemDeleteBookmarkListener: (MPLFavorite, String, Int) -> Unit,
            position: Int
        ) {
            binding.run {

                clContainer.setOnClickListener {
                    onItemSelectedListener.invoke(item, position)
                    // Rebinds every row after a selection so the whole list is redrawn.
                    this@LastUseAdapter.notifyDataSetChanged()
                }

                // The icon comes from the adapter-wide history flag, not from the item, so all
                // rows show the same icon.
                icon.setImageResource(
                    if (this@LastUseAdapter.isHistoryLastUse) R.drawable.ic_time_history else R.drawable.ic_dropoff_location_disabled
                )

                title.text = item.takeName()
                description.text = item.takeAddress()

                // INVISIBLE hides the bookmark but keeps its space, so row layout stays the same
                // when not expanded.
                bookmarkButtonContainer.visibility =
                    if (this@LastUseAdapter.isExpanded) View.VISIBLE else View.INVISIBLE

                bookmarkButton.apply {
                    background = ContextCompat.getDrawable(
                        context, if (item.isFavorite()) {
                            R.drawable.ic_bookmark_blue
                        } else {
                            R.drawable.ic_outline_bookmark_border_24
                        }
                    )
                }

                bookmarkButton.setOnClickListener {
                    if (item.isFavorite()) {
                        // If an item counts as favorite but takeFavorite returns null, the click
                        // does nothing.
                        item.takeFavorite()?.let { mplFavorite ->
                            onItemDeleteBookmarkListener.invoke(mplFavorite, item.takeName(), position)
                        }
                    } else {
                        onItemBookmarkListener.invoke(item, position)
                    }
                }

                // Clicks on the container are forwarded to the button, so both run the same toggle
                // logic.
                bookmarkButtonContainer.setOnClickListener {
                    bookmarkButton.performClick()
                }

                this@Holder.onShimmerShine(this@LastUseAdapter.isShimmerEnable, object : ShimmerListener {
                    override fun on() {
                        shimmerContainer.showShimmer(true)
                        title.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                        // Turns off every view under the shimmer container so rows can't be
                        // clicked while loading.
                        shimmerContainer.setAllEnabled(false)
                    }

                    override fun off() {
                        shimmerContainer.stopShimmer()
                        shimmerContainer.hideShimmer()
                        // Resource id 0 removes the grey placeholder background from the title.
                        title.setBackgroundResource(0)
                        shimmerContainer.setAllEnabled(true)
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val binding = LastUseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position is captured at bind time; rows are redrawn on each data change because
        // every change here calls notifyDataSetChanged.
        holder.bind(items[position], onItemSelectedListener, onItemBookmarkListener, onItemDeleteBookmarkListener, position)
    }

    override fun getItemCount(): Int = items.size

    fun setData(items: List<MPLData>, isHistoryLastUse: Boolean) {
        this.items.clear()
        this.items.addAll(items)
        // The flag is set before the notify so that rebinding uses the new icon.
        this.isHistoryLastUse = isHistoryLastUse
        notifyDataSetChanged()
    }

    fun stopShimmer() {
        // No notify happens here; rows keep the shimmer until something rebinds them, such as
        // setData.
        isShimmerEnable = false
    }

    fun startShimmer() {
        isShimmerEnable = true
        // Clearing makes the item count zero, so no rows show until setData fills the list again.
        items.clear()
        notifyDataSetChanged()
    }
}
