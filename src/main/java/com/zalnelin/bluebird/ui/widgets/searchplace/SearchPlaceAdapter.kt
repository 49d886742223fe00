/*
 * Renders a list of MPLData places as rows in a RecyclerView, where a row may hold a nested,
 * expandable list of its subplaces. onBindViewHolder hands each item, its position and the three
 * constructor callbacks to Holder.bind. bind wires a row tap to selection, and the row's button
 * either expands the subplaces or adds or removes a bookmark. buildSubPlaces inflates one child
 * view per subplace, and its handlers pass on the item as returned by withSelectedSubplace.
 * setData replaces the backing list and redraws every row, and on each bind isShimmerEnable
 * chooses whether the row shows a shimmer with its views disabled.
 */
package com.zalnelin.bluebird.ui.widgets.searchplace

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SearchPlaceItemBinding
import com.zalnelin.bluebird.databinding.SearchSubplaceItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class SearchPlaceAdapter(
    private val initialItems: MutableList<MPLData> = mutableListOf(),
    private val onItemBookmarkListener: (MPLData, Int) -> Unit,
    private val onItemDeleteBookmarkListener: (MPLFavorite, String, Int) -> Unit,
    private val onItemSelectedListener: (MPLData, Int) -> Unit,
    private val fragmentLanguage: String = "id"
) : RecyclerView.Adapter<SearchPlaceAdapter.Holder>() {

    /**
     * This is the same list object as initialItems, not a copy, so the clear and addAll in setData
     * also change the list the caller passed in.
     */
    private var items: MutableList<MPLData> = initialItems

    /**
     * Each bind reads this flag to pick the on or off shimmer branch, and outside callers can only
     * clear it, through stopShimmer.
     */
    var isShimmerEnable = false
        private set

    /**
     * Holder is an inner class so that bind can read the adapter's isShimmerEnable and call its
     * notifyDataSetChanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    inner class Holder(val binding: SearchPlaceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        fun bind(
            item: MPLData,
            onItemSelectedListener: (MPLData, Int) -> Unit,
            onItemBookmarkListener: (MPLData, Int) -> Unit,
            onItemDeleteBookmarkListener: (MPLFavorite, String, Int) -> Unit,
            position: Int
        ) {
            // The subplaces are read once per bind and captured by the button listener, so the
            // choice between expanding and bookmarking uses the subplaces present when the row was
            // bound.
            val subplaces: List<MPLSubplace> = item.takeSubplaces()
            binding.clContainer.setOnClickListener {
                onItemSelectedListener(item, position)
                // This redraws every row after the selection callback, and rebinding this row
                // collapses its subplace container again.
                notifyDataSetChanged()
            }
            binding.title.text = item.takeOriginalName()
            binding.description.text = item.takeAddress()
            // A recycled holder starts collapsed, so the arrow matches the collapsed container.
            binding.subPlacesContainer.visibility = View.GONE
            // For an item without subplaces the button shows the filled bookmark when the item is
            // a favorite, and the outline otherwise.
            binding.bookmarkButton.background = ContextCompat.getDrawable(
                binding.root.context,
                getBookmarkButtonBackground(subplaces, item.isFavorite())
            )


            // With subplaces the button expands/collapses them, otherwise it toggles the bookmark
            binding.bookmarkButton.setOnClickListener {
                if (subplaces.isNotEmpty()) {
                    // The toggle must come before the icon is recomputed, because
                    // getBookmarkButtonBackground reads the new visibility: opening gives VISIBLE
                    // and the down icon, and closing gives GONE and the up icon.
                    binding.subPlacesContainer.visibility =
                        if (binding.subPlacesContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.bookmarkButton.background = ContextCompat.getDrawable(
                        binding.root.context,
                        getBookmarkButtonBackground(subplaces, item.isFavorite())
                    )
                } else if (item.isFavorite()) {
                    // If the item reports itself as a favorite but takeFavorite returns null, no
                    // callback runs.
                    item.takeFavorite()?.let { favorite ->
                        onItemDeleteBookmarkListener(
                            favorite,
                            item.takeName(),
                            position
                        )
                    }
                } else {
                    onItemBookmarkListener(item, position)
                }
            }
            // A tap on the larger container is forwarded to the button, so both run the same
            // branch.
            binding.bookmarkButtonContainer.setOnClickListener {
                binding.bookmarkButton.performClick()
            }
            buildSubPlaces(
                item,
                position,
                onItemSelectedListener,
                onItemBookmarkListener,
                onItemDeleteBookmarkListener
            )
            // The on branch shows the shimmer, greys the title and disables the views. The off
            // branch stops and hides the shimmer, clears the title background that on set, and
            // enables the views again.
            this.onShimmerShine(isShimmerEnable, object : ShimmerListener {
                override fun on() {
                    binding.shimmerContainer.showShimmer(true)
                    binding.title.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                    binding.shimmerContainer.setAllEnabled(false)
                }

                override fun off() {
                    binding.shimmerContainer.stopShimmer()
                    binding.shimmerContainer.hideShimmer()
                    binding.title.setBackgroundResource(0)
                    binding.shimmerContainer.setAllEnabled(true)
                }
            })
        }

        @DrawableRes
        fun getBookmarkButtonBackground(
            subplaces: List<MPLSubplace>,
            isFavorite: Boolean
        ): Int {
            // A row with subplaces shows an arrow instead of a bookmark, chosen from the
            // container's current visibility, so call this only after changing that visibility.
            return if (subplaces.isEmpty()) {
                if (isFavorite) R.drawable.ic_bookmark_blue else R.drawable.ic_outline_bookmark_border_24
            } else {
                if (binding.subPlacesContainer.visibility == View.VISIBLE) {
                    R.drawable.ic_search_place_item_down
                } else {
                    R.drawable.ic_search_place_item_up
                }
            }
        }

        fun buildSubPlaces(
            data: MPLData,
            position: Int,
            onItemSelectedListener: (MPLData, Int) -> Unit,
            onItemBookmarkListener: (MPLData, Int) -> Unit,
            onItemDeleteBookmarkListener: (MPLFavorite, String, Int) -> Unit
        ) {
            // The container is cleared first because holders are reused; without this, a recycled
            // row would keep the previous item's subplace views and add new ones after them.
            binding.subPlacesContainer.removeAllViews()
            val subplaces = data.takeSubplaces()
            for ((i, subplace) in subplaces.withIndex()) {
                val subplaceBinding = SearchSubplaceItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.subPlacesContainer,
                    false
                )
                subplaceBinding.title.text = subplace.name
                // A subplace row shows the parent's name as its description.
                subplaceBinding.description.text = data.takeName()
                subplaceBinding.itemRow.setOnClickListener {
                    // This reports the subplace's own index i, while the bookmark handlers below
                    // report the row position.
                    onItemSelectedListener(data.withSelectedSubplace(subplace), i)
                }
                subplaceBinding.bookmarkButton.setOnClickListener {
                    val newData = data.withSelectedSubplace(subplace)
                    // The bookmark state comes from the subplace, not from the parent item, and
                    // the delete callback runs only when takeFavorite is non-null.
                    if (subplace.isFavorite) {
                        subplace.takeFavorite()?.let { favorite ->
                            onItemDeleteBookmarkListener(
                                favorite,
                                newData.takeName(),
                                position
                            )
                        }
                    } else {
                        onItemBookmarkListener(newData, position)
                    }
                }
                // This follows the same icon rule as a parent row without subplaces.
                subplaceBinding.bookmarkButton.background = ContextCompat.getDrawable(
                    subplaceBinding.bookmarkButton.context,
                    if (subplace.isFavorite) R.drawable.ic_bookmark_blue else R.drawable.ic_outline_bookmark_border_24
                )
                subplaceBinding.bookmarkButtonContainer.setOnClickListener {
                    subplaceBinding.bookmarkButton.performClick()
                }
                binding.subPlacesContainer.addView(subplaceBinding.root)
            }
        }

    }

    /**
     * The row is inflated with the parent for its layout params but not attached, because
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            SearchPlaceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(
            items[position],
            onItemSelectedListener,
            onItemBookmarkListener,
            onItemDeleteBookmarkListener,
            position
        )
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<MPLData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * This only clears the flag, and rows keep their current shimmer state until they are bound
     * again.
     */
    fun stopShimmer() {
        isShimmerEnable = false
    }
}
