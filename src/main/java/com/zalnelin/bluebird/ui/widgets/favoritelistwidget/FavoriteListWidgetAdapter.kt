/*
 * Adapter that shows at most the first three favorite places as rows, each with a name and an
 * icon. The icon comes from the place's icon value and the page the list is shown on. setData
 * replaces the list contents in place and redraws every row, and tapping a row hands that place to
 * the optional listener.
 */
package com.zalnelin.bluebird.ui.widgets.favoritelistwidget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemRideFavoriteLocationBinding
import com.zalnelin.bluebird.utils.constant.type.FavoriteLocationEnum

class FavoriteListWidgetAdapter(
    initialItems: MutableList<MACFavoritePlace> = arrayListOf(),
    private val onTapFavoriteListener: ((MACFavoritePlace) -> Unit)?
) : RecyclerView.Adapter<FavoriteListWidgetAdapter.Holder>() {
    /**
     * This is the same list object as initialItems, not a copy, so setData's clear and addAll also
     * change the caller's list.
     */
    private var items: MutableList<MACFavoritePlace> = initialItems
    private val maxItemToShow = 3
    var fromPage: String = ""
        private set

    fun setData(items: List<MACFavoritePlace>, fromPage: String) {
        this.items.let {
            it.clear()
            it.addAll(items)
        }
        // fromPage is assigned before notifyDataSetChanged, so rebound rows pick their WORK icon
        // from the new page.
        this.fromPage = fromPage
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemRideFavoriteLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], onTapFavoriteListener)
    }

    /**
     * Five items give three rows and two items give two, so positions past the third are never
     * bound.
     */
    override fun getItemCount() = items.size.coerceAtMost(maxItemToShow)

    /**
     * The holder is inner so bind can read the adapter's fromPage.
     */
    inner class Holder(private val binding: ItemRideFavoriteLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MACFavoritePlace, function: ((MACFavoritePlace) -> Unit)?) = with(binding) {
            tvItem.text = item.takeFavoriteName()
            // Only WORK depends on the page: the home page gets ic_favorite_work and other pages
            // get the v2 icon, while unmatched values fall back to the "other" icon.
            when (item.takeIcon()) {
                FavoriteLocationEnum.HOME.value -> icItem.setImageResource(R.drawable.ic_favorite_home)
                FavoriteLocationEnum.WORK.value -> if (fromPage == "ARG_FROM_HOME_PAGE") icItem.setImageResource(R.drawable.ic_favorite_work) else icItem.setImageResource(
                    R.drawable.ic_favorite_work_v2
                )

                else -> icItem.setImageResource(R.drawable.ic_favorite_other)
            }
            // The listener is reset on every bind, so a recycled row reports its current item, and
            // a null function makes the tap do nothing.
            binding.root.setOnClickListener {
                function?.invoke(item)
            }
        }
    }
}
