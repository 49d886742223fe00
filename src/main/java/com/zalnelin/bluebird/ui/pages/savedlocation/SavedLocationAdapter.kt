/*
 * Shows saved favourite places in a RecyclerView, one row per place with its name and the first
 * two comma-separated parts of its address. The adapter owns a mutable list that setData and
 * startShimmer replace or empty, and each bind captures the item and its position for the row's
 * click and delete callbacks. A shimmer flag read at bind time switches rows between a loading
 * look and the normal, enabled look.
 */
package com.zalnelin.bluebird.ui.pages.savedlocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SaveLocationItemBinding
import com.zalnelin.bluebird.utils.extension.ShimmerListener
import com.zalnelin.bluebird.utils.extension.onShimmerShine
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.setAllEnabled

class SavedLocationAdapter(
    private var items: MutableList<MACFavoritePlace> = mutableListOf(),
    val onItemSelectedListener: (item: MACFavoritePlace, position: Int) -> Unit,
    private val onItemBookmarkListener: (item: MACFavoritePlace, position: Int) -> Unit,
    private val onItemDeleteBookmarkListener: (item: MACFavoritePlace, position: Int) -> Unit
) :
    RecyclerView.Adapter<SavedLocationAdapter.Holder>() {

    /**
     * Read by each row during bind, so a change shows only on rows bound afterwards.
     */
    var isShimmerEnable = false
        private set


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = SaveLocationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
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

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list is treated as empty; the adapter's own list is cleared and refilled, not
     * replaced.
     */
    fun setData(items: List<MACFavoritePlace>?){
        this.items.clear()
        this.items.addAll(items.orEmpty())
        notifyDataSetChanged()
    }


    inner class Holder(val binding: SaveLocationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: MACFavoritePlace,
            onItemSelectedListener: (item: MACFavoritePlace, position: Int) -> Unit,
            onItemBookmarkListener: (item: MACFavoritePlace, position: Int) -> Unit,
            onItemDeleteBookmarkListener: (item: MACFavoritePlace, position: Int) -> Unit,
            position: Int
        ) {
            binding.apply {

                // After the selection callback, every row is rebound, which also reapplies the
                // current shimmer state.
                clContainer.setOnClickListener {
                    onItemSelectedListener(item, position)
                    notifyDataSetChanged()
                }

                bookmarkButton.setBackgroundResource(R.drawable.ic_bookmark_blue)

                // Splitting "Home St, Town, Country" gives "Home St" and " Town" with its leading
                // space kept; for an address with no comma the second part is null and goes
                // through orDash.
                val addressList = item.takePlace().takeAddress().split(",")

                title.text = item.takeFavoriteName()
                description.text = "${addressList.firstOrNull().orDash()} • ${
                    addressList.getOrNull(1).orDash()}"


                // The row's bookmark button removes the bookmark through the delete callback, with
                // the position captured at bind time.
                bookmarkButton.setOnClickListener {
                    onItemDeleteBookmarkListener(item, position)
                }

                // The larger container forwards its taps to the button so both areas run the same
                // delete.
                bookmarkButtonContainer.setOnClickListener {
                    bookmarkButton.performClick()
                }


                // While shimmering, rows are disabled so taps do nothing; off restores the title
                // background and re-enables them.
                this@Holder.onShimmerShine(this@SavedLocationAdapter.isShimmerEnable, object :
                    ShimmerListener {
                    override fun on() {
                        shimmerContainer.showShimmer(true)
                        title.setBackgroundResource(R.drawable.bg_shimmer_grey_light)
                        shimmerContainer.setAllEnabled(false)
                    }

                    override fun off() {
                        shimmerContainer.stopShimmer()
                        shimmerContainer.hideShimmer()
                        title.setBackgroundResource(0)
                        shimmerContainer.setAllEnabled(true)
                    }
                })
            }
        }

    }

    /**
     * Only clears the flag and triggers no rebind, so call it before setData for the refreshed
     * rows to bind without shimmer.
     */
    fun stopShimmer() {
        isShimmerEnable = false
    }

    fun startShimmer() {
        isShimmerEnable = true
        // Existing rows are dropped so the list shows no stale places while loading.
        items.clear()
        notifyDataSetChanged()
    }
}
