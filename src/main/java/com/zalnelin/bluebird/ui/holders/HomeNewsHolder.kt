/*
 * Shows a horizontal carousel of news banners as one home-screen row and collapses the row when
 * there are no banners. initialize sizes and shows the row, installs a new Adapter for the given
 * items, and swaps in a fresh scroll listener. The nested Adapter inflates one item view per Item.
 * Its Holder picks a title and an image from the language-specific fields, falling back to the
 * generic ones, and reports clicks with the bound Item.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.databinding.HomeNewsItemViewBinding
import com.zalnelin.bluebird.databinding.HomeNewsViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.getNewsDefault

class HomeNewsHolder(val binding: HomeNewsViewBinding) : BaseViewHolder(binding.root) {

    /**
     * Holds the listener added by the last initialize call so the next call can detach it, because
     * RecyclerView keeps every scroll listener added to it.
     */
    private var newsScrollListener: RecyclerView.OnScrollListener? = null

    fun initialize(context: Context, newsBanner: List<Item>, onItemSelectedListener: ((Item) -> Unit)? = null, onImageLoadFailed: (() -> Unit)? = null, onScrollNews: (() -> Unit)? = null) {
        itemView.visibility = if (newsBanner.isEmpty()) View.GONE else View.VISIBLE
        // Empty input sets both dimensions to zero as well as GONE, so the row takes no space;
        // otherwise the height is 250dp converted to pixels.
        itemView.layoutParams = (itemView.layoutParams).apply {
            height = if (newsBanner.isNotEmpty()) DensityUtils.convertDpToPixel(250F,
                context) else 0
            width = if (newsBanner.isNotEmpty()) ViewGroup.LayoutParams.MATCH_PARENT else 0
        }

        binding.recyclerViewNews.apply {
            // Hide the list when it only holds the default placeholder news
            visibility =
                if (newsBanner.size == 1 && newsBanner.firstOrNull() == getNewsDefault().firstOrNull()) View.GONE else View.VISIBLE
            // With nested scrolling off, this list's scrolls are not dispatched to a scrolling
            // parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = Adapter(newsBanner, onItemSelectedListener)
        }
        // Removing the old listener first keeps repeated initialize calls from stacking callbacks,
        // so each scroll invokes only the latest onScrollNews.
        newsScrollListener?.let { binding.recyclerViewNews.removeOnScrollListener(it) }
        newsScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll step, and RecyclerView also calls onScrolled with dx and dy
                // of zero after a layout pass, so this can fire without a drag.
                onScrollNews?.invoke()
            }
        }.also { binding.recyclerViewNews.addOnScrollListener(it) }
    }

    /**
     * Reads the given list and never notifies changes, so new data means a new Adapter from
     * initialize.
     */
    class Adapter(private val items: List<Item>, private val onItemSelectedListener: ((Item) -> Unit)? = null) : RecyclerView.Adapter<Adapter.Holder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            HomeNewsItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { binding ->
                return Holder(binding)
            }
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            items[position].also { item ->
                holder.bind(item, onItemSelectedListener)
            }
        }

        inner class Holder(val binding: HomeNewsItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: Item, onItemSelectedListener: ((Item) -> Unit)? = null) {
                // A single non-blank language title wins whatever the language state. For example,
                // titleID "A" with blank titleEN shows "A". If both are filled, a true
                // LanguageEnum.state picks titleID. If both are blank, title is used.
                binding.newsTitle.text = when {
                    item.titleID.isBlank() && item.titleEN.isBlank() -> item.title
                    item.titleID.isNotBlank() && item.titleEN.isBlank() -> item.titleID
                    item.titleID.isBlank() && item.titleEN.isNotBlank() -> item.titleEN
                    else -> if (LanguageEnum.state) item.titleID else item.titleEN
                }

                // Same rule as the title, except that null also counts as blank. The else branch
                // is reached only when both URLs are non-blank.
                val imageUrl = when {
                    item.imageUrlID.isNullOrBlank() && item.imageUrlEN.isNullOrBlank() -> item.imageUrl
                    item.imageUrlID.isNullOrBlank().not() && item.imageUrlEN.isNullOrBlank() -> item.imageUrlID
                    item.imageUrlID.isNullOrBlank() && item.imageUrlEN.isNullOrBlank().not() -> item.imageUrlEN
                    else -> if (LanguageEnum.state) item.imageUrlID else item.imageUrlEN
                }
                // Fall back to the bundled drawable when no image URL is available
                val image = if (imageUrl.isNullOrBlank()) item.imageRes else imageUrl
                binding.newsImage.loadImage(image, RequestOptions().centerCrop())

                // Set on every bind so a recycled view reports the item it now shows, not an
                // earlier one.
                binding.root.setOnClickListener {
                    onItemSelectedListener?.invoke(item)
                }
            }
        }

    }

    /**
     * Data class equality compares every field, which is what the placeholder check in initialize
     * relies on.
     */
    data class Item(
        @DrawableRes val imageRes: Int? = null,
        val imageUrl: String? = "",
        val imageUrlID: String? = "",
        val imageUrlEN: String? = "",
        val title: String,
        val titleID: String,
        val titleEN: String,
        val url: String,
        val urlID: String,
        val urlEN: String,
        val category: String,
        val campaignId: String,
        val promoCode: String?,
        val serviceType: String? = "",
        val directTo: String? = "",
        val isUsingBrowser: Boolean = false
    )
}
