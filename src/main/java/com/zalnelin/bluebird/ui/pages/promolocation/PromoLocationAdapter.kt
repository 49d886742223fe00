/*
 * Shows promo locations in a RecyclerView list where each row has a name and an address, and can
 * expand to list its sub-places. The adapter binds items by position into holders. On every bind,
 * each holder sets up its click handlers, clears the shimmer loading look and rebuilds its
 * sub-place rows. A tap on a row or on a sub-place row is reported through one callback as an
 * MPLData plus an index.
 */
package com.zalnelin.bluebird.ui.pages.promolocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import com.zalnelin.bluebird.data.promo.response.PromoLocationSubplaceResponse
import com.zalnelin.bluebird.databinding.SearchPlaceItemBinding
import com.zalnelin.bluebird.databinding.SearchSubplaceItemBinding
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class PromoLocationAdapter(
    initialItems: List<PromoLocationDetailResponse>,
    private val onItemSelectedListener: (MPLData, position: Int) -> Unit,
    fragmentLanguage: String
) : RecyclerView.Adapter<PromoLocationAdapter.Holder>() {

    /**
     * Read by position at each bind and by getItemCount.
     */
    var items = initialItems
    /**
     * Passed to each sub-place's getName when its row is built, and only this class can reassign
     * it.
     */
    var language = fragmentLanguage
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        val binding = SearchPlaceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Passes the adapter position, which this bind's click handlers capture and later report.
        holder.bind(items[position], onItemSelectedListener, position)
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(val binding: SearchPlaceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PromoLocationDetailResponse,
            onItemSelectedListener: (MPLData, position: Int) -> Unit,
            position: Int
        ) {
            // A tap is dropped when toPlaceModel returns null, so such items never reach the
            // listener.
            binding.clContainer.setOnClickListener {
                item.toPlaceModel()?.let { placeModel ->
                    onItemSelectedListener.invoke(placeModel, position)
                }
            }
            binding.title.text = item.name
            binding.description.text = item.address
            // A recycled holder starts collapsed, so the arrow below matches the collapsed container.
            binding.subPlacesContainer.isVisible = false
            // A drawable comes back only when sub-places exist; with none, the whole toggle area
            // is hidden.
            iconEndBackground(item.subPlaces)?.let {
                binding.bookmarkButtonContainer.isVisible = true
                binding.bookmarkButton.background = ContextCompat.getDrawable(binding.root.context, it)
            } ?: run {
                binding.bookmarkButtonContainer.isVisible = false
            }
            // Toggles the sub-place list and updates the arrow icon accordingly
            binding.bookmarkButton.setOnClickListener {
                // The empty check is repeated so a tap does nothing for rows without sub-places.
                if (!item.subPlaces.isNullOrEmpty()) {
                    binding.subPlacesContainer.isVisible = !binding.subPlacesContainer.isVisible
                    // Read after the flip, so a container that was just shown gets the down arrow
                    // and a hidden one the up arrow.
                    iconEndBackground(item.subPlaces)?.let {
                        binding.bookmarkButton.background = ContextCompat.getDrawable(binding.root.context, it)
                    }
                }
            }
            binding.bookmarkButtonContainer.setOnClickListener {
                // Forwards taps on the larger container so both areas go through one toggle path.
                binding.bookmarkButton.performClick()
            }
            // Ends the shimmer loading look so the bound row shows real content and takes input.
            binding.shimmerContainer.apply {
                stopShimmer()
                hideShimmer()
            }
            binding.title.setBackgroundResource(0)
            binding.shimmerContainer.setAllEnabled(true)
            buildSubPlaces(item.subPlaces, item.name, position, onItemSelectedListener)
        }

        @DrawableRes
        fun iconEndBackground(subPlaces: List<PromoLocationSubplaceResponse>?): Int? {
            return if (subPlaces.isNullOrEmpty()) {
                null
            } else {
                // Maps the current visibility to an arrow; for example, a collapsed container
                // yields ic_search_place_item_up.
                if (binding.subPlacesContainer.isVisible) {
                    R.drawable.ic_search_place_item_down
                } else {
                    R.drawable.ic_search_place_item_up
                }
            }
        }

        fun buildSubPlaces(
            subPlaces: List<PromoLocationSubplaceResponse>?,
            parentAddress: String,
            position: Int,
            onItemSelectedListener: (MPLData, subPosition: Int) -> Unit
        ) {
            // Old rows are removed first because a recycled holder may still hold another item's
            // sub-places.
            binding.subPlacesContainer.removeAllViews()
            subPlaces?.forEachIndexed { index, item ->
                val subBind = SearchSubplaceItemBinding.inflate(
                    LayoutInflater.from(binding.root.context), binding.subPlacesContainer, false
                )
                // Each row shows the sub-place name in the adapter's language, with the text
                // passed as parentAddress beneath it.
                subBind.title.text = item.getName(language)
                subBind.description.text = parentAddress
                subBind.itemRow.setOnClickListener {
                    val placeModel = item.toPlaceModel(parentAddress)
                    // Reports the index within this sub-place list, not the parent's adapter
                    // position, through the same callback signature.
                    onItemSelectedListener.invoke(placeModel, index)
                }
                // Sub-rows never show their own toggle area.
                subBind.bookmarkButtonContainer.isVisible = false
                binding.subPlacesContainer.addView(subBind.root)
            }
        }
    }
}
