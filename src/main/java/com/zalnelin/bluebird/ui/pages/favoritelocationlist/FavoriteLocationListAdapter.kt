/*
 * Lists favorite places in a RecyclerView, each row showing a name and a two-part short address,
 * and passes row clicks to a selection callback. The adapter owns its item list, which setData
 * replaces and startShimmer empties, and both trigger a full redraw. Every row reads a shimmer
 * flag on the adapter when it binds and switches its placeholder styling on or off to match.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.FavoriteLocationListItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class FavoriteLocationListAdapter constructor(
    private var items: MutableList<MACFavoritePlace> = mutableListOf(),
    private val onItemSelectedListener: (MACFavoritePlace, Int) -> Unit,
    private val onItemBookmarkListener: (MACFavoritePlace, Int) -> Unit,
    private val onItemDeleteBookmarkListener: (MACFavoritePlace, Int) -> Unit
) : RecyclerView.Adapter<FavoriteLocationListAdapter.Holder>() {

    /**
     * Read on each bind; only startShimmer and stopShimmer change it.
     */
    var isShimmerEnable = false
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            FavoriteLocationListItemBinding.inflate(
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

    fun setData(items: List<MACFavoritePlace>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Does not redraw, so bound rows keep the shimmer look until their next bind, for example
     * after setData.
     */
    fun stopShimmer() {
        isShimmerEnable = false
    }

    /**
     * Clears the rows before redrawing, so the list stays empty until setData supplies new items.
     */
    fun startShimmer() {
        isShimmerEnable = true
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Declared inner so bind can read the adapter's shimmer flag and call its
     * notifyDataSetChanged.
     */
    inner class Holder(private val binding: FavoriteLocationListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MACFavoritePlace,
            onItemSelectedListener: (MACFavoritePlace, Int) -> Unit,
            onItemBookmarkListener: (MACFavoritePlace, Int) -> Unit,
            onItemDeleteBookmarkListener: (MACFavoritePlace, Int) -> Unit,
            position: Int
        ) {
            binding.clContainer.setOnClickListener {
                onItemSelectedListener(item, position)

                // Rebinds every row after the callback, so all rows are redrawn from the current
                // list and flag.
                notifyDataSetChanged()
            }

            // Splitting "Street 1, Town, Region" gives "Street 1" and " Town"; the parts are not
            // trimmed, and a missing first or second part goes through orDash.
            val shortAddress = item.takePlace().takeAddress().split(",")

            binding.title.text = item.takeFavoriteName()
            binding.description.text = "${shortAddress.firstOrNull().orDash()} \u2022 ${
                shortAddress.getOrNull(
                    1
                ).orDash()
            }"

            // on() greys the title and disables the container's children through
            // setAllEnabled(false); off() stops and hides the shimmer, clears the title background
            // with resource 0 and enables the children again.
            onShimmerShine(
                isShimmerEnable,
                object : ShimmerListener {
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
                }

            )
        }
    }
}
