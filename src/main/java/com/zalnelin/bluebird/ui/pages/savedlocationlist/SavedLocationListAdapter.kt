/*
 * Shows favorite places as cards that can expand to reveal driver notes, with edit and delete taps
 * sent to one callback, plus a shimmer placeholder mode. The adapter works on the list passed to
 * its constructor, and setData and startShimmer change that same list in place. startShimmer
 * clears the rows and sets the flag. stopShimmer only resets the flag, so rows are drawn without
 * shimmer once the next setData calls notifyDataSetChanged and rebinds them.
 */
package com.zalnelin.bluebird.ui.pages.savedlocationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SaveLocationListItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class SavedLocationListAdapter(
    initialItems: MutableList<MACFavoritePlace> = mutableListOf(),
    val onItemSelectedListener: (savedLocation: MACFavoritePlace, position: Int, action: Int) -> Unit,
) : RecyclerView.Adapter<SavedLocationListAdapter.Holder>() {

    /**
     * This holds the constructor's list itself, not a copy, so clearing it here also empties the
     * caller's list.
     */
    var items: MutableList<MACFavoritePlace> = initialItems
    /**
     * This is read during each bind, and changing it does not restyle rows that are already bound.
     */
    var isShimmerEnable: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = SaveLocationListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], onItemSelectedListener, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The list is cleared before copying, so passing the adapter's own items list would leave it
     * empty.
     */
    fun setData(items: List<MACFavoritePlace>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * This clears all rows, and the flag then applies to whatever rows are bound next.
     */
    fun startShimmer() {
        isShimmerEnable = true
        items.clear()
        notifyDataSetChanged()
    }

    fun stopShimmer() {
        isShimmerEnable = false
    }

    inner class Holder(val binding: SaveLocationListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: MACFavoritePlace,
            onItemSelectedListener: (savedLocation: MACFavoritePlace, position: Int, action: Int) -> Unit,
            position: Int,
        ) {
            // The address is split on commas and only the first two parts are shown. For example,
            // "Jl. A, Jakarta, ID" shows "Jl. A" and " Jakarta" with its leading space kept, and
            // any missing part goes through orDash.
            val address = item.takePlace().takeAddress().split(",")
            binding.locationTag.text = item.takeFavoriteName()
            binding.address.text = binding.contentContainer.context.getString(
                R.string.save_location_item_address,
                item.takePlace().takeName().orDash(),
                address.firstOrNull().orDash(),
                address.getOrNull(1).orDash(),
            )

            binding.notesDriverValue.text = item.takePlace().takeFavorite()?.driverNotes.orEmpty()
            // The chevron shows only when driver notes exist, because it is the only control that
            // expands them.
            if (binding.notesDriverValue.text.isNullOrEmpty()) {
                binding.chevronContainer.visibility = View.GONE
            } else {
                binding.chevronContainer.visibility = View.VISIBLE
            }

            // Expansion state lives in the click closure and is reset on every bind, so a recycled
            // holder always starts collapsed.
            var isExpand = false
            binding.expandContainer.visibility = View.GONE
            binding.thinDivider.visibility = View.GONE
            binding.expandButton.rotation = 0F
            binding.chevronContainer.setOnClickListener {
                if (isExpand) {
                    binding.expandContainer.visibility = View.GONE
                    binding.thinDivider.visibility = View.GONE
                    binding.expandButton.rotation = 0F
                    isExpand = false
                } else {
                    binding.expandContainer.visibility = View.VISIBLE
                    binding.thinDivider.visibility = View.VISIBLE
                    binding.expandButton.rotation = 180F
                    isExpand = true
                }
            }

            // action 1: edit
            binding.editContainer.setOnClickListener {
                // This passes the position captured at bind time, and it is not read again when
                // the row is clicked.
                onItemSelectedListener.invoke(item, position, 1)
            }

            // action 2: delete
            binding.deleteContainer.setOnClickListener {
                onItemSelectedListener.invoke(item, position, 2)
            }

            // With shimmer on, every view in the container is disabled and the tag is greyed. With
            // it off, that is reversed and the tag background is cleared with resource 0.
            onShimmerShine(isShimmerEnable, object : ShimmerListener {
                override fun on() {
                    binding.shimmerContainer.showShimmer(true)
                    binding.locationTag.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                    binding.shimmerContainer.setAllEnabled(false)
                }

                override fun off() {
                    binding.shimmerContainer.stopShimmer()
                    binding.shimmerContainer.hideShimmer()
                    binding.locationTag.setBackgroundResource(0)
                    binding.shimmerContainer.setAllEnabled(true)
                }
            })
        }
    }

    companion object
}
